package br.com.bb.plugins.gac.util;

import br.com.jalvedor.infra.util.UtilLog;

import java.math.BigDecimal;

/**
 * Classe que controla a formatação de números
 */
public class FormatadorNumero {

	private FormatadorNumero() {}
	
	/**
	 * Formata um número CGC.
	 * 
	 * @param numCGC número CGC.
	 * @return número CGC formatado.
	 */
	public static String formatarCGC(Number numCGC) {
		if (numCGC == null) {
			return "";
		}
		return formatarCGC(numCGC.toString());
	}

	/**
	 * Formata um número CGC.
	 * 
	 * @param numCGC número CGC.
	 * @return número CGC formatado.
	 */
	public static String formatarCGC(String numCGC) {
		if (numCGC == null) {
			return "";
		}
		StringBuffer cgc = new StringBuffer(18);
		try {
			// Parsing as long drops leading zeros and signs and rejects anything that is not a
			// number. On failure, the input is returned as it was.
			cgc.append(Long.parseLong(numCGC.trim()));
			// Left-pads to 14 digits, so 123 becomes 00.000.000/0001-23.
			while (cgc.length() < 14) {
				cgc.insert(0, '0');
			}
			// After padding, these characters are digits and never spaces, so all four separators
			// are always inserted.
			if (cgc.charAt(11) != ' ') {
				cgc.insert(12, '-');
				if (cgc.charAt(7) != ' ') {
					cgc.insert(8, '/');
					if (cgc.charAt(4) != ' ') {
						cgc.insert(5, '.');
						if (cgc.charAt(1) != ' ') {
							cgc.insert(2, '.');
						}
					}
				}
			}
		} catch (Exception e) {
			return numCGC;
		}
		return cgc.toString();
	}

	/**
	 * Formata uma conta corrente.
	 * 
	 * @param contaCorrente conta corrente.
	 * @return conta corrente formatada.
	 */
	public static String formatarContaCorrente(Number contaCorrente) {
		String contaFormatada = "";
		if (contaCorrente != null) {
			try {
				contaFormatada = contaCorrente.toString();
				// Formats the account as a 12-digit whole number. The check digit is calculated
				// from the raw number string.
				String conta = FormatadorNumero.formatarValor(contaFormatada, 12, 0);
				String digito = CalculaDigitoVerificador.calcularModulo11(contaFormatada);
				contaFormatada = conta + "-" + digito;
			} catch (Exception e) {
				UtilLog.getLog().debug(e);
			}
		}
		return contaFormatada;
	}

	/**
	 * Formata um número CPF.
	 * 
	 * @param numCPF número CPF.
	 * @return número CPF formatado.
	 */
	public static String formatarCPF(Number numCPF) {
		if (numCPF == null) {
			return "";
		}
		return formatarCPF(numCPF.toString());
	}

	/**
	 * Formata um número CPF.
	 * 
	 * @param numCPF número CPF.
	 * @return número CPF formatado.
	 */
	public static String formatarCPF(String numCPF) {
		if (numCPF == null) {
			return "";
		}
		StringBuffer cpf = new StringBuffer(14);
		try {
            cpf.append(Long.parseLong(numCPF.toString().trim()));
			// Pads to 11 digits, so 12345678901 becomes 123.456.789-01.
			while (cpf.length() < 11) {
				cpf.insert(0, '0');
			}
			if (cpf.charAt(8) != ' ') {
				cpf.insert(9, '-');
				if (cpf.charAt(5) != ' ') {
					cpf.insert(6, '.');
					if (cpf.charAt(2) != ' ') {
						cpf.insert(3, '.');
					}
				}
			}
		} catch (Exception e) {
			return numCPF.toString();
		}
		return cpf.toString();
	}

	/**
	 * Formata um prefixo de agência.
	 * 
	 * @param codPrefixo código prefixo.
	 * @return Prefixo formatado com dígito verificador.
	 */
	public static String formatarPrefixoAgencia(Number codPrefixo) {
		if (codPrefixo == null) {
			return "";
		}
		StringBuffer num = new StringBuffer(6);
		try {
			num.append(Long.parseLong(codPrefixo.toString().trim()));
			// The check digit is appended before the zero padding, so the padding covers the
			// number plus its digit, for a total of 5 characters. For example, 7 plus digit d
			// becomes 0.007-d.
			num.append(CalculaDigitoVerificador.calcularModulo11(num.toString()));
			while (num.length() < 5) {
				num.insert(0, '0');
			}
			// The dash is inserted first, at 4, so the later insert at 1 does not shift its
			// position.
			num.insert(4, '-');
			num.insert(1, '.');
		} catch (Exception e) {
			return codPrefixo.toString();
		}
		return num.toString();
	}

