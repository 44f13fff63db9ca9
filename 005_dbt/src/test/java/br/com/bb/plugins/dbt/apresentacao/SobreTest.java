package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.ajuda.action.AbrirSobreAction;
import br.com.bb.plugins.dbt.apresentacao.ajuda.view.Sobre;
import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.ViewMapFactoryPostProcessor;
import br.com.bb.plugins.gac.util.swing.menu.ItemMenuServicoBean;

import org.junit.Test;

/** About: the screen shows the version of the module's package as kept in the control base. */
public class SobreTest extends BancoDeTesteDBT {

	@Test
	public void sobreMostraVersaoDoPacoteInstalado() throws Exception {
		// the package row the program's update keeps in SERVICOS when it installs the module
		ServicoControleTO pacote = new ServicoControleTO();
		pacote.setNomePacote("DBT");
		pacote.setDescricaoPacote("Debito Automatico");
		pacote.setVersaoPacote("10000");
		pacote.setVersaoMinimaGAC("10000");
		pacote.setNomeFisicoPacote("bbdbt.jar");
		// The version row is written to the control base before the action runs, so the About
		// action has this package row to read its version from.
		IniciarUtilizacao.getInstancia().getIniciarUtilizacaoFacade().getManterBancoDadosControleModel().gravarServico(pacote);

		// The action runs with no form and must return the stored package version as its result
		// string.
		assertEquals("10000", new AbrirSobreAction().executar(null));
	}

	/**
	 * The module's side menu has a "Sobre" item; the view its name stands for in the module's view map (what
	 * ViewController opens for the side menu's listener) is the module's About dialog. Headless: the view's class is
	 * checked, the dialog is not made.
	 */
	@Test
	public void menuDoModuloLevaAoSobre() throws Exception {
		String nomeView = null;
		// If several items read "Sobre", the last one wins. If none does, nomeView stays null and
		// the next assertion fails.
		for (ItemMenuServicoBean item : ((Plugin) contexto().getBean("pluginDBT")).getMenuMap().values()) {
			if ("Sobre".equals(item.getTxDcr())) {
				nomeView = item.getBeanid();
			}
		}
		assertNotNull("item Sobre no menu do modulo", nomeView);
		// The view map goes from the menu item's view name to a bean name, and the bean's class is
		// then asked of the context.
		String bean = (String) ((ViewMapFactoryPostProcessor) contexto().getBean("dbtMapaDeViews")).getViewMap().get(nomeView);
		assertEquals(Sobre.class, contexto().getType(bean));
	}
}
