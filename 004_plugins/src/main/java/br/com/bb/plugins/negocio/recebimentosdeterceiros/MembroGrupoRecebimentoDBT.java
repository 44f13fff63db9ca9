/*
 * Links an identification to a receiving group and an agreement. The constructor gives each
 * reference its own new object, so the getters return non-null values until a setter stores null.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.negocio.comum.Identificacao;

public class MembroGrupoRecebimentoDBT {
	/**
	 * The null initializer is overwritten by the constructor, so a new instance never exposes null
	 * here.
	 */
	private Identificacao identificacao = null;
	private GrupoClienteRecebimento grupo ;
	private ConvenioDBT convenioDBT;

	public MembroGrupoRecebimentoDBT() {
		super();
		identificacao = new Identificacao();
		grupo = new GrupoClienteRecebimento();
		convenioDBT = new ConvenioDBT();
	}

	public ConvenioDBT getConvenioDBT() {
		return convenioDBT;
	}

	public GrupoClienteRecebimento getGrupo() {
		return grupo;
	}

	public Identificacao getIdentificacao() {
		return identificacao;
	}

	public void setConvenioDBT(ConvenioDBT convenioDBT) {
		this.convenioDBT = convenioDBT;
	}

	public void setGrupo(GrupoClienteRecebimento grupo) {
		this.grupo = grupo;
	}

	public void setIdentificacao(Identificacao identificacao) {
		this.identificacao = identificacao;
	}

}
