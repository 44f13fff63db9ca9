package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The Class ServicoTipoDocumentoTO.
 */
@Entity
@Table(name = "SRVC_TIP_DOC")
public class ServicoTipoDocumentoTO extends PluginTOAbstrato {

    /** The id. */
    private ServicoTipoDocumentoTOId id;

    /** The tipo documento to. */
    private TipoDocumentoTO tipoDocumentoTO;

    /** The servico to. */
    private ServicoTO servicoTO;

    /**
     * Instantiates a new servico tipo documento to.
     */
    public ServicoTipoDocumentoTO() {
    }

    /**
     * Instantiates a new servico tipo documento to.
     * 
     * @param id
     *            the id
     * @param tipoDocumentoTO
     *            the tipo documento to
     * @param servicoTO
     *            the servico to
     */
    public ServicoTipoDocumentoTO(ServicoTipoDocumentoTOId id, TipoDocumentoTO tipoDocumentoTO, ServicoTO servicoTO) {
        // The id must match the two related entities, because the relations are read-only and the
        // key columns are written from the id alone.
        this.id = id;
        this.tipoDocumentoTO = tipoDocumentoTO;
        this.servicoTO = servicoTO;
    }

    /**
     * Gets the id.
     * 
     * @return the id
     */
    @EmbeddedId
    @AttributeOverrides({
            // Both key columns are also the join columns below, so the id is the only field that
            // writes them.
            @AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)),
            @AttributeOverride(name = "codigoTipoDocumento", column = @Column(name = "CD_TIP_DOC", nullable = false)) })
    public ServicoTipoDocumentoTOId getId() {
        return this.id;
    }

    /**
     * Sets the id.
     * 
     * @param id
     *            the new id
     */
    public void setId(ServicoTipoDocumentoTOId id) {
        this.id = id;
    }

    /**
     * Gets the tipo documento to.
     * 
     * @return the tipo documento to
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_TIP_DOC", nullable = false, insertable = false, updatable = false)
    public TipoDocumentoTO getTipoDocumentoTO() {
        // Read-only mapping (insertable and updatable false): changing this object does not change
        // CD_TIP_DOC; change the id instead.
        return this.tipoDocumentoTO;
    }

    /**
     * Sets the tipo documento to.
     * 
     * @param tipoDocumentoTO
     *            the new tipo documento to
     */
    public void setTipoDocumentoTO(TipoDocumentoTO tipoDocumentoTO) {
        this.tipoDocumentoTO = tipoDocumentoTO;
    }

    /**
     * Gets the servico to.
     * 
     * @return the servico to
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false)
    public ServicoTO getServicoTO() {
        // Read-only like the document type; TX_IDFR_SRVC is written only from
        // id.textoIdentificadorServico.
        return this.servicoTO;
    }

    /**
     * Sets the servico to.
     * 
     * @param servicoTO
     *            the new servico to
     */
    public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }

}
