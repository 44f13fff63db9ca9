/*
 * Collects message keys as String constants, grouped by prefix: MA, MH, MI, MN and MP codes whose
 * value spells the field name, two DBT-prefixed codes, and dotted lower-case keys such as
 * erro.de.sistema. Fields of an interface are implicitly public, static and final, so a class that
 * implements it can also use them unqualified. Each is a compile-time constant, so its literal is
 * copied into the classes that use it, and an edited value reaches them only after they are
 * recompiled. Inside a prefix group the numbers do not run without breaks.
 */
package br.com.bb.cdbb.util.constante;

/**
 * @class Mensagens
 */
public interface Mensagens {

	/**
	 * Retorno genérico de erro.
	 */
	public static final String CONTEUDO_INVALIDO = "conteudo.invalido";
	/**
	 * Holds the same literal that Excecao.getErroDeSistema() returns, so both name one key only
	 * while the two are kept equal.
	 */
	public static final String ERRO_DE_SISTEMA = "erro.de.sistema";

	/**
	 * Only two MA codes; here and in every coded group below, the value is the field name spelled
	 * exactly, so MA002 holds "MA002".
	 */
	public static final String MA001 = "MA001";
	public static final String MA002 = "MA002";

	/**
	 * A dotted key whose value differs from its field name, so when tracing its use, search for
	 * both the constant and the literal.
	 */
	public static final String SERVICO_SEGURANCA_001 = "servico.seguranca.001";

	/**
	 * MH group, in numeric order from MH001; it has 110 fields, as its numbering breaks twice, so
	 * the highest number (115) is not the count.
	 */
	public static final String MH001 = "MH001";
	public static final String MH002 = "MH002";
	public static final String MH003 = "MH003";
	public static final String MH004 = "MH004";
	public static final String MH005 = "MH005";
	public static final String MH006 = "MH006";
	public static final String MH007 = "MH007";
	public static final String MH008 = "MH008";
	public static final String MH009 = "MH009";
	public static final String MH010 = "MH010";
	public static final String MH011 = "MH011";
	public static final String MH012 = "MH012";
	public static final String MH013 = "MH013";
	public static final String MH014 = "MH014";
	public static final String MH015 = "MH015";
	public static final String MH016 = "MH016";
	public static final String MH017 = "MH017";
	public static final String MH018 = "MH018";
	public static final String MH019 = "MH019";
	public static final String MH020 = "MH020";
	public static final String MH021 = "MH021";
	public static final String MH022 = "MH022";
	public static final String MH023 = "MH023";
	public static final String MH024 = "MH024";
	public static final String MH025 = "MH025";
	public static final String MH026 = "MH026";
	public static final String MH027 = "MH027";
	public static final String MH028 = "MH028";
	public static final String MH029 = "MH029";
	public static final String MH030 = "MH030";
	public static final String MH031 = "MH031";
	public static final String MH032 = "MH032";
	public static final String MH033 = "MH033";
	public static final String MH034 = "MH034";	
	public static final String MH035 = "MH035";
	public static final String MH036 = "MH036";
	public static final String MH037 = "MH037";
	public static final String MH038 = "MH038";
	public static final String MH039 = "MH039";
	public static final String MH040 = "MH040";
	public static final String MH041 = "MH041";
	public static final String MH042 = "MH042";
	public static final String MH043 = "MH043";
	public static final String MH044 = "MH044";
	public static final String MH045 = "MH045";
	public static final String MH046 = "MH046";
	public static final String MH047 = "MH047";
	public static final String MH048 = "MH048";
	public static final String MH049 = "MH049";
	public static final String MH050 = "MH050";
	public static final String MH051 = "MH051";
	public static final String MH052 = "MH052";
	public static final String MH053 = "MH053";
	public static final String MH054 = "MH054";
	public static final String MH055 = "MH055";
	public static final String MH056 = "MH056";
	public static final String MH057 = "MH057";
	public static final String MH058 = "MH058";
	public static final String MH059 = "MH059";
	public static final String MH060 = "MH060";
	public static final String MH061 = "MH061";
	public static final String MH062 = "MH062";
	public static final String MH063 = "MH063";
	public static final String MH064 = "MH064";
	public static final String MH065 = "MH065";
	public static final String MH066 = "MH066";
	public static final String MH067 = "MH067";
	public static final String MH068 = "MH068";
	public static final String MH069 = "MH069";
	public static final String MH070 = "MH070";
	public static final String MH071 = "MH071";
	public static final String MH072 = "MH072";
	public static final String MH073 = "MH073";
	public static final String MH074 = "MH074";	
	/**
	 * After MH074 the numbering resumes at MH079, so the position of a field does not give its
	 * number; check the existing names before adding a new code.
	 */
	public static final String MH079 = "MH079";
	public static final String MH080 = "MH080";
	public static final String MH081 = "MH081";
	public static final String MH082 = "MH082";
	public static final String MH083 = "MH083";
	public static final String MH084 = "MH084";
	public static final String MH085 = "MH085";
	public static final String MH086 = "MH086";
	public static final String MH087 = "MH087";
	public static final String MH088 = "MH088";
	public static final String MH089 = "MH089";
	public static final String MH090 = "MH090";
	/**
	 * The MH numbering jumps from MH090 to MH092 here, and from there runs without a break up to
	 * MH115.
	 */
	public static final String MH092 = "MH092";
	public static final String MH093 = "MH093";
	public static final String MH094 = "MH094";
	public static final String MH095 = "MH095";
	public static final String MH096 = "MH096";
	public static final String MH097 = "MH097";
	public static final String MH098 = "MH098";
	public static final String MH099 = "MH099";
	public static final String MH100 = "MH100";
	public static final String MH101 = "MH101";
	public static final String MH102 = "MH102";
	public static final String MH103 = "MH103";
	public static final String MH104 = "MH104";
	public static final String MH105 = "MH105";
	public static final String MH106 = "MH106";
	public static final String MH107 = "MH107";
	public static final String MH108 = "MH108";
	public static final String MH109 = "MH109";
	public static final String MH110 = "MH110";
	public static final String MH111 = "MH111";
	public static final String MH112 = "MH112";
	public static final String MH113 = "MH113";
	public static final String MH114 = "MH114";	
	public static final String MH115 = "MH115";
	/**
	 * A separate key from MH114 despite sharing its digits; the two strings are not equal, so code
	 * expecting one never matches the other.
	 */
	public static final String DBTMH114 = "DBTMH114";
	
