package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.PermissaoGrupoDAO;
import br.com.bb.plugins.gac.integracao.dao.PermissaoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoSegmentoDAO;
import br.com.bb.plugins.gac.integracao.dao.UsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * Responsavel por prover metodos para permissionar (vincular) usuarios a transacoes
 *
 */
public class VincularPermissaoUsuarioModel extends PluginModelAbstrato {

	private PermissaoUsuarioDAO permissaoUsuarioDAO;
	
	private TipoSegmentoDAO tipoSegmentoDAO;
	
	private ServicoDAO servicoDAO;
	
	private UsuarioDAO usuarioDAO;
	
	private PermissaoGrupoDAO permissaoGrupoDAO; 
	
	/**
	 * Permite consultar todos os tipos de segmentos do sistema
	 * 
	 * @return Collection
	 */
	public Collection<TipoSegmentoTO> consultarTipoSegmento() {
		return  getTipoSegmentoDAO().consultarTodos();
	}
	
	/**
	 * Permite consultar os servicos instalado pelo tipo de segmento
	 * 
	 * @param TipoSegmentoTODecorator
	 * 
	 * @return Collection
	 */
	public Collection<ServicoTO> consultarServicoInstalado(TipoSegmentoTODecorator tipoSegmentoTODecorator) {
		// Only services whose installation state is '1' are listed, the same filter the group
		// model uses.
		char estadoInstalacao = '1';
		
		return getServicoDAO().consultarPorEstadoInstalacaoETipoSegmento(estadoInstalacao, tipoSegmentoTODecorator);
	}
	
	/**
	 * Permite vincular (permissionar) um usuario a uma coleção de transacoes
	 * 
	 * @param UsuarioTO
	 * @param Collection
	 */
	public void vincular( UsuarioTO usuarioTO, Collection<TransacaoTO> colecao ) {
		// Works as a replace: every existing permission of the user is deleted first, so a null or
		// empty collection leaves the user with none. Existing group permissions are not touched.
		getPermissaoUsuarioDAO().exluirPorIdentificadorDoUsuario(usuarioTO);
		
		if (colecao == null)
			return;
		
		PermissaoUsuarioTO permissaoUsuarioTO;
		
		// Inserts one permission per transaction, all after the deletion; a transaction repeated
		// in the collection produces the same key twice.
		for (TransacaoTO to : colecao) {
			permissaoUsuarioTO = preenchePermissaoUsuarioTO(usuarioTO, to); 

			getPermissaoUsuarioDAO().incluir(permissaoUsuarioTO);
		}
	}
	
	/**
	 * Permite preencher PermissaoUsuarioTO a partir de um UsuarioTO e um TransacaoTO 
	 *  
	 * @param UsuarioTO
	 * @param TransacaoTO
	 * 
	 * @return PermissaoUsuarioTO
	 */
	private PermissaoUsuarioTO preenchePermissaoUsuarioTO(UsuarioTO usuarioTO, TransacaoTO to) {
		PermissaoUsuarioTO permissaoUsuarioTO = getFabricaDeTO().novoPermissaoUsuarioTO();
		
		PermissaoUsuarioTOId id = getFabricaDeTO().novoPermissaoUsuarioTOId();
		// The key combines the user identifier with the three transaction codes.
		id.setNumeroIdentificadorUsuario(usuarioTO.getNumeroIdentificadorUsuario());
		// Codes are trimmed before storing; a null code in the transaction id throws
		// NullPointerException.
		id.setTextoCodigoOpcaoMenu(to.getId().getTextoCodigoOpcaoMenu().trim());
		id.setTextoCodigoTransacao(to.getId().getTextoCodigoTransacao().trim());
		id.setTextoIdentificadorServico(to.getId().getTextoIdentificadorServico().trim());
		
		// Unlike the group permission, no owner object is set here; only the id carries the user.
		permissaoUsuarioTO.setId(id);
		return permissaoUsuarioTO;
	}

	/**
	 * Permite consultar as permissoes do usuario 
	 * 
	 * @param UsuarioTO
	 * 
	 * @return Collection
	 */
	public Collection<PermissaoUsuarioTO> consultarPermissaoUsuario(UsuarioTO usuarioTO) {
		// Passes the whole UsuarioTO to the DAO, whereas the group query passes only the group
		// identifier.
		return getPermissaoUsuarioDAO().consultarPorUsuario(usuarioTO);
	}
	
	/**
	 * Permite consultar as permissoes do grupo do qual o usuario é pertence  
	 * 
	 * @param UsuarioTO
	 * 
	 * @return Collection
	 */
	public Collection<PermissaoGrupoTO> consultarPermissaoGrupoUsuario(UsuarioTO usuarioTO) {
		// A user without a group gets an empty list rather than null, so callers can iterate
		// without a check. A group whose identifier is null still reaches the DAO.
		if (usuarioTO.getGrupoUsuarioTO() == null)
			return new ArrayList<PermissaoGrupoTO>();
		
		return getPermissaoGrupoDAO().consultarPeloGrupoUsuario(usuarioTO.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario());
	}
	
	/**
	 * @return the tipoSegmentoDAO
	 */
	public TipoSegmentoDAO getTipoSegmentoDAO() {
		return tipoSegmentoDAO;
	}

	/**
	 * @param tipoSegmentoDAO the tipoSegmentoDAO to set
	 */
	public void setTipoSegmentoDAO(TipoSegmentoDAO tipoSegmentoDAO) {
		this.tipoSegmentoDAO = tipoSegmentoDAO;
	}

	/**
	 * @return the permissaoUsuarioDAO
	 */
	public PermissaoUsuarioDAO getPermissaoUsuarioDAO() {
		return permissaoUsuarioDAO;
	}

	/**
	 * @param permissaoUsuarioDAO the permissaoUsuarioDAO to set
	 */
	public void setPermissaoUsuarioDAO(PermissaoUsuarioDAO permissaoUsuarioDAO) {
		this.permissaoUsuarioDAO = permissaoUsuarioDAO;
	}

	/**
	 * @return the servicoDAO
	 */
	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	/**
	 * @param servicoDAO the servicoDAO to set
	 */
	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	/**
	 * @return the usuarioDAO
	 */
	public UsuarioDAO getUsuarioDAO() {
		return usuarioDAO;
	}

	/**
	 * @param usuarioDAO the usuarioDAO to set
	 */
	public void setUsuarioDAO(UsuarioDAO usuarioDAO) {
		this.usuarioDAO = usuarioDAO;
	}

	/**
	 * @return the permissaoGrupoDAO
	 */
	public PermissaoGrupoDAO getPermissaoGrupoDAO() {
		return permissaoGrupoDAO;
	}

	/**
	 * @param permissaoGrupoDAO the permissaoGrupoDAO to set
	 */
	public void setPermissaoGrupoDAO(PermissaoGrupoDAO permissaoGrupoDAO) {
		this.permissaoGrupoDAO = permissaoGrupoDAO;
	}

}
