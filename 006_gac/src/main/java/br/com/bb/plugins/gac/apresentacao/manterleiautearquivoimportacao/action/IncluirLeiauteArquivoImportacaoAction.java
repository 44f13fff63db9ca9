/*
 * Action that creates a layout from the maintenance form. Validation is switched on first.
 * executar then clears the model indicator and fills the origin file text from the service and
 * operation type. It sends the TO to the facade's incluir and puts the TO that incluir returns
 * back on the form.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

public class IncluirLeiauteArquivoImportacaoAction extends PluginActionAbstrato{

	
	  
    @Override
	public void preExecutar(PluginFormAbstrato form) {
		
		form.setPermitirValidacao(true);
	}
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterLeiauteArquivoImportacaoForm formLeiaute = (ManterLeiauteArquivoImportacaoForm) form;
		
		LeiauteTO leiauteTO = formLeiaute.getLeiauteTO();
		// Any model indicator the form carried is discarded before saving.
		leiauteTO.setIndicadorLeiauteModelo(null);
		
		// arquivo de origem conforme o serviço e o tipo de operação
		if (leiauteTO.getServicoTO() != null) {
			// Only service GAC gets an origin text here; any other service leaves
			// textoArquivoOrigem as it was. equals is called on the service text and on the
			// operation type, so a null in either throws NullPointerException.
			if (leiauteTO.getServicoTO().getTextoIdentificadorServico().equals("GAC")) {
				// For example, operation IMPORTACAO gives "Cadastro - Importação". Any other
				// value, such as EXPORTACAO, gives "Cadastro - Exportação".
				String tipoArquivo = leiauteTO.getTextoTipoOperacao().equals("IMPORTACAO")
						? "Cadastro - Importa\u00e7\u00e3o" : "Cadastro - Exporta\u00e7\u00e3o";
				leiauteTO.setTextoArquivoOrigem(tipoArquivo);
			}
		}else {
			// Without a service, the operation type text itself becomes the origin text.
			leiauteTO.setTextoArquivoOrigem(leiauteTO.getTextoTipoOperacao());
		}
		
		// The form's TO is replaced by the one incluir returns, so later reads see the facade's
		// version.
		leiauteTO= getManterLeiauteArquivoImportacaoFacade().incluir(leiauteTO);
		
		formLeiaute.setLeiauteTO(leiauteTO);
		return null;
	}
	
	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade(){
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}
	

}
