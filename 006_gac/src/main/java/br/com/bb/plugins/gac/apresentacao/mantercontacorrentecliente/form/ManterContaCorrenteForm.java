/*
 * Holds the state of the checking-account maintenance screen and registers its validation rules.
 * The account text typed by the user lives in codigoContaCorrente, together with its separators
 * and check digit. During inclusion, doCarregarValidadores splits off the digit and stores both
 * parts in the lazily created ContaCorrenteClienteTODecorator. It then verifies the digit for
 * institution code 1 and asks the facade whether the person already has that account. The setters
 * for institution, agency, description, digit and status write straight into the decorator's TO
 * rather than into fields here. Actions read this form and write results back into mensagem and
 * tipoMensagem.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.reflexao.UtilReflexaoGet;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManterContaCorrenteForm extends PluginFormAbstrato {
	private static final long serialVersionUID = 1L;
	private String nomePessoa;
	private Integer codigoPessoa;
	
	private String numeroDaConta = null;
	private List<ContaCorrenteClienteTO> lista;
	private Collection<ContaCorrenteClienteTODecorator> listaContaCorrenteClienteTODecorator;
	private ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator;
	private PaginadorTO paginadorTO;
	private ConvenentePessoaTO convenentePessoaTO;
	
	private String mensagem;
	/**
	 * Created on the first getContext call, so that getter never returns null.
	 */
	private Map context;
	/**
	 * Compared with Constants.INCLUIR in validarCamposBasicos; validators are added only for that
	 * value.
	 */
	private int acao;
	/**
	 * Set by the actions to Constants.SUCESSO or Constants.ERRO to classify the text in mensagem.
	 */
	private int tipoMensagem;
	private PessoaTO pessoaTO;
	/**
	 * Holds the account exactly as typed, for example "1234.5-6", including dots, dash and the
	 * trailing check digit. The setter turns null into "".
	 */
	private String codigoContaCorrente;
	private String textoDescricaoContaCorrente;
	private boolean bancoSelecionado = true;
	private char codigoDigitoVerificadorContaOutraInstituicaoFinanceira;
	
	@Override
	protected void doCarregarValidadores(){
		validarCamposBasicos();
	}

	/**
	 * For any acao other than Constants.INCLUIR, no rule is added here.
	 */
	private void validarCamposBasicos() {
		if (getAcao() == Constants.INCLUIR) {	
			adicionarValidadorDeObrigatoriedadeParaObjeto("codigoInstituicaoFinanceira", "Instituição Financeira");
			adicionarValidadorDeObrigatoriedadeParaObjeto("codigoAgenciaInstituicaoFinanceira", "Agência");
			// The account rules are added last. They read agency and institution back from the
			// decorator.
			adicionarValidadorDeObrigatoriedadeParaCamposContaCorrente("Conta");

		}
	}
	
	/**
	 * Builds an id from the decorator's agency and institution plus the account number without its
	 * check digit. It then asks a new facade whether pessoaTO already has that account, and a
	 * match adds an error on textoConta. A non-numeric account skips this check; the format error
	 * is reported by adicionaValidadorContaCorrente, which runs first.
	 */
	protected void adicionarValidadorDeExistenciaContaCorrente(){
		ContaCorrenteClienteTOId id = new ContaCorrenteClienteTOId();
		id.setCodigoAgencia(getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().getCodigoAgencia());
		try {
			id.setCodigoContaCorrente(getContaSemDv(getCodigoContaCorrente()));
		} catch (NumberFormatException nfe) {
			return;
		}
		id.setCodigoInstituicaoFinanceira(getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().getCodigoInstituicaoFinanceira());
		
		ContaCorrenteClienteTO contaExistente = new ContaCorrenteClienteTO();
		contaExistente.setPessoaTO(getPessoaTO());
		contaExistente.setId(id);
		if(FacadeFactory.getInstancia().novoManterContaCorrenteFacade().contaJaExisteParaPessoa(contaExistente)){
			String mensagem = "Conta Corrente já cadastrada para essa pessoa.";
			adicionarValidador("textoConta",mensagem );
		}
	}

	
	/**
	 * Strips dots and dashes, drops the last character as the check digit and parses the rest.
	 * Example: "1234.5-6" becomes "123456", then "12345", returning 12345L. A non-numeric
	 * remainder throws NumberFormatException.
	 */
	private Long getContaSemDv(String codigoContaCorrente){
		String contaSemDv = codigoContaCorrente.replace(".", "")
												.replace("-","");
		return Long.parseLong(contaSemDv.substring(0, contaSemDv.length() -1));
	}

	/**
	 * Reads the property by reflection. A missing or empty value adds the required-field message.
	 * A single character is taken as a lone digit and gets a size rule with the invalid-digit
	 * text. Anything longer goes through the digit check and then the duplicate check.
	 */
	protected void adicionarValidadorDeObrigatoriedadeParaCamposContaCorrente(String propriedade){
		Object valor = getValor(propriedade);
		if (!isReferencia(valor) || (UtilObjeto.isString(valor) && UtilString.isVazio((String)valor))) {
			adicionarValidadorDeObrigatoriedadeParaString(propriedade, "Conta Corrente de preenchimento obrigatório.");
		}else{
			if(valor.toString().length() ==1 ){
				adicionarValidadorDeTamanhoString(propriedade, "Dígito verificador inválido", 1);
			} else {
				adicionaValidadorContaCorrente();
				adicionarValidadorDeExistenciaContaCorrente();
			}
		}
	}
	
	protected void adicionarValidadorDeObrigatoriedadeContaCorrente(String valor,String nome){
		if( valor == null || valor.equals("") )	{
			
			String mensagem = getUtilMensagem().getValidacaoObrigatorio(nome);
			adicionarValidador(valor,mensagem);
		}
	}
	
	
	/**
	 * Splits the typed account into number and check digit and stores both on the decorator. If
	 * any "X" is present, the digit is X and every X is removed; otherwise the last character is
	 * the digit. Examples: "1234.5-6" gives '6' and 12345, and "12345-X" gives 'X' and 12345.
	 */
	protected void adicionaValidadorContaCorrente(){
		
		String dv = "";
		String textoSomenteConta = null;
		String contaCorrenteSemCaracterEspecial = getConta().replace(".", "")
				   											.replace("-", "");
		
		if (contaCorrenteSemCaracterEspecial.contains("X")) {
			textoSomenteConta = contaCorrenteSemCaracterEspecial.replace("X", "");
			dv = "X";
			setDVContaCorrente(dv);
		} else {
			char ultimoDigito = contaCorrenteSemCaracterEspecial.charAt(contaCorrenteSemCaracterEspecial.length()-1);
			dv = String.valueOf(ultimoDigito);
			setDVContaCorrente(dv);
			textoSomenteConta = contaCorrenteSemCaracterEspecial.substring(0, contaCorrenteSemCaracterEspecial.length()-1);
		}

			// Parsing fails when the account contains letters other than X, or when no number is
			// left. In that case the user sees a popup, textoConta gets an error, and the later
			// checks are skipped, so the decorator keeps its previous account number.
			try {
				getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setCodigoContaCorrente(Long.parseLong(textoSomenteConta));
			} catch (NumberFormatException nfe) {
				// If the number is not numeric, the user sees a popup and a form validator is
				// added here.
				adicionarValidadorContaNumerica();
				adicionarValidador("textoConta", "Conta corrente inválida.");
				nfe.printStackTrace();
				return;
			}
		
		// The check-digit algorithm runs only when the institution code is 1; for other codes the
		// typed digit is accepted as is. The number checked here is derived again from
		// codigoContaCorrente.
		if (getCodigoInstituicaoFinanceira() ==  1 ) {
			if (!CalculaDigitoVerificador.verificaContaCorrente(Long.toString(getContaSemDv(getCodigoContaCorrente())), getDv().toString())) {
				String mensagem = "Dígito da conta corrente inválido.";
				adicionarValidador("textoConta",mensagem );
			}
		}
		// A null or blank digit, such as the ' ' placeholder set for institution code 1, makes the
		// DV field required.
		if (getDv()==null || getDv()==' ' ) {
			adicionarValidadorDeObrigatoriedadeParaObjeto("codigoDigitoVerificadorContaOutraInstituicaoFinanceira", "DV");
		}
	}
	
	/**
	 * Returns the digit held on the decorator's TO, which is null until a digit is set. This
	 * differs from the static getDv(String), which works on raw text.
	 */
	public Character getDv() {
		return getContaCorrenteClienteTODecorator().
			getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();
	}
	
	/**
	 * Shows the text in a popup right away, in addition to the form error that the caller adds.
	 */
	private void adicionarValidadorContaNumerica() {
		String mensagem = getUtilMensagem().getMensagem("Dígito da conta corrente inválido.");
		BBJPopupMensagem.exibirMensagem(mensagem);
	}
	
	/**
	 * An empty name returns null without a lookup. A reflection failure is logged and also yields
	 * null, which the caller treats as a missing value.
	 */
	private Object getValor(String propriedade){
		Object valor = null;
		if (!UtilString.isVazio(propriedade)){
			try{
				valor = UtilReflexaoGet.get(this, propriedade);
			}
			catch (ReflexaoException e){
				Log.getInstance().logInfo(new StringBuilder("Não foi possível recuperar o valor do atributo ").append(propriedade).append(" do FORM ").append(UtilObjeto.getNome(this)).toString());
				Log.getInstance().logMsg(e);
			}
		}
		
		return valor;
	}

	/**
	 * @return the codigoPessoa
	 */
	public Integer getCodigoPessoa() {
		return codigoPessoa;
	}


	/**
	 * @param codigoPessoa the codigoPessoa to set
	 */
	public void setCodigoPessoa(Integer codigoPessoa) {
		this.codigoPessoa = codigoPessoa;
	}


	/**
	 * @return the convenentePessoaTO
	 */
	public ConvenentePessoaTO getConvenentePessoaTO() {
		return convenentePessoaTO;
	}


	/**
	 * @param convenentePessoaTO the convenentePessoaTO to set
	 */
	public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO) {
		this.convenentePessoaTO = convenentePessoaTO;
	}


	/**
	 * @return the lista
	 */
	public List<ContaCorrenteClienteTO> getLista() {
		return lista;
	}


	/**
	 * @param lista the lista to set
	 */
	public void setLista(List<ContaCorrenteClienteTO> lista) {
		this.lista = lista;
	}


	/**
	 * @return the contaCorrenteClienteTODecorator
	 */
	public ContaCorrenteClienteTODecorator getContaCorrenteClienteTODecorator() {
		// Because the decorator is created on first access, every accessor that goes through it
		// works even if none was set. Setting null only causes a new one to be created on the next
		// call.
		if(contaCorrenteClienteTODecorator==null){
			contaCorrenteClienteTODecorator = new ContaCorrenteClienteTODecorator();
		}
		return contaCorrenteClienteTODecorator;
	}


	/**
	 * @param contaCorrenteClienteTODecorator the contaCorrenteClienteTODecorator to set
	 */
	public void setContaCorrenteClienteTODecorator(
			ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator) {
		this.contaCorrenteClienteTODecorator = contaCorrenteClienteTODecorator;
	}


	/**
	 * @return the paginatorTO
	 */
	public PaginadorTO getPaginatorTO() {
		return paginadorTO;
	}


	/**
	 * @param paginatorTO the paginatorTO to set
	 */
	public void setPaginatorTO(PaginadorTO paginatorTO) {
		this.paginadorTO = paginatorTO;
		setTotalDeRegistros(paginatorTO.getTotalDeRegistros());
	}


	/**
	 * @param paginaAtual the paginaAtual to set
	 */
	public void setPaginaAtual(Integer paginaAtual) {
		getContaCorrenteClienteTODecorator().setPaginaAtual(paginaAtual);
	}

	/**
	 * @return the paginaAtual
	 */
	public Integer getPaginaAtual() {
		return getContaCorrenteClienteTODecorator().getPaginaAtual();
	}

	/**
	 * @return the listaContaCorrenteClienteTODecorator
	 */
	public Collection<ContaCorrenteClienteTODecorator> getListaContaCorrenteClienteTODecorator() {
		return listaContaCorrenteClienteTODecorator;
	}


	/**
	 * @param listaContaCorrenteClienteTODecorator the listaContaCorrenteClienteTODecorator to set
	 */
	public void setListaContaCorrenteClienteTODecorator(
			Collection<ContaCorrenteClienteTODecorator> listaContaCorrenteClienteTODecorator) {
		this.listaContaCorrenteClienteTODecorator = listaContaCorrenteClienteTODecorator;
	}
	
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}	
	
	/**
	 * Removes dots and dashes, then drops the last character, so "1234.5-6" returns "12345". An
	 * empty input throws StringIndexOutOfBoundsException.
	 */
	protected static String separarContaDoDV(String conta){
		conta = conta.replace(".", "").replace("-","");
		return conta.substring(0, conta.length() - 1);
	}
	
	/**
	 * Returns the last character as a string without removing separators, so "1234-5" returns "5".
	 */
	protected static String getDv(String conta){
		return conta.substring(conta.length() - 1, conta.length());
	}

	/**
	 * Copies only the institution code from the given TO into the decorator's id.
	 */
	public void setCodigoInstituicaoFinanceira(InstituicaoFinanceiraTO instituicaoFinanceira) {
		getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setCodigoInstituicaoFinanceira(instituicaoFinanceira.getCodigoInstituicaoFinanceira());
	}
	
	public void setCodigoAgenciaInstituicaoFinanceira(AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceira) {
		getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setCodigoAgencia(agenciaInstituicaoFinanceira.getCodigoAgencia());
	}

	/**
	 * Keeps only the first character, so "7" stores '7'. An empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	public void setDVContaCorrente(String dv) {
		getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(dv.charAt(0));
	}
	/**
	 * Null is stored as "". The value is also copied onto the decorator's TO, so both hold the
	 * same text.
	 */
	public void setTextoDescricaoContaCorrente(String textoDescricaoContaCorrente) {
		if(textoDescricaoContaCorrente == null){
			this.textoDescricaoContaCorrente = "";
		}else{
			this.textoDescricaoContaCorrente = textoDescricaoContaCorrente;
		}
		getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setTextoDescricaoContaCorrente(this.textoDescricaoContaCorrente);
	}

	/**
	 * For institution codes other than 1, the first character of dv becomes the check digit; for
	 * example, code 5 with "4" stores '4'. For code 1 the argument is ignored, because the digit
	 * comes from the account text. If no digit is set yet, a blank ' ' is stored.
	 */
	public void setCodigoDigitoVerificadorContaOutraInstituicaoFinanceira(String dv){
		if(getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().getCodigoInstituicaoFinanceira() != 1 ){
			getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(dv.charAt(0));
		}  else if (getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente()==null){
			getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(' ');
		}
	}
		
	/**
	 * Stores the first character of the value's string form as the account status.
	 */
	public void setStatusConta(Object statusConta) {
		getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setIndicadorEstadoContaCorrente(statusConta.toString().charAt(0));
	}
	
	public String getCodigoContaCorrente() {
		return codigoContaCorrente;
	}
	
	/**
	 * Read from the id of the decorator's TO. The validators compare this value with 1 to choose
	 * the check-digit rule.
	 */
	public Integer getCodigoInstituicaoFinanceira() {
		return getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().getId().getCodigoInstituicaoFinanceira();
	}
	
	public Integer getCodigoAgenciaInstituicaoFinanceira() {
		return getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().getId().getCodigoAgencia();
	}

	public String getNomePessoa() {
		return nomePessoa;
	}

	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}
	
	public int getTipoDeMensagem() {
		return tipoMensagem;
	}
	
	public void setTipoDeMensagem(int tipoMensagem) {
		this.tipoMensagem = tipoMensagem;
	}

	public int getAcao() {
		return acao;
	}

	public void setAcao(int acao) {
		this.acao = acao;
	}

	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	public String getNumeroDaConta() {
		return numeroDaConta;
	}

	public void setNumeroDaConta(String numeroDaConta) {
		this.numeroDaConta = numeroDaConta;
	}

	/**
	 * Returns the same value as getCodigoContaCorrente. adicionaValidadorContaCorrente uses this
	 * getter when splitting off the digit.
	 */
	public String getConta() {
		return codigoContaCorrente ;
	}

	/**
	 * Null is replaced by "" through a recursive call, so the string-parsing validators receive a
	 * non-null value after any set.
	 */
	public void setCodigoContaCorrente(String codigoContaCorrente) {
		if (codigoContaCorrente == null){
			setCodigoContaCorrente( "" );
		}else{
			this.codigoContaCorrente = codigoContaCorrente;
		}
	}

	public boolean isBancoSelecionado() {
		return bancoSelecionado;
	}

	public void setBancoSelecionado(boolean bancoSelecionado) {
		this.bancoSelecionado = bancoSelecionado;
	}

	public char getCodigoDigitoVerificadorContaOutraInstituicaoFinanceira() {
		return codigoDigitoVerificadorContaOutraInstituicaoFinanceira;
	}
	
	

}
