/*
 * Holds the state of the cadastro export screen. The layout-type list, the layout list, the
 * progress-bar flag and the result flag are plain fields that the actions fill. The chosen file,
 * layout, layout type, notifier, destination and exported-record count go to one
 * ExportarDadosExternoTODecorator, which is created on first use. The actions pass that decorator
 * to the facade both to list layouts and to export, so values bound through these setters reach
 * the export directly. doCarregarValidadores marks the layout and the destination as required.
 */
package br.com.bb.plugins.gac.apresentacao.exportarcadastro.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.io.File;
import java.util.Collection;

public class ExportarCadastroForm extends PluginFormAbstrato {

	private Collection<TipoLeiauteTO> colecaoTipoLeiauteTO;

	private Collection<LeiauteTO> colecaoLeiauteTO;

	private boolean exibeBarraProgresso;

	/**
	 * Shared target of every delegating getter and setter; replacing it through the setter drops
	 * the values bound so far.
	 */
	private ExportarDadosExternoTODecorator exportarDadosExternoTODecorator;

	/**
	 * Destination text kept here as well as copied into the decorator; getArquivoD reads only this
	 * field.
	 */
	private String arquivoD;

	private String Mensagem;
	
	/**
	 * Outcome of the facade export, written by the confirm action.
	 */
	private boolean retorno;

	

	public boolean isRetorno() {
		return retorno;
	}

	public void setRetorno(boolean retorno) {
		this.retorno = retorno;
	}

	public String getMensagem() {
		return Mensagem;
	}

	public void setMensagem(String mensagem) {
		Mensagem = mensagem;
	}

	public ExportarDadosExternoTODecorator getExportarDadosExternoTODecorator() {
		// Created on first access so the delegating setters never meet null; setting the decorator
		// to null makes the next access create a fresh one.
		if (exportarDadosExternoTODecorator == null) {
			exportarDadosExternoTODecorator = getTOFactory().novoExportarDadosExternoTODecorator();
		}
		return exportarDadosExternoTODecorator;
	}

	public void setExportarDadosExternoTODecorator(ExportarDadosExternoTODecorator exportarDadosExternoTODecorator) {
		this.exportarDadosExternoTODecorator = exportarDadosExternoTODecorator;
	}

	public boolean isExibeBarraProgresso() {
		return exibeBarraProgresso;
	}

	public void setExibeBarraProgresso(boolean exibeBarraProgresso) {
		this.exibeBarraProgresso = exibeBarraProgresso;
	}

	public Collection<TipoLeiauteTO> getColecaoTipoLeiauteTO() {
		return colecaoTipoLeiauteTO;
	}

	public void setColecaoTipoLeiauteTO(Collection<TipoLeiauteTO> colecaoTipoLeiauteTO) {
		this.colecaoTipoLeiauteTO = colecaoTipoLeiauteTO;
	}

	public UtilNotificador getNotificaExportacao() {
		return getExportarDadosExternoTODecorator().getNotificaExportacao();
	}

	public void setNotificaExportacao(UtilNotificador notificaExportacao) {
		getExportarDadosExternoTODecorator().setNotificaExportacao(notificaExportacao);
	}

	public File getArquivo() {
		return getExportarDadosExternoTODecorator().getArquivo();
	}

	public void setArquivo(File arquivo) {
		getExportarDadosExternoTODecorator().setArquivo(arquivo);
	}

	public TipoLeiauteTO getTipoLeiauteTO() {
		return getExportarDadosExternoTODecorator().getTipoLeiauteTO();
	}

	public void setTipoLeiauteTO(TipoLeiauteTO tipoLeiauteTO) {
		// A null type is ignored, so the earlier choice stays: after choosing type A,
		// setTipoLeiauteTO(null) still leaves A on the decorator.
		if (tipoLeiauteTO != null) {
			getExportarDadosExternoTODecorator().setTipoLeiauteTO(tipoLeiauteTO);
		}
	}

	public Integer getNumeroRegistrosExportados() {
		return getExportarDadosExternoTODecorator().getNumeroRegistrosExportados();
	}

	public void setNumeroRegistrosExportados(Integer numeroRegistrosExportados) {
		getExportarDadosExternoTODecorator().setNumeroRegistrosExportados(numeroRegistrosExportados);
	}

	/**
	 * Método sobrescrito por que estamos adicionando regras de validação
	 * personalizadas para este form.
	 */
	@Override
	protected void doCarregarValidadores() {
		// The first argument names a property exposed by this form (getLeiauteTO, getArquivoD);
		// the second is the label text.
		adicionarValidadorDeObrigatoriedadeParaObjeto("leiauteTO", "Leiaute do arquivo a ser importado");
		adicionarValidadorDeObrigatoriedadeParaString("arquivoD", "Destino do Arquivo Gerado");
	}

	public String getArquivoD() {
		return arquivoD;
	}

	public void setArquivoD(String arquivoD) {
		this.arquivoD = arquivoD;
		// Copying to the decorator keeps the destination the export receives equal to the text the
		// validator checks.
		getExportarDadosExternoTODecorator().setDestinoArquivoGerado(arquivoD);
	}

	public Collection<LeiauteTO> getColecaoLeiauteTO() {
		return colecaoLeiauteTO;
	}

	public void setColecaoLeiauteTO(Collection<LeiauteTO> colecaoLeiauteTO) {
		this.colecaoLeiauteTO = colecaoLeiauteTO;
	}

	public LeiauteTO getLeiauteTO() {
		return getExportarDadosExternoTODecorator().getLeiauteTO();
	}

	public void setLeiauteTO(LeiauteTO leiauteTO) {
		getExportarDadosExternoTODecorator().setLeiauteTO(leiauteTO);
	}

}
