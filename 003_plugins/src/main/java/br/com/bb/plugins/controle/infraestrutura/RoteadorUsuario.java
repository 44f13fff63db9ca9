package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.persistencia.infraestrutura.UsuarioBD;
import br.com.bb.plugins.utilitarios.Criptografia;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.SQLException;
import java.util.Vector;

public class RoteadorUsuario extends Roteador implements IInterfacePluginListener {

	private IInterfacePluginManutencao telaListaUsuarios;

	/**
	 * Cria o objeto que permite o acesso às funcionalidades do pacote de Usuários.
	 */
	public RoteadorUsuario() {
	}

	public void abrirAlteracaoSenha() {
		abrirInterface("AlteraSenha", null).exibir();
	}

	public void abrirAlteracaoUsuario(String codigoUsuario, Object parent) throws SQLException {
		// Obtem o usuário alvo
		Usuario u = new Usuario();
		// The user is loaded before the screen opens; if the screen cannot be obtained the method
		// returns quietly without showing anything.
		u.setCodigoChave(codigoUsuario);
		UsuarioBD.getUsuarioBD().obter(u);
		// Obtem a interface de alteração de usuário
		IInterfacePluginCadastro iu = (IInterfacePluginCadastro)abrirInterface("UsuarioCad", parent);
		if (iu == null) return;
		// Exibe
		iu.alterar(u);
		iu.exibir();
	}

	public void abrirDetalhamentoUsuario(String codigoUsuario, Object parent) throws SQLException {
		// Obtem o usuário alvo
		Usuario u = new Usuario();
		u.setCodigoChave(codigoUsuario);
		UsuarioBD.getUsuarioBD().obter(u);
		// Obtem a interface de cadastro de usuário
		IInterfacePluginCadastro iu = (IInterfacePluginCadastro)abrirInterface("UsuarioCad", parent);
		if (iu == null) return;
		// Exibe
		iu.detalhar(u);
		iu.exibir();
	}

	public void abrirExclusaoUsuario(String codigoUsuario, Object parent) throws SQLException {
		// Obtem o usuário alvo
		Usuario u = new Usuario();
		u.setCodigoChave(codigoUsuario);
		UsuarioBD.getUsuarioBD().obter(u);
		// Obtem a interface de cadastro de usuário
		IInterfacePluginCadastro iu = (IInterfacePluginCadastro)abrirInterface("UsuarioCad", parent);
		if (iu == null) return;
		// Exibe
		iu.excluir(u);
		iu.exibir();
	}

	public void abrirInclusaoUsuario(Object parent) {
		// Obtem a interface de cadastro de usuário
		IInterfacePluginCadastro iu = (IInterfacePluginCadastro)abrirInterface("UsuarioCad", parent);
		if (iu == null) return;
		// Exibe
		iu.incluir(null);
		iu.exibir();
	}

	/**
	 * Exibe a interface de Manutenção de Usuários.
	 */
	public void abrirManutencaoUsuario() {
		// Obtem a interface de manutenção de usuários
		telaListaUsuarios = (IInterfacePluginManutencao)abrirInterface("UsuarioMan", getFramePlugin());
		// Registering this router as listener is what lets fecharInterfacePlugin learn that the
		// screen closed.
		telaListaUsuarios.addInterfacePluginListener(this);
		telaListaUsuarios.listar(obterListaUsuarios());
		telaListaUsuarios.exibir();
	}

	public boolean alterarSenhaUsuarioAtual(String senhaAtual, String novaSenha) {
		boolean ok = false;
		try {
			// The new password is persisted only when alterarSenha accepts the current one; any
			// failure is shown to the user and reported as false.
			ok = ControleAcesso.getUsuario().alterarSenha(senhaAtual, novaSenha);
			if (ok)
				UsuarioBD.getUsuarioBD().salvar(ControleAcesso.getUsuario());
		} catch (Throwable t) {
			Util.exibirMensagemErro(t);
			ok = false;
		}
		return ok;
	}

	public void alterarUsuario(Usuario u) throws Throwable {
		UsuarioBD.getUsuarioBD().salvar(u);
		telaListaUsuarios.alterado(u);
	}

	public void excluirUsuario(Usuario u) throws Throwable {
		UsuarioBD.getUsuarioBD().remover(u);
		telaListaUsuarios.excluido(u);
	}

	public void exibirInterfacePlugin(InterfacePluginEvent ipue) {
	}

	/**
	 * Clearing the reference on close stops later list notifications from reaching a closed
	 * screen.
	 */
	public void fecharInterfacePlugin(InterfacePluginEvent ipue) {
		// A única interface que esta classe escuta é a de Manutenção de Usuários.
		if (ipue.getInterfacePlugin().getCodigoInterface().equalsIgnoreCase("UsuarioMan"))
			telaListaUsuarios = null;
	}

	/**
	 * Altera a senha do usuário admin do sistema.
	 * @param novaSenha
	 */
	public static void forcarSenhaAdmin(String novaSenha) {
		try {
			// The password is stored in ciphered form; the installation date of the plugin is also
			// reset and saved with it.
			ControleAcesso.getUsuario().setTextoSenha(Criptografia.cifrar(novaSenha));
			UsuarioBD.getUsuarioBD().salvar(ControleAcesso.getUsuario());
			ControleAplicacao.getPlugin().setDataInstalacao(ControleAplicacao.getDataAtual());
			PluginBD.getPluginBD().salvar(ControleAplicacao.getPlugin());
		} catch (Throwable t) {
			Util.exibirMensagemErro(t);
		}
	}

	public void incluirUsuario(Usuario u) throws Throwable {
		Usuario u1 = new Usuario();
		u1.setCodigoChave(u.getCodigoChave());
		UsuarioBD.getUsuarioBD().obter(u1);
		// The lookup leaves the name null when no user has this key, so a non-null name means the
		// key is already taken and the insert is refused.
		if (u1.getNomeUsuario() != null)
			throw new Throwable("Usuário já cadastrado!");

		UsuarioBD.getUsuarioBD().adicionar(u);
		// telaListaUsuarios is set only while the maintenance screen is open, so inclusion, change
		// and removal are expected to come from that screen.
		telaListaUsuarios.incluido(u);
	}

	public static void main(String[] args) {
	}

	/**
	 * Obtem a lista de usuários.
	 * @return Vector contendo Usuários
	 */
	public Vector obterListaUsuarios() {
		try {
			// Returns null instead of throwing when the list cannot be read, so callers receive no
			// rows rather than an error.
			return UsuarioBD.getUsuarioBD().obterLista();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Verifica se o usuário atual possui permissão para executar a transação solicitada.
	 * @param transacao
	 * @return boolean
	 */
	public boolean obterPermissao(String transacao) {
		// Grants access only when the current user's key is "admin", compared without case; the
		// transacao argument is not consulted.
		if (ControleAcesso.getUsuario().getCodigoChave().equalsIgnoreCase("admin"))
			return true;

		return false;
	}

	public void ocultarInterfacePlugin(InterfacePluginEvent ipue) {
	}
}
