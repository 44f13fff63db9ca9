/*
 * Records which transaction the logged-in user ran, stamped with the current time, provided the
 * service, menu option and transaction codes are all present.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.AuditoriaDAO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTODecorator;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ManterAuditoriaModel extends PluginModelAbstrato {

	private AuditoriaDAO auditoriaDAO;

	/**
	 * Grava a linha de auditoria (servico, opcao de menu e transacao configurados) do usuario logado;
	 * sem esses tres codigos nada e gravado.
	 */
	public void incluir(AuditoriaTODecorator to) {
		if (!isAuditoriaTODecoratorValido(to)) {
			return;
		}
		// The user TO carries only the logged-in user's identifier number.
		UsuarioTO usuarioTO = getFabricaDeTO().novoUsuarioTO();
		usuarioTO.setNumeroIdentificadorUsuario(getNumeroIdentificadorUsuarioLogado());
		// Only the decorator's transaction TO is stored; the three codes serve solely as the gate
		// above.
		getAuditoriaDAO().incluir(new AuditoriaTO(to.getAuditoriaTO().getTransacaoTO(), usuarioTO, new Date()));
	}

	protected boolean isAuditoriaTODecoratorValido(AuditoriaTODecorator to) {
		boolean resultado = true;

		// Gathers the three codes in a fixed order and checks each with isReferencia. The loop
		// stops at the first code that fails, so later codes are not checked.
		List<Object> parametros = getColecaoFactory().novoArrayList();

		parametros.add(to.getTextoIdentificadorServico());
		parametros.add(to.getTextoCodigoOpcaoMenu());
		parametros.add(to.getTextoCodigoTransacao());

		Iterator<Object> idc = parametros.iterator();

		Object parametro = null;

		while (idc.hasNext() && resultado == true) {
			parametro = idc.next();
			resultado = isReferencia(parametro);
		}

		return resultado;
	}

	public AuditoriaDAO getAuditoriaDAO() {
		return auditoriaDAO;
	}

	public void setAuditoriaDAO(AuditoriaDAO auditoriaDAO) {
		this.auditoriaDAO = auditoriaDAO;
	}
}
