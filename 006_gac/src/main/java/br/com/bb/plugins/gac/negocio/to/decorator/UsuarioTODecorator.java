package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Date;
import java.util.Set;

/**
 * Wraps a UsuarioTO and adds form-only password fields that are not forwarded to it.
 */
public class UsuarioTODecorator extends PluginTODecoratorAbstrato {

	private UsuarioTO usuarioTO;
	/**
	 * Newly entered password, kept on the decorator only and never copied into the UsuarioTO here.
	 */
	private String textoSenhaNova;
	/**
	 * Confirmation of the new password, held separately so a caller can compare it with
	 * textoSenhaNova.
	 */
	private String textoSenhaConfirmar;
	/**
	 * Current password as typed by the user, distinct from the stored value returned by
	 * getTextoSenha.
	 */
	private String textoSenhaAtualInformada;

	/**
	 * @return the textoSenhaNova
	 */
	public String getTextoSenhaNova() {
		return textoSenhaNova;
	}

	/**
	 * @param textoSenhaNova
	 *            the textoSenhaNova to set
	 */
	public void setTextoSenhaNova(final String textoSenhaNova) {
		this.textoSenhaNova = textoSenhaNova;
	}

	/**
	 * @return the textoSenhaConfirmar
	 */
	public String getTextoSenhaConfirmar() {
		return textoSenhaConfirmar;
	}

	/**
	 * @param textoSenhaConfirmar
	 *            the textoSenhaConfirmar to set
	 */
	public void setTextoSenhaConfirmar(final String textoSenhaConfirmar) {
		this.textoSenhaConfirmar = textoSenhaConfirmar;
	}

	/**
	 * @return the codigoEstadoUsuario
	 */
	public Integer getCodigoEstadoUsuario() {
		// Goes through getEstadoUsuarioTO, so reading the state code may create and attach a new
		// EstadoUsuarioTO.
		return getEstadoUsuarioTO().getCodigoEstadoUsuario();
	}

	/**
	 * @param estado
	 *            the codigoEstadoUsuario to set
	 */
	public void setCodigoEstadoUsuario(final Integer estado) {
		getEstadoUsuarioTO().setCodigoEstadoUsuario(estado);
	}

	/**
	 * @return the numeroIdentificadorGrupoUsuario
	 */
	public Integer getNumeroIdentificadorGrupoUsuario() {
		// Unlike the state accessor, the group is not created on demand, so this returns null when
		// the UsuarioTO has no GrupoUsuarioTO.
		final GrupoUsuarioTO grupo = getGrupoUsuarioTO();
		return isReferencia(grupo) ? grupo.getNumeroIdentificadorGrupoUsuario() : null;
	}

	/**
	 * @return the usuarioTO
	 */
	public UsuarioTO getUsuarioTO() {
		// Lazily creates the wrapped TO so the delegating accessors work on a fresh decorator.
		if (!UtilObjeto.isReferencia(usuarioTO)) {
			usuarioTO = this.getTOFactory().novoUsuarioTO();
		}
		return usuarioTO;
	}

