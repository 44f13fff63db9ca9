/*
 * Drives the remittance report and the client debit-identification report of the DBT receipts
 * control through their controllers. The first test adds one movement and prints the remittance.
 * It then waits for the preview frame among the environment's dialogs and saves its page as JPEG
 * and then as BMP, with a hook that answers the save dialog. It prints only when a default print
 * service exists. The second test prints a two-row client list and reads the controller's
 * collected lines by reflection.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.controle.impressao.FrameVisualizacao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.DialogSalvarImagem;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;

import java.awt.Checkbox;
import java.awt.Component;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.print.PrintServiceLookup;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Relatório da remessa na visualização, a página gravada como imagem JPEG e BMP e, havendo
 * uma fila de impressão, impressa por java.awt.PrintJob.
 */
public class ImpressaoRecebimentosTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void preparar() throws Throwable {
		// Runs before configurar, which writes its contract file into ControleAplicacao's contract
		// directory and reads the convenente back through the environment.
		AmbienteRecebimentos.preparar(pasta.getRoot());
		RemessaRetornoTest.configurar(pasta.getRoot());
	}

	@Test
	public void relatorioDaRemessaVisualizadoEGravadoComoImagem() throws Throwable {
		RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455"), 10.5);
		// Gets the same parameter vector that remittance generation uses, so the report covers the
		// one movement just added.
		ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirRemessa(RemessaRetornoTest.parametrosRemessa());
		FrameVisualizacao visualizacao = null;
		// The preview may show up after imprimirRemessa returns, so the dialog list is polled up
		// to 50 times at 100 ms, about 5 seconds; if several previews are listed, the last one
		// found wins.
		for (int i = 0; i < 50 && visualizacao == null; i++) {
			for (int j = 0; j < AmbienteRecebimentos.dialogos.size(); j++) {
				if (AmbienteRecebimentos.dialogos.elementAt(j) instanceof FrameVisualizacao) {
					visualizacao = (FrameVisualizacao) AmbienteRecebimentos.dialogos.elementAt(j);
				}
			}
			Thread.sleep(100);
		}
		// On timeout the failure message lists every dialog that was opened.
		assertNotNull(AmbienteRecebimentos.dialogos.toString(), visualizacao);
		// "Salvar imagem": o diálogo de escolha fica com o padrão (JPG no diretório de arquivos)
		visualizacao.botaoSalvarImagem_ActionPerformed(null);
		// File.list gives null when the directory cannot be read, hence the null check in the
		// assertion.
		String[] imagens = new File(ControleAplicacao.getDiretorioArquivos()).list((d, n) -> n.toLowerCase().endsWith(".jpg"));
		assertTrue(AmbienteRecebimentos.mensagens.toString(), imagens != null && imagens.length > 0);

		// de novo, escolhendo BMP no diálogo
		AmbienteRecebimentos.aoAbrir = d -> {
			if (!(d instanceof DialogSalvarImagem)) {
				return false;
			}
			for (Component c : AmbienteRecebimentos.todos(d)) {
				if (c instanceof Checkbox && "BMP".equals(((Checkbox) c).getLabel())) {
					((Checkbox) c).setState(true);
				}
			}
			((DialogSalvarImagem) d).buttonConfirmar_ActionPerformed(null);
			return true;
		};
		visualizacao.botaoSalvarImagem_ActionPerformed(null);
		String[] bmp = new File(ControleAplicacao.getDiretorioArquivos()).list((d, n) -> n.toLowerCase().endsWith(".bmp"));
		assertTrue(bmp != null && bmp.length > 0);
		// Cleared so that no later dialog goes through this hook.
		AmbienteRecebimentos.aoAbrir = null;

		// "Imprimir": o diálogo de impressão do sistema com a fila padrão (p.ex. cups-pdf)
		Assume.assumeNotNull(PrintServiceLookup.lookupDefaultPrintService());
		visualizacao.botaoImprimir_ActionPerformed(null);
		Thread.sleep(5000); // o JDK envia o trabalho à fila numa thread própria
		System.out.println("Impressão enviada para " + PrintServiceLookup.lookupDefaultPrintService().getName());
	}

	/** Cliente com duas linhas na lista: a primeira com identificação para débito, a última sem. */
	@Test
	public void clienteComIdentificacaoNaPrimeiraLinhaNaoSaiComoSemIdentificacoes() throws Throwable {
		// Both rows share person code 0000100 and the name, and only the first row gets a mask,
		// matching its identification.
		Vector clientes = new Vector();
		for (String id : new String[] { "0000000001", null }) {
			ClienteDBT c = new ClienteDBT();
			c.getPessoa().setCodigoPessoa("0000100");
			c.getPessoa().setNomePessoa("CLIENTE UM");
			c.setStrIDDBTParaListaClientes(id);
			c.setStrMascaraIDDBTParaListaClientes(id == null ? null : "##########");
			clientes.addElement(c);
		}
		ControleImpressaoRecebimentos controle = ControleImpressaoRecebimentos.getControleImpressaoRecebimento();
		controle.imprimirClienteIdentificadorDebito(clientes, new Filtro());
		// The printed lines sit in the controller's private Vector field linhas; only their text
		// is needed here.
		Field campo = ControleImpressaoRecebimentos.class.getDeclaredField("linhas");
		campo.setAccessible(true);
		StringBuffer texto = new StringBuffer();
		for (Object l : (Vector) campo.get(controle)) {
			texto.append(((Linha) l).getTexto()).append('\n');
		}
		// The failure message joins the environment's messages with the printed text.
		assertTrue(AmbienteRecebimentos.mensagens + "\n" + texto, texto.indexOf("Identificação P/Débito: 0000000001") >= 0);
		assertFalse(texto.toString(), texto.indexOf("Cliente não possui Identificações para Débito") >= 0);
	}
}
