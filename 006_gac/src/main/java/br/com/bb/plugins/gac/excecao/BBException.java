/*
 * Exception whose text is looked up, on each getMessage call, in a properties resource picked by
 * the service code of the shared access controller. The up to five string arguments given at
 * construction are filled into the message's {n} markers. ExceptionAbstrato keeps the key and
 * arguments, and ExceptionManager reads the resource and does the substitution.
 */
package br.com.bb.plugins.gac.excecao;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.util.Log;
import br.com.jalvedor.generico.excecao.ExceptionAbstrato;

import java.io.IOException;

public class BBException extends ExceptionAbstrato {

	public BBException() {
		super();
	}

	public BBException(final String chave) {
		super(chave);
	}

	public BBException(final ExceptionAbstrato excecao) {
		super(excecao);
	}

	public BBException(final String chave, final String arg0) {
		super(chave, arg0);
	}

	public BBException(final String chave, final String arg0, final String arg1) {
		super(chave, arg0, arg1);
	}

	public BBException(final String chave, final String arg0, final String arg1,
			final String arg2) {
		super(chave, arg0, arg1, arg2);
	}

	public BBException(final String chave, final String arg0, final String arg1,
			final String arg2, final String arg3) {
		super(chave, arg0, arg1, arg2, arg3);
	}

	public BBException(final String chave, final String arg0, final String arg1,
			final String arg2, final String arg3, final String arg4) {
		super(chave, arg0, arg1, arg2, arg3, arg4);
	}

	@Override
	public String getMessage() {
		String mensagem = null;
		final String[] parametros = { getArg0(), getArg1(), getArg2(),
				getArg3(), getArg4() };

		// For service ABC the resource is exceptions-abc.properties; for an empty code it is
		// exceptions.properties.
		final String properties = new StringBuilder("exceptions")
				.append(getCodigoServico()).append(".properties").toString();

		ExceptionManager exceptionManager = null;
		try {
			exceptionManager = new ExceptionManager(properties);
			mensagem = exceptionManager.traduzir(getKey(), parametros);
		} catch (final IOException e) {
			// A missing or unreadable resource is only logged, and getMessage then returns null.
			Log.getInstance().logMsg(e);
		}

		return mensagem;
	}

	/**
	 * Obtém o código que representa o serviço que incluiu a exceção, que será
	 * utilizado para determinar qual arquivo properties será lido
	 * 
	 * @return código que representa o serviço que incluiu a exceção
	 */
	public String getCodigoServico() {
		String codigoServico = null;
		codigoServico = FabricaDeControladorDeAcesso.getInstancia()
				.novoPluginControladorDeAcesso().getServico();

		// Null, empty, "!" or "gac" in any case give the empty suffix; any other code becomes a
		// lowercased suffix with a leading hyphen, so "Xyz" gives "-xyz".
		codigoServico = codigoServico != null && !"!".equals(codigoServico)
				&& !"gac".equals(codigoServico.toLowerCase())
				&& codigoServico.length() > 0 ? new StringBuilder("-")
				.append(codigoServico.toLowerCase()).toString() : "";
		return codigoServico;
	}
}
