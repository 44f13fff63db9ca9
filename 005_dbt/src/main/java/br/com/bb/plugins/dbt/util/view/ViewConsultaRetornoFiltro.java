/*
 * A Swing internal frame for a returns query filter. The getters build each component and panel
 * lazily, once, and cache it in a field. initComponents builds the panel tree: panelMain holds
 * panelOeste, which holds the data panel above the button panel. The button panel has two
 * listeners: CONSULTAR moves to the "DBTCONSRETORNO" view through ViewController, and VOLTAR
 * closes the frame. doShow and doClose toggle visibility before delegating to BasicInternalFrame.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelAgencia;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Each getX creates its component on the first call and returns that same instance on later calls,
 * so the layout code can call a getter several times without making duplicates.
 */
public class ViewConsultaRetornoFiltro extends BasicInternalFrame {

	private JPanel panelMain = null;

	private BBJPanelBotoesManut panelBotoes = null;

	private JPanel panelOeste = null;

	private JPanel panelDados = null;

	private BBJComboBoxLabel convenio = null;

	private BBJRadioButtonLabel tipo = null;

	private BBJMaskLabelCPFCNPJ inscricao = null;

	private BBJTextLabel identifdebito = null;

	private BBJTextLabel nome = null;

	private BBJMaskLabelAgencia agencia = null;

	private BBJMaskLabelConta conta = null;

	private BBJDateChooserLabel dataInicio = null;

	private BBJDateChooserLabel dataFim = null;

	private BBJDateChooserLabel dataRemessa = null;

	private BBJTextLabel numeroRemessa = null;

	/**
	 * A bare three-character mask with no label of its own; its caption "Instituição Financeira:"
	 * is a separate BBJLabel added beside it in getPanelDados.
	 */
	private BBJMask banco = null;

	/**
	 * The title and the two false flags go to BasicInternalFrame; the components are built right
	 * after.
	 */
	public ViewConsultaRetornoFiltro() {
		super("Consulta de Retornos", false, false);
		initComponents();
	}

	/**
	 * Sets preferred, current, maximum and minimum size to the same value, so layout managers can
	 * neither grow nor shrink the component; the JPanel overload below does the same.
	 */
	private static void setDimension(JFrame frm, Dimension dim) {
		frm.setPreferredSize(dim);
		frm.setSize(dim);
		frm.setMaximumSize(dim);
		frm.setMinimumSize(dim);
	}

	private static void setDimension(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setMinimumSize(dim);
	}

	/**
	 * Standalone preview: the view is placed in a plain 500x400 JFrame and doShow(null) is called
	 * before the frame is shown.
	 */
	public static void main(String[] args) {
		ViewConsultaRetornoFiltro c = new ViewConsultaRetornoFiltro();
		JFrame frm = new JFrame();
		frm.add(c);
		setDimension(frm, new Dimension(500, 400));
		c.doShow(null);
		frm.setVisible(true);
	}

