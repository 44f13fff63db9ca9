package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;

/**
 * Wraps a LeiauteTO for the layout screens and queries. The wrapped TO is created on first access;
 * the getters of the layout type and service give null while those are missing.
 */
public class LeiauteTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	private LeiauteTO leiauteTO;

	public LeiauteTO getLeiauteTO() {
		// Because the TO is created lazily, this getter never returns null. The delegating methods
		// below rely on that when they call through it.
		if (!isReferencia(leiauteTO)) {
			leiauteTO = getTOFactory().novoLeiauteTO();
		}
		return leiauteTO;
	}

	public void setLeiauteTO(LeiauteTO leiauteTO) {
		this.leiauteTO = leiauteTO;
	}

	public TipoLeiauteTO getTipoLeiauteTO() {
		return getLeiauteTO().getTipoLeiauteTO();
	}

	public void setTipoLeiauteTO(TipoLeiauteTO tipoLeiauteTO) {
		getLeiauteTO().setTipoLeiauteTO(tipoLeiauteTO);
	}

	public String getTextoIdentificadorServico() {
		ServicoTO servicoTO = getLeiauteTO().getServicoTO();
		return isReferencia(servicoTO) ? servicoTO.getTextoIdentificadorServico() : null;
	}

	/**
	 * Sets the service of the layout type, creating the type and the service when missing.
	 */
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		ServicoTO servicoTO = getLeiauteTO().getServicoTO();
		if (!isReferencia(servicoTO)) {
			// A service is created only when the layout has none. An existing service object is
			// changed in place.
			servicoTO = getTOFactory().novoServicoTO();
		}
		servicoTO.setTextoIdentificadorServico(textoIdentificadorServico);
		// Set again so that a newly created service gets attached to the layout.
		getLeiauteTO().setServicoTO(servicoTO);
	}

	public String getTextoTipoOperacao() {
		return isReferencia(getTipoLeiauteTO()) ? getTipoLeiauteTO().getTextoTipoOperacao() : null;
	}

	/**
	 * Sets the operation of the layout type, creating the type when missing.
	 */
	public void setTextoTipoOperacao(String textoTipoOperacao) {
		// The type is created first, so setting the operation on a layout without a type does not
		// throw.
		if (!isReferencia(getTipoLeiauteTO())) {
			setTipoLeiauteTO(getTOFactory().novoTipoLeiauteTO());
		}
		getTipoLeiauteTO().setTextoTipoOperacao(textoTipoOperacao);
	}

	/**
	 * There is no setter here; the type code is read only from the wrapped TO.
	 */
	public Integer getCodigoTipoLeiaute() {
		return isReferencia(getTipoLeiauteTO()) ? getTipoLeiauteTO().getCodigoTipoLeiaute() : null;
	}

	public String getTextoDescricaoLeiaute() {
		return getLeiauteTO().getTextoDescricaoLeiaute();
	}

	public void setTextoDescricaoLeiaute(String textoDescricaoLeiaute) {
		getLeiauteTO().setTextoDescricaoLeiaute(textoDescricaoLeiaute);
	}

	public Integer getNumeroTamanhoRegistro() {
		return getLeiauteTO().getNumeroTamanhoRegistro();
	}

	public void setNumeroTamanhoRegistro(Integer numeroTamanhoRegistro) {
		getLeiauteTO().setNumeroTamanhoRegistro(numeroTamanhoRegistro);
	}

	/**
	 * Read-only through this decorator.
	 */
	public Character getIndicadorLeiauteModelo() {
		return getLeiauteTO().getIndicadorLeiauteModelo();
	}
}
