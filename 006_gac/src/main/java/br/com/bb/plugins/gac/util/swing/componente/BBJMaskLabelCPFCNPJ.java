/*
 * Builds a white panel holding a title and a BBJMaskTextField whose mask, CPF or CNPJ, is chosen
 * from a type code. The constructor stores the type before initialize, because initialize builds
 * the field from getTipo, sizes it to a fixed height of 19 and then adds the label, an optional
 * spacer and the field along a BoxLayout axis. Later calls can switch the mask with setMascara and
 * toggle editing with setEditavel. Focus, name, tooltip and enabled state are forwarded to the
 * inner field instead of the panel. getJtfCampo creates a CPF field on demand, so the forwarding
 * methods always reach a field.
 */
package br.com.bb.plugins.gac.util.swing.componente;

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

public class BBJMaskLabelCPFCNPJ extends JPanel implements IComponent {

	private String titulo;
	private int maxchar;
	private int largura;
	private int larguralabel;
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJMaskTextField jtfCampo;
	private Color corFundo = new Color(255,255,255);
	public static final int POSICAO_TITULO_LATERAL	=	0;
	public static final int POSICAO_TITULO_SUPERIOR	=	1;
	/**
	 * This value is compared with BBJMask.TIPO_CPF and TIPO_CNPJ to choose the mask; the
	 * constructor always overwrites the CPF default.
	 */
	private int tipo	=	BBJMask.TIPO_CPF;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;
	/**
	 * Kept as a field so that getTituloLabel and setTituloLabel can reach the label after
	 * construction.
	 */
	private JLabel jlTitulo;

	public BBJMaskLabelCPFCNPJ(int tipo, int maxchar, boolean isEditavel, int posicaoLabel) {
		this(tipo, maxchar, isEditavel, posicaoLabel, 0);
	}
	
	/**
	 * Passes a null name, which selects the default title, and a label width of 0, which means no
	 * spacer.
	 */
	public BBJMaskLabelCPFCNPJ(int tipo, int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
		this(null, tipo, maxchar, isEditavel, posicaoLabel, largura, 0);
	}
	
