/*
 * Extends Pessoa with the data of an individual: birth and document dates, names of parents,
 * income, and a set of int code fields ending in Rel. List behaviour is inherited unchanged, so
 * the list code and description are still codigoPessoa and nomePessoa. Every member here is a
 * plain getter or setter with no validation, conversion or cross-field rule. Fields are
 * independent, and setting one never affects another.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

import java.util.Date;

/**
 * Re-declaring IOpcaoLista is redundant because Pessoa already implements it; getCodigoChoice and
 * getDescricaoChoice come from Pessoa.
 */
public class PessoaFisica extends Pessoa implements IOpcaoLista {
	/**
	 * Date fields are stored by reference: the getters hand back the same Date object, so mutating
	 * it through a caller changes this object's state too.
	 */
	private Date dataNascimento;
	private String codigoSexo;
	private String textoNaturalidade;
	private String textoCargo;
	/**
	 * The three dataAnoMes fields, and dataAnoMesInicioResidencia below, are kept as raw text and
	 * never parsed here, so any format rule is enforced, if at all, by whoever fills them.
	 */
	private String dataAnoMesRendaMensal;
	private String dataAnoMesInicioTrabalho;
	private String textoNomePai;
	private String textoNomeMae;
	/**
	 * Stored as text, so leading zeros survive; no digit or check-digit validation is done here.
	 */
	private String numeroCpfOutro;
	private String textoOrgaoExpedidorDocumento;
	private Date dataEmissaoDocumento;
	private String dataAnoMesInicioResidencia;
	private String numeroDocumento;
	/**
	 * Primitive double, so an unset income reads as 0.0 and cannot be told apart from a real zero.
	 * Binary floating point also means decimal amounts are not held exactly.
	 */
	private double valorRendaMensal;
	/**
	 * These int code fields default to 0 when never set, so 0 doubles as "not provided"; unlike
	 * the String fields they can never be null.
	 */
	private int codigoTipoDocumentoRel;
	private int codigoEstadoCivilRel;
	private int codigoCapacidadeCivilRel;
	private int codigoFormacaoRel;
	private int codigoGrauInstrucaoRel;
	private int codigoNaturezaOcupacaoRel;
	private int codigoOcupacaoRel;
	private int codigoTipoContratoTrabalhoRel;
	private int codigoNacionalidadeRel;
	private int codigoNivelCargoRel;
	private int codigoSituacaoImovelRel;
	/**
	 * Text code, unlike the int Rel codes above, so an unset employer reads as null, not 0.
	 */
	private String codigoPessoaEmpregador;

	/**
	 * Returns 0 if never set, per the primitive default.
	 */
	public int getCodigoCapacidadeCivilRel() {
		return codigoCapacidadeCivilRel;
	}

	public int getCodigoEstadoCivilRel() {
		return codigoEstadoCivilRel;
	}

	public int getCodigoFormacaoRel() {
		return codigoFormacaoRel;
	}

	public int getCodigoGrauInstrucaoRel() {
		return codigoGrauInstrucaoRel;
	}

	public int getCodigoNacionalidadeRel() {
		return codigoNacionalidadeRel;
	}

	public int getCodigoNaturezaOcupacaoRel() {
		return codigoNaturezaOcupacaoRel;
	}

	public int getCodigoNivelCargoRel() {
		return codigoNivelCargoRel;
	}

	public int getCodigoOcupacaoRel() {
		return codigoOcupacaoRel;
	}

	public String getCodigoPessoaEmpregador() {
		return codigoPessoaEmpregador;
	}

	public String getCodigoSexo() {
		return codigoSexo;
	}

	public int getCodigoSituacaoImovelRel() {
		return codigoSituacaoImovelRel;
	}

	public int getCodigoTipoContratoTrabalhoRel() {
		return codigoTipoContratoTrabalhoRel;
	}

	public int getCodigoTipoDocumentoRel() {
		return codigoTipoDocumentoRel;
	}
	
	/**
	 * Returns the stored text exactly as set; no date interpretation happens here.
	 */
	public String getDataAnoMesInicioResidencia() {
		return this.dataAnoMesInicioResidencia;
	}

	/**
	 * @return dataAnoMesInicioTrabalho
	 */
	public String getDataAnoMesInicioTrabalho() {
		return dataAnoMesInicioTrabalho;
	}

	public String getDataAnoMesRendaMensal() {
		return dataAnoMesRendaMensal;
	}

	/**
	 * Returns the stored reference, null if never set.
	 */
	public Date getDataEmissaoDocumento() {
		return dataEmissaoDocumento;
	}	
	
	/**
	 * Same reference-sharing as getDataEmissaoDocumento: no defensive copy is made.
	 */
	public Date getDataNascimento() {
		return dataNascimento;
	}
			
