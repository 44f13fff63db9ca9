package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.AuditoriaDAO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTODecorator;

import java.util.Iterator;
import java.util.List;

public class ManterAuditoriaModel extends PluginModelAbstrato {

	private AuditoriaDAO auditoriaDAO;

	public void incluir(AuditoriaTODecorator to) {

	}

	/**
	 * Returns true only if the service identifier, menu option code and transaction code all pass
	 * isReferencia. The loop stops at the first one that fails.
	 */
	protected boolean isAuditoriaTODecoratorValido(AuditoriaTODecorator to) {
		boolean resultado = true;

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
