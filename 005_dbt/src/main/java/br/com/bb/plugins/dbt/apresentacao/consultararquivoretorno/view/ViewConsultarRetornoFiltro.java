/*
 * Builds the "Consulta de Retornos" filter frame, whose fields and buttons are created lazily by
 * getter methods the first time they are asked for. The constructor calls initComponents, which
 * pulls getPanelMain, then getPanelOeste, then getPanelDados and getPanelBotoes, so every field
 * exists once construction ends. doShow runs the agency query against the shared
 * ConsultarRetornoForm, fills the agency combo, clears the text and date fields, shows the frame
 * and loads the agreement combo for the logged-in user. After the consult action runs,
 * posExecucaoConsultarRetornoAction either shows message MP004 or passes the form through the
 * context map to view "DBTCONARQRET".
 */
package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ConsultarAgenciaAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ConsultarRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimentoRetorno;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Every component field starts null and is filled by its getter, so later calls return the same
 * instance.
 */
public class ViewConsultarRetornoFiltro extends DBTBasicInternalFrame {

	private JPanel panelMain = null;
	private BBJLabel lbConvenio = null;

	private BBJPanelBotoesManut panelBotoes = null;
	private JPanel panelOeste = null;
	private JPanel panelDados = null;
	
	//Declaração dos componentes
	private BBJComboBoxConvenioLabel<ConvenioTO> cmbConvenio = null;
	/**
	 * Radio group for all, CPF or CNPJ; its listener switches the mask and visibility of the
	 * inscricao field.
	 */
	private BBJRadioButtonLabel tipo = null;
	private BBJMaskLabelCPFCNPJ inscricao = null;
	private BBJTextLabel identifdebito = null;
	private BBJTextLabel nome = null;
	private BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTO> agencia = null;
	private BBJMaskLabelConta conta = null;
	private BBJDateChooserLabel dataInicio = null;
	private BBJDateChooserLabel dataFim = null;
	private BBJDateChooserLabel dataRemessa = null;
	private BBJTextLabel numeroRemessa = null;
	private BBJTextLabel banco = null;
	private BBJButton bntConsultar = null;
	private BBJButton bntVoltar = null;
	
	private Integer tipoSelecinado = BBJMask.TIPO_CPF;
	
	/**
	 * Created on first use by getContext; setContext may replace it with a caller's map.
	 */
	private Map context;

	/**
	 * Construtor
	 */
	protected ViewConsultarRetornoFiltro() {

		super("Consulta de Retornos", false, false);
		
		initComponents();
	}
	
	private void initComponents() {

		setTitulo("Consulta de Retornos");
		setLayout(new BorderLayout());
		// Only panelMain is added to the frame, and every other panel hangs from it.
		add(getPanelMain(), BorderLayout.NORTH);
	}
	
	private JPanel getPanelMain() {
		
		// The panel is built only when isReferencia rejects the current field, so repeated calls
		// reuse one panel.
		if (!isReferencia(panelMain)) {
			panelMain = getPainelFactory().novoJPainel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			panelMain.add(getPanelOeste(),BorderLayout.WEST);
		}
		return panelMain;
	}
	
	/*metodo referente ao painel de botoes */
	public BBJPanelBotoesManut getPanelBotoes() {

		if (!isReferencia(panelBotoes)) {
			panelBotoes = getPainelFactory().novoBBJPanelBotoesManut(-1);
			// Emptied first so that the panel holds just the two buttons added below, whatever the
			// factory placed in it.
			panelBotoes.removeAll();
			panelBotoes.add(getBntConsultar());
			panelBotoes.add(getBntVoltar());
		}
		return panelBotoes;
	}	

	/**
	 * Método para retornar uma instância do botão consultar.
	 */
	protected BBJButton getBntConsultar() {
		
		if (!isReferencia(bntConsultar)) {
			// The consult button is bound to this action, and posExecucaoConsultarRetornoAction
			// handles the list the action leaves in the form.
			ConsultarRetornoAction acao = getDBTActionFactory().novoConsultarRetornoAction(); //Instanciando um objeto acao do tipo ConsultarRetornoAction
			bntConsultar = getBotaoFactory().novoConsultar(acao);
		}
		
		return bntConsultar;
	}
	
	/*
	 * Botao consultar retorno
	 * valida o sucesso da consulta
	 * */
	public void posExecucaoConsultarRetornoAction() {
	
		ConsultarRetornoForm form = getConsultarRetornoForm();
		Collection<IObjectRecebimentoRetorno> colecao = form.getListaTabela();
		
		// An empty result keeps the user on this filter frame with message MP004 instead of
		// navigating.
		if (colecao.size() == 0){
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		}else {
			// The results view gets the whole filled form under the key "FORM", not just the list.
			getContext().put("FORM", form);
			ViewController.getInstance().goToView("DBTCONARQRET", getContext());
		}
	}

