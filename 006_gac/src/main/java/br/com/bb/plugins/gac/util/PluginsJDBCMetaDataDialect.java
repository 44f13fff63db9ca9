/*
 * Extends Hibernate's JDBC metadata dialect so that each table lookup and each table part first
 * shows a modal dialog with its inputs, then delegates unchanged to the superclass.
 */
package br.com.bb.plugins.gac.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import org.hibernate.cfg.reveng.dialect.JDBCMetaDataDialect;

public class PluginsJDBCMetaDataDialect extends JDBCMetaDataDialect {
    
public PluginsJDBCMetaDataDialect() {
    super();
}

public Iterator getTables(String catalog, String schema, String tableName) {
    // The three parts are joined without separators, and null parts appear as "null".
    String texto = catalog + schema + tableName;
    JOptionPane.showMessageDialog(null,texto);
    return super.getTables(catalog, schema, tableName);
}

protected void putTablePart(Map p, ResultSet rs) throws SQLException {
    String texto = p.toString() + rs;
    JOptionPane.showMessageDialog(null,texto);
    super.putTablePart(p, rs);
}
  
}
