package br.com.bb.plugins.gac.util.constante;

/**
 * Message keys are resolved against a message bundle, so each value must exist there as a key. The
 * interface only holds constants, so any class implementing it inherits all of them.
 */
public interface Mensagens {
	
	/**
	 * The first three keys use dotted lower-case names, while the rest use a code such as MH001 as
	 * the key itself.
	 */
	public static final String ERRO_DE_SISTEMA = "erro.de.sistema";
	
	/**
	 * Dotted key, kept apart from the coded MH and MI series.
	 */
	public static final String SERVICO_SEGURANCA_001 = "servico.seguranca.001";	
	
	/**
	 * Dotted key used for invalid content.
	 */
	public static final String CONTEUDO_INVALIDO = "conteudo.invalido";
	
	/**
	 * Atributo: constante para a mensagem de erro
	 * 'MA001 - Requisi&ccedil;&atilde;o interrompida.'
	 */
	public static final String MA001 = "MA001";
	/**
	 * Atributo: constante para a mensagem 'MA002 - Opera&ccedil;&atilde;o n&atilde;o
	 * permitida.'
	 */
	public static final String MA002 = "MA002";
	/**
	 * Atributo: constante para a mensagem 'MA003 - O c&oacute;digo do produto n&atilde;o
	 * foi recebido do servi&ccedil;o.'
	 */
	public static final String MA003 = "MA003";


	/**
	 * Atributo: constante para a mensagem de erro
	 * 'MH001 - Erro de Acesso ao Sistema '
	 */
	public static final String MH001 = "MH001";
	/**
	 * Atributo: constante para a mensagem de erro 'MH002 - Erro de Acesso aos
	 * Dados '
	 */
	public static final String MH002 = "MH002";
	/**
	 * Atributo: constante para a mensagem de erro
	 * 'MH003 - Usu&aacute;rio/Senha n&atilde;o Cadastrados '
	 */
	public static final String MH003 = "MH003";
	/**
	 * Atributo: constante para a mensagem de erro 'MH004 - Canal de
	 * Atendimento Bloqueado '
	 */
	public static final String MH004 = "MH004";
	/**
	 * Atributo: constante para a mensagem de erro 'MH005 - Produto Bloqueado '
	 */
	public static final String MH005 = "MH005";
	/**
	 * Atributo: constante para a mensagem de erro 'MH006 - Sess&atilde;o
	 * Inv&aacute;lida'
	 */
	public static final String MH006 = "MH006";
	/**
	 * Atributo: constante para a mensagem de erro 'MH007 - Login Inv&aacute;
	 * lido'
	 */
	public static final String MH007 = "MH007";
	/**
	 * Atributo: constante para a mensagem de erro 'MH008 - Parametro NULL
	 * passado para servico'
	 */
	public static final String MH008 = "MH008";
	/**
	 * Atributo: constante para a mensagem de erro 'MH009 - Login deve possuir
	 * entre 5 e 8 caracteres'
	 */
	public static final String MH009 = "MH009";
	/**
	 * MH010 - Senha deve possuir entre 8 e 12 caracteres.
	 */
	public static final String MH010 = "MH010";
	/**
	 * MH011 - A confirma&ccedil;&atilde;o de senha n&atilde;o confere.
	 */
	public static final String MH011 = "MH011";
	/**
	 * MH012 - O formato para incluir grupos deve ser: Grupo, Grupo1, Grupo2...
	 */
	public static final String MH012 = "MH012";
	/**
	 * MH013 - F&eacute;rias deve ser um dígito de 0 a 9.
	 */
	public static final String MH013 = "MH013";
	/**
	 * MH014 - A consulta n&atilde;o trouxe resultados.
	 */
	public static final String MH014 = "MH014";
	/**
	 * MH015 - O login informado n&atilde;o existe.
	 */
	public static final String MH015 = "MH015";
	/**
	 * MH016 - Aten&ccedil;&atilde;o: Os textos digitados em nome e descri&ccedil;&atilde;o do programa de lealdade devem ser id&ecirc;nticos. Se forem alterados, o sistema ir&aacute; atualiz&aacute;-los automaticamente.
	 */
	public static final String MH016 = "MH016";
	/**
	 * MH017 - Conta n&atilde;o alterada.
	 */
	public static final String MH017 = "MH017";
	/**
	 * MH018 - Erro no processamento de sua solicita&ccedil;&atilde;o.
	 */
	public static final String MH018 = "MH018";
	/**
	 * MH019 - N&atilde;o existem dados a serem exibidos na tela.
	 */
	public static final String MH019 = "MH019";
	/**
	 * MH020 - Au/Le n&atilde;o aplic&aacute;vel para a moeda informada
	 */
	public static final String MH020 = "MH020";
	/**
	 * MH021 - Moeda n&atilde;o informada.
	 */
	public static final String MH021 = "MH021";
	/**
	 * MH022 - Negociacao desativada.
	 */
	public static final String MH022 = "MH022";
	/**
	 * MH023 - Negociacao ativada.
	 */
	public static final String MH023 = "MH023";
	/**
	 * MH024 - Moeda alterada. 
	 */
	public static final String MH024 = "MH024";
	/**
	 * MH025 - Estrat&eacute;gia alterada.
	 */
	public static final String MH025 = "MH025";
	/**
	 * MH026 - Usuario DESABILITADO.
	 */
	public static final String MH026 = "MH026";
	/**
	 * MH027 - Usuario HABILITADO.
	 */
	public static final String MH027 = "MH027";
	/**
	 * MH028 - Usuario INCLUIDO.
	 */
	public static final String MH028 = "MH028";
	/**
	 * MH029 - Usuario ALTERADO.
	 */
	public static final String MH029 = "MH029";
	/**
	 * MH030 - Usuario EXCLUIDO.
	 */
	public static final String MH030 = "MH030";
	/**
	 * MH031 - Senha renovada para o usu&aacute;rio.
	 */
	public static final String MH031 = "MH031";
	
