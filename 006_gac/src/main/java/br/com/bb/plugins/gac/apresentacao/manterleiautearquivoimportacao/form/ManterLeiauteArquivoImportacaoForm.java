/*
 * Backs the screen that creates or edits an import file layout. Every layout property is delegated
 * to a LeiauteTO, which is created on first access, so the form never holds its own copies.
 * Numeric inputs arrive as text and are trimmed and converted with novoInteger before being
 * stored. The required-field validators check the type, the description and the text form of the
 * record size. Field start and size properties always act on the first element of
 * colecaoCamposLeiaute.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;
import java.util.Set;

public class ManterLeiauteArquivoImportacaoForm extends PluginFormAbstrato {

    /**
     * Display labels passed to the required-field validators to name the missing field.
     */
    private static final String NUMERO_TAMANHO_REGISTRO = "Numero Tamanho Registro";
    private static final String TIPO_LEIAUTE = "Tipo Leiaute";
    private static final String DESCRICAO_LEIAUTE = "Descrição Leiaute";
    private LeiauteTO leiauteTO;
    private String mensagem;
    private Collection<CamposLeiauteTO> colecaoCamposLeiaute;

    public Integer getNumeroTamanhoRegistro() {
        return getLeiauteTO().getNumeroTamanhoRegistro();
    }

    /**
     * Text view of the record size, so the required-field validator in doCarregarValidadores can
     * check it as a string.
     */
    public String getNumeroTamanhoRegistroString() {
        return UtilString.getString(getNumeroTamanhoRegistro());
    }

    public String getTextoDescricaoLeiaute() {
        return getLeiauteTO().getTextoDescricaoLeiaute();
    }

    /**
     * Takes text from the screen: " 120 " is trimmed to "120" and stored as the Integer 120.
     */
    public void setNumeroTamanhoRegistro(String numeroTamanhoRegistro) {
        getLeiauteTO().setNumeroTamanhoRegistro(novoInteger(trim(numeroTamanhoRegistro)));
    }

    public void setTextoDescricaoLeiaute(String textoDescricaoLeiaute) {
        getLeiauteTO().setTextoDescricaoLeiaute(textoDescricaoLeiaute);
    }

    /**
     * Creates a fresh LeiauteTO through the TO factory when isReferencia reports none. Every
     * layout getter and setter relies on this.
     */
    public LeiauteTO getLeiauteTO() {
        if (!isReferencia(leiauteTO)) {
            leiauteTO = getTOFactory().novoLeiauteTO();
        }
        return leiauteTO;
    }

    public void setLeiauteTO(LeiauteTO leiauteTO) {
        this.leiauteTO = leiauteTO;
    }

    /**
     * Exposes the field set held by the layout TO, which is separate from colecaoCamposLeiaute
     * used for the selected field.
     */
    public Set<CamposLeiauteTO> getListaCamposLeiauteTOs() {
        return getLeiauteTO().getCamposLeiauteTOs();
    }

    public void setListaCamposLeiauteTOs(Set<CamposLeiauteTO> camposLeiauteTOs) {
        getLeiauteTO().setCamposLeiauteTOs(camposLeiauteTOs);
    }

    public TipoLeiauteTO getTipoLeiaute() {
        return getLeiauteTO().getTipoLeiauteTO();

    }

    public void setTipoLeiaute(TipoLeiauteTO tipoLeiaute) {
        getLeiauteTO().setTipoLeiauteTO(tipoLeiaute);
    }

    /**
     * Each property name matches a getter on this form: tipoLeiaute is getTipoLeiaute, and
     * numeroTamanhoRegistroString is getNumeroTamanhoRegistroString. Renaming a getter means
     * changing the string here.
     */
    @Override
    public void doCarregarValidadores() {
        adicionarValidadorDeObrigatoriedadeParaObjeto("tipoLeiaute", TIPO_LEIAUTE);
        adicionarValidadorDeObrigatoriedadeParaString("textoDescricaoLeiaute", DESCRICAO_LEIAUTE);
        adicionarValidadorDeObrigatoriedadeParaString("numeroTamanhoRegistroString", NUMERO_TAMANHO_REGISTRO);
    }

    /**
     * Returns a new empty list the first time, so the selection lookup always has a collection to
     * read.
     */
    public Collection<CamposLeiauteTO> getColecaoCamposLeiaute() {
        if (!isReferencia(colecaoCamposLeiaute)) {
            colecaoCamposLeiaute = novoArrayList();
        }
        return colecaoCamposLeiaute;
    }

    public void setColecaoCamposLeiaute(Collection<CamposLeiauteTO> colecaoCamposLeiaute) {
        this.colecaoCamposLeiaute = colecaoCamposLeiaute;
    }

    /**
     * Takes the element at index 0 as the selected field. The four position and size accessors
     * below read and write that same element.
     */
    public CamposLeiauteTO getCampoLeiauteTOSelecionado() {
        return (CamposLeiauteTO) UtilColecao.getElementoDoIndice(getColecaoCamposLeiaute(), 0);
    }

    public Integer getNumeroPosicaoInicio() {
        return getCampoLeiauteTOSelecionado().getNumeroPosicaoInicio();
    }

    public Integer getNumeroTamanhoCampo() {
        return getCampoLeiauteTOSelecionado().getNumeroTamanhoCampo();
    }

    /**
     * " 5" is trimmed to "5" and written as 5 into the selected field's TO.
     */
    public void setNumeroPosicaoInicio(String numeroPosicaoInicio) {
        getCampoLeiauteTOSelecionado().setNumeroPosicaoInicio(novoInteger(trim(numeroPosicaoInicio)));
    }

    public void setNumeroTamanhoCampo(String numeroTamanhoCampo) {
        getCampoLeiauteTOSelecionado().setNumeroTamanhoCampo(novoInteger(trim(numeroTamanhoCampo)));
    }

    private String trim(final String valor) {
        return UtilString.trim(valor);
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

}
