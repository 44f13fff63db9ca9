/*
 * Subclass of CobrancaException that adds no state; each of its four constructors passes its
 * arguments unchanged to the matching parent constructor.
 */
package br.com.bb.plugins.gac.excecao;

public class BusinessException extends CobrancaException{
	public BusinessException(CobrancaException e){
        super(e);
    }
    public BusinessException(Throwable e,String errorCode){
        super(e, errorCode);
    }
    public BusinessException(Throwable e, String errorCode, String[] macros){
        super(e,errorCode, macros);
    }
    public BusinessException(String errorCode, String[] macros){
        super(errorCode, macros);
    }
}
