package br.com.bb.plugins.grafico;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

/**
 * Esta classe define um label a ser usado na construção de um gráfico.
 * @see		BBGrafico
 */
public class BBGraficoLabel {
	/**
	 * Null until set; the no-argument constructor leaves the label without text.
	 */
	private String texto = null;
	private Font font = new Font("Arial", Font.BOLD, 10);
	/**
	 * Default position is the origin; the Point is returned and stored by reference, so changing
	 * it outside also moves the label.
	 */
	private Point posicao = new Point(0, 0);
	private Color color = Color.black;
	/**
	 * Construtor da classe.
	 */
	public BBGraficoLabel() {
		super();
	}
	/**
	 * Construtor da classe com a informação do texto.
	 * @param texto	Texto a ser utilizado em um label.
	 */
	public BBGraficoLabel(String texto) {
		super();
		setTexto(texto);
	}
	/**
	 * Retorna a cor a ser usada para exibir o label.
	 * @return	Cor para exibição do label.
	 */
	public Color getColor() {
		return color;
	}
	/**
	 * Retorna a fonte a ser usada para exibir o label.
	 * @return	Fonte para exibição do label.
	 */
	public Font getFont() {
		return font;
	}
	/**
	 * Retorna a posição em que o label deve ser exibido no gráfico.
	 * @see	Point
	 * @return		Posição em que o label deve ser exibido no gráfico.
	 */
	public Point getPosicao() {
		return posicao;
	}
	/**
	 * Retorna o texto exibído no label.
	 * @return	Texto exibido no label.
	 */
	public String getTexto() {
		return texto;
	}
	/**
	 * Define a cor a ser usada para exibir o label.
	 * @param newColor		Nova cor para exibição do label.
	 */
	public void setColor(Color newColor) {
		color = newColor;
	}
	/**
	 * Define a fonte a ser usada para exibir o label.
	 * @param newFont		Nova fonte para exibição do label.
	 */
	public void setFont(Font newFont) {
		font = newFont;
	}
	/**
	 * Define a posição em que o label deve ser exibido no gráfico.
	 * @param newPosicao	Nova posição em que o label deve ser exibido no gráfico.
	 */
	public void setPosicao(Point newPosicao) {
		posicao = newPosicao;
	}
	/**
	 * Define o texto a ser exibido no label.
	 * @param newTexto	Novo texto a ser exibido no label.
	 */
	public void setTexto(String newTexto) {
		texto = newTexto;
	}
}
