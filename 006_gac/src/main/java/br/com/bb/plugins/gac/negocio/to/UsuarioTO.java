package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * UsuarioTO.
 */
@Entity
@Table(name = "USU")
public class UsuarioTO extends PluginTOAbstrato {

	/**
	 * AtributoTO.
	 */
	private Integer numeroIdentificadorUsuario;

	/**
	 * AtributoTO.
	 */
	private EstadoUsuarioTO estadoUsuarioTO;

	/**
	 * AtributoTO.
	 */
	private GrupoUsuarioTO grupoUsuarioTO;

	/**
	 * AtributoTO.
	 */
	private String textoSenha;

	/**
	 * AtributoTO.
	 */
	private String textoNome;

	/**
	 * AtributoTO.
	 */
	private Date dataCadastramentoUsuario;

	/**
	 * AtributoTO.
	 */
	private String textoNomeUsuarioSistema;

	/**
	 * AtributoTO.
	 */
	private int numeroCpf;

	/**
	 * AtributoTO.
	 */
	private String textoAcesso;

	/**
	 * AtributoTO.
	 */
	private Character indicadorAlteracaoSenha;

	/**
	 * AtributoTO.
	 */
	private Set<PermissaoUsuarioTO> permissaoUsuarioTOs = new HashSet<PermissaoUsuarioTO>(
			0);

	/**
	 * AtributoTO.
	 */
	private Set<AuditoriaTO> auditoriaTOs = new HashSet<AuditoriaTO>(0);

	/**
	 * AtributoTO.
	 */
	private Set<ServicoTO> servicoTOs = new HashSet<ServicoTO>(0);

	// Constructors

	/** default constructor. */
	public UsuarioTO() {
		// Construtor sem parâmetros.
	}

	/**
	 * minimal constructor.
	 * 
	 * @param textoNomeUsuarioSistema
	 *            parâmetro
	 */
	public UsuarioTO(final String textoNomeUsuarioSistema) {
		// Only the system user name is set. The key comes from the generator on persist, and
		// numeroCpf stays 0 because it is a primitive.
		this.textoNomeUsuarioSistema = textoNomeUsuarioSistema;
	}

	// Property accessors
	/**
	 * Obtém o atributo numeroIdentificadorUsuario.
	 * 
	 * @return atributo numeroIdentificadorUsuario
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "NR_IDFR_USU", unique = true, nullable = false)
	public Integer getNumeroIdentificadorUsuario() {
		// The key comes from the increment generator, so it stays null until the entity is
		// persisted.
		return this.numeroIdentificadorUsuario;
	}

	/**
	 * Define o atributo numeroIdentificadorUsuario.
	 * 
	 * @param numeroIdentificadorUsuario
	 *            atributo numeroIdentificadorUsuario
	 */
	public void setNumeroIdentificadorUsuario(
			final Integer numeroIdentificadorUsuario) {
		this.numeroIdentificadorUsuario = numeroIdentificadorUsuario;
	}

	/**
	 * Obtém o atributo estadoUsuarioTO.
	 * 
	 * @return atributo estadoUsuarioTO
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_EST_USU", nullable = false)
	public EstadoUsuarioTO getEstadoUsuarioTO() {
		// The state is required by the join column, so a user must have one before saving. It is
		// loaded lazily, on first access.
		return this.estadoUsuarioTO;
	}

	/**
	 * Define o atributo estadoUsuarioTO.
	 * 
	 * @param estadoUsuarioTO
	 *            atributo estadoUsuarioTO
	 */
	public void setEstadoUsuarioTO(final EstadoUsuarioTO estadoUsuarioTO) {
		this.estadoUsuarioTO = estadoUsuarioTO;
	}

	/**
	 * Obtém o atributo grupoUsuarioTO.
	 * 
	 * @return atributo grupoUsuarioTO
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NR_IDFR_GR_USU")
	public GrupoUsuarioTO getGrupoUsuarioTO() {
		// The group join column allows null, so a user may have no group.
		return this.grupoUsuarioTO;
	}

	/**
	 * Define o atributo grupoUsuarioTO.
	 * 
	 * @param grupoUsuarioTO
	 *            atributo grupoUsuarioTO
	 */
	public void setGrupoUsuarioTO(final GrupoUsuarioTO grupoUsuarioTO) {
		this.grupoUsuarioTO = grupoUsuarioTO;
	}

	/**
	 * Obtém o atributo textoSenha.
	 * 
	 * @return atributo textoSenha
	 */
	@Column(name = "TX_SNH", length = 100)
	public String getTextoSenha() {
		// Criptografia.cifrar writes 5 digits per character: 100 holds the 20 the password fields take.
		return this.textoSenha;
	}

	/**
	 * Define o atributo textoSenha.
	 * 
	 * @param textoSenha
	 *            atributo textoSenha
	 */
	public void setTextoSenha(final String textoSenha) {
		this.textoSenha = textoSenha;
	}

	/**
	 * Obtém o atributo textoNome.
	 * 
	 * @return atributo textoNome
	 */
	@Column(name = "TX_NM", length = 60)
	public String getTextoNome() {
		return this.textoNome;
	}

	/**
	 * Define o atributo textoNome.
	 * 
	 * @param textoNome
	 *            atributo textoNome
	 */
	public void setTextoNome(final String textoNome) {
		this.textoNome = textoNome;
	}

