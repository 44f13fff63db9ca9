/*
 * Every column is read at call time through chains from the wrapped RecebimentoDebitoTO. Each
 * link, such as the client identifier, its person and its agreement, must be non-null when the
 * table asks for a value. The receipt date is turned into text by dateToStr, and the amount is
 * returned as the TO gives it.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Read-only table row for a received debit: name, agreement, receipt date, status and amount. Its
 * getTO is the receivable, what the marked rows hand the form.
 */
public class DadosExpurgo extends IObjectTableModel {
	
	
	
	private RecebimentoDebitoTO recebimentoDebitoTO;
	
	
	public DadosExpurgo(RecebimentoDebitoTO recebimentoDebitoTO) {
		
		super();
		this.setRecebimentoDebitoTO(recebimentoDebitoTO);
		
	}



	public Object getColumn(int column) {
		switch(column) {
				case 0: return getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome();
				
				case 1: return getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO().getId().getNumeroConvenio();
				
				case 2: return dateToStr(getRecebimentoDebitoTO().getDataRecebimento());
				
				case 3: return getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao();
				
				case 4: return getRecebimentoDebitoTO().getValorRecebimento();
		}
		return null;
	}

	

    /**
     * A new SimpleDateFormat is made on each call because that class keeps mutable state and is
     * not safe to share across threads. Day 5 of month 3 comes out as "05/03/" followed by the
     * four-digit year. A null date gives a fixed literal that, unlike formatted dates, carries a
     * time part.
     */
    public String dateToStr(Date data)
    {
    	String ret;
    	if (data != null){
	    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	    	ret = sdf.format(data).toString();
    	}else{
    		ret = "01/01/1970 00:00:00";
    	}
    	return ret;
    }	
	


	public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		return recebimentoDebitoTO;
	}



	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}



	public PluginTOAbstrato getTO() {
		return getRecebimentoDebitoTO();
	}

}
