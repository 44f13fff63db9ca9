/*
 * Gives subclasses protected shortcuts to the emptiness checks of UtilString for one to three
 * strings and the reference checks of UtilObjeto for one or two objects; KernelAbstrato offers the
 * same checks plus path walking.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

public abstract class AbstractKernel {

	protected boolean isVazio(String string) {
		return UtilString.isVazio(string);
	}

	protected boolean isVazio(String string1, String string2) {
		return UtilString.isVazio(string1, string2);
	}
	
	protected boolean isVazio(String string1, String string2, String string3) {
		return UtilString.isVazio(string1 ,string2 ,string3);
	}

	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected boolean isReferencia(Object objeto, Object objeto2) {
		return UtilObjeto.isReferencia(objeto ,objeto2);
	}

}
