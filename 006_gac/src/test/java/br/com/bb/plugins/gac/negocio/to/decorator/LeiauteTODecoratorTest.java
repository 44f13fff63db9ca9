package br.com.bb.plugins.gac.negocio.to.decorator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LeiauteTODecoratorTest {

	@Test
	public void filtrosDeUmDecoratorNovoCriamTipoEServico() {
		LeiauteTODecorator decorator = new LeiauteTODecorator();
		assertNull(decorator.getTextoTipoOperacao());

		decorator.setTextoIdentificadorServico("DBT");
		decorator.setTextoTipoOperacao("EXPORTACAO");

		assertEquals("DBT", decorator.getTextoIdentificadorServico());
		assertEquals("EXPORTACAO", decorator.getTextoTipoOperacao());
		assertEquals("DBT", decorator.getTipoLeiauteTO().getId().getTextoIdentificadorServico());
		assertNull(decorator.getCodigoTipoLeiaute());
	}
}
