package br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosExternoTODecorator;

import java.util.Collection;

/**
 * Seleciona o tipo de leiaute do arquivo a ser gerado
 * e o destino do arquivo gerado.
 *
 */
public class SelecionarDadosExportacaoForm extends PluginFormAbstrato {

	private ExportarDadosExternoTODecorator exportarDadosTODecorator;
	private Collection<LeiauteTO> colecaoLeiauteTO;

	public Collection<LeiauteTO> getColecaoLeiauteTO() {
		return colecaoLeiauteTO;
	}

	public void setColecaoLeiauteTO(Collection<LeiauteTO> colecaoLeiauteTO) {
		this.colecaoLeiauteTO = colecaoLeiauteTO;
	}

	public ExportarDadosExternoTODecorator getExportarDadosTODecorator() {
		// Created on first access so the property accessors below never see a null decorator, even
		// before any setter runs.
		if( exportarDadosTODecorator == null ) {
			exportarDadosTODecorator = getTOFactory().novoExportarDadosExternoTODecorator();
		}
		return exportarDadosTODecorator;
	}

	public void setExportarDadosTODecorator(
			ExportarDadosExternoTODecorator exportarDadosTODecorator) {
		this.exportarDadosTODecorator = exportarDadosTODecorator;
	}

	/**
	 * Stored on the decorator rather than the form, so the action reads the same layout through
	 * getExportarDadosTODecorator.
	 */
	public void setTipoExportacao(LeiauteTO leiauteTO) {
		this.getExportarDadosTODecorator().setLeiauteTO(leiauteTO);
	}

	public LeiauteTO getTipoExportacao() {
		return this.getExportarDadosTODecorator().getLeiauteTO();
	}

	public void setDestinoArquivoGerado(String destinoArquivoGerado) {
		this.getExportarDadosTODecorator().setDestinoArquivoGerado(destinoArquivoGerado);
	}

	public String getDestinoArquivoGerado() {
		return this.getExportarDadosTODecorator().getDestinoArquivoGerado();
	}
	
	@Override
	protected void doCarregarValidadores() {
		camposObrigatorios();
	}

	/**
	 * The field names must match the property accessors of this form, "tipoExportacao" and
	 * "destinoArquivoGerado". The decorator makes an empty layout when none is chosen, so the
	 * layout's type is what tells a chosen one.
	 */
	protected void camposObrigatorios() {
		adicionarValidadorDeObrigatoriedadeParaObjeto("tipoExportacao.tipoLeiauteTO", "Tipo de Exportação");
	  	adicionarValidadorDeObrigatoriedadeParaString("destinoArquivoGerado", "Destino do Arquivo Gerado");
	}
}
