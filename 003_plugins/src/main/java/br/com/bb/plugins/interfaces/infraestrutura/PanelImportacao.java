/*
 * Shows a modal form for importing a data file: the user picks an import type, then a layout
 * (leiaute) of that type, and the screen shows and lets the user change the source file path. Each
 * button or list event goes through the shared IvjEventHandler to a connEtoC wrapper, then to a
 * handler method, and most handlers build a Leiaute from the current selections with montarLeiaute
 * before passing it to the ControleImportacao singleton. The two lists depend on each other: the
 * layout list is rebuilt from the selected import type, and the path field is refilled from the
 * selected layout. For this reason popularTipoImportacao must run before popularLeiaute.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleImportacao;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;

public class PanelImportacao extends PanelBB implements IInterfacePluginCadastro{
	/**
	 * One listener instance serves every button and both lists, telling them apart by comparing
	 * the event source with the lazily built components. The checks are independent ifs rather
	 * than else-ifs, but each source matches at most one component, so each event runs one
	 * handler.
	 */
	class IvjEventHandler implements ActionListener, ItemListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == PanelImportacao.this.getBBPluginButtonSair())
				connEtoC3(e);
			if (e.getSource() == PanelImportacao.this.getBBPluginButtonAlterar())
				connEtoC6(e);
			if (e.getSource() == PanelImportacao.this.getBBPluginButtonExcluir())
				connEtoC8(e);
			if (e.getSource() == PanelImportacao.this.getBBPluginButtonIncluir())
				connEtoC9(e);
			if (e.getSource() == PanelImportacao.this.getBBPluginButtonArquivo())
				connEtoC2(e);
			if (e.getSource() == PanelImportacao.this.getBBPluginButtonImportar())
				connEtoC1(e);
		// Print is handled with the same source check as the other buttons even though it is
		// indented differently.
		if (e.getSource() == PanelImportacao.this.getButtonImprimir())
			connEtoC7(e);
		}
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == PanelImportacao.this.getBBPluginChoiceAutoTipoImportacao())
				connEtoC4(e);
			if (e.getSource() == PanelImportacao.this.getBBPluginChoiceAutoLeiaute())
				connEtoC5(e);
		};
	};
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabel11 = null;
	private BBPluginTextField ivjBBPluginTextField1 = null;
	private BorderPanel ivjBorderPanel1 = null;
	private Panel ivjPanelBotoes = null;
	/**
	 * Created when the field is initialised, so it exists before the constructor calls initialize,
	 * which registers it through initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private FileDialog ivjFileDialog = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoLeiaute = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoTipoImportacao = null;
	private BBPluginLabel ivjBBPluginLabel12 = null;
	private BBPluginButton ivjBBPluginButtonAlterar = null;
	private BBPluginButton ivjBBPluginButtonIncluir = null;
	private BBPluginButton ivjBBPluginButtonExcluir = null;
	private BBPluginButton ivjBBPluginButtonArquivo = null;
	private BBPluginButton ivjBBPluginButtonImportar = null;
	private BBPluginButton ivjButtonImprimir = null;
/**
 * The no-argument constructor is the one that builds the screen, lays out the components and
 * registers the listeners.
 */
public PanelImportacao() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public PanelImportacao(LayoutManager layout) {
	// Only passes the layout manager to the superclass and does not call initialize, so with this
	// constructor no components or listeners are created.
	super(layout);
}
/**
 * @param objetoNegocio java.lang.Object
 */
public void alterar(Object objetoNegocio) {
}
/**
 * Método invocado na ativação da interface.
 */
