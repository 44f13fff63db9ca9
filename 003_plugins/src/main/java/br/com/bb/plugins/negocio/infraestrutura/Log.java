/*
 * Holds one log entry: the moment it was created, the user's key code, the plugin code, the
 * transaction code and a free text. The user key is not kept in its own field but in an embedded
 * Usuario, so its getter and setter read and write that object. Each constructor chains down to
 * the no-argument one, which stamps the current date before any other field is set.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.negocio.comum.Plugin;

import java.util.Date;

public class Log {
	private Date data;
	/**
	 * Created eagerly so setCodigoChaveUsuario works right after construction; if setUsuario is
	 * given null, both user-key accessors throw NullPointerException.
	 */
	private Usuario usuario = new Usuario();
	private	String textoComplemento;
	private String codigoTransacao;
	private String codigoPlugin;
  

	public Log() {
		super();
		this.data = new Date();
	}
	
public Log(Usuario usuario, Plugin plugin, String operacao, String textoComplemento) {
		// Pulls the codes out of the objects and delegates, so a null usuario or plugin throws
		// NullPointerException.
		this(usuario.getCodigoChave(), plugin.getCodigoPlugin(), operacao, textoComplemento);
	}

	public Log(String codigoChaveUsuario, String codigoPlugin, String transacao , String texto) {
		// Runs first so the date is stamped before the other fields are filled.
		this();
		setCodigoChaveUsuario(codigoChaveUsuario);
		setCodigoPlugin(codigoPlugin);
		setCodigoTransacao(transacao);
		setTextoComplemento(texto);
	}

	public String getCodigoChaveUsuario() {
		return getUsuario().getCodigoChave();
	}

	public String getCodigoPlugin() {
		return codigoPlugin;
	}

	public String getCodigoTransacao() {
		return codigoTransacao;
	}

	public Date getData() {
		return data;
	}

	public String getTextoComplemento() {
		return textoComplemento;
	}
	
	public Usuario getUsuario() {
		return usuario;
	}

	public void setCodigoChaveUsuario(String newCodigoChaveUsuario) {
		getUsuario().setCodigoChave(newCodigoChaveUsuario);
	}

	public void setCodigoPlugin(String newCodigoPlugin) {
		codigoPlugin = newCodigoPlugin;
	}

	public void setCodigoTransacao(String newCodigoTransacao) {
		codigoTransacao = newCodigoTransacao;
	}

	public void setData(Date newData) {
		data = newData;
	}

	public void setTextoComplemento(String newTextoComplemento) {
		textoComplemento = newTextoComplemento;
	}

	public void setUsuario(Usuario newUsuario) {
		usuario = newUsuario;
	}

}
