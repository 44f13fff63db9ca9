/*
 * Builds Swing panels and the project's labelled input components through one shared instance,
 * mostly by forwarding arguments to the component constructors with some of them fixed. Button
 * panels take their right-aligned flow layout from the LayoutFactory singleton. The text-label
 * variants differ only in the editable flag and position value they fix and in the order they
 * accept widths.
 */
package br.com.bb.cdbb.factory;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.cdbb.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.cdbb.util.swing.componente.BBJFileChooser;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJMask;
import br.com.bb.cdbb.util.swing.componente.BBJMaskLabelAgencia;
import br.com.bb.cdbb.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.cdbb.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.cdbb.util.swing.componente.BBJMaskLabelGeral;
import br.com.bb.cdbb.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.cdbb.util.swing.componente.BBJRadioButton;
import br.com.bb.cdbb.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.cdbb.util.swing.componente.BBJTablePagina;
import br.com.bb.cdbb.util.swing.componente.BBJTextLabel;
import br.com.bb.cdbb.util.swing.menu.BBJPanelTitulo;
import br.com.bb.cdbb.util.view.BBJPanelBotoesManut;

import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.Collection;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Classe que fabrica todos os paineis.
 *
 *
 */
public final class PainelFactory {
	
	/**
	 * Created eagerly when the class loads; the private constructor leaves getInstancia as the
	 * only way to reach it.
	 */
	private static PainelFactory instancia = new PainelFactory();
	
	private PainelFactory(){}
	
	public static PainelFactory getInstancia(){
		return instancia;
	}

	/**
	 * Buttons are added in the collection's iteration order, so with right alignment the last one
	 * ends up nearest the right edge; the panel is non-opaque so the parent's background shows
	 * through. An empty collection yields an empty panel, and a null one throws
	 * NullPointerException at the loop.
	 */
	public JPanel novoJPainelDeBotoes(Collection<BBJButton> botoes){
		JPanel painel = novoJPainel();
	    painel.setOpaque(false);
		painel.setLayout(novoFlowLayoutAlinhamentoNaDireita());
		for (BBJButton botao : botoes) {
			painel.add(botao);
		}		
		return painel;
	}
	
	public JPanel novoPainelComBordaOval(){
		JPanel painel = novoJPainel();
		painel.setBorder(BBJBordaOval.createOvalBorder());
		return painel;
	}

	/**
	 * Same as the no-argument variant but also installs the given layout manager, which replaces
	 * JPanel's default FlowLayout.
	 */
	public JPanel novoPainelComBordaOval(LayoutManager layout){
		JPanel painel = novoJPainel();
		painel.setBorder(BBJBordaOval.createOvalBorder());
		painel.setLayout(layout);
		return painel;
	}

	private LayoutFactory getLayoutFactory(){
		return LayoutFactory.getInstancia();
	}	

	/**
	 * Parameters arrive as label width then field width but are passed to the constructor as field
	 * width then label width; the editable flag is fixed to true and the position to 1.
	 */
	public BBJTextLabel novoBBJTextLabelTituloSuperior(String titulo, int maxLength, int larguraLabel, int larguraCampo,int tipoEntrada){
		return new BBJTextLabel(titulo, maxLength, true, 1, larguraCampo, larguraLabel,tipoEntrada);
	}
	
	/**
	 * Unlike the overload above, widths arrive already in constructor order (field, then label)
	 * and the caller chooses editability.
	 */
	public BBJTextLabel novoBBJTextLabelTituloSuperior(String titulo, int maxLength, boolean isEditavel, int larguraCampo, int larguraLabel, int tipoEntrada){
		return new BBJTextLabel(titulo, maxLength, isEditavel, 1, larguraCampo, larguraLabel, tipoEntrada);
	}
	
	/**
	 * Same fixed editable flag as the superior variant but passes position 0 instead of 1; widths
	 * are reordered in the same way.
	 */
	public BBJTextLabel novoBBJTextLabelTituloLateral(String titulo, int maxLength, int larguraLabel, int larguraCampo, int tipoEntrada){
		return new BBJTextLabel(titulo, maxLength, true, 0, larguraCampo, larguraLabel,tipoEntrada);
	}

