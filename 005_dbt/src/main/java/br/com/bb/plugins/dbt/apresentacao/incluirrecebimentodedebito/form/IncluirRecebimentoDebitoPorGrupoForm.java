/*
 * Holds the screen state for recording a debit receipt for a client group: the chosen agreement,
 * the group, the receipt date and amount, and the set of member receipts. The property names given
 * to the validators in doCarregarValidadores correspond to getters in this class, so renaming one
 * side breaks the link. Date and amount each have a typed accessor and a String accessor that read
 * and write the same field, so text input and typed code always see one value.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class IncluirRecebimentoDebitoPorGrupoForm extends PluginFormAbstrato {

	private Set<MembroGrupoClienteRecebimentoTO> listaMembros;
	private Date dataRecebimento;
	private BigDecimal valorRecebimento;
	private ConvenioDebitoTO convenioDebitoTO;
	private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;

	@Override
	protected void doCarregarValidadores() {
		adicionarValidadorDeObrigatoriedadeParaObjeto("convenioTO", "Convênio");
		adicionarValidadorDeObrigatoriedadeParaObjeto("grupoClienteRecebimentoTO", "Grupo");
		adicionarValidadorDeDataFuturaEUtil("dataRecebimento", "Data");
		adicionarValidadorDeObrigatoriedadeParaColecao("listaMembros", "Recebimentos");

	}
	/**
	 * Creates an empty HashSet on first access, so callers can add members without a null check.
	 * Members are kept by equals and hashCode, so duplicates collapse into one.
	 */
	public Set<MembroGrupoClienteRecebimentoTO> getListaMembros() {
		if (listaMembros==null) {
			listaMembros = new HashSet<MembroGrupoClienteRecebimentoTO>();
		}
		return listaMembros;
	}
	public void setListaMembros(Set<MembroGrupoClienteRecebimentoTO> listaMembros) {
		this.listaMembros = listaMembros;
	}
	/**
	 * Reads through convenioDebitoTO, so setConvenioDebitoTO must have been given a non-null
	 * object before this getter or the matching setter runs, or the call throws
	 * NullPointerException.
	 */
	public ConvenioTO getConvenioTO() {
		return getConvenioDebitoTO().getConvenioTO() ;
	}
	public void setConvenioTO(ConvenioTO to) {
		getConvenioDebitoTO().setConvenioTO(to);
	}
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return grupoClienteRecebimentoTO;
	}
    /**
     * Takes any Object. Anything that is not a GrupoClienteRecebimentoTO, null included, clears
     * the group to null, which then fails the required check on "grupoClienteRecebimentoTO".
     */
    public void setGrupoClienteRecebimentoTO(Object grupo) {
    	this.grupoClienteRecebimentoTO = grupo instanceof GrupoClienteRecebimentoTO? (GrupoClienteRecebimentoTO)grupo : null;
	}
	
	public Date getDataRecebimento() {
		return dataRecebimento;
	}
	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	public String getDataRecebimentoStr(){
    	return UtilFormatadorDeData.formatar_ddMMyyyy(this.dataRecebimento);
	}
    public void setDataRecebimentoStr(String dataRecebimento){
    	this.dataRecebimento = UtilConversorDeData.converter_ddMMyyyy(dataRecebimento);
	}
	public BigDecimal getValorRecebimento() {
		return this.valorRecebimento;
	}

	public String getValorRecebimentoStr(){
    	return UtilFormatadorDeReal.formatarParaMonetario(this.valorRecebimento);
	}
	
	public void setValorRecebimento(BigDecimal valorRecebimento) {
		this.valorRecebimento = valorRecebimento;
	}

	/**
	 * Trims the text before converting it, so surrounding spaces are ignored. A null argument
	 * throws NullPointerException at trim.
	 */
	public void setValorRecebimentoStr(String valorRecebimento) {
		this.valorRecebimento = UtilConversorDeString.converterParaBigDecimal(valorRecebimento.trim(), 2);
	}

	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
		this.convenioDebitoTO = convenioDebitoTO;
	}

	public ConvenioDebitoTO getConvenioDebitoTO() {
		return convenioDebitoTO;
	}

	
	
}
