package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Janela de dialogo que exibe uma barra de progresso.
 */
public class DialogBarraProgresso extends DialogBB implements ActionListener, IBarraProgresso {

    private java.awt.ScrollPane scrollPane1 = null;
    private java.awt.Label bbPluginLabelMensagem = null;
    private boolean isCancelado = false;
    private java.awt.Button buttonCancelar = null;
    private java.awt.Label progressBar = null;
    Vector actionListeners = null;
    private int valorMaximo = 100;
    private int valorAtual = 0;
    private boolean indIniciado = false;
    private Panel painelPrincipal;
    private boolean cancelado = false;

public DialogBarraProgresso(Frame parent) {
    super(parent);
    initialize();
}

/**
 * Neste metodo podem ser tomadas atitudes relacionadas ao cancelamento da progress bar.
 * @param e ActionEvent
 */

public void actionPerformed (ActionEvent e) {

  // Only a non-null list can be iterated here; actionListeners stays null until addActionListener
  // runs and is nulled again by finalizar, so a Cancelar click before any listener is added or
  // after finalizar throws NullPointerException. Each listener gets a fresh event whose source is
  // this dialog, not the button.
  for (int i = 0; i < actionListeners.size(); i++) {
      ((ActionListener)actionListeners.elementAt(i)).actionPerformed(
      new ActionEvent(this, 1, "BarraProgresso"));
    }

}

public void add(int valor) {
}

/**
 * Acrescenta um listener a esta janela de progress bar.
 * @param al ActionListener
 */
public void addActionListener(ActionListener al) {

  // The list is created lazily on the first registration, so a dialog with no listeners keeps the
  // field null.
  if (actionListeners == null) {
  actionListeners = new Vector();
  }

  actionListeners.addElement(al);

}

/**
 * Finaliza o DialogBBProgressBar.
 */
public void finalizar() {

  // Clearing each slot and then dropping the list lets the listeners be collected once the dialog
  // is disposed; a second call to finalizar skips this block.
  if (actionListeners != null) {

      for (int i = 0; i < actionListeners.size(); i++) {

           actionListeners.setElementAt(null, i);
      }

      actionListeners = null;

  }

  dispose();

}

/**
 * Retorna o valor do objeto BBPluginLabelMensagem
 * @return Label
 */

private java.awt.Label getBBPluginLabelMensagem() {

	if (bbPluginLabelMensagem == null) {
		try {
			bbPluginLabelMensagem = new java.awt.Label();
			bbPluginLabelMensagem.setName("BBPluginLabelMensagem");
			bbPluginLabelMensagem.setText("Processando ...");
			bbPluginLabelMensagem.setBounds(28, 64, 250, 25);
			bbPluginLabelMensagem.setForeground(Color.black);
		} catch (Throwable erro) {
			handleException(erro);
		}
	}

	return bbPluginLabelMensagem;

}

/**
 * Retorna o valor do objeto ButtonCancelar
 * @return Button
 */

private java.awt.Button getButtonCancelar() {

	if (buttonCancelar == null) {
		try {
			buttonCancelar = new java.awt.Button();
			buttonCancelar.setName("ButtonCancelar");
			buttonCancelar.setBounds(131, 122, 64, 23);
			buttonCancelar.setLabel("Cancelar");
		} catch (Throwable erro) {
			handleException(erro);
		}
	}

	return buttonCancelar;

}

/**
 * @return java.lang.String
 */
public java.lang.String getMensagem() {

	return null;

}

/**
 * Retorna o valor do objeto PainelPrincipal
 * @return Panel
 */

private Panel getPainelPrincipal() {

	if (painelPrincipal == null) {

		painelPrincipal = new Panel();
		painelPrincipal.setBackground(BBCor.getCorFundo());
		painelPrincipal.setLayout(null);

		painelPrincipal.add(getBBPluginLabelMensagem(), getBBPluginLabelMensagem().getName());
		painelPrincipal.add(getScrollPane1(), getScrollPane1().getName());
		painelPrincipal.add(getButtonCancelar(), getButtonCancelar().getName());

	}

	return painelPrincipal;

}

/**
 * Retorna o valor do objeto progressBar
 * @return Label
 */

private java.awt.Label getProgressBar() {

	if (progressBar == null) {
		try {
			progressBar = new java.awt.Label();
			progressBar.setName("ProgressBar");
			// Width starts at 0 and is widened by setValor; only the 15 pixel height is fixed
			// here.
			progressBar.setBounds(0, 0, 0, 15);
			progressBar.setBackground(Color.blue);
		} catch (Throwable erro) {
			handleException(erro);
		}
	}

	return progressBar;

}

/**
 * Retorna o valor do objeto ScrollPane1
 * @return ScrollPane
 */

private java.awt.ScrollPane getScrollPane1() {

	if (scrollPane1 == null) {
		try {
			scrollPane1 = new java.awt.ScrollPane(ScrollPane.SCROLLBARS_NEVER);
			scrollPane1.setName("ScrollPane1");
			// Zero width keeps the bar hidden until the first non-zero value; setValor resizes
			// this pane to show progress.
			scrollPane1.setBounds(28, 91, 0, 21);
			getScrollPane1().add(getProgressBar(), getProgressBar().getName());
		} catch (Throwable erro) {
			handleException(erro);
		}
	}

	return scrollPane1;

}

/**
 * Retorna o valor do objeto ValorAtual
 * @return Valor int da ProgressBar
 */

public int getValorAtual() {

  return valorAtual;

}

/**
 * Exibe stack trace para uma excessao de runtime.
 * @param exception java.lang.Throwable
 */

private void handleException(Throwable exception) {

  System.out.println("--------- UNCAUGHT EXCEPTION ---------");

  exception.printStackTrace(System.out);

}

/**
 * Inicializa os atributos do objeto DialogBBProgressBar.
 * @param titulo String
 * @param valorMaximo int
 * @param isCancelavel boolean
 */

public void inicializar(String titulo, int valorMaximo, boolean isCancelavel) {

  setTitle(titulo);
  setValorMaximo(valorMaximo);
  getButtonCancelar().setVisible(isCancelavel);
  final DialogBarraProgresso barraProgresso = this;

  // show() on a modal dialog blocks until it is hidden or disposed, so it runs on its own thread
  // to let inicializar return to the caller that drives the progress.
  Thread t = new Thread(new Runnable() {

      public void run() {
          System.out.println("show()!");
          barraProgresso.show();
          System.out.println("dispose!");
      }

  });

  System.out.println("start!");
  t.start();

  try {
      // The 200 ms pause gives the other thread time to make the dialog visible before validate;
      // an interrupt just ends the wait early.
      Thread.sleep(200);
  }
  catch (Exception e) {
  }

  System.out.println("validate!");
  barraProgresso.validate();

}

/**
 * Inicializa as conexoes.
 */
private void initConnections() throws java.lang.Exception {
    getButtonCancelar().addActionListener(this);
}

/**
 * Inicializa os atributos do objeto DialogBBProgressBar.
 */
private void initialize() {

	try {
		setSize(320, 173);
		setModal(true);
		setTitle("Processamento");
		add(getPainelPrincipal());
		initConnections();
	} catch (Throwable erro) {
		handleException(erro);
	}

	Util.centralizarJanela(this);
}

/**
 * indica se o processamento da barra de progresso foi cancelado
 * @return booleano
 */

public boolean isCancelado() {
    return cancelado;
}

/**
 * Remove o ActionListener
 * @param al ActionListener
 */
public void removeActionListener(ActionListener al) {

  if (actionListeners != null) {
  actionListeners.removeElement(al);
  }

}

/**
 * Seta o booleano de controle de cancelamento do processamento da barra
 * @param newCancelado booleano informando se a execucao da barra foi cancelada
 */

public void setCancelado(boolean newCancelado) {
    cancelado = newCancelado;
}

/**
 * Seta a String de Mensagem.
 * @param mensagem java.lang.String
 */

public void setMensagem(String mensagem) {

  getBBPluginLabelMensagem().setText(mensagem);

}

/**
 * Setar o valor da progress bar.
 * @param valor valor atual da progress bar
 */

public void setValor(int valor) {

        setValorAtual(valor);

        // A value of 0 redraws nothing, so the bar keeps its current width.
        if (getValorAtual() != 0) {


            //Redesenha o JDialog
            java.awt.Graphics g = getPainelPrincipal().getGraphics();
            g.setColor(BBCor.getCorFundo());
            g.fillRect(0, 0, getSize().width, getSize().height);

            // Desenha um retângulo ao redor da barra
            g.setColor(Color.black);
            // The outline is fixed at 273 pixels wide, matching the 274 pixel full scale used for
            // the bar below.
            g.drawRect(getScrollPane1().getBounds().x, getScrollPane1().getBounds().y,
                       273, getScrollPane1().getBounds().height - 1);

            // Desenha Progresso
            getScrollPane1().setSize((int) (getValorAtual() / (double) valorMaximo * 274), getScrollPane1().getSize().height);
            getProgressBar().setSize(getScrollPane1().getSize());

        }

// Desenha somente na primeira chamada
        if (!indIniciado) {
            indIniciado = true;
            java.awt.Graphics g = getPainelPrincipal().getGraphics();
            g.setColor(BBCor.getCorFundo());
            g.fillRect(0, 0, getSize().width, getSize().height);
        }

}

/**
 * Seta o Valor Atual da progress bar
 * @param newValorAtual valor da progress bar
 */

private void setValorAtual(int newValorAtual) {

  valorAtual = newValorAtual;

}

/**
 * Seta o Valor Maximo da progress bar
 * @param valorMaximo valor maximo da progress bar.
 */

public void setValorMaximo(int valorMaximo) {

  this.valorMaximo = valorMaximo;

}
}
