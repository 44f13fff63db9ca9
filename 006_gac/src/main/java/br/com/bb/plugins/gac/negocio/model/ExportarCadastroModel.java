package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.integracao.dao.ComplementoPessoaFisicaDAO;
import br.com.bb.plugins.gac.integracao.dao.ComplementoPessoaJuridicaDAO;
import br.com.bb.plugins.gac.integracao.dao.LeiauteDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;
import br.com.bb.plugins.gac.util.ComparatorUtil;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.dominio.UtilDominioCamposDeLeiaute;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeCharacter;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classe respons√°vel por customizar o layout para exportar o arquivo referente ao CadastroGAC.
 */
public class ExportarCadastroModel extends PluginModelAbstrato {

	/** Constante para espa√ßo em branco. */
	private static final String ESPACO_BRANCO = " ";
	
	/** Constante para identificar o zero. */
	private static final String ZERO = "0";
	
	/** Constante para o nome padr√£o do arquivo gerado. */
	private static final String CADASTRO_GAC = "CadastroGAC";
	
	/** Constante para representar o ponto. */
	private static final String PONTO = ".";
	
	/** Confetante para representar o formato do arquivo. */
	private static final String TXT = "txt";

	/** Variavel para armazenar o ManterTipoLeiauteModel. */
	private ManterTipoLeiauteModel manterTipoLeiauteModel;
	
	/** Variavel para armazenar o ManterLeiauteArquivoImportacaoModel. */
	private ManterLeiauteArquivoImportacaoModel manterLeiauteModel;
	
	/** Variavel para armazenar o LeiauteDAO. */
	private LeiauteDAO leiauteDao;
	
	/** Variavel para armazenar o ComplementoPessoaFisicaDAO. */
	private ComplementoPessoaFisicaDAO complementoPessoaFisicaDAO;
   
    /** Variavel para armazenar o ComplementoPessoaJuridicaDAO. */
    private ComplementoPessoaJuridicaDAO complementoPessoaJuridicaDAO;
	
	/** Variavel para armazenar o PessoaDAO. */
	private PessoaDAO pessoaDAO;
	
	/** Variavel para armazenar um Map com os valores dos campos do leiaute. */
	private Map<String, String> mapaCampos;

	/** Variavel para armazenar o LeiauteTO. */
	private LeiauteTO leiauteTO;
	
	/** Variavel para armazenar o ComplementoPessoaFisicaTO. */
	private ComplementoPessoaFisicaTO pessoaFisicaTO;
	
	/** Variavel para armazenar o ComplementoPessoaJuridicaTO. */
	private ComplementoPessoaJuridicaTO pessoaJuridicaTO;
	
	/** Variavel para armazenar o PessoaTO. */
	private PessoaTO pessoaTO;
	
	/**
	 * Metodo Responsavel por retornar o ManterTipoLeiauteModel.
	 * 
	 * @return ManterTipoLeiauteModel manterTipoLeiauteModel
	 */
	public ManterTipoLeiauteModel getManterTipoLeiauteModel()   {
		return manterTipoLeiauteModel;
	}

	/**
	 * Metodo Responsavel por alterar o valor do ManterTipoLeiauteModel.
	 * 
	 * @param manterTipoLeiauteModel alterar o objeto manterTipoLeiauteModel
	 */
	public void setManterTipoLeiauteModel(ManterTipoLeiauteModel manterTipoLeiauteModel) {
		this.manterTipoLeiauteModel = manterTipoLeiauteModel;
	}	
	
	/**
	 * Consulta o TipoLeiauteTO de exportacao para o GAC.
	 * @return TipoLeiauteTO
	 */
	public Collection<TipoLeiauteTO> consultarTipoLeiauteExportacaoGAC() {
		return getManterTipoLeiauteModel().consultarExportacaoGAC();
	}
	
