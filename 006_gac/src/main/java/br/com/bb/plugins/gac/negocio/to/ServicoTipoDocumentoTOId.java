package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The Class ServicoTipoDocumentoTOId.
 */
@Embeddable
public class ServicoTipoDocumentoTOId extends PluginTOAbstrato {

    /** The texto identificador servico. */
    private String textoIdentificadorServico;

    /** The codigo tipo documento. */
    private int codigoTipoDocumento;

    /**
     * Instantiates a new servico tipo documento to id.
     */
    public ServicoTipoDocumentoTOId() {
    }

    /**
     * Instantiates a new servico tipo documento to id.
     * 
     * @param textoIdentificadorServico
     *            the texto identificador servico
     * @param codigoTipoDocumento
     *            the codigo tipo documento
     */
    public ServicoTipoDocumentoTOId(String textoIdentificadorServico, int codigoTipoDocumento) {
        // Both fields make up the composite key of SRVC_TIP_DOC, so equals and hashCode must take
        // both into account.
        this.textoIdentificadorServico = textoIdentificadorServico;
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    /**
     * Gets the texto identificador servico.
     * 
     * @return the texto identificador servico
     */
    @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)
    public String getTextoIdentificadorServico() {
        return this.textoIdentificadorServico;
    }

    /**
     * Sets the texto identificador servico.
     * 
     * @param textoIdentificadorServico
     *            the new texto identificador servico
     */
    public void setTextoIdentificadorServico(String textoIdentificadorServico) {
        this.textoIdentificadorServico = textoIdentificadorServico;
    }

    /**
     * Gets the codigo tipo documento.
     * 
     * @return the codigo tipo documento
     */
    @Column(name = "CD_TIP_DOC", nullable = false)
    public int getCodigoTipoDocumento() {
        return this.codigoTipoDocumento;
    }

    /**
     * Sets the codigo tipo documento.
     * 
     * @param codigoTipoDocumento
     *            the new codigo tipo documento
     */
    public void setCodigoTipoDocumento(int codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    /**
     * Equals.
     * 
     * @param other
     *            the other
     * @return true, if successful
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof ServicoTipoDocumentoTOId)) {
            return false;
        }
        ServicoTipoDocumentoTOId castOther = (ServicoTipoDocumentoTOId) other;

        // Two null identifiers are equal through the reference check; a null and a non-null one
        // are not. The int code is compared with ==.
        return ((this.getTextoIdentificadorServico() == castOther.getTextoIdentificadorServico()) || (this
                .getTextoIdentificadorServico() != null && castOther.getTextoIdentificadorServico() != null && this
                .getTextoIdentificadorServico().equals(castOther.getTextoIdentificadorServico())))
                && (this.getCodigoTipoDocumento() == castOther.getCodigoTipoDocumento());
    }

    /**
     * Hash code.
     * 
     * @return the int
     */
    @Override
    public int hashCode() {
        // Must agree with equals: it uses the same two fields and maps a null identifier to 0. For
        // example, the identifier "AB" with code 5 gives 37 * (37 * 17 + "AB".hashCode()) + 5.
        int result = 17;

        result = 37 * result
                + (getTextoIdentificadorServico() == null ? 0 : this.getTextoIdentificadorServico().hashCode());
        // Any change to the key fields after the object is put into a hash set leaves it in the
        // wrong bucket.
        result = 37 * result + this.getCodigoTipoDocumento();
        return result;
    }

}
