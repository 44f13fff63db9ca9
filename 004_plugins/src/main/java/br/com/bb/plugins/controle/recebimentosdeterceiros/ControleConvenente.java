/*
 * Drives the maintenance of convenentes and their convênios. It opens a modal list of convenentes
 * and, as that list's GerenciadorListasListener, turns its button events into cadastro dialogs for
 * alteration, deletion or detail. Records are read, saved and removed through the persistence
 * singletons. The single instance holds the ConvenenteDBT and ConvenioDBT being worked on, which
 * the open-dialog methods fill and the save methods replace or update. Both save methods switch
 * the shared connection to manual commit, commit at the end, and on any failure roll back and
 * restore autocommit before rethrowing.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.UfBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.sql.SQLException;
import java.util.Vector;

/**
 * 
 * ControleConvenente
 *  
 */
public class ControleConvenente extends Roteador implements
		GerenciadorListasListener {

	private ControleConvenente() {
		super();
	}

	/**
	 * Single instance handed out by getControleConvenente; stays null until the first call.
	 */
	private static ControleConvenente controleConvenente = null;

	/**
	 * Convenente being shown or edited; the cadastro openers replace it with a new object each
	 * time before obterConvenenteDBT fills it from the database.
	 */
	private ConvenenteDBT convenenteDBT;

	/**
	 * Convênio being worked on; abrirConvenioCadastro overwrites only its key fields on the
	 * existing object, while salvarConvenioDBT swaps in the object it receives.
	 */
	private ConvenioDBT convenioDBT;

	/**
	 * List window of convenentes, built once by getInterfaceLista and reused, so saves can report
	 * changed or removed rows to it.
	 */
	private IInterfaceGerenciadorListas interfaceLista = null;

	/**
	 * Excluir Identificacao
	 * 
	 * @param Identificacao
	 * @throws Throwable
	 */
	public void excluirIdentificacao(Identificacao identificacao)
			throws Throwable {
		IdentificacaoBD.getIdentificacaoBD().remover(identificacao);
	}

	/**
	 * Excluir Recebimento
	 * 
	 * @param RecebimentoDBT
	 * @throws Throwable
	 */
	public void excluirRecebimento(RecebimentoDBT recebimentoDBT)
			throws Throwable {
		RecebimentoDBTBD.getRecebimentoDBTBD().remover(recebimentoDBT);
	}

	/**
	 * Obter a classe Controle única
	 * 
	 * @return ControleConvenente
	 */
	public static ControleConvenente getControleConvenente() {
		if (controleConvenente == null)
			controleConvenente = new ControleConvenente();
		return controleConvenente;
	}

	/**
	 * Obter o ConvenenteDBT
	 * 
	 * @return ConvenenteDBT
	 */
	public ConvenenteDBT getConvenenteDBT() {
		// Creates an empty ConvenenteDBT on demand so callers can chain getters and setters on it
		// without a null check.
		if (convenenteDBT == null)
			convenenteDBT = new ConvenenteDBT();
		return convenenteDBT;
	}

	/**
	 * Obter o ConvenioDBT
	 * 
	 * @return ConvenioDBT
	 */
	public ConvenioDBT getConvenioDBT() {
		if (convenioDBT == null)
			convenioDBT = new ConvenioDBT();
		return convenioDBT;
	}

	/**
	 * Obter a interface de lista de convenentes, criando-a na primeira chamada
	 * 
	 * @return IInterfaceGerenciadorListas
	 */
	public IInterfaceGerenciadorListas getInterfaceLista() {
		// The window is configured only on the first call; later calls return it as is, which is
		// why abrirManutencaoConvenente clears its rows before reloading.
		if (interfaceLista == null) {
			interfaceLista = (IInterfaceGerenciadorListas) abrirInterface(
					"ConvenenteManutencao", null);
			// Registering this controller routes the list's buttons to the botao methods below.
			interfaceLista.addGerenciadorListasListener(this);
			interfaceLista.setModal(true);
			interfaceLista
					.setTitulo("Selecione o convenente e escolha a ação desejada.");
			// COLUNAS n Visíveis
			interfaceLista.addColuna("Código", 0, false, false);
			interfaceLista.addColuna("Inscrição não formatada", 0, false, false);

			// COLUNAS Visíveis
			interfaceLista.addColuna("Inscrição", 20, true, true);
			interfaceLista.addColuna("Nome", 80, true, true);

			// RELATÓRIO
			interfaceLista.setTituloRelatorio("Relação de Convenentes");
			interfaceLista.setLinhasHorizontais(true);
			interfaceLista.setLinhasVerticais(true);
			interfaceLista.setLayout(IInterfaceGerenciadorListas.MANUTENCAO);
		}
		return interfaceLista;
	}

	/**
	 * Obter a ConvenenteDBT
	 * 
	 * @param objetoNegocio
	 * @throws Throwable
	 */
	public void obterConvenenteDBT(ConvenenteDBT objetoNegocio)
			throws Throwable {
		ConvenenteDBTBD.getConvenenteDBTBD().obter(objetoNegocio);
	}

	/**
	 * Obter os Dados de um Convenio
	 * 
	 * @param objetoNegocio
	 * @throws Throwable
	 */
	public void obterConvenio(ConvenioDBT objetoNegocio) throws Throwable {
		ConvenioDBTBD.getConvenioDBTBD().obter(objetoNegocio);
	}

	/**
	 * Obter Identificador Proprio para Cliente e Cadastrar como Identificador
	 * Proprio.
	 * 
	 * @param objetoNegocio
	 * @throws Throwable
	 */
	public void obterIDProprio(Object objetoNegocio) throws Throwable {
		// The argument is passed on unchanged as an Object; no type check happens here.
		ConvenenteDBTBD.getConvenenteDBTBD().obterIDProprio(objetoNegocio);
	}

	/**
	 * Obter a Lista de Convenios a partir de um convenio
	 * 
	 * @param objetoNegocio
	 * @return Vector<ConvenioDBT>
	 * @throws Throwable
	 */
	public Vector obterListaConvenioDBT(ConvenioDBT objetoNegocio)
			throws Throwable {
		return ConvenioDBTBD.getConvenioDBTBD().obterLista(objetoNegocio);
	}

	/**
	 * Obter Lista de Identificacao
	 * 
	 * @param identificacao
	 * @return Lista<Identificacao>
	 * @throws Throwable
	 */
	public Vector obterListaIdentificacao(Identificacao identificacao)
			throws Throwable {
		return IdentificacaoBD.getIdentificacaoBD().obterLista(identificacao);
	}

	/**
	 * Obter Lista de Indentificador
	 * 
	 * @param objetoNegocio
	 * @return Vector<IdentificadorDBT>
	 * @throws Throwable
	 */
	public Vector obterListaIdentificador(IdentificadorDBT objetoNegocio)
			throws Throwable {
		return IdentificadorDBTBD.getIdentificadorDBTBD().obterLista(
				objetoNegocio);
	}

	/**
	 * Obter Lista de Recebimentos
	 * 
	 * @param recebimentoDBT
	 * @return Vector<RecebimentoDBT>
	 * @throws Throwable
	 */
	public Vector obterListaRecebimentoDBT(RecebimentoDBT recebimentoDBT)
			throws Throwable {
		return RecebimentoDBTBD.getRecebimentoDBTBD().obterLista(recebimentoDBT);
	}

	/**
	 * Obter a Lista de UFs
	 * 
	 * @return Vector<Uf>
	 * @throws Throwable
	 */
	public Vector obterListaUF() throws Throwable {
		return UfBD.getUfBD().obterLista();

	}

	/**
	 * Abrir a janela de consulta/alteração de dados de convenente
	 *  
	 */
	public void abrirConvenenteCadastro() throws Throwable {
		//    	 Limpar objeto
		convenenteDBT = new ConvenenteDBT();
		// Only the pessoa code of the convenente currently held by ControleAplicacao is set as the
		// key; obterConvenenteDBT then fills the rest, and this variant always opens the dialog in
		// alteration mode.
		getConvenenteDBT().getConvenente().getPessoa().setCodigoPessoa(
				ControleAplicacao.getConvenente().getPessoa()
						.getCodigoPessoa());
		//    	 Obter objeto
		obterConvenenteDBT(getConvenenteDBT());
		
		//Abrir interface de Cadastro
		IInterfacePluginCadastro interfacePlugin = (IInterfacePluginCadastro) abrirInterface(
				"ConvenenteCadastro", null);
		interfacePlugin.alterar(getConvenenteDBT());
		((IInterfacePlugin) interfacePlugin).exibir();
	}

	/**
	 * Abrir a Interface de Cadastro de Convenente
	 *  
	 */
	public void abrirConvenenteCadastro(Object[] objeto, char operacao)
			throws Throwable {
		// Element 0 of the selected row is the pessoa code; the identificador code is set to null
		// before the lookup so no value from an earlier object is carried over.
		convenenteDBT = new ConvenenteDBT();
		getConvenenteDBT().getConvenente().getPessoa().setCodigoPessoa(
				(String) objeto[0]);
		getConvenenteDBT().getIdentificacao().setCodigoIdentificador(null);
		obterConvenenteDBT(getConvenenteDBT());
		IInterfacePluginCadastro interfacePlugin = (IInterfacePluginCadastro) abrirInterface(
				"ConvenenteCadastro", null);
		// Operation 'A' opens for alteration, 'E' for deletion and 'D' for detail; any other char
		// shows the dialog without calling any of the three.
		if (operacao == 'A')
			interfacePlugin.alterar(getConvenenteDBT());
		else if (operacao == 'E') {
			// For deletion, the convênio is pointed at this convenente, then the convenente
			// currently in use by ControleAplicacao is refused: if both pessoa codes are equal the
			// Throwable is thrown and the dialog is never shown.
			getConvenioDBT().setCodigoPessoaConvenenteDBT((String) objeto[0]);
			if (getConvenenteDBT().getConvenente().getPessoa()
					.getCodigoPessoa().equals(
							ControleAplicacao.getConvenente().getPessoa()
									.getCodigoPessoa()))
				throw new Throwable(
						"O Convenente está em Uso! Troque o Convenente para poder excluí-lo.");
			interfacePlugin.excluir(getConvenenteDBT());
		} else {
			if (operacao == 'D')
				interfacePlugin.detalhar(getConvenenteDBT());
		}
		((IInterfacePlugin) interfacePlugin).exibir();
	}

	/**
	 * Abrir a janela de consulta/alteração de dados de convênio
	 *  
	 */
	public void abrirConvenioCadastro(Object[] objeto, char operacao)
			throws Throwable {
		// Element 0 is the convenente pessoa code and element 1 the convênio number; both are
		// written into the shared convenioDBT, which obterConvenio then fills.
		getConvenioDBT().setCodigoPessoaConvenenteDBT((String) objeto[0]);
		getConvenioDBT().setNumeroConvenioDBT((String) objeto[1]);
		obterConvenio(getConvenioDBT());
		IInterfacePluginCadastro interfacePlugin = (IInterfacePluginCadastro) abrirInterface(
				"DialogConvenioCadastro", null);
		if (operacao == 'A')
			interfacePlugin.alterar(getConvenioDBT());
		else if (operacao == 'E')
			interfacePlugin.excluir(getConvenioDBT());
		else if (operacao == 'D')
			interfacePlugin.detalhar(getConvenioDBT());
		((IInterfacePlugin) interfacePlugin).exibir();
	}

	/**
	 * Abrir interface de Manutenção de Convenente.
	 */
	public void abrirManutencaoConvenente() {
		// Rows are cleared and reloaded on every call because the window is reused; if loading
		// fails the error is shown and the window is still displayed.
		try {
			getInterfaceLista().limpar();
			getInterfaceLista().addLinhas(
					ConvenenteDBTBD.getConvenenteDBTBD().obterLista());
		} catch (Exception e) {
			Util.exibirMensagemErro(e);
		}
		((IInterfacePlugin) getInterfaceLista()).exibir();
	}

	/**
	 * ao selecionar alterar
	 */
	public void botaoAlterar(GerenciadorListasEvent event) {
		try {
			// Only the first selected row is used; an empty selection makes the indexing fail, and
			// that failure is shown as an error below.
			Object[] meuObjeto = event.getLinhas()[0];
			abrirConvenenteCadastro(meuObjeto, 'A');
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	/**
	 * ao selecionar Cancelar
	 *  
	 */
	public void botaoCancelar(GerenciadorListasEvent event) {
	}

	public void botaoDesmarcar(GerenciadorListasEvent event) {
	}

	/**
	 * ao selecionar Detalhar
	 */
	public void botaoDetalhar(GerenciadorListasEvent event) {
		try {
			Object[] meuObjeto = event.getLinhas()[0];
			abrirConvenenteCadastro(meuObjeto, 'D');
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	/**
	 * ao selecionar Excluir
	 */
	public void botaoExcluir(GerenciadorListasEvent event) {
		try {
			Object[] meuObjeto = event.getLinhas()[0];
			// The in-use check in abrirConvenenteCadastro may throw here, and its message reaches
			// the user through exibirMensagemErro.
			abrirConvenenteCadastro(meuObjeto, 'E');
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	/**
	 * ao selecionar Filtro
	 */
	public void botaoFiltro(GerenciadorListasEvent event) {
		exibirMensagem("Função não disponível para esta Tela");
	}

	/**
	 * ao selecionar Imprimir
	 */
	public void botaoImprimir(GerenciadorListasEvent event,
			MultiColumnListbox multicolumn) {
		// Printing needs at least one selected row; with none, a message is shown through a new
		// Roteador instead.
		if (multicolumn.getSelectedIndexes().length == 0) {
			Roteador r = new Roteador();
			r.exibirMensagem("Nenhum convenente selecionado.");
		} else {
			ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
					.imprimir(multicolumn);
		}
	}

	/**
	 * ao selecionar Incluir
	 */
	public void botaoIncluir(GerenciadorListasEvent event) {
		// Inclusion is refused from this screen; only the message is shown.
		exibirMensagem("A inclusão de convenentes deve ser efetuada através do "
				+ "recebimento/processamento do arquivo de configuração "
				+ "automática, no menu <Convenente> -> "
				+ "<Inclusão automática (Arquivo do BB)>");
	}

	public void botaoMarcar(GerenciadorListasEvent event) {
	}

	/**
	 * ao selecionar OK
	 */
	public void botaoOK(GerenciadorListasEvent event) {
	}

	/**
	 * ao selecionar Sair
	 */
	public void botaoSair(GerenciadorListasEvent event) {
	}

	/**
	 * Salvar Dados de Convenente
	 * 
	 * @param objetoNegocio
	 * @param operacao
	 * @param deletarIdentificador
	 * @throws Throwable
	 */
	public void salvarConvenenteDBT(Object objetoNegocio, char operacao,
			boolean deletarIdentificador) throws Throwable {
		// Controle manual de commit e rollback
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		// Any failure triggers rollback and restores autocommit before the exception propagates.
		try {
			//		 Receber objetoNegocio
			ConvenenteDBT convenenteDebito = (ConvenenteDBT) objetoNegocio;
			// 'I' and 'A' both save the convenente; 'A' with deletarIdentificador first asks for
			// confirmation and removes the linked identifications.
			if (operacao == 'I' || operacao == 'A') {
				if (operacao == 'A' && deletarIdentificador) {
					//		 				Confirmar exclusão de Identificação Proprio/Cliente se houver
					if (exibirMensagemConfirmacao("Atenção!",
							"Todas as identificações Própias dos clientes relacionados a este convenente " +
									"serão excluídas. Esta operação poderá levar alguns minutos para ser efetuada. Confirma?")) {
						// The filter is built from the identificador próprio's code and pessoa rel
						// code; each Identificacao returned is removed one by one inside the open
						// transaction.
						Identificacao identificacaoPropria = new Identificacao();
						identificacaoPropria
								.setCodigoIdentificadorRel(convenenteDebito
										.getIdentificadorProprio()
										.getCodigoIdentificador());
						identificacaoPropria
								.setCodigoPessoaIdentificadorRel(convenenteDebito
										.getIdentificadorProprio()
										.getCodigoPessoaRel());
						//		 						Obter Lista de Clientes para excluir Identificação se houver
						Vector vetorIdentificacao = ControleConvenente
								.getControleConvenente().obterListaIdentificacao(
										identificacaoPropria);
						for (int i = 0; i < vetorIdentificacao.size(); i++) {
							Identificacao identificacao = (Identificacao) vetorIdentificacao
									.elementAt(i);
							ControleConvenente.getControleConvenente()
									.excluirIdentificacao(identificacao);
						}
						// The indicator is set to "0" after the removals so the save below stores
						// it cleared.
						convenenteDebito.setIndicadorIdentificadorProprio("0");
					} else {
						// Declining rolls back and restores autocommit before returning.
						ConexaoBancoDados.getConexao().rollback();
						ConexaoBancoDados.getConexao().setAutoCommit(true);
						return;
					}
				}
				//		 				Salvar Convenente
				ConvenenteDBTBD.getConvenenteDBTBD().salvar(convenenteDebito);
				((IInterfacePluginManutencao) getInterfaceLista())
						.alterado(convenenteDebito);
			} else if (operacao == 'E') {
				// For 'E', declining the confirmation removes nothing, refreshes the row through
				// alterado, and still reaches the commit below.
				if (exibirMensagemConfirmacao(
						"Atenção!",
						"Todas os Convênios, Clientes, Identificações de débito e Recebimentos"
								+ " vinculados a este convenente serão excluídos. Esta operação poderá levar alguns"
								+ " minutos para ser efetuada. Confirma?")) {
					ConvenenteDBTBD.getConvenenteDBTBD().remover(
							convenenteDebito);
					((IInterfacePluginManutencao) getInterfaceLista())
							.excluido(convenenteDebito);
				} else {
					((IInterfacePluginManutencao) getInterfaceLista())
							.alterado(convenenteDebito);

				}
			}

			// Any operation char other than 'I', 'A' and 'E' does nothing before this point and is
			// still committed.
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);

		} catch (SQLException t) {
			// After the rollback, a new SQLException carrying only the original message is thrown.
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);			
			throw new SQLException(t.getMessage());
		} catch (Throwable t) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw t;
		}
	}

	/**
	 * Salvar Dados do Convenio
	 * 
	 * @param objetoNegocio
	 * @param operacao
	 * @throws Throwable
	 */
	public void salvarConvenioDBT(Object objetoNegocio, char operacao)
			throws Throwable {

		// The received convênio replaces the shared one, and its convenente pessoa code is copied
		// into the shared convenente so both objects refer to the same convenente.
		setConvenioDBT((ConvenioDBT) objetoNegocio);
		getConvenenteDBT().getConvenente().getPessoa().setCodigoPessoa(
				getConvenioDBT().getCodigoPessoaConvenenteDBT());
		// Controle manual de commit e rollback
		ConexaoBancoDados.getConexao().setAutoCommit(false);

		try {
			if (operacao == 'I' || operacao == 'A') {
				ConvenioDBTBD.getConvenioDBTBD().salvar(getConvenioDBT());
			} else if (operacao == 'E') {
				// Declining the deletion removes nothing, and the empty transaction is still
				// committed below.
				if (exibirMensagemConfirmacao(
								"Atenção!",
								"Todas as Identificações de débito e Recebimentos vinculados a este convênio serão excluídos. Esta operação poderá levar alguns minutos para ser efetuada. Confirma?")) {
					ConvenioDBTBD.getConvenioDBTBD().remover(getConvenioDBT());
				}
			}
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		} catch (SQLException t) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);			
			throw new SQLException(t.getMessage());
		} catch (Throwable t) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw t;
		}

	}

	/**
	 * @param convenenteDBT
	 */
	public void setConvenenteDBT(ConvenenteDBT convenenteDBT) {
		this.convenenteDBT = convenenteDBT;
	}

	/**
	 * @param convenioDBT
	 */
	public void setConvenioDBT(ConvenioDBT convenioDBT) {
		this.convenioDBT = convenioDBT;
	}
}
