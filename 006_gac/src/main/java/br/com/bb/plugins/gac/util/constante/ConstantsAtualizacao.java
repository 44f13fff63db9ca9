/*
 * Four consecutive integer update-step codes, 1000101 to 1000104, which are copied into callers as
 * compile-time constants.
 */
package br.com.bb.plugins.gac.util.constante;

public class ConstantsAtualizacao {

	public static final int INCLUIR_E_PREENCHER_TIP_IFC = 1000101; 
	
	public static final int NOVO_ENDERECO_ATUALIZACAO = 1000102;
	
	public static final int INCLUIR_ENDERECO_ATUALIZACAO_E_VERSAO_RECEITAS_DARF = 1000103;
	
	public static final int INCLUIR_CAMPO_INSTITUICAO_PAGAMENTO_TABELA_INSTITUICAO_FINANCEIRA = 1000104;
	
}
