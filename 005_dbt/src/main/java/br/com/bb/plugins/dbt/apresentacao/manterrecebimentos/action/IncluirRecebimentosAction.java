/*
 * Saves a new receipt from the maintenance form through the facade. When the amount is zero it
 * asks the user to confirm first. preExecutar enables form validation. The facade is created on
 * first use and reused.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.math.BigDecimal;

public class IncluirRecebimentosAction extends DBTPluginActionAbstrato {

    private ManterRecebimentoFacade facade;
    @Override
    public void preExecutar(PluginFormAbstrato form) {
    	form.setPermitirValidacao(true);
    }
    
    public String executar(PluginFormAbstrato form) throws BBException {

        ManterRecebimentoForm recebimentoForm = (ManterRecebimentoForm)form;

        RecebimentoDebitoTO recebimentoTO = recebimentoForm
                                                .getRecebimentoDebitoTO();
        // Starts at 0, so a non-zero amount skips the question and is saved directly.
        int consulta=0;
        // compareTo ignores scale, so 0 and 0.00 both count as zero, whereas equals would treat
        // them as different.
        if (recebimentoForm.getValorRecebimento().compareTo(new BigDecimal(0)) == 0){
        	consulta = BBJPopupMensagem.exibirMensagemPergunta("Atenção! Os lançamentos serão gravados com valor zerado e serão gerados na remessa para manutenção das identificações de débito; Confirma?");
        }
        
        
        // Saving happens only when no question was asked or the question returned 0. Any other
        // answer leaves the form untouched.
        if (consulta == 0){
        getManterRecebimentoFacade().incluir(recebimentoTO);
        
        // Reached only after incluir returns normally. If it throws, the screen type keeps its
        // previous value.
        recebimentoForm.setTipoTela(1);
        
        }
        
        return ""; 
       
    }
        
    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if (facade == null) {
            facade = getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        return facade;
    }

}
