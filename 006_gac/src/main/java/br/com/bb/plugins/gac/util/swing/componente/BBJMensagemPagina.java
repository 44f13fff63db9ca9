/*
 * Shows an in-page message panel whose buttons and icon depend on the message type. Button
 * commands other than FECHAR are passed to one listener. Setting the type or the text in the
 * constructor already creates the button bar and the label through their lazy getters.
 * initComponents then puts these same objects into the main panel. The text is wrapped in HTML and
 * placed in a GridBag cell with a wide left margin, and paint draws the type icon in that margin.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMensagemPagina extends JPanel implements ActionListener {
	public static final int MENSAGEM_AVISO = 0;
	public static final int MENSAGEM_PERGUNTA = 1;
	public static final int MENSAGEM_ATENCAO = 2;
	public static final int MENSAGEM_PARABENS = 3;
	
	
	private ImageIcon imgMensagem = null;
	private int tipomensagem = MENSAGEM_AVISO;
	private String mensagem = "";
	
	private JPanel panelMain;
	private JPanel panelMensagem;
	private JLabel labelMensagem;
	private BBJPanelBotoesManut panelBotoes;
	/**
	 * Holds one listener; a second addActionListener call replaces the first.
	 */
	private ActionListener listener;

	public BBJMensagemPagina(int tipomensagem) {
		this(tipomensagem, "");
	}
	
	/**
	 * setTipomensagem builds panelBotoes and setMensagem builds labelMensagem before
	 * initComponents runs. initComponents reuses both and calls configurarBotoes again with the
	 * same type.
	 */
	public BBJMensagemPagina(int tipomensagem, String mensagem) {
		setTipomensagem(tipomensagem);
		setMensagem(mensagem);
		initComponents();
	}
	
    private void initComponents() {

        setLayout(new BorderLayout());

        setOpaque(true);
        setBorder(BBJBordaOval.createOvalBorder());
		setBackground(new Color(255,255,255));

		add(getPanelMain(), BorderLayout.CENTER);
		configurarBotoes();
		

    }	
	
    public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(true);
			panelMain.setLayout(new BorderLayout());
			panelMain.setBackground(BBJEstilos.MENSAGEMPAGINA.getBackcolor());

			panelMain.add(getPanelMensagem(), BorderLayout.CENTER);
			panelMain.add(getPanelBotoes(), BorderLayout.SOUTH);
		}
		return panelMain;
	}

	/**
	 * An unknown type changes nothing, so the bar keeps the OK and FECHAR buttons it was created
	 * with. PERGUNTA is the only type offering SIM and NÃO.
	 */
	private void configurarBotoes() {
        switch (tipomensagem) {
			case MENSAGEM_AVISO :
				getPanelBotoes().setBotoes(new String[]{"FECHAR"});
				break;
			case MENSAGEM_PERGUNTA :
                getPanelBotoes().setBotoes(new String[]{"SIM", "NÃO", "FECHAR"});
				break;
			case MENSAGEM_ATENCAO :
				getPanelBotoes().setBotoes(new String[]{"FECHAR"});
				break;
				
			case MENSAGEM_PARABENS :
				getPanelBotoes().setBotoes(new String[]{"FECHAR"});
                break;
        }		
	}
    
    
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new BBJPanelBotoesManut(new String[]{"OK", "FECHAR"}, 1);
			panelBotoes.setOpaque(false);
			panelBotoes.addActionListener(this);
			// Fixes the bar height at 30; the width comes from BorderLayout.
			panelBotoes.setPreferredSize(new java.awt.Dimension(0, 30));
		}
		return panelBotoes;
	}
    
    public JPanel getPanelMensagem() {
		if (panelMensagem == null) {
			panelMensagem = new JPanel();
			panelMensagem.setOpaque(false);
			panelMensagem.setLayout(new GridBagLayout());

			GridBagConstraints gbc = new GridBagConstraints();
			// The 70-pixel left inset leaves room inside panelMensagem for the icon that paint
			// draws at x=20.
			gbc.insets=new Insets(15,70,15,5);
			gbc.fill=GridBagConstraints.BOTH;
			// The single cell takes the extra horizontal space and fills it, so the HTML text can
			// wrap across the full width.
			gbc.weightx=0.99;
			gbc.gridx=0;
			gbc.gridy=0;	
			
	
			panelMensagem.setPreferredSize(new java.awt.Dimension(0, 40));
			

			panelMensagem.add(getLabelMensagem(), gbc);

		}
		return panelMensagem;
	}    
    
    public JLabel getLabelMensagem() {
		if (labelMensagem == null) {
			labelMensagem = new JLabel(getMensagem());
			labelMensagem.setOpaque(false);
			labelMensagem.setFont(BBJEstilos.MENSAGEMPAGINA.getFont());
			labelMensagem.setForeground(BBJEstilos.MENSAGEMPAGINA.getColor());

		}
		return labelMensagem;
	}   
    
    
	/**
	 * The icon is reloaded and drawn after the children on every repaint. An unknown type leaves
	 * imgMensagem as it was, initially null, so no icon appears.
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		
        switch (tipomensagem) {
			case MENSAGEM_AVISO :
				imgMensagem = getImageIcon("/images/ico_info.gif");
				break;
			case MENSAGEM_PERGUNTA :
				imgMensagem = getImageIcon("/images/bt_atencao.gif");
				break;
			case MENSAGEM_ATENCAO :
				imgMensagem = getImageIcon("/images/bt_atencao.gif");
				break;
				
			case MENSAGEM_PARABENS :
				imgMensagem = getImageIcon("/images/bt_parabens.gif");
				break;
        }		
        
		if (imgMensagem != null && imgMensagem.getIconHeight() > 0)
			g.drawImage(imgMensagem.getImage(), 20, 20, null, null);

		
	}
	
	private ImageIcon getImageIcon(String image) {
		if (image == null || image.trim().length() == 0) {
			return null;
		}
		return new ImageIcon(this.getClass().getResource(image));
	}
	
	/**
	 * FECHAR hides the panel. SIM, NÃO, OK or any other command is forwarded unchanged to the
	 * listener.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("FECHAR")) {
			this.setVisible(false);
		} else
			fireAction(e);
	}

    public void addActionListener(ActionListener listener) {
    	this.listener=listener;
    }

	/**
	 * Wraps the command in an ActionEvent with this panel as the source and id 2008.
	 */
	public void fireAction(String command){
		ActionEvent evt = new ActionEvent(this,2008,command);
		fireAction(evt);
	}
    
	/**
	 * With no listener registered, or a null event, the event is dropped.
	 */
	public void fireAction(ActionEvent event){
		if (listener == null || event == null)
			return;
		listener.actionPerformed(event);
	}



	public static void main(String[] args) {
		JFrame frame = new JFrame("Teste de Mensagem");
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setPreferredSize(new Dimension(600, 400));
		panel.setBackground(Color.WHITE);
		
		BBJMensagemPagina msg = new BBJMensagemPagina(MENSAGEM_ATENCAO);
		msg.setMensagem("Confirma a alteração?");
		panel.add(msg, BorderLayout.NORTH);
		
		frame.setContentPane(panel);
		frame.setPreferredSize(new Dimension(600, 400));
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
		frame.pack();
		
	}
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
        // The HTML wrapper makes the JLabel render markup and wrap long text. getMensagem still
        // returns the unwrapped string.
        getLabelMensagem().setText("<html>" + mensagem + "</html>");
	}
	public int getTipomensagem() {
		return tipomensagem;
	}
	/**
	 * Reconfigures the buttons at once; the icon only changes on the next paint.
	 */
	public void setTipomensagem(int tipomensagem) {
		this.tipomensagem = tipomensagem;
        configurarBotoes();

	}
}
