/*
 * Maps a client's debit identifier row, whose key Hibernate's increment strategy generates on
 * save. The row links a debit agreement, a client checking account, a status, the client person
 * and the account's agency. The account association writes CD_IFC_CLI, CD_AG_CLI and CD_PSS_CLI,
 * while the person and agency mappings read the same columns read-only. The getters for the
 * agreement, account and agency fill an empty reference with a factory-made instance and keep it.
 * Receipts and group members point back here through their own identificadorClienteDebitoTO
 * property, and equals compares only the generated key.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Define o identificador do cliente no cobran&ccedil;a de debito.
 *
 */
@Entity
@Table(name="IDFR_CLI_DEB")
public class IdentificadorClienteDebitoTO extends PluginTOAbstrato
{
	/**
	 * Stays null until the entity is saved.
	 */
	private Integer codigoIdentificadorClienteDebito;
	private ConvenioDebitoTO convenioDebitoTO;
	private ContaCorrenteClienteTO contaCorrenteClienteTO;
	private SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO;
	private String textoDescricaoOcorrencia;
	private String textoIdentificadorDebito;
	private String textoIdentificadorAnterior;
	private java.util.Date dataUltimaRemessa;
	private java.util.Date dataAlteracaoRemessa;
	private Integer numeroAlteracaoRemessa;
	private Character indicadorImpressao;
	/**
	 * Start empty rather than null so callers can iterate them before Hibernate supplies its own
	 * collections.
	 */
	private Set<RecebimentoDebitoTO> recebimentoDebitoTOs = new HashSet<RecebimentoDebitoTO>(0);
	private Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs = new HashSet<MembroGrupoClienteRecebimentoTO>(0);
	private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;	
	private PessoaTO pessoaTO;

	
	/**
	 * A read-only view of CD_PSS_CLI, loaded eagerly with each row; the client person changes only
	 * through the account association, which writes that column.
	 */
	@ManyToOne( fetch = FetchType.EAGER ) 
	@JoinColumns({ 
	     @JoinColumn(name="CD_PSS_CLI", nullable=false, insertable=false, updatable=false)
	} )
	public PessoaTO getPessoaTO()
	{
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO)
	{
		this.pessoaTO = pessoaTO;
	}
	
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")	
	@Column(name="CD_IDFR_DEB",unique=true, nullable=false, insertable=true, updatable=true)
	public Integer getCodigoIdentificadorClienteDebito()
	{
		return codigoIdentificadorClienteDebito;
	}

