/*
 * Wraps an AgenciaInstituicaoFinanceiraTO so callers read and write its type indicator,
 * description, check digit, institution and id through flattened property names. It also keeps a
 * page number on the decorator itself. The wrapped TO is created through the inherited factory on
 * first access. Every delegating getter and setter first passes through
 * getAgenciaInstituicaoFinanceiraTO, so none of them sees null.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

public class AgenciaInstituicaoFinanceiraTODecorator extends PluginTODecoratorAbstrato {

	/**
	 * Page number kept on the decorator, not on the wrapped TO; it is null until set.
	 */
	private Integer paginaAtual;

	/**
	 * Null until set or first read. A later setAgenciaInstituicaoFinanceiraTO(null) makes the next
	 * read create a fresh empty TO.
	 */
	private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = null;

	public AgenciaInstituicaoFinanceiraTODecorator() {
		super();
	}

	public AgenciaInstituicaoFinanceiraTODecorator(
		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		this();
		setAgenciaInstituicaoFinanceiraTO(agenciaInstituicaoFinanceiraTO);
	}

	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		if(this.agenciaInstituicaoFinanceiraTO == null) {
			this.agenciaInstituicaoFinanceiraTO = getTOFactory()
					.novoAgenciaInstituicaoFinanceiraTO();
		}
		return this.agenciaInstituicaoFinanceiraTO;
	}

	public void setAgenciaInstituicaoFinanceiraTO(AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
	}

	public Character getIndicadorTipoAgenciaInstituicaoFinanceira() {
		return this.getAgenciaInstituicaoFinanceiraTO().getIndicadorTipoAgencia();
	}

	public String getTextoNomeAgenciaInstituicaoFinanceira() {
		return this.getAgenciaInstituicaoFinanceiraTO().getTextoDescricao();
	}

	public Character getDigitoVerificadorAgenciaInstituicaoFinanceira() {
		return this.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia();
	}

	public InstituicaoFinanceiraTO getInstituicaoFinanceiraAgencia() {
		return this.getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO();
	}

	/**
	 * Reading the id mutates the wrapped TO. When the TO has no id, a new factory id is attached
	 * to it and returned, and later calls return that same instance.
	 */
	public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
		if(this.getAgenciaInstituicaoFinanceiraTO()
				.getId() == null) {
			AgenciaInstituicaoFinanceiraTOId id = getTOFactory()
					.novoAgenciaInstituicaoFinanceiraTOId();
			getAgenciaInstituicaoFinanceiraTO().setId(id);
		}
		return this.getAgenciaInstituicaoFinanceiraTO().getId();
	}

	public void setIndicadorTipoAgenciaInstituicaoFinanceira(
		Character indicadorTipoAgencia) {
		this.getAgenciaInstituicaoFinanceiraTO()
				.setIndicadorTipoAgencia(indicadorTipoAgencia);
	}

	public void setTextoNomeAgenciaInstituicaoFinanceira(String textoDescricao) {
		this.getAgenciaInstituicaoFinanceiraTO()
				.setTextoDescricao(textoDescricao);
	}

	public void setDigitoVerificadorAgenciaInstituicaoFinanceira(
		Character digitoVerificadorAgencia) {
		this.getAgenciaInstituicaoFinanceiraTO()
				.setDigitoVerificadorAgencia(digitoVerificadorAgencia);
	}

	public void setInstituicaoFinanceiraAgencia(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		this.getAgenciaInstituicaoFinanceiraTO()
				.setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
	}

	public void setAgenciaInstituicaoFinanceiraTOId(
		AgenciaInstituicaoFinanceiraTOId id) {
		this.getAgenciaInstituicaoFinanceiraTO()
				.setId(id);
	}


	/**
	 * Always returns null; the agency code is reached through
	 * getAgenciaInstituicaoFinanceiraTOId().
	 */
	public AgenciaInstituicaoFinanceiraTOId getCodigoAgenciaInstituicaoFinanceira() {
		return null;
	}

	/**
	 * @return the paginaAtual
	 */
	@Override
	public Integer getPaginaAtual() {
		return this.paginaAtual;
	}

	/**
	 * @param paginaAtual
	 *            the paginaAtual to set
	 */
	@Override
	public void setPaginaAtual(Integer paginaAtual) {
		this.paginaAtual = paginaAtual;
	}

	/**
	 * Both parts of the string go through the lazy getter, so printing a fresh decorator creates
	 * an empty wrapped TO.
	 */
	@Override
	public String toString() {
		return getAgenciaInstituicaoFinanceiraTO().toString()
				+ " - " + this.getTextoNomeAgenciaInstituicaoFinanceira();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean retorno = false;
		// Another decorator is equal only when the inherited isReferencia accepts it and both ids
		// hold the same codigoAgencia. Ids are created on demand on either side, so this
		// comparison may attach new ids. Any other object is left to the superclass.
		if (obj instanceof AgenciaInstituicaoFinanceiraTODecorator) {
			if (isReferencia(obj)) {
				AgenciaInstituicaoFinanceiraTODecorator agencia = (AgenciaInstituicaoFinanceiraTODecorator)obj;
				retorno = this.getAgenciaInstituicaoFinanceiraTOId().getCodigoAgencia() == agencia.getAgenciaInstituicaoFinanceiraTOId().getCodigoAgencia(); 
			}
		} else {
			retorno = super.equals(obj);
		}
		return retorno;
	}

}
