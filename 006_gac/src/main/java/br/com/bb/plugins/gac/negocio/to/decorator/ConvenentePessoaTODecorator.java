/*
 * Wraps a ConvenentePessoaTO and several related transfer objects behind flat getters and setters,
 * so a caller can read or write a nested value such as name, address, agency or convênio number
 * through one property name. Most getters walk a chain of nested objects; wherever isReferencia
 * rejects a link, they substitute one from getTOFactory(). Some chains attach that new object to
 * its parent, so later calls see the same instance, while others hand back a fresh, unattached
 * object on each call. Debit data comes from two separate places: the identificadorClienteDebitoTO
 * field, and the identifier reached through the first member of
 * setMembroGrupoClienteRecebimentoTO.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;

public class ConvenentePessoaTODecorator extends PluginTODecoratorAbstrato {

	/**
	 * Root object behind the person, convenente, id and address accessors; getConvenentePessoaTO
	 * creates and caches it on first use.
	 */
	private ConvenentePessoaTO convenentePessoaTO;
	/**
	 * Read through getConvenioTO, which creates and caches it; it is unrelated to the convênio
	 * reached from the member's debit identifier.
	 */
	private ConvenioTO convenioTO;
	private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
	/**
	 * Backs the identifier code, situation and print-indicator accessors; the bank, agency and
	 * account accessors use the member's identifier instead.
	 */
	private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;
	private IdentificacaoTO identificacaoTO;
	/**
	 * Only the first element its iterator yields is ever read, by
	 * getMembroGrupoClienteRecebimentoTO.
	 */
	private Set<MembroGrupoClienteRecebimentoTO> setMembroGrupoClienteRecebimentoTO;
	
	/**
	 * Created on first call to getNotificaExportacao, so that getter never returns null.
	 */
	private UtilNotificador notificaExportacao;
	private int totalRegistrosExportacao;

	/**
	 * Plain holders for this and the following filter and export values; no code in this class
	 * reads them besides their own getters.
	 */
	private String identificacaoParaDebito;
	private Date dataInicial;
	private Date dataFinal;
	private Date dataRemessa;

	private boolean ordenar;
	/**
	 * Starts at 0 and is changed only through setExibirLista.
	 */
	private int exibirLista = 0;

	private String textoIdentificacaoIDProprio;

	public int getTotalRegistrosExportacao() {
		return totalRegistrosExportacao;
	}

	public void setTotalRegistrosExportacao(int totalRegistrosExportacao) {
		this.totalRegistrosExportacao = totalRegistrosExportacao;
	}

	public UtilNotificador getNotificaExportacao() {		
		if (notificaExportacao == null) {
			notificaExportacao = new UtilNotificador();
		}
		return notificaExportacao;
	}

	public void setNotificaExportacao(UtilNotificador notificaExportacao) {
		this.notificaExportacao = notificaExportacao;
	}

	public Set<MembroGrupoClienteRecebimentoTO> getSetMembroGrupoClienteRecebimentoTO() {
		return setMembroGrupoClienteRecebimentoTO;
	}

	/**
	 * A new member is always built first and is kept only when the set is empty, so callers always
	 * receive an object. Which member is used for a set with several elements depends on the set's
	 * iteration order.
	 */
	public MembroGrupoClienteRecebimentoTO getMembroGrupoClienteRecebimentoTO() {
		MembroGrupoClienteRecebimentoTO obj = getTOFactory().novoMembroGrupoClienteRecebimentoTO();
		if (getSetMembroGrupoClienteRecebimentoTO().iterator().hasNext()) {
			obj = getSetMembroGrupoClienteRecebimentoTO().iterator().next();
		}
		return obj;
	}

	/**
	 * The substitute identifier is not stored on the member, so each call may return a different
	 * empty object and values set on it are not kept.
	 */
	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTOCliente() {		
		IdentificadorClienteDebitoTO to = getMembroGrupoClienteRecebimentoTO().getIdentificadorClienteDebitoTO();
		if(!isReferencia(to)) {
			to = getTOFactory().novoIdentificadorClienteDebitoTO();
		}
		return to;
	}
	
	public Integer getNumeroConvenioClienteDebito() {
		return getConvenioTOdoConvenioDebitoDoIdentificadorClienteDebito().getId().getNumeroConvenio();
	}

	/**
	 * Like the other steps of this chain, the substitute is returned without being attached, so
	 * getNumeroConvenioClienteDebito reads from a new, empty ConvenioTO each time the chain is
	 * broken.
	 */
	public ConvenioTO getConvenioTOdoConvenioDebitoDoIdentificadorClienteDebito() {
		ConvenioTO to = getConvenioDebitoDoIdentificadorClienteDebito().getConvenioTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoConvenioTO();
		}
		return to;
	}

	public ConvenioDebitoTO getConvenioDebitoDoIdentificadorClienteDebito() {
		ConvenioDebitoTO to = getIdentificadorClienteDebitoTOCliente().getConvenioDebitoTO();
		if(!isReferencia(to)) {
			to = getTOFactory().novoConvenioDebitoTO();
		}
		return to;
	}
	
	public Integer getBanco() {
		return getAgenciaInstituicaoFinanceiraTOIdIdentificadorClienteDebito().getCodigoInstituicaoFinanceira();
	}
	
	/**
	 * The new id is stored on whatever agency the second
	 * getAgenciaInsitituicaoIdentificadorClenteDebito call returns. When the account has a real
	 * agency, that is the same object, so getBanco and getAgencia then read from one persistent
	 * id.
	 */
	public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOIdIdentificadorClienteDebito() {
		AgenciaInstituicaoFinanceiraTOId id = getAgenciaInsitituicaoIdentificadorClenteDebito().getId();
		if(!isReferencia(id)) {
			id = getTOFactory().novoAgenciaInstituicaoFinanceiraTOId();
			getAgenciaInsitituicaoIdentificadorClenteDebito().setId(id);
		}
		return id;
	}
	
	public ContaCorrenteClienteTO getContaCorrenteDoIdentificadorClienteDebitoTOCliente() {
		ContaCorrenteClienteTO to = getIdentificadorClienteDebitoTOCliente().getContaCorrenteClienteTO();
		if(!isReferencia(to)) {
			to = getTOFactory().novoContaCorrenteClienteTO();
		}
		return to;
	}
	
	public Integer getAgencia() {
		return getAgenciaInstituicaoFinanceiraTOIdIdentificadorClienteDebito().getCodigoAgencia();
	}
	
	/**
	 * Returns an empty string rather than null when the agency has no check digit, so callers can
	 * concatenate the result directly.
	 */
	public String getDigitoVerificador() {
		Character digito = getAgenciaInsitituicaoIdentificadorClenteDebito().getDigitoVerificadorAgencia();
		String retorno = "";
		if(isReferencia(digito)){
			retorno = Character.toString(digito.charValue());
		}
		return retorno;
	}

	/**
	 * Walks identifier, then account, then agency. A break at any level yields a new, detached
	 * object, so values read from it are those of a fresh TO.
	 */
	public AgenciaInstituicaoFinanceiraTO getAgenciaInsitituicaoIdentificadorClenteDebito() {
		AgenciaInstituicaoFinanceiraTO to = getContaCorrenteDoIdentificadorClienteDebitoTOCliente().getAgenciaInstituicaoFinanceiraTO();
		if(!isReferencia(to)) {
			to = getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
		}
		return to;
	}

	public void setSetMembroGrupoClienteRecebimentoTO(
			Set<MembroGrupoClienteRecebimentoTO> setMembroGrupoClienteRecebimentoTO) {
		this.setMembroGrupoClienteRecebimentoTO = setMembroGrupoClienteRecebimentoTO;
	}

	public Integer getCodigoGrupoClienteRecebimento() {
		return getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento();
	}

	public void setCodigoGrupoClienteRecebimento(
			Integer codigo) {
		getGrupoClienteRecebimentoTO().setCodigoGrupoClienteRecebimento(codigo);
	}
	
	
	public Integer getNumeroConvenio() {
		return getConvenioTO().getId().getNumeroConvenio();
	}

	public void setNumeroConvenio(Integer numero) {
		getConvenioTO().getId().setNumeroConvenio(numero);
	}

	/**
	 * Every accessor that reaches the person, convenente or id goes through here, so all of them
	 * share the one cached instance.
	 */
	public ConvenentePessoaTO getConvenentePessoaTO() {
		if (!isReferencia(convenentePessoaTO)) {
			convenentePessoaTO = getTOFactory().novoConvenentePessoaTO();
		}
		return convenentePessoaTO;
	}

	public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO) {
		this.convenentePessoaTO = convenentePessoaTO;
	}

	/**
	 * Unlike the debit-identifier chain, the new convenente is attached to convenentePessoaTO, so
	 * later calls and writes reach the same instance.
	 */
	public ConvenenteTO getConvenenteTO() {
		ConvenenteTO to = getConvenentePessoaTO().getConvenenteTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoConvenenteTO();
			getConvenentePessoaTO().setConvenenteTO(to);
		}
		return to;
	}

	public ConvenentePessoaTOId getId() {
		ConvenentePessoaTOId to = getConvenentePessoaTO().getId();
		if (!isReferencia(to)) {
			to = getTOFactory().novoConvenentePessoaTOId();
			getConvenentePessoaTO().setId(to);
		}
		return to;
	}

	public Integer getCodigoTipoPessoa() {
		return getTipoPessoaTO().getCodigoTipoPessoa();
	}

	public void setCodigoTipoPessoa(Integer codigo) {
		getTipoPessoaTO().setCodigoTipoPessoa(codigo);
	}

	public TipoPessoaTO getTipoPessoaTO() {
		TipoPessoaTO to = getPessoaTO().getTipoPessoaTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoTipoPessoaTO();
			getPessoaTO().setTipoPessoaTO(to);
		}
		return to;
	}

	public String getTextoNome() {
		return getPessoaTO().getTextoNome();
	}

	public void setTextoNome(String textoNome) {
		getPessoaTO().setTextoNome(textoNome);
	}

	/**
	 * Calling this can replace the PessoaTO held by convenentePessoaTO, through
	 * getComplementoPessoaJuridicaTO.
	 */
	public String getTextoSiglaNome() {
		return getComplementoPessoaJuridicaTO().getTextoSiglaNome();
			
	}

	public void setTextoSiglaNome(String textoSiglaNome) {
		getComplementoPessoaJuridicaTO().setTextoSiglaNome(textoSiglaNome);
	}

	/**
	 * When the person is not already a ComplementoPessoaJuridicaTO, its bean properties are copied
	 * into a new one, which then becomes the PessoaTO. Any PessoaTO reference a caller held
	 * earlier is no longer the one stored. If the copy throws, the stack trace is printed and the
	 * partly filled complement still replaces the person.
	 */
	public ComplementoPessoaJuridicaTO getComplementoPessoaJuridicaTO() {
		ComplementoPessoaJuridicaTO to = null;
		if(UtilObjeto.isObjetoDoTipo(getPessoaTO(), ComplementoPessoaJuridicaTO.class)){
			to = (ComplementoPessoaJuridicaTO) getPessoaTO();
		} else {
			to = getTOFactory().novoComplementoPessoaJuridicaTO();
			PessoaTO pessoaTO = getPessoaTO();
			try {
				BeanUtils.copyProperties(to, pessoaTO);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			setPessoaTO(to);
		}
		return to;
	}

	/**
	 * Attaches the new person to convenentePessoaTO, so name, address and type writes through this
	 * decorator persist on it.
	 */
	public PessoaTO getPessoaTO() {
		PessoaTO to = getConvenentePessoaTO().getPessoaTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoPessoaTO();
			getConvenentePessoaTO().setPessoaTO(to);
		}
		return to;
	}

	/**
	 * A new LogradouroTO is built on every call. It is kept only when the person's set is empty,
	 * where it is added so that later calls return it. Otherwise the first element from the set's
	 * iterator is returned.
	 */
	public LogradouroTO getLogradouroTO() {
		Set<LogradouroTO> colecao = getPessoaTO().getLogradouroTOs();
		LogradouroTO retorno = getTOFactory().novoLogradouroTO();
		if(!UtilColecao.isVazio(colecao)){
			retorno = colecao.iterator().next();
		}else{
			colecao.add(retorno);
		}		
		return retorno;
	}
	
	/**
	 * Adds to the set rather than replacing. When the set already has entries, getLogradouroTO may
	 * keep returning another element, depending on iteration order.
	 */
	public void setLogradouroTO(LogradouroTO to){
		getPessoaTO().getLogradouroTOs().add(to);
	}

	/**
	 * This and the next few getters each go through getLogradouroTO, so the first of them on an
	 * empty address set adds a blank address to the person.
	 */
	public String getLogradouro() {
		return getLogradouroTO().getTextoLogradouro();
	}

	public String getBairro() {
		return getLogradouroTO().getTextoBairro();
	}

	public String getCidade() {
		return getLogradouroTO().getTextoCidade();
	}

	public String getCep() {
		return getLogradouroTO().getTextoCep();
	}
	
	/**
	 * Attaches an empty state to the address when it has none, so the final lookup chain can
	 * always be followed. The description read then is that of the new object.
	 */
	public String getUf() {
		if(!isReferencia(getLogradouroTO().getUnidadeFederativaBrasilTO())) {
			UnidadeFederativaBrasilTO to = getTOFactory().novoUnidadeFederativaBrasilTO();
			getLogradouroTO().setUnidadeFederativaBrasilTO(to);
		}		
		return getLogradouroTO().getUnidadeFederativaBrasilTO().getTextoDescricao();
	}

	/**
	 * This and the next two setters write into the cached ConvenentePessoaTO, creating it first if
	 * needed.
	 */
	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		getConvenentePessoaTO().setConvenenteTO(convenenteTO);
	}

	public void setId(ConvenentePessoaTOId id) {
		getConvenentePessoaTO().setId(id);
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		getConvenentePessoaTO().setPessoaTO(pessoaTO);
	}

	public ConvenioTO getConvenioTO() {
		if (!isReferencia(convenioTO)) {
			convenioTO = getTOFactory().novoConvenioTO();
		}
		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	/**
	 * Created and cached on first use; getCodigoGrupoClienteRecebimento and its setter both go
	 * through here.
	 */
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		if (!isReferencia(grupoClienteRecebimentoTO)) {
			grupoClienteRecebimentoTO = getTOFactory().novoGrupoClienteRecebimentoTO();
		}		
		return grupoClienteRecebimentoTO;
	}

	public void setGrupoClienteRecebimentoTO(
			GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
	}

	public Integer getCodigoIdentificadorClienteDebito() {
		return getIdentificadorClienteDebitoTO().getCodigoIdentificadorClienteDebito();
	}

	public void setCodigoIdentificadorClienteDebito(Integer codigo) {
		getIdentificadorClienteDebitoTO().setCodigoIdentificadorClienteDebito(codigo);
	}

	public char getTextoSituacaoIdentificador() {
		return getSituacaoIdentificadorDebitoTO().getTextoSituacaoIdentificador();
	}

	public void setTextoSituacaoIdentificador(char texto) {
		getSituacaoIdentificadorDebitoTO().setTextoSituacaoIdentificador(texto);
	}

	/**
	 * Attaches any new situation to the identificadorClienteDebitoTO field, so
	 * setTextoSituacaoIdentificador and getTextoSituacaoIdentificador use the same object.
	 */
	public SituacaoIdentificadorDebitoTO getSituacaoIdentificadorDebitoTO() {
		SituacaoIdentificadorDebitoTO to = getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoSituacaoIdentificadorDebitoTO();
			getIdentificadorClienteDebitoTO().setSituacaoIdentificadorDebitoTO(to);
		}
		return to;
	}

	public void setSituacaoIdentificadorDebitoTO(SituacaoIdentificadorDebitoTO to) {
		getIdentificadorClienteDebitoTO().setSituacaoIdentificadorDebitoTO(to);
	}

	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		if (!isReferencia(identificadorClienteDebitoTO)) {
			identificadorClienteDebitoTO = getTOFactory().novoIdentificadorClienteDebitoTO();
		}
		return identificadorClienteDebitoTO;
	}

	public void setIdentificadorClienteDebitoTO(
			IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
	}
	
	/**
	 * Reads the same value as getNumeroInscricao.
	 */
	public String getTextoIdentificacao() {
		return getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	public void setTextoIdentificacao(String texto) {
		getIdentificacaoTO().getId().setTextoIdentificacao(texto);
	}

	/**
	 * Created and cached on first use; its id is read without a replacement step.
	 */
	public IdentificacaoTO getIdentificacaoTO() {
		if (!isReferencia(identificacaoTO)) {
			identificacaoTO = getTOFactory().novoIdentificacaoTO();
		}
		return identificacaoTO;
	}

	public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
		this.identificacaoTO = identificacaoTO;
	}

	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
		getId().setCodigoPessoaConvenente(codigoPessoaConvenente);
	}
	
	public void setCodigoPessoa(Integer codigoPessoa) {
		getId().setCodigoPessoa(codigoPessoa);
	}
	
	public Integer getCodigoPessoaConvenente() {
		// This reads the code from the ConvenentePessoaTOId, the same place
		// setCodigoPessoaConvenente writes it.
		return getId().getCodigoPessoaConvenente();
	}

	/**
	 * Uses a plain null check instead of isReferencia. The substitute is not attached to the
	 * convenente, so each call can return a new object.
	 */
	public TipoDocumentoTO getTipoDocumentoTO() {
		TipoDocumentoTO tipoDocumentoTO = getConvenenteTO().getTipoDocumentoTO();
		if(tipoDocumentoTO == null ) {
			tipoDocumentoTO = getTOFactory().novoTipoDocumentoTO();
		}
		return tipoDocumentoTO;
	}
	
	/**
	 * Same null-check-only pattern as getTipoDocumentoTO, with the substitute left unattached.
	 */
	public IdentificadorTO getIdentificadorTO() {
		IdentificadorTO identificadorTO = getConvenenteTO().getIdentificadorTO();
		if(identificadorTO == null ) {
			identificadorTO = getTOFactory().novoIdentificadorTO();
		}
		return identificadorTO;
	}

	/**
	 * Returns the same value as getTextoNome.
	 */
	public String getNome(){
		return getPessoaTO().getTextoNome();
	}
	/**
	 * Returns the same value as getLogradouro, including adding a blank address when none exists.
	 */
	public String getEndereco(){ 
		return getLogradouroTO().getTextoLogradouro();
	}
	
	public String getNumeroInscricao() {
		return getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	public String getIdentificacaoParaDebito() {
		return identificacaoParaDebito;
	}

	public void setIdentificacaoParaDebito(String identificacaoParaDebito) {
		this.identificacaoParaDebito = identificacaoParaDebito;
	}

	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}
	
	public void setDataRemessa(Date dataRemessa) {
		this.dataRemessa = dataRemessa;
	}
	
	public Date getDataRemessa() {
		return dataRemessa;
	}

	/**
	 * Reads from the identificadorClienteDebitoTO field, not from the member's debit identifier
	 * used by getBanco and getAgencia.
	 */
	public Character getIndicadorImpressao(){
		return getIdentificadorClienteDebitoTO().getIndicadorImpressao();
	}
	
	public void setIndicadorImpressao(Character indicadorImpressao){
		 getIdentificadorClienteDebitoTO().setIndicadorImpressao(indicadorImpressao);
	} 


	public boolean isOrdenar() {
		return ordenar;
	}

	public void setOrdenar(boolean ordenar) {
		this.ordenar = ordenar;
	}

	public void setExibirLista(int exibirLista) {
		this.exibirLista = exibirLista;
	}

	public int getExibirLista() {
		return exibirLista;
	}

	public String getTextoIdentificacaoIDProprio() {
		return textoIdentificacaoIDProprio;
	}

	public void setTextoIdentificacaoIDProprio(String textoIdentificacaoIDProprio) {
		this.textoIdentificacaoIDProprio = textoIdentificacaoIDProprio;
	}
	
	/**
	 * Stored in the ConvenentePessoaTOId next to the person codes, so it is created or attached
	 * together with them through getId.
	 */
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		getId().setTextoIdentificadorServico(textoIdentificadorServico);
	}
	
	public String getTextoIdentificadorServico() {
		return getId().getTextoIdentificadorServico();
	}
	
	
}
