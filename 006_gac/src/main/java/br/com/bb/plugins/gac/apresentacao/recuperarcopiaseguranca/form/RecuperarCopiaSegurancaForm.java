/*
 * Screen state for the backup-restore view: the current listing page, the last returned paginator
 * and any notice text. Paging, sort, notifier and selected-backup accessors delegate to one
 * decorator, created on first use, which the facade calls receive. Storing a paginator also copies
 * its total and its rows, so readers of the row collection see the latest listing.
 */
package br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.util.Collection;

public class RecuperarCopiaSegurancaForm extends PluginFormAbstrato {

	private ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator;

	private Collection<ControleCopiaSegurancaTO> colecaoCopiaSeguranca;

	private PaginadorTO paginadorTO;

	/**
	 * Null means no notice; the view clears it before a restore and reads it afterwards to choose
	 * between showing the notice and the success message.
	 */
	private String mensagem;

	/**
	 * Goes through the decorator getter, so calling this before any other access still creates the
	 * decorator rather than failing.
	 */
	public UtilNotificador getNotificaCopiaSeguranca() {
		return getControleCopiaSegurancaTODecorator().getNotificaCopiaSeguranca();
	}

	public void setNotificaCopiaSeguranca(UtilNotificador notificaCopiaSeguranca) {
		getControleCopiaSegurancaTODecorator().setNotificaCopiaSeguranca(notificaCopiaSeguranca);
	}

	public void setControleCopiaSegurancaTO(ControleCopiaSegurancaTO to) {
		getControleCopiaSegurancaTODecorator().setControleCopiaSegurancaTO(to);
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public PaginadorTO getPaginadorTO() {
		return paginadorTO;
	}

	/**
	 * Requires a non-null paginator, since its total and rows are read before it is stored.
	 */
	public void setPaginadorTO(PaginadorTO paginadorTO) {
		// The total goes to the inherited counter, which the view then reads through the page
		// count.
		setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		setColecaoCopiaSeguranca(paginadorTO.getColecaoDeRegistros());
		this.paginadorTO = paginadorTO;
	}

	public Collection<ControleCopiaSegurancaTO> getColecaoCopiaSeguranca() {
		return colecaoCopiaSeguranca;
	}

	public void setColecaoCopiaSeguranca(
			Collection<ControleCopiaSegurancaTO> colecaoCopiaSeguranca) {
		this.colecaoCopiaSeguranca = colecaoCopiaSeguranca;
	}

	/**
	 * Lazily builds the decorator from the TO factory whenever isReferencia says there is none, so
	 * every delegating accessor shares one instance.
	 */
	public ControleCopiaSegurancaTODecorator getControleCopiaSegurancaTODecorator() {
		if(!isReferencia(controleCopiaSegurancaTODecorator)){
			this.controleCopiaSegurancaTODecorator = getTOFactory().novoControleCopiaSegurancaTODecorator();
		}
		return controleCopiaSegurancaTODecorator;
	}

	public void setControleCopiaSegurancaTODecorator(
			ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator) {
		this.controleCopiaSegurancaTODecorator = controleCopiaSegurancaTODecorator;
	}

	public Integer getPaginaAtual() {
		return getControleCopiaSegurancaTODecorator().getPaginaAtual();
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getControleCopiaSegurancaTODecorator().setPaginaAtual(paginaAtual);
	}

}
