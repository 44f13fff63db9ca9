/*
 * Checks whether a person is already registered under the identification typed into the form, and
 * places the outcome back on that same form. It builds an identification transfer object from the
 * form's person, identifier and text, and pairs it with the service and agreement holder from the
 * access controller. It then passes all three to the person-registration facade.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.VerificarCadastroDuplicadoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.jalvedor.generico.string.UtilString;

public class VerificarCadastroDuplicadoAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();

		VerificarCadastroDuplicadoForm verificarForm = (VerificarCadastroDuplicadoForm) form;

		PluginControladorDeAcesso plugin = FabricaDeControladorDeAcesso
				.getInstancia().novoPluginControladorDeAcesso();

		// The service object carries only the identifier text obtained from the access controller,
		// so the lookup is scoped to the current service.
		ServicoTO servico = TOFactory.getInstancia().novoServicoTO();

		servico.setTextoIdentificadorServico(plugin.getServico());

		IdentificacaoTO idTO = this.getTOFactory().novoIdentificacaoTO();
		idTO.setPessoaTO(verificarForm.getPessoaTO());
		idTO.setIdentificadorTO(verificarForm.getIdentificadorTO());
		// getId() is dereferenced directly, so the object created by novoIdentificacaoTO must
		// already hold an id object, or this line throws a NullPointerException.
		idTO.getId().setTextoIdentificacao(
				UtilString.removerCaracteres(verificarForm
						.getTextoIdentificacao()));

		// The facade's answer replaces the person the form supplied as input, so whatever it
		// returns, including null, is what the view sees next.
		PessoaTO pessoa = facade.consultarCadastroDuplicado(idTO, plugin
				.getConvenenteTO(), servico);
		verificarForm.setPessoaTO(pessoa);

		// No outcome name is returned; the result reaches the caller only through the mutated
		// form.
		return null;
	}

}
