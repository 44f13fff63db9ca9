/*
 * Shared application constants: operation codes, person types, flag characters, UI labels and
 * keys, sizes, database names and fixed texts. All fields are public static final. The primitive
 * and String ones are compile-time constants that the compiler copies into each class that uses
 * them, so changing a value means recompiling those classes. EstadoDoUsuario extends this class
 * and so exposes every field too. Numeric values repeat across groups, so a code has meaning only
 * inside the group it was taken from.
 */
package br.com.bb.plugins.gac.util.constante;

public class Constants {
	public static final int INCLUIR = 1;

	public static final int EDITAR = 2;

	public static final int EXCLUIR = 3;

	public static final int ATIVAR = 4;

	public static final int DETALHAR = 5;

	public static final int PAGINACAO_MAXIMA = 10;

	public static final int PESSOA_FISICA = 1;

	public static final int PESSOA_JURIDICA = 2;
	
	public static final int TODOS = 3;

	/**
	 * Boxed Character constants. Autoboxing reuses cached instances for these values, but only
	 * equals holds for every Character.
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

	public static final String CPF = "CPF";
	
	public static final String CEI = "CEI";

	public static final String CNPJ = "CNPJ";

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
	 * Separate lengths for the password (10) and the login password (11); changing one does not
	 * affect the other.
	 */
	public static final int COMPRIMENTO_SENHA = 10;
	
	public static final int COMPRIMENTO_SENHA_LOGIN = 11;
	
	/**
	 * Selection codes step by ten: 20, 30 and 40.
	 */
	public static final int SELECIONAR_CONVENENTE = 20;
	
	public static final int SUBSTITUIR_CONVENENTE = 30;
	
	public static final int CANCELAR_ENTRADA = 40;

	public static final String FORM = "FORM";
	
	public static final int MENU = 0;
	
	public static final String NAO_POSSUI = "Não possui";
	
	public static final String ALTERARSENHAOBRIGATORIO = "ALTERARSENHAOBRIGATORIO";
	
	public static final String VERIFICARRETORNO = "VERIFICARRETORNO";
	
	public static final String TOTALREGISTROS = "TOTALREGISTROS";
	
	public static final String REMESSA = "Remessa";
	
	public static final String RECEBIMENTOS = "Recebimentos";
	
	public static final String RELATORIO = "Relatorio";
	
	public static final String DADOS_DEBITO = "DADOS_DEBITO";
	
	public static final String ATUALIZACAO_AUTOMATICA = "ATUALIZACAO_AUTOMATICA";
	
	public static final String IMAGEM_SOBRE = "IMAGEM_SOBRE";
	
	public static final String NOME_SISTEMA = "BB GestãoMax"; 
	
	public static final String TITULO_SISTEMA_JANELA_PRINCIPAL = "BB GestãoMax - Versão 1.00.20";
	
	public static final int CONSULTAR_POR_IDENTIFICADOR_PROPRIO=3;
	
	/**
	 * List selectors start at 0: clients are 0, debit identifications are 1.
	 */
	public static final int LISTA_CLIENTES = 0;
	
	public static final int LISTA_IDENT_DEBITO = 1;
	
	public static final String ATUALIZACAO_OBRIGATORIA = "ATUALIZACAO_OBRIGATORIA";
	
	public static final String VERSAO_PILOTO_SISTEMA = "Versão Piloto - 14/03/2013";
	
	public static final int GEFIN = 0;
	
	public static final int AASP = 1;
	
	/**
	 * Installation type codes are the strings "0" and "1", not ints, so they are compared to text
	 * with equals.
	 */
	public static final String TIPO_INSTALACAO_BD_REDE = "0";
	
	public static final String TIPO_INSTALACAO_BD_LOCAL = "1";

	/**
	 * The database base names and the file extension are kept apart, with no dot in
	 * EXTENSAO_BANCODADOS. FORMATO_BACKUP_ANTIGO, by contrast, includes its leading dot.
	 */
	public static final String NOME_BANCODADOS = "BBGACA";
	
	public static final String NOME_BANCODADOS_CONTROLE = "BBGACC";
	
	public static final String EXTENSAO_BANCODADOS = "FDB";
	
	public static final String LINK_AAPJ_EMPRESA = "https://portal.example/empresa?";
	
	public static final String LINK_AAPJ_GOVERNO = "https://portal.example/governo?";
	
	public static final String FORMATO_BACKUP_ANTIGO = ".BKP";
	
	public static final int ERRO = 0;
	
	public static final int SUCESSO = 1;
	
	public static final String COMPE = "COMPE";
	
	public static final String ISPB = "ISPB";
	
	public static final String ADMIN="ADMIN";
	
	public static final int CONVENENTE_DEMONSTRACAO = 400;
	
	public static final String ATUALIZAR_RECEITAS_DARF = "http://downloads.example/office/plugins/darf/RECF637.txt";
	
	public static final String DIMENSION= "DIMENSION";
	
	public static final String DIR_CONTEXTO = "DIR_CONTEXTO";
	
	public static final String DIR_REMESSA = "DIR_REMESSA";
	
	public static final String DIR_RETORNO = "DIR_RETORNO";
	
	/**
	 * A boolean compile-time constant: any branch guarded by it in another class is fixed when
	 * that class compiles.
	 */
	public static final boolean MODULOBASICO = true;
	
	/**
	 * A bare file name with no leading slash, unlike the resource paths in Arquivo.
	 */
	public static final String ARQUIVO_ATUALIZAR_INSTITUICAO_FINANCEIRA = "caf504.txt";
	
	public static final String RETORNO = "Retorno";
	
	public static final String LABEL_SELECIONA_DIRETORIO = "LABEL_SELECIONA_DIRETORIO"; 
	
	public static final String URL_ATUALIZAR_INSTITUICAO_FINANCEIRA = "downloads.example/office/plugins/bbgac/";
	
	public static final String TELEFONES_OUVIDORIA = "Suporte Técnico: 4000-0001 (capitais e regiões metropolitanas) e 0800-000-0001 (demais localidades) "
			+ "SAC: 0800000-0002 / Ouvidoria: 0800-000-0003"; 

}
