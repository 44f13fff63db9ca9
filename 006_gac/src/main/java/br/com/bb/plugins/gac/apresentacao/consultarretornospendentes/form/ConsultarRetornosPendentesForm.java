package br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.RetornoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjRecuperarRetornos;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe Form para recepção dos parâmetros da página Consultar Retornos Pendentes.
 *
 */
public class ConsultarRetornosPendentesForm extends PluginFormAbstrato {

	/**
	 * This can be null: the query action clears it before asking the facade, and it is only set
	 * again once filtering completes.
	 */
	private List<RetornoTODecorator> listaRetornos;
    private List<IObjRecuperarRetornos> listaRetornosSelecionados;
    private RetornoTO retornoTO;
    private UtilNotificador notificacaoRetorno;
    
    /**
     * These three flags choose which segments the query keeps. With all three false, every retorno
     * is filtered out.
     */
    private boolean pagamento;
    private boolean recebimento;
    private boolean servico;

	/**
	 * Stays null until a processing action has completed at least once.
	 */
	private List<RetornoTODecorator> listaRetornosProcessados;

    /**
	 * @return Returns the pagamento.
	 */
	public boolean isPagamento() {
		return pagamento;
	}

	/**
	 * @param pagamento The pagamento to set.
	 */
	public void setPagamento(boolean pagamento) {
		this.pagamento = pagamento;
	}

	/**
	 * @return Returns the recebimento.
	 */
	public boolean isRecebimento() {
		return recebimento;
	}

	/**
	 * @param recebimento The recebimento to set.
	 */
	public void setRecebimento(boolean recebimento) {
		this.recebimento = recebimento;
	}

	/**
	 * @return Returns the servico.
	 */
	public boolean isServico() {
		return servico;
	}

	/**
	 * @param servico The servico to set.
	 */
	public void setServico(boolean servico) {
		this.servico = servico;
	}

	/**
     * @return Returns the retornoTO.
     */
    public RetornoTO getRetornoTO() {
    	
    	// Created lazily, so this getter never returns null, even when setRetornoTO(null) was
    	// called.
    	if (retornoTO == null) {
			retornoTO = new RetornoTO();
		}
        return retornoTO;
    }
    /**
     * @param retornoTO The retornoTO to set.
     */
    public void setRetornoTO(RetornoTO retornoTO) {
        this.retornoTO = retornoTO;
    }
	/**
	 * @return Returns the listaRetornos.
	 */
	public List<RetornoTODecorator> getListaRetornos() {
		return listaRetornos;
	}
	/**
	 * @param listaRetornos The listaRetornos to set.
	 */
	public void setListaRetornos(List<RetornoTODecorator> listaRetornos) {
		this.listaRetornos = listaRetornos;
	}
	/**
	 * @return Returns the listaRetornosSelecionados.
	 */
	public List<IObjRecuperarRetornos> getListaRetornosSelecionados() {
		// Lazy creation means callers can iterate the result without a null check. An empty list
		// stands for "nothing selected".
		if (listaRetornosSelecionados == null) {
			listaRetornosSelecionados = new ArrayList<IObjRecuperarRetornos>();
		}
		return listaRetornosSelecionados;
	}
	/**
	 * @param listaRetornosSelecionados The listaRetornosSelecionados to set.
	 */
	public void setListaRetornosSelecionados(
			List<IObjRecuperarRetornos> listaRetornosSelecionados) {
		this.listaRetornosSelecionados = listaRetornosSelecionados;
	}
	/**
	 * @return Returns the notificacaoRetorno.
	 */
	public UtilNotificador getNotificacaoRetorno() {
		// Created once and then reused, so repeated processing runs share the same notifier unless
		// a new one is set.
		if (notificacaoRetorno == null) {
			notificacaoRetorno = new UtilNotificador();
		}
		return notificacaoRetorno;
	}
	/**
	 * @param notificacaoRetorno The notificacaoRetorno to set.
	 */
	public void setNotificacaoRetorno(UtilNotificador notificacaoRetorno) {
		this.notificacaoRetorno = notificacaoRetorno;
	}
	/**
	 * @return Returns the listaRetornosProcessados.
	 */
	public List<RetornoTODecorator> getListaRetornosProcessados() {
		// Unlike the other list getters, this one can return null, because nothing creates it
		// lazily.
		return listaRetornosProcessados;
	}
	/**
	 * @param listaRetornosProcessados The listaRetornosProcessados to set.
	 */
	public void setListaRetornosProcessados(
			List<RetornoTODecorator> listaRetornosProcessados) {
		this.listaRetornosProcessados = listaRetornosProcessados;
	}

    
}
