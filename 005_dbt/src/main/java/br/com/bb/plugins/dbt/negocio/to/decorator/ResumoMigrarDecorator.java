package br.com.bb.plugins.dbt.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;

import java.util.Map;

/**
 * Resumo de uma migração: os dados migrados e o contexto com os erros graves
 * (chave LISTA_ERROS_GRAVES_MIGRACAO) que as telas de resumo exibem.
 */
public class ResumoMigrarDecorator {

	/**
	 * Read by the summary screens under the key LISTA_ERROS_GRAVES_MIGRACAO. It stays null until
	 * setContext is called.
	 */
	private Map<String, Object> context;

	private MigrarDadosDebitoTODecorator decorator;

	public Map<String, Object> getContext() {
		return context;
	}

	public void setContext(Map<String, Object> context) {
		this.context = context;
	}

	public MigrarDadosDebitoTODecorator getDecorator() {
		return decorator;
	}

	public void setDecorator(MigrarDadosDebitoTODecorator decorator) {
		this.decorator = decorator;
	}
}
