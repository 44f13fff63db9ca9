package br.com.bb.plugins.gac.util.ordenacao;

import br.com.jalvedor.infra.util.UtilLog;
import br.com.jalvedor.reflexao.UtilReflexaoGet;

import java.util.Comparator;

/**
 * Orders beans by one property read through reflection, ascending unless the order type is exactly
 * "DESC".
 */
public class ColunaTipoComparator implements Comparator {
 
    /** Para nomear qual campo esta se tipo a ordenacao esta ocorrendo. */
    private String nomeColunaOrdenada;
    
    /** Para nomear qual o tipo da ordenacao esta ocorrendo ASC DESC */
    private String tipoOrdenacao;
    
    /**
     * Construtor, recebe qual campo esta se tipo orderna e o tipo dessa ordenacao.
     * @param nomeColunaOrdenada String
     * @param tipoOrdenacao String
     */
    public ColunaTipoComparator( String nomeColunaOrdenada, String tipoOrdenacao ){
        this.nomeColunaOrdenada = nomeColunaOrdenada;
        this.tipoOrdenacao = tipoOrdenacao;
    }
    
    /**
     * @param decorator1 Object decorator de onde o atributo sera retirado.
     * @param decorator2 Object decorator de onde o atributo sera retirado.
     * @return negativo, zero ou positivo conforme a ordem dos valores, invertida se DESC;
     *         0 se algum valor nao for Comparable.
     * @see Comparator#compare(Object,Object)
     */
    public int compare( Object decorator1, Object decorator2 ){
        
        int retorno = 0;
        
        Object valor1 = null;
        Object valor2 = null;
        int ordenacao = 1;
        
        // A failed read leaves the value null, which makes the pair compare as equal instead of
        // throwing.
        try {
             valor1 = UtilReflexaoGet.get( decorator1, nomeColunaOrdenada );
             valor2 = UtilReflexaoGet.get( decorator2, nomeColunaOrdenada );
        }catch (Exception e){
            UtilLog.getLog().debug( e );
        }
        
        // If either value is null or not Comparable the result is 0, so such rows keep their
        // relative place in a stable sort.
        if( valor1 instanceof Comparable && valor2 instanceof Comparable ){
            Comparable compVal1 = (Comparable)valor1;
            
            // Comparison is case sensitive; "desc" sorts ascending.
            if ( "DESC".equals( tipoOrdenacao ) ){
                ordenacao = -1;
            }  
            
            // Example: values 3 and 5 give a negative result ascending and a positive one with
            // DESC.
            retorno = ordenacao * compVal1.compareTo( valor2 );
        }
        return retorno;
    }
}
