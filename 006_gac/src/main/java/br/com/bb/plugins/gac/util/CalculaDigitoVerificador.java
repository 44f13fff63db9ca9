package br.com.bb.plugins.gac.util;

import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.validador.UtilValidadorDeInteiro;
import br.com.jalvedor.infra.util.UtilLog;

import java.security.InvalidParameterException;

import javax.swing.JOptionPane;

public class CalculaDigitoVerificador {

	private String dv;
	private String dvCC;

	/**
	 * Weights alternate 2,1,2,... from the rightmost digit, and a product above 9 has 9
	 * subtracted. Example: "79" gives 9*2=18-9=9 plus 7*1=7, sum 16, digit 10-6=4. Null, empty or
	 * any non-digit character throws InvalidParameterException.
	 */
	public static String calcularModulo10(String valor) throws InvalidParameterException {
		String dvCalculado = "";
		int soma = 0;
		int somaParcial = 0;
		int mult = 2;

		if(valor != null && valor.compareTo("")!=0) {
			int tamValor = valor.length();
			for (int i = tamValor-1; i >=0; i--) {
				if(!Character.isDigit(valor.charAt(i)))
					throw new InvalidParameterException("Valor contem caracteres invalidos");

				somaParcial = Integer.parseInt(valor.substring(i,i+1)) * mult;
				if(somaParcial > 9)
					somaParcial -= 9;

				if(mult == 2)
					mult = 1;
				else mult = 2;		

				soma += somaParcial;

			}

			// A sum that is a multiple of 10 would give 10 here, so it is folded to 0 to keep a
			// single digit.
			int dv = (10 - (soma % 10));
			if ( dv == 10 )
				dv = 0;

			dvCalculado = String.valueOf(dv);
		} else
			throw new InvalidParameterException("Valor nao informado");
		return dvCalculado;
	}

	/**
	 * Calcula o modulo 11 de um valor
	 * @param valor
	 * @return String digito calculado ("X" quando o resto for 10)
	 */

	public static String calcularModulo11(String valor) {

		String moduloDv = "";
		int soma = 0;
		int somaParcial = 0;
		int multiplicador = 9;

		if (valor!=null) {
			valor = valor.trim();

			for (int i = valor.length(); i > 0; i--) {
				somaParcial = Integer.parseInt(valor.substring(i-1,i)) * multiplicador;
				if (--multiplicador < 2) multiplicador = 9;
				soma +=somaParcial;

			}

			moduloDv = Integer.toString(soma % 11);
			// A remainder of 10 cannot be one digit, so it becomes the letter X; callers comparing
			// against a typed digit must expect it.
			if (moduloDv.equals("10")) moduloDv = "X";
		}
		return moduloDv;
	}

	public static boolean isValidoModulo10( String valor, String dv ) throws InvalidParameterException  {

		boolean retorno = false;
		if(dv != null && dv.compareTo("")!=0) {
			String dvCalculado = calcularModulo10(valor);
			System.out.println("Digito Modulo 10: ("+valor+") "+dvCalculado);
			if(dv.compareTo(dvCalculado)==0) retorno = true;
		}
		return retorno;

	}

	public static boolean isValidoModulo11( String valor, String dv ) throws InvalidParameterException  {
		boolean retorno = false;
		// Both parsed as zero returns false; the local parseInt also yields 0 for null or
		// non-numeric text, so a non-numeric pair is rejected here as well.
		if((parseInt(valor)==0)&&(parseInt(dv)==0))
			return false;
		if(dv != null && dv.compareTo("")!=0) {
			String dvCalculado = calcularModulo11(valor);
			System.out.println("Digito Modulo 11: ("+valor+") "+dvCalculado);
			if(dv.compareTo(dvCalculado)==0) retorno= true;
		}

		return retorno;
	}

	public static boolean verificaAgencia (String agencia,String dvag) {
		// Parsing through Long strips leading zeros before the digit is computed; a non-numeric or
		// null value throws NumberFormatException.
		Long dvl = Long.parseLong(agencia);
		String dv = calcularModulo11(dvl.toString());
		return (dv.equals(dvag));
	}

