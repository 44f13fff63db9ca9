/*
 * Maps one row of table RTN as a JPA entity, identified by a single int NR_IDFR_RTN and linked to
 * the service it belongs to. It also records the format name, the physical file name, and the
 * processing and handling dates. The three-argument constructor sets just the id, the service and
 * the physical file name, the values whose columns are non-null. The six-argument one sets every
 * field. Getters return stored values directly, with no factory defaults.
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
@Table(name = "RTN")
public class RetornoTO extends PluginTOAbstrato {

	/**
	 * No generation strategy is declared, so the caller must assign this key; after the
	 * no-argument constructor it stays 0 until set.
	 */
	private int numeroIdentificadorRetorno;

    private ServicoTO servicoTO;

    private String textoNomeFormatoArquivo;

    private Date dataProcessamentoRetorno;

    private Date dataTratamentoArquivo;

    private String textoNomeArquivoFisico;

    /**
     * JPA instantiates the entity through this no-argument constructor when loading rows.
     */
    public RetornoTO() {}

    public RetornoTO(int numeroIdentificadorRetorno, ServicoTO servicoTO, String textoNomeArquivoFisico) {
        this.numeroIdentificadorRetorno = numeroIdentificadorRetorno;
        this.servicoTO = servicoTO;
        this.textoNomeArquivoFisico = textoNomeArquivoFisico;
    }

    public RetornoTO(int numeroIdentificadorRetorno, ServicoTO servicoTO, String textoNomeFormatoArquivo, Date dataProcessamentoRetorno,
            Date dataTratamentoArquivo, String textoNomeArquivoFisico) {
        this.numeroIdentificadorRetorno = numeroIdentificadorRetorno;
        this.servicoTO = servicoTO;
        this.textoNomeFormatoArquivo = textoNomeFormatoArquivo;
        this.dataProcessamentoRetorno = dataProcessamentoRetorno;
        this.dataTratamentoArquivo = dataTratamentoArquivo;
        this.textoNomeArquivoFisico = textoNomeArquivoFisico;
    }

    @Id
    @Column(name="NR_IDFR_RTN", unique=true, nullable=false)
	public int getNumeroIdentificadorRetorno() {
		return numeroIdentificadorRetorno;
	}

	public void setNumeroIdentificadorRetorno(int numeroIdentificadorRetorno) {
		this.numeroIdentificadorRetorno = numeroIdentificadorRetorno;
	}

	/**
	 * Unlike the read-only service join in RemessaTO, this join column is writable, so
	 * TX_IDFR_SRVC is stored from the id of the ServicoTO set here.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TX_IDFR_SRVC", nullable=false)
	public ServicoTO getServicoTO() {
		return servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}

	/**
	 * length = 15 limits the column in generated DDL to 15 characters.
	 */
	@Column(name = "TX_NM_FMT_ARQ", length = 15)
	public String getTextoNomeFormatoArquivo() {
		return textoNomeFormatoArquivo;
	}

	public void setTextoNomeFormatoArquivo(String textoNomeFormatoArquivo) {
		this.textoNomeFormatoArquivo = textoNomeFormatoArquivo;
	}

    /**
     * Only the day is stored; any time of day on the Date is dropped on write.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_PRCT_RTN", length = 10)
	public Date getDataProcessamentoRetorno() {
		return dataProcessamentoRetorno;
	}

	public void setDataProcessamentoRetorno(Date dataProcessamentoRetorno) {
		this.dataProcessamentoRetorno = dataProcessamentoRetorno;
	}

    @Temporal(TemporalType.DATE)
    @Column(name = "DT_TRT_ARQ", length = 10)
	public Date getDataTratamentoArquivo() {
		return dataTratamentoArquivo;
	}

	public void setDataTratamentoArquivo(Date dataTratamentoArquivo) {
		this.dataTratamentoArquivo = dataTratamentoArquivo;
	}

	/**
	 * Required and limited to 60 characters, so it must be set before the entity is flushed.
	 */
	@Column(name = "TX_NM_ARQ_FSCO", nullable = false, length = 60)
	public String getTextoNomeArquivoFisico() {
		return textoNomeArquivoFisico;
	}

	public void setTextoNomeArquivoFisico(String textoNomeArquivoFisico) {
		this.textoNomeArquivoFisico = textoNomeArquivoFisico;
	}

}
