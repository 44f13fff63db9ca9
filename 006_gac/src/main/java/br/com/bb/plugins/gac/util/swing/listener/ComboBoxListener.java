/*
 * Listens to an editable combo box's keys, item changes and focus, filtering and reformatting
 * typed text and running the plugin action tied to the combo. On each typed key it checks the text
 * limit of the BBJComboBoxImpl that parents the event source, maps the char through getDB2Char,
 * filters it by tipo and rewrites the editor text with tratarFormato. processarEvento (space or
 * tab) and focusLost share one pipeline: notify the component's action listeners with ATUALIZANDO,
 * copy named field values from the enclosing IFormulario into its form by reflection, call
 * preExecutar and executar, then invoke a posExecucao method on the frame. Failures in the last
 * two steps become popup messages. contexto and visao are only stored and returned through
 * getters.
 */
package br.com.bb.plugins.gac.util.swing.listener;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.PluginFormularioEstrategiaSwingFactory;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.bean.ValidacaoBean;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.swing.IAcao;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxImpl;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.estrategiaswing.IFormularioEstrategiaSwing;
import br.com.jalvedor.estrategiaswing.IFormularioEstrategiaSwingFactory;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.excecao.UtilExcecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.reflexao.UtilReflexaoInvocarMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoSet;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collection;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.JComboBox;

/**
 * Esta classe escuta eventos em um componente qualquer implementando a classe ActionListener
 *
 */
public class ComboBoxListener implements ActionListener,KeyListener,ItemListener,FocusListener {

	/**
	 * Set by inicialize or setContexto; within this class it is only read by its getter.
	 */
	private Map contexto;
	private ControlableView visao;

	/**
	 * When true, getDB2Char upper-cases each typed char and tratarFormato upper-cases the whole
	 * editor text.
	 */
	private boolean upperCase=true;

	/**
	 * When true, getDB2Char returns chars unchanged, skipping both the mapping table and
	 * upper-casing.
	 */
	private boolean allChars=false;

	/**
	 * Cap used by tratarFormato to truncate the editor text; zero or negative leaves it uncut. The
	 * typing limit in maxCharsReached comes from the combo's own getMaxChars instead.
	 */
	private int maxChars = 40;

	/**
	 * Target of the ActionEvents built in keyPressed; the arrow-key branch tests it for null
	 * before use.
	 */
	private JComboBox comboBox=null;

    /**
     * Values for tipo, choosing which chars keyTyped lets through.
     */
    public static final int SO_CHARACTER=0;
    public static final int SO_NUMER0=1;
    public static final int SO_NUMERO_E_CARACTER=2;

    /**
     * Only maxChars and the combo are set here; tipo keeps its SO_NUMERO_E_CARACTER default and
     * upperCase stays on.
     */
    public ComboBoxListener( int maxChars,JComboBox comboBox)
    {
		this.setMaxChars(maxChars);
		this.comboBox=comboBox;
    }

