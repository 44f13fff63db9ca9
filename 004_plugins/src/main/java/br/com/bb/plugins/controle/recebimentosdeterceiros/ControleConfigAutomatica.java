/*
 * Imports a debit agreement (convênio) setup from a fixed-width text file that the user picks in
 * an AWT file dialog, and stores it in the database as one transaction. abrirConfigAutomatica
 * drives the flow. It turns off auto-commit and gets the file. verificarTipoConfiguracao then
 * checks the header line and asks for confirmation. Fixed positions of the first line are then
 * read to validate the agreement number, account, agency prefix, inscription and identifier
 * settings. An agreement that already exists only has its account data updated; otherwise person,
 * identification, convenente and agreement records are created or reused. Each exit either commits
 * or rolls back and restores auto-commit.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Identificador;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.comum.RelacaoPessoaPlugin;
import br.com.bb.plugins.negocio.comum.TipoPessoa;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.IdentificadorBD;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.SQLException;

/**
 * Singleton controller; the private constructor and getControleConfigAutomatica make every caller
 * share one instance and its fields.
 */
public class ControleConfigAutomatica extends Roteador {
	/**
	 * Lazily filled by getControleConfigAutomatica.
	 */
	private static ControleConfigAutomatica controleConfigAutomatica = null;
	/**
	 * Shared by both reading methods: each assignment opens the file, reads only its first line
	 * and closes it again.
	 */
	public static BufferedReader in;
	
