/*
 * Serves user-group operations by delegating to two DAOs supplied through setters: saving,
 * listing, name search and id lookup of groups go to grupoUsuarioDAO, and group-state lookup by id
 * goes to estadoGrupoUsuarioDAO. Each method uses its field directly, so the matching setter must
 * run before that method is first called.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.integracao.dao.EstadoGrupoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.util.controller.servico.AbstractService;

import java.util.Collection;

public class GrupoUsuarioServiceImpl extends AbstractService implements GrupoUsuarioService {

    private GrupoUsuarioDAO grupoUsuarioDAO;
    
    private EstadoGrupoUsuarioDAO estadoGrupoUsuarioDAO;
    
    /***
     * Opera sobre os dados Para Grupo UsuarioDao
     */

    public void setGrupoUsuarioDAO(GrupoUsuarioDAO grupoUsuarioDAO) {
    	this.grupoUsuarioDAO = grupoUsuarioDAO;
    }
    
    /**
     * Passes the TO unchanged to the DAO's incluirOuAlterar, with no checks here.
     */
    public void gravaGrupo(GrupoUsuarioTO grUsu) {
    	grupoUsuarioDAO.incluirOuAlterar(grUsu);
    }

    public void removeGrupo(GrupoUsuarioTO grUsu) {
        
    }

    public Collection<GrupoUsuarioTO> findAllGrupos() {
        return grupoUsuarioDAO.consultar();
    }
    
    @SuppressWarnings("unchecked")
    
    public Collection<GrupoUsuarioTO> findGruposPorNome(String nomeGrupo) {
        return grupoUsuarioDAO.consultarPorNome(nomeGrupo);
    }

    public Collection findPermissoesGrupo(GrupoUsuarioTO gr) {
        return null;
    }
    
    public Collection findAllPermissoes() {
        return null;
    }

    public Collection findAllEstadosGrUsuario() {
        return null;
    }     
    
    public GrupoUsuarioTO getGrupoUsuarioTO(Integer id) {
    	return grupoUsuarioDAO.listar(id);
    }

	public int getNumeroUsuariosGrupo(Integer grupo) {
		return 0;
	}

	public GrupoUsuarioDAO getGrupoUsuarioDAO() {
		return grupoUsuarioDAO;
	}
	/**
	 * Relies on estadoGrupoUsuarioDAO, which is injected separately from grupoUsuarioDAO; setting
	 * only the group DAO leaves this lookup with a null field.
	 */
	public EstadoGrupoUsuarioTO findEstadoGrupoUsuarioTO(Integer id) {
		return estadoGrupoUsuarioDAO.listar(id);}

	public EstadoGrupoUsuarioDAO getEstadoGrupoUsuarioDAO() {
		return estadoGrupoUsuarioDAO;
	}

	public void setEstadoGrupoUsuarioDAO(EstadoGrupoUsuarioDAO estadoGrupoUsuarioDAO) {
		this.estadoGrupoUsuarioDAO = estadoGrupoUsuarioDAO;
	}

}
