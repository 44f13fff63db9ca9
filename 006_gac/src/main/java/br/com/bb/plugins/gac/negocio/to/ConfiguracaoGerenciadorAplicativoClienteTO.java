/*
 * A JPA entity for table CFG_GRDR_SIS_CLI, keyed by a three-character service identifier that the
 * caller must assign, because no generator is declared. That same column also backs a read-only
 * lazy link to ServicoTO. A required day count and an optional date-only value are the other
 * mapped columns.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CFG_GRDR_SIS_CLI")
public class ConfiguracaoGerenciadorAplicativoClienteTO extends PluginTOAbstrato {

	private String textoIdentificadorServico;
	private ServicoTO servicoTO;
	private Integer numeroDiasCopiaSeguranca;
	private Date dataUltimaCopiaSeguranca;

	/**
	 * Assigned by the caller, not generated. The unique flag and length 3 constrain it.
	 */
	@Id
	@Column(name = "TX_IDFR_SRVC", unique = true, nullable = false, length = 3)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	/**
	 * Shares TX_IDFR_SRVC with the key, but insertable=false and updatable=false mean only
	 * getTextoIdentificadorServico writes that column. Setting servicoTO alone does not change
	 * which row is linked; the key string must match the service.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_IDFR_SRVC", unique = true, nullable = false, insertable = false, updatable = false)
	public ServicoTO getServicoTO() {
		return this.servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}

	/**
	 * Declared non-nullable, so a value must be set before saving. It is an Integer, and the code
	 * places no limit on its range or sign.
	 */
	@Column(name = "NR_DD_COP_SGCA", nullable = false)
	public Integer getNumeroDiasCopiaSeguranca() {
		return this.numeroDiasCopiaSeguranca;
	}

	public void setNumeroDiasCopiaSeguranca(Integer numeroDiasCopiaSeguranca) {
		this.numeroDiasCopiaSeguranca = numeroDiasCopiaSeguranca;
	}

	/**
	 * Stores the date only, with no time of day, and may be null.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DT_ULT_COP_SGCA", length = 10)
	public Date getDataUltimaCopiaSeguranca() {
		return this.dataUltimaCopiaSeguranca;
	}

	public void setDataUltimaCopiaSeguranca(Date dataUltimaCopiaSeguranca) {
		this.dataUltimaCopiaSeguranca = dataUltimaCopiaSeguranca;
	}

}
