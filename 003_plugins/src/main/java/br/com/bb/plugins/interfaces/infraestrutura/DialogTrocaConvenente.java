/*
 * Lets the user switch the current convenente. The list comes from
 * ControleAplicacao.obterListaConvenentes() and is loaded into a drop-down in list order, with the
 * current convenente preselected. The OK button stays disabled until the user changes the
 * selection in a list of more than one entry. Confirming stores the chosen Convenente back in
 * ControleAplicacao, closes every open interface of the plugin frame and then the dialog; Cancel
 * and the close box only close it. Widgets are built lazily by their getters on first call, all
 * from initialize(), and every event arrives through the inner IvjEventHandler.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginChoice;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class DialogTrocaConvenente extends DialogBB {
    /**
     * Single listener registered in initConnections() for the window, both buttons and the
     * drop-down; it routes each event by comparing its source with the lazily built widgets.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private BBPluginLabel ivjBBPluginLabel1 = null;
    private BBPluginButton ivjButtonOK = null;
    private BBPluginButton ivjButtonOK1 = null;
    private BBPluginChoice ivjChoiceConvenente = null;
    /**
     * Convenente objects in the same order as the drop-down items, so the selected index of the
     * drop-down is also an index into this Vector.
     */
    private Vector vConvenentes = null;
    private Panel ivjContentsPane = null;

    class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.WindowListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // ButtonOK confirms the switch; ButtonOK1 is the Cancel button despite its name.
            if (e.getSource() == DialogTrocaConvenente.this.getButtonOK())
                connEtoM2(e);
            if (e.getSource() == DialogTrocaConvenente.this.getButtonOK1())
                connEtoM1(e);
        }

        public void itemStateChanged(java.awt.event.ItemEvent e) {
            if (e.getSource() == DialogTrocaConvenente.this.getChoiceConvenente())
                connEtoC2(e);
        }

        public void windowActivated(java.awt.event.WindowEvent e) {
        };

        public void windowClosed(java.awt.event.WindowEvent e) {
        };

        public void windowClosing(java.awt.event.WindowEvent e) {
            // Closing the dialog through its close box disposes it without changing the
            // convenente.
            if (e.getSource() == DialogTrocaConvenente.this)
                connEtoC1(e);
        };

        public void windowDeactivated(java.awt.event.WindowEvent e) {
        };

        public void windowDeiconified(java.awt.event.WindowEvent e) {
        };

        public void windowIconified(java.awt.event.WindowEvent e) {
        };

        public void windowOpened(java.awt.event.WindowEvent e) {
        };
    };

    public DialogTrocaConvenente(java.awt.Frame parent) {
        super(parent);
        initialize();
    }

    /**
     * Each connEto method wraps one action so that any Throwable, errors included, is reported
     * through Util.exibirMensagemErro instead of propagating out of the listener.
     */
    private void connEtoC1(WindowEvent evento) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ItemEvent evento) {
        try {
            veSeHabilitaBotaoOK();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM1(ActionEvent evento) {
        try {
            fechar();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM2(ActionEvent evento) {
        try {
            substituirConvenente();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private BBPluginLabel getBBPluginLabel1() {
        if (ivjBBPluginLabel1 == null) {
            try {
                ivjBBPluginLabel1 = new BBPluginLabel();
                ivjBBPluginLabel1.setName("BBPluginLabel1");
                ivjBBPluginLabel1.setText("Selecione o nome da empresa:");
                ivjBBPluginLabel1.setBounds(24, 19, 186, 23);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabel1;
    }

    private BBPluginButton getButtonOK() {
        if (ivjButtonOK == null) {
            try {
                ivjButtonOK = new BBPluginButton();
                ivjButtonOK.setName("ButtonOK");
                ivjButtonOK.setBounds(243, 94, 68, 22);
                // Starts disabled; only veSeHabilitaBotaoOK() turns it on, and only
                // inicializarConvenente() turns it off again.
                ivjButtonOK.setEnabled(false);
                ivjButtonOK.setLabel("Ok");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonOK;
    }

    private BBPluginButton getButtonOK1() {
        if (ivjButtonOK1 == null) {
            try {
                ivjButtonOK1 = new BBPluginButton();
                ivjButtonOK1.setName("ButtonOK1");
                ivjButtonOK1.setBounds(312, 94, 68, 22);
                ivjButtonOK1.setLabel("Cancelar");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonOK1;
    }

    private BBPluginChoice getChoiceConvenente() {
        if (ivjChoiceConvenente == null) {
            try {
                ivjChoiceConvenente = new BBPluginChoice();
                ivjChoiceConvenente.setName("ChoiceConvenente");
                ivjChoiceConvenente.setBounds(25, 46, 356, 23);
                // The field is already assigned at this point, so the getChoiceConvenente() calls
                // inside inicializarConvenente() return this same instance instead of recursing.
                inicializarConvenente();
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjChoiceConvenente;
    }

    private Panel getContentsPane() {
        if (ivjContentsPane == null) {
            try {
                ivjContentsPane = new Panel();
                ivjContentsPane.setName("ContentsPane");
                // Null layout: the children keep the absolute bounds set in their getters, sized
                // for the 402 x 160 dialog.
                ivjContentsPane.setLayout(null);
                getContentsPane().add(getBBPluginLabel1(), getBBPluginLabel1().getName());
                getContentsPane().add(getChoiceConvenente(), getChoiceConvenente().getName());
                getContentsPane().add(getButtonOK(), getButtonOK().getName());
                getContentsPane().add(getButtonOK1(), getButtonOK1().getName());
                getContentsPane().setBackground(BBCor.getCorFundo());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentsPane;
    }

    public Vector getVConvenentes() {
        if (vConvenentes == null) {
            vConvenentes = new Vector();
        }
        return vConvenentes;
    }

    private void handleException(Throwable exception) {
        Util.exibirMensagemErro(exception);
    }

    public void inicializarConvenente() {
        try {
            // A null list makes size() throw, which the catch below reports; the drop-down then
            // stays empty.
            setVConvenentes(ControleAplicacao.obterListaConvenentes());
            for (int i = 0; i < vConvenentes.size(); i++)
                getChoiceConvenente().addItem(((Convenente) vConvenentes.elementAt(i)).getDescricaoChoice());

            // Preselects by description text, so if two convenentes share a description, Choice
            // selects the one with the smallest index.
            getChoiceConvenente().select(ControleAplicacao.getConvenente().getDescricaoChoice());

            // Disables OK again so the preselected current convenente cannot be confirmed until
            // the user picks an entry.
            getButtonOK().setEnabled(false);
        } catch (java.lang.Exception ex) {
            handleException(ex);
        }
    }

    private void initConnections() throws Exception {
        this.addWindowListener(ivjEventHandler);
        getButtonOK().addActionListener(ivjEventHandler);
        getChoiceConvenente().addItemListener(ivjEventHandler);
        getButtonOK1().addActionListener(ivjEventHandler);
    }

    private void initialize() {
        try {
            setName("DialogTrocaConvenente");
            setLayout(new java.awt.BorderLayout());
            setSize(402, 160);
            setTitle("Substitui\u00e7\u00e3o de empresa convenente");
            add(getContentsPane(), "Center");
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Runs even when setup failed, and after setSize, so centring uses the final 402 x 160
        // size.
        Util.centralizarJanela(this);
    }

    /**
     * Standalone launcher: shows the dialog modally on a throwaway Frame and ends the JVM when the
     * window is closed.
     */
    public static void main(java.lang.String[] args) {
        try {
            DialogTrocaConvenente aDialogTrocaConvenente;
            aDialogTrocaConvenente = new DialogTrocaConvenente(new java.awt.Frame());
            aDialogTrocaConvenente.setModal(true);
            aDialogTrocaConvenente.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            aDialogTrocaConvenente.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Ocorreu uma exce\u00e7\u00e3o no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
            exception.printStackTrace(System.out);
        }
    }

    public void setVConvenentes(Vector newVConvenentes) {
        vConvenentes = newVConvenentes;
    }

    public void substituirConvenente() {
        try {
            // Maps the selected drop-down index straight into the Vector. On an empty drop-down
            // getSelectedIndex() is -1, so elementAt throws and the catch reports it without
            // changing the convenente.
            ControleAplicacao.setConvenente(((Convenente) getVConvenentes().elementAt(getChoiceConvenente().getSelectedIndex())));
            // Runs only after the new convenente has been stored, so interfaces are closed only
            // when the switch itself succeeded.
            getRoteador().getFramePlugin().fecharTodasInterfaces();
            fechar();
        } catch (java.lang.Exception ex) {
            handleException(ex);
        }
    }

    /**
     * For example, with 3 convenentes any selection change enables OK, while with 1 it stays
     * disabled. The button is never disabled here, so after one change it stays enabled even if
     * the user goes back to the current convenente.
     */
    public void veSeHabilitaBotaoOK() {
        if (getVConvenentes().size() > 1)
            getButtonOK().setEnabled(true);
    }
}
