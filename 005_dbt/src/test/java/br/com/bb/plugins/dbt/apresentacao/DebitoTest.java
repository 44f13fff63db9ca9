/*
 * Takes one debit authorization of one client through each action of the debit-data screen,
 * checking TX_EST_IDFR and IN_IMPS by code after each step. The authorization is made with
 * novaAutorizacao and found again through ConsultarListaDadosDeDebitoAction in a new session. The
 * same listed TO then goes through print marking, deactivation, activation and two deletes. The
 * order matters: the first delete runs while the authorization is active and only moves it to 'G',
 * and the row is removed only after it has been deactivated.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.AlterarEstadoImpressaoDaListaAutorizacaoDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.AtivarSituacaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ConsultarListaDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.DesativarSituacaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ExcluirDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClienteDebito;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;

import java.util.Collections;

import org.junit.Test;

/** Debit identifiers / authorisations of the convenente's clients: include, list, mark printed, deactivate, activate, delete. */
public class DebitoTest extends BancoDeTesteDBT {

	@Test
	public void mantemAutorizacaoDeDebito() throws Exception {
		// The convenente code goes into the identification text, so each convenente gets its own
		// text.
		int convenente = novoConvenente("EMPRESA DAS AUTORIZACOES LTDA");
		ManterCadastroPessoaForm cliente = ClienteTest.novaPessoaFisica("CARLOS SOUZA", cpf(novoNumero()));
		new IncluirClienteAction().executar(cliente);
		// novaAutorizacao returns the new CD_IDFR_DEB. Every later query and assertion is keyed on
		// that code.
		int codigo = novaAutorizacao(convenioDoConvenente(), cliente.getPessoaFisicaTO(), "CLIENTE-" + convenente);
		// The agency of the convênio's account is kept so it can be compared with the agency shown
		// in the table row.
		int agencia = convenioDoConvenente().getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia();
		assertEquals("A", consultar("SELECT TX_EST_IDFR FROM IDFR_CLI_DEB WHERE CD_IDFR_DEB = ?", codigo));

		// the screen is opened on a client of the client list, later (a session of its own)
		novaSessao();
		// A fresh form in the new session finds the authorization only through the person set as
		// its filter, not through objects kept from the inclusion.
		ManterDadosDeDebitoForm form = new ManterDadosDeDebitoForm();
		form.setPaginaAtual(1);
		form.getIdentificadorClienteDebitoTODecorator().setPessoaTO(cliente.getPessoaFisicaTO());
		new ConsultarListaDadosDeDebitoAction().executar(form);
		// Only one authorization exists for this client, so the page holds exactly one.
		assertEquals(1, form.getPaginadorTO().getColecaoDeRegistros().size());
		IdentificadorClienteDebitoTO autorizacao = (IdentificadorClienteDebitoTO) form.getPaginadorTO().getColecaoDeRegistros().iterator().next();
		assertEquals(codigo, autorizacao.getCodigoIdentificadorClienteDebito().intValue());
		// its row as preecherTabelaDados makes it: the agency of its account
		IdentificadorClienteDebitoTODecorator linha = new IdentificadorClienteDebitoTODecorator();
		linha.setIdentificadorClienteDebitoTO(autorizacao);
		linha.setAgenciaInstituicaoFinanceiraTODaDecorator(autorizacao.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO());
		// The row's agency text is split on "-", and the part before it must equal the convênio's
		// agency number.
		assertEquals(String.valueOf(agencia), new DadosCadastroClienteDebito(linha).getAgencia().split("-")[0]);

		// the authorisation printed (client report): marked printed
		assertEquals("2", consultar("SELECT IN_IMPS FROM IDFR_CLI_DEB WHERE CD_IDFR_DEB = ?", codigo));
		// A new authorization starts with IN_IMPS "2". Marking the list as printed sets it to "1"
		// for each TO in the set, here a single one.
		ManterClienteForm impressao = new ManterClienteForm();
		impressao.setConjuntoIdentificadorClienteDebito(Collections.singleton(autorizacao));
		new AlterarEstadoImpressaoDaListaAutorizacaoDeDebitoAction().executar(impressao);
		assertEquals("1", consultar("SELECT IN_IMPS FROM IDFR_CLI_DEB WHERE CD_IDFR_DEB = ?", codigo));

		// The listed TO becomes the target of the state actions that follow, which all act on the
		// same form.
		form.setIdentificadorClienteDebitoTO(autorizacao);
		new DesativarSituacaoDebitoAction().executar(form);
		assertTrue(form.isDesativar());
		assertEquals("I", consultar("SELECT TX_EST_IDFR FROM IDFR_CLI_DEB WHERE CD_IDFR_DEB = ?", codigo));
		new AtivarSituacaoDebitoAction().executar(form);
		assertEquals("A", consultar("SELECT TX_EST_IDFR FROM IDFR_CLI_DEB WHERE CD_IDFR_DEB = ?", codigo));

		// an active one waits for the bank ('G'); an inactive one is deleted
		new ExcluirDadosDeDebitoAction().executar(form);
		// An active authorization is not removed by the delete: it moves to 'G' and keeps its row.
		assertEquals("G", consultar("SELECT TX_EST_IDFR FROM IDFR_CLI_DEB WHERE CD_IDFR_DEB = ?", codigo));
		new DesativarSituacaoDebitoAction().executar(form);
		// Once the authorization has been deactivated, the same delete action sets isExclusao and
		// removes the row, so the count by code drops to 0.
		new ExcluirDadosDeDebitoAction().executar(form);
		assertTrue(form.isExclusao());
		assertEquals(0, contar("IDFR_CLI_DEB", "CD_IDFR_DEB = ?", codigo));
	}
}
