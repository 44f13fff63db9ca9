/*
 * Maps a system message row of table MSG_SIS: a generated code, a description of up to 250
 * characters and a one-character state indicator. Hibernate accesses all three through the
 * getters.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "MSG_SIS")
public class MensagensSistemaTO extends PluginTOAbstrato {

	private Integer			codigoMensagem;
	private String			textoDescricaoMensagem;
	private Character		indicadorEstadoMensagensSistema;

	public MensagensSistemaTO() {
		super();
	}

	/**
	 * The key comes from Hibernate's increment generator, so it is null on a new message until the
	 * message is inserted.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_MSG", unique = true, nullable = false)
	public Integer getCodigoMensagem() {
		return codigoMensagem;
	}

	public void setCodigoMensagem(final Integer codigoMensagem) {
		this.codigoMensagem = codigoMensagem;
	}

	/**
	 * @return the textoDescricaoMensagem
	 */
	@Column(name = "TX_DCR_MSG", length = 250)
	public String getTextoDescricaoMensagem() {
		return textoDescricaoMensagem;
	}

	/**
	 * @param textoDescricaoMensagem the textoDescricaoMensagem to set
	 */
	public void setTextoDescricaoMensagem(final String textoDescricaoMensagem) {
		this.textoDescricaoMensagem = textoDescricaoMensagem;
	}

	/**
	 * @return the indicadorEstadoMensagensSistema
	 */
	@Column(name = "IN_EST_MSG_SIS", length = 1)
	public Character getIndicadorEstadoMensagensSistema() {
		// A one-character state flag, stored as given; nothing here checks its value.
		return indicadorEstadoMensagensSistema;
	}

	/**
	 * @param indicadorEstadoMensagensSistema the indicadorEstadoMensagensSistema to set
	 */
	public void setIndicadorEstadoMensagensSistema(final Character indicadorEstadoMensagensSistema) {
		this.indicadorEstadoMensagensSistema = indicadorEstadoMensagensSistema;
	}
}
