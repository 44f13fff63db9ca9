package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.DialogMensagensInstitucionais;
import br.com.bb.plugins.interfaces.infraestrutura.FramePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.Splash;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe responsável pelo roteamento de mensagens do <i>menu de ferramentas</i> na infra-estrutura
 * dos <i>plugins</i>.<br>
 * A classe contém um atributo que aponta para o roteador das operações de usuário, e implementa a
 * interface de roteamento para operações de usuário e outras implementadas na classe abstrata de
 * roteamento.<br>
 * Todos os roteadores definidos para os <i>plugins</i> devem herdar as operações definidas nesta
 * classe primordial de roteamento.
 * @see br.com.bb.plugins.controle.infraestrutura.Roteador
 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario
 */
public abstract class RoteadorPlugins extends Roteador implements IRoteadorUsuario
{
	private RoteadorUsuario roteadorUsuario;
	private RoteadorUtilitarios roteadorUtilitarios;

	/**
	 * Construtor padrão da classe.
	 */
	public RoteadorPlugins()
	{
		// The connection starts only when the database name, after trim and ignoring case, is not
		// "BBPluginBD". With that name, this constructor opens no connection.
		if (!ConexaoBancoDados.getNomeBancoDados().trim().equalsIgnoreCase("BBPluginBD"))
		{
			// Conectar ao banco de dados quando não for o banco padrão
			conectarBD();
		}
	}

	/**
	 * Inicia as operações de <i>plugin</i> executando todas as inicializações necessárias.
	 * 
	 * @param plugin - Uma instrução sobre o <i>plugin</i>.
	 * @see br.com.bb.plugins.persistencia.comum.ConexaoBancoDados
	 * @see br.com.bb.plugins.interfaces.infraestrutura.Splash
	 * @see br.com.bb.plugins.interfaces.infraestrutura.FramePlugin
	 */
	public RoteadorPlugins(Plugin plugin)
	{
		// Login and database are both enabled. Unlike the three-argument constructor, this one
		// runs no backup check.
		inicializarPlugin(plugin, true, true);
	}

	/**
	 * Inicia as operações de <i>plugin</i> executando todas as inicializações necessárias e
	 * verifica a situação do <i>becape</i>.
	 * 
	 * @param plugin - Uma instrução sobre o <i>plugin</i>.
	 * @param efetuarLogin - Uma instrução sobre o login.
	 * @param utilizarBancoDados - Uma instrução sobre o banco de dados.
	 * @see br.com.bb.plugins.persistencia.comum.ConexaoBancoDados
	 * @see br.com.bb.plugins.interfaces.infraestrutura.Splash
	 * @see br.com.bb.plugins.interfaces.infraestrutura.FramePlugin
	 */
	public RoteadorPlugins(Plugin plugin, boolean efetuarLogin, boolean utilizarBancoDados)
	{
		// Inicializar o plugin
		inicializarPlugin(plugin, efetuarLogin, utilizarBancoDados);
		try
		{
			// The first record in PluginBD's list decides the backup path. An indicator of "N", or
			// a stored date equal to the literal, opens backup configuration and then calls
			// verificarBecape(1). Any exception, including one from an empty list, falls to the
			// catch below.
			if (((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0)).getIndicadorEfetivacaoBackup()
					.equalsIgnoreCase("N")
					|| ((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0)).getDataEfetivacaoBackup().equals(
							"1980-01-01"))
			{
				// Caso seja a primeira vez que foi utilizado o BECAPE
				RoteadorUtilitarios.getRoteadorUtilitarios().abrirInterfaceConfigurarBecape();

				verificarBecape(1);

			}
			else
			{
				// A null date returns here, before verificarBecape(2) would pass it to
				// Calendar.setTime.
				if (((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0)).getDataEfetivacaoBackup() == null)
				{
					return;
				}

				verificarBecape(2);

			}
		}
		catch (Throwable t)
		{
			// Every Throwable from the backup check is discarded, so the backup check never makes
			// this constructor fail.
			t.getMessage();
		}
	}

	/**
	 * Exibir a ajuda do <i>plugin</i> através da operação específica.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.Roteador
	 */
	public void abrirAjuda()
	{
		exibirAjudaHTML("ajuda");
	}

