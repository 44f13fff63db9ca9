package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPasswordLabel;
import br.com.bb.cdbb.util.view.JanelaPrincipal;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerLoginException;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Painel que pede a senha do certificado digital e tenta fazer o login com ela.
 */
public class PainelSenhaCertificado {
	
	/**
	 * Label utilizado na tela
	 */
	private BBJLabel labelSenhaCertificado = null;
	/**
	 * Campo senha utilizado para informar a senha do certificado.
	 */
	private BBJPasswordLabel txtSenhaCertificado = null;
	
	/**
	 * Botão OK utilizado para tentar fazer o login/verificar
	 */
	private BBJButton botaoOK = null;
	
	/**
	 * Botão Cancelar utilizado para interromper o processamento
	 */
	private BBJButton botaoCancelar = null;
	
	/**
	 * Painel dos botões.
	 */
	private JPanel painelBotoes = null;
	
	/**
	 * Painel principal da tela
	 */
	private JPanel painelPrincipal = null;	
	
	/**
	 * Janela Principal da view
	 */
	private JanelaPrincipal janelaPrincipal = null;
	
	public PainelSenhaCertificado(JanelaPrincipal janelaPrincipal){ 
		this.janelaPrincipal = janelaPrincipal;
	}
	
	/**
	 * Retorna o componente painel principal
	 */
	public JPanel getPainelPrincipal() {
		if(painelPrincipal == null){
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder("Acesso ao Sistema"));
			
			// The label goes in row 0 and the password field in row 1; both rows share the same
			// insets and horizontal fill.
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelSenhaCertificado(), gc);
			gc.gridy++;
			
			painelPrincipal.add(getTxtSenhaCertificado(), gc);
		}
		return painelPrincipal;
	}
	
	/**
	 * Retorna o objeto txtSenhaCertificado
	 */
	public BBJPasswordLabel getTxtSenhaCertificado() {
		if(txtSenhaCertificado == null){
			// The password component is created once and reused, so its text stays until the OK
			// handler clears it.
			txtSenhaCertificado = new BBJPasswordLabel("", 8, true, 0, 0, 0, 8);
		}
		return txtSenhaCertificado;
	}
	
	/**
	 * Retorna o label digite a senha do certificado digital
	 */
	public BBJLabel getLabelSenhaCertificado() {
		if(labelSenhaCertificado == null){
			labelSenhaCertificado = new BBJLabel("Digite a senha do certificado digital");
			labelSenhaCertificado.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelSenhaCertificado.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelSenhaCertificado;
	}

	/**
	 * Retorna o painel botões
	 */
	public JPanel getPainelBotoes() {
		if(painelBotoes == null){
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			// OK is added before Cancel, so FlowLayout shows OK on the left.
			painelBotoes.add(getBotaoOK());
			painelBotoes.add(getBotaoCancelar());
			
		}
		return painelBotoes;
	}
	
	/**
	 * Retorna o botão OK
	 */
	public BBJButton getBotaoOK() {
		if(botaoOK == null){
			botaoOK = new BBJButton("OK");
			botaoOK.setSize();
			botaoOK.addActionListener(new ActionListener() {
				// The attempt counter lives on JanelaPrincipal, not on this panel, so it survives
				// when VOLTAR builds a new PainelSenhaCertificado.
				public void actionPerformed(ActionEvent e) {
					// conta mais uma tentativa de senha
					janelaPrincipal.setTentativaSenha(janelaPrincipal.getTentativaSenha()+1);
					// valida e verifica se não atingiu o total de tentativas do certificado
					if(validaTentativaSenha()){
						// Login is attempted only while the counter is 3 or less, after the
						// increment. Clicks 1 to 3 try to log in; the 4th click skips login.
						login(getTxtSenhaCertificado().getText());
					}
					// verifica se a quantidade máxima de tentativas da senha foi atingida
					if(validaTentativaMaximaSenha()){
						// When the counter reaches 4 or more, the attempt-limit screen replaces
						// whatever login just showed.
						PainelSenhaErroTentativa view = new PainelSenhaErroTentativa(janelaPrincipal);
						janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes() , Acao.SENHA_ERRO_TENTATIVA);
					}
					// The field is cleared after every click, whether login ran or not.
					getTxtSenhaCertificado().setText("");
				}
			});
		}
		return botaoOK;
	}
	
	/**
	 * Retorna o botão Cancelar
	 */
	public BBJButton getBotaoCancelar() {
		if(botaoCancelar == null){
			botaoCancelar = new BBJButton("CANCELAR");
			botaoCancelar.setSize();
			botaoCancelar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel goes to the cancelled screen without touching the attempt counter.
					PainelProcessoCancelado view = new PainelProcessoCancelado(janelaPrincipal);
					janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes() , Acao.PROCESSO_CANCELADO);
				}
			});
		}
		return botaoCancelar;
	}
	
	/**
	 * Método que tenta fazer o login com o certificado e mostra a tela de erro
	 * de senha se não conseguir logar.
	 */
	private void login(String senha){
		// Only a successful login call reaches the file-generation screen. Either signer exception
		// sends the user to PainelSenhaErro with the exception message.
		try {
			// The password is passed to the signer as a char array.
			janelaPrincipal.getMSigner().login(senha.toString().toCharArray());
			// The isActive result is only printed; the flow moves on to the next screen either
			// way.
			if(janelaPrincipal.getMSigner().isActive()){
				System.out.println("Ativo");
			}else{
				System.out.println("Inativo");
			}
			PainelGerandoArquivo view = new PainelGerandoArquivo(janelaPrincipal);
			janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes() , Acao.GERANDO_ARQUIVO);
		} catch (SignerLoginException e){
			PainelSenhaErro view = new PainelSenhaErro(janelaPrincipal, e.getMessage());
			janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes() , Acao.SENHA_ERRO);
		} catch (SignerException e) {
			PainelSenhaErro view = new PainelSenhaErro(janelaPrincipal, e.getMessage());
			janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes() , Acao.SENHA_ERRO);
		}
	}
	
	/**
	 * Método que verifica se a tentativa da senha não chegou ao máximo de vezes.
	 */
	private boolean validaTentativaSenha(){
		// Counts 1 to 3 pass this check. This check and validaTentativaMaximaSenha split at the
		// same boundary, so exactly one of them is true for any count.
		if(janelaPrincipal.getTentativaSenha() > 3){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Método que verifica se o máximo de tentativas da senha foi atingido.
	 */
	private boolean validaTentativaMaximaSenha(){
		// Returns true from the 4th attempt onward, the complement of validaTentativaSenha.
		if(janelaPrincipal.getTentativaSenha() < 4){
			return false;
		}else{
			return true;
		}
	}
}