	/**
	 * @param usuarioTO
	 *            the usuarioTO to set
	 */
	public void setUsuarioTO(final UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getAuditoriaTOs()
	 * @return Set<AuditoriaTO>
	 */
	public Set<AuditoriaTO> getAuditoriaTOs() {
		return getUsuarioTO().getAuditoriaTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getDataCadastramentoUsuario()
	 * @return Date
	 */
	public Date getDataCadastramentoUsuario() {
		return getUsuarioTO().getDataCadastramentoUsuario();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getEstadoUsuarioTO()
	 * @return EstadoUsuarioTO
	 */
	public EstadoUsuarioTO getEstadoUsuarioTO() {
		EstadoUsuarioTO to = getUsuarioTO().getEstadoUsuarioTO();
		// A missing state TO is created and attached to the UsuarioTO, so setCodigoEstadoUsuario
		// always has a target.
		if (!isReferencia(to)) {
			to = this.getTOFactory().novoEstadoUsuarioTO();
			this.getUsuarioTO().setEstadoUsuarioTO(to);
		}
		return to;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getGrupoUsuarioTO()
	 * @return GrupoUsuarioTO
	 */
	public GrupoUsuarioTO getGrupoUsuarioTO() {
		return getUsuarioTO().getGrupoUsuarioTO();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getIndicadorAlteracaoSenha()
	 * @return Character
	 */
	public Character getIndicadorAlteracaoSenha() {
		return getUsuarioTO().getIndicadorAlteracaoSenha();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getNumeroCpf()
	 * @return int
	 */
	public int getNumeroCpf() {
		// Primitive int return, so the wrapped TO decides what an unset CPF reads as.
		return getUsuarioTO().getNumeroCpf();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getNumeroIdentificadorUsuario()
	 * @return Integer
	 */
	public Integer getNumeroIdentificadorUsuario() {
		return getUsuarioTO().getNumeroIdentificadorUsuario();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getServicoTOs()
	 * @return Set<ServicoTO>
	 */
	public Set<ServicoTO> getServicoTOs() {
		return getUsuarioTO().getServicoTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getTextoAcesso()
	 * @return String
	 */
	public String getTextoAcesso() {
		return getUsuarioTO().getTextoAcesso();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getTextoNome()
	 * @return String
	 */
	public String getTextoNome() {
		return getUsuarioTO().getTextoNome();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getTextoNomeUsuarioSistema()
	 * @return String
	 */
	public String getTextoNomeUsuarioSistema() {
		return getUsuarioTO().getTextoNomeUsuarioSistema();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#getTextoSenha()
	 * @return String
	 */
	public String getTextoSenha() {
		// Returns the value stored on the UsuarioTO, not any of the password fields held by this
		// decorator.
		return getUsuarioTO().getTextoSenha();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setAuditoriaTOs(Set<AuditoriaTO>)
	 * @param auditoriaTOs
	 */
	public void setAuditoriaTOs(final Set<AuditoriaTO> auditoriaTOs) {
		getUsuarioTO().setAuditoriaTOs(auditoriaTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setDataCadastramentoUsuario(Date)
	 * @param dataCadastramentoUsuario
	 */
	public void setDataCadastramentoUsuario(final Date dataCadastramentoUsuario) {
		getUsuarioTO().setDataCadastramentoUsuario(dataCadastramentoUsuario);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setEstadoUsuarioTO(EstadoUsuarioTO)
	 * @param estadoUsuarioTO
	 */
	public void setEstadoUsuarioTO(final EstadoUsuarioTO estadoUsuarioTO) {
		getUsuarioTO().setEstadoUsuarioTO(estadoUsuarioTO);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setGrupoUsuarioTO(GrupoUsuarioTO)
	 * @param grupoUsuarioTO
	 */
	public void setGrupoUsuarioTO(final GrupoUsuarioTO grupoUsuarioTO) {
		getUsuarioTO().setGrupoUsuarioTO(grupoUsuarioTO);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setIndicadorAlteracaoSenha(Character)
	 * @param indicadorAlteracaoSenha
	 */
	public void setIndicadorAlteracaoSenha(final Character indicadorAlteracaoSenha) {
		getUsuarioTO().setIndicadorAlteracaoSenha(indicadorAlteracaoSenha);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setNumeroCpf(int)
	 * @param numeroCpf
	 */
	public void setNumeroCpf(final int numeroCpf) {
		getUsuarioTO().setNumeroCpf(numeroCpf);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setNumeroIdentificadorUsuario(Integer)
	 * @param numeroIdentificadorUsuario
	 */
	public void setNumeroIdentificadorUsuario(final Integer numeroIdentificadorUsuario) {
		getUsuarioTO().setNumeroIdentificadorUsuario(numeroIdentificadorUsuario);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setServicoTOs(Set<ServicoTO>)
	 * @param servicoTOs
	 */
	public void setServicoTOs(final Set<ServicoTO> servicoTOs) {
		getUsuarioTO().setServicoTOs(servicoTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setTextoAcesso(String)
	 * @param textoAcesso
	 */
	public void setTextoAcesso(final String textoAcesso) {
		getUsuarioTO().setTextoAcesso(textoAcesso);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setTextoNome(String)
	 * @param textoNome
	 */
	public void setTextoNome(final String textoNome) {
		getUsuarioTO().setTextoNome(textoNome);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setTextoNomeUsuarioSistema(String)
	 * @param textoNomeUsuarioSistema
	 */
	public void setTextoNomeUsuarioSistema(final String textoNomeUsuarioSistema) {
		getUsuarioTO().setTextoNomeUsuarioSistema(textoNomeUsuarioSistema);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.UsuarioTO#setTextoSenha(String)
	 * @param textoSenha
	 */
	public void setTextoSenha(final String textoSenha) {
		getUsuarioTO().setTextoSenha(textoSenha);
	}

	/**
	 * @return the textoSenhaAtualInformada
	 */
	public String getTextoSenhaAtualInformada() {
		return textoSenhaAtualInformada;
	}

	/**
	 * @param senhaAtualInformada
	 *            the senhaAtualInformada to set
	 */
	public void setTextoSenhaAtualInformada(final String senhaAtualInformada) {
		textoSenhaAtualInformada = senhaAtualInformada;
	}
}
