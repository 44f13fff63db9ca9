/*
 * Wraps a ConfigurarFuncionalidadeTODecorator as a three-column row of agreement number, agency
 * and checking account, and hands the decorator back as the row's TO. Nothing is created lazily:
 * the decorator given to the constructor or setter is used as is, so it must be non-null before
 * getColumn or getTO is used.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosConfiguracaoDBT extends IObjectTableModel {

	private ConfigurarFuncionalidadeTODecorator decorator;

	public DadosConfiguracaoDBT(ConfigurarFuncionalidadeTODecorator argumento) {

		decorator = argumento;
	}

	public ConfigurarFuncionalidadeTODecorator getDecorator() {

		return decorator;
	}

	public void setDecorator(ConfigurarFuncionalidadeTODecorator decorator) {

		this.decorator = decorator;
	}

	public Object getColumn(int column) {
		
		switch (column) {

			case 0 :
				return getDecorator().getNumeroConvenio();

			case 1 :
				return getDecorator().getAgencia();

			case 2 :
				return getDecorator().getContaCorrente();

		}

		return null;
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getDecorator();
	}

}
