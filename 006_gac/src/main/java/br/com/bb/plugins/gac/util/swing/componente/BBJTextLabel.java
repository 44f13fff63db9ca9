package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel pairing a title with a BBJText field; the title sits beside the field on an X axis or is
 * painted above it on a Y axis.
 */
public class BBJTextLabel extends JPanel implements IComponent {
	private String titulo;

	private int maxchar;

	private int largura;

	private int larguralabel;

	private int posicaoLabel = 0;

	private boolean editavel = true;

	private int tipoEntrada = SO_NUMERO_E_CARACTER;

	private BBJText jtfCampo;

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	/**
	 * constante que só entra alfabeto
	 */
	public static final int SO_CHARACTER = 0;

	/**
	 * constante que só entra número
	 */
	public static final int SO_NUMER0 = 1;

	/**
	 * constante que entra numero e alfabeto
	 */
	public static final int SO_NUMERO_E_CARACTER = 2;

	/**
	 * constante que entra só numero e alfabeto sem espaço
	 */
	public static final int SO_NUMERO_E_CARACTER_SEM_ESPACO = 3;

	/**
	 * constante que só entra caracteres para email
	 */
	public static final int ESPECIAL_PARA_EMAIL = 4;

	/**
	 * constante que só entra caracteres para formato -'/'.
	 */
	public static final int ESPECIAL_PARA_FORMATO = 6;

	/**
	 * constante que só entra caracteres para contato - '/' '(' ')'.
	 */
	public static final int ESPECIAL_PARA_CONTATO = 10;

	/**
	 * constante que entra qualquer caractere.
	 */
	public static final int TODOS_CARACTERES = 99;

	private BBJEstilos estilotexto;

	private BBJEstilos estilotextoNaoEditavel;

	private BBJEstilos estilolabel;

	private JLabel jlTitulo;

	public BBJTextLabel() {
	}

