/*
 * Builds a search filter from the consultation form's fields and stores the facade's full,
 * unpaginated print query result back on the form. executar copies each filter value onto the
 * decorator supplied by the form. Along the way it normalises the registration number and turns
 * the account code into a long through getNumeroConta. The convenente comes from the access
 * controller, not from the form. The facade is created lazily and reused.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

public class ImprimirRecebimentosDbtAction extends DBTPluginActionAbstrato {

    private ManterRecebimentoFacade facade;
    
    
    public String executar(PluginFormAbstrato form) {
        
    	ConsultarRecebimentosForm recebimentoForm = (ConsultarRecebimentosForm)form;

    // Every filter value below is set on this decorator, which the form provides.
    RecebimentoDebitoTODecorator decorator = recebimentoForm
            .getRecebimentoTODecorator();

    decorator.setConvenenteTO(getConvenenteTO());
    decorator.setConvenioTO(recebimentoForm.getConvenioTO());
    decorator.setGrupoClienteRecebimentoTO(recebimentoForm
            .getGrupoClienteRecebimentoTO());
    decorator.setDataRemessa(recebimentoForm.getDataRemessa());
    decorator.setIdentificacaoTO(recebimentoForm.getIdentificacaoTO());
    decorator.setSituacaoRecebimentoTO(recebimentoForm
            .getSituacaoRecebimentoTO());
    decorator.setTextoIdentificacao(UtilString.removerCaracteres(recebimentoForm
            .getNumeroInscricao()));
    decorator.setTextoNome(recebimentoForm.getTextoNome());
    decorator.setDataRecebimentoInicial(recebimentoForm.getDataInicial());
    decorator.setDataRecebimentoFinal(recebimentoForm.getDataFinal());

    // Null or blank codes become "0", so the filter receives 0L. Otherwise the check character is
    // dropped first; see getNumeroConta.
    decorator.setCodigoContaCorrente(
            UtilConversorDeString.converterParaLong(getNumeroConta(recebimentoForm
            .getCodigoContaCorrente())));
    // The form holds a wrapper object, and only the agency TO inside it goes into the filter.
    decorator.setAgenciaInstituicaoFinanceiraTO(recebimentoForm
    		.getAgenciaInstituicaoFinanceiraTO().getAgenciaInstituicaoFinanceiraTO());
    decorator.setValorInicial(recebimentoForm.getValorInicial());
    decorator.setValorFinal(recebimentoForm.getValorFinal());
    decorator.setIdentificadorProprio(recebimentoForm.getIdentificadorProprio());
    
    // The result replaces the form's print collection, and no paging is applied.
    recebimentoForm.setColecaoDeRegistrosImprimir(
            getManterRecebimentoFacade().consultarPorFiltroSemPaginacaoImpressao(decorator));
    
        return null;
    }

    /**
     * Trims the code, drops its last character and strips it with removerCaracteres. For example,
     * "  1234 " becomes "1234" and then "123". A null or blank code returns "0".
     */
    private String getNumeroConta(String codigoContaCorrente) {

        String numeroConta = "0";
        
        if (codigoContaCorrente != null &&
                codigoContaCorrente.trim().length() > 0) {
            numeroConta = codigoContaCorrente.trim().substring(0,
                    codigoContaCorrente.trim().length() - 1);
            numeroConta = UtilString.removerCaracteres(numeroConta);
        }
        
        return numeroConta;
        
    }
    /**
     * Each call asks a newly created plugin access controller for the convenente.
     */
    private ConvenenteTO getConvenenteTO() {
        return FabricaDeControladorDeAcesso.getInstancia()
                .novoPluginControladorDeAcesso().getConvenenteTO();
    }

    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if (facade == null) {
            facade = getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        return facade;
    }
}
