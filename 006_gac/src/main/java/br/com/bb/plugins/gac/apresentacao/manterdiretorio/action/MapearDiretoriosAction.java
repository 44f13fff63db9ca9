/*
 * Maps the directories held in the form through the directory facade, but only after the facade
 * reports its file as found. If the file is not found, it throws BBException MI055 and nothing is
 * mapped. Validation is enabled before execution, unlike the recover and restore actions.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.MapearDiretorioFacade;

public class MapearDiretoriosAction extends PluginActionAbstrato {
    
    @Override
    public void preExecutar(PluginFormAbstrato form) {
    	form.setPermitirValidacao(true);
    }
    
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        
        MapearDiretoriosForm diretoriosForm = (MapearDiretoriosForm) form;
        
        if(!getMapearDiretorioFacade().arquivoEncontradoNormal()){
        	throw new BBException("MI055");
        }
        
        getMapearDiretorioFacade().mapear(diretoriosForm.getDiretoriosTODecorator());
        
        return null;
        
    }

    private MapearDiretorioFacade getMapearDiretorioFacade() {
        // Asks the factory on every call, so executar makes two separate requests for a facade.
        return getFacadeFactory().novoMapearDiretorioFacade();
    }
}
