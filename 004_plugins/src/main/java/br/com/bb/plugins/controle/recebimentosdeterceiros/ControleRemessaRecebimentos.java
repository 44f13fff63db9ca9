/*
 * Generates the DBT remittance file for a convênio and lets the user recover (undo) remittances
 * whose file is still in the remittance directory. The summary dialog receives a seven-slot
 * parameter vector from abrirPrepararRemessa and hands it back to gerarRemessa. gerarRemessa then,
 * in one database transaction, reserves the next remittance number, writes header A, the D and E
 * details and trailer Z through the shared book layout, copies the file out of the temp directory
 * and saves the remittance row. The single shared instance keeps convenio, remessaRecebimentos,
 * recebimento and the totals in fields, and gravarHeader and gravarTrailler read them, so those
 * writers depend on gerarRemessa having set the fields first. Recovery runs through a list dialog
 * whose OK button calls recuperarRetorno, followed by a commit.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerSimples;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RemessaRecebimentoBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * Also acts as the listener of its own recovery list dialog, so button presses on that dialog come
 * back to actionPerformedGerenciadorListas.
 */
public class ControleRemessaRecebimentos extends Roteador implements GerenciadorListasListenerSimples {
	
	/**
	 * Remittance being generated. gerarRemessa replaces it on each run, and
	 * emitirNomeArquivoRemessa reads its number.
	 */
	public RemessaRecebimentoDBT remessaRecebimentos = new RemessaRecebimentoDBT();
		
	public RecebimentoDBT recebimento = new RecebimentoDBT();

	private static ControleRemessaRecebimentos controleRemessaRecebimentos = null;
	
	private IInterfaceGerenciadorListas interfaceGerenciadorListaRemessaRecuperarRecebimento;
	
	/**
	 * Record layout and output writer for the "DBT" remittance format, loaded once in the
	 * constructor and reused by every gravar* method.
	 */
	private ArquivoRemessa book = null;
	/**
	 * Record count written into the trailer. gerarRemessa sets it to the number of details plus
	 * the header and the trailer.
	 */
	private int qteRegArquivo = 0;
	private double totalValorRemessa = 0;


	private int qteRegLote = 0;
	private double totalValorLote = 0;


	/**
	 * Holds only the record currently being built. Each gravar* method replaces it before filling
	 * fields and adding it to book.
	 */
	private RegistroRemessa registroRemessa = new RegistroRemessa();

	public ConvenenteDBT convenenteRecebimentos = new ConvenenteDBT();

	public ConvenioDBT convenio = new ConvenioDBT();
	private double valorTotal = 0d;
	private int QtdTotal = 0;
	private int QtdRecebimentosRemessa = 0;
	private int QtdIDAlteradoRemessa = 0;
	private int QtdIDManutencaoRemessa = 0;
	
	/**
	 * Reassigned from the parameter vector by gerarRemessa. The *ManutRem vector is also what the
	 * six-argument abrirPrepararRemessa sends to the dialog.
	 */
	private Vector vetorParametrosRemessa = new Vector();
	private Vector vetorRecebimentosRemessa = new Vector();
	private Vector vetorIDAlteradoRemessa = new Vector();
	private Vector vetorIDManutencaoRemessa = new Vector();
	private Vector vetorRecebimentosManutRem = new Vector();
	private IdentificadorDBT identificadorDBT = new IdentificadorDBT();
	
	/**
	 * Private so that instances come only from getControleRemessaRecebimentos. A failure loading
	 * the layout is shown to the user rather than thrown, so the instance is still created.
	 */
	private ControleRemessaRecebimentos() {
		super();
		try {
			book = ArquivoRemessaBD.obterArquivoRemessa("DBT");
		}
		catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	/**
	 * Opens the contract filter screen in insert mode with no initial data. Errors are shown, not
	 * propagated.
	 */
	public void abrirGeracaoRemessa() {
		try{
			IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro)this.abrirInterface("FiltroContrato", null);
			interfacePluginCadastro.incluir(null);
			interfacePluginCadastro.exibir();
		}catch(Throwable t){
			this.exibirMensagemErro(t);
		}
	}

