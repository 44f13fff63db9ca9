package br.com.bb.cdbb.util.view;

import static org.junit.Assert.assertEquals;

import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/** As telas View* do assinador com um Signer que avisa o evento do token ja ao registrar o listener (cartao ja inserido). */
public class ViewsDoAssinadorTest {

	private final AtomicInteger registros = new AtomicInteger();

	private final List<SignerTokenListener> ouvintes = new CopyOnWriteArrayList<SignerTokenListener>();

	private final Signer signer = (Signer) Proxy.newProxyInstance(Signer.class.getClassLoader(), new Class<?>[] { Signer.class },
			(proxy, metodo, args) -> {
				if (metodo.getName().equals("detectToken")) {
					registros.incrementAndGet();
					ouvintes.add((SignerTokenListener) args[0]);
					((SignerTokenListener) args[0]).tokenEvent((Signer) proxy);
				}
				if (metodo.getName().equals("getPublicCerts"))
					return new SignerCertificate[0];
				return metodo.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	@Before
	public void display() {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
	}

	/** Esconde as janelas que o teste abriu (fecha-las encerraria a JVM). */
	@After
	public void esconder() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window janela : Window.getWindows())
				janela.setVisible(false);
		});
	}

	@Test
	public void procurarCartaoAceitaEventoDoTokenLogoNoRegistro() throws Exception {
		EventQueue.invokeAndWait(() -> new ViewProcurarCartao(signer));
		assertEquals(1, registros.get());
	}

	@Test
	public void voltarDaSenhaInvalidaAbreASenhaComOAssinador() throws Exception {
		ViewSenhaInvalida[] tela = new ViewSenhaInvalida[1];
		EventQueue.invokeAndWait(() -> tela[0] = new ViewSenhaInvalida(signer));
		// A tela de senha e' modal: o clique so' volta quando ela fecha.
		EventQueue.invokeLater(() -> tela[0].getBtnVoltar().doClick());
		for (int i = 0; i < 100 && registros.get() == 0; i++)
			Thread.sleep(100);
		assertEquals(1, registros.get());
	}

	@Test
	public void procurarCartaoFechadoNaoAbreOutraListaQuandoOCartaoVoltar() throws Exception {
		EventQueue.invokeAndWait(() -> new ViewProcurarCartao(signer));
		SignerTokenListener procurar = ouvintes.get(0);
		// Cartao inserido: a procura fecha e abre a lista de certificados (modal: a thread fica nela).
		avisarInsercao(procurar);
		for (int i = 0; i < 100 && registros.get() < 2; i++)
			Thread.sleep(100);
		assertEquals(2, registros.get());

		// Cartao retirado e inserido de novo: o signer ainda avisa a procura ja fechada.
		avisarInsercao(procurar).join(3000);
		assertEquals(2, registros.get());
	}

	private Thread avisarInsercao(final SignerTokenListener ouvinte) {
		Thread token = new Thread(() -> ouvinte.tokenInserted(signer), "token");
		token.setDaemon(true);
		token.start();
		return token;
	}
}
