/*
 * Base class that gives service implementations one permission string, set and read through its
 * accessors.
 */
package br.com.bb.plugins.gac.util.controller.servico;

public abstract class AbstractService {
	
	private String permission;

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}
}
