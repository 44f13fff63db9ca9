package br.com.bb.plugins.gac.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilMascaraFormatador {

	private String mascara;
	private String valor;
	private boolean retornaVazio;

	public static String getValorComMascara(final String mascara, final String valor, final boolean isRetornaVazio) {
		// With isRetornaVazio false, a null valor throws NullPointerException at valor.length().
		if (isRetornaVazio && (valor == null || valor.trim().equals(""))) {
			return "";
		}
		String mascaraAux = mascara;
		for (int i = 0; i<valor.length(); i++) {
			// Each character of valor fills the next '#' in order. Note that replaceFirst reads
			// its replacement specially, so a '$' or '\' in valor is not copied literally.
			// Example: "##.##" with "123" becomes "12.3#".
			mascaraAux = mascaraAux.replaceFirst("#", valor.substring(i, i+1));
		}
		// Any '#' left over is removed, so the example above gives "12.3".
		return mascaraAux.replaceAll("#", "");
	}
	
	public static String retornaValorMascara(String mascaraV, String valorV) {
		Pattern pattern = Pattern.compile("\\D");
		Matcher matcher = pattern.matcher(valorV);
		// Any non-digit, including a space, is rejected, so the trim check below only ever sees
		// digits.
		if (matcher.find()) {
			throw new IllegalArgumentException("valor possui letras");
		}
		
		// The mask length without the separators : , . ; - / must equal the number of digits.
		int tamanhoMasc = mascaraV.replaceAll("[:,.;\\-/]", "").length();
		if (valorV.trim().length() != tamanhoMasc) {
			throw new IllegalArgumentException("Quantidade de digitos da mascara diferente da quantidade de digitos do valor passado");
		}
		
		String[] partes = mascaraV.split("[:,.;\\-/]");
		Pattern matcherSeparadores = Pattern.compile("[:,.;\\-/]");
		Matcher matchers = matcherSeparadores.matcher(mascaraV);
		
		StringBuilder regex = new StringBuilder();
		StringBuilder replace= new StringBuilder("$1");
		int indice=2;
		for (String parte : partes) {
			// Builds one group of fixed width per mask segment. Example: mask "999.99-9" gives
			// (\d{3})(\d{2})(\d{1}) and the replacement $1.$2-$3, so "123456" becomes "123.45-6".
			regex.append("(").append("\\d").append("{").append(parte.length()).append("}").append(")");
			if (matchers.find()) {
				replace.append(matchers.group()).append("$").append(indice);	
				indice++;
			}
		}
		
		return valorV.replaceFirst(regex.toString(), replace.toString());
	}
	
	public static String getValorComMascaraAgEContaOutrosBancos(String valor){		
		// The last character is taken as the check digit; the rest must parse as a long, or
		// NumberFormatException is thrown. An empty valor throws StringIndexOutOfBoundsException.
		String dv = valor.substring(valor.length()-1);
		valor = valor.substring(0, valor.length()-1);
		valor = FormatadorNumero.formatarValor(Long.parseLong(valor)); 
		return valor+"-"+dv;
	}
	
	/** @deprecated Utilizar o metodo novoPreencheZerosAEsquerda**/
	public static String preencheZerosAEsquerda(int sizeMax, String valor){
		StringBuilder valorRetorno = new StringBuilder();
		// An empty valor, or one already at least sizeMax long, is returned unchanged.
		if(valor.length() < sizeMax && valor.length()>0){
			while(valor.length() < sizeMax){
				valor = 0+valor;
				valorRetorno.append("0");
			}
			
			return valor;
		}else{
			return valor;
		}
	}
	
	public static String novoPreencheZerosAEsquerda(int sizeMax, String valor){
		StringBuilder valorRetorno = new StringBuilder();
		
		// When valor is longer than sizeMax, size is negative, no zeros are added, and valor is
		// returned whole rather than cut.
		int size = sizeMax - valor.length();
		
		if(valorRetorno.length() < size && valorRetorno.length()>=0){
			while(valorRetorno.length() < size){
				valorRetorno.append("0");
			}
		}
		
		valorRetorno.append(valor);
		
		return valorRetorno.toString();
	}
	
	/**
	 * Aplica uma mascara a um dado valor informado, nesse caso será retornada uma string vazia
	 * Caso o valor de variável valor passado seja nulo ou vazio
	 * @param mascara A máscara a ser aplicada ao valor
	 * @param valor O valor a ser mascarado
	 * @return Mascara já com o seu respectivo valor
	 */
	public static String getValorComMascara(final String mascara, final String valor) {
		return getValorComMascara(mascara, valor, true);
	}
	
	/**
	 * @return Retorno do campo mascara
	 */
	public String getMascara() {
	  return mascara;
	}

	/**
	 * @param mascara mascara a ser aplicada ao valor
	 */
	public void setMascara(final String mascara) {
	  this.mascara = mascara;
	}
	
	/**
	 * Retorna o valor com a mascara aplicada
	 * @return O valor com a mascara aplicada
	 */
	public String getValorComMascara() {
		return getValorComMascara(getMascara(), getValue(), isRetornaVazio());
	}

	/**
	 * @return O valor que se deseja obter mascara
	 */
	public String getValue() {
		return valor;
	}

	/**
	 * @param valor O valor que se deseja obter mascara
	 */
	public void setValor(final String valor) {
		this.valor = valor;
	}

	/**
	 * @return Verifica se será mostrado uma string vazia no caso da variável valor ser nulo ou vazio
	 */
	public boolean isRetornaVazio() {
		return retornaVazio;
	}

	/**
	 * @param isRetornaVazio Define se será mostrado uma string vazia no caso da variável valor formatado ser nulo ou vazio
	 */
	public void setRetornaVazio(final boolean isRetornaVazio) {
		this.retornaVazio = isRetornaVazio;
	}
	
}
