/*
 * Shows a ConfigurarAplicativoDecorator as a three-column table row of agreement number, branch
 * number and account number, with null for any other column. When no decorator is held,
 * getDecorator creates one from DBTTOFactory. A row made with the no-argument constructor, or with
 * null, is therefore filled in on first access, and getTO then returns that created object.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.negocio.to.decorator.ConfigurarAplicativoDecorator;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosConfigurarAplicativo extends IObjectTableModel {

	private ConfigurarAplicativoDecorator decorator;

	public DadosConfigurarAplicativo() {
		super();
	}
	
	public DadosConfigurarAplicativo(
			ConfigurarAplicativoDecorator configurarAplicativoDecorator) {
		this.setDecorator(configurarAplicativoDecorator);
	}

	@Override
	public Object getColumn(int column) {
		
		switch (column) {
		
		case 0:
			return getDecorator().getNumeroConvenio();
		case 1:
			return getDecorator().getNumeroAgencia();
		case 2:
			return getDecorator().getNumeroContaCorrente();
		}
		return null;
	}

	
	public PluginTOAbstrato getTO() {
		return getDecorator();
	}

	public ConfigurarAplicativoDecorator getDecorator() {
		if (decorator == null) {
			decorator = DBTTOFactory.getInstancia().novoConfigurarAplicativoDecorator();
		}
		return decorator;
	}

	public void setDecorator(ConfigurarAplicativoDecorator decorator) {
		this.decorator = decorator;
	}

}
