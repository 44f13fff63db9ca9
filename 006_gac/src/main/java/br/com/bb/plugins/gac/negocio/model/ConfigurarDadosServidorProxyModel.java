package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.DadosServidorProxyTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;

public class ConfigurarDadosServidorProxyModel extends
		PluginModelAbstrato {
	
	/**
	 * Flags are stored as "1" or "2"; any other stored value, or none, is read as disabled.
	 */
	private static final String HABILITADO = "1";
	private static final String DESABILITADO = "2";
	
	/**
	 * Método privado para retornar o objeto que manipulará o arquivo de configuração do PlugIn
	 * @return Objeto que contém o acesso ao arquivo do PlugIn
	 */
	private UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
	/**
	 * Retorna a instância da classe de propriedades.
	 * @return ConfiguracaoProperties configurações
	 */
	public ConfiguracaoProperties getConfiguracaoProperties(){
		return ConfiguracaoProperties.getConfiguracaoProperties();
	}
	
	/**
	 * Método público para saber se o proxy está habilitado
	 * @return Retorna verdadeiro se o proxy está habilitado e falso se o proxy não está habilitado
	 */
	public Boolean proxyHabilitado() throws BBException{
		try {
			UtilArquivoConfiguracao util = getUtilArquivoConfiguracao();
			// Any failure reading the file is rethrown as BBException without the original cause.
			return HABILITADO.equalsIgnoreCase(util.getValorPropertie("usa.servidor.proxy"));
		} catch (Exception e) {
			throw new BBException("Erro ao obter configuração do proxy.");
		}
	}
	
	/**
	 * Método para salvar os dados de configuração do proxy
	 * @param dadosServidorProxyTO Configuraçoes do proxy.
	 */
	public void salva(DadosServidorProxyTO dadosServidorProxyTO) throws BBException{
		try {
			// All values are set before a single salvar call, so a failure midway leaves nothing
			// written to disk.
			getUtilArquivoConfiguracao().setValor(
					"servidor.proxy",
					dadosServidorProxyTO.getServidorProxy());
			getUtilArquivoConfiguracao().setValor(
					"porta.servidor.proxy",
					dadosServidorProxyTO.getPortaServidorProxy());
			getUtilArquivoConfiguracao().setValor(
					"usa.servidor.proxy",
					dadosServidorProxyTO.getUsaServidorProxy() ? HABILITADO : DESABILITADO);
			getUtilArquivoConfiguracao().setValor(
					"autentica.servidor.proxy",
					dadosServidorProxyTO.getAutenticaServidorProxy() ? HABILITADO
							: DESABILITADO);
			getUtilArquivoConfiguracao().salvar();
		} catch (Exception e) {
			throw new BBException("Erro ao salvar configuração do proxy.");
		}
	}
	
	/**
	 * Método para recuperar os dados de configuração do proxy.
	 * @return O objeto com as configurações subscritas no arquivo de configuração.
	 */
	public DadosServidorProxyTO recupera() throws BBException{
		try {
			DadosServidorProxyTO dadosServidorProxyTO = new DadosServidorProxyTO();
			UtilArquivoConfiguracao util = getUtilArquivoConfiguracao();
			dadosServidorProxyTO.setServidorProxy(util
					.getValorPropertie("servidor.proxy"));
			dadosServidorProxyTO.setPortaServidorProxy(util
					.getValorPropertie("porta.servidor.proxy"));
			// Comparison ignores case and treats a missing key as false, because equalsIgnoreCase
			// returns false on null.
			dadosServidorProxyTO.setUsaServidorProxy(HABILITADO
					.equalsIgnoreCase(util
							.getValorPropertie("usa.servidor.proxy")));
			dadosServidorProxyTO.setAutenticaServidorProxy(HABILITADO
					.equalsIgnoreCase(util
							.getValorPropertie("autentica.servidor.proxy")));
			return dadosServidorProxyTO;
		} catch (Exception e) {
			throw new BBException("Erro ao recuperar configuração do proxy.");
		}
	}
}
