/*
 * Holds the state shared by the pending-remittance view and its actions. It carries the segment
 * flags read by the query filter, the filter decorator passed to the facade, the pending list
 * written back by the query, and the rows ticked for recovery. Only the selected-decorator
 * conversion and the lazy filter getter do more than store a value.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.business.RecuperarRemessasBO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.List;

public class ConsultarRemessaPendenteForm extends PluginFormAbstrato {

	private List<RemessaTODecorator> listaRemessaPendente;

	/**
	 * Rows ticked in the table; the view copies them here just before recovery runs.
	 */
	private List<RecuperarRemessasBO> itensSelecionados;

	private RemessaTODecorator remessaTODecorator;
	
	/**
	 * Segment flags read by the query action; each one admits plugins of its segment.
	 */
	private boolean pagamento;
	private boolean recebimento;
	private boolean servico;	
	
	public List<RemessaTODecorator> getListaRemessaPendente() {
		return listaRemessaPendente;
	}

	public void setListaRemessaPendente(
			List<RemessaTODecorator> listaRemessaPendente) {
		this.listaRemessaPendente = listaRemessaPendente;
	}

	public boolean isPagamento() {
		return pagamento;
	}

	public void setPagamento(boolean pagamento) {
		this.pagamento = pagamento;
	}

	public boolean isRecebimento() {
		return recebimento;
	}

	public void setRecebimento(boolean recebimento) {
		this.recebimento = recebimento;
	}

	public boolean isServico() {
		return servico;
	}

	public void setServico(boolean servico) {
		this.servico = servico;
	}

	public List<RecuperarRemessasBO> getItensSelecionados() {
		return itensSelecionados;
	}

	public void setItensSelecionados(
			List<RecuperarRemessasBO> itensSelecionados) {
		this.itensSelecionados = itensSelecionados;
	}

	/**
	 * Unwraps each ticked row into its decorator, keeping row order; the list starts unset, so
	 * calling this before setItensSelecionados throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public List<RemessaTODecorator> getRemessasTODecoratorSelecionadas() {
		List<RemessaTODecorator> listaRetorno = (List<RemessaTODecorator>) getColecaoFactory()
				.novoArrayList();
		for (RecuperarRemessasBO remessaSelecionada : getItensSelecionados()) {
			listaRetorno.add(remessaSelecionada.getRemessaTODecorator());
		}
		return listaRetorno;
	}

	/**
	 * Created on first access so that callers, including the query action, always get a non-null
	 * filter.
	 */
	public RemessaTODecorator getRemessaTODecorator() {
		if (this.remessaTODecorator == null) {
			this.remessaTODecorator = new RemessaTODecorator();
		}
		return remessaTODecorator;
	}

	public void setRemessaTODecorator(RemessaTODecorator remessaTODecorator) {
		this.remessaTODecorator = remessaTODecorator;
	}
}
