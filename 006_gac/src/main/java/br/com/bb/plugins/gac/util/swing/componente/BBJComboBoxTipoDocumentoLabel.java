package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoDocumento;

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
public class BBJComboBoxTipoDocumentoLabel<T> extends JPanel {

	private String titulo;

	private int posicaoLabel = 0;

	private int larguralabel;

	private int largura;

	private BBJLabel jlTitulo;

	private BBJComboBoxTipoDocumento comboBoxTipoDocumento;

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

	private String toolTip = "";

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
	 * @see BBJComboBoxTipoDocumentoLabel#POSICAO_TITULO_LATERAL
	 * @see BBJComboBoxTipoDocumentoLabel#POSICAO_TITULO_SUPERIOR
	 */
	public BBJComboBoxTipoDocumentoLabel(final String titulo, final int posicaoLabel) {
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
	 * @see BBJComboBoxTipoDocumentoLabel#POSICAO_TITULO_LATERAL
	 * @see BBJComboBoxTipoDocumentoLabel#POSICAO_TITULO_SUPERIOR
	 */
	public BBJComboBoxTipoDocumentoLabel(final String titulo, final boolean isEditavel, final int posicaoLabel) {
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
	public BBJComboBoxTipoDocumentoLabel(final String titulo, final boolean isEditavel, final int posicaoLabel,
	        final int larguralabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxTipoDocumentoLabel(final String titulo, final boolean isEditavel, final int posicaoLabel,
	        final int largura, final int larguralabel) {
		super();
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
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

		comboBoxTipoDocumento = new BBJComboBoxTipoDocumento();
		comboBoxTipoDocumento.setOpaque(false);
		comboBoxTipoDocumento.setFont(estilotexto.getFont());
		comboBoxTipoDocumento.setForeground(estilotexto.getColor());
		comboBoxTipoDocumento.setBackground(estilotexto.getBackcolor());
		comboBoxTipoDocumento.setEditable(isEditavel());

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
			comboBoxTipoDocumento.setPreferredSize(dimfld);
			comboBoxTipoDocumento.setSize(dimfld);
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

		add(comboBoxTipoDocumento);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Container#paint(java.awt.Graphics)
	 */
	public void paint(final Graphics g) {
		super.paint(g);
		// Compares with the literal 1, the same value as POSICAO_TITULO_SUPERIOR.
		if (posicaoLabel == 1) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// Baseline sits 5 pixels above the combo's top edge, e.g. height 40 and combo 19 gives
			// y 16.
			int posiy = (int) getSize().getHeight() - (comboBoxTipoDocumento.getHeight() + 5);
			g.drawString(titulo, 2, posiy);
		}

	}

	/**
	 * Retorna o objeto selecionado no comboBox.
	 */
	public IdentificadorTO getSelectedItem() {
		// Guards only against a combo set to null through setComboBoxTipoDocumento.
		if (getComboBoxTipoDocumento() != null) {
			// Throws ClassCastException if the selected item is not an IdentificadorTO, for
			// example typed text in an editable combo.
			return (IdentificadorTO) getComboBoxTipoDocumento().getSelectedItem();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEnabled(final boolean enabled) {
		// Only the combo is enabled or disabled; the panel itself keeps its state.
		getComboBoxTipoDocumento().setEnabled(enabled);
		// Removes the tooltip while disabled and restores the last value given to setToolTipText
		// when re-enabled.
		getComboBoxTipoDocumento().setToolTipText(enabled ? toolTip : null);
	}

	/**
	 * Seleciona o item passado por parametro no ComboBox
	 * 
	 * @param obj
	 *            Objeto a ser selecionado
	 */
	public void setSelectedItem(final T obj) {
		comboBoxTipoDocumento.setSelectedItem(obj);
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	public void setPosicaoLabel(final int posicaoLabel) {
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

	/**
	 * Does not change the combo already built; editability is applied once in initialize.
	 */
	public void setEditavel(final boolean isEditavel) {
		this.isEditavel = isEditavel;
	}

	public BBJComboBoxTipoDocumento getComboBoxTipoDocumento() {
		return comboBoxTipoDocumento;
	}

	/**
	 * Replaces the field only; the old combo stays in the panel and the new one is never added.
	 */
	public void setComboBoxTipoDocumento(final BBJComboBoxTipoDocumento comboBoxTipoDocumento) {
		this.comboBoxTipoDocumento = comboBoxTipoDocumento;
	}

	public void setToolTipText(final String text) {
		// Kept so setEnabled(true) can restore it.
		this.toolTip = text;
		getComboBoxTipoDocumento().setToolTipText(text);
	}

	public void requestFocus() {
		getComboBoxTipoDocumento().requestFocus();
	}

	/**
	 * Verifica se o fomato de exibicao do comboBox esta para exibir um campo
	 * "[Nenhum]" na primeira posicao.
	 * 
	 * @return
	 */
	public boolean isExibirNenhumPrimeiraPosicao() {
		return getComboBoxTipoDocumento().isExibirNenhumPrimeiraPosicao();
	}

	/**
	 * Define o formato de exibicao do como exibindo um item "[Nenhum]" na
	 * primeira posicao.
	 * 
	 * @param exibirNenhumPrimeiraPosicao
	 */
	public void setExibirNenhumPrimeiraPosicao(final boolean exibirNenhumPrimeiraPosicao) {
		getComboBoxTipoDocumento().setExibirNenhumPrimeiraPosicao(exibirNenhumPrimeiraPosicao);
	}

	/**
	 * Seleciona a primeira posicao do comboBox.
	 */
	public void selecionarPrimeiraPosicao() {
		getComboBoxTipoDocumento().selecionarPrimeiraPosicao();
	}
}
