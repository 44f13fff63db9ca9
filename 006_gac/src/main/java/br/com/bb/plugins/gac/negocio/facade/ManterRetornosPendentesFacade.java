package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterRetornosPendentesModel;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;

import java.util.List;

/**
 * Facade para consultar e processar os retornos pendentes.
 */
public class ManterRetornosPendentesFacade extends PluginFacadeAbstrato{

	/** Model para executar a consulta de servicos. */
	ManterRetornosPendentesModel manterRetornosPendentesModel;
	
	/**
	 * The field is package-private, so classes in this package can also set it directly, skipping
	 * this setter.
	 */
	public void setManterRetornosPendentesModel(ManterRetornosPendentesModel manterRetornosPendentesModel) {
		this.manterRetornosPendentesModel = manterRetornosPendentesModel;
	}

	/**
	 * Metodo para realizar a consulta dos retornos pendentes.
	 * 
	 * @return List<RetornoTODecorator> 
	 * @throws BBException 
	 */
	public List<RetornoTODecorator> consultarRetornosPendentes() throws BBException{		
		return getManterRetornosPendentesModel().consultarRetornosPendentes();
	}
	
	/**
	 * Processes the list exactly as received, typically the result of consultarRetornosPendentes.
	 */
	public void processarRetorno(List<RetornoTODecorator> listaConsultaRetorno) throws BBException {
		getManterRetornosPendentesModel().processarRetorno(listaConsultaRetorno);
	}
	
	public ManterRetornosPendentesModel getManterRetornosPendentesModel() {
		return manterRetornosPendentesModel;
	}
}
