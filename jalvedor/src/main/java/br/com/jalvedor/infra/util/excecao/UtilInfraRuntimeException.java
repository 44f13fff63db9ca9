package br.com.jalvedor.infra.util.excecao;

import br.com.jalvedor.infra.exception.InfraRuntimeException;

public final class UtilInfraRuntimeException {

	private UtilInfraRuntimeException() {
	}

	/** Wraps the cause, to be thrown by the caller. */
	public static InfraRuntimeException erro(Throwable causa) {
		// Returned rather than thrown, so callers write "throw erro(e)" and the compiler sees the
		// exit.
		return new InfraRuntimeException(causa);
	}
}
