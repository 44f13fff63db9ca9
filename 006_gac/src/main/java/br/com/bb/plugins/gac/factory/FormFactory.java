/*
 * Creates the plugin's screen forms. A single FormFactory is built when the class is initialized
 * and handed out by getInstancia. It keeps no other state, so its methods can be called in any
 * order and by any caller. Each novo method runs the form's no-argument constructor and returns
 * that new object, so two calls never share a form. Most methods return the concrete form class,
 * while several return only PluginFormAbstrato, which hides the concrete type from callers.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.apresentacao.assinaturadigital.form.AssinarArquivoForm;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.form.ManterPerifericoForm;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form.AssinaturaDigitalForm;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.form.ListarCopiaDeSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form.ConfigurarExpurgoForm;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.form.ConfigurarScannerForm;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form.ConsultarRemessaGerarForm;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.form.ConsultarRetornosPendentesForm;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form.ExecutarExpurgoCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.form.ExportarCadastroForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.form.GerarCopiaSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginForm;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginProxyForm;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.VerificarCadastroDuplicadoForm;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.form.ManterContatoPessoaForm;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.form.ManterCadastroEnderecoForm;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.AtualizarInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.AlterarSenhaForm;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form.RecuperarCopiaSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;

public final class FormFactory {

	/**
	 * Created eagerly during class initialization, which the JVM runs once under its own lock, so
	 * every getInstancia call sees the same object without a null check.
	 */
	private static FormFactory instancia = new FormFactory();

	/**
	 * Private so that no code outside this class can create a second factory; the only instance is
	 * the one stored in instancia.
	 */
	private FormFactory() {
		//construtor privado
	}

	/**
	 * Returns the shared factory; the field is never reassigned, so callers may keep the reference
	 * instead of calling this again.
	 */
	public static FormFactory getInstancia() {
		return FormFactory.instancia;
	}

	/**
	 * Returns a new ManterCadastroPessoaForm on every call. Callers that need the same form across
	 * several steps must keep the returned object, because calling this again yields a separate,
	 * freshly constructed one.
	 */
	public ManterCadastroPessoaForm novoManterCadastroPessoaForm() {
		return new ManterCadastroPessoaForm();
	}

	public ListarCadastroPessoaForm novoListarCadastroPessoaForm() {
		return new ListarCadastroPessoaForm();
	}

	public ManterInstituicaoFinanceiraForm novoManterInstituicaoFinanceiraForm() {
		return new ManterInstituicaoFinanceiraForm();
	}

	public ManterCadastroEnderecoForm novoManterCadastroEnderecoForm() {
		return new ManterCadastroEnderecoForm();
	}

	public DominioForm novoDominioForm() {
		return new DominioForm();
	}

	public AlterarSenhaForm novoAlterarSenhaForm() {
		return new AlterarSenhaForm();
	}

	public ManterContatoPessoaForm novoManterContatoPessoaForm() {
		return new ManterContatoPessoaForm();
	}

	public ManterAgenciaInstituicaoFinanceiraForm novoManterAgenciaInstituicaoFinanceiraForm() {
		return new ManterAgenciaInstituicaoFinanceiraForm();
	}

	public VincularPermissaoGrupoUsuarioForm novoVincularPermissaoGrupoUsuarioForm() {
		return new VincularPermissaoGrupoUsuarioForm();
	}

	public GerarCopiaSegurancaForm novoGerarCopiaSegurancaForm() {
		return new GerarCopiaSegurancaForm();
	}

	/**
	 * Each call yields a separate LoginForm, so data entered in one login form is not visible
	 * through another obtained here.
	 */
	public LoginForm novoLoginForm() {
		return new LoginForm();
	}

	public ManterGrupoDeUsuarioForm novoManterGrupoDeUsuarioForm() {
		return new ManterGrupoDeUsuarioForm();
	}

	public ManterLeiauteArquivoImportacaoForm novoManterLeiauteArquivoImportacaoForm() {
		return new ManterLeiauteArquivoImportacaoForm();
	}

	public ManterUsuarioForm novoManterUsuarioFrom() {
		return new ManterUsuarioForm();
	}

	public ListarLeiauteArquivoImportacaoForm novoListarLeiauteArquivoImportacaoForm() {
		return new ListarLeiauteArquivoImportacaoForm();
	}

	public ConfigurarExpurgoForm novoConfigurarExpurgoForm() {
		return new ConfigurarExpurgoForm();
	}

	public ImportarDadosExternoForm novoImportarDadosExternoForm() {
		return new ImportarDadosExternoForm();
	}

	public ExecutarExpurgoCadastroPessoaForm novoExecutarExpurgoCadastroPessoaForm() {
		return new ExecutarExpurgoCadastroPessoaForm();
	}

	public VincularPermissaoUsuarioForm novoVincularPermissaoUsuarioForm() {
		return new VincularPermissaoUsuarioForm();
	}

	public AtualizarSistemaForm novoAtualizarSistemaForm() {
		return new AtualizarSistemaForm();
	}

	public ConfigurarBancoDadosForm novoConfigurarBancoDadosForm() {
		return new ConfigurarBancoDadosForm();
	}

	public MapearDiretoriosForm novoMapearDiretoriosForm() {
		return new MapearDiretoriosForm();
	}

	public ListarCopiaDeSegurancaForm novoListarCopiaDeSegurancaForm() {
		return new ListarCopiaDeSegurancaForm();
	}

	public ManterPerifericoForm novoManterPerifericoForm() {
		return new ManterPerifericoForm();
	}

	/**
	 * Declared to return PluginFormAbstrato, so callers get only the base type's members and must
	 * cast to reach ConfigurarFuncionalidadeForm's own members. The compiler accepts this return
	 * only because that class is a subtype of PluginFormAbstrato.
	 */
	public PluginFormAbstrato novoConfigurarFuncionalidadeForm() {
		return new ConfigurarFuncionalidadeForm();
	}

	/**
	 * The concrete RecuperarCopiaSegurancaForm is hidden behind PluginFormAbstrato, so callers
	 * that use only the base type need no change if another subtype is returned here.
	 */
	public PluginFormAbstrato novoRecuperarCopiaSegurancaForm() {
		return new RecuperarCopiaSegurancaForm();
	}

	public ExportarCadastroForm novoExportarCadastroForm() {
		return new ExportarCadastroForm();
	}

	public ConsultarRemessaPendenteForm novoConsultarRemessaPendenteForm() {
		return new ConsultarRemessaPendenteForm();
	}

	public ConsultarRetornosPendentesForm novoConsultarRetornosPendentesForm() {
		return new ConsultarRetornosPendentesForm();
	}
	
	/**
	 * Every form here is created without arguments, so any data a ConsultarRemessaGerarForm needs
	 * must be given to it after this call returns.
	 */
	public ConsultarRemessaGerarForm novoConsultarRemessaGerarForm() {
		return new ConsultarRemessaGerarForm();
	}

	public VerificarCadastroDuplicadoForm novoVerificarCadastroDuplicadoForm() {
		return new VerificarCadastroDuplicadoForm();
	}

	/**
	 * Also base-typed; code that needs AssinaturaDigitalForm's own members must cast the result.
	 */
	public PluginFormAbstrato novoAssinaturaDigitalForm() {
		return new AssinaturaDigitalForm();
	}

	public PluginFormAbstrato novoDadosServidorProxyForm() {
		return new DadosServidorProxyForm();
	}

	/**
	 * Unlike the proxy-data method just above, this one exposes the concrete LoginProxyForm type
	 * to callers.
	 */
	public LoginProxyForm novoLoginProxyForm() {
		return new LoginProxyForm();
	}

	public PluginFormAbstrato novoAssinarArquivoForm() {
		return new AssinarArquivoForm();
	}

	public ManterContaCorrenteForm novoManterContaCorrenteForm() {
		return new ManterContaCorrenteForm();
	}

	public PluginFormAbstrato novoConfigurarScannerForm() {
		return new ConfigurarScannerForm();
	}

	/**
	 * The result is an AtualizarInstituicaoFinanceiraForm, but callers see only
	 * PluginFormAbstrato, while the ManterInstituicaoFinanceiraForm method above returns its
	 * concrete class.
	 */
	public PluginFormAbstrato novoAtualizarInstituicaoFinanceiraForm() {
		return new AtualizarInstituicaoFinanceiraForm();
	}

}
