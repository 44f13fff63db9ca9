/*
 * Points the shared SwingCDGA3 instance at test.txt, then opens the signing prompt for it.
 */
package br.com.bb.cdbb;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;

import java.io.File;

public class Iniciar {
	public static void main(String[] args) {
		SwingCDGA3.get().setArquivo(new File("test.txt"));
		SwingCDGA3.get().assinaOArquivoComCertificado();
	}
}
