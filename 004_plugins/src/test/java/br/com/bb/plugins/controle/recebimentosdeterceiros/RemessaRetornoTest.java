/*
 * Builds a DBT receipts scenario through the controllers and checks the remittance and return
 * files end to end. Static helpers, also used by the printing test, do the setup: write the
 * contract line and run the automatic configuration, add clients with a debit identification, and
 * add movements for the next business day. Others assemble the parameter vector for remittance
 * generation and write a bank return from a remittance with the same layout. Configuration must
 * run first, because clients, identifiers and parameters all read the convenente from
 * ControleAplicacao. Movements need an identifier.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.data.Data;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RemessaRecebimentoBD;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Configuração automática (cnfbbrec.bbt), dois clientes com identificação para débito, um
 * movimento para cada um num dia útil, remessa DBT_<convênio>_<seq>.rem, recuperação da remessa,
 * nova remessa e o retorno feito para ela: um débito efetuado e um não efetuado.
 */
public class RemessaRetornoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Default convênio; the helpers without a convênio argument use it, and it also names the
	 * return file.
	 */
	static final String CONVENIO = "12345";

	/** Linha HC90: pessoa jurídica, CNPJ, nome, agência 1234, conta 12345, convênio, identificador numérico de 10. */
	static String linhaContrato() {
		return linhaContrato(CONVENIO);
	}

	static String linhaContrato(String convenio) {
		// Fixed-position line: CNPJ, the name padded to 40 columns, agency, account, a zero
		// followed by the convênio (012345 for the default) and the identifier settings, all
		// padded to 150 columns.
		StringBuffer s = new StringBuffer("HC90 2 11222333000181 ");
		s.append(String.format("%-40s", "EMPRESA DE TESTE LTDA")).append(' ');
		s.append("1234   000012345 0").append(convenio).append(" 3 10");
		return String.format("%-150s", s);
	}

	@Before
	public void preparar() throws Throwable {
		AmbienteRecebimentos.preparar(pasta.getRoot());
	}

	/** A configuração a partir do arquivo do contrato; devolve o convenente criado. */
	static Convenente configurar(File base) throws Exception {
		return configurar(base, CONVENIO);
	}

	/** Idem, para o convênio informado (o mesmo CNPJ: o mesmo convenente, mais um convênio). */
	static Convenente configurar(File base, String convenio) throws Exception {
		// The file goes under the contract directory and is set as the environment's chosen file
		// before the configuration runs; on failure the assertion shows the collected messages.
		File cnf = AmbienteRecebimentos.gravar(new File(ControleAplicacao.getDiretorioContrato(), "cnfbbrec.bbt"),
			new String[] { linhaContrato(convenio) });
		AmbienteRecebimentos.arquivoEscolhido = cnf;
		assertTrue(AmbienteRecebimentos.mensagens.toString(),
			ControleConfigAutomatica.getControleConfigAutomatica().abrirConfigAutomatica());
		return AmbienteRecebimentos.convenenteAtual();
	}

	/** Cliente com conta e identificação para débito no convênio. */
	static IdentificadorDBT cliente(String nome, String idDebito, String conta) throws Throwable {
		return cliente(nome, idDebito, conta, 0);
	}

	/** Idem, membro do grupo informado (0 = nenhum), como DialogContaIdentificadorDBTCadastro. */
	static IdentificadorDBT cliente(String nome, String idDebito, String conta, int grupo) throws Throwable {
		return cliente(nome, idDebito, conta, grupo, CONVENIO);
	}

	/** Idem, no convênio informado. */
	static IdentificadorDBT cliente(String nome, String idDebito, String conta, int grupo, String convenio) throws Throwable {
		ClienteDBT cliente = new ClienteDBT();
		cliente.getPessoa().setNomePessoa(nome);
		cliente.getPessoa().setCodigoUFRel("DF");
		cliente.getPessoa().getTipoPessoa().setCodigoTipoPessoa(1);
		// Ties the client to the convenente the configuration left current, so configurar must
		// have run first.
		cliente.getRelacaoPessoaPlugin().setConvenente(ControleAplicacao.getConvenente());
		ControleCliente.getControleCliente().incluirCliente(cliente, false);

		// The convenente's person code is repeated on the identification, identifier, convênio and
		// group so all of them point to the same convenente.
		String convenente = ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa();
		IdentificadorDBT id = new IdentificadorDBT();
		ContaCorrente cc = id.getContaCorrente();
		// Read after incluirCliente, which gives the new client its person code; nothing set it
		// before.
		cc.getPessoa().setCodigoPessoa(cliente.getPessoa().getCodigoPessoa());
		cc.setCodigoPessoaBancoRel("0000001");
		cc.setcodigoPrefixoAgenciaRel("12340");
		cc.setnumeroContaCorrente(conta);
		id.getIdentificacaoDBT().setCodigoPessoaRel(cliente.getPessoa().getCodigoPessoa());
		id.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(convenente);
		// Identifier code is DBT plus the convênio, e.g. DBT12345 for the default, set on the
		// identification and on its identifier.
		id.getIdentificacaoDBT().setCodigoIdentificador("DBT" + convenio);
		id.getIdentificacaoDBT().getIdentificador().setCodigoIdentificador("DBT" + convenio);
		id.getIdentificacaoDBT().getIdentificador().setCodigoPessoaRel(convenente);
		id.getIdentificacaoDBT().setNumeroIdentificador(idDebito);
		id.getIdentificacaoDBT().setDataEmissao(new Date());
		id.getConvenioDBT().setNumeroConvenioDBT(convenio);
		id.getConvenioDBT().setCodigoPessoaConvenenteDBT(convenente);
		// The membership points at the same convênio and identification objects built above.
		id.getMembroGrupoRecebimentoDBT().setConvenioDBT(id.getConvenioDBT());
		id.getMembroGrupoRecebimentoDBT().setIdentificacao(id.getIdentificacaoDBT());
		id.getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(grupo);
		id.getMembroGrupoRecebimentoDBT().getGrupo().setCodigoPessoaConvenenteDBT(convenente);
		id.getMembroGrupoRecebimentoDBT().getGrupo().setNumeroConvenioDBT(convenio);
		ControleCliente.getControleCliente().incluirdentificador(id);
		return id;
	}

	/** Movimento (situação G) para o próximo dia útil. */
	static RecebimentoDBT movimento(IdentificadorDBT id, double valor) throws Throwable {
		RecebimentoDBT r = new RecebimentoDBT();
		// The movement is linked by the client's person code, the identifier and the convênio
		// number taken from that identifier.
		r.getCliente().getPessoa().setCodigoPessoa(id.getIdentificacaoDBT().getCodigoPessoaRel());
		r.setIdentificadorDBT(id);
		r.getConvenio().setNumeroConvenioDBT(id.getConvenioDBT().getNumeroConvenioDBT());
		r.setCodigoSituacaoRecebimentoRel("G");
		r.setValorRecebimento(valor);
		// Data is converted through its dd/MM/yyyy text, so the stored java.util.Date is midnight
		// of the next business day.
		Data d = new Data().getProximaDataUtil();
		assertTrue(d.isDiaUtil());
		r.setDataRecebimento(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(d.getFormatada()));
		ControleMovimento.getControleMovimento().incluirRecebimento(r);
		return r;
	}

	/** Os passos de DialogFiltroContrato e DialogRemessaResumo. */
	static File gerarRemessa() throws Throwable {
		return gerarRemessa(CONVENIO);
	}

	/** Idem, do convênio informado. */
	static File gerarRemessa(String convenio) throws Throwable {
		// The sequence is read from the convênio, the first element of the parameters, after
		// generation; sequence 1 with the default convênio gives DBT_12345_000001.rem.
		Vector p = parametrosRemessa(convenio);
		ControleRemessaRecebimentos.getControleRemessaRecebimentos().gerarRemessa(p);
		int seq = ((ConvenioDBT) p.elementAt(0)).getNumeroUltimaRemessa();
		return new File(ControleAplicacao.getDiretorioRemessa(), "DBT_" + convenio + "_" + String.format("%06d", seq) + ".rem");
	}

	/** Os parâmetros da remessa do convênio, montados como em DialogFiltroContrato. */
	static Vector parametrosRemessa() throws Throwable {
		return parametrosRemessa(CONVENIO);
	}

	/**
	 * Positional layout: convênio, movements, maintained identifications, altered identifications,
	 * total value as text, record count as text, then movements in maintenance.
	 */
	static Vector parametrosRemessa(String convenio) throws Throwable {
		ControleRemessaRecebimentos c = ControleRemessaRecebimentos.getControleRemessaRecebimentos();
		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT(convenio);
		conv.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		c.obterConvenio(conv);
		Vector rec = c.obterListaRecebimentosRemessa(conv);
		Vector manut = c.obterListaIDManutencaoRemessa(conv);
		Vector alt = c.obterListaIDAlteradoRemessa(conv);
		Vector manutRem = c.obterListaRecebimentosManutRem(conv);
		// Only the movements are summed; for 10.5 and 20.25 the total text is 30.75.
		double total = 0;
		for (int i = 0; i < rec.size(); i++) {
			total += ((RecebimentoDBT) rec.elementAt(i)).getValorRecebimento();
		}
		Vector p = new Vector();
		p.addElement(conv);
		p.addElement(rec);
		p.addElement(manut);
		p.addElement(alt);
		p.addElement(String.valueOf(total));
		// The count sums the sizes of all four lists, not only the movements.
		p.addElement(String.valueOf(rec.size() + manut.size() + alt.size() + manutRem.size()));
		p.addElement(manutRem);
		return p;
	}

	static String situacao(RecebimentoDBT r) throws Exception {
		// A fresh object keyed only by the number is filled from storage, so the result is the
		// stored situation, not the caller's copy.
		RecebimentoDBT lido = new RecebimentoDBT();
		lido.setNumeroRecebimentoDBT(r.getNumeroRecebimentoDBT());
		RecebimentoDBTBD.getRecebimentoDBTBD().obter(lido);
		return lido.getCodigoSituacaoRecebimentoRel();
	}

	/** Retorno do banco para a remessa: um F por E, código 00 (debitado), 01 (não debitado) no quarto E. */
	static File retornoPara(File remessa) throws Throwable {
		// Two instances of the DBT layout, one reading the remittance and one writing the return,
		// so both files share the same field definitions.
		ArquivoRemessa leitor = ArquivoRemessaBD.obterArquivoRemessa("DBT");
		ArquivoRemessa escritor = ArquivoRemessaBD.obterArquivoRemessa("DBT");
		File ret = new File(ControleAplicacao.getDiretorioRetorno(), "DBT" + CONVENIO + ".ret");
		leitor.abrirArquivoEntrada(remessa);
		escritor.abrirArquivoSaida(ret);
		int n = 0;
		// Reads until lerRegistro returns null; record types other than A, E and Z are not copied.
		for (RegistroRemessa r = leitor.lerRegistro(); r != null; r = leitor.lerRegistro()) {
			String tipo = r.getValorString("TipoReg");
			if (tipo.equals("A")) {
				RegistroRemessa a = escritor.criarRegistro("A");
				// Header code 2 marks the return, while the remittance header starts with A1, as
				// the test checks.
				a.setValorCampo("CodRemessa", 2d);
				a.setValorCampo("Convenio", r.getValorString("Convenio"));
				a.setValorCampo("NomeEmpresa", r.getValorString("NomeEmpresa"));
				a.setValorCampo("DataArq", new Date());
				a.setValorCampo("SequencialArq", 1d);
				escritor.addRegistro(a);
			} else if (tipo.equals("E")) {
				// Each E record becomes one F with the same identification, agency, account,
				// receipt id, option date and value, which is how the return matches the
				// movements.
				RegistroRemessa f = escritor.criarRegistro("F");
				String[] campos = { "IdDbt", "NumAgencia", "NumConta", "IdRecebimento" };
				for (int i = 0; i < campos.length; i++) {
					f.setValorCampo(campos[i], r.getValorString(campos[i]));
				}
				f.setValorCampo("DataOpcao", r.getValorData("DataOpcao"));
				f.setValorCampo("ValorDBT", r.getValorDouble("ValorDBT"));
				// n counts E records, and only the fourth gets 01 (not debited). In the test's
				// remittance the first two E records are zero-value identifications, so the fourth
				// is the second client's movement: it ends in O while the first ends in D.
				f.setValorCampo("CodRet", ++n == 4 ? "01" : "00");
				f.setValorCampo("CodMovimento", 0d);
				escritor.addRegistro(f);
			} else if (tipo.equals("Z")) {
				RegistroRemessa z = escritor.criarRegistro("Z");
				// The trailer copies the remittance's record count and total value.
				z.setValorCampo("TotRegistro", r.getValorDouble("TotRegistro"));
				z.setValorCampo("VlTotRegistro", r.getValorDouble("VlTotRegistro"));
				escritor.addRegistro(z);
			}
		}
		// Both files are closed so the return is complete before the controller lists the
		// directory.
		leitor.fecharArquivoEntrada();
		escritor.fecharArquivoSaida();
		return ret;
	}

	static GerenciadorListasEvent evento(Object lista, MultiColumnListbox linhas) {
		// Carries the list interface as source, the OK command and the rows selected in the
		// listbox.
		GerenciadorListasEvent e = new GerenciadorListasEvent(lista);
		e.setBotaoComando("OK");
		e.setLinhas(linhas.getSelectedRows());
		return e;
	}

	@Test
	public void remessaDeDoisClientesERetornoAtualizamOsMovimentos() throws Throwable {
		configurar(pasta.getRoot());
		IdentificadorDBT id1 = cliente("CLIENTE UM", "0000000001", "0000123455");
		// as identificações para débito do cliente, listadas no seu cadastro
		ClienteDBT c1 = new ClienteDBT();
		c1.getPessoa().setCodigoPessoa(id1.getIdentificacaoDBT().getCodigoPessoaRel());
		assertEquals(1, ControleCliente.getControleCliente().obterIdentificadores(c1).size());
		RecebimentoDBT r1 = movimento(id1, 10.5);
		RecebimentoDBT r2 = movimento(cliente("CLIENTE DOIS", "0000000002", "0000543210"), 20.25);

		File remessa = gerarRemessa();
		assertTrue(remessa.getPath(), remessa.isFile());
		List linhas = Files.readAllLines(remessa.toPath());
		// A, um E de valor zero por identificação nova, um E por movimento, Z
		String tipos = "";
		// Every line must be 150 characters, and each line's first character builds the
		// record-type string.
		for (int i = 0; i < linhas.size(); i++) {
			assertEquals(150, ((String) linhas.get(i)).length());
			tipos += ((String) linhas.get(i)).charAt(0);
		}
		assertEquals("AEEEEZ", tipos);
		assertTrue((String) linhas.get(3), ((String) linhas.get(3)).startsWith("E0000000001               12340000000001234"));
		// Trailer: 6 records, matching AEEEEZ, and total 3075, which is 10.50 plus 20.25 in cents.
		assertTrue((String) linhas.get(5), ((String) linhas.get(5)).startsWith("Z00000600000000000003075"));
		assertTrue((String) linhas.get(0), ((String) linhas.get(0)).startsWith("A1" + CONVENIO));
		// Generation moves the movement from G to R.
		assertEquals("R", situacao(r1));

		// recuperação da remessa não enviada: arquivo apagado, movimentos de volta a G
		ControleRemessaRecebimentos cr = ControleRemessaRecebimentos.getControleRemessaRecebimentos();
		// Five columns hold the remittance's list row; only one remittance exists, so element 0 is
		// it.
		MultiColumnListbox lista = new MultiColumnListbox();
		for (int i = 0; i < 5; i++) {
			lista.addColumn("c" + i);
		}
		lista.addRow(((RemessaRecebimentoDBT) RemessaRecebimentoBD.getRemessaRecebimentoBD().obterLista().elementAt(0))
			.getLinhaGerenciadorListas());
		lista.selectRow(0);
		cr.actionPerformedGerenciadorListas(evento(cr.getInterfaceGerenciadorListaRemessaRecuperarRecebimento(), lista), lista);
		assertFalse(remessa.exists());
		assertEquals("G", situacao(r1));

		remessa = gerarRemessa();
		assertTrue(remessa.getName(), remessa.isFile()); // o número da remessa recuperada volta a ser usado
		File retorno = retornoPara(remessa);

		// a lista dos retornos do diretório e o processamento do selecionado
		ControleRetornoRecebimentosDeTerceiros ct = ControleRetornoRecebimentosDeTerceiros.getControleRetornoRecebimento();
		IInterfaceGerenciadorListas listaRetornos = ct.getInterfaceGerenciadorListaRetornoRecebimentos();
		// Cleared first so the row count comes only from obterListaArquivos reading the return
		// directory.
		listaRetornos.limpar();
		ct.obterListaArquivos();
		assertEquals(1, listaRetornos.getQuantidadeLinhas());
		listaRetornos.selecionar(0);
		// Holds the selected return row, whose column 0 is the file name.
		MultiColumnListbox arquivos = new MultiColumnListbox();
		for (int i = 0; i < 4; i++) {
			arquivos.addColumn("c" + i);
		}
		arquivos.getColumnInfo(2).setSorter(new SelectionSorter());
		arquivos.addRow(listaRetornos.getLinhasSelecionadas()[0]);
		arquivos.selectRow(0);
		assertEquals(retorno.getName(), arquivos.getRow(0)[0]);
		// os textos do resumo do retorno
		final Vector textos = new Vector();
		// Copies every Label text of each opened dialog, here the return summary, and returns
		// false.
		AmbienteRecebimentos.aoAbrir = d -> {
			for (java.awt.Component c : AmbienteRecebimentos.todos(d)) {
				if (c instanceof java.awt.Label) {
					textos.addElement(((java.awt.Label) c).getText());
				}
			}
			return false;
		};
		ct.actionPerformedGerenciadorListas(evento(listaRetornos, arquivos), arquivos);
		// Values come in Brazilian format: 10,50 and 20,25 for the two movements and 30,75 for
		// their sum.
		assertTrue(textos.toString(), textos.contains("10,50") && textos.contains("20,25") && textos.contains("30,75"));
		// The unprocessed records must print as [], an empty list.
		assertEquals(AmbienteRecebimentos.mensagens.toString(), "[]", String.valueOf(ct.getRegistrosNaoProcessados()));
		assertEquals("D", situacao(r1));
		assertEquals("O", situacao(r2));
		// Processing moves the return file from the return directory to the files directory.
		assertFalse(retorno.exists());
		assertTrue(new File(ControleAplicacao.getDiretorioArquivos(), retorno.getName()).isFile());
	}
	/** Recuperar a remessa 1 de um convênio deixa gerada a remessa 1 do outro convênio do convenente. */
	@Test
	public void recuperacaoDaRemessaDeUmConvenioDeixaADoOutro() throws Throwable {
		// The same CNPJ with convênio 54321 adds a second convênio to the same convenente.
		configurar(pasta.getRoot());
		configurar(pasta.getRoot(), "54321");
		RecebimentoDBT r1 = movimento(cliente("CLIENTE UM", "0000000001", "0000123455"), 10.5);
		// Client two is in no group and in convênio 54321, so each convênio gets one movement and
		// one remittance.
		RecebimentoDBT r2 = movimento(cliente("CLIENTE DOIS", "0000000002", "0000543210", 0, "54321"), 20.25);
		gerarRemessa();
		gerarRemessa("54321");
		assertEquals("R", situacao(r2));

		ControleRemessaRecebimentos cr = ControleRemessaRecebimentos.getControleRemessaRecebimentos();
		MultiColumnListbox lista = new MultiColumnListbox();
		for (int i = 0; i < 5; i++) {
			lista.addColumn("c" + i);
		}
		// Only remittances of the default convênio go into the listbox; the file of the last one
		// found is the one expected to be deleted.
		Vector remessas = RemessaRecebimentoBD.getRemessaRecebimentoBD().obterLista();
		File remessa = null;
		for (int i = 0; i < remessas.size(); i++) {
			RemessaRecebimentoDBT rem = (RemessaRecebimentoDBT) remessas.elementAt(i);
			if (CONVENIO.equals(rem.getNumeroConvenioFK())) {
				lista.addRow(rem.getLinhaGerenciadorListas());
				remessa = new File(ControleAplicacao.getDiretorioRemessa(), rem.getNomeArquivo());
			}
		}
		assertTrue(remessa.getPath(), remessa.isFile());
		lista.selectRow(0);
		cr.actionPerformedGerenciadorListas(evento(cr.getInterfaceGerenciadorListaRemessaRecuperarRecebimento(), lista), lista);
		assertFalse(remessa.exists());
		// Recovery returns only the default convênio's movement to G; the other convênio's
		// movement stays R.
		assertEquals("G", situacao(r1));
		assertEquals("R", situacao(r2));
	}
}
