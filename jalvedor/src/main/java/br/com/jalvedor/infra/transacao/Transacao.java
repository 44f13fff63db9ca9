package br.com.jalvedor.infra.transacao;

/** A unit of work over one connection. */
public interface Transacao {

	/** The underlying connection (a java.sql.Connection for JDBC). */
	Object getConexao();

	/**
	 * TransacaoJDBC does nothing here while its connection is in auto-commit mode.
	 */
	void commit();

	void rollback();

	/** Releases the connection; the transaction is not used afterwards. */
	void finalizar();
}
