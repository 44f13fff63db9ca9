/*
 * Combines a title label and a BBJComboBoxImpl in one transparent panel, laid out in a row when
 * the title is lateral or in a column when it sits above. Items come from a Map's values, through
 * loadCombo or the constructors, or from a Collection. preencherCombo instead builds a new model
 * with a "Selecione" entry first and selected. In the superior position the title is drawn by
 * paint rather than by the label. Most other methods pass straight through to the inner combo,
 * which initialize creates before anything else uses it.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.apresentacao.action.PluginActionAbstrato;
import br.com.bb.cdbb.util.swing.IAcao;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class BBJComboBoxLabel<T> extends JPanel implements IAcao {

    private String titulo;
    /**
     * Decides the BoxLayout axis in initialize; after construction it is read only by paint and
     * setTitulo, so changing it does not rebuild the layout.
     */
    private int posicaoLabel = POSICAO_TITULO_LATERAL;

    /**
     * Width in pixels that the title plus a spacer should fill; zero or less adds no spacer.
     */
    private int larguralabel;
    /**
     * Preferred combo width; zero or less keeps the combo's own size.
     */
    private int largura;
    private BBJLabel jlTitulo;
    
    private BBJComboBoxImpl combobox;
    /**
     * Only the values become combo items; the keys are not shown.
     */
    private Map<String, T> opcoesCombo;
    /**
     * The constructors only store this value; setMaxChars is the one that passes it to the combo.
     */
    private int maxChars = 50;

    public static final int POSICAO_TITULO_LATERAL = 0;
    public static final int POSICAO_TITULO_SUPERIOR = 1;
    private BBJEstilos estilotexto;
    private BBJEstilos estilolabel;
    private boolean isEditavel;
    
    private PluginActionAbstrato acao;
    /**
     * Kept so setEnabled can put the tooltip back after disabling clears it.
     */
    private String toolTip = "";

    /**
     * Inserted at index 0 by preencherCombo, so that model holds this String alongside the T
     * items, and getSelectedItem returns it until the user picks another entry.
     */
    private final String selecioneAgencia = "Selecione";

    /**
     * Every constructor assigns its fields before calling initialize, because initialize reads
     * them to build the layout and load the options.
     */
    public BBJComboBoxLabel(String titulo, int posicaoLabel,
            Map<String, T> opcoesCombo) {
        super();
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        initialize();
    }

    public BBJComboBoxLabel(String titulo, boolean editavel, int posicaoLabel,
            int largura, int larguralabel) {
        super();
        this.titulo = titulo;
        this.isEditavel = editavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel = larguralabel;
        initialize();

    }

    /**
     * Replaces the whole model; for a list [A, B] the combo shows [Selecione, A, B] with Selecione
     * selected.
     */
    public void preencherCombo(final Collection<T> lista) {
        getJcbCombo().setModel(getDefaultComboBoxModel(lista));
    }

    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<T> lista) {

        final DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(lista);

        inserirElementoVazio(defaultComboBoxModel);
        selecionaPrimeiroItemCombo(defaultComboBoxModel);

        return defaultComboBoxModel;
    }

    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<T> lista) {
        // The model is built from an array snapshot, so later changes to the collection do not
        // reach the combo.
        return new DefaultComboBoxModel(lista.toArray());
    }

    private void inserirElementoVazio(final DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt(selecioneAgencia, 0);
    }

    private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.setSelectedItem(selecioneAgencia);
    }

    public BBJComboBoxLabel(String titulo, boolean isEditavel, int posicaoLabel,
            Map<String, T> opcoesCombo) {
        super();
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.isEditavel = isEditavel;
        initialize();
    }

    public BBJComboBoxLabel(String titulo, boolean isEditavel, int posicaoLabel,
            Map<String, T> opcoesCombo, int larguralabel) {
        super();
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.isEditavel = isEditavel;
        this.larguralabel = larguralabel;
        initialize();
    }

    public BBJComboBoxLabel(String titulo, boolean isEditavel, int posicaoLabel,
            Map<String, T> opcoesCombo, int largura, int larguralabel) {
        // Same as the next constructor with maxChars fixed at 50.
        this(titulo, isEditavel, posicaoLabel, opcoesCombo, largura,
                larguralabel, 50);
    }

    public BBJComboBoxLabel(String titulo, boolean isEditavel, int posicaoLabel,
            Map<String, T> opcoesCombo, int largura, int larguralabel,
            int maxChars) {
        super();

        this.titulo = titulo;
        this.isEditavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.largura = largura;
        this.larguralabel = larguralabel;
        this.maxChars = maxChars;
        initialize();
    }

    private void initialize() {

        this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
        this.estilolabel = BBJEstilos.LABELTEXTOBOLD;

        setOpaque(false);

        setLayout(new BoxLayout(this,
                posicaoLabel == BBJComboBoxLabel.POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
                        : BoxLayout.Y_AXIS));

        // The combo must exist before the styling calls below, which all go through getComboBox.
        setJComboBox(new BBJComboBoxImpl());

        getComboBox().setOpaque(false);
        getComboBox().setFont(estilotexto.getFont());

        getComboBox().setForeground(estilotexto.getColor());

        getComboBox().setBackground(this.estilotexto.getBackcolor());
        getComboBox().setEditable(isEditavel());


        // In the superior position the label keeps this blank text, so it still takes a row above
        // the combo where paint draws the title.
        jlTitulo = new BBJLabel(" ");

        jlTitulo.setFont(this.estilolabel.getFont());
        jlTitulo.setForeground(this.estilolabel.getColor());
        jlTitulo.setForeground(this.estilolabel.getColor());

        if (largura > 0) {
            // Height is fixed at 19; only the width comes from largura.
            Dimension dimfld = new Dimension(largura,
                    19);
            getComboBox().setPreferredSize(dimfld);
            getComboBox().setSize(dimfld);
        }

        // A maximum width of 2000 lets BoxLayout stretch the combo horizontally while its height
        // stays at 19.
        getComboBox().setMaximumSize(new Dimension(2000, 19));
        if (posicaoLabel == BBJComboBoxLabel.POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(titulo);
        }
        // Added before the spacer and the combo so the title comes first, on the left or on top.
        add(jlTitulo);

        if (larguralabel > 0) {
            // The spacer is larguralabel minus the measured title width: for 120 and a title of
            // 70.4 pixels the gap is (int) 49.6 = 49 pixels. A wider title gets no spacer.
            java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(
                    null, true, false);
            java.awt.geom.Rectangle2D bounds = jlTitulo.getFont()
                    .getStringBounds(titulo, frc);
            if (larguralabel - bounds.getWidth() > 0) {
                add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()),
                        10)));
            }
        }
        add(getComboBox());

        // Map options load only after the combo has been added to the panel.
        if (opcoesCombo != null) {
            loadCombo(opcoesCombo);
        }

    }

    /**
     * In the superior position the title's baseline sits 5 pixels above the combo's top: a 40
     * pixel panel with a 19 pixel combo draws at y = 16, x = 2.
     */
    public void paint(Graphics g) {
        super.paint(g);
        if (posicaoLabel == BBJComboBoxLabel.POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            int posiy = (int) getSize().getHeight()
                    - (getComboBox().getHeight() + 5);

            g.drawString(titulo, 2, posiy);
        }

    }

    /**
     * Clears the combo, then adds the map's values in its iteration order; no placeholder is
     * added. The map is stored for getOpcoesCombo.
     */
    public void loadCombo(Map<String, T> opcoesCombo) {

        Iterator<T> itr = opcoesCombo.values().iterator();
        this.opcoesCombo = opcoesCombo;

        getJcbCombo().removeAllItems();

        Object item;
        while (itr.hasNext()) {
            item = itr.next();
            getJcbCombo().addItem(item);
        }

        getJcbCombo().updateUI();

    }

    /**
     * Unlike the Map overload, this leaves opcoesCombo unchanged.
     */
    public void loadCombo(Collection<T> opcoes) {
        getJcbCombo().removeAllItems();
        Iterator<T> itr = opcoes.iterator();

        Object item;
        while (itr.hasNext()) {
            item = itr.next();
            getJcbCombo().addItem(item);
        }

        getJcbCombo().updateUI();

    }

    public T getSelectedItem() {
        // Returns null only when the combo field is unset; otherwise the selection is returned as
        // T.
        if (getJcbCombo() != null) {
            return (T) getJcbCombo().getSelectedItem();
        }

        return null;
    }

    /**
     * Only the inner combo is enabled or disabled; the panel and label are left as they are.
     * Disabling removes the tooltip, and enabling restores the last one from setToolTipText.
     */
    @Override
    public void setEnabled(boolean enabled) {
        getJcbCombo().setEnabled(enabled);
        getComboBox().setToolTipText(enabled ? toolTip : null);
    }

    public void setSelectedItem(T obj) {
        getComboBox().setSelectedItem(obj);
    }

    public int getPosicaoLabel() {
        return posicaoLabel;
    }

    public void setPosicaoLabel(int posicaoLabel) {
        this.posicaoLabel = posicaoLabel;
    }

    public String getTitulo() {
        return titulo;
    }

    /**
     * A lateral title updates the label text; a superior title reaches the screen only through the
     * repaint, which runs paint.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;

        if (this.posicaoLabel == BBJComboBoxLabel.POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(this.titulo);
        }
        repaint();
    }

    public Map<String, T> getOpcoesCombo() {
        return this.opcoesCombo;
    }

    public void setOpcoesCombo(Map<String, T> opcoesCombo) {
        this.opcoesCombo = opcoesCombo;
    }

    public BBJComboBoxImpl getJcbCombo() {
        return getComboBox();
    }

    public BBJLabel getJlTitulo() {
        return jlTitulo;
    }

    public void setJlTitulo(BBJLabel jlTitulo) {
        this.jlTitulo = jlTitulo;
    }

    public boolean isEditavel() {
        return isEditavel;
    }

    /**
     * The background follows the mode: the editable style's color when true, TEXTONAOEDITAVEL's
     * when false.
     */
    public void setEditavel(boolean isEditavel) {
        getComboBox().setEditable(isEditavel);
        getComboBox().setBackground(isEditavel ? this.estilotexto.getBackcolor()
                : BBJEstilos.TEXTONAOEDITAVEL.getBackcolor());
        this.isEditavel = isEditavel;
    }

    public PluginActionAbstrato getAcao() {
        return acao;
    }

    @SuppressWarnings("rawtypes")
	public void setAcao(PluginActionAbstrato acao) {
        getJcbCombo().setAcao(acao);
        this.acao = acao;
    }

    @Override
    public void setName(String name) {
        getJcbCombo().setName(name);
    }

    public void setPopupVisible(boolean b) {
        getJcbCombo().setPopupVisible(b);
    }

    /**
     * Writes into the combo's editor without adding an item to the list.
     */
    public void setTexto(String texto) {
        getJcbCombo().getEditor().setItem(texto);
    }

    private void setJComboBox(BBJComboBoxImpl jcbCombo) {
        this.combobox = jcbCombo;
    }

    public BBJComboBoxImpl getComboBox() {
        return combobox;
    }

    public int getMaxChars() {
        return maxChars;
    }

    public void setMaxChars(int maxChars) {
        // Negative values are clamped, so -5 is sent to the combo and stored as 0.
        if (maxChars < 0) {
            maxChars = 0;
        }
        getComboBox().setMaxChars(maxChars);
        this.maxChars = maxChars;
    }

    public void requestFocus() {
        getComboBox().requestFocus();
    }

    /**
     * Removes every item, including any Selecione entry; opcoesCombo keeps its map.
     */
    public void limparCombos() {
        getComboBox().removeAllItems();
    }

    public int getItemCount() {
        return getComboBox().getItemCount();
    }

    public int getSelectedIndex() {
        return getComboBox().getSelectedIndex();
    }

    public Object getItemAt(int index) {
        return getComboBox().getItemAt(index);
    }

    /**
     * The null checks allow calls before initialize has created the label and combo; the stored
     * text is what setEnabled later restores.
     */
    public void setToolTipText(String text) {
    	super.setToolTipText(text);
    	toolTip = text;
    	if (this.jlTitulo != null){
    		this.jlTitulo.setToolTipText(text);
    	}
    	if (this.combobox != null){
    		this.combobox.setToolTipText(text);
    	}
    }
}
