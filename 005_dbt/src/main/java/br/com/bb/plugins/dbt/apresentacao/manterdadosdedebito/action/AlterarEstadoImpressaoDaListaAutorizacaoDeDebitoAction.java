/*
 * An action that takes the set of client debit identifiers held on a client form and passes it to
 * the debit-data facade to change their authorization-list print state. It writes nothing back to
 * the form and returns null.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;

import java.util.Set;

@SuppressWarnings("serial")
public class AlterarEstadoImpressaoDaListaAutorizacaoDeDebitoAction extends DBTPluginActionAbstrato {
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		// The cast throws ClassCastException if any form other than ManterClienteForm is passed
		// in.
		ManterClienteForm manterClienteForm = (ManterClienteForm)form;
		
		Set<IdentificadorClienteDebitoTO> conjuntoIdentificadorClienteDebito = manterClienteForm.getConjuntoIdentificadorClienteDebito();
		
		ManterDadosDeDebitoFacade facade = getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
		
		// Locking on the set itself stops other code that synchronizes on this same set from
		// changing it while the facade walks it.
		synchronized (conjuntoIdentificadorClienteDebito) {
			facade.alteraEstadoImpressaoDaListaDeAutorizacaoDeDebito(conjuntoIdentificadorClienteDebito);
		}
		
		return null;
	}
	
}
