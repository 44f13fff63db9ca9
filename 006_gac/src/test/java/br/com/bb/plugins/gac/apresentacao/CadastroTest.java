package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.TelaDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.IncluirAgenciaInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.VerificarCadastroDuplicadoAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.VerificarCadastroDuplicadoForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.EditarCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.ExcluirCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.IncluirCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.IncluirCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action.IncluirContaCorrenteAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.IncluirInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJText;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.ViewConsultaCadastro;
import br.com.bb.plugins.gac.util.view.ViewManterCadastro;
import br.com.bb.plugins.gac.util.view.ViewManterCadastroEndereco;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.Before;
import org.junit.Test;

/** Registration through action → facade → model → DAO on the test database. */
public class CadastroTest extends BancoDeTesteGac {

	/** The logged-in user in the main program's service, as the login and FramePrincipal leave it. */
	@Before
	public void entrar() {
		entrarNoGac();
	}

	static void entrarNoGac() {
		UsuarioTO usuario = new UsuarioTO();
		usuario.setTextoNomeUsuarioSistema("ADMIN");
		PluginControladorDeAcesso acesso = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
		acesso.novoProfile(usuario);
		acesso.atualizaServico("GAC");
	}

	/**
	 * A PF with CPF, two addresses on the same street in two cities (both accepted by the address screen) and one
	 * contact → PSS, CMPT_PF, IDFC, two LGR, CTT rows; delete → gone.
	 */
	@Test
	public void incluiEExcluiPessoaFisica() throws Exception {
		ManterCadastroPessoaForm form = novaPessoaFisica("Maria da Silva", "52998224725");
		LogradouroTO outro = endereco();
		outro.setTextoCidade("Goiania");
		outro.setIndicadorLogradouroParaCorrespondencia('N');
		form.getListaEndereco().add(outro);
		new IncluirCadastroPessoaFisicaAction().executar(form);
		Integer codigo = (Integer) consultar("SELECT CD_PSS FROM IDFC WHERE TX_IDFC = ?", "52998224725");
		assertNotNull(codigo);
		assertEquals("Maria da Silva", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", codigo));
		assertEquals(1, contar("CMPT_PF", "CD_PSS = ?", codigo));
		assertEquals(2, contar("LGR", "CD_PSS = ?", codigo));
		assertEquals("Rua A", consultar("SELECT TX_LGR FROM LGR WHERE CD_PSS = ?", codigo));
		assertEquals("6133334444", consultar("SELECT TX_CTT FROM CTT WHERE CD_PSS = ?", codigo));

		ManterCadastroPessoaForm excluir = new ManterCadastroPessoaForm();
		excluir.setPessoaFisicaTO(form.getPessoaFisicaTO());
		new ExcluirCadastroPessoaFisicaAction().executar(excluir);
		assertEquals(0, contar("PSS", "CD_PSS = ?", codigo));
		assertEquals(0, contar("IDFC", "CD_PSS = ?", codigo));
	}

	/** From the menu: Cadastro > Pessoas lists the people, and its NOVO CADASTRO button opens the registration screen. */
	@Test
	public void novoCadastroPelaListaDePessoas() throws Exception {
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		TelaDeTesteGac.clicar("NOVO CADASTRO");
		assertEquals("GACMANTERCADASTRO", ViewController.getInstance().getViewName());
		assertTrue(((ViewManterCadastro) contexto().getBean("viewManterCadastro")).isShowing());
	}

	/** Edit: the person as the list's EDITAR loads it, renamed and saved again (documents rebuilt) → the new name, one CPF row. */
	@Test
	public void editaPessoaFisicaCarregadaDaLista() throws Exception {
		ManterCadastroPessoaForm nova = novaPessoaFisica("Ana Antes", "34608514300");
		new IncluirCadastroPessoaFisicaAction().executar(nova);
		Integer codigo = nova.getPessoaFisicaTO().getCodigoPessoa();
		ListarCadastroPessoaForm lista = new ListarCadastroPessoaForm();
		PessoaTO marcada = new PessoaTO();
		marcada.setCodigoPessoa(codigo);
		lista.setPessoaTOConsulta(marcada);
		new ConsultarPessoaAction().executar(lista);
		// as ViewManterCadastro.preencherTelaPessoaFisica fills the form from the person loaded
		ComplementoPessoaFisicaTO pessoa = (ComplementoPessoaFisicaTO) lista.getPessoaTOConsulta();
		ManterCadastroPessoaForm form = new ManterCadastroPessoaForm();
		form.setPessoaFisicaTO(pessoa);
		form.setListaContatos(new ArrayList<ContatoTO>(pessoa.getContatoTOs()));
		form.setListaDocumento(new ArrayList<IdentificacaoTO>(pessoa.getIdentificacaoTOs()));
		form.setListaEndereco(new ArrayList<LogradouroTO>(pessoa.getLogradouroTOs()));
		pessoa.setTextoNome("Ana Depois");
		new EditarCadastroPessoaFisicaAction().executar(form);
		assertEquals("Ana Depois", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", codigo));
		assertEquals(1, contar("IDFC", "CD_PSS = ?", codigo));
	}

	/** From the menu: Relatórios de pessoas, basic report of all people → the report shows the person's formatted CPF. */
	@Test
	public void relatorioDePessoasPeloMenu() throws Exception {
		new IncluirCadastroPessoaFisicaAction().executar(novaPessoaFisica("Pessoa do Relatorio", "27182818205"));
		TelaDeTesteGac.abrir("GACOPCOESDERELATORIODEPESSOAS");
		TelaDeTesteGac.clicar("CONFIRMAR");
		String textos = textosDoRelatorio();
		assertTrue(textos, textos.indexOf("Pessoa do Relatorio|271.828.182-05|") >= 0);
	}

	/** From the menu: "Dados Completos do Cadastro" with no list open → the report shows the PF and the PJ. */
	@Test
	public void relatorioCompletoDePessoasPeloMenu() throws Exception {
		new IncluirCadastroPessoaFisicaAction().executar(novaPessoaFisica("Pessoa Completa", "27182818396"));
		ManterCadastroPessoaForm pj = new ManterCadastroPessoaForm();
		pj.getPessoaJuridicaTO().setTextoNome("Empresa Completa");
		pj.getListaDocumento().add(identificacao(2, "CNPJ", "27182818000129"));
		pj.getListaEndereco().add(endereco());
		new IncluirCadastroPessoaJuridicaAction().executar(pj);
		TelaDeTesteGac.abrir("GACOPCOESDERELATORIODEPESSOAS");
		TelaDeTesteGac.clicar("Dados Completos");
		TelaDeTesteGac.clicar(SwingUtilities.getWindowAncestor(TelaDeTesteGac.procurar(AbstractButton.class, "Dados Completos")), "CONFIRMAR");
		String textos = textosDoRelatorio();
		assertTrue(textos, textos.contains("Pessoa Completa|") && textos.contains("Empresa Completa|"));
		assertTrue(textos, textos.contains("Total de registros: " + contar("PSS", "1 = 1") + "|"));
	}

	/**
	 * A PF registered through Cadastro > Pessoas, then the people report, which prints her CPF formatted;
	 * an edit through the list afterwards (EDITAR, a new name, CONFIRMAR) still stores the CPF as digits.
	 */
	@Test
	public void relatorioNaoMudaOCpfQueAEdicaoGrava() throws Exception {
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		TelaDeTesteGac.clicar("NOVO CADASTRO");
		final ViewManterCadastro cadastro = (ViewManterCadastro) contexto().getBean("viewManterCadastro");
		incluirNaTela(cadastro, cadastro.getRadioFem(), "AAA PESSOA REEDITADA", "16180339805");
		Integer codigo = (Integer) consultar("SELECT CD_PSS FROM IDFC WHERE TX_IDFC = ?", "16180339805");
		TelaDeTesteGac.abrir("GACOPCOESDERELATORIODEPESSOAS");
		TelaDeTesteGac.clicar(SwingUtilities.getWindowAncestor(TelaDeTesteGac.esperar(AbstractButton.class, "Dados Completos")), "CONFIRMAR");
		assertTrue(textosDoRelatorio().contains("161.803.398-05|"));
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		editarNomeNaLista(cadastro, codigo, "AAA PESSOA EDITADA");
		assertEquals("AAA PESSOA EDITADA", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", codigo));
		assertEquals("16180339805", consultar("SELECT TX_IDFC FROM IDFC WHERE CD_PSS = ?", codigo));
	}

	/**
	 * The report popup (GACRELATORIOCADASTRO) opened with a registration screen's form, "Dados Completos do Cadastro –
	 * Pessoa Física", CONFIRMAR → the complete report of the individuals.
	 */
	@Test
	public void relatorioCompletoPeloFormularioDoCadastro() throws Exception {
		new IncluirCadastroPessoaFisicaAction().executar(novaPessoaFisica("Pessoa do Popup", "14142135623"));
		TelaDeTesteGac.janelaPrincipal();
		final Map<String, Object> contexto = new HashMap<String, Object>();
		contexto.put("FORM", new ManterCadastroPessoaForm());
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				ViewController.getInstance().goToView("GACRELATORIOCADASTRO", null, false).doShow(contexto);
			}
		});
		TelaDeTesteGac.clicar("Dados Completos do Cadastro – Pessoa Física");
		TelaDeTesteGac.clicar(SwingUtilities.getWindowAncestor(TelaDeTesteGac.procurar(AbstractButton.class, "Dados Completos")), "CONFIRMAR");
		assertTrue(textosDoRelatorio().contains("Pessoa do Popup|"));
	}

