/*
 * Shows a checkbox followed by a styled label in one transparent row, and carries an id, a
 * caption, an optional plugin TO and an inactive flag. Selection and action listeners go straight
 * to the checkbox, which getCheckbox creates lazily the first time any of these is used.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class JCheckBoxLabel extends JPanel {
	private JCheckBox checkbox = null;
	private String texto;
	private String id;
	private PluginTOAbstrato pluginTOAbstrato;
	private boolean inativo = false;

	public void addActionListener(ActionListener listener){
		// Listeners fire only on checkbox clicks, not on clicks over the label.
		getCheckbox().addActionListener(listener);

	}

	/**
	 * Both constructors store the fields before calling initComponents, because the label is built
	 * from texto at that point.
	 */
	public JCheckBoxLabel(String id, String texto) {
		super();
		this.texto = texto;
		this.id = id;
		initComponents();
	}

	public JCheckBoxLabel(String id, PluginTOAbstrato to, String nomeCaption) {
		super();
		this.pluginTOAbstrato = to;
		this.texto = nomeCaption;
		this.id = id;
		this.initComponents();
	}

	public PluginTOAbstrato getPluginTOAbstrato() {
		return pluginTOAbstrato;
	}

	public void setPluginTOAbstrato(PluginTOAbstrato pluginTOAbstrato) {
		this.pluginTOAbstrato = pluginTOAbstrato;
	}

	/**
	 * This method initializes this
	 */
	private void initComponents() {
		// The panel is not opaque, so the parent's background shows behind the checkbox and label.
		setOpaque(false);
		setLayout(new BoxLayout (this, BoxLayout.X_AXIS));
		add(getCheckbox());
		JLabel labelTexto = new JLabel(texto);
		labelTexto.setFont(BBJEstilos.LABELTEXTO.getFont());
		labelTexto.setForeground(BBJEstilos.LABELTEXTO.getColor());
		add(labelTexto);

		Dimension dim = new Dimension(100, 20);
		setPreferredSize(dim);
	}

	public JCheckBox getCheckbox() {
		if(checkbox == null){
			checkbox = new JCheckBox();
			checkbox.setFont(BBJEstilos.LABELTEXTO.getFont());
			checkbox.setForeground(BBJEstilos.LABELTEXTO.getColor());
			checkbox.setOpaque(false);
		}
		return checkbox;
	}

	public boolean isSelected() {
		return getCheckbox().isSelected();
	}

	public void setSelected(boolean selected) {
		getCheckbox().setSelected(selected);
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isInativo() {
		return inativo;
	}

	/**
	 * Um item inativo fica desabilitado e sempre marcado.
	 * @param inativo the inativo to set
	 */
	public void setInativo(boolean inativo) {
		this.inativo = inativo;
		// Setting inactive to false re-enables the checkbox but leaves it selected; only true
		// changes the selection.
		getCheckbox().setEnabled(inativo?false:true);
		if (inativo) {
			setSelected(true);
		}
	}

}
