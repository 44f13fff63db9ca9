/*
 * Wraps a TipoLeiauteTO and keeps the service identifier in its TipoLeiauteTOId in step with the
 * linked ServicoTO. getTipoLeiauteTO creates the TO from getTOFactory() on first access, and
 * getServicoTO likewise creates and links a ServicoTO. setServicoTO and
 * setTextoIdentificadorServico write the identifier to both places, while reads of it come from
 * the ServicoTO.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTOId;

import java.util.Set;

public class TipoLeiauteTODecorator extends PluginTODecoratorAbstrato {

	private TipoLeiauteTO tipoLeiauteTO;

	/**
	 * @return the textoIdentificadorServico
	 */
	public String getTextoIdentificadorServico() {
		return getServicoTO().getTextoIdentificadorServico();
	}

	public void setTextoIdentificadorServico(final String texto) {
		// getServicoTO runs first and may create a ServicoTO and copy its identifier into the id;
		// the two writes here then leave texto on both the ServicoTO and the id.
		getServicoTO().setTextoIdentificadorServico(texto);
		getTipoLeiauteTOId().setTextoIdentificadorServico(texto);
	}

	public Character getIndicadorEstadoTipoLeiaute() {
		return getTipoLeiauteTO().getIndicadorEstadoTipoLeiaute();
	}

	public Set<LeiauteTO> getLeiauteTOs() {
		return getTipoLeiauteTO().getLeiauteTOs();
	}

	/**
	 * Creates and links a new ServicoTO when none is set, copying its
	 * identifier into the tipo leiaute id.
	 */
	public ServicoTO getServicoTO() {
		ServicoTO to = getTipoLeiauteTO().getServicoTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoServicoTO();
			this.getTipoLeiauteTO().setServicoTO(to);
			// Copies the identifier at creation time; a later change through
			// setTextoIdentificadorServico updates both the ServicoTO and this id.
			this.getTipoLeiauteTOId().setTextoIdentificadorServico(to.getTextoIdentificadorServico());
		}
		return to;
	}

	/**
	 * Returns the TO's id as it stands; nothing in this class creates an id, so the identifier
	 * writes need the TipoLeiauteTO to hold one already.
	 */
	private TipoLeiauteTOId getTipoLeiauteTOId() {
		return getTipoLeiauteTO().getId();
	}

	public String getTextoDescricaoTipoLeiaute() {
		return getTipoLeiauteTO().getTextoDescricaoTipoLeiaute();
	}

	public String getTextoTipoOperacao() {
		return getTipoLeiauteTO().getTextoTipoOperacao();
	}

	public void setTextoTipoOperacao(final String textoTipoOperacao) {
		getTipoLeiauteTO().setTextoTipoOperacao(textoTipoOperacao);
	}

	public void setIndicadorEstadoTipoLeiaute(final Character indicadorEstadoTipoLeiaute) {
		getTipoLeiauteTO().setIndicadorEstadoTipoLeiaute(indicadorEstadoTipoLeiaute);
	}

	public void setLeiauteTOs(final Set<LeiauteTO> leiauteTOs) {
		getTipoLeiauteTO().setLeiauteTOs(leiauteTOs);
	}

	public void setServicoTO(final ServicoTO servicoTO) {
		getTipoLeiauteTO().setServicoTO(servicoTO);
		// servicoTO must be non-null, because its identifier is read right after the link is set
		// to bring the id in line with the new service.
		getTipoLeiauteTO().getId().setTextoIdentificadorServico(servicoTO.getTextoIdentificadorServico());
	}

	public void setTextoDescricaoTipoLeiaute(final String textoDescricaoTipoLeiaute) {
		getTipoLeiauteTO().setTextoDescricaoTipoLeiaute(textoDescricaoTipoLeiaute);
	}

	/**
	 * @return the tipoLeiauteTO
	 */
	public TipoLeiauteTO getTipoLeiauteTO() {
		// Creates and keeps one TipoLeiauteTO from the factory on first use; getServicoTO and the
		// forwarding accessors reach it through this getter.
		if (!isReferencia(tipoLeiauteTO)) {
			tipoLeiauteTO = getTOFactory().novoTipoLeiauteTO();
		}
		return tipoLeiauteTO;
	}

	/**
	 * @param tipoLeiauteTO
	 *            the tipoLeiauteTO to set
	 */
	public void setTipoLeiauteTO(final TipoLeiauteTO tipoLeiauteTO) {
		this.tipoLeiauteTO = tipoLeiauteTO;
	}

}
