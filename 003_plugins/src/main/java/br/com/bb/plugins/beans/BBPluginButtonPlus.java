/*
 * A Canvas that paints one of three images, normal, pressed or disabled, to act as a button and
 * fires ActionEvents to its listeners. Mouse press swaps in the pressed image, leaving the
 * component cancels the press, and releasing while still pressed starts a new thread that notifies
 * the listeners. All three images are fetched by name from ImagemBD, and imagemAtual always holds
 * the one that paint draws. The enabled flag decides which image is shown and whether a press or
 * release does anything.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.persistencia.infraestrutura.ImagemBD;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * The component is its own MouseListener, and it is also the Runnable that delivers the action
 * event after a release.
 */
public class BBPluginButtonPlus extends Canvas implements MouseListener,
		Runnable, ToolTipText {

	private String imagemBotaoNormal = "btIncluirPessoa.gif";
	private String imagemBotaoPressionado = "btIncluirPessoa_press.gif";
	private String imagemBotaoDesativado = "btIncluirPessoa_des.gif";

	private Image imagemPressionada = null;
	private Image imagemNormal = null;
	private Image imagemDesativada = null;
	private Image imagemAtual = null;

	/**
	 * This field holds either null when there are no listeners, a single listener, or an
	 * AWTEventMulticaster chain built by add and remove.
	 */
	protected transient ActionListener aActionListener = null;
	
	private String toolTipText;

	/**
	 * This flag is separate from the AWT Component enabled state, which isEnabled and setEnabled
	 * here never consult or change.
	 */
	private boolean enabled = true;

	public BBPluginButtonPlus() {
		inicializar();
	}

	/**
	 * The other two names are derived from the text before the first dot. For example,
	 * "btSalvar.gif" has its dot at index 8, giving "btSalvar_des.gif" and "btSalvar_press.gif". A
	 * name with no dot makes substring throw.
	 */
	public BBPluginButtonPlus(String imagemBotaoNormal) {
		this.imagemBotaoNormal = imagemBotaoNormal;
		int indice = imagemBotaoNormal.indexOf(".");
		String baseName = imagemBotaoNormal.substring(0, indice);

		imagemBotaoDesativado = baseName + "_des"
				+ imagemBotaoNormal.substring(indice);
		imagemBotaoPressionado = baseName + "_press"
				+ imagemBotaoNormal.substring(indice);
		
		inicializar();
	}

	public void addActionListener(ActionListener newListener) {
		aActionListener = AWTEventMulticaster.add(aActionListener, newListener);
	}

	/**
	 * Blocks until imagemAtual is loaded, then resizes the canvas to that image and repaints it.
	 * An interrupt only prints a message, and sizing then proceeds with whatever dimensions the
	 * image reports.
	 */
	public void changeImage() {
		Image image = imagemAtual;

		// Load image data for the ID 0.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);

		// Wait until image is loaded.
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			System.out.println("Cannot load image");
		}

		setSize(image.getWidth(null), image.getHeight(null));
		repaint();
	}

	protected void fireActionPerformed(ActionEvent e) {
		if (aActionListener == null) {
			return;
		}

		aActionListener.actionPerformed(e);
	}

	public String getImagemBotaoDesativado() {
		return imagemBotaoDesativado;
	}

	public String getImagemBotaoNormal() {
		return imagemBotaoNormal;
	}

	public String getImagemBotaoPressionado() {
		return imagemBotaoPressionado;
	}

	public String getToolTipText() {
		return toolTipText;
	}

	/**
	 * If the normal image cannot be found, all three images fall back to btBranco.gif. The normal
	 * image name itself is kept unchanged.
	 */
	private void inicializar() {
		// Create image from file
		imagemNormal = ImagemBD.obter(imagemBotaoNormal);

		if (imagemNormal == null) {
			imagemNormal = ImagemBD.obter("btBranco.gif");
			imagemBotaoDesativado = "btBranco.gif";
			imagemBotaoPressionado = "btBranco.gif";
		}

		imagemDesativada = ImagemBD.obter(imagemBotaoDesativado);
		imagemPressionada = ImagemBD.obter(imagemBotaoPressionado);

		imagemAtual = enabled?imagemNormal:imagemDesativada;

		// This fixed size stands until changeImage resizes the canvas to the image.
		setSize(41, 38);
		setName("BBPluginButtonPlus");

		addMouseListener(this); // recebimento de eventos de mouse
	}

	public boolean isEnabled() {
		return enabled;
	}

	private void loadImage(Image image) {
		// Load image data for the ID 0.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);

		// Wait until image is loaded.
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			System.out.println("Cannot load image");
		}

		setSize(image.getWidth(null), image.getHeight(null));
	}

	public void mouseClicked(MouseEvent mouseEvent) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * Leaving while pressed restores the normal image, so a release outside the button no longer
	 * matches imagemPressionada and fires nothing.
	 */
	public void mouseExited(MouseEvent e) {
		if (e.getSource() == this) {
			if (imagemAtual == imagemPressionada) {
				imagemAtual = imagemNormal;
				repaint();
			}
		}
	}

	public void mousePressed(MouseEvent mouseEvent) {
		// Presses are ignored while disabled, so the pressed image never shows and no release can
		// fire.
		if (mouseEvent.getSource() == this && isEnabled()) {
			imagemAtual = imagemPressionada;
			repaint();
		}
	}

	public void mouseReleased(MouseEvent mouseEvent) {
		if (mouseEvent.getSource() == this) {
			if (imagemAtual == imagemPressionada) {
				// The action is delivered by run on this new thread, so listeners execute outside
				// the AWT event thread. The image is reset right after the thread starts.
				Thread t = new Thread(this);
				t.start();
				imagemAtual = imagemNormal;
				repaint();
			}
		}
	}

	public void paint(Graphics g) {
		g.drawImage(imagemAtual, 0, 0, this);
	}

	public void removeActionListener(ActionListener newListener) {
		aActionListener = AWTEventMulticaster.remove(aActionListener,
				newListener);
	}

	public void run() {
		// Enabled is checked again because setEnabled(false) may have been called between the
		// release and the moment this thread runs.
		if (isEnabled()) {
			repaint();

			fireActionPerformed(new ActionEvent(BBPluginButtonPlus.this, 0, ""));
		}
	}

	/**
	 * @param newEnabled
	 *            The enabled to set.
	 */
	public void setEnabled(boolean newEnabled) {
		// Any half-finished press is discarded, because the image is replaced outright; a later
		// release will not find imagemPressionada and so will not fire.
		enabled = newEnabled;

		if (newEnabled) {
			imagemAtual = imagemNormal;
		} else {
			imagemAtual = imagemDesativada;
		}

		repaint();
	}

	/**
	 * Image-name setters store the name and reload the matching image, so later changes are
	 * displayed.
	 */
	public void setImagemBotaoDesativado(String newImagemBotaoDesativado) {
		imagemBotaoDesativado = newImagemBotaoDesativado;
		Image anterior = imagemDesativada;
		imagemDesativada = ImagemBD.obter(imagemBotaoDesativado);
		// The comparison uses references, so the displayed image changes only if the replaced
		// image was the one showing. For example, while the button is enabled, changing the
		// disabled name leaves the normal image on screen.
		if (imagemAtual == anterior) {
			imagemAtual = imagemDesativada;
		}
		repaint();
	}

	public void setImagemBotaoNormal(String newValue) {
		this.imagemBotaoNormal = newValue;
		Image anterior = imagemNormal;
		imagemNormal = ImagemBD.obter(imagemBotaoNormal);
		if (imagemAtual == anterior) {
			imagemAtual = imagemNormal;
		}
		repaint();
	}

	public void setImagemBotaoPressionado(String newValue) {
		this.imagemBotaoPressionado = newValue;
		Image anterior = imagemPressionada;
		imagemPressionada = ImagemBD.obter(imagemBotaoPressionado);
		if (imagemAtual == anterior) {
			imagemAtual = imagemPressionada;
		}
		repaint();
	}

	public void setToolTipText(String newToolTipText) {
		toolTipText = newToolTipText;

		if (toolTipText != null && toolTipText.length() > 0) {
			BBToolTip.addBBToolTip(this);
		}
	}
}
