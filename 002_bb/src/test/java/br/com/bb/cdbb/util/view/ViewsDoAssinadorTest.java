package br.com.bb.cdbb.util.view;

import static org.junit.Assert.assertEquals;

import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/** As telas View* do assinador com um Signer que avisa o evento do token ja ao registrar o listener (cartao ja inserido). */
public class ViewsDoAssinadorTest {

	private final AtomicInteger registros = new AtomicInteger();

	private final Signer signer = (Signer) Proxy.newProxyInstance(Signer.class.getClassLoader(), new Class<?>[] { Signer.class },
			(proxy, metodo, args) -> {
				if (metodo.getName().equals("detectToken")) {
					registros.incrementAndGet();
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

	@Test
	public void procurarCartaoAceitaEventoDoTokenLogoNoRegistro() throws Exception {
		EventQueue.invokeAndWait(() -> new ViewProcurarCartao(signer));
		assertEquals(1, registros.get());
	}
}
