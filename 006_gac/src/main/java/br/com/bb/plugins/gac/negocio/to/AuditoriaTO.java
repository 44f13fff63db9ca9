/*
 * Persistent record of the AUD table that links a user and a transaction with a timestamp. Its
 * number is drawn from a shared counter table by Hibernate's enhanced TableGenerator. The
 * transaction is joined through three text columns and the user through one numeric column, and
 * both are loaded lazily. Only the transaction getter fills in a new empty object when none is
 * set; the user getter returns whatever is held, null included.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * A class that represents a row in the 'AUD' table. This class is a To that can be mapped by the
 * Hibernate(www.hibernate.org) object-relational persistence and query service.
 * @plugin gac
 */

@Entity
@Table(name = "AUD")
public class AuditoriaTO extends PluginTOAbstrato {

    /**
     * Stays null on new objects until the generator assigns it when the row is persisted.
     */
    private Integer numeroAuditoria;
    private TransacaoTO transacaoTO;
    private UsuarioTO usuarioTO;
    private Date dataHoraAuditoria;

    /** default constructor */
    public AuditoriaTO() {
    }

    /**
     * minimal constructor
     */
    public AuditoriaTO(TransacaoTO transacaoTO, UsuarioTO usuarioTO) {
        // Leaves the timestamp null, which DT_HH_AUD accepts since its column is not declared
        // non-null.
        this.transacaoTO = transacaoTO;
        this.usuarioTO = usuarioTO;
    }

    /**
     * full constructor
     */
    public AuditoriaTO(TransacaoTO transacaoTO, UsuarioTO usuarioTO, Date dataHoraAuditoria) {
        this.transacaoTO = transacaoTO;
        this.usuarioTO = usuarioTO;
        this.dataHoraAuditoria = dataHoraAuditoria;
    }

    /**
     * Numbers come from the AUD_GEN row of table ID_GEN (columns GEN_NAME and GEN_VAL), start at 1
     * and advance by one per call, so every new audit reads and updates that counter row.
     */
    @Id
    @GeneratedValue(generator = "AUD_TableGenerator")
    @GenericGenerator(name = "AUD_TableGenerator", strategy = "org.hibernate.id.enhanced.TableGenerator", parameters = {
        @org.hibernate.annotations.Parameter(name = "table_name", value = "ID_GEN"),
        @org.hibernate.annotations.Parameter(name = "segment_column_name", value = "GEN_NAME"),
        @org.hibernate.annotations.Parameter(name = "value_column_name", value = "GEN_VAL"),
        @org.hibernate.annotations.Parameter(name = "segment_value", value = "AUD_GEN"),
        @org.hibernate.annotations.Parameter(name = "increment_size", value = "1"),
        @org.hibernate.annotations.Parameter(name = "initial_value", value = "1") })
    @Column(name = "NR_AUD", unique = true, nullable = false)
    public Integer getNumeroAuditoria() {
        return this.numeroAuditoria;
    }

    public void setNumeroAuditoria(Integer numeroAuditoria) {
        this.numeroAuditoria = numeroAuditoria;
    }

    /**
     * The three join columns must match the same-named key columns of TransacaoTO, and all three
     * are required.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "TX_IDFR_SRVC", referencedColumnName = "TX_IDFR_SRVC", nullable = false),
        @JoinColumn(name = "TX_CD_OPC_MENU", referencedColumnName = "TX_CD_OPC_MENU", nullable = false),
        @JoinColumn(name = "TX_CD_TRAN", referencedColumnName = "TX_CD_TRAN", nullable = false) })
    public TransacaoTO getTransacaoTO() {
        // Keeps a new, unsaved TransacaoTO in the field when none is set, so callers and the
        // decorator can reach its id without a null check.
        if (this.transacaoTO == null) {
            this.transacaoTO = new TransacaoTO();
        }
        return this.transacaoTO;
    }

    public void setTransacaoTO(TransacaoTO transacaoTO) {
        this.transacaoTO = transacaoTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NR_IDFR_USU", nullable = false)
    public UsuarioTO getUsuarioTO() {
        return this.usuarioTO;
    }

    public void setUsuarioTO(UsuarioTO usuarioTO) {
        this.usuarioTO = usuarioTO;
    }

    /**
     * TIMESTAMP stores date and time together in DT_HH_AUD.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_HH_AUD", length = 10)
    public Date getDataHoraAuditoria() {
        return this.dataHoraAuditoria;
    }

    public void setDataHoraAuditoria(Date dataHoraAuditoria) {
        this.dataHoraAuditoria = dataHoraAuditoria;
    }
}
