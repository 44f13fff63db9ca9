/*
 * Abstract modal popup that shows a centred message with an "ABRIR" button and a close button in a
 * right-aligned bar. Subclasses supply the window title, the inner title, the message text and the
 * action for the open button. The constructor lays out the panel, reading these values from the
 * subclass hooks, and the button bar is built lazily on first request.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public abstract class ViewAplicativoExternoPopup extends BBJFormPopup {
	
	/** Janela principal */
	private JPanel panelMain = null;
	
	private JPanel jpBarraBotoes;
	
	private BBJButton botaoOK = null;
	
	private BBJButton botaoSair = null;


	/**
	 * initComponents runs inside this constructor and calls the abstract getters, so subclass
	 * implementations run before the subclass's own field initializers and must not rely on them.
	 */
	public ViewAplicativoExternoPopup(Frame owner) throws HeadlessException {

		super(owner);

		/* Construtor básico */
		initComponents();
	}
	

	/**
	 * Inicializa a GUI da tela.
	 */
	private void initComponents() {

		/* Definição do título */
		setTitulo(getTitulo());
		setTitulointerno(getTituloInterno());
		
		/* Limpa o panel */
		getPanelMain().removeAll();
		
		/* Adiciona o label central */
		adicionaLabelCentral(getMensagemCentral());

		/* Borda da tela */
		setBorder();
		
		/* Ajusta o tamanho da tela */
		setSize(500, 225);

		/* Adiciona o JPMain a janela */
		getContentPanel().add(getPanelMain());

		/* Centraliza a janela */
		Centralizar();
	}

	
	protected  abstract String getTituloInterno();


	@Override
	abstract public String getTitulo();
	

	public abstract String getMensagemCentral();
	
	public abstract PluginActionAbstrato getAcaoBotaoAbrir();


	/**
	 * In the vertical box, the 10x15 rigid area leaves a fixed gap above the message label.
	 */
	private void adicionaLabelCentral(String mensagem) {
		
		/* Label de mensage */
		BBJLabel info = new BBJLabel(mensagem);
		
		/* Espaçamento */
		getPanelMain().add(Box.createRigidArea(new Dimension(10, 15)));
		
		/* Adiciona a mensageno panel */
		getPanelMain().add(info);
	}
	
	
	/**
	 * Created on first use. initComponents then empties it with removeAll, so each build starts
	 * from an empty panel.
	 */
	protected JPanel getPanelMain() {
		if (panelMain == null) {
			
			/* Panel da janela */
			panelMain = new JPanel();

			/* Transparente */
			panelMain.setOpaque(false);

			/* Layout box */
			panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));
		}
		return panelMain;
	}

	
	
	
	/**
	 * Replaces the inherited button bar with this class's own bar. The preferred width of 0 leaves
	 * the width to the enclosing layout, while the height is fixed at 40.
	 */
	@Override
	public JPanel getBarraBotoes() {
		if (jpBarraBotoes == null) {
			jpBarraBotoes = new JPanel();
			jpBarraBotoes.setBackground(Color.WHITE);
			jpBarraBotoes.setPreferredSize(new Dimension(0, 40));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			jpBarraBotoes.setLayout(layout);
			jpBarraBotoes.add(getBotaoOK());
			jpBarraBotoes.add(getBotaoSair());
		}
		return jpBarraBotoes;
	}
	
	/**
	 * getAcaoBotaoAbrir is read only once, when the button is created, so changing the action
	 * later has no effect on an existing button.
	 */
	private BBJButton getBotaoOK() {
		if (botaoOK == null) {
			
			botaoOK = getBotaoFactory().novoBotao("ABRIR", getAcaoBotaoAbrir());
			botaoOK.setPreferredSize(new Dimension(80, 18));
		}
		return botaoOK;
	}
	
	private BBJButton getBotaoSair() {
		if (botaoSair == null) {
			
			FecharAction fecharAction = getActionFactory().novoFecharAction();
			botaoSair = getBotaoFactory().novoFechar(fecharAction);
			botaoSair.setPreferredSize(new Dimension(80, 18));
		}
		return botaoSair;
	}

	


	/**
	 * Opens the popup with a null context, then puts focus on the open button.
	 */
	@Override
	public void Show() {
		doShow(null);
		getBotaoOK().requestFocus();
	}
	
}
