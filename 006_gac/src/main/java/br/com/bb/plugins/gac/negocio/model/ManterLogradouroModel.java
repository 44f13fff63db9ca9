/*
 * Deletes each LogradouroTO that the injected LogradouroDAO returns for a given PessoaTO, issuing
 * one DAO delete per record; setLogradouroDAO must be called before excluirLogradouroTODaPessoa.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.LogradouroDAO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

public class ManterLogradouroModel extends PluginModelAbstrato {
	
	private LogradouroDAO logradouroDAO;
	
	
	/**
	 * Exclui os logradouros da pessoa
	 */
   public void excluirLogradouroTODaPessoa(final PessoaTO pessoaTO)
   {
  	 // The records are fetched by person first and then deleted one by one; an empty result
  	 // deletes nothing.
  	 Collection<LogradouroTO> colecaoLogradouro = getLogradouroDAO().consultarPelaPessoa(pessoaTO);
  	 
  	 for (final LogradouroTO logradouroTO : colecaoLogradouro) {
  		 getLogradouroDAO().excluir(logradouroTO);
  	 }
   }

	public LogradouroDAO getLogradouroDAO() {
		return logradouroDAO;
	}

	public void setLogradouroDAO(LogradouroDAO logradouroDAO) {
		this.logradouroDAO = logradouroDAO;
	}

}
