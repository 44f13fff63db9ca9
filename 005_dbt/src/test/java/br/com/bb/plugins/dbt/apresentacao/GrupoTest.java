/*
 * Tests client-group maintenance by driving the screen actions through their forms against the
 * test database and checking the rows they write. The main test includes two groups for a new
 * convenente, expects a repeated name to be refused, renames one group, gives the other a member
 * through an authorization, and then deletes. Deleting the group with a member must fail and
 * deleting the empty one must succeed. The static helpers include a group and find it again by its
 * description in the paged group list, so other tests can reuse them. They only work after a
 * convenente and its convenio exist.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.AlterarGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ConsultarListaGruposClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ExcluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.IncluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;

import java.util.Collections;

import org.junit.Test;

/** Client groups of the convenente: include, list, rename, delete (refused while the group has members). */
public class GrupoTest extends BancoDeTesteDBT {

	@Test
	public void mantemGruposDeClientes() throws Exception {
		int convenente = novoConvenente("EMPRESA DOS GRUPOS LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		GrupoClienteRecebimentoTO condominio = novoGrupo(convenio, "CONDOMINIO");
		GrupoClienteRecebimentoTO escola = novoGrupo(convenio, "ESCOLA");
		// Both groups are stored under the new convenente's code, so the count is exactly two.
		assertEquals(2, contar("GR_CLI_RCBT", "CD_PSS_CVNT = ?", convenente));
		try {
			// Including "ESCOLA" a second time must throw a BBException with key MP044; getting
			// past this call fails the test.
			novoGrupo(convenio, "ESCOLA");
			fail("grupo repetido incluído");
		} catch (BBException e) {
			assertEquals("MP044", e.getKey());
		}

		ManterGrupoClienteForm edicao = new ManterGrupoClienteForm();
		edicao.setGrupoClienteSelecionado(escola);
		edicao.setTextoDescricaoGR("ESCOLA INFANTIL");
		new AlterarGrupoClienteAction().executar(edicao);
		assertEquals("ESCOLA INFANTIL", consultar("SELECT TX_DCR FROM GR_CLI_RCBT WHERE CD_GR_CLI_RCBT = ?",
				escola.getCodigoGrupoClienteRecebimento()));

		ManterCadastroPessoaForm cliente = ClienteTest.novaPessoaFisica("PEDRO ALVES", cpf(novoNumero()));
		new IncluirClienteAction().executar(cliente);
		// The identifier text joins "GRUPO-" and the convenente code, which keeps it distinct
		// between tests; this authorization makes the client the group's only member.
		novaAutorizacao(convenio, cliente.getPessoaFisicaTO(), "GRUPO-" + convenente, condominio);
		assertEquals(1, contar("MBR_GR_CLI_RCBT", "CD_GR_CLI_RCBT = ?", condominio.getCodigoGrupoClienteRecebimento()));

		ManterGrupoClienteForm exclusao = new ManterGrupoClienteForm();
		// Deletion works on the rows in the table list, here only the group that has one member,
		// so MP045 is expected.
		exclusao.setListaGrupoClienteTabela(Collections.singletonList(condominio));
		try {
			new ExcluirGrupoClienteAction().executar(exclusao);
			fail("grupo com membros excluído");
		} catch (BBException e) {
			assertEquals("MP045", e.getKey());
		}
		exclusao.setListaGrupoClienteTabela(Collections.singletonList(escola));
		new ExcluirGrupoClienteAction().executar(exclusao);
		// With the empty group deleted, the count drops from two to one, leaving only the group
		// with a member.
		assertEquals(1, contar("GR_CLI_RCBT", "CD_PSS_CVNT = ?", convenente));
	}

	/** A group as the "new group" popup includes it, read back from the group list. */
	static GrupoClienteRecebimentoTO novoGrupo(ConvenioTO convenio, String nome) throws Exception {
		ManterGrupoClienteForm form = new ManterGrupoClienteForm();
		form.setCMBconvenioTO(convenio);
		form.setTextoDescricaoGR(nome);
		new IncluirGrupoClienteAction().executar(form);
		return grupoDaLista(nome);
	}

	/** A new group with, for each name, a PF client whose authorization (identifier name + convenente) is in it. */
	static GrupoClienteRecebimentoTO novoGrupoComMembros(ConvenioTO convenio, String nomeGrupo, int convenente, String... membros)
			throws Exception {
		GrupoClienteRecebimentoTO grupo = novoGrupo(convenio, nomeGrupo);
		for (String nome : membros) {
			ManterCadastroPessoaForm cliente = ClienteTest.novaPessoaFisica(nome, cpf(novoNumero()));
			new IncluirClienteAction().executar(cliente);
			// The identifier text is the client's name followed by the convenente code, so for the
			// name "ANA" and convenente 7 it is "ANA7".
			novaAutorizacao(convenio, cliente.getPessoaFisicaTO(), nome + convenente, grupo);
		}
		return grupo;
	}

	/** The group of the selected convenente named so, from the group list. */
	static GrupoClienteRecebimentoTO grupoDaLista(String nome) {
		ManterGrupoClienteForm lista = new ManterGrupoClienteForm();
		// Only page 1 is listed, so a group that falls on a later page is not found and the
		// AssertionError below is thrown.
		lista.setPaginaAtual(1);
		new ConsultarListaGruposClienteAction().executar(lista);
		for (GrupoClienteRecebimentoTO grupo : lista.getColecaoDeRegistros()) {
			// The first group whose description equals the name exactly is returned.
			if (nome.equals(grupo.getTextoDescricao())) {
				return grupo;
			}
		}
		throw new AssertionError("grupo " + nome + " fora da lista");
	}
}