public void ativado() {
	// Runs each time the interface is activated, so both lists and the path field are reloaded
	// from the controller rather than kept from the previous showing.
	popular();
}
public void bBPluginButtonAlterar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// Hands the controller a Leiaute built from the current import type, the current layout and
	// the path field, so the edit screen opens on the current selection.
	ControleImportacao.getControleImportacao().abrirAlteracaoLeiaute(montarLeiaute());
	
	return;
}
public void bBPluginButtonArquivo_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// Starts the dialog in whatever is typed in the path field, trimmed. This is normally a full
	// file path filled in earlier from the dialog or the controller.
	getFileDialog().setDirectory(getBBPluginTextField1().getText().trim());
	// An AWT FileDialog is always modal, so show() returns only after the user picks a file or
	// cancels, and the reads below see the final choice.
	getFileDialog().show();
	
	// Caso nenhum arquivo seja selecionado, getFile retorna null.
	if (getFileDialog().getFile()!= null)
		{
		// Joins directory and file name into the path shown. For example, directory "C:\dados\"
		// and file "carga.txt" give "C:\dados\carga.txt". This relies on getDirectory ending with
		// a separator.
		getBBPluginTextField1().setText(new StringBuffer(String.valueOf(getFileDialog().getDirectory())).append(getFileDialog().getFile()).toString());
		}
	
}
public void bBPluginButtonExcluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// montarLeiaute has already asked the controller to load this layout, and the explicit
	// obterLeiaute below loads it again before its model flag is checked.
	Leiaute leiaute = montarLeiaute();
	
	// The outer catch covers a failure while loading the layout. The inner catch covers a failure
	// of the delete itself. Both report through the router and leave the lists as they were.
	try
		{
		
		// Recuperar leiaute para obter indicador de modelo
		ControleImportacao.getControleImportacao().obterLeiaute(leiaute);

		// Caso o leiaute seja modelo, não permitir exclusão
		if (leiaute.getIndicadorModelo().equals("1"))
			getRoteador().exibirMensagem("Não é possível excluir um leiaute do tipo MODELO");
		else
			{
			
			// A delete only happens after explicit confirmation. If the user declines, nothing
			// else happens and the lists are not reloaded.
			if (getRoteador().exibirMensagemConfirmacao("Atenção", "Confirma exclusão do leiaute?") == true)
				{
				
				try
					{
					
					ControleImportacao.getControleImportacao().excluir(leiaute);
					// Reloads both lists after a successful delete so the removed layout no longer
					// appears and the path field follows the new selection.
					popular();
					
					}
				catch (SQLException e)
					{
					
					getRoteador().exibirMensagemErro(e);
					
					}
				
				}
			
		}

	}
catch (SQLException e)
	{
	
	getRoteador().exibirMensagemErro(e);
	
	}
	
}
public void bBPluginButtonImportar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// The controller receives the source path as it appears in the field, trimmed, because
	// montarLeiaute sets it after loading the layout.
	ControleImportacao.getControleImportacao().importar(montarLeiaute());
	
}
public void bBPluginButtonIncluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// Like Alterar, it passes the layout built from the current screen to the controller, which
	// opens the registration screen with it.
	ControleImportacao.getControleImportacao().abrirCadastramentoLeiaute(montarLeiaute());
	
	return;
	
}
/**
 * Método de tratamento do clique sobre o botão definido para fechar a tela, presente na barra de botões de navegação principal.
 */
public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Hides the interface instead of disposing it. A later activation calls ativado, which
	// repopulates the lists.
	ocultar();
}
public void bBPluginChoiceAutoLeiaute_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	
	// Only the path field depends on the chosen layout, so a change of layout reloads just that
	// field and leaves both lists as they are.
	popularNomeArquivo();
	
	return;
	
}
public void bBPluginChoiceAutoTipoImportacao_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	
	// A new import type means a different set of layouts, so the layout list is rebuilt, and that
	// also refreshes the path field.
	popularLeiaute();
	
	return;
	
}
public void buttonImprimir_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	
	// Printing uses the same montarLeiaute result as the other actions, so it reflects the current
	// type, layout and path.
	ControleImportacao.getControleImportacao().imprimir(montarLeiaute());
	
	return;
	}
