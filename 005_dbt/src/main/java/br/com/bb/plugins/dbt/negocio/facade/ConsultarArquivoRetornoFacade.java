package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ConsultarArquivoRetornoModel;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;

import java.util.List;

/**
 * Each query goes to ConsultarArquivoRetornoModel, which must be injected through the setter
 * before use or the call fails with a NullPointerException.
 */
public class ConsultarArquivoRetornoFacade extends PluginFacadeAbstrato {
	private ConsultarArquivoRetornoModel consultarArquivoRetornoModel;

	/**
	 * Método responsável por compor o filtro para consultar um arquivo de
	 * retorno baseado na data da última alteração, quantidade por página e
	 * página atual
	 * 
	 * @param recebimentoTO
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarFiltro(
			RecebimentoDebitoTODecorator recebimentoTO) {
		// Paged result; the decorator carries the date filter, page size and current page the
		// model uses.
		return this.getConsultarArquivoRetornoModel().consultarFiltro(
				recebimentoTO);
	}

	/**
	 * Método que retorna uma lista ordenada e paginada de arquivo de retorno a
	 * partir da data de recebimento, dados do convenente e convênio, diferente
	 * do status G
	 * 
	 * @param recebimentoTO
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarFiltroDiferenteG(
			RecebimentoDebitoTODecorator recebimentoTO) {
		// Same as consultarFiltro but the model leaves out records with status G.
		return this.getConsultarArquivoRetornoModel()
				.consultarFiltroDiferenteG(recebimentoTO);
	}

	/**
	 * Lista os arquivos de débito baseado no recebimentoDebitoTODecorator.
	 * 
	 * @param recebimentoDebitoTODecorator
	 * @return List de RecebimentoDebitoTO.
	 */
	public List<RecebimentoDebitoTO> listarPorFiltro(
			RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) {
		// Unlike the other two methods this returns a plain list with no paging, so the whole
		// matching set comes back at once.
		return this.getConsultarArquivoRetornoModel().listarPorFiltro(
				recebimentoDebitoTODecorator);
	}

	public ConsultarArquivoRetornoModel getConsultarArquivoRetornoModel() {
		return this.consultarArquivoRetornoModel;
	}

	public void setConsultarArquivoRetornoModel(
			ConsultarArquivoRetornoModel consultarArquivoRetornoModel) {
		this.consultarArquivoRetornoModel = consultarArquivoRetornoModel;
	}
}
