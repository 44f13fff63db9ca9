package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

/**
 * List maintenance window that is told about domain objects after they are included, changed or
 * removed.
 */
public interface IInterfacePluginManutencao extends IInterfacePlugin
{    
	/**
	 * Trata a requisicao da operação de listagem de dados
	 */
	public abstract void listar(Vector vetorObjetoDominio);
    
	/**
	 * Trata a requisicao da operação de listagem de dados
	 */
	public abstract void listar(Persistencia objetoDeBaseDeDados, int tipoListagem);
            
	/**
	 * Trata a requisicao da operação de inclusao de um objeto de dominio na interface
	 */
	public abstract void incluido(Object objetoDominio);

	/**
	 * Trata a requisicao da operação de alteração de um objeto de dominio na interface
	 */
	public abstract void alterado(Object objetoDominio);

	/**
	 * Trata a requisicao da operação de remoção de um objeto de dominio na interface
	 */
	public abstract void excluido(Object objetoDominio);
    
    
    /**
	 * Trata a requisicao da operação de realçar um objeto de dominio na interface
	 */
	public abstract void selecionar(Object objetoDominio);
    
}
