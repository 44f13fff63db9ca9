package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Classe que representa o Form de exportação de dados de débitos do Cliente
 * do Convenio.
 */
public class ExportarDadosDebitoClienteForm extends PluginFormAbstrato { 
    
    /**
     * Atributo que representa qual o tipo de exportação que será feita.
     */
    private LeiauteTO tipoExportacao;
    
    /**
     * Atributo que representa qual o destino da exportação que será feita.
     */
    private String destinoArquivoExportacao;
    
    /**
     * Atributo que conterá a quantidade de registros exportados.
     */
    private int quantidadeRegistrosExportados;
    
    /**
     * Atributo utilizado no decorator.
     */
    private ConvenentePessoaTODecorator convenentePessoaTODecorator;
    
    /**
     * Atributo utilizado no decorator.
     */
    private Collection<ConvenentePessoaTODecorator> colecaoConvenentePessoaTODecorator; 
    
    private Collection<PessoaTO2> colecaoPessoaTO2;
    
    private boolean retorno;
    
    /**
     * Método que retorna a propriedade retorno
     *
     * @return boolean é retorno
     */
    public boolean isRetorno() {
        // This is a primitive boolean and reads false until it is set.
        return retorno;
    }
    
    /**
     * Método que seta a propriedade retorno
     *
     * @param retorno the retorno to set
     */
    public void setRetorno(boolean retorno) {
        this.retorno = retorno;
    }
    
    /**
     * Método que tem por objetivo sempre que for necessário iniciar
     * o objeto Collection de ConvenentePessoaTODecorator.
     * 
     * @return ({@link Collection})
     */
    public Collection<ConvenentePessoaTODecorator> getColecaoConvenentePessoaTODecorator() {
        // The collection is created on demand, so callers never get null here. This holds even
        // after setColecaoConvenentePessoaTODecorator(null), because the next call recreates an
        // empty list.
        if (colecaoConvenentePessoaTODecorator == null) {
            colecaoConvenentePessoaTODecorator = new ArrayList<ConvenentePessoaTODecorator>();
        }
        return colecaoConvenentePessoaTODecorator;
    }
    
    /**
     * Método que seta a propriedade colecaoConvenentePessoaTODecorator.
     * 
     * @param colecaoConvenentePessoaTODecorator
     *            ({@link Collection})
     */
    public void setColecaoConvenentePessoaTODecorator(
            Collection<ConvenentePessoaTODecorator> colecaoConvenentePessoaTODecorator) {
        this.colecaoConvenentePessoaTODecorator = colecaoConvenentePessoaTODecorator;
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @return ({@link ConvenentePessoaTODecorator})
     */
    public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
        if (convenentePessoaTODecorator == null) {
            // The decorator is created lazily from the TO factory. Every delegating getter and
            // setter in this class goes through here, so even a read creates it. Values set before
            // it exists land on this new instance.
            convenentePessoaTODecorator = getTOFactory()
                .novoConvenentePessoaTODecorator();
        }
        return convenentePessoaTODecorator;
    }
    
