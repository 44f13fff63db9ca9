/*
 * Base for actions run against a PluginFormAbstrato. Subclasses implement executar, which returns
 * a String result, and may override the empty preExecutar hook. Messages are resolved by key
 * through UtilMensagem at the moment they are registered, then appended to a lazily created list.
 * That list persists across executions until limparMensagens empties it.
 */
package br.com.bb.cdbb.apresentacao.action;

import br.com.bb.cdbb.apresentacao.form.PluginFormAbstrato;
import br.com.bb.cdbb.excecao.BBException;
import br.com.bb.cdbb.util.UtilMensagem;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;

@SuppressWarnings({ "unchecked" })
public abstract class PluginActionAbstrato {
	private Collection<String> colecaoDeMensagens;

	public abstract String executar(PluginFormAbstrato form) throws BBException;

	public void preExecutar(PluginFormAbstrato form) {
	}

	// Creates the list through ColecaoFactory on first access, then reuses it, so messages from
	// repeated runs pile up unless cleared.
	public Collection<String> getColecaoDeMensagens() {
		if (!isReferencia(this.colecaoDeMensagens)) {
			this.colecaoDeMensagens = getColecaoFactory().novoArrayList();
		}
		return this.colecaoDeMensagens;
	}

	public void limparMensagens() {
		getColecaoDeMensagens().clear();
	}

	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected boolean isVazio(String string) {
		return UtilString.isVazio(string);
	}

	// Stores the resolved text, not the key; the overloads below pass one or two arguments to
	// UtilMensagem together with the key.
	protected void registrarMensagem(String chave) {
		String mensagem = getUtilMensagem().getMensagem(chave);
		getColecaoDeMensagens().add(mensagem);
	}

	protected void registrarMensagem(String chave, String primeiroArgumento) {
		String mensagem = getUtilMensagem().getMensagem(chave, primeiroArgumento);
		getColecaoDeMensagens().add(mensagem);
	}

	protected void registrarMensagem(String chave, String primeiroArgumento, String segundoArgumento) {
		String mensagem = getUtilMensagem().getMensagem(chave, primeiroArgumento, segundoArgumento);
		getColecaoDeMensagens().add(mensagem);
	}

	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	protected UtilMensagem getUtilMensagem() {
		return UtilMensagem.getInstancia();
	}
}
