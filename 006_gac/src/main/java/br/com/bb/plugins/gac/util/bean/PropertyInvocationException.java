/*
 * Checked exception that describes a failed bean property read by the property name, the bean's
 * class name and the underlying cause. getMessage builds its text from these on its first call and
 * caches it.
 */
package br.com.bb.plugins.gac.util.bean;

import java.lang.reflect.InvocationTargetException;

public class PropertyInvocationException extends Exception {
	private static final long serialVersionUID = 7678093887125413968L;
	private Throwable rootCause;
	private String className;
	private String propertyName;
	private String message;

	public PropertyInvocationException(Object javaBean, String propertyName, Throwable throwable) {
		// With a null bean the class name stays null, and the message leaves out the class part.
		if (javaBean != null) {
			this.setClassName(javaBean.getClass().getName());
		}

		this.setPropertyName(propertyName);
		// The cause is held only in rootCause, not handed to the superclass constructor.
		this.setRootCause(throwable);
	}

	public String getClassName() {
		return this.className;
	}

	@Override
	public String getMessage() {
		// Built once and then cached, so a later setPropertyName does not change it. Example:
		// property nome on class x.Pessoa gives Erro invocando a propriedade "nome" da classe
		// "x.Pessoa": followed by the target's message only when the cause is an
		// InvocationTargetException. Other causes leave the text ending at the colon.
		if (this.message == null) {
			StringBuffer tmpMsg = new StringBuffer();

			tmpMsg.append("Erro invocando a propriedade ").append("\"").append(this.propertyName).append("\"");

			if (this.className != null) {
				tmpMsg.append(" da classe \"").append(this.className).append("\"");
			}

			tmpMsg.append(": ");

			if (this.rootCause instanceof InvocationTargetException) {
				tmpMsg.append(((InvocationTargetException) this.rootCause).getTargetException().getMessage());
			}

			this.message = tmpMsg.toString();
		}

		return this.message;
	}

	public String getPropertyName() {
		return this.propertyName;
	}

	public Throwable getRootCause() {
		return this.rootCause;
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
