/*
 * Checks the settings-file cipher in both directions: a hand-built digit string decodes, cifrar
 * output is as long as five digits per character and decodes back, and decoding stops at the first
 * block that is not all digits.
 */
package br.com.bb.cdbb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The cipher the settings files keep the database user and password in. */
public class CriptografiaTest {

    @Test
    public void decifraBlocosDeCincoDigitosFeitosAMao() {
        // "S" = 83: 83 + 17 = 100 -> "10017"; "Y" = 89: 89 + 42 = 131 -> "13142"
        assertEquals("SY", Criptografia.decifrar("1001713142"));
    }

    @Test
    public void cifraComSalAleatorioEVoltaAoTexto() {
        String a = Criptografia.cifrar("masterkey");
        // Nine characters at five digits each give 45.
        assertEquals(45, a.length());
        assertEquals("masterkey", Criptografia.decifrar(a));
        assertEquals("", Criptografia.cifrar(""));
    }

    @Test
    public void blocoComLetraParaNoPrimeiroBlocoInvalido() {
        // The second block holds letters, so only the first block, "S", is decoded.
        assertEquals("S", Criptografia.decifrar("10017ab123"));
        assertNotEquals("SY", Criptografia.decifrar("10017"));
    }
}
