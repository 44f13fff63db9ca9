package br.com.bb.plugins.gac.util.constante;

/**
 * Nomes das visões usadas na navegação.
 * 
 */
public class Forward {
	/**
	 * Each value is a view name handed to the navigation layer, so it must match the name the view
	 * is registered under; renaming a constant is safe, changing its string is not.
	 */
	public static final String VIEWADICIONARUSUARIO = "GACADDUSUARIO";
	public static final String VIEWADICIONARGRUPO = "GACADDGRUPO";
	public static final String VIEWCONFIGPERMISSAO = "GACCONFIGPERMISSAO";
	/**
	 * Unlike the GAC-prefixed names, this value and VIEWLOGIN are in camel case, so any lookup
	 * that compares names exactly must keep this spelling.
	 */
	public static final String VIEWPRINCIPAL = "viewPrincipal";
	/**
	 * The constant name and its value differ here and on the next two lines; callers refer to the
	 * constant, while the view is found by the string.
	 */
	public static final String VIEWGACMANTERCADLISTA = "GACMANTERCADLISTA";
	public static final String GACLISTARINSTITUICAOFINANCEIRA = "GACLISTARINSTITUICAOFINANCEIRA";
	/**
	 * The constant name mentions agencies of a financial institution, but the value is
	 * GACMANTERAGENCIA, and that value is what navigation matches.
	 */
	public static final String GACLISTARAGENCIAINSTITUICAOFINANCEIRA = "GACMANTERAGENCIA";
		
	/**
	 * Login view name, in camel case like VIEWPRINCIPAL.
	 */
	public static final String VIEWLOGIN = "viewLogin";
	
	/**
	 * Holds the same string as GACALTERARSENHA below, so both constants lead to the same view.
	 */
	public static final String VIEWALTERARSENHA = "GACALTERARSENHA";
	
	/**
	 * A layout maintenance view; its value matches the constant name.
	 */
	public static final String GACMANTERLAYOUTNOVO = "GACMANTERLAYOUTNOVO";
	
	/**
	 *   Visão de edição do convênio
	 */
	public static final String DBTGERCONVEDITAR = "DBTGERCONVEDITAR";

	/**
	 * A separate view from DBTGERCONVDETALHAR further down, even though both names refer to
	 * detailing.
	 */
	public static final String DBTGERCONVENENTEDETALHAR = "DBTGERCONVENENTEDETALHAR";
	
	/**
	 * Atributo: Visão para manter cadastro de endereço
	 */
	public static final String GACMANTERCADASTROENDERECO = "GACMANTERCADASTROENDERECO";
	/**
	 * Atributo: Visao para Manter Usuario de GAC
	 */	
	public static final String GACMANTERUSUARIO = "GACMANTERUSUARIO";
	
	/**
	 * Atributo: Visao para Manter Configurar Permissao de GAC
	 */
	public static final String GACCONFIGPERMISSAO = "GACCONFIGPERMISSAO";
	
	/**
	 * Constante para Tela Configurar Permissão para Usuário
	 */
	public static final String GACCONFIGPERMISSAOUSUARIO = "GACCONFIGPERMISSAOUSUARIO";	
	
	/**
	 * Constante para Tela Configurar Permissão para Grupo de Usuário
	 */
	public static final String GACCONFIGPERMISSAOGRPUSU = "GACCONFIGPERMISSAOGRPUSU";	
	
	/**
	 * Constante para configuração de Backup.
	 */
	public static final String GACCONFIGBACKUP = "GACCONFIGBACKUP";
	
	/**
	 * Constante para exportação de dados.
	 */
	public static final String GACEXPORTDADOS = "GACEXPORTDADOS";
	
	/**
	 * Constante para exportação de dados - Filtro de Recebíveis
	 */
	public static final String DBTEXPORTARDADOSFILTRARRECEB = "DBTEXPORTARDADOSFILTRARRECEB";
	
	/**
	 * Constante para exportação de dados - Filtro de Cliente/Contrato
	 */
	public static final String DBTEXPORTARDADOSFILTRARCLIENTE = "DBTEXPORTARDADOSFILTRARCLIENTE"; 
	
	/**
	 * Constante para  Edição de Convênio
	 */
	public static final String DBTGERCONVEDITCONV = "DBTGERCONVEDITCONV";
	