	/**
	 * MH032 - Usuário ou senha inválido
	 */
	public static final String MH032 = "MH032";
	
	/**
	 * MH033 - Código de Usuário é de preenchimento obrigatório.
	 */
	public static final String MH033 = "MH033";
	
	/**
	 * MH034 - Campo Nome deve ser preenchido.
	 */
	public static final String MH034 = "MH034";
	
	/**
	 * MH035 - O Telefone deve ser composto por 11 caracteres, sendo ao menos um
	 * deles obrigatoriamente numérico.
	 */
	public static final String MH035 = "MH035";
	
	/**
	 * MH036 - O E-mail não está em formato válido!
	 */
	public static final String MH036 = "MH036";
	
	/**
	 * MH037 - A confirmação da senha não confere!
	 */
	public static final String MH037 = "MH037";
	
	/**
	 * MH038 - Para incluir permissões de grupos deve ser no formato:
	 * PERMISSAO, PERMISSAO2, PERMISSAO3.
	 */
	public static final String MH038 = "MH038";

	/**
	 * MH039 - O campo permitido para cancelar deve ser do tipo S/N.
	 */
	public static final String MH039 = "MH039";

	/**
	 * MH040 - O campo permitido para consultar deve ser do tipo S/N.
	 */
	public static final String MH040 = "MH040"; 

	/**
	 * MH041 - O campo permitido para incluir deve ser do tipo S/N.
	 */
	public static final String MH041 = "MH041";

	/**
	 * MH042 - Apenas números são permitidos no campo telefone.
	 */
	public static final String MH042 = "MH042";

	/**
	 * MH043 - O login informado não existe.
	 */
	public static final String MH043 = "MH043";

	/**
	 * MH044 - Login já existente.
	 */
	public static final String MH044 = "MH044";
	
	/**
	 * MH045 - A senha deve ser alterada.
	 */
	public static final String MH045 = "MH045";
	
	/**
	 * MH046 - A senha deve ser informada.
	 */
	public static final String MH046 = "MH046";
	
	/**
	 * MH047 - A conta foi alterada.
	 */
	public static final String MH047 = "MH047";
	
	/**
	 * MH048 - Senha informada é menor do que o permitido.
	 */
	public static final String MH048 = "MH048";
	
	/**
	 * MH049 - Senha informada é maior do que o permitido.
	 */
	public static final String MH049 = "MH049";

	/**
	 * MH050 - A senha atual do usuário não foi informada.
	 */
	public static final String MH050 = "MH050";

	/**
	 * MH051 - Ocorreu algum problema ao incluir os dados do log.
	 */
	public static final String MH051 = "MH051";

	/**
	 * MH052 - Senha informada não pode ser igual a última senha utilizada.
	 */
	public static final String MH052 = "MH052";

	/**
	 * MH053 - Caracteres inválidos informados.
	 */
	public static final String MH053 = "MH053";

	/**
	 * MH054 - Nova senha diferente da confirmação de senha digitada.
	 */
	public static final String MH054 = "MH054";

	/**
	 * MH055 - Não foram encontrados valores de Parâmetros para esta recebível.
	 */
	public static final String MH055 = "MH055";
	
	/**
	 * MH056 - Este usuário não possui nenhum grupo associado.
	 */
	public static final String MH056 = "MH056";

	/*
	 * Mensagens de peristência.
	 */

	/**
	 * MH057 - Codigo do Debito ja existente.
	 */
	public static final String MH057= "MH057";
	/**
	 * MH058 - Erro ao Buscar Dados/Valores Parcela Debitos 
	 */
	public static final String MH058 = "MH058";
	/**
	 * MH059 - Erro ao Gravar Debito no Banco de Dados GAC 
	 */
	public static final String MH059 = "MH059";
	

	/**
	 * MH060 - Grupo não alterado.
	 */
	public static final String MH060 = "MH060";

	/**
	 * MH061 - Grupo não excluído.
	 */
	public static final String MH061 = "MH061";

	/**
	 * MH062 - Grupo de permissões associado a
	 */
	public static final String MH062 = "MH062";

	/**
	 * MH063 - usuário(s). Sua exclusão não é permitida.
	 */
	public static final String MH063 = "MH063";

	/**
	 * MH064 - Grupo de permissões já existe.
	 */
	public static final String MH064 = "MH064";

	/**
	 * MH065 - O endereço de e-mail não é válido.
	 */
	public static final String MH065 = "MH065";

	/**
	 * MH066 - Deve ser informado pelo menos um grupo de permissão.
	 */
	public static final String MH066 = "MH066";

	/**
	 * MH067 - Usuário alterado com sucesso.
	 */
	public static final String MH067 = "MH067";

	/**
	 * MH068 - Nenhuma permissão foi alterada para este usuário.
	 */
	public static final String MH068 = "MH068";

	/**
	 * MH069 - Os grupos selecionados foram atualizados.
	 */
	public static final String MH069 = "MH069";

	/**
	 * MH070 - O tempo limite de sessão foi atualizado.
	 */
	public static final String MH070 = "MH070";

	/**
	 * MH071 - Dados salvos com sucesso.
	 */
	public static final String MH071 = "MH071";
	
