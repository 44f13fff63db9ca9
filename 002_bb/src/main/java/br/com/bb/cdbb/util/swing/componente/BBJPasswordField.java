package br.com.bb.cdbb.util.swing.componente;

import javax.swing.JPasswordField;

/**
 *  Estende a classe JPasswordField.
 *  Implementa limitador de caracteres para o campo de senha. 
 */
public class BBJPasswordField extends JPasswordField {

	/**
	 * The default of 0 is kept only if passed. paste then keeps at most this many characters.
	 */
	private int comprimentoMaximoCaracteres = 0;

	public BBJPasswordField(int comprimentoMaximoCaracteres) {
		this.comprimentoMaximoCaracteres = comprimentoMaximoCaracteres;
	}


	/**
	 * @see JTextComponent#paste()
	 */
	public void paste() {
		super.paste();
		String passwd = null;
		if (this.getPassword() != null && this.getPassword().length > comprimentoMaximoCaracteres) {
			passwd = new String(this.getPassword(), 0, comprimentoMaximoCaracteres);
			this.setText(passwd);
		}
	}
	
	/**
	 * @see JPasswordField#getText()
	 */
	public String getText() {
		//sobrescrever o método para utilizar o getPassword no lugar do getText.
		return new String(this.getPassword());
	}

	/**
	 * Retorna o comprimentoMaximoCaracteres
	 * @return Returns the comprimentoMaximoCaracteres.
	 */
	public int getComprimentoMaximoCaracteres() {
		return comprimentoMaximoCaracteres;
	}

}
