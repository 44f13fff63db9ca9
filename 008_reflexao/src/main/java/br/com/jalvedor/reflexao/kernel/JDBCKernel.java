/*
 * Builds objects from JDBC rows: montarObjeto creates an instance of the class and, for each
 * column in the metadata, reads the value through a column-specific IConversor or through an
 * EstrategiaJDBC chosen by the column's SQL type code, then sets it by column name. montarColecao
 * advances the cursor itself and asks montarObjeto to build the current row without moving again.
 * JDBC and conversion failures are rewrapped as ReflexaoException.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.estrategiajdbc.EstrategiaJDBC;
import br.com.jalvedor.estrategiajdbc.EstrategiaJDBCFactory;
import br.com.jalvedor.estrategiajdbc.EstrategiaJDBCFactoryPadrao;
import br.com.jalvedor.estrategiajdbc.excecao.EstrategiaJDBCException;
import br.com.jalvedor.generico.conversor.instancia.IConversor;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.jdbc.UtilJdbc;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoSet;
import br.com.jalvedor.reflexao.exception.ReflexaoException;
import br.com.jalvedor.reflexao.util.UtilReflexaoException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Collection;
import java.util.Map;

public class JDBCKernel extends KernelAbstrato {

	// #############################################
	// ########## INTERFACE PUBLICA ################
	// #############################################

	public Object montarObjeto(ResultSet rs, Class classe, Map conversores, boolean proximoRegistro) throws ReflexaoException {
		Object resultado = null;
		// When the flag is true this method moves the cursor and builds nothing if no row follows;
		// when false the caller must already have positioned the cursor on a row, as montarColecao
		// does.
		proximoRegistro = proximoRegistro ? isProximoRegistro(rs) : true;
		if (isReferencia(rs, classe) && proximoRegistro) {
			resultado = UtilReflexaoFabrica.novoObjeto(classe);
			Object valor = null;
			ResultSetMetaData mData = UtilJdbc.getMetaData(rs);
			int quantidade = UtilJdbc.getColunas(mData);
			// Column indexes run from 1 to the column count, matching JDBC's one-based numbering.
			for (int indice = 1; indice <= quantidade; indice++) {
				String coluna = UtilJdbc.getNomeDaColuna(mData, indice);
				// A converter keyed by the column name overrides type-based reading; its source
				// type picks the strategy instead of the SQL type code.
				if (isExisteConversorParaColuna(conversores, coluna)) {
					valor = getObjetoComConversor(rs, coluna, indice, conversores);
				} else {
					int tipo = UtilJdbc.getCodigoDoTipoDaColuna(mData, indice);
					valor = getObjeto(rs, tipo, indice);
				}
				// Columns with no matching setter on the class are skipped by
				// atribuirValorNoObjeto.
				atribuirValorNoObjeto(resultado, coluna, valor);
			}
		}
		return resultado;
	}

	public Collection montarColecao(ResultSet rs, Class classe, Map conversores) throws ReflexaoException {
		// The list exists before the checks, so rejected inputs or a result set with no rows give
		// an empty collection rather than null.
		Collection resultado = getColecaoFactory().novoArrayList();
		if (isReferencia(rs, classe)) {
			while (isProximoRegistro(rs)) {
				resultado.add(montarObjeto(rs, classe, conversores, false));
			}
		}
		return resultado;
	}

	protected Object getObjetoComConversor(ResultSet rs, String coluna, int indice, Map conversores) throws ReflexaoException {
		Object resultado = null;
		try {
			// Reached only after isExisteConversorParaColuna found the key, so the map value must
			// be an IConversor or the cast throws ClassCastException.
			IConversor conversor = (IConversor) conversores.get(coluna);
			Class tipo = conversor.getTipoDeOrigem();
			resultado = getObjeto(rs, tipo, indice);
			resultado = conversor.converter(resultado);
		} catch (ConversorException e) {
			throw UtilReflexaoException.erro(e);
		}
		return resultado;
	}

	protected Object getObjeto(ResultSet resultSet, int tipo, int indice) throws ReflexaoException {
		EstrategiaJDBC estrategia = getEstrategiaJDBC(tipo);
		try {
			return estrategia.getObjeto(resultSet, indice);
		} catch (EstrategiaJDBCException e) {
			throw UtilReflexaoException.erro(e);
		}
	}

	protected Object getObjeto(ResultSet resultSet, Class tipo, int indice) throws ReflexaoException {
		EstrategiaJDBC estrategia = getEstrategiaJDBC(tipo);
		try {
			return estrategia.getObjeto(resultSet, indice);
		} catch (EstrategiaJDBCException e) {
			throw UtilReflexaoException.erro(e);
		}
	}

	protected void atribuirValorNoObjeto(Object objeto, String coluna, Object valor) throws ReflexaoException {
		Class classe = UtilObjeto.getClasse(objeto);
		if (UtilReflexaoMetodo.isExisteMetodoSet(classe, coluna)) {
			UtilReflexaoSet.set(objeto, coluna, valor);
		}
	}

	protected boolean isExisteConversorParaColuna(Map conversores, String coluna) {
		// A map that isReferencia rejects means no column uses a converter.
		return isReferencia(conversores) && conversores.containsKey(coluna);
	}

	protected boolean isProximoRegistro(ResultSet resultSet) {
		return UtilJdbc.isProximoRegistro(resultSet);
	}

	protected EstrategiaJDBC getEstrategiaJDBC(int tipo) {
		return getEstrategiaJDBCFactory().getEstrategia(tipo);
	}

	protected EstrategiaJDBC getEstrategiaJDBC(Class tipo) {
		return getEstrategiaJDBCFactory().getEstrategia(tipo);
	}

	protected EstrategiaJDBCFactory getEstrategiaJDBCFactory() {
		// Every strategy lookup goes through this method, so a subclass can override it to supply
		// other strategies.
		return EstrategiaJDBCFactoryPadrao.getInstancia();
	}

}
