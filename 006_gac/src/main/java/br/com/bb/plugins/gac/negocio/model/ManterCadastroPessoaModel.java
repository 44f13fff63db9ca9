package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContatoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificacaoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Gerencia a Entidade Pessoa.
 * 
 */
public class ManterCadastroPessoaModel extends PluginModelAbstrato {

	private PessoaDAO pessoaDAO;
	private ConvenentePessoaDAO convenentePessoaDAO;
	private ManterIdentificacaoModel manterIdentificacaoModel;
	private ManterLogradouroModel manterLogradouroModel;
	private ManterContatoModel manterContatoModel;
	private ConvenioDebitoDAO convenioDebitoDAO;

	public ManterIdentificacaoModel getManterIdentificacaoModel() {
		return this.manterIdentificacaoModel;
	}

	public void setManterIdentificacaoModel(
			final ManterIdentificacaoModel manterIdentificacaoModel) {
		this.manterIdentificacaoModel = manterIdentificacaoModel;
	}

	public PessoaDAO getPessoaDAO() {
		return this.pessoaDAO;
	}

	public void setPessoaDAO(final PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return this.convenentePessoaDAO;
	}

	public void setConvenentePessoaDAO(
			final ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	/**
	 * Efetua a consulta de Pessoa.
	 * 
	 * @param pessoaTODecorator
	 *            O to decorator de pessoa com critérios validos
	 * @return paginador com as pessoas de acordo com o critério de busca
	 * @throws BBException
	 *             caso algum problema ocorra na consulta da pessoa
	 */
	public PaginadorTO consultar(final PessoaTODecorator pessoaTODecorator)
			throws BBException {
		// Paging and filtering are left entirely to the DAO. The decorator's criteria are passed
		// through unchanged.
		return this.getPessoaDAO()
				.consultarPaginadorSimples(pessoaTODecorator);
	}

	/**
	 * Consulta pessoas por nome.
	 * 
	 * @param pessoaTODecorator
	 *            to decorator de pessoa
	 * @return Collection de pessoa
	 */
	public Collection<PessoaTO> consultarPorNome(
			final PessoaTODecorator pessoaTODecorator) {
		return this.getPessoaDAO().consultarPorNome(pessoaTODecorator);
	}

	/**
	 * Exclui os logradouros da pessoa passada como argumento.
	 * 
	 * @param complementoPessoaFisicaTO
	 *            pessoa dona dos logradouros.
	 */
	protected void excluirLogradouroTO(
			final PessoaTO complementoPessoaFisicaTO) {
		this.getManterLogradouroModel().excluirLogradouroTODaPessoa(
				complementoPessoaFisicaTO);
	}

	/**
	 * Exclui os contatos da pessoa passada como argumento.
	 * 
	 * @param pessoaTO
	 *            pessoa dona dos contatos.
	 */
	protected void excluirContatoTO(final PessoaTO pessoaTO) {
		this.getManterContatoModel().excluirContatoTODaPessoa(pessoaTO);
	}

	/**
	 * Exclui as identificações da pessoa passada como argumento.
	 * 
	 * @param pessoaTO
	 *            pessoa dona das identificações.
	 */
	protected void excluirIdentificacaoTO(final PessoaTO pessoaTO) {
		this.getManterIdentificacaoModel()
				.excluirIdentificacaoTODaPessoa(pessoaTO);
	}

	/**
	 * Atribui a coleção de IdentificacaoTO de dentro do PessoaTO o PessoaTO.
	 * 
	 * @param pessoaFisica
	 *            de onde se retorna a coleção de identificacaoTO, e para onde
	 *            a pessoaTO será atribuida a cada elemento dessa coleção.
	 */
	protected void atribuiPessoaTONaColecaoIdentificacaoTO(
			final PessoaTO pessoaFisica) {

		// The identification set must not be null, or the loop throws NullPointerException. Each
		// identification is pointed back at the same person instance that holds it.
		final Set<IdentificacaoTO> identificacoesTO = pessoaFisica
				.getIdentificacaoTOs();

		for (final IdentificacaoTO identificacaoTO : identificacoesTO) {
			identificacaoTO.setPessoaTO(pessoaFisica);
		}
	}

	/**
	 * Cria um novo IdentificacaoTODecorator.
	 * 
	 * @param identificacaoTO
	 *            este identificacaoTO.
	 * @return o IdentificacaoTODecorator.
	 */
	protected IdentificacaoTODecorator novoIdentificacaoTODecorator(
			final IdentificacaoTO identificacaoTO) {
		return this.getFabricaDeTO().novoIdentificacaoTODecorator(
				identificacaoTO);
	}

	/**
	 * Atribui a coleção de ContatoTO de dentro do PessoaTO o PessoaTO.
	 * 
	 * @param pessoaTO
	 *            dono da coleção de contatoTO.
	 */
	protected void atribuiPessoaTONaColecaoContatoTO(final PessoaTO pessoaTO) {

		final Set<ContatoTO> contatosTO = pessoaTO.getContatoTOs();

		for (final ContatoTO contatoTO : contatosTO) {
			contatoTO.setPessoaTO(pessoaTO);
		}
	}

	/**
	 * Cria um novo ContatoTODecorator.
	 * 
	 * @param contatoTO
	 *            de onde será criado o decorator.
	 * @return o ContatoTODecorator novo.
	 */
	protected ContatoTODecorator novoContatoTODecorator(
			final ContatoTO contatoTO) {
		return this.getFabricaDeTO().novoContatoTODecorator(contatoTO);
	}

	/**
	 * Atribui a coleção de LogradouroTO de dentro do PessoaTO o PessoaTO.
	 * 
	 * @param pessoaTO
	 *            dono da coleção de LogradouroTO.
	 */
	protected void atribuiPessoaTONaColecaoLogradouroTO(
			final PessoaTO pessoaTO) {

		final Set<LogradouroTO> logradourosTO = pessoaTO.getLogradouroTOs();

		// Every address gets three things: its owner set, its number overwritten, and its postal
		// code reduced to digits.
		for (final LogradouroTO logradouroTO : logradourosTO) {
			logradouroTO.setPessoaTO(pessoaTO);
			// Any street number typed in is discarded here, so every address leaves this method
			// with number 0.
			logradouroTO.setNumeroLogradouro(0);

			// Formatted postal codes are stored as digits only. For example, "70.040-912" becomes
			// "70040912".
			logradouroTO.setTextoCep(removeMascara(logradouroTO.getTextoCep()));
		}
	}

	/**
	 * Remove a mascará (caracteres não numéricos) de uma string.
	 * 
	 * @param texto
	 *            String para onde a máscará será retirada.
	 * @return a string sem a mascara.
	 */
	private String removeMascara(final String texto) {

		// When UtilString.isVazio reports the text as empty, it is returned unchanged rather than
		// passed to the regex.
		String resultado = texto;

		if (!UtilString.isVazio(texto)) {
			// Each run of non-digit characters is replaced by nothing. For example, "(61)
			// 3333-4444" becomes "6133334444".
			resultado = UtilString.substituirString(texto, "[^0-9]*", "");
		}

		return resultado;
	}

	/**
	 * Atribui a pessoaTO o tipoPessoa.
	 * 
	 * @param pessoaTO
	 *            a pessoaTO
	 * @param codigoTipoPessoa
	 *            o tipoPessoa.
	 */
	protected void atribuiTipoPessoa(final PessoaTO pessoaTO,
			final Integer codigoTipoPessoa) {
		// A new TipoPessoaTO replaces any existing one. It carries only the code, so other fields
		// of a previous type object are not kept.
		pessoaTO.setTipoPessoaTO(new TipoPessoaTO());
		pessoaTO.getTipoPessoaTO().setCodigoTipoPessoa(codigoTipoPessoa);
	}

	/**
	 * Atribui a data da última operação a pessoaTO.
	 * 
	 * @param pessoaTO
	 *            a pessoaTO.
	 */
	protected void atribuiDataDaUltimaOperacao(final PessoaTO pessoaTO) {
		// The timestamp is the current server time at the moment of the call, not a value taken
		// from the form.
		pessoaTO.setDataUltimaOperacao(new Date());
	}

	/**
	 * Verifica se o cadastro de pessoa do cliente passado como parâmetro já está cadastrado.
	 * 
	 * @param pessoaTO
	 *            o pessoaTO recebido do form.
	 * @return valor booleano, true caso já cadastrado false para o caso
	 *         contrário.
	 * @throws BBException
	 */
	protected boolean verificaSeExistePessoaCadastrada(
			final PessoaTO pessoaTO) throws BBException {
		final Collection<IdentificacaoTO> colecao = pessoaTO
				.getIdentificacaoTOs();

		// A null or empty collection returns false without any query.
		if (colecao != null && !UtilColecao.isVazio(colecao)) {
			for (final IdentificacaoTO identificacaoTO : colecao) {

				// The method stops at the first identification whose text already exists. Which
				// one is found first depends on the set's iteration order.
				if (this.getManterIdentificacaoModel().isExisteTextoIdentificacao(
						identificacaoTO)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * @return the manterLogradouroModel
	 */
	public ManterLogradouroModel getManterLogradouroModel() {
		return this.manterLogradouroModel;
	}

	/**
	 * @param param
	 *            the manterLogradouroModel to set
	 */
	public void setManterLogradouroModel(
			final ManterLogradouroModel param) {
		this.manterLogradouroModel = param;
	}

	/**
	 * @return the manterContatoModel
	 */
	public ManterContatoModel getManterContatoModel() {
		return this.manterContatoModel;
	}

	/**
	 * @param param
	 *            the manterContatoModel to set
	 */
	public void setManterContatoModel(final ManterContatoModel param) {
		this.manterContatoModel = param;
	}
	
	/**
	 * Consulta a duplicidade de cadastro para o(s) cliente(s), de acordo com o tipo de identificação.
	 * @param identificacaoTO identificação: cpf/cnpj/id estrangeiro.
	 * @param convenenteTO convenente.
	 * @param servicoTO serviço.
	 * @return a pessoa já cadastrada com a identificação, ou null caso não exista.
	 * @throws BBException caso algum problema ocorra na consulta
	 */
	public PessoaTO consultarCadastroDuplicado(final IdentificacaoTO identificacaoTO, final ConvenenteTO convenenteTO, final ServicoTO servicoTO) throws BBException {
		// The returned value depends only on this lookup by identification. The convenente and
		// servico arguments are used only in the following query, which runs only when a person
		// was found.
		PessoaTO pessoaTO = this.getPessoaDAO().consultarPorIndentificacao(identificacaoTO);
		
		ConvenentePessoaTO pessoaSistema = null;
		if(pessoaTO != null){
			pessoaSistema = this.getConvenentePessoaDAO().consultar(identificacaoTO, convenenteTO, servicoTO);
		}
		
		return pessoaTO;
	}
	
	/**
	 * Consulta pessoas no intervalo de data e nome informados.
	 * 
	 * @param pessoaTODecorator
	 * 				critérios de nome e data da consulta.
	 * @return coleção de pessoas de acordo com o critério de busca.
	 */
	public Collection<PessoaTO> consultarColecaoPorIntervaloNomeData(final PessoaTODecorator pessoaTODecorator) {
		return this.getPessoaDAO().consultarColecaoPorIntervaloNomeData(pessoaTODecorator);
	}
	
	
	/**
	 * Consulta pessoa por código.
	 * 
	 * @param pessoaTO
	 * 				pessoa com sua chave preenchida
	 * @return o pessoaTO
	 */
	public PessoaTO consultarPorCodigo(final PessoaTO pessoaTO) {
		// The argument must be non-null. Only its code is used as the key.
		return this.getPessoaDAO().listar(pessoaTO.getCodigoPessoa());
	}
	
	
	/**
	 * Exlui uma pessoa.
	 * 
	 * @param pessoaTO
	 * 				pessoa com sua chave preenchida.
	 * @throws BBException
	 * 				exceção MP019
	 */
	public void excluir(final PessoaTO pessoaTO) throws BBException {
		// There are two separate link checks, and both raise MP019. The person is deleted only
		// when neither finds any row.
		if(this.existeVinculoDaPessoaEmAlgumNegocio(pessoaTO)){
			throw new BBException("MP019");
		}
		// This check is skipped when the first one has already thrown.
		if ((this.getConvenentePessoaDAO().consultarColecaoPorConvenente(pessoaTO.getCodigoPessoa())).size() > 0) {
			throw new BBException("MP019");
		}
		this.getPessoaDAO().excluir(pessoaTO);
	}
	
	/**
	 * Consulta se a pessoa já possui vinculo com algum convenente.
	 * 
	 * @param pessoaTO
	 * 				uma pessoaTO.
	 * @return valor booleano, true se existe vinculo da pessoa com algum convenente caso contrário
	 *         false.
	 */
	public boolean existeVinculoDaPessoaEmAlgumNegocio(final PessoaTO pessoaTO) {
		
		// True as soon as at least one convenente link exists for the person's code. The
		// collection must not be null.
		if ((this.getConvenentePessoaDAO().consultarPorCodigoPessoaRetornandoColecao(pessoaTO.getCodigoPessoa())).size() > 0) {
			return true;
		}
		return false;
	}

	
	/**
	 * Consulta pessoas pelos critérios informados no decorator.
	 * 
	 * @param pessoaTODecorator
	 * 				critérios da consulta.
	 * @return coleção de pessoas de acordo com o critério de busca.
	 */
	public Collection<PessoaTO> consultarPor(final PessoaTODecorator pessoaTODecorator) {
		return this.getPessoaDAO().consultarPor(pessoaTODecorator);
	}
	
	/**
	 * Consulta pessoas pelos códigos passados como parâmetro.
	 * 
	 * @param listaCodigoPessoa
	 * 			a lista de códigos.
	 * @return a lista de pessoas.
	 */
	public Collection<PessoaTO> consultarPor(final List<Integer> listaCodigoPessoa){
		return this.getPessoaDAO().consultarPor(listaCodigoPessoa);
	}

	/**
	 * @return the convenioDebitoDAO
	 */
	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	/**
	 * @param convenioDebitoDAO the convenioDebitoDAO to set
	 */
	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}
}
