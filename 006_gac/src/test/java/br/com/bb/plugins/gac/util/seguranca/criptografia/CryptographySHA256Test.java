package br.com.bb.plugins.gac.util.seguranca.criptografia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CryptographySHA256Test {

	@Test
	public void resumoEmHexadecimal() throws Exception {
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				new CryptographySHA256().encrypt("abc"));
	}
}
