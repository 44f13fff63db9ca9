package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * <p><b>Title:</b> ItemMenuServicoBean</p>
 * <p><b>Description:</b>Classe com detalhes de serviços do item de menu.</p>
 * 
 */
public class ItemMenuServicoBean extends JButton implements MouseListener {
    
	/**
	 * Key under which addChild stores this item in its parent's children map.
	 */
	private String txIdfrSrvc;
	/**
	 * Text painted by paint(); a '|' in it splits the text into one line per piece, 15 pixels
	 * apart.
	 */
	private String txDcr;
	private String beanid;
	private String tipo;
	private boolean expanded = false;
	private boolean aplicarseguranca;
	private boolean addlistener = false;
	private int nivel;
	private BBJEstilos estilo;
	/**
	 * Null until the first addChild; hasChildren() treats null and empty alike.
	 */
	private Map<String, ItemMenuServicoBean> children;
	private ImageIcon imgIconeNormal = null;
	private ImageIcon imgIconeExpandido = null;
	
	private boolean underline = false;
	private boolean clicado = false;
	private String codigoAuditoria;
	private String acaoid;
	private String nomeDoPluginEmbutido;
	
	  /**
     * <p><b>Description:</b>Construtos de ItemMenuServico.</p>
     * 
     */
	public ItemMenuServicoBean() {
		super();
		initialize();
	}
	
	  /**
     * <p><b>Description:</b>  Construtos de ItemMenuServico.</p>
     *
     * @param codigo String codigo do serviço
     * @param descricao String descrição do serviço
     * 
     */
	public ItemMenuServicoBean(String codigo, String descricao) {
		super();
		txIdfrSrvc = codigo;
		txDcr = descricao;
		initialize();
	}
	
	/**
	 * Shared by both constructors; sets the style, turns off focus and rollover, and registers
	 * this item as its own mouse listener.
	 */
	private void initialize() {
		estilo = BBJEstilos.TEXTOBARRALATERAL;
		setFocusable(false);
		setRolloverEnabled(false);
		setAlignmentX(8.0F);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorder(null);
		// A missing resource is passed to ImageIcon as a null URL, so paint() relies on both icons
		// having loaded for items with children.
		imgIconeNormal = getImageIcon("/images/btSetaDir.gif");
		imgIconeExpandido = getImageIcon("/images/btSetaAbrir.gif");
		addMouseListener(this);
	}	
    
    @Override
    public void setSize(Dimension dim){
        setMinimumSize(dim);
        setMaximumSize(dim);
        setPreferredSize(dim);
    }

    
    @Override
	public void paint(Graphics g) {		
		super.paint(g);
		
		Font fnt = estilo.getFont();
		// A clicked leaf is drawn in bold, and its hover underline is suppressed.
		if (isClicado() && !hasChildren()){			
			fnt = new Font(fnt.getFamily(), Font.BOLD, fnt.getSize());
		}
		g.setColor(new Color(225, 225, 225));
		g.fillRect(0, (int) (getSize().getHeight()-1), (int) getSize().getWidth(), 1);
		g.fillRect(0, 0, 1, (int) getSize().getHeight());
		g.fillRect((int) getSize().getWidth()-1, 0, 1, (int) getSize().getHeight());
		
		if (hasChildren()){
			ImageIcon icone = isExpanded() ? imgIconeExpandido : imgIconeNormal;
			// The arrow sits 6 pixels in from the right edge and 8 from the top; with a 10-pixel
			// icon on a 200-wide item, x is 184.
			g.drawImage(icone.getImage(), (int) (getSize().getWidth() - icone.getIconWidth() -6), 8, null, null);			
		}
			
		g.setColor(estilo.getColor());
		g.setFont(fnt);
		// Indent grows 5 pixels per level: level 1 starts at x=8 and level 3 at x=18.
		int posicx = 3+(nivel*5);
		
		// Para o caso de ser uma descrição composta
		if (txDcr.indexOf("|") > -1){
			// StringTokenizer skips empty pieces, so "a||b" draws two lines, not three.
			StringTokenizer tkn = new StringTokenizer(txDcr, "|");
			int posicy = 15;
			while (tkn.hasMoreTokens()) {
				String pedaco = tkn.nextToken();
				g.drawString(pedaco, posicx, posicy);
				if (underline && !isClicado()) {
				    Rectangle2D textBounds = getFontMetrics(fnt).getStringBounds(pedaco, g);
				    // Underline sits 2 pixels below the baseline; text width comes from the font
				    // metrics of the font in use.
				    int y = posicy + 3;
				    int w = (int)textBounds.getWidth();
				    g.drawLine(posicx, y - 1, w + posicx, y - 1);
				}
				posicy = posicy + 15;
			}
		}
		else {
			g.drawString(this.txDcr, posicx, 15);
			if (underline && !isClicado()) {
			    Rectangle2D textBounds = getFontMetrics(fnt).getStringBounds(this.txDcr, g);
			    int y = 15 + 3;
			    int w = (int)textBounds.getWidth();     
			    g.drawLine(posicx, y - 1, w + posicx, y - 1);
			}
		}
	}

