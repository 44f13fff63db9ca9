/*
 * Looks up an application service by its acronym through ManterEstruturaBancoDadosModel. That
 * model must be injected with the setter before consultarServico is called. Any BBException the
 * model raises reaches the caller unchanged, and the returned ServicoAplicacaoTO is the model's
 * own result.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterEstruturaBancoDadosModel;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;

public class ManterEstruturaBancoDadosFacade extends PluginFacadeAbstrato {

	private ManterEstruturaBancoDadosModel manterEstruturaBancoDadosModel;

	public ManterEstruturaBancoDadosModel getManterEstruturaBancoDadosModel() {
		return manterEstruturaBancoDadosModel;
	}

	public void setManterEstruturaBancoDadosModel(
			ManterEstruturaBancoDadosModel manterEstruturaBancoDadosModel) {
		this.manterEstruturaBancoDadosModel = manterEstruturaBancoDadosModel;
	}
	
	public ServicoAplicacaoTO consultarServico(String siglaServico) throws BBException{
		return getManterEstruturaBancoDadosModel().consultarServico(siglaServico);
	}
	
	
}
