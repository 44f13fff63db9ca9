/*
 * Hibernate data access for layout fields keyed by a layout number plus a field number. Queries
 * are built from the inherited Criteria helpers. A layout's next field number is its highest
 * stored field number passed to somar with 1, computed by both incrementarChaveComposta and
 * listarChavesCompostasCamposLeiaute. incluirSemIncrementoDeChave saves through the session
 * directly, so the caller's key is kept.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CamposLeiauteDAOImpl extends HibernateDAO<CamposLeiauteTO, CamposLeiauteTOId> implements CamposLeiauteDAO {

	protected Class<CamposLeiauteTO> novoTipoDeObjetoPersistente() {
		return CamposLeiauteTO.class;
	}

	protected CamposLeiauteTOId getChavePrimaria(CamposLeiauteTO to) {
		return to.getId();
	}

	public Collection<CamposLeiauteTO> consultarPorTipoDeLeiaute(TipoLeiauteTO tipo) {
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPorTipoDeLeiaute(query, tipo);
		return query.list();
	}
	
	/**
	 * Changes the given key in place, setting its field number from the highest
	 * id.numeroCampoLeiaute among rows with the same id.numeroLeiaute. For example, fields 1, 2
	 * and 7 in layout 5 give field number 8.
	 */
	@Override
	protected void incrementarChaveComposta(CamposLeiauteTOId chave) {
		Criteria query = novaCriteria();
		query.add( novoCriterioEQ("id.numeroLeiaute", chave.getNumeroLeiaute()) );
		query.setProjection(Projections.max("id.numeroCampoLeiaute"));
		Collection<Integer> colecao = query.list();
		Integer max = (Integer) UtilColecao.getElementoDoIndice(colecao, 0);
		max = UtilSomadoresDeNumero.somar(max, 1);
		chave.setNumeroCampoLeiaute(max);
	}
	
	/**
	 * Filters only when the type code is non-zero; otherwise the query is left unfiltered. The
	 * join runs from field to leiauteTO to tipoLeiauteTO, matches the code, and keeps layouts
	 * whose indicadorLeiauteModelo is null. The tipo argument must not be null.
	 */
	private void adicionarCriterioConsultarPorTipoDeLeiaute(Criteria query, TipoLeiauteTO tipoLeiauteTO) {
		Integer codigo = tipoLeiauteTO.getCodigoTipoLeiaute();
		if (!isZero(codigo)) {
			Criteria leiaute = getCriteria(query, "leiauteTO");
			Criteria tipo = getCriteria(leiaute, "tipoLeiauteTO");
			tipo.add( novoCriterioEQ("codigoTipoLeiaute", codigo) );
			leiaute.add(Restrictions.isNull("indicadorLeiauteModelo"));
		}
	}
	
	
	/**
	 * Saves the object as given without calling incrementarChaveComposta, so its key must be
	 * complete. It joins the current transaction or starts one, and rethrows Hibernate failures
	 * through convertHibernateAccessException.
	 */
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public CamposLeiauteTO incluirSemIncrementoDeChave(CamposLeiauteTO object) {
		try {
			getSession().save(object);
			return object; 
		} catch (HibernateException e) {
			throw convertHibernateAccessException(e);
		}
	}
	
	/**
	 * Runs one max query per listed layout number and returns one key for each, in list order.
	 */
	public List<CamposLeiauteTOId> listarChavesCompostasCamposLeiaute() {
		List<CamposLeiauteTOId> retorno = new ArrayList<CamposLeiauteTOId>();
		List<Integer> filtroTiposDeLayout = new ArrayList<Integer>();
		filtroTiposDeLayout.add(25);
		filtroTiposDeLayout.add(26);
		filtroTiposDeLayout.add(27);
		filtroTiposDeLayout.add(33);
		filtroTiposDeLayout.add(34);
		filtroTiposDeLayout.add(35);
		filtroTiposDeLayout.add(46);
		filtroTiposDeLayout.add(47);
		filtroTiposDeLayout.add(48);
		
		for (Integer numeroleiaute : filtroTiposDeLayout) {
			Criteria query = novaCriteria();
			query.add(novoCriterioEQ("id.numeroLeiaute", numeroleiaute));
			query.setProjection(Projections.max("id.numeroCampoLeiaute"));
			Collection<Integer> colecao = (ArrayList<Integer>)query.list();
			CamposLeiauteTOId chaveCamposLeiaut = new CamposLeiauteTOId();
			// As in incrementarChaveComposta, somar adds 1 to the max. A layout with no fields
			// gives a null max, which somar is given as is. For example, a max of 40 gives a key
			// of 41.
			chaveCamposLeiaut.setNumeroCampoLeiaute(UtilSomadoresDeNumero.somar((Integer) UtilColecao.getElementoDoIndice(colecao, 0), 1));
			chaveCamposLeiaut.setNumeroLeiaute(numeroleiaute);
			retorno.add(chaveCamposLeiaut);
		}
		
		return retorno;

	}

}
