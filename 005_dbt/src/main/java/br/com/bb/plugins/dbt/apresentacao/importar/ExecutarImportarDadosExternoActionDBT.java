/*
 * Runs the external-data import for DBT in place of the inherited execution. It casts the incoming
 * form to the import form, takes its import decorator and hands it to a DBT-specific import facade
 * obtained from the DBT facade factory.
 */
package br.com.bb.plugins.dbt.apresentacao.importar;

import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.ImportarDadosExternoDBTFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.ExecutarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;

public class ExecutarImportarDadosExternoActionDBT extends ExecutarImportarDadosExternoAction {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		// The cast throws ClassCastException if any other form type is passed in.
		ImportarDadosExternoForm dadosExternoForm = (ImportarDadosExternoForm) form;
		ImportarDadosExternoTODecorator importarDadosExternoTODecorator = dadosExternoForm.getImportarDadosExternoTODecorator();
		getImportarDadosExternoFacade().importar(importarDadosExternoTODecorator);
		// No outcome key is returned; any failure from the import surfaces through the declared
		// BBException.
		return null;
	}

	private ImportarDadosExternoDBTFacade getImportarDadosExternoFacade() {
		// A new facade is requested from the factory on every call, since nothing is cached here.
		return DBTFacadeFactory.getInstancia().novoImportarDadosExternoDBTFacade();
	}

}
