/*
 * Loads the DBT plugin's packaged XML through the program's own readers and checks that it holds
 * together. Every interface code the screens rely on must be registered, with a class that
 * implements IInterfacePlugin. Every menu leaf must reach a no-argument router method or a
 * registered interface. Transactions must come back in a fixed order, and each remittance record
 * type must build and parse 150-character lines. The class setup must run first, because every
 * reader depends on the plugin and XML directory it sets.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.negocio.infraestrutura.Transacao;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The XML shipped in xmldbt.bbz / xmlinfra.bbz (copied to the classes folder at start), read as
 * the program reads it: the interface registry, the menus (each item names a router method of
 * the plugin or a registered interface), the transactions and the 150-position bank file layout.
 */
public class RecursosDBTTest {

	@ClassRule
	public static TemporaryFolder pasta = new TemporaryFolder();

	@BeforeClass
	public static void instalar() {
		// The plugins directory is pointed at the class's temporary folder, the plugin with code
		// DBT is made current, and XmlBD then reads from the classes directory that
		// ControleAplicacao reports.
		System.setProperty("plugins.diretorio", pasta.getRoot().getPath());
		Plugin p = new Plugin();
		p.setCodigoPlugin("DBT");
		ControleAplicacao.setPlugin(p);
		XmlBD.setDiretorioXML(ControleAplicacao.getDiretorioClasses());
	}

	/**
	 * Gathers the codes of the DBT interfaces returned for "Interface" into a set, so membership
	 * checks ignore order and duplicates.
	 */
	private static Set codigosInterface() {
		Set codigos = new HashSet();
		Vector v = new InterfaceBD().obterInterfaces("DBT", "Interface");
		for (int i = 0; i < v.size(); i++) {
			codigos.add(((InterfacePlugin) v.elementAt(i)).getCodigoInterface());
		}
		return codigos;
	}

	@Test
	public void cadastroDeInterfacesApontaParaClassesDeInterface() throws Exception {
		Vector v = new InterfaceBD().obterInterfaces("DBT", "Interface");
		// Each of these codes must be registered; extra registered codes are allowed.
		String[] usados = { "AlteraSenha", "Becape", "ClienteCadastro", "ClienteManutencao", "ConfigurarBecape",
			"ConvenenteCadastro", "ConvenenteManutencao", "DialogConfiguracaoLeitora", "DialogContaIdentificadorDBTCadastro",
			"DialogConvenioCadastro", "DialogFiltroCliente", "DialogFiltroMovimento", "DialogGrupoClientesCadastro",
			"DialogImportacaoBBREC", "DialogRelatorioCliente", "DialogRelatorioMovimento", "DialogRemessaResumo",
			"DialogRetornoResumo", "Expurgo", "FiltroContrato", "GrupoClientesManutencao", "ListaRestauracao", "ListaSelecao",
			"Login", "MovimentoAlterarData", "MovimentoCadastroCliente", "MovimentoCadastroGrupo", "MovimentoCadastroRemessa",
			"MovimentoManutencao", "RemessaRecuperarRecebimentos", "RetornoRecebimentos", "SalvarImagem", "UsuarioCad", "UsuarioMan" };
		Set codigos = codigosInterface();
		for (int i = 0; i < usados.length; i++) {
			assertTrue(usados[i], codigos.contains(usados[i]));
		}
		// A missing component class makes Class.forName throw, which also fails the test; a class
		// that loads but does not implement IInterfacePlugin fails with its interface code as the
		// message.
		for (int i = 0; i < v.size(); i++) {
			InterfacePlugin ip = (InterfacePlugin) v.elementAt(i);
			assertTrue(ip.getCodigoInterface(),
				IInterfacePlugin.class.isAssignableFrom(Class.forName(ip.getNomeComponenteInterface())));
		}
	}

	@Test
	public void itensDeMenuChamamMetodosDoRoteadorOuInterfacesCadastradas() throws Exception {
		Set codigos = codigosInterface();
		int itens = verificarMenus(XmlBD.obter("DBT", "Menu_DBT.xml").getDocument().getDocumentElement().getChildNodes(), codigos);
		// Requiring more than 25 leaves keeps a walk that found too few menus from passing.
		assertTrue(itens > 25);
	}

