/*
 * Holds the state of a screen that lists remittances and steps through the ones picked for
 * generation. Most getters and setters forward to a single RemessaTODecorator, which is built
 * lazily by the factory from PluginFormAbstrato, so the values live in that decorator rather than
 * in this form. Navigation uses the selected list together with posicaoRemessa: avancarRemessa and
 * recuarRemessa move the index, and getGerarRemessaBO reads the entry at that index. Checked
 * launch rows go to a second lazily built decorator, GerarRemessaNegocioDecorator.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.objecttablemodel.GerarRemessaBO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ConsultarRemessaGerarForm extends PluginFormAbstrato {

	/**
	 * Kept as given by the caller; it is not copied and no default list is created.
	 */
	private List<ServicoTO> aplicativosInstalados;
	/**
	 * The three flags pagamento, recebimento and servico are plain fields. No other method here
	 * reads them.
	 */
	private boolean pagamento;
	private boolean recebimento;
	private boolean servico;
	/**
	 * Built lazily by its getter, so callers get an empty list instead of null.
	 */
	private Collection<RemessaTODecorator> colecaoRemessaTODecorator;
	
	/**
	 * Backs almost every property of the form. Replacing it through the setter swaps all those
	 * values at once.
	 */
	private RemessaTODecorator remessaTODecorator;

	/**
	 * Has no lazy default. It must be set before getGerarRemessaBO is called, because that method
	 * calls size() on it.
	 */
	private List<GerarRemessaBO> listaRemessasSelecionados;
	private GerarRemessaNegocioDecorator decoratorGerarRemessa;
	
	// Posicao da remessa atual na lista de remessas selecionadas,
	// usada para navegar entre as remessas selecionadas.
	private int posicaoRemessa = 0;

	/**
	 * Recupera o ServicoTO.
	 * 
	 * @return servicoTO.
	 */
	public ServicoTO getServicoTO() {
		// Like every delegating accessor here, the first call creates the decorator, so reads
		// never see a null target.
		return getRemessaTODecorator().getServicoTO();
	}

	/**
	 * Define o servicoTO do formulário.
	 * 
	 * @param servicoTO
	 *            servicoTO.
	 */
	public void setServicoTO(ServicoTO servicoTO) {
		getRemessaTODecorator().setServicoTO(servicoTO);
	}

	/**
	 * @return the aplicativosInstalados
	 */
	public List<ServicoTO> getAplicativosInstalados() {
		return aplicativosInstalados;
	}

	/**
	 * @param aplicativosInstalados
	 *            the aplicativosInstalados to set
	 */
	public void setAplicativosInstalados(List<ServicoTO> aplicativosInstalados) {
		this.aplicativosInstalados = aplicativosInstalados;
	}

	/**
	 * @return the pagamento
	 */
	public boolean isPagamento() {
		return pagamento;
	}

	/**
	 * @param pagamento
	 *            the pagamento to set
	 */
	public void setPagamento(boolean pagamento) {
		this.pagamento = pagamento;
	}

	/**
	 * @return the recebimento
	 */
	public boolean isRecebimento() {
		return recebimento;
	}

	/**
	 * @param recebimento
	 *            the recebimento to set
	 */
	public void setRecebimento(boolean recebimento) {
		this.recebimento = recebimento;
	}

	/**
	 * @return the servico
	 */
	public boolean isServico() {
		return servico;
	}

	/**
	 * @param servico
	 *            the servico to set
	 */
	public void setServico(boolean servico) {
		this.servico = servico;
	}

	public Collection<RemessaTODecorator> getColecaoRemessaTODecorator() {
		// Passing null to the setter does not stick. The next call here replaces it with a fresh
		// empty ArrayList.
		if (colecaoRemessaTODecorator == null) {
			colecaoRemessaTODecorator = new ArrayList<RemessaTODecorator>();
		}
		return colecaoRemessaTODecorator;
	}

	public void setColecaoRemessaTODecorator(
			Collection<RemessaTODecorator> colecaoRemessaTODecorator) {
		this.colecaoRemessaTODecorator = colecaoRemessaTODecorator;
	}

	public RemessaTODecorator getRemessaTODecorator() {
		if (remessaTODecorator == null) {
			// Any values set before a null is stored are lost, because a new decorator from the
			// factory takes its place.
			remessaTODecorator = getTOFactory().novoRemessaTODecorator();
		}
		return remessaTODecorator;
	}

	public void setRemessaTODecorator(RemessaTODecorator remessaTODecorator) {
		this.remessaTODecorator = remessaTODecorator;
	}

	/**
	 * Returns Integer, but the matching setter takes an int, so this form can never store null
	 * through that setter.
	 */
	public Integer getCodigoPessoaConvenente() {
		return getRemessaTODecorator().getCodigoPessoaConvenente();
	}

	public int getCodigoRetorno() {
		return getRemessaTODecorator().getCodigoRetorno();
	}

	public ConvenioTO getConvenioTO() {
		return getRemessaTODecorator().getConvenioTO();
	}

	public Date getDataRemessa() {
		return getRemessaTODecorator().getDataRemessa();
	}

	/**
	 * The sort column and sort type are kept in the decorator. Swapping the decorator with
	 * setRemessaTODecorator therefore also changes the ordering the base class reports.
	 */
	@Override
	public String getNomeColunaOrdenada() {
		return getRemessaTODecorator().getNomeColunaOrdenada();
	}

	public Integer getNumeroConvenio() {
		return getRemessaTODecorator().getNumeroConvenio();
	}

	public int getNumeroLancamentos() {
		return getRemessaTODecorator().getNumeroLancamentos();
	}

	public Integer getNumeroRemessa() {
		return getRemessaTODecorator().getNumeroRemessa();
	}

	public Integer getPaginaAtual() {
		return getRemessaTODecorator().getPaginaAtual();
	}

	public RemessaTO getRemessaTO() {
		return getRemessaTODecorator().getRemessaTO();
	}

	/**
	 * Reads the decorator's String value. It does not read the boolean servico field behind
	 * isServico.
	 */
	public String getServico() {
		return getRemessaTODecorator().getServico();
	}

	public String getTextoDescricaoServico() {
		return getRemessaTODecorator().getTextoDescricaoServico();
	}

	public String getTextoIdentificadorServico() {
		return getRemessaTODecorator().getTextoIdentificadorServico();
	}

	public String getTextoNomeArquivo() {
		return getRemessaTODecorator().getTextoNomeArquivo();
	}

	@Override
	public String getTipoOrdenacao() {
		return getRemessaTODecorator().getTipoOrdenacao();
	}

	public String getTipoRegistro() {
		return getRemessaTODecorator().getTipoRegistro();
	}

	public TipoRemessaTO getTipoRemessaTO() {
		return getRemessaTODecorator().getTipoRemessaTO();
	}

	public TipoRetornoTO getTipoRetornoTO() {
		return getRemessaTODecorator().getTipoRetornoTO();
	}

	public BigDecimal getValor() {
		return getRemessaTODecorator().getValor();
	}
	
	/**
	 * There is no setValorRemessa in this form. setValor writes only the valor property.
	 */
	public BigDecimal getValorRemessa() {
		return getRemessaTODecorator().getValorRemessa();
	}


	public void setCodigoPessoaConvenente(int codigoPessoaConvenente) {
		getRemessaTODecorator().setCodigoPessoaConvenente(codigoPessoaConvenente);
	}

	public void setCodigoRetorno(int codigoRetorno) {
		getRemessaTODecorator().setCodigoRetorno(codigoRetorno);
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		getRemessaTODecorator().setConvenioTO(convenioTO);
	}

	public void setDataRemessa(Date dataRemessa) {
		getRemessaTODecorator().setDataRemessa(dataRemessa);
	}

	@Override
	public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
		getRemessaTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
	}

	public void setNumeroConvenio(int numeroConvenio) {
		getRemessaTODecorator().setNumeroConvenio(numeroConvenio);
	}

	public void setNumeroLancamentos(int numeroLancamentos) {
		getRemessaTODecorator().setNumeroLancamentos(numeroLancamentos);
	}

	public void setNumeroRemessa(int numeroRemessa) {
		getRemessaTODecorator().setNumeroRemessa(numeroRemessa);
	}

	/**
	 * Unlike the other numeric setters, this one takes Integer, so a null page can reach the
	 * decorator.
	 */
	public void setPaginaAtual(Integer paginaAtual) {
		getRemessaTODecorator().setPaginaAtual(paginaAtual);
	}

	public void setRemessaTO(RemessaTO remessaTO) {
		getRemessaTODecorator().setRemessaTO(remessaTO);
	}

	public void setTextoDescricaoServico(String textoDescricao) {
		getRemessaTODecorator().setTextoDescricaoServico(textoDescricao);
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		getRemessaTODecorator().setTextoIdentificadorServico(textoIdentificadorServico);
	}

	public void setTextoNomeArquivo(String textoNomeArquivo) {
		getRemessaTODecorator().setTextoNomeArquivo(textoNomeArquivo);
	}

	@Override
	public void setTipoOrdenacao(String tipoOrdenacao) {
		getRemessaTODecorator().setTipoOrdenacao(tipoOrdenacao);
	}

	public void setTipoRegistro(String tipoRegistro) {
		getRemessaTODecorator().setTipoRegistro(tipoRegistro);
	}

	public void setTipoRemessaTO(TipoRemessaTO tipoRemessaTO) {
		getRemessaTODecorator().setTipoRemessaTO(tipoRemessaTO);
	}

	public void setTipoRetornoTO(TipoRetornoTO tipoRetornoTO) {
		getRemessaTODecorator().setTipoRetornoTO(tipoRetornoTO);
	}

	public void setValor(BigDecimal valor) {
		getRemessaTODecorator().setValor(valor);
	}

	/**
	 * May return null until the setter has run.
	 */
	public List<GerarRemessaBO> getListaRemessasSelecionados() {
		return listaRemessasSelecionados;
	}

	public void setListaRemessasSelecionados(List<GerarRemessaBO> listaRemessasSelecionados) {
		this.listaRemessasSelecionados = listaRemessasSelecionados;
	}

	public GerarRemessaNegocioDecorator getDecoratorGerarRemessa() {
		// Created once and then reused, so lancamentos selected earlier stay on the same
		// decorator.
		if (decoratorGerarRemessa == null){
			decoratorGerarRemessa = getTOFactory().novoGerarRemessaNegocioDecorator();
		}
		return decoratorGerarRemessa;
	}

	public void setDecoratorGerarRemessa(GerarRemessaNegocioDecorator decoratorGerarRemessa) {
		this.decoratorGerarRemessa = decoratorGerarRemessa;
	}
	
	public int getPosicaoRemessa() {
		return posicaoRemessa;
	}

	/**
	 * No bounds check is applied. Any int is stored as given.
	 */
	public void setPosicaoRemessa(int posicaoRemessa) {
		this.posicaoRemessa = posicaoRemessa;
	}

	public void avancarRemessa() {
		// Neither avancarRemessa nor recuarRemessa clamps the index. Callers keep it within range.
		posicaoRemessa++;		
	}
	
	public void recuarRemessa() {
		posicaoRemessa--;		
	}

	public GerarRemessaBO getGerarRemessaBO() {
		// Only the upper end is checked. For example, with 3 selected remittances, positions 0 to
		// 2 return entries, while position 3 returns null, which marks the end of the list.
		// Callers must keep the position at zero or above, since a negative index reaches
		// List.get.
		if(getPosicaoRemessa() < getListaRemessasSelecionados().size()){
			return getListaRemessasSelecionados().get(getPosicaoRemessa());
		} else{
			return null;
		}
	}

	public void setLancamentosSelecionados(List<IObjectTableModel> itensChecadosCheckBox) {
		// Forwards the checked rows to the generation decorator and creates that decorator first
		// if it is missing.
		getDecoratorGerarRemessa().setLancamentosSelecionados(itensChecadosCheckBox);		
	}
}
