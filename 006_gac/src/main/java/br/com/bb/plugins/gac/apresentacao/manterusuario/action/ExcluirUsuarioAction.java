/*
 * Deletes a user behind a confirmation prompt. As an IActionDeConfirmacao it supplies message
 * MN002. executar calls the facade's excluir with the form's decorator and stores MP003 when
 * excluir returns true, or MP033 when it returns false.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirUsuarioAction extends PluginActionAbstrato implements
																													IActionDeConfirmacao {

	public ExcluirUsuarioAction() {
		super();
	}

	@Override
	public void preExecutar(PluginFormAbstrato form) {
	    // Requires a non-null form, which is dereferenced directly; validation is set off before
	    // the delete.
	    form.setPermitirValidacao(false);
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterUsuarioFacade facade = getFacadeFactory().novoManterUsuarioFacade();
		ManterUsuarioForm usuarioForm = (ManterUsuarioForm) form;
		boolean resultado = facade.excluir(usuarioForm.getUsuarioTODecorator());
		if (!resultado) {
			usuarioForm.setMensagem(getUtilMensagem().getMensagem("MP033"));
		} else {
			usuarioForm.setMensagem(getUtilMensagem().getMensagem("MP003"));
		}	
		return "";
	}

    /**
     * Returns the text for MN002 through the same message utility that executar uses.
     */
    public String getMensagemDeConfirmacao() {
        return getUtilMensagem().getMensagem("MN002");
    }

}
