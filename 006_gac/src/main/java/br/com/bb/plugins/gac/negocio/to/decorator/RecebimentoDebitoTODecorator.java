/*
 * Presents one debit receipt record and the objects around it (agreement, agreement holder,
 * person, client debit identifier, remittance) as flat getter and setter properties, building
 * missing pieces from the TO factory when they are first reached. Almost every record property
 * goes through getRecebimentoDebitoTO, which creates the record on first use, so reading or
 * writing any of them works on a fresh decorator. Deeper links such as the client debit
 * identifier, its agency and account are read straight from the record and are not created here,
 * so their accessors expect the record to carry them already. Other fields (date and value ranges,
 * totals, names, notifiers, flags) live only on this decorator and are never written into the
 * record. String setters turn text into Character or Integer before handing it down.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.apache.commons.beanutils.BeanUtils;

public class RecebimentoDebitoTODecorator extends PluginTODecoratorAbstrato {


	/**
	 * The wrapped record; it is created only when getRecebimentoDebitoTO finds it missing, so use
	 * the getter rather than this field.
	 */
	private RecebimentoDebitoTO recebimentoDebitoTO;
	
	/**
	 * Read and written through getConvenioTO, which creates it on first access; that is why the
	 * agreement holder and person chains below can always reach an agreement.
	 */
	private ConvenioTO convenioTO;
	private ConvenenteTO convenenteTO;
	private Date dataRecebimentoInicial;
	private Date dataRecebimentoFinal;
	private Date dataDebitoInicial;
	private Date dataDebitoFinal;
	private UtilNotificador notificaExpurgoDebitoEmConta;
	/**
	 * Held as given by the setter; no method here fills, copies or reads it.
	 */
	private Collection<RecebimentoDebitoTO> colecaoRecebimentos;
	private boolean gerarCopiaDeSeguranca;
	/**
	 * Left null until read; the getters then store and return zero.
	 */
	private Float valorInicial;
	private Float valorFinal;
	
	/**
	 * Kept apart from the record's own debit date, which getDataDebito and the setDataDebito
	 * overloads reach through getRecebimentoDebitoTO.
	 */
	private Date dataDoDebito;
	private BigDecimal valor;
	/**
	 * Set and returned only as given; no method here adds values into it.
	 */
	private double valorTotal;
	private double totalDosRecebimentos;
	private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
	
	private String identificadorProprio;
	
	private String textoNomeRelatorio;
	
	private IdentificacaoTO identificacaoTO;
	private String textoNome;
	
	private UtilNotificador notificaExportacao;
	
	private boolean acaoBotaoConsultar;
	
	private Integer totalDeRegistros;
	
	
	public double getValorTotal() {
	    return valorTotal;
	}

	public void setValorTotal(double valorTotal) {
	    this.valorTotal = valorTotal;
	}

	public Date getDataDoDebito() {
		return dataDoDebito;
	}

	public void setDataDoDebito(Date dataDoDebito) {
		this.dataDoDebito = dataDoDebito;
	}
	
	/**
	 * Writes into the record, creating the record first when it is missing.
	 */
	public void setSituacaoRecebimentoTO(
			SituacaoRecebimentoTO situacaoRecebimentoTO) {
				// Delegation goes through the getter so that a decorator built without a record
				// still works.
				getRecebimentoDebitoTO().setSituacaoRecebimentoTO(situacaoRecebimentoTO);
	}

	public boolean isGerarCopiaDeSeguranca() {
		return gerarCopiaDeSeguranca;
	}

	public void setGerarCopiaDeSeguranca(boolean gerarCopiaDeSeguranca) {
		this.gerarCopiaDeSeguranca = gerarCopiaDeSeguranca;
	}
	
	public Integer getNumeroRecebimento(){
		return getRecebimentoDebitoTO().getNumeroRecebimento();
	}
	
	public String getTextoNome() {
		return textoNome;
	}

	

	public void setTextoNome(String textoNome) {
		this.textoNome = textoNome;
	}

	public Date getDataRecebimento(){
		return getRecebimentoDebitoTO().getDataRecebimento();
	}
	
	public void setDataRecebimento(Date dataRecebimento){
		getRecebimentoDebitoTO().setDataRecebimento(dataRecebimento);
	}
	
	/**
	 * Cannot fail on the agreement because getConvenioTO creates one, but the id comes from that
	 * object as it is.
	 */
	public Integer getNumeroConvenio(){
		return getConvenioTO().getId().getNumeroConvenio();
	}
	
	public BigDecimal getValorRecebimento(){
		return getRecebimentoDebitoTO().getValorRecebimento();
	}
	
	public Character getTextoSituacaoIdentificador(){
		return getSituacaoIdentificadorDebitoTO().getTextoSituacaoIdentificador();
	}

	
	public UtilNotificador getNotificaExpurgoDebitoEmConta() {
		// Created on first read, so each decorator keeps its own notifier unless one is injected
		// by the setter.
		if(notificaExpurgoDebitoEmConta == null){
			notificaExpurgoDebitoEmConta = new UtilNotificador();
		}
		return notificaExpurgoDebitoEmConta;
	}

	
	public void setNotificaExpurgoDebitoEmConta(
			UtilNotificador notificaExpurgoDebitoEmConta) {
		this.notificaExpurgoDebitoEmConta = notificaExpurgoDebitoEmConta;
	}

	public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		// isReferencia comes from the parent class; when it rejects the field, a new record from
		// the factory replaces it and is kept for later calls.
		if (!isReferencia(recebimentoDebitoTO)){
			this.recebimentoDebitoTO = this.getTOFactory().novoRecebimentoDebitoTO();			
		}
		return recebimentoDebitoTO;
	}

	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

	/**
	 * Prefers the holder attached to the agreement; when none is found a new factory holder is
	 * returned without being attached, so values set on it stay only on that object unless
	 * setPessoaTO or setConvenenteTO attaches it.
	 */
	public ConvenenteTO getConvenenteTO() {
		ConvenenteTO to = null;
		if (getConvenioTO() != null) {
			to = getConvenioTO().getConvenenteTO();
		} else {
			to = convenenteTO;
		}
		if (to == null) {
			to = this.getTOFactory().novoConvenenteTO();
		}
		return to;
	}

	/**
	 * Keeps the holder here and also on the agreement, so getConvenenteTO, which reads the
	 * agreement first, returns this same object.
	 */
	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		this.convenenteTO = convenenteTO;
		if (this.getConvenioTO() != null) {
			getConvenioTO().setConvenenteTO(convenenteTO);
		}
	}

	public Date getDataRecebimentoInicial() {
		return dataRecebimentoInicial;
	}

	public void setDataRecebimentoInicial(Date dataRecebimentoInicial) {
		this.dataRecebimentoInicial = dataRecebimentoInicial;
	}

	public Integer getCodigoPessoaConvenente() {
		return this.getConvenenteTO().getCodigoPessoaConvenente();
	}

	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
		getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
	}

	public Date getDataRecebimentoFinal() {
		return dataRecebimentoFinal;
	}

	/**
	 * Stores the parameter as the final receipt date even though it is named after the remittance.
	 */
	public void setDataRecebimentoFinal(Date dataRemessaFinal) {
		this.dataRecebimentoFinal = dataRemessaFinal;
	}

	public Integer getCodigoIdentificadorClienteDebito() {
		return getIdentificadorClienteDebitoTO().getCodigoIdentificadorClienteDebito();
	}

	public Collection<RecebimentoDebitoTO> getColecaoRecebimentos() {
		return colecaoRecebimentos;
	}

	public void setColecaoRecebimentos(
			Collection<RecebimentoDebitoTO> colecaoRecebimentos) {
		this.colecaoRecebimentos = colecaoRecebimentos;
	}
	
	public void setNumeroRemessa(Integer numeroRemessa){
		this.getRemessaTOId().setNumeroRemessa(numeroRemessa);
		
	}
	
	/**
	 * Only the first character of the code is kept, e.g. "R" gives 'R' and "RX" also gives 'R';
	 * when isReferencia rejects the code, null is written; an empty string that passes
	 * isReferencia would throw on charAt(0).
	 */
	public void setCodigoTipoRetorno(String codigo){
		getTipoRetornoTO().setTextoTipoRetorno(	
				isReferencia(codigo) ? new Character(codigo.charAt(0)) : null);
	}

	/**
	 * Falls back to a new factory return type when the occurrence type has none; that new object
	 * is not attached to the occurrence type, so a later call may return another instance.
	 */
	public TipoRetornoTO getTipoRetornoTO() {
		TipoRetornoTO to = getTipoOcorrenciaRecebimentoDebitoTO().getTipoRetornoTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoTipoRetornoTO();
		}
		return to;
	}
	
	/**
	 * Same fallback rule as getTipoRetornoTO: a new occurrence type from the factory is returned
	 * but not set on the record.
	 */
	public TipoOcorrenciaRecebimentoDebitoTO getTipoOcorrenciaRecebimentoDebitoTO(){
		TipoOcorrenciaRecebimentoDebitoTO to = getRecebimentoDebitoTO().getTipoOcorrenciaRecebimentoDebitoTO();
		if (!isReferencia(to)){
			to = getTOFactory().novoTipoOcorrenciaRecebimentoDebitoTO();
		}
		return to;
	}
	 
	/**
	 * The code lands on the id of whatever occurrence type getTipoOcorrenciaRecebimentoDebitoTO
	 * returns, so on a record without one the value is not kept by the record.
	 */
	public void setCodigoRetorno(Integer codigoRetorno){
		getTipoOcorrenciaRecebimentoDebitoTOId().setCodigoRetorno(codigoRetorno);
	}

	public TipoOcorrenciaRecebimentoDebitoTOId getTipoOcorrenciaRecebimentoDebitoTOId() {
		return getTipoOcorrenciaRecebimentoDebitoTO().getId();
	}
	
	
	/**
	 * Keeps only the first character, as in setCodigoTipoRetorno; this one writes to the status
	 * object the record already holds and does not create one.
	 */
	public void setCodigoSituacaoRecebimento(String codigo) {
		getSituacaoRecebimentoTO().setCodigoSituacaoRecebimento(	
			isReferencia(codigo) ? new Character(codigo.charAt(0)) : null);
	}

	public SituacaoRecebimentoTO getSituacaoRecebimentoTO() {
		return getRecebimentoDebitoTO().getSituacaoRecebimentoTO();
	}
	
	public String getTextoDescricaoSituacaoRecebimento(){
		return getSituacaoRecebimentoTO().getTextoDescricao();
	}
	
	/**
	 * Overload for java.sql.Date: a caller whose argument is statically java.sql.Date is routed
	 * here and converted with UtilConversorDeData before reaching the record.
	 */
	public void setDataRecebimento(java.sql.Date date) {
		getRecebimentoDebitoTO().setDataRecebimento(UtilConversorDeData.converterParaUtilDate(date));		
	}

	public void setValorRecebimento(BigDecimal valor){
		getRecebimentoDebitoTO().setValorRecebimento(valor);		
	}
	
	/**
	 * Parses the text as a decimal integer, so "001" is stored as 1 and non-numeric text throws
	 * NumberFormatException; text that isReferencia rejects becomes null.
	 */
	public void setCodigoBancoLiquidacao(String codigo) {
		getRecebimentoDebitoTO().setCodigoBancoLiquidacao(isReferencia(codigo) ? Integer.valueOf(codigo) : null);
	}

	public void setCodigoAgenciaLiquidacao(String codigo) {
		getRecebimentoDebitoTO().setCodigoAgenciaLiquidacao(isReferencia(codigo) ? Integer.valueOf(codigo) : null);		
	}

	/**
	 * Same parsing rule as the bank and agency codes; the account number goes into the record's
	 * liquidation account field.
	 */
	public void setContaCorrenteLiquidacao(String conta) {
		getRecebimentoDebitoTO().setCodigoContaCorrenteLiquidacao(isReferencia(conta) ? Integer.valueOf(conta) : null);
	}

	/**
	 * Like setDataRecebimento(java.sql.Date), the argument is converted to java.util.Date before
	 * being written into the record.
	 */
	public void setDataDebito(java.sql.Date date) {
		getRecebimentoDebitoTO().setDataDebito(UtilConversorDeData.converterParaUtilDate(date));		
	}
	
	public void setDataDebito(Date date) {
		getRecebimentoDebitoTO().setDataDebito(date);		
	}
	
	public void setValorDebito(BigDecimal valorDebito){
		getRecebimentoDebitoTO().setValorDebito(valorDebito);
		
	}
	
	public void setTextoIdentificadorRegistro(String id){
		getRecebimentoDebitoTO().setTextoIdentificadorRegistro(id);
	}

	public void setCodigoIdentificadorClienteDebito(Integer codigo) {
		getIdentificadorClienteDebitoTO().setCodigoIdentificadorClienteDebito(codigo);		
	}

	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO(){
		return getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO();
	}
	
	public String getTextoIdentificadorDebito(){
		return getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
	}
	
	/**
	 * Joins account code and check digit with a hyphen, e.g. 12345 and 6 give "12345-6"; a missing
	 * part shows as the text "null" because of string concatenation.
	 */
	public String getNumeroContaCorrente(){
		return getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();
	}
	
	/**
	 * The agency text comes from whatever toString the agency object defines.
	 */
	public String getNumeroAgencia(){
		return getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().toString();
	}
	
	public void setIdentificadorClienteDebitoTO(
			IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		getRecebimentoDebitoTO().setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
		
	}

	
	/**
	 * When the holder has no person, a new factory person is made and passed to setPessoaTO, so
	 * the first call leaves a chain of agreement, holder and person in place.
	 */
	public PessoaTO getPessoaTO() {
		PessoaTO to = getConvenenteTO() != null? getConvenenteTO().getPessoaTO() : null;
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoPessoaTO();
			setPessoaTO(to);
		}
		return to;
	}

	/**
	 * Filled once from the factory when the decorator is built.
	 */
	private LogradouroTO logradouroTO = getTOFactory().novoLogradouroTO();
	public LogradouroTO getLogradouroTO() {
		// Falls back to the person's first address, in the collection's iteration order, only
		// while the field is null.
		if(logradouroTO == null && !getPessoaTO().getLogradouroTOs().isEmpty()){
			logradouroTO = getPessoaTO().getLogradouroTOs().iterator().next();
		}
		return logradouroTO;
	}	
	
	/**
	 * Gives the address a new factory state object when it has none, so the description read
	 * afterwards comes from that object instead of failing.
	 */
	public String getUf(){
		if (!isReferencia(getLogradouroTO().getUnidadeFederativaBrasilTO())) {
			UnidadeFederativaBrasilTO to = getTOFactory().novoUnidadeFederativaBrasilTO();
			getLogradouroTO().setUnidadeFederativaBrasilTO(to);
		}
		return getLogradouroTO().getUnidadeFederativaBrasilTO().getTextoDescricao();
		
	}
	
	/**
	 * Sets the person on the holder returned by getConvenenteTO; when the agreement has no holder
	 * yet, that holder is attached through setConvenenteTO so the person is not lost with an
	 * unattached object.
	 */
	public void setPessoaTO(PessoaTO pessoaTO) {
		ConvenenteTO convenente = getConvenenteTO();
		convenente.setPessoaTO(pessoaTO);
		if (getConvenioTO().getConvenenteTO() == null) {
			setConvenenteTO(convenente);
		}
	}	
	
	
	/**
	 * Lazily created and kept; every agreement-related accessor in this class depends on it never
	 * being null after this call.
	 */
	public ConvenioTO getConvenioTO() {
		if(convenioTO == null){
			this.convenioTO = this.getTOFactory().novoConvenioTO();
		}
		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO to) {
		this.convenioTO = to;		
	}
	
	public ConvenioDebitoTO getConvenioDebitoTO(){
		return getIdentificadorClienteDebitoTO().getConvenioDebitoTO();		
	}
	public void setConvenioDebitoTO(ConvenioDebitoTO to){
		getIdentificadorClienteDebitoTO().setConvenioDebitoTO(to);
	}
	
	public SituacaoIdentificadorDebitoTO getSituacaoIdentificadorDebitoTO(){
		return getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO();		
	}
	public void setSituacaoIdentificadorDebitoTO(SituacaoIdentificadorDebitoTO to){
		getIdentificadorClienteDebitoTO().setSituacaoIdentificadorDebitoTO(to);		
	}


	/**
	 * Created on first read and kept, so setTextoIdentificacao and setCodigoTipoDocumento always
	 * have an object to write to.
	 */
	public IdentificacaoTO getIdentificacaoTO() {
		
		
		if (!isReferencia(identificacaoTO)) {
			identificacaoTO = getTOFactory().novoIdentificacaoTO();
		}
	
		
		return identificacaoTO;
		
	}
	
	public String getTextoIdentificacao (){
		return getIdentificacaoTO().getTextoIdentificacao();
	}
	
	public void setTextoIdentificacao(String texto){
		getIdentificacaoTO().setTextoIdentificacao(texto);
	}

	
	/**
	 * The identification (document type and number) getIdentificacaoTO and the receivable filters read; it is not
	 * added to the convenente's person.
	 */
	public void setIdentificacaoTO(IdentificacaoTO id) {
		this.identificacaoTO = id;
		
	}

	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO(){
		return getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO();
	}
	
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO(){
		return getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO();
	}
	
	public Integer getCodigoAgencia(){
		return getAgenciaInstituicaoFinanceiraTOId().getCodigoAgencia();
	}
	
	public void setCodigoAgencia(Integer codigoAgencia){
		getAgenciaInstituicaoFinanceiraTOId().setCodigoAgencia(codigoAgencia);
	}
	
	public ContaCorrenteClienteTO getContaCorrenteClienteTO(){
		return getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO();
	}
	public void setInstituicaoFinanceiraTO(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		getAgenciaInstituicaoFinanceiraTO().setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
	}
	
	public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
		return getAgenciaInstituicaoFinanceiraTO().getId();
	}

	public void setcontaCorrenteClienteTO(
			ContaCorrenteClienteTO contaCorrenteClienteTO) {
		getIdentificadorClienteDebitoTO().setContaCorrenteClienteTO(contaCorrenteClienteTO);		
	}
	
	public void setTextoIdentificadorDebito(String textoIdentificador){
		getIdentificadorClienteDebitoTO().setTextoIdentificadorDebito(textoIdentificador);
		
	}

	public Integer getNumeroRemessa(){
		return getRemessaTOId().getNumeroRemessa();
	}
	public RemessaTOId getRemessaTOId(){
		return getRemessaTO().getId();
	}

	/**
	 * Creates a remittance from the factory and sets it on the record when it is missing, so
	 * setNumeroRemessa and setDataRemessa work on a fresh record.
	 */
	public RemessaTO getRemessaTO() {
		if(getRecebimentoDebitoTO().getRemessaTO() == null){
			getRecebimentoDebitoTO().setRemessaTO(getTOFactory().novoRemessaTO());
		}
		return getRecebimentoDebitoTO().getRemessaTO();
	}

	public Date getDataDebito() {
		return getRecebimentoDebitoTO().getDataDebito();
	}

	public Date getDataDebitoInicial() {
		return dataDebitoInicial;
	}

	public void setDataDebitoInicial(Date dataDebitoInicial) {
		this.dataDebitoInicial = dataDebitoInicial;
	}

	public Date getDataDebitoFinal() {
		return dataDebitoFinal;
	}

	public void setDataDebitoFinal(Date dataDebitoFinal) {
		this.dataDebitoFinal = dataDebitoFinal;
	}
	
	/**
	 * A null lower bound reads as zero and that zero is stored in the field.
	 */
	public Float getValorInicial() {
		if(valorInicial == null){
			valorInicial = new Float(0F);
		}
		return valorInicial;
	}

	public void setValorInicial(Float valorInicial) {
		this.valorInicial = valorInicial;
	}
	/**
	 * Same defaulting rule as getValorInicial: null becomes a stored zero.
	 */
	public Float getValorFinal() {
		if(valorFinal == null){
			valorFinal = new Float(0F);
		}
		return valorFinal;
	}

	public void setValorFinal(Float valorFinal) {
		this.valorFinal = valorFinal;
	}
	
	public ConvenioTOId getConvenioTOId(){
		return getConvenioTO().getId();
		
	}
	
	public ContaCorrenteClienteTOId getContaCorrenteClienteTOId(){
		return getContaCorrenteClienteTO().getId();		
	}

	/**
	 * Writes onto the id of the account the identifier already holds; nothing is created when the
	 * account is missing.
	 */
	public void setCodigoContaCorrente(Long codigoContaCorrente) {
		getContaCorrenteClienteTOId().setCodigoContaCorrente(codigoContaCorrente);		
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	public void setNumeroConvenio(Integer numeroConvenio){
		getConvenioTOId().setNumeroConvenio(numeroConvenio);
	}

	/**
	 * Each call sets a new document type built by the factory from the given code on the
	 * identification, replacing any earlier one.
	 */
	public void setCodigoTipoDocumento(int codigoTipoDocumento) {
		getIdentificacaoTO().setTipoDocumentoTO(getTOFactory().novoTipoDocumentoTO(Integer.valueOf(codigoTipoDocumento)));
		
	}

	
	public double getTotalDosRecebimentos() {
		return totalDosRecebimentos;
	}

	public void setTotalDosRecebimentos(double totalDosRecebimentos) {
		this.totalDosRecebimentos = totalDosRecebimentos;
	}

	/**
	 * getRemessaTO creates the remittance when missing, so the date comes from a new remittance
	 * when the record had none.
	 */
	public Date getDataRemessa() {
		if (getRemessaTO() == null) {
		    return null;
		}
		return getRemessaTO().getId().getDataRemessa();
	}

	public void setDataRemessa(Date data) {
		getRemessaTO().getId().setDataRemessa(data);
	}

	public void setGrupoClienteRecebimentoTO(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
	}

	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return grupoClienteRecebimentoTO;
	}

	public void setAgenciaInstituicaoFinanceiraTO(
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		
		// The agency is set on the identifier the record already holds; the record itself is
		// created first if missing.
		getIdentificadorClienteDebitoTO().setAgenciaInstituicaoFinanceiraTO(agenciaInstituicaoFinanceiraTO);
		
	}

	public String getIdentificadorProprio() {
		return identificadorProprio;
	}

	public void setIdentificadorProprio(String identificadorProprio) {
		this.identificadorProprio = identificadorProprio;
	}

	public String getTextoNomeRelatorio() {
		return textoNomeRelatorio;
	}

	public void setTextoNomeRelatorio(String textoNomeRelatorio) {
		this.textoNomeRelatorio = textoNomeRelatorio;
	}

	/**
	 * Lazily created like the expunge notifier; the two are separate objects.
	 */
	public UtilNotificador getNotificaExportacao() {
		if(notificaExportacao == null){
			notificaExportacao = new UtilNotificador();
		}
		return notificaExportacao;
	}

	public void setNotificaExportacao(UtilNotificador notificaExportacao) {
		this.notificaExportacao = notificaExportacao;
	}

	public boolean isAcaoBotaoConsultar() {
		return acaoBotaoConsultar;
	}

	public void setAcaoBotaoConsultar(boolean acaoBotaoConsultar) {
		this.acaoBotaoConsultar = acaoBotaoConsultar;
	}

	public Integer getTotalDeRegistros() {
		return totalDeRegistros;
	}

	public void setTotalDeRegistros(Integer totalDeRegistros) {
		this.totalDeRegistros = totalDeRegistros;
	}
	
	
	
	/**
	 * Returns the person itself when it is already a legal-entity complement; otherwise builds
	 * one, copies the matching bean properties from the current person, and puts it in the
	 * person's place so later calls take the first branch.
	 */
	public ComplementoPessoaJuridicaTO getComplementoPessoaJuridicaTO(){
	    ComplementoPessoaJuridicaTO to = null;
	    if(UtilObjeto.isObjetoDoTipo(getPessoaTO(), ComplementoPessoaJuridicaTO.class)){
		to = (ComplementoPessoaJuridicaTO)getPessoaTO();
	    }
	    else{
		to = getTOFactory().novoComplementoPessoaJuridicaTO();
		PessoaTO pessoaTO = getPessoaTO();
		// Copy errors are only printed; the new complement is still attached, holding whatever
		// properties were copied before the failure.
		try {
		    BeanUtils.copyProperties(to, pessoaTO);
		} catch (IllegalAccessException e) {
		    e.printStackTrace();
		} catch (InvocationTargetException e) {
		    e.printStackTrace();
		}
		this.setPessoaTO(to);
	    }
	    return to;
	}

	
}
