package br.com.bb.plugins.gac.apresentacao.assinaturadigital.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.assinaturadigital.form.AssinarArquivoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.assinaturadigital.UtilAssinaturaDigital;

import java.io.File;
import java.util.Iterator;

public class AssinarArquivoAction extends PluginActionAbstrato {


	/*Recebe o caminho do arquivo e chama a classe UtilAssinaturaDigital para
	 * assinar */

	public String executar( PluginFormAbstrato form ) throws BBException {
		// The cast fails with ClassCastException if any form other than AssinarArquivoForm is
		// passed.
		AssinarArquivoForm assinarArquivoForm = (AssinarArquivoForm)form;

		// The file and its remessa row are handed to UtilAssinaturaDigital as shared static state,
		// so both setters must come before the signing call.
		UtilAssinaturaDigital.setArquivo(new File ( assinarArquivoForm.getCaminhoArquivo() ) );
		UtilAssinaturaDigital.setRemessaTODecorator(remessaDoArquivo(new File(assinarArquivoForm.getCaminhoArquivo()).getName()));
		UtilAssinaturaDigital.assinaArquivoSelecionadoPeloUsuario();


		return null;

	}

	/**
	 * The remessa row whose file name (RMS.TX_NM_ARQ) is the chosen file's, or null when the file
	 * is not a remessa of the program; the signing renames the row to the signed file.
	 */
	private RemessaTODecorator remessaDoArquivo(String nomeArquivo) {
		Iterator<RemessaTO> remessas = getFacadeFactory().novoRemessaFacade().getRemessaModel().getRemessaDAO().consultar().iterator();
		while (remessas.hasNext()) {
			RemessaTO remessa = remessas.next();
			if (nomeArquivo.equals(remessa.getTextoNomeArquivo())) {
				RemessaTODecorator decorator = new RemessaTODecorator();
				decorator.setRemessaTO(remessa);
				return decorator;
			}
		}
		return null;
	}
}
