package br.com.bb.hob.visual;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Button bar that rebuilds its buttons whenever the "nomes" property changes, and sets the default
 * event whenever "eventos" changes.
 */
public class BBBarraBotao extends BBBarraBotaoPropriedade implements PropertyChangeListener {

	private Panel oPanelBotao = null;
/**
 * BBBarraBotao constructor comment.
 */
public BBBarraBotao() {
	super();
	this.setLayout(new GridBagLayout());
	inicializar();
}
/**
 * BBBarraBotao constructor comment.
 * @param layout LayoutManager
 */
public BBBarraBotao(LayoutManager layout) {
	super(layout);
	inicializar();
}
/**
 * Método addBotao.
 */
public void addBotao(String nome, String evento) {

	// The base class starts both arrays with one null slot, so the first added button is preceded
	// by an empty entry.
	String[] nomes = this.getNomes();
	String[] eventos = this.getEventos();
	
	int tamanho = nomes.length + 1;
	
	String[] accs    = new String[tamanho];
	String[] eventos_ = new String[tamanho];
	
	System.arraycopy(nomes, 0, accs, 0, nomes.length);
	System.arraycopy(eventos, 0, eventos_, 0, eventos.length);
	
	accs[ tamanho - 1]     = nome;
	eventos_[tamanho - 1]  = evento;
		
	// Eventos is set before nomes, so the event array is already long enough when the "nomes"
	// change rebuilds the buttons.
	this.setEventos(eventos_);
	this.setNomes(accs);
}
/**
 * Cria o painel que contém os botões.
 * @return java.awt.Panel
 */
private Panel getPanelBotao() {
	if( oPanelBotao == null)
	{
		try {
			oPanelBotao = new Panel();
			oPanelBotao.setName("PanelBotao");
			// The null layout is replaced with a GridBagLayout by criarBotoes.
			oPanelBotao.setLayout(null);
			oPanelBotao.setBackground( BBCores.getFundoPadrao() );
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	 return oPanelBotao;
}
/**
 * Método handleException.
 * @param e
 */
private void handleException(Throwable e) {
}
/**
 * Método inicializar.
 */
private void inicializar() {
	setName("BBBarraBotao");
	
	setBackground(BBCores.getFundoPadrao() );

	setSize(426, 50);

	if( this.getLayout() != null && this.getLayout() instanceof GridBagLayout )
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx             = 1;
		gbc.weighty             = 1;
		gbc.fill                = GridBagConstraints.NONE;
		gbc.insets              = new Insets(0, 0, 2, 0);
		add(getPanelBotao(), gbc);
	}
	else
	{	
		// Uses the panel name as the constraint, which suits layouts that take string constraints,
		// such as CardLayout; a BorderLayout gets its center region.
		if( this.getLayout() instanceof BorderLayout )
			add(getPanelBotao(), BorderLayout.CENTER);
		else
			add(getPanelBotao(), getPanelBotao().getName());
		
	}
	// Registered last, so the initial layout setup does not trigger a rebuild.
	addPropertyChangeListener(this);
}
/**
 * Ajusta as cores do componente às do container pai.
 */
public void addNotify() {
	super.addNotify();
	// getParent() is non-null here, because addNotify runs only once the panel has been added to a
	// container.
	setBackground(getParent().getBackground());
	getPanelBotao().setBackground(getParent().getBackground());
}
/**
 * Gatilho para evento PropertyChange.
 */
public void propertyChange(PropertyChangeEvent evt) {
	try{
				
		if ((evt.getSource() == this) && (evt.getPropertyName().equals("nomes")))
		{
			criarBotoes(getPanelBotao());
		}

		if ((evt.getSource() == this) && (evt.getPropertyName().equals("eventos")))
		{
			eventoDefault(getEventos());
		}
	} 
	catch(Throwable e)
	{ 
		handleException(e);
		}
}
}
