/*
 * Holds one client's data for a list screen: a person, two identifications (one of them
 * "propria"), a relation object and string fields. It serves the list in two ways. As an
 * IOpcaoLista choice it gives the person's code and name. As an ILinhaGerenciadorListas row it
 * builds a ten-column array. The constructor creates every nested object, so chained getters such
 * as getPessoa().getTipoPessoa() only fail after a setter has stored null. String fields start as
 * "" and reach the row only through their getters.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.comum.RelacaoPessoaPlugin;
import br.com.bb.plugins.utilitarios.Util;

public class ClienteDBT implements ILinhaGerenciadorListas, IOpcaoLista{

	/**
	 * Source of row columns 0 and 2 and of both choice values; replacing it with null makes all
	 * three fail.
	 */
	private Pessoa pessoa;
	private Identificacao identificacao;
	/**
	 * Feeds row column 3, which is formatted with this identification's own mask.
	 */
	private Identificacao identificacaoPropria;
	private String indicadorIdentificadorProprio = "";
	private String codigoIdentificadorProprio = "";
	private RelacaoPessoaPlugin relacaoPessoaPlugin;
	private String strNumeroConvenioDBT = "";
	private String strFinalidadeConvenio = "";
	private String strMascaraIDDBTParaListaClientes = "";
	private String strIDDBTParaListaClientes = "";
	private String strSituacaoIDDBTParaListaClientes = "";
	/**
	 * The bank, agency and account fields below are kept only through their getters and setters;
	 * getLinhaGerenciadorListas does not put them in the row.
	 */
	private String StrBancoParaListaClientes = "";
	private String StrAgenciaParaListaClientes = "";
	private String StrContaParaListaClientes = "";
	private String strNomeGrupoParaListaClientes = "";
	private String strAutorizacaoImpressa = "";

	public ClienteDBT() {
		super();
		pessoa = new Pessoa();
		identificacao = new Identificacao();
		identificacaoPropria = new Identificacao();
		relacaoPessoaPlugin = new RelacaoPessoaPlugin();
	}

	/**
	 * Choice key is the person code, so two clients for the same person give the same key.
	 */
	public String getCodigoChoice() {
		return this.getPessoa().getCodigoPessoa();
	}

	public String getCodigoIdentificadorProprio(){
		return codigoIdentificadorProprio;
	}

	public String getDescricaoChoice() {
		return this.getPessoa().getNomePessoa();
	}

	public Identificacao getIdentificacao() {
		return identificacao;
	}

	public Identificacao getIdentificacaoPropria(){
		return identificacaoPropria;
	}

	public String getIndicadorIdentificadorProprio(){
		return indicadorIdentificadorProprio;
	}


	/**
	 * Builds the row in a fixed column order: 0 code, 1 formatted identification, 2 name, 3
	 * formatted own identification, 4 agreement number, 5 raw ID, 6 masked ID, 7 situation, 8
	 * group name, 9 printed authorization as Sim/Não. Every nullable string column is turned into
	 * "" except column 1.
	 */
	public String[] getLinhaGerenciadorListas() {
		String[] s = new String[10];
		s[0] = this.getPessoa().getCodigoPessoa();
		// With type code 0 this block is skipped and s[1] keeps the array default null rather than
		// "". For example, a new Pessoa whose type code is 0 gives a row whose second cell is
		// null.
		if ( this.getPessoa().getTipoPessoa().getCodigoTipoPessoa() != 0) {
			String mascara = "";
			if ( this.getIdentificacao().getNumeroIdentificador() != null ) {
				// Uses the mask of the Identificador inside the same identification, so
				// getIdentificador() must be non-null whenever a number is present.
				s[1] = Util.formatarString(this.getIdentificacao().getNumeroIdentificador(),this.getIdentificacao().getIdentificador().getMascara());
			} else {
				s[1] = "";
			}
		}
		s[2] = this.getPessoa().getNomePessoa();
		if ( this.getIdentificacaoPropria().getNumeroIdentificador() != null ) {
			s[3] = Util.formatarString(this.getIdentificacaoPropria().getNumeroIdentificador(),this.getIdentificacaoPropria().getIdentificador().getMascara());
		} else {
			s[3] = "";
		}
		if ( this.getStrNumeroConvenioDBT() != null ) {
			s[4] = this.getStrNumeroConvenioDBT();
		} else {
			s[4] = "";
		}
		if ( this.getStrIDDBTParaListaClientes() != null ) {
			s[5] = this.getStrIDDBTParaListaClientes();
		} else {
			s[5] = "";
		}
		// Same ID as column 5, passed through the separate mask field; that mask defaults to "".
		if ( this.getStrIDDBTParaListaClientes() != null ) {
			s[6] = Util.formatarString(this.getStrIDDBTParaListaClientes(),this.getStrMascaraIDDBTParaListaClientes());
		} else {
			s[6] = "";
		}
		if ( this.getStrSituacaoIDDBTParaListaClientes() != null ) {
			s[7] = this.getStrSituacaoIDDBTParaListaClientes();
		} else {
			s[7] = "";
		}
		if ( this.getStrNomeGrupoParaListaClientes() != null ) {
			s[8] = this.getStrNomeGrupoParaListaClientes();
		} else {
			s[8] = "";
		}
		// Only the exact string "1" gives "Sim". "0", "", " 1" and null all give "Não".
		if ( this.getStrAutorizacaoImpressa() != null ) {
			if ( this.getStrAutorizacaoImpressa().equals("1") ) {
				s[9] = "Sim";
			} else {
				s[9] = "Não";
			}
		} else {
			s[9] = "Não";
		}

		return s;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public RelacaoPessoaPlugin getRelacaoPessoaPlugin() {
		return relacaoPessoaPlugin;
	}

	public String getStrAgenciaParaListaClientes() {
		return StrAgenciaParaListaClientes;
	}

	public String getStrAutorizacaoImpressa() {
		return strAutorizacaoImpressa;
	}

	public String getStrBancoParaListaClientes() {
		return StrBancoParaListaClientes;
	}

	public String getStrContaParaListaClientes() {
		return StrContaParaListaClientes;
	}

	public String getStrFinalidadeConvenio() {
		return strFinalidadeConvenio;
	}

	public String getStrIDDBTParaListaClientes() {
		return strIDDBTParaListaClientes;
	}

	public String getStrMascaraIDDBTParaListaClientes() {
		return strMascaraIDDBTParaListaClientes;
	}

	public String getStrNomeGrupoParaListaClientes() {
		return strNomeGrupoParaListaClientes;
	}

	public String getStrNumeroConvenioDBT() {
		return strNumeroConvenioDBT;
	}

	public String getStrSituacaoIDDBTParaListaClientes() {
		return strSituacaoIDDBTParaListaClientes;
	}

	public void setCodigoIdentificadorProprio(String string) {
		codigoIdentificadorProprio = string;
	}

	public void setIdentificacao(Identificacao identificacao) {
		this.identificacao = identificacao;
	}

	public void setIdentificacaoPropria(Identificacao identificacaoPropria){
		this.identificacaoPropria = identificacaoPropria;
	}

	public void setIndicadorIdentificadorProprio(String string){
		indicadorIdentificadorProprio = string;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public void setRelacaoPessoaPlugin(RelacaoPessoaPlugin relacaoPessoaPlugin) {
		this.relacaoPessoaPlugin = relacaoPessoaPlugin;
	}

	public void setStrAgenciaParaListaClientes(String string) {
		StrAgenciaParaListaClientes = string;
	}

	public void setStrAutorizacaoImpressa(String string) {
		strAutorizacaoImpressa = string;
	}

	public void setStrBancoParaListaClientes(String string) {
		StrBancoParaListaClientes = string;
	}

	public void setStrContaParaListaClientes(String string) {
		StrContaParaListaClientes = string;
	}

	public void setStrFinalidadeConvenio(String string) {
		strFinalidadeConvenio = string;
	}

	public void setStrIDDBTParaListaClientes(String string) {
		strIDDBTParaListaClientes = string;
	}

	public void setStrMascaraIDDBTParaListaClientes(String string) {
		strMascaraIDDBTParaListaClientes = string;
	}

	public void setStrNomeGrupoParaListaClientes(String string) {
		strNomeGrupoParaListaClientes = string;
	}

	public void setStrNumeroConvenioDBT(String string) {
		strNumeroConvenioDBT = string;
	}

	public void setStrSituacaoIDDBTParaListaClientes(String string) {
		strSituacaoIDDBTParaListaClientes = string;
	}

}
