package br.com.jalvedor.infra.seguranca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.jalvedor.infra.transacao.Transacao;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ControladorDeAcessoTest {

	private static class Controlador extends ControladorDeAcesso {
		private Profile profile;

		public void setProfile(Profile profile) {
			this.profile = profile;
		}

		protected Profile getProfile() {
			return profile;
		}
	}

	/** A connection with auto-commit off that records the calls it receives. */
	private static Connection novaConexao(List<String> chamadas) {
		return (Connection) Proxy.newProxyInstance(ControladorDeAcessoTest.class.getClassLoader(), new Class[] {Connection.class},
				(proxy, metodo, args) -> {
					chamadas.add(metodo.getName());
					return metodo.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
	}

	@Test
	public void semProfileNaoHaTransacao() {
		Controlador controlador = new Controlador();
		assertFalse(controlador.isExisteProfile());
		assertNull(controlador.getTransacao());
		controlador.commitTransacao();
	}

	@Test
	public void operaNaTransacaoDoProfile() {
		List<String> chamadas = new ArrayList<>();
		Controlador controlador = new Controlador();
		ControladorDeAcesso.Profile profile = new ControladorDeAcesso.Profile(controlador);
		controlador.setProfile(profile);
		Transacao transacao = controlador.getTransacaoFactory().novaTransacaoJDBC(novaConexao(chamadas));
		profile.setTransacao(transacao);

		assertTrue(controlador.isExisteProfile());
		assertSame(transacao, controlador.getTransacao());
		controlador.commitTransacao();
		controlador.finalizarTransacao();
		assertEquals(List.of("getAutoCommit", "commit", "isClosed", "close"), chamadas);
		assertNull(controlador.getTransacao());
	}
}
