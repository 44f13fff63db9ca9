/*
 * Wraps an AuditoriaTO and exposes its nested transaction key, user and timestamp as flat
 * accessors. It fills every missing object in that chain with a fresh one from the TO factory.
 * Each accessor starts from getAuditoriaTO and then descends through getTransacaoTO or
 * getUsuarioTO. A single call can therefore build the whole graph on an empty decorator, and
 * values set afterward land in the wrapped audit.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

/**
 * To decorator for AuditoriaTO.
 * @plugin gac
 */
public class AuditoriaTODecorator extends PluginTODecoratorAbstrato {

    private AuditoriaTO auditoriaTO;

    public AuditoriaTO getAuditoriaTO() {
        // When isReferencia rejects the held audit, a new one from the factory replaces it and is
        // kept for later calls.
        if( !this.isReferencia(auditoriaTO) ) {
            auditoriaTO = this.getTOFactory().novoAuditoriaTO();
        }
        return this.auditoriaTO;
    }
    
    public void setAuditoriaTO(AuditoriaTO auditoriaTO) {
        this.auditoriaTO = auditoriaTO;
    }

    public TransacaoTOId getTransacaoTOId() {
        // A replacement key is attached to the wrapped transaction, so later reads and writes
        // through it reach the audit's own transaction.
        TransacaoTOId to = this.getTransacaoTO().getId();
        if( !this.isReferencia(to) ) {
            to = this.getTOFactory().novoTransacaoTOId();
            this.getTransacaoTO().setId(to);
        }
        return to;
    }

    public TransacaoTO getTransacaoTO() {
        TransacaoTO to = this.getAuditoriaTO().getTransacaoTO();
        if( !this.isReferencia(to) ) {
            to = this.getTOFactory().novoTransacaoTO();
            this.getAuditoriaTO().setTransacaoTO(to);
        }
        return to;
    }

    public UsuarioTO getUsuarioTO() {
        UsuarioTO to = this.getAuditoriaTO().getUsuarioTO();
        if( !this.isReferencia(to) ) {
            to = this.getTOFactory().novoUsuarioTO();
            this.getAuditoriaTO().setUsuarioTO(to);
        }
        return to;
    }
    public String getTextoIdentificadorServico() {
        return getTransacaoTOId().getTextoIdentificadorServico();
    }

    public String getTextoCodigoOpcaoMenu() {
        return getTransacaoTOId().getTextoCodigoOpcaoMenu();
    }

    public String getTextoCodigoTransacao() {
        return getTransacaoTOId().getTextoCodigoTransacao();
    }

    public Date getDataHoraAuditoria() {
        return getAuditoriaTO().getDataHoraAuditoria();
    }

    public void setDataHoraAuditoria(Date data) {
        getAuditoriaTO().setDataHoraAuditoria(data);
    }

    public Integer getNumeroAuditoria() {
        return getAuditoriaTO().getNumeroAuditoria();
    }

    public Integer getNumeroIdentificadorUsuario() {
        // Goes through getUsuarioTO, which attaches a new user to the audit if it had none, so the
        // setter below always writes into an object the audit holds.
        return getUsuarioTO().getNumeroIdentificadorUsuario();
    }

    public void setNumeroIdentificadorUsuario(Integer identificador) {
        getUsuarioTO().setNumeroIdentificadorUsuario(identificador);
    }
}
