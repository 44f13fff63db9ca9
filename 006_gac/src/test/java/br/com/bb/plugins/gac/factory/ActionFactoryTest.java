package br.com.bb.plugins.gac.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class ActionFactoryTest {

	private final ActionFactory fabrica = ActionFactory.getInstancia();

	@Test
	public void devolveUmaNovaInstanciaDaActionNomeada() {
		assertEquals(br.com.bb.plugins.gac.apresentacao.login.action.LoginAction.class,
				fabrica.novoLoginAction().getClass());
		assertEquals(br.com.bb.plugins.gac.apresentacao.action.FecharAction.class,
				fabrica.novoFecharAction().getClass());
		assertNotSame(fabrica.novoLoginAction(), fabrica.novoLoginAction());
	}

	@Test
	public void nomesQueApontamParaOutraClasseOuPacote() {
		assertEquals(br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.ExcluirListaCadastroPessoaAction.class,
				fabrica.novoExcluirListaCadastroPessoaFisicaAction().getClass());
		assertEquals(br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.ListarPermissaoGrupoUsuarioAction.class,
				fabrica.novoListarPermissaoGrupoUsuarioAction().getClass());
		assertEquals(br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarPermissaoGrupoUsuarioAction.class,
				fabrica.novoListarPermissaoGrupoUsuarioActionDaPermissaoGrupoUsuario().getClass());
	}
}
