/*
 * Picks the next navigation target for the data export screen from the layout type chosen in
 * SelecionarDadosExportacaoForm. It reads the type's description through the form's decorator, its
 * layout and that layout's type, and maps the exact text "Cliente" or "Recebimento" to the name of
 * a filter screen.
 */
package br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.action;

import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * 
 * Direciona para o filtro de exportação conforme o tipo selecionado
 * (Cliente ou Recebimento).
 *
 */
public class SelecionarDadosExportacaoAction extends PluginActionAbstrato {

	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		String retorno = null;
		SelecionarDadosExportacaoForm selecionarDadosExportacaoForm = (SelecionarDadosExportacaoForm) form;
		String tipoExportacao = selecionarDadosExportacaoForm.getExportarDadosTODecorator().getLeiauteTO().getTipoLeiauteTO().getTextoDescricaoTipoLeiaute();
		
		if (tipoExportacao.equals("Cliente")) {
				retorno = "DBTEXPORTARDADOSFILTRARCLIENTE";
		} else if (tipoExportacao.equals("Recebimento")) {
				retorno = "DBTEXPORTARDADOSFILTRARRECEB";
		}
		
		// Any other description, including a different letter case such as "cliente", leaves this
		// null.
		return retorno;
	}
}