	public void setCodigoIdentificadorClienteDebito(Integer cdIdfrDeb)
	{
		this.codigoIdentificadorClienteDebito = cdIdfrDeb;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ 
	     // The three join columns have the same names on both tables and are writable here, so
	     // this association sets the agreement key of the row.
	     @JoinColumn(name="CD_PSS_CVNT", referencedColumnName="CD_PSS_CVNT", nullable=false),
	     @JoinColumn(name="TX_IDFR_SRVC", referencedColumnName="TX_IDFR_SRVC", nullable=false),
	     @JoinColumn(name="NR_CVN", referencedColumnName="NR_CVN", nullable=false)
	})
	public ConvenioDebitoTO getConvenioDebitoTO()
	{
		// When none is set, the first access returns a new agreement from the factory, so this
		// getter does not return null; setting null and reading again yields a fresh instance.
		if (this.convenioDebitoTO == null)
		{
			this.convenioDebitoTO = this.getTOFactory().novoConvenioDebitoTO();
		}
		return convenioDebitoTO;
	}

	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO)
	{
		this.convenioDebitoTO = convenioDebitoTO;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ 
	     // Only this mapping writes the client columns; CD_PSS_CLI and the institution and agency
	     // pair are shared with the read-only person and agency associations, so those two always
	     // reflect this account.
	     @JoinColumn(name="CD_IFC_CLI", referencedColumnName="CD_IFC", nullable=false, insertable=true, updatable=true),
	     @JoinColumn(name="CD_AG_CLI", referencedColumnName="CD_AG", nullable=false, insertable=true, updatable=true),	 
	     @JoinColumn(name="CD_PSS_CLI", referencedColumnName="CD_PSS", nullable=false, insertable=true, updatable=true),
	     @JoinColumn(name="CD_CC_CLI", referencedColumnName="CD_CC", nullable=false, insertable=true, updatable=true)
	})	
	public ContaCorrenteClienteTO getContaCorrenteClienteTO()
	{
		// Uses the same null fallback as the agreement, so code that reads the account's fields
		// never meets a null account.
		if (this.contaCorrenteClienteTO == null)
		{
			this.contaCorrenteClienteTO = this.getTOFactory().novoContaCorrenteClienteTO();
		}		
		return contaCorrenteClienteTO;
	}

	public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO)
	{
		this.contaCorrenteClienteTO = contaCorrenteClienteTO;
	}

	/**
	 * A nullable join with default options, so this association writes TX_EST_IDFR itself.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_EST_IDFR")
	public SituacaoIdentificadorDebitoTO getSituacaoIdentificadorDebitoTO()
	{
		return situacaoIdentificadorDebitoTO;
	}

	public void setSituacaoIdentificadorDebitoTO(SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO)
	{
		this.situacaoIdentificadorDebitoTO = situacaoIdentificadorDebitoTO;
	}

	@Column(name="TX_DCR_OCR", length=60)
	public String getTextoDescricaoOcorrencia()
	{
		return textoDescricaoOcorrencia;
	}

	public void setTextoDescricaoOcorrencia(String textoDescricaoOcorrencia)
	{
		this.textoDescricaoOcorrencia = textoDescricaoOcorrencia;
	}

	@Column(name="TX_IDFC_DEB", length=25)
	public String getTextoIdentificadorDebito()
	{
		return textoIdentificadorDebito;
	}

	public void setTextoIdentificadorDebito(String textoIdentificadorCliente)
	{
		this.textoIdentificadorDebito = textoIdentificadorCliente;
	}

	@Column(name="TX_IDFR_ANT", length=25)
	public String getTextoIdentificadorAnterior()
	{
		return textoIdentificadorAnterior;
	}

	public void setTextoIdentificadorAnterior(String textoIdentificadorAnterior)
	{
		this.textoIdentificadorAnterior = textoIdentificadorAnterior;
	}

	@Temporal(TemporalType.DATE)
	@Column(name="DT_ULT_RMS", length=10)
	public java.util.Date getDataUltimaRemessa()
	{
		return this.dataUltimaRemessa;
	}

	public void setDataUltimaRemessa(java.util.Date dataUltimaRemessa)
	{
		this.dataUltimaRemessa = dataUltimaRemessa;
	}

	@Temporal(TemporalType.DATE)
	@Column(name="DT_ALT_RMS", length=10)
	public java.util.Date getDataAlteracaoRemessa()
	{
		return dataAlteracaoRemessa;
	}

	public void setDataAlteracaoRemessa(java.util.Date dataAlteracaoRemessa)
	{
		this.dataAlteracaoRemessa = dataAlteracaoRemessa;
	}

	@Column(name="NR_ALT_RMS")
	public Integer getNumeroAlteracaoRemessa()
	{
		return numeroAlteracaoRemessa;
	}

	public void setNumeroAlteracaoRemessa(Integer numeroAlteracaoRemessa)
	{
		this.numeroAlteracaoRemessa = numeroAlteracaoRemessa;
	}

	@Column(name="IN_IMPS", length=1)
	public Character getIndicadorImpressao()
	{
		return indicadorImpressao;
	}
	
	public void setIndicadorImpressao(Character indicadorImpressao)
	{
		this.indicadorImpressao = indicadorImpressao;
	}

	/**
	 * mappedBy makes the receipt side own the join, so adding to this set alone changes no row.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "identificadorClienteDebitoTO")
	public Set<RecebimentoDebitoTO> getRecebimentoDebitoTOs()
	{
		return recebimentoDebitoTOs;
	}

	public void setRecebimentoDebitoTOs(Set<RecebimentoDebitoTO> recebimentoDebitoTOs)
	{
		this.recebimentoDebitoTOs = recebimentoDebitoTOs;
	}
	
	/**
	 * The member side owns this join in the same way.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "identificadorClienteDebitoTO")
	public Set<MembroGrupoClienteRecebimentoTO> getMembroGrupoClienteRecebimentoTOs()
	{
		return membroGrupoClienteRecebimentoTOs;
	}

	public void setMembroGrupoClienteRecebimentoTOs(Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs)
	{
		this.membroGrupoClienteRecebimentoTOs = membroGrupoClienteRecebimentoTOs;
	}

	
	/**
	 * Reads the institution and agency pair of the account columns without writing them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CD_IFC_CLI", referencedColumnName = "CD_IFC", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CD_AG_CLI", referencedColumnName = "CD_AG", nullable = false, insertable = false, updatable = false)})
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO()
	{
		// The fallback runs when isReferencia rejects the value, whereas the agreement and account
		// getters test only for null.
		if(!isReferencia(agenciaInstituicaoFinanceiraTO))
		{
			agenciaInstituicaoFinanceiraTO = getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
		}
		return agenciaInstituicaoFinanceiraTO;
	}

	public void setAgenciaInstituicaoFinanceiraTO(AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO)
	{
		this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		
		if(obj == null)
		{
			return false;
		}
		
		// A subclass instance passes this check, so it compares equal when its generated key
		// matches.
		if(!(obj instanceof IdentificadorClienteDebitoTO))
		{
			return false;
		}
		
		IdentificadorClienteDebitoTO identificadorClienteDebitoTO = (IdentificadorClienteDebitoTO) obj;
		
		// Compares generated ids only, so an unsaved argument with a null id is never equal
		// to another instance; no hashCode override is shown beside this equals.
		return identificadorClienteDebitoTO.getCodigoIdentificadorClienteDebito() != null
			&& identificadorClienteDebitoTO.getCodigoIdentificadorClienteDebito().equals(this.getCodigoIdentificadorClienteDebito());

	}
	
	@Override
	public String toString()
	{
		// Returns the debit identifier text as it is, which is null until that field is set.
		return getTextoIdentificadorDebito();
	}
}
