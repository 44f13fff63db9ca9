/*
 * Holds the lookup lists and the records being edited that domain screens read and write, and
 * extends PluginFormAbstrato to use its TO factory. Each collection field is plain storage: its
 * getter returns whatever the matching setter last stored, and null before that. The single-record
 * fields convenioTODecorator, convenioTO, grupoClienteRecebimentoTO and instituicaoFinanceiraTO
 * are built on demand through getTOFactory on first read, kept in the field, and returned on later
 * reads until a setter replaces them. tipoPessoa can be set either from a TipoPessoaTO directly or
 * from an Integer code that chooses between two factory-built person types.
 */
package br.com.bb.plugins.gac.apresentacao.dominio.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.util.constante.Constants;

import java.util.Collection;

public class DominioForm extends PluginFormAbstrato {

    /**
     * Lookup lists for selection fields. None is copied on get or set, so a caller that changes a
     * returned collection changes the form's own state.
     */
    private Collection<TipoContatoTO> listaTipoContato;
    private Collection<UnidadeFederativaBrasilTO> listaUF;
    private Collection<TipoLogradouroTO> listaTipoEndereco;
    private Collection<IdentificadorTO> listaTipoDocumentoTO;
    private Collection<InstituicaoFinanceiraTO> listaInstituicaoFinanceira;
    private Collection<NacionalidadeTO> listaNacionalidade;
    /**
     * Has no lazy default, unlike the record fields below, so getTipoPessoa returns null until one
     * of the two setTipoPessoa overloads runs.
     */
    private TipoPessoaTO tipoPessoa;
    private ConvenioTO convenioTO;
    private InstituicaoFinanceiraTO instituicaoFinanceiraTO;
    private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
    private Collection<GrupoUsuarioTO> colecaoGrupoUsuario;
    private Collection<TipoLeiauteTO> listaTipoLeiaute;
    private Collection<ConvenioTO> listaConvenio;
    private Collection<SituacaoIdentificadorDebitoTO> listaSituacaoIdentificadorDebito;
    private Collection<GrupoClienteRecebimentoTO> listaGrupoClienteRecebimento;
    private Collection<ConvenenteTO> listaConvenente;
    private Collection<SituacaoRecebimentoTO> listaSituacao;
    private Collection<SituacaoRecebimentoTO> listaAgencia;
    private Collection<IdentificadorClienteDebitoTO> listaIdentificadorClienteDebito;
    /**
     * Not created at construction; getConvenioTODecorator fills it the first time it is read.
     */
    private ConvenioTODecorator convenioTODecorator;

    // Atributo Indicador de todos
    private boolean consultarTodos = false;

    /**
     * Unlike the other lazy getters, this one uses the inherited isReferencia check rather than a
     * direct null test. When that check does not accept the current value, a decorator is taken
     * from the TO factory and stored in the field, so later calls return the same object.
     */
    public ConvenioTODecorator getConvenioTODecorator() {
        if (!this.isReferencia(this.convenioTODecorator)) {
            this.convenioTODecorator = getTOFactory().novoConvenioTODecorator();
        }
        return this.convenioTODecorator;
    }

    /**
     * Passing null here clears the stored decorator. The next getConvenioTODecorator call then
     * builds another one whenever isReferencia does not accept the stored value.
     */
    public void setConvenioTODecorator(
            ConvenioTODecorator convenioTODecorator) {
        this.convenioTODecorator = convenioTODecorator;
    }

    public Collection<GrupoUsuarioTO> getColecaoGrupoUsuario() {

        return this.colecaoGrupoUsuario;
    }

    public void setColecaoGrupoUsuario(
            Collection<GrupoUsuarioTO> colecaoGrupoUsuario) {
        this.colecaoGrupoUsuario = colecaoGrupoUsuario;
    }

    /**
     * @return Returns the listaTipoContato.
     */
    public Collection<TipoContatoTO> getListaTipoContato() {
        // Returns the stored reference itself, or null if setListaTipoContato was never called.
        // Every other collection getter in this form works the same way.
        return listaTipoContato;
    }

    /**
     * @param listaTipoContato The listaTipoContato to set.
     */
    public void setListaTipoContato(Collection<TipoContatoTO> listaTipoContato) {
        this.listaTipoContato = listaTipoContato;
    }

    /**
     * @return Returns the listaUF.
     */
    public Collection<UnidadeFederativaBrasilTO> getListaUF() {
        return listaUF;
    }

