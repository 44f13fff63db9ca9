package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoControleDAO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.FileUtils;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.ZipUtils;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Reads its temp folder, application folder and database URL from ConfiguracaoProperties once, in
 * the constructor; later changes to the configuration are not seen unless the setters are called.
 */
public class ManterBancoDadosControleModel {
	private ConfiguracaoProperties config = null;
	private ServicoControleDAO servicoControleDAO = null;
	private String pastatemp = null;
	private String pastaAplicacao = null;
	private String urlBanco = null; 
	
	
	
	/**
	 * Construtor
	 *
	 */
	public ManterBancoDadosControleModel() {
		config = ConfiguracaoProperties.getConfiguracaoProperties();
		setPastatemp(config.getDirTemp());
		setPastaAplicacao(config.getDirProg());
		setUrlBanco(config.getUrl());
	}
	
	public ServicoControleDAO getServicoControleDAO() {
		// The DAO is created lazily on first use and then reused, so connection settings put on it
		// by testarConexaoBancoDados stay in effect for later calls on this model.
		if(servicoControleDAO == null) {
			servicoControleDAO = new ServicoControleDAO(); 
		}
		return servicoControleDAO;
	}
	
	/**
	 * Grava informacoes a respeito do servico controle
	 * @param servico
	 * @throws BBException
	 */
	public void gravarServico(ServicoControleTO servico) throws BBException {
		this.getServicoControleDAO().gravarServico(servico);
	}
	
	/**
	 * Le do Banco de dados de controle o pacote de bytes do modulo e o grava na pasta temporaria.
	 * @param nomePacote, nome do servicoControle que se quer ler o pacote de bytes do Banco de dados de controle 
	 * @throws BBException
	 */
	public void lerPacote(String nomePacote) throws BBException {		 
		try {			 
			// The service row is read before the BLOB because its physical package name becomes
			// the output file name; if the row is missing, the later getNomeFisicoPacote call
			// fails with a NullPointerException rather than a BBException.
			ServicoControleTO servicoControle = consultarServico(nomePacote);
			byte[] blobByteArray =this.getServicoControleDAO().lerCampoBLOB(nomePacote);
			if(blobByteArray == null) {
				System.out.println("Pacote de instalação do Aplicativo não foi encontrado no Banco de dados de Controle");
				throw new BBException("MI004");
			}
			// The temp folder is joined directly to the file name with no separator, unlike
			// instalarModulo, so dirTemp must already end with a separator for both to point at
			// the same file.
			FileOutputStream out = new FileOutputStream( getPastatemp()+ servicoControle.getNomeFisicoPacote());
			out.write(blobByteArray);			
			// If write throws, close is skipped and the stream stays open until it is
			// garbage-collected.
			out.close();
		}
		catch(IOException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}				
	}
	
	/**
	 * Exclui do Banco de dados de Controle o Servico
	 * eliminando os bytes do pacote armazenados no BLOB e 
	 * as informacoes relativa ao pacote de byte armazenado.
	 *  
	 * @param nomePacote
	 * @throws BBException
	 */
	public void excluirModuloServido(String nomePacote) throws BBException {
		this.getServicoControleDAO().deletarServico(nomePacote);		
	}
	
	/**
	 * Recupera do banco de dados de Controle informações sobre o servico controle
	 * @param nomePacote
	 * @return
	 * @throws BBException
	 */
	public ServicoControleTO consultarServico(String nomePacote) throws BBException {
		return this.getServicoControleDAO().consultarServico(nomePacote);
	}	
	
