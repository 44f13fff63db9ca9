/*
 * Single shared factory that wraps a JDBC connection in a TransacaoJDBC. Its protected constructor
 * still allows subclasses.
 */
package br.com.jalvedor.infra.transacao;

import java.sql.Connection;

public class TransacaoFactory {

	private static final TransacaoFactory instancia = new TransacaoFactory();

	protected TransacaoFactory() {
	}

	public static TransacaoFactory getInstancia() {
		return instancia;
	}

	public Transacao novaTransacaoJDBC(Connection conexao) {
		return new TransacaoJDBC(conexao);
	}
}
