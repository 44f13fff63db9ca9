/*
 * Combines a titled panel with three radio buttons (CPF, CNPJ, Outro) and a BBJMask text field,
 * where clicking a radio swaps the field's mask through actionPerformed and FormataMask. The lazy
 * getters build every component on first call, and initialize wires them so the buttons share one
 * ButtonGroup and report to this panel. The selected radio maps to the type codes 1, 2 and 9, or 0
 * when none is selected. setTextInscricao derives its mask from that current selection, so
 * setTipoInscricao must run before it.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InvalidObjectException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class BBJInscricaoRadioText extends JPanel implements ActionListener
{
	private JPanel pnlRadios = null;
	private JRadioButton rdoCpf = null;
	private JRadioButton rdoCNPJ = null;
	private JRadioButton rdoOutros = null;
	private JPanel pnlInscricao = null;
	/**
	 * Created during construction, since initialize reaches getTxtInscricao through
	 * getPnlInscricao, so it is not null afterwards unless reassigned from outside.
	 */
	public BBJMask txtInscricao = null;
	/**
	 * Groups the three radios so that selecting one deselects the others.
	 */
	private ButtonGroup buttonGroup = null;
	
	/**
	 * This is the default constructor
	 */
	public BBJInscricaoRadioText() 
	{
		super();
		initialize();
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize() 
	{
		this.setLayout(new BorderLayout());
		this.add(getPnlRadios(), BorderLayout.WEST);
		this.add(getPnlInscricao(), BorderLayout.CENTER);

		this.setBorder(BorderFactory.createTitledBorder(null, 
			   											"Inscrição",
			                                     		TitledBorder.DEFAULT_JUSTIFICATION, 
														TitledBorder.DEFAULT_POSITION, 
														new Font("Tahoma", 
														Font.PLAIN, 
														11), 
														new Color(0,70,213 )
														));
		
		// Size, minimum and preferred size are all fixed at 337x49 pixels.
		Dimension dimensao = new Dimension(337, 49);
		this.setSize(337, 49);
		this.setMinimumSize(dimensao);
		this.setPreferredSize(dimensao);
		
		// setSelected fires no ActionEvent, so actionPerformed does not run here and the CNPJ mask
		// has to be applied explicitly just below.
		getRdoCNPJ().setSelected(true);
		
		String mask = "##.###.###/####-##";
		FormataMask(mask);
	}
	
	private void FormataMask(String mask)
	{
		getTxtInscricao().setMask(mask);
		getTxtInscricao().validate();
        getTxtInscricao().repaint();
        // Each mask change moves keyboard focus to the field, including the call made during
        // construction.
        getTxtInscricao().requestFocus();
		
	}
	
	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlRadios() 
	{
		if (pnlRadios == null) 
		{
			pnlRadios = new JPanel();
		
			GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();

            consGridBagConstraints4.insets = new Insets(0, 0, 0, 0);
            consGridBagConstraints4.gridy = 0;
            // The radios sit on a single row ordered by gridx: CNPJ at 0, CPF at 1 and Outro at 2,
            // whatever the order of the add calls.
            consGridBagConstraints4.gridx = 2;
            consGridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints3.insets = new Insets(0, 0, 0, 0);
            consGridBagConstraints3.gridy = 0;
            consGridBagConstraints3.gridx = 0;
            consGridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;

            consGridBagConstraints2.insets = new Insets(0, 0, 0, 0);
            consGridBagConstraints2.gridy = 0;
            consGridBagConstraints2.gridx = 1;
            consGridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            pnlRadios.setLayout(new GridBagLayout());
            pnlRadios.add(getRdoCpf(), consGridBagConstraints2);
            pnlRadios.add(getRdoCNPJ(), consGridBagConstraints3);
            pnlRadios.add(getRdoOutros(), consGridBagConstraints4);
            
            // The return value is ignored; the call only forces the group to be built, without
            // which the radios would toggle independently.
            getButtonGroup();
            
            
		}
		
		return pnlRadios;
	}

	
	
	public JRadioButton getRdoCpf() 
	{
		if (rdoCpf == null) 
		{
			rdoCpf = new JRadioButton();
			rdoCpf.setText("CPF");
			rdoCpf.setFont(new Font("Dialog", Font.PLAIN, 12));
			rdoCpf.addActionListener(this);
		}
		
		return rdoCpf;
	}

	public JRadioButton getRdoCNPJ() 
	{
		if (rdoCNPJ == null) 
		{
			rdoCNPJ = new JRadioButton();
			rdoCNPJ.setText("CNPJ");
			rdoCNPJ.setFont(new Font("Dialog", Font.PLAIN, 12));
			rdoCNPJ.addActionListener(this);
		}
		return rdoCNPJ;
	}

	public JRadioButton getRdoOutros() 
	{
		if (rdoOutros == null) 
		{
			rdoOutros = new JRadioButton();
			rdoOutros.setText("Outro");
			rdoOutros.setFont(new Font("Dialog", Font.PLAIN, 12));
			rdoOutros.addActionListener(this);
		}
		return rdoOutros;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlInscricao() 
	{
		if (pnlInscricao == null) 
		{
			pnlInscricao = new JPanel();
		
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();

            consGridBagConstraints1.insets = new Insets(0, 0, 0, 0);
            // Horizontal fill with weightx 1 lets the field stretch across the CENTER area left
            // beside the radio panel.
            consGridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            consGridBagConstraints1.weightx = 1.0D;
            consGridBagConstraints1.gridy = 0;
            consGridBagConstraints1.gridx = 0;
            consGridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;

            pnlInscricao.setLayout(new GridBagLayout());
            pnlInscricao.add(getTxtInscricao(), consGridBagConstraints1);
            
		}
		return pnlInscricao;
	}
	
	public BBJMask getTxtInscricao() 
	{
		if (txtInscricao == null) 
		{
			txtInscricao = new BBJMask();
		}
		return txtInscricao;
	}

	
	
	
	
	// Funcoes gerais **********************************************************************************
	public void actionPerformed(ActionEvent e) 
	{
		// The mask stays empty if the event source is none of the three radios.
		String mask = "";


		if (e.getSource() == getRdoCpf())
		{
			mask = "###.###.###-##";
		}
		else if (e.getSource() == getRdoCNPJ() )
		{
			mask = "##.###.###/####-##";
		}
		else if (e.getSource() == getRdoOutros() )
		{
			// "Outro" builds a 14-character mask of "A", the same mask setTextInscricao builds for
			// this type.
			for (int i = 0; i < 14; i++)
			{
				mask = mask + "A";	
			}
			
		}

		// selectAll after the mask change lets typing replace the whole current content.
		FormataMask(mask);
		this.getTxtInscricao().selectAll();


	}
	
	public ButtonGroup getButtonGroup() 
	{
		if (buttonGroup == null) 
		{
			buttonGroup = new ButtonGroup();
			buttonGroup.add(getRdoCNPJ());
			buttonGroup.add(getRdoCpf());
			buttonGroup.add(getRdoOutros());
		}
		return buttonGroup;
	}

    /**
     * Obtem o tipo de inscricao selecionado.
     * @return o tipo de inscricao selecionada.
     */
    public Integer getTipoInscricao() 
    {
    	// Checks in CPF, CNPJ, Outro order and returns 1, 2 or 9 for the first selected one; 0
    	// covers the case where nothing is selected.
    	if (getRdoCpf().isSelected())
    	{
    		return new Integer(1);
    	}
    	else if (getRdoCNPJ().isSelected())
    	{
    		return new Integer(2);
    	}
    	else if (getRdoOutros().isSelected()) 
    	{
    		return new Integer( 9);
    	}
    	else
    	{
    		return new Integer(0);
    	}
    	
    }
    

    /**
     * Seleciona um tipo de inscricao.
     * @param tipoInscr
     */
    public void setTipoInscricao(Integer tipoInscr) 
    {
		// A null argument throws NullPointerException on intValue, and a code other than 1, 2 or 9
		// leaves the selection unchanged; since setSelected fires no ActionEvent, the mask is not
		// updated here.
		switch(tipoInscr.intValue())
		{
			case 1:getRdoCpf().setSelected(true);break;
			case 2:getRdoCNPJ().setSelected(true);break;
			case 9:getRdoOutros().setSelected(true);break;
			default: //Nada Selecionado				
		}
    }

    /**
     * Metodo para pegar o numero da inscricao.
     * @return
     */
	public String getNrInscricao()
	{
		return getTxtInscricao().getData().trim();
	}

	/**
	 * Metodo para pegar o texto exibido na inscricao.
	 * @return
	 */
	public String getTextInscricao()
	{
		return getTxtInscricao().getText().trim();

	}

	/**
	 * Seta na inscricao o texto que se deseja que apareca.
	 * @param txtInsc
	 */
	public void setTextInscricao(String txtInsc)
	{
		String mask = "";
		
		//Formata a mascara
		if (getTipoInscricao().intValue() == 1)
		{
			mask = "###.###.###-##";
		}
		else if (getTipoInscricao().intValue() == 2)
		{
			mask = "##.###.###/####-##";
		}
		else if (getTipoInscricao().intValue() == 9)
		{
			for (int i = 0; i < 14; i++)
			 {
			 	mask += "A";
			 }
		}
		
		FormataMask(mask);

		try 
		{
			getTxtInscricao().setData(txtInsc);
		} 
		catch (InvalidObjectException e) 
		{
			// A rejected value is only logged at debug level, so the caller gets no sign of the
			// failure.
			UtilLog.getLog().debug(e);
		}								
	}


	/**
	 * Limpa os componentes e deixa selecionada a opcao de CNPJ.
	 *
	 */
	public void clear()
	{
		// Resets to the same state as construction, so the CNPJ mask is reapplied explicitly, as
		// setSelected fires no action.
		getRdoCNPJ().setSelected(true);
		getTxtInscricao().setText("");
		
		String mask = "##.###.###/####-##";
		FormataMask(mask);
	}
	
	
	/**
	 * Se true os componentes podem ser editados.
	 * @param b
	 */
	public void setEditable(boolean b)
	{
		// Radios are disabled, while the field is only made read-only.
		getRdoCpf().setEnabled(b);
		getRdoCNPJ().setEnabled(b);
		getRdoOutros().setEnabled(b);
		getTxtInscricao().setEditable(b);
	}
	

}
