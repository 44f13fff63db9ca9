package br.com.bb.cdbb.util;

import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.validador.UtilValidadorDeInteiro;
import br.com.jalvedor.infra.util.UtilLog;

import java.security.InvalidParameterException;

/**
 * Static check-digit routines plus two instance fields, dv and dvCC, that the formatting methods
 * fill as a side effect; an instance is needed only for those formatters.
 */
public class CalculaDigitoVerificador {
	private String dv;

	private String dvCC;

	/**
	 * <p>
	 * Método que calcula o dígito verificador Modulo 10.
	 * </p>
	 * 
	 * <p>
	 * O método soma o valor do campo numerico multiplicado por dois valores
	 * alternadamente e começando da direita para a esquerda. Estes valores são
	 * 2 e 1.
	 * </p>
	 * 
	 * @param valor
	 *            o valor para calcular o digito verificador.
	 * @return uma String com o digito verificador calculado pelo método do
	 *         modulo 10.
	 */
	public static String calcularModulo10(String valor)
			throws InvalidParameterException {
		String dvCalculado = "";

		int soma = 0, somaParcial = 0, mult = 2;

		// Verifica se o valor a ser calculado eh valido
		if ((valor == null) || (valor.compareTo("") == 0)) {

			throw new InvalidParameterException("Valor nao informado");

		}
		// Acerta o tamanho do bloco de variaveis
		int tamValor = valor.length();

		// Verifica se valor contem caracter nao numerico
		for (int i = (tamValor - 1); i >= 0; i--) {
			if (!Character.isDigit(valor.charAt(i))) {
				throw new InvalidParameterException(
						"Valor contem caracteres invalidos");
			}

			// Multiplica valor quebrado por mult
			somaParcial = (Integer.parseInt(valor.substring(i, i + 1)) * mult);

			// Se resultado da multiplicacao for maior que 9, faz a diferenca
			// para voltar ao intervalo que eh de 1 a 9
			if (somaParcial > 9) {
				// A product above 9 can only be 10 to 18 here, so subtracting 9 equals adding its
				// two digits, e.g. 7*2 = 14 becomes 5.
				somaParcial = somaParcial - 9;
			}
			// Se mult for 2 atribui 1
			if (mult == 2) {
				mult = 1;

			}
			// Senao atribui 2
			else {
				mult = 2;
			}
			soma = soma + somaParcial;
		}

		// Example: soma 23 gives 10 - 3 = 7; soma 30 gives 10, which the next step turns into 0 so
		// the result is always one digit.
		int dv = (10 - (soma % 10));

		if (dv == 10) {
			dv = 0;
		}

		dvCalculado = String.valueOf(dv);

		return dvCalculado;
	}

	/**
	 * <p>
	 * Método que calcula o dígito verificador Modulo 11.
	 * </p>
	 * 
	 * <p>
	 * O método soma o valor de cada digito do campo numerico multiplicado por
	 * pesos de 9 a 2, começando da direita para a esquerda e reiniciando em 9
	 * depois do 2. Resto 10 resulta no digito "X".
	 * </p>
	 * 
	 * @param valor
	 *            o valor para calcular o digito verificador.
	 * @return uma String com o digito verificador calculado pelo método do
	 *         modulo 11.
	 */
	public static String calcularModulo11(String valor) {

		// Weights run 9, 8, ..., 2 from the rightmost digit and wrap back to 9, unlike the modulo
		// 10 routine, which throws on bad input; this one returns an empty string instead.
		int soma = 0, mult = 9;

		// Verifica se o valor a ser calculado eh valido
		if ((valor == null) || (valor.compareTo("") == 0)) {
			return "";
		}
		// Acerta o tamanho do bloco de variaveis
		int tamValor = valor.length();

		// Verifica se valor contem caracter nao numerico
		for (int i = (tamValor - 1); i >= 0; i--) {
			if (!Character.isDigit(valor.charAt(i))) {
				return "";
			}

			// Multiplica valor quebrado por mult, de 9 ate 2
			soma += (Integer.parseInt(valor.substring(i, i + 1)) * mult--);
			if (mult == 1) {
				mult = 9;
			}
		}

		// The digit is the plain remainder, not 11 minus it: "123" gives 3*9 + 2*8 + 1*7 = 50, 50
		// % 11 = 6, so "6"; remainder 10 becomes "X".
		int dv = soma % 11;
		System.out.print(dv);
		String dvCalculado;
		if (dv == 10) {
			dvCalculado = "X";
		} else {
			dvCalculado = String.valueOf(dv);
		}
		return dvCalculado;
	}

