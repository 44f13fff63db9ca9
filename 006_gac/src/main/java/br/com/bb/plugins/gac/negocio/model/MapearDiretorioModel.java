/*
 * Saves and reads the application's working directories as keys in the configuration kept by the
 * UtilArquivoConfiguracao singleton. mapear stores the given decorator in a field, normalizes each
 * path (creating missing folders and turning paths absolute), then writes every key and saves
 * once. validaSeExisteDiretorios reads that same field, so mapear or setDiretoriosTO must run
 * first. recuperarDiretorios builds a decorator from the saved keys, and restaurarDiretorios
 * builds one from the separate "padrao" keys. The two remessa and retorno "padrao" flags are
 * stored as "1" or "0".
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.constante.Excecao;

import java.io.File;

import org.apache.commons.lang.BooleanUtils;

public class MapearDiretorioModel extends PluginModelAbstrato {

	/**
	 * Shared working state: set by mapear or its setter, and read and rewritten in place by the
	 * verificaExiste and existe methods.
	 */
	private DiretoriosTODecorator diretoriosTO;

	/**
	 * Validation must come before storage: it replaces each path in the decorator with its
	 * absolute form. If any folder cannot be created, BBException is thrown before any key is
	 * written.
	 */
	public void mapear(DiretoriosTODecorator diretoriosTO) throws BBException {
		setDiretoriosTO(diretoriosTO);
		validaDadosDiretoriosPreenchidos();
		armazenaMapeamentoDiretorios();
	}

	/**
	 * Each setValor call only stages a key; salvar runs once, after all of them.
	 */
	private void armazenaMapeamentoDiretorios() throws BBException {
		getUtilArquivoConfiguracao().setValor("diretorio.transmitidos",
				getDiretoriosTO().getAplicativoTransmissao());
		getUtilArquivoConfiguracao().setValor("diretorio.processados",
				getDiretoriosTO().getAplicativoProcessado());
		getUtilArquivoConfiguracao().setValor("diretorio.aasp",
				getDiretoriosTO().getEnderecoDoAASP());
		getUtilArquivoConfiguracao().setValor("diretorio.contratos",
				getDiretoriosTO().getGeracaoArquivosContrato());
		getUtilArquivoConfiguracao().setValor("diretorio.remessa",
				getDiretoriosTO().getGeracaoArquivosRemessa(true));
		// BooleanUtils.toInteger maps true to 1 and false to 0, so the stored text is "1" or "0",
		// which is the form recuperarDiretorios parses back.
		getUtilArquivoConfiguracao().setValor("diretorio.remessa.padrao",
				BooleanUtils
						.toInteger(getDiretoriosTO().isGeracaoArquivosRemessaPadrao())
						+ "");
		getUtilArquivoConfiguracao().setValor("diretorio.gefin",
				getDiretoriosTO().getGerenciadorFinanceiro());
		getUtilArquivoConfiguracao().setValor("diretorio.retorno",
				getDiretoriosTO().getProcessamentoArquivosRetorno(true));
		getUtilArquivoConfiguracao().setValor("diretorio.retorno.padrao",
				BooleanUtils.toInteger(getDiretoriosTO().isProcessamentoArquivosRetornoPadrao())
						+ "");
		getUtilArquivoConfiguracao().setValor("diretorio.copiaseguranca",
				getDiretoriosTO().getDiretorioPadraoBackup());
		getUtilArquivoConfiguracao().salvar();
	}

	/**
	 * Folders are created in this order, and a failure stops the sequence; folders created by
	 * earlier steps are not removed.
	 */
	private void validaDadosDiretoriosPreenchidos() throws BBException {
		verificaExistePastaAplicativoTransmissao();
		verificaExistePastaAplicativoProcessado();
		verificaExistePastaEnderecoDoAASP();
		verificaExistePastaArquivosContrato();
		verificaExistePastaArquivosRemessa();
		verificaExistePastaGerenciadorFinanceiro();
		verificaExistePastaProcessamentoArquivosRetorno();
		verificaExistePastaPadraoBackup();
	}

	private void verificaExistePastaAplicativoProcessado() throws BBException {
		getDiretoriosTO().setAplicativoProcessado(
				verificaExistePasta(getDiretoriosTO().getAplicativoProcessado()));
	}

	private void verificaExistePastaProcessamentoArquivosRetorno()
			throws BBException {
		getDiretoriosTO().setProcessamentoArquivosRetorno(
				verificaExistePasta(getDiretoriosTO().getProcessamentoArquivosRetorno(true)));
	}

	private void verificaExistePastaGerenciadorFinanceiro() throws BBException {
		getDiretoriosTO().setGerenciadorFinanceiro(verificaExistePasta(getDiretoriosTO().getGerenciadorFinanceiro()));
	}

	private void verificaExistePastaArquivosRemessa() throws BBException {
		getDiretoriosTO().setGeracaoArquivosRemessa(verificaExistePasta(getDiretoriosTO().getGeracaoArquivosRemessa(true)));
	}

	private void verificaExistePastaArquivosContrato() throws BBException {
		getDiretoriosTO().setGeracaoArquivosContrato(verificaExistePasta(getDiretoriosTO().getGeracaoArquivosContrato()));
	}

	private void verificaExistePastaEnderecoDoAASP() throws BBException {
		getDiretoriosTO().setEnderecoDoAASP(verificaExistePasta(getDiretoriosTO().getEnderecoDoAASP()));
	}

	private void verificaExistePastaPadraoBackup() throws BBException {
		getDiretoriosTO().setDiretorioPadraoBackup(verificaExistePasta(getDiretoriosTO().getDiretorioPadraoBackup()));
	}

	private void verificaExistePastaAplicativoTransmissao() throws BBException {
		getDiretoriosTO().setAplicativoTransmissao(verificaExistePasta(getDiretoriosTO().getAplicativoTransmissao()));
	}

	/**
	 * A null or blank path becomes "", so empty fields are saved as empty strings rather than
	 * null. Any other path is created if needed and returned absolute. For example,
	 * "dados/remessa" relative to a working directory of /app becomes "/app/dados/remessa".
	 */
	private String verificaExistePasta(String pasta) throws BBException {

		if (pasta == null || pasta.trim().length() == 0) {
			return "";
		} else {
			File file = new File(pasta);
			// A path that exists as a regular file is not a directory either, and mkdirs fails on
			// it, which raises the error below.
			if (!file.isDirectory()) {
				criarDiretorio(file);
			}
			pasta = file.getAbsolutePath();
			return pasta;
		}
	}

	private void criarDiretorio(File file) throws BBException {
		// mkdirs returns false on any failure, not only a permissions problem, yet the message
		// always reports missing permission.
		if (!file.mkdirs()) {
			throw new BBException(Excecao.getErroDeSistema(), "Você não tem permissão para criar a pasta " + file.getAbsolutePath());
		}
	}

	private UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	public DiretoriosTODecorator getDiretoriosTO() {
		return diretoriosTO;
	}

	public void setDiretoriosTO(DiretoriosTODecorator diretoriosTO) {
		this.diretoriosTO = diretoriosTO;
	}

	/**
	 * Missing keys come back as whatever getValorPropertie returns; no folders are created or
	 * checked here.
	 */
	public DiretoriosTODecorator recuperarDiretorios() {
		DiretoriosTODecorator diretoriosRetorno = getFabricaDeTO().novoDiretoriosTODecorator();
		UtilArquivoConfiguracao util = getUtilArquivoConfiguracao();
		diretoriosRetorno.setGeracaoArquivosContrato(util.getValorPropertie("diretorio.contratos"));
		diretoriosRetorno.setAplicativoTransmissao(util.getValorPropertie("diretorio.transmitidos"));
		diretoriosRetorno.setAplicativoProcessado(util.getValorPropertie("diretorio.processados"));
		diretoriosRetorno.setEnderecoDoAASP(util.getValorPropertie("diretorio.aasp"));
		diretoriosRetorno.setGeracaoArquivosRemessa(util.getValorPropertie("diretorio.remessa"));
		// An absent flag key defaults to true. A present one must be "1" or "0":
		// BooleanUtils.toBoolean with these arguments throws IllegalArgumentException for any
		// other text.
		if (util.getValorPropertie("diretorio.remessa.padrao") != null) {
			diretoriosRetorno.setGeracaoArquivosRemessaPadrao(BooleanUtils.toBoolean(util.getValorPropertie("diretorio.remessa.padrao"), "1", "0"));
		} else {
			diretoriosRetorno.setGeracaoArquivosRemessaPadrao(true);
		}
		diretoriosRetorno.setGerenciadorFinanceiro(util.getValorPropertie("diretorio.gefin"));
		diretoriosRetorno.setProcessamentoArquivosRetorno(util.getValorPropertie("diretorio.retorno"));
		if (util.getValorPropertie("diretorio.retorno.padrao") != null) {
			diretoriosRetorno.setProcessamentoArquivosRetornoPadrao(BooleanUtils.toBoolean(util
					.getValorPropertie("diretorio.retorno.padrao"), "1", "0"));
		} else {
			diretoriosRetorno.setProcessamentoArquivosRetornoPadrao(true);
		}
		diretoriosRetorno.setDiretorioPadraoBackup(util.getValorPropertie("diretorio.copiaseguranca"));
		return diretoriosRetorno;
	}

	/**
	 * Reads the "padrao" variants of each key, except the backup folder, which uses the same key
	 * the saved value uses. The two flags are not set and keep the factory's defaults.
	 */
	public DiretoriosTODecorator restaurarDiretorios() {
		DiretoriosTODecorator diretoriosRetorno = getFabricaDeTO().novoDiretoriosTODecorator();
		UtilArquivoConfiguracao util = getUtilArquivoConfiguracao();
		diretoriosRetorno.setGeracaoArquivosContrato(util.getValorPropertie("diretorio.contpadrao"));
		diretoriosRetorno.setAplicativoTransmissao(util.getValorPropertie("diretorio.transpadrao"));
		diretoriosRetorno.setAplicativoProcessado(util.getValorPropertie("diretorio.processpadrao"));
		diretoriosRetorno.setEnderecoDoAASP(util.getValorPropertie("diretorio.aasppadrao"));
		diretoriosRetorno.setGeracaoArquivosRemessa(util.getValorPropertie("diretorio.rempadrao"));
		diretoriosRetorno.setGerenciadorFinanceiro(util.getValorPropertie("diretorio.gefinpadrao"));
		diretoriosRetorno.setProcessamentoArquivosRetorno(util.getValorPropertie("diretorio.retpadrao"));
		diretoriosRetorno.setDiretorioPadraoBackup(util.getValorPropertie("diretorio.copiaseguranca"));
		return diretoriosRetorno;
	}

	public boolean arquivoEncontradoNormal() throws BBException {

		return getConfiguracaoProperties().arquivoEncontradoNormal();
	}

	public ConfiguracaoProperties getConfiguracaoProperties() {
		return ConfiguracaoProperties.getConfiguracaoProperties();
	}

	/**
	 * Each check either returns true or throws BBException, so a blank or missing folder ends the
	 * call with an exception at the first failing path, in the order listed.
	 */
	public boolean validaSeExisteDiretorios() throws BBException {
		if (existePastaAplicativoTransmissao() &&
				existePastaAplicativoProcessado() &&
				existePastaEnderecoDoAASP() &&
				existePastaArquivosContrato() &&
				existePastaArquivosRemessa() &&
				existePastaGerenciadorFinanceiro() &&
				existePastaProcessamentoArquivosRetorno() &&
				existePastaPadraoBackup()
		){
			return true;
		}
		return false;
	}

	private boolean existePastaAplicativoProcessado() throws BBException {
		return existePasta(getDiretoriosTO().getAplicativoProcessado());
	}

	private boolean existePastaPadraoBackup() throws BBException {
		return existePasta(getDiretoriosTO().getDiretorioPadraoBackup());
	}

	private boolean existePastaProcessamentoArquivosRetorno()
			throws BBException {
		return existePasta(getDiretoriosTO().getProcessamentoArquivosRetorno(true));
	}

	private boolean existePastaGerenciadorFinanceiro() throws BBException {
		return existePasta(getDiretoriosTO().getGerenciadorFinanceiro());
	}

	private boolean existePastaArquivosRemessa() throws BBException {
		return existePasta(getDiretoriosTO().getGeracaoArquivosRemessa(true));
	}

	private boolean existePastaArquivosContrato() throws BBException {
		return existePasta(getDiretoriosTO().getGeracaoArquivosContrato());
	}

	private boolean existePastaEnderecoDoAASP() throws BBException {
		return existePasta(getDiretoriosTO().getEnderecoDoAASP());
	}

	private boolean existePastaAplicativoTransmissao() throws BBException {
		return existePasta(getDiretoriosTO().getAplicativoTransmissao());
	}

	/**
	 * Unlike verificaExistePasta, a blank path is an error here, and nothing is created.
	 */
	private boolean existePasta(String pasta) throws BBException {
		if (pasta == null || pasta.trim().length() == 0) {
			throw new BBException();
		} else {
			File file = new File(pasta);
			if (!file.isDirectory()) {
				throw new BBException();
			}
			return true;
		}
	}
}
