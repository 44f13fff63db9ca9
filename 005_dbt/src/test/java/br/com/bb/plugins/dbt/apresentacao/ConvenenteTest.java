/*
 * Drives the convenente and convênio actions and views directly, without windows, against the
 * shared test database that BancoDeTesteDBT sets up. Each test creates its own convenente with
 * novoConvenente and runs the form-based actions (consult, edit, delete, list) or a facade. It
 * then checks the outcome in the form, in the access controller's current convenente, or by SQL
 * through consultar and contar. The tests read the controller's convenente right after
 * novoConvenente as the one just created. All lookups search whole lists for the code just made,
 * because other test classes leave their rows in the same database.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ConsultarConvenentesAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.EditarConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ExcluirConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.SelecionarCovenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.SelecionarConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.view.ViewGerenciarConvenente;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.EditarConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.ExcluirConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.ListarConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.view.ViewManterConvenioConvenenteEditar;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioConvenenteDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubConvenioDecorator;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

/** Select the convenente, manage convenentes, their convênios and layout version. */
public class ConvenenteTest extends BancoDeTesteDBT {

	/** The combo lists the module's convenentes; confirming puts the chosen one in the access controller. */
	@Test
	public void selecionaConvenente() throws Exception {
		// Two convenentes are made so that picking the second proves the selection does not just
		// take the first item.
		int primeiro = novoConvenente("PRIMEIRA EMPRESA LTDA");
		int segundo = novoConvenente("SEGUNDA EMPRESA LTDA");
		DominioForm dominio = new DominioForm();
		new ConsultarListaConvenenteAction().executar(dominio);
		ConvenenteTO escolhido = null;
		// The list holds every convenente in the shared database, so the created one is matched by
		// its code, not by position; escolhido stays null if it is missing, and the assertion
		// below catches that.
		for (ConvenenteTO convenente : dominio.getListaConvenente()) {
			if (convenente.getCodigoPessoaConvenente() == segundo) {
				escolhido = convenente;
			}
		}
		assertNotNull(escolhido);
		// The check is at least two rather than exactly two, because other test classes leave
		// their convenentes in the same database.
		assertTrue(dominio.getListaConvenente().size() >= 2);

		SelecionarConvenenteForm form = new SelecionarConvenenteForm();
		form.setConvenente(escolhido);
		// The chosen convenente is read back below through a new controller taken from the
		// factory, not through the form.
		new SelecionarCovenenteAction().executar(form);

		ConvenenteTO atual = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
		// intValue makes both arguments primitive, so the numeric overload of assertEquals
		// compares the codes.
		assertEquals(segundo, atual.getCodigoPessoaConvenente().intValue());
		assertEquals("SEGUNDA EMPRESA LTDA", atual.getPessoaTO().getTextoNome());
		assertTrue(primeiro != segundo);
	}

	/** In a service no convenente offers (the main program's tab) the combo lists none. */
	@Test
	public void listaNenhumConvenenteSemConvenenteNoServico() throws Exception {
		// Switches the controller to the GAC service; the finally block re-enters the module, so
		// later tests see the DBT service again even when the assertion fails.
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().atualizaServico("GAC");
		try {
			DominioForm dominio = new DominioForm();
			new ConsultarListaConvenenteAction().executar(dominio);
			assertTrue(dominio.getListaConvenente().isEmpty());
		} finally {
			entrarNoModulo();
		}
	}

