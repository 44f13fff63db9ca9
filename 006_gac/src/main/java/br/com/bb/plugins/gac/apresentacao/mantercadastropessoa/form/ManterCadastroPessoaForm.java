/*
 * Holds the state of a person registration screen: simple fields such as name, sex, state,
 * nationality, acronym and notes read and write straight through to two complement objects, one
 * for a natural person and one for a legal person, each created on first access. Addresses,
 * documents and contacts live in lists that are created empty on first read. tipoPessoa picks
 * which complement applies, "1" for a natural person and "2" for a legal one. Before validation,
 * doCarregarValidadores registers required-field checks that depend on that type, on the layout
 * number and on the module text, then drops blank own-identifier documents from the document list.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosDocumento;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ManterCadastroPessoaForm extends PluginFormAbstrato {

    private Collection<PessoaTODecorator> colecaoPessoaTODecorator;
    private Collection<PessoaTO> colecaoPessoaTO;
    private ComplementoPessoaFisicaTO pessoaFisicaTO;
    private ComplementoPessoaJuridicaTO pessoaJuridicaTO;
    private List<LogradouroTO> listaEndereco;
    private List<IdentificacaoTO> listaDocumento;
    private List<ContatoTO> listaContatos;
    private PessoaTODecorator pessoaTODecorator;
    private ConvenentePessoaTODecorator convenentePessoaTODecorator;
    /**
     * Starts false and changes only through its setter.
     */
    private boolean pessoavinculada = false;
    private String verificaPJuridica;
    private String verificaPFisica;
    private String tipoPessoa;
    private Collection<ComplementoPessoaFisicaTO> complementoPessoaFisicaTO;
    private PessoaTO pessoaTO;
    private Collection<ComplementoPessoaFisicaTO> listaPessoaFisicaTOComErroNaExclusao;
    private BasicInternalFrame view;
    /**
     * Starts as an empty list, so the getter returns null only if null is set.
     */
    private List<DadosCadastro> dadosCadastroExcluir = new ArrayList<DadosCadastro>(0);
    private String numeroDocumento;
    private List<DadosDocumento> tabelaDocumento;
    /**
     * doCarregarValidadores compares this with 5 to decide whether a natural person needs a
     * document.
     */
    public int tipoLayout;
	/**
	 * When a natural person is validated with tipoLayout 5, this must not be null, because it is
	 * compared with "DBT" through equalsIgnoreCase.
	 */
	public String txtModulo;

	public String getTxtModulo() {
		return txtModulo;
	}

	public void setTxtModulo(String txtModulo) {
		this.txtModulo = txtModulo;
	}

	public PessoaTO getPessoaTO() {
        return pessoaTO;
    }

    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }

    /**
     * Adds required-field validators based on tipoPessoa, then cleans the document list; a type
     * that is neither "1" nor "2" gets no validators but is still cleaned.
     */
    protected void doCarregarValidadores() {
        if (isPessoaFisica()) {
            // All three conditions must hold; the size is read before removeIdentificacaoTOVazio
            // runs, so a blank own-identifier document still counts here and stops the question.
            if (getTipoLayout() == 5 && getTxtModulo().equalsIgnoreCase("DBT") && getListaDocumento().size() == 0) {
                // Answering yes keeps going with no document check, while answering no makes
                // tabelaDocumento required, so validation then fails while no CPF/CNPJ is present.
                if(!BBJPopupMensagem.exibirMensagemPerguntaBoolean("Atenção! Detectado(s) Convênio(s) com a Versão do Leiaute do \"Tipo 5-(com identificação)\", o que " +
                        "torna obrigatório o cliente ter uma inscrição CPF/CNPJ que será conferida no processamento. Deseja continuar assim mesmo?")) {
                    adicionarValidadorDeObrigatoriedadeParaColecao("tabelaDocumento", "CPF/CNPJ");
                }
            }
            // A natural person needs both name and nationality.
            adicionarValidadorDeObrigatoriedadeParaString("nomePessoa", "Nome");
            adicionarValidadorDeObrigatoriedadeParaString("nacionalidade", "Nacionalidade");
        } else if (isPessoaJuridica()) {
        	// A legal person checks the same nomePessoa property, shown with a different label.
        	adicionarValidadorDeObrigatoriedadeParaString("nomePessoa", "Razão Social");
        }
        removeIdentificacaoTOVazio();
    }

    // Remove os documentos do tipo 10 do identificador próprio que estão sem texto de identificação.
    private void removeIdentificacaoTOVazio() {
        // Matches are gathered first and removed after the loop, because removing from the list
        // inside a for-each loop would throw ConcurrentModificationException.
        List<IdentificacaoTO> identificacaoTOInvalida = new LinkedList<IdentificacaoTO>();
        ConvenenteTO convenente = FramePrincipal.getInstance().getConvenente();
        for (IdentificacaoTO identificacaoTO : getListaDocumento()) {
            // A document is dropped only when every check passes: type code 10, a convenente is
            // loaded, an own identifier is set and its text equals the document's identifier text,
            // and the identification text is empty after trimming.
            if (identificacaoTO.getId().getCodigoTipoDocumento().intValue() == 10 && convenente != null
                    && UtilIdentificadorProprio.getInstancia().getIdentificadorTO() != null
                    && identificacaoTO.getIdentificadorTO().getId().getTextoIdentificador().equals(UtilIdentificadorProprio.getInstancia().getIdentificadorTO().getId().getTextoIdentificador())
                    && "".equals(identificacaoTO.getId().getTextoIdentificacao().trim())){
                identificacaoTOInvalida.add(identificacaoTO);
            }
        }

        // Removes the matches from the same list the getter returns, so the form's document list
        // itself changes.
        getListaDocumento().removeAll(identificacaoTOInvalida);
    }


    /**
     * Returns the stored sex character as text, or null when none is set; getSexoFeminino returns
     * the same value.
     */
    public String getSexoMasculino() {
        return getPessoaFisicaTO().getTextoSexo() != null ? String.valueOf(getPessoaFisicaTO().getTextoSexo()) : null;
    }

    /**
     * Any non-blank value stores the male constant; a blank value leaves the stored sex as it is
     * and never clears it.
     */
    public void setSexoMasculino(String sexoMasculino) {
        if (!UtilString.isVazio(sexoMasculino)) {
            getPessoaFisicaTO().setTextoSexo(Constants.SEXO_MASCULINO);
        }
    }

    public String getSexoFeminino() {
        return getPessoaFisicaTO().getTextoSexo() != null ? String.valueOf(getPessoaFisicaTO().getTextoSexo()) : null;
    }

    /**
     * Any non-blank value stores the female constant; a blank value changes nothing.
     */
    public void setSexoFeminino(String sexoFeminino) {
        if (!UtilString.isVazio(sexoFeminino)) {
            getPessoaFisicaTO().setTextoSexo(Constants.SEXO_FEMININO);
        }
    }

    /**
     * Created through the TO factory on first read, so the delegating accessors always have an
     * object; setting null makes the next read create a fresh one.
     */
    public ComplementoPessoaFisicaTO getPessoaFisicaTO() {
    	if(pessoaFisicaTO == null) {
    		pessoaFisicaTO = getTOFactory().novoComplementoPessoaFisicaTO(); 
    	}
        return pessoaFisicaTO;
    }

    public void setPessoaFisicaTO(ComplementoPessoaFisicaTO pessoaFisicaTO) {
        this.pessoaFisicaTO = pessoaFisicaTO;
    }

    /**
     * Created on first read in the same way as the natural-person complement.
     */
    public ComplementoPessoaJuridicaTO getPessoaJuridicaTO() {
        if(pessoaJuridicaTO == null) {
    		pessoaJuridicaTO = getTOFactory().novoComplementoPessoaJuridicaTO(); 
    	}
        return pessoaJuridicaTO;
    }

    public void setPessoaJuridicaTO(ComplementoPessoaJuridicaTO pessoaJuridicaTO) {
        this.pessoaJuridicaTO = pessoaJuridicaTO;
    }

    /**
     * Created on first read, so setPaginaAtual can call it before any decorator has been set.
     */
    public PessoaTODecorator getPessoaTODecorator() {
        if(pessoaTODecorator == null) {
    		pessoaTODecorator = getTOFactory().novoPessoaTODecorator(); 
    	}
        return pessoaTODecorator;
    }

    public Collection<PessoaTO> getColecaoPessoaTO() {
        return colecaoPessoaTO;
    }

    public void setColecaoPessoaTO(Collection<PessoaTO> colecaoPessoaTO) {
        this.colecaoPessoaTO = colecaoPessoaTO;
    }

    public Collection<PessoaTODecorator> getColecaoPessoaTODecorator() {
        return colecaoPessoaTODecorator;
    }

    public void setColecaoPessoaTODecorator(Collection<PessoaTODecorator> colecaoPessoaTODecorator) {
        this.colecaoPessoaTODecorator = colecaoPessoaTODecorator;
    }

    public List<LogradouroTO> getListaEndereco() {
        // Setting null here makes the next read start a new empty list, which drops earlier
        // entries.
        if (listaEndereco == null) {
            listaEndereco = new ArrayList<LogradouroTO>();
        }
        return listaEndereco;
    }

    public void setListaEndereco(List<LogradouroTO> listaEndereco) {
        this.listaEndereco = listaEndereco;
    }

    public List<IdentificacaoTO> getListaDocumento() {
        // removeIdentificacaoTOVazio and the size check in doCarregarValidadores both work on the
        // list this getter returns.
        if (listaDocumento == null) {
            listaDocumento = new ArrayList<IdentificacaoTO>();
        }
        return listaDocumento;
    }

    public void setListaDocumento(List<IdentificacaoTO> listaDocumento) {
        this.listaDocumento = listaDocumento;
    }

    public Character getSexo() {
        return getPessoaFisicaTO().getTextoSexo();
    }

    /**
     * "0" clears the sex, "1" stores male, and any other value, null included, stores female; for
     * example "2" gives female.
     */
    public void setSexo(String sexo) {
        if (!"0".equals(sexo)) {
            getPessoaFisicaTO().setTextoSexo("1".equals(sexo) ? Constants.SEXO_MASCULINO : Constants.SEXO_FEMININO);
        } else {
            getPessoaFisicaTO().setTextoSexo(null);
        }
    }

    public UnidadeFederativaBrasilTO getUf() {
        return getPessoaFisicaTO().getUnidadeFederativaBrasilTO();
    }

    /**
     * Any value that is not a UnidadeFederativaBrasilTO, null included, clears the state.
     */
    public void setUf(Object uf) {
        getPessoaFisicaTO().setUnidadeFederativaBrasilTO(uf instanceof UnidadeFederativaBrasilTO ? (UnidadeFederativaBrasilTO) uf : null);
    }

    /**
     * Reads from the natural-person complement even for a legal person; setNomePessoa writes both
     * complements, so they match.
     */
    public String getNomePessoa() {
        return getPessoaFisicaTO().getTextoNome();
    }

    /**
     * A String is used as it is and a PessoaTODecorator gives its name; for any other value, the
     * current name is kept only when UtilObjeto.isReferencia is false for it and the current name
     * is not blank, otherwise the name becomes null.
     */
    public void setNomePessoa(Object objeto) {
        String nome = null;
        if (objeto instanceof String) {
            nome = (String) objeto;
        } else if (objeto instanceof PessoaTODecorator) {
            PessoaTODecorator pessoaTODecorator = (PessoaTODecorator) objeto;
            nome = pessoaTODecorator.getTextoNome();
        } else if (!UtilObjeto.isReferencia(objeto) && !UtilString.isVazio(getNomePessoa())) {
            nome = getNomePessoa();
        }
        // The same name goes to both complements, so it holds whichever tipoPessoa is chosen
        // later.
        getPessoaFisicaTO().setTextoNome(nome);
        getPessoaJuridicaTO().setTextoNome(nome);
    }
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }


    /**
     * Acronym and trade name exist only on the legal-person complement.
     */
    public String getSigla() {
        return getPessoaJuridicaTO().getTextoSiglaNome();
    }

    public void setSigla(String sigla) {
        getPessoaJuridicaTO().setTextoSiglaNome(sigla);
    }

    public String getNomeFantasia() {
        return getPessoaJuridicaTO().getTextoNomePersonalizado();
    }

    public void setNomeFantasia(String nomeFantasia) {
        getPessoaJuridicaTO().setTextoNomePersonalizado(nomeFantasia);
    }

    /**
     * Nationality and birthplace exist only on the natural-person complement.
     */
    public NacionalidadeTO getNacionalidade() {
        return getPessoaFisicaTO().getNacionalidadeTO();
    }

    public void setNacionalidade(NacionalidadeTO nacionalidadeTO) {
        getPessoaFisicaTO().setNacionalidadeTO(nacionalidadeTO);
    }

    public String getNaturalidade() {
        return getPessoaFisicaTO().getTextoNaturalidade();
    }

    public void setNaturalidade(String naturalidade) {
        getPessoaFisicaTO().setTextoNaturalidade(naturalidade);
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

    public List<ContatoTO> getListaContatos() {
    	if(listaContatos == null) {
    		listaContatos = new ArrayList<ContatoTO>();
    	}
        return listaContatos;
    }

    public void setListaContatos(List<ContatoTO> listaContatos) {
        this.listaContatos = listaContatos;
    }

    /**
     * Reads the notes from the natural-person complement; the setter writes both, so the two stay
     * equal.
     */
    public String getObservacao() {
        return getPessoaFisicaTO().getTextoObservacao();
    }

    public void setObservacao(String observacao) {
        getPessoaFisicaTO().setTextoObservacao(observacao);
        getPessoaJuridicaTO().setTextoObservacao(observacao);
    }

    /**
     * Reads the legal-person name, which setNomePessoa keeps equal to the natural-person name.
     */
    public String getTextoNomePessoaJuridica() {
        return getPessoaJuridicaTO().getTextoNome();
    }

    /**
     * True only when tipoPessoa compares equal to "1"; isPessoaJuridica does the same with "2".
     */
    public boolean isPessoaFisica() {
        return UtilString.isStringsIguais("1", getTipoPessoa());
    }

    public boolean isPessoaJuridica() {
        return UtilString.isStringsIguais("2", getTipoPessoa());
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
        return convenentePessoaTODecorator;
    }

    public void setConvenentePessoaTODecorator(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
        this.convenentePessoaTODecorator = convenentePessoaTODecorator;
    }

    public boolean isPessoavinculada() {
        return pessoavinculada;
    }

    public void setPessoavinculada(boolean pessoavinculada) {
        this.pessoavinculada = pessoavinculada;
    }

    public void setComplementoPessoaFisicaTO(Collection<ComplementoPessoaFisicaTO> colecao) {
        this.complementoPessoaFisicaTO = colecao;
    }

    public Collection<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTO() {
    	// Created empty on first read, like the other lists.
    	if(complementoPessoaFisicaTO == null) {
    		complementoPessoaFisicaTO = new ArrayList<ComplementoPessoaFisicaTO>();	
    	}
        return complementoPessoaFisicaTO;
    }

    /**
     * Passes the page to the decorator, creating it first if none exists.
     */
    public void setPaginaAtual(Integer paginaAtual) {
        getPessoaTODecorator().setPaginaAtual(paginaAtual);
    }

    public void setListaPessoaFisicaTOComErroNaExclusao(Collection<ComplementoPessoaFisicaTO> listaPessoaFisicaTOComErroNaExclusao) {
        this.listaPessoaFisicaTOComErroNaExclusao = listaPessoaFisicaTOComErroNaExclusao;
    }

    public Collection<ComplementoPessoaFisicaTO> getListaPessoaFisicaTOComErroNaExclusao() {
        return listaPessoaFisicaTOComErroNaExclusao;
    }

    public void setDadosCadastroExcluir(List<DadosCadastro> dadosCadastroExcluir) {
        this.dadosCadastroExcluir = dadosCadastroExcluir;
    }

    public List<DadosCadastro> getDadosCadastroExcluir() {
        return dadosCadastroExcluir;
    }

    public void setView(BasicInternalFrame view) {
        this.view = view;
    }

    public BasicInternalFrame getView() {
        return view;

    }

    public List<DadosDocumento> getTabelaDocumento() {
        return tabelaDocumento;
    }

    public void setTabelaDocumento(List<DadosDocumento> tabelaDocumento) {
        this.tabelaDocumento = tabelaDocumento;
    }

    /**
     * Read by doCarregarValidadores, where only the value 5 changes the rules.
     */
    public void setTipoLayout(int tipoLayout) {
        this.tipoLayout = tipoLayout;
    }

    public int getTipoLayout() {
        return tipoLayout;
    }
}
