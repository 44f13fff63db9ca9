/*
 * Opens a named view, taken from the shared ViewController, inside the main dialog. Instances come
 * from the Spring bean "viewPopUpController", and getInstance also refreshes the static
 * ViewController reference, so call getInstance before goToView. An internal frame replaces
 * whatever the desktop pane holds, under the title bar. A dialog is returned as is. The current
 * view name and context are stored in ViewController, not in this object.
 */
package br.com.bb.plugins.gac.util.controller.view;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.DialogPrincipal;

import java.util.Map;

import javax.swing.JDesktopPane;

public class ViewPopUpController {

	/**
	 * Static, so every instance shares it; the last getInstance call sets it.
	 */
	private static ViewController viewController;

	private BasicDialog dialogPrincipal;

	private ViewPopUpController() {
	}

	private ViewPopUpController(BasicDialog dialogPrincipal) {
		this.dialogPrincipal = dialogPrincipal;
	}

	public static ViewPopUpController getInstance() {
		ViewPopUpController view = (ViewPopUpController) ApplicationContextFactory.getInstance().getApplicationContext()
				.getBean("viewPopUpController");
		viewController = ViewController.getInstance();
		return view;
	}

	public ControlableView goToView(String viewName, Map context) {
		ControlableView view = viewController.getView(viewName, context);
		if (view == null) {
			BBJPopupMensagem.exibirMensagem(new StringBuilder().append("Formul\u00e1rio n\u00e3o encontrado: ").append(
					viewName).append(".").toString());
			return null;
		}
		if (view instanceof BasicInternalFrame) {
			// A frame already on screen is only brought forward, skipping beforeShow and doShow
			// and leaving the stored view name and context unchanged.
			if (((BasicInternalFrame) view).isShowing()) {
				((BasicInternalFrame) view).requestFocus();
				((BasicInternalFrame) view).show();
				((BasicInternalFrame) view).getTopLevelAncestor().repaint();
				return view;
			}
			JDesktopPane desktop = dialogPrincipal.getDesktopPane();
			// Clears the desktop, then adds the title bar at "North" and the frame at "Center";
			// dialogPrincipal must be a DialogPrincipal or these casts throw ClassCastException.
			viewController.RemoveDeskTopComponents(desktop);
			desktop.add(((DialogPrincipal) dialogPrincipal).getBarraTituloDesktopPane(), "North");

			// A failure to set the title is printed, and the frame is still added and shown.
			try {
				((DialogPrincipal) dialogPrincipal).getTitulodesktop().setTitulo(((BasicInternalFrame) view).getTitulo());
			} catch (Exception e) {
				e.printStackTrace();
			}

			desktop.add((BasicInternalFrame) view, "Center");
		} else if (view instanceof BasicDialog) {
			// Dialogs return here without beforeShow, doShow or recording the view name and
			// context.
			return view;
		}
		// beforeShow runs before doShow, and the name and context are recorded only after both.
		view.beforeShow(context);
		view.doShow(context);
		setViewName(viewName);
		setContext(context);
		return view;
	}

	public String getViewName() {
		return viewController.getViewName();
	}

	public void setViewName(String viewName) {
		viewController.setViewName(viewName);
	}

	public Map getContext() {
		return viewController.getContext();
	}

	public void setContext(Map context) {
		viewController.setContext(context);
	}

}
