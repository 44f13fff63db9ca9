/*
 * Holds the agency maintenance screen state: one agency transfer object being edited, the paging
 * and sorting decorator sent to the listing facade, and the current page of results. getAgenciaTO
 * and the decorator getter create their objects lazily, so neither ever returns null. The agency
 * code setter and the check-digit setter both branch on the institution code already stored, so
 * setCodigoInstituicaoFinanceira must run before them.
 */
package br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectAgenciaInstituicaoFinanceira;

import java.util.Collection;
import java.util.List;

public class ManterAgenciaInstituicaoFinanceiraForm extends PluginFormAbstrato {

	private AgenciaInstituicaoFinanceiraTO agenciaTO;
	private AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTODecorator;
	private Collection<AgenciaInstituicaoFinanceiraTO> colecao;
	private String nomeAgencia;
	private Integer first;
	private Integer max;
	private PaginadorTO paginadorTO;
	private String mensagem;
	/**
	 * Raw check-digit text for institutions other than 1; it is stored only when the setter sees
	 * an institution code above 1.
	 */
	private String codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira;

	/**
	 * The sorting accessors delegate to the decorator, so sort settings travel with the listing
	 * request.
	 */
	@Override
	public String getNomeColunaOrdenada() {
		return getAgenciaInstituicaoFinanceiraTODecorator().getNomeColunaOrdenada();
	}

	@Override
	public String getTipoOrdenacao() {
		return getAgenciaInstituicaoFinanceiraTODecorator().getTipoOrdenacao();
	}