	/**
	 * <p>
	 * Verifica se o digito verificador informado eh valido para o valor
	 * informado de acordo com o metodo Modulo 10.
	 * </p>
	 * 
	 * @param valor
	 *            o valor para ser testado.
	 * @param dv
	 *            o digito verificar para ser testado depois de calculado.
	 * @return <code>true</code> se o dv informado eh o mesmo que o
	 *         calculado para o valor. <code>false</code> para o caso contrario
	 *         e tambem quando dv for nulo ou vazio.
	 */
	public static boolean isValidoModulo10(String valor, String dv)
			throws InvalidParameterException {
		boolean retorno = false;

		// The null or empty dv check comes first, but calcularModulo10 still throws
		// InvalidParameterException for an empty or non-numeric valor.
		if ((dv == null) || (dv.compareTo("") == 0)) {
			return false;
		}
		String dvCalculado = calcularModulo10(valor);
		System.out
				.println("Digito Modulo 10: (" + valor + ") " + dvCalculado);
		if (dv.compareTo(dvCalculado) == 0) {
			retorno = true;
		}
		return retorno;
	}

	/**
	 * <p>
	 * Verifica se o digito verificador informado eh valido para o valor
	 * informado de acordo com o metodo Modulo 11.
	 * </p>
	 * 
	 * @param valor
	 *            o valor para ser testado.
	 * @param dv
	 *            o digito verificar para ser testado depois de calculado.
	 * @return <code>true</code> se o dv informado eh o mesmo que o
	 *         calculado para o valor. <code>false</code> para o caso contrario
	 *         e tambem quando valor e/ou dv forem nulos.
	 */
	public static boolean isValidoModulo11(String valor, String dv)
			throws InvalidParameterException {
		boolean retorno = false;
		// Conta e digito verificador zerados nao sao validos
		if (parseInt(valor) == 0 && parseInt(dv) == 0) {
			return false;
		}
		if ((dv == null) || (dv.compareTo("") == 0)) {
			return false;
		}
		String dvCalculado = calcularModulo11(valor);
		System.out
				.println("Digito Modulo 11: (" + valor + ") " + dvCalculado);
		if (dv.compareTo(dvCalculado) == 0) {
			retorno = true;
		}
		return retorno;
	}

	/**
	 * <p>
	 * Verifica se o digito verificador informado eh valido para o valor
	 * informado de acordo com o metodo Modulo 11 sendo aplicado na agencia.
	 * </p>
	 * 
	 * @param agencia
	 *            o valor para ser testado.
	 * @param dvag
	 *            o digito verificar para ser testado depois de calculado.
	 * @return <code>true</code> se o digito informado eh o mesmo que o
	 *         calculado para a agencia. <code>false</code> para o caso contrario.
	 */
	public static boolean verificaAgencia(String agencia, String dvag) {
		
		// Parsing through Long drops leading zeros before the digit is computed, so "0123" and
		// "123" get the same digit; a non-numeric or null agencia throws NumberFormatException.
		Long dvl = Long.parseLong(agencia);
		String dv = calcularModulo11(dvl.toString());
		return dv.equals(dvag);
	}
	
	/**
	 * <p>
	 * Verifica se o digito verificador informado eh valido para o valor
	 * informado de acordo com o metodo Modulo 11 sendo aplicado na conta corrente.
	 * </p>
	 * 
	 * @param contaCorrente
	 *            o valor para ser testado.
	 * @param digitoConta
	 *            o digito verificar para ser testado depois de calculado.
	 * @return <code>true</code> se o digito informado eh o mesmo que o
	 *         calculado para a mesma. <code>false</code> para o caso contrario.
	 */
	public static boolean verificaContaCorrente(String contaCorrente, String digitoConta){
		Long dvl = Long.parseLong(contaCorrente);
		String digitoCalculado = calcularModulo11(dvl.toString());
		return digitoCalculado.equals(digitoConta);
	}


	/**
	 * @return Returns the dv.
	 */
	public String getDv() {
		return dv;
	}

	/**
	 * @param dv
	 *            The dv to set.
	 */
	public void setDv(String dv) {
		this.dv = dv;
	}

	/**
	 * @return Returns the dvCC.
	 */
	public String getDvCC() {
		return dvCC;
	}