	/**
	 * Compacta o banco de dados do <i>plugin</i>, para que ele fique menor e não perca performance.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.ControleAplicacao
	 * @see br.com.bb.plugins.persistencia.comum.ConexaoBancoDados
	 * @see br.com.bb.plugins.utilitarios.Util
	 */
	public void abrirCompactacaoBancodeDados()
	{
		IBarraProgresso barra = obterBarraProgresso();

		try
		{
			if (exibirMensagemConfirmacao("Atenção", "Confirma compactação do banco de dados?"))
			{

				// There are seven progress steps, and setValor goes from 1 to 7 in order below.
				barra.setValorMaximo(7);
				barra.setMensagem("Efetuando cópia do banco de dados. Aguarde...");
				barra.setValor(1);

				String diretorioDados = ControleAplicacao.getDiretorioDados();

				// Alterar o cursor da janela principal para indicar atividade
				ControleAplicacao.getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));

				File bdOrinal = new File(diretorioDados + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin()
						+ ".mdb");
				File bdCopiadoOrinal = new File(diretorioDados + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin()
						+ " - não compactado" + ".mdb");

				File fileRepair = new File(diretorioDados + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin()
						+ "comp" + ".mdb");

				barra.setMensagem("Reparando banco de dados. Aguarde...");
				barra.setValor(2);

				// The copy of the original file is made while the connection is closed. The
				// connection is then reopened for the repair.
				ConexaoBancoDados.desconectar();

				// The copy named " - não compactado" is kept after the run, and its name is shown
				// to the user at the end.
				Util.copiar(bdOrinal, bdCopiadoOrinal);

				barra.setValor(3);

				ConexaoBancoDados.conectar();

				barra.setValor(4);

				// repararBD disconnects and reconnects by itself, so the connection is open again
				// when it returns.
				repararBD();

				barra.setMensagem("Compactando banco de dados. Aguarde...");
				barra.setValor(5);
				// Arquivo de destino da compactação
				File bdCompactado = new File(diretorioDados + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin()
						+ "comp" + ".mdb");

				// Verificar se já existe o arquivo compactado e deletá-lo
				if (bdCompactado.exists())
				{
					bdCompactado.delete();
				}

				// compactarBDParaArquivo reconnects at its end. That is why the connection is
				// closed again before the original file is replaced.
				compactarBDParaArquivo(bdCompactado);

				ConexaoBancoDados.desconectar();

				// Excluir o arquivo original
				bdOrinal.delete();

				// Copiar o arquivo compactado para o nome original do banco de dados
				Util.copiar(bdCompactado, bdOrinal);

				// Excluir o arquivo compactado
				bdCompactado.delete();

				barra.setMensagem("Reconectando ao banco de dados. Aguarde...");
				barra.setValor(6);
				// Reativar a conexao com o BD
				ConexaoBancoDados.conectar();
				barra.setValor(7);

				barra.finalizar();

				// Voltar ao padrão normal
				ControleAplicacao.getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				exibirMensagem("Compactação realizada. Banco de dados original salvo como: " + '\"'
						+ bdCopiadoOrinal.getName() + '\"' + '.');
			}
		}
		catch (Throwable t)
		{
			// Any failure in the sequence closes the bar and restores the cursor. The error is
			// shown, and the application ends with status 1, except when the native maintenance
			// library cannot be loaded (not Windows): the file was not touched, so it reconnects.
			barra.finalizar();
			// Voltar ao padrão normal, caso haja uma exceção
			ControleAplicacao.getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getRoteadorUsuario().exibirMensagemErro(t);
			if (t instanceof LinkageError) {
				try {
					if (ConexaoBancoDados.conectar())
						return;
				} catch (Throwable t2) {
					getRoteadorUsuario().exibirMensagemErro(t2);
				}
			}
			System.exit(1);
		}
	}

	/**
	 * Configura a leitora para leitura dos documentos importados.
	 * 
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro
	 */
	public void abrirConfiguracaoLeitora()
	{
		File procomp = new File(ControleAplicacao.getDiretorioWindows() + "procomp.ini");
		Hashtable parms = new Hashtable();
		Vector arq;

		if (procomp.exists())
		{
			// Ler os parâmetros atuais da leitora
			arq = Util.lerArquivo(procomp);

			for (int i = 0; i < arq.size(); i++)
			{
				// Each key is matched by prefix, ignoring case. The length test comes before
				// substring, and values are read at fixed positions after "KEY=". For example,
				// "Port=COM1" gives "COM1" (chars 5 to 8), and "Modelo=" is followed by exactly 7
				// chars (7 to 13).
				if (((String) arq.elementAt(i)).length() > 4
						&& ((String) arq.elementAt(i)).substring(0, 4).equalsIgnoreCase("Port"))
				{
					parms.put("porta", ((String) arq.elementAt(i)).substring(5, 9).toUpperCase());
				}
				else if (((String) arq.elementAt(i)).length() > 6
						&& ((String) arq.elementAt(i)).substring(0, 6).equalsIgnoreCase("Modelo"))
				{
					parms.put("modelo", ((String) arq.elementAt(i)).substring(7, 14).toUpperCase());
				}
				else if (((String) arq.elementAt(i)).length() > 10
						&& ((String) arq.elementAt(i)).substring(0, 10).equalsIgnoreCase("Velocidade"))
				{
					// Velocidade takes everything after the '='. Tamanho and StopBits take one
					// char only.
					parms.put("velocidade", ((String) arq.elementAt(i)).substring(11, ((String) arq.elementAt(i))
							.length()));
				}
				else if (((String) arq.elementAt(i)).length() > 7
						&& ((String) arq.elementAt(i)).substring(0, 7).equalsIgnoreCase("Tamanho"))
				{
					parms.put("tamanho", ((String) arq.elementAt(i)).substring(8, 9));
				}
				else if (((String) arq.elementAt(i)).length() > 8
						&& ((String) arq.elementAt(i)).substring(0, 8).equalsIgnoreCase("StopBits"))
				{
					parms.put("stopbits", ((String) arq.elementAt(i)).substring(9, 10));
				}
				else if (((String) arq.elementAt(i)).length() > 8
						&& ((String) arq.elementAt(i)).substring(0, 8).equalsIgnoreCase("Paridade"))
				{
					// The end index is the trimmed length, so trailing blanks are dropped from the
					// parity value.
					parms.put("paridade", ((String) arq.elementAt(i)).substring(9,
									((String) arq.elementAt(i)).trim().length()).toUpperCase());
				}
				else if (((String) arq.elementAt(i)).length() > 9
						&& ((String) arq.elementAt(i)).substring(0, 9).equalsIgnoreCase("Protocolo"))
				{
					// Protocolo takes the rest of the line, trimmed and in upper case.
					parms.put("protocolo", ((String) arq.elementAt(i)).substring(10).trim().toUpperCase());
				}
			}
		}
		// The dialog opens even when procomp.ini does not exist. In that case it gets an empty
		// table.
		IInterfacePluginCadastro dialogCadastro = (IInterfacePluginCadastro) abrirInterface(
				"DialogConfiguracaoLeitora", null);
		dialogCadastro.alterar(parms);
		dialogCadastro.exibir();
	}

	/**
	 * Abre a janela para execução do procedimento de <i>login</i> do usuário.
	 * 
	 * @see br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin
	 */
	public void abrirLogin()
	{
		// The frame is shown before the login dialog. The current user is read from ControleAcesso
		// only after login.exibir() returns.
		IInterfacePlugin login = abrirInterface("Login", getFramePlugin());
		login.setRoteador(this);
		getFramePlugin().exibir();
		login.exibir();
		getFramePlugin().setUsuarioAtual(ControleAcesso.getUsuario());
	}

	/**
	 * Abre a interface para operação de manutenção de usuários do <i>plugin</i>.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario
	 */
	public void abrirManutencaoUsuario()
	{
		getRoteadorUsuario().abrirManutencaoUsuario();
	}

	/**
	 * Retorna para o Office Banking.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.ControleAplicacao
	 */
	public void acessarBBOfficeBanking()
	{
		ControleAplicacao.abrirOffice();
	}

	/**
	 * Compacta o banco de dados para o mesmo arquivo, localizado no diretório de dados do <i>plugin</i>.
	 * @exception java.lang.Throwable Um erro não tratado.
	 * 
	 * @see ControleAplicacao
	 * @see ConexaoBancoDados 
	 * @see ControleManutencaoAccess 
	 */
	public void compactarBD() throws Throwable
	{
		compactarBDParaArquivo(new File(ControleAplicacao.getDiretorioDados() + "BB"
				+ ControleAplicacao.getPlugin().getCodigoPlugin() + ".mdb"));
	}

	/**
	 * Compacta o banco de dados para um outro arquivo especificado.
	 * @param novoArquivo Um arquivo.
	 * @exception java.lang.Throwable Um erro não tratado.
	 * 
	 * @see ControleAplicacao
	 * @see ConexaoBancoDados 
	 * @see ControleManutencaoAccess
	 */
	public void compactarBDParaArquivo(File novoArquivo) throws Throwable
	{
		String diretorioDados = ControleAplicacao.getDiretorioDados();

		// Desativar a conexao com o BD
		ConexaoBancoDados.desconectar();

		File bdOrinal = new File(diretorioDados + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin() + ".mdb");

		// A false return ends with a Throwable, and the connection is left closed in that case.
		if (!ControleManutencaoAccess.SQLConfigDataSource(ControleManutencaoAccess.COMPACTAR, ControleManutencaoAccess.DRIVER_MSACCESS,
				bdOrinal, novoArquivo, "persona"))
		{
			throw new Throwable("Problemas durante a compactação do banco de dados. Aplicativo será finalizado.");
		}
		// The connection is reopened only after compaction succeeds.
		if (!ConexaoBancoDados.conectar())
		{
			throw new Throwable("Não foi possível reconectar ao banco de dados. Favor reiniciar a aplicação.");
		}
	}

	/**
	 * Conecta ao banco de dados, aguardando até que a conexão seja estabelecida.
	 * @see Thread
	 * @see ConexaoBancoDados
	 */
	private void conectarBD()
	{
		try
		{
			ConexaoBancoDados.start();

			// After an initial 1.5 s wait, the loop polls once per second with no time limit. It
			// returns only when the connection is up.
			Thread.sleep(1500L);

			// Ficar verificando se já foi conectado o BD, dando um tempo para sistemas mais lentos
			while (!ConexaoBancoDados.isConectado())
			{
				Thread.sleep(1000L);
			}
		}
		catch (Exception e)
		{
			// Any failure while starting the connection shows the error and ends the application.
			exibirMensagemErro(e);
			sairSemConfirmacao();
		}
	}

	/**
	 * Configura o aplicativo para que habilite a funcionalidade completa.
	 */
	public abstract boolean configurarAplicativo();

	/**
	 * Configura os dados adicionais para fins de demonstração.
	 */
	public abstract void configurarDemonstracao();

	/**
	 * Configura o acesso ao Office Banking.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.ControleAplicacao
	 */
	public void configurarOffice()
	{
		ControleAplicacao.configurarOffice();
	}

	/**
	 * Desconfigura os dados adicionais de demonstração.
	 * @exception java.lang.Throwable Um erro não tratado.
	 */
	public abstract void desconfigurarDemonstracao() throws Throwable;

	/**
	 * Efetua cópia de segurança, também conhecida como <i>becape</i> dos dados.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUtilitarios
	 */
	public void efetuarBecape()
	{
		RoteadorUtilitarios.getRoteadorUtilitarios().abrirInterfaceBecape();
	}

	/**
	 * Configura o método de <i>becape</i> dos dados do <i>plugin</i>.
	 * @exception java.sql.SQLException Um erro não tratado em SQL.
	 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUtilitarios
	 */
	public void efetuarConfiguracaoBecape() throws SQLException
	{
		RoteadorUtilitarios.getRoteadorUtilitarios().abrirInterfaceConfigurarBecape();
	}

	/**
	 * Executa o compactador externo do banco de dados e reconecta ao banco ao final.
	 * @exception java.io.IOException Um erro ao executar o compactador.
	 * @exception java.sql.SQLException Um erro não tratado em SQL.
	 * @exception java.lang.InterruptedException Uma interrupção em <i>threads</i>.
	 * 
	 * @see ControleAplicacao 
	 * @see ConexaoBancoDados
	 * @see Runtime#exec(String)
	 * @see Process#waitFor()
	 * @see Thread#sleep(long)
	 */
	public void executarCompactadorBD() throws IOException, SQLException, InterruptedException
	{
		String diretorioDados = ControleAplicacao.getDiretorioDados();

		// The executable's existence is checked before the connection is closed. When it is
		// missing, the database stays connected.
		File compactadorBD = new File(ControleAplicacao.getDiretorioCompactador() + "BBcompactadorBD.exe ");
		if (!compactadorBD.exists())
		{
			exibirMensagem("Compactador não localizado. Favor instalar acessando a página de Plugins do Gerenciador Financeiro.");
			return;
		}
		// Desativar a conexao com o BD
		ConexaoBancoDados.desconectar();
		// Inicializar o compactador
		Process p = Runtime.getRuntime().exec(
				ControleAplicacao.getDiretorioCompactador() + "BBcompactadorBD.exe " + diretorioDados
						+ "BB" + ControleAplicacao.getPlugin().getCodigoPlugin() + ".mdb");
		// Aguardar o encerramento do compactador
		p.waitFor();
		// Tentar reconectar o banco de dados
		ConexaoBancoDados
				.setNomeBancoDados("BB" + ControleAplicacao.getPlugin().getCodigoPlugin() + "BD");
		// The database name is set to "BB" + code + "BD" before restarting. start is retried every
		// 500 ms with no limit until isConectado is true.
		ConexaoBancoDados.start();
		// Repetir a conexão até que o banco de dados esteja disponível
		while (!ConexaoBancoDados.isConectado())
		{
			ConexaoBancoDados.start();
			Thread.sleep(500L);
			if (ConexaoBancoDados.isConectado())
			{
				break;
			}
		}
	}

	/**
	 * Obtém o arquivo de configuração do <i>plugin</i> no diretório de contrato.
	 * @return O arquivo de configuração, ou <code>null</code> caso não exista.
	 * 
	 * @see java.io.File#exists()
	 */
	public File getFileConfiguracao()
	{
		// The file name is "cnfbb" + plugin code + ".bbt". For code 12, this gives "cnfbb12.bbt".
		File arquivoConfiguracao = new File(ControleAplicacao.getDiretorioContrato() + "cnfbb"
				+ ControleAplicacao.getPlugin().getCodigoPlugin() + ".bbt");

		if (arquivoConfiguracao.exists())
		{
			return arquivoConfiguracao;
		}

		return null;
	}

	/**
	 * Obtém o roteador de usuário que controla o acesso ao <i>plugin</i>, criando-o se necessário.
	 * 
	 * @return O roteador de usuário.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario
	 */
	public RoteadorUsuario getRoteadorUsuario()
	{
		// Created lazily on first use. A value given by setRoteadorUsuario replaces it.
		if (roteadorUsuario == null)
		{
			roteadorUsuario = new RoteadorUsuario();
		}
		return roteadorUsuario;
	}

	/**
	 * Abre o <i>frame</i> onde estarão as interfaces habilitadas no <i>plugin</i>.
	 * @param plugin Uma instrução para o <i>plugin</i>.
	 * @param efetuarLogin Um valor lógico que indica se o usuário deverá efetuar <i>login</i>.
	 * @param utilizarBancoDados Um valor lógico que indica se será utilizado banco de dados.
	 * 
	 * @see br.com.bb.plugins.persistencia.comum.ConexaoBancoDados
	 * @see br.com.bb.plugins.interfaces.infraestrutura.Splash
	 * @see br.com.bb.plugins.interfaces.infraestrutura.FramePlugin
	 * @see Thread#sleep(long)
	 * @see ControleInstalacao
	 */
	private void inicializarPlugin(Plugin plugin, boolean efetuarLogin, boolean utilizarBancoDados)
	{
		try
		{
			// The connection runs through ConexaoBancoDados.start while the splash screen is
			// visible.
			ColorModel cm = null;
			cm = Toolkit.getDefaultToolkit().getColorModel();
			int cor = cm.getPixelSize();

			ControleAplicacao.setPlugin(plugin);
			ControleAplicacao.setFramePlugin(new FramePlugin());
			ControleAplicacao.setRoteadorPlugins(this);

			Splash s = new Splash(new java.awt.Frame(), plugin);

			s.show();
			// A tela de abertura fica visível enquanto o sistema é inicializado.

			// Passar para a classe Roteador o Frame que será utilizado no plugin
			getFramePlugin().setPlugin(plugin);
			getFramePlugin().setRoteador(this);

			// Apenas se for para conectar ao banco de dados
			if (utilizarBancoDados)
			{
				ConexaoBancoDados.start();
			}
			// This 1.5 s wait happens even when no database is used, so the splash screen stays up
			// for at least that long.
			Thread.sleep(1500L);

			getFramePlugin().exibir();
			s.setVisible(false);
			s.dispose();
			s = null;

			// Ficar verificando se já foi conectado o BD, dando um tempo para sistemas mais lentos
			if (utilizarBancoDados)
			{
				// Polling has no time limit. A connection that never comes up keeps startup
				// blocked here.
				while (!ConexaoBancoDados.isConectado())
				{
					Thread.sleep(1000L);
				}

				ControleInstalacao.getInstance().verificarStatusInstalacao();

				// With status "D", the login is skipped and the user comes straight from
				// ControleAcesso.
				if (ControleInstalacao.getInstance().obterStatus().equalsIgnoreCase("D"))
				{
					// não chamar a tela de login caso esteja em modo de demonstração
					getFramePlugin().setUsuarioAtual(ControleAcesso.getUsuario());
				}
				else
				{
					if (efetuarLogin)
					{
						// Abrir a caixa de login
						abrirLogin();
					}
				}
			}
			// setIndLogin(true) is set on every path, including when no login was performed.
			getFramePlugin().setIndLogin(true);
			// Verificar se é necessário exibir alguma mensagem institucional
			procurarMensagemInstitucional();
		}
		catch (Exception e)
		{
			// Any startup failure shows the error and exits through sairSemConfirmacao.
			exibirMensagemErro(e);
			sairSemConfirmacao();
		}
	}

	/**
	 * Método principal, sem operação.
	 * @param args Os argumentos para inicialização da aplicação.
	 */
	public static void main(String[] args)
	{
	}

	/**
	 * Move o arquivo de configuração para o diretório de arquivos do aplicativo.
	 * @return Um valor lógico para indicar se o arquivo foi ou não movido com sucesso.
	 * 
	 * @see ControleAplicacao
	 * @see java.io.File#delete()
	 * @see java.io.File#renameTo(File)
	 */
	public boolean moverArquivoConfiguracao()
	{
		File arquivoConfiguracao = getFileConfiguracao();

		if (arquivoConfiguracao != null)
		{
			File destino = new File(ControleAplicacao.getDiretorioArquivos() + "cnfbb"
					+ ControleAplicacao.getPlugin().getCodigoPlugin() + ".bbt");
			// The target is removed first, because File.renameTo may fail when the target exists.
			// The result of renameTo is what is returned.
			destino.delete();
			return arquivoConfiguracao.renameTo(destino);
		}

		return false;
	}

	/**
	 * Obtém as linhas do arquivo de configuração, solicitando sua localização ao usuário caso
	 * não esteja no diretório de contrato.
	 * @return Um vetor com as linhas do arquivo, ou <code>null</code> se o usuário cancelar.
	 * 
	 * @see ControleAplicacao
	 * @see Util#lerArquivo(File)
	 */
	public Vector obterArquivoConfiguracao()
	{
		Vector vLinhas = new Vector();
		FileDialog dialog;
		File arquivoConfiguracao;
		arquivoConfiguracao = getFileConfiguracao();

		// Verificar se o arquivo de configuração já está no diretório de contrato
		if (arquivoConfiguracao == null)
		{
			dialog = new FileDialog(getFramePlugin());

			// Pedir ao usuário para informar agora a localização do arquivo
			while (vLinhas.size() == 0)
			{
				dialog.setTitle("Informe a localização do arquivo de configuração");
				dialog.setModal(true);
				dialog.setResizable(false);
				Util.centralizarJanela(dialog);
				// This is only the initial directory. The user may choose another location.
				dialog.setDirectory("c:\\bancobrasil\\bbtransf\\contrato\\");
				dialog.setFile("cnfbb" + ControleAplicacao.getPlugin().getCodigoPlugin() + ".bbt");
				dialog.show();
				if (dialog.getFile() == null)
				{
					// Usuário cancelou a caixa de diálogo
					return null;
				}
				else
				{
					arquivoConfiguracao = new File(dialog.getDirectory() + dialog.getFile());
					if (arquivoConfiguracao.exists())
					{
						// A null or empty read is retried once. If the retry is still empty, the
						// outer loop asks again.
						vLinhas = Util.lerArquivo(arquivoConfiguracao);
						// Verificar se o arquivo lido possui linhas
						if (vLinhas == null || vLinhas.size() < 1)
						{
							// Nova tentativa de leitura
							vLinhas = Util.lerArquivo(arquivoConfiguracao);
						}
					}
					else
					{
						exibirMensagem("Não foi encontrado o arquivo CNFBB"
								+ ControleAplicacao.getPlugin().getCodigoPlugin()
								+ ".BBT no diretório indicado.");
					}
				}
			}

			return vLinhas;
		}

		// Ler as linhas do arquivo de configuração
		vLinhas = Util.lerArquivo(arquivoConfiguracao);

		// Here the read is retried once and the result is returned even if it is still null or
		// empty. The caller must handle both.
		if (vLinhas == null || vLinhas.size() < 1)
		{
			// Nova tentativa de leitura
			vLinhas = Util.lerArquivo(arquivoConfiguracao);
		}

		return vLinhas;
	}

	/**
	 * Verifica se o arquivo de mensagem institucional existe e, em caso positivo, exibe a mensagem.
	 * @see java.io.File#exists()
	 * @see java.io.File#delete()
	 * @see java.io.BufferedReader#readLine()
	 */
	public void procurarMensagemInstitucional()
	{
		File fileMsg = new File(ControleAplicacao.getDiretorioRetorno() + "msgbb.txt");
		if (!fileMsg.exists())
		{
			return;
		}
		else
		{
			try
			{
				// Only the first line is used. A missing, empty or blank first line keeps the file
				// and shows nothing.
				BufferedReader in = new BufferedReader(new FileReader(fileMsg));
				String linha = in.readLine();

				if (linha == null || linha.trim().length() == 0)
				{
					in.close();
					return;
				}
				else
				{
					in.close();
					DialogMensagensInstitucionais dmi = new DialogMensagensInstitucionais(getFramePlugin());
					dmi.setModal(true);
					dmi.setMensagem(linha.trim());
					dmi.show();

					// The file is deleted only when the dialog reports it, so the message can
					// appear again next time.
					if (dmi.isIndicadorDeletar())
					{
						fileMsg.delete();
					}
				}
			}
			catch (FileNotFoundException fnfe)
			{
			}
			catch (IOException ioe)
			{
			}
		}
	}

	/**
	 * Repara o banco de dados do <i>plugin</i>.
	 * @exception java.lang.Throwable Um erro não tratado.
	 * @see ConexaoBancoDados
	 * @see ControleManutencaoAccess
	 */
	public void repararBD() throws Throwable
	{
		String diretorioDados = ControleAplicacao.getDiretorioDados();
		File bdOrinal = new File(diretorioDados + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin()
				+ ".mdb");

		// Desativar a conexao com o BD
		ConexaoBancoDados.desconectar();

		if (!ControleManutencaoAccess.SQLConfigDataSource(ControleManutencaoAccess.REPARAR,
				ControleManutencaoAccess.DRIVER_MSACCESS, bdOrinal, null, "persona"))
		{
			throw new Throwable("Não foi possível reparar o banco de dados.");
		}

		if (!ConexaoBancoDados.conectar())
		{
			throw new Throwable("Não foi possível reconectar ao banco de dados. Favor reiniciar a aplicação.");
		}

	}

	/**
	 * Efetua a operação de restauração dos dados do <i>becape</i>.
	 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUtilitarios
	 */
	public void restaurarBecape()
	{
		RoteadorUtilitarios.getRoteadorUtilitarios().abrirInterfaceRestauracaoBecape();
	}

	/**
	 * Sai do aplicativo com a confirmação do usuário.
	 * 
	 * @see ConexaoBancoDados
	 * @see System#exit(int)
	 */
	public void sair()
	{
		// Pedir confirmação para sair do aplicativo
		if (exibirMensagemConfirmacao("Atenção", "Deseja sair da aplicação?"))
		{
			try
			{
				ConexaoBancoDados.desconectar();
			}
			catch (SQLException se)
			{
				// The exit below still runs if disconnecting fails.
				se.printStackTrace();
			}
			System.exit(0);
		}
	}

	/**
	 * Sai do aplicativo, encerrando as conexões sem emitir mensagem ao usuário.
	 * 
	 * @see ConexaoBancoDados
	 * @see System#exit(int)
	 */
	public void sairSemConfirmacao()
	{
		try
		{
			ConexaoBancoDados.desconectar();
		}
		catch (SQLException se)
		{
			se.printStackTrace();
		}
		System.exit(0);
	}

	/**
	 * Armazena parâmetros de configuração para uso da <i>CMC-7</i>.
	 * @param parms Tabela com as definições de parâmetros de configuração da <i>CMC-7</i>.
	 * 
	 * @see Vector
	 * @see Util
	 */
	public void salvarConfiguracaoLeitora(Hashtable parms)
	{
		Vector arquivo = new Vector();
		arquivo.addElement("[CMC7CX]");
		// Values are concatenated as they are, so a missing key writes the text "null". The
		// PROTOCOLO line is written only when that key is present.
		arquivo.addElement("PORT=" + (String) parms.get("porta"));
		arquivo.addElement("MODELO=" + (String) parms.get("modelo"));
		arquivo.addElement("VELOCIDADE=" + (String) parms.get("velocidade"));
		arquivo.addElement("TAMANHO=" + (String) parms.get("tamanho"));
		arquivo.addElement("STOPBITS=" + (String) parms.get("stopbits"));
		arquivo.addElement("PARIDADE=" + (String) parms.get("paridade"));
		if (parms.get("protocolo") != null)
		{
			arquivo.addElement("PROTOCOLO=" + (String) parms.get("protocolo"));
		}
		File procomp = new File(ControleAplicacao.getDiretorioWindows() + "procomp.ini");

		if (procomp.exists())
		{
			// The old file is removed before writing. If gravarArquivo fails, no procomp.ini
			// remains.
			procomp.delete();
		}
		try
		{
			Util.gravarArquivo(procomp, arquivo);
			exibirMensagem("Leitora configurada com sucesso.");
		}
		catch (Throwable e)
		{
			exibirMensagemErro(e);
		}
	}

	/**
	 * Seta o aplicativo como configurado para o seu novo modo de operação, ou seja, modo de operação real.
	 * @see br.com.bb.plugins.controle.infraestrutura.ControleInstalacao
	 */
	public void setAplicativoConfigurado()
	{
		// Habilitar o aplicativo configurado para uso real
		ControleInstalacao.getInstance().setStatus("C");
		exibirMensagem("O aplicativo saiu do modo Demonstração e já pode ser operado normalmente.");
	}

	/**
	 * Indica o roteador de usuário para o <i>plugin</i>.
	 * @param newRoteadorUsuario Um novo roteador de usuário.
	 * @see br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario
	 */
	public void setRoteadorUsuario(RoteadorUsuario newRoteadorUsuario)
	{
		roteadorUsuario = newRoteadorUsuario;
	}

	/**
	 * Suspende a sessão atual do usuário, exigindo novo <i>login</i>.
	 * @see #abrirLogin()
	 */
	public void suspenderSessaoUsuario()
	{
		abrirLogin();
	}

	/**
	 * Verifica a chave do usuário, para fim de validação de acesso. Caso a senha seja igual à
	 * chave, abre a alteração de senha.
	 * @param chave Uma string com o valor da chave.
	 * @param senha Uma string com o valor da senha de acesso.
	 * @exception java.lang.Throwable O erro não tratado.
	 * @see br.com.bb.plugins.controle.infraestrutura.ControleAcesso
	 */
	public void validarAcesso(String chave, String senha) throws Throwable
	{
		// validarAcesso throws when access is refused, so the password change is reached only
		// after validation succeeds.
		ControleAcesso.validarAcesso(chave, senha);
		// When the password equals the key, ignoring case, the user is sent to change the
		// password.
		if (chave.equalsIgnoreCase(senha))
		{
			getRoteadorUsuario().abrirAlteracaoSenha();
		}
	}

	/**
	 * Verifica se há atualização do aplicativo para download.
	 * 
	 * @see br.com.bb.plugins.controle.infraestrutura.ControleInstalacao
	 */
	public void verificarAtualizacao()
	{
		ControleInstalacao.getInstance().verificarDownloadAtualizacao();
	}

	/**
	 * Verifica a operação de <i>becape</i> dos dados, e dá opção de executá-la caso o usuário ainda
	 * não tenha efetuado.
	 * @param parm Um valor inteiro com a indicação de opção <i>becape</i>.
	 * @exception java.lang.Throwable O erro não tratado.
	 * @see Calendar
	 * @see br.com.bb.plugins.persistencia.comum.PluginBD
	 * @see br.com.bb.plugins.negocio.comum.Plugin
	 */
	public void verificarBecape(int parm) throws Throwable
	{
		// Verificar se o backup não foi efetuado a mais tempo do que o definido
		Calendar dataAtual = Calendar.getInstance();
		// The limit is the stored date plus getNumeroDiasBackup days. For example, a date of March
		// 1 plus 7 days gives March 8. The check is true on March 8 or later.
		Calendar dataEfetivacao = Calendar.getInstance();
		Calendar dataHoje = Calendar.getInstance();
		Calendar dataRetroceder = Calendar.getInstance();

		dataHoje.setTime(dataAtual.getTime());
		// Pegar o número de dias da data de efetivação
		int numeroDiasEfetivacao = ((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0))
				.getNumeroDiasBackup();
		// Pegar a data de efetivação
		dataEfetivacao.setTime(((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0))
				.getDataEfetivacaoBackup());
		// Armazenar em dataEfetivacao a data limite da efetivação do becape
		dataEfetivacao.add(Calendar.DAY_OF_MONTH, numeroDiasEfetivacao);

		// Armazenar data antiga para retroceder o prazo de becape
		dataRetroceder.set(80, 0, 1);

		// Caso a data atual seja posterior ou igual da data limite da efetivação do becape
		if (dataHoje.getTime().after(dataEfetivacao.getTime())
				|| dataHoje.getTime().equals(dataEfetivacao.getTime()))
		{
			// A return of 0 is taken as the choice to make the backup now.
			if (getRoteadorUsuario().exibirMensagem(
					"ATENÇÃO",
					"Cópia de Segurança pode ter sido efetuado a mais de " + numeroDiasEfetivacao
							+ " dias. Efetuar Cópia de Segurança ?", IConstantesMensagens.MSG_SIMNAO)
					== IConstantesMensagens.MSG_BTN_SIM)
			{
				efetuarBecape();
			}
			else
			{
				// Declining stores the fixed date and "S" only when parm is 1. With parm 2,
				// declining changes nothing.
				if (parm == 1)
				{
					getPlugin().setDataEfetivacaoBackup(dataRetroceder.getTime());
					getPlugin().setIndicadorEfetivacaoBackup("S");
					PluginBD.getPluginBD().salvar(getPlugin());
				}
			}

		}
		else
		{
			// Before the limit, only parm 1 prompts. parm 2 does nothing.
			if (parm == 1)
			{
				if (getRoteadorUsuario()
						.exibirMensagem(
								"ATENÇÃO",
								"É recomendado efetuar Cópia de Segurança, devido as atualizações realizadas na Base de Dados. Efetuar Cópia de Segurança ?",
								IConstantesMensagens.MSG_SIMNAO) == IConstantesMensagens.MSG_BTN_SIM)
				{
					efetuarBecape();
				}
				else
				{
					getPlugin().setDataEfetivacaoBackup(dataRetroceder.getTime());
					getPlugin().setIndicadorEfetivacaoBackup("S");
					PluginBD.getPluginBD().salvar(getPlugin());
				}
			}
		}
	}

}
