/*
 * Prepares the edit view. The form is marked editable and opened in mode 2 only when the
 * identifier's situation text is the character 'A'. Any other situation leaves it read-only, and
 * both branches return an empty string.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

@SuppressWarnings("serial")
public class CarregarViewEditarDadosDebitoAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		String retorno = "";
		ManterDadosDeDebitoForm dadosDebitoForm = (ManterDadosDeDebitoForm)form;
		
		//Somente identificador de débito ATIVO é editável (2 = abertura para edição)
		if(dadosDebitoForm.getIdentificadorClienteDebitoTODecorator().getSituacaoIdentificadorDebitoTO().getTextoSituacaoIdentificador() == 'A'){
			dadosDebitoForm.setTipoAbertura(2);
			dadosDebitoForm.setEditavel(true);
		}else{
			// The opening type is not touched here, so a non-active identifier keeps whatever mode
			// the form already had.
			dadosDebitoForm.setEditavel(false);
			retorno = "";
		}
		
		return retorno;
	}
}
