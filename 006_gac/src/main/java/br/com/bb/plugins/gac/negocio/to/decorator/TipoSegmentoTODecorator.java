/*
 * Wraps a TipoSegmentoTO so its code, name and service set can be read and written on the
 * decorator. getTipoSegmentoTO creates and keeps one from getTOFactory() when the field holds no
 * reference, and every forwarding accessor goes through it.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;

import java.util.Set;

public class TipoSegmentoTODecorator extends PluginTODecoratorAbstrato{

	private TipoSegmentoTO tipoSegmentoTO;

	public TipoSegmentoTO getTipoSegmentoTO() {
		// Because of this lazy creation, even a getter call on a new decorator leaves it holding a
		// factory-made TipoSegmentoTO; after setTipoSegmentoTO(null), the next call creates
		// another.
		if (!isReferencia(tipoSegmentoTO)) {
			tipoSegmentoTO = getTOFactory().novoTipoSegmentoTO();
		}
		return tipoSegmentoTO;
	}

	public void setTipoSegmentoTO(final TipoSegmentoTO tipoSegmentoTO) {
		this.tipoSegmentoTO = tipoSegmentoTO;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO#getCodigoTipoSegmento()
	 * @return Integer
	 */
	public Integer getCodigoTipoSegmento() {
		return getTipoSegmentoTO().getCodigoTipoSegmento();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO#getNomeSegmento()
	 * @return String
	 */
	public String getNomeSegmento() {
		return getTipoSegmentoTO().getNomeSegmento();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO#getServicoTOs()
	 * @return Set<ServicoTO>
	 */
	public Set<ServicoTO> getServicoTOs() {
		return getTipoSegmentoTO().getServicoTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO#setCodigoTipoSegmento(Integer)
	 * @param codigoTipoSegmento
	 */
	public void setCodigoTipoSegmento(final Integer codigoTipoSegmento) {
		getTipoSegmentoTO().setCodigoTipoSegmento(codigoTipoSegmento);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO#setNomeSegmento(String)
	 * @param nomeSegmento
	 */
	public void setNomeSegmento(final String nomeSegmento) {
		getTipoSegmentoTO().setNomeSegmento(nomeSegmento);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO#setServicoTOs(Set<ServicoTO>)
	 * @param servicoTOs
	 */
	public void setServicoTOs(final Set<ServicoTO> servicoTOs) {
		// Replaces the set on the segment only; the services' own getTipoSegmentoTO links are not
		// updated here.
		getTipoSegmentoTO().setServicoTOs(servicoTOs);
	}
}
