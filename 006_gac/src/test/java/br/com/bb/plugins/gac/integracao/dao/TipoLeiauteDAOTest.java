package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;

import java.util.Collection;

/**
 * Tests that write to the database; they have no assertions or cleanup.
 */
public class TipoLeiauteDAOTest
    extends DAOTestAbstrato
{

    /**
     * Teste da inclusão de um tipo leiaute.
     */
    public void testIncluir(){

        // Each run inserts another row, and the code is taken from the current maximum for GAC
        // with IMPORTAÇÃO.
        final TipoLeiauteTO tipoLeiauteTO = novoTipoLeiauteTO( "Descrição tipo leiaute", "GAC", "IMPORTAÇÃO" );

        final TipoLeiauteDAO dao = novoTipoLeiauteDAO();
        dao.incluir( tipoLeiauteTO );
    }

    /**
     * Consultar todos os TipoLeiaute por descrição e
     * TextoIdentificadorServico
     */
    public void _testConsultarPorDescricaoDeTipoEServico(){

        final TipoLeiauteDAO dao = novoTipoLeiauteDAO();

        // Instancia o objeto a ser consultado.
        final TipoLeiauteTO to = novoTipoLeiauteTO( "Descrição", "1", "IMPORTAÇÃO" );

        final Collection<TipoLeiauteTO> colecao = dao.consultarPorTipoOperacaoEServico( to );

        for( final TipoLeiauteTO tipoLeiaute : colecao ){

            System.out.println( new StringBuilder(String.valueOf(tipoLeiaute.getTextoDescricaoTipoLeiaute()))
                    .append(", ").append( tipoLeiaute.getServicoTO().getTextoIdentificadorServico() ).toString() );
        }
    }

    /**
     * Instancia um novo tipo leiaute.
     * 
     * @param descricao
     *            A descrição do tipo leiaute
     * @param servico
     *            O identificador do serviço
     * @param tipoOperacao
     *            O tipo de operação
     * @return O leiaute instanciado
     */
    private TipoLeiauteTO novoTipoLeiauteTO( final String descricao, final String servico, final String tipoOperacao ){

        // Sets the operation and the service so that the key code can be generated from them.
        final TipoLeiauteTO to = TOFactory.getInstancia().novoTipoLeiauteTO();
        to.setTextoDescricaoTipoLeiaute( descricao );

        final ServicoTO servicoTO = TOFactory.getInstancia().novoServicoTO();
        servicoTO.setTextoIdentificadorServico( servico );
        to.setServicoTO( servicoTO );

        to.setTextoTipoOperacao( tipoOperacao );

        return to;
    }

    /**
     * Cria uma nova instância
     */
    protected TipoLeiauteDAO novoTipoLeiauteDAO(){

        // The cast holds because the implementation implements TipoLeiauteDAO.
        return (TipoLeiauteDAO) novaDAO( TipoLeiauteDAOImpl.class );
    }
}
