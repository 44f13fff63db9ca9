package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;

import java.util.List;

/**
 * Model para centralizar as consultas à base de dados.
 */
public class ConsultarArquivoRetornoModel extends PluginModelAbstrato{
	
	/**
	 * Stays null until setRecebimentoDebitoDAO is called, so every query method here needs the DAO
	 * injected first.
	 */
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	
	/**
	 * Realiza a consulta na base de dados a partir de um filtro definido 
	 * @param to
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarFiltro(RecebimentoDebitoTODecorator to){
		
		return getRecebimentoDebitoDAO().consultarPorFiltro(to);		
	}
	
	/**
	 * Realiza a consulta na base de dados a partir de um filtro definido 
	 * @param to
	 * @return
	 */
	public PaginadorTO consultarFiltroDiferenteG(RecebimentoDebitoTODecorator to){
		
		return getRecebimentoDebitoDAO().consultarFiltroDiferenteG(to);		
	}
	
	/**
	 * Realiza a consulta na base de dados a partir de um filtro definido 
	 * @param to
	 * @return
	 */
	public List<RecebimentoDebitoTO> listarPorFiltro(RecebimentoDebitoTODecorator to) {
		return getRecebimentoDebitoDAO().listarPorFiltro(to);
	}
	
	/**
	 * Retorna a variável recebimentoDebitoDAO
	 * @return RecebimentoDebitoDAO
	 */
	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}
	
	/**
	 * Atribui a variável recebimentoDebitoDAO
	 * @param recebimentoDebitoDAO
	 */
	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}
	
	
}
