/*
 * Shows one migration error as an eight-column table row: person name, convenio number, receipt
 * date, amount, then database name, table name, failing field and reason. Missing person or
 * recebimento data yields empty strings in the first four columns. The last four columns are
 * passed through from the error as stored. No TO stands behind the row, so getTO returns null.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.dbt.util.UtilMigracaoException;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.text.SimpleDateFormat;

public class IObjectErrosMigracaoDBT extends IObjectTableModel {

	/**
	 * Set only in the constructor; just the private accessors reach it, so nothing outside can
	 * repoint the row.
	 */
	private UtilMigracaoException erroMigracao;
        
        /**
         * One formatter per row instance, used only by getData to produce day/month/year text.
         */
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@Override
	public Object getColumn(int column) {
        switch (column) {
			case 0: return getNome();			
			case 1: return getNroConvenio();
			case 2: return getData();
			case 3: return getValor();
			case 4: return getNomeBase();
			case 5: return getNomeTabela();
			case 6: return getCampoComErro();
			case 7: return getMotivo();
			// Indexes outside 0 to 7 give an empty string rather than null.
			default:return "";
		}
	}
	
	public String  getNome() {
        PessoaTO pessoaTO = this.getErroMigracao().getPessoaTO();
        // A null person and a null name both give the empty string.
        return pessoaTO != null ? 
                    pessoaTO.getTextoNome()!=null ? 
                            pessoaTO.getTextoNome() 
                       : "" 
               : "";
    }
	
	public String getNroConvenio() {
		RecebimentoDebitoTO recebimentoDebitoTO = this.getErroMigracao().getRecebimentoDebitoTO();
		// Gives the empty string when there is no recebimento or its convenio is null; otherwise
		// gives the convenio number converted with toString.
		return recebimentoDebitoTO != null 
					&& recebimentoDebitoTO.getConvenioDebitoTO().getId().getConvenioTO() != null
						? recebimentoDebitoTO.getConvenioDebitoTO().getId().getConvenioTO().getNumeroConvenio().toString()
					   : "";
	}
    
    public String getData() {
    	RecebimentoDebitoTO recebimentoDebitoTO = this.getErroMigracao().getRecebimentoDebitoTO();
    	// Both a missing recebimento and a missing receipt date give the empty string.
    	return recebimentoDebitoTO != null 
					? recebimentoDebitoTO.getDataRecebimento() != null 
							? simpleDateFormat.format(recebimentoDebitoTO.getDataRecebimento())
					      : ""
					: "";
    }
    public String getValor() {
    	RecebimentoDebitoTO recebimentoDebitoTO = this.getErroMigracao().getRecebimentoDebitoTO();
    	// UtilFormatadorDeReal does the monetary formatting; a null recebimento or a null amount
    	// gives the empty string.
    	return recebimentoDebitoTO != null
    			? recebimentoDebitoTO.getValorRecebimento() != null
    					? UtilFormatadorDeReal.formatarParaMonetario(recebimentoDebitoTO.getValorRecebimento())
    				   : ""
    			: "";
    }
    
    public String getNomeBase() {
        return getErroMigracao().getNomeBase(); 
    }
    public String getNomeTabela() {
        return getErroMigracao().getNomeTabela(); 
    }
    public String getCampoComErro() {
        return getErroMigracao().getCampoComErro(); 
    }
    public String getMotivo() {
        return getErroMigracao().getMotivo(); 
    }
	/**
	 * Construtor
	 * @param erroMigracao
	 */
    public IObjectErrosMigracaoDBT(UtilMigracaoException erroMigracao) {
        this.setErroMigracao(erroMigracao);
    }
    
	/**
	 * @param erroMigracao the erroMigracao to set
	 */
	private void setErroMigracao(UtilMigracaoException erroMigracao) {
		this.erroMigracao = erroMigracao;
	}

	/**
	 * @return the UtilMigracaoException the erroMigracao to get
	 */
	private UtilMigracaoException getErroMigracao() {
		return this.erroMigracao;
	}

	public PluginTOAbstrato getTO() {
		// Callers of getTO get null for an error row.
		return null;
	}
}
