/*
 * Holds the application settings as a single shared Properties object, filled at construction from
 * the file named by getCaminhoArquivoConfiguracao through UtilArquivo, or from built-in defaults
 * when that load throws. Getters read through lerPropriedade, so a missing key comes back as an
 * empty string (or a given fallback), and setters skip null values. User name and password pass
 * through Criptografia on the way in and out. salvaPropriedades rebuilds both JDBC URLs from host,
 * port, install type and database directory before writing the file, so those values must be set
 * before saving. removerInstancia drops the shared object so the next getConfiguracaoProperties
 * reloads from the file.
 */
package br.com.bb.cdbb.util;

import br.com.bb.cdbb.excecao.BBException;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.infra.util.UtilLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Properties;

public class ConfiguracaoProperties extends Properties {
    private static final String DRIVER                    = "hibernate.jdbc.driver";
    private static final String DIALECT                   = "hibernate.dialect";
    private static final String POOL_SIZE                 = "hibernate.connection.pool_size";
    private static final String SHOW_SQL                  = "hibernate.show_sql";
    private static final String STATISTICS                = "hibernate.generate_statistics";
    private static final String PROVIDER                  = "hibernate.cache.provider_class";
    private static final String URL                       = "hibernate.jdbc.url";
    private static final String URLCONTROLE               = "hibernate.jdbc.url.controle";
    private static final String TIPOCONEXAOBANCODADOS     = "hibernate.tipoinstalacaobancodados";
    private static final String LOCAL_BD                  = "diretorio.banco";
    private static final String NOME_HOST                 = "hibernate.rede.host";
    /**
     * The keys campo1 and campo2 hold the user name and password in the digit-block form produced
     * by Criptografia.cifrar, never as typed.
     */
    private static final String NOME_USUARIO              = "campo1";
    private static final String SENHA                     = "campo2";
    private static final String PORTA                     = "rede.porta";
    private static final String DIR_BACKUP                = "diretorio.copiaseguranca";
    private static final String DIR_RELATORIO             = "diretorio.report";
    private static final String DIR_AJUDA                 = "diretorio.help";
    private static final String DIR_REMESSA               = "diretorio.remessa";
    private static final String DIR_RETORNO               = "diretorio.retorno";
    private static final String DIR_CONTRATO              = "diretorio.contrato";
    private static final String DIR_EXISTENCIA            = "diretorio.existencia";
    private static final String DIR_GEFIN                 = "diretorio.gefin";
    private static final String DIR_FIREBIRD              = "diretorio.firebird";
    private static final String NOME_ARQUIVO_CONFIGURACAO = "BBGAC.properties";
    private static final String URL_ATUALIZAR_SISTEMA     = "url.atualizar.sistema";
    private static final String URL_BANCO_RESTAURADO      = "url.banco.restaurado";

    /**
     * These plain fields are not properties, so store never writes them; they are set once in the
     * constructor from system properties.
     */
    private String              separadorArquivo          = null;
    private String              dirTemp                   = null;
    private String              dirJava                   = null;
    private String              dirProg                   = null;
    /**
     * Only assigned inside getCaminhoArquivoConfiguracao, so it always equals the bare file name
     * and resolves against whatever base UtilArquivo and FileOutputStream use.
     */
    private String              caminhoArquivoConfiguracao;


    /**
     * Shared instance: created on the first getConfiguracaoProperties call and cleared by
     * removerInstancia.
     */
    private static ConfiguracaoProperties configuracaoProperties = null;

    public static ConfiguracaoProperties getConfiguracaoProperties() {
        if (configuracaoProperties == null) {
            configuracaoProperties = new ConfiguracaoProperties();
        }
        return configuracaoProperties;
    }

    /**
     * Callers still holding the old object keep using it; only later getConfiguracaoProperties
     * calls get a fresh copy, which rereads the file and loses unsaved setProperty changes.
     */
    public static void removerInstancia() {
	configuracaoProperties = null;
    }

    private ConfiguracaoProperties() {
        super();
        setDirJava(System.getProperty("java.home"));
        // Backslashes become forward slashes, so a working directory of C:\app gives C:/app/temp/.
        String s_dirtemp = System.getProperty("user.dir").replaceAll("\\\\", "/") + "/temp/";
        try {
	  // garantirPath creates only the parent of temp.txt, which is the temp directory itself;
	  // temp.txt is not created, and a failure is printed while construction carries on.
	  FileUtils.garantirPath(new File(s_dirtemp + "temp.txt"));
	} catch (IOException e) {
		e.printStackTrace();
	}
        setDirTemp(s_dirtemp);
        // Must run before initialize, because the default branch of carregaPropriedades builds its
        // directory paths with getSeparadorArquivo.
        setSeparadorArquivo(System.getProperty("file.separator"));
        initialize();
    }

