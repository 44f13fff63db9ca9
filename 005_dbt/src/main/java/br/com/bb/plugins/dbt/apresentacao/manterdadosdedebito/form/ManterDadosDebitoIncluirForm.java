/*
 * Collects the input for creating a debit identifier and pushes each value into a lazily created
 * identifier decorator. Most setters take a raw bound value, keep it only if it has the expected
 * type, and otherwise use null. Agreement, financial institution and branch are also kept in local
 * fields whose names the required-field validators use, while the other values are read back from
 * the decorator. setConta splits the typed account text into number and check digit before writing
 * both into the account TO inside the decorator. doCarregarValidadores registers the
 * required-field and account-digit checks against the property names these accessors expose.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form;

import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClienteDebito;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;

/**
 * <p>Implementa&ccedil;&atilde;o do form para a acao ManterDadosDebitoIncluir.</p> 
 *	 
 */
public class ManterDadosDebitoIncluirForm extends PluginFormAbstrato {

	/**
	 * Created on first access through its getter; the delegating accessors write into it, so
	 * setIdentificadorClienteDebitoTODecorator replaces the values entered so far, except the
	 * locally kept agreement, institution and branch.
	 */
	private IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator;
	/**
	 * Kept here as well as pushed into the decorator; replacing the decorator does not clear this
	 * copy.
	 */
	private AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTO;

	/**
	 * Like the branch field, these copies feed their own getters: getConvenioTO and
	 * getInstituicaoFinanceiraTO return these fields, not the decorator's values.
	 */
	private ConvenioTO convenioTO;
	private InstituicaoFinanceiraTO instituicaoFinanceiraTO;
	/**
	 * Account number after setConta has split off the check digit; getConta passes it through
	 * removerCaracteres again.
	 */
	private String conta;
	
	/**
	 * Filled by setDado with the data handed to the form.
	 */
	private Collection<ConvenioDebitoTO> mapConveioDebito;
	private Collection<DadosCadastroClienteDebito> colecaoDadosCadastroClienteDebito;

	
	/**
	 * @return the identificadorClienteDebitoTODecorator
	 */
	public IdentificadorClienteDebitoTODecorator getIdentificadorClienteDebitoTODecorator() {
		
		// Lazy creation from the TO factory; every delegating accessor goes through this getter,
		// so the first call of any of them builds the decorator.
		if(identificadorClienteDebitoTODecorator == null){
			identificadorClienteDebitoTODecorator = getTOFactory().novoIdentificadorClienteDebitoTODecorator();
		}
		
		
		return identificadorClienteDebitoTODecorator;
	}

	/**
	 * @param identificadorClienteDebitoTODecorator the identificadorClienteDebitoTODecorator to set
	 */
	public void setIdentificadorClienteDebitoTODecorator(
			IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		this.identificadorClienteDebitoTODecorator = identificadorClienteDebitoTODecorator;
	}

	/**
	 * @return the agenciaInstituicaoFinanceiraTO
	 */
	public AgenciaInstituicaoFinanceiraTODecorator getAgenciaInstituicaoFinanceiraTO() {
		return agenciaInstituicaoFinanceiraTO;
	}

	/**
	 * @param agencia the agenciaInstituicaoFinanceiraTO to set
	 */
	public void setAgenciaInstituicaoFinanceiraTO(Object agencia) {
		// Any value that is not a branch decorator, null included, is stored as null. The same
		// value goes to the decorator through setAgenciaInstituicaoFinanceiraTODaDecorator, a
		// different method from the one setAgencia uses.
		this.agenciaInstituicaoFinanceiraTO = agencia instanceof AgenciaInstituicaoFinanceiraTODecorator ? (AgenciaInstituicaoFinanceiraTODecorator)agencia : null ;
		getIdentificadorClienteDebitoTODecorator().setAgenciaInstituicaoFinanceiraTODaDecorator(agenciaInstituicaoFinanceiraTO);
	}
	
	/**
	 * @return the convenioTO
	 */
	public ConvenioTO getConvenioTO() {
		return convenioTO;
	}
	
	/**
	 * @return the pessoaTO
	 */
	public PessoaTO getPessoaTO() {
		return getIdentificadorClienteDebitoTODecorator().getPessoaTO();
	}
	
	/**
	 * @param conta the contaCorrenteClienteTO to set
	 */
	public void setContaCorrenteClienteTO(Object conta) {
		// Values of any other type clear the decorator's account to null; no local copy is kept.
		getIdentificadorClienteDebitoTODecorator().setContaCorrenteClienteTO(conta instanceof ContaCorrenteClienteTO ? (ContaCorrenteClienteTO)conta : null);
	}
	
