/*
 * Keeps the logged-in user as static state and decides whether a login may proceed. validarAcesso
 * loads the user by key and checks the password. For the admin key it can instead accept a master
 * key derived from a stored client bank account, usable once per day, before starting a session.
 * setAcessoDemonstracao sets a demonstration user, and loads or creates a demonstration client
 * that becomes the application's current one.
 */
package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.DialogSenha;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;

import java.util.Vector;

public abstract class ControleAcesso
{
	/**
	 * Assigned at the start of validarAcesso before any check, so after a rejected login it still
	 * holds the looked-up record.
	 */
	private static Usuario usuario;

public static Usuario getUsuario()
{
	return usuario;
} 

public static void inicializar(String codigoChaveUsuarioSistema, String senhaUsuarioSistema)
{
} 

public static void obterPermissoes(Vector listaPermissoes)
{
	// Código indefinido
	return;
} 

public static void obterPermissoesPlugin(Plugin plugin, Vector listaTransacoesPlugin)
{
	// Código indefinido
	return;
} 

public static void obterPluginsPermitidos(Vector listaPlugins)
{
	// Código indefinido
	return;
} 

public static void setAcessoDemonstracao()
{
	try
	{
		usuario = new br.com.bb.plugins.negocio.infraestrutura.Usuario();
		usuario.setCodigoChave("Demonstração");
		usuario.setNomeUsuario("Demonstração");
		br.com.bb.plugins.negocio.comum.Convenente convenente = new br.com.bb.plugins.negocio.comum.Convenente();
		convenente.getPessoa().setCodigoPessoa("0000500");
		// If the demonstration client is not stored yet, its person, identification and client
		// records are created. Otherwise the stored client is loaded.
		if (br.com.bb.plugins.persistencia.comum.ConvenenteBD.getConvenenteBD().localizado(convenente) == false)
		{
			convenente.getPessoa().setNomePessoa("Empresa de Demonstração LTDA");
			convenente.getPessoa().setTextoCidade("Demonstração");
			convenente.getPessoa().setTextoEndereco("Demonstração");
			convenente.getPessoa().setCodigoUFRel("DF");
			// The person is added only when absent, so repeated runs do not add it twice.
			if (br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().localizado(convenente.getPessoa()) == false)
				br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().adicionar(convenente.getPessoa());
			br.com.bb.plugins.negocio.comum.Identificacao ide = new br.com.bb.plugins.negocio.comum.Identificacao();
			ide.setCodigoPessoaRel("0000500");
			ide.setCodigoIdentificador("CNPJ");
			ide.setNumeroIdentificador("99999999999999");
			ide.setCodigoPessoaIdentificadorRel("0000002");
			br.com.bb.plugins.persistencia.comum.IdentificacaoBD.getIdentificacaoBD().salvar(ide);
			br.com.bb.plugins.persistencia.comum.ConvenenteBD.getConvenenteBD().salvar(convenente);
		}
		else
			br.com.bb.plugins.persistencia.comum.ConvenenteBD.getConvenenteBD().obter(convenente);
		ControleAplicacao.setConvenente(convenente);
	}
	catch (java.sql.SQLException e1)
	{
		e1.printStackTrace();
		// Any SQL failure here ends the whole process with status 1.
		System.exit(1);
	}
} 

public static void trocarSenha(String senhaAtual, String senhaNova)
{
	// Código indefinido
	return;
} 

public static boolean validarAcesso (String codigoChaveUsuario,String trilha)
throws Throwable
{
	usuario = new Usuario ();
	usuario.setCodigoChave (codigoChaveUsuario);
	br.com.bb.plugins.persistencia.infraestrutura.UsuarioBD.getUsuarioBD ().obter (usuario);
	// A null password after the lookup is taken to mean the user is not registered.
	if (usuario.getTextoSenha () == null) throw new Throwable ("Usuário não cadastrado!");
	// For the admin key, an installation status of "C" becomes "F". This happens before the
	// password is checked, so it occurs even if the login then fails.
	if (codigoChaveUsuario.equalsIgnoreCase ("admin"))
		if (ControleInstalacao.getInstance ().obterStatus ().equalsIgnoreCase ("C")) ControleInstalacao.getInstance ().setStatus ("F");

	// On a wrong password only admin has a second chance, through the master key; a valid master
	// key also opens DialogSenha.
	if (usuario.verificarSenha (trilha)==false)
	{
		//verificar se é chave mestra.
		if (codigoChaveUsuario.equalsIgnoreCase ("admin")==false) throw new Throwable ("Senha não confere!");
		else
			if (verificarSeChaveMestra(trilha)==false)
				throw new Throwable ("Senha não confere!");
			else
			{
				DialogSenha dsd=new DialogSenha (ControleAplicacao.getFramePlugin (),true);
				dsd.show ();
			}
	}
	// verificarSePrimeiroLogin always returns true, so in practice only the session start can
	// reject here.
	if (verificarSePrimeiroLogin()==false) throw new Throwable ("Acesso não permitido!");
	if (ControleSessao.iniciarSessao (usuario)==false) throw new Throwable ("Sessão não pode ser iniciada!");
	return true;
}

private static boolean verificarSeChaveMestra(String trilha)
{
	//valida o tamanho
	boolean mestra=false;
	// Keys shorter than 11 characters are rejected before any database access.
	if (trilha.length()<11) return false;
	try
	{
		Vector vConvenentes=br.com.bb.plugins.persistencia.comum.ConvenenteBD.getConvenenteBD().obterLista();
		for (int i=0;i<vConvenentes.size();i++)
		{
			//procura a conta-corrente.
			ContaCorrente contaCorrente=new ContaCorrente();
			contaCorrente.setCodigoPessoaBancoRel("0000001");
			contaCorrente.getPessoa().setCodigoPessoa(((Convenente)vConvenentes.elementAt(i)).getPessoa().getCodigoPessoa());
			// Lists each client's accounts filtered by the fixed bank code set above.
			Vector contas = br.com.bb.plugins.persistencia.comum.ContaCorrenteBD.getContaCorrenteBD().obterLista (contaCorrente);
			for (int j=0;j<contas.size();j++)
			{
				contaCorrente=(ContaCorrente)contas.elementAt(j);
				// Accounts missing an agency prefix or account number cannot yield a master key
				// and are skipped.
				if (contaCorrente.getcodigoPrefixoAgenciaRel()!=null&&contaCorrente.getnumeroContaCorrente()!=null)
				{
					if (trilha.equalsIgnoreCase(br.com.bb.plugins.utilitarios.Criptografia.obterChaveMestra(contaCorrente.getcodigoPrefixoAgenciaRel(),contaCorrente.getnumeroContaCorrente())))
					{
						//só permite uma vez por dia.
						br.com.bb.plugins.negocio.comum.Plugin plugin=new br.com.bb.plugins.negocio.comum.Plugin();
						plugin.setCodigoPlugin(ControleAplicacao.getPlugin().getCodigoPlugin());
						br.com.bb.plugins.persistencia.comum.PluginBD.getPluginBD().obter(plugin);
						// Both dates are formatted with the same pattern and compared as strings.
						// The key is accepted only when today is later than the stored
						// installation date; the date is then set to now, so a second use on the
						// same day compares equal (0) and is refused.
						if (br.com.bb.plugins.utilitarios.Util.formatarData(new java.util.Date(),"AAAAMMDD").compareTo(br.com.bb.plugins.utilitarios.Util.formatarData(plugin.getDataInstalacao(),"AAAAMMDD"))>0)
						{
							plugin.setDataInstalacao(new java.util.Date());
							br.com.bb.plugins.persistencia.comum.PluginBD.getPluginBD().salvar(plugin);
							mestra=true;
							break;
						}
						else
						{
							br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(new Exception("Chave de acesso já utilizada. Procure o suporte."));
						}
					}
				}
			}
			// The inner break leaves only the account loop; this one stops the client loop too.
			if (mestra) break;
		}
	}
	catch(Throwable e)
	{
		// Any failure is shown to the user and leaves the result false.
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(e);
	}
	return mestra;
}

private static boolean verificarSePrimeiroLogin()
{
	return true;
} 
}
