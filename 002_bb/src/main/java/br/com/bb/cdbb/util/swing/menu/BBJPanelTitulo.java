/*
 * Draws a one-line title in a white panel fixed at 32 px high, with the first words in one pair of
 * colors and the rest in another. SplitTexto breaks the title on whitespace into pedaco1 (the
 * first palavras words) and pedaco2 (the remaining words). paint measures both parts and draws
 * each one twice, one pixel apart in two colors, placed according to alinhamento. When botaohelp
 * is set, a right-aligned FlowLayout holds a help button, built on first use, that packs and shows
 * the dialog returned by BBJDialogHelp.getInstance().
 */
package br.com.bb.cdbb.util.swing.menu;

import br.com.bb.cdbb.util.UtilMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJDialogHelp;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * <p>Description: Classe utilizada para exibir um título dentro das páginas de propostas </p>
 */
public class BBJPanelTitulo extends JPanel{
  private String titulo;
  private int palavras;
  private StringBuffer pedaco1;
  private StringBuffer pedaco2;
  private javax.swing.JButton btHelp = null;
  private boolean botaohelp=false;
  private int alinhamento=SwingConstants.LEFT;
  
  public BBJPanelTitulo(String titulo ){
    this(titulo,1);
  }

  /**
   *
   * @param titulo String 
   * @param palavras int Meio da frase onde muda a cor do título. Todas palavras até este ícone terão a cor mais escura.
   */
  public BBJPanelTitulo( String titulo,int palavras ) {
    this(titulo,palavras,false);
  }
  public BBJPanelTitulo( String titulo,int palavras,boolean botaohelp ) {
    this.titulo = titulo;
    this.palavras = palavras;
    // Height stays at 32 px; width may grow up to 1000.
    this.setPreferredSize(new Dimension(0,32));
    this.setSize(new Dimension(0,32));
    this.setMinimumSize(new Dimension(0,32));
    this.setMaximumSize(new Dimension(1000,32));
    this.setFont(new Font("Arial",Font.PLAIN,14));
    this.botaohelp = botaohelp;
	// The layout changes only when the help button is requested; otherwise the panel keeps its
	// default layout and has no children.
	if(this.botaohelp) {
        FlowLayout layout=new FlowLayout();
        layout.setAlignment(FlowLayout.RIGHT);
        this.setLayout(layout);
        this.add(getHelpButton());	
	}
    this.setBackground(Color.WHITE);
    // Must run before the first paint, because paint reads pedaco1 and pedaco2.
    this.SplitTexto();
  }
	/**
	 * Este método inicializa o botão ajuda
	 *
	 * @return JButton
	 */
	private javax.swing.JButton getHelpButton() {
		// Built once and reused, so later calls return the same button.
		if (btHelp == null) {
			btHelp = new javax.swing.JButton();
		
				ImageIcon helpIcon = new ImageIcon(getClass().getResource("/images/btInterrogacao.gif"));
				btHelp.setIcon(helpIcon);
			
		
			btHelp.setOpaque(false);
			btHelp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btHelp.setContentAreaFilled(false);
			btHelp.setFocusable(false);
			btHelp.setVisible(true);
			btHelp.setBorder(BorderFactory.createEmptyBorder(3, 6, 2, 6)); //top,left,bottom,righ
			btHelp.setRolloverEnabled(true);
			btHelp.setUI(new BasicButtonUI());
			btHelp.setPreferredSize(new java.awt.Dimension(16,15));
			// The tooltip text comes from the message catalog through getMensagem.
			btHelp.setToolTipText(getMensagem("MH090"));

			btHelp.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {

					AbreJanelaAjuda();

				}
			});
		}
		return btHelp;
	}
	/**
	 *
	 * @param mensagem String
	 * @return String
	 */
	protected String getMensagem(String mensagem) {
		
		return UtilMensagem.getInstancia().getMensagem(mensagem);
	}
	
		/**
		 * Este método controla a abertura do dialog de help
		 *
		 */
		protected void AbreJanelaAjuda() {
			
			this.getBBJDialogHelp().pack();
			this.getBBJDialogHelp().Show();

		}
	
			/**
			 * Este método busca o dialog de mensagens.
			 *
			 * @return BBJDialogHelp
			 */
			private BBJDialogHelp getBBJDialogHelp() {
				
				return BBJDialogHelp.getInstance();
			}
	

  public void paint( Graphics g ) {
    super.paint(g);
    int iposx=5;
    int iposicy=15;
    g.setFont(this.getFont());
    Rectangle2D textBounds = getFontMetrics(this.getFont()).
        getStringBounds(pedaco1.toString(), g);
    // The width of the first part alone places the second part; the full "pedaco1 pedaco2" width
    // measured next drives the alignment.
    int iwidth =(int)textBounds.getWidth();
    textBounds = getFontMetrics(this.getFont()).
      getStringBounds( new StringBuilder(String.valueOf(pedaco1.toString()))
                                         .append(" ").append( pedaco2.toString() ).toString(), g );

    if (this.getAlinhamento()==SwingConstants.CENTER){
        // For a 400 px panel and a 200 px title, CENTER puts x at 100 and RIGHT puts it at 195;
        // any other value keeps x = 5.
        iposx =  (int )((this.getWidth() - textBounds.getWidth() )/2);
    }
    else if(this.getAlinhamento()==SwingConstants.RIGHT){
        iposx =  (int )(this.getWidth() - textBounds.getWidth() ) - 5;
    }
    
    g.setColor(new Color( 139, 157, 221 ) );
    g.drawString(pedaco1.toString(), iposx, iposicy);

    g.setColor( new Color( 32,71,164 ) );
    // Drawing again one pixel to the right in a second color thickens each part; the baseline
    // stays at y = 15.
    g.drawString(pedaco1.toString(), iposx+1, iposicy);

    Rectangle2D SpaceBounds = getFontMetrics(this.getFont()).
                              getStringBounds( " ", g );
    int iwidthSpace = (int)SpaceBounds.getWidth();

    g.setColor(new Color( 42, 147, 195 ) );
    // The second part starts after the first part's width plus the width of one space, matching
    // the single space used when measuring the whole title.
    g.drawString(pedaco2.toString(), iposx + iwidth + iwidthSpace, iposicy);

    g.setColor( new Color( 42,146,209 ) );
    g.drawString(pedaco2.toString(), iposx+iwidth+iwidthSpace+1, iposicy);

  }


  /**
   * Divide o título em duas partes, conforme o número de palavras.
   */
  private void SplitTexto(){

	// Both buffers are reset first, so a null or empty title leaves both parts empty instead of
	// keeping the old text.
	pedaco1 = new StringBuffer();
	pedaco2 = new StringBuffer();
	if((this.titulo==null) || (this.titulo.length()==0)) return;
	Pattern p = Pattern.compile("[\\s]+");


	// Split input with the pattern
	String[] result = p.split(this.titulo);
	for (int icnt=0; icnt<result.length;icnt++){
	  if (icnt<this.palavras){
		if (pedaco1.toString().length() >0) pedaco1.append(" ");
		pedaco1.append(result[icnt]);
	  }
	  else{
		if (pedaco2.toString().length()>0) pedaco2.append(" ");
		pedaco2.append(result[icnt]);
	  }
	}
  }

  public String getTitulo(){
    return this.titulo;
  }

  /**
   * @param titulo String
   */
  public void setTitulo(String titulo){
    this.titulo = titulo;
    // Splitting again keeps the painted parts in step with the new title.
    this.SplitTexto();
  }

  /**
   *
   * @return int
   */
  public int getPalavras(){
    return this.palavras;
  }

  /**
   * @param palavras int
   */
  public void setPalavras(int palavras){
    this.palavras = palavras;
  }
  /**
   * @return int
   */
  public int getAlinhamento() {
      return alinhamento;
  }
  
  /**
   * @param alinhamento int
   */
  public void setAlinhamento(int alinhamento) {
      this.alinhamento = alinhamento;
  }
}
