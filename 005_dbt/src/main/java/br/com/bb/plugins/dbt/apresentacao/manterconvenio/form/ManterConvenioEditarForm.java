/*
 * Edit form that adds one required-field validator for the convênio description, labelled
 * Descrição/Natureza.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.form;

public class ManterConvenioEditarForm extends ManterConvenioForm {
	
	protected void doCarregarValidadores() {
		adicionarValidadorDeObrigatoriedadeParaString("textoDescricaoConvenio", "Descrição/Natureza");
	}
}
