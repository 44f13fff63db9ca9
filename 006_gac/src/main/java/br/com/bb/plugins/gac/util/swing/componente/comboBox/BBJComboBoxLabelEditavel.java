/*
 * Combines a title label and an editable combo box in one transparent panel, laid out side by side
 * or stacked. Every constructor stores its arguments in fields and then calls initialize, which
 * builds the layout, styles the parts, adds the label, an optional spacer and the combo, and loads
 * the values of the options map when one is given. When the title sits on top, paint draws it
 * directly rather than through the label. Most public methods forward to the inner combo. Callers
 * refill it through loadCombo or preencherCombo.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class BBJComboBoxLabelEditavel<T> extends JPanel implements IAcao {
    private String titulo;
    /**
     * Layout mode: 0 puts the title beside the combo along X_AXIS, and any other value stacks
     * along Y_AXIS; paint draws the title only for 1.
     */
    private int posicaoLabel = 0;
    /**
     * Minimum horizontal room reserved for the title text; when it is zero or less, no spacer is
     * added.
     */
    private int larguralabel;
    private int largura;
    private BBJLabel jlTitulo;
    private BBJComboBoxEditavel combobox;
    private Map<String, T> opcoesCombo;
    /**
     * Passed to the combo when initialize creates it; setMaxChars later updates both the combo and
     * this field.
     */
    private int maxChars = 50;
    public final static int POSICAO_TITULO_LATERAL = 0;
    public final static int POSICAO_TITULO_SUPERIOR = 1;
    private BBJEstilos estilotexto;
    private BBJEstilos estilolabel;
    private boolean isEditavel;
    private PluginActionAbstrato acao;
    /**
     * Last text given to setToolTipText, which setEnabled puts back on the combo when it is
     * re-enabled.
     */
    private String toolTip = "";

    /**
     * Leaves isEditavel false, largura and larguralabel zero and maxChars at 50, so the combo gets
     * no fixed size and no spacer.
     */
    public BBJComboBoxLabelEditavel(String titulo, int posicaoLabel,
            Map<String, T> opcoesCombo) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;

        this.opcoesCombo = opcoesCombo;
        this.initialize();
    }

    /**
     * With no options map, initialize skips loadCombo and the combo starts empty.
     */
    public BBJComboBoxLabelEditavel(String titulo, boolean editavel,
            int posicaoLabel, int largura, int larguralabel) {
        this.titulo = titulo;

        this.isEditavel = editavel;

        this.posicaoLabel = posicaoLabel;

        this.largura = largura;
        this.larguralabel = larguralabel;

        this.initialize();
    }

    /** Insere no combo a colecao enviada como parametro e o objeto nulo */
    public void preencherCombo(Collection<T> lista) {

        // Replaces the whole model instead of adding items, so anything added earlier through
        // loadCombo is discarded.
        this.getJcbCombo().setModel(getDefaultComboBoxModel(lista));
    }

    /** Retorna o model para ser usado no combo */
    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<T> lista) {

        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(lista);
        this.inserirElementoVazio(defaultComboBoxModel);
        this.selecionaPrimeiroItemCombo(defaultComboBoxModel);
        return defaultComboBoxModel;
    }

    /** Retorna o model populado */
    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<T> lista) {
        return new DefaultComboBoxModel(lista.toArray());
    }

    /** Insere o objeto vazio no combo */
    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt(null, 0);
    }

    /** Seleciona o primeiro item do combo */
    private void selecionaPrimeiroItemCombo(
            DefaultComboBoxModel defaultComboBoxModel) {
        // The array constructor of DefaultComboBoxModel selects the first element of a non-empty
        // array; clearing the selection here leaves the combo showing nothing until the user
        // picks.
        defaultComboBoxModel.setSelectedItem(null);
    }

    public BBJComboBoxLabelEditavel(String titulo, boolean isEditavel,
            int posicaoLabel, Map<String, T> opcoesCombo) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.isEditavel = isEditavel;
        this.initialize();
    }

    public BBJComboBoxLabelEditavel(String titulo, boolean isEditavel,
            int posicaoLabel, Map<String, T> opcoesCombo, int larguralabel) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.isEditavel = isEditavel;
        this.larguralabel = larguralabel;

        this.initialize();
    }

    /** Construtor com largura definida e limite padrao de 50 caracteres */
    public BBJComboBoxLabelEditavel(String titulo, boolean isEditavel,
            int posicaoLabel, Map<String, T> opcoesCombo, int largura,
            int larguralabel) {
        // Delegates with maxChars 50, the same value as the field default.
        this(titulo, isEditavel, posicaoLabel, opcoesCombo, largura,
                larguralabel, 50);
    }

    /** Construtor que possibilita alterar o numero de caracteres do combo */
    public BBJComboBoxLabelEditavel(String titulo, boolean isEditavel,
            int posicaoLabel, Map<String, T> opcoesCombo, int largura,
            int larguralabel, int maxChars) {
        this.titulo = titulo;
        this.isEditavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.largura = largura;
        this.larguralabel = larguralabel;
        this.maxChars = maxChars;
        this.initialize();
    }

    private void initialize() {
        this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
        this.estilolabel = BBJEstilos.LABELTEXTO;
        this.setOpaque(false);
        // The axis is fixed here, so a later call to setPosicaoLabel does not rebuild the layout.
        this.setLayout(new BoxLayout(this,
                posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
                        : BoxLayout.Y_AXIS));

        // The combo is created only here, so constructors must set maxChars and isEditavel before
        // calling initialize.
        setJComboBox(new BBJComboBoxEditavel(maxChars, isEditavel));

        getComboBox().setOpaque(false);

        getComboBox().setFont(estilotexto.getFont());
        getComboBox().setForeground(estilotexto.getColor());
        getComboBox().setBackground(estilotexto.getBackcolor());

        // The label starts as a single space and gets the title only in lateral mode; in top mode
        // it stays blank and paint draws the title.
        jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());
        if (largura > 0) {
            // Width 200 gives the combo a preferred and current size of 200 by 19.
            Dimension dimfld = new Dimension(largura, 19);
            getComboBox().setPreferredSize(dimfld);
            getComboBox().setSize(dimfld);
        }
        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(titulo);
        }
        add(jlTitulo);
        if (larguralabel > 0) {
            // Example: larguralabel 120 and a measured title width of 80.4 add a rigid area of
            // (int) 39.6 = 39 by 10 between the label and the combo; a title as wide as the space
            // or wider adds nothing.
            FontRenderContext frc = new FontRenderContext(null, true, false);
            Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo,
                    frc);
            if (larguralabel - bounds.getWidth() > 0) {
                add(Box.createRigidArea(new Dimension(
                        (int) (larguralabel - bounds.getWidth()), 10)));
            }
        }
        add(getComboBox());
        // Constructors that take no map leave opcoesCombo null, so nothing is loaded.
        if (opcoesCombo != null) {
            loadCombo(opcoesCombo);
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            // The baseline sits 5 pixels above the combo's top edge, measured from the panel
            // bottom: a panel 40 high with a combo 19 high draws at y 16, x 2.
            int posiy = (int) this.getSize().getHeight()
                    - (this.getComboBox().getHeight() + 5);

            g.drawString(titulo, 2, posiy);
        }

    }

    /**
     * Only the map values become items, in the map's iteration order; the keys are ignored. The
     * map is also kept as opcoesCombo.
     */
    public void loadCombo(Map<String, T> opcoesCombo) {
        Object item;
        Iterator<T> itr = opcoesCombo.values().iterator();
        this.opcoesCombo = opcoesCombo;
        this.getJcbCombo().removeAllItems();
        while (itr.hasNext()) {
            item = itr.next();
            this.getJcbCombo().addItem(item);
        }
        this.getJcbCombo().updateUI();
    }

    /** Carrega o combo com lista enviada como argumento */
    public void loadCombo(Collection<T> opcoes) {
        Object item;
        this.getJcbCombo().removeAllItems();
        Iterator<T> itr = opcoes.iterator();

        while (itr.hasNext()) {
            item = itr.next();
            this.getJcbCombo().addItem(item);
        }
        this.getJcbCombo().updateUI();
    }

    @SuppressWarnings("unchecked")
    public T getSelectedItem() {
        if (getJcbCombo() != null) {
            // Unchecked cast: an item of another type, or the text typed into an editable combo,
            // may fail only where the caller uses it as T.
            return (T) this.getJcbCombo().getSelectedItem();
        } else {
            return null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner combo changes state. Disabling it removes the combo's tooltip, and
        // enabling it restores the text stored by setToolTipText.
        this.getJcbCombo().setEnabled(enabled);
        this.getComboBox().setToolTipText(enabled ? toolTip : null);
    }

    public void setSelectedItem(T obj) {
        this.getComboBox().setSelectedItem(obj);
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

    public void setTitulo(String titulo) {
        this.titulo = titulo;
        // In top mode the new title appears only when paint runs again, which the repaint below
        // requests.
        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(this.titulo);
        }
        this.repaint();
    }

    public Map<String, T> getOpcoesCombo() {
        return opcoesCombo;
    }

    public void setOpcoesCombo(Map<String, T> opcoesCombo) {
        this.opcoesCombo = opcoesCombo;
    }

    public BBJComboBoxEditavel getJcbCombo() {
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

    public void setEditavel(boolean isEditavel) {
        // Switches the combo background between the editable style and the non-editable style,
        // then records the flag.
        this.getComboBox().setBackground(isEditavel ? estilotexto.getBackcolor() : BBJEstilos.TEXTONAOEDITAVEL.getBackcolor());
        this.isEditavel = isEditavel;
    }

    public PluginActionAbstrato getAcao() {
        return this.acao;
    }

    public void setAcao(PluginActionAbstrato acao) {
        // Hands the action to the combo before storing it here, so getAcao returns the same object
        // the combo uses.
        this.getJcbCombo().setAcao(acao);
        this.acao = acao;
    }

    @Override
    public void setName(String name) {
        // The name goes to the combo, and the panel's own name is left as it was.
        getJcbCombo().setName(name);
    }

    public void setPopupVisible(boolean b) {
        this.getJcbCombo().setPopupVisible(b);
    }

    public void setTexto(String texto) {
        this.getJcbCombo().setItem(texto);
    }

    private void setJComboBox(BBJComboBoxEditavel jcbCombo) {
        this.combobox = jcbCombo;
    }

    public BBJComboBoxEditavel getComboBox() {
        return this.combobox;
    }

    public int getMaxChars() {
        return maxChars;
    }

    public void setMaxChars(int maxChars) {
        // A negative limit is clamped to 0 before it reaches the combo and the field.
        if (maxChars < 0) {
            maxChars = 0;
        }
        this.getComboBox().setMaxChars(maxChars);
        this.maxChars = maxChars;
    }

    @Override
    public void requestFocus() {
        this.getComboBox().requestFocus();
    }

    /** Limpar os combos de todos os itens */
    public void limparCombos() {
        this.getComboBox().removeAllItems();
    }

    /** Retorna a quantidade de itens existentes no combo */
    public int getItemCount() {
        return this.getComboBox().getItemCount();
    }

    /** Retorna o indice do item selecionado */
    public int getSelectedIndex() {
        return this.getComboBox().getSelectedIndex();
    }
    
    public Object getItemAt(int index){
        return this.getComboBox().getItemAt(index);
    }

    @Override
    public void setToolTipText(String text) {
        // The null checks skip the label or combo while either one has not yet been created; the
        // text is also kept for setEnabled.
        super.setToolTipText(text);
        toolTip = text;
        if (jlTitulo != null) {
            jlTitulo.setToolTipText(text);
        }
        if (combobox != null) {
            combobox.setToolTipText(text);
        }
    }
}
