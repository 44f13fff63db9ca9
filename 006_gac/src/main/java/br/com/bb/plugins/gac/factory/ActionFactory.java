/*
 * Builds every presentation action in this module through one factory object reached by
 * getInstancia. Each method is a single no-argument constructor call for one action class,
 * imported from the screen package that owns it. Because the instance is created when the class is
 * initialised, getInstancia needs no lock and no null check. Two methods return classes that share
 * the simple name ListarPermissaoGrupoUsuarioAction, so the package, not the name, tells which
 * action a caller gets.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.AcessarAplicacoesExternasAASPAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.AcessarAplicativosRefazimentoAASPAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.AcessarAplicativosRefazimentoGefinAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.RemessaAASPAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.RetornoAASPAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action.AcessarAplicacoesExternasGefinAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action.RemessaGefinAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action.RetornoGefinAction;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.ajuda.action.AbrirAjudarAction;
import br.com.bb.plugins.gac.apresentacao.assinaturadigital.action.AssinarArquivoAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.AtualizarModuloBasicoAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.AtualizarSistemaAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.DowloadXMLDescritorAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.ListarAplicativosSistemaAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.ProcessarXMLDescritorAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.SalvarAplicacoesAction;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action.CarregarCadastrarPerifericosAction;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action.GravarCadastrarPerifericosAction;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.action.SalvarConfiguracoesBancoDadosAction;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action.ConfigurarCopiaDeSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action.ListarCopiaDeSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action.RecuperarDadosServidorProxyAction;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action.SalvarDadosServidorProxyAction;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action.AlterarExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action.ConsultarAplicativosExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ApagarArquivoAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.AvancarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ConsultarAplicativosFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ExecutarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.action.CarregarConfigurarScannerAction;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.action.GravarConfigurarScannerAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.AvancarGerarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.ConsultarAplicativosRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.ProcessarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ConsultarRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ImprimirRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.RecuperarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action.ConsultarRetornosPendentesAction;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action.ImprimirRetornosPendentesAction;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action.ProcessarRetornosPendentesAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaAgenciaAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenioAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenioPessoaConvenenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaNacionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoContatoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoDocumentoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoEnderecoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoLeiauteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaUFAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ConsultarConfiguracaoExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ConsultarNumeroCadastrosExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ExecutarExpurgoCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.action.CarregarExportarCadastroAction;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.action.ConfirmarExportarCadastroAction;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.action.GerarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.AvancarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.CarregarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.ExecutarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.login.action.LoginAction;
import br.com.bb.plugins.gac.apresentacao.login.proxy.action.LoginProxyAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.EditarAgenciaInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.ExcluirAgenciaInsituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.IncluirAgenciaInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.ListarAgenciaInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.CarregarTelaImprimirCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarNomePessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarPessoaVinculadaAlgumNegocioAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ImprimirCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ListarCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.VerificarCadastroDuplicadoAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.EditarCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.ExcluirCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.ExcluirListaCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.IncluirCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.EditarCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.ExcluirCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.IncluirCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action.EditarContaCorrenteAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action.ExcluirContaCorrenteAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action.IncluirContaCorrenteAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action.ListarContaCorrenteAction;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action.EditarContatoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action.ExcluirContatoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action.IncluirContatoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.MapearDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.RecuperarDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.RestaurarDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action.EditarEnderecoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action.ExcluirEnderecoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action.IncluirEnderecoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.EditarGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.ExcluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.IncluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.ListarGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.AtualizarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.EditarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.ExcluirInsituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.IncluirInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.ListarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarEditarLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarPopupCamposLeiauteAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.EditarCampoLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.EditarLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ExcluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ImprimirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.IncluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ListarLeiauteAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ListarLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AlterarSenhaUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AlterarSenhaUsuarioSemVerificarPermissaoAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AtivarUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.EditarUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.ExcluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.IncluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.ListarUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.ListarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.ListarCopiaSegurancaInicialAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.RecuperarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.VincularPermissaoGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarPermissaoGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarPermissaoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarServicoInstaladoAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarTipoSegmentoAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.VincularPermissaoUsuarioAction;

/**
 * Ponto único de criação das actions da camada de apresentação (padrão da
 * DBTActionFactory). Cada método novo... devolve uma nova instância a cada
 * chamada; a fábrica não guarda estado.
 */
public final class ActionFactory {

	/**
	 * Instancia estática criada para a Factory
	 */
	private static ActionFactory instancia = new ActionFactory();

