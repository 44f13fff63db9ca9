/*
 * Its constructor takes a database Connection and does nothing with it.
 */
package br.com.bb.plugins.gac.util;

import java.sql.Connection;

public class IniciarServerCBR 
{
	public IniciarServerCBR(Connection con)
	{
	}
}
