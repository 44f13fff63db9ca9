package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.model.GerarCopiaSegurancaModel;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.fabrica.DataFactory;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Model para centralizar as consultas à base de dados.
 */
public class ExecutarExpurgoDebitoEmContaModel extends PluginModelAbstrato{

	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private RecebimentoDebitoDAO recebimentoDAO;
	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private RemessaDAO remessaDAO;
	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private ServicoDAO servicoDAO;
	/**
	 * Objeto responsável pela geração da cópia de segurança
	 */
	private GerarCopiaSegurancaModel gerarCopiaSegurancaModel; 


	/**
	 * Retorna a variável servicoDAO
	 * @return ServicoDAO
	 */
	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	/**
	 * Atribui a variável servicoDAO
	 * @param servicoDAO
	 */
	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	/**
	 * Retorna a variável remessaDAO
	 * @return RemessaDAO
	 */
	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	/**
	 * Atribui a variável remessaDAO
	 * @param remessaDAO
	 */
	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	/**
	 * Obtém uma lista de recebimentos de um certo convenente e período específico
	 * @param recebimentoDebitoTODecorator
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarPelaDataDeRecebimentoEConvenente(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator){			
		return getRecebimentoDAO().consultarPelaDataDeRecebimentoEConvenente(recebimentoDebitoTODecorator);
	}

	/**
	 * Obtém uma lista de recebimentos de um certo convênio, convenente e período específico
	 * @param recebimentoDebitoTODecorator
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarPelaDataDeRecebimentoConvenioEConvenente(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator){			
		return getRecebimentoDAO().consultarPelaDataDeRecebimentoConvenioEConvenente(recebimentoDebitoTODecorator);
	}

	/**
	 * Realiza a exclusão da lista de recebimentos e remessas passados como parâmetro
	 * @param recebimentoDebitoTODecorator
	 * @throws BBException
	 */
	public void excluir(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) throws BBException{
		
		// Keyed by convenio#remessa#date, so each remessa is kept once even when many receipts
		// share it.
		Map<String, RemessaTO> remessas = new HashMap<String, RemessaTO>();
		
		
		/* GERA COPIA DE SEGURANCA DOS ARQUIVOS A SEREM EXCLUIDOS, CASO CHECK ESTEJA SELECIONADO */
		if(recebimentoDebitoTODecorator.isGerarCopiaDeSeguranca()){
			ControleCopiaSegurancaTODecorator controleCopiaSeguranca 
						= getFabricaDeTO().novoControleCopiaSegurancaTODecorator();
			
			String diretorio = getDiretorioCopiaDeSeguraca();
			controleCopiaSeguranca.setTextoNomeDiretorioArquivo(diretorio);
			
			try{
				getGerarCopiaSegurancaModel().gerar(controleCopiaSeguranca);
			}catch (BBException e) {
				e.printStackTrace();
				throw e;
			}
		}
		
		// Resets to the first page, so the list queried again after the purge starts from page 0
		// whatever page the screen was showing.
		recebimentoDebitoTODecorator.setPaginaAtual(0);
		
		/* REALIZA A EXCLUSAO DOS RECEBIMENTOS ESCOLHIDOS NA LISTA */
		Collection<RecebimentoDebitoTO> colecaoRecebimentos = recebimentoDebitoTODecorator.getColecaoRecebimentos();
		
		// An empty result throws MI051 before anything is deleted, although the backup above may
		// already have run.
		if(UtilColecao.isVazio(colecaoRecebimentos)){
			throw new BBException("MI051");
		}
		
		int totalRegistros = colecaoRecebimentos.size(); 
		// Counts from 1, so the last item reports exactly 100 percent.
		int registroAtual = 1;
		
		for (RecebimentoDebitoTO recebimentoTO : colecaoRecebimentos) {
			RemessaTO remessaTO = recebimentoTO.getRemessaTO();
			
			if(remessaTO != null){
				// Builds the key from convenio, remessa number and remessa date (ddMMyyyy). The id
				// and its date must be non-null.
				String idRemessa = remessaTO.getId().getNumeroConvenio()+"#"+remessaTO.getId().getNumeroRemessa()+"#"+UtilFormatadorDeData.formatar_ddMMyyyy(remessaTO.getId().getDataRemessa());
				// Keeps the first TO seen for each key; later duplicates are ignored.
				if(remessas.get(idRemessa)==null) remessas.put(idRemessa, remessaTO);
			}
			
			// Receipts are deleted before their remessas so the check in the second loop sees only
			// what is left.
			getRecebimentoDAO().excluir(recebimentoTO);
			
			atualizaPorcentagem(recebimentoDebitoTODecorator.getNotificaExpurgoDebitoEmConta(), totalRegistros, registroAtual);
			registroAtual++;
		}
		
		/* REALIZA A EXCLUSÃO DAS REMESSAS */
		totalRegistros = remessas.values().size(); 
		// The progress bar restarts from the beginning for the remessa phase.
		registroAtual = 1;
		
		for (RemessaTO remessaTO : remessas.values()){
			// A remessa is removed only when no postings still reference it. A remessa still used
			// by receipts outside this deletion is kept.
			if(!getRecebimentoDAO().isExisteLancamentosComRemessa(remessaTO)){
				getRemessaDAO().excluir(remessaTO);
			}
			
			// Progress is reported even for remessas that were kept, so the bar still reaches 100
			// percent.
			atualizaPorcentagem(recebimentoDebitoTODecorator.getNotificaExpurgoDebitoEmConta(), totalRegistros, registroAtual);
			registroAtual++;
		}
		
		/* ATUALIZA PARÂMETRO DE QUANDO FOI A ÚLTIMA EXECUÇÃO DO EXPURGO DE DÉBITO*/
		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		// Loads the DBT service record so its last-purge date can be stamped. This runs only after
		// both deletion loops have finished.
		servicoTO.setTextoIdentificadorServico("DBT");
		servicoTO = getServicoDAO().listar(servicoTO);
		// Stores the date as a java.sql.Date, which keeps the day only.
		servicoTO.setDataExecucaoUltimoExpurgo(UtilConversorDeData.converterParaSqlDate(getDataAtual()));
        getServicoDAO().alterar(servicoTO);		
	}
	
