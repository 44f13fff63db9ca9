/*
 * Builds and holds one Spring application context for the program through a lazily created
 * singleton. getApplicationContext builds it on first use from one of two lists of XML files: the
 * full list, which adds descriptors found under META-INF/services on the classpath, or a minimal
 * list when the saved configuration flags a database problem, in which case a modal database
 * configuration dialog opens and the properties are saved. Static helpers return the Hibernate
 * current session and close DAO sessions, the connection pool and the session factory by walking
 * the bean names.
 */
package br.com.bb.plugins.gac.util.controller.view;

import br.com.bb.plugins.gac.apresentacao.configurarbancodados.view.ViewConfigurarBancoDadosPopup;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.File;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.commons.dbcp.BasicDataSource;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ApplicationContextFactory {
	
	private ApplicationContext applicationContext;

	private static ApplicationContextFactory instance;
	
	/**
	 * Full context: the six core files plus classpath patterns, where the classpath*: entry
	 * searches every classpath root and the classpath: entries resolve through a single location.
	 */
	private String[] arquivos = {
			"Application-context.xml",
			"contextos/dao-context.xml",
			"contextos/dominio-context.xml",
			"contextos/facade-context.xml",
			"contextos/Menu-infra-context.xml",
			"contextos/model-context.xml",
			"classpath:META-INF/services/*points.xml",
			"classpath:META-INF/services/extension-points.xml",
			"classpath:META-INF/services/bootstrap.xml",
			"classpath*:META-INF/services/*.ctx.xml"
	};
	
	/**
	 * The six core files only, without the plugin and service descriptors; used when the database
	 * is flagged and when the full load fails.
	 */
	private String[] arquivosConfiguracaoMinima = {
			"Application-context.xml",
			"contextos/dao-context.xml",
			"contextos/dominio-context.xml",
			"contextos/facade-context.xml",
			"contextos/Menu-infra-context.xml",
			"contextos/model-context.xml"
	};

	/**
	 * Read once when the class is initialised and shared by problemaBD, the startup print and
	 * solicitaConfiguracao.
	 */
	private static ConfiguracaoProperties configuracaoProperties = ConfiguracaoProperties.getConfiguracaoProperties();
	
	private ApplicationContextFactory (){}
	
	/**
	 * Creates the factory on the first call and returns that same object afterwards; no context is
	 * built here.
	 */
	public static ApplicationContextFactory getInstance() {
		if(instance == null)
			instance = new ApplicationContextFactory();
		
		return instance;
	}

	/**
	 * Only clears the reference, so the next getApplicationContext call builds a context again
	 * from the current configuration.
	 */
	public void unload() {
		applicationContext = null;
	}

	/**
	 * Builds the full context at once, without the database-problem check and without the shutdown
	 * hook that getApplicationContext registers.
	 */
	public void load() {
		applicationContext = new ClassPathXmlApplicationContext(arquivos);
	}

	@SuppressWarnings("static-access")
	public ApplicationContext getApplicationContext() {
		try{
			// Builds a context only when none is held; later calls return the cached one until
			// unload clears it.
			if(applicationContext == null){
				
				// A flagged database gets only the minimal context followed by the configuration
				// request; the full context is not built in this call, so plugin beans stay absent
				// until unload and a later call.
				if(problemaBD()){
					applicationContext = new ClassPathXmlApplicationContext(arquivosConfiguracaoMinima);
					solicitaConfiguracao(); 
				}else{
					// Prints the properties object to standard output before the full load.
					System.out.println(configuracaoProperties.getConfiguracaoProperties());
					// After either branch a shutdown hook is registered, so the context is closed
					// when the JVM exits.
					applicationContext = new ClassPathXmlApplicationContext(arquivos);
				}
				
				((ConfigurableApplicationContext)applicationContext).registerShutdownHook();
			}
		}catch(Exception exception){
			// Any failure lands here, whether thrown by problemaBD, by either context load or by
			// the configuration dialog.
			exception.printStackTrace();
			// The minimal context, as when the database is flagged as having a problem, so the
			// configuration dialog (which looks up its beans here) and the callers get a context.
			applicationContext = new ClassPathXmlApplicationContext(arquivosConfiguracaoMinima);
			String dir = System.getProperty("user.dir");
			// If BBGAC.properties exists in the working directory the error is shown and
			// configuration is requested again; otherwise only the configuration dialog opens.
			File f = new File(dir+System.getProperty("file.separator")+"BBGAC.properties");
			if(f.exists()){
				exception.printStackTrace();
				// Shows the exception message with no parent window before asking for
				// configuration again.
				javax.swing.JOptionPane.showMessageDialog(null, exception.getMessage());
				solicitaConfiguracao(); 
			}else{
				ViewConfigurarBancoDadosPopup config = new ViewConfigurarBancoDadosPopup(null);
				config.setModal(true);
				config.doShow(null);
			}
		}
		return applicationContext;
	}
	
	/**
	 * Marks the dialog modal before showing it, then saves the properties after doShow returns; a
	 * BBException on save is only printed, so the caller goes on with the context it already
	 * holds.
	 */
	private void solicitaConfiguracao() {
		
		ViewConfigurarBancoDadosPopup config = new ViewConfigurarBancoDadosPopup(null);
		config.setModal(true);
		config.doShow(null);
		
		try {
			configuracaoProperties.salvaPropriedades();
		} catch (BBException e) {
			e.printStackTrace();
		}
		
	}
	
	private boolean problemaBD() {
		// True only when the stored flag equals the string "1"; "0" or any other value means no
		// problem, and a null flag throws NullPointerException, which getApplicationContext
		// catches.
		return configuracaoProperties.getConfiguracaoProperties().getBancoTemProblema().equals("1");
	}

	public static Session getCurrentSession() {
		// Looks up the bean named hibernateSessionFactory, building the context first if none is
		// held, and returns that factory's current session.
		SessionFactory factory = (SessionFactory)(ApplicationContextFactory.getInstance().getApplicationContext().getBean("hibernateSessionFactory"));
		return factory.getCurrentSession();
	}

	/**
	 * Closes DAO sessions, the connection pool and the Hibernate session factory in the order
	 * getBeanDefinitionNames gives, not in a fixed DAO, pool, factory sequence.
	 */
	public static void disconnectSession(){

		if(getInstance().getApplicationContext() != null){
			String[] beans = getInstance().getApplicationContext().getBeanDefinitionNames();

			for(String beanName : beans){
				// Names containing "DAO" but not "templateDAO" are closed through the DAO
				// interface, so "usuarioDAO" matches while "templateDAO" is skipped; getBean may
				// create a bean that did not exist yet just to close it.
				if((beanName.indexOf("DAO") > -1) && (beanName.indexOf("templateDAO") == -1)){

					Object beanObject = getInstance().getApplicationContext().getBean(beanName);

					if( beanObject instanceof DAO){
						((DAO)beanObject).closeSession();
						beanObject = null;
					}
				
				}else if(beanName.equalsIgnoreCase("dataSource")){
					// The bean named dataSource, in any letter case, is cast to the DBCP
					// BasicDataSource and closed; an SQLException is printed and the loop
					// continues.
					Object beanObject = getInstance().getApplicationContext().getBean(beanName);
					try {
						((org.apache.commons.dbcp.BasicDataSource)beanObject).close();
						beanObject = null;
					} catch (SQLException e) {
						e.printStackTrace();
					}
				
				}else if(beanName.equalsIgnoreCase("hibernateSessionFactory")){
					org.hibernate.SessionFactory beanObject = (org.hibernate.SessionFactory)getInstance().getApplicationContext().getBean(beanName);
					// Skips a factory that is already closed, so running this twice does not close
					// it twice.
					if((beanObject != null) && (!beanObject.isClosed())){
						beanObject.close();
						beanObject = null;
					}
				}
			}
		}
	
	
	}
}
