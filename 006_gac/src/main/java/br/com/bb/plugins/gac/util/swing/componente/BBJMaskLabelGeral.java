/*
 * Builds a white panel that pairs a title label with a masked input field (BBJMask), picked by a
 * type code from a lazily built table of preset masks. Every constructor funnels into the
 * eight-argument one. That constructor stores the settings and then runs initialize, so tipo and
 * mascara are already set when the table is first read. initialize styles the field from
 * BBJEstilos and adds the label, an optional spacer and the field to a BoxLayout whose axis
 * follows posicaoLabel. With the title on top, the label stays blank and paint draws the title
 * just above the field; text, name and tooltip calls go to the inner field.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.InvalidObjectException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskLabelGeral extends JPanel {

    private String titulo;
    private int maxchar;
    private int largura;
    private int larguralabel;
    private int posicaoLabel = POSICAO_TITULO_LATERAL;
    private boolean editavel = true;
    private BBJMask jtfCampo;
    private Color corFundo = new Color(255, 255, 255);

    public static final int POSICAO_TITULO_LATERAL = 0;

    public static final int POSICAO_TITULO_SUPERIOR = 1;

    private BBJEstilos estilotexto;
    private BBJEstilos estilotextoNaoEditavel;
    private BBJEstilos estilolabel;
    /**
     * Type code used as the key into getMapTipo; the -1 start value is always replaced by the
     * constructor.
     */
    private int tipo = -1;
    private Map<Integer, BBJMask> mapTipo = null;
    /**
     * Pattern for the FORNECIDA_USUARIO entry of the mask table, read only when that table is
     * first built.
     */
    private String mascara;



    /**
     * Delegates with largura 0, which then passes a null name and larguralabel 0, so the panel
     * gets the default title, no fixed field width and no spacer.
     */
    public BBJMaskLabelGeral(int tipo, int maxchar, boolean isEditavel, int posicaoLabel) {
        this(tipo, maxchar, isEditavel, posicaoLabel, 0);
    }

    /**
     * tipo must be a key of getMapTipo, otherwise initialize gets null for jtfCampo and fails on
     * its first call on it.
     */
    public BBJMaskLabelGeral(String nome, int tipo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel, String mascara) {
        super();
        setTipo(tipo);
        if (nome == null) {
            this.titulo = "Nº Inscrição:";
        } else {
            this.titulo = nome;
        }
        this.maxchar = maxchar;
        this.editavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel = larguralabel;
        // Stored before initialize because getMapTipo reads it when it builds the user-supplied
        // mask entry.
        this.mascara = mascara;
        initialize();
    }

    public BBJMaskLabelGeral(int tipo, int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
        this(null, tipo, maxchar, isEditavel, posicaoLabel, largura, 0);
    }

    public BBJMaskLabelGeral(String nome, int tipo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
        // A single space is the default pattern; it only matters for the FORNECIDA_USUARIO type.
        this(nome,tipo, maxchar, isEditavel, posicaoLabel, largura, larguralabel, " ");
    }

    private void initialize() {
        this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
        this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
        this.estilolabel = BBJEstilos.LABELTEXTO;
        this.setBackground(corFundo);
        this.setLayout(new javax.swing.BoxLayout(this,
                posicaoLabel == POSICAO_TITULO_LATERAL ? javax.swing.BoxLayout.X_AXIS : javax.swing.BoxLayout.Y_AXIS));
        // The field comes from this panel's own mask table, so each panel holds its own BBJMask
        // objects.
        jtfCampo = getMapTipo().get(getTipo());
        if (largura > 0) {
            // Height is fixed at 19 px; with largura 0 or less the field keeps its own preferred
            // size.
            Dimension dimfld = new Dimension(largura, 19);
            jtfCampo.setPreferredSize(dimfld);
        }

        jtfCampo.setEditable(this.isEditavel());
        // Background follows the editable flag, while foreground and font always come from the
        // editable style; setEditavel repeats the same background choice later.
        jtfCampo.setBackground(
                isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
        jtfCampo.setForeground(estilotexto.getColor());
        jtfCampo.setFont(estilotexto.getFont());

        // Starts as a single space so the label still takes up room in the top position, where its
        // text is never set and paint draws the title instead.
        JLabel jlTitulo = new JLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(titulo);
        }
        this.add(jlTitulo);

        // Pads the label out to larguralabel: with 120 and a title measured at 80.4 px, a rigid
        // area 39 px wide is added because the cast truncates. A wider title gets no spacer, and
        // titulo is measured even in the top position.
        if (larguralabel > 0) {
            FontRenderContext frc = new FontRenderContext(null, true, false);
            Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
            if ((larguralabel - bounds.getWidth()) > 0) {
                this.add(javax.swing.Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
            }
        }
        this.add(jtfCampo);
    }

    /**
     * In the top position the title baseline sits 5 px above the field's top, with the field taken
     * to be at the bottom: a 40 px panel with a 19 px field gives y = 16, drawn at x = 2. It is
     * drawn after super.paint so the children do not cover it.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            int posiy = (int) this.getSize().getHeight() - (jtfCampo.getHeight() + 5);
            g.drawString(this.getTitulo(), 2, posiy);
        }
    }

    public boolean isEditavel() {
        return editavel;
    }

    /**
     * Changing editavel after construction also updates the field's editable state and colour.
     */
    public void setEditavel(boolean editavel) {
        this.editavel = editavel;
        jtfCampo.setEditable(editavel);
        jtfCampo.setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
    }

    public int getPosicaoLabel() {
        return posicaoLabel;
    }

    /**
     * Only stores the value, so the layout axis and label text fixed by initialize stay as they
     * were; paint reads it on every repaint, so the drawn title follows the new value.
     */
    public void setPosicaoLabel(int posicaoLabel) {
        this.posicaoLabel = posicaoLabel;
    }

    public int getMaxchar() {
        return maxchar;
    }
    //Seta a mascara que deve ser usada na respectivo componente
    public void setMascara(int tipo) {
        // Only the CPF and CNPJ codes change the mask, using the same patterns as the mask table;
        // any other code leaves the mask unchanged but still repaints.
        if (tipo == BBJMask.TIPO_CNPJ) {
            jtfCampo.setMask("##.###.###/####-##");
        } else if (tipo == BBJMask.TIPO_CPF){
            jtfCampo.setMask("###.###.###-##");
        }
        
        this.repaint();
    }

    public void setMaxchar(int maxchar) {
        this.maxchar = maxchar;
    }

    public String getTitulo() {
        return titulo;
    }

    /**
     * Affects only the title drawn by paint; the label built in initialize is not kept, so its
     * lateral text does not change.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public BBJMask getJtfCampo() {
        return jtfCampo;
    }

    /**
     * Forwarded so the tooltip appears over the input; the panel itself gets none.
     */
    @Override
    public void setToolTipText(String text) {
        this.getJtfCampo().setToolTipText(text);
    }

    /**
     * Replaces only the reference: the panel still contains the field added in initialize, while
     * later getText, setText and similar calls go to the new one.
     */
    public void setJtfCampo(BBJMask jtfCampo) {
        this.jtfCampo = jtfCampo;
    }

    public String getText() {
        return jtfCampo.getText().trim();
    }

    public void setText(String text) {
        jtfCampo.setText(text);
    }

    /**
     * The InvalidObjectException comes from the field's own setTextWithMask and is passed on to
     * the caller.
     */
    public void setTextWithMask(String text) throws InvalidObjectException {
        jtfCampo.setTextWithMask(text);
    }

    public int getLargura() {
        return largura;
    }

    public void setLargura(int largura) {
        this.largura = largura;
    }

    /**
     * Manual demo that opens a 200 by 200 frame holding a BBJMaskLabelCEP in the lateral layout.
     */
    public static void main(String[] args) {
        JFrame frm = new JFrame();
        frm.add(new BBJMaskLabelCEP(10, true, POSICAO_TITULO_LATERAL));

        frm.setSize(new Dimension(200, 200));
        frm.setPreferredSize(new Dimension(200, 200));


        frm.setVisible(true);
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    /**
     * Forwarded so the name lands on the inner field; the panel's own name is left unset.
     */
    @Override
    public void setName(String name) {
        jtfCampo.setName(name);
    }
    
    /**
     * Built once per panel on the first call, and mascara is read at that moment, so later changes
     * to it don't reach the FORNECIDA_USUARIO entry. PIS, PASEP and NIT share one pattern, but
     * each gets its own BBJMask.
     */
    public Map<Integer,BBJMask> getMapTipo() {
        if(mapTipo == null){
            mapTipo = new HashMap<Integer, BBJMask>();
            mapTipo.put(BBJMask.TIPO_CPF, new BBJMask("###.###.###-##", BBJMask.TIPO_CPF));
            mapTipo.put(BBJMask.TIPO_CNPJ, new BBJMask("##.###.###/####-##", BBJMask.TIPO_CNPJ));
            mapTipo.put(BBJMask.TIPO_AGENCIA, new BBJMask("####-&", BBJMask.TIPO_AGENCIA));
            mapTipo.put(BBJMask.TIPO_CEI, new BBJMask("##.###.#####/##", BBJMask.TIPO_CEI));
            mapTipo.put(BBJMask.TIPO_CEP, new BBJMask("#####-###", BBJMask.TIPO_CEP));
            mapTipo.put(BBJMask.TIPO_CONTA, new BBJMask("##.###.###.###-&", BBJMask.TIPO_CONTA));
            mapTipo.put(BBJMask.TIPO_DEBCAD, new BBJMask("#.###.###-##", BBJMask.TIPO_DEBCAD));
            mapTipo.put(BBJMask.TIPO_NB, new BBJMask("###.###.###-#", BBJMask.TIPO_NB));
            mapTipo.put(BBJMask.TIPO_NIT, new BBJMask("###.#####.##-#", BBJMask.TIPO_NIT));
            mapTipo.put(BBJMask.TIPO_PASEP, new BBJMask("###.#####.##-#", BBJMask.TIPO_PASEP));
            mapTipo.put(BBJMask.TIPO_PIS, new BBJMask("###.#####.##-#", BBJMask.TIPO_PIS));
            mapTipo.put(BBJMask.TIPO_REFERENCIA, new BBJMask("##############", BBJMask.TIPO_REFERENCIA));
            mapTipo.put(BBJMask.TIPO_LINHA_DIGITAVEL_GUIA, new BBJMask("###########-#", BBJMask.TIPO_LINHA_DIGITAVEL_GUIA));
            mapTipo.put(BBJMask.TIPO_LINHA_DIGITAVEL_TIT_01, new BBJMask("#####.#####", BBJMask.TIPO_LINHA_DIGITAVEL_TIT_01));
            mapTipo.put(BBJMask.TIPO_LINHA_DIGITAVEL_TIT_02_03, new BBJMask("#####.######", BBJMask.TIPO_LINHA_DIGITAVEL_TIT_02_03));
            mapTipo.put(BBJMask.TIPO_NOSSO_NUMERO, new BBJMask("##.###.###.###-#", BBJMask.TIPO_NOSSO_NUMERO));
            mapTipo.put(BBJMask.TIPO_LINHA_CODIGO_BARRAS, new BBJMask("############################################", BBJMask.TIPO_LINHA_CODIGO_BARRAS));
            mapTipo.put(BBJMask.TIPO_TITULOCOBRANCA, new BBJMask("##############", BBJMask.TIPO_TITULOCOBRANCA));
            mapTipo.put(BBJMask.FORNECIDA_USUARIO, new BBJMask(mascara, BBJMask.FORNECIDA_USUARIO));
        }
        return mapTipo;
    }

    /**
     * A map set here only affects later getMapTipo calls; the field already chosen in initialize
     * is kept.
     */
    public void setMapTipo(Map<Integer, BBJMask> mapTipo) {
        this.mapTipo = mapTipo;
    }
}
