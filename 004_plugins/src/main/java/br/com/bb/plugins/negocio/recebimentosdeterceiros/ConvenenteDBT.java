/*
 * Wraps a Convenente together with an identification, its own identifier fields and a relation
 * object. As an ILinhaGerenciadorListas row it exposes a four-column array. The constructor fills
 * every object field except identificadorFavorecidos, which stays null until its setter is called.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Identificador;
import br.com.bb.plugins.negocio.comum.RelacaoPessoaPlugin;
import br.com.bb.plugins.utilitarios.Util;

public class ConvenenteDBT implements ILinhaGerenciadorListas {

	private Convenente convenente;
	private Identificacao identificacao;
	private String codigoIdentificadorProprio = "";
	private String indicadorIdentificadorProprio = "";
	private Identificador identificadorProprio;
	private RelacaoPessoaPlugin relacaoPessoaPlugin;
	/**
	 * Callers of getIdentificadorFavorecidos must handle null, because no constructor or default
	 * assigns it.
	 */
	private Identificador identificadorFavorecidos = null;

	public ConvenenteDBT() {
		super();
		convenente = new Convenente();
		identificacao = new Identificacao();
		identificadorProprio = new Identificador();
		relacaoPessoaPlugin = new RelacaoPessoaPlugin();
	}

	public String getCodigoIdentificadorProprio() {
		return codigoIdentificadorProprio;
	}

	public Convenente getConvenente() {
		return convenente;
	}

	public Identificacao getIdentificacao() {
		return identificacao;
	}

	public Identificador getIdentificadorFavorecidos() {
		return identificadorFavorecidos;
	}

	public Identificador getIdentificadorProprio() {
		return identificadorProprio;
	}

	public String getIndicadorIdentificadorProprio() {
		return indicadorIdentificadorProprio;
	}

	/**
	 * Columns are: 0 person code of the convenente, 1 raw identification number, 2 the same number
	 * with its mask, 3 person name. Unlike ClienteDBT, null values are not replaced with "". A
	 * null number leaves both s[1] and s[2] null.
	 */
	public String[] getLinhaGerenciadorListas() {
		String[] s = new String[4];
		s[0] = this.getConvenente().getPessoa().getCodigoPessoa();
		s[1] = this.getIdentificacao().getNumeroIdentificador();
		if ( this.getIdentificacao().getNumeroIdentificador() != null ) {
			// Reads the field directly rather than through the getter; both refer to the same
			// object.
			s[2] = Util.formatarString(this.getIdentificacao().getNumeroIdentificador(),identificacao.getIdentificador().getMascara());
		}
		s[3] = this.getConvenente().getPessoa().getNomePessoa();
		return s;
	}

	public RelacaoPessoaPlugin getRelacaoPessoaPlugin() {
		return relacaoPessoaPlugin;
	}

	public void setCodigoIdentificadorProprio(String string) {
		codigoIdentificadorProprio = string;
	}

	public void setConvenente(Convenente convenente) {
		this.convenente = convenente;
	}

	public void setIdentificacao(Identificacao identificacao) {
		this.identificacao = identificacao;
	}

	public void setIdentificadorFavorecidos(Identificador identificador) {
		identificadorFavorecidos = identificador;
	}

	public void setIdentificadorProprio(Identificador identificador) {
		identificadorProprio = identificador;
	}

	public void setIndicadorIdentificadorProprio(String string) {
		indicadorIdentificadorProprio = string;
	}

	public void setRelacaoPessoaPlugin(RelacaoPessoaPlugin relacaoPessoaPlugin) {
		this.relacaoPessoaPlugin = relacaoPessoaPlugin;
	}

}
