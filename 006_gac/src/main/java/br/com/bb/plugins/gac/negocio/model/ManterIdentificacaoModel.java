/*
 * Wraps IdentificacaoDAO for identification records. Existence checks and complement lookups pass
 * straight through, and deleting by person removes every identification the DAO returns for that
 * person.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

public class ManterIdentificacaoModel extends PluginModelAbstrato {

	private IdentificacaoDAO identificacaoDAO;

	public boolean isExisteTextoIdentificacao(IdentificacaoTO identificacaoTO) {
		return this.getIdentificacaoDAO().isExisteTextoIdentificacao(identificacaoTO);
	}

	public IdentificacaoTO listarTextoComplemento(IdentificacaoTO identificacaoTO) {
		return this.getIdentificacaoDAO().listarTextoComplemento(identificacaoTO);
	}

	public void excluirIdentificacaoTODaPessoa(PessoaTO pessoaTO) {
		// Each record is deleted in its own DAO call, and an empty collection deletes nothing.
		Collection<IdentificacaoTO> colecaoIdentificacao = this.getIdentificacaoDAO().consultarPelaPessoa(pessoaTO);
		for (IdentificacaoTO identificacaoTO : colecaoIdentificacao) {
			verificaDependenciaIdentificaoTO(identificacaoTO);
		}

	}

	/**
	 * Deletes the given identification through the DAO with no other step before it.
	 */
	private void verificaDependenciaIdentificaoTO(IdentificacaoTO identificacaoTO) {
		this.getIdentificacaoDAO().excluir(identificacaoTO);
	}

	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}

	public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
		this.identificacaoDAO = identificacaoDAO;
	}
}
