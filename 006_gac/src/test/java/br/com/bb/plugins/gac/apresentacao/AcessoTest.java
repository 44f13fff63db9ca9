/*
 * Each test drives the presentation actions with forms filled by hand, the way the screens would
 * fill them, and then checks the outcome with SQL through the inherited consultar and contar
 * helpers. The private helpers at the end build those forms: incluirUsuario and incluirGrupo
 * create records, entrar logs in, usuario reads a user back through the facade, and transacoes
 * builds a one-item permission list. Tests call entrar only after incluirUsuario, so the login
 * finds the user's row. The permission and audit steps then act for that logged user, through the
 * access controller and the ConfiguracaoDaAuditoria singleton.
 */
package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.login.action.LoginAction;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginForm;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.IncluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AlterarSenhaUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.IncluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.AlterarSenhaForm;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.VincularPermissaoGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.VincularPermissaoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/** Access through action → facade → model → DAO on the test database. */
public class AcessoTest extends BancoDeTesteGac {

	/** A new user gets a USU row, active, ciphered lower-case password, forced change. */
	@Test
	public void incluiUsuario() throws Exception {
		// incluirUsuario returns the form, so the action's message can be read back; a null
		// message means the insert was accepted.
		ManterUsuarioForm form = incluirUsuario("U1", "Senha1");
		assertNull(form.getMensagem());
		// The password goes in as "Senha1" and deciphers as "senha1", so this one check covers
		// both the ciphering and the case folding.
		assertEquals("senha1", Criptografia.decifrar((String) consultar("SELECT TX_SNH FROM USU WHERE TX_NM_USU_SIS = ?", "U1")));
		assertEquals("S", consultar("SELECT IN_ALT_SNH FROM USU WHERE TX_NM_USU_SIS = ?", "U1"));
	}

	/** A second user with the same name is refused (MP032), no second row. */
	@Test
	public void usuarioRepetidoRecusado() throws Exception {
		incluirUsuario("U2", "a");
		// The second call changes only the password, so the name alone causes the refusal, which
		// arrives as a form message rather than an exception.
		assertNotNull(incluirUsuario("U2", "b").getMensagem());
		assertEquals(1, contar("USU", "TX_NM_USU_SIS = ?", "U2"));
	}

	/** A group gets a GR_USU row; the same name again is refused (MP031). */
	@Test
	public void incluiGrupo() throws Exception {
		incluirGrupo("G1");
		assertEquals(1, contar("GR_USU", "NM_GR_USU = ?", "G1"));
		// Unlike the user action, the group action signals a duplicate by throwing BBException;
		// the count in the catch block proves the failed insert left no second row.
		try {
			incluirGrupo("G1");
			fail();
		} catch (BBException e) {
			assertEquals(1, contar("GR_USU", "NM_GR_USU = ?", "G1"));
		}
	}

	/** Permissions given to a user and to a group land in PMS_USU / PMS_GR and are what the access check sees. */
	@Test
	public void vinculaPermissoes() throws Exception {
		incluirUsuario("U3", "x");
		// The checks below go through controlador(), which answers for whoever entrar last logged
		// in, so U3 must be logged in before them.
		entrar("U3", "x");
		UsuarioTO u3 = usuario("U3");
		VincularPermissaoUsuarioForm porUsuario = new VincularPermissaoUsuarioForm();
		porUsuario.setUsuarioTO(u3);
		// This grants option 0002, transaction 0002 of service GAC, which is exactly the triple
		// that the first access check asks about.
		porUsuario.setListaChecados(transacoes("0002", "0002"));
		new VincularPermissaoUsuarioAction().executar(porUsuario);
		assertEquals(1, contar("PMS_USU", "NR_IDFR_USU = ?", u3.getNumeroIdentificadorUsuario()));
		assertTrue(controlador().isTemAcesso("GAC", "0002", "0002"));
		// This is 0003/0008, the triple that is granted to group G2 below; at this point it has
		// not been granted, so the check must be false.
		assertFalse(controlador().isTemAcesso("GAC", "0003", "0008"));

		incluirGrupo("G2");
		GrupoUsuarioTO grupo = new GrupoUsuarioTO();
		// incluirGrupo returns nothing, so the generated group id is read back from GR_USU by the
		// group's name.
		grupo.setNumeroIdentificadorGrupoUsuario((Integer) consultar("SELECT NR_IDFR_GR_USU FROM GR_USU WHERE NM_GR_USU = ?", "G2"));
		VincularPermissaoGrupoUsuarioForm porGrupo = new VincularPermissaoGrupoUsuarioForm();
		porGrupo.setGrupoUsuarioTO(grupo);
		porGrupo.setListaChecados(transacoes("0003", "0008"));
		new VincularPermissaoGrupoUsuarioAction().executar(porGrupo);
		assertEquals(1, contar("PMS_GR", "NR_IDFR_GR_USU = ?", grupo.getNumeroIdentificadorGrupoUsuario()));
	}

