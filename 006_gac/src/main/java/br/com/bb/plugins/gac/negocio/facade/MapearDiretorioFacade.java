/*
 * Handles directory mapping by forwarding to MapearDiretorioModel. mapear passes a
 * DiretoriosTODecorator to the model, recuperarDiretorios and restaurarDiretorios each return one
 * the model produces, and arquivoEncontradoNormal returns the model's boolean check. The model
 * must be injected through the setter first. Only mapear and arquivoEncontradoNormal declare
 * BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.MapearDiretorioModel;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;

public class MapearDiretorioFacade extends PluginFacadeAbstrato{

	private MapearDiretorioModel mapearDiretorioModel;	
	
	public void mapear(DiretoriosTODecorator diretoriosTO) throws BBException{		
		getMapearDiretorioModel().mapear(diretoriosTO);		
	}

	public MapearDiretorioModel getMapearDiretorioModel() {
		return mapearDiretorioModel;
	}

	public void setMapearDiretorioModel(MapearDiretorioModel mapearDiretorioModel) {
		this.mapearDiretorioModel = mapearDiretorioModel;
	}

	public DiretoriosTODecorator recuperarDiretorios() {
		
		return getMapearDiretorioModel().recuperarDiretorios();
	}
	
	public DiretoriosTODecorator restaurarDiretorios(){
		return getMapearDiretorioModel().restaurarDiretorios();
	}

	public boolean arquivoEncontradoNormal() throws BBException {		
		return getMapearDiretorioModel().arquivoEncontradoNormal();
	}
}
