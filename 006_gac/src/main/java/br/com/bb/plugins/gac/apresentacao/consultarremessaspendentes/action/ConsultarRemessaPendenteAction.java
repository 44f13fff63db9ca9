/*
 * Loads the pending remittances shown on the form. It takes every installed plugin from the
 * PluginController singleton and keeps those whose numeric segment code matches a segment box
 * ticked on the form. It passes the kept plugins and the form's filter decorator to the remittance
 * facade, then writes the returned list back onto the form. The three private predicates share one
 * parse-then-compare shape, and each is gated by its own form flag.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoSegmento;

import java.util.ArrayList;
import java.util.List;

public class ConsultarRemessaPendenteAction extends PluginActionAbstrato {
	/**
	 * Consulta as remessas pendentes dos plugins instalados cujo segmento esteja marcado no formulário.
	 */
	public String executar(PluginFormAbstrato form) throws BBException {
		List<RemessaTODecorator> consultarRemessaPendente = null;
		ConsultarRemessaPendenteForm pendenteForm = (ConsultarRemessaPendenteForm) form;
		// The candidate set is whatever the singleton reports as installed at the moment of the
		// call.
		List<Plugin> listaDeAplicationsInstalados = PluginController.getInstance().getPlugins();

		List<Plugin> listaDeAplicationsFiltrada = filtrarListaAplicativos(pendenteForm, listaDeAplicationsInstalados);

		// The form creates its filter decorator on first access, so the facade never receives null
		// here.
		consultarRemessaPendente = getRemessaFacade().consultarRemessaPendente(listaDeAplicationsFiltrada,
				pendenteForm.getRemessaTODecorator());

		pendenteForm.setListaRemessaPendente(consultarRemessaPendente);

		return null;
	}

	private List<Plugin> filtrarListaAplicativos(ConsultarRemessaPendenteForm consultarRemessaGerarForm,
			List<Plugin> listaDeAplicativosInstalados) {

		List<Plugin> retorno = new ArrayList<Plugin>();

		// A plugin is kept when any ticked segment matches its code, and install order is
		// preserved; with no box ticked the result is empty.
		for (Plugin plugin : listaDeAplicativosInstalados) {
			if (isPagamento(plugin.getTipoSegmento(), consultarRemessaGerarForm)
					|| isRecebimento(plugin.getTipoSegmento(), consultarRemessaGerarForm)
					|| isServico(plugin.getTipoSegmento(), consultarRemessaGerarForm)) {
				retorno.add(plugin);
			}
		}

		return retorno;
	}

	private boolean isPagamento(String tipoSegmento, ConsultarRemessaPendenteForm consultarRemessaGerarForm) {
		Integer codigoTipoSegmento = null;

		// Parsing runs before the flag check, so a non-numeric segment such as "A1" throws
		// NumberFormatException even when its box is unticked. A null or empty segment leaves the
		// code null, which the equals call never matches.
		if (tipoSegmento != null && !tipoSegmento.equals("")) {
			codigoTipoSegmento = Integer.parseInt(tipoSegmento);
		}

		if (consultarRemessaGerarForm.isPagamento()) {
			if (UtilDominioTipoSegmento.PAGAMENTO.equals(codigoTipoSegmento)) {
				return true;
			}
		}

		return false;
	}

	private boolean isRecebimento(String tipoSegmento, ConsultarRemessaPendenteForm consultarRemessaGerarForm) {
		Integer codigoTipoSegmento = null;

		if (tipoSegmento != null && !tipoSegmento.equals("")) {
			codigoTipoSegmento = Integer.parseInt(tipoSegmento);
		}

		if (consultarRemessaGerarForm.isRecebimento()) {
			if (UtilDominioTipoSegmento.RECEBIMENTO.equals(codigoTipoSegmento)) {
				return true;
			}
		}

		return false;
	}

	private boolean isServico(String tipoSegmento, ConsultarRemessaPendenteForm consultarRemessaGerarForm) {
		Integer codigoTipoSegmento = null;

		if (tipoSegmento != null && !tipoSegmento.equals("")) {
			codigoTipoSegmento = Integer.parseInt(tipoSegmento);
		}

		if (consultarRemessaGerarForm.isServico()) {
			if (UtilDominioTipoSegmento.SERVICO.equals(codigoTipoSegmento)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Asks the facade factory for a remittance facade on every call; nothing is cached.
	 */
	private RemessaFacade getRemessaFacade() {
		return getFacadeFactory().novoRemessaFacade();
	}
}
