package br.com.bb.plugins.gac.util.leitora;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LeitoraListenerPopulaMetodoTest {

	public static class Tela {
		private String codigo;

		public void setCodigo(String codigo) {
			this.codigo = codigo;
		}
	}

	@Test
	public void conteudoLidoVaiParaOMetodoNomeado() {
		Tela tela = new Tela();
		new LeitoraListenerPopulaMetodo(tela, "setCodigo").conteudoLido("0001234");
		assertEquals("0001234", tela.codigo);
	}

	@Test(expected = IllegalArgumentException.class)
	public void metodoInexistente() {
		new LeitoraListenerPopulaMetodo(new Tela(), "setNada").conteudoLido("x");
	}
}
