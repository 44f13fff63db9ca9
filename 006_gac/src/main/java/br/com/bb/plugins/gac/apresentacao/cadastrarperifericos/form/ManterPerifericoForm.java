/*
 * Holds peripheral connection settings for the screen by delegating every property to one
 * PerifericoTODecorator, and registers the rules that check them. The decorator is created lazily,
 * so each getter and setter works even before a load action supplies one through
 * setPerifericoTODecorator. A later set replaces the decorator and drops edits made on the earlier
 * one. Validation requires all six properties and adds one file check.
 */
package br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.util.validadores.ValidadorArquivoPeriferico;

public class ManterPerifericoForm extends PluginFormAbstrato {

    /**
     * Null until first read or until set; all access goes through getPerifericoTODecorator, so no
     * delegate ever sees it null.
     */
    private PerifericoTODecorator perifericoTODecorator;

    public PerifericoTODecorator getPerifericoTODecorator() {
        if (perifericoTODecorator == null) {
            perifericoTODecorator = new PerifericoTODecorator();
        }
        return perifericoTODecorator;
    }

    /**
     * Accepts null, in which case the next read builds a new decorator.
     */
    public void setPerifericoTODecorator(PerifericoTODecorator perifericoTODecorator) {
        this.perifericoTODecorator = perifericoTODecorator;
    }

    public String getParidade() {
        return getPerifericoTODecorator().getParidade();
    }

    public String getPortaComunicacao() {
        return getPerifericoTODecorator().getPortaComunicacao();
    }

    public String getProtocolo() {
        return getPerifericoTODecorator().getProtocolo();
    }

    public String getStopBits() {
        return getPerifericoTODecorator().getStopBits();
    }

    public String getTamanhoPalavra() {
        return getPerifericoTODecorator().getTamanhoPalavra();
    }

    public String getVelocidade() {
        return getPerifericoTODecorator().getVelocidade();
    }

    public void setParidade(String paridade) {
        getPerifericoTODecorator().setParidade(paridade);
    }

    public void setPortaComunicacao(String portaComunicacao) {
        getPerifericoTODecorator().setPortaComunicacao(portaComunicacao);
    }

    public void setProtocolo(String protocolo) {
        getPerifericoTODecorator().setProtocolo(protocolo);
    }

    public void setStopBits(String stopBits) {
        getPerifericoTODecorator().setStopBits(stopBits);
    }

    public void setTamanhoPalavra(String tamanhoPalavra) {
        getPerifericoTODecorator().setTamanhoPalavra(tamanhoPalavra);
    }

    public void setVelocidade(String velocidade) {
        getPerifericoTODecorator().setVelocidade(velocidade);
    }

    @Override
    protected void doCarregarValidadores() {
        // The first argument matches a property of this form, as in the getPortaComunicacao and
        // setPortaComunicacao pair; the second is its readable label.
        adicionarValidadorDeObrigatoriedadeParaObjeto("portaComunicacao", "Porta de comunicação");
        adicionarValidadorDeObrigatoriedadeParaObjeto("velocidade", "Velocidade");
        adicionarValidadorDeObrigatoriedadeParaObjeto("tamanhoPalavra", "Tamanho Palavra");
        adicionarValidadorDeObrigatoriedadeParaObjeto("stopBits", "StopBits");
        adicionarValidadorDeObrigatoriedadeParaObjeto("paridade", "Paridade");
        // Protocolo is required here whatever peripheral model is in use, despite the model named
        // in its label.
        adicionarValidadorDeObrigatoriedadeParaObjeto("protocolo", "Protocolo (somente modelo LCB1010)");
        // Unlike the per-field checks above, ValidadorArquivoPeriferico is registered with an
        // empty property key, and its message is MI051.
        adicionarValidador(new ValidadorArquivoPeriferico(), "", getUtilMensagem().getMensagem("MI051"));
    }

}
