/*
 * Handles ServicoConvenenteTO records keyed by ServicoConvenenteTOId: lookup by key, inclusion,
 * deletion, and a check for another existing record. Each of these is forwarded to
 * ManterServicoConvenenteModel, which is set through the setter and read by every method. Only
 * excluir declares BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterServicoConvenenteModel;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;

public class ManterServicoConvenenteFacade extends PluginFacadeAbstrato{

	private ManterServicoConvenenteModel manterServicoConvenenteModel;

	public void excluir(ServicoConvenenteTOId chave) throws BBException{			
		getManterServicoConvenenteModel().excluir(chave);
		
	}
	public void setManterServicoConvenenteModel(
			ManterServicoConvenenteModel manterServicoConvenenteModel) {
		this.manterServicoConvenenteModel = manterServicoConvenenteModel;
	}

	public ManterServicoConvenenteModel getManterServicoConvenenteModel() {
		return manterServicoConvenenteModel;
	}

	/**
	 * Despite the name listar, this returns a single ServicoConvenenteTO for the given key rather
	 * than a collection.
	 */
	public ServicoConvenenteTO listar(ServicoConvenenteTOId chave) {
		return getManterServicoConvenenteModel().listar(chave);
	}

	public ServicoConvenenteTO incluir(ServicoConvenenteTO to) {
		return getManterServicoConvenenteModel().incluir(to);		
	}

	public boolean isExisteOutroServicoConvenente(ServicoConvenenteTOId servicoConvenenteTOId) {
		return getManterServicoConvenenteModel().isExisteOutroServicoConvenente(servicoConvenenteTOId);
	}

}
