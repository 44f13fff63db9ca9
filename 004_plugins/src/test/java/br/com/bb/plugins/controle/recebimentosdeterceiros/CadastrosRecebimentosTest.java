/*
 * Exercises the receivables registers of the configured convenente against an environment rebuilt
 * in a temporary folder before every test. Tests create clients and movements through the
 * RemessaRetornoTest helpers, drive the controller singletons as the dialogs would, and then check
 * the stored rows through the persistence singletons' localizado, obter and list calls. Lists
 * opened through a controller fill in the background, so those tests poll the row count before
 * asserting. Dialog messages are collected in AmbienteRecebimentos.mensagens, and the answer to
 * any question is taken from AmbienteRecebimentos.resposta, which a test sets before triggering
 * the dialog.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;

import java.util.Date;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Cadastros do convenente configurado: grupos, filtro e exclusão de vários clientes, expurgo.
 */
public class CadastrosRecebimentosTest {

	/**
	 * JUnit creates a new root folder before each test and deletes it afterwards, so each test's
	 * environment and configuration start empty and counts such as "one group" or "remessa number
	 * 1" hold.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void preparar() throws Throwable {
		// The environment is prepared on the fresh root first, and the configuration that sets up
		// the convenente and convênio is then written into the same root.
		AmbienteRecebimentos.preparar(pasta.getRoot());
		RemessaRetornoTest.configurar(pasta.getRoot());
	}

	/** Grupo de clientes do convênio, com um cliente membro. */
	@Test
	public void grupoDeClientes() throws Throwable {
		// After salvarGrupo, g is read again for its group code, which becomes the group of the
		// first client below.
		GrupoClienteRecebimento g = new GrupoClienteRecebimento();
		g.setTextoDescricao("CONDOMINIO BLOCO A");
		g.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		g.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleGrupoClientes.getControleGrupoClientes().salvarGrupo(g, 'I');
		// Exactly one group is expected because the folder is new for each test, so no group
		// exists before this insert ('I').
		assertEquals(1, ControleGrupoClientes.getControleGrupoClientes().obterListaGrupoPorConvenio(RemessaRetornoTest.CONVENIO).size());

		// movimento por grupo: os clientes do grupo, de que MovimentoCadastroGrupo faz um movimento cada
		RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455", g.getCodigoGrupoClienteRecebimento());
		// This client gets no group, so the filter below must leave it out; with it, the count
		// would be 2.
		RemessaRetornoTest.cliente("FORA DO GRUPO", "0000000002", "0000543210");
		// como MovimentoCadastroGrupo.existemClientes
		RecebimentoDBT filtro = new RecebimentoDBT();
		// The filter matches the convenente's own identifier "DBT" plus the convênio number and
		// the group code set on the next lines; only CLIENTE UM qualifies, hence size 1.
		filtro.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		filtro.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		filtro.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificadorRel("DBT" + RemessaRetornoTest.CONVENIO);
		filtro.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(g.getCodigoGrupoClienteRecebimento());
		assertEquals(1, ControleMovimento.getControleMovimento().obterListaIDDBTSituacaoOK(filtro).size());
	}

