/*
 * Maps an address row of table LGR that ties one person to a federative unit and a street type. It
 * also holds the street text, postal code, city, district, number and two one-character
 * indicators. Hibernate uses property access through these getters, and the key comes from its
 * increment generator. The constructors that take arguments fill the references and some of the
 * text, but none fills numeroLogradouro, which the mapping declares non-null.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Representa um(a) LogradouroTO.
 */
@Entity
@Table(name = "LGR")
public class LogradouroTO extends PluginTOAbstrato {

	/**
	 * The key field is null on an instance built by the no-argument constructor until it is
	 * assigned.
	 */
	private Integer					codigoLogradouro;
	private UnidadeFederativaBrasilTO	unidadeFederativaBrasilTO;
	private TipoLogradouroTO		tipoLogradouroTO;
	private PessoaTO				pessoaTO;
	private String					textoLogradouro;
	private String					textoCep;
	private String					textoCidade;
	private String					textoBairro;
	private Character				indicadorLogradouroParaCorrespondencia;
	private Character				indicadorLogradouroCobranca;
	private Integer					numeroLogradouro;

	public LogradouroTO() {
		super();
	}

	/**
	 * Short form: sets only the three references and the key, and leaves the text fields,
	 * indicators and number null.
	 */
	public LogradouroTO(final UnidadeFederativaBrasilTO unidadeFederativaBrasilTO, final TipoLogradouroTO tipoLogradouroTO,
			final PessoaTO pessoaTO, final Integer codigoLogradouro) {
		super();
		this.unidadeFederativaBrasilTO = unidadeFederativaBrasilTO;
		this.tipoLogradouroTO = tipoLogradouroTO;
		this.pessoaTO = pessoaTO;
		this.codigoLogradouro = codigoLogradouro;
	}

	/**
	 * Full form: sets everything except numeroLogradouro, which stays null.
	 */
	public LogradouroTO(final UnidadeFederativaBrasilTO unidadeFederativaBrasilTO, final TipoLogradouroTO tipoLogradouroTO, final PessoaTO pessoaTO,
			final String textoLogradouro, final String textoCep, final String textoCidade, final String textoBairro,
			final Character indicadorLogradouroParaCorrespondencia, final Character indicadorLogradouroCobranca, final Integer codigoLogradouro) {
		super();
		this.unidadeFederativaBrasilTO = unidadeFederativaBrasilTO;
		this.tipoLogradouroTO = tipoLogradouroTO;
		this.pessoaTO = pessoaTO;
		this.textoLogradouro = textoLogradouro;
		this.textoCep = textoCep;
		this.textoCidade = textoCidade;
		this.textoBairro = textoBairro;
		this.indicadorLogradouroParaCorrespondencia = indicadorLogradouroParaCorrespondencia;
		this.indicadorLogradouroCobranca = indicadorLogradouroCobranca;
		this.codigoLogradouro = codigoLogradouro;
	}

	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_LGR", unique = true, nullable = false)
	public Integer getCodigoLogradouro() {
		return codigoLogradouro;
	}

	/**
	 * The parameter is named codigoPessoa, but its value is stored as this address's own key.
	 */
	public void setCodigoLogradouro(final Integer codigoPessoa) {
		this.codigoLogradouro = codigoPessoa;
	}

	/**
	 * The federative unit reference is joined through TX_SG_UF. It is required and is fetched
	 * lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_SG_UF", nullable = false)
	public UnidadeFederativaBrasilTO getUnidadeFederativaBrasilTO() {
		return unidadeFederativaBrasilTO;
	}

	public void setUnidadeFederativaBrasilTO(final UnidadeFederativaBrasilTO unidadeFederativaBrasilDTO) {
		this.unidadeFederativaBrasilTO = unidadeFederativaBrasilDTO;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_TIP_LGR", nullable = false)
	public TipoLogradouroTO getTipoLogradouroTO() {
		return tipoLogradouroTO;
	}

	public void setTipoLogradouroTO(final TipoLogradouroTO tipoLogradouroDTO) {
		this.tipoLogradouroTO = tipoLogradouroDTO;
	}

	/**
	 * The person join column is declared unique, so a schema built from this mapping holds at most
	 * one address row per person.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS", unique = true, nullable = false, insertable = true, updatable = true)
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(final PessoaTO pessoaDTO) {
		this.pessoaTO = pessoaDTO;
	}

	@Column(name = "TX_LGR", length = 50)
	public String getTextoLogradouro() {
		return textoLogradouro;
	}

	public void setTextoLogradouro(final String textoLogradouro) {
		this.textoLogradouro = textoLogradouro;
	}

	/**
	 * The column definitions cap the postal code at 8 characters and the city and district, below,
	 * at 30 each.
	 */
	@Column(name = "TX_CEP", length = 8)
	public String getTextoCep() {
		return textoCep;
	}

	public void setTextoCep(final String textoCep) {
		this.textoCep = textoCep;
	}

	@Column(name = "TX_CID", length = 30)
	public String getTextoCidade() {
		return textoCidade;
	}

	public void setTextoCidade(final String textoCidade) {
		this.textoCidade = textoCidade;
	}

	@Column(name = "TX_BAI", length = 30)
	public String getTextoBairro() {
		return textoBairro;
	}

	public void setTextoBairro(final String textoBairro) {
		this.textoBairro = textoBairro;
	}

	/**
	 * The one-character flags are stored as Character, and nothing here checks their values.
	 */
	@Column(name = "IN_LGR_CRSD", length = 1)
	public Character getIndicadorLogradouroParaCorrespondencia() {
		return indicadorLogradouroParaCorrespondencia;
	}

	public void setIndicadorLogradouroParaCorrespondencia(final Character indicadorLogradouroParaCorrespondencia) {
		this.indicadorLogradouroParaCorrespondencia = indicadorLogradouroParaCorrespondencia;
	}

	@Column(name = "IN_LGR_CBR", length = 1)
	public Character getIndicadorLogradouroCobranca() {
		return indicadorLogradouroCobranca;
	}

	public void setIndicadorLogradouroCobranca(final Character indicadorLogradouroCobranca) {
		this.indicadorLogradouroCobranca = indicadorLogradouroCobranca;
	}

	/**
	 * A required column: callers must set it before an insert, because no constructor does.
	 */
	@Column(name = "NR_LGR", nullable = false)
	public Integer getNumeroLogradouro() {
		return numeroLogradouro;
	}

	public void setNumeroLogradouro(Integer numeroLogradouro) {
		this.numeroLogradouro = numeroLogradouro;
		
	}
}
