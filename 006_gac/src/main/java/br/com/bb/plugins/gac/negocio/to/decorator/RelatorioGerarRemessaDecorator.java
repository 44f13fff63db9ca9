package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;

/**
 * A section of the remessa report: its title, its record count and the data source of its lines
 * (handed to a sub-report).
 */
public class RelatorioGerarRemessaDecorator extends PluginTOAbstrato {

	private static final long serialVersionUID = 1L;

	private String tipoRegistroTitulo;
	/**
	 * Kept as text as given; nothing here counts the lines of the data source.
	 */
	private String totalRegistros;
	/**
	 * Transient: the data source is not written when this object is serialized, so a deserialized
	 * copy has it null until set again.
	 */
	private transient RelatorioDataSource alterecaoExclucaoDS;

	public String getTipoRegistroTitulo() {
		return tipoRegistroTitulo;
	}

	public void setTipoRegistroTitulo(String tipoRegistroTitulo) {
		this.tipoRegistroTitulo = tipoRegistroTitulo;
	}

	public String getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(String totalRegistros) {
		this.totalRegistros = totalRegistros;
	}

	public RelatorioDataSource getAlterecaoExclucaoDS() {
		return alterecaoExclucaoDS;
	}

	public void setAlterecaoExclucaoDS(RelatorioDataSource alterecaoExclucaoDS) {
		this.alterecaoExclucaoDS = alterecaoExclucaoDS;
	}
}