	/**
	 * Construtor private utilizado para a formação do Padrão de Projeto Singleton
	 */
	private ActionFactory() {

	}

	/**
	 * Método estático utilizado para retornar um objeto Factory
	 * @return objeto factory
	 */
	public static ActionFactory getInstancia() {
		// The field is set once when the class is initialised and never reassigned here, so every
		// caller gets the same factory object.
		return instancia;
	}

	/**
	 * Help action from the ajuda package.
	 */
	public AbrirAjudarAction novoAbrirAjudarAction() {
		return new AbrirAjudarAction();
	}

	/**
	 * AASP external-access action; its executar ignores the form and returns an empty string.
	 */
	public AcessarAplicacoesExternasAASPAction novoAcessarAplicacoesExternasAASPAction() {
		return new AcessarAplicacoesExternasAASPAction();
	}

	/**
	 * Gefin counterpart of the method above, from the acessaraplicativosgefin package.
	 */
	public AcessarAplicacoesExternasGefinAction novoAcessarAplicacoesExternasGefinAction() {
		return new AcessarAplicacoesExternasGefinAction();
	}

	/**
	 * The method name reads Aplicativo in the singular while the class is
	 * AcessarAplicativosRefazimentoAASPAction; callers must use the method name as written.
	 */
	public AcessarAplicativosRefazimentoAASPAction novoAcessarAplicativoRefazimentoAASPAction() {
		return new AcessarAplicativosRefazimentoAASPAction();
	}

	/**
	 * Gefin redo-file action; like the AASP one, it calls a RemessaFacade receipt method and
	 * returns an empty string.
	 */
	public AcessarAplicativosRefazimentoGefinAction novoAcessarAplicativoRefazimentoGefinAction() {
		return new AcessarAplicativosRefazimentoGefinAction();
	}

	/**
	 * Action from the configurarexpurgo package, next to the consult method for the same screen
	 * further down.
	 */
	public AlterarExpurgoAction novoAlterarExpurgoAction() {
		return new AlterarExpurgoAction();
	}

	/**
	 * Password action from manterusuario; the method below builds a separate class from the same
	 * package.
	 */
	public AlterarSenhaUsuarioAction novoAlterarSenhaUsuarioAction() {
		return new AlterarSenhaUsuarioAction();
	}

	/**
	 * Separate class from the one above, so a change to either leaves the other untouched.
	 */
	public AlterarSenhaUsuarioSemVerificarPermissaoAction novoAlterarSenhaUsuarioSemVerificarPermissaoAction() {
		return new AlterarSenhaUsuarioSemVerificarPermissaoAction();
	}

	/**
	 * Action from the configurarfuncionalidade package, alongside the advance, consult and execute
	 * actions of that screen.
	 */
	public ApagarArquivoAction novoApagarArquivoAction() {
		return new ApagarArquivoAction();
	}

	/**
	 * Action from the assinaturadigital package; the only action here taken from that package.
	 */
	public AssinarArquivoAction novoAssinarArquivoAction() {
		return new AssinarArquivoAction();
	}

	/**
	 * Another manterusuario action, next to the password, edit, delete, add and list ones.
	 */
	public AtivarUsuarioAction novoAtivarUsuarioAction() {
		return new AtivarUsuarioAction();
	}

	/**
	 * From manterinstituicaofinanceira; it shares that package with the add, edit, delete and list
	 * methods below.
	 */
	public AtualizarInstituicaoFinanceiraAction novoAtualizarInstituicaoFinanceiraAction() {
		return new AtualizarInstituicaoFinanceiraAction();
	}

	/**
	 * From the atualizarsistema package; the next method builds a different class from the same
	 * package.
	 */
	public AtualizarModuloBasicoAction novoAtualizarModuloBasicoAction() {
		return new AtualizarModuloBasicoAction();
	}

	/**
	 * Second atualizarsistema action; the descriptor download, processing, listing and save
	 * actions come from the same package.
	 */
	public AtualizarSistemaAction novoAtualizarSistemaAction() {
		return new AtualizarSistemaAction();
	}

	/**
	 * Advance step of the configurarfuncionalidade screen.
	 */
	public AvancarConfigurarFuncionalidadeAction novoAvancarConfigurarFuncionalidadeAction() {
		return new AvancarConfigurarFuncionalidadeAction();
	}

	/**
	 * From consultarremessagerar, together with the consult and process methods for that screen.
	 */
	public AvancarGerarRemessaAction novoAvancarGerarRemessaAction() {
		return new AvancarGerarRemessaAction();
	}

