/*
 * Form holding the path of the file the user chose to sign, under the property name
 * caminhoArquivo.
 */
package br.com.bb.plugins.gac.apresentacao.assinaturadigital.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class AssinarArquivoForm extends PluginFormAbstrato {

	private String caminhoArquivo;


	public void setCaminhoArquivo(String caminhoArquivo){
		this.caminhoArquivo=caminhoArquivo;
	}

	public String getCaminhoArquivo(){
		return this.caminhoArquivo;
	}

	protected void doCarregarValidadores() {
		// Both validators use the label Localização do Arquivo, and the required-field check is
		// registered before the file check.
		adicionarValidadorDeObrigatoriedadeParaString("caminhoArquivo", "Localização do Arquivo");
		adicionarValidadorDeArquivo("caminhoArquivo", "Localização do Arquivo");
	}

}
