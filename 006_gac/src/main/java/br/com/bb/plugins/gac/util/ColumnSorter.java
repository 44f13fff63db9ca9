/*
 * Orders table rows by the unformatted value of a single column, for either ascending or
 * descending sorts. compare casts both rows to the row type, reads that column's value from each,
 * and treats empty strings as null.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.util.Comparator;

public class ColumnSorter<T extends IObjectTableModel> implements Comparator {
	
    int colIndex;
    boolean ascending;
    
	public ColumnSorter(int colIndex, boolean ascending) {
		this.colIndex = colIndex;
		this.ascending = ascending;
	}
    
	public int compare(Object o1, Object o2) {     
        // Comparable objects use compareTo(), all others are compared by toString()
        // This also takes into account ascending or descending orders
    	T alinha1 = (T) o1;
    	T alinha2 = (T) o2;
        Object objeto1 = alinha1.getColumnValueUnformat(colIndex);
        Object objeto2 = alinha2.getColumnValueUnformat(colIndex);

        // Blank text is turned into null so that empty cells sort together with missing values.
        if( objeto1 instanceof String && ((String) objeto1).length() == 0 ) {
            objeto1 = null;
        }
        if( objeto2 instanceof String && ((String) objeto2).length() == 0 ) {
            objeto2 = null;
        }
        
        if( objeto1 == null && objeto2 == null ) {
            return 0;
        }
        
        if( objeto1 == null ) { // null sorts after everything, except null.
            return 1;
        }
        // These null checks run before the ascending flag is consulted, so nulls stay last in
        // descending order as well.
        if( objeto2 == null ) {
            return -1;
        }
        
        if( objeto1 instanceof Comparable ) {
            if( ascending ) {
                return ((Comparable)objeto1).compareTo(objeto2);
            }
            else {
                // Swapping the operands reverses the order: for 5 and 7, ascending returns a
                // negative value and descending returns a positive one.
                return ((Comparable)objeto2).compareTo(objeto1);
            }
        }
        else {
            if( ascending ) {
                return objeto1.toString().compareTo( objeto2.toString() );
            }
            else {
                return objeto2.toString().compareTo(objeto1.toString());
            }
        }
    }

}
