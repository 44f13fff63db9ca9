/*
 * Adjusts the Hibernate Tools reverse-engineering strategy it wraps. The delegate's class name for
 * a table is read as "class;strategy". The class part is placed in a fixed package, and the
 * strategy part names the identifier generator.
 */
package br.com.bb.plugins.gac.util;

import java.util.Map;
import java.util.StringTokenizer;

import org.hibernate.cfg.reveng.DelegatingReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.ReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.TableIdentifier;

public class CustomReverseEngineeringStrategy extends DelegatingReverseEngineeringStrategy {

	@Override
	public String tableToClassName(TableIdentifier tableIdentifier) {
		String s_texto = super.tableToClassName(tableIdentifier);
		StringTokenizer st = new StringTokenizer(s_texto);
		// nextToken(";") switches the delimiter to semicolon, so the token is the text before the
		// first ';'. For example, "Cliente;sequence" gives "Cliente".
		String s_classe = (st.hasMoreTokens()) ? st.nextToken(";") : ""; 

		return getPackageName() + "." + s_classe;
	}    
	
	public CustomReverseEngineeringStrategy(ReverseEngineeringStrategy delegate) {
		super(delegate);
	}

	public String getTableIdentifierStrategyName(TableIdentifier tableIdentifier) {
		
		String s_texto = super.tableToClassName(tableIdentifier);
		StringTokenizer st = new StringTokenizer(s_texto);
		
		String s_classe = st.hasMoreTokens() ? st.nextToken(";") : ""; 
		String s_estrategia = st.hasMoreTokens() ? st.nextToken(";") : ""; 

		// If there is no second token, as with plain "Cliente", the generator falls back to
		// increment.
		if(s_estrategia.trim().length() == 0)
			s_estrategia = "increment";
		
		return s_estrategia;
	}
	
    @Override
    public Map tableToMetaAttributes(TableIdentifier tableIdentifier) {
        return super.tableToMetaAttributes(tableIdentifier);
    }

	private String getPackageName() {

		return "br.com.bb.plugins.infra.model.to";
	}
	
	

}
