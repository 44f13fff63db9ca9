/*
 * Maps Ocupacao objects to the Ocupacao table on top of the Persistencia helpers, which supply the
 * connection, cursors and row loops. Each read path ends in lerRegistro, which copies the code,
 * description and indicadorEstado columns into an Ocupacao. salvar decides between insert and
 * update by probing for an existing row with the same code, including rows with indicadorEstado 2.
 * Callers get the shared instance from getOcupacaoBD.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Ocupacao;

import java.sql.PreparedStatement;
import java.util.Vector;

public class OcupacaoBD extends Persistencia {

    /**
     * Lazily created shared instance; setOcupacaoBD can swap it.
     */
    private static OcupacaoBD ocupacaoBD;

    public int abrirLista() throws java.sql.SQLException {
        // Returns an index into the inherited cursor lists. Rows with indicadorEstado 2 are
        // skipped and the rest come in code order.
        String query = "SELECT * FROM Ocupacao where indicadorEstado <> 2 order by codigoOcupacao";
        return adicionarLista(query);
    }

    public void adicionar(Object objetoNegocio) throws java.sql.SQLException {
        Ocupacao ocupacao = (Ocupacao) objetoNegocio;
        // A blank or whitespace-only code makes the call a no-op. A null code fails with
        // NullPointerException before any connection is made.
        if (ocupacao.getCodigoOcupacao().trim().compareTo("") != 0) {
            conectar();
            PreparedStatement stmt = con.prepareStatement(
                    " INSERT INTO Ocupacao (codigoOcupacao, textoDescricao, indicadorEstado) VALUES(?, ?, ?) ");
            try {
                stmt.setString(1, ocupacao.getCodigoOcupacao());
                stmt.setString(2, ocupacao.getTextoDescricao());
                // The state value is bound as text through String.valueOf.
                stmt.setString(3, String.valueOf(ocupacao.getIndicadorEstado()));
                stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        }
    }

    public void alterar(Object objetoNegocio) throws java.sql.SQLException {
        Ocupacao ocupacao = (Ocupacao) objetoNegocio;
        if (ocupacao.getCodigoOcupacao().trim().compareTo("") != 0) {
            conectar();
            // The code column is not in the SET list. It is only the WHERE key, so the update
            // cannot rename a row.
            PreparedStatement stmt = con.prepareStatement("UPDATE Ocupacao SET "
                    + "textoDescricao = ?, indicadorEstado = ?"
                    + " where codigoOcupacao  = ?");
            try {
                stmt.setString(1, ocupacao.getTextoDescricao());
                stmt.setString(2, String.valueOf(ocupacao.getIndicadorEstado()));
                stmt.setString(3, ocupacao.getCodigoOcupacao());
                stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        }
    }

    public static OcupacaoBD getOcupacaoBD() {

        if (ocupacaoBD == null) {
            ocupacaoBD = new OcupacaoBD();
        }
        return ocupacaoBD;
    }

    /**
     * Reads the current row by column name and does not advance the cursor; the caller positions
     * it with next first.
     */
    public void lerRegistro(Object objetoNegocio, java.sql.ResultSet rs)
            throws java.sql.SQLException {
        Ocupacao ocupacao = (Ocupacao) objetoNegocio;
        ocupacao.setCodigoOcupacao(rs.getString("codigoOcupacao"));
        ocupacao.setTextoDescricao(rs.getString("textoDescricao"));
        ocupacao.setIndicadorEstado(rs.getString("indicadorEstado"));
    }

    public Object lerRegistro(java.sql.ResultSet rs)
            throws java.sql.SQLException {
        // Gives each row a fresh Ocupacao, as gerarVetor and obterProximoLista expect.
        Ocupacao ocupacao = new Ocupacao();
        this.lerRegistro(ocupacao, rs);

        return ocupacao;
    }

    public boolean localizado(Object objetoNegocio) throws java.sql.SQLException {

        return false;
    }

    public void obter(Object objetoNegocio) throws java.sql.SQLException {
        Ocupacao ocupacao = (Ocupacao) objetoNegocio;
        // Skips the query for a blank code. popularObjeto fills the object from the first matching
        // row whose indicadorEstado is not 2, or leaves it as it was.
        if (ocupacao.getCodigoOcupacao().trim().compareTo("") != 0) {
            conectar();
            PreparedStatement stmt = con.prepareStatement(
                    "SELECT * FROM Ocupacao Where codigoOcupacao = ? and indicadorEstado <> '2' ");
            try {
                stmt.setString(1, ocupacao.getCodigoOcupacao());
                popularObjeto(objetoNegocio, stmt);
            } finally {
                stmt.close();
            }
        }

    }

    public Vector obterLista() throws java.sql.SQLException {
        // Unlike abrirLista, this reads all rows at once, including those with indicadorEstado 2,
        // ordered by description.
        String query = "SELECT * FROM Ocupacao order by textoDescricao";
        return gerarVetor(query);
    }

    public void remover(Object objetoNegocio) throws java.sql.SQLException {
        // The code is bound as given, with no blank check.
        Ocupacao ocupacao = (Ocupacao) objetoNegocio;
        conectar();
        PreparedStatement stmt = con.prepareStatement(
                "delete * from Ocupacao Where codigoOcupacao = ?");
        try {
            stmt.setString(1, ocupacao.getCodigoOcupacao());
            stmt.executeUpdate();
        } finally {
            stmt.close();
        }
    }

    public void salvar(Object objetoNegocio) throws java.sql.SQLException {
        Ocupacao ocupacao = (Ocupacao) objetoNegocio;
        conectar();
        PreparedStatement stmt = con.prepareStatement(
                "SELECT * FROM Ocupacao Where codigoOcupacao = ?");
        boolean vazia;
        try {
            stmt.setString(1, ocupacao.getCodigoOcupacao());
            // The existence probe matches on code alone, so a row with indicadorEstado 2 still
            // counts as found and leads to alterar.
            vazia = !this.localizado(stmt);
        } finally {
            stmt.close();
        }
        if (vazia)
            adicionar(ocupacao);
        else
            alterar(ocupacao);
    }

    /**
     * Static here, unlike the NivelCargoBD setter; getOcupacaoBD then returns the new instance.
     */
    public static void setOcupacaoBD(OcupacaoBD newOcupacaoBD) {
        ocupacaoBD = newOcupacaoBD;
    }

}