	/**
	 * MH072 - Deve ser selecionado ao menos um registro.
	 */
	public static final String MH072 = "MH072";
	
	/**
	 * MH073 - Backup(s) iniciado(s). Por favor, trouble shooting manualmente.
	 */
	public static final String MH073 = "MH073";
	
	/**
	 * MH074 - Nenhum registro foi selecionado.
	 */
	public static final String MH074 = "MH074";
	
	
	/**
	 * MH079 - Nenhum registro foi encontrado com os seguintes parametros informados.
	 */
	public static final String MH079 = "MH079";
	
	
	/**
	 * Atributo: Constante para a mensagem de "MH080 - N&atilde;o existe link relacionado ao c&oacute;digo do convenio";
	 */
	public static final String MH080 = "MH080";
	
	/**
	 * MH081 - N&atilde;o existe Convenio selecionado para liberar relat&oacute;rio.
	 */
	public static final String MH081 = "MH081";
	
	/**
	 * MH082 - Filtro
	 */
	public static final String MH082 = "MH082";
	
	/**
	 * MH083 - Arquivo importado com sucesso.
	 */
	public static final String MH083 = "MH083";
	
	/**
	 * MH084 - Não existem linhas para serem importadas no arquivo informado.
	 */
	public static final String MH084 = "MH084";

	/**
	 * MH085 - Operação não permitida, procure o administrador do sistema.
	 */
	public static final String MH085 = "MH085";
	
	/**
	 * MH086 - Operação não permitida, procure o administrador deste convênio.
	 */
	public static final String MH086 = "MH086";

	/**
	 * MH087 - Operação não permitida, procure o administrador do banco solicitado.
	 */
	public static final String MH087 = "MH087";

	/**
	 * MH088 - Configuração de Documento Outgoing finalizada!
	 */
	public static final String MH088 = "MH088";

	/**
	 * MH089 - Usuário não possui ao menos um convênio vinculado.
	 */
	public static final String MH089 = "MH089";

	/**
	 * MH090 - Operação não permitida, procure o administrador do conv. solicitado.
	 */
	public static final String MH090 = "MH090";
	
	/**
	 * MH092 - Não existem informações importadas neste arquivo
	 */
	public static final String MH092 = "MH092";
	
	/**
	 * MH093 - O arquivo não contem informações dos débitos importados
	 */
	public static final String MH093 = "MH093";
	
	/**
	 * MH094 - A validação deste arquivo somente será efetivada após o término da importação.
	 */
	public static final String MH094 = "MH094";
	
	/**
	 * MH095 - Não há layouts para o banco associado ao convênio
	 */
	public static final String MH095 = "MH095";
	
	/**
	 * MH096 - O arquivo informado não possui dados a serem importados.
	 */
	public static final String MH096 = "MH096";
	
	/**
	 * MH097 - Erro ao desmembrar o arquivo durante a importação.<#{QTDE_NAO_PROCESSADO} linha(s) não processada(s).
	 */
	public static final String MH097 = "MH097";
	
	/**
	 * MH098 - Ocorreu um erro inesperado ao executar a importação.
	 */
	public static final String MH098 = "MH098";
	
	/**
	 * MH099 - Ocorreu um erro ao tratar enquadramento individual dos campos: #{ListaErroTratamento} <#{QTDE_NAO_PROCESSADO} linha(s) #{ImportarConstants.NAO_PROCESSADO}
	 */
	public static final String MH099 = "MH099";
	
	/**
	 * MH100 - Ocorreu algum problema ao incluir os dados da importação
	 */
	public static final String MH100 = "MH100";
	
	/**
	 * MH101 - Arquivo esta vazio.
	 */
	public static final String MH101 = "MH101";
	
	/**
	 * MH102 - Erro ao desmembrar o arquivo durante a validação.<#{QTDE_NAO_VALIDADO} linha(s) não validada(s).
	 */
	public static final String MH102 = "MH102";
	
	/**
	 * MH103 - Ocorreu um erro ao tratar enquadramento individual dos campos: #{ListaErroTratamento)<#{QTDE_NAO_VALIDADO} linha(s) #{ImportarConstants.NAO_VALIDADO)
	 */
	public static final String MH103 = "MH103";
	
	/**
	 * MH104 - Erro na validação do arquivo.
	 */
	public static final String MH104 = "MH104";
	
	/**
	 * MH105 - O registro #{numRegistro} não possui a quantidade mínima de campos requeridos ( #{qtde}).
	 */
	public static final String MH105 = "MH105";
	
	/**
	 * MH106 - O registro não possui o formato mínimo estabelecido (#{tamFinal}).
	 */
	public static final String MH106 = "MH106";
	
	/**
	 * MH107 - O registro não possui a quantidade mínima de campos requeridos (#{qtde}).
	 */
	public static final String MH107 = "MH107";
	
	/**
	 * MH108 - O registro não possui o formato mínimo estabelecido (#{tamFinal}).;
	 */
	public static final String MH108 = "MH108";
	
	/**
	 * MH109 - Arquivo da importação não é o mesmo Banco e Convênio do Log solicitado.
	 */
	public static final String MH109 = "MH109";
	
	/**
	 * MH110 - Nao existe cadastro de tratamento de exceção do layout com o
	 * código = #{codLayoutEntrada}.
	 */
	public static final String MH110 = "MH110";
	
	/**
	 * MH111 - Não existem usuários para o convênio informado
	 */
	public static final String MH111 = "MH111";

	/**
	 * MH112 - O convênio selecionado não possui Receb. Pendente
	 */
	public static final String MH112 = "MH112";

