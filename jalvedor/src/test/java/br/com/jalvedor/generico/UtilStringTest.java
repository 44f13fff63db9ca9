/*
 * JUnit 4 tests that pin the edge behaviour of the string helpers and of the integer check. They
 * cover padding that never truncates, emptiness over several arguments, digit extraction and
 * clamped substrings. They also cover the order of literal and regex substitution, prefix
 * stripping, literal splitting and accessor names.
 */
package br.com.jalvedor.generico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.jalvedor.generico.numerico.UtilNumero;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Arrays;

import org.junit.Test;

public class UtilStringTest {

	@Test
	public void completaAteOTamanho() {
		assertEquals("001", UtilString.completarAEsquerda("1", "0", 3));
		assertEquals("12000", UtilString.completarADireita("12", "0", 5));
		// Padding an empty base up to 8 repeats the one-character fill eight times.
		assertEquals("########", UtilString.completarADireita("", "#", 8));
		// A base longer than the size is returned untouched, not cut to 3 characters.
		assertEquals("12345", UtilString.completarAEsquerda("12345", "0", 3));
	}

	@Test
	public void vazioEhNuloOuSemTextoEmQualquerArgumento() {
		assertTrue(UtilString.isVazio((String) null));
		// A lone space is not empty, because no trimming is done.
		assertFalse(UtilString.isVazio(" "));
		assertTrue(UtilString.isVazio("a", ""));
		assertFalse(UtilString.isVazio("a", "b", "c"));
		assertEquals("", UtilString.getString(null));
	}

	@Test
	public void removerCaracteresDeixaSoDigitos() {
		assertEquals("12345678909", UtilString.removerCaracteres("123.456.789-09"));
		// The decimal point is dropped too, so "1.2" becomes "12".
		assertEquals("12", UtilString.removerCaracteres("1.2"));
		assertNull(UtilString.removerCaracteres(null));
	}

	@Test
	public void substringNaoPassaDosLimites() {
		assertEquals("cd", UtilString.substring("abcd", 2, 10));
		// Both bounds clamp to length 0, and ini >= end gives empty text.
		assertEquals("", UtilString.substring("", 3, 8));
		// A negative end clamps to 0, which is not past the start, so the result is empty text
		// rather than an exception.
		assertEquals("", UtilString.substring("abc", 0, -1));
		assertEquals("nome", UtilString.substring("a.nome", 2));
	}

	@Test
	public void substituiPorExpressaoOuLiteralQuandoInvalida() {
		// The pattern is not literally in the text, so it runs as a regex, and [^0-9]* removes
		// every run of non-digits.
		assertEquals("123", UtilString.substituirString("1-2/3", "[^0-9]*", ""));
		// "{orderby}" occurs literally in the text, so the literal replace handles it before any
		// regex is tried.
		assertEquals("select x order by a", UtilString.substituirString("select x {orderby}", "{orderby}", "order by a"));
		// "\\{where}" is not literally present, so it runs as a regex matching {where}.
		// quoteReplacement keeps "$1" as plain text instead of a group reference.
		assertEquals("w $1", UtilString.substituirString("w {where}", "\\{where}", "$1"));
		// "[A]" occurs literally, so only that token is replaced, and it is never read as a
		// character class.
		assertEquals("yyyyMM[D][D]", UtilString.substituirString("[A][A][A][A]MM[D][D]", "[A]", "y"));
	}

	@Test
	public void prefixoSeparadorENomeDeMetodo() {
		assertEquals("1234", UtilString.removerPrefixo("0001234", "0"));
		assertEquals(Arrays.asList("a", "b", "c"), UtilString.split("a.b.c", "."));
		assertEquals("getNome", UtilString.getNomeMetodo("get", "nome"));
		assertTrue(UtilString.isTemString("x{orderby}", "{orderby}"));
	}

	@Test
	public void inteiroSoComTextoNumerico() {
		assertTrue(UtilNumero.isInteiro("-12"));
		// parseInt rejects blank text, and the lines below show it also rejects null and trailing
		// letters.
		assertFalse(UtilNumero.isInteiro(" "));
		assertFalse(UtilNumero.isInteiro(null));
		assertFalse(UtilNumero.isInteiro("1a"));
	}
}
