/*
 * Declares the layout queries built on the generic Integer-keyed DAO. They cover name-clash checks
 * by service, operation and description, and paged listings with or without model layouts. They
 * also cover service-based lookups, and single model-layout fetches for import and export.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;

public interface LeiauteDAO extends DAO<LeiauteTO, Integer>
{
    public List<LeiauteTO> getNomeLeiauteIgual(LeiauteTODecorator leiauteTODecorator);

    /**
     * Yes-or-no form of the same service, operation and description match that getNomeLeiauteIgual
     * lists.
     */
    public boolean isNomeLeiauteIgual(LeiauteTODecorator leiauteTODecorator);

    public PaginadorTO consultarTodosSemTemplates(LeiauteTODecorator leiauteTODecorator);

    public PaginadorTO consultarTodos(LeiauteTODecorator leiauteTODecorator);

    public PaginadorTO consultarPorTipoServicoSemTemplate(LeiauteTODecorator leiauteTODecorator);

    public Collection<LeiauteTO> consultarPeloServico(LeiauteTO leiauteTO);

    /**
     * Public so callers can restrict their own Criteria to the same fixed service that the paged
     * listings use.
     */
    public void adicionarCriterioGAC(Criteria criteria);

    public Collection<LeiauteTO> consultarPeloServicoEModelo(LeiauteTO leiauteTO);

    public Collection<LeiauteTO> consultarPeloServicoETipo(LeiauteTO leiauteTO);

    public LeiauteTO consultarIncluirIMP(String textoIdentificadorServico, int cdTipoLeiaute, int nrLeiaute);

    public LeiauteTO consultarIncluirEXP(String textoIdentificadorServico, int cdTipoLeiaute, int nrLeiaute);

}
