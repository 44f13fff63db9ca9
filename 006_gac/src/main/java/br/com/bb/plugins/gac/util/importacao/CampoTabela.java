/*
 * Holds one column mapping used when copying a table: the source and destination column names, the
 * type code of each side (DefinicaoTabela constants) and a default text. An empty source name
 * tells MigrarDados to take the value from the default or the sequence counter instead of the
 * source row.
 */
package br.com.bb.plugins.gac.util.importacao;

public class CampoTabela{
	private String nomeorigem = null;
	private String nomedestino = null;
	private int tipoorigem = 0;
	private int tipodestino = 0;
	/**
	 * Used only when no source column is named; for INTEGER destinations it is parsed as a number.
	 */
	private String valordefault = "";
	
	public CampoTabela(String campoorigem, String campodestino, int tipocampoorigem, int tipocampodestino, String valordefault){
		this.nomeorigem = campoorigem;
		this.nomedestino = campodestino;
		this.tipoorigem = tipocampoorigem;
		this.tipodestino = tipocampodestino;
		this.valordefault = valordefault;
	}
	
	public String getNomedestino() {
		return nomedestino;
	}
	public void setNomedestino(String nomedestino) {
		this.nomedestino = nomedestino;
	}
	public String getNomeorigem() {
		return nomeorigem;
	}
	public void setNomeorigem(String nomeorigem) {
		this.nomeorigem = nomeorigem;
	}
	public int getTipodestino() {
		return tipodestino;
	}
	public void setTipodestino(int tipodestino) {
		this.tipodestino = tipodestino;
	}
	public int getTipoorigem() {
		return tipoorigem;
	}
	public void setTipoorigem(int tipoorigem) {
		this.tipoorigem = tipoorigem;
	}
	public String getValordefault() {
		return valordefault;
	}
	public void setValordefault(String valordefault) {
		this.valordefault = valordefault;
	}
}
