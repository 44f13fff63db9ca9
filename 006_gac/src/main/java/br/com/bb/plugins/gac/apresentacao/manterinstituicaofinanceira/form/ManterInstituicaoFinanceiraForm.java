/*
 * Backs the financial-institution maintenance screen. The code, name, type, page and TO accessors
 * delegate to an InstituicaoFinanceiraTODecorator created lazily from the TO factory, so the form
 * keeps no copy of those values itself. A PaginadorTO supplies the page of results, its total
 * count and its record collection, while first and max are plain holders. Validators make code and
 * name mandatory, and limpar blanks those same two fields.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;

import java.util.Collection;

public class ManterInstituicaoFinanceiraForm extends PluginFormAbstrato {

	private InstituicaoFinanceiraTODecorator instituicaoFinanceiraTODecorator;
	private Collection<InstituicaoFinanceiraTO> colecao;
	private Integer first;
	private Integer max;
	private PaginadorTO paginadorTO;
	private String mensagem;

	public PaginadorTO getPaginadorTO() {
		return paginadorTO;
	}

	/**
	 * The argument must be non-null; its total and its record collection are pushed into the form
	 * at once, replacing any collection set before.
	 */
	public void setPaginadorTO(PaginadorTO paginadorTO) {
		this.paginadorTO = paginadorTO;
		setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		this.setColecao(paginadorTO.getColecaoDeRegistros());
	}

	public Integer getPaginaAtual() {
		return getInstituicaoFinanceiraTODecorator().getPaginaAtual();
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getInstituicaoFinanceiraTODecorator().setPaginaAtual(paginaAtual);
	}

	public Integer getFirst() {
		return first;
	}

	public void setFirst(Integer first) {
		this.first = first;
	}

	public Integer getMax() {
		return max;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public InstituicaoFinanceiraTODecorator getInstituicaoFinanceiraTODecorator() {
		if (instituicaoFinanceiraTODecorator == null) {
			instituicaoFinanceiraTODecorator = getTOFactory().novoInstituicaoFinanceiraTODecorator();
		}
		return instituicaoFinanceiraTODecorator;
	}

	public void setInstituicaoFinanceiraTODecorator(InstituicaoFinanceiraTODecorator instituicaoFinanceiraTODecorator) {
		this.instituicaoFinanceiraTODecorator = instituicaoFinanceiraTODecorator;
	}

	/**
	 * Falls back to the paginator's records when no collection was set, which needs setPaginadorTO
	 * to have run first.
	 */
	public Collection<InstituicaoFinanceiraTO> getColecao() {
		if (colecao == null) {
			colecao = this.getPaginadorTO().getColecaoDeRegistros();
		}
		return colecao;
	}

	public void setColecao(Collection<InstituicaoFinanceiraTO> colecao) {
		this.colecao = colecao;
	}

	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		return getInstituicaoFinanceiraTODecorator().getInstituicaoFinanceiraTO();
	}

	public void setInstituicaoFinanceiraTO(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		getInstituicaoFinanceiraTODecorator().setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
	}

	/**
	 * A code of 0 is shown as an empty string so an unset field renders blank; any other code,
	 * e.g. 341, becomes "341".
	 */
	public String getCodigoInstituicaoFinanceira() {
		return String.valueOf((getInstituicaoFinanceiraTODecorator().getCodigoInstituicaoFinanceira()) == 0 ? "" : getInstituicaoFinanceiraTODecorator().getCodigoInstituicaoFinanceira());
	}

	public String getTextoNomeInstituicaoFinanceira() {
		return getInstituicaoFinanceiraTODecorator().getTextoNomeInstituicaoFinanceira();
	}

	public void setCodigoInstituicaoFinanceira(String codigoInstituicaoFinanceira) {
		getInstituicaoFinanceiraTODecorator().setCodigoInstituicaoFinanceira(codigoInstituicaoFinanceira);
	}

	public void setTextoNomeInstituicaoFinanceira(String textoNomeInstituicaoFinanceira) {
		getInstituicaoFinanceiraTODecorator().setTextoNomeInstituicaoFinanceira(textoNomeInstituicaoFinanceira);
	}

	@Override
	protected void doCarregarValidadores() {
		// Each validator is keyed by the property name used by the getters above, paired with a
		// display label.
		adicionarValidadorDeObrigatoriedadeParaString("codigoInstituicaoFinanceira", "C\u00f3digo Institui\u00e7\u00e3o Financeira");
		adicionarValidadorDeObrigatoriedadeParaString("textoNomeInstituicaoFinanceira", "Nome Institui\u00e7\u00e3o Financeira");
	}

	@Override
	public void limpar() {
		setCodigoInstituicaoFinanceira("");
		setTextoNomeInstituicaoFinanceira("");
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public void setTipoInstituicaoFinanceira(Object tipoInstituicaoFinanceira) {
		// The value is parsed from its string form, so 0 selects COMPE and 1 selects ISPB. Any
		// other number leaves the type unchanged, and a non-numeric value makes Integer.parseInt
		// throw NumberFormatException.
		int tipo = Integer.parseInt(tipoInstituicaoFinanceira.toString());
		if(tipo == 0){
			getInstituicaoFinanceiraTODecorator().setTipoInstituicaoFinanceira("COMPE");
		}else if(tipo == 1){
			getInstituicaoFinanceiraTODecorator().setTipoInstituicaoFinanceira("ISPB");
		}
	}

	public String getTipoInstituicaoFinanceira() {
	    return getInstituicaoFinanceiraTODecorator().getTipoInstituicaoFinanceira();
	}
	
	public void setInstituicaoPagamento(boolean instituicaoPagamento) {
		// Checked stores COD_INSTITUICAO_PAGAMENTO in the decorator's TO, and unchecked stores
		// null rather than another code, so getInstituicaoPagamento returns null for non-payment
		// institutions.
		Character cod = instituicaoPagamento ? InstituicaoFinanceiraTO.COD_INSTITUICAO_PAGAMENTO : null;
		getInstituicaoFinanceiraTO().setInstituicaoPagamento(cod);
	}
	
	public Character getInstituicaoPagamento() {
		return getInstituicaoFinanceiraTO().getInstituicaoPagamento();
	}
}
