/*
 * Wraps a PessoaTO2 as a two-column table row. The name and identification accessors read and
 * write straight through to the wrapped object, and equality and hashing depend only on its
 * codigoPessoa.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosCadastro extends IObjectTableModel {
	private PessoaTO2 pessoaTO2;

	
	public DadosCadastro(PessoaTO2 pessoaTO2) {
		this.setPessoaTO2(pessoaTO2) ;
	}

	/**
	 * Column 1 shows the identification text after Utilitarios.formatarCPFouCNPJ; any index other
	 * than 0 or 1 returns null.
	 */
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return getNome();
		case 1:
			return Utilitarios.formatarCPFouCNPJ(getCpf());  
		default:
			break;
		}

		return null;
	}
	public String getCpf() {
		return getPessoaTO2().getTextoIdentificacao(); 
	}
	public void setCpf(String identificacao) {
		getPessoaTO2().setTextoIdentificacao(identificacao) ;
	}
	public String getNome() {
		return getPessoaTO2().getTextoNome();
	}
	public void setNome(String nome) {
		getPessoaTO2().setTextoNome(nome) ;
	}
	
	
	public PessoaTO2 getPessoaTO2() {
		return pessoaTO2;
	}

	public void setPessoaTO2(PessoaTO2 pessoaTO2) {
		this.pessoaTO2 = pessoaTO2;
	}

	/**
	 * Unlike the other rows in this package, this returns the wrapped PessoaTO2 itself.
	 */
	public PluginTOAbstrato getTO() {
		return getPessoaTO2();
	}
	public Integer getCodigoPessoa() {
		return getPessoaTO2().getCodigoPessoa() ;
	}
	
	/**
	 * Compares codigoPessoa with equals, so this row's code must be non-null.
	 */
	public boolean mesmo(DadosCadastro outro) {
		return (this.getCodigoPessoa().equals(outro.getCodigoPessoa())) ;
	}
	
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DadosCadastro other = (DadosCadastro) obj;
		if (pessoaTO2 == null) {
			if (other.pessoaTO2 != null)
				return false;
		} 
		else 
			if (!mesmo(other))
				return false;
		return true;
	}

	/**
	 * Matches equals by hashing only codigoPessoa: the result is 31 plus the code, so code 7 gives
	 * 38, and a null pessoaTO2 gives 31.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((pessoaTO2 == null) ? 0 : pessoaTO2.getCodigoPessoa());
		return result;
	}
}
