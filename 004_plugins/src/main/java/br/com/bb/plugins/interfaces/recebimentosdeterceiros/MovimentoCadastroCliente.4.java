package br.com.bb.plugins.interfaces.recebimentosdeterceiros;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;

/**
 * Objetivo...............: Construir o Painel e implementar a Interface
 * ...com o objetivo de informar dados do cliente para efetuar a digitação
 * ...do movimento de uma das formas: Nome, Identificação P/Débito ou Agencia/Conta
 */
public class MovimentoCadastroCliente
		extends PanelBB
		implements IInterfacePluginCadastro{
	
	/**
	 * All components are created lazily by their getters. The fields stay null until the matching
	 * getter is called.
	 */
	private BBPluginCheckBox ivjBBPluginCheckBoxIdentificadorDBT = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxNome = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorDBT = null;	
	private BBPluginCheckBox ivjBBPluginCheckBoxAgencia = null;
	private BBPluginLabel ivjBBPluginLabelDigitacaoPor = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceIdentificadorDebito = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceNome = null;
	private BBPluginLabel ivjBBPluginLabelContaDigitacao = null;
	private BBPluginButton ivjBBPluginButtonBuscar = null;
	private BBPluginButton ivjBBPluginButtonOcorrencia = null;
	private BBPluginLabel ivjBBPluginLabelNome = null;
	private BBPluginLabel ivjBBPluginLabelAgenciaDebito = null;
	private BBPluginLabel ivjBBPluginLabelContaDebito = null;
	private BBPluginButton ivjBBPluginButtonAlterar = null;
	private BBPluginButton ivjBBPluginButtonIncluir = null;

    /**
     * Every getter below builds its component only on the first call and then returns that same
     * instance, so a later call never resets properties that other code has changed. If the
     * constructor throws, the field stays null, this call returns null and the next call tries
     * again. If a setter throws after construction, the partly set instance is kept and never set
     * up again.
     */
    private BBPluginButton getBBPluginButtonAlterar() {

        if (ivjBBPluginButtonAlterar == null) {
            try {
                ivjBBPluginButtonAlterar = new BBPluginButton();
                ivjBBPluginButtonAlterar.setName("BBPluginButtonAlterar");
                // Alterar, Incluir and Buscar share y = 45 and sit left to right at x = 384, 441
                // and 497, about 57 pixels apart. Buscar starts at 384, just past the right edge
                // of the name choice (91 + 291 = 382). Moving one of them means shifting the
                // others too.
                ivjBBPluginButtonAlterar.setLocation(497, 45);
                ivjBBPluginButtonAlterar.setEnabled(true);
                ivjBBPluginButtonAlterar.setLabel("Alterar");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonAlterar;
    }

    private BBPluginButton getBBPluginButtonBuscar() {

        if (ivjBBPluginButtonBuscar == null) {
            try {
                ivjBBPluginButtonBuscar = new BBPluginButton();
                ivjBBPluginButtonBuscar.setName("BBPluginButtonBuscar");
                ivjBBPluginButtonBuscar.setLocation(384, 45);
                ivjBBPluginButtonBuscar.setEnabled(true);
                ivjBBPluginButtonBuscar.setLabel("Buscar");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonBuscar;
    }

    private BBPluginButton getBBPluginButtonIncluir() {

        if (ivjBBPluginButtonIncluir == null) {
            try {
                ivjBBPluginButtonIncluir = new BBPluginButton();
                ivjBBPluginButtonIncluir.setName("BBPluginButtonIncluir");
                ivjBBPluginButtonIncluir.setLocation(441, 45);
                ivjBBPluginButtonIncluir.setEnabled(true);
                ivjBBPluginButtonIncluir.setLabel("Incluir");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonIncluir;
    }

    private BBPluginButton getBBPluginButtonOcorrencia() {

        if (ivjBBPluginButtonOcorrencia == null) {
            try {
                ivjBBPluginButtonOcorrencia = new BBPluginButton();
                ivjBBPluginButtonOcorrencia.setName("BBPluginButtonOcorrencia");
                // Unlike the other buttons, this one starts disabled and gets no location here, so
                // its position comes only from the code that places it.
                ivjBBPluginButtonOcorrencia.setEnabled(false);
                ivjBBPluginButtonOcorrencia.setLabel("Detalhar Ocorrência");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonOcorrencia;
    }

    private BBPluginCheckBox getBBPluginCheckBoxAgencia() {

        if (ivjBBPluginCheckBoxAgencia == null) {
            try {
                ivjBBPluginCheckBoxAgencia = new BBPluginCheckBox();
                ivjBBPluginCheckBoxAgencia.setName("BBPluginCheckBoxAgencia");
                ivjBBPluginCheckBoxAgencia.setToolTipText("Selecione esta opção se desejar uma digitação por Agência");
                // x = 277 with width 102 ends at 379, clear of Buscar at 384.
                ivjBBPluginCheckBoxAgencia.setBounds(277, 21, 102, 23);
                ivjBBPluginCheckBoxAgencia.setLabel("Agência/Conta");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginCheckBoxAgencia;
    }

    private BBPluginCheckBox getBBPluginCheckBoxIdentificadorDBT() {

        if (ivjBBPluginCheckBoxIdentificadorDBT == null) {
            try {
                ivjBBPluginCheckBoxIdentificadorDBT = new BBPluginCheckBox();
                ivjBBPluginCheckBoxIdentificadorDBT.setName("BBPluginCheckBoxIdentificadorDBT");
                ivjBBPluginCheckBoxIdentificadorDBT.setToolTipText("Selecione esta opção se desejar uma digitação por Identificador P/débito");
                // The three check boxes (Nome, Identificação P/Débito, Agência/Conta) are the
                // three forms of digitação named in the class comment. They share y = 21 and sit
                // at x = 18, 111 and 277.
                ivjBBPluginCheckBoxIdentificadorDBT.setBounds(111, 21, 147, 23);
                ivjBBPluginCheckBoxIdentificadorDBT.setLabel("Identificação P/Débito");
                // This is the only check box whose state is set to false here. The other two keep
                // whatever default BBPluginCheckBox gives them.
                ivjBBPluginCheckBoxIdentificadorDBT.setState(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginCheckBoxIdentificadorDBT;
    }

    private BBPluginCheckBox getBBPluginCheckBoxNome() {

        if (ivjBBPluginCheckBoxNome == null) {
            try {
                ivjBBPluginCheckBoxNome = new BBPluginCheckBox();
                ivjBBPluginCheckBoxNome.setName("BBPluginCheckBoxNome");
                ivjBBPluginCheckBoxNome.setToolTipText("Selecione esta opção se desejar uma digitação por Nome");
                ivjBBPluginCheckBoxNome.setBounds(18, 21, 57, 23);
                ivjBBPluginCheckBoxNome.setLabel("Nome");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginCheckBoxNome;
    }

    private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {

        if (ivjBBPluginChoiceAutoConvenio == null) {
            try {
                ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
                ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
                ivjBBPluginChoiceAutoConvenio.setToolTipText("Informe o Convênio para digitação do movimento");
                // Convênio and Grupo choices both span x = 94 to 546 (94 + 452), so the two rows
                // line up. Grupo is 18 pixels high, not 23, so it fits between Convênio (y 5 to
                // 28) and y = 51.
                ivjBBPluginChoiceAutoConvenio.setBounds(94, 5, 452, 23);
                ivjBBPluginChoiceAutoConvenio.setForeground(java.awt.Color.black);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceAutoConvenio;
    }

    private BBPluginChoiceAuto getBBPluginChoiceAutoGrupo() {

        if (ivjBBPluginChoiceAutoGrupo == null) {
            try {
                ivjBBPluginChoiceAutoGrupo = new BBPluginChoiceAuto();
                ivjBBPluginChoiceAutoGrupo.setName("BBPluginChoiceAutoGrupo");
                ivjBBPluginChoiceAutoGrupo.setToolTipText("Selecione o grupo de clientes");
                ivjBBPluginChoiceAutoGrupo.setBounds(94, 33, 452, 18);
                ivjBBPluginChoiceAutoGrupo.setForeground(java.awt.Color.black);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceAutoGrupo;
    }

    private BBPluginChoiceAuto getBBPluginChoiceIdentificadorDebito() {

        if (ivjBBPluginChoiceIdentificadorDebito == null) {
            try {
                ivjBBPluginChoiceIdentificadorDebito = new BBPluginChoiceAuto();
                ivjBBPluginChoiceIdentificadorDebito.setName("BBPluginChoiceIdentificadorDebito");
                ivjBBPluginChoiceIdentificadorDebito.setToolTipText("Identificador para débito do movimento");
                // The identifier choice starts at x = 91, the same as the name choice, and ends at
                // 309 (91 + 218). The labels placed at x = 313 begin just after it.
                ivjBBPluginChoiceIdentificadorDebito.setBounds(91, 20, 218, 23);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceIdentificadorDebito;
    }

    private BBPluginChoiceAuto getBBPluginChoiceNome() {

        if (ivjBBPluginChoiceNome == null) {
            try {
                ivjBBPluginChoiceNome = new BBPluginChoiceAuto();
                ivjBBPluginChoiceNome.setName("BBPluginChoiceNome");
                ivjBBPluginChoiceNome.setToolTipText("Selecione o cliente");
                // This choice is set enabled even though the check box that selects digitação por
                // Nome is not set here.
                ivjBBPluginChoiceNome.setBounds(91, 45, 291, 23);
                ivjBBPluginChoiceNome.setForeground(java.awt.Color.black);
                ivjBBPluginChoiceNome.setEnabled(true);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceNome;
    }

    private BBPluginLabel getBBPluginLabelAgencia() {

        if (ivjBBPluginLabelAgencia == null) {
            try {
                ivjBBPluginLabelAgencia = new BBPluginLabel();
                ivjBBPluginLabelAgencia.setName("BBPluginLabelAgencia");
                ivjBBPluginLabelAgencia.setText("Agência:");
                // Several labels start disabled (Agência, Ag. Débito, Banco, Conta, Conta Débito,
                // Nome). The labels for Convênio, Grupo, ID. P/Débito, Conta (digitação) and the
                // form label keep their default enabled state.
                ivjBBPluginLabelAgencia.setBounds(178, 48, 50, 20);
                ivjBBPluginLabelAgencia.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelAgencia;
    }

    private BBPluginLabel getBBPluginLabelAgenciaDebito() {

        if (ivjBBPluginLabelAgenciaDebito == null) {
            try {
                ivjBBPluginLabelAgenciaDebito = new BBPluginLabel();
                ivjBBPluginLabelAgenciaDebito.setName("BBPluginLabelAgenciaDebito");
                ivjBBPluginLabelAgenciaDebito.setText("Ag. Débito:");
                // Ag. Débito (17,48), Banco (16,49) and the form label (17,45) cover almost the
                // same area. They can only be read apart if just one of them is showing at a time.
                ivjBBPluginLabelAgenciaDebito.setBounds(17, 48, 71, 20);
                ivjBBPluginLabelAgenciaDebito.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelAgenciaDebito;
    }

    private BBPluginLabel getBBPluginLabelBanco() {

        if (ivjBBPluginLabelBanco == null) {
            try {
                ivjBBPluginLabelBanco = new BBPluginLabel();
                ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
                ivjBBPluginLabelBanco.setText("Banco:");
                // Banco sits under Ag. Débito, shifted by one pixel in x and y, with the same
                // width of 71.
                ivjBBPluginLabelBanco.setBounds(16, 49, 71, 20);
                ivjBBPluginLabelBanco.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelBanco;
    }

    private BBPluginLabel getBBPluginLabelConta() {

        if (ivjBBPluginLabelConta == null) {
            try {
                ivjBBPluginLabelConta = new BBPluginLabel();
                ivjBBPluginLabelConta.setName("BBPluginLabelConta");
                ivjBBPluginLabelConta.setText("Conta:");
                // Conta here and Conta (digitação) below have the same text and width, 40. This
                // one is at (313,49) and disabled. The other is at (179,46) and keeps the default
                // enabled state.
                ivjBBPluginLabelConta.setBounds(313, 49, 40, 20);
                ivjBBPluginLabelConta.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelConta;
    }

    private BBPluginLabel getBBPluginLabelContaDebito() {

        if (ivjBBPluginLabelContaDebito == null) {
            try {
                ivjBBPluginLabelContaDebito = new BBPluginLabel();
                ivjBBPluginLabelContaDebito.setName("BBPluginLabelContaDebito");
                ivjBBPluginLabelContaDebito.setText("Conta Débito:");
                // Conta Débito at x = 173 overlaps the Agência label at x = 178 on nearly the same
                // row.
                ivjBBPluginLabelContaDebito.setBounds(173, 48, 77, 20);
                ivjBBPluginLabelContaDebito.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelContaDebito;
    }

    private BBPluginLabel getBBPluginLabelContaDigitacao() {

        if (ivjBBPluginLabelContaDigitacao == null) {
            try {
                ivjBBPluginLabelContaDigitacao = new BBPluginLabel();
                ivjBBPluginLabelContaDigitacao.setName("BBPluginLabelContaDigitacao");
                ivjBBPluginLabelContaDigitacao.setText("Conta:");
                // Unlike the similar Conta label, this one is not disabled here.
                ivjBBPluginLabelContaDigitacao.setBounds(179, 46, 40, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelContaDigitacao;
    }

    private BBPluginLabel getBBPluginLabelConvenio() {

        if (ivjBBPluginLabelConvenio == null) {
            try {
                ivjBBPluginLabelConvenio = new BBPluginLabel();
                ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
                ivjBBPluginLabelConvenio.setText("Convênio:");
                ivjBBPluginLabelConvenio.setBounds(23, 5, 55, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelConvenio;
    }

    private BBPluginLabel getBBPluginLabelDigitacaoPor() {

        if (ivjBBPluginLabelDigitacaoPor == null) {
            try {
                ivjBBPluginLabelDigitacaoPor = new BBPluginLabel();
                ivjBBPluginLabelDigitacaoPor.setName("BBPluginLabelDigitacaoPor");
                // This is the only label given an explicit alignment. The text "(Forma)" is a
                // placeholder until a form of digitação is chosen.
                ivjBBPluginLabelDigitacaoPor.setAlignment(0);
                ivjBBPluginLabelDigitacaoPor.setText("(Forma)");
                ivjBBPluginLabelDigitacaoPor.setBounds(17, 45, 72, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelDigitacaoPor;
    }

    private BBPluginLabel getBBPluginLabelGrupo() {

        if (ivjBBPluginLabelGrupo == null) {
            try {
                ivjBBPluginLabelGrupo = new BBPluginLabel();
                ivjBBPluginLabelGrupo.setName("BBPluginLabelGrupo");
                ivjBBPluginLabelGrupo.setText("Grupo:");
                ivjBBPluginLabelGrupo.setBounds(23, 33, 53, 18);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelGrupo;
    }

    private BBPluginLabel getBBPluginLabelIdentificadorDBT() {

        if (ivjBBPluginLabelIdentificadorDBT == null) {
            try {
                ivjBBPluginLabelIdentificadorDBT = new BBPluginLabel();
                ivjBBPluginLabelIdentificadorDBT.setName("BBPluginLabelIdentificadorDBT");
                ivjBBPluginLabelIdentificadorDBT.setText("ID. P/Débito:");
                // The label ends at x = 87 (16 + 71), just before the identifier choice at x = 91.
                ivjBBPluginLabelIdentificadorDBT.setBounds(16, 20, 71, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelIdentificadorDBT;
    }

    private BBPluginLabel getBBPluginLabelNome() {

        if (ivjBBPluginLabelNome == null) {
            try {
                ivjBBPluginLabelNome = new BBPluginLabel();
                ivjBBPluginLabelNome.setName("BBPluginLabelNome");
                ivjBBPluginLabelNome.setText("Nome:");
                // Nome at (313,20) shares the row of the identifier choice and starts disabled.
                ivjBBPluginLabelNome.setBounds(313, 20, 36, 20);
                ivjBBPluginLabelNome.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelNome;
    }
}
