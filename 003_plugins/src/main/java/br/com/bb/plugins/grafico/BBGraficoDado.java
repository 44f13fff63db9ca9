package br.com.bb.plugins.grafico;

import java.util.Date;

/**
 * Esta classe define um objeto de dado (elemento) do gráfico.
 * @see		BBGraficoSerie
 */
public class BBGraficoDado {
	private Date valorXData = null;
	private double valorY = 0;
	private String valorXString = null;
	private double valorXNumerico = 0;
	
	// Guarda o tipo de dado que a série tem para ser usado na
	// definição do valor mínimo/máximo de um eixo
	private char tipo = 'S'; // N, D, S

	/**
	 * Construtor padrão. Não necessita de parâmetros.
	 */
	public BBGraficoDado() {
		super();
	}
	/**
	 * Construtor.
	 * @param valorX	Valor X numérico
	 * @param valorY	Valor Y numérico
	 */
	public BBGraficoDado(double valorX, double valorY) {
		super();
		// setValorX already sets the type; the explicit setTipo after it just restates the type
		// for this constructor.
		setValorX(valorX);
		setValorY(valorY);
		setTipo('N');
	}
	/**
	 * Construtor.
	 * @param valorX	Valor em forma de texto
	 * @param valorY	Valor Y numérico
	 */
	public BBGraficoDado(String valorX, double valorY) {
		super();
		setValorX(valorX);
		setValorY(valorY);
		setTipo('S');
	}
	/**
	 * Construtor.
	 * @param valorX	Valor em forma de data
	 * @param valorY	Valor Y numérico
	 */
	public BBGraficoDado(Date valorX, double valorY) {
		super();
		setValorX(valorX);
		setValorY(valorY);
		setTipo('D');
	}
	/**
	 * Informa o tipo dos valores armazenados
	 * @return		S - String, N - Numérico, D - Data
	 */
	public char getTipo() {
		return tipo;
	}
	/**
	 * Informa o valor de um elemento do gráfico no eixo x (das abcissas). Este elemento tem de ser do tipo data.
	 * @see		Date
	 * @return	Data, valor de um elemento do gráfico no eixo x. 
	 */
	public Date getValorXData() {
		return valorXData;
	}
	/**
	 * Informa o valor de um elemento do gráfico no eixo x (das abcissas). Este elemento tem de ser do tipo double.
	 * @return	Valor em forma númerica, valor de um elemento do gráfico no eixo x. 
	 */
	public double getValorXNumerico() {
		// Only for type 'D' is the numeric value derived; for 'N' the stored number is returned
		// and for 'S' it stays 0 unless set earlier.
		if (getTipo() == 'D') { // Para validações internas, não faz sentido numa consulta externa
			// Dates become whole days since the epoch (UTC), truncated by the long divisions, so
			// 86,400,000 ms gives 1.0; the result overwrites the stored numeric value on each
			// call.
			valorXNumerico =(double)((getValorXData().getTime()/1000/60/60/24));
		} 
		return valorXNumerico;
	}
	/**
	 * Informa o valor de um elemento do gráfico no eixo x (das abcissas). Este elemento tem de ser do tipo caracter.
	 * @return	texto, valor de um elemento do gráfico no eixo x. 
	 */
	public String getValorXString() {
		return valorXString;
	}
	/**
	 * Informa o valor de um elemento do gráfico no eixo y (das ordenadas). Este elemento tem de ser do tipo double.
	 * @return	Valor em forma númerica, valor de um elemento do gráfico no eixo y.
	 */
	public double getValorY() {
		return valorY;
	}

	private void setTipo(char newTipo) {
		tipo = newTipo;
	}
	/**
	 * Define o valor de um elemento do gráfico no eixo x (das abcissas). Este elemento tem de ser do tipo double.
	 * @param newValorXNumerico	Novo valor da abcissa x
	 */
	public void setValorX(double newValorXNumerico) {
		valorXNumerico = newValorXNumerico;
		setTipo('N');
	}
	/**
	 * Define o valor de um elemento do gráfico no eixo x (das abcissas). Este elemento tem de ser do tipo caracter.
	 * @param newValorXString	Novo valor da abcissa x
	 */
	public void setValorX(String newValorXString) {
		valorXString = newValorXString;
		setTipo('S');
	}	
	/**
	 * Define o valor de um elemento do gráfico no eixo x (das abcissas). Este elemento tem de ser do tipo data.
	 * @see		Date
	 * @param newValorX	Novo valor da abcissa x
	 */
	public void setValorX(Date newValorX) {
		valorXData = newValorX;
		setTipo('D');
	}
	/**
	 * Define o valor de um elemento do gráfico no eixo y (das ordenadas). Este elemento tem de ser do tipo double.
	 * @param newValorY	Novo valor da abcissa y
	 */
	public void setValorY(double newValorY) {
		valorY = newValorY;
	}
}
