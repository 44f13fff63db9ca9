/*
 * Backs the client maintenance screen: it carries the values bound from the request and registers
 * the validators run on submit. Most scalar properties are not stored here. They are passed to and
 * read from a single ConvenentePessoaTODecorator, which is created on first access through the
 * inherited getTOFactory(). Lists, collections, flags and complement objects are plain fields that
 * callers fill and read back. doCarregarValidadores reads the decorator's convenio, group and
 * person type to decide which required-field and document validators to register. It takes the CPF
 * or CNPJ validator from a map that is built once on demand.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.form;

import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClientes;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.ValidadorFactory;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato;
import br.com.jalvedor.generico.conversor.UtilConversorDeCharacter;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManterClienteForm extends PluginFormAbstrato {

	private static final long serialVersionUID = -5150171818467154830L;

	/**
	 * Holds every value behind the delegating getters and setters below. It is created lazily by
	 * getConvenentePessoaTODecorator, and replacing it through the setter changes what all of
	 * those accessors see.
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;
	private Collection<ConvenentePessoaTODecorator> colecaoConvenentePessoaTODecorator;
	private Collection<PessoaTO2> colecaoPessoaTO2;
	private Collection<PessoaTO> colecaoPessoaTO;
	// modelo de valores formulario dbt
	private DadosCadastroClientes dadosCadastroClientes;    

	/**
	 * Filled from request text by setExibirListaStr, which parses it as an int, or directly by
	 * setExibirLista.
	 */
	private int exibirLista;
	
	public static final int PENDENTE_IMPRESSAO = 2;
	public static final int IMPRESSAO = 1;
	public static final int TODOS_IMPRESSAO = 0;
	
	private ComplementoPessoaFisicaTO pessoaFisicaTO;
	private ComplementoPessoaJuridicaTO pessoaJuridicaTO;
	
	private List<LogradouroTO> listaEndereco;
	private List<IdentificacaoTO> listaDocumento;
	private List<ContatoTO> listaContatos;
	private boolean pessoavinculada = false;
	private String verificaPJuridica;
	private String verificaPFisica;
	private String tipoPessoa;	
	private Collection<ComplementoPessoaFisicaTO> complementoPessoaFisicaTO;
	
	/**
	 * Maps a UtilDominioTipoDocumento code to its document validator. It stays empty until the
	 * first getMapaValidadores call fills it, unless setMapaValidadores supplies a map first.
	 */
	private Map<Integer , PluginValidadorAbstrato > mapaValidadores;
	
	private ConvenenteTO convenenteSelecionado;

	private PessoaTO pessoaTOConsulta;
	
	private Collection<ConvenentePessoaTO> colecaoConvenentePessoaTOs;
	
	private Collection<IdentificadorClienteDebitoTO> colecaoIdentificadorClienteDebitoDoConvenente;

	private Collection<ComplementoPessoaJuridicaTO> complementoPessoaJuridicaTO;
	private Set<IdentificadorClienteDebitoTO> conjuntoIdentificadorClienteDebito;
	private boolean acaoBotaoConsultar;
	
	public DadosCadastroClientes getDadosCadastroClientes() {
		return dadosCadastroClientes;
	}

	public void setDadosCadastroClientes(
			DadosCadastroClientes dadosCadastroClientes) {
		this.dadosCadastroClientes = dadosCadastroClientes;
	}

	/**
	 * Creates an empty list when the field is null, so this getter does not hand back null. That
	 * includes after setColecaoConvenentePessoaTODecorator(null), because the next call then
	 * creates a fresh empty list.
	 */
	public Collection<ConvenentePessoaTODecorator> getColecaoConvenentePessoaTODecorator() {
		if (colecaoConvenentePessoaTODecorator == null) {
			colecaoConvenentePessoaTODecorator = new ArrayList<ConvenentePessoaTODecorator>(0);
		}
		return colecaoConvenentePessoaTODecorator;
	}

	/**
	 * Builds a user message from the given key with campos substituted as parameters.
	 * doCarregarValidadores uses it to name the document type in MN010.
	 */
	private String getMensagemComParametro(String key, String[] campos) {
		return UtilMensagem.getInstancia().getMensagem(key, campos);
	}

	/**
	 * On the first call, or whenever UtilObjeto.isReferencia rejects the current map, builds a new
	 * map with exactly two entries: the CPF validator under CPF_PF and the CNPJ validator under
	 * CNPJ_PJ. A map already supplied through setMapaValidadores is returned as is, without these
	 * entries being added.
	 */
	public Map<Integer , PluginValidadorAbstrato > getMapaValidadores() {
        if (!UtilObjeto.isReferencia(mapaValidadores)) {
            mapaValidadores = novoMapaValidadores();
            mapaValidadores.put(UtilDominioTipoDocumento.CPF_PF, getValidadorFactoryDocs().novoValidadorCPF());
            mapaValidadores.put(UtilDominioTipoDocumento.CNPJ_PJ, getValidadorFactoryDocs().novoValidadorCNPJ());
        }
        return mapaValidadores;
    }
    
    /**
     * 
     * Este metodo foi criado para inicializar a fabrica ValidadorFactory.
     * @return fabrica ValidadorFactory.
     */
    protected ValidadorFactory getValidadorFactoryDocs() {
        return ValidadorFactory.getInstancia();
    }

    /**
     * The factory result is cast to HashMap, so if ColecaoFactory returned another Map type this
     * would throw ClassCastException.
     */
    private HashMap<Integer, PluginValidadorAbstrato > novoMapaValidadores() {
        return (HashMap<Integer, PluginValidadorAbstrato>) ColecaoFactory.getInstance().novoHashMap();
    }

	public void setColecaoConvenentePessoaTODecorator(
			Collection<ConvenentePessoaTODecorator> colecaoConvenentePessoaTODecorator) {
		this.colecaoConvenentePessoaTODecorator = colecaoConvenentePessoaTODecorator;
	}

	/**
	 * Lazy creation point that every delegating accessor passes through. Whichever accessor runs
	 * first triggers creation through the inherited getTOFactory(), and later calls reuse the same
	 * instance.
	 */
	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		if (convenentePessoaTODecorator == null) {
			convenentePessoaTODecorator = getTOFactory().novoConvenentePessoaTODecorator();
		}
		return convenentePessoaTODecorator;
	}

	public void setConvenentePessoaTODecorator(
			ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}
	
	/**
	 * Fetches a new plugin access controller from the factory on every call and returns the
	 * convenente it holds.
	 */
	public ConvenenteTO getConvenenteSelecionado() {    
        return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().getConvenenteTO();
    }

	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}
	
	public Integer getCodigoGrupoClienteRecebimento() {
		return getConvenentePessoaTODecorator().getCodigoGrupoClienteRecebimento();
	}

	public Integer getCodigoIdentificadorClienteDebito() {
		return getConvenentePessoaTODecorator().getCodigoIdentificadorClienteDebito();
	}

	public Integer getCodigoTipoPessoa() {
		return getConvenentePessoaTODecorator().getCodigoTipoPessoa();
	}

	public ComplementoPessoaJuridicaTO getComplementoPessoaJuridicaTO() {
		return getConvenentePessoaTODecorator().getComplementoPessoaJuridicaTO();
	}

	/**
	 * Returns the form's own collection, filled by setComplementoPessoaJuridicaTO(Collection).
	 * getComplementoPessoaJuridicaTO instead returns the single complement held in the decorator.
	 */
	public Collection<ComplementoPessoaJuridicaTO> getComplementoPessoaJuridicaTO2() {
		return complementoPessoaJuridicaTO;
	}

	public ConvenentePessoaTO getConvenentePessoaTO() {
		return getConvenentePessoaTODecorator().getConvenentePessoaTO();
	}

	public ConvenenteTO getConvenenteTO() {
		return getConvenentePessoaTODecorator().getConvenenteTO();
	}

	public ConvenioTO getConvenioTO() {
		return getConvenentePessoaTODecorator().getConvenioTO();
	}

	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return getConvenentePessoaTODecorator().getGrupoClienteRecebimentoTO();
	}

	/**
	 * Returns the same decorator value as getCodigoGrupoClienteRecebimento.
	 */
	public Integer getGrupoClienteRecebimentoTOId() {
		return getConvenentePessoaTODecorator().getCodigoGrupoClienteRecebimento();
	}

	public ConvenentePessoaTOId getId() {
		return getConvenentePessoaTODecorator().getId();
	}

	public IdentificacaoTO getIdentificacaoTO() {
		return getConvenentePessoaTODecorator().getIdentificacaoTO();
	}

	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		return getConvenentePessoaTODecorator().getIdentificadorClienteDebitoTO();
	}

	@Override
	public String getNomeColunaOrdenada() {
		return getConvenentePessoaTODecorator().getNomeColunaOrdenada();
	}

	public Integer getNumeroConvenio() {
		return getConvenentePessoaTODecorator().getNumeroConvenio();
	}

	public Integer getPaginaAtual() {
		return getConvenentePessoaTODecorator().getPaginaAtual();
	}

	public PessoaTO getPessoaTO() {
		return getConvenentePessoaTODecorator().getPessoaTO();
	}

	public SituacaoIdentificadorDebitoTO getSituacaoIdentificadorDebitoTO() {
		return getConvenentePessoaTODecorator().getSituacaoIdentificadorDebitoTO();
	}

	public String getTextoIdentificacao() {
		return getConvenentePessoaTODecorator().getTextoIdentificacao();
	}

	public String getTextoNome() {
		return getConvenentePessoaTODecorator().getTextoNome();
	}

	public String getTextoSiglaNome() {
		return getConvenentePessoaTODecorator().getTextoSiglaNome();
	}

	public char getTextoSituacaoIdentificador() {
		return getConvenentePessoaTODecorator().getTextoSituacaoIdentificador();
	}

	public String getTipoOrdenacao() {
		return getConvenentePessoaTODecorator().getTipoOrdenacao();
	}
	
	public TipoPessoaTO getTipoPessoaTO() {
		return getConvenentePessoaTODecorator().getTipoPessoaTO();
	}
	
	public void setCodigoGrupoClienteRecebimento(
			Integer codigoGrupoClienteRecebimento) {
		getConvenentePessoaTODecorator().setCodigoGrupoClienteRecebimento(codigoGrupoClienteRecebimento);
	}
	
	/**
	 * String overload for request binding: it converts the text with UtilConversorDeInteger and
	 * passes the result to the Integer overload.
	 */
	public void setCodigoGrupoClienteRecebimento(
			String codigoGrupoClienteRecebimento) {
		this.setCodigoGrupoClienteRecebimento(UtilConversorDeInteger.converterParaInteger(codigoGrupoClienteRecebimento));
	}
	
	public void setIdentificacaoParaDebito(String identificacaoParaDebito) {
		getConvenentePessoaTODecorator().setIdentificacaoParaDebito(identificacaoParaDebito);
	}

	public void setCodigoIdentificadorClienteDebito(
			Integer codigoIdentificadorClienteDebito) {
		getConvenentePessoaTODecorator().setCodigoIdentificadorClienteDebito(codigoIdentificadorClienteDebito);
	}

	public void setCodigoTipoPessoa(Integer codigoTipoPessoa) {
		getConvenentePessoaTODecorator().setCodigoTipoPessoa(codigoTipoPessoa);
	}
	
	/**
	 * Converts the text to Integer and stores it through setCodigoTipoPessoa.
	 * doCarregarValidadores later reads this value to choose between the CPF and CNPJ checks.
	 */
	public void setCodigoTipoPessoaStr(String codigoTipoPessoa) {
		this.setCodigoTipoPessoa(UtilConversorDeInteger.converterParaInteger(codigoTipoPessoa));
	}
	
	public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO) {
		getConvenentePessoaTODecorator().setConvenentePessoaTO(convenentePessoaTO);
	}

	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		getConvenentePessoaTODecorator().setConvenenteTO(convenenteTO);
	}

	/**
	 * Takes Object so that any bound value is accepted. Anything that is not a ConvenioTO,
	 * including null or a plain String, leaves the decorator's convenio set to null.
	 */
	public void setConvenioTO(Object convenioTO) {
		getConvenentePessoaTODecorator().setConvenioTO(convenioTO instanceof ConvenioTO ?(ConvenioTO) convenioTO : null);
	}

	/**
	 * Same type filter as setConvenioTO: a non-GrupoClienteRecebimentoTO argument clears the
	 * decorator's group to null.
	 */
	public void setGrupoClienteRecebimentoTO(
			Object grupoClienteRecebimentoTO) {
		getConvenentePessoaTODecorator().setGrupoClienteRecebimentoTO(grupoClienteRecebimentoTO instanceof GrupoClienteRecebimentoTO ? (GrupoClienteRecebimentoTO) grupoClienteRecebimentoTO : null);
	}

	public void setId(ConvenentePessoaTOId id) {
		getConvenentePessoaTODecorator().setId(id);
	}

	public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
		getConvenentePessoaTODecorator().setIdentificacaoTO(identificacaoTO);
	}

	public void setIdentificadorClienteDebitoTO(
			IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		getConvenentePessoaTODecorator().setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
	}

	public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
		getConvenentePessoaTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		getConvenentePessoaTODecorator().setNumeroConvenio(numeroConvenio);
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getConvenentePessoaTODecorator().setPaginaAtual(paginaAtual);
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		getConvenentePessoaTODecorator().setPessoaTO(pessoaTO);
	}

	public void setSituacaoIdentificadorDebitoTO(
			SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO) {
		getConvenentePessoaTODecorator().setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
	}

	    /**
	     * The value stored, and later read back by getTextoIdentificacao and checked by the
	     * validators, is the stripped one. For example, "123.456.789-09" is stored as
	     * "12345678909".
	     */
	    public void setTextoIdentificacao(String textoIdentificacao) {
        // Remove traços e pontos do documento informado
        textoIdentificacao = CalculaDigitoVerificador.tirarTracoPonto(textoIdentificacao);
        getConvenentePessoaTODecorator().setTextoIdentificacao(textoIdentificacao);
    }
	
	public void setTextoNome(String textoNome) {
		getConvenentePessoaTODecorator().setTextoNome(textoNome);
	}

	public void setTextoSiglaNome(String textoSiglaNome) {
		getConvenentePessoaTODecorator().setTextoSiglaNome(textoSiglaNome);
	}

	public void setTextoSituacaoIdentificador(char textoSituacaoIdentificador) {
		getConvenentePessoaTODecorator().setTextoSituacaoIdentificador(textoSituacaoIdentificador);
	}
	
	public void setTipoOrdenacao(String tipoOrdenacao) {
		getConvenentePessoaTODecorator().setTipoOrdenacao(tipoOrdenacao);
	}
	
	public void setColecaoIdentificadorClienteDebitoDoConvenente(Collection<IdentificadorClienteDebitoTO> tos){
		this.colecaoIdentificadorClienteDebitoDoConvenente = tos;
	}
	
	public Collection<IdentificadorClienteDebitoTO> getColecaoIdentificadorClienteDebitoDoConvenente(){
		return this.colecaoIdentificadorClienteDebitoDoConvenente;
	}

	/**
	 * Registers the validators for this form in two independent steps: the group requirement, then
	 * the document checks. Both read from the decorator, so the decorator must already hold the
	 * bound values when this runs.
	 */
	protected void doCarregarValidadores() {
		
		// The group becomes mandatory only when a convenio with a description is chosen and the
		// group has none. getConvenioTO() and getGrupoClienteRecebimentoTO() must both return
		// objects here, otherwise the calls on them fail with NullPointerException.
		if (getConvenioTO().getTextoDescricaoConvenio() != null
				&& getGrupoClienteRecebimentoTO().getTextoDescricao() == null) {
			this 
				.adicionarValidadorDeObrigatoriedadeParaObjeto(
						"grupoClienteRecebimentoTO",
						"Grupo");
		}
		// The person type code is turned into a primitive through the inherited converterParaInt.
		// Codes 0 and 3 then skip all document validation.
		int codigoTipoDocumento = converterParaInt(getCodigoTipoPessoa());
		// Any code other than 0 or 3 makes textoIdentificacao mandatory. Code 1 selects the CPF
		// validator and every other remaining code selects the CNPJ one. For example, code 2 adds
		// the required check, the CNPJ validator, and message MN010 with parameter "CNPJ".
		if (codigoTipoDocumento != 3 && codigoTipoDocumento != 0) {
			this .adicionarValidadorDeObrigatoriedadeParaString(
							"textoIdentificacao",
							"Tipo");
			// The map lookup goes through getMapaValidadores, so the first validation builds the
			// map. A replaced map lacking the key would return null here.
			adicionarValidador(getMapaValidadores()
					.get((codigoTipoDocumento == 1) ? UtilDominioTipoDocumento.CPF_PF: UtilDominioTipoDocumento.CNPJ_PJ),
					"textoIdentificacao",
					(getMensagemComParametro("MN010",
									new String[] { (codigoTipoDocumento == 1) ? "CPF": "CNPJ" })));
		}
	}
	
	public Collection<PessoaTO2> getColecaoPessoaTO2() {
		return colecaoPessoaTO2;
	}
	
	public void setColecaoPessoaTO2(Collection<PessoaTO2> colecaoPessoaTO2) {
		this.colecaoPessoaTO2 = colecaoPessoaTO2;
	}

	public PessoaTO getPessoaTOConsulta() {
		return pessoaTOConsulta;
	}	

	public void setPessoaTOConsulta(PessoaTO pessoaTOConsulta) {
		this.pessoaTOConsulta = pessoaTOConsulta;
	}

    public Character getIndicadorImpressao() {
        return getConvenentePessoaTODecorator().getIndicadorImpressao();
    }
	
	/**
	 * A null argument throws NullPointerException at toString before any conversion takes place.
	 * Otherwise the text is converted to a Character and stored in the decorator.
	 */
	public void setIndicadorImpressaoStr(String indicadorImpressao){
        this.setIndicadorImpressao(UtilConversorDeCharacter.converterParaCharacter(indicadorImpressao.toString()));
    }

	public void setIndicadorImpressao(Character indicadorImpressao) {
		getConvenentePessoaTODecorator().setIndicadorImpressao(indicadorImpressao);
    }

	public int getExibirLista() {
		return exibirLista;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text. For
	 * example, "2" stores 2.
	 */
	public void setExibirListaStr(String exibirLista) {
		this.exibirLista = Integer.parseInt(exibirLista);
	}

	public void setExibirLista(int exibirLista) {
		this.exibirLista = exibirLista;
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

	public Collection<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTO() {
		return complementoPessoaFisicaTO;
	}

	public void setComplementoPessoaFisicaTO(
			Collection<ComplementoPessoaFisicaTO> complementoPessoaFisicaTO) {
		this.complementoPessoaFisicaTO = complementoPessoaFisicaTO;
	}

	/**
	 * Replaces the validator map outright. getMapaValidadores rebuilds the default CPF/CNPJ map
	 * only when UtilObjeto.isReferencia rejects the map held at that moment.
	 */
	public void setMapaValidadores(
			Map<Integer, PluginValidadorAbstrato > mapaValidadores) {
		this.mapaValidadores = mapaValidadores;
	}

	public void setConvenenteSelecionado(ConvenenteTO convenenteSelecionado) {
		this.convenenteSelecionado = convenenteSelecionado;
	}

    /**
     * Sets the collection returned by getComplementoPessoaJuridicaTO2, not the decorator's single
     * complement.
     */
    public void setComplementoPessoaJuridicaTO(Collection<ComplementoPessoaJuridicaTO> complementoPessoaJuridicaTO) {
        this.complementoPessoaJuridicaTO = complementoPessoaJuridicaTO;
    }

    public Collection<ConvenentePessoaTO> getColecaoConvenentePessoaTOs() {
        return colecaoConvenentePessoaTOs;
    }

    public void setColecaoConvenentePessoaTOs(Collection<ConvenentePessoaTO> colecaoConvenentePessoaTOs) {
        this.colecaoConvenentePessoaTOs = colecaoConvenentePessoaTOs;
    }
    
	/**
	 * Stored in the decorator, separate from textoIdentificacao. No dot or dash stripping is
	 * applied to this value.
	 */
	public void setTextoIdentificacaoIDProprio(String textoIdentificacaoIDProprio) {
		getConvenentePessoaTODecorator().setTextoIdentificacaoIDProprio(textoIdentificacaoIDProprio);
	}
    
	public String getTextoIdentificacaoIDProprio() {
		return getConvenentePessoaTODecorator().getTextoIdentificacaoIDProprio();
	}

	/**
	 * The set is stored by reference, so later changes made by the caller through its own handle
	 * are visible through the getter.
	 */
	public void setConjuntoIdentificadorClienteDebito(Set<IdentificadorClienteDebitoTO> conjuntoIdentificadorClienteDebito) {
		this.conjuntoIdentificadorClienteDebito = conjuntoIdentificadorClienteDebito;
	}

	public Set<IdentificadorClienteDebitoTO> getConjuntoIdentificadorClienteDebito() {
		return this.conjuntoIdentificadorClienteDebito;
	}
	
	/**
	 * Reads the value stored by setIdentificacaoParaDebito, which passes it through to the
	 * decorator unchanged.
	 */
	public String getIdentificacaoParaDebito() {
        return getConvenentePessoaTODecorator().getIdentificacaoParaDebito();
    }
	
	/**
	 * Plain flag kept on the form. Nothing in this class sets or reads it besides this accessor
	 * pair.
	 */
	public boolean isAcaoBotaoConsultar() {
		return acaoBotaoConsultar;
	}

	public void setAcaoBotaoConsultar(boolean acaoBotaoConsultar) {
		this.acaoBotaoConsultar = acaoBotaoConsultar;
	}
}
