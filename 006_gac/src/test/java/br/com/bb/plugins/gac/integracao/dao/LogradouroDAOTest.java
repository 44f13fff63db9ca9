/*
 * Exercises LogradouroDAOImpl through DAOs obtained from the base class's novaDAO. Related state,
 * type and person entities are loaded by key through their own DAOs and assembled into an address
 * TO for insertion. The insert and update methods carry a leading underscore. testExcluir loads
 * address 1 and deletes it, so that row must exist beforehand.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;

public class LogradouroDAOTest extends DAOTestAbstrato
{
	public void _testIncluir(){
		LogradouroTO to  = novoLogradouroTO(1, "DF", 1, "Texto do Logradouro", "72015665", "Brasília", "Sudoeste", 'S', 'S', 1);
		novaLogradouroDAO().incluir(to);
	}
	
	public void _testAlterar(){
		LogradouroDAO dao = novaLogradouroDAO();
		// Address 1 must exist; listar loads it by key, and alterar then writes the new bairro
		// through its bulk update.
		LogradouroTO to = dao.listar(1);
		to.setTextoBairro("Cruzeiro");
		dao.alterar(to);
	}

	public void testExcluir(){
		LogradouroTO to = novaLogradouroDAO().listar(1);
		novaLogradouroDAO().excluir(to);
		System.out.println("foi");
	}
	
	
	/**
	 * codigoPessoa fills both the address key and the person lookup, so a call with 1 builds
	 * address 1 for person 1.
	 */
	protected LogradouroTO novoLogradouroTO(Integer codigoPessoa, String sigla, Integer tipoLogradouro, String textoLogradouro, String textoCep, String textoCidade, String textoBairro, Character indicadorLogradouroParaCorrespondencia, Character indicadorLogradouroCobranca, int numeroLogradouro ) 
	{
		LogradouroTO to = novoLogradouroTO();
        to.setCodigoLogradouro(codigoPessoa);
        // State "DF", type 1 and the person are read from the database, so they must already
        // exist.
        to.setUnidadeFederativaBrasilTO(getUnidadeFederativaBrasilTO(sigla));
        to.setTipoLogradouroTO(getTipoLogradouroTO(tipoLogradouro));
        to.setPessoaTO(getPessoaTO(codigoPessoa));
        to.setTextoLogradouro(textoLogradouro);
        to.setTextoCep(textoCep);
        to.setTextoCidade(textoCidade);
        to.setTextoBairro(textoBairro);
        to.setIndicadorLogradouroParaCorrespondencia(indicadorLogradouroParaCorrespondencia);
        to.setIndicadorLogradouroCobranca(indicadorLogradouroCobranca);
        return to;
    }
	
	
	protected LogradouroTO novoLogradouroTO()
	{
		return new LogradouroTO();	
	}
	
	
	protected UnidadeFederativaBrasilTO getUnidadeFederativaBrasilTO(String sigla) 
	{
		return novaUnidadeFederativaBrasilDAO().listar(sigla);
	}		
	
	protected TipoLogradouroTO getTipoLogradouroTO(Integer codigo) 
	{
		return novaTipoLogradouroDAO().listar(codigo);
	}

	protected PessoaTO getPessoaTO(Integer codigoPessoa) 
	{
		return novaPessoaDAO().listar(codigoPessoa);
	}
	
	
	protected LogradouroDAO novaLogradouroDAO() 
	{
		// The cast narrows the object novaDAO returns to the address DAO interface; the three
		// factories below follow the same pattern.
		return (LogradouroDAO) novaDAO(LogradouroDAOImpl.class);
	}	
 
	protected UnidadeFederativaBrasilDAO novaUnidadeFederativaBrasilDAO() 
	{
		return (UnidadeFederativaBrasilDAO) novaDAO(UnidadeFederativaBrasilDAOImpl.class);
	}	
	
	protected TipoLogradouroDAO novaTipoLogradouroDAO() 
	{
		return (TipoLogradouroDAO) novaDAO(TipoLogradouroDAOImpl.class);
	}
	
	protected PessoaDAO novaPessoaDAO() 
	{
		return (PessoaDAO) novaDAO(PessoaDAOImpl.class);
	}
	
	
	
	

}
