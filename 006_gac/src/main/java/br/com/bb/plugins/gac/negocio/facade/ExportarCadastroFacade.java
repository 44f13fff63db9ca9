/*
 * Forwards export requests to an injected ExportarCadastroModel: listing export layout types,
 * listing layouts for a request, and running the export. The model must be set through
 * setExportarCadastroModel first, because every call reads it via the getter and would otherwise
 * dereference null.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ExportarCadastroModel;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosExternoTODecorator;

import java.util.Collection;

public class ExportarCadastroFacade extends PluginFacadeAbstrato {
	
	private ExportarCadastroModel exportarCadastroModel;

	public ExportarCadastroModel getExportarCadastroModel() {
		return exportarCadastroModel;
	}

	public void setExportarCadastroModel(ExportarCadastroModel exportarCadastroModel) {
		this.exportarCadastroModel = exportarCadastroModel;
	}

	public Collection<TipoLeiauteTO> consultarTipoLeiauteExportacaoGAC() {
		return getExportarCadastroModel().consultarTipoLeiauteExportacaoGAC();
	}

	/**
	 * Takes the same decorator type that exportar later receives, so one request object can serve
	 * both calls.
	 */
	public Collection<LeiauteTO> consultarLeiaute(ExportarDadosExternoTODecorator exportarDadosExternoTODecorator) {
		return getExportarCadastroModel().consultarLeiaute(exportarDadosExternoTODecorator);
	}

	/**
	 * Returns the model's boolean unchanged and lets BBException from the model propagate.
	 */
	public boolean exportar(ExportarDadosExternoTODecorator exportarDadosExternoTODecorator) throws BBException {
		return getExportarCadastroModel().exportar(exportarDadosExternoTODecorator);
	}
}
