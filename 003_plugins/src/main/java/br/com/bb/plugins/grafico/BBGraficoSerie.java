package br.com.bb.plugins.grafico;

import java.awt.Color;
import java.util.Date;
import java.util.Vector;

/**
 * Esta classe define uma série de dados de um gráfico.
 * O tipo de dado (eixo X) não pode ser misturado dentro de uma mesma série.
 * @see	BBGrafico
 */
public class BBGraficoSerie {

	private String descricao = null;
	private Color color = Color.blue;
	/**
	 * Created lazily by getValores, so the field itself may be null while the series is empty.
	 */
	private Vector valores = null;
	/**
	 * Holds the type of the last value added; nothing here rejects mixing types in one series.
	 */
	private char tipo = 'S'; // N, D, S
	private boolean linha = false;
	/**
	 * Running total of Y values from adicionarValor; objects added straight through getValores are
	 * not counted.
	 */
	private double somaItens = 0D; 
	private Color corNegativo = null; 

	/**
	 * Realiza a adição de um valor para série (eixo x numérico)
	 * @param valorX	Valor (elemento) a ser adicionado no eixo X 
	 * @param valorY	Valor (elemento) a ser adicionado no eixo Y
	 */
	public void adicionarValor(double valorX, double valorY) {
		getValores().addElement(new BBGraficoDado(valorX, valorY));
		// Only the sum is kept, so removing elements from the Vector leaves this total unchanged.
		somaItens += valorY;
		setTipo('N');
	}
	/**
	 * Realiza a adição de um valor para série (eixo x texto)
	 * @param valorX	Valor (elemento) a ser adicionado no eixo X 
	 * @param valorY	Valor (elemento) a ser adicionado no eixo Y
	 */
	public void adicionarValor(String valorX, double valorY) {
		getValores().addElement(new BBGraficoDado(valorX, valorY));
		somaItens += valorY;
		setTipo('S');
	}
	/**
	 * Realiza a adição de um valor para série (eixo x data)
	 * @param valorX	Valor (elemento) a ser adicionado no eixo X 
	 * @param valorY	Valor (elemento) a ser adicionado no eixo Y
	 */
	public void adicionarValor(Date valorX, double valorY) {
		getValores().addElement(new BBGraficoDado(valorX, valorY));
		somaItens += valorY;
		setTipo('D');
	}
	
	
	/**
	 * Retorna a cor associada a esta série (elementos da série). Cada série pode ter somente uma cor.
	 * @return	Cor da série
	 */
	public Color getColor() {
		return color;
	}
	/**
	 * Retorna a cor associada aos elementos de um gráfico, caso sejam negativos.
	 * @return		Cor associada aos elementos de um gráfico, caso sejam negativos.
	 */
	public Color getCorNegativo() {
		return corNegativo;
	}
	/**
	 * Retorna a descrição da série. 
	 * @return	Descrição da série.
	 */
	public String getDescricao() {
		return descricao;
	}
	/**
	 * Retorna a soma dos itens de dentro da série.
	 * @return	Soma dos itens de dentro da série.
	 */
	public double getSomaItens() {
		return somaItens;
	}
	/**
	 * Retorna o tipo da série. Uma série é de um único tipo e não pode ser misturado.
	 * @return	Tipo da série.
	 */
	public char getTipo() {
		return tipo;
	}
	/**
	 * Retorna os valores da série a serem exibidos no gráfico.
	 * @return	Valor (elemento) da série a ser exibido no gráfico.
	 */
	public Vector getValores() {
		if (valores == null) {
			valores = new Vector();
		}
		return valores;
	}

	/**
	 * Informa se os elementos da série irão apresentar somente uma linha ao invés de barras. 
	 * @return	Se deve ser desenhada as linhas dos elementos da série ao invés de barras. 
	 */
	public boolean isLinha() {
		return linha;
	}
	/**
	 * Retorna a cor a ser utilizada no desenho do elemento. 
	 * @param elemento		Número do elemento da série 
	 * @return	Cor para desenho do elemento
	 */
	public Color obterCorElemento(int elemento) {
		// Se não existir cor para os valores negativos, então usa a cor da série
		if (getCorNegativo() == null) {
			return getColor();
		}
		// A negative index asks for the colour of the whole series, decided by the sign of the
		// sum.
		if(elemento<0) {
			if (getSomaItens() < 0) {
				return getCorNegativo();
			}
		} else {
			// Out-of-range indices fall through to the series colour instead of throwing.
			if (elemento < getValores().size()) {
				// Elements must be BBGraficoDado, otherwise this cast fails.
				if (((BBGraficoDado)getValores().elementAt(elemento)).getValorY() < 0) {
					return getCorNegativo();
				}
			}
		}
		return getColor();
	}
	/**
	 * Define a cor a ser utilizada para a exibição da série.
	 * @param newColor	Nova cor.
	 */
	public void setColor(Color newColor) {
		color = newColor;
	}
	/**
	 * Define a cor a ser utilizada, caso existam dados negativos na série.
	 * @param newCorNegativo	Cor ha ser utilizada para dados negativos.
	 */
	public void setCorNegativo(Color newCorNegativo) {
		corNegativo = newCorNegativo;
	}
	/**
	 * Define a descrição para a série.
	 * @param newDescricao	Descrição da série
	 */
	public void setDescricao(String newDescricao) {
		descricao = newDescricao;
	}
	/**
	 * Indica que o conjunto de elementos da série deve ter uma representação única através de uma linha ao invés de uma barra para cada elemento.
	 * @param newLinha	Se deve ser desenhada uma única linha para os elementos da seria ao invés de barras.
	 */
	public void setLinha(boolean newLinha) {
		linha = newLinha;
	}
	/**
	 * Define o valor do somatório dos elementos da série.
	 * @param newSomaItens	Somatório dos elementos da série.
	 */
	public void setSomaItens(double newSomaItens) {
		somaItens = newSomaItens;
	}

	/**
	 * Public so callers can force the type, though adicionarValor overwrites it on each add.
	 */
	public void setTipo(char newTipo) {
		tipo = newTipo;
	}

	private void setValores(Vector newValores) {
		valores = newValores;
	}
}
