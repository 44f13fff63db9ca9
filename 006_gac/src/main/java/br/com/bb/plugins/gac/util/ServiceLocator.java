package br.com.bb.plugins.gac.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ServiceLocator
{	
	public Connection getConnection(String caminhoMdb)
	 {
		 Connection connection = null;
		 
		 String url		=	"jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" + caminhoMdb ;
		String driver	=	"sun.jdbc.odbc.JdbcOdbcDriver";
		
		//	 Dados mestre
		String pwd		=	"<SENHA>";
		String usr		=	"administrador";

		 try
		 {
			   Class.forName(driver);
			   connection = DriverManager.getConnection(url, usr, pwd);
			   	   		    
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