	public String getNumeroCpfOutro() {
		return numeroCpfOutro;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public String getTextoCargo() {
		return textoCargo;
	}

	public String getTextoNaturalidade() {
		return textoNaturalidade;
	}

	public String getTextoNomeMae() {
		return textoNomeMae;
	}

	public String getTextoNomePai() {
		return textoNomePai;
	}

	public String getTextoOrgaoExpedidorDocumento() {
		return textoOrgaoExpedidorDocumento;
	}

	/**
	 * Reads 0.0 when unset, the same as an explicit zero income.
	 */
	public double getValorRendaMensal() {
		return valorRendaMensal;
	}

	/**
	 * Any int is accepted, including 0 and negatives; the value is not checked against any list of
	 * valid codes.
	 */
	public void setCodigoCapacidadeCivilRel(int newCodigoCapacidadeCivilRel) {
		codigoCapacidadeCivilRel = newCodigoCapacidadeCivilRel;
	}

	public void setCodigoEstadoCivilRel(int newCodigoEstadoCivilRel) {
		codigoEstadoCivilRel = newCodigoEstadoCivilRel;
	}

	public void setCodigoFormacaoRel(int newCodigoFormacaoRel) {
		codigoFormacaoRel = newCodigoFormacaoRel;
	}

	public void setCodigoGrauInstrucaoRel(int newCodigoGrauInstrucaoRel) {
		codigoGrauInstrucaoRel = newCodigoGrauInstrucaoRel;
	}

	public void setCodigoNacionalidadeRel(int newCodigoNacionalidadeRel) {
		codigoNacionalidadeRel = newCodigoNacionalidadeRel;
	}

	public void setCodigoNaturezaOcupacaoRel(int newCodigoNaturezaOcupacaoRel) {
		codigoNaturezaOcupacaoRel = newCodigoNaturezaOcupacaoRel;
	}

	public void setCodigoNivelCargoRel(int newCodigoNivelCargoRel) {
		codigoNivelCargoRel = newCodigoNivelCargoRel;
	}

	public void setCodigoOcupacaoRel(int newCodigoOcupacaoRel) {
		codigoOcupacaoRel = newCodigoOcupacaoRel;
	}

	/**
	 * Null is accepted and simply stored.
	 */
	public void setCodigoPessoaEmpregador(String newCodigoPessoaEmpregador) {
		codigoPessoaEmpregador = newCodigoPessoaEmpregador;
	}

	public void setCodigoSexo(String newCodigoSexo) {
		codigoSexo = newCodigoSexo;
	}

	public void setCodigoSituacaoImovelRel(int newCodigoSituacaoImovelRel) {
		codigoSituacaoImovelRel = newCodigoSituacaoImovelRel;
	}

	public void setCodigoTipoContratoTrabalhoRel(
			int newCodigoTipoContratoTrabalhoRel) {
		codigoTipoContratoTrabalhoRel = newCodigoTipoContratoTrabalhoRel;
	}

	public void setCodigoTipoDocumentoRel(int newCodigoTipoDocumentoRel) {
		codigoTipoDocumentoRel = newCodigoTipoDocumentoRel;
	}

	/**
	 * Stores the text verbatim; an empty string and null are both kept as given.
	 */
	public void setDataAnoMesInicioResidencia(
			String newDataAnoMesInicioResidencia) {
		this.dataAnoMesInicioResidencia = newDataAnoMesInicioResidencia;
	}

	/**
	 * @param newDataAnoMesInicioTrabalho
	 */
	public void setDataAnoMesInicioTrabalho(String newDataAnoMesInicioTrabalho) {
		this.dataAnoMesInicioTrabalho = newDataAnoMesInicioTrabalho;
	}
	
	public void setDataAnoMesRendaMensal(String newDataAnoMesRendaMensal) {
		dataAnoMesRendaMensal = newDataAnoMesRendaMensal;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes by the caller show through the
	 * getter.
	 */
	public void setDataEmissaoDocumento(Date newDataEmissaoDocumento) {
		dataEmissaoDocumento = newDataEmissaoDocumento;
	}
	
	/**
	 * Same aliasing as setDataEmissaoDocumento.
	 */
	public void setDataNascimento(Date newDataNascimento){
		dataNascimento = newDataNascimento;
	}
	
	/**
	 * Stored verbatim, without trimming or removing punctuation.
	 */
	public void setNumeroCpfOutro(String newNumeroCpfOutro) {
		numeroCpfOutro = newNumeroCpfOutro;
	}

	public void setNumeroDocumento(String newNumeroDocumento) {
		numeroDocumento = newNumeroDocumento;
	}

	public void setTextoCargo(String newTextoCargo) {
		textoCargo = newTextoCargo;
	}

	public void setTextoNaturalidade(String newTextoNaturalidade) {
		textoNaturalidade = newTextoNaturalidade;
	}	

	public void setTextoNomeMae(String newTextoNomeMae) {
		textoNomeMae = newTextoNomeMae;
	}

	public void setTextoNomePai(String newTextoNomePai) {
		textoNomePai = newTextoNomePai;
	}

	public void setTextoOrgaoExpedidorDocumento(
			String newTextoOrgaoExpedidorDocumento) {
		textoOrgaoExpedidorDocumento = newTextoOrgaoExpedidorDocumento;
	}

	/**
	 * Negative values and NaN are accepted unchecked.
	 */
	public void setValorRendaMensal(double newValorRendaMensal) {
		valorRendaMensal = newValorRendaMensal;
	}
}
