/*
 * Maps table SRVC_CVNT, which links a convenente to a service through a two-column embedded key.
 * The key columns are writable, while both associations join on those same columns as read-only.
 * What is stored therefore comes from the id, and setting convenenteTO or servicoTO changes no
 * column. Nothing here creates default objects, so getId and both associations return null until
 * set.
 */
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

@Entity
@Table(name = "SRVC_CVNT")
public class ServicoConvenenteTO extends PluginTOAbstrato {

    private ConvenenteTO convenenteTO;

    private ServicoTO servicoTO;

    /**
     * Null until setId is called; no factory default is created, unlike RemessaTO's key.
     */
    private ServicoConvenenteTOId id;

    public void setId(ServicoConvenenteTOId id) {
        this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "codigoPessoaConvenente", column = @Column(name = "CD_PSS_CVNT", nullable = false, insertable = true, updatable = true)),
            @AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, insertable = true, updatable = true, length = 4)) })
    public ServicoConvenenteTOId getId() {
        return id;
    }

    public void setConvenenteTO(ConvenenteTO convenenteTO) {
        this.convenenteTO = convenenteTO;
    }

    /**
     * Read-only join over the key column CD_PSS_CVNT; change the convenente through
     * getId().setCodigoPessoaConvenente.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_PSS_CVNT", nullable = false, insertable = false, updatable = false)
    public ConvenenteTO getConvenenteTO() {
        return convenenteTO;
    }

    public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false)
    public ServicoTO getServicoTO() {
        return servicoTO;
    }

}
