package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.LancamentosArquivoTO;
import net.sf.jasperreports.engine.JRDataSource;

/**
 * Seção do relatório de processamento de retorno: o título do tipo de registro, o total de
 * registros, os lançamentos da seção (sub-relatório) e os dados do arquivo processado.
 */
public class RelatorioProcessarRetornoDecorator {

	private String tipoRegistroTitulo;
	/**
	 * Kept as text; nothing here ties it to the number of lines the data source gives.
	 */
	private String totalRegistros;
	/**
	 * Any JRDataSource is accepted here. The fill reads it forward with next(), so one instance
	 * feeds a single fill of the sub-report.
	 */
	private JRDataSource alterecaoExclucaoDS;
	private LancamentosArquivoTO lancamentosArquivoTO;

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

	public JRDataSource getAlterecaoExclucaoDS() {
		return alterecaoExclucaoDS;
	}

	public void setAlterecaoExclucaoDS(JRDataSource alterecaoExclucaoDS) {
		this.alterecaoExclucaoDS = alterecaoExclucaoDS;
	}

	public LancamentosArquivoTO getLancamentosArquivoTO() {
		return lancamentosArquivoTO;
	}

	public void setLancamentosArquivoTO(LancamentosArquivoTO lancamentosArquivoTO) {
		this.lancamentosArquivoTO = lancamentosArquivoTO;
	}
}