	/** The texts of the report shown in the JasperViewer (all pages, "|" after each); the viewer is closed. */
	static String textosDoRelatorio() throws Exception {
		JRViewer relatorio = (JRViewer) TelaDeTesteGac.esperar(JRViewer.class, null);
		Field contexto = JRViewer.class.getDeclaredField("viewerContext");
		contexto.setAccessible(true);
		StringBuilder textos = new StringBuilder();
		for (JRPrintPage pagina : ((JRViewerController) contexto.get(relatorio)).getJasperPrint().getPages()) {
			for (JRPrintElement elemento : pagina.getElements()) {
				textos.append(elemento instanceof JRPrintText ? ((JRPrintText) elemento).getFullText() + "|" : "");
			}
		}
		SwingUtilities.getWindowAncestor(relatorio).dispose();
		return textos.toString();
	}

	/**
	 * Duplicate check: the CPF already registered brings its person back; an unknown one brings none. A second PF
	 * with that CPF is refused with MN022.
	 */
	@Test
	public void verificaCpfDuplicado() throws Exception {
		new IncluirCadastroPessoaFisicaAction().executar(novaPessoaFisica("Joao Duplo", "11144477735"));
		try {
			new IncluirCadastroPessoaFisicaAction().executar(novaPessoaFisica("Joao Repetido", "11144477735"));
			fail();
		} catch (BBException e) {
			assertEquals("MN022", e.getKey());
		}
		VerificarCadastroDuplicadoForm form = new VerificarCadastroDuplicadoForm();
		form.setIdentificadorTO(identificador(1, "CPF"));
		form.setPessoaTO(new PessoaTO());
		form.setTextoIdentificacao("111.444.777-35");
		new VerificarCadastroDuplicadoAction().executar(form);
		assertEquals("Joao Duplo", form.getPessoaTO().getTextoNome());

		form.setTextoIdentificacao("222.333.444-05");
		new VerificarCadastroDuplicadoAction().executar(form);
		assertNull(form.getPessoaTO());
	}

