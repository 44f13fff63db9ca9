/*
 * Adapts a ConvenenteTODecorator to a table row. Column 0 shows the inscription number passed
 * through MascaraUtil.mascaraInscricao, column 1 shows the linked person's name, and any other
 * index yields null. getTO hands back the wrapped decorator, which the setter can replace after
 * construction.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.util.mascara.MascaraUtil;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class ConvenenteBO extends IObjectTableModel {
	
	private ConvenenteTODecorator convenenteTO;
	
	public ConvenenteBO(ConvenenteTODecorator convenenteTO) {
		setConvenenteTO(convenenteTO);
	}
	
	@Override
	public Object getColumn(int column) {
		switch(column) {
			case 0: return MascaraUtil.mascaraInscricao(getConvenenteTO().getNumeroInscricao());
			case 1: return getConvenenteTO().getPessoaTO().getTextoNome();
		}
		return null;
	}

	public PluginTOAbstrato getTO() {
		return getConvenenteTO();
	}

	public ConvenenteTODecorator getConvenenteTO() {
		return convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTODecorator convenenteTO) {
		this.convenenteTO = convenenteTO;
	}


}
