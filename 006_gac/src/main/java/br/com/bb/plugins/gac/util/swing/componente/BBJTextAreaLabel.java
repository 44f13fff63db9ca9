package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.BBJTextArea;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Painel com um título e uma área de texto (BBJTextArea) com rolagem, no
 * mesmo modelo do BBJTextLabel: o título fica ao lado
 * (POSICAO_TITULO_LATERAL) ou acima (POSICAO_TITULO_SUPERIOR) da área.
 */
public class BBJTextAreaLabel extends JPanel {

	private static final long serialVersionUID = 1L;

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJTextArea jtaAreaTexto;

	private JLabel jlTitulo;

	/**
	 * @param titulo texto do label
	 * @param maxchar número máximo de caracteres da área
	 * @param largura largura da área em pixels (0 mantém a preferida)
	 * @param altura altura da área em pixels (0 mantém a preferida)
	 * @param editavel true para permitir edição
	 * @param posicaoLabel POSICAO_TITULO_LATERAL ou POSICAO_TITULO_SUPERIOR
	 * @param larguraLabel largura do label em pixels (0 usa a do texto)
	 */
	public BBJTextAreaLabel(String titulo, int maxchar, int largura, int altura, boolean editavel,
			int posicaoLabel, int larguraLabel) {
		this.setOpaque(false);
		// Only POSICAO_TITULO_LATERAL gives a row. Any other value, unknown ones included, stacks
		// the title above the area.
		this.setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));

		jlTitulo = new JLabel(titulo);
		jlTitulo.setFont(BBJEstilos.LABELTEXTO.getFont());
		jlTitulo.setForeground(BBJEstilos.LABELTEXTO.getColor());
		// Top and left alignment on both children keeps the title level with the top of the area
		// in a row, and with its left edge when stacked.
		jlTitulo.setAlignmentY(Component.TOP_ALIGNMENT);
		jlTitulo.setAlignmentX(Component.LEFT_ALIGNMENT);
		if (larguraLabel > 0) {
			// Only the width is forced. The height stays the label's own.
			jlTitulo.setPreferredSize(new Dimension(larguraLabel, jlTitulo.getPreferredSize().height));
		}

		jtaAreaTexto = new BBJTextArea();
		jtaAreaTexto.setMaxChar(maxchar);
		jtaAreaTexto.setLineWrap(true);
		jtaAreaTexto.setWrapStyleWord(true);
		jtaAreaTexto.setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
		jtaAreaTexto.setForeground(BBJEstilos.TEXTOEDITAVEL.getColor());

		JScrollPane rolagem = new JScrollPane(jtaAreaTexto);
		rolagem.setAlignmentY(Component.TOP_ALIGNMENT);
		rolagem.setAlignmentX(Component.LEFT_ALIGNMENT);
		// Both sizes must be positive. If either is 0, the scroll pane keeps its own preferred
		// size.
		if (largura > 0 && altura > 0) {
			rolagem.setPreferredSize(new Dimension(largura, altura));
		}

		add(jlTitulo);
		add(rolagem);
		// Called last, so the background set by the editable state is the one that stays.
		setEditavel(editavel);
	}

	public BBJTextArea getJtaAreaTexto() {
		return jtaAreaTexto;
	}

	/**
	 * Habilita ou não a edição; o fundo segue os estilos de texto editável e
	 * não editável.
	 */
	public void setEditavel(boolean editavel) {
		jtaAreaTexto.setEditable(editavel);
		jtaAreaTexto.setBackground(editavel ? BBJEstilos.TEXTOEDITAVEL.getBackcolor()
				: BBJEstilos.TEXTONAOEDITAVEL.getBackcolor());
	}
}
