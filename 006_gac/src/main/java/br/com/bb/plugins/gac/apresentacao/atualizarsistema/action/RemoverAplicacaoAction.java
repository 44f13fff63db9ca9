/*
 * Removes the first checked application from the installed list. The facade deletes the served
 * module by its code, then the code is appended to the remove-module property and the properties
 * are saved. If nothing is checked, a BBException asks the user to select a module and nothing
 * changes.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;

import java.util.List;

public class RemoverAplicacaoAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		AtualizarSistemaFacade atualizarSistemaFacade = getAtualizarSistemaFacade();
		AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;

		AplicativoInstaladoBO aplicativoInstaladoBO = this.moduloSelecionado(atualizarSistemaForm
				.getListaAplicativosInstalados());

		if (aplicativoInstaladoBO == null) {
			throw new BBException("Selecione um Módulo!");
		}

		// Deletion runs before the property update, so if the facade throws, the property is left
		// as it was.
		atualizarSistemaFacade.excluirModuloServido(aplicativoInstaladoBO
				.getCodigo());

		// The code is upper-cased, trimmed and followed by a semicolon. For example, the code "
		// abc " appends "ABC;" to the existing value, building a semicolon-separated list.
		ConfiguracaoProperties.getConfiguracaoProperties().setRemoverModulo(
				ConfiguracaoProperties.getConfiguracaoProperties()
						.getRemoverModulo()
						+ aplicativoInstaladoBO.getCodigo().toUpperCase()
								.trim() + ";");

		// Saving comes after the update so the appended code is included in what is written.
		ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();

		return null;
	}

	/**
	 * Returns the first item whose isMarcado is true, or null when no item is marked or the list
	 * is empty; later marked items are ignored.
	 */
	private AplicativoInstaladoBO moduloSelecionado(
			List<AplicativoInstaladoBO> aplicativosInstalados) {
		AplicativoInstaladoBO aplicativoInstaladoBO = null;

		for (int i = 0; i < aplicativosInstalados.size(); i++) {
			if (aplicativosInstalados.get(i).isMarcado()) {
				aplicativoInstaladoBO = aplicativosInstalados.get(i);
				break;
			}
		}

		return aplicativoInstaladoBO;
	}

	private AtualizarSistemaFacade getAtualizarSistemaFacade() {
		return getFacadeFactory().novoAtualizarSistemaFacade();
	}

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
