/*
 * Forwards the listing of pending remessa records to an injected model and returns its decorated
 * results. The model must be set before listar is called.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ConsultarRemessaPendenteModel;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.List;

public class ConsultarRemessaPendenteFacade extends PluginFacadeAbstrato {

	private ConsultarRemessaPendenteModel consultarRemessaPendenteModel;

	public ConsultarRemessaPendenteModel getConsultarRemessaPendenteModel() {
		return consultarRemessaPendenteModel;
	}

	public void setConsultarRemessaPendenteModel(
			ConsultarRemessaPendenteModel consultarRemessaPendenteModel) {
		this.consultarRemessaPendenteModel = consultarRemessaPendenteModel;
	}

	/**
	 * The model's list is returned as is, and any BBException it throws reaches the caller
	 * unchanged.
	 */
	public List<RemessaTODecorator> listar() throws BBException {
		return getConsultarRemessaPendenteModel().listar();
	}
}