/**
 * connEtoC1:  (BBPluginButtonImportar.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.bBPluginButtonImportar_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	// The connEtoC wrappers all follow this pattern: they call one handler and pass any Throwable
	// to handleException, whose body is empty, so an exception in a handler does not reach the AWT
	// event thread.
	try {
		this.bBPluginButtonImportar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (BBPluginButtonArquivo.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.bBPluginButtonArquivo_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonArquivo_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (BBPluginChoiceAutoTipoImportacao.item.itemStateChanged(java.awt.event.ItemEvent) --> PanelImportacao.bBPluginChoiceAutoTipoImportacao_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC4(java.awt.event.ItemEvent arg1) {
	try {
		this.bBPluginChoiceAutoTipoImportacao_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (BBPluginChoiceAutoLeiaute.item.itemStateChanged(java.awt.event.ItemEvent) --> PanelImportacao.bBPluginChoiceAutoLeiaute_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC5(java.awt.event.ItemEvent arg1) {
	try {
		this.bBPluginChoiceAutoLeiaute_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (BBPluginButtonAlterar.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.bBPluginButtonAlterar_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonAlterar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC7:  (ButtonImprimir.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.buttonImprimir_ActionPerformed1(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	try {
		this.buttonImprimir_ActionPerformed1(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (BBPluginButtonExcluir.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.bBPluginButtonExcluir_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC8(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonExcluir_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC9:  (BBPluginButtonIncluir.action.actionPerformed(java.awt.event.ActionEvent) --> PanelImportacao.bBPluginButtonIncluir_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC9(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonIncluir_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * @param objetoNegocio java.lang.Object
 */
public void detalhar(Object objetoNegocio) {
}
/**
 * @param objetoNegocio java.lang.Object
 */
