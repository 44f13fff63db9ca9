/*
 * A button that only adds, on top of BBJBasicButton, a set of uppercase label strings for the
 * standard actions and a choice of the enabled state at construction. The label passed in goes to
 * the superclass unchanged. The enabled flag is applied right after the superclass is built.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.util.swing.menu.BBJBasicButton;

public class BBJButton extends BBJBasicButton 
{
	/**
	 * These constants are plain label texts meant to be passed to the constructors. Some of them
	 * hold accented characters and spaces, so callers that compare labels must use the exact
	 * strings.
	 */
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

    /**
     * Builds the button enabled by delegating to the two-argument constructor with true.
     */
    public BBJButton(String label) 
    {
        this(label, true);
    }

    /**
     * setEnabled runs after super(label), so the state given here overrides whatever enabled state
     * the superclass left.
     */
    public BBJButton(String label, boolean abilitar) 
    {
        super( label );
        setEnabled( abilitar );
    }

}
