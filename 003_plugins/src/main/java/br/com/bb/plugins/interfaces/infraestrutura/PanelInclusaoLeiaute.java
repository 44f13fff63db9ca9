/*
 * Implements a modal editing form for a fixed-width record layout (Leiaute): a description, a
 * source folder, a record size, and a list of fields with their start positions and sizes. Callers
 * pass a Leiaute to alterar, which copies it into the widgets and records whether it is new ("I",
 * number 0) or existing ("A"). The Salvar button copies the widgets back into that same Leiaute
 * through montarLeiaute and checks for overlapping fields with testarCamposLeiaute. After the user
 * confirms, it hands the Leiaute to ControleImportacao.salvar and hides the panel. Each widget is
 * created lazily by its getter and cached in an ivj field; initialize lays them out and then
 * initConnections routes their events through one IvjEventHandler. Because leiaute and
 * indicadorOperacao are only set by alterar, alterar must run before Salvar or Alterar is used.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleImportacao;
import br.com.bb.plugins.negocio.infraestrutura.CampoLeiaute;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MaskedTextField;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

public class PanelInclusaoLeiaute extends br.com.bb.plugins.interfaces.infraestrutura.PanelBB implements IInterfacePluginCadastro {
	private BBPluginButton ivjBBPluginButton11 = null;
	private BBPluginButton ivjBBPluginButton111 = null;
	private BBPluginLabel ivjBBPluginLabel = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel2 = null;
	private BBPluginLabel ivjBBPluginLabel3 = null;
	private Panel ivjPanelBotoes = null;
	private BBPluginTextField ivjBBPluginTextFieldArquivo = null;

	/**
	 * A single instance serves all four wired buttons and the field list, and it tells them apart
	 * by source identity. This works because each getter returns the same cached widget every
	 * time. Each check is a separate if, so one event can only match the component that fired it.
	 */
	class IvjEventHandler implements ActionListener, ItemListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == PanelInclusaoLeiaute.this.getBBPluginButton111()) {
				connEtoC1(e);
			}
			if (e.getSource() == PanelInclusaoLeiaute.this.getBBPluginButtonAlterar()) {
				connEtoC2(e);
			}
			if (e.getSource() == PanelInclusaoLeiaute.this.getBBPluginButton11()) {
				connEtoC3(e);
			}
			if (e.getSource() == PanelInclusaoLeiaute.this.getBBPluginButtonOk()) {
				connEtoC4(e);
			}
		}

		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == PanelInclusaoLeiaute.this.getMultiColumnListboxCampos()) {
				// Any item event on the field list, including a selection, enables the Alterar
				// button. That button starts disabled, so the Alterar handler cannot run before
				// the list has fired an event.
				connEtoM1(e);
			}
		}
	}

	/**
	 * Registered as both ActionListener and ItemListener by initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private FileDialog ivjFileDialog = null;
	/**
	 * The layout being edited. alterar replaces it, and montarLeiaute overwrites its description,
	 * folder, record size and field list in place before it is saved.
	 */
	private Leiaute leiaute;
	private BBPluginTextField ivjBBPluginTextFieldDescricao = null;
	private BBPluginMaskedTextField ivjBBPluginTextFieldTamanhoRegistro = null;
	private MultiColumnListbox ivjMultiColumnListboxCampos = null;
	private BBPluginButton ivjBBPluginButtonAlterar = null;
	private BBPluginButton ivjBBPluginButtonAjuda = null;
	private BBPluginButton ivjBBPluginButtonOk = null;
	/**
	 * "I" when the loaded layout has number 0, otherwise "A". On save, "I" resets the number to 0
	 * and the model indicator to "0".
	 */
	private String indicadorOperacao;
	private BBPluginLabel ivjBBPluginLabel21 = null;
	private com.ibm.webrunner.widget.BorderPanel ivjBorderPanel1 = null;

