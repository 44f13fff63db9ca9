package br.com.bb.plugins.dbt.apresentacao.ajuda.view;

import br.com.bb.plugins.dbt.apresentacao.ajuda.action.AbrirSobreAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.StringUtil;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.Frame;

/**
 * The Class Sobre.
 */
public class Sobre extends br.com.bb.plugins.gac.ajuda.Sobre{

	private static final long serialVersionUID = 1L;

	/** A constante caminho imagem. */
	private static final String caminhoImagem = "/images/sobreBBDebitoAutomatico.jpg";
	
	/**
	 * Instancia um novo Sobre.
	 */
	public Sobre(){
		super();
	}
	
	/**
	 * Construtor padrao da classe Sobre.
	 * @param owner owner
	 */
	public Sobre(Frame owner) {
		super(owner);
	}
	
	/**
	 * <p>
	 * Cria o label com a versao do plugin.
	 * </p>
	 * 
	 * @return the BBJ label
	 */
	public BBJLabel criaVersao(){
		BBJLabel labelVersao = getPainelFactory().novoBBJLabel("Versão: " + procuraVersao());
		labelVersao.setFont(BBJEstilos.LABELTEXTONEGRITO.getFont());
		return labelVersao; 
	}
	
	 
	/**
	 * <p>
	 * Procura versao.
	 * </p>
	 * @return the string
	 */
	private String procuraVersao(){
		
		String versao = "";
		
		try {
			
			AbrirSobreAction abrirSobreAction = new AbrirSobreAction();
			 // The action ignores its form, which is why null is passed here.
			 versao= abrirSobreAction.executar(null);
			 // The raw version is formatted with the mask "9.99.99", so a value such as "10203"
			 // would be shown as "1.02.03".
			 versao = StringUtil.mask(versao, "9.99.99");
		
		} catch (BBException e) {
			// On failure the empty initial value is returned, so the label reads "Versão: " with
			// no number after it.
			BBJPopupMensagem.exibirMensagemErro("Erro ao obter versão!");
		}

		return versao;
	}
	

	/**
	 * Método que retorna o caminho da imagem do plugin.
	 * @return the string
	 * @see br.com.bb.plugins.gac.ajuda.Sobre#getCaminhoImagem()
	 */
	public String getCaminhoImagem() {
		return Sobre.caminhoImagem;
	}
}
