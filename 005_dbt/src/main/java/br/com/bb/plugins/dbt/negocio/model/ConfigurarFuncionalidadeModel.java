/*
 * Reads a fixed-width configuration file whose lines each describe one debit agreement, and saves
 * every record as linked person, convenente, agency, current account, convênio, convênio-débito
 * and service-link rows through the injected DAOs. getConfigurarFuncionalidadeDecorator parses the
 * file so its records can be shown, and gravarDados takes those parsed records back and persists
 * them one by one. While a record is saved, its transfer objects live in fields that the lazy
 * getters create, the helper methods fill in and the DAOs replace with what they return. After the
 * loop, demonstration data tied to convenente code 400 is removed when verificaVersaoDemonstracao
 * says so, the service is marked configured, and the configuration file is deleted.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.MembroGrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.negocio.to.decorator.ConfigurarAplicativoDecorator;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosConfigurarAplicativo;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ComplementoPessoaFisicaDAO;
import br.com.bb.plugins.gac.integracao.dao.ComplementoPessoaJuridicaDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificadorDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificadorProprioConvenenteServicoDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoAplicacaoDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.CapacidadeCivilTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.EstadoCivilTO;
import br.com.bb.plugins.gac.negocio.to.FormacaoTO;
import br.com.bb.plugins.gac.negocio.to.GrauInstrucaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.NaturezaOcupacaoTO;
import br.com.bb.plugins.gac.negocio.to.NivelCargoTO;
import br.com.bb.plugins.gac.negocio.to.OcupacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoImovelTO;
import br.com.bb.plugins.gac.negocio.to.TipoContratoTrabalhoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.CampoConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificacaoTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.dominio.UtilDominioConfigurarFuncionalidade;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends PluginModelAbstrato, which supplies getFabricaDeTO, getFabricaDeModel and isReferencia
 * used below.
 */
public class ConfigurarFuncionalidadeModel extends PluginModelAbstrato {
    /**
     * Data-access objects set from outside through the setters; their getters return the field as
     * is, so a DAO that was never set is null when first used. The one exception is
     * servicoAplicacaoDAO, which its getter builds on demand.
     */
    private ConvenioDebitoDAO convenioDebitoDAO;
    private PessoaDAO pessoaDAO;
    private ConvenentePessoaDAO convenentePessoaDAO;
    private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
    private TipoDocumentoDAO  tipoDocumentoDAO;
    private ConvenenteDAO convenenteDAO;
    private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
    private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;
    private ServicoDAO servicoDAO;
    private ConvenioDAO convenioDAO;
    private RemessaDAO remessaDAO;
    private RecebimentoDebitoDAO recebimentoDebitoDAO;
    private ComplementoPessoaFisicaDAO complementoPessoaFisicaDAO;
    private ComplementoPessoaJuridicaDAO complementoPessoaJuridicaDAO;
    private ServicoAplicacaoDAO servicoAplicacaoDAO;
    private IdentificadorProprioConvenenteServicoDAO identificadorProprioConvenenteServicoDAO;
    private IdentificadorDAO identificadorDAO;
    private ServicoConvenenteDAO servicoConvenenteDAO;
    private MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO;
    private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;
    private IdentificacaoDAO identificacaoDAO;

    /**
     * The record currently being saved by gravarDados: all except servicoConvenenteTO are set to
     * null at the start of each record so the lazy getters hand out fresh objects, and DAO results
     * overwrite them as the steps run.
     */
    private PessoaTO pessoaTO;
    private IdentificacaoTO identificacaoTO;
    private ConvenioTO convenioTO;
    private ContaCorrenteClienteTO contaCorrenteClienteTO;
    private ConvenenteTO convenenteTO;
    private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;
    private ConvenioDebitoTO convenioDebitoTO;
    private ServicoConvenenteTO servicoConvenenteTO;
    
    /**
     * Supplies the field layout of a configuration line and the names that getCampoNoMapa uses to
     * read each field back.
     */
    private UtilDominioConfigurarFuncionalidade utilDominioConfigurarFuncionalidade;
    /**
     * Field name to decoded field for the line being read; inicializaValores clears it before
     * every line and criaMapaDeValores fills it again.
     */
    private Map<String, CampoConfigurarFuncionalidadeTODecorator> mapaCamposConfigurarFuncionalidade;
    private ConfigurarFuncionalidadeTODecorator configurarFuncionalidadeTODecorator;

    /**
     * Sets the alignment for the three display columns; the names and widths are set in their
     * field declarations, and the three arrays are read by position, so each must keep one entry
     * per column.
     */
    public ConfigurarFuncionalidadeModel( ){
        super();
        
        int[] x = {0, 0, 2};
        alinhamentoColunas = x;
    }
    
    /**
     * Column titles for the convênio, agency and account columns that
     * getConfigurarFuncionalidadeDecorator hands to the decorator along with the widths and
     * alignments.
     */
    private String[] nomeColunas = { "Nº Convênio","Agência","Conta"};
    private int[] tamanhoColunas   = new int[]  {150,  150 , 200};
    private int[] alinhamentoColunas;
    