public PanelInclusaoLeiaute() {
	super();
	initialize();
}
public PanelInclusaoLeiaute(LayoutManager layout) {
	// Unlike the no-argument constructor, this one does not call initialize, so no widgets are
	// added and no listeners are registered.
	super(layout);
}
public void alterar(Object objetoNegocio) {
	/*
	 * (non-Javadoc) @see
	 * br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#alterar
	 * (java.lang.Object)
	 */
		
	leiaute = (Leiaute)objetoNegocio;
	// A layout number of 0 marks a layout not yet stored, so the operation is treated as an
	// insert. Any other number is treated as an edit.
	if(leiaute.getNumeroLeiaute()==0){
		indicadorOperacao = "I";
	}else{
		indicadorOperacao = "A";
	}
	((MaskedTextField) getBBPluginTextFieldTamanhoRegistro()).setText(String.valueOf(leiaute.getTamanhoRegistro()));
	getBBPluginTextFieldDescricao().setText(leiaute.getDescricaoLeiaute());
	getBBPluginTextFieldArquivo().setText(leiaute.getArquivoOrigem());
	// The list is cleared first, so loading a second layout does not append to the rows of the
	// previous one. Each field supplies its own row array, whose order the list columns expect:
	// description, start, size, hidden name, hidden maximum size.
	getMultiColumnListboxCampos().removeAllRows();
	for(int i=0;i<leiaute.getCampos().size();i++)
		getMultiColumnListboxCampos().addRow(((CampoLeiaute)leiaute.getCampos().elementAt(i)).getLinhamultiColumn());
}
public void ativado() {
	 // Called when the panel becomes active, so typing starts in the description box.
	 getBBPluginTextFieldDescricao().requestFocus();
}
public void bBPluginButton11_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		
	fechar();
	return;
}
public void bBPluginButton111_ActionPerformed(java.awt.event.ActionEvent actionEvent) {


	// The dialog opens in the folder currently shown. The file name is set to a prompt text,
	// because only the chosen directory is kept afterwards.
	getFileDialog().setDirectory(getBBPluginTextFieldArquivo().getText().trim());
	getFileDialog().setFile("Selecione a pasta");
	// FileDialog is modal, so show() returns only after the user closes the dialog.
	getFileDialog().show();

	// getDirectory is null when the dialog is cancelled, and the shown folder is then left
	// unchanged. The folder box is not editable, so this button is the only way the shown code
	// changes it.
	if (getFileDialog().getDirectory() != null)
		getBBPluginTextFieldArquivo().setText(getFileDialog().getDirectory());
}
public void bBPluginButton13_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	CampoLeiaute campoLeiaute = new CampoLeiaute();
	// Builds a field from the selected row's visible description, start and size plus the hidden
	// name column. It does not read the hidden maximum-size column, unlike the Alterar handler.
	campoLeiaute.setDescricaoCampo(((String[]) getMultiColumnListboxCampos().getSelectedRow())[0]);
	campoLeiaute.setNome(((String[]) getMultiColumnListboxCampos().getSelectedRow())[3]);
	campoLeiaute.setPosicaoInicio(Integer.parseInt(((String[]) getMultiColumnListboxCampos().getSelectedRow())[1]));
	campoLeiaute.setTamanhoCampo(Integer.parseInt(((String[]) getMultiColumnListboxCampos().getSelectedRow())[2]));
	ControleImportacao.getControleImportacao().alterarCampo(campoLeiaute);
	if (campoLeiaute != null)
		getMultiColumnListboxCampos().replaceRow(campoLeiaute.getLinhamultiColumn(), getMultiColumnListboxCampos().getSelectedIndex());
}
public void bBPluginButtonAlterar_ActionPerformed(java.awt.event.ActionEvent actionEvent){

	CampoLeiaute campoLeiaute = new CampoLeiaute();
	// Rebuilds the selected field from its row: column 0 is the description, 1 the start, 2 the
	// size, 3 the hidden name and 4 the hidden maximum size. A non-numeric start, size or maximum
	// makes parseInt throw, and connEtoC2 passes that to handleException.
	campoLeiaute.setDescricaoCampo((String) getMultiColumnListboxCampos().getSelectedRow()[0]);
	campoLeiaute.setNome((String) getMultiColumnListboxCampos().getSelectedRow()[3]);
	campoLeiaute.setPosicaoInicio(Integer.parseInt((String) getMultiColumnListboxCampos().getSelectedRow()[1]));
	campoLeiaute.setTamanhoCampo(Integer.parseInt((String) getMultiColumnListboxCampos().getSelectedRow()[2]));
	campoLeiaute.setTamanhoMaximo(Integer.parseInt((String) getMultiColumnListboxCampos().getSelectedRow()[4]));
	// The row is then replaced with the row produced by the same CampoLeiaute object after the
	// controller call. Whatever alterarCampo leaves in that object is what the list shows.
	ControleImportacao.getControleImportacao().alterarCampo(campoLeiaute);
	if (campoLeiaute != null)
		getMultiColumnListboxCampos().replaceRow(campoLeiaute.getLinhamultiColumn(), getMultiColumnListboxCampos().getSelectedIndex());
	// Column 1 (start) is the one given a SelectionSorter in getMultiColumnListboxCampos.
	// Re-sorting after an edit matters because testarCamposLeiaute compares each field only with
	// the one before it in list order.
	getMultiColumnListboxCampos().selectColumn(1);
	getMultiColumnListboxCampos().sort();
}
public void bBPluginButtonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try{
		// montarLeiaute runs before the overlap test because the test reads leiaute.getCampos(),
		// which montarLeiaute rebuilds from the list rows.
		montarLeiaute();
	
		if (testarCamposLeiaute()) {
			if (getRoteador().exibirMensagemConfirmacao("Alteração de leiaute", "Gravar dados do leiaute?")) {
				// For a new layout the number and model indicator are forced to their insert
				// values before saving, whatever the object held.
				if (indicadorOperacao.equals("I")) {
					leiaute.setNumeroLeiaute(0);
					leiaute.setIndicadorModelo("0");
				}
				ControleImportacao.getControleImportacao().salvar(leiaute);
				// The panel is hidden only after salvar returns. If salvar throws SQLException,
				// the panel stays open and the error is shown instead.
				ocultar();
			}
		} else
			getRoteador().exibirMensagem("Há campos sobrepostos. Confira.");
			
	} catch(SQLException e){
	
		getRoteador().exibirMensagemErro(e);
	} catch(NumberFormatException e){
		getRoteador().exibirMensagem("Tamanho do registro inválido. Confira.");
	}
}
	/**
	 * connEtoC1 to connEtoC4 each wrap one button handler. Any Throwable goes to handleException,
	 * whose body is empty here, so the event dispatch returns normally.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			bBPluginButton111_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			bBPluginButtonAlterar_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			bBPluginButton11_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			bBPluginButtonOk_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM1(java.awt.event.ItemEvent arg1) {
		try {
			getBBPluginButtonAlterar().setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	public void detalhar(Object objetoNegocio) {
	
		/*

		 * (non-Javadoc) @see
		 * br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#detalhar
		 * (java.lang.Object)
		 */		
	}
	public void excluir(Object objetoNegocio) {
	
		/*

		 * (non-Javadoc) @see
		 * br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#excluir
		 * (java.lang.Object)
		 */		
	}
