/*
 * Shows a boxed message with a type icon, text and a button bar inside an oval-bordered white
 * panel. The constructors store the type and text, then initComponents asks the lazy getters to
 * build a main panel. That panel holds an empty west spacer, the message label in the centre and
 * the buttons at the bottom. paint picks the icon from tipomensagem on each repaint, and the
 * FECHAR button hides the panel.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMensagem extends JPanel implements ActionListener {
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
	private JPanel panelWest;
	private BBJPanelBotoesManut panelBotoes;
	
	
	public BBJMensagem(int tipomensagem) {
		this(tipomensagem, "");
	}
	
	/**
	 * setMensagem runs before the label exists, so it only stores the text; getPanelMensagem later
	 * builds the label from it.
	 */
	public BBJMensagem(int tipomensagem, String mensagem) {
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
		

    }	
	
    public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(true);
			panelMain.setLayout(new BorderLayout());
			panelMain.setBackground(BBJEstilos.MENSAGEMPAGINA.getBackcolor());
			// The empty 60-pixel-wide west panel keeps the message text clear of the icon that
			// paint draws at x=20.
			panelMain.add(getPanelWest(), BorderLayout.WEST);
			panelMain.add(getPanelMensagem(), BorderLayout.CENTER);
			panelMain.add(getPanelBotoes(), BorderLayout.SOUTH);
		}
		return panelMain;
	}
    
    
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new BBJPanelBotoesManut(new String[]{"OK", "FECHAR"}, 1);
			panelBotoes.setOpaque(false);
			panelBotoes.addActionListener(this);
		}
		return panelBotoes;
	}
    
    public JPanel getPanelMensagem() {
		if (panelMensagem == null) {
			panelMensagem = new JPanel();
			panelMensagem.setOpaque(false);
			panelMensagem.setLayout(new BorderLayout());
			panelMensagem.setBackground(BBJEstilos.MENSAGEMPAGINA.getBackcolor());			
			// Width 0 lets BorderLayout size the centre region; only the 60-pixel height matters.
			panelMensagem.setPreferredSize(new Dimension(0, 60));
			labelMensagem = new JLabel(mensagem);
			panelMensagem.add(labelMensagem, BorderLayout.CENTER);
		}
		return panelMensagem;
	}    
    
    public JPanel getPanelWest() {
		if (panelWest == null) {
			panelWest = new JPanel();
			panelWest.setOpaque(false);
			panelWest.setPreferredSize(new Dimension(60, 0));
		}
		return panelWest;
	}     
    
    
	/**
	 * The icon is reloaded from the classpath on every repaint. PERGUNTA and ATENCAO share one
	 * image. An unknown type leaves imgMensagem as it was, which starts null, so no icon is drawn.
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
	
	/**
	 * A blank path yields null. The leading slash resolves the resource from the classpath root.
	 */
	private ImageIcon getImageIcon(String image) {
		if (image == null || image.trim().length() == 0) {
			return null;
		}
		return new ImageIcon(this.getClass().getResource(image));
	}
	
	/**
	 * Only FECHAR reacts by hiding this panel; OK and any other command are ignored here.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("FECHAR")) {
			this.setVisible(false);
		}
	}
	public static void main(String[] args) {
		JFrame frame = new JFrame("Teste de Mensagem");
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setPreferredSize(new Dimension(600, 400));
		panel.setBackground(Color.WHITE);
		
		BBJMensagem msg = new BBJMensagem(MENSAGEM_AVISO);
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
	/**
	 * Updates the label only once it has been built; before that the stored text is used when it
	 * is created.
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
		if (labelMensagem != null)
			labelMensagem.setText(mensagem);
	}
	public int getTipomensagem() {
		return tipomensagem;
	}
	/**
	 * The icon follows on the next paint; nothing triggers a repaint here.
	 */
	public void setTipomensagem(int tipomensagem) {
		this.tipomensagem = tipomensagem;
	}
}
