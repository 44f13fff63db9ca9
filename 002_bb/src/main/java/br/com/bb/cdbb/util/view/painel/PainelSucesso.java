/*
 * Builds the closing screen after a successful run. An oval-bordered panel shows two centered bold
 * lines, one naming the signed file reported by SwingCDGA3 and one asking for the digital
 * certificate to be removed, and a bar holds a single FECHAR button. Creating the object already
 * calls janelaPrincipal.finalizaMSigner, before any panel is requested. Widgets are created lazily
 * and cached. FECHAR goes through the overridable fechar, which delegates to
 * janelaPrincipal.fechaSemInicializarSwingCDGA3.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.view.JanelaPrincipal;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PainelSucesso {
	
	private BBJButton botaoFechar = null;

	private JPanel painelBotoes = null;

	private JPanel painelPrincipal = null;

	private BBJLabel labelProcessoSucesso = null;

	private BBJLabel labelRemoverCertificado = null;
	
	private JanelaPrincipal janelaPrincipal = null;

	/**
	 * The finalization runs here, so building this object is enough to trigger it. A null
	 * janelaPrincipal throws NullPointerException during construction.
	 */
	public PainelSucesso(JanelaPrincipal janelaPrincipal) {
		this.janelaPrincipal = janelaPrincipal;
		
		/* fecha o processo do MSigner. */
		janelaPrincipal.finalizaMSigner();
	}

	public JPanel getPainelPrincipal() {
		if (painelPrincipal == null) {
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9D;
			painelPrincipal.add(getLabelProcessoSucesso(),gc);
			// The same constraints object is reused because GridBagLayout copies constraints on
			// add. Raising gridy from 0 to 1 puts the second label one row below the first without
			// moving the first.
			gc.gridy++;
			painelPrincipal.add(getLabelRemoverCertificado(), gc);
		}
		return painelPrincipal;
	}

	public BBJLabel getLabelProcessoSucesso() {
		if (labelProcessoSucesso == null) {
			// The file name is read once, when this label is first built, so a later change of
			// name is not shown. If the name is null, string concatenation inserts the text
			// "null".
			labelProcessoSucesso= new BBJLabel("O arquivo "+SwingCDGA3.get().getNomeArquivoAssinado()+" foi gerado com sucesso.");
			labelProcessoSucesso.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelProcessoSucesso.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelProcessoSucesso;
	}
	
	public BBJLabel getLabelRemoverCertificado() {
		if (labelRemoverCertificado == null) {
			labelRemoverCertificado= new BBJLabel("Retire o certificado digital.");
			labelRemoverCertificado.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelRemoverCertificado.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		return labelRemoverCertificado;
	}

	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			// FECHAR is the bar's only button, centered by the FlowLayout.
			painelBotoes.add(getBotaoFechar());
		}

		return painelBotoes;
	}

	public BBJButton getBotaoFechar() {
		if (botaoFechar == null) {
			botaoFechar = new BBJButton("FECHAR");
			botaoFechar.setSize();
			botaoFechar.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					fechar();
				}
				
			});
		}
		return botaoFechar;	
	}
	
	/**
	 * A subclass can override this to change what FECHAR does. By default, closing is left to
	 * janelaPrincipal.
	 */
	protected void fechar()
	{
		janelaPrincipal.fechaSemInicializarSwingCDGA3();
	}

}
