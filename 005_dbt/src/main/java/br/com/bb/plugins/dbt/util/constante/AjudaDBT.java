package br.com.bb.plugins.dbt.util.constante;

/**
 * Help codes for the screens. Each value equals its constant name, except DBTCONSRETFILTROI and
 * DBTCONSRETFILTROA below.
 */
public interface AjudaDBT {
	  // Informacões relacionadas ao menu Gerar Receb Novo
	  public static final String DBTGERRECEBNOVOI                       = "DBTGERRECEBNOVOI";
	  /**
	   * The value is the help code itself, so renaming the constant does not change what is looked
	   * up. Changing the string does.
	   */
	  public static final String DBTGERRECEBNOVOA                       = "DBTGERRECEBNOVOA";
	  public static final String DBTGERRECEGRUPO                        = "DBTGERRECEGRUPO";
	  public static final String DBTRECEBAPARTREMANT                    = "DBTRECEBAPARTREMANT";
	
	  // Informacões relacionadas ao menu  Gerar Receb Unico 
	  public static final String DBTGERRECEB                            = "DBTGERRECEB";
	  public static final String DBTGERRECEBLISTAR                      = "DBTGERRECEBLISTAR";	  
	  public static final String DBTGERRECEBEDITAR                      = "DBTGERRECEBEDITAR";
	  public static final String DBTGERRECEBEXCLUIR                     = "DBTGERRECEBEXCLUIR";
	  public static final String DBTGERRECEBIMPRIMIR                    = "DBTGERRECEBIMPRIMIR";
	  
	  /**
	   * Shares the DBTGERCLIENTE prefix but is a separate code with its own value.
	   */
	  public static final String DBTGERCLIENTEFILTRO                	= "DBTGERCLIENTEFILTRO";
	  
	  public static final String DBTGERCLIENTE                	        = "DBTGERCLIENTE";

	  // Manter Cadastro DBT
	  // Manter Cadastro DBT - Tela introdutória
	  public static final String DBTVIEWMANTERCADASTRODBTI              = "DBTVIEWMANTERCADASTRODBTI";
	  // Manter Cadastro DBT - Tela de alteração
	  public static final String DBTVIEWMANTERCADASTRODBTA              = "DBTVIEWMANTERCADASTRODBTA";
	  // Manter Cadastro DBT - Tela de exclusão
	  public static final String DBTVIEWMANTERCADASTRODBTE              = "DBTVIEWMANTERCADASTRODBTE";
	
	  //Manter dados de debito
	  public static final String DBTMANTERDADOSDEBI                     = "DBTMANTERDADOSDEBI";
	  public static final String DBTMANTERDADOSDEBA                     = "DBTMANTERDADOSDEBA";
	
	  //Identificar débito por Agência/Conta
	  // Identificar débito por Agência/Conta - Tela introdutória
	  public static final String DBTVIEWIDENTDBTOI                      = "DBTVIEWIDENTDBTOI";
	  // Identificar débito por Agência/Conta - Tela de alteração
	  public static final String DBTVIEWIDENTDBTOA                      = "DBTVIEWIDENTDBTOA";
	  // Identificar débito por Agência/Conta - Tela de exclusão
	  public static final String DBTVIEWIDENTDBTOE                      = "DBTVIEWIDENTDBTOE";
	
	  //Manter Banco
	  public static final String GACMANTERBANCO                         = "GACMANTERBANCO";
	
	  //Identificar débito por Grupo
	  public static final String GACVIEWIDENTDBTO                       = "GACVIEWIDENTDBTO";
	
	  //Manter Grupo
	  public static final String DBTMANTERGRUPO                         = "DBTMANTERGRUPO";
	  
	  //Gerar Convênio
	  public static final String DBTGERCONV                             = "DBTGERCONV";
	  
	  //Gerar Convênio
	  public static final String DBTGERCONVEDITAR                       = "DBTGERCONVEDITAR";
	  /**
	   * Codes in the same group share the DBTGERCONV prefix and differ only by the action suffix.
	   */
	  public static final String DBTGERCONVDETALHAR                     = "DBTGERCONVDETALHAR";
	  public static final String DBTGERCONVEXCLUIR                      = "DBTGERCONVEXCLUIR";
	  
	  //Consultar Débito por Filtro
	  public static final String DBTCONSRETFILTROI                      = "DBTCONSRETFILTRO";
	  //Consultar Débito por Filtro
	  public static final String DBTCONSRETFILTROA                      = "DBTCONSRETFILTRO";
	  
	  /**
	   * The value has the same spelling as the name.
	   */
	  public static final String DBTDADMIGRAR                            = "DBTDADMIGRAR";
	  //Cadastrar Layout Debito
	  public static final String GACMENTERLAYAUT                		= "GACMENTERLAYAUT";
	  
	  //Expurgar de Dados - Migração
	  public static final String DBTEXPURGARDADOS               		= "DBTEXPURGARDADOS";
	  
      //Exportar de Dados
	  public static final String DBTEXPORTARDADOS               		= "DBTEXPORTARDADOS";
	  
}
