// Stand-in for com.ibm.webrunner.widget.MultiColumnListbox (VisualAge-era AWT widgets): a list of
// rows (Object[] with an optional key) under a caption bar of columns. Rows can be selected (one or,
// with multiple selections, several), looked up by key and sorted by a column's SelectionSorter.
// A click on a caption sorts by that column (again on the same column reverses the order); a click
// on a row selects it. Only user actions fire ListboxListener/ItemListener events, not calls.
// It paints itself; the scroll bar is added only once the list is shown, so rows and selection
// also work without a display.
package com.ibm.webrunner.widget;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiColumnListbox extends Panel implements ItemSelectable {
	private static class Linha {
		Object[] valores;
		Object chave;
		boolean selecionada;

		Linha(Object[] valores, Object chave) {
			this.valores = valores;
			this.chave = chave;
		}
	}

	private final List<ListboxColumn> colunas = new ArrayList<ListboxColumn>();
	private final List<Linha> linhas = new ArrayList<Linha>();
	private final List<ListboxListener> ouvintes = new ArrayList<ListboxListener>();
	private ItemListener ouvintesItem;
	private int colunaSelecionada = -1;
	private int colunaOrdenada = -1;
	private boolean multiplasSelecoes = false;
	private boolean selecionavel = true;
	private int primeiraLinha = 0;
	private Scrollbar barra;

	private Color fundoTitulo = Color.lightGray;
	private Color frenteTitulo = Color.black;
	private int alturaTitulo = 20;
	private Color fundoSelecao = new Color(0, 0, 128);
	private Color frenteSelecao = Color.white;
	private Color corSeparador = Color.lightGray;
	private boolean separadorHorizontal = false;
	private boolean separadorVertical = true;

	public MultiColumnListbox() {
		setLayout(new BorderLayout());
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK);
	}

	// ---- colunas

	public void addColumn(String rotulo) {
		colunas.add(new ListboxColumn(rotulo));
		repaint();
	}

	public ListboxColumn getColumnInfo(int coluna) {
		return colunas.get(coluna);
	}

	public int getColumnCount() {
		return colunas.size();
	}

	public void selectColumn(int coluna) {
		colunaSelecionada = coluna;
	}

	/**
	 * Sorts the rows by the selected column with that column's sorter; a column without a sorter is
	 * not sortable. Selection and keys move with their rows.
	 */
	public void sort() {
		if (colunaSelecionada < 0 || colunaSelecionada >= colunas.size())
			return;
		final SelectionSorter sorter = colunas.get(colunaSelecionada).getSorter();
		if (sorter == null)
			return;
		final int c = colunaSelecionada;
		Collections.sort(linhas, new Comparator<Linha>() {
			public int compare(Linha a, Linha b) {
				return sorter.compare(valor(a, c), valor(b, c));
			}
		});
		colunaOrdenada = c;
		repaint();
	}

	// ---- linhas

	public void addRow(Object[] linha) {
		addRow(linha, null);
	}

	public void addRow(Object[] linha, Object chave) {
		linhas.add(new Linha(linha, chave));
		ajustarBarra();
		repaint();
	}

	public void addRows(Object[][] novas) {
		for (int i = 0; i < novas.length; i++)
			linhas.add(new Linha(novas[i], null));
		ajustarBarra();
		repaint();
	}

	public void replaceRow(Object[] linha, int indice) {
		if (indice < 0 || indice >= linhas.size())
			return;
		linhas.get(indice).valores = linha;
		repaint();
	}

	public void removeRow(int indice) {
		linhas.remove(indice);
		ajustarBarra();
		repaint();
	}

	public void removeAllRows() {
		linhas.clear();
		primeiraLinha = 0;
		ajustarBarra();
		repaint();
	}

	public Object[] getRow(int indice) {
		return linhas.get(indice).valores;
	}

	public int getRowCount() {
		return linhas.size();
	}

	public int getIndexByKey(Object chave) {
		for (int i = 0; i < linhas.size(); i++)
			if (chave != null && chave.equals(linhas.get(i).chave))
				return i;
		return -1;
	}

	// ---- selecao

	public int getSelectedIndex() {
		for (int i = 0; i < linhas.size(); i++)
			if (linhas.get(i).selecionada)
				return i;
		return -1;
	}

	public int[] getSelectedIndexes() {
		int n = 0;
		for (Linha l : linhas)
			if (l.selecionada)
				n++;
		int[] indices = new int[n];
		n = 0;
		for (int i = 0; i < linhas.size(); i++)
			if (linhas.get(i).selecionada)
				indices[n++] = i;
		return indices;
	}

	/** The selected row's values; an empty array when no row is selected (callers test its length). */
	public Object[] getSelectedRow() {
		int i = getSelectedIndex();
		return i < 0 ? new Object[0] : linhas.get(i).valores;
	}

	public Object[][] getSelectedRows() {
		int[] indices = getSelectedIndexes();
		Object[][] selecionadas = new Object[indices.length][];
		for (int i = 0; i < indices.length; i++)
			selecionadas[i] = linhas.get(indices[i]).valores;
		return selecionadas;
	}

	/**
	 * Without multiple selections the row replaces the selection; an index out of range is ignored.
	 */
	public void selectRow(int indice) {
		if (indice < 0 || indice >= linhas.size())
			return;
		if (!multiplasSelecoes)
			for (Linha l : linhas)
				l.selecionada = false;
		linhas.get(indice).selecionada = true;
		repaint();
	}

	public void selectRowByKey(String chave) {
		selectRow(getIndexByKey(chave));
	}

	public void selectAllRows() {
		for (Linha l : linhas)
			l.selecionada = true;
		repaint();
	}

	public void deselectAllRows() {
		for (Linha l : linhas)
			l.selecionada = false;
		repaint();
	}

	public void makeRowVisible(int indice) {
		int visiveis = Math.max(1, linhasVisiveis());
		if (indice < primeiraLinha)
			primeiraLinha = Math.max(0, indice);
		else if (indice >= primeiraLinha + visiveis)
			primeiraLinha = indice - visiveis + 1;
		if (barra != null)
			barra.setValue(primeiraLinha);
		repaint();
	}

	public boolean getMultipleSelections() {
		return multiplasSelecoes;
	}

	public void setMultipleSelections(boolean multiplas) {
		multiplasSelecoes = multiplas;
	}

	public void setSelectable(boolean selecionavel) {
		this.selecionavel = selecionavel;
	}

	// ---- ouvintes

	public void addListboxListener(ListboxListener ouvinte) {
		ouvintes.add(ouvinte);
	}

	public synchronized void addItemListener(ItemListener ouvinte) {
		ouvintesItem = java.awt.AWTEventMulticaster.add(ouvintesItem, ouvinte);
	}

	public synchronized void removeItemListener(ItemListener ouvinte) {
		ouvintesItem = java.awt.AWTEventMulticaster.remove(ouvintesItem, ouvinte);
	}

	public Object[] getSelectedObjects() {
		return getSelectedRows();
	}

	// ---- aparencia

	public void setCaptionBarBackground(Color cor) {
		fundoTitulo = cor;
	}

	public void setCaptionBarForeground(Color cor) {
		frenteTitulo = cor;
	}

	public void setCaptionBarHeight(int altura) {
		alturaTitulo = altura;
	}

	public void setContinuousDrag(boolean continuo) {
	}

	public void setHorizontalSeparatorVisible(boolean visivel) {
		separadorHorizontal = visivel;
	}

	public void setVerticalSeparatorVisible(boolean visivel) {
		separadorVertical = visivel;
	}

	public void setSelectionBackground(Color cor) {
		fundoSelecao = cor;
	}

	public void setSelectionForeground(Color cor) {
		frenteSelecao = cor;
	}

	public void setSeparatorColor(Color cor) {
		corSeparador = cor;
	}

	// ---- desenho e eventos do usuario

	public void addNotify() {
		super.addNotify();
		if (barra == null) {
			barra = new Scrollbar(Scrollbar.VERTICAL);
			barra.addAdjustmentListener(new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e) {
					primeiraLinha = e.getValue();
					repaint();
				}
			});
			add(barra, BorderLayout.EAST);
			ajustarBarra();
		}
	}

	private void ajustarBarra() {
		if (barra != null)
			barra.setValues(primeiraLinha, Math.max(1, linhasVisiveis()), 0, Math.max(linhas.size(), 1));
	}

	private int alturaLinha() {
		FontMetrics fm = getFont() != null ? getFontMetrics(getFont()) : null;
		return fm != null ? fm.getHeight() + 2 : 16;
	}

	private int linhasVisiveis() {
		return (getHeight() - alturaTitulo) / alturaLinha();
	}

	private static Object valor(Linha l, int coluna) {
		return l.valores != null && coluna < l.valores.length ? l.valores[coluna] : null;
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		int largura = getWidth() - (barra != null ? barra.getWidth() : 0);
		int altura = getHeight();
		int al = alturaLinha();
		FontMetrics fm = g.getFontMetrics();
		g.setColor(getBackground() != null ? getBackground() : Color.white);
		g.fillRect(0, 0, largura, altura);
		g.setColor(fundoTitulo);
		g.fillRect(0, 0, largura, alturaTitulo);
		int y = alturaTitulo;
		for (int i = primeiraLinha; i < linhas.size() && y < altura; i++, y += al) {
			Linha l = linhas.get(i);
			if (l.selecionada) {
				g.setColor(fundoSelecao);
				g.fillRect(0, y, largura, al);
			}
			int x = 0;
			for (int c = 0; c < colunas.size(); c++) {
				ListboxColumn col = colunas.get(c);
				if (!col.isVisible())
					continue;
				Object v = valor(l, c);
				String texto = v == null ? "" : v.toString();
				int tx = x + 3;
				if (col.getAlignment() == Alignment.RIGHT)
					tx = x + col.getWidth() - fm.stringWidth(texto) - 3;
				else if (col.getAlignment() == Alignment.CENTER)
					tx = x + (col.getWidth() - fm.stringWidth(texto)) / 2;
				g.setColor(l.selecionada ? frenteSelecao : (getForeground() != null ? getForeground() : Color.black));
				Graphics gc = g.create(x, y, col.getWidth(), al);
				gc.drawString(texto, tx - x, fm.getAscent() + 1);
				gc.dispose();
				x += col.getWidth();
			}
			if (separadorHorizontal) {
				g.setColor(corSeparador);
				g.drawLine(0, y + al - 1, largura, y + al - 1);
			}
		}
		int x = 0;
		for (int c = 0; c < colunas.size(); c++) {
			ListboxColumn col = colunas.get(c);
			if (!col.isVisible())
				continue;
			g.setColor(frenteTitulo);
			String rotulo = col.getLabel() == null ? "" : col.getLabel();
			if (c == colunaOrdenada && col.getSorter() != null)
				rotulo += col.getSorter().getSortOrder() == SelectionSorter.DESCENDING ? " \u25bc" : " \u25b2";
			g.drawString(rotulo, x + 3, (alturaTitulo + fm.getAscent()) / 2);
			x += col.getWidth();
			g.setColor(separadorVertical ? corSeparador : fundoTitulo);
			g.drawLine(x - 1, 0, x - 1, separadorVertical ? altura : alturaTitulo);
		}
		g.setColor(corSeparador);
		g.drawRect(0, 0, largura - 1, altura - 1);
		super.paint(g);
	}

	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (e.getID() != MouseEvent.MOUSE_PRESSED || !isEnabled())
			return;
		requestFocus();
		if (e.getY() < alturaTitulo) {
			int c = colunaEm(e.getX());
			if (c >= 0 && colunas.get(c).getSorter() != null) {
				SelectionSorter s = colunas.get(c).getSorter();
				if (c == colunaOrdenada)
					s.setSortOrder(s.getSortOrder() == SelectionSorter.ASCENDING ? SelectionSorter.DESCENDING : SelectionSorter.ASCENDING);
				selectColumn(c);
				sort();
			}
			return;
		}
		int indice = primeiraLinha + (e.getY() - alturaTitulo) / alturaLinha();
		if (indice < linhas.size())
			selecionarPeloUsuario(indice, multiplasSelecoes && (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0);
	}

	protected void processMouseWheelEvent(MouseWheelEvent e) {
		super.processMouseWheelEvent(e);
		primeiraLinha = Math.max(0, Math.min(linhas.size() - 1, primeiraLinha + e.getWheelRotation() * 3));
		if (barra != null)
			barra.setValue(primeiraLinha);
		repaint();
	}

	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
		if (e.isConsumed() || e.getID() != KeyEvent.KEY_PRESSED || linhas.isEmpty())
			return;
		int atual = getSelectedIndex();
		if (e.getKeyCode() == KeyEvent.VK_DOWN && atual < linhas.size() - 1)
			selecionarPeloUsuario(atual + 1, false);
		else if (e.getKeyCode() == KeyEvent.VK_UP && atual > 0)
			selecionarPeloUsuario(atual - 1, false);
	}

	private int colunaEm(int xClique) {
		int x = 0;
		for (int c = 0; c < colunas.size(); c++) {
			if (!colunas.get(c).isVisible())
				continue;
			x += colunas.get(c).getWidth();
			if (xClique < x)
				return c;
		}
		return -1;
	}

	private void selecionarPeloUsuario(int indice, boolean alternar) {
		if (!selecionavel)
			return;
		if (alternar && linhas.get(indice).selecionada) {
			linhas.get(indice).selecionada = false;
			avisar(indice, false);
		} else {
			if (!alternar)
				for (int i = 0; i < linhas.size(); i++)
					if (linhas.get(i).selecionada && i != indice) {
						linhas.get(i).selecionada = false;
						avisar(i, false);
					}
			linhas.get(indice).selecionada = true;
			avisar(indice, true);
		}
		makeRowVisible(indice);
	}

	private void avisar(int indice, boolean selecionada) {
		ListboxEvent evento = new ListboxEvent(this, indice);
		for (ListboxListener o : new ArrayList<ListboxListener>(ouvintes)) {
			if (selecionada)
				o.rowSelected(evento);
			else
				o.rowDeselected(evento);
		}
		ItemListener item = ouvintesItem;
		if (item != null)
			item.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(indice),
					selecionada ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}
}
