/*
 * Runs RemessaDAO.consultarValores against a filter decorator built in code and prints each
 * returned record. The DAO instance comes from novaDAO in DAOTestAbstrato. The method makes no
 * assertions, so it only shows that the query completes.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.ArrayList;
import java.util.Collection;

public class RemessaDAOTest extends DAOTestAbstrato{


    public void test_ConsultarValores(){
        
        // Only the segment codes 1, 2 and 3 are set on these TOs; they serve as a filter list, not
        // as loaded entities.
        TipoSegmentoTO tipoSegmento1 = new TipoSegmentoTO();
        tipoSegmento1.setCodigoTipoSegmento(1);
        TipoSegmentoTO tipoSegmento2 = new TipoSegmentoTO();
        tipoSegmento2.setCodigoTipoSegmento(2);
        TipoSegmentoTO tipoSegmento3 = new TipoSegmentoTO();
        tipoSegmento3.setCodigoTipoSegmento(3);
        
        Collection<TipoSegmentoTO> colecaoTipoSegmento = new ArrayList<TipoSegmentoTO>();
        colecaoTipoSegmento.add(tipoSegmento1);
        colecaoTipoSegmento.add(tipoSegmento2);
        colecaoTipoSegmento.add(tipoSegmento3);
        
        RemessaTODecorator decorator = new RemessaTODecorator();
        decorator.setCodigoSituacaoRecebimento("G");
        decorator.setColecaoDeTipoSegmento(colecaoTipoSegmento);
        // Sort column and direction are passed as plain strings: ascending by valorRemessa.
        decorator.setNomeColunaOrdenada("valorRemessa");
        decorator.setTipoOrdenacao("ASC");
        
        Collection<ServicoTO> colecaoServicoTO = new ArrayList<ServicoTO>();
        ServicoTO servicoTO = new ServicoTO();
        // A single service, identified by GAC, limits the query to that service.
        servicoTO.setTextoIdentificadorServico("GAC");
        colecaoServicoTO.add(servicoTO);
        decorator.setColecaoDeServico(colecaoServicoTO);
        
        
        RemessaDAO dao = novaRemessaDAO();
        
        // The result comes wrapped in a PaginadorTO, and its record collection is read as
        // RemessaTODecorator items.
        PaginadorTO p = dao.consultarValores(decorator);
        
        Collection<RemessaTODecorator> colecao = p.getColecaoDeRegistros();
        
        for (RemessaTODecorator to : colecao) {
            
            // Each line holds the convênio number, service identifier, number of lançamentos and
            // summed remessa values, separated by tabs.
            System.out.println(new StringBuilder(String.valueOf(to.getId().getNumeroConvenio())).append( "\t").
                    append(to.getId().getTextoIdentificadorServico()).append( "\t").
                    append(to.getNumeroLancamentos()).append( "\t").
                    append(to.getSomaValoresDeRemessa()).
                toString());
        }
    }
    
    
    /**
     * Cria uma nova instância
     */
    private RemessaDAO novaRemessaDAO(){
        return (RemessaDAO)novaDAO( RemessaDAOImpl.class );
    }

}