	/**
	 * setTipo must run before initialize, which reads getTipo to choose the mask.
	 */
	public BBJMaskLabelCPFCNPJ(String nome, int tipo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		super();
		setTipo(tipo);
		if (nome == null) {
			this.titulo 	=  	"Nº Inscrição:";
		} else {
			this.titulo		=	nome;
		}
		this.maxchar 	= maxchar;
		this.editavel 	= isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura	=	largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		estilotexto					=	BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel		=	BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel					=	BBJEstilos.LABELTEXTO;
		setBackground(corFundo);
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));
		// The type decides the mask: CPF gets "###.###.###-##" and CNPJ gets "##.###.###/####-##".
		if (this.getTipo() == BBJMask.TIPO_CPF.intValue()) {
			jtfCampo = new BBJMaskTextField("###.###.###-##");
		} else if (this.getTipo() == BBJMask.TIPO_CNPJ.intValue()) {
			jtfCampo = new BBJMaskTextField("##.###.###/####-##");
		}
			
		// A positive width keeps the field chosen above; only when none was built is a ten-digit
		// plain mask used.
		if (largura > 0) {
			// Com largura definida, o campo usa altura 19 (mascara numerica simples se nao houver campo)
			if (jtfCampo == null)
				jtfCampo = new BBJMaskTextField("##########");
			Dimension dimfld =	new Dimension(largura,19);
			jtfCampo.setPreferredSize(dimfld);
		}
		// The minimum and maximum sizes lock the height at 19, while BoxLayout may stretch the
		// width anywhere from 0 to 2500 pixels.
		jtfCampo.setMinimumSize(new Dimension(0,19));
		jtfCampo.setMaximumSize(new Dimension(2500,19));
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

		setJlTitulo((new JLabel(" ")));
		getJlTitulo().setFont(estilolabel.getFont());
		getJlTitulo().setForeground(estilolabel.getColor());
		// Configura o Titulo
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			// The label shows the title followed by a space, but the padding below measures titulo
			// without that space.
			getJlTitulo().setText(titulo + " ");
		}
		add(getJlTitulo());
		// Example: with larguralabel 110 and a title measured at 80.2 wide, the rigid area is
		// (int)29.8 = 29 pixels; a wider title adds nothing.
		if (larguralabel > 0) {
		    FontRenderContext frc = new FontRenderContext(null,true,false); 
		    Rectangle2D bounds = getJlTitulo().getFont().getStringBounds(titulo, frc);
		    if (larguralabel - bounds.getWidth() > 0)
		    	add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()), 10)));
		}
		add(jtfCampo);
    }

	/**
	 * Listeners are attached to the inner field, so callers receive the field's focus events, not
	 * the panel's.
	 */
	public synchronized void addFocusListener(FocusListener l) {
		this.getJtfCampo().addFocusListener(l);
	}
	
	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == 1) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// In the upper position, the title is drawn over the children at x 2 and baseline y
			// 10.
			g.drawString(titulo, 2, 10);
		}
	}

	/**
	 * @return the editavel
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * @param editavel the editavel to set
	 */
	public void setEditavel(boolean editavel) {
		// Applies the flag to the field right away, setting both its editability and the
		// background of the matching style.
		this.editavel = editavel;
		jtfCampo.setEditable(editavel);
		jtfCampo.setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
	}

	/**
	 * @return the posicaoLabel
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * @param posicaoLabel the posicaoLabel to set
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * @return the maxchar
	 */
	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * @param tipo Tipo de mascara
	 */
	public void setMascara(int tipo) {
		// The type is stored first so getTipo matches the new mask; a type that is neither CNPJ
		// nor CPF gets an empty mask.
		setTipo(tipo);
		if (tipo == BBJMask.TIPO_CNPJ) {
			this.jtfCampo.setMask("##.###.###/####-##");
		} else if (tipo == BBJMask.TIPO_CPF) {
			this.jtfCampo.setMask("###.###.###-##");
		} else {
			this.jtfCampo.setMask("");
		}
		repaint();
	}
	
	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}

	/**
	 * @return the titulo
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * @param titulo the titulo to set
	 */
	public void setTitulo(String titulo) {
		// Changes the text that paint draws but not the label's text; setTituloLabel changes that.
		this.titulo = titulo;
	}

	/**
	 * @return the jtfCampo
	 */
	public BBJMaskTextField getJtfCampo() {
		// Builds a field with the CPF mask when none exists, so every method that goes through
		// here gets a non-null field.
		if (this.jtfCampo == null) {
			this.jtfCampo = new BBJMaskTextField("###.###.###-##");
		}
		return this.jtfCampo;
	}

	/**
	 * Focus requests go to the inner field rather than the panel.
	 */
	public void requestFocus() {
		getJtfCampo().requestFocus();
	}

	public String getText() {
		return getJtfCampo().getText();
	}
	
	public void setText(String text) {
		getJtfCampo().setText(text);
	}

	/**
	 * @return the largura
	 */
	public int getLargura() {
		return largura;
	}

	/**
	 * @param largura the largura to set
	 */
	public void setLargura(int largura) {
		this.largura = largura;
	}
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	/**
	 * Like setToolTipText and setEnabled below, this acts on the inner field and leaves the panel
	 * itself unchanged.
	 */
	public void setName(String name) {
		getJtfCampo().setName(name);
	}

	public void setToolTipText(String text) {
		getJtfCampo().setToolTipText(text);
	}
	
	public void setEnabled(boolean enabled) {
		getJtfCampo().setEnabled(enabled);
	}

	/**
	 * Clears the field by setting empty text.
	 */
	public void limpar() {
		getJtfCampo().setText("");
	}

	public JLabel getJlTitulo() {
		return jlTitulo;
	}

	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	/**
	 * Minimum, maximum and preferred sizes all get the same value, so BoxLayout neither stretches
	 * nor shrinks the field.
	 */
	public void forcarTamanhoDoCampoMascara(Dimension dimension) {
		getJtfCampo().setMinimumSize(dimension);
		getJtfCampo().setMaximumSize(dimension);
		getJtfCampo().setPreferredSize(dimension);
	}

	public String getTituloLabel() {
		return getJlTitulo().getText();
	}

	/**
	 * Changes only the label's text; titulo, which paint draws, stays as it was.
	 */
	public void setTituloLabel(String titulo) {
		getJlTitulo().setText(titulo);
		
	}
	
}
