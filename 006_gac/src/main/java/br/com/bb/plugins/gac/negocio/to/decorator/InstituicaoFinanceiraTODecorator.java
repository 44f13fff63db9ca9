/*
 * Wraps a financial institution transfer object for forms, creating it through the TO factory on
 * first access and forwarding each getter and setter to it. Form values arrive in looser types and
 * are converted on the way in: the institution code comes as a string and the payment flag as a
 * boolean.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

import java.util.Set;

public class InstituicaoFinanceiraTODecorator extends PluginTODecoratorAbstrato {

    private InstituicaoFinanceiraTO instituicaoFinanceiraTO = null;

    public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {

	// Because of this lazy creation, every delegate works on a blank decorator, and after
	// setInstituicaoFinanceiraTO(null) the next call builds a fresh object.
	if( instituicaoFinanceiraTO == null ){

	    instituicaoFinanceiraTO = getTOFactory().novoInstituicaoFinanceiraTO();

	}

        return instituicaoFinanceiraTO;
    }

    public void setInstituicaoFinanceiraTO( InstituicaoFinanceiraTO instituicaoFinanceiraTO ) {

        this.instituicaoFinanceiraTO = instituicaoFinanceiraTO;
    }


    /** Start - Delegate Method's ** */

    public Set<AgenciaInstituicaoFinanceiraTO> getAgenciaInstituicaoFinanceiraTOs( ) {

        return getInstituicaoFinanceiraTO().getAgenciaInstituicaoFinanceiraTOs( );
    }

    public Integer getCodigoInstituicaoFinanceira( ) {

        return getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira( );
    }

    public Character getIndicadorEstadoInstituicaoFinanceira( ) {

        return getInstituicaoFinanceiraTO().getIndicadorEstadoInstituicaoFinanceira( );
    }

    public String getTextoNomeInstituicaoFinanceira( ) {

        return getInstituicaoFinanceiraTO().getTextoNomeInstituicaoFinanceira( );
    }

    public String getTipoInstituicaoFinanceira( ) {

        return getInstituicaoFinanceiraTO().getTipoInstituicaoFinanceira( );
    }
    
    public Character getInstituicaoPagamento(){
    	return getInstituicaoFinanceiraTO().getInstituicaoPagamento();
    }

    public void setAgenciaInstituicaoFinanceiraTOs( Set<AgenciaInstituicaoFinanceiraTO> agenciaInstituicaoFinanceiraTOs ) {

        getInstituicaoFinanceiraTO().setAgenciaInstituicaoFinanceiraTOs( agenciaInstituicaoFinanceiraTOs );
    }

    /**
     * Non-empty text is parsed with Integer.valueOf, so "237" stores 237; text with spaces or
     * letters throws NumberFormatException, and null throws NullPointerException from equals.
     */
    public void setCodigoInstituicaoFinanceira( String codigoInstituicaoFinanceira ) {
		// Codigo vazio resulta em zero
        getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira( codigoInstituicaoFinanceira.equals( "" )? 0 : Integer.valueOf( codigoInstituicaoFinanceira ).intValue( ) );
    }

    public void setIndicadorEstadoInstituicaoFinanceira( Character indicadorEstadoInstituicaoFinanceira ) {

        getInstituicaoFinanceiraTO().setIndicadorEstadoInstituicaoFinanceira( indicadorEstadoInstituicaoFinanceira );
    }

    public void setTextoNomeInstituicaoFinanceira( String textoNomeInstituicaoFinanceira ) {

    	getInstituicaoFinanceiraTO().setTextoNomeInstituicaoFinanceira( textoNomeInstituicaoFinanceira);
    }

    public void setTipoInstituicaoFinanceira( String tipoInstituicaoFinanceira ) {

        getInstituicaoFinanceiraTO().setTipoInstituicaoFinanceira( tipoInstituicaoFinanceira );
    }
    
    public void setInstituicaoPagamento( boolean instituicaoPagamento ){
    	// true stores InstituicaoFinanceiraTO.COD_INSTITUICAO_PAGAMENTO and false stores null, so
    	// false clears the flag rather than storing a negative marker.
    	getInstituicaoFinanceiraTO().setInstituicaoPagamento(
	                	instituicaoPagamento ? InstituicaoFinanceiraTO.COD_INSTITUICAO_PAGAMENTO : null );
    }

    public void setInstituicaoPagamento( Character instituicaoPagamento ){
    	// Passes the character through unchanged, with no check against COD_INSTITUICAO_PAGAMENTO.
    	getInstituicaoFinanceiraTO().setInstituicaoPagamento( instituicaoPagamento );
    }

    /** End - Delegate Method's** */

}
