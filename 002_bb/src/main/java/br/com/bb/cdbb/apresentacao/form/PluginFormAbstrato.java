/*
 * Base for form beans that carry screen data between views and actions. Validation messages are
 * gathered as ValidacaoBean entries in a lazily created list. isValidado reports whether that list
 * is empty, unless validation has been switched off. Most other methods are thin wrappers over the
 * generic formatter, converter and factory utilities, so subclasses can turn strings into typed
 * values and back. The form also holds a screen type and a record total, from which a page count
 * of ten records per page is derived.
 */
package br.com.bb.cdbb.apresentacao.form;

import br.com.bb.cdbb.util.UtilMensagem;
import br.com.bb.cdbb.util.bean.ValidacaoBean;
import br.com.jalvedor.generico.colecao.UtilColecao;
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

import java.io.Serializable;
import java.sql.Time;
import java.util.Collection;
import java.util.Date;

@SuppressWarnings({ "unchecked", "deprecation" })
public abstract class PluginFormAbstrato implements Serializable {
	private Collection<ValidacaoBean> colecaoMensagensDeValidacao;
	// Starts true; when false, isValidado skips checking.
	private boolean permitirValidacao = true;
	// Defaults to 0 until setTipoTela is called.
	private int tipoTela;
	// Stays null until setTotalDeRegistros is called; getNumeroDePaginas unboxes it, so calling
	// that method first throws a NullPointerException.
	private Integer totalDeRegistros;

	// With validation enabled this returns true only when no message was added; the messages are
	// kept for the caller to show. With validation off it returns true without touching them.
	public boolean isValidado() {
		boolean validado = true;
		if (isPermitirValidacao()) {
			validado = UtilColecao.isVazio(getColecaoMensagensDeValidacao());
		}
		return validado;
	}

	// Does nothing here; clearing field values is left to subclasses that override it.
	public void limpar() {
	}

	protected Collection novoArrayList() {
		return getColecaoFactory().novoArrayList();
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

	protected Time converterParaTime(String hora, String pattern) {
		return UtilConversorDeTime.converter(hora, pattern);
	}

	protected Integer converterParaInteger(int _int) {
		return UtilConversorDeInteger.converterParaInteger(_int);
	}

	protected int converterParaInt(Integer integer) {
		return UtilConversorDeInteger.converterParaPrimitivo(integer);
	}

	// Treats zero as no value: an Integer whose text is "0" gives null, while 12 gives "12".
	protected String converterParaString(Integer integer) {
		String string = UtilString.getString(integer);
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
		// valor nulo ou em branco vira zero
		if (numero == null || numero.trim().length() == 0) {
			numero = "0";
		}
		// A value of "  " reaches this line as "0", so the factory is asked for zero rather than a
		// blank string.
		return getNumeroFactory().novoInteger(numero);
	}

	// Built through novoArrayList on first access, so adding messages and calling isValidado both
	// work on a fresh form.
	public Collection<ValidacaoBean> getColecaoMensagensDeValidacao() {
		if (!isReferencia(this.colecaoMensagensDeValidacao)) {
			this.colecaoMensagensDeValidacao = novoArrayList();
		}
		return this.colecaoMensagensDeValidacao;
	}

	protected UtilMensagem getUtilMensagem() {
		return UtilMensagem.getInstancia();
	}

	public boolean isPermitirValidacao() {
		return this.permitirValidacao;
	}

	// Turning validation off does not clear messages already collected; once it is turned back on,
	// isValidado sees them again.
	public void setPermitirValidacao(boolean permitirValidacao) {
		this.permitirValidacao = permitirValidacao;
	}

	public int getTipoTela() {
		return this.tipoTela;
	}

	public void setTipoTela(int tipoTela) {
		this.tipoTela = tipoTela;
	}

	// Rounds the total up to a multiple of ten, then divides by ten. For example, 23 gives 10 - 3
	// = 7, then 7 + 23 = 30, then 30 / 10 = 3 pages. A total of 0 gives 0 pages.
	public Integer getNumeroDePaginas() {
		Integer totalDeRegistros = 10 - this.getTotalDeRegistros() % 10;
		// An exact multiple needs no padding. Without this reset, 20 would become 30 and report 3
		// pages instead of 2.
		if (totalDeRegistros == 10) {
			totalDeRegistros = 0;
		}
		totalDeRegistros = totalDeRegistros + this.getTotalDeRegistros();
		return totalDeRegistros / 10;
	}

	public Integer getTotalDeRegistros() {
		return totalDeRegistros;
	}

	public void setTotalDeRegistros(Integer totalDeRegistros) {
		this.totalDeRegistros = totalDeRegistros;
	}

	// Records a message tied to a property name; it stays in getColecaoMensagensDeValidacao until
	// the caller clears that collection.
	public void adicionarValidador(String propriedade, String mensagem) {
		ValidacaoBean vb = new ValidacaoBean();
		vb.setPropriedade(propriedade);
		vb.setMensagem(mensagem);

		this.adicionarValidacaoBean(vb);
	}

	// adicionarValidador also ends here, so every validation message passes through this single
	// append.
	public void adicionarValidacaoBean(ValidacaoBean validacaoBean) {
		getColecaoMensagensDeValidacao().add(validacaoBean);
	}
}
