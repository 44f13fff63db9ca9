/*
 * Saves receipts taken from an earlier remittance. Before running, it enables validation and
 * clears the recalculate flag, so this step is not treated as a recalculation. It then passes the
 * form's receipt TOs to the receipt facade's include-from-previous-remittance method. The facade
 * is built lazily from the DBT facade factory and kept for this action instance.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.dbt.negocio.facade.RecebimentoDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * Action do "Incluir Recebimento Débito (Em Lote) a partir de Remessa Anterior".
 *
 */
@SuppressWarnings("serial")
public class IncluirRecebimentoApartirRemessaAction extends DBTPluginActionAbstrato {

	/** {@link RecebimentoDeDebitoFacade}. */
	private RecebimentoDeDebitoFacade facade;

	@Override
	public void preExecutar(PluginFormAbstrato form) {

		ApartirDaRemessaAnteriorForm formRecalc = (ApartirDaRemessaAnteriorForm) form;
		formRecalc.setPermitirValidacao(true);
		// The recalculate flag is shared on the form, and RecalcularRemessasAction sets it to
		// true. It is cleared here so inclusion does not inherit that mode.
		formRecalc.setRecalcular(false);
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ApartirDaRemessaAnteriorForm formRecalc = (ApartirDaRemessaAnteriorForm) form;
		this.getFacade().incluirApartirRemessaAnterior(formRecalc.getRecebimentosTO());

		return null;
	}

	/**
	 * Pega uma instância de {@link RecebimentoDeDebitoFacade}.
	 *
	 * @return {@link RecebimentoDeDebitoFacade}
	 */
	public RecebimentoDeDebitoFacade getFacade() {

		if(this.facade == null){

			 this.facade = this.getDBTFacadeFactory().novoRecebimentoDeDebitoFacade();
		}

		return this.facade;
	}

}
