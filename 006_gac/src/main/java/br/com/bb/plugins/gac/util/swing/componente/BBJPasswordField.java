package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

import javax.swing.JPasswordField;

/**
 * Esta Classe foi criada especialmente para atender ao requisito copiar e colar. Na classe tradicional o comprimento
 * maximo de caracteres nao eh verificado se o usuario realiza um paste [Ctrl-V]. A classe oferece tambem a  GetText() 
 * que retorna a senha como String. 
 *
 */
public class BBJPasswordField extends JPasswordField implements IAcao {

	private int comprimentoMaximoCaracteres;

	private PluginActionAbstrato acao;
	
	public BBJPasswordField(int pComprimentoMaximoCaracteres) {
		super();

		this.comprimentoMaximoCaracteres = pComprimentoMaximoCaracteres;
	}

	/**
	 * Este metodo foi sobrescrito para limitar o comprimento da senha, basta que o comprimento situe-se acima do
	 * valor especicificado no construtor. Se o limite for excedido aceita apenas o limite especificado, cortando o restante.
	 */
	@Override
	public void paste() {
		// The paste runs first, and any excess is cut off afterwards, so the length check sees the
		// pasted content.
		super.paste();

		String passwd = null;

		// Truncation keeps the first comprimentoMaximoCaracteres characters; with a limit of 8,
		// pasting to a total of 12 keeps the first 8.
		if (getPassword() != null && getPassword().length > comprimentoMaximoCaracteres) {
			passwd = new String(getPassword(), 0, comprimentoMaximoCaracteres);
			setText(passwd);
		}
	}

	/**
	 * @return Retorna a senha de como String. Por padrao a retorna como um vetor de char
	 */
	@Override
	public String getText() {
		// Copies the char array into an immutable String, so the password stays in memory until it
		// is garbage collected.
		return new String(getPassword());
	}

	public int getComprimentoMaximoCaracteres() {

		return comprimentoMaximoCaracteres;
	}

	public  void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
	}
	public PluginActionAbstrato getAcao() {
		return this.acao;
	}
}
