/*
 * Gets a new facade from the facade factory and has it open the basic-module download link. The
 * form is not read, and the action returns an empty string where the sibling actions return null.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AbrirLinkDownloadModuloBasicoFacade;

public class AbrirLinkDownloadModuloBasicoAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        AbrirLinkDownloadModuloBasicoFacade abrirLinkDownloadModuloBasicoFacade = 
        		getFacadeFactory().novoAbrirLinkDownloadModuloBasicoFacade();

        abrirLinkDownloadModuloBasicoFacade.abrirLinkDownloadModuloBasico();

        return "";
    }
}