	public Map getContext() {
		if (context == null){
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	protected BBJButton getBntVoltar() {
		
		if (!isReferencia(bntVoltar)) {
			bntVoltar = getBotaoFactory().novoVoltar();
		}
		return bntVoltar;
	}
	
	/**
	 * Fecha a view
	 */
	@Override
	public void posExecucaoFecharAction() {
		
		// Passes a null context into the override below, which hides the frame before the
		// superclass closes it.
		doClose(null);
	}
	
	protected JPanel getPanelDados() {
			
			if (!isReferencia(panelDados)) {

			    panelDados = getPainelFactory().novoJPainel();
				panelDados.setOpaque(false);
				panelDados.setLayout(new GridBagLayout());
				panelDados.setBorder(BBJBordaOval.createOvalBorder());

				// Rows are stacked by incrementing gridy: 0 agreement, 1 type and inscription, 2
				// bank data, 3 debit identifier, 4 name, 5 start and end dates, 6 remittance date
				// and number.
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.insets = new Insets(4, 4, 4, 4);
				gbc.anchor = GridBagConstraints.WEST;
				// Near-full horizontal weight lets the fields that span both columns stretch with
				// the panel.
				gbc.weightx = 0.99;
				
				gbc.gridwidth = 2;
				gbc.gridx = 0;
				gbc.gridy = 0;
				panelDados.add(getCmbConvenio(), gbc);
				
				gbc.gridy++;
				JPanel panel = getPainelFactory().novoJPainel();
					panel.setOpaque(false);
					panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));				
					panel.add(getTipo());
					panel.add(getInscricao());				
				panelDados.add(panel,gbc);

				JPanel panelDadBanc = getPainelFactory().novoJPainel();
					panelDadBanc.setOpaque(false);
					panelDadBanc.setLayout(new BoxLayout(panelDadBanc, BoxLayout.X_AXIS));
					panelDadBanc.add(getBanco());
					// 10-pixel fixed gaps keep bank, agency and account apart inside the
					// horizontal box.
					panelDadBanc.add(Box.createRigidArea( new Dimension(10,0)));
					panelDadBanc.add(getAgencia());
					panelDadBanc.add(Box.createRigidArea( new Dimension(10,0)));
					panelDadBanc.add(getConta());
				gbc.gridy++;
				panelDados.add(panelDadBanc, gbc);
				
				gbc.gridy++;
				panelDados.add(getIdentifdebito(), gbc);
				
				gbc.gridy++;
				panelDados.add(getNome(), gbc);
				
				// From here each field takes one of two columns, and weightx 0.5 splits the width
				// evenly between them.
				gbc.gridwidth = 1;
				 
				gbc.gridx = 0;
				gbc.weightx = 0.5;
				gbc.gridy++;
				panelDados.add(getDataInicio(), gbc);
				gbc.gridx++;
				
				panelDados.add(getDataFim(), gbc);
				
				gbc.gridy++;
				gbc.gridx = 0;
				panelDados.add(getDataRemessa(), gbc);
				gbc.gridx++;
				panelDados.add(getNumeroRemessa(), gbc);
				
			}
		return panelDados;
	}
	
