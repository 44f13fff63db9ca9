package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.AmbienteOperacional;
import br.com.bb.plugins.negocio.infraestrutura.Sessao;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.persistencia.infraestrutura.AmbienteOperacionalBD;

import java.util.Vector;

/**
 * Static holder for the current session and operating environment; it is never instantiated.
 */
public abstract class ControleSessao {
	private static Sessao sessao;
	private static AmbienteOperacional ambienteOperacional;
public static void expurgarLog(Vector listaLog) {}
public static AmbienteOperacional getAmbienteOperacional() {
	return ambienteOperacional;
}
public static Sessao getSessao() {
	return sessao;
}
public static void imprimirLog(Vector listaLog) {}
/**
 * Este método é responsável por carregar as informações do usuário 
 * e do ambiente operacional (hardware, estação de trabalho, etc.).
 */
public static boolean iniciarSessao(Usuario usuario) {
	if (ambienteOperacional == null) {
		ambienteOperacional = new AmbienteOperacional();
		AmbienteOperacionalBD ambienteOperacionalBD = new AmbienteOperacionalBD();
		ambienteOperacionalBD.obter(ambienteOperacional);
	}
	sessao = new Sessao(usuario, ambienteOperacional.getEstacao());
	registrarLog("GPG", "Login", "");
	return true;
}
/**
 * @param parametrosSelecao java.lang.String
 * @param listaLog java.util.Vector
 */
public static void obterLog(String parametrosSelecao, Vector listaLog) {}
/**
 * @param plugin java.lang.String
 * @param transacao java.lang.String
 * @param complemento java.lang.String
 */
public static void registrarLog(String plugin, String transacao, String complemento) {}
public static void solicitarExpurgoLog() {}
public static void solicitarVisualizacaoLog() {}
/**
 * Verificação da adequação do Plugin ao ambiente operacional
 * (hardware, estação de trabalho, etc.). Retorna sempre false.
 */
public static boolean validarAmbienteOperacional() {
	return false;
}
}