	/**
	 * Advance step of the importarcadastro screen; the load and execute steps have their own
	 * methods.
	 */
	public AvancarImportarDadosExternoAction novoAvancarImportarDadosExternoAction() {
		return new AvancarImportarDadosExternoAction();
	}

	/**
	 * From cadastrarperifericos; the matching save action is novoGravarCadastrarPerifericosAction.
	 */
	public CarregarCadastrarPerifericosAction novoCarregarCadastrarPerifericosAction() {
		return new CarregarCadastrarPerifericosAction();
	}

	/**
	 * From configurarscanner; the matching save action is novoGravarConfigurarScannerAction.
	 */
	public CarregarConfigurarScannerAction novoCarregarConfigurarScannerAction() {
		return new CarregarConfigurarScannerAction();
	}

	/**
	 * Load action for the edit form of manterleiautearquivoimportacao; the edit itself is a
	 * different class.
	 */
	public CarregarEditarLeiauteArquivoImportacaoAction novoCarregarEditarLeiauteArquivoImportacaoAction() {
		return new CarregarEditarLeiauteArquivoImportacaoAction();
	}

	/**
	 * From exportarcadastro; the confirm step is novoConfirmarExportarCadastroAction.
	 */
	public CarregarExportarCadastroAction novoCarregarExportarCadastroAction() {
		return new CarregarExportarCadastroAction();
	}

	/**
	 * Load step of importarcadastro, built apart from its advance and execute steps.
	 */
	public CarregarImportarDadosExternoAction novoCarregarImportarDadosExternoAction() {
		return new CarregarImportarDadosExternoAction();
	}

	/**
	 * Load action for the add form of manterleiautearquivoimportacao.
	 */
	public CarregarIncluirLeiauteArquivoImportacaoAction novoCarregarIncluirLeiauteArquivoImportacaoAction() {
		return new CarregarIncluirLeiauteArquivoImportacaoAction();
	}

	/**
	 * Layout-field popup load action, also from manterleiautearquivoimportacao.
	 */
	public CarregarPopupCamposLeiauteAction novoCarregarPopupCamposLeiauteAction() {
		return new CarregarPopupCamposLeiauteAction();
	}

	/**
	 * From mantercadastropessoa; the print action itself is novoImprimirCadastroPessoaAction.
	 */
	public CarregarTelaImprimirCadastroPessoaAction novoCarregarTelaImprimirCadastroPessoaAction() {
		return new CarregarTelaImprimirCadastroPessoaAction();
	}

	/**
	 * From configurarcopiadeseguranca, together with its listing action.
	 */
	public ConfigurarCopiaDeSegurancaAction novoConfigurarCopiaDeSegurancaAction() {
		return new ConfigurarCopiaDeSegurancaAction();
	}

	/**
	 * Confirm step of exportarcadastro.
	 */
	public ConfirmarExportarCadastroAction novoConfirmarExportarCadastroAction() {
		return new ConfirmarExportarCadastroAction();
	}

	/**
	 * Consult action of configurarexpurgo.
	 */
	public ConsultarAplicativosExpurgoAction novoConsultarAplicativosExpurgoAction() {
		return new ConsultarAplicativosExpurgoAction();
	}

	/**
	 * Consult action of configurarfuncionalidade.
	 */
	public ConsultarAplicativosFuncionalidadeAction novoConsultarAplicativosFuncionalidadeAction() {
		return new ConsultarAplicativosFuncionalidadeAction();
	}

	/**
	 * Consult action of consultarremessagerar.
	 */
	public ConsultarAplicativosRemessaAction novoConsultarAplicativosRemessaAction() {
		return new ConsultarAplicativosRemessaAction();
	}

	/**
	 * From executarexpurgocadastropessoa, with the count and execute methods of that package.
	 */
	public ConsultarConfiguracaoExpurgoAction novoConsultarConfiguracaoExpurgoAction() {
		return new ConsultarConfiguracaoExpurgoAction();
	}

