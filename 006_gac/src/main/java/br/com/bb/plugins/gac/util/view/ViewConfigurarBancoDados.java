/*
 * Builds an internal frame with a database connection form: a bordered grid of seven rows above a
 * button panel. The rows are usage type radios, server name or IP, database file location, user,
 * password, TCP port and backup folder. Each component is created lazily by its getter on first
 * call and cached in its field. The constructor's call to initComponents builds the visible tree
 * through getPanelMain, and later getter calls return the same instances. The button listener only
 * closes the frame and reads no field values; doShow and doClose toggle visibility before
 * delegating to BasicInternalFrame.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Classe que configura a conexao com o banco de dados atraves de uma
 * interface grafica.
 */
public class ViewConfigurarBancoDados extends BasicInternalFrame {

	private javax.swing.JPanel panelMain = null;  
	private BBJPanelBotoesManut panelBotoes = null;  
	private javax.swing.JPanel panelSuperior = null;  
	private javax.swing.JPanel tipouso = null;
	private BBJTextLabel txttipouso = null;  
	private BBJTextLabel txtnomebanco = null;  
	private BBJFileChooser txtlocalbanco = null;  
	private BBJTextLabel txtusuariobanco = null;  
	private BBJTextLabel txtportabanco = null;  
	private BBJFileChooser txtpastafirebird = null;
	private BBJPasswordLabel txtsenhausubanco = null;
	private BBJRadioButtonLabel bbrtipouso=null;
	
	/**
	 * Standalone entry point: builds the frame and shows it with a null context, so nothing here
	 * depends on a context map being present.
	 */
	public static void main(String[] args) {
		ViewConfigurarBancoDados vmbd = new ViewConfigurarBancoDados();
		vmbd.doShow(null);
	}

	/**
	 * Construtor da classe.
	 */
	public ViewConfigurarBancoDados() {
		// initComponents must run after the superclass constructor, because it adds panels to the
		// frame that constructor sets up.
		super("Configuração do Banco de Dados", false, false);
		initComponents();
	}

