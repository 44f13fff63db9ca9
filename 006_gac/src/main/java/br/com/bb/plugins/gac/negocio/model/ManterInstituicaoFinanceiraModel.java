package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.constante.Constants;

import java.util.Collection;

/**
 * Classe Model para a entidades Agencia InstituicaoFinanceira.
 *
 */
public class ManterInstituicaoFinanceiraModel extends PluginModelAbstrato {

    
	
	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;
    
    private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;
    
    private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
    
	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
        return agenciaInstituicaoFinanceiraDAO;
    }

    public void setAgenciaInstituicaoFinanceiraDAO(AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
        this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
    }

    public PaginadorTO listar(InstituicaoFinanceiraTODecorator to) {

        return getInstituicaoFinanceiraDAO().consultarInstituicaoFinanceira(to);
    }


	/**
     * Este metodo persiste um registro no banco e retorna o registro persistido
     * ou null caso ja exista uma instituicao com o mesmo codigo. 
     * @param to
     * @return InstituicaoFinanceiraTO
     */
    public InstituicaoFinanceiraTO incluir(InstituicaoFinanceiraTODecorator to) {
        
        // Only the institution code is copied into this probe object, so the existence check
        // matches on the code alone and ignores every other field of the request.
        InstituicaoFinanceiraTO instituicaoFinanceiraTO = getFabricaDeTO().novoInstituicaoFinanceiraTO();
        InstituicaoFinanceiraTO resultado = null;
        boolean existeInstituicao = false;
        
        //Caso exista registro com o mesmo valor, não permitir incluir.
        instituicaoFinanceiraTO.setCodigoInstituicaoFinanceira(to.getCodigoInstituicaoFinanceira());
        existeInstituicao = getInstituicaoFinanceiraDAO().isExisteRegistro(instituicaoFinanceiraTO);
        
        if (!existeInstituicao) {
            
            // New institutions are always stored with state indicator '1'; the value is set on the
            // decorator before its wrapped TO is taken for the insert.
            to.setIndicadorEstadoInstituicaoFinanceira('1');
            resultado = getInstituicaoFinanceiraDAO().incluir(to.getInstituicaoFinanceiraTO());
            
        }

        // Null means an institution with the same code already exists and nothing was inserted.
        return resultado;
    }

    /**
     * Este metodo ira remover um registro do banco de dados atraves do metodo excluir 
     * da classe DAO. O retorno true indica que o registro foi removido ou caso o retorno
     * seja false, que o registro nao pode ser removido.    
     * @param to
     * @return boolean
     */
    public boolean excluir(InstituicaoFinanceiraTODecorator to) {

        // Here resultado means "is still referenced"; the method returns its negation, so true
        // means deleted and false means blocked.
        boolean resultado = false;         

        AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = getFabricaDeTO()
        .novaAgenciaInstituicaoFinanceiraTO(to.getInstituicaoFinanceiraTO());        
        
        // An institution that still has agencies is never deleted; the account check below runs
        // only when no agency exists.
        resultado = getAgenciaInstituicaoFinanceiraDAO()
        .isExisteAgenciaParaInstistituicao(agenciaInstituicaoFinanceiraTO);  
        
        if (!resultado) { 
            
            //Verificar se existe conta para instituicao.
            resultado = getContaCorrenteClienteDAO()
            .isExisteInstistituicaoFinanceira(to.getCodigoInstituicaoFinanceira());
            
            if (!resultado) {
            	
                // Deletion happens only when neither an agency nor a client account refers to the
                // institution.
                getInstituicaoFinanceiraDAO().excluir(to.getInstituicaoFinanceiraTO());
                
            }
             
        }        
        
        return !resultado;
    }

    /**
     * Este metodo ira editar um registro no banco de dados. 
     *
     * @param to
     */
    public void editar(InstituicaoFinanceiraTODecorator to) {
        
        // Editing always forces state indicator '1', so an update also marks the institution with
        // that state whatever value the form carried.
        to.setIndicadorEstadoInstituicaoFinanceira('1');
        getInstituicaoFinanceiraDAO().alterar(to.getInstituicaoFinanceiraTO());
    }



	/**
	 * @return the instituicaoFinanceiraDAO
	 */
	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}



    /**
     * @return the contaCorrenteClienteDAO
     */
    public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
        return contaCorrenteClienteDAO;
    }

    /**
     * @param contaCorrenteClienteDAO the contaCorrenteClienteDAO to set
     */
    public void setContaCorrenteClienteDAO(ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
        this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
    }



	/**
	 * @param instituicaoFinanceiraDAO the instituicaoFinanceiraDAO to set
	 */
	public void setInstituicaoFinanceiraDAO(InstituicaoFinanceiraDAO instituicaoFinanceiraDAO) {
		this.instituicaoFinanceiraDAO = instituicaoFinanceiraDAO;
	}



	public Collection<InstituicaoFinanceiraTO> listarInstituicoesFinanceiras() {		

		return getInstituicaoFinanceiraDAO().listarInstituicoesFinanceiras();
	}



	public Collection<AgenciaInstituicaoFinanceiraTO> listarAgenciasParaInstituicaoFinanceira(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {		
		return getAgenciaInstituicaoFinanceiraDAO().consultarPorCodigoBanco(instituicaoFinanceiraTO.getCodigoInstituicaoFinanceira());
	}



	/**
	 * Errors are not propagated: the outcome is reported through the form, message type 1 on
	 * success and 0 on failure.
	 */
	public void alterarContaCorrente(ManterContaCorrenteForm form) {
		
		ContaCorrenteClienteTO contaCorrenteTO = form.getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO();
		
		try {
			
		    getContaCorrenteClienteDAO().alterar(contaCorrenteTO);
		    
			form.setTipoDeMensagem(Constants.SUCESSO);
			form.setMensagem("Conta alterada com sucesso!");
			
		} catch (Exception e) {

			form.setTipoDeMensagem(Constants.ERRO);
			form.setMensagem("Erro ao alterar conta!");
			e.printStackTrace();
		}
	}


}
