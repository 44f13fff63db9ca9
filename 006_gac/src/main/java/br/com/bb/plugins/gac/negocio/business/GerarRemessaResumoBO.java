package br.com.bb.plugins.gac.negocio.business;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

/**
 * Linha do resumo da remessa: tipo de lançamento, quantidade e valor (colunas 0 a 2).
 */
public class GerarRemessaResumoBO extends IObjectTableModel {

	private String tipoLancamento;
	private int quantidade;
	private double valor;

	public GerarRemessaResumoBO(String tipoLancamento, int quantidade, double valor) {
		super();
		this.tipoLancamento = tipoLancamento;
		this.quantidade = quantidade;
		this.valor = valor;
	}

	@Override
	public Object getColumn(int column) {
		switch (column) {
			case 0 :
				return tipoLancamento;
			case 1 :
				return Integer.valueOf(quantidade);
			case 2 :
				return UtilFormatadorDeReal.formatar(valor);
			default :
				return null;
		}
	}

	/**
	 * O resumo é calculado, não vem de um TO.
	 */
	@Override
	public PluginTOAbstrato getTO() {
		return null;
	}
}
