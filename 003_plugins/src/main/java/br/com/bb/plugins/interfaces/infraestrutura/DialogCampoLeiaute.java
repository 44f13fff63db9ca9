/*
 * Builds and runs a modal AWT dialog that edits the start position and length of one CampoLeiaute.
 * The one-argument constructor calls initialize, which builds the panels through cached lazy
 * getters and registers a single event handler. The caller then passes the object to alterar to
 * fill the fields. Ok validates the typed numbers and writes them back before closing, while Sair
 * drops the object and closes. Each handler runs through a connEtoC method that catches Throwable,
 * and handleException discards whatever it receives.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.negocio.infraestrutura.CampoLeiaute;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class DialogCampoLeiaute extends DialogBB implements IInterfacePluginCadastro{
	
	private BBPluginButton buttonOk = null;
	private BBPluginButton buttonSair = null;
	private BBPluginLabel label21 = null;
	private BBPluginLabel label211 = null;
	private BorderPanel borderPanel1 = null;
	
	/**
	 * One listener instance serves the window and both buttons; initConnections registers it.
	 */
	IvjEventHandler eventHandler = new IvjEventHandler();
	private Panel panelBotoes = null;
	/**
	 * Set by alterar, changed in place by Ok and set to null by Sair. Ok reads its maximum length,
	 * so alterar must run before Ok is pressed.
	 */
	private CampoLeiaute campoLeiaute = null;
	private BBPluginLabel labelDescricao = null;
	private BBPluginMaskedTextField textFieldInicio = null;
	private BBPluginMaskedTextField textFieldTamanho = null;
	private Panel panel1 = null;
	private BBPluginLabel labelDescricao1 = null;

	/**
	 * Dispatches by comparing the event source to the cached components. This works because the
	 * getters always return the same instance once it has been built.
	 */
	class IvjEventHandler implements ActionListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DialogCampoLeiaute.this.getBBPluginButtonOk())
				connEtoC2(e);
			if (e.getSource() == DialogCampoLeiaute.this.getBBPluginButtonSair())
				connEtoC3(e);			
		}
		public void windowActivated(WindowEvent e) {
		}
		public void windowClosed(WindowEvent e) {
		}
		/**
		 * Closing the window only disposes the dialog; unlike Sair, it leaves campoLeiaute
		 * referenced and does not write the field values back.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == DialogCampoLeiaute.this)
				connEtoC1(e);
		}
		public void windowDeactivated(WindowEvent e) {
		}
		public void windowDeiconified(WindowEvent e) {
		}
		public void windowIconified(WindowEvent e) {
		}
		public void windowOpened(WindowEvent e) {
		}
	}
	/**
	 * This is the only constructor that calls initialize. The other three rely on the superclass
	 * alone, so they get no panels and no listeners.
	 */
	public DialogCampoLeiaute(Frame parent) {
		super(parent);
		initialize();
	}
	public DialogCampoLeiaute(Frame parent, String title) {
		super(parent, title);
	}
	public DialogCampoLeiaute(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}
	public DialogCampoLeiaute(Frame parent, boolean modal) {
		super(parent, modal);
	}
	/**
	 * Both numbers are shown as decimal strings, and the description label takes the place of its
	 * placeholder text.
	 */
	public void alterar(Object objetoNegocio) {
		this.campoLeiaute = (CampoLeiaute)objetoNegocio;
		getBBPluginLabelDescricao().setText( this.campoLeiaute.getDescricaoCampo());
		((MaskedTextField)this.getBBPluginTextFieldInicio()).setText(String.valueOf(this.campoLeiaute.getPosicaoInicio()));
		((MaskedTextField)this.getBBPluginTextFieldTamanho()).setText(String.valueOf(this.campoLeiaute.getTamanhoCampo()));
	}
	/**
	 * The checks run in a fixed order and show only the first failure. For example, inicio "12",
	 * tamanho "30" and a maximum of 20 pass the two sign checks, then fail the third, so nothing
	 * is stored. Both setters run only when every check passes, and they run before fechar.
	 */
	public void bBPluginButtonOk_ActionPerformed(ActionEvent actionEvent) {

		// Each Integer.parseInt re-reads the field text, so Ok parses it again here and below.
		// Surrounding spaces are trimmed; a NumberFormatException (blank text) escapes this
		// method and connEtoC2 shows a message, leaving the dialog open.
		if ( Integer.parseInt(((MaskedTextField)getBBPluginTextFieldInicio()).getText().trim()) < 0 ){
			this.getRoteador().exibirMensagem("Campo inicio deve ser preenchido com valor válido.");
		}
		else if ( Integer.parseInt(((MaskedTextField)getBBPluginTextFieldTamanho()).getText().trim()) < 0 ){
			this.getRoteador().exibirMensagem("Campo tamanho deve ser preenchido com valor válido.");
		}
		else if ( Integer.parseInt(((MaskedTextField)getBBPluginTextFieldTamanho()).getText().trim()) > this.campoLeiaute.getTamanhoMaximo() ){
			this.getRoteador().exibirMensagem("Excedeu tamanho máximo para o Campo. Tamanho máximo: " + String.valueOf(this.campoLeiaute.getTamanhoMaximo()));
		}
		else {
			this.campoLeiaute.setPosicaoInicio(Integer.parseInt(((MaskedTextField)getBBPluginTextFieldInicio()).getText().trim()));
			this.campoLeiaute.setTamanhoCampo(Integer.parseInt(((MaskedTextField)getBBPluginTextFieldTamanho()).getText().trim()));
			this.fechar();
		}
	}
	/**
	 * Closes without reading the text fields, so any edits are lost and the object loses its
	 * reference.
	 */
	public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent) {
		this.campoLeiaute = null;
		this.fechar();
	}
	/**
	 * Runs only for windowClosing events whose source is this dialog.
	 */
	private void connEtoC1(WindowEvent arg1) {
		try {
			this.dispose();
		} catch (Throwable exc) {
			handleException(exc);
		}
	}
	/**
	 * A parse error from the Ok handler shows a message; any other Throwable goes to
	 * handleException, which is empty. Such other failures are therefore silent.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.bBPluginButtonOk_ActionPerformed(arg1);
		} catch (NumberFormatException exc) {
			this.getRoteador().exibirMensagem("Campos inicio e tamanho devem ser preenchidos com valores válidos.");
		} catch (Throwable exc) {
			handleException(exc);
		}
	}
	private void connEtoC3(ActionEvent arg1) {
		try {
			this.bBPluginButtonSair_ActionPerformed(arg1);
		} catch (Throwable exc) {
			handleException(exc);
		}
	}
	public void detalhar(Object objetoNegocio) {
	}
	public void excluir(Object objetoNegocio) {
	}
	/**
	 * Like every getter below, it builds the component on the first call and returns the cached
	 * field afterwards. If construction throws, the empty handleException leaves the field as it
	 * stands.
	 */
	private BBPluginButton getBBPluginButtonOk() {
		if (buttonOk == null) {
			try {
				buttonOk = new BBPluginButton();
				buttonOk.setName("BBPluginButtonOk");
				buttonOk.setLabel("Ok");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return buttonOk;
	}
	private BBPluginButton getBBPluginButtonSair() {
		if (buttonSair == null) {
			try {
				buttonSair = new BBPluginButton();
				buttonSair.setName("BBPluginButtonSair");
				buttonSair.setLabel("Sair");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return buttonSair;
	}
	private BBPluginLabel getBBPluginLabel21() {
		if (label21 == null) {
			try {
				label21 = new BBPluginLabel();
				label21.setName("BBPluginLabel21");
				// Font style 0 is plain, and the size is 10 points.
				label21.setFont(new Font("sansserif", 0, 10));
				label21.setText("Inicio");
				// The bounds are absolute pixel positions inside the border panel, whose layout is
				// null.
				label21.setBounds(91, 59, 40, 21);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return label21;
	}
	private BBPluginLabel getBBPluginLabel211() {
		if (label211 == null) {
			try {
				label211 = new BBPluginLabel();
				label211.setName("BBPluginLabel211");
				label211.setFont(new Font("sansserif", 0, 10));
				label211.setText("Tamanho");
				label211.setBounds(229, 60, 60, 21);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return label211;
	}
	private BBPluginLabel getBBPluginLabelDescricao() {
		if (labelDescricao == null) {
			try {
				labelDescricao = new BBPluginLabel();
				labelDescricao.setName("BBPluginLabelDescricao");
				labelDescricao.setAlignment(java.awt.Label.CENTER);
				// This placeholder is shown only until alterar replaces it with the field
				// description.
				labelDescricao.setText("Tamanho do registro");
				labelDescricao.setBounds(10, 23, 347, 23);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelDescricao;
	}
	private BBPluginLabel getBBPluginLabelDescricao1() {
		if (labelDescricao1 == null) {
			try {
				labelDescricao1 = new BBPluginLabel();
				labelDescricao1.setName("BBPluginLabelDescricao1");
				labelDescricao1.setFont(new Font("sansserif", 0, 10));
				labelDescricao1.setText("OBS: informe '0' caso o campo não exista.");
				labelDescricao1.setBounds(91, 101, 213, 21);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelDescricao1;
	}
	private BBPluginMaskedTextField getBBPluginTextFieldInicio() {
		if (textFieldInicio == null) {
			try {
				textFieldInicio = new BBPluginMaskedTextField();
				((Component)textFieldInicio).setName("BBPluginTextFieldInicio");
				// Each field keeps the maximum of 5 set here and the six-character mask set below.
				textFieldInicio.setTamanhoMaximo(5);
				((MaskedTextField)textFieldInicio).setMask("######");
				((MaskedTextField)textFieldInicio).setMoveCursor(false);
				((MaskedTextField)textFieldInicio).setInputDirection(InputDirection.LEFT);
				textFieldInicio.setTransferirFocoPorEnter(true);
				((MaskedTextField)textFieldInicio).setBounds(91, 77, 47, 21);
				((MaskedTextField)textFieldInicio).setBlankChar(' ');
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return textFieldInicio;
	}
	private BBPluginMaskedTextField getBBPluginTextFieldTamanho() {
		if (textFieldTamanho == null) {
			try {
				textFieldTamanho = new BBPluginMaskedTextField();
				((Component)textFieldTamanho).setName("BBPluginTextFieldTamanho");
				textFieldTamanho.setTamanhoMaximo(5);
				((MaskedTextField)textFieldTamanho).setMask("######");
				((MaskedTextField)textFieldTamanho).setMoveCursor(false);
				((MaskedTextField)textFieldTamanho).setInputDirection(InputDirection.LEFT);
				textFieldTamanho.setTransferirFocoPorEnter(true);
				((MaskedTextField)textFieldTamanho).setBounds(229, 78, 47, 21);
				((MaskedTextField)textFieldTamanho).setBlankChar(' ');
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return textFieldTamanho;
	}
	/**
	 * The nested getBorderPanel1() calls return the instance already assigned above, since the
	 * field is no longer null, so building does not recurse.
	 */
	private BorderPanel getBorderPanel1() {
		if (borderPanel1 == null) {
			try {
				borderPanel1 = new BorderPanel();
				((Component)borderPanel1).setName("BorderPanel1");
				((Container)borderPanel1).setLayout(null);
				((Component)borderPanel1).setBounds(20, 17, 368, 138);
				((Container)getBorderPanel1()).add(getBBPluginTextFieldInicio(), ((Component)getBBPluginTextFieldInicio()).getName());
				((Container)getBorderPanel1()).add(getBBPluginLabelDescricao(), getBBPluginLabelDescricao().getName());
				((Container)getBorderPanel1()).add(getBBPluginLabel21(), getBBPluginLabel21().getName());
				((Container)getBorderPanel1()).add(getBBPluginTextFieldTamanho(), ((Component)getBBPluginTextFieldTamanho()).getName());
				((Container)getBorderPanel1()).add(getBBPluginLabel211(), getBBPluginLabel211().getName());
				((Container)getBorderPanel1()).add(getBBPluginLabelDescricao1(), getBBPluginLabelDescricao1().getName());
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return borderPanel1;
	}
	/**
	 * It uses a null layout like the border panel: the border panel and the button panel sit where
	 * their own bounds place them.
	 */
	private Panel getPanel1() {
		if (panel1 == null) {
			try {
				panel1 = new Panel();
				panel1.setName("Panel1");
				panel1.setLayout(null);
				getPanel1().add(getBorderPanel1(), ((Component)getBorderPanel1()).getName());
				getPanel1().add(getPanelBotoes(), getPanelBotoes().getName());
				getPanel1().setBackground(BBCor.getCorFundo());
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return panel1;
	}
	private Panel getPanelBotoes() {
		if (panelBotoes == null) {
			try {
				panelBotoes = new Panel();
				panelBotoes.setName("PanelBotoes");
				// A default GridLayout puts everything in one row, so Ok (added first, on the
				// left) and Sair split the 132-pixel width equally.
				panelBotoes.setLayout(new GridLayout());
				panelBotoes.setBounds(250, 158, 132, 23);
				getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
				panelBotoes.add(getBBPluginButtonSair());
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return panelBotoes;
	}
	/**
	 * It is empty, so construction and handler failures that reach it produce no output.
	 */
	private void handleException(Throwable exception) {
	}
	public void incluir(Object objetoNegocio) {
	}
	/**
	 * The getters create any component that does not yet exist, so the wiring works whatever the
	 * build order. Calling it twice would add the same listener twice.
	 */
	private void initConnections() throws Exception {
		this.addWindowListener(eventHandler);
		this.getBBPluginButtonOk().addActionListener(eventHandler);
		this.getBBPluginButtonSair().addActionListener(eventHandler);
	}
	/**
	 * The fixed 408 by 217 size must contain the panel bounds, which reach x 388 and y 181. The
	 * background color and centering calls sit outside the try, so they still run if building
	 * fails.
	 */
	private void initialize() {
		try {
			this.setName("DialogCampoLeiaute");
			this.setTitle("Alterar posição de campo");
			this.setLayout(new BorderLayout());
			this.setSize(408, 217);
			// Being modal, setVisible blocks the caller until fechar or dispose hides the dialog.
			setModal(true);
			setResizable(false);
			this.add(getPanel1(), "Center");
			initConnections();
		} catch (Throwable exc) {
			handleException(exc);
		}
		this.setBackground(BBCor.getCorFundo());
		Util.centralizarJanela(this);
	}
	/**
	 * It opens the dialog standalone, without a business object, so pressing Ok here goes silent
	 * once connEtoC2 catches the resulting error.
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogCampoLeiaute aDialogCampoLeiaute;
			aDialogCampoLeiaute = new DialogCampoLeiaute(new Frame());
			aDialogCampoLeiaute.setModal(true);
			// This listener is added alongside the dialog's own handler, so closing the window
			// both disposes the dialog and exits the process.
			aDialogCampoLeiaute.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
			};
		});
			aDialogCampoLeiaute.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
}