	/** PJ: a company with CNPJ → PSS type 2 and CMPT_PJ rows. */
	@Test
	public void incluiPessoaJuridica() throws Exception {
		ManterCadastroPessoaForm form = new ManterCadastroPessoaForm();
		form.getPessoaJuridicaTO().setTextoNome("Empresa Exemplo Ltda");
		form.getPessoaJuridicaTO().setTextoSiglaNome("EEL");
		form.getListaDocumento().add(identificacao(2, "CNPJ", "11222333000181"));
		form.getListaEndereco().add(endereco());
		new IncluirCadastroPessoaJuridicaAction().executar(form);
		Integer codigo = (Integer) consultar("SELECT CD_PSS FROM IDFC WHERE TX_IDFC = ?", "11222333000181");
		assertEquals(2, ((Number) consultar("SELECT CD_TIP_PSS FROM PSS WHERE CD_PSS = ?", codigo)).intValue());
		assertEquals("EEL", consultar("SELECT TX_SG_NM FROM CMPT_PJ WHERE CD_PSS = ?", codigo));
	}

	/** A second PJ with a CNPJ already registered is refused with MN022: the CNPJ stays with the first one only. */
	@Test
	public void recusaPessoaJuridicaComCnpjJaCadastrado() throws Exception {
		for (String nome : new String[] { "Empresa Primeira", "Empresa Repetida" }) {
			ManterCadastroPessoaForm form = new ManterCadastroPessoaForm();
			form.getPessoaJuridicaTO().setTextoNome(nome);
			form.getListaDocumento().add(identificacao(2, "CNPJ", "22333444000190"));
			form.getListaEndereco().add(endereco());
			try {
				new IncluirCadastroPessoaJuridicaAction().executar(form);
				assertEquals("Empresa Primeira", nome);
			} catch (BBException e) {
				assertEquals("MN022", e.getKey());
			}
		}
		assertEquals(1, contar("IDFC", "TX_IDFC = ?", "22333444000190"));
	}

