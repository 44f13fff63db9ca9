package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.TelaDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.action.CarregarExportarCadastroAction;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.action.ConfirmarExportarCadastroAction;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.form.ExportarCadastroForm;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.CarregarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.ExecutarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoEXPAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoIMPAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.IncluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;

import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view.ViewManterLayoutImportacao;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view.ViewManterLayoutImportacaoNovo;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaSegmento;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuItem;
import br.com.bb.plugins.gac.util.swing.menu.MenuMaps;
import br.com.bb.plugins.gac.util.view.ViewImportarDadosExterno;
import br.com.bb.plugins.gac.util.view.ViewPrincipalListener;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Layouts made from the model layouts (recursos/tab_laut.xml, tab_cmp_laut.xml), import of people from a
 * fixed-position file with a rejection list, export of people to CadastroGAC.ddMMyyyy.txt.
 * Model layout fields: name 1–40, document type 41, document 42–55, address type 56, address 57–96,
 * district 97–116, city 117–146, UF 147–148, CEP 149–156, nationality 157.
 */
public class LeiauteImportacaoExportacaoTest extends BancoDeTesteGac {

	@Before
	public void entrar() {
		CadastroTest.entrarNoGac();
	}

	/** A new import layout starts from the model's fields and is saved as LAUT + CMP_LAUT rows. */
	@Test
	public void incluiLeiauteDeImportacao() throws Exception {
		LeiauteTO leiaute = novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Importacao L1");
		assertEquals(10, leiaute.getCamposLeiauteTOs().size());
		Integer numero = (Integer) consultar("SELECT NR_LAUT FROM LAUT WHERE TX_DCR_LAUT = ?", "Importacao L1");
		assertEquals(leiaute.getNumeroLeiaute(), numero);
		assertNull(consultar("SELECT IN_LAUT_MOD FROM LAUT WHERE NR_LAUT = ?", numero));
		assertEquals(10, contar("CMP_LAUT", "NR_LAUT = ?", numero));
		assertEquals(42, ((Number) consultar("SELECT NR_PSC_INC FROM CMP_LAUT WHERE NR_LAUT = ? AND TX_NM_CMP = 'TX_IDFC'", numero)).intValue());
	}

