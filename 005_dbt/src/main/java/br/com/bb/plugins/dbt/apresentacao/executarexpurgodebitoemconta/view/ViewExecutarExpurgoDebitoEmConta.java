/*
 * Builds a two-step screen for purging debit receipts: first the user picks an agreement and an
 * initial and a final date, then Continuar swaps those inputs for a read-only summary and a
 * Confirmar/Cancelar bar. Every widget and panel is created lazily by its getter and kept in a
 * field, so each getter returns the same instance after its first call. The constructor builds the
 * whole tree through getPnlPrincipal, which pulls in the data panel and both button panels. The
 * Continuar listener then switches steps by changing visibility and adding labels to the shared
 * data panel.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewExecutarExpurgoDebitoEmConta extends DBTBasicInternalFrame {

	private  BBJComboBoxLabel comboConvenio;
	private BBJDateChooserLabel dataIncial;
	private BBJDateChooserLabel dataFinal;
	private  BBJButton btnContinuar;
	private  BBJButton btnVoltar;
	private  BBJButton btnConfirmar;
	private  BBJButton btnCancelar;
	private  JPanel pnlBotoes;
	private JPanel pnlBotoesConfirmar;
	private JPanel  pnlDados;
	private JPanel pnlPrincipal;
	
	
		/**
		 * Backs the agreement combo box; being a TreeMap, its keys stay in sorted order, and this
		 * same instance is passed to the combo when the combo is built.
		 */
		private Map<String, String> opcoesConvenio;
	private JLabel lblMensagem;
	/**
	 * Colour source for the summary labels and the message label, so they share one text style.
	 */
	private BBJEstilos estiloLabel = BBJEstilos.LABELTEXTO;

	/**
	 * The frame title is fixed here; pack runs last so the size comes from the panels just added.
	 */
	ViewExecutarExpurgoDebitoEmConta() {
		super("Expurgo de Rececimentos", false, false);
		setOpaque(false);
		setLayout(new BorderLayout());
		add(getPnlPrincipal(), BorderLayout.NORTH);

		setVisible(true);
		
		pack();
	}

	@Override
	public void doShow(Map context) {
		// Made visible before the superclass handles the context.
		setVisible(true);
		super.doShow(context);
	}

	public Map<String, String> getOpcoesConvenio() {
		if (opcoesConvenio == null)
			opcoesConvenio = new TreeMap<String, String>();
		return opcoesConvenio;
	}

	public BBJButton getBtnContinuar() {
		if (btnContinuar == null) {
			btnContinuar = new BBJButton("Continuar");
			
			btnContinuar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Both dates are shown as dd/MM/yyyy. The step does not change while a
					// date is empty.
					if (getDataIncial().getText() == null || getDataFinal().getText() == null) {
						return;
					}
					// The summary replaces the date choosers, so from here on the dates are shown
					// only as text.
					SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
					JLabel dataInicio = getPainelFactory().novoBBJLabel("Data Inicial: "
							+ formato.format(getDataIncial().getText()));
					JLabel dataFim = getPainelFactory().novoBBJLabel("Data Final: "
							+ formato.format(getDataFinal().getText()));

					dataInicio.setForeground(estiloLabel.getColor());
					dataFim.setForeground(estiloLabel.getColor());
					GridBagConstraints gc = getLayoutFactory().novoGridBagConstraints();

					// GridBagLayout ignores hidden components, so the summary labels at rows 1 and
					// 2 take the space the date choosers held.
					getComboConvenio().setVisible(false);
					getDataFinal().setVisible(false);
					getDataIncial().setVisible(false);
					gc.anchor = GridBagConstraints.WEST;
					gc.insets = new Insets(5, 5, 5, 5);
					gc.weightx = 0.99;
					gc.gridx = 0;
					gc.gridy = 1;
					getPnlDados().add(dataInicio, gc);
					
					gc.gridy = 2;
					getPnlDados().add(dataFim, gc);

					gc.gridy = 3;
					// The field is used directly because getPnlDados on the lines above has
					// already created it.
					pnlDados.add(getLblMensagem(), gc);
				
					// Hiding this bar also hides Continuar, so the labels above are not added a
					// second time unless the bar is shown again.
					getPnlBotoes().setVisible(false);
			
					getPnlBotoesConfirmar().setVisible(true);
					
					// Fixed size for the summary step, which holds the two date labels and the
					// message.
					getPnlDados().setPreferredSize(new Dimension(480, 100));
				}

			});
		}
		return btnContinuar;
	}

	public BBJButton getBtnVoltar() {
		if (btnVoltar == null) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;

	}

	public BBJComboBoxLabel getComboConvenio() {
		if (comboConvenio == null) {
			// Built with the shared options map from getOpcoesConvenio.
			comboConvenio = new BBJComboBoxLabel("Convênio", true, 0,
					getOpcoesConvenio(), 400, 70);

		}
		return comboConvenio;
	}

	/**
	 * @return the dataFinal
	 */
	public BBJDateChooserLabel getDataFinal() {
		if (dataFinal == null) {
			dataFinal = new BBJDateChooserLabel("Data Final", true, 0, 100, 70);
		}
		return dataFinal;
	}

	/**
	 * @return the dataIncial
	 */
	public BBJDateChooserLabel getDataIncial() {
		if (dataIncial == null) {
			dataIncial = new BBJDateChooserLabel("Data Inicial", true, 0, 100, 70);
		}
		return dataIncial;
	}

	/**
	 * @return the pnlBotoes
	 */
	public JPanel getPnlBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			// Right-aligned and transparent so the buttons sit on the white main panel's
			// background.
			pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));
			pnlBotoes.add(getBtnContinuar());
			pnlBotoes.add(getBtnVoltar());
			pnlBotoes.setOpaque(false);
		}
		return pnlBotoes;
	}

	/**
	 * White panel with an oval border, laid out as a grid with one column: agreement in row 0,
	 * initial date in row 1, final date in row 2, each anchored left with 5-pixel insets.
	 */
	public JPanel getPnlDados() {
		if (pnlDados == null) {
			pnlDados = new JPanel();
			pnlDados.setBackground(Color.white);
			pnlDados.setBorder(BBJBordaOval.createOvalBorder());
			pnlDados.setLayout(new GridBagLayout());
			GridBagConstraints gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 0.99;
			gc.insets =new Insets(5, 5, 5, 5);
			gc.weightx = 0.99;
			gc.anchor = GridBagConstraints.WEST;
			pnlDados.add(getComboConvenio(), gc);
			gc.gridy = 1;
			pnlDados.add(getDataIncial(), gc);
			gc.gridy = 2;
			pnlDados.add(getDataFinal(), gc);
				// When called from getPnlPrincipal, pnlPrincipal is already assigned, so this call
				// gets a fresh wrapper panel; the confirm bar is then re-added to pnlPrincipal at
				// the end of getPnlPrincipal, which moves it there.
				getPnlPrincipal().add(getPnlBotoesConfirmar());
		}
		return pnlDados;
	}

	public JPanel getPnlPrincipal() {
		// A new wrapper is built on every call, but only the call that creates pnlPrincipal places
		// it inside, docked WEST; later calls return an empty wrapper.
		JPanel pnlwest = new JPanel();
		if (pnlPrincipal == null) {
			pnlPrincipal = new JPanel();
			pnlPrincipal.setBackground(Color.WHITE);
			pnlPrincipal.setLayout(new BoxLayout(pnlPrincipal, BoxLayout.Y_AXIS));
			pnlPrincipal.add(getPnlDados());
			pnlPrincipal.add(getPnlBotoes());
			// add returns the component it was given, so this hides the confirm bar until
			// Continuar shows it.
			pnlPrincipal.add(getPnlBotoesConfirmar()).setVisible(false);
			pnlwest.setLayout(new BorderLayout());
			pnlwest.add(pnlPrincipal,BorderLayout.WEST);
		
			pnlwest.setOpaque(false);;

		}
		return pnlwest;
	}

	public JLabel getLblMensagem() {
		if (lblMensagem == null) {
			// The text is set only here, and no code in this class changes it.
			lblMensagem = new JLabel("Serão expurgados ----------- registros");
			lblMensagem.setForeground(estiloLabel.getColor());
		}
		return lblMensagem;
	}

	public BBJButton getBtnCancelar() {
		if (btnCancelar == null) {
			btnCancelar = new BBJButton("Cancelar");
		}
		return btnCancelar;
	}

	public BBJButton getBtnConfirmar() {
		if (btnConfirmar == null) {
			btnConfirmar = new BBJButton("Confirmar");
			btnConfirmar.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					// The listener only shows this message.
					BBJPopupMensagem.exibirMensagem("Expurgo realizado com sucesso!");
					
				}
			});
		}
		return btnConfirmar;
	}

	public JPanel getPnlBotoesConfirmar() {
		if(pnlBotoesConfirmar == null){
			pnlBotoesConfirmar = new JPanel();
			  pnlBotoesConfirmar.setLayout(new FlowLayout(FlowLayout.RIGHT));
			  pnlBotoesConfirmar.add(getBtnConfirmar());
			  pnlBotoesConfirmar.add(getBtnCancelar());
			  pnlBotoesConfirmar.setOpaque(false);
			  }
		return pnlBotoesConfirmar;
	}
	@Override
	public void posExecucaoFecharAction(){

		super.posExecucaoFecharAction();
	}
	
}
