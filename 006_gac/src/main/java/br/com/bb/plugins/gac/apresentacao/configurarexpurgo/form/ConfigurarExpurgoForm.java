/*
 * Keeps the state of the purge configuration screen: one ServicoTO that the text setters write
 * into, three segment flags, the list of installed applications and a map of configurations by
 * key. Retention days and execution frequency arrive as strings, are trimmed and turned into
 * integers, and blank input becomes 0. The ServicoTO is created lazily, and whichever getter first
 * runs while it is null decides the object. The no-argument getter makes a new one from the TO
 * factory, while the keyed getter takes it from the configuration map.
 */
package br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.jalvedor.generico.string.UtilString;

import java.util.HashMap;
import java.util.List;

public class ConfigurarExpurgoForm extends PluginFormAbstrato {
    /**
     * Shared target of every identifier and day setter and getter below; it stays null until one
     * of the getServicoTO variants or the setter fills it.
     */
    private ServicoTO servicoTO = null;

    private List<ServicoTO> aplicativosInstalados;

    private HashMap<String, ServicoTO> configuracaoExpurgo;

    private boolean pagamento;

    private boolean recebimento;

    private boolean servico;

    public ServicoTO getServicoTO() {
        if (this.servicoTO == null) {
            this.servicoTO = getTOFactory().novoServicoTO();
        }
        return this.servicoTO;
    }

    /**
     * The key matters only while the field is null; once filled, any key returns the same object.
     * If the map has no entry for the key, the field stays null and the next call tries again.
     */
    public ServicoTO getServicoTO(String key) {
        if (this.servicoTO == null) {
            this.servicoTO = getConfiguracaoExpurgo().get(key);
        }
        return this.servicoTO;
    }

    public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }

    public void setIdentificadorServico(String textoIdentificadorServico) {
        getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
    }

    public String getIdentificadorServico() {
        return getServicoTO().getTextoIdentificadorServico();
    }

    /**
     * Trimming first means "  " and "" both store 0, while " 30 " stores 30; text that is not a
     * whole number makes the Integer constructor throw NumberFormatException.
     */
    public void setDias(String dias) {
        dias = UtilString.trim(dias);
        if (!UtilString.isVazio(dias)) {
            getServicoTO().setNumeroDiasRetencaoDados(new Integer(dias));
        }
        else {
            getServicoTO().setNumeroDiasRetencaoDados(0);
        }
    }

    public int getDias() {
        return getServicoTO().getNumeroDiasRetencaoDados();
    }

    /**
     * Same parsing as setDias, but the result goes to the purge frequency, so a blank field stores
     * 0.
     */
    public void setDiasExecucao(String diasExecucao) {
        diasExecucao = UtilString.trim(diasExecucao);
        if (!UtilString.isVazio(diasExecucao)) {
            getServicoTO().setNumeroFrequenciaExpurgo(new Integer(diasExecucao));
        }
        else {
            getServicoTO().setNumeroFrequenciaExpurgo(new Integer(0));
        }
    }

    public int getDiasExecucao() {
        return getServicoTO().getNumeroFrequenciaExpurgo();
    }

    /**
     * No validators are registered, so this form adds no checks of its own.
     */
    @Override
    protected void doCarregarValidadores() {
    }

    public boolean isPagamento() {
        return pagamento;
    }

    public void setPagamento(boolean pagamento) {
        this.pagamento = pagamento;
    }

    public boolean isRecebimento() {
        return recebimento;
    }

    public void setRecebimento(boolean recebimento) {
        this.recebimento = recebimento;
    }

    public boolean isServico() {
        return servico;
    }

    public void setServico(boolean servico) {
        this.servico = servico;
    }

    public List<ServicoTO> getAplicativosInstalados() {
        return aplicativosInstalados;
    }

    public HashMap<String, ServicoTO> getConfiguracaoExpurgo() {
        return configuracaoExpurgo;
    }

    public void setConfiguracaoExpurgo(HashMap<String, ServicoTO> cfg) {
        this.configuracaoExpurgo = cfg;
    }

    public void setAplicativosInstalados(List<ServicoTO> aplicativosInstalados) {
        this.aplicativosInstalados = aplicativosInstalados;
    }
}
