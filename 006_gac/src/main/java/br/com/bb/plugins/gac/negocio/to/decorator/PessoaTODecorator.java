/*
 * Wraps one PessoaTO and exposes its nested data (name, first address, CPF/CNPJ identification,
 * person type) as flat getters and setters. It also exposes other objects this decorator holds
 * itself: account, agency, agreement, debit identifier, receipt, shipment and group. Almost every
 * getter creates a missing object through the TO factory before reading or writing it, so chained
 * calls such as setCodigoAgencia work on a freshly built decorator. Some of those new objects are
 * attached to their parent and some are not. The fields without a backing TO carry filter values
 * and counters.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ContribuinteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

/**
 * Extends PluginTODecoratorAbstrato, which supplies getTOFactory() and isReferencia used
 * throughout; both reach every lazily created object here.
 */
public class PessoaTODecorator extends PluginTODecoratorAbstrato {

	public boolean isGerarCopiaDeSeguranca() {
		return gerarCopiaDeSeguranca;
	}

	public void setGerarCopiaDeSeguranca(boolean gerarCopiaDeSeguranca) {
		this.gerarCopiaDeSeguranca = gerarCopiaDeSeguranca;
	}

	/**
	 * Prefix of the status text built by getSePessoaMigragaEOcorrencia for a person that was not
	 * migrated.
	 */
	private static final String NÃO_MIGRADO = "NÃO MIGRADO";
    private static final String MIGRADO = "MIGRADO";

    /**
     * Wrapped person; getPessoaTO creates it on first access, so a decorator built without
     * setPessoaTO still answers every delegating accessor.
     */
    private PessoaTO pessoaTO;
    /**
     * Name range and fragment, with the dates below, are held only on the decorator and never
     * copied into pessoaTO.
     */
    private String nomeInicio, nomeFim, nomeParte;
    private Date dataInicio, dataFim;
    private int diasRetencaoDados;
    private int totalCadastrosExpurgo;
    /**
     * Two separate notifiers, each created on first access by its getter, so expurgo and backup
     * notices never share one instance.
     */
    private UtilNotificador notificaCopiaSeguranca, notificaExpurgo;
    private String cpfCnpj;
    /**
     * Document type held by the decorator itself, independent of the type inside any
     * IdentificacaoTO of the person.
     */
    private TipoDocumentoTO tipoDocumentoTO;
    private ContaCorrenteClienteTO contaCorrenteClienteTO;
    /**
     * Cache for getLocalIdentificacaoTO. The local variable of the same name in getIdentificacaoTO
     * shadows it, so that loop never writes here.
     */
    private IdentificacaoTO resultado = null;
    private ConvenioTO convenioTO;
    private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;
    private RecebimentoDebitoTO recebimentoDebitoTO;
    private RemessaTO remessaTO;
    private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
    private boolean pessoaMigrada;
    private String ocorrencia;
    private boolean gerarCopiaDeSeguranca;
    
    /**
     * Held directly by the decorator rather than read from pessoaTO, unlike the other collection
     * accessors, and may be null until set.
     */
    private Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs;
    private Set<MembroGrupoClienteRecebimentoTODecorator> membroGrupoClienteRecebimentoTODecorators;

    
    /**
     * Yields "MIGRADO", or "NÃO MIGRADO - " followed by the occurrence text; string concatenation
     * turns a null ocorrencia into the text "null" rather than failing.
     */
    public String getSePessoaMigragaEOcorrencia() {
    	String retorno;
    	
    	if(isPessoaMigrada()) {
    		retorno = MIGRADO;
    	} else {
    		retorno = NÃO_MIGRADO + " - " + getOcorrencia();
    	}
    	
		return retorno;
	}
    
    /**
     * @return the ocorrencia
     */
	public String getOcorrencia() {
		return ocorrencia;
	}

	/**
	 * @param ocorrencia the ocorrencia to set
	 */
	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	public int getDiasRetencaoDados() {
		return diasRetencaoDados;
	}