    /**
     * <p>
     * <b>Description:</b>Adiciona ItemMenuServico como detalhe.
     * </p>
     * 
     * @param child
     *            br.com.bb.gac.util.swing.ItemMenuServico serviço que esta aninhado
     */
	public void addChild(ItemMenuServicoBean child){
		// Children are keyed by id, so a second child with the same id replaces the first.
		if (children == null){
			children = new HashMap<String, ItemMenuServicoBean>();
		}
		children.put(child.getTxIdfrSrvc(), child);
	}
	

	/**
	 * Hides every descendant. Descendants at level 2 or deeper also have their expanded flag
	 * cleared, so they start collapsed when shown again.
	 */
	public void HideChildren(){
		if (children != null){
			HideChildren(children.values().iterator());
		}
	}
	
	/**
	 * Recurses on each grandchild map; hidden items' own expanded state is kept only at level 1 or
	 * below.
	 */
	private void HideChildren(Iterator<ItemMenuServicoBean> itr){
		while (itr.hasNext()){
			ItemMenuServicoBean imsbean = itr.next();
			imsbean.setVisible(false);
			if (imsbean.hasChildren()){
				if (imsbean.getNivel() > 1){
					//Fecha recursivamente as expansoes		
					imsbean.setExpanded(false);
				}
				HideChildren(imsbean.getChildren().values().iterator());
			}
		}
	}
	
	public void ShowChildren(){
		if (children != null){
			ShowChildren(children.values().iterator());
		}
	}
	
	/**
	 * Shows only direct children; deeper items stay hidden until their own parent is expanded.
	 */
	private void ShowChildren(Iterator<ItemMenuServicoBean> itr){
		while (itr.hasNext()){
			ItemMenuServicoBean imsbean = itr.next();
			imsbean.setVisible(true);		
			imsbean.validate();			
		}
	}
	
	/**
	 * Toggles child visibility and then flips expanded, so the flag must match what is on screen
	 * before the call.
	 */
	public void ShowOrHide(){
		if (expanded) {
			HideChildren();
		}
		else {
			ShowChildren();
		}
		expanded = !expanded;
	}
	
	public boolean isUnderline() {
		return underline;
	}
	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public String getTxIdfrSrvc() {
		return txIdfrSrvc;
	}

	public void setTxIdfrSrvc(String codigo) {
		this.txIdfrSrvc = codigo;
	}

	public String getTxDcr() {
		return txDcr;
	}

	public void setTxDcr(String descricao) {
		this.txDcr = descricao;
	}

	public Map<String, ItemMenuServicoBean> getChildren() {
		return children;
	}

	public void setChildren(Map<String, ItemMenuServicoBean> children) {
		this.children = children;
	}

	/**
	 * True only when the map exists and holds at least one entry.
	 */
	public boolean hasChildren(){
		if ((children != null) && (children.size() > 0))
			return true;
		else
			return false;
	}
	
	/**
	 * <p><b>Description:</b>Get do id do bean no spring.</p>
	 *
	 * @return String
	 */
	public String getBeanid() {
		// Returns an empty string rather than null when the id was never set.
		if (beanid == null){
			return "";
		}
		else {
			return beanid;
		}		
	}

	/**
	 * <p><b>Description:</b>Set do id do bean no spring.</p>
	 *
	 * @param beanid String
	 */
	public void setBeanid(String beanid) {
		this.beanid = beanid;
	}

	/**
	 * <p><b>Description:</b>Get do tipo do item.</p>
	 *
	 * @return String
	 */
	public String getTipo() {
		return tipo;
	}

	/**
	 * <p><b>Description:</b>Set do tipo do item.</p>
	 *
	 * @param tipo defini valor do parametro tipo.
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
     * <p><b>Description:</b>Get do estado de exibição de sub menus.</p>
     * 
     * @return boolean
     */
	public boolean isExpanded() {
		return expanded;
	}

	/**
     * <p><b>Description:</b>Set do estado de exibição de sub menus.</p>
     * 
     * @param expanded defini o valor do atributo que representa o estado de exibição de sub menus.
     */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
     * <p><b>Description:</b>Get do valor de aplicar segurança.</p>
     * 
     * @return boolean
     */
	public boolean isAplicarseguranca() {
		return aplicarseguranca;
	}

	/**
     * <p><b>Description:</b>Set do valor de aplicar segurança.</p>
     * 
     * @param aplicarseguranca defini o valor de aplicar segurança
     */
	public void setAplicarseguranca(boolean aplicarseguranca) {
		this.aplicarseguranca = aplicarseguranca;
	}