	/**
	 * Walks menu nodes recursively and returns the number of leaf items checked. An Import loads
	 * Menu_<Arquivo>.xml of the plugin named by Arquivo, a Menu with children is a submenu, and a
	 * childless Menu is a leaf. Other element names are neither counted nor checked.
	 */
	private static int verificarMenus(NodeList nos, Set codigos) throws Exception {
		int itens = 0;
		for (int i = 0; i < nos.getLength(); i++) {
			Element e = (Element) nos.item(i);
			if (e.getNodeName().equals("Import")) {
				itens += verificarMenus(XmlBD.obter(e.getAttribute("Arquivo"), "Menu_" + e.getAttribute("Arquivo") + ".xml")
					.getDocument().getDocumentElement().getChildNodes(), codigos);
			} else if (e.getNodeName().equals("Menu") && e.getChildNodes().getLength() > 0) {
				itens += verificarMenus(e.getChildNodes(), codigos);
			} else if (e.getNodeName().equals("Menu")) {
				itens++;
				if (e.getAttribute("MetodoRoteador").length() > 0) {
					// getMethod finds only a public no-argument method and throws
					// NoSuchMethodException otherwise, so a missing router method fails here.
					assertNotNull(ControleRecebimentosDeTerceiros.class.getMethod(e.getAttribute("MetodoRoteador")));
				} else {
					assertTrue(e.getAttribute("Nome"), codigos.contains(e.getAttribute("CodigoInterface")));
				}
			}
		}
		return itens;
	}

	@Test
	public void transacoesLidasComAsSubtransacoesAntes() {
		// Four transactions are expected: UsuarioInc first, and last UsuarioMan, which carries the
		// access-control flag.
		Vector v = new TransacaoBD().obterLista("DBT");
		assertEquals(4, v.size());
		assertEquals("UsuarioInc", ((Transacao) v.elementAt(0)).getCodigoTransacao());
		assertEquals("UsuarioMan", ((Transacao) v.elementAt(3)).getCodigoTransacao());
		assertTrue(((Transacao) v.elementAt(3)).isIndicadorControleAcesso());
	}

	@Test
	public void leiauteDoArquivoTemRegistrosDe150PosicoesLidosPeloTipo() throws Throwable {
		ArquivoRemessa arquivo = ArquivoRemessaBD.obterArquivoRemessa("DBT");
		String[] tipos = { "A", "B", "D", "E", "F", "H", "Z" };
		for (int i = 0; i < tipos.length; i++) {
			RegistroRemessa r = arquivo.criarRegistro(tipos[i]);
			assertEquals(tipos[i], 150, r.getTamanhoAtual());
		}
		RegistroRemessa e = arquivo.criarRegistro("E");
		e.setValorCampo("IdDbt", "CLIENTE1");
		e.setValorCampo("ValorDBT", 12.34d);
		String linha = e.gerarLinha();
		assertEquals(150, linha.length());
		assertEquals("E", linha.substring(0, 1));
		// ValorDBT 12.34 is written as 1234, right-aligned and zero-filled in 15 positions from
		// offset 52, so two decimals are implied.
		assertEquals("000000000001234", linha.substring(52, 67));
		assertEquals("03", linha.substring(67, 69));

		// The widths 1+25+4+14+8+15+2+60+20+1 add up to 150, putting the value at offsets 52 to 67
		// and CodRet at 67 to 69, the same places as in the generated E line.
		String retorno = "F" + pad("CLIENTE1", 25) + "1234" + "00000000012345" + "20260105" + "000000000001234" + "00"
			+ pad("DBT0000001", 60) + pad("", 20) + "0";
		RegistroRemessa f = arquivo.lerString(retorno);
		assertEquals("F", f.getValorString("TipoReg"));
		assertEquals("00", f.getValorString("CodRet"));
		// The stored 000000000001234 reads back as 12.34, with the same two implied decimals used
		// when writing.
		assertEquals(12.34d, f.getValorDouble("ValorDBT"), 0.001);
	}

	/**
	 * Left-aligns s in a field of n spaces; a longer s is kept whole, not cut.
	 */
	private static String pad(String s, int n) {
		return String.format("%-" + n + "s", s);
	}
}
