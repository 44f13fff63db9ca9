/*
 * Reaches the Hibernate LocalSessionFactoryBean through the given Spring context and keeps the
 * SessionFactory it built. afterPropertiesSet must run before rebuildSessionFactory, which uses
 * the factory cached there and only closes it.
 */
package br.com.bb.plugins.gac.util.controller.view;

import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

public class SessionFactoryHandler {

	private ApplicationContext applicationContext;
	
	private LocalSessionFactoryBean localSessionFactoryBean;
	private SessionFactory sessionFactory;

	public SessionFactoryHandler(ApplicationContext applicationContext) {
       this.applicationContext = applicationContext;
	}
	
	public void afterPropertiesSet() throws Exception {
       // The "&" prefix makes the context return the factory bean itself rather than the
       // SessionFactory it produces.
       localSessionFactoryBean = (LocalSessionFactoryBean) applicationContext.getBean("&hibernateSessionFactory");
       sessionFactory = localSessionFactoryBean.getObject();
	}
	
	public void rebuildSessionFactory() throws Exception {
		// Called before afterPropertiesSet, sessionFactory is still null and this throws
		// NullPointerException.
		sessionFactory.close();   
	}
	


}
