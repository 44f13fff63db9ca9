/*
 * Plain holder, with no persistence mapping, that describes one file and its lancamentos: file
 * name, convenio, return number and date, record type, convenente name, record count and total
 * value, plus the LancamentoTO collection. getDataSourceListaLancamentoTO exposes that collection
 * to reporting by wrapping it in a RelatorioDataSource.
 */
package br.com.bb.plugins.gac.negocio.to;

import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;

import java.util.Collection;
import java.util.Date;

public class LancamentosArquivoTO extends PluginTOAbstrato {
	/**
	 * Fields without a modifier are package-private, so other classes in this package can read and
	 * write them directly, bypassing the accessors.
	 */
	String nomeArquivo = null;
	Integer convenio = null;
	Integer numeroRetorno = null;
	Date dataRetorno = null;
	String tipoRegistro = null;
	String nomeConvenente = null;
	Integer totalGeralReg = null;
	/**
	 * Unlike the other fields, which start null, the total starts at 0.0.
	 */
	Double valorTotal = 0.0;
	
	
	public Double getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(Double valorTotal) {
		this.valorTotal = valorTotal;
	}
	public Integer getTotalGeralReg() {
		return totalGeralReg;
	}
	public void setTotalGeralReg(Integer totalGerealReg) {
		this.totalGeralReg = totalGerealReg;
	}

	Collection<LancamentoTO> listaLancamentoTO = null;
    /**
     * Holds another LancamentosArquivoTO, exposed under the property name
     * lancamentosArquivoTODecorator rather than the field name.
     */
    private LancamentosArquivoTO lancamentosArquivoTO;
	
	public String getNomeArquivo() {
		return nomeArquivo;
	}
	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}
	public Integer getConvenio() {
		return convenio;
	}
	public void setConvenio(Integer convenio) {
		this.convenio = convenio;
	}
	public Integer getNumeroRetorno() {
		return numeroRetorno;
	}
	public void setNumeroRetorno(Integer numeroRetorno) {
		this.numeroRetorno = numeroRetorno;
	}
	public Date getDataRetorno() {
		return dataRetorno;
	}
	public void setDataRetorno(Date dataRetorno) {
		this.dataRetorno = dataRetorno;
	}
	public String getTipoRegistro() {
		return tipoRegistro;
	}
	public void setTipoRegistro(String tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}
	public Collection<LancamentoTO> getListaLancamentoTO() {
		return listaLancamentoTO;
	}
	public void setListaLancamentoTO(Collection<LancamentoTO> lancamentoTO) {
		this.listaLancamentoTO = lancamentoTO;
	}
	
	/**
	 * Builds a new RelatorioDataSource around the current collection on each call, so it reflects
	 * whatever list was last set.
	 */
	public RelatorioDataSource getDataSourceListaLancamentoTO(){
		return new RelatorioDataSource(this.getListaLancamentoTO());
	}
	
	public LancamentosArquivoTO getLancamentosArquivoTODecorator() {
		return lancamentosArquivoTO;
	}
	public void setLancamentosArquivoTODecorator(LancamentosArquivoTO lancamentosArquivoTO) {
		this.lancamentosArquivoTO = lancamentosArquivoTO;
	}
	public String getNomeConvenente() {
		return nomeConvenente;
	}
	public void setNomeConvenente(String nomeConvenente) {
		this.nomeConvenente = nomeConvenente;
	}

	
}
