/*
 * Routes conta corrente requests from the screens to persistence through one lazily created
 * instance. One call lists the agencies of the bank whose code is set to "001" through AgenciaBD,
 * and another hands a ContaCorrente to ContaCorrenteBD for saving.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;

import java.util.Vector;

/**
 * 
 * ControleContaCorrente
 */
public class ControleContaCorrente extends Roteador {

	private ControleContaCorrente() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards; the private
	 * constructor keeps other code from making more.
	 */
	public static ControleContaCorrente getControleContaCorrente() {
		if (controleContaCorrente == null)
			controleContaCorrente = new ControleContaCorrente();
		return controleContaCorrente;
	}

	private static ControleContaCorrente controleContaCorrente = null;

	/**
	 * Obter a lista de Agências do Banco do Brasil
	 * 
	 * @return
	 * @throws Throwable
	 */
	public Vector obterListaAgenciasBB() throws Throwable {
		Banco banco = new Banco();
		banco.setCodigo("001");
		return AgenciaBD.getAgenciaBD().obterLista(banco);
	}

	/**
	 * Salvar dados de Conta Corrente
	 * 
	 * @param contaCorrente
	 * @throws Throwable
	 */
	public void salvarContaCorrente(ContaCorrente contaCorrente)
			throws Throwable {
		ContaCorrenteBD.getContaCorrenteBD().salvar(contaCorrente);
	}

}
