package br.com.bb.plugins.gac.integracao.dao;

/**
 * Teste de DAO de <code>ConvenentePessoaDAO</code>.
 * 
 * @see ConvenentePessoaDAO
 */
public class ConvenentePessoaDAOTest
        extends DAOTestAbstrato {

    /**
     * Recupera uma instância de <code>ConvenentePessoaDAO</code>.
     * 
     * @return a instância.
     */
    private ConvenentePessoaDAO getConvenentePessoaDAO() {
        // The DAO is built through the test base, so it gets that base's session setup rather than
        // a direct constructor.
        return (ConvenentePessoaDAO) novaDAO(ConvenentePessoaDAOImpl.class);
    }
}