	protected JPanel getPanelOeste() {
		
		if(!isReferencia(panelOeste)) {
			
			panelOeste = getPainelFactory().novoJPainel();
			panelOeste.setOpaque(false);
			panelOeste.setLayout(new BorderLayout());
			// Fixed preferred size of 535 by 250 pixels, with the fields in NORTH and the buttons
			// filling CENTER.
			panelOeste.setPreferredSize(new Dimension(535, 250));
			 
			panelOeste.add(getPanelDados(), BorderLayout.NORTH);
			panelOeste.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelOeste;
	}
	
	@Override
	public void doClose(Map context) {
		// Hidden first, then the superclass close logic runs with the same context.
		setVisible(false);
		super.doClose(context);
	}

	@Override
	public void doShow(Map context) {
		
		// The agency action must run on the form before posExecucaoConsultarAgenciaAction, which
		// reads the agency list the action leaves there; the agencies are reloaded on every show.
		ConsultarAgenciaAction action = getDBTActionFactory().novoConsultarAgenciaAction();
		action.executar(getConsultarRetornoForm());

		posExecucaoConsultarAgenciaAction();
		
		getIdentifdebito().setText("");
		getNome().setText("");
		// Uses the field directly, which works only because construction already built the account
		// field through getPanelDados.
		conta.setText("");
		
		//datas
		getDataInicio().setText(null);
		// The dates and remittance number are cleared with null, while the type radios and the
		// inscription value keep their last state.
		getDataFim().setText(null);
		getDataRemessa().setText(null);
		getNumeroRemessa().setText(null);
		
		setVisible(true);
		
		// The superclass show runs after the frame is made visible and before the agreement combo
		// is loaded.
		super.doShow(context);
		
		//Recuperar o controlador de acesso do plugin
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		
		//Carregar a lista de convenio filtrada por convenente e servico
		getCmbConvenio().getComboBoxConvenio().carregarComFiltroConvenenteServico(acesso.getConvenenteTO(), "DBT" );
		// Agreements are loaded after super.doShow, filtered by the access controller's convenente
		// and the service code "DBT", and then take focus.
		getCmbConvenio().requestFocus();
		
	}

	public BBJComboBoxConvenioLabel getCmbConvenio() {
		// Unlike the other getters, this one checks for null directly and builds the component
		// without the panel factory.
		if (cmbConvenio == null){
			cmbConvenio = new BBJComboBoxConvenioLabel("Convênio:", false, 0, 0, 125);
			cmbConvenio.setName("convenioTO");
			cmbConvenio.getComboBoxConvenio().setToolTipText(getMensagem("MH049"));
		}	
		return cmbConvenio;
	}

	protected BBJRadioButtonLabel getTipo() {
		
		if (!isReferencia(tipo)) {
						
			tipo = getPainelFactory().novoBBJRadioButtonLabelLateral("Tipo:", null, 120);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap();
				
			final BBJRadioButton todos = getPainelFactory().novoBBJRadioButton("Todos", true); 
			final BBJRadioButton radioCPF = getPainelFactory().novoBBJRadioButton("CPF", false);
			final BBJRadioButton radioCNPJ = getPainelFactory().novoBBJRadioButton("CNPJ", false);
			
			todos.setToolTipText(getMensagem("MH080"));
			radioCPF.setToolTipText(getMensagem("MH080"));
			radioCNPJ.setToolTipText(getMensagem("MH080"));
			
			ItemListener radioListener = new ItemListener() {
				
				public void itemStateChanged(ItemEvent e) {
					getInscricao().setVisible(true);
					if (radioCNPJ.isSelected()){
						getInscricao().setMascara(BBJMask.TIPO_CNPJ);
						setTipoSelecinado(BBJMask.TIPO_CNPJ);
					} else if (radioCPF.isSelected()){					
						getInscricao().setMascara(BBJMask.TIPO_CPF);
						setTipoSelecinado(BBJMask.TIPO_CPF);
					} else if (todos.isSelected()) {
						getInscricao().setMascara(BBJMask.FORNECIDA_USUARIO);
						getInscricao().setVisible(false);
					}
				}
			};

		// One shared listener on all three buttons keeps the mask logic in a single place.
		radioCNPJ.addItemListener(radioListener);
		radioCPF.addItemListener(radioListener);
		todos.addItemListener(radioListener);

		opcradio.put("opc1", todos);
		opcradio.put("opc2", radioCPF);
		opcradio.put("opc3", radioCNPJ);
			
		tipo.setOpcoesRadio(opcradio);
		// Options must be set before loadRadios is called.
		tipo.loadRadios();
		tipo.setName("codigoTipoRetorno");
		}
				
		return tipo;
	}
	
	protected BBJTextLabel getIdentifdebito() {
		if (!isReferencia(identifdebito)) {
			identifdebito = getPainelFactory().novoBBJTextLabel("Identificação P/Débito:", 25, true, 0, 0, 125);
			identifdebito.setName("textoIdentificadorDebito");
			identifdebito.getJtfCampo().setToolTipText(getMensagem("MH082"));
		}
		return identifdebito;
	}

	protected BBJTextLabel getNome() {
		if (!isReferencia(nome)) {
			nome = getPainelFactory().novoBBJTextLabel("Nome:", 50, true, 0, 0, 125);
			
			nome.setToolTipText(getMensagem("MH042")); 
			nome.setName("textoNome");
		}
		return nome;
	}

	public BBJMaskLabelCPFCNPJ getInscricao() {
		
		if (inscricao == null){
		
		if (inscricao == null) {
			inscricao = new BBJMaskLabelCPFCNPJ(null , BBJMask.TIPO_CPF, 20, true, 0, 450, 60);
			inscricao.setMascara(BBJMask.TIPO_CPF);
			inscricao.setName("textoIdentificacao");
			inscricao.setToolTipText(getMensagem("MH081"));
			inscricao.setVisible(false);
		}
		}
		return inscricao;
	}

	protected BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTO> getAgencia() {
		if (!isReferencia(agencia)) {
			
			agencia = getPainelFactory().novoBBJComboBoxLabel("Agência: ",
					false, 0, null, 100, 40);
			agencia.setToolTipText(getMensagem("MH011"));
			agencia.setName("agenciaInstituicaoFinanceiraTO");
			
		}
		return agencia;
	}
	
	public void posExecucaoConsultarAgenciaAction() {
		// Fills the combo from the agency list placed in the form by ConsultarAgenciaAction during
		// doShow.
		getAgencia().preencherCombo(getConsultarRetornoForm().getListaAgencias());
	}

	protected void setAgencia(
			BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTO> agencia) {
		this.agencia = agencia;
	}

	protected BBJTextLabel getBanco() {
		
		if (!isReferencia(banco)) {
			
			banco = getPainelFactory().novoBBJTextLabelTituloLateral("Instituição Financeira: ", 9, 125, 90, 1);
			// The bank field is disabled and fixed to "001", so the user cannot change it.
			banco.setEnabled(false);
			banco.setText("001");
			
		}
		return banco;
	}

	protected void setBanco(BBJTextLabel banco) {
		this.banco = banco;
	}

	protected BBJMaskLabelConta getConta() {
	
		if (!isReferencia(conta)) {
			conta = getPainelFactory().novoBBJMaskLabelContaLateral(12, 125, 40);
			conta.setToolTipText(getMensagem("MH089"));
			conta.setName("codigoContaCorrente");
		}
		return conta;
	}

	protected void setConta(BBJMaskLabelConta conta) {
		this.conta = conta;
	}
	
	protected BBJDateChooserLabel getDataFim() {
		
		if (!isReferencia(dataFim)) {
			
			dataFim = getPainelFactory().novoBBJDateChooserLabelLateral("Data Fim:", 80, 100);
			dataFim.setToolTipText(getMensagem("MH055"));
			dataFim.setName("dataDebitoFinal");

		}
		return dataFim;
	}

	protected void setDataFim(BBJDateChooserLabel dataFim) {
		this.dataFim = dataFim;
	}

	protected BBJDateChooserLabel getDataInicio() {
		
		if (!isReferencia(dataInicio)) {

			dataInicio = getPainelFactory().novoBBJDateChooserLabelLateral("Data Início:", 80, 125);
			dataInicio.setToolTipText(getMensagem("MH054"));
			dataInicio.setName("dataDebitoInicial");
		}
		return dataInicio;
	}

	protected void setDataInicio(BBJDateChooserLabel dataInicio) {
		this.dataInicio = dataInicio;
	}
	
	protected BBJDateChooserLabel getDataRemessa() {
		
		if (!isReferencia(dataRemessa)) {
			
			dataRemessa = getPainelFactory().novoBBJDateChooserLabelLateral("Data Remessa: ", 80, 125);
			dataRemessa.setToolTipText(getMensagem("MH095"));
			dataRemessa.setName("dataRemessa");
		}
		return dataRemessa;
	}

	protected void setDataRemessa(BBJDateChooserLabel dataRemessa) {
		this.dataRemessa = dataRemessa;
	}

	protected BBJTextLabel getNumeroRemessa() {
		
		if (!isReferencia(numeroRemessa)) {
			
			numeroRemessa = getPainelFactory().novoBBJTextLabelTituloLateral("N\u00b0 da Remessa:", 6, 100, 50, 1);
			numeroRemessa.setToolTipText(getMensagem("MH114"));
			numeroRemessa.setName("numeroRemessa");
		}
		return numeroRemessa;
	}

	protected void setNumeroRemessa(BBJTextLabel numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}
	
	protected BBJLabel getLbConvenio() {
		if (lbConvenio == null) {
			lbConvenio = getPainelFactory().novoBBJLabel("Convênio: ");
		}
		return lbConvenio;
	}

	protected void setLbConvenio(BBJLabel lbConvenio) {
		this.lbConvenio = lbConvenio;
	}

	private ConsultarRetornoForm getConsultarRetornoForm() {
		// The cast holds as long as getForm returns the object built by novoForm below.
		return (ConsultarRetornoForm) getForm();
	}


	@Override
	protected PluginFormAbstrato novoForm() {
		// Supplies the form that holds the filter values and the query results for this view.
		return new ConsultarRetornoForm(); 
	}

	/**
	 * Holds only the CPF or CNPJ mask constant, whichever of the two radios was chosen last.
	 */
	public Integer getTipoSelecinado() {
		return tipoSelecinado;
	}

	public void setTipoSelecinado(Integer tipoSelecinado) {
		this.tipoSelecinado = tipoSelecinado;
	}
	
}