	/**
	 * Atualiza o pacote de bytes do campo BLOB do banco de dados de controle 
	 *  
	 * @param nomePacote
	 * @param nomearquivo
	 * @throws BBException
	 */	
	public void gravarPacoteJar(String nomePacote, String nomearquivo) throws BBException {
		try {			
			File arquivo = new File (nomearquivo);
			FileInputStream inputStream = new FileInputStream(arquivo); 
			// The length is cast to int, so a file of 2 GB or more gives a wrong, possibly
			// negative, length. The input stream is handed to the DAO and is not closed here.
			this.getServicoControleDAO().gravarCampoBLOB(nomePacote, inputStream, (int) arquivo.length());			
		} catch ( FileNotFoundException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Returns false when the file does not exist as well as when deletion fails; callers must
	 * check existence to tell the two apart.
	 */
	public boolean excluirJar(String modulo) {
		File file = null;		
		file = new File(modulo);
		return file.delete();
	}

	
	/**
	 * Retorna true caso exista um servidor de controle, versao para o servico controle nome_modulo. E
	 * e a versoes da este pacote (nome_modulo), instalado ou definido para o atualizacao no Aplicativo,     
	 * esta desatualizada em relacao a este este servidor controle e false caso contrario.       
	 * 
	 * @param nomeModulo, e o nome do modulo
	 * @param versaoInstalada, as versoes da este pacote (nome_modulo), instalado ou definido para o atualizacao no Aplicativo      
	 * 
	 * @return boolean
	 * @throws BBException
	 */
	public boolean verificarNovaInstalacao(String nomeModulo,String versaoInstalada) throws BBException {		
		ServicoControleTO servicoControleTO = this.getServicoControleDAO().consultarServico(nomeModulo);
		if(servicoControleTO != null) {
			// A null or blank installed version always counts as outdated, so a module that was
			// never installed is offered for installation. Otherwise the two versions are compared
			// numerically through Util.parseLong.
			if((versaoInstalada == null)||(versaoInstalada.trim().length()==0)||
					(Util.parseLong(versaoInstalada) < Util.parseLong(servicoControleTO.getVersaoPacote()))) {						
				return true;
			}
		}
		return false;
	}

	
	/**
	 * @return the pastatemp
	 */
	public String getPastatemp() {
		return pastatemp;
	}

	/**
	 * @param pastatemp the pastatemp to set
	 */
	public void setPastatemp(String pastatemp) {
		this.pastatemp = pastatemp;
	}

	/**
	 * @return the pastaAplicacao
	 */
	public String getPastaAplicacao() {
		return pastaAplicacao;
	}

	/**
	 * @param pastaAplicacao the pastaAplicacao to set
	 */
	public void setPastaAplicacao(String pastaAplicacao) {
		this.pastaAplicacao = pastaAplicacao;
	}

	/**
	 * Verifica se existe um servico de controle no banco para o modulo (nomeModulo)
	 * @param nomeModulo
	 * @throws BBException
	 */
	public boolean verificarModuloAplicativo(String nomeModulo) throws BBException {
		ServicoControleTO servicoControleTO = this.getServicoControleDAO().consultarServico(nomeModulo);
		if(servicoControleTO != null) {		
			return true;
		}
		return false;
	}
	
	/**
	 * Verifica se o modulo deve ser removido
	 * 
	 * @param nomeModulo
	 * @return
	 */
	public boolean verificarRemoverModulo(String nomeModulo) throws BBException{
		if(nomeModulo != null && !nomeModulo.trim().equals("")) {
			String modulosParaRemover = buscarModulosRemover();		
			// This is a substring test on the configured text, so a short name such as "AB" also
			// matches a listed "ABC". Only the module name is uppercased, so the configured list
			// must be uppercase to match.
			if(modulosParaRemover.indexOf(nomeModulo.toUpperCase()) >= 0)
				return true;
			else
				return false;
		}else throw new BBException("Nome do Módulo deve ser preenchido");
	}
	
	/**
	 * Busca na configuracao os modulos que devem ser removidos
	 * @throws BBException
	 */
	public String buscarModulosRemover() throws BBException{
		return ConfiguracaoProperties.getConfiguracaoProperties().getRemoverModulo();
	}
	
	/**
	 * Grava os arquivos jar
	 * 
	 * @param nomeModulo
	 * @throws BBException
	 */
	public void instalarModulo(String nomeModulo) throws BBException {	
		// lerPacote writes the package into the temp folder first; both branches below copy or
		// unzip from that file.
		lerPacote(nomeModulo);
		ServicoControleTO servicoControle = consultarServico(nomeModulo);		
		// The "GAC" module goes into the application folder itself, as a jar copy or an unzip.
		// Every other module is copied into the application's plugins subfolder. A GAC package
		// that is neither .jar nor .zip is downloaded but not installed.
		if("GAC".equalsIgnoreCase(nomeModulo)){
			if(servicoControle.getNomeFisicoPacote().toLowerCase().endsWith(".jar")){
				try {
					FileUtils.copiar(new File(getPastatemp()+ File.separator + servicoControle.getNomeFisicoPacote()), new File(getPastaAplicacao()+ File.separator + servicoControle.getNomeFisicoPacote()));
				}catch (Throwable e) {
					throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
				}
			}else if(servicoControle.getNomeFisicoPacote().toLowerCase().endsWith(".zip")){
				ZipUtils.descompacta(getPastatemp()+ File.separator + servicoControle.getNomeFisicoPacote(), getPastaAplicacao()+ File.separator);
			}
		}else{
			try {
				File modulo = new File(getPastatemp() + File.separator + servicoControle.getNomeFisicoPacote()); 
				long tamanhoArquivo = modulo.length();
				FileUtils.copiar(modulo, new File(getPastaAplicacao() + File.separator
						+ "plugins" + File.separator + servicoControle.getNomeFisicoPacote()));
			} catch (Throwable e) {
				throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
			}
		}
	}
	
	public List<ServicoControleTO> listaAplicativosInstalados() throws BBException{
		return this.getServicoControleDAO().consultarServicos();
	}

		
	/**
	 * Remove os arquivos jar
	 * 
	 * @param nomeModulo
	 * @throws BBException
	 */
	public void removerJarModulo(String nomeModulo) throws BBException{
		if (nomeModulo == null || nomeModulo.trim().equals(""))
			throw new BBException("Selecione um módulo!");

		nomeModulo=nomeModulo.trim();
		// Jar names follow the pattern "bb" plus the lowercase module name plus ".jar", so module
		// "XYZ" maps to "bbxyz.jar". The temp copy is deleted without checking the result.
		String jarTemp = getPastatemp() + File.separator + "bb"+ nomeModulo.toLowerCase() + ".jar";		
		excluirJar(jarTemp);		
		
		String jarPlugin = getPastaAplicacao() + File.separator + "plugins" + File.separator + "bb" + nomeModulo.toLowerCase() + ".jar";
		
		// Failure is reported only when the plugin jar still exists after deletion, since a
		// missing jar also makes delete return false. A jar that is open by the running
		// application cannot be removed, hence the message to close it.
		if (!excluirJar(jarPlugin)){
			File file = new File(jarPlugin);
			if(file.exists())
				throw new BBException("Problema na remoção do módulo" + nomeModulo + "! Feche o aplicativo e tente novamente.");
		}
	}	
	
	public void salvarAplicacoes(List aplicativosAtualizados, List aplicativosInstalados) throws BBException{
		// Updated packages are taken from the temp folder.
		this.getServicoControleDAO().salvarAplicacoes(aplicativosAtualizados, aplicativosInstalados, config.getDirTemp());
	}
	
	public void salvarAplicacoes(List<AplicativoDisponivelInstalacaoBO> aplicativosInstalar) throws BBException{
		// New installations are saved against the plugins subfolder of the application folder.
		this.getServicoControleDAO().salvarAplicacoes(aplicativosInstalar, config.getDirProg()+ File.separator + "plugins");
	}
	  
	/**
	 * Teste de conexão ao banco de dados, pega os parâmetros do arquivo de configurações
	 *
	 * @throws BBException
	 */
	public boolean testarConexaoBancoDados() throws BBException{
		return this.testarConexaoBancoDados(config.getUrlControle(),config.getNomeUsuario(), config.getSenha());
	}
	/**
	 * @return the urlBanco
	 */
	public String getUrlBanco() {
		return urlBanco;
	}

	/**
	 * @param urlBanco the urlBanco to set
	 */
	public void setUrlBanco(String urlBanco) {
		this.urlBanco = urlBanco;
	}

	/**
	 * Teste de conexão ao banco de dados, pega os parâmetros passados
	 *  
	 * @param urlBanco
	 * @param nomeUsuarioBD
	 * @param senhaBD
	 * @return
	 * @throws BBException 
	 */
	public boolean testarConexaoBancoDados(String urlBanco, String nomeUsuarioBD, String senhaBD) throws BBException {
		// The connection parameters are stored on the shared DAO before the test, so they remain
		// set for every later DAO call, whether or not the test succeeds.
		this.getServicoControleDAO().setUrlbanco(urlBanco);
		this.getServicoControleDAO().setUsuarioBanco(nomeUsuarioBD);
		this.getServicoControleDAO().setSenhaBanco(senhaBD);
		try {
			// The JDBC driver class named in the configuration is loaded before the DAO connects.
			// A missing driver surfaces as a BBException, not as a false result.
			Class.forName(config.getDriver());	
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
		return this.getServicoControleDAO().testarConexaoBancoDados();
	}
}
