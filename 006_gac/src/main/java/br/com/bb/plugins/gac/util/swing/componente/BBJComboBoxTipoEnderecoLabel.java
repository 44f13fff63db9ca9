package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxListaTipoEndereco;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Classe para exibicao do label com o texto acima do ComboBox.
 * 
 * 
 */
public class BBJComboBoxTipoEnderecoLabel<T> extends JPanel {

	private String titulo;

	private int posicaoLabel = 0;

	private int larguralabel;

	private int largura;

	private BBJLabel jlTitulo;

	private BBJComboBoxListaTipoEndereco comboBoxTipoEndereco;

	/**
	 * Define a posicao do Label como Lateral em relacao ao campo.
	 */
	public static final int POSICAO_TITULO_LATERAL = 0;

	/**
	 * Define a posicao do Label como Superior em relacao ao campo.
	 */
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;

	private BBJEstilos estilolabel;

	private boolean isEditavel;

	/**
	 * Construtor com parametros.
	 * 
	 * @param titulo
	 *            titulo do campo
	 * @param posicaoLabel
	 *            Define a localizacao do label que servira como titulo,
	 *            relativamente ao componente. Para os campos de texto. As
	 *            constantes que devem ser utilizadas para definir a posicao
	 *            sao:
	 * @see BBJComboBoxTipoEnderecoLabel#POSICAO_TITULO_LATERAL
	 * @see BBJComboBoxTipoEnderecoLabel#POSICAO_TITULO_SUPERIOR
	 */
	public BBJComboBoxTipoEnderecoLabel(final String titulo, final int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}

	/**
	 * Construtor com parametros.
	 * 
	 * @param titulo
	 *            titulo do campo
	 * @param isEditavel
	 *            indica se o campo tera a funcionalidade de delecao e
	 *            atualizacao.
	 * @param posicaoLabel
	 *            Define a localizacao do label que servira como titulo,
	 *            relativamente ao componente. Para os campos de texto. As
	 *            constantes que devem ser utilizadas para definir a posicao
	 *            sao:
	 * @see BBJComboBoxTipoEnderecoLabel#POSICAO_TITULO_LATERAL
	 * @see BBJComboBoxTipoEnderecoLabel#POSICAO_TITULO_SUPERIOR
	 */
	public BBJComboBoxTipoEnderecoLabel(final String titulo, final boolean isEditavel, final int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	/**
	 * Construtor com parametros. Define o estilo do campo com o parametro
	 * isEditavel
	 * 
	 * @param isEditavel
	 *            indica se o campo tera a funcionalidade de delecao e
	 *            atualizacao.
	 */
	public BBJComboBoxTipoEnderecoLabel(final String titulo, final boolean isEditavel, final int posicaoLabel,
	        final int larguralabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxTipoEnderecoLabel(final String titulo, final boolean isEditavel, final int posicaoLabel,
	        final int largura, final int larguralabel) {
		super();
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setToolTipText(java.lang.String)
	 */
	public void setToolTipText(final String text) {
		// Sets the tooltip on both the panel and the combo, so it shows over the label area as
		// well.
		super.setToolTipText(text);
		getcomboBoxTipoEndereco().setToolTipText(text);
	}

	/**
	 * Inicializa o objeto
	 */
	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;

		setOpaque(false);

		// Lateral lays label and combo side by side; any other value, not just
		// POSICAO_TITULO_SUPERIOR, stacks them vertically.
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));

		comboBoxTipoEndereco = new BBJComboBoxListaTipoEndereco();
		comboBoxTipoEndereco.setOpaque(false);
		comboBoxTipoEndereco.setFont(estilotexto.getFont());
		comboBoxTipoEndereco.setForeground(estilotexto.getColor());
		comboBoxTipoEndereco.setBackground(estilotexto.getBackcolor());
		comboBoxTipoEndereco.setEditable(isEditavel());

		// A single space keeps the label's height in the layout; in superior mode the title is
		// drawn by paint instead of shown here.
		jlTitulo = new BBJLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		jlTitulo.setForeground(estilolabel.getColor());

		// A width of zero or less keeps the combo's own preferred size; the height is always fixed
		// at 19 when a width is given.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			comboBoxTipoEndereco.setPreferredSize(dimfld);
			comboBoxTipoEndereco.setSize(dimfld);
		}

		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}

		add(jlTitulo);

		// Pads the label out to larguralabel so combos in a column line up; e.g. larguralabel 120
		// and a title measuring 87.4 adds a 32-pixel gap. Nothing is added if the title is already
		// wider.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			// Measured even in superior mode, where the label shows only a space, and throws if
			// titulo is null.
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {
				add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
			}
		}

		add(comboBoxTipoEndereco);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Container#paint(java.awt.Graphics)
	 */
	public void paint(final Graphics g) {
		super.paint(g);
		if (posicaoLabel == 1) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// Baseline sits 5 pixels above the combo's top edge, e.g. height 40 and combo 19 gives
			// y 16.
			int posiy = (int) getSize().getHeight() - (comboBoxTipoEndereco.getHeight() + 5);
			g.drawString(titulo, 2, posiy);
		}

	}

	/**
	 * Retorna o objeto selecionado no comboBox.
	 */
	public TipoLogradouroTO getSelectedItem() {
		if (getcomboBoxTipoEndereco() != null) {
			// Throws ClassCastException if the selected item is not a TipoLogradouroTO, for
			// example typed text in an editable combo.
			return (TipoLogradouroTO) getcomboBoxTipoEndereco().getSelectedItem();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEnabled(final boolean enabled) {
		// Only the combo is enabled or disabled; the tooltip is left as is, unlike the
		// document-type panel.
		getcomboBoxTipoEndereco().setEnabled(enabled);
	}

	/**
	 * Seleciona o item passado por parametro no ComboBox
	 * 
	 * @param obj
	 *            Objeto a ser selecionado
	 */
	public void setSelectedItem(final T obj) {
		comboBoxTipoEndereco.setSelectedItem(obj);
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	public void setPosicaoLabel(final int posicaoLabel) {
		// Takes effect only in paint; the layout axis and the lateral label text were fixed when
		// initialize ran.
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(final String titulo) {
		this.titulo = titulo;
	}

	public BBJLabel getJlTitulo() {
		return jlTitulo;
	}

	public void setJlTitulo(final BBJLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	public boolean isEditavel() {
		return isEditavel;
	}

	public void setEditavel(final boolean isEditavel) {
		this.isEditavel = isEditavel;
	}

	public BBJComboBoxListaTipoEndereco getcomboBoxTipoEndereco() {
		return comboBoxTipoEndereco;
	}

	/**
	 * Replaces the field only; the old combo stays in the panel and the new one is never added.
	 */
	public void setcomboBoxTipoEndereco(final BBJComboBoxListaTipoEndereco comboBoxTipoEndereco) {
		this.comboBoxTipoEndereco = comboBoxTipoEndereco;
	}

}
