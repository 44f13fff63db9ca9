package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ComplementoPessoaFisicaDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.negocio.to.CapacidadeCivilTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.EstadoCivilTO;
import br.com.bb.plugins.gac.negocio.to.FormacaoTO;
import br.com.bb.plugins.gac.negocio.to.GrauInstrucaoTO;
import br.com.bb.plugins.gac.negocio.to.NaturezaOcupacaoTO;
import br.com.bb.plugins.gac.negocio.to.NivelCargoTO;
import br.com.bb.plugins.gac.negocio.to.OcupacaoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoImovelTO;
import br.com.bb.plugins.gac.negocio.to.TipoContratoTrabalhoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.interceptor.SessaoPorThreadInterceptor;

import java.util.Collection;

/**
 * Adds natural-person rules on top of ManterCadastroPessoaModel. The DAOs are injected through
 * setters and are not created here, so they must be set before any operation.
 */
public class ManterCadastroPessoaFisicaModel extends ManterCadastroPessoaModel {

	private ComplementoPessoaFisicaDAO complementoPessoaFisicaDAO;
	private ConvenentePessoaDAO convenentePessoaDAO;

	/**
	 * Incluir complemento de pessoa fisica
	 * 
	 * @param pessoaFisicaTO
	 * @return 
	 */
	public ComplementoPessoaFisicaTO incluir(
			ComplementoPessoaFisicaTO pessoaFisicaTO) throws BBException {
		// The duplicate check runs first, so nothing is changed on the TO if the person already
		// exists: a document already registered refuses the inclusion with MN022.
		if (verificaSeExistePessoaCadastrada(pessoaFisicaTO)) {
			throw new BBException("MN022");
		}
		
		// Defaults are applied before the collections are linked. They overwrite any capacity,
		// marital state, education, occupation, housing or contract values the caller set, both
		// here and in editar.
		atribuiValoresPadroes(pessoaFisicaTO);
		
		atribuiIdContato(pessoaFisicaTO);
		
		// Type 1 is used for natural persons; ManterCadastroPessoaJuridicaModel uses 2.
		atribuiTipoPessoa(pessoaFisicaTO, 1);
		
		atribuiDataDaUltimaOperacao(pessoaFisicaTO);
		
		atribuiPessoaTONaColecaoIdentificacaoTO(pessoaFisicaTO);
		
		atribuiPessoaTONaColecaoContatoTO(pessoaFisicaTO);
		
		atribuiPessoaTONaColecaoLogradouroTO(pessoaFisicaTO);
		
		return getComplementoPessoaFisicaDAO().incluirOuAlterar(pessoaFisicaTO);
	}

	/**
	 * Atribui valores padroes ao complemento pessoa fisica
	 * @param complementoPessoaFisica
	 */
	private void atribuiValoresPadroes(ComplementoPessoaFisicaTO complementoPessoaFisica) {
		
		// The complement is set as its own pessoaTOByCdPssEpgr reference.
		complementoPessoaFisica.setPessoaTOByCdPssEpgr(complementoPessoaFisica);
		
		complementoPessoaFisica.setCapacidadeCivilTO(new CapacidadeCivilTO());
		complementoPessoaFisica.getCapacidadeCivilTO().setCodigoCapacidadeCivil(0); //valor padrao
		
		complementoPessoaFisica.setEstadoCivilTO(new EstadoCivilTO());
		complementoPessoaFisica.getEstadoCivilTO().setCodigoEstadoCivil(0); //valor padrao
		
		complementoPessoaFisica.setFormacaoTO(new FormacaoTO());
		complementoPessoaFisica.getFormacaoTO().setCodigoFormacao(0); //valor padrao		
		
		complementoPessoaFisica.setGrauInstrucaoTO(new GrauInstrucaoTO());
		complementoPessoaFisica.getGrauInstrucaoTO().setCodigoGrauInstrucao(0); //valor padrao
		
		complementoPessoaFisica.setNaturezaOcupacaoTO(new NaturezaOcupacaoTO());
		complementoPessoaFisica.getNaturezaOcupacaoTO().setCodigoNaturezaOcupacao(0); //valor padrao
		
		complementoPessoaFisica.setNivelCargoTO(new NivelCargoTO());
		complementoPessoaFisica.getNivelCargoTO().setCodigoNivelCargo(0); //valor padrao
		
		complementoPessoaFisica.setOcupacaoTO(new OcupacaoTO());
		complementoPessoaFisica.getOcupacaoTO().setCodigoOcupacao(0); //valor padrao
		
		complementoPessoaFisica.setSituacaoImovelTO(new SituacaoImovelTO());
		complementoPessoaFisica.getSituacaoImovelTO().setCodigoSituacaoImovel(0); //valor padrao
		
		complementoPessoaFisica.setTipoContratoTrabalhoTO(new TipoContratoTrabalhoTO());
		complementoPessoaFisica.getTipoContratoTrabalhoTO().setCodigoTipoContratoTrabalho(0); //valor padrao
	}

	
	/*
	 * Editar complemento pessoa fisica.
	 * 
	 * @param complementoPessoaFisicaTO
	 * 
	 */
	public void editar(ComplementoPessoaFisicaTO complementoPessoaFisicaTO) {
		// The person was loaded by the screen into this thread's session: that session is closed, so the person
		// is saved detached (merge) and the deletes below do not cascade from it to the rows they remove.
		SessaoPorThreadInterceptor.fecharSessaoDaThread();
		//nao excluir identificacao para pessoas com vinculo em algum negocio
		if(!existeVinculoDaPessoaEmAlgumNegocio(complementoPessoaFisicaTO)){
			// Identifications are deleted and rebuilt only for people with no business link. For
			// linked people the existing rows stay, and the collection is still attached below.
			excluirIdentificacaoTO(complementoPessoaFisicaTO); //Exclui todas identificacoes desta pessoa do BD
		} 
		// Contacts and addresses are always replaced as a whole: deleted here and re-added from
		// the TO before alterar runs.
		excluirContatoTO(complementoPessoaFisicaTO); //Exclui todos contatos desta pessoa do BD
		excluirLogradouroTO(complementoPessoaFisicaTO); //Exclui todos logradouros desta pessoa do BD
		
		atribuiValoresPadroes(complementoPessoaFisicaTO);
		
		atribuiTipoPessoa(complementoPessoaFisicaTO, 1);
		
		//atribui id contato
		atribuiIdContato(complementoPessoaFisicaTO);
		
		atribuiPessoaTONaColecaoIdentificacaoTO(complementoPessoaFisicaTO); //sempre inclui novas identificacoes ao atualizar
		
		atribuiPessoaTONaColecaoContatoTO(complementoPessoaFisicaTO); //sempre inclui novos contatoTOs
		
		atribuiPessoaTONaColecaoLogradouroTO(complementoPessoaFisicaTO); //sempre inclui novos logradouroTOs
		
		getComplementoPessoaFisicaDAO().alterar(complementoPessoaFisicaTO);
	}

