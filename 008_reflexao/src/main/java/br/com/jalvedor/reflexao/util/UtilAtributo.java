/*
 * Splits dotted attribute paths into segments and builds method names by prefixing the last
 * segment. For "a.b.c", getPrimeiroAtributo gives "a", getUltimoAtributo gives "c",
 * getPrimeirosAtributos gives "a.b" and getUltimosAtributos gives "b.c". Without a dot, each of
 * these returns the whole string, and an empty input returns null.
 */
package br.com.jalvedor.reflexao.util;

import br.com.jalvedor.generico.string.UtilString;

final public class UtilAtributo
{

    private UtilAtributo()
    {}


    /**
     * Leading segments are kept unchanged, and only the last one is passed with the prefix to
     * UtilString.getNomeMetodo. When the emptiness check on the two strings holds, the result is
     * an empty string, not null.
     */
    public static String adicionarPrefixo(String atributo, String prefixo)
    {
        StringBuffer resposta = new StringBuffer();
        if (isVazio(atributo, prefixo) == false)
        {
            if (UtilString.isTemString(atributo, "."))
            {
                resposta.append(getPrimeirosAtributos(atributo));
                resposta.append(".");
            }
            String sufixoString = getUltimoAtributo(atributo);
            sufixoString = UtilString.getNomeMetodo(prefixo, sufixoString);
            resposta.append(sufixoString);
        }
        return resposta.toString();
    }

    /**
     * Everything before the first dot; without a dot the whole string is returned.
     */
    public static String getPrimeiroAtributo(String atributo)
    {
        String resposta = null;
        if (isVazio(atributo) == false)
        {
            int inicio = 0;
            int fim = atributo.indexOf(".");
            if (fim < 0)
            {
                fim = atributo.length();
            }
            resposta = UtilString.substring(atributo, inicio, fim);
        }
        return resposta;
    }

    public static String getUltimoAtributo(String atributo)
    {
        String resposta = null;
        if (isVazio(atributo) == false)
        {
            // With no dot, lastIndexOf gives -1, so the index becomes 0 and the whole string is
            // kept.
            int indice = atributo.lastIndexOf(".") + 1;
            resposta = UtilString.substring(atributo, indice);
        }
        return resposta;
    }

    public static String getPrimeirosAtributos(String atributo)
    {
        String resposta = null;
        if (isVazio(atributo) == false)
        {
            int inicio = 0;
            int fim = atributo.lastIndexOf(".");
            // Without a dot, lastIndexOf is -1, which is not a valid end index, so the full length
            // is used instead.
            if (UtilString.isTemString(atributo, ".") == false)
            {
                fim = atributo.length();
            }
            resposta = UtilString.substring(atributo, inicio, fim);
        }
        return resposta;
    }

    public static String getUltimosAtributos(String atributo)
    {
        String resposta = null;
        if (isVazio(atributo) == false)
        {
            // Same -1 + 1 = 0 case as getUltimoAtributo when there is no dot, so the whole string
            // is returned.
            int inicio = atributo.indexOf(".") + 1;
            resposta = UtilString.substring(atributo, inicio);
        }
        return resposta;
    }

    private static boolean isVazio(String primeiro, String segundo)
    {
        return UtilString.isVazio(primeiro, segundo);
    }

    private static boolean isVazio(String string)
    {
        return UtilString.isVazio(string);
    }
}
