/*
 * Shows a modal AWT dialog with a message wrapped into label rows, an optional hyperlink label and
 * an optional second message, plus an icon and buttons chosen by the message type. Each
 * constructor first splits the texts into the line vectors through criarLinhaMensagem, then calls
 * initialize, which builds the lazily created panels, registers listeners, picks the icon and
 * visible buttons, sets the default answer, packs and centers. The button and window handlers
 * store a code in botaoPressionado and dispose the dialog, and the caller reads it back through
 * getBotaoPressionado. The line vectors must be filled before initialize, because getContentsPane
 * reads them only once.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginIcone;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * Implemento para apresentação de mensagens padronizadas
 */
public class DialogMensagens extends DialogBB implements ActionListener, KeyListener, WindowListener,
        IConstantesMensagens {
    private java.awt.Panel ivjContentsPane = null;

    private BBPluginLabel ivjLabel1[] = null;

    /**
     * Lines of the main message, one label each, filled by setarLinhasMensagem; stays null with
     * the parent-only constructor.
     */
    private Vector vMensagem = null;

    /**
     * Lines of the second message, placed after the hyperlink; getContentsPane sets it back to
     * null once its labels are added.
     */
    private Vector vMensagem2 = null;

    private java.lang.String titulo = null;

    /**
     * Message type compared in initialize against MSG_ERRO, MSG_INFORMACAO, MSG_SIMNAO and
     * MSG_SIMNAOCANCELAR to pick the icon, buttons and default answer.
     */
    private int tipo = 0;

    private BBPluginButton ivjButtonNao = null;

    private BBPluginButton ivjButtonOk = null;

    private BBPluginButton ivjButtonSim = null;

    private java.awt.Panel ivjPanelBotoes = null;

    private java.awt.Panel ivjPanelIcones = null;

    private FlowLayout ivjPanelIconesFlowLayout = null;

    /**
     * Answer code read by the caller; initialize replaces this initial 1 for the four known types,
     * and closing the window leaves the default in place.
     */
    private int botaoPressionado = 1;

    private java.awt.Button ivjButtonCancelar = null;

	/**
	 * Optional label inserted between the main and second message rows; null means no extra row.
	 */
	private Label labelHypperlink = null;

    /**
     * With no message, vMensagem stays null, so tamanho gives 0 and no message labels are added;
     * tipo keeps 0.
     */
    public DialogMensagens(Frame parent) {
        super(parent);
        initialize();
    }

    /**
     * Blank title or message is replaced by a default text before use; the title given to super is
     * the one received, and the defaulted one is kept in titulo.
     */
    public DialogMensagens(Frame parent, String parmTitulo, String parmMensagem, int parmTipo) {
        super(parent, parmTitulo);

        if (parmTitulo == null || parmTitulo.trim().length() == 0)
            parmTitulo = ("Mensagem da aplica\u00e7\u00e3o");

        if (parmMensagem == null || parmMensagem.trim().length() == 0)
            parmMensagem = ("Erro indeterminado");

        // Splitting must come before the array allocation below, which is sized from vMensagem.
        setarLinhasMensagem(parmMensagem);

        ivjLabel1 = new BBPluginLabel[vMensagem.size()];

        tipo = parmTipo;
        titulo = parmTitulo;
        labelHypperlink = null;
        initialize();
    }

    /**
     * Same as the four-argument constructor, but hyperLnk becomes an extra row after the message
     * lines.
     */
    public DialogMensagens(Frame parent, String parmTitulo, String parmMensagem, Label hyperLnk, int parmTipo) {
        super(parent, parmTitulo);

        if (parmTitulo == null || parmTitulo.trim().length() == 0)
            parmTitulo = ("Mensagem da aplica\u00e7\u00e3o");

        if (parmMensagem == null || parmMensagem.trim().length() == 0)
            parmMensagem = ("Erro indeterminado");

        setarLinhasMensagem(parmMensagem);

        ivjLabel1 = new BBPluginLabel[vMensagem.size()];

        tipo = parmTipo;
        titulo = parmTitulo;
        labelHypperlink = hyperLnk;
        initialize();
    }

	/**
	 * The second message is split without the blank check used for parmMensagem, so msg2 must not
	 * be null; an empty msg2 yields no lines and no rows.
	 */
	public DialogMensagens(Frame parent, String parmTitulo, String parmMensagem, Label hyperLnk, String msg2,
			int parmTipo) {
		super(parent, parmTitulo);

		if (parmTitulo == null || parmTitulo.trim().length() == 0)
			parmTitulo = ("Mensagem da aplica\u00e7\u00e3o");

		if (parmMensagem == null || parmMensagem.trim().length() == 0)
			parmMensagem = ("Erro indeterminado");

		setarLinhasMensagem(parmMensagem);

		ivjLabel1 = new BBPluginLabel[vMensagem.size()];

		tipo = parmTipo;
		titulo = parmTitulo;
		labelHypperlink = hyperLnk;
		// Must run before initialize, since getContentsPane reads vMensagem2 when it builds the
		// label grid.
		setarLinhasMensagem2(msg2);
		initialize();
	}

    /**
     * A new Vector replaces any previous second-message lines before the split fills it.
     */
    private void setarLinhasMensagem2(String mensagem2) {
		setvMensagem2(new Vector());
		criarLinhaMensagem(getvMensagem2(),mensagem2);
	}

    /**
     * Each visible button both records its code and closes the dialog; for Sim and Nao the code is
     * stored before dispose, for Ok and Cancelar dispose runs first and the code is stored after
     * it.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource() == getButtonOk())
            connEtoM1(e);

        if (e.getSource() == getButtonOk())
            connEtoM2(e);

        if (e.getSource() == getButtonSim())
            connEtoM3(e);

        if (e.getSource() == getButtonNao())
            connEtoM4(e);

        if (e.getSource() == getButtonSim())
            connEtoM5(e);

        if (e.getSource() == getButtonNao())
            connEtoM6(e);

        if (e.getSource() == getButtonCancelar())
            connEtoM7(e);

        if (e.getSource() == getButtonCancelar())
            connEtoM8(e);
    }

    /**
     * Fecha o dialogo ao pressionar Enter no botao Ok.
     */
    public void buttonOk_KeyPressed(java.awt.event.KeyEvent keyEvent) {
        // Reached from keyReleased on the Ok button; it only closes, so botaoPressionado keeps the
        // value set in initialize, MSG_BTN_OK for error and information types.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            keyEvent.consume();
            dispose();
        }
    }

    private void centralizar() {
        Util.centralizarJanela(this);
    }

    /**
     * Window close: dispose without touching botaoPressionado, so the caller gets the type's
     * default, for example MSG_BTN_NAO for MSG_SIMNAO.
     */
    private void connEtoC1(java.awt.event.WindowEvent arg1) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Errors from the key handler are printed by handleException instead of being thrown to the
     * AWT event thread.
     */
    private void connEtoC2(java.awt.event.KeyEvent arg1) {
        try {
            buttonOk_KeyPressed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM1(java.awt.event.ActionEvent arg1) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM2(java.awt.event.ActionEvent arg1) {
        try {
            setBotaoPressionado(MSG_BTN_OK);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM3(java.awt.event.ActionEvent arg1) {
        try {
            setBotaoPressionado(MSG_BTN_SIM);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM4(java.awt.event.ActionEvent arg1) {
        try {
            setBotaoPressionado(MSG_BTN_NAO);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM5(java.awt.event.ActionEvent arg1) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM6(java.awt.event.ActionEvent arg1) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM7(java.awt.event.ActionEvent arg1) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM8(java.awt.event.ActionEvent arg1) {
        try {
            setBotaoPressionado(MSG_BTN_CANCELAR);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Meant to be read after the modal dialog has closed; see the defaults set in initialize.
     */
    public int getBotaoPressionado() {
        return botaoPressionado;
    }

    /**
     * Lazy getters create each button once, so repeated calls from layout, listeners and
     * initialize all use the same instance.
     */
    private java.awt.Button getButtonCancelar() {
        if (ivjButtonCancelar == null) {
            try {
                ivjButtonCancelar = new BBPluginButton();
                ivjButtonCancelar.setName("ButtonCancelar");
                ivjButtonCancelar.setLabel("Cancelar");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonCancelar;
    }

    private java.awt.Button getButtonNao() {
        if (ivjButtonNao == null) {
            try {
                ivjButtonNao = new BBPluginButton();
                ivjButtonNao.setName("ButtonNao");
                ivjButtonNao.setLabel("N\u00e3o");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonNao;
    }

    private java.awt.Button getButtonOk() {
        if (ivjButtonOk == null) {
            try {
                ivjButtonOk = new BBPluginButton();
                ivjButtonOk.setName("ButtonOk");

                ivjButtonOk.setLabel("Ok");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonOk;
    }

    private java.awt.Button getButtonSim() {
        if (ivjButtonSim == null) {
            try {
                ivjButtonSim = new BBPluginButton();
                ivjButtonSim.setName("ButtonSim");
                ivjButtonSim.setLabel("Sim");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSim;
    }

    /**
     * Built once; the getContentsPane calls inside the block return ivjContentsPane, which is
     * already assigned by then, so there is no recursion.
     */
    private Panel getContentsPane() {
        if (ivjContentsPane == null) {
            try {
                ivjContentsPane = new java.awt.Panel();
                ivjContentsPane.setName("ContentsPane");
                ivjContentsPane.setLayout(new GridBagLayout());

                GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
                constraintsPanelBotoes.gridx = 1;
                constraintsPanelBotoes.gridy = 1;
                constraintsPanelBotoes.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.SOUTH;
                constraintsPanelBotoes.weightx = 1.0;
                constraintsPanelBotoes.weighty = 1.0;
                constraintsPanelBotoes.insets = new java.awt.Insets(20, 0, 20, 10);
                // Buttons go in column 1 below the text; weighty 1.0 with SOUTH anchor keeps them
                // at the bottom of the extra space.
                getContentsPane().add(getPanelBotoes(), constraintsPanelBotoes);

                GridBagConstraints constraintsPanelIcones = new java.awt.GridBagConstraints();
                constraintsPanelIcones.gridx = 0;
                constraintsPanelIcones.gridy = 0;
                constraintsPanelIcones.insets = new java.awt.Insets(10, 5, 0, 0);
                getContentsPane().add(getPanelIcones(), constraintsPanelIcones);

                // Uma linha por trecho de mensagem, mais uma para o hyperlink quando houver
                Panel _panelLabel = new Panel();
                _panelLabel.setName("PanelLabel");
                // Row count example: 2 main lines, a hyperlink and 1 second line give a 4 by 1
                // grid.
                if (labelHypperlink!=null)
            	_panelLabel.setLayout(new GridLayout(tamanho(vMensagem)+tamanho(getvMensagem2())+1,1));
                else
                	_panelLabel.setLayout(new GridLayout(tamanho(vMensagem)+tamanho(getvMensagem2()),1));
               	
                GridBagConstraints _painelLabel = new java.awt.GridBagConstraints();
                _painelLabel.gridx = 1;
                _painelLabel.gridy = 0;
                _painelLabel.insets = new java.awt.Insets(20, 20, 0, 20);

                int quantidadeComponente = 0;
                // Main lines take grid slots 0 to n-1, starting at index 0.
                adicionaMensagem(vMensagem, _panelLabel, quantidadeComponente);
                
                // Appending at getComponentCount puts the hyperlink right after the main lines.
                if (labelHypperlink !=null)
                	_panelLabel.add(labelHypperlink,_panelLabel.getComponentCount());
                
                // The second message starts after the main lines and the hyperlink, so its labels
                // are appended in order.
                quantidadeComponente = _panelLabel.getComponentCount();

                adicionaMensagem(getvMensagem2(),_panelLabel, quantidadeComponente);
                // The second-message lines are dropped once their labels exist; getvMensagem2
                // returns null from here on.
                setvMensagem2(null);
                
                getContentsPane().add(_panelLabel, _painelLabel);
                
                getContentsPane().setBackground(BBCor.getCorFundo());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentsPane;
    }

    /**
     * Each string becomes a new BBPluginLabel inserted at position i plus quantidade; quantidade
     * must not exceed the panel's component count, or Container.add rejects the index. A null
     * vector adds nothing.
     */
    private void adicionaMensagem(Vector vMensagemTemp, Panel _panelLabel, int quantidade) {
        if (vMensagemTemp != null) {
            for (int i = 0; i < vMensagemTemp.size(); i++) {
                BBPluginLabel lb = new BBPluginLabel();
                lb.setText((String) vMensagemTemp.elementAt(i));
                _panelLabel.add(lb, i+quantidade);
            }
        }
    }

    /**
     * Null-safe size, so absent message vectors count as zero grid rows.
     */
    private int tamanho(Vector vMensagemTemp) {
        if (vMensagemTemp != null) {
            return vMensagemTemp.size();
        }
        return 0;
    }

    private BBPluginLabel getNovoLabel() {
        BBPluginLabel labelAux = null;

        try {
            labelAux = new BBPluginLabel();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        return labelAux;
    }

    /**
     * Sim uses RELATIVE (-1) placement, and as the first component it lands in the first cell;
     * Nao, Ok and Cancelar take columns 1 to 3 of the same row. initialize decides which of them
     * are visible.
     */
    private java.awt.Panel getPanelBotoes() {
        if (ivjPanelBotoes == null) {
            try {
                ivjPanelBotoes = new java.awt.Panel();
                ivjPanelBotoes.setName("PanelBotoes");
                ivjPanelBotoes.setLayout(new java.awt.GridBagLayout());

                GridBagConstraints constraintsButtonSim = new java.awt.GridBagConstraints();
                constraintsButtonSim.gridx = -1;
                constraintsButtonSim.gridy = -1;
                constraintsButtonSim.ipadx = 25;
                getPanelBotoes().add(getButtonSim(), constraintsButtonSim);

                GridBagConstraints constraintsButtonNao = new java.awt.GridBagConstraints();
                constraintsButtonNao.gridx = 1;
                constraintsButtonNao.gridy = 0;
                constraintsButtonNao.ipadx = 24;
                constraintsButtonNao.insets = new java.awt.Insets(0, 10, 0, 0);
                getPanelBotoes().add(getButtonNao(), constraintsButtonNao);

                GridBagConstraints constraintsButtonOk = new java.awt.GridBagConstraints();
                constraintsButtonOk.gridx = 2;
                constraintsButtonOk.gridy = 0;
                constraintsButtonOk.ipadx = 5;
                constraintsButtonOk.insets = new java.awt.Insets(0, -15, 0, 0);
                getPanelBotoes().add(getButtonOk(), constraintsButtonOk);

                GridBagConstraints constraintsButtonCancelar = new java.awt.GridBagConstraints();
                constraintsButtonCancelar.gridx = 3;
                constraintsButtonCancelar.gridy = 0;
                constraintsButtonCancelar.ipadx = 2;
                constraintsButtonCancelar.insets = new java.awt.Insets(0, 10, 0, 0);
                getPanelBotoes().add(getButtonCancelar(), constraintsButtonCancelar);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotoes;
    }

    /**
     * The icon panel is emptied and refilled by initialize, which adds one image for the message
     * type.
     */
    private java.awt.Panel getPanelIcones() {
        if (ivjPanelIcones == null) {
            try {
                ivjPanelIcones = new java.awt.Panel();
                ivjPanelIcones.setName("PanelIcones");
                ivjPanelIcones.setLayout(getPanelIconesFlowLayout());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelIcones;
    }

    /**
     * Zero gaps so the icon sits flush in its panel; a new layout is made on each call.
     */
    private FlowLayout getPanelIconesFlowLayout() {
        FlowLayout ivjPanelIconesFlowLayout = null;
        try {
            ivjPanelIconesFlowLayout = new FlowLayout();

            ivjPanelIconesFlowLayout.setVgap(0);

            ivjPanelIconesFlowLayout.setHgap(0);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanelIconesFlowLayout;
    }

    /**
     * Errors are only printed, so a failing step leaves the related field null and construction
     * goes on.
     */
    private void handleException(java.lang.Throwable exception) {
        exception.printStackTrace();
    }

    /**
     * One listener object, the dialog itself, receives window, button and key events;
     * actionPerformed, keyReleased and windowClosing sort them by source.
     */
    private void initConnections() throws java.lang.Exception {
        addWindowListener(this);

        getButtonOk().addActionListener(this);

        getButtonSim().addActionListener(this);

        getButtonNao().addActionListener(this);

        getButtonCancelar().addActionListener(this);

        // Only the Ok button listens to keys, which is how Enter on Ok closes the dialog.
        getButtonOk().addKeyListener(this);
    }

    /**
     * Monta o dialogo e ajusta icone e botoes conforme o tipo da mensagem.
     */
    private void initialize() {
        try {
            setName("DialogMensagem");
            setFont(new java.awt.Font("sansserif", 0, 12));
            setLayout(new java.awt.BorderLayout());
            // pack() at the end replaces this fixed size with the preferred size of the laid-out
            // content.
            setSize(280, 124);
            setModal(true);
            setResizable(false);
            // Adding the content pane triggers the lazy build, which needs vMensagem, vMensagem2
            // and labelHypperlink to be already set.
            add(getContentsPane(), "Center");
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // Clearing first keeps a single icon; FlowLayout ignores the "Center" constraint used
        // below.
        getPanelIcones().removeAll();

        if (tipo == MSG_ERRO) {
            getPanelIcones().add(new BBPluginIcone("Atencao.gif"), "Center");

            getButtonSim().setVisible(false);

            getButtonNao().setVisible(false);

            getButtonOk().setVisible(true);

            getButtonOk().requestFocus();

            // Error and information dialogs default to Ok, so closing the window reports the same
            // answer as pressing Ok.
            setBotaoPressionado(MSG_BTN_OK);
            getButtonCancelar().setVisible(false);
        } else if (tipo == MSG_INFORMACAO) {
            getPanelIcones().add(new BBPluginIcone("Informacao.gif"), "Center");

            getButtonSim().setVisible(false);

            getButtonNao().setVisible(false);

            getButtonOk().setVisible(true);

            getButtonOk().requestFocus();

            setBotaoPressionado(MSG_BTN_OK);
            getButtonCancelar().setVisible(false);
        } else if (tipo == MSG_SIMNAO) {
            getPanelIcones().add(new BBPluginIcone("Pergunta.gif"), "Center");

            getButtonSim().setVisible(true);

            getButtonNao().setVisible(true);

            getButtonOk().setVisible(false);
            getButtonCancelar().setVisible(false);
            // Focus goes to Nao and the default answer is Nao, so a window close counts as a
            // negative reply.
            getButtonNao().requestFocus();

            setBotaoPressionado(MSG_BTN_NAO);

        } else if (tipo == MSG_SIMNAOCANCELAR) {
            getPanelIcones().add(new BBPluginIcone("Pergunta.gif"), "Center");

            getButtonSim().setVisible(true);

            getButtonNao().setVisible(true);

            getButtonOk().setVisible(false);
            getButtonCancelar().setVisible(true);
            // With Cancelar available it is both focused and the default, so closing the window
            // reports Cancelar.
            getButtonCancelar().requestFocus();

            setBotaoPressionado(MSG_BTN_CANCELAR);

	        }

        // Sizes the dialog to fit the label rows and visible buttons before centering it on
        // screen.
        pack();

         centralizar();
    }

    public void keyPressed(KeyEvent e) {
    }

    /**
     * Key release on Ok is routed to buttonOk_KeyPressed, which checks for Enter.
     */
    public void keyReleased(KeyEvent e) {
        if (e.getSource() == getButtonOk())
            connEtoC2(e);
    }

    public void keyTyped(KeyEvent e) {
    }

    private void resizeDialog(int tam) {
        setSize(280 + (tam - 35) * 6, 124);
    }

    /**
     * Replaces vMensagem with a new vector holding the wrapped lines of mensagem.
     */
    private void setarLinhasMensagem(String mensagem) {

        vMensagem = new Vector();
        
        criarLinhaMensagem(vMensagem, mensagem);
    }

    /**
     * Quebra a mensagem em linhas nas quebras explicitas e, a cada
     * larguraLinhaMensagem caracteres, no ultimo espaco encontrado.
     */
    private void criarLinhaMensagem(Vector vMensagemLocal, String mensagem) {
		// qtLinhas counts breaks made so far; inicioLinha holds, as strings, the start index of
		// each line, so entry qtLinhas-1 is the start of the line being closed.
		int qtLinhas = 0;
        char caracter;
        int ultimoCaracater = 0;
        int ultimoBranco = 0;
        // cont counts characters since the last newline and is not reset on a width break, so
        // later breaks fall at cont 220, 330 and so on.
        int cont = 0;
        int larguraLinhaMensagem = 110;
        
        Vector inicioLinha = new Vector();
        inicioLinha.addElement("0");
        for (int i = 0; i < mensagem.length(); i++) {
            // Same as mensagem.charAt(i).
            caracter = mensagem.substring(i, i + 1).toCharArray()[0];

            // Remembers the most recent space, used as the cut point at a width break.
            if (mensagem.substring(i, i + 1).equals(" "))
                ultimoBranco = i;

            // Example "ab\ncd": at i=2 the line "ab" is stored, the next start is 3 and
            // ultimoCaracater is 2; the tail "cd" is added after the loop.
            if (caracter == '\n') {
                qtLinhas++;
                inicioLinha.addElement(String.valueOf(i + 1));
                ultimoCaracater = i;
                cont = 0;

                // The newline itself is left out of the stored line.
                vMensagemLocal.addElement(mensagem.substring(Integer.parseInt((String) inicioLinha
                        .elementAt(qtLinhas - 1)), i));
            } else if (cont != 0 && cont % larguraLinhaMensagem == 0) {
                qtLinhas++;
                // If no space was seen since the start of the current line, the line is cut
                // right before the current character.
                boolean corteSemBranco = ultimoBranco < Integer.parseInt((String) inicioLinha.lastElement());
                if (corteSemBranco)
                    ultimoBranco = i - 1;
                // The next line starts just after the cut point, the space or the character before
                // i.
                inicioLinha.addElement(String.valueOf(ultimoBranco + 1));
                // ultimoCaracater marks where the leftover tail begins if no further break
                // happens.
                ultimoCaracater = corteSemBranco ? i : ultimoBranco;
                vMensagemLocal.addElement(mensagem.substring(Integer.parseInt((String) inicioLinha
                        .elementAt(qtLinhas - 1)), (ultimoBranco + 1)));
            }
            cont++;
        }
        // Adds the text after the last break; in the 150-character example this is
        // substring(100,150), which starts at the space. With no break at all it is the whole
        // message, and an empty message adds nothing.
        if (ultimoCaracater < mensagem.length()) {
            caracter = mensagem.substring(ultimoCaracater, (ultimoCaracater + 1)).toCharArray()[0];
            // After a newline break the tail skips the newline itself.
            if (caracter == '\n')
                vMensagemLocal.addElement(mensagem.substring(ultimoCaracater + 1, mensagem.length()));
            else
                vMensagemLocal.addElement(mensagem.substring(ultimoCaracater, mensagem.length()));
        }
	}

    /**
     * Public, so a caller can preset or override the reported answer.
     */
    public void setBotaoPressionado(int newValue) {
        this.botaoPressionado = newValue;
    }

    public void windowActivated(java.awt.event.WindowEvent e) {
    }

    public void windowClosed(java.awt.event.WindowEvent e) {
    }

    /**
     * Only closing this dialog itself is handled; the answer stays at the type default.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        if (e.getSource() == this)
            connEtoC1(e);
    }

    public void windowDeactivated(java.awt.event.WindowEvent e) {
    }

    public void windowDeiconified(java.awt.event.WindowEvent e) {
    }

    public void windowIconified(java.awt.event.WindowEvent e) {
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
    }

	/**
	 * Returns null after the content pane is built, since getContentsPane clears it.
	 */
	public Vector getvMensagem2() {
		return vMensagem2;
	}

	/**
	 * Must be set before initialize to affect the layout; later changes are not shown.
	 */
	public void setvMensagem2(Vector novoVMensagem2) {
		this.vMensagem2 = novoVMensagem2;
	}
}
