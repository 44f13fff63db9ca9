/*
 * Data access contract for ControleCopiaSegurancaTO records keyed by an Integer. It has two paged
 * listings that take a decorator, and a list query that may throw BBException.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;

import java.util.List;

public interface ControleCopiaSegurancaDAO extends DAO<ControleCopiaSegurancaTO, Integer> {

	public PaginadorTO cosultarTodos(ControleCopiaSegurancaTODecorator decorator);

	public PaginadorTO cosultarTodosDescendente(ControleCopiaSegurancaTODecorator decorator);
	
	public List<ControleCopiaSegurancaTO> getMaximoDataBackup() throws BBException;
	
}
