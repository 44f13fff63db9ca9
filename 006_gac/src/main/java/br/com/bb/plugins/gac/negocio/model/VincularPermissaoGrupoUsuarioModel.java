package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.PermissaoGrupoDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoSegmentoDAO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

/**
 * 
 * Responsavel por prover metodos para permissionar (vincular) grupos a transacoes
 *
 */
public class VincularPermissaoGrupoUsuarioModel extends PluginModelAbstrato {

	private PermissaoGrupoDAO permissaoGrupoDAO;
	
	private TipoSegmentoDAO tipoSegmentoDAO;
	
	private ServicoDAO servicoDAO;
	
	private GrupoUsuarioDAO grupoUsuarioDAO;
	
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
		// Only services whose installation state is '1' are listed.
		char estadoInstalacao = '1';
		
		return getServicoDAO().consultarPorEstadoInstalacaoETipoSegmento(estadoInstalacao, tipoSegmentoTODecorator);
	}
	
	/**
	 * Permite vincular (permissionar) um grupo a uma coleção de transacoes
	 * 
	 * @param GrupoUsuarioTO
	 * @param Collection
	 */
	public void vincular( GrupoUsuarioTO grupoUsuarioTO, Collection<TransacaoTO> colecao ) {
		// Works as a replace: every existing permission of the group is deleted first, so a null
		// or empty collection leaves the group with none.
		getPermissaoGrupoDAO().excluirPorIdentificadorDoGrupoUsuario(grupoUsuarioTO);
		
		if (colecao == null)
			return;
		
		PermissaoGrupoTO permissaoGrupoTO;
		
		// Inserts one permission per transaction; a transaction repeated in the collection
		// produces the same key twice.
		for (TransacaoTO to : colecao) {
			permissaoGrupoTO = preenchePermissaoUsuarioTO(grupoUsuarioTO, to); 

			getPermissaoGrupoDAO().incluir(permissaoGrupoTO);
		}
	}
	
	/**
	 * Permite preencher PermissaoGrupoTO a partir de um GrupoUsuarioTO e um TransacaoTO 
	 *  
	 * @param GrupoUsuarioTO
	 * @param TransacaoTO
	 * 
	 * @return PermissaoGrupoTO
	 */
	private PermissaoGrupoTO preenchePermissaoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO, TransacaoTO to) {
		PermissaoGrupoTO permissaoGrupoTO = getFabricaDeTO().novoPermissaoGrupoTO();
		
		PermissaoGrupoTOId id = getFabricaDeTO().novoPermissaoGrupoTOId();
		// The key combines the group identifier with the three transaction codes.
		id.setNumeroIdentificadorGrupoUsuario(grupoUsuarioTO.getNumeroIdentificadorGrupoUsuario());
		// Codes are trimmed before storing; a null code in the transaction id throws
		// NullPointerException.
		id.setTextoCodigoOpcaoMenu(to.getId().getTextoCodigoOpcaoMenu().trim());
		id.setTextoCodigoTransacao(to.getId().getTextoCodigoTransacao().trim());
		id.setTextoIdentificadorServico(to.getId().getTextoIdentificadorServico().trim());
		
		permissaoGrupoTO.setId(id);
		// sem o grupo, o getter cria um grupo vazio que o Hibernate recusa ao gravar
		permissaoGrupoTO.setGrupoUsuarioTO(grupoUsuarioTO);
		return permissaoGrupoTO;
	}

	/**
	 * Permite consultar as permissoes do grupo 
	 * 
	 * @param GrupoUsuarioTO
	 * 
	 * @return Collection
	 */
	public Collection<PermissaoGrupoTO> consultarPermissaoGrupoUsuario(GrupoUsuarioTO grupoUsuarioTO) {
		// grupoUsuarioTO must be non-null. Only its identifier is passed to the query.
		return getPermissaoGrupoDAO().consultarPeloGrupoUsuario(grupoUsuarioTO.getNumeroIdentificadorGrupoUsuario());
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
	 * @return the grupoUsuarioDAO
	 */
	public GrupoUsuarioDAO getGrupoUsuarioDAO() {
		return grupoUsuarioDAO;
	}

	/**
	 * @param grupoUsuarioDAO the grupoUsuarioDAO to set
	 */
	public void setGrupoUsuarioDAO(GrupoUsuarioDAO grupoUsuarioDAO) {
		this.grupoUsuarioDAO = grupoUsuarioDAO;
	}

}
