/*
 * Stores and loads ClienteDBT records, which are person codes linked to a convenente and plugin
 * through RelacaoPessoaPlugin rows, by building SQL text and delegating to helpers inherited from
 * Persistencia. Reads rebuild a full ClienteDBT by chaining PessoaBD, IdentificacaoBD,
 * ConvenenteBD and ConvenenteDBTBD lookups, while writes go through salvar, which picks adicionar
 * or alterar from the result of localizado. Removal cascades from DBT identifiers through the
 * relation down to the Pessoa row, stopping early when the person is a convenente or still has
 * other relations. Many queries read the current convenente and plugin from ControleAplicacao
 * static state, so salvarParaTodosConvenentes swaps that state per convenente and puts it back
 * afterwards.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.comum.RelacaoPessoaPlugin;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.comum.RelacaoPessoaPluginBD;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ClienteDBTBD extends Persistencia 
{
	/**
	 * Lazily created by getClienteDBTBD on first call and then shared by every caller for the life
	 * of the class.
	 */
	private static ClienteDBTBD clienteDBTBD = null;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example
	 * "D'Avila" becomes "D''Avila". A null input returns null and an empty input returns an empty
	 * string.
	 */
	private static String textoSQL(String valor)
	{
		if (valor == null)
			return null;
		StringBuffer texto = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++)
		{
			char c = valor.charAt(i);
			if (c == '\'')
				texto.append('\'');
			texto.append(c);
		}
		return texto.toString();
	}
	
	/**
	 * Selects only the three key columns for every client related to the current convenente and
	 * plugin from ControleAplicacao, and passes the SQL to the inherited adicionarLista, whose int
	 * result is returned unchanged.
	 */
	public int abrirLista() throws SQLException
	{


		StringBuffer query = new StringBuffer("SELECT ClienteDBT.codigoPessoaFK, ")
			.append("RelacaoPessoaPlugin.codigoPessoaConvenenteFK, RelacaoPessoaPlugin.codigoPluginFK ")
			.append(" FROM ClienteDBT INNER JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK ")
			.append(" WHERE (((RelacaoPessoaPlugin.codigoPessoaConvenenteFK)='")
			.append(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())
			.append("') ")
			.append(" AND ((RelacaoPessoaPlugin.codigoPluginFK)='")
			.append(ControleAplicacao.getPlugin().getCodigoPlugin())
			.append("'))");

		return adicionarLista(query.toString());
		
	}

	/**
	 * Writes run in a fixed order: the person first, then the relation, the identifications and
	 * finally the ClienteDBT row, each taking the person code from clienteRecebimento.getPessoa()
	 * after it has been saved.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException 
	{
	 
	   ClienteDBT clienteRecebimento = (ClienteDBT)objetoNegocio;
		
		
	PessoaBD.getPessoaBD().salvar(clienteRecebimento.getPessoa());

		
	// The relation must carry the person and the current plugin code before verSeExiste can test
	// for an existing row.
	clienteRecebimento.getRelacaoPessoaPlugin().setPessoa(clienteRecebimento.getPessoa());

		
	clienteRecebimento.getRelacaoPessoaPlugin().setCodigoPluginRel(
		ControleAplicacao.getPlugin().getCodigoPlugin());

		
		// The if has no braces, so it guards only the relation salvar call below, and the
		// identification steps run whether or not the relation already existed.
		if (!RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().verSeExiste(clienteRecebimento.getRelacaoPessoaPlugin()))
			
		
			
		RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().
			salvar(clienteRecebimento.getRelacaoPessoaPlugin());
	
			
			// Only a non-null, non-empty identifier number is stored, and it is first tied to the
			// client's person code.
			if ((clienteRecebimento.getIdentificacao().getNumeroIdentificador()!=null) && (!clienteRecebimento.getIdentificacao().getNumeroIdentificador().equals("")))
			{
				clienteRecebimento.getIdentificacao().setCodigoPessoaRel( clienteRecebimento.getPessoa().getCodigoPessoa());
				IdentificacaoBD.getIdentificacaoBD().salvar(clienteRecebimento.getIdentificacao());

			
            }
		
			
			// Unlike alterar, this test does not consult getIndicadorIdentificadorProprio, so any
			// own identifier with a number is saved.
			if ((clienteRecebimento.getIdentificacaoPropria().getNumeroIdentificador()!=null) && (clienteRecebimento.getIdentificacaoPropria().getNumeroIdentificador().compareTo("") != 0))
			{
				clienteRecebimento.getIdentificacaoPropria().setCodigoPessoaRel(clienteRecebimento.getPessoa().getCodigoPessoa());
				IdentificacaoBD.getIdentificacaoBD().salvar(clienteRecebimento.getIdentificacaoPropria());

			}
		
			
			// The person may already have a ClienteDBT row through another convenente or plugin,
			// and localizadoClienteDBT checks only the person code, so this step never inserts a
			// second row for the same person.
			if (!localizadoClienteDBT(clienteRecebimento))
			{
				StringBuffer query = new StringBuffer("INSERT INTO ClienteDBT (codigoPessoaFK) VALUES ('")
					.append(clienteRecebimento.getPessoa().getCodigoPessoa())
					.append("')");
				
				
			
				executar(query.toString());
			}
		}	
		
	/**
	 * Mirrors adicionar, except that the main identification is saved without setting its person
	 * code again, and the own identification is saved or removed according to the "1" indicator.
	 */
	public void alterar(Object objetoNegocio) throws SQLException 
	{

	  
	
	  ClienteDBT clienteRecebimento = (ClienteDBT)objetoNegocio;
	  
	 		
	PessoaBD.getPessoaBD().salvar(clienteRecebimento.getPessoa());

		
	clienteRecebimento
		.getRelacaoPessoaPlugin()
		.getConvenente().getPessoa().setCodigoPessoa(clienteRecebimento
			.getRelacaoPessoaPlugin()
			.getConvenente().getPessoa().getCodigoPessoa());

		
	clienteRecebimento.getRelacaoPessoaPlugin().setCodigoPluginRel(
		ControleAplicacao.getPlugin().getCodigoPlugin());

		
	clienteRecebimento.getRelacaoPessoaPlugin().setPessoa(clienteRecebimento.getPessoa());

		
		// The relation is saved only when verSeExiste reports it missing, so an existing relation
		// row is left as it is.
		if (!br.com.bb.plugins.persistencia.comum.RelacaoPessoaPluginBD
			.getRelacaoPessoaPluginBD().verSeExiste(clienteRecebimento.getRelacaoPessoaPlugin()))
		{

			RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().salvar(clienteRecebimento.getRelacaoPessoaPlugin());
		}
	
			
	if ((clienteRecebimento.getIdentificacao().getNumeroIdentificador()!=null) && (!clienteRecebimento.getIdentificacao().getNumeroIdentificador().equals("")))
		{

			IdentificacaoBD.getIdentificacaoBD().salvar(clienteRecebimento.getIdentificacao());
        }
		
			
	// With indicator "1", a non-empty own number is saved and a blank one removes the stored own
	// identification. Any other indicator value leaves the own identification untouched.
	if (clienteRecebimento.getIndicadorIdentificadorProprio().equals("1"))
	{
			if ((clienteRecebimento.getIdentificacaoPropria().getNumeroIdentificador()!=null) && (!clienteRecebimento.getIdentificacaoPropria().getNumeroIdentificador().equals("")))
			{
				clienteRecebimento.getIdentificacaoPropria().setCodigoPessoaRel(clienteRecebimento.getPessoa().getCodigoPessoa());

				
				IdentificacaoBD.getIdentificacaoBD().salvar(clienteRecebimento.getIdentificacaoPropria());

			}
			else
			{
				// The person code is set before remover so that the removal targets this client's
				// own identification.
				clienteRecebimento.getIdentificacaoPropria().setCodigoPessoaRel(clienteRecebimento.getPessoa().getCodigoPessoa());

				
				IdentificacaoBD.getIdentificacaoBD().remover(clienteRecebimento.getIdentificacaoPropria());

			}
		}
			
			// The same guard as in adicionar adds the ClienteDBT row when a client is altered
			// under a person that has no row yet.
			if (!localizadoClienteDBT(clienteRecebimento))
			{
			StringBuffer query = new StringBuffer("INSERT INTO ClienteDBT (codigoPessoaFK) VALUES ('")
				.append(clienteRecebimento.getPessoa().getCodigoPessoa())
				.append("')");
				
				
				
			
			executar(query.toString());
		}
	}

	/**
	 * Returns the single shared instance, creating it on the first call.
	 */
	static public ClienteDBTBD getClienteDBTBD()
	{
		if (clienteDBTBD == null)
			clienteDBTBD = new ClienteDBTBD();
		
		return clienteDBTBD;
	}

	/**
	 * Only codigoPessoaFK is read from the result set; the rest of the client is rebuilt through
	 * other persistence singletons keyed by that code and by the convenente already held in the
	 * object's relation.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException 
	{
		

		ClienteDBT clienteDBT = (ClienteDBT)objetoNegocio;
		
		
		
		clienteDBT.getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK")); 

		
		PessoaBD.getPessoaBD().obter(clienteDBT.getPessoa());

			
		clienteDBT.getIdentificacao().setCodigoPessoaRel(
		clienteDBT.getPessoa().getCodigoPessoa());

			
		// The main identification is looked up with this fixed identifier-holder code together
		// with the client's person code.
		clienteDBT.getIdentificacao().setCodigoPessoaIdentificadorRel(
				"0000002");

			
		IdentificacaoBD.getIdentificacaoBD().obter(clienteDBT.getIdentificacao());

			
		clienteDBT.getRelacaoPessoaPlugin().setCodigoPluginRel(
		ControleAplicacao.getPlugin().getCodigoPlugin()); 

			
		clienteDBT.getRelacaoPessoaPlugin().setPessoa(clienteDBT.getPessoa());

				
		ConvenenteBD.getConvenenteBD().obter(
			clienteDBT.getRelacaoPessoaPlugin().getConvenente());

			
		// A new ConvenenteDBT wraps the loaded convenente so that ConvenenteDBTBD can supply its
		// own-identifier settings, which are then copied onto the client.
		ConvenenteDBT convenenteDBT = new ConvenenteDBT();

			
		convenenteDBT.setConvenente(clienteDBT.getRelacaoPessoaPlugin().getConvenente());

			
		ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);

			
		clienteDBT.setIndicadorIdentificadorProprio(convenenteDBT.getIndicadorIdentificadorProprio());

			
		clienteDBT.setCodigoIdentificadorProprio(convenenteDBT.getCodigoIdentificadorProprio());

			
		// With indicator "1", the own identification is keyed by the client's person, the
		// convenente's identifier type code and the convenente's person as holder, and then
		// loaded. Otherwise it is replaced by an empty Identificacao so that no earlier value
		// remains.
		if (clienteDBT.getIndicadorIdentificadorProprio().equals("1"))
		{

			clienteDBT.getIdentificacaoPropria().setCodigoPessoaRel(
				clienteDBT.getPessoa().getCodigoPessoa());
				
			clienteDBT.getIdentificacaoPropria().setCodigoIdentificador(
				clienteDBT.getCodigoIdentificadorProprio());
				
			
			clienteDBT.getIdentificacaoPropria().setCodigoPessoaIdentificadorRel(
				clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa());
				
			IdentificacaoBD.getIdentificacaoBD().obter(clienteDBT.getIdentificacaoPropria());
		}
		else
		{
			Identificacao identificacaoPropria = new Identificacao();
			clienteDBT.setIdentificacaoPropria(identificacaoPropria);
		}	
	}
	
	/**
	 * Creates a fresh ClienteDBT and fills it through the two-argument overload.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException 
	{

		ClienteDBT clienteDBT = new ClienteDBT();
		
		lerRegistro(clienteDBT, rs);
		
		return clienteDBT;
		
	}
	
	/**
	 * True when a ClienteDBT row for the person is linked to the convenente held in the object's
	 * relation and to the current plugin. salvar uses this to choose between adicionar and
	 * alterar.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException 
	{
		

	   ClienteDBT clienteDBT = (ClienteDBT)objetoNegocio;
      
	
		
		StringBuffer query = new StringBuffer("SELECT ClienteDBT.codigoPessoaFK, RelacaoPessoaPlugin.codigoPessoaConvenenteFK, ")
			.append("RelacaoPessoaPlugin.codigoPessoaFK, RelacaoPessoaPlugin.codigoPluginFK ")
			.append(" FROM ClienteDBT, RelacaoPessoaPlugin ")
			.append(" WHERE ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK ")
			.append(" AND RelacaoPessoaPlugin.codigoPessoaConvenenteFK='")
			.append(clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa())
			.append("' ")
			.append(" AND RelacaoPessoaPlugin.codigoPluginFK='")
			.append(ControleAplicacao.getPlugin().getCodigoPlugin())
			.append("' ")
			.append(" AND ClienteDBT.codigoPessoaFK ='")
			.append(clienteDBT.getPessoa().getCodigoPessoa())
			.append("'");
			
            
		if (isConsultaVazia(query.toString())) // Não existe na tabela
		{
			return false;
		}
		else
		{
			return true;
		}
	
	}

	/**
	 * Checks only for a ClienteDBT row with the person code, ignoring convenente and plugin. It
	 * guards the insert in adicionar and alterar.
	 */
	public boolean localizadoClienteDBT(Object objetoNegocio) throws SQLException 
	{
		

	   ClienteDBT clienteDBT = (ClienteDBT)objetoNegocio;
       
	    StringBuffer query = new StringBuffer("SELECT ClienteDBT.codigoPessoaFK ")
        .append(" FROM ClienteDBT ")
        .append(" WHERE (((ClienteDBT.codigoPessoaFK)='")
        .append(clienteDBT.getPessoa().getCodigoPessoa())
        .append("'))");

			
		if (isConsultaVazia(query.toString())) // Não existe na tabela
		{
			return false;
		}
		else
		{
			return true;
		}
	
	}
	
	/**
	 * Returns clauses that each begin with " and ", so the caller must append them after an
	 * existing WHERE condition. The calling query must also join IdentificadorClienteDBT,
	 * MembroGrupoClienteRecebimento, Identificacao, Pessoa and RelacaoPessoaPlugin, because the
	 * clauses refer to those tables.
	 */
	public String montarCondicao(Filtro filtro)
	{

		String condicao = "";
		
		
		if (filtro.getCampo("Convenio") != null)
		{
			condicao += " and IdentificadorClienteDBT.numeroConvenioDBTFK='" +
				textoSQL(filtro.getCampo("Convenio").trim()) + "'";
		}
		
		if (filtro.getCampo("CodigoGrupo") != null)
		{
			// "NULO" selects clients with no group. Any other value is trimmed and parsed as a
			// long, so " 42 " becomes "=42" and non-numeric text throws NumberFormatException.
			if (filtro.getCampo("CodigoGrupo").equals("NULO" ))
			{
				condicao += " and MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK is Null ";				
			}
			else
			{
				condicao += " and MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK=" +
					String.valueOf(Long.parseLong(filtro.getCampo("CodigoGrupo").trim()));
			}
		}
		

		// A non-blank CNPJ wins over the CPF, and the CPF is used only when the CNPJ is absent,
		// blank or the all-zero string. For example, an all-zero CNPJ with CPF "12345678901"
		// filters on that CPF.
		if ((filtro.getCampo("CNPJ") != null) && (filtro.getCampo("CNPJ").compareTo("00000000000000") != 0) &&
			(filtro.getCampo("CNPJ").trim().length() > 0))
			condicao += " and Identificacao.numeroIdentificador ='" +
				 textoSQL(filtro.getCampo("CNPJ")) + "' ";
			else
			if ((filtro.getCampo("CPF") != null) && (filtro.getCampo("CPF").compareTo("00000000000") != 0) &&
				(filtro.getCampo("CPF").trim().length() > 0))			
				condicao += " and Identificacao.numeroIdentificador ='" +
					textoSQL(filtro.getCampo("CPF")) + "' ";		

		// The identifier-type clause is added only when a Convenio filter is also present, while
		// the identifier-number clause is added whenever this field is non-empty.
		if ((filtro.getCampo("IdentificadorDBT") != null) && (filtro.getCampo("IdentificadorDBT").compareTo("") != 0))
		{
			if (filtro.getCampo("Convenio") != null)
			{
				condicao += " and IdentificadorClienteDBT.codigoIdentificadorFK='" +
					textoSQL(filtro.getCampo("codigoIdentificadorDBT").trim()) + "'";				
			}	
			condicao += " and IdentificadorClienteDBT.numeroIdentificadorFK='" +
				textoSQL(filtro.getCampo("identificadorDBT")) + "'";
		}
	
			
		// An own identifier filters on both its number and its identifier type code, and the type
		// code is trimmed before use.
		if ((filtro.getCampo("IdentificadorProprio") != null) && (filtro.getCampo("IdentificadorProprio").compareTo("") != 0))
		{
			condicao += " and Identificacao.numeroIdentificador='" +
				textoSQL(filtro.getCampo("IdentificadorProprio")) + "'";

				condicao += " and Identificacao.codigoIdentificadorFK='" +
				textoSQL(filtro.getCampo("codigoIdentificadorProprio").trim()) + "'";				
		}
	
		// The name is matched as a substring through like with wildcards on both sides.
		if ((filtro.getCampo("NomePessoa") != null) && (filtro.getCampo("NomePessoa").trim().length() > 0)) 
		{	
			condicao += " and Pessoa.textoNome like '%" +
				textoSQL(filtro.getCampo("NomePessoa")) + "%'";
		}
		
			
		// Every condition is limited to the current convenente and plugin from ControleAplicacao,
		// whatever the filter holds.
		condicao += " and RelacaoPessoaPlugin.codigoPessoaConvenenteFK = '" +
            ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+ "'" +
			" and RelacaoPessoaPlugin.codigoPluginFK = '" +
            ControleAplicacao.getPlugin().getCodigoPlugin()+ "'";
			
		// getCampo("TipoLista") is dereferenced without a null check, so the filter must supply
		// it. Any value other than "Cliente" also requires the identifier to be held by the
		// current convenente.
		if (!filtro.getCampo("TipoLista").equals("Cliente"))
		{
			condicao += " and IdentificadorClienteDBT.codigoPessoaIdentificadorFK = '" + 
				ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+ "' "; 
		}

        //Condição utilizada para selecionar os clientes com autorização.
		if ((filtro.getCampo("Autorizacao") != null))
		{
            // "1" matches exactly. Any other value also accepts a null or empty
            // indicadorImpressao.
            if((filtro.getCampo("Autorizacao").equals("1")))
            {
                condicao += " and IdentificadorClienteDBT.indicadorImpressao = '" +
				    textoSQL(filtro.getCampo("Autorizacao")) + "' ";
            }
            else
            {
                condicao += " and (IdentificadorClienteDBT.indicadorImpressao = '" +
				    textoSQL(filtro.getCampo("Autorizacao")) + "' or IdentificadorClienteDBT.indicadorImpressao Is Null or IdentificadorClienteDBT.indicadorImpressao = '') ";
            }
        }
		return condicao;

	}
	
	/**
	 * Loads one client by person code, using the convenente in the object's relation when its
	 * person code is non-null, else the current application convenente, and always the current
	 * plugin. The inherited popularObjeto fills the object from the query.
	 */
	public void obter(Object objetoNegocio) throws SQLException 
	{
	   
	   
	   ClienteDBT clienteDBT = (ClienteDBT)objetoNegocio;
	   
	 String codigoPessoaConvenente = "";
	 
		if (clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa() != null)
			codigoPessoaConvenente = clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa();
		else
			codigoPessoaConvenente = ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa();
	    
	    StringBuffer query = new StringBuffer(
	    		"SELECT DISTINCT ClienteDBT.* ")
				.append(" FROM ClienteDBT INNER JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK ")
		        .append(" WHERE RelacaoPessoaPlugin.codigoPessoaConvenenteFK='")
				.append(codigoPessoaConvenente)
				.append("' ")
		        .append(" AND RelacaoPessoaPlugin.codigoPluginFK='")
				.append(ControleAplicacao.getPlugin().getCodigoPlugin())
				.append("' ")
				.append(" AND ClienteDBT.codigoPessoaFK ='")
				.append(clienteDBT.getPessoa().getCodigoPessoa())
				.append("'");
		
		
		popularObjeto(clienteDBT,query.toString());
	}
	
	/**
	 * codigo is appended without quotes, so it is compared as a numeric value, and the matching
	 * rows are turned into a Vector by gerarVetor.
	 */
	public Vector obterClienteIdentificador(String codigo) throws SQLException
	{
		StringBuffer query = new StringBuffer(
				"SELECT ClienteDBT.* ")
				.append(" FROM ClienteDBT INNER JOIN IdentificadorClienteDBT ON ClienteDBT.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK ")
				.append(" WHERE IdentificadorClienteDBT.codigoIdentificadorClienteDBT = ")
				.append(codigo);
				
		return gerarVetor(query.toString());
	
	}



	/**
	 * Requires a non-blank agency prefix and convenio number; otherwise it returns null rather
	 * than an empty Vector, so callers must test for null. The convenente is matched through the
	 * identifier holder code of getIdentificacaoDBT().
	 */
	public Vector obterClientePorAgencia(IdentificadorDBT identificadorCliente) throws SQLException
	{
		String query = "";
		
		if ((identificadorCliente.getContaCorrente().getcodigoPrefixoAgenciaRel() != null) && 
			(identificadorCliente.getContaCorrente().getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0) && 
			(identificadorCliente.getConvenioDBT().getNumeroConvenioDBT() != null) && 
			(identificadorCliente.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0) ) 
		{
			
			query+="SELECT distinct ClienteDBT.* " 
				+" FROM RelacaoPessoaPlugin INNER JOIN (ClienteDBT INNER JOIN IdentificadorClienteDBT ON ClienteDBT.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ON RelacaoPessoaPlugin.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK "
				+" WHERE IdentificadorClienteDBT.codigoPrefixoAgenciaFK='"+textoSQL(identificadorCliente.getContaCorrente().getcodigoPrefixoAgenciaRel())+"' "
				+" AND IdentificadorClienteDBT.numeroConvenioDBTFK='"+textoSQL(identificadorCliente.getConvenioDBT().getNumeroConvenioDBT())+"' "
				+" AND RelacaoPessoaPlugin.codigoPessoaConvenenteFK='"+textoSQL(identificadorCliente.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' ";
				
				return gerarVetor(query);
		}
		else
			return null;
	}
	
	/**
	 * With a non-blank number, lists every client whose Identificacao rows contain that number,
	 * whatever the identifier type or holder.
	 */
	public Vector obterClientePorIdentificacao(Identificacao identificacao) throws SQLException
	{
		String query = "";
		
		if ((identificacao.getNumeroIdentificador() != null) && 
			(identificacao.getNumeroIdentificador().trim().compareTo("") != 0))
		{
			query += "SELECT ClienteDBT.* "
				+" FROM ClienteDBT INNER JOIN Identificacao ON ClienteDBT.codigoPessoaFK = Identificacao.codigoPessoaFK "
				+" WHERE Identificacao.numeroIdentificador='"+textoSQL(identificacao.getNumeroIdentificador())+"'";
		}
						
		return gerarVetor(query);
	}
	
	
	/**
	 * Looks for a client of a different person that already holds the same own identifier,
	 * matching holder, type and number. The rows are handed to popularObjeto with clienteDBT as
	 * the target.
	 */
	public void obterIDProprioJaExistente(ClienteDBT clienteDBT) throws SQLException
{
	
		String query = "";
		query += "SELECT ClienteDBT.*, Identificacao.codigoPessoaIdentificadorFK, Identificacao.codigoPessoaFK, Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador "
			+" FROM ClienteDBT LEFT JOIN Identificacao ON ClienteDBT.codigoPessoaFK = Identificacao.codigoPessoaFK "
	        + " WHERE (((Identificacao.codigoPessoaIdentificadorFK)='"
			+ clienteDBT.getIdentificacaoPropria().getCodigoPessoaIdentificadorRel()
			+ "') "
			+ " AND ((Identificacao.codigoPessoaFK) <> '" 
			+ clienteDBT.getIdentificacaoPropria().getCodigoPessoaRel()
			+ "') " 
			+ " AND ((Identificacao.codigoIdentificadorFK)='"
			+ clienteDBT.getIdentificacaoPropria().getCodigoIdentificadorRel()
			+ "') " 
			+ " AND ((Identificacao.numeroIdentificador)= '"
			+ textoSQL(clienteDBT.getIdentificacaoPropria().getNumeroIdentificador())
			+ "'))";
			
		popularObjeto(clienteDBT,query);
}

	/**
	 * The inner join with ConvenenteDBT keeps only relations whose convenente also has a
	 * ConvenenteDBT row. DISTINCT collapses duplicate client rows produced by the joins.
	 */
	public Vector obterLista() throws SQLException 
	{

		StringBuffer query = new StringBuffer("SELECT DISTINCT ClienteDBT.* ")
			.append(" FROM ConvenenteDBT INNER JOIN (ClienteDBT INNER JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK) ON ConvenenteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaConvenenteFK ")
			.append(" WHERE RelacaoPessoaPlugin.codigoPluginFK= '")
			.append(ControleAplicacao.getPlugin().getCodigoPlugin())
			.append("' ") 
			.append(" AND ConvenenteDBT.codigoPessoaFK= '") 
			.append(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())
			.append("'");
					
		return gerarVetor(query.toString());
		
	}
	
	/**
	 * Matches on a name substring across all clients, with no convenente or plugin restriction.
	 */
	public Vector obterListaNomePessoa(Pessoa pessoa) throws SQLException 
	{

		StringBuffer query = new StringBuffer("SELECT ClienteDBT.* ")
		.append(" FROM ClienteDBT, Pessoa ")
		.append(" WHERE ClienteDBT.codigoPessoaFK = Pessoa.codigoPessoa ")
		.append("AND Pessoa.textoNome like '%")
		.append(textoSQL(pessoa.getNomePessoa()))
		.append("%' ");

					
		return gerarVetor(query.toString());
		
	}
	
	/**
	 * Same query as obterLista, but the convenente comes from the given relation instead of
	 * ControleAplicacao. removerTodosClientes uses it to gather every client of a convenente.
	 */
	public Vector obterListaParaExclusao(Object objetoNegocio) throws SQLException 
	{

		RelacaoPessoaPlugin relacaoPessoaPlugin = (RelacaoPessoaPlugin) objetoNegocio;
		
		StringBuffer query = new StringBuffer("SELECT DISTINCT ClienteDBT.* ")
			.append(" FROM ConvenenteDBT INNER JOIN (ClienteDBT INNER JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK) ON ConvenenteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaConvenenteFK ")
			.append(" WHERE RelacaoPessoaPlugin.codigoPluginFK= '")
			.append(ControleAplicacao.getPlugin().getCodigoPlugin())
			.append("' ") 
			.append(" AND ConvenenteDBT.codigoPessoaFK= '") 
			.append(relacaoPessoaPlugin.getConvenente().getPessoa().getCodigoPessoa())
			.append("'");

		return gerarVetor(query.toString());
		
	}

	/**
	 * Removes in dependency order: the DBT identifiers held by the relation's convenente, then the
	 * own identification when the indicator is "1", then the relation. Shared rows are deleted
	 * only once the person is neither a convenente nor referenced by any remaining relation.
	 */
	public void remover(Object objetoNegocio) throws SQLException 
	{

		 ClienteDBT clienteDBT = (ClienteDBT)objetoNegocio;
		 
		
			IdentificadorDBT identificadorDBT = new IdentificadorDBT();
		 
			identificadorDBT.getIdentificacaoDBT().setCodigoPessoaRel(clienteDBT.getPessoa().getCodigoPessoa());
			identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
					clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa());
			IdentificadorDBTBD.getIdentificadorDBTBD().removerTodosIdentificadoresDBT(identificadorDBT);

			
			if (clienteDBT.getIndicadorIdentificadorProprio().equals("1"))
		{	
				IdentificacaoBD.getIdentificacaoBD().remover(clienteDBT.getIdentificacaoPropria());
		}
		
		StringBuffer query2 = new StringBuffer("SELECT * FROM Convenente WHERE Convenente.codigoPessoaFK = '")
		.append(clienteDBT.getPessoa().getCodigoPessoa())
		.append("'"); 
	
		
		// No Convenente row for the person means it is safe to drop this relation and, if no
		// relation remains, the person's data. When the person is a convenente, only its
		// ClienteDBT row is deleted, so the Pessoa and its relations survive.
		if (isConsultaVazia(query2.toString()))
		{		
			
			RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().remover(
						clienteDBT.getRelacaoPessoaPlugin());
	
			
			StringBuffer query1 = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin WHERE codigoPessoaFK = '")
				.append(clienteDBT.getPessoa().getCodigoPessoa())
				.append("'");
			 
			

			// ContaCorrente and ClienteDBT rows are deleted before the identification and Pessoa,
			// which come last.
			if (isConsultaVazia(query1.toString()))
			{ 
				

			StringBuffer query = new StringBuffer("DELETE * FROM ContaCorrente WHERE codigoPessoaFK = '")
				.append(clienteDBT.getPessoa().getCodigoPessoa())
				.append("'");
			
			
				executar(query.toString());
			
			StringBuffer query3 = new StringBuffer("DELETE * FROM ClienteDBT WHERE codigoPessoaFK = '")
				.append(clienteDBT.getPessoa().getCodigoPessoa())
				.append("'");
			
			
				executar(query3.toString());					

				IdentificacaoBD.getIdentificacaoBD().remover(clienteDBT.getIdentificacao());

				PessoaBD.getPessoaBD().remover(clienteDBT.getPessoa());
				clienteDBT= null;
					
		} 
	}
	else
		{
	StringBuffer query3 = new StringBuffer("DELETE * FROM ClienteDBT WHERE codigoPessoaFK = '")
		.append(clienteDBT.getPessoa().getCodigoPessoa())
		.append("'");
	
				executar(query3.toString());
		}
}
/**
 * Applies the remover cascade to every client listed for the given convenente and the current
 * plugin. It reuses a single relation built here, with plugin code "DBT", whose person is
 * overwritten for each client.
 */
