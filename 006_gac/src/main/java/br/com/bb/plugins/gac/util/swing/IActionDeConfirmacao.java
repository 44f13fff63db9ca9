/*
 * Contract for any type that supplies a confirmation message string.
 */
package br.com.bb.plugins.gac.util.swing;

public interface IActionDeConfirmacao {

	String getMensagemDeConfirmacao();

}