	/**
	 * MI group of 49 fields: MI001 to MI043 without breaks, then MI051 to MI056.
	 */
	public static final String MI001 = "MI001";
	public static final String MI002 = "MI002";
	public static final String MI003 = "MI003";
	public static final String MI004 = "MI004";
	public static final String MI005 = "MI005";
	public static final String MI006 = "MI006";
	public static final String MI007 = "MI007";
	public static final String MI008 = "MI008";
	public static final String MI009 = "MI009";
	public static final String MI010 = "MI010";
	public static final String MI011 = "MI011";
	public static final String MI012 = "MI012";
	public static final String MI013 = "MI013";
	public static final String MI014 = "MI014";
	public static final String MI015 = "MI015";
	public static final String MI016 = "MI016";
	public static final String MI017 = "MI017";
	public static final String MI018 = "MI018";
	public static final String MI019 = "MI019";
	public static final String MI020 = "MI020";
	public static final String MI021 = "MI021";
	public static final String MI022 = "MI022";
	public static final String MI023 = "MI023";
	public static final String MI024 = "MI024";
	public static final String MI025 = "MI025";
	public static final String MI026 = "MI026";
	public static final String MI027 = "MI027";
	public static final String MI028 = "MI028";
	public static final String MI029 = "MI029";
	public static final String MI030 = "MI030";
	public static final String MI031 = "MI031";
	public static final String MI032 = "MI032";
	public static final String MI033 = "MI033";	
	public static final String MI034 = "MI034";
	public static final String MI035 = "MI035";
	public static final String MI036 = "MI036";
	public static final String MI037 = "MI037";
	public static final String MI038 = "MI038";
	public static final String MI039 = "MI039";
	public static final String MI040 = "MI040";
	public static final String MI041 = "MI041";
	public static final String MI042 = "MI042";
	public static final String MI043 = "MI043";
	/**
	 * After MI043 the numbering resumes at MI051.
	 */
	public static final String MI051 = "MI051";
	public static final String MI052 = "MI052";
	public static final String MI053 = "MI053";
	public static final String MI054 = "MI054";
	public static final String MI055 = "MI055";
	public static final String MI056 = "MI056";
	