	/**
	 * Obtém o atributo dataCadastramentoUsuario.
	 * 
	 * @return atributo dataCadastramentoUsuario
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DT_CADM_USU", length = 10)
	public Date getDataCadastramentoUsuario() {
		// TemporalType.DATE keeps only the day, so any time of day set here is not kept after a
		// round trip through the database.
		return this.dataCadastramentoUsuario;
	}

	/**
	 * Define o atributo dataCadastramentoUsuario.
	 * 
	 * @param dataCadastramentoUsuario
	 *            atributo dataCadastramentoUsuario
	 */
	public void setDataCadastramentoUsuario(
			final Date dataCadastramentoUsuario) {
		this.dataCadastramentoUsuario = dataCadastramentoUsuario;
	}

	/**
	 * Obtém o atributo textoNomeUsuarioSistema.
	 * 
	 * @return atributo textoNomeUsuarioSistema
	 */
	@Column(name = "TX_NM_USU_SIS", length = 20)
	public String getTextoNomeUsuarioSistema() {
		// The column holds at most 20 characters. This is the only field the minimal constructor
		// fills.
		return this.textoNomeUsuarioSistema;
	}

	/**
	 * Define o atributo textoNomeUsuarioSistema.
	 * 
	 * @param textoNomeUsuarioSistema
	 *            atributo textoNomeUsuarioSistema
	 */
	public void setTextoNomeUsuarioSistema(
			final String textoNomeUsuarioSistema) {
		this.textoNomeUsuarioSistema = textoNomeUsuarioSistema;
	}

	/**
	 * Obtém o atributo numeroCpf.
	 * 
	 * @return atributo numeroCpf
	 */
	@Column(name = "NR_CPF", nullable = true)
	public int getNumeroCpf() {
		// This is a primitive int, so a user without a CPF reads as 0, not null.
		return this.numeroCpf;
	}

	/**
	 * Define o atributo numeroCpf.
	 * 
	 * @param numeroCpf
	 *            atributo numeroCpf
	 */
	public void setNumeroCpf(final int numeroCpf) {
		this.numeroCpf = numeroCpf;
	}

	/**
	 * Obtém o atributo textoAcesso.
	 * 
	 * @return atributo textoAcesso
	 */
	@Column(name = "TX_ACSS", length = 15)
	public String getTextoAcesso() {
		return this.textoAcesso;
	}

	/**
	 * Define o atributo textoAcesso.
	 * 
	 * @param textoAcesso
	 *            atributo textoAcesso
	 */
	public void setTextoAcesso(final String textoAcesso) {
		this.textoAcesso = textoAcesso;
	}

	/**
	 * Obtém o atributo indicadorAlteracaoSenha.
	 * 
	 * @return atributo indicadorAlteracaoSenha
	 */
	@Column(name = "IN_ALT_SNH", length = 1)
	public Character getIndicadorAlteracaoSenha() {
		return this.indicadorAlteracaoSenha;
	}

	/**
	 * Define o atributo indicadorAlteracaoSenha.
	 * 
	 * @param indicadorAlteracaoSenha
	 *            atributo indicadorAlteracaoSenha
	 */
	public void setIndicadorAlteracaoSenha(
			final Character indicadorAlteracaoSenha) {
		this.indicadorAlteracaoSenha = indicadorAlteracaoSenha;
	}

	/**
	 * Obtém o atributo auditoriaTOs.
	 * 
	 * @return atributo auditoriaTOs
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "usuarioTO")
	public Set<AuditoriaTO> getAuditoriaTOs() {
		// Cascade ALL means saving or removing a user is applied to every audit record in this
		// set; the usuarioTO field on AuditoriaTO owns the link.
		return this.auditoriaTOs;
	}

	/**
	 * Define o atributo auditoriaTOs.
	 * 
	 * @param auditoriaTOs
	 *            atributo auditoriaTOs
	 */
	public void setAuditoriaTOs(final Set<AuditoriaTO> auditoriaTOs) {
		this.auditoriaTOs = auditoriaTOs;
	}

	/**
	 * Obtém o atributo servicoTOs.
	 * 
	 * @return atributo servicoTOs
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "usuarioTO")
	public Set<ServicoTO> getServicoTOs() {
		// Services follow the same cascade as audits: removing the user removes the services in
		// this set.
		return this.servicoTOs;
	}

	/**
	 * Define o atributo servicoTOs.
	 * 
	 * @param servicoTOs
	 *            atributo servicoTOs
	 */
	public void setServicoTOs(final Set<ServicoTO> servicoTOs) {
		this.servicoTOs = servicoTOs;
	}

	/**
	 * Obtém o atributo permissaoUsuarioTOs.
	 * 
	 * @return atributo permissaoUsuarioTOs
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "usuarioTO")
	public Set<PermissaoUsuarioTO> getPermissaoUsuarioTOs() {
		// Permissions cascade with the user as well. Replacing the set through the setter swaps
		// the reference the mapping tracks.
		return this.permissaoUsuarioTOs;
	}

	/**
	 * Define o atributo permissaoUsuarioTOs.
	 * 
	 * @param permissaoUsuarioTOs
	 *            atributo permissaoUsuarioTOs
	 */
	public void setPermissaoUsuarioTOs(
			final Set<PermissaoUsuarioTO> permissaoUsuarioTOs) {
		this.permissaoUsuarioTOs = permissaoUsuarioTOs;
	}
}
