/*
 * Builds and runs a Swing internal frame that creates, edits and deletes a person record, either
 * an individual (PF) or a company (PJ). Lazy getters create each component once and cache it in a
 * field. Documents, addresses and contacts live in lists held by the ManterCadastroPessoaForm from
 * getForm, and each preencherTabela method rebuilds its table from one of those lists. doShow
 * resets the screen and reads "tipo" and "acaoForm" from the context map to pick include, edit or
 * delete mode; montarTela then gives the confirm button the action for that mode and the selected
 * person type. Adding a document runs a duplicate check that can switch the screen to editing the
 * person found, while address and contact changes go to other views through ViewController with
 * the shared context map.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarNomePessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarPessoaVinculadaAlgumNegocioAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.VerificarCadastroDuplicadoAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.VerificarCadastroDuplicadoForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.EditarCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.ExcluirCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.IncluirCadastroPessoaFisicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.EditarCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.ExcluirCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action.IncluirCadastroPessoaJuridicaAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastroContato;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastroEndereco;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosDocumento;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxNacionalidadeLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxTipoDocumentoLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxUFLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTabbedPane;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.cdbb.util.swing.componente.BBJTextArea;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoDocumento;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaServico;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Tela de manutenção do cadastro de pessoas físicas e jurídicas.
 */
public class ViewManterCadastro extends BasicInternalFrame {
	/* Declaração de Atributos */
	private BBJRadioButton radioMasc = null;
	private BBJRadioButton radioFem = null;

	private BBJRadioButtonLabel sexo = null;

	private BBJComboBoxUFLabel<UnidadeFederativaBrasilTO> comboUF = null;
	
	private BBJComboBoxTipoDocumentoLabel tipoDocumento = null;

	private BBJTextLabel bbjlNomePFCB = null;

	private BBJTextLabel bbjnaturalidade = null;
	
	private BBJComboBoxNacionalidadeLabel cmbNacionalidade = null;

	private JPanel painelcontatos = null;

	private JPanel painel = null;

	private JPanel painelenderecos = null;

	private JPanel painelEdicao = null;
	
	private JPanel painelDocumentos = null;
	
	private JPanel painelBotoesDocumentos = null;

	private JPanel painelBotoesGravarVoltar = null;

	private JPanel painelDadosPessoais = null;

	private JPanel painelPessoaFisica = null;

	private JPanel painelPessoaJuridica = null;

	private JPanel jpMain = null;

	private JPanel panielNatuNaci = null;

	private JPanel panelUFSexo = null;

	private JPanel panielNPF = null;

	private JPanel painelTemp = null;

	private JPanel panielSiglaNF = null;

	/**
	 * CardLayout panel holding the PF and PJ cards. montarTela and getPainelPF cast its layout, so
	 * it must exist before either runs.
	 */
	private JPanel cards = null;

	private JPanel painelInscricaoDocumentos = null;

	/**
	 * Card names given to cards.add and CardLayout.show. The text only has to be the same in both
	 * calls; it is never displayed.
	 */
	final static String PAINEL_PJ = "Card with JButtons";

	final static String PAINEL_PF = "Card with JTextField";

	private BBJButton bbjbEditar = null;

	private BBJButton bbjbExcluir = null;

	private BBJButton bbjbNovo = null;

	private BBJButton bbjbConfirmar = null;
	
	private BBJButton bbjbFechar = null;

	private BBJTextLabel nomeFantasia = null;

	private BBJTextLabel sigla = null;

	private BBJRadioButtonLabel bbradio = null;

	/**
	 * Holds Constants.INCLUIR, EDITAR or EXCLUIR. -1 means not set yet, and doShow turns a
	 * leftover -1 into INCLUIR. montarTela and doShow use it to pick the confirm action, and any
	 * value other than INCLUIR or EDITAR gets the delete action.
	 */
	private int acaoForm = -1;

	/**
	 * Index of the visible tab. The NOVO, EDITAR and EXCLUIR listeners read it to decide whether
	 * they work on addresses or contacts.
	 */
	private Integer abaAtiva = 0;

	/**
	 * Tab indices. They follow the order the tabs are added in getAbasComponentes and the cases in
	 * montarPanelDados, so all three places must change together.
	 */
	private static final int ENDERECOS = 0;

	private static final int CONTATOS = 1;

	private static final int OBSERVACOES = 2;

	private BBJTextArea jtaObs = null;

	private BBJRadioButton radioPessoaJuridica;

	private BBJRadioButton radioPessoaFisica;

	private TabelaEnderecos panelTableEnderecos;

	private TabelaContatos panelTableContatos;

	private TabelaDocumentos panelTableDocumentos;

	/**
	 * Document being edited. It is set together with alterarDocumento=true by the documents EDITAR
	 * button or a double click, and alterarDocumentoLista writes the new values into it.
	 */
	private IdentificacaoTO identificacaoTOAlterar;

	/**
	 * When true, ADICIONAR rewrites identificacaoTOAlterar in place instead of appending a new
	 * document. alterarDocumentoLista resets it to false.
	 */
	private boolean alterarDocumento;

	private BBJButton btnEditarIdentificacao;

	private BBJButton btnExcluirIdentificacao;

	private BBJButton btnAdicionarIdentificacao;

	private BBJButton btnLimpar;

	/**
	 * Person loaded for editing. Its runtime subclass decides whether the PF or the PJ fill runs.
	 * acaoBotaoAdicionarDocumento sets it to null at its start and again in its finally block.
	 */
	private PessoaTO pessoaTOAlterar;
	
	private List<PessoaTO> listaPessoaTOAlterar;

	private BBJMaskLabel txtTipoDocumento;
	
	/**
	 * Validators keyed by document type code. getMapaValidadores builds the map on first use, and
	 * isDocumentoValido accepts a type that has no entry without checking it.
	 */
	private Map<Integer, PluginValidadorAbstrato> mapaValidadores;

	private JPanel panelAbas = null;

	/**
	 * Map shared with the child views. doShow replaces it with whatever the caller passes (null
	 * included), and getContext creates an empty HashMap when it is null.
	 */
	private Map context;

	/**
	 * Overwritten with a fresh TO on every getServicoTO call.
	 */
	private ServicoTO servicoTO;

	/**
	 * Hidden option at position 0 of the sex group. Selecting it shows that no sex is chosen.
	 */
	private BBJRadioButton radioVazio;

	/**
	 * @param titulo
	 */
	public void setTitulo(String titulo) {
		// The title is pushed to three places: this frame, the desktop title bar and the
		// breadcrumb. The repaint and updateUI calls make the last two redraw right away.
		super.setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();
		BBJMigalha.getInstance().trocarLabelTopo(titulo);
		FramePrincipal.getInstance().getMigalha().updateUI();
	}


	/* Construtor */
	public ViewManterCadastro() {
		super(null, false, false);
		// Builds the whole component tree once. Layout and lazy creation happen here.
		initialize();
		// This runs after initialize. While the tree is being built, acaoForm is still -1, so
		// getBbjbConfirmar takes its non-INCLUIR branch (unless INCLUIR is -1). doShow and
		// montarTela later replace the button's action through setAcao.
		setAcaoForm(Constants.INCLUIR);
	}

	public void inicializaTelaExcluir() {
		// Fills the screen from pessoaTOAlterar, then disables every editable field for a
		// read-only delete confirmation.
		inicializaTelaGeral();
		habilitarCampos(false);
		// The observations tooltip is removed because the field is read-only here.
		// inicializaTelaGeral puts it back.
		getPainelObservacoes().setToolTipText("");
	}
	
	
	/**
	 * <p>
	 * <b>Método utilizado para Habilitar/Desabilitar os campos.</b>
	 * </p>
	 * 
	 * @param valor
	 */
	public void habilitarCampos(boolean valor) {
		// The PF/PJ radios are left out here, as are the EDITAR/EXCLUIR buttons of the tabs and of
		// the documents block. The table selection listeners drive those buttons instead.
		getCbUF().setEnabled(valor);
		getBbjnaturalidade().setEnabled(valor);
		getCmbNacionalidade().setEnabled(valor);
		getNomeFantasia(true).setEnabled(valor);
		getSigla(true).setEnabled(valor);
		getPainelObservacoes().setEnabled(valor);
		getPanelTableContatos().getTableModel().setEnabled(valor);
		getPanelTableDocumentos().getTableModel().setEnabled(valor);
		getPanelTableEnderecos().getTableModel().setEnabled(valor);
		getBtnAdicionarIdentificacao().setEnabled(valor);
		getBbjbNovo(true).setEnabled(valor);
		getRadioMasc().setEnabled(valor);
		getRadioFem().setEnabled(valor);		
		getCbTipoDocumento().setEnabled(valor);
		getTxtTipoDocumento().setEnabled(valor);
		getJTextNomePF().setEnabled(valor);
	}

	/**
	 * <p>
	 * <b>Método utilizado para Habilitar/Desabilitar os campos necessários para
	 * alterar Cadastro</b>
	 * </p>
	 * 
	 * @param valor
	 */
	public void habilitarCamposAlterar(boolean valor) {
		// Only the documents table is toggled. permiteAlterarDocumento uses this to lock the
		// documents of a person linked to a business.
		getPanelTableDocumentos().getTableModel().setEnabled(valor);
	}
	
	public void inicializarTelaAlterar() {
		// Order matters. inicializaTelaGeral already applies the document lock through
		// preencherTelaComPessoa, but habilitarCampos(true) re-enables the documents table, so
		// permiteAlterarDocumento must run again last to restore the lock.
		inicializaTelaGeral();
		habilitarCampos(true);
		permiteAlterarDocumento();
	}

	private void permiteAlterarDocumento() {
		// With no loaded person, as in include mode, there is nothing to look up and the table
		// keeps its state.
		if (getPessoaTOAlterar() == null) {
			return;
		}
		try {
			// The action's answer decides it: a person linked to some business gets a disabled
			// documents table, and any other person an enabled one.
			if (existePessoaVinculadaAoAlgumNegocio(getPessoaTOAlterar()))
				habilitarCamposAlterar(false);
			else
				habilitarCamposAlterar(true);
		} catch (BBException e) {
			// A failed lookup is only printed. The documents table keeps whatever enabled state it
			// had.
			e.printStackTrace();
		}
	}

	protected void inicializaTelaGeral() {
		// Data is loaded first, then each table's sort column is set to index 1, the same value
		// its getTableModel sets at creation.
		preencherTelaComPessoa();
		getPanelTableDocumentos().getTableModel().getBbtModel()
				.setColunaordenada(1);
		getPanelTableEnderecos().getTableModel().getBbtModel()
				.setColunaordenada(1);
		getPanelTableContatos().getTableModel().getBbtModel()
				.setColunaordenada(1);
		// Restores the tooltip that inicializaTelaExcluir clears.
		getPainelObservacoes().setToolTipText(
				getMensagem("MH024"));
	}

	public void preencherTelaComPessoa() {
		// In include mode no person is loaded, so nothing is filled and the name and type stay as
		// they are.
		if (getPessoaTOAlterar() == null) {
			return;
		}
		// The name goes into the form here and into the name field at the end of the method.
		getManterCadastroPessoaForm().setNomePessoa(
				getPessoaTOAlterar().getTextoNome());
		// Chosen by instanceof. A PessoaTO of neither subclass selects no type and sets no
		// tipoPessoa, but still gets its name filled in below.
		if (isPessoaFisica()) {
			// Option 1 for PF and 2 for PJ, the same numbers the PF and PJ radios are built with.
			// Changing the selection can fire the type listener, which clears fields and lists, so
			// this has to happen before any data is written.
			getBbradio().setSelected(1);
			preencherTelaPessoaFisica();
			getManterCadastroPessoaForm().setTipoPessoa("1");
		} else if (isPessoaJuridica()) {
			getBbradio().setSelected(2);
			preencherTelaPessoaJuridica();
			getManterCadastroPessoaForm().setTipoPessoa("2");
		}
		// The name is written after the type-specific fill because any acaoBtnLimpar(true)
		// triggered by the radio change empties this field.
		getJTextNomePF().setText(getPessoaTOAlterar().getTextoNome());
		// A loaded person cannot switch between PF and PJ. limparCampos enables the radios again.
		getRadioPessoaFisica().setEnabled(false);
		getRadioPessoaJuridica().setEnabled(false);
		permiteAlterarDocumento();
	}

	private void preencherTelaPessoaJuridica() {
		// The cast relies on isPessoaJuridica having matched in preencherTelaComPessoa.
		ComplementoPessoaJuridicaTO complementoPJ = getComplementoPessoaJuridica();
		// Selecting the PJ radio can fire its item listener, which runs montarTela and
		// acaoBtnLimpar(true) and empties every field and list. Doing it first keeps the values
		// written below.
		getRadioPessoaJuridica().setSelected(true);
		getManterCadastroPessoaForm().setPessoaJuridicaTO(complementoPJ);
		getNomeFantasia(true).setText(
				complementoPJ.getTextoNomePersonalizado());
		getSigla(true).setText(complementoPJ.getTextoSiglaNome());
		getPainelObservacoes().setText(
				complementoPJ.getTextoObservacao());
		// adiciona todos os contados, endereços e documentos da pessoa
		// nas lista do formulário.
		getManterCadastroPessoaForm().setListaContatos(
				recuperaListContatoTO());
		getManterCadastroPessoaForm().setListaDocumento(
				recuperaListIdentificacaoTO());
		getManterCadastroPessoaForm().setListaEndereco(
				recuperaListLogradouroTO());

		// Each table is rebuilt from the form list just set. The address table also orders its
		// list by street name.
		preencherTabelaContato();
		preencherTabelaDocumentos();
		preencherTabelaEnderecos();

	}

