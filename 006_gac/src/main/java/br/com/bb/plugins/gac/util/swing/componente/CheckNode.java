package br.com.bb.plugins.gac.util.swing.componente;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Nodo utilizado pelo checkboxtree, extra da
 * classe DefaultMutableTreeNode
 */
public class CheckNode extends DefaultMutableTreeNode {

    // Seleção simples
    public final static int SINGLE_SELECTION = 0;

    // Selec. cadeia: força os filhos a ficarem na mesma seleção do pai
    public final static int DIG_IN_SELECTION = 4;

    /**
     * Every constructor sets DIG_IN_SELECTION, so selection and enabling cascade unless the mode
     * is changed.
     */
    protected int selectionMode;
    protected String codigo;
    protected String titulo;
    protected boolean isSelected;
    protected String openedicon;
    protected String closedicon;
    protected boolean enabled = true;
    protected boolean bold = false;
    
    public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public CheckNode() {
        this(null);
    }

    public CheckNode(Object userObject) {
        this(userObject, true, false);
    }
    
    public CheckNode(Object userObject, String openedicon, String closedicon) {
        this(userObject, true, false);
        this.openedicon = openedicon;
        this.closedicon = closedicon;
    }
    public CheckNode(Object userObject, String openedicon, String closedicon, boolean bold) {
        this(userObject, true, false);
        this.openedicon = openedicon;
        this.closedicon = closedicon;
        this.bold = bold;
    }

    /**
     * Underscores are removed from a String user object to form the title shown by toString.
     */
    public CheckNode(Object userObject, boolean allowsChildren, boolean isSelected) {
        super(userObject, allowsChildren);
        if(userObject instanceof String){
        	this.titulo = ((String) userObject).replaceAll("_", "");
        }
        this.isSelected = isSelected;
        setSelectionMode(DIG_IN_SELECTION);
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    public int getSelectionMode() {
        return selectionMode;
    }
    
    /**
     * Setar valor no nó atual e nos filhos (repassando até o fim
     * caso esteja no DIG_IN_SELECTION)
     * @param isSelected (boolean)
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;

        // Disabled nodes change only themselves; their children and ancestors are left as they
        // were.
        if (selectionMode == DIG_IN_SELECTION 
                && isEnabled() == true) {
        	CheckNode node;
            
        	// Para cada filho no sublevel, setar a opção de acordo com o pai
            if (children != null) {
                Enumeration enumc = children.elements();
                while (enumc.hasMoreElements()) {
                    // Assumes every child is a CheckNode; any other node type throws
                    // ClassCastException.
                    node = (CheckNode)enumc.nextElement();                    
                    node.setSelected(isSelected);                                   
                }
            }

            // Para cada nó pai, setar ativo caso algum outro nó do mesmo nível ativo
            CheckNode parent = (CheckNode)getParent();
            CheckNode tmp_node;
            // Each ancestor ends up selected exactly when at least one of its direct children is.
            // setSelectedOnly is used so that the update does not cascade back down.
            while(parent != null){	            
	            boolean b_marca = false;
	            Enumeration enumc = parent.children.elements();
	            while (enumc.hasMoreElements()) {
	                tmp_node = (CheckNode)enumc.nextElement();
	                if(tmp_node.isSelected == true){
	                	b_marca = true;
	                	break;
	                }
	            }
	            parent.setSelectedOnly(b_marca);
	            parent = (CheckNode)parent.getParent();
            }
        }
    }
    
    /**
     * Setar valor apenas no nó atual
     * @param isSelected (boolean)
     */
    public void setSelectedOnly(boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    /**
     * Nó está selecionado?
     * @return (boolean)
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Um Boolean altera a seleção do nó; outros objetos viram o objeto do nó.
     */
    public void setUserObject(Object obj) {
        // This lets a tree cell editor that returns a Boolean toggle the check mark without
        // replacing the node's object.
        if (obj instanceof Boolean) {
            setSelected(((Boolean)obj).booleanValue());
        } else {
            super.setUserObject(obj);
        }
    }
    
    /**
     * Retorna codigo valor
     * @return (String)
     */
    public String getCodigo(){
    	return codigo;
    }
    
    /**
     * Seta o valor do código
     * @param codigo (String)
     */
    public void setCodigo(String codigo){
    	this.codigo = codigo;
    }
    
    /**
     * Retorna o valor do título
     * @return (String)
     */
    public String getTitulo(){
    	return this.titulo;
    }
    
    /**
     * Seta o valor do título
     * @param titulo (String)
     */
    public void setTitulo(String titulo){
    	this.titulo = titulo;
    }
    
    /**
     * Retorna valor título toString
     * @return (String)
     */
    public String toString(){
    	return titulo;
    }
    
    /**
     * Retorna URL ou nome do ícone quando colapsado
     * @return (String)
     */
    public String getClosedicon(){
    	// Returns an empty string instead of null so callers can test the icon name without a null
    	// check.
    	if(closedicon == null)
    		return "";
    	
    	return this.closedicon;
    }

    /**
     * Seta a localização do ícone quando colapsado
     * @param closedicon (String)
     */
    public void setClosedicon(String closedicon){
    	this.closedicon = closedicon;
    }
    
    /**
     * Retorna URL ícone ou nome quando expandido
     * @return (String)
     */
    public String getOpenedicon(){
    	if(openedicon == null)
    		return "";
    	
    	return this.openedicon;
    }

    /**
     * Seta a localização do ícone quando expandido
     * @param openedicon (String)
     */
    public void setOpenedicon(String openedicon){
    	this.openedicon = openedicon;
    }
    
    /**
     * Nó está habilitado?
     * @return (boolean)
     */
    public boolean isEnabled(){
    	return this.enabled;
    }

    /**
     * Setar o nó como habilitado apenas nele
     * @param enabled (boolean)
     */
    public void setEnabledOnly(boolean enabled){
    	this.enabled = enabled;
    }
    
    /**
     * Setar habilitado nó atual e filhos (se DIG_IN_SELECTION) 
     * @param enabled (boolean)
     */
    public void setEnabled(boolean enabled){
    	this.enabled = enabled;

        // Unlike setSelected, this cascades whatever the node's current enabled state.
        if (selectionMode == DIG_IN_SELECTION) {
        	CheckNode node;
            
        	// Para cada filho no sublevel, setar a opção de acordo com o pai
            if (children != null) {
                Enumeration enumc = children.elements();
                while (enumc.hasMoreElements()) {
                    node = (CheckNode)enumc.nextElement();                    
                    node.setEnabled(enabled);                                   
                }
            }

            // Para cada nó pai, setar ativo caso algum outro nó do mesmo nível ativo
            CheckNode parent = (CheckNode)getParent();
            CheckNode tmp_node;
            // An ancestor stays enabled only while at least one of its direct children is enabled.
            while(parent != null){	            
	            boolean b_marca = false;
	            Enumeration enumc = parent.children.elements();
	            while (enumc.hasMoreElements()) {
	                tmp_node = (CheckNode)enumc.nextElement();
	                if(tmp_node.isEnabled() == true){
	                	b_marca = true;
	                	break;
	                }
	            }
	            parent.setEnabledOnly(b_marca);
	            parent = (CheckNode)parent.getParent();
            }
        }
    }
}
