/*
 * Exposes display strings about one client debit identifier, read from the
 * IdentificadorClienteDebitoTO it wraps. The wrapped TO is created through TOFactory on first
 * access when none has been set, and every other getter and setter goes through that accessor.
 * Account and agency values are formatted as code-digit text, with "-" standing in for absent
 * parts.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Set;

public class IObjectImpressaoAutorizacaoDebito {

	private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;

	protected boolean isReferencia(Object pObjeto) {
		return UtilObjeto.isReferencia(pObjeto);
	}

	public TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	public String getTextoNome() {
		return getContaCorrenteClienteTO().getPessoaTO().getTextoNome();
	}

	/**
	 * Builds "code-digit", e.g. code 12345 and digit '6' give "12345-6"; with no code but digit
	 * '7' the result is "--7", and with neither it stays "-".
	 */
	public String getContaCorrente() {

		Long conta = getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
		Character digito = getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();

		String banco = "-";
		if (isReferencia(conta)) {
			banco = conta.toString();
		}

		if (isReferencia(digito)) {
			banco += "-" + Character.toString(digito.charValue());
		}

		return banco;
	}


	/**
	 * Same formatting as the account: agency 1234 with digit 'X' gives "1234-X", and a missing
	 * code leaves the "-" placeholder before any digit.
	 */
	public String getAgencia() {
		String agencia = "-";

		Integer codigoAgencia = getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia();
		Character digito = getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia();

		if (isReferencia(codigoAgencia)) {
			agencia = codigoAgencia.toString();
		}

		if (isReferencia(digito)) {
			agencia += "-" + Character.toString(digito.charValue());
		}

		return agencia;
	}

	public Integer getCodigoInstituicaoContaCorrenteCliente() {
		return getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO()
		        .getCodigoInstituicaoFinanceira();
	}

	public Integer getNumeroConvenioIdentificador() {
		return getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getId().getNumeroConvenio();
	}

	public String getDescricaoConvenioIdentificadorDebito() {
		return getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getTextoDescricaoConvenio();
	}

	public String getIdentificadorDebitoCliente() {
		return getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
	}

	public String getSituacaoIdentificadorClienteDebito() {
		return getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO().getTextoDescricao();
	}

	/**
	 * Lazily creates the TO when isReferencia rejects the field, so callers never need a prior
	 * setter; passing null to the setter makes the next call build a fresh one.
	 */
	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		if (!isReferencia(identificadorClienteDebitoTO)) {
			identificadorClienteDebitoTO = getTOFactory().novoIdentificadorClienteDebitoTO();
		}

		return identificadorClienteDebitoTO;
	}

	public void setIdentificadorClienteDebitoTO(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
	}

	public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		return getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO();
	}

	public ConvenioDebitoTO getConvenioDebitoTO() {
		return getIdentificadorClienteDebitoTO().getConvenioDebitoTO();
	}

	/**
	 * Writes into the wrapped TO, so calling this before setIdentificadorClienteDebitoTO stores
	 * the account on a factory-made object that the later set replaces.
	 */
	public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		getIdentificadorClienteDebitoTO().setContaCorrenteClienteTO(contaCorrenteClienteTO);
	}

	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
		getIdentificadorClienteDebitoTO().setConvenioDebitoTO(convenioDebitoTO);
	}
	
	/**
	 * Takes the description of whichever member the set's iterator yields first, so with several
	 * members the choice follows the set's iteration order; an empty set gives "-".
	 */
	public String getTextoDescricaoGrupoClienteRecebimento() {
        Set<MembroGrupoClienteRecebimentoTO> set = getIdentificadorClienteDebitoTO().getMembroGrupoClienteRecebimentoTOs();
        String descricao = "-";
        if(set.size() > 0){
            MembroGrupoClienteRecebimentoTO next = set.iterator().next();  
            descricao = next.getGrupoClienteRecebimentoTO().getTextoDescricao();
            }
            
        return descricao;
	}
}
