/*
 * Builds the list of installed applications shown on the functionality screen, filtered by the
 * segment boxes the user ticked. It reads all plugins from the PluginController singleton and has
 * the facade turn them into ServicoTO objects. It keeps only the services whose segment code
 * matches a ticked flag and stores the result on the form.
 */
package br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoSegmento;

import java.util.ArrayList;
import java.util.List;

public class ConsultarAplicativosFuncionalidadeAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ConfigurarFuncionalidadeForm configurarFuncionalidadeForm = getConfigurarFuncionalidadeForm(form);

        // Every installed plugin is read here; the segment filter runs only after the facade
        // conversion.
        List<Plugin> listaDeAplicationsInstalados = PluginController.getInstance().getPlugins();

        ConfigurarFuncionalidadeFacade configurarFuncionalidadeFacade = getConfigurarFuncionalidadeFacade();

        List<ServicoTO> listaDeAplicativosInstaladosServicoTO = configurarFuncionalidadeFacade
            .consultarListaDeServicosTO(listaDeAplicationsInstalados);

        filtrarListaDeServicoTO(configurarFuncionalidadeForm, listaDeAplicativosInstaladosServicoTO);

        return null;
    }

    /**
     * A service is kept when at least one of the three checks is true, and input order is kept.
     * For example, with only pagamento ticked, a list with PAGAMENTO, SERVICO and PAGAMENTO
     * segments gives the two PAGAMENTO entries. With no box ticked, the result is an empty list.
     */
    private void filtrarListaDeServicoTO(ConfigurarFuncionalidadeForm configurarFuncionalidadeForm,
        List<ServicoTO> listaDeAplicativosInstaladosServicoTO) {
        List<ServicoTO> listaDeAplicativosInstaladosFiltrados = new ArrayList<ServicoTO>();

        for (ServicoTO servicoTO : listaDeAplicativosInstaladosServicoTO) {
            if (isPagamento(servicoTO.getTipoSegmentoTO(), configurarFuncionalidadeForm) || isRecebimento(servicoTO.getTipoSegmentoTO(), configurarFuncionalidadeForm)
                || isServico(servicoTO.getTipoSegmentoTO(), configurarFuncionalidadeForm)) {
                listaDeAplicativosInstaladosFiltrados.add(servicoTO);
            }
        }
        // The form's list is replaced, not added to, so an earlier query's results do not remain.
        configurarFuncionalidadeForm.setAplicativosInstalados(listaDeAplicativosInstaladosFiltrados);
    }

    private ConfigurarFuncionalidadeForm getConfigurarFuncionalidadeForm(PluginFormAbstrato form) {
        return (ConfigurarFuncionalidadeForm)form;
    }

    /**
     * True only when the pagamento box is ticked and the code equals PAGAMENTO. Integer.equals
     * compares values, not identity. isRecebimento and isServico follow the same rule for their
     * own flag and constant.
     */
    private boolean isPagamento(TipoSegmentoTO tipoSegmentoTO, ConfigurarFuncionalidadeForm configurarFuncionalidadeForm) {
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        if (configurarFuncionalidadeForm.isPagamento() && codigoTipoSegmento.equals(UtilDominioTipoSegmento.PAGAMENTO)) {
            return true;
        }
        return false;
    }

    private boolean isRecebimento(TipoSegmentoTO tipoSegmentoTO, ConfigurarFuncionalidadeForm configurarFuncionalidadeForm) {
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        if (configurarFuncionalidadeForm.isRecebimento() && codigoTipoSegmento.equals(UtilDominioTipoSegmento.RECEBIMENTO)) {
            return true;
        }
        return false;
    }

    private boolean isServico(TipoSegmentoTO tipoSegmentoTO, ConfigurarFuncionalidadeForm configurarFuncionalidadeForm) {
        Integer codigoTipoSegmento = tipoSegmentoTO.getCodigoTipoSegmento();
        if (configurarFuncionalidadeForm.isServico() && codigoTipoSegmento.equals(UtilDominioTipoSegmento.SERVICO)) {
            return true;
        }
        return false;
    }

    /**
     * A facade is requested from the factory on each call, with nothing cached between requests.
     */
    private ConfigurarFuncionalidadeFacade getConfigurarFuncionalidadeFacade() {
        return getFacadeFactory().novoConfigurarFuncionalidadeFacade();
    }

}