	/**
	 * Atributo: Exporta dados de consulta recebiveis - DBT.
	 */
	public static final String DBTEXPORTARDADOSCONSRECEB = "DBTEXPORTARDADOSCONSRECEB";
	
	/**
	 * Atributo: Constante para CONTATO DE PESSOA DE CLIENTE
	 */
	public static final String GACMANTERCONTATOPESSOA = "GACMANTERCONTATOPESSOA";
	
	/**
	 * Atributo: Constante para alterar senha.
	 */
	public static final String GACALTERARSENHA = "GACALTERARSENHA";

    /**
     *   Visão de detalhamento do convênio
     */
    public static final String DBTGERCONVDETALHAR = "DBTGERCONVDETALHAR";
	
	/** 
	 * Constante na classe Forward para a View da Funcionalidade GerarCopiaSeguranca - DBT.
	 */
	public static final String DBTVIEWGERARCOPIASEGURANCA = "DBTVIEWGERARCOPIASEGURANCA";
	
	/**
	 * Forward para consultar Arquivo de Retorno.
	 */
	public static final String DBTCONARQRET = "DBTCONARQRET";
	
    /**
     * Atributo: Edicao do Grupo de Cliente do POPUP
     */
    public static final String DBTEDITARGRUPOCLIENTEPOPUP = "DBTEDITARGRUPOCLIENTEPOPUP";
    
    /**
     * Atributo: cadastro novo Grupo de Cliente do POPUP
     */
    public static final String DBTNOVOGRUPOCLIENTEPOPUP  = "DBTNOVOGRUPOCLIENTEPOPUP";
    
    /**
     * Atributo: Excluir Grupo de Cliente do POPUP
     */
    public static final String DBTEXCLUIRGRUPOCLIENTEPOPUP = "DBTEXCLUIRGRUPOCLIENTEPOPUP";
    
    /**
     * Visao de Identificacao do Debito 
     */
    public static final String DBTVIEWIDENTDEBTO = "DBTVIEWIDENTDEBTO";

	/**
	 * Atributo: PopUp de Relat&oacute;rios 
	 */
	public static final String GACPOPUPRELATORIOS = "GACPOPUPRELATORIOS";
    
	/**
	 * Atributo: View Manter dados do debito
	 */
	public static final String DBTMANTERDADOSDEB = "DBTMANTERDADOSDEB";
	/**
	 * Atributo: Forward para a view Alterar Posicao do Campo no POPUP
	 */
	public static final String GACALTERARPOSICAOCAMPOPOPUP = "GACALTERARPOSICAOCAMPOPOPUP";
	
	/**
	 * Atributo: Forward para a view GrupodeClientes do POPUP
	 */
	public static final String DBTGRUPOCLIENTEPOPUP = "DBTGRUPOCLIENTEPOPUP";
	
	/**
	 * Atributo: Forward para a view Selecao Convenio
	 */
	public static final String GACSELECAOCONV = "GACSELECAOCONV";
	
	/**
	 * Atributo: View para listar recebiveis
	 */
	public static final String DBTGERRECEBLISTAR = "DBTGERRECEBLISTAR";

	/**
	 * Atributo: View Manter Banco do POPUP
	 */
	public static final String GACMANTERBANCOPOPUP = "GACMANTERBANCOPOPUP";

	/**
	 * Atributo: View Relatorio de cadastro
	 */
	public static final String GACRELATORIOCADASTRO = "GACRELATORIOCADASTRO";

	/**
	 * Atributo: View Atualizar Sistema
	 */
	public static final String GACATUALIZARSIST = "GACATUALIZARSIST";
	
	/**
	 * Atributo: forward para as opcoes de relatorio de pessoas
	 */
	public static final String GACOPCOESDERELATORIODEPESSOAS = "GACOPCOESDERELATORIODEPESSOAS";
	
	/**
	 * Atributo: Forward para manter conta
	 */
	public static final String GACMANTERCONTA = "GACMANTERCONTA";
	
	/**
	 * Constante para Tela Atualizar Instituicao Financeira e Agencia
	 */
	public static final String GACATUALIZARIF = "GACATUALIZARIF";
}
