/*
 * Builds AWT and Swing layout managers and their helper values through one shared, eagerly created
 * instance. Each novo method returns a new object, and the factory holds no state besides that
 * instance.
 */
package br.com.bb.plugins.gac.factory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;

public final class LayoutFactory {

	private static LayoutFactory instancia = new LayoutFactory();

	private LayoutFactory() {
		//construtor privado
	}

	public static LayoutFactory getInstancia() {
		return LayoutFactory.instancia;
	}

	/**
	 * Starts from the default FlowLayout, which is centered, then switches it to right alignment
	 * so components line up against the right edge.
	 */
	public FlowLayout novoFlowLayoutAlinhamentoNaDireita() {
		FlowLayout layout = novoFlowLayout();
		layout.setAlignment(FlowLayout.RIGHT);
		return layout;
	}

	public FlowLayout novoFlowLayout() {
		return new FlowLayout();
	}

	public FlowLayout novoFlowLayout(int aling) {
		return new FlowLayout(aling);
	}

	/**
	 * The new GridLayout starts with 1 row and 0 columns, so setColumns runs before setRows: AWT
	 * rejects rows and columns both being zero, and this order lets (0, 3) and (2, 0) both work.
	 * Only (0, 0) throws IllegalArgumentException.
	 */
	public GridLayout novoGridLayout(int linhas, int colunas) {
		GridLayout layout = novoGridLayout();

		layout.setColumns(colunas);
		layout.setRows(linhas);

		return layout;
	}

	public GridLayout novoGridLayout() {
		return new GridLayout();
	}

	public BorderLayout novoBorderLayout() {
		return new BorderLayout();
	}

	public GridBagLayout novoGridBagLayout() {
		return new GridBagLayout();
	}

	public GridBagConstraints novoGridBagConstraints() {
		return new GridBagConstraints();
	}

	public Dimension novoDimension(int width, int height) {
		return new Dimension(width, height);
	}

	public Insets novoInsets(int top, int left, int bottom, int right) {
		return new Insets(top, left, bottom, right);
	}

	/**
	 * BoxLayout is bound to target, so the same container must be the one given this layout or
	 * Swing throws an AWTError when laying it out. Axis must be one of BoxLayout's axis constants
	 * or the constructor throws.
	 */
	public BoxLayout novoBoxLayout(Container target, int axis) {
		return new BoxLayout(target, axis);
	}

}
