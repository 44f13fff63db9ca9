package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

import java.io.File;
import java.util.List;

/**
 * Decorator usado pelo VO de configuração de funcionalidade.
 */
public class ConfigurarFuncionalidadeNegocioDecorator extends PluginTODecoratorAbstrato {

	/* ------------------------------ */
	/* Atributos                      */
	/* ------------------------------ */
	
	private String    nomeServico;
	
	/**
	 * The file is stored as given; nothing here checks that it exists or can be read.
	 */
	private File      arquivoConfiguracao;
	
	/**
	 * Raw List, so element types are not checked here and callers must cast what they read back.
	 */
	private List      listaDados;
	
	private String    nomePessoa;
	
	private String    inscricaoPessoa;
	
	/**
	 * Read together with tamanhoColunas and alinhamentoColunas; nothing here enforces equal
	 * lengths, so a caller indexing all three by one column index must keep them in step.
	 */
	private String[]  nomeColunas;
	
	/**
	 * Array reference is stored and returned as is, so a change through the getter or the caller's
	 * array is seen by every holder.
	 */
	private int[]     tamanhoColunas;
	
	/**
	 * Integer codes per column; their meaning is not defined here.
	 */
	private int[]     alinhamentoColunas;
	
	/**
	 * Has no field-level getter pairing above because its accessors sit at the end of the class;
	 * it stays null until set.
	 */
	private String    mensagemSucessoAposConfiguracaoAutomatica;
	
	/* ------------------------------ */
	/* Getters                        */
	/* ------------------------------ */
	
	/**
	 * @return Nome do servi?o.
	 */
	public String getNomeServico() {
		return this.nomeServico;
	}
	
	/**
	 * @return Arquivo de configura??o do servi?o.
	 */
	public File getArquivoConfiguracao() {
		return this.arquivoConfiguracao;
	}
	
	/**
	 * @return Lista de dados.
	 */
	public List getListaDados() {
		return this.listaDados;
	}
	
	/**
	 * @return Nome da pessoa/empresa em foco.
	 */
	public String getNomePessoa() {
		return this.nomePessoa;
	}
	
	/**
	 * @return Inscri??o da pessoa/empresa em foco.
	 */
	public String getInscricaoPessoa() {
		return this.inscricaoPessoa;
	}

	/**
	 * @return Nomes das colunas da f?rmula de leitura do arquivo de configura??o
	 * do servi?o.
	 */
	public String[] getNomeColunas() {
		// Returns the internal array itself, not a copy.
		return this.nomeColunas;
	}
	
	/**
	 * @return Tamanho das colunas da f?rmula de leitura do arquivo de configura??o
	 * do servi?o.
	 */
	public int[] getTamanhoColunas() {
		return this.tamanhoColunas;
	}
	
	/**
	 * @return Alinhamento das colunas da f?rmula de leitura do arquivo de configura??o 
	 * do servi?o.
	 */
	public int[] getAlinhamentoColunas() {
		return this.alinhamentoColunas;
	}
	
	/* ------------------------------ */
	/* Setters                        */
	/* ------------------------------ */
	
	/**
	 * @param nomeServico Nome do servi?o.
	 */
	public void setNomeServico(String nomeServico) {
		this.nomeServico = nomeServico;
	}
	
	/**
	 * @param arquivoConfiguracao Arquivo de configura??o do servi?o.
	 */
	public void setArquivoConfiguracao(File arquivoConfiguracao) {
		this.arquivoConfiguracao = arquivoConfiguracao;
	}
	
	/**
	 * @param listaDados Lista de dados.
	 */
	public void setListaDados(List listaDados) {
		this.listaDados = listaDados;
	}
	
	/**
	 * @param nomePessoa Nome da pessoa/empresa em foco.
	 */
	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}
	
	/**
	 * @param inscricaoPessoa Inscri??o da pessoa/empresa em foco.
	 */
	public void setInscricaoPessoa(String inscricaoPessoa) {
		this.inscricaoPessoa = inscricaoPessoa;
	}
	
	/**
	 * @param nomeColunas Nomes das colunas da formula de leitura do arquivo de configura??o do servi?o.
	 */
	public void setNomeColunas(String[] nomeColunas) {
		this.nomeColunas = nomeColunas;
	}
	
	/**
	 * @param tamanhoColunas Tamanho das colunas da formula de leitura do arquivo de configura??o do servi?o.
	 */
	public void setTamanhoColunas(int[] tamanhoColunas) {
		this.tamanhoColunas = tamanhoColunas;
	}
	
	/**
	 * @param alinhamentoColunas Alinhamento das colunas da formula de leitura do arquivo de configura??o do servi?o.
	 */
	public void setAlinhamentoColunas(int[] alinhamentoColunas) {
		this.alinhamentoColunas = alinhamentoColunas;
	}
	
	/**
	 * @param mensagem Mensagem ap?s o sucesso de uma configura??o autom?tica.
	 */
	public void setMensagemSucessoAposConfiguracaoAutomatica(String mensagem){
		this.mensagemSucessoAposConfiguracaoAutomatica = mensagem;
	}
	
	/**
	 * @return Mensagem ap?s o sucesso de uma configura??o autom?tica.
	 */
	public String getMensagemSucessoAposConfiguracaoAutomatica(){
		return this.mensagemSucessoAposConfiguracaoAutomatica;
	}

}
