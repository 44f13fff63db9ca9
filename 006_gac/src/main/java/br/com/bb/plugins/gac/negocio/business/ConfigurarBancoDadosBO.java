package br.com.bb.plugins.gac.negocio.business;

/**
 * Holds database connection settings as plain strings. Every field starts as null, including the
 * port, which is kept as text and never parsed here.
 */
public class ConfigurarBancoDadosBO {

	private String nomeIPServidor 			= null;
	private String nomeUsuarioBancoDados 	= null;
	private String pastaBancoDados 			= null;
	private String pastaCopiaSeguranca 		= null;
	private String portaTCPBancoDados 		= null;
	private String senhaBancoDados 			= null;
	private String tipoCompartilhamento 	= null;
	
	/**
	 * @return the ipServidor
	 */
	public String getNomeIPServidor() {
		return this.nomeIPServidor;
	}
	/**
	 * @param ipServidor the ipServidor to set
	 */
	public void setNomeIPServidor(String ipServidor) {
		this.nomeIPServidor = ipServidor;
	}
	/**
	 * @return the nomeUsuarioBancoDados
	 */
	public String getNomeUsuarioBancoDados() {
		return this.nomeUsuarioBancoDados;
	}
	/**
	 * @param nomeUsuarioBancoDados the nomeUsuarioBancoDados to set
	 */
	public void setNomeUsuarioBancoDados(String nomeUsuarioBancoDados) {
		this.nomeUsuarioBancoDados = nomeUsuarioBancoDados;
	}
	/**
	 * @return the pastaBancoDados
	 */
	public String getPastaBancoDados() {
		return this.pastaBancoDados;
	}
	/**
	 * @param pastaBancoDados the pastaBancoDados to set
	 */
	public void setPastaBancoDados(String pastaBancoDados) {
		this.pastaBancoDados = pastaBancoDados;
	}
	/**
	 * @return the pastaCopiaSeguranca
	 */
	public String getPastaCopiaSeguranca() {
		return this.pastaCopiaSeguranca;
	}
	/**
	 * @param portaCopiaSeguranca the pastaCopiaSeguranca to set
	 */
	public void setPastaCopiaSeguranca(String portaCopiaSeguranca) {
		this.pastaCopiaSeguranca = portaCopiaSeguranca;
	}
	/**
	 * @return the portaTCPBancoDados
	 */
	public String getPortaTCPBancoDados() {
		return this.portaTCPBancoDados;
	}
	/**
	 * @param portaTCPBancoDados the portaTCPBancoDados to set
	 */
	public void setPortaTCPBancoDados(String portaTCPBancoDados) {
		this.portaTCPBancoDados = portaTCPBancoDados;
	}
	/**
	 * @return the senhaBancoDados
	 */
	public String getSenhaBancoDados() {
		return this.senhaBancoDados;
	}
	/**
	 * @param senhaBancoDados the senhaBancoDados to set
	 */
	public void setSenhaBancoDados(String senhaBancoDados) {
		this.senhaBancoDados = senhaBancoDados;
	}
	/**
	 * @return the tipoCompartilhamento
	 */
	public String getTipoCompartilhamento() {
		return this.tipoCompartilhamento;
	}
	/**
	 * @param tipoCompartilhamento the tipoCompartilhamento to set
	 */
	public void setTipoCompartilhamento(String tipoCompartilhamento) {
		this.tipoCompartilhamento = tipoCompartilhamento;
	}
	
	
}