	/**
	 * MH113 - O convênio selecionado não possui Recebiveis Incluídos
	 */
	public static final String MH113 = "MH113";

	/**
	 * Atributo: constante para a mensagem de erro:
	 *
	 * "MH117 - Não existem recebiveis para ser listado!"
	 */
	public static final String MH117 = "MH117";

	/**
	 * Atributo: constante para a mensagem de erro:
	 *
	 * "MH118 - Não existem link para este convênio!"
	 */
	public static final String MH118 = "MH118";

	/**
	 * MH115 - O convênio selecionado não possui Cópia de Segurança
	 */
	public static final String MH115 = "MH115";

	/**
	 * MH114 - Não existe dados para Gerar Cópia Segurança
	 */
	public static final String MH114 = "MH114";

	/**
	 * MH116 - Link não encontrado
	 */
	public static final String MH116 = "MH116";
	
	/**
	 * Atributo: constante para a mensagem de erro:
	 *
	 * "MH119 - Grupos foram atualizados!"
	 */
	public static final String MH119 = "MH119";
	
	/**
	 * Atributo: constante para a mensagem de erro:
	 *
	 * "MH120 - Relatório finalizado!"
	 */
	public static final String MH120 = "MH120";
	
	/**
	 * Atributo: constante para a mensagem de erro:
	 *
	 * "MH121 - Não existe cópia de segurança do período informado!"
	 */
	public static final String MH121 = "MH121";	
	
	/**
	 * Atributo: Constante da Mensagem de Erro - Nao Existem recebiveis com numEntidade-#{numEntidade} para ser Listado
	 */
	public static final String DBTMH114 = "DBTMH114";
	
	/**
	 *
	 * CONSTANTES DE MENSAGENS DE INFORMAÇÕES (MI)
	 *
	 */

	/**
	 * Atributo: constante para a mensagem  'MI001 - Lista gerada. <br/>(#{LOG})'
	 */
	public static final String MI001 = "MI001";

	/**
	 * Atributo: constante para a mensagem  'MI002 - Atribuicao definida. <br/>(#{LOG})'
	 */
	public static final String MI002 = "MI002";

	/**
	 * Atributo: constante para a mensagem  'MI003 - Identificacao definida. <br/>(#{LOG})'
	 */
	public static final String MI003 = "MI003";

	/**
	* Atributo: constante para a mensagem  'MI004 - Convenio definido. <br/>(#{LOG})'
	*/
	public static final String MI004 = "MI004";

	/**
	 * Atributo: constante para a mensagem  'MI005 - Estrategia definida. <br/>(#{LOG})'
	 */
	public static final String MI005 = "MI005";

	/**
	 * Atributo: constante para a mensagem  'MI006 - Desfeita selecao de Estrategias (#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI006 = "MI006";

	/**
	 * Atributo: constante para a mensagem  'MI007 - Desfeita selecao Atribuicao (#{valor}), Justificativa Atraso negociado (#{valor}) e Justificativa Perda de Credito (#{valor}) .<br/>(#{LOG})'
	 */
	public static final String MI007 = "MI007";

	/**
	 * Atributo: constante para a mensagem  'MI008 - Desfeita selecao Atribuicao (#{valor}) e Justificativa (#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI008 = "MI008";

	/**
	 * Atributo: constante para a mensagem  'MI009 - Desfeita selecao Atribuicao (#{valor}) e Justificativa (#{valor}) e Data Efetiva Saida Fila (#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI009 = "MI009";

	/**
	 * Atributo: constante para a mensagem  'MI010 - Justificativa Contrato Estornado(#{valor}) e Percentual Aceito(#{valor}) atualizados.<br/>(#{LOG})'
	 */
	public static final String MI010 = "MI010";

	/**
	 * Atributo: constante para a mensagem  'MI011 - Desfeita selecao de Estrategias (#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI011 = "MI011";

	/**
	 * Atributo: constante para a mensagem  'MI012 - Desfeita selecao de Atribuicao <#{valor}> e Monitoramento(#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI012 = "MI012";

	/**
	 * Atributo: constante para a mensagem  'MI013 - Desfeita selecao Atribuicao (#{valor}), Justificativa Atraso negociado (#{valor}) e Percentual Aceito(#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI013 = "MI013";

	/**
	 * Atributo: constante para a mensagem  'MI014 - Desfeita selecao Atribuicao (#{valor}) e Justificativa (#{valor}) e Percentual Aceito(#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI014 = "MI014";

	/**
	 * Atributo: constante para a mensagem  'MI015 - Justificativa Alterada para (#{valor}).<br/>(#{LOG})'
	 */
	public static final String MI015 = "MI015";

	/**
	 * Atributo: constante para a mensagem  'MI016 - Atribuicao definida.<br/>(#{LOG})'
	 */
	public static final String MI016 = "MI016";

	/**
	 * Atributo: constante para a mensagem  'MI017 - Justificativa encaminhado desativa o Monitoramento.'
	 */
	public static final String MI017 = "MI017";

	/** MI018 - Mensagens para a funcionalidade Manter Log do e-mail de conta */
	public static final String MI018 = "MI018";
	/**
	 * MI019 to MI025 have no descriptive comment, so their text is known only from the message
	 * bundle entry with the same key.
	 */
	public static final String MI019 = "MI019";
	public static final String MI020 = "MI020";
	public static final String MI021 = "MI021";
	public static final String MI022 = "MI022";
	public static final String MI023 = "MI023";
	public static final String MI024 = "MI024";
	public static final String MI025 = "MI025";

	/**
	 * MI026 - N&atilde;o foi possivel exportar.
	 */
	public static final String MI026 = "MI026";

