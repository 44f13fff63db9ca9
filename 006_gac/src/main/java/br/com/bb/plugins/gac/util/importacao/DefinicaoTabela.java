/*
 * Describes how one source table maps onto one destination table: the two table names plus an
 * ordered list of CampoTabela mappings. The list order fixes both the column order of the
 * generated INSERT and the parameter positions MigrarDados binds, so the two stay aligned.
 */
package br.com.bb.plugins.gac.util.importacao;

import java.util.ArrayList;
import java.util.List;

public class DefinicaoTabela {
	private String origem = null;
	private String destino = null;
	
	/**
	 * Type codes stored in CampoTabela; SEQUENCIAL marks destination columns filled from a counter
	 * rather than the source row.
	 */
	public final static int STRING = 1;
	public final static int INTEGER = 2;
	public final static int DATE = 3;
	public final static int NUMERIC = 4;
	public final static int SEQUENCIAL = 99;
	
	private List<CampoTabela> campos = null;

	public DefinicaoTabela(String origem, String destino){
		this.origem = origem ;
		this.destino = destino;
	}
	
	/**
	 * Created on first access, so this never returns null, even after setCampos(null).
	 */
	public List<CampoTabela> getCampos(){
		if (campos == null){
			campos = new ArrayList<CampoTabela>();
		}
		return campos ;
	}

	public void setCampos(List<CampoTabela> campos) {
		this.campos = campos;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}
	
	public void AddCampo(String campoorigem, String campodestino, int tipocampoorigem, int tipocampodestino){
		AddCampo(campoorigem, campodestino, tipocampoorigem, tipocampodestino, "");
	}
	public void AddCampo(String campoorigem, String campodestino, int tipocampoorigem, int tipocampodestino, String valdefault){
		this.getCampos().add( new CampoTabela(campoorigem, campodestino, tipocampoorigem, tipocampodestino, valdefault));
	}
	
	/**
	 * Example: destino PESSOA with columns NOME then CODIGO gives INSERT INTO PESSOA (NOME,
	 * CODIGO) VALUES (?, ?).
	 */
	public String getSQLImport(){
		String s_sql = "INSERT INTO " + destino + " (";
		String s_sqlparams = "";
		int icnt = 0;
		for(CampoTabela campo: this.getCampos()){
			s_sql += (icnt > 0 ? ", " : "") + campo.getNomedestino();
			
			s_sqlparams += (icnt > 0 ? ", " : "") + "?";
			icnt++;
		}
		return s_sql + ") VALUES (" + s_sqlparams + ")";
	}
}
