package br.com.bb.plugins.gac.util.constante;

/**
 * Field type codes are one-letter strings: S for text, N for numeric, D for date. Getters are used
 * instead of constants.
 */
public final class TipoDeCampo {

    /**
     * The private constructor blocks instantiation, since only the static getters are meant to be
     * used.
     */
    private TipoDeCampo(){}
    
    /**
     * Método que retorna a constante String para o Tipo de Campo = String (S).
     * 
     * @return Constante para o Tipo de Campo.
     */
    public static String getString() {
        // Return the one-letter code for a text field.
        return "S";
    }
    
    /**
     * Método que retorna a constante String para o Tipo de Campo = Numerico (N).
     * 
     * @return Constante para o Tipo de Campo.
     */
    public static String getNumerico() {
        // Return the one-letter code for a numeric field.
        return "N";
    }
    
    /**
     * Método que retorna a constante String para o Tipo de Campo = Data (D).
     * 
     * @return Constante para o Tipo de Campo.
     */
    public static String getData() {
        // Return the one-letter code for a date field.
        return "D";
    }
    
}