	/**
	 * Pure pass-through; the overload below adds the tipoEntrada argument.
	 */
	public BBJTextLabel novoBBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel,int largura, int larguralabel){
		return new BBJTextLabel(titulo, maxchar, isEditavel, posicaoLabel, largura, larguralabel);	
	}
	
	public BBJTextLabel novoBBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel,int largura, int larguralabel, int tipoEntrada){
		return new BBJTextLabel(titulo, maxchar, isEditavel, posicaoLabel, largura, larguralabel,tipoEntrada);	
	}
	
	public JPanel novoJPainel(){
		return new JPanel();
	}	

	/**
	 * Delegates so button panels share the layout settings defined in LayoutFactory.
	 */
	private FlowLayout novoFlowLayoutAlinhamentoNaDireita(){
		return getLayoutFactory().novoFlowLayoutAlinhamentoNaDireita();
	}		
	
	public BBJLabel novoBBJLabel(String label){
		return new BBJLabel(label);
	}
	
	public BBJPaginacao novoBBJPaginacao(){
		return new BBJPaginacao();
	}
	
	/**
	 * The unchecked warning is suppressed at the call into BBJTablePagina's constructor; the three
	 * column arrays are passed as given.
	 */
	@SuppressWarnings("unchecked")
	public BBJTablePagina novoBBJTablePagina(String[] columnNamesM,int[] columnSizesM,int[] columnAlignmentM,String titulo, int bordertop,int tiposelecao, BBJPaginacao paginacao){
		return new BBJTablePagina(columnNamesM,columnSizesM,columnAlignmentM,titulo,bordertop,tiposelecao,paginacao);
	}
	
	public BBJPanelTitulo novoBBJPanelTitulo(String titulo){
		return new BBJPanelTitulo(titulo);
	}

	
	public BBJFileChooser novoBBJFileChooser(String titulo, String nomeBotao, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel){
		return new BBJFileChooser(titulo, nomeBotao, maxchar, isEditavel, posicaoLabel, largura, larguralabel);
	}

	public BBJRadioButton novoBBJRadioButton(String text, boolean selected){
		return new BBJRadioButton(text, selected);
		
	}
	
	public BBJComboBoxLabel novoBBJComboBoxLabel(String titulo, boolean isEditavel, int posicaoLabel, Map<String, String> opcoesCombo, int largura, int larguralabel){
		return new BBJComboBoxLabel(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel);
	}
	
	/**
	 * Fixes editable to true and position to 0, matching the other Lateral factories below.
	 */
	public BBJDateChooserLabel novoBBJDateChooserLabelLateral(String titulo, int largura, int larguralabel){
		return new BBJDateChooserLabel(titulo, true, 0, largura, larguralabel);	
	}
	
	public BBJMaskLabelConta novoBBJMaskLabelContaLateral(int maxchar, int largura, int larguralabel){
		return new BBJMaskLabelConta(maxchar, true, 0, largura, larguralabel);	
	}
	
	public BBJMaskLabelAgencia novoBBJMaskLabelAgenciaLateral(int maxchar, int largura, int larguralabel){
		return new BBJMaskLabelAgencia(maxchar, true, 0, largura, larguralabel);	
	}
	
	
	/**
	 * The mask type is fixed to BBJMask.TIPO_CNPJ with 20 as the next argument, and the field is
	 * always created editable at position 0.
	 */
	public BBJMaskLabelCPFCNPJ novoBBJMaskLabelCPFCNPJ(String nome, int posicaoLabel, int largura, int larguralabel){
		return new BBJMaskLabelCPFCNPJ(nome, BBJMask.TIPO_CNPJ.intValue(), 20, true, 0, largura, larguralabel);
		
	}


	/**
	 * Inserts 0 as the constructor's third argument, between tipo and isEditavel; the remaining
	 * arguments pass through in order.
	 */
	public BBJMaskLabelGeral novoBBJMaskLabelGeral(String nome, int tipo, boolean isEditavel, int posicaoLabel, int largura, int larguralabel, String mascara){
		return new BBJMaskLabelGeral(nome, tipo, 0, isEditavel, posicaoLabel, largura, larguralabel, mascara);
		
	}

	
	/**
	 * Position is fixed to 0; the map supplies the radio buttons, each under a string key.
	 */
	public BBJRadioButtonLabel novoBBJRadioButtonLabelLateral(String titulo, Map<String, BBJRadioButton> opcoesRadio, int larguralabel){
		return new BBJRadioButtonLabel(titulo, 0, opcoesRadio, larguralabel);
	}

	public BBJButton novoBBJButton(String text, boolean abilitar){
		return new BBJButton(text, abilitar);
	}
	
	public BBJPanelBotoesManut novoBBJPanelBotoesManut(int opcao){
		return new BBJPanelBotoesManut(opcao);
	}
	
	public BBJProgressBar novoBBJProgressBar(int valormaximo){
		return new BBJProgressBar(valormaximo);
	}
	
}
