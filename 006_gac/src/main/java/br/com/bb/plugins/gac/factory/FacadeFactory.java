/*
 * Hands out the application's facade objects by looking each one up by name in a Spring
 * ApplicationContext obtained from ApplicationContextFactory. The factory is itself a bean of that
 * context: callers reach it through the static getInstancia, then call a novo... method, which
 * passes a fixed bean name to the context and casts the result to the facade type. Nothing is
 * cached here, so whether a call yields a fresh or a shared facade depends on the bean definitions
 * in the context. Every lookup needs the context to be available and to define the named bean.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.negocio.facade.AbrirLinkDownloadModuloBasicoFacade;
import br.com.bb.plugins.gac.negocio.facade.AcessarAplicacoesExternasFacade;
import br.com.bb.plugins.gac.negocio.facade.AssinaturaDigitalFacade;
import br.com.bb.plugins.gac.negocio.facade.AtualizarInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;
import br.com.bb.plugins.gac.negocio.facade.AuditoriaFacade;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarBancoDadosFacade;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarCopiaDeSegurancaFacade;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarDadosServidorProxyFacade;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeFacade;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarScannerFacade;
import br.com.bb.plugins.gac.negocio.facade.ConsultarListaTipoContatoFacade;
import br.com.bb.plugins.gac.negocio.facade.ConsultarRemessaPendenteFacade;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.facade.ExecutarExpurgoCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.facade.ExportarCadastroFacade;
import br.com.bb.plugins.gac.negocio.facade.GerarCopiaSegurancaFacade;
import br.com.bb.plugins.gac.negocio.facade.GrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.facade.IdentificadorProprioConvenenteServicoFacade;
import br.com.bb.plugins.gac.negocio.facade.ImportarDadosExternoFacade;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.facade.LoginFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterAgenciaInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterBancoDadosControleFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterConvenenteFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterEstruturaBancoDadosFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterPerifericoFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterRetornosPendentesFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterServicoConvenenteFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.negocio.facade.MapearDiretorioFacade;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.facade.ReceberArquivoGefinFacade;
import br.com.bb.plugins.gac.negocio.facade.RecuperarCopiaSegurancaFacade;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;
import br.com.bb.plugins.gac.negocio.facade.SenhaMestraFacade;
import br.com.bb.plugins.gac.negocio.facade.VerificarPermissaoFacade;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoGrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

import org.springframework.context.ApplicationContext;

/**
 * The bean names used below must match the names the context registers, including case. The cast
 * after each lookup throws ClassCastException if a bean of another type is registered under that
 * name.
 */
public class FacadeFactory {

	/**
	 * String-to-string map exposed only through getMapaDeFacade and setMapaDeFacade; the lookup
	 * methods below take their bean names from string literals instead.
	 */
	private Map<String, String> mapaDeFacade;

	/**
	 * Protected, so code outside the package and its subclasses gets the factory through
	 * getInstancia rather than building one the context does not manage; Spring can still call it
	 * reflectively when it creates the bean.
	 */
	protected FacadeFactory() {
	}

	/**
	 * Returns the stored reference, which is null until setMapaDeFacade has been called.
	 */
	public Map<String, String> getMapaDeFacade() {
		return mapaDeFacade;
	}

	/**
	 * Keeps the caller's map itself with no copy, so later changes the caller makes to it are
	 * visible through getMapaDeFacade.
	 */
	public void setMapaDeFacade(Map<String, String> mapaDeFacade) {
		this.mapaDeFacade = mapaDeFacade;
	}

	/**
	 * Resolves the factory as a bean of the context, under the name UtilObjeto.getNomeSemPacote
	 * returns for this class, so the factory's bean definition must use that name. Each call
	 * repeats the context lookup. A missing definition surfaces as the exception
	 * ApplicationContext.getBean throws for an unknown name.
	 */
	public static FacadeFactory getInstancia() {
		final String nome = UtilObjeto.getNomeSemPacote(FacadeFactory.class);
		// The cast assumes the bean under that name is a FacadeFactory or a subclass of it; any
		// other type raises ClassCastException here.
		return (FacadeFactory) getApplicationContext().getBean(nome);

	}

	/**
	 * Not held in a field: every lookup asks ApplicationContextFactory.getInstance() for its
	 * context again.
	 */
	private static ApplicationContext getApplicationContext() {
		return getApplicationContextFactory().getApplicationContext();
	}

	private static ApplicationContextFactory getApplicationContextFactory() {
		return ApplicationContextFactory.getInstance();
	}

	/**
	 * Shared lookup used by most novo... methods. Because it is protected and not final, a
	 * subclass can override it to change how those facades are resolved. The methods that call
	 * getApplicationContext().getBean directly bypass any such override.
	 */
	protected Object getBean(final String nome) {
		return getApplicationContext().getBean(nome);
	}

	/**
	 * Each novo... method follows this pattern: the literal is the bean name in the context, and
	 * the cast gives the caller a typed facade. Renaming a bean definition means changing the
	 * matching literal here.
	 */
	public AtualizarSistemaFacade novoAtualizarSistemaFacade() {
		return (AtualizarSistemaFacade) getBean("AtualizarSistemaFacade");
	}

