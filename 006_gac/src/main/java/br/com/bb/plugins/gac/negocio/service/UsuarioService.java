package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.integracao.dao.UsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

import java.util.Collection;

/**
 * User maintenance and the lookups behind the main screen filters.
 */
public interface UsuarioService {
    
    /**
     * Metodo para persistir um usuario do Sistema
     * @param usu
     */
    void gravaUsuario(UsuarioTO usu);
    
    /**
     * Metodo para remover um usuario do Sistema
     * @param usu
     */
    void removeUsuario(UsuarioTO usu);
    
    /**
     * Metodo para retornar todos os grupos de usuario cadastrados no Sistema
     * @return
     */
    Collection<GrupoUsuarioTO> findAllGrupos();
    
    /**
     * Metodo para retornar todos os usuarios cadastrados
     * @return Collection - lista de usuarios - tipo UsuarioTO
     */
    Collection<UsuarioTO> findAllUsuarios();
    
    /**
     * Metodo auxiliar para a tela principal da interface grafica com o usuario
     * que retornara os usuarios cadastrados conforme o filtro
     * @param prefixoNome
     * @param grupo
     * @param estado
     */
    Collection findUsuarioPorFiltro(String prefixoNome, int grupo, int estado);
    
    /**
     * Metodo auxiliar a tela principal da interface grafica com o usuario
     * que retornara os usuarios filtrando pelo nome no sistema
     * @param nome
     * @param grupo
     * @param estado
     */
    Collection findNomePorFiltro(String nome, int grupo, int estado);

    /**
     * Metodo para retornar todos os estados do grupo de usuario existentes no sistema
     * @return Collection - todos os estados do grupo de usuario possiveis
     */
    Collection<EstadoGrupoUsuarioTO> findAllEstados();
    
    /**
     * Metodo para retornar o estado do usuario dado o id
     * @return EstadoUsuarioTO
     */
    EstadoUsuarioTO findEstadoUsuarioTO(Integer id);
 
    /**
     * Metodo para retornar usuario do Sistema
     * @return
     */
    UsuarioTO getUsuarioTO(Integer id);
    
    
    /**
     * Exposes the DAO so callers can reach queries this interface does not wrap.
     */
    UsuarioDAO getUsuarioDAO();

}
