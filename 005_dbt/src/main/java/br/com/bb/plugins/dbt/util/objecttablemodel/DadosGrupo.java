/*
 * Shows a GrupoClienteRecebimentoTO as a two-column table row: the agreement number, reached
 * through the group's debit agreement, and the group description. Equality defers to the wrapped
 * TO's own equals, while the hash is built from the group code alone. Both methods treat a null TO
 * as a separate case.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosGrupo extends IObjectTableModel {
	
	private GrupoClienteRecebimentoTO clienteRecebimentoTO;
	
	
			
	public DadosGrupo(GrupoClienteRecebimentoTO recebimentoTO) {
		
		super();
		this.setClienteRecebimentoTO(recebimentoTO);
	}



	
	
	public Object getColumn(int column) {
		
		switch(column) {
				case 0: return getClienteRecebimentoTO().getConvenioDebitoTO().getConvenioTO().getId().getNumeroConvenio();
				
				case 1: return getClienteRecebimentoTO().getTextoDescricao();
				
		}
		return null;
	}

	

	public PluginTOAbstrato getTO() {
		return getClienteRecebimentoTO();
	}



	public GrupoClienteRecebimentoTO getClienteRecebimentoTO() {
		return clienteRecebimentoTO;
	}



	public void setClienteRecebimentoTO(GrupoClienteRecebimentoTO clienteRecebimentoTO) {
		this.clienteRecebimentoTO = clienteRecebimentoTO;
	}




	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null TO hashes to 31, and a group code of 12 gives 31 * 1 + 12 = 43.
		result = prime * result
				+ ((clienteRecebimentoTO == null) ? 0 : clienteRecebimentoTO.getCodigoGrupoClienteRecebimento());
		return result;
	}




	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DadosGrupo other = (DadosGrupo) obj;
		// Two rows with null TOs are equal, and a row with a null TO never equals one with a
		// non-null TO.
		if (clienteRecebimentoTO == null) {
			if (other.clienteRecebimentoTO != null)
				return false;
		} else if (!clienteRecebimentoTO.equals(other.clienteRecebimentoTO))
			return false;
		return true;
	}

	
	
	
	
	
	
	
	
}
