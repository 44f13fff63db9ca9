/*
 * Builds the header under the logo: the menu bar, then five thin gradient bars, then a segment bar
 * holding segment tabs and shortcut buttons. The tab and button maps come in through setters and
 * must be set before LoadMenusSegmentos and LoadBotoesAtalho add them, which happens in each map's
 * iteration order. Tab clicks keep at most one tab marked active, and they are forwarded, like
 * shortcut clicks, to the single registered listener, which is also passed to the menu bar.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.cdbb.util.swing.menu.BBJPanelGradient;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Menu
 * 	- principal
 *  - segmentos
 */
public class BBJTesteira extends BBJPanelLogo {
	
	private BBJBarraMenu barramenu = null;
	private JPanel barramenuseg = null;
	private Map<String, BBJAbaSegmento> itenssegmento;
	private Map<String, BBJButtonAtalho> botoesatalho;
	private ActionListener listener;
	private BBJAbaSegmento objAtivo = null;
	
	public BBJTesteira()
	{
		super();
		this.initialize();
	}
	
	private void initialize()
	{
		// The order of the adds fixes the top-to-bottom order under the Y_AXIS BoxLayout set by
		// BBJPanelLogo.
		this.add(this.getBarraMenu());
		// The bars are 1, 5, 1, 5 and 1 px high.
		AddBarra(Color.WHITE,Color.WHITE,1);
		AddBarra(new Color(247,223,19), new Color(241,198,2),5);
		AddBarra(new Color(188,140,0), new Color(188,140,0), 1);
		AddBarra(Color.WHITE, Color.WHITE, 5);
		AddBarra(Color.LIGHT_GRAY,Color.LIGHT_GRAY,1);
		this.add(this.getBarraMenuSeg());
	}
	
	private BBJBarraMenu getBarraMenu()
	{
		if (barramenu == null)
		{
			barramenu = new BBJBarraMenu();
		}
		return barramenu;
	}
	
	public JPanel getBarraMenuSeg()
	{
		if (barramenuseg == null)
		{
			barramenuseg = new BBJBarraSegmento();
			// The height is fixed at 29 px while the width can stretch up to 10000.
			barramenuseg.setPreferredSize(new Dimension(150,29));
			barramenuseg.setMaximumSize(new Dimension(10000,29));			
		}
		return barramenuseg;
	}
	
	public void setItensmenu(Map<String,BBJMenuItem> itensmenu){
		this.getBarraMenu().setItensmenu(itensmenu);
	}
	
	public void setItenssegmento(Map<String,BBJAbaSegmento> itenssegmento){
		this.itenssegmento = itenssegmento;
	}
	
	public Map<String,BBJAbaSegmento> getItenssegmento(){
		return this.itenssegmento;
	}
	
	public void LoadMenus(){
		this.getBarraMenu().LoadMenus();
	}
	
	public void LoadMenusSegmentos(){
		// setItenssegmento must have been called first, or this dereferences null.
		Iterator<BBJAbaSegmento> itr = this.getItenssegmento().values().iterator();
		while (itr.hasNext()) {
			BBJAbaSegmento btseg = itr.next();
			btseg.setSize();
			btseg.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					BBJAbaSegmento obj = (BBJAbaSegmento)e.getSource();
					// Clicking the tab that is already active does nothing and fires no event.
					if (obj == objAtivo){
						return;
					}
					
					// The new tab is activated before InativaBotao turns off the previous one,
					// which objAtivo still holds at that point.
					obj.setAtivar(true);
					InativaBotao();
					objAtivo = obj;
					Refresh(e);
				}				
			});
			this.getBarraMenuSeg().add(btseg);
		}
	}
	
	public void InativaBotao()
	{
		if (objAtivo != null)
		{
			objAtivo.setAtivar(false);
			objAtivo = null;
		}
	}
	
	protected void Refresh(ActionEvent e)
	{
		this.fireAction(e);
		updateUI();
	}
	
	/**
	 * An altura of 0 or less leaves the bar at its default size.
	 */
	private BBJPanelGradient AddBarra(Color c1, Color c2, int altura)
	{
		BBJPanelGradient gtPanel = new BBJPanelGradient(c1,c2);
		
		if (altura > 0){
			gtPanel.setPreferredSize(new Dimension(150,altura));
			gtPanel.setMaximumSize(new Dimension(10000,altura));
		}
		
		this.add(gtPanel);
		return gtPanel;
	}

	public Map<String, BBJButtonAtalho> getBotoesatalho() {
		return botoesatalho;
	}

	public void setBotoesatalho(Map<String, BBJButtonAtalho> botoesatalho) {
		this.botoesatalho = botoesatalho;
	}
	
	public void LoadBotoesAtalho(){
		// Leaves a 45 px gap before the first shortcut, then 6 px before each one.
		this.getBarraMenuSeg().add(Box.createRigidArea(new Dimension(45,10)));
		
		Iterator<BBJButtonAtalho> itr = this.getBotoesatalho().values().iterator();
		while (itr.hasNext()) {
			BBJButtonAtalho btatalho = itr.next();
			btatalho.setSize();
			btatalho.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e) {
					fireAction(e);					
				}				
			});
			this.getBarraMenuSeg().add(Box.createRigidArea(new Dimension(6,10)));
			this.getBarraMenuSeg().add(btatalho);
		}
	}

	/**
	 * Replaces any earlier listener, both here and in the menu bar.
	 */
	public void addActionListener(ActionListener listener){
		this.listener = listener;
		this.getBarraMenu().addActionListener(listener);
	}
	
	/**
	 * Events keep their original source, the tab or button that was clicked.
	 */
	public void fireAction(ActionEvent event)
	{
		if( listener != null)
			listener.actionPerformed(event);
	}
}
