/*
 * Runs the debit data migration once the user confirms a warning popup. It sets the access
 * controller's profile from the multithread action utility, clears the collection on the form's
 * decorator, and passes that decorator to the migration facade. The returned summary and the
 * migrated record count are stored back on the form. It returns null whether or not the user goes
 * ahead.
 */
package br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.form.MigrarDadosDebitoForm;
import br.com.bb.plugins.dbt.negocio.facade.MigrarDadosDebitoFacade;
import br.com.bb.plugins.dbt.negocio.to.decorator.ResumoMigrarDecorator;
import br.com.bb.plugins.dbt.util.BBJPopUpExibirMensagemDBT;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.bb.plugins.gac.util.swing.UtilAcaoMultiThread;

@SuppressWarnings("unchecked")
public class MigrarDadosDebitoAction extends DBTPluginActionAbstrato implements IActionMultiThread {

	private static final String MSG_TEXTO = "Apenas registros consistentes serão migrados. Os que por ventura tenham informações inválidas não estarão contempladas nesta rotina do BB Gestão MAX e ficarão disponíveis somente para consulta no aplicativo antigo.";
	
	public String executar(PluginFormAbstrato form) throws BBException {
	    // Any answer other than 0 skips the whole block, so the form keeps its previous summary
	    // and decorator.
	    final int resposta = BBJPopUpExibirMensagemDBT.exibirMensagemAlertaAvancarFechar(MSG_TEXTO);
		// 0 = usuário escolheu avançar
		if(resposta == 0){
			getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().setProfile(UtilAcaoMultiThread.getAcesso());

			MigrarDadosDebitoForm migrarDadosDebitoForm = (MigrarDadosDebitoForm) form;
			MigrarDadosDebitoFacade facade = getDBTFacadeFactory().novoMigrarDadosDebitoFacade();

			// Clears the collection before the facade call, so the facade never gets the
			// collection left on the decorator by an earlier run.
			migrarDadosDebitoForm.getMigrarDadosDebitoTODecorator().setColecaoMigrarDadosDebito(null);
			ResumoMigrarDecorator migrar = facade.migrarDadosClienteRecebimento(migrarDadosDebitoForm.getMigrarDadosDebitoTODecorator());
			// setResumoMigrarDecorator also swaps in the summary's own decorator as the form's
			// decorator. The next line therefore reads the count from the decorator the facade
			// returned, so this order must be kept.
			migrarDadosDebitoForm.setResumoMigrarDecorator(migrar);
			migrarDadosDebitoForm.setTotalDeRegistros(migrarDadosDebitoForm.getMigrarDadosDebitoTODecorator().getRegistrosMigrados());
		}
		return null;
	}
}
