/*
 * Passes queries and insert, edit and delete requests for financial-institution agencies straight
 * to a ManterAgenciaInstituicaoFinanceiraModel. Unlike most other facades, the model is never
 * created here; it must be injected through the setter before any other method is used.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.ManterAgenciaInstituicaoFinanceiraModel;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;

import java.util.Collection;

public class ManterAgenciaInstituicaoFinanceiraFacade extends PluginFacadeAbstrato {

	/**
	 * Set only by setManterAgenciaInstituicaoFinanceiraModel. Until then the getter returns null,
	 * and every delegating method would throw NullPointerException.
	 */
	private ManterAgenciaInstituicaoFinanceiraModel manterAgenciaInstituicaoFinanceiraModel;

    public Collection<AgenciaInstituicaoFinanceiraTO> consultarPorCodigoBanco(final int codigoBanco) {
        return getManterAgenciaInstituicaoFinanceiraModel().consultarPorCodigoBanco(codigoBanco);
    }

	/**
	 * The decorator serves as the filter example, and the model's paginated result is returned
	 * as-is.
	 */
	public PaginadorTO listar(AgenciaInstituicaoFinanceiraTODecorator example) {
        return getManterAgenciaInstituicaoFinanceiraModel().listar(example);
    }

    public Collection<AgenciaInstituicaoFinanceiraTO> getDadosAgenciaInstituicaoFinanceira() {
        return getManterAgenciaInstituicaoFinanceiraModel().getDadosAgenciaInstituicaoFinanceira();
    }

    public ManterAgenciaInstituicaoFinanceiraModel getManterAgenciaInstituicaoFinanceiraModel() {
		return manterAgenciaInstituicaoFinanceiraModel;
	}

	public void setManterAgenciaInstituicaoFinanceiraModel(
			ManterAgenciaInstituicaoFinanceiraModel manterAgenciaInstituicaoFinanceiraModel) {
		this.manterAgenciaInstituicaoFinanceiraModel = manterAgenciaInstituicaoFinanceiraModel;
	}

    public AgenciaInstituicaoFinanceiraTO incluirAgenciaInstituicaoFinanceira(final AgenciaInstituicaoFinanceiraTO to) {
        return getManterAgenciaInstituicaoFinanceiraModel().incluirAgenciaInstituicaoFinanceira(to);
    }

    /**
     * Returns the model's boolean outcome for the delete, without further checks here.
     */
    public boolean excluirAgenciaInstituicaoFinanceira(final AgenciaInstituicaoFinanceiraTO to) {
        return getManterAgenciaInstituicaoFinanceiraModel().excluirAgenciaInstituicaoFinanceira(to);
    }

    public void editarAgenciaInsituicaoFinanceira(final AgenciaInstituicaoFinanceiraTO to) {
        getManterAgenciaInstituicaoFinanceiraModel().editarAgenciaInsituicaoFinanceira(to);
    }
}