	/**
	 * Consulta os LeiauteTO de exportacao para o GAC.
	 *
	 * @param executarExportacaoTODecorator ExportarDadosExternoTODecorator
	 * @return Collection<LeiauteTO>
	 */
	@SuppressWarnings("unchecked")
	public Collection<LeiauteTO>consultarLeiaute(ExportarDadosExternoTODecorator executarExportacaoTODecorator) {
		// The query is fixed to the "GAC" service and the layout type chosen in the decorator, and
		// only page 0 of the results is returned.
		LeiauteTO leiauteTOConsulta = getFabricaDeTO().novoLeiauteTO();
		ServicoTO servico = getFabricaDeTO().novoServicoTO();
		servico.setTextoIdentificadorServico("GAC");
		leiauteTOConsulta.setTipoLeiauteTO(executarExportacaoTODecorator.getTipoLeiauteTO());
		leiauteTOConsulta.setServicoTO(servico);
		LeiauteTODecorator leiauteDecorator = getFabricaDeTO().novoLeiauteTODecorator(leiauteTOConsulta);
		// Page numbering starts at 0, so this asks for the first page.
		leiauteDecorator.setPaginaAtual(0);
		
		PaginadorTO paginador = getLeiauteDao().consultarPorTipoServicoSemTemplate(leiauteDecorator);
		
		return paginador.getColecaoDeRegistros();
	}
	
	/**
     * Retorna o leiauteDao.
     *
     * @return leiauteDao
     */
    public LeiauteDAO getLeiauteDao() {
		return leiauteDao;
	}

	/**
	 * Seta o valor de leiauteDao.
	 *
	 * @param leiauteDao the leiauteDao
	 */
	public void setLeiauteDao(LeiauteDAO leiauteDao) {
		this.leiauteDao = leiauteDao;
	}
	
	/**
     * Retorna o complementoPessoaFisicaDAO.
     *
     * @return complementoPessoaFisicaDAO
     */
    public ComplementoPessoaFisicaDAO getComplementoPessoaFisicaDAO() {
		return complementoPessoaFisicaDAO;
	}

    /**
     * Seta o valor de complementoPessoaFisicaDAO.
     *
     * @param complementoPessoaFisicaDAO the complementoPessoaFisicaDAO
     */
    public void setComplementoPessoaFisicaDAO(ComplementoPessoaFisicaDAO complementoPessoaFisicaDAO) {
		this.complementoPessoaFisicaDAO = complementoPessoaFisicaDAO;
	}

    /**
     * Retorna o valor do complementoPessoaJuridicaDAO.
     *
     * @return ComplementoPessoaJuridicaDAO
     */
    public ComplementoPessoaJuridicaDAO getComplementoPessoaJuridicaDAO() {
        return complementoPessoaJuridicaDAO;
    }

