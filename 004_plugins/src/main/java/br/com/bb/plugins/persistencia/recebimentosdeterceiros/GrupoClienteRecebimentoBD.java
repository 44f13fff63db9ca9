/*
 * Maps GrupoClienteRecebimento objects to rows of the GrupoClienteRecebimento table by building
 * SQL text and passing it to the inherited Persistencia helpers. Reads other than localizado and
 * obterListaPorConvenio are limited to the person code of the current convenente from
 * ControleAplicacao. Optional filters are added when fields of a probe object are non-zero or
 * non-blank. salvar chooses between adicionar, which assigns a code from calculaNovoCodigo, and
 * alterar, which updates only the description. Removals clear a group's members through
 * MembroGrupoRecebimentoDBTBD before deleting the group row, and one shared instance is reached
 * through getGrupoClienteRecebimentoBD.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class GrupoClienteRecebimentoBD extends Persistencia {


  /**
   * Opens a list of the current convenente's groups ordered by code and returns whatever
   * adicionarLista reports for that query.
   */
  public int abrirLista() throws SQLException {
    String consulta =
      new StringBuffer("SELECT *  FROM GrupoClienteRecebimento  ")
        .append("WHERE codigoPessoaFK =  '")
        .append(
          escaparAspasSQL(ControleAplicacao
            .getConvenente()
            .getPessoa()
            .getCodigoPessoa()))
        .append("' ")
        .append(" ORDER BY codigoGrupoClienteRecebimento")
        .toString();
    return adicionarLista(consulta);
  }

  public void adicionar(Object objetoNegocio) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento = (GrupoClienteRecebimento) objetoNegocio;
    // A zero code is replaced by max+1 before the import check below, so an object arriving with 0
    // never takes the 999999999 branch.
    if (grupoClienteRecebimento.getCodigoGrupoClienteRecebimento() == 0) {
      int novoCodigo = calculaNovoCodigo();
      grupoClienteRecebimento.setCodigoGrupoClienteRecebimento(novoCodigo);
    }
    // O codigo 999999999 indica registro importado, gravado com codigo 0
    if (grupoClienteRecebimento.getCodigoGrupoClienteRecebimento()
      == 999999999) {
      String inserir =
        new StringBuffer(" INSERT INTO GrupoClienteRecebimento  ")
          .append("(codigoGrupoClienteRecebimento,  numeroConvenioDBTFK, ")
          .append(" textoDescricao,  codigoPessoaFK)  VALUES(0,  '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getNumeroConvenioDBT()))
          .append("', ")
          .append(" '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getTextoDescricao()))
          .append("', ")
          .append(" '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getCodigoPessoaConvenenteDBT()))
          .append("')")
          .toString();
      // The SQL text already holds the literal 0, so resetting the object here only affects the
      // caller's copy. Because it now holds 0, a later salvar on the same object goes to adicionar
      // again and gets a fresh code.
      grupoClienteRecebimento.setCodigoGrupoClienteRecebimento(0);
      executar(inserir);
    } else {
      // Regular path: the code, either supplied or just computed, is written as an unquoted number
      // and the three text fields are quoted after escaping.
      String inserir =
        new StringBuffer(" INSERT INTO GrupoClienteRecebimento  ")
          .append(
            "(codigoGrupoClienteRecebimento,  numeroConvenioDBTFK, ")
          .append(" textoDescricao,  codigoPessoaFK)  VALUES(")
          .append(
            grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())
          .append(", ")
          .append(" '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getNumeroConvenioDBT()))
          .append("', ")
          .append(" '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getTextoDescricao()))
          .append("', ")
          .append(" '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getCodigoPessoaConvenenteDBT()))
          .append("')")
          .toString();
      executar(inserir);
    }

  }

  public void alterar(Object objetoNegocio) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento = (GrupoClienteRecebimento) objetoNegocio;
    // Only textoDescricao is rewritten, and an object with code 0 produces no statement at all,
    // since such a code never identifies a stored row.
    if (grupoClienteRecebimento.getCodigoGrupoClienteRecebimento() != 0) {
      String consulta =
        new StringBuffer("UPDATE GrupoClienteRecebimento  ")
          .append(
            "SET textoDescricao = '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getTextoDescricao()))
          .append("' ")
          .append(" WHERE codigoGrupoClienteRecebimento = ")
          .append(
            grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())
          .toString();

      executar(consulta);
    }

  }

  /**
   * The maximum is taken over the whole table, not per person, so codes increase across all
   * convenentes. Example: a max of 41 gives 42, and an empty table returns a null max, which
   * becomes 0 and then 1. A NumberFormatException from parseInt leaves rs and stmt open.
   */
  public int calculaNovoCodigo() throws SQLException {
    String sql =
      "SELECT max(codigoGrupoClienteRecebimento) FROM GrupoClienteRecebimento";
    conectar();
    int proximo = 0;
    Statement stmt = super.con.createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    if (rs.next()) {
      String result = rs.getString(1);
      if (result == null) {
        proximo = 0;
      } else {
        proximo = Integer.parseInt(result);
      }
      proximo++;
      rs.close();
      stmt.close();
    } else {
      rs.close();
      stmt.close();
      // Covers a driver that returns no row for the aggregate; the next code is then 1.
      proximo = 1;
    }
    return proximo;
  }

  /**
   * The first call creates the instance kept in the static field; later calls return that same
   * object.
   */
  public static GrupoClienteRecebimentoBD getGrupoClienteRecebimentoBD() {
    if (grupoClienteRecebimentoBD
      == null)
      grupoClienteRecebimentoBD = new GrupoClienteRecebimentoBD();
    return grupoClienteRecebimentoBD;
  }

  public void lerRegistro(Object objetoNegocio, ResultSet rs)
    throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento =
      (GrupoClienteRecebimento) objetoNegocio;
    // The code column is read as text and parsed, so a null or non-numeric value makes
    // Integer.parseInt throw NumberFormatException.
    grupoClienteRecebimento.setCodigoGrupoClienteRecebimento(
      Integer.parseInt(
        rs.getString("codigoGrupoClienteRecebimento")));
    grupoClienteRecebimento.setCodigoPessoaConvenenteDBT(
      rs.getString("codigoPessoaFK"));
    grupoClienteRecebimento.setNumeroConvenioDBT(
      rs.getString("numeroConvenioDBTFK"));
    grupoClienteRecebimento.setTextoDescricao(
      rs.getString("textoDescricao"));
  }

  /**
   * Builds a fresh object and fills it through the two-argument lerRegistro, so both overloads map
   * columns the same way.
   */
  public Object lerRegistro(ResultSet rs) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento =
      new GrupoClienteRecebimento();
    lerRegistro(grupoClienteRecebimento, rs);
    return grupoClienteRecebimento;
  }

  /**
   * The lookup uses only the code, with no person filter, so a row owned by another convenente
   * still counts as found.
   */
  public boolean localizado(Object objetoNegocio) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento =
      (GrupoClienteRecebimento) objetoNegocio;
    String sql =
      new StringBuffer("SELECT *  FROM GrupoClienteRecebimento  ")
        .append(
          "WHERE codigoGrupoClienteRecebimento = ")
        .append(grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())
        .toString();
    if (isConsultaVazia(sql))
      return false;
    else
      return true;
  }

  /**
   * Filters stack: person always, then code when non-zero, convenio number and description when
   * non-blank. Example: code 0, convenio "123" and description "  " give only the person and
   * convenio conditions, because the trimmed description equals "" and is skipped.
   */
  public void obter(Object objetoNegocio) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento =
      (GrupoClienteRecebimento) objetoNegocio;
    String consulta =
      new StringBuffer("SELECT * ")
        .append(
          "FROM GrupoClienteRecebimento ").append(
          "Where codigoPessoaFK ='")
        .append(
          escaparAspasSQL(ControleAplicacao
            .getConvenente()
            .getPessoa()
            .getCodigoPessoa()))
        .append(
          "' ")
        .toString();

    if (grupoClienteRecebimento.getCodigoGrupoClienteRecebimento() != 0)
      consulta =
        new StringBuffer(consulta)
          .append("AND codigoGrupoClienteRecebimento = ")
          .append(
            grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())
          .append(" ")
          .toString();

    // Trimming before comparing with "" means a value made only of spaces adds no filter, while
    // the non-blank value itself is escaped untrimmed.
    if (grupoClienteRecebimento.getNumeroConvenioDBT() != null
      && grupoClienteRecebimento
        .getNumeroConvenioDBT()
        .trim()
        .compareTo("")
        != 0)
      consulta =
        new StringBuffer(consulta)
          .append("AND numeroConvenioDBTFK = '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getNumeroConvenioDBT()))
          .append(
            "' ")
          .toString();

    if (grupoClienteRecebimento.getTextoDescricao() != null
      && grupoClienteRecebimento
        .getTextoDescricao()
        .trim()
        .compareTo("")
        != 0)
      consulta =
        new StringBuffer(consulta)
          .append("AND textoDescricao = '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getTextoDescricao()))
          .append("' ")
          .toString();
    // popularObjeto receives the same object, so the lookup's result is placed in the caller's
    // instance instead of being returned.
    popularObjeto(grupoClienteRecebimento, consulta);
  }

  public Vector obterLista() throws SQLException {
    String consulta =
      new StringBuffer("SELECT *  FROM GrupoClienteRecebimento  ")
        .append(
          "WHERE codigoPessoaFK ='").append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())).append("'").toString();
    return gerarVetor(consulta);
  }

  /**
   * Same filtering as obter without the description filter; a probe with only a convenio number
   * set lists that convenio's groups for the current person.
   */
  public Vector obterLista(Object objetoNegocio) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento =
      (GrupoClienteRecebimento) objetoNegocio;
    String consulta =
      new StringBuffer("SELECT *  FROM GrupoClienteRecebimento  ")
        .append(
          "WHERE codigoPessoaFK ='")
        .append(
          escaparAspasSQL(ControleAplicacao
            .getConvenente()
            .getPessoa()
            .getCodigoPessoa()))
        .append(
          "' ")
        .toString();
    if (grupoClienteRecebimento.getCodigoGrupoClienteRecebimento() != 0)
      consulta =
        new StringBuffer(consulta)
          .append("AND codigoGrupoClienteRecebimento = ")
          .append(
            grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())
          .append(" ")
          .toString();
    if (grupoClienteRecebimento.getNumeroConvenioDBT() != null
      && grupoClienteRecebimento
        .getNumeroConvenioDBT()
        .trim()
        .compareTo("")
        != 0)
      consulta =
        new StringBuffer(consulta)
          .append("AND numeroConvenioDBTFK = '")
          .append(
            escaparAspasSQL(grupoClienteRecebimento.getNumeroConvenioDBT()))
          .append(
            "' ")
          .toString();
    return gerarVetor(consulta);
  }

  /**
   * Unlike the other lists, this query does not restrict by the convenente's person code, so it
   * matches every group that has the given convenio number.
   */
  public Vector obterListaPorConvenio(String numero_convenio)
    throws SQLException {
    String consulta =
      new StringBuffer("SELECT *  FROM GrupoClienteRecebimento  ")
        .append(
          "WHERE numeroConvenioDBTFK ='")
        .append(escaparAspasSQL(numero_convenio))
        .append("'")
        .toString();
    return gerarVetor(consulta);
  }

  public void remover(Object objetoNegocio) throws SQLException {
    GrupoClienteRecebimento grupoClienteRecebimento =
      (GrupoClienteRecebimento) objetoNegocio;
    // Members of the group are removed first, and only then is the group row deleted by its code.
    MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD()
      .removerTodosMembrosGrupoRecebimento(
      grupoClienteRecebimento);
    String remover =
      new StringBuffer("DELETE *  FROM GrupoClienteRecebimento  ")
        .append(
          "WHERE codigoGrupoClienteRecebimento = ").append(
          grupoClienteRecebimento.getCodigoGrupoClienteRecebimento()).toString();
    executar(remover);
  }
  /**
   * Deletes the member rows that point to this group's code directly with SQL. It does not delete
   * the group row itself.
   */
  public void removerMembrosGrupoClienteRecebimento(
    GrupoClienteRecebimento grupoClienteRecebimento)
    throws SQLException {
    String remover =
      new StringBuffer("DELETE *  FROM MembroGrupoClienteRecebimento  ")
        .append(
          "WHERE codigoGrupoClienteRecebimentoFK = ")
        .append(grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())
        .toString();
    executar(remover);
  }

  public void removerTodosGruposClienteRecebimento(Object objetoNegocio)
    throws SQLException {
    // The probe object carries only the convenio number, so its code stays 0 and obterLista
    // filters by person and convenio alone.
    ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
    GrupoClienteRecebimento grupoClienteRecebimento =
      new GrupoClienteRecebimento();
    grupoClienteRecebimento.setNumeroConvenioDBT(
      convenioDBT.getNumeroConvenioDBT());
    Vector grupos =
      getGrupoClienteRecebimentoBD().obterLista(grupoClienteRecebimento);
    // Each group found is handled the same way as remover: its members first, then its own row.
    for (int i = 0; i < grupos.size(); i++) {
      MembroGrupoRecebimentoDBTBD
        .getMembroGrupoRecebimentoDBTBD()
        .removerTodosMembrosGrupoRecebimento(
        (GrupoClienteRecebimento) grupos.elementAt(
          i));
      String remover =
        new StringBuffer("DELETE *  FROM GrupoClienteRecebimento  ")
          .append(
            "WHERE codigoGrupoClienteRecebimento = ")
          .append(((GrupoClienteRecebimento) grupos.elementAt(i)).getCodigoGrupoClienteRecebimento())
          .toString();
      executar(remover);
    }

  }

  /**
   * A new object with code 0 always goes to adicionar, which numbers it. A
   * found one is only renamed through alterar.
   */
  public void salvar(Object objetoNegocio) throws SQLException {
    // Because || short-circuits, localizado is not queried for a code of 0. A non-zero code that
    // is not found is inserted with that same code, and 999999999 becomes an imported row.
    if (((GrupoClienteRecebimento) objetoNegocio).getCodigoGrupoClienteRecebimento() == 0
      || !localizado(objetoNegocio)) {
      adicionar(objetoNegocio);
    } else {
      alterar(objetoNegocio);
    }
  }

  /**
   * Backs the shared instance returned by getGrupoClienteRecebimentoBD; it stays null until that
   * method is first called.
   */
  private static GrupoClienteRecebimentoBD grupoClienteRecebimentoBD;
}