	public void setDiasRetencaoDados(int diasRetencaoDados) {
		this.diasRetencaoDados = diasRetencaoDados;
	}

	public String getCidade() {
		// Reads from the first address, or from an empty new one when the person has none.
		return this.getPrimeiroLogradouroTO().getTextoCidade(); 
	}

	public void setCidade(String cidade) {
		// When the person has no address, this writes into a new LogradouroTO that is not added to
		// the person, so a following getCidade reads a fresh empty object again.
		this.getPrimeiroLogradouroTO().setTextoCidade(cidade);
	}

	public String getNome() {
		return this.getPessoaTO().getTextoNome();
	}

	public void setNome(String nome) {
		this.getPessoaTO().setTextoNome(nome);
	}

	public String getNumeroInscricao() {
		// Uses the CPF/CNPJ identification chosen by getIdentificacaoTO, falling back to the
		// cached local one.
		return getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	public void setNumeroInscricao(String inscricao) {
		// The input goes through UtilString.removerCaracteres before being stored. The target is
		// whichever identification getIdentificacaoTO picks, which may be an entry inside the
		// person's own set.
		getIdentificacaoTO().getId().setTextoIdentificacao(UtilString.removerCaracteres(inscricao));
	}

	
	@SuppressWarnings("unchecked")
    public IdentificacaoTO getIdentificacaoTO() {
		Set<IdentificacaoTO> colecaoIdentificacaoTO = this.getPessoaTO().getIdentificacaoTOs();
		
		IdentificacaoTO resultado = null;
		
		for(Iterator<IdentificacaoTO> iterator = colecaoIdentificacaoTO.iterator() ; iterator.hasNext();){
			IdentificacaoTO  identificacaoTO = iterator.next();
			TipoDocumentoTO tipoDocumentoTO = identificacaoTO.getTipoDocumentoTO();

			//verifica se o codigo do tipo de documento existe
			if(isReferencia(tipoDocumentoTO.getCodigoTipoDocumento())){
				// verifica se o documento e do tipo CNPJ ou CPF.
				if( 
					tipoDocumentoTO.getCodigoTipoDocumento().intValue() == UtilDominioTipoDocumento.CNPJ_PJ.intValue() ||
					tipoDocumentoTO.getCodigoTipoDocumento().intValue() == UtilDominioTipoDocumento.CPF_PF.intValue()
				) {
					resultado = identificacaoTO;
					// Stops at the first match; if a person holds both a CPF and a CNPJ, the set's
					// iteration order decides which one wins.
					break;
				}
			}
		}

		if(resultado == null){
			resultado =  this.getLocalIdentificacaoTO();
		}
		
		return resultado ;
	}
	 
	/**
	 * Created once per decorator and then reused, so getTextoIdentificacao and
	 * setTextoIdentificacao see the same instance.
	 */
	private IdentificacaoTO getLocalIdentificacaoTO() {
		if(resultado == null){
			resultado =  this.getTOFactory().novoIdentificacaoTO();
		}
		return resultado;
	}

	public String getEndereco() {
		return this.getPrimeiroLogradouroTO().getTextoLogradouro();
	}

	
	@SuppressWarnings("unchecked")
    private LogradouroTO getPrimeiroLogradouroTO() {
		Set<LogradouroTO> colecao  =this.getPessoaTO().getLogradouroTOs();
		LogradouroTO retorno = this.getTOFactory().novoLogradouroTO(); 
		if(!UtilColecao.isVazio(colecao)){
			// The first element depends on the Set implementation's iteration order.
			retorno = colecao.iterator().next();
		}
		return retorno;
	}

	public void setEndereco(String endereco) {
		this.getPrimeiroLogradouroTO().setTextoLogradouro(endereco);
	}

	public String getBairro() {
		return this.getPrimeiroLogradouroTO().getTextoBairro();
	}

	public void setBairro(String bairro) {
		this.getPrimeiroLogradouroTO().setTextoBairro(bairro);
	}

	public String getCep() {
		return this.getPrimeiroLogradouroTO().getTextoCep();
	}

	public void setCep(String cep) {
		this.getPrimeiroLogradouroTO().setTextoCep(cep);
	}

	public String getUf() {
		return getUnidadeFederativaBrasilTO().getTextoSiglaUf();
	}

	/**
	 * Falls back to a new, detached UF object when the first address has none, so getUf never
	 * dereferences a missing reference. Unlike the other lookups, it goes through
	 * TOFactory.getInstancia() directly.
	 */
	private UnidadeFederativaBrasilTO getUnidadeFederativaBrasilTO() {
		UnidadeFederativaBrasilTO unidadeFederativaBrasilTO = TOFactory.getInstancia().novoUnidadeFederativaBrasilTO();
		if (UtilObjeto.isReferencia(getPrimeiroLogradouroTO().getUnidadeFederativaBrasilTO())) {
			// Calls getPrimeiroLogradouroTO again; on an empty address set, this second call
			// returns a different new instance from the one checked above.
			unidadeFederativaBrasilTO = getPrimeiroLogradouroTO().getUnidadeFederativaBrasilTO();
		}
		return unidadeFederativaBrasilTO;
	}

	public void setUf(String uf) {
	}
	
	public Integer getCodigoTipoPessoa() {
		// Goes through getTipoPessoaTO, which attaches a new type when none exists, so the
		// matching setter persists on pessoaTO.
		return this.getTipoPessoaTO().getCodigoTipoPessoa();
	}

	public void setCodigoTipoPessoa(Integer codigo) {
		this.getTipoPessoaTO().setCodigoTipoPessoa(codigo);
	}
	
    /**
     * Lazily creates the person, so no accessor that delegates to pessoaTO ever sees a null
     * wrapped object.
     */
    public PessoaTO getPessoaTO() {
		if (!UtilObjeto.isReferencia(pessoaTO)) {
			pessoaTO = this.getTOFactory().novoPessoaTO();
		}
		return pessoaTO;
	}

	
    public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	/**
	 * @return the nomeInicio
	 */
	public String getNomeInicio() {
		return nomeInicio;
	}

	/**
	 * @param nomeInicio the nomeInicio to set
	 */
	public void setNomeInicio(String nomeInicio) {
		this.nomeInicio = nomeInicio;
	}

	/**
	 * @return the nomeParte
	 */
	public String getNomeParte() {
		return nomeParte;
	}

	/**
	 * @param nomeParte the nomeParte to set
	 */
	public void setNomeParte(String nomeParte) {
		this.nomeParte = nomeParte;
	}

	/**
	 * @return the nomeFim
	 */
	public String getNomeFim() {
		return nomeFim;
	}

	/**
	 * @param nomeFim the nomeFim to set
	 */
	public void setNomeFim(String nomeFim) {
		this.nomeFim = nomeFim;
	}

	/**
	 * @return the dataInicio
	 */
	public Date getDataInicio() {
		return dataInicio;
	}

	/**
	 * @param dataInicio the dataInicio to set
	 */
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	/**
	 * @return the dataFim
	 */
	public Date getDataFim() {
		return dataFim;
	}

	/**
	 * @param dataFim the dataFim to set
	 */
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public Integer getCodigoPessoa() {
		return this.getPessoaTO().getCodigoPessoa();
	}

	public Set<ContaCorrenteClienteTO> getContaCorrenteClienteTOs() {
		return this.getPessoaTO().getContaCorrenteClienteTOs();
	}

	public Set<ContatoTO> getContatoTOs() {
		return this.getPessoaTO().getContatoTOs();
	}

	public Set<ContribuinteTO> getContribuinteTOs() {
		return this.getPessoaTO().getContribuinteTOs();
	}

	public Set<ConvenenteTO> getConvenenteTOs() {
		return this.getPessoaTO().getConvenenteTOs();
	}

	public Date getDataUltimaOperacao() {
		return this.getPessoaTO().getDataUltimaOperacao();
	}

	public Set<IdentificacaoTO> getIdentificacaoTOs() {
		return this.getPessoaTO().getIdentificacaoTOs();
	}

	public Set<LogradouroTO> getLogradouroTOs() {
		return this.getPessoaTO().getLogradouroTOs();
	}

	/**
	 * Returns the decorator's own set, not one taken from pessoaTO.
	 */
	public Set<MembroGrupoClienteRecebimentoTO> getMembroGrupoClienteRecebimentoTOs() {
		return this.membroGrupoClienteRecebimentoTOs;
	}

	public String getTextoNome() {
		return this.getPessoaTO().getTextoNome();
	}

	public String getTextoObservacao() {
		return this.getPessoaTO().getTextoObservacao();
	}

	public TipoPessoaTO getTipoPessoaTO() {
		// A created type is stored on pessoaTO through setTipoPessoaTO, so a code written through
		// the result is kept with the person.
		if (!isReferencia(this.getPessoaTO().getTipoPessoaTO())) {
			TipoPessoaTO to = this.getTOFactory().novoTipoPessoaTO();
			this.setTipoPessoaTO(to);
		}
		return this.getPessoaTO().getTipoPessoaTO();
	}

	public void setCodigoPessoa(Integer codigoPessoa) {
		this.getPessoaTO().setCodigoPessoa(codigoPessoa);
	}

	public void setContaCorrenteClienteTOs(
			Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs) {
		this.getPessoaTO().setContaCorrenteClienteTOs(contaCorrenteClienteTOs);
	}

	public void setContatoTOs(Set<ContatoTO> contatoTOs) {
		this.getPessoaTO().setContatoTOs(contatoTOs);
	}

	public void setContribuinteTOs(Set<ContribuinteTO> contribuinteTOs) {
		this.getPessoaTO().setContribuinteTOs(contribuinteTOs);
	}

	public void setDataUltimaOperacao(Date dataUltimaOperacao) {
		this.getPessoaTO().setDataUltimaOperacao(dataUltimaOperacao);
	}

	public void setIdentificacaoTOs(Set<IdentificacaoTO> identificacaoTOs) {
		this.getPessoaTO().setIdentificacaoTOs(identificacaoTOs);
	}

	public void setLogradouroTOs(Set<LogradouroTO> logradouroTOs) {
		this.getPessoaTO().setLogradouroTOs(logradouroTOs);
	}

	public void setMembroGrupoClienteRecebimentoTOs(
			Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs) {
		this.membroGrupoClienteRecebimentoTOs = membroGrupoClienteRecebimentoTOs;
	}

	public void setTextoNome(String textoNome) {
		this.getPessoaTO().setTextoNome(textoNome);
	}

	public void setTextoObservacao(String textoObservacao) {
		this.getPessoaTO().setTextoObservacao(textoObservacao);
	}

	public void setTipoPessoaTO(TipoPessoaTO tipoPessoaTO) {
		this.getPessoaTO().setTipoPessoaTO(tipoPessoaTO);
	}

	@Override
	public String toString() {
		// Delegates to the name, so the list text is null when the name is unset.
		return this.getPessoaTO().getTextoNome();
	}

	public void setConvenenteTOs(Set<ConvenenteTO> convenenteTOs) {
		this.getPessoaTO().setConvenenteTOs(convenenteTOs);
	}

	/**
	 * @return the notificaExpurgo
	 */
	public UtilNotificador getNotificaExpurgo() {
		// Created on first request, so callers can notify without checking for null.
		if (this.notificaExpurgo == null) {
			this.notificaExpurgo = new UtilNotificador();
		}
		return this.notificaExpurgo;
	}

	/**
	 * @param notificaExpurgo the notificaExpurgo to set
	 */
	public void setNotificaExpurgo(UtilNotificador notificaExpurgo) {
		this.notificaExpurgo = notificaExpurgo;
	}

	/**
	 * @return the notificaCopiaSeguranca
	 */
	public UtilNotificador getNotificaCopiaSeguranca() {
		if (this.notificaCopiaSeguranca == null) {
			this.notificaCopiaSeguranca = new UtilNotificador();
		}
		return this.notificaCopiaSeguranca;
	}

	/**
	 * @param notificaCopiaSeguranca the notificaCopiaSeguranca to set
	 */
	public void setNotificaCopiaSeguranca(UtilNotificador notificaCopiaSeguranca) {
		this.notificaCopiaSeguranca = notificaCopiaSeguranca;
	}

	/**
	 * @return the totalCadastrosExpurgo
	 */
	public int getTotalCadastrosExpurgo() {
		return totalCadastrosExpurgo;
	}

	/**
	 * @param totalCadastrosExpurgo the totalCadastrosExpurgo to set
	 */
	public void setTotalCadastrosExpurgo(int totalCadastrosExpurgo) {
		this.totalCadastrosExpurgo = totalCadastrosExpurgo;
	}

	/**
	 * @return the cpfCnpj
	 */
	public String getCpfCnpj() {
		return cpfCnpj;
	}

	/**
	 * @param cpfCnpj the cpfCnpj to set
	 */
	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
	}

