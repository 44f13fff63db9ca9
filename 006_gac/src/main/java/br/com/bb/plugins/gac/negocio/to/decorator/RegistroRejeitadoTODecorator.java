package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

/**
 * A line of an imported file that was turned down: the line number, the layout field at fault,
 * its content and the reason. It is a row of the import report.
 */
public class RegistroRejeitadoTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	/**
	 * This is an int, so it reads 0 until set, and an unset number cannot be told apart from 0.
	 */
	private int numeroRegistro;
	private CamposLeiauteTO camposLeiauteTO;
	private String conteudoDoCampo;
	/**
	 * The reason is free text. Nothing here limits its length or requires it to be set.
	 */
	private String motivo;

	public int getNumeroRegistro() {
		return numeroRegistro;
	}

	public void setNumeroRegistro(int numeroRegistro) {
		this.numeroRegistro = numeroRegistro;
	}

	public CamposLeiauteTO getCamposLeiauteTO() {
		return camposLeiauteTO;
	}

	public void setCamposLeiauteTO(CamposLeiauteTO camposLeiauteTO) {
		this.camposLeiauteTO = camposLeiauteTO;
	}

	public String getConteudoDoCampo() {
		return conteudoDoCampo;
	}

	public void setConteudoDoCampo(String conteudoDoCampo) {
		this.conteudoDoCampo = conteudoDoCampo;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
}
