package br.com.bb.plugins.negocio.infraestrutura;

/**
 * Ambiente em que a aplicação roda: a estação de trabalho da sessão.
 */
public class AmbienteOperacional {

	/**
	 * Null until setEstacao is called.
	 */
	private String estacao;

	public String getEstacao() {
		return estacao;
	}

	public void setEstacao(String newEstacao) {
		estacao = newEstacao;
	}
}