	/**
	 * MI027 - Em andamento.
	 */
	public static final String MI027 = "MI027";

	/**
	 * MI028 - Email incompleto, processamento ser&aacute; cancelado.
	 */
	public static final String MI028 = "MI028";

	/*
	 * Mensagens de persistencia.
	 */

	/**
	 * MI029 - Registro alterado , AntesInfo = #{AntesInfo}, DepoisInfo =
	 * #{DepoisInfo}.
	 */
	public static final String MI029 = "MI029";

	/**
	 * MI030 - Registro alterado, Info = #{Info}.
	 */
	public static final String MI030 = "MI030";

	/**
	 * MI031 - Falha ao alterar o registro, Info = #{Info}.
	 */
	public static final String MI031 = "MI031";

	/**
	 * MI032 - Registro incluido, Info = #{Info}.
	 */
	public static final String MI032 = "MI032";

	/**
	 * MI033 - Falha ao incluir o registro, Info = #{Info}.
	 */
	public static final String MI033 = "MI033";

	/**
	 * MI034 - Registro excluido, Info = #{Info}.
	 */
	public static final String MI034 = "MI034";

	/**
	 * MI035 - Falha ao excluir o registro, Info = #{Info}.
	 */
	public static final String MI035 = "MI035";

	/**
	 * MI036 - Registro pesquisado, Info = #{Info}.
	 */
	public static final String MI036 = "MI036";

	/**
	 * MI037 - Falha ao pesquisar um registro, Info = #{Info}.
	 */
	public static final String MI037 = "MI037";

	/**
	 * MI038 - Pesquisa realizada, Info = #{Info}.
	 */
	public static final String MI038 = "MI038";

	/**
	 * MI039 - Falha ao pesquisar , Info = #{Info}.
	 */
	public static final String MI039 = "MI039";

	/**
	 * MI040 - Registro desabilitado, Info = #{Info}.
	 */
	public static final String MI040 = "MI040";

	/**
	 * MI041 - Falha ao desabilitar o registro, Info = #{Info}.
	 */
	public static final String MI041 = "MI041";

	/**
	 * MI042 - Registro habilitado, Info = #{Info}.
	 */
	public static final String MI042 = "MI042";

	/**
	 * MI043 - Falha ao habilitar o registro, Info = #{Info}.
	 */
	public static final String MI043 = "MI043";

	/**
	 * MI051 - Log de log de gera&ccedil;&atilde;o de menor envergadura.
	 */
	public static final String MI051 = "MI051";

	/**
	 * MI052 - O arquivo (#{NomeArquivo}) foi importado com sucesso (#{QtdeProcessado} linhas)!
	 */
	public static final String MI052 = "MI052";

	/**
	 * MI053 - Arquivo importado com sucesso.
	 */
	public static final String MI053 = "MI053";

	/**
	 * MI054 - Por favor, informe o tipo de nota que você deseja imprimir (1a, 2a ou 3a via).
	 */
	public static final String MI054 = "MI054";

	/**
	 * MI055 - Processo abortado.
	 */
	public static final String MI055 = "MI055";

	/**
	 * MI056 - Arquivo de Retorno não encontrado para este layout.
	 */
	public static final String MI056 = "MI056";

	/**
	 * MI057 - Arquivo de Retorno gerado e disponível.
	 */
	public static final String MI057 = "MI057";

	/**
	 * MI058 - Verificar Serviço da Operação retornou vazio.
	 */
	public static final String MI058 = "MI058";

	/**
	 * MI059 - O arquivo de débitos não pôde ser descompactado. Por favor, verifique se o nome do arquivo está correto, ou entre em contato com o suporte.
	 */
	public static final String MI059 = "MI059";

	/**
	 * MI060 - O arquivo foi apagado com sucesso.
	 */
	public static final String MI060 = "MI060";

	/**
	 * MI061 - O arquivo foi gerado com sucesso (#{nomeArquivo})
	 * <br>
	 * #{totalRegistros} Liquidado(s)
	 * <br>
	 * #{totalBRadesao} Adesão(ões) BR
	 */
	public static final String MI061 = "MI061";

	/**
	 * MI062 - Não existem logs gerados para este mês/ano.
	 */
	public static final String MI062 = "MI062";

	/**
	 * MI063 - Não existem logs gerados para o período entre #{dataIni} e #{dataFim}.
	 */
	public static final String MI063 = "MI063";

	/**
	 * MI064 - Arquivo foi enviado ao hold:direct
	 */
	public static final String MI064 = "MI064";

	/**
	 * Atributo: constante para a mensagem de Erro: 'MN001 - Convenio #{valor} sem usuarios vinculados.'
	 */
	public static final String MN001 = "MN001";

	/**
	 * Atributo: constante para a mensagem de erro: 'MN002 - Convenio #{valor} sem Status Cobranca vinculado.'
	 */
	public static final String MN002 = "MN002";

	/**
	 * Atributo: constante para a mensagem de erro:
	 * 'MN003 - Convenio #{valor} com especie BLQ vinculado a tabela Atribuicao.'
	 */
	public static final String MN003 = "MN003";

	/** MN004 - STC#{valor} sem Estrategia de Cobranca vinculada no Convenio #{valor}. */
	public static final String MN004 = "MN004";

	/** MN005 - STC#{valor} sem Acao de Cobranca vinculada no Convenio #{valor}. */
	public static final String MN005 = "MN005";

	/** MN006 - Recebivel #{valor}-#{valor} sem Atribuicao vinculada. */
	public static final String MN006 = "MN006";

