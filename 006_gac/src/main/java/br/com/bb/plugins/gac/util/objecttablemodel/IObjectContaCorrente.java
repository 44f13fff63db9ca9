/*
 * Presents a client checking account, wrapped in a decorator, as a five-column row. The row holds
 * the institution, agency and account through their toString, then the account description and an
 * active or inactive status. The texts are built once, on the first getColumn, and cached in
 * mapaValores, so replacing the decorator later leaves the row unchanged. Columns outside 0 to 4
 * give null.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.util.HashMap;
import java.util.Map;

public class IObjectContaCorrente extends IObjectTableModel{
	
	private ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator;
	
	public IObjectContaCorrente(ContaCorrenteClienteTODecorator to) {
		
		setContaCorrenteClienteTODecorator(to);
		
	}
	
	public ContaCorrenteClienteTODecorator getContaCorrenteClienteTODecorator() {
		return contaCorrenteClienteTODecorator;
	}

	public void setContaCorrenteClienteTODecorator(ContaCorrenteClienteTODecorator contaCorrenteClienteTO) {
		this.contaCorrenteClienteTODecorator = contaCorrenteClienteTO;
	}
	private Map<Integer,String> mapaValores;
	
	public Object getColumn(int column) {
		  
		return getMapaValores().get(column);
	}
		

	/**
	 * The id lives on the wrapped account TO rather than on the decorator, so getId and setId
	 * reach through getContaCorrenteClienteTO.
	 */
	public ContaCorrenteClienteTOId getId() {
		
		return getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().getId();
	}
	
	public void setId(ContaCorrenteClienteTOId id) {
		
		getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setId(id);
	}

	protected Map<Integer, String> getMapaValores() {

		if (mapaValores == null) {

			mapaValores = new HashMap<Integer, String>();

			mapaValores.put(0, getContaCorrenteClienteTODecorator()
					.getAgenciaInstituicaoFinanceiraTO()
					.getInstituicaoFinanceiraTO().toString());
			mapaValores.put(1, getContaCorrenteClienteTODecorator()
					.getAgenciaInstituicaoFinanceiraTO().toString());
			mapaValores.put(2, getContaCorrenteClienteTODecorator()
					.getContaCorrenteClienteTO().toString());
			mapaValores
					.put(3, getContaCorrenteClienteTODecorator()
							.getContaCorrenteClienteTO()
							.getTextoDescricaoContaCorrente());
			mapaValores.put(4, getStatusDaConta());

		}
		return mapaValores;
	}
	private String getStatusDaConta() {
		
		// Only an indicator equal to the character '1' counts as active, and any other value, e.g.
		// '0', shows "Inativa".
		if (getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().getIndicadorEstadoContaCorrente().equals(new Character('1'))) {
			
			return "Ativa";
		}
		else{
			
			return "Inativa";
		}
	}
	
	
	public PluginTOAbstrato getTO() {

		return getContaCorrenteClienteTODecorator();
	}

	

	
	
}
