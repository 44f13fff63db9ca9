/*
 * Declares an empty class with no members and no superclass.
 */
package br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.form;

public class ManterCadastroFormAbstrato {

}