    /**
     * Seta o valor complementoPessoaJuridicaDAO.
     *
     * @param complementoPessoaJuridicaDAO the complementoPessoaJuridicaDAO
     */
    public void setComplementoPessoaJuridicaDAO(ComplementoPessoaJuridicaDAO complementoPessoaJuridicaDAO) {
        this.complementoPessoaJuridicaDAO = complementoPessoaJuridicaDAO;
    }
    /**
	 * Retorna o pessoaDAO.
	 *
	 * @return the pessoaDAO a ser retornado.
	 */
	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	/**
	 * Seta o parametro pessoaDAO.
	 *
	 * @param pessoaDAO o pessoaDAO a set.
	 */
	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

    
    /**
     * Gera a string referente as informacoes da pessoa.
     *
     * @return String dados da pessoa
     */
    protected String montarStringPessoa() {
        // Builds one fixed-width record for the current person, placing the layout's fields in
        // order of start position. Alphanumeric fields are padded with spaces on the right; every
        // other format is padded with zeros on the left.
        StringBuffer retorno = new StringBuffer();
        // The same layout is read on every call, so setLeiauteTO must be called before building
        // records.
        // The padding below needs the fields by start position; a layout just saved holds them in no order.
        List<CamposLeiauteTO> campos = new ArrayList<CamposLeiauteTO>(getLeiauteTO().getCamposLeiauteTOs());
        Collections.sort(campos, ComparatorUtil.getComparator(new String[] { "numeroPosicaoInicio" }, ComparatorUtil.ORDEM_ASCENDENTE));
        for(CamposLeiauteTO campoTO : campos) {
            // The field map is rebuilt on every lookup, so its values always reflect the person
            // and complement objects set just before this call.
            String valorCampo = getMapaCampos().get(campoTO.getTextoNomeCampo());
            // Start positions are 1-based, and the first field is never preceded by padding.
            // Example: with 10 characters written and a field starting at 15, four spaces are
            // added so the field begins in column 15. A field whose start falls inside text
            // already written is simply appended, with no overlap.
            if (retorno.length() != 0) {
                while ((retorno.length()+1) < campoTO.getNumeroPosicaoInicio()) {
                    retorno.insert(retorno.length(), ESPACO_BRANCO.toCharArray());
                }
            }
            
            if (UtilDominioCamposDeLeiaute.getInstancia().getFormato(campoTO) == UtilDominioCamposDeLeiaute.ALFANUMERICO) {
                retorno.append(completarADireita(valorCampo, campoTO));
            } else {
                retorno.append(completarAEsquerda(valorCampo, campoTO));
            }
        }
        return retorno.toString();
    }
    
    /**
     * Faz a exportacao para o GAC.
     *
     * @param executarExportacaoTODecorator ExportarDadosExternoTODecorator com o leiaute e o
     * destino do arquivo a ser gerado
     * 
     * @return boolean se o processo foi concluido com sucesso
     * 
     * @throws BBException Excecao caso ocorra alguma falha
     */
    public boolean exportar(ExportarDadosExternoTODecorator executarExportacaoTODecorator)
            throws BBException {
        
    	// Returns false without writing anything when the destination is not a directory. The
    	// generated name is still stored on the decorator in that case.
    	boolean retorno = false;
    	
    	// The layout is stored on the model because montarStringPessoa reads it from there for
    	// each record.
    	setLeiauteTO(executarExportacaoTODecorator.getLeiauteTO());
    	
    	File destinodir = new File(executarExportacaoTODecorator.getDestinoArquivoGerado());
    	// People come back sorted by name, and the file lines follow that order.
    	Collection<PessoaTO> colecaoPessoa = consultarPessoa();
    	int totalRegistros = colecaoPessoa.size();
    	Date data = Calendar.getInstance().getTime();
    	// The slashes are removed so the date fits in the file name, giving a name such as
    	// CadastroGAC.ddMMyyyy.txt inside the chosen directory.
    	String dataFormatada = UtilFormatadorDeData.formatar_ddMMyyyy(data);
		dataFormatada = dataFormatada.replaceAll("/", "");
		String destino = destinodir.getAbsolutePath();

		String formato = destino + "/" + CADASTRO_GAC + PONTO + dataFormatada  +  PONTO + TXT ;
		// para os sistemas Windows... pego o nome no formato de Unix...
    	formato = formato.replaceAll("\\\\", "/");
		executarExportacaoTODecorator.setNomeArquivoGerado(formato);

		int numeroRegistros = 0;
		try {
			
            File file = new File(formato);
    		if (destinodir.isDirectory()) {
    		    FileWriter fileWriter = new FileWriter(file);
                for(PessoaTO pessoa : colecaoPessoa) {
                    System.out.println(pessoa.getTextoNome());
                    setPessoaTO(pessoa);
                    // Only the complement matching the person's type is loaded. The other
                    // complement field keeps whatever value it held before.
                    if (pessoa.getTipoPessoaTO().getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CPF_PF.intValue()) {
                        ComplementoPessoaFisicaTO pessoaFisica = getComplementoPessoaFisicaDAO().listar(pessoa.getCodigoPessoa());
                        setPessoaFisicaTO(pessoaFisica);
                    } else if (pessoa.getTipoPessoaTO().getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CNPJ_PJ.intValue()) {
                        ComplementoPessoaJuridicaTO pessoaJuridica = getComplementoPessoaJuridicaDAO().listar(pessoa.getCodigoPessoa());
                        setPessoaJuridicaTO(pessoaJuridica);
                    }
                    // Each record ends with a single '\n', whatever the platform's line separator
                    // is.
                    fileWriter.write( montarStringPessoa() + '\n');
                    numeroRegistros++;
                    // This runs only after a record has been written, so totalRegistros is at
                    // least 1 here.
                    atualizaPorcentagem(executarExportacaoTODecorator.getNotificaExportacao(), totalRegistros, numeroRegistros);
                }
                // The writer is flushed and closed only after every person has been written.
                fileWriter.flush();
                fileWriter.close();
                retorno = true;
    		} else {
                retorno = false;
    		}
		} catch (IOException e) {
		    // I/O failures are rethrown as a system BBException.
		    throw UtilBBException.getErroDeSistema(e);
        }
		
        return retorno;
    }
    
