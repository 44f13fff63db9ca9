/*
 * Shows a breadcrumb strip: a fixed-size stack of hyperlinks laid out left to right after a fixed
 * header made of a spacer, the BBGAC label, an arrow separator and the application-name label.
 * Colocar, Retirar and even Topo rebuild the visible links through MontarLinks, which depends on
 * removeAll keeping those four header components. Clicking an earlier link pops back to it. That,
 * like Desempilhar, is reported to one registered listener as an ActionEvent whose command is
 * GOTOLINK:, GOTOVIEW: or GOTOPRINCIPAL: plus a view name. A single shared instance with room for
 * 20 links comes from getInstance.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJHyperLink;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMigalha extends JPanel implements Pilha, ActionListener{
	/**
	 * Entries at indices 0 through topo are the live breadcrumb, oldest first.
	 */
	private BBJHyperLink[] objPilha;
	/**
	 * -1 means empty, so Tamanho is topo + 1.
	 */
	private int topo = -1;
	private ActionListener listener = null;
	private JLabel nomeAplicacao = null;
	private String tituloAplicacao = "";
	private String _auxTituloAplicacao = "";
	private static BBJMigalha instance = null;
	
	/**
	 * Lazily creates the shared instance on first call with capacity 20, the same bound the loops
	 * in MontarLinks and Esvaziar use.
	 */
	public static BBJMigalha getInstance(){
		if(instance == null)
		{
			instance = new BBJMigalha(20);
		}
		return instance;
	}
	private BBJMigalha(int tam)
	{
		
		objPilha = new BBJHyperLink[tam];
		this.initComponents();
	}
	
	private void initComponents()
	{
		BoxLayout layout = new BoxLayout(this,BoxLayout.X_AXIS);
		this.setLayout(layout);
		this.setForeground(BBJEstilos.TEXTOMIGALHA.getColor());
		this.setBackground(BBJEstilos.TEXTOMIGALHA.getBackcolor());
		this.setFont(BBJEstilos.TEXTOMIGALHA.getFont());
		// First of the four header components (strut, product label, separator, name label) that
		// removeAll leaves in place.
		this.add(Box.createHorizontalStrut(15), 0);
		
		// inserindo o label de nome da aplicacao
		JLabel nomeGAC = new JLabel(BBGAC);
		nomeGAC.setFont(BBJEstilos.TEXTOMIGALHA.getFont());
		nomeGAC.setForeground(BBJEstilos.TEXTOMIGALHA.getColor());
		nomeGAC.setBackground(BBJEstilos.TEXTOMIGALHA.getBackcolor());
		this.add(nomeGAC);
		
		// Separator and name label start hidden and are shown by setNomeAplicacao.
		this.add(this.getLbelSep());
		this.add(this.getNomeAplicacao());
	}
	
	private MyLabel labelSep = null;
			 
	private MyLabel getLbelSep()
	{
		if (labelSep == null) {
			labelSep = new MyLabel();
			labelSep.setVisible(false);
		}
		return labelSep;
	}
	
	public JLabel getNomeAplicacao()
	{
		if(nomeAplicacao == null)
		{
			// At construction tituloAplicacao is still its initial value, so the label starts
			// empty until setNomeAplicacao sets it.
			nomeAplicacao = new JLabel(removerQuebraLinha(this.tituloAplicacao));
			nomeAplicacao.setFont(BBJEstilos.TEXTOMIGALHA.getFont());
			nomeAplicacao.setForeground(BBJEstilos.TEXTOMIGALHA.getColor());
			nomeAplicacao.setBackground(BBJEstilos.TEXTOMIGALHA.getBackcolor());
			nomeAplicacao.setVisible(false);
		}
		return nomeAplicacao;
	}
	
	/**
	 * Cuts out each '|' one occurrence at a time, e.g. "Cadastro|Geral" becomes "CadastroGeral".
	 * Null or empty input is returned as given.
	 */
	private String removerQuebraLinha(String tituloAplicacao){
		
		if(tituloAplicacao==null || tituloAplicacao.length()==0){
			return tituloAplicacao;
		}
		
		String retorno = tituloAplicacao;
		int posicChar = retorno.indexOf("|"); 
		
		while(posicChar > -1){
			retorno = retorno.substring(0, posicChar) + retorno.substring(posicChar+1) ;
			posicChar = retorno.indexOf("|"); 
		}
		
		return retorno;
	}
	
	public void setNomeAplicacao(String tituloapp)
	{
		this.tituloAplicacao = tituloapp;
		// The arrow shows only for a non-empty title other than BBGAC, so BBGAC alone gets no
		// trailing separator.
		this.getLbelSep().setVisible( tituloapp!=null && tituloapp.length()>0 && !tituloapp.equals(BBGAC));
		this.getLbelSep().updateUI();
		// For the BBGAC title the label is blanked, yet it is still made visible below because the
		// title is non-empty.
		if( BBGAC.equals(this.tituloAplicacao))
			this.getNomeAplicacao().setText("");
		else
			this.getNomeAplicacao().setText(tituloapp);
		this.getNomeAplicacao().setVisible(tituloapp!=null&& tituloapp.length()>0);
		this.getNomeAplicacao().updateUI();
	}
	public void MontarLinks()
	{
		this.MontarLinks(this);
	}
	/**
	 * Rebuilds the link part of the strip: a leading arrow when the stack is non-empty, then each
	 * link, with an arrow between links but none after the last. For a stack [A,B,C] this gives
	 * arrow A arrow B arrow C, where A and B are active and underlined and C, the top, is plain.
	 */
	private void MontarLinks(JPanel pnl)
	{
		
		this.removeAll();
		
		// primeiro link sempre tem a bolinha
		BBJHyperLink obj;
		boolean ativo;
		
		if (topo >= 0)
			pnl.add(new MyLabel());
		
		for (int icnt = 0; (icnt <= topo && icnt < 20); icnt++) 
		{
			// apenas o ultimo item serah inativo (tudo como super link)
		    ativo = (icnt != this.topo) && (objPilha[icnt].getViewName().length() > 0);
		    
		    // Devemos colocar um action listener para cada migalha existente, inclusive o ultimo link volte a funcionar
		    if(ativo){
		    	// Clicks on active links reach actionPerformed, which pops back to the clicked
		    	// link.
		    	objPilha[icnt].addActionListener(this);
	    	}else{
	    		objPilha[icnt].addActionListener(null);
	    	}
		    
			obj = objPilha[icnt];
			obj.setFont(this.getFont());
			obj.setForeground(this.getForeground());
			obj.setBackground(this.getBackground());
			obj.setAtivo(ativo);
			obj.setSublinhado(ativo);
			obj.validate();
			obj.updateUI();
			pnl.add(obj);
			if (icnt != this.topo)
				pnl.add(new MyLabel());
		}
		this.updateUI();
		this.validate();
	}

	/**
	 * Retitles the top link with its pipes removed and redraws; exceptions are only printed.
	 */
	public void trocarLabelTopo(String titulo)
	{
		try {
			if(this.Topo()!=null){
				this.Topo().setViewText(removerQuebraLinha(titulo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.MontarLinks();
	}

	public void limparPilha()
	{
		try {
			// Each Retirar rebuilds the strip, so clearing n links rebuilds it n times.
			while (!this.EstaVazia())
				Retirar();
		} catch (Exception e) {
			System.out.println("Erro (BBMigalha.limparPilha): " + e.getMessage());
		}
		this.updateUI();
	}
	
	/**
	 * Throws on an empty stack; otherwise clears the slot, lowers topo and redraws.
	 */
	public BBJHyperLink Retirar() throws Exception {
		BBJHyperLink temp;
		if (this.EstaVazia())
			throw new Exception(" Pilha vazia ");
		temp = objPilha[topo];
		objPilha[topo] = null;
		topo--;
		this.MontarLinks(this);
		return temp;
	}
	
	/**
	 * With capacity 20 a 21st push throws because topo is already 19.
	 */
	public void Colocar(BBJHyperLink o) throws Exception {
		
		// A link with null text is dropped without error and the stack is left unchanged.
		if( o.getViewText() == null){
			return; // ignorando link sem texto
		}
		
		// evita estourar a capacidade da pilha
		if (topo >= (objPilha.length-1))
			throw new Exception(" Topo da pilha alcan\u00e7ado ");
		topo++;
		objPilha[topo] = o;
		this.MontarLinks(this);
	}
	
	public void removeAll()
	{
		// Walks down from the last child to index 4 so the four header components survive;
		// counting down keeps the remaining indices valid while removing.
		for(int icnt = (getComponentCount()-1);icnt >= 4 ;icnt--)
			this.remove(this.getComponent(icnt));
	}
	
	public boolean EstaVazia() {
		if (topo < 0)
			return true;
		else
			return false;
	}
	
	public int Tamanho() {
		return topo + 1;
	}
	
	/**
	 * Returns null rather than throwing when empty; otherwise it rebuilds the strip as a side
	 * effect before returning the top link.
	 */
	public BBJHyperLink Topo() throws Exception {
		if (this.EstaVazia())
			return null;
		this.MontarLinks(this);		
		return objPilha[topo];
	}
	
	/**
	 * The link text is viewTitulo with pipes removed. A full stack or other failure is printed,
	 * not thrown.
	 */
	public void Empilhar(String viewName, String viewTitulo) {
		try {
			this.Colocar(new BBJHyperLink(removerQuebraLinha(viewTitulo),viewName));
		} catch (Exception e) {
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Example: for a stack [A, "", B], B is popped, then the blank-named entry, and GOTOVIEW:A is
	 * fired. Popping the last entry fires GOTOPRINCIPAL: instead.
	 */
	public void Desempilhar() {
		try {
			
			// tira o item do topo da pilha
			if (topo >= 0) {
		    	this.Retirar();
		    	
				// descarta os itens do topo sem nome de view
				while( topo >= 0 && objPilha[topo] != null && objPilha[topo].getViewName().trim().length() == 0 ){
					this.Retirar(); 
				}
		    }
			
			if ( topo >= 0){
				if( objPilha[topo] != null ){
					this.fireAction("GOTOVIEW:" + objPilha[topo].getViewName());
				}
			}else {
				// nao tem mais itens
				this.fireAction("GOTOPRINCIPAL:");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public void Esvaziar() {
		Esvaziar(0);
	}
	
	/**
	 * Nulls slots from iposini through topo and sets topo to iposini - 1, keeping the first
	 * iposini links; e.g. Esvaziar(2) on five links leaves two. Unlike Retirar it does not redraw.
	 */
	public void Esvaziar(int iposini) {
		
		for (int icnt = iposini; ((icnt <= topo) && (icnt < 20)); icnt++)
		{
			objPilha[icnt] = null;
		}
		topo = iposini - 1;
	}

	/**
	 * Only BBJHyperLink sources are handled, and the clicked link's view name decides how far to
	 * pop.
	 */
	public void actionPerformed(ActionEvent e) {
		
	   //obtem o objeto disparador
		Object obj = e.getSource();
		
		
		if ( obj instanceof BBJHyperLink) 
		    DesempilhaApos(((BBJHyperLink) obj).getViewName());
	}
	
	public boolean LinkAberto(String s_id){
		return false;
	}

   /**
    * Pops until the top link's view name equals s_id, e.g. clicking B in [A,B,C] pops only C. If
    * no link matches, the stack empties; GOTOLINK:s_id is fired in both cases.
    */
   private void DesempilhaApos(String s_id)
   {
	   try{
		   
		   while( topo >= 0 &&  !s_id.equals(objPilha[topo].getViewName()) )
		   {
			   this.Retirar();   
		   }
		   MontarLinks();
		   this.fireAction("GOTOLINK:" + s_id);
	   }catch (Exception e) {
		   e.printStackTrace();
	   }
   }   
   
	/**
	 * Only resets topo; the slots are not nulled and the strip is not rebuilt here.
	 */
	public void DesempilhaTodos()
	{
		// desempilha todos os caminhos
		topo = -1;		
	}     
	
	/**
	 * Keeps a single listener, so a later call replaces the earlier one.
	 */
	public void addActionListener(ActionListener listener){
		this.listener = listener;
	}
	
	/**
	 * The event source is this panel and the command carries the navigation target.
	 */
	public void fireAction(String command){
		ActionEvent evt = new ActionEvent(this,2008,command);
		this.fireAction(evt);
	}
	
	public void fireAction(ActionEvent event)
	{
		if( listener != null && event!= null)
			listener.actionPerformed(event);
	}
	
	public static String BBGAC = "BB Gest\u00e3oMax";
	
	/**
	 * Arrow separator: preferred size 18x14, with its image painted 5 px from the left and 16 px
	 * above the bottom edge.
	 */
	class MyLabel extends JComponent{
		
		private ImageIcon imgSeta = new ImageIcon(
				getClass().getResource("/images/imgSetaLocalizacao.gif"));
		
		public MyLabel()
		{
			super();
			this.setPreferredSize(new Dimension(18,14));
		}
		
		public void paint(Graphics g)
		{
			super.paint(g);
			g.drawImage(imgSeta.getImage(),5,(int)(this.getSize().getHeight()-16),null,null);
		}
	}
}
