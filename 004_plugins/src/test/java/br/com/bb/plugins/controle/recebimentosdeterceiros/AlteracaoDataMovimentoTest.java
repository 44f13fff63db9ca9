/*
 * Runs the list's "Alterar Data" command on a stored movement and checks the result. A movement is
 * created and its list is opened by convenio; all rows are selected; the date dialog is filled in
 * with a Saturday through the environment's aoAbrir hook. The test then expects the message, the
 * database row and the list cell all to show the following Monday.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.recebimentosdeterceiros.DialogMovimentoAlterarData;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Alteração da data dos movimentos selecionados na lista de movimentos.
 */
public class AlteracaoDataMovimentoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void preparar() throws Throwable {
		AmbienteRecebimentos.preparar(pasta.getRoot());
		RemessaRetornoTest.configurar(pasta.getRoot());
	}

	/** Botão "Alterar Data" da lista: um sábado informado vira a segunda-feira seguinte, no banco e na lista. */
	@Test(timeout = 60000)
	public void alterarDataParaDiaNaoUtil() throws Throwable {
		// A single movement of 10.5 for one client, so the list filtered below should hold exactly
		// one row.
		RecebimentoDBT r = RemessaRetornoTest.movimento(RemessaRetornoTest.cliente("CLIENTE UM", "0000000001", "0000123455"), 10.5);
		Filtro filtro = new Filtro();
		filtro.setCampo("Convenio", RemessaRetornoTest.CONVENIO);
		filtro.setCampo("codigoIdentificadorDBT", "DBT" + RemessaRetornoTest.CONVENIO);
		filtro.setCampo("TipoLista", "ClienteIDDBT");
		ControleMovimento.getControleMovimento().abrirListaMovimento(filtro);
		IInterfaceGerenciadorListas lista = ControleMovimento.getControleMovimento().getInterfaceLista();
		// The list fills in after abrirListaMovimento returns, so this polls for up to 5 seconds
		// (50 × 100 ms) until a row appears, then waits 300 ms more before selecting.
		for (int i = 0; i < 50 && lista.getQuantidadeLinhas() < 1; i++) {
			Thread.sleep(100);
		}
		Thread.sleep(300);
		lista.selecionarTodos();

		// Starting a week ahead keeps the date in the future. For example, from a Monday, +7 days
		// is the next Monday, and the loop then adds 5 more days to reach Saturday, 12 days out.
		Calendar sabado = Calendar.getInstance();
		sabado.add(Calendar.DAY_OF_MONTH, 7);
		while (sabado.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
			sabado.add(Calendar.DAY_OF_MONTH, 1);
		}
		// The clone keeps the Saturday unchanged while the copy is moved two days on to Monday.
		Calendar segunda = (Calendar) sabado.clone();
		segunda.add(Calendar.DAY_OF_MONTH, 2);
		// Only the date dialog is handled here: the Saturday is typed as ddMMyyyy into its masked
		// fields and OK is pressed directly. Returning false for any other dialog lets the
		// environment close it.
		AmbienteRecebimentos.aoAbrir = d -> {
			if (!(d instanceof DialogMovimentoAlterarData)) {
				return false;
			}
			for (Component c : AmbienteRecebimentos.todos(d)) {
				if (c instanceof BBPluginMaskedTextField) {
					((BBPluginMaskedTextField) c).setText(new SimpleDateFormat("ddMMyyyy").format(sabado.getTime()));
				}
			}
			((DialogMovimentoAlterarData) d).bBPluginButtonOK_ActionPerformed(null);
			return true;
		};
		// The event stands in for a click on the list's "Alterar Data" button and carries the rows
		// currently selected.
		GerenciadorListasEvent e = new GerenciadorListasEvent(lista);
		e.setBotaoComando("Alterar Data");
		e.setLinhas(lista.getLinhasSelecionadas());
		ControleMovimento.getControleMovimento().actionPerformedGerenciadorListas(e, null);

		String esperada = new SimpleDateFormat("dd/MM/yyyy").format(segunda.getTime());
		assertTrue(AmbienteRecebimentos.mensagens.toString(), AmbienteRecebimentos.mensagens.toString().contains("próximo dia útil: " + esperada));
		RecebimentoDBT lido = new RecebimentoDBT();
		lido.setNumeroRecebimentoDBT(r.getNumeroRecebimentoDBT());
		RecebimentoDBTBD.getRecebimentoDBTBD().obter(lido);
		assertEquals(esperada, new SimpleDateFormat("dd/MM/yyyy").format(lido.getDataRecebimento()));
		// Column 9 of the selected row holds the movement date in dd/MM/yyyy; the list must show
		// the moved date, not the Saturday that was typed.
		assertEquals(esperada, lista.getLinhasSelecionadas()[0][9]);
	}
}
