/*
 * Modal form that includes, alters, shows or deletes one Usuario. A caller first picks the mode
 * with incluir, alterar, detalhar or excluir, which set the comando letter 'I', 'A', 'D' or 'E'
 * and fill or lock the Nome and Chave fields; the caller must also have supplied the router
 * through setRoteador. On OK, btnOK_ActionPerformed checks that both fields are filled, builds a
 * new Usuario from them with popularObjeto and passes it to the router's user operation for that
 * mode, disposing the dialog on success. The dialog is its own action and window listener, and it
 * reports every error through the router.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.IRoteadorUsuario;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.utilitarios.Criptografia;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;

public class DialogUsuario extends DialogBB implements IInterfacePluginCadastro, java.awt.event.ActionListener, java.awt.event.WindowListener {
    private BBPluginButton ivjbtnCancelar = null;

    private BBPluginButton ivjbtnOK = null;

    private Panel ivjContentsPane = null;

    private BBPluginTextField ivjtxtNome = null;

    private BBPluginTextField ivjtxtUsuario = null;

    /**
     * Record shown by popularTela(); the OK path builds a separate Usuario from the fields instead
     * of saving this one.
     */
    public Usuario usuario = null;

    private BBPluginLabel ivjBBPluginLabelId = null;

    private BBPluginLabel ivjBBPluginLabelNome = null;

    /**
     * Mode letter set by the IInterfacePluginCadastro methods: 'I' include, 'A' alter, 'D' detail,
     * 'E' delete. Before any of them is called it holds the char default zero, which no case of
     * the OK switch handles.
     */
    private char comando;

    /**
     * Must be set before OK is pressed or any error is reported, since messages, handleException
     * and the user operations all go through it.
     */
    private IRoteadorUsuario roteador;

    private Panel ivjPanelBotoes = null;

    private GridLayout ivjPanelBotoesGridLayout = null;

    private BorderPanel ivjBorderPanel = null;

    /**
     * Caches the java.awt.Window Class looked up reflectively in main().
     */
    static Class classeJanela;

    public DialogUsuario(java.awt.Frame parent) {
        super(parent);
        initialize();
    }

    /**
     * The given Usuario is stored but not shown; the fields stay empty until alterar, detalhar or
     * excluir calls popularTela().
     */
    public DialogUsuario(java.awt.Frame parent, Usuario u) {
        super(parent);
        setUsuario(u);
        initialize();
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource() == getbtnOK())
            connEtoC2(e);
        if (e.getSource() == getbtnCancelar())
            connEtoM1(e);
    }

    /**
     * Adds the caller's listener next to this dialog's own, so the caller is notified on every OK
     * press whether or not the save succeeds.
     */
    public void addActionListener(ActionListener a) {
        getbtnOK().addActionListener(a);
    }

    /**
     * Chave is locked and Nome left editable, so only the name of the loaded record can change.
     */
    public void alterar(Object objetoNegocio) {
        usuario = (Usuario) objetoNegocio;
        gettxtUsuario().setEnabled(false);
        gettxtNome().setEnabled(true);
        popularTela();
        comando = 'A';
    }

    /**
     * In 'D' and 'E' both fields are locked, so focus goes to the OK button instead.
     */
    public void ativado() {
        if (comando == 'A' || comando == 'I') // Incluir ou Alterar
            gettxtNome().requestFocus();
        else
            getbtnOK().requestFocus();
    }

    /**
     * Fills the held usuario, creating it if null, with upper-cased field text. Unlike
     * popularObjeto, it stores the upper-cased key itself as the password rather than
     * Criptografia.cifrar of it.
     */
    public void atualizarUsuario() {
        if (usuario == null)
            usuario = new Usuario();

        usuario.setNomeUsuario(gettxtNome().getText().toUpperCase());
        usuario.setCodigoChave(gettxtUsuario().getText().toUpperCase());
        usuario.setTextoSenha(gettxtUsuario().getText().toUpperCase());
    }

    public void btnOK_ActionPerformed() throws Exception {
        // trim() makes all-blank input count as empty; the dialog stays open with the message so
        // the user can correct it.
        if (gettxtNome().getText().trim().compareTo("") == 0 || gettxtUsuario().getText().trim().compareTo("") == 0) {
            getRoteador().exibirMensagem("Devem ser informados todos os campos!");
            return;
        }
        // A fresh object each time, so fields of the held usuario other than name, key and
        // password are not carried into the router call.
        Usuario u = new Usuario();
        popularObjeto(u);

        try {
            // On success each handled mode disposes the dialog; an unmatched comando does nothing
            // and leaves it open.
            switch (comando) {
                case 'I':
                    roteador.getRoteadorUsuario().incluirUsuario(u);
                    // Reports the key itself as the initial password, matching popularObjeto,
                    // which stores the key passed through Criptografia.cifrar. For key ABC123 the
                    // message ends with "Senha inicial: 'ABC123'".
                    getRoteador().exibirMensagem(new StringBuffer("Usu\u00e1rio '").append(u.getCodigoChave()).append("' foi cadastrado. Senha inicial: '").append(u.getCodigoChave()).append("'").toString());
                    this.dispose();
                    break;
                case 'E':
                    // The fields are locked in this mode, so the Usuario sent carries the name and
                    // key that popularTela copied from the record given to excluir.
                    roteador.getRoteadorUsuario().excluirUsuario(u);
                    this.dispose();
                    break;
                case 'D':
                    this.dispose();
                    break;
                case 'A':
                    roteador.getRoteadorUsuario().alterarUsuario(u);
                    this.dispose();
                    break;
            }
        } catch (Throwable t) {
            handleException(t);
            return;
        }
    }

    /**
     * Window close, Cancel and OK each run through a wrapper that reports any Throwable through
     * handleException.
     */
    private void connEtoC1(WindowEvent evento) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ActionEvent evento) {
        try {
            btnOK_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM1(ActionEvent evento) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Shows a record read-only: both fields are locked and OK just closes the dialog.
     */
    public void detalhar(Object objetoNegocio) {
        usuario = (Usuario) objetoNegocio;
        popularTela();
        gettxtNome().setEnabled(false);
        gettxtUsuario().setEnabled(false);

        comando = 'D';
    }

    /**
     * Reuses detalhar for the locked, filled form; only the mode letter differs, so OK deletes.
     */
    public void excluir(Object objetoNegocio) {
        detalhar(objetoNegocio);
        comando = 'E';
    }

    private BBPluginLabel getBBPluginLabelId() {
        if (ivjBBPluginLabelId == null) {
            try {
                ivjBBPluginLabelId = new BBPluginLabel();
                ivjBBPluginLabelId.setName("BBPluginLabelId");
                ivjBBPluginLabelId.setText("Chave:");
                ivjBBPluginLabelId.setBounds(18, 61, 52, 23);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelId;
    }

    private BBPluginLabel getBBPluginLabelNome() {
        if (ivjBBPluginLabelNome == null) {
            try {
                ivjBBPluginLabelNome = new BBPluginLabel();
                ivjBBPluginLabelNome.setName("BBPluginLabelNome");
                ivjBBPluginLabelNome.setText("Nome:");
                ivjBBPluginLabelNome.setBounds(18, 19, 51, 23);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelNome;
    }

    private BorderPanel getBorderPanel() {
        if (ivjBorderPanel == null) {
            try {
                ivjBorderPanel = new com.ibm.webrunner.widget.BorderPanel();
                ivjBorderPanel.setName("BorderPanel");
                ivjBorderPanel.setLayout(null);
                getBorderPanel().add(getBBPluginLabelNome(), getBBPluginLabelNome().getName());
                getBorderPanel().add(gettxtNome(), gettxtNome().getName());
                getBorderPanel().add(getBBPluginLabelId(), getBBPluginLabelId().getName());
                getBorderPanel().add(gettxtUsuario(), gettxtUsuario().getName());
                ivjBorderPanel.setBackground(BBCor.getCorFundo());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBorderPanel;
    }

    private BBPluginButton getbtnCancelar() {
        if (ivjbtnCancelar == null) {
            try {
                ivjbtnCancelar = new BBPluginButton();
                ivjbtnCancelar.setName("btnCancelar");
                ivjbtnCancelar.setToolTipText("Cancela inclus\u00e3o de usuario");
                ivjbtnCancelar.setLabel("Cancelar");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnCancelar;
    }

    private BBPluginButton getbtnOK() {
        if (ivjbtnOK == null) {
            try {
                ivjbtnOK = new BBPluginButton();
                ivjbtnOK.setName("btnOK");
                ivjbtnOK.setToolTipText("Confirma inclus\u00e3o de usuario");
                ivjbtnOK.setLabel("OK");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnOK;
    }

    private Panel getContentsPane() {
        if (ivjContentsPane == null) {
            try {
                ivjContentsPane = new Panel();
                ivjContentsPane.setName("ContentsPane");
                // Two grid rows: row 1 holds the field panel, padded internally by 334 x 104
                // pixels; row 2 holds the button panel anchored north, whose 210-pixel left inset
                // pushes OK and Cancel to the right.
                ivjContentsPane.setLayout(new java.awt.GridBagLayout());
                // Replaced by BBCor.getCorFundo() at the end of this block.
                ivjContentsPane.setBackground(java.awt.Color.lightGray);

                java.awt.GridBagConstraints constraintsBorderPanel = new java.awt.GridBagConstraints();
                constraintsBorderPanel.gridx = 1;
                constraintsBorderPanel.gridy = 1;
                constraintsBorderPanel.weightx = 1.0;
                constraintsBorderPanel.weighty = 1.0;
                constraintsBorderPanel.ipadx = 334;
                constraintsBorderPanel.ipady = 104;
                constraintsBorderPanel.insets = new java.awt.Insets(4, 7, 0, 7);
                getContentsPane().add(getBorderPanel(), constraintsBorderPanel);

                java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
                constraintsPanelBotoes.gridx = 1;
                constraintsPanelBotoes.gridy = 2;
                constraintsPanelBotoes.anchor = GridBagConstraints.NORTH;
                constraintsPanelBotoes.weightx = 1.0;
                constraintsPanelBotoes.weighty = 1.0;
                constraintsPanelBotoes.insets = new java.awt.Insets(0, 210, 5, 10);
                getContentsPane().add(getPanelBotoes(), constraintsPanelBotoes);
                ivjContentsPane.setBackground(BBCor.getCorFundo());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentsPane;
    }

    private Panel getPanelBotoes() {
        if (ivjPanelBotoes == null) {
            try {
                ivjPanelBotoes = new Panel();
                ivjPanelBotoes.setName("PanelBotoes");
                ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
                getPanelBotoes().add(getbtnOK(), getbtnOK().getName());
                getPanelBotoes().add(getbtnCancelar(), getbtnCancelar().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotoes;
    }

    private GridLayout getPanelBotoesGridLayout() {
        // Each call returns a new GridLayout; the no-argument constructor gives one row, so OK and
        // Cancel sit side by side with no horizontal gap.
        GridLayout ivjPanelBotoesGridLayout = null;
        try {
            /* Create part */
            ivjPanelBotoesGridLayout = new GridLayout();
            ivjPanelBotoesGridLayout.setHgap(0);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanelBotoesGridLayout;
    }

    /**
     * setRoteador casts the other way, so the router object must be both a Roteador and an
     * IRoteadorUsuario, or one of the casts throws ClassCastException.
     */
    public Roteador getRoteador() {
        return (Roteador) roteador;
    }

    private BBPluginTextField gettxtNome() {
        if (ivjtxtNome == null) {
            try {
                ivjtxtNome = new BBPluginTextField();
                ivjtxtNome.setName("txtNome");
                ivjtxtNome.setToolTipText("Digite o nome do novo usuario");
                ivjtxtNome.setBackground(java.awt.Color.white);
                ivjtxtNome.setBounds(87, 19, 227, 23);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtxtNome;
    }

    private BBPluginTextField gettxtUsuario() {
        if (ivjtxtUsuario == null) {
            try {
                ivjtxtUsuario = new BBPluginTextField();
                ivjtxtUsuario.setName("txtUsuario");
                ivjtxtUsuario.setToolTipText("Digite o identificador do novo usuario");
                ivjtxtUsuario.setBounds(87, 61, 87, 23);
                // Applies setTamanhoMaximo(8) to the Chave field.
                ivjtxtUsuario.setTamanhoMaximo(8);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtxtUsuario;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    private void handleException(Throwable exception) {
        getRoteador().exibirMensagemErro(exception);
    }

    /**
     * Ignores its argument and leaves both fields as they are, editable unless an earlier mode
     * call locked them.
     */
    public void incluir(Object objetoNegocio) {
        comando = 'I';
    }

    private void initConnections() throws Exception {
        this.addWindowListener(this);
        getbtnOK().addActionListener(this);
        getbtnCancelar().addActionListener(this);
    }

    /**
     * Modal and fixed in size; centring runs after setSize even when building the widgets failed.
     */
    private void initialize() {
        try {
            setName("DialogUsuario");
            setResizable(false);
            setLayout(new java.awt.BorderLayout());
            setSize(348, 168);
            setModal(true);
            setTitle("Inclus\u00e3o de usu\u00e1rio");
            add(getContentsPane(), "Center");
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        Util.centralizarJanela(this);
    }

    /**
     * Test launcher. It tries to build com.ibm.uvm.abt.edit.WindowCloser with this dialog as its
     * Window argument, and the empty catch ignores any failure; closing still disposes the dialog
     * through windowClosing. No router is set here.
     */
    public static void main(java.lang.String[] args) {
        try {
            DialogUsuario aDialogUsuario;
            aDialogUsuario = new DialogUsuario(new java.awt.Frame(), null);
            aDialogUsuario.setModal(true);
            try {
                // Add a window listener to close the window.
                Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
                Class[] cs = new Class[1];
                Class c = classeJanela;
                // Looks up java.awt.Window once and keeps it in classeJanela for later calls.
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.Window");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    classeJanela = c;
                }
                cs[0] = c;
                Class[] parmTypes = cs;

                Object[] parms = { aDialogUsuario };

                Constructor aCtor = aCloserClass.getConstructor(parmTypes);
                aCtor.newInstance(parms);
            } catch (Throwable e) {
            }
            aDialogUsuario.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of java.awt.Dialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Copies the raw field text without upper-casing and derives the password from the key: key
     * ABC123 gives the password Criptografia.cifrar("ABC123").
     */
    private void popularObjeto(Usuario u) {
        u.setNomeUsuario(gettxtNome().getText());
        u.setCodigoChave(gettxtUsuario().getText());
        u.setTextoSenha(Criptografia.cifrar(u.getCodigoChave()));
    }

    /**
     * Requires usuario to be non-null; alterar and detalhar call it right after assigning it.
     */
    public void popularTela() {
        gettxtNome().setText(usuario.getNomeUsuario());
        gettxtUsuario().setText(usuario.getCodigoChave());
    }

    /**
     * Stored as IRoteadorUsuario for the user operations; getRoteador casts it back to Roteador
     * for messages.
     */
    public void setRoteador(Roteador newRoteador) {
        roteador = (IRoteadorUsuario) newRoteador;
    }

    void setUsuario(Usuario newValue) {
        usuario = newValue;
    }

    /**
     * These window callbacks only forward to DialogBB.
     */
    public void windowActivated(java.awt.event.WindowEvent e) {
        super.windowActivated(e);
    }

    public void windowClosed(java.awt.event.WindowEvent e) {
        super.windowClosed(e);
    }

    /**
     * Lets DialogBB handle the event first, then disposes the dialog when its own close box was
     * used.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        super.windowClosing(e);
        if (e.getSource() == this)
            connEtoC1(e);
    }

    public void windowDeactivated(java.awt.event.WindowEvent e) {
        super.windowDeactivated(e);
    }

    public void windowDeiconified(java.awt.event.WindowEvent e) {
        super.windowDeiconified(e);
    }

    public void windowIconified(java.awt.event.WindowEvent e) {
        super.windowIconified(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        super.windowOpened(e);
    }
}
