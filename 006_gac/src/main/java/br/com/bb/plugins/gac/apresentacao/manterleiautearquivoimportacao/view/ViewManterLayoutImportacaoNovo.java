/*
 * Swing internal frame for creating or editing an import file layout: a type combo, a description
 * field, a read-only record size field and a table of field positions, with confirm, edit and back
 * buttons. doShow stores the context map, loads the combo and calls inicializaTela, which branches
 * on the context's "ACAO" entry. In include mode the fields of the selected type's first state-'1'
 * layout are copied into a fresh LeiauteTO. In edit mode the layout passed under "to" is shown and
 * its stored fields are used directly. Widgets are built on first call of their getters, and the
 * confirm button's action is swapped between the include and edit actions.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarPopupCamposLeiauteAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.EditarLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.IncluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.ValueCombo;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosFormatoArquivo;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxTipoLeiauteLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewManterLayoutImportacaoNovo extends BasicInternalFrame {
	
	private JPanel panelMain = null;
	private JPanel panelEditarLayout = null;
	
	private BBJTextLabel txtDescricaoLayout = null;
	private BBJPanelBotoesManut panelBotoesEditar = null;
	private JPanel panelTamanho = null;
	private BBJComboBoxTipoLeiauteLabel<ValueCombo> cmbTipoLayout = null;
	private BBJTextLabel txtTamanhoRegistro = null;
	private BBJTableScrollPane<DadosFormatoArquivo> tblFormato = null;
	/**
	 * Parallel per-column arrays, in the order description, start, size; all three must keep the
	 * same length.
	 */
	private String[] columnNames = {"DESCRIÇÃO DO CAMPO", "INÍCIO", "TAMANHO"};
	private int[] columnSizes = {300, 150, 150};
	private int[] columnAligment = new int[] { 2, 0, 0 };
	/**
	 * Shared label width passed to the combo and to both text fields.
	 */
	private final int LARGURALABEL = 205;
	private BBJButton btnConfirmar;
	private BBJButton btnEditar;
	private BBJButton btnVoltar;
	private CarregarPopupCamposLeiauteAction camposLeiauteAction;
	/**
	 * Map given to doShow and shared with the field-position popup; "ACAO" and "to" are read here
	 * and overwritten by CarregarPopupCampoLeiaute.
	 */
	private Map context;
	
	public ViewManterLayoutImportacaoNovo(){
		super("Novo Leiaute", false, false);
		initComponents();
	}

	@Override
	public void inicializaTela() {
		String titulo = "Novo Leiaute";
		// "ACAO" must be present, since unboxing a null Integer throws NullPointerException.
		Integer acao = (Integer) getContext().get("ACAO");
		if(acao.intValue() == Constants.INCLUIR){			
			getCmbTipoLayout().getComboBoxTipoLeiaute().setEnabled(true);
			prepararTelaIncluir(true);
			// prepararTelaIncluir has already run for the previous selection; the listener added
			// in getCmbTipoLayout handles the switch to index 0.
			getCmbTipoLayout().getComboBoxTipoLeiaute().setSelectedIndex(0);
			getCmbTipoLayout().getComboBoxTipoLeiaute().setFocusable(true);
			getCmbTipoLayout().requestFocus();
		} else{
			titulo = "Editar Leiaute";
			getCmbTipoLayout().getComboBoxTipoLeiaute().setEnabled(false);
			// In edit mode "to" must hold a LeiauteTO, or the cast or prepararTelaEditar fails.
			LeiauteTO leiauteTOSelecionado = (LeiauteTO) getContext().get("to");
			prepararTelaEditar(leiauteTOSelecionado);			
			getTxtDescricaoLayout().requestFocus();
		}
		
		// Edit stays off until the table reports a selected row through its action listener.
		getBtnEditar().setEnabled(false);
		setTitulo(titulo);
	}
	
	@Override
	public void setTitulo(String titulo) {
		super.setTitulo(titulo);
		// Also shows the title in the main frame's desktop title bar.
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();
	}
	
	
	
	public Map getContext() {
		// Recreates an empty map if doShow has not run yet or received null.
		if(context==null){
			context = new HashMap();
		}
		return context;
	}

	private void prepararTelaIncluir(boolean tipoimpexp) {
		ManterLeiauteArquivoImportacaoForm form = getManterLeiauteForm();
		TipoLeiauteTO tipoLeiauteTO = getCmbTipoLayout().getSelectedItem();
		// When no type is selected or the type has no layout in state '1', only the include
		// action is set; the table keeps whatever it held before.
		setAcaoBotaoConfirmar(getIncluirLeiauteArquivoImportacaoAction());
		// With no type selected or no template found, only the include action is set and the
		// screen keeps its contents.
		if(isReferencia(tipoLeiauteTO)){
			LeiauteTO leiauteTemplate = recuperarPrimeiroLeiauteTemplate(tipoLeiauteTO);
			if(isReferencia(leiauteTemplate)){
				// The template is loaded first so preencherTela shows its description and record
				// size.
				setLeiauteTO(leiauteTemplate);
				preencherTela();
				setAcaoBotaoConfirmar(getIncluirLeiauteArquivoImportacaoAction());
				
				// The form gets a fresh LeiauteTO with the template's fields, which the table then
				// replaces by copies, so the template (and its stored fields) is never changed.
				LeiauteTO lei = new LeiauteTO();
				Set<CamposLeiauteTO> listaLeiaute = getManterLeiauteForm().getListaCamposLeiauteTOs();
				lei.getCamposLeiauteTOs().addAll(listaLeiaute);
				form.setLeiauteTO(lei);
				preencherTabelaCamposLeiaute(true, true);
				// The combo stays enabled so the user can switch types, which reruns this method
				// through AcionaEvento.
				habilitaDesabilitaCampos(true);
				// The description is cleared for the new layout, while the template's record size
				// stays in its field.
				getTxtDescricaoLayout().setText("");
			}
		}
	}
	
	/** Primeiro leiaute do tipo com indicador de estado '1', usado como modelo. */
	private LeiauteTO recuperarPrimeiroLeiauteTemplate(TipoLeiauteTO tipoLeiauteTO) {
		// Returns the first match in the set's iteration order, skipping null entries and null
		// indicators; returns null for an empty or null set.
		Set<LeiauteTO> colecaoLeiauteTO = tipoLeiauteTO.getLeiauteTOs();
		if(!UtilColecao.isVazio(colecaoLeiauteTO)){
			for(LeiauteTO leiauteTO : colecaoLeiauteTO){
				if(isReferencia(leiauteTO) 
						&& isReferencia(leiauteTO.getIndicadorEstadoLeiaute())
						&& leiauteTO.getIndicadorEstadoLeiaute().charValue() == '1'){	
					return leiauteTO;
				}
			}
		}
		return null;
	}

	protected void habilitaDesabilitaCampos(boolean habilitar) {
		// Only the combo follows the flag; the record-size field is disabled, unfocusable and
		// read-only in both modes.
		getCmbTipoLayout().getComboBoxTipoLeiaute().setEnabled(habilitar);
				
		getTxtTamanhoRegistro().getJtfCampo().setEnabled(false);
		
		getTxtTamanhoRegistro().getJtfCampo().setFocusable(false);
		getTxtTamanhoRegistro().setFocusable(false);
		
		getTxtTamanhoRegistro().setEditavel(false);
		
		getTxtTamanhoRegistro().setEnabled(false);
	}

	private void prepararTelaEditar(LeiauteTO leiauteTOSelecionado) {
		TipoLeiauteTO tipoLeiauteTO = leiauteTOSelecionado.getTipoLeiauteTO();
		// Mutates the TO itself, so description "A" with operation "B" becomes "A - B" on that
		// object and in the combo.
		tipoLeiauteTO.setTextoDescricaoTipoLeiaute(
				tipoLeiauteTO.getTextoDescricaoTipoLeiaute()+" - "+
				tipoLeiauteTO.getTextoTipoOperacao());
		// The type is selected before the layout and the edit action are set, so anything the
		// combo's listener does on this selection is overwritten by the steps below.
		getCmbTipoLayout().setSelectedItem(tipoLeiauteTO);
		
		setLeiauteTO(leiauteTOSelecionado);
		preencherTela();			
		// With incluir false the rows wrap the stored field TOs, so popup edits change them in
		// place.
		preencherTabelaCamposLeiaute(true, false);
		setAcaoBotaoConfirmar(getEditarLeiauteArquivoImportacaoAction());
		
		// Disables the combo so the type of an existing layout cannot change.
		habilitaDesabilitaCampos(false);
	}
	
	private void setAcaoBotaoConfirmar(PluginActionAbstrato actionAbstrato){
		getBtnConfirmar().setAcao(actionAbstrato);
	}

	/**
	 * carregaTabela false leaves the table untouched. incluir true replaces the form's set with
	 * the copies, or with an empty set when the table is not loaded. Example: three stored fields
	 * and incluir true give three new TOs, each shown in the table and held by the form.
	 */
	protected void preencherTabelaCamposLeiaute(boolean carregaTabela, boolean incluir) {
		Set<CamposLeiauteTO> listaLeiaute = getManterLeiauteForm().getListaCamposLeiauteTOs();
		// LinkedHashSet keeps the copies in the source's iteration order, matching the table rows.
		Set<CamposLeiauteTO> listaLeiauteNovo = new LinkedHashSet<CamposLeiauteTO>();
		
		if (carregaTabela) {
			List<DadosFormatoArquivo> dados = getColecaoFactory().novoArrayList();
			if (!UtilColecao.isVazio(listaLeiaute)) {
				for (CamposLeiauteTO camposLeiauteTO : listaLeiaute) {
					CamposLeiauteTO novo = null;
					if(incluir){
						// Only the six values set below are carried over; any other attribute of
						// the new TO keeps the factory's default.
						novo =  getTOFactory().novoCamposLeiauteTO();
						novo.setTextoDescricaoCampo(camposLeiauteTO.getTextoDescricaoCampo());
						novo.setNumeroPosicaoInicio(camposLeiauteTO.getNumeroPosicaoInicio());
						novo.setNumeroTamanhoCampo(camposLeiauteTO.getNumeroTamanhoCampo());
						novo.setNumeroTamanhoMaximo(camposLeiauteTO.getNumeroTamanhoMaximo());
						novo.setTextoNomeCampo(camposLeiauteTO.getTextoNomeCampo());
						novo.setIndicadorEstadoCamposLeiaute(camposLeiauteTO.getIndicadorEstadoCamposLeiaute());
						listaLeiauteNovo.add(novo);
					}else{
						novo = camposLeiauteTO;
					}
					
					// The row wraps the same object that the form holds, so popup edits reach the
					// form without copying back.
					dados.add(new DadosFormatoArquivo(novo));
				}
			}
			// Replaces all rows; an empty list clears the table.
			getTblFormato().getBbtModel().setDataListTabela(dados);
		}
		if(incluir){
			getManterLeiauteForm().setListaCamposLeiauteTOs(listaLeiauteNovo);
		}
	}

	private void preencherTela() {
		getTxtDescricaoLayout().setText(getManterLeiauteForm()
				.getTextoDescricaoLeiaute());
		getTxtTamanhoRegistro().setText(UtilString.getString(getManterLeiauteForm().getNumeroTamanhoRegistro()));
	}
	
	private void initComponents() {
		
		// Only the main panel is added here; its children are built through their getters on first
		// access.
		add(getPanelMain());
		
	}
	
	public JPanel getPanelMain() {
		if(!isReferencia(panelMain)){
			panelMain = getPainelFactory().novoJPainel();
			panelMain.setLayout(getLayoutFactory().novoBorderLayout());
			panelMain.setOpaque(false);
			// The form sits at the top and the buttons fill the center.
			panelMain.add(getPanelEditarLayout(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoesEditar(), BorderLayout.CENTER);
		}
		return panelMain;
	}
	
	
	public JPanel getPanelEditarLayout() {
		if(!isReferencia(panelEditarLayout)){
			panelEditarLayout = getPainelFactory().novoJPainel();
			panelEditarLayout.setOpaque(false);
			
			panelEditarLayout.setLayout(getLayoutFactory().novoGridBagLayout());
			panelEditarLayout.setBorder(BBJBordaOval.createOvalBorder("", 15));
			GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = getLayoutFactory().novoInsets(4,4,4, 4);
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0.95;
			gbc.gridx = 0;
			gbc.gridy = 0;
			
			panelEditarLayout.add(getCmbTipoLayout(), gbc);
			gbc.gridy++;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			panelEditarLayout.add(getTxtDescricaoLayout(), gbc);
			
			gbc.fill = GridBagConstraints.NONE;
			gbc.gridy++;
			panelEditarLayout.add(getPanelTamanho(), gbc);
			
			gbc.gridy++;
			// A larger top inset separates the title from the size row, and the next insets change
			// restores the default before the table is added.
			gbc.insets = getLayoutFactory().novoInsets(15,2,0,4);
			BBJPanelTitulo panelTitulo = getPainelFactory().novoBBJPanelTitulo("Formato do arquivo:");
			panelTitulo.setPreferredSize(getLayoutFactory().novoDimension(200, 20));
			panelEditarLayout.add(panelTitulo, gbc);
			gbc.insets = getLayoutFactory().novoInsets(4,4,4, 4);
			
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy++;
			// The table stretches horizontally; its height comes from the preferred size set in
			// getTblFormato.
			panelEditarLayout.add(getTblFormato(), gbc);
	
		}
		return panelEditarLayout;
	}

	
	
	public BBJComboBoxTipoLeiauteLabel getCmbTipoLayout() {
		if(cmbTipoLayout==null){
			cmbTipoLayout = getPainelFactory().novoBBJComboBoxTipoLeiauteLabel("Tipo de leiaute:", false, 0, 250, LARGURALABEL);
			cmbTipoLayout.setName("tipoLeiaute");
			// Runs after the field is assigned, so the getCmbTipoLayout call inside returns it
			// instead of recursing.
			habilitaDesabilitaCampos(true);
			// Every action event on the combo, including programmatic selections, goes through
			// AcionaEvento.
			cmbTipoLayout.getComboBoxTipoLeiaute().addActionListener(new java.awt.event.ActionListener() { 
				@Override
				public void actionPerformed(java.awt.event.ActionEvent evento) {
					AcionaEvento();
				}
			});
			// The tooltip is set only when the form's screen type is 1.
			if(getForm().getTipoTela() == 1){
				cmbTipoLayout.setToolTipText(getMensagem("MH040"));
			}else{
				cmbTipoLayout.setToolTipText(null);
			}
		}
		return cmbTipoLayout;
	}
	
	private void AcionaEvento() {
		// A null selection is ignored, so a cleared combo leaves the screen unchanged.
		if (getCmbTipoLayout().getSelectedItem() != null) {
			prepararTelaIncluir(true);
		}
	}
	
	
	private JPanel getPanelTamanho() {
		if(!isReferencia(panelTamanho)){
			panelTamanho =  getPainelFactory().novoJPainel();
			panelTamanho.setOpaque(false);
			// The X-axis BoxLayout places the size field and the " bytes." label side by side.
			panelTamanho.setLayout(new BoxLayout(panelTamanho, BoxLayout.X_AXIS));			
			panelTamanho.add(getTxtTamanhoRegistro());
			panelTamanho.add(getPainelFactory().novoBBJLabel(" bytes."));
		}
		return panelTamanho;
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	public BBJTextLabel getTxtDescricaoLayout() {
		if(!isReferencia(txtDescricaoLayout)){
			txtDescricaoLayout = getPainelFactory().novoBBJTextLabel("Descrição do leiaute:",
			 50, true, 0, 0, LARGURALABEL);
			txtDescricaoLayout.setName("textoDescricaoLeiaute");
			 
			txtDescricaoLayout.setToolTipText(getMensagem("MH039"));
			txtDescricaoLayout.getJtfCampo().addFocusListener(new FocusListener() {
				
				@Override
				public void focusLost(FocusEvent e) {
					// Each loss of focus rewrites the field with
					// Util.substituirCaracteresEspeciais applied to its current text.
					txtDescricaoLayout.getJtfCampo().setText(
							Util.substituirCaracteresEspeciais(txtDescricaoLayout.getText()));						
					
				}
				
				@Override
				public void focusGained(FocusEvent e) {
					
				}
			});				 
		}
		return txtDescricaoLayout;
	}
	
	public BBJTextLabel getTxtTamanhoRegistro() {
		if(!isReferencia(txtTamanhoRegistro)){
			txtTamanhoRegistro = getPainelFactory().novoBBJTextLabel("Tamanho do registro:", 3, true, 0, 50, LARGURALABEL, 1);
			txtTamanhoRegistro.getJtfCampo().setName("numeroTamanhoRegistro");
		}
		return txtTamanhoRegistro;
	}

	public BBJTableScrollPane<DadosFormatoArquivo> getTblFormato() {
		if(!isReferencia(tblFormato)){
			tblFormato = new BBJTableScrollPane<DadosFormatoArquivo>(columnNames, columnSizes, columnAligment, 5);
			tblFormato.setPreferredSize(getLayoutFactory().novoDimension(0, 200));
			tblFormato.setName("colecaoCamposLeiaute");
			tblFormato.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// Any command other than "SELECIONADO" (compared case-insensitively) disables
					// the edit button.
					getBtnEditar().setEnabled(e.getActionCommand().equalsIgnoreCase("SELECIONADO"));
				}
			});
		}
		return tblFormato;
	}


	public BBJPanelBotoesManut getPanelBotoesEditar() {
		if(!isReferencia(panelBotoesEditar)){
			panelBotoesEditar = new BBJPanelBotoesManut(-1);
			// Clears whatever the panel holds after construction so only these three buttons
			// appear, in this order.
			panelBotoesEditar.removeAll();
			panelBotoesEditar.add(getBtnConfirmar());
			panelBotoesEditar.add(getBtnEditar());
			panelBotoesEditar.add(getBtnVoltar());
		}
		return panelBotoesEditar;
	}
	public BBJButton getBtnConfirmar() {
		if(!isReferencia(btnConfirmar)){
			// Starts with the edit action; inicializaTela replaces it through
			// setAcaoBotaoConfirmar.
			btnConfirmar = getBotaoFactory().novoConfirmar(getEditarLeiauteArquivoImportacaoAction());
		}
		return btnConfirmar;
	}
	
	public void posExecucaoIncluirLeiauteArquivoImportacaoAction() {
		exibirMensagem(getMensagem("MP001"));
		// After an include, the form's layout is cleared before closing; the edit path below keeps
		// it.
		getManterLeiauteForm().setLeiauteTO(null);
		fecharTela();
	}

	private void exibirMensagem(String codigoMensagem) {
		BBJPopupMensagem.exibirMensagem(codigoMensagem);
	}

	private void fecharTela() {
		doClose(null);
	}
	
	public void posExecucaoEditarLeiauteArquivoImportacaoAction() {
		exibirMensagem(getMensagem("MP002"));
		fecharTela();
	}
	
	public BBJButton getBtnEditar() {
		if(!isReferencia(btnEditar)){
			btnEditar = new BBJButton("EDITAR");
			btnEditar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					CarregarPopupCampoLeiaute();
					
				}
			});
		}
		return btnEditar;
	}
	public void CarregarPopupCampoLeiaute() {
		// Overwrites the same keys inicializaTela reads, so the map no longer describes this
		// screen's mode after the popup opens.
		getContext().put("ACAO", Constants.EDITAR);
		getContext().put("to", getTblFormato().getBbtModel().getObjetoMarcado());
		ControlableView view =  ViewController.getInstance().goToView("GACALTERARPOSICAOCAMPOPOPUP", null, false);
		view.doShow(getContext());
		// Read right after doShow returns, so a refresh happens only if the popup has put the
		// String "ATUALIZAR" in the map by then.
		String acaoPopup = (String) getContext().get("ACAO");
		if("ATUALIZAR".equals(acaoPopup)){
			// The edited TO sits in the table's data already, so the table only needs a repaint
			// and a re-sort.
			getTblFormato().getBbtModel().fireTableDataChanged();
			getTblFormato().getBbtModel().executarOrdenacao();
		}
	}
	
	public BBJButton getBtnVoltar() {
		if(!isReferencia(btnVoltar)){
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		fecharTela();
	}

	public void setLeiauteTO(LeiauteTO leiauteTO) {
		getManterLeiauteForm().setLeiauteTO(leiauteTO);
	}

	private ManterLeiauteArquivoImportacaoForm getManterLeiauteForm() {
		// Cast is valid because novoForm supplies a ManterLeiauteArquivoImportacaoForm.
		return (ManterLeiauteArquivoImportacaoForm) getForm();
	}

	@Override
	public PluginFormAbstrato novoForm() {
		return getFormFactory().novoManterLeiauteArquivoImportacaoForm();
	}

	/** @return IncluirLeiauteArquivoImportacaoAction	 */
	protected IncluirLeiauteArquivoImportacaoAction getIncluirLeiauteArquivoImportacaoAction() {
		// Asks the factory on every call; unlike getCamposLeiauteAction, no instance is kept here.
		return getActionFactory().novoIncluirLeiauteArquivoImportacaoAction();
	}

	/** @return EditarLeiauteArquivoImportacaoAction	 */
	protected EditarLeiauteArquivoImportacaoAction getEditarLeiauteArquivoImportacaoAction() {
		return getActionFactory().novoEditarLeiauteArquivoImportacaoAction();
	}
	
	/** @return CarregarPopupCamposLeiauteAction 	 */
	public CarregarPopupCamposLeiauteAction getCamposLeiauteAction() {
		// Created once and then reused.
		if(!isReferencia(camposLeiauteAction)){
			camposLeiauteAction = getActionFactory().novoCarregarPopupCamposLeiauteAction();
		}
		return camposLeiauteAction;
	}
	@Override
	public void doShow(Map context) {
		// The context is stored first because inicializaTela reads it, and the combo is loaded
		// before that so index 0 or the edited type can be selected.
		this.context = context;
		setVisible(true);
		getCmbTipoLayout().getComboBoxTipoLeiaute().carregarComTipoOperacao();
		inicializaTela();
	}
	
}
