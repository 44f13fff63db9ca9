/*
 * Embeddable key of CMP_LAUT made of two primitive ints, the field number and the layout number,
 * compared by value and hashed together. As primitives, both default to 0 with the no-argument
 * constructor and can never be null.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * A composite primary key for CamposLeiauteTO represented by a ToId.
 * 
 * @plugin gac
 */
@Embeddable
public class CamposLeiauteTOId extends PluginTOAbstrato {

	private int numeroCampoLeiaute;
	private int numeroLeiaute;

	public CamposLeiauteTOId() {
	}

	public CamposLeiauteTOId(int numeroCampoLeiaute, int numeroLeiaute) {
		this.numeroCampoLeiaute = numeroCampoLeiaute;
		this.numeroLeiaute = numeroLeiaute;
	}

	@Column(name = "NR_CMP_LAUT", nullable = false)
	public int getNumeroCampoLeiaute() {
		return this.numeroCampoLeiaute;
	}

	public void setNumeroCampoLeiaute(int numeroCampoLeiaute) {

		this.numeroCampoLeiaute = numeroCampoLeiaute;
	}

	@Column(name = "NR_LAUT", nullable = false)
	public int getNumeroLeiaute() {
		return this.numeroLeiaute;
	}

	public void setNumeroLeiaute(int numeroLeiaute) {
		this.numeroLeiaute = numeroLeiaute;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the 31-based pattern: field 2 of layout 7 gives (31*1+2)*31+7 = 1030.
		result = prime * result + numeroCampoLeiaute;
		result = prime * result + numeroLeiaute;
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CamposLeiauteTOId)) {
			return false;
		}
		CamposLeiauteTOId castOther = (CamposLeiauteTOId) other;
		// Equal only when both numbers match; the instanceof check also lets subclass instances
		// compare equal.
		return (this.getNumeroCampoLeiaute() == castOther
				.getNumeroCampoLeiaute())
				&& (this.getNumeroLeiaute() == castOther.getNumeroLeiaute());
	}

}
