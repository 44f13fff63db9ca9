/*
 * Serves user operations by delegating to four DAOs injected through setters: user queries and
 * saves go to usuarioDAO, group lists to grupoUsuarioDAO, group-state lists to
 * estadoGrupoUsuarioDAO and user-state lookups to estadoUsuarioDAO. Each method calls its field
 * directly, so the DAO it uses must be set first. getUsuarioTO also loads the user's group and
 * state through Hibernate before returning.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.integracao.dao.EstadoGrupoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.EstadoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.UsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.controller.servico.AbstractService;

import java.util.Collection;

import org.hibernate.Hibernate;

public class UsuarioServiceImpl extends AbstractService implements UsuarioService {

    private UsuarioDAO usuarioDAO;
    
    private GrupoUsuarioDAO grupoUsuarioDAO;
    
    private EstadoGrupoUsuarioDAO estadoGrupoUsuarioDAO;
    
    private EstadoUsuarioDAO estadoUsuarioDAO;
    
    public Collection<UsuarioTO> findAllUsuarios() {
        return usuarioDAO.consultar();
    }
    
    /**
     * The prefix, group and state arguments reach the DAO's consultar overload unchanged, and the
     * matching rules live there.
     */
    public Collection findUsuarioPorFiltro(String prefixoNome, int grupo, int estado) {
    	return usuarioDAO.consultar(prefixoNome, grupo, estado );
    }

    public void gravaUsuario(UsuarioTO usu) {
    	usuarioDAO.incluirOuAlterar(usu);
    }
    
    public void removeUsuario(UsuarioTO usu) {
        
    }

    public Collection<GrupoUsuarioTO> findAllGrupos() {
        return grupoUsuarioDAO.consultar();
    }

	public EstadoUsuarioDAO getEstadoUsuarioDAO() {
		return estadoUsuarioDAO;
	}

	public void setEstadoUsuarioDAO(EstadoUsuarioDAO estadoUsuarioDAO) {
		this.estadoUsuarioDAO = estadoUsuarioDAO;
	}

    public GrupoUsuarioDAO getGrupoUsuarioDAO() {
		return grupoUsuarioDAO;
	}

	public void setGrupoUsuarioDAO(GrupoUsuarioDAO grupoUsuarioDAO) {
		this.grupoUsuarioDAO = grupoUsuarioDAO;
	}

	public UsuarioDAO getUsuarioDAO() {
		return usuarioDAO;
	}

	public void setUsuarioDAO(UsuarioDAO usuarioDAO) {
		this.usuarioDAO = usuarioDAO;
	}

	public Collection<EstadoGrupoUsuarioTO> findAllEstados() {
		return estadoGrupoUsuarioDAO.consultar();
	}
	
	public EstadoGrupoUsuarioDAO getEstadoGrupoUsuarioDAO() {
		return estadoGrupoUsuarioDAO;
	}

	public void setEstadoGrupoUsuarioDAO(EstadoGrupoUsuarioDAO estadoGrupoUsuarioDAO) {
		this.estadoGrupoUsuarioDAO = estadoGrupoUsuarioDAO;
	}

	/**
	 * Uses consultarPorNomeNoSistema rather than the consultar overload, passing the arguments
	 * unchanged.
	 */
	public Collection findNomePorFiltro(String nome, int grupo, int estado) {
		return usuarioDAO.consultarPorNomeNoSistema(nome, grupo, estado);
	}

	public EstadoUsuarioTO findEstadoUsuarioTO(Integer id) {
		return estadoUsuarioDAO.listar(id);
	}
	
	/**
	 * Hibernate.initialize forces the lazy group and state associations to load here, so callers
	 * can read them later without an open Hibernate session; listar must return an object, since
	 * its getters are called without a check.
	 */
	public UsuarioTO getUsuarioTO(Integer id) {
		UsuarioTO usuto = usuarioDAO.listar(id);
		Hibernate.initialize(usuto.getGrupoUsuarioTO());
		Hibernate.initialize(usuto.getEstadoUsuarioTO());
		return usuto;
	}
}