    /**
     * Retorna o map com valores.
     *
     * @return Map<String, String>
     */
    private Map<String, String> getMapaCampos() {
        // A new map is created on each call, so the map set through setMapaCampos is replaced.
        mapaCampos = ColecaoFactory.getInstance().novoHashMap();
        mapaCampos.put("TX_NM", retornaNaoNulo(getPessoaTO().getTextoNome()));
        retornaUmMapDoTipoPessoaTO();
        retornaUmMapDoTipoLogradouroTO();
        retornaUmMapDoTipoPessoaFisicaTO();
        retornaUmMapDoTipoIdentificacaoTO();
        
        // CD_TIP_LGR is empty when the address has no street type. Otherwise it holds the type
        // code as text.
        if(getLogradouroTO().getTipoLogradouroTO() == null) {
            mapaCampos.put("CD_TIP_LGR", "");
        } else {
            mapaCampos.put("CD_TIP_LGR", UtilConversorDeInteger.converterParaString(getLogradouroTO().getTipoLogradouroTO().getCodigoTipoLogradouro()));
        }
        return mapaCampos;
    }

    /**
     * Turns null into an empty string so layout padding never receives null.
     */
    private String retornaNaoNulo(String valorCampo) {
        return valorCampo == null ? "" : valorCampo;
    }

    /**
     * Retorna o valor do campo tipoPessoa.
     *
     * @return int
     */
    private int getTipoPessoa() {
        // Returns 0 when the person, its type or the type code is missing, so none of the type
        // comparisons match.
        if (getPessoaTO() != null && getPessoaTO().getTipoPessoaTO() != null 
            && getPessoaTO().getTipoPessoaTO().getCodigoTipoPessoa() != null) {
            return getPessoaTO().getTipoPessoaTO().getCodigoTipoPessoa();
        } else {
            return 0;
        }
    }
    
    /**
     * Returns the text of the first identification whose document type equals codigoTipoDoc, or ""
     * if there is none. Type 1 reads the individual's complement; any other type reads the company
     * complement, and only when isReferencia accepts it.
     */
    private String getTextoIdentificao(Integer codigoTipoDoc) {
        String textoIdenfificacao = "";
        Collection<IdentificacaoTO> colecaoIdentificacao = null;
        // When the type is 1 and no individual complement was loaded, the result is "" straight
        // away.
        if (getTipoPessoa() == Constants.PESSOA_FISICA) {
            if(getPessoaFisicaTO() == null) return "";
            else colecaoIdentificacao = getPessoaFisicaTO().getIdentificacaoTOs(); 
        } else if (isReferencia(getPessoaJuridicaTO())){
            colecaoIdentificacao = getPessoaJuridicaTO().getIdentificacaoTOs();
        }
        if (colecaoIdentificacao != null) {
            for(IdentificacaoTO identificacaoTO : colecaoIdentificacao) {
                if (identificacaoTO.getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == codigoTipoDoc.intValue()) {
                    textoIdenfificacao = retornaNaoNulo(identificacaoTO.getId().getTextoIdentificacao());
                    break;
                }
            }
        }
        return textoIdenfificacao;
    }
    
