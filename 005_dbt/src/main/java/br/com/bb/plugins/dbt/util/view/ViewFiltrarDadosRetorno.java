/*
 * Builds a small date-filter window: a note "Intervalo máximo de 30 dias", start and end date
 * choosers in one column inside an oval-bordered panel, and CONTINUAR and VOLTAR buttons
 * right-aligned below. The labels, date choosers and buttons are created lazily and cached, while
 * the two inner panels are built anew on each call. The constructor assembles the main panel, sets
 * the title and shows the frame at once. No listeners are attached here, and the 30-day limit is
 * only shown as text, not checked. main places the frame in a 400x250 JFrame to preview it on its
 * own.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewFiltrarDadosRetorno extends BasicInternalFrame {

	private BBJDateChooserLabel dataInicio = null;
	private JLabel jlIntervalo = null;
	private BBJDateChooserLabel dataFim = null;	
	
	
	private BBJButton bntContinuar = null; 
	private BBJButton bntFechar = null;
	private JPanel jpMain = null;
	
	private ConfiguracaoProperties config = null;
	
	private BBJEstilos estilolabel = BBJEstilos.LABELTEXTO;
	

	/**
	 * This is the default constructor
	 */
	public ViewFiltrarDadosRetorno() {
		// The title is set right after via setTitulo instead of through the constructor.
		super(null, false, false);		
		add(getJPMain());
		setTitulo("Filtrar Dados para Expurgo");
		// The frame becomes visible during construction, so creating it is enough to display it.
		show();

	}

	/**
	 * This method initializes jpMain
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPMain() {

		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setLayout(new BorderLayout());			
			jpMain.setBackground(Color.WHITE);
			jpMain.add(this.getPainelDatas(), BorderLayout.NORTH);
			jpMain.add(this.getPainelBotoes(), BorderLayout.CENTER);

		}
		return jpMain;
	}
	
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.setSize(new Dimension(400, 250));
		// The content-pane call's result is unused; frm.add below puts the view into the content
		// pane.
		frm.getContentPane();

		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.add(new ViewFiltrarDadosRetorno());
		frm.setVisible(true);
	}

	
	/**
	 * A new panel is built on every call, unlike the cached components; getJPMain calls it only
	 * once.
	 */
	private JPanel getPainelDatas(){
		JPanel pnl = new JPanel();
		pnl.setPreferredSize(new Dimension(450,120));
		pnl.setOpaque(false);
		
		GridBagConstraints gc = new GridBagConstraints(); 
		pnl.setLayout(new GridBagLayout());

		
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		// The 20-pixel bottom inset sets the interval note apart from the date fields, and the
		// insets are set back to 2 for the rows below.
		gc.insets = new Insets(4, 2, 20, 2);
		gc.gridx = 0;
		gc.gridy = 0;
		pnl.add(getTextoIntervalo(),gc);		
		
		
		gc.insets = new Insets(2, 2, 2, 2);
		gc.gridx = 0;
		gc.gridy = 1;
		pnl.add(getDataInicio(),gc);
		
		gc.gridx = 0;
		gc.gridy = 2;		
		pnl.add(getDataFim(),gc);		
		
		pnl.setBorder(BBJBordaOval.createOvalBorder("Entre com as Datas para Filtrar Dados de Retorno"));
		
		return pnl;
	}

	private Component getTextoIntervalo() {
		if(jlIntervalo == null){
		 jlIntervalo = new JLabel("Intervalo máximo de 30 dias"); 
		 jlIntervalo.setFont(this.estilolabel.getFont());
		 jlIntervalo.setForeground(this.estilolabel.getColor());		 
		}		
		return jlIntervalo;
		
	}

	private JPanel getPainelBotoes(){
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		FlowLayout flw = new FlowLayout();
		// Right alignment puts CONTINUAR and VOLTAR at the right edge, in that order.
		flw.setAlignment(FlowLayout.RIGHT);		
		pnl.setLayout(flw);
		pnl.add(this.getBntContinuar());
		pnl.add(this.getBntFechar());
		
		return pnl;
	}
	
	
	/**
	 * campo de escolha da data final
	 */
	public BBJDateChooserLabel getDataFim() {
		
		if(dataFim == null){
		dataFim = new BBJDateChooserLabel("Data Fim", true, 0, 100, 70);			
		}	
		return dataFim;
	}

	/**
	 * campo de escolha da data inicial
	 */
	public BBJDateChooserLabel getDataInicio() {
		
		if(dataInicio == null){
			
			dataInicio = new BBJDateChooserLabel("Data Inicio", true, 0, 100, 70);	
		}	
		return dataInicio;
	}

    /**
     * metodo que gera o botao fechar a ser mostrado na tela fornecendo seus parametros basicos 
     */
    public BBJButton getBntFechar() {
		
    	if(bntFechar == null){
    		bntFechar = new BBJButton("VOLTAR", true);
    	}
		return bntFechar;
	}
    /**
     * metodo que gera o botao para prosseguir da tela fornecendo seus parametros
     */
	public BBJButton getBntContinuar() {

		if(bntContinuar == null){
			bntContinuar = new BBJButton("CONTINUAR", true);
		}
		return bntContinuar;
	}
	
	@Override
	public void doShow(Map context) {
		// Only delegates to the base class; no fields are reset on showing.
		super.doShow(context);
	}
	
}
