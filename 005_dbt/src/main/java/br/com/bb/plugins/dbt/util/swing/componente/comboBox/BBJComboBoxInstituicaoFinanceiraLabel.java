package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel pairing a title with a financial institution combo; the title sits beside it (lateral) or
 * is painted above it (superior).
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BBJComboBoxInstituicaoFinanceiraLabel<T extends Object> extends JPanel {

	/**
	 * Define o UID da classe
	 */
	private static final long serialVersionUID = -2895866250494289491L;
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	// Never assigned by initialize, which uses a local of the same name, so getJlTitulo returns
	// null unless setJlTitulo is called.
	private BBJLabel jlTitulo;
	private BBJComboBoxListaInstituicaoFinanceira comboBoxBanco;
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	private boolean isEditavel;
	/** Tooltip **/
	private String toolTip;
	
	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, int posicaoLabel) {
		super();

		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}
	
	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, boolean isEditavel,int posicaoLabel) {
		super();

		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, boolean isEditavel,int posicaoLabel, int larguralabel) {
		super();

		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		
		/**Seta valor do tamanho do label**/
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, boolean isEditavel,int posicaoLabel, int largura, int larguralabel) {
		super();

		/**Seta um título para a combo**/
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		
		/**Seta valor de tamanho da combo**/
		this.largura = largura;

		/**Seta valor do tamanho do label**/
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		/**seta o estilo do texto**/    
        estilotexto = BBJEstilos.TEXTOEDITAVEL;
        estilolabel = BBJEstilos.LABELTEXTO;
        
        setOpaque(false);

        
        /**Seta formato do form, verificando tipo de posicionamnetno do label**/
        switch (posicaoLabel) {
		// Any value other than POSICAO_TITULO_LATERAL, including POSICAO_TITULO_SUPERIOR, stacks
		// vertically.
		default:
			
			/**Invoca um layout que coloque o titulo e a chamada do componente um embaixo do outro***/
			setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

			break;
			
		case POSICAO_TITULO_LATERAL:
	
			/**Invoca um layout que coloque o titulo e a chamada do componente um ao lado do outro**/
		    setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );		

			break;
		}
        
        /**Instancia do componente**/
		comboBoxBanco = new BBJComboBoxListaInstituicaoFinanceira();
		comboBoxBanco.setOpaque(false);
		comboBoxBanco.setFont(estilotexto.getFont());
		comboBoxBanco.setForeground(estilotexto.getColor());
		comboBoxBanco.setBackground(estilotexto.getBackcolor());
		// Only constructors that set isEditavel before initialize make the combo editable.
		comboBoxBanco.setEditable(isEditavel());
		
		// Starts as a blank space so the label keeps a height when no title text is set.
		BBJLabel jlTitulo = new BBJLabel(" ");		
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());		
		jlTitulo.setForeground(estilolabel.getColor());
		
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			comboBoxBanco.setPreferredSize(dimfld);
			comboBoxBanco.setSize(dimfld);
		}

		/**Tamanho maximo fixo para a combo**/
		comboBoxBanco.setMaximumSize(new Dimension(3000,19));
		
		
		// In the superior position the label stays blank; paint draws the title instead.
		switch (posicaoLabel) {
		case POSICAO_TITULO_LATERAL:

			/**Adiciona um label ao componente**/
			jlTitulo.setText(titulo);
			
			break;
		case POSICAO_TITULO_SUPERIOR:
			
			/**Nao exibe o label dentro do componente****/
			break;			
		}
		
		add(jlTitulo);

		//Reescrevendo Label - removendo espaços entre o titulo e o field
		if (larguralabel > 0) {
			/**Configura o tamanho do label**/
			FontRenderContext frc = new FontRenderContext(null,true,false);
			// Pads the title to larguralabel pixels; e.g. larguralabel 100 and a 62.7 pixel title
			// add a 37 pixel gap.
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			
			if ((larguralabel - bounds.getWidth()) > 0d) {
				add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()),10))); 			
			}	
		}
        
	    add(comboBoxBanco);
	}
	
	@Override
	public void setName(String name) {
		/**Seta o name do componente**/
		comboBoxBanco.setName(name);
	}
	
	
	// The title is drawn after the children paint, so it overlays them.
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		
	    switch (posicaoLabel) {
		case POSICAO_TITULO_LATERAL:

			break;
			
		case POSICAO_TITULO_SUPERIOR:
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			
			/**Seta o texto e tamanho do label**/
			int posiy = (int)getSize().getHeight()-(comboBoxBanco.getHeight()+5);
			g.drawString(titulo,2,posiy);
			break;
		}
		
	}
	
	/**
	 * Retorna o Item selecionado da ComboBox
	 * @return Item selecionado
	 */
	public AgenciaInstituicaoFinanceiraTODecorator getSelectedItem() {
		
		//retorno valor
		AgenciaInstituicaoFinanceiraTODecorator retorno = null;
		
		//chama classe da ComboBox pra pegar item selecionado
		if (this.getComboBoxInstituicaoFinanceira() != null) {
			Object selectedItem = this.getComboBoxInstituicaoFinanceira().getSelectedItem();
			
			// Non-decorator items such as a placeholder string yield null.
			if (selectedItem instanceof AgenciaInstituicaoFinanceiraTODecorator) {
				retorno = (AgenciaInstituicaoFinanceiraTODecorator) selectedItem;
			} 
		}
		
		//retorno
		return retorno;
		
	}
	
	/*
	 * GETTERS E SETTERS
	 */
	
	@Override
	public void setEnabled(boolean enabled) {
		// Disabling hides the tooltip; enabling shows the stored one again.
		getComboBoxInstituicaoFinanceira().setEnabled(enabled);
		getComboBoxInstituicaoFinanceira().setToolTipText(enabled ? toolTip : null);
	}

	@Override
	public void setToolTipText(String toolTip) {
		// Only the combo gets the tooltip; the panel's own tooltip is left unchanged.
		getComboBoxInstituicaoFinanceira().setToolTipText(toolTip);
		this.toolTip = toolTip;
	}
	
	/**
	 * Seta o item a ser selecionado
	 * @param obj Objeto a ser Selecionado
	 */
	public void setSelectedItem(T obj) {
		comboBoxBanco.setSelectedItem(obj);
	}
	
	/**
	 * Retorna o valor do atributo posicaoLabel
	 *
	 * @return posicaoLabel
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Seta o valor para o atributo posicaoLabel
	 *
	 * @param posicaoLabel
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		// Changing the position after construction does not rebuild the layout; only paint reads
		// the new value.
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * Retorna o valor do atributo titulo
	 *
	 * @return titulo
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * Seta o valor para o atributo titulo
	 *
	 * @param titulo
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Retorna o valor do atributo jlTitulo
	 *
	 * @return jlTitulo
	 */
	public BBJLabel getJlTitulo() {
		return jlTitulo;
	}

	/**
	 * Seta o valor para o atributo jlTitulo
	 *
	 * @param jlTitulo
	 */
	public void setJlTitulo(BBJLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	/**
	 * Retorna o valor do atributo isEditavel
	 *
	 * @return isEditavel
	 */
	public boolean isEditavel() {
		return isEditavel;
	}

	/**
	 * Seta o valor para o atributo isEditavel
	 *
	 * @param isEditavel
	 */
	public void setEditavel(boolean isEditavel) {
		this.isEditavel = isEditavel;
	}

	/**
	 * Retorna o valor do atributo comboBoxBanco
	 *
	 * @return comboBoxBanco
	 */
	public BBJComboBoxListaInstituicaoFinanceira getComboBoxInstituicaoFinanceira() {
		return comboBoxBanco;
	}

	/**
	 * Seta o valor para o atributo comboBoxBanco
	 *
	 * @param comboBoxBanco
	 */
	public void setComboBoxInstituicaoFinanceira(
			BBJComboBoxListaInstituicaoFinanceira comboBoxBanco) {
		this.comboBoxBanco = comboBoxBanco;
	}
	
}
