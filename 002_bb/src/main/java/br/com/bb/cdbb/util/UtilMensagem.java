/*
 * Builds user-facing message text from a single shared instance: each method takes a message key
 * from the Excecao constants class and passes it to the inherited getMensagem, with the field name
 * or error text when there is one.
 */
package br.com.bb.cdbb.util;

import br.com.jalvedor.generico.mensagem.UtilMensagemAbstrato;

import java.util.Properties;

/**
 * <P>
 * Formata mensagens de acordo com o padrão definido.
 * </P>
 */
public final class UtilMensagem extends UtilMensagemAbstrato{
	
	/**
	 * Created when the class loads, so every getInstancia call returns this same object.
	 */
	private static UtilMensagem instancia = new UtilMensagem();
	
	public static UtilMensagem getInstancia() {
		return instancia;
	}
	
    public String getValidacaoObrigatorio(String campo){
        return getMensagem(br.com.bb.cdbb.util.constante.Excecao.getValidacaoObrigatorio(), campo);
    }
	
    public String getErroDeSistema (String erro){
        return getMensagem(br.com.bb.cdbb.util.constante.Excecao.getErroDeSistema(), erro);
    }
    
    public String getSelecioneUmItemNaLista (){
        return getMensagem(br.com.bb.cdbb.util.constante.Excecao.getMN021());
    }
    
	protected Properties getProperties() {
		return null;
	}

}
