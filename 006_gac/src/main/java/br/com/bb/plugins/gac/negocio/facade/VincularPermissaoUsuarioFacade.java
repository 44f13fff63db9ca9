package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.VincularPermissaoUsuarioModel;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

/**
 * Facade for binding permissions to a single user. All calls go through the getter, so the
 * injected model is required first.
 */
public class VincularPermissaoUsuarioFacade extends PluginFacadeAbstrato {

	private VincularPermissaoUsuarioModel vincularPermissaoUsuarioModel;

	/**
	 * Método responsável por delegar ao Modelo a tarefa de efetuar o vinculo de permissões entre um usuário e uma ou mais transações.
	 * 
	 * @param usuarioTO
	 *            usuário ao qual será feito o vinculo de permissões
	 * @param colecao
	 *            lista de transações que o usuário terá permissão de acesso
	 */
	public void vincular(UsuarioTO usuarioTO, Collection<TransacaoTO> colecao) {
		// The collection is passed unchanged to the model. Handling of duplicate or empty entries
		// is the model's concern.
		getVincularPermissaoUsuarioModel().vincular(usuarioTO, colecao);
	}

	/**
	 * Método responsável por delegar ao Modelo a tarefa de consultar os tipos de segmento.
	 * 
	 * @return Coleção de TipoSegmentoTO.
	 */
	public Collection<TipoSegmentoTO> consultarTipoSegmento() {
		return getVincularPermissaoUsuarioModel().consultarTipoSegmento();
	}

	/**
	 * Método responsável por delegar ao Modelo a consulta dos serviços instalados de um tipo de segmento.
	 * 
	 * @param tipoSegmentoTODecorator
	 *            tipo de segmento usado para consultar os serviços vinculados a ele.
	 * @return Coleção de ServicoTO
	 */
	public Collection<ServicoTO> consultarServicoInstalado(TipoSegmentoTODecorator tipoSegmentoTODecorator) {
		// Results are limited to services linked to the given segment.
		return getVincularPermissaoUsuarioModel().consultarServicoInstalado(tipoSegmentoTODecorator);
	}

	/**
	 * Método responsável por delegar ao Modelo a tarefa de consultar as permissões de um determinado usuário.
	 * 
	 * @param usuarioTO
	 *            usuário ao qual será feita a consulta pelas permissões
	 * @return Coleção de permissões de usuário.
	 */
	public Collection<PermissaoUsuarioTO> consultarPermissaoUsuario(UsuarioTO usuarioTO) {
		// Returns only the user's own permissions. Group-derived permissions come from
		// consultarPermissaoGrupoUsuario.
		return getVincularPermissaoUsuarioModel().consultarPermissaoUsuario(usuarioTO);
	}

	/**
	 * Método responsável por delegar ao Modelo a tarefa de consultar as permissões de grupo de usuário do usuário informado.
	 * 
	 * @param usuarioTO
	 *            usuário consultado.
	 * @return Coleção de PermissaoGrupoTO
	 */
	public Collection<PermissaoGrupoTO> consultarPermissaoGrupoUsuario(UsuarioTO usuarioTO) {
		// Takes a user rather than a group, unlike the method of the same name in
		// VincularPermissaoGrupoUsuarioFacade.
		return getVincularPermissaoUsuarioModel().consultarPermissaoGrupoUsuario(usuarioTO);
	}

	/**
	 * Método responsável por obter o modelo de negócio para a classe.
	 * 
	 * @return the vincularPermissaoUsuarioModel - Modelo de negócio para a classe.
	 */
	public VincularPermissaoUsuarioModel getVincularPermissaoUsuarioModel() {
		return vincularPermissaoUsuarioModel;
	}

	/**
	 * Método responsável por definir o modelo de negócio para a classe.
	 * 
	 * @param vincularPermissaoUsuarioModel
	 *            - Modelo de negócio para a classe.
	 */
	public void setVincularPermissaoUsuarioModel(VincularPermissaoUsuarioModel vincularPermissaoUsuarioModel) {
		this.vincularPermissaoUsuarioModel = vincularPermissaoUsuarioModel;
	}

}