	/**
	 * The first of the dominio package's lookup actions.
	 */
	public ConsultarInstituicaoFinanceiraAction novoConsultarInstituicaoFinanceiraAction() {
		return new ConsultarInstituicaoFinanceiraAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaAgenciaAction novoConsultarListaAgenciaAction() {
		return new ConsultarListaAgenciaAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaConvenenteAction novoConsultarListaConvenenteAction() {
		return new ConsultarListaConvenenteAction();
	}

	/**
	 * dominio lookup action; a separate class from the person-and-convenente variant below.
	 */
	public ConsultarListaConvenioAction novoConsultarListaConvenioAction() {
		return new ConsultarListaConvenioAction();
	}

	/**
	 * dominio lookup action, distinct from the plain convenio list above.
	 */
	public ConsultarListaConvenioPessoaConvenenteAction novoConsultarListaConvenioPessoaConvenenteAction() {
		return new ConsultarListaConvenioPessoaConvenenteAction();
	}

	/**
	 * dominio lookup action; the manage-list action for user groups is
	 * novoListarGrupoUsuarioAction.
	 */
	public ConsultarListaGrupoUsuarioAction novoConsultarListaGrupoUsuarioAction() {
		return new ConsultarListaGrupoUsuarioAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaNacionalidadeAction novoConsultarListaNacionalidadeAction() {
		return new ConsultarListaNacionalidadeAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaTipoContatoAction novoConsultarListaTipoContatoAction() {
		return new ConsultarListaTipoContatoAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaTipoDocumentoAction novoConsultarListaTipoDocumentoAction() {
		return new ConsultarListaTipoDocumentoAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaTipoEnderecoAction novoConsultarListaTipoEnderecoAction() {
		return new ConsultarListaTipoEnderecoAction();
	}

	/**
	 * dominio lookup action.
	 */
	public ConsultarListaTipoLeiauteAction novoConsultarListaTipoLeiauteAction() {
		return new ConsultarListaTipoLeiauteAction();
	}

	/**
	 * The last dominio lookup action built here.
	 */
	public ConsultarListaUFAction novoConsultarListaUFAction() {
		return new ConsultarListaUFAction();
	}

	/**
	 * From mantercadastropessoa, like the other person lookups nearby.
	 */
	public ConsultarNomePessoaAction novoConsultarNomePessoaAction() {
		return new ConsultarNomePessoaAction();
	}

	/**
	 * Count action of executarexpurgocadastropessoa.
	 */
	public ConsultarNumeroCadastrosExpurgoAction novoConsultarNumeroCadastrosExpurgoAction() {
		return new ConsultarNumeroCadastrosExpurgoAction();
	}

	/**
	 * From mantercadastropessoa.
	 */
	public ConsultarPessoaAction novoConsultarPessoaAction() {
		return new ConsultarPessoaAction();
	}

	/**
	 * From mantercadastropessoa; a separate class from the plain person lookup above.
	 */
	public ConsultarPessoaVinculadaAlgumNegocioAction novoConsultarPessoaVinculadaAlgumNegocioAction() {
		return new ConsultarPessoaVinculadaAlgumNegocioAction();
	}

	/**
	 * From consultarremessaspendentes, with the print and recover actions of that package.
	 */
	public ConsultarRemessaPendenteAction novoConsultarRemessaPendenteAction() {
		return new ConsultarRemessaPendenteAction();
	}

	/**
	 * From consultarretornospendentes, with its print and process actions.
	 */
	public ConsultarRetornosPendentesAction novoConsultarRetornosPendentesAction() {
		return new ConsultarRetornosPendentesAction();
	}

	/**
	 * From atualizarsistema; the method name keeps the class's spelling.
	 */
	public DowloadXMLDescritorAction novoDowloadXMLDescritorAction() {
		return new DowloadXMLDescritorAction();
	}

	/**
	 * Edit action of manteragenciainstituicaofinanceira.
	 */
	public EditarAgenciaInstituicaoFinanceiraAction novoEditarAgenciaInstituicaoFinanceiraAction() {
		return new EditarAgenciaInstituicaoFinanceiraAction();
	}

	/**
	 * Edit action of mantercadastropessoafisica.
	 */
	public EditarCadastroPessoaFisicaAction novoEditarCadastroPessoaFisicaAction() {
		return new EditarCadastroPessoaFisicaAction();
	}

	/**
	 * Edit action of mantercadastropessoajuridica.
	 */
	public EditarCadastroPessoaJuridicaAction novoEditarCadastroPessoaJuridicaAction() {
		return new EditarCadastroPessoaJuridicaAction();
	}

	/**
	 * Field edit action of manterleiautearquivoimportacao, apart from the whole-layout edit.
	 */
	public EditarCampoLeiauteArquivoImportacaoAction novoEditarCampoLeiauteArquivoImportacaoAction() {
		return new EditarCampoLeiauteArquivoImportacaoAction();
	}

	/**
	 * Edit action of mantercontacorrentecliente.
	 */
	public EditarContaCorrenteAction novoEditarContaCorrenteAction() {
		return new EditarContaCorrenteAction();
	}

	/**
	 * Edit action of mantercontatopessoa.
	 */
	public EditarContatoPessoaAction novoEditarContatoPessoaAction() {
		return new EditarContatoPessoaAction();
	}

	/**
	 * Edit action of manterenderecopessoa.
	 */
	public EditarEnderecoPessoaAction novoEditarEnderecoPessoaAction() {
		return new EditarEnderecoPessoaAction();
	}

	/**
	 * Edit action of mantergrupodeusuario.
	 */
	public EditarGrupoUsuarioAction novoEditarGrupoUsuarioAction() {
		return new EditarGrupoUsuarioAction();
	}

	/**
	 * Edit action of manterinstituicaofinanceira.
	 */
	public EditarInstituicaoFinanceiraAction novoEditarInstituicaoFinanceiraAction() {
		return new EditarInstituicaoFinanceiraAction();
	}

	/**
	 * Whole-layout edit action of manterleiautearquivoimportacao.
	 */
	public EditarLeiauteArquivoImportacaoAction novoEditarLeiauteArquivoImportacaoAction() {
		return new EditarLeiauteArquivoImportacaoAction();
	}

	/**
	 * Edit action of manterusuario.
	 */
	public EditarUsuarioAction novoEditarUsuarioAction() {
		return new EditarUsuarioAction();
	}

	/**
	 * Delete action of manteragenciainstituicaofinanceira; the method follows the class's
	 * spelling.
	 */
	public ExcluirAgenciaInsituicaoFinanceiraAction novoExcluirAgenciaInsituicaoFinanceiraAction() {
		return new ExcluirAgenciaInsituicaoFinanceiraAction();
	}

	/**
	 * Single-record delete action of mantercadastropessoafisica.
	 */
	public ExcluirCadastroPessoaFisicaAction novoExcluirCadastroPessoaFisicaAction() {
		return new ExcluirCadastroPessoaFisicaAction();
	}

	/**
	 * Delete action of mantercadastropessoajuridica.
	 */
	public ExcluirCadastroPessoaJuridicaAction novoExcluirCadastroPessoaJuridicaAction() {
		return new ExcluirCadastroPessoaJuridicaAction();
	}

	/**
	 * Delete action of mantercontacorrentecliente.
	 */
	public ExcluirContaCorrenteAction novoExcluirContaCorrenteAction() {
		return new ExcluirContaCorrenteAction();
	}

	/**
	 * Delete action of mantercontatopessoa.
	 */
	public ExcluirContatoPessoaAction novoExcluirContatoPessoaAction() {
		return new ExcluirContatoPessoaAction();
	}

	/**
	 * Delete action of manterenderecopessoa.
	 */
	public ExcluirEnderecoPessoaAction novoExcluirEnderecoPessoaAction() {
		return new ExcluirEnderecoPessoaAction();
	}

	/**
	 * Delete action of mantergrupodeusuario.
	 */
	public ExcluirGrupoUsuarioAction novoExcluirGrupoUsuarioAction() {
		return new ExcluirGrupoUsuarioAction();
	}

	/**
	 * Delete action of manterinstituicaofinanceira; the method follows the class's spelling.
	 */
	public ExcluirInsituicaoFinanceiraAction novoExcluirInsituicaoFinanceiraAction() {
		return new ExcluirInsituicaoFinanceiraAction();
	}

	/**
	 * Delete action of manterleiautearquivoimportacao.
	 */
	public ExcluirLeiauteArquivoImportacaoAction novoExcluirLeiauteArquivoImportacaoAction() {
		return new ExcluirLeiauteArquivoImportacaoAction();
	}

	/**
	 * Builds ExcluirListaCadastroPessoaAction from the mantercadastropessoafisica package; the
	 * method name has Fisica and the class name does not.
	 */
	public ExcluirListaCadastroPessoaAction novoExcluirListaCadastroPessoaFisicaAction() {
		return new ExcluirListaCadastroPessoaAction();
	}

	/**
	 * Delete action of manterusuario.
	 */
	public ExcluirUsuarioAction novoExcluirUsuarioAction() {
		return new ExcluirUsuarioAction();
	}

	/**
	 * Execute step of configurarfuncionalidade, after its advance step.
	 */
	public ExecutarConfigurarFuncionalidadeAction novoExecutarConfigurarFuncionalidadeAction() {
		return new ExecutarConfigurarFuncionalidadeAction();
	}

	/**
	 * Execute action of executarexpurgocadastropessoa.
	 */
	public ExecutarExpurgoCadastroPessoaAction novoExecutarExpurgoCadastroPessoaAction() {
		return new ExecutarExpurgoCadastroPessoaAction();
	}

	/**
	 * Execute step of importarcadastro, after its load and advance steps.
	 */
	public ExecutarImportarDadosExternoAction novoExecutarImportarDadosExternoAction() {
		return new ExecutarImportarDadosExternoAction();
	}

	/**
	 * Close action, from the shared apresentacao.action package rather than a screen package.
	 */
	public FecharAction novoFecharAction() {
		return new FecharAction();
	}

	/**
	 * From gerarcopiaseguranca; restore and listing come from recuperarcopiaseguranca.
	 */
	public GerarCopiaSegurancaAction novoGerarCopiaSegurancaAction() {
		return new GerarCopiaSegurancaAction();
	}

	/**
	 * Save action of cadastrarperifericos.
	 */
	public GravarCadastrarPerifericosAction novoGravarCadastrarPerifericosAction() {
		return new GravarCadastrarPerifericosAction();
	}

	/**
	 * Save action of configurarscanner.
	 */
	public GravarConfigurarScannerAction novoGravarConfigurarScannerAction() {
		return new GravarConfigurarScannerAction();
	}

	/**
	 * Print action of mantercadastropessoa.
	 */
	public ImprimirCadastroPessoaAction novoImprimirCadastroPessoaAction() {
		return new ImprimirCadastroPessoaAction();
	}

	/**
	 * Print action of manterleiautearquivoimportacao.
	 */
	public ImprimirLeiauteArquivoImportacaoAction novoImprimirLeiauteArquivoImportacaoAction() {
		return new ImprimirLeiauteArquivoImportacaoAction();
	}

	/**
	 * Print action of consultarremessaspendentes.
	 */
	public ImprimirRemessaPendenteAction novoImprimirRemessaPendenteAction() {
		return new ImprimirRemessaPendenteAction();
	}

	/**
	 * Print action of consultarretornospendentes.
	 */
	public ImprimirRetornosPendentesAction novoImprimirRetornosPendentesAction() {
		return new ImprimirRetornosPendentesAction();
	}

	/**
	 * Add action of manteragenciainstituicaofinanceira.
	 */
	public IncluirAgenciaInstituicaoFinanceiraAction novoIncluirAgenciaInstituicaoFinanceiraAction() {
		return new IncluirAgenciaInstituicaoFinanceiraAction();
	}

	/**
	 * Add action of mantercadastropessoafisica.
	 */
	public IncluirCadastroPessoaFisicaAction novoIncluirCadastroPessoaFisicaAction() {
		return new IncluirCadastroPessoaFisicaAction();
	}

	/**
	 * Add action of mantercadastropessoajuridica.
	 */
	public IncluirCadastroPessoaJuridicaAction novoIncluirCadastroPessoaJuridicaAction() {
		return new IncluirCadastroPessoaJuridicaAction();
	}

	/**
	 * Add action of mantercontacorrentecliente.
	 */
	public IncluirContaCorrenteAction novoIncluirContaCorrenteAction() {
		return new IncluirContaCorrenteAction();
	}

	/**
	 * Add action of mantercontatopessoa.
	 */
	public IncluirContatoPessoaAction novoIncluirContatoPessoaAction() {
		return new IncluirContatoPessoaAction();
	}

	/**
	 * Add action of manterenderecopessoa.
	 */
	public IncluirEnderecoPessoaAction novoIncluirEnderecoPessoaAction() {
		return new IncluirEnderecoPessoaAction();
	}

	/**
	 * Add action of mantergrupodeusuario.
	 */
	public IncluirGrupoUsuarioAction novoIncluirGrupoUsuarioAction() {
		return new IncluirGrupoUsuarioAction();
	}

	/**
	 * Add action of manterinstituicaofinanceira.
	 */
	public IncluirInstituicaoFinanceiraAction novoIncluirInstituicaoFinanceiraAction() {
		return new IncluirInstituicaoFinanceiraAction();
	}

	/**
	 * Add action of manterleiautearquivoimportacao.
	 */
	public IncluirLeiauteArquivoImportacaoAction novoIncluirLeiauteArquivoImportacaoAction() {
		return new IncluirLeiauteArquivoImportacaoAction();
	}

	/**
	 * Add action of manterusuario.
	 */
	public IncluirUsuarioAction novoIncluirUsuarioAction() {
		return new IncluirUsuarioAction();
	}

	/**
	 * List action of manteragenciainstituicaofinanceira.
	 */
	public ListarAgenciaInstituicaoFinanceiraAction novoListarAgenciaInstituicaoFinanceiraAction() {
		return new ListarAgenciaInstituicaoFinanceiraAction();
	}

	/**
	 * List action of atualizarsistema.
	 */
	public ListarAplicativosSistemaAction novoListarAplicativosSistemaAction() {
		return new ListarAplicativosSistemaAction();
	}

	/**
	 * List action of mantercadastropessoa.
	 */
	public ListarCadastroPessoaAction novoListarCadastroPessoaAction() {
		return new ListarCadastroPessoaAction();
	}

	/**
	 * List action of mantercontacorrentecliente.
	 */
	public ListarContaCorrenteAction novoListarContaCorrenteAction() {
		return new ListarContaCorrenteAction();
	}

	/**
	 * From configurarcopiadeseguranca, not recuperarcopiaseguranca; the name is close to the next
	 * method's.
	 */
	public ListarCopiaDeSegurancaAction novoListarCopiaDeSegurancaAction() {
		return new ListarCopiaDeSegurancaAction();
	}

	/**
	 * From recuperarcopiaseguranca; compare the configurarcopiadeseguranca list above.
	 */
	public ListarCopiaSegurancaAction novoListarCopiaSegurancaAction() {
		return new ListarCopiaSegurancaAction();
	}

	/**
	 * Initial listing variant from recuperarcopiaseguranca, a class of its own.
	 */
	public ListarCopiaSegurancaInicialAction novoListarCopiaSegurancaInicialAction() {
		return new ListarCopiaSegurancaInicialAction();
	}

	/**
	 * List action of mantergrupodeusuario.
	 */
	public ListarGrupoUsuarioAction novoListarGrupoUsuarioAction() {
		return new ListarGrupoUsuarioAction();
	}

	/**
	 * List action of manterinstituicaofinanceira.
	 */
	public ListarInstituicaoFinanceiraAction novoListarInstituicaoFinanceiraAction() {
		return new ListarInstituicaoFinanceiraAction();
	}

	/**
	 * From manterleiautearquivoimportacao; a separate class from the next method's.
	 */
	public ListarLeiauteAction novoListarLeiauteAction() {
		return new ListarLeiauteAction();
	}

	/**
	 * Second list action of manterleiautearquivoimportacao.
	 */
	public ListarLeiauteArquivoImportacaoAction novoListarLeiauteArquivoImportacaoAction() {
		return new ListarLeiauteArquivoImportacaoAction();
	}

	/**
	 * Builds the vincularpermissaogrupousuario class, written fully qualified because the imported
	 * simple name ListarPermissaoGrupoUsuarioAction refers to the vincularpermissaousuario class.
	 */
	public br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.ListarPermissaoGrupoUsuarioAction novoListarPermissaoGrupoUsuarioAction() {
		return new br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.ListarPermissaoGrupoUsuarioAction();
	}

	/**
	 * Builds the imported ListarPermissaoGrupoUsuarioAction from vincularpermissaousuario; choose
	 * between this and the method above by package.
	 */
	public ListarPermissaoGrupoUsuarioAction novoListarPermissaoGrupoUsuarioActionDaPermissaoGrupoUsuario() {
		return new ListarPermissaoGrupoUsuarioAction();
	}

	/**
	 * From vincularpermissaousuario.
	 */
	public ListarPermissaoUsuarioAction novoListarPermissaoUsuarioAction() {
		return new ListarPermissaoUsuarioAction();
	}

	/**
	 * From vincularpermissaousuario; the method name's suffix names that package.
	 */
	public ListarServicoInstaladoAction novoListarServicoInstaladoActionDoVincularPermissaoUsuario() {
		return new ListarServicoInstaladoAction();
	}

	/**
	 * From vincularpermissaousuario, named with the same suffix as the method above.
	 */
	public ListarTipoSegmentoAction novoListarTipoSegmentoActionDoVincularPermissaoUsuario() {
		return new ListarTipoSegmentoAction();
	}

	/**
	 * List action of manterusuario.
	 */
	public ListarUsuarioAction novoListarUsuarioAction() {
		return new ListarUsuarioAction();
	}

	/**
	 * From the login package.
	 */
	public LoginAction novoLoginAction() {
		return new LoginAction();
	}

	/**
	 * From login.proxy, a package of its own under login.
	 */
	public LoginProxyAction novoLoginProxyAction() {
		return new LoginProxyAction();
	}

	/**
	 * From manterdiretorio, with its recover and restore actions.
	 */
	public MapearDiretoriosAction novoMapearDiretoriosAction() {
		return new MapearDiretoriosAction();
	}

	/**
	 * Process action of consultarremessagerar.
	 */
	public ProcessarRemessaAction novoProcessarRemessaAction() {
		return new ProcessarRemessaAction();
	}

	/**
	 * Process action of consultarretornospendentes.
	 */
	public ProcessarRetornosPendentesAction novoProcessarRetornosPendentesAction() {
		return new ProcessarRetornosPendentesAction();
	}

	/**
	 * Descriptor processing action of atualizarsistema.
	 */
	public ProcessarXMLDescritorAction novoProcessarXMLDescritorAction() {
		return new ProcessarXMLDescritorAction();
	}

	/**
	 * Restore action of recuperarcopiaseguranca.
	 */
	public RecuperarCopiaSegurancaAction novoRecuperarCopiaSegurancaAction() {
		return new RecuperarCopiaSegurancaAction();
	}

	/**
	 * From configurardadosservidorproxy; its save action is novoSalvarDadosServidorProxyAction.
	 */
	public RecuperarDadosServidorProxyAction novoRecuperarDadosServidorProxyAction() {
		return new RecuperarDadosServidorProxyAction();
	}

	/**
	 * Recover action of manterdiretorio.
	 */
	public RecuperarDiretoriosAction novoRecuperarDiretoriosAction() {
		return new RecuperarDiretoriosAction();
	}

	/**
	 * Recover action of consultarremessaspendentes.
	 */
	public RecuperarRemessaAction novoRecuperarRemessaAction() {
		return new RecuperarRemessaAction();
	}

	/**
	 * AASP send action; its executar ignores the form and returns an empty string.
	 */
	public RemessaAASPAction novoRemessaAASPAction() {
		return new RemessaAASPAction();
	}

	/**
	 * Gefin counterpart of the AASP send action.
	 */
	public RemessaGefinAction novoRemessaGefinAction() {
		return new RemessaGefinAction();
	}

	/**
	 * Restore action of manterdiretorio.
	 */
	public RestaurarDiretoriosAction novoRestaurarDiretoriosAction() {
		return new RestaurarDiretoriosAction();
	}

	/**
	 * AASP return action; it uses the same RemessaFacade type as the send action.
	 */
	public RetornoAASPAction novoRetornoAASPAction() {
		return new RetornoAASPAction();
	}

	/**
	 * Gefin counterpart of the AASP return action.
	 */
	public RetornoGefinAction novoRetornoGefinAction() {
		return new RetornoGefinAction();
	}

	/**
	 * Save action of atualizarsistema.
	 */
	public SalvarAplicacoesAction novoSalvarAplicacoesAction() {
		return new SalvarAplicacoesAction();
	}

	/**
	 * From configurarbancodados, the only action taken from that package.
	 */
	public SalvarConfiguracoesBancoDadosAction novoSalvarConfiguracoesBancoDadosAction() {
		return new SalvarConfiguracoesBancoDadosAction();
	}

	/**
	 * Save action of configurardadosservidorproxy.
	 */
	public SalvarDadosServidorProxyAction novoSalvarDadosServidorProxyAction() {
		return new SalvarDadosServidorProxyAction();
	}

	/**
	 * Duplicate-record check action of mantercadastropessoa.
	 */
	public VerificarCadastroDuplicadoAction novoVerificarCadastroDuplicadoAction() {
		return new VerificarCadastroDuplicadoAction();
	}

	/**
	 * From vincularpermissaogrupousuario.
	 */
	public VincularPermissaoGrupoUsuarioAction novoVincularPermissaoGrupoUsuarioAction() {
		return new VincularPermissaoGrupoUsuarioAction();
	}

	/**
	 * From vincularpermissaousuario; the last method of the factory.
	 */
	public VincularPermissaoUsuarioAction novoVincularPermissaoUsuarioAction() {
		return new VincularPermissaoUsuarioAction();
	}
}
