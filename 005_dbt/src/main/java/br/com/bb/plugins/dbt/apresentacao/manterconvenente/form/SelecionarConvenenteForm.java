/*
 * Keeps the convenente chosen in the selection dialog, wrapped in a ConvenenteTODecorator that is
 * created on first access, and registers a single validator that requires the "convenente"
 * property to be present. redirecionaForm is a plain flag with no logic in this class.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;

public class SelecionarConvenenteForm extends PluginFormAbstrato{

	private ConvenenteTODecorator convenenteTO;
	
	private boolean redirecionaForm;

	public void doCarregarValidadores() {
		adicionarValidadorDeObrigatoriedadeParaObjeto("convenente", "Convenente");

	}

	public ConvenenteTO getConvenente() {
		return getConvenenteTO().getConvenente();
	}

	public void setConvenente(ConvenenteTO convenente){
		getConvenenteTO().setConvenente(convenente);
	}

	public ConvenenteTODecorator getConvenenteTO() {
		if(convenenteTO == null){
			convenenteTO = getTOFactory().novoConvenenteTODecorator();
		}
		return convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTODecorator convenenteTO) {
		this.convenenteTO = convenenteTO;
	}

	public boolean isRedirecionaForm() {
		return redirecionaForm;
	}

	public void setRedirecionaForm(boolean redirecionaForm) {
		this.redirecionaForm = redirecionaForm;
	}
	
}
