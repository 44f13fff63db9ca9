package br.com.bb.plugins.gac.integracao.dao;

import br.com.jalvedor.generico.fabrica.DataFactory;
import br.com.jalvedor.generico.fabrica.NumeroFactory;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Fornece acesso ao HIBERNATE através da 
 * <code>SessionFactory</code> para obtencao da sessao e acesso a base de 
 * dados.
 * 
 */
public abstract class DAOTestAbstrato extends TestCase {

	/**
	 * Fabrica de sessao do HIBERNATE.
	 */
	protected static SessionFactory sessionFactory;

	/**
	 * Inicia <code>SessionFactory</code> do Hibernate, a sessao para 
	 * realizar as transacoes com a base de dados e a amarracao entre a 
	 * <code>SessionFactory</code> e sessao.
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		// The factory is static and built lazily, so every test in the JVM shares one
		// configuration and pays the build cost once.
		SessionFactory sf = getSessionFactory();
		Session sessao = getSessionFactory().openSession();
		SessionHolder sh = novoSessionHolder(sessao);
		// Binding the holder makes the session visible to Spring's SessionFactoryUtils, so DAOs
		// using this factory reuse this session instead of opening their own.
		TransactionSynchronizationManager.bindResource(sf, sh);
	}

	/**
	 * Descarrega as informacoes do banco, fecha a sessao e desfaz a 
	 * amarracao entre a sessao e a <code>SessionFactory</code>.
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		SessionFactory sf = getSessionFactory();
		
		// Reads the holder bound in setUp; if setUp did not run or failed before binding, this is
		// null and tearDown fails.
		SessionHolder sh = getSessionHolder();
		Session sessao = sh.getSession();
		// Flush before unbinding so pending changes reach the database while the session is still
		// the bound one.
		try {
			sessao.flush();
		}
		finally {
			TransactionSynchronizationManager.unbindResource(sf);
			// Unbind first, then release, so the session is closed rather than treated as still held
			// by the thread.
			SessionFactoryUtils.releaseSession(sessao, sf);
		}
	}

	/**
	 * Fecha e destroi <code>SessionFactory</code>.
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		// Clearing the static field lets a later getSessionFactory call build a new factory
		// instead of returning a closed one.
		getSessionFactory().close();
		sessionFactory = null;
		super.finalize();
	}

	/**
	 * Obtem uma instancia da classe com o uso de reflexao e amarra a 
	 * <code>SessionFactory</code>.
	 * @param classe Classe a ser instanciada
	 */
	protected DAO novaDAO(Class classe) {
		HibernateDAO dao = null;
		try {
			dao = (HibernateDAO) UtilReflexaoFabrica.novoObjeto(classe);
			dao.setSessionFactory(getSessionFactory());
		}
		catch (ReflexaoException e) {
			// A reflection failure makes this assertion fail the test, so null is only returned if
			// the assertion is bypassed.
			assertNull(e);
		}
		return dao;
	}

	/**
	 * Obtem um <code>Integer</code> da fabrica de numeros.
	 * @param valor O numero dentro da fabrica a ser obtido
	 * @return Numero solicitado
	 */
	protected Integer novoInteger(int valor) {
		return getNumeroFactory().novoInteger(valor);
	}

	/**
	 * @return Fabrica de numeros
	 */
	protected NumeroFactory getNumeroFactory() {
		return NumeroFactory.getInstance();
	}
	
	/**
	 * @return Fabrica de datas
	 */
	protected DataFactory getDataFactory() {
		return DataFactory.getInstance();
	}	

	/**
	 * @return SessionFactory do Hibernate
	 */
	protected static SessionFactory getSessionFactory() {
		// Not synchronized, so concurrent first calls can each build a factory.
		if (sessionFactory == null) {
			sessionFactory = novoSessionFactory(); 
		}
		return sessionFactory;
	}

	/**
	 * @return SessionHolder da SessionFactory do hibernate usada pelos testes
	 */
	protected SessionHolder getSessionHolder() {
		SessionFactory sf = getSessionFactory();
		return (SessionHolder) TransactionSynchronizationManager.getResource(sf);
	}
	
	/**
	 * @return Nova instancia de <code>SessionHolder</code>
	 */
	protected SessionHolder novoSessionHolder(Session sessao) {
		return new SessionHolder(sessao);
	}

	
	/**
	 * Cria uma nova instancia de <code>SessionFactory</code>
	 * @return Nova instancia de <code>SessionFactory</code>
	 */
	protected static SessionFactory novoSessionFactory() {
		AnnotationConfiguration annotationCfg = new AnnotationConfiguration();
		// configure() with no argument reads the default hibernate.cfg.xml from the classpath.
		Configuration cfg = annotationCfg.configure();		
		return cfg.buildSessionFactory();				
	}
}