public void excluir(Object objetoNegocio) {
}
public void fileDialog_WindowClosed(WindowEvent windowEvent) {
	
	getBBPluginTextField1().setText(getFileDialog().getFile());
	
}
/**
 * Return the BBPluginButtonAlterar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonAlterar() {
	// The component getters all share this lazy pattern: the first call creates and configures the
	// component, and later calls return the same instance. The event handler relies on this by
	// comparing event sources with these getters.
	if (ivjBBPluginButtonAlterar == null) {
		try {
			ivjBBPluginButtonAlterar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonAlterar.setName("BBPluginButtonAlterar");
			// In the Font constructor, style 0 is plain and 1 is bold, at 12 points. The "..."
			// button below uses bold.
			ivjBBPluginButtonAlterar.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBBPluginButtonAlterar.setLabel("Alterar leiaute");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAlterar;
}
/**
 * Return the BBPluginButtonArquivo property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonArquivo() {
	if (ivjBBPluginButtonArquivo == null) {
		try {
			ivjBBPluginButtonArquivo = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonArquivo.setName("BBPluginButtonArquivo");
			ivjBBPluginButtonArquivo.setFont(new java.awt.Font("dialog", 1, 12));
			// Positioned right after the path field: the field starts at x=241 and is 297 wide, so
			// it ends at 538, where this 18×18 button starts, on the same row y=131.
			ivjBBPluginButtonArquivo.setBounds(538, 131, 18, 18);
			ivjBBPluginButtonArquivo.setLabel("...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonArquivo;
}
/**
 * Return the BBPluginButtonExcluir property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonExcluir() {
	if (ivjBBPluginButtonExcluir == null) {
		try {
			ivjBBPluginButtonExcluir = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonExcluir.setName("BBPluginButtonExcluir");
			ivjBBPluginButtonExcluir.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBBPluginButtonExcluir.setLabel("Excluir leiaute");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonExcluir;
}
/**
 * Return the BBPluginButtonImportar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonImportar() {
	if (ivjBBPluginButtonImportar == null) {
		try {
			ivjBBPluginButtonImportar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonImportar.setName("BBPluginButtonImportar");
			ivjBBPluginButtonImportar.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBBPluginButtonImportar.setLabel("Importar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonImportar;
}
/**
 * Return the BBPluginButtonIncluir property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonIncluir() {
	if (ivjBBPluginButtonIncluir == null) {
		try {
			ivjBBPluginButtonIncluir = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonIncluir.setName("BBPluginButtonIncluir");
			ivjBBPluginButtonIncluir.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBBPluginButtonIncluir.setLabel("Novo leiaute");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonIncluir;
}
/**
 * Return the BBPluginButtonSair property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair() {
	if (ivjBBPluginButtonSair == null) {
		try {
			ivjBBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonSair.setName("BBPluginButtonSair");
			ivjBBPluginButtonSair.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBBPluginButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair;
}
/**
 * Return the BBPluginChoiceAutoLeiaute property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoLeiaute() {
	if (ivjBBPluginChoiceAutoLeiaute == null) {
		try {
			ivjBBPluginChoiceAutoLeiaute = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoLeiaute.setName("BBPluginChoiceAutoLeiaute");
			// The two lists share x=241 and width 315, so they line up under each other, with
			// labels at x=26 on the left.
			ivjBBPluginChoiceAutoLeiaute.setBounds(241, 81, 315, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoLeiaute;
}
/**
 * Return the BBPluginChoiceAutoTipoImportacao property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoTipoImportacao() {
	if (ivjBBPluginChoiceAutoTipoImportacao == null) {
		try {
			ivjBBPluginChoiceAutoTipoImportacao = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoTipoImportacao.setName("BBPluginChoiceAutoTipoImportacao");
			ivjBBPluginChoiceAutoTipoImportacao.setBounds(241, 30, 315, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoTipoImportacao;
}
/**
 * Return the BBPluginLabel1 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setText("Leiaute do arquivo a ser importado");
			ivjBBPluginLabel1.setBounds(26, 79, 205, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
/**
 * Return the BBPluginLabel11 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel11() {
	if (ivjBBPluginLabel11 == null) {
		try {
			ivjBBPluginLabel11 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel11.setName("BBPluginLabel11");
			ivjBBPluginLabel11.setText("Localizacao do arquivo");
			ivjBBPluginLabel11.setBounds(26, 129, 213, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel11;
}
/**
 * Return the BBPluginLabel12 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel12() {
	if (ivjBBPluginLabel12 == null) {
		try {
			ivjBBPluginLabel12 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel12.setName("BBPluginLabel12");
			ivjBBPluginLabel12.setText("Tipo de importação");
			ivjBBPluginLabel12.setBounds(26, 29, 205, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel12;
}
/**
 * Return the BBPluginTextField1 property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextField1() {
	if (ivjBBPluginTextField1 == null) {
		try {
			ivjBBPluginTextField1 = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextField1.setName("BBPluginTextField1");
			ivjBBPluginTextField1.setBounds(241, 131, 297, 18);
			// Not editable, so the path can change only through the file dialog button or through
			// the controller when a layout is selected.
			ivjBBPluginTextField1.setEditable(false);
			ivjBBPluginTextField1.setTamanhoMaximo(100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextField1;
}
/**
 * Return the BorderPanel1 property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanel1() {
	if (ivjBorderPanel1 == null) {
		try {
			ivjBorderPanel1 = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanel1.setName("BorderPanel1");
			// A null layout means every child keeps the absolute bounds set in its own getter.
			ivjBorderPanel1.setLayout(null);
			// Spans y=25 to 208 inside the 626×268 panel, leaving room for the button row that
			// starts at y=210.
			ivjBorderPanel1.setBounds(25, 25, 576, 183);
			getBorderPanel1().add(getBBPluginLabel1(), getBBPluginLabel1().getName());
			getBorderPanel1().add(getBBPluginChoiceAutoLeiaute(), getBBPluginChoiceAutoLeiaute().getName());
			getBorderPanel1().add(getBBPluginLabel11(), getBBPluginLabel11().getName());
			getBorderPanel1().add(getBBPluginTextField1(), getBBPluginTextField1().getName());
			getBorderPanel1().add(getBBPluginButtonArquivo(), getBBPluginButtonArquivo().getName());
			getBorderPanel1().add(getBBPluginLabel12(), getBBPluginLabel12().getName());
			getBorderPanel1().add(getBBPluginChoiceAutoTipoImportacao(), getBBPluginChoiceAutoTipoImportacao().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanel1;
}
/**
 * Return the ButtonImprimir property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonImprimir() {
	if (ivjButtonImprimir == null) {
		try {
			ivjButtonImprimir = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonImprimir.setName("ButtonImprimir");
			ivjButtonImprimir.setToolTipText("Imprimir relatório do leiaute");
			ivjButtonImprimir.setLabel("Imprimir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonImprimir;
}
/**
 * Return the FileDialog property value.
 * @return java.awt.FileDialog
 */
