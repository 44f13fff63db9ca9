/*
 * DBT subclass of the field-position popup that adds nothing of its own; it only passes the owner
 * frame to the inherited constructor.
 */
package br.com.bb.plugins.dbt.apresentacao.manterleiaute.view;

import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view.ViewAlterarPosicaoCampoPopup;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewAlterarPosicaoCampoPopupDBT extends ViewAlterarPosicaoCampoPopup{
	public ViewAlterarPosicaoCampoPopupDBT(Frame owner) throws HeadlessException {
		super(owner);
	}
}
