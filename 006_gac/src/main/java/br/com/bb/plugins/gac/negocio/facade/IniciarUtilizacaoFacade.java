/*
 * Passes module installation, startup and update requests for a named module to a set of model
 * objects, and returns their results or lets their BBException propagate. Each model is held in a
 * field that starts null; its getter creates it on first use and returns the same instance
 * afterwards. Several methods chain two models: they read module data from IniciarUtilizacaoModel,
 * such as the installed version, XML table definitions or plugin info, and pass it as an argument
 * to ManterEstruturaBancoDadosModel or ManterBancoDadosControleModel. Only the update models have
 * setters, so only those two can be injected from outside.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.AtualizarBancoDadosModel;
import br.com.bb.plugins.gac.negocio.model.AtualizarSistemaModel;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.model.ManterBancoDadosControleModel;
import br.com.bb.plugins.gac.negocio.model.ManterEstruturaBancoDadosModel;
import br.com.bb.plugins.gac.negocio.model.ManterPerifericoModel;
import br.com.bb.plugins.gac.negocio.model.MapearDiretorioModel;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IniciarUtilizacaoFacade extends PluginFacadeAbstrato {
	
	/**
	 * Null until getIniciarUtilizacaoModel is first called; every delegating method goes through
	 * that getter, never through this field directly.
	 */
	private IniciarUtilizacaoModel iniciarUtilizacaoModel;
	private ManterBancoDadosControleModel manterBancoDadosControleModel;
	private  ManterEstruturaBancoDadosModel manterEstruturaBancoDadosModel;

	private ManterPerifericoModel manterPerifericoModel;
	
	private MapearDiretorioModel mapearDiretorioModel;
	
	private AtualizarSistemaModel atualizarSistemaModel;
	 
	private AtualizarBancoDadosModel atualizarBancoDadosModel;

	/**
	 * Lazy getter: the first call creates the model and later calls reuse it. If the setter stores
	 * null, the next call here creates a fresh instance.
	 */
	public AtualizarSistemaModel getAtualizarSistemaModel() {
		if(atualizarSistemaModel == null){
			atualizarSistemaModel = new AtualizarSistemaModel();
		}
		return atualizarSistemaModel;
	}

	public void setAtualizarSistemaModel(AtualizarSistemaModel atualizarSistemaModel) {
		this.atualizarSistemaModel = atualizarSistemaModel;
	}

	public boolean testarCopiaSeguranca() throws BBException {
		return this.getManterEstruturaBancoDadosModel().testarCopiaSeguranca();
    }
	
	/**
	 * Short-circuits: the registration check on the structure model runs only when
	 * IniciarUtilizacaoModel reports the module as installed, so a module missing there returns
	 * false without touching the second model.
	 */
	public boolean verificarAplicativoInstalado(final String nomeModulo) throws BBException {
		if (this.getIniciarUtilizacaoModel().verificarAplicativoInstalado(nomeModulo)) {
			return this.getManterEstruturaBancoDadosModel().vericarRegistroAplicativoInstalado(nomeModulo);
		} 
		return false;
	}
	
	/**
	 * The installed version is read first and passed as the second argument. The answer comes
	 * entirely from the control model's comparison of that version for the module.
	 */
	public boolean existeVersaoNovaAplicativo(final String nomeModulo) throws BBException {
		return this.getManterBancoDadosControleModel().verificarNovaInstalacao(nomeModulo,
				this.getIniciarUtilizacaoModel().versaoInstalada(nomeModulo));
	}
	
	public void removerJarModulo(final String nomeModulo) throws BBException {
		this.getManterBancoDadosControleModel().removerJarModulo(nomeModulo);
	}
	
	public void excluirModuloServido(final String nomeModulo) throws BBException {
		this.getManterBancoDadosControleModel().excluirModuloServido(nomeModulo);
	}
	
	public void executarExpurgo(final String nomeModulo) throws BBException {
		this.getIniciarUtilizacaoModel().executarExpurgo(nomeModulo);
	}
	
	
	public void executarRotinaPosInstalacao(final String nomeModulo) throws BBException {
		this.getIniciarUtilizacaoModel().executarRotina(nomeModulo);
	}
	
	public void executarRotinaPosInstalacaoNovaVersao(final String nomeModulo) throws BBException {
		this.getIniciarUtilizacaoModel().executarRotinaNovaVersao(nomeModulo);
	}
	public void instalarModulo(final String nomeModulo) throws BBException{
		this.getManterBancoDadosControleModel().instalarModulo(nomeModulo);
	}
	/**
	 * Fetches the structure model into a local and asks it whether expired records of this module
	 * are due for purge. It performs no purge itself; executarExpurgo is the call that runs one.
	 */
	public boolean testarEpurgoCadastroVencido(final String nomeModulo) throws BBException {
		ManterEstruturaBancoDadosModel model = this.getManterEstruturaBancoDadosModel();
		return model.testarExpurgoCadastroVencido(nomeModulo);
	}
	
	public void executarCopiaSeguranca() throws BBException {
		this.getIniciarUtilizacaoModel().executarCopiaSeguranca();
	}
	
	public IniciarUtilizacaoModel getIniciarUtilizacaoModel() {
		if (iniciarUtilizacaoModel == null) {
			iniciarUtilizacaoModel = new IniciarUtilizacaoModel();
		} 
		return iniciarUtilizacaoModel;
	}
	
	public ManterBancoDadosControleModel getManterBancoDadosControleModel() {
		if (manterBancoDadosControleModel == null) {
			manterBancoDadosControleModel = new ManterBancoDadosControleModel();
		}
		return manterBancoDadosControleModel;
	}
	public ManterEstruturaBancoDadosModel getManterEstruturaBancoDadosModel() {
		if (manterEstruturaBancoDadosModel == null) {
			manterEstruturaBancoDadosModel = new ManterEstruturaBancoDadosModel();
		}
		return manterEstruturaBancoDadosModel;
	}
	
	/**
	 * getTabelasXML is evaluated before atualizarEstruturaBD runs, so a BBException from reading
	 * the module's table definitions stops the call before any structure update starts.
	 */
	public void atualizarEstruturaBancoDados(final String nomeModulo) throws BBException {
		this.getManterEstruturaBancoDadosModel().atualizarEstruturaBD(nomeModulo, 
				this.getIniciarUtilizacaoModel().getTabelasXML(nomeModulo));
	}
	
	public String getVersaoBancoXML(final String nomeModulo) throws BBException {
		return this.getIniciarUtilizacaoModel().getVersaoBancoXML(nomeModulo);
	}
	
	public String getVersaoBancoDadosXML(final String nomeModulo) throws BBException {
		return this.getIniciarUtilizacaoModel().getVersaoBancoDadosXML(nomeModulo);
	}
		
	/**
	 * Performs no update here. It only returns the structure model's
	 * verificarAtualizacaoBancoDados answer, and atualizarModulo below does the same for modules.
	 */
	public boolean atualizarBancoDados() throws BBException {
		return this.getManterEstruturaBancoDadosModel().verificarAtualizacaoBancoDados();
	}
	
	public boolean atualizarModulo() throws BBException {
		return this.getManterEstruturaBancoDadosModel().verificarAtualizacaoModulo();
	}
	
	/**
	 * Calls the same backup check as testarCopiaSeguranca, so both methods return the same answer.
	 */
	public boolean testarDiaBackup() throws BBException {
		return getManterEstruturaBancoDadosModel().testarCopiaSeguranca();
	}
	
	public boolean verificarModuloAplicativo(final String nomeModulo) throws BBException {
		return this.getManterBancoDadosControleModel().verificarModuloAplicativo(nomeModulo);
	}
	
	public boolean verificarRemoverModulo(final String nomeModulo) throws BBException {
		return this.getManterBancoDadosControleModel().verificarRemoverModulo(nomeModulo);
	}
	
	public String buscarModulosRemover() throws BBException {
		return this.getManterBancoDadosControleModel().buscarModulosRemover();
	}
	
	public void bloquearBancoDados() throws BBException {
		// Nao implementado
	}
	
	public void liberarBancoDados() throws BBException {
		// Nao implementado
	}

	/**
	 * The plugin info of the module is fetched from IniciarUtilizacaoModel and stored together
	 * with the given database version. The version is supplied by the caller, for example from
	 * getVersaoBancoXML.
	 */
	public void atualizarRegistroModuloBancoDados(final String nomeModulo, final String versaoBancoXML) throws BBException {
		this.getManterEstruturaBancoDadosModel().atualizarRegistroModuloBancoDados(nomeModulo, versaoBancoXML,
				this.getIniciarUtilizacaoModel().getPluginInfo(nomeModulo));
	}
	
	/**
	 * Uses the same model method as registrarDadosModuloBasico at the end of the class. The two
	 * differ only in where the plugin info comes from: getPluginInfo here,
	 * getPluginInfoModuloBasico there.
	 */
	public void registrarDadosAplicativo(final String nomeModulo) throws BBException {
		this.getManterEstruturaBancoDadosModel().registrarDadosAplicativo(nomeModulo,
				this.getIniciarUtilizacaoModel().getPluginInfo(nomeModulo));
	}
	
	public boolean verificarPrimeiraExecucao(final String nomeModulo) throws BBException {
		return this.getManterEstruturaBancoDadosModel().verificarPrimeiraExecucao(nomeModulo);
	}
	
	public boolean verificaVersaoDemonstracao(final String nomeModulo) throws BBException {
		return this.getManterEstruturaBancoDadosModel().verificaVersaoDemonstracao(nomeModulo);
	}
	
	public boolean testarConexaoBancoDados() throws BBException {
		return getManterBancoDadosControleModel().testarConexaoBancoDados();
	}
	
	public boolean verificarVersaoMinimaGAC(final String nomeModulo) throws BBException {
		return this.getIniciarUtilizacaoModel().verificarVersaoMinimaGAC(nomeModulo);
	}

	public List<String> consultarServicosAtualizarBD() throws BBException {
		return this.getManterEstruturaBancoDadosModel().consultarServicosAtualizarBD();
	}
	
	public List<String> consultarServicosAtualizarSemAlteracaoDeBD() throws BBException {
		return this.getManterEstruturaBancoDadosModel().consultarServicosAtualizarSemAlteracaoDeBD();
	}
	
	/**
	 * Overload that tests a connection with explicit URL, user and password instead of the
	 * no-argument version above. Both delegate to the same control model.
	 */
	public boolean testarConexaoBancoDados(final String urlBanco, 
			final String nomeUsuarioBD, final String senhaBD) throws BBException {
		return getManterBancoDadosControleModel().testarConexaoBancoDados(urlBanco, nomeUsuarioBD, senhaBD);
	}
	
	public void atualizarPrimeiraExecucao(final String nomeServico) throws BBException {
		getManterEstruturaBancoDadosModel().atualizarPrimeiraExecucao(nomeServico);
	}
		
	public void atualizarAplicativoConfigurado(final String nomeServico) throws BBException {
		getManterEstruturaBancoDadosModel().atualizarAplicativoConfigurado(nomeServico);
	}
		
	public ManterPerifericoModel getManterPerifericoModel() {
		if (manterPerifericoModel == null) {
			manterPerifericoModel = new ManterPerifericoModel();
		}
		return manterPerifericoModel;
	}

	public MapearDiretorioModel getMapearDiretorioModel() {
		if (mapearDiretorioModel == null) {
			mapearDiretorioModel = new MapearDiretorioModel();
		}
		return mapearDiretorioModel;
	}
	

	public PerifericoTODecorator recuperaPeriferico() throws BBException {
        return getManterPerifericoModel().recuperaPeriferico();
    }
	
	public boolean arquivoEncontradoNormal() throws BBException { 
        return getMapearDiretorioModel().arquivoEncontradoNormal();
    }
	
	/**
	 * Order matters because all three calls reach one cached MapearDiretorioModel. The directories
	 * are recovered and stored in it first, so the validation checks the freshly recovered set and
	 * not one stored by an earlier call.
	 */
	public boolean validaSeExisteDiretorios() throws BBException {
		DiretoriosTODecorator diretoriosTODecorator = getMapearDiretorioModel().recuperarDiretorios();
		getMapearDiretorioModel().setDiretoriosTO(diretoriosTODecorator);
        return getMapearDiretorioModel().validaSeExisteDiretorios();
    }

	
	public void atualizarDataExpurgo(final String nomeModulo) throws BBException {
		getIniciarUtilizacaoModel().atualizarDataExpurgo(nomeModulo); 
	}
	
	public boolean verificarAplicativoConfigurado(final String nomeServico) throws BBException {
		return getManterEstruturaBancoDadosModel().verificarAplicativoConfigurado(nomeServico);
	}
	
	public void desvincularConvenioEConvenenteDemonstracao(final String nomeServico) throws BBException {
		getManterEstruturaBancoDadosModel().desvincularConvenioEConvenenteDemonstracao(nomeServico);
	}
	
	public ServicoControleTO consultarServico(final String nomeServico) throws BBException {
		return getManterBancoDadosControleModel().consultarServico(nomeServico);
	}
	
	/**
	 * Returns the same installed-application list that aplicativosAtualizar feeds into
	 * AtualizarSistemaModel.
	 */
	public List<ServicoControleTO> consultarServicos() throws BBException {
		return getManterBancoDadosControleModel().listaAplicativosInstalados();
	}
	
	/**
	 * Builds the installed list from the control model and hands it to AtualizarSistemaModel to
	 * work out which applications have updates available. IOException from that model passes
	 * through unchanged.
	 */
	public List<AplicativoDisponivelAtualizacaoBO> aplicativosAtualizar() throws BBException, IOException{
		return getAtualizarSistemaModel().listaAplicativosAtualizar(getManterBancoDadosControleModel().listaAplicativosInstalados());
	}
	
	/**
	 * Starts from an empty list and asks for updates only when the service DAO returns more than
	 * one installed service. With exactly one service the result stays empty, and with two or more
	 * it is whatever aplicativosAtualizar returns.
	 */
	public List<AplicativoDisponivelAtualizacaoBO> servicosAtualizar() throws BBException, IOException{
		List<AplicativoDisponivelAtualizacaoBO> servicos = new ArrayList<AplicativoDisponivelAtualizacaoBO>(0);
		
		List<ServicoAplicacaoTO> servicosInstalados = getIniciarUtilizacaoModel().getServicoAplicacaoDao().consultarServicos();
		if (servicosInstalados.size() > 1){
			servicos = aplicativosAtualizar();
		}
		return servicos;
	}

	public AtualizarBancoDadosModel getAtualizarBancoDadosModel() {
		if(atualizarBancoDadosModel == null){
			atualizarBancoDadosModel = new AtualizarBancoDadosModel();
		}
		return atualizarBancoDadosModel;
	}

	public void setAtualizarBancoDadosModel(AtualizarBancoDadosModel atualizarBancoDadosModel) {
		this.atualizarBancoDadosModel = atualizarBancoDadosModel;
	}

	/**
	 * The update number is passed unchanged. This method only reports whether that update applies;
	 * atualizarGAC below applies it.
	 */
	public boolean verificarAtualizacaoGAC(int update) throws BBException {
		return getAtualizarBancoDadosModel().verificarAtualizacaoNoGAC(update);
	}

	
	
	public void atualizarGAC(int atualizacao) throws BBException {
		getAtualizarBancoDadosModel().atualizarGAC(atualizacao);
		
	}
	
	/**
	 * The only method here that declares no BBException; the path comes straight from
	 * IniciarUtilizacaoModel.
	 */
	public String getArquivoJAR(final String nomeModulo) {
		return getIniciarUtilizacaoModel().getArquivoJAR(nomeModulo) ;
	}
	
	public void registrarDadosModuloBasico(final String nomeModulo) throws BBException {
		this.getManterEstruturaBancoDadosModel().registrarDadosAplicativo(nomeModulo,
				this.getIniciarUtilizacaoModel().getPluginInfoModuloBasico(nomeModulo));
	}
	
}
