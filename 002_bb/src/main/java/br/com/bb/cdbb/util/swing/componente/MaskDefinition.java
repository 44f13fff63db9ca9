package br.com.bb.cdbb.util.swing.componente;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * Classe com as definições de máscara.
 * 
 */
public final class MaskDefinition extends Hashtable {
	/**
	 * Instância única.
	 */
	private static MaskDefinition maskType_;
	/**
	 * char máscara numérica.
	 */
	public static final char DIGIT = '#';
	/**
	 * char máscara digito ou espaço.
	 */
	public static final char DIGIT_ESPACO = '*';
	/**
	 * char máscara caracter.
	 */
	public static final char CARACTER = '&';
	/**
	 * char máscara Alfanumérica.
	 */
	public static final char ALFA = 'A';
	/**
	 * char máscara Alfanumérica ou espaço.
	 */
	public static final char ALFA_ESPACO = '@';
	/**
	 * char máscara alfabética.
	 */
	public static final char LETTER = '?';
	/**
	 * char máscara maiúscula.
	 */
	public static final char MAIUSCULA = 'U';
	/**
	 * char máscara minúscula.
	 */
	public static final char MINUSCULA = 'L';
	/**
	 * char máscara para alfanumérica ou traço.
	 */
	public static final char ALFA_TRACO = '^';
	/**
	 * char máscara para digito ou traço.
	 */
	public static final char DIGIT_TRACO = '+';
	/**
	 * char máscara para Dia.
	 */
	public static final char DIA = 'd';
	/**
	 * char máscara para mês.
	 */
	public static final char MES = 'm';
	/**
	 * char máscara para ano.
	 */
	public static final char ANO = 'a';
	
	/**
	 * Construtor da classe.
	 */
	public MaskDefinition() {
		// Each key is a one-char String, because getMask looks chars up by c + "".
		super();
		put("#", new Mask('#') {
			public boolean isPermitted(char c) {
				return Character.isDigit(c);
			} // isPermited
		}); // put - "#"
		put("*", new Mask('*') {
			public boolean isPermitted(char c) {
				if ((Character.isDigit(c)) || (Character.isSpaceChar(c)))
					return true;
				return false;
			} // isPermited
		}); // put - "*"
		put("&", new Mask('&') {
			public boolean isPermitted(char c) {
				return true;
			} // isPermited
		}); // put - "&"
		put("A", new Mask('A') {
			public boolean isPermitted(char c) {
				return Character.isLetterOrDigit(c);
			} // isPermited
		});
		put("@", new Mask('@') {
			public boolean isPermitted(char c) {
				if ((Character.isLetterOrDigit(c)) || (Character.isSpaceChar(c)))
					return true;
				return false;
			} // isPermited
		}); // put - "@"
		put("?", new Mask('?') {
			public boolean isPermitted(char c) {
				return Character.isLetter(c);
			} // isPermited
		});
		put("U", new Mask('U') {
			// isUpperCase and isLowerCase reject digits and spaces, so U and L accept letters
			// only.
			public boolean isPermitted(char c) {
				return Character.isUpperCase(c);
			} // isPermited
		});
		put("L", new Mask('L') {
			public boolean isPermitted(char c) {
				return Character.isLowerCase(c);
			} // isPermited
		});
		put("^", new Mask('^') {
			public boolean isPermitted(char c) {
				if ((Character.isLetterOrDigit(c)) || c == '-')
					return true;
				return false;
			} // isPermited
		});
		put("+", new Mask('+') {
			public boolean isPermitted(char c) {
				if ((Character.isDigit(c)) || c == '-')
					return true;
				return false;
			} // isPermited
		});
		// The date slots a, d and m accept any digit. Ranges such as a month of 13 are not checked
		// here.
		put("a", new Mask('a') {
			public boolean isPermitted(char c) {
				return Character.isDigit(c);
			} // isPermitted
		});
		put("d", new Mask('d') {
			public boolean isPermitted(char c) {
				return Character.isDigit(c);
			} // isPermited
		});
		put("m", new Mask('m') {
			public boolean isPermitted(char c) {
				return Character.isDigit(c);
			} // isPermited
		});
	} // MaskDefinition

	/**
	 * Retorna os caracteres especiais da mascara.
	 * 
	 * @return char[]
	 */
	public char[] getDefinitions() {
		// The order follows the Hashtable's key enumeration, which is not the order the keys were
		// added.
		char[] def = new char[size()];
		int i = 0;
		for (Enumeration e = keys(); e.hasMoreElements();)
			def[i++] = ((String) e.nextElement()).charAt(0);
		return def;
	} // getDefinitions

	/**
	 * Retorna a Mask definida para o caractere informado.
	 * 
	 * @param c
	 *            char
	 * @return Mask
	 */
	public Mask getMask(char c) {
		// Returns null for a char that is not a mask rule, which callers can use to detect
		// literals.
		return (Mask) get(c + "");
	} // getMask

	/**
	 * Retorna a MaskDefinition criada.
	 * 
	 * @return MaskDefinition
	 */
	public static MaskDefinition getMaskDefinition() {
		// Lazy singleton without synchronization. Concurrent first calls may each build an
		// instance.
		if (maskType_ == null)
			maskType_ = new MaskDefinition();
		return maskType_;
	} // getMaskDefinition
}
