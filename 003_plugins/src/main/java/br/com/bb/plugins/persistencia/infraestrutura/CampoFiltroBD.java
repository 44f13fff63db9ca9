/*
 * Persists CampoFiltro entries, which are name/value pairs of a filter identified by
 * numeroFiltroFK together with nomeCampo, through the inherited Persistencia helpers. obter,
 * alterar and the salvar probe all locate a row by that composite key, and obterLista(Filtro)
 * returns every field of one filter. remover builds its where clause only from the key parts that
 * are set. A lazily created shared instance is kept in a static field and can be replaced through
 * the setter.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.CampoFiltro;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CampoFiltroBD extends Persistencia {
    private static CampoFiltroBD campoFiltroBD;

public CampoFiltroBD() {
	super();
}

public int abrirLista() throws java.sql.SQLException {
	// Returns 0 without running any query.
	return 0;
	
}

public void adicionar(Object objetoNegocio) throws java.sql.SQLException {
	CampoFiltro campoFiltro = (CampoFiltro)objetoNegocio;
	// The filter number is concatenated as a number, while name and value are quoted after
	// textoSQL.
	String strSQL = "insert into CampoFiltro (numeroFiltroFK,nomeCampo,valorCampo) values (" +
									campoFiltro.getNumeroFiltro() +
									",'" + textoSQL(campoFiltro.getNome()) +
									"','" + textoSQL(campoFiltro.getValor()) + "')";
		
	executar(strSQL);

	
}

public void alterar(Object objetoNegocio) throws java.sql.SQLException {
	CampoFiltro campoFiltro = (CampoFiltro)objetoNegocio;
	// Only valorCampo changes; numeroFiltroFK and nomeCampo together select the row.
	String strSQL = "update CampoFiltro set valorCampo='" + textoSQL(campoFiltro.getValor()) + 
									"' where numeroFiltroFK=" + campoFiltro.getNumeroFiltro() +
                                    " and nomeCampo='" + textoSQL(campoFiltro.getNome()) + "'";
	
	executar(strSQL);
}

public static CampoFiltroBD getCampoFiltroBD() {
    if (campoFiltroBD == null) {
        campoFiltroBD = new CampoFiltroBD();
    }

    return campoFiltroBD;
}

public void lerRegistro(Object objetoNegocio, java.sql.ResultSet resultado) throws java.sql.SQLException {
	CampoFiltro campoFiltro = (CampoFiltro)objetoNegocio;
	
	// The filter number is read as a long, matching the type used by setNumeroFiltro here.
	campoFiltro.setNumeroFiltro(resultado.getLong("numeroFiltroFK"));
	campoFiltro.setNome(resultado.getString("nomeCampo"));
	campoFiltro.setValor(resultado.getString("valorCampo"));
}

public Object lerRegistro(ResultSet resultado) throws SQLException {
	
	CampoFiltro campoFiltro = new CampoFiltro();
	lerRegistro(campoFiltro, resultado);
	
	return campoFiltro;
}

public boolean localizado(Object objetoNegocio) throws java.sql.SQLException {
	return false;
}

public void obter(Object objetoNegocio) throws java.sql.SQLException {
	CampoFiltro campoFiltro = (CampoFiltro)objetoNegocio;
	String strSQL = "select * from CampoFiltro where numeroFiltroFK=" + campoFiltro.getNumeroFiltro() +
		" and nomeCampo='" + textoSQL(campoFiltro.getNome()) + "'";
	
	popularObjeto(campoFiltro, strSQL);	
}

public Vector obterLista() throws java.sql.SQLException {
	
	String strSQL = "select * from CampoFiltro order by numeroFiltroFK, nomeCampo";
	
	return gerarVetor(strSQL);
}

/**
 * Obtém os campos do filtro informado, ordenados pelo nome do campo.
 */
public Vector obterLista(Filtro filtro) throws java.sql.SQLException {
	
	// Only the filter number of the given Filtro is used, and its fields come back in name order.
	String strSQL = "select * from CampoFiltro where numeroFiltroFK=" +
						filtro.getNumeroFiltro() + " order by nomeCampo";
	
	return gerarVetor(strSQL);
}

public void remover(Object objetoNegocio) throws java.sql.SQLException {
	
	CampoFiltro campoFiltro = (CampoFiltro)objetoNegocio;
	
	String strSQL = "delete * from CampoFiltro ";
	String condicao = "";
	
	// A zero filter number or a null name drops that condition. For example, number 7 with name UF
	// gives WHERE numeroFiltroFK=7 and nomeCampo='UF', number 0 with name UF gives WHERE
	// nomeCampo='UF', and number 0 with a null name adds no WHERE at all, so the statement covers
	// every row of CampoFiltro.
	if (campoFiltro.getNumeroFiltro() != 0) {
		condicao += " and numeroFiltroFK=" + campoFiltro.getNumeroFiltro();
	}
	if (campoFiltro.getNome() != null) {
		condicao += " and nomeCampo='" + textoSQL(campoFiltro.getNome()) + "'";
	}
	// substring(4) retira o " and" inicial da condição
	if (condicao.length() > 0) {
		// For example, " and numeroFiltroFK=7" becomes " numeroFiltroFK=7", and its leading space
		// separates it from WHERE.
		strSQL +=  " WHERE " + condicao.substring(4);
	}

	executar(strSQL); 
}

/**
 * Inclui o campo se ainda não existir; caso contrário, altera-o.
 */
public void salvar(Object objetoNegocio) throws java.sql.SQLException {
	
	CampoFiltro campoFiltro = (CampoFiltro)objetoNegocio;
	
	String strSQL = 	"select * from CampoFiltro where numeroFiltroFK=" + campoFiltro.getNumeroFiltro() +
                        " and nomeCampo='" + textoSQL(campoFiltro.getNome()) + "'";
	
	// The probe uses the full composite key: no row leads to adicionar, any row to alterar. For
	// example, the pair 3/UF already stored means valorCampo is updated.
	if (isConsultaVazia(strSQL)) {
		adicionar(campoFiltro);
	}
	else {
		alterar(campoFiltro);
	}
}

public static void setCampoFiltroBD(CampoFiltroBD newCampoFiltroBD) {
    campoFiltroBD = newCampoFiltroBD;
}

private static String textoSQL(Object valor) {
	String texto = String.valueOf(valor);
	StringBuffer sb = new StringBuffer(texto.length());
	// Each single quote is doubled so the text stays within its SQL literal, and a null value
	// becomes the text "null".
	for (int k = 0; k < texto.length(); k++) {
		char ch = texto.charAt(k);
		if (ch == '\'') {
			sb.append('\'');
		}
		sb.append(ch);
	}
	return sb.toString();
}
}
