package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.cdbb.util.Utilitarios;

import java.util.Collection;
import java.util.Set;

/**
 * Wraps a ConvenenteTO; nearly every accessor reaches through getConvenente().getPessoaTO(), so a
 * convenente with a person must be set before those accessors are used.
 */
public class ConvenenteTODecorator extends PluginTODecoratorAbstrato {

	private ConvenenteTO				convenente;

	private Collection<TipoDocumentoTO>	colecaoTipoDocumento;

	private boolean						apagarDocumento;

	private IdentificadorTO				identificadorProprio;

	private ServicoTO					servico;

	public ConvenenteTODecorator() {
		// Construtor defaut
	}

	/**
	 * Retorna o nome da pessoa do convênio
	 * @return Nome
	 */
	public String getTextoNome() {
		return this.getPessoaTO().getTextoNome();
		
	}

	/**
	 * Montador da INSCRIÇÃO do convenente
	 * @return String contendo o número de inscrição do convenente
	 */
	public String getInscricao() {
		// variável de retorno
		String inscricao = null;

		// Loop que percorre todos os identificadores da pessoa
		Set<IdentificacaoTO> set = this.getPessoaTO().getIdentificacaoTOs();
		// Every identification overwrites inscricao, so the value returned comes from whichever
		// entry the set yields last; an empty set returns null.
		for (IdentificacaoTO to : set) {
			// Cria novo decorator da identificacao
			IdentificacaoTODecorator decorador = 
				this.getTOFactory().novoIdentificacaoTODecorator();
			decorador.setIdentificacaoTO(to);
			// Caso a pessoa seja FISICA verifica se o nomeIdentificador e CPF
			// Se for CNPJ ou o TipoDocumento for posterior ao CNPJ
			// então exibe outros identificadores
			if (this.isPessoaFisica(decorador)
					|| decorador.getNomeIdentificador().trim()
							.equalsIgnoreCase("CNPJ")
					|| decorador.getIdentificadorTO().getId()
							.getCodigoTipoDocumento().intValue() < 9) {
				inscricao = Utilitarios.formatarCPFouCNPJ(decorador
						.getTextoIdentificacao().trim());

			} else {
				inscricao = decorador.getTextoIdentificacao().trim();
			}
		}
		return inscricao;
	}

	/**
	 * Verifica o tipo de pessoa
	 * 
	 * @param to
	 *            IdentificacaoTODecorator
	 * @return boolean
	 */
	private boolean isPessoaFisica(IdentificacaoTODecorator to) {
		// Person type code 1 is treated as physical person here and in the TipoDocumentoTO
		// overload; the name comparison ignores case but does not trim.
		if(this.getPessoaTO().getTipoPessoaTO().getCodigoTipoPessoa()
						.intValue() == Constants.PESSOA_FISICA
				&& to.getNomeIdentificador().equalsIgnoreCase("CPF")){
			return true;
		}
		return false;
	}
	/**
	 * @return o convenente
	 */
	public ConvenenteTO getConvenente() {
		return convenente;
	}

	/**
	 * @param convenente
	 *            the convenente to set
	 */
	public void setConvenente(ConvenenteTO convenente) {
		this.convenente = convenente;
	}

