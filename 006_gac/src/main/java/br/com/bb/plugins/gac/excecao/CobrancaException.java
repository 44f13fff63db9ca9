/*
 * Checked exception carrying an optional error code with macro values, plus a business message.
 * Only the constructors that take a String message set the business message; the others leave it
 * null unless setBusinessMessage is called.
 */
package br.com.bb.plugins.gac.excecao;

public class CobrancaException extends Exception{

    private String errorCode;
    private String businessMessage;

    private String[] macros;

    public CobrancaException(){}
    public CobrancaException(String s){
    	super(s);
    	setBusinessMessage(s);
    }
    public CobrancaException(Throwable e){
        super(e);
    }
    public CobrancaException(String s, Throwable e){
        super(s, e);
        setBusinessMessage(s);
    }
    public CobrancaException(Throwable e,String errorCode){
        super(e);
        this.errorCode = errorCode;
    }
    public CobrancaException(Throwable e, String errorCode, String[] macros){
        super(e);
        this.errorCode = errorCode;
        this.macros = macros;
    }
    /**
     * No cause and no message reach Exception here, so getMessage and getCause return null; only
     * errorCode and macros are set.
     */
    public CobrancaException(String errorCode, String[] macros){
        this.errorCode = errorCode;
        this.macros = macros;
    }
    public String getErrorCode() {
        return errorCode;
    }
    public void setBusinessMessage(String businessMessage) {
        this.businessMessage = businessMessage;
    }
    public String getBusinessMessage() {
        return businessMessage;
    }
    public String[] getMacros() {
        return macros;
    }

}
