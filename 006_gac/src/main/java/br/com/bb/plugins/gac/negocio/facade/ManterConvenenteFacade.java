package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterConvenenteModel;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;

/**
 * Facade for conventionees; every call delegates to the injected model.
 */
public class ManterConvenenteFacade extends PluginFacadeAbstrato {
	
	/** Model para executar as consultas de convenentes. */
	private ManterConvenenteModel manterConvenenteModel;
	
	/**
	 * Facade para fazer a chamada a consulta no model específico.
	 * 
	 * @param convenenteTODecorator
	 * @return paginador com a lista de Tos de Convenentes
	 * @throws BBException
	 */
	public PaginadorTO consultar(ConvenenteTODecorator convenenteTODecorator) throws BBException {
		return getManterConvenenteModel().consultar(convenenteTODecorator);
	}

	/**
	 * @return the manterConvenenteModel
	 */
	public ManterConvenenteModel getManterConvenenteModel() {
		return manterConvenenteModel;
	}

	/**
	 * @param manterConvenenteModel the manterConvenenteModel to set
	 */
	public void setManterConvenenteModel(ManterConvenenteModel manterConvenenteModel) {
		this.manterConvenenteModel = manterConvenenteModel;
	}

	/**
	 * Deletion receives a plain TO, while editar and verificaConveniosConvenente take the
	 * decorator.
	 */
	public void excluir(ConvenenteTO convenenteTOSelecionado) throws BBException {
		
		getManterConvenenteModel().excluir(convenenteTOSelecionado);		
	}

	public void editar(ConvenenteTODecorator convenenteTOSelecionado) {
		
		getManterConvenenteModel().editar(convenenteTOSelecionado);		
	}

	/**
	 * Reports whether the conventionee has conventions, which lets callers decide before deleting.
	 */
	public boolean verificaConveniosConvenente(ConvenenteTODecorator  convenenteTOSelecionado) {
		
		return getManterConvenenteModel().verificaConveniosConvenente(convenenteTOSelecionado);	
	}
	
	
}