	/**
	 * @param dvCC
	 *            The dvCC to set.
	 */
	public void setDvCC(String dvCC) {
		this.dvCC = dvCC;
	}

	/**
	 * Retorna o prefixo da agencia formatado sem o dv
	 * 
	 * @param codPrefixo
	 * @return
	 */
	public String formatarPrefixoAgenciaSemDV(Number codPrefixo) {
		if (codPrefixo == null) {
			return "";
		}

		// The digit is stored via setDv before the text is padded to five characters and a dash is
		// put before the fifth one; any parse failure returns the input unchanged and leaves dv as
		// it was.
		StringBuffer num = new StringBuffer(6);
		String dvF = null;
		try {
			num.append(Long.parseLong(codPrefixo.toString().trim()));
			// Inputs shorter than five characters get a computed modulo 11 digit appended; longer
			// ones take everything from index 4 of the parsed number as the digit.
			if (codPrefixo.toString().length() < 5) {
				dvF = CalculaDigitoVerificador.calcularModulo11(num.toString());
				num.append(dvF);
			} else {
				dvF = num.toString().substring(4);
			}
			this.setDv(dvF);
			while (num.length() < 5)
				num.insert(0, '0');

			num.insert(4, '-');

		} catch (Exception e) {
			return codPrefixo.toString();
		}
		return num.toString();
	}

	/**
	 * Retorna a conta corrente formatada sem o dv
	 * 
	 * @param contaCorrente
	 * @return
	 */
	public String formatarContaCorrenteSemDV(String contaCorrente) {

		if (contaCorrente == null) {
			return "";
		}
		StringBuffer num = new StringBuffer(13);
		String dvf1 = null;
		String dvf2 = null;
		String dvf3 = null;

		try {
			num.append(Long.parseLong(contaCorrente));
			// For inputs shorter than 12 characters, dvf1 is the digit of the value without its
			// last character, dvf2 the digit of the whole value, and dvf3 the last character as
			// typed. dvCC is set when dvf1 equals dvf2, or else when the last character already
			// equals dvf1; otherwise it keeps its previous value.
			if (contaCorrente.toString().length() < 12) {
				// Calcula Digito Verificador:
				dvf1 = CalculaDigitoVerificador
						.calcularModulo11(contaCorrente.substring(0,
								contaCorrente.length() - 1));
				dvf2 = CalculaDigitoVerificador.calcularModulo11(contaCorrente);
				dvf3 = contaCorrente
						.substring(contaCorrente.length() - 1);
				System.out.println("  dv1=" + dvf1 + "  ");
				System.out.println("  dv2=" + dvf2 + "  ");
				System.out.println("  dv3=" + dvf3 + "  ");
				if (!dvf1.equals(dvf2)) {
					if (dvf1.equals(dvf3)) {
						this.setDvCC(dvf3);
					}
				} else {
					this.setDvCC(dvf1);
				}
			}
			while (num.length() < 12){
				num.insert(0, '0');
			}
			// Padding to 12 characters before inserting the dash at index 11 always yields 11
			// digits, a dash and one final character.
			num.insert(11, '-');
		} catch (Exception e) {
			return contaCorrente.toString();
		}
		return num.toString();
	}

	/**
	 * Verifica se o CNPJ informado é válido
	 * 
	 * @param CNPJ
	 *            número do documento.
	 * @return <code>true</code> se o CNPJ informado é válido, e <code>false</code>
	 *         se o dv informado é diferente do calculado para o CNPJ. Também
	 *         retorna <code>false</code> para o caso do tamanho ser diferente
	 *         de 14 e também quando CNPJ for nulo.
	 */
	public static boolean verificarCNPJ(String CNPJ) {

		if ((CNPJ == null) || (CNPJ.length() != 14))
			return false;

		return CalculaDigitoVerificador.verificarCNPJCPF(CNPJ);
	}

	/**
	 * Verifica se o CPF informado é válido
	 * 
	 * @param CPF
	 *            número do documento.
	 * @return <code>true</code> se o CPF informado é válido, e
	 *         <code>false</code> se o dv informado é diferente do calculado
	 *         para o CPF. Também retorna <code>false</code> para o caso do
	 *         tamanho ser diferente de 11 e também quando CPF for nulo.
	 */
	public static boolean verificarCPF(String CPF) {

		if ((CPF == null) || (CPF.length() != 11))
			return false;

		return CalculaDigitoVerificador.verificarCNPJCPF(CPF);
	}

