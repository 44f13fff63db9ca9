/*
 * Runs one test per compiled report: it loads the .jasper from the classpath, gives every user
 * parameter either a stream or a numbered P string, builds two rows of the listed class by
 * reflection with numbered V values, fills the report through UtilRelatorioJasper, exports it to
 * PDF and checks that chosen values appear in the extracted text. A counter kept per test instance
 * makes every generated value distinct. Sub rows made while a row is filled are gathered in
 * linhasSub so that a subreport value can be checked too. preencher, instanciar and valor call one
 * another, and a nesting level bounds how deep they go.
 */
package br.com.bb.plugins.dbt.relatorio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.view.IObjectImpressaoAutorizacaoDebito;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectErrosMigracaoDBT;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimentoRetorno;
import br.com.bb.plugins.gac.negocio.to.LancamentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.*;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;

import java.io.InputStream;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.util.*;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Every report the 006 and 005 code loads (both sets are on this module's classpath): filled with
 * two rows of the row class its caller hands in, through UtilRelatorioJasper, exported to PDF; a
 * value of the second row (and of a subreport row) must be in the PDF text.
 */
@RunWith(Parameterized.class)
public class RelatoriosTest {

	/**
	 * Subreport name shared by several rows below; each of those rows lists it as the subreport
	 * whose value must also reach the PDF.
	 */
	private static final String DOCS = "relatorio_sub_documentos_cadastro_pessoa_completo";

	/**
	 * The "{0}" pattern puts the report name in each test's display name, so a failure points at
	 * the report.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> relatorios() {
		// Each row holds the report name, the row class, an optional subreport name and an
		// optional class for rows fed to a JRDataSource setter. A null in the third column skips
		// the subreport check. A null in the fourth means no RelatorioDataSource is ever built.
		return Arrays.asList(new Object[][] {
			{ "relatorio_cadastro_pessoas_todoscompleto", RelatorioCadastroPessoaCompletoTodosDecorator.class, DOCS, null },
			{ "relatorio_cadastro_pessoa_basico_todos", PessoaTODecorator.class, null, null },
			{ "relatorio_cadastro_pessoa_basico_pf", PessoaTODecorator.class, null, null },
			{ "relatorio_cadastro_pessoa_basico_pj", PessoaTODecorator.class, null, null },
			{ "relatorio_cadastro_pessoa_basico", PessoaTO2.class, null, null },
			{ "relatorio_cadastro_pessoas_completo", RelatorioCadastroPessoaDecoratorPF.class, DOCS, null },
			{ "relatorio_cadastro_pessoas_completo_PJ", RelatorioCadastroPessoaDecoratorPJ.class, DOCS, null },
			{ DOCS, RelatorioSubDocumentosPessoaDecorator.class, null, null },
			{ "relatorio_cadastro_pessoa_completo", PessoaTO2.class, null, null },
			{ "imprimir_cliente_identificacao_debito", ConvenentePessoaTODecorator.class, null, null },
			{ "sub_clienteIdentificacao_debito", PessoaTO2.class, null, null },
			{ "Relatorio_Recebimento_Cliente_Identificacao", RecebimentoDebitoTODecorator.class, null, null },
			{ "Relatorio_Identificacao_Recebimento", RecebimentoDebitoTODecorator.class, null, null },
			{ "imprimir_cliente_auroizacoes_debito", IObjectImpressaoAutorizacaoDebito.class, null, null },
			{ "imprimir_cliente_identificacao_dbt_grupo", IObjectImpressaoAutorizacaoDebito.class, null, null },
			{ "imprimir_cliente_identificacao_dbt", IObjectImpressaoAutorizacaoDebito.class, null, null },
			{ "Relatorio_de_Remessas_Recuperacao", RemessaTODecorator.class, null, null },
			{ "Relatorio_de_Retorno", RetornoTODecorator.class, null, null },
			{ "relatorio_dados_leiaute", CamposLeiauteTODecorator.class, null, null },
			{ "relatorio_importacao_cadastro", RegistroRejeitadoTODecorator.class, null, null },
			{ "relatorio_cadastro_clientes_completo_PF", RelatorioCadastroPessoaDecoratorPF.class, DOCS, null },
			{ "relatorio_cadastro_clientes_completo_PJ", RelatorioCadastroPessoaDecoratorPJ.class, DOCS, null },
			{ "relatorio_cadastro_clientes_basico", ConvenentePessoaTODecorator.class, null, null },
			{ "Relatorio_Recebimento_Nome_Identificacao_Debito", RecebimentoDebitoTODecorator.class, null, null },
			{ "Relatorio_Recebimento_Nome_Identificacao_Debito_Resumo", RecebimentoDebitoTODecorator.class, null, null },
			{ "imprimir_convenentes_com_convenios", RelatorioConvenenteDecorator.class, "sub_imprimir_lista_de_convenios", null },
			{ "sub_imprimir_lista_de_convenios", RelatorioSubConvenioDecorator.class, null, null },
			{ "imprimir_Lista_Grupo_Clientes", RelatorioGrupoClientesDecorator.class, "sub_imprimir_lista_de_convenios", null },
			{ "relatorio_gerar_remessa", RelatorioGerarRemessaDecorator.class, "sub_gerar_remessa", RegistroGerarRemessaDecorator.class },
			{ "sub_gerar_remessa", RegistroGerarRemessaDecorator.class, null, null },
			{ "imprimir_lista_de_lancamento_de_remessa", RecebimentoDebitoTODecorator.class, null, null },
			{ "relatorio_processar_retorno", RelatorioProcessarRetornoDecorator.class, "sub_processar_retorno", LancamentoTO.class },
			{ "sub_processar_retorno", LancamentoTO.class, null, null },
			{ "imprimir_lista_de_lancamento_de_arquivo", RetornoTODecorator.class, null, null },
			{ "imprimir_consulta_retorno", IObjectRecebimentoRetorno.class, null, null },
			{ "relatorio_migrar_dados_debito", PessoaTODecorator.class, null, null },
			{ "RelatorioMigrarDadosErrosMigracaoDBT", IObjectErrosMigracaoDBT.class, null, null },
		});
	}

	/**
	 * Report file name without folder or extension; it becomes /relatorios/<nome>.jasper.
	 */
	private final String nome;
	private final Class<?> classeLinha;
	/**
	 * Subreport name, or null; it is also the fallback stream path in caminhoDoFluxo.
	 */
	private final String sub;
	/**
	 * Only when this is set does valor answer a JRDataSource setter, with two sub rows of this
	 * class.
	 */
	private final Class<?> classeLinhaSub;
	/**
	 * Shared sequence for P and V values. Each valor call and each non-stream parameter raises it
	 * by one, so no two generated values in one test are equal. JUnit makes a fresh instance per
	 * test, so every report starts again at zero.
	 */
	private int contador;
	/**
	 * Every sub row made by subLinhas during this test, in creation order; the subreport check
	 * reads from it.
	 */
	private final List<Object> linhasSub = new ArrayList<Object>();

	public RelatoriosTest(String nome, Class<?> classeLinha, String sub, Class<?> classeLinhaSub) {
		this.nome = nome;
		this.classeLinha = classeLinha;
		this.sub = sub;
		this.classeLinhaSub = classeLinhaSub;
	}

	/**
	 * Fails if any expected value is null, if no value was expected at all, or if any expected
	 * value is missing from the text of the exported pages.
	 */
	@Test
	public void preencheDuasLinhasEExportaParaPdf() throws Exception {
		String caminho = "/relatorios/" + nome + ".jasper";
		JasperReport relatorio = carregar(caminho);
		Map<String, Object> parametros = new HashMap<String, Object>();
		List<String> esperados = new ArrayList<String>();
		for (JRParameter p : relatorio.getParameters()) {
			if (p.isSystemDefined()) {
				continue;
			}
			// Stream parameters (images, compiled subreports) get an opened classpath resource
			// chosen by parameter name; every other parameter gets a fresh P string.
			if (InputStream.class.getName().equals(p.getValueClassName())) {
				parametros.put(p.getName(), getClass().getResourceAsStream(caminhoDoFluxo(p.getName())));
			} else {
				parametros.put(p.getName(), String.format("P%05d", ++contador));
				// A report without fields can only show its parameters, so only then do the P
				// strings become values to look for. For example, the first such parameter becomes
				// "P00001".
				if (relatorio.getFields() == null) {
					esperados.add((String) parametros.get(p.getName()));
				}
			}
		}
		// Both rows are built alike at level 0, but the counter keeps rising, so the second row's
		// V strings differ from the first's. Finding the second row's value proves that more than
		// the first row was printed.
		List<Object> linhas = Arrays.asList(preencher(classeLinha, 0), preencher(classeLinha, 0));
		if (relatorio.getFields() != null) {
			esperados.add(marca(linhas.get(1), relatorio));
		}
		// The subreport check runs only when filling the rows produced sub rows; a subreport name
		// alone is not enough.
		if (sub != null && !linhasSub.isEmpty()) {
			JasperReport subRelatorio = carregar("/relatorios/" + sub + ".jasper");
			String marcaSub = null;
			// Tries the recorded sub rows in order and stops at the first one that gives a V
			// string for a subreport field. If none does, null is added and the next assertion
			// fails.
			for (Iterator<Object> i = linhasSub.iterator(); marcaSub == null && i.hasNext();) {
				marcaSub = marca(i.next(), subRelatorio);
			}
			esperados.add(marcaSub);
		}
		// Catches rows or subreports whose shown fields carry no generated V string before any PDF
		// work is done.
		assertFalse(esperados.contains(null));

		// The report is filled from the same classpath path it was loaded from, with the parameter
		// map and the two rows.
		JasperPrint impressao = UtilRelatorioJasper.imprimirRelatorio(caminho, parametros, linhas);
		byte[] pdf = JasperExportManager.exportReportToPdf(impressao);

		PdfReader leitor = new PdfReader(pdf);
		StringBuilder texto = new StringBuilder();
		// PdfReader numbers pages from 1. Every page's text is joined with newlines, so a value
		// counts wherever it lands.
		for (int i = 1; i <= leitor.getNumberOfPages(); i++) {
			texto.append(new PdfTextExtractor(leitor).getTextFromPage(i)).append('\n');
		}
		// Guards against a report that yields nothing to check, such as one with no fields and
		// only stream parameters.
		assertFalse(esperados.isEmpty());
		for (String esperado : esperados) {
			// The message carries the whole extracted text, to show what the PDF did contain.
			assertTrue(esperado + " fora do PDF: " + texto, texto.toString().contains(esperado));
		}
	}

	/**
	 * The name decides the resource. logoBB and imprimirClienteIdentificacaoDebito have fixed
	 * paths; any other stream parameter is taken to be this row's subreport.
	 */
	private String caminhoDoFluxo(String parametro) {
		if ("logoBB".equals(parametro)) {
			return "/images/logoGeral_PB.jpg";
		}
		if ("imprimirClienteIdentificacaoDebito".equals(parametro)) {
			return "/relatorios/sub_clienteIdentificacao_debito.jasper";
		}
		return "/relatorios/" + sub + ".jasper";
	}

	/**
	 * try-with-resources closes the classpath stream once JRLoader has read the serialized report.
	 */
	private JasperReport carregar(String caminho) throws Exception {
		try (InputStream in = getClass().getResourceAsStream(caminho)) {
			return (JasperReport) JRLoader.loadObject(in);
		}
	}

	/** The first filled text the row shows (a report field read as RelatorioDataSource reads it), or null. */
	private static String marca(Object linha, JasperReport relatorio) throws Exception {
		// The getter name is built from the field name: a field "nome" is read through getNome.
		// getDeclaredMethod only finds methods declared on the row's own class, so inherited
		// getters are skipped.
		for (JRField campo : relatorio.getFields()) {
			String getter = "get" + Character.toUpperCase(campo.getName().charAt(0)) + campo.getName().substring(1);
			try {
				Object valor = linha.getClass().getDeclaredMethod(getter).invoke(linha);
				// Only strings from valor start with "V", so this keeps a generated value and
				// skips text that is fixed or derived.
				if (valor instanceof String && ((String) valor).startsWith("V")) {
					return (String) valor;
				}
			} catch (ReflectiveOperationException e) {
				// not a getter of this row, or it needs data the row lacks
			}
		}
		return null;
	}

	/** A bean of the class with every simple setter set to a value of its own, nested TOs filled too. */
	private Object preencher(Class<?> classe, int nivel) throws Exception {
		// The object is built first and then filled through its public one-argument setters; a
		// setter whose value comes back null is not called.
		Object bean = instanciar(classe, nivel);
		for (Method m : classe.getMethods()) {
			if (m.getName().startsWith("set") && m.getParameterTypes().length == 1) {
				Object valor = valor(m.getParameterTypes()[0], m.getGenericParameterTypes()[0], nivel);
				if (valor != null) {
					try {
						m.invoke(bean, valor);
					} catch (InvocationTargetException e) {
						// a setter that needs more than a plain value is left alone
					}
				}
			}
		}
		// Only top-level rows get their getter-built lists filled, and only lists that come back
		// empty, so a list already set by a setter keeps its values.
		if (nivel == 0) {
			// lists the row builds itself and the callers add to (the subreport rows)
			for (Method m : classe.getDeclaredMethods()) {
				if (m.getName().startsWith("get") && m.getParameterTypes().length == 0
						&& (m.getReturnType() == List.class || m.getReturnType() == Collection.class)
						&& m.getGenericReturnType() instanceof ParameterizedType) {
					Type elemento = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
					Collection lista = (Collection) m.invoke(bean);
					// addAll writes into the row's own list. The check for emptiness avoids
					// appending to a list the setter loop already filled.
					if (lista != null && lista.isEmpty() && elemento instanceof Class) {
						lista.addAll(subLinhas((Class<?>) elemento));
					}
				}
			}
		}
		return bean;
	}

	/**
	 * Takes the public constructor with the fewest parameters; on a tie, the first one found stays
	 * because the comparison is strict. Each argument comes from valor at the same level.
	 */
	private Object instanciar(Class<?> classe, int nivel) throws Exception {
		Constructor<?> escolhido = null;
		for (Constructor<?> c : classe.getConstructors()) {
			if (escolhido == null || c.getParameterTypes().length < escolhido.getParameterTypes().length) {
				escolhido = c;
			}
		}
		Object[] args = new Object[escolhido.getParameterTypes().length];
		for (int i = 0; i < args.length; i++) {
			args[i] = valor(escolhido.getParameterTypes()[i], escolhido.getGenericParameterTypes()[i], nivel);
		}
		return escolhido.newInstance(args);
	}

	private Object valor(Class<?> tipo, Type generico, int nivel) throws Exception {
		// The counter rises on every call, even when the type gets no value, so numbers skipped in
		// the output are normal.
		int n = ++contador;
		if (tipo == String.class) {
			// Five-digit zero padding: n = 7 gives "V00007", which marca and the PDF check then
			// search for.
			return String.format("V%05d", n);
		} else if (tipo == Integer.class || tipo == int.class) {
			return n;
		} else if (tipo == Long.class || tipo == long.class) {
			return (long) n;
		} else if (tipo == Double.class || tipo == double.class) {
			// Numbers keep a visible fraction: n = 7 gives 7.5 as a double and 7.25 as a
			// BigDecimal.
			return n + 0.5;
		} else if (tipo == BigDecimal.class) {
			return new BigDecimal(n + ".25");
		} else if (tipo == Date.class) {
			// n whole days after the epoch; n = 7 gives 8 January 1970 at midnight UTC.
			return new Date(86400000L * n);
		} else if (tipo == Character.class || tipo == char.class) {
			return 'S';
		} else if (tipo == Boolean.class || tipo == boolean.class) {
			return Boolean.TRUE;
		} else if (JRDataSource.class.isAssignableFrom(tipo) && nivel == 0 && classeLinhaSub != null) {
			return new RelatorioDataSource(subLinhas(classeLinhaSub));
		} else if ((tipo == List.class || tipo == Collection.class) && nivel == 0 && generico instanceof ParameterizedType) {
			Type elemento = ((ParameterizedType) generico).getActualTypeArguments()[0];
			// A list or collection of a plain class gets two sub rows; an element type that is not
			// a Class, such as a wildcard, gives null, and the setter is skipped.
			return elemento instanceof Class ? subLinhas((Class<?>) elemento) : null;
		} else if (nivel < 4 && tipo.getName().startsWith("br.com.bb.") && !tipo.isEnum()
				&& !Modifier.isAbstract(tipo.getModifiers()) && tipo.getConstructors().length > 0) {
			// Non-abstract, non-enum project classes with a public constructor are built
			// recursively one level deeper. The cap of 4 stops self-referencing types from
			// recursing without end.
			return preencher(tipo, nivel + 1);
		}
		return null;
	}

	private List<Object> subLinhas(Class<?> classe) throws Exception {
		// Sub rows are built at level 1, so they get no lists or data sources of their own. Both
		// are recorded for the subreport check.
		List<Object> lista = Arrays.asList(preencher(classe, 1), preencher(classe, 1));
		linhasSub.addAll(lista);
		return lista;
	}
}