	/**
	 * Retorna o número da identificação da pessoa
	 * 
	 * @return String - Número CPF ou CNPJ
	 */
	public String getTextoIdentificacaoDaPessoa() {
		return this.getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	/**
	 * Retorna o número de Inscrição
	 * 
	 * @return String
	 */
	public String getNumeroInscricao() {
		return this.getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	/**
	 * @param inscricao
	 *            Recebe um String Alimenta o campo de texto complemento
	 *            identificacaoTO
	 */
	public void setNumeroInscricao(String inscricao) {
		// Writes the complement text, while getNumeroInscricao reads the identification text, so a
		// value set here is not what the getter returns.
		this.getIdentificacaoTO().setTextoComplemento(inscricao);
	}

	/**
	 * Retorna o IdentificacaoTO
	 * 
	 * @return identificacaoTO
	 */
	public IdentificacaoTO getIdentificacaoTO() {

		// Starts from a fresh IdentificacaoTO so callers never get null; with no CPF or CNPJ match
		// the empty object from the factory is returned.
		Set<IdentificacaoTO> colecaoIdentificacaoTO = 
			this.getPessoaTO().getIdentificacaoTOs();

		IdentificacaoTO resultado = this.getTOFactory().novoIdentificacaoTO();
		for (IdentificacaoTO identificacaoTO : colecaoIdentificacaoTO) {
			TipoDocumentoTO tipoDocumentoTO = 
				identificacaoTO.getTipoDocumentoTO();
			if (this.isPessoaFisica(tipoDocumentoTO)
					|| this.isPessoaJuridica(tipoDocumentoTO)) {
				// No break, so when several entries match, the last one iterated wins.
				resultado = identificacaoTO;
			}
		}
		return resultado;
	}

	/**
	 * Retorna uma a PessoaTO vinculada
	 * 
	 * @return PessoaTO
	 */
	public PessoaTO getPessoaTO() {
		return this.getConvenente().getPessoaTO();
	}

	/**
	 * Seta uma PessoaTO para ser vinculada
	 * 
	 * @param pessoaTO
	 */
	public void setPessoaTO(PessoaTO pessoaTO) {
		this.getConvenente().setPessoaTO(pessoaTO);
	}

	/**
	 * Configura se é uma pessoa juridica
	 * 
	 * @param tipoDocumentoTO
	 * 
	 * @return boolean
	 */
	private boolean isPessoaJuridica(TipoDocumentoTO tipoDocumentoTO) {

		// Unlike the decorator overload, this check tolerates a null person, person type or
		// document type and answers false; code 2 with the exact description "CNPJ" means legal
		// person.
		if (this.getPessoaTO() != null
				&& this.getPessoaTO().getTipoPessoaTO() != null
				&& tipoDocumentoTO != null) {
			if (this.getPessoaTO().getTipoPessoaTO()
					.getCodigoTipoPessoa().intValue() == Constants.PESSOA_JURIDICA
					&& tipoDocumentoTO.getTextoDescricao().equals("CNPJ")) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Configura se é uma pessoa fisica
	 * 
	 * @param tipoDocumentoTO
	 * 
	 * @return boolean
	 */
	private boolean isPessoaFisica(TipoDocumentoTO tipoDocumentoTO) {
		if (this.getPessoaTO() != null
				&& this.getPessoaTO().getTipoPessoaTO() != null
				&& tipoDocumentoTO != null) {
			if (this.getPessoaTO().getTipoPessoaTO().getCodigoTipoPessoa()
					.intValue() == Constants.PESSOA_FISICA
					&& tipoDocumentoTO.getTextoDescricao().equals("CPF")) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Devolve a coleção de tipo de documentos
	 * 
	 * @return Coleção de tipos de documentos
	 */
	public Collection<TipoDocumentoTO> getColecaoTipoDocumento() {
		return colecaoTipoDocumento;
	}

	/**
	 * Define a coleção de tipo de documentos
	 * 
	 * @param colecaoTipoDocumento
	 */
	public void setColecaoTipoDocumento(Collection<TipoDocumentoTO> colecaoTipoDocumento) {
		this.colecaoTipoDocumento = colecaoTipoDocumento;
	}

	/**
	 * Retorna o código do tipo de pessoa
	 * 
	 * @return fisica ou juridica
	 */
	public Integer getCodigoTipoPessoa() {
		return this.getTipoPessoaTO().getCodigoTipoPessoa();
	}

	/**
	 * 
	 * @return TipoPessoaTO
	 */
	public TipoPessoaTO getTipoPessoaTO() {
		return this.getPessoaTO().getTipoPessoaTO();
	}

	/**
	 * Retorna se o Documento deve ser excluído.
	 * 
	 * @return Retorna um boolean
	 */
	public boolean isApagarDocumento() {
		return apagarDocumento;
	}

	/**
	 * Recebe um boolean para excluir o Documento.
	 * 
	 * @param apagarDocumento
	 */
	public void setApagarDocumento(boolean apagarDocumento) {
		this.apagarDocumento = apagarDocumento;
	}

	/**
	 * @param carrega
	 *            Caso seja true, então carrega o objeto. Se seja false, apenas
	 *            acessa o objeto que já estava carregado.
	 * 
	 * @return o identificadorProprio
	 */
	public IdentificadorTO getIdentificadorProprio(boolean carrega) {
		// Lazily created so the getter never returns null, even when carrega is false.
		if (this.identificadorProprio == null) {
			this.identificadorProprio = this.getTOFactory().novoIdentificadorTO();
		}
		// With carrega true the cached value is replaced by the first identifier that is neither
		// CPF nor CNPJ; if none exists, the previous or freshly created one stays.
		if (carrega) {
			// Loop que percorre todos os identificadores da pessoa
			Set<IdentificacaoTO> set = this.getPessoaTO().getIdentificacaoTOs();
			for (IdentificacaoTO to : set) {
				// Cria novo decorator da identificacao
				IdentificacaoTODecorator decorador = this.getTOFactory()
						.novoIdentificacaoTODecorator();
				decorador.setIdentificacaoTO(to);
				// Usa o primeiro identificador que não seja CPF nem CNPJ
				if (!this.isPessoaFisica(decorador)
						&& !decorador.getNomeIdentificador().trim()
								.equalsIgnoreCase("CNPJ")
						&& !decorador.getNomeIdentificador().trim()
								.equalsIgnoreCase("CPF")) {
					this.identificadorProprio = to.getIdentificadorTO();
					break;
				}

			}
		}
		return this.identificadorProprio;
	}

	/**
	 * @param identificadorProprio
	 *            the identificadorProprio to set
	 */
	public void setIdentificadorProprio(IdentificadorTO identificadorProprio) {
		this.identificadorProprio = identificadorProprio;
	}

	/**
	 * Created on first access so callers can fill it without a null check.
	 */
	public ServicoTO getServico() {
		if (servico == null) {
			servico  = new ServicoTO();
		}
		return servico;
	}

	public void setServico(ServicoTO servico) {
		this.servico = servico;
	}
}
