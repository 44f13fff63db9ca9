/*
 * Builds the "Consulta de Retornos" filter screen as an internal frame and sends the user on to
 * the results view or closes it. Each widget is made lazily by its getter, so the first call
 * builds it and later calls return the same instance. The constructor calls initComponents, which
 * pulls in the whole panel tree: panelMain, then panelOeste, which holds panelDados (the fields)
 * and panelBotoes. A shared item listener ties the CPF/CNPJ radio choice to the mask of the
 * inscription field. Navigation goes through the ViewController singleton using view keys and a
 * null context.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewConsultarRetornoFiltro extends BasicInternalFrame
{
	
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
	private BBJTextLabel banco = null;
	
	
	
	protected ViewConsultarRetornoFiltro() {
		super("Consulta de Retornos", false, false);
		initComponents();
	}
	
	 /**
	  * Sets preferred, current, maximum and minimum size to the same value, so the test window
	  * stays at that one size whatever its layout asks for.
	  */
	 private static void setDimension(JFrame frm, Dimension dim){
		frm.setPreferredSize(dim);
		frm.setSize(dim);
		frm.setMaximumSize(dim);
		frm.setMinimumSize(dim);
	 }
	
	/**
	 * Runs the screen by itself inside a plain JFrame of 800x600. doShow(null) makes the internal
	 * frame visible before the outer window is shown.
	 */
	public static void main(String[] args) {
		
		ViewConsultarRetornoFiltro consulta = new ViewConsultarRetornoFiltro();
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.add(consulta);
		setDimension(frm, new Dimension(800,600));
		consulta.doShow(null);
		frm.setVisible(true);	
	}
	
	private void initComponents() {
		setTitulo("Consulta de Retornos");
		setLayout(new BorderLayout());
		// Building panelMain also builds panelBotoes through getPanelOeste, so the getPanelBotoes
		// call below returns that same instance and the listener is attached to the buttons
		// already on screen.
		add(getPanelMain(), BorderLayout.NORTH);
		
		getPanelBotoes().addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// The action commands match the labels passed to BBJPanelBotoesManut in
				// getPanelBotoes. Any other command is ignored.
				if(e.getActionCommand().equals("CONSULTAR")){
					// No filter values are put in the context; the target view gets null.
					ViewController.getInstance().goToView("DBTCONSRETORNO", null);
				}
				else if(e.getActionCommand().equals("VOLTAR")){
					doClose(null);
				}
				
			}
			
		});
	}
	
	/**
	 * Only the west slot of the BorderLayout is used, so the form keeps the preferred 500x250
	 * width of panelOeste instead of stretching.
	 */
	private JPanel getPanelMain() {
		if(!isReferencia(panelMain)){
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			panelMain.add(getPanelOeste(), BorderLayout.WEST);
		}
		return panelMain;
	}
	
	protected BBJPanelBotoesManut getPanelBotoes(){
		if(!isReferencia(panelBotoes))
		{
			panelBotoes = new BBJPanelBotoesManut(new String[]{"CONSULTAR", "VOLTAR"});
			panelBotoes.setOpaque(false);
		}
		return panelBotoes;
	}

    /**
     * Lays the filters out in a single GridBag column with gridx fixed at 0. Rows are 0 agreement
     * combo, 1 type and inscription, 2 bank/agency/account, 3 debit identification, 4 name, 5
     * start and end date, and 6 remittance date and number. A component set through a setter after
     * this first call is not added, because the panel is built only once.
     */
    protected JPanel getPanelDados() {
		if (!isReferencia(panelDados)) {
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setLayout(new GridBagLayout());
			panelDados.setBorder(BBJBordaOval.createOvalBorder());
	
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(4, 4, 4, 4);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.weightx = 0.99;
	
			gbc.gridx = 0;
			gbc.gridy = 0;
			panelDados.add(getGrupo(), gbc);
			// This increment moves to row 1 for the type/inscription panel. Each later row
			// increments gridy just before its add instead.
			gbc.gridy++;
						
			JPanel panel = new JPanel(); 
			panel.setOpaque(false);
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			panel.add(getTipo());
			panel.add(getInscricao());
			panelDados.add(panel, gbc); 
						 
			JPanel panelDadBanc = new JPanel();
			panelDadBanc.setOpaque(false);
			panelDadBanc.setLayout(new BoxLayout(panelDadBanc,BoxLayout.X_AXIS));
			panelDadBanc.add(getBanco());
			// Rigid areas put a fixed 10-pixel horizontal gap between the bank, agency and account
			// fields inside the X-axis BoxLayout.
			panelDadBanc.add(Box.createRigidArea(new Dimension(10, 0)));
			panelDadBanc.add(getAgencia());
			panelDadBanc.add(Box.createRigidArea(new Dimension(10, 0)));
			panelDadBanc.add(getConta());
			gbc.gridy++;
			panelDados.add(panelDadBanc, gbc);
			
			gbc.gridy++;
			panelDados.add(getIdentifdebito(), gbc);
			
			gbc.gridy++;
			panelDados.add(getNome(), gbc);
			
			
			JPanel panelData = new JPanel();
			panelData.setOpaque(false);
			panelData.setLayout(new BoxLayout(panelData,BoxLayout.X_AXIS));
			panelData.add(getDataInicio());
			// A fixed 75-pixel gap separates the start and end date choosers.
			panelData.add(Box.createRigidArea(new Dimension(75, 0)));
			panelData.add(getDataFim());
			gbc.gridy++;
			panelDados.add(panelData, gbc);
			
			JPanel panelRemessa = new JPanel();
			panelRemessa.setOpaque(false);
			panelRemessa.setLayout(new BoxLayout(panelRemessa,BoxLayout.X_AXIS));
			panelRemessa.add(getDataRemessa());
			panelRemessa.add(getNumeroRemessa());
			gbc.gridy++;
			panelDados.add(panelRemessa, gbc);
			
		}
		
		return panelDados;
	}
    
	protected JPanel getPanelOeste(){
		if (!isReferencia(panelOeste)) {
			panelOeste = new JPanel();
			panelOeste.setOpaque(false);
			panelOeste.setLayout(new BorderLayout());
			panelOeste.setPreferredSize(new Dimension(500, 250));
			panelOeste.add(getPanelDados(), BorderLayout.NORTH);
			panelOeste.add(getPanelBotoes(), BorderLayout.CENTER);
		}

		return panelOeste;
	}

	/**
	 * Opens the client management view through the ViewController with no context.
	 */
	protected void abreListaClientes() {
		ViewController.getInstance().goToView("DBTGERCLIENTE",null);
	}

	/**
	 * Hides the frame first, then lets the superclass finish its close handling with the same
	 * context.
	 */
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}
	
	public void doShow(Map context) {
		setVisible(true);
		super.doShow(context);
	}
	
	
	/**
	 * The combo is built with no initial items (null), so nothing here fills the agreement list.
	 */
	protected BBJComboBoxLabel getGrupo() {
		if (!isReferencia(convenio)) {
			convenio = getPainelFactory().novoBBJComboBoxLabel("Convênio:",
															   false,
															   0,
															   null,
															   400,
															   130);		  
		}
		return convenio;
	}
	
		
	/**
	 * Creates the type selector with CPF and CNPJ options, which must exist before the selector
	 * loads them.
	 */
	protected BBJRadioButtonLabel getTipo() {
		if (!isReferencia(tipo)) {
			tipo = getPainelFactory().novoBBJRadioButtonLabelLateral(
																	"Tipo:",
																	null,
																	130);
			
			// LinkedHashMap keeps insertion order, so CPF ("opc1") is loaded before CNPJ ("opc2")
			// and index 0 passed to setSelected refers to CPF.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			final BBJRadioButton radioCPF = getPainelFactory().novoBBJRadioButton("CPF", false);
			final BBJRadioButton radioCNPJ = getPainelFactory().novoBBJRadioButton("CNPJ", false);
			// One listener serves both buttons. It checks CNPJ first, then CPF, and swaps the
			// inscription mask. If neither is selected, the mask is left as it was.
			ItemListener radioListener = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (radioCNPJ.isSelected()) {
						// Calling getInscricao here builds the inscription field if it does not
						// exist yet. This can happen while setSelected runs, before getPanelDados
						// asks for it.
						getInscricao().setMascara(BBJMask.TIPO_CNPJ);
					} else if (radioCPF.isSelected()) {
						getInscricao().setMascara(BBJMask.TIPO_CPF);
					}
				}
			};
			radioCNPJ.addItemListener(radioListener);
			radioCPF.addItemListener(radioListener);

			opcradio.put("opc1", radioCPF);
			opcradio.put("opc2", radioCNPJ);

			tipo.setOpcoesRadio(opcradio);
			tipo.loadRadios();
			tipo.setSelected(0);
		}
		return tipo;
	}
	
	protected BBJTextLabel getIdentifdebito() {
		if (!isReferencia(identifdebito)) {
			identifdebito = getPainelFactory().novoBBJTextLabel("Identificação P/Débito:",
																 60,
																 true,
																 0,
																 0,
																 130);
				
		}
		return identifdebito;
	}
	
	protected BBJTextLabel getNome() {
		if (!isReferencia(nome)) {
			nome = getPainelFactory().novoBBJTextLabel("Nome:",
														   60,
														   true,
														   0,
														   0,
														   130);
				
			}
			return nome;
	
	}
		
	
	protected BBJMaskLabelCPFCNPJ getInscricao() {
		if (!isReferencia(inscricao)) {
			// Creates the field only when the field is still null as well. The default CPF mask
			// matches the option that getTipo preselects.
			if (inscricao == null) {
	
				inscricao = getPainelFactory().novoBBJMaskLabelCPFCNPJ(null,
																	   BBJMask.TIPO_CPF,
																	   450,
																	   80);
				inscricao.setMascara(BBJMask.TIPO_CPF);
			}
		}
		return inscricao;
	}
	
	
	protected BBJMaskLabelAgencia getAgencia() {
		if (!isReferencia(agencia)) {
			agencia = getPainelFactory().novoBBJMaskLabelAgenciaLateral(5, 
																	  100,
																	  40);
		}
		return agencia;
	}

	protected void setAgencia(BBJMaskLabelAgencia agencia) {
		this.agencia = agencia;
	}
	
	
	
	protected BBJTextLabel getBanco() {
		if (!isReferencia(banco)) {
			banco = getPainelFactory().novoBBJTextLabelTituloLateral("Instituição Financeira: ",
																		9,
																		130,
																		90,
																		1);
			
				
		}
		return banco;
	}

	protected void setBanco(BBJTextLabel banco) {
		this.banco = banco;
	}
	
	protected BBJMaskLabelConta getConta() {
		if (!isReferencia(conta)) {
			conta = getPainelFactory().novoBBJMaskLabelContaLateral(12,
																	130,
																	40);
	
		}

		return conta;
	}
	
	protected void setConta(BBJMaskLabelConta conta) {
		this.conta = conta;
	}
	
	protected BBJDateChooserLabel getDataFim() {
		if (!isReferencia(dataFim)) {
			dataFim = getPainelFactory()
											.novoBBJDateChooserLabelLateral("a",
																		   40,
																		   50);
				}

		return dataFim;
	}

	protected void setDataFim(BBJDateChooserLabel dataFim) {
		this.dataFim = dataFim;
	}
	


	protected BBJDateChooserLabel getDataInicio() {
		if (!isReferencia(dataInicio)) {
			dataInicio = getPainelFactory()
											   .novoBBJDateChooserLabelLateral("Data:",
																		   40,
																		   130);
		}
		return dataInicio;
	}

	protected void setDataInicio(BBJDateChooserLabel dataInicio) {
		this.dataInicio = dataInicio;
	}
	
	
	
	protected BBJDateChooserLabel getDataRemessa() {
		if (!isReferencia(dataRemessa)) {
			dataRemessa = getPainelFactory()
											   .novoBBJDateChooserLabelLateral("Data Remessa: ",
																		   60,
																		   130);
		}
		return dataRemessa;
	}

	protected void setDataRemessa(BBJDateChooserLabel dataRemessa) {
		this.dataRemessa = dataRemessa;
	}
	
	protected BBJTextLabel getNumeroRemessa() {
		if (!isReferencia(numeroRemessa)) {
			numeroRemessa = getPainelFactory().novoBBJTextLabelTituloLateral("N\u00b0 da Remessa:",
																						9,
																						95,
																						90,
																						1);
			
				
		}
		return numeroRemessa;
	}

	protected void setNumeroRemessa(BBJTextLabel numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}
	
	
	
}
