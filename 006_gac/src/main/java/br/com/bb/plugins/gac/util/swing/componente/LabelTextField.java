/*
 * Panel built only for a ServicoTO: a label with its description above a text field holding its
 * purge frequency, stacked vertically. For any other argument, the panel stays empty and both
 * getters return null until setters are used.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.ServicoTO;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class LabelTextField<T> extends JPanel {

	private BBJText text;
	private BBJLabel label;
	

	public LabelTextField(T opcao) {
		if(opcao instanceof ServicoTO){
			ServicoTO srvc =	(ServicoTO) opcao;
			// The label and text fields are created here, before their text is set.
			label = new BBJLabel(srvc.getTextoDescricao());
			text = new BBJText();
			text.setText(Integer.toString(srvc.getNumeroFrequenciaExpurgo()));
			
			this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
			this.add(label);
			this.add(text);
			// In this vertical layout, the rigid area adds 10 pixels of width and no height below
			// the field.
			this.add(Box.createRigidArea(new Dimension(10,0)));
		}
		

	}

	public BBJLabel getLabel() {
		return label;
	}

	public void setLabel(BBJLabel label) {
		this.label = label;
	}

	public BBJText getTxtLabel() {
		return text;
	}

	public void setTxtLabel(BBJText txt) {
		this.text = txt;
	}

}
