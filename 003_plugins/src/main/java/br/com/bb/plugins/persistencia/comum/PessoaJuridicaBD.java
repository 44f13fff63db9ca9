/*
 * Maps PessoaJuridica objects to the PessoaJuridica table, keyed by codigoPessoaFK, building each
 * SQL statement as a string and passing it to methods inherited from Persistencia. One shared
 * instance comes from getPessoaJuridicaBD. salvar probes for an existing row and then calls
 * adicionar or alterar. adicionar first saves the base person through PessoaBD, and reading a row
 * calls PessoaBD.obter for the inherited person data, so this class relies on PessoaBD for
 * everything outside its three columns.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.PessoaJuridica;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class PessoaJuridicaBD extends Persistencia {

    /**
     * Shared instance behind getPessoaJuridicaBD; it stays null until the first call.
     */
    private static PessoaJuridicaBD pessoaJuridicaBD;

    /**
     * Uses the same query and order as obterLista, but hands it to adicionarLista and returns that
     * method's int instead of a Vector.
     */
    public int abrirLista() throws java.sql.SQLException {
        // Declaracao de variaveis necessarias nas consultas
        String query = "SELECT * FROM PessoaJuridica order by nomePersonalizado";
        return adicionarLista(query);
    }

    public void adicionar(Object objetoNegocio) throws SQLException {
        PessoaJuridica pessoaJuridica;
        pessoaJuridica = (PessoaJuridica) objetoNegocio;
        // A blank or all-space code skips both the person save and the insert, so nothing is
        // written. A null code fails on trim before anything runs.
        if (pessoaJuridica.getCodigoPessoa().trim().compareTo("") != 0) {
            // Saves the base person first, under the same code that goes into codigoPessoaFK
            // below, so the person record is in place before this row names it.
            PessoaBD.getPessoaBD().salvar(pessoaJuridica);
            // Every text value passes through escaparAspasSQL, so a name such as O'Neil is sent as
            // O''Neil. A null value is appended as the word null inside quotes.
            String query = new StringBuffer(" INSERT INTO PessoaJuridica (codigoPessoaFK, nomePersonalizado, textoSiglaNome) ")
                    .append(" VALUES('").append(escaparAspasSQL(pessoaJuridica.getCodigoPessoa()))
                    .append("', '").append(escaparAspasSQL(pessoaJuridica.getNomePersonalizado()))
                    .append("', '").append(escaparAspasSQL(pessoaJuridica.getTextoSiglaNome()))
                    .append("')").toString();
            executar(query);
        }
    }

    public void alterar(Object objetoNegocio) throws SQLException {
        PessoaJuridica pessoaJuridica;
        pessoaJuridica = (PessoaJuridica) objetoNegocio;
        // Only the name and abbreviation change, and the code is used solely in the where clause.
        // Unlike adicionar, the base person is not saved through PessoaBD here.
        if (pessoaJuridica.getCodigoPessoa().trim().compareTo("") != 0) {
            String query = new StringBuffer("UPDATE PessoaJuridica SET ")
                    .append("nomePersonalizado = '").append(escaparAspasSQL(pessoaJuridica.getNomePersonalizado()))
                    .append("', ")
                    .append("textoSiglaNome = '").append(escaparAspasSQL(pessoaJuridica.getTextoSiglaNome()))
                    .append("'")
                    .append(" where codigoPessoaFK = '").append(escaparAspasSQL(pessoaJuridica.getCodigoPessoa()))
                    .append("' ").toString();
            executar(query);
        }
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static PessoaJuridicaBD getPessoaJuridicaBD() {
        if (pessoaJuridicaBD == null) {
            pessoaJuridicaBD = new PessoaJuridicaBD();
        }
        return (pessoaJuridicaBD);
    }

    /**
     * Copies the three columns of the row the cursor is on. The cursor is not moved here, so the
     * caller positions it first.
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
        PessoaJuridica pessoaJuridica = (PessoaJuridica) objetoNegocio;
        pessoaJuridica.setCodigoPessoa(rs.getString("codigoPessoaFK"));
        pessoaJuridica.setNomePersonalizado(rs.getString("nomePersonalizado"));
        pessoaJuridica.setTextoSiglaNome(rs.getString("textoSiglaNome"));
        //para obter todas as caracteristicas da pessoa juridica
        PessoaBD.getPessoaBD().obter(pessoaJuridica);
    }

    /**
     * Builds a fresh PessoaJuridica and fills it through the two-argument overload, which also
     * runs the PessoaBD lookup for that row.
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
        PessoaJuridica pessoaJuridica = new PessoaJuridica();
        lerRegistro(pessoaJuridica, rs);
        return pessoaJuridica;
    }

    public boolean localizado(Object objetoNegocio) throws SQLException {
        // Reports false without running any query.
        return false;
    }

    public void obter(Object objetoNegocio) throws SQLException {
        PessoaJuridica pessoaJuridica;
        pessoaJuridica = (PessoaJuridica) objetoNegocio;
        // Unlike adicionar and alterar, a null code is checked here, so a null or blank code
        // leaves the object untouched.
        if ((pessoaJuridica.getCodigoPessoa() != null) && (pessoaJuridica.getCodigoPessoa().trim().compareTo("") != 0)) {
            String query = new StringBuffer("SELECT * FROM PessoaJuridica where codigoPessoaFK = '")
                    .append(escaparAspasSQL(pessoaJuridica.getCodigoPessoa())).append("' ").toString();
            popularObjeto(objetoNegocio, query);
        }
    }

    public Vector obterLista() throws SQLException {
        String query = "SELECT * FROM PessoaJuridica order by nomePersonalizado";
        return gerarVetor(query);
    }

    public void remover(Object objetoNegocio) throws SQLException {
        PessoaJuridica pessoaJuridica;
        pessoaJuridica = (PessoaJuridica) objetoNegocio;
        // Deletes only the PessoaJuridica row. The person record saved through PessoaBD in
        // adicionar is not touched.
        String query = new StringBuffer("DELETE * FROM PessoaJuridica where codigoPessoaFK = '")
                .append(escaparAspasSQL(pessoaJuridica.getCodigoPessoa())).append("' ")
                .toString();
        executar(query);
    }

    public void salvar(Object objetoNegocio) throws SQLException {
        PessoaJuridica pessoaJuridica;
        pessoaJuridica = (PessoaJuridica) objetoNegocio;
        String query = new StringBuffer("SELECT * FROM PessoaJuridica Where ").
                append("codigoPessoaFK = '").append(escaparAspasSQL(pessoaJuridica.getCodigoPessoa())).
                append("'").toString();
        // When isConsultaVazia reports true for the key lookup, the row is inserted; otherwise the
        // existing row is updated.
        if (isConsultaVazia(query)) {
            adicionar(pessoaJuridica);
        } else {
            alterar(pessoaJuridica);
        }
    }

    private void setPessoaJuridicaBD(PessoaJuridicaBD newPessoaJuridicaBD) {
        pessoaJuridicaBD = newPessoaJuridicaBD;
    }
}
