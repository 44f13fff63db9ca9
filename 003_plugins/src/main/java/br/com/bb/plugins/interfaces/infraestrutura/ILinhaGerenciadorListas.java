/*
 * Exposes one method returning the object's values as a String array.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

public interface ILinhaGerenciadorListas
{
    public String[] getLinhaGerenciadorListas();
}
