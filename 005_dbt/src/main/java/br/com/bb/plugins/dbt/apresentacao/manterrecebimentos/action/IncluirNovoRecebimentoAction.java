/*
 * Behaves exactly like IncluirRecebimentosAction, under its own class name.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

public class IncluirNovoRecebimentoAction extends IncluirRecebimentosAction {


}
