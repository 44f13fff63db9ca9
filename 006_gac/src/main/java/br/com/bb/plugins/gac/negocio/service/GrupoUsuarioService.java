package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;

import java.util.Collection;

/**
 * Maintenance and lookup of user groups, their permissions and states.
 */
public interface GrupoUsuarioService {
    
    /**
     * Metodo para persistir informacoes do grupo de usuario
     * @param grUsu
     */
     void gravaGrupo(GrupoUsuarioTO grUsu);
     
     /**
      * Metodo para remover um grupo
      * @param grUsu
      */
     void removeGrupo(GrupoUsuarioTO grUsu);
     
     /**
      * Metodo que retornara todos os grupos de usuarios cadastrados
      * @return Collection - lista dos grupos cadastrados - tipo GrupoUsuarioTO
      */
     Collection<GrupoUsuarioTO> findAllGrupos();
     
     /**
      * Metodo para retornar lista de grupos filtrando pelo nome do grupo
      * @param nomeGrupo
      * @return Collection - lista dos grupos  - tipo GrupoUsuarioTO
      */
     Collection findGruposPorNome(String nomeGrupo);
     
     /**
      * Metodo para retornar lista de permissoes do grupo
      * @param gr
      * @return
      */
     Collection findPermissoesGrupo(GrupoUsuarioTO gr);
     
    /**
     * Metodo para retornar lista de todas permissoes existentes
     * @return
     */
     Collection findAllPermissoes();
     
     /**
      * Metodo para retornar lista de Estados do Grupo de usuario
      * @return
      */
     Collection findAllEstadosGrUsuario();
     
     /**
      * Metodo para retornar grupo de usuario pelo id
      * @param id
      * @return GrupoUsuarioTO
      */
     GrupoUsuarioTO getGrupoUsuarioTO(Integer id);
     
     /**
      * Metodo para retornar um objeto do tipo EstadoGrupoUsuarioTO dado o id
      * @param id
      * @return
      */
     
     EstadoGrupoUsuarioTO findEstadoGrupoUsuarioTO(Integer id);
     
     /**
      * Metodo que retornara a quantidade de usuarios que usa o grupo
      */ 
     int getNumeroUsuariosGrupo(Integer grupo);

}