	/**
	 * Metodo para atribuir o id do contato
	 * @param complementoPessoaFisicaTO
	 */
	private void atribuiIdContato(ComplementoPessoaFisicaTO complementoPessoaFisicaTO) {
		int icont = 1;
		// Contacts are numbered 1, 2, 3 in collection order on every save, so contact ids are not
		// stable across edits. An empty collection assigns nothing.
		for(ContatoTO contatoTO : complementoPessoaFisicaTO.getContatoTOs()){
			contatoTO.getId().setNumeroIdentificadorContato(icont++);
		}
	}

	/**
	 * Excluir a pessoa
	 * @param complementoPessoaFisicaTO
	 */
	public void excluir(ComplementoPessoaFisicaTO complementoPessoaFisicaTO) throws BBException {
		//nao permitir exclusao de pessoas convenentes
		if(getConvenentePessoaDAO().consultarPorCodigoPessoaRetornandoColecao(complementoPessoaFisicaTO.getCodigoPessoa()).size() > 0)
			throw new BBException("MP019");
		if(getConvenentePessoaDAO().consultarColecaoPorConvenente(complementoPessoaFisicaTO.getCodigoPessoa()).size() > 0)
			throw new BBException("MP019");
		//nao permitir exclusao de pessoas que sejam conjuges
		if(getComplementoPessoaFisicaDAO().isConjuge(complementoPessoaFisicaTO)){
			throw new BBException("MP061");
		}
		getComplementoPessoaFisicaDAO().excluir(complementoPessoaFisicaTO);
	}
	
	/**
	 * 
	 * Recupera uma instancia DAO para que seja possivel fazer as operacoes no banco
	 * 
	 * @return complementoPessoaFisicaDAO
	 */
	public ComplementoPessoaFisicaDAO getComplementoPessoaFisicaDAO() {
		return complementoPessoaFisicaDAO;
	}
	
	public void setComplementoPessoaFisicaDAO(
			ComplementoPessoaFisicaDAO complementoPessoaFisicaDAO) {
		this.complementoPessoaFisicaDAO = complementoPessoaFisicaDAO;
	}
	
	/**
	 * 
	 * Recupera uma instancia DAO para que seja possivel fazer as operacoes no banco
	 * 
	 * @return convenentePessoaDAO
	 */
	@Override
	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}
	
	@Override
	public void setConvenentePessoaDAO(
			ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	public Collection<ComplementoPessoaFisicaTO> consultarTodosComplementosPF() {
		return getComplementoPessoaFisicaDAO().consultarTodosComplementosPF();
	}

	public Collection<ConvenentePessoaTO> consultarConvenentePorCodigoConvenio(
			Integer codigoConvenente) {
		return getConvenentePessoaDAO().consultarColecaoPorConvenente(codigoConvenente);
	}

	public Collection<ComplementoPessoaFisicaTO> consultarComplementosPessoaFisicaPor(ConvenentePessoaTODecorator convenetePessoaTODecorator) {
		return getComplementoPessoaFisicaDAO().consultarComplementosPessoaFisicaPor(convenetePessoaTODecorator);
	}

	public Collection<ComplementoPessoaFisicaTO> consultar() {
		return getComplementoPessoaFisicaDAO().consultar();
	}
	
	
	
}
