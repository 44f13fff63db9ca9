/*
 * Declares the data-access contract for people, keyed by an Integer code. Most lookups take a
 * PessoaTODecorator as filter and come in two result shapes: a PaginadorTO for paged results or a
 * Collection of PessoaTO. PessoaTO2 is returned by the simpler and client queries. Single-person
 * lookups take a code or an IdentificacaoTO.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;

import java.util.Collection;
import java.util.List;

public interface PessoaDAO
	extends DAO<PessoaTO, Integer>
{
	
	
	
	public PaginadorTO consultar( PessoaTODecorator filtro );
	
	public Collection<PessoaTO> consultarPorTipo( PessoaTODecorator filtro );
	
	public Collection<PessoaTO> consultarPorNomeInicialFinal( PessoaTODecorator filtro );
	
	public Collection<PessoaTO> consultarPorData( PessoaTODecorator filtro );
	
	/**
	 * Overloaded for a plain PessoaTO and for a decorator. getQuantidadePorDataEDebito below has
	 * the same pair and returns a count for the same filter.
	 */
	public Collection<PessoaTO> consultarPorDataEDebito( PessoaTO filtro );
	
	public Collection<PessoaTO> consultarPorDataEDebito( PessoaTODecorator filtro );
	
	public Integer getQuantidadePorDataEDebito( PessoaTO filtro );
	
	public Integer getQuantidadePorDataEDebito( PessoaTODecorator filtro );
	
	/**
	 * Count and list forms of the service, date and debit filter.
	 */
	public Integer getQuantidadePorServicoDataEDebito( PessoaTODecorator filtro );
	
	public Collection<PessoaTO> consultarPorServicoDataEDebito( PessoaTODecorator filtro );
	
	public Collection<PessoaTO> consultarPorCPFouCNPJ( PessoaTODecorator filtro );
	
	public PaginadorTO consultarPorIdentificadorTipoNomeData( 
			PessoaTODecorator filtro );
	
	public PaginadorTO consultarPorIdentificadorTipoNomeDataParaTabela( 
		PessoaTODecorator filtro );
	
	public boolean isExisteRegistro( PessoaTO filtro );
	
	public Collection<PessoaTO> consultarPorNome( PessoaTODecorator filtro );
	
	public PessoaTO consultarPorIndentificacao( IdentificacaoTO identificacao );
	
	public boolean isPossuiDocumentoPorNome( PessoaTO consultaTO );
	
	public Collection<PessoaTO> consultarOrdenadoPorNome();	
	
	public PaginadorTO consultarPorIntervaloNomeData( 
		PessoaTODecorator filtro );
	
	public Collection<PessoaTO> consultarColecaoPorIntervaloNomeData(
		PessoaTODecorator filtro );
	
	public Integer consultarCodigoPessoaMaior500();
	
	public PaginadorTO consultarPaginadorSimples( PessoaTODecorator filtro );
	
	/**
	 * Three shapes for one ConvenentePessoaTODecorator filter: PessoaTO2 rows, PessoaTO rows or a
	 * paginator.
	 */
	public Collection<PessoaTO2> consultarClientes( ConvenentePessoaTODecorator filtro );

	public Collection<PessoaTO> consultarClientesPessoaTO( ConvenentePessoaTODecorator filtro );

	public PaginadorTO consultarClientesPaginador( ConvenentePessoaTODecorator filtro );
	
	public Collection<PessoaTO2> consultarSimples( PessoaTODecorator filtroTO );
	
	/**
	 * Both bounds are plain ints, so neither can be null.
	 */
	public Collection<PessoaTO> consultarPorIntervaloCodigo(
		int codigoInicial, int codigoFinal );
	
	public PessoaTO consultarPorTextoIndentificacao( IdentificacaoTO identificacaoTO );
	
	public PessoaTO consultarPessoaTOCodigo( int codigo );
    
	public IdentificacaoTO consultarIdPessoaTOCodigo( int codigo );
	
	/**
	 * Overloaded: by decorator filter or by an explicit list of codes.
	 */
	public Collection<PessoaTO> consultarPor( PessoaTODecorator decorator );

	public Collection<PessoaTO> consultarPor( List<Integer> listaCodigos );

	public Integer proximoCodigoPessoa();
	
	/**
	 * Distinct from consultar at the top: an int code gives one PessoaTO, while a decorator gives
	 * a paginator.
	 */
	public PessoaTO consultar( int codigoPessoa );
}
