/*
 * Manages user records by delegating each operation to DAOs that are injected through setters, so
 * every DAO must be set before its operations run. Creating a user marks it active, stamps the
 * current time and sets the password-change flag to 'S'; changing the password sets it back to
 * 'N'. Passwords are lowercased and enciphered with Criptografia before storage, and deciphered
 * when read back or compared. Editing and deleting first check the users returned by
 * consultar(null, 1, 1) when group 1 is involved; deleting also checks for audit records. The
 * password-comparison predicates are exposed as public booleans, separate from the password change
 * itself.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.AuditoriaDAO;
import br.com.bb.plugins.gac.integracao.dao.EstadoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.PermissaoGrupoDAO;
import br.com.bb.plugins.gac.integracao.dao.PermissaoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.UsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoEstadoUsuario;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;


public class ManterUsuarioModel extends PluginModelAbstrato {
	private UsuarioDAO usuarioDAO;
	private EstadoUsuarioDAO estadoUsuarioDAO;
	private AuditoriaDAO auditoriaDAO;
	private PermissaoUsuarioDAO permissaoUsuarioDAO;
	private PermissaoGrupoDAO permissaoGrupoDAO;

	public AuditoriaDAO getAuditoriaDAO() {
		return auditoriaDAO;
	}

	public void setAuditoriaDAO(AuditoriaDAO auditoriaDAO) {
		this.auditoriaDAO = auditoriaDAO;
	}

	public PaginadorTO listar(UsuarioTODecorator to) {
		return getUsuarioDAO().consultarTodos(to);
	}

	public UsuarioTO listarPorNome(UsuarioTO usuarioTO) {
		return getUsuarioDAO().listarPorNome(usuarioTO);
	}

	/**
	 * Returns null without inserting when listarPorNome finds a user with the same name; otherwise
	 * it returns whatever the DAO insert returns.
	 */
	public UsuarioTO incluir(UsuarioTODecorator to) {
		UsuarioTO usuarioTO = null;
		UsuarioTO usu = getUsuarioDAO().listarPorNome(to.getUsuarioTO());
		if (!isReferencia(usu)) {
			EstadoUsuarioTO estadoUsuarioTO = getEstadoUsuarioDAO().listar(UtilDominioTipoEstadoUsuario.ATIVO);
			to.getUsuarioTO().setEstadoUsuarioTO(estadoUsuarioTO);
			to.getUsuarioTO().setDataCadastramentoUsuario(
					Calendar.getInstance().getTime());

			// A flag of 'S' marks a new account; alterarSenha is the step that resets it to 'N'.
			to.getUsuarioTO().setIndicadorAlteracaoSenha('S');
			usuarioTO = getUsuarioDAO().incluir(to.getUsuarioTO());
		}
		return usuarioTO;
	}

	/**
	 * Stores the new password without checking the confirmation or the current password; those
	 * checks are the separate public predicates below.
	 */
	public void alterarSenha(final UsuarioTODecorator usuarioTODecorator)
			throws BBException {
		final UsuarioTO usuarioTOLogado = recuperaUsuarioLogado(usuarioTODecorator);
		// The new password is lowercased before enciphering, so "Abc" and "aBC" store the same
		// value, and every comparison in this class lowercases as well.
		usuarioTOLogado.setTextoSenha(Criptografia.cifrar(UtilString
				.minuscula(usuarioTODecorator.getTextoSenhaNova())));
		usuarioTOLogado.setIndicadorAlteracaoSenha('N');
		getUsuarioDAO().alterar(usuarioTOLogado);
	}

	/**
	 * Overwrites the user id in the caller's decorator with the id from the access controller, so
	 * the user loaded is always the logged-in one, whatever id the caller supplied.
	 */
	private UsuarioTO recuperaUsuarioLogado(
			final UsuarioTODecorator usuarioTODecorator) {
		final PluginControladorDeAcesso acesso = this
				.getFabricaDeControladorDeAcesso()
				.novoPluginControladorDeAcesso();
		usuarioTODecorator.setNumeroIdentificadorUsuario(acesso
				.getNumeroIdentificadorUsuario());
		return getUsuarioDAO().listar(
				usuarioTODecorator.getUsuarioTO());
	}

	private void verificaSenhaNovaIgualSenhaConfirmacao(
			final UsuarioTODecorator usuarioTODecorator) throws BBException {
		if (ehSenhaNovaDiferenteDaSenhaConfirmacao(usuarioTODecorator)) {
			throw new BBException("MN043");
		}
	}

	/**
	 * Compares case-insensitively and returns true when the new and confirmation passwords differ.
	 */
	private boolean ehSenhaNovaDiferenteDaSenhaConfirmacao(
			final UsuarioTODecorator usuarioTODecorator) {
		return !UtilString.isStringsIguais(
				UtilString.minuscula(usuarioTODecorator.getTextoSenhaNova()),
				UtilString.minuscula(usuarioTODecorator
						.getTextoSenhaConfirmar()));
	}

	private void verificaSenhaInformadaDiferenteDaSenhaAtual(
			final UsuarioTODecorator usuarioTODecorator) throws BBException {
		if (ehUmaNovaSenhaIgualASenhaAnterior(usuarioTODecorator)) {
			UtilMensagem.getInstancia().getMensagem("MN016");
			throw new BBException("MN016");
		}
	}

	private boolean ehUmaNovaSenhaIgualASenhaAnterior(
			final UsuarioTODecorator usuarioTODecorator) {
		return UtilString.isStringsIguais(
				UtilString.minuscula(usuarioTODecorator
						.getTextoSenhaAtualInformada()),
				UtilString.minuscula(usuarioTODecorator.getTextoSenhaNova()));
	}

	private void verificaAutenticidadeDaSenhaInformada(
			final UsuarioTODecorator usuarioTODecorator,
			final UsuarioTO usuarioTOAlterar) throws BBException {
		if (naoEhSenhaDoUsuarioAtual(usuarioTODecorator, usuarioTOAlterar)) {
			throw new BBException("MP037");
		}
	}

	/**
	 * Returns true when the typed password does not match the stored one. The stored enciphered
	 * text is lowercased, then deciphered, and the result is compared with the lowercased typed
	 * password.
	 */
	private boolean naoEhSenhaDoUsuarioAtual(
			final UsuarioTODecorator usuarioTODecorator,
			final UsuarioTO usuarioTOAlterar) {
		return !UtilString.isStringsIguais(
				UtilString.minuscula(usuarioTODecorator
						.getTextoSenhaAtualInformada()), Criptografia
						.decifrar(UtilString.minuscula(usuarioTOAlterar
								.getTextoSenha())));
	}

	public UsuarioDAO getUsuarioDAO() {
		return usuarioDAO;
	}

	public void setUsuarioDAO(UsuarioDAO usuarioDAO) {
		this.usuarioDAO = usuarioDAO;
	}

	/**
	 * Java's && binds tighter than ||, so the guard runs when the group is null, or when its id is
	 * non-null and not 1; a group with a null id skips it. Inside, MN055 is thrown if consultar
	 * returns no users, or exactly one user whose id is the one being edited. For example, if the
	 * single listed user is 7 and user 7 is edited, MN055 is thrown.
	 */
	public void editar(UsuarioTODecorator to) throws BBException {
		if (to.getGrupoUsuarioTO() == null
				|| to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario() != null
				&& to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario() != 1) {
			Collection<UsuarioTO> usuarios = getUsuarioDAO().consultar(null, 1,
					1);
			if (usuarios.size() < 2) {
				if (usuarios.size() == 1) {
					for (Iterator<UsuarioTO> iterator = usuarios.iterator(); iterator
							.hasNext();) {
						UsuarioTO usuTmp = iterator.next();
						if (usuTmp.getNumeroIdentificadorUsuario().intValue() == to
								.getNumeroIdentificadorUsuario().intValue()) {
							throw new BBException("MN055");
						}
					}
				} else {
					throw new BBException("MN055");
				}
			}
		}
		// Name uniqueness is checked against other users only; a match throws MP032 and nothing is
		// saved.
		UsuarioTO usu = getUsuarioDAO().listarOutroUsuarioPorNome(
				to.getUsuarioTO());
		if (!isReferencia(usu)) {
			getUsuarioDAO().alterar(to.getUsuarioTO());
		} else {
			throw new BBException("MP032");
		}
	}

	/**
	 * Returns true only when the user was deleted.
	 */
	public boolean excluir(UsuarioTODecorator to) throws BBException {

		boolean resultado = false;
		// When the user is in group 1 and consultar returns fewer than two users, the method
		// returns false without deleting anything.
		if (to.getGrupoUsuarioTO() != null
				&& to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario() != null
				&& to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario() == 1) {
			Collection<UsuarioTO> usuarios = getUsuarioDAO().consultar(null, 1,
					1);
			if (usuarios.size() < 2) {
				return false;
			}
		}
		Collection<AuditoriaTO> auditUsuario = getAuditoriaDAO()
				.consultarPorUsuario(to.getUsuarioTO());
		// Here resultado means "has audit records": any AuditoriaTO for the user blocks the
		// delete, and the negated value is returned. For example, 3 audit rows give false and
		// nothing is deleted.
		resultado = auditUsuario.size() != 0;
		if (!resultado) {
			getUsuarioDAO().excluir(
					to.getUsuarioTO().getNumeroIdentificadorUsuario());
		}
		return !resultado;
	}

	public EstadoUsuarioDAO getEstadoUsuarioDAO() {
		return estadoUsuarioDAO;
	}

	public void setEstadoUsuarioDAO(EstadoUsuarioDAO estadoUsuarioDAO) {
		this.estadoUsuarioDAO = estadoUsuarioDAO;
	}

	public void ativar(UsuarioTODecorator usuarioTODecorator) {
		getUsuarioDAO().ativar(usuarioTODecorator);
	}

	public void desativar(UsuarioTODecorator usuarioTODecorator) {
		getUsuarioDAO().desativar(usuarioTODecorator);

	}

	public PermissaoUsuarioDAO getPermissaoUsuarioDAO() {
		return permissaoUsuarioDAO;
	}

	public void setPermissaoUsuarioDAO(PermissaoUsuarioDAO permissaoUsuarioDAO) {
		this.permissaoUsuarioDAO = permissaoUsuarioDAO;
	}

	public PermissaoGrupoDAO getPermissaoGrupoDAO() {
		return permissaoGrupoDAO;
	}

	public void setPermissaoGrupoDAO(PermissaoGrupoDAO permissaoGrupoDAO) {
		this.permissaoGrupoDAO = permissaoGrupoDAO;
	}

	/**
	 * Returns true when the typed current password does not match the logged-in user's stored
	 * password, despite the method name.
	 */
	public boolean verificaAutenticidadeDaSenhaInformada(
			UsuarioTODecorator usuarioTODecorator) {
		final UsuarioTO usuarioTO = recuperaUsuarioLogado(usuarioTODecorator);
		return naoEhSenhaDoUsuarioAtual(usuarioTODecorator,usuarioTO);
		
	}

	/**
	 * Returns true when the typed current password equals the new one, ignoring case.
	 */
	public boolean haSenhaInformadaDiferenteDaSenhaAtual(
			UsuarioTODecorator usuarioTODecorator) {
		return ehUmaNovaSenhaIgualASenhaAnterior(usuarioTODecorator);
	}

	/**
	 * Returns true when the new and confirmation passwords differ, ignoring case.
	 */
	public boolean haSenhaNovaIgualSenhaConfirmacao(
			UsuarioTODecorator usuarioTODecorator) {
		return ehSenhaNovaDiferenteDaSenhaConfirmacao(usuarioTODecorator);
	}

	/**
	 * A null from the DAO passes through as null; any other value is returned deciphered.
	 */
	public String consultarSenha(final UsuarioTO usuario) {
		String senha = getUsuarioDAO().consultarSenha(usuario);
		return senha == null ? null : Criptografia.decifrar(senha);
	}

}
