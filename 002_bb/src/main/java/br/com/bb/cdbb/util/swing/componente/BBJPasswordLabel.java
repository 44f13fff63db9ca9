/*
 * Combines a title and a BBJPasswordField in a BoxLayout panel. In the horizontal layout the title
 * is a JLabel left of the field; in the vertical layout paint draws the title above the field.
 * initialize builds everything once from the constructor arguments, so setters called later affect
 * only code that reads the fields afterwards. Text, tooltip, enabled state, name and key listeners
 * are redirected to the inner field. The panel also listens to its own field, so Enter moves focus
 * onward, while a second listener enforces the character limit.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;

/**
 *
 * Cria um campo para entrada de senha, podendo ser editável ou não.
 * Possui um label à esquerda ou acima do componente.
 *
 * 
 */
public class BBJPasswordLabel extends javax.swing.JPanel implements
		java.awt.event.KeyListener {

	private String titulo = null;

	private int tamanho = 0;

	private int posicaoLabel = 0;

	private boolean isEditavel = true;

	private JLabel jlTitulo = null;

	private BBJPasswordField jtfSenha;

	/**
	 * Values for posicaoLabel: 0 puts the title beside the field. initialize treats any other
	 * value as vertical, while paint draws the title only for 1.
	 */
	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto = null;

	private BBJEstilos estilotextoNaoEditavel = null;

	private BBJEstilos estilolabel = null;

	/**
	 * Preferred field width in pixels; 0 leaves the field's own size.
	 */
	private int largura;

	/**
	 * Width reserved for the title; a rigid area fills the gap between the title and this width.
	 */
	private int larguralabel;

	/**
	 * Maximum password length; 0 means typing is not limited.
	 */
	private int numeroCaracteres = 0;
	
	/**
	 * Armazena o tooltip para ser restaurado quando reabilitado
	 */
	private String hint = "";

	

	/**
	 * @return Returns the isEditavel.
	 */
	public boolean isEditavel() {
		return isEditavel;
	}

	public BBJPasswordLabel(final String titulo, final int tamanho,
			final boolean isEditavel, final int posicaoLabel) {

		this.titulo = titulo;
		this.tamanho = tamanho;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	public BBJPasswordLabel(final String titulo, final int tamanho,
			final boolean isEditavel, final int posicaoLabel, final int largura,
			final int larguralabel) {

		this.titulo = titulo;
		this.tamanho = tamanho;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		this.largura = largura;
		initialize();
	}

	/**
	 * Sets numeroCaracteres first because initialize passes it to the new field and to the typing
	 * limit; the other two constructors leave it 0.
	 */
	public BBJPasswordLabel(final String titulo, final int tamanho,
			final boolean isEditavel, final int posicaoLabel, final int largura,
			final int larguralabel, final int numeroCaracteres) {

		this.setNumeroCaracteres(numeroCaracteres);
		this.titulo = titulo;
		this.tamanho = tamanho;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		this.largura = largura;
		initialize();
	}

	private void initialize() {
		// Inicia os estilos de texto
		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;
		this.setOpaque(false);

		// posicaoLabel 0 lays out children left to right; any other value lays them out top to
		// bottom.
		this.setLayout(new javax.swing.BoxLayout(this, (this.posicaoLabel == 0) ? javax.swing.BoxLayout.X_AXIS : javax.swing.BoxLayout.Y_AXIS));

		this.jtfSenha = new BBJPasswordField(numeroCaracteres);
		this.jtfSenha.addKeyListener(this);
		// Height stays 19 px in both preferred and maximum size, so BoxLayout can widen the field
		// up to 1000 px but never makes it taller.
		if (this.largura > 0) {
			final java.awt.Dimension dimfld = new java.awt.Dimension(
					this.largura, 19);
			this.jtfSenha.setPreferredSize(dimfld);
			this.jtfSenha.setMaximumSize(new java.awt.Dimension(1000, 19));

		}

		this.jtfSenha.setEditable(this.isEditavel());
		this.jtfSenha
				.setBackground(this.isEditavel() ? this.estilotexto
						.getBackcolor()
						: this.estilotextoNaoEditavel.getBackcolor());
		this.jtfSenha.setForeground(this.estilotexto.getColor());
		this.jtfSenha.setFont(this.estilotexto.getFont());
		
		// In the top position the label holds only a space, and paint draws the title instead.
		final JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(this.estilolabel.getFont());
		jlTitulo.setForeground(this.estilolabel.getColor());
		if (this.posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(this.titulo);
		}
		this.add(jlTitulo);
		// Pads after the label so that label and pad together reach larguralabel, measuring the
		// title in the label's font. With larguralabel 100 and a title 62.4 px wide, a 37x10 area
		// is added; a wider title gets no pad.
		if (this.larguralabel > 0) {

			final FontRenderContext frc = new FontRenderContext(null, true,
					false);
			final Rectangle2D bounds = jlTitulo.getFont().getStringBounds(
					this.titulo, frc);

			if (this.larguralabel - bounds.getWidth() > 0) {
				this
						.add(javax.swing.Box
								.createRigidArea(new java.awt.Dimension(
										(int) (this.larguralabel - bounds
												.getWidth()), 10)));
			}

		}
		
		this.jtfSenha.addKeyListener(new java.awt.event.KeyAdapter() {

			public void keyTyped(java.awt.event.KeyEvent e) {
				// Blocks typing once length >= numeroCaracteres. With numeroCaracteres 0, no
				// limit applies.
				if (numeroCaracteres > 0 && jtfSenha.getPassword().length > (numeroCaracteres - 1)) {
					e.consume();
				}
			}
		});
		
		this.add(this.jtfSenha);

	}

	/**
	 * Paints the children first, then for the top position draws the title over them at x=2, with
	 * its baseline 5 px above the field's height measured from the panel's bottom. A panel 40 px
	 * high with a 19 px field gives y=16.
	 */
	public void paint(final Graphics g) {

		super.paint(g);

		if (this.posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(this.estilolabel.getFont());
			g.setColor(this.estilolabel.getColor());
			final int posiy = (int) getSize().getHeight() - (jtfSenha.getHeight() + 5);
			g.drawString(this.titulo, 2, posiy);
		}

	}

	/**
	 * Repeats initialize's choice of background, so editable and read-only fields keep their
	 * styles.
	 */
	public void setEditavel(final boolean isEditavel) {
		this.isEditavel = isEditavel;
		this.getJtfSenha().setEditable(isEditavel);
		this.getJtfSenha().setBackground(this.isEditavel() ? this.estilotexto.getBackcolor()
						: this.estilotextoNaoEditavel.getBackcolor());
	}

	/**
	 * @return Returns the posicaoLabel.
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * @param posicaoLabel The posicaoLabel to set.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * @return Returns the tamanho.
	 */
	public int getTamanho() {
		return tamanho;
	}

	/**
	 * @param tamanho The tamanho to set.
	 */
	public void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * @return Returns the titulo.
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * @param titulo The titulo to set.
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public BBJPasswordField getJtfSenha() {
		return jtfSenha;
	}

	public void setJtfSenha(BBJPasswordField jtfSenha) {
		this.jtfSenha = jtfSenha;
	}

	public JLabel getJlTitulo() {
		return jlTitulo;
	}

	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	
	public void setText(final String text) {
		this.getJtfSenha().setText(text);
	}

	public String getText() {
		return this.getJtfSenha().getText();
	}

	/**
	 * The tooltip goes to the field and is kept in hint so that setEnabled can restore it.
	 */
	public void setToolTipText(String text) {

		this.getJtfSenha().setToolTipText(text);
		this.hint = text;

	}

	/**
	 * Only the field is enabled or disabled; a disabled field loses its tooltip and gets hint back
	 * when it is enabled again.
	 */
	public void setEnabled(boolean enabled) {

		this.getJtfSenha().setEnabled(enabled);

		this.getJtfSenha().setToolTipText(enabled ? hint : null);

	};

	/**
	 * Names the field, not the panel.
	 */
	public void setName(String name) {
		this.getJtfSenha().setName(name);
	};

	/**
	 * Listeners go to the field, since the field, not the panel, receives the keystrokes.
	 */
	public synchronized void addKeyListener(KeyListener l) {
		this.getJtfSenha().addKeyListener(l);

	}

	/**
	 * @return Returns the numeroCaracteres.
	 */
	public int getNumeroCaracteres() {
		return numeroCaracteres;
	}

	/**
	 * @param numeroCaracteres
	 *            The numeroCaracteres to set.
	 */
	public void setNumeroCaracteres(int numeroCaracteres) {
		// After construction this changes the typing limit, which reads the field each time a key
		// is typed, but not the limit the BBJPasswordField was created with.
		this.numeroCaracteres = numeroCaracteres;

	}
	
	/**
	 * Enter passes focus to the next component; initialize registered this panel on its own field.
	 */
	public void keyPressed(final KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager()
			.focusNextComponent();
			return;
		}
		
	}

	public void keyReleased(final KeyEvent arg0) {
		
	}

	public void keyTyped(final KeyEvent arg0) {
	}
	
}
