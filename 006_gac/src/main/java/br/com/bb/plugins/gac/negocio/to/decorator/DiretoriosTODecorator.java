package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;

/**
 * Decorator da Classe DiretoriosTO. Customização de metodos.
 *
 */
public class DiretoriosTODecorator extends PluginTODecoratorAbstrato{

	
	/**
	 * Plain holder of directory and application settings for the plugin configuration screens.
	 */
	private String	aplicativoTransmissao;
	
	private String	geracaoArquivosRemessa;
	
	private String	geracaoArquivosContrato;
	
	private String	processamentoArquivosRetorno;
	
	private String	gerenciadorFinanceiro;
	
	private String	enderecoDoAASP;
	
	private String	diretorioPadraoBackup;
	
	private String	aplicativoProcessado;
	
	private boolean	geracaoArquivosRemessaPadrao;
	
	private boolean	processamentoArquivosRetornoPadrao;

	
	/**
	 * @return Retorna o aplicativoTransmissao.
	 */
	public String getAplicativoTransmissao() {
		return aplicativoTransmissao;
	}

	/**
	 * @param aplicativoTransmissao
	 *            O aplicativoTransmissao para definir.
	 */
	public void setAplicativoTransmissao(String aplicativoTransmissao) {
		this.aplicativoTransmissao = aplicativoTransmissao;
	}

	/**
	 * @param modulobasico
	 *            Parametro para verificar se o GAC usa a versão basica ou o
	 *            completo
	 * @return Retorna o geracaoArquivosRemessa.
	 */
	public String getGeracaoArquivosRemessa(boolean modulobasico) {
		// The flag is ignored; this returns the stored field, while the overload without arguments
		// reads the configuration file.
		return geracaoArquivosRemessa;
	}
	
	/**
	 * 
	 * @return String
	 */
	public String getGeracaoArquivosRemessa() {
		// Reads "diretorio.remessa" on every call, so a value stored by setGeracaoArquivosRemessa
		// is not returned here.
		UtilArquivoConfiguracao instanciaUtilArquivoConfiguraca = 
			UtilArquivoConfiguracao.getInstancia();
		return instanciaUtilArquivoConfiguraca.getValorPropertie("diretorio.remessa");
	}

	/**
	 * @param geracaoArquivosRemessa
	 *            O geracaoArquivosRemessa para definir.
	 */
	public void setGeracaoArquivosRemessa(String geracaoArquivosRemessa) {
		this.geracaoArquivosRemessa = geracaoArquivosRemessa;
	}

	/**
	 * @return Retorna o geracaoArquivosContrato.
	 */
	public String getGeracaoArquivosContrato() {
		return geracaoArquivosContrato;
	}

	/**
	 * @param geracaoArquivosContrato
	 *            O geracaoArquivosContrato para definir.
	 */
	public void setGeracaoArquivosContrato(String geracaoArquivosContrato) {
		this.geracaoArquivosContrato = geracaoArquivosContrato;
	}

	/**
	 * @param modulobasico
	 *            Parametro para verificar se o GAC usa a versão basica ou o
	 *            completo
	 * @return Retorna o processamentoArquivosRetorno.
	 */
	public String getProcessamentoArquivosRetorno(boolean modulobasico) {
		// The flag is ignored; this returns the stored field, while the overload without arguments
		// reads the configuration file.
		return processamentoArquivosRetorno;
	}
	
	/**
	 * 
	 * @return String
	 */
	public String getProcessamentoArquivosRetorno() {
		// Reads "diretorio.retorno" on every call, so setProcessamentoArquivosRetorno does not
		// affect this result.
		UtilArquivoConfiguracao instanciaUtilArquivoConfiguraca = 
			UtilArquivoConfiguracao.getInstancia();
		return instanciaUtilArquivoConfiguraca.getValorPropertie("diretorio.retorno");
	}

	/**
	 * @param processamentoArquivosRetorno
	 *            O processamentoArquivosRetorno para definir.
	 */
	public void setProcessamentoArquivosRetorno(
			String processamentoArquivosRetorno) {
		this.processamentoArquivosRetorno = processamentoArquivosRetorno;
	}

	/**
	 * @return Retorna o gerenciadorFinanceiro.
	 */
	public String getGerenciadorFinanceiro() {
		return gerenciadorFinanceiro;
	}

	/**
	 * @param gerenciadorFinanceiro
	 *            O gerenciadorFinanceiro para definir.
	 */
	public void setGerenciadorFinanceiro(String gerenciadorFinanceiro) {
		this.gerenciadorFinanceiro = gerenciadorFinanceiro;
	}

	/**
	 * @return Retorna o enderecoDoAASP.
	 */
	public String getEnderecoDoAASP() {
		return enderecoDoAASP;
	}

	/**
	 * @param enderecoDoAASP
	 *            O enderecoDoAASP para definir.
	 */
	public void setEnderecoDoAASP(String enderecoDoAASP) {
		this.enderecoDoAASP = enderecoDoAASP;
	}

	/**
	 * @return Retorna o diretorioPadraoBackup.
	 */
	public String getDiretorioPadraoBackup() {
		return diretorioPadraoBackup;
	}

	/**
	 * @param diretorioPadraoBackup
	 *            O diretorioPadraoBackup para definir.
	 */
	public void setDiretorioPadraoBackup(String diretorioPadraoBackup) {
		this.diretorioPadraoBackup = diretorioPadraoBackup;
	}

	/**
	 * @param aplicativoProcessado
	 *            the aplicativoProcessado to set
	 */
	public void setAplicativoProcessado(String aplicativoProcessado) {
		this.aplicativoProcessado = aplicativoProcessado;
	}

	/**
	 * @return the aplicativoProcessado
	 */
	public String getAplicativoProcessado() {
		return aplicativoProcessado;
	}

	/**
	 * @return the geracaoArquivosRemessaPadrao
	 */
	public boolean isGeracaoArquivosRemessaPadrao() {
		return geracaoArquivosRemessaPadrao;
	}

	/**
	 * @param geracaoArquivosRemessaPadrao
	 *            the geracaoArquivosRemessaPadrao to set
	 */
	public void setGeracaoArquivosRemessaPadrao(
			boolean geracaoArquivosRemessaPadrao) {
		this.geracaoArquivosRemessaPadrao = geracaoArquivosRemessaPadrao;
	}

	/**
	 * @return the processamentoArquivosRetornoPadrao
	 */
	public boolean isProcessamentoArquivosRetornoPadrao() {
		return processamentoArquivosRetornoPadrao;
	}

	/**
	 * @param processamentoArquivosRetornoPadrao
	 *            the processamentoArquivosRetornoPadrao to set
	 */
	public void setProcessamentoArquivosRetornoPadrao(
			boolean processamentoArquivosRetornoPadrao) {
		this.processamentoArquivosRetornoPadrao = processamentoArquivosRetornoPadrao;
	}

}
