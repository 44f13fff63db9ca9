package br.com.bb.plugins.dbt.apresentacao.recuperarremessa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectRecuperarRemessas;

import java.util.ArrayList;
import java.util.List;

/**
 * Form shared by the consult and confirm actions; the list, the selection and the grouping
 * decorator are exchanged through it.
 */
public class ConsultarRemessaPendenteForm extends PluginFormAbstrato {

	/** Lista de Remessas pendentes retornadas pela consulta. */
	private List<RemessaTODecorator> listaRemessaPendente;

	/** Lista de remessas selecionadas na tabela da view. */
	private List<IObjectRecuperarRemessas> itensSelecionados;

	/** Remessa que agrupa as remessas selecionadas para recuperação. */
	private RemessaTODecorator remessaTODecorator;

	/** Indica registros do tipo pagamento. */
	private boolean pagamento;

	/** Indica registros do tipo recebimento. */
	private boolean recebimento;

	/** Indica registros do tipo serviço. */
	private boolean servico;

	/**
	 * Construtor
	 */
	public ConsultarRemessaPendenteForm() {
		super();
	}

	/**
	 * Método get de listaRemessaPendente.
	 * 
	 * @return the listaRemessaPendente
	 */
	public List<RemessaTODecorator> getListaRemessaPendente() {
		// Lazily creates an empty list so callers can iterate without a null check, even when the
		// setter stored null.
		if (this.listaRemessaPendente == null) {
			this.listaRemessaPendente = new ArrayList<RemessaTODecorator>();
		}
		return this.listaRemessaPendente;
	}

	/**
	 * Método set de listaRemessaPendente.
	 * 
	 * @param listaRemessaPendente
	 *            the listaRemessaPendente to set
	 */
	public void setListaRemessaPendente(
			List<RemessaTODecorator> listaRemessaPendente) {
		this.listaRemessaPendente = listaRemessaPendente;
	}

	/**
	 * Método get de pagamento.
	 * 
	 * @return the pagamento
	 */
	public boolean isPagamento() {
		return pagamento;
	}

	/**
	 * Método set de pagamento.
	 * 
	 * @param pagamento
	 *            the pagamento to set
	 */
	public void setPagamento(boolean pagamento) {
		this.pagamento = pagamento;
	}

	/**
	 * Método get de recebimento.
	 * 
	 * @return the recebimento
	 */
	public boolean isRecebimento() {
		return recebimento;
	}

	/**
	 * Método set de recebimento.
	 * 
	 * @param recebimento
	 *            the recebimento to set
	 */
	public void setRecebimento(boolean recebimento) {
		this.recebimento = recebimento;
	}

	/**
	 * Método get de servico.
	 * 
	 * @return the servico
	 */
	public boolean isServico() {
		return servico;
	}

	/**
	 * Método set de servico.
	 * 
	 * @param servico
	 *            the servico to set
	 */
	public void setServico(boolean servico) {
		this.servico = servico;
	}

	/**
	 * Método get de itensSelecionados.
	 * 
	 * @return the itensSelecionados
	 */
	public List<IObjectRecuperarRemessas> getItensSelecionados() {
		// May return null until the view sets the selection before confirming.
		return itensSelecionados;
	}

	/**
	 * Método set de itensSelecionados.
	 * 
	 * @param itensSelecionados
	 *            the itensSelecionados to set
	 */
	public void setItensSelecionados(
			List<IObjectRecuperarRemessas> itensSelecionados) {
		this.itensSelecionados = itensSelecionados;
	}

	/**
	 * Retorna a lista das remessas selecionadas na tabela da view. Converte a
	 * lista de objetos IObjectRecuperarRemessas em uma lista de
	 * RemessaTODecorator.
	 * 
	 * @return List<RemessaTODecorator>
	 */
	public List<RemessaTODecorator> getRemessasTODecoratorSelecionadas() {
		// Builds a new list on each call, so changes to it do not affect the form; throws
		// NullPointerException if itensSelecionados was never set.
		List<RemessaTODecorator> listaRetorno = getColecaoFactory()
				.novoArrayList();
		for (IObjectRecuperarRemessas remessaSelecionada : this
				.getItensSelecionados()) {
			listaRetorno.add(remessaSelecionada.getRemessaTODecorator());
		}
		return listaRetorno;
	}

	/**
	 * Método get de remessaTODecorator.
	 * 
	 * @return the remessaTODecorator
	 */
	public RemessaTODecorator getRemessaTODecorator() {
		// Lazily created so the view can attach its observer to the notifier before any action
		// runs.
		if (this.remessaTODecorator == null) {
			this.remessaTODecorator = new RemessaTODecorator();
		}
		return this.remessaTODecorator;
	}

	/**
	 * Método set de remessaTODecorator.
	 * 
	 * @param remessaTODecorator
	 *            the remessaTODecorator to set
	 */
	public void setRemessaTODecorator(RemessaTODecorator remessaTODecorator) {
		this.remessaTODecorator = remessaTODecorator;
	}

	/**
	 * Delegates to the decorator, so replacing it through setRemessaTODecorator also replaces the
	 * notifier the view observes.
	 */
	public UtilNotificador getNotificaProcessarRemessa() {
		return getRemessaTODecorator().getNotificaProcessarRemessa();
	}

	public void setNotificaProcessarRemessa(
			UtilNotificador notificaProcessarRemessa) {
		getRemessaTODecorator().setNotificaProcessarRemessa(
				notificaProcessarRemessa);
	}

}
