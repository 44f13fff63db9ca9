/*
 * Holds a transaction's code, description, access-control flag and a raw Vector of
 * subtransactions. The flag defaults to false and the Vector stays null until setSubtransacoes is
 * called, since no getter creates it.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import java.util.Vector;

public class Transacao {
	private String codigoTransacao;
	private String descricaoTransacao;
	private boolean indicadorControleAcesso;
	/**
	 * Element type is not fixed here, and the getter returns the stored reference, so callers
	 * share it.
	 */
	private Vector subtransacoes;
	public String getCodigoTransacao() {
		return codigoTransacao;
	}
	public String getDescricaoTransacao() {
		return descricaoTransacao;
	}
	public Vector getSubtransacoes() {
		return subtransacoes;
	}
	public boolean isIndicadorControleAcesso() {
		return indicadorControleAcesso;
	}
	public void setCodigoTransacao(String newCodigoTransacao) {
		codigoTransacao = newCodigoTransacao;
	}
	public void setDescricaoTransacao(String newDescricaoTransacao) {
		descricaoTransacao = newDescricaoTransacao;
	}
	public void setIndicadorControleAcesso(boolean newIndicadorControleAcesso) {
		indicadorControleAcesso = newIndicadorControleAcesso;
	}
	public void setSubtransacoes(Vector newSubtransacoes) {
		subtransacoes = newSubtransacoes;
	}
}