    private void initialize() {
        carregaPropriedades();
    }

    /**
     * Like every setter here, null is ignored, so no key can be removed this way, while an empty
     * string is stored as given.
     */
    public void setLocalBD(String LocalBD) {
        if (LocalBD != null) {
            setProperty(LOCAL_BD, LocalBD);
        }
    }

    /*
     * Retorna o Diretorio do arquivo FDB
     */
    public String getLocalBD() {
        // Returns an empty string, not null, when the key is missing.
        return lerPropriedade(LOCAL_BD);
    }


    public String getDirRemessa() {
        return lerPropriedade(DIR_REMESSA);
    }


    public void setDirRemessa(String s_local) {
        if (s_local != null) {
            setProperty(DIR_REMESSA, s_local);
        }
    }


    public void setDirRetorno(String s_local) {
        if (s_local != null) {
            setProperty(DIR_RETORNO, s_local);
        }
    }


    public String getDirRetorno() {
        return lerPropriedade(DIR_RETORNO);
    }


    public String getDirGerFin() {
        return lerPropriedade(DIR_GEFIN);
    }


    public void setDirGerFin(String s_dir) {
        if (s_dir != null) {
            setProperty(DIR_GEFIN, s_dir);
        }
    }


    public String getDirAjuda() {
        return lerPropriedade(DIR_AJUDA);
    }


    public void setDirAjuda(String s_dir) {
        if (s_dir != null) {
            setProperty(DIR_AJUDA, s_dir);
        }
    }


    public String getDirFirebird() {
        return lerPropriedade(DIR_FIREBIRD);
    }


    public void setDirFirebird(String s_dir) {
        if (s_dir != null) {
            setProperty(DIR_FIREBIRD, s_dir);
        }
    }


    public String getDirContrato() {
        return lerPropriedade(DIR_CONTRATO);
    }


    public void setDirContrato(String s_dirContrato) {
        if (s_dirContrato != null) {
            setProperty(DIR_CONTRATO, s_dirContrato);
        }
    }


    public String getDirExistencia() {
        return lerPropriedade(DIR_EXISTENCIA);
    }


    public void setDirExistencia(String s_dirExistencia) {
        if (s_dirExistencia != null) {
            setProperty(DIR_EXISTENCIA, s_dirExistencia);
        }
    }


    public void setDirRelatorio(String s_dirRelat) {
        if (s_dirRelat != null) {
            setProperty(DIR_RELATORIO, s_dirRelat);
        }
    }


    public String getDirRelatorio() {
        // A stored value of rel becomes rel\ on Windows; an empty value stays empty, with no
        // separator added.
        return AdicionaSeparador(lerPropriedade(DIR_RELATORIO));
    }


    public void setDirBackup(String s_dirRelat) {
        if (s_dirRelat != null) {
            setProperty(DIR_BACKUP, s_dirRelat);
        }
    }


    public String getDirBackup() {
        return AdicionaSeparador(lerPropriedade(DIR_BACKUP));
    }


    /**
     * Reads file.separator from the system properties each call rather than the separadorArquivo
     * field; null or empty input is returned unchanged.
     */
    private String AdicionaSeparador(String pasta) {
        if (!UtilString.isVazio(pasta)) {
            String separator = System.getProperties().getProperty("file.separator");
            if (pasta.length() > 0) {
                if (!pasta.endsWith(separator)) {
                    pasta = pasta + separator;
                }
            }
        }
        return pasta;
    }


    public void setNomeUsuario(String s_nomeUsuario) {
        if (s_nomeUsuario != null) {
            // cifrar turns each character into a five-digit block that includes random digits, so
            // saving the same name twice writes different text.
            setProperty(NOME_USUARIO, Criptografia.cifrar(s_nomeUsuario));
        }
    }


    public String getNomeUsuario() {
        // An absent key yields an empty string, which decifrar turns into an empty result because
        // it holds no five-digit block.
        return Criptografia.decifrar(lerPropriedade(NOME_USUARIO));
    }


    public void setSenha(String s_senha) {
        if (s_senha != null) {
            setProperty(SENHA, Criptografia.cifrar(s_senha));
        }
    }


    public String getSenha() {
        return Criptografia.decifrar(lerPropriedade(SENHA));
    }


    public void setNomeHost(String s_nomeHost) {
        if (s_nomeHost != null) {
            setProperty(NOME_HOST, s_nomeHost);
        }
    }


