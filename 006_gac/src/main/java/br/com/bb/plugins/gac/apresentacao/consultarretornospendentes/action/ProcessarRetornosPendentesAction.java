/*
 * Processes the returns the user selected on the pending-returns screen. executar reads the
 * selected rows from the form and sets the form's notifier on each row's decorator. It then
 * collects those decorators into a new list, passes the list to the facade for processing, and
 * stores the same list on the form as the processed returns. An empty selection leads to an empty
 * list being sent to the facade.
 */
package br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.form.ConsultarRetornosPendentesForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterRetornosPendentesFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjRecuperarRetornos;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class Action para o processamento dos Retornos Pendentes selecionados. 
 * Acessa a classe faixada da regra de negócio Manter Retornos Pendentes Facade
 * através da interface Facade Factory.
 *
 */
public class ProcessarRetornosPendentesAction extends PluginActionAbstrato implements IActionMultiThread {

    //MÉTODO PARA EXECUÇÃO
    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        
        String mensagemResultado = null;
        ConsultarRetornosPendentesForm formRetorno = 
                                    (ConsultarRetornosPendentesForm) form;
        
        // Never null, because the form getter creates an empty list on first access, so the loop
        // runs zero times when nothing is selected.
        List<IObjRecuperarRetornos>listaRecuperar = formRetorno.getListaRetornosSelecionados();

        List<RetornoTODecorator> listaRetornoSelecionados = new ArrayList<RetornoTODecorator>();

        ManterRetornosPendentesFacade facade = 
                this.getFacadeFactory().novoManterRetornosPendentesFacade();

        for (Iterator<IObjRecuperarRetornos> iter = listaRecuperar.iterator(); iter.hasNext();) {
        	IObjRecuperarRetornos objSelecionado = iter.next();
        	
            // Every selected return gets the same notifier instance from the form, and this is
            // done before the facade call below.
            objSelecionado.getRetornoTODecorator().setNotificaProcessamento(formRetorno.getNotificacaoRetorno());

            listaRetornoSelecionados.add(objSelecionado.getRetornoTODecorator());
        }

        facade.processarRetorno(listaRetornoSelecionados);

        // This is the same list object that was passed to the facade, not a copy.
        formRetorno.setListaRetornosProcessados(listaRetornoSelecionados);
        
        // Always null, since mensagemResultado is never assigned.
        return mensagemResultado;
    }

}
