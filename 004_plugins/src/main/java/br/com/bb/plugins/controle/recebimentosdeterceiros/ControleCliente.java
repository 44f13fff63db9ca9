/*
 * Controls the client screens of the third-party receivables plugin. It opens the cadastro,
 * filter, report and account/identifier dialogs through abrirInterface, reacts to button events
 * from the client maintenance list it builds, and wraps persistence calls in transactions on the
 * shared connection. State is shared across calls: the static filter, whose "TipoLista" field
 * decides which columns show and whether lists are refreshed; the list interface, built once; and
 * the current client handed to identifier dialogs. abrirManutencaoCliente must install the filter
 * before the list is shown, because later refreshes re-read the list with that same filter.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.MembroGrupoRecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Cursor;
import java.awt.Window;
import java.sql.SQLException;
import java.util.EventObject;
import java.util.Vector;

/**
 * Single controller, obtained only through getControleCliente, that registers itself as listener
 * of its own maintenance list so the botao* methods receive that list's button events.
 */
public class ControleCliente extends Roteador implements GerenciadorListasListener { 
	
	/**
	 * Created on the first getControleCliente call and returned by every later one.
	 */
	private static ControleCliente controleCliente = null;
	
	/**
	 * Built and configured once by getInterfaceLista, then reused for every listing and refresh.
	 */
	private IInterfaceGerenciadorListas interfaceLista = null;
	/**
	 * Static filter read by all the listing methods; replaced by abrirManutencaoCliente, otherwise
	 * created empty by getFiltro.
	 */
	private static Filtro filtro = null;
	/**
	 * Filled in abrirManutencaoCliente; its own-identifier label becomes the header of list column
	 * 3.
	 */
	private ConvenenteDBT convenenteDBT;
	private char indicadorOperacao;
	/**
	 * Client last passed to incluirCliente or to an enviarConvenioSelecionado method;
	 * getClienteDBT supplies an empty one when none was set.
	 */
	private ClienteDBT clienteDBT;
	/**
	 * Set by botaoIncluir so abrirClienteCadastro keeps the current TipoLista; reset after each
	 * opening so a direct call clears TipoLista again.
	 */
	private boolean isBotaoIncluirLista = false;

/**
 * Private so that instances come only from getControleCliente.
 */
private ControleCliente() {
	super();
}

/**
 * Opens the cadastro screen in alteration mode for an object found elsewhere; unlike the other
 * openings it passes this controller, not null, to abrirInterface.
 */
public void abrirClienteAlterarInscricaoEncontada(Object objetoNegocio) throws Throwable{
	
	IInterfacePluginCadastro ipc =
		(IInterfacePluginCadastro) abrirInterface("ClienteCadastro", this);

	ipc.alterar(objetoNegocio);
	((IInterfacePlugin) ipc).exibir();
}

/**
 * Opens an empty inclusion form. A direct call clears TipoLista first, so atualizaListaCliente
 * skips re-listing afterwards; the list's Incluir button keeps it.
 */
public void abrirClienteCadastro(){
	if (!isBotaoIncluirLista){
		getFiltro().setCampo("TipoLista", null);
	}
	
	IInterfacePluginCadastro ipc = (IInterfacePluginCadastro) abrirInterface( "ClienteCadastro", null);
	ipc.incluir(null);
	((IInterfacePlugin)ipc).exibir();
	
	isBotaoIncluirLista = false;
}

/**
 * Loads the full client whose code is in column 0 of the selected row, under the current
 * convenente, then opens the cadastro screen as 'A' alter, 'E' exclude or 'D' detail; for any
 * other character the interface is opened but never shown.
 */
public void abrirClienteCadastro(Object[] meuObjeto, char indicadorOperacao) throws SQLException{

	ClienteDBT clienteDBT = new ClienteDBT();
	clienteDBT.getPessoa().setCodigoPessoa((String)meuObjeto[0]);
	clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
	// obter fills clienteDBT in place, keyed by the client code and convenente code set on the two
	// lines above.
	ClienteDBTBD.getClienteDBTBD().obter(clienteDBT);
	
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("ClienteCadastro", null);
	
	if(indicadorOperacao == 'A'){
		interfacePluginCadastro.alterar(clienteDBT);
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}	else if(indicadorOperacao == 'E'){
		// The client with code "0000001" cannot be excluded: a message is shown and the method
		// returns before the screen is displayed.
		if(clienteDBT.getPessoa().getCodigoPessoa().equals("0000001")){
				exibirMensagem("Cliente Banco do Brasil não pode ser excluído!");
				return;
		}else{
				interfacePluginCadastro.excluir(clienteDBT);
		}
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}else if(indicadorOperacao == 'D'){
		interfacePluginCadastro.detalhar(clienteDBT);
		((IInterfacePlugin)interfacePluginCadastro).exibir();
	}
}
/**
 * Dialog variant of inclusion with a prefilled object; TipoLista is always cleared, so later
 * refreshes skip re-listing.
 */
public void abrirClienteCadastroComoDialog(Object objetoNegocio) {
	getFiltro().setCampo("TipoLista", null);
	IInterfacePluginCadastro ipc =
		(IInterfacePluginCadastro) abrirInterfaceComoDialog("ClienteCadastro", null);
	ipc.incluir(objetoNegocio);
	((IInterfacePlugin)ipc).exibir();
	
}

/**
 * Dialog variant that loads the client by code under the current convenente and opens it for
 * alteration, after clearing TipoLista.
 */
public void abrirClienteCadastroComoDialog(String codigoPessoaCliente) throws SQLException {
	 getFiltro().setCampo("TipoLista", null);
	 
	 ClienteDBT clienteDBT = new ClienteDBT();
	 clienteDBT.getPessoa().setCodigoPessoa(codigoPessoaCliente);
	 clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
	 ClienteDBTBD.getClienteDBTBD().obter(clienteDBT);
	 
	 IInterfacePluginCadastro interfacePluginCadastro =
			(IInterfacePluginCadastro) abrirInterfaceComoDialog("ClienteCadastro", null);
	 interfacePluginCadastro.alterar(clienteDBT);
	((IInterfacePlugin)interfacePluginCadastro).exibir();	
}

/**
 * Deletes several selected rows (column 0 holds the client code) after one confirmation, showing
 * progress, then re-lists with the shared filter. Manual commit is set for the whole run and
 * auto-commit is restored on both the success path and the SQLException path.
 */
public void abrirExclusaoVariosClientes(Object[][] meuObjeto) throws Throwable {
	ConexaoBancoDados.getConexao().setAutoCommit(false);
	
	try{
		// The prompt gives the selection size, e.g. 3 rows produce "...exclusão dos 3 clientes
		// selecionados?". If declined, nothing is deleted, but the cursor is reset and the commit
		// still runs.
		if(exibirMensagemConfirmacao("Exclusão de clientes", "Todos as identificações e recebimentos vinculados aos clientes selecionados serão excluídos automaticamente. Confirma a exclusão dos " + meuObjeto.length + " clientes selecionados?" )){

			((Window)getFramePlugin()).setCursor(new Cursor(Cursor.WAIT_CURSOR));
			IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();
			// Maximum equals the row count; each pass sets the value to i+1, so after the last row
			// the bar reads full, e.g. 3 of 3.
			barraProgresso.inicializar("Excluindo clientes. Aguarde...", meuObjeto.length, false);
			barraProgresso.setValorMaximo(meuObjeto.length);
			
		   for(int i= 0; i< meuObjeto.length; i++){
			   ClienteDBT clienteDBT = new ClienteDBT();
				clienteDBT.getPessoa().setCodigoPessoa((String)meuObjeto[i][0]);
				clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				
				// A client no longer found under this convenente is skipped, but its row still
				// advances the bar.
				if (ClienteDBTBD.getClienteDBTBD().localizado(clienteDBT)){
					ClienteDBTBD.getClienteDBTBD().obter(clienteDBT);
					// excluirCliente commits each removal on its own and re-reads the list; the
					// re-list after the loop runs once more at the end.
					excluirCliente(clienteDBT);
				}
			   barraProgresso.setValor(i+1);
			 }
		   barraProgresso.finalizar();
		   
		// atualiza listaBD ao fim das exlusoes
			int lista = ClienteDBTListaBD.getClienteDBTListaDB().abrirLista(getFiltro());
	
			((IInterfacePluginManutencao)getInterfaceLista()).listar(ClienteDBTListaBD.getClienteDBTListaDB(),lista);
		}
		
		((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		ConexaoBancoDados.getConexao().commit();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
	}catch(SQLException t){
		((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		ConexaoBancoDados.getConexao().rollback();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		// Only the message is kept; the original exception is not attached as a cause.
		throw new SQLException (t.getMessage());
	}
	
}

/**
 * Opens the client filter dialog; nothing here reads its result.
 */
public void abrirFiltroCliente() throws Throwable{

	IInterfacePlugin i =
		abrirInterface("DialogFiltroCliente", null);

	i.exibir();
}

/**
 * Entry point of the client maintenance list: stores the given filter as the shared one, loads the
 * current convenente, adjusts column visibility from TipoLista, then lists with that filter and
 * shows the list.
 */
public void abrirManutencaoCliente(Filtro filtro) throws Throwable{

	ControleCliente.filtro = filtro;

	// The convenente is looked up by the application's current convenente code; obterConvenente
	// fills the rest in place.
	convenenteDBT = new ConvenenteDBT();
	convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
	obterConvenente(convenenteDBT);
	
	// TipoLista "Cliente" shows client columns 1 (Inscrição) and possibly 3 (own identifier) and
	// hides identification columns 4 and 6–9. Any other value, or none, shows the reverse set.
	// Indexes follow the addColuna order in getInterfaceLista.
	if (getFiltro().getCampo("TipoLista") != null && filtro.getCampo("TipoLista").equals("Cliente")) {
		getInterfaceLista().setarVisibilidadeColuna(1, true);
		if ( ! (convenenteDBT.getCodigoIdentificadorProprio() == null)) {
			// Column 3 shows only when the convenente has a non-empty own-identifier label, which
			// then becomes its header.
			if (( convenenteDBT.getCodigoIdentificadorProprio() != "") && ! (convenenteDBT.getCodigoIdentificadorProprio().compareTo("") == 0)) {
				getInterfaceLista().setCabecalhoColuna(convenenteDBT.getCodigoIdentificadorProprio(), 3);
				getInterfaceLista().setarVisibilidadeColuna(3, true);
			}else {
				getInterfaceLista().setarVisibilidadeColuna(3, false);
			}
		}else {
			getInterfaceLista().setarVisibilidadeColuna(3, false);
		}
		getInterfaceLista().setarVisibilidadeColuna(4, false);	
		getInterfaceLista().setarVisibilidadeColuna(6, false);
		getInterfaceLista().setarVisibilidadeColuna(7, false);
		getInterfaceLista().setarVisibilidadeColuna(8, false);
		getInterfaceLista().setarVisibilidadeColuna(9, false);
	}else {
		
		getInterfaceLista().setarVisibilidadeColuna(1, false);
		getInterfaceLista().setarVisibilidadeColuna(3, false);
		getInterfaceLista().setarVisibilidadeColuna(4, true);	
		getInterfaceLista().setarVisibilidadeColuna(6, true);
		getInterfaceLista().setarVisibilidadeColuna(7, true);
		getInterfaceLista().setarVisibilidadeColuna(8, true);
		getInterfaceLista().setarVisibilidadeColuna(9, true);
	}
	
	((IInterfacePluginManutencao)getInterfaceLista())
		.listar(
			ClienteDBTListaBD.getClienteDBTListaDB(),
			ClienteDBTListaBD.getClienteDBTListaDB().abrirLista(filtro));

	((IInterfacePlugin)getInterfaceLista()).exibir();
}


/**
 * Saves edits in one transaction. sconv true saves the client for every convenente; false saves it
 * only through salvarCliente. Code "0000001" gets a message instead of a save, and the transaction
 * is still committed.
 */
public void alterarCliente(ClienteDBT cliente,boolean sconv) throws Throwable {
	ConexaoBancoDados.getConexao().setAutoCommit(false);
	boolean jaCadastrado = false;
	
	try {
			if(cliente.getPessoa().getCodigoPessoa().equals("0000001")){
				exibirMensagem("O Cliente Banco do Brasil não pode ser alterado!");
			}else if(sconv){
				ClienteDBTBD.getClienteDBTBD().salvarParaTodosConvenentes(cliente);
			}else {
				salvarCliente(cliente);	
			}
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
	}catch(SQLException t){
		ConexaoBancoDados.getConexao().rollback();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		throw new SQLException (t.getMessage());
	} 
}
 
/**
 * Each alterarIdentificador overload makes one persistence call in its own transaction: manual
 * commit, then commit and restore on success, or rollback, restore and rethrow the message on
 * SQLException.
 */
public void alterarIdentificador(IdentificadorDBT identificadorAntigo, IdentificadorDBT identificadorNovo)	throws Throwable {
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try{
			IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificadorAntigo, identificadorNovo);
		
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		} catch(SQLException t){
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw new SQLException (t.getMessage());

		}
		
}
/**
 * Variant keyed by the identifier and the group membership it had before the change.
 */
public void alterarIdentificador(IdentificadorDBT identificador, MembroGrupoRecebimentoDBT membroAntigo) throws Throwable{
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try{
			IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificador, membroAntigo);
			
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		}catch(SQLException t){
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw new SQLException (t.getMessage());
		}
}

/**
 * Variant that passes a generic business object straight to the persistence layer.
 */
public void alterarIdentificador(Object objetoNegocio) throws Throwable{
	ConexaoBancoDados.getConexao().setAutoCommit(false);
	try{
		IdentificadorDBTBD.getIdentificadorDBTBD().alterar(objetoNegocio);
		
		ConexaoBancoDados.getConexao().commit();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
	}catch(SQLException t){
		ConexaoBancoDados.getConexao().rollback();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		throw new SQLException (t.getMessage());
	}
	
}
/**
 * 
 * @param cliente br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT
 */
public void atualizaListaCliente(ClienteDBT cliente) throws Throwable {
	// Re-lists only while a TipoLista is set; the direct cadastro openings clear it, so saves made
	// from them leave the list as is.
	if (getFiltro().getCampo("TipoLista") != null) {

		int lista = ClienteDBTListaBD.getClienteDBTListaDB().abrirLista(getFiltro());

		((IInterfacePluginManutencao)getInterfaceLista())
			.listar(ClienteDBTListaBD.getClienteDBTListaDB(),lista);
	}
}
/**
 * 
 * @param event GerenciadorListasEvent
 */
public void botaoAlterar(GerenciadorListasEvent event) {
		try {
			// Only the first selected row is used.
			abrirClienteCadastro(event.getLinhas()[0], 'A');
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
}
public void botaoCancelar(GerenciadorListasEvent event) {
}
public void botaoDesmarcar(GerenciadorListasEvent event) {
}
/**
 * Detalhar um registro como requisitado.
 * 
 * @param event GerenciadorListasEvent
 * @see GerenciadorListasListener#botaoDetalhar(GerenciadorListasEvent)
 */
public void botaoDetalhar(GerenciadorListasEvent event) {
		try {
			abrirClienteCadastro(event.getLinhas()[0], 'D');
		} catch (Throwable t) {
			exibirMensagemErro(t);
			}
}
public void botaoExcluir(GerenciadorListasEvent event) {
		try {
			// Two or more selected rows go to the confirmed batch delete; one row opens the
			// exclusion screen for that client.
			if(event.getLinhas().length > 1){
				abrirExclusaoVariosClientes(event.getLinhas());
			}else{
				abrirClienteCadastro(event.getLinhas()[0], 'E');
			}
	
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
}

public void botaoFiltro(GerenciadorListasEvent event) {

	// Same dialog as abrirFiltroCliente, but without declared exceptions.
	abrirInterface("DialogFiltroCliente", null).exibir();
}

/**
 * 
 * @param event GerenciadorListasEvent
 */
public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {

	// Reacts only to events from this controller's own list. An empty grid gets a message instead
	// of the report dialog.
	if (((EventObject) event).getSource() == getInterfaceLista())
	{		
		//	não deve permitir a impressão do relatório se não houver dados para imprimir
		if (multicolumn.getRowCount() == 0)
			exibirMensagem("Não há Clientes cadastrados para impressão do relatório");
		else{
			
			IInterfacePlugin i =
				abrirInterface("DialogRelatorioCliente", null);
			
			// The report dialog receives the shared filter, the same one used to fill the list.
			i.popular(getFiltro());
			i.exibir();
		}
	}
}
/**
 * 
 * @param event GerenciadorListasEvent
 */
public void botaoIncluir(GerenciadorListasEvent event) {
	// Set before the call so the current TipoLista survives the opening.
	isBotaoIncluirLista = true;
	abrirClienteCadastro();
}
public void botaoMarcar(GerenciadorListasEvent event) {
}
public void botaoOK(GerenciadorListasEvent event) {
}
public void botaoSair(GerenciadorListasEvent event) {
}


public void enviarConvenioSelecionadoAlterar(Object[][] convenio, ClienteDBT cliente) throws Throwable {
	// The four enviarConvenioSelecionado methods share one pattern: open the account/identifier
	// dialog, store the client so getClienteDBT returns it, pass the selected rows in the matching
	// mode, then show the dialog.
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("DialogContaIdentificadorDBTCadastro", null);
	setClienteDBT(cliente);
	interfacePluginCadastro.alterar(convenio);
	((IInterfacePlugin)interfacePluginCadastro).exibir();
	
}
public void enviarConvenioSelecionadoDetalhar(Object[][] convenio, ClienteDBT cliente) throws Throwable {
	// Detail mode of the same pattern.
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("DialogContaIdentificadorDBTCadastro", null);
	setClienteDBT(cliente);
	interfacePluginCadastro.detalhar(convenio);
	((IInterfacePlugin)interfacePluginCadastro).exibir();
	
}
public void enviarConvenioSelecionadoExcluir(Object[][] convenio, ClienteDBT cliente) throws Throwable {
	// Exclusion mode of the same pattern.
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("DialogContaIdentificadorDBTCadastro", null);
	setClienteDBT(cliente);
	interfacePluginCadastro.excluir(convenio);
	((IInterfacePlugin)interfacePluginCadastro).exibir();
	
}
public void enviarConvenioSelecionadoIncluir(Object[][] convenio, ClienteDBT cliente) throws Throwable {
	// Inclusion mode of the same pattern.
	IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface("DialogContaIdentificadorDBTCadastro", null);
	setClienteDBT(cliente);
	interfacePluginCadastro.incluir(convenio);
	((IInterfacePlugin)interfacePluginCadastro).exibir();
	
}

/**
 * 
 * @param clienteRecebimento br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT
 */
public void excluirCliente(ClienteDBT clienteRecebimento) throws Throwable{
	
	// Commits the removal in its own transaction. Only after a successful commit is the list
	// re-read with the shared filter, whatever TipoLista holds.
	ConexaoBancoDados.getConexao().setAutoCommit(false);
	
	try {
        	ClienteDBTBD.getClienteDBTBD().remover(clienteRecebimento);
        	
        	ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
	}catch(SQLException t){
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				throw new SQLException (t.getMessage());
	}
	// atualiza listaBD após a exclusão
	int lista = ClienteDBTListaBD.getClienteDBTListaDB().abrirLista(getFiltro());
	((IInterfacePluginManutencao)getInterfaceLista()).listar(ClienteDBTListaBD.getClienteDBTListaDB(),lista);               			                	
	
}
/**
 * Same removal, but the refresh is optional. With TipoLista "ClienteIDDBT" the whole list is
 * re-read; otherwise excluido is told which client to drop.
 */
public void excluirCliente(ClienteDBT clienteRecebimento, boolean atualizaLista) throws Throwable{
	ConexaoBancoDados.getConexao().setAutoCommit(false);
	 		
	try {
        	ClienteDBTBD.getClienteDBTBD().remover(clienteRecebimento);
        	ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
      }
	catch(SQLException t){
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				throw new SQLException (t.getMessage());
	}
	if(atualizaLista){
		if(getFiltro().getCampo("TipoLista")!=null && getFiltro().getCampo("TipoLista").equals("ClienteIDDBT")){
			int lista = ClienteDBTListaBD.getClienteDBTListaDB().abrirLista(getFiltro());
			((IInterfacePluginManutencao)getInterfaceLista()).listar(ClienteDBTListaBD.getClienteDBTListaDB(), lista);
		}else{
			((IInterfacePluginManutencao)getInterfaceLista()).excluido(clienteRecebimento);	
		}
	}
}

public void excluirIdentificador(IdentificadorDBT identificador) throws Throwable{
	// No transaction handling here; the call runs in whatever commit mode the connection currently
	// has.
	IdentificadorDBTBD.getIdentificadorDBTBD().remover(identificador);
}

public void excluirIdentificadorNoBB(IdentificadorDBT identificador) throws Throwable{
	IdentificadorDBTBD.getIdentificadorDBTBD().removerNoBB(identificador);
}
/**
 * 
 * @param recebimento br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT
 */
public void excluirRecebimento(RecebimentoDBT recebimento, ClienteDBT cliente) throws SQLException {
	// Only the receivable is removed, with no transaction handling of its own.
	RecebimentoDBTBD.getRecebimentoDBTBD().remover(recebimento);
}

public ClienteDBT getClienteDBT() {
	// Lazily creates an empty client so callers never get null.
	if (clienteDBT == null)
		clienteDBT = new ClienteDBT();
	return clienteDBT;
}

public static ControleCliente getControleCliente(){
	if(controleCliente == null){
		controleCliente = new ControleCliente();
	}
	return controleCliente;
}

/**
 * Static; creates an empty Filtro on first use when abrirManutencaoCliente has not set one.
 */
public static Filtro getFiltro(){
	if(filtro == null){
		filtro = new Filtro();
	}
	return filtro;
}

public char getIndicadorOperacao() {
	return indicadorOperacao;
}

/**
 * Builds the maintenance list on first use: registers this controller as its listener, makes it
 * modal, sets its titles and grid lines, and adds ten columns whose order defines the indexes 0–9
 * used by abrirManutencaoCliente.
 */
public IInterfaceGerenciadorListas getInterfaceLista(){
	if(interfaceLista == null){
		interfaceLista = (IInterfaceGerenciadorListas)abrirInterface("ClienteManutencao", null);

		interfaceLista.addGerenciadorListasListener(this);
		interfaceLista.setModal(true);

		//titulo da tela 	--> Cliente Manutencao
		interfaceLista.setTitulo("Selecione o Cliente e escolha a ação desejada.");
		
		//muda os nomes das colunas
		interfaceLista.addColuna("Código", 0, false, false);
		// Código (index 0) and IDDBT (index 5) are added with width 0 and both flags false; rows
		// read in this class take the client code from index 0.
		interfaceLista.addColuna("Inscrição", 20, true, true);
		interfaceLista.addColuna("Nome", 30, true, true);
		interfaceLista.addColuna("(Identificador Próprio)", 20, true, true);
		interfaceLista.addColuna("Convênio", 10, true, true);
		interfaceLista.addColuna("IDDBT", 0, false, false);
		interfaceLista.addColuna("Identificação P/Débito", 30, true, true);
		interfaceLista.addColuna("Situação", 20, true, true);
        interfaceLista.addColuna("Grupo", 30, true, true);
		interfaceLista.addColuna("Autorização Impressa", 22, true, true);

		interfaceLista.setTituloRelatorio("Relação de Clientes/Identificações P/Débito");
		interfaceLista.setLinhasHorizontais(true);
		interfaceLista.setLinhasVerticais(true);
		interfaceLista.setLayout(IInterfaceGerenciadorListas.MANUTENCAO);
	}	
	return interfaceLista;
}

/**
 * Stores the client for getClienteDBT, then saves it in one transaction; sconv true saves it for
 * every convenente.
 */
public void incluirCliente(ClienteDBT cliente,boolean sconv) throws Throwable{
	
	setClienteDBT(cliente);
	ConexaoBancoDados.getConexao().setAutoCommit(false);
	boolean jaCadastrado = false;
	
	try {
			if(sconv){
				salvarClienteParaTodosConvenentes(cliente);	
			}else {
				salvarCliente(cliente);
			}
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			
	}catch(SQLException t){
		ConexaoBancoDados.getConexao().rollback();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		throw new SQLException (t.getMessage());
	} 
}
/**
 * 
 * @param identificador br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT
 */
public void incluirdentificador(IdentificadorDBT identificador)	throws Throwable {
		// Adds one identifier in its own transaction, with the same commit, rollback and restore
		// pattern as alterarIdentificador.
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try{
			IdentificadorDBTBD.getIdentificadorDBTBD().adicionar(identificador);
		
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		} catch(SQLException t){
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw new SQLException (t.getMessage());

		}
}
/**
 * 
 * @param clienteRecebimento br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT
 */
public boolean isClienteExiste(ClienteDBT clienteRecebimento) throws Throwable{
					
					// Existence check using the key fields already set on the given client.
					return ClienteDBTBD.getClienteDBTBD().localizado(clienteRecebimento);
}

public boolean isConvenente(ConvenenteDBT convenente) throws SQLException {
	// Existence check for the convenente using the keys already set on it.
	return ConvenenteDBTBD.getConvenenteDBTBD().localizado(convenente);
}
/**
 * 
 * @param cliente br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT
 */
public void obterCliente(ClienteDBT cliente) throws Throwable{
	ClienteDBTBD.getClienteDBTBD().obter(cliente);
}

  public void obterConvenente(ConvenenteDBT convenente) throws SQLException {
	ConvenenteDBTBD.getConvenenteDBTBD().obter(convenente);
}

public void obterIdentificacao(Identificacao identificacao) throws SQLException {
	// Fills the identification in place; obterIDProprio makes the same call.
	IdentificacaoBD.getIdentificacaoBD().obter(identificacao);
}

public Vector obterIdentificadores(ClienteDBT cliente) throws SQLException{
	
	return IdentificadorDBTBD.getIdentificadorDBTBD().obterLista(cliente);
}

public void obterIDProprio(Identificacao identificacao) throws SQLException {
	IdentificacaoBD.getIdentificacaoBD().obter(identificacao);
}

public void obterPessoa(Pessoa pessoa) throws SQLException {
	PessoaBD.getPessoaBD().obter(pessoa);
}

public void obterRecebimentoDBT(RecebimentoDBT recebimentoDBT) throws SQLException {
	// Looks the receivable up by its IDDBT key and fills it in place.
	RecebimentoDBTBD.getRecebimentoDBTBD().obterPorIDDBT(recebimentoDBT);
}

public void salvarCliente(ClienteDBT clienteRecebimento) throws Throwable {
		// No transaction here; incluirCliente and alterarCliente provide one.
		ClienteDBTBD.getClienteDBTBD().salvar(clienteRecebimento);        				

	
}

public void salvarClienteParaTodosConvenentes(ClienteDBT clienteRecebimento) throws Throwable {
	// No transaction here; incluirCliente provides one when sconv is true.
	ClienteDBTBD.getClienteDBTBD().salvarParaTodosConvenentes(clienteRecebimento);
}

private void setClienteDBT(ClienteDBT newClienteDBT) {
	// Private, so only incluirCliente and the enviarConvenioSelecionado methods change the current
	// client.
	clienteDBT = newClienteDBT;
}

public void setIndicadorOperacao(char newIndicadorOperacao) { 
	indicadorOperacao = newIndicadorOperacao;
}

public void VerificaExistenciaIdentificacao(ClienteDBT clienteDBT) throws SQLException {
	// Passes the client to obterIDProprioJaExistente; this method returns nothing, so any result
	// comes from that call.
	ClienteDBTBD.getClienteDBTBD().obterIDProprioJaExistente(clienteDBT);
}



}
