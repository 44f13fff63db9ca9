/*
 * Maps a CMP_FLTR row, which holds one named field value belonging to a filter. Its composite key
 * holds the filter number and the service identifier. The same two columns back the lazy link to
 * FiltroTO, and that link is read-only, so the key alone decides what is written. No getter here
 * creates missing objects, so the key and filter stay null until set.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A class that represents a row in the 'CMP_FLTR' table. This class is a
 * To that can be mapped by the
 * Hibernate(www.hibernate.org) object-relational
 * persistence and query service.
 * @plugin gac
 */

@Entity
@Table(name = "CMP_FLTR")
public class CamposFiltroTO extends PluginTOAbstrato {

    private CamposFiltroTOId id;
    private FiltroTO filtroTO;
    private String textoNomeCampo;
    private String textoValorCampo;

    /** default constructor */
    public CamposFiltroTO() {
    }

    /**
     * minimal constructor
     */
    public CamposFiltroTO(CamposFiltroTOId id, FiltroTO filtroTO) {
        // Leaves the field name and value null; both columns accept that.
        this.id = id;
        this.filtroTO = filtroTO;
    }

    /**
     * full constructor
     */
    public CamposFiltroTO(CamposFiltroTOId id, FiltroTO filtroTO, String textoNomeCampo, String textoValorCampo) {
        this.id = id;
        this.filtroTO = filtroTO;
        this.textoNomeCampo = textoNomeCampo;
        this.textoValorCampo = textoValorCampo;
    }

    /**
     * The overrides give the key's two properties their column names and cap the service
     * identifier at four characters.
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "numeroFiltro", column = @Column(name = "NR_FLTR", nullable = false) ),
        @AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4) ) })
    public CamposFiltroTOId getId() {
        return this.id;
    }

    public void setId(CamposFiltroTOId id) {
        this.id = id;
    }

    /**
     * Both join columns are excluded from insert and update, so the stored link follows setId;
     * changing only the filter object leaves the row's key as it was.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "NR_FLTR", nullable = false, insertable = false, updatable = false) })
    public FiltroTO getFiltroTO() {
        return this.filtroTO;
    }

    public void setFiltroTO(FiltroTO filtroTO) {
        this.filtroTO = filtroTO;
    }

    /**
     * Name and value are each limited to 50 characters and may be null.
     */
    @Column(name = "TX_NM_CMP", length = 50)
    public String getTextoNomeCampo() {
        return this.textoNomeCampo;
    }

    public void setTextoNomeCampo(String textoNomeCampo) {
        this.textoNomeCampo = textoNomeCampo;
    }

    @Column(name = "TX_VL_CMP", length = 50)
    public String getTextoValorCampo() {
        return this.textoValorCampo;
    }

    public void setTextoValorCampo(String textoValorCampo) {
        this.textoValorCampo = textoValorCampo;
    }
}
