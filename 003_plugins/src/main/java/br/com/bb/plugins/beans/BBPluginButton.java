/*
 * An AWT button with a preset name, font and size that also fires its action when Enter is
 * released while it has keyboard focus. Once it is given non-empty tooltip text, it registers
 * itself with BBToolTip.
 */
package br.com.bb.plugins.beans;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * The tooltip text is held here, and BBToolTip reads it back through getToolTipText.
 */
public class BBPluginButton extends Button implements ToolTipText { // interface
																   // de
																   // tooltip
																   // para
																   // o
																   // botao

	private String toolTipText;

	/**
	 * The no-argument form also sets the default label; the labelled form below keeps the label it
	 * was given.
	 */
	public BBPluginButton() {
		super();
		setName("BBPluginBotao1");
		setFont(new Font("dialog", 0, 12));
		setSize(50, 25);
		setLabel("Ação");

		// Key events are enabled so that processKeyEvent runs even when no KeyListener is
		// registered; the Enter handling depends on it.
		enableEvents(AWTEvent.KEY_EVENT_MASK); // eventos do teclado
	}

	public BBPluginButton(String label) {
		super(label);

		setName("BBPluginBotao1");
		setFont(new Font("dialog", 0, 12));
		setSize(50, 25);

		enableEvents(AWTEvent.KEY_EVENT_MASK); // eventos do teclado
	}

	public String getToolTipText() {
		return toolTipText;
	}

	@Override
	// tratamento para tecla 'enter' para o botão ter o mesmo comportamento do
	// click do mouse
	protected void processKeyEvent(KeyEvent keyEvent) {
		// Acting only on KEY_RELEASED gives one action per Enter press, because the pressed and
		// typed events for the same key also pass through here.
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER
				&& keyEvent.getID() == KeyEvent.KEY_RELEASED) {

			ActionEvent actionEvent = new ActionEvent(this,
					ActionEvent.ACTION_PERFORMED, getActionCommand());

			// Calling processActionEvent delivers the event through the same path as a mouse
			// click, so ActionListeners and subclass overrides cannot tell the two apart.
			processActionEvent(actionEvent);

		}

		// Every key event, Enter included, still reaches any registered KeyListeners.
		super.processKeyEvent(keyEvent);
	}

	public void setToolTipText(String newToolTipText) {
		toolTipText = newToolTipText;

		// The button registers only for non-null, non-empty text, and each such call invokes
		// addBBToolTip again.
		if (toolTipText != null && toolTipText.length() > 0) {
			BBToolTip.addBBToolTip(this);
		}
	}
}
