/*
 * Backs an export screen for debit receipts. Almost every property reads and writes through one
 * ExportarDadosDeDebitoRecebimentoTODecorator that is built on first access, so filter values such
 * as agreement, dates, value range, person type and account live in that object rather than in the
 * form. Only the export layout, output destination, exported record count, message and the two
 * collections are held in the form's own fields. Setters that take strings convert them to Integer
 * or Long before delegating. The date validator is registered only when both ends of the range are
 * filled.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosDeDebitoRecebimentoTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeLong;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class ExportarDadosDeDebitoRecebimentoForm extends PluginFormAbstrato {
	/**
	 * Shared target of all delegated getters and setters; replacing it through a setter swaps
	 * every delegated property at once.
	 */
	private ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator;

	/**
	 * Untyped collection, stored and returned as given with no lazy default.
	 */
	private Collection colecaoAgencia;
	private Collection<ConvenentePessoaTODecorator> colecaoDeExportacao;


	/**
	 * Kept on the form itself, so it is not part of the decorator and survives a decorator
	 * replacement.
	 */
	private TipoLeiauteTO tipoExportacao;
	private String destinoArquivoExportacao;
	/**
	 * Primitive count that defaults to 0 until an export sets it.
	 */
	private int quantidadeRegistrosExportados;
	private String mensagem;

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Collection getColecaoAgencia() {
		return colecaoAgencia;
	}

	public void setColecaoAgencia(Collection colecaoAgencia) {
		this.colecaoAgencia = colecaoAgencia;
	}

	/**
	 * Lazily creates the decorator through the factory from getTOFactory, so delegated getters
	 * never see a null decorator unless one was explicitly set to null and then re-created here.
	 */
	public ExportarDadosDeDebitoRecebimentoTODecorator getExportarDadosDeDebitoRecebimentoTODecorator(){
		if (exportarDadosDeDebitoRecebimentoTODecorator == null) {
			exportarDadosDeDebitoRecebimentoTODecorator = this.getTOFactory().novoExportarDadosDeDebitoRecebimentoTODecorator();
		}

		return exportarDadosDeDebitoRecebimentoTODecorator;
	}

	public void setExportarDadosDeDebitoRecebimentoTODecorator(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) {
		this.exportarDadosDeDebitoRecebimentoTODecorator = exportarDadosDeDebitoRecebimentoTODecorator;
	}

	/**
	 * Overload that builds the decorator with its constructor rather than the factory when none
	 * exists, then stores only the first element of the collection. An empty collection makes
	 * iterator().next() throw NoSuchElementException, and an element of another type throws
	 * ClassCastException.
	 */
	public void setExportarDadosDeDebitoRecebimentoTODecorator(Collection<?> colecao){
		if(exportarDadosDeDebitoRecebimentoTODecorator == null){
			exportarDadosDeDebitoRecebimentoTODecorator = new ExportarDadosDeDebitoRecebimentoTODecorator();
		}
		this.exportarDadosDeDebitoRecebimentoTODecorator.setConvenentePessoaTODecorator((ConvenentePessoaTODecorator)colecao.iterator().next());
	}


	public Integer getNumeroConvenio() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getNumeroConvenio();
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setNumeroConvenio(numeroConvenio);
	}

	public ConvenioTO getConvenioTO() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getConvenioTO();
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setConvenioTO(convenioTO);
	}

	public Date getDataRemessa() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getDataRemessa();
	}

	public void setDataRemessa(Date dataRemessa) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setDataRemessa(dataRemessa);
	}

	public int getCodigoAgencia() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getCodigoAgencia();
	}

	public void setCodigoAgencia(int codigoAgencia) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setCodigoAgencia(codigoAgencia);
	}

	public Date getDataInicial() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getDataInicial();
	}

	public void setDataInicial(Date dataInicial) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setDataInicial(dataInicial);
	}

	public Date getDataFinal() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getDataFinal();
	}

	public void setDataFinal(Date dataFinal) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setDataFinal(dataFinal);
	}

	public String getValorInicial() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getValorInicial();
	}

	public void setValorInicial(String valorInicial) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setValorInicial(valorInicial);
	}

	public String getValorFinal() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getValorFinal();
	}

	public void setValorFinal(String valorFinal) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setValorFinal(valorFinal);
	}

	public TipoPessoaTO getTipoPessoaTO() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getTipoPessoaTO();
	}

	public void setTipoPessoaTO(TipoPessoaTO tipoPessoaTO) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setTipoPessoaTO(tipoPessoaTO);
	}

	/**
	 * Returns the same code string as getTipoPessoaCnpj; both read the single codigoTipoPessoa of
	 * the shared TipoPessoaTO.
	 */
	public String getTipoPessoaCpf() {
		return UtilConversorDeInteger.converterParaString(getTipoPessoaTO().getCodigoTipoPessoa());
	}

	/**
	 * The argument is ignored: any call sets code 1. Whichever of this and setTipoPessoaCnpj runs
	 * last decides the stored code.
	 */
	public void setTipoPessoaCpf(String tipoPessoaCpf) {
		getTipoPessoaTO().setCodigoTipoPessoa(1);
	}

	public String getTipoPessoaCnpj() {
		return UtilConversorDeInteger.converterParaString(getTipoPessoaTO().getCodigoTipoPessoa());
	}

	/**
	 * Argument ignored; any call sets code 2, overwriting a 1 written by setTipoPessoaCpf.
	 */
	public void setTipoPessoaCnpj(String tipoPessoaCnpj) {
		getTipoPessoaTO().setCodigoTipoPessoa(2);
	}

	public SituacaoRecebimentoTO getSituacaoRecebimentoTO() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getSituacaoRecebimentoTO();
	}

	public void setSituacaoRecebimentoTO(SituacaoRecebimentoTO situacaoRecebimentoTO) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setSituacaoRecebimentoTO(situacaoRecebimentoTO);
	}

	public Integer getPaginaAtual() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getPaginaAtual();
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setPaginaAtual(paginaAtual);
	}

	/**
	 * Creates an empty ArrayList on demand, so callers get a list to add to; after
	 * setColecaoDeExportacao(null) the next read makes a new empty list.
	 */
	public Collection<ConvenentePessoaTODecorator> getColecaoDeExportacao() {
		if (colecaoDeExportacao == null) {
			colecaoDeExportacao = new ArrayList<ConvenentePessoaTODecorator>();
		}
		return colecaoDeExportacao;
	}

	public void setColecaoDeExportacao(Collection<ConvenentePessoaTODecorator> colecaoDeExportacao) {
		this.colecaoDeExportacao = colecaoDeExportacao;
	}

	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getGrupoClienteRecebimentoTO();
	}

	public void setGrupoClienteRecebimentoTO(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setGrupoClienteRecebimentoTO(grupoClienteRecebimentoTO);
	}


	public void setCodigoTipoPessoa(Integer codigo){
		getExportarDadosDeDebitoRecebimentoTODecorator().setCodigoTipoPessoa(codigo);
	}

	/**
	 * String entry point that converts the text with UtilConversorDeInteger and delegates to the
	 * Integer overload above.
	 */
	public void setCodigoTipoPessoaStr(String codigo){
		this.setCodigoTipoPessoa(UtilConversorDeInteger.converterParaInteger(codigo));
	}

	/**
	 * @return Returns the tipoExportacao.
	 */
	public TipoLeiauteTO getTipoExportacao() {
		return tipoExportacao;
	}
	/**
	 * @param tipoExportacao The tipoExportacao to set.
	 */
	public void setTipoExportacao(TipoLeiauteTO tipoExportacao) {
		this.tipoExportacao = tipoExportacao;
	}
	public String getDestinoArquivoExportacao() {
		return destinoArquivoExportacao;
	}
	public void setDestinoArquivoExportacao(String destinoArquivoExportacao) {
		this.destinoArquivoExportacao = destinoArquivoExportacao;
	}
	public int getQuantidadeRegistrosExportados() {
		return quantidadeRegistrosExportados;
	}
	public void setQuantidadeRegistrosExportados(int quantidadeRegistrosExportados) {
		this.quantidadeRegistrosExportados = quantidadeRegistrosExportados;
	}

	public String getTextoNome() {
		return getExportarDadosDeDebitoRecebimentoTODecorator().getTextoNome();
	}

	public void setTextoNome(String textoNome) {
		getExportarDadosDeDebitoRecebimentoTODecorator().setTextoNome(textoNome);
	}

	public String getNumeroInscricao() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getNumeroInscricao();
	}

	public void setNumeroInscricao(String inscricao) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setNumeroInscricao(inscricao);
	}

	public Integer getCodigoTipoDocumento() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getCodigoTipoDocumento();
	}

	/**
	 * Null input or "0", even with surrounding spaces such as " 0 ", leaves the decorator's
	 * current value untouched. For example, "3" is turned into 3 by novoInteger and stored.
	 */
	public void setCodigoTipoDocumento(String codigoTipoDocumento) {
		if (codigoTipoDocumento != null && !"0".equals(codigoTipoDocumento.trim())) {
			this.getExportarDadosDeDebitoRecebimentoTODecorator().setCodigoTipoDocumento(novoInteger(codigoTipoDocumento));
		}
	}

	public String getTextoIdentificadorDebito() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getTextoIdentificadorDebito();
	}

	public void setTextoIdentificadorDebito(String textoIdentificadorDebito) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setTextoIdentificadorDebito(textoIdentificadorDebito);
	}

	public Integer getCodigoInstituicaoFinanceira() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getCodigoInstituicaoFinanceira();
	}

	/**
	 * The text is converted by the inherited converterParaInteger before it reaches the decorator,
	 * which stores an Integer.
	 */
	public void setCodigoInstituicaoFinanceira(String codigoInstituicaoFinanceira) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setCodigoInstituicaoFinanceira(converterParaInteger(codigoInstituicaoFinanceira));
	}

	public String getTextoIdentificacao() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getTextoIdentificacao();
	}

	public void setTextoIdentificacao(String textoIdentificacao) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setTextoIdentificacao(textoIdentificacao);
	}

	public Long getCodigoContaCorrente() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getCodigoContaCorrente();
	}

	public void setCodigoContaCorrente(Long codigoContaCorrente) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setCodigoContaCorrente(codigoContaCorrente);
	}

	/**
	 * Text view of the same Long that getCodigoContaCorrente returns, converted by
	 * UtilConversorDeLong.
	 */
	public String getCodigoContaCorrenteStr() {
		return UtilConversorDeLong.converterParaString(this.getExportarDadosDeDebitoRecebimentoTODecorator().getCodigoContaCorrente());
	}

	/**
	 * The input is first passed through CalculaDigitoVerificador.tirarTracoPonto and the result
	 * parsed into a Long wrapper. The reassigned parameter only affects this call.
	 */
	public void setCodigoContaCorrenteStr(String codigoContaCorrente) {
		codigoContaCorrente = CalculaDigitoVerificador.tirarTracoPonto(codigoContaCorrente);
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setCodigoContaCorrente(UtilConversorDeLong.converterParaLongWrapper(codigoContaCorrente));
	}


	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getInstituicaoFinanceiraTO();
	}

	public void setInstituicaoFinanceiraTO(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
	}



	public Float getValorTotal() {
		return this.getExportarDadosDeDebitoRecebimentoTODecorator().getValorTotal();
	}

	public void setValorTotal(Float valorTotal) {
		this.getExportarDadosDeDebitoRecebimentoTODecorator().setValorTotal(valorTotal);
	}



	/**
	 * Same rule as the query form: the dataInicial/dataFinal comparison, with message key "MN020",
	 * is registered only when both dates are non-null.
	 */
	protected void doCarregarValidadores() {
		if (this.getDataInicial() != null && this.getDataFinal() != null) {
			adicionarValidadorDeDataMaiorIgualSeValida("dataInicial", "dataFinal", "MN020");
		}
	}

	/**
	 * Returns a new Date on every call, giving the current moment at each read.
	 */
	public Date getHoje(){
		return new Date();
	}

}
