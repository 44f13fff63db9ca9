/*
 * Callback that takes an object, a name and a parameter; the kernels pass implementations of it to
 * loopPath.
 */
package br.com.jalvedor.reflexao.util;

import java.io.Serializable;

public interface IExecutor extends Serializable
{
    Object getObjeto(Object objeto, String nomeDoAtributo, Object parametro) throws Exception;
}
