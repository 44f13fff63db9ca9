/*
 * Each instance is one row of a seven-column table of debit receipts: either a receipt row backed
 * by a RecebimentoDebitoTO, or a total or subtotal row carrying fixed text. getColumn reads every
 * cell from mapaValores. Receipt rows build that map from the TO on first access; total rows get
 * it ready-made from their constructor, which also sets itemTotal. The itemTotal flag makes
 * getDataDebito and getValorDebito read the map instead of walking the TO, which total rows do not
 * have.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.fabrica.DataFactory;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class IObjectRecebimentoRetorno extends IObjectTableModel {
    
    private RecebimentoDebitoTO recebimento;
    /**
     * Cell text by column index: 0 date, 1 convênio number, 2 name, 3 agency, 4 account, 5 amount,
     * 6 situation text.
     */
    private Map<Integer, String> mapaValores;
    private boolean itemTotal = false;

    /**
     * Grand-total row, for example "TOTAL" in column 0 and "R$ " plus the formatted sum in column
     * 5, with the other columns empty. The single-argument formatar call takes no precision
     * argument, unlike receipt rows.
     */
    public IObjectRecebimentoRetorno(BigDecimal totalrecebimentos) {
        Map<Integer, String> mapa = new HashMap<>();
        mapa.put(0, "TOTAL");
        mapa.put(1, "");
        mapa.put(2, "");
        mapa.put(3, "");
        mapa.put(4, "");
        mapa.put(5, "R$ " + UtilFormatadorDeReal.formatar(totalrecebimentos));
        mapa.put(6, "");
        this.setMapaValores(mapa);
        this.setItemTotal(true);
    }

    public IObjectRecebimentoRetorno() {
        super();
    }

    /**
     * Receipt row: the map stays null until getMapaValores first runs, so nothing is read from the
     * TO here.
     */
    public IObjectRecebimentoRetorno(RecebimentoDebitoTO categoria) {
        this.recebimento = categoria;
    }

    /**
     * Subtotal row, laid out like the grand total but with the sublist name in column 0 in place
     * of "TOTAL".
     */
    public IObjectRecebimentoRetorno(String nomeSublista, BigDecimal somatoriaSublista) {
        Map<Integer, String> mapa = new HashMap<>();
        mapa.put(0, nomeSublista);
        mapa.put(1, "");
        mapa.put(2, "");
        mapa.put(3, "");
        mapa.put(4, "");
        mapa.put(5, "R$ " + UtilFormatadorDeReal.formatar(somatoriaSublista));
        mapa.put(6, "");
        this.setMapaValores(mapa);
        this.setItemTotal(true);
    }

    @Override
    public String getColumn(int column) {
        // Column indexes outside 0 to 6 have no key, so HashMap.get returns null for them.
        return this.getMapaValores().get(column);
    }

    public Map<Integer, String> getMapaValores() {
        // Built once and then cached, so a later setRecebimento does not change text already read.
        // Every getter used below walks the nested TO chain from recebimento.
        if (mapaValores == null) {
            mapaValores = new HashMap<>();
            mapaValores.put(0, getDataDebito());
            mapaValores.put(1, getNumeroConvenio());
            mapaValores.put(2, getTextoNome());
            mapaValores.put(3, this.getAgencia());
            mapaValores.put(4, this.getConta());
            mapaValores.put(5, this.getValorDebito());
            mapaValores.put(6, this.getTextoSituacaoIdentificador());
        }
        return this.mapaValores;
    }


    /**
     * Total and subtotal rows have no recebimento, so this returns null for them.
     */
    public PluginTOAbstrato getTO() {
        return this.getRecebimento();
    }

    public RecebimentoDebitoTO getRecebimento() {
        return recebimento;
    }

    public void setRecebimento(RecebimentoDebitoTO recebimento) {
        this.recebimento = recebimento;
    }

    public String getConta() {
        // Account number and check digit joined with "-", with no blank check on the digit, unlike
        // getAgencia.
        return this.getRecebimento().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente()
                + "-" + this.getRecebimento().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();
    }

    public String getAgencia() {
        Integer numeroAgencia = this.getRecebimento().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
                .getId().getCodigoAgencia();
        Character digitoVerificador = this.getRecebimento().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
                .getDigitoVerificadorAgencia();
        String retorno = String.valueOf(numeroAgencia);
        // The suffix is added only when a non-blank check digit exists: agency 1234 with digit 'X'
        // gives "1234-X", and with ' ' or null it gives "1234".
        if (digitoVerificador != null && digitoVerificador.toString().trim().length() > 0) {
            retorno += "-" + digitoVerificador;
        }
        return retorno;
    }

    public String getDataDebito() {
        if (this.isItemTotal()) {
            // For total rows column 0 holds the label, for example "TOTAL", not a date.
            return this.getMapaValores().get(0);
        } else {
            SimpleDateFormat dateFormat = DataFactory.getInstance().novoSimpleDateFormat("dd/MM/yyyy");
            // A receipt with no date shows an empty cell rather than failing in the formatter.
            if (this.getRecebimento().getDataRecebimento() == null) {
                return "";
            } else {
                return dateFormat.format(this.getRecebimento().getDataRecebimento());
            }
        }
    }

    public String getNumeroConvenio() {
        return UtilConversorDeInteger.converterParaString(this.getRecebimento().getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getId().getNumeroConvenio());
    }

    public String getTextoNome() {
        return this.getRecebimento().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO().getTextoNome();
    }

    public String getTextoSituacaoIdentificador() {
        return this.getRecebimento().getSituacaoRecebimentoTO().getTextoDescricao();
    }

    public String getValorDebito() {
        if (this.isItemTotal()) {
            // Total rows already hold the "R$ " text in column 5.
            return this.getColumn(5);
        } else {
            // Receipt amounts pass precision argument 2 to the formatter, with the same "R$ "
            // prefix as total rows.
            return "R$ " + UtilFormatadorDeReal.formatar(this.getRecebimento().getValorRecebimento(), 2);
        }
    }

    public void setMapaValores(Map<Integer, String> mapaValores) {
        this.mapaValores = mapaValores;
    }

    public boolean isItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(boolean itemTotal) {
        this.itemTotal = itemTotal;
    }

}
