/*
 * Base class for Hibernate data access objects that handle one entity type through Spring's
 * HibernateDaoSupport. Subclasses supply the entity class and how to read a key from an entity.
 * Write methods run in Spring transactions and pass HibernateException through
 * convertHibernateAccessException. The protected helpers build Criteria restrictions, joins and
 * ordering for subclass queries. Paged queries count the rows first, then set a page of 10 rows
 * and an ordering, and list only that page.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.Log;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeNumerosIguais;
import br.com.jalvedor.reflexao.UtilReflexaoGet;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.transform.ResultTransformer;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * T is the entity class this DAO reads and writes, and PK is the type returned by getChavePrimaria
 * and passed to Session.get.
 */
public abstract class HibernateDAO<T, PK extends Serializable> extends HibernateDaoSupport implements DAO<T, PK> {


    /**
     * Cache for the entity class, filled on first use by getTipoDeObjetoPersistente; nothing else
     * assigns it.
     */
    private Class<T> tipoDeObjetoPersistente;


    /**
     * Saves a new row and returns the same instance, now carrying the identifier that save
     * generated. An object the session already held stays attached.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public T incluir(T object) {
        try {
            // The composite key is adjusted before save, so the row is written with the final key
            // values.
            validarChaveComposta(object);
            // Must be read before save, because once save has run the session always contains the
            // object.
            boolean novo = !getSession().contains(object);
            getSession().save(object);
            if (novo) {
                soltarDaSessao(object);
            }
            return object;
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Passes the key on only when it is a PluginTOAbstrato, that is, a key object rather than a
     * simple value; any other key leaves the entity unchanged.
     */
    protected void validarChaveComposta(T objeto) {
        Object chave = getChavePrimaria(objeto);
        if (UtilObjeto.isObjetoDoTipo(chave, PluginTOAbstrato.class)) {
            incrementarChaveComposta((PK) chave);
        }
    }


    /**
     * Hook for subclasses with composite keys. The default only prints a message and leaves the
     * key as it is.
     */
    protected void incrementarChaveComposta(PK chave) {
        System.out.println("Chave composta não ajustada");
    }


    /**
     * What a save made persistent (an object the session did not hold) or a merge copied is written now and left out of the thread's session (SessaoPorThreadInterceptor),
     * so later reads load it from the database, with the collections the other rows give it, instead of returning
     * this instance as it was built; and later changes to the caller's object are not written back to its row.
     */
    private void soltarDaSessao(Object objeto) {
        // The flush runs the pending SQL while the object is still managed; evicting first would
        // detach it before its insert or update was written.
        getSession().flush();
        getSession().evict(objeto);
    }


