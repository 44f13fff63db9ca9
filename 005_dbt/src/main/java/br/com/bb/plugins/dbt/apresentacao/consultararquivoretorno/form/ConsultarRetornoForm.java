/*
 * Holds the inputs and results of a query for debit receipt return records, as a plugin form.
 * Nearly every property getter and setter forwards to a single RecebimentoDebitoTODecorator.
 * getRecebimentoTO creates that decorator on first use, so any accessor can be called first. The
 * form also keeps an agency collection, table row lists and the paginator of the last result.
 * setListaRecebimentos copies the paginator's records and page number into the decorator.
 * doCarregarValidadores adds a debit date order check only when both ends of the range are filled.
 */
package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimentoRetorno;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.string.UtilString;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ConsultarRetornoForm
        extends PluginFormAbstrato {
    
    /**
     * Created on demand by getListaAgencias, so callers of the getter do not need to check this
     * field first.
     */
    private Collection<AgenciaInstituicaoFinanceiraTO> listaAgencias = null;
    private List<IObjectRecebimentoRetorno> listaTabela = null;
    /**
     * Backing object for almost every property of the form; replacing it through setRecebimentoTO
     * swaps all those values at once.
     */
    private RecebimentoDebitoTODecorator recebimentoTO = null;
    /**
     * Stored exactly as passed to setListaRecebimentos, which also spreads its record collection
     * and page number into the decorator.
     */
    private PaginadorTO listaRecebimentos = null;
    
    /**
     * Kept apart from listaTabela; the two lists share an element type but neither accessor pair
     * touches the other field.
     */
    private List<IObjectRecebimentoRetorno> lista;
    
    /**
     * @return the lista
     */
    public List<IObjectRecebimentoRetorno> getLista() {
        return lista;
    }
    
    /**
     * @param lista the lista to set
     */
    public void setLista(final List<IObjectRecebimentoRetorno> lista) {
        this.lista = lista;
    }
    
    public void setListaAgencias(final Collection<AgenciaInstituicaoFinanceiraTO> listaAgencias) {
        this.listaAgencias = listaAgencias;
    }
    
    /**
     * When isReferencia rejects the current value, a new collection from the collection factory is
     * stored and returned, so later calls return that same instance.
     */
    public Collection<AgenciaInstituicaoFinanceiraTO> getListaAgencias() {
        if (!isReferencia(listaAgencias)) {
            listaAgencias = getColecaoFactory().novoArrayList();
        }
        return listaAgencias;
    }
    
    /**
     * Every delegating accessor in the form goes through here. The first call builds a decorator
     * from the DBTTOFactory instance, and later calls reuse it until setRecebimentoTO replaces it.
     */
    public RecebimentoDebitoTODecorator getRecebimentoTO() {
        if (!isReferencia(recebimentoTO)) {
            recebimentoTO = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
        }
        return recebimentoTO;
    }
    
    public void setRecebimentoTO(final RecebimentoDebitoTODecorator recebimentoTO) {
        this.recebimentoTO = recebimentoTO;
    }
    
    public Integer getCodigoIdentificadorClienteDebito() {
        return getRecebimentoTO().getCodigoIdentificadorClienteDebito();
    }
    
    public Integer getCodigoPessoaConvenente() {
        return getRecebimentoTO().getCodigoPessoaConvenente();
    }
    
    public Collection<RecebimentoDebitoTO> getColecaoRecebimentos() {
        return getRecebimentoTO().getColecaoRecebimentos();
    }
    
    public Date getDataDebito() {
        return getRecebimentoTO().getDataDebito();
    }
    
    public Date getDataDebitoFinal() {
        return getRecebimentoTO().getDataDebitoFinal();
    }
    
    public Date getDataDebitoInicial() {
        return getRecebimentoTO().getDataDebitoInicial();
    }
    
    public Date getDataRecebimento() {
        return getRecebimentoTO().getDataRecebimento();
    }
    
    public Date getDataRecebimentoFinal() {
        return getRecebimentoTO().getDataRecebimentoFinal();
    }
    
    public Date getDataRecebimentoInicial() {
        return getRecebimentoTO().getDataRecebimentoInicial();
    }
    
    /**
     * Overrides the superclass accessor, so the sort column the superclass sees is the one held by
     * the decorator, written through setNomeColunaOrdenada.
     */
    @Override
    public String getNomeColunaOrdenada() {
        return getRecebimentoTO().getNomeColunaOrdenada();
    }
    
    public Integer getNumeroConvenio() {
        return getRecebimentoTO().getNumeroConvenio();
    }
    
    
    
    public Integer getNumeroRecebimento() {
        return getRecebimentoTO().getNumeroRecebimento();
    }
    
    /**
     * The null check keeps toString from being called on a missing value, so an empty remittance
     * number reaches the view as null rather than as an exception.
     */
    public String getNumeroRemessa() {
        if (getRecebimentoTO().getNumeroRemessa() == null) {
            return null;
        }
        return getRecebimentoTO().getNumeroRemessa().toString();
    }
    
    public Integer getPaginaAtual() {
        return getRecebimentoTO().getPaginaAtual();
    }
    
    public String getTextoNome() {
        return getRecebimentoTO().getTextoNome();
    }
    
    public Character getTextoSituacaoIdentificador() {
        return getRecebimentoTO().getTextoSituacaoIdentificador();
    }
    
    public String getTipoOrdenacao() {
        return getRecebimentoTO().getTipoOrdenacao();
    }
    
    public BigDecimal getValorRecebimento() {
        return getRecebimentoTO().getValorRecebimento();
    }
    
    
    public void setCodigoIdentificadorClienteDebito(final Integer codigo) {
        getRecebimentoTO().setCodigoIdentificadorClienteDebito(codigo);
    }
    
    
    /**
     * Writes through the decorator's ConvenioTO and its id instead of a direct field. It therefore
     * relies on both being present at call time, which may not hold after setConvenioTO was given
     * a non-ConvenioTO value.
     */
    public void setNumeroConvenio(final Integer numeroConvenio) {
        getRecebimentoTO().getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
    }
    
    /**
     * Accepts any Object. Only a real ConvenioTO is kept, and any other value, such as a plain
     * string, stores null.
     */
    public void setConvenioTO(final Object convenio) {
        getRecebimentoTO().setConvenioTO(
                convenio instanceof ConvenioTO ? (ConvenioTO) convenio : null);
    }
    
    
    public ConvenioTO getConvenioTO() {
        return getRecebimentoTO().getConvenioTO();
    }
    
    /**
     * Same rule as setConvenioTO: only an AgenciaInstituicaoFinanceiraTO instance is kept, and
     * anything else clears the agency.
     */
    public void setAgenciaInstituicaoFinanceiraTO(final Object agencia) {
        getRecebimentoTO().setAgenciaInstituicaoFinanceiraTO(
                agencia instanceof AgenciaInstituicaoFinanceiraTO ? (AgenciaInstituicaoFinanceiraTO) agencia
                        : null);
    }
    
    public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
        return getRecebimentoTO().getAgenciaInstituicaoFinanceiraTO();
    }
    
    public void setCodigoPessoaConvenente(final Integer codigoPessoaConvenente) {
        getRecebimentoTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
    }
    
    public void setCodigoRetorno(final Integer codigoRetorno) {
        getRecebimentoTO().setCodigoRetorno(codigoRetorno);
    }
    
    public void setCodigoSituacaoRecebimento(final String codigo) {
        getRecebimentoTO().setCodigoSituacaoRecebimento(codigo);
    }
    
    public void setCodigoTipoRetorno(final String codigo) {
        getRecebimentoTO().setCodigoTipoRetorno(codigo);
    }
    
    public void setColecaoRecebimentos(final Collection<RecebimentoDebitoTO> colecaoRecebimentos) {
        getRecebimentoTO().setColecaoRecebimentos(colecaoRecebimentos);
    }
    
    public void setDataDebito(final Date date) {
        getRecebimentoTO().setDataDebito(date);
    }
    
    /**
     * java.sql.Date extends java.util.Date, so a caller holding a java.sql.Date gets this more
     * specific overload at compile time.
     */
    public void setDataDebito(final java.sql.Date date) {
        getRecebimentoTO().setDataDebito(date);
    }
    
    public void setDataDebitoFinal(final Date dataDebitoFinal) {
        getRecebimentoTO().setDataDebitoFinal(dataDebitoFinal);
    }
    
    public void setDataDebitoInicial(final Date dataDebitoInicial) {
        getRecebimentoTO().setDataDebitoInicial(dataDebitoInicial);
    }
    
    public void setDataRecebimento(final Date dataRecebimento) {
        getRecebimentoTO().setDataRecebimento(dataRecebimento);
    }
    
    public void setDataRecebimento(final java.sql.Date dataRecebimento) {
        getRecebimentoTO().setDataRecebimento(dataRecebimento);
    }
    
    public void setDataRecebimentoFinal(final Date dataRecebimentoFinal) {
        getRecebimentoTO().setDataRecebimentoFinal(dataRecebimentoFinal);
    }
    
    public void setDataRecebimentoInicial(final Date dataRecebimentoInicial) {
        getRecebimentoTO().setDataRecebimentoInicial(dataRecebimentoInicial);
    }
    
    public void setNomeColunaOrdenada(final String nomeColunaOrdenada) {
        getRecebimentoTO().setNomeColunaOrdenada(nomeColunaOrdenada);
    }
    
       
    public void setNumeroRemessa(final String i) {
        getRecebimentoTO().setNumeroRemessa(UtilConversorDeInteger.converterParaInteger(i));
    }
    
    public void setPaginaAtual(final Integer paginaAtual) {
        getRecebimentoTO().setPaginaAtual(paginaAtual);
    }
    
    public void setTextoIdentificadorDebito(final String textoIdentificador) {
        getRecebimentoTO().setTextoIdentificadorDebito(textoIdentificador);
    }
    
    public void setTextoIdentificadorRegistro(final String id) {
        getRecebimentoTO().setTextoIdentificadorRegistro(id);
    }
    
    public void setTextoNome(final String textoNome) {
        getRecebimentoTO().setTextoNome(textoNome);
    }
    
    public void setTipoOrdenacao(final String tipoOrdenacao) {
        getRecebimentoTO().setTipoOrdenacao(tipoOrdenacao);
    }
    
    public void setValorDebito(final BigDecimal valorDebito) {
        getRecebimentoTO().setValorDebito(valorDebito);
    }
    
    public void setValorRecebimento(final BigDecimal valor) {
        getRecebimentoTO().setValorRecebimento(valor);
    }
    
    
    public Integer getCodigoAgencia() {
        return getRecebimentoTO().getCodigoAgencia();
    }
    

    public void setCodigoAgencia(final Integer codigoAgencia) {
        getRecebimentoTO().setCodigoAgencia(codigoAgencia);
    }
    
    /**
     * Reads through the nested InstituicaoFinanceiraTO held by the decorator instead of a field of
     * its own.
     */
    public Integer getCodigoInstituicaoFinanceira() {
        return getRecebimentoTO().getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
    }
    
    public void setCodigoInstituicaoFinanceira(final Integer codigoInstituicaoFinanceira) {
        getRecebimentoTO().getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(
                codigoInstituicaoFinanceira);
    }
    
    /**
     * Returns only the account number. The check digit stripped by setCodigoContaCorrente lives on
     * ContaCorrenteClienteTO and is not appended here.
     */
    public String getCodigoContaCorrente() {
        if (getRecebimentoTO().getContaCorrenteClienteTOId().getCodigoContaCorrente() == null) {
            return null;
        }
        return getRecebimentoTO().getContaCorrenteClienteTOId().getCodigoContaCorrente().toString();
    }

    /**
     * Splits the text into an account number and a one-character check digit. For "123456", '6'
     * becomes the digit and the number is parsed from the cleaned "12345".
     */
    public void setCodigoContaCorrente(final String codigoContaCorrente) {
        Character c = null;
        String cc = null;
        // A null or one-character value has no number part, so only the number is cleared. The
        // stored check digit is left as it was.
        if (codigoContaCorrente == null || codigoContaCorrente.length() <= 1) {
            getRecebimentoTO().getContaCorrenteClienteTOId().setCodigoContaCorrente(null);
        } else {
            // The last character is always taken as the check digit, whatever it is.
            String digito = codigoContaCorrente.substring(codigoContaCorrente.length()-1, 
                    codigoContaCorrente.length());
            char[] caracteres = digito.toCharArray();
            c = new Character(caracteres[0]);
            // removerCaracteres cleans the remaining prefix before it is parsed as a number.
            cc = UtilString.removerCaracteres(codigoContaCorrente.substring(0, codigoContaCorrente.length()-1));
            // new Long throws NumberFormatException when the cleaned prefix is not a valid long,
            // for example an empty string. In that case neither the number nor the digit is
            // written.
            getRecebimentoTO().getContaCorrenteClienteTOId().setCodigoContaCorrente(new Long(cc));
            // The digit goes to ContaCorrenteClienteTO while the number goes to
            // ContaCorrenteClienteTOId, two separate objects taken from the decorator.
            getRecebimentoTO().getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(c);
        }
    }   
    
    public PaginadorTO getListaRecebimentos() {
        return listaRecebimentos;
    }

    /**
     * A null paginator throws before anything is stored. Otherwise the total count goes to the
     * inherited setTotalDeRegistros, the records and page go into the decorator, and then the
     * paginator itself is kept.
     */
    public void setListaRecebimentos(PaginadorTO listaRecebimentos) {
        this.setTotalDeRegistros(listaRecebimentos.getTotalDeRegistros());
        this.setColecaoRecebimentos(listaRecebimentos.getColecaoDeRegistros());
        this.setPaginaAtual(listaRecebimentos.getPaginaAtual());
        this.setTotalDeRegistros(listaRecebimentos.getTotalDeRegistros());
        this.listaRecebimentos = listaRecebimentos;
    }
    
    
    
    public List<IObjectRecebimentoRetorno> getListaTabela() {
        return listaTabela;
    }

    public void setListaTabela(List<IObjectRecebimentoRetorno> listaTabela) {
        this.listaTabela = listaTabela;
    }
    
    public void setCodigoTipoDocumento(int tipo) {
        getRecebimentoTO().setCodigoTipoDocumento(tipo);
    }
    
    public String getTextoIdentificacao() {
        return getRecebimentoTO().getTextoIdentificacao();
    }

    public void setTextoIdentificacao(final String texto) {
        // The text is cleaned with removerCaracteres before it is stored, so getTextoIdentificacao
        // returns the cleaned form, not the raw input.
        getRecebimentoTO().setTextoIdentificacao(UtilString.removerCaracteres(texto));
    }
    
    public Date getDataRemessa() {
        return getRecebimentoTO().getDataRemessa();
    }
   
    /**
     * In both branches the decorator receives the argument unchanged, null included.
     */
    public void setDataRemessa(Date data) {
        if(data == null)
            getRecebimentoTO().setDataRemessa(null);
        else
        getRecebimentoTO().setDataRemessa(data);
    }
    
    /**
     * The debit range check, with message key MN020, is registered only when both debit dates are
     * present. A one-sided or empty range gets no ordering check, and receipt dates are never
     * checked here.
     */
    protected void doCarregarValidadores() {
        if (getDataDebitoInicial() != null && getDataDebitoFinal() != null) {
            adicionarValidadorDeDataMaiorIgualSeValida("dataDebitoInicial", "dataDebitoFinal",
                    "MN020");
        }
    }
}
