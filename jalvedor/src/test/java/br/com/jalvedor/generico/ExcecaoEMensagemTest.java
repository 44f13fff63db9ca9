package br.com.jalvedor.generico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.excecao.ExceptionAbstrato;
import br.com.jalvedor.generico.excecao.UtilExcecao;
import br.com.jalvedor.generico.excecao.UtilExcecaoAbstrato;
import br.com.jalvedor.generico.mensagem.UtilMensagemAbstrato;

import java.util.Properties;

import org.junit.Test;

public class ExcecaoEMensagemTest {

	private static class Excecao extends ExceptionAbstrato {
		Excecao(ExceptionAbstrato e) {
			super(e);
		}
	}

	private static class UtilTeste extends UtilExcecaoAbstrato {
		static ExceptionAbstrato erro(Throwable e) {
			return novaExcecao("erro.de.sistema", getMensagem(e));
		}
	}

	private static class Mensagens extends UtilMensagemAbstrato {
		private final Properties propriedades;

		Mensagens(Properties propriedades) {
			this.propriedades = propriedades;
		}

		@Override
		protected Properties getProperties() {
			return propriedades;
		}
	}

	@Test
	public void copiaChaveEArgumentosDeOutraExcecao() {
		ExceptionAbstrato origem = UtilTeste.erro(new IllegalStateException());
		Excecao copia = new Excecao(origem);
		assertEquals("erro.de.sistema", copia.getKey());
		assertEquals("java.lang.IllegalStateException", copia.getArg0());
		assertSame(origem, copia.getCause());
	}

	@Test
	public void mensagemDaExcecaoSemTextoEhToString() {
		assertEquals("x", UtilExcecao.getMensagem(new RuntimeException("x")));
		assertEquals("java.lang.RuntimeException", UtilExcecao.getMensagem(new RuntimeException()));
	}

	@Test
	public void mensagemPadraoTemChaveEArgumentos() {
		assertEquals("data.invalida: 31/02", new ConversorException("data.invalida", "31/02").getMessage());
	}

	@Test
	public void substituiMarcadoresPelosArgumentos() {
		Properties p = new Properties();
		p.setProperty("erro", "Erro {0} em {1}");
		assertEquals("Erro A em B", new Mensagens(p).getMensagem("erro", "A", "B"));
		assertEquals("Erro A em {1}", new Mensagens(p).getMensagem("erro", new String[] { "A", null }));
	}

	@Test
	public void chaveAusenteOuSemArquivoDevolveAChave() {
		assertEquals("nao.existe", new Mensagens(new Properties()).getMensagem("nao.existe"));
		assertEquals("chave", new Mensagens(null).getMensagem("chave", "a"));
	}
}
