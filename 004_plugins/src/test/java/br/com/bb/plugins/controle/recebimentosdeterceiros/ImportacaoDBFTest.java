/*
 * Writes dBase III files in memory with gravarDBF, shaped like the old application's
 * configuration, group and client tables. It then runs processarImportacaoRec on their folder and
 * checks the import counts in the messages and the records saved. The RECCNF contents come from
 * the convenio already configured, so that its agency, account and convenio number match the
 * current convenente.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Importação dos arquivos dBase do aplicativo anterior (RECCNF.DBD, RECCLI.DBF, RECGRP.DBF)
 * para o convenente configurado, lidos pela consulta SQL do programa.
 */
public class ImportacaoDBFTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void preparar() throws Throwable {
		AmbienteRecebimentos.preparar(pasta.getRoot());
		RemessaRetornoTest.configurar(pasta.getRoot());
	}

	/** Arquivo dBase III: campos "NOME:tipo:tamanho", registros com os valores em texto. */
	static void gravarDBF(File arquivo, String[] campos, String[][] registros) throws Exception {
		// Record length starts at 1 for the deletion-flag byte written as ' ' before each record.
		// For example, GRUPO:C:3 plus DESCRI:C:30 gives 1 + 3 + 30 = 34.
		int tamanho = 1;
		for (int i = 0; i < campos.length; i++) {
			tamanho += Integer.parseInt(campos[i].split(":")[2]);
		}
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		// The header is a 32-byte file header, 32 bytes per field descriptor, and one 0x0D
		// terminator byte. With two fields that is 32 + 64 + 1 = 97.
		int cabecalho = 32 + 32 * campos.length + 1;
		// A version byte and three last-update date bytes, followed by the record count (4 bytes),
		// header length (2) and record length (2).
		s.write(new byte[] { 3, 126, 1, 1 });
		escreverLE(s, registros.length, 4);
		escreverLE(s, cabecalho, 2);
		escreverLE(s, tamanho, 2);
		// Twenty reserved zero bytes bring the file header to 4 + 4 + 2 + 2 + 20 = 32 bytes.
		s.write(new byte[20]);
		for (int i = 0; i < campos.length; i++) {
			String[] c = campos[i].split(":");
			// Each descriptor holds the name from byte 0, the type letter at byte 11 and the width
			// at byte 16. The names used here have at most 9 characters, so they fit before byte
			// 11.
			byte[] d = new byte[32];
			System.arraycopy(c[0].getBytes("US-ASCII"), 0, d, 0, c[0].length());
			d[11] = (byte) c[1].charAt(0);
			d[16] = (byte) Integer.parseInt(c[2]);
			s.write(d);
		}
		s.write(0x0D);
		for (int r = 0; r < registros.length; r++) {
			s.write(' ');
			for (int i = 0; i < campos.length; i++) {
				String[] c = campos[i].split(":");
				int n = Integer.parseInt(c[2]);
				// Numeric values are right-aligned and others left-aligned, both padded with
				// spaces; for example "30" in N:3 becomes " 30". String.format pads but does not
				// cut, so each value must fit its width or the record would shift.
				String v = c[1].equals("N") ? String.format("%" + n + "s", registros[r][i]) : String.format("%-" + n + "s", registros[r][i]);
				// Cp850 writes one byte per character, so "JOSÉ DA SILVA" still takes exactly its
				// padded width.
				s.write(v.getBytes("Cp850"));
			}
		}
		// 0x1A marks the end of the dBase data.
		s.write(0x1A);
		Files.write(arquivo.toPath(), s.toByteArray());
	}

	/**
	 * Writes the low byte first; for example, 97 in 2 bytes gives 0x61, 0x00.
	 */
	private static void escreverLE(ByteArrayOutputStream s, int valor, int bytes) {
		for (int i = 0; i < bytes; i++) {
			s.write((valor >> (8 * i)) & 0xff);
		}
	}

	/** RECCNF.DBD do convênio do convenente atual, com a inscrição no campo CGC (de 14), e os RECGRP e RECCLI. */
	private File arquivosBBREC(String convenio, String cgc, String[][] clientes) throws Throwable {
		// Looks up the stored convenio for the current convenente so the agency and account
		// written to RECCNF are the ones the program already holds.
		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT(convenio);
		conv.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleConvenente.getControleConvenente().obterConvenio(conv);
		String agencia = conv.getContaCorrente().getcodigoPrefixoAgenciaRel();
		String conta = conv.getContaCorrente().getnumeroContaCorrente();

		File origem = pasta.newFolder("BBREC");
		// The directory is written with a trailing backslash, and the DIRDADOS width is the exact
		// length of that text.
		String dir = origem.getPath() + "\\";
		gravarDBF(new File(origem, "RECCNF.DBD"),
			new String[] { "DIRDADOS:C:" + dir.length(), "PREFDEPEN:C:" + agencia.length(), "NOMEDEPEN:C:20", "CONTA:C:" + conta.length(),
				"PRAZO:N:3", "CGC:C:14", "LENIE:N:2", "TIPOIE:C:1", "NROCONVE:C:5", "SEQUEN:N:6", "VERSAO:C:7" },
			new String[][] { { dir, agencia, "AGENCIA", conta, "30", cgc, "10", "3", convenio, "7", "4.07.04" } });
		gravarDBF(new File(origem, "RECGRP.DBF"), new String[] { "GRUPO:C:3", "DESCRI:C:30" },
			new String[][] { { "1", "BLOCO A" } });
		gravarDBF(new File(origem, "RECCLI.DBF"), new String[] { "IE:C:10", "GRUPO:C:3", "AGENCIA:C:5", "CONTA:C:11", "NOME:C:30" }, clientes);
		return origem;
	}

	@Test
	public void importacaoDeClientesEGrupos() throws Throwable {
		// The first client has a group and an account; the second has neither, so one is expected
		// to be imported and one refused.
		File origem = arquivosBBREC(RemessaRetornoTest.CONVENIO, "11222333000181",
			new String[][] { { "0000000011", "1", "12340", "00001234555", "JOSÉ DA SILVA" }, { "0000000012", "", "12340", "", "SEM CONTA" } });

		// Confirmations during the import are answered "Não".
		AmbienteRecebimentos.resposta = IConstantesMensagens.MSG_BTN_NAO;
		ControleImportacaoRecebimentos.getControleImportacaoRecebimentos().processarImportacaoRec(origem);
		assertTrue(AmbienteRecebimentos.mensagens.toString(), AmbienteRecebimentos.mensagens.toString()
			.contains("Clientes Importados: 1.    Clientes Recusados: 1."));
		IdentificadorDBT id = new IdentificadorDBT();
		id.getIdentificacaoDBT().setNumeroIdentificador("0000000011");
		id.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		id.getIdentificacaoDBT().setCodigoIdentificador("DBT" + RemessaRetornoTest.CONVENIO);
		assertTrue(IdentificadorDBTBD.getIdentificadorDBTBD().localizado(id));
		// Group "1" from RECGRP must now exist under the convenio.
		assertEquals(1, ControleGrupoClientes.getControleGrupoClientes().obterListaGrupoPorConvenio(RemessaRetornoTest.CONVENIO).size());
	}

	/** Convenente pessoa física: o CGC de 14 posições traz o CPF de 11 e brancos, e o convenente é achado pelo CPF. */
	@Test
	public void importacaoDeConvenenteComCPF() throws Throwable {
		// um segundo contrato, de pessoa física (CPF nas posições 10 a 20), noutro convênio
		String cnpj = ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa();
		// Takes the contract line, replaces the 14-position CNPJ and the digit before it with a
		// CPF padded to 14, and moves it to convenio 054321.
		String linha = RemessaRetornoTest.linhaContrato().replace("2 11222333000181", "1 00011144477735").replace("0" + RemessaRetornoTest.CONVENIO, "054321");
		// The file the environment hands back when the configuration's FileDialog opens.
		AmbienteRecebimentos.arquivoEscolhido = AmbienteRecebimentos.gravar(new File(ControleAplicacao.getDiretorioContrato(), "cnfbbrec.bbt"), new String[] { linha });
		assertTrue(AmbienteRecebimentos.mensagens.toString(), ControleConfigAutomatica.getControleConfigAutomatica().abrirConfigAutomatica());
		Vector convenentes = ConvenenteBD.getConvenenteBD().obterLista();
		// Picks the convenente whose code differs from the original CNPJ, which is the one just
		// created.
		for (int i = 0; i < convenentes.size(); i++) {
			if (!((Convenente) convenentes.elementAt(i)).getPessoa().getCodigoPessoa().equals(cnpj)) {
				ControleAplicacao.setConvenente((Convenente) convenentes.elementAt(i));
			}
		}
		// The 11-digit CPF goes into the 14-wide CGC field, so "%-14s" adds three trailing spaces.
		File origem = arquivosBBREC("54321", "11144477735", new String[][] { { "0000000011", "", "12340", "00001234555", "JOSÉ DA SILVA" } });

		AmbienteRecebimentos.resposta = IConstantesMensagens.MSG_BTN_NAO;
		ControleImportacaoRecebimentos.getControleImportacaoRecebimentos().processarImportacaoRec(origem);
		assertTrue(AmbienteRecebimentos.mensagens.toString(), AmbienteRecebimentos.mensagens.toString()
			.contains("Clientes Importados: 1.    Clientes Recusados: 0."));
	}
}
