/*
 * Turns a remittance record into a five-column table row: formatted date, agreement number,
 * remittance number, currency-formatted value and file name. A row is built either around an
 * existing RemessaTODecorator or from loose values that the second constructor packs into a new
 * one. Unlike the map-based rows in this package, each getColumn call reads the record anew, so
 * later changes to the record show up at once.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.infra.util.UtilLog;

import java.math.BigDecimal;
import java.sql.Date;

public class IObjectRecuperarRemessas extends IObjectTableModel {
	
	private RemessaTODecorator remessaTODecorator;
	
	public IObjectRecuperarRemessas(RemessaTODecorator remessaTODecorator){
		
		setRemessaTODecorator(remessaTODecorator);
	}
	
	/**
	 * new BigDecimal(double) keeps the double's exact binary value, so 0.1 is stored as
	 * 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
	 */
	public IObjectRecuperarRemessas(int numeroRemessa, Date dataRemessa, int numeroConvenio, double valorRemessa, String nomeArquivo){
		
		RemessaTODecorator remessaTODecorator = new RemessaTODecorator();
		
		remessaTODecorator.setNumeroRemessa(new Integer(numeroRemessa));
		remessaTODecorator.setDataRemessa(dataRemessa);
		remessaTODecorator.setNumeroConvenio(numeroConvenio);
		remessaTODecorator.setValorRemessa(new BigDecimal(valorRemessa));
		remessaTODecorator.setTextoNomeArquivo(nomeArquivo);
		
		setRemessaTODecorator(remessaTODecorator);
	}
	
	@Override
	public Object getColumn(int column) {        
		
		// Column 1 returns the agreement number unconverted, while the other columns return
		// strings. Any index outside 0 to 4 yields null.
		switch(column) {
			case 0: return getDataRemessa();            			
			case 1: return getRemessaTODecorator().getNumeroConvenio();
			case 2: return getNumeroRemessa();
			case 3: return  (UtilFormatadorDeReal.formatar(getRemessaTODecorator().getValorRemessa() ));
			case 4: return getTextoNomeArquivo(); 
			default: return null;
		}
	}
	
	@Override
	public PluginTOAbstrato getTO(){
		return getRemessaTODecorator();
	}

	public RemessaTODecorator getRemessaTODecorator() {
		return remessaTODecorator;
	}

	/**
	 * Throws if the record's remittance number is null, since toString is called on it directly.
	 */
	public String getNumeroRemessa() {
		return getRemessaTODecorator().getNumeroRemessa().toString();
	}
	
	public ConvenioTO getConvenioTO(){
		return getRemessaTODecorator().getConvenioTO();
	}

	public String getDataRemessa() {
		
		ConversorDeUtilDateParaStringNoPadrao conversor = new ConversorDeUtilDateParaStringNoPadrao();
		String dataRemessa = "";
		
		// A conversion failure is only logged at debug level, which leaves the cell as the empty
		// string.
		try {
			dataRemessa = (String) conversor.converter(getRemessaTODecorator().getDataRemessa());
		} catch (ConversorException e) {
			
			UtilLog.getLog().debug(e);
		}
		
		return dataRemessa;
	}

	public String getTextoNomeArquivo() {
		return getRemessaTODecorator().getTextoNomeArquivo();
	}

	public String getTipoRegistro() {
		return getRemessaTODecorator().getTipoRegistro();
	}

	public void setRemessaTODecorator(RemessaTODecorator remessaTODecorator) {
		this.remessaTODecorator = remessaTODecorator;
	}
}
