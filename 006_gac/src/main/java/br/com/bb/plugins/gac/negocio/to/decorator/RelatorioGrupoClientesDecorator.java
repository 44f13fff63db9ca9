package br.com.bb.plugins.gac.negocio.to.decorator;

/**
 * Linha do relatório da lista de grupos de clientes.
 */
public class RelatorioGrupoClientesDecorator {

	/**
	 * Both fields are kept as text exactly as set, null included.
	 */
	private String convenio;
	private String grupo;

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}
}