	public void setConvenioTO(Object convenio) {
		// The agreement is kept locally and in the decorator, with null for values of any other
		// type.
		this.convenioTO = convenio instanceof ConvenioTO ? (ConvenioTO)convenio : null;
		getIdentificadorClienteDebitoTODecorator().setConvenioTO(convenioTO);
	}

	/**
	 * @param paginaAtual
	 */
	public void setPaginaAtual(Integer paginaAtual) {
		getIdentificadorClienteDebitoTODecorator().setPaginaAtual(paginaAtual);
	}

	/**
	 * @param pessoaTO the pessoaTO to set
	 */
	public void setPessoaTO(Object pessoaTO) {
		// A PessoaTO is stored as it is, and a PessoaTO2 is copied into a new PessoaTO carrying
		// only its code and name. Anything else, null included, clears the person.
		if(pessoaTO instanceof PessoaTO){
			getIdentificadorClienteDebitoTODecorator().setPessoaTO((PessoaTO)pessoaTO);
		}else if(pessoaTO instanceof PessoaTO2){
			PessoaTO p = new PessoaTO();
			p.setCodigoPessoa(((PessoaTO2)pessoaTO).getCodigoPessoa());
			p.setTextoNome(((PessoaTO2)pessoaTO).getTextoNome());
			getIdentificadorClienteDebitoTODecorator().setPessoaTO(p);
		}else{
			getIdentificadorClienteDebitoTODecorator().setPessoaTO(null);
		}
	}
	
	/**
	 * @param agencia the agencia to set
	 */
	public void setAgencia(Object agencia) {
		// Writes only to the decorator and leaves the local agenciaInstituicaoFinanceiraTO field
		// alone, so getAgenciaInstituicaoFinanceiraTO and getAgencia can return different objects.
		getIdentificadorClienteDebitoTODecorator().setAgenciaInstituicaoFinanceiraTODecorator(agencia instanceof AgenciaInstituicaoFinanceiraTODecorator ? (AgenciaInstituicaoFinanceiraTODecorator)agencia : null);
	}
	
	/**
	 * @return the agencia
	 */
	public AgenciaInstituicaoFinanceiraTODecorator getAgencia() {
		return getIdentificadorClienteDebitoTODecorator().getAgenciaInstituicaoFinanceiraTODecorator();
	}
	
	/**
	 * @param identificacao the identificacao to set
	 */
	public void setIdentificacao(String identificacao) {
		getIdentificadorClienteDebitoTODecorator().setTextoIdentificadorDebito(identificacao);
	}
	
	/**
	 * @return the identificacao
	 */
	public String getIdentificacao() {
		return getIdentificadorClienteDebitoTODecorator().getTextoIdentificadorDebito();
	}

	public void setConta(String conta) {
		
		// A blank space is the digit stored when the input is null or empty.
		char digitoVerificador = ' ';
		if (conta != null && conta.length() > 0) {
			// The last character is taken from the raw input before cleaning, so the X test looks
			// at what was typed, not at the cleaned text.
			String digito = conta.substring(conta.length() - 1);
			conta = UtilString.removerCaracteres(conta);
			// An X digit in either case is kept as typed, e.g. a trailing 'x' stores 'x', and the
			// whole cleaned text stays as the account. Otherwise the last cleaned character is the
			// digit and is cut off, e.g. cleaned text "123456" gives digit '6' and account
			// "12345".
			if ("X".equalsIgnoreCase(digito)) {
				 digitoVerificador = digito.charAt(0);
			}
			else {
				digitoVerificador = conta.charAt(conta.length() -1);
			conta = conta.substring(0, conta.length() -1);				
			}
			
		}

		this.conta = conta;
		
		// The account number is parsed to a Long and written into the id of the account TO held by
		// the decorator's identifier TO; the digit then goes into the same account TO.
		getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().
		setCodigoContaCorrente(UtilConversorDeString.converterParaLong(conta));
		
		// The char is boxed to Character for setDigitoVerificador.
		setDigitoVerificador(digitoVerificador);
	}

	public String getConta() {
		return UtilString.removerCaracteres(conta);
	}

	public void setDigitoVerificador(Character digitoVerificador) {
		getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(digitoVerificador);
	}

	public Character getDigitoVerificador() {
		return getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();
	}
	
