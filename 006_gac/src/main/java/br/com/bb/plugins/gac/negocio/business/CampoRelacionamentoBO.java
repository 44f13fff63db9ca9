/*
 * Pairs a source and a destination field descriptor for one link between tables. Each getter
 * replaces a null field with a new descriptor whose name is empty and stores it, so callers never
 * get null and later reads return that same object.
 */
package br.com.bb.plugins.gac.negocio.business;

public class CampoRelacionamentoBO {

	private CampoTabelaBO nomeOrigem;
	private CampoTabelaBO nomeDestino;

	public CampoRelacionamentoBO(final CampoTabelaBO nomeOrigem, final CampoTabelaBO nomeDestino) {
		super();
		this.nomeOrigem  = nomeOrigem;
		this.nomeDestino = nomeDestino;
	}

	public CampoTabelaBO getNomeOrigem() {
		if ( this.nomeOrigem == null ) {
			this.nomeOrigem = new CampoTabelaBO("");
		}
		return this.nomeOrigem;
	}

	public void setNomeOrigem(CampoTabelaBO nomeOrigem) {
		this.nomeOrigem = nomeOrigem;
	}

	public CampoTabelaBO getNomeDestino() {
		if ( this.nomeDestino == null ) {
			this.nomeDestino = new CampoTabelaBO("");
		}
		return this.nomeDestino;
	}

	public void setNomeDestino(CampoTabelaBO nomeDestino) {
		this.nomeDestino = nomeDestino;
	}

}
