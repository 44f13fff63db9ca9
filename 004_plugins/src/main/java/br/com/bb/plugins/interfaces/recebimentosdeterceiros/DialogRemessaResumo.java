/*
 * Shows a modal summary of a remittance before it is generated, and lets the user print the report
 * or generate the file. incluir takes a parameter Vector, keeps it whole in
 * vetorParametrosRemessa, and fills the count and value labels from its elements. The Imprimir and
 * Gerar buttons pass that same Vector unchanged to the print and remittance controllers. The
 * imprimiu flag links the two actions, so Gerar offers a printout only when none has succeeded
 * since the last incluir. Widgets are built lazily by their getters, and IvjEventHandler routes
 * button and window events through the connEtoC methods.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleImpressaoRecebimentos;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRemessaRecebimentos;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Dialog whose components are created on first access by private getters and laid out with
 * absolute bounds. The summary grid has a header row and three detail rows, then a bar and a total
 * row.
 */
public class DialogRemessaResumo extends DialogBB implements IInterfacePluginCadastro{
    private BorderPanel ivjBorderPanelRecebimentos = null;
    private BBPluginButtonAjuda ivjButtonAjuda = null;
    private BBPluginButton ivjButtonSair = null;
    private BBPluginButton ivjButtonSalvar = null;
    /**
     * One handler instance serves as both the ActionListener of three buttons and the
     * WindowListener of the dialog; initConnections registers it.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private PanelBB ivjPanelBBRemessaResumo = null;
    private Panel ivjPanelBotoes = null;
    private GridLayout ivjPanelBotoesGridLayout = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelValorTotal = null;
    private br.com.bb.plugins.beans.BBPluginButton ivjButtonImprimir = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelAlteracaoID = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelQtdAlteracaoID = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelQtdRecebimentos = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelQtdRegistros = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelQtdTotal = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelRecebimentos = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelTipoRegistro = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelTotal = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelValor = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelValorAlteracaoID = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelValorRecebimentos = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelBarra = null;
    /**
     * The vectors below are replaced by elements of the parameter Vector in incluir. Their initial
     * empty instances are used only if incluir never runs or fails before reaching them.
     */
    private Vector vetorRecebimentosRemessa = new Vector();
    private Vector vetorIDAlteradoRemessa = new Vector();
    private Vector vetorIDManutencaoRemessa = new Vector();
    private Vector vetorRecebimentosManutRem = new Vector();
    /**
     * Replaced by element 0 of the parameters in incluir; nothing else in this class reads it
     * apart from its private accessors.
     */
    private ConvenioDBT convenioDBT =  new ConvenioDBT();
    /**
     * Parsed from element 4 of the parameters. The same value is shown in both the recebimentos
     * row and the total row.
     */
    private double valorTotal=0;
    /**
     * Parsed from element 5 of the parameters rather than summed from the vector sizes, so the
     * total row shows whatever count the caller supplied.
     */
    private int QtdTotal=0;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelManutencaoID = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelQtdManutencaoID = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabelValorManutencaoID = null;
    private int QtdRecebimentosRemessa=0;
    private int QtdIDAlteradoRemessa=0;
    private int QtdIDManutencaoRemessa=0;
    /**
     * Set to true only after imprimirRemessa returns normally from the Imprimir button, and reset
     * to false at the end of a successful incluir. buttonSalvar reads it to decide whether to ask
     * about printing.
     */
    private boolean imprimiu=false;
    /**
     * The exact Vector given to incluir. It is forwarded as-is to imprimirRemessa and
     * gerarRemessa, so replacing a field such as vetorRecebimentosManutRem afterwards does not
     * change what those controllers receive.
     */
    private Vector vetorParametrosRemessa = new Vector();

/**
 * Of the four constructors, only this one calls initialize, so it is the only one that builds the
 * panel and buttons and registers listeners.
 */
public DialogRemessaResumo(Frame parent) {
    super(parent);
    initialize();
}

/**
 * Does not call initialize: the dialog gets no components, no listeners and no centring.
 */
public DialogRemessaResumo(Frame parent, String title) {
    super(parent, title);
}

public DialogRemessaResumo(Frame parent,String title,boolean modal){
	super(parent,title,modal);
}

public DialogRemessaResumo(Frame parent, boolean modal) {
    super(parent, modal);
}

/**
 * Empty body; this dialog takes its data only through incluir.
 */
public void alterar( final Object objetoNegocio ) {
}

/**
 * Empty body, and initConnections adds no listener to the Ajuda button, so this method is never
 * reached from the event handler.
 */
public void buttonAjuda_ActionPerformed(ActionEvent actionEvent) {
}

/**
 * Disables all four buttons while printing so the user cannot start a second print or generate the
 * remittance during the call.
 */
public void buttonImprimir_ActionPerformed(ActionEvent actionEvent) {

	getButtonImprimir().setEnabled(false);
	getButtonSalvar().setEnabled(false);
	getButtonAjuda().setEnabled(false);
	getButtonSair().setEnabled(false);
	// The finally block re-enables the buttons whether printing succeeds or throws. A Throwable
	// still propagates to connEtoC2, which hands it to handleException, whose body is empty.
	try {
		ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirRemessa(vetorParametrosRemessa);
		// Reached only if imprimirRemessa returns without throwing; a failed print leaves imprimiu
		// false, so Gerar will ask again.
		imprimiu=true;
	} finally {
		getButtonImprimir().setEnabled(true);
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	}

}

public void buttonSair_ActionPerformed(ActionEvent actionEvent) {

	// fechar comes from DialogBB. The window close box follows a different path, through
	// connEtoC1, which calls dispose directly.
	fechar();

}

/**
 * Flow: disable buttons, optionally print, generate, re-enable, close. On any Throwable the
 * buttons are re-enabled, the error is shown, and the dialog stays open for another try.
 */
public void buttonSalvar_ActionPerformed(ActionEvent actionEvent) {
    try {
		getButtonSalvar().setEnabled(false);
		getButtonImprimir().setEnabled(false);
		getButtonAjuda().setEnabled(false);
		getButtonSair().setEnabled(false);
		// Oferece a impressão do relatório antes de gerar a remessa, caso ainda não tenha sido impresso.
		if (imprimiu==false){
			// The user is asked only when imprimiu is false. Printing here does not set imprimiu,
			// so if gerarRemessa then fails, the next Gerar click asks again.
			if (((Roteador)(ControleAplicacao.getRoteadorPlugins())).
					exibirMensagemConfirmacao("Geração de Remessa",
																  "Deseja imprimir relatório da remessa?")){
				
				ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirRemessa(vetorParametrosRemessa);
			}
		}
		// Runs whether the user answered yes or no above. It also runs after a print made from
		// this method, because an exception from that print jumps straight to the catch and skips
		// generation.
		ControleRemessaRecebimentos.getControleRemessaRecebimentos().gerarRemessa(vetorParametrosRemessa);
		getButtonSalvar().setEnabled(true);
		getButtonImprimir().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
		// The dialog closes only after gerarRemessa returns normally.
		fechar();
    } catch (Throwable t) {
		getButtonSalvar().setEnabled(true);
		getButtonImprimir().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	    // getRoteador is inherited from DialogBB. incluir instead reaches the router through
	    // ControleAplicacao.
	    getRoteador().exibirMensagemErro( t );
    }
}

/**
 * Closing the window through the frame's close box disposes the dialog without calling fechar. An
 * exception from dispose goes to handleException.
 */
private void connEtoC1(WindowEvent evento) {
	try {
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Each connEtoC wrapper catches every Throwable from its action, so an exception escaping a button
 * handler never reaches the AWT event thread.
 */
private void connEtoC2(ActionEvent evento) {
	try {
		buttonImprimir_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC3(ActionEvent evento) {
	try {
		buttonSalvar_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC5(ActionEvent evento) {
	try {
		buttonSair_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public void detalhar( final Object objetoNegocio ) {
}

public void excluir( final Object objetoNegocio ) {
}

/**
 * Every label getter follows the same pattern: create once, name it, set text and absolute bounds,
 * then return the cached instance. Creation errors go to handleException and leave the field null.
 */
private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelAlteracaoID() {
	if (ivjBBPluginLabelAlteracaoID == null) {
		try {
			ivjBBPluginLabelAlteracaoID = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelAlteracaoID.setName("BBPluginLabelAlteracaoID");
			ivjBBPluginLabelAlteracaoID.setText("Alteração de ID P/Débito:");
			// Column x positions are 21 for descriptions, 206 for quantities and 283 for values.
			// This row sits at y 69, between manutenção (38) and recebimentos (99).
			ivjBBPluginLabelAlteracaoID.setBounds(21, 69, 155, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelAlteracaoID;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelBarra() {
	if (ivjBBPluginLabelBarra == null) {
		try {
			ivjBBPluginLabelBarra = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelBarra.setName("BBPluginLabelBarra");
			// A row of underscores drawn as a separator at y 121, just above the total row at y
			// 137.
			ivjBBPluginLabelBarra.setText("________________________________________________________");
			ivjBBPluginLabelBarra.setBounds(18, 121, 399, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBarra;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelManutencaoID() {
	if (ivjBBPluginLabelManutencaoID == null) {
		try {
			ivjBBPluginLabelManutencaoID = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelManutencaoID.setName("BBPluginLabelManutencaoID");
			ivjBBPluginLabelManutencaoID.setText("Manutenção de ID P/Débito:");
			ivjBBPluginLabelManutencaoID.setBounds(21, 38, 155, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelManutencaoID;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelQtdAlteracaoID() {
	if (ivjBBPluginLabelQtdAlteracaoID == null) {
		try {
			ivjBBPluginLabelQtdAlteracaoID = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelQtdAlteracaoID.setName("BBPluginLabelQtdAlteracaoID");
			ivjBBPluginLabelQtdAlteracaoID.setAlignment(java.awt.Label.RIGHT);
			// Initial text "0" stays visible until incluir overwrites it with the vector size.
			ivjBBPluginLabelQtdAlteracaoID.setText("0");
			ivjBBPluginLabelQtdAlteracaoID.setBounds(206, 69, 40, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelQtdAlteracaoID;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelQtdManutencaoID() {
	if (ivjBBPluginLabelQtdManutencaoID == null) {
		try {
			ivjBBPluginLabelQtdManutencaoID = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelQtdManutencaoID.setName("BBPluginLabelQtdManutencaoID");
			ivjBBPluginLabelQtdManutencaoID.setAlignment(java.awt.Label.RIGHT);
			ivjBBPluginLabelQtdManutencaoID.setText("0");
			ivjBBPluginLabelQtdManutencaoID.setBounds(206, 38, 40, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelQtdManutencaoID;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelQtdRecebimentos() {
	if (ivjBBPluginLabelQtdRecebimentos == null) {
		try {
			ivjBBPluginLabelQtdRecebimentos = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelQtdRecebimentos.setName("BBPluginLabelQtdRecebimentos");
			ivjBBPluginLabelQtdRecebimentos.setAlignment(java.awt.Label.RIGHT);
			ivjBBPluginLabelQtdRecebimentos.setText("0");
			ivjBBPluginLabelQtdRecebimentos.setBounds(206, 99, 40, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelQtdRecebimentos;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelQtdRegistros() {
	if (ivjBBPluginLabelQtdRegistros == null) {
		try {
			ivjBBPluginLabelQtdRegistros = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelQtdRegistros.setName("BBPluginLabelQtdRegistros");
			// Style 1 in java.awt.Font is BOLD, so the three header labels render in bold 14-point
			// sans serif.
			ivjBBPluginLabelQtdRegistros.setFont(new java.awt.Font("sansserif", 1, 14));
			ivjBBPluginLabelQtdRegistros.setText("Quantidade");
			ivjBBPluginLabelQtdRegistros.setBounds(184, 14, 92, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelQtdRegistros;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelQtdTotal() {
	if (ivjBBPluginLabelQtdTotal == null) {
		try {
			ivjBBPluginLabelQtdTotal = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelQtdTotal.setName("BBPluginLabelQtdTotal");
			ivjBBPluginLabelQtdTotal.setAlignment(java.awt.Label.RIGHT);
			ivjBBPluginLabelQtdTotal.setText("0");
			ivjBBPluginLabelQtdTotal.setBounds(206, 137, 40, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelQtdTotal;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelRecebimentos() {
	if (ivjBBPluginLabelRecebimentos == null) {
		try {
			ivjBBPluginLabelRecebimentos = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelRecebimentos.setName("BBPluginLabelRecebimentos");
			ivjBBPluginLabelRecebimentos.setText("Recebimentos:");
			ivjBBPluginLabelRecebimentos.setBounds(21, 99, 155, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelRecebimentos;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelTipoRegistro() {
	if (ivjBBPluginLabelTipoRegistro == null) {
		try {
			ivjBBPluginLabelTipoRegistro = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelTipoRegistro.setName("BBPluginLabelTipoRegistro");
			ivjBBPluginLabelTipoRegistro.setFont(new java.awt.Font("sansserif", 1, 14));
			ivjBBPluginLabelTipoRegistro.setText("Tipo de Registro");
			ivjBBPluginLabelTipoRegistro.setBounds(18, 14, 139, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTipoRegistro;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelTotal() {
	if (ivjBBPluginLabelTotal == null) {
		try {
			ivjBBPluginLabelTotal = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelTotal.setName("BBPluginLabelTotal");
			ivjBBPluginLabelTotal.setText("Total:");
			ivjBBPluginLabelTotal.setBounds(21, 137, 139, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTotal;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelValor() {
	if (ivjBBPluginLabelValor == null) {
		try {
			ivjBBPluginLabelValor = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelValor.setName("BBPluginLabelValor");
			ivjBBPluginLabelValor.setFont(new java.awt.Font("sansserif", 1, 14));
			ivjBBPluginLabelValor.setText("Valor");
			ivjBBPluginLabelValor.setBounds(358, 13, 44, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelValor;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelValorAlteracaoID() {
	if (ivjBBPluginLabelValorAlteracaoID == null) {
		try {
			ivjBBPluginLabelValorAlteracaoID = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelValorAlteracaoID.setName("BBPluginLabelValorAlteracaoID");
			ivjBBPluginLabelValorAlteracaoID.setAlignment(java.awt.Label.RIGHT);
			// Initial placeholder text. incluir replaces it with the output of Util.formatarValor
			// on valorTotal.
			ivjBBPluginLabelValorAlteracaoID.setText("0,00");
			ivjBBPluginLabelValorAlteracaoID.setBounds(283, 69, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelValorAlteracaoID;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelValorManutencaoID() {
	if (ivjBBPluginLabelValorManutencaoID == null) {
		try {
			ivjBBPluginLabelValorManutencaoID = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelValorManutencaoID.setName("BBPluginLabelValorManutencaoID");
			ivjBBPluginLabelValorManutencaoID.setAlignment(java.awt.Label.RIGHT);
			ivjBBPluginLabelValorManutencaoID.setText("0,00");
			ivjBBPluginLabelValorManutencaoID.setBounds(283, 38, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelValorManutencaoID;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelValorRecebimentos() {
	if (ivjBBPluginLabelValorRecebimentos == null) {
		try {
			ivjBBPluginLabelValorRecebimentos = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelValorRecebimentos.setName("BBPluginLabelValorRecebimentos");
			ivjBBPluginLabelValorRecebimentos.setAlignment(java.awt.Label.RIGHT);
			ivjBBPluginLabelValorRecebimentos.setText("0,00");
			ivjBBPluginLabelValorRecebimentos.setBounds(283, 99, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelValorRecebimentos;
}

private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabelValorTotal() {
	if (ivjBBPluginLabelValorTotal == null) {
		try {
			ivjBBPluginLabelValorTotal = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelValorTotal.setName("BBPluginLabelValorTotal");
			ivjBBPluginLabelValorTotal.setAlignment(java.awt.Label.RIGHT);
			ivjBBPluginLabelValorTotal.setText("0,00");
			ivjBBPluginLabelValorTotal.setBounds(283, 137, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelValorTotal;
}

/**
 * The panel has a null layout, so each child label's setBounds alone fixes its position inside the
 * 426 by 173 border panel.
 */
private com.ibm.webrunner.widget.BorderPanel getBorderPanelRecebimentos() {
	if (ivjBorderPanelRecebimentos == null) {
		try {
			ivjBorderPanelRecebimentos = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelRecebimentos.setName("BorderPanelRecebimentos");
			// With a null layout, the bounds set in each label getter are the only positioning, so
			// changing one row means editing the y values of all three of its labels.
			ivjBorderPanelRecebimentos.setLayout(null);
			ivjBorderPanelRecebimentos.setText("");
			ivjBorderPanelRecebimentos.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelRecebimentos.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanelRecebimentos.setColor(new java.awt.Color(0,64,127));
			ivjBorderPanelRecebimentos.setBounds(6, 8, 426, 173);
			// Calling the getters here creates every label; adding them in this order has no
			// effect on layout, because all positions are absolute.
			getBorderPanelRecebimentos().add(getBBPluginLabelValor(), getBBPluginLabelValor().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelTipoRegistro(), getBBPluginLabelTipoRegistro().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelQtdRegistros(), getBBPluginLabelQtdRegistros().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelManutencaoID(), getBBPluginLabelManutencaoID().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelQtdManutencaoID(), getBBPluginLabelQtdManutencaoID().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelValorManutencaoID(), getBBPluginLabelValorManutencaoID().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelAlteracaoID(), getBBPluginLabelAlteracaoID().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelQtdAlteracaoID(), getBBPluginLabelQtdAlteracaoID().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelValorAlteracaoID(), getBBPluginLabelValorAlteracaoID().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelRecebimentos(), getBBPluginLabelRecebimentos().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelQtdRecebimentos(), getBBPluginLabelQtdRecebimentos().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelValorRecebimentos(), getBBPluginLabelValorRecebimentos().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelBarra(), getBBPluginLabelBarra().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelTotal(), getBBPluginLabelTotal().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelQtdTotal(), getBBPluginLabelQtdTotal().getName());
			getBorderPanelRecebimentos().add(getBBPluginLabelValorTotal(), getBBPluginLabelValorTotal().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelRecebimentos;
}

private br.com.bb.plugins.beans.BBPluginButtonAjuda getButtonAjuda() {
	if (ivjButtonAjuda == null) {
		try {
			ivjButtonAjuda = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjButtonAjuda.setName("ButtonAjuda");
			// The help file name is handed to BBPluginButtonAjuda itself; no listener in this
			// class reacts to this button.
			ivjButtonAjuda.setArquivoHTML("geracaoremessa.htm");
			ivjButtonAjuda.setEnabled(true);
			ivjButtonAjuda.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAjuda;
}

private br.com.bb.plugins.beans.BBPluginButton getButtonImprimir() {
	if (ivjButtonImprimir == null) {
		try {
			ivjButtonImprimir = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonImprimir.setName("ButtonImprimir");
			ivjButtonImprimir.setLabel("Imprimir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonImprimir;
}

private br.com.bb.plugins.beans.BBPluginButton getButtonSair() {
	if (ivjButtonSair == null) {
		try {
			ivjButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonSair.setName("ButtonSair");
			ivjButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSair;
}

private br.com.bb.plugins.beans.BBPluginButton getButtonSalvar() {
	if (ivjButtonSalvar == null) {
		try {
			ivjButtonSalvar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonSalvar.setName("ButtonSalvar");
			// Labelled Gerar, although its field and handler are named Salvar; IvjEventHandler
			// routes it to buttonSalvar_ActionPerformed.
			ivjButtonSalvar.setLabel("Gerar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSalvar;
}

private ConvenioDBT getConvenioDBT() {
	return convenioDBT;
}


private br.com.bb.plugins.interfaces.infraestrutura.PanelBB getPanelBBRemessaResumo() {
	if (ivjPanelBBRemessaResumo == null) {
		try {
			ivjPanelBBRemessaResumo = new br.com.bb.plugins.interfaces.infraestrutura.PanelBB();
			ivjPanelBBRemessaResumo.setName("PanelBBRemessaResumo");
			ivjPanelBBRemessaResumo.setLayout(null);
			// The border panel (y 8 to 181) and the button strip (y 192 to 216) are placed
			// absolutely inside this null-layout panel.
			getPanelBBRemessaResumo().add(getBorderPanelRecebimentos(), getBorderPanelRecebimentos().getName());
			getPanelBBRemessaResumo().add(getPanelBotoes(), getPanelBotoes().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBBRemessaResumo;
}

private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			// The button strip is 412 pixels wide at y 192, below the 173-pixel-high border panel
			// that starts at y 8.
			ivjPanelBotoes.setBounds(14, 192, 412, 24);
			// Order of adding sets the left-to-right order in the one-row GridLayout: Imprimir,
			// Gerar, Ajuda, Sair.
			getPanelBotoes().add(getButtonImprimir(), getButtonImprimir().getName());
			getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
			getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
			getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}

/**
 * Returns a new GridLayout on each call. The local variable shadows the field of the same name,
 * which stays null.
 */
private GridLayout getPanelBotoesGridLayout() {
	GridLayout ivjPanelBotoesGridLayout = null;
	try {
    // The no-argument GridLayout has one row with one column per component, so the four buttons
    // split the 412-pixel width at 103 pixels each.
    ivjPanelBotoesGridLayout = new java.awt.GridLayout();
    ivjPanelBotoesGridLayout.setHgap(0);
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
	}
	return ivjPanelBotoesGridLayout;
}
/**
 * These private counters are touched only by their own getters and setters; incluir writes the
 * label text directly from the vector sizes instead.
 */
private int getQtdIDAlteradoRemessa() {
	return QtdIDAlteradoRemessa;
}


private int getQtdIDManutencaoRemessa() {
	return QtdIDManutencaoRemessa;
}


private int getQtdRecebimentosRemessa() {
	return QtdRecebimentosRemessa;
}


private int getQtdTotal() {
	return QtdTotal;
}


private double getValorTotal() {
	return valorTotal;
}


private Vector getVetorIDAlteradoRemessa() {
	return vetorIDAlteradoRemessa;
}

private Vector getVetorIDManutencaoRemessa() {
	return vetorIDManutencaoRemessa;
}
/**
 * After incluir, returns the vector taken from element 6 of the parameters.
 */
public Vector getVetorRecebimentosManutRem() {
	return vetorRecebimentosManutRem;
}


private Vector getVetorRecebimentosRemessa() {
	return vetorRecebimentosRemessa;
}

private void handleException(Throwable exception) {
}

/**
 * Expects a Vector of at least seven elements, with Vectors at indexes 1, 2, 3 and 6, a
 * ConvenioDBT at 0, and numeric Strings at 4 and 5. A wrong type, a missing index or an unparsable
 * number lands in the catch, which shows the error.
 */
public void incluir( final Object objetoNegocio ) {

	try{

		// Parâmetros: 0 convênio, 1 recebimentos, 2 IDs em manutenção, 3 IDs alterados,
		// 4 valor total, 5 quantidade total, 6 recebimentos de manutenção
		vetorParametrosRemessa=(Vector)objetoNegocio;
		// vetorParametrosRemessa is already replaced before this cast, so a failure from here on
		// leaves print and generation pointed at the new, bad Vector.
		convenioDBT=(ConvenioDBT)vetorParametrosRemessa.elementAt(0);

		vetorRecebimentosRemessa=(Vector)vetorParametrosRemessa.elementAt(1);

		vetorIDManutencaoRemessa=(Vector)vetorParametrosRemessa.elementAt(2);

		vetorIDAlteradoRemessa=(Vector)vetorParametrosRemessa.elementAt(3);

		// Index 6 is read before any label changes, so a Vector with fewer than seven elements
		// fails here with every label untouched.
		vetorRecebimentosManutRem=(Vector)vetorParametrosRemessa.elementAt(6);

		// Double.valueOf accepts Java number syntax with a dot as the decimal separator, for
		// example "1234.50" parses to 1234.5; a comma such as "1234,50" throws
		// NumberFormatException.
		String valorTotalRemessa=(String)vetorParametrosRemessa.elementAt(4);
		valorTotal=Double.valueOf(valorTotalRemessa).doubleValue();

		((Label)getBBPluginLabelQtdManutencaoID()).setText(String.valueOf(vetorIDManutencaoRemessa.size()+
																	vetorRecebimentosManutRem.size()));

		((Label)getBBPluginLabelQtdAlteracaoID()).setText(String.valueOf(vetorIDAlteradoRemessa.size()));

		((Label)getBBPluginLabelQtdRecebimentos()).setText(String.valueOf(vetorRecebimentosRemessa.size()));

		((Label)getBBPluginLabelValorRecebimentos()).setText(Util.formatarValor(valorTotal,2));

		// Parsed only after the first four labels are updated, so a bad count string leaves those
		// labels showing the new values while the total row keeps its old text.
		String qtdTotalRemessa=(String)vetorParametrosRemessa.elementAt(5);

		// Integer.valueOf rejects decimals and surrounding spaces; for example "12" gives 12, but
		// "12.0" throws and the error is shown through the router.
		QtdTotal=Integer.valueOf(qtdTotalRemessa).intValue();
		((Label)getBBPluginLabelQtdTotal()).setText(String.valueOf(QtdTotal));

		((Label)getBBPluginLabelValorTotal()).setText(Util.formatarValor(valorTotal,2));

		// Reset last, so only a fully successful load forces Gerar to offer printing again; a
		// failed load keeps the previous flag.
		imprimiu=false;

	}catch(Throwable t){
    ( ( Roteador )ControleAplicacao.getRoteadorPlugins() ).exibirMensagemErro( t );
	}

}

/**
 * Ajuda is deliberately absent here, so its click never reaches IvjEventHandler. The window
 * listener must be the same instance that actionPerformed uses, since windowClosing checks that
 * the source is this dialog.
 */
private void initConnections() throws java.lang.Exception {
	this.addWindowListener(ivjEventHandler);
	getButtonImprimir().addActionListener(ivjEventHandler);
	getButtonSalvar().addActionListener(ivjEventHandler);
	getButtonSair().addActionListener(ivjEventHandler);
}

/**
 * Sets the size before centring, so Util.centralizarJanela works from the final 439 by 263
 * dimensions. The centring call sits outside the try, so it runs even if building the components
 * fails.
 */
private void initialize() {
	try {
		setName("DialogRemessaResumo");
		setResizable(false);
		setLayout(new BorderLayout());
		setSize(439, 263);
		// Modal, so setVisible blocks the caller until the dialog is disposed by Sair, by a
		// successful Gerar or by the close box.
		setModal(true);
		setTitle("Geração de Remessa - Resumo");
		// Building the panel here creates every label and button through the lazy getters before
		// initConnections attaches listeners to them.
		add(getPanelBBRemessaResumo(), "Center");

		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	Util.centralizarJanela(this);
}
private boolean isImprimiu() {
	return imprimiu;
}
/**
 * Stand-alone launcher with an empty parent Frame. Closing the window runs both IvjEventHandler,
 * which disposes the dialog, and this adapter, which ends the JVM.
 */
public static void main(java.lang.String[] args) {
	try {
		DialogRemessaResumo aDialogRemessaResumo;
		aDialogRemessaResumo = new DialogRemessaResumo(new java.awt.Frame());
		aDialogRemessaResumo.setModal(true);
		aDialogRemessaResumo.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aDialogRemessaResumo.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}

/**
 * Private setters are never called from within this class; incluir assigns the fields directly.
 */
private void setConvenioDBT( ConvenioDBT newConvenioDBT ) {
	convenioDBT = newConvenioDBT;
}


private void setImprimiu(boolean newImprimiu) {
	imprimiu = newImprimiu;
}


private void setQtdIDAlteradoRemessa(int newQtdIDAlteradoRemessa) {
	QtdIDAlteradoRemessa = newQtdIDAlteradoRemessa;
}


private void setQtdIDManutencaoRemessa(int newQtdIDManutencaoRemessa) {
	QtdIDManutencaoRemessa = newQtdIDManutencaoRemessa;
}


private void setQtdRecebimentosRemessa(int newQtdRecebimentosRemessa) {
	QtdRecebimentosRemessa = newQtdRecebimentosRemessa;
}


private void setQtdTotal(int newQtdTotal) {
	QtdTotal = newQtdTotal;
}


private void setValorTotal(double newValorTotal) {
	valorTotal = newValorTotal;
}
private void setVetorIDAlteradoRemessa(Vector newVetorIDAlteradoRemessa) {
	vetorIDAlteradoRemessa = newVetorIDAlteradoRemessa;
}
private void setVetorIDManutencaoRemessa(Vector newVetorIDManutencaoRemessa) {
	vetorIDManutencaoRemessa = newVetorIDManutencaoRemessa;
}
/**
 * Replaces only the field. Neither the labels nor vetorParametrosRemessa change, so the
 * controllers still get element 6 of the Vector passed to incluir.
 */
public void setVetorRecebimentosManutRem(Vector newVetorRecebimentosManutRem) {
	vetorRecebimentosManutRem = newVetorRecebimentosManutRem;
}


private void setVetorRecebimentosRemessa(Vector newVetorRecebimentosRemessa) {
	vetorRecebimentosRemessa = newVetorRecebimentosRemessa;
}
/**
 * Compares event sources by identity. Because each button getter returns its cached instance,
 * getButtonImprimir() here is the same object that received the listener.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Three independent ifs rather than else-if; at most one matches, because the buttons
			// are distinct objects.
			if (e.getSource() == getButtonImprimir()) 
				connEtoC2(e);
			if (e.getSource() == getButtonSalvar()) 
				connEtoC3(e);
			if (e.getSource() == getButtonSair()) 
				connEtoC5(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Only windowClosing acts. The other window callbacks are empty, and no listener here
		 * overrides windowClosed.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
					if (e.getSource() == DialogRemessaResumo.this) 
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};


}
