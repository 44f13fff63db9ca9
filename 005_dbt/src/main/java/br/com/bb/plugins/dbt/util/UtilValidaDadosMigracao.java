package br.com.bb.plugins.dbt.util;

import java.math.BigDecimal;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Contém métodos e constantes que irão validar seus respectivos dados nas migrações para a nova base
 */
public class UtilValidaDadosMigracao {
	
	/**
	 * Message texts are appended after the caller's motivo in the exceptions thrown below.
	 */
	private static final String CONTEÚDO_IGUAL_A_ZERO = "Conteúdo igual a zero";
	private static final String CONTEUDO_AGENCIA_CONTA_INVALIDO = "Conteúdo inválido. Válido: Número+X ou Número. Informado: ";
	private static final String CONTEUDO_ALFA_APENAS= "Conteúdo deve conter apenas caracteres alfanuméricos. Informado: ";
	
    /**
     * Realiza validações para campos indicadores numéricos
     * @param valoresPossiveis valores válidos que o dado podera possuir, separados por vírgula
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarCampoDeIndicadorNumerico(final String valoresPossiveis, final Integer dadoASerValidado, final String motivo,  final String nomeDoCampo) throws UtilMigracaoException {
        // Null is checked first, so the list of allowed values is not parsed for a missing value.
        if (dadoASerValidado == null) {
            String motivoNulo = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoNulo);
        }
        else if (possuiIndicadorNumericoInvalido(valoresPossiveis, dadoASerValidado)) {
            // Each non-digit becomes " ou ", so "1,2" reads "1 ou 2". Spaces in the list add extra
            // " ou " pieces.
            String motivoInvalido = motivo +". O conteúdo do campo possui valor inválido para a nova base (deveria ser " + (valoresPossiveis != null ? valoresPossiveis.replaceAll("[^0-9]", " ou ") : "  ") + ").";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
    }
    
    /**
     * Valida o dado que está vindo da base legada, verifica se está nulo, tem tamanho do campo e se é númerico
     * @param qtdCaracteres  quantidade de caracteres que o campo permite
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo  nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarStringQueViraNumerico(final int qtdCaracteres, final String dadoASerValidado, final String motivo,  final String nomeDoCampo) throws UtilMigracaoException {
        // Checks run in this order: missing, then length, then digits. Each failure throws and
        // stops further checks.
        if (isDadoNulo(dadoASerValidado)) {
            String motivoNulo = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoNulo);
        }
        else if (isTamanhoCampoMaior(dadoASerValidado, qtdCaracteres)) {
            String motivoTamanho = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
        }
        else if (!possuiApenasNumeros(dadoASerValidado)) {
            String motivoInvalido = motivo + ". Conteúdo com valor não numérico. Informado: " + dadoASerValidado + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
    }

    /**
     * Valida o dado que está vindo da base legada, permitindo nulo; quando informado, verifica o tamanho do campo e se é númerico
     * @param qtdCaracteres  quantidade de caracteres que o campo permite
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo  nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarStringQueViraNumericoPermiteNull(final int qtdCaracteres, final String dadoASerValidado, final String motivo,  final String nomeDoCampo) throws UtilMigracaoException {
        // Here "null" is matched case-sensitively after trim, so "NULL" goes on to the length and
        // digit checks. isDadoNulo, by contrast, ignores case.
        if ((dadoASerValidado != null) && !(dadoASerValidado.trim().equals("")) && !(dadoASerValidado.trim().equals("null"))) {
            if (isTamanhoCampoMaior(dadoASerValidado, qtdCaracteres)) {
                String motivoTamanho = motivo + ".";
                throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
            }
            else if (!possuiApenasNumeros(dadoASerValidado)) {
                String motivoInvalido = motivo + ". Conteúdo com valor não numérico. Informado: " + dadoASerValidado;
                throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
            }
        }
    }
    
    /**
     * Valida a string, quando informada, verificando se contém o tamanho permitido
     * @param qtdCaracteres  quantidade de caracteres que o campo aceita
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarStringSimples(final int qtdCaracteres, final String dadoASerValidado, final String motivo,  final String nomeDoCampo) throws UtilMigracaoException {
        // Null or blank values are accepted without checks.
        if (!(dadoASerValidado == null || dadoASerValidado.trim().equals(""))) {
            // This comparison is not trimmed, so " null " is still checked for length.
            if (!dadoASerValidado.equals("null")) {
                if (isTamanhoCampoMaior(dadoASerValidado, qtdCaracteres)) {
                    String motivoTamanho = motivo + ".";
                    throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
                }
            }
        }
    }
    
    /**
     * Verifica se o campo não é nullo se o tamanho não é maior que o tamanho de caracteres
     * @param qtdeCaracteres quantidade de caracteres que o campo aceita
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarStringCompleto(final int qtdeCaracteres, final String dadoASerValidado, final String motivo,  final String nomeDoCampo) throws UtilMigracaoException {
        // Unlike validarStringSimples, a missing value is rejected here. Missing means null, blank
        // or "null" in any case.
        if (isDadoNulo(dadoASerValidado)) {
            String motivoNulo = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoNulo);
        }else if (isTamanhoCampoMaior(dadoASerValidado, qtdeCaracteres)) {
            String motivoTamanho = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
        }
    }
    
    /**
     * Valida o dado que está vindo da base legada, permitindo nulo; quando informado, verifica se contém apenas letras e o tamanho do campo
     * @param qtdCaracteres  quantidade de caracteres que o campo permite
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo  nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarStringSimplesApenasAlfanumerico(final int qtdCaracteres, final String dadoASerValidado, final String motivo,  final String nomeDoCampo) throws UtilMigracaoException {
        if (!(dadoASerValidado == null || dadoASerValidado.trim().equals(""))) {
            if (!dadoASerValidado.equals("null")) {
				// The content check runs before the length check, so a value that fails both gets
				// the content message.
				if (!isConteudoAlfanumerico(dadoASerValidado)) {
					String motivoTamanho = motivo + ". " + CONTEUDO_ALFA_APENAS + dadoASerValidado + ".";
					throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
				} else if (isTamanhoCampoMaior(dadoASerValidado, qtdCaracteres)) {
					String motivoTamanho = motivo + ".";
					throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
				}
			}
        }
    }

    /**
     * valida o numero passado
     * @param numeroAserValidado o numero que será validado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarNumeroNotNull(final Integer numeroAserValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        // Zero counts as missing for this field.
        if (numeroAserValidado == null || numeroAserValidado.equals(0)) {
            String motivoInvalido = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
    }
    
    /**
     * valida o numero passado
     * @param numeroAserValidado o numero que será validado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarNumeroNotNullZeroValido(final Integer numeroAserValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        if (numeroAserValidado == null) {
            String motivoInvalido = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
    }
    
    /**
     * valida o numero passado
     * @param numeroAserValidado o numero que será validado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarNumeroNotNull(final Short numeroAserValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        // The short overload follows the same rule as the Integer one: null or zero is rejected.
        if (numeroAserValidado == null || numeroAserValidado.equals((short) 0)) {
            String motivoInvalido = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
    }
    
    /**
     * Valida precisão e escala do valor passado quando não for nulo nem zerado
     * @param valorAserValidado valor que será validado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarValorBigDecimalPodeSerNull(final BigDecimal valorAserValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        // BigDecimal.equals also compares scale. new BigDecimal(0) has scale 0, so 0.00 is not
        // treated as zero and is still validated.
        if (valorAserValidado != null && !valorAserValidado.equals(new BigDecimal(0))) {

            validacaoDeTipoBigDecimal(valorAserValidado, motivo, nomeDoCampo);
        }

    }
    
    /**
     * Valida o valoro passado , verifica se não é nullo ou zerado
     * @param valorAserValidado valor que será validado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarValorBigDecimalNotNull(final BigDecimal valorAserValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        // Null or zero is rejected. Zero is compared by value, so 0.00 is also rejected here.
        if (valorAserValidado == null || valorAserValidado.compareTo(BigDecimal.ZERO) == 0) {
            String motivoInvalido = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
        else {
            validacaoDeTipoBigDecimal(valorAserValidado, motivo, nomeDoCampo);
        }
    }
    
    /**
     * Verifica se o valor tem no máximo 15 dígitos de precisão e 2 casas decimais
     * @param valorAserValidado
     * @param motivo
     * @param nomeDoCampo
     * @throws UtilMigracaoException
     */
    private static void validacaoDeTipoBigDecimal(final BigDecimal valorAserValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        // Example limits: 1234567890123.45 has precision 15 and scale 2 and passes. 1234.567 fails
        // on scale 3, and any 16-digit integer fails on precision.
        if (valorAserValidado.precision() > 15){
        	 String motivoPrecision = motivo + ".";
             throw new UtilMigracaoException(nomeDoCampo, motivoPrecision);
        }else if (valorAserValidado.scale() > 2){
        	 String motivoPrecision = motivo + ".";
             throw new UtilMigracaoException(nomeDoCampo, motivoPrecision);
        }
    }
    
