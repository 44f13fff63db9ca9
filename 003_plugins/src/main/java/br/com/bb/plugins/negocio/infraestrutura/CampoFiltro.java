/*
 * Holds one named filter field and its value, linked to its Filtro. The filter number is not
 * stored here but passed through to that Filtro.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class CampoFiltro
{


	public CampoFiltro()
	{
		super();

	}

	public Filtro getFiltro()
	{
		return filtro;
	}

	public String getNome()
	{
		return nome;
	}

	public long getNumeroFiltro()
	{
		// Throws NullPointerException when no Filtro is set, whereas setNumeroFiltro does nothing
		// in that case.
		return getFiltro().getNumeroFiltro();
	}

	public String getValor()
	{
		return valor;
	}

	public void setFiltro(Filtro newFiltro)
	{
		filtro = newFiltro;
	}

	public void setNome(String newNome)
	{
		nome = newNome;
	}

	public void setNumeroFiltro(long newNumeroFiltro)
	{
		if (getFiltro() != null) {
			getFiltro().setNumeroFiltro(newNumeroFiltro);
		}
	}

	public void setValor(String newValor)
	{
		valor = newValor;
	}

	private String nome;

	private String valor;

	private Filtro filtro;

	;
}
