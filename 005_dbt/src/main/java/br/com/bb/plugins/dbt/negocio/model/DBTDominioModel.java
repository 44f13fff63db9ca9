package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoIdentificadorDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoRecebimentoDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.util.Collection;

/**
 * Model para centralizar as consultas à base de dados e também para publicar as interfaces para o framework
 */
public class DBTDominioModel extends PluginModelAbstrato {
	
	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;

	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	
	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private SituacaoIdentificadorDebitoDAO situacaoIdentificadorDebitoDAO;
	
	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private SituacaoRecebimentoDAO situacaoRecebimentoDAO;

	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private ConvenioDebitoDAO convenioDebitoDAO;
	
	/**
	 * Retorna a variável situacaoRecebimentoDAO
	 * @return SituacaoRecebimentoDAO
	 */
	public SituacaoRecebimentoDAO getSituacaoRecebimentoDAO() {
		return situacaoRecebimentoDAO;
	}
	
	/**
	 * Atribui a variável situacaoRecebimentoDAO
	 * @param situacaoRecebimentoDAO
	 */
	public void setSituacaoRecebimentoDAO(SituacaoRecebimentoDAO situacaoRecebimentoDAO) {
		this.situacaoRecebimentoDAO = situacaoRecebimentoDAO;
	}
	
	/**
	 * Realiza a consulta na base de dados e recupera a coleção solicitada
	 * @return Collection<SituacaoRecebimentoTO>
	 */
	public Collection<SituacaoRecebimentoTO> consultarListaSituacao(){
		return getSituacaoRecebimentoDAO().consultar();
	}
	
