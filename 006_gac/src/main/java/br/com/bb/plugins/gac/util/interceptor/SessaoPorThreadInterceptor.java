package br.com.bb.plugins.gac.util.interceptor;

import java.lang.reflect.Method;

import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.aop.MethodBeforeAdvice;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Before any DAO call, binds one Hibernate session to the calling thread when none is bound yet, and leaves it
 * open: the DAOs' reads and the transactions of their writes then share it, so what a screen loaded (with its
 * lazy collections) can be saved later. The session is closed by ApplicationContextFactory.disconnectSession
 * (DAO.closeSession). Changes reach the database only inside the DAOs' transactions (flush mode MANUAL outside).
 * An action the program runs on a worker thread (UtilAcaoMultiThread) works in the session of the screen's thread that
 * started it, as it changes the objects that screen loaded: changed and saved through another session, they would stay
 * dirty in the screen's one and be written back, stale, by its next transaction. A report's action works in a session of
 * its own instead (UtilAcaoMultiThread).
 */
public class SessaoPorThreadInterceptor implements MethodBeforeAdvice {

	private SessionFactory sessionFactory;
	/**
	 * Static copy of the injected factory for the static methods. It is null until
	 * setSessionFactory runs, and the last factory injected replaces it.
	 */
	private static SessionFactory fabrica;

	public void before(Method method, Object[] args, Object target) {
		// A thread that already has a session, from an earlier call or from usarSessao, keeps it;
		// nothing is opened or replaced.
		if (!TransactionSynchronizationManager.hasResource(sessionFactory)) {
			Session sessao = SessionFactoryUtils.getSession(sessionFactory, true);
			// Set before binding, so no query run in this session flushes pending changes on its
			// own.
			sessao.setFlushMode(FlushMode.MANUAL);
			TransactionSynchronizationManager.bindResource(sessionFactory, new SessionHolder(sessao));
		}
	}

	/**
	 * Closes the calling thread's session, if one is bound: the next DAO call opens a new one. For whoever wrote
	 * rows behind Hibernate (plain JDBC) and must read them back through the DAOs.
	 */
	public static void fecharSessaoDaThread() {
		if (fabrica != null && TransactionSynchronizationManager.hasResource(fabrica)) {
			// Unbound before closing, so the thread is left with no reference to a closed session.
			SessionHolder holder = (SessionHolder) TransactionSynchronizationManager.unbindResource(fabrica);
			SessionFactoryUtils.closeSession(holder.getSession());
		}
	}

	/** The calling thread's session, if one is bound (null before the first DAO call). */
	public static SessionHolder getSessaoDaThread() {
		return fabrica == null ? null : (SessionHolder) TransactionSynchronizationManager.getResource(fabrica);
	}

	/** Binds the given session to the calling thread when it has none; true when bound here (soltarSessao unbinds it). */
	public static boolean usarSessao(SessionHolder sessao) {
		// An existing session is never replaced; false tells the caller not to call soltarSessao.
		if (sessao == null || TransactionSynchronizationManager.hasResource(fabrica)) {
			return false;
		}
		TransactionSynchronizationManager.bindResource(fabrica, sessao);
		return true;
	}

	public static void soltarSessao() {
		// Call only after usarSessao returned true: Spring throws IllegalStateException when
		// nothing is bound. The session is not closed; it stays with the thread it came from.
		TransactionSynchronizationManager.unbindResource(fabrica);
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
		fabrica = sessionFactory;
	}
}