    /**
     * Verifica se os dados da Agencia ou Conta estão cadastrados corretamente
     * @param tamanhoDado  tamanho da Agencia ou Conta
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarAgenciaOuConta(final int tamanhoDado,
			final String dadoASerValidado, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        // A missing value, meaning null, blank or "null" in any case, is rejected before the
        // content checks.
        if (isDadoNulo(dadoASerValidado)) {
            String motivoNulo = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoNulo);
        }

		validacaoDadosAgenciaOuConta(tamanhoDado, dadoASerValidado, motivo, nomeDoCampo);
    }

    /**
     * Verifica se os dados da Agencia ou Conta estão cadastrados corretamente (tabelas com campos com nullo)
     * @param tamanhoDado  tamanho da Agencia ou Conta
     * @param dadoASerValidado valor que esta sendo migrado
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
	public static void validarAgenciaOuContaPermiteNull(final int tamanhoDado,
			final String dadoASerValidado, final String motivo,
			final String nomeDoCampo) throws UtilMigracaoException {
		// Null, blank or trimmed "null" is accepted without any check.
		if (!((dadoASerValidado == null) || dadoASerValidado.trim().equals(""))) {
			if (!dadoASerValidado.trim().equals("null")) {
				validacaoDadosAgenciaOuConta(tamanhoDado, dadoASerValidado,
						motivo, nomeDoCampo);
			}
		}
	}

	private static void validacaoDadosAgenciaOuConta(final int tamanhoDado,
			final String dadoASerValidado, final String motivo,
			final String nomeDoCampo) throws UtilMigracaoException {
		// The all-zeros check runs first, so "0000" gets the zero message rather than a format or
		// length message.
		if (isCampoZerado(dadoASerValidado)){
			String motivoTamanho = motivo + ". " + CONTEÚDO_IGUAL_A_ZERO +". Informado: "+dadoASerValidado+".";
		    throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
		}else if (possuiValorInvalidoAgenciaConta(dadoASerValidado)) {
		    String motivoTamanho = motivo + ". " + CONTEUDO_AGENCIA_CONTA_INVALIDO + dadoASerValidado + ".";
		    throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
		} else if (isTamanhoCampoMaior(dadoASerValidado, tamanhoDado)) {
		    String motivoTamanho = motivo + ".";
		    throw new UtilMigracaoException(nomeDoCampo, motivoTamanho);
		}
	}
    
    
    /**
     * valida se a data passada está nula
     * @param dataAserValidada a data que será validada
     * @param motivo descrição do campo
     * @param nomeDoCampo nome do campo na nova base
     * @throws UtilMigracaoException caso seja invalido, irá disparar uma exceção
     */
    public static void validarDataNotNull(final Date dataAserValidada, final String motivo, final String nomeDoCampo) throws UtilMigracaoException {
        if (dataAserValidada == null) {
            String motivoInvalido = motivo + ".";
            throw new UtilMigracaoException(nomeDoCampo, motivoInvalido);
        }
    }
    
