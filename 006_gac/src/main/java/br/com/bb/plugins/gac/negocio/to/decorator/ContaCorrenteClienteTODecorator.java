package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

import java.util.Set;

/**
 * Decorator usado pelo VO para ser interagido pelas páginas de conta-corrente.
 */
public class ContaCorrenteClienteTODecorator extends PluginTODecoratorAbstrato {
	
	/* ------------------------------ */
	/* Propriedades                   */
	/* ------------------------------ */
	
	private ContaCorrenteClienteTO contaCorrenteClienteTO;
    /**
     * Held only here and never pushed into the decorated TO.
     */
    private Set<IdentificadorClienteDebitoTO> identificadorClienteDebitoTOs;
    /**
     * Written by setPessoaTO, which also sets it on the decorated account; getPessoaTO reads the
     * account.
     */
    private PessoaTO pessoaTO;
	
	/* ------------------------------ */
	/* Construtores                   */
	/* ------------------------------ */
	
	/** Construtor padrão da classe. */
	public ContaCorrenteClienteTODecorator() {}
	
	/** Construtor que recebe o TO que será decorado.
	 * @param contaCorrenteClienteTO TO de conta-corrente que será decorado.
	 */
	public ContaCorrenteClienteTODecorator(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.contaCorrenteClienteTO = contaCorrenteClienteTO;
	}
	
	/* ******************************************************************** */
	/* ******************* Métodos de negócio e auxiliares **************** */
	/* ******************************************************************** */

    public Set<IdentificadorClienteDebitoTO> getIdentificadorClienteDebitoTOs() {
        return identificadorClienteDebitoTOs;
    }

    public void setIdentificadorClienteDebitoTOs(
            Set<IdentificadorClienteDebitoTO> identificadorClienteDebitoTOs) {
        this.identificadorClienteDebitoTOs = identificadorClienteDebitoTOs;
    }

    public Long getCodigoContaCorrente(){
        return getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
    }
    
    public void setCodigoContaCorrente(Long codigo){
        getContaCorrenteClienteTOId().setCodigoContaCorrente(codigo);
    }

    public int getCodigoInstituicaoFinanceira(){
        return getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
            .getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
    }
    
    public void setCodigoInstituicaoFinanceira(int codigo){
        getAgenciaInstituicaoFinanceiraTO()
            .getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(codigo);
    }

    public int getCodigoAgencia(){
        return getContaCorrenteClienteTOId().getCodigoAgencia();
    }
    
    public void setCodigoAgencia(int agencia){
        getContaCorrenteClienteTOId().setCodigoAgencia(agencia);
    }

    /**
     * If the account has no id, a new one is created and attached, so later writes land on the
     * account.
     */
    public ContaCorrenteClienteTOId getContaCorrenteClienteTOId(){
        ContaCorrenteClienteTOId to = getContaCorrenteClienteTO().getId();
        if (!isReferencia(to)){
            to = getTOFactory().novoContaCorrenteClienteTOId();
            this.setContaCorrenteClienteTOId(to);
        }
        return to;
    }

    public void setContaCorrenteClienteTOId(ContaCorrenteClienteTOId to){
        this.getContaCorrenteClienteTO().setId(to);
    }
    
    /**
     * Attaches a new agency to the account when missing, so the returned object is always the one
     * the account holds.
     */
    public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO(){
        AgenciaInstituicaoFinanceiraTO to = getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO();
        if (!isReferencia(to)){
            to = getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
            this.setAgenciaInstituicaoFinanceiraTO(to);
        }        
        return to;
    }

    public void setAgenciaInstituicaoFinanceiraTO(AgenciaInstituicaoFinanceiraTO to){
        this.getContaCorrenteClienteTO().setAgenciaInstituicaoFinanceiraTO(to);
    }

    

    /* ------------------------------ */
	/* Getters e Setters              */
	/* ------------------------------ */
	
	/** @return ContaCorrenteClienteTO decorado. */
	public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		// Replaces a missing TO with a new one from the factory, so every accessor here works on a
		// non-null account.
		if (!isReferencia(this.contaCorrenteClienteTO)) {
		    this.contaCorrenteClienteTO = getTOFactory().novoContaCorrenteClienteTO();
		}
		return this.contaCorrenteClienteTO;
	}
	
	/** @param novoContaCorrenteClienteTO ContaCorrenteClienteTO para ser decorado. */
	public void setContaCorrenteClienteTO(ContaCorrenteClienteTO novoContaCorrenteClienteTO) {
		this.contaCorrenteClienteTO = novoContaCorrenteClienteTO;
	}

	/**
	 * Seta o dígito verificador no to de conta corrente
	 * @param digito
	 */
	public void setDigitoVerificadorContaCorrente(char digito){
		 getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(digito);
	}
	/**
     * Seta o código da pessoa no to de conta corrente 
     * @param codigoPessoa
     */
	public void setCodigoPessoa(Integer codigoPessoa) {
		// Writes into the person held by the account, creating one if absent.
		getPessoaTO().setCodigoPessoa(codigoPessoa);
	}

	/**
     * Obtem a pessoaTO referente a esta conta corrente
     */
    public PessoaTO getPessoaTO(){
        // Reads and creates through the account, not the local pessoaTO field.
        if (!isReferencia(getContaCorrenteClienteTO().getPessoaTO())){
    		PessoaTO pessoaTO = getTOFactory().novoPessoaTO();
            getContaCorrenteClienteTO().setPessoaTO(pessoaTO);
    	}    	
        return getContaCorrenteClienteTO().getPessoaTO();
    }

    /**
     * Guarda a pessoaTO no decorator
     */
    public void setPessoaTO(PessoaTO pessoaTO) {
        // Stored locally and in the account, so getPessoaTO returns this person.
        this.pessoaTO = pessoaTO;
        getContaCorrenteClienteTO().setPessoaTO(pessoaTO);
    }

    public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
        // Unlike getAgenciaInstituicaoFinanceiraTO, this does not create a missing agency and
        // throws NullPointerException if there is none.
        return this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId();
    }

}
