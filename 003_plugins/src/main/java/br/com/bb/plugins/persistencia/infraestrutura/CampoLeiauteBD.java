/*
 * Stores and reads layout fields (CampoLeiaute rows) by building SQL text by hand and passing it
 * to the inherited executar, popularObjeto, gerarVetor and isConsultaVazia helpers. salvar decides
 * between insert and update by checking whether a row with the same layout number and field name
 * exists. lerRegistro maps one result row onto a field object and is the bridge between query
 * results and business objects. Callers reach one shared instance through getCampoLeiauteBD, which
 * setCampoLeiauteBD can replace.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.CampoLeiaute;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Persistence for layout fields; every statement is built as literal SQL text, so each string
 * value goes through escaparAspasSQL before being concatenated.
 */
public class CampoLeiauteBD extends Persistencia {
	/**
	 * Shared instance, created on the first getCampoLeiauteBD call unless setCampoLeiauteBD has
	 * already put one here.
	 */
	private static CampoLeiauteBD campoLeiauteBD;
	
	/**
	 * Returns 0 without running any query.
	 */
	public int abrirLista() throws SQLException {
		return 0;
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
		CampoLeiaute campoLeiaute = (CampoLeiaute) objetoNegocio;
		// Column and value order must match; text values are quoted and ints are not. The layout
		// number comes from the attached Leiaute object, so a field without one fails here.
		// Example: layout 3, name AG, description Agencia, 0, 4, 4 gives values
		// (3,'AG','Agencia',0,4,4).
		String query = new StringBuffer("insert into CampoLeiaute (numeroLeiauteFK,").append(
				"nomeCampo,descricaoCampo,posicaoInicio, ").append("tamanhoCampo, tamanhoMaximo) ").append(
				"values (").append(campoLeiaute.getLeiaute().getNumeroLeiaute()).append(",'").append(
				escaparAspasSQL(campoLeiaute.getNome())).append("','").append(escaparAspasSQL(campoLeiaute.getDescricaoCampo())).append("',").append(
				campoLeiaute.getPosicaoInicio()).append(",").append(campoLeiaute.getTamanhoCampo()).append(",").append(
				campoLeiaute.getTamanhoMaximo()).append(")").toString();
		this.executar(query);
	}

	public void alterar(Object objetoNegocio) throws SQLException {
		CampoLeiaute campoLeiaute = (CampoLeiaute) objetoNegocio;
		// Only posicaoInicio and tamanhoCampo change; tamanhoMaximo keeps its stored value. Rows
		// are matched by layout number, name and description, so a field whose description differs
		// from the stored one updates nothing.
		String query = new StringBuffer("update CampoLeiaute set posicaoInicio=").append(campoLeiaute.getPosicaoInicio()).append(
				", ").append("tamanhoCampo=").append(campoLeiaute.getTamanhoCampo()).append(" where numeroleiauteFK=").append(
				campoLeiaute.getNumeroLeiaute()).append(" and nomeCampo='").append(escaparAspasSQL(campoLeiaute.getNome())).append("'").append(
				"and descricaoCampo='").append(escaparAspasSQL(campoLeiaute.getDescricaoCampo())).append("'").toString();
		this.executar(query);
	}

