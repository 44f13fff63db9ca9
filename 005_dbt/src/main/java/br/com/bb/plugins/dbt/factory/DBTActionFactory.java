/*
 * Gives the plugin's presentation layer one place to build its action objects: callers fetch the
 * shared factory with getInstancia and then call the novo method for the screen operation they
 * need. The factory keeps no per-call state; its only field is the static instance created when
 * the class is initialised, and the private constructor stops other code from making another one.
 * Every novo method builds a brand-new action with its no-argument constructor and returns it
 * without storing it, so two calls never yield the same action object. Most actions come from the
 * dbt presentation packages, but two are imported from the gac plugin's packages, so this class
 * depends on both.
 */
package br.com.bb.plugins.dbt.factory;

import br.com.bb.plugins.dbt.apresentacao.ajuda.action.AbrirAjudarAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ConsultarAgenciaAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ConsultarRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ImprimirArquivoRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.RedirecionarRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaConvenioDebitoPessoaConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaGrupoAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaGrupoClienteRecebimentoAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaIdentificadorClienteDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaSituacaoAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaSituacaoIdentificadorDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.CarregarViewExpurgarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ConsultarListaExpurgoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ExecutarExpurgoDebitoEmContaAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.FiltrarDataExpurgoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.VerificarCompartilhamentoBancoDeDadosAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ConsultarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ExportarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.RecuperarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.CarregarSelecaoDeRecebimentoParaExportacaoAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConfirmarExportacaoRecebimentoAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConsultarDadosDeExportacaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.CalcularResumoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.GerarResumoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.ImprimirListaLancamentoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.ProcessarGerarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.RecuperaRecebimentosGerarAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.ConsultarRemessasAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.RetirarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.action.ConsultarListaConvenioDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.action.IncluirRecebimentoDebitoPorGrupoAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.CarregarViewManterDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteVinculadoAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesPFImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesPJImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarPessoaDBTAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.EditarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ExcluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ImprimirClienteDbtAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarAutorizacoesParaDebitoDoConvenente;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarIdentificadorClienteDebitoDoConvenente;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarIdentificadorClienteDebitoEGrupos;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.VincularClienteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewDetalharConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewManterConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewManterConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ConsultarConvenentesAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.EditarConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ExcluirConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ImprimirListaConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.SelecionarCovenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.EditarConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.ExcluirConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.IrParaViewManterConvenioConveneteEditarAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.ListarConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.AtivarSituacaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.CarregarCombosManterDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.CarregarConveniosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.CarregarViewEditarDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.CarregarViewIncluirDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ConsultarListaDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.DesativarSituacaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.EditarDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ExcluirDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.IncluirDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.AlterarGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.CarregarPopupGrupoClientesEditarAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.CarregarPopupGrupoClientesExcluirAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.CarregarPopupGrupoClientesNovoAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ConsultarListaGruposClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ExcluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ImprimirListaGrupoClientesAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.IncluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.AlterarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.CarregarPopupConsultaClienteRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.CarregarPopupImprimirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.CarregarTelaAlterarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.CarregarTelaIncluirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultaIdentificadoresDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarDadosPessoaAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarIdentificaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarPessoasDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ExcluirListaDeRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ExcluirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ImprimirRecebimentosDbtAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.MostraViewExcluirListaDeRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.action.ImprimirMigracaoDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.action.MigrarDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ConsultarArquivosRetornoProcessamentoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ImprimirListaLancamentoArquivoRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ProcessarArquivosRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action.ConfirmarRecuperarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action.ConsultarRecuperarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.action.SelecionarDadosExportacaoAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ImprimirRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaAgenciaAction;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

/**
 * Final together with the private constructor, so ordinary code can neither subclass nor
 * instantiate it; adding an action means adding its import and one more novo method that returns a
 * new object, with nothing else in this class to update.
 */
public final class DBTActionFactory {
	
	/**
	 * Instancia estática criada para a Factory
	 */
	private static DBTActionFactory instancia = new DBTActionFactory();
	
	/**
	 * Construtor private utilizado para a formação do Padrão de Projeto Singleton
	 */
	private DBTActionFactory(){
		
	}
	
