package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.CapacidadeCivil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Classe utilizada para obter as informações necessárias da classe CapacidadeCivil. <br>
 * Esta classe faz a *ponte* entre a classe de negocios e o banco de dados de persistencia. Ela instancia e popula uma instancia de
 * *CapacidadeCivil* e realiza as operações de:
 *  <li> Adicionar CapacidadeCivil </li>
 *  <li> Alterar CapacidadeCivil </li>
 *  <li> Obter CapacidadeCivil </li>
 *  <li> Obter a lista de CapacidadeCivil </li> 
 * <br> As informações de persistencia são persistidas na tabela *CapacidadeCivil* do Banco de Dados *BBPluginBD*.
 */
public class CapacidadeCivilBD extends Persistencia {

    /**
     * Created lazily by getCapacidadeCivilBD, and the same instance is shared by every caller.
     */
    private static CapacidadeCivilBD capacidadeCivilBD;

    /**
     * Abre uma nova lista com os registros de CapacidadeCivil não excluídos
     *
     * @return int
     * @throws SQLException quando algum erro de sql ocorre
     */
    public int abrirLista() throws SQLException {
        // Records with indicadorEstado 2 are left out, and the rows come back ordered by code.
        String query = "SELECT * FROM CapacidadeCivil where indicadorEstado <> 2 order by codigoCapacidadeCivil";
        return adicionarLista(query);
    }

    /**
     * Adiciona um novo objeto de negocio
     *
     * @param objetoNegocio
     * @throws SQLException
     */
    public void adicionar(Object objetoNegocio) throws SQLException {
        CapacidadeCivil capacidadeCivil = (CapacidadeCivil) objetoNegocio;

        // If the code is empty or only spaces, nothing is written and no exception is raised. A
        // null code throws NullPointerException from trim().
        if (capacidadeCivil.getCodigoCapacidadeCivil().trim().compareTo("") != 0) {
            // Each value is passed through escaparAspasSQL and then placed between single quotes,
            // indicadorEstado included.
            String query = new StringBuffer(
                    " INSERT INTO CapacidadeCivil (codigoCapacidadeCivil, textoDescricao, indicadorEstado) VALUES('")
                    .append(escaparAspasSQL(capacidadeCivil.getCodigoCapacidadeCivil())).append("', '")
                    .append(escaparAspasSQL(capacidadeCivil.getTextoDescricao())).append("', '")
                    .append(escaparAspasSQL(capacidadeCivil.getIndicadorEstado())).append("' )").toString();
            executar(query);
        }
    }

    /**
     * Altera um  objeto de negocio
     *
     * @param objetoNegocio
     * @throws SQLException
     */
    public void alterar(Object objetoNegocio) throws SQLException {
        CapacidadeCivil capacidadeCivil = (CapacidadeCivil) objetoNegocio;
        // codigo capacidadeRecebe não deve mudar

        if (capacidadeCivil.getCodigoCapacidadeCivil().trim().compareTo("") != 0) {
            // The code appears only in the WHERE clause, so it selects the row and is never
            // changed. A blank code skips the update.
            String query = new StringBuffer("UPDATE CapacidadeCivil SET textoDescricao   = '")
                    .append(escaparAspasSQL(capacidadeCivil.getTextoDescricao())).append("', indicadorEstado = '")
                    .append(escaparAspasSQL(capacidadeCivil.getIndicadorEstado()))
                    .append("' where codigoCapacidadeCivil  = '")
                    .append(escaparAspasSQL(capacidadeCivil.getCodigoCapacidadeCivil())).append("' ").toString();
            executar(query);
        }
    }

    /**
     * Metodo Singleton da classe
     *
     * @return br.com.bb.plugins.persistencia.comum.CapacidadeCivilBD
     */
    public static CapacidadeCivilBD getCapacidadeCivilBD() {
        // The first call creates the instance, and later calls return the same one.
        if (capacidadeCivilBD == null) {
            capacidadeCivilBD = new CapacidadeCivilBD();
        }
        return capacidadeCivilBD;
    }

