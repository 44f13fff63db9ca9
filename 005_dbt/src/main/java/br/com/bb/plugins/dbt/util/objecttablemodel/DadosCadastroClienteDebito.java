/*
 * Presents one client debit identifier as an eight-column table row. Bank, branch and account text
 * are computed once in the constructor and then held in fields. Name, agreement, debit identifier,
 * status and group are read live from the wrapped decorator on each getColumn call, so changes to
 * those values in the decorator show up at once. getTO returns the same decorator for callers that
 * need the underlying object.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.string.UtilString;

public class DadosCadastroClienteDebito extends IObjectTableModel {

	private IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator;
	
	/**
	 * The decorator must be non-null, since it is dereferenced right away. When its branch code is
	 * null, bank, branch and account stay null. Otherwise the institution and account codes must
	 * also be present, because toString is called on both. A branch code of 1234 with check digit
	 * 5 gives "1234-5", and with no digit just "1234"; the account follows the same rule.
	 */
	public DadosCadastroClienteDebito(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator){
		this.setIdentificadorClienteDebitoTODecorator(identificadorClienteDebitoTODecorator);
		if(identificadorClienteDebitoTODecorator.getCodigoAgencia() != null){
			this.agencia = identificadorClienteDebitoTODecorator.getCodigoAgencia().toString();
			if (identificadorClienteDebitoTODecorator.getDigitoVerificadorAgencia() != null){
				this.agencia = this.agencia + "-" + identificadorClienteDebitoTODecorator.getDigitoVerificadorAgencia();
			}
			this.banco   = UtilString.completarAEsquerda(identificadorClienteDebitoTODecorator.getCodigoInstituicaoFinanceira().toString(),"0",3);
			this.contacorrente = identificadorClienteDebitoTODecorator.getCodigoContaCorrente().toString();
			if(identificadorClienteDebitoTODecorator.getDigitoVerificadorContaCorrente()!= null){
				this.contacorrente = this.contacorrente + "-" + identificadorClienteDebitoTODecorator.getDigitoVerificadorContaCorrente();
			}
		}

	}

	
	/**
	 * These initializers run before the constructor body even though they appear after it, so they
	 * do not wipe the values the constructor assigns.
	 */
	private String convenio = null;
	private String identDebito = null;
	private String banco = null;
	private String agencia = null;
	private String contacorrente = null;
	private String situacao = null;
	private String grupo = null;


	/**
	 * Column order is fixed: name, agreement, debit identifier, bank, branch, account, status,
	 * group. Any other index gives null.
	 */
	public Object getColumn(int column) {
		switch(column) {
		case 0: return getNomeCliente();
		case 1: return getConvenio();
		case 2: return getIdentDebito();
		case 3: return getBanco();
		case 4: return getAgencia();
		case 5: return getContacorrente();
		case 6: return getSituacao();
		case 7: return getGrupo();
		default: return null;
		}

	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getContacorrente() {
		return contacorrente;
	}

	public void setContacorrente(String contacorrente) {
		this.contacorrente = contacorrente;
	}


	/**
	 * Returns an Integer from the agreement key rather than the String field, so column 1 holds a
	 * number. Every link in the chain must be non-null.
	 */
	public Integer getConvenio() {
		return this.getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getId().getNumeroConvenio();
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getGrupo() {
		return this.getIdentificadorClienteDebitoTODecorator().getGrupoClienteRecebimentoTO().getTextoDescricao();
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public String getIdentDebito() {
		return this.getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
	}

	public void setIdentDebito(String identDebito) {
		this.identDebito = identDebito;
	}

	public String getSituacao() {
		return this.getIdentificadorClienteDebitoTODecorator().getSituacaoIdentificadorDebitoTO().getTextoDescricao();
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public PluginTOAbstrato getTO() {
		return identificadorClienteDebitoTODecorator;
	}

	public IdentificadorClienteDebitoTODecorator getIdentificadorClienteDebitoTODecorator() {
		return identificadorClienteDebitoTODecorator;
	}

	public void setIdentificadorClienteDebitoTODecorator(
			IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		this.identificadorClienteDebitoTODecorator = identificadorClienteDebitoTODecorator;
	}
	
	public String getNomeCliente(){
		return this.getIdentificadorClienteDebitoTODecorator().getTextoNome();
	}
	public void setNomeCliente(String nomeCliente){
		this.getIdentificadorClienteDebitoTODecorator().setTextoNome(nomeCliente);
	}

}