	/** MN007 - Situacao CC: #{valor} nao cadastrado. */
	public static final String MN007 = "MN007";

	/** MN008 - STC #{valor} nao cadastrado. */
	public static final String MN008 = "MN008";

	/** MN009 - Atr #{valor} nao cadastrado. */
	public static final String MN009 = "MN009";

	/** MN010 - Justificativa Atraso #{valor} nao cadastrada. */
	public static final String MN010 = "MN010";

	/** MN011 - Motivo Demanda Judicial nao cadastrada. */
	public static final String MN011 = "MN011";

	/** MN012 - Estado nao cadastrado. */
	public static final String MN012 = "MN012";

	/** MN013 - Cidade nao cadastrada. */
	public static final String MN013 = "MN013";

	/** MN014 - Tipo telefone nao cadastrado. */
	public static final String MN014 = "MN014";

	/** MN015 - Validacao de anexo. */
	public static final String MN015 = "MN015";

	/**
	 * MN016 and MN017 have no description, and the numbering skips MN038, MN041, MN042 and MN056
	 * to MN065, so a new code must not reuse an existing value by mistake.
	 */
	public static final String MN016 = "MN016";

	public static final String MN017 = "MN017";

	/** MN018 - Feriado */
	public static final String MN018 = "MN018";

	/**
	 * No description is given for MN019 or MN020.
	 */
	public static final String MN019 = "MN019";

	public static final String MN020 = "MN020";

	/** MN021 - Conta Bancaria */
	public static final String MN021 = "MN021";

	/**
	 * MN022 to MN031 carry no description; each value equals its constant name.
	 */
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

	/** Remo&ccedil;&atilde;o de acentos */
	public static final String MN032 = "MN032";

	/** Remo&ccedil;&atilde;o de caracteres */
	public static final String MN033 = "MN033";

	/** MN034 - Endereco ja cadastrado. */
	public static final String MN034 = "MN034";

	/** MN035 - Usuario desabilitado */
	public static final String MN035 = "MN035";

	/**
	 * MN036 - O tamanho do arquivo#{TamArquivo} liquidados difere do total de arquivos de#{TipoArquivo} #{TotalArquivo} presentes na base
	 * .
	 */
	public static final String MN036 = "MN036";

	/**
	 * MN037 - O total de#{TipoArquivo} dos arquivos liquidados#{TotLiquidados} difere do total dos#{TipoArquivo} #{TotalArquivo} presentes na
	 * base.
	 */
	public static final String MN037 = "MN037";

	/**
	 * MN039 - Tamanho do campo #{nomeCampo} invalida. Verifique a quantidade de casas decimais e o tamanho do campo #{tamanhoCampo}.
	 */
	public static final String MN039 = "MN039";

	/** MN040 - Formato do campo #{nomeCampo} invalido. */
	public static final String MN040 = "MN040";

	/** MN043 - O campo nome no layout não esta no formato esperado. */
	public static final String MN043 = "MN043";

	/** MN044 - O campo Sinal no layout não esta no formato esperado. */
	public static final String MN044 = "MN044";
	/** MN045 - O campo #{nomeCampo} no layout não esta no formato esperado. */
	public static final String MN045 = "MN045";

	/** MN046 - Nao existem contadores a serem armazenados. */
	public static final String MN046 = "MN046";

	/** MN047 - Campo com nome no layout não esta no formato esperado. */
	public static final String MN047 = "MN047";

	/** MN048 - Campo com Constante no layout não esta no formato esperado. */
	public static final String MN048 = "MN048";

	/** MN049 - Mascara do tamanho do campo esta incorreto. */
	public static final String MN049 = "MN049";

	/** MN050 - Mascara do formato do campo incorreto. */
	public static final String MN050 = "MN050";

	/** MN051 - Campo com Tipo no layout não esta no formato esperado. */
	public static final String MN051 = "MN051";

	/** MN052 - Mascara esta definida incorretamente. */
	public static final String MN052 = "MN052";

	/** MN053 - Layout: Nao existe Campo Contador Diario cadastrado. */
	public static final String MN053 = "MN053";

	/** MN054 - Layout com o c&oacute;digo = #{codLayout} n&atilde;o existe. */
	public static final String MN054 = "MN054";

	/** MN055 - O tamanho do arquivo retorno excede o limite de caracteres permitidos para um registro , verifique o layout! */
	public static final String MN055 = "MN055";

	/** MN066 - Total de linhas processadas do arquivo */
	public static final String MN066 = "MN066";

	/** MN067 - Linha não processada devido a Negociação existente no recebível solicitado. */
	public static final String MN067 = "MN067";

	/** MN068 - Layout para o Convenio: #{nomeConvenio} Entidade: #{entidadeExibicao} configurado de forma erronea. */
	public static final String MN068 = "MN068";

	/** MN069 - Linha número #{linhaAtual} desconsiderada da importação. Motivo: Já foi solicitado outro Download para este recebível. */
	public static final String MN069 = "MN069";

	/** MN070 - Erro ao gerar o arquivo enviado por e-mail. */
	public static final String MN070 = "MN070";

	/**
	 * MN071 - Já foi efetuado um Download deste arquivo pois no sistema o arquivo não foi apagado (#{linha} #{linha} (numero linha atual
	 * desconsiderada)
	 */
	public static final String MN071 = "MN071";

	/**
	 * MN072 - #{linha} linha(s) (numero linha atual desconsiderada) desconsiderada(s) da importação. Motivo: Já foi solicitado um Download
	 * deste recebível.
	 */
	public static final String MN072 = "MN072";

	/**
	 * Atributo: Constante da Lista de Banco- Menssagens de Error
	 */
	public static final String DBTMN045 = "DBTMN045";

