/*
 * Exception describing a failed property invocation: it holds the bean's class name, the property
 * name and the root cause. The message text is built on the first getMessage call and cached in
 * the message field.
 */
package br.com.bb.plugins.gac.util;

import java.lang.reflect.InvocationTargetException;

/**
 * 
 *  Classe de exceção disparada para indicar que um erro ocorreu durante a invocação de uma propriedade.
 *  
 */ 

public class PropertyInvocationException extends Exception {

	private static final long serialVersionUID = 7678093887125413968L;

	private Throwable rootCause;

	private String className;

	private String propertyName;

	private String message;

    public PropertyInvocationException(Object javaBean, String propertyName, Throwable throwable) {
        // With a null bean, className stays null and the message leaves out the class clause.
        if (javaBean != null) {
            this.setClassName(javaBean.getClass().getName());
        }
        this.setPropertyName(propertyName);
        this.setRootCause(throwable);
    }   
    
	public String getClassName() {
		return className;
	}

	/**
	 * @see java.lang.Throwable#getMessage()
	 */
    public String getMessage() {
        // The text is built once. A later setPropertyName call does not change a message that has
        // already been produced.
        if (message == null) {
            StringBuffer tmpMsg = new StringBuffer();
            tmpMsg.append("Erro invocando a propriedade \"").append(propertyName).append("\"");
            if (className != null) {
                tmpMsg.append(" da classe \"").append(className).append("\"");
            }
            tmpMsg.append(": ");
            // Only an InvocationTargetException adds the target's message. Property "nome" on
            // class "a.B" with target message "x" gives: Erro invocando a propriedade "nome" da
            // classe "a.B": x. Any other cause leaves the text ending in ": ".
            if (rootCause instanceof InvocationTargetException) {
                tmpMsg.append(((InvocationTargetException)rootCause).getTargetException().getMessage());
            }
            this.message = tmpMsg.toString();
        }
        return message;
    }
    
	public String getPropertyName() {
		return propertyName;
	}
	
	public Throwable getRootCause() {
		return rootCause;
	}

	private void setClassName(String className) {
		this.className = className;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	private void setRootCause(Throwable rootCause) {
		this.rootCause = rootCause;
	}

	
}
