/*
 * Exercises each reflection helper once on small nested beans. It covers property set and get,
 * including a dotted path through a nested bean, and method lookup and invocation by name. It also
 * covers bean-to-map conversion both ways, class lookup from an array type name, and the message
 * of a failed invocation.
 */
package br.com.jalvedor.reflexao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.util.Map;

import org.junit.Test;

/** The reflection paths 006 relies on: get/set by property name, invoke by name, bean conversion. */
public class UtilReflexaoTest {

	public static class Endereco {
		private String cidade;

		public String getCidade() {
			return cidade;
		}

		public void setCidade(String cidade) {
			this.cidade = cidade;
		}
	}

	public static class Pessoa {
		private String nome;
		private Endereco endereco;
		/**
		 * Has no accessor; limpar counts its calls here and the test reads the field directly.
		 */
		private int chamadas;

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public Endereco getEndereco() {
			return endereco;
		}

		public void setEndereco(Endereco endereco) {
			this.endereco = endereco;
		}

		public void limpar() {
			chamadas++;
		}
	}

	@Test
	public void setEGetPorNomeECaminho() throws Exception {
		Pessoa pessoa = (Pessoa) UtilReflexaoFabrica.novoObjeto(Pessoa.class);
		UtilReflexaoSet.set(pessoa, "nome", "Ana");
		// endereco is still null at this point, yet the later get finds "Recife", so setting
		// through the path must create the Endereco.
		UtilReflexaoSet.set(pessoa, "endereco.cidade", "Recife");
		assertEquals("Ana", UtilReflexaoGet.get(pessoa, "nome"));
		assertEquals("Recife", UtilReflexaoGet.get(pessoa, "endereco.cidade"));
	}

	@Test
	public void invocaMetodoPorNome() throws Exception {
		Pessoa pessoa = new Pessoa();
		assertTrue(UtilReflexaoMetodo.isExisteMetodo(Pessoa.class, "limpar"));
		assertFalse(UtilReflexaoMetodo.isExisteMetodo(Pessoa.class, "salvar"));
		UtilReflexaoInvocarMetodo.invocar(pessoa, "limpar");
		assertEquals(1, pessoa.chamadas);
	}

	@Test
	public void converteBeanEMapa() throws Exception {
		Pessoa pessoa = new Pessoa();
		pessoa.setNome("Ana");
		// The map is keyed by property name, so "nome" holds the value getNome returns.
		Map mapa = UtilReflexaoConversor.beanParaMapa(pessoa);
		assertEquals("Ana", mapa.get("nome"));
		assertEquals("Ana", ((Pessoa) UtilReflexaoConversor.mapaParaBean(Pessoa.class, mapa)).getNome());
	}

	@Test
	public void classeDeArrayPeloNome() throws Exception {
		// The array type is named with one [] pair per dimension, not in the JVM's internal form.
		assertEquals(String[][].class, UtilReflexaoFabrica.novaClasse("java.lang.String[][]"));
	}

	@Test
	public void erroTrazOTextoDoArquivoDeMensagens() {
		try {
			UtilReflexaoInvocarMetodo.invocar(new Pessoa(), "salvar");
			fail();
		} catch (ReflexaoException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("salvar"));
			// The key must have been resolved to text from the messages file rather than shown as
			// the raw key.
			assertFalse(e.getMessage(), e.getMessage().startsWith("reflexao."));
		}
	}
}
