package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

/**
 * Links an existing person to the currently selected convenente without saving the person record
 * first, unlike the include action.
 */
public class VincularClienteAction extends DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {

		ManterCadastroPessoaForm pessoaForm = (ManterCadastroPessoaForm) form;
		// The natural/legal flag only selects which TO is linked. No address, contact or document
		// lists are copied, so the link receives the TO as the form holds it.
		if (pessoaForm.isPessoaFisica()) {			
			incluirConvenentePessoaTODecorator(pessoaForm.getPessoaFisicaTO());
		} else {						
			incluirConvenentePessoaTODecorator(pessoaForm.getPessoaJuridicaTO());
		}
		return null;
	}

	/**
	 * Builds a new decorator from the TO factory and fills in both sides of the link. The
	 * convenente comes from the access controller and the person comes from the form.
	 */
	private void incluirConvenentePessoaTODecorator(PessoaTO pessoaTO) {
		ConvenentePessoaTODecorator convenentePessoaTODecorator = getTOFactory()
				.novoConvenentePessoaTODecorator();
		convenentePessoaTODecorator.setConvenenteTO(getConvenenteSelecionado());
		convenentePessoaTODecorator.setPessoaTO(pessoaTO);

		getManterClienteFacade().incluir(convenentePessoaTODecorator);
	}

	/**
	 * Each call asks the singleton factory for a new controller and reads its selected convenente.
	 */
	private ConvenenteTO getConvenenteSelecionado() {
		return FabricaDeControladorDeAcesso.getInstancia()
				.novoPluginControladorDeAcesso().getConvenenteTO();
	}

	private PluginControladorDeAcesso getControladorDeAcesso() {
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}

}
