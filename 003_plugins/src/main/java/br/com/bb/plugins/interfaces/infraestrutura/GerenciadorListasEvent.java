package br.com.bb.plugins.interfaces.infraestrutura;

import java.util.EventObject;

/**
 * Carries the selected rows, the command button and a consumed flag; the row array is stored and
 * returned as the same reference, not copied.
 */
public class GerenciadorListasEvent extends EventObject {
	private Object[][] linhas;
	private String botaoComando = null;
	/**
	 * Starts false; a listener can set it so later code knows the event was handled.
	 */
	private boolean consumido = false;
/**
 * @param source java.lang.Object
 */
public GerenciadorListasEvent(Object source) {
	super(source);
}
/**
 * @return java.lang.String
 */
public String getBotaoComando() {
	return botaoComando;
}
/**
 * @return java.lang.Object[][]
 */
public Object[][] getLinhas() {
	return linhas;
}
/**
 * @return boolean
 */
public boolean isConsumido() {
	return consumido;
}
/**
 * @param newBotaoComando java.lang.String
 */
public void setBotaoComando(String newBotaoComando) {
	botaoComando = newBotaoComando;
}
/**
 * @param newConsumido boolean
 */
public void setConsumido(boolean newConsumido) {
	consumido = newConsumido;
}
/**
 * @param newLinhas java.lang.Object[][]
 */
public void setLinhas(Object[][] newLinhas) {
	linhas = newLinhas;
}
}
