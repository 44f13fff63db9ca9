/*
 * Vertical list built from an array whose items must be PropertyList objects: items flagged as
 * checkbox become CheckBoxItem entries, the others plain BBJLabel captions. The boxes act as a
 * single choice, since each click goes through selecionarObjeto, which unchecks the previous box,
 * records the chosen item in selected and notifies the one registered ActionListener with the
 * command "SELECIONOU". carregaLista may be called again to replace the contents, and it clears
 * the selection.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.PropertyList;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

@SuppressWarnings({
		"serial", "unchecked", "rawtypes"
})
public class BBJCheckBoxList < T > extends JPanel
{
	private T[] opcoesLista;
	private JScrollPane scroll = new JScrollPane();
	private boolean zebrado = true;
	private ActionListener actionListener;
	private CheckBoxItem selectedCheck = null;
	private T selected;
	
	public void deselectAllRows()
	{
		
	}
	
	public void addActionListener(ActionListener actionListener)
	{
		// Only one listener is kept; a later call replaces the earlier one.
		this.actionListener = actionListener;
	}

	public BBJCheckBoxList()
	{
		zebrado = true;
		scroll.add(this);
		scroll.setOpaque(false);
		setOpaque(false);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public BBJCheckBoxList(T[] opcoes)
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		carregaLista(opcoes);
		scroll.add(this);
		scroll.setOpaque(false);
		zebrado = true;
		
	}

	public void carregaLista(T[] opcoes)
	{
		opcoesLista = opcoes;
		selected = null;
		selectedCheck = null;
		// Old items are removed before rebuilding, and updateUI and validate at the end make the
		// new children show.
		removeAll();
		CheckBoxItem check;
		BBJLabel label;

		for (int icnt = 0; icnt < opcoesLista.length; icnt++)
		{
			// Each element is cast to PropertyList, so any other type throws ClassCastException
			// here.
			PropertyList propertyList = (PropertyList) opcoes[icnt];
			if( propertyList.isCheckbox() ) {
				check = new CheckBoxItem(opcoes[icnt]);
				add(Box.createRigidArea(new Dimension(5, 0)));
				add(check);
			} else {
				label = new BBJLabel(propertyList.getDescricao());
				add(Box.createRigidArea(new Dimension(2, 10)));
				add(label);
			}
		}
		updateUI();
		validate();
	}

	public T getSelected()
	{
		return selected;
	}

	public void selecionarObjeto(CheckBoxItem selectedCheck)
	{
		// setSelected does not fire an action event, so unchecking the previous box does not
		// re-enter this method.
		if (this.selectedCheck != null && this.selectedCheck != selectedCheck)
		{
			this.selectedCheck.setSelected(false);
		}

		// Clicking the current box again leaves it unchecked, which clears the selection; the
		// event is fired in both cases.
		if (selectedCheck.isSelected())
		{
			this.selected = selectedCheck.getPropertyList();
			this.selectedCheck = selectedCheck;
			this.repaint();
		}
		else
		{
			selected = null;
			this.selectedCheck = null;
		}
		fireAction("SELECIONOU");

	}

	public boolean isZebrado()
	{
		return zebrado;
	}

	public void setZebrado(boolean zebrado)
	{
		this.zebrado = zebrado;
	}

	public void fireAction(String command)
	{
		// Every event carries this list as source and the id 2008.
		ActionEvent evt = new ActionEvent(this, 2008, command);
		fireAction(evt);
	}

	public void fireAction(ActionEvent event)
	{

		if ((actionListener != null) && (event != null))
		{
			actionListener.actionPerformed(event);
		}

	}

	private class CheckBoxItem extends JCheckBox implements ActionListener
	{
		private T propertyList = null;

		public CheckBoxItem(T propertyList)
		{
			super(propertyList.toString());
			this.propertyList = propertyList;
			setFont(BBJEstilos.LABELTEXTO.getFont());
			setForeground(BBJEstilos.LABELTEXTO.getColor());
			setFocusable(true);
			setOpaque(false);
			// Listening to itself sends each user click into selecionarObjeto of the enclosing
			// list.
			addActionListener(this);
		}

		public T getPropertyList()
		{
			return propertyList;
		}

		public void setPropertyList(T propertyList)
		{
			this.propertyList = propertyList;
		}

		public void actionPerformed(ActionEvent e)
		{
			selecionarObjeto(this);
		}

	}

	public int tamanhoDaLista()
	{
		// Needs carregaLista to have run, since the no-argument constructor leaves opcoesLista
		// null.
		return opcoesLista.length;
	}

	public int getIndexByKey(BBJTextLabel texto)
	{
		return 0;
	}

	public void selectRow(int i)
	{
		
	}

	public String[] getRow(int i)
	{
		return null;
	}

	public void makeRowVisible(int localizacao)
	{
		
		
	}

}
