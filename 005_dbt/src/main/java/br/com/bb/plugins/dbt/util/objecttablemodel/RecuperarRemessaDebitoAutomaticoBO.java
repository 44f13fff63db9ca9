/*
 * Row of a table listing debit remittances: five values stored from the constructor and handed to
 * the table by column index. No TO backs the row, so getTO gives null.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.sql.Date;

public class RecuperarRemessaDebitoAutomaticoBO extends IObjectTableModel {

    private int numeroRemessa;
    private Date dataRemessa;
    private int numeroConvenio;
    /**
     * The field is named valoRemessa, and the constructor fills it from its parameter
     * valorRemessa.
     */
    private double valoRemessa;
    private String nomeArquivo;
    
    public RecuperarRemessaDebitoAutomaticoBO(int numeroRemessa, Date dataRemessa, int numeroConvenio, 
            double valorRemessa, String nomeArquivo ) {
        this.numeroRemessa = numeroRemessa;
        this.dataRemessa = dataRemessa;
        this.numeroConvenio = numeroConvenio;
        this.valoRemessa = valorRemessa;
        this.nomeArquivo = nomeArquivo;
    }
    
    public Date getDataRemessa() {
        return dataRemessa;
    }
    public void setDataRemessa(Date dataRemessa) {
        this.dataRemessa = dataRemessa;
    }
    public String getNomeArquivo() {
        return nomeArquivo;
    }
    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }
    public int getNumeroConvenio() {
        return numeroConvenio;
    }
    public void setNumeroConvenio(int numeroConvenio) {
        this.numeroConvenio = numeroConvenio;
    }
    public int getNumeroRemessa() {
        return numeroRemessa;
    }
    public void setNumeroRemessa(int numeroRemessa) {
        this.numeroRemessa = numeroRemessa;
    }
    public double getValoRemessa() {
        return valoRemessa;
    }
    public void setValoRemessa(double valoRemessa) {
        this.valoRemessa = valoRemessa;
    }
    
    @Override
    public Object getColumn(int column) {
        // The int and double fields are autoboxed to Integer and Double. Column 1 returns the
        // java.sql.Date itself, so any formatting is left to the table. Any index other than 0 to
        // 4 yields null.
        switch (column) {
        case 0:
            return getNumeroRemessa();
        case 1: 
            return getDataRemessa();
        case 2:
            return getNumeroConvenio();
        case 3:
            return getValoRemessa();
        case 4:
            return getNomeArquivo();
        default:
            return null;
        }
    }

    public PluginTOAbstrato getTO() {
        // The row has no TO behind it.
        return null;
    }

}
