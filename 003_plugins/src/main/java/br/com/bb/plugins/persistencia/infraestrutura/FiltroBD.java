/*
 * Stores filters (Filtro rows) together with their fields, handing each field to CampoFiltroBD.
 * salvar works as a replace: if a filter with the same plugin code, filter code and description
 * exists, remover deletes its stored fields and row, then adicionar gives it a new number (current
 * maximum plus one), inserts it and saves each field. Reading a filter through lerRegistro also
 * runs a second query that loads its fields. A shared instance is available through getFiltroBD.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.CampoFiltro;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class FiltroBD extends Persistencia {
	/**
	 * Shared instance for getFiltroBD; the constructor is public, so separate instances can still
	 * be created.
	 */
	private static FiltroBD filtroBD = null;
	
	public FiltroBD() {
	}

	/**
	 * Hands the query for every filter, sorted by description, to the inherited adicionarLista and
	 * returns its result.
	 */
	public int abrirLista() throws SQLException {
		String query = "SELECT * FROM Filtro order by descricaoFiltro";
		return adicionarLista(query);
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		// The number is computed and stored on the object before the insert, so the object carries
		// the number it was stored under.
		long novoCodigo = calcularNovoNumero();
		filtro.setNumeroFiltro(novoCodigo);
		String query = new StringBuffer(
			"insert into Filtro (numeroFiltro,codigoFiltro,codigoPluginFK,").append(
			"descricaoFiltro) ").append(
			"Values ("					   ).append(
			filtro.getNumeroFiltro() 	   ).append(",'").append(
			escaparAspasSQL(filtro.getCodigoFiltro()) 	   ).append("','").append(
			escaparAspasSQL(filtro.getCodigoPlugin()) 	   ).append("','").append(
			escaparAspasSQL(filtro.getDescricaoFiltro())	   ).append("')").toString();
		this.executar(query);
		// Fields are saved only after the filter row exists, each through CampoFiltroBD.salvar.
		for (int i = 0; i < filtro.getCampos().size(); i++){
			CampoFiltroBD.getCampoFiltroBD().salvar(filtro.getCampos().elementAt(i));
		}
	}

	/**
	 * Does nothing; changes go through salvar, which deletes and re-inserts.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
	}

	/**
	 * Busca o maior valor da tabela de filtro e soma 1
	 * @return long
	 * @exception SQLException
	 */
	public long calcularNovoNumero() throws SQLException {
		String query = "SELECT max(numeroFiltro) FROM Filtro";
		// Opens the inherited connection before using the con field.
		conectar();
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		if (rs.next()) {
			String ultimoCodigo = rs.getString(1);
			long novoCodigo;
			// An empty table gives a null maximum, so the first filter gets 1; a maximum of 41
			// gives 42.
			if(ultimoCodigo == null)
				novoCodigo = 0;
			else
				novoCodigo = new Long(ultimoCodigo).longValue();
			novoCodigo++;
			rs.close();
			stmt.close();
			return novoCodigo;
		}
		else {
			rs.close();
			stmt.close();
			
			throw new SQLException("FiltroBD_CalculaNovoCodigo: último registro não localizado");
		}
	}
	
	public static FiltroBD getFiltroBD() {
		if (filtroBD == null)
			filtroBD = new FiltroBD();		
		return filtroBD;
	}

		
	/**
	 * Each filter read triggers a query for its fields, which are appended with add, so reading
	 * into an object that already holds fields adds to them.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		filtro.setNumeroFiltro(rs.getLong("numeroFiltro"));
		filtro.setCodigoFiltro(rs.getString("codigoFiltro"));
		filtro.setCodigoPlugin(rs.getString("codigoPluginFK"));
		filtro.setDescricaoFiltro(rs.getString("descricaoFiltro"));
		Vector campos = CampoFiltroBD.getCampoFiltroBD().obterLista(filtro);
		for (int i =0; i < campos.size(); i++)
			filtro.add((CampoFiltro)campos.elementAt(i));
	}

	public Object lerRegistro(ResultSet rs) throws SQLException {
		Filtro filtro = new Filtro();
		this.lerRegistro(filtro,rs);
		return filtro;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		String query = null;
		// A nonzero number selects by number; otherwise the three text keys together identify the
		// filter.
		if (filtro.getNumeroFiltro() != 0)
			query = new StringBuffer("select * from Filtro where numeroFiltro=").append(
				filtro.getNumeroFiltro()).toString();
		else 
			query = new StringBuffer("select * from Filtro where codigoPluginFK='").append(
				escaparAspasSQL(filtro.getCodigoPlugin())).append("' and codigoFiltro='").append(
				escaparAspasSQL(filtro.getCodigoFiltro())).append("' and descricaoFiltro='").append(
				escaparAspasSQL(filtro.getDescricaoFiltro())).append("'").toString();

		popularObjeto(filtro, query);
	}

	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM Filtro order by descricaoFiltro";
		return gerarVetor(query);
	}
	
	public Vector obterLista(String codigoFiltro) throws SQLException {
		// The plugin code comes from the current plugin in ControleAplicacao; only the filter code
		// is a parameter.
		String query = new StringBuffer("SELECT * FROM Filtro where codigoPluginFK='").append(escaparAspasSQL(ControleAplicacao.getPlugin().getCodigoPlugin())).append("' and codigoFiltro='").append(escaparAspasSQL(codigoFiltro)).append("' order by descricaoFiltro").toString();
		return gerarVetor(query);
	}


	public void remover(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		// Reads the stored filter into a separate object so that its stored fields are known before they are removed.
		Filtro armazenado = new Filtro();
		// The keys are copied so that obter fills the copy and the caller's object keeps its own
		// fields.
		armazenado.setNumeroFiltro(filtro.getNumeroFiltro());
		armazenado.setCodigoFiltro(filtro.getCodigoFiltro());
		armazenado.setCodigoPlugin(filtro.getCodigoPlugin());
		armazenado.setDescricaoFiltro(filtro.getDescricaoFiltro());
		obter(armazenado);
		// The stored fields are removed before the filter row, using the fields read from the
		// database rather than the caller's.
		for (int i=0; i < armazenado.getCampos().size(); i++)
			CampoFiltroBD.getCampoFiltroBD().remover((CampoFiltro)armazenado.getCampos().elementAt(i));
		// The row is deleted by the stored copy's text keys, even when it was located by number.
		String query = new StringBuffer("delete * from Filtro where codigoPluginFK='").append(escaparAspasSQL(armazenado.getCodigoPlugin())).append("' and codigoFiltro='").append(
				escaparAspasSQL(armazenado.getCodigoFiltro())).append("' and descricaoFiltro='").append(escaparAspasSQL(armazenado.getDescricaoFiltro())).append("'").toString();
		this.executar(query);
	}

	public void salvar(Object objetoNegocio) throws SQLException {
		Filtro filtro = (Filtro) objetoNegocio;
		String query = new StringBuffer("select * from Filtro where codigoPluginFK='").append(escaparAspasSQL(filtro.getCodigoPlugin())).append(
					"' and codigoFiltro='").append(escaparAspasSQL(filtro.getCodigoFiltro())).append("' and descricaoFiltro='").append(
					escaparAspasSQL(filtro.getDescricaoFiltro())).append("'").toString();
		// An existing match is removed first, so every save ends in a fresh insert with a new
		// number.
		if (!isConsultaVazia(query))
			remover(filtro);
		adicionar(filtro);	
	}

}
