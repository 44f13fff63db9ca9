package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoRecebimentoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.ComparatorUtil;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivo;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivoFactory;
import br.com.bb.plugins.gac.util.parserarquivo.ParserArquivoFactory;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 
 * Recupera as remessas enviadas pelo convenente
 * Tb Atualiza os recebimentos de debito para a situacao 'G'
 *  
 */
public class RecuperarRemessaModel extends PluginModelAbstrato {

	/**
	 * Atribuicoes
	 * 
	 */
	private RemessaDAO remessaDAO;
	private ConvenioDAO convenioDAO;
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	private ConvenioDebitoDAO convenioDebitoDAO;
	private SituacaoRecebimentoDAO situacaoRecebimentoDAO;
	private IParserArquivo parserArquivo;

	/**
	 * Metodos de Negocios
	 */
	
	public void recuperarRemessas(RemessaTODecorator remessaF) throws BBException  {
		
		Collection<RemessaTODecorator> remessas = remessaF.getListaRemessa();
		UtilNotificador notificaStatus = remessaF.getNotificaProcessarRemessa();
		int i = 0;

		// For each selected remessa, in this order: release its debits to situation 'G', delete
		// the remessa, roll back the convenio's last remessa number, delete its file, and report
		// progress.
		for (RemessaTODecorator remessaTODecorator : remessas) {
			
			i++;
		
			RemessaTO remessaRecuperada = recuperarItemRemessa(remessaTODecorator);
			// The id is copied before the debit records are detached and the remessa is deleted,
			// so excluirItemRemessa gets a key built from values read while the remessa was still
			// intact.
			RemessaTOId remessaId = clonarRemessaTOId(remessaRecuperada);
	
			atualizarRecebimentoDebito(remessaRecuperada);
			// This deletion must come before atualizarConvenioDebito. That call reads the highest
			// remessa still stored, so it only yields the previous number once the current one is
			// gone.
			excluirItemRemessa(remessaId);
			atualizarConvenioDebito(remessaRecuperada);
			excluirArquivoRemessa(remessaTODecorator);
			// Example: the 3rd of 8 remessas gives (3 * 100) / 8 = 37, since integer division
			// drops the fraction. The last item always reports 100.
			atualizaPorcentagem(notificaStatus, remessas.size(), i);
		}
	}

/**
 * O metodo atualiza a porcentagem daremessa processada
 * 
 * @param notificaImportacao
 * @param totalRegistros
 * @param numeroLinha
 */
	
	private void atualizaPorcentagem(UtilNotificador notificaImportacao, int totalRegistros, int numeroLinha) {
		
		// totalRegistros is the size of the collection being iterated, so it is at least 1
		// whenever this runs, and the division cannot be by zero.
		int porcentagem = (numeroLinha * 100)/totalRegistros ;
		notificaImportacao.notifyObservers(porcentagem);
	}
	
	 
	/**
	 * Sets the convenio's last remessa number back to the highest remessa left after the deletion.
	 * The value is 0 when none remains.
	 */
	private void atualizarConvenioDebito(RemessaTO remessaRecuperada) throws BBException {
		
		ConvenioTO conveio = remessaRecuperada.getConvenioTO();		
		ConvenioDebitoTO convenioDebito = null;
		int remessaAterior = 0;
		
		convenioDebito = getConvenioDebitoDAO().consultar(conveio.getNumeroConvenio(), 
				conveio.getServicoTO().getTextoIdentificadorServico());
		remessaAterior = numeroRemessaAnterior(conveio);
		convenioDebito.setNumeroUltimaRemessa(remessaAterior);
		getConvenioDebitoDAO().alterar(convenioDebito);
	}
	
	private int numeroRemessaAnterior(ConvenioTO conveio) {
		
		Integer maiorRemessa = getRemessaDAO().consultarMaiorRemessa(conveio);
		
		// A null from the DAO means no remessa is left for the convenio, and it is stored as 0.
		return maiorRemessa == null ? 0 : maiorRemessa.intValue();
	}
	
	private void excluirArquivoRemessa(RemessaTODecorator remessa) throws BBException {

		// The file is looked up by name in the configured remessa folder, and the boolean result
		// of delete is ignored.
		getArquivoRemessa(remessa.getTextoNomeArquivo()).delete();
	}

	private void excluirItemRemessa(RemessaTOId id) {

		getRemessaDAO().excluir(id);	
	}

