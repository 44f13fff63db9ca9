/*
 * Checks that the update action loads a served institution list into IFC and saves the list's
 * version in the settings. A temporary folder is served over ServidorAtualizacao, and the settings
 * are pointed at it with an older stored version so the form reports that an update is needed. The
 * action runs the way the program calls it, preExecutar then executar, with a packed update window
 * attached to the form. The server is stopped in the finally block even when an assertion fails.
 */
package br.com.bb.plugins.gac.negocio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.AtualizarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.AtualizarInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.view.ViewAtualizarInstituicaoFinanceira;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.stubs.atualizacao.ServidorAtualizacao;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The institution list caf504.txt (first line the version, then COMPE code in columns 1-3
 * and name in 12-40) is read from the update server replacement into IFC, and its version is
 * kept in the settings.
 */
public class AtualizarInstituicaoFinanceiraModelTest extends BancoDeTesteGac {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void carregaOCaf504DoServidorNaTabelaIFC() throws Exception {
		// the model reports its progress on the update window
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		File raiz = pasta.newFolder("servidor");
		// The version 00002 is newer than the 00001 set below; after the code, the names are
		// padded so the trailing X falls past column 40.
		Files.write(new File(raiz, "caf504.txt").toPath(), ("00002\n"
				+ "001        Banco do Teste Renomeado     X\n"
				+ "987        Banco Novo de Teste          X\n").getBytes("ISO-8859-1"));
		ServidorAtualizacao servidor = new ServidorAtualizacao(raiz, 0);
		try {
			ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
			// The trailing slash matters because the file name is appended to this base, as the
			// asserted request "/caf504.txt" shows.
			config.setUrlAtualizarInstituicaoFinanceira(servidor.getEndereco() + "/");
			config.setInstituicaoFinanceiraVersaoArquivo("00001");
			AtualizarInstituicaoFinanceiraForm form = (AtualizarInstituicaoFinanceiraForm) FormFactory.getInstancia()
					.novoAtualizarInstituicaoFinanceiraForm();
			assertTrue(form.isNecessitaAtualizacao());
			// The window has no owner and is packed so its components exist before the model
			// reports progress on it.
			ViewAtualizarInstituicaoFinanceira view = new ViewAtualizarInstituicaoFinanceira(null);
			view.pack();
			form.setView(view);

			AtualizarInstituicaoFinanceiraAction acao = ActionFactory.getInstancia().novoAtualizarInstituicaoFinanceiraAction();
			acao.preExecutar(form);
			acao.executar(form);
			view.dispose();

			// The code "001" is stored as 1, and the name is kept trimmed and in upper case.
			assertEquals("BANCO DO TESTE RENOMEADO", consultar("SELECT TX_NM_IFC FROM IFC WHERE CD_IFC = ?", 1));
			assertEquals("BANCO NOVO DE TESTE", consultar("SELECT TX_NM_IFC FROM IFC WHERE CD_IFC = ?", 987));
			assertEquals("00002", config.getInstituicaoFinanceiraVersaoArquivo());
			assertTrue(servidor.getPedidos().contains("/caf504.txt"));
		} finally {
			servidor.parar();
		}
	}
}
