package br.com.bb.cdbb.util.bean;

/**
 * Uma mensagem de validacao de formulario e a propriedade (campo) a que ela se refere.
 */
public class ValidacaoBean {

	/**
	 * Name of the form field the message refers to. It is null until set.
	 */
	private String propriedade;

	private String mensagem;

	public String getPropriedade() {
		return propriedade;
	}

	public void setPropriedade(String propriedade) {
		this.propriedade = propriedade;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
}
