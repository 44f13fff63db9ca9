/*
 * Composite key of a group member, holding the person and group codes. Each code getter returns
 * the stored code or, when that is null, the code of the attached transient person or group.
 * equals and hashCode use the same getters, so two ids match once their resolved codes match.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class MembroGrupoClienteRecebimentoTOId extends PluginTOAbstrato {

	private Integer codigoPessoaCliente;
	private Integer codigoGrupoClienteRecebimento;

	private PessoaTO pessoaTO;
	private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;

	@Column(name = "CD_PSS_CLI", nullable = false)
	public Integer getCodigoPessoaCliente() {
		// Example: with codigoPessoaCliente null and a person whose code is 42 attached, this
		// returns 42. With neither set, it returns null.
		return (codigoPessoaCliente != null ? codigoPessoaCliente
				: (getPessoaTO() != null ? getPessoaTO().getCodigoPessoa() : null));
	}

	public void setCodigoPessoaCliente(final Integer codigoPessoaCliente) {
		this.codigoPessoaCliente = codigoPessoaCliente;
	}

	@Column(name = "CD_GR_CLI_RCBT", nullable = false)
	public Integer getCodigoGrupoClienteRecebimento() {
		return (codigoGrupoClienteRecebimento != null ? codigoGrupoClienteRecebimento
				: getGrupoClienteRecebimentoTO() != null ? getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento() : null);
	}

	public void setCodigoGrupoClienteRecebimento(final Integer codigoGrupoClienteRecebimento) {
		this.codigoGrupoClienteRecebimento = codigoGrupoClienteRecebimento;
	}

	@Transient
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(final PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	@Transient
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return grupoClienteRecebimentoTO;
	}

	public void setGrupoClienteRecebimentoTO(final GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof MembroGrupoClienteRecebimentoTOId)) {
			return false;
		}
		MembroGrupoClienteRecebimentoTOId castOther = (MembroGrupoClienteRecebimentoTOId) other;

		// Both codes on this side must resolve to non-null values, otherwise equals throws
		// NullPointerException.
		if (getCodigoPessoaCliente().equals(castOther.getCodigoPessoaCliente())) {
			if (getCodigoGrupoClienteRecebimento().equals(castOther.getCodigoGrupoClienteRecebimento())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example: codes 5 and 9 give 37*17+5 = 634, then 37*634+9 = 23467.
		int result = 17;

		result = 37 * result + getCodigoPessoaCliente().intValue();
		result = 37 * result + getCodigoGrupoClienteRecebimento().intValue();

		return result;
	}

}
