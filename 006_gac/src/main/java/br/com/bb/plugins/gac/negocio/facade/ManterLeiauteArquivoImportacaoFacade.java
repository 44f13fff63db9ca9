/*
 * Provides the operations on file layouts (LeiauteTO): paged search and listing, inclusion,
 * editing and deletion. It also exposes the consultarIncluirIMP and consultarIncluirEXP lookups,
 * which take no argument and return a single LeiauteTO. Every method forwards to
 * ManterLeiauteArquivoImportacaoModel, which must be set through the setter beforehand.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterLeiauteArquivoImportacaoModel;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;

public class ManterLeiauteArquivoImportacaoFacade extends PluginFacadeAbstrato {

	private ManterLeiauteArquivoImportacaoModel manterLeiauteArquivoImportacaoModel;

	public PaginadorTO consultar(LeiauteTODecorator leiauteTODecorator) {
		return getManterLeiauteArquivoImportacaoModel().consultar(leiauteTODecorator);
	}

	public ManterLeiauteArquivoImportacaoModel getManterLeiauteArquivoImportacaoModel() {
		return manterLeiauteArquivoImportacaoModel;
	}

	public void setManterLeiauteArquivoImportacaoModel(ManterLeiauteArquivoImportacaoModel manterLeiauteArquivoImportacaoModel) {
		this.manterLeiauteArquivoImportacaoModel = manterLeiauteArquivoImportacaoModel;
	}

	public void excluir(LeiauteTO leiauteTO) {		
		getManterLeiauteArquivoImportacaoModel().excluir(leiauteTO);
	}

	public LeiauteTO incluir(LeiauteTO leiauteTO) throws BBException {
		return getManterLeiauteArquivoImportacaoModel().incluir(leiauteTO);
	}

	public void editar(LeiauteTO leiauteTO) throws BBException {
		getManterLeiauteArquivoImportacaoModel().editar(leiauteTO);
		
	}

	public LeiauteTO consultarIncluirIMP() {
		return getManterLeiauteArquivoImportacaoModel().consultarIncluirIMP();
	}

	public LeiauteTO consultarIncluirEXP() {
		return getManterLeiauteArquivoImportacaoModel().consultarIncluirEXP();
	}
	
	/**
	 * Like consultar, this takes a LeiauteTODecorator and returns a PaginadorTO. However, only
	 * this method declares BBException, so errors from consultar can surface only as unchecked
	 * exceptions.
	 */
	public PaginadorTO listar(LeiauteTODecorator leiauteTO) throws BBException {
		return getManterLeiauteArquivoImportacaoModel().listar(leiauteTO);
	}
}
