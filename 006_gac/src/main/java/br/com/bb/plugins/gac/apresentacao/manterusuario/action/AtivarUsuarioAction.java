/*
 * Toggles a user between active and inactive. preExecutar sets permitirValidacao to false, then
 * executar reads the state code from the form's UsuarioTO and calls ativarUsuario when it is not
 * ATIVO, or desativar otherwise. Either way it stores message MP010 in the form.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoEstadoUsuario;

public class AtivarUsuarioAction extends PluginActionAbstrato {

	public AtivarUsuarioAction() {
		super();
	}

	@Override
	public void preExecutar(PluginFormAbstrato form) {
        if (form != null) {
            form.setPermitirValidacao(false);
        }
	}

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterUsuarioFacade facade = getFacadeFactory().novoManterUsuarioFacade();
		ManterUsuarioForm usuarioForm = (ManterUsuarioForm) form;
		EstadoUsuarioTO estado = usuarioForm.getUsuarioTO().getEstadoUsuarioTO();	
		// Calling ATIVO.equals keeps a null state code from throwing and sends it to activation.
		// The EstadoUsuarioTO itself must be set, since it is dereferenced here.
		if(!UtilDominioTipoEstadoUsuario.ATIVO.equals(estado.getCodigoEstadoUsuario())) {
			facade.ativarUsuario(usuarioForm.getUsuarioTODecorator());
		} else {
			facade.desativar(usuarioForm.getUsuarioTODecorator());
		}
		usuarioForm.setMensagem(getUtilMensagem().getMensagem("MP010"));
		return "";
	}
	

}
