/*
 * Finds pending remittance files in the folder named by the "diretorio.remessa" configuration key.
 * For each file it builds a parser and reads the header fields Convenio, SequencialArq and the
 * first three characters of Debito. It then looks the remittance up through RemessaDAO. A file is
 * kept only when a record is found and its service code matches the name of an installed plugin.
 * The parserArquivo field is shared state that is replaced for each file, and every header getter
 * reads from it, so those getters must run after setParserArquivo in the same iteration.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivo;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivoFactory;
import br.com.bb.plugins.gac.util.parserarquivo.ParserArquivoFactory;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.util.Collection;
import java.util.List;

public class ConsultarRemessaPendenteModel extends PluginModelAbstrato {

	private RemessaDAO remessaDAO;
	private ServicoDAO servicoDAO;
	/**
	 * Parser for the file currently handled by listar. It is overwritten on each loop pass.
	 */
	private IParserArquivo parserArquivo;

	public List<RemessaTODecorator> listar() throws BBException {
		List<RemessaTODecorator> listaRetorno = getColecaoFactory().novoArrayList();

		// File.listFiles returns null when the path is not a readable directory. In that case the
		// guard below fails and the empty list is returned.
		File[] listaArquivoPastaRemessa = this.processaRecuperarRemessa();

		if (isReferencia(listaArquivoPastaRemessa)) {

			for (int i = 0; i < listaArquivoPastaRemessa.length; i++) {

				// This must come first in the loop: criarRemessaTO and
				// isArquivoTipoServicoInstalado read the header from this parser.
				this.setParserArquivo(this.getParserArquivoFactory().novoParserArquivo(
						listaArquivoPastaRemessa[i]));

				RemessaTODecorator remessaTODecorator = this.criarRemessaTO();
				Collection<RemessaTO> listaRemessa = this.consultarRemessa(remessaTODecorator);
				// Only the first match is used; any further results from the DAO are ignored.
				RemessaTO unicaRemessaLista = this.getUnicaRemessaLista(listaRemessa);

				if (isReferencia(unicaRemessaLista) && isArquivoTipoServicoInstalado()) {

					// The service is looked up by the code stored in the found remittance's
					// convênio, not by the code in the file header.
					remessaTODecorator.setServicoTO(this.consultarServico(unicaRemessaLista));
					remessaTODecorator.setRemessaTO(unicaRemessaLista);
					listaRetorno.add(remessaTODecorator);

				}
			}
			return listaRetorno;
		}
		return listaRetorno;

	}

	/**
	 * Compares the three-letter Debito code with every installed plugin name, ignoring case. For
	 * example, Debito "DBT0001" gives "DBT", which matches a plugin named "dbt". The loop does not
	 * stop at the first match.
	 */
	private boolean isArquivoTipoServicoInstalado() throws BBException {

		boolean retorno = false;

		for (Plugin plugin : this.recuperaServicosInstalados()) {
			if (getIdentificadorServico().equalsIgnoreCase(plugin.getNome())) {
				retorno = true;
			}

		}

		return retorno;
	}

	private List<Plugin> recuperaServicosInstalados() {
		return PluginController.getInstance().getPlugins();
	}

	private IParserArquivoFactory getParserArquivoFactory() {
		return ParserArquivoFactory.getInstancia();
	}

	private ServicoTO consultarServico(RemessaTO unicaRemessaLista) {
		return this.getServicoDAO().listar(
				unicaRemessaLista.getConvenioTO().getId().getTextoIdentificadorServico());
	}

	private Collection<RemessaTO> consultarRemessa(RemessaTODecorator remessaTO) {
		return this.getRemessaDAO().consultarPelaRemessaConvenioEServico(remessaTO);
	}

	private RemessaTO getUnicaRemessaLista(Collection<RemessaTO> listaRemessa) {
		return (RemessaTO) UtilColecao.getElementoDoIndice(listaRemessa, 0);
	}

	/**
	 * Builds the DAO search key from the current file's header: convênio number, file sequence
	 * number and service code.
	 */
	private RemessaTODecorator criarRemessaTO() throws BBException {
		RemessaTODecorator to = this.getFabricaDeTO().novoRemessaTODecorator();

		to.setNumeroConvenio(this.getCodigoConvenio());
		to.setNumeroRemessa(this.getCodigoSequencial());
		to.setTextoIdentificadorServico(getIdentificadorServico());

		return to;

	}

	private String getIdentificadorServico() throws BBException {
		// Keeps characters 0 to 3 of the Debito header. For example, "DBT0001" gives "DBT".
		return subString(this.getParserArquivo().getValorDoCabecalhoString("Debito"), 0, 3);
	}

	/**
	 * The header value may arrive as an Integer or a Long. A Long is narrowed with intValue, so 7L
	 * gives 7, while values beyond the int range wrap. Any other type, or null, yields null.
	 */
	private Integer getCodigoSequencial() throws BBException {

		Object obj = this.getParserArquivo().getValorDoCabecalho("SequencialArq");

		Integer retorno = null;

		Long tempLong = null;

		if (obj instanceof Integer) {

			retorno = (Integer) obj;

		} else if (obj instanceof Long) {

			tempLong = (Long) obj;
			retorno = new Integer(tempLong.intValue());

		} else {

			retorno = null;

		}

		return retorno;
	}

	private Integer getCodigoConvenio() throws BBException {
		// The Convenio header is read as text and converted with UtilConversorDeInteger.
		return this.converterParaInteger(this.getParserArquivo().getValorDoCabecalhoString("Convenio"));
	}

	private Integer converterParaInteger(String valor) {
		return UtilConversorDeInteger.converterParaInteger(valor);

	}

	private String subString(String string, int inicio, int fim) {
		return UtilString.substring(string, inicio, fim);
	}

	/**
	 * Resolves the configured folder path, wraps it in a File and lists its entries. The order of
	 * the listed entries is whatever File.listFiles returns.
	 */
	private File[] processaRecuperarRemessa() {
		File[] listaArquivoPastaRemessa;
		UtilArquivoConfiguracao instanciaUtilArquivoConfiguraca = getInstanciaUtilArquivoConfiguraca();

		String diretorioRemessa = this.getDiretorioRemessa(instanciaUtilArquivoConfiguraca);

		File file = this.getPastaRemessa(diretorioRemessa);

		listaArquivoPastaRemessa = file.listFiles();
		return listaArquivoPastaRemessa;
	}

	private File getPastaRemessa(String diretorioRemessa) {
		return new File(diretorioRemessa);
	}

	private String getDiretorioRemessa(UtilArquivoConfiguracao instanciaUtilArquivoConfiguraca) {
		return instanciaUtilArquivoConfiguraca.getValorPropertie("diretorio.remessa");
	}

	private UtilArquivoConfiguracao getInstanciaUtilArquivoConfiguraca() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	public IParserArquivo getParserArquivo() {
		return parserArquivo;
	}

	public void setParserArquivo(IParserArquivo parserArquivo) {
		this.parserArquivo = parserArquivo;
	}

}
