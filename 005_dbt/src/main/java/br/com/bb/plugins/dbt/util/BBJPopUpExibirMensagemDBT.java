package br.com.bb.plugins.dbt.util;

import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Classe utilizada para exibição de mensagem em popup
 */
public class BBJPopUpExibirMensagemDBT extends BBJFormPopup {

    /**
     * Tells serialization whether a stored instance matches this class version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Single shared popup used by the static helpers. criarInstancia replaces it, and
     * removerInstancia clears it so the next getInstance asks the ViewController again.
     */
    protected static BBJPopUpExibirMensagemDBT popupmsg;
    private int tipoview = 0;
    private BBJPanelBotoesManut panelBotoes = null;
    private String resposta = "";
    private BBJPanelMsg panelMensagem = null;
    private JPanel panelConteudo = null;
    private JLabel labelMensagem;
    private String mensagem = "";
    private ImageIcon imageAlerta;
    private ImageIcon imagePergunta;
    private ImageIcon imageErro;
    private ImageIcon imageSucesso;
    private ImageIcon imageInformacao;
    private int tipomensagem = 0;
    private static final int MENSAGEM_ALERTA = 0;
    private static final int MENSAGEM_PERGUNTA = 1;
    private static final int MENSAGEM_SUCESSO = 2;
    private static final int MENSAGEM_INFORMACAO = 3;
    private static final int MENSAGEM_ERRO = 4;

    public BBJPopUpExibirMensagemDBT(Frame owner) throws HeadlessException {
        // This size is only a starting value. doShow sets 550x350 on every display.
        super(owner, "BB GestãoMax", "Mensagem",
                new Dimension(1000, 1000));
        // The icons are assigned after initComponents, and BBJPanelMsg.paint reads them. Painting
        // must therefore wait until construction ends, which holds because setVisible is only
        // called from doShow.
        initComponents();
        // The paths are absolute, so they resolve from the classpath root and not from this
        // class's package.
        imageAlerta = new ImageIcon(this.getClass().getResource(
                "/images/ico_alerta.gif"));
        imagePergunta = new ImageIcon(this.getClass().getResource(
                "/images/ico_pergunta.gif"));
        imageErro = new ImageIcon(this.getClass().getResource(
                "/images/ico_erro.gif"));
        imageSucesso = new ImageIcon(this.getClass().getResource(
                "/images/ico_sucesso.gif"));
        imageInformacao = new ImageIcon(this.getClass().getResource(
                "/images/ico_informacao.gif"));
    }

    /**
     * Cria uma nova instância da popup sem janela proprietária
     */
    public static void criarInstancia() {
        // There is no owner frame, and any existing shared instance is replaced.
        popupmsg = new BBJPopUpExibirMensagemDBT(null);
    }

    public static void removerInstancia() {
        popupmsg = null;
    }

    protected static BBJPopUpExibirMensagemDBT getInstance() {
        // Built lazily through the ViewController under this class's simple name. The cast assumes
        // that view is of this class.
        if (popupmsg == null) {
            popupmsg = (BBJPopUpExibirMensagemDBT) ViewController.getInstance()
                    .goToView(BBJPopUpExibirMensagemDBT.class.getSimpleName(),
                            null);
        }
        return popupmsg;
    }

    private void initComponents() {
        // The content panel is installed before the button bar is swapped, and the popup is modal.
        this.setContentPanel(getPanelConteudo());
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // While modal, setVisible in doShow blocks until the popup closes, so callers can read
        // getResposta right after doShow returns.
        this.setModal(true);
        // The default button bar is removed before the own panel goes to SOUTH, so only one
        // component occupies that region.
        this.getJpMain().remove(this.getBarraBotoes());
        this.getJpMain().add(this.getPanelBotoes(), BorderLayout.SOUTH);
    }

    /**
     * Inicializa o painel de conteúdo
     */
    public JPanel getPanelConteudo() {
        if (panelConteudo == null) {
            panelConteudo = new JPanel();
            panelConteudo.setOpaque(false);
            panelConteudo
                    .setBorder(BBJBordaOval.createOvalBorder());
            panelConteudo.setLayout(new BorderLayout());
            panelConteudo.add(this.getPanelMensagem(), BorderLayout.CENTER);
        }
        return panelConteudo;
    }

    /**
     * Retorna o painel onde foi colocada as mensagens
     * @return
     */
    public BBJPanelMsg getPanelMensagem() {
        if (panelMensagem == null) {
            panelMensagem = new BBJPanelMsg();
            panelMensagem.setOpaque(true);
            panelMensagem.setLayout(new GridBagLayout());
            panelMensagem.setBackground(BBJEstilos.MENSAGEMPAGINA.getBackcolor());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 0;
            gbc.weightx = 0.99d;
            gbc.weighty = 0.99d;
            gbc.gridy = 0;
            // The 65-pixel left inset leaves room for the icon that BBJPanelMsg paints at x = 9.
            gbc.insets = new Insets(0, 65, 0, 10);

            panelMensagem.add(this.getLabelMensagem(), gbc);
        }
        return panelMensagem;
    }

    /**
     * Obtem o componente da será exibida a mensagem
     * 
     * @return
     */
    public JLabel getLabelMensagem() {
        if (labelMensagem == null) {
            // The label starts with the current mensagem. setMensagem later replaces its text.
            labelMensagem = new JLabel(this.getMensagem(), JLabel.CENTER);
            labelMensagem.setOpaque(false);
            labelMensagem.setFont(BBJEstilos.MENSAGEMPAGINA.getFont());
            labelMensagem.setForeground(BBJEstilos.MENSAGEMPAGINA.getColor());
        }
        return labelMensagem;
    }

