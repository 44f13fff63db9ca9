/*
 * Saves database connection settings from a ConfigurarBancoDadosForm. It throws BBException MI055
 * when the facade does not report its file found normally. Otherwise it copies the form's settings
 * into a facade and asks that facade to save them.
 */
package br.com.bb.plugins.gac.apresentacao.configurarbancodados.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarBancoDadosFacade;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;

public class SalvarConfiguracoesBancoDadosAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		ConfigurarBancoDadosForm configurarBancoDadosForm =
		                (ConfigurarBancoDadosForm)form;
		
		if (!getConfigurarBancoDadosFacade().arquivoEncontradoNormal()) {
		    throw new BBException("MI055");
        }
		
		// The getter builds a new facade on every call, so setConfiguracoes and
		// salvarConfiguracoes must run on this one instance; calling the getter again would save
		// on an instance that never received the settings.
		ConfigurarBancoDadosFacade configurarBancoDadosFacade = getConfigurarBancoDadosFacade();
		configurarBancoDadosFacade.setConfiguracoes(
				configurarBancoDadosForm.getConfigurarBancoDadosBO());
		
		configurarBancoDadosFacade.salvarConfiguracoes();
		
		return "";
	}
	
	private ConfigurarBancoDadosFacade getConfigurarBancoDadosFacade() {
		return new ConfigurarBancoDadosFacade();
	}
	
	public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
	    return new IniciarUtilizacaoFacade();
	}

}
