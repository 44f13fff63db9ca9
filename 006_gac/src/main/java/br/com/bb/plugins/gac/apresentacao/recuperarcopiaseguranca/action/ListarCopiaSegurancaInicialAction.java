package br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form.RecuperarCopiaSegurancaForm;
import br.com.bb.plugins.gac.negocio.facade.RecuperarCopiaSegurancaFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;

/**
 * ListarCopiaSegurancaInicialAction carrega informações dos backups do banco de dados para apresentar em uma lista
 * de forma decrescente e de página de início.
 */
public class ListarCopiaSegurancaInicialAction extends PluginActionAbstrato {

	/**
	 * Método responsável por carregar informações dos backups do banco de dados para apresentar em uma lista
	 * de forma decrescente e de página de início.
	 * @param form - form de {@link RecuperarCopiaSegurancaForm} do plugin de backup
	 */
	@Override
	public String executar(PluginFormAbstrato form) {

		RecuperarCopiaSegurancaForm copiaSegurancaForm = (RecuperarCopiaSegurancaForm) form;
		RecuperarCopiaSegurancaFacade facade = getFacadeFactory().novoRecuperarCopiaSegurancaFacade();
		// Unlike the plain listing, this asks the facade for descending order, used on first
		// display and on page changes.
		PaginadorTO to = facade.listarDescendente(copiaSegurancaForm.getControleCopiaSegurancaTODecorator());
		copiaSegurancaForm.setPaginadorTO(to);
		// Null return: the only output is the page stored in the form by setPaginadorTO.
		return null;
	}
	
}
