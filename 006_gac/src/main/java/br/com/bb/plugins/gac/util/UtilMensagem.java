/*
 * Supplies message texts from a properties file chosen by the current service code, which is read
 * through the access-controller factory on each getProperties call. A service named gac in any
 * case, a '!' code, an empty or null code, or the suporteGAC flag all select the shared
 * exceptions.properties; any other code selects a service-specific file.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.mensagem.UtilMensagemAbstrato;

import java.util.Properties;

public final class UtilMensagem extends UtilMensagemAbstrato {

	private static UtilMensagem instancia = new UtilMensagem();
	/**
	 * Defaults to false; setting it to true makes every service use the shared file.
	 */
	private boolean suporteGAC = false;
	
	public static UtilMensagem getInstancia() {
		return instancia;
	}
	
	@Override
	protected Properties getProperties() {
		String arquivo = "exceptions"+getCodigoServico()+".properties";
		return UtilArquivo.getProperties(arquivo);
	}
	
	public String getValidacaoObrigatorio(String campo){
		return getMensagem(Excecao.getValidacaoObrigatorio(), campo);
	}
	
	public String getErroDeSistema(String erro){
		return getMensagem(Excecao.getErroDeSistema(), erro);
	}

	public String getSelecioneUmItemNaLista() {
		return getMensagem(Excecao.getMN021());
	}
	
	/**
	 * For example, service 'ABC' with suporteGAC false returns '-abc', so getProperties reads
	 * exceptions-abc.properties; service 'GAC' returns an empty suffix.
	 */
	public String getCodigoServico() {
		
		String codigoServico = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico();
		if (codigoServico == null || "!".equals(codigoServico) || "gac".equals(codigoServico.toLowerCase())) {
		} else if (codigoServico != null && codigoServico.length() > 0) {
			if (naoEhSuporteGAC()) {
				codigoServico = "-"+codigoServico.toLowerCase();
				return codigoServico;
			}
		}
		return "";
		
	}

	private boolean naoEhSuporteGAC() {
		return !isSuporteGAC();
	}

	public boolean isSuporteGAC() {
		return suporteGAC;
	}

	public void setSuporteGAC(boolean ehSuporteGAC) {
		this.suporteGAC = ehSuporteGAC;
	}
	
}
