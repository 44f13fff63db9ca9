/*
 * Parses a fixed-width text file into records grouped by the record type code. The first three
 * characters of the file name pick an ArquivoBean from the given ServicoBean. For each line, the
 * first character picks a record template, which is copied. The copy is cut into fields by the
 * template's field widths, in list order, and each field value is passed through a converter
 * chosen by its type. The filled copies are collected per type in the map returned to the caller,
 * and the converter map is built once in a static field shared by every call.
 */
package br.com.bb.plugins.gac.util.parserarquivo.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ConversorFactory;
import br.com.bb.plugins.gac.factory.PrototypeFactory;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.constante.TipoDeCampo;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ArquivoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ServicoBean;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.conversor.instancia.IConversor;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class UtilParserArquivoTXT {

    /**
     * Converters keyed by field type string, created by getMapaDeConversores on first use and then
     * kept for the life of the class.
     */
    private static Map<String, IConversor> mapaDeConversores;

    /**
     * Returns a map from record type code to that type's records, in file order. A read
     * IOException is rethrown as a system-error BBException, while a failure to close the reader
     * is only logged, so the parsed result is still returned.
     */
    public static Map<String, Collection<RegistroBean>> parser(
            ServicoBean servicoBean, File arquivo) throws BBException {

        Map<String, Collection<RegistroBean>> resultado = novoHashMap();
        // A file named "ABC0001.txt" gives the service key "ABC", which selects the layout to use.
        String servico = getServico(arquivo);
        ArquivoBean arquivoBean = getArquivoBean(servicoBean, servico);
        BufferedReader leitor = UtilArquivo.getBufferedReader(arquivo);
        try {
            percorrerLinhasDoArquivo(leitor, arquivoBean, resultado);
        } catch (IOException e) {
            throw UtilBBException.getErroDeSistema(e);
        } finally {
            try {
                leitor.close();
                leitor = null;
            } catch (IOException e) {
                getLog().logMsg(e);
            }
        }
        return resultado;
    }

    private static void percorrerLinhasDoArquivo(BufferedReader reader,
            ArquivoBean arquivoBean,
            Map<String, Collection<RegistroBean>> resultado) throws IOException,
            BBException {

        // The first line that reads as null ends the walk. Lines are read one at a time in a loop.
        String linha = reader.readLine();
        while (isReferencia(linha)) {
            // The type code is the first character of the line, so a line starting with "1" is
            // matched to template "1" and stored under key "1".
            String tipo = getTipoDeRegistro(linha);
            RegistroBean registro = arquivoBean.getRegistro(tipo);
            // Values are written into the bean from the prototype factory, not into the template,
            // because the same template is fetched again for every line of that type.
            RegistroBean copiaRegistro = novoRegistroBean(registro);
            parser(copiaRegistro, linha);
            adicionarRegistroBeanNaColecaoDeRegistros(tipo, resultado,
                    copiaRegistro);
            linha = reader.readLine();
        }
    }

    private static void adicionarRegistroBeanNaColecaoDeRegistros(String tipo,
            Map<String, Collection<RegistroBean>> resultado,
            RegistroBean copiaRegistro) {

        Collection<RegistroBean> collection = getColecaoDeRegistroDoTipo(tipo, 
                resultado);
        collection.add(copiaRegistro);
    }

    /**
     * Creates and registers an empty list the first time a type appears, so later records of that
     * type append to the same list in file order.
     */
    private static Collection<RegistroBean> getColecaoDeRegistroDoTipo(
            String tipo, Map<String, Collection<RegistroBean>> resultado) {
        
        Collection<RegistroBean> colecao = resultado.get(tipo);
        if (!isReferencia(colecao)) {
            colecao = novoArrayList();
            resultado.put(tipo, colecao);
        }
        return colecao;
    }

    /**
     * Fields lie back to back, so each field starts at the sum of the widths before it; widths 1,
     * 8 and 10 start at 0, 1 and 9. The position advances even for a field that keeps a preset
     * value, so that field still takes up its width on the line.
     */
    private static void parser(RegistroBean registro, String linha)
            throws BBException {

        List<CampoBean> campos = registro.getListaDeCampos();
        int posicaoAtual = 0;
        for (CampoBean campo : campos) {
            carregarValorDoRegistro(campo, linha, posicaoAtual);
            posicaoAtual += campo.getTamanho().intValue();
        }
    }

    /**
     * A field that already holds a non-null value keeps it and is not read from the line.
     * Otherwise the text from posicaoAtual to posicaoAtual + tamanho is taken. Either way the
     * converter runs afterwards.
     */
    private static void carregarValorDoRegistro(CampoBean campo, String linha,
            Integer posicaoAtual) throws BBException {

        Object valor = campo.getValor();
        if (!isReferencia(valor)) {
            Integer tamanho = campo.getTamanho();
            Integer posicaoFinal = posicaoAtual + tamanho;
            valor = UtilString.substring(linha, posicaoAtual, 
                    posicaoFinal);
            campo.setValor(valor);
        }
        aplicarConversorNoValorDoCampo(campo);
    }

    /**
     * A ConversorException becomes a system-error BBException, which stops the whole file parse.
     */
    private static void aplicarConversorNoValorDoCampo(CampoBean campo)
            throws BBException {

        try {
            IConversor conversor = getConversor(campo.getTipo());
            conversor.converter(campo);
        } catch (ConversorException e) {
            throw UtilBBException.getErroDeSistema(e);
        }
    }

    /**
     * Takes only the first character, so record type codes in the layout are single characters.
     */
    private static String getTipoDeRegistro(String linha) {
        return UtilString.substring(linha, 0, 1);
    }

    private static ArquivoBean getArquivoBean(ServicoBean servicoBean,
            String servico) {

        return servicoBean.getArquivoBean(servico);
    }

    private static String getServico(File arquivo) {
        String nome = getNomeDoArquivo(arquivo);
        return UtilString.substring(nome, 0, 3);
    }

    private static String getNomeDoArquivo(File arquivo) {
        return arquivo.getName();
    }

    private static RegistroBean novoRegistroBean(RegistroBean registro) {
        return getPrototypeFactory().novoRegistroBean(registro);
    }

    /**
     * Any field type not in the map falls back to a new string-to-string converter, created on
     * each call.
     */
    private static IConversor getConversor(String tipoDeCampo) {
        IConversor conversor = getMapaDeConversores().get(tipoDeCampo);
        if (!isReferencia(conversor)) {
            conversor = getConversorFactory().novoConversorDeStringParaString();
        }
        return conversor;
    }

    private static Log getLog() {
        return Log.getInstance();
    }

    private static boolean isReferencia(Object objeto) {
        return UtilObjeto.isReferencia(objeto);
    }

    private static Map novoHashMap() {
        return getColecaoFactory().novoHashMap();
    }

    private static List novoArrayList() {
        return getColecaoFactory().novoArrayList();
    }

    /**
     * Fills the map on first call with the string, numeric and date converters under the keys
     * given by TipoDeCampo, and returns the same map afterwards.
     */
    private static Map<String, IConversor> getMapaDeConversores() {
        if (!isReferencia(mapaDeConversores)) {
            mapaDeConversores = novoHashMap();
            mapaDeConversores.put(TipoDeCampo.getString(),
                    getConversorFactory().novoConversorDeStringParaString());
            mapaDeConversores.put(TipoDeCampo.getNumerico(),
                    getConversorFactory().novoConversorDeStringParaNumerico());
            mapaDeConversores.put(TipoDeCampo.getData(),
                    getConversorFactory().novoConversorDeStringParaData());
        }
        return mapaDeConversores;
    }

    private static ConversorFactory getConversorFactory() {
        return ConversorFactory.getInstancia();
    }

    private static ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }

    private static PrototypeFactory getPrototypeFactory() {
        return PrototypeFactory.getInstancia();
    }
}
