package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.MigrarDadosDebitoModel;
import br.com.bb.plugins.dbt.negocio.to.decorator.ResumoMigrarDecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;

/**
 * Controlador que ira utilizar o Model de Migração de dados
 */
public class MigrarDadosDebitoFacade extends PluginFacadeAbstrato{
	
	/**
	 * Model para migração de dados
	 */
	private MigrarDadosDebitoModel migrarDadosDebitoModel;
	
	//METODOS DA CLASSE

	/**
	 * @return the migrarDadosDebitoModel
	 */
	public MigrarDadosDebitoModel getMigrarDadosDebitoModel() {
		// Returns null until setMigrarDadosDebitoModel has been called, so the model must be
		// injected before migrating.
		return migrarDadosDebitoModel;
	}

	/**
	 * @param migrarDadosDebitoModel the migrarDadosDebitoModel to set
	 */
	public void setMigrarDadosDebitoModel(
			MigrarDadosDebitoModel migrarDadosDebitoModel) {
		this.migrarDadosDebitoModel = migrarDadosDebitoModel;
	}
	
	/**
	 * Este método irá transferir os dados da migração.
	 * @param migrarDadosDebitoTODecorator
	 * @return
	 * @throws BBException
	 */
	public ResumoMigrarDecorator migrarDadosClienteRecebimento(MigrarDadosDebitoTODecorator migrarDadosDebitoTODecorator) throws BBException{
		
		
		// Returns a summary decorator of the migration rather than the input decorator.
		return getMigrarDadosDebitoModel().migrarDadosClienteRecebimento(migrarDadosDebitoTODecorator);
	}
	
	/**
	 * Unlike migrarDadosClienteRecebimento, this returns a MigrarDadosDebitoTODecorator, so the
	 * result has the input's type and not the summary type.
	 */
	public MigrarDadosDebitoTODecorator migrarDadosClienteRecebimentoMock(MigrarDadosDebitoTODecorator migrarDadosDebitoTODecorator) throws BBException{
		
		return getMigrarDadosDebitoModel().migrarDadosClienteRecebimentoMock(migrarDadosDebitoTODecorator);
	}
	
}
