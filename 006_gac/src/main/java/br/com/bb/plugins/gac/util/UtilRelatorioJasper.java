package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Fills the compiled reports (.jasper) shipped on the classpath. The callers show the result in
 * a JasperViewer themselves.
 */
public final class UtilRelatorioJasper {

	private UtilRelatorioJasper() {
	}

	/**
	 * Loads the compiled report at the classpath path (e.g. "/relatorios/x.jasper"), fills it with
	 * the parameters and one row per bean (fields read from the beans' getters).
	 *
	 * @throws BBException when the report is not on the classpath
	 */
	public static JasperPrint imprimirRelatorio(String caminhoRelatorio, Map parametros, Collection registros)
			throws BBException, JRException {
		InputStream relatorio = getInputStream(caminhoRelatorio);
		if (relatorio == null) {
			throw new BBException("erro.de.sistema", "Relatório não encontrado: " + caminhoRelatorio);
		}
		try {
			// A null collection becomes an empty one, so the report is still filled, with no rows.
			Collection linhas = registros != null ? registros : new ArrayList();
			return JasperFillManager.fillReport(relatorio, parametros, new RelatorioDataSource(linhas));
		} finally {
			// Closed in finally, so the stream is released even when the fill throws JRException.
			try {
				relatorio.close();
			} catch (IOException e) {
				// the report is already read
			}
		}
	}

	/**
	 * Paths are taken from the classpath root; some callers write them with backslashes.
	 */
	private static InputStream getInputStream(String caminho) {
		String nome = caminho.replace('\\', '/');
		// ClassLoader resource names have no leading slash: "/relatorios/x.jasper" is looked up as
		// "relatorios/x.jasper".
		while (nome.startsWith("/")) {
			nome = nome.substring(1);
		}
		// The context class loader comes first; this class's own loader is the fallback when that
		// one is absent or lacks the resource.
		ClassLoader carregador = Thread.currentThread().getContextClassLoader();
		InputStream resultado = carregador != null ? carregador.getResourceAsStream(nome) : null;
		if (resultado == null) {
			resultado = UtilRelatorioJasper.class.getClassLoader().getResourceAsStream(nome);
		}
		return resultado;
	}
}
