package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.ConfiguracaoGerenciadorAplicativoClienteDAO;
import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;

/**
 * Reads and updates the backup retention settings stored for the "GAC" service.
 */
public class ConfigurarCopiaDeSegurancaModel extends PluginModelAbstrato {
	
	private ConfiguracaoGerenciadorAplicativoClienteDAO configuracaoGerenciadorAplicativoClienteDAO;
	
	public ConfiguracaoGerenciadorAplicativoClienteTO consultar(ConfiguracaoGerenciadorAplicativoClienteTODecorator to){
		
		// Forces the service identifier so the lookup always targets the GAC row, whatever the
		// caller set.
		to.setTextoIdentificadorServico("GAC");
		ConfiguracaoGerenciadorAplicativoClienteTO t = to.getConfiguracaoGerenciadorAplicativoClienteTO();
		t = getConfiguracaoGerenciadorAplicativoClienteDAO().listar(t);
		// The returned value is discarded; this call only fails if listar returned null.
		t.getNumeroDiasCopiaSeguranca();
		return t;
	}
	
	/**
	 * Only the days change: they are set on the stored row, so its date of the last copy is kept.
	 */
	public void alterar(ConfiguracaoGerenciadorAplicativoClienteTODecorator to){
		// Zero or negative day counts are ignored without any message, so nothing is written.
		if(to.getNumeroDiasCopiaSeguranca() > 0){
			Integer dias = to.getNumeroDiasCopiaSeguranca();
			ConfiguracaoGerenciadorAplicativoClienteTO gravado = consultar(to);
			gravado.setNumeroDiasCopiaSeguranca(dias);
			getConfiguracaoGerenciadorAplicativoClienteDAO().alterar(gravado);
		}
	}
	
	/**
	 * Retorna o DAO de acesso ao BANCO DE DADOS voltado para as CONFIGURAÇÕES DO GERENCIADOR DE APLICATIVOS CLIENTES ( GAC )
	 * @return ConfiguracaoGerenciadorAplicativoClienteDAO DAO do BANCO de dados
	 */
	public ConfiguracaoGerenciadorAplicativoClienteDAO getConfiguracaoGerenciadorAplicativoClienteDAO() {
		return configuracaoGerenciadorAplicativoClienteDAO;
	}
	/**
	 * Define o DAO de acesso ao BANCO DE DADOS voltado para as CONFIGURAÇÕES DO GERENCIADOR DE APLICATIVOS CLIENTES ( GAC )
	 * @param configuracaoGerenciadorAplicativoClienteDAO DAO do BANCO de dados
	 */
	public void setConfiguracaoGerenciadorAplicativoClienteDAO(
			ConfiguracaoGerenciadorAplicativoClienteDAO configuracaoGerenciadorAplicativoClienteDAO) {
		this.configuracaoGerenciadorAplicativoClienteDAO = configuracaoGerenciadorAplicativoClienteDAO;
	}
}
