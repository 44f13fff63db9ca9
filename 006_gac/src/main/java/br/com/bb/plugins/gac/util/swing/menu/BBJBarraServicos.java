/*
 * Builds a two-row tab bar: the top row holds one BBJAbaServico per entry of the servicos map, and
 * the row below holds the children of the selected top tab. loadServicos fills the top row.
 * Clicking a tab makes it objAtivo, and Refresh then either loads its children into the lower row
 * or passes the click on to the single registered listener. Clicks on child tabs go through
 * submenuAtivo and RefreshSubMenu in the same way. Every event handed to the listener can also set
 * the audit service identifier, and paint draws a logo and a rule that leaves a gap under the
 * active tab.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class BBJBarraServicos extends JPanel {

	/**
	 * Only one listener is kept: addActionListener replaces any earlier one, and fireAction does
	 * nothing while it is null.
	 */
	private ActionListener listener;
	private ImageIcon imgLogo=null;
	private String image=null;

	private JPanel pnlBotoes = null;
	private JPanel pnlSubMenu = null;

	/**
	 * Top-row tab currently selected; loadServicos resets it to null, so no tab is active until
	 * the next click.
	 */
	private BBJAbaServico objAtivo = null;
	/**
	 * Lower-row tab currently selected; LimpaSubMenu resets it to null each time the top selection
	 * changes.
	 */
	private BBJAbaServico submenuAtivo = null;
	/**
	 * Source for loadServicos; tabs are added in the map's iteration order.
	 */
	private Map<String,BBJAbaServico> servicos;
	private BBJEstilos estilo;

	/**
	 * This is the default constructor
	 */
	public BBJBarraServicos() {
		super();
		image="/images/BBGestaoMaxbnrTitulo.jpg";
		estilo=BBJEstilos.BARRASERVICOS;
		setLayout(new BorderLayout());
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(150, 55));
		setMaximumSize(new Dimension(3500, 55));
		add(this.getPanelBotoes(),BorderLayout.NORTH);
		add(this.getPanelSubMenu(),BorderLayout.CENTER);
		// getResource returns null when the image is not on the classpath, and the ImageIcon(URL)
		// constructor then throws, so construction fails.
		imgLogo=new ImageIcon(getClass().getResource(image));
	}

	/**
	 * Obtem a posicao da linha do menu
	 * @return
	 */
	private int getPosicaoLinhaDir(){
		double tam;
		double d_tam=0;
		Component cmp;
		// Sums the widths of the top-row components up to and including objAtivo, which gives the
		// x of its right edge. With the 200-pixel strut first and tabs 80 and 90 wide, selecting
		// the second tab gives 370. With no active tab the whole row is summed.
		for(int icnt=0;icnt<getPanelBotoes().getComponentCount();icnt++){
			cmp=getPanelBotoes().getComponent(icnt);
			tam=cmp.getWidth();
			d_tam+=tam;
			if (cmp==objAtivo) break;
		}
		return(int)d_tam;
	}

	/**
	 * Obtem a linha de menu para esquerda
	 * @return
	 */
	private int getPosicaoLinhaEsq(){
		double tam;
		double d_tam=0;
		Component cmp;
		// Same walk as getPosicaoLinhaDir, but it stops before adding objAtivo, so it yields the
		// active tab's left edge (280 in that example).
		for(int icnt=0;icnt<getPanelBotoes().getComponentCount();icnt++){
			cmp=getPanelBotoes().getComponent(icnt);
			if (cmp==objAtivo) break;
			tam=cmp.getWidth();
			d_tam+=tam;
		}
		return(int)d_tam;
	}

	/**
	 * Desativar o botao ativo
	 */
	public void InativaBotaoAtivo(){
		if(objAtivo!=null){
			objAtivo.setAtivado(false);
		}
	}

	/**
	 * Desativar o submenu ativo
	 */
	private void InativaSubMenuAtivo(){
		if(submenuAtivo!=null){
			submenuAtivo.setAtivado(false);
		}
	}

	/**
	 * Runs after objAtivo has changed. A tab with children gets its sub-row and sends the
	 * CLEARDESKTOP: command with the bar as source. A tab without children forwards the click
	 * itself, with the tab as source, so its audit code is recorded.
	 */
	protected void Refresh(ActionEvent e) {
		LimpaSubMenu();
		if(objAtivo != null && objAtivo.hasChildren()){
			CarregaSubMenus();
			updateUI();
			fireAction("CLEARDESKTOP:");
		}else{
			updateUI();
			fireAction(e);
		}
	}

	/**
	 * Forwards a child-tab click only while a child is selected; the child is the event source.
	 */
	private void RefreshSubMenu(ActionEvent e) {
		if(submenuAtivo != null){
			updateUI();
			fireAction(e);
		}
	}

	private void CarregaSubMenus() {
		Iterator<BBJAbaServico> itr = objAtivo.getChildren().values().iterator();
		BBJAbaServico abaservsubm = null;
		// The sub-row starts with the same 200-pixel strut as the top row, so child tabs begin at
		// the same x as the first top tab.
		getPanelSubMenu().add(Box.createHorizontalStrut(200),0);
		int icntmnu=0;
		while(itr.hasNext()){
			abaservsubm = itr.next();
			abaservsubm.setSize();
			abaservsubm.setAtivado(false);
			abaservsubm.setTipobotao(2);
			abaservsubm.addFocusListener(new FocusListener(){
				public void focusGained(FocusEvent e){}
				public void focusLost(FocusEvent e){
					Refresh();
				}
			});
			abaservsubm.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					BBJAbaServico obj=(BBJAbaServico)e.getSource();
					// Clicking the child that is already selected does nothing. The new child is
					// activated before InativaSubMenuAtivo runs, because that call must still see
					// the previous submenuAtivo; assigning first would deactivate the new child.
					if (obj==submenuAtivo) return;
					obj.setAtivado(true);
					InativaSubMenuAtivo();
					submenuAtivo=obj;
					RefreshSubMenu(e);
				}
			});
			// A 1x10 gray separator goes before every child except the first: three children give
			// strut, A, sep, B, sep, C.
			if (icntmnu>0){
				JPanel sep = new JPanel();
				sep.setBackground(Color.GRAY);
				sep.setMaximumSize(new Dimension(1,10));
				sep.setPreferredSize(new Dimension(1,10));
				getPanelSubMenu().add(sep);
			}
			getPanelSubMenu().add(abaservsubm);
			icntmnu++;
		}
		updateUI();
	}

	/**
	 * Focus loss on any tab lands here and only refreshes the UI delegates.
	 */
	protected void Refresh() {
		updateUI();
	}

	/**
	 * This method initializes panel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanelBotoes() {
		// Created on first call. Index 0 gets a 200-pixel strut that the position sums used by
		// paint include; removeAll elsewhere removes it too, and only loadServicos adds it back.
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setLayout(new BoxLayout(pnlBotoes,BoxLayout.X_AXIS));
			pnlBotoes.setAlignmentY(Component.BOTTOM_ALIGNMENT);
			pnlBotoes.setBackground(Color.WHITE);
			pnlBotoes.setPreferredSize(new Dimension(0, 32));
			pnlBotoes.setMaximumSize(new Dimension(0, 32));
			pnlBotoes.add(Box.createHorizontalStrut(200),0);
		}
		return pnlBotoes;
	}

	/**
	 * This method initializes panel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanelSubMenu() {
		// Created on first call, with a fixed height of 23 pixels under the 32-pixel top row.
		if (pnlSubMenu == null) {
			pnlSubMenu = new JPanel();
			pnlSubMenu.setLayout(new BoxLayout(pnlSubMenu,BoxLayout.X_AXIS));
			pnlSubMenu.setAlignmentY(Component.BOTTOM_ALIGNMENT);
			pnlSubMenu.setBackground(Color.WHITE);
			pnlSubMenu.setPreferredSize(new Dimension(0, 23));
			pnlSubMenu.setMaximumSize(new Dimension(0, 23));
		}
		return pnlSubMenu;
	}

	/**
	 * Limpa o submenu
	 *
	 */
	private void LimpaSubMenu(){
		submenuAtivo = null;
		getPanelSubMenu().removeAll();
	}

	public void paint(Graphics g){
		super.paint(g);
		super.paintChildren(g);

		// The rule runs at y = logo height + 16. With tab edges at 280 and 370, the left part
		// covers x 12 to 280 and the right part starts at 368, leaving the gap under the active
		// tab.
		int posicx=12;
		int posicy=imgLogo.getIconHeight()+18;

		g.setColor(estilo.getBackcolor());
		g.drawImage(imgLogo.getImage(),21,14,null,null);

		if (getPosicaoLinhaEsq()>0){
			g.fillRect(posicx, posicy-2, getPosicaoLinhaEsq()-(posicx-1), 1);
		}
		int iposdir=getPosicaoLinhaDir()-2;
		// Keeps the right part from starting left of x=12 when the row is empty or narrow.
		if (iposdir<posicx) iposdir=posicx;
		g.fillRect(iposdir, posicy-2, (int)getSize().getWidth()-30, 1);
	}

	public void addActionListener(ActionListener listener) {
		this.listener = listener;
	}

	/**
	 * The audit identifier is updated only when a listener exists, and only after the listener has
	 * handled the event.
	 */
	public void fireAction(ActionEvent event) {
		if (listener != null) {
			listener.actionPerformed(event);
			adicionarCodigoParaAuditoria(event.getSource());
		}
	}

	private void adicionarCodigoParaAuditoria(Object objeto)
	{
		// When UtilObjeto reports the source as a BBJAbaServico, its audit code becomes the
		// service identifier in the shared ConfiguracaoDaAuditoria instance.
		if(UtilObjeto.isObjetoDoTipo(objeto, BBJAbaServico.class)){
			BBJAbaServico aba = (BBJAbaServico) objeto;
			String codigo = aba.getCodigoAuditoria();
			getConfiguracaoDaAuditoria().setTextoIdentificadorServico(codigo);
		}
	}

	private ConfiguracaoDaAuditoria getConfiguracaoDaAuditoria(){
		return ConfiguracaoDaAuditoria.getInstancia();
	}

	public void fireAction(String command) {
		// Wraps a command string in an event whose source is this bar.
		ActionEvent evt = new ActionEvent(this,2008,command);
		fireAction(evt);
	}

	public Map<String, BBJAbaServico> getServicos() {
		return servicos;
	}

	public void setServicos(Map<String, BBJAbaServico> servicos) {
		this.servicos = servicos;
	}

	/**
	 * Clears both rows, struts included, without touching servicos or objAtivo; loadServicos
	 * rebuilds the rows from the map.
	 */
	public void removerServicos() {
		getPanelBotoes().removeAll();
		getPanelSubMenu().removeAll();
		updateUI();
	}

	public void loadServicos() {
		getPanelBotoes().removeAll();
		getPanelSubMenu().removeAll();
		// With no map, both rows stay empty.
		if(servicos == null) {
			updateUI();
			return;
		}
		objAtivo = null;
		Iterator<BBJAbaServico> itr = servicos.values().iterator();
		BBJAbaServico abaserv = null;
		getPanelBotoes().add(Box.createHorizontalStrut(200),0);
		while(itr.hasNext()){
			abaserv = itr.next();
			abaserv.setSize();
			abaserv.setAtivado(false);
			abaserv.addFocusListener(new FocusListener(){
				public void focusGained(FocusEvent e){}
				public void focusLost(FocusEvent e){
					Refresh();
				}
			});
			abaserv.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					BBJAbaServico obj=(BBJAbaServico)e.getSource();
					// Same order as for child tabs: activate the new tab, deactivate the old one,
					// then reassign. Refresh then decides between loading children and forwarding
					// the click.
					if (obj==objAtivo) return;
					obj.setAtivado(true);
					InativaBotaoAtivo();
					objAtivo=obj;
					Refresh(e);
				}
			});
			getPanelBotoes().add(abaserv);
		}
		updateUI();
	}

}
