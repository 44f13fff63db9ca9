/*
 * Layout persistence over the generic Hibernate DAO, with queries built in two ways: HQL strings
 * with positional parameters, or Criteria assembled from small helpers that each add one
 * restriction when its decorator value is present. Paged listings hand the finished Criteria to
 * novoPaginadorTO, while the other lookups return the list directly. Deletion removes the layout's
 * field rows before the layout row, flushing the session after each bulk statement. Service
 * filtering differs by path: adicionarCriterioConsultarPorServico applies the caller's service
 * only when it is not empty, while adicionarCriterioGAC always pins it to "GAC".
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class LeiauteDAOImpl extends HibernateDAO<LeiauteTO, Integer> implements LeiauteDAO
{
    /**
     * Joins service and layout type so all three filters apply together, returning every layout
     * with that exact description under the given service and operation.
     */
    public List<LeiauteTO> getNomeLeiauteIgual(LeiauteTODecorator leiauteTODecorator)
    {
        String hql = "select leiauteTO from LeiauteTO leiauteTO "
            + "   inner join leiauteTO.servicoTO as servicoTO "
            + "   inner join leiauteTO.tipoLeiauteTO as tipoLeiauteTO "
            + " where servicoTO.textoIdentificadorServico = ? "
            + " and   tipoLeiauteTO.id.textoTipoOperacao  = ? "
            + " and   leiauteTO.textoDescricaoLeiaute     = ? "
            + " order by leiauteTO.textoDescricaoLeiaute ";
        // Parameter indexes 0 to 2 follow the order of the ? marks above, so reordering the where
        // clause means renumbering these bindings.
        Query query = novaQuery(hql);
        query.setParameter(0, leiauteTODecorator.getTextoIdentificadorServico());
        query.setParameter(1, leiauteTODecorator.getTextoTipoOperacao());
        query.setParameter(2, leiauteTODecorator.getTextoDescricaoLeiaute());

        return query.list();

    }

    /**
     * Replaces the generic delete with bulk statements instead of removing the entity through the
     * session: field rows of this layout number first, then the layout row.
     */
    @Override
    public void excluir(LeiauteTO leiauteTO)
    {
        String sql = "";
        
        Integer lay = leiauteTO.getNumeroLeiaute();
        String numerosCampoLeiaute = "";
        
        // Builds a quoted, comma-separated list of field numbers; fields 3 and 7 give "'3','7',".
        for (CamposLeiauteTO camposLeiauteTO : leiauteTO.getCamposLeiauteTOs())
        {
            numerosCampoLeiaute += "'" + camposLeiauteTO.getId().getNumeroCampoLeiaute() + "',";
        }
        
        // With no fields the list stays empty and the field delete is skipped entirely.
        if(!numerosCampoLeiaute.equals(""))
        {
            // Drops the trailing comma, so "'3','7'," becomes "'3','7'".
            numerosCampoLeiaute = numerosCampoLeiaute.substring(0, numerosCampoLeiaute.length() - 1);
            
            sql += " delete ";
            sql += " from  CamposLeiauteTO  campo ";
            sql += " where campo.id.numeroCampoLeiaute in ( " + numerosCampoLeiaute + ")";
            // Also limited to this layout number, so fields with the same numbers under other
            // layouts are kept.
            sql += "   and campo.id.numeroLeiaute =  '"+ lay.toString() + "'";
            Query query = novaQuery(sql);
            
            query.executeUpdate();
            this.getSession().flush();
        }

        sql = "";
        sql += " delete                   ";
        sql += " from LeiauteTO  leiaute  ";
        sql += " where numeroLeiaute  =   " + lay.toString();
                
        Query query2 = novaQuery(sql);
        // Runs whether or not any field rows existed, so a layout with no fields is still removed.
        query2.executeUpdate();
        this.getSession().flush();
    }

    /**
     * Tells the generic base which entity class its Criteria and queries target.
     */
    @Override
    protected Class<LeiauteTO> novoTipoDeObjetoPersistente()
    {
        return LeiauteTO.class;
    }

    /**
     * The base class treats the layout number as the primary key.
     */
    @Override
    protected Integer getChavePrimaria(LeiauteTO to)
    {
        return to.getNumeroLeiaute();
    }

    /**
     * Applies the optional service filter first. It then adds type-code and operation filters on a
     * sub-criteria over tipoLeiauteTO, each only when isReferencia accepts the value. Last, it
     * keeps only layouts whose model indicator is null. No ordering is applied, unlike
     * consultarTodosSemTemplates.
     */
    public PaginadorTO consultarPorTipoServicoSemTemplate(LeiauteTODecorator leiauteTODecorator)
    {
        Criteria criteria = novaCriteria();

        adicionarCriterioConsultarPorServico(criteria, leiauteTODecorator);

        Integer tipo = leiauteTODecorator.getCodigoTipoLeiaute();
        String operacao = leiauteTODecorator.getTextoTipoOperacao();

        // createCriteria joins with an inner join by default, so layouts with no type are left out
        // even when neither type filter is added.
        Criteria criteriaTipoLeiauteTO = criteria.createCriteria("tipoLeiauteTO", "tipoLeiauteTO");

        if (isReferencia(tipo))
        {
            criteriaTipoLeiauteTO.add(novoCriterioEQ("id.codigoTipoLeiaute", tipo));
        }

        if (isReferencia(operacao))
        {
            criteriaTipoLeiauteTO.add(novoCriterioEQ("id.textoTipoOperacao", operacao));
        }

        // A null indicator marks a non-model layout, so model layouts (the '1' rows that
        // consultarIncluirIMP looks for) are excluded.
        criteria.add(Restrictions.isNull("indicadorLeiauteModelo"));

        return novoPaginadorTO(criteria, leiauteTODecorator);
    }

    /**
     * Fixed-service listing without model layouts, sorted as the decorator asks through
     * aplicarOrdenacao before paging.
     */
    public PaginadorTO consultarTodosSemTemplates(LeiauteTODecorator leiauteTODecorator)
    {
        Criteria criteria = novaCriteria();
        adicionarCriterioGAC(criteria);
        criteria.add(Restrictions.isNull("indicadorLeiauteModelo"));
        aplicarOrdenacao(criteria, leiauteTODecorator);
        return novoPaginadorTO(criteria, leiauteTODecorator);
    }

    /**
     * Same fixed-service listing, but model layouts are kept and no ordering is applied.
     */
    public PaginadorTO consultarTodos(LeiauteTODecorator leiauteTODecorator)
    {
        Criteria criteria = novaCriteria();
        adicionarCriterioGAC(criteria);
        return novoPaginadorTO(criteria, leiauteTODecorator);
    }

    /**
     * When isVazio reports the service identifier empty, no filter is added and every layout is
     * returned.
     */
    public Collection<LeiauteTO> consultarPeloServico(LeiauteTO leiauteTO)
    {
        LeiauteTODecorator leiauteTODecorator = novoLeiauteTODecorator(leiauteTO);
        Criteria criteria = novaCriteria();
        adicionarCriterioConsultarPorServico(criteria, leiauteTODecorator);
        return criteria.list();
    }

    /**
     * The service and model filters are each skipped on their own when their value is absent; if
     * both are absent, every layout is returned.
     */
    public Collection<LeiauteTO> consultarPeloServicoEModelo(LeiauteTO leiauteTO)
    {
        LeiauteTODecorator leiauteTODecorator = novoLeiauteTODecorator(leiauteTO);
        Criteria criteria = novaCriteria();
        adicionarCriterioConsultarPorServico(criteria, leiauteTODecorator);
        adicionarCriterioConsultarPorModelo(criteria, leiauteTODecorator);
        return criteria.list();
    }

    private void adicionarCriterioConsultarPorServico(Criteria criteria, LeiauteTODecorator leiauteTODecorator)
    {
        String servico = leiauteTODecorator.getTextoIdentificadorServico();
        if (!isVazio(servico))
        {
            criteria.add(getCriterioConsultarPorServico(leiauteTODecorator));
        }
    }

    /**
     * The service identifier is the literal "GAC", whatever the caller's input.
     */
    public void adicionarCriterioGAC(Criteria criteria)
    {
        criteria.add(novoCriterioEQ("servicoTO.textoIdentificadorServico", "GAC"));
    }

    private void adicionarCriterioConsultarPorModelo(Criteria criteria, LeiauteTODecorator leiauteTODecorator)
    {
        Character modelo = leiauteTODecorator.getIndicadorLeiauteModelo();
        if (isReferencia(modelo))
        {
            criteria.add(getCriterioConsultarPorModelo(leiauteTODecorator));
        }
    }

    /**
     * Adds no presence check of its own, so callers apply the isVazio guard before using it.
     */
    private Criterion getCriterioConsultarPorServico(LeiauteTODecorator leiauteTODecorator)
    {
        String servico = leiauteTODecorator.getTextoIdentificadorServico();
        return novoCriterioEQ("servicoTO.textoIdentificadorServico", servico);
    }

    /**
     * Called only after isReferencia has accepted the indicator in
     * adicionarCriterioConsultarPorModelo.
     */
    private Criterion getCriterioConsultarPorModelo(LeiauteTODecorator leiauteTODecorator)
    {
        Character modelo = leiauteTODecorator.getIndicadorLeiauteModelo();
        return novoCriterioEQ("indicadorLeiauteModelo", modelo);
    }

    /**
     * Wraps the entity in a decorator from the TO factory so the criterion helpers, which read
     * decorator getters, serve the entity-based lookups too.
     */
    private LeiauteTODecorator novoLeiauteTODecorator(LeiauteTO leiauteTO)
    {
        return getTOFactory().novoLeiauteTODecorator(leiauteTO);
    }

    /**
     * Only model layouts (indicadorLeiauteModelo '1') match; with no match, get(0) throws
     * IndexOutOfBoundsException, and with several, the first row returned wins.
     */
    public LeiauteTO consultarIncluirIMP(String textoIdentificadorServico, int cdTipoLeiaute, int nrLeiaute)
    {
        Criteria crt = novaCriteria();
        crt.add(novoCriterioEQ("servicoTO.textoIdentificadorServico", textoIdentificadorServico));
        crt.add(novoCriterioEQ("indicadorLeiauteModelo", '1'));
        crt.add(novoCriterioEQ("tipoLeiauteTO.id.codigoTipoLeiaute", cdTipoLeiaute));
        crt.add(novoCriterioEQ("numeroLeiaute", nrLeiaute));
        return (LeiauteTO) crt.list().get(0);
    }

    /**
     * Uses the same four restrictions as consultarIncluirIMP, so both return the same layout for
     * the same arguments, with the same empty-result and multi-row behaviour.
     */
    public LeiauteTO consultarIncluirEXP(String textoIdentificadorServico, int cdTipoLeiaute, int nrLeiaute)
    {
        Criteria crt = novaCriteria();
        crt.add(novoCriterioEQ("servicoTO.textoIdentificadorServico", textoIdentificadorServico));
        crt.add(novoCriterioEQ("indicadorLeiauteModelo", '1'));
        crt.add(novoCriterioEQ("tipoLeiauteTO.id.codigoTipoLeiaute", cdTipoLeiaute));
        crt.add(novoCriterioEQ("numeroLeiaute", nrLeiaute));
        return (LeiauteTO) crt.list().get(0);
    }

    /**
     * Looks up layouts by the service and operation type read from a decorator over the entity,
     * ordered by description. Unlike consultarPeloServico, neither value is skipped when absent;
     * both are always bound as parameters.
     */
    public Collection<LeiauteTO> consultarPeloServicoETipo(LeiauteTO leiauteTO)
    {
        LeiauteTODecorator leiauteTODecorator = novoLeiauteTODecorator(leiauteTO);

        String hql = "select leiauteTO from LeiauteTO leiauteTO "
            + " inner join leiauteTO.servicoTO as servicoTO "
            + " inner join leiauteTO.tipoLeiauteTO as tipoLeiauteTO "
            + " where servicoTO.textoIdentificadorServico=? "
            + " and   tipoLeiauteTO.id.textoTipoOperacao= ? "
            + " order by leiauteTO.textoDescricaoLeiaute ";

        Query query = novaQuery(hql);

        query.setParameter(0, leiauteTODecorator.getTextoIdentificadorServico());
        query.setParameter(1, leiauteTODecorator.getTextoTipoOperacao());

        return query.list();
    }

    /**
     * Runs the same query as getNomeLeiauteIgual and reduces it to whether at least one row came
     * back.
     */
    public boolean isNomeLeiauteIgual(LeiauteTODecorator leiauteTODecorator)
    {
        String hql = "select leiauteTO from LeiauteTO leiauteTO "
            + "   inner join leiauteTO.servicoTO as servicoTO "
            + "   inner join leiauteTO.tipoLeiauteTO as tipoLeiauteTO "
            + " where servicoTO.textoIdentificadorServico = ? "
            + " and   tipoLeiauteTO.id.textoTipoOperacao  = ? "
            + " and   leiauteTO.textoDescricaoLeiaute     = ? "
            + " order by leiauteTO.textoDescricaoLeiaute ";
        Query query = novaQuery(hql);
        query.setParameter(0, leiauteTODecorator.getTextoIdentificadorServico());
        query.setParameter(1, leiauteTODecorator.getTextoTipoOperacao());
        query.setParameter(2, leiauteTODecorator.getTextoDescricaoLeiaute());

        // The cast expects query.list() to return an ArrayList; any other List type would raise
        // ClassCastException.
        @SuppressWarnings("unchecked")
        ArrayList<LeiauteTO> lista = (ArrayList<LeiauteTO>) query.list();

        // Any count above zero, duplicates included, counts as an existing name.
        if (lista.size() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
