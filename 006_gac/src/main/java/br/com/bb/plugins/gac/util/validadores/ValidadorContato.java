package br.com.bb.plugins.gac.util.validadores;

import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Collection;

/**
 * 
 * Classe que valida os tipos de Contato.
 *
 */
public final class ValidadorContato extends PluginValidadorAbstrato {

	private ContatoTO contatoTO;

	/**
	 * Construtor que seta um <i>Objeto ContatoTO</i>.
	 * @param contatoTO Objeto ContatoTO
	 */
	public ValidadorContato(ContatoTO contatoTO) {
		this.contatoTO = contatoTO;
	}

	/**
	 * Método resposável por validar o 'Contato' selecionado pelo usuário.
	 * 
	 * @param objeto Objeto a ser validado
	 * @return boolean Retorna verdadeiro se o conjunto de 'Contato' for valido
	 */
	@Override
	public boolean isValido(Object objeto) {

		boolean valido = true;

		Object[] arrayObjeto = (Object[]) objeto;

		// The argument must be an array holding the included contacts at index 0 and the candidate
		// contact at index 1.
		Collection<ContatoTO> contatosIncluidos = (Collection<ContatoTO>) arrayObjeto[0];
		ContatoTO contatoTO = (ContatoTO) arrayObjeto[1];
		valido = UtilObjeto.isReferencia(contatoTO.getTipoContatoTO());

		for (ContatoTO contato : contatosIncluidos) {
			// The instance held by this validator is skipped by identity. The check fails if the
			// candidate has no type, or if its text and type description duplicate another
			// contact.
			if (contato != this.contatoTO && (!UtilObjeto.isReferencia(contatoTO.getTipoContatoTO()) 
											 || (contatoTO.getTextoContato().equals(contato.getTextoContato()) && contatoTO.getTipoContatoTO().getTextoDescricao().equals(contato.getTipoContatoTO().getTextoDescricao())))) {
				valido = false;
			}
		}

		return valido;
	}

}
