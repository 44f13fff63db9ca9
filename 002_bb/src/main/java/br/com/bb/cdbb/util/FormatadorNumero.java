/*
 * Formats Brazilian document numbers, account and branch codes, and decimal values as display
 * strings with zero padding, separators and check digits. The CGC and CPF formatters parse the
 * input as a long, pad it with leading zeros and insert punctuation. If parsing fails, they return
 * the input unchanged. Account and branch formatters append a digit from
 * CalculaDigitoVerificador.calcularModulo11. Every formatarValor overload ends in
 * internalFormatartValor, which uses a comma as the decimal separator and dots between thousands.
 */
package br.com.bb.cdbb.util;

import br.com.jalvedor.infra.util.UtilLog;

import java.math.BigDecimal;

public class FormatadorNumero {

	private FormatadorNumero() {
		super();
	}

	public static String formatarCGC(Number numCGC) {

		if (numCGC == null)
			return "";
		
		return formatarCGC(numCGC.toString());

	}

	public static String formatarCGC(String numCGC) {

		if (numCGC == null)
			return "";
		
		StringBuffer cgc = new StringBuffer(18);

		try {

			// Long.parseLong drops leading zeros and rejects dots, slashes and dashes, so an
			// already punctuated number goes to the catch and comes back as given.
			cgc.append(Long.parseLong(numCGC.trim()));

			while (cgc.length() < 14)
				cgc.insert(0, '0');
			if (cgc.charAt(11) != ' ') {
				// Inserting from the right first keeps the left-side indices valid: 11222333000181
				// becomes 11.222.333/0001-81.
				cgc.insert(12, '-');
				if (cgc.charAt(7) != ' ') {
					cgc.insert(8, '/');
					if (cgc.charAt(4) != ' ') {
						cgc.insert(5, '.');
						if (cgc.charAt(1) != ' ')
							cgc.insert(2, '.');
					}
				}
			}

		} catch (Exception e) {
			return numCGC;
		}

		return cgc.toString();
	}

	public static String formatarContaCorrente(Number contaCorrente) {

		String contaFormatada = "";

		if (contaCorrente != null) {

			try {

				contaFormatada = contaCorrente.toString();
				// Twelve digits and no decimals, so 12345 becomes 12.345. The digit is computed
				// from the unformatted string.
				String conta = formatarValor(contaFormatada, 12, 0);
				String digito = CalculaDigitoVerificador.calcularModulo11(contaFormatada);

				contaFormatada = conta + "-" + digito;

			} catch (Exception e) {
				// On failure the exception is only logged at debug level and an empty string is
				// returned.
				UtilLog.getLog().debug(e);
			}
		}

		return contaFormatada;

	}

	public static String formatarCPF(Number numCPF) {

		if (numCPF == null)
			return "";
		
		return formatarCPF(numCPF.toString());
	}

	public static String formatarCPF(String numCPF) {

		if (numCPF == null)
			return "";
		StringBuffer cpf = new StringBuffer(14);

		try {

			cpf.append(Long.parseLong(numCPF.toString().trim()));

			while (cpf.length() < 11)
				cpf.insert(0, '0');

			if (cpf.charAt(8) != ' ') {

				// The same right-to-left order applies: 12345678909 becomes 123.456.789-09.
				cpf.insert(9, '-');

				if (cpf.charAt(5) != ' ') {

					cpf.insert(6, '.');

					if (cpf.charAt(2) != ' ')
						cpf.insert(3, '.');

				}
			}

		} catch (Exception e) {
			return numCPF.toString();
		}

		return cpf.toString();
	}
	
	/**
	 * @param codPrefixo
	 * @return prefixo com digito verificador, completado com zeros a
	 * esquerda ate 5 posicoes, no formato 'X.XXX-D'
	 */
	public static String formatarPrefixoAgencia(Number codPrefixo) {

		if (codPrefixo == null)
			return "";

		StringBuffer num = new StringBuffer(6);

		try {

			num.append(Long.parseLong(codPrefixo.toString().trim()));

			// The digit is appended before padding, so it counts toward the five positions: 123
			// plus digit D gives 0123D, then 0.123-D.
			num.append(CalculaDigitoVerificador.calcularModulo11(num
					.toString()));

			while (num.length() < 5)
				num.insert(0, '0');

			num.insert(4, '-');
			num.insert(1, '.');

		} catch (Exception e) {
			return codPrefixo.toString();
		}

		return num.toString();
	}

