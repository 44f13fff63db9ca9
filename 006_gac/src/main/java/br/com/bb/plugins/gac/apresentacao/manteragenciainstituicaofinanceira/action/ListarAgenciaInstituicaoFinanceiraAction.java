/*
 * Loads one page of agencies. The form's decorator, which carries the current page and sort
 * settings, goes to the facade's listar, and the resulting PaginadorTO is stored on the form.
 */
package br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.negocio.facade.ManterAgenciaInstituicaoFinanceiraFacade;

public class ListarAgenciaInstituicaoFinanceiraAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterAgenciaInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterAgenciaInstituicaoFinanceiraFacade();

		ManterAgenciaInstituicaoFinanceiraForm agenciaInstituicaoFinanceiraForm = (ManterAgenciaInstituicaoFinanceiraForm) form;

		// setPaginadorTO also copies the total count and the record collection onto the form, so
		// listar must return a non-null paginator.
		agenciaInstituicaoFinanceiraForm.setPaginadorTO(facade.listar(agenciaInstituicaoFinanceiraForm.getAgenciaInstituicaoFinanceiraTODecorator()));

		return "GACMANTERAGENCIA";
	}

}
