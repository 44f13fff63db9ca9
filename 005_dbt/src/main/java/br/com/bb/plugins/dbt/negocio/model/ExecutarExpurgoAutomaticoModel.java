package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ExecutarExpurgoAutomaticoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.calculadores.UtilSubtratoresDeData;
import br.com.jalvedor.generico.fabrica.DataFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Model para centralizar as consultas à base de dados e executar as regras de negócio.
 */
public class ExecutarExpurgoAutomaticoModel extends PluginModelAbstrato{

	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private ExecutarExpurgoAutomaticoDAO expurgoAutomaticoDAO;
	
	/**
	 * Objeto responsável pela conexão com a base de dados
	 */
	private ServicoDAO servicoDAO;
	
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
	 * Realiza o expurgo de uma lista de recebimentos presentes na base de dados.
	 * @param lista
	 * @return int
	 * @throws BBException
	 */
	public int expurgaListaDeRecebimentos(Collection<RecebimentoDebitoTO> lista) throws BBException {
		return getExpurgoAutomaticoDAO().expurgaListaDeRecebimentos(lista);
	}
	
	/**
	 * Obtém o número de dias configurado para a retenção de dados na tabela
	 * @return int
	 * @throws BBException
	 */
	public int consultaNumeroDiasRetencaoDados() throws BBException {
		return getExpurgoAutomaticoDAO().consultaNumeroDiasRetencaoDados();
	}
	
	/**
	 * Busca a lista de recebimentos a serem expurgados
	 * @return Collection<RecebimentoDebitoTO>
	 * @throws BBException
	 */
	public Collection<RecebimentoDebitoTO>  consultaRecebimentosParaExpurgo() throws BBException {
		return getExpurgoAutomaticoDAO().consultaRecebimentosParaExpurgo();
	}
	
	/**
	 * Atualiza a data da última exclusão
	 * @throws BBException
	 */
	public void atualizaDataUltimaExclusao() throws BBException {
		getExpurgoAutomaticoDAO().atualizaDataUltimaExclusao();
	}
	
	/**
	 * Retorna a instância de UtilArquivoConfiguracao
	 * @return UtilArquivoConfiguracao
	 */
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
	
	/**
	 * Devolve a data atual do sistema
	 * @return Date
	 */
	public Date getDataAtual(){
       return DataFactory.getInstance().novoDate();
	 }
	
	/**
	 * Retorna a variável expurgoAutomaticoDAO
	 * @return ExecutarExpurgoAutomaticoDAO
	 */
	public ExecutarExpurgoAutomaticoDAO getExpurgoAutomaticoDAO() {
		// Creates a default DAO lazily when none was injected, so this model also works without a
		// setter call.
		if(expurgoAutomaticoDAO==null)
			expurgoAutomaticoDAO = new ExecutarExpurgoAutomaticoDAO();
		return expurgoAutomaticoDAO;
	}
	
	/**
	 * Atribui a variável expurgoAutomaticoDAO
	 * @param expurgoAutomaticoDAO
	 */
	public void setExpurgoAutomaticoDAO(
			ExecutarExpurgoAutomaticoDAO expurgoAutomaticoDAO) {
		this.expurgoAutomaticoDAO = expurgoAutomaticoDAO;
	}
	
	/**
	 * Expurga os recebimentos mais antigos que o período de retenção e informa o resultado ao usuário
	 * @throws BBException
	 */
	public void executar() throws BBException {
		// Loads the candidates; the retention rule below decides which ones are actually purged.
		Collection<RecebimentoDebitoTO> lista = this.consultaRecebimentosParaExpurgo();
		ArrayList<RecebimentoDebitoTO> novaLista = new ArrayList<RecebimentoDebitoTO>();
		long diferenca;
		
		for(RecebimentoDebitoTO rcbt : lista){
			// The absolute value is taken next, so the order of the two dates does not change the
			// result.
			diferenca = UtilSubtratoresDeData.getDiasEntreDatas(
					rcbt.getDataRecebimento(), getDataAtual());
			
			// Strictly greater than the retention: with 30 days, a receipt 31 days old is purged
			// and one 30 days old is kept. The retention count is queried again for every receipt.
			if(Math.abs(diferenca) > this.consultaNumeroDiasRetencaoDados()){
				novaLista.add(rcbt);
			}
		}
       
		// May be called with an empty list when nothing passed the retention check.
		int ret = expurgaListaDeRecebimentos(novaLista);
		
		// The last-purge date is updated only when at least one receipt was removed.
		if(ret > 0){
			atualizaDataUltimaExclusao();
			BBJPopupMensagem.exibirMensagemSucesso("Foram expurgados "+ret+" recebimentos.");
		}
		else if(ret <= 0){
			BBJPopupMensagem.exibirMensagemErro("Não existem recebimentos para expurgo.");
		}
	}
}
