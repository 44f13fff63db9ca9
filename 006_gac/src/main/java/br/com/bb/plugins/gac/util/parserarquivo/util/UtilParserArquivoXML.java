/*
 * Builds file layouts (ServicoBean) from an XML description and caches them per service key, so
 * the stream is parsed only the first time a service is asked for. Each child element of the root
 * becomes a record, and each child element of a record becomes a field, kept in document order.
 * Attributes are read by fixed names, trimmed, and turned to null when empty. These beans hold the
 * field widths, types and preset values that the text parser relies on.
 */
package br.com.bb.plugins.gac.util.parserarquivo.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.BeanFactory;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ArquivoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ServicoBean;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.xml.UtilXmlDOM;
import br.com.jalvedor.xml.excecao.XmlException;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class UtilParserArquivoXML {

    /**
     * Parsed services keyed by the service string, created on first use. Entries are only added
     * here, never removed.
     */
    static private Map<String, ServicoBean> mapaServico = null;
    
    /**
     * When the service is already cached the stream is not read at all, so a different XML passed
     * later for the same key has no effect.
     */
    public static ServicoBean getServico(String servico, InputStream xml) throws BBException {
        ServicoBean sb = getServico(servico);
        if (!isReferencia(sb)) {
            sb = parser(servico, xml);
            getMapaServico().put(servico, sb);
        }
        return sb;
    }
    
    private static ServicoBean getServico(String servico) {
        return getMapaServico().get(servico);
    }
    
    /**
     * The ArquivoBean is attached to the ServicoBean before it is filled. Records and fields are
     * then added to that same object, so the returned service holds the full layout.
     */
    private static ServicoBean parser(String servico, InputStream xml) throws BBException {
        Document document = getDocument(xml);
        ArquivoBean arquivoBean = getBeanFactory().novoArquivoBean();
        ServicoBean servicoBean = getBeanFactory()
                .novoServicoBean(servico, arquivoBean);
        carregarArquivo(arquivoBean, document);
        return servicoBean;
    }

    /**
     * An XmlException from the DOM parser is rethrown as a system-error BBException.
     */
    private static Document getDocument(InputStream xml) throws BBException {
        Document document = null;
        try {
            document = UtilXmlDOM.getDocumento(xml, false);
        } catch (XmlException e) {
            throw UtilBBException.getErroDeSistema(e);
        }
        return document;
    }

    private static void carregarArquivo(ArquivoBean arquivoBean, Document document) {
        Element root = UtilXmlDOM.getRoot(document);
        carregarRegistros(arquivoBean, root);
    }

    /**
     * The record bean is added to the file before its fields are loaded, and the fields then go
     * into that same bean's list.
     */
    private static void carregarRegistros(ArquivoBean arquivoBean, Element root) {
        Collection<Element> registros = UtilXmlDOM.getElementos(root);
        for (Element registro : registros) {
            RegistroBean registroBean = novoRegistroBean(registro);
            adicionarRegistroNoArquivo(arquivoBean, registroBean);
            carregarCampos(registroBean, registro);
        }
    }

    private static void carregarCampos(RegistroBean registroBean, Element registro) {
        Collection<Element> campos = UtilXmlDOM.getElementos(registro);
        for (Element campo : campos) {
            CampoBean campoBean = novoCampoBean(campo);
            adicionarCampoNoRegistro(registroBean, campoBean);
        }
    }

    /**
     * Values that are empty after trimming are returned as null, so a blank attribute and an empty
     * one reach the bean factory the same way.
     */
    private static String getValorDoAtributo(Element elemento, String nome) {
        String valor = UtilXmlDOM.getValorDoAtributo(elemento, nome);
        valor = UtilString.trim(valor);
        return isVazio(valor) ? null : valor;
    }

    private static Integer getValorDoAtributoInteger(Element elemento,
            String nome) {

        String valor = getValorDoAtributo(elemento, nome);
        return UtilConversorDeString.converterParaInt(valor);
    }

    /**
     * Tamanho is the field width used to cut each line. Tipo selects the converter, and a non-null
     * Valor becomes a preset value that the text parser keeps instead of reading the line.
     */
    private static CampoBean novoCampoBean(Element campo) {
        return getBeanFactory().
                novoCampoBean(getValorDoAtributo(campo, "Nome"), 
                getValorDoAtributo(campo, "Tipo"), 
                getValorDoAtributoInteger(campo, "Tamanho"), 
                getValorDoAtributo(campo, "Formato"), 
                getValorDoAtributoInteger(campo, "Decimais"), 
                getValorDoAtributo(campo, "Valor"));
    }

    private static RegistroBean novoRegistroBean(Element registro) {
        return getBeanFactory()
                .novoRegistroBean(getValorDoAtributo(registro, "Nome"),
                getValorDoAtributoInteger(registro, "Tamanho"), 
                getValorDoAtributo(registro, "Identificador"), 
                getValorDoAtributo(registro, "Descricao"));
    }

    private static Map<String, ServicoBean> getMapaServico() {
        if (!isReferencia(mapaServico)) {
            mapaServico = new HashMap<String, ServicoBean>();
        }
        return mapaServico;
    }

    /**
     * Records are keyed by their Nome attribute, so a later record with the same Nome replaces the
     * earlier one.
     */
    private static void adicionarRegistroNoArquivo(ArquivoBean arquivoBean, RegistroBean registroBean) {
        String nome = registroBean.getNome();
        arquivoBean.getMapaDeRegistros().put(nome, registroBean);
    }

    private static void adicionarCampoNoRegistro(RegistroBean registroBean, CampoBean campoBean) {
        // Appending in document order matters, because field offsets in a line are computed from
        // this list's order.
        registroBean.getListaDeCampos().add(campoBean);
    }

    private static boolean isReferencia(Object objeto) {
        return UtilObjeto.isReferencia(objeto);
    }

    private static boolean isVazio(String string) {
        return UtilString.isVazio(string);
    }

    private static BeanFactory getBeanFactory() {
        return BeanFactory.getInstancia();
    }
}
