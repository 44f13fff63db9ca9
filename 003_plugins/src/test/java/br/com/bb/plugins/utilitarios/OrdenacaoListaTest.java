/*
 * Checks that the two column comparators sort list rows in date and numeric order rather than text
 * order, and that selection and row keys follow the rows. Each test builds the same three-row
 * list, attaches a SelectionSorter with one comparator to one column, selects that column and
 * calls sort.
 */
package br.com.bb.plugins.utilitarios;

import static org.junit.Assert.assertEquals;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.MultiColumnListbox;

import org.junit.Test;

/**
 * List columns sorted with the comparators the list manager gives to date and value columns.
 */
public class OrdenacaoListaTest {

	/**
	 * The rows are chosen so that text order differs from the expected order: as strings the dates
	 * run 01/02/2024, 02/12/2023, 15/01/2024 and the values run 100000, 1250, 99.
	 */
	private MultiColumnListbox lista() {
		MultiColumnListbox lista = new MultiColumnListbox();
		lista.addColumn("Data");
		lista.addColumn("Valor");
		lista.addRow(new Object[] { "15/01/2024", "1250" }, "a");
		lista.addRow(new Object[] { "02/12/2023", "99" }, "b");
		lista.addRow(new Object[] { "01/02/2024", "100000" }, "c");
		return lista;
	}

	@Test
	public void ordenaPorDataDiaMesAno() {
		MultiColumnListbox lista = lista();
		SelectionSorter sorter = new SelectionSorter();
		sorter.setComparator(new BBDateComparator());
		lista.getColumnInfo(0).setSorter(sorter);
		// Row 0 ("15/01/2024", key "a") is selected before sorting so its index can be checked
		// afterwards; chronologically it lands in the middle, at index 1.
		lista.selectRow(0);
		lista.selectColumn(0);
		lista.sort();
		assertEquals("02/12/2023", lista.getRow(0)[0]);
		assertEquals("15/01/2024", lista.getRow(1)[0]);
		assertEquals("01/02/2024", lista.getRow(2)[0]);
		// selection and keys move with their rows
		assertEquals(1, lista.getSelectedIndex());
		assertEquals(2, lista.getIndexByKey("c"));
	}

	@Test
	public void ordenaValoresPeloNumeroDeDigitosDecrescente() {
		MultiColumnListbox lista = lista();
		SelectionSorter sorter = new SelectionSorter();
		sorter.setComparator(new BBNumericStringComparator());
		// In descending order the expected result is 100000, 1250, 99, which is the reverse of
		// their text order.
		sorter.setSortOrder(SelectionSorter.DESCENDING);
		lista.getColumnInfo(1).setSorter(sorter);
		lista.selectColumn(1);
		lista.sort();
		assertEquals("100000", lista.getRow(0)[1]);
		assertEquals("1250", lista.getRow(1)[1]);
		assertEquals("99", lista.getRow(2)[1]);
	}
}