	/**
	 * Creates the shared instance lazily on first use.
	 */
	public static CampoLeiauteBD getCampoLeiauteBD() {
		if (campoLeiauteBD == null)
			campoLeiauteBD = new CampoLeiauteBD();		
		return campoLeiauteBD;
	}

		
	/**
	 * Fills only the layout number, not the Leiaute object, so code that needs getLeiaute() must
	 * attach it separately.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		CampoLeiaute campoLeiaute = (CampoLeiaute) objetoNegocio;
		campoLeiaute.setNumeroLeiaute(rs.getLong("numeroLeiauteFK"));
		campoLeiaute.setDescricaoCampo(rs.getString("descricaoCampo"));
		campoLeiaute.setNome(rs.getString("nomeCampo"));
		campoLeiaute.setPosicaoInicio(rs.getInt("posicaoInicio"));
		campoLeiaute.setTamanhoCampo(rs.getInt("tamanhoCampo"));	
		campoLeiaute.setTamanhoMaximo(rs.getInt("tamanhoMaximo"));	
	}

	/**
	 * Builds a fresh object per row, for callers that turn each result row into a new field.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		CampoLeiaute campoLeiaute = new CampoLeiaute();
		this.lerRegistro(campoLeiaute,rs);
		return campoLeiaute;
	}

	/**
	 * Always reports not found, without querying.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Looks up by layout number and name only; the description on the object is ignored and then
	 * overwritten from the row.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		CampoLeiaute campoLeiaute = (CampoLeiaute) objetoNegocio;
		String query = new StringBuffer("select * from CampoLeiaute where numeroLeiauteFK=").append(
				campoLeiaute.getNumeroLeiaute()).append(" and nomeCampo='").append(
				escaparAspasSQL(campoLeiaute.getNome())).append("'").toString();
		popularObjeto(campoLeiaute, query);
	}

	public Vector obterLista() throws SQLException {
		String query = "select * from campoLeiaute order by numeroLeiauteFK, nomeCampo";
		return gerarVetor(query);
	}

	/**
	 * Ordered by start position, so the fields come back in the order they appear in the record.
	 */
	public Vector obterLista(Leiaute leiaute) throws SQLException {
		String query = new StringBuffer("select * from Campoleiaute where numeroleiauteFK=").append(
				leiaute.getNumeroLeiaute()).append(" order by posicaoInicio").toString();
		return gerarVetor(query);
	}

	/**
	 * Obtém os campos do leiaute de número 1, ordenados pela posição inicial.
	 * @return
	 * @throws SQLException
	 */
	public Vector obterNomeCampo() throws SQLException {
		String query = "SELECT * FROM CampoLeiaute WHERE numeroLeiauteFK = 1 order by posicaoInicio";
		return gerarVetor(query);
	}
		
	/**
	 * Issues one delete per field held in the layout's campos vector; the layout itself is left
	 * untouched.
	 */
	public void remover(Leiaute leiaute) throws SQLException{
		for (int i= 0; i< leiaute.getCampos().size(); i++)
			remover((CampoLeiaute)leiaute.getCampos().elementAt(i));
	}
	
	public void remover(Object objetoNegocio) throws SQLException {
		CampoLeiaute campoLeiaute = (CampoLeiaute) objetoNegocio;
		String query = "delete * from Campoleiaute where ";
		String condicao = "";
		// A layout number of 0 counts as absent and adds no condition.
		if (campoLeiaute.getNumeroLeiaute() != 0)
			condicao += new StringBuffer(" and numeroLeiauteFK=").append(campoLeiaute.getNumeroLeiaute()).toString();
		if (campoLeiaute.getNome() != null)
			condicao += new StringBuffer(" and nomeCampo='").append(escaparAspasSQL(campoLeiaute.getNome())).append("'").toString();
		// Every piece starts with " and ", and substring(4) drops " and". Example: layout 3 and
		// name AG give " and numeroLeiauteFK=3 and nomeCampo='AG'", which becomes "
		// numeroLeiauteFK=3 and nomeCampo='AG'".
		if (condicao.length() > 0)
			query += condicao.substring(4);
		this.executar(query);
	}

	public void salvar(Object objetoNegocio) throws SQLException {
		CampoLeiaute campoLeiaute = (CampoLeiaute) objetoNegocio;
		// The existence check uses the same key adicionar writes: the number of the attached
		// Leiaute plus the field name.
		String query = new StringBuffer("select * from CampoLeiaute where numeroLeiauteFK=").append(
				campoLeiaute.getLeiaute().getNumeroLeiaute()).append(" and nomeCampo='").append(escaparAspasSQL(campoLeiaute.getNome())).append("'").toString();
		
		// No row means insert; otherwise update, which also matches on the description.
		if (isConsultaVazia(query) )
			adicionar(campoLeiaute);
		else
			alterar(campoLeiaute);
	}

	/**
	 * @param newCampoLeiauteBD a instância a ser usada.
	 */
	public static void setCampoLeiauteBD(CampoLeiauteBD newCampoLeiauteBD) {
		// Later getCampoLeiauteBD calls return this instance; null makes the next call create a
		// new one.
		campoLeiauteBD = newCampoLeiauteBD;
		}

}
