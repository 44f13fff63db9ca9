package br.com.bb.cdbb.util.swing.componente;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Painel padrão do Sisbr/Cdbb J2SE:
 * 
 * <p>
 * Painel contendo uma lista RadioButton com um título,de acordo com todo o
 * Layout do SISBR.
 * <ul>
 * Há 2 possibilidades de configuração do label
 * <li>Vetical
 * <li>Horizontal
 * </ul>
 * 
 */
public class BBJRadioButtonLabel extends JPanel implements ActionListener {
	
	/** Título que será impresso na tela. */
	private String titulo;
	
	/** Posição do título em relação ao componente. */
	private int posicaoLabel = 0;
	
	/** Quantidade de colunas do painel de radios */
	private int quantidadeColuna;	
	
	/** Largura do label. */
	private int larguralabel;

	/** Label contendo o título. */
	private JLabel jlTitulo;
	
	/** Grupo de Botões */
	private ButtonGroup grupo;
	
	private BBJRadioButton selected = null;
	
	/**Map com as opções do RadioButton*/
	private Map<String, BBJRadioButton> opcoesRadio;
	
	/** Constante que fará com que o título seja posicionado ao lado. */
	public static final int POSICAO_TITULO_LATERAL = 0;

	/** Constante que fará com que o título seja posicionado acima dos radios. */
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	
	/** Padrão de layout padrão das labels do BB */
	private BBJEstilos estilolabel;
	/** Listener notificado quando um radio é selecionado */
	private ActionListener listener; 
	
	/**
	 * Construtor.
	 * 
	 * @param pTitulo
	 *            Título do radioButton
	 * @param pPosicaoLabel
	 *            Posição do título do combo
	 * @param opcoes
	 *            Opções que serão adicionadas ao combo
	 * 
	 */
	public BBJRadioButtonLabel(String pTitulo, int pPosicaoLabel, Map<String, BBJRadioButton> opcoes) {
		this.titulo = pTitulo;
		this.posicaoLabel = pPosicaoLabel;
		this.opcoesRadio = opcoes;
		
		initialize();
	}
	
	public BBJRadioButtonLabel(String pTitulo,
							   int pPosicaoLabel,
							   Map<String, BBJRadioButton> opcoes,
							   int larguralabel) {

		this.titulo = pTitulo;
		this.posicaoLabel = pPosicaoLabel;
		this.opcoesRadio = opcoes;
		this.larguralabel = larguralabel;
		
		initialize();
	}

	public BBJRadioButtonLabel(String pTitulo, int pPosicaoLabel, Map<String, BBJRadioButton> pOpcoes,
			int pLarguralabel, int quantidadeColuna) {
		this.titulo = pTitulo;
		this.posicaoLabel = pPosicaoLabel;
		this.opcoesRadio = pOpcoes;
		this.larguralabel = pLarguralabel;
		this.quantidadeColuna = quantidadeColuna;
		
		initialize();		
		
	}

	public void setEnabled(boolean enabled){
		// Enables or disables only the radios and spacers, not the title.
		Component[]comp = panelRadios.getComponents();
		for(int i = 0; i < comp.length; i ++)
			comp[i].setEnabled(enabled);
	}
	
	/** Inicializa os componentes da tela. */
	private void initialize() {
		estilolabel = BBJEstilos.LABELTEXTO;
		setOpaque(false);

		this.jlTitulo = new JLabel(titulo);
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		jlTitulo.setText(titulo);
		GridBagConstraints gc = new GridBagConstraints();
		// 0 is POSICAO_TITULO_LATERAL. Any other value puts the title above the radios.
		if(posicaoLabel == 0) {
			setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
			add(jlTitulo);
			if(larguralabel > 0)
			{
				System.out.print(larguralabel);
				// Measures the text with antialiasing on and fractional metrics off.
				FontRenderContext frc = new FontRenderContext(null, true, false);
				Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
				
				// Pads the title out to larguralabel pixels. For example, a width of 120 and a
				// title 80 pixels wide add a 40-pixel rigid area. Nothing is added when the title
				// is already wider.
				if(((larguralabel-bounds.getWidth())) > 0)
				    add(Box.createRigidArea(new Dimension((int)(larguralabel-bounds.getWidth()), 10)));
			}
			add(loadRadios());
		}else{
	        setLayout(new GridBagLayout());

			gc.gridx = 0;
			gc.gridy = 0;
			gc.anchor = GridBagConstraints.WEST;

			add(jlTitulo, gc);

			gc.gridy = 1;

			add(loadRadios(), gc);
		}
	}
	

	/**
	 * This field initializer runs before the constructor bodies, so initialize() and setEnabled
	 * can rely on the panel existing.
	 */
	JPanel panelRadios = new JPanel();
	public JPanel loadRadios() {
		// With no map, the panel is returned empty and keeps its default layout.
		if(opcoesRadio == null)
			return panelRadios;
		
		panelRadios.setOpaque(false);
		// Clears earlier content so a repeated call does not add the radios twice.
		panelRadios.removeAll();
		Iterator<BBJRadioButton>itr = opcoesRadio.values().iterator();

		if (quantidadeColuna>0){			
			panelRadios.setLayout(new GridLayout(GetQtdLinhas(),quantidadeColuna));
		}
		else
			panelRadios.setLayout(new BoxLayout(panelRadios, BoxLayout.X_AXIS));

		// A fresh group is created on each load, so at most one of the current radios is selected
		// at a time. The grupo field is not set here.
		ButtonGroup grupo = new ButtonGroup();
		while (itr.hasNext()) {
			JRadioButton radioButton = itr.next();			
			grupo.add(radioButton);
			radioButton.setOpaque(false);
			radioButton.setForeground(estilolabel.getColor());
			radioButton.setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
			radioButton.addActionListener(this);
		
			panelRadios.add(radioButton);
			// In the horizontal layout each option adds two components to the panel: the radio
			// itself and a 10-pixel spacer after it. In the grid layout only the radio is added.
			if (quantidadeColuna <= 0)
				panelRadios.add(Box.createRigidArea(new Dimension(10, 0)));
		}

		return panelRadios;
	}

