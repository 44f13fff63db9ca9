package br.com.bb.plugins.persistencia.infraestrutura;

/**
 * Callbacks reporting the progress of table generation.
 */
public interface GeradorTabelasListener {
	/**
	 * Evento disparado enquanto a geração das tabelas é preparada
	 */
	public void inicializandoGeracao();
	/**
	 * Evento disparado quando a geração das tabelas começa
	 */
	public void geracaoIniciada();
	/**
	 * Evento disparado quando a geração das tabelas é cancelada
	 */
	public void geracaoCancelada(Throwable exception);
	/**
	 * Evento disparado quando a geração das tabelas termina
	 */
	public void geracaoTerminada();
	/**
	 * Evento disparado para informar o percentual concluído da geração
	 */
	public void percentualConcluido(int percentual);
}
