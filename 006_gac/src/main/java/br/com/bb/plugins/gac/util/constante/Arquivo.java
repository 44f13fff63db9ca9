/*
 * Supplies resource paths. Getters return the action-code properties file, general or per service,
 * plus the domain XML and a DBT resource. Public fields name compiled report templates under
 * /relatorios. Every path starts with a slash, and a private constructor blocks instances.
 */
package br.com.bb.plugins.gac.util.constante;

/**
 * Arquivos utilizados para recursos do sistema
 */
public final class Arquivo {

	private Arquivo() {
	}

	/**
	 * Fixed name for the general action-code file; the overload below derives a per-service
	 * variant.
	 */
	public static String getPathActionCodigoProperties() {

		return "/action-codigo.properties";
	}
	
	/**
	 * Lower-cases nomeServico with the default locale: Cobranca gives
	 * /action-codigo-cobranca.properties. A null name throws NullPointerException.
	 */
	public static String getPathActionCodigoProperties(String nomeServico) {
		
		return new StringBuilder("/action-codigo-").append(nomeServico.toLowerCase()).append(".properties").toString();
	}	
	public static String getPathDominio() {
		return "/dominio.xml";
	}

	/**
	 * Unlike the other getters, this path lies under a /recursos folder.
	 */
	public static String getPathArquivoDBT() {
		return "/recursos/Arquivo_DBT.xml";
	}

	/**
	 * These report fields are public static but not final, so any code can reassign them, and
	 * every later reader sees the new path. They are also not copied into callers the way
	 * compile-time constants are. All of them share the /relatorios prefix and the .jasper suffix.
	 */
	public static String JASPER_CADASTRO_PESSOA_TODOSCOMPLETO = "/relatorios/relatorio_cadastro_pessoas_todoscompleto.jasper";

	public static String JASPER_CADASTRO_PESSOA_BASICO_TODOS = "/relatorios/relatorio_cadastro_pessoa_basico_todos.jasper";
	
	public static String JASPER_CADASTRO_PESSOA_BASICO_PF = "/relatorios/relatorio_cadastro_pessoa_basico_pf.jasper";

	/**
	 * Several file names carry upper-case suffixes such as _PJ and _PF; a renamed file must match
	 * these letters exactly.
	 */
	public static String JASPER_CADASTRO_PESSOA_BASICO_PJ = "/relatorios/relatorio_cadastro_pessoa_basico_pj.jasper";	
	
	public static String JASPER_CADASTRO_PESSOA_COMPLETO = "/relatorios/relatorio_cadastro_pessoas_completo.jasper";

	public static String JASPER_CADASTRO_PESSOA_COMPLETO_PJ = "/relatorios/relatorio_cadastro_pessoas_completo_PJ.jasper";

	public static String JASPER_CADASTRO_CLIENTES_COMPLETO_PF = "/relatorios/relatorio_cadastro_clientes_completo_PF.jasper";

	public static String JASPER_CADASTRO_CLIENTES_COMPLETO_PJ = "/relatorios/relatorio_cadastro_clientes_completo_PJ.jasper";

	public static String JASPER_CADASTRO_PESSOA_BASICO = "/relatorios/relatorio_cadastro_pessoa_basico.jasper";

	public static String JASPER_CADASTRO_CLIENTES_BASICO = "/relatorios/relatorio_cadastro_clientes_basico.jasper";
	public static String JASPER_LISTA_DOCUMENTOS_PESSOA = "/relatorios/relatorio_sub_documentos_cadastro_pessoa_completo.jasper";
	public static String JASPER_IDENTIFICACOES_CLIENTE_DEBITO = "/relatorios/Relatorio_Recebimento_Cliente_Identificacao.jasper";
	
	public static String JASPER_IDENTIFICACOES_RECEBIMENTO_DEBITO = "/relatorios/Relatorio_Identificacao_Recebimento.jasper";
	
	public static String JASPER_IDENTIFICACOES_NOME_DEBITO = "/relatorios/Relatorio_Recebimento_Nome_Identificacao_Debito.jasper";
	
	public static String JASPER_IDENTIFICACOES_NOME_DEBITO_RESUMO = "/relatorios/Relatorio_Recebimento_Nome_Identificacao_Debito_Resumo.jasper";
	
	public static String JASPER_CONVENENTES_COM_CONVENIOS = "/relatorios/imprimir_convenentes_com_convenios.jasper";
	
	/**
	 * Like the documents list and the returns sub-listing, this file name begins with sub_, unlike
	 * the main report paths.
	 */
	public static String JASPER_LISTA_CONVENIOS_CONVENENTE = "/relatorios/sub_imprimir_lista_de_convenios.jasper";

	public static String JASPER_LISTA_GRUPO_DR_CLIENTES = "/relatorios/imprimir_Lista_Grupo_Clientes.jasper";
	
	public static String JASPER_REMESSAS_PENDENTES_RECUPERAR = "/relatorios/Relatorio_de_Remessas_Recuperacao.jasper";
	
	public static String JASPER_RETORNO ="/relatorios/Relatorio_de_Retorno.jasper";
	
	public static String JASPER_CLIENTE_AUTORIZACOES_DEBITO = "/relatorios/imprimir_cliente_auroizacoes_debito.jasper";
	
	public static String JASPER_IDENTIFICACOES_DEBITO_GRUPOS = "/relatorios/imprimir_cliente_identificacao_dbt_grupo.jasper";

	public static String JASPER_IDENTIFICACOES_DEBITO = "/relatorios/imprimir_cliente_identificacao_dbt.jasper";
	
	public static String JASPER_MIGRAR_DADOS_DEBITO = "/relatorios/relatorio_migrar_dados_debito.jasper";

	public static String JASPER_LISTA_LANCAMENTOS_REMESSA = "/relatorios/imprimir_lista_de_lancamento_de_remessa.jasper";

    public static String JASPER_LISTA_LANCAMENTOS_ARQUIVO = "/relatorios/imprimir_lista_de_lancamento_de_arquivo.jasper";

	public static String JASPER_LISTA_LANCAMENTOS_ARQUIVO_RETORNO = "/relatorios/relatorio_processar_retorno.jasper";

	public static String JASPER_SUB_LISTA_LANCAMENTOS_ARQUIVO_RETORNO = "/relatorios/sub_processar_retorno.jasper";

	public static String JASPER_LISTA_CONSULTA_RETORNO = "/relatorios/imprimir_consulta_retorno.jasper";


}
