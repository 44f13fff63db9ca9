/*
 * Queries the remessas that the current convenente can recover and stores them in the form, which
 * the view then turns into table rows.
 */
package br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.util.List;

public class ConsultarRecuperarRemessaAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		GerarRemessaFacadeAbstrato facade = getDBTFacadeFactory()
				.novoGerarRemessaFacade();
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso()
				.novoPluginControladorDeAcesso();
		// The convenente comes from a newly obtained access controller, so the query follows
		// whatever profile it currently holds.
		List<RemessaTODecorator> consultarRemessa = facade
				.consultarRemessaRecuperar(acesso.getConvenenteTO());
		ConsultarRemessaPendenteForm remessaForm = (ConsultarRemessaPendenteForm) form;
		// This replaces the previous list. A null result would be lazily turned into an empty list
		// by the form's getter.
		remessaForm.setListaRemessaPendente(consultarRemessa);
		return "";
	}

}
