package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.EnviarRemessaGefinTODecorator;

/**
 * Action Form do Pedido de Envio de Remessa Gefin.
 */
public class AcessarAplicativosGefinForm extends PluginFormAbstrato {

    private EnviarRemessaGefinTODecorator remessaGefinTODecorator;
    
    private String mensagem;

    /**
     * @return the remessaGefinTODecorator
     */
    public EnviarRemessaGefinTODecorator getRemessaGefinTODecorator() {
        // Created lazily, so the getter never returns an unset decorator; a value put in through
        // the setter is kept.
        if(!isReferencia(remessaGefinTODecorator)) {
            // The new decorator is stored in the field, so later calls return the same object
            // until the setter replaces it.
            remessaGefinTODecorator = getTOFactory().novoEnviarRemessaGefinTODecorator();
        }
        return remessaGefinTODecorator;
    }

    /**
     * @param remessaGefinTODecorator the remessaGefinTODecorator to set
     */
    public void setRemessaGefinTODecorator(final EnviarRemessaGefinTODecorator remessaGefinTODecorator) {
        // Setting null does not stick, because the next get call builds a new decorator.
        this.remessaGefinTODecorator = remessaGefinTODecorator;
    }

    /**
     * @return the mensagem
     */
    public String getMensagem() {
        // Unlike the decorator, the message has no default and is null until set.
        return mensagem;
    }

    /**
     * @param mensagem the mensagem to set
     */
    public void setMensagem(final String mensagem) {
        this.mensagem = mensagem;
    }

}
