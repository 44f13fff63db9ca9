/*
 * Adapts one backup-control record to a table row. getColumn reads a four-entry map built from the
 * record on first access, holding the file name, the formatted effective date, the database
 * version text and the directory, in that order. getTO hands the same record back. The record must
 * be set through setControleCopiaSegurancaTO before the first getColumn call, since the map is
 * built from it.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.HashMap;
import java.util.Map;

public class IObjectCopiaSeguranca extends IObjectTableModel {

	private ControleCopiaSegurancaTO controleCopiaSegurancaTO;
	private Map<Integer, String> valoresTo;
	
	/**
	 * The map is filled once, when UtilObjeto.isReferencia rejects the cached field, and later
	 * calls return that same map, so setting another record afterwards leaves the cached strings
	 * unchanged. Index 1 holds the date as produced by formatar_ddMMyyyy.
	 */
	protected Map<Integer, String> getValoresTo() {
		
		if( !UtilObjeto.isReferencia( valoresTo ) ){
			
			valoresTo = new HashMap<Integer, String>();
	
			valoresTo.put( 0, getControleCopiaSegurancaTO().getTextoNomeArquivoCopiaSeguranca() );
			valoresTo.put( 1, UtilFormatadorDeData.formatar_ddMMyyyy( getControleCopiaSegurancaTO().getDataEfetivacaoCopiaSeguranca() ) );
			valoresTo.put( 2, getControleCopiaSegurancaTO().getTextoVersaoBaseDados() );
			valoresTo.put( 3, getControleCopiaSegurancaTO().getTextoNomeDiretorioArquivo() );
		}
		
		return valoresTo;
	}
	
	public ControleCopiaSegurancaTO getControleCopiaSegurancaTO() {
		return controleCopiaSegurancaTO;
	}
	
	public void setControleCopiaSegurancaTO(
			ControleCopiaSegurancaTO controleCopiaSegurancaTO) {
		this.controleCopiaSegurancaTO = controleCopiaSegurancaTO;
	}
	
	@Override
	public Object getColumn(int column) {
		
		return getValoresTo().get( column );
	}
	
	@Override
	public PluginTOAbstrato getTO() {
		
		return getControleCopiaSegurancaTO();
	}
}