    /**
     * Popula um objeto do tipo CapacidadeCivil de acordo com um referencia passada
     *
     * @param objetoNegocio Objeto á ser populado
     * @param rs Objeto representando um conjunto (uma linha) de dados de um banco de dados
     * @throws SQLException quando algum erro de sql ocorre
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
        CapacidadeCivil capacidadeCivil = (CapacidadeCivil) objetoNegocio;
        capacidadeCivil.setCodigoCapacidadeCivil(rs.getString("codigoCapacidadeCivil"));
        capacidadeCivil.setTextoDescricao(rs.getString("textoDescricao"));
        capacidadeCivil.setIndicadorEstado(rs.getString("indicadorEstado"));
    }

    /**
     * Gera e popula uma instancia de CapacidadeCivil, que é o objeto de negócio da requisição.
     * @param rs O conjunto de dados retornado da consulta sql ao banco de dados.
     * @see br.com.bb.plugins.persistencia.comum.Persistencia#lerRegistro(ResultSet)
     * @see br.com.bb.plugins.negocio.comum.CapacidadeCivil
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
        // A new instance is created for each row, so the objects in a list never share state.
        CapacidadeCivil capacidadeCivil = new CapacidadeCivil();
        lerRegistro(capacidadeCivil, rs);
        return capacidadeCivil;
    }

    /**
     * Localiza um objeto de negócio
     *
     * @param objetoNegocio
     * @return boolean sempre false
     * @throws SQLException
     */
    public boolean localizado(Object objetoNegocio) throws SQLException {
        // Always returns false. salvar checks whether the row exists with isConsultaVazia instead.
        return false;
    }

    /**
     * Obtem um objeto de negócio do banco de dados
     * @param objetoNegocio O objeto de negócio
     * @throws SQLException Caso ocorra algum erro de consulta ao banco de dados.
     */
    public void obter(Object objetoNegocio) throws SQLException {
        CapacidadeCivil capacidadeCivil = (CapacidadeCivil) objetoNegocio;
        // The same blank-code rule as adicionar applies, and in that case the object keeps its
        // current values. A row whose state is '2' is not found either.
        if (capacidadeCivil.getCodigoCapacidadeCivil().trim().compareTo("") != 0) {
            String query = new StringBuffer("SELECT * FROM CapacidadeCivil Where codigoCapacidadeCivil = '")
                    .append(escaparAspasSQL(capacidadeCivil.getCodigoCapacidadeCivil()))
                    .append("' and indicadorEstado <> '2' ").toString();

            popularObjeto(objetoNegocio, query);
        }
    }

    /**
     * Obtem a lista de todos os registros de CapacidadeCivil
     *
     * @return Vector
     * @throws SQLException quando algum erro de sql ocorre
     */
    public Vector obterLista() throws SQLException {
        // Unlike abrirLista, this has no filter on indicadorEstado and no ordering, so rows with
        // state 2 are included.
        String query = "SELECT * FROM CapacidadeCivil ";
        return gerarVetor(query);
    }

    /**
     * remove um objeto de negócio
     *
     * @param objetoNegocio
     * @throws SQLException
     */
    public void remover(Object objetoNegocio) throws SQLException {
        CapacidadeCivil capacidadeCivil = (CapacidadeCivil) objetoNegocio;
        // Unlike adicionar and alterar, this has no blank-code check, so the DELETE runs for any
        // code.
        String query = new StringBuffer("delete * from CapacidadeCivil Where codigoCapacidadeCivil = '")
                .append(escaparAspasSQL(capacidadeCivil.getCodigoCapacidadeCivil())).append("'").toString();
        executar(query);
    }

    /**
     * Salva o estado do objeto
     *
     * @param objetoNegocio
     * @throws SQLException quando algum erro de sql ocorre
     */
    public void salvar(Object objetoNegocio) throws SQLException {
        CapacidadeCivil capacidadeCivil = (CapacidadeCivil) objetoNegocio;
        // This check does not filter on indicadorEstado. A row with state 2 still counts as
        // existing, so it is updated rather than inserted.
        String query = new StringBuffer("SELECT * FROM CapacidadeCivil Where codigoCapacidadeCivil = '")
                .append(escaparAspasSQL(capacidadeCivil.getCodigoCapacidadeCivil())).append("'").toString();

        if (isConsultaVazia(query))
            adicionar(capacidadeCivil);
        else
            alterar(capacidadeCivil);
    }

    /**
     * Atualiza o singleton da classe.
     * @param newCapacidadeCivilBD Uma instancia da classe CapacidadeCivilBD
     */
    private static void setCapacidadeCivilBD(CapacidadeCivilBD newCapacidadeCivilBD) {
        capacidadeCivilBD = newCapacidadeCivilBD;
    }
}
