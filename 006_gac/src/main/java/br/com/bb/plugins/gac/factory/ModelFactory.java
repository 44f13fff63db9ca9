/*
 * Looks up the plugin's business models in a Spring ApplicationContext. Unlike the other factories
 * here, the instance is not held in a static field. getInstancia asks the context from
 * ApplicationContextFactory for a bean whose name comes from UtilObjeto.getNomeSemPacote applied
 * to this class, so the context must already define a bean under that name. Each novo method then
 * passes a fixed bean name to getBean and casts the result to the expected model class. Whether a
 * call returns a fresh model or a shared one depends on how that bean is scoped in the context,
 * not on this code.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.negocio.model.AtualizarInstituicaoFinanceiraModel;
import br.com.bb.plugins.gac.negocio.model.AtualizarSistemaModel;
import br.com.bb.plugins.gac.negocio.model.ConfigurarBancoDadosModel;
import br.com.bb.plugins.gac.negocio.model.ConfigurarCopiaDeSegurancaModel;
import br.com.bb.plugins.gac.negocio.model.ConfigurarExpurgoModel;
import br.com.bb.plugins.gac.negocio.model.ConfigurarFuncionalidadeModel;
import br.com.bb.plugins.gac.negocio.model.ConfigurarScannerModel;
import br.com.bb.plugins.gac.negocio.model.ConsultarListaTipoContatoModel;
import br.com.bb.plugins.gac.negocio.model.ConsultarRemessaPendenteModel;
import br.com.bb.plugins.gac.negocio.model.DominioModel;
import br.com.bb.plugins.gac.negocio.model.ExecutarExpurgoCadastroPessoaModel;
import br.com.bb.plugins.gac.negocio.model.ExportarCadastroModel;
import br.com.bb.plugins.gac.negocio.model.GerarCopiaSegurancaModel;
import br.com.bb.plugins.gac.negocio.model.GrupoUsuarioModel;
import br.com.bb.plugins.gac.negocio.model.ImportarDadosExternoModel;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.model.InstalarSistemaModel;
import br.com.bb.plugins.gac.negocio.model.ManterAgenciaInstituicaoFinanceiraModel;
import br.com.bb.plugins.gac.negocio.model.ManterAuditoriaModel;
import br.com.bb.plugins.gac.negocio.model.ManterBancoDadosControleModel;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaFisicaModel;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaJuridicaModel;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaModel;
import br.com.bb.plugins.gac.negocio.model.ManterContatoModel;
import br.com.bb.plugins.gac.negocio.model.ManterConvenenteModel;
import br.com.bb.plugins.gac.negocio.model.ManterEstruturaBancoDadosModel;
import br.com.bb.plugins.gac.negocio.model.ManterIdentificacaoModel;
import br.com.bb.plugins.gac.negocio.model.ManterInstituicaoFinanceiraModel;
import br.com.bb.plugins.gac.negocio.model.ManterLeiauteArquivoImportacaoModel;
import br.com.bb.plugins.gac.negocio.model.ManterLogradouroModel;
import br.com.bb.plugins.gac.negocio.model.ManterPerifericoModel;
import br.com.bb.plugins.gac.negocio.model.ManterRetornosPendentesModel;
import br.com.bb.plugins.gac.negocio.model.ManterTipoLeiauteModel;
import br.com.bb.plugins.gac.negocio.model.ManterUsuarioModel;
import br.com.bb.plugins.gac.negocio.model.MapearDiretorioModel;
import br.com.bb.plugins.gac.negocio.model.ReceberArquivoGefinModel;
import br.com.bb.plugins.gac.negocio.model.RecuperarCopiaSegurancaModel;
import br.com.bb.plugins.gac.negocio.model.RemessaModel;
import br.com.bb.plugins.gac.negocio.model.VincularPermissaoGrupoUsuarioModel;
import br.com.bb.plugins.gac.negocio.model.VincularPermissaoUsuarioModel;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

import org.springframework.context.ApplicationContext;

public class ModelFactory {

	/**
	 * Set from outside through setMapaDeModel; the constructor leaves it null, and this class only
	 * stores it and returns it.
	 */
	private Map<String, String> mapaDeModel;

	/**
	 * Protected so plain callers go through getInstancia, while subclasses can still create the
	 * instance, and so can the container, which calls non-public constructors reflectively.
	 */
	protected ModelFactory() {
		//construtor protegido
	}

	public Map<String, String> getMapaDeModel() {
		return mapaDeModel;
	}

	public void setMapaDeModel(Map<String, String> mapaDeModel) {
		this.mapaDeModel = mapaDeModel;
	}

	/**
	 * The lookup happens on every call with nothing cached here. Renaming this class changes the
	 * derived name, so the bean definition would have to follow.
	 */
	public static ModelFactory getInstancia() {
		
		String nome = UtilObjeto.getNomeSemPacote(ModelFactory.class);

		// The cast succeeds only if the bean under that name is a ModelFactory or a subclass,
		// otherwise a ClassCastException is thrown. If no bean has that name, Spring throws
		// NoSuchBeanDefinitionException.
		return (ModelFactory) getApplicationContext().getBean(nome);
	}

	/**
	 * Fetches the context anew from ApplicationContextFactory on each call, so every lookup uses
	 * whatever context that factory currently returns.
	 */
	private static ApplicationContext getApplicationContext() {
		return getApplicationContextFactory().getApplicationContext();
	}

	private static ApplicationContextFactory getApplicationContextFactory() {
		return ApplicationContextFactory.getInstance();
	}

	/**
	 * Every novo method calls this through this, so a subclass that overrides it changes where all
	 * models come from.
	 */
	protected Object getBean(String nome) {
		return getApplicationContext().getBean(nome);
	}

	
	/**
	 * The literal must equal a bean name in the context. Renaming the class leaves this string
	 * unchanged, so a mismatch shows up only at run time, when getBean fails, not at compile time.
	 */
	public AtualizarSistemaModel novoAtualizarSistemaModel() {
		
		return (AtualizarSistemaModel) this.getBean(
				"AtualizarSistemaModel");
	}

	/**
	 * Despite the novo prefix, the context decides the instance: with a singleton-scoped bean
	 * every call returns the same ConfigurarBancoDadosModel, and with prototype scope a new one.
	 */
	public ConfigurarBancoDadosModel novoConfigurarBancoDadosModel() {
		
		return (ConfigurarBancoDadosModel) this.getBean(
				"ConfigurarBancoDadosModel");
	}

	public ConfigurarCopiaDeSegurancaModel novoConfigurarCopiaDeSegurancaModel() {
		
		return (ConfigurarCopiaDeSegurancaModel) this.getBean(
				"ConfigurarCopiaDeSegurancaModel");
	}

	public ConfigurarExpurgoModel novoConfigurarExpurgoModel() {
		
		return (ConfigurarExpurgoModel) this.getBean(
				"ConfigurarExpurgoModel");
	}

	public ConfigurarFuncionalidadeModel novoConfigurarFuncionalidadeModel() {
		
		return (ConfigurarFuncionalidadeModel) this.getBean(
				"ConfigurarFuncionalidadeModel");
	}

	public ConsultarListaTipoContatoModel novoConsultarListaTipoContatoModel() {
		
		return (ConsultarListaTipoContatoModel) this.getBean(
				"ConsultarListaTipoContatoModel");
	}

	public ConsultarRemessaPendenteModel novoConsultarRemessaPendenteModel() {
		
		return (ConsultarRemessaPendenteModel) this.getBean(
				"ConsultarRemessaPendenteModel");
	}

	/**
	 * If the bean named DominioModel is of another class, the cast here throws ClassCastException
	 * at the call, so the bean definition and this return type must agree.
	 */
	public DominioModel novoDominioModel() {
		
		return (DominioModel) this.getBean(
				"DominioModel");
	}

	public ExecutarExpurgoCadastroPessoaModel novoExecutarExpurgoCadastroPessoaModel() {
		
		return (ExecutarExpurgoCadastroPessoaModel) this.getBean(
				"ExecutarExpurgoCadastroPessoaModel");
	}

	public ExportarCadastroModel novoExportarCadastroModel() {
		
		return (ExportarCadastroModel) this.getBean(
				"ExportarCadastroModel");
	}

	public GerarCopiaSegurancaModel novoGerarCopiaSegurancaModel() {
		
		return (GerarCopiaSegurancaModel) this.getBean(
				"GerarCopiaSegurancaModel");
	}

	/**
	 * GrupoUsuarioModel is fetched like the rest; callers that keep the returned reference avoid
	 * repeating the context lookup.
	 */
	public GrupoUsuarioModel novoGrupoUsuarioModel() {
		
		return (GrupoUsuarioModel) this.getBean(
				"GrupoUsuarioModel");
	}

	public ImportarDadosExternoModel novoImportarDadosExternoModel() {
		
		return (ImportarDadosExternoModel) this.getBean(
				"ImportarDadosExternoModel");
	}

	public IniciarUtilizacaoModel novoIniciarUtilizacaoModel() {
		
		return (IniciarUtilizacaoModel) this.getBean(
				"IniciarUtilizacaoModel");
	}

	public InstalarSistemaModel novoInstalarSistemaModel() {
		
		return (InstalarSistemaModel) this.getBean(
				"InstalarSistemaModel");
	}

	public ManterAgenciaInstituicaoFinanceiraModel novoManterAgenciaInstituicaoFinanceiraModel() {
		
		return (ManterAgenciaInstituicaoFinanceiraModel) this.getBean(
				"ManterAgenciaInstituicaoFinanceiraModel");
	}

	public ManterAuditoriaModel novoManterAuditoriaModel() {
		
		return (ManterAuditoriaModel) this.getBean(
				"ManterAuditoriaModel");
	}

	public ManterBancoDadosControleModel novoManterBancoDadosControleModel() {
		
		return (ManterBancoDadosControleModel) this.getBean(
				"ManterBancoDadosControleModel");
	}

	/**
	 * The pessoa fisica, pessoa juridica and general pessoa models are looked up under three
	 * separate bean names. Nothing here links them or chooses between them; that choice is left to
	 * callers.
	 */
	public ManterCadastroPessoaFisicaModel novoManterCadastroPessoaFisicaModel() {
		
		return (ManterCadastroPessoaFisicaModel) this.getBean(
				"ManterCadastroPessoaFisicaModel");
	}

	public ManterCadastroPessoaJuridicaModel novoManterCadastroPessoaJuridicaModel() {
		
		return (ManterCadastroPessoaJuridicaModel) this.getBean(
				"ManterCadastroPessoaJuridicaModel");
	}

	public ManterCadastroPessoaModel novoManterCadastroPessoaModel() {
		
		return (ManterCadastroPessoaModel) this.getBean(
				"ManterCadastroPessoaModel");
	}

	public ManterContatoModel novoManterContatoModel() {
		
		return (ManterContatoModel) this.getBean(
				"ManterContatoModel");
	}

	public ManterConvenenteModel novoManterConvenenteModel() {
		
		return (ManterConvenenteModel) this.getBean(
				"ManterConvenenteModel");
	}

	public ManterEstruturaBancoDadosModel novoManterEstruturaBancoDadosModel() {
		
		return (ManterEstruturaBancoDadosModel) this.getBean(
				"ManterEstruturaBancoDadosModel");
	}

	public ManterIdentificacaoModel novoManterIdentificacaoModel() {
		
		return (ManterIdentificacaoModel) this.getBean(
				"ManterIdentificacaoModel");
	}

	public ManterInstituicaoFinanceiraModel novoManterInstituicaoFinanceiraModel() {
		
		return (ManterInstituicaoFinanceiraModel) this.getBean(
				"ManterInstituicaoFinanceiraModel");
	}

	public ManterLeiauteArquivoImportacaoModel novoManterLeiauteArquivoImportacaoModel() {
		
		return (ManterLeiauteArquivoImportacaoModel) this.getBean(
				"ManterLeiauteArquivoImportacaoModel");
	}

	public ManterLogradouroModel novoManterLogradouroModel() {
		
		return (ManterLogradouroModel) this.getBean(
				"ManterLogradouroModel");
	}

	public ManterPerifericoModel novoManterPerifericoModel() {
		
		return (ManterPerifericoModel) this.getBean(
				"ManterPerifericoModel");
	}

	public ManterRetornosPendentesModel novoManterRetornosPendentesModel() {
		
		return (ManterRetornosPendentesModel) this.getBean(
				"ManterRetornosPendentesModel");
	}

	public ManterTipoLeiauteModel novoManterTipoLeiauteModel() {
		
		return (ManterTipoLeiauteModel) this.getBean(
				"ManterTipoLeiauteModel");
	}

	public ManterUsuarioModel novoManterUsuarioModel() {
		
		return (ManterUsuarioModel) this.getBean(
				"ManterUsuarioModel");
	}

	public MapearDiretorioModel novoMapearDiretorioModel() {
		
		return (MapearDiretorioModel) this.getBean(
				"MapearDiretorioModel");
	}

	/**
	 * Bean name and class simple name coincide for every method in this class, which keeps the
	 * casts consistent. A new model needs both a bean definition under its class name and a method
	 * like this one.
	 */
	public ReceberArquivoGefinModel novoReceberArquivoGefinModel() {
		
		return (ReceberArquivoGefinModel) this.getBean(
				"ReceberArquivoGefinModel");
	}

	public RecuperarCopiaSegurancaModel novoRecuperarCopiaSegurancaModel() {
		
		return (RecuperarCopiaSegurancaModel) this.getBean(
				"RecuperarCopiaSegurancaModel");
	}

	public RemessaModel novoRemessaModel() {
		
		return (RemessaModel) this.getBean(
				"RemessaModel");
	}

	public VincularPermissaoGrupoUsuarioModel novoVincularPermissaoGrupoUsuarioModel() {
		
		return (VincularPermissaoGrupoUsuarioModel) this.getBean(
				"VincularPermissaoGrupoUsuarioModel");
	}

	public VincularPermissaoUsuarioModel novoVincularPermissaoUsuarioModel() {
		
		return (VincularPermissaoUsuarioModel) this.getBean(
				"VincularPermissaoUsuarioModel");
	}

	/**
	 * Follows the same pattern of literal name, getBean and cast; an unknown name surfaces only
	 * when the method is first called.
	 */
	public ConfigurarScannerModel novoConfigurarScannerModel() {
		
		return (ConfigurarScannerModel) this.getBean(
				"ConfigurarScannerModel");
	}

	/**
	 * Looked up under its own bean name and returned as its own class, separate from the
	 * ManterInstituicaoFinanceiraModel fetched above.
	 */
	public AtualizarInstituicaoFinanceiraModel novoAtualizarInstituicaoFinanceiraModel() {
		
		return (AtualizarInstituicaoFinanceiraModel) this.getBean(
				"AtualizarInstituicaoFinanceiraModel");
	}

}
