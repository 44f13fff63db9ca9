/*
 * Gathers shared values in unrelated groups: integer operation and person-type codes, Character
 * flags, display labels, key strings and small numeric limits. Every field is a compile-time
 * constant, so its value is copied into the classes that use it, and those classes must be
 * recompiled before a changed value reaches them.
 */
package br.com.bb.cdbb.util.constante;

/**
 * @class Constants
 */
public class Constants {

	/**
	 * Valores de referencia
	 */
	public static final int INCLUIR = 1;
	/**
	 * The operation codes run 1 to 5, from INCLUIR to DETALHAR.
	 */
	public static final int EDITAR = 2;
	public static final int EXCLUIR = 3;
	public static final int ATIVAR = 4;
	public static final int DETALHAR = 5;
	public static final int PAGINACAO_MAX = 10;
	public static final int PESSOA_FISICA = 1;
	public static final int PESSOA_JURIDICA = 2;
	public static final int TODOS = 3;
	
	/**
	 * These are boxed Character values; compare them with equals, because == between two Character
	 * objects compares references rather than letters.
	 */
	public static final Character SEXO_MASCULINO = 'M';
	public static final Character SEXO_FEMININO = 'F';
	
	public static final Character SIM = 'S';
	public static final Character NAO = 'N';

	public static final String TEXTO_LOGRADOURO = "Logradouro";
	public static final String TEXTO_BAIRRO = "Bairro";
	public static final String TEXTO_CIDADE = "Cidade";
	public static final String TEXTO_UF = "UF";
	public static final String TEXTO_TIPO = "Tipo";
	
	public static final String CONFIRMAR = "CONFIRMAR";
	
	/**
	 * Classe
	 */
	public static final String CPF = "CPF";
	public static final String CEI = "CEI";
	public static final String CNPJ = "CNPJ";
	/**
	 * This literal, like several labels below, holds non-ASCII characters, so the source must be
	 * compiled with the encoding it was saved in or the stored text changes.
	 */
	public static final String NUM_BENEFICIO = "NºBENEFÍCIO";
	public static final String PIS = "PIS";
	public static final String PASEP = "PASEP";
	public static final String NIT = "NIT";
	public static final String DEBCAD = "DEBCAD";
	public static final String REFERENCIA = "REFERENCIA";	
	
	public static final String NOME = "Nome";
	public static final String DESCRICAO = "Descrição";
	
	public static final String ACAO = "ACAO";
	public static final String COLECAO = "colecao";
	public static final String TO = "to";
	public static final String TIPO_ORDENACAO_ASC = "ASC";
	public static final String TIPO_ORDENACAO_DESC = "DESC";
	public static final String TIPO_RELATORIO = "TIPO_RELATORIO";

	public static final String CEP = "CEP";
	public static final String CLIENTE = "Cliente";
	public static final String CONVENIO = "Convênio";
	public static final String INTITUICAO_FINANCEIRA = "Instituição Financeira";
	public static final String AGENCIA = "Agência";
	public static final String CONTA = "Conta";
	public static final String IDENT_DEBITO = "Identificação para Débito";
	public static final String SITUACAO = "Situação";
	
	public static final String SETA_ABAIXO = "SETA_ABAIXO";
	public static final String SETA_ACIMA = "SETA_ACIMA";
	public static final String ATUALIZAR = "ATUALIZAR";
	public static final String ATUALIZANDO = "ATUALIZANDO";	
	public static final String SELECTED = "SELECTED";
	
	/**
	 * COMPRIMENTO_SENHA equals PAGINACAO_MAX (10), and the next three codes step by 10 from 20 to
	 * 40, so none of these clash with the 1 to 5 operation codes.
	 */
	public static final int COMPRIMENTO_SENHA = 10;
	public static final int SELECIONAR_CONVENENTE = 20;
	public static final int SUBSTITUIR_CONVENENTE = 30;
	public static final int CANCELAR_ENTRADA = 40;
	
	public static final String FORM = "FORM";
	/**
	 * MENU is 0, a value no other integer constant in this class uses.
	 */
	public static final int MENU = 0;
	
	public static final String NAO_POSSUI = "Não possui";
	
	/**
	 * These key strings are upper case with no separator, unlike the lower-case COLECAO and TO
	 * keys above.
	 */
	public static final String ALTERARSENHAOBRIGATORIO = "ALTERARSENHAOBRIGATORIO";
	
	public static final String VERIFICARRETORNO = "VERIFICARRETORNO";
	
	public static final String TOTALREGISTROS = "TOTALREGISTROS";
	
}
