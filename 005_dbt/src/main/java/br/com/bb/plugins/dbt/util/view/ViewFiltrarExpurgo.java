/*
 * Builds a filter screen for purging entries: a convenio combo and start and end date pickers sit
 * above advance and back buttons, each component created lazily and cached. When the screen is
 * shown, a date-filter action runs against the screen's form, the purge dates it leaves in the
 * form's decorator are copied into the pickers, and the combo is loaded.
 * preExecucaoConsultarListaExpurgoDebitoAction later copies the chosen dates, the selected
 * convenio and the access controller's convenente back into that same form. The form is therefore
 * the state shared between this view and its actions.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.CarregarViewExpurgarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.FiltrarDataExpurgoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewFiltrarExpurgo extends DBTBasicInternalFrame {

	private BBJDateChooserLabel dataInicio = null;
	private BBJDateChooserLabel dataFim = null;
	private JPanel painelData = null;
	private BBJButton bntAvancar = null;
	private BBJButton bntFechar = null;
	private JPanel jpMain = null;
	private ConfiguracaoProperties config = null;
	private BBJComboBoxConvenioLabel<ConvenioTO> comboConvenio;

	/**
	 * Label width shared by the convenio combo and both date pickers so their input fields start
	 * at the same x position.
	 */
	private static final int TAMANHO_LABEL = 130;

	public ViewFiltrarExpurgo() {
		super(null, false, false);

		initialize();
		getDataInicio().requestFocus();
		requestFocus();
	}

	/**
	 * Focus is requested on the start date both before and after show(), so that field ends up
	 * focused once the frame is visible.
	 */
	private void initialize() {
		super.requestFocus();
		add(getJPMain());
		
		setTitulo("Expurgar Lançamentos");

		getDataInicio().requestFocus();
		show();
		super.requestFocus();
		getDataInicio().setVisible(true);
		getDataInicio().requestFocus();
	}

	/**
	 * Built once: the dates block goes NORTH and the buttons go CENTER inside a left-aligned flow
	 * panel. The 150x40 rigid area ahead of the buttons shifts them 150 px right and gives the row
	 * at least 40 px of height.
	 */
	public JPanel getJPMain() {
		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setLayout(new BorderLayout());
			jpMain.setBackground(Color.WHITE);
			jpMain.add(getPainelDatas(), BorderLayout.NORTH);
			JPanel pnl = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);
			pnl.setLayout(flw);
			JPanel pnl2 = new JPanel();
			pnl2.setOpaque(false);
			pnl2.setLayout(new BoxLayout(pnl2, BoxLayout.X_AXIS));
			pnl2.add(Box.createRigidArea(new Dimension(150, 40)));
			pnl2.add(getPainelBotoes());
			pnl.add(pnl2);
			pnl.setOpaque(false);
			jpMain.add(pnl, BorderLayout.CENTER);
		}
		return jpMain;
	}

	/**
	 * Standalone preview in a 350x200 window; doShow is never called here, so the date-filter
	 * action does not run and the combo is not loaded.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.setSize(new Dimension(350, 200));
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.add(new ViewFiltrarExpurgo());
		frm.setVisible(true);
	}

	/**
	 * Lays out three rows in a 410x115 oval-bordered grid: convenio at row 0, start date at row 1,
	 * end date at row 2. The 10 px top inset is set only for row 0 and then reset to 2 px, so only
	 * the first row gets the larger top margin.
	 */
	private JPanel getPainelDatas() {
		if (painelData == null) {
			painelData = new JPanel();
			painelData.setOpaque(false);
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);
			painelData.setLayout(flw);
			JPanel pnl = new JPanel();
			pnl.setPreferredSize(new Dimension(410, 115));
			GridBagConstraints gc = new GridBagConstraints();
			pnl.setLayout(new GridBagLayout());
			pnl.setOpaque(false);

			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.BOTH;
			// The insets order follows the layout factory's novoInsets signature; 10 is the top
			// margin here.
			gc.insets = getLayoutFactory().novoInsets(10, 2, 2, 2);
			gc.gridx = 0;
			gc.gridy = 0;
			pnl.add(getPainel(new Dimension(350, 25), getCmbConvenio()), gc);
			gc.insets = getLayoutFactory().novoInsets(2, 2, 2, 2);
			gc.gridx = 0;
			gc.gridy = 1;
			pnl.add(getPainel(new Dimension(165, 25), getDataInicio()), gc);
			gc.gridx = 0;
			gc.gridy = 2;
			pnl.add(getPainel(new Dimension(165, 25), getDataFim()), gc);
			pnl.setBorder(BBJBordaOval.createOvalBorder());
			painelData.add(pnl);
		}

		return painelData;
	}

	/**
	 * Fixes the wrapper's preferred, minimum and maximum size to dim, so GridBag can neither
	 * stretch nor shrink the cell; the wrapped component then fills that width horizontally.
	 */
	private JPanel getPainel(Dimension dim, JPanel pnl) {
		JPanel painel = new JPanel();
		painel.setOpaque(false);
		painel.setPreferredSize(dim);
		painel.setMaximumSize(dim);
		painel.setMinimumSize(dim);
		painel.setSize(dim);
		GridBagConstraints gc = new GridBagConstraints();
		painel.setLayout(new GridBagLayout());
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.weightx = 0.99;
		painel.add(pnl, gc);
		return painel;
	}

	/**
	 * Creates a new panel on every call, but the buttons are cached, so a second call would move
	 * the same two buttons into the new panel.
	 */
	private JPanel getPainelBotoes() {
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		FlowLayout flw = new FlowLayout();
		flw.setAlignment(FlowLayout.RIGHT);
		pnl.setLayout(flw);
		pnl.add(getBntAvancar());
		pnl.add(getBntFechar());
		return pnl;

	}

	public BBJDateChooserLabel getDataFim() {
		// Builds the picker only when isReferencia reports no existing reference, so a picker
		// passed to setDataFim is kept. The name matches the form property set in
		// preExecucaoConsultarListaExpurgoDebitoAction.
		if (!isReferencia(dataFim)) {
			dataFim = new BBJDateChooserLabel("Data Fim:", true, 0, 20, TAMANHO_LABEL);
			dataFim.setName("dataRecebimentoFinal");
			dataFim.getCampoData().setToolTipText(getMensagem("MH055"));
			dataFim.setSize(20, 21);
		}
		return dataFim;
	}

	public void setDataFim(BBJDateChooserLabel dataFim) {
		this.dataFim = dataFim;
	}

	public BBJDateChooserLabel getDataInicio() {
		if (dataInicio == null) {
			dataInicio = new BBJDateChooserLabel("Data Início:", true, 0, 100,
					TAMANHO_LABEL);
			dataInicio.getCampoData().setToolTipText(getMensagem("MH054"));

			dataInicio.setName("dataRecebimentoInicial");
		}
		return dataInicio;
	}

	public BBJButton getBntFechar() {
		if (bntFechar == null) {
			bntFechar = getBotaoFactory().novoVoltar();

		}
		return bntFechar;
	}

	public void setBntFechar(BBJButton bntFechar) {
		this.bntFechar = bntFechar;
	}

	/**
	 * The advance button is bound to a CarregarViewExpurgarRecebimentosAction created once,
	 * together with the button.
	 */
	public BBJButton getBntAvancar() {
		if (!isReferencia(bntAvancar)) {

			CarregarViewExpurgarRecebimentosAction acao = getDBTActionFactory()
					.novoCarregarViewExpurgarRecebimentosAction();
			bntAvancar = getBotaoFactory().novoAvancar(acao);

		}
		return bntAvancar;
	}

	/**
	 * Replaces the advance button; getBntAvancar then returns it, but only if this is called
	 * before the layout is first built.
	 */
	public void setBntSalvar(BBJButton bntContinuar) {
		this.bntAvancar = bntContinuar;
	}

	@Override
	public void doShow(Map context) {
		this.executarActionFiltrarDataExpurgo();
		getCmbConvenio().getComboBoxConvenio().carregarComFiltro();
		this.setVisible(true);
		super.doShow(context);
		getDataInicio().requestFocus();
	}

	@Override
	public void doClose(Map context) {
		this.setVisible(false);
		super.doClose(context);
	}

	/**
	 * If the action throws BBException, the stack trace is printed and preencheCamposData is
	 * skipped, so the pickers keep whatever dates they already held.
	 */
	public void executarActionFiltrarDataExpurgo() {
		try {
			FiltrarDataExpurgoAction acao = getDBTActionFactory().novoFiltrarDataExpurgoAction();
			acao.executar(getExecutarExpurgoDebitoEmContaForm());
			this.preencheCamposData();
		} catch (BBException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the purge start and end dates held in the form's decorator into the two pickers; it
	 * relies on the filter action having filled them.
	 */
	public void preencheCamposData() {
		getDataInicio().getCampoData()
				.setDate(getExecutarExpurgoDebitoEmContaForm().getServicoTODecorator().getDataInicioExpurgo());
		getDataFim().getCampoData()
				.setDate(getExecutarExpurgoDebitoEmContaForm().getServicoTODecorator().getDataFimExpurgo());
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoExecutarExpurgoDebitoEmContaForm();
	}

	/**
	 * Reads the current picker dates and the selected convenio, which may be null if nothing was
	 * picked, and stores them with the logged-in convenente in the shared form.
	 */
	public void preExecucaoConsultarListaExpurgoDebitoAction() {
		Date dataInicioExpurgo = getDataInicio().getCampoData().getDate();
		Date dataFimExpurgo = getDataFim().getCampoData().getDate();
		ConvenioTO convenioTO = getCmbConvenio().getSelectedItem();

		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		getExecutarExpurgoDebitoEmContaForm().setConvenenteTO(acesso.getConvenenteTO());
		getExecutarExpurgoDebitoEmContaForm().setConvenioTO(convenioTO);
		getExecutarExpurgoDebitoEmContaForm().setDataRecebimentoInicial(dataInicioExpurgo);
		getExecutarExpurgoDebitoEmContaForm().setDataRecebimentoFinal(dataFimExpurgo);
	}

	/**
	 * The cast holds only because novoForm supplies an ExecutarExpurgoDebitoEmContaForm; any other
	 * form type would throw ClassCastException here.
	 */
	public ExecutarExpurgoDebitoEmContaForm getExecutarExpurgoDebitoEmContaForm() {
		return (ExecutarExpurgoDebitoEmContaForm) getForm();
	}

	@Override
	public void posExecucaoFecharAction() {
		super.posExecucaoFecharAction();
	}

	@Override
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}

	/**
	 * Built once with a raw-type constructor; its tooltip comes from message key MH049, while the
	 * pickers use MH054 and MH055.
	 */
	public BBJComboBoxConvenioLabel<ConvenioTO> getCmbConvenio() {
		if (comboConvenio == null) {
			comboConvenio = new BBJComboBoxConvenioLabel("Selecionar o Convênio:", false, 0, 100,
					TAMANHO_LABEL);
			comboConvenio.setName("convenioTO");
			comboConvenio.setToolTipText(getMensagem("MH049"));
		}
		return comboConvenio;
	}

}
