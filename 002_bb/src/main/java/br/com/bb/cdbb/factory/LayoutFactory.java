package br.com.bb.cdbb.factory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;

/**
 * Stateless singleton that wraps the AWT and Swing layout constructors. Every call returns a new
 * instance, so layouts are never shared between containers.
 */
public final class LayoutFactory {
	
	private static LayoutFactory instancia = new LayoutFactory();
	
	private LayoutFactory(){
		
	}
	
	public static LayoutFactory getInstancia(){
		return instancia;
	}

	public FlowLayout novoFlowLayoutAlinhamentoNaDireita(){
		FlowLayout layout = novoFlowLayout();
		layout.setAlignment(FlowLayout.RIGHT);
		return layout;
	}
	
	public FlowLayout novoFlowLayout(){
		return new FlowLayout();
	}
	
	/**
	 * GridLayout treats zero as "any number", so (0, 2) gives two columns with as many rows as
	 * needed. Both zero makes GridLayout throw. The columns are set first: the default layout has
	 * zero columns, so setting zero rows before them would throw.
	 */
	public GridLayout novoGridLayout(int linhas, int colunas){
		GridLayout layout = novoGridLayout();
		layout.setColumns(colunas);
		layout.setRows(linhas);
		return layout;
	}
	
	public GridLayout novoGridLayout(){
		return new GridLayout();
	}
	
	public BorderLayout novoBorderLayout(){
		return new BorderLayout();
	}
	
	public GridBagLayout novoGridBagLayout(){
		return new GridBagLayout();
	}
	
	public GridBagConstraints novoGridBagConstraints(){
		return new GridBagConstraints();
	}
	
	public Dimension novoDimension(int width, int height){
		return new Dimension(width, height);
	}
	
	public Insets novoInsets(int top, int left, int bottom, int right){
		return new Insets(top, left, bottom, right);
	}
	
	/**
	 * BoxLayout is bound to one target, so the returned layout must be set on that same container.
	 */
	public BoxLayout novoBoxLayout(Container target, int axis){
		return new BoxLayout(target, axis);
	}

	public FlowLayout novoFlowLayout(int aling){
		return new FlowLayout(aling);
	}

	
}