	/**
	 * MN group of 52 fields: MN001 to MN037, then MN039 and MN040, then MN043 to MN055.
	 */
	public static final String MN001 = "MN001";
	public static final String MN002 = "MN002";
	public static final String MN003 = "MN003";
	public static final String MN004 = "MN004";
	public static final String MN005 = "MN005";
	public static final String MN006 = "MN006";
	public static final String MN007 = "MN007";
	public static final String MN008 = "MN008";
	public static final String MN009 = "MN009";
	public static final String MN010 = "MN010";
	public static final String MN011 = "MN011";
	public static final String MN012 = "MN012";
	public static final String MN013 = "MN013";
	public static final String MN014 = "MN014";
	public static final String MN015 = "MN015";
	public static final String MN016 = "MN016";
	public static final String MN017 = "MN017";
	public static final String MN018 = "MN018";
	public static final String MN019 = "MN019";
	public static final String MN020 = "MN020";
	/**
	 * Same literal that Excecao.getMN021() returns, so code using either form reaches one key only
	 * while both stay equal.
	 */
	public static final String MN021 = "MN021";	
	public static final String MN022 = "MN022";
	public static final String MN023 = "MN023";
	public static final String MN024 = "MN024";
	public static final String MN025 = "MN025";
	public static final String MN026 = "MN026";
	public static final String MN027 = "MN027";
	public static final String MN028 = "MN028";
	public static final String MN029 = "MN029";
	public static final String MN030 = "MN030";
	public static final String MN031 = "MN031";
	public static final String MN032 = "MN032";
	public static final String MN033 = "MN033";
	public static final String MN034 = "MN034";
	public static final String MN035 = "MN035";
	public static final String MN036 = "MN036";
	public static final String MN037 = "MN037";
	/**
	 * The numbering skips from MN037 to MN039 here, and from MN040 to MN043 just below.
	 */
	public static final String MN039 = "MN039";
	public static final String MN040 = "MN040";
	public static final String MN043 = "MN043";
	public static final String MN044 = "MN044";
	public static final String MN045 = "MN045";
	public static final String MN046 = "MN046";
	public static final String MN047 = "MN047";
	public static final String MN048 = "MN048";
	public static final String MN049 = "MN049";
	public static final String MN050 = "MN050";
	public static final String MN051 = "MN051";
	public static final String MN052 = "MN052";
	public static final String MN053 = "MN053";
	public static final String MN054 = "MN054";
	public static final String MN055 = "MN055";
	/**
	 * A separate key from MN045; like DBTMH114, it puts the DBT prefix on a code taken from
	 * another group, and it is not equal to MN045.
	 */
	public static final String DBTMN045 = "DBTMN045";
	
	/**
	 * MP group of 48 fields, running without a break from MP001 to MP039.
	 */
	public static final String MP001 = "MP001";
	public static final String MP002 = "MP002";
	public static final String MP003 = "MP003";
	public static final String MP004 = "MP004";
	public static final String MP005 = "MP005";
	public static final String MP006 = "MP006";
	public static final String MP007 = "MP007";
	public static final String MP008 = "MP008";
	public static final String MP009 = "MP009";
	public static final String MP010 = "MP010";
	public static final String MP011 = "MP011";
	public static final String MP012 = "MP012";
	public static final String MP013 = "MP013";
	public static final String MP014 = "MP014";	
	public static final String MP015 = "MP015";	
	public static final String MP016 = "MP016";	
	public static final String MP017 = "MP017";
	public static final String MP018 = "MP018";
	public static final String MP019 = "MP019";
	public static final String MP020 = "MP020";
	public static final String MP021 = "MP021";
	public static final String MP022 = "MP022";
	public static final String MP023 = "MP023";
	public static final String MP024 = "MP024";
	public static final String MP025 = "MP025";
	public static final String MP026 = "MP026";
	public static final String MP027 = "MP027";
	public static final String MP028 = "MP028";
	public static final String MP029 = "MP029";
	public static final String MP030 = "MP030";
	public static final String MP031 = "MP031";
	public static final String MP032 = "MP032";
	public static final String MP033 = "MP033";
	public static final String MP034 = "MP034";
	public static final String MP035 = "MP035";
	public static final String MP036 = "MP036";
	public static final String MP037 = "MP037";
	public static final String MP038 = "MP038";
	public static final String MP039 = "MP039";
	/**
	 * After MP039 the numbers jump to MP042, run to MP047, then go to MP049 and straight on to
	 * MP055 and MP056.
	 */
	public static final String MP042 = "MP042";
	public static final String MP043 = "MP043";
	public static final String MP044 = "MP044";
	public static final String MP045 = "MP045";
	public static final String MP046 = "MP046";
	public static final String MP047 = "MP047";
	public static final String MP049 = "MP049";
	public static final String MP055 = "MP055";
	public static final String MP056 = "MP056";
	/**
	 * Two more dotted lower-case keys close the interface; they sit after the MP codes but belong
	 * to none of the prefix groups.
	 */
	public static final String OBRIGATORIEDADE_INVALIDA = "obrigatoriedade.invalida";
	public static final String TAMANHO_INVALIDO = "tamanho.invalido";
}
