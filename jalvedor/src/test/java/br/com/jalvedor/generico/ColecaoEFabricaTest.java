package br.com.jalvedor.generico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.jalvedor.generico.colecao.IAlterador;
import br.com.jalvedor.generico.colecao.IComparador;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

public class ColecaoEFabricaTest {

	@Test
	public void nulaContaComoVazia() {
		assertTrue(UtilColecao.isVazio(null));
		assertEquals(0, UtilColecao.getTamanho(null));
	}

	@Test
	public void elementoDoIndiceNaOrdemDeIteracao() {
		Collection<String> c = new LinkedHashSet<String>(Arrays.asList("a", "b"));
		assertEquals("b", UtilColecao.getElementoDoIndice(c, 1));
		assertNull(UtilColecao.getElementoDoIndice(c, 2));
	}

	@Test
	public void ordenaColecaoQueNaoEhLista() {
		Collection<String> c = new LinkedHashSet<String>(Arrays.asList("c", "a", "b"));
		UtilColecao.ordenar(c, Comparator.naturalOrder());
		assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<String>(c));
	}

	@Test
	public void alteradorSubstituiElementoDaLista() {
		List<String> l = new ArrayList<String>(Arrays.asList("a", "b"));
		UtilColecao.aplicarAlterador(l, new IAlterador() {
			public Object alterar(Object objeto) {
				return ((String) objeto).toUpperCase();
			}
		});
		assertEquals(Arrays.asList("A", "B"), l);
	}

	@Test
	public void getElementoPassaChaveDepoisElemento() {
		IComparador porInicial = new IComparador() {
			public boolean isIguais(Object chave, Object elemento) {
				return ((String) elemento).startsWith((String) chave);
			}
		};
		assertEquals("banco", UtilColecao.getElemento(Arrays.asList("agencia", "banco"), "b", porInicial));
		assertNull(UtilColecao.getElemento(Arrays.asList("agencia"), "z", porInicial));
	}

	@Test
	public void fabricaDaHashMap() {
		assertTrue(ColecaoFactory.getInstance().novoHashMap() instanceof HashMap);
	}
}
