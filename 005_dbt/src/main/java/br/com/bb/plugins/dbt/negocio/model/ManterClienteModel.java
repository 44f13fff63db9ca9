/*
 * Manages the people linked to a convenente as clients of the "DBT" service: it lists them, links
 * a person, removes a link and its dependent records, and lists debit authorizations by convenio.
 * Most methods forward to one of six DAOs, each injected through its setter, and use the inherited
 * TO factory and selected convenente. Client listings wrap each person in a decorator whose
 * CPF/CNPJ and CEP are formatted in place. Exclusion checks for postings first, then deletes group
 * memberships, debit identifiers and the link, in that order, and finally may delete the person's
 * own identification.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.MembroGrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCEP;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCPFouCNPJ;
import br.com.jalvedor.generico.string.UtilString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
* Model contendo métodos para manutenção de cliente
* @category Model
*/
public class ManterClienteModel extends PluginModelAbstrato {

	/* DAO's */
	private ConvenentePessoaDAO convenentePessoaDAO;
	/**
	 * Each DAO field stays null until its setter runs, so every method that reaches a DAO needs
	 * the matching setter called first.
	 */
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	private MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO;
	private IdentificacaoDAO identificacaoDAO;
	private PessoaDAO pessoaDAO;

	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO( RecebimentoDebitoDAO recebimentoDebitoDAO ) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}
	
	public MembroGrupoClienteRecebimentoDAO getMembroGrupoClienteRecebimentoDAO() {
		return membroGrupoClienteRecebimentoDAO;
	}

	public void setMembroGrupoClienteRecebimentoDAO( MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO ) {
		this.membroGrupoClienteRecebimentoDAO = membroGrupoClienteRecebimentoDAO;
	}

	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}

	public void setIdentificacaoDAO( IdentificacaoDAO identificacaoDAO ) {
		this.identificacaoDAO = identificacaoDAO;
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO( PessoaDAO pessoaDAO ) {
		this.pessoaDAO = pessoaDAO;
	}

	/**
	 * Método responsável por retornar um paginador de clientes para a pesquisa pessoas do convenente.
	 * @param convenentePessoaTODecorator
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarClientesPaginador(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		// The decorator acts as the search filter and the DAO builds the whole page, so this model
		// adds no decoration or formatting here.
		return getPessoaDAO().consultarClientesPaginador(convenentePessoaTODecorator);
	}

	/**
	 * Método responsável por retornar os clientes de um convenente
	 * @param convenentePessoaTODecorator
	 * @return Collection<ConvenentePessoaTODecorator>
	 */
	public Collection<ConvenentePessoaTODecorator> consultarClientes(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		// Each PessoaTO returned is paired with the caller's convenente and decorated. An empty
		// DAO result gives an empty list.
		Collection<PessoaTO> colecao = getPessoaDAO().consultarClientesPessoaTO(convenentePessoaTODecorator);

		ConvenentePessoaTO convenentePessoaTO = null;
		Collection<ConvenentePessoaTODecorator> colecaoDecorator = new ArrayList<ConvenentePessoaTODecorator>();
		for (PessoaTO pessoaTO : colecao) {
			// A new ConvenentePessoaTO is made on every pass, so no two decorators share a link
			// object even though the variable is reused.
			convenentePessoaTO = getFabricaDeTO().novoConvenentePessoaTO();
			convenentePessoaTO.setConvenenteTO( convenentePessoaTODecorator.getConvenenteTO() );
			convenentePessoaTO.setPessoaTO( pessoaTO );
			colecaoDecorator.add( novoConvenentePessoaTODecorator( convenentePessoaTO ) );
		}
		return colecaoDecorator;
	}

  public Collection<PessoaTO2> consultarClientesPessoaTO2(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
    // Returns the DAO's PessoaTO2 collection unchanged, without the CPF/CNPJ and CEP formatting
    // done by consultarClientes.
    return getPessoaDAO().consultarClientes(convenentePessoaTODecorator);
  }

	/**
	 * Método responsável por construir o objeto decorator contendo o ConvenentePessoaTO
	 * @param convenentePessoaTO
	 * @return ConvenentePessoaTODecorator
	 */
	private ConvenentePessoaTODecorator novoConvenentePessoaTODecorator( ConvenentePessoaTO convenentePessoaTO ) {
		// Identifications are scanned and every CPF or CNPJ one is trimmed and formatted in place,
		// which changes the PessoaTO's own objects. When several match, the last one seen becomes
		// the decorator's identification. Entries with no document type are skipped.
		ConvenentePessoaTODecorator convenentePessoaTODecorator = getFabricaDeTO().novoConvenentePessoaTODecorator(convenentePessoaTO);
		Collection<IdentificacaoTO> colecaoIdentificaoTO = convenentePessoaTO.getPessoaTO().getIdentificacaoTOs();
		IdentificacaoTO cpfCnpjIdentificacaoTO = null;
		for ( IdentificacaoTO identificacaoTO : colecaoIdentificaoTO ) {
			if ( identificacaoTO.getTipoDocumentoTO() != null ) {
				Integer codigoTipoDocumento = identificacaoTO.getTipoDocumentoTO().getCodigoTipoDocumento();
				if ( UtilDominioTipoDocumento.CPF_PF.equals(codigoTipoDocumento) || UtilDominioTipoDocumento.CNPJ_PJ.equals(codigoTipoDocumento) ){
					cpfCnpjIdentificacaoTO = identificacaoTO;
					String cpfCnpj = UtilString.trim( cpfCnpjIdentificacaoTO.getTextoIdentificacao() );
					cpfCnpjIdentificacaoTO.setTextoIdentificacao( UtilFormatadorDeCPFouCNPJ.formatar( cpfCnpj ) );
				}
			}
		}
		// Set to null when the person has no CPF or CNPJ identification.
		convenentePessoaTODecorator.setIdentificacaoTO(cpfCnpjIdentificacaoTO);

		// The logradouro must be non-null. A null or blank CEP is left as it is; otherwise the
		// untrimmed stored value is passed to the formatter.
		String cep = convenentePessoaTODecorator.getLogradouroTO().getTextoCep();
		if ( cep != null && !UtilString.trim(cep).equals( "" ) ) {
			convenentePessoaTODecorator.getLogradouroTO().setTextoCep( UtilFormatadorDeCEP.formatar( convenentePessoaTODecorator.getLogradouroTO().getTextoCep() ) );
		}
		return convenentePessoaTODecorator;
	}

	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}

	public void setConvenentePessoaDAO( ConvenentePessoaDAO convenentePessoaDAO ) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	/**
	 * Método responsável por realizar a inclusão de um Cliente de Débitos
	 * @param convenentePessoaTODecorator
	 * @return void
	 */
	public void incluir( ConvenentePessoaTODecorator convenentePessoaTODecorator ) {
		// The link's composite key is built from the person's code, the convenente's person code
		// and the service "DBT", and is saved through incluirOuAlterar, which chooses between
		// insert and update.
		PessoaTO pessoaTO = convenentePessoaTODecorator.getPessoaTO();

		// The ServicoTO carries only the identifier "DBT", the same text set on the composite key
		// below.
		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		servicoTO.setTextoIdentificadorServico( "DBT" );

		/* Retorna um conveniente pessoa do decorator */
		ConvenentePessoaTO convenentePessoaTO = convenentePessoaTODecorator.getConvenentePessoaTO();

		/* Cria o objeto ConvenentePessoaTOId e atribui ao Composite Id do ConvenentePessoaTO */
		ConvenentePessoaTOId id = getFabricaDeTO().novoConvenentePessoaTOId();
		// The person from the decorator and the convenente must both be non-null, or this throws
		// before anything is saved.
		id.setCodigoPessoa( pessoaTO.getCodigoPessoa() );
		id.setCodigoPessoaConvenente( convenentePessoaTODecorator.getConvenenteTO().getCodigoPessoaConvenente() );
		id.setTextoIdentificadorServico( "DBT" );
		convenentePessoaTO.setId( id );

		convenentePessoaTO.setConvenenteTO( convenentePessoaTODecorator.getConvenenteTO() );
		convenentePessoaTO.setPessoaTO( pessoaTO );
		convenentePessoaTO.setServicoTO( servicoTO );
		getConvenentePessoaDAO().incluirOuAlterar( convenentePessoaTO );
	}

	/**
	 * Método responsável por realizar a exclusão de uma pessoa do conveniente.
	 * @param convenentePessoaTODecorator
	 * @throws BBException
	 * @return void
	 */
	public void excluir( ConvenentePessoaTODecorator convenentePessoaTODecorator ) throws BBException {
		// Refuses with message MP042 when the link has postings. The check comes before any
		// deletion, so a refused call removes nothing.
		if ( getRecebimentoDebitoDAO().isExisteLancamentos( convenentePessoaTODecorator.getConvenentePessoaTO() ) ) {
			throw new BBException( "MP042" );
		}
		// Group memberships and debit identifiers go before the link row itself, so the link is
		// removed last.
		getMembroGrupoClienteRecebimentoDAO().excluir( convenentePessoaTODecorator.getConvenentePessoaTO() );
		getIdentificadorClienteDebitoDAO().excluir( convenentePessoaTODecorator.getConvenentePessoaTO() );
		getConvenentePessoaDAO().excluir( convenentePessoaTODecorator.getConvenentePessoaTO() );

		// The person's own identification is deleted only when the convenente has both a document
		// type and an identifier. The key uses the person's code from the link's id plus the
		// convenente's document type and identifier text.
		if ( convenentePessoaTODecorator.getConvenentePessoaTO().getConvenenteTO().getTipoDocumentoTO() != null && convenentePessoaTODecorator.getConvenentePessoaTO().getConvenenteTO().getIdentificadorTO() != null ) {
			IdentificacaoTOId id = getFabricaDeTO().novoIdentificacaoTOId();
			id.setCodigoPessoa( convenentePessoaTODecorator.getConvenentePessoaTO().getId().getCodigoPessoa() );
			id.setCodigoTipoDocumento( convenentePessoaTODecorator.getConvenentePessoaTO().getConvenenteTO().getTipoDocumentoTO().getCodigoTipoDocumento() );
			id.setTextoIdentificador( convenentePessoaTODecorator.getConvenentePessoaTO().getConvenenteTO().getIdentificadorTO().getId().getTextoIdentificador() );
			getIdentificacaoDAO().excluirIdentificadorProprio( id );
		}
	}

	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public void setIdentificadorClienteDebitoDAO( IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO ) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	/**
	 * Método responsável por verificar se existe cliente para a exclusão
	 * @param recebimentoDebitoTO
	 * @throws BBException
	 * return void
	 */
	private void verificaExclusaoCliente( RecebimentoDebitoTO recebimentoDebitoTO ) throws BBException {
		// Throws MP042 when the receipt record already exists, with the same message as the
		// posting check in excluir.
		if ( getRecebimentoDebitoDAO().isExisteRegistro( recebimentoDebitoTO ) ) {
			throw new BBException( "MP042" );
		}
	}

	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoConvenente( ConvenenteTO convenenteTO ) {
		// One filter decorator is reused and overwritten for each convenio with its number,
		// service and convenente code, plus situation 'S'. Results are appended in the set's
		// iteration order, and duplicates stay because the result is an ArrayList. An empty
		// convenio set gives an empty list.
		Set<ConvenioTO> convenioTOs = convenenteTO.getConvenioTOs();
		IdentificadorClienteDebitoTODecorator to = getFabricaDeTO().novoIdentificadorClienteDebitoTODecorator();
		Collection<IdentificadorClienteDebitoTO> colecao = new ArrayList<IdentificadorClienteDebitoTO>(1);
		Collection<IdentificadorClienteDebitoTO> colecaoResultado = new ArrayList<IdentificadorClienteDebitoTO>(1);
		for ( ConvenioTO convenioTO : convenioTOs ) {
			to.getConvenioDebitoTOId().setNumeroConvenio( convenioTO.getId().getNumeroConvenio() );
			to.getConvenioDebitoTOId().setTextoIdentificadorServico( convenioTO.getServicoTO().getTextoIdentificadorServico() );
			to.getConvenioDebitoTOId().setCodigoPessoaConvenente( convenioTO.getConvenenteTO().getCodigoPessoaConvenente() );
			to.getSituacaoIdentificadorDebitoTO().setTextoSituacaoIdentificador( 'S');
			colecao = getIdentificadorClienteDebitoDAO().listarIdentificadorClienteDebitoConvenente( to );
			colecaoResultado.addAll( colecao );
		}
		return colecaoResultado;
	}

	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenente( ConvenenteTO convenenteTO ) {
		// Only the convenio number is set on the shared filter, so each DAO call filters by that
		// number alone. One query runs per convenio and the results are concatenated.
		Set<ConvenioTO> convenioTOs = convenenteTO.getConvenioTOs();
		IdentificadorClienteDebitoTODecorator to = getFabricaDeTO().novoIdentificadorClienteDebitoTODecorator();
		Collection<IdentificadorClienteDebitoTO> colecao = new ArrayList<IdentificadorClienteDebitoTO>(1);
		Collection<IdentificadorClienteDebitoTO> colecaoResultado = new ArrayList<IdentificadorClienteDebitoTO>(1);
		for ( ConvenioTO convenioTO : convenioTOs ) {
			to.getConvenioDebitoTOId().setNumeroConvenio( convenioTO.getId().getNumeroConvenio() );
			colecao = getIdentificadorClienteDebitoDAO().listarAutorizacoesParaDebitoConvenente( to );
			colecaoResultado.addAll( colecao );
		}
		return colecaoResultado;
	}

	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenio( Integer convenio ) {
		// Single-convenio form of the method above, calling the same DAO query once with only the
		// given number set.
		IdentificadorClienteDebitoTODecorator to = getFabricaDeTO().novoIdentificadorClienteDebitoTODecorator();
		Collection<IdentificadorClienteDebitoTO> colecao = new ArrayList<IdentificadorClienteDebitoTO>(1);
		Collection<IdentificadorClienteDebitoTO> colecaoResultado = new ArrayList<IdentificadorClienteDebitoTO>(1);
		to.getConvenioDebitoTOId().setNumeroConvenio( convenio );
		// The empty list created above is replaced by the DAO's result before being copied into
		// the returned list.
		colecao = getIdentificadorClienteDebitoDAO().listarAutorizacoesParaDebitoConvenente( to );
		colecaoResultado.addAll( colecao );

		return colecaoResultado;
	}

	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoEGrupos(	ConvenentePessoaTODecorator to ) {
		// Returns the DAO collection as it is, duplicates included, unlike
		// listarAutorizacoesParaDebitoConvenentePor, which removes them.
		return getIdentificadorClienteDebitoDAO().listarAutorizacoesParaDebitoConvenentePor( to );
	}

	public boolean consultarSeVinculado(PessoaTO pessoaTO) {
		// Builds an unsaved link from the given person, the convenente currently selected in the
		// inherited model and the service "DBT", then asks the DAO whether such a link exists.
		final ConvenentePessoaTO to = this.getFabricaDeTO().novoConvenentePessoaTO();
		to.setPessoaTO(pessoaTO);
		to.setConvenenteTO( this.getConvenenteTOSelecionado() );
		to.setServicoTO(new ServicoTO("DBT"));
		return getConvenentePessoaDAO().isExistePessoaVinculadaConvenente( to );
	}

	public PessoaTO consultarPessoaCliente( PessoaTO to ) {
		// Reads the pessoaDAO field directly instead of calling its getter.
		return pessoaDAO.listar(to);
	}

	public IdentificacaoTO consultarIdentificacao(IdentificacaoTO identificaoTO) {
		// Lookup is done entirely by IdentificacaoDAO, with the given TO used as the search key.
		return getIdentificacaoDAO().consultarIdentificacao( identificaoTO );
	}

	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenentePor( ConvenentePessoaTODecorator convenentePessoaTODecorator ) {
		// The LinkedHashSet drops entries that are equal by the TO's equals and hashCode and keeps
		// the DAO's order. For example, a DAO result of A, B, A becomes A, B.
		Set<IdentificadorClienteDebitoTO> colecaoResultado = new LinkedHashSet<IdentificadorClienteDebitoTO>();

		colecaoResultado.addAll( getIdentificadorClienteDebitoDAO().listarAutorizacoesParaDebitoConvenentePor( convenentePessoaTODecorator ) );

		return colecaoResultado;
	}


	public PaginadorTO consultarIdentificadorClienteDebitoEGrupos( ConvenentePessoaTODecorator convenentePessoaTODecorator ) {
		// Paged form of the authorization query, with the page built by the DAO from the
		// decorator's filter.
		return getIdentificadorClienteDebitoDAO().consultarAutorizacoesParaDebitoConvenentePor(convenentePessoaTODecorator);
	}
	
}
