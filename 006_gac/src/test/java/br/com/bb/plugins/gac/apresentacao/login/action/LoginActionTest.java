package br.com.bb.plugins.gac.apresentacao.login.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginForm;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.IncluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoEstadoUsuario;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import org.junit.Before;
import org.junit.Test;

/** Regras do login pela LoginAction e pela LoginFacade, no banco de teste com as linhas básicas (ADMIN/admin). */
public class LoginActionTest extends BancoDeTesteGac {

	@Before
	public void semUsuarioLogado() {
		controlador().setProfile(null);
	}

	/** Senha certa: o usuário vai para o controlador de acesso e o indicador de troca de senha segue para a tela. */
	@Test
	public void entraComSenhaCerta() throws Exception {
		LoginAction acao = new LoginAction();
		LoginForm form = form("admin", "admin");
		assertNull(acao.executar(form));
		assertTrue(acao.getColecaoDeMensagens().isEmpty());
		assertEquals("ADMIN", controlador().getTextoNomeUsuarioSistema());
		assertEquals(Character.valueOf('S'), form.getIndicadorAlteracaoSenha());
	}

	/** Senha errada de um usuário comum: recusada com MP037 e sem usuário no controlador. */
	@Test
	public void recusaSenhaErrada() throws Exception {
		incluirUsuario("LOGIN1", "certa");
		LoginAction acao = new LoginAction();
		try {
			acao.executar(form("LOGIN1", "errada"));
		} catch (NullPointerException semTela) {
			// depois da mensagem a ação põe o foco no campo de senha da tela de login, que aqui não existe
		}
		assertEquals(UtilMensagem.getInstancia().getMensagem("MP037"), acao.getColecaoDeMensagens().iterator().next());
		assertFalse(controlador().isExisteProfile());
	}

	/** Usuário inativo com a senha certa: recusado com MP006 e sem usuário no controlador. */
	@Test
	public void recusaUsuarioInativo() throws Exception {
		incluirUsuario("LOGIN2", "certa");
		executar(url(), "UPDATE USU SET CD_EST_USU = ? WHERE TX_NM_USU_SIS = ?", UtilDominioTipoEstadoUsuario.INATIVO, "LOGIN2");
		LoginAction acao = new LoginAction();
		assertEquals("viewLogin", acao.executar(form("LOGIN2", "certa")));
		assertEquals(UtilMensagem.getInstancia().getMensagem("MP006"), acao.getColecaoDeMensagens().iterator().next());
		assertFalse(controlador().isExisteProfile());
	}

	/** Primeiro acesso: enquanto a senha do ADMIN for "admin"; com outra senha, não. */
	@Test
	public void primeiroAcessoEnquantoSenhaDoAdminForAdmin() throws Exception {
		assertTrue(facades().novoLoginFacade().verificaPrimeiroAcesso());
		executar(url(), "UPDATE USU SET TX_SNH = ? WHERE TX_NM_USU_SIS = 'ADMIN'", Criptografia.cifrar("outra"));
		try {
			assertFalse(facades().novoLoginFacade().verificaPrimeiroAcesso());
		} finally {
			executar(url(), "UPDATE USU SET TX_SNH = ? WHERE TX_NM_USU_SIS = 'ADMIN'", Criptografia.cifrar("admin"));
		}
	}

	/** The day's master key is used once: free while GAC's install date is before today, used after that check. */
	@Test
	public void chaveMestraUsadaUmaVezPorDia() throws Exception {
		executar(url(), "UPDATE SRVC SET DT_ITLC = CURRENT_DATE - 1 WHERE TX_IDFR_SRVC = 'GAC'");
		assertFalse(facades().novoSenhaMestraFacade().isChaveJaUsada("chave"));
		assertTrue(facades().novoSenhaMestraFacade().isChaveJaUsada("chave"));
	}

	private static LoginForm form(String nome, String senha) {
		LoginForm form = new LoginForm();
		form.getUsuarioTODecorator().getUsuarioTO().setTextoNomeUsuarioSistema(nome);
		form.getUsuarioTODecorator().getUsuarioTO().setTextoSenha(senha);
		return form;
	}

	private static void incluirUsuario(String nome, String senha) throws Exception {
		ManterUsuarioForm form = new ManterUsuarioForm();
		form.setTextoNomeUsuarioSistema(nome);
		form.setTextoNome(nome);
		form.setTextoSenha(senha);
		form.setTextoSenhaConfirmar(senha);
		new IncluirUsuarioAction().executar(form);
	}

	private static PluginControladorDeAcesso controlador() {
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
	}
}