	/**
	 * Retorna a variável grupoClienteRecebimentoDAO
	 * @return GrupoClienteRecebimentoDAO
	 */
	public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
		return grupoClienteRecebimentoDAO;
	}
	
	/**
	 * Retorna a variável identificadorClienteDebitoDAO
	 * @return IdentificadorClienteDebitoDAO
	 */
	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	/**
	 * Atribui a variável identificadorClienteDebitoDAO
	 * @param identificadorClienteDebitoDAO
	 */
	public void setIdentificadorClienteDebitoDAO(
			IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}
	
	/**
	 * Atribui a variável grupoClienteRecebimentoDAO
	 * @param grupoClienteRecebimentoDAO
	 */
	public void setGrupoClienteRecebimentoDAO(GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
		this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
	}

	/**
	 * Retorna a variável situacaoIdentificadorDebitoDAO
	 * @return SituacaoIdentificadorDebitoDAO
	 */
	public SituacaoIdentificadorDebitoDAO getSituacaoIdentificadorDebitoDAO() {
		return situacaoIdentificadorDebitoDAO;
	}
	
	/**
	 * Atribui a variável situacaoIdentificadorDebitoDAO
	 * @param situacaoIdentificadorDebitoDAO
	 */
	public void setSituacaoIdentificadorDebitoDAO(
			SituacaoIdentificadorDebitoDAO situacaoIdentificadorDebitoDAO) {
		this.situacaoIdentificadorDebitoDAO = situacaoIdentificadorDebitoDAO;
	}

	/**
	 * Retorna os grupos de recebimento cadastrados no sistema
	 * @return Collection<GrupoClienteRecebimentoTO>
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarListaGrupoClienteRecebimento(){
		return getGrupoClienteRecebimentoDAO().consultar();
	}
	
	/**
	 * Retorna os identificadores de débito cadastrados no sistema
	 * @return Collection<IdentificadorClienteDebitoTO>
	 */
	public Collection<IdentificadorClienteDebitoTO> consultarListaIdentificadorClienteDebito(){		
		return getIdentificadorClienteDebitoDAO().consultar();
	}
	
	/**
	 * Retorna os grupos de recebimento por "filtro"
	 * @param grupoClienteRecebimentoTO
	 * @return Collection<GrupoClienteRecebimentoTO>
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarListaGrupo(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO){
		// A new access controller is built on each call, so the convenente is always the one
		// logged in at call time.
		PluginControladorDeAcesso controladorDeAcesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		controladorDeAcesso.getConvenenteTO();
		Integer codigoPessoaConvenente = controladorDeAcesso.getConvenenteTO().getCodigoPessoaConvenente();
		// Overwrites any convenente code already in the caller's filter and changes the caller's
		// object. The convenio debito, convenio and convenente TOs must all be non-null.
		grupoClienteRecebimentoTO.getConvenioDebitoTO().getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
		// Searches by convenio AND convenente. consultarListaGrupoPorConvenente uses the OR form.
		return getGrupoClienteRecebimentoDAO().consultarPorConvenioEConvenente(grupoClienteRecebimentoTO);
	}
	
	/**
	 * Retorna as situações dos identificadores de débito
	 * @return Collection<SituacaoIdentificadorDebitoTO>
	 */
	public Collection<SituacaoIdentificadorDebitoTO> consultarListaSituacaoIdentificadorDebito(){
		return getSituacaoIdentificadorDebitoDAO().consultar();
	}

	/**
	 * Retorna os grupos cadastrados por "filtro", baseando-se na informação do convênio ou convenente
	 * @return Collection<GrupoClienteRecebimentoTO>
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarListaGrupoPorConvenente(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO){
		PluginControladorDeAcesso controladorDeAcesso =
			getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		// The convenente always comes from the logged-in user, never from the argument.
		Integer codigoPessoaConvenente = controladorDeAcesso.getConvenenteTO().getCodigoPessoaConvenente();
		// Changes the caller's TO; the whole chain of nested TOs must already exist.
		grupoClienteRecebimentoTO.getConvenioDebitoTO().getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
		// OR variant, so a group matching either the convenio or the convenente is returned.
		return getGrupoClienteRecebimentoDAO().consultarPorConvenioOuConvenente(grupoClienteRecebimentoTO);
	}
	
	/**
	 * Retorna a coleção de convênios de débito
	 * @return Collection<ConvenioDebitoTO>
	 */
	public Collection<ConvenioDebitoTO> consultarListaConvenioDebito(){
		return getConvenioDebitoDAO().consultar();
	}
	
	/**
	 * Atribui a variável convenioDebitoDAO
	 * @param convenioDebitoDAO
	 */
	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}
	
	/**
	 * Retorna a variável convenioDebitoDAO
	 * @return ConvenioDebitoDAO
	 */
	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}
	
	/**
	 * Retorna a coleção de convênios disponíveis para o convenente logado em um determinado servico.
	 * @return Collection<ConvenioDebitoTO>
	 */
	public Collection<ConvenioDebitoTO> consultarListaConvenioDebitoConvenete(ConvenioDebitoTO convenioDebitoTO){
		PluginControladorDeAcesso controladorDeAcesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		// The logged-in convenente replaces any convenente set by the caller.
		Integer codigoPessoaConvenente = controladorDeAcesso.getConvenenteTO().getCodigoPessoaConvenente();
		convenioDebitoTO.getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
		// Forces the service to "DBT" whatever the caller set. The DAO query also keeps only
		// active convenios.
		convenioDebitoTO.getConvenioTO().getServicoTO().setTextoIdentificadorServico("DBT");
		return getConvenioDebitoDAO().consultarPorConvenenteServicoAtivo(convenioDebitoTO);
	}
	
	/**
	 * Retorna a coleção de convênios a partir de um filtro definido
	 * @param convenioDebitoTO
	 * @return Collection<ConvenioDebitoTO>
	 */
	public Collection<ConvenioDebitoTO> carregarComFiltroConvenenteServico(ConvenioDebitoTO convenioDebitoTO){
		return getConvenioDebitoDAO().consultarPorConvenenteServico(convenioDebitoTO);
	}
	
	/**
	 * Retorna a coleção de convênios disponíveis para o convenente logado.
	 * @return Collection<ConvenioDebitoTO>
	 */
	public Collection<ConvenioDebitoTO> consultarListaConvenioConvenete(ConvenioDebitoTO convenioDebitoTO){
		PluginControladorDeAcesso controladorDeAcesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		Integer codigoPessoaConvenente = controladorDeAcesso.getConvenenteTO().getCodigoPessoaConvenente();
		// Same injection as consultarListaConvenioDebitoConvenete. The two methods currently run
		// the same query.
		convenioDebitoTO.getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
		// Fixed to "DBT", as in consultarListaConvenioDebitoConvenete.
		convenioDebitoTO.getConvenioTO().getServicoTO().setTextoIdentificadorServico("DBT");
		return getConvenioDebitoDAO().consultarPorConvenenteServicoAtivo(convenioDebitoTO);
	}
	
	/**
	 * Retorna a fábrica de TOs do DBT
	 * @return DBTTOFactory
	 */
	protected DBTTOFactory getFabricaDeDBTTO() {
		return DBTTOFactory.getInstancia();
	}	
}