	private RemessaTOId clonarRemessaTOId(RemessaTO remessaRecuperada) {
		
	
		RemessaTOId id = getFabricaDeTO().novoRemessaTOId();
		
		id.setCodigoPessoaConvenente(remessaRecuperada.getId().getCodigoPessoaConvenente());
		id.setNumeroConvenio(remessaRecuperada.getId().getNumeroConvenio());
		id.setNumeroRemessa(remessaRecuperada.getId().getNumeroRemessa());
		id.setTextoIdentificadorServico(remessaRecuperada.getId().getTextoIdentificadorServico());
		id.setDataRemessa(remessaRecuperada.getId().getDataRemessa());

		
		return id;
	}
	
	private void atualizarRecebimentoDebito(RemessaTO remessaRecuperada) {

		// The stored situation 'G' is shared by every debit of the remessa.
		SituacaoRecebimentoTO s = getSituacaoRecebimentoDAO().listar(Character.valueOf('G'));
		
		for (RecebimentoDebitoTO recTO : remessaRecuperada.getRecebimentoDebitoTOs()) {
			
			// Clearing the remessa link and the record identifier frees the debit so it is no
			// longer tied to the remessa being removed.
			recTO.setRemessaTO(null);
			recTO.setTextoIdentificadorRegistro(null);
			recTO.setSituacaoRecebimentoTO(s);
			getRecebimentoDebitoDAO().alterar(recTO);
		}
		
	}

	private RemessaTO recuperarItemRemessa(RemessaTODecorator remessa) {
		
		return getRemessaDAO().listar(remessa.getRemessaTO().getId());
	}
	

	/**
	 * Retorna uma lista de RemessaDecorator, contando o nome dos arquivos que
	 * foram enviados pelo convenente, este metodo filtra as remessas do DBT.  
	 * @param convenenteTO Convenente que esta lodgado
	 * @throws BBException
	 */
	public List<RemessaTODecorator> listar(ConvenenteTO convenenteTO) throws BBException {
		List<RemessaTODecorator> listaRetorno = getColecaoFactory().novoArrayList();
		File[] listaArquivoPastaRemessa = processaRecuperarRemessa();

		// listFiles returns null when the folder path is not a readable directory. In that case
		// the list is returned empty.
		if (listaArquivoPastaRemessa != null) {
			for (int i = 0; i < listaArquivoPastaRemessa.length; i++) {
				
				File file = listaArquivoPastaRemessa[i];

				if (file.isFile()) {
					try {
						// The parser is kept in a field, and the header getters below read from
						// it, so they refer to the file parsed here.
						setParserArquivo(getParserArquivoFactory()
								.novoParserArquivo(file));
						
						// Only files whose header service starts with "DBT" and whose convenio
						// belongs to the convenente are listed. A null convenente accepts every
						// convenio.
						if (isServicoDbt() && isConvenioConvenente(convenenteTO)) {
							RemessaTODecorator remessaTODecorator = getFabricaDeTO()
									.novoRemessaTODecorator();
							List<RemessaTO> remessas = (List<RemessaTO>) consultarRemessaPorArquivoRemessa();

							for (RemessaTO remessa : remessas) {
								
								if (remessa != null) {
									remessaTODecorator.setRemessaTO(remessa);
									remessaTODecorator.setTextoNomeArquivo(file.getName());
									// A remessa is added only if the list does not already hold an
									// equal entry, so the same remessa is not repeated.
									if(!listaRetorno.contains(remessaTODecorator)){
									listaRetorno.add(remessaTODecorator);
								}
							}
						}	
					}
					
					} catch(Exception e) {
					}
				}
			}
		}
		// The result is ordered by remessa date, then convenio, then remessa number.
		UtilColecao.ordenar(listaRetorno, ComparatorUtil.getComparator(new String[] {
					"id.dataRemessa",
					"id.numeroConvenio",
					"id.numeroRemessa" }, 0));		
		return listaRetorno;
	}

	/**
	 * Verifica se o arquivo de remessa em questao tem o numero igual ao da
	 * ultima remessa
	 * 
	 * @return boolean que indica se o arquivo esta com o numero de remessa
	 *         igual a ultima remessa
	 * @throws BBException
	 */
	private boolean isUltimaRemessa() throws BBException {
		boolean retorno = false;
		// The convenio number comes from the file header, and the service is fixed to "DBT".
		ConvenioDebitoTO convDebito = getConvenioDebitoDAO().consultar(getCodigoConvenio(), "DBT");

		// With no convenio record or no stored last number, the result is false.
		if (convDebito != null && convDebito.getNumeroUltimaRemessa() != null) {
			retorno = convDebito.getNumeroUltimaRemessa().equals(getNumeroRemessa());
		}

		return retorno;
	}

