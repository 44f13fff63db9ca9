package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.PropertyList;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Purge configuration panel. opcoesLista elements must be PropertyList objects whose getDado() is
 * a ServicoTO; the id "GAC" marks the basic module.
 */
public class PanelConfigurarExpurgo<T> extends JPanel {
	private T[] opcoesLista;
	private JScrollPane scroll = new JScrollPane();
	private boolean zebrado = true;
	private ActionListener actionListener;
	private HashMap<String, ServicoTO> configExpurgo;
	private BBJText diasRetencaoDadosModuloBasico;
	private BBJText diasRetencaoDadosModulo;
	private List<BBJText> diasRetencaoDadosPlugin;
	private BBJText periodicidade;
	private BBJLabel dias;
		
	/**
	 * @param actionListener the actionListener to set
	 */
	public void addActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Construtor padrão desta classe.
	 */
	public PanelConfigurarExpurgo (){
		this.zebrado =  true;
		// This panel is added inside the scroll pane's viewport hierarchy. The scroll pane itself
		// is never added to the panel.
		this.scroll.add(this);
		this.scroll.setOpaque(false);
		this.diasRetencaoDadosPlugin = null;
		this.setOpaque(false);
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}
	
	
	/**
	 * Construtor desta classe.
	 * @param opcoes
	 */
	public PanelConfigurarExpurgo (T[] opcoes){
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setOpaque(false);
		// The layout must be set before carregaLista, because it adds the subpanels to this panel.
		carregaLista(opcoes);
		this.scroll.add(this);
		this.scroll.setOpaque(false);
		this.zebrado =  true;
	}
	
	public List<BBJText> getDiasRetencaoDadosPlugin() {
		if(this.diasRetencaoDadosPlugin == null){
			this.diasRetencaoDadosPlugin = new ArrayList<BBJText>();
		}
		return this.diasRetencaoDadosPlugin;
	}
	