public void removerTodosClientes(Object objetoNegocio) throws SQLException 
{

		Convenente convenente = (Convenente)objetoNegocio;		

		RelacaoPessoaPlugin relacaoPessoaPlugin = new RelacaoPessoaPlugin();
		
		relacaoPessoaPlugin.setCodigoPluginRel("DBT");
		relacaoPessoaPlugin.setConvenente(convenente);
		
		Vector clientesDBT = obterListaParaExclusao(relacaoPessoaPlugin);
			
		for (int i = 0; i < clientesDBT.size(); i++)
		{
			ClienteDBT clienteDBT = new ClienteDBT();
			
			clienteDBT = (ClienteDBT)clientesDBT.elementAt(i);
			
			clienteDBT.setRelacaoPessoaPlugin(relacaoPessoaPlugin);
			
			clienteDBT.getRelacaoPessoaPlugin().setPessoa(clienteDBT.getPessoa());
					
			
			IdentificadorDBT identificadorDBT = new IdentificadorDBT();
		 
			identificadorDBT.getIdentificacaoDBT().setCodigoPessoaRel(clienteDBT.getPessoa().getCodigoPessoa());
			identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa());
			IdentificadorDBTBD.getIdentificadorDBTBD().removerTodosIdentificadoresDBT(identificadorDBT);

						 
			// The braceless if covers only the remover call, so the Convenente check below runs
			// for every client.
			if (clienteDBT.getIndicadorIdentificadorProprio().equals("1"))
				IdentificacaoBD.getIdentificacaoBD().remover(clienteDBT.getIdentificacaoPropria());
		  
				StringBuffer query2 = new StringBuffer("SELECT * FROM Convenente WHERE Convenente.codigoPessoaFK = '")
					.append(clienteDBT.getPessoa().getCodigoPessoa())
					.append("'");
			
				if (isConsultaVazia(query2.toString()))
				{
					RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().remover(clienteDBT.getRelacaoPessoaPlugin());
							
						StringBuffer query1 = new StringBuffer("SELECT * FROM RelacaoPessoaPlugin WHERE codigoPessoaFK = '")
							.append(clienteDBT.getPessoa().getCodigoPessoa())
							.append("'");
						
						// Beyond the checks in remover, the convenente's own person is never
						// deleted here, even when it has no relation rows left.
						if (isConsultaVazia(query1.toString()) && !convenente.getPessoa().getCodigoPessoa().equals(clienteDBT.getPessoa().getCodigoPessoa()))
						{ 
				
							StringBuffer query = new StringBuffer("DELETE * FROM ContaCorrente WHERE codigoPessoaFK = '")
								.append(clienteDBT.getPessoa().getCodigoPessoa())
							
						.append("'");
			
						executar(query.toString());
			
						StringBuffer query3 = new StringBuffer("DELETE * FROM ClienteDBT WHERE codigoPessoaFK = '")
							.append(clienteDBT.getPessoa().getCodigoPessoa())
							.append("'");
						
						executar(query3.toString());					
						IdentificacaoBD.getIdentificacaoBD().remover(clienteDBT.getIdentificacao());
						PessoaBD.getPessoaBD().remover(clienteDBT.getPessoa());
					} 
				}
				else
				{
					StringBuffer query3 = new StringBuffer("DELETE * FROM ClienteDBT WHERE codigoPessoaFK = '")
						.append(clienteDBT.getPessoa().getCodigoPessoa())
						.append("'");
					
					executar(query3.toString());
				}
			}	
	}
	
	/**
	 * Inserts when localizado finds no row for this person, convenente and plugin, and updates
	 * otherwise.
	 */
	public void salvar(Object objetoNegocio) throws SQLException 
	{

		
		if (localizado(objetoNegocio) == false) // Não encontrou o registro 
		{
			
			
		
			adicionar(objetoNegocio);
		}
		else
		{
			
			
		   
			alterar(objetoNegocio);
			
		}
			
	}

	

		/**
		 * Saves the client for the current convenente with its own-identifier settings, then saves
		 * it once more for each convenente returned by ConvenenteBD.obterLista. Each save runs
		 * with that convenente set both in ControleAplicacao and in the client's relation.
		 */
		public void salvarParaTodosConvenentes(Object objetoNegocio) throws SQLException
		{

			// Kept so that the global convenente can be put back after the loop changes it.
			Convenente convenenteAtual = ControleAplicacao.getConvenente();
			
			try
			{
				
				ClienteDBT clienteDBT = (ClienteDBT)objetoNegocio; 
					
				clienteDBT.getRelacaoPessoaPlugin().setConvenente(ControleAplicacao.getConvenente());
				
				
				salvar(objetoNegocio);

				Vector conv = ConvenenteBD.getConvenenteBD().obterLista();


				// Clearing the indicator to "0" makes alterar skip the own-identification block
				// for the other convenentes. adicionar does not test this indicator.
				clienteDBT.setIndicadorIdentificadorProprio("0");
				clienteDBT.setCodigoIdentificadorProprio("");

				for (int i = 0; i < conv.size(); i++) 
				{		
			  // If the list contains the convenente saved first, it is saved again, and localizado
			  // sends that save to alterar.
			  ControleAplicacao.setConvenente((Convenente)conv.elementAt(i));
			  clienteDBT.getRelacaoPessoaPlugin().setConvenente((Convenente)conv.elementAt(i));
				  
			 
				 salvar(clienteDBT);
								
				
				}
			}
			catch (SQLException e)
			{
				// Only the SQLException path restores the convenente before rethrowing. The new
				// exception keeps just the message, not the SQL state, error code or cause.
				ControleAplicacao.setConvenente(convenenteAtual);
				
				throw new SQLException(e.getMessage());
			}

			// Restores the original global convenente after a run without errors.
			ControleAplicacao.setConvenente(convenenteAtual);
			
			
		}
}
