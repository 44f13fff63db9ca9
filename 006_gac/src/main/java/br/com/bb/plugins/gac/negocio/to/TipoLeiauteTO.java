/*
 * Maps TIP_LAUT, a layout type, as a JPA entity whose composite key, TipoLeiauteTOId, holds the
 * layout code, the operation text and the service identifier. getId creates that key on demand
 * through getTOFactory, so the code and operation accessors, equals and toString can reach key
 * parts on a fresh instance. The key and the ServicoTO link share the service identifier column,
 * and only the key writes it. LeiauteTO rows point back through tipoLeiauteTO, and operations
 * cascade to them from here.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "TIP_LAUT")
@SuppressWarnings("serial")
public class TipoLeiauteTO extends PluginTOAbstrato {

	private TipoLeiauteTOId id;

	private ServicoTO servicoTO;

	private String textoDescricaoTipoLeiaute;

	private Character indicadorEstadoTipoLeiaute;

	private Set<LeiauteTO> leiauteTOs = new HashSet<LeiauteTO>(0);

	/** default constructor */
	public TipoLeiauteTO() {
	}

	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "codigoTipoLeiaute", column = @Column(name = "CD_TIP_LAUT", nullable = false)), @AttributeOverride(name = "textoTipoOperacao", column = @Column(name = "TX_TIP_OPR", nullable = false)), @AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false)) })
	public TipoLeiauteTOId getId() {
		// The first call on an instance without an id stores a new factory-made id, so even a
		// getter changes state on first use.
		if (this.id == null) {
			id = this.getTOFactory().novoTipoLeiauteTOId();
		}
		return this.id;
	}

	public void setId(TipoLeiauteTOId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable= false, updatable= false)
	public ServicoTO getServicoTO() {
		return this.servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}

	@Column(name = "TX_DCR_TIP_LAUT", length = 50)
	public String getTextoDescricaoTipoLeiaute() {
		return this.textoDescricaoTipoLeiaute;
	}

	public void setTextoDescricaoTipoLeiaute(String textoDescricaoTipoLeiaute) {
		this.textoDescricaoTipoLeiaute = textoDescricaoTipoLeiaute;
	}

	@Column(name = "IN_EST_TIP_LAUT", length = 1)
	public Character getIndicadorEstadoTipoLeiaute() {
		return this.indicadorEstadoTipoLeiaute;
	}

	public void setIndicadorEstadoTipoLeiaute(Character indicadorEstadoTipoLeiaute) {
		this.indicadorEstadoTipoLeiaute = indicadorEstadoTipoLeiaute;
	}

	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "tipoLeiauteTO")
	public Set<LeiauteTO> getLeiauteTOs() {
		return this.leiauteTOs;
	}

	public void setLeiauteTOs(Set<LeiauteTO> leiauteTOs) {
		this.leiauteTOs = leiauteTOs;
	}

	@Override
	public String toString() {
		// StringBuilder writes a null part as the text null. With description A and operation B,
		// the result is "A - B".
		return new StringBuilder().append(this.getTextoDescricaoTipoLeiaute()).append(" - ").append(this.getTextoTipoOperacao()).toString();
	}

	/*
	 * Verifica igualdade na funcao PK, ou seja, codigo do tipo leiaute.
	 */
	@Override
	public boolean equals(Object obj) {

		boolean iguais = false;
		if ( isReferencia(obj) ) {
			if ( obj instanceof TipoLeiauteTO == false ) {
				return iguais;
			}
			TipoLeiauteTO to = (TipoLeiauteTO) obj;
			// Only the layout code is compared, not the operation or the service. Both sides go
			// through getId, so a compared instance without an id gets one created.
			iguais = this == to || ( to.getId().getCodigoTipoLeiaute() != null
					&& to.getId().getCodigoTipoLeiaute().equals(this.getId().getCodigoTipoLeiaute()) );
		}
		return iguais;
	}

	/**
	 * Mirrors a key column as a read-only property. The setter writes into the id, and the id is
	 * what gets persisted.
	 */
	@Column(name = "TX_TIP_OPR", unique = true, nullable = false, insertable=false, updatable = false)
	public String getTextoTipoOperacao() {
		return this.getId().getTextoTipoOperacao();
	}

	public void setTextoTipoOperacao(String textoTipoOperacao) {
		this.getId().setTextoTipoOperacao(textoTipoOperacao);
	}

	@Column(name = "CD_TIP_LAUT", unique = true, nullable = false, insertable=false, updatable = false)
	public Integer getCodigoTipoLeiaute() {
		return this.getId().getCodigoTipoLeiaute();
	}

	public void setCodigoTipoLeiaute(Integer codigo){
		this.getId().setCodigoTipoLeiaute(codigo);
	}

}
