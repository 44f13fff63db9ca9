/*
 * Wraps a return-file decorator as a four-column table row: processing date as text, convenio
 * number, return identifier and file name, with null for any other column. Reading column 0 also
 * stores the converted date text back into the decorator.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.infra.util.UtilLog;

public class IObjArquivoRetornoDBT extends IObjectTableModel {
	
	private RetornoTODecorator retornoTODecorator;
	
	public IObjArquivoRetornoDBT(RetornoTODecorator retornoTODecorator) {
		this.setRetornoTODecorator(retornoTODecorator);
	}
	
	@Override
	public Object getColumn(int column) {
		
		switch (column) {
		case 0:
			return getDataProcessamentoRetorno();
			
		case 1:
			return getRetornoTODecorator().getNumeroConvenio();
			
		case 2:
			return getRetornoTODecorator().getNumeroIdentificadorRetorno();
			
		case 3:		
			return getRetornoTODecorator().getNomeArquivo();	

		default: return null;
		}
	}

	public PluginTOAbstrato getTO() {
		return this.getRetornoTODecorator();
	}

	public RetornoTODecorator getRetornoTODecorator() {
		// A null decorator is replaced by a new RetornoTODecorator, so getColumn can chain calls
		// without null checks.
		if(retornoTODecorator == null){
			this.retornoTODecorator = new RetornoTODecorator();			
		}
		return retornoTODecorator;
	}

	public void setRetornoTODecorator(RetornoTODecorator retornoTODecorator) {
		this.retornoTODecorator = retornoTODecorator;
	}

	public String getDataProcessamentoRetorno() {
		ConversorDeUtilDateParaStringNoPadrao padrao = new ConversorDeUtilDateParaStringNoPadrao();
		String converter = "";
		try {
			converter = (String) padrao.converter(this.getRetornoTODecorator().getDataProcessamentoRetorno());
			// Side effect: each read of column 0 copies the formatted text into dataRetorno; if
			// conversion throws, this line is skipped and the previous value stays.
			this.getRetornoTODecorator().setDataRetorno(converter);
		} catch (ConversorException e) {
			// The failure is only logged at debug level, and the caller receives the empty string.
			UtilLog.getLog().debug(e);
		}
		return converter;
	}

}