	/** Convenentes: list, add an address, refuse to delete while it has a convênio (MP047). */
	@Test
	public void gerenciaConvenente() throws Exception {
		int codigo = novoConvenente("EMPRESA GERENCIADA LTDA");
		ManterConvenenteForm form = new ManterConvenenteForm();
		form.setPaginaAtual(0); // every page: the test classes share one database
		new ConsultarConvenentesAction().executar(form);
		ConvenenteTODecorator convenente = null;
		for (ConvenenteTODecorator c : form.getListaConvenente()) {
			if (c.getConvenente().getCodigoPessoaConvenente() == codigo) {
				convenente = c;
			}
		}
		assertNotNull(convenente);
		assertEquals("EMPRESA GERENCIADA LTDA", convenente.getTextoNome());

		// The edit applies the address fields below to the convenentes set as selected, here only
		// the one created.
		form.setListaConvenentesSelecionados(Collections.singletonList(convenente));
		form.setTextoLogradouro("RUA DAS FLORES 10");
		form.setTextoBairro("CENTRO");
		form.setTextoCidade("BRASILIA");
		form.setTextoCep("70000-000");
		UnidadeFederativaBrasilTO uf = new UnidadeFederativaBrasilTO();
		uf.setTextoSiglaUf("DF");
		form.setUnidadeFederativaBrasilTO(uf);
		new EditarConvenenteAction().executar(form);
		// The CEP is typed with a hyphen and stored as digits only: 70000-000 becomes 70000000 in
		// LGR.TX_CEP.
		assertEquals("70000000", consultar("SELECT TX_CEP FROM LGR WHERE CD_PSS = ?", codigo));

		// The selection is set again before the delete; the convenente still has the convênio
		// created with it, so the action must refuse with key MP047.
		form.setListaConvenentesSelecionados(Collections.singletonList(convenente));
		try {
			new ExcluirConvenenteAction().executar(form);
			// Reached only if the delete went through, which this test counts as a failure.
			fail("convenente com convênio excluído");
		} catch (BBException e) {
			assertEquals("MP047", e.getKey());
			assertNotNull(e.getMessage());
		}
	}

	/**
	 * IMPRIMIR on the convenentes' list, for a convenente other than the one the module works on: its convênio's
	 * row has the size of its own debit identifier.
	 */
	@Test
	public void imprimeOConvenioDeOutroConvenente() throws Exception {
		int impresso = novoConvenente("EMPRESA IMPRESSA LTDA");
		novoConvenente("EMPRESA SELECIONADA LTDA");
		ManterConvenenteForm form = new ManterConvenenteForm();
		form.setPaginaAtual(0); // every page: the test classes share one database
		new ConsultarConvenentesAction().executar(form);
		// The convenente selected for printing is the first one made; novoConvenente was called
		// again afterwards, so the module now works on a different convenente.
		for (ConvenenteTODecorator c : form.getListaConvenente()) {
			if (c.getConvenente().getCodigoPessoaConvenente() == impresso) {
				form.setListaConvenentesSelecionados(Collections.singletonList(c));
			}
		}
		ViewGerenciarConvenente tela = new ViewGerenciarConvenente();
		tela.setForm(form);
		// getListaConvenente is not public, so it is called through reflection after
		// setAccessible, on a view holding the form set above.
		Method relatorio = ViewGerenciarConvenente.class.getDeclaredMethod("getListaConvenente");
		relatorio.setAccessible(true);
		// Takes the first report row (the one selected convenente) and then its first convênio;
		// the unchecked cast expects RelatorioConvenenteDecorator elements.
		RelatorioSubConvenioDecorator convenio = ((Collection<RelatorioConvenenteDecorator>) relatorio.invoke(tela))
				.iterator().next().getListaConveniosTO().iterator().next();
		// String.valueOf turns the database value into text, because getTamanho is compared as a
		// String.
		assertEquals(String.valueOf(consultar("SELECT NR_TAM_IDFR_DEB FROM CVN_DEB WHERE CD_PSS_CVNT = ?", impresso)),
				convenio.getTamanho());
	}

	/** EDITAR on a convênio of a convenente other than the one the module works on shows its layout (4). */
	@Test
	public void editaOConvenioDeOutroConvenente() throws Exception {
		novoConvenente("EMPRESA EDITADA LTDA");
		ManterConvenioForm anterior = new ManterConvenioForm();
		anterior.setConvenenteTO(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO());
		// Lists page 1 of the convênios of the convenente that is current at this point, EMPRESA
		// EDITADA.
		anterior.setPaginaAtual(1);
		new ListarConvenioAction().executar(anterior);
		// The whole listed collection is passed as the selection that the edit view reads from its
		// previous form.
		anterior.setConvenioSelecionado(anterior.getColecaoConvenioTO());
		// A second convenente becomes the module's one after the list was taken, so the view edits
		// a convênio of a convenente other than the current one; its layout radio 4 must still be
		// selected.
		novoConvenente("EMPRESA DO MODULO LTDA");
		ViewManterConvenioConvenenteEditar tela = new ViewManterConvenioConvenenteEditar();
		tela.setFormAnterior(anterior);
		tela.inicializaTela();
		assertTrue(tela.getRdLyt4().isSelected());
	}

