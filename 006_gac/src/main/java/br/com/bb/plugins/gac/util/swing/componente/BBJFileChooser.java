package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilMensagem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel holding an optional title label, a text field with the chosen path and a button that opens
 * a file dialog. Layout runs horizontally only when posicaoLabel is 0, any other value stacks the
 * parts vertically.
 */
public class BBJFileChooser extends JPanel implements
		DefinicaoDeDiretorioCorrente {

	private String titulo;
	private int maxchar;
	private int largura;
	private int larguralabel;
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJText jtfCampo;
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel ;
	private BBJEstilos estilolabel;
	private JFileChooser filechooser = null;
	private BBJButtonChooser botaoExecutar = null;
	private BBJFileChooser bbfc = null;
	private boolean somenteDiretorio = false; 
	private String toolTipText = "";
	private String buttonToolTipText = "";
	private JLabel jlTitulo ;
	
	/**
	 * Componente para escolher arquivos no sistema.
	 * 
	 * @param titulo
	 *            label descrita na esquerda ou superior
	 * @param nomeBotao
	 * @param maxchar
	 *            max de caracteres
	 * @param isEditavel
	 *            se sera editavel ou nao
	 * @param posicaoLabel
	 *            posicao do label em relacao ao componente
	 */
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,
			boolean isEditavel, int posicaoLabel) {
		this(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, 0);
	}

	/**
	 * Componente para escolher arquivos no sistema.
	 * 
	 * @param titulo
	 *            label descrita na esquerda ou superior
	 * @param nomeBotao
	 * @param maxchar
	 *            max de caracteres
	 * @param isEditavel
	 *            se sera editavel ou nao
	 * @param posicaoLabel
	 *            posicao do label em relacao ao componente
	 * @param largura
	 *            largura da barra de arquivo
	 */
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura) {
		this(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura, 0);
	}
	
	/**
	 * Componente para escolher arquivos no sistema.
	 * 
	 * @param titulo
	 *            label descrita na esquerda ou superior
	 * @param nomeBotao
	 * @param maxchar
	 *            max de caracteres
	 * @param isEditavel
	 *            se sera editavel ou nao
	 * @param posicaoLabel
	 *            posicao do label em relacao ao componente
	 * @param largura
	 *            largura da barra de arquivo
	 * @param somenteDiretorio
	 * 			  pesquisar somente com relacao a diretorios		
	 */
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura,
			boolean somenteDiretorio) {
		this.somenteDiretorio = somenteDiretorio;
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		// This constructor takes no larguralabel parameter, so the field is assigned to itself and
		// stays 0, meaning no spacer is added after the title.
		this.larguralabel = larguralabel;
		// Every constructor must set the fields before initialize, because initialize reads them
		// to build and size the children.
		initialize();
	}


	/**
	 * Componente para escolher arquivos no sistema.
	 * 
	 * @param titulo
	 *            label descrita na esquerda ou superior
	 * @param nomeBotao
	 * @param maxchar
	 *            max de caracteres
	 * @param isEditavel
	 *            se sera editavel ou nao
	 * @param posicaoLabel
	 *            posicao do label em relacao ao componente
	 * @param largura
	 *            largura da barra de arquivo
	 * @param larguralabel
	 *            tamanho da label caso a posicao seja na horizontal
	 */
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}
	
	/**
	 * Componente para escolher arquivos no sistema.
	 * 
	 * @param titulo
	 *            label descrita na esquerda ou superior
	 * @param nomeBotao
	 * @param maxchar
	 *            max de caracteres
	 * @param isEditavel
	 *            se sera editavel ou nao
	 * @param posicaoLabel
	 *            posicao do label em relacao ao componente
	 * @param largura
	 *            largura da barra de arquivo
	 * @param larguralabel
	 *            tamanho da label caso a posicao seja na horizontal
	 * @param somenteDiretorio
	 * 			  pesquisar somente com relacao a diretorios		
	 */
	public BBJFileChooser(String titulo, String nomeBotao, int maxchar,
			boolean isEditavel, int posicaoLabel, int largura,
			int larguralabel, boolean somenteDiretorio) {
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
	 * cria o container
	 */
	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		setOpaque(false); // torna o painel transparente
		// Compares with 0, the value of POSICAO_TITULO_LATERAL, so only the lateral title gets a
		// horizontal row.
		setLayout(new BoxLayout(this,
				((posicaoLabel == 0) ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));
		jtfCampo = new BBJText();
		jtfCampo.setUpperCase(false);
		jtfCampo.setAllChars(true);
		jtfCampo.setTipoEntrada(5);
		jtfCampo.setUpperCase(false);
		// A maxchar of 0 or less leaves the field's own limit in place.
		if (maxchar > 0)
			jtfCampo.setMaxChar(maxchar);
		if (largura > 0) {
			// Height is fixed at 19 pixels and only the width comes from largura. A largura of 0
			// or less keeps the field's default preferred size.
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
		}
		jtfCampo.setEditable(isEditavel());
		jtfCampo
				.setBackground(isEditavel() ? estilotexto.getBackcolor()
						: estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());
		
		// Runs after the colors above are set.
		BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado(jtfCampo);

		// A single space keeps the label's height when the title is drawn in paint instead of
		// here.
		jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(getjlTitulo());
		// Pads the title to a fixed width so fields in stacked rows line up. For example a
		// larguralabel of 120 with a title 80 pixels wide adds a 40 by 10 spacer. A title wider
		// than larguralabel gets no spacer and is not cut.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {
				add(Box.createRigidArea(new Dimension(
						(int) (larguralabel - bounds.getWidth()), 10)));
			}
		}
		// The order of these add calls is the visual order: title, spacer, field, button.
		// Subclasses append after the button.
		add(jtfCampo);
		add(getBotaoExecutar());
	}

	public JLabel getjlTitulo(){
		return jlTitulo;
	}
	public void setjlTitulo(JLabel jtitulo){
		this.jlTitulo = jtitulo;
	}
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// The upper title is painted by hand 5 pixels above the top of the text field, measured
		// from the bottom of the panel, since the label itself stays blank in this mode.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			int posiy =  (int) getSize().getHeight() - (jtfCampo.getHeight() + 5);
			g.drawString(titulo, 2, posiy );
		}
	}

	public BBJFileChooser(String nomelabel, String nomebutton) {
		// Every field keeps its default, so titulo is null, maxchar and largura are 0, and
		// posicaoLabel 0 gives a horizontal layout.
		initialize();
	}

	public BBJFileChooser(String nomelabel, String nomebutton, int largura,
			int larguraLabel) {
		setOpaque(false); // torna o painel transparente
		// This BorderLayout does not last, because initialize replaces it with a BoxLayout. Only
		// largura is kept; larguraLabel is not stored.
		setLayout(new BorderLayout());
		this.largura = largura;
		initialize();
	}


	public File getArquivo() {
		// Returns null until a file has been picked in the dialog, and it reflects the dialog's
		// last selection, not text typed into the field.
		return getFilechooser().getSelectedFile();
	}

	public static void main(String[] args) {
		final JFrame frm = new JFrame();
		frm.setBackground(Color.WHITE);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		BBJFileChooser bbfc = new BBJFileChooser("Arquivo", "ABRIR", 110,
				false, BBJFileChooser.POSICAO_TITULO_LATERAL);
		frm.add(bbfc);
		frm.setSize(new Dimension(450, 70));
		frm.setVisible(true);

	}

	/**
	 * Builds the extra instance once and returns the same one on later calls. nomebutton must not
	 * be null because of toUpperCase.
	 */
	public BBJFileChooser getBBJFileChososer(String nomelabel, String nomebutton) {
		if (bbfc == null) {
			String nmb = nomebutton.toUpperCase();
			bbfc = new BBJFileChooser(nomelabel, nmb);
		}
		return bbfc;
	}

	/**
	 * Created lazily and only once, so the listener is attached a single time even though
	 * getBotaoExecutar is called from several places.
	 */
	public BBJButtonChooser getBotaoExecutar() {
		if (botaoExecutar == null) {
			botaoExecutar = new BBJButtonChooser();
			botaoExecutar.setToolTipText(getMensagem("MH010"));
			botaoExecutar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buscarArquivo();
				}
			});
		}
		return botaoExecutar;
	}
	
	/**
	 * 
	 * Busca a mensagem correspondente a chave informada
	 * @param mensagem
	 * @return
	 */
	protected String getMensagem(String mensagem) {
		return UtilMensagem.getInstancia().getMensagem(mensagem);
	}

	public String getTexto() {
		return getJTextField().getText();
	}

	public void setTexto(String texto) {
		getJTextField().setText(texto);
	}

	private BBJText getJTextField() {
		return jtfCampo;
	}

	public void setName(String name) {
		getJTextField().setName(name);
	}

	@Override
	public void setEnabled(boolean enabled) {
		getJtfCampo().setEnabled(enabled);
		getBotaoExecutar().setEnabled(enabled);
		
		getJtfCampo().setToolTipText(enabled ? toolTipText : "");
		getBotaoExecutar().setToolTipText(enabled ? buttonToolTipText : "");
		
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		getJtfCampo().setEditable(editavel);
		getJtfCampo().setBackground(
				editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		// A read-only field also disables the button, so the path cannot be changed through the
		// dialog either.
		getBotaoExecutar().setEnabled(editavel);
		this.editavel = editavel;
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public int getMaxchar() {
		return maxchar;
	}

	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}

	public String getTitulo() {
		return titulo;
	}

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

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public JFileChooser getFilechooser() {
		if (filechooser == null) {
			filechooser = new JFileChooser();
			filechooser.setDialogTitle("Selecionar Arquivo");
		}
		// Applied on every call, so a later setSomenteDiretorio(true) takes effect on the next
		// dialog. Setting it back to false does not undo a mode already applied.
		if(somenteDiretorio) {
			filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		return filechooser;
	}

	private void buscarArquivo() {

		// Starts from the application directory, then moves to the typed path if there is one.
		// When the path names a file rather than a directory, JFileChooser picks its nearest
		// existing parent.
		if (isEditavel()) {
			definaDiretorioCorrente();

			if (getJtfCampo().getText().length() > 0) {
				File file = new File(getJTextField().getText());
				getFilechooser().setCurrentDirectory(file);
			}
		}

		// A save dialog is used, so a name that does not exist yet can be chosen. Cancel leaves
		// the text unchanged.
		int result = getFilechooser().showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			String camarq = getFilechooser().getSelectedFile().getPath();
			getJtfCampo().setText(camarq);
		}
	}

	public void definaDiretorioCorrente() {
		
		getFilechooser().setCurrentDirectory(getDiretorioAplicacao());
	}

	private File getDiretorioAplicacao() {
		String dirAplicacao = ConfiguracaoProperties.getConfiguracaoProperties().getDirProg();
		return new File(dirAplicacao);
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#requestFocus()
	 */
	@Override
	public void requestFocus() {
		getJtfCampo().requestFocus();
	}
	
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#setToolTipText(java.lang.String)
	 */
	@Override
	public void setToolTipText(String text) {
		getJtfCampo().setToolTipText(text);
		// Kept so that setEnabled(true) can put the tooltip back after a disable cleared it.
		toolTipText = text;
	}
	
	public boolean isSomenteDiretorio() {
		return somenteDiretorio;
	}

	public void setSomenteDiretorio(boolean somenteDiretorio) {
		this.somenteDiretorio = somenteDiretorio;
	}
	
	public void setButtonToolTipText(String text) {
		getBotaoExecutar().setToolTipText(text);
		buttonToolTipText = text;
	}
}
