package br.com.bb.plugins.dbt.apresentacao.gerarremessa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.comparador.UtilComparadorDeDataMaior;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Form GerarRemessa
 *
 */
public class GerarRemessaForm extends PluginFormAbstrato {

    private static final String MENSAGEM_VALIDACAO_DATA_LANCAMENTO = "Não é possivel gerar Remessa";

    /** {@link RemessaTODecorator}. */
    private RemessaTODecorator remessaTODecorator;

    /**{@link RecebimentoDebitoTO}*/
    List<RecebimentoDebitoTO> colecaoRecebimento;


    List<RelatorioGerarRemessaDecorator> colecaoRelatorioGerarRemessaDecorator;

    private int qtidadeRec;
    private int qtidadeExcAlt;
    private int qtidadeTotal;
    private String totalRec;

    /**
     * Off by default, which leaves launch-date validation out of doCarregarValidadores.
     */
    private boolean validaDataLancamento = false;

    /**
     * Método para retornar a Quantidade de Recebimentos
     * @return Integer
     */
    public int getQtidadeRec() {
        return qtidadeRec;
    }

    /**
     * Método para setar a Quantidade de Recebimentos
     * @param qtidadeRec
     */
    public void setQtidadeRec(int qtidadeRec) {
        this.qtidadeRec = qtidadeRec;
    }

    /**
     * Método para retornar a Quantidade de Exclusões \ Alteracões
     * @return Integer
     */
    public int getQtidadeExcAlt() {
        return qtidadeExcAlt;
    }

    /**
     * Método para setar a Quantidade de Exclusões \ Alteracões
     * @param qtidadeExcAlt
     */
    public void setQtidadeExcAlt(int qtidadeExcAlt) {
        this.qtidadeExcAlt = qtidadeExcAlt;
    }

    /**
     * Método para retornar a Quantidade de de Total
     * @return Integer
     */
    public int getQtidadeTotal() {
        return qtidadeTotal;
    }

    /**
     * Método para setar a Quantidade de de Total
     * @param qtidadeTotal
     */
    public void setQtidadeTotal(int qtidadeTotal) {
        this.qtidadeTotal = qtidadeTotal;
    }

    /**
     * Método para retornar o Total de Recebimentos
     * @return String
     */
    public String getTotalRec() {
        return totalRec;
    }

    /**
     * Método para setar o Total de Recebimentos
     * @param totalRec
     */
    public void setTotalRec(String totalRec) {
        this.totalRec = totalRec;
    }

    /**
     * @return {@link IdentificadorClienteDebitoTODecorator}.
     */
    public IdentificadorClienteDebitoTODecorator getIdentificadorClienteDebitoTODecorator() {
        return getRemessaTODecorator().getIdentificadorClienteDebitoTODecorator();
    }

    /**
     * @param identificadorClienteDebitoTODecorator {@link IdentificadorClienteDebitoTODecorator}.
     */
    public void setIdentificadorClienteDebitoTODecorator(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
        getRemessaTODecorator().setIdentificadorClienteDebitoTODecorator(identificadorClienteDebitoTODecorator);}

    /**
     * Recupera List {@link RecebimentoDebitoTO}.
     *
     * @return objeto {@link RecebimentoDebitoTO}.
     */
    public List<RecebimentoDebitoTO> getColecaoRecebimento() {
        // Created lazily so callers can add to the list without a null check; a later setter may
        // still replace it with null.
        if (colecaoRecebimento == null) {
            colecaoRecebimento = new ArrayList<RecebimentoDebitoTO>();
        }
        return colecaoRecebimento;
    }

    /**
     * Configura List {@link RecebimentoDebitoTO}.
     *
     * @param colecaoRecebimento
     *            lista de objetos {@link RecebimentoDebitoTO}.
     */
    public void setColecaoRecebimento(List<RecebimentoDebitoTO> colecaoRecebimento) {
        this.colecaoRecebimento = colecaoRecebimento;
    }

    /**
     * @return {@link ConvenioTO}.
     */
    public ConvenioTO getConvenioTO() {
        // Returns null when the agreement number is not a reference, so the mandatory "convenioTO"
        // validator treats an agreement without a number as missing. It assumes the decorator's
        // ConvenioTO and its id are non-null.
        if(!isReferencia(getRemessaTODecorator().getConvenioTO().getId().getNumeroConvenio())){
            return null;
        }
        return getRemessaTODecorator().getConvenioTO();
    }

    /**
     * @param convenioTO {@link ConvenioTO}.
     */
    public void setConvenioTO(ConvenioTO convenioTO) {
        getRemessaTODecorator().setConvenioTO(convenioTO);
    }

    /**
     * Recupera objeto {@link RemessaTODecorator}.
     *
     * @return objeto {@link RemessaTODecorator}.
     */
    public RemessaTODecorator getRemessaTODecorator() {
        // Created lazily through the TO factory, so the delegating accessors for agreement, client
        // identifier, receipts and notifier never see a null decorator.
        if (remessaTODecorator == null) {
            remessaTODecorator = getTOFactory().novoRemessaTODecorator();
        }
        return remessaTODecorator;
    }

