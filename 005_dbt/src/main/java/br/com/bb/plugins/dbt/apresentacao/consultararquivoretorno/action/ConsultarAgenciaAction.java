package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * <p>
 * Action que carrega as agencias de processamento.
 * </p>
 */
public class ConsultarAgenciaAction extends DBTPluginActionAbstrato {

	/**
	 * <p>
	 * Executa a pesquisa atraves do DominioFacade
	 * </p>
	 * 
	 * @param form Form de consulta.
	 * @see DominioFacade
	 * @return the string
	 */
	@Override
	public String executar(PluginFormAbstrato form) {
		ConsultarRetornoForm consultarRetornoForm = (ConsultarRetornoForm) form;

		Collection<InstituicaoFinanceiraTO> listaInstituicao = 
			getDominioFacade().consultarListaInstituicaoFinanceira();
		ArrayList<InstituicaoFinanceiraTO> instituicoes = new ArrayList<InstituicaoFinanceiraTO>(listaInstituicao);
	
		InstituicaoFinanceiraTO instituicao = getTOFactory().novoInstituicaoFinanceiraTO();
		// The probe object carries only institution code 1, so indexOf depends on
		// InstituicaoFinanceiraTO.equals matching on that code.
		instituicao.setCodigoInstituicaoFinanceira(new Integer(1));

		int indice = instituicoes.indexOf(instituicao);
		// If institution 1 is absent, the form's agency list is left untouched; it is not cleared.
		if (indice != -1) {	
			Set<AgenciaInstituicaoFinanceiraTO> agencias = 
				instituicoes.get(indice).getAgenciaInstituicaoFinanceiraTOs();
			// The Set is copied into a list, so the agency order follows the set's iteration
			// order.
			consultarRetornoForm.setListaAgencias(new ArrayList<AgenciaInstituicaoFinanceiraTO>(agencias));
		}
		return "";
	}

	/**
	 * <p>
	 * Recupera uma facade de servicos que é responsável pelos domínios do
	 * Plugin
	 * </p>.
	 * 
	 * @return uma Facade de serviços de domínio
	 */
	private DominioFacade getDominioFacade() {
		return getFacadeFactory().novoDominioFacade();
	}
}