    /**
     * Works like incluir, but saveOrUpdate inserts or updates depending on whether the entity
     * looks new. The composite key step is skipped.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public T incluirOuAlterar(T object) {
        try {
            boolean novo = !getSession().contains(object);
            getSession().saveOrUpdate(object);
            if (novo) {
                soltarDaSessao(object);
            }
            return object;
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * merge copies the caller's state onto the instance the session manages. When that is a
     * different instance (the caller's object was detached), the copy is written and detached at
     * once; the caller's object is never attached.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void alterar(T object) {
        try {
            Object copia = getSession().merge(object);
            if (copia != object) {
                soltarDaSessao(copia);
            }
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * The row is reloaded by the key taken from the object, so the delete acts on the instance the
     * session holds rather than on the caller's copy.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void excluir(T object) {
        try {
            T removeTO = listar(object);
            getSession().delete(removeTO);
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Loads the row by its key and deletes the loaded instance.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void excluir(PK object) {
        try {
            T removeTO = listar(object);
            getSession().delete(removeTO);
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Every row of the entity type, with no ordering and no limit.
     */
    public Collection<T> consultar() {
        try {
            Class tipo = getTipoDeObjetoPersistente();
            Criteria criteria = getSession().createCriteria(tipo);
            return criteria.list();
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Query by example: null properties are left out, and enableLike makes each non-null string
     * property match as a substring. For example, nome "silva" becomes LIKE '%silva%'.
     */
    public Collection<T> consultar(T to) {
        try {
            Class tipo = getTipoDeObjetoPersistente();
            Criteria criteria = getSession().createCriteria(tipo);
            criteria.add(Example.create(to).enableLike(MatchMode.ANYWHERE));
            return criteria.list();
        } catch (HibernateException e) {
            throw (convertHibernateAccessException(e));
        }

    }

    /**
     * Session.get returns null when no row has this key.
     */
    public T listar(PK to) {
        try {
            return (T) getSession().get(getTipoDeObjetoPersistente(), to);
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * The key comes from the subclass's getChavePrimaria, so this finds the row even when the
     * caller's instance is not in the session.
     */
    public T listar(T to) {

        try {
            PK pk = getChavePrimaria(to);
            return listar(pk);
        } catch (HibernateException e) {
            throw (convertHibernateAccessException(e));
        }
    }


    protected abstract PK getChavePrimaria(T objeto);


    protected abstract Class<T> novoTipoDeObjetoPersistente();


    /**
     * The subclass factory is called only while the cached field fails isReferencia; after that
     * the same Class is returned.
     */
    protected Class<T> getTipoDeObjetoPersistente() {
        if (!isReferencia(tipoDeObjetoPersistente)) {
            tipoDeObjetoPersistente = novoTipoDeObjetoPersistente();
        }
        return tipoDeObjetoPersistente;
    }


    /**
     * The runtime class of the given object, which may be a subclass of the declared entity type.
     */
    protected Class<?> getTipoDeObjetoPersistente(T to) {
        return to.getClass();
    }


    /**
     * A String counts as a reference only when UtilString.isVazio rejects it. Every other value is
     * judged by UtilObjeto.isReferencia.
     */
    protected boolean isReferencia(Object objeto) {
        boolean resultado = false;
        if (UtilObjeto.isObjetoDoTipo(objeto, String.class)) {
            resultado = !UtilString.isVazio((String) objeto);
        } else {
            resultado = UtilObjeto.isReferencia(objeto);
        }
        return resultado;
    }


    protected boolean isReferencia(Object primeiroObjeto, Object segundoObjeto) {
        return UtilObjeto.isReferencia(primeiroObjeto, segundoObjeto);
    }


    /**
     * refresh overwrites the object's fields with the row as it is now in the database, so unsaved
     * changes to the object are lost.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    protected void atualizar(T to) {
        try {
            getSession().refresh(to);
        } catch (HibernateException e) {
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Counts in memory after loading every matching row; no SQL count is issued.
     */
    protected int getQuantidadeDeRegistros(T to) {
        try {
            Collection colecao = consultar(to);
            return colecao.size();
        } catch (HibernateException e) {
            throw (convertHibernateAccessException(e));
        }
    }


    protected int getQuantidadeDeRegistros() {
        try {
            Collection colecao = consultar();
            return colecao.size();
        } catch (HibernateException e) {
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Runs the HQL as given. Unlike the other queries, a HibernateException here is not passed
     * through convertHibernateAccessException.
     */
    protected List<T> consultarPeloHQL(String hql) {
        Query query = getSession().createQuery(hql);
        return query.list();
    }


    /**
     * Exact query by example (no like mode), limited to a window of rows. A value of 0 leaves that
     * limit unset, so (to, 0, 0) returns every match. (to, 20, 10) skips 20 rows and returns at
     * most 10, that is rows 21 to 30.
     */
    protected List<T> consultar(T to, int primeiroRegistro, int quantidade) {
        try {
            Class tipo = getTipoDeObjetoPersistente();
            Criteria criteria = getSession().createCriteria(tipo);
            criteria.add(Example.create(to));
            if (primeiroRegistro != 0) {
                criteria.setFirstResult(primeiroRegistro);
            }
            if (quantidade != 0) {
                criteria.setMaxResults(quantidade);
            }
            return criteria.list();
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Same window rules as the example query above, over all rows of the entity. For example, (0,
     * 10) gives the first ten rows.
     */
    protected List<T> consultar(int primeiroRegistro, int quantidade) {
        try {
            Class tipo = getTipoDeObjetoPersistente();
            Criteria criteria = getSession().createCriteria(tipo);
            if (primeiroRegistro != 0) {
                criteria.setFirstResult(primeiroRegistro);
            }
            if (quantidade != 0) {
                criteria.setMaxResults(quantidade);
            }
            return criteria.list();
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * persist attaches the object and leaves it attached. There is no transaction annotation here
     * and no flush or evict, unlike incluir.
     */
    protected void persistir(T object) {
        try {
            getSession().persist(object);
        } catch (HibernateException e) {
            // Propaga a exceção para a camada de negócio
            throw (convertHibernateAccessException(e));
        }
    }


    /**
     * Retorna um objeto Query.
     *
     * @param hql
     * @return um objeto Query.
     * @see Query
     */
    protected Query novaQuery(String hql) {
        return getSession().createQuery(hql);
    }


    /**
     * Retorna um objeto Criteria.
     *
     * @return um objeto Criteria.
     * @see Criteria
     */
    protected Criteria novaCriteria() {
        // A new root Criteria on the entity class this DAO handles.
        return getSession().createCriteria(getTipoDeObjetoPersistente());
    }


    /**
     * Retorna um criterion de between: &lt;propriedade&gt; BETWEEN &lt;arg0&gt; AND &lt;arg1&gt;.
     *
     * @param propriedade
     * @param arg0
     * @param arg1
     * @return um criterion de between.
     */
    protected Criterion novoCriterioBetween(String propriedade, Object arg0, Object arg1) {
        return Restrictions.between(propriedade, arg0, arg1);
    }


    /**
     * Case-insensitive prefix match: MatchMode.START makes "ana" into LIKE 'ana%', which matches
     * "Ana Maria" but not "Mariana".
     */
    protected Criterion novoCriterioLikeDireita(String propriedade, String valor) {
        SimpleExpression se = null;
        se = Restrictions.like(propriedade, valor, MatchMode.START);
        se.ignoreCase();
        return se;
    }


    /**
     * Retorna um criterion de like: LIKE %valor%
     *
     * @param propriedade
     * @param valor
     */
    protected Criterion novoCriterioLike(String propriedade, String valor) {
        // ignoreCase makes the substring match case-insensitive as well.
        SimpleExpression se = null;
        se = Restrictions.like(propriedade, valor, MatchMode.ANYWHERE);
        se.ignoreCase();
        return se;
    }


    /**
     * Retorna um criterion de equals: = &lt;valor&gt;.
     *
     * @param propriedade
     * @param valor
     * @return um criterion de equals: = &lt;valor&gt;.
     */
    protected Criterion novoCriterioEQ(String propriedade, Object valor) {
        return Restrictions.eq(propriedade, valor);
    }


    /**
     * Retorna um criterion de diferente: &lt;&gt; &lt;valor&gt;.
     *
     * @param propriedade
     * @param valor
     */
    protected Criterion novoCriterioNE(String propriedade, Object valor) {
        return Restrictions.ne(propriedade, valor);
    }


    /**
     * Inclusive comparison: property <= valor.
     */
    protected Criterion novoCriterioMenorIgual(String propriedade, Object valor) {
        return Restrictions.le(propriedade, valor);
    }


    /**
     * Inclusive comparison: property >= valor.
     */
    protected Criterion novoCriterioMaiorIgual(String propriedade, Object valor) {
        return Restrictions.ge(propriedade, valor);
    }


    /**
     * Equality that ignores letter case, for example "SP" matches "sp".
     */
    protected Criterion novoCriterioEQIgnoreCase(String propriedade, Object valor) {
        SimpleExpression se = Restrictions.eq(propriedade, valor);
        se.ignoreCase();
        return se;
    }


    /**
     * Cria um critério for IN, usado por exemplo em select * from tb where id in (1,2,3)
     *
     * @param propriedade
     * @param colecao
     * @param propriedadeDoObjeto
     */
    protected Criterion novoCriterioIN(String propriedade, Collection colecao, String propriedadeDoObjeto) {
        // Returns null for a collection that UtilColecao.isVazio rejects, so callers must check
        // the result before adding it to a Criteria. With propriedadeDoObjeto "id" and items with
        // ids 1, 2 and 3, the result is propriedade IN (1, 2, 3). With a blank propriedadeDoObjeto
        // the items themselves are the values.
        Criterion criterion = null;
        if (!isVazio(colecao)) {
            Object[] array = new Object[colecao.size()];
            int indice = 0;
            for (Object item : colecao) {
                try {
                    if (propriedadeDoObjeto != null && propriedadeDoObjeto.trim().length() != 0) {
                        array[indice] = UtilReflexaoGet.get(item, propriedadeDoObjeto);
                    } else {
                        array[indice] = item;
                    }
                } catch (ReflexaoException e) {
                    // The failure is only logged. That slot of the array stays null and the index
                    // still advances, so the array keeps one slot for each item.
                    Log.getInstance().logMsg(e);
                }
                // Incremented outside the try so that a failed read does not shift later values
                // into its slot.
                indice++;
            }
            criterion = Restrictions.in(propriedade, array);
            return criterion;
        }
        return criterion;
    }


    /**
     * Returns false only when the number is a reference and not equal to 0. Every other case
     * counts as zero, so the paging methods treat such a page number as no paging.
     */
    protected boolean isZero(Integer numero) {
        if (isReferencia(numero) && !UtilValidadorDeNumerosIguais.validar(numero, 0)) {
            return false;
        }
        return true;
    }


    protected boolean isVazio(String string) {
        return UtilString.isVazio(string);
    }


    protected boolean isVazio(String primeiraString, String segundaString) {
        return UtilString.isVazio(primeiraString, segundaString);
    }


    protected boolean isVazio(Collection colecao) {
        return UtilColecao.isVazio(colecao);
    }


    /**
     * The total is counted before paging and ordering are applied, so it covers every matching
     * row. The decorator then picks the page and sort column for the list that follows.
     */
    protected PaginadorTO novoPaginadorTO(Criteria query, PluginTODecoratorAbstrato decorator) {
        PaginadorTO to = novoPaginadorTOSemResultado(query, decorator);
        aplicarOrdenacao(query, decorator);
        to.setColecaoDeRegistros(query.list());
        return to;
    }


    /**
     * queryTotal must return a count as a Long in its first row, for example from "select count(*)
     * ...". queryList is then limited to the decorator's page.
     */
    protected PaginadorTO novoPaginadorTO(Query queryList, Query queryTotal, PluginTODecoratorAbstrato decorator) {
        PaginadorTO to = getTOFactory().novoPaginadorTO();
        to.setTotalDeRegistros(((Long) queryTotal.list().get(0)).intValue());
        to.setPaginaAtual(decorator.getPaginaAtual());
        aplicarPaginacao(queryList, decorator);
        to.setColecaoDeRegistros(queryList.list());
        return to;
    }


    /**
     * Pages an already loaded List in memory, 10 rows per page, with paginaAtual counted from 1.
     * Example: page 3 of 25 rows gives inicio 20 and fim 30 cut to 25, so sublist(20, 25), and the
     * last page is 25 / 10 = 2, plus 1 for the remainder, so 3. Page 5 of 25 gives inicio 40,
     * which is moved back to 20. The collection must be a List holding at least totalDeRegistros
     * elements.
     */
    public PaginadorTO novoPaginadorTO(Collection colecao, Integer paginaAtual, Integer totalDeRegistros) {
        int ultimaPagina = 0;
        int quantidade = 10;
        int inicio = quantidade * (paginaAtual - 1);
        int fim = inicio + quantidade;
        if (fim > totalDeRegistros) {
            fim = totalDeRegistros;
        }
        if (inicio >= totalDeRegistros) {
            inicio = Math.max(0, (totalDeRegistros - 1) / quantidade * quantidade);
        }
        // A page past the end gives the rows of the last page, the page paginaAtual is clamped to
        // below.
        Collection colecaoPaginada = ((List) colecao).subList(inicio, fim);
        // Number of pages, rounded up. With 0 rows it stays 0, and paginaAtual is then clamped to
        // 0.
        ultimaPagina = totalDeRegistros / quantidade;
        if (totalDeRegistros % quantidade > 0) {
            ultimaPagina++;
        }
        if (paginaAtual > ultimaPagina) {
            paginaAtual = ultimaPagina;
        }
        PaginadorTO paginadorTO = new PaginadorTO();
        paginadorTO.setPaginaAtual(paginaAtual);
        paginadorTO.setTotalDeRegistros(totalDeRegistros);
        paginadorTO.setColecaoDeRegistros(colecaoPaginada);
        return paginadorTO;
    }


    /**
     * Same flow as the decorator version, but sorted by the given Order instead of the decorator's
     * column.
     */
    protected PaginadorTO novoPaginadorTO(Criteria query, PluginTODecoratorAbstrato decorator, Order ordenacao) {
        PaginadorTO to = novoPaginadorTOSemResultado(query, decorator);
        aplicarOrdenacao(query, ordenacao);
        to.setColecaoDeRegistros(query.list());
        return to;
    }


    /**
     * The Orders are added in list order, so the first one is the main sort key.
     */
    protected PaginadorTO novoPaginadorTO(Criteria query, PluginTODecoratorAbstrato decorator,
                                          List<Order> ordenacoes) {
        PaginadorTO to = novoPaginadorTOSemResultado(query, decorator);
        aplicarOrdenacao(query, ordenacoes);
        to.setColecaoDeRegistros(query.list());
        return to;
    }


    /**
     * Sorted ascending by the named property after the count and the paging are set.
     */
    protected PaginadorTO novoPaginadorTOComOrdenacaoASC(Criteria query, PluginTODecoratorAbstrato decorator,
                                                         String propriedadeOrdenada) {
        PaginadorTO to = novoPaginadorTOSemResultado(query, decorator);
        aplicarOrdenacao(query, novaOrdenacaoASC(propriedadeOrdenada));
        to.setColecaoDeRegistros(query.list());
        return to;
    }


    /**
     * Sorted descending by the named property after the count and the paging are set.
     */
    protected PaginadorTO novoPaginadorTOComOrdenacaoDESC(Criteria query, PluginTODecoratorAbstrato decorator,
                                                          String propriedadeOrdenada) {
        PaginadorTO to = novoPaginadorTOSemResultado(query, decorator);
        aplicarOrdenacao(query, novaOrdenacaoDESC(propriedadeOrdenada));
        to.setColecaoDeRegistros(query.list());
        return to;
    }


    /**
     * Paging of a ready collection is left entirely to TOFactory.
     */
    protected PaginadorTO novoPaginadorTO(Collection colecao, PluginTODecoratorAbstrato decorator) {
        return getTOFactory().novoPaginadorTO(colecao, decorator);
    }


    protected Order novaOrdenacaoASC(String propriedade) {
        return Order.asc(propriedade);
    }


    protected Order novaOrdenacaoDESC(String propriedade) {
        return Order.desc(propriedade);
    }


    /**
     * Page numbers start at 1 and hold 10 rows. Page 3 sets firstResult 20 and maxResults 10. A
     * page that isZero accepts leaves the Criteria unlimited.
     */
    protected void aplicarPaginacao(Criteria query, PluginTODecoratorAbstrato to) {
        Integer pagina = to.getPaginaAtual();
        if (!isZero(pagina)) {
            int quantidade = 10;
            int inicio = pagina * quantidade - quantidade;
            query.setFirstResult(inicio);
            query.setMaxResults(10);
        }
    }


    /**
     * Same arithmetic as the Criteria version: page 1 starts at row 0 and page 2 at row 10.
     */
    protected void aplicarPaginacao(Query query, PluginTODecoratorAbstrato to) {
        Integer pagina = to.getPaginaAtual();
        if (!isZero(pagina)) {
            int quantidade = 10;
            int inicio = pagina * quantidade - quantidade;
            query.setFirstResult(inicio);
            query.setMaxResults(10);
        }
    }


    protected void aplicarOrdenacao(Criteria query, Order ordenacao) {
        query.addOrder(ordenacao);
    }


    /**
     * Orders are appended to the Criteria in list order, so earlier entries take precedence.
     */
    protected void aplicarOrdenacao(Criteria query, List<Order> ordenacoes) {
        for (Order ordenacao : ordenacoes) {
            aplicarOrdenacao(query, ordenacao);
        }
    }


    /**
     * Sorts only when the decorator gives both an order type and a column. A dotted column such as
     * "cliente.endereco.cidade" first gets the aliases it needs. Only the keys "ASC" and "DESC"
     * map to an Order.
     */
    protected void aplicarOrdenacao(Criteria query, PluginTODecoratorAbstrato decorator) {
        String tipo = decorator.getTipoOrdenacao();
        String propriedade = decorator.getNomeColunaOrdenada();
        if (!isVazio(tipo, propriedade)) {
            // recuperar o caminho
            propriedade = getPropriedade(query, propriedade);
            aplicarOrdenacao(query, getOrder(tipo, propriedade));
        }
    }


    /**
     * Substitui o marcador {orderby} do sql pela ordenação do decorator.
     *
     * @param sql
     * @param decorator
     */
    protected String aplicarOrdenacao(String sql, PluginTODecoratorAbstrato decorator) {
        String tipo = decorator.getTipoOrdenacao();
        String propriedade = decorator.getNomeColunaOrdenada();
        // The column is pasted into the SQL text, so it is accepted only when every dotted part is
        // a Java identifier. For example, "c.nome" passes but "nome; drop" does not.
        if (!isVazio(tipo, propriedade) && isCaminhoDePropriedade(propriedade)) {
            // For tipo "DESC" and column "c.nome" the text is "order by c.nome desc".
            String pattern = "{orderby}", orderby = getOrderString(tipo, propriedade);
            // isTemString looks for the literal marker, while substituirString is given the form
            // with the brace escaped. SQL without the marker is returned unchanged.
            if (UtilString.isTemString(sql, pattern)) {
                pattern = "\\{orderby}";
                sql = UtilString.substituirString(sql, pattern, orderby);
            }

        }
        return sql;
    }


    /**
     * Recupera a subCriteria com o alias informado ou cria uma nova quando não existir.
     *
     * @param query
     * @param alias Propriedade do critério pai.
     * @return A subCriteria do critério de consulta corrente.
     */
    protected Criteria getCriteria(Criteria query, String alias) {
        // Reuses a subcriteria with this alias anywhere under the root. Otherwise it joins the
        // property under an alias equal to its name, since creating the same alias twice would
        // make Hibernate reject the query.
        Criteria resultado = recuperarSubCriteria(query, alias);
        if (!isReferencia(resultado)) {
            resultado = query.createCriteria(alias, alias);
        }
        return resultado;
    }


    /**
     * Recupera a subCriteria com o alias informado ou cria uma nova com o tipo de join informado.
     *
     * @param query
     * @param alias
     * @param tipojoin
     */
    protected Criteria getCriteria(Criteria query, String alias, int tipojoin) {
        Criteria resultado = recuperarSubCriteria(query, alias);
        if (!isReferencia(resultado)) {
            resultado = query.createCriteria(alias, alias, tipojoin);
        }
        return resultado;
    }


    /**
     * Recupera a subCriteria com o alias informado ou cria uma nova para a propriedade nomeCriteria.
     *
     * @param query        O objeto com a criteria principal.
     * @param nomeCriteria Propriedade da criteria principal usada para criar a subCriteria.
     * @return Uma subCriteria do critério de consulta corrente.
     */
    protected Criteria getCriteria(Criteria query, String nomeCriteria, String alias, int tipojoin) {
        // The lookup is by alias, but a new join follows the path nomeCriteria, so the alias can
        // differ from the property name.
        Criteria resultado = recuperarSubCriteria(query, alias);
        if (!isReferencia(resultado)) {
            resultado = query.createCriteria(nomeCriteria, alias, tipojoin);
        }
        return resultado;
    }


    /**
     * Fornece acesso a uma propriedade utilizada como critério de restrição.
     * <p/>
     * Se o alias existe nenhum alias será criado.
     *
     * @param query
     * @param alias
     */
    protected Criteria getAlias(Criteria query, String alias) {
        // When the alias is missing, createAlias returns the query it was called on, not a
        // subcriteria, so the result depends on whether the alias existed.
        Criteria resultado = recuperarSubCriteria(query, alias);
        if (!isReferencia(resultado)) {
            resultado = query.createAlias(alias, alias);
        }
        return resultado;
    }


    /**
     * setProjection also replaces the result transformer, so a CriteriaImpl's transformer is saved
     * here and put back after the count. For any other Criteria nothing is saved or restored.
     */
    protected Integer getTotalDeRegistros(Criteria query) {
        ResultTransformer rt = null;
        if (UtilObjeto.isObjetoDoTipo(query, CriteriaImpl.class)) {
            rt = ((CriteriaImpl) query).getResultTransformer();
        }
        // The count runs before any paging is set, so firstResult and maxResults do not cut it.
        query.setProjection(Projections.rowCount());
        Collection<Integer> colecao = query.list();
        // The row count is read from the first element (a Long in Hibernate 3.6). The projection is
        // then set back to null so that the next list() returns entities rather than a number.
        Integer qtd = ((Number) UtilColecao.getElementoDoIndice(colecao, 0)).intValue();
        query.setProjection(null);
        if (isReferencia(rt)) {
            query.setResultTransformer(rt);
        }
        return qtd;
    }


    protected TOFactory getTOFactory() {
        return TOFactory.getInstancia();
    }


    /**
     * Recupera uma subCriteria da criteria principal pelo alias informado.
     *
     * @param query
     * @param alias
     * @return uma subCriteria.
     * @see CriteriaImpl.Subcriteria
     */
    private Criteria recuperarSubCriteria(Criteria query, String alias) {
        // The search always starts from the root Criteria, so an alias made under any subcriteria
        // is found. It stops at the first match and returns null when none has the alias. The root
        // must be a CriteriaImpl.
        Criteria resultado = null;
        Criteria principal = getCriteriaPrincipal(query);
        Iterator<Criteria> iterador = ((CriteriaImpl) principal).iterateSubcriteria();
        while (iterador.hasNext() && !isReferencia(resultado)) {
            Criteria criteria = iterador.next();
            if (UtilString.isStringsIguais(criteria.getAlias(), alias)) {
                resultado = criteria;
            }
        }
        return resultado;
    }


    /**
     * Climbs from a subcriteria through its parents until it reaches the root Criteria.
     */
    private Criteria getCriteriaPrincipal(Criteria query) {
        Criteria resultado = query;
        Class subcriteria = CriteriaImpl.Subcriteria.class;
        while (UtilObjeto.isObjetoDoTipo(resultado, subcriteria)) {
            resultado = ((CriteriaImpl.Subcriteria) resultado).getParent();
        }
        return resultado;
    }


    /**
     * For "a.b.c" it creates alias "a" on path "a" and alias "b" on path "a.b" unless those
     * aliases exist, then returns "b.c". A plain "nome" creates nothing and is returned as is.
     */
    private String getPropriedade(Criteria query, String propriedade) {
        List<String> lista = UtilString.split(propriedade, ".");

        StringBuffer path = novoStringBuffer();
        String alias = null;
        // Every part except the last is a join, so the loop stops one part early.
        for (int indice = 0; indice < lista.size() - 1; indice++) {
            alias = lista.get(indice);
            if (path.length() != 0) {
                path.append(".");
            }
            path.append(alias);
            if (!isReferencia(recuperarSubCriteria(query, alias))) {
                query.createAlias(path.toString(), alias);
            }
        }
        return getUltimoPathDaPropriedade(lista);
    }


    /**
     * Both orders are built on every call. A type other than exactly "ASC" or "DESC" gives null.
     */
    private Order getOrder(String tipo, String propriedade) {
        Map<String, Order> mapa = novoMapaDoTipoDeOrdenacao(propriedade);
        return mapa.get(tipo);
    }


    private String getOrderString(String tipo, String propriedade) {
        Map<String, String> mapa = novoMapaDoTipoDeOrdenacaoString(propriedade);
        return mapa.get(tipo);
    }


    /**
     * split with limit -1 keeps empty parts, so "a..b", ".a" and "a." are rejected. The trim
     * allows spaces only at the ends, so "nome desc" fails.
     */
    private boolean isCaminhoDePropriedade(String propriedade) {
        for (String parte : propriedade.trim().split("\\.", -1)) {
            if (parte.length() == 0 || !Character.isJavaIdentifierStart(parte.charAt(0))) {
                return false;
            }
            for (int indice = 1; indice < parte.length(); indice++) {
                if (!Character.isJavaIdentifierPart(parte.charAt(indice))) {
                    return false;
                }
            }
        }
        return true;
    }


    private Map<String, Order> novoMapaDoTipoDeOrdenacao(String propriedade) {
        Map<String, Order> mapa = getColecaoFactory().novoHashMap();
        mapa.put("ASC", novaOrdenacaoASC(propriedade));
        mapa.put("DESC", novaOrdenacaoDESC(propriedade));
        return mapa;
    }


    /**
     * Both texts are built on every call. The ascending one has no keyword, for example "order by
     * nome", and the descending one ends in " desc".
     */
    private Map<String, String> novoMapaDoTipoDeOrdenacaoString(String propriedade) {
        String asc = new StringBuilder("order by ").append(propriedade).toString(), desc = new StringBuilder(
                "order by ").append(propriedade).append(" desc").toString();
        Map<String, String> mapa = getColecaoFactory().novoHashMap();
        mapa.put("ASC", asc);
        mapa.put("DESC", desc);
        return mapa;
    }


    private ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }


    /**
     * Cria um novo paginador com o total de registros e a paginação do decorator aplicada, sem recuperar os
     * registros.
     *
     * @param query     criteria.
     * @param decorator decorator.
     * @return Uma instância de paginador.
     * @see PaginadorTO
     */
    protected PaginadorTO novoPaginadorTOSemResultado(Criteria query, PluginTODecoratorAbstrato decorator) {
        // The total is taken before the paging is set. The page number is copied from the
        // decorator without being checked against the total.
        PaginadorTO to = getTOFactory().novoPaginadorTO();
        to.setTotalDeRegistros(getTotalDeRegistros(query));
        aplicarPaginacao(query, decorator);
        to.setPaginaAtual(decorator.getPaginaAtual());
        return to;
    }


    /**
     * Cria um novo paginador com o total de registros e a paginação do decorator aplicada, sem recuperar os
     * registros.
     *
     * @param query     query.
     * @param decorator decorator.
     * @return Uma instância de paginador.
     * @see PaginadorTO
     */
    protected PaginadorTO novoPaginadorTOSemResultado(Query query, PluginTODecoratorAbstrato decorator) {
        // Must count before aplicarPaginacao; after it the count would be limited to at most 10
        // rows.
        PaginadorTO to = getTOFactory().novoPaginadorTO();
        to.setTotalDeRegistros(getTotalDeRegistros(query));
        aplicarPaginacao(query, decorator);
        to.setPaginaAtual(decorator.getPaginaAtual());
        return to;
    }


    /**
     * Counts by loading every row of the query into memory.
     */
    private Integer getTotalDeRegistros(Query query) {
        return query.list().size();
    }


    /**
     * Keeps the last two parts, which are the alias and the property that getPropriedade built:
     * "a.b.c" gives "b.c", "b.c" stays "b.c", and "nome" stays "nome".
     */
    private String getUltimoPathDaPropriedade(List<String> lista) {
        StringBuffer propriedade = novoStringBuffer();
        if (UtilColecao.getTamanho(lista) > 1) {
            propriedade.append(getElementoDoIndice(lista, lista.size() - 2));
            propriedade.append(".");
            propriedade.append(getElementoDoIndice(lista, lista.size() - 1));
        } else {
            propriedade.append(getElementoDoIndice(lista, 0));
        }
        return propriedade.toString();
    }


    private String getElementoDoIndice(List<String> lista, int indice) {
        return (String) UtilColecao.getElementoDoIndice(lista, indice);
    }


    private StringBuffer novoStringBuffer() {
        return new StringBuffer();
    }


    /**
     * Flushes pending changes, then disconnects and closes the session, in that order.
     */
    public void closeSession() {
        this.getSession().flush();
        this.getSession().disconnect();
        this.getSession().close();
    }


    public void flushSession() {
        this.getSession().flush();
    }


    /**
     * Public entry to the protected refresh in atualizar.
     */
    public void atualizaObjeto(T to) {
        atualizar(to);
    }


    /**
     * Each of these filter methods only hands the caller's StringBuilder to the UtilRestricaoDAO
     * method with the same name; any text added comes from there.
     */
    public void montaHQLFiltroConvenio(StringBuilder hql) {
        UtilRestricaoDAO.montaHQLFiltroConvenio(hql);
    }


    public void montaHQLFiltroImpressaoDaAutorizacaoDeDebito(StringBuilder hql) {
        UtilRestricaoDAO.montaHQLFiltroImpressaoDaAutorizacaoDeDebito(hql);
    }


    public void montaHQLFiltroTextoIdentificadorDeDebito(StringBuilder hql) {
        UtilRestricaoDAO.montaHQLFiltroTextoIdentificadorDeDebito(hql);
    }


    public void montaHQLFiltroSituacaoAutorizacaoDeDebito(StringBuilder hql) {
        UtilRestricaoDAO.montaHQLFiltroSituacaoAutorizacaoDeDebito(hql);
    }


    public void montaHQLFiltroGrupoClienteRecebimento(StringBuilder hql) {
        UtilRestricaoDAO.montaHQLFiltroGrupoClienteRecebimento(hql);
    }


    public void montaHQLFiltroSemGrupoClienteRecebimento(StringBuilder hql) {
        UtilRestricaoDAO.montaHQLFiltroSemGrupoClienteRecebimento(hql);
    }


}
