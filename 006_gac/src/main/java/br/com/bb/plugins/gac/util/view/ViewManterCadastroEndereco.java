/*
 * Runs a popup that adds, edits or deletes one address (LogradouroTO) in a list of addresses owned
 * by the caller. The constructor lays out the fields once. doShow then reads the mode, the list
 * and the selected address from the context map, gives the save button the matching action, fills
 * the fields and enables or locks them, and hands the address and list to the
 * ManterCadastroEnderecoForm before showing. After an action runs, a posExecucao method updates
 * the shared list in place, resets the other correspondence flags when the saved address is marked
 * 'S', and closes the popup. The UF and address-type combos are static, so every instance of this
 * view shares them.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action.EditarEnderecoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action.ExcluirEnderecoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action.IncluirEnderecoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.form.ManterCadastroEnderecoForm;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxTipoEnderecoLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxUFLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCEP;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.InvalidObjectException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Janela popup de cadastro (inclusao, edicao e exclusao) de endereco.
 *
 */
public class ViewManterCadastroEndereco extends BBJFormPopup{

	private static final long serialVersionUID = 1L;
	
	private JPanel panelMain = null;
	private JPanel jpEndereco = null;
	private BBJTextLabel bbjlLogradouro = null;
	private BBJTextLabel bbjlEndereco = null;
	private BBJTextLabel bbjlBairro = null;
	private BBJMaskLabelCEP bbjmCep = null;
	private BBJTextLabel bbjlCidade = null;
	private BBJTextLabel bbjlTelefone = null;
	private BBJTextLabel bbjlCaixaPosta = null;
	private BBJCheckBoxLabel chkEndCobra = null;
	private BBJButton bbjbGravar = null;
	private BBJButton bbjbFechar = null;
	private JPanel painelBotoesGravarVoltar = null;
	/**
	 * Mode read from "ACAO" in doShow; it stays 0 until doShow runs, and novoForm and the window
	 * focus listener read it when they run, not when they are set up.
	 */
	private int tipoTela;
	private PluginFormAbstrato pluginForm = null;
	private BBJCheckBox checkBoxEndereco;
	private Map context;
	/**
	 * Static, so getCbEndereco creates it once and every instance of this view uses the same
	 * component; loading or selecting in one popup changes it for the others.
	 */
	private static BBJComboBoxTipoEnderecoLabel<TipoLogradouroTO> cbEndereco = null;
	private static BBJComboBoxUFLabel<UnidadeFederativaBrasilTO> cbUF = null;
	/**
	 * The caller's collection taken from "colecao"; the posExecucao methods add to it and change
	 * its flags in place, so the caller sees the results without a copy being returned.
	 */
	private Collection<LogradouroTO> listaDeEndereco = null;
	private LogradouroTO logradouroTO = null;
	

	/**
	 * ViewManterCadastroEndereco
	 * @param parent Frame
	 */
	public ViewManterCadastroEndereco(Frame parent) throws HeadlessException {
		super(parent);
		// All field components are built here through their lazy getters, so later calls to those
		// getters return the same instances.
		initComponents();
		switch (tipoTela) {
		case Constants.INCLUIR:
			JComponent campoFoco = getBbjlLogradouro();
			campoFoco.requestFocus(); 
		case Constants.EDITAR:
			JComponent campoFoco1 = getBbjlLogradouro();
			campoFoco1.requestFocus(); 
		case Constants.EXCLUIR:
			JComponent campoFoco2 = getBbjbGravar();
			campoFoco2.requestFocus();
		}
	}
	
	/**
	 * InitComponents
	 */
	protected void initComponents() {
		setTitulo("Cadastro de Endereço");
		setTitulointerno("Novo Endereço");		
		// The main panel is emptied before the address panel is added, so running initComponents
		// again does not stack a second copy.
		getPanelMain().removeAll();
		setBorder();
		setSize(460, 355);
		getContentPanel().add(getPanelMain());
		getPanelMain().add(getJPEndereco());
		Centralizar();
		adicionaBotoes();
	}

	public Map getContext() {
		// Creates an empty HashMap when no context is stored, so Show() before any doShow passes
		// an empty map, whose missing "ACAO" gives tipoTela 0.
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}


