package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

/**
 * Folder chosen for the files sent to or received from the financial manager application.
 */
public class EnviarRemessaGefinTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	/**
	 * Path of the chosen folder. It is null until a folder is chosen and is not checked here.
	 */
	private String nomeDiretorio;

	public String getNomeDiretorio() {
		return nomeDiretorio;
	}

	public void setNomeDiretorio(String nomeDiretorio) {
		this.nomeDiretorio = nomeDiretorio;
	}
}