	//Metodo para criar o painel
	public JPanel montaPainel(String titulo, Dimension tamanho){
		JPanel painel = new JPanel();
		painel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), titulo));
		painel.setPreferredSize(tamanho);
		painel.setMaximumSize(tamanho);
		painel.setMinimumSize(tamanho);
		painel.setSize(tamanho);
		painel.setOpaque(false);
		painel.setLayout(new GridBagLayout());
		return painel;
	}
	
	public JPanel getPainelModuloBasico(){
		JPanel painel = montaPainel("BB GestãoMax", new Dimension(440, 60));
		
		//pegar os servicos com id = GAC
		GridBagConstraints gc = new GridBagConstraints();
		// Row index icnt is the position in the full list, so grid rows may have gaps.
		// GridBagLayout collapses empty rows.
		for(int icnt = 0; icnt < opcoesLista.length; icnt++){//Pegar os servicos com id = GAC e montar um painel
			PropertyList propertyList = (PropertyList)opcoesLista[icnt];
			ServicoTO srvc = new ServicoTO();
			if (propertyList.getId().equals("GAC")){
				
				srvc = (ServicoTO) propertyList.getDado();
				// Populating configExpurgo here is required: painelPeriodicidade later reads the
				// "GAC" entry, and throws NullPointerException if no GAC service was listed.
				this.getConfigExpurgo().put(srvc.getTextoIdentificadorServico(), srvc);
				gc.insets = new Insets(2, 10, 5, 2);
				gc.anchor = GridBagConstraints.WEST;
				gc.weightx = 0.90;
				gc.fill = GridBagConstraints.HORIZONTAL;
	
				gc.gridy = icnt;
				gc.gridx = 0;
				//Criando os componentes que compoem o painel do "Modulo Basico"
				String txt = "<html><div width='205'>Módulo Básico</div></html>";
				BBJLabel lblModuloBasico = new BBJLabel(txt); //Módulo Básico
				painel.add(lblModuloBasico, gc);
				
				gc.gridy = icnt;
				gc.gridx = 1;
				diasRetencaoDadosModuloBasico = new BBJText(); //TextField para entrada do numero de dias para Expurgar. 
				diasRetencaoDadosModuloBasico.setText("" + srvc.getNumeroDiasRetencaoDados());
				diasRetencaoDadosModuloBasico.setTipoEntrada(1);//Tipo de entrada
				diasRetencaoDadosModuloBasico.setMaxChar(3);
				painel.add(diasRetencaoDadosModuloBasico, gc);
				
				gc.gridy = icnt;
				gc.gridx = 2;
				BBJLabel lbldias = new BBJLabel("dias."); //Label "dias."
				lbldias.setSize(25, 20);
				painel.add(lbldias, gc);
			}
		}
		return painel;
	}
	
	//Painel "Modulos Instalados".
	public JPanel getPainelModulos(){
		//Ignorar o módulo básico ID:GAC no painel dos "Modulos Instalados". 
		//Um plugin para cada painel abaixo do "Modulo Basico".
		JPanel painel = montaPainel("Módulos Instalados", new Dimension(440, opcoesLista.length*28));
		
		GridBagConstraints gc = new GridBagConstraints();
		//Pegar a lista de PropertyList Plugins
		//Exibir cada Plugin individualmente
		for(int icnt = 0; icnt < opcoesLista.length; icnt++){
			PropertyList propertyList = (PropertyList)opcoesLista[icnt];
			ServicoTO srvc = (ServicoTO) propertyList.getDado();
			//Gravando os modulos, exceto o GAC, no HashMap
			if (!srvc.getTextoIdentificadorServico().equals("GAC")){
				// Reads the configExpurgo field directly rather than through the getter. It is
				// non-null here only because getPainelModuloBasico runs first.
				this.configExpurgo.put(srvc.getTextoIdentificadorServico(), srvc);
			}
			//Criar os componentes (Label e TextField) para cada plugin exceto o módulo básico ID:GAC
			if (!srvc.getTextoIdentificadorServico().equals("GAC")){
				gc.insets = new Insets(2, 10, 5, 2);
				gc.anchor = GridBagConstraints.WEST;
				gc.weightx = 0.90;
				gc.fill = GridBagConstraints.HORIZONTAL;
	    
				//Criando os componentes que compoem o painel dos "Modulos Instalados"
				gc.gridy = icnt;
				gc.gridx = 0;
				String txt = "<html><div width='205'>"+ srvc.getTextoDescricao() +"</div></html>";
				BBJLabel lblModuloBasico = new BBJLabel(txt);
				painel.add(lblModuloBasico, gc);
						
				gc.gridy = icnt;
				gc.gridx = 1;
				diasRetencaoDadosModulo = new BBJText(); //TextField para entrada do numero de dias para Expurgar. 
				diasRetencaoDadosModulo.setText("" + srvc.getNumeroDiasRetencaoDados());
				diasRetencaoDadosModulo.setTipoEntrada(1);//Tipo de entrada
				diasRetencaoDadosModulo.setMaxChar(3);
				// the service goes in a client property, not in the name: the screen's listener copies every named
				// field into the form property of that name, which ConfigurarExpurgoForm has for no service
				diasRetencaoDadosModulo.putClientProperty("servico", srvc.getTextoIdentificadorServico());
				// Each call appends new fields without clearing the list. The service set on the
				// field above is the key used by getDiasRetencaoDadosPlugin(String).
				this.getDiasRetencaoDadosPlugin().add(diasRetencaoDadosModulo);
				painel.add(diasRetencaoDadosModulo, gc);
				
				gc.gridy = icnt;
				gc.gridx = 2;
				BBJLabel lbldias = new BBJLabel("dias."); //Label "dias."
				lbldias.setSize(25, 20);
				painel.add(lbldias, gc);
			}
		}
		return painel;
	}
	
	//Painel "Configurar Expurgo".
	public JPanel getPainelExpurgo(){
		// Builds both subpanels just to read their sizes, which montaPainel fixed through setSize.
		// Because they are built twice, the plugin field list gets duplicate entries.
		int heightModuloBasico = (int) this.getPainelModuloBasico().getSize().getHeight();
		int heightModulos = (int) this.getPainelModulos().getSize().getHeight();
		
		JPanel painel = montaPainel(null, new Dimension(440, heightModuloBasico + heightModulos + 20));
		painel.setBorder(BBJBordaOval.createOvalBorder("Configurar Expurgo"));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(2, 10, 0, 2);
		gc.anchor = GridBagConstraints.WEST;
		gc.weightx = 0.90;
		gc.fill = GridBagConstraints.HORIZONTAL;
		
		JLabel espacador = new JLabel();
		
		//Espacador superior, maior quando ha modulos alem do modulo basico
		if(opcoesLista.length > 1){
			espacador = new JLabel("<html><div style='height:23px'></div></html>");
		}else{
			espacador = new JLabel("<html><div style='height:15px'></div></html>");
		}

		gc.gridy = 0;
		gc.gridx = 0;
		painel.add(espacador, gc);
		
		gc.gridy = 1;
		gc.gridx = 0;
		// This later call reassigns diasRetencaoDadosModuloBasico, so the field refers to the
		// displayed instance.
		painel.add(this.getPainelModuloBasico(), gc);

		//Construindo PainelModulos se existir
		ArrayList<ServicoTO> lista = new ArrayList<ServicoTO>();
		//Gravando todos os modulos num arraylist
		for(int icnt = 0; icnt < opcoesLista.length; icnt++){
			PropertyList propertyList = (PropertyList)opcoesLista[icnt];
			ServicoTO srvc = (ServicoTO) propertyList.getDado();
			lista.add(srvc);
		}
		if(opcoesLista.length > 1){
			gc.gridy = 2;
			gc.gridx = 0;
			painel.add(this.getPainelModulos(), gc);

			gc.gridy = 3;
			gc.gridx = 0;
			JLabel espacadorBaixo = new JLabel("<html><div style='height:15px'></div></html>");

			painel.add(espacadorBaixo, gc);
		}
		return painel;
	}
	
	//Painel "Periodicidade"
	public JPanel painelPeriodicidade(){
		JPanel painel = montaPainel(null, new Dimension(440, 55));		
		painel.setBorder(BBJBordaOval.createOvalBorder("Periodicidade"));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(2, 10, 5, 2);
		gc.anchor = GridBagConstraints.WEST;
		gc.weightx = 0.90;
		gc.fill = GridBagConstraints.HORIZONTAL;
			
		//Criando os componentes que compoem o painel "Periodicidade"
		String txt = "<html><div width='218'>Periodicidade de execução do expurgo</div></html>";
		BBJLabel lblPeriodo = new BBJLabel(txt); //Periodicidade de execução do expurgo
		gc.gridy = 0;
		gc.gridx = 0;
		painel.add(lblPeriodo, gc);
		
		periodicidade = new BBJText();
		periodicidade.setText(this.getConfigExpurgo().get("GAC").getNumeroFrequenciaExpurgo()+"");
		periodicidade.setTipoEntrada(1);
		periodicidade.setMaxChar(3);
		gc.gridy = 0;
		gc.gridx = 2;
		painel.add(periodicidade, gc);
		
		BBJLabel lblDias;
		gc.gridy = 0;
		gc.gridx = 3;
		lblDias = new BBJLabel("dias.");
		painel.add(lblDias, gc);			
			
		return painel;
	}
	
 	public void carregaLista(T[] opcoes){
		opcoesLista = opcoes;
		this.removeAll();
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(2, 10, 5, 2);
		gc.anchor = GridBagConstraints.WEST;
		gc.weightx = 0.90;
		gc.fill = GridBagConstraints.HORIZONTAL;
		
		gc.gridy = 0;
		gc.gridx = 0;
		this.add(this.getPainelExpurgo(), gc);
		
		gc.gridy = 1;
		gc.gridx = 0;
		this.add(this.painelPeriodicidade(),gc);
	
		// The focus request assumes a GAC entry created diasRetencaoDadosModuloBasico. Without
		// one, this throws NullPointerException.
		this.diasRetencaoDadosModuloBasico.requestFocus();
		this.updateUI();
		this.validate();
	}
	
	/**
	 * Verifica se o componente esta marcado como zebrado.
	 * @return the zebrado
	 */
	public boolean isZebrado() {
		return zebrado;
	}
	
	/**
	 * Altera a propriedade zebrado.
	 * @param zebrado the zebrado to set
	 */
	public void setZebrado(boolean zebrado) {
		this.zebrado = zebrado;
	}

	/**
	 * Dispara um evento.
	 * @param command
	 */
	public void fireAction(String command) {
		// 2008 is used as the event id.
		ActionEvent evt = new ActionEvent(this, 2008, command);
		fireAction(evt);
	}
	
	/**
	 * Dispara um evento.
	 * @param event
	 */
	public void fireAction(ActionEvent event) {
		if (this.actionListener != null && event != null) {
			this.actionListener.actionPerformed(event);
		}
	}

	/**
	 * Get a lista de opcoes.
	 * 
	 * @return T[]
	 */
	public  T[] getOpcoesLista() {
			return opcoesLista;
	}
	
	public int getPeriodicidadeExpurgo(){
		// Throws NumberFormatException if the field is empty or not numeric.
		return Integer.parseInt(this.periodicidade.getText());
	}
	
	public int getDiasRetencaoDadosModuloBasico(){
		return Integer.parseInt(this.diasRetencaoDadosModuloBasico.getText());
	}

	public int getDiasRetencaoDadosPlugin(String nome) {
		int ret = 0;
		// With duplicate services, the last matching field wins. Unknown services return 0.
		for(BBJText tf:this.getDiasRetencaoDadosPlugin()){
			if(nome.equals(tf.getClientProperty("servico"))){
				ret = Integer.parseInt(tf.getText());
			}
		}
		return ret;
	}

	public HashMap<String, ServicoTO> getConfigExpurgo() {
		if(this.configExpurgo== null){
			this.configExpurgo = new HashMap<String, ServicoTO>();
		}
		return this.configExpurgo;
	}
	
	public int tamanhoDaLista() {
		return this.opcoesLista.length;
	}

	public int getIndexByKey(BBJTextLabel texto) {
		return 0;
	}

	public void deselectAllRows() {
	}

	public void selectRow(int i) {
	}

	public String[] getRow(int i) {
		return null;
	}

	public void makeRowVisible(int localizacao) {
	}
}