    /**
     * Filter mode read by keyTyped; any value other than the three constants lets every char
     * through.
     */
    private int tipo=SO_NUMERO_E_CARACTER;

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent evento) {
        // Once the editor is full, every key outside ETeclaDeControle is consumed, so deletion and
        // caret movement still work but space and tab no longer reach processarEvento.
        if(maxCharsReached(evento.getSource()) && !ETeclaDeControle( evento.getKeyCode()))
        {
            evento.consume();
            return;
        }

        if(evento.getKeyCode()==KeyEvent.VK_ENTER)
        {
            // Enter moves focus to the next component, consumes the key and hands the combo a
            // SELECTED ActionEvent with id 7714 through its actionPerformed.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            evento.consume();

            
            
    		ActionEvent actionEvent=new ActionEvent(comboBox,7714,"SELECTED");
    		comboBox.actionPerformed(actionEvent);
        	return;
        }
        else if(evento.getKeyCode() ==  KeyEvent.VK_SPACE || evento.getKeyCode() ==  KeyEvent.VK_TAB)
        {
        	// Space and tab run the whole action pipeline without consuming the key.
        	processarEvento(evento);
        }
        else if (evento.getKeyCode() == KeyEvent.VK_UP || evento.getKeyCode() == KeyEvent.VK_DOWN)
        {
        	if (comboBox != null)
        	{
        		// Arrows are consumed and passed on to the combo as the command SETA_ACIMA or
        		// SETA_ABAIXO.
        		evento.consume();
        		
        		ActionEvent actionEvent=new ActionEvent(comboBox,7714,evento.getKeyCode() == KeyEvent.VK_UP ? "SETA_ACIMA" : "SETA_ABAIXO");
        		comboBox.actionPerformed(actionEvent);
        		
        	}
        }

    }


    /**
     * Keys still allowed when the text is full: deletion, caret movement, shift, enter and up/down
     * arrows.
     */
    private boolean ETeclaDeControle(int keyCode) {
        switch (keyCode) {
            case (KeyEvent.VK_DELETE):
            case (KeyEvent.VK_BACK_SPACE):
            case (KeyEvent.VK_LEFT):
            case (KeyEvent.VK_SHIFT):
            case (KeyEvent.VK_HOME):
            case (KeyEvent.VK_END):
            case (KeyEvent.VK_RIGHT):
            case (KeyEvent.VK_ENTER):
            case (KeyEvent.VK_UP):
            case (KeyEvent.VK_DOWN):
                return true;
            default:
                return false;
        }
    }

    /**
     * @param evento
     */
    private void processarEvento(KeyEvent evento) {
        // Each step finds its own target from the source: the enclosing IFormulario by walking
        // accessible parents, and the action from the source's parent, which must implement IAcao.
        Component componente = getComponente( evento);
        IFormulario frame = getIFormulario( componente);
        PluginActionAbstrato action = getAction( componente);
        PluginFormAbstrato form = getForm( frame);

        // Listeners get ATUALIZANDO before form values are copied, so whatever they change in the
        // frame's fields is what gets loaded.
        fireAction(componente);

        processarCarregarForm( frame, form);
        processarPreExecucaoDaAcao( action,form);

        String visao = null;
        try {
            visao = processarExecutarAcao( componente, form);
            processarExecutarAcaoNaVisao( frame, componente);
        } catch(BBException e){
            processarMensagemDeErro( frame, e);
            e.printStackTrace();
        } catch (Throwable e) {
            processarMensagemDeErro( frame, e);
            e.printStackTrace();
        }
    }

    /**
     * Maps by position: if c is at index i of allChars, the char at index i of uppers (upperCase
     * on) or normal (off) is returned.
     */
    private char getDB2Char(char c)
    {
        if(isAllChars()) return c;

        // The three strings must stay the same length and aligned index by index, since uppers and
        // normal are read at the index found in allChars.
        String allChars = "\u00e7\u00c7\u00f1\u00d1\u00c1\u00e1\u00e0\u00c0\u00c2\u00e2\u00e3\u00c3\u00c9\u00c8\u00ca\u00e9\u00e8\u00ea\u00d2\u00d3\u00d4\u00d5\u00f3\u00f2\u00f5\u00f4\u00cd\u00cc\u00ce\u00ed\u00ec\u00ee\u00d9\u00da\u00db\u00dc\u00fa\u00f9\u00fb\u00fc";
        String uppers = "CCNNAAAAAAAAEEEEEEOOOOOOOOIIIIIIUUUUUUUU";
        String normal = "cCnNAaaAAaaAEEEeeeOOOOooooIIIiiiUUUUuuuu";

        for(int i = 0; i < allChars.length(); i++)
        {
            if(allChars.charAt(i)==c)
            {
                if(upperCase)
                    return uppers.charAt(i);
                else
                    return normal.charAt(i);
            }
        }

        // Chars outside the table are upper-cased through String when upperCase is on, so 'b'
        // becomes 'B', and are returned as they are otherwise.
        if(upperCase)
            return String.valueOf(c).toUpperCase().charAt(0);
        else
            return c;

    }

    private boolean maxCharsReached(Object obj)
    {

        if(obj instanceof Component)
        {
            // Requires the source's parent to be a BBJComboBoxImpl, so the listener must sit on
            // the combo's editor component; any other parent makes the cast throw
            // ClassCastException.
            BBJComboBoxImpl combo=((BBJComboBoxImpl)((Component)obj).getParent());

            // The limit is reached at maxChars characters. For example, with a limit of 40 the
            // 41st character is refused by this check.
            if(combo.getEditor().getItem().toString().length()>=combo.getMaxChars())
                return true;
            else
                return false;
        }
        else
            return false;
    }
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evento) {
	}

    /**
     * Sends an ActionEvent with id 1 and command ATUALIZANDO to each ActionListener registered on
     * the component, in the order getListeners returns them.
     */
    private void fireAction( Component componente) {
		ActionEvent event = new ActionEvent( componente, 1, "ATUALIZANDO");
		for( ActionListener listener: componente.getListeners( ActionListener.class)){
			listener.actionPerformed( event);
		}
	}

	/**
	 * Passes selection changes on as ActionEvents with command SELECTED or DESELECTED to the
	 * combo's own action listeners; the source must be a JComboBox.
	 */
	public void itemStateChanged(ItemEvent evt) {
		if (evt.getStateChange()== ItemEvent.SELECTED)
		{
			ActionEvent event = new ActionEvent( evt.getSource(), 1, "SELECTED");
			for( ActionListener listener: ((JComboBox) evt.getSource()).getListeners( ActionListener.class)){
				listener.actionPerformed( event);
			}

		}
		else if (evt.getStateChange()== ItemEvent.DESELECTED)
		{
			ActionEvent event = new ActionEvent( evt.getSource(), 1, "DESELECTED");
			for( ActionListener listener: ((JComboBox) evt.getSource()).getListeners( ActionListener.class)){
				listener.actionPerformed( event);
			}
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent evento) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent evento) {

        // Unlike keyPressed, no key is exempt here, so every typed char is dropped once the text
        // is full.
        if(maxCharsReached(evento.getSource()) )
        {
            evento.consume();
            return;
        }

        // Runs before the type filter, so the mapped character is what gets checked and inserted.
        // For example, with upperCase on, 'a' is inserted as 'A'.
        evento.setKeyChar(getDB2Char(evento.getKeyChar()));

        // A rejected character is consumed, but the method still goes on to format it.
        switch (getTipo()) {
        case SO_NUMER0:
            if ( !ENumero(evento.getKeyChar()))
                evento.consume();
            break;
        case SO_CHARACTER:
            if ( !ECaracter(evento.getKeyChar()))
                evento.consume();
            break;
        case SO_NUMERO_E_CARACTER:
            if ( !ENumero(evento.getKeyChar()) && !ECaracter(evento.getKeyChar()))
                evento.consume();
            break;

        default:
            break;
        }

        // tratarFormato rewrites the whole editor text, so truncation and upper-casing also apply
        // to text already present.
        tratarFormato(evento);
	}


    /**
     * True only for the ASCII digits 0 to 9, found by a linear scan.
     */
    public boolean ENumero(char c)
    {
        String allNumbers = "0123456789";
        for(int i = 0; i < allNumbers.length(); i++)
        {
            if(allNumbers.charAt(i)==c)
                return true;
        }
        return false;
    }

    public boolean ECaracter(char c)
    {
        // Accepts space and the 26 ASCII letters in either case; chars mapped by getDB2Char become
        // plain letters, so they pass too.
        String allUpperChars = " ABCDEFGHIJKLMNOPQRSTUVWYXZ";
        String allLowerChars = " abcdefghijklmnopqrstuvwyxz";

        for(int i = 0; i < allUpperChars.length(); i++)
        {
            if(allUpperChars.charAt(i)==c)
                return true;
        }

        for(int i = 0; i < allLowerChars.length(); i++)
        {
            if(allLowerChars.charAt(i)==c)
                return true;
        }

        return false;
    }
	protected void tratarFormato(KeyEvent evento) {

        // Same BBJComboBoxImpl-parent requirement as maxCharsReached.
        BBJComboBoxImpl combo=((BBJComboBoxImpl)((Component)evento.getSource()).getParent());
        // Editor items that are not Strings are left untouched.
        if(combo.getEditor().getItem() instanceof String )
        {
            char[] charStr=((String)combo.getEditor().getItem()).toCharArray();

            int len=charStr.length;
            // With maxChars 40, a 45-char text keeps its first 40 chars; maxChars 0 turns
            // truncation off.
            if(maxChars>0 && maxChars<len)
                len=maxChars;

            String str=new String(charStr,0,len);

            if(upperCase)
                str=str.toUpperCase();

            // Writes the item back even when nothing changed, replacing it with the truncated,
            // possibly upper-cased string.
            combo.getEditor().setItem(str);
        }
	}

	/**
     * @param frame
     * @param e
	 */
    protected void processarMensagemDeErro(IFormulario frame, BBException e)
    {
         // Shows the exception's own message in a popup.
         BBJPopupMensagem.exibirMensagem(e.getMessage());

    }

    
    

    protected void processarMensagemDeErro( IFormulario frame, Throwable e) {
        // The text from UtilExcecao goes through UtilMensagem.getErroDeSistema before it is shown.
        String erro = UtilExcecao.getMensagem(e);

        String mensagem = UtilMensagem.getInstancia().getErroDeSistema( erro);
        BBJPopupMensagem.exibirMensagem(mensagem);
    }

    /**
     * @param frame
     * @param componente
     */
    protected void processarExecutarAcaoNaVisao(IFormulario frame, Component componente) {
        PluginActionAbstrato action = getAction( componente);
        if( UtilObjeto.isReferencia( action)){
            String metodo = getNomeDoMetodoDeAtualizacao( action);
            Class classe = frame.getClass();

            try {
                // The method is called only if the frame's class declares it, and no arguments are
                // passed. ReflexaoException is logged and swallowed, so the pipeline still counts
                // as successful.
                if( UtilReflexaoMetodo.isExisteMetodo( classe, metodo)){
                    UtilReflexaoInvocarMetodo.invocar( frame, metodo);
                }
            } catch (ReflexaoException e) {
                Log.getInstance().logMsg(e);
            }
        }
    }

    /**
     * @param componente
     * @param form
     * @return
     * @throws BBException
     */
    protected String processarExecutarAcao(Component componente, PluginFormAbstrato form) throws BBException {
        String resultado = null;
        PluginActionAbstrato action = getAction( componente);
        if( UtilObjeto.isReferencia( action)){
            // With no action, nothing runs and null is returned; a BBException from executar
            // propagates to the caller's catch.
            resultado = action.executar( form);
        }
        return resultado;
    }

    /**
     * @param action
     * @param form
     */
    protected void processarPreExecucaoDaAcao(PluginActionAbstrato action, PluginFormAbstrato form) {
        // Skipped when the source's IAcao returns no action.
        if( UtilObjeto.isReferencia( action)){
            action.preExecutar( form);
        }
    }

    /**
     * @param componente
     * @return
     */
    protected PluginActionAbstrato getAction(Component componente) {
        // The source component's parent must implement IAcao, or the cast fails.
        IAcao botao = (IAcao) componente.getParent();
        return botao.getAcao();
    }

    /**
     * @param frame
     * @param form
     */
    protected void processarCarregarForm(IFormulario frame, PluginFormAbstrato form) {
        // The frame must also be a Component, since the field search walks its accessible
        // children.
        Collection<Component> componentes = getComponentes( (Component) frame);
        IFormularioEstrategiaSwingFactory factory = getFormularioEstrategiaSwingFactory();
        for( Component componente : componentes){
            // Each form-aware component's value is read through the strategy the shared factory
            // gives for it.
            IFormularioEstrategiaSwing estrategia = factory.getEstrategia( componente);
            Object valor = estrategia.getValor( componente);
            try {
                String nome = componente.getName();

                // The component name is used as the form property name, so unnamed components are
                // skipped; reflection failures are only logged.
                if( ! UtilString.isVazio( nome)){
                    UtilReflexaoSet.set( form, nome, valor);
                }
            } catch (ReflexaoException e) {Log.getInstance().logMsg(e);}
        }
    }

    /**
     * @param frame
     * @return
     */
    protected PluginFormAbstrato getForm( IFormulario frame) {
        return frame.getForm();
    }

    /**
     * @param componente
     * @return
     */
    protected IFormulario getIFormulario( Component componente) {
        // Walks up accessible parents until one is an IFormulario; a null component yields null.
        Component resultado = null;
        if(isReferencia( componente)){
            AccessibleContext ac = componente.getAccessibleContext();
            resultado = (Component) ac.getAccessibleParent();
            while( ! UtilObjeto.isObjetoDoTipo( resultado, IFormulario.class)) {
                ac = resultado.getAccessibleContext();
                resultado = (Component) ac.getAccessibleParent();
            }
        }
        return (IFormulario)resultado;
    }

    /**
     * @param evento
     * @return
     */
    protected Component getComponente( KeyEvent evento){
        return (Component) evento.getSource();
    }

    protected Component getComponente( FocusEvent evento){
        return (Component) evento.getSource();
    }

    /**
     * Metodo recursivo que retornara uma colecao de todos os componentes que possuem uma IFormularioEstrategiaSwing
     * @param componente
     * @return
     */
    protected Collection<Component> getComponentes( Component componente) {
        // Depth-first search: children that have a strategy are collected, and the others are
        // searched recursively.
        Collection<Component> colecao = getColecaoFactory().novoArrayList();
        if(isReferencia( componente)){
            AccessibleContext ac = componente.getAccessibleContext();
            // Iteration ends at the first accessible child that is not a Component, so siblings
            // after it are not visited.
            for(int i=0; i< ac.getAccessibleChildrenCount() && isComponente( ac.getAccessibleChild(i));i++)
            {
                Component c=(Component)ac.getAccessibleChild(i);
                if( ! isObjetoDeFormulario( c)){
                    colecao.addAll( this.getComponentes( c));
                }else{
                    colecao.add( c);
                }
            }
        }
        return colecao;
    }

    private boolean isComponente( Object objeto){
        return UtilObjeto.isObjetoDoTipo( objeto, Component.class);
    }

    /**
     * @param form
     * @return
     */
    protected String getMensagensDaValidacao(PluginFormAbstrato form) {
        // Appends just the first ValidacaoBean's message from the form's collection; a null form
        // gives an empty string.
        StringBuffer mensagem = new StringBuffer();
        if( UtilObjeto.isReferencia( form)){
            Collection<ValidacaoBean> c =form.getColecaoMensagensDeValidacao();
            ValidacaoBean vb = (ValidacaoBean) UtilColecao.getElementoDoIndice( c, 0);
            mensagem.append( vb.getMensagem());
        }
        return mensagem.toString();
    }

    /************************************** GETTERS **************************************/

    /**
     * Metodo responsavel por formular o metodo que
     * sera utilizado para a atualizacao gerada pela acao ascoidada ao componente
     * @param action
     * @return
     */
    protected String getNomeDoMetodoDeAtualizacao(PluginActionAbstrato action) {
        // Joins the prefix to the name UtilObjeto.getNomeSemPacote gives for the action; if that
        // name is Buscar, the frame method sought is posExecucaoBuscar.
        StringBuffer metodo = new StringBuffer();
        metodo.append( getPrefixoNomeDoMetodoDeAtualizacao());
        metodo.append( UtilObjeto.getNomeSemPacote( action));
        return metodo.toString();
    }

    /**
     * Metodo que retornara a frase fixa do nome do metodo que sera invocado na visao
     *
     * @return String
     */
    protected String getPrefixoNomeDoMetodoDeAtualizacao() {
        // Subclasses can override this to target a different family of frame methods.
        return "posExecucao";
    }


    /************************************** BOOLEANOS **************************************/

    protected boolean isValidado(PluginFormAbstrato form) {
        // Counts as valid by default; the form's own isValidado is checked only when the form is
        // non-null and permits validation.
        boolean validacao = true;
        if( isPermitirValidacaoDoFormulario(form)){
            validacao = form.isValidado();
        }
        return validacao;
    }

    protected boolean isReferencia( Object objeto){
        return UtilObjeto.isReferencia( objeto);
    }

    protected boolean isObjetoDeFormulario( Component componente) {
        // A component counts as a form field when the shared strategy factory has a strategy for
        // it; this decides whether getComponentes collects the component or descends into it.
        return getFormularioEstrategiaSwingFactory().isExisteEstrategia( componente);
    }

    /**
     * @return
     */
    protected ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }

    protected IFormularioEstrategiaSwingFactory getFormularioEstrategiaSwingFactory(){
        return PluginFormularioEstrategiaSwingFactory.getInstancia();
    }

	/**
	 * Stores the map as contexto; nothing else is initialised here.
	 */
	public void inicialize(Map context) {
		this.setContexto(context);
	}

	public void setControlableView(ControlableView visao) {
		this.setVisao(visao);
	}

	/**
	 * @return the contexto
	 */
	public Map getContexto() {
		return contexto;
	}

	/**
	 * @param contexto the contexto to set
	 */
	public void setContexto(Map contexto) {
		this.contexto = contexto;
	}

	/**
	 * @return the visao
	 */
	public ControlableView getVisao() {
		return visao;
	}

	/**
	 * @param visao the visao to set
	 */
	public void setVisao(ControlableView visao) {
		this.visao = visao;
	}

	/**
	 * A null form means validation is not permitted.
	 */
	private boolean isPermitirValidacaoDoFormulario( PluginFormAbstrato form) {
        boolean permissao = false;
        if( this.isReferencia( form)){
            permissao = form.isPermitirValidacao();
        }
        return permissao;
    }

	/**
	 * @return the allChars
	 */
	public boolean isAllChars() {
		return allChars;
	}

	/**
	 * @param allChars the allChars to set
	 */
	public void setAllChars(boolean allChars) {
		this.allChars = allChars;
	}

	/**
	 * @return the upperCase
	 */
	public boolean isUpperCase() {
		return upperCase;
	}

	/**
	 * @param upperCase the upperCase to set
	 */
	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

	/**
	 * @return the maxChars
	 */
	public int getMaxChars() {
		return maxChars;
	}

	/**
	 * @param maxChars the maxChars to set
	 */
	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Runs the same pipeline as processarEvento when the component loses focus; focusGained does
	 * nothing.
	 */
	public void focusLost(FocusEvent evento) {
		
		
		 Component componente = getComponente( evento);
		 
	        IFormulario frame = getIFormulario( componente);
	        PluginActionAbstrato action = getAction( componente);
	        PluginFormAbstrato form = getForm( frame);

	        // Here too, listeners get ATUALIZANDO before the form is loaded from the frame's
	        // fields.
	        fireAction(componente);

	        processarCarregarForm( frame, form);
	        processarPreExecucaoDaAcao( action,form);

	        String visao = null;
	        try {
	            visao = processarExecutarAcao( componente, form);
	            processarExecutarAcaoNaVisao( frame, componente);
	        } catch(BBException e){
	            // Errors are handled as in processarEvento: a popup plus a stack trace, and
	            // nothing is rethrown.
	            processarMensagemDeErro( frame, e);
	            e.printStackTrace();
	        } catch (Throwable e) {
	            processarMensagemDeErro( frame, e);
	            e.printStackTrace();
	        }
	}

}
