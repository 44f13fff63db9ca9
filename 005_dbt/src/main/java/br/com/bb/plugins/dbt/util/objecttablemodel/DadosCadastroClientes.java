/*
 * Wraps a PessoaTO2 as a three-column table row: the identification text formatted by
 * Utilitarios.formatarCPFouCNPJ, the name, and the person's own identifier. Every accessor goes
 * through getDecorator, which creates an empty PessoaTO2 from TOFactory when none is held. As a
 * result, a row built with null still answers reads and writes. Rows compare and hash by the
 * person's code.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosCadastroClientes extends IObjectTableModel {

	private PessoaTO2 decorator;

	/**
	 * Because of the lazy creation, reads on a row built with null act on a fresh, empty object
	 * instead of failing on the null.
	 */
	public PessoaTO2 getDecorator() {
		if (decorator == null) {
			decorator = TOFactory.getInstancia().novoPessoaTO2();
		}
		return decorator;
	}

	public void setDecorator(PessoaTO2 decorator) {
		this.decorator = decorator;
	}

	public DadosCadastroClientes(PessoaTO2 decorator) {
		this.decorator = decorator;
	}

	@Override
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return Utilitarios.formatarCPFouCNPJ(getInscricao());
		case 1:
			return getNome();
		case 2:
			return getIdentificadorproprio();
		}
		return null;
	}

	public String getInscricao() {
		return this.getDecorator().getTextoIdentificacao();
	}

	public void setInscricao(String inscricao) {
		this.getDecorator().setTextoIdentificacao(inscricao);
	}

	public String getNome() {
		return this.getDecorator().getTextoNome();
	}

	public void setNome(String nome) {
		this.getDecorator().setTextoNome(nome);
	}

	public String getIdentificadorproprio() {
		return this.getDecorator().getIdentificadorProprio();
	}

	public void setIdentificadorproprio(String identificadorproprio) {
		this.getDecorator().setIdentificadorProprio(identificadorproprio);
	}

	public Integer getCodigoPessoa(){
		return this.getDecorator().getCodigoPessoa();
	}

	public PluginTOAbstrato getTO() {
		return getDecorator();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// This reads the field directly, so a row with no decorator hashes to 31. A person code of
		// 7 gives 31 * 1 + 7 = 38.
		result = prime * result
				+ ((decorator == null) ? 0 : decorator.getCodigoPessoa());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DadosCadastroClientes other = (DadosCadastroClientes) obj;
		// Reads the other row's code through getCodigoPessoa, which creates an empty decorator in
		// that row if it had none.
		if (decorator == null) {
			if (other.decorator != null)
				return false;
		} else if (!decorator.getCodigoPessoa().equals(other.getCodigoPessoa()))
			return false;
		return true;
	}
}
