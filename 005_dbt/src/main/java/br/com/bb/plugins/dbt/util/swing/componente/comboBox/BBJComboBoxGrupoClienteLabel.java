package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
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
 * Panel pairing a title with a client group combo; the title sits beside it (lateral) or is
 * painted above it (superior).
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BBJComboBoxGrupoClienteLabel<T extends Object> extends JPanel {

	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	/**Codigo do Convenio**/
	private int codigoConvenio;
	/**Codigo da Pessoa**/
	private int codigoPessoa;
	// Never assigned by initialize, which fills a local of the same name, so getJlTitulo returns
	// null unless setJlTitulo is called.
	private BBJLabel jlTitulo;
	private BBJComboBoxGrupoCliente comboBoxGrupoCliente;
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	private boolean isEditavel;
	private boolean exibirOpcaoTodosClientesSemGrupo;
	
	// Built lazily by getSemGrupo and reused, so the same instance is inserted each time.
	GrupoClienteRecebimentoTO semGrupo;

	public BBJComboBoxGrupoClienteLabel(String titulo, int posicaoLabel) {
		super();

		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}
	
	public BBJComboBoxGrupoClienteLabel(String titulo, boolean isEditavel,int posicaoLabel) {
		super();

		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	public BBJComboBoxGrupoClienteLabel(String titulo, boolean isEditavel,int posicaoLabel, int larguralabel) {
		super();

		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		
		/**Seta valor do tamanho do label**/
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxGrupoClienteLabel(String titulo, boolean isEditavel,int posicaoLabel, int largura, int larguralabel) {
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
	
	
	public BBJComboBoxGrupoClienteLabel(String titulo, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel, 
			int codigoConvenio, int codigoPessoa) {
		super();

		/**Seta um título para a combo**/
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		
		/**Seta valor de tamanho da combo**/
		this.largura = largura;

		/**Seta valor do tamanho do label**/
		this.larguralabel = larguralabel;
		
		/**Seta o Convenio e Pessoa**/
		this.codigoConvenio = codigoConvenio;
		this.codigoPessoa = codigoPessoa;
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
		comboBoxGrupoCliente = new BBJComboBoxGrupoCliente();
		comboBoxGrupoCliente.setOpaque(false);
		comboBoxGrupoCliente.setFont(estilotexto.getFont());
		comboBoxGrupoCliente.setForeground(estilotexto.getColor());
		comboBoxGrupoCliente.setBackground(estilotexto.getBackcolor());
		// Read from the field, so only constructors that set isEditavel before initialize make the
		// combo editable.
		comboBoxGrupoCliente.setEditable(isEditavel());
		
		// Starts as a blank space so the label keeps a height when no title text is set.
		BBJLabel jlTitulo = new BBJLabel(" ");		
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());		
		jlTitulo.setForeground(estilolabel.getColor());
		
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			comboBoxGrupoCliente.setPreferredSize(dimfld);
			comboBoxGrupoCliente.setSize(dimfld);
		}
		/**Tamanhos fixos para o textfield**/
		comboBoxGrupoCliente.setMinimumSize(new Dimension(0,19));
		comboBoxGrupoCliente.setMaximumSize(new Dimension(2500,19));
		
		
		// In the superior position the label stays blank; the title is drawn in paint instead.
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
			// Pads the title to larguralabel pixels; e.g. larguralabel 120 and a 80.4 pixel title
			// add a 39 pixel rigid gap. No gap is added when the title is already wider.
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			
			if ((larguralabel - bounds.getWidth()) > 0d) {
				add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()),10))); 			
			}	
		}
        
	    add(comboBoxGrupoCliente);
	}
	
	public void setName(String name) {
		/**Seta o name do componente**/
		comboBoxGrupoCliente.setName(name);
	}
	
	
	// The title is drawn after the children paint, so it overlays them.
	public void paint(Graphics g) {
		super.paint(g);
		
	    switch (posicaoLabel) {
		case POSICAO_TITULO_LATERAL:

			break;
			
		case POSICAO_TITULO_SUPERIOR:
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());		    	
			/**Seta o texto e tamanho do label**/
			int posiy = (int)getSize().getHeight()-(comboBoxGrupoCliente.getHeight()+5);
			g.drawString(titulo,2,posiy);
			break;
		}
		
	}

	/**
	 * Retorna o Item selecionado da ComboBox
	 * @return Item selecionado
	 */
	public GrupoClienteRecebimentoTO getSelectedItem() {
		
		//retorno valor
		GrupoClienteRecebimentoTO retorno = null;
		
		//chama classe da ComboBox pra pegar item selecionado
		if (this.getComboBoxGrupoCliente() != null) {
			Object selectedItem = this.getComboBoxGrupoCliente().getSelectedItem();
			// Placeholder strings such as "Selecione" are not group objects, so that selection
			// yields null.
			if (selectedItem instanceof GrupoClienteRecebimentoTO) {
				retorno = (GrupoClienteRecebimentoTO) selectedItem;
			}
		}
		
		//retorno
		return retorno;
	}

	// Only the combo is disabled; the panel itself keeps its enabled state.
	public void setEnabled(boolean enabled) {
		getComboBoxGrupoCliente().setEnabled(enabled);
	}
	
	/**
	 * Seta o item a ser selecionado
	 * @param obj Objeto a ser Selecionado
	 */
	public void setSelectedItem(T obj) {
		comboBoxGrupoCliente.setSelectedItem(obj);
	}
	
	/*
	 * GETTERS E SETTERS
	 */
	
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
	 * Retorna o valor do atributo comboBoxGrupoCliente
	 *
	 * @return comboBoxGrupoCliente
	 */
	public BBJComboBoxGrupoCliente getComboBoxGrupoCliente() {
		return comboBoxGrupoCliente;
	}

	/**
	 * Seta o valor para o atributo comboBoxGrupoCliente
	 *
	 * @param comboBoxGrupoCliente
	 */
	public void setComboBoxGrupoCliente(
			BBJComboBoxGrupoCliente comboBoxGrupoCliente) {
		this.comboBoxGrupoCliente = comboBoxGrupoCliente;
	}
	
	/**
	 * Seta o texto de dica do painel e da combo
	 * 
	 * @param texto
	 */
	public void setToolTipText(String texto) {
		super.setToolTipText(texto);
		if (comboBoxGrupoCliente != null) {
			comboBoxGrupoCliente.setToolTipText(texto);
		}
	}
	/**
	 * @return retorna true caso a combo esteja configurada para exibir a opcao "*** TODOS OS CLIENTES SEM GRUPO ***"
	 */
	public boolean isOpcaoExibirTodosClientesSemGrupo() {
		return exibirOpcaoTodosClientesSemGrupo;
	}
	
	/**
	 * Configura a combo para exibir os itens "*** TODOS OS CLIENTES SEM GRUPO ***" logo após o item "Selecione"
	 * 
	 * @param exibirTodosClientesSemGrupo
	 */
	public void setOpcaoExibirTodosClientesSemGrupo(boolean exibirTodosClientesSemGrupo) {
		this.exibirOpcaoTodosClientesSemGrupo = exibirTodosClientesSemGrupo;
		if (exibirTodosClientesSemGrupo) {
			getComboBoxGrupoCliente().insertItemAt(getSemGrupo(),1);
		} else if (getComboBoxGrupoCliente().getItemAt(1) == getSemGrupo()) {
			getComboBoxGrupoCliente().removeItemAt(1);
		}
	}
	
	private GrupoClienteRecebimentoTO getSemGrupo(){
		if (semGrupo == null) {
			semGrupo = new GrupoClienteRecebimentoTO();
			semGrupo.setTextoDescricao("*** TODOS OS CLIENTES SEM GRUPO ***");
			// Code 9999 marks this synthetic entry apart from groups loaded from the form.
			semGrupo.setCodigoGrupoClienteRecebimento(9999);
		}
		return semGrupo;
	}
	
}