	private ComplementoPessoaJuridicaTO getComplementoPessoaJuridica() {
		return (ComplementoPessoaJuridicaTO) getPessoaTOAlterar();
	}

	private void preencherTelaPessoaFisica() {
		// The cast relies on isPessoaFisica having matched in preencherTelaComPessoa.
		ComplementoPessoaFisicaTO complementoPFTO = getComplementoPessoaFisica();
		// Done before the fields are filled, because a selection change runs the type listener
		// that clears fields and lists.
		getRadioPessoaFisica().setSelected(true);
		getCbUF().setSelectedItem(
				complementoPFTO.getUnidadeFederativaBrasilTO());
		getBbjnaturalidade().setText(
				complementoPFTO.getTextoNaturalidade());
		getCmbNacionalidade().setSelectedItem(
				complementoPFTO.getNacionalidadeTO());
		getPainelObservacoes().setText(complementoPFTO.getTextoObservacao());
		// A null sex selects the hidden option 0, 'masculino' selects 1 and 'feminino' selects 2.
		// A non-null value matching neither constant leaves the selection unchanged.
		if (complementoPFTO.getTextoSexo() != null) {
			if (complementoPFTO.getTextoSexo().charValue() == Constants.SEXO_MASCULINO.charValue()) {
				getSexo().setSelected(1);
			} else if (complementoPFTO.getTextoSexo().charValue() == Constants.SEXO_FEMININO.charValue()) {
				getSexo().setSelected(2);
			}
		} else {
			getSexo().setSelected(0);
		}
		getPainelObservacoes().setText(complementoPFTO.getTextoObservacao());
		// The form keeps the same TO object that was read from pessoaTOAlterar.
		getManterCadastroPessoaForm().setPessoaFisicaTO(complementoPFTO);
		// adiciona todos os contados, endereços e documentos da pessoa
		getManterCadastroPessoaForm().setListaContatos(
				recuperaListContatoTO());
		getManterCadastroPessoaForm().setListaDocumento(
				recuperaListIdentificacaoTO());
		getManterCadastroPessoaForm().setListaEndereco(
				recuperaListLogradouroTO());

		preencherTabelaContato();
		preencherTabelaDocumentos();
		preencherTabelaEnderecos();

	}

	private List<LogradouroTO> recuperaListLogradouroTO() {

		// Copying means the form list and the person's collection are separate objects from here
		// on.
		return new ArrayList<LogradouroTO>(getPessoaTOAlterar()
				.getLogradouroTOs());
	}

	private List<IdentificacaoTO> recuperaListIdentificacaoTO() {

		return new ArrayList<IdentificacaoTO>(getPessoaTOAlterar()
				.getIdentificacaoTOs());

	}

	private List<ContatoTO> recuperaListContatoTO() {

		return new ArrayList<ContatoTO>(getPessoaTOAlterar().getContatoTOs());
	}

	private ComplementoPessoaFisicaTO getComplementoPessoaFisica() {
		return (ComplementoPessoaFisicaTO) getPessoaTOAlterar();
	}

	/* Inicializa objetos */
	private void initialize() {
		// A centered FlowLayout wrapper keeps the main panel at its preferred size in the middle
		// of the frame, and the non-opaque panels let the frame background show through.
		JPanel pnl = new JPanel();
		FlowLayout flw = new FlowLayout();
		flw.setAlignment(FlowLayout.CENTER);
		setAlinhamento(SwingConstants.CENTER);
		pnl.setLayout(flw);
		pnl.add(getJPMain());
		pnl.setOpaque(false);
		this.setOpaque(false);
		this.setLayout(new BorderLayout());
		this.add(pnl, BorderLayout.CENTER);
		setTitulo("Novo Cadastro");
	}

	public JPanel getJPMain() {
		// Built once. The documents block must come before the personal data panel: it creates the
		// document type combo that montarTela later uses, and its radio setup relies on cards not
		// existing yet.
		if (painel == null) {
			painel = new JPanel();
			BorderLayout borderLayout = new BorderLayout();
			painel.setLayout(borderLayout);
			painel.setOpaque(false);

			jpMain = new JPanel();
			jpMain.setOpaque(false);
			jpMain.setLayout(new BoxLayout(jpMain, BoxLayout.Y_AXIS));

			jpMain.add(getPainelInscricaoDocumentos());

			jpMain.add(getPainelDadosPessoais());

			jpMain.add(getPanelAbas());

			// The three stacked blocks sit at NORTH so they keep their height, and the button row
			// at CENTER takes any extra space.
			painel.add(jpMain, BorderLayout.NORTH);

			painel.add(getPainelBotoesGravaVoltar(), BorderLayout.CENTER);

		}
		return painel;
	}

	/**
	 * @return the panelAbas
	 */
	private JPanel getPanelAbas() {
		// The children are the tab strip at index 0, then the addresses, contacts and observations
		// panels and the edit buttons. montarPanelDados counts on this order to hide everything
		// except index 0.
		if (panelAbas == null) {
			panelAbas = new JPanel();
			// setDimension pins preferred, minimum and maximum size, so the vertical BoxLayout of
			// jpMain cannot stretch this block.
			setDimension(panelAbas, new Dimension(520, 126));
			panelAbas.setBorder(BBJBordaOval.createOvalBorder());
			panelAbas.setOpaque(false);
			panelAbas.setLayout(new BoxLayout(panelAbas, BoxLayout.Y_AXIS));
			panelAbas.add(getAbasComponentes());
			panelAbas.add(getEnderecos());
			panelAbas.add(getContatos());
			panelAbas.add(getPainelObservacoes());
			panelAbas.add(getPainelBotoesEdicao());
			getContatos().setVisible(false);
			getPainelObservacoes().setVisible(false);
			getEnderecos().setVisible(true);
			getPainelBotoesEdicao().setVisible(true);
		}
		return panelAbas;
	}

	/**
	 * Exibe apenas os componentes da aba ativa.
	 */
	private void montarPanelDados() {
		// The loop starts at 1 so the tab strip at index 0 always stays visible.
		for (int icnt = 1; icnt < getPanelAbas().getComponentCount(); icnt++) {
			getPanelAbas().getComponent(icnt).setVisible(false);
		}

		// The observations tab shows no NOVO/EDITAR/EXCLUIR row. An unknown index leaves only the
		// tab strip visible.
		switch (getAbaAtiva().intValue()) {
		case ENDERECOS:
			getEnderecos().setVisible(true);
			getPainelBotoesEdicao().setVisible(true);
			break;
		case CONTATOS:
			getContatos().setVisible(true);
			getPainelBotoesEdicao().setVisible(true);
			break;
		case OBSERVACOES:
			getPainelObservacoes().setVisible(true);
			break;		
		default:
			break;
		}
		// validate re-lays out the panel after the visibility changes so the newly shown panel
		// gets space.
		getPanelAbas().validate();
	}