	/** Filtro da lista de clientes pelo nome e exclusão de vários (identificações e recebimentos juntos). */
	@Test
	public void filtroEExclusaoDeVariosClientes() throws Throwable {
		IdentificadorDBT id = RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455");
		RemessaRetornoTest.cliente("OUTRO DOIS", "0000000002", "0000543210");
		RecebimentoDBT r = RemessaRetornoTest.movimento(id, 10);
		// como DialogFiltroCliente.montarFiltro
		Filtro filtro = new Filtro();
		filtro.setCodigoFiltro("Recebimentos de Terceiros");
		// "UM" matches "CLIENTE UM" but not "OUTRO DOIS", so exactly one row is expected once the
		// list is filled.
		filtro.setCampo("NomePessoa", "UM");
		filtro.setCampo("TipoLista", "Cliente");
		filtro.setCampo("codigoPessoaConvenente", ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleCliente.getControleCliente().abrirManutencaoCliente(filtro);
		IInterfaceGerenciadorListas lista = ControleCliente.getControleCliente().getInterfaceLista();
		// The list fills in the background. This waits up to 50 × 100 ms = 5 s for the first row
		// instead of failing at once on an empty list.
		for (int i = 0; i < 50 && lista.getQuantidadeLinhas() == 0; i++) {
			Thread.sleep(100);
		}
		// The extra 300 ms lets any rows still loading arrive, so the count below is not taken
		// partway through the load.
		Thread.sleep(300);
		assertEquals(1, lista.getQuantidadeLinhas());

		String codigo = id.getIdentificacaoDBT().getCodigoPessoaRel();
		// The selection is given as a table with one row and one column, holding the client's
		// person code, as the list would pass it.
		ControleCliente.getControleCliente().abrirExclusaoVariosClientes(new Object[][] { { codigo } });
		ClienteDBT c = new ClienteDBT();
		c.getPessoa().setCodigoPessoa(codigo);
		c.getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// Both the client's link to this convenente and its movement r must be gone, so the
		// exclusion removes identifications and receipts together.
		assertFalse(ClienteDBTBD.getClienteDBTBD().localizado(c));
		assertFalse(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r));
	}