	public static String formatarValor(Number valor) {
		return formatarValor(valor, 0);
	}

	public static String formatarValor(Number valor, int qtdeDecimais) {
		return formatarValor(valor, 0, qtdeDecimais);
	}

	public static String formatarValor(Number valor, int numDigitos,
			int qtdeDecimais) {

		if (valor == null)
			return "";

		// BigDecimal's plain string avoids the exponent form Double can print, such as "1.0E10".
		if (valor instanceof Double)
			return formatarValor(BigDecimal.valueOf(valor.doubleValue())
					.toPlainString(), numDigitos, qtdeDecimais);

		return formatarValor(valor.toString(), numDigitos, qtdeDecimais);
	}
	
	public static String formatarValor( String valor, int numDigitos,
			int qtdeDecimais) {
		
		if (valor == null)
			return "";
		return internalFormatartValor(valor, numDigitos,
				qtdeDecimais);
	}

	private static String internalFormatartValor(String valor, int iiNroDgts,
			int nDec) {

		String slOrig = valor;
		int iiNroDecs = nDec;
		int ilPosD = -1;

		boolean blNeg = false;
		// Both '.' and ',' act as decimal marks. Only the first is kept, a '-' anywhere makes the
		// value negative, and other characters are ignored.
		slOrig = slOrig.replace('.', ',');
		String slTrat = "";
		int ilC;
		for (ilC = 0; ilC < slOrig.length(); ilC++) {

			char clAt = slOrig.charAt(ilC);

			switch (clAt) {

			case ',':
				if (ilPosD < 0) {
					slTrat += ',';
					ilPosD = slTrat.length();
				}
				break;

			case '-':
				blNeg = true;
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
				slTrat += clAt;
				break;
			}

		}

		if (ilPosD < 0) {
			slTrat += ',';
			ilPosD = slTrat.length();
		}

		// Guarantees at least one decimal digit, so the substring at the end has a character to
		// read.
		if (ilPosD == slTrat.length())
			slTrat += '0';

		while ((slTrat.length() - ilPosD) < iiNroDecs)
			slTrat += '0';

		// A value with no integer digits, such as ",5", gets a leading zero.
		if (ilPosD == 1) {
			slTrat = "0" + slTrat;
			ilPosD++;
		}

		if (iiNroDgts > 0) {

			ilC = iiNroDgts - iiNroDecs - ilPosD + 1;
			if (ilC < 0) {
				// When the integer part is longer than numDigitos minus the decimals, the
				// rightmost excess digits move past the comma and are cut off. For "12345" with 3
				// digits this gives "123,450", which prints as 123.
				slTrat = slTrat.substring(0, (ilPosD + ilC - 1)) + ',' + slTrat.substring((ilPosD + ilC - 1), (ilPosD - 1)) + slTrat.substring(ilPosD);
				ilPosD += ilC;
			}
		}

		// Inserts a dot every three integer digits from the right: 1234567 becomes 1.234.567.
		for (ilC = ilPosD - 1; ilC > 3;) {

			ilC -= 3;
			slTrat = slTrat.substring(0, ilC) + '.' + slTrat.substring(ilC);
			ilPosD++;
		}

		// Extra decimals are cut off, not rounded: "3.14159" with 2 decimals gives 3,14.
		slTrat = (blNeg ? "-" : "") + slTrat.substring(0, ilPosD - 1)
				+ (iiNroDecs <= 0 ? "" : ("," + slTrat.substring(ilPosD,
						ilPosD + iiNroDecs)));
		return slTrat;
	}

	/**
	 * Removes every occurrence of c.
	 */
	public static String retiraCaracter(String str, char c) {
		String s = "";

		for (int i = 0; i < str.length(); i++)
			if (str.charAt(i) != c)
				s += str.charAt(i);

		return s;
	}
}
