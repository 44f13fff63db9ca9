/*
 * Builds the list of installed applications shown on the purge configuration form, keeping only
 * those whose segment type the user has ticked. The installed plugins come from the
 * PluginController singleton, and ConfigurarExpurgoFacade turns them into ServicoTO objects.
 * filtrarListaDeServicoTO then drops null entries and every service whose segment does not match a
 * ticked Pagamento, Recebimento or Servico flag; a GAC-segment service is kept whatever the flags
 * say. The result is written back into the form, which is the only output, and executar itself
 * returns null.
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
import java.util.Collections;
import java.util.List;

public class ConsultarAplicativosExpurgoAction extends PluginActionAbstrato 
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
        
        // The filtered list travels back through the form passed in, not through the return value.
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
        
        // Removes every null entry so the loop below never calls getTipoSegmentoTO on null; this
        // changes the facade's list in place, so that list must support removal.
        listaDeAplicativosInstaladosServicoTO.removeAll(Collections.singleton(null));
        
        for (ServicoTO servicoTO : listaDeAplicativosInstaladosServicoTO)
        {
            // A service is kept when any one check holds, and evaluation stops at the first true
            // one. For example, a RECEBIMENTO service with only the Pagamento flag ticked fails
            // all four checks and is dropped; ticking Recebimento as well makes isRecebimento true
            // and keeps it.
            if(    isPagamento(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm) 
                || isRecebimento(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm) 
                || isServico(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm)
                || isGAC(servicoTO.getTipoSegmentoTO(), configurarExpurgoForm))
            {
                listaDeAplicativosInstaladosFiltrados.add(servicoTO);
            }
        }
        
        // Replaces the form's installed list with a new one; when nothing matches, the form
        // receives an empty list rather than null.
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
        // The code is read before the form flag is tested, so a null TipoSegmentoTO throws here
        // even when Pagamento is unticked, while a null code throws only when the flag is ticked.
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
     * Verifica se o servicoTO é o serviço relativo ao GAC
     * @param tipoSegmentoTO
     * @param configurarExpurgoForm
     * @return boolean
     */
    private boolean isGAC(TipoSegmentoTO tipoSegmentoTO, ConfigurarExpurgoForm configurarExpurgoForm)
    {
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        // Unlike the other three checks this one ignores the form, so GAC-segment services always
        // stay in the list.
        if (codigoTipoSegmento.equals(UtilDominioTipoSegmento.GAC))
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