	/**
	 * Reused across calls of the singleton, so values set in an earlier run remain unless
	 * overwritten in the new-agreement path.
	 */
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	/**
	 * Filled only in the new-agreement path; the existing-agreement path works on a separate local
	 * instance.
	 */
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	/**
	 * Reset to null at the start of each run so getFileDialogContrato builds a fresh dialog with
	 * the default directory and file name.
	 */
	public FileDialog fileDialogContrato = null;	

private ControleConfigAutomatica() {
	super();
}
/**
 * Returns true when the file passed verificarTipoConfiguracao, including when the user then
 * declines reconfiguring an existing agreement; every validation failure or exception returns
 * false after rolling back.
 */
public boolean abrirConfigAutomatica() throws SQLException {
	boolean retorno = false;
	String numeroConta, prefixoAgenica;
	
	try {
		// Forces a new dialog, so a directory left from a previous run is not reused.
		fileDialogContrato = null;
		
		// All inserts and updates below belong to one transaction; every return path must end with
		// commit or rollback followed by setAutoCommit(true).
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		
		Util.centralizarJanela(getFileDialogContrato());		
		File nomeArquivoConfig = null;
		// Blocks until the user confirms or cancels the modal dialog.
		getFileDialogContrato().show();
		// AWT returns a null file name when the dialog is cancelled.
		if (getFileDialogContrato().getFile() == null) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			return false;
		} else {
			// Full path is the trimmed directory string concatenated with the file name, with no
			// separator added.
			nomeArquivoConfig = new File(new StringBuffer(getFileDialogContrato().getDirectory().trim()).append(getFileDialogContrato().getFile()).toString());
			if (!nomeArquivoConfig.exists()) {
				exibirMensagem("O Arquivo não foi encontrado!");
				ConexaoBancoDados.getConexao().rollback();			
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				return false;
			}
			nomeArquivoConfig.toString();
			// verificarTipoConfiguracao shows its own messages, so this branch only rolls back.
			if (!verificarTipoConfiguracao(nomeArquivoConfig)) {
		    	retorno = false;
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
			} else {
				retorno = true;			
				in = new BufferedReader(new FileReader(nomeArquivoConfig));	                    
				String linha = "";
				linha = in.readLine();
				in.close();
				// Local instance distinct from the convenioDBT field; used only to look up and
				// update an agreement that already exists.
				ConvenioDBT convenioDBT = new ConvenioDBT();
				// Columns 81 to 85 hold the five-character agreement number; all zeros or blank is
				// rejected. A line shorter than 86 characters throws here and ends in the
				// Throwable handler.
				if (((linha.substring(81, 86)).equals("00000")) || ((linha.substring(81, 86)).trim().length() == 0)) {
					((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
					
					ConexaoBancoDados.getConexao().rollback();			
					ConexaoBancoDados.getConexao().setAutoCommit(true);
					exibirMensagem("O número do Convênio é inválido!");
					return false;
				}
				convenioDBT.setNumeroConvenioDBT(linha.substring(81, 86));
				// An agreement already in the database skips person and identifier creation and
				// only has its agency and account replaced.
				if (ConvenioDBTBD.getConvenioDBTBD().localizado(convenioDBT)) {
					// Columns 70 to 78 hold the nine-digit account number.
					if (((linha.substring(70, 79)).equals("000000000")) || ((linha.substring(70, 79)).trim().length() == 0)) {
						((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
						
						ConexaoBancoDados.getConexao().rollback();			
						ConexaoBancoDados.getConexao().setAutoCommit(true);
						exibirMensagem("A conta é inválida!");
						return false;
					} else {
						// Ten characters result: the nine account digits followed by whatever
						// Util.calculaDigitoMod11 returns for them.
						numeroConta = new StringBuffer(linha.substring(70, 79)).append(Util.calculaDigitoMod11(linha.substring(70, 79))).toString();
					}						
					// Columns 63 to 66 hold the four-digit agency prefix; the check digit is
					// appended the same way as for the account.
					if (((linha.substring(63, 67)).equals("0000")) || ((linha.substring(63, 67)).trim().length() == 0)) {
						((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
						
						ConexaoBancoDados.getConexao().rollback();			
						ConexaoBancoDados.getConexao().setAutoCommit(true);
						exibirMensagem("O prefixo da agência é inválido!");
						return false;
					}else {
						prefixoAgenica = new StringBuffer(linha.substring(63, 67)).append(Util.calculaDigitoMod11(linha.substring(63, 67))).toString();
					}						
					
					if(exibirMensagemConfirmacao("Atenção!", "O convênio já está cadastrado. Deseja configurar novamente?")) {
						
						// Loads the stored agreement before overwriting only the agency prefix,
						// account number and account description.
						ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);				
						convenioDBT.getContaCorrente().getAgencia().setCodigoPrefixoAgencia(prefixoAgenica);
						convenioDBT.getContaCorrente().setnumeroContaCorrente(numeroConta);
						convenioDBT.getContaCorrente().settextoDescricaoContaCorrente(new StringBuffer("conta").append(numeroConta).toString());
						ConvenioDBTBD.getConvenioDBTBD().salvar(convenioDBT);	 
						// The file is deleted before the commit, whether the user confirms or
						// declines.
						nomeArquivoConfig.delete();				
						ConexaoBancoDados.getConexao().commit();
						ConexaoBancoDados.getConexao().setAutoCommit(true);												
						// In demonstration mode the application's current convenente is replaced
						// with the one held by this controller.
						if (ControleAplicacao.isDemonstracao()) {
							ControleAplicacao.setConvenente(getConvenenteDBT().getConvenente());
						}
						exibirMensagem(new StringBuffer("Convênio número ")
							.append(convenioDBT.getNumeroConvenioDBT())
							.append(" configurado com sucesso. Favor acessar o menu <Convenente> -> <Manutenção> para conferir os dados importados e informar a Descrição/Natureza do convênio.")
							.toString());
						return retorno;
					}else {
						// Declining still deletes the file and discards the transaction.
						nomeArquivoConfig.delete();				
						ConexaoBancoDados.getConexao().rollback();
						ConexaoBancoDados.getConexao().setAutoCommit(true);
						return retorno;
					}
					
				} 

				// If a person with code 0000500 exists, desconfigurarDemonstracao runs before the
				// new agreement is created.
				Pessoa pessoaDemo = new Pessoa();
				pessoaDemo.setCodigoPessoa("0000500");
				if (PessoaBD.getPessoaBD().localizado(pessoaDemo)) { 
				((Window) getFramePlugin()).setCursor(new Cursor(Cursor.WAIT_CURSOR));                    
				ControleAplicacao.getRoteadorPlugins().desconfigurarDemonstracao();                	
				((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());                            
				}
				
				try { 
					// Column 5 is the inscription type: 1 takes an 11-character number from
					// columns 10 to 20 checked by DV.verificarCPF, 2 takes 14 characters from
					// columns 7 to 20 checked by DV.verificarCGC; anything else is rejected in the
					// final else.
					if ((linha.substring(5, 6).equals("1")) || (linha.substring(5, 6).equals("2"))) {
						TipoPessoa tp = new TipoPessoa();

						if (linha.substring(5, 6).equals("1")) {
							tp.setCodigoTipoPessoa(1);
							if (!DV.verificarCPF(linha.substring(10, 21))) {
								((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
								
								ConexaoBancoDados.getConexao().rollback();			
								ConexaoBancoDados.getConexao().setAutoCommit(true);
								exibirMensagem("O número da Inscrição do convenente é inválido!");
								return false;
							}
						} else {
							tp.setCodigoTipoPessoa(2);
							if (!DV.verificarCGC(linha.substring(7, 21))) {
								((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
								
								ConexaoBancoDados.getConexao().rollback();			
								ConexaoBancoDados.getConexao().setAutoCommit(true);
								exibirMensagem("O número da Inscrição do convenente é inválido!");
								return false;
							}
						}
						

						// The same type code chosen above also decides the identifier code set
						// further down (CPF or CNPJ).
						tp.setIndicadorEstado("1");

						Pessoa pessoa = new Pessoa();
						
						Identificacao identificacao = new Identificacao();
						// The identification is looked up by the pair of 0000002 and the
						// inscription number; the person code it returns decides between creating
						// and reusing a person.
						identificacao.setCodigoPessoaIdentificadorRel("0000002");
						if (linha.substring(5, 6).equals("1")) {
							identificacao.setNumeroIdentificador(linha.substring(10, 21));
						} else {
							identificacao.setNumeroIdentificador(linha.substring(7, 21));
						}
						IdentificacaoBD.getIdentificacaoBD().obter(identificacao);						
						
						// No linked person: a new one is built with fixed CEP and UF values, an
						// empty address and the name from columns 22 to 61.
						if ((identificacao.getCodigoPessoaRel() == null) || (identificacao.getCodigoPessoaRel().trim().length() <= 0)) {
							pessoa.setCodigoCep("70000000");
							pessoa.setCodigoUFRel("DF");
							if (linha.substring(22, 62).trim().length() == 0) {

								((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
								
								ConexaoBancoDados.getConexao().rollback();			
								ConexaoBancoDados.getConexao().setAutoCommit(true);
								exibirMensagem("O Nome do Convenente é inválido!");
								return false;
							}
							// Name characters pass through Util.substituirCaracteresEspeciais
							// before storage.
							pessoa.setNomePessoa(Util.substituirCaracteresEspeciais(linha.substring(22, 62)));							
							pessoa.setTextoBairro("");
							pessoa.setTextoCidade("");
							pessoa.setTextoEndereco("");
							pessoa.setTipoPessoa(tp);
							
							//Controle de Demonstração
							if ((!ControleAplicacao.isDemonstracao()) && (ControleAplicacao.getConvenente() != null)) { 
								// Code 0000500 is used in demonstration mode, when no current
								// convenente exists, or when its person name is Demonstração (any
								// case); otherwise the code is left null before
								// PessoaBD.adicionar.
								if ((ControleAplicacao.getConvenente().getPessoa().getNomePessoa() == null)
									|| (!ControleAplicacao.getConvenente().getPessoa().getNomePessoa().equalsIgnoreCase("Demonstração")))	{
									pessoa.setCodigoPessoa(null);
								} else {
									pessoa.setCodigoPessoa("0000500");
								}
							}else {
								pessoa.setCodigoPessoa("0000500");
							}
							PessoaBD.getPessoaBD().adicionar(pessoa);
						} else {
							// Existing person: its code comes from the identification and its
							// fields are loaded with obter.
							pessoa.setCodigoPessoa(identificacao.getCodigoPessoaRel());
							PessoaBD.getPessoaBD().obter(pessoa);
						}
						
						Identificador identificador = new Identificador();			

						identificador.setCodigoPessoaRel("0000002");
						// The identifier code follows the inscription type read from column 5: 2
						// gives CNPJ, 1 gives CPF.
						if (linha.substring(5, 6).equals("2")) {	
							identificador.setCodigoIdentificador("CNPJ");
						} else {
							identificador.setCodigoIdentificador("CPF");
						}						
						identificacao.setIdentificador(identificador);
						// Links the document to the person, using the code of the new or
						// existing person.
						identificacao.setCodigoPessoaRel(pessoa.getCodigoPessoa());
						IdentificacaoBD.getIdentificacaoBD().salvar(identificacao);
						// Reloads the identifier attached to the identification after the
						// identification is saved.
						IdentificadorBD.getIdentificadorBD().obter(identificacao.getIdentificador());						

						Identificador identificadorConvenio = new Identificador();
						identificadorConvenio.setCodigoPessoaRel(pessoa.getCodigoPessoa());										
						// Agreement identifier code is DBT plus the agreement number, e.g. number
						// 12345 gives DBT12345.
						identificadorConvenio.setCodigoIdentificador(new StringBuffer("DBT").append(linha.substring(81, 86)).toString());										
						identificadorConvenio.setNomeIdentificador(new StringBuffer("identificador débito do convenente ").append(pessoa.getNomePessoa()).toString());

						// Columns 89 and 90 hold the identifier length; a non-numeric value throws
						// and ends in the Throwable handler.
						int tamanhoIdentificador = Integer.parseInt(linha.substring(89, 91));

				        // Length must be 1 to 25 unless the identifier type in column 87 is 0,
				        // e.g. type 3 with length 30 is rejected, type 0 with length 00 passes.
				        if ((tamanhoIdentificador < 1) || (tamanhoIdentificador > 25)) {
							if (!linha.substring(87, 88).equalsIgnoreCase("0")) {
								((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
								ConexaoBancoDados.getConexao().rollback();			
								ConexaoBancoDados.getConexao().setAutoCommit(true);
								exibirMensagem("O Tamanho do identificador para Débito é inválido! Deve ser maior que 0 e menor que 26.");
								return false;
							}
						 }
					        
					    // Type 0 always uses the maximum length of 25, whatever the file says.
					    if (linha.substring(87, 88).equalsIgnoreCase("0")) {
							tamanhoIdentificador  = 25;
						 }
						
						identificadorConvenio.setTamanhoIdentificador(tamanhoIdentificador);
						
						// Types 3 and 5 get a mask of '#' characters and domain N; types 4, 6 and
						// 0 get '@' characters and domain A. Each mask is Util.padL applied to an
						// empty string with the length above, e.g. type 3 with length 10 passes 10
						// and '#'.
						if (linha.substring(87, 88).equalsIgnoreCase("3")
							|| linha.substring(87, 88).equalsIgnoreCase("5")) {

							identificadorConvenio.setMascara(Util.padL("", tamanhoIdentificador, "#"));

							identificadorConvenio.setMascaraSaida(Util.padL("", tamanhoIdentificador, "#"));
							identificadorConvenio.setIndicadorDominio("N");
							
						} else if (linha.substring(87, 88).equalsIgnoreCase("4")
								|| linha.substring(87, 88).equalsIgnoreCase("6")) {

							identificadorConvenio.setMascara(Util.padL("", tamanhoIdentificador, "@"));

							identificadorConvenio.setMascaraSaida(Util.padL("", tamanhoIdentificador, "@"));
							identificadorConvenio.setIndicadorDominio("A");
							
						} else if (linha.substring(87, 88).equalsIgnoreCase("0")){

							identificadorConvenio.setMascara(Util.padL("", tamanhoIdentificador, "@"));

							identificadorConvenio.setMascaraSaida(Util.padL("", tamanhoIdentificador, "@"));
							identificadorConvenio.setIndicadorDominio("A");
							
						} else {
							((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
							ConexaoBancoDados.getConexao().rollback();			
							ConexaoBancoDados.getConexao().setAutoCommit(true);
							exibirMensagem("O Tipo de identificador para Débito é inválido! Deve ser 0, 3, 4, 5 ou 6");
							return false;
						}
							
						identificadorConvenio.setIndicadorEstado("1");
									
						// The convenente, its plugin relation with code DBT and the person are
						// linked here and stored on the shared convenenteDBT field.
						Convenente convenente = new Convenente();
						convenente.setCodigoIndicadorTipoComunicacao("1");
						convenente.setPessoa(pessoa);

						RelacaoPessoaPlugin relacaoPessoaPlugin = new RelacaoPessoaPlugin();
						relacaoPessoaPlugin.setCodigoPluginRel("DBT");
						relacaoPessoaPlugin.setConvenente(convenente);
						relacaoPessoaPlugin.setPessoa(pessoa);

							getConvenenteDBT().setCodigoIdentificadorProprio("");
							getConvenenteDBT().setConvenente(convenente);
							getConvenenteDBT().setIdentificacao(identificacao);
							getConvenenteDBT().setIndicadorIdentificadorProprio("0");
							getConvenenteDBT().setRelacaoPessoaPlugin(relacaoPessoaPlugin);
 
							// An existing record for the same convenente is reloaded with obter
							// before it is saved again below.
							if (ConvenenteDBTBD.getConvenenteDBTBD().localizado(getConvenenteDBT())) {
								ConvenenteDBTBD.getConvenenteDBTBD().obter(getConvenenteDBT());
							}

						// Account and agency prefix are validated and given check digits the same
						// way as in the existing-agreement path.
						if ((linha.substring(70, 79)).equals("000000000") || 
							(linha.substring(70, 79)).trim().length() == 0) {

							((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
							ConexaoBancoDados.getConexao().rollback();			
							ConexaoBancoDados.getConexao().setAutoCommit(true);
							exibirMensagem("A conta é inválida!");
							return false;							
						} else {
							numeroConta = new StringBuffer(linha.substring(70, 79)).append(Util.calculaDigitoMod11(linha.substring(70, 79))).toString();
						}

						if ((linha.substring(63, 67)).equals("0000") || (linha.substring(63, 67)).trim().length() == 0) {
							((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
							ConexaoBancoDados.getConexao().rollback();			
							ConexaoBancoDados.getConexao().setAutoCommit(true);
							exibirMensagem("O prefixo da agência é inválido!");
							return false;
						}else {
							prefixoAgenica = new StringBuffer(linha.substring(63, 67)).append(Util.calculaDigitoMod11(linha.substring(63, 67))).toString();
						}
						
						// The agreement references the identifier code, the convenente's person
						// code, bank code 0000001 and the account built above.
						getConvenioDBT().setCodigoIdentificadorDBT(identificadorConvenio.getCodigoIdentificador());
						getConvenioDBT().setCodigoPessoaConvenenteDBT(getConvenenteDBT().getConvenente().getPessoa().getCodigoPessoa());
						getConvenioDBT().setIndicadorIdentificadorDBT("1");
						getConvenioDBT().setIdentificadorDBT(identificadorConvenio);
						getConvenioDBT().setNumeroConvenioDBT(linha.substring(81, 86));
						getConvenioDBT().setTextoDescricaoConvenio(new StringBuffer("CONVENIO ").append(identificadorConvenio.getCodigoIdentificador()).toString());
						getConvenioDBT().getContaCorrente().getAgencia().setCodigoPrefixoAgencia(prefixoAgenica);
						getConvenioDBT().getContaCorrente().setnumeroContaCorrente(numeroConta);
						getConvenioDBT().getContaCorrente().getAgencia().getBanco().setCodigoPessoa("0000001");
						getConvenioDBT().getContaCorrente().getPessoa().setCodigoPessoa(pessoa.getCodigoPessoa());
						getConvenioDBT().getContaCorrente().settextoDescricaoContaCorrente(new StringBuffer("conta").append(numeroConta).toString());
						getConvenioDBT().setIndicadorManutencaoAutomaticaID("0");
						// Account, convenente and agreement are saved in this order within the
						// open transaction, then committed together below.
						ContaCorrenteBD.getContaCorrenteBD().salvar(getConvenioDBT().getContaCorrente());						
						ConvenenteDBTBD.getConvenenteDBTBD().salvar(getConvenenteDBT());
						ConvenioDBTBD.getConvenioDBTBD().salvar(getConvenioDBT());
						// File is removed only after every save succeeded; a failure earlier
						// leaves it on disk.
						nomeArquivoConfig.delete();		
						ConexaoBancoDados.getConexao().commit();
						ConexaoBancoDados.getConexao().setAutoCommit(true);												
						if (ControleAplicacao.isDemonstracao()) {
							ControleAplicacao.setConvenente(getConvenenteDBT().getConvenente());
						}
						exibirMensagem(new StringBuffer("Convênio número ")
							.append(getConvenioDBT().getNumeroConvenioDBT())
							.append(" configurado com sucesso. Favor acessar o menu <Convenente> -> <Manutenção> para conferir os dados importados e informar a Descrição/Natureza do convênio.")
							.toString());
						return retorno;
					}else {
						((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
						
						// Inscription type in column 5 other than 1 or 2.
						ConexaoBancoDados.getConexao().rollback();			
						ConexaoBancoDados.getConexao().setAutoCommit(true);
						exibirMensagem("O Tipo de Inscrição do Convenente é inválido!");
						return false;
					}
				} catch (SQLException e) {
					// A database error in the creation steps rolls back everything since
					// auto-commit was turned off and returns retorno.
					ConexaoBancoDados.getConexao().rollback();			
					ConexaoBancoDados.getConexao().setAutoCommit(true);
					exibirMensagemErro(e);
					return retorno;
				}
			}
		}
		
	} catch (SQLException e) {
		//Controle de transação
		((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
		
		// Outer handler for database errors outside the inner try, such as changing auto-commit or
		// looking up the agreement.
		ConexaoBancoDados.getConexao().rollback();			
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		exibirMensagemErro(e);	
		return false;
	} catch (Throwable t) {
		((Window) getFramePlugin()).setCursor(Cursor.getDefaultCursor());
		
		// Any other failure, such as a short line, a null first line from an empty file or a
		// non-numeric length, ends here with a generic file message.
		ConexaoBancoDados.getConexao().rollback();			
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		exibirMensagem("Não foi possível efetuar a configuração automática devido à problemas no arquivo!");
		return false;
	}
	return retorno;
}
/**
 * Lazy creation without synchronization; the first call builds the instance.
 */
public static ControleConfigAutomatica getControleConfigAutomatica() {
	if (controleConfigAutomatica == null) {
		controleConfigAutomatica = new ControleConfigAutomatica();
	}
	return controleConfigAutomatica;
}

private ConvenenteDBT getConvenenteDBT() {
	return convenenteDBT;
}

private ConvenioDBT getConvenioDBT() {
	return convenioDBT;
}

/**
 * Built on first use with its own Frame as owner, the contract directory from ControleAplicacao
 * and the default file name cnfbbrec.bbt; any exception during setup is swallowed, leaving the
 * field as it stood at that moment.
 */
private java.awt.FileDialog getFileDialogContrato() {
	if (fileDialogContrato == null) {
		try {
			fileDialogContrato = new java.awt.FileDialog(new java.awt.Frame());
			fileDialogContrato.setName("FileDialog1");
			fileDialogContrato.setLayout(null);
			fileDialogContrato.setResizable(false);
			fileDialogContrato.setTitle("Informar o diretório de arquivo de configuração.");
			fileDialogContrato.setDirectory(ControleAplicacao.getDiretorioContrato());
			fileDialogContrato.setFile("cnfbbrec.bbt");
			Util.centralizarJanela(fileDialogContrato);
		}catch (java.lang.Throwable ivjExc) { }
	}
	return fileDialogContrato;
}
private void setConvenenteDBT(ConvenenteDBT newConvenenteDBT) {
	convenenteDBT = newConvenenteDBT;
}
private void setConvenioDBT(ConvenioDBT newConvenioDBT) {
	convenioDBT = newConvenioDBT;
}
private void setFileDialogContrato(java.awt.FileDialog newFileDialogContrato) {
	fileDialogContrato = newFileDialogContrato;
}

/**
 * Reads the first line and checks the header: it must start with HC90 (any case), column 80 must
 * be 0 and columns 81 to 85 must not be 00000. Returns true only when the user accepts the
 * confirmation; declining lets the user delete the file and returns false.
 */
public boolean verificarTipoConfiguracao(File nomeArquivoConfig) {
		String arquivoConfig = nomeArquivoConfig.toString();
		String linha = "";
		boolean retorno = false;
		try {
			
            in = new BufferedReader(new FileReader(nomeArquivoConfig));
            linha = in.readLine();			
			in.close();
            if(! linha.substring(0, 4).equalsIgnoreCase("HC90")) {
            	exibirMensagem("Arquivo inválido. Não é possível efetuar a configuração automática.");
            	return false;
            }
            if((linha.substring(80, 81).equalsIgnoreCase("0"))
					&& (! linha.substring(81, 86).equalsIgnoreCase("00000"))) { 
				
				// Length 00 is accepted here so type 0 files pass; any other value must be 1 to
				// 25, e.g. 30 is rejected.
				if((! (linha.substring(89, 91).equalsIgnoreCase("00")))
						&& ((Integer.valueOf(linha.substring(89, 91))
							.intValue() < 1 || Integer.valueOf(linha.substring(89, 91))
							.intValue() > 25))) {
					exibirMensagem("Tamanho do Identificador para Débito inválido. Não é possível efetuar a configuração automática.");
					return false;						
				}
				
				// The confirmation shows the agreement number via Util.strZero with width 5 and
				// the trimmed name from columns 22 to 61; a result of 0 means the user accepted.
				if (exibirMensagem("ATENÇÃO",	new StringBuffer("Um arquivo de configuração foi localizado. Convênio número: ")
							.append(Util.strZero(linha.substring(81, 86), 5))
							.append(" - Nome: ")
							.append(linha.substring(22, 62).trim())
							.append(". Configurar ?").toString(), 2) == 0) {
					
					in = new BufferedReader(new FileReader(nomeArquivoConfig));
		            linha = in.readLine();			
					in.close();
					
				    return true;
				} else {
					// Asked only after the configuration was declined; answering yes removes the
					// file through Util.removeFile.
					if (exibirMensagem("ATENÇÃO",
						"Excluir o arquivo de configuração ?", IConstantesMensagens.MSG_SIMNAO) == IConstantesMensagens.MSG_BTN_SIM) {				
							Util.removeFile(arquivoConfig);
					}
				}
			}  else {
				exibirMensagem("Número do convênio Inválido. Não é possível efetuar a configuração automática.");
				return false;
			}
		} catch (SQLException e) {
			// Database errors only show the error and fall through to return false.
			exibirMensagemErro(e);			
		} catch (Throwable t) {
			// Short lines, an empty file or a non-numeric length land here and return false.
			exibirMensagem("Problemas na inclusão de registro. Não é possível efetuar a configuração automática.");
			}
		return retorno;
	}
}
