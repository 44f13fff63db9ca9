/*
 * Checks that adding a validation message makes the form invalid and keeps that message in its
 * collection.
 */
package br.com.bb.cdbb.apresentacao.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PluginFormAbstratoTest {

	@Test
	public void mensagemAdicionadaReprovaAValidacaoEFicaParaOChamador() {
		// An empty anonymous subclass is enough to instantiate the form with no overrides.
		PluginFormAbstrato form = new PluginFormAbstrato() {
		};
		form.adicionarValidador("nome", "Informe o nome.");

		assertFalse(form.isValidado());
		assertEquals(1, form.getColecaoMensagensDeValidacao().size());
	}
}
