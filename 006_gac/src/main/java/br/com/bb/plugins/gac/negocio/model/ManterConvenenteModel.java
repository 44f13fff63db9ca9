/*
 * Coordinates the business operations on a convenente for the current service and hands all
 * persistence to DAOs supplied through the setters, so each DAO must be set before a method that
 * reaches it runs. Lookup and inclusion go straight to ConvenenteDAO, while consultar limits the
 * search to CPF and CNPJ document types. Exclusion is refused while convenios exist; otherwise it
 * removes the service's own identifier link, then deletes either the service association alone or
 * the convenente itself. Editing saves addresses, creates or removes the service-specific
 * identifier, updates the person, and reloads the convenente into the decorator and, when it
 * matches, into the access controller.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificadorDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificadorProprioConvenenteServicoDAO;
import br.com.bb.plugins.gac.integracao.dao.LogradouroDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoTipoDocumentoDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTOId;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;

public class ManterConvenenteModel extends PluginModelAbstrato {

	/**
	 * These DAOs are read only through their getters, so a business method that reaches an unset
	 * DAO fails with a NullPointerException.
	 */
	private ConvenenteDAO convenenteDAO;

	private LogradouroDAO logradouroDAO;

	private PessoaDAO pessoaDAO;

	private IdentificadorDAO identificadorDAO;

	private TipoDocumentoDAO tipoDocumentoDAO;

	private ServicoTipoDocumentoDAO servicoTipoDocumentoDAO;

	private IdentificadorProprioConvenenteServicoDAO identificadorProprioConvenenteServicoDAO;

	private ServicoConvenenteDAO servicoConvenenteDAO;

	public ConvenenteDAO getConvenenteDAO() {
		return convenenteDAO;
	}

	public void setConvenenteDAO(ConvenenteDAO convenenteDAO) {
		this.convenenteDAO = convenenteDAO;
	}

	public boolean isExistePessoa(ConvenenteTO convenenteTO) {
		return this.getConvenenteDAO().isExistePessoa(convenenteTO);
	}

	public ConvenenteTO incluir(ConvenenteTO convenenteTO) {
		return this.getConvenenteDAO().incluir(convenenteTO);
	}

	/**
	 * Returns a single convenente; atualizaConvenenteDaSessao uses this same call to reload the
	 * record after an edit.
	 */
	public ConvenenteTO listar(ConvenenteTO convenenteTO) {
		return this.getConvenenteDAO().listar(convenenteTO);
	}

	/**
	 * When isReferencia rejects the given decorator, a fresh one from the TO factory takes its
	 * place. In both cases the document-type filter is overwritten with the CPF/CNPJ collection
	 * before the DAO query, so any filter the caller set is lost.
	 */
	public PaginadorTO consultar(ConvenenteTODecorator decorator) {
		if (!isReferencia(decorator)) {
			decorator = this.getFabricaDeTO().novoConvenenteTODecorator();
		}

		decorator.setColecaoTipoDocumento(getColecaoDeTipoDocumentoDeCPFeCNPJ());

		return this.getConvenenteDAO().consultarPeloTipoDeDocumento(decorator);
	}

	/**
	 * The convenio check runs first so nothing is deleted when it fails. The service's identifier
	 * link is removed in both branches, and the convenente row is deleted only when no other
	 * service still uses it; otherwise only the link to the current service goes.
	 */
	public void excluir(ConvenenteTO convenente) throws BBException {
		verificaExclusaoConvenente(convenente);

		excluirIdentificadorProprioConvenenteServico(convenente);

		if (existeOutroServicoConvenente(convenente)) {
			excluirAssociacaoServicoConvenente(convenente);
		} else
			this.getConvenenteDAO().excluir(convenente);
	}

	/**
	 * Finds the link between the convenente and the current service's own identifier; a null
	 * result means there is nothing to delete.
	 */
	private void excluirIdentificadorProprioConvenenteServico(ConvenenteTO convenente) throws BBException {
		IdentificadorProprioConvenenteServicoTO identificadorProprioConvenenteServicoTO = UtilIdentificadorProprio
				.getInstancia().consultaIdentificadorProprioConvenenteServicoPor(convenente, this.getServicoAtual());

		if (identificadorProprioConvenenteServicoTO != null) {
			this.getIdentificadorProprioConvenenteServicoDAO().excluir(identificadorProprioConvenenteServicoTO);
		}
	}

	/**
	 * Throws BBException with key MP047 when the convenente has convenios in the current service,
	 * which stops excluir before any deletion.
	 */
	private void verificaExclusaoConvenente(ConvenenteTO convenente) throws BBException {
		if (verificaConveniosConvenente(convenente)) {
			throw new BBException("MP047");
		}
	}

	/**
	 * Builds a key from the document type code and the given service text, saves it through
	 * incluirOuAlterar and returns the DAO's result.
	 */
	private ServicoTipoDocumentoTO insereServicoTipoDocumento(TipoDocumentoTO tipoDocumentoTO, String strServico) {
		ServicoTipoDocumentoTO servicoTipoDoc = this.getFabricaDeTO().novoServicoTipoDocumentoTO();

		ServicoTipoDocumentoTOId servicoTipoDocid = this.getFabricaDeTO().novoServicoTipoDocumentoTOId();
		servicoTipoDoc.setId(servicoTipoDocid);

		servicoTipoDoc.getId().setCodigoTipoDocumento(tipoDocumentoTO.getCodigoTipoDocumento());
		servicoTipoDoc.getId().setTextoIdentificadorServico(strServico);

		return this.getServicoTipoDocumentoDAO().incluirOuAlterar(servicoTipoDoc);
	}

	/**
	 * Deletes the service/document-type row by key alone; the key pairs the document type code
	 * with the current service.
	 */
	private void excluiServicoTipoDocumento(TipoDocumentoTO tipoDocumentoTO) {
		this.getFabricaDeTO().novoServicoTipoDocumentoTO();

		ServicoTipoDocumentoTOId servicoTipoDocid = this.getFabricaDeTO().novoServicoTipoDocumentoTOId();
		servicoTipoDocid.setCodigoTipoDocumento(tipoDocumentoTO.getCodigoTipoDocumento());
		servicoTipoDocid.setTextoIdentificadorServico(this.getServicoAtual());

		this.getServicoTipoDocumentoDAO().excluirPorID(servicoTipoDocid);
	}

	/**
	 * Address changes are saved first and stay saved even when the identifier branch below returns
	 * early.
	 */
	public void editar(ConvenenteTODecorator convenenteTOSelecionado) {

		for (LogradouroTO logradouroTO : convenenteTOSelecionado.getPessoaTO().getLogradouroTOs()) {

			// The CEP is normalised before saving, so the DAO receives it without hyphens.
			String textoCEP = removeMascara(logradouroTO.getTextoCep());
			logradouroTO.setTextoCep(textoCEP);

			// An address owned by another person has its code and owner cleared, so the next block
			// attaches it to this convenente as a new address.
			if ((logradouroTO).getPessoaTO() != null
					&& ((logradouroTO).getPessoaTO().getCodigoPessoa() != convenenteTOSelecionado.getPessoaTO()
							.getCodigoPessoa())) {
				logradouroTO.setCodigoLogradouro(null);
				logradouroTO.setPessoaTO(null);
			}

			// Any address without an owner, including one just detached, gets the convenente's
			// person, logradouro type code 1 and number 0 before it is saved.
			if (logradouroTO.getPessoaTO() == null) {
				logradouroTO.setPessoaTO(convenenteTOSelecionado.getPessoaTO());

				TipoLogradouroTO tipLogradouroTO = new TipoLogradouroTO();
				tipLogradouroTO.setCodigoTipoLogradouro(1);

				logradouroTO.setTipoLogradouroTO(tipLogradouroTO);
				logradouroTO.setNumeroLogradouro(0);
			}

			this.getLogradouroDAO().incluirOuAlterar(logradouroTO);
		}

		// The link for the current service yields the previous identifier, if one exists, for the
		// decisions below.
		IdentificadorProprioConvenenteServicoTO identificadorProprioConvenenteServicoTO = UtilIdentificadorProprio
				.getInstancia().consultaIdentificadorProprioConvenenteServicoPor(
						convenenteTOSelecionado.getConvenente(), this.getServicoAtual());

		IdentificadorTO identificadorAnterior = null;
		if (identificadorProprioConvenenteServicoTO != null)
			identificadorAnterior = identificadorProprioConvenenteServicoTO.getIdentificadorTO();

		IdentificadorTO identificador = convenenteTOSelecionado.getIdentificadorProprio(true);

		// An empty name together with isApagarDocumento means removal. The link that holds the
		// identifier is deleted before the identifier, and then the decorator is reloaded. The
		// early return skips the person update at the end.
		if (identificador.getNomeIdentificador() != null
				&& identificador.getNomeIdentificador().compareTo("") == 0
				&& convenenteTOSelecionado.isApagarDocumento()) {

			convenenteTOSelecionado.getConvenente();
			
			if (isReferencia(identificadorAnterior)) {
				this.getIdentificadorProprioConvenenteServicoDAO().excluir(identificadorProprioConvenenteServicoTO);

				this.getIdentificadorDAO().excluir(identificadorAnterior);

				this.atualizaConvenenteDaSessao(convenenteTOSelecionado);
			}
			return;
		}
		
		// A non-empty name with no previous identifier creates one: the document type is
		// registered for the current service, a new identifier is numbered and stored, and its
		// link to the convenente is saved. An existing identifier is left unchanged.
		if (identificadorAnterior == null && identificador.getNomeIdentificador() != null
				&& identificador.getNomeIdentificador().compareTo("") != 0) {
	
			insereServicoTipoDocumento(this.getTipoDocumentoDAO().listar(UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF),
					this.getServicoAtual());

			IdentificadorTO identificadorTO = salvarIdentificadorTO(identificador);

			// Salva Identificador
			salvaIdentificadorProprioConvenenteServico(identificadorTO, convenenteTOSelecionado);
		}

		// Reached on every path except removal, so person data is saved even when the identifier
		// is untouched.
		this.getPessoaDAO().alterar(convenenteTOSelecionado.getPessoaTO());
		this.atualizaConvenenteDaSessao(convenenteTOSelecionado);
	}

	private void salvaIdentificadorProprioConvenenteServico(IdentificadorTO identificadorTO,
			ConvenenteTODecorator convenenteTODecorator) {

		IdentificadorProprioConvenenteServicoTO identificadorProprioConvenenteServicoTO = preencheIdentificadorProprioConvenenteServicoPor(
				identificadorTO, convenenteTODecorator.getConvenente());

		getIdentificadorProprioConvenenteServicoDAO().incluirOuAlterar(identificadorProprioConvenenteServicoTO);
	}

	/**
	 * The link's key repeats the values of its parts: the convenente code, the identifier's
	 * document type and text, and the current service. The identifier passed in must therefore
	 * already carry its key.
	 */
	private IdentificadorProprioConvenenteServicoTO preencheIdentificadorProprioConvenenteServicoPor(
			IdentificadorTO identificadorTO, ConvenenteTO convenenteTO) {
		IdentificadorProprioConvenenteServicoTO identificadorProprioConvenenteServicoTO = getFabricaDeTO()
				.novoIdentificadorProprioConvenenteServicoTO();

		identificadorProprioConvenenteServicoTO.setConvenenteTO(convenenteTO);
		identificadorProprioConvenenteServicoTO.setIdentificadorTO(identificadorTO);
		identificadorProprioConvenenteServicoTO.setServicoTO(new ServicoTO(this.getServicoAtual()));

		IdentificadorProprioConvenenteServicoTOId id = getFabricaDeTO()
				.novoIdentificadorProprioConvenenteServicoTOId();
		id.setCodigoPessoaConvenente(convenenteTO.getCodigoPessoaConvenente());
		id.setCodigoTipoDocumento(identificadorTO.getId().getCodigoTipoDocumento());
		id.setTextoIdentificador(identificadorTO.getId().getTextoIdentificador());
		id.setTextoIdentificadorServico(this.getServicoAtual());

		identificadorProprioConvenenteServicoTO.setId(id);

		return identificadorProprioConvenenteServicoTO;
	}

	private IdentificadorTO salvarIdentificadorTO(IdentificadorTO identificador) {
		IdentificadorTO ident = this.getFabricaDeTO().novoIdentificadorTO();

		IdentificadorTOId id = new IdentificadorTOId();
		id.setCodigoTipoDocumento(UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF);
		// The DAO's next number is raised to at least 10 and becomes the identifier text. For
		// example, 3 becomes 10 and 15 stays 15. A null result would fail on unboxing.
		Integer proximoNumero = this.getIdentificadorDAO().consultarProximoIdentificador(UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF);
		if (proximoNumero < 10)
			proximoNumero = 10;

		id.setTextoIdentificador((proximoNumero.toString()));

		ident.setId(id);

		String mascara;

		// The first mask character chooses the domain indicator. A leading '#' sets 'N' and turns
		// every '#' into '9'. Otherwise the indicator is 'A' and every '@' becomes '9', so "@@-##"
		// gives "99-##". An empty mask throws StringIndexOutOfBoundsException here.
		if ((identificador.getTextoMascara().toString()).charAt(0) == '#') {
			ident.setIndicadorDominio('N');

			mascara = identificador.getTextoMascara().replace('#', '9');

		} else {
			ident.setIndicadorDominio('A');

			mascara = identificador.getTextoMascara().replace('@', '9');
		}

		ident.setNomeIdentificador(identificador.getNomeIdentificador());

		ident.setNumeroTamanhoIdentificador(identificador.getNumeroTamanhoIdentificador());

		ident.setTextoMascara(mascara);

		// The maximum quantity is the length of the original mask, so "###.###" gives 7, and the
		// minimum is fixed at 1.
		int tamMascara = 0;
		if (identificador.getTextoMascara().length() > 0)
			tamMascara = identificador.getTextoMascara().length();

		ident.setTextoMascaraSaida(mascara);

		ident.setNumeroQuantidadeMinima(1);

		ident.setNumeroQuantidadeMaxima(tamMascara);

		ident.setIndicadorComplemento(identificador.getIndicadorComplemento());

		ident.setTextoMascaraIdentificadora(identificador.getTextoMascaraIdentificadora());

		ident.setTextoIdentificadorInscricaoDebito(identificador.getTextoIdentificadorInscricaoDebito());

		ident.setIndicadorEstadoIdentificador('1');

		ident.setTipoDocumentoTO(getTipoDocumentoDAO().listar(UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF));

		// Salvando novo identificador;
		return getIdentificadorDAO().incluir(ident);
	}

	public IdentificadorProprioConvenenteServicoDAO getIdentificadorProprioConvenenteServicoDAO() {
		return identificadorProprioConvenenteServicoDAO;
	}

	public void setIdentificadorProprioConvenenteServicoDAO(
			IdentificadorProprioConvenenteServicoDAO identificadorProprioConvenenteServicoDAO) {
		this.identificadorProprioConvenenteServicoDAO = identificadorProprioConvenenteServicoDAO;
	}

	/**
	 * Replaces the decorator's convenente with the database copy. When the access controller holds
	 * the same convenente, compared by codigoPessoaConvenente, the controller's copy is replaced
	 * and its service refreshed, so the session sees the edit.
	 */
	private void atualizaConvenenteDaSessao(ConvenenteTODecorator convenenteTOSelecionado) {
		ConvenenteTO convenenteDB = this.getConvenenteDAO().listar(convenenteTOSelecionado.getConvenente());
		convenenteTOSelecionado.setConvenente(convenenteDB);

		if (convenenteDB
				.getCodigoPessoaConvenente()
				.equals(this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().getConvenenteTO()
						.getCodigoPessoaConvenente())) {
			this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().setConvenenteTO(convenenteDB);
			this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso()
					.atualizaServico(this.getServicoAtual());
		}
	}

	/**
	 * Removes every hyphen, so "70000-000" becomes "70000000"; values that UtilString.isVazio
	 * treats as empty are returned unchanged.
	 */
	private String removeMascara(String valor) {

		String resultado = valor;

		if (!UtilString.isVazio(valor)) {
			resultado = UtilString.substituirString(valor, "-", "");
		}

		return resultado;
	}

	private Collection<TipoDocumentoTO> getColecaoDeTipoDocumentoDeCPFeCNPJ() {
		return UtilDominioTipoDocumento.getColecaoDeTipoDocumentoDeCPFeCNPJ();
	}

	public LogradouroDAO getLogradouroDAO() {
		return logradouroDAO;
	}

	public void setLogradouroDAO(LogradouroDAO logradouroDAO) {
		this.logradouroDAO = logradouroDAO;
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public IdentificadorDAO getIdentificadorDAO() {
		return identificadorDAO;
	}

	public void setIdentificadorDAO(IdentificadorDAO identificadorDAO) {
		this.identificadorDAO = identificadorDAO;
	}

	public TipoDocumentoDAO getTipoDocumentoDAO() {
		return tipoDocumentoDAO;
	}

	public void setTipoDocumentoDAO(TipoDocumentoDAO tipoDocumentoDAO) {
		this.tipoDocumentoDAO = tipoDocumentoDAO;
	}

	public ServicoTipoDocumentoDAO getServicoTipoDocumentoDAO() {
		return servicoTipoDocumentoDAO;
	}

	public void setServicoTipoDocumentoDAO(ServicoTipoDocumentoDAO servicoTipoDocumentoDAO) {
		this.servicoTipoDocumentoDAO = servicoTipoDocumentoDAO;
	}

	/**
	 * Overload for the decorator: null yields false, otherwise the check runs on the wrapped
	 * convenente.
	 */
	public boolean verificaConveniosConvenente(ConvenenteTODecorator convenente) {
		boolean resultado = false;

		if (convenente == null)
			return false;

		resultado = verificaConveniosConvenente(convenente.getConvenente());

		return resultado;
	}

	/**
	 * True when the DAO finds convenios for this convenente in the current service; null yields
	 * false, and excluir uses the result to block deletion.
	 */
	public boolean verificaConveniosConvenente(ConvenenteTO convenente) {
		if (convenente == null)
			return false;

		return this.getConvenenteDAO().isExisteConvenio(convenente, this.getServicoAtual());
	}

	/**
	 * The key pairs the convenente with the current service. The DAO's answer decides whether
	 * excluir removes only this association or deletes the convenente.
	 */
	private boolean existeOutroServicoConvenente(ConvenenteTO convenente) {
		ServicoConvenenteTOId servicoConvenenteTOId = this.getFabricaDeTO().novoServicoConvenenteTOId();
		servicoConvenenteTOId.setCodigoPessoaConvenente(convenente.getCodigoPessoaConvenente());
		servicoConvenenteTOId.setTextoIdentificadorServico(this.getServicoAtual());

		return this.getServicoConvenenteDAO().isExisteOutroServicoConvenente(servicoConvenenteTOId);
	}

	/**
	 * Deletes only the convenente's association with the current service and leaves the convenente
	 * row in place.
	 */
	private void excluirAssociacaoServicoConvenente(ConvenenteTO convenente) {
		ServicoConvenenteTOId servicoConvenenteTOId = this.getFabricaDeTO().novoServicoConvenenteTOId();
		servicoConvenenteTOId.setCodigoPessoaConvenente(convenente.getCodigoPessoaConvenente());
		servicoConvenenteTOId.setTextoIdentificadorServico(this.getServicoAtual());
		this.getServicoConvenenteDAO().excluir(servicoConvenenteTOId);
	}

	public void setServicoConvenenteDAO(ServicoConvenenteDAO servicoConvenenteDAO) {
		this.servicoConvenenteDAO = servicoConvenenteDAO;
	}

	public ServicoConvenenteDAO getServicoConvenenteDAO() {
		return servicoConvenenteDAO;
	}

}
