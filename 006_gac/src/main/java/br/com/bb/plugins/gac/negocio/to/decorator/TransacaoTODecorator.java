/*
 * Wraps a TransacaoTO so its fields, and the identifier fields of its TransacaoTOId exposed here,
 * can be read and written on one object. Access is layered. getTransacaoTO creates the TransacaoTO
 * from getTOFactory() on first use, getId then creates and attaches a TransacaoTOId if it is
 * missing, and getServicoTO does the same for the linked ServicoTO. Any accessor therefore works
 * on a new decorator without setup, but reads can create those objects as a side effect.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;

import java.util.Set;

public class TransacaoTODecorator extends PluginTODecoratorAbstrato{

	private TransacaoTO transacaoTO;

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTOId#getTextoIdentificadorServico()
	 * @return String
	 */
	public String getTextoIdentificadorServico() {
		// The identifier is read from the TransacaoTOId, not from the linked ServicoTO; this class
		// does not keep the two in step.
		return getId().getTextoIdentificadorServico();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTOId#setTextoIdentificadorServico(String)
	 * @param texto
	 */
	public void setTextoIdentificadorServico(String texto) {
		// Goes through getId, so on a new decorator this first creates a TransacaoTO and an id,
		// then stores texto.
		getId().setTextoIdentificadorServico(texto);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTOId#getTextoCodigoOpcaoMenu()
	 * @return String
	 */
	public String getTextoCodigoOpcaoMenu() {
		return getId().getTextoCodigoOpcaoMenu();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTOId#setTextoCodigoOpcaoMenu(String)
	 * @param texto
	 */
	public void setTextoCodigoOpcaoMenu(String texto) {
		// The id setters change the object the TransacaoTO already holds, so the change is visible
		// through getId() without a later setId call.
		getId().setTextoCodigoOpcaoMenu(texto);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTOId#getTextoCodigoTransacao()
	 * @return String
	 */
	public String getTextoCodigoTransacao() {
		return getId().getTextoCodigoTransacao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTOId#setTextoCodigoTransacao(String)
	 * @param texto
	 */
	public void setTextoCodigoTransacao(String texto) {
		getId().setTextoCodigoTransacao(texto);
	}

	public TransacaoTO getTransacaoTO() {
		if (!isReferencia(transacaoTO)) {
			transacaoTO = getTOFactory().novoTransacaoTO();
		}
		return transacaoTO;
	}

	public void setTransacaoTO(final TransacaoTO transacaoTO) {
		this.transacaoTO = transacaoTO;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getAuditoriaTOs()
	 * @return Set<AuditoriaTO>
	 */
	public Set<AuditoriaTO> getAuditoriaTOs() {
		return getTransacaoTO().getAuditoriaTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getId()
	 * @return TransacaoTOId
	 */
	public TransacaoTOId getId() {
		// Lazy creation happens in two steps. getTransacaoTO may first create the TransacaoTO,
		// then a missing id is created and set on it, so later calls return the same id. For
		// example, after setId(null) the next call attaches a fresh TransacaoTOId.
		TransacaoTOId to = getTransacaoTO().getId();
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoTransacaoTOId();
			this.getTransacaoTO().setId(to);
		}
		return to;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getIndicadorAplicacaoSeguranca()
	 * @return Character
	 */
	public Character getIndicadorAplicacaoSeguranca() {
		return getTransacaoTO().getIndicadorAplicacaoSeguranca();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getIndicadorOpcaoMenuTransacao()
	 * @return Character
	 */
	public Character getIndicadorOpcaoMenuTransacao() {
		return getTransacaoTO().getIndicadorOpcaoMenuTransacao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getNomeOpcaoMenu()
	 * @return String
	 */
	public String getNomeOpcaoMenu() {
		return getTransacaoTO().getNomeOpcaoMenu();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getNomeTransacao()
	 * @return String
	 */
	public String getNomeTransacao() {
		return getTransacaoTO().getNomeTransacao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#getServicoTO()
	 * @return ServicoTO
	 */
	public ServicoTO getServicoTO() {
		// Creates and attaches a ServicoTO when none is linked; unlike
		// TipoLeiauteTODecorator.getServicoTO, it copies no identifier into the id.
		ServicoTO to = getTransacaoTO().getServicoTO();
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoServicoTO();
			this.getTransacaoTO().setServicoTO(to);
		}
		return to;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setAuditoriaTOs(Set<AuditoriaTO>)
	 * @param auditoriaTOs
	 */
	public void setAuditoriaTOs(final Set<AuditoriaTO> auditoriaTOs) {
		getTransacaoTO().setAuditoriaTOs(auditoriaTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setId(TransacaoTOId)
	 * @param id
	 */
	public void setId(final TransacaoTOId id) {
		// Accepts null; the next getId call then attaches a new TransacaoTOId, so values set on
		// the old id are no longer seen here.
		getTransacaoTO().setId(id);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setIndicadorAplicacaoSeguranca(Character)
	 * @param indicadorAplicacaoSeguranca
	 */
	public void setIndicadorAplicacaoSeguranca(final Character indicadorAplicacaoSeguranca) {
		getTransacaoTO().setIndicadorAplicacaoSeguranca(indicadorAplicacaoSeguranca);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setIndicadorOpcaoMenuTransacao(Character)
	 * @param indicadorOpcaoMenuTransacao
	 */
	public void setIndicadorOpcaoMenuTransacao(final Character indicadorOpcaoMenuTransacao) {
		getTransacaoTO().setIndicadorOpcaoMenuTransacao(indicadorOpcaoMenuTransacao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setNomeOpcaoMenu(String)
	 * @param nomeOpcaoMenu
	 */
	public void setNomeOpcaoMenu(final String nomeOpcaoMenu) {
		getTransacaoTO().setNomeOpcaoMenu(nomeOpcaoMenu);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setNomeTransacao(String)
	 * @param nomeTransacao
	 */
	public void setNomeTransacao(final String nomeTransacao) {
		getTransacaoTO().setNomeTransacao(nomeTransacao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TransacaoTO#setServicoTO(ServicoTO)
	 * @param servicoTO
	 */
	public void setServicoTO(final ServicoTO servicoTO) {
		// Only links the service; the id's textoIdentificadorServico keeps its previous value.
		getTransacaoTO().setServicoTO(servicoTO);
	}
}
