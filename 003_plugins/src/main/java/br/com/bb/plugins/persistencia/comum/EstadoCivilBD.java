/*
 * Reads and writes marital status rows, each identified by codigoEstadoCivil and carrying a
 * description and an indicadorEstado. Queries are built as strings, with codes and descriptions
 * passed through escaparAspasSQL, and rows are mapped back through lerRegistro. salvar chooses
 * between adicionar and alterar by looking the code up.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.EstadoCivil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class EstadoCivilBD extends Persistencia {

    private static EstadoCivilBD estadoCivilBD;

	/**
	 * Leaves out rows whose indicadorEstado is 2 and orders by code; obter applies the same
	 * exclusion, while obterLista keeps only indicator 1.
	 */
	public int abrirLista() throws SQLException {

		String query = "SELECT * " +
						                      "FROM EstadoCivil " +
						                      "where indicadorEstado <> 2 " +
						                      "order by codigoEstadoCivil";
	
        return adicionarLista(query);
	}

	public void adicionar (Object objetoGenerico) throws SQLException {

		EstadoCivil estadoCivil = (EstadoCivil) objetoGenerico;
		String query = "";

		// A blank or all-space code makes the insert do nothing; the code must not be null, as it
		// is trimmed.
		if (estadoCivil.getCodigoEstadoCivil().trim().compareTo("") != 0) {
			query  = " INSERT INTO " +
					                    	"EstadoCivil (codigoEstadoCivil, textoDescricao, indicadorEstado)" +
					                    	" VALUES("+
					                    	"'"+escaparAspasSQL(estadoCivil.getCodigoEstadoCivil())+"', "+
					                    	"'"+escaparAspasSQL(estadoCivil.getTextoDescricao())+"', "+
					                    	"'"+estadoCivil.getIndicadorEstado()+"') ";
			executar(query);
		}
	}

    public void alterar (Object objetoGenerico) throws SQLException {

        EstadoCivil estadoCivil = (EstadoCivil) objetoGenerico;
    	String query = "";

        if (estadoCivil.getCodigoEstadoCivil().trim().compareTo("") != 0) {

        	// Rewrites the description and indicator for an existing code; the indicator is quoted
        	// as given, without escaparAspasSQL.
        	query  = "UPDATE EstadoCivil "+
        	                    		"SET textoDescricao   = '"+escaparAspasSQL(estadoCivil.getTextoDescricao())+"', "+
        	                    		"indicadorEstado = '"+estadoCivil.getIndicadorEstado()+"' "+
        	                    		"where codigoEstadoCivil  = '"+escaparAspasSQL(estadoCivil.getCodigoEstadoCivil())+"'";

        	executar(query);

       }
   }

    public static EstadoCivilBD getEstadoCivilBD() {

        if (estadoCivilBD == null) estadoCivilBD = new EstadoCivilBD();

        return estadoCivilBD;
   }

	public void lerRegistro (Object objetoGenerico, ResultSet resultadoSQL) throws SQLException {

	    EstadoCivil estadoCivil = (EstadoCivil) objetoGenerico;

	    estadoCivil.setCodigoEstadoCivil(resultadoSQL.getString("codigoEstadoCivil"));
	    estadoCivil.setTextoDescricao(resultadoSQL.getString("textoDescricao"));
	    estadoCivil.setIndicadorEstado(resultadoSQL.getString("indicadorEstado"));
	}

    public Object lerRegistro(ResultSet resultadoSQL) throws SQLException {

        EstadoCivil estadoCivil = new EstadoCivil();

        lerRegistro(estadoCivil, resultadoSQL);

        return estadoCivil;
	}

	/**
	 * Always false without a query; salvar performs its own lookup.
	 */
	public boolean localizado(Object objetoGenerico) throws SQLException {

		return false;
	}

	public void obter(Object objetoGenerico) throws SQLException {

		EstadoCivil estadoCivil = (EstadoCivil) objetoGenerico;
		String query = "";

		// A row with indicator 2 is not read, just as if the code were missing.
		if (estadoCivil.getCodigoEstadoCivil().trim().compareTo("") != 0) {

			query = "SELECT * " +
		                            		"FROM EstadoCivil "+
		                            		"Where codigoEstadoCivil = '"+
		                            		escaparAspasSQL(estadoCivil.getCodigoEstadoCivil())+
		                            		"' and indicadorEstado <> '2' ";

			popularObjeto(objetoGenerico, query);
		}
	}

	public Vector obterLista() throws SQLException {

		// Only indicator 1 rows, sorted by description rather than by code.
		String query = "SELECT * " +
							     				"FROM EstadoCivil " +
							     				"where indicadorEstado = '1' "+
								                "order by textoDescricao ";

	    return gerarVetor(query);
	}

	public void remover(Object objetoGenerico) throws SQLException {

		EstadoCivil estadoCivil = (EstadoCivil) objetoGenerico;
		String query = "";

		query = "delete * " +
									"from EstadoCivil " +
									"Where codigoEstadoCivil = '"+escaparAspasSQL(estadoCivil.getCodigoEstadoCivil())+"'";

    	executar(query);
	}

	public void salvar(Object objetoGenerico) throws SQLException {
		EstadoCivil estadoCivil = (EstadoCivil) objetoGenerico;
		String query = "";


		// The lookup ignores indicadorEstado, so a code whose row has indicator 2 is updated, with
		// its indicator taken from the object, rather than inserted again. With a blank code
		// either branch ends without writing.
		query = "SELECT * " +
								    "FROM EstadoCivil " +
								    "Where codigoEstadoCivil = '"+escaparAspasSQL(estadoCivil.getCodigoEstadoCivil())+"'";

		if(isConsultaVazia(query))
        	adicionar(estadoCivil);
        else
        	alterar(estadoCivil);

	}

    /**
     * Replaces the shared instance that getEstadoCivilBD returns.
     */
    public static void setEstadoCivilBD(EstadoCivilBD newEstadoCivilBD) {
        estadoCivilBD = newEstadoCivilBD;
    }
}
