/*
 * Reads and writes the on/off digital-signature setting stored under the key "assinatura.digital"
 * through the UtilArquivoConfiguracao singleton. The flag is stored as a code string. It becomes a
 * Boolean when read and a code again when saved. A failure in either direction is rethrown as a
 * BBException with a fixed message, and the original cause is dropped.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;

public class AssinaturaDigitalModel extends PluginModelAbstrato{

	private static final String HABILITADO = "1";
	private static final String DESABILITADO = "2";
	
	private UtilArquivoConfiguracao getUtilArquivoConfiguracao(){
		return UtilArquivoConfiguracao.getInstancia();
	}
	
	public ConfiguracaoProperties getConfiguracaoProperties(){
		return ConfiguracaoProperties.getConfiguracaoProperties();
	}
	
	public Boolean habilitadaAssinaturaDigital() throws BBException {
		try{
			UtilArquivoConfiguracao util = getUtilArquivoConfiguracao();
			String valorAssinaturaDigital = util.getValorPropertie("assinatura.digital");
			// Any value other than the enabled code counts as disabled. A null value returns
			// false, since equalsIgnoreCase is called on the constant.
			return HABILITADO.equalsIgnoreCase(valorAssinaturaDigital);
		}catch(Exception e){
			throw new BBException("Erro ao obter configuração da assinatura digital.");
		}
	}

	public void salvarAssinaturaDigital(
			Boolean habilitadaAssinaturaDigital) throws BBException {
		try{
			// A null argument throws NullPointerException on unboxing, which the catch turns into
			// the save error.
			String valorAssinaturaDigital = habilitadaAssinaturaDigital ? HABILITADO : DESABILITADO;
			getUtilArquivoConfiguracao().setValor("assinatura.digital", valorAssinaturaDigital);
			getUtilArquivoConfiguracao().salvar();
		}catch(Exception e){
			throw new BBException("Erro ao salvar configuração da assinatura digital.");
		}
	}

}
