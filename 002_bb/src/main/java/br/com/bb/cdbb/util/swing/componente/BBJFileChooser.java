/*
 * Combines a label, a text field and a chooser button into one panel for picking a file path. The
 * button opens a JFileChooser save dialog that starts in the application directory and, when the
 * user approves, writes the chosen path into the field. Depending on posicaoLabel, the title goes
 * into a JLabel beside the field or is painted above it in paint. Editability, enabling and
 * tooltips are passed down to the field and the button. The constructors store their settings and
 * then call initialize to build the children, so the plain setters called later do not rebuild
 * them.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.util.ConfiguracaoProperties;
import br.com.bb.cdbb.util.UtilMensagem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJFileChooser extends JPanel {
	
	private String titulo;
	/**
	 * Character limit for the field; when it is 0 or less, no limit is set here.
	 */
	private int maxchar; 
	// Novo Tamanho do campo
	private int largura;
	// Novo Tamanho do label
	private int larguralabel;
	// Indicar q a posicao do label sera lateral
	private int posicaoLabel = 0;
	
	private boolean editavel = true;
	
	private BBJText jtfCampo;
	
	/**
	 * Title in a JLabel left of the field, with the children laid out along the X axis.
	 */
	public static final int POSICAO_TITULO_LATERAL = 0;
	
	/**
	 * Title painted above the field, with the children laid out along the Y axis; the label then
	 * holds a single space.
	 */
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;
	
	private JFileChooser filechooser = null;
	private BBJButtonChooser botaoExecutar = null;
	/**
	 * Second chooser, created on demand by getBBJFileChososer.
	 */
	private BBJFileChooser bbfc = null;
	private boolean somenteDiretorio = false;
	
	/**
	 * Kept so setEnabled can restore the tooltips after disabling; both start empty.
	 */
	private String toolTipText = "";
	private String buttonToolTipText = "";
	
	/**
	 * Delegates with largura 0 and then larguralabel 0, so the field gets no fixed width and the
	 * label gets no padding.
	 */
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,boolean isEditavel,int posicaoLabel){
		this(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, 0);
	}
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar, boolean isEditavel, int posicaoLabel, int largura){
		this(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura, 0);
	}
	
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar, boolean isEditavel, int posicaoLabel, int largura, boolean somenteDiretorio) {
		this.somenteDiretorio = somenteDiretorio;
		this.titulo = titulo;
		this.maxchar = maxchar; 
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}
	
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,boolean isEditavel,int posicaoLabel, int largura,int larguralabel){
		this.titulo = titulo;
		this.maxchar = maxchar; 
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}
	
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,boolean isEditavel,int posicaoLabel, int largura,int larguralabel, boolean somenteDiretorio){
		this.titulo = titulo;
		this.maxchar = maxchar; 
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		this.somenteDiretorio = somenteDiretorio;
		initialize();
	}
	
	/**
	 * Adds the label, the optional padding, the field and the button in that order, which is the
	 * order the BoxLayout shows them, left to right or top to bottom.
	 */
	private void initialize() {
		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;
		
		this.setOpaque(false);
		this.setLayout(new BoxLayout(this,(posicaoLabel==POSICAO_TITULO_LATERAL?BoxLayout.X_AXIS:BoxLayout.Y_AXIS)));
		jtfCampo = new BBJText();
		jtfCampo.setUpperCase(false);
		jtfCampo.setAllChars(true);
		jtfCampo.setTipoEntrada(5);
		jtfCampo.setUpperCase(false);
		if(maxchar>0){
			jtfCampo.setMaxChar(maxchar);
		}

		// A positive largura fixes the field's preferred size at largura x 19 px.
		if(largura>0){
			Dimension dimfld = new Dimension(largura,19);
			jtfCampo.setPreferredSize(dimfld);
		}

		jtfCampo.setEditable(isEditavel());
		// The background comes from TEXTOEDITAVEL or TEXTONAOEDITAVEL according to editability;
		// the foreground and font always come from TEXTOEDITAVEL.
		jtfCampo.setBackground(isEditavel()?this.estilotexto.getBackcolor():estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(this.estilotexto.getColor());
		jtfCampo.setFont(this.estilotexto.getFont());
		
		// Starts with a single space, so the label still takes up room in the superior position,
		// where paint draws the title instead.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(this.estilolabel.getFont());
		jlTitulo.setForeground(this.estilolabel.getColor());
		
		if(this.posicaoLabel==POSICAO_TITULO_LATERAL){
			jlTitulo.setText(titulo);
		}
		
		this.add(jlTitulo);
		// Pads the label to larguralabel so fields in stacked rows line up. With larguralabel 100
		// and a title measured at 40 px, a 60 x 10 rigid area follows the label; a title as wide
		// or wider gets no padding.
		if(larguralabel>0){
			FontRenderContext frc = new FontRenderContext(null,true,false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo,frc);
			if((larguralabel - bounds.getWidth())>0){
				add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()),10)));
			}
		}
		this.add(jtfCampo);
		this.add(getBotaoExecutar());
		
	}
	
	/**
	 * Runs after super.paint so the title lies over the children. Its baseline is at panel height
	 * - (field height + 5); with a 40 px panel and a 19 px field the title is drawn at y = 16.
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if(this.posicaoLabel==POSICAO_TITULO_SUPERIOR){
			g.setFont(this.estilolabel.getFont());
			g.setColor(this.estilolabel.getColor());
			int posiy = (int)(this.getSize().getHeight()-(this.jtfCampo.getHeight()+5));
			g.drawString(titulo, 2, posiy);
		}
	}
	/**
	 * Builds with no title and default settings: maxchar and largura 0, editable, label beside the
	 * field.
	 */
	public BBJFileChooser(String nomelabel, String nomebutton){
		  this.initialize();
	}
	public BBJFileChooser(String nomelabel, String nomebutton,
	    int largura,int larguraLabel) {
	  this.setOpaque(false);
	  this.setLayout(new BorderLayout());
	  this.largura = largura;
	  this.initialize();
	}
	/**
	 * Returns the chooser's approved selection, not the field text; it is null before any
	 * selection, and text typed into the field does not change it.
	 */
	public File getArquivo(){
	  return getFilechooser().getSelectedFile();	
	}
	/**
	 * Manual preview of a read-only field with the title beside it.
	 */
	public static void main(String[] args) {
		javax.swing.JFrame frm = new javax.swing.JFrame();
		frm.setBackground(Color.WHITE);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		BBJFileChooser bbfc = new BBJFileChooser("Arquivo", "ABRIR", 110, false,BBJFileChooser.POSICAO_TITULO_LATERAL);
		frm.add(bbfc);
		frm.setSize(new Dimension(450, 70));
		frm.setVisible(true);
	}
	/**
	 * Builds the second chooser on the first call only, with an upper-cased button name; later
	 * calls return it and ignore their arguments.
	 */
	public BBJFileChooser getBBJFileChososer(String nomelabel, String nomebutton){
		  if(bbfc==null){
		  	String nmb = nomebutton.toUpperCase();
		  	bbfc = new BBJFileChooser(nomelabel,nmb);
		  }
		  return bbfc;
	}
	/**
	 * Created once. The first tooltip comes from message key MH010, and each click runs
	 * buscarArquivo; setEnabled later replaces that tooltip with buttonToolTipText.
	 */
	public BBJButtonChooser getBotaoExecutar() {
		if (botaoExecutar == null) {
			botaoExecutar = new BBJButtonChooser();
			botaoExecutar.setToolTipText(this.getMensagem("MH010"));
			botaoExecutar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					buscarArquivo();
				}
			});
		}
		return botaoExecutar;
	}
	protected String getMensagem(String mensagem){
	  return UtilMensagem.getInstancia().getMensagem(mensagem);
	}
	public String getTexto(){
		return getJTextField().getText();
	}
	public void setTexto(String texto){
		getJTextField().setText(texto);
	} 
	private BBJText getJTextField(){
		return jtfCampo;
	}
	/**
	 * Names the text field, not the panel.
	 */
	public void setName(String name) {
		getJTextField().setName(name);		
	}

	/**
	 * Enables the field and the button, not the panel itself. Disabling blanks both tooltips, and
	 * enabling restores the texts saved by setToolTipText and setButtonToolTipText, which stay
	 * empty until those are called.
	 */
	public void setEnabled(boolean enabled) {
		getJtfCampo().setEnabled(enabled);
		getBotaoExecutar().setEnabled(enabled);
		getJtfCampo().setToolTipText(enabled ? this.toolTipText : "");
		getBotaoExecutar().setToolTipText(enabled ? this.buttonToolTipText : "");
	}
	
	public boolean isEditavel() {
		return editavel;
	}
	
	/**
	 * Keeps field editability, background colour, button enabling and the flag in step;
	 * buscarArquivo does nothing while the flag is false.
	 */
	public void setEditavel(boolean editavel) {
		this.getJtfCampo().setEditable(editavel);
	    this.getJtfCampo().setBackground(editavel?this.estilotexto.getBackcolor():this.estilotextoNaoEditavel.getBackcolor());
	    this.getBotaoExecutar().setEnabled(editavel);
		this.editavel = editavel;
	}
	
	public int getPosicaoLabel() {
		return posicaoLabel;
	}
	
	/**
	 * Only stored: initialize already fixed the layout axis and the label text, though paint reads
	 * this value on each repaint.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}
	
	public int getMaxchar() {
		return maxchar;
	}
	
	/**
	 * Only stored; the field keeps the limit it got during construction.
	 */
	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}
	
	public String getTitulo() {
		return titulo;
	}
	
	/**
	 * In the superior position paint uses the new title; in the lateral position the label keeps
	 * its old text.
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	public BBJText getJtfCampo() {
		return jtfCampo;
	}
	
	public void setJtfCampo(BBJText jtfCampo) {
		this.jtfCampo = jtfCampo;
	}

	public String getText() {
		return jtfCampo.getText();
	}

	public void setText(String text) {
		jtfCampo.setText(text);
	}

	public int getLargura() {
		return largura;
	}

	/**
	 * Only stored; the field keeps the preferred width it got during construction.
	 */
	public void setLargura(int largura) {
		this.largura = largura;
	}

	/**
	 * Creates the JFileChooser once, and on each call while somenteDiretorio is set switches it to
	 * directories only.
	 */
	public JFileChooser getFilechooser() {
		if (filechooser == null) {
			filechooser = new JFileChooser();
			filechooser.setDialogTitle("Selecionar Arquivo");
		}
		if(somenteDiretorio){
			filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		return filechooser;
	}

	/**
	 * Opens only while the panel is editable. The save dialog starts in the application directory;
	 * on approve the full path of the chosen file goes into the field, and on cancel the field
	 * keeps its text.
	 */
	private void buscarArquivo(){
		if(isEditavel()){
			if(getJTextField().getText().length() > 0){
				File file = new File(getJTextField().getText());
				getFilechooser().setCurrentDirectory(file);
			}
			
			getFilechooser().setCurrentDirectory(getDiretorioAplicacao()); 
			int result = getFilechooser().showSaveDialog(this);
			if (result == JFileChooser.APPROVE_OPTION) {
				String camarq = getFilechooser().getSelectedFile().getPath();
				getJtfCampo().setText(camarq);
			}
		}
	}

	/**
	 * The directory comes from getDirProg of the configuration properties.
	 */
	private File getDiretorioAplicacao() {
		String dirAplicacao = ConfiguracaoProperties.getConfiguracaoProperties().getDirProg();
		return (new File(dirAplicacao));
	}

	/**
	 * Sends focus to the text field rather than the panel.
	 */
	public void requestFocus() {
		getJtfCampo().requestFocus();
	}
	
	public void setToolTipText(String text) {
		getJtfCampo().setToolTipText(text); 
		this.toolTipText = text;
	}
	public boolean isSomenteDiretorio() {
		return somenteDiretorio;
	}
	public void setSomenteDiretorio(boolean somenteDiretorio) {
		this.somenteDiretorio = somenteDiretorio;
	}
	
	public void setButtonToolTipText(String text) {
		getBotaoExecutar().setToolTipText(text); 
		this.buttonToolTipText = text;
	}
	
}