	/**
	 * @return the tipoDocumentoTO
	 */
	public TipoDocumentoTO getTipoDocumentoTO() {
		// Lazily created and kept on the decorator; it is not linked to any identification in
		// pessoaTO.
		if (!isReferencia(tipoDocumentoTO)) {
			tipoDocumentoTO = this.getTOFactory().novoTipoDocumentoTO();
		}
		return tipoDocumentoTO;
	}

	/**
	 * @param tipoDocumentoTO the tipoDocumentoTO to set
	 */
	public void setTipoDocumentoTO(TipoDocumentoTO tipoDocumentoTO) {
		this.tipoDocumentoTO = tipoDocumentoTO;
	}
	
	
	public Integer getCodigoTipoDocumento() {
		return this.getTipoDocumentoTO().getCodigoTipoDocumento();
	}

	public void setCodigoTipoDocumento(Integer codigo) {
		this.getTipoDocumentoTO().setCodigoTipoDocumento(codigo);
	}
	
	
	/**
	 * @return the contaCorrenteClienteTO
	 */
	public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		
		// Created on first access and kept in the field. It is the root of the agency chain built
		// by getAgenciaInstituicaoFinanceiraTO.
		if (!isReferencia(contaCorrenteClienteTO)) {
			contaCorrenteClienteTO = this.getTOFactory().novoContaCorrenteClienteTO();
		}
		