    public ConvenioDebitoDAO getConvenioDebitoDAO() {
        return convenioDebitoDAO;
    }
    public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
        this.convenioDebitoDAO = convenioDebitoDAO;
    }
    public PessoaDAO getPessoaDAO() {
        return pessoaDAO;
    }
    public ConvenentePessoaDAO getConvenentePessoaDAO() {
    	return convenentePessoaDAO;
    }
    public void setConvenentePessoaDAO(ConvenentePessoaDAO convenentePessoaDAO) {
    	this.convenentePessoaDAO = convenentePessoaDAO;
    }
    public UtilDominioConfigurarFuncionalidade getUtilDominioConfigurarFuncionalidade() {
        return utilDominioConfigurarFuncionalidade;
    }
    public void setUtilDominioConfigurarFuncionalidade(UtilDominioConfigurarFuncionalidade utilDominioConfigurarFuncionalidade) {
        this.utilDominioConfigurarFuncionalidade = utilDominioConfigurarFuncionalidade;
    }
    public void setPessoaDAO(PessoaDAO pessoaDAO) {
        this.pessoaDAO = pessoaDAO;
    }
    public TipoDocumentoDAO getTipoDocumentoDAO() {
        return tipoDocumentoDAO;
    }
    public void setTipoDocumentoDAO(TipoDocumentoDAO tipoDocumentoDAO) {
        this.tipoDocumentoDAO = tipoDocumentoDAO;
    }
    public ConvenenteDAO getConvenenteDAO() {
        return convenenteDAO;
    }
    public void setConvenenteDAO(ConvenenteDAO convenenteDAO) {
        this.convenenteDAO = convenenteDAO;
    }
    public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
        return contaCorrenteClienteDAO;
    }
    public void setContaCorrenteClienteDAO(ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
        this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
    }
    public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
        return agenciaInstituicaoFinanceiraDAO;
    }
    public void setAgenciaInstituicaoFinanceiraDAO(AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
        this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
    }
    public ServicoDAO getServicoDAO() {
        return servicoDAO;
    }
    public void setServicoDAO(ServicoDAO servicoDAO) {
        this.servicoDAO = servicoDAO;
    }
    public ConvenioDAO getConvenioDAO() {
        return convenioDAO;
    }
    public void setConvenioDAO(ConvenioDAO convenioDAO) {
        this.convenioDAO = convenioDAO;
    }
    /**
     * Like the other TO getters below, creates the object through the TO factory on first access,
     * so after a setter is given null the next get returns a new empty instance rather than null.
     */
    public PessoaTO getPessoaTO() {
        if(pessoaTO==null) {
            pessoaTO = getFabricaDeTO().novoPessoaTO();
        }
        return pessoaTO;
    }
    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }
    public ConvenioTO getConvenioTO() {
        if(convenioTO==null){
            convenioTO=getFabricaDeTO().novoConvenioTO();
        }
        return convenioTO;
    }
    public IdentificacaoTO getIdentificacaoTO() {
        if(identificacaoTO==null){
            identificacaoTO = getFabricaDeTO().novoIdentificacaoTO();
        }
        return identificacaoTO;
    }
    public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
        this.identificacaoTO = identificacaoTO;
    }
    public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
        if(contaCorrenteClienteTO==null) {
            contaCorrenteClienteTO=getFabricaDeTO().novoContaCorrenteClienteTO();
        }
        return contaCorrenteClienteTO;
    }
    public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
        this.contaCorrenteClienteTO = contaCorrenteClienteTO;
    }
    public void setConvenioTO(ConvenioTO convenioTO) {
        this.convenioTO = convenioTO;
    }
    public ConvenenteTO getConvenenteTO() {
        if(convenenteTO==null){
            convenenteTO=getFabricaDeTO().novoConvenenteTO();
        }
        return convenenteTO;
    }
    public void setConvenenteTO(ConvenenteTO convenenteTO) {
        this.convenenteTO = convenenteTO;
    }
    public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
        if(agenciaInstituicaoFinanceiraTO==null) {
            agenciaInstituicaoFinanceiraTO=getFabricaDeTO().novoAgenciaInstituicaoFinanceiraTO();
        }
        return agenciaInstituicaoFinanceiraTO;
    }
    public void setAgenciaInstituicaoFinanceiraTO(
            AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
        this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
    }
    public ConvenioDebitoTO getConvenioDebitoTO() {
        if(convenioDebitoTO==null){
            convenioDebitoTO=getFabricaDeTO().novoConvenioDebitoTO();
        }
        return convenioDebitoTO;
    }
    public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
        this.convenioDebitoTO = convenioDebitoTO;
    }
    
    /**
     * Saves every parsed record, then runs the demonstration cleanup when needed, updates the
     * service and deletes the file. Person handling must come before the convenente, the
     * convenente before the account, the account before the convênio, and the convênio before the
     * convênio-débito and service link, because each step reads objects that the step before it
     * stored in the fields.
     */
    @SuppressWarnings("unchecked")
    public void gravarDados(ConfigurarFuncionalidadeNegocioDecorator pDecorator) throws BBException{
        // Counts the records actually processed, so the existing-convenente check below runs only
        // for the first one.
        int posicaoProcessamento=0;
        DadosConfigurarAplicativo dadosAplicativo;
        ConfigurarAplicativoDecorator decoratorAplicativo;
        // Entries that are not DadosConfigurarAplicativo are skipped and do not advance
        // posicaoProcessamento.
        for(Object dadosConvenio:pDecorator.getListaDados()){
            if(dadosConvenio instanceof DadosConfigurarAplicativo){
                dadosAplicativo=(DadosConfigurarAplicativo)dadosConvenio;
        
                // Clears the previous record's objects; without this the lazy getters would hand
                // back the earlier record's data, so its keys and values would be reused for this
                // one.
                setAgenciaInstituicaoFinanceiraTO(null);
                setConvenioTO(null);
                setContaCorrenteClienteTO(null);
                setConvenenteTO(null);
                setPessoaTO(null);
                setIdentificacaoTO(null);
                setConvenioDebitoTO(null);
                
                //atribui decorator de Aplicativo
                decoratorAplicativo = dadosAplicativo.getDecorator();
                
                //Ini Pessoa
                //atribui o tipo de inscrição e o numero da inscrição
                atribuiInscricaoPessoaTO(decoratorAplicativo);
                // Looks up a stored person by the identification that atribuiInscricaoPessoaTO
                // just built from the record's type and number.
                PessoaTO pessoaTO = getPessoaPelaIdentificacao(getIdentificacaoTO());
                // When the person already exists, only its code is copied into the working person,
                // and the convenente receives the person as listed by the DAO.
                if(pessoaTO != null){
                    getPessoaTO().setCodigoPessoa(pessoaTO.getCodigoPessoa());
                    getConvenenteTO().setPessoaTO(getPessoaDAO().listar(getPessoaTO()));
                }else{
                	//atribui nome á pessoaTO
                	getPessoaTO().setTextoNome(decoratorAplicativo.getNomePessoa());
                    //atribui a pessoaTO em complemento
                    incluirComplementoPessoa(getPessoaTO());
                    //atribui o codigo pessoa complemento á pesssoaTO
                    getPessoaTO().setCodigoPessoa(getConvenenteTO().getPessoaTO().getCodigoPessoa());
                    // In the new-person branch, incluirComplementoPessoa stores the person and
                    // puts the stored object on the convenente, so the code copied back above
                    // comes from that insert and the reload here reads the new row.
                    getConvenenteTO().setPessoaTO(getPessoaDAO().listar(getPessoaTO()));
                }
                
                //Fim Pessoa
                
                //Ini Convenente
                //verifica se o convenente ja existe
                if(posicaoProcessamento==0 && existeConvenente()){
                    //se jah existir atribui a convenenteTO
                    ConvenenteTO convenenteTO = null;
                    // Only on the first record: when the convenente DAO reports the person, the
                    // identifier and document type of the stored convenente are copied onto the
                    // working convenente before it is saved.
                    if(getConvenenteDAO().isExistePessoa(getConvenenteTO())){
                        convenenteTO=getConvenenteDAO().listar(getConvenenteTO());
                        getConvenenteTO().setIdentificadorTO(getConvenenteDAO().listar(getConvenenteTO()).getIdentificadorTO());
                        getConvenenteTO().setTipoDocumentoTO(getConvenenteDAO().listar(getConvenenteTO()).getTipoDocumentoTO());
                    }else{
                        convenenteTO = new ConvenenteTO();
                    }
                }
                
                // Fixed flag values are written on every save, so an existing convenente has these
                // three fields set again each time.
                getConvenenteTO().setIndicadorEstadoConvenente('S');//Indicador estado convenente S
                getConvenenteTO().setTextoIdentificadorTipoComunicacao('S');
                getConvenenteTO().setCodigoTipoEmpresa(1);
                // The object returned by incluirOuAlterar replaces the field, so later steps such
                // as atribuiServicoConvenente read the stored code of the convenente.
                setConvenenteTO(getConvenenteDAO().incluirOuAlterar(getConvenenteTO()));
                getConvenioTO().setConvenenteTO(getConvenenteTO());
                
                //Fim convenente
                
                //Ini Conta
                atribuiAgenciaConta(decoratorAplicativo);
                
                // The agency key, the account key and the institution object all get institution
                // code 1, so an account can only be saved under that institution.
                getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().setCodigoInstituicaoFinanceira(new Integer(1));   
                InstituicaoFinanceiraTO tadias = new InstituicaoFinanceiraTO();
                tadias.setCodigoInstituicaoFinanceira(new Integer(1));
                getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().setInstituicaoFinanceiraTO(tadias);
                // The account check digit is the first character of the modulo 11 result for the
                // account number taken from the record.
                getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(CalculaDigitoVerificador.calcularModulo11(decoratorAplicativo.getNumeroContaCorrente()).charAt(0));
                // The account is saved first and the stored object is placed on the convênio,
                // whose agency is then taken from that same account.
                getConvenioTO().setContaCorrenteClienteTO(getContaCorrenteClienteDAO().incluirOuAlterar(getContaCorrenteClienteTO()));
                getConvenioTO().setAgenciaInstituicaoFinanceiraTO(getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO());
                
                //Fim Conta
                
                //Ini Convenio
                getConvenioTO().setServicoTO(getServicoDAO().listar(pDecorator.getNomeServico()));
                // The description of the convênio is copied from the service named in the
                // decorator, so that service must exist or getTextoDescricao is called on null.
                getConvenioTO().setTextoDescricaoConvenio(getConvenioTO().getServicoTO().getTextoDescricao());
                // Every saved convênio gets state "1" and a limit of zero, whether it is new or
                // already stored.
                getConvenioTO().setIndicadorEstado("1");
                getConvenioTO().setValorLimite(new BigDecimal(0));
                // The convênio number is the record's text converted to Integer and is set on the
                // id before incluirOuAlteraConvenio, which decides between insert and update.
                getConvenioTO().getId().setNumeroConvenio(UtilConversorDeString.converterParaInteger(decoratorAplicativo.getNumeroConvenio()));
                incluirOuAlteraConvenio(getConvenioTO());
                //Fim Convenio
                
                //Ini Convenio Debito
                atribuiConvenioDebito(decoratorAplicativo);
                //Fim Convenio Debito
                
                incluirOuAlteraConvenioDebito();
                
                // Runs after the convenente save so the service-link key can be built from the
                // stored convenente code.
                incluirOuAlterarServicoConvenente();
                
                // Incremented only after every save for the record has succeeded; an exception
                // thrown earlier leaves the loop and skips the cleanup, the service update and the
                // file deletion.
                posicaoProcessamento++;
                
            }
        }
        
        // The demonstration check runs after all records are saved and before
        // atualizaRegistroDoAplicativo sets the configuration indicator on the service.
        if(verificaVersaoDemonstracao(pDecorator.getNomeServico())){
            //Limpa dados do Convenente de Demostração 400
            
            ServicoConvenenteTO servicoConvenenteTO = TOFactory.getInstancia().novoServicoConvenenteTO();
            // Builds the key (convenente 400, service "DBT") and removes that service link only if
            // listar finds it.
            ServicoConvenenteTOId servicoConvenenteTOId = new ServicoConvenenteTOId();
            servicoConvenenteTOId.setCodigoPessoaConvenente(400);
            servicoConvenenteTOId.setTextoIdentificadorServico("DBT");
            servicoConvenenteTO.setId(servicoConvenenteTOId);
            
            if(getServicoConvenenteDAO().listar(servicoConvenenteTO)!=null){
                getServicoConvenenteDAO().excluir(servicoConvenenteTO);
            }
            
            // Deletes what belongs to convenente 400 in this order: receipts, group members,
            // groups, debit customer identifiers, convênio-débito rows, customers and the
            // convenente's own identifier, with the convênio for service "DBT" removed last.
            getRecebimentoDebitoDAO().excluirPorConvenente(400);
            getMembroGrupoClienteRecebimentoDAO().excluirPorConvenente(400);
            getGrupoClienteRecebimentoDAO().excluirPorConvenente(400);
            getIdentificadorClienteDebitoDAO().excluirPorConvenente(400);
            getConvenioDebitoDAO().excluirPorConvenente(400);
            removerClientesDemonstracao();
            //apaga identificador de convenente
            removerIdentificadorDemostracao();
            
            getConvenioDAO().excluirPorConvenenteEServico(400, "DBT");
        }
        
        // Runs on every call, whether or not the demonstration cleanup ran.
        atualizaRegistroDoAplicativo(pDecorator);
        // Deletion comes last, so the file stays in place when any earlier step throws.
        apagarArquivoDeConfiguracao(pDecorator);
    }
    /**
     * Finds or builds the link between the current convenente and service "DBT", stores it, and
     * then adds it to the convenente's set of links.
     */
    private void incluirOuAlterarServicoConvenente() {
    	atribuiServicoConvenente();
    	getServicoConvenenteDAO().incluirOuAlterar(getServicoConvenenteTO());
    	// the convenente kept in the session also lists the link, so a later delete cascades to it
    	getConvenenteTO().getServicoConvenenteTOs().add(getServicoConvenenteTO());
    			
		
	}
	/**
	 * The key is the stored convenente code with "DBT"; when no link exists, a new one is built
	 * from the convenente, that key and the service listed under "DBT", otherwise the stored link
	 * is reused unchanged.
	 */
	private void atribuiServicoConvenente() {
		ServicoConvenenteTOId servicoConvenenteId=getFabricaDeTO().novoServicoConvenenteTOId();
		servicoConvenenteId.setCodigoPessoaConvenente(getConvenenteTO().getCodigoPessoaConvenente());

		servicoConvenenteId.setTextoIdentificadorServico("DBT");
		setServicoConvenenteTO(getServicoConvenenteDAO().listar(servicoConvenenteId));
		if(getServicoConvenenteTO()==null){
			ServicoTO servicoTO = getServicoDAO().listar("DBT");
			setServicoConvenenteTO(new ServicoConvenenteTO());
			getServicoConvenenteTO().setConvenenteTO(getConvenenteTO());
			getServicoConvenenteTO().setId(servicoConvenenteId);
			getServicoConvenenteTO().setServicoTO(servicoTO);
		}
		
	}

	/**
	 * Looks up the convenente's own identifier for convenente 400 and service "DBT"; when no link
	 * is found the identifier is null and isReferencia decides whether anything is deleted.
	 */
	private void removerIdentificadorDemostracao() {
	    ConvenenteTO convenenteTODemostracao = getFabricaDeTO().novoConvenenteTO();
	    convenenteTODemostracao.setCodigoPessoaConvenente(400);
	    IdentificadorProprioConvenenteServicoTO identificadorProprioConvenenteServicoTO = UtilIdentificadorProprio.getInstancia().consultaIdentificadorProprioConvenenteServicoPor(convenenteTODemostracao, "DBT");
	    IdentificadorTO identificador = identificadorProprioConvenenteServicoTO!= null ? identificadorProprioConvenenteServicoTO.getIdentificadorTO():null;
	    if(isReferencia(identificador)){
	        // The link row is deleted before the identifier it points to.
	        getIdentificadorProprioConvenenteServicoDAO().excluir(identificadorProprioConvenenteServicoTO);
	        getIdentificadorDAO().excluir(identificador);
	    }
	}
	/**
	 * Stores the new person once for each identification it holds. A CNPJ description stores a
	 * legal-entity complement with person type 2, a CPF description stores a natural-person
	 * complement with person type 1 and default values, and any other description saves the plain
	 * person. Each branch places the stored result on the convenente, so with more than one
	 * identification the last one handled wins.
	 */
	private void incluirComplementoPessoa(PessoaTO pessoa) {
	    	if(pessoaTO!=null){
	    		// Iterates the identifications of the pessoaTO field; in gravarDados that field is
	    		// the same object passed as pessoa.
	    		for(IdentificacaoTO identificacao:pessoaTO.getIdentificacaoTOs()){
	    			// The document type is matched by the exact text of its description, so "cnpj"
	    			// in lower case falls through to the plain person save.
	    			if(identificacao.getTipoDocumentoTO().getTextoDescricao().equals("CNPJ")){
			    			getFabricaDeModel().novoManterCadastroPessoaJuridicaModel();
			    			ComplementoPessoaJuridicaTO pessoaJuridicaTO =getFabricaDeTO().novoComplementoPessoaJuridicaTO();
			    			pessoaJuridicaTO.setTextoNome(pessoa.getTextoNome());
			    			pessoaJuridicaTO.setLogradouroTOs(pessoa.getLogradouroTOs());
			    			pessoaJuridicaTO.setContatoTOs(pessoa.getContatoTOs());
			    			pessoaJuridicaTO.setIdentificacaoTOs(pessoa.getIdentificacaoTOs());
			    			// The complement gets the name, addresses, contacts and
			    			// identifications of the working person. The helpers then number the
			    			// contacts and set the date and type, and the ownership loops point
			    			// every child back at the complement before incluir stores it.
			    			atribuiDataDaUltimaOperacao(pessoaJuridicaTO);
			    			atribuiIdContato(pessoaJuridicaTO);
			    			atribuiTipoPessoa(pessoaJuridicaTO,2);
			    			atribuiPessoaTONaColecaoIdentificacaoTO(pessoaJuridicaTO);
			    			atribuiPessoaTONaColecaoContatoTO(pessoaJuridicaTO);
			    			atribuiPessoaTONaColecaoLogradouroTO(pessoaJuridicaTO);
			    			
			    			getConvenenteTO().setPessoaTO((PessoaTO)getComplementoPessoaJuridicaDAO().incluir(pessoaJuridicaTO));
			    		//FIM PESSOA JURIDICA
			    		}else if(identificacao.getTipoDocumentoTO().getTextoDescricao().equals("CPF")){
			    		//INICIO PESSOA FISICA
			    			getFabricaDeModel().novoManterCadastroPessoaFisicaModel();
			    			
			    			 ComplementoPessoaFisicaTO pessoaFisicaTO =getFabricaDeTO().novoComplementoPessoaFisicaTO();
			    			 pessoaFisicaTO.setTextoNome(pessoa.getTextoNome());
			    			 pessoaFisicaTO.setLogradouroTOs(pessoa.getLogradouroTOs());
			    			 pessoaFisicaTO.setContatoTOs(pessoa.getContatoTOs());
			    			 pessoaFisicaTO.setIdentificacaoTOs(pessoa.getIdentificacaoTOs());
			    			 // atribuiValoresPadroes runs before the other helpers so the
			    			 // complement already holds its nested objects with code 0 when it is
			    			 // stored.
			    			 atribuiValoresPadroes(pessoaFisicaTO);
			    			 atribuiIdContato(pessoaFisicaTO);
			    			 atribuiTipoPessoa(pessoaFisicaTO,1);
			    			 atribuiDataDaUltimaOperacao(pessoaFisicaTO);
			    			 atribuiPessoaTONaColecaoIdentificacaoTO(pessoaFisicaTO);
			    			 atribuiPessoaTONaColecaoContatoTO(pessoaFisicaTO);
			    			 atribuiPessoaTONaColecaoLogradouroTO(pessoaFisicaTO);
			    			 
			    			 // Nationality is fixed to code 1 for every natural person stored
			    			 // here.
			    			 NacionalidadeTO nacionalidadeTO = getFabricaDeTO().novoNacionalidadeTO();
			    			 nacionalidadeTO.setCodigoNacionalidade(1);
			    			 pessoaFisicaTO.setNacionalidadeTO(nacionalidadeTO);
		    			 
			    			getConvenenteTO().setPessoaTO((PessoaTO)getComplementoPessoaFisicaDAO().incluir(pessoaFisicaTO));
			    			System.out.println("CPF");
			    		}else{
			    			// The plain person is saved with incluirOuAlterar and the result
			    			// becomes the convenente's person, as in the other two branches.
			    			getConvenenteTO().setPessoaTO(getPessoaDAO().incluirOuAlterar(pessoa)); 
			    		}
	    		}
	        }
    }
    /**
     * Gives every nested reference of the natural-person complement a new object with code 0, so
     * none of them is null when the complement is stored; the first setter points the complement
     * at itself.
     */
    private void atribuiValoresPadroes(ComplementoPessoaFisicaTO complementoPessoaFisica) {
        complementoPessoaFisica.setPessoaTOByCdPssEpgr(complementoPessoaFisica);
        complementoPessoaFisica.setCapacidadeCivilTO(new CapacidadeCivilTO());
        complementoPessoaFisica.getCapacidadeCivilTO().setCodigoCapacidadeCivil(0);
        complementoPessoaFisica.setEstadoCivilTO(new EstadoCivilTO());
        complementoPessoaFisica.getEstadoCivilTO().setCodigoEstadoCivil(0);
        complementoPessoaFisica.setFormacaoTO(new FormacaoTO());
        complementoPessoaFisica.getFormacaoTO().setCodigoFormacao(0);
        complementoPessoaFisica.setGrauInstrucaoTO(new GrauInstrucaoTO());
        complementoPessoaFisica.getGrauInstrucaoTO().setCodigoGrauInstrucao(0);
        complementoPessoaFisica.setNaturezaOcupacaoTO(new NaturezaOcupacaoTO());
        complementoPessoaFisica.getNaturezaOcupacaoTO().setCodigoNaturezaOcupacao(0);
        complementoPessoaFisica.setNivelCargoTO(new NivelCargoTO());
        complementoPessoaFisica.getNivelCargoTO().setCodigoNivelCargo(0);
        complementoPessoaFisica.setOcupacaoTO(new OcupacaoTO());
        complementoPessoaFisica.getOcupacaoTO().setCodigoOcupacao(0);
        complementoPessoaFisica.setSituacaoImovelTO(new SituacaoImovelTO());
        complementoPessoaFisica.getSituacaoImovelTO().setCodigoSituacaoImovel(0);
        complementoPessoaFisica.setTipoContratoTrabalhoTO(new TipoContratoTrabalhoTO());
        complementoPessoaFisica.getTipoContratoTrabalhoTO().setCodigoTipoContratoTrabalho(0);
	}
    /**
     * Numbers the contacts from 1 upward in the iteration order of their set; three contacts get
     * 1, 2 and 3. The legal-entity overload below does the same.
     */
    private void atribuiIdContato(ComplementoPessoaFisicaTO complementoPessoaFisicaTO) {
    	int icont=1;
		for(ContatoTO contatoTO:complementoPessoaFisicaTO.getContatoTOs()){
			contatoTO.getId().setNumeroIdentificadorContato(icont);
			icont++;
		}
	}
    /**
     * Wraps an identification so its person can be set through the decorator; protected so a
     * subclass can supply its own decorator.
     */
    protected IdentificacaoTODecorator novoIdentificacaoTODecorator(IdentificacaoTO to) {
        return  getFabricaDeTO().novoIdentificacaoTODecorator(to);
    }
    /**
     * Makes the given person the owner of every address, sets the address number to 0 and strips
     * the CEP mask.
     */
    protected void atribuiPessoaTONaColecaoLogradouroTO(PessoaTO pessoaTO) {
        Set<LogradouroTO> logradouroTOs=pessoaTO.getLogradouroTOs();
        LogradouroTO logradouroTO;
        for (Iterator iter = logradouroTOs.iterator(); iter.hasNext();) {
            logradouroTO = (LogradouroTO) iter.next();
            logradouroTO.setPessoaTO(pessoaTO);
            logradouroTO.setNumeroLogradouro(0);
            // For example a CEP of "12.345-678" is stored as "12345678".
            logradouroTO.setTextoCep(removeMascara(logradouroTO.getTextoCep()));
        }
    }
    /**
     * Removes every character that is not a digit; a value that UtilString.isVazio reports as
     * empty is returned unchanged, so null stays null.
     */
    private String removeMascara(String valor) {
        String resultado = valor;
        if( UtilString.isVazio(valor) == false ){
            resultado = UtilString.substituirString(valor, "[^0-9]*", "");
        }
        return resultado;
    }
    /**
     * Sets the owner of each identification through its decorator rather than on the
     * identification directly.
     */
    protected void atribuiPessoaTONaColecaoIdentificacaoTO(PessoaTO pessoaTO) {
        Set<IdentificacaoTO> identificacaoTOs=pessoaTO.getIdentificacaoTOs();
        IdentificacaoTO identificacaoTO;
        IdentificacaoTODecorator decorator;
        for (Iterator iter = identificacaoTOs.iterator(); iter.hasNext();) {
            identificacaoTO = (IdentificacaoTO) iter.next();
            
            decorator = novoIdentificacaoTODecorator(identificacaoTO);
            decorator.setPessoaTO(pessoaTO);
        }
    }
    /**
     * Makes the given person the owner of every contact in its set.
     */
    protected void atribuiPessoaTONaColecaoContatoTO(PessoaTO pessoaTO) {
        Set<ContatoTO> contatoTOs=pessoaTO.getContatoTOs();
        ContatoTO contatoTO;
        for (Iterator iter = contatoTOs.iterator(); iter.hasNext();) {
            contatoTO = (ContatoTO) iter.next();
            contatoTO.setPessoaTO(pessoaTO);
            
        }
    }
    private void atribuiIdContato(ComplementoPessoaJuridicaTO complementoPessoaJuridicaTO) {
    	int icont=1;
		for(ContatoTO contatoTO:complementoPessoaJuridicaTO.getContatoTOs()){
			contatoTO.getId().setNumeroIdentificadorContato(icont);
			icont++;
		}
	}	
    /**
     * Stamps the person with the current time as its last operation date.
     */
    protected void atribuiDataDaUltimaOperacao(PessoaTO pessoaTO) {
        pessoaTO.setDataUltimaOperacao(new Date());
    }
    /**
     * Replaces the person's type with a new object holding only the given code.
     */
    protected void atribuiTipoPessoa(PessoaTO pessoaTO, Integer codigoTipoPessoa) {
        pessoaTO.setTipoPessoaTO(new TipoPessoaTO());
        pessoaTO.getTipoPessoaTO().setCodigoTipoPessoa(codigoTipoPessoa);
    }
    
    /**
     * Deletes the configuration file held by the decorator; gravarDados calls this as its last
     * step.
     */
    public void apagarArquivoDeConfiguracao(ConfigurarFuncionalidadeNegocioDecorator pDecorator) throws BBException{
        pDecorator.getArquivoConfiguracao().delete();
    }
    /**
     * Deletes the customers linked to convenente 400 under service "DBT" through one excluirPor
     * call on the composite key.
     */
    private void removerClientesDemonstracao() throws BBException{
    	ConvenentePessoaTOId id=new ConvenentePessoaTOId();
    	id.setCodigoPessoaConvenente(400);
    	id.setTextoIdentificadorServico("DBT");
        getConvenentePessoaDAO().excluirPor(id);
    }
    
    /**
     * Deletes convenente 400 through the convenente DAO.
     */
    private void removerConvenenteDemonstracao() throws BBException{
        getConvenenteDAO().excluirConvenente(400);
    }
    /* verifica se existe convenente para a pessoaTO lida do arquivo de configuracao
     */
    private boolean existeConvenente(){
        // The probe convenente carries only the working person, so the answer depends on how
        // listar matches by person.
        ConvenenteTO to=getFabricaDeTO().novoConvenenteTO();
        to.setPessoaTO(getPessoaTO());
        if(getConvenenteDAO().listar(to)!=null){
            return true;
        }
        return false;
    }
    /**
     * Stores the convênio-débito that atribuiConvenioDebito prepared; the DAO decides between
     * insert and update.
     */
    private void incluirOuAlteraConvenioDebito(){
        getConvenioDebitoDAO().incluirOuAlterar(getConvenioDebitoTO());
    }
    /**
     * Loads the service named in the decorator again and saves it with configuration indicator
     * '1'; a name the DAO cannot find leaves servicoTO null here.
     */
    private void atualizaRegistroDoAplicativo(ConfigurarFuncionalidadeNegocioDecorator pDecorator) {
        ServicoTO servicoTO = getServicoDAO().listar(pDecorator.getNomeServico());
        servicoTO.setIndicadorEstadoConfiguracaoServico('1');
        getServicoDAO().alterar(servicoTO);
    }
    /**
     * Fills the convênio-débito from the convênio just saved and the record's identifier settings,
     * keeping the last remessa number of an existing row so the count is not reset when the
     * configuration is run again.
     */
    private void atribuiConvenioDebito(ConfigurarAplicativoDecorator pDecoratorAplicativo){
        getConvenioDebitoTO().setConvenioTO(getConvenioTO());
        // existeConvenioDebito asks the DAO about the object built so far, so the convênio must be
        // set on it first.
        if(!existeConvenioDebito()){
            getConvenioDebitoTO().setNumeroUltimaRemessa(0);
        }else{
            ConvenioDebitoTO debitoTO = getConvenioDebitoDAO().listar(getConvenioDebitoTO().getId());
            getConvenioDebitoTO().setNumeroUltimaRemessa(debitoTO.getNumeroUltimaRemessa());
        }
        
        // The identifier type from the file selects the format below; the text is converted with
        // converterParaInt before the switch.
        int tipoIdentificador=UtilConversorDeString.converterParaInt(pDecoratorAplicativo.getTipoIdentificadorDebito());
        //verifica se a opção é simplesmente informar ou atribuir um identificador

        switch (tipoIdentificador) {
            // Type 0 uses "A" with a fixed size of 25 and ignores the size given in the file.
            case 0:
                getConvenioDebitoTO().setTextoIdentificadorRegistroDebito("A");
                getConvenioDebitoTO().setNumeroTamanhoIdentificadorDebito(25);
            break;
            // Types 3 and 5 share one branch using "N" and the size from the file.
            case 5:
            case 3:
                getConvenioDebitoTO().setTextoIdentificadorRegistroDebito("N");
                getConvenioDebitoTO().setNumeroTamanhoIdentificadorDebito(UtilConversorDeString.converterParaInteger(pDecoratorAplicativo.getTamanhoIdentificadorDebito()));
            break;

            // Any other type uses "A" with the size from the file.
            default:
            getConvenioDebitoTO().setTextoIdentificadorRegistroDebito("A");
            getConvenioDebitoTO().setNumeroTamanhoIdentificadorDebito(UtilConversorDeString.converterParaInteger(pDecoratorAplicativo.getTamanhoIdentificadorDebito()));
            break;
        }
        // These authorization and maintenance values are written the same way on every save.
        getConvenioDebitoTO().setIndicadorAutorizacao('N');
        getConvenioDebitoTO().setCodigoAutorizacao(1);
        getConvenioDebitoTO().setIndicadorManutencaoAutomatica('N');
    }
    /**
     * Delegates to the DAO with the whole working convênio-débito, not just its id.
     */
    private boolean existeConvenioDebito(){
        return getConvenioDebitoDAO().isExisteConvenioDebito(getConvenioDebitoTO());
    }
    /**
     * Saves the working convênio field; the parameter is not read, and callers pass that same
     * field.
     */
    private void incluirOuAlteraConvenio(ConvenioTO convenioTO) {
        getConvenioDAO().incluirOuAlterar(getConvenioTO());
    }
    /**
     * Builds the person's identification from the record's inscription type and number and adds it
     * to the person's set. The type must convert to a non-null Integer: with null, no document
     * type is set and getIdentificadorDoTipoDocumento receives null.
     */
    private void atribuiInscricaoPessoaTO(ConfigurarAplicativoDecorator pDecoratorAplicativo){
        String tipoDeInscricao = pDecoratorAplicativo.getTipoInscricao();
        Integer codigoTipoDocumento = UtilConversorDeInteger.converterParaInteger(tipoDeInscricao);
        String inscricao = pDecoratorAplicativo.getNumeroInscricao();

        // The document type must be set before the identifier, because the identifier is chosen
        // from that type's list.
        getIdentificacaoTO().setPessoaTO(getPessoaTO());
        atribuiTipoDocumentoDaIdentificacao(codigoTipoDocumento, getIdentificacaoTO());
        atribuiIdentificadorDaIdentificacao(getIdentificacaoTO(), getIdentificacaoTO().getTipoDocumentoTO());
        TipoPessoaTO tipoPessoaTO = getIdentificacaoTO().getTipoDocumentoTO().getTipoPessoaTO();        
        
        // For type 1 the first three characters of the number are dropped, so "00012345678901"
        // becomes "12345678901"; a number shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (codigoTipoDocumento.intValue() == 1) {
            getIdentificacaoTO().setTextoIdentificacao(inscricao.substring(3));
        }else {
            getIdentificacaoTO().setTextoIdentificacao(inscricao);
        }
        
     // atribui a indentificacaoTO ao conjunto de indentificção da pessoaTO

        if (UtilColecao.isVazio(getPessoaTO().getIdentificacaoTOs())) {
               // A new empty set is created only when the current one is reported empty, so
               // identifications already added are kept.
               getPessoaTO().setIdentificacaoTOs(new HashSet<IdentificacaoTO>());
        }
        
        // The person's type is taken from the document type chosen above.
        getPessoaTO().setTipoPessoaTO(tipoPessoaTO);
        getPessoaTO().getIdentificacaoTOs().add(getIdentificacaoTO());
    }
    /**
     * Fills the working agency with the record's agency number and institution 1. If that agency
     * is already stored, the stored object is used, and the check digit and description are set on
     * it. The account then gets that agency, its own key built from the same codes, and the
     * working person as owner.
     */
    private void atribuiAgenciaConta(ConfigurarAplicativoDecorator pDecoratorAplicativo){
        getAgenciaInstituicaoFinanceiraTO().getId().setCodigoAgencia(UtilConversorDeString.converterParaInteger(pDecoratorAplicativo.getNumeroAgencia()));
        getAgenciaInstituicaoFinanceiraTO().getId().setCodigoInstituicaoFinanceira(1);
        // an agency already stored is the one loaded, not a second object with its key
        AgenciaInstituicaoFinanceiraTO agenciaGravada = getAgenciaInstituicaoFinanceiraDAO().listar(getAgenciaInstituicaoFinanceiraTO());
        if(agenciaGravada!=null){
            setAgenciaInstituicaoFinanceiraTO(agenciaGravada);
        }
        // The agency check digit is the first character of the modulo 11 result for the agency
        // text from the file.
        getAgenciaInstituicaoFinanceiraTO().setDigitoVerificadorAgencia(CalculaDigitoVerificador.calcularModulo11(pDecoratorAplicativo.getNumeroAgencia()).charAt(0));//digito verificador da agencia
        // The description joins the agency code and digit without a separator; code 1234 with
        // digit '5' gives "Agência 12345".
        getAgenciaInstituicaoFinanceiraTO().setTextoDescricao("Agência "+getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia()+getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia());
        getContaCorrenteClienteTO().setAgenciaInstituicaoFinanceiraTO(getAgenciaInstituicaoFinanceiraTO());

        // The account number is converted to Long, while the agency and institution codes of its
        // key are copied from the agency set above.
        getContaCorrenteClienteTO().getId().setCodigoContaCorrente(UtilConversorDeString.converterParaLong(pDecoratorAplicativo.getNumeroContaCorrente()));
        getContaCorrenteClienteTO().getId().setCodigoAgencia(getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia());
        getContaCorrenteClienteTO().getId().setCodigoInstituicaoFinanceira(1);
        getContaCorrenteClienteTO().setPessoaTO(getPessoaTO());
    }
    /**
     * Sets on the identification the first document type returned for natural persons when the
     * code is 1, and for legal persons otherwise, and returns it; null code clears the type and
     * returns null. An empty result list makes get(0) throw IndexOutOfBoundsException.
     */
    private TipoDocumentoTO atribuiTipoDocumentoDaIdentificacao(Integer codigoTipoDocumento, IdentificacaoTO identificacaoTO){
        if (codigoTipoDocumento == null) {
            identificacaoTO.setTipoDocumentoTO(null);
            return null;
        }
        TipoDocumentoTO tipoDocumentoTO = null;
        TipoPessoaTO tipoPessoa = new TipoPessoaTO();
        tipoPessoa.setCodigoTipoPessoa((new Integer(codigoTipoDocumento.intValue())));
        // Any code other than 1, not only 2, takes the legal-person branch.
        if ((codigoTipoDocumento.intValue() == 1))
            tipoDocumentoTO = (TipoDocumentoTO)((ArrayList)getTipoDocumentoDAO().consultarPorPessoaFisica()).get(0);
        else {
                tipoDocumentoTO = (TipoDocumentoTO)((ArrayList)getTipoDocumentoDAO().consultarPorPessoaJuridica()).get(0);
        }

        identificacaoTO.setTipoDocumentoTO(tipoDocumentoTO);
        return tipoDocumentoTO;
    }
    /**
     * Sets on the identification the identifier picked from the document type's list.
     */
    private void atribuiIdentificadorDaIdentificacao(IdentificacaoTO indentificacaoTO, TipoDocumentoTO tipoDocumentoTO){
        IdentificadorTO identificadorTO = getIdentificadorDoTipoDocumento(tipoDocumentoTO);
        indentificacaoTO.setIdentificadorTO(identificadorTO);
    }
    /**
     * Scans every identifier of the document type without stopping early. For CPF_PF it keeps the
     * last one named "CPF", for CNPJ_PJ it keeps the last one in iteration order, and for any
     * other type, or when nothing matches, it returns null.
     */
    private IdentificadorTO getIdentificadorDoTipoDocumento(TipoDocumentoTO tipoDocumentoTO){
        Collection<IdentificadorTO> colecao = tipoDocumentoTO.getIdentificadorTOs();
        IdentificadorTO retorno = null;

        Integer codigoTipoDocumento = tipoDocumentoTO.getCodigoTipoDocumento();
        String nomeIdentificador = null;

        IdentificadorTO identificadorTO;
        for (Iterator it = colecao.iterator(); it.hasNext();) {
            identificadorTO = (IdentificadorTO)it.next();
            nomeIdentificador = identificadorTO.getNomeIdentificador();

            if(codigoTipoDocumento.equals(UtilDominioTipoDocumento.CPF_PF)){
                    if(nomeIdentificador.equals("CPF")){
                            retorno = identificadorTO;
                    }
            }else if(codigoTipoDocumento.equals(UtilDominioTipoDocumento.CNPJ_PJ)){
                    retorno = identificadorTO;
            }
        }

        return retorno;
    }
    /**
     * Returns the stored person matching the identification, or whatever the DAO returns when none
     * matches; gravarDados treats null as a new person.
     */
    private PessoaTO getPessoaPelaIdentificacao(IdentificacaoTO identificacaoTO){
        return getPessoaDAO().consultarPorIndentificacao(identificacaoTO);
    }

    /**
     * Parses the file into the decorator's record list and copies the person name and inscription
     * from the first record. The column settings are set even when the file has no lines.
     */
    public ConfigurarFuncionalidadeNegocioDecorator getConfigurarFuncionalidadeDecorator(ConfigurarFuncionalidadeNegocioDecorator pDecorator) throws BBException{
        pDecorator.setListaDados(leArquivoDeConfiguracao(pDecorator.getArquivoConfiguracao()));
        if(pDecorator.getListaDados()!=null && pDecorator.getListaDados().size()>0){
            // Only the first record is read here, and it is cast to DadosConfigurarAplicativo,
            // which every entry built by leArquivoDeConfiguracao is.
            ConfigurarAplicativoDecorator dadosconf = ((DadosConfigurarAplicativo)pDecorator.getListaDados().get(0)).getDecorator();
            pDecorator.setNomePessoa(dadosconf.getNomePessoa());
            pDecorator.setInscricaoPessoa(dadosconf.getNumeroInscricao());
        }
        pDecorator.setNomeColunas(nomeColunas);
        pDecorator.setAlinhamentoColunas(alinhamentoColunas);
        pDecorator.setTamanhoColunas(tamanhoColunas);
        return pDecorator;
    }

    /**
     * Builds one record per line of the file, in file order. Any line whose transaction field is
     * not "HC90" (case ignored) aborts the whole read with BBException "MN054", and the records
     * already parsed are discarded. I/O errors, including those on close, are rethrown as
     * BBException built from the system error message.
     */
    public List<DadosConfigurarAplicativo> leArquivoDeConfiguracao(File arquivoConfiguracao) throws BBException{
        List<DadosConfigurarAplicativo> retorno =new ArrayList<DadosConfigurarAplicativo>();
        BufferedReader bufferedReader = null;
        String linha = null;

        // The field list is fetched once, and criaMapaDeValores writes each line's values into
        // those same field objects, so each line's values must be copied out by
        // novoObjetoConfiguracao before the next line overwrites them.
        final List<CampoConfigurarFuncionalidadeTODecorator> colecaoDeCampos = getUtilDominioConfigurarFuncionalidade().getColecaoDeCampos();

        try{
            bufferedReader = UtilArquivo.getBufferedReader(arquivoConfiguracao);
            
            while( (linha = bufferedReader.readLine()) != null){
               // Clearing the map first makes each line start from an empty map, so the map only
               // ever holds the current line's fields.
               inicializaValores();
               criaMapaDeValores(colecaoDeCampos, linha);
               if("HC90".equalsIgnoreCase(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getTransacao()))==false){
                   //mensagem -Transacao invalida
                   throw new BBException("MN054");
               }
               // Copies the decoded strings into a new decorator, which keeps the record
               // independent of the shared field objects.
               retorno.add(novoObjetoConfiguracao());
            }

        }catch(IOException e){
            throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
        }finally{
            try {
               bufferedReader.close(); 
            } catch (IOException e1) {
               throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e1.getMessage()));
            }
        }
        
        return retorno;
    }

    /**
     * Copies nine named fields of the current line into a new ConfigurarAplicativoDecorator and
     * wraps it as one record.
     */
    private DadosConfigurarAplicativo novoObjetoConfiguracao() {
        ConfigurarAplicativoDecorator decorator = getFabricaTODBT().novoConfigurarAplicativoDecorator();
        decorator.setNomeTransacao(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getTransacao()));
        decorator.setTipoInscricao(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getTipoInscricao()));
        decorator.setNumeroInscricao(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getInscricao()));
        decorator.setNomePessoa(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getNome()));
        decorator.setNumeroAgencia(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getAgencia()));
        decorator.setNumeroContaCorrente(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getConta()));
        decorator.setNumeroConvenio(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getNumeroConvenio()));
        decorator.setTipoIdentificadorDebito(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getTipoIdentificadorDebito()));
        decorator.setTamanhoIdentificadorDebito(getCampoNoMapa(getUtilDominioConfigurarFuncionalidade().getTamanhoIdentificadorDebito()));
        
        return new DadosConfigurarAplicativo(decorator);
    }
    
    /**
     * Returns the trimmed value of the named field for the current line; a name not present in the
     * layout makes campo null, and getValor then throws NullPointerException.
     */
    private String getCampoNoMapa(String nome) {
        CampoConfigurarFuncionalidadeTODecorator campo = getMapaCamposConfigurarFuncionalidade().get(nome);
        return campo.getValor();
    }
    /**
     * Drops the field map and the decorator field; the map is rebuilt on the next access to
     * getMapaCamposConfigurarFuncionalidade.
     */
    private void inicializaValores() {
        setMapaCamposConfigurarFuncionalidade(null);
        setConfigurarFuncionalidadeTODecorator(null);
    }
    /**
     * Cuts each field out of the line by its 1-based start position and length, trims it, stores
     * it on the field object and indexes it by name. Lines shorter than a field are handled by
     * UtilString.substring.
     */
    private void criaMapaDeValores(List<CampoConfigurarFuncionalidadeTODecorator> colecaoCampoConfigurarFuncionalidadeTODecorator, String pLinha) {
        for (CampoConfigurarFuncionalidadeTODecorator campoConfigurarFuncionalidadeTODecorator : colecaoCampoConfigurarFuncionalidadeTODecorator) {
            // For a field starting at position 5 with length 4, inicio is 4 and fim is 8, giving
            // characters 5 to 8 of the line.
            int inicio = campoConfigurarFuncionalidadeTODecorator.getPosicaoInicial().intValue() - 1;
            int fim = inicio + campoConfigurarFuncionalidadeTODecorator.getTamanho().intValue();
            String valor = UtilString.substring(pLinha, inicio, fim);
            valor = UtilString.trim(valor);
            campoConfigurarFuncionalidadeTODecorator.setValor(valor);
            
            // Two fields with the same name leave only the later one in the map.
            getMapaCamposConfigurarFuncionalidade().put(campoConfigurarFuncionalidadeTODecorator.getNome(), campoConfigurarFuncionalidadeTODecorator);
        }
    }
    /**
     * Creates the map on first access after inicializaValores set it to null.
     */
    public Map<String, CampoConfigurarFuncionalidadeTODecorator> getMapaCamposConfigurarFuncionalidade() {
        if(mapaCamposConfigurarFuncionalidade == null) {
            mapaCamposConfigurarFuncionalidade = new HashMap<String, CampoConfigurarFuncionalidadeTODecorator>();
        }
        return mapaCamposConfigurarFuncionalidade;
    }
    public void setMapaCamposConfigurarFuncionalidade( Map<String, CampoConfigurarFuncionalidadeTODecorator> pMapaCamposConfigurarFuncionalidade) {
        this.mapaCamposConfigurarFuncionalidade = pMapaCamposConfigurarFuncionalidade;
    }
    public void setConfigurarFuncionalidadeTODecorator(ConfigurarFuncionalidadeTODecorator pConfigurarFuncionalidadeTODecorator) {
        this.configurarFuncionalidadeTODecorator = pConfigurarFuncionalidadeTODecorator;
    }

    /**
     * Returns the shared DBT TO factory used to create the per-record decorator.
     */
    public DBTTOFactory getFabricaTODBT(){
        return  DBTTOFactory.getInstancia();
    }
    public RemessaDAO getRemessaDAO() {
        return remessaDAO;
    }
    public void setRemessaDAO(RemessaDAO remessaDAO) {
        this.remessaDAO = remessaDAO;
    }
    public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
        return recebimentoDebitoDAO;
    }
    public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
        this.recebimentoDebitoDAO = recebimentoDebitoDAO;
    }
    public ComplementoPessoaFisicaDAO getComplementoPessoaFisicaDAO() {
        return complementoPessoaFisicaDAO;
    }
    public void setComplementoPessoaFisicaDAO(
            ComplementoPessoaFisicaDAO complementoPessoaFisicaDAO) {
        this.complementoPessoaFisicaDAO = complementoPessoaFisicaDAO;
    }
    public ComplementoPessoaJuridicaDAO getComplementoPessoaJuridicaDAO() {
        return complementoPessoaJuridicaDAO;
    }
    public void setComplementoPessoaJuridicaDAO(
            ComplementoPessoaJuridicaDAO complementoPessoaJuridicaDAO) {
        this.complementoPessoaJuridicaDAO = complementoPessoaJuridicaDAO;
    }
    /**
     * Returns false only when the service is found and its configuration indicator equals "1"
     * (case ignored). A missing service or any other value counts as a demonstration, and
     * gravarDados then deletes the convenente 400 data.
     */
    public boolean verificaVersaoDemonstracao(String nomeModulo) throws BBException{
                 ServicoAplicacaoTO servicoAplicacaoTO=getServicoAplicacaoDAO().consultarServico(nomeModulo);
        /* SE indicador de configuração de serviço igual a '1' então é uma versao de instalacao e nao de
         * demostração
         */
         if(servicoAplicacaoTO!=null && "1".equalsIgnoreCase(servicoAplicacaoTO.getIndicadorEstadoConfiguracaoServico())){
                 return false;
         }
        return true;
    }
     
    /**
     * Built on first use when no DAO was injected, unlike the other DAOs, whose getters return
     * null until a setter runs.
     */
    public ServicoAplicacaoDAO getServicoAplicacaoDAO(){
        if(servicoAplicacaoDAO==null){
            servicoAplicacaoDAO = new ServicoAplicacaoDAO();
        }
        return servicoAplicacaoDAO;
    }
    public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
        return identificadorClienteDebitoDAO;
    }
    public void setIdentificadorClienteDebitoDAO(
            IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
        this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
    }
	public void setIdentificadorProprioConvenenteServicoDAO(
			IdentificadorProprioConvenenteServicoDAO identificadorProprioConvenenteServicoDAO) {
		this.identificadorProprioConvenenteServicoDAO = identificadorProprioConvenenteServicoDAO;
	}
	public IdentificadorProprioConvenenteServicoDAO getIdentificadorProprioConvenenteServicoDAO() {
		return identificadorProprioConvenenteServicoDAO;
	}
	public void setIdentificadorDAO(IdentificadorDAO identificadorDAO) {
		this.identificadorDAO = identificadorDAO;
	}
	public IdentificadorDAO getIdentificadorDAO() {
		return identificadorDAO;
	}
	public void setServicoConvenenteDAO(ServicoConvenenteDAO servicoConvenenteDAO) {
		this.servicoConvenenteDAO = servicoConvenenteDAO;
	}
	public ServicoConvenenteDAO getServicoConvenenteDAO() {
		return servicoConvenenteDAO;
	}
	public void setServicoConvenenteTO(ServicoConvenenteTO servicoConvenenteTO) {
		this.servicoConvenenteTO = servicoConvenenteTO;
	}
	public ServicoConvenenteTO getServicoConvenenteTO() {
		return servicoConvenenteTO;
	}
	public void setMembroGrupoClienteRecebimentoDAO(
			MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO) {
		this.membroGrupoClienteRecebimentoDAO = membroGrupoClienteRecebimentoDAO;
	}
	public MembroGrupoClienteRecebimentoDAO getMembroGrupoClienteRecebimentoDAO() {
		return membroGrupoClienteRecebimentoDAO;
	}
	public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
		return grupoClienteRecebimentoDAO;
	}
	public void setGrupoClienteRecebimentoDAO(
			GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
		this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
	}
	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}
	public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
		this.identificacaoDAO = identificacaoDAO;
	}
}
