package br.com.bb.plugins.gac.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Runs an external command line and waits for it to end.
 */
public class ExecutaEspera {

	/**
	 * The command's output is read and dropped, so a talkative program cannot block on a full pipe.
	 *
	 * @return the exit code of the command
	 */
	public static int execWait(String comando) throws IOException, InterruptedException {
		// Split on whitespace with no quoting, so no single argument can contain a space.
		ProcessBuilder construtor = new ProcessBuilder(comando.trim().split("\\s+"));
		// Merged with standard output, so the one read loop below drains both pipes.
		construtor.redirectErrorStream(true);
		Process processo = construtor.start();
		InputStream saida = processo.getInputStream();
		byte[] buffer = new byte[4096];
		while (saida.read(buffer) != -1) {
			// descarta
		}
		return processo.waitFor();
	}
}
