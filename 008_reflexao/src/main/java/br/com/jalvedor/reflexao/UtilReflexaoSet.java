/*
 * Sets a named attribute of an object to a given value by handing the call to the set kernel from
 * UtilReflexaoAbstrato, with debug markers before and after. Any failure comes back as the
 * ReflexaoException built by erro. The class itself is found by name once, on first use, and then
 * kept for the debug calls.
 */
package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

/**
 * Fornece métodos para atribuir valores aos atributos de um objeto
 */
public final class UtilReflexaoSet extends UtilReflexaoAbstrato {

    private UtilReflexaoSet() { }

    public static void set(Object objeto, String atributo, Object valor) throws ReflexaoException {
        debugInit(getClasse(), "set(objeto, atributo, valor)");
        try {
            // Every Throwable, errors included, is caught and rethrown through erro, so debugEnd
            // only runs when the set succeeds.
            getSetKernel().set(objeto, atributo, valor);
        } catch (Throwable e){
            throw erro(e);
        }

        debugEnd(getClasse(), "set(objeto, atributo, valor)");
    }

    static Class classeUtilReflexaoSet;
    /**
     * Resolves this class by name on the first call and caches it in the package-private field for
     * later calls.
     */
    private static Class getClasse(){
        return  classeUtilReflexaoSet == null
                    ? classeUtilReflexaoSet = carregarClasse("br.com.jalvedor.reflexao.UtilReflexaoSet")
                    : classeUtilReflexaoSet;
    }

    static Class carregarClasse(String nomeClasse){
        try {
            return Class.forName(nomeClasse); 
            
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an unchecked NoClassDefFoundError that keeps the
            // original message.
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }

}//fim da class
