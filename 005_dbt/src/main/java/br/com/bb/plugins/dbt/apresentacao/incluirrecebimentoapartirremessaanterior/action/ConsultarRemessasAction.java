/*
 * Loads the remittances for the ConvenioTO chosen on the previous-remittance form so they can be
 * shown. Validation is switched off before running. The list the facade returns then replaces the
 * form's remittance list, and the action returns no outcome key.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.dbt.negocio.facade.IncluirRecebimentoApartirRemessaFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

/**
 * Action para consultar remessas para exibir na tela.
 *
 */
@SuppressWarnings("serial")
public class ConsultarRemessasAction extends DBTPluginActionAbstrato {

	/** {@link IncluirRecebimentoApartirRemessaFacade} .*/
	private IncluirRecebimentoApartirRemessaFacade facade;

	@Override
	public void preExecutar(PluginFormAbstrato form) {

		// The flag lives on the shared form, and the include and recalculate actions set it back
		// to true. It is cleared here so this query does not run the form's validators.
		form.setPermitirValidacao(false);
	}

	@Override
	public String executar(PluginFormAbstrato form) {

		ApartirDaRemessaAnteriorForm anteriorForm = (ApartirDaRemessaAnteriorForm) form;
		anteriorForm.setListaRemessa(this.getFacade().consultarRemessasAction(anteriorForm.getConvenioTO()));

		return null;
	}


	public IncluirRecebimentoApartirRemessaFacade getFacade() {

		// The facade is created lazily on first use and reused by later calls on the same action
		// instance.
		if(this.facade == null){

			 this.facade = this.getDBTFacadeFactory().novoIncluirRecebimentoApartirRemessaFacade();
		}

		return this.facade;
	}


}
