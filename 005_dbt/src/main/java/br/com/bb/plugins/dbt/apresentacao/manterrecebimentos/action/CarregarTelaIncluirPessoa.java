/*
 * Declares a class with no fields and no methods.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

public class CarregarTelaIncluirPessoa {

}
