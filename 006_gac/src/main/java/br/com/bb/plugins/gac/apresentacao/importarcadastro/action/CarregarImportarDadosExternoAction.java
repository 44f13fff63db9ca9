/*
 * Loads the option lists for the import screen. It asks the import facade for the layout types and
 * the layouts, passing the decorator the form holds, then puts a null entry at the head of the
 * layout list and stores both lists on the form for display.
 */
package br.com.bb.plugins.gac.apresentacao.importarcadastro.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ImportarDadosExternoFacade;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;

import java.util.Collection;
import java.util.List;

/**
 * Action responsável pelo carregamento dos dados da importação de dados externos
 * 
 */
public class CarregarImportarDadosExternoAction extends PluginActionAbstrato {

	/**
     * Executa os serviços de carregar dados iniciais para o caso de uso.
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        
        ImportarDadosExternoForm dadosExternoForm = (ImportarDadosExternoForm)form;
        
        Collection<TipoLeiauteTO> colecaoTipoLeiauteTO = this.getImportarDadosExternoFacade().consultarTipoLeiauteImportacao( dadosExternoForm.getImportarDadosExternoTODecorator() );
        // The cast to List is needed because the next step inserts by index; if the facade
        // returned a list that cannot be changed, that insert would throw.
        List<LeiauteTO> colecaoLeiauteTO = ( List<LeiauteTO> ) this.getImportarDadosExternoFacade().consultarLeiaute( dadosExternoForm.getImportarDadosExternoTODecorator() );
        
        // Entrada vazia no início da lista de leiautes
        colecaoLeiauteTO.add( 0, null );
        
        // The form only keeps these references, so the null at index 0 stays in the list the
        // screen receives.
        dadosExternoForm.setColecaoTipoLeiauteTO( colecaoTipoLeiauteTO );
        dadosExternoForm.setColecaoLeiauteTO( colecaoLeiauteTO );
        
        return null;
    }
    
	/**
	 * The factory is asked for the facade on every call rather than caching it, so the two queries
	 * above each request their own.
	 */
	private ImportarDadosExternoFacade getImportarDadosExternoFacade() {
		return super.getFacadeFactory().novoImportarDadosExternoFacade();
	}
}
