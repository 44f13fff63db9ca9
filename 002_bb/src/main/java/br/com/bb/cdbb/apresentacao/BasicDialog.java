/*
 * Abstract base for Swing dialogs that also act as a ControlableView and an IFormulario.
 * Subclasses supply the title and the beforeShow and doShow steps, while doClose simply hides the
 * window. The form object is built lazily: getForm asks the overridable novoForm hook the first
 * time it is needed, then caches the result until setForm replaces it. The remaining protected
 * helpers hand subclasses the shared factory and message singletons, so screens do not reach for
 * them directly.
 */
package br.com.bb.cdbb.apresentacao;

import br.com.bb.cdbb.apresentacao.form.PluginFormAbstrato;
import br.com.bb.cdbb.factory.BotaoFactory;
import br.com.bb.cdbb.factory.LayoutFactory;
import br.com.bb.cdbb.factory.PainelFactory;
import br.com.bb.cdbb.util.UtilMensagem;
import br.com.bb.cdbb.util.controller.view.ControlableView;
import br.com.bb.cdbb.util.swing.IFormulario;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

@SuppressWarnings({ "unchecked" })
public abstract class BasicDialog extends JDialog implements ControlableView, IFormulario {
	private PluginFormAbstrato form;
	// Starts at 0 and is only read and written through getTipoView and setTipoView in this class.
	protected int tipoview = 0;

	public BasicDialog(JFrame owner) {
		super();
	}

	public BasicDialog() throws HeadlessException {
		super();
	}

	public BasicDialog(Frame owner) throws HeadlessException {
		super(owner);
	}

	public BasicDialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
	}

	public BasicDialog(Frame owner, String title) throws HeadlessException {
		super(owner, title);
	}

	public BasicDialog(Frame owner, String title, boolean modal) throws HeadlessException {
		super(owner, title, modal);
	}

	public BasicDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
	}

	public BasicDialog(Dialog owner) throws HeadlessException {
		super(owner);
	}

	public BasicDialog(Dialog owner, boolean modal) throws HeadlessException {
		super(owner, modal);
	}

	public BasicDialog(Dialog owner, String title) throws HeadlessException {
		super(owner, title);
	}

	public BasicDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
		super(owner, title, modal);
	}

	public BasicDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
		super(owner, title, modal, gc);
	}

	public abstract void beforeShow(Map context);

	public abstract void doShow(Map context);

	// Only calls setVisible(false) and never disposes the dialog, so the same instance can be
	// shown again later.
	public void doClose(Map context) {
		setVisible(false);
	}

	public abstract String getTitulo();

	public int getTipoView() {
		return this.tipoview;
	}

	public void setTipoView(int tipoView) {
		this.tipoview = tipoView;
	}

	protected BotaoFactory getBotaoFactory() {
		return BotaoFactory.getInstancia();
	}

	public void inicializaTela() {
	}

	// Does nothing here; any use of the previous form is left to subclasses that override it.
	public void setFormAnterior(PluginFormAbstrato form) {

	}

	// Final, so every subclass goes through the same caching. With the default novoForm returning
	// null, the field stays null, and novoForm is called again on each call until setForm supplies
	// a form.
	public final PluginFormAbstrato getForm() {
		if (this.form == null) {
			this.form = novoForm();
		}
		return this.form;
	}

	public void setForm(PluginFormAbstrato form) {
		this.form = form;
	}

	// Subclasses override this to create their own form; getForm calls it only while no form is
	// cached.
	protected PluginFormAbstrato novoForm() {
		return null;
	}

	public UtilMensagem getUtilMensagem() {
		return UtilMensagem.getInstancia();
	}

	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	protected PainelFactory getPainelFactory() {
		return PainelFactory.getInstancia();
	}

	protected LayoutFactory getLayoutFactory() {
		return LayoutFactory.getInstancia();
	}
}
