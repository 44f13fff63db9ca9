/*
 * Lets a holder of the matching access key define and resolve classes through a loader.
 */
package br.com.bb.instalacao;

public interface ClassLoaderDelegate
{
    Class defineClassDelegate( Object chave, String nomeClasse, byte[] dados );
    void resolveClassDelegate( Object chave, Class classe );
}
