/*
 * Holds the state of the financial-institution file update dialog: whether the server was reached,
 * whether the update finished, the view, and the local and server file versions. Both versions are
 * read lazily and cached. The server one comes through a facade obtained from FacadeFactory on
 * first use, and the local one comes from ConfiguracaoProperties. isNecessitaAtualizacao and
 * isVersaoLocalIgualServidor then compare the two integers.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.view.ViewAtualizarInstituicaoFinanceira;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.AtualizarInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

public class AtualizarInstituicaoFinanceiraForm extends PluginFormAbstrato {

	private static final long serialVersionUID = 1L;

	private boolean conectouServidor;
	private boolean atualizado;
	/**
	 * Zero marks a version not yet read, so the getters reload while the field is still 0.
	 */
	private int versaoInstituicaoFinanceiraRemoto = 0;
	private int versaoInstituicaoFinanceiraLocal = 0;
	private ViewAtualizarInstituicaoFinanceira view;
	private AtualizarInstituicaoFinanceiraFacade atualizarInstituicaoFinanceiraFacade;
	private ConfiguracaoProperties configuracaoProperties = ConfiguracaoProperties.getConfiguracaoProperties();
	
	/**
	 * True only when the server version is strictly greater, e.g. server 124 against local 123;
	 * reading the server version may go through the facade and throw BBException.
	 */
	public boolean isNecessitaAtualizacao() throws BBException{
		if (this.getVersaoInstituicaoFinanceiraRemoto() > this.getVersaoInstituicaoFinanceiraLocal()){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isVersaoLocalIgualServidor() throws BBException{
		if (this.getVersaoInstituicaoFinanceiraRemoto() == this.getVersaoInstituicaoFinanceiraLocal()){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isConectouServidor() {
		return conectouServidor;
	}
	
	public void setConectouServidor(boolean conectouServidor) {
		this.conectouServidor = conectouServidor;
	}
	
	public boolean isAtualizado() {
		return atualizado;
	}
	
	public void setAtualizado(boolean atualizado) {
		this.atualizado = atualizado;
	}
	
	/**
	 * Dots are stripped before parsing, so a file version 1.2.4 becomes 124, and a string that is
	 * not all digits after that makes Integer.parseInt throw NumberFormatException. A parsed 0 is
	 * not kept as cached and causes a new read on the next call.
	 */
	public int getVersaoInstituicaoFinanceiraRemoto() throws BBException {
		if (versaoInstituicaoFinanceiraRemoto == 0) {
			String versaoInstituicoesRemotoString = "";
			versaoInstituicoesRemotoString = this.getAtualizarInstituicaoFinanceiraFacade().lerVersaoDoArquivo().replace(".", "");
			versaoInstituicaoFinanceiraRemoto = Integer.parseInt(versaoInstituicoesRemotoString);			
		}
		return versaoInstituicaoFinanceiraRemoto;
	}
	
	public int getVersaoInstituicaoFinanceiraLocal() {
		if (versaoInstituicaoFinanceiraLocal == 0) {
			String versaoInstituicoesLocalString = configuracaoProperties.getInstituicaoFinanceiraVersaoArquivo();
			// A missing or empty configured version falls back to 00001, which parses to 1, so any
			// server version above 1 counts as newer.
			if (versaoInstituicoesLocalString == null || versaoInstituicoesLocalString.equals("")){
				versaoInstituicoesLocalString = "00001";
			}			
			versaoInstituicaoFinanceiraLocal = Integer.parseInt(versaoInstituicoesLocalString.replace(".", ""));
		}
		return versaoInstituicaoFinanceiraLocal;
	}
	
	/**
	 * Setting 0 here clears the cached value and forces the next getter call to read from the
	 * facade again.
	 */
	public void setVersaoInstituicaoFinanceiraRemoto(int versaoInstituicaoFinanceiraRemoto) {
		this.versaoInstituicaoFinanceiraRemoto = versaoInstituicaoFinanceiraRemoto;
	}
	
	public ViewAtualizarInstituicaoFinanceira getView() {
		return view;
	}
	
	public void setView(ViewAtualizarInstituicaoFinanceira view) {
		this.view = view;
	}
	
	public AtualizarInstituicaoFinanceiraFacade getAtualizarInstituicaoFinanceiraFacade() {
		if (atualizarInstituicaoFinanceiraFacade == null) {
			atualizarInstituicaoFinanceiraFacade = FacadeFactory.getInstancia().novoAtualizarInstituicaoFinanceiraFacade();
		}
		return atualizarInstituicaoFinanceiraFacade;
	}
	
	public void setAtualizarInstituicaoFinanceiraFacade(AtualizarInstituicaoFinanceiraFacade atualizarInstituicaoFinanceiraFacade) {
		this.atualizarInstituicaoFinanceiraFacade = atualizarInstituicaoFinanceiraFacade;
	}

}
