package br.com.bb.plugins.gac.util.objecttablemodel;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.gac.negocio.to.PessoaTO2;

import org.junit.Test;

/**
 * A coluna 1 da lista de cadastros mostra a inscrição formatada como CPF ou
 * CNPJ conforme a quantidade de dígitos (Utilitarios.formatarCPFouCNPJ).
 */
public class DadosCadastroTest {

	private Object colunaInscricao(String inscricao) {
		return new DadosCadastro(new PessoaTO2(1, "FULANO", inscricao, null)).getColumn(1);
	}

	@Test
	public void formataCpf() {
		assertEquals("123.456.789-01", colunaInscricao("12345678901"));
	}

	@Test
	public void formataCnpj() {
		assertEquals("12.345.678/0001-95", colunaInscricao("12345678000195"));
	}
}