	private void initComponents() {
		add(getPanelMain()); 
		// Adding the listener after add(getPanelMain()) is harmless to order, since getPanelBotoes
		// returns the cached instance whether or not it already exists.
		getPanelBotoes().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Both CONFIRMAR and VOLTAR lead to the same doClose(null), and any other command
				// is ignored.
				if(e.getActionCommand().equals("CONFIRMAR")){
					doClose(null);
				}else if (e.getActionCommand().equals("VOLTAR")){
					doClose(null);
				}
			}
		});
	}

	private javax.swing.JPanel getPanelMain() {
		if(panelMain == null){
			panelMain = new javax.swing.JPanel();  
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			panelMain.add(getPanelSuperior(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelMain;
	}

	/**
	 * Pins preferred, minimum, maximum and current size to one value, so BoxLayout, which honours
	 * maximum size, cannot stretch or shrink the panel.
	 */
	private void setDimension(javax.swing.JPanel pnl, Dimension dim){
		pnl.setPreferredSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setMinimumSize(dim);
		pnl.setSize(dim);
	}
	
	public javax.swing.JPanel getTipouso() {
		if(tipouso == null){
			tipouso = new javax.swing.JPanel();
			// Fixes the usage-type row at 600x20. The 222-pixel rigid gap below pushes the radio
			// group right so it lines up with the input columns of the other rows.
			setDimension(tipouso, new Dimension(600,20));
			tipouso.setOpaque(false);
			tipouso.setLayout(new BoxLayout(tipouso,BoxLayout.X_AXIS));
			tipouso.add(new BBJLabel("Tipo de Uso:"));
			tipouso.add(Box.createRigidArea(new Dimension(222,10)));
			tipouso.add(this.getTipoComp());
		}
		return tipouso;
	}
	
	public BBJRadioButtonLabel getTipoComp(){
		if(bbrtipouso==null){
			// LinkedHashMap keeps insertion order, so the map yields opc1 (Compartilhado) before
			// opc2 (Não Compartilhado) to BBJRadioButtonLabel.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			BBJRadioButton radioComp = new BBJRadioButton("Compartilhado",false);
			BBJRadioButton radioNCom = new BBJRadioButton("Não Compartilhado",false);
			opcradio.put("opc1", radioComp);
			opcradio.put("opc2",radioNCom);
			bbrtipouso = new BBJRadioButtonLabel("",0, opcradio);
		}
		return bbrtipouso;
	}
	
	private javax.swing.JPanel getPanelSuperior() {
		if(panelSuperior == null){
			panelSuperior = new javax.swing.JPanel();  
			panelSuperior.setOpaque(false);
			panelSuperior.setLayout(new GridBagLayout());
			panelSuperior.setBorder(BBJBordaOval.createOvalBorder("Informação do Banco de Dados", 15));
			
			// One constraints object is reused for all rows. GridBagLayout clones the constraints
			// on each add, so changing gridy or fill afterwards does not affect rows already
			// added.
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.weightx = 0.9;
			gc.insets = new Insets(2,2,2,2);
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridy=0;
			gc.gridx=0;
			panelSuperior.add(getTipouso(),gc);
			
			// gridy grows by one per add, giving rows 0 to 6 in a single column at gridx 0.
			gc.gridy++;
			panelSuperior.add(getTxtnomebanco(),gc);
			
			gc.gridy++;
			panelSuperior.add(getTxtlocalbanco(),gc);
			
			
			gc.gridy++;
			panelSuperior.add(getTxtusuariobanco(),gc);
			
			
			// The password row uses fill NONE so it keeps its own preferred width instead of
			// stretching across the panel.
			gc.fill = GridBagConstraints.NONE;
			
			gc.gridy++;
			panelSuperior.add(getTxtsenhausubanco(),gc);
			
			// HORIZONTAL fill is restored so the port and backup-folder rows stretch like the rows
			// above the password.
			gc.fill = GridBagConstraints.HORIZONTAL;
			
			gc.gridy++;
			panelSuperior.add(getTxtportabanco(),gc);
			
			gc.gridy++;
			panelSuperior.add(getTxtpastafirebird(),gc);
		}
		return panelSuperior;
	}

	public BBJFileChooser getTxtlocalbanco() {
		if(txtlocalbanco == null){
			txtlocalbanco = new BBJFileChooser("","");	
			
			txtlocalbanco = new BBJFileChooser("Localização do Arquivo do Banco de Dados:","ABRIR",290,true,0,0,290);	
			txtlocalbanco.setOpaque(false);        		
		}
		return txtlocalbanco;
	}

	
	public BBJTextLabel getTxtnomebanco() {
		if(txtnomebanco == null){
			txtnomebanco = new BBJTextLabel("Nome ou IP do Servidor do Banco de Dados:",120,true,0,0,290);        		
		}
		return txtnomebanco;
	}

	public BBJFileChooser getTxtpastafirebird() {
		if(txtpastafirebird == null){
			txtpastafirebird = new BBJFileChooser("Pasta da Cópia de Segurança do Banco de Dados:","ABRIR",290,true,0,0,290);
			txtpastafirebird.setOpaque(false);        		
		}
		return txtpastafirebird;
	}

	public BBJTextLabel getTxtportabanco() {
		if(txtportabanco == null){
			txtportabanco = new BBJTextLabel("Porta TCP usada para acesso do Banco de Dados:",120,true,0,0,290);        		
		}
		return txtportabanco;
	}


	public BBJPasswordLabel getTxtsenhausubanco() {
	    if(txtsenhausubanco==null){
	        txtsenhausubanco = new BBJPasswordLabel("Senha do usuário do Banco de Dados:",16,true,0,130,290);
	    }
		return txtsenhausubanco;
	}

	public BBJTextLabel getTxttipouso() {
		if(txttipouso == null){
			txttipouso = new BBJTextLabel("Porta TCP usada para acesso do Banco de Dados:",120,true,0,0,290);        		
		}
		return txttipouso;
	}
	
	public BBJTextLabel getTxtusuariobanco() {
		if(txtusuariobanco == null){
			txtusuariobanco = new BBJTextLabel("Usuário do Banco de Dados:",120,false,0,0,290);        		
		}
		return txtusuariobanco;
	}

	/**
	 * The button panel is created with only the CONFIRMAR button.
	 */
	public BBJPanelBotoesManut getPanelBotoes() {
		if(panelBotoes == null){
            // Cria objeto para o panel de botoes
		    panelBotoes = new BBJPanelBotoesManut(new String[]{"CONFIRMAR"});
		}
		return panelBotoes;
	}


	/**
	 * Visibility is set before the superclass doShow runs, so the frame is already showing when
	 * the base class handles the context.
	 */
	public void doShow( Map context ) {
		setVisible(true);
		super.doShow(context);
	}
	
	/**
	 * Hides the frame first, then lets the superclass finish closing with the given context, which
	 * is null from the button listener.
	 */
	public void doClose( Map context ) {
		setVisible(false);
		super.doClose(context);
	}

}
