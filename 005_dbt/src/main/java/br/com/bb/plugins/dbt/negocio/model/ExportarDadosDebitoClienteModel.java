/*
 * Builds a fixed-width text export of client registration data and offers the paginated client
 * query for the same screen. exportarDadosCliente fetches the filtered persons through PessoaDAO
 * and wraps each in a ConvenentePessoaTO. montarArquivoExportacao then writes one line per client
 * to a dated file in the target folder, reporting progress after each line. Each line is assembled
 * by geraNovaLinhaArquivo from the layout's fields. getValorCampo picks each field's value by
 * field name, and getCampo fits it to the field width. The DAOs are held as fields set through the
 * public setters, with no defaults here.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.CamposLeiauteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.ComparatorUtil;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.data.UtilData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCPFouCNPJ;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Classe responsavel por conter regras de negocio para exportar os dados
 * cadastrais do cliente.
 * 
 */
public class ExportarDadosDebitoClienteModel extends PluginModelAbstrato {

	private ConvenentePessoaDAO convenentePessoaDAO;
	private CamposLeiauteDAO camposLeiauteDAO;
	/**
	 * Both consultarPorFiltro and exportarDadosCliente call getPessoaDAO() without a null check,
	 * so setPessoaDAO must run before either is used.
	 */
	private PessoaDAO pessoaDAO;

	/**
	 * Este metodo realiza a consulta dos clientes para exportacao por meio de
	 * um filtro
	 * 
	 * @param decorator
	 */
	public PaginadorTO consultarPorFiltro(ConvenentePessoaTODecorator decorator) {
		// The paginator comes straight from the DAO with no further processing here.
		return getPessoaDAO().consultarClientesPaginador(decorator);
	}

	/**
	 * Este metodo faz a exportacao dos dados cadastrais do cliente para um
	 * arquivo.
	 * 
	 * @param convenentePessoaTODecorator
	 * @throws BBException
	 */
	public boolean exportarDadosCliente(
			ConvenentePessoaTODecorator convenentePessoaTODecorator,
			LeiauteTO leiauteTO, String pastaDestinoExportacao)
			throws BBException {
		File destinodir = new File(pastaDestinoExportacao);
		// When the path is not an existing directory, the method returns false without querying or
		// writing anything, so the destination folder must already exist.
		if (destinodir.isDirectory()) {
			// the clients listed on the screen: the list's query (consultarPorFiltro) with the same filter, all pages
			Collection<ConvenentePessoaTO> colecaoDadosClientes = new ArrayList<ConvenentePessoaTO>();
			for (PessoaTO pessoaTO : getPessoaDAO().consultarClientesPessoaTO(convenentePessoaTODecorator)) {
				// The wrapper carries only the person, which is enough because
				// geraNovaLinhaArquivo and getValorCampo read every value through getPessoaTO().
				ConvenentePessoaTO convenentePessoaTO = getFabricaDeTO().novoConvenentePessoaTO();
				convenentePessoaTO.setPessoaTO(pessoaTO);
				colecaoDadosClientes.add(convenentePessoaTO);
			}

			try {
				// Both I/O failures end as a BBException with the key "erro.de.sistema"; true is
				// returned only after the whole file has been written, flushed and closed.
				montarArquivoExportacao(convenentePessoaTODecorator,
						colecaoDadosClientes, leiauteTO, pastaDestinoExportacao);
				return true;
			} catch (FileNotFoundException e) {
				throw new BBException("erro.de.sistema");
			} catch (IOException e) {
				throw new BBException("erro.de.sistema");
			}

		}
		return false;
	}

	/**
	 * Recupera os campos do leiaute conforme a configuracao no banco de dados.
	 * 
	 * @param tipoLeiauteTO
	 * @return Collection<CamposLeiauteTO>
	 */
	private Collection<CamposLeiauteTO> recuperaCamposLeiaute(
			TipoLeiauteTO tipoLeiauteTO) {
		tipoLeiauteTO.getServicoTO().setTextoIdentificadorServico("DBT");
		tipoLeiauteTO.setTextoTipoOperacao("EXP");
		return getCamposLeiauteDAO().consultarPorTipoDeLeiaute(tipoLeiauteTO);
	}

