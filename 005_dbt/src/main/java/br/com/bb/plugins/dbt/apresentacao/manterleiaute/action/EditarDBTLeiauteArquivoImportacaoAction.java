/*
 * DBT-package subclass of EditarLeiauteArquivoImportacaoAction that inherits all of its behaviour
 * unchanged.
 */
package br.com.bb.plugins.dbt.apresentacao.manterleiaute.action;

import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.EditarLeiauteArquivoImportacaoAction;

public class EditarDBTLeiauteArquivoImportacaoAction extends EditarLeiauteArquivoImportacaoAction{

}