	public String getDigitoVerificadorString() {
		// For a Character argument Java picks String.valueOf(Object), so a null digit yields the
		// text "null".
		return String.valueOf(getDigitoVerificador());
	}

	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		return instituicaoFinanceiraTO;
	}

	public void setInstituicaoFinanceiraTO(Object banco) {
		this.instituicaoFinanceiraTO = banco instanceof InstituicaoFinanceiraTO ? (InstituicaoFinanceiraTO) banco : null;
		getIdentificadorClienteDebitoTODecorator().setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
	}
	
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return getIdentificadorClienteDebitoTODecorator().getGrupoClienteRecebimentoTO();
	}

	public void setGrupoClienteRecebimentoTO(Object grupo) {
		getIdentificadorClienteDebitoTODecorator().setGrupoClienteRecebimentoTO(grupo instanceof GrupoClienteRecebimentoTO ? (GrupoClienteRecebimentoTO)grupo : null);
	}
	
	public SituacaoIdentificadorDebitoTO getSituacao() {
		return getIdentificadorClienteDebitoTODecorator().getSituacaoIdentificadorDebitoTO();
	}
	
	public void setSituacao(Object situacao) {
		getIdentificadorClienteDebitoTODecorator().setSituacaoIdentificadorDebitoTO(situacao instanceof SituacaoIdentificadorDebitoTO ? (SituacaoIdentificadorDebitoTO)situacao : null);
	}

	protected void doCarregarValidadores() {
	    // Registers only the checks in camposObrigatorios.
	    camposObrigatorios();
	  }
	
	private void camposObrigatorios() {
		// Uses pessoaTOValida rather than pessoaTO; that getter returns null for a person without
		// a code, so such a person counts as missing.
		adicionarValidadorDeObrigatoriedadeParaObjeto("pessoaTOValida", "Cliente");
		adicionarValidadorDeObrigatoriedadeParaObjeto("convenioTO", "Convênio");
		adicionarValidadorDeObrigatoriedadeParaObjeto("instituicaoFinanceiraTO", "Instituição Financeira");
		adicionarValidadorDeObrigatoriedadeParaObjeto("agenciaInstituicaoFinanceiraTO", "Agência");
		adicionarValidadorDeObrigatoriedadeParaString("conta", "Conta");
		// Checks the conta and digitoVerificador properties together, under the code given as the
		// third argument.
		adicionarValidadorDeDigitoContaCorrente("conta", "digitoVerificador", "MN065");
		adicionarValidadorDeObrigatoriedadeParaString("identificacao", "Identificação para Débito");
		adicionarValidadorDeObrigatoriedadeParaObjeto("situacao", "Situação");
		
	}

	public IdentificadorClienteDebitoTODecorator getIdentificadorEditar() {
		return getIdentificadorClienteDebitoTODecorator().getIdentificadorEditar();
	}

	public void setIdentificadorEditar(Object identificador) {
		getIdentificadorClienteDebitoTODecorator().setIdentificadorEditar(identificador instanceof IdentificadorClienteDebitoTODecorator ? (IdentificadorClienteDebitoTODecorator)identificador : null);
		
	}

	public void setIdentificadorClienteDebitoTO(Object to) {
		// Replaces the whole TO inside the decorator; setConta and the digit accessors then write
		// into this new TO's account.
		getIdentificadorClienteDebitoTODecorator().setIdentificadorClienteDebitoTO(to instanceof IdentificadorClienteDebitoTO ? (IdentificadorClienteDebitoTO)to : null);
		
	}

	public Collection<ConvenioDebitoTO> getMapConveioDebito() {
		return mapConveioDebito;
	}

	public void setMapConveioDebito(Collection<ConvenioDebitoTO> mapConveioDebito) {
		this.mapConveioDebito = mapConveioDebito;
	}

	/**
	 * @return the colecaoDadosCadastroClienteDebito
	 */
	public Collection<DadosCadastroClienteDebito> getColecaoDadosCadastroClienteDebito() {
		return colecaoDadosCadastroClienteDebito;
	}

	/**
	 * @param colecaoDadosCadastroClienteDebito the colecaoDadosCadastroClienteDebito to set
	 */
	public void setColecaoDadosCadastroClienteDebito(
			Collection<DadosCadastroClienteDebito> colecaoDadosCadastroClienteDebito) {
		this.colecaoDadosCadastroClienteDebito = colecaoDadosCadastroClienteDebito;
	}

	@Override
	public void setDado(Object dado) {
		// Unchecked cast: a value that is not a Collection throws ClassCastException here, and the
		// element type is not checked.
		setMapConveioDebito((Collection<ConvenioDebitoTO>)dado);
		
	}
	
	public PessoaTO getPessoaTOValida() {
		// Returns the person only when it has a code, e.g. a person bound from a PessoaTO2 whose
		// code is null yields null.
		return getPessoaTO().getCodigoPessoa() != null ? getPessoaTO() : null;
	}

	public void setPessoaTOValida(Object pessoaTO) {
		// Goes through setPessoaTO, so the same type conversion applies.
		this.setPessoaTO(pessoaTO);
		
	}

	
	
}