    public String getNomeHost() {
        return lerPropriedade(NOME_HOST);
    }


    public void setUrl(String url) {
        if (url != null) {
            setProperty(URL, url);
        }
    }


    public String getUrl() {
        return lerPropriedade(URL);
    }

    public void setURLAtualizarSistema(String url) {
	if (url != null) {
            setProperty(URL_ATUALIZAR_SISTEMA, url);
        }
    }

    public String getURLAtualizarSistema() {
	return lerPropriedade(URL_ATUALIZAR_SISTEMA);
    }

    public void setUrlControle(String urlcontrole) {
        if (urlcontrole != null) {
            setProperty(URLCONTROLE, urlcontrole);
        }
    }


    public String getUrlControle() {
        return lerPropriedade(URLCONTROLE);
    }

    public void setTipoInstalacaoBancoDados(String tipoinstalacaobancodados) {
        if (tipoinstalacaobancodados != null) {
            setProperty(TIPOCONEXAOBANCODADOS, tipoinstalacaobancodados);
        }
    }


    public String getTipoInstalacaoBancoDados() {
        // Falls back to "1" when the key is absent; in salvaPropriedades any value other than 0
        // takes the local-file branch.
        return lerPropriedade(TIPOCONEXAOBANCODADOS, "1");
    }


    public void setDriver(String driver) {
        if (driver != null) {
            setProperty(DRIVER, driver);
        }
    }


    public String getDriver() {
        return lerPropriedade(DRIVER);
    }


    public String getPorta() {
        return lerPropriedade(PORTA);
    }


    public void setPorta(String porta) {
        if (porta != null) {
            setProperty(PORTA, porta);
        }
    }


    public void setDialect(String s_dialect) {
        if (s_dialect != null) {
            setProperty(DIALECT, s_dialect);
        }
    }


    public void setPoolSize(String s_pool) {
        if (s_pool != null) {
            setProperty(POOL_SIZE, s_pool);
        }
    }


    public void setShowSql(String s_show) {
        if (s_show != null) {
            setProperty(SHOW_SQL, s_show);
        }
    }


    public void setStatistics(String s_st) {
        if (s_st != null) {
            setProperty(STATISTICS, s_st);
        }
    }


    public void setProvider(String s_pro) {
        if (s_pro != null) {
            setProperty(PROVIDER, s_pro);
        }
    }

    public String getBancoRestaurar() {
	return lerPropriedade(URL_BANCO_RESTAURADO);
    }

    public void setBancoRestaurar(String urlBanco) {
	if (urlBanco != null) {
	    setProperty(URL_BANCO_RESTAURADO, urlBanco);
	}
    }

    /**
     * Any exception while opening or loading sends control to the defaults, which cover only user,
     * password, host, port and the transfer folders; keys such as the database directory or the
     * report folder stay absent and read back as empty strings.
     */
    public void carregaPropriedades() {
        try {
            InputStream stream = getInputStream();
            load(stream);
        }
        catch (Exception e) {
            UtilLog.getLog().debug(e);
            // With a backslash separator this gives the relative prefix BancoBrasil\BBTransf\, to
            // which each folder name is appended.
            String transf = "BancoBrasil" + getSeparadorArquivo() + "BBTransf" + getSeparadorArquivo();
            String[] s = {
                NOME_USUARIO, "SYSDBA"
                , SENHA, "masterkey"
                , NOME_HOST, "localhost"
                , PORTA, "3060"
                , DIR_REMESSA, transf + "Remessa"
                , DIR_RETORNO, transf + "Retorno"
                , DIR_CONTRATO, transf + "Contrato"
                , DIR_EXISTENCIA, transf + "Existencia"
                , DIR_GEFIN, "BancoBrasil" + getSeparadorArquivo() + "officePLUGIN"
                          };
            // Walks the array as key/value pairs; the length minus one bound keeps an odd trailing
            // key from indexing past the end.
            for (int i = 0; i < s.length - 1; i += 2) {
                setProperty(s[i], s[i + 1]);
            }
            s = null;
        }

    }

    private InputStream getInputStream() {
	return UtilArquivo.getInputStream(getCaminhoArquivoConfiguracao());
    }


    /**
     * Positions are fixed: user, decoded password, host, port, database directory, report, help,
     * remessa, retorno, contrato, existencia and gefin, twelve entries in all.
     */
    public String[] getPropInfo() {
        String info[] = {getNomeUsuario(), getSenha(), getNomeHost(), getPorta(),
                getLocalBD(), getDirRelatorio(), getDirAjuda(), getDirRemessa(), getDirRetorno(),
                getDirContrato(), getDirExistencia(), getDirGerFin()
                        };
        return info;
    }