	private void montarArquivoExportacao(
			ConvenentePessoaTODecorator convenentePessoaTODecorator,
			Collection<ConvenentePessoaTO> colecaoDadosClientes,
			LeiauteTO leiauteTO, String pastaDestinoExportacao)
			throws FileNotFoundException, IOException {
		// The fields come from the LeiauteTO passed in, not from a query here, so the caller must
		// supply a layout with its fields already loaded.
		Collection<CamposLeiauteTO> colecaoCamposLeiauteTO = leiauteTO
				.getCamposLeiauteTOs();
		// The counter starts at 1 so the last record reports 100; with 3 records the notifier
		// receives 33, 66 and 100. With no records the loop never runs, so no division happens and
		// an empty file is left behind.
		int registroAtual = 1;
		int totalRegistros = colecaoDadosClientes.size();
		criaPastasSeNecessario(pastaDestinoExportacao);
		// Opening the FileOutputStream truncates any file already at that path.
		BufferedWriter bufferedWriter = getBufferedWriter(pastaDestinoExportacao);

		for (ConvenentePessoaTO convenentePessoaTO : colecaoDadosClientes) {
			bufferedWriter.write(geraNovaLinhaArquivo(convenentePessoaTO,
					colecaoCamposLeiauteTO));
			// newLine() writes the platform's line separator, so the line endings depend on the
			// operating system running the export.
			bufferedWriter.newLine();
			atualizaPorcentagem(convenentePessoaTODecorator
					.getNotificaExportacao(), totalRegistros, registroAtual);
			registroAtual++;
		}
		bufferedWriter.flush();
		bufferedWriter.close();
	}

