package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro {
	private CheckboxGroup ivjCheckboxGroupDigitacao = null;
	private BorderPanel ivjBorderPanelCliente = null;
	private BorderPanel ivjBorderPanelDigitacao = null;
	private BorderPanel ivjBorderPanelMovimento = null;
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	private BBPluginLabel ivjLabelDataDebito = null;
	private BBPluginLabel ivjLabelValorDebito = null;
	private Panel ivjPanelBotoes = null;
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	private RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	/**
	 * This starts at 0 until a receipt number is set.
	 */
	private int numeroRecebimentoDBT = 0;
	/**
	 * This starts at 0, which is the first entry of the agreement choice.
	 */
	private int posicaoConvenioChoice = 0;
	/**
	 * The three search lists start empty, so callers must handle size 0 before indexing into them.
	 */
	private Vector buscarListaIDDBT = new Vector();
	private Vector buscarListaNome = new Vector();
	private Vector buscarListaAgConta = new Vector();
	private Pessoa pessoa;
	/**
	 * The operation indicator starts as 'I' until it is changed elsewhere.
	 */
	private char indicadorOperacao = 'I';
	private Checkbox ivjCheckboxFixar = null;
	private Checkbox ivjCheckboxMudar = null;
	private BBPluginLabel ivjLabelRemessa = null;
	private BBPluginLabel ivjLabelSituacao = null;
	private BBPluginLabel ivjLabelSituacaoRecebimento = null;

	/**
	 * Devolve o valor da propriedade 'BorderPanelCliente'. Objeto com o
	 * objetivo de guardar os campos do cliente.
	 */
	private BorderPanel getBorderPanelCliente() {
		if (ivjBorderPanelCliente == null) {
			try {
				// The field is assigned before any child is added, so the nested calls to
				// getBorderPanelCliente() below see a non-null field and return this same instance
				// instead of recursing.
				ivjBorderPanelCliente = new BorderPanel();
				((Component) ivjBorderPanelCliente).setName("BorderPanelCliente");
				((Container) ivjBorderPanelCliente).setLayout(null);
				ivjBorderPanelCliente.setText("Cliente");
				ivjBorderPanelCliente.setColor(new Color(0, 64, 127));
				((Component) ivjBorderPanelCliente).setBounds(4, 152, 559, 87);
				// Style 1 is Font.BOLD, and the size is 14 points. All three border panels use the
				// same font and the same blue, (0, 64, 127).
				ivjBorderPanelCliente.setTextFont(new Font("sansserif", 1, 14));
				((Container) getBorderPanelCliente()).add(
						getBBPluginLabelIdentificadorDBT(), ((Component) getBBPluginLabelIdentificadorDBT()).getName());
				((Container) getBorderPanelCliente())
						.add(getBBPluginLabelBanco(), ((Component) getBBPluginLabelBanco()).getName());
				((Container) getBorderPanelCliente()).add(
						getBBPluginChoiceIdentificadorDebito(),
						((Component) getBBPluginChoiceIdentificadorDebito()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginTextFieldNome(),
						((Component) getBBPluginTextFieldNome()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginTextFieldBanco(),
						((Component) getBBPluginTextFieldBanco()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginLabelAgencia(),
						((Component) getBBPluginLabelAgencia()).getName());
				((Container) getBorderPanelCliente()).add(
						getBBPluginMaskedTextFieldAgencia(),
						((Component) getBBPluginMaskedTextFieldAgencia()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginLabelConta(),
						((Component) getBBPluginLabelConta()).getName());
				((Container) getBorderPanelCliente()).add(
						getBBPluginMaskedTextFieldConta(),
						((Component) getBBPluginMaskedTextFieldConta()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginLabelNome(),
						((Component) getBBPluginLabelNome()).getName());
			} catch (Throwable ivjExc) {
				// A failure after line 62 still leaves the field set. The partly built panel is
				// returned from now on and is never rebuilt by a later call.
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelCliente;
	}

	/**
	 * Devolve o valor da propriedade 'BorderPanelDigitacao'. Objeto com o
	 * objetivo de guardar os campos da forma de digitação.
	 */
	private BorderPanel getBorderPanelDigitacao() {
		if (ivjBorderPanelDigitacao == null) {
			try {
				// Assigning the field first keeps the nested getBorderPanelDigitacao() calls from
				// building a second panel.
				ivjBorderPanelDigitacao = new BorderPanel();
				((Component) ivjBorderPanelDigitacao).setName("BorderPanelDigitacao");
				((Container) ivjBorderPanelDigitacao).setLayout(null);
				ivjBorderPanelDigitacao.setText("Forma de Digitação");
				ivjBorderPanelDigitacao.setColor(new Color(0, 64, 127));
				((Component) ivjBorderPanelDigitacao).setBounds(4, 63, 559, 83);
				ivjBorderPanelDigitacao.setTextFont(new Font("sansserif", 1, 14));
				((Container) getBorderPanelDigitacao()).add(getBBPluginCheckBoxNome(),
						((Component) getBBPluginCheckBoxNome()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginCheckBoxIdentificadorDBT(),
						((Component) getBBPluginCheckBoxIdentificadorDBT()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginCheckBoxAgencia(),
						((Component) getBBPluginCheckBoxAgencia()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginChoiceNome(),
						((Component) getBBPluginChoiceNome()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginMaskedTextFieldIDDBT(),
						((Component) getBBPluginMaskedTextFieldIDDBT()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginMaskedTextFieldAgenciaDigitacao(),
						((Component) getBBPluginMaskedTextFieldAgenciaDigitacao()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginMaskedTextFieldContaDigitacao(),
						((Component) getBBPluginMaskedTextFieldContaDigitacao()).getName());
				((Container) getBorderPanelDigitacao()).add(getBBPluginButtonBuscar(),
						((Component) getBBPluginButtonBuscar()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginLabelDigitacaoPor(),
						((Component) getBBPluginLabelDigitacaoPor()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginLabelContaDigitacao(),
						((Component) getBBPluginLabelContaDigitacao()).getName());
				((Container) getBorderPanelDigitacao()).add(getBBPluginButtonIncluir(),
						((Component) getBBPluginButtonIncluir()).getName());
				((Container) getBorderPanelDigitacao()).add(getBBPluginButtonAlterar(),
						((Component) getBBPluginButtonAlterar()).getName());
			} catch (Throwable ivjExc) {
				// Any children added before the failure stay in place. Later calls return this
				// incomplete panel rather than retrying.
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelDigitacao;
	}

	/**
	 * Devolve o valor da propriedade 'BorderPanelMovimento'. Objeto com o
	 * objetivo de guardar os campos do recebimento.
	 */
	private BorderPanel getBorderPanelMovimento() {
		if (ivjBorderPanelMovimento == null) {
			try {
				// Assigning the field first lets the nested getBorderPanelMovimento() calls reuse
				// this instance.
				ivjBorderPanelMovimento = new BorderPanel();
				((Component) ivjBorderPanelMovimento).setName("BorderPanelMovimento");
				((Container) ivjBorderPanelMovimento).setLayout(null);
				ivjBorderPanelMovimento.setText("Recebimento");
				ivjBorderPanelMovimento.setColor(new Color(0, 64, 127));
				((Component) ivjBorderPanelMovimento).setBounds(4, 245, 559, 87);
				ivjBorderPanelMovimento.setTextFont(new Font("sansserif", 1, 14));
				((Container) getBorderPanelMovimento()).add(getLabelDataDebito(),
						((Component) getLabelDataDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getLabelValorDebito(),
						((Component) getLabelValorDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getBBPluginMaskedTextFieldData(),
						((Component) getBBPluginMaskedTextFieldData()).getName());
				((Container) getBorderPanelMovimento()).add(getTextFieldValorDebito(),
						((Component) getTextFieldValorDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getLabelSituacao(),
						((Component) getLabelSituacao()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginLabelAgenciaDebito(),
						((Component) getBBPluginLabelAgenciaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginMaskedTextFieldAgenciaDebito(),
						((Component) getBBPluginMaskedTextFieldAgenciaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginLabelContaDebito(),
						((Component) getBBPluginLabelContaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginMaskedTextFieldContaDebito(),
						((Component) getBBPluginMaskedTextFieldContaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getLabelRemessa(),
						((Component) getLabelRemessa()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginMaskedTextFieldRemessa(),
						((Component) getBBPluginMaskedTextFieldRemessa()).getName());
				((Container) getBorderPanelMovimento()).add(
						getLabelSituacaoRecebimento(),
						((Component) getLabelSituacaoRecebimento()).getName());
			} catch (Throwable ivjExc) {
				// After a failure the panel may hold only some of its labels and fields, and it is
				// still cached.
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelMovimento;
	}

	/**
	 * This returns the field itself, so a caller that adds to or clears the Vector changes this
	 * panel's list directly.
	 */
	public Vector getBuscarListaAgConta() {
		return buscarListaAgConta;
	}

	/**
	 * This returns the live Vector; changes made through it are seen here.
	 */
	public Vector getBuscarListaIDDBT() {
		return buscarListaIDDBT;
	}

	/**
	 * This returns the live Vector; changes made through it are seen here.
	 */
	public Vector getBuscarListaNome() {
		return buscarListaNome;
	}

	/**
	 * Devolve o valor da propriedade 'ButtonAjuda'. Objeto com o objetivo de
	 * exibir a ajuda da inclusão.
	 */
	private BBPluginButtonAjuda getButtonAjuda() {
		if (ivjButtonAjuda == null) {
			try {
				ivjButtonAjuda = new BBPluginButtonAjuda();
				((Component) ivjButtonAjuda).setName("ButtonAjuda");
				// The help button opens this HTML file name, so renaming the file means changing
				// this string.
				ivjButtonAjuda.setArquivoHTML("inclusaorecebimentosclientes.htm");
				((Component) ivjButtonAjuda).setEnabled(true);
				((Button) ivjButtonAjuda).setLabel("Ajuda");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAjuda;
	}

	/**
	 * Devolve o valor da propriedade 'ButtonSair'. Objeto com o objetivo de
	 * sair da inclusão.
	 */
	private BBPluginButton getButtonSair() {
		if (ivjButtonSair == null) {
			try {
				ivjButtonSair = new BBPluginButton();
				((Component) ivjButtonSair).setName("ButtonSair");
				((Button) ivjButtonSair).setLabel("Sair");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSair;
	}

	/**
	 * Devolve o valor da propriedade 'ButtonSalvar'. Objeto com o objetivo de
	 * confirmar a inclusão.
	 */
	private BBPluginButton getButtonSalvar() {
		if (ivjButtonSalvar == null) {
			try {
				ivjButtonSalvar = new BBPluginButton();
				((Component) ivjButtonSalvar).setName("ButtonSalvar");
				((Button) ivjButtonSalvar).setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSalvar;
	}

	/**
	 * Devolve o valor da propriedade 'CheckboxFixar'. Objeto com o objetivo de
	 * fixar a data e o valor do débito.
	 */
	private Checkbox getCheckboxFixar() {
		if (ivjCheckboxFixar == null) {
			try {
				ivjCheckboxFixar = new Checkbox();
				ivjCheckboxFixar.setName("CheckboxFixar");
				// The y of 339 places the checkbox below the receipt panel, which ends at y 332.
				// It sits to the left of CheckboxMudar, which starts at x 151.
				ivjCheckboxFixar.setBounds(11, 339, 121, 23);
				ivjCheckboxFixar.setForeground(new Color(0, 64, 127));
				ivjCheckboxFixar.setLabel("Fixar Data e Valor");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxFixar;
	}

	/**
	 * Devolve o valor da propriedade 'CheckboxGroupDigitacao'.
	 */
	private CheckboxGroup getCheckboxGroupDigitacao() {
		if (ivjCheckboxGroupDigitacao == null) {
			try {
				// The group is created once and cached. Checkboxes that share this instance are
				// mutually exclusive only because they hold the same group object.
				ivjCheckboxGroupDigitacao = new CheckboxGroup();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroupDigitacao;
	}

	/**
	 * Devolve o valor da propriedade 'CheckboxMudar'. Objeto com o objetivo de
	 * mudar o cliente automaticamente após a inclusão.
	 */
	private Checkbox getCheckboxMudar() {
		if (ivjCheckboxMudar == null) {
			try {
				ivjCheckboxMudar = new Checkbox();
				ivjCheckboxMudar.setName("CheckboxMudar");
				// At 378 pixels wide, this checkbox reaches x 529, inside the 559 pixel width of
				// the panels above.
				ivjCheckboxMudar.setBounds(151, 339, 378, 23);
				ivjCheckboxMudar.setForeground(new Color(0, 64, 127));
				ivjCheckboxMudar
						.setLabel("Mudar Cliente/Identificação Automaticamente após a Inclusão");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxMudar;
	}

	public ConvenenteDBT getConvenenteDBT() {
		return convenenteDBT;
	}

	private ConvenioDBT getConvenioDBT() {
		// If the field is ever set to null, a fresh ConvenioDBT is created here, and anything
		// stored on the old one is lost.
		if (convenioDBT == null)
			convenioDBT = new ConvenioDBT();
		return convenioDBT;
	}

	public char getIndicadorOperacao() {
		return indicadorOperacao;
	}

	/**
	 * Devolve o valor da propriedade 'LabelDataDebito'.
	 */
	private BBPluginLabel getLabelDataDebito() {
		if (ivjLabelDataDebito == null) {
			try {
				// setAlignment(0) is Label.LEFT. The bounds are relative to the receipt panel, not
				// to this screen.
				ivjLabelDataDebito = new BBPluginLabel();
				((Component) ivjLabelDataDebito).setName("LabelDataDebito");
				((Label) ivjLabelDataDebito).setAlignment(0);
				((Label) ivjLabelDataDebito).setText("Data Débito:");
				((Component) ivjLabelDataDebito).setBounds(17, 22, 71, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataDebito;
	}

	/**
	 * Devolve o valor da propriedade 'LabelRemessa'.
	 */
	private BBPluginLabel getLabelRemessa() {
		if (ivjLabelRemessa == null) {
			try {
				// This label is created disabled and stays that way unless enabled elsewhere.
				ivjLabelRemessa = new BBPluginLabel();
				((Component) ivjLabelRemessa).setName("LabelRemessa");
				((Label) ivjLabelRemessa).setText("Remessa:");
				((Component) ivjLabelRemessa).setBounds(372, 48, 60, 20);
				((Component) ivjLabelRemessa).setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelRemessa;
	}

	/**
	 * Devolve o valor da propriedade 'LabelSituacao'.
	 */
	private BBPluginLabel getLabelSituacao() {
		if (ivjLabelSituacao == null) {
			try {
				ivjLabelSituacao = new BBPluginLabel();
				((Component) ivjLabelSituacao).setName("LabelSituacao");
				((Label) ivjLabelSituacao).setText("Situação:");
				((Component) ivjLabelSituacao).setBounds(372, 22, 60, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelSituacao;
	}

	/**
	 * Devolve o valor da propriedade 'LabelSituacaoRecebimento'.
	 */
	private BBPluginLabel getLabelSituacaoRecebimento() {
		if (ivjLabelSituacaoRecebimento == null) {
			try {
				// Style 1 at 12 points makes this text bold. It holds the status value at x 434,
				// just right of the "Situação:" caption that ends at x 432.
				ivjLabelSituacaoRecebimento = new BBPluginLabel();
				((Component) ivjLabelSituacaoRecebimento).setName("LabelSituacaoRecebimento");
				((Component) ivjLabelSituacaoRecebimento).setFont(new Font("sansserif", 1, 12));
				((Label) ivjLabelSituacaoRecebimento).setText("Situação");
				((Component) ivjLabelSituacaoRecebimento).setBounds(434, 22, 115, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelSituacaoRecebimento;
	}

	/**
	 * Devolve o valor da propriedade 'LabelValorDebito'.
	 */
	private BBPluginLabel getLabelValorDebito() {
		if (ivjLabelValorDebito == null) {
			try {
				ivjLabelValorDebito = new BBPluginLabel();
				((Component) ivjLabelValorDebito).setName("LabelValorDebito");
				((Label) ivjLabelValorDebito).setAlignment(0);
				((Label) ivjLabelValorDebito).setText("Valor Débito:");
				((Component) ivjLabelValorDebito).setBounds(173, 22, 75, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelValorDebito;
	}

	public int getNumeroRecebimentoDBT() {
		return numeroRecebimentoDBT;
	}

	/**
	 * Devolve o valor da propriedade 'PanelBotoes'. Objeto com o objetivo de
	 * guardar os botões (salvar, ajuda, ocorrência e sair).
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				// A new GridLayout is built for this panel. If the getter fails it returns null,
				// and setLayout then leaves the panel without a layout manager.
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				// The row is 551 pixels wide, so four buttons with no gap get about 137 pixels
				// each.
				ivjPanelBotoes.setBounds(8, 368, 551, 24);
				// Buttons fill the grid left to right in the order they are added: OK, Ajuda,
				// Ocorrência, Sair. Changing the order of these adds changes their order on
				// screen.
				getPanelBotoes().add(getButtonSalvar(),
						((Component) getButtonSalvar()).getName());
				getPanelBotoes().add(getButtonAjuda(),
						((Component) getButtonAjuda()).getName());
				getPanelBotoes().add(getBBPluginButtonOcorrencia(),
						((Component) getBBPluginButtonOcorrencia()).getName());
				getPanelBotoes().add(getButtonSair(),
						((Component) getButtonSair()).getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}

	/**
	 * Devolve o valor da propriedade 'PanelBotoesGridLayout'. Objeto com o
	 * objetivo de distribuir os botões em uma linha igualmente.
	 */
	private GridLayout getPanelBotoesGridLayout() {
		// This is not cached, so each call returns a different GridLayout. It is meant to be
		// called only once, from getPanelBotoes.
		GridLayout ivjPanelBotoesGridLayout = null;
		try {
			// The no-argument GridLayout is one row with one column per added component, so the
			// buttons share the width equally.
			ivjPanelBotoesGridLayout = new GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesGridLayout;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public int getPosicaoConvenioChoice() {
		return posicaoConvenioChoice;
	}

	public RecebimentoDBT getRecebimentoDBT() {
		return recebimentoDBT;
	}

}