    /**
     * Same order as getPropInfo but without the existencia directory, so it has eleven entries,
     * and every index after contrato shifts down by one.
     */
    public String[] getPropInfoInic() {
        String info[] = {
                getNomeUsuario(), getSenha(), getNomeHost(), getPorta(), getLocalBD(),
                getDirRelatorio(), getDirAjuda(), getDirRemessa(), getDirRetorno(),
                getDirContrato(), getDirGerFin()
                        };
        return info;
    }


    public void salvaPropriedades() throws BBException {
        try {

     		String portaBancoDados = "";

     		// The embedded host takes no port segment, giving jdbc:firebirdsql:embedded: followed
     		// by the database part.
     		if (!("embedded".equals(getNomeHost()))) {
     			portaBancoDados = "/" + getPorta();
     		}

            // With host localhost and port 3060 both prefixes become
            // jdbc:firebirdsql:localhost/3060: before the database name is appended.
            String s_url = "jdbc:firebirdsql:" + getNomeHost() + portaBancoDados + ":";
            String s_urlcontrole = "jdbc:firebirdsql:" + getNomeHost() + portaBancoDados + ":";

            // Type 0 appends the names BBGACA and BBGACC; otherwise a database directory of
            // C:\dados gives ...:C:\dados\BBGACA.FDB, always joined with a backslash.
            if (Util.parseInt(getTipoInstalacaoBancoDados()) == 0) { //Tipo 0=Instalacao do BD no servidor, 1=Instalacao do BD no proprio micro
                s_url += "BBGACA"; // BBGACA e BBGACC nomes banco desenvolvido em firebird
                s_urlcontrole += "BBGACC";
            }
            else {
                s_url += getLocalBD() + "\\" + "BBGACA.FDB";
                s_urlcontrole += getLocalBD() + "\\" + "BBGACC.FDB";
            }

            // These overwrite whatever setUrl and setUrlControle stored, so those values do not
            // survive a save.
            setProperty(URL, s_url);
            setProperty(URLCONTROLE, s_urlcontrole);

            FileOutputStream stream = new FileOutputStream(getCaminhoArquivoConfiguracao());
            store(stream, "Arquivo de Configuração");
            stream = null;

        }
        catch (Exception e) {
            // Any failure, whether in building the URLs or in writing the file, reaches callers
            // only as a BBException carrying the text from UtilMensagem.
            throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
        }
    }



    public String getSeparadorArquivo() {
        return separadorArquivo;
    }

    public void setSeparadorArquivo(String separador) {
        this.separadorArquivo = separador;
    }

    public String getDirTemp() {
        return dirTemp;
    }

    public void setDirTemp(String dir) {
        this.dirTemp = dir;
    }

    public String getDirJava() {
        return dirJava;
    }

    public void setDirJava(String dir) {
        this.dirJava = dir;
    }

    public String getDirProg() {
        // Recomputed from user.dir on every call, with backslashes turned into forward slashes;
        // the field only caches the last result.
        dirProg = System.getProperty("user.dir").replaceAll("\\\\", "/");
        return dirProg;
    }

    /**
     * @return o caminhoArquivoConfiguracao.
     */
    public String getCaminhoArquivoConfiguracao() {
        if (caminhoArquivoConfiguracao == null) {
            caminhoArquivoConfiguracao = NOME_ARQUIVO_CONFIGURACAO;
        }

        return caminhoArquivoConfiguracao;
    }

    /**
	 * @return Returns the dIR_EXISTENCIA.
	 */
	public static String getDIR_EXISTENCIA() {
		// Returns the key name itself, not the configured directory.
		return DIR_EXISTENCIA;
	}

	private String lerPropriedade(String s_Chave) {
	    return lerPropriedade(s_Chave, "");
    }

	/**
	 * The fallback is returned only when the key is absent; a stored empty string is returned as
	 * it is.
	 */
	private String lerPropriedade(String s_Chave, String valorNulo) {
	    String s_valor = getProperty(s_Chave);
	    if (s_valor == null) {
	        return valorNulo;
	    }
	    return s_valor;
    }

	public boolean arquivoEncontradoNormal() {
		boolean result = false;
		try {
			// Looks the file up as a classpath resource at the root, not at the path used by load
			// and store.
			java.net.URL recurso = this.getClass().getResource("/" + getCaminhoArquivoConfiguracao());
			File file = recurso == null ? null : new File(recurso.toURI());
			// True only when the resource resolves to an existing, writable plain file; an absent
			// resource or a URI syntax error gives false.
			if (file != null && file.exists() && file.canWrite()) {
				result = true;
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}
}
