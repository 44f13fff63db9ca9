package br.com.jalvedor.generico.mensagem;

import java.util.Properties;

/**
 * Base of the message utilities: the text of a key comes from the subclass's properties, with the
 * markers {0}..{n} replaced by the arguments. A missing file or key gives the key itself.
 */
public abstract class UtilMensagemAbstrato {

	protected UtilMensagemAbstrato() {
	}

	protected abstract Properties getProperties();

	public String getMensagem(String key, String... args) {
		Properties propriedades = getProperties();
		String texto = null;
		if (propriedades != null && key != null) {
			texto = propriedades.getProperty(key);
		}
		if (texto == null) {
			// A null key returns null.
			return key;
		}
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i] != null) {
					// Each {i} is replaced everywhere it appears; a null argument leaves its
					// marker in the text.
					texto = texto.replace("{" + i + "}", args[i]);
				}
			}
		}
		return texto;
	}
}