	/** Expurgo manual dos recebimentos do convênio num período. */
	@Test
	public void expurgo() throws Throwable {
		RecebimentoDBT r = RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455"), 10);
		assertTrue(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r));
		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		// The 30L keeps the arithmetic in long: 30 × 86,400,000 = 2,592,000,000, which is above
		// the int maximum of 2,147,483,647 and would overflow as an int. The window runs from 30
		// days before now to 30 days after now.
		Date inicio = new Date(System.currentTimeMillis() - 30L * 86400000);
		Date fim = new Date(System.currentTimeMillis() + 30L * 86400000);
		ControleExpurgo.getControleExpurgo().processarExpurgo(inicio, fim, conv, false);
		// The collected messages are the failure text, so a failed run shows what the purge
		// actually reported.
		assertTrue(AmbienteRecebimentos.mensagens.toString(), AmbienteRecebimentos.mensagens.contains("Expurgo realizado com sucesso!"));
		assertFalse(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r));
	}

	/** Exclusão de um recebimento do cliente: só ele sai, o outro recebimento do cliente fica. */
	@Test
	public void exclusaoDeUmRecebimentoDoCliente() throws Throwable {
		IdentificadorDBT id = RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455");
		RecebimentoDBT r1 = RemessaRetornoTest.movimento(id, 10);
		RecebimentoDBT r2 = RemessaRetornoTest.movimento(id, 20);
		ClienteDBT c = new ClienteDBT();
		c.getPessoa().setCodigoPessoa(id.getIdentificacaoDBT().getCodigoPessoaRel());
		// Only the client's person code is set on c. The check below requires r2 to stay, so the
		// exclusion acts on the one receipt given.
		ControleCliente.getControleCliente().excluirRecebimento(r1, c);
		assertFalse(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r1));
		assertTrue(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r2));
	}

	/** Expurgo automático ao sair, pelos dias de retenção do convênio (a saída é recusada). */
	@Test
	public void expurgoAutomaticoAoSair() throws Throwable {
		RecebimentoDBT r = RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455"), 10);
		// Dating the receipt 40 days back puts it beyond the 30 retention days set below. alterar
		// stores the older date so the automatic purge can see it.
		r.setDataRecebimento(new Date(System.currentTimeMillis() - 40L * 86400000));
		RecebimentoDBTBD.getRecebimentoDBTBD().alterar(r);
		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		conv.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// conv is loaded from storage first, so the save below writes the stored convênio back
		// with only the automatic-maintenance flag and the retention days changed.
		ControleConvenente.getControleConvenente().obterConvenio(conv);
		conv.setIndicadorManutencaoAutomaticaID("1");
		conv.setQuantidadeDiasRetencaoDBT(30);
		ConvenioDBTBD.getConvenioDBTBD().salvar(conv);
		// A "no" answer keeps the application open. The test still expects the exit question to
		// have been asked and the old receipt to be purged.
		AmbienteRecebimentos.resposta = IConstantesMensagens.MSG_BTN_NAO;
		AmbienteRecebimentos.programa.sair();
		assertTrue(AmbienteRecebimentos.mensagens.toString(), AmbienteRecebimentos.mensagens.contains("Deseja sair da aplicação?"));
		assertFalse(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r));
	}

	/** Movimentos a partir de uma remessa anterior (os seus recebimentos, de novo gravados). */
	@Test
	public void movimentosDaRemessaAnterior() throws Throwable {
		RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455"), 10.5);
		RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE DOIS", "0000000002", "0000543210"), 20.25);
		// This is the first remessa of the new environment, which is why the filter below asks for
		// remessa number 1.
		RemessaRetornoTest.gerarRemessa();
		// como MovimentoCadastroRemessa.existemRecebimentos e gerarMovimento
		RecebimentoDBT filtro = new RecebimentoDBT();
		filtro.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		filtro.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		filtro.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificadorRel("DBT" + RemessaRetornoTest.CONVENIO);
		filtro.getRemessaRecebimentoDBT().setNumeroConvenioFK(RemessaRetornoTest.CONVENIO);
		filtro.getRemessaRecebimentoDBT().setNumeroRemessa(1);
		// Both receipts just sent in the remessa are expected back as the movements of that
		// remessa.
		Vector anteriores = ControleMovimento.getControleMovimento().obterListaRecebimentosRemessaAnterior(filtro);
		assertEquals(2, anteriores.size());
		// Each earlier receipt is copied into a new one with the same client, identifier number,
		// value and date and situation "G", then stored as a new movement. The two copies are the
		// two receipts counted at the end.
		for (int i = 0; i < anteriores.size(); i++) {
			RecebimentoDBT a = (RecebimentoDBT) anteriores.elementAt(i);
			RecebimentoDBT r = new RecebimentoDBT();
			r.getCliente().getPessoa().setCodigoPessoa(a.getCliente().getPessoa().getCodigoPessoa());
			r.getConvenio().setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
			r.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			r.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(a.getCliente().getPessoa().getCodigoPessoa());
			r.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + RemessaRetornoTest.CONVENIO);
			r.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(a.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador());
			r.setCodigoSituacaoRecebimentoRel("G");
			r.setValorRecebimento(a.getValorRecebimento());
			r.setDataRecebimento(a.getDataRecebimento());
			ControleMovimento.getControleMovimento().incluirRecebimento(r);
		}
		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		conv.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// Two receipts are expected for the next remessa: the copies just stored.
		assertEquals(2, ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterListaRecebimentosRemessa(conv).size());
	}

	/** Lista de movimentos pelo filtro do convênio e exclusão dos selecionados (gravados, não remetidos). */
	@Test
	public void manutencaoDeMovimentos() throws Throwable {
		RecebimentoDBT r1 = RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455"), 10.5);
		RecebimentoDBT r2 = RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE DOIS", "0000000002", "0000543210"), 20.25);
		// como DialogFiltroMovimento
		Filtro filtro = new Filtro();
		filtro.setCampo("Convenio", RemessaRetornoTest.CONVENIO);
		filtro.setCampo("codigoIdentificadorDBT", "DBT" + RemessaRetornoTest.CONVENIO);
		filtro.setCampo("TipoLista", "ClienteIDDBT");
		ControleMovimento.getControleMovimento().abrirListaMovimento(filtro);
		IInterfaceGerenciadorListas lista = ControleMovimento.getControleMovimento().getInterfaceLista();
		// Here the wait ends once at least two rows have arrived, since both movements must be
		// listed.
		for (int i = 0; i < 50 && lista.getQuantidadeLinhas() < 2; i++) {
			Thread.sleep(100);
		}
		Thread.sleep(300);
		assertEquals(2, lista.getQuantidadeLinhas());
		lista.selecionarTodos();
		Object[][] linhas = lista.getLinhasSelecionadas();
		// Column 11 of a selected row holds the situation text. "Gravado" marks a movement that is
		// stored but not yet sent in a remessa, and only such movements are being excluded here.
		assertEquals("Gravado", linhas[0][11]);
		// All selected rows are passed as they are, so both movements must be deleted by the one
		// call.
		ControleMovimento.getControleMovimento().abrirExclusaoVariosRecebimentos(linhas);
		assertFalse(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r1));
		assertFalse(RecebimentoDBTBD.getRecebimentoDBTBD().localizado(r2));
	}

	/** Identificação com apóstrofo no número e no complemento, gravada e lida de novo. */
	@Test
	public void identificacaoComApostrofo() throws Throwable {
		String codigo = ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa();
		Identificacao id = new Identificacao();
		id.setCodigoPessoaRel(codigo);
		id.setCodigoIdentificador("Matrícula");
		id.setCodigoPessoaIdentificadorRel(codigo);
		// Apostrophes in both the number and the complement check that saving and reading do not
		// break on a quote inside the text.
		id.setNumeroIdentificador("D'AVILA01");
		id.setTextoComplemento("D'Avila");
		IdentificacaoBD.getIdentificacaoBD().salvar(id);
		Identificacao lida = new Identificacao();
		lida.setCodigoPessoaRel(codigo);
		lida.setNumeroIdentificador("D'AVILA01");
		// Only the person and the number are set on lida, so obter must find the row by those two
		// values and fill in the complement.
		IdentificacaoBD.getIdentificacaoBD().obter(lida);
		assertEquals("D'Avila", lida.getTextoComplemento());
	}

	/** Incluir convenente (menu Cadastros), sem a lista de convenentes aberta. */
	@Test
	public void inclusaoDeConvenenteSemALista() throws Throwable {
		// Clearing the convenente list reproduces an inclusion made from the menu with no list on
		// screen.
		ControleConvenente.getControleConvenente().getInterfaceLista().limpar();
		ConvenenteDBT c = new ConvenenteDBT();
		c.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleConvenente.getControleConvenente().obterConvenenteDBT(c);
		c.setIndicadorIdentificadorProprio("0");
		ControleConvenente.getControleConvenente().salvarConvenenteDBT(c, 'I', false);
		// After the save, the connection must be back in auto-commit mode, so the save does not
		// leave a transaction open.
		assertTrue(ConexaoBancoDados.getConexao().getAutoCommit());
	}

	/** Convenente com identificador próprio e o seu convênio, alterados pela manutenção. */
	@Test
	public void convenenteConvenioEIdentificadorProprio() throws Throwable {
		String codigo = ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa();
		// a alteração parte da lista de convenentes, com o convenente selecionado
		ControleConvenente.getControleConvenente().abrirManutencaoConvenente();
		IInterfaceGerenciadorListas lista = ControleConvenente.getControleConvenente().getInterfaceLista();
		for (int i = 0; i < 50 && lista.getQuantidadeLinhas() == 0; i++) {
			Thread.sleep(100);
		}
		lista.selecionar(0);
		ConvenenteDBT c = new ConvenenteDBT();
		c.getConvenente().getPessoa().setCodigoPessoa(codigo);
		// The stored convenente is loaded first, so the save ('A') changes only the own-identifier
		// fields set next.
		ControleConvenente.getControleConvenente().obterConvenenteDBT(c);
		c.getIdentificadorProprio().setCodigoIdentificador("Matrícula");
		c.getIdentificadorProprio().setCodigoPessoaRel(codigo);
		c.getIdentificadorProprio().setNomeIdentificador("Matrícula do aluno");
		// An identifier of size 8 is matched by the eight-position mask used for both input and
		// output.
		c.getIdentificadorProprio().setTamanhoIdentificador(8);
		c.getIdentificadorProprio().setMascara("########");
		c.getIdentificadorProprio().setMascaraSaida("########");
		c.getIdentificadorProprio().setIndicadorDominio("N");
		c.getIdentificadorProprio().setIndicadorEstado("1");
		c.setIndicadorIdentificadorProprio("1");
		c.setCodigoIdentificadorProprio("Matrícula");
		ControleConvenente.getControleConvenente().salvarConvenenteDBT(c, 'A', false);

		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		conv.setCodigoPessoaConvenenteDBT(codigo);
		// The convênio is loaded from storage before its description is changed, so the other
		// stored fields go back as they were read.
		ControleConvenente.getControleConvenente().obterConvenio(conv);
		conv.setTextoDescricaoConvenio("MENSALIDADES");
		ControleConvenente.getControleConvenente().salvarConvenioDBT(conv, 'A');

		// Fresh objects are read back here, so the assertions see what was stored rather than the
		// objects that were saved.
		ConvenenteDBT lido = new ConvenenteDBT();
		lido.getConvenente().getPessoa().setCodigoPessoa(codigo);
		ControleConvenente.getControleConvenente().obterConvenenteDBT(lido);
		assertEquals("Matrícula", lido.getCodigoIdentificadorProprio());
		ConvenioDBT convLido = new ConvenioDBT();
		convLido.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		convLido.setCodigoPessoaConvenenteDBT(codigo);
		ControleConvenente.getControleConvenente().obterConvenio(convLido);
		assertEquals("MENSALIDADES", convLido.getTextoDescricaoConvenio());
	}
	/** Movimentos do convênio pelo filtro de grupo: sem filtro, do grupo, dos clientes sem grupo. */
	@Test
	public void movimentosPorGrupo() throws Throwable {
		RecebimentoDBTBD bd = RecebimentoDBTBD.getRecebimentoDBTBD();
		Filtro filtro = new Filtro();
		filtro.setCampo("Convenio", RemessaRetornoTest.CONVENIO);
		RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("FORA DO GRUPO", "0000000002", "0000543210"), 20.25);
		// A new list is opened for each count. With only the convênio in the filter, every
		// movement of the convênio is returned, here just the client without a group.
		assertEquals(1, bd.obterProximosLista(bd.abrirListaMovimento(filtro), 10).size());

		GrupoClienteRecebimento g = new GrupoClienteRecebimento();
		g.setTextoDescricao("CONDOMINIO BLOCO A");
		g.setNumeroConvenioDBT(RemessaRetornoTest.CONVENIO);
		g.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleGrupoClientes.getControleGrupoClientes().salvarGrupo(g, 'I');
		RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455", g.getCodigoGrupoClienteRecebimento()), 10.5);
		// With no group field in the filter, both movements are counted, whether or not their
		// client belongs to a group.
		assertEquals(2, bd.obterProximosLista(bd.abrirListaMovimento(filtro), 10).size());
		// A group code restricts the list to that group's clients. The value 10.5 shows that the
		// one row returned is CLIENTE UM's.
		filtro.setCampo("CodigoGrupo", String.valueOf(g.getCodigoGrupoClienteRecebimento()));
		Vector doGrupo = bd.obterProximosLista(bd.abrirListaMovimento(filtro), 10);
		assertEquals(1, doGrupo.size());
		assertEquals(10.5, ((RecebimentoDBT) doGrupo.elementAt(0)).getValorRecebimento(), 0.001);
		// "NULO" selects clients with no group, so only the 20.25 movement of FORA DO GRUPO
		// remains.
		filtro.setCampo("CodigoGrupo", "NULO");
		Vector semGrupo = bd.obterProximosLista(bd.abrirListaMovimento(filtro), 10);
		assertEquals(1, semGrupo.size());
		assertEquals(20.25, ((RecebimentoDBT) semGrupo.elementAt(0)).getValorRecebimento(), 0.001);
	}

	/** Lista de identificações sem nenhum campo de filtro: todas, como a lista sem filtro. */
	@Test
	public void identificacoesSemFiltro() throws Throwable {
		// An Identificacao with no fields set acts as no filter, so the list must be as long as
		// the full list of identifications.
		assertEquals(IdentificacaoBD.getIdentificacaoBD().obterLista().size(),
			ControleConvenente.getControleConvenente().obterListaIdentificacao(new Identificacao()).size());
	}
}
