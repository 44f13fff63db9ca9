/*
 * Holds the database connection settings edited on screen, converts them to and from
 * ConfigurarBancoDadosBO, and builds the control database JDBC URL. The setters encipher the user
 * name and password in their fields, and the getters decipher them, so the BO built by
 * getConfigurarBancoDadosBO receives plain values. The share type in tipoCompartilhamento decides
 * which fields validation requires and how the URL is formed. Type 0 points at a server port,
 * while other values use a folder path.
 */
package br.com.bb.plugins.gac.apresentacao.configurarbancodados.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.business.ConfigurarBancoDadosBO;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.cdbb.util.Util;

public class ConfigurarBancoDadosForm extends PluginFormAbstrato {

    /**
     * Kept as text and read through Util.parseInt wherever it is compared; the getter substitutes
     * an empty string for null.
     */
    private String tipoCompartilhamento = null;

    private String nomeIPServidor = null;

    private String pastaBancoDados = null;

    private String nomeUsuarioBancoDados = null;

    /**
     * Holds the enciphered form of the password, never the plain text; nomeUsuarioBancoDados works
     * the same way.
     */
    private String senhaBancoDados = null;

    private String portaTCPBancoDados = null;

    private String pastaCopiaSeguranca = null;

    /**
     * Rules are chosen from tipoCompartilhamento as it stands when this runs, so it must be set
     * first. Type 1 requires the database folder and the backup folder. Any other type requires
     * the server name plus the adicinarValidadorSemBarraInvertidaNoInicio check, and only type 0
     * also requires the TCP port. User and password are required in every case.
     */
    protected void doCarregarValidadores() {
        if (Util.parseInt(getTipoCompartilhamento()) == 1) {
            adicionarValidadorDeObrigatoriedadeParaString("pastaBancoDados",
                    "Localização do Arquivo do Banco de Dados");
        } else {
            adicionarValidadorDeObrigatoriedadeParaString("nomeIPServidor",
                    "Nome ou IP do Servidor do Banco de Dados");
            adicinarValidadorSemBarraInvertidaNoInicio("nomeIPServidor",
            "erro por causa da barra");
        }

        adicionarValidadorDeObrigatoriedadeParaString("nomeUsuarioBancoDados",
                "Usuário do Banco de Dados");

        adicionarValidadorDeObrigatoriedadeParaString("senhaBancoDados",
                "Senha do Usuário do Banco de Dados");

        if (Util.parseInt(getTipoCompartilhamento()) == 0) {
            adicionarValidadorDeObrigatoriedadeParaString("portaTCPBancoDados",
                    "Porta TCP usada para acesso do Banco de Dados");
        }

        if (Util.parseInt(getTipoCompartilhamento()) == 1) {
            adicionarValidadorDeObrigatoriedadeParaString("pastaCopiaSeguranca",
                    "Pasta da Cópia de Segurança do Banco de Dados");
        }

    }

    public String getNomeIPServidor() {
        return nomeIPServidor;
    }

    public void setNomeIPServidor(String nomeIPServidor) {
        this.nomeIPServidor = nomeIPServidor;
    }

    /**
     * Deciphers on every read; null yields an empty string without calling Criptografia.
     */
    public String getNomeUsuarioBancoDados() {
        if (nomeUsuarioBancoDados == null) {
            return "";
        }
        return Criptografia.decifrar(nomeUsuarioBancoDados);
    }

    public void setNomeUsuarioBancoDados(String nomeUsuarioBancoDados) {
        // Enciphers at once, so the field never keeps the plain name; getConfigurarBancoDadosBO
        // later deciphers it back through the getter.
        this.nomeUsuarioBancoDados = Criptografia.cifrar(nomeUsuarioBancoDados);
    }

    public String getPastaBancoDados() {
        if (pastaBancoDados == null) {
            return "";
        }
        return pastaBancoDados;
    }

    public void setPastaBancoDados(String pastaBancoDados) {
        this.pastaBancoDados = pastaBancoDados;
    }

