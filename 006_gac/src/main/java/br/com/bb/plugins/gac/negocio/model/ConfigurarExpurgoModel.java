package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoAplicacaoDAO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeData;
import br.com.jalvedor.generico.fabrica.DataFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Handles data purge settings for the services of the installed plugins and of the GAC itself.
 */
public class ConfigurarExpurgoModel extends PluginModelAbstrato{

	/**
	 * DAO de acesso a entidade serviço
	 */
	private ServicoDAO servicoDAO;
	
	/**
	 * DAO de acesso a entidade aplicativo
	 */
	private ServicoAplicacaoDAO servicoAplicacaoDAO;

	public ServicoTO listar(ServicoTO servicoTO) {
		return this.getServicoDAO().listar(servicoTO);
	}

	public ServicoTODecorator filtrarData(ServicoTODecorator servicoTODecorator) {
		ServicoTO servicoTO = servicoTODecorator.getServicoTO();

		// Overwrites any identifier the caller set; the purge dates are always taken from the
		// "DBT" service.
		servicoTO.setTextoIdentificadorServico("DBT");
		servicoTO = getServicoDAO().listar(servicoTO);
		servicoTODecorator.setServicoTO(servicoTO);
		
		// Example: last purge on day 100 with 30 retention days gives a start of day 70; the end
		// is today minus the same 30 days.
		Date dataInicio = UtilSomadoresDeData.adicionarDias(servicoTO.getDataExecucaoUltimoExpurgo(), -servicoTO.getNumeroDiasRetencaoDados());
		servicoTODecorator.setDataInicioExpurgo(dataInicio);
		
		Date dataFim = UtilSomadoresDeData.adicionarDias(getDataAtual(), -servicoTO.getNumeroDiasRetencaoDados());
		servicoTODecorator.setDataFimExpurgo(dataFim);

		return servicoTODecorator;
	}
	/**
	 * Returns one entry per installed plugin in input order, plus the GAC entry last; an empty
	 * input still yields the GAC entry.
	 */
	public List<ServicoTO> consultarListaDeServicosTO(List<Plugin> listaDeAplicationsInstalados) {

		List<ServicoTO> listaDeServicoTOInstalados = new ArrayList<ServicoTO>();

		// PARA CADA PLUGIN INSTALADO RECEBIDO NO PARÂMETRO, CONSULTA AS
		// CONFIGURAÇÕES DO SERVIÇO CORRESPONDENTE.

		// ADICIONO O RESULTADO DESTA CONSULTA NA LISTA QUE SERÁ RETORNADA PARA
		// SAIR NA VISÃO DA TELA
		for (Plugin plugin : listaDeAplicationsInstalados) {

			ServicoTO servicoTO = this.getFabricaDeTO().novoServicoTO();

			servicoTO.setTextoIdentificadorServico(plugin.getNome());

			listaDeServicoTOInstalados.add(listar(servicoTO));

		}
		
		// adiciona também o serviço do próprio GAC
		Plugin pluginDefault = new Plugin();
		pluginDefault.setNome("GAC");

		ServicoTO servicoTO = this.getFabricaDeTO().novoServicoTO();

		servicoTO.setTextoIdentificadorServico(pluginDefault.getNome());
		listaDeServicoTOInstalados.add(listar(servicoTO));

		return listaDeServicoTOInstalados;

	}

	public void alterar(ServicoTO servicoTO) {
		getServicoDAO().alterar(servicoTO);
		
	}
	
	public void atualizarExpurgo(HashMap<String, ServicoTO> lista) throws BBException{
		getServicoAplicacaoDAO().atualizarExpurgo(lista);
	}
	
	/**
	 * Obtém o DAO de acesso a entidade serviço
	 * 
	 * @return ServicoDAO
	 */
	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	/**
	 * @return the servicoAplicacaoDAO
	 */
	public ServicoAplicacaoDAO getServicoAplicacaoDAO() {
		
		// Created on first use when no instance was injected, unlike servicoDAO which must be set
		// from outside.
		if(servicoAplicacaoDAO == null){
			this.servicoAplicacaoDAO = new ServicoAplicacaoDAO();
		}
		return servicoAplicacaoDAO;
	}
	
	/**
	 * Define o DAO de acesso a entidade serviço
	 * 
	 * @param servicoDAO DAO de acesso a entidade serviço
	 */
	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	/**
	 * Obtém a data atual
	 * 
	 * @return Date
	 */
	private Date getDataAtual() {
		return DataFactory.getInstance().novoDate();
	}
}