	public static boolean verificaContaCorrente (String contaCorrente,String digitoConta) {
		Long dvl = Long.parseLong(contaCorrente);
		String digitoCalculado = calcularModulo11(dvl.toString());
		return (digitoCalculado.equals(digitoConta));
	}



	public String getDv() {
		return dv;
	}

	public void setDv(String s) {
		dv = s;
	}

	public String getDvCC() {
		return dvCC;
	}

	public void setDvCC(String s) {
		dvCC = s;
	}


	/**
	 * Formata o n xxxx-x, colocando o dv na segunda parte
	 * @param codPrefixo
	 * @return String
	 */

	public String formatarPrefixoAgenciaSemDV(Number codPrefixo) {

		if(codPrefixo==null) return "";

		StringBuffer num = new StringBuffer(6);
		String dvF = null;

		try {

			// Long.parseLong rejects fractional or non-numeric text, which sends the method to the
			// catch and returns the raw input.
			num.append(Long.parseLong(codPrefixo.toString().trim()));

			if(codPrefixo.toString().length()<5) {
				dvF = CalculaDigitoVerificador.calcularModulo11(num.toString());
				num.append(dvF);
			}
			else {
				dvF = num.toString().substring(4);
			}
			this.setDv(dvF);

			while (num.length() < 5 )
				num.insert(0,'0');

			num.insert(4,'-');
		}
		catch(Exception e) {
			return codPrefixo.toString();
		}


		return num.toString();

	}

	/**
	 * Formata o n xxxxxxxxxxx-x, colocando o dv na segunda parte
	 * @param contaCorrente
	 * @return String
	 */  

	public String formatarContaCorrenteSemDV(String contaCorrente) {
		if(contaCorrente==null) return "";
		StringBuffer num = new StringBuffer(13);
		String dvf1 = null;
		String dvf2 = null;
		String dvf3 = null;

		try {

			num.append(Long.parseLong(contaCorrente));

			if(contaCorrente.toString().length()<12) {
				dvf1 = CalculaDigitoVerificador.calcularModulo11(contaCorrente.substring(0,contaCorrente.length()-1));
				dvf2 = CalculaDigitoVerificador.calcularModulo11(contaCorrente);
				dvf3 = contaCorrente.substring(contaCorrente.length()-1);

				System.out.println("  dv1="+dvf1+"  ");
				System.out.println("  dv2="+dvf2+"  ");
				System.out.println("  dv3="+dvf3+"  ");

				// When dvf1 differs from dvf2, dvCC is set only if dvf1 equals the trailing
				// character.
				if(!dvf1.equals(dvf2)) {
					if(dvf1.equals(dvf3))
						this.setDvCC(dvf3);
				}
				else {
					this.setDvCC(dvf1);
				}
			}

			while (num.length() < 12 )
				num.insert(0,'0');

			num.insert(11,'-');
		}
		catch(Exception e) {
			return contaCorrente.toString();
		}


		return num.toString();
	}