	/**
	 * Atualiza a porcentagem da barra de progresso
	 * @param notificaExpurgo
	 * @param totalCadastros
	 * @param numeroCadastroAtual
	 */
	private void atualizaPorcentagem(UtilNotificador notificaExpurgo, int totalCadastros, int numeroCadastroAtual){
		// Integer percentage: item 3 of 4 gives 300/4 = 75, and item 1 of 3 gives 33. A total of
		// zero would divide by zero, but both loops above only call this when they have items.
		int porcentagem = (numeroCadastroAtual*100)/totalCadastros;
				
		notificaExpurgo.notifyObservers(porcentagem);
	}
	
	/**
	 * Obtém o diretório para a cópia de segurança
	 * @return String
	 */
	public String getDiretorioCopiaDeSeguraca(){	
		// Reads the backup directory from the "diretorio.copiaseguranca" configuration property.
		String diretorioCopiaSeguranca = getUtilArquivoConfiguracao().getValorPropertie("diretorio.copiaseguranca");
		
		return diretorioCopiaSeguranca;
	}

	/**
	 * Retorna a instância de UtilArquivoConfiguracao
	 * @return UtilArquivoConfiguracao
	 */
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
	
	/**
	 * Retorna a data do sistema
	 * @return Date
	 */
	private Date getDataAtual(){
       return DataFactory.getInstance().novoDate();
	}
	
	/**
	 * Retorna a variável recebimentoDAO
	 * @return RecebimentoDebitoDAO
	 */
	public RecebimentoDebitoDAO getRecebimentoDAO() {
		return recebimentoDAO;
	}

	/**
	 * Atribui a variável recebimentoDAO
	 * @param recebimentoDAO
	 */
	public void setRecebimentoDAO(RecebimentoDebitoDAO recebimentoDAO) {
		this.recebimentoDAO = recebimentoDAO;
	}
	
	/**
	 * Retorna a variável gerarCopiaSegurancaModel
	 * @return GerarCopiaSegurancaModel
	 */
	public GerarCopiaSegurancaModel getGerarCopiaSegurancaModel() {
		return gerarCopiaSegurancaModel;
	}

	/**
	 * Atribui a variável gerarCopiaSegurancaModel
	 * @param gerarCopiaSegurancaModel
	 */
	public void setGerarCopiaSegurancaModel(
			GerarCopiaSegurancaModel gerarCopiaSegurancaModel) {
		this.gerarCopiaSegurancaModel = gerarCopiaSegurancaModel;
	}
}
