/*
 * Adapts a functionality-configuration screen to a lazily created
 * ConfigurarFuncionalidadeTODecorator. Almost every property accessor forwards to that decorator
 * through getConfigurarFuncionalidadeTODecorator(), which creates it from the TO factory on first
 * use. That means callers can read or write fields in any order without a null check. Only
 * listaAplicativos and the business decorator are held on the form itself. Validation requires at
 * least one of the pagamento, recebimento or servico flags to be set.
 */
package br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeTODecorator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfigurarFuncionalidadeForm extends PluginFormAbstrato {
	
	private ConfigurarFuncionalidadeTODecorator configurarFuncionalidadeTODecorator;
	/**
	 * Typed as Object and kept on the form rather than in the TO decorator, so replacing the TO
	 * decorator does not touch it.
	 */
	private Object listaAplicativos;
	private ConfigurarFuncionalidadeNegocioDecorator decoratorFuncionalidade;
	
	@Override
	protected void doCarregarValidadores() {
		// The validator is registered only when all three flags are false; if any one is checked,
		// no rule is added and the filter counts as given.
		if(!isPagamento() && !isRecebimento() && !isServico()){
			this.adicionarValidadorDeObrigatoriedadeParaObjeto(null, "Entre com o filtro");
		}
	}
	
	public Object getListaAplicativos() {
		return listaAplicativos;
	}

	public void setListaAplicativos(Object listaAplicativos) {
		this.listaAplicativos = listaAplicativos;
	}
	
	public ConfigurarFuncionalidadeNegocioDecorator getDecoratorFuncionalidade() {
		// Built from the TO factory on first access and then reused; setting it to null makes the
		// next call build a fresh one.
		if (decoratorFuncionalidade == null) {
			decoratorFuncionalidade = getTOFactory().novoConfigurarFuncionalidadeNegocioDecorator();
		}
		return decoratorFuncionalidade;
	}
	
	public void setDecoratorFuncionalidade(ConfigurarFuncionalidadeNegocioDecorator decoratorFuncionalidade) {
		this.decoratorFuncionalidade = decoratorFuncionalidade;
	}

	public List<ConfigurarFuncionalidadeTODecorator> getColecaoConfigurarFuncionalidade(){
		// A null collection is replaced by an empty ArrayList stored back into the decorator, so
		// callers can always add to the returned list.
		if (getConfigurarFuncionalidadeTODecorator().getColecaoConfigurarFuncionalidade() == null) {
			getConfigurarFuncionalidadeTODecorator().setColecaoConfigurarFuncionalidade(new ArrayList<ConfigurarFuncionalidadeTODecorator>());
		}
		return getConfigurarFuncionalidadeTODecorator().getColecaoConfigurarFuncionalidade();
	}
	public void setColecaoConfigurarFuncionalidade(List<ConfigurarFuncionalidadeTODecorator> colecaoConfigurarFuncionalidade) {
		getConfigurarFuncionalidadeTODecorator().setColecaoConfigurarFuncionalidade(colecaoConfigurarFuncionalidade);
	}
	
	public ConfigurarFuncionalidadeTODecorator getConfigurarFuncionalidadeTODecorator() {
		// Every delegating accessor below passes through here, so replacing the decorator with the
		// setter swaps all of those values at once.
		if (configurarFuncionalidadeTODecorator == null) {
			configurarFuncionalidadeTODecorator = getTOFactory().novoConfigurarFuncionalidadeTODecorator();
		}
		return configurarFuncionalidadeTODecorator;
	}
	
	public void setConfigurarFuncionalidadeTODecorator(ConfigurarFuncionalidadeTODecorator configurarFuncionalidadeTODecorator) {
		this.configurarFuncionalidadeTODecorator = configurarFuncionalidadeTODecorator;
	}
	public File getArquivo() {
		return getConfigurarFuncionalidadeTODecorator().getArquivo();
	}
	
	public void setArquivo(File arquivo) {
		getConfigurarFuncionalidadeTODecorator().setArquivo(arquivo);
	}
	
	public List<ServicoTO> getAplicativosInstalados() {
		return getConfigurarFuncionalidadeTODecorator().getAplicativosInstalados();
	}
	
	public int getDias() {
		return getConfigurarFuncionalidadeTODecorator().getDias();
	}
	
	public int getDiasExecucao() {
		return getConfigurarFuncionalidadeTODecorator().getDiasExecucao();
	}
	
	public String getIdentificadorServico() {
		return getConfigurarFuncionalidadeTODecorator().getIdentificadorServico();
	}
	
	@Override
	public String getNomeColunaOrdenada() {
		return getConfigurarFuncionalidadeTODecorator().getNomeColunaOrdenada();
	}
	
	public Integer getPaginaAtual() {
		return getConfigurarFuncionalidadeTODecorator().getPaginaAtual();
	}
	
	public ServicoTO getServicoTO() {
		return getConfigurarFuncionalidadeTODecorator().getServicoTO();
	}
	
	@Override
	public String getTipoOrdenacao() {
		return getConfigurarFuncionalidadeTODecorator().getTipoOrdenacao();
	}
	
	public boolean isPagamento() {
		return getConfigurarFuncionalidadeTODecorator().isPagamento();
	}
	
	public boolean isRecebimento() {
		return getConfigurarFuncionalidadeTODecorator().isRecebimento();
	}
	
	public boolean isServico() {
		return getConfigurarFuncionalidadeTODecorator().isServico();
	}
	
	public void setAplicativosInstalados(
			List<ServicoTO> aplicativosInstalados) {
		 getConfigurarFuncionalidadeTODecorator().setAplicativosInstalados(aplicativosInstalados);
	}
	
	/**
	 * Takes text while getDias returns int, so any conversion happens inside the decorator and not
	 * in this form.
	 */
	public void setDias(String dias) {
		getConfigurarFuncionalidadeTODecorator().setDias(dias);
	}
	
	/**
	 * Same text-in, int-out pairing as setDias, matched by getDiasExecucao.
	 */
	public void setDiasExecucao(String diasExecucao) {
		getConfigurarFuncionalidadeTODecorator().setDiasExecucao(diasExecucao);
	}
	
	public void setIdentificadorServico(String textoIdentificadorServico) {
		getConfigurarFuncionalidadeTODecorator().setIdentificadorServico(textoIdentificadorServico);
	}
	
	@Override
	public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
		getConfigurarFuncionalidadeTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
	}
	
	public void setPagamento(boolean pagamento) {
		getConfigurarFuncionalidadeTODecorator().setPagamento(pagamento);
	}
	
	public void setPaginaAtual(Integer paginaAtual) {
		getConfigurarFuncionalidadeTODecorator().setPaginaAtual(paginaAtual);
	}
	
	public void setRecebimento(boolean recebimento) {
		getConfigurarFuncionalidadeTODecorator().setRecebimento(recebimento);
	}
	
	public void setServico(boolean servico) {
		getConfigurarFuncionalidadeTODecorator().setServico(servico);
	}
	
	public void setServicoTO(ServicoTO servicoTO) {
		getConfigurarFuncionalidadeTODecorator().setServicoTO(servicoTO);
	}
	
	@Override
	public void setTipoOrdenacao(String tipoOrdenacao) {
		getConfigurarFuncionalidadeTODecorator().setTipoOrdenacao(tipoOrdenacao);
	}
}
