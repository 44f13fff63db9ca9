/*
 * Holds upper-case Portuguese labels that mark a kind of record as not migrated, each built by
 * appending a shared suffix to the record's name; callers read only the public static fields.
 */
package br.com.bb.plugins.dbt.util.constante;

public class UtilConstantesMigracaoDBT {
	
	/**
	 * Masculine and feminine forms of the suffix, so each label's ending agrees in gender with its
	 * noun.
	 */
	private static final String NAO_MIGRADO = "NÃO MIGRADO";
	private static final String NAO_MIGRADA = "NÃO MIGRADA";

	/**
	 * Joining two compile-time constants yields a constant, so each label is fixed at compile
	 * time, e.g. "AGÊNCIA " + NAO_MIGRADA gives "AGÊNCIA NÃO MIGRADA".
	 */
	public static final String _AGENCIA_NAO_MIGRADA = "AGÊNCIA "  + NAO_MIGRADA;
	public static final String _CONTA_CORRENTE_NAO_MIGRADA = "CONTA CORRENTE " + NAO_MIGRADA;
	public static final String _IDENTIFICACAO_NAO_MIGRADA = "IDENTIFICAÇÃO " + NAO_MIGRADA;
	public static final String _BANCO_NAO_MIGRADO = "BANCO " + NAO_MIGRADO;
	public static final String _COMPLEMENTO_PESSOA_FISICA_NAO_MIGRADO = "COMPLEMENTO PESSOA FÍSICA " + NAO_MIGRADO;
	public static final String _COMPLEMENTO_PESSOA_JURIDICA_NAO_MIGRADO = "COMPLEMENTO PESSOA JURÍDICA " + NAO_MIGRADO;
	public static final String _CONVENENTE_PESSOA_NAO_MIGRADO = "CONVENENTE PESSOA " + NAO_MIGRADO;
	public static final String _PESSOA_NAO_MIGRADA = "PESSOA " + NAO_MIGRADA;
	public static final String _REMESSA_NAO_MIGRADA = "REMESSA " + NAO_MIGRADA;
	public static final String _CONVENIO_NAO_MIGRADO = "CONVÊNIO " + NAO_MIGRADO;
	public static final String _SITUACAO_RECEBIMENTO_NAO_MIGRADA = "SITUAÇÃO RECEBIMENTO " + NAO_MIGRADA;
	public static final String _TIPO_OCORRENCIA_NAO_MIGRADO = "TIPO OCORÊNCIA RECEBIMENTO DÉBITO " + NAO_MIGRADO;
	public static final String _TIPO_PESSOA_NAO_MIGRADO = "TIPO PESSOA " + NAO_MIGRADO;
	public static final String _IDENTIFICACAO_DEBITO_NAO_MIGRADA = "IDENTIFICAÇÃO DÉBITO " + NAO_MIGRADA;
	/**
	 * Uses the masculine suffix because the label's noun, RECEBIMENTO, is masculine, giving
	 * "RECEBIMENTO DÉBITO NÃO MIGRADO".
	 */
	public static final String _RECEBIMENTO_DBT_NAO_MIGRADO = "RECEBIMENTO DÉBITO " + NAO_MIGRADO;
	public static final String _MEMBRO_GRUPO_CLIENTE_RECEBIMENTO_NAO_MIGRADO = "MEMBRO GRUPO CLIENTE RECEBIMENTO " + NAO_MIGRADO;
	public static final String _IDENTIFICADOR_CLIENTE_DEBITO_NAO_MIGRADO = "IDENTIFICADOR CLIENTE DÉBITO " + NAO_MIGRADO;
	public static final String _GRUPO_CLIENTE_RECEBIMENTO_NAO_MIGRADO = "GRUPO CLIENTE RECEBIMENTO " + NAO_MIGRADO;
}
