/*
 * Builds the Swing panels and labelled input components used by the plugin's screens, so callers
 * go through one shared entry point instead of calling each component constructor directly. A
 * single instance is created when the class loads and is reached through getInstancia. It holds no
 * other state, so every method just builds and returns a new object. Most methods forward their
 * arguments unchanged. The "Lateral" and "TituloSuperior" variants fix the label position, and
 * several also fix the editable flag, to preset values. Right-aligned flow layouts come from
 * LayoutFactory rather than being built here.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxTipoLeiauteLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooserCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelAgencia;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelGeral;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.Collection;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Final with a private constructor, so the object in instancia is the only one that can exist.
 */
public final class PainelFactory {
	
	/**
	 * Created eagerly during class initialisation, so getInstancia never returns null and needs no
	 * locking of its own.
	 */
	private static PainelFactory instancia = new PainelFactory();
	
	private PainelFactory(){}
	
	public static PainelFactory getInstancia() {
		return instancia;
	}
	
	/**
	 * Adds the buttons left to right in the collection's iteration order, then the right-aligned
	 * FlowLayout pushes the row against the right edge. The panel is made non-opaque so the
	 * parent's background shows behind the buttons. An empty collection gives an empty panel, and
	 * a null collection throws NullPointerException in the loop.
	 */
	public JPanel novoJPainelDeBotoes(Collection<BBJButton> botoes) {
		JPanel painel = novoJPainel();
		painel.setOpaque(false);
		painel.setLayout(novoFlowLayoutAlinhamentoNaDireita());
		for(BBJButton botao:botoes){
			painel.add(botao);
		}
		return painel;
	}
	
	/**
	 * No layout is set, so the panel keeps JPanel's default FlowLayout under the oval border.
	 */
	public JPanel novoPainelComBordaOval() {
		JPanel painel = novoJPainel();
		painel.setBorder(BBJBordaOval.createOvalBorder());
		return painel;
	}
	
	/**
	 * Same oval border as the no-argument variant, but installs the caller's layout manager
	 * instead of the default one.
	 */
	public JPanel novoPainelComBordaOval(LayoutManager layout) {
		JPanel painel = novoJPainel();
		painel.setBorder(BBJBordaOval.createOvalBorder());
		painel.setLayout(layout);
		return painel;
	}
	
	/**
	 * Looks up LayoutFactory's shared instance on every call instead of keeping it in a field.
	 */
	private LayoutFactory getLayoutFactory(){
		return LayoutFactory.getInstancia();
	}
	
	//Componentes
	public BBJTextLabel novoBBJTextLabelTituloSuperior(String titulo, int maxLength, int larguraLabel, int larguraCampo, int tipoEntrada){
		// Editable is fixed to true and the label position to 1. The parameters are declared as
		// larguraLabel, larguraCampo, but the constructor receives larguraCampo first, so callers
		// must match arguments by meaning, not by position.
		return new BBJTextLabel(titulo, maxLength, true,1, larguraCampo, larguraLabel, tipoEntrada);
	}
	
	/**
	 * Same as the previous overload but lets the caller choose editability. Here the width
	 * parameters are already declared in the order the constructor takes them.
	 */
	public BBJTextLabel novoBBJTextLabelTituloSuperior(String titulo, int maxLength, boolean isEditavel, int larguraCampo, int larguraLabel, int tipoEntrada){
		return new BBJTextLabel(titulo, maxLength, isEditavel, 1, larguraCampo, larguraLabel, tipoEntrada);
	}
	
	/**
	 * Same as the first TituloSuperior overload, including the swapped width order, but passes
	 * label position 0 instead of 1.
	 */
	public BBJTextLabel novoBBJTextLabelTituloLateral(String titulo, int maxLength, int larguraLabel, int larguraCampo, int tipoEntrada){
		return new BBJTextLabel(titulo, maxLength, true, 0, larguraCampo, larguraLabel, tipoEntrada); 
	}
	
