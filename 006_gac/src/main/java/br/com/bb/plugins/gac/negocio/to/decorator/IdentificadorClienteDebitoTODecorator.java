/*
 * Adapts a client debit identifier transfer object for form filling and data access by flattening
 * its nested graph into simple getters and setters. That graph covers the checking account,
 * agency, institution, person, situation, convenio debit and group membership. Most accessors
 * start from getIdentificadorClienteDebitoTO, which lazily creates the wrapped object, and then
 * walk down, creating missing intermediate objects through the TO factory so later setters have
 * somewhere to write. Because getters create and attach these objects, merely reading a value can
 * change the wrapped graph. The convenio branch is read as stored, so it must be populated before
 * its setters are used.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTOId;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;

import java.util.Date;

public class IdentificadorClienteDebitoTODecorator extends PluginTODecoratorAbstrato {
	private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;
	private MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimentoTO;
	private ContaCorrenteClienteTO contaCorrenteClienteTO;
	/**
	 * Agency decorator kept apart from the agency reached through the checking account; only its
	 * own accessors and the DaDecorator methods use it.
	 */
	private AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTODecorator;
	/**
	 * Second decorator of this same type, lazily created by getIdentificadorEditar and kept apart
	 * from this decorator's own wrapped identifier.
	 */
	private IdentificadorClienteDebitoTODecorator identificadorEditar;
	private Integer codigoGrupoClienteRecebimento;
	private IdentificadorTOId identificadorTOId;

	public AgenciaInstituicaoFinanceiraTODecorator getAgenciaInstituicaoFinanceiraTODecorator() {
		if(agenciaInstituicaoFinanceiraTODecorator==null){
			agenciaInstituicaoFinanceiraTODecorator=new AgenciaInstituicaoFinanceiraTODecorator();
		}
		return agenciaInstituicaoFinanceiraTODecorator;
	}

	public void setAgenciaInstituicaoFinanceiraTODecorator(
			AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTODecorator) {
		this.agenciaInstituicaoFinanceiraTODecorator = agenciaInstituicaoFinanceiraTODecorator;
	}

	/**
	 * Uses a plain null check rather than isReferencia, and attaches an empty factory-made agency
	 * to the checking account when none is present, so setCodigoAgencia and the digit setter have
	 * an agency to write to.
	 */
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		if( getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO() == null) {
			AgenciaInstituicaoFinanceiraTO to = getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
			getContaCorrenteClienteTO().setAgenciaInstituicaoFinanceiraTO( to );
		}
		return getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO();
	}

	public void setAgenciaInstituicaoFinanceiraTO( AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO ) {
		getContaCorrenteClienteTO().setAgenciaInstituicaoFinanceiraTO( agenciaInstituicaoFinanceiraTO );
	}

	/**
	 * The institution is not created here; it is null when the agency has none, and
	 * setCodigoInstituicaoFinanceira and getCodigoInstituicaoFinanceira need it already attached.
	 */
	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		return getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO();
	}

	public void setInstituicaoFinanceiraTO(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		getAgenciaInstituicaoFinanceiraTO().setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
	}

	public PessoaTO getPessoaTO() {
		if( ! isReferencia( getContaCorrenteClienteTO().getPessoaTO() )) {
			PessoaTO to = getTOFactory().novoPessoaTO();
			getContaCorrenteClienteTO().setPessoaTO( to );
		}
		return getContaCorrenteClienteTO().getPessoaTO();
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		getContaCorrenteClienteTO().setPessoaTO( pessoaTO );
	}

	/**
	 * Re-reads the account from the wrapped identifier on every call and overwrites the field with
	 * it, so the field only mirrors the last lookup; when isReferencia rejects it, a factory-made
	 * account is attached to the identifier and returned.
	 */
	public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		contaCorrenteClienteTO = getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO();
		if( ! isReferencia( contaCorrenteClienteTO )) {
			contaCorrenteClienteTO = getTOFactory().novoContaCorrenteClienteTO();
			setContaCorrenteClienteTO( contaCorrenteClienteTO );
		}
		return contaCorrenteClienteTO;
	}

	public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.getIdentificadorClienteDebitoTO().setContaCorrenteClienteTO( contaCorrenteClienteTO );
	}

	public SituacaoIdentificadorDebitoTO getSituacaoIdentificadorDebitoTO() {
		SituacaoIdentificadorDebitoTO to = getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO();
		if( ! isReferencia( to )) {
			to = getTOFactory().novoSituacaoIdentificadorDebitoTO();
			setSituacaoIdentificadorDebitoTO( to );
		}
		return to;
	}

	public void setSituacaoIdentificadorDebitoTO(SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO) {
		this.getIdentificadorClienteDebitoTO().setSituacaoIdentificadorDebitoTO( situacaoIdentificadorDebitoTO );
	}

	/**
	 * Creates and attaches an id only when the convenio debit lacks one; the convenio debit itself
	 * is not created, so it must be set first.
	 */
	public ConvenioDebitoTOId getConvenioDebitoTOId(){
		ConvenioDebitoTOId id = getConvenioDebitoTO().getId();
		if(! isReferencia( id )){
			id = getTOFactory().novoConvenioDebitoTOId();
			setConvenioDebitoTOId( id );
		}
		return id;
	}

	public void setConvenioDebitoTOId( ConvenioDebitoTOId id){
		getConvenioDebitoTO().setId(id);
	}

	public ConvenioDebitoTO getConvenioDebitoTO(){
		return getIdentificadorClienteDebitoTO().getConvenioDebitoTO();
	}

	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO){
		this.getIdentificadorClienteDebitoTO().setConvenioDebitoTO(convenioDebitoTO);
	}

	/**
	 * Lazy root of the graph: a fresh decorator gets a factory-made identifier here instead of
	 * null, and most delegates below reach the wrapped object through this call.
	 */
	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		if(identificadorClienteDebitoTO == null){
			identificadorClienteDebitoTO = getTOFactory().novoIdentificadorClienteDebitoTO();
		}
		return identificadorClienteDebitoTO;
	}

	public void setIdentificadorClienteDebitoTO(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
		// Takes the first group member from the identifier's collection as this decorator's
		// member; with a Set the chosen element follows that set's iteration order. A null or
		// empty collection keeps the previously held member. Example: an identifier whose members
		// are {M1} makes getMembroGrupoClienteRecebimentoTO return M1.
		if(
			identificadorClienteDebitoTO!=null && identificadorClienteDebitoTO.getMembroGrupoClienteRecebimentoTOs()!=null
			&& identificadorClienteDebitoTO.getMembroGrupoClienteRecebimentoTOs().size()>0
		){
			setMembroGrupoClienteRecebimentoTO( (MembroGrupoClienteRecebimentoTO)identificadorClienteDebitoTO.getMembroGrupoClienteRecebimentoTOs().toArray()[0] );
		}
	}

	public MembroGrupoClienteRecebimentoTO getMembroGrupoClienteRecebimentoTO() {
		// The member lives only in this decorator and is not written back to the identifier; when
		// isReferencia rejects it, a factory-made member replaces it.
		if( ! isReferencia(membroGrupoClienteRecebimentoTO))
		{
			membroGrupoClienteRecebimentoTO = getTOFactory().novoMembroGrupoClienteRecebimentoTO();
		}
		return membroGrupoClienteRecebimentoTO;
	}

	public void setMembroGrupoClienteRecebimentoTO( MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimentoTO ) {
		this.membroGrupoClienteRecebimentoTO = membroGrupoClienteRecebimentoTO;
	}

	public ConvenioTO getConvenioTO() {
		return getConvenioDebitoTO().getConvenioTO();
	}

	public void setConvenioTO( ConvenioTO convenioTO ) {
		getConvenioDebitoTO().setConvenioTO( convenioTO );
	}

	//Start - Delegate Methods para o preenchimento do formulario
	public void setNumeroConvenio( Integer numeroConvenio ) {
		// Nothing is created on this path, so the convenio debit, its convenio and the convenio id
		// must already exist.
		getConvenioTO().getId().setNumeroConvenio( numeroConvenio );
	}

	public void setTextoIdentificadorDebito( String textoIdentificadorDebito ) {
		getIdentificadorClienteDebitoTO().setTextoIdentificadorDebito( textoIdentificadorDebito );
	}

    public void setCodigoContaCorrenteCliente( Long cc ){
        // Writes into the checking account's id, which is not created here and must already be
        // present.
        getContaCorrenteClienteTO().getId().setCodigoContaCorrente( cc );
	}

	public void setDigitoVerificadorContaCorrente( String digito ) {
		// Keeps only the first character of the text, so "7" and "7X" both store '7'; input that
		// isReferencia rejects stores null.
		this.getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(isReferencia(digito)?new Character(digito.charAt(0)):null);
	}

    public void setCodigoAgencia( Integer agencia ) {
		// Ensures the agency and then its id exist before writing, so the code can be set on a
		// blank decorator.
		if( ! isReferencia( getAgenciaInstituicaoFinanceiraTO().getId() )) {
			AgenciaInstituicaoFinanceiraTOId id = getTOFactory().novoAgenciaInstituicaoFinanceiraTOId();
			getAgenciaInstituicaoFinanceiraTO().setId( id );
		}
		getAgenciaInstituicaoFinanceiraTO().getId().setCodigoAgencia( agencia );
	}

	public void setDigitoVerificadorAgencia(String digito) {
		this.getAgenciaInstituicaoFinanceiraTO().setDigitoVerificadorAgencia(isReferencia(digito)?new Character(digito.charAt(0)):null);
	}

	public void setTextoSituacaoIdentificador(String texto) {
		// Creates the situation object when absent, the same way getSituacaoIdentificadorDebitoTO
		// does, then stores the text's first character or null.
		if( ! isReferencia( getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO() )) {
			SituacaoIdentificadorDebitoTO to = getTOFactory().novoSituacaoIdentificadorDebitoTO();
			getIdentificadorClienteDebitoTO().setSituacaoIdentificadorDebitoTO( to );
		}
		getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO().setTextoSituacaoIdentificador(isReferencia(texto)?new Character(texto.charAt(0)):null);
	}

	public void setTextoIdentificadorAnterior( String textoIdentificadorAnterior ) {
		getIdentificadorClienteDebitoTO().setTextoIdentificadorAnterior( textoIdentificadorAnterior );
	}

	public void setDataUltimaRemessa( Date date ) {
		getIdentificadorClienteDebitoTO().setDataUltimaRemessa( date );
	}

	public void setDataAlteracaoRemessa( Date date ) {
		getIdentificadorClienteDebitoTO().setDataAlteracaoRemessa( date );
	}

	public void setNumeroAlteracaoRemessa( Integer num ) {
		getIdentificadorClienteDebitoTO().setNumeroAlteracaoRemessa( num );
	}

	public void setTextoDescricaoOcorrencia( String descricao ) {
		getIdentificadorClienteDebitoTO().setTextoDescricaoOcorrencia( descricao );
	}

	public void setIndicadorImpressao(String indicador) {
		this.getIdentificadorClienteDebitoTO().setIndicadorImpressao(isReferencia(indicador)?new Character(indicador.charAt(0)):null);
	}

	public void setTextoIdentificadorServico( String textoIdentificadorServico ) {
		// Goes through getConvenioDebitoTOId, so the id is created on demand but the convenio
		// debit must already be set.
		getConvenioDebitoTOId().setTextoIdentificadorServico( textoIdentificadorServico );
	}

	public void setCodigoPessoaCliente( Integer codigoPessoa ) {
		// getPessoaTO attaches a new person to the checking account when isReferencia rejects the
		// current one, so a blank decorator still gets a person to write to.
		getPessoaTO().setCodigoPessoa( codigoPessoa );
	}
	//End - Delegate Methods para o preenchimento do formulario

	//Start - Outros metodos para facilitar a comunicacao entre a camada de TDecorator e a DAO
	public String getTextoIdentificadorDebito() {
		return getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
	}
	public Long getCodigoContaCorrente() {
		return getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
	}
	public Integer getCodigoAgencia() {
		// Reads the agency code from the checking account's own id, not from the agency object
		// that setCodigoAgencia writes to.
		return getContaCorrenteClienteTO().getId().getCodigoAgencia();
	}
	public Character getDigitoVerificadorContaCorrente() {
		return getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();
	}

	public Character getDigitoVerificadorAgencia() {
		// Returns null when there is no agency, so reading the digit does not attach an empty
		// agency the way getAgenciaInstituicaoFinanceiraTO would.
		if(getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()==null){
			return null;
		}
		return getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia();
	}
	public Integer getCodigoPessoaCliente() {
		return getPessoaTO().getCodigoPessoa();
	}
	public void setAgenciaInstituicaoFinanceiraTODaDecorator( AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO ) {
		// Stores the agency inside the separate agency decorator and leaves the checking account's
		// agency untouched; getAgenciaInstituicaoFinanceiraTODaDecorator reads it back from there.
		getAgenciaInstituicaoFinanceiraTODecorator().setAgenciaInstituicaoFinanceiraTO(agenciaInstituicaoFinanceiraTO);
	}
	public void setAgenciaInstituicaoFinanceiraTODaDecorator( AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTODecorator ) {
		this.agenciaInstituicaoFinanceiraTODecorator = agenciaInstituicaoFinanceiraTODecorator;
	}
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTODaDecorator() {
		return getAgenciaInstituicaoFinanceiraTODecorator().getAgenciaInstituicaoFinanceiraTO();
	}
	//End - Outros métodos para facilitar a comunicação entre a camada de TDecorator e a DAO

	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		// Goes through getMembroGrupoClienteRecebimentoTO, so a missing member and then a missing
		// group are each created before the group is returned.
		if( ! isReferencia(getMembroGrupoClienteRecebimentoTO().getGrupoClienteRecebimentoTO())){
			GrupoClienteRecebimentoTO to = getTOFactory().novoGrupoClienteRecebimentoTO();
			getMembroGrupoClienteRecebimentoTO().setGrupoClienteRecebimentoTO( to );
		}
		return getMembroGrupoClienteRecebimentoTO().getGrupoClienteRecebimentoTO();
	}
	public void setCodigoPessoaConvenente( Integer codigoPessoaConvenente ) {
		// Needs the convenio and its convenente already present, since neither is created here.
		getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente( codigoPessoaConvenente );
	}
	public void setConvenente(ConvenenteTO convenenteTO) {
		getConvenioTO().setConvenenteTO( convenenteTO );
	}
	public Integer setCodigoPessoaConvenente( ) {
		// Despite the set prefix, this overload takes no argument and returns the convenente's
		// person code.
		return getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente();
	}

	public void setCodigoInstituicaoFinanceira( Integer codigoInstituicaoFinanceira ) {
		getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(codigoInstituicaoFinanceira);
	}
	public Integer getCodigoInstituicaoFinanceira() {
		return getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
	}
	public void setGrupoClienteRecebimentoTO(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO)
	{
		getMembroGrupoClienteRecebimentoTO().setGrupoClienteRecebimentoTO(grupoClienteRecebimentoTO);
	}

	public IdentificadorClienteDebitoTODecorator getIdentificadorEditar()
	{
		// Built through the TO factory, unlike the agency decorator above, which is created with
		// new.
		if(identificadorEditar==null)
		{
			identificadorEditar = getTOFactory().novoIdentificadorClienteDebitoTODecorator();
		}
		return identificadorEditar;
	}

	public void setIdentificadorEditar( IdentificadorClienteDebitoTODecorator identificadorEditar )
	{
		this.identificadorEditar = identificadorEditar;
	}

	public String getTextoNome( ) {
		return getPessoaTO().getTextoNome();
	}

	public void setTextoNome( String textoNome ) {
		getPessoaTO().setTextoNome( textoNome );
	}

	public void setCodigoGrupoMembroClienteRecebimento( Integer codigoGrupoClienteRecebimento )
	{
		// Goes through getGrupoClienteRecebimentoTO, which creates the member and the group on
		// demand; the code is stored on the group object.
		this.getGrupoClienteRecebimentoTO().setCodigoGrupoClienteRecebimento( codigoGrupoClienteRecebimento );
	}
}