    /**
     * Configura objeto {@link RemessaTODecorator}.
     *
     * @param remessaTODecorator
     *            objeto {@link RemessaTODecorator}.
     */
    public void setRemessaTODecorator(RemessaTODecorator remessaTODecorator) {
        this.remessaTODecorator = remessaTODecorator;
    }


    /**
     * Método para retornar a coleção de Relatorio Gerar Remessa Decorator
     * @return Colecao de RelatorioGerarRemessaDecorator
     */
    public List<RelatorioGerarRemessaDecorator> getColecaoRelatorioGerarRemessaDecorator() {
        if(colecaoRelatorioGerarRemessaDecorator == null){
            colecaoRelatorioGerarRemessaDecorator = new ArrayList<RelatorioGerarRemessaDecorator>();
        }
        return colecaoRelatorioGerarRemessaDecorator;
    }

    /**
     * Método para setar a Relatorio Gerar Remessa Decorator
     * @param colecaoRelatorioGerarRemessaDecorator
     */
    public void setColecaoRelatorioGerarRemessaDecorator(List<RelatorioGerarRemessaDecorator> colecaoRelatorioGerarRemessaDecorator) {
        this.colecaoRelatorioGerarRemessaDecorator = colecaoRelatorioGerarRemessaDecorator;
    }

    /* (não javadoc)
     * @see br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato#doCarregarValidadores()
     */
    @Override
    protected void doCarregarValidadores() {
        adicionarValidadorDeObrigatoriedadeParaObjeto("convenioTO", "Convênio");

        // The date rules only run when the caller turns this flag on. It defaults to false, so
        // only the agreement is required.
        if(isValidaDataLancamento()){

            for (RecebimentoDebitoTO recebimentoDebitoTO : getListaRecebimentoDebitoTO()) {
                // Each receipt's date is checked in list order, and only the first failing message
                // is registered, so at most one "DataLancamento" validator is added per load.
                String msg = validaDataLancamento(recebimentoDebitoTO.getDataRecebimento(), "Data Lancamento");
                // An empty message means the date passed, so any non-blank text counts as a
                // failure.
                if(msg.trim().length() > 1){
                    adicionarValidador("DataLancamento", msg);
                    break;
                }
            }
        }

    }

    public boolean isValidaDataLancamento() {
        return validaDataLancamento;
    }

    public void setValidaDataLancamento(boolean validaDataLancamento) {
        this.validaDataLancamento = validaDataLancamento;
    }

    /**
     * Método para validar Data de Lancamento
     * @param valor
     * @return
     */
    private String validaDataLancamento(final Object valor, String nomeCampo){
        StringBuilder mensagem = new StringBuilder("");
        if(valor == null){
            mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
            mensagem.append(" com a Data de Lançamento não informada.");
        }else{
            Date data = (Date)valor;
            Calendar calendAtual = Calendar.getInstance();
            // The cutoff is this moment minus one day, so any date from yesterday's current time
            // onward passes. For example, at 10:00 on a Wednesday, 09:00 on Tuesday is rejected
            // but 11:00 on Tuesday is not.
            calendAtual.add(Calendar.DAY_OF_MONTH, -1);
            Date dataFim = calendAtual.getTime();
            if (isReferencia(data)) {
                // The comparator is read as returning whichever argument is greater, and the
                // result is checked by identity. Matching dataFim means the date is earlier than
                // the cutoff.
                if(UtilComparadorDeDataMaior.comparar(data, dataFim)== dataFim){
                    mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
                    mensagem.append(" com a Data de Lançamento Menor que a Data Atual.");
                }else{
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(data);
                    // Saturday and Sunday are rejected. Holidays are not checked here.
                    switch (cal.get(Calendar.DAY_OF_WEEK)){
                        case Calendar.SUNDAY:
                        case Calendar.SATURDAY:
                            mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
                            mensagem.append(" com a Data de Lançamento em dia não útil.");
                            break;
                    }
                }
            }else{
                mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
                mensagem.append(" com a Data de Lançamento não informada.");
            }
        }
        return mensagem.toString();
    }

    /**
     * @return {@link Collection} of {@link RecebimentoDebitoTO}.
     */
    public Collection<RecebimentoDebitoTO> getListaRecebimentoDebitoTO() {
        return getRemessaTODecorator().getListaRecebimentoDebitoTO();
    }

    /**
     * @param listaRecebimentoDebitoTO {@link Collection} of {@link RecebimentoDebitoTO}.
     */
    public void setListaRecebimentoDebitoTO(Collection<RecebimentoDebitoTO> listaRecebimentoDebitoTO) {
        getRemessaTODecorator().setListaRecebimentoDebitoTO(listaRecebimentoDebitoTO);
    }

    /**
     * @return {@link UtilNotificador}.
     */
    public UtilNotificador getNotificaProcessarRemessa() {
        return getRemessaTODecorator().getNotificaProcessarRemessa();
    }

    /**
     * @param notificaProcessarRemessa {@link UtilNotificador}.
     */
    public void setNotificaProcessarRemessa(UtilNotificador notificaProcessarRemessa) {
        getRemessaTODecorator().setNotificaProcessarRemessa(notificaProcessarRemessa);
    }
}
