/*
 * Routes the inclusion of audit records to an injected model, which must be set before incluir is
 * called.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.ManterAuditoriaModel;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTODecorator;

public class AuditoriaFacade extends PluginFacadeAbstrato {

	private ManterAuditoriaModel manterAuditoriaModel;

	/**
	 * Declares no checked exception, so any failure from the model reaches the caller only as an
	 * unchecked exception.
	 */
	public void incluir(AuditoriaTODecorator auditoriaTODecorator) {
		getManterAuditoriaModel().incluir(auditoriaTODecorator);
	}

	public ManterAuditoriaModel getManterAuditoriaModel() {
		return manterAuditoriaModel;
	}

	public void setManterAuditoriaModel(
			ManterAuditoriaModel manterAuditoriaModel) {
		this.manterAuditoriaModel = manterAuditoriaModel;
	}
}
