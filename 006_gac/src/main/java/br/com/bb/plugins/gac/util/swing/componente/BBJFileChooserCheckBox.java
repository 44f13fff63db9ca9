/*
 * Swing panel that adds a checkbox labelled "Padrão" to the file-chooser panel it extends. Each
 * constructor first runs the matching superclass constructor, which builds the title label, text
 * field and chooser button, and only then calls adicionaCheckBoxPadrao. The checkbox therefore
 * always comes after the button in the panel. The checkbox is built lazily by getCheckBoxPadrao
 * and shared with callers that read its state.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBJFileChooserCheckBox extends BBJFileChooser {

	private BBJCheckBox checkBoxPadrao;
	
	private static final long serialVersionUID = 1L;

	public BBJFileChooserCheckBox(String nomelabel, String nomebutton) {
		super(nomelabel, nomebutton);
		adicionaCheckBoxPadrao();
	}

	public BBJFileChooserCheckBox(String titulo, String nomeBotao, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura,
			boolean somenteDiretorio) {
		super(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura,
				somenteDiretorio);
		adicionaCheckBoxPadrao();
	}
	
	public BBJFileChooserCheckBox(String titulo, String nomeBotao, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel,
			boolean somenteDiretorio) {
		super(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura, larguralabel,
				somenteDiretorio);
		adicionaCheckBoxPadrao();
	}	

	public BBJFileChooserCheckBox(String titulo, String nomeBotao, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		super(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura, larguralabel);
		adicionaCheckBoxPadrao();
	}

	public BBJFileChooserCheckBox(String titulo, String nomeBotao, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura) {
		super(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura);
		adicionaCheckBoxPadrao();
	}

	public BBJFileChooserCheckBox(String titulo, String nomeBotao, int maxchar, boolean isEditavel, int posicaoLabel) {
		super(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel);
		adicionaCheckBoxPadrao();
	}

	public BBJFileChooserCheckBox(String nomelabel, String nomebutton, int largura, int larguraLabel) {
		super(nomelabel, nomebutton, largura, larguraLabel);
		adicionaCheckBoxPadrao();
	}
	
	/**
	 * Must run after super(...) has finished, because initialize has then set the BoxLayout and
	 * added the label, field and button, so the checkbox is appended last along the layout axis.
	 */
	private void adicionaCheckBoxPadrao() {
		add(getCheckBoxPadrao());
	}

	/**
	 * Creates the checkbox on first call and returns that same instance afterwards, so callers and
	 * the panel share one component; its tooltip is looked up by the message key "MH120" through
	 * getMensagem.
	 */
	public BBJCheckBox getCheckBoxPadrao() {
		if (checkBoxPadrao == null) {
			checkBoxPadrao = new BBJCheckBox("Padr\u00e3o");
			checkBoxPadrao.setToolTipText(getMensagem("MH120"));
			checkBoxPadrao.setName("checkBoxPadrao");
			// Left non-opaque so it does not paint its own background over the panel.
			checkBoxPadrao.setOpaque(false);
		}
		
		return checkBoxPadrao;
	}
}
