package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.objecttablemodel.GerarRemessaBO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.util.List;

import net.sf.jasperreports.view.JasperViewer;

/**
 * ListaDados: Dados com informacoes dos clientes para compor a remessa 
 * gerarRemessaBO: Regras de negocio referentes a geracao da remessa 
 * nomeColunas: Nome das colunas onde ficam os lancamentos na tela 
 * tamanhoColunas: Tamanho das colunas onde ficam os lancamentos na tela 
 * alinhamentoColunas: Alinhamento das colunas onde ficam os lancamentos na tela 
 * valorTotalLancamentos: Valor total dos lancamentos 
 * lancamentosSelecionados: Lancamentos selecionados para dar 
 * prosseguimento ao processamento 
 * listaRelatorio: Informacoes p/ o relatorio 
 * jasperViewer: Reporte Jasper com as informacoes da remessa 
 * remessaTODecorator: Dados com informacoes para compor a remessa
 */
public class GerarRemessaNegocioDecorator {

    /**
     * Raw list. The element type is not checked here, so callers must agree on what they put in.
     */
    private List listaDados;

    private GerarRemessaBO gerarRemessaBO;

    /**
     * Column names, sizes and alignments are parallel arrays, one entry per column, so their
     * lengths should match.
     */
    private String[] nomeColunas;

    private int[] tamanhoColunas;

    private int[] alinhamentoColunas;

    /**
     * Total starts at 0 and is kept as a double. Nothing here recomputes it from the selected
     * entries.
     */
    private double valorTotalLancamentos = 0;

    /**
     * Null until set, not empty. Callers must check for null before iterating.
     */
    private List<IObjectTableModel> lancamentosSelecionados = null;

    /**
     * Also null until set.
     */
    private List<RelatorioGerarRemessaDecorator> listaRelatorio = null;

    private UtilNotificador notificaProcessarRemessa;

    private JasperViewer jasperViewer;

    private RemessaTODecorator remessaTODecorator;

    public List getListaDados() {

        return listaDados;
    }

    public void setListaDados( List listaDados ) {

        this.listaDados = listaDados;
    }

    public String[] getNomeColunas() {

        return nomeColunas;
    }

    public void setNomeColunas( String[] nomeColunas ) {

        this.nomeColunas = nomeColunas;
    }

    public int[] getTamanhoColunas() {

        return tamanhoColunas;
    }

    public void setTamanhoColunas( int[] tamanhoColunas ) {

        this.tamanhoColunas = tamanhoColunas;
    }

    public int[] getAlinhamentoColunas() {

        return alinhamentoColunas;
    }

    public void setAlinhamentoColunas( int[] alinhamentoColunas ) {

        this.alinhamentoColunas = alinhamentoColunas;
    }

    public GerarRemessaBO getGerarRemessaBO() {

        return gerarRemessaBO;
    }

    public void setGerarRemessaBO( GerarRemessaBO gerarRemessaBO ) {

        this.gerarRemessaBO = gerarRemessaBO;
    }

    public double getValorTotalLancamentos() {

        return valorTotalLancamentos;
    }

    public void setValorTotalLancamentos( double valorTotalLancamentos ) {

        this.valorTotalLancamentos = valorTotalLancamentos;
    }

    public List<IObjectTableModel> getLancamentosSelecionados() {

        return lancamentosSelecionados;
    }

    public void setLancamentosSelecionados(
            List<IObjectTableModel> lancamentosSelecionados ) {

        this.lancamentosSelecionados = lancamentosSelecionados;
    }

    public List<RelatorioGerarRemessaDecorator> getListaRelatorio() {

        return listaRelatorio;
    }

    public void setListaRelatorio(
            List<RelatorioGerarRemessaDecorator> listaRelatorio ) {

        this.listaRelatorio = listaRelatorio;
    }

    public UtilNotificador getNotificaProcessarRemessa() {

        // Created lazily, so this never returns null, unless null was passed to the setter after
        // creation.
        if ( this.notificaProcessarRemessa == null ) {

            this.notificaProcessarRemessa = new UtilNotificador();
        }
        return this.notificaProcessarRemessa;
    }

    public void setNotificaProcessarRemessa(
            UtilNotificador notificaProcessarRemessa ) {

        this.notificaProcessarRemessa = notificaProcessarRemessa;
    }

    public JasperViewer getJasperViewer() {

        return jasperViewer;
    }

    public void setJasperViewer( JasperViewer jasperViewer ) {

        this.jasperViewer = jasperViewer;
    }

    /**
     * Not created lazily, so this returns null until set.
     */
    public RemessaTODecorator getRemessaTODecorator() {

        return remessaTODecorator;
    }

    public void setRemessaTODecorator(
            RemessaTODecorator remessaTODecorator ) {

        this.remessaTODecorator = remessaTODecorator;
    }
}
