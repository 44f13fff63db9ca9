/*
 * Abstract base for one identification option: a subclass fixes its Integer code through the
 * protected setter and implements three hooks that act on a BasicInternalFrame.
 */
package br.com.bb.plugins.gac.util.swing.componente.radiobutton;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;

public abstract class FormaIdentificacao {

    public static final String TITULOPOPUP = "TITULOPOPUP";
    private Integer codigo;

    public Integer getCodigo(){
        return this.codigo;
    }

    /**
     * Operacao que indica a alteracao da forma de identificacao
     * @param formulario
     */
    public abstract void alteraFormaDeIdentificacao(BasicInternalFrame formulario);

    /**
     * @param codigo the codigo to set
     */
    protected void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public abstract void definaAListaNoContexto(BasicInternalFrame formulario);
    public abstract void atualizaFormaIdentificacao(BasicInternalFrame formulario);

    /**
     * Accepts every frame unless a subclass overrides it.
     */
    public boolean valida(BasicInternalFrame frame) {
        return true;
    }

    /**
     * Does nothing by default; subclasses override it to set a popup title.
     */
    public void definaTituloDoPopup(BasicInternalFrame frame) {}
}
