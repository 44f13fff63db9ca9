/*
 * Holds the three-part key of TipoLeiauteTO as an embeddable value: the layout code, the operation
 * text and a service identifier of up to four characters. hashCode and equals both use exactly
 * these three fields. So ids whose parts are equal, nulls included, hash alike and compare equal,
 * which the persistence context relies on when it looks entities up by key.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * ID da entidade TipoLeiauteTO
 * 
 * 
 */
@SuppressWarnings("serial")
@Embeddable
public class TipoLeiauteTOId extends PluginTOAbstrato {

	private Integer codigoTipoLeiaute;

	private String textoTipoOperacao;

	private String textoIdentificadorServico;

	/** default constructor */
	public TipoLeiauteTOId() {
	}

	@Column(name = "CD_TIP_LAUT", unique = true, nullable = false)
	public Integer getCodigoTipoLeiaute() {
		return this.codigoTipoLeiaute;
	}

	public void setCodigoTipoLeiaute(Integer codigoTipoLeiaute) {
		this.codigoTipoLeiaute = codigoTipoLeiaute;
	}

	@Column(name = "TX_TIP_OPR", unique = true, nullable = false)
	public String getTextoTipoOperacao() {
		return this.textoTipoOperacao;
	}

	public void setTextoTipoOperacao(String textoTipoOperacao) {
		this.textoTipoOperacao = textoTipoOperacao;
	}

	@Column(name = "TX_IDFR_SRVC", unique = true, nullable = false, length = 4)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	@Override
	public int hashCode() {
		// A 31-based combination over the code, the service identifier and the operation, in that
		// order, with each null counting as 0. With all three null the result is
		// 31*(31*(31*1+0)+0)+0 = 29791.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((this.codigoTipoLeiaute == null) ? 0 : this.codigoTipoLeiaute.hashCode());
		result = prime
				* result
				+ ((this.textoIdentificadorServico == null) ? 0 : this.textoIdentificadorServico
						.hashCode());
		result = prime * result
				+ ((this.textoTipoOperacao == null) ? 0 : this.textoTipoOperacao.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if ( this == obj ) {
			return true;
		}
		if ( obj == null ) {
			return false;
		}
		// Uses getClass rather than instanceof, so an instance of any subclass never equals a
		// plain TipoLeiauteTOId, even with the same field values.
		if ( getClass() != obj.getClass() ) {
			return false;
		}
		TipoLeiauteTOId other = (TipoLeiauteTOId) obj;
		// Each field passes when both values are null or both are equal; the first mismatch
		// returns false.
		if ( this.codigoTipoLeiaute == null ) {
			if ( other.codigoTipoLeiaute != null ) {
				return false;
			}
		} else if ( !this.codigoTipoLeiaute.equals(other.codigoTipoLeiaute) ) {
			return false;
		}
		if ( this.textoIdentificadorServico == null ) {
			if ( other.textoIdentificadorServico != null ) {
				return false;
			}
		} else if ( !this.textoIdentificadorServico.equals(other.textoIdentificadorServico) ) {
			return false;
		}
		if ( this.textoTipoOperacao == null ) {
			if ( other.textoTipoOperacao != null ) {
				return false;
			}
		} else if ( !this.textoTipoOperacao.equals(other.textoTipoOperacao) ) {
			return false;
		}
		return true;
	}

}
