package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.VerificarPermissaoModel;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

/**
 * Access-check facade. The model must be injected before use, or calls throw a
 * NullPointerException.
 */
public class VerificarPermissaoFacade extends PluginFacadeAbstrato {
	
	private VerificarPermissaoModel verificarPermissaoModel;
	
	public VerificarPermissaoModel getVerificarPermissaoModel() {
		return verificarPermissaoModel;
	}

	public void setVerificarPermissaoModel(VerificarPermissaoModel verificarPermissaoModel) {
		this.verificarPermissaoModel = verificarPermissaoModel;
	}

	/**
	 * Método responsável por delegar para o modelo VerificarPermissaoModel a tarefa de efetuar a verificação de um usuário para um recurso determinado por um código da transação.
	 * 
	 * @param usuarioTO
	 * @param textoIdentificadorServico
	 * @param textoCodigoOpcaoMenu
	 * @param transacao
	 * @return boolean true - autorizado / false - negado
	 */
	public boolean verificarAcesso(UsuarioTO usuarioTO, String textoIdentificadorServico, String textoCodigoOpcaoMenu, String transacao) {
		// Declares no checked exception, so a denial is reported only through the boolean result.
		return getVerificarPermissaoModel().verificarAcesso(usuarioTO, textoIdentificadorServico, textoCodigoOpcaoMenu, transacao);
		
	}

	/**
	 * The administrator check is made entirely in the model from the given user.
	 */
	public boolean EUsuarioAdministrador(UsuarioTO usuarioTO) {
		return getVerificarPermissaoModel().EUsuarioAdministrador(usuarioTO);
	}

}
