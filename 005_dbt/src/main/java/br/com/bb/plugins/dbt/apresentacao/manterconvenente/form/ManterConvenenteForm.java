/*
 * Holds the state behind the convenente maintenance screen: an address (LogradouroTO), an
 * identification with its identifier (IdentificacaoTO and IdentificadorTO), the full list of
 * convenentes and the selected ones. The address and identifier accessors delegate to TOs that are
 * created through getTOFactory() on first use, so the form keeps no copy of those values itself.
 * doCarregarValidadores picks its checks by acao. When acao is null (save), it requires the
 * address fields, and the identifier fields too when possuiIdentificadorProprio is true, then
 * copies the typed identifier onto the first selected convenente. When acao is "excluir", it
 * refuses to delete the convenente that FramePrincipal has active.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;
import java.util.Set;

public class ManterConvenenteForm extends PluginFormAbstrato {

	private ConvenenteTODecorator convenenteTO;

	private Collection<ConvenenteTODecorator> listaConvenente;

	private Collection<ConvenenteTODecorator> listaConvenentesSelecionados;

	private LogradouroTO logradouroTO;

	private IdentificacaoTO identificacaoTO;

	/**
	 * Boxed flag that doCarregarValidadores unboxes when acao is null, so it must be set before
	 * validation runs on a save.
	 */
	private Boolean possuiIdentificadorProprio;

	private boolean existeConvenioConvenente;
	
	/**
	 * nome, tamanho and formato are caches filled as side effects of getNomeIdentificador,
	 * getTamanhoIdentificador and getFormatoIdentificador; getIdentificadorProprio reads them
	 * right after calling those getters.
	 */
	String nome = null;
	Integer tamanho = null; 
	String formato =null; 


	/**
	 * Null selects the save validators and "excluir" selects the in-use check; any other value
	 * registers no validator at all.
	 */
	String acao = null;

	public Boolean getPossuiIdentificadorProprio() {
		return possuiIdentificadorProprio;
	}

	public void setPossuiIdentificadorProprio(
			Boolean possuiIdentificadorProprio) {
		this.possuiIdentificadorProprio = possuiIdentificadorProprio;
	}

	protected void doCarregarValidadores() {

		if (getAcao() == null) {
			
			adicionarValidadorDeObrigatoriedadeParaString("textoLogradouro",
					"Logradouro");
			adicionarValidadorDeObrigatoriedadeParaString(
					"unidadeFederativaBrasilTO", "UF");
			adicionarValidadorDeObrigatoriedadeParaString("textoCidade",
					"Cidade");
			adicionarValidadorDeObrigatoriedadeParaString("textoCep", "Cep");
			adicionarValidadorDeObrigatoriedadeParaString("textoBairro",
					"Bairro");

			if (getPossuiIdentificadorProprio()){
				adicionarValidadorDeObrigatoriedadeParaString(
						"nomeIdentificador", "Identificador");
				adicionarValidadorDeObrigatoriedadeParaDouble(
						"tamanhoIdentificador", "Tamanho Identificador");
				adicionarValidadorDeTamanho(
						"tamanhoIdentificador",
						"Tamanho do identificador deve ser menor que 25");
				adicionarValidadorDeObrigatoriedadeParaString(
						"formatoIdentificador", "Formato Identificador");
							
			}

			adicionarValidadorDeCEP("textoCep", "CEP");
			
			// Runs on every save validation after the validators are registered:
			// getIdentificadorProprio copies the name, mask and size typed on the form onto the
			// first selected convenente.
			getConvenenteTOSelecionado().setIdentificadorProprio(getIdentificadorProprio());
			
			
		} else if (getAcao().equals("excluir")) {

			ConvenenteTODecorator selecionado = getConvenenteTOSelecionado();
			if(selecionado != null && selecionado.getConvenente() != null){
				if(FramePrincipal.getInstance().getConvenente() != null){
					// Compares codigoPessoaConvenente values rather than references, so a
					// different TO instance for the same person still counts as the one in use.
					if(FramePrincipal.getInstance().getConvenente().getCodigoPessoaConvenente().equals(selecionado.getConvenente().getCodigoPessoaConvenente())){
						adicionarValidador("convenenteTO", "O Convenente esta em uso! Troque o convenente para poder exclu\u00ed-lo.");
					}
				}
				
			}
		}

	
	}
	
	
	
	
	
	/**
	 * Also refreshes the formato cache that getIdentificadorProprio copies from.
	 */
	public String getFormatoIdentificador(){
		formato = getIdentificadorTO().getTextoMascara();
		return formato;
	}

	public void setFormatoIdentificador(String formato){
		getIdentificadorTO().setTextoMascara(formato);
	}

	/**
	 * Creates the decorator lazily, as getConvenenteTO does, before reading the wrapped
	 * ConvenenteTO.
	 */
	public ConvenenteTO getConvenente(){
		if(convenenteTO == null){
			convenenteTO = getTOFactory().novoConvenenteTODecorator();
		}
		return getConvenenteTO().getConvenente();
	}
	 
	public void setConvenente(ConvenenteTO convenente){
		getConvenenteTO().setConvenente(convenente);	
	}
	
	public void setPaginaAtual(Integer paginaAtual) {
		getConvenenteTO().setPaginaAtual(paginaAtual);
	}

	public ConvenenteTODecorator getConvenenteTO() {
		if (convenenteTO == null) {
			convenenteTO = getTOFactory().novoConvenenteTODecorator();
		}
		return convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTODecorator convenenteTO) {
		this.convenenteTO = convenenteTO;
	}

	public Collection<ConvenenteTODecorator> getListaConvenente() {
		return listaConvenente;
	}

	public void setListaConvenente(
			Collection<ConvenenteTODecorator> listaConvenente) {
		this.listaConvenente = listaConvenente;
	}

	public Collection<ConvenenteTODecorator> getListaConvenentesSelecionados() {
		return listaConvenentesSelecionados;
	}

	public void setListaConvenentesSelecionados(
			Collection<ConvenenteTODecorator> listaConvenentesSelecionados) {
		this.listaConvenentesSelecionados = listaConvenentesSelecionados;
	}


	/**
	 * Only the element at index 0 of the selected list is used. If that convenente has a person
	 * with an empty address set and the form has a cidade entered, the form's LogradouroTO is
	 * added to that set and stored back on the person.
	 */
	public ConvenenteTODecorator getConvenenteTOSelecionado() {
		ConvenenteTODecorator convenenteTODecorator = (ConvenenteTODecorator) UtilColecao
				.getElementoDoIndice(getListaConvenentesSelecionados(), 0);

		if (isReferencia(convenenteTODecorator) && isReferencia(convenenteTODecorator.getPessoaTO())) {
			Set<LogradouroTO> logradouroTOs = convenenteTODecorator
					.getPessoaTO().getLogradouroTOs();
			// getTextoCidade goes through getLogradouroTO, which creates an empty address if
			// needed, so a null here means no cidade has been entered yet.
			if (logradouroTOs.isEmpty() && getTextoCidade() != null) {
				logradouroTOs.add(getLogradouroTO());
				convenenteTODecorator.getPessoaTO().setLogradouroTOs(
						logradouroTOs);
			}
		}
		return convenenteTODecorator;
	}

	/**
	 * Whenever isReferencia rejects the current address, a fresh one is taken from the factory and
	 * kept for later calls.
	 */
	public LogradouroTO getLogradouroTO() {
		if (!isReferencia(logradouroTO)) {
			logradouroTO = getTOFactory().novoLogradouroTO();
		}
		return logradouroTO;
	}

	public void setLogradouroTO(LogradouroTO logradouroTO) {
		this.logradouroTO = logradouroTO;
	}

	public IdentificacaoTO getIdentificacaoTO() {
		if (!isReferencia(identificacaoTO)) {
			identificacaoTO = getTOFactory().novoIdentificacaoTO();
		}
		return identificacaoTO;
	}

	public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
		this.identificacaoTO = identificacaoTO;
	}

	public String getTextoBairro() {
		return getLogradouroTO().getTextoBairro();
	}

	public String getTextoCep() {
		return getLogradouroTO().getTextoCep();
	}

	public String getTextoCidade() {
		return getLogradouroTO().getTextoCidade();
	}

	public String getTextoLogradouro() {
		return getLogradouroTO().getTextoLogradouro();
	}

	public UnidadeFederativaBrasilTO getUnidadeFederativaBrasilTO() {
		return getLogradouroTO().getUnidadeFederativaBrasilTO();
	}

	public void setTextoBairro(String textoBairro) {
		getLogradouroTO().setTextoBairro(textoBairro);
	}

	public void setTextoCep(String textoCep) {
		getLogradouroTO().setTextoCep(textoCep);
	}

	public void setTextoCidade(String textoCidade) {
		getLogradouroTO().setTextoCidade(textoCidade);
	}

	public void setTextoLogradouro(String textoLogradouro) {
		getLogradouroTO().setTextoLogradouro(textoLogradouro);
	}

	/**
	 * Blank or whitespace-only text stores null; otherwise the trimmed text is parsed, so " 12 "
	 * becomes 12. Non-numeric text throws NumberFormatException, and a null argument fails on
	 * trim().
	 */
	public void setTamanhoIdentificador(String tamanho) {
		Integer tam = null;
		if(!(tamanho.trim().length()==0)){
			tam = Integer.valueOf(tamanho.trim());
		}
		getIdentificadorTO().setNumeroTamanhoIdentificador(tam);
	}

	/**
	 * Also refreshes the tamanho cache that getIdentificadorProprio copies from.
	 */
	public Integer getTamanhoIdentificador() {
		tamanho = getIdentificadorTO().getNumeroTamanhoIdentificador();
		return tamanho;
	}

	public void setUnidadeFederativaBrasilTO(
			UnidadeFederativaBrasilTO unidadeFederativaBrasilTO) {
		getLogradouroTO().setUnidadeFederativaBrasilTO(
				unidadeFederativaBrasilTO);
	}

	/**
	 * Creates the IdentificadorTO inside the identification when it is absent, so the name, size
	 * and mask accessors all work on the same object.
	 */
	public IdentificadorTO getIdentificadorTO() {
		if (getIdentificacaoTO().getIdentificadorTO() == null){
			getIdentificacaoTO().setIdentificadorTO(getTOFactory().novoIdentificadorTO());
		}
		return getIdentificacaoTO().getIdentificadorTO();
	}

	/**
	 * Reads the name through the identification and caches it in nome for getIdentificadorProprio.
	 */
	public String getNomeIdentificador() {
		if(! isReferencia(getIdentificadorTO())){
			getIdentificacaoTO().setIdentificadorTO(getTOFactory().novoIdentificadorTO());
		}
		nome = getIdentificacaoTO().getIdentificadorTO().getNomeIdentificador();
		return nome;
	}

	public void setNomeIdentificador(String nomeIdentificador) {
		getIdentificadorTO().setNomeIdentificador(nomeIdentificador);
	}
	
	/**
	 * Takes the selected convenente's own identifier, fills it from the form, and also sets it on
	 * the form's own convenenteTO, so both TOs end up referring to the same identifier.
	 */
	public IdentificadorTO getIdentificadorProprio(){
		IdentificadorTO identificadorProprio = getConvenenteTOSelecionado().getIdentificadorProprio(true);
		
		// These calls are made for their side effect of refreshing nome, tamanho and formato;
		// without them the values copied below could be stale or null.
		getNomeIdentificador();
		getTamanhoIdentificador();
		getFormatoIdentificador();
		
		
		identificadorProprio.setNomeIdentificador(nome);
		identificadorProprio.setTextoMascara(formato);
		identificadorProprio.setNumeroTamanhoIdentificador(tamanho);

		getConvenenteTO().setIdentificadorProprio(identificadorProprio);
		return identificadorProprio;
	}

	public boolean isExisteConvenioConvenente() {
		return existeConvenioConvenente;
	}

	public void setExisteConvenioConvenente(boolean existeConvenioConvenente) {
		this.existeConvenioConvenente = existeConvenioConvenente;
	}

	public String getAcao() {
		return acao;
	}

	public void setAcao(String acao) {
		this.acao = acao;
	}
}
