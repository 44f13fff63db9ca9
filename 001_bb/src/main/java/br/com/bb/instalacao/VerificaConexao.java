/*
 * Runs connectivity checks against a fixed server: it reads the server's date and time, resolves
 * the server's host name, and fetches a page over HTTPS with an HTTP fallback. Each check first
 * requests network and file privileges from whichever browser runtime FileLoader reports, then
 * opens a URLConnection. The teste methods signal a failed check by throwing BBException with a
 * module code, a numbered error and help text. getDataHoraServlet instead returns null on any
 * failure, and testeDataHora only prints a notice in that case.
 */
package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.BBException;
import br.com.bb.hob.utilitario.FileLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Date;

public class VerificaConexao
{
	/**
	 * Reads exactly one serialized Date from the servlet response. Any exception, including a
	 * ClassCastException when the payload is not a Date, is printed and yields null, so callers
	 * must handle null.
	 */
	public static Date getDataHoraServlet() 
	{
		Date retorno = null;
		String urlServlet = "http://portal.grupomodelo.example/servlet/carregaoffice?funcao=dataHora";

		try 
		{
			// The browser-specific privilege request comes before the URL is opened. When
			// FileLoader matches neither runtime, no request is made and the connection is
			// attempted as is.
			if (FileLoader.isNetscape()) 
			{
			    netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");
			    netscape.security.PrivilegeManager.enablePrivilege("UniversalConnect");
			} 
			else if (FileLoader.isIE()) 
				com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);

			URL url = new URL(urlServlet);
			URLConnection urlConexao = url.openConnection();

			ObjectInputStream ois = new ObjectInputStream(urlConexao.getInputStream());

			retorno = (Date) ois.readObject();
			ois.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			retorno = null;
		}
		return(retorno);
	}
	
	public static void testeDataHora() throws BBException
	{
		Date agora = new Date(System.currentTimeMillis());
		Date dtServer = getDataHoraServlet();
		if (dtServer != null)
		{
			// Only year and month are compared, through the deprecated Date accessors. A local
			// clock a few days off within the same month passes, while one set to another month or
			// year raises error 002.
			if (!((agora.getYear() == dtServer.getYear()) && (agora.getMonth() == dtServer.getMonth())))
				throw new BBException("AI01", "002", "Data do computador incorreta. Verifique se a data do sistema é a mesma data de hoje");
		}
		else
			System.out.println("Não foi possível obter a data do servidor!");
	}
	
	public static void testeDNS() throws BBException {
		String msg1[] = new String[3];
		msg1[0] = "Contate seu provedor ou o administrador da rede ";
		msg1[1] = "(não foi possível resolver o endereço portal.grupomodelo.example) ou ";
		msg1[2] = "tente utilizar um dos provedores do Grupo Modelo.";
		
		String msg2[] = new String[3];
		msg2[0] = "Contate seu provedor ou o administrador da rede ";
		msg2[1] = "(não foi possível conectar ao endereço IP do Grupo Modelo) ou ";
		msg2[2] = "tente utilizar um dos provedores do Grupo Modelo.";
		
		try
		{
			System.out.println("Executando teste de DNS...");

			if (FileLoader.isNetscape()) 
			{
				netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");
				netscape.security.PrivilegeManager.enablePrivilege("UniversalConnect");
			} 
			else if (FileLoader.isIE()) 
				com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);


			// Only resolution is tested and the returned address is discarded. An
			// UnknownHostException triggers a second probe by raw IP address, which separates a
			// name-resolution problem from a connection problem.
			InetAddress.getByName("portal.grupomodelo.example");

			System.out.println("Teste de DNS: OK");
		}
		catch(UnknownHostException e)
		{
			System.out.println("Erro ao executar teste de DNS: " + e.getMessage());
			
			try {
				URL url = new URL("http://203.0.113.12");
				URLConnection urlConnection = url.openConnection();
				InputStream is = urlConnection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				
				// Reading one line proves the IP is reachable, so the throw below reports that
				// only DNS failed: error 004 with the resolution help text.
				br.readLine();
											
				throw new BBException(e, "AI01", "004", "Problemas na sua conexão com o Grupo Modelo. ", msg1);
			} 
			catch (MalformedURLException e2) {
				e2.printStackTrace();
			}
			catch (IOException e2) {
				// The IP probe failed as well, so connectivity itself is reported as error 006,
				// still chaining the original UnknownHostException.
				System.out.println("Erro ao tentar conectar utilizando IP: " + e2.getMessage());
				e2.printStackTrace();
				
				throw new BBException(e, "AI01", "006", "Problemas na sua conexão com o Grupo Modelo. ", msg2);
			}
		}
	}
	
	public static void testeHTTP() throws BBException{
		String msg3[] = new String[8];
		msg3[0] = "Caso esteja utilizando Internet Explorer 4.x, atualize o Certificado Raiz";
		msg3[1] = "conforme instruções contidas em Outros Problemas.";
		msg3[2] = " ";
		msg3[3] = "Se a comunicação está sendo feita por modem, certifique-se que";
		msg3[4] = "a conexão telefônica está ativa.";
		msg3[5] = " ";
		msg3[6] = "Se a comunicação está sendo feita por proxy, certifique-se que";
		msg3[7] = "o acesso à internet está normal.";

		try
		{
			if (FileLoader.isNetscape()) 
			{
				netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");
				netscape.security.PrivilegeManager.enablePrivilege("UniversalConnect");
			} 
			else if (FileLoader.isIE()) 
				com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);


			URL url = new URL("https://portal.grupomodelo.example/office/");		
			URLConnection urlConnection = url.openConnection();			
			InputStream is = urlConnection.getInputStream();			
			InputStreamReader isr = new InputStreamReader(is);			
			BufferedReader br = new BufferedReader(isr);			
			// A successful read of the first line of the HTTPS page passes the check, and the
			// method returns normally.
			br.readLine();
		}				
		catch(IOException e)
		{
			try {
				System.out.println("Falha na conexão c/ protocolo https. Tentando conectar-se a partir do protocolo http...");				
				URL url = new URL("http://portal.grupomodelo.example/office/");
				URLConnection urlConnection = url.openConnection();
				InputStream is = urlConnection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				
				br.readLine();
				System.out.println("Conexão HTTP estabelecida com sucesso");
								
				// Reaching this line means plain HTTP works while HTTPS did not, so error 003
				// reports the secure server as unavailable and chains the HTTPS IOException as the
				// cause.
				throw new BBException(e, "AI01", "003", "Servidor HTTPS indisponível. Tente novamente em alguns minutos.", msg3);
			}
			catch (MalformedURLException e3) {
			}
			catch (IOException e3) {
				System.out.println("Não foi possível estabelecer conexão HTTP com o servidor.");
				// Both protocols failed, giving error 009. The chained cause is the HTTPS
				// exception, not this HTTP one.
				throw new BBException(e, "AI01", "009", "Servidor HTTP indisponível. Tente novamente em alguns minutos.", msg3);
			}										
		}
	}

}
