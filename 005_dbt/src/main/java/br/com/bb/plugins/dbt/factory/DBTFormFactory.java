/*
 * Singleton that builds the plugin's presentation forms with plain constructor calls. Unlike
 * DBTFacadeFactory and DBTModelFactory, it does no bean lookup and keeps no map. Each novo method
 * therefore returns a new form object on every call, and two calls never share a form. The class
 * is final with a private constructor, so the only instance is the one getInstancia returns.
 */
package br.com.bb.plugins.dbt.factory;

import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.dbt.apresentacao.dominio.form.DBTDominioForm;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoForm;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.form.IncluirRecebimentoDebitoPorGrupoForm;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.SelecionarConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioEditarForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDebitoIncluirForm;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.form.MigrarDadosDebitoForm;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form.ProcessarArquivosRetornosForm;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public final class DBTFormFactory {
	
	/**
	 * Created eagerly when the class loads; the factory holds no other state, so one instance
	 * serves every caller.
	 */
	private static DBTFormFactory instancia = new DBTFormFactory();
	
	/**
	 * Private, so no other code can create a second factory.
	 */
	private DBTFormFactory() {
	}

	public static DBTFormFactory getInstancia() {
		return instancia;
	}

	/**
	 * Declared as PluginFormAbstrato, not as ExecutarExpurgoDebitoEmContaForm, so callers must
	 * cast to reach that form's own members.
	 */
	public PluginFormAbstrato novoExecutarExpurgoDebitoEmContaForm() {
		return new ExecutarExpurgoDebitoEmContaForm();
	}

	/**
	 * Most methods below declare the concrete form as their return type, so no cast is needed for
	 * them.
	 */
	public ExportarDadosDebitoClienteForm novoExportarDadosDebitoClienteForm() {
		return new ExportarDadosDebitoClienteForm();
	}

	public ExportarDadosDeDebitoRecebimentoForm novoExportarDadosDeDebitoRecebimentoForm() {
		return new ExportarDadosDeDebitoRecebimentoForm();
	}

	public ManterClienteForm novoManterClienteForm() {
		return new ManterClienteForm();
	}

	public ManterConvenenteForm novoManterConvenenteForm() {
		return new ManterConvenenteForm();
	}

	public ManterConvenioEditarForm novoManterConvenioEditarForm() {
		return new ManterConvenioEditarForm();
	}

	public ManterConvenioForm novoManterConvenioForm() {
		return new ManterConvenioForm();
	}

	public ManterDadosDebitoIncluirForm novoManterDadosDebitoIncluirForm() {
		return new ManterDadosDebitoIncluirForm();
	}

	public ManterDadosDeDebitoForm novoManterDadosDeDebitoForm() {
		return new ManterDadosDeDebitoForm();
	}

	public ManterGrupoClienteForm novoManterGrupoClienteForm() {
		return new ManterGrupoClienteForm();
	}

	public MigrarDadosDebitoForm novoMigrarDadosDebitoForm() {
		return new MigrarDadosDebitoForm();
	}

	public ProcessarArquivosRetornosForm novoProcessarArquivosRetornosForm() {
		return new ProcessarArquivosRetornosForm();
	}

	/**
	 * The new form has no export decorator yet; its getter creates one through getTOFactory on
	 * first access.
	 */
	public SelecionarDadosExportacaoForm novoSelecionarDadosExportacaoForm() {
		return new SelecionarDadosExportacaoForm();
	}

	public ConsultarRetornoForm novoConsultarRetornoForm() {
		return new ConsultarRetornoForm();
	}

	public ManterRecebimentoForm novoManterRecebimentoForm() {
		return new ManterRecebimentoForm();
	}

	public GerarRemessaForm novoGerarRemessaForm() {
		return new GerarRemessaForm();
	}

	/**
	 * The method name omits PorGrupo, but the object built is an
	 * IncluirRecebimentoDebitoPorGrupoForm.
	 */
	public IncluirRecebimentoDebitoPorGrupoForm novoIncluirRecebimentoDebitoForm() {
		return new IncluirRecebimentoDebitoPorGrupoForm();
	}

	public ApartirDaRemessaAnteriorForm novoApartirDaRemessaAnteriorForm() {
		return new ApartirDaRemessaAnteriorForm();
	}

	/**
	 * Like novoExecutarExpurgoDebitoEmContaForm, this returns the base form type, so a cast is
	 * needed to reach SelecionarConvenenteForm members.
	 */
	public PluginFormAbstrato novoSelecionarConvenenteForm() {
		return new SelecionarConvenenteForm();
	}
	
	public ConsultarRecebimentosForm novoConsultarRecebimentosForm() {
		return new ConsultarRecebimentosForm();
	}
	
	public DBTDominioForm novoDBTDominioForm(){
		return new DBTDominioForm();
	}
}