	/**
	 * @param args
	 */
	/* Método principal para testar classe */
	public static void main(String[] args) {
		// Stand-alone launch. doShow(null) leaves context null, so getAcaoForm(int) goes through
		// getContext, which creates an empty map, and the screen opens in include mode.
		JFrame frm = new JFrame();
		ViewManterCadastro vmc = new ViewManterCadastro();
		vmc.doShow(null);
		frm.add(vmc);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setSize(new Dimension(570, 500));
		frm.setVisible(true);

	}

	
	/**
	 * @return the abas
	 */
	private BBJTabbedPane getAbasComponentes() {
		// Builds a new tab pane on each call. getPanelAbas calls it only once, when its panel is
		// first created.
		BBJTabbedPane bbjtab = new BBJTabbedPane();
		List<BBJAbaServico> abasPanel= new ArrayList<BBJAbaServico>();
		BBJAbaServico endereco = new BBJAbaServico("Endereços");
		BBJAbaServico contatos = new BBJAbaServico("Contatos");
		BBJAbaServico observacoes = new BBJAbaServico("Observações");
		// Width 0 in the preferred size lets the surrounding BoxLayout decide the width. Only the
		// height of 35 matters.
		bbjtab.setPreferredSize(new Dimension(0, 35));
		endereco.ativado = true;
		abasPanel.add(endereco);
		abasPanel.add(contatos);		
		abasPanel.add(observacoes);
		bbjtab.setAbas(abasPanel);
		bbjtab.LoadAbas();		
		// Index 0 matches the address tab marked active just above.
		setAbaAtiva(0);

		bbjtab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The event source is compared by reference with the three tab objects captured
				// from this method. The tab order must match ENDERECOS=0, CONTATOS=1 and
				// OBSERVACOES=2.
				if (e.getSource() == endereco) {
					setAbaAtiva(ENDERECOS);
				} else if (e.getSource() == contatos) {
					setAbaAtiva(CONTATOS);
				} else if (e.getSource() == observacoes) {
					setAbaAtiva(OBSERVACOES);
				}
				montarPanelDados();
			}
		});

		return bbjtab;
	}

	public BBJButton getBbjbNovo(boolean visivel) {
		// The listener is attached only when the button is created. The visivel argument is
		// applied on every call.
		if (bbjbNovo == null) {
			bbjbNovo = new BBJButton("NOVO", true);
			ActionListener bntListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getSource() == bbjbNovo) {
						if (getAbaAtiva().intValue() == ENDERECOS) {
							// The context carries three keys to the child view: ACAO, a null "to"
							// meaning a new entry, and the form's own list object as "colecao".
							// The table is rebuilt from that list as soon as doShow returns, so
							// whatever the address view changed in it shows up.
							getContext().put("ACAO", Constants.INCLUIR);
							getContext().put("to", null);
							getContext().put("colecao",
									getListaEnderecos());
							ControlableView view = ViewController
									.getInstance().goToView(
											"GACMANTERCADASTROENDERECO",
											null, false);
							view.doShow(getContext());
							preencherTabelaEnderecos();
						} else if (getAbaAtiva().intValue() == CONTATOS) {
							// Same protocol as addresses, but for the contact view and the contact
							// list. On the observations tab NOVO does nothing.
							getContext().put("ACAO", Constants.INCLUIR);
							getContext().put("to", null);
							getContext().put("colecao", getListaContatos());
							ControlableView view = ViewController
									.getInstance().goToView(
											"GACMANTERCONTATOPESSOA",
											null, false);
							view.doShow(getContext());
							preencherTabelaContato();
						}
					}

				}

			};
			bbjbNovo.addActionListener(bntListener);
		}
		bbjbNovo.setVisible(visivel);
		return bbjbNovo;
	}

	/**
	 * @return the viewManterCadastro
	 */
	public ViewManterCadastro getViewManterCadastro() {
		return this;
	}

	
	/**
	 * @return the painelObservacoes
	 */
	public JTextArea getPainelObservacoes(){
		// Created once. The text is capped at 243 characters and word-wraps inside a fixed 500x40
		// box.
		if(jtaObs == null){
			jtaObs = new BBJTextArea();
			jtaObs.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
			jtaObs.setPreferredSize(new Dimension(500, 40));
			jtaObs.setWrapStyleWord(true);
			jtaObs.setAutoscrolls(true);
			jtaObs.setLineWrap(true);
			jtaObs.setMaxChar(243);
			jtaObs.setTipo(99);
			jtaObs.setName("observacao");
			jtaObs.setToolTipText(getMensagem("MH024"));
		
		}
		return jtaObs;
	}
	
	

	public JPanel getPainelBotoesGravaVoltar() {
		// Right-aligned row with confirm, clear and back, in that order.
		if (painelBotoesGravarVoltar == null) {
			painelBotoesGravarVoltar = new JPanel();
			painelBotoesGravarVoltar.setOpaque(false);
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			painelBotoesGravarVoltar.setLayout(layout);
			painelBotoesGravarVoltar.add(getBbjbConfirmar());
			painelBotoesGravarVoltar.add(getBtnLimpar());
			painelBotoesGravarVoltar.add(getBbjbVoltar());
		}
		return painelBotoesGravarVoltar;
	}

	protected BBJButton getBtnLimpar() {

		if (btnLimpar == null) {
			btnLimpar = new BBJButton("LIMPAR");
			btnLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The full clear, with focus moved to the PF radio, runs only when the user
					// confirms the prompt.
					if (BBJPopupMensagem
							.exibirMensagemPerguntaBoolean(getMensagem("MI057"))) {
						acaoBtnLimpar(true, true);
					}
				}
			});
		}
		return btnLimpar;
	}

	protected void acaoBtnLimpar(boolean limparNome) {
		// Clears without moving focus. The type listener, popularTela and doShow use this form.
		acaoBtnLimpar(limparNome, false);
	}

	protected void acaoBtnLimpar(boolean limparNome, boolean posicionarFoco) {
		// Order: fields first, then the three lists and tables, then montarTela. montarTela
		// reloads the document type combo for the selected radio, empties the document list again,
		// shows the matching card, resets the confirm action and selects the default document
		// type.
		limparCampos(limparNome);
		limparTabelas();
		montarTela();
		if (posicionarFoco) {
			getRadioPessoaFisica().requestFocus();
		}
		getCmbNacionalidade().setSelectedIndex(1);
	}

	private void montarTela() {
		// Requires getCards to have run. Before that, cards is null and this cast fails.
		CardLayout cl = (CardLayout) (cards.getLayout());
		if (getRadioPessoaJuridica().isSelected()) {
			getJTextNomePF().alteraTitulo("Razão Social:");
			// Razão Social is limited to 25 characters; the PF branch sets the name limit back to
			// 50.
			getJTextNomePF().getJtfCampo().setMaxChar(25);
			getJTextNomePF().setToolTipText(getMensagem("MH025"));
			// Uses the tipoDocumento field directly, so getCbTipoDocumento must already have
			// created it. The combo is reloaded with PJ types, and the document list is emptied
			// because its entries may not belong to the new type.
			tipoDocumento.getComboBoxTipoDocumento().carregar(Constants.PESSOA_JURIDICA);
			limparTabelaDocumentos();
			cl.show(cards, PAINEL_PJ);
			// INCLUIR and EDITAR get their own actions. Every other value, -1 included, gets the
			// delete action.
			if (getAcaoForm() == Constants.INCLUIR) {
				setAcaoIncluirPessoaJuridica();
			} else if (getAcaoForm() == Constants.EDITAR) {
				setAcaoEditarPessoaJuridica();
			} else {
				setAcaoExcluirPessoaJuridica();
			}
		} else if (getRadioPessoaFisica().isSelected()) {
			getJTextNomePF().alteraTitulo("Nome:");
			// Restores the individual's name limit after a PJ selection lowered it.
			getJTextNomePF().getJtfCampo().setMaxChar(50);
			getJTextNomePF().setToolTipText(getMensagem("MH016"));
			tipoDocumento.getComboBoxTipoDocumento().carregar(Constants.PESSOA_FISICA);
			limparTabelaDocumentos();
			cl.show(cards, PAINEL_PF);
			if (getAcaoForm() == Constants.INCLUIR) {
				setAcaoIncluirPessoaFisica();
			} else if (getAcaoForm() == Constants.EDITAR) {
				setAcaoEditarPessoaFisica();
			} else {
				setAcaoExcluirPessoaFisica();
			}

		}
		// Runs even when neither radio is selected. In that case setTipoDocumentoPadrao falls to
		// the CPF branch.
		setTipoDocumentoPadrao();
	}

	public void setAcaoExcluirPessoaJuridica() {
		// This and the five setters below only swap the action of the single shared confirm
		// button. Nothing else on the screen changes.
		getBbjbConfirmar().setAcao(getExcluirCadastroPessoaJuridicaAction());
	}

	public void setAcaoEditarPessoaJuridica() {
		getBbjbConfirmar().setAcao(getEditarCadastroPessoaJuridicaAction());
	}

	public void setAcaoIncluirPessoaJuridica() {
		getBbjbConfirmar().setAcao(getIncluirCadastroPessoaJuridicaAction());
	}

	public void setAcaoExcluirPessoaFisica() {
		getBbjbConfirmar().setAcao(getExcluirCadastroPessoaFisicaAction());
	}

	public void setAcaoIncluirPessoaFisica() {
		getBbjbConfirmar().setAcao(getIncluirCadastroPessoaFisicaAction());
	}

	public void setAcaoEditarPessoaFisica() {
		getBbjbConfirmar().setAcao(getEditarCadastroPessoaFisicaAction());
	}

	private void setTipoDocumentoPadrao() {
		// Selects the default type by its description text. If getTipoDocumento finds no match,
		// null is passed to setSelectedItem.
		if (getRadioPessoaJuridica().isSelected()) {
			tipoDocumento.getComboBoxTipoDocumento().setSelectedItem(
					getTipoDocumento("CNPJ"));
		} else {
			tipoDocumento.getComboBoxTipoDocumento().setSelectedItem(
					getTipoDocumento("CPF"));
		}
	}

	private IdentificadorTO getTipoDocumento(String valor) {

		// Linear search over the combo's loaded list. The first entry whose type description
		// equals valor exactly (case-sensitive) is returned, and null when none matches. valor
		// must not be null.
		Iterator iterator = tipoDocumento.getComboBoxTipoDocumento()
				.getListaTipoDocumento().iterator();
		while (iterator.hasNext()) {
			IdentificadorTO to = (IdentificadorTO) iterator.next();
			if (valor.equals(to.getTipoDocumentoTO().getTextoDescricao())) {
				return to;
			}
		}
		return null;
	}

	protected boolean isPessoaJuridica() {
		// instanceof is false for null, so with no person both checks return false, and a PessoaTO
		// of neither subclass also gives false in both.
		if (getPessoaTOAlterar() != null
				&& getPessoaTOAlterar() instanceof ComplementoPessoaJuridicaTO) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean isPessoaFisica() {
		if (getPessoaTOAlterar() != null
				&& getPessoaTOAlterar() instanceof ComplementoPessoaFisicaTO) {
			return true;
		} else {
			return false;
		}
	}

	public void limparTabelaDocumentos() {
		// Installs a new empty list instead of clearing the old one, so a list object already
		// handed out elsewhere keeps its entries.
		getManterCadastroPessoaForm().setListaDocumento(
				new ArrayList<IdentificacaoTO>());
		preencherTabelaDocumentos();
	}

	public void limparCampos(boolean limparNome) {
		// Only fields are reset here. pessoaTOAlterar and acaoForm keep their values, which lets
		// popularTela set them before clearing.
		getCbUF().setSelectedItem(null);
		getCbTipoDocumento().selecionarPrimeiraPosicao();
		getTxtTipoDocumento().getJtfCampo().clean();
		getBbjnaturalidade().setText("");
		// Nationality goes back to index 1, not to the first entry.
		getCmbNacionalidade().setSelectedIndex(1);
		getNomeFantasia(true).setText("");
		getSigla(true).setText("");
		getPainelObservacoes().setText("");
		getRadioPessoaFisica().setEnabled(true);
		getRadioPessoaJuridica().setEnabled(true);
		if (limparNome) {
			getJTextNomePF().setText("");
		}
		// Position 0 is the hidden empty radio, so no sex appears selected.
		getSexo().setSelected(0);
	}

	private void limparTabelas() {
		// Fresh empty lists are installed, and every table is rebuilt so the screen matches the
		// form.
		getManterCadastroPessoaForm().setListaContatos(
				new ArrayList<ContatoTO>());
		getManterCadastroPessoaForm().setListaDocumento(
				new ArrayList<IdentificacaoTO>());
		getManterCadastroPessoaForm().setListaEndereco(
				new ArrayList<LogradouroTO>());
		preencherTabelaContato();
		preencherTabelaDocumentos();
		preencherTabelaEnderecos();

	}

	public JPanel getPainelBotoesEdicao() {
		// Right-aligned row with NOVO, EDITAR and EXCLUIR. montarPanelDados shows it only on the
		// address and contact tabs.
		if (painelEdicao == null) {
			painelEdicao = new JPanel();
			painelEdicao.setOpaque(false);
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			flw.setVgap(0);
			painelEdicao.setLayout(flw);
			painelEdicao.add(getBbjbNovo(true));
			painelEdicao.add(getBbjbEditar(true));
			painelEdicao.add(getBbjbExcluir(true));
		}
		return painelEdicao;
	}

	public BBJButton getBbjbExcluir(boolean visivel) {
		// The listener is attached once. The visivel argument is applied on every call.
		if (bbjbExcluir == null) {
			bbjbExcluir = new BBJButton("EXCLUIR", true);
			ActionListener bntListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getSource() == bbjbExcluir) {
						if (getAbaAtiva().intValue() == ENDERECOS) {
							// An address cannot be deleted when exactly one is left; a message is
							// shown instead. With 0 or with 2 or more addresses the check passes,
							// and the selection test below decides. Example: 2 addresses, one
							// checked, opens the address view with ACAO=EXCLUIR.
							if (getTotalEnderecos() == 1) {
								BBJPopupMensagem
										.exibirMensagem(getMensagem("MP023"));
							} else {
								LogradouroTO logradouroTO = getEnderecoSelecionado();
								// Deleting needs a checked row. With none, only the "no item
								// selected" message appears.
								if (UtilObjeto.isReferencia(logradouroTO)) {
									getContext().put("ACAO", Constants.EXCLUIR);
									getContext().put("to", logradouroTO);
									getContext().put("colecao",
											getListaEnderecos());
									ControlableView view = ViewController
											.getInstance()
											.goToView(
													"GACMANTERCADASTROENDERECO",
													null, false);
									view.doShow(getContext());
									preencherTabelaEnderecos();
								} else {
									mostraMensagemNenhumItemSelecionado("Endereço");
								}

							}
						} else if (getAbaAtiva().intValue() == CONTATOS) {
							// Contacts have no minimum count; only a checked row is required.
							ContatoTO contatoTO = getContatoSelecionado();
							if (UtilObjeto.isReferencia(contatoTO)) {
								getContext().put("ACAO", Constants.EXCLUIR);
								getContext().put("to", contatoTO);
								getContext().put("colecao",
										getListaContatos());
								ControlableView view = ViewController
										.getInstance()
										.goToView(
												"GACMANTERCONTATOPESSOA",
												null, false);
								view.doShow(getContext());
								preencherTabelaContato();
							} else {
								mostraMensagemNenhumItemSelecionado("Contato");
							}

						}
					}
				}

			};
			bbjbExcluir.addActionListener(bntListener);
		}
		bbjbExcluir.setVisible(visivel);
		return bbjbExcluir;
	}

	private int getTotalEnderecos() {
		// Counts the form's address list, which is the same list the table shows.
		return getManterCadastroPessoaForm().getListaEndereco().size();
	}

	public BBJButton getBbjbEditar(boolean visivel) {
		// The listener and the visibility are both set only when the button is created. Later
		// calls ignore the visivel argument.
		if (bbjbEditar == null) {
			bbjbEditar = new BBJButton("EDITAR", true);
			bbjbEditar.setOpaque(false);
			ActionListener bntListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getSource() == bbjbEditar) {
						if (getAbaAtiva().intValue() == ENDERECOS) {
							LogradouroTO logradouroTO = getEnderecoSelecionado();
							if (UtilObjeto.isReferencia(logradouroTO)) {
								// Same protocol as NOVO, except ACAO is EDITAR and "to" carries
								// the checked address, so the child view edits that object.
								getContext().put("ACAO", Constants.EDITAR);
								getContext().put("to", logradouroTO);
								getContext().put("colecao",
										getListaEnderecos());

								ControlableView view = ViewController
										.getInstance()
										.goToView(
												"GACMANTERCADASTROENDERECO",
												null, false);
								view.doShow(getContext());

								preencherTabelaEnderecos();
							} else {
								mostraMensagemNenhumItemSelecionado("Endereço");
							}

						} else if (getAbaAtiva().intValue() == CONTATOS) {
							ContatoTO contatoTO = getContatoSelecionado();
							if (UtilObjeto.isReferencia(contatoTO)) {
								// Same protocol with the contact view and the checked contact.
								getContext().put("ACAO", Constants.EDITAR);
								getContext().put("to", contatoTO);
								getContext().put("colecao",
										getListaContatos());
								ControlableView view = ViewController
										.getInstance()
										.goToView(
												"GACMANTERCONTATOPESSOA",
												null, false);
								view.doShow(getContext());
								preencherTabelaContato();
							} else {
								mostraMensagemNenhumItemSelecionado("Contato");
							}

						}
					}
				}
			};
			bbjbEditar.addActionListener(bntListener);
			bbjbEditar.setVisible(visivel);
		}
		return bbjbEditar;
	}

	public Map getContext() {
		// A null context, as after doShow(null), is replaced by an empty HashMap, so callers can
		// always put keys into it.
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}

	protected void mostraMensagemNenhumItemSelecionado(String title) {	
		BBJPopupMensagem.exibirMensagem("Nenhum item selecionado");
	}

	protected ContatoTO getContatoSelecionado() {
		BBJTableImpl<DadosCadastroContato> tableModel = getPanelTableContatos()
				.getTableModel();
		BBJTable<DadosCadastroContato> table = tableModel.getBbtModel();
		// The selection comes from the checked checkboxes, not from the highlighted row. With none
		// checked the method returns null; with several checked the loop keeps overwriting, so the
		// last one in the list is returned.
		List<DadosCadastroContato> lista = table.getItensChecadosCheckBox();
		ContatoTO contatoTO = null;
		if (UtilColecao.isVazio(lista)) {
			return contatoTO;
		}
		for (DadosCadastroContato dadosCadastroContato : lista) {
			contatoTO = dadosCadastroContato.getContatoTO();
		}
		return contatoTO;
	}

	protected LogradouroTO getEnderecoSelecionado() {
		BBJTableImpl<DadosCadastroEndereco> tableModel = getPanelTableEnderecos()
				.getTableModel();
		BBJTable<DadosCadastroEndereco> table = tableModel.getBbtModel();
		// Same rule as contacts: null when nothing is checked, and the last checked entry when
		// several are.
		List<DadosCadastroEndereco> lista = table.getItensChecadosCheckBox();
		LogradouroTO logradouroTO = null;
		if (UtilColecao.isVazio(lista)) {
			return logradouroTO;
		}
		for (DadosCadastroEndereco dadosCadastroEndereco : lista) {
			logradouroTO = dadosCadastroEndereco.getLogradouroTO();
		}
		return logradouroTO;
	}

	public void preencherTabelaEnderecos() {
		List<DadosCadastroEndereco> lista = new ArrayList<DadosCadastroEndereco>();
		Collection<LogradouroTO> listaEndereco = getManterCadastroPessoaForm()
				.getListaEndereco();
		// The form's collection is ordered with the street-name comparator before the rows are
		// built, so the rows follow that order.
		UtilColecao.ordenar(listaEndereco, getComparatorLogradouro());
		for (LogradouroTO endereco : listaEndereco) {
			lista.add(new DadosCadastroEndereco(endereco));
		}
		((BBJTable<DadosCadastroEndereco>) getPanelTableEnderecos()
				.getTableModel().getModel()).setDataListTabela(lista);
		// Rebuilding the rows drops any selection, so EDITAR and EXCLUIR are disabled until a row
		// is checked again.
		habilitarBotoesEnderecoContato(false);
	}

	private Comparator<LogradouroTO> getComparatorLogradouro() {
		return new Comparator<LogradouroTO>() {
			public int compare(LogradouroTO o1, LogradouroTO o2) {
				// Case-insensitive comparison by street text. Example: "rua b" against "Rua A"
				// compares "RUA B" with "RUA A", so "Rua A" comes first. Both entries must have
				// non-null street text.
				return o1.getTextoLogradouro().toUpperCase().compareTo(
						o2.getTextoLogradouro().toUpperCase());
			}
		};
	}

	public JPanel getContatos() {
		if (painelcontatos == null) {
			painelcontatos = new JPanel();
			// Created once. The contacts table sits at NORTH so it keeps its preferred height.
			painelcontatos
					.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());

			painelcontatos.setLayout(new BorderLayout());
			painelcontatos.add(getPanelTableContatos().getContent(),
					BorderLayout.NORTH);

		}
		return painelcontatos;
	}

	public JPanel getEnderecos() {

		if (painelenderecos == null) {
			// Created once, the same way as the contacts panel.
			painelenderecos = new JPanel();
			painelenderecos
					.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
			painelenderecos.setLayout(new BorderLayout());

			painelenderecos.add(getPanelTableEnderecos().getContent(),
					BorderLayout.NORTH);

		}
		return painelenderecos;
	}

	public BBJRadioButton getRadioPessoaJuridica() {
		if (radioPessoaJuridica == null) {
			// The third argument, 2, is the position that preencherTelaComPessoa selects for PJ
			// through setSelected(2).
			radioPessoaJuridica = new BBJRadioButton("PJ", false, 2);
			radioPessoaJuridica.setToolTipText(getMensagem("MH013"));
			radioPessoaJuridica.setName("verificaPJuridica");
		}
		return radioPessoaJuridica;
	}

	public BBJRadioButton getRadioPessoaFisica() {
		if (radioPessoaFisica == null) {
			// Position 1, which doShow and preencherTelaComPessoa select for PF.
			radioPessoaFisica = new BBJRadioButton("PF", false, 1);
			radioPessoaFisica.setToolTipText(getMensagem("MH013"));
			radioPessoaFisica.setName("verificaPFisica");
		}
		return radioPessoaFisica;
	}

	public JPanel getRadioTipoInscricao() {

		// A new panel is created on every call, but only the first call fills it; any later call
		// returns an empty panel. The method is meant to be added just once, as
		// getPainelInscricaoDocumentos does.
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		if (bbradio == null) {

			Map<String, BBJRadioButton> opcradio = new HashMap<String, BBJRadioButton>();
			// PF is selected before the listener is attached. cards does not exist yet at this
			// point (getJPMain builds this block before the personal data panel), and a listener
			// firing now would run montarTela on a null cards.
			getRadioPessoaFisica().setSelected(true);

			ItemListener radioListener = new ItemListener() {

				// ItemListener fires on both selection and deselection. A PF/PJ switch reaches
				// montarTela directly and again inside acaoBtnLimpar(true), which also clears the
				// name.
				public void itemStateChanged(ItemEvent e) {
					montarTela();
					acaoBtnLimpar(true);
				}
			};

			getRadioPessoaJuridica().addItemListener(radioListener);
			getRadioPessoaFisica().addItemListener(radioListener);

			opcradio.put("opc1", radioPessoaJuridica);
			opcradio.put("opc2", getRadioPessoaFisica());

			bbradio = new BBJRadioButtonLabel("Tipo Pessoa: ", 1, opcradio);
			bbradio.setName("tipoPessoa");
			bbradio.setSelected(getRadioPessoaFisica());

			// One row: type radios, document type combo, number field, then a fixed 100x25 box
			// with ADICIONAR at its bottom.
			GridBagConstraints gc = new GridBagConstraints();
			GridBagLayout gb = new GridBagLayout();
			pnl.setLayout(gb);
			gc.weightx = 0.9;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(2, 2, 2, 2);
			gc.gridx = 0;
			gc.gridy = 0;

			pnl.add(bbradio, gc);
			gc.gridx++;
			pnl.add(getCbTipoDocumento(), gc);
			gc.gridx++;
			pnl.add(getTxtTipoDocumento(), gc);
			gc.gridx++;

			JPanel pnl2 = new JPanel(new BorderLayout());
			Dimension d1 = new Dimension(100, 25);
			pnl2.setPreferredSize(d1);
			pnl2.setSize(d1);
			pnl2.setOpaque(false);

			pnl2.add(getBtnAdicionarIdentificacao(), BorderLayout.SOUTH);
			pnl.add(pnl2, gc);

			Dimension dim = new Dimension(450, 39);
			pnl.setPreferredSize(dim);
			pnl.setSize(dim);
		}
		pnl.setVisible(true);
		return pnl;
	}

	private BBJRadioButtonLabel getBbradio() {
		// Null until getRadioTipoInscricao has run. doShow and preencherTelaComPessoa call
		// setSelected on it and need it built.
		return bbradio;
	}

	private BBJButton getBtnAdicionarIdentificacao() {
		// ADICIONAR starts with no enabled state set here. The document type combo's listener
		// enables it only while a real type is selected.
		if (btnAdicionarIdentificacao == null) {
			btnAdicionarIdentificacao = new BBJButton("ADICIONAR");
			btnAdicionarIdentificacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					acaoBotaoAdicionarDocumento();
				}
			});
		}
		return btnAdicionarIdentificacao;
	}

	private void acaoBotaoAdicionarDocumento() {
		IdentificadorTO selectedItem = getCbTipoDocumento().getSelectedItem();
		PessoaTO pessoa = null;
		// Cleared first, so the duplicate check goes out with no current person, and a non-null
		// result means the action found someone.
		pessoaTOAlterar = null;

		// Checked in order: missing type, then a number that is empty once characters are
		// stripped, then isDocumentoValido, which shows its own messages. Only a document that
		// passes all three is looked up.
		if (selectedItem == null) {
			BBJPopupMensagem.exibirMensagem(getMensagemComParametro("MN004", new String[] { "Tipo Documento" }));
			getCbTipoDocumento().requestFocus();
		} else if (UtilString.isVazio(UtilString
				.removerCaracteres(getTxtTipoDocumento().getText()))) {
			BBJPopupMensagem.exibirMensagem(getMensagemComParametro("MN004", new String[] { "Nº Documento" }));
			getTxtTipoDocumento().requestFocus();
		} else if (isDocumentoValido(selectedItem)) {

			try {

				pessoa = validaDocumentoDuplicado(selectedItem);

				// A person was found for this document. Unless the subclass hook chooses to link
				// that person, the screen switches to editing them.
				if (pessoa != null) {

					if (verificaVincularPessoa(pessoa)) {
						VincularPessoa();

						acaoBtnLimpar(true, true);
						return;
					}

					// Edit mode is stored in the field and in the context. doShow(context) then
					// resets the whole screen in EDITAR, and only after that are the person set
					// and filled in, because doShow clears every field and list. getContext just
					// above ensures context is not null here.
					acaoForm = Constants.EDITAR;
					getContext().put("tipo", "editar");
					getContext().put("acaoForm", Constants.EDITAR);
					setAcaoForm(Constants.EDITAR);
					setAcaoEditarPessoaFisica();
					doShow(context);

					setPessoaTOAlterar(pessoa);
					inicializarTelaAlterar();
					return;
				} else {
					// No one else has this document. It either replaces the document chosen for
					// editing or is appended after its own duplicate check, and the table is
					// redrawn in both cases.
					if (isAlterarDocumento()) {
						alterarDocumentoLista();
						preencherTabelaDocumentos();
					} else {
						adicionarDocumentoLista();
						preencherTabelaDocumentos();
					}
				}
			} catch (BBException e) {
				// A BBException becomes a popup built from its key and argument, and focus returns
				// to the number field.
				BBJPopupMensagem.exibirMensagem(getMensagem(e.getKey(), e
						.getArg0()));
				getTxtTipoDocumento().requestFocus();
			} finally {
				// The finally block runs on every exit, the returns above included.
				// pessoaTOAlterar ends as null and the document type and number fields are reset.
				pessoaTOAlterar = null;
				limparCamposDocumento();
			}
		}
	}

	/**
	 * @param pessoaTO
	 * @return
	 * @throws BBException
	 */
	private boolean existePessoaVinculadaAoAlgumNegocio(PessoaTO pessoaTO)
			throws BBException {

		// A new check form from the factory carries the person. The action fills its isExistente
		// flag, and that flag is the result.
		VerificarCadastroDuplicadoForm pessoaVinculadaAoAlgumNegocioForm = (VerificarCadastroDuplicadoForm) novoVerificarCadastroDuplicadoForm();

		pessoaVinculadaAoAlgumNegocioForm.setPessoaTO(pessoaTO);

		getExistePessoaVinculadaAlgumNegocioAction().executar(
				pessoaVinculadaAoAlgumNegocioForm);

		return pessoaVinculadaAoAlgumNegocioForm.isExistente();
	}

	private ConsultarPessoaVinculadaAlgumNegocioAction getExistePessoaVinculadaAlgumNegocioAction() {
		return getActionFactory()
				.novoConsultarPessoaVinculadaAlgumNegocioAction();
	}

	/**
	 * @param selectedItem
	 * @return
	 * @throws BBException
	 */
	private PessoaTO validaDocumentoDuplicado(IdentificadorTO selectedItem)
			throws BBException {

		// Fills a new check form with the selected type, the current person (null when called from
		// ADICIONAR), the raw number text and existente=false, then runs the duplicate action.
		VerificarCadastroDuplicadoForm form = (VerificarCadastroDuplicadoForm) novoVerificarCadastroDuplicadoForm();

		form.setIdentificadorTO(selectedItem);

		form.setPessoaTO(getPessoaTOAlterar());

		form.setTextoIdentificacao(getTxtTipoDocumento().getText());

		form.setExistente(false);

		getVerificarPessoaDuplicadaAction().executar(form);

		// After the action runs, the form's number text with characters stripped is kept in the
		// screen form.
		getManterCadastroPessoaForm().setNumeroDocumento(UtilString.removerCaracteres(form.getTextoIdentificacao()));

		// The same form field that was set from getPessoaTOAlterar. A non-null value here when
		// none was sent means the action supplied a person.
		return form.getPessoaTO();
	}
	

	/**
	 * @param identificadorTO
	 * @param identificadorProprio
	 * @return
	 * @throws BBException
	 */
	private PessoaTO validaIdentificadorProprioDuplicado(
			IdentificadorTO identificadorTO, String identificadorProprio)
			throws BBException {

		// Same steps as validaDocumentoDuplicado, but with a given identifier text and without
		// storing the number in the screen form.
		VerificarCadastroDuplicadoForm form = (VerificarCadastroDuplicadoForm) novoVerificarCadastroDuplicadoForm();

		form.setIdentificadorTO(identificadorTO);

		form.setPessoaTO(getPessoaTOAlterar());

		form.setTextoIdentificacao(identificadorProprio);

		form.setExistente(false);

		getVerificarPessoaDuplicadaAction().executar(form);

		return form.getPessoaTO();
	}
	

	private PluginFormAbstrato novoVerificarCadastroDuplicadoForm() {
		// The factory is asked for a form on every call, so each check gets its own object.
		return getFormFactory().novoVerificarCadastroDuplicadoForm();
	}

	private VerificarCadastroDuplicadoAction getVerificarPessoaDuplicadaAction() {
		return getActionFactory().novoVerificarCadastroDuplicadoAction();
	}

	/**
	 * 
	 * @param selectedItem
	 * @return
	 */
	private boolean isDocumentoValido(IdentificadorTO selectedItem) {
		// A type without a code fails silently: there is no message and no focus change.
		TipoDocumentoTO tipoDocumentoTO = selectedItem.getTipoDocumentoTO();
		if (tipoDocumentoTO == null
				|| tipoDocumentoTO.getCodigoTipoDocumento() == null) {
			return false;
		}
		// se for uma alteração de documento pula essa validacao
		if (getPanelTableDocumentos().getTableModel()
				.getItensChecadosCheckBox().size() == 0) {
			for (IdentificacaoTO identificacaoTO2 : getManterCadastroPessoaForm()
					.getListaDocumento()) {
				String codigoIdentificador2 = identificacaoTO2
						.getIdentificadorTO().getId().getTextoIdentificador();
				codigoIdentificador2 = isReferencia(codigoIdentificador2) ? codigoIdentificador2
						.trim()
						: codigoIdentificador2;
				if (codigoIdentificador2.equals(tipoDocumentoTO
						.getCodigoTipoDocumento().toString())) {
					BBJPopupMensagem
							.exibirMensagem(getMensagem("MN022"));
					getTxtTipoDocumento().requestFocus();
					return false;
				}
			}
		}
		// Looked up by type code. A type with no validator in the map is accepted as is.
		PluginValidadorAbstrato validador = getMapaValidadores()
				.get(tipoDocumentoTO.getCodigoTipoDocumento());
		if (validador == null) {
			return true;
		}
		// The validator receives the number with characters stripped, the same form that is later
		// stored in the document.
		boolean retorno = validador.isValido(UtilString
				.removerCaracteres(getTxtTipoDocumento().getText()));
		if (!retorno) {
			getTxtTipoDocumento().requestFocus();
		}
		if (!retorno) {
			// On failure, message MN010 names the document type and focus ends on the type combo.
			// The earlier request on the number field is overridden.
			BBJPopupMensagem
					.exibirMensagem(getMensagemComParametro("MN010",
							new String[] { selectedItem == null ? "Tipo Documento"
									: selectedItem.getNomeIdentificador() }));
			getCbTipoDocumento().requestFocus();
		}

		return retorno;
	}

	protected void alterarDocumentoLista() {
		// Changes the TO chosen for editing in place. It is the same object held in the form list,
		// so nothing is added and no duplicate check runs. The type combo must have a selection,
		// which acaoBotaoAdicionarDocumento ensures.
		IdentificacaoTO identificacaoTOAlterar = getIdentificacaoTOAlterar();
		IdentificadorTO identificadorTO = getCbTipoDocumento()
				.getSelectedItem();
		identificacaoTOAlterar.setTipoDocumentoTO(identificadorTO
				.getTipoDocumentoTO());
		identificacaoTOAlterar.setIdentificadorTO(identificadorTO);
		identificacaoTOAlterar.getId().setTextoIdentificacao(
				UtilString.removerCaracteres(getTxtTipoDocumento().getText()));
		// State '1' is written on every change, as in adicionarDocumentoLista.
		identificacaoTOAlterar.setIndicadorEstadoIdentificacao('1');
		setAlterarDocumento(false);
	}

	/**
	 * @param identificadorProprio
	 * 
	 */
	private void alterarDocumentoLista(String identificadorProprio) {
		// Same steps as the version with no argument.
		IdentificacaoTO identificacaoTOAlterar = getIdentificacaoTOAlterar();
		IdentificadorTO identificadorTO = getCbTipoDocumento()
				.getSelectedItem();
		identificacaoTOAlterar.setTipoDocumentoTO(identificadorTO
				.getTipoDocumentoTO());
		identificacaoTOAlterar.setIdentificadorTO(identificadorTO);
		identificacaoTOAlterar.getId().setTextoIdentificacao(
				UtilString.removerCaracteres(getTxtTipoDocumento().getText()));
		identificacaoTOAlterar.setIndicadorEstadoIdentificacao('1');
		setAlterarDocumento(false);
	}

	protected void limparCamposDocumento() {
		// Resets the document type to the combo's first position and empties the number. The
		// combo's item listener then runs for the new selection.
		getCbTipoDocumento().selecionarPrimeiraPosicao();
		getTxtTipoDocumento().getJtfCampo().clean();
		getCbTipoDocumento().requestFocus();
	}

	protected void preencherTabelaDocumentos() {
		List<DadosDocumento> listaDocumentos = new ArrayList<DadosDocumento>();
		List<IdentificacaoTO> listaDocumento = getManterCadastroPessoaForm()
				.getListaDocumento();

		// documentos do tipo 10 nao sao exibidos na tabela
		for (IdentificacaoTO identificacaoTO : listaDocumento) {
			// Hidden documents stay in the form list, so table row indices and form list indices
			// can differ. preencherViewComIdentificacaoSelecionada therefore reads from the
			// table's own data list.
			if(identificacaoTO.getId().getCodigoTipoDocumento().intValue() != UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF)
				listaDocumentos.add(new DadosDocumento(identificacaoTO));
		}

		((BBJTable<DadosDocumento>) getPanelTableDocumentos().getTableModel()
				.getModel()).setDataListTabela(listaDocumentos);
		// After the data is replaced, the table is sorted again on its sort column, index 1.
		getPanelTableDocumentos().getTableModel().getBbtModel()
				.executarOrdenacao();

		// The form also keeps the table's displayed list, which leaves out the hidden documents.
		getManterCadastroPessoaForm().setTabelaDocumento(
				((BBJTable<DadosDocumento>) getPanelTableDocumentos()
						.getTableModel().getModel()).getDataListTabela());

	}

	protected void adicionarDocumentoLista() {
		// Builds a new TO from the selected type and the number with characters stripped, in state
		// '1'.
		IdentificacaoTO identificacaoTO = TOFactory
				.getInstancia().novoIdentificacaoTO();
		IdentificadorTO tipoDocumentoTO = getCbTipoDocumento()
				.getSelectedItem();
		if (tipoDocumentoTO != null) {
			identificacaoTO.setTipoDocumentoTO(tipoDocumentoTO
					.getTipoDocumentoTO());
			identificacaoTO.setIdentificadorTO(tipoDocumentoTO);
			identificacaoTO.getId().setTextoIdentificacao(
					UtilString.removerCaracteres(getTxtTipoDocumento()
							.getText()));
			identificacaoTO.setIndicadorEstadoIdentificacao('1');
			// The check compares identifier texts, so a second document of a type already in the
			// list is refused with MN022 and nothing is added.
			if (validaNumeroDocumentoDuplicado(identificacaoTO)) {
				BBJPopupMensagem
						.exibirMensagem(getMensagem("MN022"));
				getTxtTipoDocumento().requestFocus();
			} else {

				getManterCadastroPessoaForm().getListaDocumento().add(
						identificacaoTO);
			}
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagemComParametro("MN004", new String[] { "Tipo Documento" }));
		}
	}

	/**
	 * @param identificadorProprio
	 * 
	 */
	protected void adicionarDocumentoLista(String identificadorProprio) {
		IdentificacaoTO identificacaoTO = TOFactory
				.getInstancia().novoIdentificacaoTO();
		// The type comes from the UtilIdentificadorProprio singleton, not from the combo, and the
		// given text is only trimmed, not stripped.
		IdentificadorTO tipoDocumentoTO = UtilIdentificadorProprio
				.getInstancia().getIdentificadorTO();
		if (tipoDocumentoTO != null) {
			identificacaoTO.setTipoDocumentoTO(tipoDocumentoTO
					.getTipoDocumentoTO());
			identificacaoTO.setIdentificadorTO(tipoDocumentoTO);
			identificacaoTO.getId().setTextoIdentificacao(
					identificadorProprio.trim());
			identificacaoTO.setIndicadorEstadoIdentificacao('1');
			if (validaNumeroDocumentoDuplicado(identificacaoTO)) {
				BBJPopupMensagem
						.exibirMensagem(getMensagem("MN022"));
				getTxtTipoDocumento().requestFocus();
			} else {

				getManterCadastroPessoaForm().getListaDocumento().add(
						identificacaoTO);
			}
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagemComParametro("MN004", new String[] { "Tipo Documento" }));
		}
	}

	/**
	 * @param mensagem
	 * @param parametros
	 * @return
	 */
	protected String getMensagemComParametro(String mensagem, String[] parametros) {
		// Builds the text for the message key with the parameters filled in.
		return UtilMensagem.getInstancia().getMensagem(mensagem, parametros);
	}

	/**
	 * @param identificacaoTO
	 */
	private boolean validaNumeroDocumentoDuplicado(
			IdentificacaoTO identificacaoTO) {
		boolean retorno = false;
		// Compares only the identifier text of the new document's type, trimmed when isReferencia
		// accepts it, with that of each listed document. It returns true at the first equal one;
		// document numbers are not compared.
		String codigoIdentificador = identificacaoTO.getIdentificadorTO()
				.getId().getTextoIdentificador();
		codigoIdentificador = isReferencia(codigoIdentificador) ? codigoIdentificador
				.trim(): codigoIdentificador;
		for (IdentificacaoTO identificacaoTO2 : getManterCadastroPessoaForm()
				.getListaDocumento()) {
			String codigoIdentificador2 = identificacaoTO2
					.getIdentificadorTO().getId().getTextoIdentificador();
			codigoIdentificador2 = isReferencia(codigoIdentificador2) ? codigoIdentificador2
					.trim()
					: codigoIdentificador2;
			if (codigoIdentificador.equals(codigoIdentificador2)) {
				return true;
			}

		}
		return retorno;
	}

	protected void preencherTabelaContato() {
		// formatar lista para vector
		List<DadosCadastroContato> vector = new ArrayList<DadosCadastroContato>();
		final Collection<ContatoTO> listaContato = getManterCadastroPessoaForm()
				.getListaContatos();
		// Contacts are wrapped in list order. The table then sorts them on its own sort column.
		for (ContatoTO contatoTO : listaContato) {
			vector.add(new DadosCadastroContato(contatoTO));
		}
		((BBJTable<DadosCadastroContato>) getPanelTableContatos().getTableModel().getModel()).setDataListTabela(vector);
		getPanelTableContatos().getTableModel().getBbtModel().executarOrdenacao();
		// Rebuilt rows lose their selection, so the shared EDITAR/EXCLUIR buttons are disabled
		// again.
		habilitarBotoesEnderecoContato(false);
	}

	public BBJTextLabel getJTextNomePF() {
		if (bbjlNomePFCB == null) {
			// One field serves as the PF name and the PJ corporate name. montarTela changes its
			// title and limit when the type changes.
			bbjlNomePFCB = new BBJTextLabel("Nome: ", 50, true, 1, 430, 25);
			bbjlNomePFCB.setEditavel(true);
			bbjlNomePFCB.setName("nomePessoa");
			bbjlNomePFCB.setToolTipText(getMensagem("MH016"));
			bbjlNomePFCB.getJtfCampo().addFocusListener(new FocusListener() {

				public void focusLost(FocusEvent e) {
					// When the field loses focus, its text is replaced by the output of
					// Util.substituirCaracteresEspeciais.
					bbjlNomePFCB.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbjlNomePFCB.getText()));
				}

				public void focusGained(FocusEvent e) {
				}

			});
		}
		return bbjlNomePFCB;
	}

	/**
	 * Ponto de extensão: indica se a pessoa encontrada deve ser vinculada.
	 * 
	 * @param pessoaTO
	 * @return
	 */
	protected boolean verificaVincularPessoa(PessoaTO pessoaTO) {
		// Always false here, so the base screen never links a person and always switches to edit
		// mode. A subclass returning true makes acaoBotaoAdicionarDocumento call VincularPessoa
		// and clear the screen.
		return false;
	}

	/**
	 * Ponto de extensão para vincular a pessoa encontrada.
	 */
    protected void VincularPessoa(){
    	
    }
	/**
	 * @param pessoaTODecorator
	 */
	protected void popularTela(PessoaTODecorator pessoaTODecorator) {
		// A null decorator is ignored and the screen is left as it is.
		if (pessoaTODecorator == null) {
			return;
		}

		getJTextNomePF().setText("");

		HashMap<String, String> o = new HashMap<String, String>();
		o.put("tipo", "editar");

		// The person and EDITAR are set before acaoBtnLimpar(false). Its montarTela then installs
		// the edit action for the current radio, and inicializarTelaAlterar fills the cleared
		// screen.
		setPessoaTOAlterar(pessoaTODecorator.getPessoaTO());

		setAcaoForm(Constants.EDITAR);

		acaoBtnLimpar(false);

		inicializarTelaAlterar();
	}

	public void inicializaTela() {
		// Enables the fields and drops the PF and PJ TOs from the form. The lists and fields are
		// left untouched.
		habilitarCampos(true);
		getManterCadastroPessoaForm().setPessoaFisicaTO(null);
		getManterCadastroPessoaForm().setPessoaJuridicaTO(null);

	}

	public JPanel getPainelInscricaoDocumentos() {
		// Fixed 520x135 block: the type and document input row, then the documents table, then its
		// EDITAR/EXCLUIR row.
		if (painelInscricaoDocumentos == null) {
			painelInscricaoDocumentos = new JPanel();
			setDimension(painelInscricaoDocumentos, new Dimension(520, 135));
			painelInscricaoDocumentos.setBorder(BBJBordaOval
					.createOvalBorder());
			painelInscricaoDocumentos.setOpaque(false);
			painelInscricaoDocumentos.setLayout(new BoxLayout(
					painelInscricaoDocumentos, BoxLayout.Y_AXIS));
			painelInscricaoDocumentos.add(getRadioTipoInscricao());
			painelInscricaoDocumentos.add(getPainelDocumentos());
			painelInscricaoDocumentos.add(getPainelBotoesDocumento());

		}
		return painelInscricaoDocumentos;
	}

	public JPanel getPainelDadosPessoais() {
		// Fixed 520x180 block: the name row above the PF/PJ cards.
		if (painelDadosPessoais == null) {
			painelDadosPessoais = new JPanel();
			setDimension(painelDadosPessoais, new Dimension(520, 180));
			painelDadosPessoais.setBorder(BBJBordaOval.createOvalBorder());
			painelDadosPessoais.setOpaque(false);
			BoxLayout boxLayout = new BoxLayout(painelDadosPessoais,
					BoxLayout.Y_AXIS);
			painelDadosPessoais.setLayout(boxLayout);
			painelDadosPessoais.add(getPanelNPF());
			painelDadosPessoais.add(getCards());

		}
		return painelDadosPessoais;
	}

	/**
	 * Retorna o painel de cartões (Pessoa Fisica, Pessoa Juridica)
	 * 
	 * @return JPanel
	 */
	public JPanel getCards() {
		if (cards == null) {
			CardLayout cardLayout = new CardLayout();
			cardLayout.setVgap(0);
			// cards is assigned before the cards are added because getPainelPF, called in the next
			// statement, reads cards' layout.
			cards = new JPanel(cardLayout);
			cards.setOpaque(false);
			cards.add(getPainelPF(), PAINEL_PF);
			cards.add(getPainelPJ(), PAINEL_PJ);
			CardLayout cl = (CardLayout) (cards.getLayout());
			// PF is the card shown at start, matching the PF radio selected in
			// getRadioTipoInscricao.
			cl.show(cards, PAINEL_PF);
		}
		return cards;
	}

	/**
	 * Retorna o painel de documentos.
	 * 
	 * @return JPanel
	 */
	public JPanel getPainelDocumentos() {
		if (painelDocumentos == null) {
			painelDocumentos = new JPanel();
			painelDocumentos.setOpaque(false);
			painelDocumentos.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL
					.getBackcolor());
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setVgap(0);
			painelDocumentos.setLayout(borderLayout);
			// The table sits at NORTH, so the 400x42 content panel sets the block's height.
			painelDocumentos.add(getPanelTableDocumentos().getContent(),
					BorderLayout.NORTH);
		}
		return painelDocumentos;
	}

	/**
	 * Retorna o painel de botões da tabela de documentos.
	 * 
	 * @return JPanel
	 */
	public JPanel getPainelBotoesDocumento() {
		if (painelBotoesDocumentos == null) {
			// Holds the documents EDITAR and EXCLUIR buttons. The documents table's selection
			// listener enables or disables them through habilitarBotoesDocumentos.
			painelBotoesDocumentos = new JPanel();
			painelBotoesDocumentos.setOpaque(false);
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			flw.setVgap(1);
			painelBotoesDocumentos.setLayout(flw);
			painelBotoesDocumentos.add(getBtnEditarIdentificacao());
			painelBotoesDocumentos.add(getBtnExcluirIdentificacao());
			setDimension(painelBotoesDocumentos, new Dimension(480, 18));
		}
		return painelBotoesDocumentos;
	}

	/**
	 * @return BBJButton
	 */
	private BBJButton getBtnExcluirIdentificacao() {
		if (btnExcluirIdentificacao == null) {
			btnExcluirIdentificacao = new BBJButton("EXCLUIR", true);
			btnExcluirIdentificacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					acaoExcluirIdentificacao();
				}
			});
		}
		return btnExcluirIdentificacao;
	}

	protected void acaoExcluirIdentificacao() {
		// Only a return value of 0 from the question popup removes the document. Any other answer
		// leaves the list as it is.
		int exibirMensagemPergunta = BBJPopupMensagem
				.exibirMensagemPergunta(getMensagem("MN002"));
		if (exibirMensagemPergunta == 0) {
			// remove(Object) matches by equals against the checked document. With nothing checked
			// it is called with null. The table is then rebuilt from the list.
			getManterCadastroPessoaForm().getListaDocumento().remove(getIdentificacaoSelecionado());
			preencherTabelaDocumentos();
		}
	}

	private BBJButton getBtnEditarIdentificacao() {
		if (btnEditarIdentificacao == null) {
			btnEditarIdentificacao = new BBJButton("EDITAR", true);
			btnEditarIdentificacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					acaoBtnEditarIdentificacao();
				}
			});
		}
		return btnEditarIdentificacao;
	}

	private void acaoBtnEditarIdentificacao() {
		// A checked document is loaded into the type combo and the number field, and the next
		// ADICIONAR rewrites it instead of adding a new one. With nothing checked nothing happens.
		IdentificacaoTO to = getIdentificacaoSelecionado();
		if (to != null) {
			setIdentificacaoTOAlterar(to);
			setAlterarDocumento(true);
			preencherCamposIdentificacao(to, getServicoTO());
		}
	}

	private ServicoTO getServicoTO() {
		// Asks TOFactory for a new TO on every call, replacing the field's previous value.
		servicoTO = TOFactory.getInstancia().novoServicoTO();
		return servicoTO;
	}

	protected IdentificacaoTO getIdentificacaoSelecionado() {
		BBJTableImpl<DadosDocumento> tableModel = getPanelTableDocumentos()
				.getTableModel();
		BBJTable<DadosDocumento> table = tableModel.getBbtModel();
		// Same checked-row rule as the other tables: null when nothing is checked, and the last
		// checked entry when several are.
		List<DadosDocumento> lista = table.getItensChecadosCheckBox();
		IdentificacaoTO identificacaoTO = null;
		if (UtilColecao.isVazio(lista)) {
			return identificacaoTO;
		}
		for (DadosDocumento dadosDocumento : lista) {
			identificacaoTO = dadosDocumento.getIdentificacaoTO();
		}
		return identificacaoTO;
	}

	public JPanel getPainelPJ() {
		// Created once: the sigla and trade-name row at grid row 0 and a 0x59 filler panel at grid
		// row 2.
		if (painelPessoaJuridica == null) {
			GridBagConstraints gc = new GridBagConstraints();
			painelPessoaJuridica = new JPanel();
			painelPessoaJuridica.setOpaque(false);
			painelPessoaJuridica.setLayout(new GridBagLayout());
			setDimension(painelPessoaJuridica, new Dimension(500, 150));
			gc.fill = GridBagConstraints.NONE;
			gc.anchor = GridBagConstraints.NORTH;
			gc.weightx = 0.9;
			gc.gridwidth = 3;

			gc.gridy = 0;
			gc.gridx = 0;
			painelPessoaJuridica.add(getPanielSiglaNF(true), gc);

			JPanel pnl = new JPanel();
			gc.gridy = 2;
			gc.gridx = 0;
			setDimension(pnl, new Dimension(0, 59));
			pnl.setOpaque(false);
			painelPessoaJuridica.add(pnl, gc);
		}
		return painelPessoaJuridica;
	}

	public JPanel getPanielSiglaNF(boolean visivel) {
		// The panel and its two fields are created only on the first call. Visibility is applied
		// to all three on every call, which works because the first call has already created sigla
		// and nomeFantasia.
		if (panielSiglaNF == null) {
			panielSiglaNF = new JPanel();
			panielSiglaNF.setOpaque(false);
			setDimension(panielSiglaNF, new Dimension(480, 39));
			panielSiglaNF.setLayout(new BoxLayout(panielSiglaNF,
					BoxLayout.X_AXIS));
			panielSiglaNF.add(getSigla(visivel));
			panielSiglaNF.add(Box.createRigidArea(new Dimension(5, 0)));
			panielSiglaNF.add(getNomeFantasia(visivel));

		}
		panielSiglaNF.setVisible(visivel);
		sigla.setVisible(visivel);
		nomeFantasia.setVisible(visivel);
		return panielSiglaNF;
	}

	public JPanel getPainelPF() {
		// Created once: nationality and birthplace at row 0, UF and sex at row 1, and a 0x20
		// filler at row 3.
		if (painelPessoaFisica == null) {
			GridBagConstraints gc = new GridBagConstraints();
			painelPessoaFisica = new JPanel();
			painelPessoaFisica.setOpaque(false);
			painelPessoaFisica.setLayout(new GridBagLayout());
			setDimension(painelPessoaFisica, new Dimension(500, 138));
			gc.fill = GridBagConstraints.NONE;
			gc.anchor = GridBagConstraints.NORTH;
			gc.weightx = 0.9;
			gc.gridwidth = 3;

			gc.gridy = 0;
			gc.gridx = 0;
			painelPessoaFisica.add(getPainelPFNatuNaci(), gc);

			gc.gridy = 1;
			gc.gridx = 0;
			painelPessoaFisica.add(getPanelUFSexo(), gc);

			gc.gridy = 3;
			gc.gridx = 0;
			painelPessoaFisica.add(getPainelTemp(new Dimension(0, 20)), gc);
			// This runs while getCards is adding this card, so the PF card is not in cards yet and
			// CardLayout ignores the unknown name. getCards shows PF again after both cards are
			// added.
			CardLayout cl = (CardLayout) (cards.getLayout());
			cl.show(cards, PAINEL_PF);
		}
		return painelPessoaFisica;
	}

	/**
	 * @return painel temporario
	 */
	private JPanel getPainelTemp(Dimension dim) {
		// Always builds a new panel and replaces the field's previous value.
		if (painelTemp != null) {
			painelTemp = null;
		}
		painelTemp = new JPanel();
		painelTemp.setOpaque(false);
		setDimension(painelTemp, dim);
		return painelTemp;
	}

	protected void setDimension(JPanel pnl, Dimension dim) {
		// Pinning all four sizes to the same value stops BoxLayout and GridBagLayout parents from
		// stretching or shrinking the panel.
		pnl.setPreferredSize(dim);
		pnl.setSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setMinimumSize(dim);
	}

	public JPanel getPanelNPF() {
		// Created once. It only holds the shared name field.
		if (panielNPF == null) {
			panielNPF = new JPanel();
			panielNPF.setOpaque(false);
			setDimension(panielNPF, new Dimension(480, 34));
			panielNPF.setLayout(new BoxLayout(panielNPF, BoxLayout.X_AXIS));
			panielNPF.add(getJTextNomePF());
		}
		return panielNPF;
	}

	public JPanel getPanelUFSexo() {
		// Created once: UF combo, a 21-pixel gap, then the sex radios.
		if (panelUFSexo == null) {
			panelUFSexo = new JPanel();
			panelUFSexo.setOpaque(false);
			setDimension(panelUFSexo, new Dimension(480, 41));
			panelUFSexo.setLayout(new BoxLayout(panelUFSexo, BoxLayout.X_AXIS));
			panelUFSexo.add(getCbUF());
			panelUFSexo.add(Box.createRigidArea(new Dimension(21, 0)));
			panelUFSexo.add(getSexo());
		}
		return panelUFSexo;
	}

	public JPanel getPainelPFNatuNaci() {
		// Created once: nationality combo, a 5-pixel gap, then birthplace.
		if (panielNatuNaci == null) {
			panielNatuNaci = new JPanel();
			panielNatuNaci.setOpaque(false);
			setDimension(panielNatuNaci, new Dimension(480, 35));
			panielNatuNaci.setLayout(new BoxLayout(panielNatuNaci,
					BoxLayout.X_AXIS));
			panielNatuNaci.add(getCmbNacionalidade());
			panielNatuNaci.add(Box.createRigidArea(new Dimension(5, 0)));
			panielNatuNaci.add(getBbjnaturalidade());

		}
		return panielNatuNaci;
	}

	public BBJTextLabel getSigla(boolean visivel) {
		// Created once. On focus loss its text goes through Util.substituirCaracteresEspeciais.
		// Visibility is applied on every call.
		if (sigla == null) {
			sigla = new BBJTextLabel("Sigla: ", 25, true, 1, 90, 10);
			sigla.setName("sigla");
			sigla.setTipoEntrada(2);
			sigla.setToolTipText(getMensagem("MH026"));
			sigla.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					sigla.getJtfCampo().setText(Util.substituirCaracteresEspeciais(sigla.getText()));
				}

				public void focusGained(FocusEvent e) {
				}

			});
		}

		sigla.setVisible(visivel);

		return sigla;
	}

	public BBJTextLabel getNomeFantasia(boolean visivel) {
		// Same pattern as sigla: created once, text passed through
		// Util.substituirCaracteresEspeciais on focus loss, and visibility applied on every call.
		if (nomeFantasia == null) {
			nomeFantasia = new BBJTextLabel("Nome Fantasia: ", 25, true, 1, 328, 10);
			nomeFantasia.setName("nomeFantasia");
			nomeFantasia.setTipoEntrada(2);
			nomeFantasia.setToolTipText(getMensagem("MH027"));

			nomeFantasia.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					nomeFantasia.getJtfCampo().setText(Util.substituirCaracteresEspeciais(nomeFantasia.getText()));
				}

				public void focusGained(FocusEvent e) {
				}

			});
		}
		nomeFantasia.setVisible(visivel);
		return nomeFantasia;
	}

	public void setPainelDadosPessoais(JPanel painelDadosPessoais) {
		this.painelDadosPessoais = painelDadosPessoais;
	}

	public BBJRadioButtonLabel getSexo() {
		if (sexo == null) {
			// LinkedHashMap keeps the options in insertion order: hidden empty (opc0), masculino
			// (opc1), feminino (opc2).
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			opcradio.put("opc0", getRadioVazio());
			opcradio.put("opc1", getRadioMasc());
			opcradio.put("opc2", getRadioFem());
			sexo = new BBJRadioButtonLabel("Sexo: ", 1, opcradio);
			sexo.setName("sexo");
		}
		return sexo;
	}

	public void setSexo(BBJRadioButtonLabel sexo) {
		this.sexo = sexo;
	}

	public BBJComboBoxNacionalidadeLabel getCmbNacionalidade() {
		// Created empty. doShow loads its items and selects index 1.
		if (cmbNacionalidade == null) {
			cmbNacionalidade = new BBJComboBoxNacionalidadeLabel<>(
					"Nacionalidade: ", false, 1, 250, 0);
			cmbNacionalidade.setName("nacionalidade");
			cmbNacionalidade.setToolTipText(getMensagem("MH017"));
		}
		return cmbNacionalidade;
	}

	public BBJTextLabel getBbjnaturalidade() {
		// Created once. On focus loss its text goes through Util.substituirCaracteresEspeciais.
		if (bbjnaturalidade == null) {
			bbjnaturalidade = new BBJTextLabel("Naturalidade: ", 50, true,
					1, 100, 5, 2);
			bbjnaturalidade.setName("naturalidade");
			bbjnaturalidade.setToolTipText(getMensagem("MH018"));
			bbjnaturalidade.getJtfCampo().addFocusListener(new FocusListener() {

				public void focusLost(FocusEvent e) {
					bbjnaturalidade.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbjnaturalidade.getText()));
				}

				public void focusGained(FocusEvent e) {
				}

			});
		}
		return bbjnaturalidade;
	}

	public BBJComboBoxUFLabel getCbUF() {
		// Created empty. doShow loads its items with carregar.
		if (comboUF == null) {
			comboUF = new BBJComboBoxUFLabel<UnidadeFederativaBrasilTO>("UF: ",
					false, 1, 235, 18);
			comboUF.setName("uf");
			comboUF.setToolTipText(getMensagem("MH019"));
		}
		return comboUF;
	}

	public BBJComboBoxTipoDocumentoLabel getCbTipoDocumento() {
		if (tipoDocumento == null) {
			tipoDocumento = new BBJComboBoxTipoDocumentoLabel<IdentificadorTO>(
					"Tipo Documento:", false, 1, 130, 10);
			tipoDocumento.setName("tipoDocumento");
			tipoDocumento.setToolTipText(getMensagem("MH056"));
			// Adds a first position that limparCamposDocumento selects through
			// selecionarPrimeiraPosicao.
			tipoDocumento.setExibirNenhumPrimeiraPosicao(true);
			tipoDocumento.getComboBoxTipoDocumento().addItemListener(
					new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							IdentificadorTO identificadorTO = (IdentificadorTO) getCbTipoDocumento()
									.getComboBoxTipoDocumento()
									.getSelectedItem();
							// A real type sets the number field's mask from the type's mask text,
							// with every '9' replaced by '#', and enables ADICIONAR. Example:
							// "999-9" becomes "###-#". A null selection or the combo's
							// getIdentificadorTONenhum item clears the mask and disables
							// ADICIONAR.
							if (identificadorTO != null && !identificadorTO
											.equals(getCbTipoDocumento()
													.getComboBoxTipoDocumento()
													.getIdentificadorTONenhum())) {
								getTxtTipoDocumento()
										.getJtfCampo()
										.setMask(
												identificadorTO
														.getTextoMascara()
														.replace("9", "#"));
								getBtnAdicionarIdentificacao().setEnabled(true);
							} else {
								getTxtTipoDocumento().getJtfCampo().setMask("");
								getBtnAdicionarIdentificacao().setEnabled(
										false);
							}
						}
					});
		}
		return tipoDocumento;
	}

	public BBJButton getBbjbConfirmar() {
		if (bbjbConfirmar == null) {
			// The initial action depends on acaoForm at creation time. After that, only setAcao
			// changes what the button runs.
			if (getAcaoForm() == Constants.INCLUIR) {
				bbjbConfirmar = getBotaoFactory().novoConfirmar(
						getIncluirCadastroPessoaFisicaAction());
			} else {
				bbjbConfirmar = getBotaoFactory().novoConfirmar(
						getEditarCadastroPessoaFisicaAction());
			}
		}
		return bbjbConfirmar;
	}

	public void setBbjbConfirmar(BBJButton bbjbConfirmar) {
		this.bbjbConfirmar = bbjbConfirmar;
	}

	public BBJButton getBbjbVoltar() {
		if (bbjbFechar == null) {
			// Goes through volta, which subclasses can override. The default closes the screen the
			// same way a successful edit does.
			bbjbFechar = new BBJButton("VOLTAR", true);
			bbjbFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					volta();
				}
			});
		}
		return bbjbFechar;
	}

	protected void volta() {
		fecharTela();
	}

	public void setBbjbVoltar(BBJButton bbjbFechar) {
		this.bbjbFechar = bbjbFechar;
	}

	public Integer getAbaAtiva() {
		return abaAtiva;
	}

	public void setAbaAtiva(Integer abaAtiva) {
		this.abaAtiva = abaAtiva;
	}

	/**
	 * Recebe o contexto de navegação do view.
	 * 
	 * @param context
	 */

	public void doShow(Map context) {
		// Stores the caller's map as is, null included. getContext creates a map later when
		// needed.
		this.context = context;
		setForm(null);
		getManterCadastroPessoaForm().setPessoaFisicaTO(null);
		getManterCadastroPessoaForm().setPessoaJuridicaTO(null);
		// Selects the PF option and then clears everything, including the name, before the mode is
		// decided.
		getBbradio().setSelected(1);
		acaoBtnLimpar(true);
		// Mode comes first from an Integer "acaoForm" in the context, then a "tipo" string of
		// incluir, editar or excluir overrides it. Example: {"tipo":"editar","acaoForm":INCLUIR}
		// gives EDITAR. With a null context the map is empty and INCLUIR is used.
		acaoForm = getAcaoForm(Constants.INCLUIR);
		if (context != null) {
			String tipo = (String) context.get("tipo");
			if ("incluir".equals(tipo)) {
				acaoForm = Constants.INCLUIR;
			} else if ("editar".equals(tipo)) {
				acaoForm = Constants.EDITAR;
			} else if ("excluir".equals(tipo)) {
				acaoForm = Constants.EXCLUIR;
			}
		}
		if (acaoForm == -1) {
			acaoForm = Constants.INCLUIR;
		}
		// LIMPAR is usable only in include mode.
		getBtnLimpar().setEnabled(acaoForm == Constants.INCLUIR);
		if (acaoForm == Constants.INCLUIR) {
			setTitulo("Novo Cadastro");
			getRadioPessoaFisica().requestFocus();
		} else if (acaoForm == Constants.EDITAR) {
			setTitulo("Editar Cadastro");
			getJTextNomePF().requestFocus();
		} else if (acaoForm == Constants.EXCLUIR) {
			setTitulo("Excluir Cadastro");
			getBbjbConfirmar().requestFocus();
		} else {
			setTitulo("Novo Cadastro");
			getRadioPessoaFisica().requestFocus();
		}

		// The combos are reloaded on every show. Document types are loaded for PF, matching the PF
		// radio selected below.
		comboUF.getComboBox().carregar();
		tipoDocumento.getComboBoxTipoDocumento().carregar(Constants.PESSOA_FISICA);
		// CARREGA A JCOMBO COM A LISTA DE TIPOS DE NACIONALIDADES
		cmbNacionalidade.getComboBoxNacionalidade().carregar();
		cmbNacionalidade.setSelectedIndex(1);

		habilitarCampos(true);
		if (getAcaoForm() == Constants.INCLUIR) {
			setAcaoIncluirPessoaFisica();
		} else if (getAcaoForm() == Constants.EDITAR) {
			setAcaoEditarPessoaFisica();
		} else {
			setAcaoExcluirPessoaFisica();
		}

		// PF and its default type CPF are applied last, and the view returns to the address tab
		// before it becomes visible.
		getRadioPessoaFisica().setSelected(true);
		setTipoDocumentoPadrao();
		ajustaParaAbaEndereco();
		setVisible(true);
		super.doShow(context);
		repaint();
	}

	private void ajustaParaAbaEndereco() {
		setAbaAtiva(ENDERECOS);
		montarPanelDados();

	}

	/**
	 * 
	 * @param valorDefault
	 * @return
	 */
	private int getAcaoForm(int valorDefault) {
		// Only an Integer counts. Example: a String "2" under "acaoForm" is ignored and
		// valorDefault is returned.
		Object valor = getContext().get("acaoForm");
		if (valor != null && valor instanceof Integer) {
			return ((Integer) valor).intValue();
		}
		return valorDefault;
	}

	public void setBbjlNomePFCB(BBJTextLabel bbjlNomePFCB) {
		this.bbjlNomePFCB = bbjlNomePFCB;
	}

	public String getTitulo() {
		// Returns the title for the current mode. A mode that is none of the three triggers a
		// repaint and returns null.
		if (acaoForm == Constants.INCLUIR) {
			return "Novo Cadastro";
		} else if (acaoForm == Constants.EDITAR) {
			return "Editar Cadastro";
		} else if (acaoForm == Constants.EXCLUIR) {
			return "Exluir Cadastro";
		} else {
			super.repaint();
			return null;
		}
	}

	/**
	 * @return the form
	 */
	protected PluginFormAbstrato novoForm() {
		// The factory supplies the form that getManterCadastroPessoaForm casts to
		// ManterCadastroPessoaForm.
		return getFormFactory().novoManterCadastroPessoaForm();
	}

	public Collection<LogradouroTO> getListaEnderecos() {
		// Returns the form's own list object, so changes through it reach the form.
		return getManterCadastroPessoaForm().getListaEndereco();
	}

	public Collection<ContatoTO> getListaContatos() {
		return getManterCadastroPessoaForm().getListaContatos();
	}

	public List<IdentificacaoTO> getListaDocumento() {
		return getManterCadastroPessoaForm().getListaDocumento();
	}

	public ManterCadastroPessoaForm getManterCadastroPessoaForm() {
		// The cast assumes getForm holds the form that novoForm creates.
		return (ManterCadastroPessoaForm) getForm();
	}

	public TabelaEnderecos getPanelTableEnderecos() {
		if (panelTableEnderecos == null) {
			panelTableEnderecos = new TabelaEnderecos();
		}
		return panelTableEnderecos;
	}

	public TabelaContatos getPanelTableContatos() {
		if (panelTableContatos == null) {
			panelTableContatos = new TabelaContatos();
		}
		return panelTableContatos;
	}

	public TabelaDocumentos getPanelTableDocumentos() {
		if (panelTableDocumentos == null) {
			panelTableDocumentos = new TabelaDocumentos();
			panelTableDocumentos.getTableModel().setName("tabelaDocumento");
			// A double click loads the clicked document into the input fields, except in EDITAR
			// mode. Single clicks are ignored here.
			panelTableDocumentos.getTableModel().addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
					if (getAcaoForm() != Constants.EDITAR && e.getClickCount() == 2) {						
						preencherViewComIdentificacaoSelecionada();
					}

				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}
			});
		}
		return panelTableDocumentos;
	}

	/**
	 * The selected view row is converted to a model row and its document is taken from the table
	 * data.
	 */
	private void preencherViewComIdentificacaoSelecionada() {
		int linhaSelecionada = getLinhaSelecionadaTabelaDocumento();
		List<IdentificacaoTO> listaDocumento = getManterCadastroPessoaForm()
				.getListaDocumento();
		BBJTableImpl<DadosDocumento> tabelaDocumentos = getPanelTableDocumentos().getTableModel();
		// The row comes from the table's own data list, not the form list. Hidden documents make
		// the two lists differ, so a form-list index could point to the wrong document.
		IdentificacaoTO identificacaoTO = ((BBJTable<DadosDocumento>) tabelaDocumentos.getModel())
				.getDataListTabela().get(tabelaDocumentos.convertRowIndexToModel(linhaSelecionada))
				.getIdentificacaoTO();
		setIdentificacaoTOAlterar(identificacaoTO);
		setAlterarDocumento(true);
		preencherCamposIdentificacao(identificacaoTO, getServicoTO());
	}

	/**
	 * @param identificacaoTO
	 * @param servicoTO
	 */
	private void preencherCamposIdentificacao(IdentificacaoTO identificacaoTO,
			ServicoTO servicoTO) {
		// The type is selected first, so the combo listener sets that type's mask before the
		// number is written.
		getCbTipoDocumento().setSelectedItem(identificacaoTO.getIdentificadorTO());
		"DBT".equals(servicoTO.getTextoIdentificadorServico());
		getTxtTipoDocumento().setData(identificacaoTO.getId().getTextoIdentificacao());
	}

	private int getLinhaSelecionadaTabelaDocumento() {
		// Uses the field directly, so getPanelTableDocumentos must already have created the table.
		// The result is -1 when no row is selected.
		BBJTableImpl<DadosDocumento> tableModel = panelTableDocumentos
				.getTableModel();
		return tableModel.getSelectedRow();
	}

	/**
	 * @return the action
	 */
	public IncluirCadastroPessoaFisicaAction getIncluirCadastroPessoaFisicaAction() {
		// This and the following action getters ask the action factory on every call; nothing is
		// cached here.
		return getActionFactory().novoIncluirCadastroPessoaFisicaAction();
	}

	public IncluirCadastroPessoaJuridicaAction getIncluirCadastroPessoaJuridicaAction() {
		return getActionFactory().novoIncluirCadastroPessoaJuridicaAction();
	}

	public EditarCadastroPessoaFisicaAction getEditarCadastroPessoaFisicaAction() {
		return getActionFactory().novoEditarCadastroPessoaFisicaAction();
	}

	public EditarCadastroPessoaJuridicaAction getEditarCadastroPessoaJuridicaAction() {
		return getActionFactory().novoEditarCadastroPessoaJuridicaAction();
	}

	public ExcluirCadastroPessoaFisicaAction getExcluirCadastroPessoaFisicaAction() {
		return getActionFactory().novoExcluirCadastroPessoaFisicaAction();
	}

	public ExcluirCadastroPessoaJuridicaAction getExcluirCadastroPessoaJuridicaAction() {
		return getActionFactory().novoExcluirCadastroPessoaJuridicaAction();
	}

	public ConsultarNomePessoaAction getConsultarNomePessoaAction() {
		return getActionFactory().novoConsultarNomePessoaAction();
	}

	/**
	 * @param colecao
	 * @return
	 */
	protected List<PessoaTODecorator> conversorListaPessoaTOPessoaTODecorator(
			Collection<PessoaTO> colecao) {
		// One decorator is created per person, in the collection's iteration order.
		List<PessoaTODecorator> lista = new ArrayList<PessoaTODecorator>();
		for (PessoaTO to : colecao) {
			PessoaTODecorator obj = new PessoaTODecorator();
			obj.setPessoaTO(to);
			lista.add(obj);
		}

		return lista;
	}

	/**
	 * @return the identificacaoTOAlterar
	 */
	public IdentificacaoTO getIdentificacaoTOAlterar() {
		return identificacaoTOAlterar;
	}

	/**
	 * @param identificacaoTOAlterar
	 *            the identificacaoTOAlterar to set
	 */
	public void setIdentificacaoTOAlterar(
			IdentificacaoTO identificacaoTOAlterar) {
		this.identificacaoTOAlterar = identificacaoTOAlterar;
	}

	/**
	 * @return the alterarDocumento
	 */
	public boolean isAlterarDocumento() {
		return alterarDocumento;
	}

	/**
	 * @param alterarDocumento
	 *            the alterarDocumento to set
	 */
	public void setAlterarDocumento(boolean alterarDocumento) {
		this.alterarDocumento = alterarDocumento;
	}

	/**
	 * @return the pessoaTOAlterar
	 */
	public PessoaTO getPessoaTOAlterar() {
		return pessoaTOAlterar;
	}

	/**
	 * @param pessoaTOAlterar
	 *            the pessoaTOAlterar to set
	 */
	public void setPessoaTOAlterar(PessoaTO pessoaTOAlterar) {
		this.pessoaTOAlterar = pessoaTOAlterar;
	}

	public int getAcaoForm() {
		return acaoForm;
	}

	public void setAcaoForm(int acaoForm) {
		this.acaoForm = acaoForm;
	}

	public BBJRadioButton getRadioMasc() {
		if (radioMasc == null) {
			radioMasc = new BBJRadioButton("Masculino", false, 1);
			radioMasc.setToolTipText(getMensagem("MH015"));
		}
		return radioMasc;
	}

	public BBJRadioButton getRadioVazio() {
		if (radioVazio == null) {
			radioVazio = new BBJRadioButton("", true, 0);
			radioVazio.setVisible(false);
		}
		return radioVazio;
	}

	public BBJRadioButton getRadioFem() {
		if (radioFem == null) {
			radioFem = new BBJRadioButton("Feminino", false, 2);
			radioFem.setToolTipText(getMensagem("MH015"));
		}
		return radioFem;
	}

	// acoes

	public void posExecucaoIncluirCadastroPessoaFisicaAction() {
		// After an include the screen stays open and is cleared for another entry. After an edit
		// or delete, the methods below close it.
		BBJPopupMensagem.exibirMensagem(getMensagem("MP001"));
		acaoBtnLimpar(true, true);
	}

	public void posExecucaoIncluirCadastroPessoaJuridicaAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP001"));
		acaoBtnLimpar(true, true);
	}

	public void posExecucaoEditarCadastroPessoaFisicaAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP002"));
		fecharTela();
	}

	public void posExecucaoEditarCadastroPessoaJuridicaAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP002"));
		fecharTela();

	}

	public void posExecucaoExcluirCadastroPessoaFisicaAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP003"));
		fecharTela();
	}

	public void fecharTela() {
		// ACAO is set to "ATUALIZAR" in the shared context before it is passed to doClose.
		getContext().put("ACAO", "ATUALIZAR");
		doClose(getContext());
	}

	public void posExecucaoExcluirCadastroPessoaJuridicaAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP003"));
		fecharTela();

	}

	public BBJMaskLabel getTxtTipoDocumento() {
		if (txtTipoDocumento == null) {
			// Created once, with its text right-aligned.
			txtTipoDocumento = new BBJMaskLabel("Nº Documento: ", true, 1, 220, 220);
			txtTipoDocumento.setToolTipText(getMensagem("MH014"));
			txtTipoDocumento.getJtfCampo().setHorizontalAlignment(SwingConstants.RIGHT);
			txtTipoDocumento.setName("numeroDocumento");
			txtTipoDocumento.getJtfCampo().addFocusListener(new FocusListener() {
			
				public void focusLost(FocusEvent e) {
					BBJComboBoxTipoDocumento comboBoxTipoDocumento = tipoDocumento.getComboBoxTipoDocumento();
					IdentificadorTO selectedItem = (IdentificadorTO) comboBoxTipoDocumento.getSelectedItem();
					// With a type selected, the stripped text and the type's
					// getNumeroTamanhoIdentificador go to Util.strZero, and the result is stored
					// with setData. If that throws, or if no type is selected, the current text is
					// simply set again.
					if (selectedItem != null) {
						try {
							getTxtTipoDocumento().getJtfCampo()
									.setData(Util.strZero(UtilString.removerCaracteres(getTxtTipoDocumento().getJtfCampo().getText()),
											selectedItem.getNumeroTamanhoIdentificador()));
						} catch (Throwable e1) {
							getTxtTipoDocumento().getJtfCampo()
									.setText(getTxtTipoDocumento().getJtfCampo().getText());
						}
					} else {
						getTxtTipoDocumento().getJtfCampo()
								.setText(getTxtTipoDocumento().getJtfCampo().getText());
					}
				}

				public void focusGained(FocusEvent e) {
				}

			});
		}
		return txtTipoDocumento;
	}

	/**
	 * @param txtTipoDocumento
	 */
	public void setTxtTipoDocumento(BBJMaskLabel txtTipoDocumento) {
		this.txtTipoDocumento = txtTipoDocumento;
	}

	/**
	 * @return the mapaValidadores
	 */
	public Map<Integer, PluginValidadorAbstrato> getMapaValidadores() {
		// Built on first use with ten put calls, one validator per document type constant. The map
		// can be replaced through setMapaValidadores.
		if (!UtilObjeto.isReferencia(mapaValidadores)) {
			mapaValidadores = novoMapaValidadores();
			mapaValidadores.put(UtilDominioTipoDocumento.CPF_PF, getValidadorFactory().novoValidadorCPF());
			mapaValidadores.put(UtilDominioTipoDocumento.CNPJ_PJ, getValidadorFactory().novoValidadorCNPJ());
			mapaValidadores.put(UtilDominioTipoDocumento.CEI_PJ, getValidadorFactory().novoValidadorCEI());
			mapaValidadores.put(UtilDominioTipoDocumento.NIT_PF, getValidadorFactory().novoValidadorNIT());
			mapaValidadores.put(UtilDominioTipoDocumento.NUMERO_BENEFICIO_PF, getValidadorFactory().novoValidadorNB());
			mapaValidadores.put(UtilDominioTipoDocumento.PASEP_PF, getValidadorFactory().novoValidadorPASEP());
			mapaValidadores.put(UtilDominioTipoDocumento.REFERENCIA_PJ, getValidadorFactory().novoValidadorReferencia());
			mapaValidadores.put(UtilDominioTipoDocumento.PIS_PF, getValidadorFactory().novoValidadorPIS());
			mapaValidadores.put(UtilDominioTipoDocumento.TITULO_COBRANCA_PF,
					getValidadorFactory().novoValidadorTituloCobranca());
			mapaValidadores.put(UtilDominioTipoDocumento.DEBCAD_PF, getValidadorFactory().novoValidadorDEBCAD());
		}
		return mapaValidadores;
	}

	private HashMap<Integer, PluginValidadorAbstrato> novoMapaValidadores() {
		// The cast to HashMap assumes ColecaoFactory's novoHashMap returns one.
		return (HashMap<Integer, PluginValidadorAbstrato>) ColecaoFactory.getInstance().novoHashMap();
	}

	/**
	 * @param mapaValidadores
	 *            the mapaValidadores to set
	 */
	public void setMapaValidadores(Map<Integer, PluginValidadorAbstrato> mapaValidadores) {
		this.mapaValidadores = mapaValidadores;
	}

	/**
	 * @param enabled
	 */
	protected void habilitarBotoesEnderecoContato(boolean enabled) {
		// Addresses and contacts share one set of EDITAR/EXCLUIR buttons, so both tables'
		// selection events drive these two.
		getBbjbEditar(true).setEnabled(enabled);
		getBbjbExcluir(true).setEnabled(enabled);
	}

	/**
	 * @param enabled
	 */
	protected void habilitarBotoesDocumentos(boolean enabled) {
		// Driven by the documents table's selection events.
		getBtnEditarIdentificacao().setEnabled(enabled);
		getBtnExcluirIdentificacao().setEnabled(enabled);
	}

	/**
	 * @param listaPessoaTOAlterar
	 *            the listaPessoaTOAlterar to set
	 */
	public void setListaPessoaTOAlterar(List<PessoaTO> listaPessoaTOAlterar) {
		this.listaPessoaTOAlterar = listaPessoaTOAlterar;
	}

	/**
	 * @return the listaPessoaTOAlterar
	 */
	public List<PessoaTO> getListaPessoaTOAlterar() {
		return listaPessoaTOAlterar;
	}

	/**
	 * Wraps the documents table with two columns, "Tipo Documento" and "Nº Documento". getContent
	 * builds a new scroll pane around the same table each time, and a Swing component has only one
	 * parent, so it is called once.
	 */
	private class TabelaDocumentos {
		private final String columnNames[] = { "Tipo Documento", "Nº Documento" };

		private final int columnSizes[] = { 200, 150 };

		private final int[] columnAligment = { 2, 2 };

		protected JScrollPane scroller;

		protected BBJTableImpl<DadosDocumento> tableModel;

		protected DadosDocumento dadosDocumento;

		public JPanel getContent() {
			JPanel jp = new JPanel();
			jp.setPreferredSize(new Dimension(400, 42));
			jp.setLayout(null);
			initComponent(jp);
			return jp;
		}

		public void initComponent(JPanel jp) {
			scroller = new JScrollPane(getTableModel());
			jp.setLayout(new BorderLayout());
			jp.add(scroller, BorderLayout.CENTER);
		}

		public BBJTableImpl<DadosDocumento> getTableModel() {
			if (tableModel == null) {
				tableModel = new BBJTableImpl<DadosDocumento>(columnNames, columnSizes, columnAligment, 5);
				tableModel.setOpaque(false);
				tableModel.getBbtModel().setColunaordenada(1);
				tableModel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// An action command of "SELECIONADO", in any case, enables the document
						// buttons. Any other command disables them.
						habilitarBotoesDocumentos(e.getActionCommand().equalsIgnoreCase(
								"SELECIONADO"));
					}
				});

			}
			return tableModel;
		}

		public void setTableModel(BBJTableImpl<DadosDocumento> tableModel) {
			this.tableModel = tableModel;
		}
	}

	private class TabelaContatos {
		/**
		 * Contacts table with two columns, "Tipo Contato" and "Informação do Contato". It uses the
		 * same structure as TabelaDocumentos but is left opaque.
		 */
		private final String columnNames[] = { "Tipo Contato", "Informação do Contato" };

		private final int columnSizes[] = { 150, 400 };

		private final int[] columnAligment = { 2, 2 };

		protected JScrollPane scroller;

		protected BBJTableImpl<DadosCadastroContato> tableModel;

		public JPanel getContent() {
			JPanel jp = new JPanel();
			jp.setPreferredSize(new Dimension(400, 42));
			jp.setLayout(null);
			initComponent(jp);
			return jp;
		}

		public void initComponent(JPanel jp) {
			scroller = new JScrollPane(getTableModel());
			jp.setLayout(new BorderLayout());
			jp.add(scroller, BorderLayout.CENTER);
		}

		public BBJTableImpl<DadosCadastroContato> getTableModel() {
			if (tableModel == null) {
				tableModel = new BBJTableImpl<DadosCadastroContato>(columnNames, columnSizes, columnAligment, 5);
				tableModel.getBbtModel().setColunaordenada(1);
				tableModel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Selection events toggle the EDITAR/EXCLUIR buttons shared with the
						// address table.
						habilitarBotoesEnderecoContato(e.getActionCommand().equalsIgnoreCase(
								"SELECIONADO"));
					}
				});

			}
			return tableModel;
		}

		public void setTableModel(BBJTableImpl<DadosCadastroContato> tableModel) {
			this.tableModel = tableModel;
		}
	}

	private class TabelaEnderecos {
		/**
		 * Addresses table with three columns, "Logradouro", "Cidade" and "UF". It uses the same
		 * structure as TabelaDocumentos.
		 */
		private final String columnNames[] = { "Logradouro", "Cidade", "UF" };

		private final int columnSizes[] = { 400, 150, 100 };

		private final int[] columnAligment = { 2, 2, 2 };

		protected JScrollPane scroller;

		protected BBJTableImpl<DadosCadastroEndereco> tableModel;

		public JPanel getContent() {
			JPanel jp = new JPanel();
			jp.setPreferredSize(new Dimension(400, 42));
			jp.setLayout(null);
			initComponent(jp);
			return jp;
		}

		public void initComponent(JPanel jp) {
			scroller = new JScrollPane(getTableModel());
			jp.setLayout(new BorderLayout());
			jp.add(scroller, BorderLayout.CENTER);
		}

		public BBJTableImpl<DadosCadastroEndereco> getTableModel() {
			if (tableModel == null) {
				tableModel = new BBJTableImpl<DadosCadastroEndereco>(columnNames, columnSizes, columnAligment, 5);
				tableModel.setOpaque(false);
				tableModel.getBbtModel().setColunaordenada(1);
				tableModel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Shares the address/contact button toggle, so whichever table fires last
						// decides the buttons' state.
						habilitarBotoesEnderecoContato(e.getActionCommand().equalsIgnoreCase(
								"SELECIONADO"));
					}
				});

			}
			return tableModel;
		}

		public void setTableModel(BBJTableImpl<DadosCadastroEndereco> tableModel) {
			this.tableModel = tableModel;
		}

	}

	
	
}
