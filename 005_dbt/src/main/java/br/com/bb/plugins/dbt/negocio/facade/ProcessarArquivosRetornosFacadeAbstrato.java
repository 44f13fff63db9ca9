package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ProcessarArquivosRetornosModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioProcessarRetornoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;

import java.io.IOException;
import java.util.Collection;

/**
 * Interface abstrata do facade do processamento de
 * arquivos de retornos
 * 
 */
public interface ProcessarArquivosRetornosFacadeAbstrato
{
	/**
	 * Este metodo recupera arquivos de
	 * retornos.
	 * 
	 * @param convenenteTO
	 *            Dados do convenente
	 * @return arquivos de retornos
	 * @throws BBException
	 */
	public abstract Collection<RetornoTODecorator> recuperaArquivosRetorno(
	        ConvenenteTO convenenteTO) throws BBException;

	/**
	 * Este metodo irá processar arquivos de retornos.
	 * <p>
	 * @param colecaoRetornos
	 *            Lista de retornos disponiveis para processamento
	 * @param retornoTO
	 *            Dados de retorno.
	 * @return relatórios dos arquivos de retornos processados
	 * @throws BBException
	 * @throws IOException
	 */
	public abstract Collection<RelatorioProcessarRetornoDecorator> processarArquivosRetornos(
	        Collection<RetornoTODecorator> colecaoRetornos, RetornoTODecorator retornoTO) throws BBException, IOException;

	/**
	 * @return the processarArquivosRetornosModel
	 */
	public abstract ProcessarArquivosRetornosModel getProcessarArquivosRetornosModel();

	/**
	 * @param processarArquivosRetornosModel
	 *            the processarArquivosRetornosModel to set
	 */
	public abstract void setProcessarArquivosRetornosModel(
	        ProcessarArquivosRetornosModel processarArquivosRetornosModel);

	/**
	 * processa o arquivo de retorno
	 * <p>
	 * @param retornoTODecorator
	 *            arquivo de retorno a processar
	 * @throws BBException
	 *             Exceção algum erro de processamento
	 */
	public abstract void processarArquivoRetorno(RetornoTODecorator retornoTODecorator) throws BBException;

}