	/**
	 * Verifica se o CEI informado é válido
	 * 
	 * @param CEI
	 *            númeor do documento.
	 * @return <code>true</code> se o CEI informado é válido, e
	 *         <code>false</code> se o dv informado é diferente do calculado
	 *         para o CEI.
	 */
	public static boolean verificarCEI(String CEI) {
		return isValidoCEI(CEI);
	}

	/**
	 * Verifica se o CEI informado é válido
	 * 
	 * @param numeroCEI
	 *            número do documento.
	 * @return <code>true</code> para o caso o CEI informado for válido, e
	 *         <code>false</code> se o dv informado é diferente do calculado
	 *         para o CEI. Também retorna <code>false</code> para o caso CEI for
	 *         nulo.
	 */
	private static boolean isValidoCEI(String numeroCEI) {
		byte icnt;
		int digitoInformado;
		int digitoVerificador;
		int somaValores;
		byte[] tabelaPeso;
		String somaDigitos;
		int digitoUm;
		int digitoDois;
		String somaString;
		String digitoVerificadorString;

		// Rejects values shorter than 11 characters, those whose first two characters parse to 0,
		// and non-integers; only the first 11 characters enter the weighted sum, while the digit
		// checked is the last character.
		if ((numeroCEI == null) || (numeroCEI.length() < 11)
				|| (parseLong(numeroCEI.substring(0, 2)) == 0)
				|| (!UtilValidadorDeInteiro.validar(numeroCEI)))
			return false;
		digitoInformado = UtilConversorDeString
				.converterParaInt((((numeroCEI == null)||(numeroCEI.length() == 0)) ? ""
						: numeroCEI.substring((numeroCEI.length() - 1),
										(numeroCEI.length()))));
		// A last digit outside {0, 6, 7, 8, 9} is rejected before any sum is computed.
		if (!EstaNaMatriz(digitoInformado,
				new int[] { 0, 6, 7, 8, 9 }))
			return false;
		tabelaPeso = new byte[] { 7, 4, 1, 8, 5, 2, 1, 6, 3, 7, 4 };
		somaValores = 0;
		for (icnt = 0; icnt < 11; icnt++) {
			somaValores = somaValores
					+ (UtilConversorDeString.converterParaInt(numeroCEI
							.substring(icnt, (icnt + 1)))
							* tabelaPeso[icnt]);
		}
		// Adds the units and tens digits of the sum, then takes the units digit of 10 minus that.
		// Example: sum 123 gives 3 + 2 = 5, 10 - 5 = 5; a sum of 9 or less makes the tens
		// substring throw.
		somaString = (new StringBuilder()).append(somaValores).toString();
		digitoUm = UtilConversorDeString.converterParaInt(somaString
				.substring((somaString.length() - 1), somaString.length()));
		digitoDois = UtilConversorDeString.converterParaInt(somaString
				.substring((somaString.length() - 2), (somaString.length() - 1)));
		somaDigitos = (new StringBuilder()).append(
				(digitoUm + digitoDois)).toString();
		digitoVerificadorString = (new StringBuilder())
				.append(
						(10 - UtilConversorDeString
								.converterParaInt(somaDigitos
										.substring(
												(somaDigitos.length() - 1),
												somaDigitos
														.length())))).toString();
		digitoVerificador = UtilConversorDeString
				.converterParaInt(digitoVerificadorString
						.substring((digitoVerificadorString.length() - 1),
								digitoVerificadorString.length()));
		if (digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * Verifica se o valor passado testa se está presente na matriz
	 * 
	 * @param valorInt
	 *            o valor a ser testado.
	 * @param matrizValores
	 *            a matriz de valores seja igual ao passado na função.
	 * @return <code>true</code> para o caso do valor passado testar se está
	 *         presente na matriz, e <code>false</code> para o caso em que o
	 *         valor informado não for igual ao encontrado na matriz.
	 */
	private static boolean EstaNaMatriz(int valorInt, int[] matrizValores) {
		int icnt;
		for (icnt = 0; icnt < matrizValores.length; icnt++) {
			if (valorInt == matrizValores[icnt])
				return true;
		}

		return false;
	}

	/**
	 * Verifica se o dígito verificador da referência informada é válido
	 * 
	 * @param numeroReferencia
	 *            número do documento.
	 * @return <code>true</code> se o dígito verificador informado for válido, e
	 *         <code>false</code> se o dv informado é diferente do calculado
	 *         para a referência. Também retorna <code>false</code> para o caso
	 *         numeroReferencia for nulo.
	 */
	private static boolean isValidoReferencia(String numeroReferencia) {
		byte icnt;
		int digitoInformado;
		int digitoVerificador;
		int somaValores;
		int restoDivisao;
		byte[] tabelaPeso;

		if ((numeroReferencia == null) || (numeroReferencia.length() < 13)
				|| (!UtilValidadorDeInteiro.validar(numeroReferencia))
				|| (parseLong(numeroReferencia) <= 0))
			return false;
		digitoInformado = UtilConversorDeString
				.converterParaInt((((numeroReferencia == null)||(numeroReferencia.length() == 0)) ? ""
						: numeroReferencia.substring((numeroReferencia.length() - 1),
										(numeroReferencia.length()))));
		tabelaPeso = new byte[] { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
		somaValores = 0;
		for (icnt = 0; icnt < 13; icnt++) {
			somaValores = somaValores
					+ (UtilConversorDeString.converterParaInt(numeroReferencia
							.substring(icnt, (icnt + 1)))
							* tabelaPeso[icnt]);
		}

		// Remainders 0 and 1 both yield digit 0; otherwise the digit is 11 minus the remainder,
		// e.g. remainder 4 gives 7.
		restoDivisao = somaValores % 11;
		digitoVerificador = 0;
		if (restoDivisao != 0 && restoDivisao != 1)
			digitoVerificador = 11 - restoDivisao;
		if (digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * Verifica se o Título de Cobrança informado possui dígito verificador e se
	 * o mesmo é válido
	 * 
	 * @param numeroTitulo
	 *            número do documento.
	 * @return <code>true</code> se o dígito verificador informado é o mesmo que
	 *         o calculado para o Título de Cobrança, e <code>false</code> para
	 *         o caso do tamanho ser menor que 13, e se não possui dígito
	 *         verificador e se o mesmo é válido no Título de Cobrança. Também
	 *         retorna <code>false</code> para o caso numeroTitulo for nulo.
	 */
	private static boolean isValidoTituloCobranca(String numeroTitulo) {
		byte icnt;
		int digitoInformado;
		int digitoVerificador;
		int somaValores;
		byte[] tabelaPeso;
		int restoDivisao;
		// The conjunction on the first line runs validar and parseLong before the null test, so
		// the null check only takes effect after those calls.
		if (((UtilValidadorDeInteiro.validar(numeroTitulo)) && (parseLong(numeroTitulo) == 0))
				|| (numeroTitulo == null) || (numeroTitulo.length() < 13)
				|| (UtilConversorDeString.converterParaInt(numeroTitulo
						.substring(0, 9)) == 0)
				|| (!TemSoNumeros(numeroTitulo.substring(9)))
				|| (!UtilValidadorDeInteiro.validar(numeroTitulo)))
			return false;
		digitoInformado = UtilConversorDeString
				.converterParaInt((((numeroTitulo == null)||(numeroTitulo.length() == 0)) ? ""
						: numeroTitulo.substring((numeroTitulo.length() - 1),
										(numeroTitulo.length()))));
		tabelaPeso = new byte[] { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
		somaValores = 0;
		for (icnt = 0; icnt < 13; icnt++) {
			somaValores = somaValores
					+ (UtilConversorDeString.converterParaInt(numeroTitulo
							.substring(icnt, (icnt + 1)))
							* tabelaPeso[icnt]);
		}

		restoDivisao = somaValores % 11;
		digitoVerificador = 0;
		if (restoDivisao != 0 && restoDivisao != 1)
			digitoVerificador = 11 - restoDivisao;
		if (digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * Verifica se cada caractere do texto, convertido para inteiro, é um
	 * valor de 0 a 9
	 * 
	 * @param textoString
	 *            o texto a ser testado.
	 * @return <code>true</code> se todos os caracteres resultarem em valores
	 *         de 0 a 9, ou se o texto for nulo ou vazio; <code>false</code>
	 *         caso contrário.
	 */
	private static boolean TemSoNumeros(String textoString) {
		int icnt;
		int converterParaInt;

		if (textoString == null || textoString.length() <= 0) {
			return true;
		}
		for (icnt = 0; icnt < textoString.length(); icnt++) {
			converterParaInt = UtilConversorDeString
					.converterParaInt(textoString
							.substring(icnt, (icnt + 1)));
			if (!EstaNaMatriz(converterParaInt, new int[] {
					0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }))
				return false;
		}

		return true;
	}

	/**
	 * Verifica se o Nr DEBCAD informado possui dígito verificador e se o mesmo
	 * é válido
	 * 
	 * @param numeroDEBCAD
	 *            número do documento.
	 * @return <code>true</code> se o dígito verificador informado é o mesmo que
	 *         o calculado para o Nr DEBCAD, e <code>false</code> para o caso de
	 *         numeroDEBCAD for nulo.
	 */
	private static boolean isValidoDEBCAD(String numeroDEBCAD) {
		byte icnt;
		int digitoInformado;
		int digitoVerificador;
		int somaValores;
		byte[] tabelaPeso;
		int restoDivisao;
		// Only the first 8 characters are weighted while the digit compared is the last one; a
		// value of exactly 8 characters therefore includes its own digit in the sum.
		if ((numeroDEBCAD == null) || (numeroDEBCAD.length() < 8)
				|| (parseLong(numeroDEBCAD.trim()) == 0))
			return false;
		digitoInformado = UtilConversorDeString
				.converterParaInt((((numeroDEBCAD == null)||(numeroDEBCAD.length() == 0)) ? ""
						: numeroDEBCAD.substring((numeroDEBCAD.length() - 1),
										(numeroDEBCAD.length()))));
		tabelaPeso = new byte[] { 9, 8, 7, 6, 5, 4, 3, 2 };
		somaValores = 0;
		for (icnt = 0; icnt < 8; icnt++) {
			somaValores = somaValores
					+ (UtilConversorDeString.converterParaInt(numeroDEBCAD
							.substring(icnt, (icnt + 1)))
							* tabelaPeso[icnt]);
		}

		restoDivisao = somaValores % 11;
		digitoVerificador = 0;
		if (restoDivisao != 0 && restoDivisao != 1)
			digitoVerificador = 11 - restoDivisao;
		if (digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * Verifica se o Número de Benefício informado possui dígito verificador e
	 * se o mesmo é válido
	 * 
	 * @param numeroNB
	 *            número do NB.
	 * @return <code>true</code> se o dígito verificador informado é o mesmo que
	 *         o calculado para o Número de Benefício. <code>false</code> para o caso de
	 *         numeroNB ter menos de 9 posições e também para o caso numeroNB ser nulo 
	 */
	private static boolean isValidoNB(String numeroNB) {
		byte icnt;
		int digitoInformado;
		int digitoVerificador;
		int somaValores;
		byte[] tabelaPeso;
		int restoDivisao;

		// The first 9 characters are weighted 2, 9, 8, ..., 2, and the last character is the digit
		// compared, so a 9-character value includes its own digit in the sum.
		if ((numeroNB == null) || (numeroNB.length() < 9)
				|| (parseLong(numeroNB.trim()) == 0))
			return false;
		digitoInformado = UtilConversorDeString
				.converterParaInt((((numeroNB == null)||(numeroNB.length() == 0)) ? ""
						: numeroNB.substring((numeroNB.length() - 1),
										(numeroNB.length()))));
		tabelaPeso = new byte[] { 2, 9, 8, 7, 6, 5, 4, 3, 2 };
		somaValores = 0;
		for (icnt = 0; icnt < 9; icnt++) {
			somaValores = somaValores
					+ (UtilConversorDeString.converterParaInt(numeroNB
							.substring(icnt, (icnt + 1)))
							* tabelaPeso[icnt]);
		}

		restoDivisao = somaValores % 11;
		digitoVerificador = 0;
		if (restoDivisao != 0 && restoDivisao != 1)
			digitoVerificador = 11 - restoDivisao;
		if (digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * Verifica se o NIT informado possui dígito verificador e se o mesmo é
	 * válido
	 * 
	 * @param NIT
	 *            número do NIT.
	 * @return <code>true</code> se o dígito verificador informado é o mesmo que
	 *         o calculado para o NIT. <code>false</code> para o caso NIT ser
	 *         nulo.
	 */
	public static boolean verificarNIT(String NIT) {
		return verificarPASEP(NIT);
	}

	/**
	 * Verifica se o dígito verificador do número do PIS informado é o mesmo que
	 * o calculado para o PIS.
	 * 
	 * @param PIS
	 *            número do PIS.
	 * @return <code>true</code> se o PIS informado é válido, e
	 *         <code>false</code> se o dv informado é diferente do calculado
	 *         para o PIS. Também retorna <code>false</code> para o caso de o
	 *         PIS for nulo.
	 */
	public static boolean verificarPIS(String PIS) {
		return verificarPASEP(PIS);
	}

	/**
	 * Verifica se o número do PASEP é válido
	 * 
	 * @param PASEP
	 *            número do PASEP.
	 * @return <code>true</code> se o dígito verificador informado é o mesmo que
	 *         o calculado para o PASEP, e <code>false</code> para o caso
	 *         PASEP informado for nulo ou vazio.
	 */
	public static boolean verificarPASEP(String PASEP) {
		if (PASEP == null || PASEP.length() == 0) {
			return false;
		}
		if (((UtilValidadorDeInteiro.validar(PASEP)) && (parseLong(PASEP
				.trim()) == 0))) {
			return false;
		}

		// The digit is recomputed from everything but the last character and compared as text;
		// calcularPASEP returns "" unless that prefix has exactly 10 characters, so only
		// 11-character input can match a digit.
		return (CalculaDigitoVerificador.calcularPASEP(PASEP.substring(0,
				((PASEP.length() == 0) ? 0 : (PASEP.length() - 1)))))
				.equals(PASEP.substring(
						((PASEP.length() == 0) ? 0 : (PASEP.length() - 1)),
						PASEP.length()));
	}

	/**
	 * Método que verifica o digito verificador do NB com o modulo 11
	 * 
	 * @param numeroNB
	 *            o valor para calcular o digito verificador.
	 * @return true para numero de benficio valido false para invalido
	 */
	public static boolean verificarNB(String numeroNB) {
		return CalculaDigitoVerificador.isValidoNB(numeroNB);
	}

	/**
	 * Método que verifica o digito verificador do título de cobrança com o
	 * modulo 11.
	 * 
	 * @param tituloCobranca
	 *            para ser calculado o digito verificador.
	 * @return true para valor valido false para o invalido
	 */
	public static boolean verificarTituloCobranca(String tituloCobranca) {
		return CalculaDigitoVerificador.isValidoTituloCobranca(tituloCobranca);
	}

	/**
	 * Método que verifica o digito verificador do NR DEBCAD com o modulo 11.
	 * 
	 * @param numeroDEBCAD
	 *            para ser calculado o digito verificador.
	 * @return true para numeroDEBCAD valido false para o invalido
	 */
	public static boolean verificarDEBCAD(String numeroDEBCAD) {
		return CalculaDigitoVerificador.isValidoDEBCAD(numeroDEBCAD);
	}

	/**
	 * Método que verifica o dígito verificador do número de referência.
	 * 
	 * @param ref
	 *            o número de referência a ser verificado.
	 * @return um valor booleano indicando se o digito informado é válido.
	 */

	public static boolean verificarReferencia(String ref) {
		return CalculaDigitoVerificador.isValidoReferencia(ref);
	}

	/**
	 * Verifica se o dígito verificador do número do CPF ou CNPJ informado é o
	 * mesmo que o calculado para o número.
	 * 
	 * @param cpfOrCnpj
	 *            número do CPF ou CNPJ.
	 * @return <code>true</code> se o dv informado é o mesmo que o calculado
	 *         para o CPF ou CNPJ, e <code>false</code> para o caso de o CPF ou
	 *         CNPJ for nulo.
	 */
	private static boolean verificarCNPJCPF(String cpfOrCnpj) {
		boolean retorno = false;

		// A non-numeric value parses to 0 here and is rejected before separators are stripped;
		// punctuated input therefore never reaches the digit calculation.
		if ((cpfOrCnpj == null) || (parseLong(cpfOrCnpj.trim()) == 0)) {
			return false;
		}

		String n = cpfOrCnpj.replaceAll("[^0-9]*", "");

		boolean isCnpj = (n.length() == 14);
		boolean isCpf = (n.length() == 11);

		if ((!isCpf) && (!isCnpj))
			return false;

		int[] foundDv = new int[2];
		int dv1 = Integer.parseInt(String.valueOf(n.charAt(n.length() - 2)));
		int dv2 = Integer.parseInt(String.valueOf(n.charAt(n.length() - 1)));

		for (int j = 0; j < 2; j++) {
			int i, sum = 0, digit, coeficient = 2;
			// Pass 0 weights the digits left of both check digits; pass 1 also includes the first
			// check digit as typed, not the computed one. Weights start at 2 from the right; for
			// CNPJ they wrap back to 2 after 9, for CPF they keep growing.
			for (i = n.length() - 3 + j; i >= 0; i--) {
				digit = Integer.parseInt(String.valueOf(n.charAt(i)));
				sum = sum + digit * coeficient;
				coeficient++;
				if (coeficient > 9) {
					if (isCnpj)
						coeficient = 2;
				}
			}
			// Results of 10 or 11, from remainders 1 and 0, both become 0.
			foundDv[j] = 11 - sum % 11;
			if (foundDv[j] >= 10)
				foundDv[j] = 0;
		}
		if ((dv1 == foundDv[0]) && (dv2 == foundDv[1]))
			retorno = true;

		return retorno;
	}

	/**
	 * <p>
	 * Método que calcula o dígito verificador do PASEP ou PIS.
	 * </p>
	 * <p>
	 * A fórmula do método é pegar os 10 digitos em inteiros e multiplicar da esquerda
	 * para a direta com valores pré-definidos de 3,2,9,8,7,6,5,4,3 e 2 respectivamente. Feito
	 * isso, 11 menos o resto da divisão da soma de todas as multiplicações por 11 é o digito
	 * verificador (10 ou 11 resultam em 0)
	 * <br>
	 * Estes valores pré-definidos são assim disponibilizados em uma constate: int[] peso =
	 * {3,2,9,8,7,6,5,4,3,2};
	 * 
	 * @param pasep
	 *            o valor para calcular o digito verificador.
	 * @return uma String com o digito verificador calculado pelo método do
	 *         modulo 11.
	 */

	public static String calcularPASEP(String pasep) {
		String pasepDv = "";
		int[] pasepParte = new int[10];
		int[] peso = new int[] { 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
		int Dv = 0;
		int soma = 0;

		if (pasep == null || pasep.length() != 10) {
			return pasepDv;
		}
		pasepParte[0] = parseInt(pasep.substring(0, 1));
		pasepParte[1] = parseInt(pasep.substring(1, 2));
		pasepParte[2] = parseInt(pasep.substring(2, 3));
		pasepParte[3] = parseInt(pasep.substring(3, 4));
		pasepParte[4] = parseInt(pasep.substring(4, 5));
		pasepParte[5] = parseInt(pasep.substring(5, 6));
		pasepParte[6] = parseInt(pasep.substring(6, 7));
		pasepParte[7] = parseInt(pasep.substring(7, 8));
		pasepParte[8] = parseInt(pasep.substring(8, 9));
		pasepParte[9] = parseInt(pasep.substring(9, 10));

		for (int i = 0; i < 10; i++) {
			soma = soma + (pasepParte[i] * peso[i]);
		}

		// Example with weights 3, 2, 9, ...: if soma is 100, 100 % 11 = 1, so 11 - 1 = 10, which
		// becomes 0.
		Dv = (11 - (soma % 11));

		if (Dv == 10 || Dv == 11) {
			Dv = 0;
		}
		pasepDv = String.valueOf(Dv);

		return pasepDv;
	}

	/**
	 * Returns 0 on any parse failure, including null, so callers cannot tell "0" from invalid
	 * input.
	 */
	private static int parseInt(String valor) {
		int num = 0;
		try {
			num = Integer.parseInt(valor);
		} catch (Exception ex) {
			UtilLog.getLog().debug(ex);
		}
		return num;
	}

	/**
	 * Same as parseInt but for long; failure yields 0 and is only logged at debug level.
	 */
	private static long parseLong(String valor) {
		long num = 0;
		try {
			num = Long.parseLong(valor);
		} catch (Exception ex) {
			UtilLog.getLog().debug(ex);
		}
		return num;
	}

	/**
	 * Removes dashes, slashes and dots, trimming whitespace only after the dashes are gone;
	 * returns "" for null.
	 */
	public static String tirarTracoPonto(String valor) {

		if (valor == null)
			return "";

		String resultado;
		resultado = valor.replace("-", "").trim();
		resultado = resultado.replace("/", "");
		resultado = resultado.replace(".", "");
		resultado = resultado.replace(".", "");
		resultado = resultado.replace(".", "");
		resultado = resultado.replace(".", "");
		resultado = resultado.replace(".", "");

		return resultado;
	}

}
