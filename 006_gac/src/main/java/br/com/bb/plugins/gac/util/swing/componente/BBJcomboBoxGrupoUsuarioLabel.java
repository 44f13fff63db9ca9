package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxGrupoUsuario;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * BBJCombo com label de GrupoUsuario
 * 
 */
public class BBJcomboBoxGrupoUsuarioLabel<T> extends JPanel {
	private String titulo;

	private int posicaoLabel = 0;

	private int larguralabel;

	private int largura;

	private BBJLabel jlTitulo;

	private BBJComboBoxGrupoUsuario comboBoxGrupoUsuario;

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;

	private BBJEstilos estilolabel;

	/**
	 * Defaults to false for the constructor that does not take it.
	 */
	private boolean isEditavel;

	/**
	 * Cria campo de entrada com label
	 *
	 * @param titulo
	 * @param posicaoLabel
	 *                (BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_LATERAL,BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_SUPERIOR)
	 */
	public BBJcomboBoxGrupoUsuarioLabel(String titulo, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}

	/**
	 * Cria campo de entrada com label
	 *
	 * @param titulo
	 *            String para label
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *                posição do label na tela (BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_LATERAL
	 *                ,BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_SUPERIOR)
	 */
	public BBJcomboBoxGrupoUsuarioLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	/**
	 * Cria campo de entrada com label
	 *
	 * @param titulo
	 *            String para label
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *                posição do label na tela (BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_LATERAL
	 *                ,BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_SUPERIOR)
	 * @param larguralabel
	 */
	public BBJcomboBoxGrupoUsuarioLabel(String titulo, boolean isEditavel, int posicaoLabel, int larguralabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * cria campo de entrada com label
	 *
	 * @param titulo
	 *            String para label
	 * @param isEditavel
	 *            true ou false para editar ou não
	 * @param posicaoLabel
	 *                posição do label na tela ( BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_LATERAL
	 *                ,BBJcomboBoxGrupoUsuarioLabel.POSICAO_TITULO_SUPERIOR)
	 * @param largura
	 *            tamanho do campo de entrada em pixel
	 * @param larguralabel
	 *            tamanho do label em pixel
	 */
	public BBJcomboBoxGrupoUsuarioLabel(String titulo, boolean isEditavel, int posicaoLabel, int largura,
			int larguralabel) {
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * initialize component
	 */
	private void initialize() {

		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;

		this.setOpaque(false);
		this.setLayout(new BoxLayout(this, this.posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));

		comboBoxGrupoUsuario = new BBJComboBoxGrupoUsuario();
		comboBoxGrupoUsuario.setOpaque(false);
		comboBoxGrupoUsuario.setFont(estilotexto.getFont());
		comboBoxGrupoUsuario.setForeground(estilotexto.getColor());
		comboBoxGrupoUsuario.setBackground(estilotexto.getBackcolor());
		// Reads the isEditavel member, already set by the constructor before initialize.
		comboBoxGrupoUsuario.setEditable(isEditavel());

		final BBJLabel jlTitulo = new BBJLabel(" ");
		this.jlTitulo = jlTitulo;
		jlTitulo.setFont(this.estilolabel.getFont());
		jlTitulo.setForeground(this.estilolabel.getColor());

		jlTitulo.setForeground(this.estilolabel.getColor());

		if (largura > 0) {
			final Dimension dimfld = new Dimension(largura, 19);
			comboBoxGrupoUsuario.setPreferredSize(dimfld);
			// setSize is also called, but BoxLayout still sizes the combo from its preferred size.
			comboBoxGrupoUsuario.setSize(dimfld);

		}

		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(jlTitulo);

		// The spacer is added only when larguralabel is positive and wider than the title;
		// otherwise the combo follows the label directly.
		if (larguralabel > 0) {

			final FontRenderContext frc = new FontRenderContext(null, true, false);
			// Measures titulo even in the superior position, so a null titulo fails here.
			final Rectangle2D bounds = jlTitulo.getFont().getStringBounds(this.titulo, frc);

			if ((this.larguralabel - bounds.getWidth()) > 0) {

				// Example: larguralabel 100 and a title 70 wide give a 30 by 10 spacer.
				add(Box.createRigidArea(new Dimension((int) (this.larguralabel - bounds.getWidth()), 10)));

			}
		}

		add(comboBoxGrupoUsuario);
	}

	/**
	 * @see java.awt.Component#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		comboBoxGrupoUsuario.setName(name);

	}

	@Override
	public void setToolTipText(String text) {
		getComboBoxGrupoUsuario().setHint(text);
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
			// Draws the baseline 5 pixels above the top of the combo.
			final int posiy = (int) this.getSize().getHeight() - (this.comboBoxGrupoUsuario.getHeight() + 5);
			g.drawString(titulo, 2, posiy);
		}
	}

	/**
	 * Obtem o item selecionado no combo.
	 *
	 * @return Objeto selecionado no combo
	 */
	public GrupoUsuarioTO getSelectedItem() {
		GrupoUsuarioTO item = null;
		if (getComboBoxGrupoUsuario() != null) {
			// The cast requires the combo to hold only GrupoUsuarioTO items or null.
			item = (GrupoUsuarioTO) getComboBoxGrupoUsuario().getSelectedItem();
		}
		return item;
	}

	/**
	 * Habilita ou desabilita este componente, tornando-o sensível (ou insensível ao usuário).
	 *
	 * @param enabled
	 *            true para ativar este componente, false para desativá-lo
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Only the combo changes; the panel itself stays enabled.
		getComboBoxGrupoUsuario().setEnabled(enabled);
	}

	/**
	 * Seta o objeto que aparecerá como selecionado no combo.
	 *
	 * @param obj
	 *            instância de um objeto que será selecionado
	 */
	public void setSelectedItem(GrupoUsuarioTO obj) {
		comboBoxGrupoUsuario.setSelectedItem(obj);
	}

	/**
	 * Obtém a posição do label na caixa de entrada.
	 *
	 * @return posicaoLabel posição do label
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Seta o posicaoLabel.
	 *
	 * @param posicaoLabel
	 *            o posicaoLabel a ser setado
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * Obtém a String do titulo do label
	 *
	 * @return String do titulo do Label
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * Seta a String do titulo do label
	 *
	 * @param titulo
	 *            String do titulo do label
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Obtém a jlTitulo.
	 *
	 * @return jlTitulo
	 */
	public BBJLabel getJlTitulo() {
		return jlTitulo;
	}

	/**
	 * Seta o jlTitulo.
	 *
	 * @param jlTitulo
	 *            o jlTitulo a ser setado
	 */
	public void setJlTitulo(BBJLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	/**
	 * Verifica se o campo é editável ou não.
	 *
	 * @return editavel true para editável e false para não editável
	 */
	public boolean isEditavel() {
		return isEditavel;
	}

	/**
	 * Seta o isEditavel. informa se o campo será editável ou não
	 *
	 * @param isEditavel
	 *            o isEditavel a ser setado
	 */
	public void setEditavel(boolean isEditavel) {
		// Only stores the flag; the combo built in initialize keeps its editable state.
		this.isEditavel = isEditavel;
	}

	/**
	 * Obtém o comboBoxGrupoUsuario.
	 *
	 * @return comboBoxGrupoUsuario
	 */
	public BBJComboBoxGrupoUsuario getComboBoxGrupoUsuario() {
		return comboBoxGrupoUsuario;
	}

	/**
	 * Seta o comboBoxGrupoUsuario.
	 *
	 * @param comboBox
	 *            o comboBoxGrupoUsuario a ser setado
	 */
	public void setComboBoxUf(BBJComboBoxGrupoUsuario comboBox) {
		// Replacing the combo does not swap it in the panel, so the one on screen stays the old
		// one.
		this.comboBoxGrupoUsuario = comboBox;
	}

}
