/*
 * Opens and caches one JDBC connection to either the control database or the general one, with
 * driver, URL, user and password taken from ConfiguracaoProperties, and offers helpers on top of
 * it. Every helper gets the connection through getConexao, which opens it on first use and returns
 * the same instance afterward, so all work on one instance shares a single auto-commit connection.
 * The other methods read ResultSet columns with fallbacks for SQL NULL, format a column as text by
 * its declared type, check table and column existence through metadata, and run update or select
 * statements. Most SQL failures are rethrown as BBException carrying a system-error message.
 */
package br.com.bb.plugins.gac.integracao.dao.controle;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.business.CampoTabelaBO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class JDBCDAOSuport {
    /**
     * Only BDCONTROLE is tested, ignoring case; any other option, BDGERAL included, selects the
     * general URL.
     */
    public static final String BDGERAL    = "BDGERAL";
    public static final String BDCONTROLE = "BDCONTROLE";

    /**
     * Null until the first successful getConexao. This class never resets it, so a failed open
     * leaves it null and the next call retries.
     */
    private Connection         connection = null;
    private String             driver     = null;
    private String             urlbanco   = null;
    private String             usuarioBanco = null;
    private String             senhaBanco   = null;

    private String opcaoBancoDados = "";

    public JDBCDAOSuport(String opcaoBancoDados) {
        super();
        this.opcaoBancoDados = opcaoBancoDados;
        initialize();
    }

    /**
     * Rereads all four settings from configuration on each call, so values placed through the
     * setters are overwritten.
     */
    private void initialize() {
        setDriver(getConfig().getDriver());
        if (BDCONTROLE.equalsIgnoreCase(opcaoBancoDados)) {
            setUrlbanco(getConfig().getUrlControle());
        } else {
            setUrlbanco(getConfig().getUrl());
        }
        setUsuarioBanco(getConfig().getNomeUsuario());
        setSenhaBanco(getConfig().getSenha());
    }

    private ConfiguracaoProperties getConfig() {
        return ConfiguracaoProperties.getConfiguracaoProperties();
    }

    public Connection getConexao() throws BBException {
        return getConexao(true);
    }

    /**
     * With true the full configuration is reloaded before opening. With false only the driver is
     * reloaded, keeping the URL, user and password already held, such as ones placed through the
     * setters. Both flags are ignored once a connection exists.
     */
    protected Connection getConexao(boolean inicializarConfiguracoes) throws BBException {
        if (connection == null) {
            try {
                if (inicializarConfiguracoes) {
                    initialize();
                } else {
                    setDriver(getConfig().getDriver());
                }

                // Loading the driver class by name lets it register with DriverManager before
                // getConnection looks it up.
                Class.forName(driver).newInstance();
                System.out.println(getUrlbanco());
                // The URL is trimmed, so surrounding whitespace from configuration does not break
                // the lookup.
                connection = DriverManager.getConnection(this.getUrlbanco().trim(), getUsuarioBanco(),
                    getSenhaBanco());
                // Each statement commits at once unless a caller turns auto-commit off;
                // desfazerTransacao turns it back on.
                connection.setAutoCommit(true);

            } catch (InstantiationException e) {
                e.printStackTrace();
                throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
            } catch (SQLException e) {
                e.printStackTrace();
                throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
            }
        }
        return connection;
    }

    /**
     * The column is probed with getString first so SQL NULL can be detected. A NULL date yields
     * the current date instead of null.
     */
    protected Date getDateFromResultSet(ResultSet rs, String nomeCampo) throws SQLException {

        if (rs.getString(nomeCampo) == null) {
            return new Date();
        }
        return rs.getDate(nomeCampo);

    }

    /**
     * SQL NULL gives 0, the same as a stored zero.
     */
    protected long getLongFromResultSet(ResultSet rs, String nomeCampo) throws SQLException {

        if (rs.getString(nomeCampo) == null) {
            return 0;
        }
        return rs.getLong(nomeCampo);

    }

    /**
     * Never returns null: SQL NULL becomes an empty string.
     */
    protected String getStringFromResultSet(ResultSet rs, String nomeCampo) throws SQLException {

        if (rs.getString(nomeCampo) == null) {
            return "";
        }
        return rs.getString(nomeCampo);

    }

    protected int getIntFromResultSet(ResultSet rs, String nomeCampo) throws SQLException {

        if (rs.getString(nomeCampo) == null) {
            return 0;
        }
        return rs.getInt(nomeCampo);

    }

    /** Closes a statement once it is done with, logging a failure to close. */
    protected void fecharComando(Statement comando) {
        if (comando != null) {
            try {
                comando.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /** Rolls back the pending work and restores auto-commit, logging a failure of either. */
    protected void desfazerTransacao() {
        // Each step has its own try, so a failed rollback still restores auto-commit. If no
        // connection was open yet, getConexao opens a fresh one and the rollback has nothing to
        // undo.
        try {
            getConexao().rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getConexao().setAutoCommit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null stays null; otherwise the millisecond value is kept, so the time of day is carried in
     * the java.sql.Date object.
     */
    protected java.sql.Date parseToSQLDate(Date data) {

        java.sql.Date dataSQL = null;

        if (data != null) {
            dataSQL = new java.sql.Date(data.getTime());
        }

        return dataSQL;

    }

    /**
     * Uses only the first catalog reported, or an empty string when there is none, and no schema
     * filter. The name is tried as given and then in lower case, so TB_A not found as given is
     * retried as tb_a. A hit counts only when the returned TABLE_NAME equals the name ignoring
     * case.
     */
    protected boolean testarExistenciaTabela(String nomeTabela) throws BBException {
        try {
            // obtem objeto de metadados
            DatabaseMetaData meta = getConexao().getMetaData();

            ResultSet rs = meta.getCatalogs();
            String catalog = "";
            if (rs.next()) {
                catalog = rs.getString(1);
            }
            rs.close();

            String[] types = { "TABLE" };
            String schema = null;
            // validar tabela
            rs = meta.getTables(catalog, schema, nomeTabela, types);
            if (rs.next() && nomeTabela.equalsIgnoreCase(rs.getString("TABLE_NAME"))) {
                return true;
            }

            rs = meta.getTables(catalog, schema, nomeTabela.toLowerCase(), types);
            if (rs.next() && nomeTabela.equalsIgnoreCase(rs.getString("TABLE_NAME"))) {
                return true;
            }

            rs.close();
            return false;
        } catch (SQLException e) {
            throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
        }
    }

    /**
     * Runs the text through executeUpdate, so it suits DDL and DML but not selects. On failure the
     * statement text is printed before the BBException is thrown.
     */
    protected void executarQuery(String query) throws BBException {
        try {
            Statement stmt = getConexao().createStatement();
            stmt.executeUpdate(query);
            stmt.close();

        } catch (SQLException e) {
            System.out.println(query);
            e.printStackTrace();
            throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
        }
    }

    /**
     * The statement is left open so the returned ResultSet stays readable. Any failure, including
     * one from getConexao, becomes a BBException with an empty message.
     */
    protected ResultSet executarQueryResult(String s_sql) throws SQLException, BBException {
        ResultSet rs = null;
        try {
            rs = getConexao().createStatement().executeQuery(s_sql);
            return rs;

        } catch (Exception e) {
            e.printStackTrace();
            throw new BBException("");
        }
    }

    /**
     * The first branch whose keyword occurs in the upper-cased declared type wins, checked in the
     * order CHAR, INT, LONG, DOUBLE, DECIMAL, then DATE or TIMESTAMP. For example VARCHAR takes
     * the CHAR branch and INTEGER the INT branch. Unknown types are printed and give an empty
     * string.
     */
    public String getStringFromCampo(CampoTabelaBO campo, ResultSet rs) throws Throwable {

        String retorno = "";

        if (campo.getTipoCampo().toUpperCase().indexOf("CHAR") != -1) {
            retorno = rs.getString(campo.getNomeCampo());
        } else if (campo.getTipoCampo().toUpperCase().indexOf("INT") != -1) {

            // Checking getObject first keeps a NULL integer from turning into "0".
            if (rs.getObject(campo.getNomeCampo()) == null) {
                return "";
            }
            retorno = String.valueOf(rs.getInt(campo.getNomeCampo()));

            if ("CD_PSS_CNJG".equals(campo.getNomeCampo())) {
                System.out.println(new StringBuilder("Campo Chave com valor Zerado: ").append(campo.getNomeCampo())
                    .toString());
            }
        } else if (campo.getTipoCampo().toUpperCase().indexOf("LONG") != -1) {
            retorno = String.valueOf(rs.getLong(campo.getNomeCampo()));
        } else if (campo.getTipoCampo().toUpperCase().indexOf("DOUBLE") != -1) {
            retorno = String.valueOf(rs.getDouble(campo.getNomeCampo()));
        } else if (campo.getTipoCampo().toUpperCase().indexOf("DECIMAL") != -1) {
            retorno = String.valueOf(rs.getDouble(campo.getNomeCampo()));
        } else if (campo.getTipoCampo().toUpperCase().indexOf("DATE") != -1
            || campo.getTipoCampo().toUpperCase().indexOf("TIMESTAMP") != -1) {

            
            GregorianCalendar gc = new GregorianCalendar();
            // A NULL date or timestamp yields an empty string.
            if (rs.getDate(campo.getNomeCampo()) == null) {
                retorno = "";
            } else {
                gc.setTime(rs.getDate(campo.getNomeCampo()));
            
            // Dates are written as day/month/year; Calendar months run from 0, hence the + 1.
            retorno = new StringBuilder().append(Util.strZero(String.valueOf(gc.get(Calendar.DAY_OF_MONTH)), 2))
                .append("/")
                .append(Util.strZero(String.valueOf(gc.get(Calendar.MONTH) + 1), 2)).append("/")
                .append(gc.get(Calendar.YEAR)).toString();
            }
        } else {
            System.out.println("*** NÃO ENCONTRADO***");
            System.out.println(new StringBuilder("*** CAMPO ").append(campo.getNomeCampo()).append(" - ").append(
                campo.getTipoCampo()).toString());
        }
        // Nao aceita null..
        if (retorno == null) {
            // Only the CHAR branch can leave null here, when the column is NULL.
            retorno = "";
        }
        return retorno;
    }

    /**
     * Passes no catalog or schema and uses the names as given. The result is true only when the
     * first returned column equals nomeCampo ignoring case.
     */
    protected boolean testarExistenciaColuna(String nomeTabela, String nomeCampo) throws BBException {
        try {
            DatabaseMetaData meta = getConexao().getMetaData();

            ResultSet rs = meta.getColumns(null, null, nomeTabela, nomeCampo);
            if (rs.next() && nomeCampo.equalsIgnoreCase(rs.getString("COLUMN_NAME"))) {
                rs.close();
                return true;
            }
            return false;
        } catch (SQLException e) {
            throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
        }
    }

    public String getUrlbanco() {
        return urlbanco;
    }

    /**
     * A URL set here is used only by getConexao(false); getConexao() reloads it from configuration
     * before opening.
     */
    public void setUrlbanco(String urlbanco) {
        this.urlbanco = urlbanco;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getUsuarioBanco() {
        return usuarioBanco;
    }

    public void setUsuarioBanco(String usuarioBanco) {
        this.usuarioBanco = usuarioBanco;
    }

    public String getSenhaBanco() {
        return senhaBanco;
    }

    public void setSenhaBanco(String senhaBanco) {
        this.senhaBanco = senhaBanco;
    }

}
