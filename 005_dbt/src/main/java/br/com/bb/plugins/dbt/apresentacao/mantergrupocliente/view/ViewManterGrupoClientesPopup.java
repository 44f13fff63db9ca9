/*
 * Popup dialog for adding, editing or viewing a client group tied to a convênio. doShow reads the
 * mode from the context key ACAO and, for any mode other than 1, copies the groups found under
 * "colecao" into the shared ManterGrupoClienteForm. It then reloads the convênio combo and sets up
 * the two fields for that mode before the superclass shows the popup. The save button's action is
 * picked from the internal title given to the constructor, so that title string decides whether
 * confirming includes, deletes or edits. The posExecucao methods clear the form and close the
 * popup, showing a message in the include and edit cases.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.view;

import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.AlterarGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ExcluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.IncluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosGrupo;
import br.com.bb.plugins.dbt.util.view.DBTBBJFormPopup;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.HeadlessException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.swing.JPanel;

public class ViewManterGrupoClientesPopup extends DBTBBJFormPopup{

	private BBJComboBoxConvenioLabel<ConvenioTO> cmbConvenio	= null;
	private BBJTextLabel txtNomeGrupo											= null;
	
	private BBJButton btnSalvar	= null;
	private BBJButton btnFechar	= null;

	private JPanel jpCampos = null;

	private JPanel jpBarraBotoes;
	
	/**
	 * The title is stored as the internal title, which getBtnSalvar later compares against; the
	 * superclass receives a fixed 400x255 size.
	 */
	public ViewManterGrupoClientesPopup(Frame owner, String titulo) throws HeadlessException {
		
		super(owner, "Manter Grupo Cliente", titulo, new Dimension(400, 255));
		setTitulointerno(titulo); 
		initComponents();
	}

	/**
	 * Pins preferred, minimum, maximum and current size to one dimension so that no layout can
	 * stretch or shrink the window.
	 */
	private void setDimensao(Dimension dim) {
		this.setPreferredSize(dim);
		this.setMinimumSize(dim);
		this.setMaximumSize(dim);
		this.setSize(dim);
	}
	
	/**
	 * Same pinning as above, applied to a given panel instead of the window.
	 */
	private void setDimensao(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setMinimumSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setSize(dim);
	}
	
	@Override
	public void doShow(Map context){
		// The unboxed ACAO value drives what follows: 1 starts an empty inclusion, while 2 and 3
		// prefill from the selected group (see verificaTipoAberturaTela).
		int tipoTela = (Integer)context.get("ACAO");
		 if (tipoTela != 1){
			// For modes other than 1 the context must carry the table rows under "colecao"; each
			// DadosGrupo is unwrapped to its GrupoClienteRecebimentoTO before the list is stored
			// on the form.
			ArrayList<DadosGrupo> grupo = (ArrayList<DadosGrupo>)context.get("colecao");
			Collection<GrupoClienteRecebimentoTO> listaGrupos = new ArrayList<GrupoClienteRecebimentoTO>(); 
			 for(DadosGrupo dadosgrupo : grupo) {
				listaGrupos.add(dadosgrupo.getClienteRecebimentoTO());
				
			}
			this.getManterGrupoClienteForm().setListaGrupoClienteTabela(listaGrupos);
		}
		 
		this.getManterGrupoClienteForm().setTipoAberturaPopup(tipoTela);	
		// The combo is reloaded before the mode is applied because preencherTela selects the
		// group's convênio from the combo's items; super.doShow runs last so the popup appears
		// already filled.
		this.recarregaComboConvenio();
		this.verificaTipoAberturaTela();
		super.doShow(context);
		
	}
	


	/**
	 * Empties the combo model and loads it again, so each opening lists a fresh set of convênios
	 * rather than what an earlier opening left.
	 */
	private void recarregaComboConvenio() {
		
		this.getCmbConvenio().getComboBoxConvenio().getModel().removeAllElements();
		this.getCmbConvenio().getComboBoxConvenio().carregar();
		
		
	}

	/**
	 * Stacks the convênio combo above the group-name field in a single GridBag column; the weightx
	 * and the HORIZONTAL fill let both fields stretch across the panel, with 4-pixel insets.
	 */
	public void initComponents() {

		this.jpCampos = getPainelFactory().novoJPainel();
		this.jpCampos.setOpaque(false);
		jpCampos.setLayout(getLayoutFactory().novoGridBagLayout());
		
		GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = getLayoutFactory().novoInsets(4, 4, 4, 4);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.99;
		gbc.gridx = 0;
		gbc.gridy = 0;
		this.jpCampos.add(this.getCmbConvenio(), gbc);
		gbc.gridy++;
		this.jpCampos.add(this.getTxtNomeGrupo(), gbc);
		getContentPanel().add(jpCampos);
	}
	
	/**
	 * Created once; whenever focus leaves the field, its text is replaced by the result of
	 * Util.substituirCaracteresEspeciais on that same text.
	 */
	private BBJTextLabel getTxtNomeGrupo(){
		if(txtNomeGrupo == null){
			txtNomeGrupo = getPainelFactory().novoBBJTextLabel("Nome do Grupo:", 60, true, 0, 259, 100);
			txtNomeGrupo.getJtfCampo().setToolTipText(getMensagem("MH084"));
			
			txtNomeGrupo.getJtfCampo().addFocusListener(new FocusListener() {				
				public void focusLost(FocusEvent e) {
					txtNomeGrupo.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtNomeGrupo.getText()));
				}
				public void focusGained(FocusEvent e) {}

			});
		}
		
		// The component name is set on every call, not only when the field is created.
		this.txtNomeGrupo.setName("textoDescricaoGR");
		return txtNomeGrupo;
	}
	
	
	private BBJComboBoxConvenioLabel<ConvenioTO> getCmbConvenio() {
		if(cmbConvenio == null){		
			// Loaded once here at creation; recarregaComboConvenio loads it again on every doShow.
			cmbConvenio = new BBJComboBoxConvenioLabel<ConvenioTO>("Convênio:", false, 0, 30, 100);
			cmbConvenio.getComboBoxConvenio().carregar();
		    // The name CMBconvenioTO matches the form's setCMBconvenioTO property.
		    cmbConvenio.getComboBoxConvenio().setName("CMBconvenioTO");
		}

		return cmbConvenio;
	}
	
	
	private BBJButton getBtnFechar() {
		if (btnFechar == null){
			FecharAction fecharAction = getActionFactory().novoFecharAction();
			btnFechar = getBotaoFactory().novoFechar(fecharAction);
		}
		return btnFechar;
	}
	
	/**
	 * Chooses the confirm action by exact internal title: "Incluir Grupo", "Excluir Grupo" or
	 * "Editar Grupo". The button is built only once, so the title in force at the first call fixes
	 * the action for the popup's lifetime.
	 */
	private BBJButton getBtnSalvar() {
		if (btnSalvar == null){
			if (this.getTitulointerno().equals("Incluir Grupo")) {
				IncluirGrupoClienteAction action = getDBTActionFactory().novoIncluirGrupoClienteAction();
				btnSalvar = getBotaoFactory().novoConfirmar(action);	
			} else if(this.getTitulointerno().equals("Excluir Grupo")) {
				ExcluirGrupoClienteAction acao = getDBTActionFactory().novoExcluirGrupoClienteAction();
				btnSalvar = getBotaoFactory().novoConfirmar(acao);
				} else if (this.getTitulointerno().equals("Editar Grupo")) {
					AlterarGrupoClienteAction acao = getDBTActionFactory().novoAlterarGrupoClienteAction();
					btnSalvar = getBotaoFactory().novoConfirmar(acao);
			}
			
		}
		return btnSalvar;
	}

	/**
	 * Include path: shows message MP001, then clears the form and closes through finalizarTela.
	 */
	public void posExecucaoIncluirGrupoClienteAction() {
		finalizarTela("MP001");
	}
	
	/**
	 * Edit path: the same flow as the include path, but with message MP002.
	 */
	public void posExecucaoAlterarGrupoClienteAction() {
		finalizarTela("MP002");
	}
	
	/**
	 * Closes without any message, but still clears the form as the save paths do.
	 */
	public void posExecucaoFecharAction() {
		this.getManterGrupoClienteForm().limpar();
		this.ClosePopup();
	}
	
	/**
	 * The order is fixed: show the message, then clear the form, then close the popup.
	 */
	private void finalizarTela(String mensagem) {
		BBJPopupMensagem.exibirMensagem(getMensagem(mensagem));
		this.getManterGrupoClienteForm().limpar();
		this.ClosePopup();
	}
	
	/**
	 * The cast holds only while novoForm returns a ManterGrupoClienteForm.
	 */
	private ManterGrupoClienteForm getManterGrupoClienteForm() {
		return (ManterGrupoClienteForm) getForm();
	}
	
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterGrupoClienteForm();
	}

	/**
	 * The bar is built once, when isReferencia reports no panel yet. A preferred width of 0 leaves
	 * the width to the container, and the right-aligned FlowLayout places Salvar to the left of
	 * Fechar.
	 */
	@Override
	public JPanel getBarraBotoes() {
		if (!isReferencia(this.jpBarraBotoes)) {
			this.jpBarraBotoes = getPainelFactory().novoJPainel();
			this.jpBarraBotoes.setBackground(Color.WHITE);
			this.jpBarraBotoes.setPreferredSize(new java.awt.Dimension(0, 40));

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			this.jpBarraBotoes.setLayout(layout);
			
			this.jpBarraBotoes.add(this.getBtnSalvar());
			this.jpBarraBotoes.add(this.getBtnFechar());
		}
		return this.jpBarraBotoes;
	}

	/**
	 * Mode 2 locks the convênio but lets the name be edited; mode 3 locks both fields and only
	 * shows the selected group; mode 1 unlocks both, clears the form's convênio and the name, and
	 * selects the first combo item. Any other value leaves the fields as they were.
	 */
	private void verificaTipoAberturaTela() {
		int tipoAberturaPopup = this.getManterGrupoClienteForm().getTipoAberturaPopup();
		
		if(tipoAberturaPopup == 2) {
			this.getCmbConvenio().setEnabled(false);
			this.getTxtNomeGrupo().setEditavel(true);
			preencherTela();
			this.getTxtNomeGrupo().getJtfCampo().requestFocus();
			
		} else if(tipoAberturaPopup == 3) {
			this.habilitarCampos(false);	
			preencherTela();
			
		} else if(tipoAberturaPopup == 1) {
			this.habilitarCampos(true);
			this.getManterGrupoClienteForm().setCMBconvenioTO(null);
			this.getTxtNomeGrupo().setText("");
			this.cmbConvenio.getComboBoxConvenio().setToolTipText(getMensagem("MH049"));
			// Index 0 requires the freshly reloaded combo to hold at least one item.
			this.getCmbConvenio().getComboBoxConvenio().setSelectedIndex(0);
			this.getCmbConvenio().getComboBoxConvenio().requestFocus();
		}
		
	}

	/**
	 * Requires the form to have a selected group with a ConvenioDebitoTO; both the name and the
	 * convênio are read from that group.
	 */
	private void preencherTela() {
		this.getTxtNomeGrupo().setText(this.getManterGrupoClienteForm().getGrupoClienteRecebimentoSelecionado().getTextoDescricao());
		ConvenioTO convenio =  this.getManterGrupoClienteForm().getGrupoClienteRecebimentoSelecionado().getConvenioDebitoTO().getConvenioTO();
		// Selecting null first means the convênio is always applied as a change from an empty
		// selection, even when it equals the item selected before.
		getCmbConvenio().getComboBoxConvenio().setSelectedItem(null);
		getCmbConvenio().getComboBoxConvenio().setSelectedItem(convenio);
	}

	/**
	 * The same flag both enables the combo and makes the name field editable.
	 */
	private  void habilitarCampos(boolean habilitar) {
		this.getCmbConvenio().setEnabled(habilitar);
		this.getTxtNomeGrupo().setEditavel(habilitar);
	}

}
