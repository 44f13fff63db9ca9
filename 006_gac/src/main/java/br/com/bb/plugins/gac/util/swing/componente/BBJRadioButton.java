package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.swing.componente.radiobutton.FormaIdentificacao;

/**
 * O botão de rádio do kit (br.com.bb.cdbb...BBJRadioButton) que pode levar
 * também a forma de identificação que representa; nesse caso o código do
 * botão é o da forma (BBJRadioButtonLabel.setSelected(codigo) o encontra).
 */
public class BBJRadioButton extends br.com.bb.cdbb.util.swing.componente.BBJRadioButton {

	private static final long serialVersionUID = 1L;

	private FormaIdentificacao formaIdentificacao;

	public BBJRadioButton() {
		super();
	}

	public BBJRadioButton(String s) {
		super(s);
	}

	public BBJRadioButton(String s, boolean flag) {
		super(s, flag);
	}

	public BBJRadioButton(String s, boolean flag, int codigo) {
		super(s, flag, codigo);
	}

	public BBJRadioButton(String s, boolean flag, FormaIdentificacao formaIdentificacao) {
		// A null formaIdentificacao throws here, because getCodigo is called on it before the
		// field is set.
		super(s, flag, formaIdentificacao.getCodigo());
		this.formaIdentificacao = formaIdentificacao;
	}

	/**
	 * Null for buttons built with any other constructor.
	 */
	public FormaIdentificacao getFormaIdentificacao() {
		return formaIdentificacao;
	}
}