    /** Obtem o paninel de botões */
    public BBJPanelBotoesManut getPanelBotoes() {
        if (panelBotoes == null) {
            // SIM and NÃO are only defaults. exibirMensagemAlertaAvancarFechar swaps in other
            // labels. The clicked button's action command becomes resposta, so callers compare
            // against the button text.
            panelBotoes = new BBJPanelBotoesManut(new String[] { "SIM",
                "NÃO" }, 1, false);
            panelBotoes.setAdicionarbotaovoltar(false);
            panelBotoes.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    ConfirmaMensagem(e.getActionCommand());
                }
            });

        }
        return panelBotoes;
    }

    /**
     * Efetua o processamento padrão de interface quando for confirmado a
     * operação
     * 
     * @param actionCommand
     *            operação confirmada (SIM ou NÃO)
     */
    protected void ConfirmaMensagem(String actionCommand) {
        // The answer is stored before closing because the caller reads it once the modal popup
        // returns.
        this.setResposta(actionCommand);
        ClosePopup();
    }

    public String getMensagem() {
        return mensagem;
    }

    /**
     * Configura a mensagem a ser exibida
     * 
     * @param mensagem
     */
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
        // The "<html>" prefix makes JLabel render the text as HTML, so markup in mensagem is
        // interpreted and long text can wrap. A null mensagem shows as the text "null".
        this.getLabelMensagem().setText(
                new StringBuilder("<html>").append(mensagem).toString());
        getLabelMensagem().validate();
        getLabelMensagem().updateUI();
    }

    @Override
    public void doShow(Map context) {
        // Size is fixed on each display and then centred. The context argument is not used.
        this.setSize(new Dimension(550, 350));
        this.Centralizar();
        this.setVisible(true);
    }

    /**
     * Tipo de popup
     * 
     * @return
     */
    public int getTipoView() {
        return tipoview;
    }

    /**
     * Tipo de popup
     * 
     * @param tipoview
     */
    public void setTipoView(int tipoview) {
        this.tipoview = tipoview;
    }

    @Override
    public void beforeShow(Map context) {
    }

    public void setFocoNoComponente() {
    }

    /**
     * Mensagem para avisos onde será exibido um alerta com os botões "AVANÇAR"
     * e "FECHAR". Caso o botão "AVANÇAR" seja selecionado o método retornará
     * 0. Caso o botão "FECHAR" seja selecionado o método retornará 1.
     * 
     * @param mensagem
     *            Alerta que será exibido
     * @return AVANÇAR = 0, FECHAR = 1.
     */
    public static int exibirMensagemAlertaAvancarFechar(String mensagem) {

        // Reuses the shared instance, so the icon type, text and buttons set here stay in place
        // for later users of the same popup.
        BBJPopUpExibirMensagemDBT popup = BBJPopUpExibirMensagemDBT
                .getInstance();
        popup.setTipomensagem(MENSAGEM_ALERTA);
        popup.setMensagem(mensagem);
        popup.getPanelBotoes().setBotoes(new String[] { "AVANÇAR", "FECHAR" });
        popup.setResposta("");
        popup.doShow(null);

        // Any answer other than exactly "AVANÇAR", including the empty initial value, yields 1.
        return popup.getResposta().equals("AVANÇAR") ? 0 : 1;

    }

    /**
     * Retorna a resposta da popup
     * 
     * @return texto do botão selecionado
     */
    public String getResposta() {
        return resposta;
    }

    /**
     * Configura resposta da popup (para processameto da interface é a resposta quando clicado
     * um botão selecionando a opção(sim/não))
     * 
     * @param resposta
     */
    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    /**
     * Panel that paints the icon for the current tipomensagem over its normal content.
     */
    private class BBJPanelMsg extends JPanel {

        @Override
        public void paint(Graphics g) {
            // The icon is drawn after super.paint so it lands on top of the background and the
            // label.
            super.paint(g);
            int iposx = 9;
            // The icon's top edge is placed half an icon height above the panel's vertical middle.
            int iposy = this.getHeight() / 2;
            // A tipomensagem outside the MENSAGEM_ constants draws no icon.
            switch (getTipomensagem()) {
            case (MENSAGEM_ALERTA): {
                g.drawImage(imageAlerta.getImage(), iposx, iposy
                        - (imagePergunta.getIconHeight() / 2), null, null);
                break;
            }
            case (MENSAGEM_PERGUNTA): {
                g.drawImage(imagePergunta.getImage(), iposx, iposy
                        - (imagePergunta.getIconHeight() / 2), null, null);
                break;
            }
            case (MENSAGEM_SUCESSO): {
                g.drawImage(imageSucesso.getImage(), iposx, iposy
                        - (imagePergunta.getIconHeight() / 2), null, null);
                break;
            }
            case (MENSAGEM_INFORMACAO): {
                g.drawImage(imageInformacao.getImage(), iposx, iposy
                        - (imagePergunta.getIconHeight() / 2), null, null);
                break;
            }
            case (MENSAGEM_ERRO): {
                g.drawImage(imageErro.getImage(), iposx, iposy
                        - (imagePergunta.getIconHeight() / 2), null, null);
                break;
            }

            }

        }
    }

    /**
     * Identifica o tipo de icone de mensagem que sera utilizado. Use as
     * constantes declaradas MENSAGEM_xxx para definição do icone.
     * 
     * @return
     */
    public int getTipomensagem() {
        return tipomensagem;
    }

    /**
     * Altera a imagem utilizada pela mensage. Use as constantes declaradas
     * MENSAGEM_xxx para definição do icone.
     */
    public void setTipomensagem(int tipomensagem) {
        // Takes effect on the next repaint of the message panel.
        this.tipomensagem = tipomensagem;
    }

}
