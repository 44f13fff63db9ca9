/*
 * Builds a Swing panel that pairs a caption with a BBJComboBoxImpl, placed side by side or stacked
 * depending on posicaoLabel. Every constructor stores its arguments in fields and then calls
 * initialize, which reads those fields to build, style and size the combo and label. Items come
 * either from a Map's values through loadCombo, or from a Collection through preencherCombo, which
 * adds a "Selecione" placeholder. With the caption on top, the label holds only a space and paint
 * draws the title above the combo. setEnabled, setName, requestFocus and several other methods
 * forward to the inner combo instead of acting on the panel.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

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

public class BBJComboBoxLabel<T> extends JPanel implements IAcao, IComponent{
	
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxImpl combobox;
	private Map<String,T> opcoesCombo;
	/**
	 * Passed to the BBJComboBoxImpl constructor in initialize, so it must be set before initialize
	 * runs; constructors without a maxChars argument keep 50.
	 */
	private int maxChars =50;
	
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	private boolean isEditavel;
	private boolean isHabilitado;
	
	private PluginActionAbstrato acao;
	
	private String toolTip = "";
	
	/**
	 * preencherCombo inserts this String at index 0, so getSelectedItem hands back this String as
	 * T until the user picks a real item.
	 */
	private final String selecioneAgencia = "Selecione";
	
	public BBJComboBoxLabel(String titulo,int posicaoLabel,Map<String,T> opcoesCombo){
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.opcoesCombo = opcoesCombo;
		initialize();
	}
	
	/**
	 Construtor responsavel por criar uma designer padrao da combo
	 @param titulo titulo da combo
	 @param editavel indica se sera editavel ou nao
	 @param posicaoLabel posicao do label
	 @param largura largura do componente
	 @param larguralabel largura do label
	 */
	public BBJComboBoxLabel(String titulo, boolean editavel,
			int posicaoLabel, int largura, int larguralabel) {
		this.titulo = titulo;
		this.isEditavel = editavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}
	
	public void preencherCombo(Collection<T> lista){
		// Replaces the whole model: for a list [a, b] the combo ends up holding ["Selecione", a,
		// b] with "Selecione" selected; an empty list leaves only the placeholder.
		getJcbCombo().setModel(getDefaultComboBoxModel(lista));
	}
	
	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<T> lista) {
		DefaultComboBoxModel defaultComboBoxModel =
			getComboBoxModelPopulada(lista);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}
	
	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<T> lista){
		return (new DefaultComboBoxModel<>(lista.toArray()));
	}
	
	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel){
		defaultComboBoxModel.insertElementAt(selecioneAgencia, 0);
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel){
		defaultComboBoxModel.setSelectedItem(selecioneAgencia);
	}
	
	public BBJComboBoxLabel(String titulo, boolean isEditavel,
			int posicaoLabel, Map<String,T> opcoesCombo) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.opcoesCombo = opcoesCombo;
		this.isEditavel = isEditavel;
		initialize();
	}

	public BBJComboBoxLabel(String titulo, boolean isEditavel,
			int posicaoLabel, Map<String,T> opcoesCombo, int larguralabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.opcoesCombo = opcoesCombo;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxLabel(String titulo, boolean isEditavel,
			int posicaoLabel, Map<String,T> opcoesCombo, int largura, int larguralabel) {
		this(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel, 50);
	}
	
	public BBJComboBoxLabel(String titulo, boolean isEditavel,
			int posicaoLabel, Map<String,T> opcoesCombo, int largura, int larguralabel, int maxChars) {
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
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		setOpaque(false);
		// POSICAO_TITULO_LATERAL lays out along X, so the label is left of the combo; any other
		// value, not only 1, stacks them along Y.
		setLayout(new BoxLayout(this, posicaoLabel==POSICAO_TITULO_LATERAL?BoxLayout.X_AXIS:BoxLayout.Y_AXIS));
		// The combo is created here from maxChars and isEditavel, so every getComboBox call below
		// depends on this line coming first.
		setJComboBox(new BBJComboBoxImpl(maxChars, isEditavel));
        getComboBox().setOpaque(false);
        getComboBox().setFont(estilotexto.getFont());
        getComboBox().setForeground(estilotexto.getColor());
        getComboBox().setBackground(estilotexto.getBackcolor());
        getComboBox().setEditable(isEditavel());
        
        // Starts as a single space; only the lateral position gets the real title, while the top
        // position leaves it blank for paint to draw over.
        jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());
        
		// Constructors that do not take largura leave it at 0, so the combo keeps its own
		// preferred width; the height is always 19.
		if (largura > 0) {
			Dimension dimfld = new java.awt.Dimension(largura,19);
			getComboBox().setPreferredSize(dimfld);
	        getComboBox().setSize(dimfld);
		}
		
		// Caps the height at 19 so a Y_AXIS BoxLayout cannot stretch the combo vertically when the
		// panel is taller.
		getComboBox().setMaximumSize(new Dimension(2000, 19));
		
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
			jlTitulo.setText(titulo);
		
        add(jlTitulo);
        
		// Pads after the label so combos in different rows start at the same x. Example:
		// larguralabel 120 and a title measuring 80.5 px give a 39 px spacer after the int cast; a
		// title 120 px or wider adds nothing. The measured text is titulo even when the label
		// shows only a space.
		if (larguralabel > 0){
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {					
				add(Box.createRigidArea(new java.awt.Dimension((int)(larguralabel - bounds.getWidth()),10)));				
			} 
		} 
        add(getComboBox());
        
        // The width-only constructor leaves opcoesCombo null, so that combo starts empty until
        // loadCombo or preencherCombo is called.
        if(opcoesCombo != null){
        	loadCombo(opcoesCombo);
        }
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
        	g.setFont(estilolabel.getFont());
        	g.setColor(estilolabel.getColor());
            // Puts the baseline 5 px above the combo's top edge. Example: a 40 px panel with a 19
            // px combo draws the title at y = 16.
            int posiy = (int)(this.getSize().getHeight()-(getComboBox().getHeight()+5));
            g.drawString(titulo, 2, posiy);
        }
	}

	public void loadCombo(Map<String,T> opcoesCombo){
		// Only the map's values become items, in the map's own iteration order; the keys are
		// ignored. removeAllItems also drops any placeholder added earlier.
		Iterator<T> itr = opcoesCombo.values().iterator();
		this.opcoesCombo = opcoesCombo;
		getJcbCombo().removeAllItems();
		while(itr.hasNext()){
			Object item = itr.next(); 
			getJcbCombo().addItem(item);
		}
		getJcbCombo().updateUI();
	}
	
	/**
	 * Unlike the Map version, this neither updates opcoesCombo nor adds the placeholder.
	 */
	public void loadCombo(Collection<T> opcoes) {
		getJcbCombo().removeAllItems();
		Iterator<T> itr = opcoes.iterator();
		while (itr.hasNext()) {
			Object item =  itr.next(); 
			getJcbCombo().addItem(item);
		}
		getJcbCombo().updateUI();
	}
	
	public T getSelectedItem(){
		if(getJcbCombo()!= null){
			// The cast is unchecked, so whatever the model holds, including the placeholder
			// String, is returned as T.
			return (T) getJcbCombo().getSelectedItem();
		}
		return null;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
	    getJcbCombo().setEnabled(enabled);
	    getComboBox().setToolTipText(enabled ? toolTip : null);
	}
	
	public void setSelectedItem(T obj){
		getComboBox().setSelectedItem(obj);
	}
	
	public void setSelectedIndex(int i){
		getComboBox().setSelectedIndex(i);
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Layout axis and label text were fixed in initialize; only paint reads this value again
	 * afterwards.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * In the top position the label is blank, so the repaint is what shows the new title through
	 * paint.
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
		if(posicaoLabel == POSICAO_TITULO_LATERAL){
			jlTitulo.setText(this.titulo);
		}
		this.repaint();
	}

	public Map<String,T> getOpcoesCombo() {
		return opcoesCombo;
	}

	public void setOpcoesCombo(Map<String,T> opcoesCombo) {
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
	
	public void setHabilitado(boolean b){
		isHabilitado = b;
	}
	
	public boolean isHabilitado(){
		return isHabilitado;
	}
	
	/**
	 * The background falls back to the non-editable style when false, while the foreground takes
	 * the TEXTONAOEDITAVEL colour in both cases.
	 */
	public void setEditavel(boolean isEditavel) {
		getComboBox().setEditable(isEditavel);
		getComboBox().setBackground(isEditavel?estilotexto.getBackcolor():BBJEstilos.TEXTONAOEDITAVEL.getBackcolor());
		getComboBox().setForeground(BBJEstilos.TEXTONAOEDITAVEL.getColor());
		this.isEditavel = isEditavel;
	}

	public PluginActionAbstrato getAcao() {
		return acao;
	}

	public void setAcao(final PluginActionAbstrato acao) {
		// The inner combo receives the action; the field only serves getAcao.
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
	
	public void setTexto(String texto){
		// Writes into the combo's editor without adding an item to the model.
		getJcbCombo().getEditor().setItem(texto);
	}

	private void setJComboBox(BBJComboBoxImpl jcbCombo) {
		this.combobox = jcbCombo;
	}
	
	public BBJComboBoxImpl getComboBox()
	{
		return this.combobox;
	}

	public int getMaxChars() {
		return maxChars;
	}

	public void setMaxChars(int maxChars) {
		// Negative limits are clamped, so -3 is forwarded as 0.
		if (maxChars < 0) maxChars = 0; 
		getComboBox().setMaxChars(maxChars);
		this.maxChars = maxChars;
	}

	@Override
	public void requestFocus() {
		getComboBox().requestFocus();
	}
	
	/**
	 * retira todos os itens da combo
	 */
	public void limparCombos(){
		this.getComboBox().removeAllItems();
	}
	
	/**
	 * @return a quantidade de itens da combo
	 */
	public int getItemCount(){
		return this.getComboBox().getItemCount();
	}

	/**
	 * @return o indice da posicao atual do combo 
	 */
	public int getSelectedIndex() {
		return this.getComboBox().getSelectedIndex();	
	}
	
	/**
	 * @param index
	 * @return o item de posicao(indice) equivalente
	 */
	public Object getItemAt(int index){
		return this.getComboBox().getItemAt(index);
	}

	@Override
	public void setToolTipText(String text) {
	    super.setToolTipText(text);
	    // Kept so setEnabled(true) can restore the tooltip; the null checks let this run before
	    // initialize has created the label and combo.
	    toolTip = text;
	    if (jlTitulo != null) {
	    	jlTitulo.setToolTipText(text);
	    }
	    if (combobox != null) {
	    	combobox.setToolTipText(text);
	    }		
	}
	
	public void forcarTamanhoDaCombo(Dimension d){
		// Fixes minimum, maximum and preferred size to 170x20, so BoxLayout gives the combo
		// exactly that size.
		Dimension min = new Dimension(170, 20);
		Dimension max = new Dimension(170, 20);
		Dimension pre = new Dimension(170, 20);
		this.getComboBox().setMinimumSize(min);
		this.getComboBox().setMaximumSize(max);
		this.getComboBox().setPreferredSize(pre);
	}
	
	public String getTituloLabel(){
		return  getJlTitulo().getText();
	}
	
	public void setTituloLabel(String titulo){
		// Changes only the label's text, not titulo, so paint and the padding logic still use the
		// old title.
		getJlTitulo().setText(titulo);
	}
}
