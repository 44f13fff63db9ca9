/*
 * Runs the receipt query that precedes an export. preExecutar switches form validation on.
 * executar then fills the form's RecebimentoDebitoTODecorator with the filter fields, the access
 * controller's convenente and the normalised account, and queries through the receipt maintenance
 * facade. When the paginator reports at least one record, the paginator and the totals go into the
 * form and the result list screen key is returned. Otherwise a popup shows MP004 and null is
 * returned. The maintenance facade is created lazily and cached in a field, so both calls in
 * executar share it.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoConsultaForm;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDeDebitoRecebimentoFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

public class ConsultarDadosDeExportacaAction extends DBTPluginActionAbstrato  {
	
	/**
	 * Para fazer consulta
	 */
	private ManterRecebimentoFacade facade;	
	
	/**
	 * Habilita a validação do formulário
	 */
	public void preExecutar(PluginFormAbstrato form) {		
		// Validation is switched on before executar runs, so the filter fields are checked before
		// the query is built.
		form.setPermitirValidacao(true);
	}	
	
	public String executar(PluginFormAbstrato actionForm) throws BBException {
		ExportarDadosDeDebitoRecebimentoConsultaForm form = (ExportarDadosDeDebitoRecebimentoConsultaForm)actionForm;
		// The export form is handled through its ConsultarRecebimentosForm type, so every getter
		// used below is the general receipt consultation form's.
		ConsultarRecebimentosForm recebimentoForm = form;
		
		// The setters below change the decorator held by the form itself. The same object is then
		// passed to both consultar and totalizarRecebimentos.
		RecebimentoDebitoTODecorator decorator = recebimentoForm.getRecebimentoTODecorator();
		
		decorator.setConvenioTO(recebimentoForm.getConvenioTO());
		// The convenente always comes from the access controller rather than the form.
		decorator.setConvenenteTO( getConvenenteTO() );
		decorator.setGrupoClienteRecebimentoTO( recebimentoForm.getGrupoClienteRecebimentoTO() );
		
		decorator.setDataRemessa(recebimentoForm.getDataRemessa());
		decorator.setIdentificacaoTO(recebimentoForm.getIdentificacaoTO());
		decorator.setSituacaoRecebimentoTO(recebimentoForm.getSituacaoRecebimentoTO());
		decorator.setTextoIdentificacao(UtilString.removerCaracteres(recebimentoForm.getNumeroInscricao()));
		decorator.setTextoNome(recebimentoForm.getTextoNome());
		decorator.setDataRecebimentoInicial(recebimentoForm.getDataInicial());
		decorator.setDataRecebimentoFinal(recebimentoForm.getDataFinal());		
		// getNumeroConta drops the last character of the trimmed account, or returns "0" when the
		// account is blank. For example, "987-1" becomes "987-" before removerCaracteres, and the
		// result is then converted to a Long.
		decorator.setCodigoContaCorrente(UtilConversorDeString.converterParaLong(getNumeroConta(recebimentoForm.getCodigoContaCorrente())));
		// The form's agency value must be non-null, since the inner agency TO is read from it.
		decorator.setAgenciaInstituicaoFinanceiraTO( recebimentoForm.getAgenciaInstituicaoFinanceiraTO().getAgenciaInstituicaoFinanceiraTO() );		
		decorator.setValorInicial(recebimentoForm.getValorInicial());
		decorator.setValorFinal(recebimentoForm.getValorFinal());
		decorator.setIdentificadorProprio(recebimentoForm.getIdentificadorProprio());
				
		PaginadorTO paginador = getManterRecebimentoFacade().consultar(decorator);
		// Only a positive total leads to the result screen. A total of zero takes the popup
		// branch.
		if ( paginador.getTotalDeRegistros().intValue() > 0 ) {
			recebimentoForm.setPaginadorTO(paginador);
			// The totals are computed by a second facade call with the same decorator, and that
			// call reuses the cached facade.
			recebimentoForm.setTotalRecebimentos( getManterRecebimentoFacade().totalizarRecebimentos(decorator));
			return "DBTEXPORTARDADOSCONSRECEB";
		} else {
			// After the popup, control falls through to return null, so no navigation key is
			// produced when nothing matches.
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP004")); 
		}		
		return null;
	}
	
	/**
	 * Obtém o convenente do controlador de acesso
	 * @return
	 */
	private ConvenenteTO getConvenenteTO() {	    
	    return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
    }
	
	/**
	 * Retorna o número da conta para consulta, sem o último caractere
	 * @return
	 */
	private String getNumeroConta(String codigoContaCorrente) {		
		// A blank or null account yields "0" and never reaches substring, which would otherwise
		// get an end index of -1.
		if ( codigoContaCorrente == null || codigoContaCorrente.trim().length() <= 0 ) {
			return "0";
		}
		return UtilString.removerCaracteres( codigoContaCorrente.trim().substring( 0 ,
				codigoContaCorrente.trim().length() - 1 ) );
	}	
	
	/**
	 * Gets the exportarDadosDeDebitoRecebimentoFacade.
	 *
	 * @return Returns the exportarDadosDeDebitoRecebimentoFacade.
	 */
	public ExportarDadosDeDebitoRecebimentoFacade getExportarDadosDeDebitoRecebimentoFacade() {
		return (getDBTFacadeFactory().novoExportarDadosDeDebitoRecebimentoFacade());
	}	
	
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN047");
	}
	
	/**
	 * Obtém a facade para consulta
	 * @return
	 */
	public ManterRecebimentoFacade getManterRecebimentoFacade() {		
		// The maintenance facade is created on first use and kept in the field, so later calls on
		// this instance get the same facade.
		if (facade == null) {
			this.facade = (getDBTFacadeFactory().novoManterRecebimentoFacade());
		}		
		return this.facade;
	}	
}
