/*
 * Composite key for a filter, embedded in an owning entity and mapped to the NR_FLTR and
 * TX_IDFR_SRVC columns, both not null, with the text limited to four characters. equals and
 * hashCode both use the number and the identifier, so keys with the same two values match in hash
 * sets and maps.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * TO de Filtro (Chave).
 * 
 */
@Embeddable
public class FiltroTOId extends PluginTOAbstrato {

    private int numeroFiltro;
    private String textoIdentificadorServico;

    public FiltroTOId() {
    }

    public FiltroTOId(int numeroFiltro, String textoIdentificadorServico) {
        this.numeroFiltro = numeroFiltro;
        this.textoIdentificadorServico = textoIdentificadorServico;
    }

    @Column(name = "NR_FLTR", nullable = false)
    public int getNumeroFiltro() {
        return this.numeroFiltro;
    }

    public void setNumeroFiltro(int numeroFiltro) {
        this.numeroFiltro = numeroFiltro;
    }

    @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)
    public String getTextoIdentificadorServico() {
        return this.textoIdentificadorServico;
    }

    public void setTextoIdentificadorServico(String textoIdentificadorServico) {
        this.textoIdentificadorServico = textoIdentificadorServico;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof FiltroTOId)) {
            return false;
        }
        FiltroTOId castOther = (FiltroTOId) other;

        // Numbers compare by value. Identifiers match when both are null or when they are equal as
        // strings, so (3, null) equals (3, null) but not (3, "X").
        return (this.getNumeroFiltro() == castOther.getNumeroFiltro())
                && ((this.getTextoIdentificadorServico() == castOther.getTextoIdentificadorServico()) || (this
                        .getTextoIdentificadorServico() != null
                        && castOther.getTextoIdentificadorServico() != null && this
                        .getTextoIdentificadorServico().equals(castOther.getTextoIdentificadorServico())));
    }

    public int hashCode() {
        int result = 17;

        // With number 3 and a null identifier, the first step gives 17*37+3 = 632 and the second
        // gives 632*37+0 = 23384.
        result = 37 * result + this.getNumeroFiltro();
        result = 37 * result
                + (getTextoIdentificadorServico() == null ? 0 : this.getTextoIdentificadorServico().hashCode());
        return result;
    }

}
