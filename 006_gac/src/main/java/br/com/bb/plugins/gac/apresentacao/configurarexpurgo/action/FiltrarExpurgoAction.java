/*
 * Rebuilds the installed-application list on the purge configuration form from the segment flags
 * the user has ticked. It reads the installed plugins from the PluginController singleton, has
 * ConfigurarExpurgoFacade convert them into ServicoTO objects, and keeps a service only when its
 * segment code matches a ticked Pagamento, Recebimento or Servico flag. Unlike
 * ConsultarAplicativosExpurgoAction, it has no GAC check and removes no null entries. The filtered
 * list is stored in the form and executar returns null.
 */
package br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form.ConfigurarExpurgoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoSegmento;

import java.util.ArrayList;
import java.util.List;

public class FiltrarExpurgoAction extends PluginActionAbstrato 
{

    /**
     * {@inheritDoc}
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException
    {
        ConfigurarExpurgoForm configurarExpurgoForm = getConfigurarExpurgoForm(form);
        
        List<Plugin> listaDeAplicationsInstalados = PluginController.getInstance().getPlugins();
        
        List<ServicoTO> listaDeAplicativosInstaladosServicoTO = getConfigurarExpurgoFacade()
                .consultarListaDeServicosTO(listaDeAplicationsInstalados);
        
        filtrarListaDeServicoTO(configurarExpurgoForm, listaDeAplicativosInstaladosServicoTO);
        
        // The result is delivered only through the form.
        return null;
    }

    /**
     *
     * Método responsável por filtrar a lista servicoTO de acordo com
     * os aplicativos compreendidos em configurarExpurgoForm.
     *
     *
     * @param configurarExpurgoForm
     * @param listaDeAplicativosInstaladosServicoTO
     */
    private void filtrarListaDeServicoTO(ConfigurarExpurgoForm configurarExpurgoForm, 
            List<ServicoTO> listaDeAplicativosInstaladosServicoTO)
    {
        List<ServicoTO> listaDeAplicativosInstaladosFiltrados = 
            new ArrayList<ServicoTO>();
        
        // No null entries are removed first, so every element of the facade's list, and its
        // TipoSegmentoTO, must be non-null or the loop throws.
        for (ServicoTO servicoTO : listaDeAplicativosInstaladosServicoTO)
        {
            // Example: with Pagamento and Servico ticked, a SERVICO service passes at isServico
            // and is kept, while a RECEBIMENTO service fails all three checks and is dropped; with
            // no flag ticked every service is dropped and the form gets an empty list.
            if(    isPagamento(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm) 
                || isRecebimento(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm) 
                || isServico(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm))
            {
                listaDeAplicativosInstaladosFiltrados.add(servicoTO);
            }
        }
        
        // The form's list is replaced on every run, so running the action again after changing a
        // flag discards the previous selection.
        configurarExpurgoForm.setAplicativosInstalados(listaDeAplicativosInstaladosFiltrados);
    }

    /**
     * 
     * Recupera um objeto ConfigurarExpurgoForm.
     *
     * @param form
     * @return ConfigurarExpurgoForm
     */
    private ConfigurarExpurgoForm getConfigurarExpurgoForm(PluginFormAbstrato form) 
    {
        return (ConfigurarExpurgoForm) form;
    }
    
    /**
     * 
     * Verifica se o servicoTO é um aplicativo de Pagamento. 
     *
     * @param tipoSegmentoTO
     * @param configurarExpurgoForm
     * @return boolean
     */
    private boolean isPagamento(TipoSegmentoTO tipoSegmentoTO, ConfigurarExpurgoForm configurarExpurgoForm)
    {
        // The code is read before the flag is tested, so a null TipoSegmentoTO throws even when
        // Pagamento is unticked, while a null code throws only when it is ticked.
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        if (      configurarExpurgoForm.isPagamento()                         && 
            codigoTipoSegmento.equals(UtilDominioTipoSegmento.PAGAMENTO))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Verifica se o servicoTO é um aplicativo de Recebimento.
     *
     * @param tipoSegmentoTO
     * @param configurarExpurgoForm
     * @return boolean
     */
    private boolean isRecebimento(TipoSegmentoTO tipoSegmentoTO, ConfigurarExpurgoForm configurarExpurgoForm)
    {
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        if (      configurarExpurgoForm.isRecebimento()                         &&
                codigoTipoSegmento.equals(UtilDominioTipoSegmento.RECEBIMENTO))
        {
            return true;
        }
        
        return false;
    }

    /**
     * Verifica se o servicoTO é um aplicativo de Serviço
     * @param tipoSegmentoTO
     * @param configurarExpurgoForm
     * @return boolean
     */
    private boolean isServico(TipoSegmentoTO tipoSegmentoTO, ConfigurarExpurgoForm configurarExpurgoForm) 
    {
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        if (      configurarExpurgoForm.isServico()                      &&
                codigoTipoSegmento.equals(UtilDominioTipoSegmento.SERVICO))
        {
            return true;
        }
        
        return false;
    }

    /**
     * Recupera um objeto ConfigurarExpurgoFacade.
     *
     * @return ConfigurarExpurgoFacade
     */
    private ConfigurarExpurgoFacade getConfigurarExpurgoFacade() 
    {
        return getFacadeFactory().novoConfigurarExpurgoFacade();
    }
}
