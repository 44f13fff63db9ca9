/*
 * Keeps named text values in a Hashtable; getValor returns a single space when a field is missing
 * or blank.
 */
package br.com.bb.plugins.controle.impressao;

public class ControleImpresso {
	private java.util.Dictionary campos_ = new java.util.Hashtable();
public ControleImpresso() {
	super();
}
public void addValor(String campo, String valor) 
{ 
	campos_.put(campo, valor);
}
public java.util.Dictionary getCampos() {
	return campos_;
}
public String getValor(String campo) 
{
	String s = (String) campos_.get(campo);
	if (s == null || s.trim().length() == 0 )
		return " ";		
	else
		return s;
		
}
}