	/**
	 * Packs the summary data into the positional vector that gerarRemessa unpacks: 0 convenio, 1
	 * receipts, 2 maintenance identifiers, 3 altered identifiers, 4 total value, 5 total count, 6
	 * maintenance receipts. This overload takes slot 6 from the field, so
	 * setVetorRecebimentosManutRem must be called before it.
	 */
	public void abrirPrepararRemessa(ConvenioDBT convenioDBT, Vector vetorRecebimentosRemessa, Vector vetorIDManutencaoRemessa, Vector vetorIDAlteradoRemessa, double valorTotalRemessa, int qtdTotalRemessa) {
		try{
			IInterfacePluginCadastro ipc = (IInterfacePluginCadastro)this.abrirInterface("DialogRemessaResumo", null);

			Vector vetorParametrosRemessa = new Vector();
			vetorParametrosRemessa.addElement(convenioDBT);
			vetorParametrosRemessa.addElement(vetorRecebimentosRemessa);
			vetorParametrosRemessa.addElement(vetorIDManutencaoRemessa);
			vetorParametrosRemessa.addElement(vetorIDAlteradoRemessa);
			// The total and the count travel as Strings and are parsed back by gerarRemessa. For
			// example, 1234.5 becomes "1234.5", and Double.valueOf turns it back into 1234.5.
			vetorParametrosRemessa.addElement(String.valueOf(valorTotalRemessa));
			vetorParametrosRemessa.addElement(String.valueOf(qtdTotalRemessa));
			vetorParametrosRemessa.addElement(this.vetorRecebimentosManutRem);
			
			ipc.incluir(vetorParametrosRemessa);
			ipc.exibir();
		}catch(Throwable t){
			this.exibirMensagemErro(t);
		}
	}
	
