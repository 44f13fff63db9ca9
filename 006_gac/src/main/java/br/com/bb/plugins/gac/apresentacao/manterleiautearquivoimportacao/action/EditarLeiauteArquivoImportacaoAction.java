/*
 * Action that saves an edited layout. Validation is switched on before it runs. Each field in the
 * layout's set is then stamped with the layout's number, and the whole LeiauteTO is passed to the
 * facade's editar.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

import java.util.Set;

public class EditarLeiauteArquivoImportacaoAction extends PluginActionAbstrato{

	@Override
	public void preExecutar(PluginFormAbstrato form){
		form.setPermitirValidacao(true);

	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterLeiauteArquivoImportacaoForm formLeiaute = (ManterLeiauteArquivoImportacaoForm) form;
		// The number is read once, before the loop. getLeiauteTO must be non-null here, or this
		// line throws NullPointerException.
		int nLaut = formLeiaute.getLeiauteTO().getNumeroLeiaute();

		// atribuição do número do leiaute a cada campo da lista
		LeiauteTO leiauteTO =  formLeiaute.getLeiauteTO();
		Set<CamposLeiauteTO> camposLeiauteTOs = leiauteTO.getCamposLeiauteTOs();
		// Stamping keeps every field's id consistent with its layout when saved. For example,
		// layout 7 with three fields leaves all three ids at 7. An empty set skips the loop, and
		// each getId must be non-null.
		for (CamposLeiauteTO camposLeiauteTO : camposLeiauteTOs) {
			camposLeiauteTO.getId().setNumeroLeiaute(nLaut);
		}
		// The facade receives the same LeiauteTO object whose fields were just updated in place.
		getManterLeiauteArquivoImportacaoFacade().editar(leiauteTO);

		return null;
	}
	
	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade(){
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}

}
