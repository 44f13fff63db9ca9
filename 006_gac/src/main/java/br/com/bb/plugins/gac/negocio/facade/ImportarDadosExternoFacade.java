/*
 * Forwards import requests to an injected ImportarDadosExternoModel: listing import layout types,
 * listing layouts, and running importar, each taking an ImportarDadosExternoTODecorator.
 * setImportarDadosExternoModel must run before any of them, since each reads the model through the
 * getter.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ImportarDadosExternoModel;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;

import java.util.Collection;

public class ImportarDadosExternoFacade extends PluginFacadeAbstrato {
	
	private ImportarDadosExternoModel importarDadosExternoModel;

	public ImportarDadosExternoModel getImportarDadosExternoModel() {
		return importarDadosExternoModel;
	}

	public void setImportarDadosExternoModel(ImportarDadosExternoModel importarDadosExternoModel) {
		this.importarDadosExternoModel = importarDadosExternoModel;
	}

	/**
	 * Unlike the export facade's no-argument type query, this one passes the request decorator on
	 * to the model.
	 */
	public Collection<TipoLeiauteTO> consultarTipoLeiauteImportacao(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) {
		return getImportarDadosExternoModel().consultarTipoLeiauteImportacao(importarDadosExternoTODecorator);
	}

	public Collection<LeiauteTO> consultarLeiaute(ImportarDadosExternoTODecorator importarDadosExternoTODecorato) {
		return getImportarDadosExternoModel().consultarLeiaute(importarDadosExternoTODecorato);
	}

	/**
	 * Returns nothing; failures reach the caller only as BBException from the model.
	 */
	public void importar(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) throws BBException {
		getImportarDadosExternoModel().importar(importarDadosExternoTODecorator);
	}
}
