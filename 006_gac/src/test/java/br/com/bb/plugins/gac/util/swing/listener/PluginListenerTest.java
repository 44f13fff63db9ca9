/*
 * Checks PluginListener's private permission check against real users, grants and the selected
 * menu option. Each test creates or logs in a user through the application's own actions, then
 * sets the menu option on the shared ConfiguracaoDaAuditoria. It calls the check by reflection on
 * a new listener. A grant for one option and transaction must allow only the action tied to that
 * pair.
 */
package br.com.bb.plugins.gac.util.swing.listener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.login.action.LoginAction;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginForm;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.IncluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.IncluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.VincularPermissaoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/**
 * A verificação de permissão do PluginListener (a que decide, a cada botão, se a ação roda): com a opção de
 * menu GAC#0002 ("Usuários") escolhida, IncluirUsuarioAction (transação 0002 em action-codigo.properties)
 * é negada a um usuário sem concessão e liberada depois da concessão; o ADMIN passa sempre.
 */
public class PluginListenerTest extends BancoDeTesteGac {

	@Test
	public void negaAcaoSemConcessaoELiberaDepoisDela() throws Exception {
		// A newly created user has no grants yet.
		incluirUsuario("PERM1", "senha");
		entrar("PERM1", "senha");
		escolherOpcaoDeMenu("0002");
		assertFalse(temPermissao(new IncluirUsuarioAction()));

		// The stored user is read back so the grant below refers to the persisted record.
		UsuarioTO usuario = facades().novoManterUsuarioFacade().listarPorNome(new UsuarioTO("PERM1"));
		VincularPermissaoUsuarioForm concessao = new VincularPermissaoUsuarioForm();
		concessao.setUsuarioTO(usuario);
		// Grants option 0002 with transaction 0002, the pair IncluirUsuarioAction is checked
		// under.
		concessao.setListaChecados(transacao("0002", "0002"));
		new VincularPermissaoUsuarioAction().executar(concessao);

		// The option is selected again before the second check, as the menu would do.
		escolherOpcaoDeMenu("0002");
		assertTrue(temPermissao(new IncluirUsuarioAction()));
		// The grant for option 0002 must not reach the group action checked under option 0003.
		escolherOpcaoDeMenu("0003");
		assertFalse(temPermissao(new IncluirGrupoUsuarioAction()));
	}

	@Test
	public void administradorPassaSemConcessao() throws Exception {
		// The admin account has been given no grant here, yet option 0003 must still pass.
		entrar("admin", "admin");
		escolherOpcaoDeMenu("0003");
		assertTrue(temPermissao(new IncluirGrupoUsuarioAction()));
	}

	/**
	 * verificaPermissaoUsuario is private, so it is made accessible and invoked on a new
	 * PluginListener, and the boxed Boolean it returns is unboxed.
	 */
	private static boolean temPermissao(PluginActionAbstrato acao) throws Exception {
		Method verificacao = PluginListener.class.getDeclaredMethod("verificaPermissaoUsuario", PluginActionAbstrato.class);
		verificacao.setAccessible(true);
		return (Boolean) verificacao.invoke(new PluginListener(), acao);
	}

	/** O que o menu superior grava ao disparar um item de código "GAC#opção". */
	private static void escolherOpcaoDeMenu(String opcao) {
		// Both values are kept on a singleton, so they carry over into later checks and tests
		// until set again.
		ConfiguracaoDaAuditoria.getInstancia().setTextoIdentificadorServico("GAC");
		ConfiguracaoDaAuditoria.getInstancia().setTextoCodigoOpcaoMenu(opcao);
	}

	private static void incluirUsuario(String nome, String senha) throws Exception {
		ManterUsuarioForm form = new ManterUsuarioForm();
		form.setTextoNomeUsuarioSistema(nome);
		form.setTextoNome(nome);
		form.setTextoSenha(senha);
		// The same password is given as confirmation.
		form.setTextoSenhaConfirmar(senha);
		new IncluirUsuarioAction().executar(form);
	}

	private static void entrar(String nome, String senha) throws Exception {
		LoginForm form = new LoginForm();
		form.getUsuarioTODecorator().getUsuarioTO().setTextoNomeUsuarioSistema(nome);
		form.getUsuarioTODecorator().getUsuarioTO().setTextoSenha(senha);
		new LoginAction().executar(form);
	}

	/**
	 * Builds a one-element collection holding a TransacaoTO. Its composite id names the permission
	 * to grant: service GAC, menu option and transaction code.
	 */
	private static Collection<TransacaoTO> transacao(String opcao, String codigo) {
		TransacaoTO to = new TransacaoTO();
		to.setId(new TransacaoTOId());
		to.getId().setTextoIdentificadorServico("GAC");
		to.getId().setTextoCodigoOpcaoMenu(opcao);
		to.getId().setTextoCodigoTransacao(codigo);
		Collection<TransacaoTO> lista = new ArrayList<TransacaoTO>();
		lista.add(to);
		return lista;
	}
}
