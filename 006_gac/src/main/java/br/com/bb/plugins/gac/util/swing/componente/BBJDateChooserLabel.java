/*
 * Lays out a title and a BBJMaskDateChooser in a BoxLayout panel, horizontally when the title goes
 * beside the field and vertically otherwise. initialize builds everything once from the
 * constructor arguments: styles, field size, the JLabel and an optional spacer. When the title
 * goes above, the JLabel only reserves a blank line and paint draws titulo over it. Focus
 * listeners, enabling, naming, tooltips and the date itself are forwarded to the inner field
 * rather than applied to the panel.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Este componente coloca um campo para entrada de data com um label acima dele ou à esquerda.
 */
public class BBJDateChooserLabel extends JPanel implements IComponent {

	private String titulo;

	private int largura;

	private int larguralabel;

	/**
	 * Compared only with POSICAO_TITULO_LATERAL for the layout axis; any other value stacks
	 * vertically, but paint draws the title only for POSICAO_TITULO_SUPERIOR.
	 */
	private int posicaoLabel = 0;

	private boolean editavel = true;

	private BBJMaskDateChooser campoData ;

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;

	private BBJEstilos estilotextoNaoEditavel;
	
	private BBJEstilos estilolabel;

	/**
	 * Last text given to setToolTipText, put back on the field when setEnabled(true) is called.
	 */
	private String toolTip = "";

	private Color corFundo = new Color(255,255,255);

	private JLabel jlTitulo;

	public BBJDateChooserLabel(String titulo, boolean isEditavel,
                               int posicaoLabel) {
		this(titulo, isEditavel, posicaoLabel, 0);
	}

	public BBJDateChooserLabel(String titulo, boolean isEditavel,
                               int posicaoLabel, int largura) {
		this(titulo, isEditavel, posicaoLabel, largura, 0);
	}

	public BBJDateChooserLabel(String titulo, boolean isEditavel,
                               int posicaoLabel, int largura, int larguralabel) {
		super();
		this.titulo = titulo;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	private void initialize() {
		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;
		this.setBackground(corFundo);
		this.setOpaque(false);
		this.setLayout(new BoxLayout(this,
				posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
						: BoxLayout.Y_AXIS));
		campoData = new BBJMaskDateChooser();
		if (largura > 0){
			// Height is fixed at 19; width is only set when largura is positive, and the 3000
			// maximum lets BoxLayout stretch the field.
			Dimension dimfld = new Dimension(largura, 19);
			campoData.setPreferredSize(dimfld);
		}
		campoData.setMaximumSize(new Dimension(3000, 19));

		// Colors are chosen once from editavel here; a later setEditavel only stores the flag and
		// does not recolor the field.
		campoData.setBackground(isEditavel()?
					estilotexto.getBackcolor():
					estilotextoNaoEditavel.getBackcolor());
		campoData.setForeground(isEditavel()?
					estilotexto.getColor():
					estilotextoNaoEditavel.getColor());
		campoData.setFont(estilotexto.getFont());

		// Starts as a single space so the label keeps a line of height even when no text is set,
		// as in the top-title layout.
		setJlTitulo(new JLabel(" "));
		getJlTitulo().setFont(estilolabel.getFont());
		getJlTitulo().setForeground(estilolabel.getColor());

		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			getJlTitulo().setText(titulo);
		}

		// o label em si
		add(getJlTitulo());

		// Pads the title to larguralabel pixels by subtracting the string width of titulo in the
		// label font, e.g. 120 minus a 70-pixel title adds a rigid area 50 pixels wide; nothing is
		// added if the title is already as wide.
		if (larguralabel > 0){
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = getJlTitulo().getFont().getStringBounds(titulo, frc);
			if ((larguralabel-bounds.getWidth()) > 0){
				add(Box.createRigidArea(new Dimension((int)(larguralabel-bounds.getWidth()), 10)));
			}
		}

		add(campoData);
	}

	public void setVisible(boolean visivel) {
		super.setVisible(visivel);
		getCampoData().setVisible(visivel);
	}

	public void paint(Graphics g) {
		super.paint(g);
		// Drawn after the children so the title appears over the blank top label at (2, 10).
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			g.drawString(titulo, 2, 10);
		}
	}

	/**
	 * Listeners go to the date field, so focus events come from it rather than from this panel.
	 */
	public void addFocusListener(FocusListener l) {
		getCampoData().addFocusListener(l);
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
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
	}

	public BBJMaskDateChooser getCampoData() {
		return campoData;
	}

	/**
	 * Returns the field's Date, the same value as getDate, not a string.
	 */
	public Date getText() {
		return campoData.getDate();
	}

	public void setText(Date date) {
		getCampoData().setDate(date);
	}

	public int getLargura() {
		return largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public void limpar() {
		getCampoData().limpar();
	}

	/**
	 * Only the inner field changes; the panel itself keeps its enabled state. A disabled field
	 * also loses its tooltip.
	 */
	public void setEnabled(boolean enabled) {
		getCampoData().setEnabled(enabled);
		getCampoData().setFocusable(enabled);
		getCampoData().setToolTipText(enabled?toolTip:null);
	}

	public void setName(String name){
		getCampoData().setName(name);
	}

	public String getName(){
		return getCampoData().getName();
	}

	public void setToolTipText(String text){
		getCampoData().setToolTipText(text);
		toolTip = text;
	}

	/**
	 * @return the date
	 */
	public Date getDate() {
		return getCampoData().getDate();
	}

	public void requestFocus(){
		getCampoData().requestFocus();
	}

	/**
	 * @return the jlTitulo
	 */
	public JLabel getJlTitulo() {
		return jlTitulo;
	}

	/**
	 * @param jlTitulo the jlTitulo to set
	 */
	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	/**
	 * Força o redimensionamento do campo de data
	 * qualquer que seja a dimensão passada a largura sempre será de
	 * 170.
	 * @param d
	 */
	public void forcarTamanhoDoCampoData(Dimension d){
		getCampoData().setMinimumSize(new Dimension(170,20));
		getCampoData().setMaximumSize(new Dimension(170,20));
		getCampoData().setPreferredSize(new Dimension(170,20));
	}

	/**
	 * Não confundir com o título do campo formatado.
	 * Refere-se ao título do label.
	 * @return
	 */
	public String getTituloLabel(){
		return getJlTitulo().getText();
	}

	/**
	 * Não confundir com o título do campo formatado.
	 * Refere-se ao título do label.
	 * @param titulo
	 */
	public void setTituloLabel(String titulo){
		getJlTitulo().setText(titulo);
	}

 }
