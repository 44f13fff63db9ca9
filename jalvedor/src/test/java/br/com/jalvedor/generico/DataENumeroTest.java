package br.com.jalvedor.generico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.jalvedor.generico.calculadores.UtilSomadoresDeData;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.calculadores.UtilSubtratoresDeData;
import br.com.jalvedor.generico.comparador.UtilComparadorDeDataMaior;
import br.com.jalvedor.generico.data.UtilData;
import br.com.jalvedor.generico.fabrica.DataFactory;

import java.util.Date;

import org.junit.Test;

public class DataENumeroTest {

	private final DataFactory fabrica = DataFactory.getInstance();

	@Test
	public void novoDateComMesIniciandoEmUm() {
		Date data = fabrica.novoDate(29, 1, 2008);
		assertEquals(29, UtilData.getDia(data));
		assertEquals(1, UtilData.getMes(data));
		assertEquals(2008, UtilData.getAno(data));
	}

	@Test
	public void adicionarDiasNegativosVoltaSemAlterarOArgumento() {
		Date fim = fabrica.novoDate(31, 3, 2024);
		assertEquals(fabrica.novoDate(1, 1, 2024), UtilSomadoresDeData.adicionarDias(fim, -90));
		assertEquals(fabrica.novoDate(31, 3, 2024), fim);
		assertEquals(-90, UtilSubtratoresDeData.getDiasEntreDatas(fim, fabrica.novoDate(1, 1, 2024)));
	}

	@Test
	public void somarNuloContaComoZero() {
		assertEquals(Integer.valueOf(1), UtilSomadoresDeNumero.somar((Integer) null, 1));
		assertEquals(Long.valueOf(6L), UtilSomadoresDeNumero.somar(5L, 1L));
	}

	@Test
	public void maiorDataEhOMesmoObjetoEEmpateDaASegunda() {
		Date a = fabrica.novoDate(1, 1, 2024);
		Date b = fabrica.novoDate(2, 1, 2024);
		Date igualA = fabrica.novoDate(1, 1, 2024);
		assertSame(b, UtilComparadorDeDataMaior.comparar(a, b));
		assertSame(b, UtilComparadorDeDataMaior.comparar(b, a));
		assertSame(igualA, UtilComparadorDeDataMaior.comparar(a, igualA));
	}
}
