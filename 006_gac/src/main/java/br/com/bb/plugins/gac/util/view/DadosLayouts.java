/*
 * Adapts one LeiauteTO to a table row of three columns, reading every value from the wrapped TO on
 * each call, so setLeiauteTO changes the row at once.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosLayouts extends IObjectTableModel {
    private LeiauteTO leiauteTO;

    public DadosLayouts(LeiauteTO leiauteTO) {
        this.leiauteTO = leiauteTO;
    }

    /**
     * Column 1 joins the layout type description and operation type text: "A" and "B" give "A -
     * B"; columns past 2 give null.
     */
    public Object getColumn(int column) {
        switch (column) {
            case 0:
                return getTextoDescricaoLeiaute();
            case 1:
                return getTipoLeiauteTO().getTextoDescricaoTipoLeiaute() + " - " + getLeiauteTO().getTextoTipoOperacao();
            case 2:
                return getNumeroTamanhoRegistro();
            default:
                return null;
        }
    }

    public LeiauteTO getLeiauteTO() {
        return leiauteTO;
    }

    public void setLeiauteTO(LeiauteTO leiauteTO) {
        this.leiauteTO = leiauteTO;
    }

    public Integer getNumeroTamanhoRegistro() {
        return getLeiauteTO().getNumeroTamanhoRegistro();
    }

    public TipoLeiauteTO getTipoLeiauteTO() {
        return getLeiauteTO().getTipoLeiauteTO();
    }

    public String getTextoDescricaoLeiaute() {
        return getLeiauteTO().getTextoDescricaoLeiaute();
    }

    public PluginTOAbstrato getTO() {
        return getLeiauteTO();
    }
}