	/** An action with a transaction code run from a menu option leaves an AUD row for the logged user. */
	@Test
	public void auditaAcao() throws Exception {
		incluirUsuario("U4", "x");
		entrar("U4", "x");
		// These two settings stand in for the menu click and end up in the row's TX_IDFR_SRVC and
		// TX_CD_OPC_MENU columns.
		ConfiguracaoDaAuditoria.getInstancia().setTextoIdentificadorServico("GAC");
		ConfiguracaoDaAuditoria.getInstancia().setTextoCodigoOpcaoMenu("0002");
		// The action is only audited, never executed; the expected TX_CD_TRAN '0002' comes from
		// the action itself, not from the configuration.
		new PluginListener().processarAuditoria(new IncluirUsuarioAction());
		assertEquals(1, contar("AUD", "NR_IDFR_USU = ? AND TX_IDFR_SRVC = 'GAC' AND TX_CD_OPC_MENU = '0002' AND TX_CD_TRAN = '0002'",
				usuario("U4").getNumeroIdentificadorUsuario()));
	}

	/**
	 * Granting permissions from the users' screen (menu "Usuários", GAC#0002) and from the groups' screen
	 * ("Grupos de usuários", GAC#0003) leaves an AUD row of the grant's transaction (0011, 0012).
	 */
	@Test
	public void auditaPermissoesConcedidas() throws Exception {
		incluirUsuario("U8", "x");
		entrar("U8", "x");
		// The id is read once, and both AUD checks filter on it, because U8 stays logged in for
		// both grants.
		Integer u8 = usuario("U8").getNumeroIdentificadorUsuario();
		ConfiguracaoDaAuditoria.getInstancia().setTextoIdentificadorServico("GAC");
		ConfiguracaoDaAuditoria.getInstancia().setTextoCodigoOpcaoMenu("0002");
		VincularPermissaoUsuarioForm porUsuario = new VincularPermissaoUsuarioForm();
		porUsuario.setUsuarioTO(usuario("U8"));
		porUsuario.setListaChecados(transacoes("0002", "0003"));
		VincularPermissaoUsuarioAction vincularUsuario = new VincularPermissaoUsuarioAction();
		vincularUsuario.executar(porUsuario);
		// The row's transaction is expected as 0011 while the menu option is 0002, so the code is
		// taken from the action class, not from the option.
		new PluginListener().processarAuditoria(vincularUsuario);
		assertEquals(1, contar("AUD", "NR_IDFR_USU = ? AND TX_CD_TRAN = '0011'", u8));

		incluirGrupo("G3");
		GrupoUsuarioTO grupo = new GrupoUsuarioTO();
		grupo.setNumeroIdentificadorGrupoUsuario((Integer) consultar("SELECT NR_IDFR_GR_USU FROM GR_USU WHERE NM_GR_USU = ?", "G3"));
		// The option is switched to 0003, the groups' screen, before the second grant is audited.
		ConfiguracaoDaAuditoria.getInstancia().setTextoIdentificadorServico("GAC");
		ConfiguracaoDaAuditoria.getInstancia().setTextoCodigoOpcaoMenu("0003");
		VincularPermissaoGrupoUsuarioForm porGrupo = new VincularPermissaoGrupoUsuarioForm();
		porGrupo.setGrupoUsuarioTO(grupo);
		porGrupo.setListaChecados(transacoes("0003", "0009"));
		VincularPermissaoGrupoUsuarioAction vincularGrupo = new VincularPermissaoGrupoUsuarioAction();
		vincularGrupo.executar(porGrupo);
		new PluginListener().processarAuditoria(vincularGrupo);
		assertEquals(1, contar("AUD", "NR_IDFR_USU = ? AND TX_CD_TRAN = '0012'", u8));
	}

