/*
 * Describes the fixed-width layout of one record of a remittance file as an ordered list of
 * CampoRemessa fields. add places each field right after the previous one, tracking a running
 * offset, and rejects a field once the total passes the record length. gerarLinha joins the
 * fields' texts into one line, while lerLinha cuts an input line at each field's start and end and
 * passes each piece to its field. isRegistroTipo decides whether a line belongs to this layout by
 * comparing the positions of the identifier fields with their current values. Lookups by field
 * name ignore case and throw a Throwable when no field matches.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.utilitarios.Util;

import java.util.Date;
import java.util.Vector;

public class RegistroRemessa {
	private int tamanho;
	private Vector campos;
	private boolean indicadorObrigatorio;
	private String nome;
	private Vector identificadores;
	private ArquivoRemessa arquivoRemessa;
	/**
	 * End offset of the last field added, which becomes the start of the next one.
	 */
	private int tamanhoAtual = 0;
	/**
	 * False by default, so lerLinha accepts lines of any length until this is turned on.
	 */
	private boolean verificarTamanhoRegistro;

	/**
	 * Example: with tamanho 10, adding fields of sizes 4 and 6 gives ranges 0..4 and 4..10 and a
	 * tamanhoAtual of 10; a third field of size 1 brings the total to 11 and throws. The check
	 * runs only after the field has been appended and the offset advanced.
	 */
	public void add(CampoRemessa cr) throws Throwable {
		if (campos == null)
			campos = new Vector();
		campos.addElement(cr);
		cr.setRegistroPai(this);
		cr.setInicio(getTamanhoAtual());
		cr.setFim(cr.getInicio() + cr.getTamanho());
		setTamanhoAtual(getTamanhoAtual() + cr.getTamanho());
		if (getTamanhoAtual() > getTamanho())
			throw new Throwable("Soma dos campos excede o tamanho do registro!");
	}
	/**
	 * setTamanho must come before the loop, because add compares the running total against
	 * tamanho, which would otherwise be 0. Each field is copied and added again so its offsets are
	 * recomputed. The identifiers Vector is shared by reference, not copied, and
	 * verificarTamanhoRegistro and arquivoRemessa are not carried over.
	 */
	public RegistroRemessa copia() throws Throwable {
		RegistroRemessa r = new RegistroRemessa();
		r.setIdentificadores(getIdentificadores());
		r.setNome(getNome());
		r.setTamanho(getTamanho());
		for (int i = 0; i < campos.size(); i++) {
			r.add(((CampoRemessa) campos.elementAt(i)).copia());
		}
		return r;
	}
	/**
	 * Joins the text of every field in order. A result shorter than tamanho is passed to Util.padL
	 * with the record length, and a longer one is returned as it is.
	 */
	public String gerarLinha() throws Throwable {
		String linha = "";
		for (int i = 0; i < campos.size(); i++) {
			CampoRemessa c = (CampoRemessa) campos.elementAt(i);
			linha = linha + c.gerarTexto();
		}
		if (linha.length() < getTamanho())
			linha = Util.padL(linha, getTamanho());
		return linha;
	}
	public ArquivoRemessa getArquivoRemessa() {
		return arquivoRemessa;
	}
	public Vector getIdentificadores() {
		return identificadores;
	}
	public String getNome() {
		return nome;
	}
	/**
	 * Name match ignores case; with duplicate names the first field wins, and -1 means no match.
	 */
	private int getPosicaoCampo(String nome) {
		for (int i = 0; i < campos.size(); i++) {
			if (((CampoRemessa) campos.elementAt(i)).getNome().equalsIgnoreCase(nome))
				return i;
		}
		return -1;
	}
	public int getQuantidadeCampos() {
		return campos.size();
	}
	public int getTamanho() {
		return tamanho;
	}
	public int getTamanhoAtual() {
		return tamanhoAtual;
	}
	public Date getValorData(String nome) throws Throwable {
		return obterCampo(nome).getValorData();
	}
	public double getValorDouble(String nome) throws Throwable {
		return obterCampo(nome).getValorDouble();
	}
	public int getValorInt(String nome) throws Throwable {
		return obterCampo(nome).getValorInt();
	}
	public long getValorLong(String nome) throws Throwable{
		return obterCampo(nome).getValorLong();
	}
	public double getValorNumerico(String nome) throws Throwable{
		return obterCampo(nome).getValorNumerico();
	}
	public String getValorString(String nome) throws Throwable{
		return obterCampo(nome).getValorString();
	}
	/**
	 * With no identifiers, every line matches. Otherwise each identifier name is resolved to a
	 * field, and the line's text at that field's range is compared, ignoring case, with the
	 * field's current value. For example, an identifier field at 0..1 holding "1" accepts
	 * "1ABC..." but not "2ABC...". One mismatch makes the result false. A line that ends before a
	 * field's end throws StringIndexOutOfBoundsException.
	 */
	public boolean isRegistroTipo(String linha) throws Throwable {
		if (getIdentificadores() == null || getIdentificadores().size() == 0)
			return true;
		boolean retorno = true;
		for (int i = 0; i < getIdentificadores().size(); i++) {
			CampoRemessa campoid = obterCampo((String) getIdentificadores().elementAt(i));
			if (!linha.substring(campoid.getInicio(), campoid.getFim()).equalsIgnoreCase(campoid.getValorString()))
				retorno = false;
		}
		return retorno;
	}
	public boolean isVerificarTamanhoRegistro() {
		return verificarTamanhoRegistro;
	}
	/**
	 * The length check applies only when verificarTamanhoRegistro is set. Without it, extra
	 * characters past the last field are ignored, and a line that is too short throws from
	 * substring.
	 */
	public void lerLinha(String linha) throws Throwable {
		if (linha.length() != getTamanho() && isVerificarTamanhoRegistro())
			throw new Throwable("Registro com tamanho inválido!");
		for (int i = 0; i < campos.size(); i++) {
			CampoRemessa campo = (CampoRemessa) campos.elementAt(i); 
			campo.lerTexto(linha.substring(campo.getInicio(), campo.getFim()));
		}
	}
	/**
	 * Negative indexes are rejected here; an index at or past the field count throws from
	 * Vector.elementAt instead.
	 */
	public CampoRemessa obterCampo(int i) throws Throwable{
		if (i < 0)
			throw new Throwable("Campo índice" + i + " não existe neste registro!");
		return (CampoRemessa) campos.elementAt(i);
	}
	public CampoRemessa obterCampo(String nome) throws Throwable{
		int i = getPosicaoCampo(nome);
		if (i < 0)
			throw new Throwable("Campo " + nome + " não existe neste registro!");
		return (CampoRemessa) campos.elementAt(i);
	}
	public void setArquivoRemessa(ArquivoRemessa newArquivoRemessa) {
		arquivoRemessa = newArquivoRemessa;
	}
	public void setIdentificadores(Vector newIdentificadores) {
		identificadores = newIdentificadores;
	}
	public void setNome(String newNome) {
		nome = newNome;
	}
	public void setTamanho(int newTamanho) {
		tamanho = newTamanho;
	}
	public void setTamanhoAtual(int newTamanhoAtual) {
		tamanhoAtual = newTamanhoAtual;
	}
	/**
	 * These setters and the typed getters above delegate to the field with that name, so an
	 * unknown name throws.
	 */
	public void setValorCampo(String nome, double valor) throws Throwable {
		obterCampo(nome).setValor(valor);
	}
	public void setValorCampo(String nome, String valor) throws Throwable {
		obterCampo(nome).setValor(valor);
	}
	public void setValorCampo(String nome, Date valor) throws Throwable {
		obterCampo(nome).setValor(valor);
	}
	public void setVerificarTamanhoRegistro(boolean newVerificarTamanhoRegistro) {
		verificarTamanhoRegistro = newVerificarTamanhoRegistro;
	}
}
