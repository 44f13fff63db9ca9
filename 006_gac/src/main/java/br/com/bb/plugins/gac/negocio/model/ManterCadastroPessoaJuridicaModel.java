package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ComplementoPessoaJuridicaDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.interceptor.SessaoPorThreadInterceptor;

import java.util.Collection;

/**
 * The legal-person counterpart of the natural-person model. It applies no default sub-objects and
 * performs no spouse check on deletion, and its DAOs must be injected through setters.
 */
public class ManterCadastroPessoaJuridicaModel extends ManterCadastroPessoaModel {
	
	private ComplementoPessoaJuridicaDAO complementoPessoaJuridicaDAO;
	private ConvenentePessoaDAO convenentePessoaDAO;
	
	/**
	 * Incluir o complemento da pessoa juridica
	 * @param pessoaJuridicaTO
	 */
	public ComplementoPessoaJuridicaTO incluir(
			ComplementoPessoaJuridicaTO pessoaJuridicaTO) throws BBException {
		// The duplicate check comes before any change to the TO: a document already registered
		// refuses the inclusion with MN022.
		if (verificaSeExistePessoaCadastrada(pessoaJuridicaTO)) {
			throw new BBException("MN022");
		}
		
		atribuiDataDaUltimaOperacao(pessoaJuridicaTO);
		
		atribuiIdContato(pessoaJuridicaTO);
		
		// Type 2 is used for legal persons; ManterCadastroPessoaFisicaModel uses 1.
		atribuiTipoPessoa(pessoaJuridicaTO, 2);
		
		atribuiPessoaTONaColecaoIdentificacaoTO(pessoaJuridicaTO);
		
		atribuiPessoaTONaColecaoContatoTO(pessoaJuridicaTO);
		
		atribuiPessoaTONaColecaoLogradouroTO(pessoaJuridicaTO);
		
		return getComplementoPessoaJuridicaDAO().incluir(pessoaJuridicaTO);
	}
	
	/*
	 * Editar complemento pessoa juridica.
	 * 
	 * @param pessoaJuridicaTO
	 * 
	 */
	public void editar(ComplementoPessoaJuridicaTO pessoaJuridicaTO) {
		// The person was loaded by the screen into this thread's session: that session is closed, so the person
		// is saved detached (merge) and the deletes below do not cascade from it to the rows they remove.
		SessaoPorThreadInterceptor.fecharSessaoDaThread();
		//nao excluir identificacao para pessoas com vinculo em algum negocio
		if(!existeVinculoDaPessoaEmAlgumNegocio(pessoaJuridicaTO)){
			 // Identifications are rebuilt only when the person has no business link. Contacts and
			 // addresses are always deleted and re-added from the TO.
			 excluirIdentificacaoTO(pessoaJuridicaTO); //Exclui todas identificacoes desta pessoa do BD
		}	
		excluirContatoTO(pessoaJuridicaTO); //Exclui todos contatos desta pessoa do BD
		excluirLogradouroTO(pessoaJuridicaTO); //Exclui todos logradouros desta pessoa do BD
		atribuiTipoPessoa(pessoaJuridicaTO, 2);
		
		//atribui id contato
		atribuiIdContato(pessoaJuridicaTO);
		
		atribuiPessoaTONaColecaoIdentificacaoTO(pessoaJuridicaTO); //sempre inclui novas identificacoes ao atualizar
		atribuiPessoaTONaColecaoContatoTO(pessoaJuridicaTO); //sempre inclui novos contatoTOs.
		atribuiPessoaTONaColecaoLogradouroTO(pessoaJuridicaTO); //sempre inclui novos logradouroTOs.
		getComplementoPessoaJuridicaDAO().alterar(pessoaJuridicaTO);
	}
	
	/**
	 * Metodo para atribuir o id do contato
	 * @param complementoPessoaJuridicaTO
	 */
	private void atribuiIdContato(ComplementoPessoaJuridicaTO complementoPessoaJuridicaTO) {
		int icont = 1;
		// Contact ids are renumbered from 1 in collection order on each save.
		for(ContatoTO contatoTO : complementoPessoaJuridicaTO.getContatoTOs()){
			contatoTO.getId().setNumeroIdentificadorContato(icont++);
		}
	}
	
	/**
	 * Excluir a pessoa.
	 * @param pessoaJuridica
	 */
	public void excluir(ComplementoPessoaJuridicaTO pessoaJuridica) throws BBException {
		//nao permitir exclusao de pessoas convenentes
		if(getConvenentePessoaDAO().consultarPorCodigoPessoaRetornandoColecao(pessoaJuridica.getCodigoPessoa()).size() > 0)
			throw new BBException("MP019");
		if(getConvenentePessoaDAO().consultarColecaoPorConvenente(pessoaJuridica.getCodigoPessoa()).size() > 0)
			throw new BBException("MP019");
		getComplementoPessoaJuridicaDAO().excluir(pessoaJuridica);
	}
	
	/**
	 * Recupera uma instancia DAO para que seja possivel fazer as operacoes no banco.
	 * 
	 * @return complementoPessoaJuridicaDAO
	 */
	public ComplementoPessoaJuridicaDAO getComplementoPessoaJuridicaDAO() {
		return complementoPessoaJuridicaDAO;
	}
	
	public void setComplementoPessoaJuridicaDAO(
			ComplementoPessoaJuridicaDAO complementoPessoaJuridicaDAO) {
		this.complementoPessoaJuridicaDAO = complementoPessoaJuridicaDAO;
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

	public Collection<ComplementoPessoaJuridicaTO> consultarTodosComplementosPJ() {
		return getComplementoPessoaJuridicaDAO().consultarTodosComplementosPJ();
	}

	public Collection<ConvenentePessoaTO> consultarConvenentePorCodigoConvenio(
			Integer codigoConvenente) {
		return getConvenentePessoaDAO().consultarColecaoPorConvenente(codigoConvenente);
	}
	
	public Collection<ComplementoPessoaJuridicaTO> consultarComplementosPessoaJuridicaPor(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		return getComplementoPessoaJuridicaDAO().consultarComplementosPessoaJuridicaPor(convenentePessoaTODecorator);
	}
	
}