    /**
     * Retorna um map do tipo PessoaTO.
     *
     */
    protected void retornaUmMapDoTipoPessoaTO() {
        // CD_TIP_DOC stores the person type code, and it is "0" when that code is unknown.
        mapaCampos.put("CD_TIP_DOC", getTipoPessoa() + "");
        // The main identifier is the CPF-coded document when the person type equals CPF_PF. Any
        // other type, including 0, looks up the CNPJ-coded document.
        mapaCampos.put("TX_IDFC", getTextoIdentificao(getTipoPessoa() 
                == UtilDominioTipoDocumento.CPF_PF.intValue() ? UtilDominioTipoDocumento.CPF_PF : UtilDominioTipoDocumento.CNPJ_PJ));
        mapaCampos.put("TX_LGR", retornaNaoNulo(getLogradouroTO().getTextoLogradouro()));
    }
    
    /**
     * Retorna um map do tipo LogradouroTO.
     *
     */
    protected void retornaUmMapDoTipoLogradouroTO() {
        mapaCampos.put("TX_BAI", retornaNaoNulo(getLogradouroTO().getTextoBairro()));
        mapaCampos.put("TX_CID", retornaNaoNulo(getLogradouroTO().getTextoCidade()));
        mapaCampos.put("TX_CEP", retornaNaoNulo(getLogradouroTO().getTextoCep()));
    }
    
    /**
     * Retorna um map do tipo IdentificacaoTO.
     *
     */
    protected void retornaUmMapDoTipoIdentificacaoTO() {
        
        // These three identifiers use the individual document codes for every person type.
        mapaCampos.put("TX_IDFC_NR_BENEF", getTextoIdentificao(UtilDominioTipoDocumento.NUMERO_BENEFICIO_PF));
        mapaCampos.put("TX_IDFC_PISPASEP", getTextoIdentificao(UtilDominioTipoDocumento.PIS_PF));
        mapaCampos.put("TX_IDFC_NIT", getTextoIdentificao(UtilDominioTipoDocumento.NIT_PF));
        // CEI, reference, DEBCAD and collection title use the individual codes only for CPF_PF
        // persons. All other persons use the company codes.
        if (getTipoPessoa() == UtilDominioTipoDocumento.CPF_PF.intValue()) {
            mapaCampos.put("TX_IDFC_CEI", getTextoIdentificao(UtilDominioTipoDocumento.CEI_PF));
            mapaCampos.put("TX_IDFC_REF", getTextoIdentificao(UtilDominioTipoDocumento.REFERENCIA_PF));
            mapaCampos.put("TX_IDFC_DEBCAD", getTextoIdentificao(UtilDominioTipoDocumento.DEBCAD_PF));
            mapaCampos.put("TX_IDFC_TIT_COB", getTextoIdentificao(UtilDominioTipoDocumento.TITULO_COBRANCA_PF));
        } else  {
            mapaCampos.put("TX_IDFC_CEI", getTextoIdentificao(UtilDominioTipoDocumento.CEI_PJ));
            mapaCampos.put("TX_IDFC_REF", getTextoIdentificao(UtilDominioTipoDocumento.REFERENCIA_PJ));
            mapaCampos.put("TX_IDFC_DEBCAD", getTextoIdentificao(UtilDominioTipoDocumento.DEBCAD_PJ));
            mapaCampos.put("TX_IDFC_TIT_COB", getTextoIdentificao(UtilDominioTipoDocumento.TITULO_COBRANCA_PJ));
        }
    }
    