	/**
	 *
	 * CONSTANTES DE MENSAGENS DE POPUP (MP)
	 *
	 */

	/** MP001 - ERRO SERVICO - OPERACAO #{COD_MENSAGEM_RETORNO} - #{TXT_INFORMACAO}. */
	public static final String MP001 = "MP001";

	/** MP002 - DADOS INVALIDOS - #{TXT_INFORMACAO}. */
	public static final String MP002 = "MP002";

	/** MP003 - SERVICO N&Atilde;O APLICADO AO CONVENIO SELECIONADO! #{STR_NOME_PRODUTO}. */
	public static final String MP003 = "MP003";

	/** MP004 - CODIGO DO SERVICO NAO ENCONTRADO! #{STR_CODIGO_SERVICO}. */
	public static final String MP004 = "MP004";

	/** MP005 - CAMPO ENTIDADE DO SERVICO NAO ESTA NA FAIXA DE RANGE! #{BUD_CFG_PRODUTO}. */
	public static final String MP005 = "MP005";

	/** MP006 - ERRO AO TRATAR DADOS RETORNADOS DO SERVICO #{COD_MENSAGEM_RETORNO}. */
	public static final String MP006 = "MP006";

	/** MP007 - TOTAL DE REGISTROS DA LISTA NAO CONFERE COM O TOTAL INFORMADO PELO SERVICO. */
	public static final String MP007 = "MP007";

	/**
	 * MP008 has no description, and the MP series skips codes such as MP040, MP041 and MP062.
	 */
	public static final String MP008 = "MP008";

	/** MP009 - O CAMPO "CONTRATO" E INVALIDO. */
	public static final String MP009 = "MP009";

	/** MP010 - VALOR DIGITADO DIFERENTE DO SELECIONADO POR MAIS DE R$ 0,05. PREENCHIMENTO ERRADO? */
	public static final String MP010 = "MP010";

	/** MP011 - SUA ATRIBUICAO ESTA INVALIDA. POR FAVOR, SELECIONE OUTRA. */
	public static final String MP011 = "MP011";

	/** MP012 - AVISO! O RELOGIO DA MAQUINA INFORMADO NAO CORRESPONDE AO UTILIZADO OU A DATA ESTA INVALIDA. */
	public static final String MP012 = "MP012";

	/** MP013 - INFORME A DATA PREVISTA PARA O DEPOSITO. */
	public static final String MP013 = "MP013";

	/** MP014 - INFORME O VALOR AUTORIZADO MAIOR QUE ZERO. */
	public static final String MP014 = "MP014";

	/**
	 * MP015 - ATENCAO!!! VALOR AUTORIZADO MAIOR E IGUAL AO VALOR DA DIVIDA. A MELHOR OPCAO SERA SOLICITAR A RECOMPRA DESTE CONTRATO.
	 */
	public static final String MP015 = "MP015";

	/** MP016 - ATENCAO!!! SUA ATRIBUICAO ESTA SEM CONTA. POR FAVOR, SELECIONE OUTRA. */
	public static final String MP016 = "MP016";

	/** MP017 - INFORME A DATA PREVISTA PARA A RECOMPRA. */
	public static final String MP017 = "MP017";

	/**
	 * MP018 - ATENCAO!!! VALOR DO JUROS DIFERENTE DE ZERO. NAO E AUTORIZADO JUROS SEM JUSTIFICATIVA.
	 */
	public static final String MP018 = "MP018";

	/** MP019 - ATENCAO!!! ESSA NEGOCIACAO SO DEVE SER UTILIZADA PARA SOLICITAR DEMANDA JUDICIAL. */
	public static final String MP019 = "MP019";

	/** MP020 - A ESPECIE DESSE CONTRATO NAO EH: FGCTIT, NCCTIT OU CCE. */
	public static final String MP020 = "MP020";

	/** MP021 - PARA ESSA NEGOCIACAO SELECIONE A ACAO DE COBRANCA REQUERIMENTOS PARCELAS QUITADAS. */
	public static final String MP021 = "MP021";

	/**
	 * MP022 - ESSE RECEBIVEL NAO POSSUI FUNDING. NESSE CASO, E NECESSARIO DETALHAMENTO. AGUARDE ALGUNS MINUTOS E TENTE NOVAMENTE.
	 * DEMONSTRATIVO: AO LADO DO RECEBIVEL NO QUADRO DA ESQUERDA
	 */
	public static final String MP022 = "MP022";

	/**
	 * MP023 - O USUARIO ESTA CADASTRADO COMO AGENTE INVESTIDOR. NAO E PERMITIDO ATRIBUI-LO A RECEBIVEIS COM JUSTIFICATIVA DEMANDA JUDICIAL.
	 */
	public static final String MP023 = "MP023";

	/** MP024 - TOTAL DE REGISTROS FORNECIDOS PELO SERVICO DIFERENTE DE 1. ERRO INTERNO. */
	public static final String MP024 = "MP024";

	/**
	 * MP025 - PARA NEGOCIACAO COM JUSTIFICATIVA DEMANDA JUDICIAL A ATRIBUICAO NAO PODE SER CADASTRADO COMO AGENTE ORIGINADOR E CONSTITUIDOR DA
	 * COBRANCA.
	 */
	public static final String MP025 = "MP025";

	/** MP026 - O CAMPO TOTAL PARCELA DEVE SER PREENCHIDO. */
	public static final String MP026 = "MP026";

	/** MP027 - O CAMPO CHAVE E INVALIDO. */
	public static final String MP027 = "MP027";

