package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.RecuperarCopiaSegurancaModel;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;

/**
 * Facade over the backup-copy model. Every method goes through the getter, so the model must be
 * injected before use or the call throws a NullPointerException.
 */
public class RecuperarCopiaSegurancaFacade extends PluginFacadeAbstrato {

	private RecuperarCopiaSegurancaModel recuperarCopiaSegurancaModel;

	/**
	 * Método responsável por delegar ao componente modelo a tarefa de listar os arquivos de backup do sistema GAC.
	 * 
	 * @param to
	 *            to com as informações da pesquisa.
	 * @return PaginadorTO com List de objetos ControleCopiaSegurancaTODecorator de acordo com o filtro.
	 */
	public PaginadorTO listar(ControleCopiaSegurancaTODecorator to) {
		// The filtering and paging rules are the model's. This facade passes the TO through
		// untouched.
		return getRecuperarCopiaSegurancaModel().listar(to);
	}

	/**
	 * Método responsável por listar mais recentes
	 */
	public PaginadorTO listarDescendente(ControleCopiaSegurancaTODecorator to) {
		// Same input as listar, but the model returns the results in descending order.
		return getRecuperarCopiaSegurancaModel().listarDescendente(to);
	}

	/**
	 * Método responsável por efetuar a verificação se o sistema é instalação compartilhada ou não.
	 * 
	 * @return true - instalação compartilhada / false - instalação não compartilhada
	 */
	public boolean isInstalacaoCompartilhada() {
		// No argument is taken. The answer depends only on the model's state.
		return getRecuperarCopiaSegurancaModel().isInstalacaoCompartilhada();
	}

	/**
	 * Método responsável por delegar ao Model a tarefa de efetuar a recuperação dos dados de um arquivo de backup para o sistema GAC.
	 */
	public void recuperar(ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator) throws BBException {
		// A BBException from the model is not caught here, so a failed recovery reaches the
		// caller.
		getRecuperarCopiaSegurancaModel().recuperar(controleCopiaSegurancaTODecorator);
	}

	public RecuperarCopiaSegurancaModel getRecuperarCopiaSegurancaModel() {
		return recuperarCopiaSegurancaModel;
	}

	/**
	 * Delegates the update of a backup-control record and lets a BBException pass through.
	 */
	public void alterar(ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator) throws BBException {
		getRecuperarCopiaSegurancaModel().alterar(controleCopiaSegurancaTODecorator);
	}

	public void setRecuperarCopiaSegurancaModel(RecuperarCopiaSegurancaModel recuperarCopiaSegurancaModel) {
		this.recuperarCopiaSegurancaModel = recuperarCopiaSegurancaModel;
	}

}
