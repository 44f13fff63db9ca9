/*
 * Wraps one ConvenioTO and exposes its nested data (agency and institution, current account,
 * convenente and person, service, remittances) as flat getters and setters. Each nested getter
 * asks isReferencia about the part it reads; when that check fails, it creates an empty part
 * through the TO factory and attaches it to the convenio. Reading can therefore build the object
 * graph, and setters that write into nested parts depend on this. The debit-agreement set and the
 * single debit agreement are stored on the decorator itself, apart from the wrapped convenio.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.cdbb.util.Utilitarios;

import java.math.BigDecimal;
import java.util.Set;

public class ConvenioTODecorator extends PluginTODecoratorAbstrato {

	/**
	 * Wrapped convenio; getConvenioTO replaces it with a new factory instance when isReferencia
	 * rejects it, so setting it to null and reading again gives an empty convenio rather than
	 * null.
	 */
	private ConvenioTO			convenioTO;

	/**
	 * Kept on the decorator only; reading or writing it never touches convenioTO.
	 */
	private Set<ConvenioDebitoTO>	convenioDebitoTOs;

	private ConvenioDebitoTO		convenioDebitoTO;

	/**
	 * @return PessoaTO
	 */
	public PessoaTO getPessoaTO() {
		// Goes through getConvenenteTO, so an empty convenente may be created and attached first;
		// the person itself is returned as stored, with no such creation.
		return this.getConvenenteTO().getPessoaTO();
	}

	/**
	 * Retorna o nome da pessoa do convênio
	 * 
	 * @return Nome
	 */
	public String getNomePessoa() {
		return this.getPessoaTO().getTextoNome();
	}

	/**
	 * Montador da INSCRIÇÃO do convenente
	 * 
	 * @return String
	 */
	public String getInscricao() {
		// variável de retorno
		String inscricao = null;

		// Loop que percorre todos os identificadores da pessoa
		Set<IdentificacaoTO> set = this.getPessoaTO().getIdentificacaoTOs();
		// Each pass overwrites inscricao, so the result comes only from the last identification
		// the set yields; an empty set returns null.
		for (IdentificacaoTO to : set) {
			// Cria novo decorator da identificacao
			IdentificacaoTODecorator decorador = this.getTOFactory()
					.novoIdentificacaoTODecorator();
			// The decorator exposes the name and text of the current identification for the checks
			// below.
			decorador.setIdentificacaoTO(to);
			// CPF de pessoa FISICA ou CNPJ são formatados;
			// outros identificadores são exibidos como estão
			if (this.isPessoaFisica(decorador)
					|| decorador.getNomeIdentificador().trim()
							.equalsIgnoreCase("CNPJ")) {
				// The CNPJ name is trimmed before comparing, while isPessoaFisica compares the CPF
				// name as is, so a name such as " CPF" reaches the else branch.
				inscricao = Utilitarios.formatarCPFouCNPJ(decorador
						.getTextoIdentificacao().trim());
			} else {
				inscricao = decorador.getTextoIdentificacao().trim();
			}
		}
		// Example: a natural person whose set yields a CPF and then another identifier returns the
		// other identifier's trimmed text, unformatted.
		return inscricao;
	}

	/**
	 * Verifica o tipo de pessoa
	 * 
	 * @param to
	 *            IdentificacaoTODecorator
	 * 
	 * @return boolean
	 */
	private boolean isPessoaFisica(IdentificacaoTODecorator to) {
		// True only when both hold: the person's type code equals Constants.PESSOA_FISICA and the
		// identifier name equals "CPF", ignoring case.
		if (this.getPessoaTO().getTipoPessoaTO().getCodigoTipoPessoa()
				.intValue() == Constants.PESSOA_FISICA
				&& to.getNomeIdentificador().equalsIgnoreCase("CPF"))
			return true;
		return false;
	}

	/**
	 * @return TextoIdentificadorServicoTO
	 */
	public String getTextoIdentificadorServico() {
		// getServicoTO creates and attaches an empty service when needed, so this reads from that
		// new service rather than failing on a missing one.
		return this.getServicoTO().getTextoIdentificadorServico();
	}

	/**
	 * @param textoIdentificadorServico
	 *            TextoIdentificadorServicoTO
	 */
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.getServicoTO().setTextoIdentificadorServico(
				textoIdentificadorServico);
	}

	/**
	 * @return CodigoPessoaConvenenteTO
	 */
	public Integer getCodigoPessoaConvenente() {
		return this.getConvenenteTO().getCodigoPessoaConvenente();
	}

	/**
	 * @return AgenciaInstituicaoFinanceiraTOId
	 */
	public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
		AgenciaInstituicaoFinanceiraTOId to = 
			this.getAgenciaInstituicaoFinanceiraTO().getId();
		// The id is created and stored on the agency here, so later calls return that same object
		// and setCodigoAgencia and setCodigoInstituicaoFinanceira write into it.
		if (!this.isReferencia(to)) {
			to = this.getTOFactory().novoAgenciaInstituicaoFinanceiraTOId();
			this.getAgenciaInstituicaoFinanceiraTO().setId(to);
		}
		return to;
	}

	/**
	 * @return AgenciaInstituicaoFinanceiraTO
	 */
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		AgenciaInstituicaoFinanceiraTO to = 
			this.getConvenioTO().getAgenciaInstituicaoFinanceiraTO();
		// Reached through getConvenioTO, so a single call on a fresh decorator may create the
		// convenio, the agency and, from the id getter, the agency id.
		if (!this.isReferencia(to)) {
			to = this.getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
			this.getConvenioTO().setAgenciaInstituicaoFinanceiraTO(to);
		}
		return to;
	}

	/**
	 * @return the convenioTO
	 */
	public ConvenioTO getConvenioTO() {
		// The new convenio is stored in the field, not only returned, so the following calls share
		// it.
		if (!this.isReferencia(convenioTO))
			convenioTO = this.getTOFactory().novoConvenioTO();
		return convenioTO;
	}

	/**
	 * @param convenioTO
	 *            the convenioTO to set
	 */
	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	/**
	 * @return Código da agencia
	 */
	public int getCodigoAgencia() {
		// Reads through the id getter, so on a fresh decorator it reads from an id the getter has
		// just created.
		return this.getAgenciaInstituicaoFinanceiraTOId().getCodigoAgencia();
	}

	/**
	 * @return Código da instituição
	 */
	public int getCodigoInstituicaoFinanceira() {
		return this.getAgenciaInstituicaoFinanceiraTOId()
				.getCodigoInstituicaoFinanceira();
	}

	/**
	 * @return ContaCorrenteClienteTO
	 */
	public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		ContaCorrenteClienteTO to = this.getConvenioTO()
				.getContaCorrenteClienteTO();
		// Same create-and-attach rule as the agency: the new account is set on the convenio so
		// later reads find it.
		if (!this.isReferencia(to)) {
			to = this.getTOFactory().novoContaCorrenteClienteTO();
			this.getConvenioTO().setContaCorrenteClienteTO(to);
		}
		return to;
	}

	/**
	 * @return ConvenenteTO
	 */
	public ConvenenteTO getConvenenteTO() {
		ConvenenteTO to = this.getConvenioTO().getConvenenteTO();
		// Every person and identification accessor in this class reads through here, so they all
		// share this convenente.
		if (!this.isReferencia(to)) {
			to = this.getTOFactory().novoConvenenteTO();
			this.getConvenioTO().setConvenenteTO(to);
		}
		return to;
	}

	/**
	 * @return Set<ConvenioDebitoTO>
	 */
	public Set<ConvenioDebitoTO> getConvenioDebitoTOs() {
		return convenioDebitoTOs;
	}

	/**
	 * @return String
	 */
	public String getIndicadorEstado() {
		return this.getConvenioTO().getIndicadorEstado();
	}

	/**
	 * @return Número do convênio
	 */
	public Integer getNumeroConvenio() {
		return this.getConvenioTO().getId().getNumeroConvenio();
	}

	/**
	 * @return Set<RemessaTO>
	 */
	public Set<RemessaTO> getRemessaTOs() {
		return this.getConvenioTO().getRemessaTOs();
	}

	/**
	 * @return ServicoTO
	 */
	public ServicoTO getServicoTO() {
		ServicoTO to = this.getConvenioTO().getServicoTO();
		if (!this.isReferencia(to)) {
			to = this.getTOFactory().novoServicoTO();
			this.getConvenioTO().setServicoTO(to);
		}
		return to;
	}

	/**
	 * @return String
	 */
	public String getTextoDescricaoConvenio() {
		return this.getConvenioTO().getTextoDescricaoConvenio();
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorLimite() {
		return this.getConvenioTO().getValorLimite();
	}

	/**
	 * @param codigoAgencia
	 *            Integer
	 */
	public void setCodigoAgencia(Integer codigoAgencia) {
		// Writing through the id getter stores the code on an id attached to the convenio's
		// agency, creating agency and id when needed.
		this.getAgenciaInstituicaoFinanceiraTOId().setCodigoAgencia(
				codigoAgencia);
	}

	/**
	 * @param codigoInstituicaoFinanceira
	 */
	public void setCodigoInstituicaoFinanceira(int codigoInstituicaoFinanceira) {
		this.getAgenciaInstituicaoFinanceiraTOId()
				.setCodigoInstituicaoFinanceira(codigoInstituicaoFinanceira);
	}

	/**
	 * @param contaCorrenteClienteTO
	 *            ContaCorrenteClienteTO
	 */
	public void setContaCorrenteClienteTO(
			ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.getConvenioTO().setContaCorrenteClienteTO(contaCorrenteClienteTO);
	}

	/**
	 * @param convenenteTO
	 *            ConvenenteTO
	 */
	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		// Replaces the convenente on the convenio; later getters return it as long as isReferencia
		// accepts it.
		this.getConvenioTO().setConvenenteTO(convenenteTO);
	}

	/**
	 * @param convenioDebitoTOs
	 *            Set<ConvenioDebitoTO>
	 */
	public void setConvenioDebitoTOs(Set<ConvenioDebitoTO> convenioDebitoTOs) {
		this.convenioDebitoTOs = convenioDebitoTOs;
	}

	/**
	 * @param indicadorEstado
	 *            String
	 */
	public void setIndicadorEstado(String indicadorEstado) {
		this.getConvenioTO().setIndicadorEstado(indicadorEstado);
	}

	/**
	 * @param numeroConvenio
	 *            Integer
	 */
	public void setNumeroConvenio(Integer numeroConvenio) {
		// The id comes straight from the convenio, with no create-on-demand step as the other
		// nested parts have.
		this.getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
	}

	/**
	 * @param remessaTOs
	 *            Set<RemessaTO>
	 */
	public void setRemessaTOs(Set<RemessaTO> remessaTOs) {
		this.getConvenioTO().setRemessaTOs(remessaTOs);
	}

	/**
	 * @param servicoTO
	 *            ServicoTO
	 */
	public void setServicoTO(ServicoTO servicoTO) {
		this.getConvenioTO().setServicoTO(servicoTO);
	}

	/**
	 * @param textoDescricaoConvenio
	 *            String
	 */
	public void setTextoDescricaoConvenio(String textoDescricaoConvenio) {
		this.getConvenioTO().setTextoDescricaoConvenio(textoDescricaoConvenio);
	}

	/**
	 * @param valorLimite
	 *            BigDecimal
	 */
	public void setValorLimite(BigDecimal valorLimite) {
		this.getConvenioTO().setValorLimite(valorLimite);
	}

	/**
	 * @return String
	 */
	public String getTextoNomeInstituicaoFinanceira() {
		return this.getInstituicaoFinanceiraTO().getTextoNomeInstituicaoFinanceira();
	}

	/**
	 * @return InstituicaoFinanceiraTO
	 */
	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		// The agency may be created here, but the institution is returned as stored on it.
		return this.getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO();
	}

	/**
	 * @return Char como inteiro
	 */
	public int getDigitoVerificadorAgencia() {
		// Returns the character's code, not its digit value: a check digit of '7' gives 55.
		return this.getAgenciaInstituicaoFinanceiraTO()
				.getDigitoVerificadorAgencia().charValue();
	}

	/**
	 * @param agenc
	 */
	public void setAgenciaInsituicaoFinanceira(
			AgenciaInstituicaoFinanceiraTO agenc) {
		// Replaces the agency, so any id created earlier by getAgenciaInstituicaoFinanceiraTOId is
		// no longer reached.
		this.getConvenioTO().setAgenciaInstituicaoFinanceiraTO(agenc);
	}

	/**
	 * @param convenioDebitoTO
	 *            the convenioDebitoTO to set
	 */
	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
		this.convenioDebitoTO = convenioDebitoTO;
	}

	/**
	 * @return the convenioDebitoTO
	 */
	public ConvenioDebitoTO getConvenioDebitoTO() {
		return convenioDebitoTO;
	}

}
