/*
 * Queries document types for the pessoa jurídica type obtained from TOFactory and prints the
 * resulting collection, with no assertions.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.util.Collection;

@SuppressWarnings( {
    "boxing", "unused"
} )
public class TipoDocumentoDAOTest
    extends DAOTestAbstrato
{

    /**
     * Teste consultarPorTipo(TipoPessoaTO)
     */
    public void testConsultarPorTipo_TipoPessoaTO(){

        final TipoPessoaTO to = TOFactory.getInstancia().novoTipoPessoaJuridica();

        final TipoDocumentoDAO dao = novoTipoDocumentoDAO();
        // consultarPorTipo filters on tipoPessoaTO.codigoTipoPessoa, so only the code of this TO
        // matters.
        final Collection colecao = dao.consultarPorTipo( to );

        System.out.println( colecao );
    }

    /*
     * -------------------------------------------------------------------------------
     * ------------ Auxiliares
     * -------------------------------------------------------------------------------
     * ------------
     */

    /**
     * Cria uma nova instância
     */
    protected TipoDocumentoDAO novoTipoDocumentoDAO(){

        // The cast relies on TipoDocumentoDAOImpl implementing TipoDocumentoDAO.
        return (TipoDocumentoDAO) novaDAO( TipoDocumentoDAOImpl.class );
    }

}