	/**
     * <p><b>Description:</b>Get do valor atribuido ao listener.</p>
     * 
     * @return boolean
     */
	public boolean isAddlistener() {
		return addlistener;
	}

	/**
     * <p><b>Description:</b>Set do valor atribuido ao listener.</p>
     * 
     * @param addlistener defini o valor atribuido ao listener.
     */
	public void setAddlistener(boolean addlistener) {
		this.addlistener = addlistener;
	}

	/**
     * <p><b>Description:</b>Get da hierarquia do item.</p>
     * 
     * @return int
     */
	public int getNivel() {
		return nivel;
	}

	/**
	 * Same as setNivel(nivel, false).
	 */
	public void setNivel(int nivel) {
		setNivel(nivel, false);
	}
	
	/**
     * <p><b>Description:</b>Set da hierarquia do item.</p>
     * 
     * @param nivel
     * @param haschild
     */
	public void setNivel(int nivel, boolean haschild) {
		// The haschild argument has no effect; only level 1 gets the darker background.
		this.nivel = nivel;
		switch (this.nivel){				
			case 1:
				setBackground(new Color(215, 229, 238));
				break;
			default:
				setBackground(new Color(235, 248, 255));
				break;
		}
	}


	/**
     * <p><b>Description:</b>Get do objeto estilo.</p>
     * 
     * @return BBJEstilos
     */
	public BBJEstilos getEstilo() {
		return estilo;
	}

	/**
     * <p><b>Description:</b>Set do obejto de estilo.</p>
     * 
     * @param estilo defini o objeto de estilo.
     */
	public void setEstilo(BBJEstilos estilo) {
		this.estilo = estilo;		
	}

    /**
     * <p><b>Description:</b>Metodo para pegar o icone, por enquanto sem tratamento de erro.</p>
     * @param image dir.
     * @return ImageIcon.
     */
	private ImageIcon getImageIcon(String image){		
		// Returns null for a null or blank path; the path is resolved relative to the classpath
		// root because it starts with '/'.
		if (image != null && image.trim().length() != 0) {			
            return new ImageIcon(getClass().getResource(image));
        }
		return null;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		// On hover only levels other than 1 change colour; level 1 keeps its background and just
		// gains the underline.
		underline = true;
		switch (nivel){				
		
			case 1:
				setBackground(new Color(215, 229, 238));
				break;
			default:
				setBackground(new Color(217, 241, 255));
				break;
		}
		repaint();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		// Restores the same backgrounds that setNivel sets for each level.
		underline = false;
		switch (nivel){				
			case 1:
				setBackground(new Color(215, 229, 238));
				break;
			default:
				setBackground(new Color(235, 248, 255));
				break;
		}
		repaint();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {
	}

	/**
     * <p><b>Description:</b>Get do valor de clicado.</p>
     * 
     * @return boolean
     */
	public boolean isClicado() {
		return clicado;
	}

	/**
     * <p><b>Description:</b>Set do valor de clicado.</p>
     * 
     * @param clicado boolean - se for clicado.
     */
	public void setClicado(boolean clicado) {		
		// Repaints at once because the bold text and the underline depend on this flag.
		this.clicado = clicado;
		repaint();
	}

	/**
     * <p><b>Description:</b>Get do código de auditoria.</p>
     * 
     * @return String
     */
	public String getCodigoAuditoria() {
		return codigoAuditoria;
	}

	/**
     * <p><b>Description:</b>Set do código de auditoria.</p>
     * 
     * @param codigoAuditoria String representando o código de auditoria.
     */
	public void setCodigoAuditoria(String codigoAuditoria) {
		this.codigoAuditoria = codigoAuditoria;
	}

	/**
	 * <p><b>Description:</b>Set do acaoid do serviço.</p>
	 *
	 * @param acaoid String
	 */
	public void setAcaoid(String acaoid) {
		this.acaoid = acaoid;
	}

	/**
	 * <p><b>Description:</b>Get do acaoid do serviço.</p>
	 *
	 * @return String
	 */
	public String getAcaoid() {
		return acaoid;
	}
	
	/**
     * <p><b>Description:</b>Set do nome do plugin embutido.</p>
     * 
     * @param nomeDoPluginEmbutido String representando o nome do plugin embutido.
     */
    public void setNomeDoPluginEmbutido(String nomeDoPluginEmbutido) {
        this.nomeDoPluginEmbutido = nomeDoPluginEmbutido;
    }

    /**
     * <p><b>Description:</b>Get do nome do plugin embutido.</p>
     * 
     * @return nomeDoPluginEmbutido String representando o nome do plugin embutido.
     */
    public String getNomeDoPluginEmbutido() {
        return this.nomeDoPluginEmbutido;
    }
}
