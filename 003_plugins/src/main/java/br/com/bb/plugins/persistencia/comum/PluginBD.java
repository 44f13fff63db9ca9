/*
 * Reads and writes Plugin records in the Plugin table, keyed by codigoPlugin, through SQL strings
 * passed to Persistencia's inherited helpers. The version is stored with the A.AA.AA mask removed
 * by Util.desformatarString, and Util.formatarString puts the mask back when a row is read. The
 * three backup fields are written only as a group: both backup values must be non-null and the day
 * count non-zero. salvar chooses between adicionar and alterar by probing for the code, and
 * getPluginBD hands out one shared instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class PluginBD extends Persistencia {

    /**
     * Shared instance returned by getPluginBD, created on its first call.
     */
    private static PluginBD pluginBD;

    public int abrirLista() throws java.sql.SQLException {
        // Declaracao de variaveis necessarias nas consultas
        String query = "SELECT * FROM Plugin order by codigoPlugin";
        return adicionarLista(query);
    }

    public void adicionar(Object objetoNegocio) throws SQLException {
        Plugin plugin;
        plugin = (Plugin) objetoNegocio;
        String query = "";
        // A blank code writes nothing. A null code fails on trim before the query is built.
        if (plugin.getCodigoPlugin().trim().compareTo("") != 0) {
            try {
                query = "INSERT INTO Plugin (codigoPlugin, textoNome, textoVersao, textoVersaoBancoDados, dataInstalacao, textoDescricao ";
                // Picks the column list, and the same test is repeated for the values so the two
                // lists stay the same length. For example, a plugin with numeroDiasBackup 0 gets
                // only the six base columns, even if its backup date and indicator are set.
                if (plugin.getDataEfetivacaoBackup() != null && plugin.getIndicadorEfetivacaoBackup() != null && plugin.getNumeroDiasBackup() != 0) {
                    query += ", dataEfetivacaoBackup, indicadorEfetivacaoBackup, numeroDiasBackup) VALUES('";
                } else {
                    query += ") VALUES ('";
                }
                // The database version and the install date are joined without surrounding quotes,
                // so the text returned by nuloSeVazio and dataSql goes into the SQL as it is.
                query += escaparAspasSQL(plugin.getCodigoPlugin()) + "', '" + escaparAspasSQL(plugin.getNomePlugin()) + "', '"
                        + escaparAspasSQL(Util.desformatarString(plugin.getTextoVersao(), "A.AA.AA"))
                        + "', " + nuloSeVazio(plugin.getTextoVersaoBancoDados())
                        + ", " + dataSql(plugin.getDataInstalacao())
                        + ", '" + escaparAspasSQL(plugin.getTextoDescricao());
                if (plugin.getDataEfetivacaoBackup() != null && plugin.getIndicadorEfetivacaoBackup() != null && plugin.getNumeroDiasBackup() != 0) {
                    // The day count is written inside quotes, so 30 is sent as '30'.
                    query += "', " + dataSql(plugin.getDataEfetivacaoBackup()) + ", '" + escaparAspasSQL(plugin.getIndicadorEfetivacaoBackup()) + "', '" + plugin.getNumeroDiasBackup() + "'" + ")";
                } else {
                    query += "')";
                }
            } catch (Throwable t) {
                // Any failure while building the string, runtime errors included, reaches the
                // caller as a SQLException. Its message is the original error's text and its cause
                // is that error.
                throw (SQLException) new SQLException(String.valueOf(t)).initCause(t);
            }
            // Runs only when the whole string was built. A failure while building it is
            // rethrown as a SQLException instead.
            executar(query);
        }
    }

    public void alterar(Object objetoNegocio) throws SQLException {
        Plugin plugin;
        plugin = (Plugin) objetoNegocio;
        String query = "";
        plugin.getTextoVersao().indexOf(".");
        if (plugin.getCodigoPlugin().trim().compareTo("") != 0) {
            try {
                query = "UPDATE Plugin SET "
                        + "textoNome   = '" + escaparAspasSQL(plugin.getNomePlugin())
                        + "', textoVersao = '"
                        + escaparAspasSQL(Util.desformatarString(plugin.getTextoVersao(), "A.AA.AA"))
                        + "', textoVersaoBancoDados = " + nuloSeVazio(plugin.getTextoVersaoBancoDados())
                        + ", dataInstalacao = " + dataSql(plugin.getDataInstalacao())
                        + ", textoDescricao = '" + escaparAspasSQL(plugin.getTextoDescricao()) + "'";
                // When the backup group is incomplete, the backup columns are left out of the SET
                // list and keep their stored values instead of being cleared.
                if (plugin.getDataEfetivacaoBackup() != null && plugin.getIndicadorEfetivacaoBackup() != null && plugin.getNumeroDiasBackup() != 0) {
                    query += ", dataEfetivacaoBackup = " + dataSql(plugin.getDataEfetivacaoBackup()) + ", indicadorEfetivacaoBackup = '" + escaparAspasSQL(plugin.getIndicadorEfetivacaoBackup()) + "'"
                            + ", numeroDiasBackup = '" + plugin.getNumeroDiasBackup() + "' ";
                }
                query += "where codigoPlugin  = '" + escaparAspasSQL(plugin.getCodigoPlugin()) + "'";
            } catch (Throwable t) {
                throw (SQLException) new SQLException(String.valueOf(t)).initCause(t);
            }
            executar(query);
        }
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static PluginBD getPluginBD() {
        if (pluginBD == null) {
            pluginBD = new PluginBD();
        }
        return (pluginBD);
    }

    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
        Plugin plugin = (Plugin) objetoNegocio;
        plugin.setCodigoPlugin(rs.getString("codigoPlugin"));
        plugin.setNomePlugin(rs.getString("textoNome"));
        plugin.setTextoVersao(rs.getString("textoVersao"));
        plugin.setDataInstalacao(rs.getDate("dataInstalacao"));
        plugin.setTextoDescricao(rs.getString("textoDescricao"));
        plugin.setTextoVersaoBancoDados(rs.getString("textoVersaoBancoDados"));
        //formata a versao do plugin no formato A.AA.AA
        plugin.setTextoVersao(Util.formatarString(plugin.getTextoVersao(), "A.AA.AA"));
        // The backup columns are read in their own try block. If one of them fails, the exception
        // is dropped: fields not yet set keep what they held, while the fields read above stay
        // filled. A NULL day count comes back from getInt as 0, which adicionar and alterar treat
        // as no backup.
        try {
            plugin.setDataEfetivacaoBackup(rs.getDate("dataEfetivacaoBackup"));
            plugin.setIndicadorEfetivacaoBackup(rs.getString("indicadorEfetivacaoBackup"));
            plugin.setNumeroDiasBackup(rs.getInt("numeroDiasBackup"));
        } catch (SQLException e) {
            e.getMessage();
        }
    }

    public Object lerRegistro(ResultSet rs) throws SQLException {
        Plugin plugin = new Plugin();
        lerRegistro(plugin, rs);
        return plugin;
    }

    public boolean localizado(Object objetoNegocio) throws SQLException {
        // Reports false without running any query.
        return false;
    }

    public void obter(Object objetoNegocio) throws SQLException {
        Plugin plugin;
        plugin = (Plugin) objetoNegocio;
        // A null code fails on trim, and a blank code leaves the plugin unchanged.
        if ((plugin.getCodigoPlugin().trim().compareTo("") != 0)) {
            String query = new StringBuffer("SELECT * FROM Plugin Where ").
                    append("codigoPlugin = '").append(escaparAspasSQL(plugin.getCodigoPlugin())).
                    append("'").toString();
            popularObjeto(plugin, query);
        }
    }

    /**
     * Walks every row in codigoPlugin order and overwrites the result each time, so it returns the
     * first column of the last row, or an empty string when the table is empty. With rows ordered
     * A, B, C it returns C's first column.
     */
    public String obterCodigoPlugin() throws SQLException {
        String query = "SELECT * FROM Plugin order by codigoPlugin";
        String codigoPlugin = "";

        // Uses the inherited con field directly after conectar, instead of the query helpers used
        // by the other methods of the class.
        conectar();
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(query);
        while (rs.next()) {
            codigoPlugin = rs.getString(1);
        }
        rs.close();
        stmt.close();

        return codigoPlugin;
    }

    public Vector obterLista() throws SQLException {
        String query = "SELECT * FROM Plugin order by codigoPlugin";
        return gerarVetor(query);
    }

    public void remover(Object objetoNegocio) throws SQLException {
        Plugin plugin;
        plugin = (Plugin) objetoNegocio;
        // Deletes by codigoPlugin alone.
        String query = new StringBuffer("delete * from Plugin").
                append(" where codigoPlugin =").
                append("'").append(escaparAspasSQL(plugin.getCodigoPlugin())).
                append("'").toString();
        executar(query);
    }

    public void salvar(Object objetoNegocio) throws SQLException {
        Plugin plugin;
        plugin = (Plugin) objetoNegocio;
        String query = new StringBuffer("SELECT * FROM Plugin Where ").
                append("codigoPlugin = '").append(escaparAspasSQL(plugin.getCodigoPlugin())).
                append("'").toString();
        // When isConsultaVazia reports true for the code lookup, the plugin is inserted; otherwise
        // the existing row is updated.
        if (isConsultaVazia(query)) {
            adicionar(plugin);
        } else {
            alterar(plugin);
        }
    }

    private static void setPluginBD(PluginBD newPluginBD) {
        pluginBD = newPluginBD;
    }
}