	/**
	 * Uses the six-argument BBJTextLabel constructor, which takes no entry type. The
	 * seven-argument overload below adds tipoEntrada.
	 */
	public BBJTextLabel novoBBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel){
		return new BBJTextLabel(titulo,maxchar,isEditavel,posicaoLabel,largura,larguralabel);
	}
	
	public BBJTextLabel novoBBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel, int tipoEntrada){
		return new BBJTextLabel(titulo,maxchar,isEditavel,posicaoLabel,largura,larguralabel, tipoEntrada);
	}
	
	/**
	 * The map of check boxes, keyed by String, goes straight to the constructor, which lays them
	 * out under the given title and label position.
	 */
	public BBJCheckBoxLabel novoBBJCheckBoxLabel(String titulo, int posicaoLabel, Map<String, BBJCheckBox> opcoesCheck){
		return new BBJCheckBoxLabel(titulo,posicaoLabel,opcoesCheck);
	}
	
	public BBJCheckBox novoBBJCheckBox(String text){
		return new BBJCheckBox(text);
	}
	public BBJCheckBox novoBBJCheckBox() {
	    return new BBJCheckBox();
	}
	

	//Layout
	public JPanel novoJPainel() {
		// novoJPainelDeBotoes and both novoPainelComBordaOval variants start from this plain
		// panel.
		return new JPanel();
	}

	/**
	 * Provides the right-aligned FlowLayout for button rows, taken from LayoutFactory.
	 */
	private FlowLayout novoFlowLayoutAlinhamentoNaDireita() {
		return getLayoutFactory().novoFlowLayoutAlinhamentoNaDireita();
	}

	public BBJLabel novoBBJLabel(String label) {
		return new BBJLabel(label);
	}
	//Componentes

	public BBJPaginacao novoBBJPaginacao() {
		return new BBJPaginacao();
	}

	/**
	 * Returns the raw type. The combo is created with Object as its type argument.
	 */
	public BBJComboBoxTipoLeiauteLabel novoBBJComboBoxTipoLeiauteLabel(String titulo,boolean isEditavel, int posicaoLabel,int larguralabel) {
		return new BBJComboBoxTipoLeiauteLabel<Object> (titulo,isEditavel,posicaoLabel,larguralabel);
	}
	
	public BBJComboBoxTipoLeiauteLabel novoBBJComboBoxTipoLeiauteLabel(String titulo,boolean isEditavel, int posicaoLabel,int larguralabel, int larguraLabel) {
		return new BBJComboBoxTipoLeiauteLabel<Object> (titulo,isEditavel,posicaoLabel,larguralabel,larguraLabel);
	}

	public BBJTablePagina novoBBJTablePagina(
			String[] columnNamesM ,int[] columnSizesM ,int[] columnAlignmentM,String titulo, int bordertop, int tiposelecao,BBJPaginacao paginacao) {
		// Passes the column names, sizes and alignments and the BBJPaginacao instance straight to
		// the table. That lets a paging control made with novoBBJPaginacao be handed to the table
		// it belongs to.
		return new BBJTablePagina(
				columnNamesM,
				columnSizesM,
				columnAlignmentM,
				titulo,
				bordertop, 
				tiposelecao, 
				paginacao);
	}
	
	public BBJPanelTitulo novoBBJPanelTitulo(String titulo){
		return new BBJPanelTitulo(titulo);
	}

	public BBJPanelTitulo novoBBJPanelTitulo(String titulo,int palavras, boolean botaohelp){
		return new BBJPanelTitulo(titulo,palavras, botaohelp);
	}
	
	public BBJFileChooser novoBBJFileChooser(String titulo,String nomeBotao,int maxchar,boolean isEditavel, int posicaoLabel, int largura, int larguralabel){
		return new BBJFileChooser(titulo,nomeBotao,maxchar,isEditavel, posicaoLabel, largura, larguralabel);
	}

	public BBJRadioButton novoBBJRadioButton(String text, boolean selected) {
		return new BBJRadioButton(text,selected);
	}

	/**
	 * The four combo builders differ only in the type of their map values: String, ConvenioTO,
	 * IdentificadorClienteDebitoTO or GrupoClienteRecebimentoTO. All four return the raw
	 * BBJComboBoxLabel type, so that type argument is not visible to callers.
	 */
	public BBJComboBoxLabel novoBBJComboBoxLabel(String titulo, boolean isEditavel, int posicaoLabel,
			Map<String, String> opcoesCombo, int largura, int larguralabel) {
		return new BBJComboBoxLabel<String>(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel);
	}
	
	public BBJComboBoxLabel novoBBJComboBoxLabelConvenio(String titulo, boolean isEditavel, int posicaoLabel,
			Map<String, ConvenioTO> opcoesCombo, int largura, int larguralabel) {
		return new BBJComboBoxLabel<ConvenioTO>(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel);
	}
	
	public BBJComboBoxLabel novoBBJComboBoxLabelIdentificadorCliente(String titulo,
			boolean isEditavel, int posicaoLabel,
			Map<String, IdentificadorClienteDebitoTO> opcoesCombo, int largura,
			int larguralabel) {
		return new BBJComboBoxLabel<IdentificadorClienteDebitoTO>(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel);
	}
	
	public BBJComboBoxLabel novoBBJComboBoxLabelGruposRecebimento(String titulo, boolean isEditavel, int posicaoLabel,
			Map<String, GrupoClienteRecebimentoTO> opcoesCombo, int largura, int larguralabel) {
		return new BBJComboBoxLabel<GrupoClienteRecebimentoTO>(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel);
	}
	
	public BBJDateChooserLabel novoBBJDateChooserLabelLateral(String titulo, int largura, int larguralabel) {
		// Editable is fixed to true and the label position to 0.
		return new BBJDateChooserLabel(titulo,true,0, largura, larguralabel);
	}

	public BBJMaskLabelConta novoBBJMaskLabelContaLateral(int maxchar, int largura, int larguralabel) {
		// Editable is fixed to true and the label position to 0. Only the maximum length and the
		// two widths come from the caller.
		return new BBJMaskLabelConta(maxchar,true,0, largura, larguralabel);
	}
	public BBJMaskLabelAgencia novoBBJMaskLabelAgenciaLateral(int maxchar, int largura, int larguralabel) {
		// Same fixed values as the account variant above: editable true and label position 0.
		return new BBJMaskLabelAgencia(maxchar,true,0, largura, larguralabel);
	}
	public BBJMaskLabelCPFCNPJ novoBBJMaskLabelCPFCNPJ(String nome, int posicaoLabel,int largura, int larguralabel) {
		return new BBJMaskLabelCPFCNPJ(nome, BBJMask.TIPO_CNPJ, 20, true,0, largura, larguralabel);//tipo CNPJ.. maxchar 20..isEditavel
	}

	public BBJMaskLabelGeral novoBBJMaskLabelGeral(String nome,int tipo, boolean isEditavel, int posicaoLabel, int largura, int larguralabel, String mascara) {
		// Inserts 0 as the third constructor argument, between tipo and isEditavel, and passes the
		// caller's mascara last.
		return new BBJMaskLabelGeral(nome, tipo, 0,isEditavel, posicaoLabel, largura, larguralabel,mascara);
	}
	public BBJRadioButtonLabel novoBBJRadioButtonLabelLateral(String titulo, Map<String, BBJRadioButton> opcoesRadio, int larguralabel) {
		// Label position is fixed at 0, and the radio buttons come from the map keyed by String.
		return new BBJRadioButtonLabel(titulo,0,opcoesRadio,larguralabel);
	}

	public BBJButton novoBBJButton(String text, boolean abilitar) {
		return new BBJButton(text, abilitar);
	}

	public BBJPanelBotoesManut novoBBJPanelBotoesManut(int opcao) {
		return new BBJPanelBotoesManut(opcao);
	}

	public BBJProgressBar novoBBJProgressBar(int valormaximo) {
		return new BBJProgressBar(valormaximo);
	}

	public BBJMaskLabelMonetario novoBBJMaskLabelMonetario(String nome, int tipo, boolean isEditavel, int posicaoLabel,
			int largura, int larguralabel) {
		return new BBJMaskLabelMonetario(nome,tipo,isEditavel,posicaoLabel, largura, larguralabel);
	}

	public BBJFileChooserCheckBox novoBBJFileChooserCheckBox(String titulo,
			String nomeBotao, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		// Takes the same arguments, in the same order, as novoBBJFileChooser, but builds a
		// BBJFileChooserCheckBox instead.
		return new BBJFileChooserCheckBox(titulo,nomeBotao,maxchar,isEditavel, posicaoLabel, largura, larguralabel);
	}
}
