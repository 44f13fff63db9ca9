/*
 * Joins the pieces of one identifier record: account, identification, group, agreement, group
 * membership and situation. It also holds remittance numbers and dates, a description text and a
 * print indicator. The constructor builds a fresh object for each nested reference. The Date
 * fields start null and the int starts at 0. As an IOpcaoLista, both the choice code and the shown
 * text are the identification's number.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificacao;

import java.util.Date;

public class IdentificadorDBT implements IOpcaoLista {

	private ContaCorrente contaCorrente;
	private Identificacao identificacaoDBT;
	private GrupoClienteRecebimento grupoClienteRecebimento;
	private ConvenioDBT convenioDBT;
	private String numeroIdentificadorAntigo = "";
	private String codigoSituacaoIdentificador = "";
	/**
	 * Both Date fields stay null until set, so formatting them needs a null check.
	 */
	private Date dataUltimaRemessa;
	private int numeroRemessaAlteracao;
	private Date dataRemessaAlteracao;
	private SituacaoIdentificadorDBT situacaoIdentificadorDBT;
	private String textoDescricaoOcorrencia = "";
	private String indicadorImpressao = "";
	private MembroGrupoRecebimentoDBT membroGrupoRecebimentoDBT;

	public IdentificadorDBT() {
		super();
		contaCorrente = new ContaCorrente();
		identificacaoDBT = new Identificacao();
		grupoClienteRecebimento = new GrupoClienteRecebimento();
		// This agreement, and the group above, are separate instances from the ones the
		// MembroGrupoRecebimentoDBT constructor creates on the next line. Changing one does not
		// change the other unless the caller sets the same object in both.
		convenioDBT = new ConvenioDBT();
		membroGrupoRecebimentoDBT = new MembroGrupoRecebimentoDBT();
		situacaoIdentificadorDBT = new SituacaoIdentificadorDBT();
	}

	public String getCodigoChoice() {
		return this.getIdentificacaoDBT().getNumeroIdentificador();
	}

	public String getCodigoSituacaoIdentificador(){
		return codigoSituacaoIdentificador;
	}

	public ContaCorrente getContaCorrente(){
		return contaCorrente;
	}

	public ConvenioDBT getConvenioDBT(){
		return convenioDBT;
	}

	public Date getDataRemessaAlteracao(){
		return dataRemessaAlteracao;
	}

	public Date getDataUltimaRemessa(){
		return dataUltimaRemessa;
	}

	/**
	 * Returns the same value as getCodigoChoice, so the list shows the identifier number as both
	 * key and label.
	 */
	public String getDescricaoChoice() {
		return this.getIdentificacaoDBT().getNumeroIdentificador();
	}

	public GrupoClienteRecebimento getGrupoClienteRecebimento(){
		return grupoClienteRecebimento;
	}

	public Identificacao getIdentificacaoDBT(){
		return identificacaoDBT;
	}

	public String getIndicadorImpressao(){
		return indicadorImpressao;
	}

	public MembroGrupoRecebimentoDBT getMembroGrupoRecebimentoDBT() {
		return membroGrupoRecebimentoDBT;
	}

	public String getNumeroIdentificadorAntigo(){
		return numeroIdentificadorAntigo;
	}

	public int getNumeroRemessaAlteracao(){
		return numeroRemessaAlteracao;
	}

	public SituacaoIdentificadorDBT getSituacaoIdentificadorDBT() {
		return situacaoIdentificadorDBT;
	}

	public String getTextoDescricaoOcorrencia(){
		return textoDescricaoOcorrencia;
	}

	public void setCodigoSituacaoIdentificador(String string){
		codigoSituacaoIdentificador = string;
	}

	public void setContaCorrente(ContaCorrente contaCorrente){
		this.contaCorrente = contaCorrente;
	}

	public void setConvenioDBT(ConvenioDBT convenioDBT){
		this.convenioDBT = convenioDBT;
	}

	public void setDataRemessaAlteracao(Date date){
		dataRemessaAlteracao = date;
	}

	public void setDataUltimaRemessa(Date date){
		dataUltimaRemessa = date;
	}

	public void setGrupoClienteRecebimento(GrupoClienteRecebimento grupo){
		this.grupoClienteRecebimento = grupo;
	}

	public void setIdentificacaoDBT(Identificacao identificacao){
		this.identificacaoDBT = identificacao;
	}

	public void setIndicadorImpressao(String string){
		indicadorImpressao = string;
	}

	public void setMembroGrupoRecebimentoDBT(MembroGrupoRecebimentoDBT membro) {
		membroGrupoRecebimentoDBT = membro;
	}

	public void setNumeroIdentificadorAntigo(String string){
		numeroIdentificadorAntigo = string;
	}

	public void setNumeroRemessaAlteracao(int i){
		numeroRemessaAlteracao = i;
	}

	public void setSituacaoIdentificadorDBT(SituacaoIdentificadorDBT situacao) {
		situacaoIdentificadorDBT = situacao;
	}

	public void setTextoDescricaoOcorrencia(String string){
		textoDescricaoOcorrencia = string;
	}

}
