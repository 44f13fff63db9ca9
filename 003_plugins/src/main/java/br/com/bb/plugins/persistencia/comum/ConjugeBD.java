package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Conjuge;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Classe utilizada para obter as informações necessárias da classe Conjuge. <br>
 * Esta classe faz a *ponte* entre a classe de negocios e o banco de dados de persistencia. Ela instancia e popula uma instancia de
 * *Conjuge* e realiza as operações de:
 *  <li> Adicionar Conjuge </li>
 *  <li> Alterar Conjuge </li>
 *  <li> Obter Conjuge </li>
 *  <li> Obter a lista de Conjuge </li> 
 * <br> As informações de persistencia são persistidas na tabela *Conjuge* do Banco de Dados *BBPluginBD*.
 */
public class ConjugeBD extends Persistencia {

    // instancia singleton da classe
    private static ConjugeBD conjugeBD;

    /**
     * Abre uma nova lista com os registros de Conjuge
     * 
     * @return int
     * @throws SQLException quando algum erro de sql ocorre
     */
    public int abrirLista() throws SQLException {
        // Unlike the CapacidadeCivil list, this has no state filter. Rows are ordered by the
        // person code.
        String query = "SELECT * FROM Conjuge order by codigoPessoaFK ";
        return adicionarLista(query);
    }

