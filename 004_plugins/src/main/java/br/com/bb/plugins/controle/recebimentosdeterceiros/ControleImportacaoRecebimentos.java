/*
 * Imports customers and customer groups from the DBF files of the DOS version of BBREC into the
 * application's database. processarImportacaoRec is the entry point. It turns off auto-commit and
 * has copiaArquivos stage RECCNF, RECGRP and RECCLI in the data directory. importarDados then
 * checks the convenente and convênio and runs importarGrupoClientesDBT before importarClienteDBT,
 * because client rows are linked to groups through the codes the group step writes into
 * listaGrupo. The caller commits when importarDados returns true and rolls back on false or on any
 * Throwable. The counters and lists live on one lazily created instance, and the counters are
 * reset at each run.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PersistenciaDBF;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.GrupoClienteRecebimentoBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RemessaRecebimentoBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Cursor;
import java.awt.Window;
import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

public class ControleImportacaoRecebimentos extends Roteador
{
	/**
	 * Sole instance, created on the first call to getControleImportacaoRecebimentos.
	 */
	private static ControleImportacaoRecebimentos controleImportacaoRecebimentos = null;

	/**
	 * Counts of accepted and rejected client rows for the current run, zeroed by
	 * processarImportacaoRec and shown in its final confirmation message.
	 */
	private int importados = 0;
	private int recusados = 0;
	private String codigoConvenente;

	/**
	 * Rows returned by PersistenciaDBF.obterLista as String[] per record; only the first RECCNF
	 * row is used.
	 */
	private Vector listaConvenente = null;
	private Vector listaCliente = null;
	/**
	 * After importarGrupoClientesDBT, each row holds {GRUPO, DESCRI, internal group code}, with
	 * the code as a string; importarClienteDBT reads column 2 of these rows.
	 */
	private Vector listaGrupo = null;
	private Vector listaImportados = null;
	/**
	 * listaRecusados and listaRecusadosMensagem are filled together, so the message at index k
	 * explains the rejected row at index k.
	 */
	private Vector listaRecusados = null;
	private Vector listaRecusadosMensagem = null;

	/**
	 * Filled by the lookups in importarDados and then read by both import methods, so
	 * importarDados must run before them; these objects are never replaced between runs.
	 */
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	private ConvenioDBT convenioDBT = new ConvenioDBT();

	/**
	 * Replaced with fresh objects for each accepted client row so that one row's saved data does
	 * not carry over into the next.
	 */
	private ClienteDBT clienteDBT = new ClienteDBT();
	private GrupoClienteRecebimento grupoClienteDBT = new GrupoClienteRecebimento();
	private IdentificadorDBT identificadorDBT = new IdentificadorDBT();

	/**
	 * Starts as the folder the user picked, then copiaArquivos overwrites it with the DIRDADOS
	 * path read from RECCNF.
	 */
	private File diretorioOrigem;

	/**
	 * Private so that instances come only from getControleImportacaoRecebimentos.
	 */
	private ControleImportacaoRecebimentos()
	{
	}

	public void abortarImportacao(Throwable erro)
	{
	}

	/**
	 * The object returned by abrirInterface must implement both IInterfacePluginCadastro and
	 * IInterfacePlugin, or the casts throw ClassCastException.
	 */
	public void abrirImportacaoDBF()
	{
		IInterfacePluginCadastro ipc =  (IInterfacePluginCadastro) abrirInterface("DialogImportacaoBBREC", null);
		((IInterfacePlugin)ipc).exibir();
	}

	public void botaoAlterar(GerenciadorListasEvent event)
	{
	}

	public void botaoCancelar(GerenciadorListasEvent event)
	{
	}

	public void botaoDesmarcar(GerenciadorListasEvent event)
	{
	}

	public void botaoDetalhar(GerenciadorListasEvent event)
	{
	}

	public void botaoExcluir(GerenciadorListasEvent event)
	{
	}

	public void botaoFiltro(GerenciadorListasEvent event)
	{
	}

	public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn)
	{
	}

	public void botaoIncluir(GerenciadorListasEvent event)
	{
	}

	public void botaoMarcar(GerenciadorListasEvent event)
	{
	}

	public void botaoOK(GerenciadorListasEvent event)
	{
	}

	public void botaoSair(GerenciadorListasEvent event)
	{
	}

	private void copiaArquivos() throws Throwable
	{
		//Verifica se o arquivo RECCNF.DBD existe e tem registros.
		//Se tiver registro, lê o diretório de dados do BBREC e copia
		//os demais arquivos para o diretório de dados.
		if ((new File(diretorioOrigem + System.getProperty("file.separator") + "RECCNF.DBD")).exists())
		{
			//Deleta o arquivo reccnf.dbf do diretório de dados.
			(new File(ControleAplicacao.getDiretorioDados() + System.getProperty("file.separator") + "RECCNF.DBF")).delete();

			//Copia o arquivo reccnf.dbd do diretório selecionado para o diretorio de dados mudando a extensao 
			//para .DBF
			Util.copiar(new File(diretorioOrigem + System.getProperty("file.separator") + "RECCNF.DBD"), new File(ControleAplicacao.getDiretorioDados() + System.getProperty("file.separator") + "RECCNF.DBF"));

			// The query reads the copy in the data directory, so the delete-and-copy steps above
			// must come first.
			PersistenciaDBF persistenciaDBF = PersistenciaDBF.getPersistenciaDBF();

			Vector dirDados = persistenciaDBF.obterLista("Select DIRDADOS from reccnf.dbf");

			// An empty configuration file aborts the import; the Throwable reaches the catch in
			// processarImportacaoRec, which rolls back.
			if (dirDados.size() == 0)
				throw new Throwable("Arquivo RECCNF.DBD não contém registros de configuração.");
			else
				if (((String[])dirDados.elementAt(0))[0] == null)
					throw new Throwable("Problemas no arquivo RECCNF.DBD, informação do diretório de dados inválida.");
				else
				{
					// DIRDADOS from the first configuration row names the folder that holds the
					// BBREC data files.
					String sDirdados = ((String[])dirDados.elementAt(0))[0].trim();
					// Drops one trailing backslash so that appending the separator does not double
					// it; for example "C:\BBREC\" becomes "C:\BBREC".
					if (sDirdados.substring(sDirdados.length() - 1).equals("\\"))
						sDirdados = sDirdados.substring(0, sDirdados.length() - 1);

					diretorioOrigem = new File(sDirdados);
					// Both files must exist; if either one is missing, neither is copied and the
					// import stops.
					if ((new File(diretorioOrigem + System.getProperty("file.separator") + "RECGRP.DBF")).exists() && (new File(diretorioOrigem + System.getProperty("file.separator") + "RECCLI.DBF")).exists())
					{
						Util.copiar(new File(diretorioOrigem + System.getProperty("file.separator") + "RECGRP.DBF"), new File(ControleAplicacao.getDiretorioDados() + System.getProperty("file.separator") + "RECGRP.DBF"));
						Util.copiar(new File(diretorioOrigem + System.getProperty("file.separator") + "RECCLI.DBF"), new File(ControleAplicacao.getDiretorioDados() + System.getProperty("file.separator") + "RECCLI.DBF"));
					}
					else
						throw new Throwable("Arquivos para importação não localizados na pasta informada. Repita a operação.");
				}
		}
		else
			throw new Throwable("Arquivo RECCNF.DBD não localizado na pasta informada. Repita a operação.");
	}

	/**
	 * Removes the three working copies from the data directory; the local variable shadows the
	 * field and holds the data directory, not the source folder. The results of delete are not
	 * checked, so a missing file causes no error.
	 */
	private void deletarArquivos() throws Throwable
	{
		String diretorioOrigem = ControleAplicacao.getDiretorioDados();

		File f = new File(diretorioOrigem + System.getProperty("file.separator") + "RECGRP.DBF");
		f.delete();

		f = new File(diretorioOrigem + System.getProperty("file.separator") + "RECCLI.DBF");
		f.delete();

		f = new File(diretorioOrigem + System.getProperty("file.separator") + "RECCNF.DBF");
		f.delete();
	}

	/**
	 * Creates the instance on first use and returns the same object afterwards.
	 */
	public static ControleImportacaoRecebimentos getControleImportacaoRecebimentos()
	{
		if (controleImportacaoRecebimentos == null)
			controleImportacaoRecebimentos = new ControleImportacaoRecebimentos();
		return controleImportacaoRecebimentos;
	}

	/**
	 * Checks each RECCLI row in turn: IE (column 0), then the identifier format, then NOME (4),
	 * AGENCIA (2) and CONTA (3). The first failing check records the row, its message and one more
	 * in recusados. Rows that pass all checks become a saved client plus a debit identifier. It
	 * needs convenioDBT, convenenteDBT and listaGrupo already prepared by importarDados.
	 */
	public void importarClienteDBT() throws Throwable
	{
		IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();
		// The first bar has maximum 0 while the file is read; a second bar sized to the row count
		// follows once the total is known.
		barraProgresso.inicializar("Importando dados do BBRec. Aguarde...", 0, false);

		try
		{
			listaCliente = PersistenciaDBF.getPersistenciaDBF().obterLista("SELECT IE, GRUPO, AGENCIA, CONTA, NOME FROM RECCLI.DBF");
		}
		catch (Throwable t)
		{
			barraProgresso.finalizar();
			throw new Throwable(t + "Não foi possível abrir o arquivo RECCLI.DBF. Verifique se a versão do BBREC é a 4.07.04");
		}
		listaImportados = new Vector();
		listaRecusados = new Vector();
		listaRecusadosMensagem = new Vector();

		barraProgresso.finalizar();

		int tamanhoListaCliente = listaCliente.size();

		IBarraProgresso barraProgresso1 = getFramePlugin().obterBarraProgresso();
		barraProgresso1.inicializar("Importando dados do BBRec. Aguarde...", tamanhoListaCliente, false);
		barraProgresso1.setValorMaximo(tamanhoListaCliente);

		for (int i = 0; i < tamanhoListaCliente; i++)
		{
			// A blank or null identifier is rejected before any format check.
			if (((String[])listaCliente.elementAt(i))[0] == null || ((String[])listaCliente.elementAt(i))[0].trim().equals(""))
			{
				recusados++;
				barraProgresso1.setValor(i + 1);

				listaRecusados.addElement(listaCliente.elementAt(i));
				listaRecusadosMensagem.addElement("Cliente com identificação para Débito inválida");
			}
			else
			{
				// With domain indicator "N" the identifier must be numeric and have exactly the
				// convênio's length. Otherwise the only rule is that its right-trimmed length does
				// not exceed tamanhoIdentificador.
				if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N"))
				{
					// The trimmed value must equal Util.strZero of the raw value at the convênio's
					// identifier length, or the row is rejected for length.
					if (!((String[])listaCliente.elementAt(i))[0].trim().equals(Util.strZero(((String[])listaCliente.elementAt(i))[0], convenioDBT.getIdentificadorDBT().getTamanhoIdentificador())))
					{
						recusados++;
						barraProgresso1.setValor(i + 1);

						listaRecusados.addElement(listaCliente.elementAt(i));
						listaRecusadosMensagem.addElement("Cliente com identificação para Débito com tamanho inválido");
						continue;
					}
					// Text that is not a number throws NumberFormatException here. That escapes
					// this method, so processarImportacaoRec rolls back the whole import. Zero
					// values such as "000" give 0.0 and are rejected.
					if (Double.valueOf(((String[])listaCliente.elementAt(i))[0]).doubleValue() <= 0)
					{
						recusados++;
						barraProgresso1.setValor(i + 1);

						listaRecusados.addElement(listaCliente.elementAt(i));
						listaRecusadosMensagem.addElement("Cliente com identificação para Débito inválida");
						continue;
					}
				}
				else
					if (ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(((String[])listaCliente.elementAt(i))[0]).length() > convenioDBT.getIdentificadorDBT().getTamanhoIdentificador())
					{
						recusados++;
						barraProgresso1.setValor(i + 1);

						listaRecusados.addElement(listaCliente.elementAt(i));
						listaRecusadosMensagem.addElement("Cliente com identificação para Débito com tamanho inválido");
						continue;
					}

				// The name, agency and account checks run in that order, and only the first
				// failure is reported for a row.
				if (((String[])listaCliente.elementAt(i))[4] == null || ((String[])listaCliente.elementAt(i))[4].trim().equals(""))
				{
					recusados++;
					barraProgresso1.setValor(i + 1);

					listaRecusados.addElement(listaCliente.elementAt(i));
					listaRecusadosMensagem.addElement("O campo nome do cliente está vazio");
				}
				else
					if (((String[])listaCliente.elementAt(i))[2] == null || ((String[])listaCliente.elementAt(i))[2].trim().equals(""))
					{
						recusados++;
						barraProgresso1.setValor(i + 1);

						listaRecusados.addElement(listaCliente.elementAt(i));
						listaRecusadosMensagem.addElement("Cliente com prefixo de agência inválido");
					}
					else
						if (((String[])listaCliente.elementAt(i))[3] == null || ((String[])listaCliente.elementAt(i))[3].trim().equals(""))
						{
							recusados++;
							barraProgresso1.setValor(i + 1);

							listaRecusados.addElement(listaCliente.elementAt(i));
							listaRecusadosMensagem.addElement("Cliente com conta inválida");
						}
						else
						{
							clienteDBT = new ClienteDBT();
							identificadorDBT = new IdentificadorDBT();

							// The identifier code joins "DBT" and the convênio number; for
							// example, convênio "123" gives "DBT123".
							identificadorDBT.getIdentificacaoDBT().setCodigoIdentificador("DBT" + convenioDBT.getNumeroConvenioDBT());
							identificadorDBT.getIdentificacaoDBT().setNumeroIdentificador(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(((String[])listaCliente.elementAt(i))[0]));
							identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
							identificadorDBT.getConvenioDBT().setNumeroConvenioDBT(convenioDBT.getNumeroConvenioDBT());

							// If the identifier already exists, the row is rejected before any
							// client is created, so no orphan client is saved.
							if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificadorDBT))
							{
								listaRecusados.addElement(listaCliente.elementAt(i));
								listaRecusadosMensagem.addElement("Cliente já cadastrado no Aplicativo");
								recusados++;
							}
							else
							{
								// Type code 0, UF "DF" and the application's current convenente
								// are set for every imported client.
								clienteDBT.getPessoa().getTipoPessoa().setCodigoTipoPessoa(0);
								clienteDBT.getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
								clienteDBT.getPessoa().setNomePessoa(Util.substituirCaracteresEspeciais(((String[])listaCliente.elementAt(i))[4].trim()));
								clienteDBT.getPessoa().setCodigoUFRel("DF");

								// The client must be saved first: the account holder and the
								// identification relation below use its codigoPessoa as it stands
								// after salvar.
								ClienteDBTBD.getClienteDBTBD().salvar(clienteDBT);

								identificadorDBT.setIndicadorImpressao("1");
								identificadorDBT.getContaCorrente().setCodigoBancoRel("001");
								identificadorDBT.getContaCorrente().setCodigoPessoaBancoRel("0000001");
								identificadorDBT.getContaCorrente().setcodigoPrefixoAgenciaRel(((String[])listaCliente.elementAt(i))[2].trim());
								identificadorDBT.getContaCorrente().getPessoa().setCodigoPessoa(clienteDBT.getPessoa().getCodigoPessoa());

								String novaConta = "";

								//Mantém apenas os 10 últimos dígitos da conta
								if (((String[])listaCliente.elementAt(i))[3].trim().length() > 10)
								{
									// For example, "123456789012" (12 characters) keeps
									// "3456789012"; shorter accounts are kept whole and padded by
									// strZero to 10.
									int tamanhoConta = ((String[])listaCliente.elementAt(i))[3].trim().length();
									novaConta = ((String[])listaCliente.elementAt(i))[3].trim().substring(tamanhoConta - 10, tamanhoConta);
								}
								else
									novaConta = ((String[])listaCliente.elementAt(i))[3].trim();

								identificadorDBT.getContaCorrente().setnumeroContaCorrente(Util.strZero(novaConta, 10));
								identificadorDBT.getIdentificacaoDBT().setCodigoPessoaRel(clienteDBT.getPessoa().getCodigoPessoa());

								// A null, empty or "0" group means no group. Otherwise the first
								// listaGrupo row whose GRUPO matches supplies the internal code in
								// column 2. If no row matches, the identifier is saved without a
								// group.
								if ((((String[])listaCliente.elementAt(i))[1] != null && ((String[])listaCliente.elementAt(i))[1] != null) && !(((String[])listaCliente.elementAt(i))[1].trim().equals("0"))
								    && !(((String[])listaCliente.elementAt(i))[1].trim().equals("")))
								{
									int j = 0;
									for (j = 0; j < listaGrupo.size(); j++)
									{
										if (((String[])listaCliente.elementAt(i))[1].trim().equals(((String[])listaGrupo.elementAt(j))[0].trim()))
										{
											identificadorDBT.getMembroGrupoRecebimentoDBT().setConvenioDBT(convenioDBT);
											identificadorDBT.getMembroGrupoRecebimentoDBT().setIdentificacao(identificadorDBT.getIdentificacaoDBT());

											identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().setNumeroConvenioDBT(convenioDBT.getNumeroConvenioDBT());

											identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(
											    Integer.parseInt(((String[])listaGrupo.elementAt(j))[2].toString()));

											break;
										}
									}
								}

								IdentificadorDBTBD.getIdentificadorDBTBD().salvar(identificadorDBT);

								listaImportados.addElement(listaCliente.elementAt(i));
								importados++;
							}
							// The bar advances for both accepted and duplicate rows; the other
							// rejections advance it where they are recorded.
							barraProgresso1.setValor(i + 1);
						}
			}
		}

		barraProgresso1.finalizar();
	}

	/**
	 * Uses only the first RECCNF row. Its VERSAO must be "4.07.04". The CGC must find a convenente
	 * that equals the application's current one. NROCONVE must find a registered convênio with the
	 * same agency and account, and LENIE must equal its identifier length. A true result means
	 * records were written and the caller should commit; false means a message was shown and the
	 * caller rolls back.
	 */
	public boolean importarDados() throws Throwable
	{
		try
		{
			listaConvenente = PersistenciaDBF.getPersistenciaDBF().obterLista("SELECT PREFDEPEN, NOMEDEPEN, CONTA, PRAZO, CGC, LENIE, TIPOIE, NROCONVE, SEQUEN, VERSAO FROM RECCNF.DBF");
		}
		catch (Throwable t)
		{
			throw new Throwable(t + "Não foi possível abrir o arquivo RECCNF.DBD. Verifique se a versão do BBREC é a 4.07.04");
		}

		int tamanhoListaConvenente = listaConvenente.size();
		if (tamanhoListaConvenente > 0)
			if (((String[])listaConvenente.elementAt(0))[9] != null && !((String[])listaConvenente.elementAt(0))[9].equals("")
			    && ((String[])listaConvenente.elementAt(0))[9].trim().equals("4.07.04"))
			{
				convenenteDBT.getIdentificacao().setNumeroIdentificador(((String[])listaConvenente.elementAt(0))[4].trim());
				convenenteDBT.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");

				int tamanhoIdentificacao = ((String[])listaConvenente.elementAt(0))[4].trim().length();
				// The CGC field is treated as a CNPJ when longer than 11 characters and as a CPF
				// otherwise. The length is taken after trimming, so padding does not count.
				if (tamanhoIdentificacao > 11)
					convenenteDBT.getIdentificacao().setCodigoIdentificadorRel("CNPJ");
				else
					convenenteDBT.getIdentificacao().setCodigoIdentificadorRel("CPF");

				// The lookup fills convenenteDBT; a null codigoPessoaRel afterwards means no
				// convenente has this CGC.
				ConvenenteDBTBD.getConvenenteDBTBD().obterPorIdentificacao(convenenteDBT);

				if (convenenteDBT.getIdentificacao().getCodigoPessoaRel() != null)
					if (ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa().equals(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()))
					{
						// NROCONVE (column 7) together with the convenente's person code selects
						// the convênio; a null identifier code after obter means it is not
						// registered.
						convenioDBT.setNumeroConvenioDBT(((String[])listaConvenente.elementAt(0))[7].trim());
						convenioDBT.setCodigoPessoaConvenenteDBT(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
						ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);

						if (convenioDBT.getIdentificadorDBT().getCodigoIdentificador() != null)
							if (((String[])listaConvenente.elementAt(0))[0].equals(convenioDBT.getContaCorrente().getcodigoPrefixoAgenciaRel()) && ((String[])listaConvenente.elementAt(0))[2].equals(
							    convenioDBT.getContaCorrente().getnumeroContaCorrente()))
							{
								// Both sides go through Double.valueOf, so formatting does not
								// matter; for example LENIE "08" and a stored length of 8 both
								// become 8.0 and match.
								if (Double.valueOf(((String[])listaConvenente.elementAt(0))[5]).equals(Double.valueOf(Integer.toString(convenioDBT.getIdentificadorDBT().getTamanhoIdentificador()))))
								{
									// Groups come first because importarClienteDBT looks up client
									// groups in the rows this call rewrites.
									importarGrupoClientesDBT();
									importarClienteDBT();

									//O número da remessa vem no campo SEQUEN com um dígito a mais
									int numeroRemessa = Integer.parseInt(Util.desformatarValor(((String[])listaConvenente.elementAt(0))[8])) / 10;

									// Only a higher number updates the convênio and records a
									// remittance. For example, with last remittance 120, SEQUEN
									// giving 123 stores 123, while 120 or 118 leaves everything
									// unchanged.
									if (!(String.valueOf(numeroRemessa).equals(String.valueOf(convenioDBT.getNumeroUltimaRemessa()))))
										if (numeroRemessa > convenioDBT.getNumeroUltimaRemessa())
										{
											convenioDBT.setNumeroUltimaRemessa(numeroRemessa);
											ConvenioDBTBD.getConvenioDBTBD().salvar(convenioDBT);

											// The remittance record is only a marker: it has a
											// fixed file name, a null date and a value of 0.0.
											RemessaRecebimentoDBT remessaRecebimentoDBT = new RemessaRecebimentoDBT();
											remessaRecebimentoDBT.setCodigoPessoaFK(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
											remessaRecebimentoDBT.setNomeArquivo("Remessa Gerada BBREC");
											remessaRecebimentoDBT.setDataRemessa(null);
											remessaRecebimentoDBT.setNumeroConvenioFK(convenioDBT.getNumeroConvenioDBT());
											remessaRecebimentoDBT.setNumeroRemessa(numeroRemessa);
											remessaRecebimentoDBT.setValorRemessa(0.0);
											RemessaRecebimentoBD.getRemessaRecebimentoBD().salvar(remessaRecebimentoDBT);
										}

									// The DBF connection is closed on the success path before
									// returning true.
									PersistenciaDBF.getPersistenciaDBF().desconectar();

									return true;
								}
								else
								{
									((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
									exibirMensagem("O tamanho do Identificador para Débito difere do cadastrado no aplicativo. Os dados não podem ser importados");
									return false;
								}
							}
							else
							{
								((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
								exibirMensagem("Agência/Conta do convênio não são iguais as do aplicativo. Os dados não podem ser importados");
								return false;
							}
						else
						{
							((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							exibirMensagem("Convênio não cadastrado. Os dados não podem ser importados");
							return false;
						}
					}
					else
					{
						((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						exibirMensagem("A Inscrição está cadastrada para outro convenente. Selecione o convenente correto através da opção <Ferramentas> -> <Substituição de Convenente> do menu principal.");
						return false;
					}
				else
				{
					((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					exibirMensagem("Convenente não cadastrado. Os dados não podem ser importados");
					return false;
				}
			}
			else
				throw new Throwable("A versão do BBREC DOS está desatualizada. Favor atualizar a versão para 4.07.04 e efetuar a importação novamente");
		else
		{
			((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// No configuration rows: the message is shown and control falls through to return
			// false, so the caller rolls back.
			exibirMensagem("Não existem dados para importar!");
		}

		return false;
	}

	/**
	 * For each RECGRP row, looks up a group with this description for the current convenente and
	 * convênio. A group code below 1 after obter means no match, so a new group is saved with
	 * special characters replaced. Either way the row is replaced with the trimmed GRUPO, trimmed
	 * DESCRI and the resulting code.
	 */
	public void importarGrupoClientesDBT() throws Throwable
	{
		try
		{
			listaGrupo = PersistenciaDBF.getPersistenciaDBF().obterLista("SELECT GRUPO, DESCRI FROM RECGRP.DBF");
		}
		catch (Throwable t)
		{
			throw new Throwable(t + "Não foi possível abrir o arquivo RECGRP.DBF. Verifique se a versão do BBREC é a 4.07.04");
		}

		// Holds the replacement rows; replacing elements in place keeps the size of listaGrupo, so
		// the loop bound is unaffected.
		String novoGrupo[][] = new String[listaGrupo.size()][3];
		for (int i = 0; i < listaGrupo.size(); i++)
		{
			grupoClienteDBT = new GrupoClienteRecebimento();
			grupoClienteDBT.setCodigoGrupoClienteRecebimento(0);
			grupoClienteDBT.setTextoDescricao(((String[])listaGrupo.elementAt(i))[1]);
			grupoClienteDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			grupoClienteDBT.setNumeroConvenioDBT(convenioDBT.getNumeroConvenioDBT());

			GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obter(grupoClienteDBT);

			if (grupoClienteDBT.getCodigoGrupoClienteRecebimento() < 1)
			{
				grupoClienteDBT.setCodigoGrupoClienteRecebimento(0);
				grupoClienteDBT.setTextoDescricao(Util.substituirCaracteresEspeciais(((String[])listaGrupo.elementAt(i))[1]));

				GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().salvar(grupoClienteDBT);
				novoGrupo[i][0] = ((String[])listaGrupo.elementAt(i))[0].trim();
				novoGrupo[i][1] = ((String[])listaGrupo.elementAt(i))[1].trim();
				// The code is read after salvar, so the new row carries the value the save left in
				// grupoClienteDBT.
				novoGrupo[i][2] = String.valueOf(grupoClienteDBT.getCodigoGrupoClienteRecebimento());

				listaGrupo.setElementAt(novoGrupo[i], i);
			}
			else
			{
				novoGrupo[i][0] = ((String[])listaGrupo.elementAt(i))[0].trim();
				novoGrupo[i][1] = ((String[])listaGrupo.elementAt(i))[1].trim();
				novoGrupo[i][2] = String.valueOf(grupoClienteDBT.getCodigoGrupoClienteRecebimento());

				listaGrupo.setElementAt(novoGrupo[i], i);
			}
		}
	}

	/**
	 * Auto-commit is turned off before any write, so every client, group, convênio and remittance
	 * written in this run is committed or rolled back together. Errors, including those from
	 * copiaArquivos, end in the catch below.
	 */
	public void processarImportacaoRec(File dirOrigem)
	{
		try
		{
			importados = 0;
			recusados = 0;

			ConexaoBancoDados.getConexao().setAutoCommit(false);
			this.diretorioOrigem = dirOrigem;
			copiaArquivos();

			((Window)getFramePlugin()).setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// On a false result the transaction is rolled back, auto-commit is restored and the
			// working copies are deleted; importarDados has already shown the reason.
			if (!importarDados()) 
			{
				((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				deletarArquivos();
			}
			else
			{
				// Commit comes before the confirmation dialog, so declining the report does not
				// undo the import.
				ConexaoBancoDados.getConexao().commit();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
				deletarArquivos();
				((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				boolean resposta = exibirMensagemConfirmacao(
								    "Importação de Clientes do BBREC (DOS)",
								    "Clientes Importados: " + String.valueOf(importados) + ".    Clientes Recusados: " + String.valueOf(recusados) + ".     Deseja imprimir o relatório de Importação?");

				// The report gets the accepted rows and the two parallel rejection lists built by
				// importarClienteDBT.
				if (resposta)
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirImportacaoRelatorio(listaImportados, listaRecusados, listaRecusadosMensagem);
			}
		}
		catch (Throwable t)
		{
			// Cleanup restores the cursor, rolls back, turns auto-commit back on and closes the
			// DBF connection. If that cleanup throws SQLException, its message is shown first,
			// then the original error.
			try{
			((Window)getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			PersistenciaDBF.getPersistenciaDBF().desconectar();
			} catch (SQLException e){
				exibirMensagem("Atenção! Não foi possível efetuar a importação devido ao erro " + e + ". Para maiores informações sobre a importação de dados, acesse a ajuda do Aplicativo.");
			}
			exibirMensagem("Atenção! Não foi possível efetuar a importação devido ao erro " + t + ". Para maiores informações sobre a importação de dados, acesse a ajuda do Aplicativo.");
		}
	}
}
