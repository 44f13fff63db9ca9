/*
 * Shows the customer-search screen: sets a default name sort, runs an initial search and puts the
 * form in the context under FORM before the parent's display.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import java.util.Map;

public class ViewMenuManterClientes extends ViewManterClientes
{

	public void doShow(Map context) {
		this.setTitulo("Consultar Clientes");

		// Defaults only when a decorator exists and has no sort column, so an existing sort is
		// kept.
		if (getManterClienteForm().getConvenentePessoaTODecorator() != null
				&& getManterClienteForm().getConvenentePessoaTODecorator().getNomeColunaOrdenada() == null) {
			getManterClienteForm().getConvenentePessoaTODecorator().setNomeColunaOrdenada("objPessoaTO.textoNome");
			getManterClienteForm().getConvenentePessoaTODecorator().setTipoOrdenacao("ASC");
		}
		//inicialmente deve buscar todos
		consultarPessoa();
		//sempre deve habilitar o botao
		getManterClienteForm().setAcaoBotaoConsultar(true);
		context.put("FORM", getManterClienteForm());
		super.doShow(context);

		this.setVisible(true);

	}


	public boolean fechada()
	{
		if(isShowing())
		{
			close();
		}
		// Returns true whether or not the window was showing.
		return true;
	}
}
