package br.com.bb.cdbb.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Componente para entrada de dados tipo CPF ou CNPJ
 * 
 */
public class BBJMaskLabelCPFCNPJ extends JPanel {

	// Titulo do componente
	private String titulo;
	/**
	 * Panel with a title and a field masked for CPF or CNPJ according to tipo.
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

	/**
	 * Defaults to CPF. Every constructor overwrites it before initialize runs.
	 */
	private int tipo = BBJMask.TIPO_CPF;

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
	public BBJMaskLabelCPFCNPJ(int tipo, int maxchar, boolean isEditavel,
			int posicaoLabel) {
		this(tipo, maxchar, isEditavel, posicaoLabel, 0);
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
	public BBJMaskLabelCPFCNPJ(int tipo, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura) {
		this(null, tipo, maxchar, isEditavel, posicaoLabel, largura, 0);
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

	public BBJMaskLabelCPFCNPJ(String nome, int tipo, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		// tipo is set before initialize because initialize chooses the mask from it.
		this.setTipo(tipo);
		// A null name falls back to the default title.
		if (nome == null)
			this.titulo = "N\u00ba Inscri\u00e7\u00e3o:";
		else
			this.titulo = nome;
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
		this.setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));

		// Only TIPO_CPF and TIPO_CNPJ create a field here.
		if (this.getTipo() == BBJMask.TIPO_CPF) {
			jtfCampo = new BBJMaskTextField("###.###.###-##");
		} else if (this.getTipo() == BBJMask.TIPO_CNPJ) {
			jtfCampo = new BBJMaskTextField("##.###.###/####-##");
		}
		// When largura > 0 and no field was created for tipo, one masked with ten '#' characters
		// is used. The width is then applied at a fixed height of 19.
		if (largura > 0) {
			if (jtfCampo == null)
				jtfCampo = new BBJMaskTextField("##########");
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
		}
		// Width may shrink to 0 or stretch to 2500 while the height stays at 19.
		jtfCampo.setMinimumSize(new Dimension(0, 19));
		jtfCampo.setMaximumSize(new Dimension(2500, 19));

		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		// In LATERAL mode the label text gets a trailing space. The padding below measures titulo
		// without that space.
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
			jlTitulo.setText(titulo + " ");
		this.add(jlTitulo);
		// Pads so the field starts larguralabel pixels in. For example, larguralabel 100 with a
		// 70.5px title gives 29px of padding.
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

	public synchronized void addFocusListener(FocusListener l) {
		this.getJtfCampo().addFocusListener(l);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// In SUPERIOR mode the title is drawn at (2, 10) after the children are painted.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			g.drawString(titulo, 2, 10);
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
		// The flag is stored and the field's editable state and colour follow it.
		this.editavel = editavel;
		jtfCampo.setEditable(editavel);
		jtfCampo.setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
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
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * @return Returns the maxchar.
	 */
	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * Define a mascara do campo conforme o tipo (CPF, CNPJ ou nenhuma)
	 * 
	 * @param tipo
	 *            The tipo to set.
	 */
	public void setMascara(int tipo) {
		// tipo is updated and the field's mask is swapped in place. Any type other than CNPJ or
		// CPF gets the empty mask "".
		this.setTipo(tipo);
		if (tipo == BBJMask.TIPO_CNPJ) {
			jtfCampo.setMask("##.###.###/####-##");
		} else if (tipo == BBJMask.TIPO_CPF) {
			jtfCampo.setMask("###.###.###-##");
		} else
			jtfCampo.setMask("");
		repaint();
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
		this.titulo = titulo;
	}

	/**
	 * @return Returns the jtfCampo.
	 */
	public BBJMaskTextField getJtfCampo() {
		// If the field is still null, a CPF-masked field is created on demand. Every method that
		// goes through this getter therefore always sees a non-null field.
		if (jtfCampo == null) {
			jtfCampo = new BBJMaskTextField("###.###.###-##");
		}
		return jtfCampo;
	}

	/**
	 * @see javax.swing.JComponent#requestFocus()
	 */
	public void requestFocus() {
		this.getJtfCampo().requestFocus();
	}

	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return this.getJtfCampo().getText();
	}

	/**
	 * @param text
	 *            The text to set.
	 */
	public void setText(String text) {
		this.getJtfCampo().setText(text);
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
		this.largura = largura;
	}

	/**
	 * @return Returns the tipo.
	 */
	public int getTipo() {
		return tipo;
	}

	/**
	 * @param tipo
	 *            The tipo to set.
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setName(java.lang.String)
	 */
	public void setName(String name) {
		this.getJtfCampo().setName(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setToolTipText(java.lang.String)
	 */
	public void setToolTipText(String text) {
		this.getJtfCampo().setToolTipText(text);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		this.getJtfCampo().setEnabled(enabled);
	}

	public void limpar() {
		// Clearing sets the field's text to the empty string.
		this.getJtfCampo().setText("");
	}
}
