/*
 * Builds a white panel with a title and one BBJMask field chosen by a type code. The constructors
 * chain down to the eight-argument one, which stores the type, the title (a default when nome is
 * null), the sizes and a user mask, then calls initialize. There the type looks up its field in a
 * per-panel map built on first use, and the label, optional padding and field are added once. In
 * the top position the label is blank and paint draws the title above the field. Text, name, tool
 * tip, editability and mask changes go to the chosen field.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.InvalidObjectException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskLabelGeral extends JPanel {
	private String titulo;
	private int maxchar;
	private int largura;
	private int larguralabel;
	private int posicaoLabel = POSICAO_TITULO_LATERAL;
	private boolean editavel = true;
	private BBJMask jtfCampo;
	private Color corFundo = new Color(255, 255, 255);
	final public static int POSICAO_TITULO_LATERAL = 0;
	final public static int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;
	private int tipo = -1;
	private Map<Integer, BBJMask> mapTipo = null;
	private String mascara;

	public String getTitulo() {
		return titulo;

	}

	public BBJMaskLabelGeral(int tipo, int maxchar, boolean isEditavel,
			int posicaoLabel) {
		this(tipo, maxchar, isEditavel, posicaoLabel, 0);
	}

	public BBJMaskLabelGeral(String nome, int tipo, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura,
			int larguralabel, String mascara) {
		// Must be set before initialize, which reads the type to pick the field.
		this.setTipo(tipo);
		if (nome == null) {
			this.titulo = "Nº Inscrição:";
		} else {
			this.titulo = nome;
		}
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		// Stored before initialize so the FORNECIDA_USUARIO map entry is built with it; the
		// seven-argument constructor passes a single blank.
		this.mascara = mascara;
		initialize();
	}

	public BBJMaskLabelGeral(int tipo, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura) {
		this(null, tipo, maxchar, isEditavel, posicaoLabel, largura, 0);
	}

	public BBJMaskLabelGeral(String nome, int tipo, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		this(nome, tipo, maxchar, isEditavel, posicaoLabel, largura,
				larguralabel, " ");
	}

	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		setBackground(corFundo);
		setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? 0
				: 1));
		// tipo must be a key of the map. For any other value, get returns null and the next use of
		// jtfCampo throws NullPointerException. The other fields in the map are created but not
		// added to this panel.
		jtfCampo = getMapTipo().get(getTipo());
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
		}
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor()
				: estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(jlTitulo);
		// Pads the side label to larguralabel pixels. For example, 120 against a title measured at
		// 70.4 adds a rigid gap of (int) 49.6 = 49 pixels.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if (larguralabel - bounds.getWidth() > 0) {
				add(Box.createRigidArea(new Dimension((int) (larguralabel
						- bounds.getWidth()), 10)));
			}
		}

		add(jtfCampo);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// Places the baseline the field's height plus 5 pixels above the panel's bottom edge,
			// clearing a field that sits at the bottom; a 40-pixel panel with a 19-pixel field
			// gives y 16.
			int posiy = (int) this.getSize().getHeight()
					- (jtfCampo.getHeight() + 5);
			g.drawString(getTitulo(), 2, posiy);
		}
	}

	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * Stores the flag; the field's editability and color follow it.
	 */
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
		jtfCampo.setEditable(editavel);
		jtfCampo.setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * Only the CNPJ and CPF codes change the mask, using the same patterns as their map entries.
	 * Any other code just repaints, and the stored tipo is never changed here.
	 */
	public void setMascara(int tipo) {
		if (tipo == BBJMask.TIPO_CNPJ) {
			jtfCampo.setMask("##.###.###/####-##");
		} else if (tipo == BBJMask.TIPO_CPF) {
			jtfCampo.setMask("###.###.###-##");
		}
		repaint();
	}

	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public BBJMask getJtfCampo() {
		return jtfCampo;
	}

	/**
	 * Unlike BBJMaskLabelConta, no copy of the tip is kept; it goes straight to the field.
	 */
	public void setToolTipText(String text) {
		getJtfCampo().setToolTipText(text);
	}

	/**
	 * Only swaps the reference. The component added in initialize stays on screen, while later
	 * calls through this panel act on the new field.
	 */
	public void setJtfCampo(BBJMask campo) {
		this.jtfCampo = campo;
	}

	public String getText() {
		// Trimmed, so blanks around the masked text are not returned.
		return jtfCampo.getText().trim();
	}
	
	public void setText(String text){
		jtfCampo.setText(text);
	}

	public void setTextWithMask(String text) throws InvalidObjectException {
		jtfCampo.setTextWithMask(text);
	}

	public int getLargura() {
		return largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.add(new BBJMaskLabelCEP(10, true,
				POSICAO_TITULO_LATERAL));
		frm.setSize(new Dimension(200, 200));
		frm.setPreferredSize(new Dimension(200, 200));
		frm.setVisible(true);
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	@Override
	public void setName(String name) {
		// The name is set on the inner field, not on the panel.
		jtfCampo.setName(name);
	}

	/**
	 * Mapa do tipo de máscara para o campo {@link BBJMask} correspondente,
	 * criado na primeira chamada. O tipo FORNECIDA_USUARIO usa a máscara
	 * informada no construtor.
	 * 
	 * @return mapa de tipo para campo mascarado
	 */
	public Map<Integer, BBJMask> getMapTipo() {
		// initialize calls this from the constructor after mascara is stored, so the map is always
		// built by the time construction ends.
		if (mapTipo == null) {
			mapTipo = new HashMap<Integer, BBJMask>();
			mapTipo.put(BBJMask.TIPO_CPF, new BBJMask("###.###.###-##",
					BBJMask.TIPO_CPF));
			mapTipo.put(BBJMask.TIPO_CNPJ, new BBJMask("##.###.###/####-##",
					BBJMask.TIPO_CNPJ));
			mapTipo.put(BBJMask.TIPO_AGENCIA, new BBJMask("####-&",
					BBJMask.TIPO_AGENCIA));
			mapTipo.put(BBJMask.TIPO_CEI, new BBJMask("############",
					BBJMask.TIPO_CEI));
			mapTipo.put(BBJMask.TIPO_CEP,
					new BBJMask("#####-###", BBJMask.TIPO_CEP));
			mapTipo.put(BBJMask.TIPO_CONTA, new BBJMask("###.###.###-&",
					BBJMask.TIPO_CONTA));
			mapTipo.put(BBJMask.TIPO_DEBCAD, new BBJMask("#########",
					BBJMask.TIPO_DEBCAD));
			mapTipo.put(BBJMask.TIPO_NB,
					new BBJMask("##########", BBJMask.TIPO_NB));
			mapTipo.put(BBJMask.TIPO_NIT,
					new BBJMask("###########", BBJMask.TIPO_NIT));
			mapTipo.put(BBJMask.TIPO_PASEP, new BBJMask("###########",
					BBJMask.TIPO_PASEP));
			mapTipo.put(BBJMask.TIPO_PIS,
					new BBJMask("###########", BBJMask.TIPO_PIS));
			mapTipo.put(BBJMask.TIPO_REFERENCIA, new BBJMask("##############",
					BBJMask.TIPO_REFERENCIA));
			mapTipo.put(BBJMask.TIPO_TITULOCOBRANCA, new BBJMask(
					"##############", BBJMask.TIPO_TITULOCOBRANCA));
			// Keeps the mask given at the first build; setMascara(int) changes the chosen field,
			// not this entry.
			mapTipo.put(BBJMask.FORNECIDA_USUARIO, new BBJMask(mascara,
					BBJMask.FORNECIDA_USUARIO));
		}
		return mapTipo;
	}

	public void setMapTipo(Map<Integer, BBJMask> mapTipo) {
		this.mapTipo = mapTipo;
	}
}