	/** Calcula a quantidade de linhas necessárias para distribuir as opções nas colunas. */
	private int GetQtdLinhas() {
		
		if (quantidadeColuna <= 0){
			quantidadeColuna = opcoesRadio.size();
			return 1;
		}
			
		// Rounds up so every option gets a row. For example, 7 options in 3 columns give 7/3 = 2
		// plus 1 for the remainder, so 3 rows.
		return ((opcoesRadio.size() / quantidadeColuna) + (opcoesRadio.size() % quantidadeColuna > 0 ? 1 : 0));
	}

	/**
	 * Retorna o radioButton selecionado.
	 * 
	 * @return o radioButton selecionado, ou um novo radioButton caso nenhum esteja selecionado.
	 */
	public BBJRadioButton getSelected() {
		if (selected == null){
			// Never returns null. With no selection, callers get a new, unattached button.
			return new BBJRadioButton();
		}
		return selected;
	}
	
		
	/**
	 * Recupera posição do título em relação ao componente.
	 * 
	 * @see {@link BBJRadioButtonLabel#POSICAO_TITULO_LATERAL} e
	 *      {@link BBJRadioButtonLabel#POSICAO_TITULO_SUPERIOR}
	 * @return Posição do título do componente
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Atribui a posição do título em relação ao componente.
	 * 
	 * @see {@link BBJRadioButtonLabel#POSICAO_TITULO_LATERAL} e
	 *      {@link BBJRadioButtonLabel#POSICAO_TITULO_SUPERIOR}
	 * 
	 * @param pPosicaoLabel
	 *            Posição do título do combo
	 */
	public void setPosicaoLabel(int pPosicaoLabel) {
		// Only stores the value. The layout already built is not rebuilt.
		this.posicaoLabel = pPosicaoLabel;
	}

	/**
	 * Recupera o valor do título do componente.
	 * 
	 * @return Valor do título do componente.
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * Atribui o valor do título.
	 * 
	 * @param ptitulo
	 *            Valor do título.
	 */
	public void setTitulo(String ptitulo) {
		// Only stores the text. The title label already shown is not changed.
		this.titulo = ptitulo;
	}


	/**
	 * @return the opcoesRadio
	 */
	public Map<String, BBJRadioButton> getOpcoesRadio() {
		return opcoesRadio;
	}


	/**
	 * @param opcoesRadio the opcoesRadio to set
	 */
	public void setOpcoesRadio(Map<String, BBJRadioButton> opcoesRadio) {
		// The radios on screen stay as they were until loadRadios() runs again.
		this.opcoesRadio = opcoesRadio;
	}


	/**
	 * @return the jlTitulo
	 */
	public JLabel getJlTitulo() {
		return jlTitulo;
	}


	/**
	 * @param jlTitulo the jlTitulo to set
	 */
	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}


	/**
	 * @return the grupo
	 */
	public ButtonGroup getGrupo() {
		return grupo;
	}


	/**
	 * @param grupo the grupo to set
	 */
	public void setGrupo(ButtonGroup grupo) {
		this.grupo = grupo;
	}

	
	/** 
	 * Informa que o radioButton foi selecionado 
	 * */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj instanceof JRadioButton){
			// Only the map's BBJRadioButton instances register this listener, so the cast holds
			// for the events it receives.
			this.selected = ((BBJRadioButton)e.getSource());
			fireAction(e);
		}
	}
	
	public void fireAction(ActionEvent event){
		if(listener != null){
			// Re-emits the event with this panel as the source and id 123, keeping the original
			// action command.
			ActionEvent evt = new ActionEvent(this, 123, event.getActionCommand());
			listener.actionPerformed(evt);
		}
		
	}
	
	/**
	 * Define o <code>ActionListener</code> notificado na seleção, substituindo o anterior.
	 * @param pListener
	 * 		<code>ActionListener</code> a ser notificado
	 */
	public void addActionListener(ActionListener pListener){
		// Only one listener is kept. A later call replaces the earlier one.
		this.listener = pListener;
	}

	public void setSelected(BBJRadioButton selected) {
		this.selected = selected;
		Component[]comp = panelRadios.getComponents();
		for(int i = 0 ; i < comp.length; i++){
			if(comp[i] instanceof BBJRadioButton){
				((BBJRadioButton)comp[i]).setSelected(selected == comp[i]);
			}			
		}	
		// Lays the panel out again after the selection changes (under the tree lock, required since Java 7).
		synchronized (getTreeLock()) { super.validateTree(); }
	}
	
	public void setSelected(int codigo) {
		Component[]comp = panelRadios.getComponents();
		for(int i = 0 ; i < comp.length; i++){
			// The first radio with a matching code wins. If none matches, the current selection is
			// kept.
			if(comp[i] instanceof BBJRadioButton && ((BBJRadioButton)comp[i]).getCodigo() == codigo){
				((BBJRadioButton)comp[i]).setSelected(true);
				this.selected = ((BBJRadioButton)comp[i]);
				break;
			}			
		}		
	}
}