	/**
	 * Método estático utilizado para retornar um objeto Factory
	 * @return objeto factory
	 */
	public static DBTActionFactory getInstancia(){
		// Returns the object built during class initialisation; the JVM finishes that
		// initialisation before any thread can run this method, so no locking or null check is
		// needed and all callers share one instance that holds no per-request data.
		return instancia;
	}
	
	/**
	 * Cria por reflexão uma instância do tipo inferido a partir do array de varargs
	 * @return nova action ou null em caso de falha
	 */
	private <T extends PluginActionAbstrato> T getAction(T... t) {
		T obj = null;
		Class classe = null;
		try {
			classe = t.getClass().getComponentType();

			obj = (T) UtilReflexaoFabrica.novoObjeto(classe);

		} catch (ReflexaoException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * Each novo method follows one pattern: it calls the action's public no-argument constructor
	 * and returns the result at once without keeping it, so state one action gathers while
	 * handling a request cannot reach a later caller through this factory. This first group comes
	 * from the consultararquivoretorno package.
	 */
	public ConsultarAgenciaAction novoConsultarAgenciaAction(){
		return new ConsultarAgenciaAction();
	}
	
	/**
	 * Nothing here configures the new object, so any setup the action needs beyond its constructor
	 * is up to the caller.
	 */
	public ConsultarRetornoAction novoConsultarRetornoAction(){
		return new ConsultarRetornoAction();
	}
	
	/**
	 * Same package as the method above; a new redirect action is created on each call.
	 */
	public RedirecionarRetornoAction novoRedirecionarRetornoAction(){
		return new RedirecionarRetornoAction();
	}
	
	/**
	 * Last of the consultararquivoretorno group; the next three methods build actions from three
	 * other packages.
	 */
	public ImprimirArquivoRetornoAction novoImprimirArquivoRetornoAction(){
		return new ImprimirArquivoRetornoAction();
	}
	
	/**
	 * Imported from the gerarremessa package rather than the returned-file group it sits beside;
	 * the other gerarremessa actions are created further down.
	 */
	public ImprimirListaLancamentoRemessaAction novoImprimirListaLancamentoRemessaAction(){
		return new ImprimirListaLancamentoRemessaAction();
	}
	
	/**
	 * Comes from the manterconvenente package, whose remaining actions are created in the
	 * convenente block further down.
	 */
	public ImprimirListaConvenenteAction novoImprimirListaConvenenteAction(){
		return new ImprimirListaConvenenteAction();
	}
	
	/**
	 * Comes from processararquivosretornos; its companions
	 * ConsultarArquivosRetornoProcessamentoAction and ProcessarArquivosRetornoAction are built
	 * next to the migration methods below.
	 */
	public ImprimirListaLancamentoArquivoRetornoAction novoImprimirListaLancamentoArquivoRetornoAction(){
		return new ImprimirListaLancamentoArquivoRetornoAction();
	}
	
	/**
	 * Start of the executarexpurgodebitoemconta group; CarregarViewExpurgarRecebimentosAction from
	 * the same package is created much later, near the dominio lookups.
	 */
	public ConsultarListaExpurgoDebitoAction novoConsultarListaExpurgoDebitoAction(){
		return new ConsultarListaExpurgoDebitoAction();
	}
	
	/**
	 * Same purge package; each call returns a separate action, so two purge requests never share
	 * one object.
	 */
	public ExecutarExpurgoDebitoEmContaAction novoExecutarExpurgoDebitoEmContaAction(){
		return new ExecutarExpurgoDebitoEmContaAction();
	}
	
	/**
	 * Same purge package as the two methods above.
	 */
	public FiltrarDataExpurgoAction novoFiltrarDataExpurgoAction(){
		return new FiltrarDataExpurgoAction();
	}
	
	/**
	 * Last purge-package action in this group, imported from executarexpurgodebitoemconta like its
	 * neighbours.
	 */
	public VerificarCompartilhamentoBancoDeDadosAction novoVerificarCompartilhamentoBancoDeDadosAction(){
		return new VerificarCompartilhamentoBancoDeDadosAction();
	}
	
	/**
	 * Start of the exportardadosdebitocliente group: this and the next two methods build its
	 * actions.
	 */
	public ConsultarDadosDebitoClienteAction novoConsultarDadosDebitoClienteAction(){
		return new ConsultarDadosDebitoClienteAction();
	}
	
	public ExportarDadosDebitoClienteAction novoExportarDadosDebitoClienteAction(){
		return new ExportarDadosDebitoClienteAction();
	}

	/**
	 * Closes the exportardadosdebitocliente group.
	 */
	public RecuperarDadosDebitoClienteAction novoRecuperarDadosDebitoClienteAction(){
		return new RecuperarDadosDebitoClienteAction();
	}
	
	/*exportarDadosDeDebitoRecebimento*/
	public CarregarSelecaoDeRecebimentoParaExportacaoAction novoCarregarSelecaoDeRecebimentoParaExportacaoAction(){
		// Imported from exportardadosdedebitorecebimento, the package the label above names, as
		// are the next two methods.
		return new CarregarSelecaoDeRecebimentoParaExportacaoAction();
	}
	
	public ConfirmarExportacaoRecebimentoAction novoConfirmarExportacaoRecebimentoAction(){
		return new ConfirmarExportacaoRecebimentoAction();
	}
	
	/**
	 * Last action of the exportardadosdedebitorecebimento group; the return type is used exactly
	 * as its import declares it.
	 */
	public ConsultarDadosDeExportacaAction novoConsultarDadosDeExportacaAction(){
		return new ConsultarDadosDeExportacaAction();
	}
	
	/*manterDados*/
	
	public CarregarViewManterDadosDebitoAction novoCarregarViewManterDadosDebitoAction(){
		// Despite the manterDados label above, this action is imported from the mantercliente
		// package, not manterdadosdedebito; check the import before regrouping it.
		return new CarregarViewManterDadosDebitoAction();
	}
	
	/**
	 * mantercliente action; it is distinct from ConsultarClienteVinculadoAction and
	 * ConsultarPessoaDBTAction, which are built by their own methods near the end.
	 */
	public ConsultarClienteAction novoConsultarClienteAction(){
		return new ConsultarClienteAction();
	}
	
	/**
	 * mantercliente action created fresh on each call.
	 */
	public ExcluirClienteAction novoExcluirClienteAction(){
		return new ExcluirClienteAction();
	}
	
	/**
	 * Also from mantercliente; the printing variants for listing clients are separate classes
	 * created near the end.
	 */
	public ImprimirClienteDbtAction novoImprimirClienteDbtAction(){
		return new ImprimirClienteDbtAction();
	}
	
	/**
	 * ImprimirRecebimentosDbtAction is imported from manterrecebimentos even though it sits among
	 * client methods; method order here has no effect on behaviour.
	 */
	public ImprimirRecebimentosDbtAction novoImprimirRecebimentosDbtAction(){
		return new ImprimirRecebimentosDbtAction();
	}
	
	/**
	 * From gerarremessa; CalcularResumoRemessaAction from the same package has its own method
	 * further down.
	 */
	public GerarResumoRemessaAction novoGerarResumoRemessaAction(){
		return new GerarResumoRemessaAction();
	}
	
	/**
	 * mantercliente action; EditarClienteAction and VincularClienteAction from the same package
	 * are built near the end.
	 */
	public IncluirClienteAction novoIncluirClienteAction(){
		return new IncluirClienteAction();
	}
	
	/**
	 * Start of the manterconvenente block, whose actions all come from that one package.
	 */
	public CarregarViewManterConvenenteAction novoCarregarViewManterConvenenteAction(){
		return new CarregarViewManterConvenenteAction();
	}
	
	public CarregarViewDetalharConvenenteAction novoCarregarViewDetalharConvenenteAction(){
		return new CarregarViewDetalharConvenenteAction();
	}
	
	/**
	 * Although its name mentions convenio, this class is imported from manterconvenente, not from
	 * the manterconvenio package used a few methods below.
	 */
	public CarregarViewManterConvenioAction novoCarregarViewManterConvenioAction(){
		return new CarregarViewManterConvenioAction();
	}
	
	/**
	 * manterconvenente action, returned new on each call.
	 */
	public ConsultarConvenentesAction novoConsultarConvenentesAction(){
		return new ConsultarConvenentesAction();
	}
	
	public EditarConvenenteAction novoEditarConvenenteAction(){
		return new EditarConvenenteAction();
	}

	/**
	 * manterconvenente action, returned new on each call.
	 */
	public ExcluirConvenenteAction novoExcluirConvenenteAction(){
		return new ExcluirConvenenteAction();
	}
	
	/**
	 * Last method of the manterconvenente block; the name repeats the imported class name exactly.
	 */
	public SelecionarCovenenteAction novoSelecionarCovenenteAction(){
		return new SelecionarCovenenteAction();
	}
	
	/**
	 * The manterconvenio package supplies this and the next three actions.
	 */
	public EditarConvenioAction novoEditarConvenioAction(){
		return new EditarConvenioAction();
	}
	
	public ExcluirConvenioAction novoExcluirConvenioAction(){
		return new ExcluirConvenioAction();
	}
	
	/**
	 * manterconvenio action, returned without any setup.
	 */
	public IrParaViewManterConvenioConveneteEditarAction novoIrParaViewManterConvenioConveneteEditarAction(){
		return new IrParaViewManterConvenioConveneteEditarAction();
	}
	
	public ListarConvenioAction novoListarConvenioAction(){
		return new ListarConvenioAction();
	}
	
	/**
	 * Start of the manterdadosdedebito actions; CarregarConveniosDebitoAction and
	 * EditarDadosDeDebitoAction from the same package are created by methods further down.
	 */
	public CarregarCombosManterDadosDebitoAction novoCarregarCombosManterDadosDebitoAction(){
		return new CarregarCombosManterDadosDebitoAction();
	}
	
	public CarregarViewEditarDadosDebitoAction novoCarregarViewEditarDadosDebitoAction(){
		return new CarregarViewEditarDadosDebitoAction();
	}
	
	public CarregarViewIncluirDadosDebitoAction novoCarregarViewIncluirDadosDebitoAction(){
		return new CarregarViewIncluirDadosDebitoAction();
	}
	
	/**
	 * manterdadosdedebito action, like the surrounding methods.
	 */
	public ConsultarListaDadosDeDebitoAction novoConsultarListaDadosDeDebitoAction(){
		return new ConsultarListaDadosDeDebitoAction();
	}
	
	public ExcluirDadosDeDebitoAction novoExcluirDadosDeDebitoAction(){
		return new ExcluirDadosDeDebitoAction();
	}
	
	public IncluirDadosDeDebitoAction novoIncluirDadosDeDebitoAction(){
		return new IncluirDadosDeDebitoAction();
	}

	/**
	 * Unlike most methods here, this name lacks the Action suffix of its return type, so search
	 * for novoAtivarSituacaoDebito when tracing callers.
	 */
	public AtivarSituacaoDebitoAction novoAtivarSituacaoDebito(){
		return new AtivarSituacaoDebitoAction();
	}
	
	/**
	 * Same naming as the method above: novoDesativarSituacaoDebito without the Action suffix
	 * returns a DesativarSituacaoDebitoAction.
	 */
	public DesativarSituacaoDebitoAction novoDesativarSituacaoDebito(){
		return new DesativarSituacaoDebitoAction();
	}

	/**
	 * Start of the mantergrupocliente group; ImprimirListaGrupoClientesAction from that package is
	 * created near the end.
	 */
	public AlterarGrupoClienteAction novoAlterarGrupoClienteAction(){
		return new AlterarGrupoClienteAction();
	}
	
	/**
	 * One of three popup actions for client groups (edit, delete, new), each a separate class with
	 * its own method.
	 */
	public CarregarPopupGrupoClientesEditarAction novoCarregarPopupGrupoClientesEditarAction(){
		return new CarregarPopupGrupoClientesEditarAction();
	}
	
	public CarregarPopupGrupoClientesExcluirAction novoCarregarPopupGrupoClientesExcluirAction(){
		return new CarregarPopupGrupoClientesExcluirAction();
	}

	public CarregarPopupGrupoClientesNovoAction novoCarregarPopupGrupoClientesNovoAction(){
		return new CarregarPopupGrupoClientesNovoAction();
	}
	
	/**
	 * mantergrupocliente action; not the same class as ConsultarListaGrupoAction or
	 * ConsultarListaGrupoClienteRecebimentoAction from the dominio package.
	 */
	public ConsultarListaGruposClienteAction novoConsultarListaGruposClienteAction(){
		return new ConsultarListaGruposClienteAction();
	}
	
	public ExcluirGrupoClienteAction novoExcluirGrupoClienteAction(){
		return new ExcluirGrupoClienteAction();
	}
	
	public IncluirGrupoClienteAction novoIncluirGrupoClienteAction(){
		return new IncluirGrupoClienteAction();
	}
	
	/**
	 * The migrardadosdedebito package supplies this and the next action.
	 */
	public ImprimirMigracaoDadosDebitoAction novoImprimirMigracaoDadosDebitoAction(){
		return new ImprimirMigracaoDadosDebitoAction();
	}
	
	public MigrarDadosDebitoAction novoMigrarDadosDebitoAction(){
		return new MigrarDadosDebitoAction();
	}
	
	/**
	 * processararquivosretornos action; the matching print action is created near the top of the
	 * class.
	 */
	public ConsultarArquivosRetornoProcessamentoAction novoConsultarArquivosRetornoProcessamentoAction(){
		return new ConsultarArquivosRetornoProcessamentoAction();
	}
	
	public ProcessarArquivosRetornoAction novoProcessarArquivosRetornoAction(){
		return new ProcessarArquivosRetornoAction();
	}
	
	/**
	 * The recuperarremessa package supplies this and the next action.
	 */
	public ConfirmarRecuperarRemessaAction novoConfirmarRecuperarRemessaAction(){
		return new ConfirmarRecuperarRemessaAction();
	}
	
	public ConsultarRecuperarRemessaAction novoConsultarRecuperarRemessaAction(){
		return new ConsultarRecuperarRemessaAction();
	}
	
	/**
	 * The only action taken from the selecionardadosexportacao package.
	 */
	public SelecionarDadosExportacaoAction novoSelecionarDadosExportacaoAction(){
		return new SelecionarDadosExportacaoAction();
	}
	
	/**
	 * This and the next two return types come from mantercliente and have no Action suffix; their
	 * method names repeat the class names unchanged.
	 */
	public ListarIdentificadorClienteDebitoEGrupos novoListarIdentificadorClienteDebitoEGrupos(){
		return new ListarIdentificadorClienteDebitoEGrupos();
	}
	
	public ListarIdentificadorClienteDebitoDoConvenente novoListarIdentificadorClienteDebitoDoConvenente(){
		return new ListarIdentificadorClienteDebitoDoConvenente();
	}
	
	public ListarAutorizacoesParaDebitoDoConvenente novoListarAutorizacoesParaDebitoDoConvenente(){
		return new ListarAutorizacoesParaDebitoDoConvenente();
	}
	
	/**
	 * One of two actions imported from the gac plugin (its consultarremessaspendentes package)
	 * instead of dbt, so a change to that class in gac affects what this method returns.
	 */
	public ImprimirRemessaPendenteAction novoImprimirRemessaPendenteAction(){
		return new ImprimirRemessaPendenteAction();
	}
	
	/**
	 * manterrecebimentos action; the related screen-loading and delete actions follow in the
	 * methods below.
	 */
	public ConsultarRecebimentosAction novoConsultarRecebimentosAction(){
		return new ConsultarRecebimentosAction();
	}
	
	/**
	 * From manterdadosdedebito, placed apart from the rest of that group.
	 */
	public EditarDadosDeDebitoAction novoEditarDadosDeDebitoAction(){
		return new EditarDadosDeDebitoAction();
	}
	
	/**
	 * manterrecebimentos action for the alteration screen; AlterarRecebimentosAction is a
	 * different class with its own method further down.
	 */
	public CarregarTelaAlterarRecebimentosAction novoCarregarTelaAlterarRecebimentosAction(){
		return new CarregarTelaAlterarRecebimentosAction();
	}

	/**
	 * gerarremessa action, like CalcularResumoRemessaAction and ProcessarGerarRemessaAction
	 * nearby.
	 */
	public RecuperaRecebimentosGerarAction novoRecuperaRecebimentosGerarAction(){
		return new RecuperaRecebimentosGerarAction();
	}
	
	public CalcularResumoRemessaAction novoCalcularResumoRemessaAction(){
		return new CalcularResumoRemessaAction();
	}
	
	/**
	 * Deletes through ExcluirRecebimentosAction; the list variant ExcluirListaDeRecebimentosAction
	 * is a separate class built near the end.
	 */
	public ExcluirRecebimentosAction novoExcluirRecebimentosAction(){
		return new ExcluirRecebimentosAction();
	}
	
	public ProcessarGerarRemessaAction novoProcessarGerarRemessaAction(){
		return new ProcessarGerarRemessaAction();
	}
	
	/**
	 * manterrecebimentos action, returned without setup.
	 */
	public CarregarTelaIncluirRecebimentosAction novoCarregarTelaIncluirRecebimentosAction(){
		return new CarregarTelaIncluirRecebimentosAction();
	}
	
	public ConsultarPessoasDebitoAction novoConsultarPessoasDebitoAction(){
		return new ConsultarPessoasDebitoAction();
	}
	
	public CarregarPopupImprimirRecebimentosAction novoCarregarPopupImprimirRecebimentosAction(){
		return new CarregarPopupImprimirRecebimentosAction();
	}
	
	/**
	 * Taken from incluirrecebimentoapartirremessaanterior, as is RetirarRemessaAction below.
	 */
	public ConsultarRemessasAction novoConsultarRemessasAction(){
		return new ConsultarRemessasAction();
	}
	
	public RetirarRemessaAction novoRetirarRemessaAction(){
		return new RetirarRemessaAction();
	}
	
	/**
	 * From incluirrecebimentodedebito, the same package as ConsultarListaConvenioDebitoAction near
	 * the end.
	 */
	public IncluirRecebimentoDebitoPorGrupoAction novoIncluirRecebimentoDebitoPorGrupoAction(){
		return new IncluirRecebimentoDebitoPorGrupoAction();
	}
	
	public ConsultarDadosPessoaAction novoConsultarDadosPessoaAction(){
		return new ConsultarDadosPessoaAction();
	}
	
	/**
	 * ConsultaIdentificadoresDebitoAction differs from ConsultarIdentificaoDebitoAction, which
	 * lives in the same manterrecebimentos package and is built by
	 * novoConsultarIdentificarDebitoAction near the end; pick by exact class.
	 */
	public ConsultaIdentificadoresDebitoAction novoConsultaIdentificadoresDebitoAction(){
		return new ConsultaIdentificadoresDebitoAction();
	}
	
	/**
	 * The last executarexpurgodebitoemconta action, apart from the purge group at the top.
	 */
	public CarregarViewExpurgarRecebimentosAction novoCarregarViewExpurgarRecebimentosAction() {
		return new CarregarViewExpurgarRecebimentosAction();
	}
	
	/**
	 * manterdadosdedebito action placed among the lookup methods.
	 */
	public CarregarConveniosDebitoAction novoCarregarConveniosDebitoAction() {
		return new CarregarConveniosDebitoAction();
	}
	
	/**
	 * Start of the dbt dominio lookup actions; ConsultarListaConvenioDebitoPessoaConvenenteAction
	 * from the same package is created near the end.
	 */
	public ConsultarListaGrupoAction novoConsultarListaGrupoAction() {
		return new ConsultarListaGrupoAction();
	}
	
	public ConsultarListaGrupoClienteRecebimentoAction novoConsultarListaGrupoClienteRecebimentoAction() {
		return new ConsultarListaGrupoClienteRecebimentoAction();
	}
	
	public ConsultarListaIdentificadorClienteDebitoAction novoConsultarListaIdentificadorClienteDebitoAction() {
		return new ConsultarListaIdentificadorClienteDebitoAction();
	}
	
	public ConsultarListaSituacaoAction novoConsultarListaSituacaoAction() {
		return new ConsultarListaSituacaoAction();
	}
	
	/**
	 * The second gac import: ConsultarListaAgenciaAction from gac's dominio package, not
	 * ConsultarAgenciaAction, which the first method builds from dbt's consultararquivoretorno
	 * package.
	 */
	public ConsultarListaAgenciaAction novoConsultarListaAgenciaAction() {
		return new ConsultarListaAgenciaAction();
	}
	
	/**
	 * dbt dominio lookup, returned fresh like the others.
	 */
	public ConsultarListaSituacaoIdentificadorDebitoAction novoConsultarListaSituacaoIdentificadorDebitoAction() {
		return new ConsultarListaSituacaoIdentificadorDebitoAction();
	}
	
	/**
	 * manterrecebimentos action; the screen for it is loaded by a separate
	 * CarregarTelaAlterarRecebimentosAction.
	 */
	public AlterarRecebimentosAction novoAlterarRecebimentosAction() {
		return new AlterarRecebimentosAction();
	}
	
	/**
	 * The mantercliente package supplies this and the next three actions.
	 */
	public EditarClienteAction novoEditarClienteAction(){
		return new EditarClienteAction();
	}
	
	public VincularClienteAction novoVincularClienteAction(){
		return new VincularClienteAction();
	}
	
	public ConsultarClienteVinculadoAction novoConsultarClienteVinculadoAction(){
		return new ConsultarClienteVinculadoAction();
	}
	
	public ConsultarPessoaDBTAction novoConsultarPessoaDBTAction(){
		return new ConsultarPessoaDBTAction();
	}
	
	/**
	 * This and the next two methods build separate print-query classes from mantercliente, one
	 * general plus PF and PJ variants.
	 */
	public ConsultarClientesImprimirAction novoConsultarClientesImprimirAction() {
		return new ConsultarClientesImprimirAction();
	}
	
	public ConsultarClientesPFImprimirAction novoConsultarClientesPFImprimirAction() {
		return new ConsultarClientesPFImprimirAction();
	}
	
	public ConsultarClientesPJImprimirAction novoConsultarClientesPJImprimirAction() {
		return new ConsultarClientesPJImprimirAction();
	}
	
	/**
	 * mantergrupocliente action, kept apart from the rest of its group.
	 */
	public ImprimirListaGrupoClientesAction novoImprimirListaGrupoClientesAction() {
		return new ImprimirListaGrupoClientesAction();
	}
	
	/**
	 * The only action from the ajuda package.
	 */
	public AbrirAjudarAction novoAbrirAjudarAction() {
		return new AbrirAjudarAction();
	}
	
	/**
	 * The method name says ConsultarCliente while the returned class is
	 * CarregarPopupConsultaClienteRecebimentosAction; search by the method name when tracing
	 * callers.
	 */
	public CarregarPopupConsultaClienteRecebimentosAction novoCarregarPopupConsultarClienteRecebimentosAction() {
		return new CarregarPopupConsultaClienteRecebimentosAction();
	}
	
	/**
	 * The method name differs from the returned class ConsultarIdentificaoDebitoAction, so search
	 * for the method name when tracing callers.
	 */
	public ConsultarIdentificaoDebitoAction novoConsultarIdentificarDebitoAction() {
		return new ConsultarIdentificaoDebitoAction();
	}
	
	/**
	 * From incluirrecebimentodedebito, not the dominio package used by the method below.
	 */
	public ConsultarListaConvenioDebitoAction novoConsultarListaConvenioDebitoAction(){
		return new ConsultarListaConvenioDebitoAction();
	}
	
	/**
	 * The dbt dominio lookup by person and convenente.
	 */
	public ConsultarListaConvenioDebitoPessoaConvenenteAction novoConsultarListaConvenioDebitoPessoaConvenenteAction(){
		return new ConsultarListaConvenioDebitoPessoaConvenenteAction();
	}
	
	/**
	 * manterrecebimentos list delete, separate from the single-record ExcluirRecebimentosAction.
	 */
	public ExcluirListaDeRecebimentosAction novoExcluirListaDeRecebimentosAction(){
		return new ExcluirListaDeRecebimentosAction();
	}
	
	/**
	 * Last method; MostraViewExcluirListaDeRecebimentosAction comes from manterrecebimentos like
	 * the list delete above it.
	 */
	public MostraViewExcluirListaDeRecebimentosAction novoMostraViewExcluirListaDeRecebimentosAction(){
		return new MostraViewExcluirListaDeRecebimentosAction();
	}
}
