/*
 * Backs a person-registration listing screen as a form bean. Most scalar and set-valued properties
 * are read and written straight through one PessoaTODecorator, which getPessoaTODecorator creates
 * on first use, so any delegating accessor may create it. Other fields hold query results, report
 * rows, physical- and legal-person complements, and address, document and contact lists, which
 * callers set and read with no further logic. doCarregarValidadores picks validation from the
 * person-type code held in the decorator. Codes 0 and 10 get range checks on the name and date
 * filters; any other code gets a mandatory inscription number checked by a CPF or CNPJ validator
 * from a lazily built map.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.ValidadorFactory;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ContribuinteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecorator;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListarCadastroPessoaForm extends PluginFormAbstrato {

    /**
     * The single decorator shared by the delegating accessors, hashCode and the sort hook. It is
     * null until getPessoaTODecorator first runs, or holds whatever setPessoaTODecorator last
     * stored.
     */
    private PessoaTODecorator pessoaTODecorator;
    
    private Collection<PessoaTO2> colecaoPessoaTO2;
    
    /**
     * Kept apart from the decorator's own PessoaTO, so setPessoaTO and setPessoaTOConsulta never
     * change each other's value.
     */
    private PessoaTO pessoaTOConsulta = null;

    private Collection<PessoaTODecorator> colecaoPessoaTODecorator;

    /**
     * Keyed by UtilDominioTipoDocumento codes, and null until getMapaValidadores fills it with the
     * CPF and CNPJ validators.
     */
    private Map<Integer, PluginValidadorAbstrato> mapaValidadores;
    
    private Collection<RelatorioCadastroPessoaDecorator> colecaoPessoaTODecoratorRelatorio;
    
    private Collection<PessoaTO> colecaoPessoaTO;
    
    private ComplementoPessoaFisicaTO pessoaFisicaTO;
    
    private ComplementoPessoaJuridicaTO pessoaJuridicaTO;
    
    private List<LogradouroTO> listaEndereco;
    
    private List<IdentificacaoTO> listaDocumento;
    
    private List<ContatoTO> listaContatos;

    private ConvenentePessoaTODecorator convenentePessoaTODecorator;

    /**
     * A plain flag, false until setPessoavinculada is called; nothing here reads it except its
     * getter.
     */
    private boolean pessoavinculada = false;

    private String verificaPJuridica;
    
    private String verificaPFisica;

    /**
     * A free string held separately from the decorator's TipoPessoaTO and its code, so changing
     * one leaves the others as they were.
     */
    private String tipoPessoa;

    private Collection<ComplementoPessoaFisicaTO> complementoPessoaFisicaTO;

    private Collection<ComplementoPessoaJuridicaTO> complementoPessoaJuridicaTO;
    
    private List<DadosCadastro> colecaoDadosCadastrados;
    
    /**
     * Starts at 0 and changes only through setOpcaoRelatorio.
     */
    private Integer opcaoRelatorio = 0;
    
    private Collection<PessoaTO> colecaoCadastroPessoaCompleto;
    
    /**
     * Gives the sort hook the same decorator that holds the form's filter values, creating it if
     * needed, so ordering works on that shared instance.
     */
    @Override
    public PluginTODecoratorAbstrato getTODecoratorParaOrdenacao() {

        return getPessoaTODecorator();
    }

    public String getTipoPessoaTodos() {

        return UtilConversorDeInteger.converterParaString(getTipoPessoaTO()
                .getCodigoTipoPessoa());
    }

    public void setTipoPessoaTodos(String tipoPessoaTodos) {

        // The argument is ignored: any call clears the type object on the decorator, whatever
        // value was bound.
        setTipoPessoaTO(null);
    }

    public String getTipoPessoaCpf() {

        return UtilConversorDeInteger.converterParaString(getTipoPessoaTO()
                .getCodigoTipoPessoa());
    }

    public void setTipoPessoaCpf(String tipoPessoaCpf) {

        getTipoPessoaTO().setCodigoTipoPessoa(Constants.PESSOA_FISICA);
    }

    public String getTipoPessoaCnpj() {

        return UtilConversorDeInteger.converterParaString(getTipoPessoaTO()
                .getCodigoTipoPessoa());
    }


    /**
     * Returns the raw Integer code rather than text, read from the same TipoPessoaTO as the text
     * getters.
     */
    public Integer getCodigoTipoPessoaStr(){

        return getTipoPessoaTO().getCodigoTipoPessoa();
    }


    public void setCodigoTipoPessoaStr(Integer codigoTipoPessoaStr){

        // Unlike setCodigoTipoPessoa(String), the value is passed on unfiltered, so null or 0 are
        // stored as given.
        getTipoPessoaTO().setCodigoTipoPessoa(codigoTipoPessoaStr);
    }

    public void setTipoPessoaCnpj(String tipoPessoaCnpj) {

        // Ignores its argument and always stores PESSOA_JURIDICA.
        getTipoPessoaTO().setCodigoTipoPessoa(Constants.PESSOA_JURIDICA);
    }

    /**
     * @return the pessoaTODecorator
     */
    public PessoaTODecorator getPessoaTODecorator() {

        // Lazy creation through the inherited TO factory. Each delegating accessor calls this
        // method, so the first access of any such property creates the decorator.
        if (pessoaTODecorator == null) {
            pessoaTODecorator = getTOFactory()
                    .novoPessoaTODecorator();
        }

        return pessoaTODecorator;
    }

    /**
     * @param pessoaTODecorator
     *            the pessoaTODecorator to set
     */
    public void setPessoaTODecorator(PessoaTODecorator pessoaTODecorator) {

        // Replacing the decorator swaps every delegated property at once, including the
        // person-type code that drives validator loading.
        this.pessoaTODecorator = pessoaTODecorator;
    }

    public Collection<PessoaTO2> getColecaoPessoaTO2() {
        return colecaoPessoaTO2;
    }

    public void setColecaoPessoaTO2(Collection<PessoaTO2> colecaoPessoaTO2) {
        this.colecaoPessoaTO2 = colecaoPessoaTO2;
    }

    /**
     * @return the colecaoPessoaTODecorator
     */
    public Collection<PessoaTODecorator> getColecaoPessoaTODecorator() {

        return colecaoPessoaTODecorator;
    }

    /**
     * @param colecaoPessoaTODecorator
     *            the colecaoPessoaTODecorator to set
     */
    public void setColecaoPessoaTODecorator(
            Collection<PessoaTODecorator> colecaoPessoaTODecorator) {

        this.colecaoPessoaTODecorator = colecaoPessoaTODecorator;
    }

    
    
    /**
     * @return colecaoPessoaTODecoratorRelatorio
     */
    public Collection<RelatorioCadastroPessoaDecorator> getColecaoPessoaTODecoratorRelatorio() {
        return colecaoPessoaTODecoratorRelatorio;
    }

    /**
     * @param colecaoPessoaTODecoratorRelatorio
     */
    public void setColecaoPessoaTODecoratorRelatorio(Collection<RelatorioCadastroPessoaDecorator> colecaoPessoaTODecoratorRelatorio) {
        this.colecaoPessoaTODecoratorRelatorio = colecaoPessoaTODecoratorRelatorio;
    }

    /**
     * @return <code>String</code>
     */
    public String getBairro() {
    
        // From here on, the address, name, date, paging and set-valued properties are
        // pass-throughs to the shared decorator; the form stores none of them itself.
        return getPessoaTODecorator().getBairro();
    }

    /**
     * @return <code>String</code>
     */
    public String getCep() {
    
        return getPessoaTODecorator().getCep();
    }

    /**
     * @return <code>Integer</code>
     */
    public Integer getCodigoPessoa() {
    
        return getPessoaTODecorator().getCodigoPessoa();
    }

    /**
     * @return <code>Integer</code>
     */
    public Integer getCodigoTipoPessoa() {
    
        // doCarregarValidadores reads this value to choose which validators to load.
        return getPessoaTODecorator().getCodigoTipoPessoa();
    }

    /**
     * @return <code>Set<ContaCorrenteClienteTO></code>
     */
    public Set<ContaCorrenteClienteTO> getContaCorrenteClienteTOs() {

        return getPessoaTODecorator().getContaCorrenteClienteTOs();
    }

    /**
     * @return <code>Set<ContatoTO></code>
     */
    public Set<ContatoTO> getContatoTOs() {

        return getPessoaTODecorator().getContatoTOs();
    }

    /**
     * @return <code>Set<ContribuinteTO></code>
     */
    public Set<ContribuinteTO> getContribuinteTOs() {
    
        return getPessoaTODecorator().getContribuinteTOs();
    }

    /**
     * @return <code>Set<ConvenenteTO></code>
     */
    public Set<ConvenenteTO> getConvenenteTOs() {
    
        return getPessoaTODecorator().getConvenenteTOs();
    }

    /**
     * @return <code>Date</code>
     */
    public Date getDataFim() {
    
        // dataInicio and dataFim form the date range that doCarregarValidadores compares under
        // message MN020 when the type code is 0 or 10.
        return getPessoaTODecorator().getDataFim();
    }

    /**
     * @return <code>Date</code>
     */
    public Date getDataInicio() {
    
        return getPessoaTODecorator().getDataInicio();
    }

    /**
     * @return <code>Date</code>
     */
    public Date getDataUltimaOperacao() {
        
        return getPessoaTODecorator().getDataUltimaOperacao();
    }

    /**
     * @return <code>String</code>
     */
    public String getEndereco() {
    
        return getPessoaTODecorator().getEndereco();
    }

    /**
     * @return <code>IdentificacaoTO</code>
     */
    public IdentificacaoTO getIdentificacaoTO() {
    
        return getPessoaTODecorator().getIdentificacaoTO();
    }

    /**
     * @return <code>Set<IdentificacaoTO></code>
     */
    public Set<IdentificacaoTO> getIdentificacaoTOs() {

        return getPessoaTODecorator().getIdentificacaoTOs();
    }

    /**
     * @return <code>Set<LogradouroTO></code>
     */
    public Set<LogradouroTO> getLogradouroTOs() {
    
        return getPessoaTODecorator().getLogradouroTOs();
    }

    /**
     * @return <code>Set<MembroGrupoClienteRecebimentoTO></code>
     */
    public Set<MembroGrupoClienteRecebimentoTO> getMembroGrupoClienteRecebimentoTOs() {

        return getPessoaTODecorator().getMembroGrupoClienteRecebimentoTOs();
    }

    /**
     * @return <code>String</code>
     */
    public String getNome() {
    
        return getPessoaTODecorator().getNome();
    }

    /**
     * @return <code>String</code>
     */
    public String getNomeFim() {
    
        // nomeInicio and nomeFim form the name range that doCarregarValidadores compares under
        // message MN045 when the type code is 0 or 10.
        return getPessoaTODecorator().getNomeFim();
    }

    /**
     * @return <code>String</code>
     */
    public String getNomeInicio() {
    
        return getPessoaTODecorator().getNomeInicio();
    }

    /**
     * @return <code>String</code>
     */
    public String getNomeParte() {
    
        return getPessoaTODecorator().getNomeParte();
    }

    public String getNumeroInscricao() {

        // Holds the inscription number. It becomes mandatory and is run through the CPF or CNPJ
        // validator when the type code is neither 0 nor 10.
        return getPessoaTODecorator().getNumeroInscricao();
    }

    /**
     * @return <code>Integer</code>
     */
    public Integer getPaginaAtual() {
    
        return getPessoaTODecorator().getPaginaAtual();
    }

    /**
     * @return <code>PessoaTO</code>
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#getPessoaTO()
     */
    public PessoaTO getPessoaTO() {

        // Returns the PessoaTO wrapped by the decorator, which is distinct from pessoaTOConsulta.
        return getPessoaTODecorator().getPessoaTO();
    }

    /**
     * @return <code>String</code>
     */
    public String getTextoNome() {
    
        return getPessoaTODecorator().getTextoNome();
    }

    /**
     * @return <code>String</code>
     */
    public String getTextoObservacao() {
    
        return getPessoaTODecorator().getTextoObservacao();
    }

    /**
     * @return <code>TipoPessoaTO</code>
     */
    public TipoPessoaTO getTipoPessoaTO() {
    
        return getPessoaTODecorator().getTipoPessoaTO();
    }

    /**
     * @return <code>String</code>
     */
    public String getUf() {
    
        return getPessoaTODecorator().getUf();
    }

    @Override
    public int hashCode() {

        // The hash follows the decorator, so two forms sharing one decorator hash alike. Changing
        // the decorator's values may change the hash of a form already kept in a hash-based
        // collection.
        return getPessoaTODecorator().hashCode();
    }

    /**
     * @param bairro
     */
    public void setBairro(String bairro) {
    
        getPessoaTODecorator().setBairro(bairro);
    }

    /**
     * @param cep
     */
    public void setCep(String cep) {
    
        getPessoaTODecorator().setCep(cep);
    }

    /**
     * @param codigoPessoa
     */
    public void setCodigoPessoa(Integer codigoPessoa) {
    
        getPessoaTODecorator().setCodigoPessoa(codigoPessoa);
    }

    /**
     * @param codigo
     */
    public void setCodigoTipoPessoa(String codigo) {
    
        // Null, or "0" after trimming, leaves the stored code untouched. For example, " 0 " is
        // ignored, while "1" is converted by the inherited novoInteger and stored.
        if (codigo == null || "0".equals(codigo.trim())){ 
            return;
        }
        getPessoaTODecorator().setCodigoTipoPessoa(novoInteger(codigo));
    }

    /**
     * @param contaCorrenteClienteTOs
     */
    public void setContaCorrenteClienteTOs(Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs) {

        getPessoaTODecorator().setContaCorrenteClienteTOs(contaCorrenteClienteTOs);
    }

    /**
     * @param contatoTOs
     */
    public void setContatoTOs(Set<ContatoTO> contatoTOs) {

        getPessoaTODecorator().setContatoTOs(contatoTOs);
    }

    /**
     * @param contribuinteTOs
     */
    public void setContribuinteTOs(Set<ContribuinteTO> contribuinteTOs) {

        getPessoaTODecorator().setContribuinteTOs(contribuinteTOs);
    }

    /**
     * @param convenenteTOs
     */
    public void setConvenenteTOs(Set<ConvenenteTO> convenenteTOs) {

        getPessoaTODecorator().setConvenenteTOs(convenenteTOs);
    }

    /**
     * @param dataFim
     */
    public void setDataFim(Date dataFim) {
    
        getPessoaTODecorator().setDataFim(dataFim);
    }

    /**
     * @param dataInicio
     */
    public void setDataInicio(Date dataInicio) {
    
        getPessoaTODecorator().setDataInicio(dataInicio);
    }

    /**
     * @param dataUltimaOperacao
     */
    public void setDataUltimaOperacao(Date dataUltimaOperacao) {

        getPessoaTODecorator().setDataUltimaOperacao(dataUltimaOperacao);
    }

    /**
     * @param endereco
     */
    public void setEndereco(String endereco) {
    
        getPessoaTODecorator().setEndereco(endereco);
    }

    /**
     * @param identificacaoTOs
     */
    public void setIdentificacaoTOs(Set<IdentificacaoTO> identificacaoTOs) {

        getPessoaTODecorator().setIdentificacaoTOs(identificacaoTOs);
    }

    /**
     * @param logradouroTOs
     */
    public void setLogradouroTOs(Set<LogradouroTO> logradouroTOs) {

        getPessoaTODecorator().setLogradouroTOs(logradouroTOs);
    }

    /**
     * @param membroGrupoClienteRecebimentoTOs
     */
    public void setMembroGrupoClienteRecebimentoTOs(Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs) {

        getPessoaTODecorator().setMembroGrupoClienteRecebimentoTOs(
                membroGrupoClienteRecebimentoTOs);
    }

    /**
     * @param nome
     */
    public void setNome(String nome) {
    
        getPessoaTODecorator().setNome(nome);
    }

    /**
     * @param nomeFim
     */
    public void setNomeFim(String nomeFim) {
    
        getPessoaTODecorator().setNomeFim(nomeFim);
    }

    /**
     * @param nomeInicio
     */
    public void setNomeInicio(String nomeInicio) {
    
        getPessoaTODecorator().setNomeInicio(nomeInicio);
    }

    /**
     * @param nomeParte
     */
    public void setNomeParte(String nomeParte) {
    
        getPessoaTODecorator().setNomeParte(nomeParte);
    }

    /**
     * @param inscricao
     */
    public void setNumeroInscricao(String inscricao) {

        getPessoaTODecorator().setNumeroInscricao(inscricao);
    }

    /**
     * @param paginaAtual
     */
    public void setPaginaAtual(Integer paginaAtual) {
    
        getPessoaTODecorator().setPaginaAtual(paginaAtual);
    }

    /**
     * @param pessoaTO
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#setPessoaTO(br.com.bb.plugins.gac.negocio.to.PessoaTO)
     */
    public void setPessoaTO(PessoaTO pessoaTO) {

        // Replaces the person inside the decorator; pessoaTOConsulta is not touched.
        getPessoaTODecorator().setPessoaTO(pessoaTO);
    }

    /**
     * @param textoNome
     */
    public void setTextoNome(String textoNome) {
    
        getPessoaTODecorator().setTextoNome(textoNome);
    }

    /**
     * @param textoObservacao
     */
    public void setTextoObservacao(String textoObservacao) {
    
        getPessoaTODecorator().setTextoObservacao(textoObservacao);
    }

    /**
     * @param tipoPessoaTO
     */
    public void setTipoPessoaTO(TipoPessoaTO tipoPessoaTO) {

        getPessoaTODecorator().setTipoPessoaTO(tipoPessoaTO);
    }

    /**
     * @param uf
     */
    public void setUf(String uf) {
    
        getPessoaTODecorator().setUf(uf);
    }

    /**
     * @return <code>String</code>
     */
    public String getCidade() {

        return getPessoaTODecorator().getCidade();
    }



    /**
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#getDiasRetencaoDados()
     */
    public int getDiasRetencaoDados() {

        // Retention and purge values come from whichever decorator is current, so replacing the
        // decorator also replaces them.
        return getPessoaTODecorator().getDiasRetencaoDados();
    }


    /**
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#getNotificaExpurgo()
     */
    public UtilNotificador getNotificaExpurgo() {

        return getPessoaTODecorator().getNotificaExpurgo();
    }

    /**
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#getTotalCadastrosExpurgo()
     */
    public int getTotalCadastrosExpurgo() {

        return getPessoaTODecorator().getTotalCadastrosExpurgo();
    }

    /**
     * @param cidade
     */
    public void setCidade(String cidade) {

        getPessoaTODecorator().setCidade(cidade);
    }


    /**
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#setDiasRetencaoDados(int)
     */

    public void setDiasRetencaoDados(int diasRetencaoDados) {

        getPessoaTODecorator().setDiasRetencaoDados(diasRetencaoDados);
    }


    /**
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#setNotificaExpurgo(UtilNotificador)
     */

    public void setNotificaExpurgo(UtilNotificador notificaExpurgo) {

        getPessoaTODecorator().setNotificaExpurgo(notificaExpurgo);
    }


    /**
     * @see br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator#setTotalCadastrosExpurgo(int)
     */

    public void setTotalCadastrosExpurgo(int totalCadastrosExpurgo) {

        getPessoaTODecorator().setTotalCadastrosExpurgo(totalCadastrosExpurgo);
    }



    @Override
    protected void doCarregarValidadores() {

        // The type code is read from the decorator when validators load, so the person type must
        // be set before loading for it to take effect.
        int codigoPessoa = converterParaInt(getCodigoTipoPessoa());
        // Codes 0 and 10 load only the two range validators: string comparison of nomeInicio
        // against nomeFim under MN045, and date comparison of dataInicio against dataFim under
        // MN020.
        if( codigoPessoa == 10 || codigoPessoa == 0){
            adicionarValidadorDeStringMaiorIgualSeNaoVazio("nomeInicio", "nomeFim", "MN045");
            adicionarValidadorDeDataMaiorIgualSeValida("dataInicio", "dataFim", "MN020");
        } else {
            // Any other code first makes the inscription number mandatory, labelled Nº Inscrição,
            // then adds a document validator for the same field.
            adicionarValidadorDeObrigatoriedadeParaString("numeroInscricao" ,"Nº Inscrição" );
            // The validator key tests Constants.PESSOA_FISICA, while the message label tests the
            // literal 1. A code equal to PESSOA_FISICA gets the CPF_PF validator, any other code
            // besides 0 and 10 gets the CNPJ_PJ one, and the MN010 parameter reads CPF only when
            // the code is 1.
            adicionarValidador(getMapaValidadores().get(codigoPessoa == Constants.PESSOA_FISICA ? UtilDominioTipoDocumento.CPF_PF : UtilDominioTipoDocumento.CNPJ_PJ),
                                    "numeroInscricao",getMensagemComParametro("MN010", new String[]{(codigoPessoa == 1 ? "CPF" : "CNPJ")}));
        }
    }

    /**
     * @param mensagem
     * @param parametros
     * @return
     */
    private String getMensagemComParametro(String mensagem, String[] parametros) {

        // Resolves the message key through the UtilMensagem singleton, passing parametros as the
        // values for the message.
        return UtilMensagem.getInstancia().getMensagem(mensagem, parametros);
    }

    public Map<Integer, PluginValidadorAbstrato> getMapaValidadores() {
        // Built on first call: if the field holds no reference, a new map gets the CPF validator
        // under CPF_PF and the CNPJ validator under CNPJ_PJ. A map stored through
        // setMapaValidadores is returned as it is, with neither entry added, so
        // doCarregarValidadores gets whatever that map holds for the key, possibly null.
        if( !UtilObjeto.isReferencia(this.mapaValidadores)){
            this.mapaValidadores = novoMapaValidadores();
            this.mapaValidadores.put( UtilDominioTipoDocumento.CPF_PF, getValidadorFactoryDocs().novoValidadorCPF());
            this.mapaValidadores.put( UtilDominioTipoDocumento.CNPJ_PJ,getValidadorFactoryDocs().novoValidadorCNPJ());
        }
        return mapaValidadores;
    }

    /**
     * Protected, so a subclass can supply a different factory; getMapaValidadores takes both
     * document validators from it.
     */
    protected ValidadorFactory getValidadorFactoryDocs() {
        return ValidadorFactory.getInstancia();
    }

    private HashMap<Integer, PluginValidadorAbstrato> novoMapaValidadores() {
        // The cast assumes ColecaoFactory returns a HashMap; any other Map type would raise
        // ClassCastException here.
        return (HashMap<Integer, PluginValidadorAbstrato>)
                ColecaoFactory.getInstance().novoHashMap();
    }

    public PessoaTO getPessoaTOConsulta() {
        return pessoaTOConsulta;
    }

    public void setPessoaTOConsulta(PessoaTO pessoaTOConsulta) {
        // Only stored here; nothing in this form reads it except its getter.
        this.pessoaTOConsulta = pessoaTOConsulta;
    }

    public Collection<PessoaTO> getColecaoPessoaTO() {
        return colecaoPessoaTO;
    }

    public void setColecaoPessoaTO(Collection<PessoaTO> colecaoPessoaTO) {
        this.colecaoPessoaTO = colecaoPessoaTO;
    }

    public ComplementoPessoaFisicaTO getPessoaFisicaTO() {
        return pessoaFisicaTO;
    }

    public void setPessoaFisicaTO(ComplementoPessoaFisicaTO pessoaFisicaTO) {
        this.pessoaFisicaTO = pessoaFisicaTO;
    }

    public ComplementoPessoaJuridicaTO getPessoaJuridicaTO() {
        return pessoaJuridicaTO;
    }

    public void setPessoaJuridicaTO(ComplementoPessoaJuridicaTO pessoaJuridicaTO) {
        this.pessoaJuridicaTO = pessoaJuridicaTO;
    }

    public List<LogradouroTO> getListaEndereco() {
        return listaEndereco;
    }

    public void setListaEndereco(List<LogradouroTO> listaEndereco) {
        // The address, document and contact lists live on the form, not on the decorator, so
        // replacing the decorator leaves them as they were.
        this.listaEndereco = listaEndereco;
    }

    public List<IdentificacaoTO> getListaDocumento() {
        return listaDocumento;
    }

    public void setListaDocumento(List<IdentificacaoTO> listaDocumento) {
        this.listaDocumento = listaDocumento;
    }

    public List<ContatoTO> getListaContatos() {
        return listaContatos;
    }

    public void setListaContatos(List<ContatoTO> listaContatos) {
        this.listaContatos = listaContatos;
    }

    public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
        return convenentePessoaTODecorator;
    }

    public void setConvenentePessoaTODecorator(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
        // Held apart from pessoaTODecorator; neither the sort hook nor validation uses it.
        this.convenentePessoaTODecorator = convenentePessoaTODecorator;
    }

	public boolean isPessoavinculada() {
		return pessoavinculada;
	}

	public void setPessoavinculada(boolean pessoavinculada) {
		this.pessoavinculada = pessoavinculada;
	}

	public String getVerificaPJuridica() {
		return verificaPJuridica;
	}

	public void setVerificaPJuridica(String verificaPJuridica) {
		this.verificaPJuridica = verificaPJuridica;
	}

	public String getVerificaPFisica() {
		return verificaPFisica;
	}

	public void setVerificaPFisica(String verificaPFisica) {
		this.verificaPFisica = verificaPFisica;
	}

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public void setMapaValidadores(Map<Integer, PluginValidadorAbstrato> mapaValidadores) {
        // Replaces the lazily built map as a whole. A supplied map needs the CPF_PF and CNPJ_PJ
        // keys for doCarregarValidadores to find a document validator.
        this.mapaValidadores = mapaValidadores;
    }

    public Collection<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTO() {
        return complementoPessoaFisicaTO;
    }

    public void setComplementoPessoaFisicaTO(Collection<ComplementoPessoaFisicaTO> complementoPessoaFisicaTO) {
        this.complementoPessoaFisicaTO = complementoPessoaFisicaTO;
    }

    public Collection<ComplementoPessoaJuridicaTO> getComplementoPessoaJuridicaTO() {
        return complementoPessoaJuridicaTO;
    }

    public void setComplementoPessoaJuridicaTO(
            Collection<ComplementoPessoaJuridicaTO> complementoPessoaJuridicaTO) {
        this.complementoPessoaJuridicaTO = complementoPessoaJuridicaTO;
    }
    
    /**
     * @param listadadosCadastrados
     * 	    the listadadosCadastrados to set
     */
    public void setColecaoDadosCadastrados(
    		List<DadosCadastro> listadadosCadastrados) {
    	// Stores the caller's list reference, so later changes to that list show through the
    	// getter.
    	this.colecaoDadosCadastrados = listadadosCadastrados;
	}

    /**
     * @return colecaoDadosCadastrados
     */
    public List<DadosCadastro> getColecaoDadosCadastrados() {
    	return colecaoDadosCadastrados;
	}
    
    /**
     * @return opcaoRelatorio
     */
    public Integer getOpcaoRelatorio() {
        return opcaoRelatorio;
    }

    /**
     * @param opcaoRelatorio 
     */
    public void setOpcaoRelatorio(Integer opcaoRelatorio) {
        // Accepts null, which replaces the default of 0.
        this.opcaoRelatorio = opcaoRelatorio;
    }
    
    /**
     * @param listaPessoa
     *            the listaPessoa to set
     */
	public void setColecaoCadastroPessoaCompleto(
			Collection<PessoaTO> listaPessoa) {
		// Keeps the given collection reference, separate from colecaoPessoaTO and
		// colecaoPessoaTO2, which hold their own results.
		this.colecaoCadastroPessoaCompleto = listaPessoa;
		
	}
	
	/**
     * @return colecaoCadastroPessoaCompleto
     */
	public Collection<PessoaTO> getColecaoCadastroPessoaCompleto() {
		return colecaoCadastroPessoaCompleto;
	}
	
  

}
