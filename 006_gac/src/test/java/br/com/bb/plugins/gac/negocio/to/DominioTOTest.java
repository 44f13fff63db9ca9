package br.com.bb.plugins.gac.negocio.to;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DominioTOTest {

	@Test
	public void opcoesSaoProcuradasPeloCodigoEMostramADescricao() {
		DominioTO nove = opcao(9600, "9600");
		List<DominioTO> lista = Arrays.asList(opcao(4800, "4800"), nove);

		assertEquals(1, lista.indexOf(opcao(9600, "outra")));
		assertEquals(-1, lista.indexOf(new DominioTO()));
		assertEquals("9600", nove.toString());
		assertEquals("9600", nove.getCodigoString());
	}

	private DominioTO opcao(int codigo, String descricao) {
		DominioTO to = new DominioTO();
		to.setCodigo(codigo);
		to.setDescricao(descricao);
		return to;
	}
}
