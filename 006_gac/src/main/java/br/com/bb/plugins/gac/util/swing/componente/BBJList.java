package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * Keeps an internal JList that holds the model; this object's own JList state is not used for
 * data.
 */
public class BBJList extends JList
	{
	private javax.swing.JList jList;
	private boolean clear;

	private Collection colecao = null;
	private javax.swing.DefaultListModel model = null;
	private BBJText campoDeProcura;

    /**
	 * Construtor Padrao
	 */
	public BBJList()
		{
		super();
		setjList(new javax.swing.JList());
		}

	

	/**
	 * Setter da lista padrao.
	 * @param jList
	 */
	public void setjList(JList jList)
		{
		this.jList = jList;
		}

	/**
	 * Getter da lista padrao.
	 * @return JList
	 */
	public JList getjList()
		{
		return jList;
		}
	
	
	/**
	 * Getter do check de clear
	 * @return boolean
	 */
	public boolean isClear()
		{
		return clear;
		}

	/**
	 * Setter do check de clear
	 * @param b
	 */
	public void setClear(boolean b)
		{
		clear = b;
		}
	
	
	
	
	
	
	
	
	/**
	 * Limpa toda a colecao
	 */
	public void clearAll()
		{
		if (getjList().getModel() != null)
			{
			try
				{
				// Uses the field directly, not getListModel, so a null model throws here and is
				// only logged.
				model.removeAllElements();
				colecao = new ArrayList();
				getjList().validate();
				}
			catch (Exception e)
				{
				UtilLog.getLog().debug(e);
				}

			}
		}

	
	/**
	 * Seta uma colecao no jList
	 * @param colecao
	 */
	public void setCollection(Collection colecao)
		{
		this.colecao = colecao;
		atualizaLista();
		}
	
	
	
	/**
	 * Obtem a colecao de objetos contida na lista
	 * @return
	 */
	public Collection getCollection()
		{
		return colecao;
		}

	
	
	/**
	 * Adiciona um objecto a lista.
	 * @param object
	 */
	public void addObject(Object object)
		{
		if (colecao == null)
			colecao = new ArrayList();

		colecao.add(object);
		atualizaLista();
		}

	
	/**
	 * Remove um objecto da lista.
	 * @param object
	 */
	public void removeObject(Object object)
		{
		excluiObjeto(object);
		}



	
	public DefaultListModel getListModel(){
		if (model == null) {
			model = new DefaultListModel();
		}
		return model;
	}
	
	
	
	public Set getHashSet()
		{
		Set hashColecao = new HashSet();
		if (colecao != null)
			hashColecao.addAll(colecao);
		return hashColecao;
		}

	
	private void atualizaLista()
		{
		// The collection is read in iteration order; a fresh model replaces the old one on every update.
		List list = new ArrayList(colecao);
		model = new javax.swing.DefaultListModel();
		for (int i = 0; i < list.size(); i++)
			{
			model.addElement(list.get(i));
			}
		getjList().setModel(model);
		}

	
	/**
	 * Exclui o objeto informado da lista.
	 * @param obj
	 */
	public void excluiObjeto(Object obj)
		{
		// clearAll replaces colecao with a new list, so the reference is kept here and restored
		// afterwards.
		Collection c = colecao;
		c.remove(obj);
		clearAll();
		this.colecao = c;
		atualizaLista();
		}

	
	/**
	 * Obte o objeto selecioando na lista.
	 * @return
	 */
	public Object getObjetoSelecionado()
		{
		if (getjList().getSelectedIndex() != -1)
			{
			ArrayList list = new ArrayList();
			list.addAll(colecao);
			// Index in the view equals position in the collection only while the model is rebuilt
			// from it in order.
			return list.get(getjList().getSelectedIndex());
			}
		return null;
		}

	
	
	/**
	 * Exclui o objeto selecionado da lista.
	 */
	public void excluiObjetoSelecionado()
		{
        // With no selection this removes null from the collection, which removes nothing.
        excluiObjeto(getObjetoSelecionado());
		}

	
	public String getValueAt(int index)
		{
		// Reads getListModel, which returns the model last built by atualizaLista.
		return (getListModel().get(index) == null) ? "" : getListModel().get(index).toString();
		}

	
	public int rowCount()
		{
		return getListModel().getSize();
		}

	
	/**
	 * Busca nao implementada; sempre retorna -1.
	 * @param text
	 * @return
	 */
	public int search(String text)
		{
		int i = -1;

		return i;
		}

	public final void setSelectedIndex(int index)
		{
		this.getjList().setSelectedIndex(index);
		try
			{

			// getCellBounds gives null for an index out of range; the exception from that is
			// ignored.
			this.getjList().scrollRectToVisible(this.getjList().getCellBounds(index, index));

			}
		catch (Exception ex)
			{
			}
		}

	public int getSelectedIndex()
		{
		return this.getjList().getSelectedIndex();
		}
}