	public AuditoriaFacade novoAuditoriaFacade() {
		return (AuditoriaFacade) getBean("AuditoriaFacade");
	}

	public ConfigurarBancoDadosFacade novoConfigurarBancoDadosFacade() {
		return (ConfigurarBancoDadosFacade) getBean("ConfigurarBancoDadosFacade");
	}

	/**
	 * Goes straight to the context instead of through getBean, so it returns the same result only
	 * while getBean is not overridden.
	 */
	public ConfigurarCopiaDeSegurancaFacade novoConfigurarCopiaDeSegurancaFacade() {
		return (ConfigurarCopiaDeSegurancaFacade) getApplicationContext().getBean("ConfigurarCopiaDeSegurancaFacade");
	}

	public ConfigurarExpurgoFacade novoConfigurarExpurgoFacade() {
		return (ConfigurarExpurgoFacade) getBean("ConfigurarExpurgoFacade");
	}

	public ConfigurarFuncionalidadeFacade novoConfigurarFuncionalidadeFacade() {
		return (ConfigurarFuncionalidadeFacade) getApplicationContext().getBean("ConfigurarFuncionalidadeFacade");
	}

	public ConsultarListaTipoContatoFacade novoConsultarListaTipoContatoFacade() {
		return (ConsultarListaTipoContatoFacade) getApplicationContext().getBean("ConsultarListaTipoContatoFacade");
	}

	public ConsultarRemessaPendenteFacade novoConsultarRemessaPendenteFacade() {
		return (ConsultarRemessaPendenteFacade) getApplicationContext().getBean("ConsultarRemessaPendenteFacade");
	}

	public DominioFacade novoDominioFacade() {
		return (DominioFacade) getBean("DominioFacade");
	}

	public ExecutarExpurgoCadastroPessoaFacade novoExecutarExpurgoCadastroPessoaFacade() {
		return (ExecutarExpurgoCadastroPessoaFacade) getApplicationContext().getBean("ExecutarExpurgoCadastroPessoaFacade");
	}
	
	public ExportarCadastroFacade novoExportarCadastroFacade() {
		return (ExportarCadastroFacade) getBean("ExportarCadastroFacade");
	}

	public GerarCopiaSegurancaFacade novoGerarCopiaSegurancaFacade() {
		return (GerarCopiaSegurancaFacade) getBean("GerarCopiaSegurancaFacade");
	}

	public GrupoUsuarioFacade novoGrupoUsuarioFacade() {
		return (GrupoUsuarioFacade) getBean("GrupoUsuarioFacade");
	}

	public ImportarDadosExternoFacade novoImportarDadosExternoFacade() {
		return (ImportarDadosExternoFacade) getBean("ImportarDadosExternoFacade");
	}

	public IniciarUtilizacaoFacade novoIniciarUtilizacaoFacade() {
		return (IniciarUtilizacaoFacade) getBean("IniciarUtilizacaoFacade");
	}

	/**
	 * Also reads the context directly and skips getBean, like
	 * novoConfigurarCopiaDeSegurancaFacade.
	 */
	public ManterAgenciaInstituicaoFinanceiraFacade novoManterAgenciaInstituicaoFinanceiraFacade() {
		return (ManterAgenciaInstituicaoFinanceiraFacade) getApplicationContext().getBean("ManterAgenciaInstituicaoFinanceiraFacade");
	}

	public ManterBancoDadosControleFacade novoManterBancoDadosControleFacade() {
		return (ManterBancoDadosControleFacade) getApplicationContext().getBean("ManterBancoDadosControleFacade");
	}

	public ManterCadastroPessoaFacade novoManterCadastroPessoaFacade() {
		return (ManterCadastroPessoaFacade) getBean("ManterCadastroPessoaFacade");
	}

	public ManterCadastroPessoaFisicaFacade novoManterCadastroPessoaFisicaFacade() {
		return (ManterCadastroPessoaFisicaFacade) getApplicationContext().getBean("ManterCadastroPessoaFisicaFacade");
	}

	public ManterCadastroPessoaJuridicaFacade novoManterCadastroPessoaJuridicaFacade() {
		return (ManterCadastroPessoaJuridicaFacade) getApplicationContext().getBean("ManterCadastroPessoaJuridicaFacade");
	}

	public ManterConvenenteFacade novoManterConvenenteFacade() {
		return (ManterConvenenteFacade) getBean("ManterConvenenteFacade");
	}

	public ManterEstruturaBancoDadosFacade novoManterEstruturaBancoDadosFacade() {
		return (ManterEstruturaBancoDadosFacade) getApplicationContext().getBean("ManterEstruturaBancoDadosFacade");
	}

	public ManterInstituicaoFinanceiraFacade novoManterInstituicaoFinanceiraFacade() {
		return (ManterInstituicaoFinanceiraFacade) getApplicationContext().getBean("ManterInstituicaoFinanceiraFacade");
	}

