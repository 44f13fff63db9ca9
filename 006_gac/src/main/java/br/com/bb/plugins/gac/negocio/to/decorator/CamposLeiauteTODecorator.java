/*
 * Wraps a CamposLeiauteTO and forwards its layout, name, description, position, size and state
 * properties. It adds a required flag and a format code, each with a readable description. The
 * flag and code come from UtilDominioCamposDeLeiaute in the one-argument constructor. The
 * descriptions are derived from them either there or lazily on first read, and are then cached.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.dominio.UtilDominioCamposDeLeiaute;

/**
 * Classe que representa os campos de um determinado leiaute ja preparado para salvar
 * propriedades de descricao formatadas.
 */
public class CamposLeiauteTODecorator extends PluginTODecoratorAbstrato {
	private static final long serialVersionUID = 1L;

	private CamposLeiauteTO camposLeiauteTO;

	/**
	 * False until the one-argument constructor or the setter assigns it, so a decorator from the
	 * no-argument constructor describes its field as optional.
	 */
	private boolean campoObrigatorio;

	private String campoObrigatorioDescricao;

	private Character formato;

	private String formatoDescricao;

	public static final String ALFANUMERICO = "alfanumérico";

	public static final String NUMERICO = "numérico";

	public CamposLeiauteTODecorator() {
		super();
	}

	/**
	 * The description steps must follow the flag and code assignments, because
	 * descricaoObrigatorio and descricaoFormato read those fields. Run earlier, they would see
	 * false and null.
	 */
	public CamposLeiauteTODecorator(CamposLeiauteTO camposLeiauteTO) {
		super();
		this.camposLeiauteTO = camposLeiauteTO;
		this.campoObrigatorio = UtilDominioCamposDeLeiaute.getInstancia()
				.isCampoObrigatorio(camposLeiauteTO);
		this.formato = UtilDominioCamposDeLeiaute.getInstancia().getFormato(
				camposLeiauteTO);
		this.campoObrigatorioDescricao = descricaoObrigatorio();
		this.formatoDescricao = descricaoFormato();
	}

	/**
	 * When none is set, creates the TO with its own constructor rather than the factory, so the
	 * forwarding getters and setters below never see null.
	 */
	public CamposLeiauteTO getCamposLeiauteTO() {
		if(this.camposLeiauteTO == null) {
			this.camposLeiauteTO = new CamposLeiauteTO();
		}
		return this.camposLeiauteTO;
	}

	public void setCamposLeiauteTO(CamposLeiauteTO camposLeiauteTO) {
		this.camposLeiauteTO = camposLeiauteTO;
	}

	public boolean isCampoObrigatorio() {
		return campoObrigatorio;
	}

	public void setCampoObrigatorio(boolean campoObrigatorio) {
		this.campoObrigatorio = campoObrigatorio;
	}

	public LeiauteTO getLeiauteTO() {
		return getCamposLeiauteTO().getLeiauteTO();
	}

	public String getTextoDescricaoCampo() {
		return getCamposLeiauteTO().getTextoDescricaoCampo();
	}

	public String getTextoNomeCampo() {
		return getCamposLeiauteTO().getTextoNomeCampo();
	}

	public Integer getNumeroPosicaoInicio() {
		return getCamposLeiauteTO().getNumeroPosicaoInicio();
	}

	public Integer getNumeroTamanhoCampo() {
		return getCamposLeiauteTO().getNumeroTamanhoCampo();
	}

	public Integer getNumeroTamanhoMaximo() {
		return getCamposLeiauteTO().getNumeroTamanhoMaximo();
	}

	public Character getIndicadorEstadoCamposLeiaute() {
		return getCamposLeiauteTO().getIndicadorEstadoCamposLeiaute();
	}

	public void setLeiauteTO(LeiauteTO leiauteTO) {
		getCamposLeiauteTO().setLeiauteTO(leiauteTO);
	}

	public void setTextoDescricaoCampo(String textoDescricaoCampo) {
		getCamposLeiauteTO().setTextoDescricaoCampo(textoDescricaoCampo);
	}

	public void setTextoNomeCampo(String textoNomeCampo) {
		getCamposLeiauteTO().setTextoNomeCampo(textoNomeCampo);
	}

	public void setNumeroPosicaoInicio(Integer numeroPosicaoInicio) {
		getCamposLeiauteTO().setNumeroPosicaoInicio(numeroPosicaoInicio);
	}

	public void setNumeroTamanhoCampo(Integer numeroTamanhoCampo) {
		getCamposLeiauteTO().setNumeroTamanhoCampo(numeroTamanhoCampo);
	}

	public void setNumeroTamanhoMaximo(Integer numeroTamanhoMaximo) {
		getCamposLeiauteTO().setNumeroTamanhoMaximo(numeroTamanhoMaximo);
	}

	public void setIndicadorEstadoCamposLeiaute(
			Character indicadorEstadoCamposLeiaute) {
		getCamposLeiauteTO().setIndicadorEstadoCamposLeiaute(
				indicadorEstadoCamposLeiaute);
	}

	public Character getFormato() {
		return formato;
	}

	/**
	 * Needs a non-null formato; with null, toString throws NullPointerException.
	 */
	public String getFormatoString() {
		return formato.toString();
	}

	private String descricaoFormato() {
		// A null formato has no description. 'A' maps to alphanumeric, 'N' to
		// numeric, and any other code to null.
		if (formato == null) {
			return null;
		}
		// Switching on a Character unboxes it, which is why the null check must come first.
		switch (formato) {
		case 'A':
			return ALFANUMERICO;
		case 'N':
			return NUMERICO;
		default:
			return null;
		}
	}

	private String descricaoObrigatorio() {
		return campoObrigatorio ? "obrigatório" : "opcional";
	}

	/**
	 * Changing the code or the required flag does not refresh an already cached description. For
	 * example, a field built with 'A' keeps "alfanumérico" after setFormato('N').
	 */
	public void setFormato(Character formato) {
		this.formato = formato;
	}

	/**
	 * descricaoObrigatorio never returns null, so after the first call this value changes only
	 * through setCampoObrigatorioDescricao.
	 */
	public String getCampoObrigatorioDescricao() {
		if(this.campoObrigatorioDescricao == null) {
			this.campoObrigatorioDescricao = descricaoObrigatorio();
		}
		return this.campoObrigatorioDescricao;
	}

	/**
	 * A code other than 'A' or 'N' yields null, so nothing is cached and the description is worked
	 * out again on each call.
	 */
	public String getFormatoDescricao() {
		if(this.formatoDescricao == null) {
			this.formatoDescricao = descricaoFormato();
		}
		return this.formatoDescricao;
	}

	public void setCampoObrigatorioDescricao(String campoObrigatorioDescricao) {
		this.campoObrigatorioDescricao = campoObrigatorioDescricao;
	}

	public void setFormatoDescricao(String formatoDescricao) {
		this.formatoDescricao = formatoDescricao;
	}

}
