/*
 * Exports the receipts chosen on the consultation form. It also supplies the confirmation text,
 * and it declares the multi-thread marker. executar first builds a RecebimentoDebitoTODecorator
 * from the form through getNovoRecebimentoDebitoTODecorator, which pulls the convenente from the
 * access controller and normalises the account number through getNumeroConta. It then hands the
 * decorator, the export type and the destination to the export facade. The exported count and,
 * when positive, message MN040 are written back into the form. getMensagemDeConfirmacao gives the
 * text of MN047.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoConsultaForm;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDeDebitoRecebimentoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

public class ConfirmarExportacaoRecebimentoAction extends DBTPluginActionAbstrato
	implements IActionMultiThread, IActionDeConfirmacao {
	
	public String executar(PluginFormAbstrato actionForm) throws BBException {
		ExportarDadosDeDebitoRecebimentoConsultaForm form = (ExportarDadosDeDebitoRecebimentoConsultaForm)actionForm;
		
		// The export type and destination are read from the form as they are, and only the filter
		// criteria go through the decorator.
		int quantidade  = getExportarDadosDeDebitoRecebimentoFacade().exportar(getNovoRecebimentoDebitoTODecorator(form),
															///opção de exportação
														  form.getTipoExportacao(),
														  form.getDestinoArquivoExportacao() 
														  );		
		form.setQuantidadeRegistrosExportados(quantidade);
		// A count of zero leaves whatever message the form already holds unchanged.
		if ( quantidade > 0 ) {
			form.setMensagem(getUtilMensagem().getMensagem("MN040"));
		}
		return "";
	}
	
	/**
	 * Constrói o TO com os dados vindos do form
	 * @param form
	 * @return
	 */
	public RecebimentoDebitoTODecorator getNovoRecebimentoDebitoTODecorator(
			ExportarDadosDeDebitoRecebimentoConsultaForm form) {
		
		// The fields are set on the decorator that the form itself returns, so these setters
		// change that object and not a fresh instance built here.
		RecebimentoDebitoTODecorator decorator = form.getRecebimentoTODecorator();
		
		decorator.setConvenioTO(form.getConvenioTO());
		// The convenente is taken from the access controller and not from the form, so the export
		// is always scoped to the controller's current convenente.
		decorator.setConvenenteTO( getConvenenteTO() );
		decorator.setGrupoClienteRecebimentoTO( form.getGrupoClienteRecebimentoTO() );
		
		decorator.setDataRemessa(form.getDataRemessa());
		decorator.setIdentificacaoTO(form.getIdentificacaoTO());
		decorator.setSituacaoRecebimentoTO(form.getSituacaoRecebimentoTO());
		// The registration number goes through UtilString.removerCaracteres before it is stored as
		// identification text.
		decorator.setTextoIdentificacao(UtilString.removerCaracteres(form.getNumeroInscricao()));
		decorator.setTextoNome(form.getTextoNome());
		decorator.setDataRecebimentoInicial(form.getDataInicial());
		decorator.setDataRecebimentoFinal(form.getDataFinal());		
		// The raw account text is shortened by getNumeroConta, and the result is then turned into
		// a Long. For a blank or null field, the string "0" is what gets converted.
		decorator.setCodigoContaCorrente(UtilConversorDeString.converterParaLong( getNumeroConta(form.getCodigoContaCorrente() ) ) );
		// The form's agency value must be non-null, because the inner agency TO is read from it.
		decorator.setAgenciaInstituicaoFinanceiraTO( form.getAgenciaInstituicaoFinanceiraTO().getAgenciaInstituicaoFinanceiraTO() );		
		decorator.setValorInicial(form.getValorInicial());
		decorator.setValorFinal(form.getValorFinal());
		decorator.setIdentificadorProprio(form.getIdentificadorProprio());		
		
		return decorator;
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
		
		// A null, empty or all-space account gives "0" rather than reaching substring, which would
		// otherwise be called with an end index of -1.
		if ( codigoContaCorrente == null || codigoContaCorrente.trim().length() <= 0 ) {
			return "0";
		}
		// The account is trimmed and its final character is dropped, and what remains goes through
		// removerCaracteres. For example, " 12345-6 " trims to "12345-6", and removing the last
		// character leaves "12345-". A one-character account such as "7" leaves an empty string.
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao#getMensagemDeConfirmacao()
	 */
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN047");
	}	
}