		return contaCorrenteClienteTO;
	}

	/**
	 * @param contaCorrenteClienteTO the contaCorrenteClienteTO to set
	 */
	public void setContaCorrenteClienteTO(
			ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.contaCorrenteClienteTO = contaCorrenteClienteTO;
	}
	
	public Long getCodigoContaCorrente() {
		// Reads through getId(), which is not lazily created here.
		return this.getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
	}

	public void setCodigoContaiCorrente(Long codigo) {
		this.getContaCorrenteClienteTO().getId().setCodigoContaCorrente(codigo);
	}
	
	
	/**
	 * Works only on the local cached identification, not on the CPF/CNPJ one found by
	 * getIdentificacaoTO. For example, after setNumeroInscricao on a person holding a CPF, this
	 * still reports the local value.
	 */
	public String getTextoIdentificacao() {
		
		if(getLocalIdentificacaoTO().getId().getTextoIdentificacao() == null) {
			// Stores "Não possui" into the local identification when its text is null, so later
			// calls return that text and it stays set.
			getLocalIdentificacaoTO().getId().setTextoIdentificacao("Não possui");
		}
		
		return getLocalIdentificacaoTO().getId().getTextoIdentificacao();
	}

	public void setTextoIdentificacao(String texto) {
		this.getLocalIdentificacaoTO().getId().setTextoIdentificacao(texto);
	}
	

	
	
	public ConvenioTO getConvenioTO() {
		
		// Created on first access and held only by the decorator.
		if (!isReferencia(convenioTO)) {
			convenioTO = this.getTOFactory().novoConvenioTO();
		}
		
		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	public Integer getNumeroConvenio() {
		return this.getConvenioTO().getId().getNumeroConvenio();
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		this.getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
	}

	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		// The agency comes from the account object, which getContaCorrenteClienteTO has already
		// created if it was missing.
		AgenciaInstituicaoFinanceiraTO to = this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO();
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
			// Attaches the new agency to the account, so codes set through the agency id are kept
			// on that account.
			this.setAgenciaInstituicaoFinanceiraTO(to);
		}
		return to;
	}

	public void setAgenciaInstituicaoFinanceiraTO(
			AgenciaInstituicaoFinanceiraTO to) {
		this.getContaCorrenteClienteTO().setAgenciaInstituicaoFinanceiraTO(to);
	}
	
	