    /**
     * Adiciona um novo objeto de negocio
     *
     * @param objetoNegocio
     * @throws SQLException
     */
    public void adicionar(Object objetoNegocio) throws SQLException {
        Conjuge conjuge = (Conjuge) objetoNegocio;

        // A blank person code means nothing is written. A null code throws NullPointerException
        // from trim().
        if (conjuge.getCodigoPessoaRel().trim().compareTo("") != 0) {
            // dataNascimento and indicadorPropriedadeCPF are appended without surrounding quotes,
            // so the text from dataSql and nuloSeVazio goes into the query as it is. The text
            // fields are escaped and quoted here.
            String query = new StringBuffer(
                    " INSERT INTO Conjuge (codigoPessoaFK, textoNome, dataNascimento, numeroCPF, indicadorPropriedadeCPF) VALUES('")
                    .append(escaparAspasSQL(conjuge.getCodigoPessoaRel())).append("', '")
                    .append(escaparAspasSQL(conjuge.getNome())).append("', ")
                    .append(dataSql(conjuge.getDataNascimento())).append( ", '")
                    .append(escaparAspasSQL(conjuge.getNumeroCPFConjuge())).append("', ")
                    .append(nuloSeVazio(conjuge.getIndicadorPropriedadeCPF())).append(") ").toString();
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
        // OBS: o campo é uma chave estrangeira, não muda.
        Conjuge conjuge = (Conjuge) objetoNegocio;

        // codigoPessoaFK identifies the row and appears only in the WHERE clause, so an update
        // never changes the link to the person.
        if (conjuge.getCodigoPessoaRel().trim().compareTo("") != 0) {
            String query = new StringBuffer("UPDATE Conjuge SET textoNome = '")
                    .append(escaparAspasSQL(conjuge.getNome()))
                    .append("', dataNascimento = ")
                    .append(dataSql(conjuge.getDataNascimento()))
                    .append(", numeroCPF = '")
                    .append(escaparAspasSQL(conjuge.getNumeroCPFConjuge()))
                    .append("', indicadorPropriedadeCPF = ")
                    .append(nuloSeVazio(conjuge.getIndicadorPropriedadeCPF())).toString();
            // The WHERE clause is appended after the SET list. Without it, every row in Conjuge
            // would be updated.
            query += new StringBuffer(" where codigoPessoaFK = '").append(escaparAspasSQL(conjuge.getCodigoPessoaRel())).append("'").toString();
                    
            executar(query);
        }
    }

    /**
     * Metodo Singleton da classe
     * 
     * @return br.com.bb.plugins.persistencia.comum.ConjugeBD
     */
    public static ConjugeBD getConjugeBD() {
        // The first call creates the instance, and later calls return the same one.
        if (conjugeBD == null) {
            conjugeBD = new ConjugeBD();
        }
        return conjugeBD;
    }

    /**
     * Popula um objeto do tipo Conjuge de acordo com um referencia passada
     *
     * @param objetoNegocio Objeto á ser populado
     * @param rs Objeto representando um conjunto (uma linha) de dados de um banco de dados
     * @throws SQLException quando algum erro de sql ocorre
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
        Conjuge conjuge = (Conjuge)objetoNegocio;
        conjuge.setCodigoPessoaRel(rs.getString("codigoPessoaFK"));
        conjuge.setNome(rs.getString("textoNome"));
        conjuge.setDataNascimento(rs.getDate("dataNascimento"));
        conjuge.setNumeroCPFConjuge(rs.getString("numeroCPF"));
        conjuge.setIndicadorPropriedadeCPF(rs.getString("indicadorPropriedadeCPF"));
    }

    /**
     * Gera e popula uma instancia de Conjuge, que é o objeto de negócio da requisição.
     * @param rs O conjunto de dados retornado da consulta sql ao banco de dados.
     * @see br.com.bb.plugins.persistencia.comum.Persistencia#lerRegistro(ResultSet)
     * @see br.com.bb.plugins.negocio.comum.Conjuge
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
        // A new Conjuge is created for each row, so the objects in a list never share state.
        Conjuge conjuge = new Conjuge();
        lerRegistro(conjuge,rs);
        return conjuge;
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
     * Obtem um objeto de negócio
     * @param objetoNegocio
     * @throws SQLException
     */
    public void obter(Object objetoNegocio) throws SQLException {
        Conjuge conjuge = (Conjuge) objetoNegocio;
        // With a blank person code nothing is read, and the object keeps its current values.
        if (conjuge.getCodigoPessoaRel().trim().compareTo("") != 0 ) {
            String query =
                    new StringBuffer("SELECT * FROM Conjuge Where codigoPessoaFK = '")
                            .append(escaparAspasSQL(conjuge.getCodigoPessoaRel())).append("' ").toString();
            popularObjeto(objetoNegocio, query);
        }
    }

    /**
     * Obtem a lista de todos os registros de Conjuge
     * 
     * @return Vector
     * @throws SQLException quando algum erro de sql ocorre
     */
    public Vector obterLista() throws SQLException {
        String query = " SELECT * FROM Conjuge ";
        return gerarVetor(query);
    }

    /**
     * remove um objeto de negócio
     * 
     * @param objetoNegocio
     * @throws SQLException
     */
    public void remover(Object objetoNegocio) throws SQLException {
        // Unlike adicionar and alterar, this has no blank-code check, so the DELETE runs for any
        // code, an empty one included.
        Conjuge conjuge = (Conjuge) objetoNegocio;
        String query =
                new StringBuffer("delete * from Conjuge Where codigoPessoaFK = '")
                        .append(escaparAspasSQL(conjuge.getCodigoPessoaRel()))
                        .append("' ").toString();
        executar(query);
    }

    /**
     * Salva o estado do objeto
     *
     * @param objetoNegocio
     * @throws SQLException quando algum erro de sql ocorre
     */
    public void salvar(Object objetoNegocio) throws SQLException {
        Conjuge conjuge = (Conjuge) objetoNegocio;
        // Any row for this person counts as existing. A second save for the same person code
        // therefore becomes an update, not a new row.
        String query =
                new StringBuffer("SELECT * from Conjuge Where codigoPessoaFK = '")
                        .append(escaparAspasSQL(conjuge.getCodigoPessoaRel()))
                        .append("' ")
                        .toString();
        if (isConsultaVazia(query)) {
            adicionar(conjuge);
        } else {
            alterar(conjuge);
        }
    }

    /**
     * Atualiza o singleton da classe.
     * @param newConjugeBD Uma instancia da classe ConjugeBD
     */
    private void setConjugeBD(ConjugeBD newConjugeBD) {
        conjugeBD = newConjugeBD;
    }
}