	/** MP028 - NOME INVALIDO. */
	public static final String MP028 = "MP028";

	/** MP029 - INFORME O NUMERO DA CONTA PARA IMPRESSAO DA NF. */
	public static final String MP029 = "MP029";

	/**
	 * MP030 - O CAMPO VALOR DE ENTRADA DEVE SER PREENCHIDO. COM O VALOR MAIOR QUE 0 (ZERO), CASO NAO HAJA ENTRADA INFORME O NUMERO 0
	 * (ZERO).
	 */
	public static final String MP030 = "MP030";

	/** MP031 - OPERACAO COM VENCIMENTO BASE MENOR QUE A DATA ATUAL. */
	public static final String MP031 = "MP031";

	/** MP032 - O CAMPO EXECUTOR ESTA INVALIDO. */
	public static final String MP032 = "MP032";

	/** MP033 - O CAMPO NOME DEVE SER PREENCHIDO. */
	public static final String MP033 = "MP033";

	/**
	 * MP034 - &Eacute; NECESS&Aacute;RIO INFORMAR OS SEGUINTES DADOS #{dados}. <#{TAMANHO_LISTA_DADOS} erro(s) encontrado(s) em #{DADOS}.
	 */
	public static final String MP034 = "MP034";

	/** MP035 - O CAMPO ROTA DEVE SER PREENCHIDO. */
	public static final String MP035 = "MP035";

	/** MP036 - O VALOR DE RATEIO E ACIMA DO PERMITIDO PELO ACORDO FEBRABAN. O VALOR MAXIMO E DE 9,9 PARA 1 */
	public static final String MP036 = "MP036";

	/**
	 * MP037 - O TAMANHO DO CAMPO CHAVE INFORMADO E INCOMPATIVEL COM O TIPO MDBS ESCOLHIDO. VALOR DE CHAVE ESPERADO : #{CHAVE_ESPERADA}
	 */
	public static final String MP037 = "MP037";

	/** MP038 - DELETA O ITEM COM #{nomeCampo} #{numOrdem} */
	public static final String MP038 = "MP038";

	/** MP039 - A ordem que vai ser selecionado n&atilde;o tem permiss&atilde;o de download. */
	public static final String MP039 = "MP039";

	/** MP042 - &Eacute; obrigat&oacute;rio informar a forma de pagamento para concluir a negocia&ccedil;&atilde;o! */
	public static final String MP042 = "MP042";

	/** MP043 - Voc&ecirc; n&atilde;o tem permiss&atilde;o para fazer esta negocia&ccedil;&atilde;o no OFSE. */
	public static final String MP043 = "MP043";

	/** MP044 - Voc&ecirc; n&atilde;o tem permiss&atilde;o de negociar recebivel de outra Ag&ecirc;ncia. */
	public static final String MP044 = "MP044";

	/** MP045 - O VALOR DE ENTRADA INFORMADO E MAIOR QUE O VALOR DA PARCELA! */
	public static final String MP045 = "MP045";

	/**
	 * MP046 - O Brasil n&atilde;o aderiu a opera&ccedil;&atilde;o ainda! Verifique junto &agrave; Central de Cr&eacute;dito a data para coloca&ccedil;&atilde;o da adesão em produ&ccedil;&atilde;o!
	 */
	public static final String MP046 = "MP046";

	/** MP047 - VALOR AUTORIZADO DIFERENTE DO VALOR SELECIONADO. AS PARCELAS JA SELECIONADAS FORAM DESMARCADAS, TENTE NOVAMENTE. */
	public static final String MP047 = "MP047";

	/**
	 * MP049 - O TOTAL GERAL DO CONTRATO E DIFERENTE DA SOMA DO VALOR PRINCIPAL + MULTA + CORRECAO + JUROS. CONTATE O SUPORTE.
	 * DEMONSTRATIVO: AO LADO DO RECEBIVEL NO QUADRO DA ESQUERDA.
	 */
	public static final String MP049 = "MP049";

	/** MP052 - Valor da entrada maior que o valor da parcela! */
	public static final String MP052 = "MP052";

	/**
	 * MP055 - Finalizando negocia&ccedil;&atilde;o. Por favor, aguarde...
	 */
	public static final String MP055 = "MP055";

	/**
	 * MP056 - Gerando o arquivo de logs. Por favor, aguarde...
	 */
	public static final String MP056 = "MP056";

	/**
	 * MP064 - Nenhum arquivo foi selecionado. Deseja selecionar logs de forma ainda não gerada?
	 */
	public static final String MP064 = "MP064";

	/**
	 * MP065 - O arquivo solicitado foi excluído por outro usuário ou ainda está sendo gerado!
	 */
	public static final String MP065 = "MP065";

	/**
	 * Atributo: Chave da mensagem de obrigatoriedade invalida
	 */
	public static final String OBRIGATORIEDADE_INVALIDA = "obrigatoriedade.invalida";

	/** Chave da mensagem de tamanho invalido */
	public static final String TAMANHO_INVALIDO = "tamanho.invalido";

	/**
	 * MP057 to MP063 come after the dotted keys and are out of numeric order; MP062 is never
	 * defined.
	 */
	public static final String MP057 = "MP057";

	public static final String MP058 = "MP058";

	public static final String MP059 = "MP059";
	public static final String MP060 = "MP060";
	public static final String MP061 = "MP061";
	public static final String MP063 = "MP063";

	/**
	 * MN074 and MN075 are declared at the end of the interface rather than with the other MN
	 * codes.
	 */
	public static final String MN074 = "MN074";

	public static final String MN075 = "MN075";
}
