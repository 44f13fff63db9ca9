/*
 * Navigates between screens by name: a map injected by Spring turns a view name into a bean name,
 * optionally followed by a listener bean after a semicolon, and goToView shows the resulting view.
 * An internal frame replaces the desktop's contents, gets the title bar added back, is pushed onto
 * BBJMigalha and then receives beforeShow and doShow, while a dialog is returned without being
 * shown. The last view name and context shown are kept for later reads, and the instance is the
 * Spring bean viewController.
 */
package br.com.bb.plugins.gac.util.controller.view;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.BasicFrame;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.util.Map;

import javax.swing.JDesktopPane;

import org.springframework.context.ApplicationContext;

public class ViewController {
	
	private Map viewMap;
	private BasicFrame framePrincipal;
	private String viewName = null;
	private Map context = null;
	
	/**
	 * Private, yet the instance comes from the viewController bean, since Spring can call private
	 * constructors through reflection.
	 */
	private ViewController(BasicFrame framePrincipal){
		this.framePrincipal = framePrincipal;
	}
	
	public static ViewController getInstance() {
		ViewController view = (ViewController)ApplicationContextFactory.getInstance().getApplicationContext().getBean("viewController");
		
		return view;
	}
	
	public void setViewMap(Map map) {
		this.viewMap = map;
	}
	
	@SuppressWarnings("unchecked")
	protected ControlableView getView(String viewName, Map context){
		
		ApplicationContext appContext = ApplicationContextFactory.getInstance().getApplicationContext();
		
		// Returns null for an unmapped name, which goToView turns into a message.
		String viewString = (String)viewMap.get(viewName);
		String listenerName = null;
		if (viewString == null) return null;
		
		// entrada no formato "beanDaView;beanDoListener"
		if (viewString.indexOf(';') > -1){
			// Example: "cadastroView;cadastroListener" gives view bean "cadastroView" and listener
			// bean "cadastroListener", each trimmed before lookup; only the first semicolon
			// splits.
			listenerName = viewString.substring(viewString.indexOf(';')+1);
			viewString = viewString.substring(0, viewString.indexOf(';'));
		}
		ControlableView view = (ControlableView) appContext.getBean(viewString.trim());
		// The title alignment is set even for a frame already showing, which is then returned
		// without running its listener.
		if (view instanceof BasicInternalFrame){
			BasicInternalFrame frame = (BasicInternalFrame)view;			
			FramePrincipal.getInstance().getTitulodesktop().setAlinhamento(frame.getAlinhamento());
			if (frame.isShowing()) return view;
		}
		
		// The listener is initialised with the context before the view is shown.
		if (listenerName != null){
			ControlableListener listener = (ControlableListener)appContext.getBean(listenerName.trim());
			listener.inicialize(context);
		}
		
		return view;
	}
	
	public ControlableView goToView(String viewName, Map context){
		return goToView(viewName, context, true);
	}

	public ControlableView goToView(String viewName, Map context, boolean empilharmigalha){
		
		ControlableView view = getView(viewName, context);
		
		if (view == null) {
			BBJPopupMensagem.exibirMensagem("Formulário não encontrado: " + viewName + ".");
			return null;

		}
		
		
		if (view instanceof BasicInternalFrame ){
		    // An open, visible frame is only brought forward: no crumb push, no beforeShow or
		    // doShow, and viewName and context keep their old values.
		    if(((BasicInternalFrame)view).isShowing()&& !((BasicInternalFrame)view).fechada()){
		    	((BasicInternalFrame)view).requestFocus();
		    	((BasicInternalFrame)view).show();
		    	((BasicInternalFrame)view).getTopLevelAncestor().repaint();
		    	
		    	return view;
		    }
			JDesktopPane desktop = framePrincipal.getDesktopPane();
			// Clearing the desktop also removes the title bar, so it is added back at North before
			// the view goes to Center; the cast assumes framePrincipal is a FramePrincipal.
			RemoveDeskTopComponents( desktop );
			desktop.add(((FramePrincipal)framePrincipal).getBarraTituloDesktopPane(), "North");
			
			// Errors while pushing the crumb or setting the title are printed and do not stop the
			// view from being shown.
			try{
				if (empilharmigalha){
					BBJMigalha.getInstance().Empilhar(viewName,((BasicInternalFrame)view).getTitulo());
				}
				
				((FramePrincipal)framePrincipal).getTitulodesktop().setTitulo(((BasicInternalFrame)view).getTitulo());
			}catch (Exception e){
				e.printStackTrace();
			}
			desktop.add( (BasicInternalFrame)view, "Center");
			
		}else if (view instanceof BasicDialog){
			// Dialogs are returned before beforeShow and doShow, so the caller shows them, and
			// viewName and context stay unchanged.
			return view;
		}
		
		// Views that are neither frames nor dialogs, and internal frames once placed, get
		// beforeShow then doShow with the same context.
		view.beforeShow(context);	
		view.doShow(context);
		
		// Recorded only after doShow returns, so a failure while showing leaves the previous view
		// name and context in place.
		setViewName(viewName);
		setContext(context);

		
		return view;
	}

	/**
	 * Removes every component and resets the preferred size so Swing computes it again for the new
	 * frame.
	 */
	protected void RemoveDeskTopComponents(JDesktopPane desktop){
		desktop.removeAll();
		desktop.setPreferredSize(null);
	}
	
	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public Map getContext() {
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	public BasicFrame getFramePrincipal() {
		return framePrincipal;
	}

	public void setFramePrincipal(BasicFrame framePrincipal) {
		this.framePrincipal = framePrincipal;
	}
	
}