	public ManterLeiauteArquivoImportacaoFacade novoManterLeiauteArquivoImportacaoFacade() {
		return (ManterLeiauteArquivoImportacaoFacade) getApplicationContext().getBean("ManterLeiauteArquivoImportacaoFacade");
	}

	public ManterPerifericoFacade novoManterPerifericoFacade() {
		return (ManterPerifericoFacade) getBean("ManterPerifericoFacade");
	}

	public ManterRetornosPendentesFacade novoManterRetornosPendentesFacade() {
		return (ManterRetornosPendentesFacade) getBean("ManterRetornosPendentesFacade");
	}

	public ManterUsuarioFacade novoManterUsuarioFacade() {
		return (ManterUsuarioFacade) getBean("ManterUsuarioFacade");
	}

	public MapearDiretorioFacade novoMapearDiretorioFacade() {
		return (MapearDiretorioFacade) getBean("MapearDiretorioFacade");
	}

	/**
	 * Looks up a bean under the abstract type's own name; the caller receives whatever concrete
	 * object the context registers as PluginFacadeAbstrato.
	 */
	public PluginFacadeAbstrato novoPluginFacadeAbstrato() {
		return (PluginFacadeAbstrato) getBean("PluginFacadeAbstrato");
	}

	public ReceberArquivoGefinFacade novoReceberArquivoGefinFacade() {
		return (ReceberArquivoGefinFacade) getBean("ReceberArquivoGefinFacade");
	}

	public RecuperarCopiaSegurancaFacade novoRecuperarCopiaSegurancaFacade() {
		return (RecuperarCopiaSegurancaFacade) getBean("RecuperarCopiaSegurancaFacade");
	}

	public RemessaFacade novoRemessaFacade() {
		return (RemessaFacade) getBean("RemessaFacade");
	}

	public VincularPermissaoGrupoUsuarioFacade novoVincularPermissaoGrupoUsuarioFacade() {
		return (VincularPermissaoGrupoUsuarioFacade) getBean("VincularPermissaoGrupoUsuarioFacade");
	}

	public VincularPermissaoUsuarioFacade novoVincularPermissaoUsuarioFacade() {
		return (VincularPermissaoUsuarioFacade) getBean("VincularPermissaoUsuarioFacade");
	}

	public VerificarPermissaoFacade novoVerificarPermissaoFacade() {
		return (VerificarPermissaoFacade) getBean("VerificarPermissaoFacade");
	}
	
	/**
	 * The method name says Gefin, but the bean fetched is AcessarAplicacoesExternasFacade. That
	 * literal is the name the bean definitions must use, whatever the method is called.
	 */
	public AcessarAplicacoesExternasFacade novoAcessarGefinFacade() {
		return (AcessarAplicacoesExternasFacade) getBean("AcessarAplicacoesExternasFacade");
	}
	
	public AssinaturaDigitalFacade novoAssinaturaDigitalFacade() {
		return (AssinaturaDigitalFacade) getBean("AssinaturaDigitalFacade");
	}
	
	public IdentificadorProprioConvenenteServicoFacade novoIdentificadorProprioConvenenteServicoFacade() {
		return (IdentificadorProprioConvenenteServicoFacade) getBean("IdentificadorProprioConvenenteServicoFacade");
	}
	
	public ManterServicoConvenenteFacade novoManterServicoConvenenteFacade() {
		return (ManterServicoConvenenteFacade) getBean("ManterServicoConvenenteFacade");
	}
	
	public AbrirLinkDownloadModuloBasicoFacade novoAbrirLinkDownloadModuloBasicoFacade() {
		return (AbrirLinkDownloadModuloBasicoFacade) getBean("AbrirLinkDownloadModuloBasicoFacade");
	}

	public ConfigurarDadosServidorProxyFacade novoConfigurarDadosServidorProxyFacade() {
		return (ConfigurarDadosServidorProxyFacade) getBean("ConfigurarDadosServidorProxyFacade");
	}

	/**
	 * Same pattern. A failure here comes from the context, either because the name is unknown or
	 * because the bean cannot be created.
	 */
	public LoginFacade novoLoginFacade(){
		return (LoginFacade) getBean("LoginFacade");
	}

	public ManterContaCorrenteFacade novoManterContaCorrenteFacade() {
		return (ManterContaCorrenteFacade) getBean("ManterContaCorrenteFacade");
	}

	public SenhaMestraFacade novoSenhaMestraFacade() {
		return (SenhaMestraFacade) getBean("SenhaMestraFacade");
	}

	public ConfigurarScannerFacade novoConfigurarScannerFacade() {
		return (ConfigurarScannerFacade) getBean("ConfigurarScannerFacade");
	}

	/**
	 * Last of the lookups. A new facade needs its own method of this shape plus a bean of the
	 * matching name in the context.
	 */
	public AtualizarInstituicaoFinanceiraFacade novoAtualizarInstituicaoFinanceiraFacade() {
		return (AtualizarInstituicaoFinanceiraFacade) getBean("AtualizarInstituicaoFinanceiraFacade");
	}
	
	
}
