package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoLeiaute;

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
public class BBJComboBoxTipoLeiauteLabel<T> extends JPanel {

	private String titulo;

	private int posicaoLabel = 0;

	private int larguralabel;

	private int largura;

	private BBJLabel jlTitulo;

	private BBJComboBoxTipoLeiaute comboBoxTipoLeiaute;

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
	 * @see BBJComboBoxTipoLeiauteLabel#POSICAO_TITULO_LATERAL
	 * @see BBJComboBoxTipoLeiauteLabel#POSICAO_TITULO_SUPERIOR
	 */
	public BBJComboBoxTipoLeiauteLabel(final String titulo, final int posicaoLabel) {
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
	 * @see BBJComboBoxTipoLeiauteLabel#POSICAO_TITULO_LATERAL
	 * @see BBJComboBoxTipoLeiauteLabel#POSICAO_TITULO_SUPERIOR
	 */
	public BBJComboBoxTipoLeiauteLabel(final String titulo, final boolean isEditavel, final int posicaoLabel) {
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
	public BBJComboBoxTipoLeiauteLabel(final String titulo, final boolean isEditavel, final int posicaoLabel,
	        final int larguralabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxTipoLeiauteLabel(final String titulo, final boolean isEditavel, final int posicaoLabel,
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

		comboBoxTipoLeiaute = new BBJComboBoxTipoLeiaute();
		comboBoxTipoLeiaute.setOpaque(false);
		comboBoxTipoLeiaute.setFont(estilotexto.getFont());
		comboBoxTipoLeiaute.setForeground(estilotexto.getColor());
		comboBoxTipoLeiaute.setBackground(estilotexto.getBackcolor());
		comboBoxTipoLeiaute.setEditable(isEditavel());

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
			comboBoxTipoLeiaute.setPreferredSize(dimfld);
			comboBoxTipoLeiaute.setSize(dimfld);
		}

		// Caps the height at 19 so BoxLayout cannot stretch the combo vertically when the panel
		// grows.
		comboBoxTipoLeiaute.setMaximumSize(new Dimension(2000, 19));

		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}

		add(jlTitulo);

		// Pads the label out to larguralabel so combos in a column line up; e.g. larguralabel 120
		// and a title measuring 87.4 adds a 32-pixel gap.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {
				add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
			}
		}

		add(comboBoxTipoLeiaute);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setName(java.lang.String)
	 */
	public void setName(final String name) {
		// The name goes to the combo only; the panel's own name stays unset.
		comboBoxTipoLeiaute.setName(name);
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
			int posiy = (int) getSize().getHeight() - (comboBoxTipoLeiaute.getHeight() + 5);
			g.drawString(titulo, 2, posiy);
		}

	}

	/**
	 * Retorna o objeto selecionado no comboBox.
	 */
	public TipoLeiauteTO getSelectedItem() {
		if (getComboBoxTipoLeiaute() != null) {
			// Throws ClassCastException if the selected item is not a TipoLeiauteTO.
			return (TipoLeiauteTO) getComboBoxTipoLeiaute().getSelectedItem();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEnabled(final boolean enabled) {
		getComboBoxTipoLeiaute().setEnabled(enabled);
	}

	/**
	 * Seleciona o item passado por parametro no ComboBox
	 * 
	 * @param obj
	 *            Objeto a ser selecionado
	 */
	public void setSelectedItem(final T obj) {
		comboBoxTipoLeiaute.setSelectedItem(obj);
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

	public BBJComboBoxTipoLeiaute getComboBoxTipoLeiaute() {
		return comboBoxTipoLeiaute;
	}

	/**
	 * Replaces the field only; the old combo stays in the panel and the new one is never added.
	 */
	public void setComboBoxTipoLeiaute(final BBJComboBoxTipoLeiaute comboBoxTipoLeiaute) {
		this.comboBoxTipoLeiaute = comboBoxTipoLeiaute;
	}

	public void requestFocus() {
		getComboBoxTipoLeiaute().requestFocus();
	}

}
