package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTOId;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

/**
 * Identifications of a person, keyed by identifier text, identification text, document type and
 * person code.
 */
public interface IdentificacaoDAO extends DAO<IdentificacaoTO, IdentificacaoTOId> {

	/**
	 * All identifications under the person's code, in no set order, and an empty collection when
	 * there are none. The person must not be null, because its code is read without a check.
	 * Several rows may come back for one person, since the code is only one part of the key.
	 */
	public Collection<IdentificacaoTO> consultarPelaPessoa(PessoaTO pessoaTO);

	/**
	 * True when the identification text is stored for any person; when the identifier text is
	 * filled it must match too.
	 */
	public boolean isExisteTextoIdentificacao(IdentificacaoTO identificacaoTO);

	/**
	 * The stored identification with the same identification (and identifier) text, carrying its
	 * complement; null when absent.
	 */
	public IdentificacaoTO listarTextoComplemento(IdentificacaoTO identificacaoTO);

	/**
	 * The stored identification matching the filled parts of the given key; null when absent.
	 */
	public IdentificacaoTO consultarIdentificacao(IdentificacaoTO identificacaoTO);

	/**
	 * The identification with the convenente's own identifier and the given text; null when the
	 * convenente has no own identifier or nothing matches.
	 */
	public IdentificacaoTO consultarIdentificacaoPorIdProprioEConvenente(String textoIdentificadorProprio, ConvenenteTO convenenteTO);

	/**
	 * True when the identification text is stored under the document type of the given
	 * identification (its code, or else its description).
	 */
	public boolean isExistePorIdentificacaoETipoDocumento(IdentificacaoTO identificacaoTO);

	/**
	 * Removes the person's identifications under the identifier and document type of the key,
	 * whatever their text.
	 */
	public void excluirIdentificadorProprio(IdentificacaoTOId id);
}
