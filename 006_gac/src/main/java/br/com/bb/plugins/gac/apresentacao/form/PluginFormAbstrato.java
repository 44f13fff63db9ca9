/*
 * Collects per-field validation messages for a serializable form base class and supplies
 * formatting, conversion and paging helpers to its subclasses. isValidado clears the shared
 * message collection, calls the doCarregarValidadores hook, and reports success only if no
 * ValidacaoBean was added. Each adicionarValidador* helper reads a form property by reflection
 * through getValor, tests it, and on failure funnels a property/message pair into
 * adicionarValidador, which appends it to that collection. Sorting column and direction are
 * delegated to whatever decorator getTODecoratorParaOrdenacao returns.
 */
package br.com.bb.plugins.gac.apresentacao.form;

import br.com.bb.plugins.gac.factory.PluginValidadorFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.bean.ValidacaoBean;
import br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.comparador.UtilComparadorDeDataMaior;
import br.com.jalvedor.generico.conversor.UtilConversorDeBoolean;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.conversor.UtilConversorDeDouble;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeLong;
import br.com.jalvedor.generico.conversor.UtilConversorDeTime;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.fabrica.NumeroFactory;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCEP;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCNPJ;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCPF;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeInteiro;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeStringsIguais;
import br.com.jalvedor.reflexao.UtilReflexaoGet;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.io.File;
import java.io.Serializable;
import java.sql.Time;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public abstract class PluginFormAbstrato implements Serializable {

	/**
	 * Created lazily by its getter, so it never needs initialising here; every validator appends
	 * to it and isValidado empties it before each run.
	 */
	private Collection<ValidacaoBean> colecaoMensagensDeValidacao;
	/**
	 * Defaults to true; when false, isValidado skips all validators and reports the form as valid
	 * without touching existing messages.
	 */
	private boolean permitirValidacao = true;
	
	private int tipoTela;
	
	/**
	 * Must be set before getNumeroDePaginas is called, since that method unboxes it.
	 */
	private Integer totalDeRegistros;
	
	/**
	 * Order matters: messages are cleared first so results from an earlier call do not leak into
	 * this one, then subclasses add messages inside doCarregarValidadores, and only then is
	 * emptiness checked.
	 */
	public boolean isValidado() {
		boolean validado = true;

		if (isPermitirValidacao()) {
			this.getColecaoMensagensDeValidacao().clear();

			doCarregarValidadores();

			validado = UtilColecao.isVazio(this.getColecaoMensagensDeValidacao());
		}

		return validado;
	}
	
	public void adicionarValidadorDeTamanho(String propriedade, 
			String msg) {
		Object valor = getValor(propriedade);

		// The property must hold an Integer or the cast fails; a message is recorded only above
		// 25, so 26 is reported and 25 is not.
		if (valor != null && (((Integer) valor)).intValue() > 25) {
			getUtilMensagem()
					.getValidacaoObrigatorio("Não retirar");
			adicionarValidador(propriedade, msg);
		}
	}
	
	public void adicionarValidadorDeTamanhoString(String propriedade, 
			String msg,
			int tamanho) {
		Object valor = getValor(propriedade);

		// A message is recorded when the string's length is at most tamanho, e.g. "abc" with
		// tamanho 3 is reported while "abcd" is not; a null value is never reported.
		if (valor != null && ((String) valor).toString().length() <= tamanho) {
			getUtilMensagem()
					.getValidacaoObrigatorio("Não retirar");
			adicionarValidador(propriedade, msg);
		}
	}

	/**
	 * Hook for subclasses: register their checks here by calling the adicionarValidador* helpers;
	 * the base version adds nothing, so an unmodified form always validates.
	 */
	protected void doCarregarValidadores() {
	}

	protected void adicionarValidadorDeObrigatoriedadeParaString(
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		// A missing value and an empty string both count as not filled; non-string values that are
		// present pass.
		if (!isReferencia(valor)
				|| (UtilObjeto.isString(valor) && UtilString.isVazio((String) valor))) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeExistenciaDeFile(
			String propriedade) {
		Object valor = getValor(propriedade);
		// The property must be non-null, otherwise toString throws; the path is checked with
		// File.exists, so any existing file or directory passes.
		File file = new File(valor.toString());
		
		if (!file.exists()) {
			adicionarValidador(propriedade, "Diretório inválido");
		}
	}

	/**
	 * Treats the map keys as alternative properties, of which at least one must hold a non-empty
	 * string; the map values are the labels shown to the user.
	 */
	protected void adicionarValidadorDeObrigatoriedadeParaString(Map<String, String> mapaCampos) {
		boolean preencheu = false;
		
		StringBuffer nomesCampos = null;
		String nomeCampo = "";
		// Stops at the first filled field; until then it joins the labels of unfilled fields, e.g.
		// labels CPF and CNPJ give "CPF ou CNPJ", in the map's own iteration order.
		for (String campo : mapaCampos.keySet()) {
			
			Object valor = getValor(campo);
			if (isReferencia(valor)
					&& UtilObjeto.isString(valor)
					&& !UtilString.isVazio((String) valor)) {
				preencheu = true;
				break;
			} else {
				if(nomesCampos == null) {
					nomesCampos = new StringBuffer();
					// The message is attached to the first unfilled key seen, so the user's focus
					// lands on that field.
					nomeCampo = campo;
				} else {
					nomesCampos.append(" ou ");
				}
				nomesCampos.append(mapaCampos.get(campo));
			}
		}
		// An empty map adds nothing, which also keeps nomesCampos from being used while still
		// null.
		if (!preencheu && mapaCampos.size() > 0) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nomesCampos.toString());
			adicionarValidador(nomeCampo, mensagem);
		}
	}
	
	/**
	 * Adiciona validador do dígito da conta corrente.<br>
	 * 
	 * @param propriedadeConta
	 *            : propriedade da conta.
	 * @param propriedadeDigito
	 *            : propriedade do dígido.
	 * @param mensagemKey
	 *            : chave do recurso de mensagem.
	 */
	protected void adicionarValidadorDeDigitoContaCorrente(
			String propriedadeConta, String propriedadeDigito,
			String mensagemKey) {
		String numeroConta = UtilString.getString(getValor(propriedadeConta));
		String digito = UtilString.getString(getValor(propriedadeDigito));

		// The check digit is only verified when UtilString.isVazio does not report the pair as
		// empty; a mismatch is reported on the account property, not the digit.
		if (!UtilString.isVazio(numeroConta, digito)
				&& !CalculaDigitoVerificador.verificaContaCorrente(numeroConta,
						digito)) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedadeConta, mensagem);
		}
	}
	
	protected void adicionarValidadorDesenhasiguaisString( 
			String propriedade,  
			String senhaAtual,
			String senhaNova,
			String confirmacao) {
		// Only senhaAtual is trimmed; all three are compared case-insensitively, and message MN016
		// is added only when the current password matches both the new one and the confirmation.
		// Null arguments throw.
		if ((senhaAtual.trim().toLowerCase().equals(senhaNova.toLowerCase())
				&& (senhaAtual.toLowerCase().trim().equals(confirmacao.toLowerCase())))) {
			adicionarValidador(propriedade, UtilMensagem.getInstancia()
					.getMensagem("MN016"));
		}
	}

	protected void adicionarValidadorDeObrigatoriedadeParaDouble(
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		// Zero counts as not filled, so 0 or 0.0 in a numeric field triggers the required message
		// just like null.
		if (!isReferencia(valor) || (valor instanceof Number && (((Number) valor))
				.doubleValue() == 0D)) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeObrigatoriedadeParaInteiro(
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		// Uses intValue, so a fractional Number truncates before the test: 0.7 becomes 0 and is
		// reported as missing.
		if (!isReferencia(valor) || (valor instanceof Number && (((Number) valor))
				.intValue() == 0)) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeObrigatoriedadeParaObjeto(
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		// Only null is rejected; empty strings or collections pass this check.
		if (valor == null) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeDataFuturaEUtil( 
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		if (valor == null) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
		else {
			// The property must hold a java.util.Date; otherwise the cast throws.
			Date data = ((Date) valor);
			
			Calendar calendAtual = Calendar.getInstance();
			// The reference point is the current moment minus one day, using the default time
			// zone.
			calendAtual.add(Calendar.DATE, -1);
			
			Date dataFim = calendAtual.getTime();
			
			if (isReferencia(data)) {
				// UtilComparadorDeDataMaior hands back one of its two arguments; when it returns
				// the yesterday reference rather than the given date, the date is reported as
				// earlier than today.
				if (UtilComparadorDeDataMaior.comparar(data, dataFim) == dataFim) {
					String mensagem = "A Data informada não pode ser Menor que a Data Atual";
					adicionarValidador(propriedade, mensagem);
				}
				else { //Validação de dias úteis
					Calendar cal = Calendar.getInstance();
				    
				    cal.setTime(data);

				    // Only Saturday and Sunday are rejected as non-working days; holidays are not
				    // considered, and the weekday is taken in the default time zone.
				    switch(cal.get(Calendar.DAY_OF_WEEK)) {
				    case Calendar.SATURDAY :
				    	{
				    		String mensagem = "A Data informada deve ser um dia útil";
				    		adicionarValidador(propriedade, mensagem);
				    	}
				    	break;
				    case Calendar.SUNDAY :
				    	{
				    		String mensagem = "A Data informada deve ser um dia útil";
				    		adicionarValidador(propriedade, mensagem);
				    	}
				    	break;
				    }
				}
			}
			else {
				String mensagem = getUtilMensagem()
				.getValidacaoObrigatorio(nome);
				adicionarValidador(propriedade, mensagem);
			}
		}
	}
	
	protected void adicionarValidadorDeObrigatoriedadeParaColecao( 
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		// Accepts any non-null non-collection value; a null value or an empty collection is
		// reported as required.
		if (!isReferencia(valor)
				|| (UtilObjeto.isColecao(valor) && UtilColecao.isVazio((Collection) valor))) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeObrigatoriedadeParaColecao( 
			String propriedade) {
		Object valor = getValor(propriedade);

		 // Unlike the two-argument version, a null value is not reported here, only an empty
		 // collection, and the message asks the user to pick an item from the list.
		 if (UtilObjeto.isColecao(valor) && UtilColecao.isVazio((Collection) valor)) {
			String mensagem = getUtilMensagem().getSelecioneUmItemNaLista();
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeIgualdade(String propriedade0, String propriedade1, String mensagemKey) {
		String texto0 = UtilString.getString(getValor(propriedade0));
		String texto1 = UtilString.getString(getValor(propriedade1));

		// Fires when the two property values are equal, attaching the message to the second
		// property.
		if (UtilString.isStringsIguais(texto0, texto1)) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedade1, mensagem);
		}
	}
	
	protected void adicionarValidadorDeIgualdadeString(String texto0, String texto1, String mensagemKey) {
		if (UtilString.isStringsIguais(texto0, texto1)) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			// texto1 is used as the property name, so the message is keyed by the second text
			// itself.
			adicionarValidador(texto1, mensagem);
		}
	}

	protected void adicionarValidadorDeDiferente(String propriedade0,
			String propriedade1, String mensagemKey) {
		String texto0 = UtilString.getString(getValor(propriedade0));
		String texto1 = UtilString.getString(getValor(propriedade1));

		// Fires when the two values differ, attaching the message to the first property.
		if (!UtilString.isStringsIguais(texto0, texto1)) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedade0, mensagem);
		}
	}

	protected void adicionarValidadorDeAgencia(String propriedadeAgencia,
			String propriedadeDigito, String mensagemKey) {
		String agencia = UtilString.getString(getValor(propriedadeAgencia));
		String digito = UtilString.getString(getValor(propriedadeDigito));

		// Same pattern as the account check: verification runs only when the pair is not empty,
		// and the message is attached to the agency field.
		if (!UtilString.isVazio(agencia, digito)
				&& !CalculaDigitoVerificador.verificaAgencia(agencia, digito)) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedadeAgencia, mensagem);
		}
	}

	protected void adicionarValidadorDeCEP(String propriedadeCEP,
			String mensagemKey) {
		String cep = UtilString.getString(getValor(propriedadeCEP));
		// Hyphens are removed before counting, so "12345-678" becomes "12345678" and passes, while
		// "12345-67" becomes "1234567" with 7 characters and is reported.
		cep = cep.replace("-","").trim();

		if (UtilString.isVazio(cep) || cep.length()< 8) {
			String mensagem = "Campo CEP de preenchimento obrigatório";
			adicionarValidador(propriedadeCEP, mensagem);
		}
	}

	/**
	 * Reads one property but reports on another, letting the message point at a different field
	 * than the one tested.
	 */
	protected void adicionarValidador(PluginValidadorAbstrato validador, String propriedade, String mensagem, String propriedadeFoco) {
		Object valor = getValor(propriedade);
		
		if (!validador.isValido(valor)) {
			this.adicionarValidador(propriedadeFoco, mensagem);
		}
	}
	
	protected void adicionarValidador(PluginValidadorAbstrato validador, String propriedade, String mensagem) {
		Object valor = getValor(propriedade);
		
		if (!validador.isValido(valor)) {
			this.adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeStringMaiorIgualSeNaoVazio(
			String propriedade0,
			String propriedade1,
			String mensagemKey) {
		String texto0 = UtilString.getString(getValor(propriedade0));
		String texto1 = UtilString.getString(getValor(propriedade1));

		// Compares case-insensitively and only when the second value is non-empty; "b" against "A"
		// gives a positive result, so the second property gets the message.
		if (!UtilString.isVazio(texto1) && (texto0.compareToIgnoreCase(texto1)) > 0) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedade1, mensagem);
		}
	}
	
	protected void adicionarValidadorDeDataMaiorIgualSeValida(
			String propriedade0,
			String propriedade1,
			String mensagemKey) {
		// Both properties must hold Date values or the casts throw; nulls simply skip the check.
		Date dataIni = (Date) getValor(propriedade0);
		Date dataFim = (Date) getValor(propriedade1);
		if (isReferencia(dataIni) && isReferencia(dataFim)
				&& UtilComparadorDeDataMaior.comparar(dataIni, dataFim) == dataIni) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedade1, mensagem);
		}
	}
	
	protected void adicionarValidadorDeDataValida(
			String propriedade,
			String mensagemKey) {
		Date dataInformada = (Date) getValor(propriedade);
		if (!isReferencia(dataInformada)) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedade, mensagem);
		}
	}
	
	protected void adicionarValidadorDeValorMaiorIgualSeValido(
			String propriedade0, String propriedade1, String mensagemKey) {
		// Both properties must hold Float values; the comparison is done in double and reports the
		// final value when it is strictly below the initial one, so equal values pass.
		Float valorInicial = (Float) getValor(propriedade0);
		Float valorFinal = (Float) getValor(propriedade1);
		if (isReferencia(valorInicial) && isReferencia(valorFinal)
				&& valorFinal.doubleValue() < valorInicial.doubleValue()) {
			String mensagem = getUtilMensagem().getMensagem(mensagemKey);
			adicionarValidador(propriedade1, mensagem);
		}
	}

	public void limpar() {
	}

	protected Collection novoArrayList() {
		return this.getColecaoFactory().novoArrayList();
	}
	
	protected boolean isVazio(String string) {
		return UtilString.isVazio(string);
	}
	
	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}
	
	protected String formatarCEP(String cep) {
		return UtilFormatadorDeCEP.formatar(cep);
	}
	
	protected String formatarCNPJ(String cnpj) {
		return UtilFormatadorDeCNPJ.formatar(cnpj);
	}
	
	protected String formatarCPF(String cpf) {
		return UtilFormatadorDeCPF.formatar(cpf);
	}
	
	protected String formatarData(Date data) {
		return UtilFormatadorDeData.formatar_ddMMyyyy(data);
	}
	
	protected String formatarData_hhmm(Date data) {
		return UtilFormatadorDeData.formatar_hhmm(data);
	}
	
	protected String formatarData(Date data, String pattern) {
		return UtilFormatadorDeData.formatar(data, pattern);
	}
	
	protected String formatarInteiro(int inteiro) {
		return UtilFormatadorDeInteiro.formatar(inteiro);
	}
	
	protected String formatarInteiro(Integer inteiro) {
		return UtilFormatadorDeInteiro.formatar(inteiro);
	}
	
	protected String formatarReal(double real) {
		return UtilFormatadorDeReal.formatar(real);
	}
	
	protected String formatarReal(Double real) {
		return UtilFormatadorDeReal.formatar(real);
	}
	
	protected Boolean converterParaBoolean(String boleano) {
		return UtilConversorDeBoolean.converterParaBooleanWrapper(boleano);
	}
	
	protected Date converterParaData(String data) {
		return UtilConversorDeData.converter_ddMMyyyy(data);
	}
	
	protected Double converterParaDouble(String real) {
		return UtilConversorDeDouble.converterParaDoubleWrapper(real);
	}
	
	protected Integer converterParaInteger(String integer) {
		return UtilConversorDeInteger.converterParaInteger(integer);
	}
	
	protected Long converterParaLong(String valor) {
		return UtilConversorDeLong.converterParaLongWrapper(valor);
	}
	
	protected Time converterParaTime(String hora,  
			String pattern) {
		return UtilConversorDeTime.converter(hora, pattern);
	}
	
	protected Integer converterParaInteger(int _int) {
		return UtilConversorDeInteger.converterParaInteger(_int);
	}

	protected int converterParaInt(Integer integer) {
		return UtilConversorDeInteger.converterParaPrimitivo(integer);
	}
	
	protected String converterParaString(Integer integer) {
		String string = UtilString.getString(integer);
		// A value whose string form is "0" is mapped to null, so zero displays as blank; any other
		// value is returned as text.
		return UtilValidadorDeStringsIguais.validar(string, "0") ? null : string;
	}
	
	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
	
	protected NumeroFactory getNumeroFactory() {
		return NumeroFactory.getInstance();
	}
	
	protected Integer novoInteger(int numero) {
		return getNumeroFactory().novoInteger(numero);
	}
	
	protected Integer novoInteger(String numero) {
		// Null or blank input is replaced with "0", so the factory always receives a numeric
		// string for empty fields.
		if (numero == null || numero.trim().length() == 0) {
			numero = "0";
		}
		
		return getNumeroFactory().novoInteger(numero);
	}
	
	protected PluginValidadorFactory getValidadorFactory() {
		return PluginValidadorFactory.getInstancia();
	}

	public Collection<ValidacaoBean> getColecaoMensagensDeValidacao() {
		// Lazily creates the collection through the collection factory, so the getter never
		// returns null and validators can add to it at any time.
		if (!isReferencia(colecaoMensagensDeValidacao)) {
			colecaoMensagensDeValidacao = this.novoArrayList();
		}
		return colecaoMensagensDeValidacao;
	}
	
	protected UtilMensagem getUtilMensagem() {
		return UtilMensagem.getInstancia();
	}

	public boolean isPermitirValidacao() {
		return permitirValidacao;
	}

	public void setPermitirValidacao(boolean permitirValidacao) {
		this.permitirValidacao = permitirValidacao;
	}
	
	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	public int getTipoTela() {
		return tipoTela;
	}

	public void setTipoTela(int tipoTela) {
		this.tipoTela = tipoTela;
	}
	
	public Integer getNumeroDePaginas() {
		// Rounds the record count up to the next multiple of ten and divides by ten, i.e. ten
		// records per page: 23 gives 10 - 3 = 7, 7 + 23 = 30, 30 / 10 = 3 pages.
		Integer totalDeRegistros = 10 - (getTotalDeRegistros().intValue() % 10);
		// An exact multiple leaves remainder 0 and would otherwise add a whole extra page; e.g. 20
		// gives 10, reset to 0, so the result is 2. A count of 0 gives 0 pages.
		if (totalDeRegistros.intValue() == 10) {
			totalDeRegistros =  0;
		}
		totalDeRegistros =  totalDeRegistros.intValue() + getTotalDeRegistros().intValue();
		
		return (totalDeRegistros.intValue() / 10);
	}
	
	public Integer getTotalDeRegistros() {
		return totalDeRegistros;
	}


	public void setTotalDeRegistros(Integer totalDeRegistros) {
		this.totalDeRegistros = totalDeRegistros;
	}
	
	/**
	 * Resolves the property by reflection on this form; a blank name returns null without
	 * reflection, and a reflection failure is logged and also yields null, so validators treat
	 * unreadable properties as empty.
	 */
	private Object getValor(String propriedade) {
		Object valor = null;
		if (!UtilString.isVazio(propriedade)) {
			try {
				valor = UtilReflexaoGet.get(this, propriedade);
			} catch (ReflexaoException e) {
				Log
						.getInstance()
						.logInfo(
								"Não foi possível recuperar o valor do atributo "
										+ propriedade
										+ " do FORM "
										+ UtilObjeto.getNome(this));
				Log.getInstance().logMsg(e);
			}
		}
		return valor;
	}

	/**
	 * Every validator ends here: it builds a ValidacaoBean pairing the field with its message and
	 * appends it, so isValidado later sees the collection as non-empty.
	 */
	public void adicionarValidador(String propriedade, String mensagem) {
		ValidacaoBean vb = new ValidacaoBean();
		vb.setPropriedade(propriedade);
		vb.setMensagem(mensagem);

		this.adicionarValidacaoBean(vb);
	}

	public void adicionarValidacaoBean(ValidacaoBean validacaoBean) {
		this.getColecaoMensagensDeValidacao().add(validacaoBean);
	}
	
	/**
	 * Each sorting getter and setter below goes through this method, so the sorting state lives in
	 * whatever decorator it returns; subclasses may override it to supply their own.
	 */
	public PluginTODecoratorAbstrato getTODecoratorParaOrdenacao() {
		return getTOFactory().novoPluginTODecoratorAbstrato();
	}

	public String getNomeColunaOrdenada() {
		return this.getTODecoratorParaOrdenacao().getNomeColunaOrdenada();
	}

	public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
		this.getTODecoratorParaOrdenacao().setNomeColunaOrdenada(
				nomeColunaOrdenada);
	}

	public String getTipoOrdenacao() {
		return this.getTODecoratorParaOrdenacao().getTipoOrdenacao();
	}

	public void setTipoOrdenacao(String tipoOrdenacao) {
		this.getTODecoratorParaOrdenacao().setTipoOrdenacao(tipoOrdenacao);
	}

	public void setDado(Object dado) {

	}
	
	protected void adicionarValidadorDeArquivo(
			String propriedade, String nome) {
		Object valor = getValor(propriedade);

		if (valor == null) {
			String mensagem = getUtilMensagem()
					.getValidacaoObrigatorio(nome);
			adicionarValidador(propriedade, mensagem);
		}
		else {
			// The property must hold a String path; a path that names a directory or nothing at
			// all fails isFile and is reported as an invalid file.
			File arquivo = new File((String)valor);
			
			if (isReferencia(arquivo)) {
				if (!arquivo.isFile()) {
					String mensagem = "O arquivo informado está inválido.";
					adicionarValidador(propriedade, mensagem);
				}
			}
			else {
				String mensagem = getUtilMensagem()
				.getValidacaoObrigatorio(nome);
				adicionarValidador(propriedade, mensagem);
			}
		}
	}
	
	protected void adicinarValidadorSemBarraInvertidaNoInicio(
			String propriedade, String nome) {
		Object valor = getValor(propriedade);
		
		// A missing value, or a string beginning with a backslash, is reported with a fixed
		// message asking for only the server name or IP.
		if (!isReferencia(valor) || (UtilObjeto.isString(valor) && valor.toString().startsWith("\\"))) {
			String mensagem = "Informe apenas o Nome ou IP do servidor sem caracteres especiais.";
			adicionarValidador(propriedade, mensagem);
		}
	}
}
