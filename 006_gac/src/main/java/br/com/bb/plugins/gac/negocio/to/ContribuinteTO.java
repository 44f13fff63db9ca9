package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Classe que representa um TO
 */
@Entity
@Table(name = "CTRE")
public class ContribuinteTO extends PluginTOAbstrato {

	/**
	 * Keyed by the person code, which is also the join column to the person, one row per person.
	 */
	private Integer codigoPessoa;
    private PessoaTO pessoaTO;
    /**
     * Primitive fields: a new contributor defaults to char 0 and zero copies, not null, and both
     * columns are not-null.
     */
    private char indicadorDebitoConta;
    private int numeroViasAutorizacao;
    private Date dataUltimaAutorizacaoDebito;
        
    /** construtor comum */
    public ContribuinteTO() {
    }
    
    /** construtor comum */
    public ContribuinteTO(PessoaTO pessoaTO, char indicadorDebitoConta, 
                       int numeroViasAutorizacao, Date dataUltimaAutorizacaoDebito) {
        this.pessoaTO = pessoaTO;
        this.indicadorDebitoConta = indicadorDebitoConta;
        this.numeroViasAutorizacao = numeroViasAutorizacao;
        this.dataUltimaAutorizacaoDebito = dataUltimaAutorizacaoDebito;
    }    
    
    /** Indica o valor da propriedade codigoPessoa
     * @return Returns o codigoPessoa
     */
    @GenericGenerator(name="generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "pessoaTO"))
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "CD_PSS", unique = true, nullable = false )
    public Integer getCodigoPessoa() {
        return this.codigoPessoa;
    }
    
    /** Indica o valor da propriedade codigoPessoa
     * @param codigoPessoa O codigoPessoa para definir.
     */
    public void setCodigoPessoa(Integer codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }
    
    /** Indica o valor da propriedade pessoaTO
     * @return Returns o pessoaTO
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CD_PSS", unique = true, nullable = false, insertable = false, updatable = false)
    public PessoaTO getPessoaTO() {
        return this.pessoaTO;
    }
    
    /** Indica o valor da propriedade pessoaTO
     * @param pessoaTO O pessoaTO para definir.
     */
    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }
    
    /** Indica o valor da propriedade indicadorDebitoConta
     * @return Returns o indicadorDebitoConta
     */
    @Column(name = "IN_DEB_CT", nullable = false, length = 1 )
    public char getIndicadorDebitoConta() {
        return this.indicadorDebitoConta;
    }
    
    /** Indica o valor da propriedade indicadorDebitoConta
     * @param indicadorDebitoConta O indicadorDebitoConta para definir.
     */
    public void setIndicadorDebitoConta(char indicadorDebitoConta) {
        this.indicadorDebitoConta = indicadorDebitoConta;
    }
    
    /** Indica o valor da propriedade numeroViasAutorizacao
     * @return Returns o numeroViasAutorizacao
     */
    @Column(name = "NR_VIA_AUTZ", nullable = false )
    public int getNumeroViasAutorizacao() {
        return this.numeroViasAutorizacao;
    }
    
    /** Indica o valor da propriedade numeroViasAutorizacao
     * @param numeroViasAutorizacao O numeroViasAutorizacao para definir.
     */
    public void setNumeroViasAutorizacao(int numeroViasAutorizacao) {
        this.numeroViasAutorizacao = numeroViasAutorizacao;
    }

    /**
     * @return Returns the dataUltimaAutorizacaoDebito.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_ULT_AUTZ_DEB", nullable = false, length = 10)
    public Date getDataUltimaAutorizacaoDebito() {
        return this.dataUltimaAutorizacaoDebito;
    }

    /**
     * @param dataUltimaAutorizacaoDebito The dataUltimaAutorizacaoDebito to set.
     */
    public void setDataUltimaAutorizacaoDebito(Date dataUltimaAutorizacaoDebito) {
        this.dataUltimaAutorizacaoDebito = dataUltimaAutorizacaoDebito;
    }
}
