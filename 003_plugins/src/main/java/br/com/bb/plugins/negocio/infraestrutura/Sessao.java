/*
 * Pairs a user with a station string; both are given at construction and can be replaced later by
 * the setters.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class Sessao {

	private Usuario usuario;
	private String estacao;

	public Sessao(Usuario usuario, String estacao) {
		super();
		this.usuario = usuario;
		this.estacao = estacao;
	}
	public String getEstacao() {
		return estacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setEstacao(String newEstacao) {
		estacao = newEstacao;
	}

	public void setUsuario(Usuario newUsuario) {
		usuario = newUsuario;
	}
}