    /**
     * @param listaUF The listaUF to set.
     */
    public void setListaUF(Collection<UnidadeFederativaBrasilTO> listaUF) {
        this.listaUF = listaUF;
    }

    /**
     * @return Returns the listaTipoEndereco.
     */
    public Collection<TipoLogradouroTO> getListaTipoEndereco() {
        return listaTipoEndereco;
    }

    public void setListaInstituicaoFinanceira(
            Collection<InstituicaoFinanceiraTO> listaInstituicaoFinanceira) {
        this.listaInstituicaoFinanceira = listaInstituicaoFinanceira;
    }

    public Collection<InstituicaoFinanceiraTO> getListaInstituicaoFinanceira() {
        return listaInstituicaoFinanceira;
    }

    /**
     * @param listaTipoEndereco The listaTipoEndereco to set.
     */
    public void setListaTipoEndereco(
            Collection<TipoLogradouroTO> listaTipoEndereco) {
        this.listaTipoEndereco = listaTipoEndereco;
    }

    /**
     * @return Returns the listaTipoDocumentoTO.
     */
    public Collection<IdentificadorTO> getListaTipoDocumentoTO() {
        return listaTipoDocumentoTO;
    }

    /**
     * @param listaTipoDocumentoTO The listaTipoDocumentoTO to set.
     */
    public void setListaTipoDocumentoTO(
            Collection<IdentificadorTO> listaTipoDocumentoTO) {
        this.listaTipoDocumentoTO = listaTipoDocumentoTO;
    }

    /**
     * @return Returns the tipoPessoa.
     */
    public TipoPessoaTO getTipoPessoa() {
        return tipoPessoa;
    }

    /**
     * @param tipoPessoa The tipoPessoa to set.
     */
    public void setTipoPessoa(Integer tipoPessoa) {
        // Maps a numeric person-type code to a factory-built TO. A value equal to
        // Constants.PESSOA_FISICA stores novoTipoPessoaFisica(), and any other value stores
        // novoTipoPessoaJuridica(). For example, passing the PESSOA_FISICA constant gives the
        // fisica type, while passing any different number gives the juridica type.
        if (tipoPessoa == Constants.PESSOA_FISICA) {
            this.tipoPessoa = getTOFactory().novoTipoPessoaFisica();
        } else {
            // Every code that does not match PESSOA_FISICA ends up here, so unknown codes are not
            // rejected but become the juridica type.
            this.tipoPessoa = getTOFactory().novoTipoPessoaJuridica();
        }
    }

    /**
     * @return Returns the listaNacionalidade.
     */
    public Collection<NacionalidadeTO> getListaNacionalidade() {
        return listaNacionalidade;
    }

    /**
     * @param listaNacionalidade The listaNacionalidade to set.
     */
    public void setListaNacionalidade(
            Collection<NacionalidadeTO> listaNacionalidade) {
        this.listaNacionalidade = listaNacionalidade;
    }

    /**
     * @return the listaTipoLeiaute
     */
    public Collection<TipoLeiauteTO> getListaTipoLeiaute() {
        return listaTipoLeiaute;
    }

    /**
     * @param listaTipoLeiaute
     *            the listaTipoLeiaute to set
     */
    public void setListaTipoLeiaute(Collection<TipoLeiauteTO> listaTipoLeiaute) {
        this.listaTipoLeiaute = listaTipoLeiaute;
    }

    /**
     * @return the listaConvenio
     */
    public Collection<ConvenioTO> getListaConvenio() {
        return listaConvenio;
    }

    /**
     * @param listaConvenio
     *            the listaConvenio to set
     */
    public void setListaConvenio(Collection<ConvenioTO> listaConvenio) {
        this.listaConvenio = listaConvenio;
    }

    public Collection<SituacaoIdentificadorDebitoTO> getListaSituacaoIdentificadorDebito() {
        return listaSituacaoIdentificadorDebito;
    }

    public Collection<SituacaoRecebimentoTO> getListaSituacao() {
        return listaSituacao;
    }

    public void setListaSituacaoIdentificadorDebito(
            Collection<SituacaoIdentificadorDebitoTO> listaSituacaoIdentificadorDebito) {
        this.listaSituacaoIdentificadorDebito = listaSituacaoIdentificadorDebito;
    }

    public void setListaSituacao(
            Collection<SituacaoRecebimentoTO> listaSituacao) {
        this.listaSituacao = listaSituacao;
    }

