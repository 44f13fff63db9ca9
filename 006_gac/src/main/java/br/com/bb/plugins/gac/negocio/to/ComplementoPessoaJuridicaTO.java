/*
 * A JPA entity for table CMPT_PJ that extends PessoaTO with discriminator value 2, adding two
 * 25-character text columns. It has only the implicit no-argument constructor, so instances are
 * filled through setters.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CMPT_PJ")
@DiscriminatorValue("2")
public class ComplementoPessoaJuridicaTO extends PessoaTO {

    private String textoNomePersonalizado;
    private String textoSiglaNome;

    /**
     * Limited to 25 characters by the mapping; nothing here checks the content.
     */
    @Column(name = "TX_NM_PSZD", length = 25)
    public String getTextoNomePersonalizado() {
	return this.textoNomePersonalizado;
    }

    public void setTextoNomePersonalizado(String textoNomePersonalizado) {
	this.textoNomePersonalizado = textoNomePersonalizado;
    }

    @Column(name = "TX_SG_NM", length = 25)
    public String getTextoSiglaNome() {
	return this.textoSiglaNome;
    }

    public void setTextoSiglaNome(String textoSiglaNome) {
	this.textoSiglaNome = textoSiglaNome;
    }

}
