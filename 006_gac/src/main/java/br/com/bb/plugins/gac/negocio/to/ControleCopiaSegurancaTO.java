/*
 * Maps one row of CTL_COP_SGCA, a record of a backup copy: the directory and file name of the
 * copy, a database version text, a one-character type indicator and the date the copy took effect,
 * plus the date and file name of a recovery. Each property is a plain field read and written
 * through its accessor pair, and only the key is generated.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Classe que representa um TO
 */
@Entity
@Table(name = "CTL_COP_SGCA")
public class ControleCopiaSegurancaTO extends PluginTOAbstrato {                 
	
	private Integer codigoIdentificadorCopiaSeguranca;
    private String textoNomeDiretorioArquivo;
    private String textoNomeArquivoCopiaSeguranca;
    private String textoVersaoBaseDados;
    private Character indicadorTipoCopiaSeguranca;
    private Date dataEfetivacaoCopiaSeguranca;
    private Date dataRecuperacao;
    private String textoNomeArquivoRecuperado;

    /**
     * Hibernate's increment strategy starts from the largest key already in the table and counts
     * up in memory, so new rows need no key set before saving.
     */
    @GenericGenerator(name="generator", strategy = "increment")
    @Id
    @GeneratedValue(generator = "generator")    
    @Column(name = "CD_IDFR_COP_SGCA", unique = true, nullable = false, length = 4)
	public Integer getCodigoIdentificadorCopiaSeguranca() {
		return codigoIdentificadorCopiaSeguranca;
	}

	public void setCodigoIdentificadorCopiaSeguranca(
			Integer codigoIdentificadorCopiaSeguranca) {
		this.codigoIdentificadorCopiaSeguranca = codigoIdentificadorCopiaSeguranca;
	}

    /**
     * No length is given, so the provider's default column size applies, which is 255 under JPA's
     * defaults.
     */
    @Column(name = "TX_NM_DRET_ARQ")
    public String getTextoNomeDiretorioArquivo() {
        return this.textoNomeDiretorioArquivo;
    }

    public void setTextoNomeDiretorioArquivo(String textoNomeDiretorioArquivo) {
        this.textoNomeDiretorioArquivo = textoNomeDiretorioArquivo;
    }

    /**
     * Also mapped without a length, so it gets the same default size as the directory name.
     */
    @Column(name = "TX_NM_ARQ_COP_SGCA")
    public String getTextoNomeArquivoCopiaSeguranca() {
        return this.textoNomeArquivoCopiaSeguranca;
    }
    
    public void setTextoNomeArquivoCopiaSeguranca(
            String textoNomeArquivoCopiaSeguranca) {
        this.textoNomeArquivoCopiaSeguranca = textoNomeArquivoCopiaSeguranca;
    }
    
    /**
     * The mapping limits the version text to 10 characters.
     */
    @Column(name = "TX_VRS_BASE_DADO", length = 10)
    public String getTextoVersaoBaseDados() {
        return this.textoVersaoBaseDados;
    }
    
    public void setTextoVersaoBaseDados(String textoVersaoBaseDados) {
        this.textoVersaoBaseDados = textoVersaoBaseDados;
    }
    
    /**
     * Stored in a one-character column; the wrapper type and the nullable column both allow the
     * value to be absent.
     */
    @Column(name = "IN_TIP_COP_SGCA", length = 1)
    public Character getIndicadorTipoCopiaSeguranca() {
        return this.indicadorTipoCopiaSeguranca;
    }
    
    public void setIndicadorTipoCopiaSeguranca(Character indicadorTipoCopiaSeguranca) {
        this.indicadorTipoCopiaSeguranca = indicadorTipoCopiaSeguranca;
    }
    
    /**
     * TemporalType.DATE keeps only the day, so any time of day held in the Date is dropped when it
     * is stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_EFTC_COP_SGCA", length = 10)
    public Date getDataEfetivacaoCopiaSeguranca() {
        return this.dataEfetivacaoCopiaSeguranca;
    }
    
    public void setDataEfetivacaoCopiaSeguranca(Date dataEfetivacaoCopiaSeguranca) {
        this.dataEfetivacaoCopiaSeguranca = dataEfetivacaoCopiaSeguranca;
    }
    
    /**
     * @return Returns the dataRecuperacao.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_RCPO", length = 10)
    public Date getDataRecuperacao() {
        // Mapped as a day-only date like the effective date, and nullable, so a copy can be
        // recorded without any recovery date.
        return this.dataRecuperacao;
    }

    /**
     * @param dataRecuperacao The dataRecuperacao to set.
     */
    public void setDataRecuperacao(Date dataRecuperacao) {
        this.dataRecuperacao = dataRecuperacao;
    }

    /**
     * @return Returns the textoNomeArquivoRecuperado.
     */
    @Column(name = "TX_NM_ARQ_RCPD", length = 25)
    public String getTextoNomeArquivoRecuperado() {
        // The recovered file name column holds at most 25 characters, while the two other file
        // name columns use the default size.
        return this.textoNomeArquivoRecuperado;
    }

    /**
     * @param textoNomeArquivoRecuperado The textoNomeArquivoRecuperado to set.
     */
    public void setTextoNomeArquivoRecuperado(String textoNomeArquivoRecuperado) {
        this.textoNomeArquivoRecuperado = textoNomeArquivoRecuperado;
    }    
}
