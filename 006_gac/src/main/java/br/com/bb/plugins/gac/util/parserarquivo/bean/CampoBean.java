package br.com.bb.plugins.gac.util.parserarquivo.bean;

/**
 * A field of a fixed-width record layout (attributes Nome, Tipo, Tamanho, Formato, Decimais and
 * Valor of the layout XML) and, after parsing, the value read for it: first the text cut from the
 * line, then the converted value.
 */
public class CampoBean extends BeanAbstrato {

	private static final long serialVersionUID = 1L;

	private String nome;
	private String tipo;
	/**
	 * Boxed, so an unset size or decimal count is null rather than 0; check for null before
	 * unboxing.
	 */
	private Integer tamanho;
	private String formato;
	private Integer decimais;
	/**
	 * Typed Object because it first holds the String cut from the line and later the converted
	 * value, so check its type before casting.
	 */
	private Object valor;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Integer getTamanho() {
		return tamanho;
	}

	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public Integer getDecimais() {
		return decimais;
	}

	public void setDecimais(Integer decimais) {
		this.decimais = decimais;
	}

	/**
	 * Null until a value is preset by the layout or read from a line.
	 */
	public Object getValor() {
		return valor;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

}
