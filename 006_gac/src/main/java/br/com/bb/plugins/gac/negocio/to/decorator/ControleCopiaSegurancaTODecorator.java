/*
 * Exposes the fields of a backup-control TO as flat properties and holds a UtilNotificador
 * alongside. The fields are the effectuation and recovery dates, the type indicator, the
 * identifier code, the backup and recovered file names, the directory and the database version
 * text. Every flat getter and setter reaches the TO through getControleCopiaSegurancaTO, which
 * creates one from getTOFactory() whenever isReferencia rejects the held value, so fields can be
 * set in any order without first supplying a TO. The notifier is likewise created with new
 * UtilNotificador on its first get when none is held.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.util.Date;

/**
 * Decorator usado pelo VO para ser interagido pela tela de controle de cópia de segurança
 */
public class ControleCopiaSegurancaTODecorator extends PluginTODecoratorAbstrato {
    
    /* ********************************************************************* */
    /* Propriedades                                                          */
    /* ********************************************************************* */
    
    /** Objeto para notificação de cópia de segurança. */
    private UtilNotificador         notificaCopiaSeguranca;
    
    private ControleCopiaSegurancaTO controleCopiaSegurancaTO;

    /** @return o notificaCopiaSeguranca */
    public UtilNotificador getNotificaCopiaSeguranca() {
        // No factory is used here: the notifier is built directly and then kept, so repeated gets
        // return the same instance until the setter replaces it.
        if(!isReferencia(notificaCopiaSeguranca)){
            notificaCopiaSeguranca = new UtilNotificador();
        }
        return notificaCopiaSeguranca;
    }
    /** Seta o notificaCopiaSeguranca. 
     * @param notificaCopiaSeguranca - seta notificaCopiaSeguranca 
     */
    public void setNotificaCopiaSeguranca(UtilNotificador notificaCopiaSeguranca) {
        this.notificaCopiaSeguranca = notificaCopiaSeguranca;
    }
    
    /**
     * @return the controleCopiaSegurancaTO
     */
    public ControleCopiaSegurancaTO getControleCopiaSegurancaTO() {
        // Created once and kept; later calls, including every flat accessor below, reuse this
        // instance.
        if(!isReferencia(controleCopiaSegurancaTO)){
            controleCopiaSegurancaTO = getTOFactory().novoControleCopiaSegurancaTO();
        }
        
        return controleCopiaSegurancaTO;
    }
    /**
     * @param controleCopiaSegurancaTODecorator the controleCopiaSegurancaTO to set
     */
    public void setControleCopiaSegurancaTO(
            ControleCopiaSegurancaTO controleCopiaSegurancaTODecorator) {
        // Replacing the TO drops the values written through the flat setters into the previous
        // one; the new TO is stored by reference, so later flat setters change the caller's object
        // too.
        controleCopiaSegurancaTO = controleCopiaSegurancaTODecorator;
    }
    
    /**
     * Reading on a fresh decorator has a side effect: it creates the empty TO and then returns
     * whatever that TO holds for the date.
     */
    public Date getDataEfetivacaoCopiaSeguranca(){
        return this.getControleCopiaSegurancaTO().getDataEfetivacaoCopiaSeguranca();
    }
    
    public Date getDataRecuperacao(){
        return this.getControleCopiaSegurancaTO().getDataRecuperacao();
    }
    
    /**
     * The boxed Character here and the Integer below are passed straight through from the TO
     * without unboxing, so no conversion happens in this class.
     */
    public Character getIndicadorTipoCopiaSeguranca(){
        return this.getControleCopiaSegurancaTO().getIndicadorTipoCopiaSeguranca();
    }
    
    public Integer getCodigoIdentificadorCopiaSeguranca(){
        return this.getControleCopiaSegurancaTO().getCodigoIdentificadorCopiaSeguranca();
    }
    
    public String getTextoNomeArquivoCopiaSeguranca(){
        return this.getControleCopiaSegurancaTO().getTextoNomeArquivoCopiaSeguranca();
    }
    
    public String getTextoNomeArquivoRecuperado(){
        return this.getControleCopiaSegurancaTO().getTextoNomeArquivoRecuperado();
    }
    
    public String getTextoNomeDiretorioArquivo(){
        return this.getControleCopiaSegurancaTO().getTextoNomeDiretorioArquivo();
    }
    
    public String getTextoVersaoBaseDados(){
        return this.getControleCopiaSegurancaTO().getTextoVersaoBaseDados();
    }
    
    /**
     * Setters write directly into the held TO with no checks, so null dates or texts are stored as
     * given.
     */
    public void setDataEfetivacaoCopiaSeguranca(Date dataEfetivacaoCopiaSeguranca){
        this.getControleCopiaSegurancaTO().setDataEfetivacaoCopiaSeguranca(dataEfetivacaoCopiaSeguranca);
    }
    
    public void setDataRecuperacao(Date dataRecuperacao){
        this.getControleCopiaSegurancaTO().setDataRecuperacao(dataRecuperacao);
    }
    
    public void setIndicadorTipoCopiaSeguranca(Character indicadorTipoCopiaSeguranca){
        this.getControleCopiaSegurancaTO().setIndicadorTipoCopiaSeguranca(indicadorTipoCopiaSeguranca);
    }
    
    public void setCodigoIdentificadorCopiaSeguranca(Integer codigoIdentificadorCopiaSeguranca){
        this.getControleCopiaSegurancaTO().setCodigoIdentificadorCopiaSeguranca(codigoIdentificadorCopiaSeguranca);
    }
    
    public void setTextoNomeArquivoCopiaSeguranca(String textoNomeArquivoCopiaSeguranca){
        this.getControleCopiaSegurancaTO().setTextoNomeArquivoCopiaSeguranca(textoNomeArquivoCopiaSeguranca);
    }
    
    public void setTextoNomeArquivoRecuperado(String textoNomeArquivoRecuperado){
        this.getControleCopiaSegurancaTO().setTextoNomeArquivoRecuperado(textoNomeArquivoRecuperado);
    }
    
    public void setTextoNomeDiretorioArquivo(String textoNomeDiretorioArquivo){
        this.getControleCopiaSegurancaTO().setTextoNomeDiretorioArquivo(textoNomeDiretorioArquivo);
    }
    
    public void setTextoVersaoBaseDados(String textoVersaoBaseDados){
        this.getControleCopiaSegurancaTO().setTextoVersaoBaseDados(textoVersaoBaseDados);
    }
}