    private static boolean possuiIndicadorNumericoInvalido(final String valoresPossiveis, final Integer dadoASerValidado) {
        // Each list entry is parsed with parseInt, so a non-numeric entry throws
        // NumberFormatException instead of UtilMigracaoException.
        String[] valores = valoresPossiveis.split(",");

        for (String novoValor : valores) {
            if (dadoASerValidado.equals(Integer.parseInt(novoValor))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Verifica se o campo é nulo, vazio ou "null" como string
     * @param dadoASerValidado dado que será validado
     * @return true ou false de acordo com o resultado da regra
     */
    private static boolean isDadoNulo(final String dadoASerValidado) {
        // Null, blank and trimmed "null" in any letter case all count as missing.
        if (dadoASerValidado == null) {
            return true;
        }
        else if (dadoASerValidado.trim().equals("")) {
            return true;
        }
        else if (dadoASerValidado.trim().equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }
    
    /**
     * Valida a quantidade de caracteres do dado que está sendo passado
     * @param dadoASerValidado dado que será validado
     * @param qtdeCaracteres quantidade maxima de caracteres permitida
     * @return true ou false de acordo com o resultado da regra
     */
    private static boolean isTamanhoCampoMaior(final String dadoASerValidado, final int qtdeCaracteres) {
        // Length is measured after trimming, so surrounding spaces never cause a size failure.
        if (dadoASerValidado.trim().length() > qtdeCaracteres) {
            return true;
        }
        return false;
    }
    
    /**
     * Verifica se o dado que está sendo passado contem apenas númeors
     * @param dadoASerValidado  valor informado para ser validado
     * @return true ou false de acordo com o resultado da funcao
     */
    private static boolean possuiApenasNumeros(final String dadoASerValidado) {
        // The pattern demands exactly as many digits as the trimmed length. "12a" fails and " 123
        // " passes. A blank value would pass, so callers rule it out beforehand.
        return dadoASerValidado.trim().matches("[0-9]{" + dadoASerValidado.trim().length() + "}");
    }
    
    /**
     * Verifica se o dado que está sendo passado está com valor zerado
     * @param dadoASerValidado  valor informado para ser validado
     * @return true ou false de acordo com o resultado da funcao
     */
    private static boolean isCampoZerado(final String dadoASerValidado) {
        // True when every trimmed character is '0', for example "000". A blank value would also
        // match, but callers exclude it before this check.
        return dadoASerValidado.trim().matches("[0]{" + dadoASerValidado.trim().length() + "}");
    }
    
	/**
	 * Verifica se o dado é inválido para agência ou conta (válidos: números ou
	 * número+x)
	 * 
	 * @param dadoASerValidado
	 *            valor informado para ser validado
	 * @return true ou false de acordo com o resultado da funcao
	 */
	private static boolean possuiValorInvalidoAgenciaConta(
			final String dadoASerValidado) {
		// Pattern.matches must cover the whole trimmed text. Digits alone, such as "1234", are
		// accepted, and so is a trailing x or X, such as "1234X".
		return !Pattern.matches("[0-9]+(x|X$)?",
				dadoASerValidado.trim());
	}
    
    /**
     * Verifica se o dado que está sendo passado contém apenas letras
     * @param dadoASerValidado  valor informado para ser validado
     * @return true ou false de acordo com o resultado da funcao
     */
    private static boolean isConteudoAlfanumerico(final String dadoASerValidado) {
        // Despite the name, only ASCII letters pass. Digits, spaces inside the text and accented
        // letters are rejected, so "AB12" fails.
        return dadoASerValidado.trim().matches("[a-zA-Z]{" + dadoASerValidado.trim().length() + "}");
    }
}