	/********************* Verificacao de documentos  *****************************************/
	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo dos 2 d&iacutegitos verificadores do CNPJ. <p>
	 *
	 * <b>Regra de neg&oacutecio:</b>
	 * O CNPJ deve ter 14 d&iacutegitos; os d&iacutegitos verificadores s&atildeo calculados pelo MOD 11.<p>
	 *
	 * @param numeroCNPJ numero do CNPJ a ser verificado
	 * @return boolean
	 */
	public static boolean verificarCNPJ(String numeroCNPJ) {
		if (null != numeroCNPJ && numeroCNPJ.length() == 14)
			return verificarCNPJCPF(numeroCNPJ);
		else
			return false;
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo dos 2 d&iacutegitos verificadores do CPF. <p>
	 *
	 * <b>Regra de neg&oacutecio:</b>
	 * O CPF deve ter 11 d&iacutegitos; os d&iacutegitos verificadores s&atildeo calculados pelo MOD 11.<p>
	 *
	 * @param numeroCPF numero do CPF a ser verificado
	 * @return boolean
	 */
	public static boolean verificarCPF(String numeroCPF) {
		// Se o CPF for null ou o tamanho nao for igual a 11, retorna como falso
		if (numeroCPF != null && numeroCPF.length() == 11)
			return verificarCNPJCPF(numeroCPF);
		else
			return false;
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do NIT,
	 * com o mesmo c&aacutelculo do PASEP. <p>
	 *
	 * @param numeroNIT numero do NIT a ser verificado
	 * @return boolean
	 */
	public static boolean verificarNIT(String numeroNIT) {
		return verificarPASEP(numeroNIT);
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do PIS,
	 * com o mesmo c&aacutelculo do PASEP. <p>
	 *
	 * @param numeroPIS numero do PIS a ser verificado
	 * @return boolean
	 */
	public static boolean verificarPIS(String numeroPIS) {
		return verificarPASEP(numeroPIS);
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do CEI. <p>
	 *
	 * @param numeroCEI O numero do CEI para ser verificado
	 * @return boolean
	 */
	public static boolean verificarCEI(String numeroCEI) {
		return isValidoCEI(numeroCEI);
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do PASEP (&uacuteltimo d&iacutegito). <p>
	 *
	 * @param numeroPASEP numero do PASEP a ser verificado
	 * @return boolean
	 */
	public static boolean verificarPASEP(String numeroPASEP) {
		// Numero vazio ou igual a zero retorna falso; senao compara o digito calculado
		// sobre os digitos anteriores com o ultimo digito informado
		if("".equals(numeroPASEP) || UtilValidadorDeInteiro.validar(numeroPASEP) && parseLong(numeroPASEP.trim()) == 0)
        {
            return false;
        } else
        {
            // A null argument reaches numeroPASEP.substring and throws NullPointerException.
            String digitoInformado = calcularPASEP(numeroPASEP.substring(0, numeroPASEP.length() != 0 ? numeroPASEP.length() - 1 : 0));
            String ultimoDigito = numeroPASEP.substring(numeroPASEP.length() != 0 ? numeroPASEP.length() - 1 : 0, numeroPASEP.length());
            return digitoInformado.equals(ultimoDigito);
        }
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do NB. <p>
	 *
	 * @param numeroNB numero do NB a ser verificado
	 * @return boolean
	 */
	public static boolean verificarNB (String numeroNB) {
		return isValidoNB(numeroNB);
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do Título de Cobrança. <p>
	 *
	 * @param numeroTituloCobranca numero do titulo de cobranca a ser verificado
	 * @return boolean
	 */
	public static boolean verificarTituloCobranca (String numeroTituloCobranca) {
		return isValidoTituloCobranca(numeroTituloCobranca);
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador do DEBCAD. <p>
	 *
	 * @param numeroDEBCAD numero do DEBCAD a ser verificado
	 * @return boolean
	 */
	public static boolean verificarDEBCAD (String numeroDEBCAD) {
		return isValidoDEBCAD(numeroDEBCAD);
	}

	/**
	 * <b>Descricao: </b> M&eacutetodo que faz a verifica&ccedilo do d&iacutegito verificador da Refer&ecircncia. <p>
	 * <br><br>
	 *
	 * 
	 * @param ref string contendo o n&uacutemero da refer&ecircncia para valida&ccedilo
	 * @return True para o caso da Refer&ecircncia informada ser v&aacutelida ou False para o caso contr&aacuterio
	 */
	public static boolean verificarReferencia (String ref) {
		return isValidoReferencia(ref);
	}

	/**
	 * <b>Descricao:</b><br>
	 * M&eacutetodo que verifica os 2 d&iacutegitos verificadores do CPF ou do CNPJ pelo MOD 11.<br><br>
	 *
	 * <b>Regra de neg&oacutecio:</b><br>
	 * 1. Se o documento for nulo ou igual a zero, ou se, sem os caracteres n&atildeo num&eacutericos,
	 * n&atildeo tiver 11 ou 14 d&iacutegitos, retorna como False <br>
	 * 2. Multiplica os d&iacutegitos, da direita para a esquerda, por pesos a partir de 2; no CNPJ o peso volta a 2 depois de 9 <br>
	 * 3. O d&iacutegito encontrado &eacute 11 menos o resto da soma por 11; se der 10 ou mais, &eacute 0 <br>
	 * 4. Compara os dois d&iacutegitos encontrados com os dois &uacuteltimos d&iacutegitos do documento.<P>
	 *
	 * @param Doc  CPF ou CNPJ para se verificar os digitos verificadores
	 * @return boolean Se o CPF ou CNPJ &eacute realmente v&aacutelido ou n&atildeo.
	 */
	private static boolean verificarCNPJCPF (String Doc) {
		boolean isCnpj, isCpf;
		// parseLong returns 0 for text it cannot parse, so a formatted value such as one with dots
		// or a slash is rejected here before the non-digits are stripped.
		if(Doc == null || parseLong(Doc.trim()) == 0)
        {
            return false;
        } else
        {
            String n = Doc.replaceAll("[^0-9]*", "");
            isCnpj = n.length() == 14;
            isCpf = n.length() == 11;
            if(!isCpf && !isCnpj)
            {
                return false;
            } else
            {
                int foundDv[] = new int[2];
                int dv1 = Integer.parseInt(String.valueOf(n.charAt(n.length() - 2)));
                int dv2 = Integer.parseInt(String.valueOf(n.charAt(n.length() - 1)));
                for(int j = 0; j < 2; j++)
                {
                    int sum = 0;
                    int coeficient = 2;
                    // The first pass starts at the third-last digit, so it excludes both check
                    // digits. The second pass starts one place to the right, so the first check
                    // digit is part of its sum.
                    int i = (n.length() - 3) + j;
                    do
                    {
                        if(i < 0)
                        {
                            break;
                        }
                        int digit = Integer.parseInt(String.valueOf(n.charAt(i)));
                        sum += digit * coeficient;
                        // Only a CNPJ wraps its weight back to 2 after 9; for a CPF the weight
                        // keeps rising to 10 and 11.
                        if(++coeficient > 9 && isCnpj)
                        {
                            coeficient = 2;
                        }
                        i--;
                    } while(true);
                    foundDv[j] = 11 - sum % 11;
                    if(foundDv[j] >= 10)
                    {
                        foundDv[j] = 0;
                    }
                }

                return dv1 == foundDv[0] && dv2 == foundDv[1];
            }
        }
	}

	/**
	 * <p>Descrição: Método responsável por calcular o digito verificador do PASEP.</p>
	 *
	 * @param pasep PASEP sem o digito, com 10 algarismos.
	 * @return dígito calculado, ou vazio se o PASEP for nulo ou não tiver 10 algarismos.
	 */
	public static String calcularPASEP(String pasep) {
		String pasepDv = "";
		int[] pasepParte = new int[10];
		// Cada posicao do PASEP e multiplicada pelo peso correspondente
		int[] peso = new int[] {3,2,9,8,7,6,5,4,3,2};
		int soma = 0;

		// Any length other than 10 returns an empty string, which never equals a digit, so
		// verificarPASEP then returns false.
		if(pasep != null && pasep.length()==10) {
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

			for(int i=0;i<10;i++) {
				soma += (pasepParte[i] * peso[i]);
			}
			// O digito e 11 menos o resto da divisao por 11; se der 10 ou 11, o digito sera 0
			int Dv = 11 - (soma % 11);
			if((Dv == 10)||(Dv == 11))
				Dv = 0;
			pasepDv = String.valueOf(Dv);
		}
		return pasepDv;
	}

	private static boolean isValidoNB(String numeroNB) {

		// Se o numero do NB for nulo, tiver tamanho menor que 9 ou for igual a zero, retorna como falso
		if(numeroNB == null || (numeroNB.length()<9)|| parseLong(numeroNB.trim()) == 0)
			return false;

		// Obtem o digito informado
		String digitoInformadoString = numeroNB != null && numeroNB.length() != 0 ? numeroNB.substring(numeroNB.length()-1,numeroNB.length()) : "";
		int digitoInformado = UtilConversorDeString.converterParaInt(digitoInformadoString);

		// &Regra de Negócio:
		// 1. Monta a tabela de peso com a quantidade de itens igual ao tamanho do array
		byte[] tabelaPeso = { 2, 9, 8, 7, 6, 5, 4, 3, 2 };

		// &Regra de Negócio:
		// 2. Multiplica cada digito com o peso de acordo com a sua posicao
		//    na array usando-se a função converterParaInt
		int quantidadeItens = 9;
		int somaValores = 0;
		for (int icnt=0; icnt < quantidadeItens; icnt++) {
			somaValores += UtilConversorDeString.converterParaInt(numeroNB.substring(icnt,icnt+1)) * tabelaPeso[icnt];
		}

		// &Regra de Negócio:
		// 3. Le o resto da divisao por 11; se o resto for 0 ou 1, o digito
		//    verificador e 0, para qualquer outro, e 11 menos o resto
		int restoDivisao = somaValores % 11;
		int digitoVerificador = 0;

		if (!(restoDivisao == 0 || restoDivisao == 1))
			digitoVerificador = 11 - restoDivisao;

		// &Regra de Negócio:
		// 4. Se o digito informado for igual ao digito verificador verdadeiro,  retorna true
		//    em qualquer outro caso retorna false
		if(digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}


	/**
	 * <p>Descrição: Método para a verificação do título de cobrança, que deve ter ao menos 13
	 * algarismos.</p>
	 *
	 * @param numeroTitulo título de cobrança a ser validado.
	 * @return true - se for válido. <br> false - se não for válido.
	 * @see UtilConversorDeString#converterParaInt(String)
	 * @see UtilValidadorDeInteiro#validar(String)
	 */
	private static boolean isValidoTituloCobranca(String numeroTitulo) {

		// Se o titulo de cobranca for igual a zero, retorna como falso
		if(UtilValidadorDeInteiro.validar(numeroTitulo) && parseLong(numeroTitulo) == 0)
            return false;
		// Retorna falso se o titulo for nulo, tiver menos de 13 algarismos,
		// os 9 primeiros forem zero ou nao for numerico
		if(
				(numeroTitulo==null) ||
				(numeroTitulo.length()<13) ||
				UtilConversorDeString.converterParaInt(numeroTitulo.substring(0,9)) == 0 ||
				!TemSoNumeros(numeroTitulo.substring(9)) ||
				!UtilValidadorDeInteiro.validar(numeroTitulo))
			return false;

		// Obtem o digito informado
		String digitoInformadoString = numeroTitulo != null && numeroTitulo.length() != 0 ? numeroTitulo.substring(numeroTitulo.length()-1,numeroTitulo.length()) : "";
		int digitoInformado = UtilConversorDeString.converterParaInt(digitoInformadoString);

		// Regra de Negócio:
		// 1. Monta a tabela de peso com a quantidade de itens igual ao tamanho do array
		byte[] tabelaPeso = { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };

		// Regra de Negócio:
		// 2. Multiplica cada digito com o peso de acordo com a sua posicao
		//    na array usando-se a função converterParaInt
		int quantidadeItens = 13;
		int somaValores = 0;
		for (int icnt=0; icnt < quantidadeItens; icnt++) {
			somaValores += UtilConversorDeString.converterParaInt(numeroTitulo.substring(icnt,icnt+1)) * tabelaPeso[icnt];
		}

		// Regra de Negócio:
		// 3. Le o resto da divisao por 11; se o resto for 0 ou 1, o digito
		//    verificador e 0, para qualquer outro, e 11 menos o resto
		int restoDivisao = somaValores % 11;
		int digitoVerificador = 0;

		if (!(restoDivisao == 0 || restoDivisao == 1))
			digitoVerificador = 11 - restoDivisao;

		// Regra de Negócio:
		// 4. Se o digito informado for igual ao digito verificador verdadeiro,  retorna true
		//    em qualquer outro caso retorna false
		if(digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * <p>Descrição: Método para a verificação se no texto informado
	 * só contém números.</p>
	 *
	 * @param textoString texto a ser verificado.
	 * @return true - se conter somente números. <br> false - se não conter somente números.
	 * @see UtilConversorDeString#converterParaInt(String)
	 */
	private static boolean TemSoNumeros(String textoString) {
		// Se o texto estiver nulo ou vazio, retorna como verdadeiro
		if(textoString==null || textoString.length()<=0)
			return true;
		else {
			for (int icnt=0; icnt < textoString.length(); icnt++) {
				int digito = UtilConversorDeString.converterParaInt(textoString.substring(icnt,icnt+1));
				if(!EstaNaMatriz(digito,new int[] {0,1,2,3,4,5,6,7,8,9}))
					return false;
			}
			return true;
		}
	}

	/**
	 * <p>Descrição: Método responsável por verificar o digito verificador do DEBCAD.</p>
	 *
	 * @param numeroDEBCAD numero DEBCAD a ser validado.
	 * @return true - se for válido. <br> false - se não for válido.
	 */
	private static boolean isValidoDEBCAD(String numeroDEBCAD) {

		// Se o numero do DEBCAD for nulo, tiver tamanho menor que 8 ou for igual a zero, retorna como falso
		if(numeroDEBCAD==null || (numeroDEBCAD.length()<8)|| (parseLong(numeroDEBCAD.trim()) == 0))
			return false;

		// Obtem o digito informado
		String digitoInformadoString = numeroDEBCAD != null && numeroDEBCAD.length() != 0 ? numeroDEBCAD.substring(numeroDEBCAD.length()-1,numeroDEBCAD.length()) : "";
		int digitoInformado = UtilConversorDeString.converterParaInt(digitoInformadoString);

		// &Regra de Negócio:
		// 1. Monta a tabela de peso com a quantidade de itens igual ao tamanho do array
		byte[] tabelaPeso = { 9, 8, 7, 6, 5, 4, 3, 2};

		// &Regra de Negócio:
		// 2. Multiplica cada digito com o peso de acordo com a sua posicao
		//    na array usando-se a função converterParaInt
		int quantidadeItens = 8;
		int somaValores = 0;
		for (int icnt=0; icnt < quantidadeItens; icnt++) {
			somaValores += UtilConversorDeString.converterParaInt(numeroDEBCAD.substring(icnt,icnt+1)) * tabelaPeso[icnt];
		}

		// &Regra de Negócio:
		// 3. Le o resto da divisao por 11; se o resto for 0 ou 1, o digito
		//    verificador e 0, para qualquer outro, e 11 menos o resto
		int restoDivisao = somaValores % 11;
		int digitoVerificador = 0;

		if (!(restoDivisao == 0 || restoDivisao == 1))
			digitoVerificador = 11 - restoDivisao;

		// &Regra de Negócio:
		// 4. Se o digito informado for igual ao digito verificador verdadeiro,  retorna true
		//    em qualquer outro caso retorna false
		if(digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	private static int parseInt(String valor) {
		int num = 0;
		try {
			num = Integer.parseInt(valor);
		}catch(Exception ex) {
			UtilLog.getLog().debug(ex);
		}
		return num;
	}

	private static long parseLong(String valor) {
		long num = 0;
		try {
			num = Long.parseLong(valor);
		}catch(Exception ex) {
			UtilLog.getLog().debug(ex);
		}
		return num;
	}

	/**
	 * <p>Titulo: Tira tracos e pontos</p>
	 * <p>Descricao: Método para a retirada de traços, barras, pontos e espaços das pontas do valor.</p>
	 *
	 * @param valor valor a ser limpo.
	 * @return valor sem traços, barras e pontos, ou vazio se for nulo.
	 */
	public static String tirarTracoPonto(String valor) {
		if(valor==null)
			return "";
		String resultado = valor.replace("-","").trim();
		resultado = resultado.replace("/","");
		resultado = resultado.replace(".","");
		resultado = resultado.replace(".","");
		resultado = resultado.replace(".","");
		resultado = resultado.replace(".","");
		resultado = resultado.replace(".","");
		return resultado;
	}

	/**
	 * <p>Descrição: Método para verificar o digito do CEI.</p>
	 *
	 * @param numeroCEI número do CEI a ser validado.
	 * @return true - se for válido. <br> false - se não for válido.
	 * @see UtilValidadorDeInteiro#validar(String)
	 * @see UtilConversorDeString#converterParaInt(String)
	 */
	private static boolean isValidoCEI(String numeroCEI) {
		// &Regra de negocio:
		// 1. Verifica a pre-condicao -> se o numero do CEI for null, o tamanho dele for menor que 11,
		// os 2 primeiros digitos forem zero ou nao for numerico, retorna como false
		if (((numeroCEI == null)
				||(numeroCEI.length() < 11)
				||(parseLong(numeroCEI.substring(0,2)) == 0)
				|| !UtilValidadorDeInteiro.validar(numeroCEI)))
            return false;
		// Regra de Negócio:
		// 2. Pega o digito informado (ultimo digito) e o penultimo digito
		int digitoInformado = UtilConversorDeString.converterParaInt((numeroCEI != null && numeroCEI.length() != 0) ? numeroCEI.substring(numeroCEI.length() - 1, numeroCEI.length()) : "");
		int digitoInformadoA = UtilConversorDeString.converterParaInt((numeroCEI != null && numeroCEI.length() != 0) ? numeroCEI.substring(numeroCEI.length() - 2, numeroCEI.length() - 1) : "");

		// Regra de Negócio:
		// 3. O penultimo digito deve ser 0, 6, 7, 8 ou 9
		int [] matrizPeso = new int[5];
		matrizPeso[0] = 0;
		matrizPeso[1] = 6;
		matrizPeso[2] = 7;
		matrizPeso[3] = 8;
		matrizPeso[4] = 9;
		if(!EstaNaMatriz(digitoInformadoA, matrizPeso))
            return false;
		byte[] tabelaPeso = {7,4,1,8,5,2,1,6,3,7,4};

		// Regra de Negócio:
		// 4. Multiplica cada digito com o peso de acordo com a sua posicao
		//    na array usando-se a função converterParaInt
		int quantidadeItens = 11;
		int somaValores = 0;
		for (int icnt=0; icnt < quantidadeItens; icnt++) {
			somaValores += UtilConversorDeString.converterParaInt(numeroCEI.substring(icnt,icnt+1)) * tabelaPeso[icnt];
		}
		// Example: a sum of 137 gives 3+7=10, unit 0, 10-0=10, and only the final 0 is kept. The
		// sum needs at least two digits for the substring at length-2.
		String somaString = somaValores + "";
		// 5. Soma os 2 ultimos algarismos da soma; o digito e 10 menos a unidade
		// dessa soma, considerando so a unidade do resultado
		int digitoUm = UtilConversorDeString.converterParaInt(somaString.substring(somaString.length()-1,somaString.length()));
		int digitoDois = UtilConversorDeString.converterParaInt(somaString.substring(somaString.length()-2,somaString.length()-1));;
		int somaDigitos = digitoUm+digitoDois;
		somaString = somaDigitos + "";
		String digitoVerificadorString = (10 - UtilConversorDeString.converterParaInt(somaString.substring(somaString.length()-1,somaString.length()))) + "";
		// Keeping only the last character maps the result 10 to 0.
		int digitoVerificador = UtilConversorDeString.converterParaInt(digitoVerificadorString.substring(digitoVerificadorString.length()-1,digitoVerificadorString.length()));

		// 6. Compara os dois digitos e se for igual, verdadeiro, caso contrario, falso
		if(digitoInformado==digitoVerificador)
			return true;
		else
			return false;

	}

	/**
	 * <p>Descrição: Método para verificar se o inteiro em questão faz
	 * parte de uma matriz de valores.</p>
	 *
	 * @param valorInt valor a ser verificado.
	 * @param matrizValores matriz que conterá o valor informado.
	 * @return true - se o inteiro em questão fizer parte da matriz de valores. <br> false - caso contrário.
	 */
	private static boolean EstaNaMatriz(int valorInt, int[] matrizValores) {
		for(int icnt=0;icnt<matrizValores.length;icnt++) {
			if(valorInt==matrizValores[icnt])
				return true;
		}
		return false;

	}

	/**
	 * <p>Titulo: Calcula o digito da Referencia</p>
	 * <p>Descricao: Método responsável por verificar o digito verificador da Referencia.</p>
	 *
	 * @param numeroReferencia número de referencia a ser validado.
	 * @return true - se for válido. <br> false - se não for válido.
	 */
	private static boolean isValidoReferencia(String numeroReferencia) {
		// Se o numero de Referencia for nulo, tiver tamanho menor que 13,
		// nao for numerico ou nao for maior que zero, retorna false
		if(numeroReferencia==null ||(numeroReferencia.length()<13)|| !UtilValidadorDeInteiro.validar(numeroReferencia) || parseLong(numeroReferencia)<=0)
			return false;

		// &Regra de Negocio:
		// 1. Pega o digito informado (ultimo digito)
		String digitoInformadoString = numeroReferencia != null && numeroReferencia.length() != 0 ? numeroReferencia.substring(numeroReferencia.length()-1,numeroReferencia.length()) : "";
		int digitoInformado = UtilConversorDeString.converterParaInt(digitoInformadoString);

		// &Regra de Negócio:
		// 2. Monta a tabela de peso com a quantidade de itens igual ao tamanho do array
		byte[] tabelaPeso = {6,5,4,3,2,9,8,7,6,5,4,3,2};

		// &Regra de Negócio:
		// 3. Multiplica cada digito com o peso de acordo com a sua posicao
		//    na array usando-se a função converterParaInt
		int quantidadeItens = 13;
		int somaValores = 0;
		for (int icnt=0; icnt < quantidadeItens; icnt++) {
			somaValores += UtilConversorDeString.converterParaInt(numeroReferencia.substring(icnt,icnt+1)) * tabelaPeso[icnt];
		}

		// &Regra de Negócio:
		// 4. Le o resto da divisao por 11; se o resto for 0 ou 1, o digito
		//    verificador e 0, para qualquer outro, e 11 menos o resto
		int restoDivisao = somaValores % 11;
		int digitoVerificador = 0;

		if (!(restoDivisao == 0 || restoDivisao == 1))
			digitoVerificador = 11 - restoDivisao;

		// &Regra de Negócio:
		// 5. Se o digito informado for igual ao digito verificador verdadeiro,  retorna true
		//    em qualquer outro caso retorna false
		if(digitoInformado == digitoVerificador)
			return true;
		else
			return false;
	}

	/**
	 * <p>Descricao: Método responsável por verificar o digito verificador do MCI.</p>
	 *
	 * @param mci MCI a ser validado.
	 * @return true - se for válido. <br> false - se não for válido.
	 */
	public static boolean verificarMCI(String mci) {
		return isValidoMCI(mci);
	}

	/**
	 * <p>Descricao: Método responsável por verificar o digito verificador do MCI.</p>
	 *
	 * @param mci MCI a ser validado.
	 * @return true - se for válido. <br> false - se não for válido.
	 */
	private static boolean isValidoMCI(String mci) {
		if(mci.equalsIgnoreCase("0000000000"))
			return false;

		String _mci = mci.trim();
		_mci = _mci.substring(0, _mci.length()-1);
		char dv1 = calcularModulo11(_mci).charAt(0);
		if(dv1=='X' || dv1=='x')
			dv1='0';
		String primeiroDV = String.valueOf(dv1);
		_mci = _mci.trim() + primeiroDV;
		char dv2 = calcularModulo11(_mci).charAt(0);
		String segundoDV = String.valueOf(dv2);
		if(!mci.substring(_mci.length()-1, _mci.length()).equalsIgnoreCase(segundoDV))
			return false;
		else
			return true;
	}

	/**
	 * <b>Descricao:</b>
	 * M&eacutetodo main() est&aacutetico. <p>
	 *
	 * @param args argumentos da linha de comando.
	 **/
	public static void main(String args[]) {
		// A manual test entry point. Integer.parseInt drops leading zeros and throws on cancel or
		// non-numeric input.
		int agcc=Integer.parseInt(JOptionPane.showInputDialog (null,"Conta ou Ag\u00eancia: "));
		String dv = CalculaDigitoVerificador.calcularModulo11(Integer.toString(agcc));
		JOptionPane.showMessageDialog(null,"DV: "+dv);

	}

}
