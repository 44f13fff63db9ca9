package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.util.Collection;

/**
 * Define o contrato para o <i>Data Access Object</i> da classe {@link TipoDocumentoTO}.
 */
public interface TipoDocumentoDAO
    extends DAO<TipoDocumentoTO, Integer>
{

    /**
     * Consulta todos os tipo de documento por tipo de pessoa: pessoa física ou jurídica
     * 
     * @return Collection<TipoDocumentoTO>
     */
    Collection<TipoDocumentoTO> consultarPorTipo( TipoPessoaTO to );

    /**
     * Consultar por pessoa física
     * 
     * @return Coleção de TipoDocumentoTO
     */
    Collection<TipoDocumentoTO> consultarPorPessoaFisica();

    /**
     * Consultar por pessoa jurídica
     * 
     * @return Coleção de TipoDocumentoTO
     */
    Collection<TipoDocumentoTO> consultarPorPessoaJuridica();

    /**
     * Consulta todos os tipo de documento por textoDescrição
     * 
     * @return Collection<TipoDocumentoTO>
     */
    Collection<TipoDocumentoTO> consultarPorTextoDescricao( TipoDocumentoTO to );

}
