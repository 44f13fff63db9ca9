package br.com.bb.plugins.gac.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ServiceLocator
{	
	/**
	 * Returns null when the driver class is missing or the connection fails; the error goes to
	 * UtilBBException.getErroDeSistema.
	 */
	public Connection getConnection(String caminhoMdb)
	 {
		 Connection connection = null;
		 
		 String url		=	"jdbc:ucanaccess://" + caminhoMdb ; // the .mdb read by UCanAccess
		String driver	=	"net.ucanaccess.jdbc.UcanaccessDriver";
		
		//	 Dados mestre
		String pwd		=	"<SENHA>";
		String usr		=	"administrador";

		 try
		 {
			   Class.forName(driver);
			   // UCanAccess opens the Access file itself: the ODBC login (usr/pwd) is no user of its mirror database
			   connection = DriverManager.getConnection(url);
			   	   		    
		 }
		 catch(ClassNotFoundException e)
		 {
			 UtilBBException.getErroDeSistema(e);
		 }
		 catch(SQLException e)
		 {
			 UtilBBException.getErroDeSistema(e);
		 }

		 return connection;
	 }
}
