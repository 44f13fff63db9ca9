/*
 * Hibernate identifier generator that gives a new entity the next value after the largest one in a
 * configured table column, raised to a configured floor. configure must run first and stores the
 * table, column and minimum taken from the generator parameters. generate then queries MAX through
 * the session's batcher, adds one and applies the floor. It writes the value onto the entity via
 * its class metadata and returns it.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.EntityMode;
import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.exception.JDBCExceptionHelper;
import org.hibernate.id.Configurable;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.Type;

public class GeradorDeId implements Configurable, IdentifierGenerator {

    private String nomeTabela;

    private String nomeColuna;

    private String valorMinimo;

    private static final String NOME_TABELA = "nomeTabela";
    private static final String NOME_COLUNA = "nomeColuna";
    private static final String VALOR_MINIMO = "valorMinimo";

    /**
     * A missing parameter leaves its field null, and a null minimum later counts as 0.
     */
    public void configure(Type type, Properties params, Dialect dialect) throws MappingException {
        this.nomeTabela = params.getProperty( NOME_TABELA );
        this.nomeColuna = params.getProperty( NOME_COLUNA );
        this.valorMinimo = params.getProperty( VALOR_MINIMO );
    }

    public Serializable generate(SessionImplementor session, Object object) throws HibernateException {
        ClassMetadata classMetadata = session.getFactory().getClassMetadata( object.getClass() );
        Integer pkValue = generatePkValue(session);

        // Example: with MAX 41 the candidate is 42. With valorMinimo "100" it becomes 100; with
        // "10" it stays 42.
        if (converterParaInteger(pkValue).intValue() < converterParaInteger(valorMinimo).intValue()) {
            pkValue = converterParaInteger(valorMinimo);
        }

        classMetadata.setIdentifier(object, pkValue, EntityMode.POJO);

        return pkValue;
    }

    /**
     * Null gives 0. Text that is not an integer prints its stack trace and also gives 0.
     */
    private Integer converterParaInteger(Object numero) {
       if(numero == null) {
    	   return 0;
       }       
        
       try {
    	   return Integer.parseInt(numero.toString());
       } catch (NumberFormatException e) {
		e.printStackTrace();
	}
       
       return 0;
    }
    
    private Integer generatePkValue(SessionImplementor session) {
        Integer pkValue = 0;
        // Table and column names come straight from configure and are concatenated into the SQL
        // text.
        StringBuilder selectSQL = new StringBuilder( "SELECT MAX(" ).append( nomeColuna ).append( ") FROM " ).append(
                nomeTabela );
        String sql = selectSQL.toString();
        PreparedStatement pstmt;
        try {
            pstmt = session.getBatcher().prepareStatement(sql);
            try {
                ResultSet rs = pstmt.executeQuery();
                // MAX over an empty table yields one row with SQL NULL, which getInt reads as 0,
                // so the first value is 1.
                if (rs.next()) {
                    pkValue = new Integer(rs.getInt(1));
                }
                pkValue++;
            } finally {
                // Runs even when the query fails, so the statement is always handed back to the
                // batcher.
                session.getBatcher().closeStatement(pstmt);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            throw JDBCExceptionHelper.convert(session.getFactory().getSQLExceptionConverter(), sqle,
                    "Sequencial não pode ser gerado: ", sql);
        }

        return pkValue;
    }

}
