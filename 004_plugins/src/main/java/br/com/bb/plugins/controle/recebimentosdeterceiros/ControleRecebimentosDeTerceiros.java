package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Roteador do plugin de D&eacute;bito Autom&aacute;tico.
 * 
 */
public class ControleRecebimentosDeTerceiros extends RoteadorPlugins
{

/**
 * Controle principal do plugin de D&eacute;bito Autom&aacute;tico.
 */
	private static ControleRecebimentosDeTerceiros controleRecebimentosDeTerceiros = null;


/**
 * Cria o roteador e o registra como controle principal do plugin.
 * @param plugin Dados do plugin.
 */
	public ControleRecebimentosDeTerceiros(Plugin plugin)
	{
		super(plugin);
		// Each new instance replaces the static reference, so getcontroleRecebimentosDeTerceiros
		// returns the most recently built router. It returns null before any has been built.
		controleRecebimentosDeTerceiros = this;
	}


/**
 * Abre o cadastro de cliente.
 */
	public void abrirClienteCadastro()
	{
		try
		{
			ControleCliente.getControleCliente().abrirClienteCadastro();
		}
		catch(Throwable t)
		{
			// Every opener catches Throwable and shows it to the user, so no failure from a screen
			// controller reaches the menu caller.
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre o cadastro de convenente.
 */
	public void abrirConvenenteCadastro()
	{
		try
		{
			ControleConvenente.getControleConvenente().abrirConvenenteCadastro();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a configura&ccedil;&atilde;o autom&aacute;tica do convenente.
 */
	public void abrirConvenenteConfiguracao()
	{
		try
		{
			ControleConfigAutomatica.getControleConfigAutomatica().abrirConfigAutomatica();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a opção de Expurgo.
 */
	public void abrirExpurgo()
	{
		try
		{
			ControleExpurgo.getControleExpurgo().abrirExpurgo();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a tela de geração de remessa.
 */
	public void abrirGeracaoRemessa()
	{
		try
		{
			ControleRemessaRecebimentos.getControleRemessaRecebimentos().abrirGeracaoRemessa();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre o cadastro de grupo de clientes.
 */
	public void abrirGrupoClientesCadastro()
	{
		try
		{
			ControleGrupoClientes.getControleGrupoClientes().abrirGrupoClientesCadastro();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a tela de Importação de Arquivo DBF.
 */
	public void abrirImportacaoDBF()
	{
		try
		{
			ControleImportacaoRecebimentos.getControleImportacaoRecebimentos().abrirImportacaoDBF();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a manutenção de cliente.
 */
	public void abrirManutencaoCliente()
	{
		try
		{
			ControleCliente.getControleCliente().abrirFiltroCliente();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a manutenção de convenente.
 */
	public void abrirManutencaoConvenente()
	{
		try
		{
			ControleConvenente.getControleConvenente().abrirManutencaoConvenente();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a manutenção de grupo de clientes.
 */
	public void abrirManutencaoGrupoClientes()
	{
		try
		{
			ControleGrupoClientes.getControleGrupoClientes().abrirManutencaoGrupoClientes();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a listagem do movimento para manuten&ccedil;&atilde;o.
 */
	public void abrirManutencaoMovimento()
	{
		try
		{
			ControleMovimento.getControleMovimento().abrirFiltroMovimento();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre o cadastro do movimento por cliente.
 */
	public void abrirMovimentoCadastroCliente()
	{
		try
		{
			ControleMovimento.getControleMovimento().abrirMovimentoCadastroCliente();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre o cadastro do movimento por grupo de cliente.
 */
	public void abrirMovimentoCadastroGrupo()
	{
		try
		{
			ControleMovimento.getControleMovimento().abrirMovimentoCadastroGrupo();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre o cadastro do movimento por remessa recebimento.
 */
	public void abrirMovimentoCadastroRemessa()
	{
		try
		{
			ControleMovimento.getControleMovimento().abrirMovimentoCadastroRemessa();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre a recuperação de remessa.
 */
	public void abrirRecuperacaoRemessa()
	{
		try
		{
			ControleRemessaRecebimentos.getControleRemessaRecebimentos().abrirRecuperacaoRemessa();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Abre o retorno de recebimento.
 */
	public void abrirRetornoRecebimento()
	{
		try
		{
			ControleRetornoRecebimentosDeTerceiros.getControleRetornoRecebimento().abrirRetornoRecebimento();
		}
		catch(Throwable t)
		{
			exibirMensagem("Erro: " + t);
		}
	}


/**
 * Remove todos os espaços em branco de uma string.
 * @param campo String com que será executado o m&eacute;todo.
 * @return String com o resultado do m&eacute;todo.
 */
	public String allTrim(String campo)
	{
		// On a null campo the catch shows the error and returns this empty string.
		String strNovoCampo = "";

		try
		{
			for (int i = 0; i < campo.length(); i++)
			{
				// Removes only the space character, and from anywhere in the string, not just the
				// ends. "a b c" becomes "abc". Tabs and newlines are kept.
				if (!campo.substring(i, i + 1).equals(" "))
				{
					// This builds the result by string concatenation one character at a time, so
					// the work grows with the square of the length.
					strNovoCampo += campo.substring(i, i + 1);
				}
			}

			return strNovoCampo;
		}
		catch(Throwable e)
		{
			exibirMensagemErro(e);

			return strNovoCampo;
		}
	}


/**
 * Configura automaticamente o plugin.
 */
	public boolean configurarAplicativo()
	{
		try
		{
			return ControleConfigAutomatica.getControleConfigAutomatica().abrirConfigAutomatica();
		}
		catch(Throwable t)
		{
			exibirMensagemErro(t);
		}

		// Also reached when the configuration throws, so a failure still reports success to the
		// caller.
		return true;
	}


/**
 * Configura o plugin para uma demonstra&ccedil;&atilde;o.
 */
	public void configurarDemonstracao()
	{
		ConvenenteDBT convenenteDBT = new ConvenenteDBT();
		// The person code "0000500" is repeated across the person, identification, own identifier,
		// account and convenio. desconfigurarDemonstracao looks the record up by this code, so all
		// of them must match.
		convenenteDBT.getConvenente().getPessoa().setCodigoPessoa("0000500");
		convenenteDBT.getConvenente().getPessoa().setNomePessoa("Empresa de Demonstração");
		convenenteDBT.getConvenente().getPessoa().setTextoBairro("Bairro");
		convenenteDBT.getConvenente().getPessoa().setTextoCidade("Cidade");
		convenenteDBT.getConvenente().getPessoa().setTextoEndereco("Endereço");
		convenenteDBT.getConvenente().getPessoa().getTipoPessoa().setCodigoTipoPessoa(1);
		convenenteDBT.getConvenente().getPessoa().setCodigoCep("99999999");
		convenenteDBT.getConvenente().getPessoa().setCodigoUFRel("DF");
		convenenteDBT.getConvenente().setCodigoTipoEmpresaRel("1");
		convenenteDBT.getConvenente().setCodigoIndicadorTipoComunicacao("1");
		convenenteDBT.getIdentificacao().setCodigoPessoaRel("0000500");
		convenenteDBT.getIdentificacao().setCodigoIdentificadorRel("CNPJ");
		convenenteDBT.getIdentificacao().setCodigoIdentificador("CNPJ");
		convenenteDBT.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
		convenenteDBT.getIdentificacao().setNumeroIdentificador("00000000000191");
		convenenteDBT.getIdentificacao().setIndicadorEstado("1");
		convenenteDBT.getIdentificadorProprio().setCodigoIdentificador("Código");
		convenenteDBT.getIdentificadorProprio().setCodigoPessoaRel("0000500");
		convenenteDBT.getIdentificadorProprio().setNomeIdentificador("Identificador Próprio Demonstração");
		convenenteDBT.getIdentificadorProprio().setTamanhoIdentificador(10);
		convenenteDBT.getIdentificadorProprio().setMascara("##########");
		convenenteDBT.getIdentificadorProprio().setMascaraSaida("@@@@@@@@@@");
		convenenteDBT.getIdentificadorProprio().setIndicadorDominio("N");
		convenenteDBT.getIdentificadorProprio().setQuantidadeMinima(0);
		convenenteDBT.getIdentificadorProprio().setQuantidadeMaxima(0);
		convenenteDBT.getIdentificadorProprio().setIndicadorEstado("1");
		convenenteDBT.getIdentificadorProprio().setIndicadorComplemento(false);
		convenenteDBT.setIndicadorIdentificadorProprio("1");
		// Matches the code given to getIdentificadorProprio above.
		convenenteDBT.setCodigoIdentificadorProprio("Código");
		convenenteDBT.getRelacaoPessoaPlugin().setCodigoPluginRel("DBT");
		// Ties the relation to the same convenente and person objects built above, not to copies
		// of them.
		convenenteDBT.getRelacaoPessoaPlugin().setConvenente(convenenteDBT.getConvenente());
		convenenteDBT.getRelacaoPessoaPlugin().setPessoa(convenenteDBT.getConvenente().getPessoa());
		ContaCorrente conta = new ContaCorrente();
		conta.setCodigoBancoRel("001");
		conta.setcodigoPrefixoAgenciaRel("00019");
		conta.setnumeroContaCorrente("000000000019");
		conta.getPessoa().setCodigoPessoa("0000500");
		ConvenioDBT convenioDBT = new ConvenioDBT();
		convenioDBT.setCodigoPessoaConvenenteDBT("0000500");
		convenioDBT.setContaCorrente(conta);
		// Must equal the code of getIdentificadorDBT set below.
		convenioDBT.setCodigoIdentificadorDBT("DBT99999");
		convenioDBT.setIndicadorIdentificadorDBT("1");
		convenioDBT.setNumeroConvenioDBT("99999");
		convenioDBT.setQuantidadeDiasRetencaoDBT(365);
		convenioDBT.setTextoDescricaoConvenio("Convenio 99999");
		convenioDBT.getIdentificadorDBT().setCodigoIdentificador("DBT99999");
		convenioDBT.getIdentificadorDBT().setCodigoPessoaRel("0000500");
		convenioDBT.getIdentificadorDBT().setIndicadorDominio("N");
		convenioDBT.getIdentificadorDBT().setIndicadorEstado("1");
		convenioDBT.getIdentificadorDBT().setIndicadorComplemento(false);
		convenioDBT.getIdentificadorDBT().setMascara("##########");
		convenioDBT.getIdentificadorDBT().setMascaraSaida("@@@@@@@@@@");
		convenioDBT.getIdentificadorDBT().setNomeIdentificador("Identificador DBT Demonstração");
		convenioDBT.getIdentificadorDBT().setQuantidadeMaxima(0);
		convenioDBT.getIdentificadorDBT().setQuantidadeMinima(0);
		convenioDBT.getIdentificadorDBT().setTamanhoIdentificador(10);

		try
		{
			// The account is saved before the convenente and the convenio, because the convenio
			// points to this account. If one save throws, the earlier saves are not undone.
			ContaCorrenteBD.getContaCorrenteBD().salvar(conta);
			ConvenenteDBTBD.getConvenenteDBTBD().salvar(convenenteDBT);
			ConvenioDBTBD.getConvenioDBTBD().salvar(convenioDBT);
		}
		catch(Throwable t)
		{
			exibirMensagemErro(t);
		}
	}


/**
 * Desconfigura o plugin que estava no modo de demonstra&ccedil;&atilde;o.
 */
	public void desconfigurarDemonstracao() throws Throwable
	{
		// Does nothing unless the application is in demonstration mode.
		if (ControleAplicacao.isDemonstracao())
		{
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa("0000500");
			// Loads the demonstration convenente by its person code before it is removed.
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			// The loaded convenente is stored in ControleAplicacao before it is removed.
			ControleAplicacao.setConvenente(convenenteDBT.getConvenente());
			// Only the convenente is removed here. The account and convenio saved by
			// configurarDemonstracao are not touched.
			ConvenenteDBTBD.getConvenenteDBTBD().remover(convenenteDBT);
		}
	}


/**
 * Retorna o controle principal do plugin de D&eacute;bito Autom&aacute;tico.
 * @return Instância do controle principal do plugin de D&eacute;bito Autom&aacute;tico.
 */
	public static ControleRecebimentosDeTerceiros getcontroleRecebimentosDeTerceiros()
	{
		// Returns null until the constructor has run at least once.
		return controleRecebimentosDeTerceiros;
	}


	/**
	 * Sets the database name before building the router, so the constructor and anything it calls
	 * open that database.
	 */
	public static void main(String[] args)
	{
		// Defini o nome do banco de dados.
		ConexaoBancoDados.setNomeBancoDados("BBDBTBD");
		// Cria uma referência à classe "Plugin" para setar as informações desejadas.
		Plugin p = new Plugin();
		// "DBT" is the same plugin code given to the relation in configurarDemonstracao.
		p.setCodigoPlugin("DBT");
		p.setNomePlugin("Débito Automático");
		p.setTextoDescricao("Débito Automático");
		p.setTextoVersao("1.00.05");
		p.setTextoVersaoBancoDados("1.00.01");

		// Inicia o funcionamento deste objeto.
		new ControleRecebimentosDeTerceiros(p);
	}


/**
 * Remove todos os espaços em branco da direita para a esquerda de uma string.
 * @param campo String com que será executado o m&eacute;todo.
 * @return String com o resultado do m&eacute;todo.
 */
	public String rTrim(String campo)
	{
		// On a null campo, calling length throws and the catch returns this value, which is null.
		String	strNovoCampo = campo;
		int		contador = 0;

		try
		{

			for (int i = 0; i < campo.length(); i++)
			{
				// Looks at one character at a time, starting from the last, and counts trailing
				// spaces until the first character that is not a space. Only " " counts; tabs and
				// other whitespace stay.
				if (campo.substring(campo.length() - i - 1, campo.length() - i).equals(" "))
				{
					contador++;
				}
				else
				{
					break;
				}
			}

			// For "ab  " the count is 2, so this keeps "ab". A string of nothing but spaces gives
			// an empty string.
			strNovoCampo = campo.substring(0, campo.length() - contador);

			return strNovoCampo;
		}
		catch(Throwable e)
		{
			exibirMensagemErro(e);

			return strNovoCampo;
		}
	}


/**
 * Executa o expurgo autom&aacute;tico dos conv&ecirc;nios e encerra a sess&atilde;o do plugin.
 */
	public void sair()
	{
		try
		{
			ConvenioDBT convenio = null;
			// Only the convenios in this list are purged here. An empty list skips the loop and
			// goes straight to closing.
			Vector convenios = ConvenioDBTBD.getConvenioDBTBD().obterListaExpurgoAutomatico();

			// Months in GregorianCalendar start at zero, so month 1 is February and this date is 1
			// February 1900. It is a fixed lower bound that reaches back before any real record.
			GregorianCalendar gc1 = new GregorianCalendar(1900, 1, 1);
			Date dataInicial = gc1.getTime();

			if (convenios.size() > 0)
			{
				for (int i = 0; i < convenios.size(); i++)
				{
					convenio = (ConvenioDBT) convenios.elementAt(i);

					// Data final: hoje menos os dias de reten&ccedil;&atilde;o do conv&ecirc;nio.
					GregorianCalendar gc = new GregorianCalendar();
					// Calendar.HOUR is the 12-hour field, so this leaves AM/PM as it is. Minutes
					// and seconds are still those of the current time.
					gc.set(Calendar.HOUR, 2);
					// Moves the date back by this convenio's retention days, counted from now.
					// With the demonstration retention of 365, records up to about one year old
					// are kept and anything older falls inside the purge range.
					gc.add(Calendar.DATE, -convenio.getQuantidadeDiasRetencaoDBT());
					Date dataFinal = gc.getTime();

					// The last argument passes true on this automatic exit path. Each convenio
					// gets its own dataFinal but shares the same dataInicial.
					ControleExpurgo.getControleExpurgo().processarExpurgo(dataInicial, dataFinal, convenio, true);
				}
			}
		}
		catch(Throwable t)
		{
			exibirMensagemErro(t);
		}

		// The parent's sair always runs, even if the purge threw, so a failed purge never stops
		// the plugin from closing.
		super.sair();
	}

}
