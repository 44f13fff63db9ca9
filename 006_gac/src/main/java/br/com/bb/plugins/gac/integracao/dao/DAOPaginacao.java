/*
 * Extends the generic DAO with consultaPaginada, which returns one page of table rows for a plugin
 * form.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.io.Serializable;
import java.util.List;

public interface DAOPaginacao<T, PK extends Serializable> extends DAO<T, PK> {

	List<IObjectTableModel> consultaPaginada(PluginFormAbstrato form, int pagina);


}