	/**
	 * Through Cadastro > Pessoas: NOVO CADASTRO, a PF, then on the same cleared screen a PJ (each with its document
	 * and an address, CONFIRMAR, SIM), VOLTAR; in the list the PJ ticked, EDITAR, a new name, CONFIRMAR; back in the
	 * list, EXCLUIR, CONFIRMAR, SIM: the PJ is deleted at once, the PF untouched.
	 */
	@Test
	public void incluiEditaEExcluiPessoaJuridicaPelaLista() throws Exception {
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		// closing a screen goes back to the one under it through the breadcrumb, as the main window's start wires it
		BBJMigalha.getInstance().addActionListener((ActionListener) contexto().getBean("viewPrincipalListener"));
		TelaDeTesteGac.clicar("NOVO CADASTRO");
		final ViewManterCadastro cadastro = (ViewManterCadastro) contexto().getBean("viewManterCadastro");
		incluirNaTela(cadastro, cadastro.getRadioFem(), "AAA MARIA DA LISTA", "31415926590");
		incluirNaTela(cadastro, cadastro.getRadioPessoaJuridica(), "AAA EMPRESA DA LISTA", "31415926000171");
		TelaDeTesteGac.clicar("VOLTAR");
		Integer codigo = (Integer) consultar("SELECT CD_PSS FROM IDFC WHERE TX_IDFC = ?", "31415926000171");
		editarNomeNaLista(cadastro, codigo, "AAA EMPRESA EDITADA");
		assertEquals("AAA EMPRESA EDITADA", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", codigo));
		marcarNaLista(codigo);
		TelaDeTesteGac.clicar("EXCLUIR");
		TelaDeTesteGac.clicar("CONFIRMAR");
		TelaDeTesteGac.clicar("SIM");
		TelaDeTesteGac.clicar("FECHAR");
		assertEquals(0, contar("PSS", "CD_PSS = ?", codigo));
		assertEquals("AAA MARIA DA LISTA", consultar("SELECT P.TX_NM FROM PSS P JOIN IDFC I ON I.CD_PSS = P.CD_PSS WHERE I.TX_IDFC = ?", "31415926590"));
	}

	/** On the registration screen PJ clicked, then PF again: the name takes its 50 characters again, not the 25 of the Razão Social. */
	@Test
	public void nomeDePessoaFisicaDepoisDaRazaoSocial() throws Exception {
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		TelaDeTesteGac.clicar("NOVO CADASTRO");
		final ViewManterCadastro cadastro = (ViewManterCadastro) contexto().getBean("viewManterCadastro");
		final String nome = "MARIA APARECIDA DOS SANTOS OLIVEIRA";
		final String[] lido = new String[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				cadastro.getRadioPessoaJuridica().doClick();
				cadastro.getRadioPessoaFisica().doClick();
				cadastro.getJTextNomePF().setText(nome);
				lido[0] = cadastro.getJTextNomePF().getText();
			}
		});
		assertEquals(nome, lido[0]);
	}

	/** On the registration screen: a CPF pasted into Nº Documento (Ctrl+V), then BACKSPACE → the pasted digits less the last. */
	@Test
	public void cpfColadoNoDocumentoFicaNaMascara() throws Exception {
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		TelaDeTesteGac.clicar("NOVO CADASTRO");
		final ViewManterCadastro cadastro = (ViewManterCadastro) contexto().getBean("viewManterCadastro");
		final BBJMask campo = cadastro.getTxtTipoDocumento().getJtfCampo();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				cadastro.getRadioFem().doClick();
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("529.982.247-25"), null);
				campo.paste();
				campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_BACK_SPACE, '\b'));
			}
		});
		assertEquals(campo.getText(), "5299822472", campo.getData().trim());
	}

	/** On the people query screen: into "parte do Nome", then out to "Data Início" → "do Nome" and "até o Nome" take typing again. */
	@Test
	public void faixaDeNomesVoltaDepoisDaParteDoNome() throws Exception {
		TelaDeTesteGac.janelaPrincipal();
		final boolean[] editaveis = new boolean[2];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				ViewConsultaCadastro consulta = new ViewConsultaCadastro();
				BBJText parte = consulta.getNomeParte().getJtfCampo();
				for (FocusListener ouvinte : parte.getFocusListeners()) {
					ouvinte.focusGained(new FocusEvent(parte, FocusEvent.FOCUS_GAINED));
					ouvinte.focusLost(new FocusEvent(parte, FocusEvent.FOCUS_LOST, false, consulta.getDataInicio()));
				}
				editaveis[0] = consulta.getNomeInicio().getJtfCampo().isEditable();
				editaveis[1] = consulta.getNomeFim().getJtfCampo().isEditable();
			}
		});
		assertTrue(editaveis[0] && editaveis[1]);
	}

	/**
	 * Address tab of a new registration: NOVO, an address with its UF and type, CONFIRMAR; NOVO again, the same street,
	 * district, city and CEP with no UF and no type chosen, CONFIRMAR → the message asks for the UF.
	 */
	@Test
	public void enderecoRepetidoSemUfPedeAUf() throws Exception {
		TelaDeTesteGac.abrir("GACMANTERCADLISTA");
		TelaDeTesteGac.clicar("NOVO CADASTRO");
		final ViewManterCadastro cadastro = (ViewManterCadastro) contexto().getBean("viewManterCadastro");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				cadastro.getRadioFem().doClick();
			}
		});
		TelaDeTesteGac.clicar(novoEndereco(cadastro, "Rua Repetida", 1), "CONFIRMAR");
		Window popup = novoEndereco(cadastro, "Rua Repetida", 0);
		TelaDeTesteGac.clicar(popup, "CONFIRMAR");
		String mensagem = mensagemMostrada();
		TelaDeTesteGac.clicar(popup, "FECHAR");
		assertEquals("O campo UF é obrigatório.", mensagem);
		assertEquals(1, cadastro.getListaEnderecos().size());
	}

	/**
	 * The address tab's NOVO; in the address popup the street, district, city and CEP typed, the first UF and type
	 * chosen when escolha is 1 (none when 0); gives the popup.
	 */
	private static Window novoEndereco(final ViewManterCadastro cadastro, final String rua, final int escolha) throws Exception {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				cadastro.getBbjbNovo(true).doClick();
			}
		});
		final ViewManterCadastroEndereco popup = (ViewManterCadastroEndereco) janelaMostrada(ViewManterCadastroEndereco.class);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				popup.getBbjlLogradouro().setText(rua);
				popup.getJtBairro().setText("Centro");
				popup.getJtCidade().setText("Brasilia");
				try {
					popup.getJtCep().getJtfCampo().setData("70000000");
				} catch (java.io.InvalidObjectException e) {
					throw new IllegalStateException(e);
				}
				popup.getCbUF().getComboBox().setSelectedIndex(escolha);
				popup.getCbEndereco().getcomboBoxTipoEndereco().setSelectedIndex(escolha);
			}
		});
		return popup;
	}

	/** The showing window of the type (waits up to 30 s). */
	static Window janelaMostrada(Class<? extends Window> tipo) throws Exception {
		for (int i = 0; i < 300; i++, Thread.sleep(100)) {
			for (Window janela : Window.getWindows()) {
				if (tipo.isInstance(janela) && janela.isShowing()) {
					return janela;
				}
			}
		}
		throw new IllegalStateException("nao apareceu na tela: " + tipo.getSimpleName());
	}

	/** The text of the message popup shown (waits up to 30 s); the popup is closed. */
	static String mensagemMostrada() throws Exception {
		final BBJPopupMensagem popup = (BBJPopupMensagem) janelaMostrada(BBJPopupMensagem.class);
		String mensagem = popup.getMensagem();
		TelaDeTesteGac.clicar(popup, "FECHAR");
		return mensagem;
	}

	/** On the registration screen: the radio clicked, the name and document typed, ADICIONAR, an address, CONFIRMAR, SIM. */
	private static void incluirNaTela(final ViewManterCadastro cadastro, final AbstractButton tipo, final String nome, final String documento)
			throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				tipo.doClick();
				cadastro.getJTextNomePF().setText(nome);
				cadastro.getTxtTipoDocumento().setText(documento);
			}
		});
		TelaDeTesteGac.clicar("ADICIONAR");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// as the address screen's CONFIRMAR hands it to the registration screen
				cadastro.getListaEnderecos().add(endereco());
				cadastro.preencherTabelaEnderecos();
			}
		});
		TelaDeTesteGac.clicar("CONFIRMAR");
		TelaDeTesteGac.clicar("SIM");
		TelaDeTesteGac.clicar("FECHAR");
	}

	/** In the people list shown: the person's row ticked, EDITAR, the new name, CONFIRMAR, FECHAR. */
	private static void editarNomeNaLista(final ViewManterCadastro cadastro, Integer codigo, final String nome) throws Exception {
		marcarNaLista(codigo);
		TelaDeTesteGac.clicar("EDITAR");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				cadastro.getJTextNomePF().setText(nome);
			}
		});
		TelaDeTesteGac.clicar("CONFIRMAR");
		TelaDeTesteGac.clicar("FECHAR");
	}

	/** Ticks the person's row in the people list shown. */
	private static void marcarNaLista(final Integer codigo) throws Exception {
		final BBJTableImpl<?> tabela = (BBJTableImpl<?>) TelaDeTesteGac.esperar(BBJTableImpl.class, null);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < tabela.getDataListTabela().size(); i++) {
					if (codigo.equals(((DadosCadastro) tabela.getDataListTabela().get(i)).getCodigoPessoa())) {
						tabela.setRowSelectionInterval(i, i);
						tabela.getBbtModel().marcaLinha();
					}
				}
			}
		});
	}

	/** Bank 999, its agency 1234 and an account of a person → IFC, AG_IFC, CC_CLI rows. */
	@Test
	public void incluiBancoAgenciaEConta() throws Exception {
		ManterInstituicaoFinanceiraForm banco = new ManterInstituicaoFinanceiraForm();
		banco.setCodigoInstituicaoFinanceira("999");
		banco.setTextoNomeInstituicaoFinanceira("Banco de Teste");
		banco.setTipoInstituicaoFinanceira("0");
		banco.setInstituicaoPagamento(false);
		new IncluirInstituicaoFinanceiraAction().executar(banco);
		assertNull(banco.getMensagem());
		assertEquals("Banco de Teste", consultar("SELECT TX_NM_IFC FROM IFC WHERE CD_IFC = 999"));
		new IncluirInstituicaoFinanceiraAction().executar(banco);
		assertNotNull("same code twice → MP021", banco.getMensagem());

		InstituicaoFinanceiraTO ifc = new InstituicaoFinanceiraTO();
		ifc.setCodigoInstituicaoFinanceira(999);
		ManterAgenciaInstituicaoFinanceiraForm agencia = new ManterAgenciaInstituicaoFinanceiraForm();
		agencia.setCodigoInstituicaoFinanceira(ifc);
		agencia.setCodigoAgenciaInstituicaoFinanceira("1234");
		agencia.setNomeAgenciaInstituicaoFinanceira("Centro");
		new IncluirAgenciaInstituicaoFinanceiraAction().executar(agencia);
		assertEquals("Centro", consultar("SELECT TX_DCR FROM AG_IFC WHERE CD_IFC = 999 AND CD_AG = 1234"));

		ManterCadastroPessoaForm pessoa = novaPessoaFisica("Titular da Conta", "39053344705");
		new IncluirCadastroPessoaFisicaAction().executar(pessoa);
		ManterContaCorrenteForm conta = new ManterContaCorrenteForm();
		conta.setPessoaTO(pessoa.getPessoaFisicaTO());
		// as ViewManterContaCorrentePopup puts the person chosen on the list into the account's key
		conta.getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setCodigoPessoa(pessoa.getPessoaFisicaTO().getCodigoPessoa());
		conta.getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setPessoaTO(pessoa.getPessoaFisicaTO());
		conta.setCodigoInstituicaoFinanceira(ifc);
		conta.setCodigoAgenciaInstituicaoFinanceira(agencia.getAgenciaTO());
		conta.getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setCodigoContaCorrente(56789L);
		conta.setCodigoDigitoVerificadorContaOutraInstituicaoFinanceira("3");
		conta.setStatusConta("1");
		// the description field as the screen hands it to the form (component name textoDescricaoContaCorrente)
		conta.setTextoDescricaoContaCorrente("Conta salario");
		new IncluirContaCorrenteAction().executar(conta);
		assertEquals(conta.getMensagem(), 1, conta.getTipoDeMensagem());
		assertEquals("3", consultar("SELECT DV_CC FROM CC_CLI WHERE CD_CC = 56789 AND CD_IFC = 999 AND CD_AG = 1234"));
		assertEquals("Conta salario", consultar("SELECT TX_DCR_CC FROM CC_CLI WHERE CD_CC = 56789 AND CD_IFC = 999 AND CD_AG = 1234"));
	}

	static ManterCadastroPessoaForm novaPessoaFisica(String nome, String cpf) throws Exception {
		ManterCadastroPessoaForm form = new ManterCadastroPessoaForm();
		form.getPessoaFisicaTO().setTextoNome(nome);
		form.getPessoaFisicaTO().setTextoSexo('F');
		NacionalidadeTO brasileira = new NacionalidadeTO();
		brasileira.setCodigoNacionalidade(1);
		form.setNacionalidade(brasileira);
		form.getListaDocumento().add(identificacao(1, "CPF", cpf));
		form.getListaEndereco().add(endereco());
		ContatoTO contato = new ContatoTO();
		TipoContatoTO telefone = new TipoContatoTO();
		telefone.setCodigoTipoContato(1);
		contato.setTipoContatoTO(telefone);
		contato.setTextoContato("6133334444");
		form.getListaContatos().add(contato);
		return form;
	}

	/** The document type as the screen's combo gets it (DominioFacade.consultarListaTipoDocumento). */
	static IdentificadorTO identificador(int tipoPessoa, String descricao) throws Exception {
		TipoPessoaTO tipo = new TipoPessoaTO();
		tipo.setCodigoTipoPessoa(tipoPessoa);
		for (IdentificadorTO to : facades().novoDominioFacade().consultarListaTipoDocumento(tipo)) {
			if (descricao.equals(to.getTipoDocumentoTO().getTextoDescricao())) {
				return to;
			}
		}
		throw new AssertionError("tipo de documento " + descricao);
	}

	/** A document as ViewManterCadastro.adicionarDocumentoLista builds it. */
	static IdentificacaoTO identificacao(int tipoPessoa, String descricao, String numero) throws Exception {
		IdentificadorTO tipo = identificador(tipoPessoa, descricao);
		IdentificacaoTO to = new IdentificacaoTO();
		to.setTipoDocumentoTO(tipo.getTipoDocumentoTO());
		to.setIdentificadorTO(tipo);
		to.getId().setTextoIdentificacao(numero);
		to.setIndicadorEstadoIdentificacao('1');
		return to;
	}
}