	private void initComponents() {
		setTitulo("Consulta de Retornos");
		setLayout(new BorderLayout());
		// Only panelMain is added here; the data and button panels reach the frame through
		// panelMain and then panelOeste.
		add(getPanelMain(), BorderLayout.NORTH);

		// This listener is added on top of the one getPanelBotoes registers when it first builds
		// the panel; CONSULTAR is left to that listener.
		getPanelBotoes().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getActionCommand().equals("VOLTAR")) {
					doClose(null);
				}
			}
		});

	}

	private JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			panelMain.add(getPanelOeste(), BorderLayout.WEST);
		}
		return panelMain;
	}

	/**
	 * The button panel is built with the single command CONSULTAR.
	 */
	protected BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new BBJPanelBotoesManut(
					new String[] { "CONSULTAR" });
			panelBotoes.setOpaque(false);

			// The field is already assigned here, so this inner getPanelBotoes() call returns the
			// new panel rather than recursing. The listener sits inside the null check, so it is
			// registered only once.
			getPanelBotoes().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand()
							.equals("CONSULTAR")) {
						// Passes a null context, so no filter values are handed to the target view
						// here.
						ViewController.getInstance().goToView("DBTCONSRETORNO",
								null);

					}

				}
			});
		}

		return panelBotoes;
	}

	/**
	 * One GridBag column whose gridy goes up by one before each later row is added: 0 convênio, 1
	 * type and inscrição, 2 bank data, 3 identification, 4 name, 5 dates, 6 remessa. The same
	 * constraints object is reused, so every row gets the same insets, west anchor and weightx.
	 */
	protected JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = new JPanel();
			setDimension(panelDados, new Dimension(450, 220));
			panelDados.setOpaque(false);
			panelDados.setLayout(new GridBagLayout());
			panelDados.setBorder(BBJBordaOval.createOvalBorder());
			final GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets(4, 4, 4, 4);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.weightx = 0.99;
			gbc.gridx = 0;
			gbc.gridy = 0;

			panelDados.add(getGrupo(), gbc);

			gbc.gridy++;

			final JPanel panel = new JPanel();
			setDimension(panel, new Dimension(450, 20));
			panel.setOpaque(false);
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			panel.add(getTipo());

			panel.add(Box.createRigidArea(new Dimension(10, 0)));

			panel.add(getInscricao());
			panelDados.add(panel, gbc);

			final JPanel panelDadBanc = new JPanel();
			setDimension(panelDadBanc, new Dimension(450, 20));
			panelDadBanc.setOpaque(false);
			panelDadBanc.setLayout(new BoxLayout(panelDadBanc, BoxLayout.X_AXIS));

			panelDadBanc.add(new BBJLabel("Instituição Financeira:"));

			// Fixed gaps in pixels (95, 60, 68) place bank, agência and conta along the 450-pixel
			// row; changing a component width means adjusting these gaps.
			panelDadBanc.add(Box.createRigidArea(new Dimension(95, 0)));
			panelDadBanc.add(getBanco());
			panelDadBanc.add(Box.createRigidArea(new Dimension(60, 0)));
			panelDadBanc.add(getAgencia());
			panelDadBanc.add(Box.createRigidArea(new Dimension(68, 0)));
			panelDadBanc.add(getConta());

			gbc.gridy++;
			panelDados.add(panelDadBanc, gbc);

			gbc.gridy++;
			panelDados.add(getIdentifdebito(), gbc);

			gbc.gridy++;
			panelDados.add(getNome(), gbc);

			final JPanel panelData = new JPanel();
			setDimension(panelData, new Dimension(450, 20));
			panelData.setOpaque(false);
			panelData.setLayout(new BoxLayout(panelData, BoxLayout.X_AXIS));
			panelData.add(getDataInicio());
			panelData.add(Box.createRigidArea(new Dimension(46, 0)));
			panelData.add(getDataFim());
			gbc.gridy++;
			panelDados.add(panelData, gbc);

			final JPanel panelRemessa = new JPanel();
			setDimension(panelRemessa, new Dimension(450, 20));
			panelRemessa.setOpaque(false);
			panelRemessa.setLayout(new BoxLayout(panelRemessa, BoxLayout.X_AXIS));
			panelRemessa.add(getDataRemessa());
			panelRemessa.add(Box.createRigidArea(new Dimension(10, 0)));
			panelRemessa.add(getNumeroRemessa());
			gbc.gridy++;
			panelDados.add(panelRemessa, gbc);

		}
		return panelDados;
	}

	protected JPanel getPanelOeste() {
		if (panelOeste == null) {
			panelOeste = new JPanel();
			panelOeste.setOpaque(false);
			panelOeste.setLayout(new BorderLayout());
			// Height is the sum of the data and button panels' preferred heights, with width fixed
			// at 480. This call is the first to create the button panel, so its CONSULTAR listener
			// exists before initComponents adds the VOLTAR one.
			panelOeste.setPreferredSize(new Dimension(480, getPanelDados().getPreferredSize().height
					+ getPanelBotoes().getPreferredSize().height));
			panelOeste.add(getPanelDados(), BorderLayout.NORTH);
			panelOeste.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelOeste;
	}

	/**
	 * Abre a lista de clientes.
	 */
	protected void abreListaClientes() {
		// Navigates to the "DBTGERCLIENTE" view with a null context.
		ViewController.getInstance().goToView("DBTGERCLIENTE", null);
	}

	@Override
	public void doClose(final Map context) {
		// Hides the frame before the base class runs its own close handling.
		setVisible(false);
		super.doClose(context);
	}

	@Override
	public void doShow(final Map context) {
		// The frame is made visible before the base class shows it.
		setVisible(true);
		super.doShow(context);
	}

	/**
	 * Builds and returns the convênio combo; the name getGrupo is the only accessor for that
	 * field.
	 */
	protected BBJComboBoxLabel getGrupo() {
		if (convenio == null) {
			convenio = new BBJComboBoxLabel("Convênio:", false, 0, null, 100,
					130);
		}
		return convenio;
	}

	protected BBJRadioButtonLabel getTipo() {
		if (tipo == null) {

			tipo = new BBJRadioButtonLabel("Tipo:", 0, null, 130);
			// LinkedHashMap keeps insertion order, so CPF (opc1) comes before CNPJ (opc2). The map
			// is set before loadRadios is called.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			BBJRadioButton rdclientes = new BBJRadioButton("CPF", false);
			BBJRadioButton radioIdentDeb = new BBJRadioButton("CNPJ", false);
			opcradio.put("opc1", rdclientes);
			opcradio.put("opc2", radioIdentDeb);
			tipo.setOpcoesRadio(opcradio);
			tipo.loadRadios();

		}
		return tipo;
	}

	protected BBJTextLabel getIdentifdebito() {
		if (identifdebito == null) {
			identifdebito = new BBJTextLabel("Identificação P/Débito:", 60,
					true, 0, 0, 130);
		}
		return identifdebito;
	}

	protected BBJTextLabel getNome() {
		if (nome == null) {
			nome = new BBJTextLabel("Nome:", 60, true, 0, 0, 130);
		}
		return nome;
	}

	protected BBJMaskLabelCPFCNPJ getInscricao() {

		if (inscricao == null) {
			if (inscricao == null) {
				// The field starts with the CNPJ mask; the constructor gets TIPO_CNPJ and
				// setMascara applies it again.
				inscricao = new BBJMaskLabelCPFCNPJ(null,
						BBJMask.TIPO_CNPJ,
						20,
						true,
						0,
						450,
						80);
				inscricao.setMascara(BBJMask.TIPO_CNPJ);
			}
		}

		return inscricao;
	}

	protected BBJMaskLabelAgencia getAgencia() {
		if (agencia == null) {
			agencia = new BBJMaskLabelAgencia(12, true, 0, 100, 40);
		}
		return agencia;

	}

	/**
	 * Like the other setters, this only swaps the field. Once getPanelDados has built the panel,
	 * the old component stays in the layout.
	 */
	protected void setAgencia(BBJMaskLabelAgencia agencia) {
		this.agencia = agencia;
	}

	protected BBJMask getBanco() {
		if (banco == null) {
			banco = new BBJMask("###");
		}
		return banco;
	}

	protected void setBanco(BBJMask banco) {
		this.banco = banco;
	}

	protected BBJMaskLabelConta getConta() {
		if (conta == null) {
			conta = new BBJMaskLabelConta(12, true, 0, 100, 40);
		}
		return conta;
	}

	protected void setConta(BBJMaskLabelConta conta) {
		this.conta = conta;
	}

	protected BBJDateChooserLabel getDataFim() {
		if (dataFim == null) {
			// Labelled "a" so it reads as the end of a range after the start date; the two share a
			// row 46 pixels apart.
			dataFim = getPainelFactory().novoBBJDateChooserLabelLateral("a", 40, 50);
		}
		return dataFim;
	}

	protected void setDataFim(BBJDateChooserLabel dataFim) {
		this.dataFim = dataFim;
	}

	protected BBJDateChooserLabel getDataInicio() {
		if (dataInicio == null) {
			dataInicio = getPainelFactory().novoBBJDateChooserLabelLateral("Data:",
					40, 130);
		}
		return dataInicio;
	}

	protected void setDataInicio(BBJDateChooserLabel dataInicio) {
		this.dataInicio = dataInicio;
	}

	protected BBJDateChooserLabel getDataRemessa() {
		if (dataRemessa == null) {
			dataRemessa = getPainelFactory().novoBBJDateChooserLabelLateral("Data Remessa: ",
					60, 130);
		}
		return dataRemessa;
	}

	protected void setDataRemessa(BBJDateChooserLabel dataRemessa) {
		this.dataRemessa = dataRemessa;
	}

	protected BBJTextLabel getNumeroRemessa() {
		if (numeroRemessa == null) {
			// Built through the painel factory with a side label, like the date fields, rather
			// than with a direct constructor.
			numeroRemessa = getPainelFactory().novoBBJTextLabelTituloLateral(
					"N\u00b0 da Remessa:", 9, 95, 50, 1);
		}
		return numeroRemessa;
	}

	protected void setNumeroRemessa(BBJTextLabel numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

}
