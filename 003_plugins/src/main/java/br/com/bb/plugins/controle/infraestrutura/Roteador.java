/*
 * Gives application screens one place to reach the shared frame and settings. Dialogs, messages,
 * input boxes, interface opening and the progress bar are all forwarded to the FramePlugin
 * returned by ControleAplicacao. Directories and the current Plugin also come from
 * ControleAplicacao's static accessors. abrirMetodo uses reflection to call a public no-argument
 * method by name on the runtime class, so methods declared in a subclass can be reached.
 */
package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.FramePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Label;
import java.io.File;
import java.lang.reflect.Method;

/**
 * <p><b>Título:</b>Classe Roteador. </p>
 * <p><b>Descrição:</b> Implementa as áreas comuns de roteamento das aplicações.</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura */


public class Roteador {

	private String diretorioClasses = null;

	public IInterfacePlugin abrirInterface(String codigoInterface, Object afd) {
		return getFramePlugin().abrirInterface(codigoInterface, afd);
	}

	public IInterfacePlugin abrirInterfaceComoDialog(String codigoInterface,
		Object afd) {
		return getFramePlugin().abrirInterfaceComoDialog(codigoInterface, afd);
	}

	/**
	 *Abre um método pelo seu nome
	 */
	public Object abrirMetodo(String nomeMetodo, Object origemChamada) {
		Class classe = this.getClass();
		Method methodo = null;
		Class[] paramType = (Class[]) null;
		Object[] paramObject = (Object[]) null;
		Object retorno = null;
		try {
			// A null parameter-type array means a method with no arguments; if no public method
			// has that name, the error is shown to the user and null is returned.
			methodo = classe.getMethod(nomeMetodo, paramType);
		} catch (Exception e) {
			exibirMensagemErro(e);
			return null;
		}

		try {
			// Invocation failures are only printed, so the caller gets null, the same result as
			// from a void method.
			retorno = methodo.invoke(this, paramObject);
		} catch (Exception ex) {
			System.out.println(ex);
		}
		return retorno;
	}

	public void exibirAjudaHTML(String helpHTML) {
		//Exibe help em HTML
		try {
			// A name without a dot gets ".htm" appended, so "ajuda" becomes "ajuda.htm".
			if (helpHTML.indexOf(".") == -1) {
				helpHTML = helpHTML + ".htm";
			}
			String caminhoAjuda =
				"file://" + ControleAplicacao.getDiretorioDocumentos()
				+ helpHTML;
			File lFile = new File(ControleAplicacao.getDiretorioDocumentos() + helpHTML);
			if (lFile.exists()) {
				Util.displayURL(caminhoAjuda);
			} else {
				this.exibirMensagem("Arquivo de ajuda não pode ser localizado!");
			}
		} catch (Throwable t) {
			System.out.println(t);
		}
	}

	public String exibirCaixaEntrada(String titulo, String mensagem, String valorInicial) {
		return getFramePlugin().exibirCaixaEntrada(titulo, mensagem, valorInicial);
	}

	public void exibirMensagem(String mensagem) {
		getFramePlugin().exibirMensagem(
			"Mensagem da Aplicação",
			mensagem,
			IConstantesMensagens.MSG_INFORMACAO);
	}

	public int exibirMensagem(String titulo, String mensagem, int tipo) {
		return getFramePlugin().exibirMensagem(titulo, mensagem, tipo);
	}

	public int exibirMensagem(String titulo, String mensagem, Label label, int tipo) {
		return getFramePlugin().exibirMensagem(
			titulo,
			mensagem,
			label,
			tipo);
	}

	public int exibirMensagem(String titulo, String mensagem, Label label, String recurso, int tipo) {
		return getFramePlugin().exibirMensagemParm(
			titulo,
			mensagem,
			label,
			recurso, tipo);
	}

	public boolean exibirMensagemConfirmacao(String titulo, String mensagem) {

		// A null title is replaced by an empty string before the dialog is shown.
		if (titulo == null) {
			titulo = "";
		}

		// Returns true only when the dialog answers MSG_BTN_SIM (0); any other button yields
		// false.
		if (getFramePlugin().exibirMensagem(
			titulo,
			mensagem,
			IConstantesMensagens.MSG_SIMNAO) == IConstantesMensagens.MSG_BTN_SIM) {
			return true;
		} else {
			return false;
		}
	}

	public void exibirMensagemErro(Throwable t) {
		// The throwable's message is shown as the dialog text and may be null.
		getFramePlugin().exibirMensagem(
			"Mensagem da Aplicação",
			t.getMessage(),
			IConstantesMensagens.MSG_ERRO);
	}

	public String getDiretorioClasses() {
		return ControleAplicacao.getDiretorioClasses();
	}

	public String getDiretorioDados() {
		return ControleAplicacao.getDiretorioDados();
	}

	public FramePlugin getFramePlugin() {
		return ControleAplicacao.getFramePlugin();
	}

	public Plugin getPlugin() {
		return ControleAplicacao.getPlugin();
	}


	public IBarraProgresso obterBarraProgresso() {
		return getFramePlugin().obterBarraProgresso();
	}
}
