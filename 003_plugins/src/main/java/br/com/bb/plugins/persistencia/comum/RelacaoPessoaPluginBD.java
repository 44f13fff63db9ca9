/*
 * Stores links between a person, a convenente and a plugin in the RelacaoPessoaPlugin table, one
 * row per combination of the three codes. Writes and lookups are SQL strings run through
 * Persistencia's inherited helpers. Reading a row also loads the full person and convenente
 * through PessoaBD and ConvenenteBD. salvar inserts only a combination that is not yet stored, and
 * verSeExiste and localizado probe the same three-code combination in two different ways.
 * getRelacaoPessoaPluginBD supplies the shared instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.comum.RelacaoPessoaPlugin;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class RelacaoPessoaPluginBD extends Persistencia {

    /**
     * Shared instance behind getRelacaoPessoaPluginBD, null until its first call.
     */
    private static RelacaoPessoaPluginBD relacaoPessoaPluginBD;

    /**
     * Uses the same query and plugin-code order as obterLista, but returns adicionarLista's int
     * result.
     */
    public int abrirLista() throws java.sql.SQLException {
        // Declaracao de variaveis necessarias nas consultas
        String query = "SELECT * FROM RelacaoPessoaPlugin order by codigoPluginFK";
        return adicionarLista(query);
    }

    public void adicionar(Object objetoNegocio) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin;
        relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;
        // Only the plugin code is checked for blankness. The two person codes are written as
        // returned through getConvenente().getPessoa() and getPessoa(), so either object being
        // null fails the call.
        if (relacaoPessoaPlugin.getCodigoPluginRel().trim().compareTo("") != 0) {
            String query = new StringBuffer(" INSERT INTO RelacaoPessoaPlugin (codigoPessoaConvenenteFK, codigoPessoaFK, codigoPluginFK) ")
                    .append(" VALUES('").append(escaparAspasSQL(relacaoPessoaPlugin.getConvenente().getPessoa().getCodigoPessoa()))
                    .append("', '").append(escaparAspasSQL(relacaoPessoaPlugin.getPessoa().getCodigoPessoa()))
                    .append("', '").append(escaparAspasSQL(relacaoPessoaPlugin.getCodigoPluginRel()))
                    .append("')").toString();
            executar(query);
        }
    }

    public void alterar(Object objetoNegocio) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin;
        relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;
        // The where clause matches on the plugin code alone, so every row with that plugin code
        // gets the same person and convenente codes. The plugin code itself is never changed here.
        if (relacaoPessoaPlugin.getCodigoPluginRel().trim().compareTo("") != 0) {
            String query = new StringBuffer("UPDATE RelacaoPessoaPlugin SET ")
                    .append(" codigoPessoaConvenenteFK = '").append(escaparAspasSQL(relacaoPessoaPlugin.getConvenente().getPessoa().getCodigoPessoa()))
                    .append("', ")
                    .append("codigoPessoaFK = '").append(escaparAspasSQL(relacaoPessoaPlugin.getPessoa().getCodigoPessoa()))
                    .append("'")
                    .append(" where codigoPluginFK = '").append(escaparAspasSQL(relacaoPessoaPlugin.getCodigoPluginRel()))
                    .append("' ").toString();
            executar(query);
        }
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static RelacaoPessoaPluginBD getRelacaoPessoaPluginBD() {
        if (relacaoPessoaPluginBD == null) {
            relacaoPessoaPluginBD = new RelacaoPessoaPluginBD();
        }
        return (relacaoPessoaPluginBD);
    }

    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;
        relacaoPessoaPlugin.setCodigoPluginRel(rs.getString("codigoPluginFK"));
        // getPessoa() and getConvenente().getPessoa() must already return objects, since the codes
        // are set on them in place before the lookups below use them.
        relacaoPessoaPlugin.getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
        relacaoPessoaPlugin.getConvenente().getPessoa().setCodigoPessoa(rs.getString("codigoPessoaConvenenteFK"));
        //para obter todas as caracteristicas da pessoa
        PessoaBD.getPessoaBD().obter(relacaoPessoaPlugin.getPessoa());
        //para obter todas as caracteristicas do convenente
        ConvenenteBD.getConvenenteBD().obter(relacaoPessoaPlugin.getConvenente());
    }

    /**
     * Every object built this way costs two further lookups, one through PessoaBD and one through
     * ConvenenteBD.
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin = new RelacaoPessoaPlugin();
        lerRegistro(relacaoPessoaPlugin, rs);
        return relacaoPessoaPlugin;
    }

    public boolean localizado(Object objetoNegocio) throws SQLException {
        RelacaoPessoaPlugin rpp = (RelacaoPessoaPlugin) objetoNegocio;
        // Filters on all three codes and returns isConsultaVazia's answer directly. verSeExiste
        // runs the same filter but returns true when rows are found.
        String query = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin where codigoPessoaConvenenteFK = '")
                .append(escaparAspasSQL(rpp.getConvenente().getPessoa().getCodigoPessoa()))
                .append("' and codigoPessoaFK = '")
                .append(escaparAspasSQL(rpp.getPessoa().getCodigoPessoa()))
                .append("' and codigoPluginFK = '")
                .append(escaparAspasSQL(rpp.getCodigoPluginRel())).append("'").toString();
        return isConsultaVazia(query);
    }

    public void obter(Object objetoNegocio) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin;
        relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;
        // The guard tests the person code, but the lookup filters on the plugin code alone, so any
        // relation for that plugin can match.
        if ((relacaoPessoaPlugin.getPessoa().getCodigoPessoa().trim().compareTo("") != 0)) {
            String query = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin where codigoPluginFK = '")
                    .append(escaparAspasSQL(relacaoPessoaPlugin.getCodigoPluginRel()))
                    .append("' ").toString();
            popularObjeto(objetoNegocio, query);
        }
    }

    public Vector obterLista() throws SQLException {
        String query = "SELECT * FROM RelacaoPessoaPlugin order by codigoPluginFK";
        return gerarVetor(query);
    }

    public Vector obterLista(Pessoa pessoa) throws SQLException {
        // Lists the relations of one person, ordered by plugin code. A null person fails before
        // any query runs.
        String query = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin where codigoPessoaFK = '").
                append(escaparAspasSQL(pessoa.getCodigoPessoa())).append("' order by codigoPluginFK").toString();
        return gerarVetor(query);
    }

        public void remover(Object objetoNegocio) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin;
        relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;
        // All three codes must match, so only that exact combination is deleted.
        String query = new StringBuffer("DELETE * FROM RelacaoPessoaPlugin where codigoPluginFK = '")
                .append(escaparAspasSQL(relacaoPessoaPlugin.getCodigoPluginRel())).append("' ")
                .append(" AND codigoPessoaConvenenteFK = '").append(escaparAspasSQL(relacaoPessoaPlugin.getConvenente().getPessoa().getCodigoPessoa())).append("' ")
                .append(" AND codigoPessoaFK           = '").append(escaparAspasSQL(relacaoPessoaPlugin.getPessoa().getCodigoPessoa())).append("'").toString();
        executar(query);
    }

    public void salvar(Object objetoNegocio) throws SQLException {
        RelacaoPessoaPlugin relacaoPessoaPlugin;
        relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;

        String query = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin where codigoPluginFK = '")
                .append(escaparAspasSQL(relacaoPessoaPlugin.getCodigoPluginRel())).append("' ")
                .append(" AND codigoPessoaConvenenteFK = '").append(escaparAspasSQL(relacaoPessoaPlugin.getConvenente().getPessoa().getCodigoPessoa())).append("' ")
                .append(" AND codigoPessoaFK           = '").append(escaparAspasSQL(relacaoPessoaPlugin.getPessoa().getCodigoPessoa())).append("'").toString();
        // Inserts only when no row holds this exact combination. There is no update branch, so
        // saving an existing combination does nothing.
        if (isConsultaVazia(query)) {
            adicionar(relacaoPessoaPlugin);
        }
    }

    private void setRelacaoPessoaPluginBD(RelacaoPessoaPluginBD newRelacaoPessoaPluginBD) {
        relacaoPessoaPluginBD = newRelacaoPessoaPluginBD;
    }

    public boolean verSeExiste(Object o) throws SQLException{
        boolean retorno = false;
        RelacaoPessoaPlugin relacaoPessoaPlugin = (RelacaoPessoaPlugin)o;
        String query = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin where codigoPluginFK = '")
                .append(escaparAspasSQL(relacaoPessoaPlugin.getCodigoPluginRel())).append("' AND ")
                .append("codigoPessoaConvenenteFK = '").append(escaparAspasSQL(relacaoPessoaPlugin.getConvenente().getPessoa().getCodigoPessoa())).append("' AND ")
                .append("codigoPessoaFK           = '").append(escaparAspasSQL(relacaoPessoaPlugin.getPessoa().getCodigoPessoa())).append("'").toString();
        // The Vector from gerarVetor is used only for its size, and true means at least one row
        // matched all three codes.
        Vector vetor = gerarVetor(query);
        if(vetor.size() > 0)
            retorno = true;
        return retorno;
    }

}
