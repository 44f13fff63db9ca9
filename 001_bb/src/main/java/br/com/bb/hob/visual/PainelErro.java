/*
 * Draws an error screen: a bordered title band, the error text in red with its code suffix, a thin
 * separator bar, the suggested solution lines and, when present, a blue underlined link. Both
 * constructors pass their data through setValores, and paint measures every line to choose a width
 * of at least 360 pixels, then centres the whole block. Each block is drawn by the private
 * escrever, which splits the text on newlines and calls the public escrever once per row. When a
 * BBException carries a URL, paint records the link rectangle; mouseMoved hit-tests it to switch
 * to a hand cursor, and mouseClicked opens the URL. Every component event moves focus to the first
 * BBBotao in the enclosing PanelAmbiente's button bar.
 */
package br.com.bb.hob.visual;

import br.com.bb.hob.controle.ControleAmbiente;
import br.com.bb.hob.utilitario.BBException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

public class PainelErro extends Panel
    implements ComponentListener,
        MouseListener,
        MouseMotionListener {
    /**
     * Error text with the " (code-seq)" suffix appended by setValores; setValores replaces a null
     * text with the default, so this is never null.
     */
    private String textoErro_;
    /**
     * Solution lines, one drawn row each; may be null, and then paint draws no solution rows.
     */
    private String[] textoSolucao_;
    private final String TITULO = "Mensagem de erro";
    private final String TEXTO_DEFAULT =
        "N\u00E3o foi poss\u00EDvel prosseguir com a execu\u00E7\u00E3o.";
    /**
     * Alignment codes read by escrever. JUSTIFICADO is turned into ESQUERDA after the text box is
     * narrowed around the widest line.
     */
    public static final int CENTRO = 0;
    public static final int ESQUERDA = 1;
    public static final int DIREITA = 2;
    public static final int JUSTIFICADO = 3;
    public static final Color COR_SEPARADOR = new Color(255, 235, 8);
    public static final Color COR_AZUL_BB = new Color(255, 255, 255);
    /**
     * Inner padding in pixels inside each drawn box; paint also adds these values when it
     * estimates heights and offsets.
     */
    public static final int BORDA_INTERNA_VERTICAL = 1;
    public static final int BORDA_INTERNA_HORIZONTAL = 6;
    public static final int ESPACO_LATERAL = 0;
    public static final int ESPACO_HORIZONTAL = 20;
    /**
     * Minimum width of the drawn block; it grows only when the longest line plus 12 pixels is
     * wider.
     */
    public static final int LARGURA_DEFAULT = 360;
    /**
     * Screen area of the link text, assigned in paint and hit-tested by mouseMoved.
     */
    private Rectangle link;
    private String url_;
    private String textoLink;

    public PainelErro(Exception excecao) {
        this.setSize(426, 320);
        setBackground(COR_AZUL_BB);
        if (excecao instanceof BBException) {
            BBException erroBB = (BBException) excecao;
            setValores(
                erroBB.getTextoErro(),
                erroBB.getCodigoErro(),
                erroBB.getSequencialErro(),
                erroBB.getTextoSolucao());
            url_ = erroBB.getURL();
            if (url_ != null) {
                addMouseListener(this);
                addMouseMotionListener(this);
                // A URL of the form "label;target" yields textoLink "label" and url_ "target". A
                // ";" at index 0 is not taken as a separator, so the whole string stays the URL
                // and the default label is used.
                int indexOf = url_.indexOf(";");
                if (indexOf > 0) {
                    textoLink = url_.substring(0, indexOf);
                    url_ = url_.substring(indexOf + 1);

                } else {
                    textoLink = "Clique aqui para obter mais informações ";
                }
            }
        } else {
            // Other exception types get the default text, with no code, no solutions and no link.
            setValores(TEXTO_DEFAULT, null, null, null);
        }
        addComponentListener(this);
    }

    public PainelErro(
        String textoErro,
        String codigoErro,
        String seqErro,
        String[] textoSolucao) {
        this.setSize(426, 320);
        setBackground(COR_AZUL_BB);
        setValores(textoErro, codigoErro, seqErro, textoSolucao);
        addComponentListener(this);
    }

    /**
     * All four component events do the same thing: they hand focus to the button bar.
     */
    public void componentHidden(ComponentEvent ce) {
        setFocusBotao();
    }

    public void componentMoved(ComponentEvent ce) {
        setFocusBotao();
    }

    public void componentResized(ComponentEvent ce) {
        setFocusBotao();
    }

    public void componentShown(ComponentEvent ce) {
        setFocusBotao();
    }

    /**
     * Draws possibly multiline text as stacked rows of r.height each and returns the row count, at
     * least 1. With comBorda_ set, it first frames and fills the whole stack in corFundo. A null
     * cor keeps the current Graphics colour, and the original colour is restored at the end.
     */
    private int escrever(
        Graphics g,
        Rectangle r,
        Color corFundo,
        Color cor,
        String texto,
        int alinhamento,
        boolean comBorda_) {
        Color corOriginal = g.getColor();

        StringTokenizer st = new StringTokenizer(texto, "\n");
        int qtdLinhas = st.countTokens();
        // Empty text still counts as one row, so the separator bar, drawn with text "", gets a
        // one-row border 4 pixels high.
        if (qtdLinhas == 0)
            qtdLinhas = 1;

        if (comBorda_) {
            g.setColor(corFundo.darker());
            g.drawRect(r.x, r.y, r.width, qtdLinhas * r.height);
            g.setColor(corFundo);
            g.fillRect(
                r.x + 1,
                r.y + 1,
                r.width - 1,
                qtdLinhas * r.height - 1);
        }

        g.setColor(cor == null ? corOriginal : cor);

        // 2 pixels de margem da borda mais o espacamento interno
        int x = r.x + 2 + BORDA_INTERNA_HORIZONTAL;
        int y = r.y + 2 + BORDA_INTERNA_VERTICAL;
        // Inner width leaves a 2-pixel margin on each side plus the padding; for example, width
        // 360 gives 360 - 4 - 12 = 344.
        int larguraTexto =
            r.width
                - 4 - BORDA_INTERNA_HORIZONTAL * 2;
        int alturaTexto =
            r.height
                - 4 - BORDA_INTERNA_VERTICAL * 2;

        if (alinhamento == JUSTIFICADO) {
            FontMetrics fm = g.getFontMetrics();
            alinhamento = ESQUERDA;
            int maiorTamanhoStr = 0;

            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                int totalLarguraStr = fm.stringWidth(str);

                if (maiorTamanhoStr < totalLarguraStr)
                    maiorTamanhoStr = totalLarguraStr;
            }

            if (larguraTexto > maiorTamanhoStr) {
                int difLarguraTexto =
                    (larguraTexto - maiorTamanhoStr) / 2;
                larguraTexto -= difLarguraTexto;
                x += difLarguraTexto;
            }
            // The width pass used up the tokenizer, so drawing needs a fresh one.
            st = new StringTokenizer(texto, "\n");
        }

        while (st.hasMoreTokens()) {
            String str = st.nextToken();
            escrever(
                g,
                str,
                alinhamento,
                x,
                y,
                larguraTexto,
                alturaTexto);
            // Rows advance by the full r.height, not by the padded inner height.
            y += r.height;
        }

        g.setColor(corOriginal);

        return qtdLinhas;
    }

    /**
     * Draws one line in the box (x, y, larg, alt), placed horizontally by alinn and centred
     * vertically, and returns the baseline y. Unknown alignment codes fall through to left (px 0).
     */
    public int escrever(
        Graphics g,
        String texto,
        int alinn,
        int x,
        int y,
        int larg,
        int alt) {
        int largtexto;
        int px;
        int py;

        FontMetrics fm = g.getFontMetrics();

        largtexto = fm.stringWidth(texto);
        px = 0;

        switch (alinn) {
            case ESQUERDA :
                break;
            case CENTRO :
                // Example: box 344 wide and text 100 wide give px = 122; px goes negative when the
                // text is wider than the box.
                px = (larg - largtexto) / 2;
                break;
            case DIREITA :
                px = larg - largtexto;
                break;
        }
        py = y + (alt - fm.getHeight()) / 2;

        g.drawString(texto, x + px, py + fm.getAscent());

        // Blue text is underlined one pixel below the baseline; paint draws the link in
        // Color.blue, so the link appears underlined.
        if (g.getColor().equals(Color.blue)) {
            g.drawLine(
                x + px + 1,
                py + fm.getAscent() + 1,
                x + px + largtexto - 1,
                py + fm.getAscent() + 1);
        }
        return py + fm.getAscent();
    }

    /**
     * Standalone demo: a five-line error with five solution lines shown in a 400x400 frame, and
     * closing the window exits the JVM.
     */
    public static void main(String[] args) {

        PainelErro pe =
            new PainelErro(
                "textoErro\n segunda linha\n terceira linha\n quarta linha \n quinta linha",
                "codErro",
                "seqErro",
                new String[] {
                    "asasfdsffsdfasfsafdsolucao[a]",
                    "asfasfasfasfdasdfasfsdhreffasdfasfsdsolucao[b]",
                    "solucaoasfadsf[c]",
                    "solucao[d]",
                    "solucaofasfasfd[e]" });

        Frame f = new Frame();
        f.setLayout(new BorderLayout());
        f.add(pe, BorderLayout.CENTER);
        f.setSize(400, 400);
        f.setVisible(true);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

    }

    /**
     * Opens url_ only while the cursor is the hand cursor, meaning mouseMoved last saw the pointer
     * inside link.
     */
    public void mouseClicked(MouseEvent e) {
        if (e.getComponent().getCursor().getType()
            == Cursor.HAND_CURSOR) {
            ControleAmbiente.carregarHTML(url_, false);
        }

    }

    public void mouseDragged(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    /**
     * Strict comparisons treat the link's edge pixels as outside. A new hand cursor is set only
     * when the cursor is not already one.
     */
    public void mouseMoved(MouseEvent e) {
        if (e.getX() > link.x
            && e.getY() > link.y
            && e.getX() < link.x + link.width
            && e.getY() < link.y + link.height) {
            if (e.getComponent().getCursor().getType()
                != Cursor.HAND_CURSOR) {
                e.getComponent().setCursor(new Cursor(Cursor.HAND_CURSOR));

            }

        } else {
            e.getComponent().setCursor(Cursor.getDefaultCursor());

        }

    }

    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    public void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();

        int maiorTamanhoStr = 0;

        // Each solution ends with "\n"; StringTokenizer drops empty tokens, so the trailing
        // newline adds no row.
        String solucoes = "";
        if (textoSolucao_ != null) {
            for (int i = 0; i < textoSolucao_.length; i++) {
                solucoes = solucoes + textoSolucao_[i] + "\n";
            }
        }

        // The title is included here only so its width and row count enter the measurement.
        String texto =
            "Mensagem de erro"
                + "\n"
                + textoErro_
                + "\n"
                + solucoes;

        StringTokenizer st = new StringTokenizer(texto, "\n");
        int qtdLinhasMensagem = st.countTokens();

        while (st.hasMoreTokens()) {
            String str = st.nextToken();

            int totalLarguraStr = fm.stringWidth(str);

            if (totalLarguraStr > maiorTamanhoStr) {
                maiorTamanhoStr = totalLarguraStr;
            }
        }

        // Example: a widest line of 400 pixels becomes 412; anything under 348 ends up at the 360
        // minimum.
        maiorTamanhoStr += 12;

        if (maiorTamanhoStr < LARGURA_DEFAULT)
            maiorTamanhoStr = LARGURA_DEFAULT;

        int alturaLinha = fm.getHeight();
        // Estimated block height, used only to centre vertically. Example: line height 15 and 8
        // rows give 15*7 + 60 + 7 = 172.
        int tamanhoTotalAltura =
            (alturaLinha * (qtdLinhasMensagem - 1))
                + ESPACO_HORIZONTAL * 3
                + (BORDA_INTERNA_HORIZONTAL
                    + BORDA_INTERNA_VERTICAL);
        Dimension d = this.getSize();
        int px = (d.width - maiorTamanhoStr) / 2;
        int py = (d.height - tamanhoTotalAltura) / 2;

        // Title band, bordered in COR_SEPARADOR and centred. py moves down by the rows drawn times
        // the line height, plus 20.
        py = py
        + (alturaLinha * escrever(
            g,
            new Rectangle(px, py, maiorTamanhoStr, alturaLinha),
            COR_SEPARADOR,
            null,
            TITULO,
            CENTRO,
            true))
            + ESPACO_HORIZONTAL;

        // Error text in red with no border; each "\n" in it becomes its own centred row.
        py = py
        + (alturaLinha * escrever(
            g,
            new Rectangle(
                px,
                py,
                maiorTamanhoStr,
                alturaLinha
              ),
            null,
            Color.red,
            textoErro_,
            CENTRO,
            false)) + ESPACO_HORIZONTAL;

        // Separator bar: the empty text yields a single bordered row 4 pixels high.
        escrever(
            g,
            new Rectangle(px, py, maiorTamanhoStr, 4),
            COR_SEPARADOR,
            null,
            "",
            CENTRO,
            true);

        // The private escrever returns a row count, so this holds the number of solution rows,
        // which places the link below them.
        int ultimoY =
            escrever(
                g,
                new Rectangle(
                    px,
                    py
                        + ESPACO_HORIZONTAL
                        + BORDA_INTERNA_HORIZONTAL
                        + BORDA_INTERNA_VERTICAL,
                    maiorTamanhoStr,
                    alturaLinha),
                null,
                null,
                solucoes,
                JUSTIFICADO,
                false);

        // Link row is placed two spacing gaps below the solutions; its rectangle is kept in link
        // for mouse hit-testing.
        if (url_ != null) {
            Rectangle r =
                new Rectangle(
                    px,
                    py
                        + ESPACO_HORIZONTAL
                        + (alturaLinha * (ultimoY))
                        + ESPACO_HORIZONTAL,
                    maiorTamanhoStr,
                    alturaLinha);
            escrever(g, r, null, Color.blue, textoLink, JUSTIFICADO, false);
            link = r;

        }

    }

    /**
     * Depth-first search for the first BBBotao, or null. A Container child is replaced by the
     * result of searching inside it, and only that result is tested.
     */
    private Component procurarBotao(Container c) {
        Component[] components = c.getComponents();
        Component result = null;

        for (int i = 0; i < components.length; i++) {
            Component componentAux = components[i];
            if (componentAux instanceof Container) {
                componentAux = (procurarBotao((Container) components[i]));
            }

            if (componentAux instanceof BBBotao) {
                result = componentAux;
                break;
            }
        }

        return result;
    }

    private void setFocusBotao() {
        Container container = null;
        container = getParent();

        // Walks up the parent chain until a PanelAmbiente is found or the top is reached.
        for (;
            !(container == null
                || container instanceof PanelAmbiente);
            container = container.getParent()) {
        }

        // Nothing happens when the panel is not inside a PanelAmbiente or the bar holds no
        // BBBotao.
        if (container != null) {

            Component barraBotao =
                ((PanelAmbiente) container).getBarraBotao();
            barraBotao = procurarBotao((Container) barraBotao);

            if (barraBotao != null)
                barraBotao.requestFocus();
        }

    }

    /**
     * Example: "Falha", "AI01", "001" gives "Falha (AI01-001)". A blank sequence gives "Falha
     * (AI01)", and a blank code drops the suffix entirely.
     */
    private void setValores(
        String textoErro,
        String codigoErro,
        String seqErro,
        String[] textoSolucao) {

        if (textoErro == null)
            textoErro = TEXTO_DEFAULT;

        String codeMessage =
            codigoErro == null || codigoErro.trim().length() == 0
                ? ""
                : " (" + codigoErro
                + (seqErro == null || seqErro.trim().length() == 0
                    ? ")"
                    : "-" + seqErro + ")");

        this.textoErro_ = textoErro + codeMessage;

        this.textoSolucao_ = textoSolucao;
    }
}
