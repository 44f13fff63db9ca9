/*
 * Singleton factory that gives out the plugin's business facades. Each novo method asks the
 * inherited getBean for a fixed bean name and casts the result to the facade type. The bean-name
 * map is read through getMapaDeFacade. On a call that finds no map set, it takes the map returned
 * by the base FacadeFactory singleton.
 */
package br.com.bb.plugins.dbt.factory;

import br.com.bb.plugins.dbt.negocio.facade.ConsultarArquivoRetornoFacade;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.dbt.negocio.facade.ExecutarExpurgoDebitoEmContaFacade;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDeDebitoRecebimentoFacade;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDebitoClienteFacade;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ImportarDadosExternoDBTFacade;
import br.com.bb.plugins.dbt.negocio.facade.IncluirRecebimentoApartirRemessaFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterGrupoClienteFacade;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.dbt.negocio.facade.MigrarDadosDebitoFacade;
import br.com.bb.plugins.dbt.negocio.facade.ProcessarArquivosRetornosFacadeAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.RecebimentoDeDebitoFacade;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

public class DBTFacadeFactory extends FacadeFactory {

	/**
	 * Built eagerly when the class loads; getInstancia always returns this object.
	 */
	private static DBTFacadeFactory instancia = new DBTFacadeFactory();

	/**
	 * Protected rather than private, so subclasses can exist; the constructor adds nothing to the
	 * superclass setup.
	 */
	protected DBTFacadeFactory() {
		super();
	}

	/**
	 * Callers reach the facades through this shared instance, for example
	 * DBTFacadeFactory.getInstancia().novoManterClienteFacade().
	 */
	public static DBTFacadeFactory getInstancia() {
		return instancia;
	}
	
	@Override
	public Map<String, String> getMapaDeFacade() {
		// When this instance has no map, as judged by UtilObjeto.isReferencia, it is filled from
		// the base factory; once a map is set, later calls skip this branch.
		if (!UtilObjeto.isReferencia(super.getMapaDeFacade())) {
			FacadeFactory facade = FacadeFactory.getInstancia();
			setMapaDeFacade(facade.getMapaDeFacade());
		}
		// Reads back through super, so the result is whatever setMapaDeFacade stored.
		return super.getMapaDeFacade();
	}
	/*
	 * Facade's
	 * Todas as Facades do Plugin devem ter os seus métodos criados aqui
	 */

	public ConsultarArquivoRetornoFacade novoConsultarArquivoRetornoFacade() {
		// Every method below follows this form. The string must match a bean name known to
		// getBean, and if the bean found is not of the cast type, the call fails with
		// ClassCastException.
		return (ConsultarArquivoRetornoFacade) getBean("ConsultarArquivoRetornoFacade");
	}

	public ExecutarExpurgoDebitoEmContaFacade novoExecutarExpurgoDebitoEmContaFacade() {
		return (ExecutarExpurgoDebitoEmContaFacade) getBean("ExecutarExpurgoDebitoEmContaFacade");
	}

	public ExportarDadosDebitoClienteFacade novoExportarDadosDebitoClienteFacade() {
		return (ExportarDadosDebitoClienteFacade) getBean("ExportarDadosDebitoClienteFacade");
	}

	public ExportarDadosDeDebitoRecebimentoFacade novoExportarDadosDeDebitoRecebimentoFacade() {
		return (ExportarDadosDeDebitoRecebimentoFacade) getBean("ExportarDadosDeDebitoRecebimentoFacade");
	}

	public ManterClienteFacade novoManterClienteFacade() {
		return (ManterClienteFacade) getBean("ManterClienteFacade");
	}

	public ManterConvenioFacade novoManterConvenioFacade() {
		return (ManterConvenioFacade) getBean("ManterConvenioFacade");
	}

	public ManterDadosDeDebitoFacade novoManterDadosDeDebitoFacade() {
		return (ManterDadosDeDebitoFacade) getBean("ManterDadosDeDebitoFacade");
	}

	public ManterGrupoClienteFacade novoManterGrupoClienteFacade() {
		return (ManterGrupoClienteFacade) getBean("ManterGrupoClienteFacade");
	}

	public ManterRecebimentoFacade novoManterRecebimentoFacade() {
		return (ManterRecebimentoFacade) getBean("ManterRecebimentoFacade");
	}

	public MigrarDadosDebitoFacade novoMigrarDadosDebitoFacade() {
		return (MigrarDadosDebitoFacade) getBean("MigrarDadosDebitoFacade");
	}

	/**
	 * The key lacks the Abstrato suffix of the return type; whatever bean is registered under it
	 * must be assignable to ProcessarArquivosRetornosFacadeAbstrato.
	 */
	public ProcessarArquivosRetornosFacadeAbstrato novoProcessarArquivosRetornosFacade() {
		return (ProcessarArquivosRetornosFacadeAbstrato) getBean("ProcessarArquivosRetornosFacade");
	}
	
	/**
	 * Same pattern as above: the key is GerarRemessaFacade, and the result is typed as
	 * GerarRemessaFacadeAbstrato.
	 */
	public GerarRemessaFacadeAbstrato novoGerarRemessaFacade() {
		return (GerarRemessaFacadeAbstrato) getBean("GerarRemessaFacade");
	}

	public RecebimentoDeDebitoFacade novoRecebimentoDeDebitoFacade() {
		return (RecebimentoDeDebitoFacade) getBean("RecebimentoDeDebitoFacade");
	}

	public IncluirRecebimentoApartirRemessaFacade novoIncluirRecebimentoApartirRemessaFacade() {
		return (IncluirRecebimentoApartirRemessaFacade) getBean("IncluirRecebimentoApartirRemessaFacade");
	}

	public DBTDominioFacade novoDBTDominioFacade() {
		return (DBTDominioFacade) getBean("DBTDominioFacade");
	}
	
	public ImportarDadosExternoDBTFacade novoImportarDadosExternoDBTFacade(){
		return (ImportarDadosExternoDBTFacade) getBean("ImportarDadosExternoDBTFacade");
	}
	
}
