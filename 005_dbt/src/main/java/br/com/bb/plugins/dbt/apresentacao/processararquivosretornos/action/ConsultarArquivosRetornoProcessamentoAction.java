/*
 * Loads the return files of the convenente held by the access controller and puts them on the
 * form. executar passes the controller's convenente to the facade's recuperaArquivosRetorno and
 * writes the result into the form's colecaoRetornos. It returns null, so its result reaches
 * callers only through the form.
 */
package br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form.ProcessarArquivosRetornosForm;
import br.com.bb.plugins.dbt.negocio.facade.ProcessarArquivosRetornosFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.util.Collection;

/**
 * ConsultarArquivosRetornoProcessamentoAction <br>
 */
public class ConsultarArquivosRetornoProcessamentoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		// Recupera os arquivos de retorno ref. ao convenente logado.
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		Collection<RetornoTODecorator> colecaoArquivos = getProcessarArquivosRetornosFacade().recuperaArquivosRetorno(acesso.getConvenenteTO());
		// The new collection replaces whatever colecaoRetornos held before, so nothing from an
		// earlier load is kept.
		getProcessarArquivosRetornosForm(form).setColecaoRetornos(colecaoArquivos);
		return null;
	}

	private ProcessarArquivosRetornosForm getProcessarArquivosRetornosForm(PluginFormAbstrato form) {
		// An unchecked cast: callers must pass a ProcessarArquivosRetornosForm, or a
		// ClassCastException is thrown.
		return (ProcessarArquivosRetornosForm) form;
	}
	
	private ProcessarArquivosRetornosFacadeAbstrato getProcessarArquivosRetornosFacade() {
		// The facade is asked for on every call; the action keeps no facade in a field.
		return getDBTFacadeFactory().novoProcessarArquivosRetornosFacade();
	}

}
