/*
 * Entity for table IFC that holds a financial institution: its numeric code as primary key, state
 * indicator, name, type, payment-institution flag, and a lazy, fully cascaded set of agencies
 * whose instituicaoFinanceiraTO property owns the link. Equality rests only on the code. toString
 * renders the code zero-padded to three digits followed by the name, so both need a code set. The
 * three-argument constructor sets no code, so such an instance needs
 * setCodigoInstituicaoFinanceira before it is compared or printed.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="IFC")
public class InstituicaoFinanceiraTO extends PluginTOAbstrato{
		
	private Integer codigoInstituicaoFinanceira;	
	private Character indicadorEstadoInstituicaoFinanceira;	
	private String textoNomeInstituicaoFinanceira;
	private String tipoInstituicaoFinanceira;
	private Character instituicaoPagamento;
	
	/**
	 * Has the same Character type as instituicaoPagamento, the one-character INST_PGTO column.
	 */
	public static final Character COD_INSTITUICAO_PAGAMENTO = '1';

	/**
	 * Starts empty, and both the three-argument constructor and the setter replace it with the
	 * caller's own set object.
	 */
	private Set<AgenciaInstituicaoFinanceiraTO> agenciaInstituicaoFinanceiraTOs = new HashSet<AgenciaInstituicaoFinanceiraTO>(0);

	public InstituicaoFinanceiraTO() {
	}

	public InstituicaoFinanceiraTO(Integer codigoInstituicaoFinanceira) {
		this.codigoInstituicaoFinanceira = codigoInstituicaoFinanceira;
	}

	public InstituicaoFinanceiraTO(
			Character indicadorEstadoInstituicaoFinanceira,
			String textoNomeInstituicaoFinanceira,
			Set<AgenciaInstituicaoFinanceiraTO> agenciaInstituicaoFinanceiraTOs) {
		this.indicadorEstadoInstituicaoFinanceira = indicadorEstadoInstituicaoFinanceira;
		this.textoNomeInstituicaoFinanceira = textoNomeInstituicaoFinanceira;
		// The given set is stored as is, so later changes the caller makes to it show up here.
		this.agenciaInstituicaoFinanceiraTOs = agenciaInstituicaoFinanceiraTOs;
	}

	@Id
	@Column(name="CD_IFC", unique=true, nullable=false)
	public Integer getCodigoInstituicaoFinanceira() {
		return codigoInstituicaoFinanceira;
	}

	public void setCodigoInstituicaoFinanceira(
			Integer codigoInstituicaoFinanceira) {
		this.codigoInstituicaoFinanceira = codigoInstituicaoFinanceira;
	}

	@Column(name="IN_EST_IFC", length = 1)
	public Character getIndicadorEstadoInstituicaoFinanceira() {
		return indicadorEstadoInstituicaoFinanceira;
	}
	
	public void setIndicadorEstadoInstituicaoFinanceira(
			Character indicadorEstadoInstituicaoFinanceira) {
		this.indicadorEstadoInstituicaoFinanceira = indicadorEstadoInstituicaoFinanceira;
	}
	@Column(name="TX_NM_IFC", length=30)

	public String getTextoNomeInstituicaoFinanceira() {
		return textoNomeInstituicaoFinanceira;
	}
	
	public void setTextoNomeInstituicaoFinanceira(
			String textoNomeInstituicaoFinanceira) {
		this.textoNomeInstituicaoFinanceira = textoNomeInstituicaoFinanceira;
	}
	
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "instituicaoFinanceiraTO")
	public Set<AgenciaInstituicaoFinanceiraTO> getAgenciaInstituicaoFinanceiraTOs() {
		return agenciaInstituicaoFinanceiraTOs;
	}

	public void setAgenciaInstituicaoFinanceiraTOs(
			Set<AgenciaInstituicaoFinanceiraTO> agenciaInstituicaoFinanceiraTOs) {
		this.agenciaInstituicaoFinanceiraTOs = agenciaInstituicaoFinanceiraTOs;
	}
	
	@Column(name="TIP_IFC", length=5, nullable=true)
	public String getTipoInstituicaoFinanceira() {
		return tipoInstituicaoFinanceira;
	}

	public void setTipoInstituicaoFinanceira(String tipoInstituicaoFinanceira) {
		this.tipoInstituicaoFinanceira = tipoInstituicaoFinanceira;
	}

	public void setInstituicaoPagamento(Character instituicaoPagamento) {
		this.instituicaoPagamento = instituicaoPagamento;
	}

	@Column(name="INST_PGTO", length = 1, nullable = true)
	public Character getInstituicaoPagamento() {
		return instituicaoPagamento;
	}

	@Override
	public boolean equals(Object obj) {
		boolean iguais = false;

		// Codes are compared only when the inherited isReferencia check passes and obj is an
		// InstituicaoFinanceiraTO. The other object's code is dereferenced, so it must not be
		// null.
		if (isReferencia(obj) && (obj instanceof InstituicaoFinanceiraTO)) {
			iguais = ((InstituicaoFinanceiraTO) obj).getCodigoInstituicaoFinanceira().equals(getCodigoInstituicaoFinanceira());
		}

		return iguais;
	}
	
	@Override
	public String toString() {
		
		// pads the code with zeros to three digits
		int nZeros = 2;
		
		// nZeros ends at 2 below 10, at 1 from 10 to 99, and at 0 from 100 on. So code 7 gives
		// "007", 42 gives "042", and 123 stays "123".
		if(this.getCodigoInstituicaoFinanceira().intValue() >= 10){
			nZeros--;
		}
		if(this.getCodigoInstituicaoFinanceira().intValue() >= 100){
			nZeros--;
		}
	
		String codigo       = this.getCodigoInstituicaoFinanceira()+"";
	
		for (int i = 0; i < nZeros; i++) {
			codigo = "0"+codigo;	
		}

	    // For code 7 and name ABC the result is "007 - ABC", and a null name prints as null.
	    return codigo+" - "+this.getTextoNomeInstituicaoFinanceira();
	}
}