	@Override
	public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
		getAgenciaInstituicaoFinanceiraTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
	}

	@Override
	public void setTipoOrdenacao(String tipoOrdenacao) {
		getAgenciaInstituicaoFinanceiraTODecorator().setTipoOrdenacao(tipoOrdenacao);
	}

	public PaginadorTO getPaginadorTO() {
		return paginadorTO;
	}

	/**
	 * Besides keeping the paginator, this copies its total into the inherited record count and
	 * replaces any cached collection.
	 */
	public void setPaginadorTO(PaginadorTO paginadorTO) {
		this.paginadorTO = paginadorTO;
		setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		setColecao(paginadorTO.getColecaoDeRegistros());
	}

	public AgenciaInstituicaoFinanceiraTODecorator getAgenciaInstituicaoFinanceiraTODecorator() {
		if (agenciaInstituicaoFinanceiraTODecorator == null)
			agenciaInstituicaoFinanceiraTODecorator = getTOFactory().novoAgenciaInstituicaoFinanceiraTODecorator();
		return agenciaInstituicaoFinanceiraTODecorator;
	}

	public void setAgenciaInstituicaoFinanceiraTODecorator(
			AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTODecorator) {
		this.agenciaInstituicaoFinanceiraTODecorator = agenciaInstituicaoFinanceiraTODecorator;
	}

	public Integer getPaginaAtual() {
		return getAgenciaInstituicaoFinanceiraTODecorator().getPaginaAtual();
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getAgenciaInstituicaoFinanceiraTODecorator().setPaginaAtual(paginaAtual);
	}

	/**
	 * Lazily creates an empty agency transfer object, which gives the actions and the field
	 * accessors below something to fill.
	 */
	public AgenciaInstituicaoFinanceiraTO getAgenciaTO() {
		if (agenciaTO == null)
			this.agenciaTO = getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
		return agenciaTO;
	}

	public String getNomeAgencia() {
		return nomeAgencia;
	}

	/**
	 * A missing id, a null code and a code of 0 all count as absent and return null.
	 */
	public Integer getCodigoAgenciaInstituicaoFinanceira() {
		if (getAgenciaTO().getId() == null || getAgenciaTO().getId().getCodigoAgencia() == null || getAgenciaTO().getId().getCodigoAgencia().intValue() == 0)
			return null;
		else
			return getAgenciaTO().getId().getCodigoAgencia();
	}

	public void setCodigoAgenciaInstituicaoFinanceira(String agencia) {
		// Precondition: agencia is non-null. A lone dash, after trimming, leaves the code and
		// digit unchanged.
		if(agencia.trim().equals("-")) return;
		// Para a instituição de código 1 o último caractere informado é o dígito verificador
		if(getCodigoInstituicaoFinanceira() != null && getCodigoInstituicaoFinanceira().intValue() == 1)
		{
			String agTemp = "";
			if(agencia.length()>2){
				Character digito = agencia.charAt(agencia.length()-1);
				// The last two characters are cut from the code, which assumes one separator
				// before the digit. For example, "1234-5" gives code text "1234" and digit '5'.
				agTemp = agencia.substring(0, agencia.length()-2);
				this.getAgenciaInstituicaoFinanceiraTOId().setCodigoAgencia(novoInteger(agTemp));
				this.setDigitoVerificadorAgencia(digito);
			}
			else
			{
				// Input of two characters or fewer, such as "7", becomes code text "7" with digit
				// '0'.
				this.getAgenciaInstituicaoFinanceiraTOId().setCodigoAgencia(novoInteger(agencia.trim().replace("-", "")));
				this.setDigitoVerificadorAgencia('0');
			}
			
		}
		else
		{
		// For other institutions, or when none is set yet, dashes are removed and the whole text
		// becomes the code; the digit is not touched here.
		this.getAgenciaInstituicaoFinanceiraTOId().setCodigoAgencia(novoInteger(agencia.trim().replace("-", "")));
		}
	}
	
	/**
	 * Null or empty text stores a blank ' ' digit; otherwise only the first character is kept, so
	 * "7A" stores '7'.
	 */
	private void definaDigitoVerificadorAgenciaOutraInstituicao() {
		if(codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira == null)
			this.setDigitoVerificadorAgencia(' ');
		else if(codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira.equals(""))
			this.setDigitoVerificadorAgencia(' ');
		else
			this.setDigitoVerificadorAgencia(codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira.charAt(0));
	}

	public Character getDigitoVerificadorAgencia() {
		return getAgenciaTO().getDigitoVerificadorAgencia();
	}

	public String getDigitoVerificadorAgenciaString() {
		return String.valueOf(this.getDigitoVerificadorAgencia());
	}

	public void setDigitoVerificadorAgencia(Character digito) {
		getAgenciaTO().setDigitoVerificadorAgencia(digito);
	}

	public AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
		if (getAgenciaTO().getId() == null) {
			AgenciaInstituicaoFinanceiraTOId id = getTOFactory().novoAgenciaInstituicaoFinanceiraTOId();
			getAgenciaTO().setId(id);
		}
		return getAgenciaTO().getId();
	}

	public Integer getCodigoInstituicaoFinanceira() {
		if (getAgenciaTO().getInstituicaoFinanceiraTO() == null
				|| getAgenciaTO().getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira() == null)
			return null;
		else
			return getAgenciaTO().getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
	}

	/**
	 * Anything that is not an InstituicaoFinanceiraTO, null included, clears the institution.
	 */
	public void setCodigoInstituicaoFinanceira(Object instituicao) {
		getAgenciaTO().setInstituicaoFinanceiraTO(instituicao instanceof InstituicaoFinanceiraTO ? (InstituicaoFinanceiraTO) instituicao : null);
	}

	public String getNomeAgenciaInstituicaoFinanceira() {
		return getAgenciaTO().getTextoDescricao();
	}

	public void setNomeAgenciaInstituicaoFinanceira(String textoDescricao) {
		getAgenciaTO().setTextoDescricao(textoDescricao);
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

	/**
	 * Validators are built from the current state. The check-digit validator under key MN064 is
	 * added only when an agency code is present and the institution is 1.
	 */
	@Override
	protected void doCarregarValidadores() {
		adicionarValidadorDeObrigatoriedadeParaObjeto("codigoInstituicaoFinanceira",
				"Código Instituição Financeira");
		adicionarValidadorDeObrigatoriedadeParaObjeto("codigoAgenciaInstituicaoFinanceira",
				"Código Agência Instituição Financeira");
		adicionarValidadorDeObrigatoriedadeParaString("nomeAgenciaInstituicaoFinanceira",
				"Nome da Agência");
		if(this.getCodigoAgenciaInstituicaoFinanceira() != null  && this.getCodigoInstituicaoFinanceira() != null && 1 == this.getCodigoInstituicaoFinanceira().intValue())
			adicionarValidadorDeAgencia("codigoAgenciaInstituicaoFinanceira","digitoVerificadorAgencia","MN064");
	}

	/**
	 * Falls back to the paginator's collection when none has been set.
	 */
	public Collection<AgenciaInstituicaoFinanceiraTO> getColecao() {
		if(this.colecao == null)
			this.colecao = this.getPaginadorTO().getColecaoDeRegistros();
		return this.colecao;
	}

	public void setColecao(Collection<AgenciaInstituicaoFinanceiraTO> colecao) {
		this.colecao = colecao;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public void setAgenciaTO(AgenciaInstituicaoFinanceiraTO agenciaTO) {
		this.agenciaTO  = agenciaTO;
	}
	
	/**
	 * Only the first element's agency object is taken; a null or empty list leaves the current one
	 * unchanged.
	 */
	public void setAgenciaTO(List<IObjectAgenciaInstituicaoFinanceira> lista) {
		if(lista != null && lista.iterator().hasNext())
			this.agenciaTO = lista.iterator().next().getAgenciaInstituicaoFinanceiraTO();
	}

	/**
	 * A null code, which includes a stored 0, is passed to converterParaString as 0.
	 */
	public String getCodigoAgenciaInstituicaoFinanceiraString() {
		int codigo = this.getCodigoAgenciaInstituicaoFinanceira() == null ? 0 :  this.getCodigoAgenciaInstituicaoFinanceira().intValue();
		return converterParaString(codigo);
	}

	public String getCodigoInstituicaoFinanceiraString() {
		int codigo = this.getCodigoInstituicaoFinanceira() == null ? 0 :  this.getCodigoInstituicaoFinanceira().intValue();
		return converterParaString(codigo);
	}

	
	public String getCodigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira() {
		return codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira;
	}

	/**
	 * For institution 1 or no institution, the call is ignored, and the digit keeps whatever the
	 * agency-code setter stored.
	 */
	public void setCodigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira(
			String codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira_) {
		if (this.getCodigoInstituicaoFinanceira() != null && this.getCodigoInstituicaoFinanceira().intValue() > 1){
			this.codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira = codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira_;
			definaDigitoVerificadorAgenciaOutraInstituicao();
		}
	}
}