    public String getPastaCopiaSeguranca() {
        if (pastaCopiaSeguranca == null) {
            return "";
        }
        return pastaCopiaSeguranca;
    }

    public void setPastaCopiaSeguranca(String portaCopiaSeguranca) {
        this.pastaCopiaSeguranca = portaCopiaSeguranca;
    }

    public String getPortaTCPBancoDados() {
        if (portaTCPBancoDados == null) {
            return "";
        }
        return portaTCPBancoDados;
    }

    public void setPortaTCPBancoDados(String portaTCPBancoDados) {
        this.portaTCPBancoDados = portaTCPBancoDados;
    }

    public String getSenhaBancoDados() {
        if (senhaBancoDados == null) {
            return "";
        }
        return Criptografia.decifrar(senhaBancoDados);
    }

    public void setSenhaBancoDados(String senhaBancoDados) {
        this.senhaBancoDados = Criptografia.cifrar(senhaBancoDados);
    }

    public String getTipoCompartilhamento() {
        if (tipoCompartilhamento == null) {
            return "";
        }
        return tipoCompartilhamento;
    }

    public void setTipoCompartilhamento(String tipoCompartilhamento) {
        this.tipoCompartilhamento = tipoCompartilhamento;
    }

    /**
     * Copies every BO value through the setters, so user and password are enciphered on the way
     * in.
     */
    public void setConfigurarBancoDadosBO(
            ConfigurarBancoDadosBO configurarBancoDadosBO) {
        setTipoCompartilhamento(configurarBancoDadosBO
                .getTipoCompartilhamento());
        setNomeIPServidor(configurarBancoDadosBO.getNomeIPServidor());
        setPastaBancoDados(configurarBancoDadosBO.getPastaBancoDados());
        setNomeUsuarioBancoDados(configurarBancoDadosBO
                .getNomeUsuarioBancoDados());
        setSenhaBancoDados(configurarBancoDadosBO.getSenhaBancoDados());
        setPortaTCPBancoDados(configurarBancoDadosBO.getPortaTCPBancoDados());
        setPastaCopiaSeguranca(configurarBancoDadosBO
                .getPastaCopiaSeguranca());
    }

    /**
     * Builds a new BO from the getters on each call. User and password arrive deciphered, and null
     * folder, port and share type arrive as empty strings. A null server name stays null, because
     * its getter has no null check.
     */
    public ConfigurarBancoDadosBO getConfigurarBancoDadosBO() {
        final ConfigurarBancoDadosBO configurarBancoDadosBO = new ConfigurarBancoDadosBO();

        configurarBancoDadosBO.setTipoCompartilhamento(getTipoCompartilhamento());
        configurarBancoDadosBO.setNomeIPServidor(getNomeIPServidor());
        configurarBancoDadosBO.setPastaBancoDados(getPastaBancoDados());
        configurarBancoDadosBO.setNomeUsuarioBancoDados(getNomeUsuarioBancoDados());
        configurarBancoDadosBO.setSenhaBancoDados(getSenhaBancoDados());
        configurarBancoDadosBO.setPortaTCPBancoDados(getPortaTCPBancoDados());
        configurarBancoDadosBO.setPastaCopiaSeguranca(getPastaCopiaSeguranca());

        return configurarBancoDadosBO;
    }

    /**
     * Retorna a url de acesso ao banco de controle (BBGACC).
     * 
     * @return URL do banco de controle
     */
    public String getUrlBancoControle() {
        // Type 0 gives a server URL, e.g. host "srv" becomes jdbc:firebirdsql:srv/3050:BBGACC;
        // otherwise e.g. host "srv" and folder "/db" give jdbc:firebirdsql:srv:/db/BBGACC.FDB.
        String s_urlcontrole = "jdbc:firebirdsql:" + getNomeIPServidor();

        if (Util.parseInt(getTipoCompartilhamento()) == 0) {
            s_urlcontrole +=  "/3050:" + "BBGACC";
        } else {
            s_urlcontrole += ":" + getPastaBancoDados() + "/" + "BBGACC.FDB";
        }

        return s_urlcontrole;
    }

}
