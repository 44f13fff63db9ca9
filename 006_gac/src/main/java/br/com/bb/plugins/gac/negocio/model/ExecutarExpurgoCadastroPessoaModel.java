/*
 * Purges people whose last operation is older than a retention window, and reports progress as a
 * percentage to an observer. A cutoff date is written into the decorator, the person DAO reads it
 * for both counting and selecting, and deletion then runs record by record. A backup is generated
 * through a separate model, using a directory read from configuration. The service record is
 * stamped with the purge date through the service DAO. The four collaborators are injected by
 * setter and must be set before the methods that use them are called.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeData;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.fabrica.DataFactory;

import java.util.Collection;
import java.util.Date;

public class ExecutarExpurgoCadastroPessoaModel extends PluginModelAbstrato {

	private PessoaDAO pessoaDAO;
	private ServicoDAO servicoDAO;
	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
	private GerarCopiaSegurancaModel gerarCopiaSegurancaModel;
	
	
	
	public void alterar(ServicoTO servicoTO){

		// The current moment is converted to a SQL date before being stored as the last purge
		// date.
		servicoTO.setDataExecucaoUltimoExpurgo(UtilConversorDeData.converterParaSqlDate(this.getDataAtual()));
		
		this.getServicoDAO().alterar(servicoTO);
	}

	public ServicoTO listar(ServicoTO servicoTO){
		return this.getServicoDAO().listar(servicoTO);
	}
	
	public void executarCopiaSeguranca(PessoaTODecorator pessoaTODecorator) throws BBException{
	
		ControleCopiaSegurancaTODecorator to =
		getFabricaDeTO().novoControleCopiaSegurancaTODecorator();
		String diretorio = this.getDiretorioCopiaDeSeguraca();
		to.setTextoNomeDiretorioArquivo(diretorio);
		to.setNotificaCopiaSeguranca(pessoaTODecorator.getNotificaCopiaSeguranca());
		
		this.getGerarCopiaSegurancaModel().gerar(to);
	}

	public void excluir(PessoaTODecorator pessoaTODecorator) throws BBException{

		// Starts at 1 so the counter equals the number of records already deleted when progress is
		// reported. If the total matches the collection size, the last record reports 100.
		long registroAtual = 1;		
		
		// The cutoff is today minus the retention days; for example, 90 days back from today. Here
		// it is set on the wrapped PessoaTO, while the counting methods set it on the decorator
		// itself.
		pessoaTODecorator.getPessoaTO().setDataUltimaOperacao(UtilSomadoresDeData.adicionarDias(this.getDataAtual(), - pessoaTODecorator.getDiasRetencaoDados()));
		
		Collection<PessoaTO> colecaoExpurgo  = this.getPessoaDAO().consultarPorServicoDataEDebito(pessoaTODecorator);
		
		for (PessoaTO pessoaTO : colecaoExpurgo) {
			// A person's current-account rows are removed before the person row.
			this.getContaCorrenteClienteDAO().excluir(pessoaTO);
			this.getPessoaDAO().excluir(pessoaTO);

			this.atualizaPorcentagem(pessoaTODecorator.getNotificaExpurgo(), pessoaTODecorator.getTotalCadastrosExpurgo(), registroAtual);
			
			registroAtual++;
		}	
	}
	
	public String getDiretorioCopiaDeSeguraca(){
		return this.getUtilArquivoConfiguracao().getValorPropertie("diretorio.copiaseguranca");
	}
	
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
	
	public Integer getQuantidadePorDataEDebito(PessoaTODecorator pessoaTODecorator){
		
		// Mutates the caller's decorator, so the same cutoff stays on it for later calls.
		pessoaTODecorator.setDataUltimaOperacao(UtilSomadoresDeData.adicionarDias(this.getDataAtual(), - pessoaTODecorator.getDiasRetencaoDados()));
		
		return this.getPessoaDAO().getQuantidadePorDataEDebito(pessoaTODecorator);
	}

	public Integer getQuantidadePorServicoDataEDebito(PessoaTODecorator pessoaTODecorator){
		pessoaTODecorator.setDataUltimaOperacao(UtilSomadoresDeData.adicionarDias(this.getDataAtual(), - pessoaTODecorator.getDiasRetencaoDados()));
		return this.getPessoaDAO().getQuantidadePorServicoDataEDebito(pessoaTODecorator);
	}	
	
	private Date getDataAtual(){
		return DataFactory.getInstance().novoDate();
	}
	
	private void atualizaPorcentagem(UtilNotificador notificaExpurgo,
									 int totalCadastros, long numeroCadastroAtual) {
		// Integer percentage: record 50 of 200 gives 5000 / 200 = 25. A total of zero throws
		// ArithmeticException.
		long porcentagem = (numeroCadastroAtual * 100) / totalCadastros;
		notificaExpurgo.notifyObservers(Long.valueOf(porcentagem));
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	public GerarCopiaSegurancaModel getGerarCopiaSegurancaModel() {
		return gerarCopiaSegurancaModel;
	}

	public void setGerarCopiaSegurancaModel(
			GerarCopiaSegurancaModel gerarCopiaSegurancaModel) {
		this.gerarCopiaSegurancaModel = gerarCopiaSegurancaModel;
	}

	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	public void setContaCorrenteClienteDAO(
			ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

}
