/*
 * Reads and stores peripheral settings by forwarding to ManterPerifericoModel. recuperaPeriferico
 * takes no argument and returns a single PerifericoTODecorator, and incluirInformacoesPeriferico
 * passes one back to the model. The model must be injected with the setter before either call, and
 * both calls propagate BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterPerifericoModel;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;

/**
 * Facade para gerenciar a troca de informações com o model de manter periferico
 */
public class ManterPerifericoFacade extends PluginFacadeAbstrato{

	private ManterPerifericoModel manterPerifericoModel;
		
	public PerifericoTODecorator recuperaPeriferico() throws BBException{
		return getManterPerifericoModel().recuperaPeriferico();
	}
	
	public void incluirInformacoesPeriferico(PerifericoTODecorator periferico) throws BBException{
		getManterPerifericoModel().incluirInformacoesPeriferico(periferico);
	}

	public ManterPerifericoModel getManterPerifericoModel() {
		return manterPerifericoModel;
	}

	public void setManterPerifericoModel(ManterPerifericoModel manterPerifericoModel) {
		this.manterPerifericoModel = manterPerifericoModel;
	}
		
}
