package br.com.bb.plugins.controle.infraestrutura;

import java.io.File;

/**
 * Esta classe representa a classe de Controle de manutenção da base Access.
 */
public class ControleManutencaoAccess {
	//Constantes do Driver
	public static final int DRIVER_MSACCESS = 1;
	//Tipo de Execução
	public static final int COMPACTAR = 1;
	public static final int REPARAR = 2;
	
	static {
		// Loaded once at class initialization. A missing DLL throws UnsatisfiedLinkError when the
		// class is first used.
		System.load(ControleAplicacao.getDiretorioClasses() + "infradll.dll");
	}
/**
 * Converte os parâmetros e executa o método nativo, para compactar e/ou reparar uma base de dados access
 */
public static boolean SQLConfigDataSource(int tipoExecucao, int driver, File arqOrigem, File arqDestino, String senha) throws Throwable
{
	boolean resultado = false;
	String drv = "";
	String tpEx = "";
	String prm = "";

	if (arqOrigem == null)
	{
		throw new Throwable("Arquivo de origem não informado.");
	}

	switch (driver)
	{
		case DRIVER_MSACCESS:
			drv = "Microsoft Access Driver (*.mdb)|";
			prm += "DRIVERID=25|";
			break;
		default:
			drv = "Microsoft Access Driver (*.mdb)|";
			prm += "DRIVERID=25|";
			break;
	}
	//Pode ser opcional
	if (senha != null)
	{
		// The password is placed in the string as given.
		prm += "pwd=" + senha + "|";
	}
	//Precisa de Arquivo de Destino se for compactar
	switch (tipoExecucao)
	{
		case COMPACTAR:
			prm += "COMPACT_DB=";
			tpEx = "4";
			break;
		case REPARAR:
			prm += "REPAIR_DB=";
			tpEx = "4";
			break;
		default:
			prm += "COMPACT_DB=";
			tpEx = "4";
			break;
	}
	//Configurar arquivo de origem
	prm += "\"" + arqOrigem.getAbsolutePath() + "\"";
	//Configurar arquivo de destino
	if ((arqDestino != null) && (tipoExecucao == COMPACTAR))
	{
		prm += " \"" + arqDestino.getAbsolutePath() + "\"";
	}
	//Adiciona o fim do parametro
	prm += " General||";
	//Executa o Método nativo que faz manutenção no Access
	resultado = SQLConfigDataSource(tpEx, drv, prm);

	return resultado;
}
private static native boolean SQLConfigDataSource(String tipoExecucao, String driver, String parametros);
private static native boolean SQLConfigDriver(String driver, String parametros, String parametros1);
}
