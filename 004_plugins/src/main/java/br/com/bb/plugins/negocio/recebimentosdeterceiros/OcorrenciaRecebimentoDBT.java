/*
 * Holds one occurrence for a receipt: its date, the related receipt number and its occurrence
 * type. The type starts as a new TipoOcorrenciaRecebimentoDBT, so getTipoOcorrencia returns an
 * object until setTipoOcorrencia replaces it.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import java.util.Date;

public class OcorrenciaRecebimentoDBT {
    private long numeroRecebimentoRel;
    
	public Date dataOcorrencia;
	 
	private TipoOcorrenciaRecebimentoDBT tipoOcorrencia = new TipoOcorrenciaRecebimentoDBT();


	public Date getDataOcorrencia() {
		return dataOcorrencia;
	}

	public long getNumeroRecebimentoRel() {
		return numeroRecebimentoRel;
	}

	public TipoOcorrenciaRecebimentoDBT getTipoOcorrencia() {
		return tipoOcorrencia;
	}

	public void setDataOcorrencia(Date newDataOcorrencia) {
		dataOcorrencia = newDataOcorrencia;
	}

	public void setNumeroRecebimentoRel(long newNumeroRecebimentoRel) {
		numeroRecebimentoRel = newNumeroRecebimentoRel;
	}

	public void setTipoOcorrencia(TipoOcorrenciaRecebimentoDBT newTipoOcorrencia) {
		tipoOcorrencia = newTipoOcorrencia;
	}

}