	/** A new layout with a field whose size was left empty is refused with MN069, and nothing is saved. */
	@Test
	public void leiauteComTamanhoVazioRecusado() throws Exception {
		try {
			novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), new IncluirLeiauteArquivoImportacaoAction() {
				@Override
				public String executar(PluginFormAbstrato form) throws BBException {
					((ManterLeiauteArquivoImportacaoForm) form).getLeiauteTO().getCamposLeiauteTOs().iterator().next().setNumeroTamanhoCampo(null);
					return super.executar(form);
				}
			}, "Tamanho vazio");
			fail();
		} catch (BBException e) {
			assertEquals("MN069", e.getKey());
		}
		assertEquals(0, contar("LAUT", "TX_DCR_LAUT = ?", "Tamanho vazio"));
	}

	/**
	 * Four lines cut by the layout — a PF, a PJ without the optional address type, one with a wrong CPF check
	 * digit and one shorter than the layout: two people are registered with their fields taken from their positions
	 * (the PJ's address with type 1), the other two lines are on the rejection list (wrong content, wrong size).
	 */
	@Test
	public void importaPessoasERejeitaLinhaInvalida() throws Exception {
		LeiauteTO leiaute = novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Importacao L2");
		File arquivo = new File(pasta(), "pessoas.txt");
		Files.write(arquivo.toPath(), Arrays.asList(
				linha("Ana Importada", "1", "93541134780", "Rua das Flores 10", "Centro", "Brasilia", "DF", "70000000"),
				new StringBuilder(linha("Importadora Ltda", "2", "11444777000161", "Av Central 200", "Asa Sul", "Brasilia", "DF",
						"70200000")).replace(55, 56, " ").toString(),
				linha("Cpf Errado", "1", "12345678900", "Rua B", "Centro", "Goiania", "GO", "74000000"),
				"Linha Curta                             193541134780"),
				StandardCharsets.ISO_8859_1);

		ImportarDadosExternoForm form = new ImportarDadosExternoForm();
		form.setServico("GAC");
		new CarregarImportarDadosExternoAction().executar(form);
		LeiauteTO escolhido = null;
		for (LeiauteTO to : form.getColecaoLeiauteTO()) {
			if (to != null && leiaute.getNumeroLeiaute().equals(to.getNumeroLeiaute())) {
				escolhido = to;
			}
		}
		assertNotNull("the layout is offered for import", escolhido);
		form.setLeiauteTO(escolhido);
		form.setArquivo(arquivo);
		new ExecutarImportarDadosExternoAction().executar(form);

		assertEquals(2, form.getNumeroRegistrosImportados().intValue());
		assertEquals(2, form.getNumeroRegistrosRejeitados().intValue());
		Iterator<RegistroRejeitadoTODecorator> rejeitados = form.getColecaoRegistroRejeitadoTODecorator().iterator();
		RegistroRejeitadoTODecorator cpf = rejeitados.next();
		assertEquals(3, cpf.getNumeroRegistro());
		assertEquals("TX_IDFC", cpf.getCamposLeiauteTO().getTextoNomeCampo());
		RegistroRejeitadoTODecorator curta = rejeitados.next();
		assertEquals(4, curta.getNumeroRegistro());
		assertTrue(curta.getMotivo(), curta.getMotivo().toLowerCase().contains("tamanho"));
		Integer pf = (Integer) consultar("SELECT CD_PSS FROM IDFC WHERE TX_IDFC = ?", "93541134780");
		assertEquals("Ana Importada", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", pf));
		assertEquals("Rua das Flores 10", consultar("SELECT TX_LGR FROM LGR WHERE CD_PSS = ?", pf));
		assertEquals("70000000", consultar("SELECT TX_CEP FROM LGR WHERE CD_PSS = ?", pf));
		assertEquals(1, contar("IDFC", "TX_IDFC = ?", "11444777000161"));
		Integer pj = (Integer) consultar("SELECT CD_PSS FROM IDFC WHERE TX_IDFC = ?", "11444777000161");
		assertEquals(1, ((Number) consultar("SELECT CD_TIP_LGR FROM LGR WHERE CD_PSS = ?", pj)).intValue());
		assertEquals(0, contar("IDFC", "TX_IDFC = ?", "12345678900"));
	}

	/**
	 * From the menu: Importar dados externos, the layout and a file of two good lines chosen, AVANÇAR, CONFIRMAR →
	 * the report says 2 imported and 0 rejected, and lists no rejected line.
	 */
	@Test
	public void relatorioDaImportacaoSemRejeitados() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		final LeiauteTO leiaute = novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Importacao L3");
		final File arquivo = new File(pasta(), "boas.txt");
		Files.write(arquivo.toPath(), Arrays.asList(
				linha("Bia Importada", "1", "14142135651", "Rua C", "Centro", "Brasilia", "DF", "70000000"),
				linha("Caio Importado", "1", "17320508052", "Rua D", "Centro", "Brasilia", "DF", "70000000")),
				StandardCharsets.ISO_8859_1);
		TelaDeTesteGac.abrir("viewImportarDadosExterno");
		final ViewImportarDadosExterno tela = (ViewImportarDadosExterno) contexto().getBean("viewImportarDadosExterno");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (LeiauteTO to : tela.getColecaoLeiauteFiltrado()) {
					if (leiaute.getNumeroLeiaute().equals(to.getNumeroLeiaute())) {
						tela.getCmbLayout().getComboBox().setSelectedItem(to);
					}
				}
				// as the chooser's ABRIR leaves the file picked
				tela.getLocalizacaoArquivoImportar().getFilechooser().setSelectedFile(arquivo);
				tela.getLocalizacaoArquivoImportar().setTexto(arquivo.getPath());
			}
		});
		TelaDeTesteGac.clicar("AVANÇAR");
		TelaDeTesteGac.clicar("CONFIRMAR");
		String textos = CadastroTest.textosDoRelatorio();
		assertTrue(textos, textos.contains("Registros importados: 2|") && textos.contains("Registros rejeitados: 0|"));
		assertTrue(textos, textos.contains("Total de registros: 0|") && !textos.contains("|0|"));
	}

	/** An export layout made from the export model writes every person as one fixed-position line. */
	@Test
	public void exportaPessoas() throws Exception {
		new br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.IncluirCadastroPessoaFisicaAction()
				.executar(CadastroTest.novaPessoaFisica("Bruno Exportado", "15350946056"));
		LeiauteTO leiaute = novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoEXPAction(), "Exportacao L1");

		ExportarCadastroForm form = new ExportarCadastroForm();
		new CarregarExportarCadastroAction().executar(form);
		LeiauteTO escolhido = null;
		for (LeiauteTO to : form.getColecaoLeiauteTO()) {
			if (to != null && leiaute.getNumeroLeiaute().equals(to.getNumeroLeiaute())) {
				escolhido = to;
			}
		}
		assertNotNull("the layout is offered for export", escolhido);
		File destino = new File(pasta(), "exportacao");
		destino.mkdirs();
		form.getExportarDadosExternoTODecorator().setLeiauteTO(escolhido);
		form.getExportarDadosExternoTODecorator().setDestinoArquivoGerado(destino.getPath());
		new ConfirmarExportarCadastroAction().executar(form);

		assertTrue(form.isRetorno());
		File gerado = new File(form.getExportarDadosExternoTODecorator().getNomeArquivoGerado());
		assertTrue(gerado.getName().matches("CadastroGAC\\.\\d{8}\\.txt"));
		List<String> linhas = Files.readAllLines(gerado.toPath(), StandardCharsets.ISO_8859_1);
		String bruno = null;
		for (String l : linhas) {
			if (l.startsWith("Bruno Exportado")) {
				bruno = l;
			}
		}
		assertNotNull(linhas.toString(), bruno);
		assertEquals("00015350946056", bruno.substring(41, 55));
		assertEquals("Rua A", bruno.substring(56, 96).trim());
	}

	/**
	 * From the main window, as a user after the login: the segment tab, the top menu's "Leiautes de arquivo",
	 * NOVO, a description, CONFIRMAR. The layout-type list offers the main program's types and the new layout is
	 * saved with the model's fields (LAUT + CMP_LAUT); the model layout keeps its own fields.
	 */
	@Test
	public void incluiLeiautePeloMenuSuperior() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		UsuarioTO usuario = new UsuarioTO();
		usuario.setTextoNomeUsuarioSistema("ADMIN");
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().novoProfile(usuario);
		final ViewPrincipalListener principal = (ViewPrincipalListener) contexto().getBean("viewPrincipalListener");
		final BBJAbaSegmento segmento = new BBJAbaSegmento("Cadastro");
		segmento.setServicos(new LinkedHashMap());
		MenuMaps menus = (MenuMaps) contexto().getBean("gacMenuMaps");
		final BBJMenuItem leiautes = (BBJMenuItem) menus.getMenuMap().get("cadastro").getSubmenus().get("leiautes");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				principal.actionPerformed(new ActionEvent(segmento, ActionEvent.ACTION_PERFORMED, ""));
				principal.actionPerformed(new ActionEvent(leiautes, ActionEvent.ACTION_PERFORMED, ""));
				((ViewManterLayoutImportacao) contexto().getBean("viewManterLayoutImportacao")).getBtnNovo().doClick();
			}
		});
		final ViewManterLayoutImportacaoNovo tela = (ViewManterLayoutImportacaoNovo) contexto().getBean("viewManterLayoutImportacaoNovo");
		assertTrue("tipos de leiaute no combo", tela.getCmbTipoLayout().getComboBoxTipoLeiaute().getItemCount() > 0);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				tela.getTxtDescricaoLayout().setText("Pelo menu");
			}
		});
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				tela.getBtnConfirmar().doClick();
			}
		});
		String mensagem = clicar("FECHAR");
		Integer numero = (Integer) consultar("SELECT NR_LAUT FROM LAUT WHERE UPPER(TX_DCR_LAUT) = ?", "PELO MENU");
		assertNotNull(mensagem, numero);
		assertEquals(10, contar("CMP_LAUT", "NR_LAUT = ?", numero));
		assertEquals(10, contar("CMP_LAUT", "NR_LAUT = 1"));
	}

	/**
	 * The import screen as a module's side menu opens it (service DBT): the user chooses the import type first, so
	 * before that the layout list, the file field and AVANÇAR stay usable and no "no layout" message shows.
	 */
	@Test
	public void importacaoDeModuloComecaPeloTipo() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().atualizaServico("DBT");
		final ViewImportarDadosExterno tela = (ViewImportarDadosExterno) contexto().getBean("viewImportarDadosExterno");
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				tela.doShow(null);
			}
		});
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		String mensagem = null;
		for (Window janela : Window.getWindows()) {
			if (janela instanceof BBJPopupMensagem && janela.isShowing()) {
				mensagem = clicar("FECHAR");
			}
		}
		assertNull(mensagem);
		assertTrue(tela.getAvancarBotao().isEnabled());
		assertTrue(tela.getCmbLayout().isEnabled());
	}

	/**
	 * Clicks, on the event thread, the showing button (message popups included) whose text starts with the given one;
	 * gives the message of the popup it was on (null for another window).
	 */
	public static String clicar(String texto) throws Exception {
		final AbstractButton botao = (AbstractButton) TelaDeTesteGac.esperar(AbstractButton.class, texto);
		Window janela = SwingUtilities.getWindowAncestor(botao);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
		return janela instanceof BBJPopupMensagem ? ((BBJPopupMensagem) janela).getMensagem() : null;
	}

	/** One line in the model layout's positions. */
	static String linha(String nome, String tipoDoc, String doc, String endereco, String bairro, String cidade,
			String uf, String cep) {
		return String.format("%-40s%1s%-14s%1s%-40s%-20s%-30s%-2s%-8s%1s", nome, tipoDoc, doc, "2", endereco, bairro, cidade,
				uf, cep, "1".equals(tipoDoc) ? "1" : " ");
	}
}
