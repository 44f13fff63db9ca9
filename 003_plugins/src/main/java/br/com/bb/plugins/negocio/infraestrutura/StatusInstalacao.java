/*
 * Holds a single status string, which is null until setStatus is called.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class StatusInstalacao {
	private String status = null;
	

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