	/**
	 * The logged user's new password, as long as the screen's fields take (20), is stored ciphered, the
	 * forced change is cleared, and the user logs in with it.
	 */
	@Test
	public void alteraSenha() throws Exception {
		incluirUsuario("U5", "velha");
		entrar("U5", "velha");
		AlterarSenhaForm form = new AlterarSenhaForm();
		// The new password is "Nova" (4 characters) plus "5678901234567890" (16 characters), 20 in
		// all. The form names no user, so the action works on U5, who was logged in just above.
		form.getUsuarioTODecorator().setTextoSenhaNova("Nova5678901234567890");
		new AlterarSenhaUsuarioAction().executar(form);
		assertEquals("nova5678901234567890", Criptografia.decifrar((String) consultar("SELECT TX_SNH FROM USU WHERE TX_NM_USU_SIS = ?", "U5")));
		assertEquals("N", consultar("SELECT IN_ALT_SNH FROM USU WHERE TX_NM_USU_SIS = ?", "U5"));
		// entrar asserts a null login result, so this line fails unless the new password is the
		// one now stored.
		entrar("U5", "nova5678901234567890");
	}

	/** Switching user (ViewSubstituiUsuario runs the login action again) puts the new user in the access controller. */
	@Test
	public void substituiUsuario() throws Exception {
		incluirUsuario("U6", "a");
		incluirUsuario("U7", "b");
		entrar("U6", "a");
		assertEquals("U6", controlador().getTextoNomeUsuarioSistema());
		// U7 logs in without any logout; the controller's name changes from U6 to U7, which shows
		// the second login replaces the first.
		entrar("U7", "b");
		assertEquals("U7", controlador().getTextoNomeUsuarioSistema());
	}

	/**
	 * The same text fills both password fields, so the confirmation always matches, and the login
	 * name doubles as the display name.
	 */
	private static ManterUsuarioForm incluirUsuario(String nome, String senha) throws BBException {
		ManterUsuarioForm form = new ManterUsuarioForm();
		form.setTextoNomeUsuarioSistema(nome);
		form.setTextoNome(nome);
		form.setTextoSenha(senha);
		form.setTextoSenhaConfirmar(senha);
		new IncluirUsuarioAction().executar(form);
		return form;
	}

	private static void incluirGrupo(String nome) throws BBException {
		ManterGrupoDeUsuarioForm form = new ManterGrupoDeUsuarioForm();
		form.setNomeGrupoUsuario(nome);
		form.setTextoDescricao("grupo " + nome);
		new IncluirGrupoUsuarioAction().executar(form);
	}

	private static void entrar(String nome, String senha) throws BBException {
		LoginForm form = new LoginForm();
		form.getUsuarioTODecorator().getUsuarioTO().setTextoNomeUsuarioSistema(nome);
		form.getUsuarioTODecorator().getUsuarioTO().setTextoSenha(senha);
		// LoginAction.executar returns null on success; any other value, such as a rejected
		// password, fails the calling test.
		assertNull(new LoginAction().executar(form));
	}

	private static UsuarioTO usuario(String nome) {
		// The lookup TO carries only the name, and the TO returned supplies the numeric user id
		// used in the row counts.
		return facades().novoManterUsuarioFacade().listarPorNome(new UsuarioTO(nome));
	}

	private static PluginControladorDeAcesso controlador() {
		// Each call asks the factory for a controller, yet the tests expect it to report the user
		// set by the latest entrar.
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
	}

	private static Collection<TransacaoTO> transacoes(String opcao, String transacao) {
		TransacaoTO to = new TransacaoTO();
		// The id object is created first, since the three setters below go through getId().
		to.setId(new TransacaoTOId());
		to.getId().setTextoIdentificadorServico("GAC");
		to.getId().setTextoCodigoOpcaoMenu(opcao);
		to.getId().setTextoCodigoTransacao(transacao);
		Collection<TransacaoTO> lista = new ArrayList<TransacaoTO>();
		lista.add(to);
		return lista;
	}
}
