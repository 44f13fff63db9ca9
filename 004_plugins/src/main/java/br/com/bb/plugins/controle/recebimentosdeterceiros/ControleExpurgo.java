/*
 * Removes, as one transaction, the recebimentos of a convênio that obterListaExpurgo returns for a
 * date range, showing a wait cursor and a progress bar while it works. The single instance also
 * opens the Expurgo window. Failures are rolled back and shown to the user instead of being
 * rethrown.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTListaBD;

import java.awt.Cursor;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * 
 * ControleExpurgo
 */
public class ControleExpurgo extends Roteador {

	private ControleExpurgo() {
	}

	/**
	 * Abrir Expurgo
	 */
	public void abrirExpurgo() {
		//	 Abrir interface de Expurgo
		abrirInterface("Expurgo", null).exibir();
	}

	/**
	 * Obter a classe Controle única
	 * 
	 * @return ControleExpurgo
	 */
	public static ControleExpurgo getControleExpurgo() {
		if (controleExpurgo == null)
			controleExpurgo = new ControleExpurgo();
		return controleExpurgo;
	}

	/**
	 * Fazer o expurgo de um determinado convênio e período
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param convenio
	 * @param automatico
	 * @throws Throwable
	 * 
	 */
	public void processarExpurgo(Date dataInicial, Date dataFinal, ConvenioDBT convenio, boolean automatico) throws Throwable {
		// Tratar Commit
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try {
			Vector listaRecebimentos = RecebimentoDBTListaBD.getRecebimentoDBTListaBD()
					.obterListaExpurgo(dataInicial, dataFinal, convenio.getNumeroConvenioDBT());
			
			// With no matching recebimentos nothing is removed; the message is shown only when
			// automatico is false, so automatic runs stay silent, and the empty transaction is
			// still committed.
			if (listaRecebimentos.size() > 0) {				
				((Window) getFramePlugin()).setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// Iniciar Barra de progresso
				IBarraProgresso barraProgresso = obterBarraProgresso();
				barraProgresso.inicializar(new StringBuffer("Aguarde. Expurgando recebimentos do Convênio ")
				.append(convenio.getNumeroConvenioDBT()).toString(), listaRecebimentos.size(), false);
				// The bar is sized to the number of recebimentos and set to the loop index after
				// each removal.
				barraProgresso.setValor(0);
				
				// Efetuar Expurgo
				for (int f = 0; f < listaRecebimentos.size(); f++) {
					RecebimentoDBTBD.getRecebimentoDBTBD().remover((RecebimentoDBT) listaRecebimentos.elementAt(f));
					barraProgresso.setValor(f);
				}
				barraProgresso.finalizar();
				
				exibirMensagem("Expurgo realizado com sucesso!");
				
			} else if (automatico == false) {
				exibirMensagem("Não existem recebimentos para expurgo" +					
						" que atendam à condição informada!");
			}
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		} catch (Throwable t) {
			// The cursor is reset and the work rolled back; an SQLException during this cleanup is
			// shown, the original error is shown after it, and the method returns normally in both
			// cases.
			try {
				((Window) getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
			} catch (SQLException e) {
				exibirMensagemErro(e);
			}
			exibirMensagemErro(t);
		}
	}

	private static ControleExpurgo controleExpurgo = null;

}
