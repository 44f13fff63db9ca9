/*
 * Read-only persistence for TipoLeiaute: obterLista returns the TipoLeiaute rows of the active
 * plugin, each built by lerRegistro. Every write method and obter do nothing, abrirLista returns
 * 0, and localizado always answers false. The single instance is reached through getTipoLeiauteBD.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.TipoLeiaute;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoLeiauteBD extends Persistencia {

	static public TipoLeiauteBD tipoLeiauteBD = null;

	/**
	 * Private, so new instances come only from getTipoLeiauteBD, though the public static field
	 * can still be reassigned directly.
	 */
	private TipoLeiauteBD() {
	}

	public int abrirLista() throws SQLException {
		return 0;
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
	}

	public void alterar(Object objetoNegocio) throws SQLException {
	}

	public static TipoLeiauteBD getTipoLeiauteBD() {
		if (tipoLeiauteBD == null)
			tipoLeiauteBD = new TipoLeiauteBD();

		return tipoLeiauteBD;
	}

	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		TipoLeiaute tipoLeiaute = (TipoLeiaute) objetoNegocio;

		// Only code, plugin and description are copied; any other columns returned by the query
		// are ignored.
		tipoLeiaute.setCodigoLeiaute(rs.getString("codigoLeiaute"));
		tipoLeiaute.setCodigoPluginFK(rs.getString("codigoPluginFK"));
		tipoLeiaute.setDescricaoLeiaute(rs.getString("descricaoLeiaute"));
	}

	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoLeiaute tipoLeiaute = new TipoLeiaute();
		lerRegistro(tipoLeiaute, rs);
		return tipoLeiaute;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
	}

	public Vector obterLista() throws SQLException {
		// The plugin code is read from ControleAplicacao on each call, so switching plugin changes
		// the result; it is quoted through textoSQL.
		String query =
			new StringBuffer("SELECT * FROM TipoLeiaute where codigoPluginFK ='")
				.append(textoSQL(ControleAplicacao.getPlugin().getCodigoPlugin()))
				.append("'")
				.toString();
		return gerarVetor(query);
	}

	public void remover(Object objetoNegocio) throws SQLException {
	}

	public void salvar(Object objetoNegocio) throws SQLException {
	}

	private static String textoSQL(Object valor) {
		String texto = String.valueOf(valor);
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
}
