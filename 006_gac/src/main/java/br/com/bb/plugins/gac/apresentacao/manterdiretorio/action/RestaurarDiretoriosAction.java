/*
 * Restores directory settings through the facade's restaurarDiretorios and installs the result in
 * the form, replacing whatever decorator it held. Validation is switched off first, and values the
 * form keeps outside the decorator are not reset.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.MapearDiretorioFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;

public class RestaurarDiretoriosAction extends PluginActionAbstrato {
	
	 @Override
	 public void preExecutar(PluginFormAbstrato form) {
	        // desabilita validaçao
		 form.setPermitirValidacao(false);
	 }
    
    /* (sem Javadoc)
     * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        
        // A null result is not an error for the form, because its lazy getter creates a fresh
        // decorator the next time any folder property is read.
        DiretoriosTODecorator diretoriosTODecorator = getMapearDiretorioFacade().restaurarDiretorios();
        
        ((MapearDiretoriosForm) form).setDiretoriosTODecorator(diretoriosTODecorator);
        
        return null;
    }

    private MapearDiretorioFacade getMapearDiretorioFacade() {
        return getFacadeFactory().novoMapearDiretorioFacade();
    }
}
