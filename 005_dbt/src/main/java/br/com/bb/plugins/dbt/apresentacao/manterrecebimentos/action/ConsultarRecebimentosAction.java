/*
 * Runs the receipt search screen. preExecutar marks the request as coming from the Consultar
 * button and turns validation on. executar copies the filters from the form into the form's
 * RecebimentoDebitoTODecorator, adds the convenente of the logged-in session, and calls the
 * facade. When the button flag is set, it first totals the matching receipts. It then always loads
 * the current page of results, which lands in the form's paginator.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConsultarRecebimentosAction extends DBTPluginActionAbstrato {

    /**
     * Starts as null and is set on the first call to getManterRecebimentoFacade.
     */
    private ManterRecebimentoFacade facade;
    
    @Override
    public void preExecutar(PluginFormAbstrato form) {
        // Casts the form to ConsultarRecebimentosForm, so other form types fail here. It sets the
        // button flag that executar later uses to decide whether to compute totals.
        ConsultarRecebimentosForm recebimentoForm = (ConsultarRecebimentosForm)form;
        recebimentoForm.setAcaoBotaoConsultar(true);
        form.setPermitirValidacao(true);
    }
    
    public String executar(PluginFormAbstrato form) throws BBException {
        
        ConsultarRecebimentosForm recebimentoForm = (ConsultarRecebimentosForm) form;
        // The decorator comes from the form, so these filter values stay on the form's own object
        // after the request ends.
        RecebimentoDebitoTODecorator decorator = recebimentoForm.getRecebimentoTODecorator();
        ConvenioTO convenioTO = recebimentoForm.getConvenioTO();
        decorator.setConvenioTO(convenioTO);
        // The convenente comes from the session's access controller, not from the form. Its code,
        // its object and its person are all copied, so the search is limited to that convenente.
        ConvenenteTO convenenteTO = this.getConvenenteTO();
        decorator.setCodigoPessoaConvenente(convenenteTO.getCodigoPessoaConvenente());
        decorator.setConvenenteTO(convenenteTO);
        decorator.setPessoaTO(convenenteTO.getPessoaTO());
        decorator.setGrupoClienteRecebimentoTO(recebimentoForm.getGrupoClienteRecebimentoTO());
        decorator.setDataRemessa(recebimentoForm.getDataRemessa());
        decorator.setIdentificacaoTO(recebimentoForm.getIdentificacaoTO());
        decorator.setSituacaoRecebimentoTO(recebimentoForm.getSituacaoRecebimentoTO());
        // getCodigoTipoDocumento() must not be null, because intValue() is called on it. With type
        // 3 the identification filter is null and the inscription number is ignored. Any other
        // type sends the number through UtilString.removerCaracteres.
        decorator.setTextoIdentificacao(3 == recebimentoForm.getCodigoTipoDocumento().intValue() ? null : UtilString.removerCaracteres(recebimentoForm.getNumeroInscricao()));
        decorator.setTextoNome(recebimentoForm.getTextoNome());
        decorator.setDataRecebimentoInicial(recebimentoForm.getDataInicial());
        decorator.setDataRecebimentoFinal(recebimentoForm.getDataFinal());
        // A blank account number becomes "0" and then the long 0. Otherwise getNumeroConta returns
        // the trimmed text without its last character.
        decorator.setCodigoContaCorrente(UtilConversorDeString.converterParaLong(this.getNumeroConta(recebimentoForm.getCodigoContaCorrente())));
        // The form holds a wrapper around the branch, and this call unwraps it. The wrapper must
        // not be null.
        decorator.setAgenciaInstituicaoFinanceiraTO(recebimentoForm.getAgenciaInstituicaoFinanceiraTO().getAgenciaInstituicaoFinanceiraTO());
        decorator.setValorInicial(recebimentoForm.getValorInicial());
        decorator.setValorFinal(recebimentoForm.getValorFinal());
        decorator.setIdentificadorProprio(recebimentoForm.getIdentificadorProprio());
        
        // The flag goes into the decorator so the facade calls below can see whether the search
        // came from the button.
        decorator.setAcaoBotaoConsultar(recebimentoForm.isAcaoBotaoConsultar());
        
        // Totals are computed only when the flag is set. preExecutar sets it to true.
        if(recebimentoForm.isAcaoBotaoConsultar()){
            recebimentoForm.setTotalRecebimentos(this.getManterRecebimentoFacade().totalizarRecebimentos(decorator));
        }
        
        // Always runs, even when no totals were computed. The page result replaces the form's
        // paginator.
        recebimentoForm.setPaginadorTO(this.getManterRecebimentoFacade().consultar(decorator));
        
        return null;
    }

    private void ordenarPorSituacao(ArrayList<RecebimentoDebitoTO> lista){
         Collections.sort(lista, new Comparator<RecebimentoDebitoTO>(){
            public int compare(final RecebimentoDebitoTO o1, final RecebimentoDebitoTO o2) {
                if(o1.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome().equals(o2.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome()))
                    if(o1.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getNumeroConvenio().equals(o2.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getNumeroConvenio()))
                        if(o1.getDataRecebimento().equals(o2.getDataRecebimento()))
                            return o1.getSituacaoRecebimentoTO().getCodigoHierarquia().compareTo(o2.getSituacaoRecebimentoTO().getCodigoHierarquia());

                return 0;
            }
        });
    }
    
    private void ordenarPorData(ArrayList<RecebimentoDebitoTO> lista) {
         Collections.sort(lista, new Comparator<RecebimentoDebitoTO>(){
            public int compare(final RecebimentoDebitoTO o1, final RecebimentoDebitoTO o2) {
                if(o1.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome().equals(o2.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome()))
                    if(o1.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getNumeroConvenio().equals(o2.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getNumeroConvenio()))
                        return o1.getDataRecebimento().compareTo(o2.getDataRecebimento());
                        
                return 0;
            }
        });
    }

    private void ordenarPorConvenio(ArrayList<RecebimentoDebitoTO> lista){
        Collections.sort(lista, new Comparator<RecebimentoDebitoTO>(){
            public int compare(final RecebimentoDebitoTO o1, final RecebimentoDebitoTO o2) {
                if(o1.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome().equals(o2.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome()))
                    return o1.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getNumeroConvenio().compareTo(o2.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getNumeroConvenio());
                        
                return 0;
            }
        });        
    }
    
    private void ordenarPorNome(ArrayList<RecebimentoDebitoTO> lista){
        Collections.sort(lista, new Comparator<RecebimentoDebitoTO>(){
            public int compare(final RecebimentoDebitoTO o1, final RecebimentoDebitoTO o2) {
                return o1.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome().compareTo(o2.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome());
            }
        });
    }
    /**
     * Null or blank input gives "0". Any other input is trimmed and loses its last character, and
     * the rest goes to UtilString.removerCaracteres. For example, "12345-6" becomes "12345-"
     * before that call.
     */
    private String getNumeroConta(String codigoContaCorrente) {
        if (codigoContaCorrente == null || codigoContaCorrente.trim().length() <= 0) {
            return "0";
        } else {
            return UtilString.removerCaracteres(codigoContaCorrente.trim().substring(0,codigoContaCorrente.trim().length()-1));
        }
    }
    
    /**
     * Asks a new plugin access controller for the convenente on every call.
     */
    private ConvenenteTO getConvenenteTO(){
        return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
    }
    
    /**
     * Creates the facade once through the DBT factory. totalizarRecebimentos and consultar in
     * executar then use the same instance.
     */
    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if(this.facade == null) {
            this.facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        return this.facade;
    }
}
