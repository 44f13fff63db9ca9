package br.com.bb.plugins.gac.util.validadores;

import br.com.bb.plugins.gac.negocio.to.LogradouroTO;

import java.util.List;

/**
 * Classe responsável por validar se possui resid. por corresp.
 * 
 */
public final class ValidadorObrigatoriedadeEnderecoCorrespondencia extends
		PluginValidadorAbstrato {

	/**
	 * Valida se existe um endereço para correspondencia.
	 */
	@Override
	public boolean isValido(Object lista) {
		boolean valido = false;

		// An empty list yields false. Each item must be a LogradouroTO.
		for (Object objeto : (List<LogradouroTO>) lista) {
			LogradouroTO logradouroTO = (LogradouroTO) objeto;
			// A null indicator counts as not for correspondence. The search stops at the first
			// 'S'.
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null
					&& logradouroTO.getIndicadorLogradouroParaCorrespondencia().charValue() == 'S') {
				valido = true;
				break;
			}
		}

		return valido;
	}
}
