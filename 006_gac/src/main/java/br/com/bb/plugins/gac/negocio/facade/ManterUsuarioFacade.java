package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterUsuarioModel;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

/**
 * Classe que contém os servicos para o manter Usuário
 */
public class ManterUsuarioFacade extends PluginFacadeAbstrato {
	
	/** Model para executar as operacoes de usuarios. */
	private ManterUsuarioModel manterUsuarioModel;

	/**
	 * Metodo para listar os Usuarios.
	 * @param usuarioTODecorator
	 * @return Paginador de usuarios
	 */
	public PaginadorTO listar(UsuarioTODecorator usuarioTODecorator){
		return getManterUsuarioModel().listar(usuarioTODecorator);
	}
	
	/**
	 * Metodo para incluir um usuario.
	 * @param usuarioTODecorator
	 * @return Instancia do TO do usuario incluido
	 */
	public UsuarioTO incluir(UsuarioTODecorator usuarioTODecorator){
		return getManterUsuarioModel().incluir(usuarioTODecorator);
	}
	
	/**
	 * Metodo para editar um usuario.
	 * @param usuarioTODecorator
	 * @throws BBException 
	 */
	public void editar(UsuarioTODecorator usuarioTODecorator)throws BBException{
		getManterUsuarioModel().editar(usuarioTODecorator);
	}

	/**
	 * @return the manterUsuarioModel
	 */
	public ManterUsuarioModel getManterUsuarioModel() {
		return manterUsuarioModel;
	}

	/**
	 * @param manterUsuarioModel the manterUsuarioModel to set
	 */
	public void setManterUsuarioModel(ManterUsuarioModel manterUsuarioModel) {
		this.manterUsuarioModel = manterUsuarioModel;
	}
	
	/**
	 *  Metodo para alterar a senha do usuario
	 * 
	 * @param usuarioTODecorator
	 * @throws BBException
	 */
	public void alterarSenha(UsuarioTODecorator usuarioTODecorator) throws BBException{
		getManterUsuarioModel().alterarSenha(usuarioTODecorator);
	}

	/**
	 *  Metodo para listar um usuario por nome.
	 * 
	 * @param usuarioTO
	 * @return TO do usuario encontrado
	 */
	public UsuarioTO listarPorNome(UsuarioTO usuarioTO){
		return getManterUsuarioModel().listarPorNome(usuarioTO);
	}
	
	
	/**
	 * Returns the model's outcome; a false result must be handled by the caller.
	 */
	public boolean excluir(UsuarioTODecorator usuarioExclusaoDTO) throws BBException{		
		return getManterUsuarioModel().excluir(usuarioExclusaoDTO);
	}

	/**
	 * The facade name ativarUsuario maps to the model's ativar.
	 */
	public void ativarUsuario(UsuarioTODecorator userToSelecionado) {
		getManterUsuarioModel().ativar(userToSelecionado);
	}

	public void desativar(UsuarioTODecorator desativarUsuarioDTO) {
		getManterUsuarioModel().desativar(desativarUsuarioDTO);
	}
	
	/**
	 * Verifica a senha informada pelo usuário no campo 'Senha Atual'.
	 * @param usuarioTODecorator
	 */
	public boolean verificaAutenticidadeDaSenhaInformada(UsuarioTODecorator usuarioTODecorator){
		return getManterUsuarioModel().verificaAutenticidadeDaSenhaInformada(usuarioTODecorator);
	}

	/**
	 * Used when changing passwords, together with haSenhaNovaIgualSenhaConfirmacao and
	 * verificaAutenticidadeDaSenhaInformada, before alterarSenha.
	 */
	public boolean haSenhaInformadaDiferenteDaSenhaAtual(UsuarioTODecorator usuarioTODecorator) {
		
		return getManterUsuarioModel().haSenhaInformadaDiferenteDaSenhaAtual(usuarioTODecorator);
	}

	public boolean haSenhaNovaIgualSenhaConfirmacao(UsuarioTODecorator usuarioTODecorator) {
		
		return getManterUsuarioModel().haSenhaNovaIgualSenhaConfirmacao(usuarioTODecorator);
	}

	/**
	 * Returns the user's stored password exactly as the model provides it.
	 */
	public String consultarSenha(UsuarioTO usuarioTO) {
		
		return getManterUsuarioModel().consultarSenha(usuarioTO);
	}
	
}