    /**
     * Retorna um map do tipo PessoaFisicaTO.
     *
     */
    protected void retornaUmMapDoTipoPessoaFisicaTO() {
        // Only individuals with a loaded complement get state, nationality and birthplace values.
        // Everyone else gets empty strings, so every layout key is present in the map.
        if (getTipoPessoa() == UtilDominioTipoDocumento.CPF_PF.intValue() && getPessoaFisicaTO() != null) {
            // TX_SG_UF_END and TX_SG_UF_NASC are both read from the same federative unit of the
            // complement.
            mapaCampos.put("TX_SG_UF_END", getPessoaFisicaTO().getUnidadeFederativaBrasilTO() == null ? "" : retornaNaoNulo(getPessoaFisicaTO().getUnidadeFederativaBrasilTO().getTextoSiglaUf()));
            mapaCampos.put("CD_NCLD", getPessoaFisicaTO().getNacionalidadeTO() == null ? "" : retornaNaoNulo(getPessoaFisicaTO().getNacionalidadeTO().getCodigoNacionalidade().toString()));
            mapaCampos.put("TX_NTLD", retornaNaoNulo(getPessoaFisicaTO().getTextoNaturalidade()));
            mapaCampos.put("TX_SG_UF_NASC", getPessoaFisicaTO().getUnidadeFederativaBrasilTO() == null ? "" : retornaNaoNulo(getPessoaFisicaTO().getUnidadeFederativaBrasilTO().getTextoSiglaUf()));
        } else {
            mapaCampos.put("TX_SG_UF_END", "");
            mapaCampos.put("CD_NCLD", "");
            mapaCampos.put("TX_NTLD", "");
            mapaCampos.put("TX_SG_UF_NASC", "");
        }
    }
    
    /**
     * Completar a direita.
     *
     * @param srcString String de origem
     * @param camposLeiauteTO CamposLeiauteTO
     * 
     * @return String
     */
    protected String completarADireita(String srcString, CamposLeiauteTO camposLeiauteTO) {
        // Pads on the right with spaces up to the field size, then cuts to exactly that size.
        // Example: "ABC" with size 5 gives "ABC  ", and "ABCDEFG" gives "ABCDE". A null value
        // becomes all spaces.
        StringBuffer stringBuffer = new StringBuffer();
        if(srcString == null) {
        	srcString = "";
        }
        stringBuffer.append(srcString);
        while (stringBuffer.length() < camposLeiauteTO.getNumeroTamanhoCampo()) {
            stringBuffer.insert(stringBuffer.length(), ESPACO_BRANCO.toCharArray());
        }
        return stringBuffer.substring(0, camposLeiauteTO.getNumeroTamanhoCampo());
    }
    
    /**
     * Completar a esqueda.
     *
     * @param srcString String de origem
     * @param camposLeiauteTO CamposLeiauteTO
     * 
     * @return String
     */
    protected String completarAEsquerda(String srcString, CamposLeiauteTO camposLeiauteTO) {
        // Pads on the left with zeros up to the field size, then keeps the first characters.
        // Example: "42" with size 5 gives "00042", and "1234567" gives "12345". A null value
        // becomes all zeros.
        StringBuffer stringBuffer = new StringBuffer();
        if(srcString == null) {
        	srcString = "";
        }
        stringBuffer.append(srcString);
        while (stringBuffer.length() < camposLeiauteTO.getNumeroTamanhoCampo()) {
            stringBuffer.insert(0, ZERO.toCharArray());
        }
        return stringBuffer.substring(0, camposLeiauteTO.getNumeroTamanhoCampo());
    }
    
    /**
     * Retorna o primeiro logradouro da pessoa atual.
     *
     * @return LogradouroTO
     */
    @SuppressWarnings("unchecked")
    protected LogradouroTO getLogradouroTO() {
        // Returns the first address in the complement that matches the person type. When there is
        // no complement or no address, it returns a fresh empty LogradouroTO, so callers never get
        // null. Which element comes first depends on the Set's iteration order.
        Set<LogradouroTO> colecao = null;
        if (getTipoPessoa() == Constants.PESSOA_FISICA){
            colecao = getPessoaFisicaTO() != null ? getPessoaFisicaTO().getLogradouroTOs() : null;  
        } else {
            colecao = getPessoaJuridicaTO() != null ? getPessoaJuridicaTO().getLogradouroTOs() : null;
        }
        LogradouroTO retorno = TOFactory.getInstancia().novoLogradouroTO();
        if(!UtilColecao.isVazio(colecao)) {
            retorno = colecao.iterator().next();
        }
        return retorno;
    }
    
