/*
 * Downloads a fixed-width text file of financial institutions from an address built from
 * configuration and stores each record through InstituicaoFinanceiraDAO, moving a progress bar on
 * the attached view as it goes. The remote file is opened as two streams: one is read for records,
 * the other is only counted to size the progress steps. The first line holds the file's version;
 * lerVersaoDoArquivo returns it on its own, and atualizar saves it to the properties once every
 * record is stored. The DAO and the view must be set before atualizar runs, and the line count is
 * cached after its first computation.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.view.ViewAtualizarInstituicaoFinanceira;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class AtualizarInstituicaoFinanceiraModel extends PluginModelAbstrato{
	
	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;
	/**
	 * Integer.MIN_VALUE marks the count as not yet computed; getTotalRegistros replaces it once
	 * and then returns the cached value.
	 */
	private int totalLinhas = Integer.MIN_VALUE;
	private int linhaAtual = 0;
	/**
	 * Records per percent point, set in atualizar as total records / 100.0; for example, 250
	 * records give 2.5.
	 */
	private double baseCalculoProgressBar=0;
	/**
	 * Last percentage shown, so automatic updates only move the bar forward.
	 */
	private int valorAtualBarraProgresso=0;
	private String versaoDoArquivo;
	private BufferedReader bufferArquivoRemoto;;
	/**
	 * Second stream on the same URL, read only to count lines.
	 */
	private BufferedReader bufferArquivoRemotoCount;
	/**
	 * Built when the instance is created, so a changed configured address only takes effect in a
	 * new instance.
	 */
	private String arquivoInstituicoesFinanceira = new StringBuilder("http://").append(ConfiguracaoProperties.getConfiguracaoProperties().getUrlAtualizarInstituicaoFinanceira()).append("caf504.txt").toString();
	private ViewAtualizarInstituicaoFinanceira view;
	private String erroConexao = "Não foi possível estabelecer conexão com a Acme Financeira para verificar se existe atualização de Instituições Financeiras.\nVerifique as configurações de Rede para permitir o acesso do Acme Gestor.";

	
	
	/**
	 * Forces the bar to a fixed step and records it, so later percentage updates never drop below
	 * that step.
	 */
	private void atualizaProgressBarESetaValorAtual(int valor){
		view.atualizaProgressBar(valor);
		valorAtualBarraProgresso = valor;
	}
	
	public void atualizarVersaoProperties(String versao) throws BBException {
		ConfiguracaoProperties.getConfiguracaoProperties().setInstituicaoFinanceiraVersaoArquivo(versao);
		ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();
	}

	public String lerVersaoDoArquivo() throws BBException  {
		try {
			// Opens both streams even though only the first line of one is read; a BBException
			// from opening propagates unchanged.
			abrirArquivoRemoto();
			//Lê a primeira linha do arquivo que possui data e versão do arquivo
			versaoDoArquivo = bufferArquivoRemoto.readLine();
			fecharArquivoRemoto();
			return versaoDoArquivo;
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new BBException(new StringBuilder("Erro ao ler aruivo: ").append(ex.getMessage()).toString());
		}
	}

	private void abrirArquivoRemoto() throws BBException, IOException {
		try{
			URL url = new URL(arquivoInstituicoesFinanceira);
			
			if(url == null)
				throw new BBException("Arquivo não existe.");
			bufferArquivoRemoto = new BufferedReader(new InputStreamReader(url.openStream()));
			bufferArquivoRemotoCount = new BufferedReader(new InputStreamReader(url.openStream()));
		}catch(UnknownHostException ue){
			throw new BBException(erroConexao);
		}catch(ConnectException ce){
			throw new BBException(erroConexao);
		}
		
	}
	
	/**
	 * Close errors are only printed, so closing never replaces an earlier exception. The count
	 * stream may already be closed by getTotalRegistros.
	 */
	private void fecharArquivoRemoto(){
		try {
			if (bufferArquivoRemoto != null)
				bufferArquivoRemoto.close();
			if (bufferArquivoRemotoCount != null)
				bufferArquivoRemotoCount.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

	public void atualizarPorcentagemParaBarraProgresso(){
		int porcentagem = (int) (linhaAtual/baseCalculoProgressBar);
		
		if(porcentagem > valorAtualBarraProgresso && porcentagem <99){
			valorAtualBarraProgresso = porcentagem;
			
			view.atualizaProgressBar(porcentagem);
		}
		
		
	}

	
	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}

	public void setInstituicaoFinanceiraDAO(
			InstituicaoFinanceiraDAO instituicaoFinanceiraDAO) {
		this.instituicaoFinanceiraDAO = instituicaoFinanceiraDAO;
	}

	public void atualizar() throws BBException {
		System.out.println("Atualizando Instituições Financeiras...");
		try {
			abrirArquivoRemoto();
			//Lê a primeira linha do arquivo que possui data e versão do arquivo
			versaoDoArquivo = bufferArquivoRemoto.readLine();

			atualizaProgressBarESetaValorAtual(1);

			// Must follow abrirArquivoRemoto, because the count reads the second stream opened
			// there.
			baseCalculoProgressBar = this.getTotalRegistros()/100.0;
			List<Integer> listInstituicoesFinanceira = new ArrayList<Integer>(0);

			atualizaProgressBarESetaValorAtual(5);
			
			int cont=0;
			
			String linha = null;
			while ((linha = bufferArquivoRemoto.readLine()) != null) {
				
				// Blank or one-character lines are skipped without advancing the progress counter,
				// although getTotalRegistros counted them.
				if(linha.trim().length() <= 1){
					continue;
				}

				// one TO per line: the DAOs keep one session per thread, where a saved TO stays attached
				InstituicaoFinanceiraTO instituicaoFinanceiraTO = new InstituicaoFinanceiraTO();

				// Pega o código COMPE do arquivo e joga no TO
				int codigoCOMPE = Integer.parseInt(linha.substring(0,3));
				// Columns 0 to 2 hold the COMPE code and columns 11 to 39 the name. A line shorter
				// than 40 characters throws StringIndexOutOfBoundsException, and a non-numeric
				// code throws NumberFormatException; both end as "Erro inesperado".
				instituicaoFinanceiraTO.setCodigoInstituicaoFinanceira(codigoCOMPE);

				// Pega o tipo de instituicão 
				instituicaoFinanceiraTO.setTipoInstituicaoFinanceira("COMPE");
				
				
				// Pega o nome da Instituicão Financeira do arquivo e Seta no TO
				instituicaoFinanceiraTO.setTextoNomeInstituicaoFinanceira(linha.substring(11,40).trim().toUpperCase());
				
				// Pega código do indicador
				instituicaoFinanceiraTO.setIndicadorEstadoInstituicaoFinanceira('1');
				
				// adiciona o código da instituição na lista
				listInstituicoesFinanceira.add(instituicaoFinanceiraTO.getCodigoInstituicaoFinanceira());
				
				//Chama o metodo que manda o arquivo para o banco ...
				getInstituicaoFinanceiraDAO().incluirOuAlterar(instituicaoFinanceiraTO);
				
				atualizarPorcentagemParaBarraProgresso();
				// Post-increment keeps linhaAtual one behind cont, and the bar is updated before
				// this assignment. On the third record the percentage uses 1, so the bar trails
				// the records read by up to two.
				linhaAtual = cont++;
			}
			
			// 99 is set here because the loop never shows it.
			atualizaProgressBarESetaValorAtual(99);
			
			atualizaProgressBarESetaValorAtual(100);
			
			//Atualiza a versão do arquivo para a versão lida
			atualizarVersaoProperties(versaoDoArquivo);
		} catch (IOException ioe) {
			throw new BBException(new StringBuilder("Erro: ").append(ioe.getMessage()).toString());
		} catch (BBException e) {
			// Rewrapped with only the message.
			throw new BBException(e.getMessage());
		} catch(Exception e){
			e.printStackTrace();
			throw new BBException(new StringBuilder("Erro inesperado: ").append(e.getMessage()).toString());
		} finally{
			// Closes both streams on success and on every failure.
			fecharArquivoRemoto();
		}
	}
	
	/**
	 * Reads the count stream to its end with skip. LineNumberReader counts line terminators, so a
	 * final line without one is not counted. Example: a header plus 250 terminated lines gives 251
	 * - 1 = 250, and an empty file gives -1.
	 */
	public int getTotalRegistros() throws IOException{
		if (totalLinhas == Integer.MIN_VALUE) {
			LineNumberReader lineNumberReader = new LineNumberReader(bufferArquivoRemotoCount);
			lineNumberReader.skip(Long.MAX_VALUE);

			// Desconsidera a primeira linha, que traz a versão do arquivo
			totalLinhas = lineNumberReader.getLineNumber() -1;
			bufferArquivoRemotoCount.close();
		}
		return totalLinhas;
		
	}

	public ViewAtualizarInstituicaoFinanceira getView() {
		return view;
	}

	public void setView(ViewAtualizarInstituicaoFinanceira view) {
		this.view = view;
	}
	
}