	/**
	 * Verifica se o servico do arquivo de remessa eh DBT
	 * 
	 * @return boolean
	 */
	private boolean isServicoDbt() {
		
		try {
			String identificadorServico = getIdentificadorServico();
			
			// A header without the "Debito" field is treated as not DBT.
			if(identificadorServico == null){
				return false;
			}
			
			return identificadorServico.startsWith("DBT");
		
		} catch (BBException e) {
			// An error while reading the header is printed and the file is treated as not DBT.
			System.out.println(e.getMessage());
			return false;
		}
	}

	/**
	 * Verifica se o codigo do convenio contido no arquivo de remessa pertence
	 * ao convenente logado. Sem convenente, retorna true.
	 * 
	 * @param convenenteTO
	 *            Transacional com o convenente
	 * @return boolean indicando se ha correspondencia no codigo do convenio
	 * @throws BBException
	 */
	private boolean isConvenioConvenente(ConvenenteTO convenenteTO) throws BBException {
		
		boolean retorno = false;
		Set<ConvenioTO> listaConvenio = null;

		// Without a logged convenente, no convenio filter is applied.
		if (convenenteTO == null) {
			return true;
		} else {
			listaConvenio = convenenteTO.getConvenioTOs();
			for (ConvenioTO convenioTO : listaConvenio) {
				// Comparison uses equals on Integer values, so a header convenio that fails to
				// convert to a number never matches.
				if(convenioTO.getId().getNumeroConvenio().equals(getCodigoConvenio())){
					retorno = true;
					break;
				}
			}
		}
		return retorno;
	}

	/**
	 * Retorna a fabrica de parser de arquivo
	 * 
	 * @return fabrica de parser de arquivo
	 */
	private IParserArquivoFactory getParserArquivoFactory() {
		return ParserArquivoFactory.getInstancia();
	}

	/**
	 * Retorna uma coleção de RemessaTO do convenio e da data do arquivo.
	 * 
	 * @return Coleção com os RemessaTO de dados recuperados
	 * @throws BBException
	 */
	private Collection<RemessaTO> consultarRemessa() throws BBException {
		RemessaTO remessaTO = TOFactory.getInstancia().novoRemessaTO();
		// The search key takes convenio, convenente and service from the DBT convenio record, and
		// the date from the file header.
		ConvenioDebitoTO convDebito = getConvenioDebitoDAO().consultar(getCodigoConvenio(), "DBT");
		remessaTO.getId().setNumeroConvenio(convDebito.getId().getNumeroConvenio());
		remessaTO.getId().setCodigoPessoaConvenente(convDebito.getId().getCodigoPessoaConvenente());
		remessaTO.getId().setTextoIdentificadorServico(convDebito.getId().getTextoIdentificadorServico());
		remessaTO.getId().setDataRemessa(getDataRemessa());
		return getRemessaDAO().listarRecuperarRemessa(remessaTO);
	}

	/**
	 * Retorna a remesse de acordo coma chave cuja remessa seje a mesma do
	 * arquivo
	 * 
	 * @return Remessa de acordo com o numero da remessa do arquivo
	 * @throws BBException
	 */
	private Collection<RemessaTO> consultarRemessaPorArquivoRemessa() throws BBException {
		RemessaTO remessaTO = TOFactory.getInstancia().novoRemessaTO();
		// Like consultarRemessa, but the key also includes the remessa number read from the file,
		// so only the remessa matching this file is returned.
		ConvenioDebitoTO convDebito = getConvenioDebitoDAO().consultar(getCodigoConvenio(), "DBT");
		remessaTO.getId().setNumeroRemessa(getNumeroRemessaDoArquivo());
		remessaTO.getId().setNumeroConvenio(convDebito.getId().getNumeroConvenio());
		remessaTO.getId().setCodigoPessoaConvenente(convDebito.getId().getCodigoPessoaConvenente());
		remessaTO.getId().setTextoIdentificadorServico(convDebito.getId().getTextoIdentificadorServico());
		remessaTO.getId().setDataRemessa(getDataRemessa());
		return getRemessaDAO().listarRecuperarRemessaPorCodigoRemessa(remessaTO);
	}

	/**
	 * Retorna o codigo da remessa do arquivo de remessa
	 * 
	 * @return Codigo da remessa do arquivo de remessa
	 * @throws BBException
	 */
	private Integer getNumeroRemessaDoArquivo() throws BBException {
		return getParserArquivo().getNumeroRemessa();
	}

	/**
	 * Retorna a data da remessa do arquivo de remessa
	 * 
	 * @return Data da remessa do arquivo de remessa
	 * @throws BBException
	 */
	private Date getDataRemessa() throws BBException {
		// Reads the date from the header field "DataArq".
		return getParserArquivo().getValorDoCabecalhoDate("DataArq");
	}

