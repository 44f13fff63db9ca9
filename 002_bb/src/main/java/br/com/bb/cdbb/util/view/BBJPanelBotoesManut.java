package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.componente.BBJButton;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Painel com a barra de botões de manutenção, que repassa ao listener o
 * texto do botão acionado.
 * 
 */
public class BBJPanelBotoesManut extends JPanel implements ActionListener {

	private ActionListener listener;

	/** Variaveis dos tipos de botao **/
	public static final int BOTOESMANUTENCAO = 1;

	public static final int BOTOESINCLUSAO = 2;

	public static final int BOTOESEXECUTAR = 3;

	private static final int BOTOESCUSTOMIZADOS = 4;

	private String[] botoes = null;

	private int alinhamento = FlowLayout.RIGHT;

	private int opcao = BOTOESMANUTENCAO;

	private boolean adicionarbotaovoltar = true;

	public BBJPanelBotoesManut() {
		initComponents();
	}

	public BBJPanelBotoesManut(int opcao) {
		this.opcao = opcao;
		initComponents();
	}

	public BBJPanelBotoesManut(String[] botoes) {
		this(botoes, FlowLayout.RIGHT);
	}

	public BBJPanelBotoesManut(String[] botoes, int alinhamento) {
		this(botoes, alinhamento, true);

	}

	public BBJPanelBotoesManut(String[] botoes, int alinhamento,
			boolean adicionarbotaovoltar) {
		this.alinhamento = alinhamento;
		opcao = BOTOESCUSTOMIZADOS;
		this.adicionarbotaovoltar = adicionarbotaovoltar;
		this.botoes = botoes;
		initComponents();
	}

	private void initComponents() {
		this.setOpaque(false);
		setPreferredSize(new Dimension(0, 40));
		FlowLayout flayout = new FlowLayout();
		flayout.setAlignment(alinhamento);
		setLayout(flayout);
		carregaBotoes();
	}

	private void carregaBotoes() {

		if (opcao == BOTOESMANUTENCAO) {
			add(getButton("NOVO"));
			add(getButton("EDITAR"));
			add(getButton("EXCLUIR"));
			add(getButton("IMPRIMIR"));
		} else if (opcao == BOTOESINCLUSAO) {
			add(getButton("CONFIRMAR"));

		} else if (opcao == BOTOESEXECUTAR) {
			add(getButton("EXECUTAR"));
		} else if (opcao == BOTOESCUSTOMIZADOS) {
			// botoes must not be null in custom mode, nor may any entry be null.
			for (int icnt = 0; icnt < botoes.length; icnt++) {
				add(getButton(botoes[icnt]));
				// Clears the flag on the field itself, so it stays off for later reloads through
				// setBotoes.
				if (botoes[icnt].equals("VOLTAR") || botoes[icnt].equals("FECHAR"))
					adicionarbotaovoltar = false;
			}
		}

		if (adicionarbotaovoltar)
			add(getButton("VOLTAR"));
	}

	private void removeBotoes() {
		removeAll();
	}

	/**
	 * Reloads in the current mode; new labels only take effect when the panel is in custom mode.
	 */
	public void setBotoes(String[] botoes) {
		removeBotoes();
		this.botoes = botoes;
		carregaBotoes();
		// Java 7+ requires the tree lock for validateTree
		synchronized (getTreeLock()) { this.validateTree(); }
	}

	private BBJButton getButton(String texto) {
		BBJButton button = new BBJButton(texto);
		int i_width = button.getTextoWidth();
		// Width is at least 80 px, so short labels line up.
		if (i_width < 80)
			i_width = 80;
		button.setSize(new Dimension(i_width, 18));
		button.addActionListener(this);
		return button;
	}

	/**
	 * Repassa ao listener um evento com o texto do botao acionado.
	 * 
	 * @param e
	 *            Evento do botao
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj instanceof BBJButton) {
			BBJButton button = (BBJButton) obj;
			fireAction(button.getTexto());
		}
	}

	public void fireAction(String command) {
		// The event's action command is the button text; listeners match on these labels.
		ActionEvent evt = new ActionEvent(this, 2008, command);
		fireAction(evt);
	}

	public void fireAction(ActionEvent event) {
		if (listener != null) {
			listener.actionPerformed(event);
		}
	}

	/**
	 * Only one listener is kept; each call replaces the previous one.
	 */
	public void addActionListener(ActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Seta o texto de um botao ja existente no Panel
	 * 
	 * @param posic
	 *            Posicao do component a ser alterado no array do Panel.
	 * @param texto
	 *            novo Texto do botao
	 */
	public void setTexto(int posic, String texto) {
		// A negative posic throws from getComponent.
		if (posic < getComponents().length
				&& getComponent(posic) instanceof BBJButton) {
			BBJButton button = (BBJButton) getComponent(posic);
			button.setTexto(texto);
			button.setSize();
		}
	}

	/**
	 * @return the adicionarbotaovoltar
	 */
	public boolean isAdicionarbotaovoltar() {
		return adicionarbotaovoltar;
	}

	/**
	 * @param adicionarbotaovoltar
	 *            the adicionarbotaovoltar to set
	 */
	public void setAdicionarbotaovoltar(boolean adicionarbotaovoltar) {
		this.adicionarbotaovoltar = adicionarbotaovoltar;
	}

}
