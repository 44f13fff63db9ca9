package br.com.bb.plugins.interfaces.infraestrutura;

/**
 * Form window that receives one domain object per include, change, delete or detail request.
 */
public interface IInterfacePluginCadastro extends IInterfacePlugin
{
	/**
	 * Trata a requisicao de inclusao
	 */
	public abstract void incluir(Object objetoDominio);

	/**
	 * Trata a requisicao de alteracao
	 */
	public abstract void alterar(Object objetoDominio);

	/**
	 * Trata a requisicao de exclusao
	 */
	public abstract void excluir(Object objetoDominio);
	/**
	 * Trata a requisicao de detalhamento
	 */
	public abstract void detalhar(Object objetoDominio);
}
