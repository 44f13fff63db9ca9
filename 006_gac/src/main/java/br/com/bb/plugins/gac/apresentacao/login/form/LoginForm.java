/*
 * Holds the login screen's input and outcome. Every user property getter and setter forwards to
 * one UsuarioTODecorator created on first use, so LoginAction reads the typed name and password
 * from that same decorator through getUsuarioTODecorator. The form also keeps the popup view and
 * the text field to focus after a failure, plus flags that LoginAction sets to report a master-key
 * login. doCarregarValidadores marks the name and password as required.
 */
package br.com.bb.plugins.gac.apresentacao.login.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.util.Date;
import java.util.Set;

import javax.swing.JTextField;

public class LoginForm extends PluginFormAbstrato {

    /**
     * Replaced by setUsuarioTODecorator; if it is set to null, the next accessor call builds a
     * fresh, empty one from the TO factory.
     */
    private UsuarioTODecorator usuarioTODecorator;

    /**
     * LoginAction casts this to ViewLogin to reach its fields, so a view of another type makes
     * that cast fail.
     */
    private BBJFormPopup view;

    /**
     * The field LoginAction last asked to focus: the access-key field for an unknown user, or the
     * password field for a wrong password.
     */
    private JTextField bbjText;

    /**
     * Set true by LoginAction when an ADMIN login goes through the master-key path, and false on a
     * normal successful login.
     */
    private boolean alteracaoComChaveMestra;

    /**
     * Set by LoginAction only on the master-key path: true when chaveConsumida returned false,
     * false when it returned true.
     */
    private boolean chaveMestraJaUtilizada;

    private boolean primeiroAcesso;

    /**
     * Lazy creation means every delegating accessor below, getters included, creates the decorator
     * if none exists yet.
     */
    public UsuarioTODecorator getUsuarioTODecorator() {
        if (usuarioTODecorator == null) {
            usuarioTODecorator = this.getTOFactory().novoUsuarioTODecorator();
        }
        return usuarioTODecorator;
    }

    public void setUsuarioTODecorator(UsuarioTODecorator usuarioTODecorator) {
        this.usuarioTODecorator = usuarioTODecorator;
    }

    /**
     * Each getter reads straight from the decorator, so values reflect any change made to it
     * directly through getUsuarioTODecorator.
     */
    public Set<AuditoriaTO> getAuditoriaTOs() {
        return getUsuarioTODecorator().getAuditoriaTOs();
    }

    public Date getDataCadastramentoUsuario() {
        return getUsuarioTODecorator().getDataCadastramentoUsuario();
    }

    public EstadoUsuarioTO getEstadoUsuarioTO() {
        return getUsuarioTODecorator().getEstadoUsuarioTO();
    }

    public GrupoUsuarioTO getGrupoUsuarioTO() {
        return getUsuarioTODecorator().getGrupoUsuarioTO();
    }

    public Character getIndicadorAlteracaoSenha() {
        return getUsuarioTODecorator().getIndicadorAlteracaoSenha();
    }

    public int getNumeroCpf() {
        return getUsuarioTODecorator().getNumeroCpf();
    }

    public Integer getNumeroIdentificadorUsuario() {
        return getUsuarioTODecorator().getNumeroIdentificadorUsuario();
    }

    public Set<ServicoTO> getServicoTOs() {
        return getUsuarioTODecorator().getServicoTOs();
    }

    public String getTextoAcesso() {
        return getUsuarioTODecorator().getTextoAcesso();
    }

    public String getTextoNome() {
        return getUsuarioTODecorator().getTextoNome();
    }

    public String getTextoNomeUsuarioSistema() {
        return getUsuarioTODecorator().getTextoNomeUsuarioSistema();
    }

    public String getTextoSenha() {
        return getUsuarioTODecorator().getTextoSenha();
    }

    /**
     * Setters write through to the decorator; the form keeps no copy of its own.
     */
    public void setAuditoriaTOs(Set<AuditoriaTO> auditoriaTOs) {
        getUsuarioTODecorator().setAuditoriaTOs(auditoriaTOs);
    }

    public void setDataCadastramentoUsuario(Date dataCadastramentoUsuario) {
        getUsuarioTODecorator().setDataCadastramentoUsuario(dataCadastramentoUsuario);
    }

    public void setEstadoUsuarioTO(EstadoUsuarioTO estadoUsuarioTO) {
        getUsuarioTODecorator().setEstadoUsuarioTO(estadoUsuarioTO);
    }

    public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
        getUsuarioTODecorator().setGrupoUsuarioTO(grupoUsuarioTO);
    }

    public void setIndicadorAlteracaoSenha(Character indicadorAlteracaoSenha) {
        getUsuarioTODecorator().setIndicadorAlteracaoSenha(indicadorAlteracaoSenha);
    }

    public void setNumeroCpf(int numeroCpf) {
        getUsuarioTODecorator().setNumeroCpf(numeroCpf);
    }

    public void setNumeroIdentificadorUsuario(Integer numeroIdentificadorUsuario) {
        getUsuarioTODecorator().setNumeroIdentificadorUsuario(numeroIdentificadorUsuario);
    }

    public void setServicoTOs(Set<ServicoTO> servicoTOs) {
        getUsuarioTODecorator().setServicoTOs(servicoTOs);
    }

    public void setTextoAcesso(String textoAcesso) {
        getUsuarioTODecorator().setTextoAcesso(textoAcesso);
    }

    public void setTextoNome(String textoNome) {
        getUsuarioTODecorator().setTextoNome(textoNome);
    }

    public void setTextoNomeUsuarioSistema(String textoNomeUsuarioSistema) {
        getUsuarioTODecorator().setTextoNomeUsuarioSistema(textoNomeUsuarioSistema);
    }

    public void setTextoSenha(String textoSenha) {
        getUsuarioTODecorator().setTextoSenha(textoSenha);
    }

    /**
     * The first argument of each call names a property that matches a getter here; the second is
     * the label paired with it.
     */
    protected void doCarregarValidadores() {
        adicionarValidadorDeObrigatoriedadeParaString("textoNomeUsuarioSistema", "Chave de Acesso");
        adicionarValidadorDeObrigatoriedadeParaString("textoSenha", "Senha de Acesso");
    }

    public void setView(BBJFormPopup view) {
        this.view = view;
    }

    public BBJFormPopup getView() {
        return this.view;
    }

    /**
     * LoginAction calls this right after requestFocus, so the stored field is the one that has
     * just been given focus.
     */
    public void setTextField(JTextField jtfCampo) {
        this.bbjText = jtfCampo;
    }

    public JTextField getTextField() {
        return this.bbjText;
    }

    public boolean isAlteracaoComChaveMestra() {
        return alteracaoComChaveMestra;
    }

    public void setAlteracaoComChaveMestra(boolean alteracaoComChaveMestra) {
        this.alteracaoComChaveMestra = alteracaoComChaveMestra;
    }

    public boolean isChaveMestraJaUtilizada() {
        return chaveMestraJaUtilizada;
    }

    public void setChaveMestraJaUtilizada(boolean chaveMestraJaUtilizada) {
        this.chaveMestraJaUtilizada = chaveMestraJaUtilizada;
    }

    public boolean isPrimeiroAcesso() {
        return primeiroAcesso;
    }

    public void setPrimeiroAcesso(boolean primeiroAcesso) {
        this.primeiroAcesso = primeiroAcesso;
    }
}
