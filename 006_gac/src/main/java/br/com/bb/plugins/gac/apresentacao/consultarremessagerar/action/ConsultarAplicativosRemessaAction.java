package br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form.ConsultarRemessaGerarForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoSegmento;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists remittances still to be generated, for the plugin applications selected by segment. It
 * takes every plugin from the PluginController singleton and keeps those whose segment matches a
 * checked pagamento, recebimento or servico flag on the form. It then passes that filtered list
 * with the form's RemessaTODecorator to the facade and stores the paged result's records back on
 * the form.
 */
public class ConsultarAplicativosRemessaAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ConsultarRemessaGerarForm consultarRemessaGerarForm = getConsultarRemessaGerarForm(form);
		RemessaTODecorator decorator = consultarRemessaGerarForm.getRemessaTODecorator();
		
        List<Plugin> listaDeAplicationsInstalados = PluginController.getInstance().getPlugins();
        // With no flag checked, the filtered list is empty and the facade is called with no
        // applications.
        List<Plugin> listaDeAplicationsFiltrada = filtrarListaAplicativos(consultarRemessaGerarForm, listaDeAplicationsInstalados);
		
		PaginadorTO paginadorTO = getRemessaFacade().consultarRemessasGerar(listaDeAplicationsFiltrada, decorator);
		
		Collection<RemessaTODecorator> colecao = paginadorTO.getColecaoDeRegistros();
		
		// Only the records are kept; the paging data from PaginadorTO is discarded here.
		consultarRemessaGerarForm.setColecaoRemessaTODecorator(colecao);
		
		return null;
	}

	private List<Plugin> filtrarListaAplicativos(
			ConsultarRemessaGerarForm consultarRemessaGerarForm, List<Plugin> listaDeAplicativosInstalados) {
		List<Plugin> retorno = new ArrayList<Plugin>();
		
        for (Plugin plugin : listaDeAplicativosInstalados) {
        	// The three checks are ORed, so a plugin is added once even if more than one flag
        	// matched; each plugin can match at most the constant equal to its own code.
        	if (isPagamento(plugin.getTipoSegmento(), consultarRemessaGerarForm) ||
        		isRecebimento(plugin.getTipoSegmento(), consultarRemessaGerarForm) ||
        		isServico(plugin.getTipoSegmento(), consultarRemessaGerarForm)) {
        		retorno.add(plugin);
        	}
		}
        
		return retorno;
	}

	private ConsultarRemessaGerarForm getConsultarRemessaGerarForm(PluginFormAbstrato form) {
		return ((ConsultarRemessaGerarForm) form);
	}
	
	private boolean isPagamento(String tipoSegmento, ConsultarRemessaGerarForm consultarRemessaGerarForm) {
		Integer codigoTipoSegmento = null;
		// Null or "" leaves the code null, which equals no constant, so such plugins are never
		// selected. Any other text must be a plain integer: " 1" or "A" makes parseInt throw
		// NumberFormatException out of executar.
		if (tipoSegmento!= null && !tipoSegmento.equals(""))
			codigoTipoSegmento =Integer.parseInt(tipoSegmento);
		// Both must hold: the form flag is checked and the plugin's parsed code equals PAGAMENTO.
		// For example, with only recebimento checked, a plugin whose code is PAGAMENTO is rejected
		// here.
		if (consultarRemessaGerarForm.isPagamento() && UtilDominioTipoSegmento.PAGAMENTO.equals(codigoTipoSegmento))
			return true;
		
		return false;
	}
	
	private boolean isRecebimento(String tipoSegmento, ConsultarRemessaGerarForm consultarRemessaGerarForm) {
		Integer codigoTipoSegmento = null;
		// Same null/empty and parse rules as isPagamento.
		if (tipoSegmento!= null && !tipoSegmento.equals(""))
			codigoTipoSegmento =Integer.parseInt(tipoSegmento);
		if (consultarRemessaGerarForm.isRecebimento() && UtilDominioTipoSegmento.RECEBIMENTO.equals(codigoTipoSegmento))
			return true;
		
		return false;
	}

	private boolean isServico(String tipoSegmento, ConsultarRemessaGerarForm consultarRemessaGerarForm) {
		Integer codigoTipoSegmento = null;
		// Same null/empty and parse rules as isPagamento; here the flag is isServico and the
		// constant is SERVICO.
		if (tipoSegmento!= null && !tipoSegmento.equals(""))
			codigoTipoSegmento =Integer.parseInt(tipoSegmento);
		if (consultarRemessaGerarForm.isServico() && UtilDominioTipoSegmento.SERVICO.equals(codigoTipoSegmento))
			return true;
		
		return false;
	}

	private RemessaFacade getRemessaFacade() {
		return getFacadeFactory().novoRemessaFacade();
	}
}