	/**
	 * Same packing as the overload above, except slot 6 comes from the argument. gerarRemessa
	 * reads slots 0 to 6 only.
	 */
	public void abrirPrepararRemessa(ConvenioDBT convenioDBT, Vector vetorRecebimentosRemessa, Vector vetorIDManutencaoRemessa, Vector vetorIDAlteradoRemessa, double valorTotalRemessa, int qtdTotalRemessa ,Vector vetorRecebimentosManutRem) {
		try{
			IInterfacePluginCadastro ipc = (IInterfacePluginCadastro)this.abrirInterface("DialogRemessaResumo", null);

			Vector vetorParametrosRemessa = new Vector();
			vetorParametrosRemessa.addElement(convenioDBT);
			vetorParametrosRemessa.addElement(vetorRecebimentosRemessa);
			vetorParametrosRemessa.addElement(vetorIDManutencaoRemessa);
			vetorParametrosRemessa.addElement(vetorIDAlteradoRemessa);
			vetorParametrosRemessa.addElement(String.valueOf(valorTotalRemessa));
			vetorParametrosRemessa.addElement(String.valueOf(qtdTotalRemessa));
			vetorParametrosRemessa.addElement(vetorRecebimentosManutRem);
			vetorParametrosRemessa.addElement(vetorRecebimentosManutRem);

			ipc.incluir(vetorParametrosRemessa);
			ipc.exibir();
		}catch(Throwable t){
			this.exibirMensagemErro(t);
		}
	}
	/**
	 * Clears and reloads the recovery list from the remittance table each time, so rows removed by
	 * an earlier recovery no longer appear.
	 */
	public void abrirRecuperacaoRemessa() throws SQLException{
		getInterfaceGerenciadorListaRemessaRecuperarRecebimento().limpar();
		getInterfaceGerenciadorListaRemessaRecuperarRecebimento().listar(RemessaRecebimentoBD.getRemessaRecebimentoBD(), RemessaRecebimentoBD.getRemessaRecebimentoBD().abrirLista());
		getInterfaceGerenciadorListaRemessaRecuperarRecebimento().exibir();
	}
	/**
	 * Handles both buttons of the recovery list. OK runs the recovery and then commits. Imprimir
	 * prints the rows currently in the list. Any Throwable rolls back, restores auto-commit, shows
	 * the error and consumes the event.
	 */
	public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multicolumn) {
		try {
			if ( evento.getBotaoComando().equalsIgnoreCase("OK") ){
				// Only events from this controller's own recovery dialog are handled. An OK from
				// any other source falls through without effect.
				if ( evento.getSource() == getInterfaceGerenciadorListaRemessaRecuperarRecebimento() ){
					recuperarRetorno(multicolumn);

					// The commit covers the status changes and deletions made inside
					// recuperarRetorno. The list is then reopened so it reflects the removed
					// remittances.
					ConexaoBancoDados.getConexao().commit();
					ConexaoBancoDados.getConexao().setAutoCommit(true);
					abrirRecuperacaoRemessa();
					evento.setConsumido(true);
				}
			}else if ( evento.getBotaoComando().equalsIgnoreCase("Imprimir") ){
					ControleImpressao.getControle().setCodigoRelatorio("DBT701");
					ControleImpressao.getControle().setTituloVisualizacao("Relatório de Remessas para Recuperação");
					ControleImpressao.getControle().imprimir(multicolumn ,"Relatório de Remessas para Recuperação");
			}
		}catch(Throwable t){
			
			// Rollback is attempted first so that a failed recovery leaves no partial updates. A
			// failure of the rollback itself is reported separately from the original error.
			try{
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
			}catch(Throwable t1){
				this.exibirMensagemErro(t1);
			}
			Util.exibirMensagemErro(t);
			evento.setConsumido(true);
		}
	}//fim do método
	
	/**
	 * Builds the name from the current convenio and remittance fields, so it describes the
	 * remittance most recently generated or set on this instance. It is "REC_", then the convênio
	 * number, "_", the number padded to 6 by Util.padR with "0", and ".rem".
	 */
	public String emitirNomeArquivoRemessa() throws Throwable {
		return new StringBuffer("REC_").
						append(convenio.getNumeroConvenioDBT()).
						append("_").
						append(Util.padR(String.valueOf(remessaRecebimentos.getNumeroRemessa()), 6, "0")).
						append(".rem").toString();
	}//fim do método

	public void excluirRemessa(RemessaRecebimentoDBT remessa)throws Throwable
	{
		RemessaRecebimentoBD.getRemessaRecebimentoBD().remover(remessa);
	}//fim do método
	
	/**
	 * Turns off auto-commit so that the sequence reservation, the convênio update, the identifier
	 * and receipt updates, and the remittance row all commit together at the end, or are rolled
	 * back together in the catch.
	 */
	public void gerarRemessa( Vector vetorParametrosRemessa ) throws Throwable {
		try{
			ConexaoBancoDados.getConexao().setAutoCommit(false);
			convenio = (ConvenioDBT) vetorParametrosRemessa.elementAt(0);
			vetorRecebimentosRemessa = (Vector) vetorParametrosRemessa.elementAt(1);		
			vetorIDManutencaoRemessa = (Vector) vetorParametrosRemessa.elementAt(2);
			vetorIDAlteradoRemessa = (Vector) vetorParametrosRemessa.elementAt(3);
			vetorRecebimentosManutRem = (Vector) vetorParametrosRemessa.elementAt(6);		

			String valorTotalRemessa = (String) vetorParametrosRemessa.elementAt(4);
			valorTotal = Double.valueOf(valorTotalRemessa).doubleValue();
			String qtdTotalRemessa = (String) vetorParametrosRemessa.elementAt(5);
			QtdTotal = Integer.valueOf(qtdTotalRemessa).intValue();
			
			// Fresh objects are created so that no values from a previous generation on this
			// shared instance reach the new file.
			identificadorDBT = new IdentificadorDBT();
			recebimento = new RecebimentoDBT();

			remessaRecebimentos = new RemessaRecebimentoDBT();

			remessaRecebimentos.setCodigoPessoaFK(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			remessaRecebimentos.setDataRemessa(new Date());
			remessaRecebimentos.setNumeroConvenioFK(convenio.getNumeroConvenioDBT());
			
			// A separate probe that carries only the convênio number is used to ask for the next
			// sequential number. The reserved number is stored both on the new remittance and as
			// the convênio's last remittance.
			RemessaRecebimentoDBT remessaRecebimentoDBT = new RemessaRecebimentoDBT();
			remessaRecebimentoDBT.setNumeroConvenioFK(convenio.getNumeroConvenioDBT());

			remessaRecebimentos.setNumeroRemessa(RemessaRecebimentoBD.getRemessaRecebimentoBD().obterProximoSequencial(remessaRecebimentoDBT));
			convenio.setNumeroUltimaRemessa(remessaRecebimentos.getNumeroRemessa());

			ConvenioDBTBD.getConvenioDBTBD().salvar(convenio);
			IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
			barra.setMensagem("Gerando Arquivo de Remessa. AGUARDE...");
			// The maximum equals QtdTotal, and each detail loop advances the bar by one. The bar
			// only ends full when QtdTotal equals the number of details written.
			barra.setValorMaximo(QtdTotal);
			barra.setValor(0);
			
			//->Objetos persistentes do controle
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.setConvenente(ControleAplicacao.getConvenente());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);

			//->Variaveis e objetos utilizados nas for's
			String arqOrigem =new StringBuffer(String.valueOf(ControleAplicacao.getPlugin().getCodigoPlugin())).
								append("Remessa.rem").
								toString();
			// Final name: plugin code, "_", convênio, "_", the remittance number passed through
			// Util.strZero with width 6, then ".rem". For example, plugin 5, convênio "999" and
			// remittance 12 give "5_999_" plus the formatted number plus ".rem".
			String arqDestino =new StringBuffer(String.valueOf(ControleAplicacao.getPlugin().getCodigoPlugin())).
								append("_").
								append(convenio.getNumeroConvenioDBT()).
								append("_").
								append(Util.strZero(String.valueOf(remessaRecebimentos.getNumeroRemessa()), 6)).
								append(".rem").
								toString();
			String dirOrigem = ControleAplicacao.getDiretorioTemp();
			String dirDestino = ControleAplicacao.getDiretorioRemessa();

			//->Inicializando variaveis necessaria para montagem do arquivo	
			int intContador = 0;

			//->Montando o arquivo-------------------------------------------------------------------------------------------------	
				qteRegArquivo = QtdTotal + 2;
				totalValorRemessa = valorTotal;
			
				// Writes first to a fixed temp name. The file is only copied into the remittance
				// directory after it has been fully written and closed.
				book.abrirArquivoSaida(new File(new StringBuffer(String.valueOf(dirOrigem)).append(arqOrigem).toString()));
	
				//->Escrevendo o Header "A"
				gravarHeader();

				//->Escrevendo o Detalhe"D" para os Identificadores Alterados
				for ( int i = 0; i < this.vetorIDAlteradoRemessa.size(); i++ ) {
					identificadorDBT = (IdentificadorDBT) this.vetorIDAlteradoRemessa.elementAt(i);
					// The D record is written from the identifier before it is stamped with this
					// remittance's number and dates and persisted.
					gravarDetalheD(identificadorDBT);

					identificadorDBT.setNumeroRemessaAlteracao(remessaRecebimentos.getNumeroRemessa());
					identificadorDBT.setDataRemessaAlteracao(remessaRecebimentos.getDataRemessa());
					identificadorDBT.setDataUltimaRemessa(remessaRecebimentos.getDataRemessa());
					
					IdentificadorDBTBD.getIdentificadorDBTBD().AlterarIDRemessa(identificadorDBT);
					
					intContador ++;
					barra.setValor(intContador);
				}

				//->Escrevendo o Detalhe"E" para os Identificadores de manutenção de remessa----------------------
				for ( int i = 0; i < this.vetorIDManutencaoRemessa.size(); i++ ) {
					// The single recebimento object is reused across iterations, so its number and
					// IdRegistro are reset before montarRecebimentoManutencaoID fills the rest.
					recebimento.setNumeroRecebimentoDBT(0);
					recebimento.setIdRegistro("");
					identificadorDBT = (IdentificadorDBT) this.vetorIDManutencaoRemessa.elementAt(i);
					recebimento.setIdentificadorDBT(identificadorDBT);
					
					montarRecebimentoManutencaoID(recebimento);

					recebimento.setDataRemessaRel(remessaRecebimentos.getDataRemessa());
					recebimento.setNumeroRemessaRel(remessaRecebimentos.getNumeroRemessa());

					RecebimentoDBTBD.getRecebimentoDBTBD().salvar(recebimento);

					recebimento.getIdentificadorDBT().setDataUltimaRemessa(remessaRecebimentos.getDataRemessa());

					identificadorDBT.setDataUltimaRemessa(remessaRecebimentos.getDataRemessa());
					IdentificadorDBTBD.getIdentificadorDBTBD().AlterarIDRemessa(identificadorDBT);
					
					// Written after salvar, so the E record carries whatever IdRegistro the
					// recebimento holds once it has been saved.
					gravarDetalheE(identificadorDBT,recebimento.getIdRegistro());
					
					intContador ++;
					barra.setValor(intContador);
				}


				//->Escrevendo o Detalhe"E" para os Recebimentos de manutenção de remessa
				for ( int i = 0; i < this.vetorRecebimentosManutRem.size(); i++ ) {
					recebimento = (RecebimentoDBT) this.vetorRecebimentosManutRem.elementAt(i);
					
					// Each existing receipt is written with its own date and value, then marked
					// with situation "R" and linked to this remittance's number and date before
					// being updated.
					gravarDetalheE(recebimento);

					recebimento.setDataRemessaRel(remessaRecebimentos.getDataRemessa());
					recebimento.setNumeroRemessaRel(remessaRecebimentos.getNumeroRemessa());
					recebimento.setCodigoSituacaoRecebimentoRel("R");
					
					RecebimentoDBTBD.getRecebimentoDBTBD().alterar(recebimento);

					recebimento.getIdentificadorDBT().setDataUltimaRemessa(remessaRecebimentos.getDataRemessa());
					IdentificadorDBTBD.getIdentificadorDBTBD().AlterarIDRemessa(recebimento.getIdentificadorDBT());

					intContador ++;
					barra.setValor(intContador);
				}

				
				//->Escrevendo o Detalhe"E" para os Recebimentos da remessa
				for ( int i = 0; i < this.vetorRecebimentosRemessa.size(); i++ ) {
					recebimento = (RecebimentoDBT) this.vetorRecebimentosRemessa.elementAt(i);

					gravarDetalheE(recebimento);

					recebimento.setDataRemessaRel(remessaRecebimentos.getDataRemessa());
					recebimento.setNumeroRemessaRel(remessaRecebimentos.getNumeroRemessa());
					recebimento.setCodigoSituacaoRecebimentoRel("R");
					
					RecebimentoDBTBD.getRecebimentoDBTBD().alterar(recebimento);		

					recebimento.getIdentificadorDBT().setDataUltimaRemessa(remessaRecebimentos.getDataRemessa());
					IdentificadorDBTBD.getIdentificadorDBTBD().AlterarIDRemessa(recebimento.getIdentificadorDBT());

					intContador ++;
					barra.setValor(intContador);
				}

				//->Escrevendo o Trailler "Z"
				gravarTrailler();
	
				// The output must be closed before the copy so the whole file reaches the
				// destination.
				book.fecharArquivoSaida();

				File f = new File(new StringBuffer(String.valueOf(dirDestino)).append(arqDestino).toString());
				File temp = new File(new StringBuffer(String.valueOf(dirOrigem)).append(arqOrigem).toString());
	
				// Procura o primeiro sufixo de letra ainda livre no diretório de destino
				char letra = ' ';
				// Looks for a free name by appending a letter after ".rem". For example, if
				// "5_999_…12.rem" exists, "…12.remA" is tried, then "…12.remB", and so on until no
				// file exists.
				while (f.exists()) {
					if (letra == ' ')
						letra = 'A';
					else
						letra++;
					f = new File(new StringBuffer(String.valueOf(dirDestino)).append(arqDestino).append(letra).toString());
				}
	
				if (letra != ' ')
					arqDestino =  new StringBuffer(String.valueOf(arqDestino)).append(letra).toString();

				// Copies from the temp path (temp points to the same path) and then deletes the
				// temp file.
				Util.copiar(new File(new StringBuffer(String.valueOf(dirOrigem)).append(arqOrigem).toString()),
							new File(new StringBuffer(String.valueOf(dirDestino)).append(arqDestino).toString()));		
				temp.delete();		

			barra.finalizar();

			remessaRecebimentos.setValorRemessa(valorTotal);
			// Stores the final name, including any letter suffix. recuperarRetorno later uses this
			// name to find and delete the file.
			remessaRecebimentos.setNomeArquivo(arqDestino);
			RemessaRecebimentoBD.getRemessaRecebimentoBD().salvar(remessaRecebimentos);

			// Commits only after the file is in place. Auto-commit is restored so later operations
			// on the shared connection are not left inside this transaction.
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
	
			if (this.exibirMensagemConfirmacao("Geração de remessa", new StringBuffer("Remessa ").append(dirDestino).append(
					arqDestino).append(" gerada com sucesso. Deseja transmitir ao Banco agora?").toString())) {
				// Opens the transmission application only if the user confirms.
				ControleAplicacao.abrirOffice();
			}
	
		}catch(Throwable t){
			// Rolls back every database change of this run. Callers get a new Throwable built from
			// the message alone, so the original type and stack trace are not passed on.
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);

			throw new Throwable(t.getMessage());
		}
	}//fim do método

	/**
	 * Creates the instance on the first call and returns that same instance afterwards, so the
	 * fields keep their values between calls.
	 */
	public static ControleRemessaRecebimentos getControleRemessaRecebimentos() {
		if ( controleRemessaRecebimentos == null )
			controleRemessaRecebimentos = new ControleRemessaRecebimentos();
		return controleRemessaRecebimentos;
	}//fim do método
	
	private IdentificadorDBT getIdentificadorDBT() {
		return identificadorDBT;
	}//fim do método
	
	/**
	 * Builds the recovery dialog once and caches it. recuperarRetorno reads columns 0, 1 and 2 as
	 * the remittance number, the date and the convênio, so the column order here must stay in step
	 * with it.
	 */
	public IInterfaceGerenciadorListas getInterfaceGerenciadorListaRemessaRecuperarRecebimento() {
		if ( interfaceGerenciadorListaRemessaRecuperarRecebimento == null ) {
			interfaceGerenciadorListaRemessaRecuperarRecebimento = (IInterfaceGerenciadorListas) abrirInterface(	"RemessaRecuperarRecebimentos",
																													null);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.addGerenciadorListasListener(this);

			interfaceGerenciadorListaRemessaRecuperarRecebimento.setModal(true);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.setTitulo("Recuperação de remessa de recebimentos");
			interfaceGerenciadorListaRemessaRecuperarRecebimento.addColuna( "Número da remessa", 0, IInterfaceGerenciadorListas.CENTRO, false, false);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.addColuna( "Data da remessa", 17, IInterfaceGerenciadorListas.CENTRO, true, true, PanelGerenciadorListas.TIPO_DATA);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.addColuna( "Nº do Convênio", 17, IInterfaceGerenciadorListas.ESQUERDA, true, true);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.addColuna( "Valor da Remessa", 17, IInterfaceGerenciadorListas.DIREITA, true, true, PanelGerenciadorListas.TIPO_VALOR);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.addColuna( "Nome do Arquivo", 49, IInterfaceGerenciadorListas.ESQUERDA, true, true);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.setLinhasHorizontais(true);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.setLinhasVerticais(true);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.setLayout(IInterfaceGerenciadorListas.APRESENTACAO_E_SELECAO);
			interfaceGerenciadorListaRemessaRecuperarRecebimento.habilitarMultiplaSelecao(false);
		}
		return interfaceGerenciadorListaRemessaRecuperarRecebimento;
	}//fim do método

	private int getQtdIDAlteradoRemessa() {
		return QtdIDAlteradoRemessa;
	}//fim do método
	
	private int getQtdIDManutencaoRemessa() {
		return QtdIDManutencaoRemessa;
	}//fim do método
	
	private int getQtdRecebimentosRemessa() {
		return QtdRecebimentosRemessa;
	}//fim do método
	
	private int getQtdTotal() {
		return QtdTotal;
	}//fim do método
	
	private Vector getVetorIDAlteradoRemessa() {
		return vetorIDAlteradoRemessa;
	}//fim do método
	
	private Vector getVetorIDManutencaoRemessa() {
		return vetorIDManutencaoRemessa;
	}//fim do método
	
	private Vector getVetorParametrosRemessa() {
		return vetorParametrosRemessa;
	}//fim do método
	
	public Vector getVetorRecebimentosManutRem() {
		return vetorRecebimentosManutRem;
	}//fim do método
	
	private Vector getVetorRecebimentosRemessa() {
		return vetorRecebimentosRemessa;
	}//fim do método
	
	/**
	 * Builds a D record for an altered identifier. Agency and account are cut with substring, so a
	 * prefix shorter than 4 characters or an account shorter than 9 throws
	 * StringIndexOutOfBoundsException. The account is then formatted to width 14 by Util.strZero.
	 */
	public void gravarDetalheD(IdentificadorDBT identificadorDBT)  throws Throwable {
			registroRemessa = book.criarRegistro("D");

			registroRemessa.setValorCampo("IdDbtAnt", identificadorDBT.getNumeroIdentificadorAntigo());
			registroRemessa.setValorCampo("NumAgencia", identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel().substring(0,4));
			registroRemessa.setValorCampo("NumConta", Util.strZero(identificadorDBT.getContaCorrente().getnumeroContaCorrente().substring(0,9), 14));
			registroRemessa.setValorCampo("IdDbtAtual", identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador());

			// An old identifier equal to "AGUARDANDO EXCLUSAO NO BB" produces the exclusion text
			// and CodMovimento 1. Any other value produces an empty occurrence and CodMovimento 0.
			if (identificadorDBT.getNumeroIdentificadorAntigo().equals("AGUARDANDO EXCLUSAO NO BB")) 
			{
				registroRemessa.setValorCampo("Ocorrencia", "EXCLUSAO SOLICITADA POR INTERESSE DO CLIENTE");
			}
			else {
				registroRemessa.setValorCampo("Ocorrencia", "");
			}

			
			if (identificadorDBT.getNumeroIdentificadorAntigo().equals("AGUARDANDO EXCLUSAO NO BB")) 
			{
				registroRemessa.setValorCampo("CodMovimento", 1d);
			}
			else {
				registroRemessa.setValorCampo("CodMovimento", 0d);
			}

			book.addRegistro(registroRemessa);
	}//fim do método

	/**
	 * E record for an identifier maintenance entry. It always uses today's date and a zero value,
	 * and the receipt id is supplied by the caller.
	 */
	public void gravarDetalheE(IdentificadorDBT identificadorDBT ,String IDRecebimento)  throws Throwable {
		registroRemessa = book.criarRegistro("E");

		registroRemessa.setValorCampo("IdDbt", identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador());
		registroRemessa.setValorCampo("NumAgencia", identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel().substring(0,4));
		registroRemessa.setValorCampo("NumConta", Util.strZero(identificadorDBT.getContaCorrente().getnumeroContaCorrente().substring(0,9), 14));
		registroRemessa.setValorCampo("DataOpcao", new Date());
		registroRemessa.setValorCampo("ValorDBT", 0.00d);
		registroRemessa.setValorCampo("IdRecebimento", IDRecebimento);
				

		book.addRegistro(registroRemessa);
	}//fim do método

	/**
	 * E record for an existing receipt, taking the date, value and registration id from the
	 * receipt. It has the same substring length limits as gravarDetalheD.
	 */
	public void gravarDetalheE(RecebimentoDBT recebimentoDBT)  throws Throwable {
					registroRemessa = book.criarRegistro("E");

					registroRemessa.setValorCampo("IdDbt", recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador());
					registroRemessa.setValorCampo("NumAgencia", recebimentoDBT.getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel().substring(0,4));
					registroRemessa.setValorCampo("NumConta", Util.strZero(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente().substring(0,9), 14));
					registroRemessa.setValorCampo("DataOpcao", recebimentoDBT.getDataRecebimento());
					registroRemessa.setValorCampo("ValorDBT", recebimentoDBT.getValorRecebimento());
					registroRemessa.setValorCampo("IdRecebimento", recebimentoDBT.getIdRegistro());
					
			book.addRegistro(registroRemessa);
	}//fim do método

	/**
	 * Reads convenio from the field, so it is only meaningful after gerarRemessa has assigned it.
	 * The Debito field is the plugin code followed by its version text, passed through
	 * Util.tirarPontos.
	 */
	public void gravarHeader() throws Throwable {
		registroRemessa = book.criarRegistro("A");

		registroRemessa.setValorCampo("Convenio", convenio.getNumeroConvenioDBT());
		registroRemessa.setValorCampo("NomeEmpresa", ControleAplicacao.getConvenente().getPessoa().getNomePessoa());
		registroRemessa.setValorCampo("DataArq", new Date());
		registroRemessa.setValorCampo("SequencialArq", 0d);
		registroRemessa.setValorCampo("Debito", Util.tirarPontos(new StringBuffer(String.valueOf(
				ControleAplicacao.getPlugin().getCodigoPlugin())).append(ControleAplicacao.getPlugin().getTextoVersao())
				.toString()));

		book.addRegistro(registroRemessa);
	}//fim do método

	/**
	 * Uses the count and total prepared by gerarRemessa, so it must run after those assignments
	 * and after every detail record.
	 */
	public void gravarTrailler()  throws Throwable {
		registroRemessa = book.criarRegistro("Z");

		registroRemessa.setValorCampo("TotRegistro", qteRegArquivo);
		registroRemessa.setValorCampo("VlTotRegistro", totalValorRemessa);

		book.addRegistro(registroRemessa);
	}//fim do método

	/**
	 * Prepares a zero-value receipt dated now, with situation "R". The client keys and the
	 * convênio number are copied from the receipt's identifier, and the full client, convênio and
	 * situation are then loaded through ControleMovimento.
	 */
	public void montarRecebimentoManutencaoID(RecebimentoDBT recebimentoDBT)  throws Throwable{
		recebimentoDBT.setNumeroRecebimentoDBT(0);
		recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("R");
		recebimentoDBT.setCodigoSituacaoRecebimentoRel("R");
		ControleMovimento.getControleMovimento().obterSituacaoRecebimento(recebimentoDBT.getSituacaoRecebimento());

		recebimentoDBT.getCliente().getPessoa().setCodigoPessoa(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel());
		recebimentoDBT.getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel());
		ControleMovimento.getControleMovimento().obterClienteDBT(recebimentoDBT.getCliente());

		recebimentoDBT.getConvenio().setNumeroConvenioDBT(recebimentoDBT.getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT());
		ControleMovimento.getControleMovimento().obterConvenioDBT(recebimentoDBT.getConvenio());

		// Evaluates to 0.0, because "0" parses to 0 and 0 divided by 100 is 0.
		recebimentoDBT.setValorRecebimento(Double.valueOf("0").doubleValue() / 100);
		recebimentoDBT.setDataRecebimento(new Date());
	}//fim do método

	public void obterConvenio(ConvenioDBT convenioDBT) throws Throwable {
		ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);
	}//fim do método
	
	public Vector obterListaIDAlteradoRemessa(ConvenioDBT convenioDBT) throws Throwable {
		return IdentificadorDBTListaBD.getIdentificadorDBTListaBD().obterListaIDAlteradoRemessa(convenioDBT);
	}//fim do método
	
	public Vector obterListaIDManutencaoRemessa(ConvenioDBT convenioDBT) throws Throwable {
		return IdentificadorDBTListaBD.getIdentificadorDBTListaBD().obterListaIDManutencaoRemessa(convenioDBT);
	}//fim do método

	public Vector obterListaRecebimentosManutRem(ConvenioDBT convenioDBT) throws Throwable {
		return RecebimentoDBTListaBD.getRecebimentoDBTListaBD().obterListaRecebimentosManutRem(convenioDBT);
	}//fim do método
	
	public Vector obterListaRecebimentosRemessa(ConvenioDBT convenioDBT) throws Throwable {
		return RecebimentoDBTListaBD.getRecebimentoDBTListaBD().obterListaRecebimentosRemessa(convenioDBT);
	}//fim do método
	
	
	public Vector obterListaRemessa(RemessaRecebimentoDBT remessaRecebimentoDBT) throws Throwable {
		return RemessaRecebimentoBD.getRemessaRecebimentoBD().obterLista(remessaRecebimentoDBT);
	}//fim do método

	/**
	 * Recovers the selected remittances. An empty selection throws, and the listener shows that as
	 * an error. After confirmation, auto-commit is turned off and the caller commits or rolls
	 * back.
	 */
	private void recuperarRetorno(MultiColumnListbox multicolumn) throws Throwable {
		Object[][] linhas = multicolumn.getSelectedRows();
		int[] linhasSelecionadas = multicolumn.getSelectedIndexes();
		int qtdeSelect = linhas.length;
	
		String numeroRemessa = "";
		String dataRemessa = "";
		String convenioRemessa = "";
		
		RemessaRecebimentoDBT remessa = new RemessaRecebimentoDBT();
		
		if (qtdeSelect != 0 ) {
			if (exibirMensagemConfirmacao("Atenção", "Confirma recuperação da(s) remessa(s) selecionadas?")) {
				ConexaoBancoDados.getConexao().setAutoCommit(false);
				for (int i = 0; i < qtdeSelect; i++) {
					// The key is rebuilt from the list columns plus the current convenente. The
					// date text goes through Util.strdataToDate, and the full remittance row is
					// then loaded, including its file name.
					numeroRemessa = (String) linhas[i][0];
					dataRemessa = (String) linhas[i][1];
					convenioRemessa = (String) linhas[i][2];
					remessa.setNumeroConvenioFK(convenioRemessa);
					remessa.setNumeroRemessa(Integer.parseInt(numeroRemessa));
					remessa.setCodigoPessoaFK(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
					remessa.setDataRemessa(Util.strdataToDate(dataRemessa));
					RemessaRecebimentoBD.getRemessaRecebimentoBD().obter(remessa);
					
					Identificacao identificacao = new Identificacao();
					identificacao.setCodigoPessoaIdentificadorRel("0000002");
					identificacao.setCodigoPessoaRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
					IdentificacaoBD.getIdentificacaoBD().obter(identificacao);
					
					File arquivoRemessa = new File(new StringBuffer(String.valueOf(ControleAplicacao.getDiretorioRemessa())).append(remessa.getNomeArquivo()).toString());

					// Recovery needs the file to still be in the remittance directory. When it is
					// missing, a message is shown and the loop stops, leaving any later selected
					// rows unprocessed.
					if ( arquivoRemessa.exists() ) {

							// If verificarRecuperacaoRemessa returns false, an exception aborts
							// the whole recovery and the listener rolls it back. Otherwise every
							// receipt of the remittance is set back to "G".
							if (RecebimentoDBTBD.getRecebimentoDBTBD().verificarRecuperacaoRemessa(remessa)) {
								RecebimentoDBTBD.getRecebimentoDBTBD().alterarEstadoTodaRemessa("G", remessa.getNumeroRemessa(), remessa.getNumeroConvenioFK());
							}
							else {
								throw new Exception("Existem recebimentos com situação diferente de 'Gerado'. Remessa não pode ser recuperada.");
							}

							// Undoes the identifier changes, deletes the remittance row, removes
							// the list row and deletes the file. The database changes become
							// permanent only when the listener commits.
							IdentificadorDBTBD.getIdentificadorDBTBD().cancelarRemessaIDAlterado(remessa);
			 				RemessaRecebimentoBD.getRemessaRecebimentoBD().remover(remessa);
			 				multicolumn.removeRow(linhasSelecionadas[i]);
			 				multicolumn.validate();
				 			arquivoRemessa.delete();
				 			exibirMensagem("Remessa recuperada com sucesso.");
					}
					else {
						exibirMensagem("O arquivo de remessa não se encontra no diretório.\n"+
									   "O arquivo de remessa já pode ter sido enviado ao banco.\n"+
									   "Remessa não pode ser recuperada.");
						break;
					}
				}		
			}
		}
		else {
			throw new Exception("Nenhum arquivo selecionado");
		}
	}//fim do método
	
	private void setIdentificadorDBT(IdentificadorDBT  newIdentificadorDBT) {
		identificadorDBT = newIdentificadorDBT;
	}//fim do método
	
	private void setQtdIDAlteradoRemessa( int newQtdIDAlteradoRemessa) {
		QtdIDAlteradoRemessa = newQtdIDAlteradoRemessa;
	}//fim do método
	
	private void setQtdIDManutencaoRemessa(int newQtdIDManutencaoRemessa) {
		QtdIDManutencaoRemessa = newQtdIDManutencaoRemessa;
	}//fim do método
	
	private void setQtdRecebimentosRemessa(int newQtdRecebimentosRemessa) {
		QtdRecebimentosRemessa = newQtdRecebimentosRemessa;
	}//fim do método
	
	private void setQtdTotal(int newQtdTotal) {
		QtdTotal = newQtdTotal;
	}//fim do método
	
	private void setVetorIDAlteradoRemessa(Vector  newVetorIDAlteradoRemessa) {
		vetorIDAlteradoRemessa = newVetorIDAlteradoRemessa;
	}//fim do método
	
	private void setVetorIDManutencaoRemessa(Vector newVetorIDManutencaoRemessa) {
		vetorIDManutencaoRemessa = newVetorIDManutencaoRemessa;
	}//fim do método
	
	private void setVetorParametrosRemessa(Vector newVetorParametrosRemessa) {
		vetorParametrosRemessa = newVetorParametrosRemessa;
	}//fim do método

	/**
	 * Sets the maintenance receipts that the six-argument abrirPrepararRemessa places in slot 6.
	 */
	public void setVetorRecebimentosManutRem(Vector vector) {
		vetorRecebimentosManutRem = vector;
	}//fim do método
	
	private void setVetorRecebimentosRemessa(Vector  newVetorRecebimentosRemessa) {
		vetorRecebimentosRemessa = newVetorRecebimentosRemessa;
	}//fim do método

}//fim da classe
