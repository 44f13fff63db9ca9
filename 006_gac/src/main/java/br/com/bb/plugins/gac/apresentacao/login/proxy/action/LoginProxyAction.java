/*
 * Copies the system user name and password from the user transfer object on the login proxy form
 * into the static setters of AutenticadorBBGAC.
 */
package br.com.bb.plugins.gac.apresentacao.login.proxy.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginProxyForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;
import br.com.bb.plugins.gac.util.seguranca.AutenticadorBBGAC;

public class LoginProxyAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		// The cast assumes a LoginProxyForm; any other form type fails with ClassCastException.
		LoginProxyForm loginProxyForm = (LoginProxyForm) form;
		UsuarioTODecorator usuarioTODecorator = loginProxyForm.getUsuarioTODecorator();
		UsuarioTO usuarioTO = usuarioTODecorator.getUsuarioTO();

		AutenticadorBBGAC.setUsuario(usuarioTO.getTextoNomeUsuarioSistema());
		AutenticadorBBGAC.setSenha(usuarioTO.getTextoSenha());

		// Null is returned, not a screen name like the one the listing action returns.
		return null;
	}

}
