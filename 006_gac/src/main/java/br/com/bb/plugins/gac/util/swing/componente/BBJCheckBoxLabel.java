/*
 * Swing panel that shows a title beside or above a group of check boxes taken from a map, styled
 * with the BBJEstilos label and text styles. Each constructor stores its arguments and then runs
 * initialize, which picks the layout axis from posicaoLabel, adds a title label, optional padding
 * up to larguralabel and the box panel built by loadCheck. When the title goes on top, paint draws
 * it rather than the label. getSelectedObjects reads the choices back from the same map.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJCheckBoxLabel extends JPanel
{
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	/**
	 * Zero or less puts every box in one row; a positive value gives a grid with that many
	 * columns.
	 */
	private int quantidadeColuna = 0;
	private JLabel jlTitulo;

	private Map<String, BBJCheckBox> opcoesCheck;

	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	
	
	public int getLarguralabel()
	{
		return larguralabel;
	}

	public void setLarguralabel(int larguralabel)
	{
		this.larguralabel = larguralabel;
	}

	public BBJCheckBoxLabel(String titulo, int posicaoLabel, Map<String, BBJCheckBox> opcoesCheck)
	{
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.opcoesCheck = opcoesCheck;

		initialize();
	}

	public BBJCheckBoxLabel(String titulo, int posicaoLabel, Map<String, BBJCheckBox> opcoesCheck, int larguralabel)
	{
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.opcoesCheck = opcoesCheck;
		this.larguralabel = larguralabel;

		initialize();
	}

	public BBJCheckBoxLabel(String titulo, int posicaoLabel, Map<String, BBJCheckBox> opcoesCheck, int larguralabel, int quantidadeColuna)
	{
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.opcoesCheck = opcoesCheck;
		this.larguralabel = larguralabel;
		this.quantidadeColuna = quantidadeColuna;

		initialize();
	}

	private void initialize()
	{
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;

		setOpaque(false);
		this.jlTitulo = new JLabel(titulo);
		// A lateral title sits beside the boxes on the X axis; a superior title stacks above them
		// on the Y axis.
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));
		// When the title is on top this label holds only a blank space, which keeps a line of
		// height for the text paint draws there.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
		{
			jlTitulo.setText(titulo);
		}

		add(jlTitulo);
		if (larguralabel > 0)
		{
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			// Pads the title out to larguralabel pixels: with a width of 120 and a title measuring
			// 80, a 40 by 10 rigid area follows it; a wider title gets no padding.
			if (larguralabel - bounds.getWidth() > 0)
				add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
		}
		add(loadCheck());
	}

	/**
	 * Rounds up, so 7 options in 3 columns give 2 + 1 = 3 rows; loadCheck calls it only with a
	 * positive column count.
	 */
	private int GetQtdLinhas()
	{
		if (quantidadeColuna <= 0)
		{
			quantidadeColuna = opcoesCheck.size();
			return 1;
		}
		else
			return (opcoesCheck.size() / quantidadeColuna) + ((opcoesCheck.size() % quantidadeColuna) > 0 ? 1 : 0);
	}

	public JPanel loadCheck()
	{
		JPanel panelRadios = new JPanel();
		panelRadios.setOpaque(false);
		Iterator<BBJCheckBox> itr = opcoesCheck.values().iterator();

		if (quantidadeColuna > 0)
		{
			panelRadios.setLayout(new GridLayout(GetQtdLinhas(), quantidadeColuna));
		}
		else
			panelRadios.setLayout(new BoxLayout(panelRadios, BoxLayout.X_AXIS));


		// Boxes are added in the map's iteration order; in the single row each is followed by a 15
		// px gap.
		while (itr.hasNext())
		{
			BBJCheckBox checkBox = itr.next();
			checkBox.setOpaque(false);
			checkBox.setFont(estilotexto.getFont());
			panelRadios.add(checkBox);
			if (quantidadeColuna == 0)
			{
				panelRadios.add(Box.createRigidArea(new Dimension(15, 0)));
			}			
		}

		return panelRadios;
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		// Drawn after the children so the title lies over the blank top label, with its baseline
		// 10 px down.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR)
		{		
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			g.drawString(titulo, 2, 10);
		}
	}

	/**
	 * Returns a new set of the checked boxes, so the map's order is not kept; it also reapplies
	 * the text font to every box.
	 */
	public Collection<BBJCheckBox> getSelectedObjects()
	{
		Collection<BBJCheckBox> enubt = opcoesCheck.values();
		Iterator<BBJCheckBox> itr = enubt.iterator();
		HashSet<BBJCheckBox> hs = new HashSet<BBJCheckBox>();

		while (itr.hasNext())
		{
			BBJCheckBox jcheck = itr.next();
			jcheck.setFont(estilotexto.getFont());
			if (jcheck.isSelected())
				hs.add(jcheck);
		}

		return hs;

	}

	public int getPosicaoLabel()
	{
		return posicaoLabel;
	}

	public void setPosicaoLabel(int posicaoLabel)
	{
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo()
	{
		return titulo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}

	public Map<String, BBJCheckBox> getOpcoesCheck()
	{
		return opcoesCheck;
	}

	public void setOpcoesCheck(Map<String, BBJCheckBox> opcoesCheck)
	{
		this.opcoesCheck = opcoesCheck;
	}

	public JLabel getJlTitulo()
	{
		return jlTitulo;
	}

	public void setJlTitulo(JLabel jlTitulo)
	{
		this.jlTitulo = jlTitulo;
	}
}