	/**
	 * cria campo de entrada com label
	 * 
	 * @param titulo
	 *            String para label
	 * @param maxchar
	 *            numero maxino de caracteres
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *            posição do label na tela (BBJTextLabel.POSICAO_TITULO_LATERAL,BBJTextLabel.POSICAO_TITULO_SUPERIOR)
	 */
	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel) {
		// Delegates with largura 0, so the field keeps its default preferred width.
		this(titulo, maxchar, isEditavel, posicaoLabel, 0);
	}

	/**
	 * cria campo de entrada com label
	 * 
	 * @param titulo
	 *            String para label
	 * @param maxchar
	 *            numero maxino de caracteres
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *            posição do label na tela (BBJTextLabel.POSICAO_TITULO_LATERAL,BBJTextLabel.POSICAO_TITULO_SUPERIOR)
	 * @param largura
	 *            largura do texto
	 */
	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
		// Delegates with larguralabel 0, so only the text width of the title decides the spacer
		// after it.
		this(titulo, maxchar, isEditavel, posicaoLabel, largura, 0);

	}

	@Override
	public void setToolTipText(String text) {
		// The tooltip goes to the inner field as a hint, not to this panel.
		getJtfCampo().setHint(text);
	}

	/**
	 * cria campo de entrada com label
	 * 
	 * @param titulo
	 *            String para label
	 * @param maxchar
	 *            numero maxino de caracteres
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *            posição do label na tela (BBJTextLabel.POSICAO_TITULO_LATERAL,BBJTextLabel.POSICAO_TITULO_SUPERIOR)
	 * @param largura
	 *            largura do texto
	 * @param larguralabel
	 *            tamanho em pixel
	 * @param tipoEntrada
	 *            tipo da entrada podendo ser (SO_CHARACTER,SO_NUMER0,SO_NUMERO_E_CARACTER,
	 *            ESPECIAL_PARA_EMAIL,SO_NUMERO_E_CARACTER_SEM_ESPACO,ESPECIAL_PARA_FORMATO,ESPECIAL_PARA_CONTATO,TODOS_CARACTERES)
	 */
	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura,
			int larguralabel, int tipoEntrada) {
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		this.tipoEntrada = tipoEntrada;
		// initialize reads every field set above, so the assignments must come first.
		initialize();
		// Runs setEnabled again after initialize, with the same result as the call at the end of
		// initialize.
		setEnabled(isEditavel);
	}

	/**
	 * cria campo de entrada com label
	 * 
	 * @param titulo
	 *            String para label
	 * @param maxchar
	 *            numero maxino de caracteres
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *            posição do label na tela ( BBJTextLabel.POSICAO_TITULO_LATERAL,BBJTextLabel.POSICAO_TITULO_SUPERIOR)
	 * @param largura
	 *            largura do texto
	 * @param larguralabel
	 *            tamanho em pixel
	 */
	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura,
			int larguralabel) {
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		// tipoEntrada keeps its default SO_NUMERO_E_CARACTER here.
		initialize();

	}

	/**
	 * initialize component
	 */
	private void initialize() {

		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;
		this.setOpaque(false);
		// The axis is fixed here; a later setPosicaoLabel does not rebuild the layout.
		this.setLayout(new BoxLayout(this, this.posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));

		jtfCampo = new BBJText();
		jtfCampo.setMaxChar(maxchar);
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
		}

		// Height is pinned to 19 while width may range from 0 to 2500, so an X axis layout
		// stretches only the width.
		jtfCampo.setMinimumSize(new Dimension(0, 19));
		jtfCampo.setMaximumSize(new Dimension(2500, 19));
		jtfCampo.setTipoEntrada(tipoEntrada);
		// isEditavel reads the field itself, which is still at its own default here, not the
		// editavel argument; setEnabled at the end applies the real value.
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

		criaTitulo();

		add(getJlTitulo());
		// The spacer goes between the title and the field, so it must be added after the label and
		// before the field.
		ajustaTitulo();

		// Added last so the field ends up right of or below the spacer.
		add(this.jtfCampo);

		// Applies the editavel flag to editing and background after the field exists.
		setEnabled(editavel);

	}

	/**
	 * ajusta o alinha do titulo no layout
	 */
	private void ajustaTitulo() {

		FontRenderContext frc = new FontRenderContext(null, true, false);
		// Measures titulo even when the label shows no text, so a null titulo fails here.
		Rectangle2D bounds = getJlTitulo().getFont().getStringBounds(this.titulo, frc);

		// A title wider than larguralabel gets a zero width spacer of height 16, and the else
		// branch gets height 25. Example:
		// larguralabel 120 and a title 80 wide give a 40 by 25 spacer.
		if ((this.larguralabel - bounds.getWidth()) < 0) {

			add(Box.createRigidArea(new Dimension(0, 16)));

		} else if ((this.larguralabel - bounds.getWidth()) >= 0) {

			add(Box.createRigidArea(new Dimension((int) (this.larguralabel - bounds.getWidth()), 25)));

		}

	}

	/**
	 * Metodo usado para criar o objeto que se tornara o titulo para o campo de digitação
	 * <p>
	 * Note que se a posicaolabel for definida como POSICAO_TITULO_SUPERIOR, esse método deve ser reescrito, ou o
	 * resultado será um metodo com um label que não faz nada.
	 * </p>
	 */
	public void criaTitulo() {

		// Starts empty so the superior position shows no label text; paint draws the title there
		// instead.
		setJlTitulo(new JLabel(""));
		getJlTitulo().setFont(this.estilolabel.getFont());
		getJlTitulo().setForeground(this.estilolabel.getColor());

		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			getJlTitulo().setText(titulo);
		}
	}

	/**
	 * metodo paint para personalização da posição do label na caixa de texto
	 * 
	 * @see javax.swing.JComponent#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (this.posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(this.estilolabel.getFont());
			g.setColor(this.estilolabel.getColor());
			// Draws the baseline 5 pixels above the top of the field. Example: panel 44 high and
			// field 19 give y = 20.
			int posiy = (int) this.getSize().getHeight() - (this.jtfCampo.getHeight() + 5);
			// drawString needs a non null titulo.
			g.drawString(titulo, 2, posiy);
		}
	}

	/**
	 * 
	 * @param enabled
	 *            true ou false para habilitar ou não campo de entrada
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Enabling maps to editability and background colour only; the panel's own enabled state
		// is never changed.
		getJtfCampo().setEditable(enabled);
		getJtfCampo().setBackground(enabled ? this.estilotexto.getBackcolor() : this.estilotextoNaoEditavel.getBackcolor());
		this.editavel = enabled;
	}

	/**
	 * 
	 * @return editavel ou não o campo de entrada
	 */
	public boolean isEditavel() {
		// Reflects the field's current state, not the editavel member.
		return getJtfCampo().isEditable();
	}

	/**
	 * 
	 * @param editavel
	 *            habilitar ou não o campo de entrada
	 */
	public void setEditavel(boolean editavel) {
		setEnabled(editavel);
	}

	/**
	 * 
	 * @return posição do label na caixa de entrada
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * 
	 * @param posicaoLabel
	 *            posição do label podendo ser POSICAO_TITULO_LATERAL ou POSICAO_TITULO_SUPERIOR
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		// Changes only the value read by paint; layout and label text stay as built.
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * 
	 * @return numero máximo de caracteres no campo de entrada
	 */
	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * 
	 * @param maxchar
	 *            número máximo de caracteres no campo de entrada
	 */
	public void setMaxchar(int maxchar) {
		// Not passed to the existing field; only the constructors apply maxchar.
		this.maxchar = maxchar;
	}

	/**
	 * 
	 * @return String do titulo do label
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * 
	 * @param titulo
	 *            String do titulo do label
	 */
	public void setTitulo(String titulo) {
		// Does not update the label or the spacer; alteraTitulo is the variant that calls
		// updateUI.
		this.titulo = titulo;
	}

	/**
	 * 
	 * @return BBJText do campo de entrada
	 */
	public BBJText getJtfCampo() {
		return jtfCampo;
	}

	public void setJtfCampo(BBJText jtfCampo) {
		// Replacing the field does not remove the old one from the panel or add the new one.
		this.jtfCampo = jtfCampo;
	}

	/**
	 * 
	 * @return String do texto no campo de entrada
	 */
	public String getText() {
		return jtfCampo.getText();
	}

	/**
	 * 
	 * @param text
	 *            String para o campo de entrada
	 */
	public void setText(String text) {
		// Goes straight to the field, so setMaxChar and the input type apply only as BBJText
		// enforces them.
		jtfCampo.setText(text);
	}

	/**
	 * 
	 * @return largura do campo em pixel
	 */
	public int getLargura() {
		return largura;
	}

	/**
	 * 
	 * @param largura
	 *            tamanho do campo em pixel
	 */
	public void setLargura(int largura) {
		// Does not resize the existing field.
		this.largura = largura;
	}

	/**
	 * @see java.awt.Component#requestFocus()
	 */
	@Override
	public void requestFocus() {
		getJtfCampo().requestFocus();
	}

	/**
	 * @see java.awt.Component#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		// The name is set on the inner field; the panel keeps its own name unset.
		jtfCampo.setName(name);

	}

	/**
	 * 
	 * @return tipo de entrada ser podendo ser (SO_CHARACTER,SO_NUMER0,SO_NUMERO_E_CARACTER,
	 *         ESPECIAL_PARA_EMAIL,SO_NUMERO_E_CARACTER_SEM_ESPACO,ESPECIAL_PARA_FORMATO,ESPECIAL_PARA_CONTATO,TODOS_CARACTERES)
	 */
	public int getTipoEntrada() {
		return tipoEntrada;
	}

	/**
	 * 
	 * @param tipo
	 *            tipo de entrada ser podendo ser (SO_CHARACTER,SO_NUMER0,SO_NUMERO_E_CARACTER,
	 *            ESPECIAL_PARA_EMAIL,SO_NUMERO_E_CARACTER_SEM_ESPACO,ESPECIAL_PARA_FORMATO,ESPECIAL_PARA_CONTATO,TODOS_CARACTERES)
	 */
	public void setTipoEntrada(int tipo) {
		this.tipoEntrada = tipo;
		// Forwarded so the existing field changes its accepted characters at once.
		getJtfCampo().setTipoEntrada(tipo);
	}

	/**
	 * 
	 * @param uppercase
	 *            para o texto caixa alta
	 */
	public void setUpperCase(boolean uppercase) {
		getJtfCampo().setUpperCase(uppercase);
	}

	/**
	 * Altera o titulo do label e atualiza o componente
	 * 
	 * @param titulo
	 */
	public void alteraTitulo(String titulo) {
		this.titulo = titulo;
		// updateUI repaints with the new titulo in the superior position; the lateral label text
		// is left unchanged.
		updateUI();
	}

	/**
	 * @return Returns the jlTitulo.
	 */
	public JLabel getJlTitulo() {
		return jlTitulo;
	}

	/**
	 * @param jlTitulo
	 *            The jlTitulo to set.
	 */
	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	/**
	 * obriga um tamanho fixo de 170x20 para o campo de texto.
	 * 
	 * @param d
	 *            não utilizado
	 */
	public void forcarTamanhoDoCampoTexto(Dimension d) {
		// Always 170 by 20, whatever d holds.
		getJtfCampo().setMinimumSize(new Dimension(170, 20));
		getJtfCampo().setMaximumSize(new Dimension(170, 20));
		getJtfCampo().setPreferredSize(new Dimension(170, 20));
	}

	/**
	 * Obtem o titulo do label sem formatação.
	 * 
	 * @return the tituloLabel
	 */
	public String getTituloLabel() {

		// Empty when the title is in the superior position, since criaTitulo leaves the label
		// blank there.
		return getJlTitulo().getText();
	}

	/**
	 * Define o titulo do label.
	 * 
	 * @param titulo
	 *            O titulo a ser definido.
	 */
	public void setTituloLabel(String titulo) {
		getJlTitulo().setText(titulo);
	}

}
