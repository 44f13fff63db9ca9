/*
 * JList that draws each entry as a radio button followed by its text, with the radio checked on
 * the selected row and optional alternating white and light grey row backgrounds. The typed
 * getSelected and carregaLista wrap JList's untyped selection and data calls.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

@SuppressWarnings("unchecked")
public class BBJRadioButtonList<T> extends JList{

	private T[] opcoesLista;
	private JScrollPane scroll = new JScrollPane();
	private boolean zebrado = true;
	
	
	public BBJRadioButtonList() {
		super();
		zebrado = true;
		setCellRenderer(new RadioButtonListCellRenderer());
		scroll.add(this);
	}
	
	public BBJRadioButtonList(Object[] opcoes) {
		super();
		this.opcoesLista = (T[]) opcoes;
		setListData(opcoesLista);
		setCellRenderer(new RadioButtonListCellRenderer());
		JScrollPane scroll = new JScrollPane();
		scroll.add(this);
		zebrado = true;
	}
	
	/**
	 * setListData installs a new model, which also clears the current selection.
	 */
	public void carregaLista(T[] opcoes) {
		this.opcoesLista = opcoes;
		setListData(opcoesLista);
	}
	
	/**
	 * Returns null when no row is selected.
	 */
	public T getSelected() {
		return (T) super.getSelectedValue();
	}
	
	
	/**
	 * One panel, radio and label are reused for every row; only their state changes per call.
	 */
	private class RadioButtonListCellRenderer extends DefaultListCellRenderer{
		
		private JPanel panel = new JPanel();
		public JRadioButton radioButton;
		
		private final Color linhaBranca = Color.WHITE;
		private final Color linhaCinza = new Color(246, 246, 246);
		
		@Override
		public Component getListCellRendererComponent(JList list,
				Object value, int index,
				boolean isSelected,
				boolean cellHasFocus) {
			
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			
			// DefaultListCellRenderer returns itself here, so this is the same label object on
			// every call and can be added to the panel once.
			JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			label.setOpaque(false);
			label.setFont(new Font("Arial", Font.PLAIN, 12));
			label.setForeground(new Color(102, 102, 102));
			label.setBorder(null);
			
			if(panel.getComponentCount() == 0){
				radioButton = new JRadioButton();
				radioButton.setOpaque(false);
				
				panel.add(Box.createRigidArea(new Dimension(10, 0)));
				panel.add(radioButton);
				panel.add(label);
			}
			
			radioButton.setSelected(isSelected);

            // Even indexes are white and odd ones grey (246, 246, 246); zebrado is read on each
            // render, so setZebrado takes effect at the next repaint.
            if (zebrado) {
            	panel.setBackground((index % 2 == 0) ? linhaBranca : linhaCinza);            	
            }else{
            	panel.setOpaque(false);
            }
		
			return panel;
		}
		
	}


	public boolean isZebrado() {
		return zebrado;
	}

	public void setZebrado(boolean zebrado) {
		this.zebrado = zebrado;
	}
	
}