/**
 * Same pattern one level deeper: a missing id is created and set on the agency. The account →
 * agency → id chain is therefore complete after any agency code accessor runs.
 */
public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
		
		AgenciaInstituicaoFinanceiraTOId to = getAgenciaInstituicaoFinanceiraTO().getId();
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoAgenciaInstituicaoFinanceiraTOId();
			this.setAgenciaInstituicaoFinanceiraTOId(to);
		}
		return to;
	}

	public void setAgenciaInstituicaoFinanceiraTOId(
			AgenciaInstituicaoFinanceiraTOId to) {
		this.getAgenciaInstituicaoFinanceiraTO().setId(to);
	}
	

	public int getCodigoInstituicaoFinanceira() {
		// Reaches the code through the chain that getAgenciaInstituicaoFinanceiraTOId fills in.
		return this.getAgenciaInstituicaoFinanceiraTOId().getCodigoInstituicaoFinanceira();
	}

	public void setCodigoInstituicaoFinanceira(int codigo) {
		this.getAgenciaInstituicaoFinanceiraTOId().setCodigoInstituicaoFinanceira(codigo);
	}
	
	
	public int getCodigoAgencia() {
		return this.getAgenciaInstituicaoFinanceiraTOId().getCodigoAgencia();
	}

	public void setCodigoAgencia(int codigoAgencia) {
		// On a fresh decorator this builds the account, agency and id objects before storing the
		// code.
		this.getAgenciaInstituicaoFinanceiraTOId().setCodigoAgencia(codigoAgencia);
	}

	
	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		
		// Created on first access and held only by the decorator.
		if (!isReferencia(identificadorClienteDebitoTO)) {
			identificadorClienteDebitoTO = this.getTOFactory().novoIdentificadorClienteDebitoTO();
		}
		
		return identificadorClienteDebitoTO;
	}

	public void setIdentificadorClienteDebitoTO(
			IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
	}

	public String getTextoIdentificadorDebito() {
		return this.getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
	}
	
	public void setTextoIdentificadorDebito(String texto) {
		this.getIdentificadorClienteDebitoTO().setTextoIdentificadorDebito(texto);
	}
	
	
	public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		
		// Created on first access; getSituacaoRecebimentoTO attaches its status object to this
		// instance.
		if (!isReferencia(recebimentoDebitoTO)) {
			recebimentoDebitoTO = this.getTOFactory().novoRecebimentoDebitoTO();
		}
		
		return recebimentoDebitoTO;
	}

	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

	public Date getDataRecebimento() {
		return this.getRecebimentoDebitoTO().getDataRecebimento();
	}

	public void setDataRecebimento(Date dataRecebimento) {
		// Writes to the decorator's receipt object, creating it first when absent.
		this.getRecebimentoDebitoTO().setDataRecebimento(dataRecebimento);
	}

	public BigDecimal getValorRecebimento() {
		return this.getRecebimentoDebitoTO().getValorRecebimento();
	}

	public void setValorRecebimento(BigDecimal valorRecebimento) {
		this.getRecebimentoDebitoTO().setValorRecebimento(valorRecebimento);
	}

	
	
	public RemessaTO getRemessaTO() {
		
		if (!isReferencia(remessaTO)) {
			// Created on first access and held only by the decorator.
			remessaTO = this.getTOFactory().novoRemessaTO();
		}
		
		return remessaTO;
	}

	public void setRemessaTO(RemessaTO remessaTO) {
		this.remessaTO = remessaTO;
	}

	public Date getDataRemessa() {
		// Reads through getId(), which this class does not create when missing.
		return this.getRemessaTO().getId().getDataRemessa();
	}

	public void setDataRemessa(Date dataRemessa) {
		this.getRemessaTO().getId().setDataRemessa(dataRemessa);
	}

	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		
		if (!isReferencia(grupoClienteRecebimentoTO)) {
			// Created on first access and held only by the decorator.
			grupoClienteRecebimentoTO = this.getTOFactory().novoGrupoClienteRecebimentoTO();
		}
		
		return grupoClienteRecebimentoTO;
	}

	public void setGrupoClienteRecebimentoTO(
			GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
	}
	
	
	public Integer getCodigoGrupoClienteRecebimento() {
		return this.getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento();
	}

	public void setCodigoGrupoClienteRecebimento(Integer codigo) {
		this.getGrupoClienteRecebimentoTO().setCodigoGrupoClienteRecebimento(codigo);
	}

	
	public SituacaoRecebimentoTO getSituacaoRecebimentoTO() {
		// The status is read from the receipt object, which is created on first access if missing.
		SituacaoRecebimentoTO to = this.getRecebimentoDebitoTO().getSituacaoRecebimentoTO();
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoSituacaoRecebimentoTO();
			// Attaches the new status to the receipt, so a code set through
			// setCodigoSituacaoRecebimento stays with that receipt.
			this.setSituacaoRecebimentoTO(to);
		}
		return to;
	}

	public void setSituacaoRecebimentoTO(
			SituacaoRecebimentoTO to) {
		this.getRecebimentoDebitoTO().setSituacaoRecebimentoTO(to);
	}
	
	public Character getCodigoSituacaoRecebimento() {
		return this.getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento();
	}

	public void setCodigoSituacaoRecebimento(Character codigo) {
		this.getSituacaoRecebimentoTO().setCodigoSituacaoRecebimento(codigo);
	}
	
	/**
	 * @return the pessoaMigrada
	 */
	public boolean isPessoaMigrada() {
		// Chooses which text getSePessoaMigragaEOcorrencia produces.
		return pessoaMigrada;
	}

	/**
	 * @param pessoaMigrada the pessoaMigrada to set
	 */
	public void setPessoaMigrada(boolean pessoaMigrada) {
		this.pessoaMigrada = pessoaMigrada;
	}

	

	public void setMembroGrupoClienteRecebimentoTODecorators(
			Set<MembroGrupoClienteRecebimentoTODecorator> membroGrupoClienteRecebimentoTODecorators) {
		this.membroGrupoClienteRecebimentoTODecorators = membroGrupoClienteRecebimentoTODecorators;
	}

	/**
	 * Returns the stored set as is; it stays null until
	 * setMembroGrupoClienteRecebimentoTODecorators is called.
	 */
	public Set<MembroGrupoClienteRecebimentoTODecorator> getMembroGrupoClienteRecebimentoTODecorators() {
		return membroGrupoClienteRecebimentoTODecorators;
	}
	
	
}