	/** Once its convênio is deleted, the convenente configured in this session is deleted with its service link. */
	@Test
	public void excluiConvenenteSemConvenio() throws Exception {
		int codigo = novoConvenente("EMPRESA EXCLUIDA LTDA");
		ManterConvenioForm exclusao = new ManterConvenioForm();
		// The convenente's convênio is deleted first, because deleting a convenente that still has
		// a convênio is refused (see gerenciaConvenente).
		exclusao.setConvenioTO(convenioDoConvenente());
		new ExcluirConvenioAction().executar(exclusao);

		ManterConvenenteForm form = new ManterConvenenteForm();
		form.setPaginaAtual(0); // every page: the test classes share one database
		new ConsultarConvenentesAction().executar(form);
		for (ConvenenteTODecorator c : form.getListaConvenente()) {
			if (c.getConvenente().getCodigoPessoaConvenente() == codigo) {
				form.setListaConvenentesSelecionados(Collections.singletonList(c));
			}
		}
		new ExcluirConvenenteAction().executar(form);
		// Both the convenente row (CVNT) and its service link (SRVC_CVNT) must be gone for this
		// code.
		assertEquals(0, contar("CVNT", "CD_PSS_CVNT = ?", codigo));
		assertEquals(0, contar("SRVC_CVNT", "CD_PSS_CVNT = ?", codigo));
	}

	/** List the convenente's convênios, change the description and layout version, delete it. */
	@Test
	public void mantemConvenioELeiaute() throws Exception {
		int codigo = novoConvenente("EMPRESA DO CONVENIO LTDA");
		ManterConvenioForm form = new ManterConvenioForm();
		form.setConvenenteTO(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO());
		form.setPaginaAtual(1);
		new ListarConvenioAction().executar(form);
		// Exactly one convênio: the one created together with this convenente.
		assertEquals(1, form.getColecaoConvenioTO().size());
		ConvenioTO convenio = form.getColecaoConvenioTO().iterator().next();

		ManterConvenioForm edicao = new ManterConvenioForm();
		edicao.setConvenioTO(convenio);
		edicao.setTextoDescricaoConvenio("CONVENIO DE AGUA");
		new EditarConvenioAction().executar(edicao);
		assertEquals("CONVENIO DE AGUA", consultar("SELECT TX_DCR_CVN FROM CVN WHERE CD_PSS_CVNT = ?", codigo));

		ManterConvenioFacade facade = DBTFacadeFactory.getInstancia().novoManterConvenioFacade();
		// The convênio's debit record is read through the facade, its layout number is set to 5
		// and saved; NR_VRS_LAUT is read back as a Number, because the JDBC type returned for the
		// column is not fixed here.
		ConvenioDebitoTO convenioDebito = facade.obtemConvenioDebitoPor(convenio);
		convenioDebito.setNumeroLayout(5);
		facade.salvarTipoLayout(convenioDebito);
		assertEquals(5, ((Number) consultar("SELECT NR_VRS_LAUT FROM CVN_DEB WHERE CD_PSS_CVNT = ?", codigo)).intValue());

		ManterConvenioForm exclusao = new ManterConvenioForm();
		exclusao.setConvenioTO(convenio);
		new ExcluirConvenioAction().executar(exclusao);
		// A null message on the form means the delete raised no warning; CVN then has no row left
		// for the convenente.
		assertNull(exclusao.getMensagem());
		assertEquals(0, contar("CVN", "CD_PSS_CVNT = ?", codigo));
	}
}