	/**
	 * Consulta a numero da ultima remessa para o convenio em questao
	 * 
	 * @param convenioDebitoTO
	 *            parametro para consulta
	 * @return ConvenioDebitoTO com o numero da ultima remessa para o convenio
	 *         em questao
	 */
	private ConvenioDebitoTO consultarConvenioDebito(ConvenioDebitoTO convenioDebitoTO) {
		return getConvenioDebitoDAO().listar(convenioDebitoTO);
	}

	/**
	 * Retorna o codigo do convenente logado
	 * 
	 * @return codigo do convenente
	 */
	private Integer getCodigoConveneteTela() {
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso()
				.novoPluginControladorDeAcesso();
		
		return acesso.getConvenenteTO().getCodigoPessoaConvenente();
	}

	/**
	 * Retorna o identificador do servico
	 * 
	 * @return Identificador do servico
	 * @throws BBException
	 */
	private String getIdentificadorServico() throws BBException {
		return getParserArquivo().getValorDoCabecalhoString("Debito");
	}

	/**
	 * Retorna o codigo do convenio
	 * 
	 * @return Codigo do convenio
	 * @throws BBException
	 */
	private Integer getCodigoConvenio() throws BBException {
		// The convenio is read as text from the header field "Convenio" and then converted to
		// Integer.
		return converterParaInteger(getParserArquivo()
				.getValorDoCabecalhoString("Convenio"));
	}

	/**
	 * Retorna o numero da remessa
	 * 
	 * @return o numero da remessa
	 * @throws BBException
	 */
	private Integer getNumeroRemessa() throws BBException {
		// Reads the header field "SequencialArq". It is compared with the last remessa number
		// stored for the convenio.
		return getParserArquivo().getValorDoCabecalhoInteger("SequencialArq");
	}

	/**
	 * Conversao o valor em um objeto Integer
	 * 
	 * @param valor
	 *            Valor represtando uum inteiro
	 * @return o Objeto Integer do valor passado por parametro
	 */
	private Integer converterParaInteger(String valor) {
		return UtilConversorDeInteger.converterParaInteger(valor);
	}

	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	/**
	 * Lista os arquivos contidos na pasta de remessa do sistema.
	 * 
	 * @return Arquivos da pasta de remessa
	 */
	private File[] processaRecuperarRemessa() {
		
		File file = getPastaRemessa(getPastaArquivosRemessa());
		return file.listFiles();
	}


	/**
	 * Recupera o arquivo de remessa na pasta de remessa do sistema.
	 * 
	 * @param nomeArquivo
	 *            Nome do arquivo a ser recuperado
	 * @return arquivo de remessa
	 */
	private File getArquivoRemessa(String nomeArquivo) {

		// The folder and the name are joined with the platform separator. String.valueOf turns a
		// missing property into the text "null" instead of throwing.
		return getArquivoFactory().novoFile(
				new StringBuilder(String.valueOf(getPastaArquivosRemessa()))
						.append(File.separator).append(nomeArquivo)
						.toString());
	}

	/**
	 * Retorna A pasta onde estao armazenados os arquivos de remessa
	 * 
	 * @return pasta de arquivos de remessa
	 */
	private String getPastaArquivosRemessa() {
		UtilArquivoConfiguracao instanciaUtilArquivoConfiguraca = getInstanciaUtilArquivoConfiguraca();
		// The remessa folder is set by the "diretorio.remessa" property.
		return instanciaUtilArquivoConfiguraca
				.getValorPropertie("diretorio.remessa");
	}

	/**
	 * Retorna a pasta de remessa do arquivo no sistema
	 * 
	 * @param diretorioRemessa
	 *            Pasta onde o arquivo esta armazenado no sistema
	 * @return pasta remessa
	 */
	private File getPastaRemessa(String diretorioRemessa) {
		return getArquivoFactory().novoFile(diretorioRemessa);
	}

	/**
	 * Retirna uma instancia de UtilArquivoConfiguraca
	 * 
	 * @return UtilArquivoConfiguracao
	 */
	private UtilArquivoConfiguracao getInstanciaUtilArquivoConfiguraca() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	public IParserArquivo getParserArquivo() {
		return parserArquivo;
	}

	public void setParserArquivo(IParserArquivo parserArquivo) {
		this.parserArquivo = parserArquivo;
	}

	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}

	public SituacaoRecebimentoDAO getSituacaoRecebimentoDAO() {
		return situacaoRecebimentoDAO;
	}

	public void setSituacaoRecebimentoDAO(SituacaoRecebimentoDAO situacaoRecebimentoDAO) {
		this.situacaoRecebimentoDAO = situacaoRecebimentoDAO;
	}
}