    /**
     * Método que seta as propriedades desta classe.
     * 
     * @param convenentePessoaTODecorator
     *            ({@link ConvenentePessoaTODecorator})
     */
    public void setConvenentePessoaTODecorator(
            ConvenentePessoaTODecorator convenentePessoaTODecorator) {
        // Passing null does not leave the form without a decorator. The next delegating call
        // creates a new, empty one, and any values held by the old instance are no longer seen.
        this.convenentePessoaTODecorator = convenentePessoaTODecorator;
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link Integer})
     */
    public Integer getCodigoGrupoClienteRecebimento() {
        // Like all the delegating getters below, this reads from the lazily created decorator, so
        // it can return a value only after it has been set on that same instance.
        return getConvenentePessoaTODecorator().getCodigoGrupoClienteRecebimento();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link Integer})
     */
    public Integer getCodigoIdentificadorClienteDebito() {
        return getConvenentePessoaTODecorator().getCodigoIdentificadorClienteDebito();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link Integer})
     */
    public Integer getCodigoTipoPessoa() {
        return getConvenentePessoaTODecorator().getCodigoTipoPessoa();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link ComplementoPessoaJuridicaTO})
     */
    public ComplementoPessoaJuridicaTO getComplementoPessoaJuridicaTO() {
        return getConvenentePessoaTODecorator().getComplementoPessoaJuridicaTO();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link ConvenentePessoaTO})
     */
    public ConvenentePessoaTO getConvenentePessoaTO() {
        return getConvenentePessoaTODecorator().getConvenentePessoaTO();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link ConvenenteTO})
     */
    public ConvenenteTO getConvenenteTO() {
        return getConvenentePessoaTODecorator().getConvenenteTO();
    }
   
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link ConvenioTO})
     */
    public ConvenioTO getConvenioTO() {
        return getConvenentePessoaTODecorator().getConvenioTO();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link GrupoClienteRecebimentoTO})
     */
    public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
        return getConvenentePessoaTODecorator().getGrupoClienteRecebimentoTO();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link Integer})
     */
    public Integer getGrupoClienteRecebimentoTOId() {
        // This returns the same code as getCodigoGrupoClienteRecebimento, read from the decorator.
        // It is not taken from the GrupoClienteRecebimentoTO object.
        return getConvenentePessoaTODecorator().getCodigoGrupoClienteRecebimento();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link ConvenentePessoaTOId})
     */
    public ConvenentePessoaTOId getId() {
        return getConvenentePessoaTODecorator().getId();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link IdentificacaoTO})
     */
    public IdentificacaoTO getIdentificacaoTO() {
        return getConvenentePessoaTODecorator().getIdentificacaoTO();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link IdentificadorClienteDebitoTO})
     */
    public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
        return getConvenentePessoaTODecorator().getIdentificadorClienteDebitoTO();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator.
     * 
     * @return ({@link String})
     */
    @Override
    public String getNomeColunaOrdenada() {
        // This overrides the base form's property. The sorted column name is read from the
        // decorator, not from any state kept by the superclass.
        return getConvenentePessoaTODecorator().getNomeColunaOrdenada();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link Integer})
     */
    public Integer getNumeroConvenio() {
        return getConvenentePessoaTODecorator().getNumeroConvenio();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator.
     * 
     * @return ({@link Integer})
     */
    public Integer getPaginaAtual() {
        // The current page is kept in the decorator, so replacing the decorator also resets the
        // page seen through the form.
        return getConvenentePessoaTODecorator().getPaginaAtual();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link PessoaTO})
     */
    public PessoaTO getPessoaTO() {
        return getConvenentePessoaTODecorator().getPessoaTO();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link SituacaoIdentificadorDebitoTO})
     */
    public SituacaoIdentificadorDebitoTO getSituacaoIdentificadorDebitoTO() {
        return getConvenentePessoaTODecorator().getSituacaoIdentificadorDebitoTO();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link String})
     */
    public String getTextoIdentificacao() {
        return getConvenentePessoaTODecorator().getTextoIdentificacao();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link String})
     */
    public String getTextoNome() {
        return getConvenentePessoaTODecorator().getTextoNome();
    }
   
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link String})
     */
    public String getTextoSiglaNome() {
        return getConvenentePessoaTODecorator().getTextoSiglaNome();
    }

    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return char
     */
    public char getTextoSituacaoIdentificador() {
        // This returns a primitive char, so the decorator must supply a value. There is no null
        // case to signal that no situation has been set.
        return getConvenentePessoaTODecorator().getTextoSituacaoIdentificador();
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link String})
     */
    public String getTipoOrdenacao() {
        // Like the sorted column name, the sort type lives in the decorator and changes whenever
        // the decorator instance is swapped.
        return getConvenentePessoaTODecorator().getTipoOrdenacao();
    }
 
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link TipoPessoaTO})
     */
    public TipoPessoaTO getTipoPessoaTO() {
        return getConvenentePessoaTODecorator().getTipoPessoaTO();
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param codigoGrupoClienteRecebimento
     *         ({@link Integer})
     */
    public void setCodigoGrupoClienteRecebimento(
            Integer codigoGrupoClienteRecebimento) {
        // This writes into whichever decorator instance is current. If a later
        // setConvenentePessoaTODecorator call replaces that instance, the value is lost.
        getConvenentePessoaTODecorator()
            .setCodigoGrupoClienteRecebimento(codigoGrupoClienteRecebimento);
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param codigoGrupoClienteRecebimentoStr
     *            ({@link String})
     */
    public void setCodigoGrupoClienteRecebimento(String codigoGrupoClienteRecebimentoStr) {
        // This String overload converts the text and passes the result on to the Integer overload.
        // Both overloads therefore end up writing the same decorator field.
        setCodigoGrupoClienteRecebimento(UtilConversorDeInteger
            .converterParaInteger(codigoGrupoClienteRecebimentoStr));
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param codigoIdentificadorClienteDebitoStr
     *            ({@link String})
     */
    public void setCodigoIdentificadorClienteDebitoStr(String codigoIdentificadorClienteDebitoStr) {
        // This String setter has the suffix Str, unlike the Integer setter that it delegates to.
        // The converted value is passed on unchanged.
        setCodigoIdentificadorClienteDebito(UtilConversorDeInteger
            .converterParaInteger(codigoIdentificadorClienteDebitoStr));
    }
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param codigoIdentificadorClienteDebito
     *         ({@link Integer})
     */
    public void setCodigoIdentificadorClienteDebito(Integer codigoIdentificadorClienteDebito) {
        getConvenentePessoaTODecorator()
            .setCodigoIdentificadorClienteDebito(codigoIdentificadorClienteDebito);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param codigoTipoPessoa
     *         ({@link Integer})
     */
    public void setCodigoTipoPessoa(Integer codigoTipoPessoa) {
        getConvenentePessoaTODecorator().setCodigoTipoPessoa(codigoTipoPessoa);
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param codigoTipoPessoaStr
     *            ({@link String})
     */
    public void setCodigoTipoPessoaStr(String codigoTipoPessoaStr) {
        // The text is converted and then handed to setCodigoTipoPessoa(Integer), so both entry
        // points write the same field.
        setCodigoTipoPessoa(UtilConversorDeInteger.converterParaInteger(codigoTipoPessoaStr));
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param convenentePessoaTO
     *         ({@link ConvenentePessoaTO})
     */
    public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO) {
        getConvenentePessoaTODecorator().setConvenentePessoaTO(convenentePessoaTO);
    }
  
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param convenenteTO
     *         ({@link ConvenenteTO})
     */
    public void setConvenenteTO(ConvenenteTO convenenteTO) {
        getConvenentePessoaTODecorator().setConvenenteTO(convenenteTO);
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param convenioTO
     *         ({@link Object})
     */
    public void setConvenioTO(Object convenioTO) {
        // Any argument that is not a ConvenioTO, including null, is stored as null, so a value of
        // the wrong type clears the convênio held by the decorator.
        getConvenentePessoaTODecorator().setConvenioTO(
                (convenioTO instanceof ConvenioTO) ? (ConvenioTO) convenioTO : null);
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param grupoClienteRecebimento
     *         ({@link Object})
     */
    public void setGrupoClienteRecebimentoTO(Object grupoClienteRecebimento) {
        // As with setConvenioTO, an argument of any other type, or null, is stored as null and
        // clears the group held by the decorator.
        getConvenentePessoaTODecorator().setGrupoClienteRecebimentoTO(
                (grupoClienteRecebimento instanceof GrupoClienteRecebimentoTO)
                ? (GrupoClienteRecebimentoTO) grupoClienteRecebimento : null);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param id
     *         ({@link ConvenentePessoaTOId})
     */
    public void setId(ConvenentePessoaTOId id) {
        getConvenentePessoaTODecorator().setId(id);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param identificacaoTO
     *         ({@link IdentificacaoTO})
     */
    public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
        getConvenentePessoaTODecorator().setIdentificacaoTO(identificacaoTO);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param identificadorClienteDebitoTO
     *         ({@link IdentificadorClienteDebitoTO})
     */
    public void setIdentificadorClienteDebitoTO(
            IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
        getConvenentePessoaTODecorator()
            .setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param nomeColunaOrdenada
     *         ({@link String})
     */
    public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
        getConvenentePessoaTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param numero
     *         ({@link Integer})
     */
    public void setNumeroConvenio(Integer numero) {
        getConvenentePessoaTODecorator().setNumeroConvenio(numero);
    }

    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param paginaAtual ({@link Integer})
     */
    public void setPaginaAtual(Integer paginaAtual) {
        getConvenentePessoaTODecorator().setPaginaAtual(paginaAtual);
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param pessoaTO
     *         ({@link PessoaTO})
     */
    public void setPessoaTO(PessoaTO pessoaTO) {
        getConvenentePessoaTODecorator().setPessoaTO(pessoaTO);
    }
    
    /**
     * Método que trabalho com o padrão Decorator.
     * 
     * @param situacaoIdentificadorDebitoTO
     *         ({@link SituacaoIdentificadorDebitoTO})
     */
    public void setSituacaoIdentificadorDebitoTO(
            SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO) {
        getConvenentePessoaTODecorator()
            .setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
    }
    
    /**
     * Seta o atributo do ConvenentePessoaTODecorator
     * 
     * @param textoIdentificacao
     *         ({@link String})
     */
    public void setTextoIdentificacao(String textoIdentificacao) {
        getConvenentePessoaTODecorator().setTextoIdentificacao(textoIdentificacao);
    }
    
    /**
     * Seta o atributo do ConvenentePessoaTODecorator
     * 
     * @param textoNome
     *         ({@link String})
     */
    public void setTextoNome(String textoNome) {
        getConvenentePessoaTODecorator().setTextoNome(textoNome);
    }
    
    /**
     * Seta o atributo do ConvenentePessoaTODecorator
     * 
     * @param textoSiglaNome
     *         ({@link String})
     */
    public void setTextoSiglaNome(String textoSiglaNome) {
        getConvenentePessoaTODecorator().setTextoSiglaNome(textoSiglaNome);
    }
    
    /**
     * This takes a primitive char and writes it straight into the decorator, with no conversion
     * and no null case.
     */
    public void setTextoSituacaoIdentificador(char textoSituacaoIdentificador) {
        getConvenentePessoaTODecorator().setTextoSituacaoIdentificador(textoSituacaoIdentificador);
    } 
    
    /**
     * Seta o atributo do ConvenentePessoaTODecorator
     * 
     * @param tipoOrdenacao
     *         ({@link String})
     */
    public void setTipoOrdenacao(String tipoOrdenacao) {
        getConvenentePessoaTODecorator().setTipoOrdenacao(tipoOrdenacao);
    }
    
    /**
     * Getter de tipoExportacao
     * 
     * @return tipoExportacao
     */
    public LeiauteTO getTipoExportacao() {
        // This is not stored in the decorator, so swapping the decorator leaves the export type
        // untouched.
        return tipoExportacao;
    }
    
    /**
     * Setter de tipoExportacao
     * 
     * @param tipoExportacao
     *            a tipoExportacao para setar
     */
    public void setTipoExportacao(LeiauteTO tipoExportacao) {
        this.tipoExportacao = tipoExportacao;
    }
    
    /**
     * Getter de destinoArquivoExportacao
     * 
     * @return destinoArquivoExportacao
     */
    public String getDestinoArquivoExportacao() {
        // Like tipoExportacao, this is held by the form itself and is kept when the decorator is
        // replaced.
        return destinoArquivoExportacao;
    }
    
    /**
     * Setter de destinoArquivoExportacao
     * 
     * @param destinoArquivoExportacao
     *            a destinoArquivoExportacao para setar
     */
    public void setDestinoArquivoExportacao(String destinoArquivoExportacao) {
        this.destinoArquivoExportacao = destinoArquivoExportacao;
    }
    
    /**
     * Getter de quantidadeRegistrosExportados
     * 
     * @return quantidadeRegistrosExportados
     */
    public int getQuantidadeRegistrosExportados() {
        // This is a primitive int, so it reads 0 until setQuantidadeRegistrosExportados is called.
        return quantidadeRegistrosExportados;
    }
    
    /**
     * Setter de quantidadeRegistrosExportados
     * 
     * @param quantidadeRegistrosExportados
     *            a quantidadeRegistrosExportados para setar
     */
    public void setQuantidadeRegistrosExportados(
            int quantidadeRegistrosExportados) {
        this.quantidadeRegistrosExportados = quantidadeRegistrosExportados;
    }
    
    /**
     * Retorna o atributo do ConvenentePessoaTODecorator
     * 
     * @return ({@link String})
     */
    public String getIdentificacaoParaDebito() {
        // This is read from the decorator, not from the form, so it follows the same lifetime as
        // the other delegated fields.
        return getConvenentePessoaTODecorator().getIdentificacaoParaDebito();
    }
    
    /**
     * Seta o atributo do ConvenentePessoaTODecorator
     * 
     * @param identificacaoParaDebito
     *            ({@link String})
     */
    public void setIdentificacaoParaDebito(String identificacaoParaDebito) {
        getConvenentePessoaTODecorator().setIdentificacaoParaDebito(identificacaoParaDebito);
    }

    /**
     * Retorna o atributo colecaoPessoaTO2.
     * 
     * @return colecaoPessoaTO2 ({@link Collection})
     */
    public Collection<PessoaTO2> getColecaoPessoaTO2() {
		// Unlike the decorator collection, this one is not created on demand. It stays null until
		// the setter is called, so callers must handle null.
		return colecaoPessoaTO2;
	}

    /**
     * Configura o atributo colecaoPessoaTO2.
     * 
     * @param colecaoPessoaTO2
     *         ({@link Collection})
     */
	public void setColecaoPessoaTO2(Collection<PessoaTO2> colecaoPessoaTO2) {
		this.colecaoPessoaTO2 = colecaoPessoaTO2;
	}
   
}
