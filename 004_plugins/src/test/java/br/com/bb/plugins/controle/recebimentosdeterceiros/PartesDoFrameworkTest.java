/*
 * Exercises framework controls directly, each test on an environment freshly prepared in a
 * temporary folder. A generic-import layout is saved and deleted, and its count is checked by
 * code. The bank check runs against an existing bank and against a new one, which starts with no
 * agencies. A persistence list is read into an AWT list until it is exhausted.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.beans.BBPluginListAuto;
import br.com.bb.plugins.controle.infraestrutura.ControleContaCorrente;
import br.com.bb.plugins.controle.infraestrutura.ControleImportacao;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;
import br.com.bb.plugins.persistencia.comum.TipoPessoaBD;

import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Partes do framework que nenhum menu do 004 alcança, pelos seus controles: leiautes da
 * importação genérica e bancos (a manutenção de agências é chamada do cadastro
 * da identificação para débito).
 */
public class PartesDoFrameworkTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void preparar() throws Throwable {
		AmbienteRecebimentos.preparar(pasta.getRoot());
	}

	@Test
	public void leiauteDaImportacaoGenerica() throws Throwable {
		Leiaute l = new Leiaute();
		l.setCodigoLeiaute("CLI");
		l.setCodigoPlugin("DBT");
		l.setDescricaoLeiaute("Clientes em texto");
		l.setTamanhoRegistro(80);
		l.setArquivoOrigem("clientes.txt");
		l.setIndicadorModelo("N");
		l.setCamposLeiaute(new Vector());
		// The layout is looked up by its code CLI: one entry after saving, none after deleting.
		ControleImportacao.getControleImportacao().salvar(l);
		assertEquals(1, ControleImportacao.getControleImportacao().obterListaLeiaute("CLI").size());
		ControleImportacao.getControleImportacao().excluir(l);
		assertEquals(0, ControleImportacao.getControleImportacao().obterListaLeiaute("CLI").size());
	}

	@Test
	public void bancos() throws Throwable {
		// Bank 001 with person code 0000001 is expected to exist right after preparation; client
		// accounts in RemessaRetornoTest use the same bank person code.
		Banco b = new Banco();
		b.setCodigo("001");
		b.setCodigoPessoa("0000001");
		assertTrue(ControleContaCorrente.getControleContaCorrente().isBancoExiste(b));
		Banco novo = new Banco();
		novo.setCodigo("999");
		novo.getPessoa().setNomePessoa("BANCO DE TESTE");
		novo.getPessoa().setCodigoUFRel("DF");
		ControleContaCorrente.getControleContaCorrente().salvarBanco(novo);
		assertTrue(ControleContaCorrente.getControleContaCorrente().isBancoExiste(novo));
		assertEquals(0, ControleContaCorrente.getControleContaCorrente().obterListaAgencia(novo).size());
	}
	/** Lista AWT preenchida de uma lista da persistência: lida até o fim, a lista fica fechada. */
	@Test
	public void listaAutomaticaLidaAteOFim() throws Throwable {
		BBPluginListAuto l = new BBPluginListAuto();
		// abrirLista returns the id of an open list. add reads from it through the same singleton,
		// so asking for one more row afterwards yields null once add has consumed everything.
		int id = TipoPessoaBD.getTipoPessoaBD().abrirLista();
		l.add(TipoPessoaBD.getTipoPessoaBD(), id);
		assertTrue(l.getItemCount() > 0);
		assertNull(TipoPessoaBD.getTipoPessoaBD().obterProximosLista(id, 1));
	}
}
