/*
 * Table row adapter for one ConvenioTO: getColumn maps column 0 to the convênio number as text and
 * column 1 to its description, and getTO exposes the same TO.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.view;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.util.HashMap;
import java.util.Map;

public class IObjectConvenio extends IObjectTableModel {
	private ConvenioTO convenioTO;
	public ConvenioTO getConvenioTO() {
		return convenioTO;
	}
	public void setConvenioTO(ConvenioTO to) {
		convenioTO = to;
	}
	
	protected Map<Integer, String> mapaValoresTabela() {
		Map<Integer, String> mapa = new HashMap<Integer, String>(1);
		// Both entries are built on every call, so the TO, its id and its number must be non-null.
		mapa.put(0, this.getConvenioTO().getId().getNumeroConvenio().toString());
		mapa.put(1, this.getConvenioTO().getTextoDescricaoConvenio());
		return mapa;
	}
	
	@Override
	public Object getColumn(int column) {
		// The map is rebuilt on each call, and any column other than 0 or 1 yields null.
		return mapaValoresTabela().get(column);
	}

	public PluginTOAbstrato getTO() {
		return getConvenioTO();
	}
	
	
}
