package br.com.bb.plugins.grafico;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

/**
 * Esta classe define um eixo do gráfico.
 * @see		BBGrafico
 */
public class BBGraficoEixo {
	private int orientacao = 0;
	/**
	 * Each axis owns a fresh label by default, so a plain getLabel never returns null unless
	 * setLabel(null) is called.
	 */
	private BBGraficoLabel label = new BBGraficoLabel();
	/**
	 * Starts far above any real value so the first data point compared against it becomes the
	 * minimum.
	 */
	private double valorMinimo = 10000000000000000D;
	/**
	 * Mirror of the minimum: starts far below any real value so the first data point becomes the
	 * maximum.
	 */
	private double valorMaximo = -10000000000000000D;
	/**
	 * Zero means no increment has been given for this axis.
	 */
	private double incremento = 0D;
	private Font font = new Font("Arial", Font.PLAIN, 9);
	/**
	 * Date bounds are kept apart from the numeric bounds and stay null until set, so code reading
	 * them must handle null.
	 */
	private Date valorMaximoData = null;
	private Date valorMinimoData = null;
	/**
	 * Numeric and date crossing points are independent; setting one does not clear the other.
	 */
	private double valorCruzamentoNumerico = 0;
	private Date valorCruzamentoData = null;
	/**
	 * Null means no DecimalFormat pattern was given for this axis.
	 */
	private String formato = null;
	private Color color = Color.black;
	private boolean grade = false;
	
	
	public BBGraficoEixo() {
		super();
	}
	/**
	 * Retorna a cor usada para exibir os dados do gráfico através de seu eixo.
	 * @return	Cor usada para exibir os dados do gráfico através de seu eixo.
	 */
	public Color getColor() {
		return color;
	}
	/**
	 * Retorna o tipo de fonte usada para exibir os dados do gráfico através de seu eixo.
	 * @return	Fonte usada para exibir os dados do gráfico através de seu eixo.
	 */
	public Font getFont() {
		return font;
	}
	/**
	 * Retorna o formato (máscara, padrão) para exibição dos dados numéricos do gráfico através de seu eixo.
	 * (Verificar javadoc da classe DecimalFormat)
	 * @return	Formato para exibição dos dados numéricos do gráfico através de seu eixo.
	 * @see		DecimalFormat
	 */
	public String getFormato() {
		return formato;
	}
	/**
	 * Retorna o valor de incremento do eixo.
	 * @return	O valor de incremento do eixo.
	 */
	public double getIncremento() {
		return incremento;
	}
	/**
	 * Retorna o objeto BBGraficoLabel referente a este eixo.
	 * @return	Label.
	 * @see		BBGraficoLabel
	 */
	public BBGraficoLabel getLabel() {
		return label;
	}
	/**
	 * Informa a orientação do eixo no gráfico (Horizontal ou Vertical).
	 * @return	Orientação do eixo.
	 */
	public int getOrientacao() {
		return orientacao;
	}
	/**
	 * Retorna a data de onde os eixos perpendiculares devem se cruzar no gráfico.
	 * @return Retorna a data de onde os eixos perpendiculares devem se cruzar no gráfico.
	 */
	public Date getValorCruzamentoData() {
		return valorCruzamentoData;
	}
	/**
	 * Retorna o número de onde os eixos perpendiculares devem se cruzar no gráfico.
	 * @return Retorna o número de onde os eixos perpendiculares devem se cruzar no gráfico.
	 */
	public double getValorCruzamentoNumerico() {
		return valorCruzamentoNumerico;
	}
	/**
	 * Retorna o valor máximo deste eixo.
	 * @return		Valor máximo do eixo em forma numérica.
	 */
	public double getValorMaximo() {
		return valorMaximo;
	}
	/**
	 * Retorna o valor máximo deste eixo.
	 * @return		Valor máximo do eixo em forma de data.
	 * @see			Date
	 */
	public Date getValorMaximoData() {
		return valorMaximoData;
	}
	/**
	 * Retorna o valor mínimo deste eixo.
	 * @return		Valor mínimo do eixo em forma numérica.
	 */
	public double getValorMinimo() {
		return valorMinimo;
	}
	/**
	 * Retorna o valor mínimo deste eixo.
	 * @return		Valor mínimo do eixo em forma de data.
	 * @see			Date
	 */
	public Date getValorMinimoData() {
		return valorMinimoData;
	}

