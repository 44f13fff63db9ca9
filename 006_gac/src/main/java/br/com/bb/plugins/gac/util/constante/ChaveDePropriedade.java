/*
 * Dotted key strings naming settings: four directory entries and one database installation type
 * key under a hibernate prefix.
 */
package br.com.bb.plugins.gac.util.constante;

public interface ChaveDePropriedade {
	String DIRETORIO_BANCO="diretorio.banco";
	String DIRETORIO_COPIASEGURANCA="diretorio.copiaseguranca";
	String DIRETORIO_GEFIN = "diretorio.gefin";
	String TIPO_INSTALACAO_BANCO_DADOS = "hibernate.tipoinstalacaobancodados";
	String DIRETORIO_AASP = "diretorio.aasp";
}