	/**
	 * Formata um valor sem casas decimais.
	 */
	public static String formatarValor(Number valor) {
		return formatarValor(valor, 0);
	}

	/**
	 * Formata um valor com casas decimais.
	 * 
	 * @param valor valor a ser formatado.
	 * @param qtdeDecimais número de casas decimais.
	 */
	public static String formatarValor(Number valor, int qtdeDecimais) {
		return formatarValor(valor, 0, qtdeDecimais);
	}

	/**
	 * Formata um valor.
	 * 
	 * @param valor valor a ser formatado.
	 * @param numDigitos quantidade de numeros inteiros.
	 * @param qtdeDecimais quantidade de casas decimais.
	 */
	public static String formatarValor(Number valor, int numDigitos, int qtdeDecimais) {
		if (valor == null) {
			return "";
		}
		if (valor instanceof Double) {
			// A Double is converted through BigDecimal so that its plain string never produces
			// exponent notation.
			return formatarValor(BigDecimal.valueOf(((Double)valor).doubleValue()).toPlainString(),
					numDigitos, qtdeDecimais);
		}
		return formatarValor(valor.toString(), numDigitos, qtdeDecimais);
	}

	/**
	 * Formata um valor.
	 * 
	 * @param valor valor a ser formatado.
	 * @param numDigitos quantidade de numeros inteiros.
	 * @param qtdeDecimais quantidade de casas decimais.
	 */
	public static String formatarValor(String valor, int numDigitos, int qtdeDecimais) {
		if (valor == null) {
			return "";
		}
		return internalFormatartValor(valor, numDigitos, qtdeDecimais);
	}

	private static String internalFormatartValor(String valor, int numDigitos, int qtdeDecimais) {
		String original = valor;
		int numDecimais = qtdeDecimais;
		int posDecimal = -1;
		boolean negativo = false;

		// limpeza
		original = original.replace('.', ',');

		String tratado = "";
		int indice;
		for (indice = 0; indice < original.length(); ++indice) {
			char caractere = original.charAt(indice);
			switch (caractere) {
			case ',':
				if (posDecimal < 0) {
					tratado += ",";
					// posDecimal is the index just after the comma, not the comma itself.
					posDecimal = tratado.length();
				}
				break;
			case '-':
				negativo = true;
				break;
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				tratado += caractere;
				break;
			}
		}

		// se n?o havia ponto decimal, considera que ? no fim
		if (posDecimal < 0) {
			tratado += ",";
			posDecimal = tratado.length();
		}
		// se havia uma v?rgula mas sem a casa decimal
		if (posDecimal == tratado.length()) {
			tratado += "0";
		}
		// completa com zeros
		while (tratado.length() - posDecimal < numDecimais) {
			tratado += "0";
		}
		// se n?o houver parte inteira, complementa com o zero
		if (posDecimal == 1) {
			tratado = "0" + tratado;
			++posDecimal;
		}
		// desloca a v?rgula quando a parte inteira excede o n?mero de d?gitos
		if (numDigitos > 0) {
			// A negative value means the integer part is longer than numDigitos minus the
			// decimals, so the comma is moved left and the integer digits become decimals.
			indice = (numDigitos - numDecimais) - posDecimal + 1;
			if (indice < 0) {
				tratado = tratado.substring(0, posDecimal + indice - 1) + "," +
							tratado.substring(posDecimal + indice -1, posDecimal - 1) + 
							tratado.substring(posDecimal);
				posDecimal += indice;
			}
		}

		// insere pontos
		indice = posDecimal - 1;
		// Group dots are inserted every three digits, counting from the comma leftward.
		while (indice > 3) {
			indice -= 3;
			tratado = tratado.substring(0, indice) + "." + tratado.substring(indice);
			++posDecimal;
		}
		// Decimals beyond qtdeDecimais are cut off, not rounded. For example, 1234.567 with 2
		// decimals becomes 1.234,56.
		tratado = (negativo ? "-" : "") + 
				tratado.substring(0, posDecimal - 1) + 
				(numDecimais <= 0 ? "" : "," + tratado.substring(posDecimal, posDecimal + numDecimais));
		return tratado;
	}

	/**
	* Método que retira o caracter especificado da string de entrada.
	* @param String - str - texto do qual sera retirado o caracter especifico.
	* @param char - c - caracter a ser retirado da string de entrada.
	* @return String - String com o texto retirado o caracter especifico.
	*/
		public static String retiraCaracter(String str, char c) {

		String s = "";
		for (int i = 0; i < str.length(); i++)
			if (str.charAt(i) != c) {
				s += str.charAt(i);
			}
		return s;
	}
}
