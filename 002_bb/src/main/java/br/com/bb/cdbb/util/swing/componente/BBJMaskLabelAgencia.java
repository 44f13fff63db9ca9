package br.com.bb.cdbb.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Componente para entrada de dados tipo Agência
 * 
 */
public class BBJMaskLabelAgencia extends JPanel {

	// Titulo do componente
	private String titulo;
	/**
	 * Panel with a title label and an agency field masked "####-&".
	 */
	private int maxchar;
	private int largura;
	private int larguralabel;
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJMaskTextField jtfCampo;
	private Color corFundo = new Color(255, 255, 255);
	// Posição do titulo no layout lateral
	public final static int POSICAO_TITULO_LATERAL = 0;
	// Posição do titulo no layout superior
	public final static int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto; 
	private BBJEstilos estilotextoNaoEditavel; 
	private BBJEstilos estilolabel; 
	/**
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 */
	public BBJMaskLabelAgencia(int maxchar, boolean isEditavel, int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}

	/**
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 * @param largura
	 *            Largura do campo texto
	 */
	public BBJMaskLabelAgencia(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}

	/**
	 * @param titulo
	 *            String contendo o titulo do campo
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 * @param largura
	 *            Largura do campo texto
	 * @param larguralabel
	 *            Largura do Titulo do campo
	 */

	public BBJMaskLabelAgencia(String titulo, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 * @param largura
	 *            Largura do campo texto
	 * @param larguralabel
	 *            Largura do Titulo do campo
	 */
	public BBJMaskLabelAgencia(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura, int larguralabel) {
		this.titulo = "Ag\u00eancia: ";
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		this.setBackground(corFundo);
		// LATERAL lays out the title and field side by side on the X axis. Any other value stacks
		// them on the Y axis, and paint draws the title above the field.
		this.setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));

		// The mask fixes the format as four characters, a hyphen, then one more.
		jtfCampo = new BBJMaskTextField("####-&");
		if (largura > 0) {
			// Height is fixed at 19. A width is applied only when largura > 0; otherwise the
			// field's own preferred width is used.
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
		}
		// A 2000px maximum lets BoxLayout stretch the field horizontally while keeping it 19px
		// tall.
		jtfCampo.setMaximumSize(new Dimension(2000, 19));
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());
		jtfCampo.alinharDireita();

		// The label starts as " " so it still takes up space when the title is painted instead of
		// set as text.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
			jlTitulo.setText(titulo);
		this.add(jlTitulo);
		// Pads the row so the field starts larguralabel pixels from the left. For example,
		// larguralabel 80 and a measured title width of 55.4 give a 24px rigid area. No padding is
		// added when the title is as wide as larguralabel or wider.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds;

			bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0)
				this.add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds
						.getWidth()), 10)));
		}
		this.add(jtfCampo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// Only in SUPERIOR mode is the title drawn by hand, at (2, 8) and after the children are
		// painted.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			g.drawString(titulo, 2, 8);
		}
	}

	/**
	 * @return Returns the editavel.
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * @param editavel
	 *            The editavel to set.
	 */
	public void setEditavel(boolean editavel) {
		// The field's editable state and background are updated together, and the flag is stored
		// last.
		this.getJtfCampo().setEditable(editavel);
		this.getJtfCampo().setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		this.editavel = editavel;
	}

	/**
	 * Define o nome do componente
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.getJtfCampo().setName(name);
	}

	/**
	 * @return Returns the posicaoLabel.
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * @param posicaoLabel
	 *            The posicaoLabel to set.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		// Only paint reads this value afterwards. The layout axis and label text chosen in
		// initialize stay as they were.
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * @return Returns the maxchar.
	 */
	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * @param maxchar
	 *            The maxchar to set.
	 */
	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}

	/**
	 * @return Returns the titulo.
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * @param titulo
	 *            The titulo to set.
	 */
	public void setTitulo(String titulo) {
		// The new title is used only by paint in SUPERIOR mode. A LATERAL label keeps its original
		// text.
		this.titulo = titulo;
	}

	/**
	 * @return Returns the jtfCampo.
	 */
	public BBJMaskTextField getJtfCampo() {
		return jtfCampo;
	}

	/**
	 * @param jtfCampo
	 *            The jtfCampo to set.
	 */
	public void setJtfCampo(BBJMaskTextField jtfCampo) {
		this.jtfCampo = jtfCampo;
	}

	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return jtfCampo.getText();
	}

	/**
	 * @param text
	 *            The text to set.
	 */
	public void setText(String text) {
		jtfCampo.setText(text);
	}

	/**
	 * @return Returns the largura.
	 */
	public int getLargura() {
		return largura;
	}

	/**
	 * @param largura
	 *            The largura to set.
	 */
	public void setLargura(int largura) {
		// Stored only. The preferred size was applied once in initialize.
		this.largura = largura;
	}

	/**
	 * Only the field is enabled or disabled; the panel itself is untouched.
	 */
	public void setEnabled(boolean enabled) {
		this.getJtfCampo().setEnabled(enabled);
	}

	/**
	 * Adiciona um {@link FocusListener} ao componente
	 */
	public synchronized void addFocusListener(FocusListener l) {
		this.getJtfCampo().addFocusListener(l);
	}

	public void setToolTipText(String text) {
		this.getJtfCampo().setToolTipText(text);
	}

	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.add(new BBJMaskLabelCEP(10, true, POSICAO_TITULO_LATERAL));
		frm.setSize(new Dimension(200, 200));
		frm.setPreferredSize(new Dimension(200, 200));
		frm.setVisible(true);
	}

}