    /**
     * Atualiza o valor da porcentagem da barra de progresso.
     * 
     * @param notificaExportacao
     * @param totalRegistros
     * @param numeroLinha
     * 
     */
    private void atualizaPorcentagem(UtilNotificador notificaExportacao, int totalRegistros, int numeroLinha) {
        // Integer division truncates the result. Example: record 3 of 8 gives 37, and the last
        // record always gives 100.
        int porcentagem = (numeroLinha * 100) / totalRegistros;
        notificaExportacao.notifyObservers(Integer.valueOf(porcentagem));
    }
    
    /**
     * Retorna a colecao de pessoa cadastradas.
     * 
     * @throws BBException
     * 
     * @return Collection<PessoaTO>
     */
    public Collection<PessoaTO> consultarPessoa() throws BBException {
        return getPessoaDAO().consultarOrdenadoPorNome();
    }
    
    /**
     * Recuperar o leiaute pelo serviÁo relacionado.
     * 
     * @param leiautetO leiautetO
     * @return Collection<LeiauteTO>
     */
    public Collection<LeiauteTO> recuperarLeiaute(LeiauteTO leiautetO) {
        // This changes the given layout in place: it replaces its service with a new "GAC" one and
        // sets the template indicator to '1' before the query.
        ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
        leiautetO.setServicoTO(servicoTO);
        leiautetO.setIndicadorLeiauteModelo(UtilConversorDeCharacter.converterParaCharacter("1"));
        leiautetO.getServicoTO().setTextoIdentificadorServico("GAC");
        return getLeiauteDao().consultarPeloServico(leiautetO);
    }
	
    public LeiauteTO getLeiauteTO() {
        return leiauteTO;
    }

    public void setLeiauteTO(LeiauteTO leiauteTO) {
        this.leiauteTO = leiauteTO;
    }

	/**
	 * Retorna o pessoaFisicaTO.
	 *
	 * @return the pessoaFisicaTO a ser retornado.
	 */
    public ComplementoPessoaFisicaTO getPessoaFisicaTO() {
		return pessoaFisicaTO;
	}

	/**
	 * Seta o parametro pessoaFisicaTO.
	 *
	 * @param pessoaFisicaTO o pessoaFisicaTO a set.
	 */
	public void setPessoaFisicaTO(ComplementoPessoaFisicaTO pessoaFisicaTO) {
		this.pessoaFisicaTO = pessoaFisicaTO;
	}

    /**
     * Retorna o valor do pessoaJuridicaTO.
     *
     * @return ComplementoPessoaJuridicaTO
     */
    public ComplementoPessoaJuridicaTO getPessoaJuridicaTO() {
        return pessoaJuridicaTO;
    }

    /**
     * Seta o valor pessoaJuridicaTO.
     *
     * @param pessoaJuridicaTO the pessoaJuridicaTO
     */
    public void setPessoaJuridicaTO(ComplementoPessoaJuridicaTO pessoaJuridicaTO) {
        this.pessoaJuridicaTO = pessoaJuridicaTO;
    }

	/**
	 * Retorna o pessoaTO.
	 *
	 * @return the pessoaTO a ser retornado.
	 */
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	/**
	 * Seta o parametro pessoaTO.
	 *
	 * @param pessoaTO o pessoaTO a set.
	 */
	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	/**
	 * Seta o valor de mapaCampos.
	 *
	 * @param mapaCampos the mapaCampos
	 */
	public void setMapaCampos(Map<String, String> mapaCampos) {
        this.mapaCampos = mapaCampos;
    }
}
