package br.com.jalvedor.generico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.objeto.UtilPrimitivo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UtilObjetoTest {

	@Test
	public void nomeDaClasseOuDoObjeto() {
		assertEquals("java.util.ArrayList", UtilObjeto.getNome(ArrayList.class));
		assertEquals("java.util.ArrayList", UtilObjeto.getNome((Object) new ArrayList()));
		assertEquals("ArrayList", UtilObjeto.getNomeSemPacote((Object) ArrayList.class));
	}

	@Test
	public void referenciaSoComTodosPreenchidos() {
		assertTrue(UtilObjeto.isReferencia("a", "b", "c"));
		assertFalse(UtilObjeto.isReferencia("a", null));
	}

	@Test
	public void tipoAceitaSubclasseENaoAceitaNulo() {
		assertTrue(UtilObjeto.isObjetoDoTipo(new ArrayList(), List.class));
		assertFalse(UtilObjeto.isObjetoDoTipo(null, Object.class));
	}

	@Test
	public void valorDefaultDePrimitivoEWrapper() {
		assertEquals(Integer.valueOf(0), UtilPrimitivo.getValorDefault(int.class));
		assertEquals(Boolean.FALSE, UtilPrimitivo.getValorDefault(Boolean.class));
		assertNull(UtilPrimitivo.getValorDefault(String.class));
	}

	@Test
	public void wrapperPeloNomeOuPelaClasse() {
		assertEquals(Integer.class, UtilPrimitivo.getClasseWrapperDoPrimitivo("int"));
		assertEquals(Character.class, UtilPrimitivo.getClasseWrapperDoPrimitivo(char.class));
		assertFalse(UtilPrimitivo.isPrimitivo("Integer"));
		assertTrue(UtilPrimitivo.isWrapper(Long.class));
	}
}
