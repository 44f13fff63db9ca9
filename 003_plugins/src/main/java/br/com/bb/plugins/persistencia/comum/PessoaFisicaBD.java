/*
 * Maps PessoaFisica objects onto two tables. The shared person data goes through the PessoaBD
 * singleton into Pessoa, and the remaining fields go into a PessoaFisica row keyed by
 * codigoPessoaFK. salvar chooses insert or update by checking whether that row exists. adicionar
 * and alterar write the Pessoa part first and the PessoaFisica part second, so the key code is
 * already set. On reading, lerRegistro fills the PessoaFisica columns and then asks PessoaBD.obter
 * to load the Pessoa columns by the same code.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.PessoaFisica;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class PessoaFisicaBD extends Persistencia
{

    private static	PessoaFisicaBD pessoaFisicaBD;

    /**
     * Opens the whole PessoaFisica list through adicionarLista, sorted by person code.
     */
    public int abrirLista() throws SQLException 
    {
        String query = "SELECT * FROM PessoaFisica order by codigoPessoaFK";
        return adicionarLista(query);
    }

    /**
     * Inserts a person into both tables. PessoaBD.salvar casts the argument to Pessoa, so a
     * PessoaFisica must be a Pessoa. When the code is empty, salvar reaches PessoaBD.adicionar,
     * which generates a code and sets it on this same object. The INSERT below reads that code for
     * codigoPessoaFK, so this call must come first.
     */
    public void adicionar(Object objetoNegocio) throws SQLException
    {
        PessoaFisica pessoaFisica = (PessoaFisica) objetoNegocio;
        PessoaBD.getPessoaBD().salvar(pessoaFisica);

        // The 27 values are matched to the 27 columns by position, so a column added or moved here
        // needs its value at the same place in VALUES. escaparAspasSQL results are wrapped in
        // quotes here. dataSql, nuloSeVazio and nuloSeZero results, the income and the numeric
        // codes are appended bare, so each must already be a complete SQL value. Among the foreign
        // keys, only codigoFormacaoFK goes through nuloSeZero; the others are written as raw
        // numbers.
        String query = new StringBuffer()
            .append(" INSERT INTO PessoaFisica")

            .append(" (codigoPessoaFK, ") //1
            .append("dataNascimento, ")
            .append("codigoSexo, ")
            .append(" textoNaturalidade, ")
            .append(" textoCargo, ")
            .append(" valorRendaMensal,")
            .append(" textoAnoMesRendaMensal, ")
            .append("textoanoMesInicioTrabalho,  ")
            .append("textoNomePai, ")
            .append("textoNomeMae, ")
            .append("numeroCpfOutro, ")
            .append("numeroDocumento, ")

            .append(" textoOrgaoExpedidorDocumento, ")
            .append(" dataEmissaoDocumento, ")
            .append(" mesAnoInicioResidencia, ")
            .append(" codigoTipoDocumentoFK, ")
            .append(" codigoEstadoCivilFK, ")
            .append(" codigoCapacidadeCivilFK, ")

            .append("codigoFormacaoFK, ")
            .append("codigoGrauInstrucaoFK, ")
            .append(" codigoNaturezaOcupacaoFK, ")
            .append(" codigoOcupacaoFK, ")
            .append(" codigoTipoContratoTrabalhoFK, ")
            .append("codigoNivelCargoFK, ")
            .append("codigoSituacaoImovelFK, ")
            .append("codigoPessoaEmpregadoraFK, ")
            .append("codigoNacionalidadeFK ) ")

            .append(" VALUES")
            .append("('")
                .append(escaparAspasSQL(pessoaFisica.getCodigoPessoa()))
                .append("', ")
                .append(dataSql(pessoaFisica.getDataNascimento()))
                .append(", '")
                .append(escaparAspasSQL(pessoaFisica.getCodigoSexo()))
                .append("', '")
                .append(escaparAspasSQL(pessoaFisica.getTextoNaturalidade()))

                .append("', ")
                .append(nuloSeVazio(pessoaFisica.getTextoCargo()))
                .append(", ")
                .append(pessoaFisica.getValorRendaMensal())
                .append(", ")
                .append(nuloSeVazio(pessoaFisica.getDataAnoMesRendaMensal()))
                .append(", ")
                .append(nuloSeVazio(pessoaFisica.getDataAnoMesInicioTrabalho()))
                .append(", ")
                .append(nuloSeVazio(pessoaFisica.getTextoNomePai()))
                .append(", '")
                .append(escaparAspasSQL(pessoaFisica.getTextoNomeMae()))

                .append("', ")
                .append(nuloSeVazio(pessoaFisica.getNumeroCpfOutro()))
                .append(", '")
                .append(escaparAspasSQL(pessoaFisica.getNumeroDocumento()))
                .append("', '")
                .append(escaparAspasSQL(pessoaFisica.getTextoOrgaoExpedidorDocumento()))
                .append("', ")
                .append(dataSql(pessoaFisica.getDataEmissaoDocumento()))
                .append(", '")

                .append(escaparAspasSQL(pessoaFisica.getDataAnoMesInicioResidencia()))
                .append("', ")
                .append(pessoaFisica.getCodigoTipoDocumentoRel())
                .append(", ")
                .append(pessoaFisica.getCodigoEstadoCivilRel())
                .append(", ")
                .append(pessoaFisica.getCodigoCapacidadeCivilRel())

                .append(", ")
                .append(nuloSeZero(pessoaFisica.getCodigoFormacaoRel()))
                .append(", ")

                .append(pessoaFisica.getCodigoGrauInstrucaoRel())
                .append(", ")
                .append(pessoaFisica.getCodigoNaturezaOcupacaoRel())
                .append(", ")

                .append(pessoaFisica.getCodigoOcupacaoRel())
                .append(", ")
                .append(pessoaFisica.getCodigoTipoContratoTrabalhoRel())
                .append(", ")

                .append(pessoaFisica.getCodigoNivelCargoRel())
                .append(", ")
                .append(pessoaFisica.getCodigoSituacaoImovelRel())
                .append(", '")
                .append(escaparAspasSQL(pessoaFisica.getCodigoPessoaEmpregador()))
                .append("', ")
                .append(pessoaFisica.getCodigoNacionalidadeRel())
                .append(") ")
            .toString();

        executar(query);
    }

    /**
     * Updates both tables for an existing person. A blank code returns before anything is written,
     * and a null code throws NullPointerException at trim. The Pessoa row is updated through
     * PessoaBD.alterar before the PessoaFisica row.
     */
    public void alterar(Object objetoNegocio) throws SQLException
    {
        PessoaFisica pessoaFisica = (PessoaFisica) objetoNegocio;

        if (pessoaFisica.getCodigoPessoa().trim().compareTo("") == 0 )
            return;

        PessoaBD.getPessoaBD().alterar(pessoaFisica);

        // Columns are named in this statement, so their order need not match adicionar.
        // codigoFormacaoFK again goes through nuloSeZero, while the other foreign keys are raw
        // numbers. The WHERE uses the same code as the Pessoa update above.
        String query = new StringBuffer()
                .append(" UPDATE PessoaFisica ")
                .append("SET ")

                .append("dataNascimento                      = ")
                .append(dataSql(pessoaFisica.getDataNascimento()))
                .append(", ")

                .append("codigoSexo                          = '")
                .append(escaparAspasSQL(pessoaFisica.getCodigoSexo()))
                .append("', ")

                .append("textoNaturalidade                   = '")
                .append(escaparAspasSQL(pessoaFisica.getTextoNaturalidade()))
                .append("', ")

                .append("textoCargo                          = ")
                .append(nuloSeVazio(pessoaFisica.getTextoCargo()))
                .append(", ")

                .append("valorRendaMensal                    =  ")
                .append(pessoaFisica.getValorRendaMensal())
                .append(", ")

                .append("textoAnoMesRendaMensal              = ")
                .append(nuloSeVazio(pessoaFisica.getDataAnoMesRendaMensal()))
                .append(", ")

                .append("textoanoMesInicioTrabalho           = ")
                .append(nuloSeVazio(pessoaFisica.getDataAnoMesInicioTrabalho()))
                .append(", ")

                .append("textoNomePai                        = ")
                .append(nuloSeVazio(pessoaFisica.getTextoNomePai()))
                .append(", ")

                .append("textoNomeMae                        = '")
                .append(escaparAspasSQL(pessoaFisica.getTextoNomeMae()))
                .append("', ")

                .append("numeroCpfOutro                      = ")
                .append(nuloSeVazio(pessoaFisica.getNumeroCpfOutro()))
                .append(", ")

                .append("numeroDocumento                     = '")
                .append(escaparAspasSQL(pessoaFisica.getNumeroDocumento()))
                .append("', ")

                .append("dataEmissaoDocumento                =  ")
                .append(dataSql(pessoaFisica.getDataEmissaoDocumento()))
                .append(", ")

                .append("mesAnoInicioResidencia              = '")
                .append(escaparAspasSQL(pessoaFisica.getDataAnoMesInicioResidencia()))
                .append("', ")

                .append("textoOrgaoExpedidorDocumento        = '")
                .append(escaparAspasSQL(pessoaFisica.getTextoOrgaoExpedidorDocumento()))
                .append("', ")

                .append("codigoTipoDocumentoFK               =  ")
                .append(pessoaFisica.getCodigoTipoDocumentoRel())
                .append(", ")

                .append("codigoEstadoCivilFK                 =  ")
                .append(pessoaFisica.getCodigoEstadoCivilRel())
                .append(", ")

                .append("codigoCapacidadeCivilFK             =  ")
                .append(pessoaFisica.getCodigoCapacidadeCivilRel())
                .append(", ")

                .append("codigoFormacaoFK                    =  ")
                .append(nuloSeZero(pessoaFisica.getCodigoFormacaoRel()))
                .append(", ")

                .append("codigoGrauInstrucaoFK               =  ")
                .append(pessoaFisica.getCodigoGrauInstrucaoRel())
                .append(", ")

                .append("codigoNaturezaOcupacaoFK            =  ")
                .append(pessoaFisica.getCodigoNaturezaOcupacaoRel())
                .append(", ")

                .append("codigoOcupacaoFK                    =  ")
                .append(pessoaFisica.getCodigoOcupacaoRel())
                .append(", ")

                .append("codigoTipoContratoTrabalhoFK        =  ")
                .append(pessoaFisica.getCodigoTipoContratoTrabalhoRel())
                .append(", ")

                .append("codigoNacionalidadeFK               =  ")
                .append(pessoaFisica.getCodigoNacionalidadeRel())
                .append(", ")

                .append("codigoSituacaoImovelFK              =  ")
                .append(pessoaFisica.getCodigoSituacaoImovelRel())
                .append(", ")

                .append("codigoPessoaEmpregadoraFK            = '")
                .append(escaparAspasSQL(pessoaFisica.getCodigoPessoaEmpregador()))
                .append("', ")

                .append("codigoNivelCargoFK                  =  ")
                .append(pessoaFisica.getCodigoNivelCargoRel())
                .append(" ")

                .append("WHERE codigoPessoaFK                = '")
                .append(escaparAspasSQL(pessoaFisica.getCodigoPessoa()))
                .append("'")
            .toString();

        executar(query);
    }

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static PessoaFisicaBD getPessoaFisicaBD() {
		if (pessoaFisicaBD == null)
		   pessoaFisicaBD = new PessoaFisicaBD();
		return pessoaFisicaBD;
    }

    /**
     * Fills the PessoaFisica-specific fields from the current row. getInt returns 0 for SQL NULL,
     * so a NULL codigoFormacaoFK reads back as 0, the value that nuloSeZero is given on write.
     * getDate returns null for a NULL date.
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException
    {
        PessoaFisica pessoaFisica = (PessoaFisica) objetoNegocio;

        pessoaFisica.setCodigoPessoa( rs.getString("codigoPessoaFK"));

        pessoaFisica.setDataNascimento( 		rs.getDate("dataNascimento") );
        pessoaFisica.setDataEmissaoDocumento(	rs.getDate("dataEmissaoDocumento") );
        pessoaFisica.setCodigoSexo( 			rs.getString("codigoSexo"));
        pessoaFisica.setTextoNaturalidade( 		rs.getString("textoNaturalidade"));
        pessoaFisica.setTextoCargo( 			rs.getString("textoCargo"));
        pessoaFisica.setValorRendaMensal( 		rs.getDouble("valorRendaMensal"));

        pessoaFisica.setDataAnoMesRendaMensal( 		rs.getString("textoAnoMesRendaMensal"));
        pessoaFisica.setDataAnoMesInicioTrabalho(	rs.getString("textoanoMesInicioTrabalho"));
        pessoaFisica.setDataAnoMesInicioResidencia(	rs.getString("mesAnoInicioResidencia"));
        pessoaFisica.setNumeroDocumento( 		rs.getString("numeroDocumento"));
        pessoaFisica.setTextoNomePai( 			rs.getString("textoNomePai"));
        pessoaFisica.setTextoNomeMae( 			rs.getString("textoNomeMae"));
        pessoaFisica.setNumeroCpfOutro( 		rs.getString("numeroCpfOutro"));
        pessoaFisica.setTextoOrgaoExpedidorDocumento(rs.getString("textoOrgaoExpedidorDocumento"));

        pessoaFisica.setCodigoCapacidadeCivilRel( 		rs.getInt("codigoCapacidadeCivilFK"));
        pessoaFisica.setCodigoEstadoCivilRel( 			rs.getInt("codigoEstadoCivilFK"));
        pessoaFisica.setCodigoFormacaoRel( 				rs.getInt("codigoFormacaoFK"));
        pessoaFisica.setCodigoGrauInstrucaoRel( 		rs.getInt("codigoGrauInstrucaoFK"));
        pessoaFisica.setCodigoNacionalidadeRel( 		rs.getInt("codigoNacionalidadeFK"));
        pessoaFisica.setCodigoNaturezaOcupacaoRel( 		rs.getInt("codigoNaturezaOcupacaoFK"));
        pessoaFisica.setCodigoOcupacaoRel( 				rs.getInt("codigoOcupacaoFK"));
        pessoaFisica.setCodigoSituacaoImovelRel( 		rs.getInt("codigoSituacaoImovelFK"));
        pessoaFisica.setCodigoTipoContratoTrabalhoRel( 	rs.getInt("codigoTipoContratoTrabalhoFK"));
        pessoaFisica.setCodigoTipoDocumentoRel( 		rs.getInt("codigoTipoDocumentoFK"));
        pessoaFisica.setCodigoNivelCargoRel( 			rs.getInt("codigoNivelCargoFK"));
        pessoaFisica.setCodigoPessoaEmpregador(			rs.getString("codigoPessoaEmpregadoraFK"));

        // Fetches the shared Pessoa fields by the code just read. PessoaBD.obter uses the code
        // only if it parses as a long above zero, and a non-numeric code throws
        // NumberFormatException. For a code of 0 it falls back to whatever name the object already
        // holds.
        PessoaBD.getPessoaBD().obter(pessoaFisica);
    }

    /**
     * Creates an empty PessoaFisica and fills it through the overload above, including the
     * PessoaBD lookup.
     */
    public Object lerRegistro(ResultSet rs) throws SQLException {
        PessoaFisica pessoaFisica = new PessoaFisica();
        lerRegistro(pessoaFisica, rs);
        return pessoaFisica;
    }

    public boolean localizado(Object objetoNegocio) throws SQLException
    {
        return false;
    }

    /**
     * Loads by code only: a null or blank code leaves the object as it is. Otherwise this same
     * object and the query go to popularObjeto.
     */
    public void obter(Object objetoNegocio) throws SQLException {
        PessoaFisica pessoaFisica = (PessoaFisica)objetoNegocio;

        if ( (pessoaFisica.getCodigoPessoa()!=null) &&
        (pessoaFisica.getCodigoPessoa().trim().compareTo("") != 0 ))
		{
            String query = new StringBuffer().append("SELECT * FROM ")
                    .append("PessoaFisica ")
                    .append("Where codigoPessoaFK = '")
                    .append(escaparAspasSQL(pessoaFisica.getCodigoPessoa()))
                    .append("'")
                    .toString();
            popularObjeto(objetoNegocio, query);
		}
    }

    /**
     * Returns all PessoaFisica rows through gerarVetor, sorted by person code.
     */
    public Vector obterLista() throws SQLException {
        String query = "SELECT * FROM PessoaFisica order by codigoPessoaFK";
        return gerarVetor(query);
    }

    /**
     * Deletes only the PessoaFisica row for the code; the Pessoa row that adicionar wrote stays in
     * place.
     */
    public void remover(Object objetoNegocio) throws SQLException
    {
        PessoaFisica pessoaFisica = (PessoaFisica) objetoNegocio;

        String query = new StringBuffer("delete * ")
                .append("from PessoaFisica ")
                .append("where codigoPessoaFK='")
                .append(escaparAspasSQL(pessoaFisica.getCodigoPessoa()))
                .append("'").toString();
        executar(query);
    }

    /**
     * Inserts when no PessoaFisica row has the object's code and updates otherwise. Example: take
     * a new object with an empty code, where no row has an empty code. It goes to adicionar, where
     * PessoaBD.salvar sees length 0. PessoaBD.adicionar then assigns max plus one, 42 if the
     * maximum is 41, and both inserts use that code.
     */
    public void salvar(Object objetoNegocio) throws SQLException
    {
        PessoaFisica pessoaFisica = (PessoaFisica) objetoNegocio;

        String query = new StringBuffer().append("select * ")
                .append("from PessoaFisica ")
                .append("where codigoPessoaFK='")
                .append(escaparAspasSQL(pessoaFisica.getCodigoPessoa()))
                .append("'").toString();

	if (isConsultaVazia(query))
	    adicionar(pessoaFisica);
	else 
            alterar(pessoaFisica);
    }

	private static void setPessoaFisicaBD(PessoaFisicaBD newPessoaFisicaBD) {
		pessoaFisicaBD = newPessoaFisicaBD;
	}
}
