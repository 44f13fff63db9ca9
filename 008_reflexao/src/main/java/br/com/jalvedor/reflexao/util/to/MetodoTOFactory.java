package br.com.jalvedor.reflexao.util.to;

import java.lang.reflect.Method;

/**
 * Implementação Factory para os objetos <code>MetodoTO</code>
 * 
 * @see MetodoTO
 * 
 */
public final class MetodoTOFactory {

    /**
     * Created eagerly during class initialization, so every caller of getInstancia gets this one
     * instance without locking.
     */
    private static MetodoTOFactory instancia = new MetodoTOFactory();

    private MetodoTOFactory() {

        // Previne a instanciação externa da classe.
    }

    /**
     * Obtem a instância unica para a classe <code>MetodoTOFactory</code>.
     * 
     * @return A instância corrente para a classe <code>MetodoTOFactory</code>.
     */
    public static MetodoTOFactory getInstancia() {
        return instancia;
    }

    /**
     * Envia uma instância para <code>MetodoTO</code>.
     * 
     * @see MetodoTO
     * 
     * @return Uma nova instância para <code>MetodoTO</code>
     */
    public MetodoTO novoMetodoTO() {
        // Always a new instance, never cached or shared between callers.
        return new MetodoTO();
    }

    /**
     * Envia uma instância com os valores de runtime pedidos para <code>MetodoTO</code>.
     * 
     * @see MetodoTO
     * 
     * @return Uma instância com os valores pedidos para <code>MetodoTO</code>
     */
    public MetodoTO novoMetodoTO(final Object objeto, final Method metodo) {
        // Arguments are stored as given, with no null or consistency check, so a null objeto or
        // metodo passes through unchanged.
        MetodoTO to = novoMetodoTO();

        to.setObjeto(objeto);
        to.setMetodo(metodo);

        return to;
    }

}
