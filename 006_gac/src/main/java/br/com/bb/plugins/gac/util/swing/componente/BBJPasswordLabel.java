package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJPasswordLabel extends JPanel implements KeyListener, IAcao {

	private String titulo;

	private int tamanho;

	/**
	 * SE TITULO FICA NA LATERAL OU NA SUPERIOR
	 */
	private int posicaoLabel = 0;

	private boolean isEditavel = true;

	private JLabel jlTitulo;

	private BBJPasswordField jtfSenha;

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;

	private BBJEstilos estilotextoNaoEditavel;

	private BBJEstilos estilolabel;

	/*
	 * Largura da tela.
	 */
	private int largura;

	/*
	 * Largura do label.
	 */
	private int larguralabel;

	private int numeroCaracteres = 0;
	
	// Tool Tip
	private String hint = "";

	private PluginActionAbstrato acao;

	public boolean isEditavel() {
		return this.isEditavel;
	}

	/**
	 * This method initializes
	 */
	public BBJPasswordLabel(String titulo, int tamanho, boolean isEditavel, int posicaoLabel) {
		super();

		this.titulo = titulo;
		this.tamanho = tamanho;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;

		initialize();
	}

	/**
	 * This method initializes
	 */
	public BBJPasswordLabel(String titulo, int tamanho, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		super();

		this.titulo = titulo;
		this.tamanho = tamanho;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		this.largura = largura;

		initialize();
	}

	public BBJPasswordLabel(String titulo, int tamanho, boolean isEditavel, int posicaoLabel, int largura, int larguralabel, int numeroCaracteres) {
		super();

		// numeroCaracteres must be set before initialize, because it is read there when the
		// password field and the typing limit are built.
		this.setNumeroCaracteres(numeroCaracteres);
		this.titulo = titulo;
		this.tamanho = tamanho;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		this.largura = largura;

		initialize();
	}

	/**
	 * This method initializes
	 */
	public BBJPasswordLabel() {
		super();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
	
		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;

		setOpaque(false);
		// The lateral position places title and field side by side; any other value stacks them
		// vertically.
		setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		
		// create jtfSenha
		jtfSenha = new BBJPasswordField(numeroCaracteres);
		// This component listens to its own field so that Enter moves the focus, as handled in
		// keyPressed.
		jtfSenha.addKeyListener(this);

		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);

			// seta a largura do jtfSenha
			jtfSenha.setPreferredSize(dimfld);
			// The maximum width is capped at 1000 so BoxLayout does not stretch the field without
			// limit; the height stays fixed at 19.
			jtfSenha.setMaximumSize(new Dimension(1000, 19));
		}

		jtfSenha.setEditable(this.isEditavel());
		jtfSenha.setBackground(this.isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfSenha.setForeground(estilotexto.getColor());
		jtfSenha.setFont(estilotexto.getFont());

		// This is a local label, so the jlTitulo field is never set here and getJlTitulo returns
		// null unless setJlTitulo is called.
		JLabel jlTitulo = new JLabel(" ");
		
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());

		// With the title on top, the label text stays a single space; paint draws the title
		// instead.
		if (posicaoLabel == BBJPasswordLabel.POSICAO_TITULO_LATERAL) {

			jlTitulo.setText(this.titulo);
		}

		add(jlTitulo);

		if (this.larguralabel > 0) {

			FontRenderContext frc = new FontRenderContext(null, true, false);

			// Measures the title text so the rigid area pads the label out to larguralabel; with
			// 120 and a text 80 wide, a 40-pixel gap is added.
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(this.titulo, frc);

			// No padding is added when the text is already as wide as larguralabel or wider.
			if (larguralabel - bounds.getWidth() > 0)
				add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
		}
		
		jtfSenha.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {

				// Typing is blocked once the length reaches numeroCaracteres; with 10, the
				// eleventh key is consumed. A limit of zero sets no limit.
				if (numeroCaracteres > 0 && jtfSenha.getPassword().length > numeroCaracteres - 1) {
					e.consume();
				}
			}
		});
		
		add(jtfSenha);
	}

	public void paint(Graphics g) {

		super.paint(g);

		// Changing posicaoLabel later affects only this painting, not the layout chosen in
		// initialize.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			
			// Draws the title 5 pixels above the top edge of the field, counted from the bottom of
			// the panel.
			int posiy = (int)this.getSize().getHeight() - (jtfSenha.getHeight() + 5);
			g.drawString(this.titulo, 2, posiy);
		}
	}

	/**
	 * This method sets
	 */
	public void setEditavel(boolean isEditavel) {
		this.isEditavel = isEditavel;

		this.getJtfSenha().setEditable(isEditavel);
		this.getJtfSenha().setBackground(
				isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
	}

	/**
	 * Gets posicaoLabel
	 * 
	 * @return posicaoLabel
	 */
	public int getPosicaoLabel() {
		
		return this.posicaoLabel;
	}

	/**
	 * Sets posicaoLabel
	 * 
	 * @param posicaoLabel The posicaoLabel to set
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * Gets tamanho
	 * 
	 * @return tamanho
	 */
	public int getTamanho() {

		return tamanho;
	}

	/**
	 * Sets tamanho
	 * 
	 * @param tamanho The tamanho to set
	 */
	public void setTamanho(int tamanho) {

		this.tamanho = tamanho;
	}

	/**
	 * Gets titulo
	 * 
	 * @return titulo
	 */
	public String getTitulo() {
		
		return this.titulo;
	}

	/**
	 * Sets titulo
	 * 
	 * @param titulo The titulo to set
	 */
	public void setTitulo(String titulo) {
		
		this.titulo = titulo;
	}

	/**
	 * This method gets
	 */
	public BBJPasswordField getJtfSenha() {
		return jtfSenha;
	}

	/**
	 * This method sets
	 */
	public void setJtfSenha(BBJPasswordField jtfSenha) {
		this.jtfSenha = jtfSenha;
	}

	/**
	 * Gets jlTitulo
	 * 
	 * @return jlTitulo
	 */
	public JLabel getJlTitulo() {
		return jlTitulo;
	}

	/**
	 * Sets jlTitulo
	 * 
	 * @param jlTitulo The jlTitulo to set
	 */
	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	/**
	 * This method sets
	 */
	public void setText(String text) {
		getJtfSenha().setText(text);
	}

	/**
	 * This method gets
	 */
	public String getText() {
		return getJtfSenha().getText();
	}
	
	/**
	 * Sets a tooltip to BBJPasswordField
	 * 
	 * @param text Text to be set to tooltip
	 */
	public void setToolTipText(String text){
		getJtfSenha().setToolTipText(text);
		hint = text;
	}
	
	/**
	 * Enable the field if is enabled
	 */
	public void setEnabled(boolean enabled){
		getJtfSenha().setEnabled(enabled);
		// A disabled field shows no tooltip; enabling it again restores the last text given to
		// setToolTipText.
		getJtfSenha().setToolTipText(enabled? hint : null);
	}
	
	public void setName(String name)
    {
        this.getJtfSenha().setName(name);
    }
	
	/**
	 * Proxy das notificações de caixas de textos.
	 */
	public synchronized void addKeyListener(KeyListener l) {
		
		// Listeners are attached to the inner password field rather than the panel, so callers
		// receive the field's key events.
		this.getJtfSenha().addKeyListener(l);
	};

	public int getNumeroCaracteres() {
		return numeroCaracteres;
	}

	public void setNumeroCaracteres(int numeroCaracteres) {
		this.numeroCaracteres = numeroCaracteres;
	}
	
	public void keyPressed(KeyEvent evento)
	{
		//Tecla Enter
		if( evento.getKeyCode() == KeyEvent.VK_ENTER )
		{
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			evento.consume();
		}
	}

	private void pressioneEnter(KeyEvent evento) {
	}
	
	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}
	
	public PluginActionAbstrato getAcao() {
		return acao;
	}
	public void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
		// Throws a NullPointerException on an instance made with the no-argument constructor,
		// because jtfSenha is then never created.
		this.jtfSenha.setAcao( acao );
	}
}