/**
 * Each getter below creates its widget on first call and caches it in the matching ivj field.
 * Later calls return the same object, which the source comparisons in IvjEventHandler depend on.
 */
private BBPluginButton getBBPluginButton11() {
	if (ivjBBPluginButton11 == null) {
		try {
			ivjBBPluginButton11 = new BBPluginButton();
			ivjBBPluginButton11.setName("BBPluginButton11");

			ivjBBPluginButton11.setLabel("Sair");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButton11;
}
/**
 * The "..." button next to the folder box, which opens the folder picker.
 */
private BBPluginButton getBBPluginButton111() {
	if (ivjBBPluginButton111 == null) {
		try {
			ivjBBPluginButton111 = new BBPluginButton();
			ivjBBPluginButton111.setName("BBPluginButton111");
			ivjBBPluginButton111.setFont(new Font("dialog", 1, 12));
			ivjBBPluginButton111.setLabel("...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButton111;
}
private BBPluginButton getBBPluginButtonAjuda() {
	if (ivjBBPluginButtonAjuda == null) {
		try {
			ivjBBPluginButtonAjuda = new BBPluginButton();
			ivjBBPluginButtonAjuda.setName("BBPluginButtonAjuda");
			ivjBBPluginButtonAjuda.setLabel("Ajuda");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda;
}
private BBPluginButton getBBPluginButtonAlterar() {
	if (ivjBBPluginButtonAlterar == null) {
		try {
			ivjBBPluginButtonAlterar = new BBPluginButton();
			ivjBBPluginButtonAlterar.setName("BBPluginButtonAlterar");
			// Starts disabled and is enabled only by connEtoM1, so the Alterar handler is not
			// reached from the button before the list has fired an item event.
			ivjBBPluginButtonAlterar.setEnabled(false);
			ivjBBPluginButtonAlterar.setLabel("Alterar");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAlterar;
}
private BBPluginButton getBBPluginButtonOk() {
	if (ivjBBPluginButtonOk == null) {
		try {
			ivjBBPluginButtonOk = new BBPluginButton();
			ivjBBPluginButtonOk.setName("BBPluginButtonOk");
			ivjBBPluginButtonOk.setLabel("Salvar");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOk;
}
private BBPluginLabel getBBPluginLabel() {
	if (ivjBBPluginLabel == null) {
		try {
			ivjBBPluginLabel = new BBPluginLabel();
			ivjBBPluginLabel.setName("BBPluginLabel");
			ivjBBPluginLabel.setText("Descrição do leiaute");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel;
}
private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setText("Localização do arquivo");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
private BBPluginLabel getBBPluginLabel2() {
	if (ivjBBPluginLabel2 == null) {
		try {
			ivjBBPluginLabel2 = new BBPluginLabel();
			ivjBBPluginLabel2.setName("BBPluginLabel2");
			ivjBBPluginLabel2.setText("Tamanho do registro");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel2;
}
private BBPluginLabel getBBPluginLabel21() {
	if (ivjBBPluginLabel21 == null) {
		try {
			ivjBBPluginLabel21 = new BBPluginLabel();
			ivjBBPluginLabel21.setName("BBPluginLabel21");
			ivjBBPluginLabel21.setText("bytes.");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel21;
}
private BBPluginLabel getBBPluginLabel3() {
	if (ivjBBPluginLabel3 == null) {
		try {
			ivjBBPluginLabel3 = new BBPluginLabel();
			ivjBBPluginLabel3.setName("BBPluginLabel3");
			ivjBBPluginLabel3.setText("Formato do arquivo");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel3;
}
private BBPluginTextField getBBPluginTextFieldArquivo() {
	if (ivjBBPluginTextFieldArquivo == null) {
		try {
			ivjBBPluginTextFieldArquivo = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldArquivo.setName("BBPluginTextFieldArquivo");
			ivjBBPluginTextFieldArquivo.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldArquivo.setEnabled(true);
			// Read-only: the folder text changes only through the "..." picker or alterar.
			ivjBBPluginTextFieldArquivo.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldArquivo;
}
private BBPluginTextField getBBPluginTextFieldDescricao() {
	if (ivjBBPluginTextFieldDescricao == null)
		try {
			ivjBBPluginTextFieldDescricao = new BBPluginTextField();
			ivjBBPluginTextFieldDescricao.setName("BBPluginTextFieldDescricao");
			ivjBBPluginTextFieldDescricao.setTransferirFocoporEnter(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	return ivjBBPluginTextFieldDescricao;
}
private BBPluginMaskedTextField getBBPluginTextFieldTamanhoRegistro() {
	if (ivjBBPluginTextFieldTamanhoRegistro == null)
		try {
			ivjBBPluginTextFieldTamanhoRegistro = new BBPluginMaskedTextField();
			ivjBBPluginTextFieldTamanhoRegistro.setName("BBPluginTextFieldTamanhoRegistro");
			// Input is limited to six digits by both the maximum length and the "######" mask, so
			// the record size can be at most 999999. Blank positions are filled with spaces, which
			// montarLeiaute trims off before parseInt.
			ivjBBPluginTextFieldTamanhoRegistro.setTamanhoMaximo(6);
			ivjBBPluginTextFieldTamanhoRegistro.setInputDirection(InputDirection.LEFT);
			((MaskedTextField) ivjBBPluginTextFieldTamanhoRegistro).setMask("######");
			ivjBBPluginTextFieldTamanhoRegistro.setMoveCursor(false);
			ivjBBPluginTextFieldTamanhoRegistro.setTransferirFocoPorEnter(true);
			ivjBBPluginTextFieldTamanhoRegistro.setBlankChar(' ');
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	return ivjBBPluginTextFieldTamanhoRegistro;
}
/**
 * Return the BorderPanel1 property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private com.ibm.webrunner.widget.BorderPanel getBorderPanel1() {
	if (ivjBorderPanel1 == null) {
		try {
			ivjBorderPanel1 = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanel1.setName("BorderPanel1");
			// Five grid rows: description, folder with its browse button, record size with the
			// "bytes." label, the field-list caption, and the field list spanning columns 1 to 4.
			// The list is the only row with vertical weight, so it takes any extra height.
			ivjBorderPanel1.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsBBPluginLabel = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel.gridx = 1; constraintsBBPluginLabel.gridy = 1;
			constraintsBBPluginLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel.ipadx = -2;
			constraintsBBPluginLabel.ipady = -1;
			constraintsBBPluginLabel.insets = new java.awt.Insets(15, 15, 5, 6);
			// getBorderPanel1 is called from inside its own construction. The field is already
			// assigned at this point, so the call returns it instead of recursing again.
			getBorderPanel1().add(getBBPluginLabel(), constraintsBBPluginLabel);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldDescricao = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldDescricao.gridx = 2; constraintsBBPluginTextFieldDescricao.gridy = 1;
			constraintsBBPluginTextFieldDescricao.gridwidth = 3;
			constraintsBBPluginTextFieldDescricao.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldDescricao.weightx = 1.0;
			constraintsBBPluginTextFieldDescricao.ipadx = 359;
			constraintsBBPluginTextFieldDescricao.ipady = -3;
			constraintsBBPluginTextFieldDescricao.insets = new java.awt.Insets(15, 6, 6, 15);
			getBorderPanel1().add(getBBPluginTextFieldDescricao(), constraintsBBPluginTextFieldDescricao);

			java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 1; constraintsBBPluginLabel1.gridy = 2;
			constraintsBBPluginLabel1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel1.ipadx = 29;
			constraintsBBPluginLabel1.ipady = -1;
			constraintsBBPluginLabel1.insets = new java.awt.Insets(6, 15, 5, 6);
			getBorderPanel1().add(getBBPluginLabel1(), constraintsBBPluginLabel1);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldArquivo = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldArquivo.gridx = 2; constraintsBBPluginTextFieldArquivo.gridy = 2;
			constraintsBBPluginTextFieldArquivo.gridwidth = 2;
			constraintsBBPluginTextFieldArquivo.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldArquivo.weightx = 1.0;
			constraintsBBPluginTextFieldArquivo.ipadx = 338;
			constraintsBBPluginTextFieldArquivo.ipady = -3;
			// The zero right inset joins the folder box to the "..." button in column 4, which has
			// a zero left inset.
			constraintsBBPluginTextFieldArquivo.insets = new java.awt.Insets(7, 6, 6, 0);
			getBorderPanel1().add(getBBPluginTextFieldArquivo(), constraintsBBPluginTextFieldArquivo);

			java.awt.GridBagConstraints constraintsBBPluginButton111 = new java.awt.GridBagConstraints();
			constraintsBBPluginButton111.gridx = 4; constraintsBBPluginButton111.gridy = 2;
			constraintsBBPluginButton111.ipadx = -2;
			constraintsBBPluginButton111.ipady = -3;
			constraintsBBPluginButton111.insets = new java.awt.Insets(7, 0, 6, 15);
			getBorderPanel1().add(getBBPluginButton111(), constraintsBBPluginButton111);

			java.awt.GridBagConstraints constraintsBBPluginLabel2 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel2.gridx = 1; constraintsBBPluginLabel2.gridy = 3;
			constraintsBBPluginLabel2.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel2.ipadx = -4;
			constraintsBBPluginLabel2.ipady = -1;
			constraintsBBPluginLabel2.insets = new java.awt.Insets(6, 15, 5, 6);
			getBorderPanel1().add(getBBPluginLabel2(), constraintsBBPluginLabel2);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldTamanhoRegistro = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldTamanhoRegistro.gridx = 2; constraintsBBPluginTextFieldTamanhoRegistro.gridy = 3;
			constraintsBBPluginTextFieldTamanhoRegistro.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldTamanhoRegistro.ipadx = 20;
			constraintsBBPluginTextFieldTamanhoRegistro.insets = new java.awt.Insets(7, 7, 6, 0);
			getBorderPanel1().add(getBBPluginTextFieldTamanhoRegistro(), constraintsBBPluginTextFieldTamanhoRegistro);

			java.awt.GridBagConstraints constraintsBBPluginLabel21 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel21.gridx = 3; constraintsBBPluginLabel21.gridy = 3;
			constraintsBBPluginLabel21.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginLabel21.ipadx = -9;
			constraintsBBPluginLabel21.ipady = -1;
			constraintsBBPluginLabel21.insets = new java.awt.Insets(7, 3, 4, 200);
			getBorderPanel1().add(getBBPluginLabel21(), constraintsBBPluginLabel21);

			java.awt.GridBagConstraints constraintsBBPluginLabel3 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel3.gridx = 1; constraintsBBPluginLabel3.gridy = 4;
			constraintsBBPluginLabel3.anchor = java.awt.GridBagConstraints.WEST;
			constraintsBBPluginLabel3.ipadx = 5;
			constraintsBBPluginLabel3.ipady = -1;
			constraintsBBPluginLabel3.insets = new java.awt.Insets(5, 15, 0, 6);
			getBorderPanel1().add(getBBPluginLabel3(), constraintsBBPluginLabel3);

			java.awt.GridBagConstraints constraintsMultiColumnListboxCampos = new java.awt.GridBagConstraints();
			constraintsMultiColumnListboxCampos.gridx = 1; constraintsMultiColumnListboxCampos.gridy = 5;
			constraintsMultiColumnListboxCampos.gridwidth = 4;
			constraintsMultiColumnListboxCampos.fill = java.awt.GridBagConstraints.BOTH;
			constraintsMultiColumnListboxCampos.weightx = 1.0;
			constraintsMultiColumnListboxCampos.weighty = 1.0;
			constraintsMultiColumnListboxCampos.ipadx = 370;
			constraintsMultiColumnListboxCampos.ipady = 52;
			constraintsMultiColumnListboxCampos.insets = new java.awt.Insets(1, 15, 15, 15);
			getBorderPanel1().add(getMultiColumnListboxCampos(), constraintsMultiColumnListboxCampos);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanel1;
}
/**
 * Return the FileDialog property value.
 * @return java.awt.FileDialog
 */
private FileDialog getFileDialog() {
	if (ivjFileDialog == null) {
		try {
			// The dialog gets a new, never-shown Frame as its owner, because the panel itself is
			// not a Frame.
			ivjFileDialog = new java.awt.FileDialog(new java.awt.Frame());
			ivjFileDialog.setName("FileDialog");
			ivjFileDialog.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog;
}
private MultiColumnListbox getMultiColumnListboxCampos() {
	if (ivjMultiColumnListboxCampos == null)
		try {
			// The column order set here is the row layout that every handler indexes: 0
			// description, 1 start, 2 size, 3 name, 4 maximum size. Columns 3 and 4 are hidden but
			// still carried in each row. Only column 1 gets a sorter.
			ivjMultiColumnListboxCampos = new MultiColumnListbox();
			ivjMultiColumnListboxCampos.setName("MultiColumnListboxCampos");
			ivjMultiColumnListboxCampos.setSelectionForeground(Color.white);
			ivjMultiColumnListboxCampos.setBackground(SystemColor.activeCaptionText);
			ivjMultiColumnListboxCampos.setSelectionBackground(SystemColor.activeCaption);
			ivjMultiColumnListboxCampos.addColumn("Descrição do campo");
			ListboxColumn column1 = ivjMultiColumnListboxCampos.getColumnInfo(0);
			column1.setWidth(400);
			ivjMultiColumnListboxCampos.addColumn("Início");
			column1 = ivjMultiColumnListboxCampos.getColumnInfo(1);
			column1.setWidth(51);
			column1.setAlignment(Alignment.CENTER);
			column1.setSorter(new SelectionSorter());
			ivjMultiColumnListboxCampos.addColumn("Tamanho");
			column1 = ivjMultiColumnListboxCampos.getColumnInfo(2);
			column1.setWidth(61);
			column1.setAlignment(Alignment.CENTER);
			ivjMultiColumnListboxCampos.addColumn("Nome campo");
			column1 = ivjMultiColumnListboxCampos.getColumnInfo(3);
			column1.setVisible(false);
			ivjMultiColumnListboxCampos.addColumn("Tamanho máximo");
			column1 = ivjMultiColumnListboxCampos.getColumnInfo(4);
			column1.setVisible(false);

			// These colours replace the foreground, background and selection colours set a few
			// lines above, so only these take effect.
			ivjMultiColumnListboxCampos.setBackground(BBCor.getCorFundoComponenteEntrada());
			ivjMultiColumnListboxCampos.setForeground(BBCor.getCorTextoComponenteEntrada());
			ivjMultiColumnListboxCampos.setSelectionBackground(BBCor.getCorBBAzul());
			ivjMultiColumnListboxCampos.setSelectionForeground(BBCor.getCorFundoComponenteEntrada());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	return ivjMultiColumnListboxCampos;
}
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null)
		try {
			ivjPanelBotoes = new Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// A default GridLayout puts all buttons in one row of equal widths, in the order
			// added: Salvar, Alterar, Ajuda, Sair.
			ivjPanelBotoes.setLayout(new GridLayout());
			getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
			getPanelBotoes().add(getBBPluginButtonAlterar(), getBBPluginButtonAlterar().getName());
			getPanelBotoes().add(getBBPluginButtonAjuda(), getBBPluginButtonAjuda().getName());
			getPanelBotoes().add(getBBPluginButton11(), getBBPluginButton11().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	return ivjPanelBotoes;
}
/**
 * Every caught Throwable in this class ends here, and the body does nothing with it.
 */
private void handleException(Throwable exception) {
}
	public void incluir(Object objetoNegocio) {
	
		/*

		 * (non-Javadoc) @see
		 * br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro#incluir
		 * (java.lang.Object)
		 */		
	}
/**
 * Método para inicializar e estabelecer conexões com objetos específicos.
 */
private void initConnections() throws java.lang.Exception {
	// Only these four buttons and the list get the listener, so the Ajuda button fires no handler
	// here.
	getBBPluginButton111().addActionListener(ivjEventHandler);
	getBBPluginButtonAlterar().addActionListener(ivjEventHandler);
	getBBPluginButton11().addActionListener(ivjEventHandler);
	getBBPluginButtonOk().addActionListener(ivjEventHandler);
	getMultiColumnListboxCampos().addItemListener(ivjEventHandler);
}
private void initialize() {
	try {
		setName("PanelInclusaoLeiaute");
		setCentralizado(true);
		setBorda(true);
		setLayout(new java.awt.GridBagLayout());
		// The 317-pixel left inset below pushes the button bar to the right side of this
		// 617-pixel-wide panel.
		setSize(617, 415);
		setModal(true);

		java.awt.GridBagConstraints constraintsBorderPanel1 = new java.awt.GridBagConstraints();
		constraintsBorderPanel1.gridx = 1; constraintsBorderPanel1.gridy = 1;
		constraintsBorderPanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsBorderPanel1.weightx = 1.0;
		constraintsBorderPanel1.weighty = 1.0;
		constraintsBorderPanel1.ipadx = -5;
		constraintsBorderPanel1.ipady = -2;
		constraintsBorderPanel1.insets = new java.awt.Insets(15, 15, 5, 15);
		add(getBorderPanel1(), constraintsBorderPanel1);

		java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
		constraintsPanelBotoes.gridx = 1; constraintsPanelBotoes.gridy = 2;
		constraintsPanelBotoes.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsPanelBotoes.weightx = 1.0;
		constraintsPanelBotoes.weighty = 1.0;
		constraintsPanelBotoes.ipadx = 72;
		constraintsPanelBotoes.insets = new java.awt.Insets(12, 317, 15, 17);
		add(getPanelBotoes(), constraintsPanelBotoes);
		// Called last, after initialize has created and added every widget through its getter. If
		// it threw earlier, the layout would already be in place but the listeners would be
		// missing.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// A stand-alone test harness that shows the panel in a plain Frame sized to the panel's
		// 617 by 415 size. Closing the window ends the JVM.
		Frame frame = new java.awt.Frame();
		PanelInclusaoLeiaute aPanelInclusaoLeiaute;
		aPanelInclusaoLeiaute = new PanelInclusaoLeiaute();
		frame.add("Center", aPanelInclusaoLeiaute);
		frame.setSize(aPanelInclusaoLeiaute.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}
public void montarLeiaute() {
	// The record size is parsed before the field list is cleared. A bad record size therefore
	// leaves the existing fields untouched, whereas a bad value in a later row leaves the list
	// only partly rebuilt.
	leiaute.setDescricaoLeiaute(getBBPluginTextFieldDescricao().getText());
	leiaute.setArquivoOrigem(getBBPluginTextFieldArquivo().getText());
	// Integer.parseInt throws NumberFormatException if the record size box is blank or holds
	// non-digits. The Save handler catches it and shows a message.
	leiaute.setTamanhoRegistro(Integer.parseInt(((MaskedTextField) getBBPluginTextFieldTamanhoRegistro()).getText().trim()));

	// The field list is rebuilt from scratch in row order, so fields removed from or reordered in
	// the list box are reflected exactly. Each new field is linked back to this layout.
	leiaute.getCampos().removeAllElements();
	for (int i = 0; i < getMultiColumnListboxCampos().getRowCount(); i++) {
		CampoLeiaute campoLeiaute = new CampoLeiaute();
		campoLeiaute.setLeiaute(leiaute);
		campoLeiaute.setDescricaoCampo((String) getMultiColumnListboxCampos().getRow(i)[0]);
		campoLeiaute.setNome((String) getMultiColumnListboxCampos().getRow(i)[3]);
		campoLeiaute.setPosicaoInicio(Integer.parseInt((String) getMultiColumnListboxCampos().getRow(i)[1]));
		campoLeiaute.setTamanhoCampo(Integer.parseInt((String) getMultiColumnListboxCampos().getRow(i)[2]));
		campoLeiaute.setTamanhoMaximo(Integer.parseInt((String) getMultiColumnListboxCampos().getRow(i)[4]));
		leiaute.getCampos().addElement(campoLeiaute);
	}
}
/**
 * Verifica se algum campo começa antes do fim do campo anterior.
 */
public boolean testarCamposLeiaute() {
	// The first field is compared with a placeholder whose start is 0. Each later field is
	// compared only with the field just before it in the list, so the check relies on the rows
	// being ordered by start position.
	CampoLeiaute campoAnterior = new CampoLeiaute();
	campoAnterior.setPosicaoInicio(0);
	CampoLeiaute campoLeiaute = new CampoLeiaute();
	for (int i = 0; i < leiaute.getCampos().size(); i++) {
		campoLeiaute = (CampoLeiaute) leiaute.getCampos().elementAt(i);
		// A field overlaps when it starts at or before the last position of the previous field,
		// which is start + size - 1. For example, a previous field at start 1 with size 10 ends at
		// 10, so a next start of 10 fails and 11 passes. Fields of size 0 skip the test but still
		// become the previous field for the next one.
		if ((campoLeiaute.getTamanhoCampo() != 0) && (campoLeiaute.getPosicaoInicio() <= campoAnterior.getPosicaoInicio() + campoAnterior.getTamanhoCampo() - 1)) {
			return false;
		}
		campoAnterior = campoLeiaute;
	}
	return true;
}
}
