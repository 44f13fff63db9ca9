/*
 * Singleton factory that gives out the plugin's business models, in the same way DBTFacadeFactory
 * gives out facades. Each novo method asks the inherited getBean for a bean named exactly like the
 * model class and casts the result to that class. getMapaDeModel fills an unset model map from the
 * base ModelFactory singleton on first access.
 */
package br.com.bb.plugins.dbt.factory;

import br.com.bb.plugins.dbt.negocio.model.ConsultarArquivoRetornoModel;
import br.com.bb.plugins.dbt.negocio.model.ExecutarExpurgoDebitoEmContaModel;
import br.com.bb.plugins.dbt.negocio.model.ExportarDadosDeDebitoRecebimentoModel;
import br.com.bb.plugins.dbt.negocio.model.ExportarDadosDebitoClienteModel;
import br.com.bb.plugins.dbt.negocio.model.ManterClienteModel;
import br.com.bb.plugins.dbt.negocio.model.ManterConvenioModel;
import br.com.bb.plugins.dbt.negocio.model.ManterDadosDeDebitoModel;
import br.com.bb.plugins.dbt.negocio.model.ManterGrupoClienteModel;
import br.com.bb.plugins.dbt.negocio.model.ManterRecebimentoModel;
import br.com.bb.plugins.dbt.negocio.model.MigrarDadosDebitoModel;
import br.com.bb.plugins.dbt.negocio.model.ProcessarArquivosRetornosModel;
import br.com.bb.plugins.dbt.negocio.model.RecuperarRemessaModel;
import br.com.bb.plugins.gac.factory.ModelFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

public class DBTModelFactory extends ModelFactory {

	/**
	 * Eager instance; getInstancia always returns this one object.
	 */
	private static DBTModelFactory instancia = new DBTModelFactory();

	/**
	 * Protected, so subclasses may be created; it only runs the superclass constructor.
	 */
	protected DBTModelFactory() {
		super();
	}

	public static DBTModelFactory getInstancia() {
		return instancia;
	}

	@Override
	public Map<String, String> getMapaDeModel() {
		// Runs only while the inherited map is not a reference by UtilObjeto.isReferencia; once
		// the map is set, later calls return it directly.
		if (!UtilObjeto.isReferencia(super.getMapaDeModel())) {
			ModelFactory model = ModelFactory.getInstancia();
			setMapaDeModel(model.getMapaDeModel());
		}
		// Returns what super holds, so the value just stored by setMapaDeModel comes back.
		return super.getMapaDeModel();
	}
	
	/** 
	 * == = Models == 
	 * Todas os Models do Plugin devem ter os seus métodos criados aqui 
	 */

	public ConsultarArquivoRetornoModel novoConsultarArquivoRetornoModel() {
		// The cast throws ClassCastException when the bean found is not a
		// ConsultarArquivoRetornoModel; the same holds for every method below.
		return (ConsultarArquivoRetornoModel) getBean("ConsultarArquivoRetornoModel");
	}
	
	public ExecutarExpurgoDebitoEmContaModel novoExecutarExpurgoDebitoEmContaModel() {
		return (ExecutarExpurgoDebitoEmContaModel) getBean("ExecutarExpurgoDebitoEmContaModel");
	}
	
	public ExportarDadosDebitoClienteModel novoExportarDadosDebitoClienteModel() {
		return (ExportarDadosDebitoClienteModel) getBean("ExportarDadosDebitoClienteModel");
	}
	
	public ExportarDadosDeDebitoRecebimentoModel novoExportarDadosDeDebitoRecebimentoModel() {
		return (ExportarDadosDeDebitoRecebimentoModel) getBean("ExportarDadosDeDebitoRecebimentoModel");
	}
	
	public ManterClienteModel novoManterClienteModel() {
		return (ManterClienteModel) getBean("ManterClienteModel");
	}
	
	public ManterConvenioModel novoManterConvenioModel() {
		return (ManterConvenioModel) getBean("ManterConvenioModel");
	}
	
	public ManterDadosDeDebitoModel novoManterDadosDeDebitoModel() {
		return (ManterDadosDeDebitoModel) getBean("ManterDadosDeDebitoModel");
	}
	
	public ManterGrupoClienteModel novoManterGrupoClienteModel() {
		return (ManterGrupoClienteModel) getBean("ManterGrupoClienteModel");
	}
	
	public ManterRecebimentoModel novoManterRecebimentoModel() {
		return (ManterRecebimentoModel) getBean("ManterRecebimentoModel");
	}
	
	public MigrarDadosDebitoModel novoMigrarDadosDebitoModel() {
		return (MigrarDadosDebitoModel) getBean("MigrarDadosDebitoModel");
	}
	
	public ProcessarArquivosRetornosModel novoProcessarArquivosRetornosModel() {
		return (ProcessarArquivosRetornosModel) getBean("ProcessarArquivosRetornosModel");
	}
	
	/**
	 * Each of the twelve keys in this class equals the simple name of the model class it is cast
	 * to.
	 */
	public RecuperarRemessaModel novoRecuperarRemessaModel() {
		return (RecuperarRemessaModel) getBean("RecuperarRemessaModel");
	}
	
	
}