	/**
	 * Informa se devem ser apresentadas linhas de grade no gráfico.
	 * @return		Se deve ser apresentadas linhas de grade.
	 */
	public boolean isGrade() {
		return grade;
	}

	
	
	/**
	 * Especifica a cor a ser usada para exibir o gráfico através deste eixo.
	 * @param newColor	Nova cor.
	 */
	public void setColor(Color newColor) {
		color = newColor;
	}
	/**
	 * Especifica o tipo de fonte a ser usada para exibir o gráfico através deste eixo.
	 * @param newFont	Nova fonte.
	 */
	public void setFont(Font newFont) {
		font = newFont;
	}
	/**
	 * Especifica o formato (máscara, padrão) para exibição dos dados do gráfico através deste eixo.
	 * (Verificar javadoc da classe DecimalFormat).
	 * @param newFormato	Novo formato.
	 * @see					DecimalFormat
	 */
	public void setFormato(String newFormato) {
		formato = newFormato;
	}
	/**
	 * Informa se devem ser apresentadas linhas de grade no gráfico.
	 * @param newGrade	Informa se devem ser apresentadas linhas de grade no gráfico. 
	 */
	public void setGrade(boolean newGrade) {
		grade = newGrade;
	}

	/**
	 * Define o valor de incremento do eixo.
	 * @param newIncremento
	 */
	public void setIncremento(double newIncremento) {
		incremento = newIncremento;
	}
	/**
	 * Define o objeto Label referente a este eixo.
	 * @param newLabel
	 * @see 	BBGraficoLabel
	 */
	public void setLabel(BBGraficoLabel newLabel) {
		label = newLabel;
	}
	/**
	 * Define a orientação do eixo dentro do gráfico.
	 * @param newOrientacao
	 */
	public void setOrientacao(int newOrientacao) {
		orientacao = newOrientacao;
	}
	/**
	 * Especifica o valor do eixo (número) onde os eixos perpendiculares devem se cruzar no gráfico.
	 * @param newValorCruzamentoNumerico
	 */
	public void setValorCruzamento(double newValorCruzamentoNumerico) {
		valorCruzamentoNumerico = newValorCruzamentoNumerico;
	}
	/**
	 * Especifica o valor do eixo (data) onde os eixos perpendiculares devem se cruzar no gráfico.
	 * @param newValorCruzamentoData
	 */
	public void setValorCruzamento(Date newValorCruzamentoData) {
		valorCruzamentoData = newValorCruzamentoData;
	}
	/**
	 * Define o valor máximo do eixo (número).
	 * @param newValorMaximo	Novo valor máximo.
	 */
	public void setValorMaximo(double newValorMaximo) {
		valorMaximo = newValorMaximo;
	}
	/**
	 * Define o valor máximo do eixo (data).
	 * @param newValorMaximo	Novo valor máximo.
	 */
	public void setValorMaximo(Date newValorMaximo) {
		valorMaximoData = newValorMaximo;
	}
	/**
	 * Define o valor mínimo do eixo (número).
	 * @param newValorMinimo	Novo valor mínimo.
	 */
	public void setValorMinimo(double newValorMinimo) {
		valorMinimo = newValorMinimo;
	}
	/**
	 * Define o valor mínimo do eixo (data).
	 * @param newValorMinimo	Novo valor mínimo.
	 */
	public void setValorMinimo(Date newValorMinimo) {
		valorMinimoData = newValorMinimo;
	}
}
