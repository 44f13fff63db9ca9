package br.com.jalvedor.infra.transacao;

import br.com.jalvedor.infra.exception.InfraRuntimeException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A JDBC connection as a transaction. The connection keeps the auto-commit mode it came with;
 * commit and rollback act only when auto-commit is off (with it on every statement is already
 * committed).
 */
public class TransacaoJDBC implements Transacao {

	private final Connection conexao;

	public TransacaoJDBC(Connection conexao) {
		// A null connection is accepted here and fails at the first call.
		this.conexao = conexao;
	}

	public Object getConexao() {
		return conexao;
	}

	public void commit() {
		try {
			// JDBC throws SQLException on commit or rollback in auto-commit mode, so the mode is
			// checked first.
			if (!conexao.getAutoCommit()) {
				conexao.commit();
			}
		} catch (SQLException e) {
			throw new InfraRuntimeException("Erro no commit da transacao", e);
		}
	}

	public void rollback() {
		try {
			if (!conexao.getAutoCommit()) {
				conexao.rollback();
			}
		} catch (SQLException e) {
			throw new InfraRuntimeException("Erro no rollback da transacao", e);
		}
	}

	public void finalizar() {
		try {
			// Closing an already closed connection does nothing, so finalizar may be called again.
			if (!conexao.isClosed()) {
				conexao.close();
			}
		} catch (SQLException e) {
			throw new InfraRuntimeException("Erro ao finalizar a transacao", e);
		}
	}
}
