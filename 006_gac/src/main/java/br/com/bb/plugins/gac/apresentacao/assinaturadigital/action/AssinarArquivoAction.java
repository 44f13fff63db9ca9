package br.com.bb.plugins.gac.apresentacao.assinaturadigital.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.assinaturadigital.form.AssinarArquivoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.assinaturadigital.UtilAssinaturaDigital;

import java.io.File;

public class AssinarArquivoAction extends PluginActionAbstrato {


	/*Recebe o caminho do arquivo e chama a classe UtilAssinaturaDigital para
	 * assinar */

	public String executar( PluginFormAbstrato form ) throws BBException {
		// The cast fails with ClassCastException if any form other than AssinarArquivoForm is
		// passed.
		AssinarArquivoForm assinarArquivoForm = (AssinarArquivoForm)form;

		// The file is handed to UtilAssinaturaDigital as shared static state before signing, so
		// these two calls must keep this order.
		UtilAssinaturaDigital.setArquivo(new File ( assinarArquivoForm.getCaminhoArquivo() ) );
		UtilAssinaturaDigital.assinaArquivoSelecionadoPeloUsuario();


		return null;

	}
}