private FileDialog getFileDialog() {
	if (ivjFileDialog == null) {
		try {
			// FileDialog needs a Frame owner, and this panel is not one, so a new hidden Frame is
			// created only to own the dialog.
			ivjFileDialog = new java.awt.FileDialog(new Frame());
			ivjFileDialog.setName("FileDialog");
			ivjFileDialog.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// The no-argument GridLayout puts all children in one row of equal cells, so the six
			// buttons each get about 568/6 ≈ 94 pixels. The order of the add calls fixes their
			// order from left to right.
			ivjPanelBotoes.setLayout(new java.awt.GridLayout());
			ivjPanelBotoes.setBounds(30, 210, 568, 23);
			getPanelBotoes().add(getBBPluginButtonIncluir(), getBBPluginButtonIncluir().getName());
			getPanelBotoes().add(getBBPluginButtonAlterar(), getBBPluginButtonAlterar().getName());
			getPanelBotoes().add(getBBPluginButtonExcluir(), getBBPluginButtonExcluir().getName());
			getPanelBotoes().add(getBBPluginButtonImportar(), getBBPluginButtonImportar().getName());
			getPanelBotoes().add(getButtonImprimir(), getButtonImprimir().getName());
			// Added last and without a name constraint, so Sair takes the rightmost cell.
			ivjPanelBotoes.add(getBBPluginButtonSair());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * @param objetoNegocio java.lang.Object
 */
public void incluir(Object objetoNegocio) {
}
/**
 * Inicializa ligações de eventos da interface.
 */
private void initConnections() throws java.lang.Exception {
	// All nine registrations use the single ivjEventHandler, and each getter call here also
	// creates its component if the layout code has not already done so.
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getBBPluginChoiceAutoTipoImportacao().addItemListener(ivjEventHandler);
	getBBPluginChoiceAutoLeiaute().addItemListener(ivjEventHandler);
	getBBPluginButtonAlterar().addActionListener(ivjEventHandler);
	getBBPluginButtonExcluir().addActionListener(ivjEventHandler);
	getBBPluginButtonIncluir().addActionListener(ivjEventHandler);
	getBBPluginButtonArquivo().addActionListener(ivjEventHandler);
	getBBPluginButtonImportar().addActionListener(ivjEventHandler);
	getButtonImprimir().addActionListener(ivjEventHandler);
}
/**
 * Método invocado na configuração inicial da interface (através de seu construtor).
 */
private void initialize() {
	try {
		// Nome do objeto.
		setName("PanelImportacao");
	
		// Determina que interface seja posicionada centralizada em relação à tela.
		setCentralizado(true);
	
		// Determina que interface seja exibida com borda.
		setBorda(true);
		// The panel uses a null layout, so the two child panels keep their absolute bounds inside
		// this 626×268 size.
		setLayout(null);
		setSize(626, 268);
		setModal(true);
		// The components must be added before initConnections. The getters would create them
		// anyway, but listeners are attached only once, here.
		add(getBorderPanel1(), getBorderPanel1().getName());
		add(getPanelBotoes(), getPanelBotoes().getName());
		// registra listener de eventos na interface.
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

		// Runs the panel on its own inside a Frame sized to the panel's 626×268, and exits the JVM
		// when the window is closed.
		Frame frame = new Frame();
		PanelImportacao aPanelImportacao;
		aPanelImportacao = new PanelImportacao();
		frame.add("Center", aPanelImportacao);
		frame.setSize(aPanelImportacao.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		// The message names PanelBB although this main belongs to PanelImportacao.
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * Monta o bean do leiaute, a partir das informações apresentadas na tela.
 * @return Leiaute
 */
public Leiaute montarLeiaute() {
	
	// Builds a Leiaute from the current screen state. Every action handler and both populate
	// methods rely on it.
	Leiaute leiaute = new Leiaute();
	
	leiaute.setCodigoLeiaute(getBBPluginChoiceAutoTipoImportacao().getSelectedCodigo());
	// The layout list's selected code must be numeric. Long.parseLong throws NumberFormatException
	// otherwise, and this is not caught here.
	leiaute.setNumeroLeiaute(Long.parseLong(getBBPluginChoiceAutoLeiaute().getSelectedCodigo()));
	
	try
		{

		// The return value is discarded, so the loaded data can only reach the caller through the
		// leiaute object passed in. The exclusion handler depends on this when it reads
		// getIndicadorModelo.
		ControleImportacao.getControleImportacao().obterLeiaute(leiaute);

		}
	catch (SQLException e)
		{
		
		// After a database error the method still returns the partly filled leiaute, with only the
		// codes and the path set.
		getRoteador().exibirMensagemErro(e);
		
		}
	
	// Set after the load, so the returned leiaute carries the path shown on screen, not a value
	// the load might have placed there.
	leiaute.setArquivoOrigem(getBBPluginTextField1().getText().trim());
	
	return leiaute;
	
}
/**
 * Popula as listas de tipos de importação e de leiautes.
 */
public void popular() {

	// The order matters: popularLeiaute reads the selected import type, so the type list must be
	// filled first.
	popularTipoImportacao();
	popularLeiaute();
	
	return;
	}
/**
 * Popula a lista de leiautes do tipo de importação selecionado.
 */
public void popularLeiaute() {
	
	try
		{
		
		// Cleared first so that items from the previous import type do not build up in the list.
		getBBPluginChoiceAutoLeiaute().removeAll();
		getBBPluginChoiceAutoLeiaute().add(ControleImportacao.getControleImportacao().obterListaLeiaute(getBBPluginChoiceAutoTipoImportacao().getSelectedCodigo()));
		
		// With exactly one layout there is nothing to choose, so the list is disabled. With any
		// other count it is enabled again, since an earlier type may have disabled it.
		if (getBBPluginChoiceAutoLeiaute().getItemCount() == 1)
			getBBPluginChoiceAutoLeiaute().setEnabled(false);
		else
			getBBPluginChoiceAutoLeiaute().setEnabled(true);
		
		// After the list changes, the path field is replaced with the stored source file of
		// whichever layout is now selected. This discards any path picked by hand for the previous
		// layout.
		getBBPluginTextField1().setText(ControleImportacao.getControleImportacao().obterLeiaute(montarLeiaute()).getArquivoOrigem());
		
		}
	catch (SQLException e)
		{
		
		getRoteador().exibirMensagemErro(e);
		
		}
	
	}
public void popularNomeArquivo() {
	
	try
		{
		
		// Fetches the layout for the current selection and shows its stored source file path. This
		// runs when the user changes the layout.
		getBBPluginTextField1().setText(ControleImportacao.getControleImportacao().obterLeiaute(montarLeiaute()).getArquivoOrigem());
		
		}
	catch (SQLException e)
		{
		
		getRoteador().exibirMensagemErro(e);
		
		}
	
	return;
	
}
/**
 * Popula a lista de tipos de importação.
 */
public void popularTipoImportacao() {
	
	try
		{
		
		// Cleared before reloading because ativado calls popular on every activation, and each
		// call adds the full list again.
		getBBPluginChoiceAutoTipoImportacao().removeAll();
		getBBPluginChoiceAutoTipoImportacao().add(ControleImportacao.getControleImportacao().obterListaTipoLeiaute());
		
		// A single import type disables the list. There is no branch that enables it again, so it
		// stays disabled even if a later reload returns more items.
		if (getBBPluginChoiceAutoTipoImportacao().getItemCount() == 1)
			getBBPluginChoiceAutoTipoImportacao().setEnabled(false);
		
		}
	catch (SQLException e)
		{
		
		getRoteador().exibirMensagemErro(e);
		
		}
	
	}
}
