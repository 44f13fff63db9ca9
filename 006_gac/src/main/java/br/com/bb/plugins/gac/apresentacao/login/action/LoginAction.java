/*
 * Checks a login attempt by looking the typed name up through ManterUsuarioFacade and comparing
 * the typed password with the decrypted stored one. It then branches into unknown user, wrong
 * password, disabled account or success. Failures register a message code, may move focus to the
 * offending field and remember that field on the form, and return the forward "viewLogin". Success
 * and the master-key path return null and leave their outcome in the form's flags and in the
 * access controller's profile. The ADMIN account can get past a wrong password with a master key
 * checked by SenhaMestraFacade.
 */
package br.com.bb.plugins.gac.apresentacao.login.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.negocio.facade.SenhaMestraFacade;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoEstadoUsuario;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.view.ViewLogin;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

public class LoginAction extends PluginActionAbstrato {

    /**
     * Order of checks matters: a disabled account with a wrong password reports MP037, not MP006,
     * because the state is tested only after the password matches.
     */
    public String executar(PluginFormAbstrato form) throws BBException {
        LoginForm loginForm = (LoginForm) form;
        ManterUsuarioFacade usuarioFacade = getFacadeFactory().novoManterUsuarioFacade();

        UsuarioTODecorator usuarioTODecorator = loginForm.getUsuarioTODecorator();
        UsuarioTO usuarioTO = usuarioTODecorator.getUsuarioTO();
        UsuarioTO usuarioTOResultado = usuarioFacade.listarPorNome(usuarioTO);

        String forward = null;

        // No user matched the typed name, so focus goes back to the access-key field and that
        // field is stored on the form.
        if (!UtilObjeto.isReferencia(usuarioTOResultado)) {
            super.registrarMensagem("MP036");
            ((ViewLogin) loginForm.getView()).getTxtChaveDeAcesso().getJtfCampo().requestFocus();
            loginForm.setTextField(((ViewLogin) loginForm.getView()).getTxtChaveDeAcesso().getJtfCampo());
            forward = "viewLogin";
        } else if (!isSenhaValida(usuarioTO, usuarioTOResultado)) {
            // Only a typed name equal to ADMIN, ignoring case, whose typed password is accepted as
            // the master key takes this branch; forward stays null in both of its outcomes.
            if (isAdmin(usuarioTO) && verificarSeChaveMestra(usuarioTO.getTextoSenha())) {
                loginForm.setAlteracaoComChaveMestra(true);

                // When chaveConsumida returns true the user profile is registered and
                // chaveMestraJaUtilizada is false; otherwise no profile is registered and the flag
                // is true.
                if (chaveConsumida()) {
                    prepararAlteracaoDeSenha(loginForm, usuarioTOResultado);
                    loginForm.setChaveMestraJaUtilizada(false);
                } else {
                    loginForm.setChaveMestraJaUtilizada(true);
                }
            } else {
                super.registrarMensagem("MP037");
                ((ViewLogin) loginForm.getView()).getTxtSenhaDeAcesso().getJtfSenha().selectAll();
                ((ViewLogin) loginForm.getView()).getTxtSenhaDeAcesso().getJtfSenha().requestFocus();
                loginForm.setTextField(((ViewLogin) loginForm.getView()).getTxtSenhaDeAcesso().getJtfSenha());
                forward = "viewLogin";
            }
        } else if (isSituacaoDesabilitado(usuarioTOResultado)) {
            super.registrarMensagem("MP006");
            forward = "viewLogin";
        } else {
            // Cleared here so that a flag left true by an earlier master-key attempt on the same
            // form does not carry over into a normal login.
            loginForm.setAlteracaoComChaveMestra(false);
            prepararAlteracaoDeSenha(loginForm, usuarioTOResultado);
            registrarUsuarioNoControlador(usuarioTOResultado);
            loginForm.setIndicadorAlteracaoSenha(usuarioTOResultado.getIndicadorAlteracaoSenha());
        }

        return forward;
    }

    private boolean chaveConsumida() throws BBException {
        return getSenhaMestraFacade().chaveConsumida();
    }

    private void prepararAlteracaoDeSenha(LoginForm loginForm, UsuarioTO usuarioTOResultado) {
        registrarUsuarioNoControlador(usuarioTOResultado);
        loginForm.setIndicadorAlteracaoSenha(usuarioTOResultado.getIndicadorAlteracaoSenha());
    }

    private boolean verificarSeChaveMestra(String textoSenha) throws BBException {
        return getSenhaMestraFacade().verificarSeChaveMestra(textoSenha);
    }

    private SenhaMestraFacade getSenhaMestraFacade() {
        return FacadeFactory.getInstancia().novoSenhaMestraFacade();
    }

    /**
     * Returns false when the user has no state object; otherwise true only for the EXCLUÍDO or
     * INATIVO codes.
     */
    private boolean isSituacaoDesabilitado(UsuarioTO usuarioTOResultado) {
        EstadoUsuarioTO estadoUsuarioTO = usuarioTOResultado.getEstadoUsuarioTO();
        boolean resultado = false;

        if (isReferencia(estadoUsuarioTO)) {
            Integer codigoEstadoUsuarioTO = estadoUsuarioTO.getCodigoEstadoUsuario();

            resultado = UtilDominioTipoEstadoUsuario.EXCLUÍDO.equals(codigoEstadoUsuarioTO)
                    || UtilDominioTipoEstadoUsuario.INATIVO.equals(codigoEstadoUsuarioTO);
        }

        return resultado;
    }

    private void registrarUsuarioNoControlador(UsuarioTO usuarioTO) {
        PluginControladorDeAcesso acesso = this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
        acesso.novoProfile(usuarioTO);
    }

    /**
     * Both sides are lowercased, so case is ignored; the stored text is lowercased before
     * Criptografia.decifrar runs on it.
     */
    private boolean isSenhaValida(UsuarioTO usuarioTO, UsuarioTO usuarioTOResultado) {
        return UtilString.isStringsIguais(UtilString.minuscula(usuarioTO.getTextoSenha()),
                Criptografia.decifrar(UtilString.minuscula(usuarioTOResultado.getTextoSenha())));
    }

    private boolean isAdmin(UsuarioTO usuarioTO) {
        // Tests the name the user typed, not the one returned by the lookup.
        return usuarioTO.getTextoNomeUsuarioSistema().equalsIgnoreCase("ADMIN");
    }

}
