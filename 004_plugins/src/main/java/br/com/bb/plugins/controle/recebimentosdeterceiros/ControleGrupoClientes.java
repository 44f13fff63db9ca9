package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.GrupoClienteRecebimentoBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.MembroGrupoRecebimentoDBTBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Controller for the client-group screens. It is a lazily created singleton that owns the
 * maintenance list and listens to its buttons.
 */
public class ControleGrupoClientes extends Roteador implements GerenciadorListasListener{

	private static ControleGrupoClientes controleGrupoClientes = null;
	private IInterfaceGerenciadorListas interfaceLista = null;
	
	private ControleGrupoClientes(){
	}
	
	
	/**
	 * Solicita abertura da interface para alteração do grupo
	 * 
	 */
	public void abrirAlteracaoGrupo(GrupoClienteRecebimento grupoClienteRecebimento) {
	
		//abre interface e seta estado para alterar
		IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro)this.abrirInterface("DialogGrupoClientesCadastro", null);

		// The mode is set before exibir so the dialog opens already loaded in the right state.
		// abrirDetalheGrupo and abrirExclusaoGrupo use the same order.
		interfacePluginCadastro.alterar(grupoClienteRecebimento);
	
		//exibe a interface
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}
	
	/**
	 * Solicita abertura da interface com detalhe do grupo
	 * 
	 */
	public void abrirDetalheGrupo(GrupoClienteRecebimento grupoClienteRecebimento) {
	
		//abre interface e seta estado para detalhe
		IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro)this.abrirInterface("DialogGrupoClientesCadastro", null);

		interfacePluginCadastro.detalhar(grupoClienteRecebimento);
	
		//exibe a interface
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}
	
	/**
	 * Solicita abertura da interface com exclusão do grupo
	 * 
	 */
	public void abrirExclusaoGrupo(GrupoClienteRecebimento grupoClienteRecebimento) {
	
		//abre interface e seta estado para excluir
		IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro)this.abrirInterface("DialogGrupoClientesCadastro", null);

		interfacePluginCadastro.excluir(grupoClienteRecebimento);
	
		//exibe a interface
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}
		
	/**
	 * Abre interface com cadastro do grupo
	 * 
	 */
	public void abrirGrupoClientesCadastro() {
		
		//abre interface
		this.abrirInterface("DialogGrupoClientesCadastro", null).exibir();
		
	}
	
	/**
	 * Chama interface para manutenção de grupo
	 * 
	 */
	public void abrirManutencaoGrupoClientes() {
		try
		{
			//pega descritores para abrir a lista
			int descritores = GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().abrirLista();
						
			// limpa tabela
			this.getInterfaceLista().limpar();
	
			//Listar grupos dado o descritor de pesquisa
			((IInterfacePluginManutencao)this.getInterfaceLista()).listar(GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD(), descritores);
		
			//Exibe a lista
			((IInterfacePlugin)this.getInterfaceLista()).exibir();	
		}
		catch (Exception e)
		{
			// Any failure while building or filling the list is shown to the user and never
			// propagated.
			Util.exibirMensagemErro(e);
		}
	}

	
	/**Método chamado quando o botão alterar é pressionado.*/
	public void botaoAlterar(GerenciadorListasEvent event)
	{
		try {
			//Ajusta os dados do grupo selecionado no objeto grupoClienteRecebimento
			GrupoClienteRecebimento grupoClienteRecebimento = new GrupoClienteRecebimento();
			
			// Reads only the first selected row, column 0 (the hidden group code). An empty
			// selection makes the array access throw, and a non-numeric code makes parseInt throw;
			// the catch below shows either error.
			grupoClienteRecebimento.setCodigoGrupoClienteRecebimento(Integer.parseInt((String) event.getLinhas()[0][0]));
			
			// The object starts with only the code set; obter fills in the rest of the group
			// before the dialog is opened.
			GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obter(grupoClienteRecebimento);
			
			this.abrirAlteracaoGrupo(grupoClienteRecebimento);				
		} catch (Throwable t) {
			this.exibirMensagemErro(t);
		}
	}

	/**Método chamado quando o botão cancelar é pressionado.*/
	public void botaoCancelar(GerenciadorListasEvent event) {
	}

	/**Método chamado quando o botão desmarcar é pressionado.*/
	public void botaoDesmarcar(GerenciadorListasEvent event) {
	}

	/**
	 * Método chamado quando o botão detalhe é pressionado.
	 */
	public void botaoDetalhar(GerenciadorListasEvent event) {	
		try {
			//Ajusta os dados do grupo selecionado no objeto grupoClienteRecebimento
			GrupoClienteRecebimento grupoClienteRecebimento = new GrupoClienteRecebimento();
			
			// Same rule as in botaoAlterar: the first selected row and hidden column 0 identify
			// the group.
			grupoClienteRecebimento.setCodigoGrupoClienteRecebimento(Integer.parseInt((String) event.getLinhas()[0][0]));
			
			GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obter(grupoClienteRecebimento);
			
			this.abrirDetalheGrupo(grupoClienteRecebimento);				
		} catch (Throwable t) {
			this.exibirMensagemErro(t);
		}
	}
	

	/**Método chamado quando o botão excluir é pressionado.*/ 
	public void botaoExcluir(GerenciadorListasEvent event)
	{
		try
		{
			//Ajusta os dados do grupo selecionado no objeto grupoClienteRecebimento
			GrupoClienteRecebimento grupoClienteRecebimento = new GrupoClienteRecebimento();
			
			// The group is loaded first so that its description can appear in the refusal message
			// below.
			grupoClienteRecebimento.setCodigoGrupoClienteRecebimento(Integer.parseInt((String) event.getLinhas()[0][0]));
			
			GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obter(grupoClienteRecebimento);

			//verifica se grupo tem clientes cadastrados
			Vector vetorClientesGrupo = MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().obterLista(grupoClienteRecebimento);			
			// A group that still has members cannot be excluded. The exclusion dialog is opened
			// only when the member list is empty.
			if (vetorClientesGrupo.size() > 0)
			{
				this.exibirMensagem( new StringBuffer().append("O Grupo ").append(grupoClienteRecebimento.getTextoDescricao()).append(" não pode ser excluído porque existem clientes cadastrados").toString());
			}
			else
			{
				this.abrirExclusaoGrupo(grupoClienteRecebimento);			
			}
		}
		catch (Throwable t)
		{
			exibirMensagemErro(t);
		}
	}


	/**Método chamado quando o botão filtro é pressionado; a função não está disponível nesta tela.*/
	public void botaoFiltro(GerenciadorListasEvent event) {
		// Filtering is not offered on this screen; the button only shows this message.
		exibirMensagem("Função não disponível para esta tela");
	}


	/**Método chamado quando o botão imprimir é pressionado.*/
	public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {			
		// realizando a impressão
	
		ControleImpressao.getControle().setCodigoRelatorio("DBT201"); 
		// The report code and title are set on the shared print controller before imprimir, since
		// that controller is used by other screens too.
		ControleImpressao.getControle().setTituloVisualizacao("Relatório de grupo de clientes");
		ControleImpressao.getControle().imprimir(multicolumn,"Relatório de grupo de clientes");
										
	}
	

	/**Método chamado quando o botão incluir é pressionado.
	 * 
	 */
	public void botaoIncluir(GerenciadorListasEvent event) {
		// verifica se existe algum convenio cadastrado
		//se nao existir, emite mensagem para o usuario realizar o processamento do 
		//arquivo de configuracao automatica
		try
		{
			// Inclusion requires at least one agreement for the current convenente. When there is
			// none, the method returns before opening the dialog.
			ConvenioDBT convenioDBT = new ConvenioDBT();
			
			//Seta código do convenente
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			
			Vector listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);
			
			//verifica se existe convenio
			if (listaConvenio.size() < 1)
			{
				this.exibirMensagem("Não existe convênio cadastrado! Favor efetuar o processamento do arquivo de configuração automática!");
				return;				
			}
		}
		catch (Throwable t)	{
			// If the agreement lookup fails, the error is shown but execution continues, so the
			// inclusion dialog still opens.
			this.exibirMensagemErro(t);
		}
		
		//abre interface e seta estado para incluir
		IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro)this.abrirInterface("DialogGrupoClientesCadastro", null);

		//passa objeto vazio para o cadastro de grupos de recebimentos
		GrupoClienteRecebimento grupoClienteRecebimento = new GrupoClienteRecebimento();
		
		// A new, empty object puts the dialog into inclusion mode.
		interfacePluginCadastro.incluir(grupoClienteRecebimento);
	
		//exibe a interface
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}

	/**Método chamado quando o botão marcar é pressionado.*/
	public void botaoMarcar(GerenciadorListasEvent event) {
	}

	/**Método chamado quando o botão OK é pressionado.*/
	public void botaoOK(GerenciadorListasEvent event) {
	}

	/**Método chamado quando o botão sair é pressionado.*/
	public void botaoSair(GerenciadorListasEvent event) {
	}
	
	/**Retorna a instancia do controle de grupo de clientes*/
	public static ControleGrupoClientes getControleGrupoClientes(){
		// Lazy creation without synchronization, so this assumes calls come from a single thread,
		// such as the UI thread.
		if (ControleGrupoClientes.controleGrupoClientes == null) {
			ControleGrupoClientes.controleGrupoClientes = new ControleGrupoClientes();
		}
		return ControleGrupoClientes.controleGrupoClientes;
	}
	
	/**Retorna a instancia da lista de manutenção do grupo*/
	public IInterfaceGerenciadorListas getInterfaceLista() {
		// The list is built and configured once. Every later call returns the same instance, so
		// this listener and the columns are registered only once.
		if(this.interfaceLista == null)
		{
			this.interfaceLista = (IInterfaceGerenciadorListas) this.abrirInterface("GrupoClientesManutencao",null);

			this.interfaceLista.addGerenciadorListasListener(this);
			this.interfaceLista.setTitulo("Selecione o Grupo de Clientes e escolha a ação desejada.");
			// Columns with width 0 and flags false stay hidden but still carry data. Column 0
			// holds the group code that the button handlers read from each row.
			this.interfaceLista.addColuna("Código do Grupo", 0, false, false);
			this.interfaceLista.addColuna("Convênio", 10, true, true);
			this.interfaceLista.addColuna("Grupo", 90, true, true);
			this.interfaceLista.addColuna("Código do convenente", 0, false, false);			
			this.interfaceLista.setTituloRelatorio("Relação de Grupos de Clientes");			
			this.interfaceLista.setLinhasHorizontais(true);
			this.interfaceLista.setLinhasVerticais(true);
			this.interfaceLista.setLayout(IInterfaceGerenciadorListas.MANUTENCAO);
		}
		return this.interfaceLista;
	}
	
	
	/** Obtém a lista de Grupo de Clientes Cadastrados*/
	public Vector obterListaGrupo() throws Throwable{
		
		// These lookups only delegate to the persistence singleton, and its errors pass through to
		// the caller.
		return GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obterLista();
	
	}
		
	/** Obtém a lista de Grupo de Clientes de acordo com um objeto pesquisa*/
	public Vector obterListaGrupo(GrupoClienteRecebimento grupoClienteDBT) throws Throwable{
		
		return GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obterLista(grupoClienteDBT);
	
	}

	/** Obtém a lista de Grupo de Clientes de acordo com o convênio ao qual são afiliados*/
	public Vector obterListaGrupoPorConvenio(String convenio) throws Throwable{
		
		return GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obterListaPorConvenio(convenio);
	
	}
			
		

	/*
	 * Método utilizado para salvar um objeto *
	 */
	public void salvarGrupo(Object objetoNegocio, char indicadorOperacao) throws Throwable {
		
		//Grupos de Clientes para Recebimento a ser salva
		GrupoClienteRecebimento grupoClientesRec = (GrupoClienteRecebimento) objetoNegocio;
		
		//setAutoCommit para false
		ConexaoBancoDados.getConexao().setAutoCommit(false);

		try
		{
			// 'I' calls salvar, which numbers a new group; 'A' calls alterar, which only renames.
			// Any other indicator writes nothing but still commits.
			if (indicadorOperacao == 'I')
			{
				GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().salvar(grupoClientesRec);
				
				//define o status de inclusão do grupo
				((IInterfacePluginManutencao)this.getInterfaceLista()).incluido(grupoClientesRec);
			}
			else
			{
				if (indicadorOperacao == 'A')
				{
					GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().alterar(grupoClientesRec);
					
					//define o status de alteração do grupo
					((IInterfacePluginManutencao)this.getInterfaceLista()).alterado(grupoClientesRec);
				}
				else
					if (indicadorOperacao == 'E')
					{
						GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().remover(grupoClientesRec);
	
						//define o status de exclusão do grupo
						((IInterfacePluginManutencao)this.getInterfaceLista()).excluido(grupoClientesRec);
					}	
			}
						
			// Commit and the restore of auto-commit happen only after the list view has been
			// updated; if the view callback throws, the catch blocks below roll back and restore
			// auto-commit.
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			
		}
		catch (SQLException t){
			// An SQLException triggers the rollback and restores auto-commit; the rethrown
			// exception carries the message alone, so the original cause and SQL state do not
			// reach the caller.
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);

			throw new SQLException(t.getMessage()); 			
		}
		catch (Throwable t){
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);

			throw t;
		}
		
	}			
	

}
