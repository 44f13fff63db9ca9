package br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form.RecuperarCopiaSegurancaForm;
import br.com.bb.plugins.gac.negocio.facade.RecuperarCopiaSegurancaFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;

/**
 * ListarCopiaSegurancaAction carrega informações dos backups do banco de dados para apresentar em uma lista.
 */
public class ListarCopiaSegurancaAction extends PluginActionAbstrato{

	/**
	 * Método responsável por carregar informações dos backups do banco de dados para apresentar em uma lista
	 * @param form - form de {@link RecuperarCopiaSegurancaForm} do plugin de backup
	 */
	@Override
	public String executar(PluginFormAbstrato form) {
		RecuperarCopiaSegurancaForm compiaSegunacaForm = (RecuperarCopiaSegurancaForm) form;
		RecuperarCopiaSegurancaFacade facade = getFacadeFactory().novoRecuperarCopiaSegurancaFacade();
		// The listing follows the sorting and page already stored in the decorator, and the
		// returned page replaces the form's collection and total.
		PaginadorTO to = facade.listar(compiaSegunacaForm.getControleCopiaSegurancaTODecorator());
		compiaSegunacaForm.setPaginadorTO(to);
		// Returning null signals no navigation; the caller reads the result from the form.
		return null;
	}

}
