/*
 * Presents a financial-institution record as a three-column table row: a zero-padded code, the
 * name and the institution type. Column values come from a map built on the first getColumn call,
 * and the padding width of the code depends on the type. The remaining accessors read and write
 * straight through to the wrapped record, so the record passed to the constructor must be non-null
 * before any of them run.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.string.UtilString;

import java.util.HashMap;
import java.util.Map;

public class IObjectInstituicaoFinanceira extends IObjectTableModel {
	
	private InstituicaoFinanceiraTO instituicaoFinanceiraTO;
	private Map<Integer, String> mapaValores;

	public IObjectInstituicaoFinanceira(InstituicaoFinanceiraTO to){
		
		setInstituicaoFinanceiraTO( to );
	}
	
	@Override
	public Object getColumn(int column) {
		
		return getMapaValores().get( column);
	}
	
	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		return instituicaoFinanceiraTO;
	}

	public void setInstituicaoFinanceiraTO(
			InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		this.instituicaoFinanceiraTO = instituicaoFinanceiraTO;
	}

	public Integer getCodigoInstituicaoFinanceira() {
		return getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
	}

	public String getTextoNomeInstituicaoFinanceira() {
		return getInstituicaoFinanceiraTO().getTextoNomeInstituicaoFinanceira();
	}
	
	public void setCodigoInstituicaoFinanceira(Integer codigoInstituicaoFinanceira){
		
		this.getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira( codigoInstituicaoFinanceira );
	}
	
	public void setTextoNomeInstituicaoFinanceira(String textoNomeInstituicaoFinanceira){
		
		this.getInstituicaoFinanceiraTO().setTextoNomeInstituicaoFinanceira( textoNomeInstituicaoFinanceira );
	}
	/**
	 * Este método devolve o tamanho da mascara para colocar zeros a esquerda do codigo da instituicao financeira
	 */
	private int tamanhoDaMascara(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		// Width 3 applies to every type other than the exact string ISPB, which gets 8. A null
		// type throws from equals.
		int tamanho=3;
		if (instituicaoFinanceiraTO.getTipoInstituicaoFinanceira().equals("ISPB")){
			tamanho=8; 
		}
		return tamanho;
	}
	
	protected Map<Integer, String> getMapaValores() {
				
		// The map is built once, so setters called afterwards, such as
		// setTextoNomeInstituicaoFinanceira, change the record but not these cached strings.
		if( mapaValores == null){
			
			// For example, code 1 appears as 00000001 for type ISPB and as 001 for any other type.
			mapaValores = new HashMap<Integer, String>();
			//Este bloco de codigo coloca zeros a esquerda do codigo da instituicao financeira
			//dependendo do tipo da instituicao financeira.
			mapaValores.put( 0,UtilString.completarAEsquerda(getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira().toString() , "0",tamanhoDaMascara(instituicaoFinanceiraTO)) );
			
			mapaValores.put( 1, getTextoNomeInstituicaoFinanceira() );
			mapaValores.put(2, getTipoInstituicaoFinanceira());
		}
		return mapaValores;
	}
	
	public String getTipoInstituicaoFinanceira(){
		return getInstituicaoFinanceiraTO().getTipoInstituicaoFinanceira();
	}
	
	@Override
	public PluginTOAbstrato getTO() {
		
		return getInstituicaoFinanceiraTO();
	}
	
    /**
     * Changes the record's payment-institution flag. This flag is not one of the table columns, so
     * the cached map needs no refresh.
     */
    public void setInstituicaoPagamento(Character instituicaoPagamento){
    	
    	getInstituicaoFinanceiraTO().setInstituicaoPagamento(instituicaoPagamento);
	}
	
	public Character getInstituicaoPagamento() {
		
		return getInstituicaoFinanceiraTO().getInstituicaoPagamento();
	}
}
