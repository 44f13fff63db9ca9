/*
 * Pairs an entity class with an AuditoriaTO; getAuditoriaTO builds one through TOFactory and keeps
 * it whenever isReferencia reports none is set.
 */
package br.com.bb.plugins.gac.negocio.to;

public class RecursoDeAuditoriaTO extends PluginTOAbstrato {
	
	private Class tipoDaEntidade;
	
	private AuditoriaTO auditoriaTO;
	
	public Class getTipoDaEntidade() {
		return tipoDaEntidade;
	}
	
	public void setTipoDaEntidade (Class tipoDaEntidade) {
		this.tipoDaEntidade = tipoDaEntidade;
	}
	
	public AuditoriaTO getAuditoriaTO() {
		if (!isReferencia(auditoriaTO)) {
			auditoriaTO = getTOFactory().novoAuditoriaTO();
		}
		return auditoriaTO;
	}
	
	public void setAuditoriaTO(AuditoriaTO auditoriaTO) {
		this.auditoriaTO = auditoriaTO;
	}
}
