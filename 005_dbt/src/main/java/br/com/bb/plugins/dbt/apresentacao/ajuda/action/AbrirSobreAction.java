/*
 * Looks up the control-database service record stored under "DBT" through the shared
 * IniciarUtilizacao instance and returns its package version; the form is ignored, so callers may
 * pass null.
 */
package br.com.bb.plugins.dbt.apresentacao.ajuda.action;

import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;

/**
 * Action para recuperar a versao do pacote DBT exibida no Sobre.
 */
public class AbrirSobreAction extends PluginActionAbstrato {

	
	/** {@inheritDoc} */
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ServicoControleTO servicoControleTO = IniciarUtilizacao.getInstancia().getIniciarUtilizacaoFacade()
			.getManterBancoDadosControleModel().consultarServico("DBT");
		// The version is returned unmasked; the Sobre view applies the "9.99.99" mask for display.
		return servicoControleTO.getVersaoPacote();
	}
}