    public Collection<GrupoClienteRecebimentoTO> getListaGrupoClienteRecebimento() {
        return listaGrupoClienteRecebimento;
    }

    public void setListaGrupoClienteRecebimento(Collection<GrupoClienteRecebimentoTO> listaGrupoClienteRecebimento) {
        this.listaGrupoClienteRecebimento = listaGrupoClienteRecebimento;
    }

    public Collection<ConvenenteTO> getListaConvenente() {
        return listaConvenente;
    }

    public void setListaConvenente(Collection<ConvenenteTO> listaConvenente) {
        this.listaConvenente = listaConvenente;
    }

    /**
     * Creates a ConvenioTO through the TO factory only when the field is null, then keeps it.
     * Callers can therefore set properties on the result without first calling setConvenioTO.
     */
    public ConvenioTO getConvenioTO() {
        if (convenioTO == null) {
            this.convenioTO = this.getTOFactory().novoConvenioTO();
        }
        return convenioTO;
    }

    /**
     * Setting null makes the next getConvenioTO build a new factory instance instead of returning
     * null.
     */
    public void setConvenioTO(ConvenioTO convenioTO) {
        this.convenioTO = convenioTO;
    }

    /**
     * Same lazy pattern as getConvenioTO: a null field is replaced by
     * novoGrupoClienteRecebimentoTO() on first read, and that object is reused afterwards.
     */
    public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
        if (this.grupoClienteRecebimentoTO == null) {
            grupoClienteRecebimentoTO = this.getTOFactory()
                    .novoGrupoClienteRecebimentoTO();
        }
        return grupoClienteRecebimentoTO;
    }

    /**
     * A null argument resets the field, so the next getter call creates a fresh factory instance.
     */
    public void setGrupoClienteRecebimentoTO(
            GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
        this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
    }

    /**
     * Same lazy pattern: novoInstituicaoFinanceiraTO() is created only while the field is null and
     * is returned on every later call.
     */
    public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
        if (this.instituicaoFinanceiraTO == null) {
            this.instituicaoFinanceiraTO = getTOFactory()
                    .novoInstituicaoFinanceiraTO();
        }
        return this.instituicaoFinanceiraTO;
    }

    /**
     * Replacing the instance here discards the lazily created one. Passing null makes the getter
     * build another.
     */
    public void setInstituicaoFinanceiraTO(
            InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
        this.instituicaoFinanceiraTO = instituicaoFinanceiraTO;
    }

    /**
     * @return the listaAgencia
     */
    public Collection<SituacaoRecebimentoTO> getListaAgencia() {
        return listaAgencia;
    }

    /**
     * @param listaAgencia
     *            the listaAgencia to set
     */
    public void setListaAgencia(Collection<SituacaoRecebimentoTO> listaAgencia) {
        this.listaAgencia = listaAgencia;
    }

    /**
     * @return the consultarTodos
     */
    public boolean isConsultarTodos() {
        // Reports the indicator set through setConsultarTodos, which is false for a new form.
        return consultarTodos;
    }

    /**
     * @param consultarTodos
     *            the consultarTodos to set
     */
    public void setConsultarTodos(boolean consultarTodos) {
        this.consultarTodos = consultarTodos;
    }

    /**
     * @param tipoPessoa the tipoPessoa to set
     */
    public void setTipoPessoa(TipoPessoaTO tipoPessoa) {
        // Overload that stores the given TO as is. It skips the code mapping done by
        // setTipoPessoa(Integer), so any TipoPessoaTO, including null, is accepted.
        this.tipoPessoa = tipoPessoa;
    }

    /**
     * getListaIdentificadorClienteDebito
     * Metodo com objetivo de
     * Obter valor de atributo listaIdentificadorClienteDebito
     */
    public Collection<IdentificadorClienteDebitoTO> getListaIdentificadorClienteDebito() {
        return listaIdentificadorClienteDebito;
    }

    /**
     * setListaIdentificadorClienteDebito
     * Metodo com objetivo de
     * Modificar valor de atributo listaIdentificadorClienteDebito
     * @param listaIdentificadorClienteDebito
     */
    public void setListaIdentificadorClienteDebito(
            Collection<IdentificadorClienteDebitoTO> listaIdentificadorClienteDebito) {
        this.listaIdentificadorClienteDebito = listaIdentificadorClienteDebito;
    }

}
