/*
 * Loads the stored directory settings from the facade and puts them into the form, replacing any
 * decorator it held. Validation is switched off first, and the form's alteraDiretorio and
 * alteraDiretorioPadrao values are left untouched.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.MapearDiretorioFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;

public class RecuperarDiretoriosAction extends PluginActionAbstrato {
	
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
        
        // If this is null, the form's getter replaces it with a fresh factory decorator on the
        // next access instead of failing.
        DiretoriosTODecorator diretoriosTODecorator = getMapearDiretorioFacade().recuperarDiretorios();
        
        ((MapearDiretoriosForm) form).setDiretoriosTODecorator(diretoriosTODecorator);
        
        return null;
    }

    private MapearDiretorioFacade getMapearDiretorioFacade() {
        return getFacadeFactory().novoMapearDiretorioFacade();
    }
}
