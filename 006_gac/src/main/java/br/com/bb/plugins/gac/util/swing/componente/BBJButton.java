/*
 * Text button built on BBJBasicButton that also serves as an IComponent, with an enabled state set
 * at construction. Its string constants are the standard action labels used for such buttons. The
 * title accessors all route to the base class text, so getTitulo, getTituloLabel and getTexto read
 * one value.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.swing.menu.BBJBasicButton;

@SuppressWarnings("serial")
public class BBJButton extends BBJBasicButton implements IComponent {

	public static final String LABEL_NOVO = "NOVO";
	public static final String LABEL_IMPRIMIR = "IMPRIMIR";
	public static final String LABEL_EDITAR = "EDITAR";
	public static final String LABEL_EXCLUIR = "EXCLUIR";
	public static final String LABEL_EXECUTAR = "EXECUTAR";
	public static final String LABEL_DETALHAR = "DETALHAR";
	public static final String LABEL_VOLTAR = "VOLTAR";
	public static final String LABEL_SAIR = "SAIR";
	public static final String LABEL_GRAVAR = "GRAVAR";
	public static final String LABEL_ATIVAR = "ATIVAR";
	public static final String LABEL_INATIVAR = "INATIVAR";
	public static final String LABEL_AVANCAR = "AVANÇAR";
	public static final String LABEL_FECHAR = "FECHAR";
	public static final String LABEL_CONFIRMAR = "CONFIRMAR";
	public static final String LABEL_VINCULARPERMISSAO = "VINCULAR PERMISSÃO";
	public static final String LABEL_MANTERGRUPOS = "MANTER GRUPOS";
	public static final String LABEL_MARCARTODOS = "MARCAR TODOS";
	public static final String LABEL_DESMARCARTODOS = "DESMARCAR TODOS";
	public static final String LABEL_CONSULTAR = "CONSULTAR";
	public static final String LABEL_CONTINUAR = "CONTINUAR";
	public static final String LABEL_OK = "OK";
	public static final String LABEL_RESTAURARPADRAO = "RESTAURAR PADRÃO";
	public static final String LABEL_SIM = "SIM";
	public static final String LABEL_ALTERAR_SENHA = "ALTERAR SENHA";
	public static final String LABEL_NAO = "NÃO";
	public static final String LABEL_ABRIR = "ABRIR";
	public static final String LABEl_PROCESSAR = "PROCESSAR";
	public static final String LABEL_GEFIN = "Arquivos Empresa";
	public static final String LABEL_AASP = "Arquivos Governo";
	public static final String LABEL_AAPR = "Arquivos Rural/Private";
	/**
	 * The only int among the label constants; it takes no part in this class's code.
	 */
	public static final int AAPR_OPTION = 4; 
	public static final String LABEL_CANCELAR = "CANCELAR";
	public static final String LABEL_DOWNLOAD = "DOWNLOAD";

	/**
	 * A button built from text alone starts enabled.
	 */
	public BBJButton(String text) {
		this(text, true);
	}

	/**
	 * @param text
	 * @param habilitar
	 */
	public BBJButton(final String text, final boolean habilitar) {

		super(text);
		setEnabled(habilitar);
	}

	public String getTitulo() {
		return super.getTexto();
	}

	public void setTitulo(final String titulo) {
		super.setTexto(titulo);
	}

	/**
	 * Alias of getTitulo, so both names return the base class text.
	 */
	public String getTituloLabel() {
		return getTitulo();
	}

	/**
	 * Goes through setTitulo to setTexto, so a change through either name shows in both.
	 */
	public void setTituloLabel(String titulo) {
		setTitulo(titulo);
	}

}
