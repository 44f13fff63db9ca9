package br.com.bb.cdbb.util;

import java.util.Random;

/**
 * Classe para encriptar e desencriptar senhas
 * 
 */
public class Criptografia {

	/**
	 * Metodo responsavel por fazer a encriptacao
	 * 
	 * @param NomeOuSenha
	 *            Valor a ser cifrado
	 */

	public static String cifrar(String NomeOuSenha) {

		// Each character becomes a five-digit block: the character code plus a random two-digit
		// number, followed by those two digits. 'A' (65) with 42 gives "10742". Output differs
		// between calls. A null argument throws, and an empty one returns "".
		Random gerador;
		gerador = new Random();
		String valorCodificado = null;
		String valorFinal = "";
		if (!(NomeOuSenha.compareTo("") == 0)) {
			for (int cont = 0; cont <= NomeOuSenha.length() - 1; cont++) {
				/*
				 * Valor deslocado e a soma do valor correspondente do caracter
				 * na tabela ASCII com um numero aleatorio de dois digitos.
				 * Esses dois digitos sao anexados ao final do valor
				 * deslocado, formando um bloco de cinco digitos.
				 */
				char caracter = NomeOuSenha.charAt(cont);
				int valorDeslocado = 0;
				String doisdifer = "";
				String confusotext = "";
				int confuso = 2 * gerador.nextInt() - 1000;
				// The "ran" suffix keeps the text at least three characters long for substring(1,
				// 3). That substring skips the first character, whether a digit or a minus sign.
				confusotext = String.valueOf(confuso) + "ran";
				doisdifer = confusotext.substring(1, 3);
				int naleat = Integer.parseInt(doisdifer);
				valorDeslocado = naleat + (int) (NomeOuSenha.charAt (cont));
				valorCodificado = String.valueOf(valorDeslocado) + doisdifer;
				// Pads to five digits, so code 3 with "05" gives "805" and then "00805". Blocks
				// stay five digits only while the sum is under 1000.
				if (valorCodificado.length() == 2) {
				    valorCodificado = "000" + valorCodificado;
				} else 	if (valorCodificado.length() == 3) {
				    valorCodificado = "00" + valorCodificado;
				} else 	if (valorCodificado.length() == 4) {
				    valorCodificado = "0" + valorCodificado;
				}
				valorFinal = valorFinal + valorCodificado;
			}
			return valorFinal;
		} else {
			return valorFinal;
		}
	}

	/**
	 * Metodo main que exemplifica o uso dos outros metodos da classe
	 */

	public static void main(String args[]) {
		String senha = Criptografia.cifrar("masterkey");
		String usuario = Criptografia.cifrar("SYSDBA");

		System.out.println("masterkey: " + senha);
		System.out.println("SYSDBA:    " + usuario);

		System.out.println("Senha:     " + decifrar(senha));
		System.out.println("Usuario:   " + decifrar(usuario));
	}

	/**
	 * Metodo para decodificar a Senha definida anteriormente
	 * 
	 * @param valor
	 *            Valor cifrado
	 * @return String Senha decifrada
	 */

	public static String decifrar(String valor) {
		// Reads whole five-character blocks; a shorter tail is ignored. "10742" gives 107 - 42 =
		// 65, 'A'. It stops at the first non-numeric block and returns what was decoded so far.
		int cont = valor.length();
		String[] caracter = new String[cont / 5];
		int i = 0;
		int Parte1 = 0;
		int Parte2 = 0;
		int unico = 0;
		char caractere;
		String resultado = "";
		int inicio = 0, fim = 5;
		for (i = 0; i < cont / 5; i++) {
			caracter[i] = valor.substring(inicio, fim);
			try {
				Parte1 = Integer.parseInt(caracter[i].substring(0, 3));
				Parte2 = Integer.parseInt(caracter[i].substring(3, 5));
			} catch (Throwable t) {
				return resultado;
			}
			unico = Parte1 - Parte2;
			caractere = (char) unico;
			resultado = resultado + caractere;
			inicio += 5;
			fim += 5;
		}
		return resultado;

	}

}
/*
 * Classe para encriptar e desencriptar senhas
 */