	/**
	 * adicionaBotoes()
	 */
	private void adicionaBotoes() {
		// The bar is cleared first, so repeated calls leave one Gravar and one Fechar button, in
		// that order.
		getBarraBotoes().removeAll();
		getBarraBotoes().add(getBbjbGravar());
		getBarraBotoes().add(getBbjbFechar());
		getBarraBotoes().updateUI();
	}	

	protected String getTituloInterno() {
		return null;
	}
	
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));
		}
		return panelMain;
	}	
	
	/**
	 * Configura a janela conforme a acao informada no contexto ("ACAO": 1 incluir, 2 editar, 3 excluir)
	 * e exibe o popup.
	 */
	@Override
	public void doShow(Map context) {
		// The context is required; a missing "ACAO" counts as 0. Values other than 1, 2 or 3 match
		// no case, leaving the save button without an action and the fields enabled.
		this.context = context;
		// The value is cast straight to Integer and unboxed, so "ACAO" must hold an Integer or a
		// ClassCastException is thrown.
		tipoTela = context.get("ACAO") == null ? 0 : (Integer)context.get("ACAO");
		// Null only if the caller leaves out "colecao"; verificarExclusaoPermitida and the
		// posExecucao methods use the list without a null check.
		listaDeEndereco = (Collection) context.get("colecao");
		logradouroTO = TOFactory.getInstancia().novoLogradouroTO();
		logradouroTO = (LogradouroTO)context.get("to");
		// Stays true for inclusion and editing; only the delete mode locks the fields.
		boolean camposAtivo = true;
		switch (tipoTela) {
		case Constants.INCLUIR:
			// The save button is created without an action, and each mode sets one here, so the
			// same popup instance can be reused across modes.
			IncluirEnderecoPessoaAction actionIncluir = getActionFactory().novoIncluirEnderecoPessoaAction();
			getBbjbGravar().setAcao(actionIncluir);
			setTitulointerno("Novo Endereço");
			setBorder();
			getBbjlLogradouro().getJtfCampo().requestFocus();
			// Tooltips are message texts looked up by key through getMensagem.
			getBbjlLogradouro().setToolTipText(getMensagem("MH030"));
			getJtBairro().setToolTipText(getMensagem("MH031"));
			getJtCep().setToolTipText(getMensagem("MH033"));
			getJtCidade().setToolTipText(getMensagem("MH032"));
			getCbUF().setToolTipText(getMensagem("MH019"));
			getCbEndereco().setToolTipText(getMensagem("MH034"));
			getCheckBoxEndereco().setToolTipText(getMensagem("MH035"));
			break;
		case Constants.EDITAR:
			EditarEnderecoPessoaAction actionEditar = getActionFactory().novoEditarEnderecoPessoaAction();
			setTitulointerno("Editar Endereço");
			setBorder();
			getBbjlLogradouro().getJtfCampo().requestFocus();
			getBbjbGravar().setAcao(actionEditar);
			getBbjlLogradouro().setToolTipText(getMensagem("MH030"));
			getJtBairro().setToolTipText(getMensagem("MH031"));
			getJtCep().setToolTipText(getMensagem("MH033"));
			getJtCidade().setToolTipText(getMensagem("MH032"));
			getCbUF().setToolTipText(getMensagem("MH019"));
			getCbEndereco().setToolTipText(getMensagem("MH034"));	
			getCheckBoxEndereco().setToolTipText(getMensagem("MH035"));
			break;

		case Constants.EXCLUIR:
			// In delete mode the address is shown read-only and every tooltip is set to an empty
			// string.
			camposAtivo = false;
			ExcluirEnderecoPessoaAction actionExcluir = getActionFactory().novoExcluirEnderecoPessoaAction();
			setTitulointerno("Excluir Endereço");
			setBorder();
			getBbjbGravar().setAcao(actionExcluir);	
			getBbjlLogradouro().setToolTipText("");
			getJtBairro().setToolTipText("");
			getJtCep().setToolTipText("");
			getJtCidade().setToolTipText("");
			getCbUF().setToolTipText("");
			getCbEndereco().setToolTipText("");
			getCheckBoxEndereco().setToolTipText("");
			break;
		}

			// The listener checks tipoTela when focus arrives, so it follows the latest mode. Each
			// doShow call registers one more listener on this window.
			this.addFocusListener(new java.awt.event.FocusListener(){
				public void focusGained(FocusEvent e) {
					switch(tipoTela){
					case Constants.INCLUIR:
						getBbjlLogradouro().requestFocus();
						break;
					case Constants.EDITAR:
						getBbjlLogradouro().requestFocus();
						break;
					case Constants.EXCLUIR:
						getBbjbGravar().requestFocus();
						break;
					}

				}
				public void focusLost(FocusEvent e) {
				}

			});
		
		// The static fields are read directly because getJPEndereco, run from the constructor,
		// already created both combos. They are loaded before preencherTela so the address's UF
		// and type can be selected from the loaded items.
		cbUF.getComboBox().carregar();
		cbEndereco.getcomboBoxTipoEndereco().carregar();
		preencherTela(logradouroTO);
		// Enabling runs after filling, so the fields are locked or unlocked with the address data
		// already in them.
		ativarCampos(camposAtivo);
		// The form receives the address and the list before super.doShow, so the action started by
		// the save button can read them.
		getManterCadastroEnderecoForm().setLogradouroAlteracaoTO(logradouroTO);
		getManterCadastroEnderecoForm().setListaDeEndereco(listaDeEndereco);
		super.doShow(context);
	}
	
	@Override
	public void Show() {
		// Reuses the context stored by the last doShow, or an empty map if there was none.
		this.doShow(getContext());
	}
	
	
	/**
	 * @param logradouroTO endereco exibido na tela; null limpa os campos
	 */
	private void preencherTela(LogradouroTO logradouroTO){	
		
		// A null address, for example an inclusion with no "to", resets every field. The combos go
		// to index 0, which requires them to be loaded first, as doShow does.
		if (logradouroTO == null) {
			getBbjlLogradouro().setText("");
			getJtCidade().setText("");
			getJtBairro().setText("");
			getJtCep().getJtfCampo().clean();
			getCbUF().getComboBox().setSelectedIndex(0);
			getCbEndereco().getcomboBoxTipoEndereco().setSelectedIndex(0);
			getCheckBoxEndereco().setSelected(false);
		}else {
			getBbjlLogradouro().setText(logradouroTO.getTextoLogradouro());
			getJtCidade().setText(logradouroTO.getTextoCidade());
			getJtBairro().setText(logradouroTO.getTextoBairro());
				// A null CEP skips setData, so the CEP field keeps its earlier content. Otherwise
				// the text goes through UtilString.removerCaracteres first, and an
				// InvalidObjectException from setData is only printed.
				String CEP = logradouroTO.getTextoCep();
				try {
					if (CEP!=null) {
						getJtCep().getJtfCampo().setData(UtilString.removerCaracteres(logradouroTO.getTextoCep()));
					}
				} catch (InvalidObjectException e) {
					e.printStackTrace();
				}
			getCbUF().getComboBox().setSelectedItem(logradouroTO.getUnidadeFederativaBrasilTO());
			getCbEndereco().getcomboBoxTipoEndereco().setSelectedItem(logradouroTO.getTipoLogradouroTO());	
			// A null indicator leaves the checkbox as the previous display left it. Otherwise the
			// box is checked only when the char equals Constants.SIM.
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null) {
				getCheckBoxEndereco()
				.setSelected(logradouroTO
						.getIndicadorLogradouroParaCorrespondencia()
						.charValue() == Constants.SIM.charValue());
			}
		}
	}
	
	/**
	 * Metodo para ativar os campos de edicao da janela de acordo com a acao desejada.
	 * @param camposAtivo - true para ativa os campos da tela, false caso contrario;
	 */
	protected void ativarCampos(boolean camposAtivo){
		getBbjlLogradouro().setEnabled(camposAtivo);
		getJtBairro().setEnabled(camposAtivo);
		getJtCidade().setEnabled(camposAtivo);
		getCbUF().setEnabled(camposAtivo);
		getCbEndereco().setEnabled(camposAtivo);
		getCheckBoxEndereco().setEnabled(camposAtivo);
		// CEP is locked through setEditable on its inner field, while the other fields use
		// setEnabled on the whole component.
		getJtCep().getJtfCampo().setEditable(camposAtivo);
	}

	private ManterCadastroEnderecoForm getManterCadastroEnderecoForm(){
		// The cast assumes getForm returns the ManterCadastroEnderecoForm built by novoForm; any
		// other form type throws ClassCastException.
		return (ManterCadastroEnderecoForm)getForm();
	} 
	
	/**
	 * Gets the bbjbGravar atribute.
	 *
	 * @return the bbjbGravar atribute.
	 */
	public BBJButton getBbjbGravar() {
		if (bbjbGravar == null) {
			// Built with a null action; doShow assigns the action for the current mode through
			// setAcao.
			bbjbGravar = getBotaoFactory()
					.novoConfirmar(null);
		}
		return bbjbGravar;
	}
	
	/**
	 * Sets the bbjbGravar atribute.
	 *
	 * @param bbjbGravar
	 *            the new value to be assigned.
	 */
	public void setBbjbGravar(BBJButton bbjbGravar) {
		this.bbjbGravar = bbjbGravar;
	}

	/**
	 * Gets the bbjbFechar atribute.
	 *
	 * @return the bbjbFechar atribute.
	 */
	public BBJButton getBbjbFechar() {
		if (bbjbFechar == null) {
			FecharAction fecharAction = getActionFactory().novoFecharAction();          
			// Unlike Gravar, Fechar gets its action when created because its behavior does not
			// depend on the mode.
			bbjbFechar = getBotaoFactory().novoFechar(fecharAction);
		}
		return bbjbFechar;
	}

	/**
	 * Gets the painelBotoesGravarVoltar atribute.
	 *
	 * @return the painelBotoesGravarVoltar atribute.
	 */
	public JPanel getPainelBotoesGravaVoltar() {
		if (painelBotoesGravarVoltar == null) {
			painelBotoesGravarVoltar = new JPanel();
		}
		// Only the panel is cached. Each call reapplies background and layout and re-adds both
		// buttons, and because a Swing component has one parent, this takes them out of the button
		// bar.
		painelBotoesGravarVoltar.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		FlowLayout flw = new FlowLayout();
		flw.setAlignment(FlowLayout.RIGHT);
		painelBotoesGravarVoltar.setLayout(flw);
		painelBotoesGravarVoltar.add(getBbjbGravar());
		painelBotoesGravarVoltar.add(getBbjbFechar());
		return painelBotoesGravarVoltar;
	}
	
	/**
	 * novoForm
	 * @return PluginForm
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		// The first form created is kept for the life of this view. Inclusion and editing pass
		// tipoTela to it, delete does not, and any other tipoTela (such as 0 before doShow) leaves
		// it null, so a later call tries again.
		if (pluginForm == null) {
			if (tipoTela == Constants.INCLUIR) {
				pluginForm = getFormFactory().novoManterCadastroEnderecoForm(); 
				pluginForm.setTipoTela(tipoTela);
			}
			if (tipoTela == Constants.EDITAR) {
				pluginForm = getFormFactory().novoManterCadastroEnderecoForm(); 
				pluginForm.setTipoTela(tipoTela);
			}
			if (tipoTela == Constants.EXCLUIR) {
				pluginForm = getFormFactory().novoManterCadastroEnderecoForm(); 
			}
		}
		return pluginForm;
	}

	/**
	 * A exclusao so e permitida quando ha mais de um endereco na lista.
	 */
	protected boolean verificarExclusaoPermitida() {
		boolean retorno = false;
		// Example: a list with 1 address gives false, so the last address cannot be deleted; a
		// list with 2 gives true. The list must be non-null.
		if(listaDeEndereco.size() > 1)
		{
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Adiciona o endereco incluido na lista e fecha o popup.
	 */
	public void posExecucaoIncluirEnderecoPessoaAction(){
		// The form's address is added first; verificarEnderecoCorrespondencia then skips it by
		// identity and resets the other entries. Clearing it afterward leaves the form without the
		// object now held in the list.
		listaDeEndereco.add(getManterCadastroEnderecoForm().getLogradouroTO());
		verificarEnderecoCorrespondencia(getManterCadastroEnderecoForm().getLogradouroTO());
		getManterCadastroEnderecoForm().setLogradouroTO(null);
		getBbjlLogradouro().getJtfCampo().requestFocus();
		ClosePopup();
	}
	
	/**
	 * Fecha o popup apos a exclusao.
	 */
	public void posExecucaoExcluirEnderecoPessoaAction(){
		getBbjbGravar().requestFocus();
		ClosePopup();
		
	}

	/**
	 * Returns true when any entry matches the given address on logradouro, bairro, cidade, CEP, UF
	 * description and type description, using case-sensitive String.equals. The loop keeps going
	 * after a match, and an empty collection gives false. Each entry's compared texts and both
	 * addresses' UF and type objects must be non-null, or a NullPointerException is thrown.
	 */
	protected boolean verificaEnderecoCadastrado(LogradouroTO to, Collection<LogradouroTO> colecao){
		boolean existeEnderecoCadastrado = false;
		String logradouro1;
		String logradouro2;
		String cidade1;
		String cidade2;
		String bairro1;
		String bairro2;
		String uf1;
		String uf2;
		String tipo1;
		String tipo2;
		String cep1;
		String cep2;
		
		LogradouroTO itvt;
		Iterator<LogradouroTO> iterator = colecao.iterator();
		while(iterator.hasNext()){
			itvt = iterator.next();
			logradouro1 = itvt.getTextoLogradouro();
			logradouro2 = itvt.getTextoLogradouro();
			bairro1 = itvt.getTextoBairro();
			bairro2 = itvt.getTextoBairro();
			cidade1 = itvt.getTextoCidade();
			cidade2 = itvt.getTextoCidade();
			cep1 = itvt.getTextoCep();
			cep2 = itvt.getTextoCep();
			uf1 = itvt.getUnidadeFederativaBrasilTO().getTextoDescricao();
			uf2 = itvt.getUnidadeFederativaBrasilTO().getTextoDescricao();
			tipo1 = itvt.getTipoLogradouroTO().getTextoDescricao();
			tipo2 = itvt.getTipoLogradouroTO().getTextoDescricao();
			if(logradouro1.equals(to.getTextoLogradouro()) && logradouro2.equals(to.getTextoLogradouro()) &&
				bairro1.equals(to.getTextoBairro()) && bairro2.equals(to.getTextoBairro()) &&
				cidade1.equals(to.getTextoCidade()) && cidade2.equals(to.getTextoCidade()) &&
				cep1.equals(to.getTextoCep()) && cep2.equals(to.getTextoCep()) &&
				uf1.equals(to.getUnidadeFederativaBrasilTO().getTextoDescricao()) && uf2.equals(to.getUnidadeFederativaBrasilTO().getTextoDescricao()) &&
				tipo1.equals(to.getTipoLogradouroTO().getTextoDescricao()) && tipo2.equals(to.getTipoLogradouroTO().getTextoDescricao()) 
				){
				existeEnderecoCadastrado = true;
			}
		}
		return existeEnderecoCadastrado;
	}
	
	/**
	 * Ajusta o endereco de correspondencia apos a edicao e fecha o popup.
	 */
	public void posExecucaoEditarEnderecoPessoaAction() {
		// Editing passes the object stored in doShow from "to"; when that same object is in the
		// list, its flag is kept and the others are reset.
		verificarEnderecoCorrespondencia(getManterCadastroEnderecoForm().getLogradouroAlteracaoTO());
		getBbjlLogradouro().getJtfCampo().requestFocus();
		ClosePopup();
	}
	
	/**
	 * Se o endereço alterado ou incluido for de correspondencia ('S'), marca todos os
	 * outros endereços da lista com 'N'. Caso contrario não faz nada.
	 * @param logradouroTO 
	 * */
	private void verificarEnderecoCorrespondencia(LogradouroTO logradouroTO){
		// equals('S') boxes the char to Character, so a null indicator throws
		// NullPointerException. Example: entries A, B, C with B saved as 'S' leave A and C as 'N'
		// and B unchanged; if B is 'N', no entry changes.
		if(logradouroTO.getIndicadorLogradouroParaCorrespondencia().equals('S')){
			for(LogradouroTO logradouroTO2 : listaDeEndereco){
				// != compares references, so a separate object with the same contents as the saved
				// address is still reset to 'N'.
				if(logradouroTO2 != logradouroTO){
					logradouroTO2.setIndicadorLogradouroParaCorrespondencia('N');
				}
			}
		}
	}	
	
	/**
	 * @return the jtLogradouro
	 */
	public BBJTextLabel getBbjlLogradouro() {
		if (bbjlLogradouro == null) {
			bbjlLogradouro = new BBJTextLabel("Logradouro", 50,	true, 1, 300, 5);	
		    bbjlLogradouro.setName("logradouro");
		    // When focus is lost, the typed text is rewritten through
		    // Util.substituirCaracteresEspeciais, so the field holds the substituted text. Bairro
		    // and cidade use the same listener.
		    bbjlLogradouro.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					bbjlLogradouro.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbjlLogradouro.getText()));
				}
				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		
		}
		return bbjlLogradouro;
	}

	/**
	 * @return the JtBairro
	 */
	public BBJTextLabel getJtBairro() {
		if (bbjlBairro == null) {
			bbjlBairro = new BBJTextLabel("Bairro:", 30,	true, 1, 100, 10);
			bbjlBairro.setName("bairro");
			bbjlBairro.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					bbjlBairro.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbjlBairro.getText()));
				}
				
				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		
		}
		return bbjlBairro;
	}

	/**
	 * @return the JtCep
	 */
	public BBJMaskLabelCEP getJtCep() {
		if (bbjmCep == null) {
			bbjmCep = new BBJMaskLabelCEP(8,
					true, 1, 100, 10);
		    bbjmCep.setName("cep");
		}
		return bbjmCep;
	}

	/**
	 * @return the JtCidade
	 */
	public BBJTextLabel getJtCidade() {
		if (bbjlCidade == null) {
			bbjlCidade = new BBJTextLabel("Cidade: ", 30,	true, 1, 100, 10);
		    bbjlCidade.setName("cidade");
		    bbjlCidade.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					bbjlCidade.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbjlCidade.getText()));
				}
				
				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		
		}
		return bbjlCidade;
	}	
	
	/**
	 * JtEndereco
	 * @return BBJTextLabel
	 */
	public JPanel getJtEndereco() {
		if (bbjlEndereco == null) {
			bbjlEndereco = new BBJTextLabel("Endereço: ", 60,	true, 0, 400, 25);
		}
		return bbjlEndereco;
	}
	
	/**
	 * @return the JtCaixaPosta
	 */
	public BBJTextLabel getJtCaixaPosta() {
		if (bbjlCaixaPosta == null) {
			bbjlCaixaPosta = new BBJTextLabel("Caixa Postal: ", 10,	true, 0, 100, 75);
		}
		return bbjlCaixaPosta;
	}
	
	/**
	 * @return the JtTelefone
	 */
	public BBJTextLabel getJtTelefone() {
		if (bbjlTelefone == null) {
			bbjlTelefone = new BBJTextLabel("Telefone: ", 10,	true, 0, 100, 75);
		}
		return bbjlTelefone;
	}
	
	/**
	 * @return the varios JLabels
	 */
	public JPanel getJPEndereco() {
		if (jpEndereco == null) {
			jpEndereco = new JPanel();
			// All four size properties are fixed so that the BoxLayout in panelMain keeps this
			// panel at 420x190.
			Dimension dim = new Dimension(420,190);
			jpEndereco.setPreferredSize(dim);
			jpEndereco.setSize(dim);
			jpEndereco.setMaximumSize(dim);
			jpEndereco.setMinimumSize(dim);
			jpEndereco.setBackground(Color.WHITE);
			jpEndereco.setLayout(new GridBagLayout());
			// One constraints object is changed and reused for each cell, so settings carry over.
			// After the UF cell sets weightx to 0.1, row 3 keeps that value, and fill stays BOTH
			// for the checkbox panel.
			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 0;
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 0.9;
			gc.insets = new Insets(2, 2, 2, 2);
			gc.gridy = 0;
			gc.gridx = 0;
			// Logradouro spans both columns; gridwidth is set back to 1 for the rows below.
			gc.gridwidth = 2;
			jpEndereco.add(getBbjlLogradouro(), gc);
			gc.gridwidth = 1;
			gc.gridy = 1;
			gc.gridx = 0;
			jpEndereco.add(getJtBairro(), gc);
			gc.gridy = 1;
			gc.gridx = 1;
			jpEndereco.add(getJtCidade(), gc);
			// NONE keeps CEP and UF at their preferred widths instead of stretching them across
			// the cell.
			gc.fill = GridBagConstraints.NONE;
			gc.gridy = 2;
			gc.gridx = 0;
			jpEndereco.add(getJtCep(), gc);
			gc.weightx = 0.1;
			gc.gridy = 2;
			gc.gridx = 1;
			jpEndereco.add(getCbUF(),gc);		
			gc.fill = GridBagConstraints.BOTH;
			gc.gridy = 3;
			gc.gridx = 0;
			jpEndereco.add(getCbEndereco(),gc);
			gc.gridy = 3;
			gc.gridx = 1;
			jpEndereco.add(getChkEndCobra(), gc);
		}
		return jpEndereco;
	}
	
	/**
	 * @return the CbUF
	 */
	public BBJComboBoxUFLabel <UnidadeFederativaBrasilTO>getCbUF() {
		if (cbUF == null) {
			cbUF = new BBJComboBoxUFLabel<UnidadeFederativaBrasilTO>("UF: ", false,	1, 200, 10);
			cbUF.setName("uf");
		}
		return cbUF;
	}
	
	/**
	 * @return the CbEndereco
	 */
	public BBJComboBoxTipoEnderecoLabel <TipoLogradouroTO>getCbEndereco() {
		if (cbEndereco == null) {
			cbEndereco = new BBJComboBoxTipoEnderecoLabel<TipoLogradouroTO>("Tipo: ", false,	1, 200, 10);
			cbEndereco.getcomboBoxTipoEndereco().setName("tipoEndereco");
		}
		return cbEndereco;
	}
	
	/**
	 * Painel com a caixa de selecao do endereco de correspondencia.
	 * @return JPanel
	 */
	public JPanel getChkEndCobra() {
		// Each call builds a new wrapper around the single chkEndCobra. Because a component has
		// one parent, a later call moves it out of the earlier wrapper; getJPEndereco calls this
		// once.
		JPanel pnl = new JPanel();
		if (chkEndCobra == null) {
			Map<String, BBJCheckBox> opcchk = new HashMap<String, BBJCheckBox>();
					// The checkbox's text and name are set only on the first build, and it is
					// passed to BBJCheckBoxLabel under the key "opc1".
					getCheckBoxEndereco().setText("Endereço para Correspondência: ");
					getCheckBoxEndereco().setName("chekEndereco");
                    opcchk.put("opc1", getCheckBoxEndereco());
			chkEndCobra = new BBJCheckBoxLabel("", 
					0, opcchk, 10,
					3);
		}
		// The fixed 200x25 wrapper with BorderLayout.SOUTH places the checkbox at the bottom of
		// its grid cell.
		Dimension d = new Dimension(200, 25);
		pnl.setLayout(new BorderLayout());
		pnl.setPreferredSize(d);
		pnl.setSize(d);
		pnl.setMaximumSize(d);
		pnl.setMinimumSize(d);
		pnl.setOpaque(false);
		pnl.add(chkEndCobra, BorderLayout.SOUTH);
		return pnl;
	}

	/**
	 * @return the checkBoxEndereco
	 */
	public BBJCheckBox getCheckBoxEndereco() {
		if(checkBoxEndereco == null){
			// One checkbox is shared by preencherTela, ativarCampos, the tooltips and chkEndCobra,
			// so all of them act on the same component.
			checkBoxEndereco = new BBJCheckBox();
		}
		return checkBoxEndereco;
	}
	
	
}
