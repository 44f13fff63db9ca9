package br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.form.ConsultarRetornosPendentesForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterRetornosPendentesFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoSegmento;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class Action para acionamento da funcionalidade do menu Consultar Retornos 
 * Pendentes. 
 * Acessa a classe faixada da regra de negócio Manter Retornos Pendentes Facade
 * através da interface Facade Factory.
 *
 */
public class ConsultarRetornosPendentesAction extends PluginActionAbstrato {

    //MÉTODO PARA EXECUÇÃO
    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
    	List<RetornoTODecorator> listaRetornosPendentes = null;
    	
    	ConsultarRetornosPendentesForm pendentesForm = 
                (ConsultarRetornosPendentesForm) form;

    	// Cleared before querying so that, if the facade call throws, the form shows no list
    	// rather than the result of an earlier query.
    	pendentesForm.setListaRetornos(null);
        
        //CONSULTA OS RETORNOS PENDENTES
    	listaRetornosPendentes = getRetornoPendenteFacade()
    								.consultarRetornosPendentes();
    	// The filtered list, not the raw facade result, is what ends up in the form.
    	filtrarListaDeServicos(pendentesForm, listaRetornosPendentes);

        return null;
    }

    /**
	 * Filtra a lista de retornos conforme os tipos de segmento marcados no form.
	 */
	private void filtrarListaDeServicos(ConsultarRetornosPendentesForm retornosPendentesForm, 
			List<RetornoTODecorator> listaRetornosPendentes) {
		
		// A new list is built, so the list returned by the facade is never modified.
		List<RetornoTODecorator> listaRetornosFiltrados = new ArrayList<RetornoTODecorator>();

		for (Iterator<RetornoTODecorator> iterator = listaRetornosPendentes.iterator(); iterator.hasNext();) {
			RetornoTODecorator retornoTO = iterator.next();
			
			// A retorno is kept when its segment matches any checked box. If no box is checked,
			// the form receives an empty list rather than null.
			if (isPagamento(retornoTO.getTipoSegmento(), retornosPendentesForm) || 
					isRecebimento(retornoTO.getTipoSegmento(), retornosPendentesForm) || 
						isServico(retornoTO.getTipoSegmento(), retornosPendentesForm)) {
				
				listaRetornosFiltrados.add(retornoTO);
				
			}
		}
		retornosPendentesForm.setListaRetornos(listaRetornosFiltrados);
	}
		
	private boolean isServico(int tipoSegmento, ConsultarRetornosPendentesForm retornosPendentesForm) {

		// Boxed so equals can be used against the constant. equals only matches when that constant
		// is itself an Integer with the same value.
		Integer codigoTipoSegmento = new Integer(tipoSegmento);
		
		if (retornosPendentesForm.isServico() && codigoTipoSegmento.equals(UtilDominioTipoSegmento.SERVICO)) {
			return true;
		}
		return false;
	}

	private boolean isRecebimento(int tipoSegmento, ConsultarRetornosPendentesForm retornosPendentesForm) {

		Integer codigoTipoSegmento = new Integer(tipoSegmento);

		if (retornosPendentesForm.isRecebimento() && codigoTipoSegmento.equals(UtilDominioTipoSegmento.RECEBIMENTO)) {
			return true;
		}
		return false;
	}
	
	
	private boolean isPagamento(int tipoSegmento, ConsultarRetornosPendentesForm retornosPendentesForm) {

		Integer codigoTipoSegmento = new Integer(tipoSegmento);
		
		if (retornosPendentesForm.isPagamento() && codigoTipoSegmento.equals(UtilDominioTipoSegmento.PAGAMENTO)) {
			return true;
		}
		return false;
	}



	
    //MÉTODOS DE APOIO

	/**
	 * Método que retorna uma referência a classe ManterRetornosPendentesFacade
	 * através da sua interface.
	 * @return referência para classe.
	 */
	private ManterRetornosPendentesFacade getRetornoPendenteFacade() {
		return this.getFacadeFactory().novoManterRetornosPendentesFacade();
	}
}