	private BufferedWriter getBufferedWriter(String pastaDestinoExportacao)
			throws FileNotFoundException {
		// With no charset given, OutputStreamWriter encodes with the JVM's default charset, so the
		// bytes written for accented names depend on that setting.
		return new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(
						getPathArquivoExportacao(pastaDestinoExportacao))));
	}

	private String geraNovaLinhaArquivo(ConvenentePessoaTO convenentePessoaTO,
			Collection<CamposLeiauteTO> camposLeiaute) {
		StringBuffer novaLinha = new StringBuffer();
		// getValorCampo reads the person through this decorator, so it must wrap the current
		// record before the field loop.
		ConvenentePessoaTODecorator decorator = getFabricaDeTO()
				.novoConvenentePessoaTODecorator();
		decorator.setConvenentePessoaTO(convenentePessoaTO);
		// Fields are written by start position, with no separator, so each field's position
		// depends only on the widths of the fields before it; a layout just saved holds them in no order.
		List<CamposLeiauteTO> campos = new ArrayList<CamposLeiauteTO>(camposLeiaute);
		// The sort runs on a copy, leaving the layout's own collection in its stored order.
		Collections.sort(campos, ComparatorUtil.getComparator(new String[] { "numeroPosicaoInicio" }, ComparatorUtil.ORDEM_ASCENDENTE));
		for (CamposLeiauteTO camposLeiauteTO : campos) {
			int tamanhoCampo = camposLeiauteTO.getNumeroTamanhoCampo();
			String nomeCampo = camposLeiauteTO.getTextoNomeCampo();
			String valorCampo = getValorCampo(nomeCampo, decorator,
					tamanhoCampo);
			// getCampo returns exactly tamanhoCampo characters, so each line's length equals the
			// sum of the field widths.
			novaLinha.append(getCampo(tamanhoCampo, valorCampo));
		}
		return novaLinha.toString();
	}

	/**
	 * Field names are matched case-insensitively. An unknown name, or a known one whose branch
	 * finds no data, ends at the final return of "", which getCampo turns into blanks. Getters
	 * that return null are blanked in getCampo as well.
	 */
	private String getValorCampo(String nomeCampo,
			ConvenentePessoaTODecorator decorator, int tamanhoCampo) {
		PessoaTO pessoaTO = decorator.getPessoaTO();
		if (nomeCampo.equalsIgnoreCase("TX_NM")) {
			return pessoaTO.getTextoNome();
		} else if (nomeCampo.equalsIgnoreCase("CD_TIP_DOC")) {
			return retornaCodigoTipoPessoaAsString(pessoaTO);
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC")) {
			return retornaCPFCNPJ(pessoaTO);
		} else if (nomeCampo.equalsIgnoreCase("TX_LGR")) {
			// Every address field reads the same address from getLogradouroPessoaTO; a person with
			// no address gets an empty TO from the factory instead of null.
			return getLogradouroPessoaTO(pessoaTO).getTextoLogradouro();
		} else if (nomeCampo.equalsIgnoreCase("TX_BAI")) {
			return getLogradouroPessoaTO(pessoaTO).getTextoBairro();
		} else if (nomeCampo.equalsIgnoreCase("TX_CID")) {
			return getLogradouroPessoaTO(pessoaTO).getTextoCidade();
		} else if (nomeCampo.equalsIgnoreCase("TX_SG_UF_END")) {
			UnidadeFederativaBrasilTO unidadeFederativaBrasilTO = getLogradouroPessoaTO(
					pessoaTO).getUnidadeFederativaBrasilTO();
			if (isReferencia(unidadeFederativaBrasilTO)) {
				return unidadeFederativaBrasilTO.getTextoSiglaUf();
			}
		} else if (nomeCampo.equalsIgnoreCase("CD_NCLD")) {
			// A person who is not a ComplementoPessoaFisicaTO gets zeros across the whole width,
			// e.g. "000" for width 3. A physical person without a nationality falls through to ""
			// and is written as spaces instead.
			if (!(pessoaTO instanceof ComplementoPessoaFisicaTO)) {
				return retornaNumeroComZerosEsquerda(null, tamanhoCampo);
			} else {
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO) pessoaTO;
				NacionalidadeTO nacionalidadeTO = complementoPessoaFisicaTO
						.getNacionalidadeTO();
				if (isReferencia(nacionalidadeTO)) {
					return retornaNumeroComZerosEsquerda(nacionalidadeTO
							.getCodigoNacionalidade(), tamanhoCampo);
				}
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_NTLD")) {
			if (pessoaTO instanceof ComplementoPessoaFisicaTO) {
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO) pessoaTO;
				return complementoPessoaFisicaTO.getTextoNaturalidade();
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_SG_UF_NASC")) {
			if (pessoaTO instanceof ComplementoPessoaFisicaTO) {
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO) pessoaTO;
				UnidadeFederativaBrasilTO uf = complementoPessoaFisicaTO
						.getUnidadeFederativaBrasilTO();
				if (isReferencia(uf)) {
					return uf.getTextoSiglaUf();
				}
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC_CEI")) {
			// The document fields all go through retornaValorTipoDocumento, yielding "" when the
			// person has no identification of that type.
			return retornaValorTipoDocumento(pessoaTO.getIdentificacaoTOs(),
					UtilDominioTipoDocumento.CEI_PJ);
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC_NR_BENEF")) {
			return retornaValorTipoDocumento(pessoaTO.getIdentificacaoTOs(),
					UtilDominioTipoDocumento.NUMERO_BENEFICIO_PF);
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC_REF")) {
			return retornaValorTipoDocumento(pessoaTO.getIdentificacaoTOs(),
					UtilDominioTipoDocumento.REFERENCIA_PJ);
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC_PISPASEP")) {
			return retornaValorTipoDocumento(pessoaTO.getIdentificacaoTOs(),
					UtilDominioTipoDocumento.PASEP_PF);
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC_NIT")) {
			return retornaValorTipoDocumento(pessoaTO.getIdentificacaoTOs(),
					UtilDominioTipoDocumento.NIT_PF);
		} else if (nomeCampo.equalsIgnoreCase("CD_TIP_LGR")) {
			TipoLogradouroTO tipoLogradouroTO = getLogradouroPessoaTO(pessoaTO)
					.getTipoLogradouroTO();
			// The street type code is written with toString and no zero padding, so getCampo
			// left-aligns it and fills with spaces, unlike CD_NCLD.
			if (isReferencia(tipoLogradouroTO)) {
				Integer codigoTipoLogradouro = tipoLogradouroTO
						.getCodigoTipoLogradouro();
				if (isReferencia(codigoTipoLogradouro)) {
					return codigoTipoLogradouro.toString();
				}
			}
		}
		return "";
	}

	/**
	 * Este metodo retorna o logradouro da pessoa conforme a referencia. Caso
	 * nao contenha nenhum logradouro ele ira retornar em um objeto vazio.
	 * 
	 * @param pessoaTO
	 * @return LogradouroTO
	 */
	private LogradouroTO getLogradouroPessoaTO(PessoaTO pessoaTO) {
		LogradouroTO retorno = getFabricaDeTO().novoLogradouroTO();
		// The first element in the collection's iteration order is used; any further addresses are
		// ignored.
		if (!UtilColecao.isVazio(pessoaTO.getLogradouroTOs())) {
			retorno = pessoaTO.getLogradouroTOs().iterator().next();
		}
		return retorno;
	}

	private String retornaCPFCNPJ(PessoaTO pessoaTO) {
		Set<IdentificacaoTO> colecaoIdentificacao = pessoaTO
				.getIdentificacaoTOs();
		Integer tipoDocumento = UtilDominioTipoDocumento.CPF_PF;
		// CPF is the default document type; only a ComplementoPessoaJuridicaTO switches to CNPJ.
		if (pessoaTO instanceof ComplementoPessoaJuridicaTO) {
			tipoDocumento = UtilDominioTipoDocumento.CNPJ_PJ;
		}
		return retornaValorTipoDocumento(colecaoIdentificacao, tipoDocumento);
	}

	private String retornaValorTipoDocumento(
			Set<IdentificacaoTO> colecaoIdentificacao, Integer tipoDocumento) {
		String valor = "";
		// The loop does not stop at the first hit, so with several identifications of the same
		// type the last one iterated wins. An empty set, or no match, leaves "".
		for (IdentificacaoTO identificacaoTO : colecaoIdentificacao) {
			if (tipoDocumento.equals(identificacaoTO.getTipoDocumentoTO()
					.getCodigoTipoDocumento())) {
				valor = identificacaoTO.getTextoIdentificacao();
			}
		}
		return valor;
	}

	private String retornaCodigoTipoPessoaAsString(PessoaTO pessoaTO) {
		Integer codigoTipoPessoa = pessoaTO.getTipoPessoaTO()
				.getCodigoTipoPessoa();
		// A null person type code is exported as "0".
		if (isReferencia(codigoTipoPessoa)) {
			return codigoTipoPessoa.toString();
		}
		return "0";
	}

	// Ajusta o valor ao tamanho do campo: trunca se maior, completa com espacos se menor.
	private StringBuffer getCampo(int tamanhoCampo, String valorCampo) {
		// A null value becomes "" so the padding loop below can take its length.
		if (valorCampo == null) {
			valorCampo = "";
		}
		StringBuffer temporaria = novaStringBuffer(tamanhoCampo, valorCampo);
		// For width 5 and "AB" the loop appends 3 spaces, giving "AB   ". A longer value makes the
		// bound negative, so nothing is appended.
		for (int i = 0; i < (tamanhoCampo - valorCampo.length()); i++) {
			temporaria.append(" ");
		}
		return temporaria;
	}

	private StringBuffer novaStringBuffer(int tamanhoCampo, String valorCampo) {
		StringBuffer temporaria = new StringBuffer(tamanhoCampo);
		// A fresh StringBuffer built with this size has capacity tamanhoCampo, so the check
		// compares the value against the field width. For width 5, "ABCDEFG" becomes "ABCDE".
		if (valorCampo.length() > temporaria.capacity()) {
			return temporaria.append(valorCampo
					.substring(0, tamanhoCampo));
		}
		return temporaria.append(valorCampo);
	}

	private String getPathArquivoExportacao(String pastaDestinoExportacao) {
		// The date comes from the data factory, so the day in the file name follows whatever that
		// factory returns.
		Date data = getDataFactory().novoDate();
		// The file name is fixed per day as Cadastro_GAC.DDMMYYYY.txt, for example
		// Cadastro_GAC.05032024.txt, so a second export on the same day overwrites the first.
		return new StringBuilder(String.valueOf(pastaDestinoExportacao))
				.append(File.separator).append("Cadastro_GAC.").append(getDia(data)).append(
						getMes(data)).append(UtilData.getAno(data)).append(
						".txt").toString();
	}

	private String getDia(Date data) {
		// Single-digit days get a leading zero, e.g. 5 becomes "05" while 12 stays "12", keeping
		// the day two characters wide in the file name.
		if (UtilData.getDia(data) < 10) {
			return new StringBuilder("0").append(UtilData.getDia(data))
					.toString();
		} else {
			return Integer.toString(UtilData.getDia(data));
		}
	}

	private String getMes(Date data) {
		// Months below 10 are padded the same way, e.g. 3 becomes "03", so the month is always two
		// characters.
		if (UtilData.getMes(data) < 10) {
			return new StringBuilder("0").append(UtilData.getMes(data))
					.toString();
		} else {
			return Integer.toString(UtilData.getMes(data));
		}
	}

	@SuppressWarnings("unused")
	private ConvenentePessoaTODecorator novoConvenentePessoaTODecorator(
			ConvenentePessoaTO convenentePessoaTO) {
		ConvenentePessoaTODecorator decorator = getFabricaDeTO()
				.novoConvenentePessoaTODecorator(convenentePessoaTO);
		Collection<IdentificacaoTO> colecaoIdentificaoTO = convenentePessoaTO
				.getPessoaTO().getIdentificacaoTOs();
		IdentificacaoTO cpfCnpjIdentificacaoTO = null;
		for (IdentificacaoTO identificacaoTO : colecaoIdentificaoTO) {
			if (identificacaoTO.getTipoDocumentoTO() != null) {
				Integer codigoTipoDocumento = identificacaoTO
						.getTipoDocumentoTO().getCodigoTipoDocumento();
				if (UtilDominioTipoDocumento.CPF_PF
						.equals(codigoTipoDocumento)
						|| UtilDominioTipoDocumento.CNPJ_PJ
								.equals(codigoTipoDocumento)) {
					cpfCnpjIdentificacaoTO = identificacaoTO;
					String cpfCnpj = UtilString
							.trim(cpfCnpjIdentificacaoTO.getTextoIdentificacao());
					cpfCnpjIdentificacaoTO
							.setTextoIdentificacao(UtilFormatadorDeCPFouCNPJ
									.formatar(cpfCnpj));
				}
			}
		}
		decorator.setIdentificacaoTO(cpfCnpjIdentificacaoTO);
		return decorator;
	}

	/**
	 * @return the convenentePessoaDAO
	 */
	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}

	/**
	 * @param convenentePessoaDAO
	 *            the convenentePessoaDAO to set
	 */
	public void setConvenentePessoaDAO(
			ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	/**
	 * @return the camposLeiauteDAO
	 */
	public CamposLeiauteDAO getCamposLeiauteDAO() {
		return camposLeiauteDAO;
	}

	/**
	 * @param camposLeiauteDAO
	 *            the camposLeiauteDAO to set
	 */
	public void setCamposLeiauteDAO(
			CamposLeiauteDAO camposLeiauteDAO) {
		this.camposLeiauteDAO = camposLeiauteDAO;
	}

	private void atualizaPorcentagem(
			UtilNotificador notificaExportacao,
			int totalCadastros, int numeroCadastroAtual) {
		// Integer division truncates, so record 2 of 3 reports 66. totalCadastros cannot be zero
		// here because the caller's loop only runs when there are records.
		int porcentagem = (numeroCadastroAtual * 100) / totalCadastros;
		notificaExportacao.notifyObservers(porcentagem);
	}
	
	private File criaPastasSeNecessario(String pathPasta) {
		File pasta = new File(pathPasta);
		// mkdirs also creates any missing parent folders; an existing path is left as it is.
		if (!pasta.exists()) {
			pasta.mkdirs();
		}
		return pasta;
	}
	
	private String retornaNumeroComZerosEsquerda(Integer numero, int tamanhoCampo) {
		// A null number is written as zero. The pattern becomes "%0Nd", so width 4 and 76 give
		// "0076". A number longer than the width is not cut here; getCampo later keeps its
		// leftmost characters, so 123 in width 2 becomes "12".
		if (!isReferencia(numero)) {
			numero = new Integer(0);
		}
		return String.format(new StringBuilder("%0").append(tamanhoCampo).append("d").toString(), numero);
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}
	
	

}
