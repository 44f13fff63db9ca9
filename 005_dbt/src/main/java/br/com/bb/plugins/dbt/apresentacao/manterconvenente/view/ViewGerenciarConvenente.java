/*
 * Lists the convenentes of the DBT service in a paged, sortable table and runs the edit, detail,
 * convenio, delete and print actions on the selected row. The form from novoForm holds the shared
 * state: the filter TO with sort column, direction and service, the current page, the consulted
 * list and the page count. Every reload goes through consultarConvenentes then
 * preencherTabelaConvenente, and the sort and page listeners both follow that path. Printing
 * builds report rows from the selected convenentes, and for each convenio it runs a separate
 * consultation of its debit entries.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaConvenioDebitoPessoaConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.form.DBTDominioForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewDetalharConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewManterConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewManterConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ConsultarConvenentesAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ExcluirConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ImprimirListaConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.VerificaConvenioConvenentesAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.dbt.factory.DBTFormFactory;
import br.com.bb.plugins.dbt.util.objecttablemodel.ConvenenteBO;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioConvenenteDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubConvenioDecorator;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.mascara.MascaraUtil;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCEP;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * ViewGerenciarConvenente lista os Convenentes cadastrados, possibilita realizar a navegaão dos Convenentes,
 * visualizar os detalhes de um Convenente, e o que ele possui nas suas configuracoes.
 * 
 */
public class ViewGerenciarConvenente extends DBTBasicInternalFrame
{
	private JPanel panelMain = null;

	private JPanel panelBotoes = null;

	/**
	 * Paged table whose rows wrap the form's consulted list; its row index is used to read back
	 * the ConvenenteTO of the selection.
	 */
	private BBJTablePagina<ConvenenteBO> tblConvenentes = null;

	/**
	 * Header texts; the model's property paths set in getTblConvenentes must stay in the same
	 * order, inscription first and name second.
	 */
	private String[] columnNames =
	{
		"Inscrição",
		"Nome"
	};

	private int[] columnSizes =
	{
		150,
		450
	};

	private int[] columnAligment =
	{
		2,
		2
	};

	private BBJButton btnConvenios;

	private BBJButton btnEditar;

	private BBJButton btnDetalhar;

	private BBJButton btnExcluir;

	private BBJButton btnVoltar;

	private BBJButton btnImprimir;

	private BBJPaginacao paginacao = null;

	private JPanel panelObservacao = null;

	/**
	 * Set on each row selection to the negation of isExisteConvenioConvenente; in the code shown
	 * it is only read through its getter.
	 */
	private boolean mostraMsgSemConvenio;

	public ViewGerenciarConvenente()
	{
		super("Gerenciar Convenentes", false, false);
		initialize();
	}

	private void initialize()
	{
		setLayout(getLayoutFactory().novoBorderLayout());
		add(getPanelMain(), BorderLayout.CENTER);
	}

	public JPanel getPanelMain()
	{
		// Built once; later calls return the same panel, so the layout is assembled a single time.
		if (!isReferencia(panelMain))
		{
			panelMain = getPainelFactory().novoJPainel();
			panelMain.setLayout(getLayoutFactory().novoBorderLayout());
			panelMain.setPreferredSize(getLayoutFactory().novoDimension(525, 430));
			panelMain.setOpaque(false);
			panelMain.add(getTblConvenentes(), BorderLayout.NORTH);

			JPanel panelBotoesObservacoes = new JPanel();
			panelBotoesObservacoes.setOpaque(false);
			panelBotoesObservacoes.setLayout(new BorderLayout());
			panelBotoesObservacoes.add(getPanelBotoes(), BorderLayout.NORTH);
			panelBotoesObservacoes.add(getPanelObservacao(), BorderLayout.CENTER);
			panelBotoesObservacoes.setPreferredSize(new Dimension(0, 70));

			panelMain.add(panelBotoesObservacoes, BorderLayout.CENTER);
		}
		return panelMain;
	}

	public BBJTablePagina<ConvenenteBO> getTblConvenentes()
	{
		if (!isReferencia(tblConvenentes))
		{
			BBJPaginacao paginacao = getBotoesPaginacao();
			// The paging control is taken from getBotoesPaginacao, which attaches the page
			// listener; since this block runs once, the listener is attached only once.
			tblConvenentes = new BBJTablePagina<ConvenenteBO>(columnNames, columnSizes, columnAligment, null, 5,
				5, paginacao);
			tblConvenentes.setName("listaConvenentesSelecionados");
			tblConvenentes.setFocusable(false);

			BBJTable<ConvenenteBO> bbtModel = tblConvenentes.getTable().getBbtModel();
			// Property paths that the model reads from each ConvenenteBO, matching columnNames by
			// position.
			bbtModel
				.setNomeColunas(new String[]
				{
					"identificacaoTOs.textoIdentificacao",
					"pessoaTO.textoNome"
				});
			bbtModel.setOrdenacaoAutomatica(true);

			bbtModel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{

					// Buttons are enabled only for the SELECIONADO command; every other command,
					// including a sort event, disables them until a row is picked again.
					ViewGerenciarConvenente.this.habilitarBotoes(e.getActionCommand().equalsIgnoreCase(
						"SELECIONADO"));

					if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO"))
					{
						ordenarTabela();
					}
					try
					{
						// On a real selection the chosen convenente is copied into the form and
						// VerificaConvenioConvenentesAction sets isExisteConvenioConvenente, which
						// the convenio button later checks. A row index of -1 skips this, so the
						// form keeps the previous convenente.
						if (e.getActionCommand().equalsIgnoreCase("SELECIONADO"))
						{
							ManterConvenenteForm convenenteForm = (ManterConvenenteForm)getForm();
							int selecionado = ViewGerenciarConvenente.this.tblConvenentes.getTable()
								.getSelectedRow();
							if (selecionado != -1)
							{
								convenenteForm.setConvenenteTO(ViewGerenciarConvenente.this.tblConvenentes
									.getDataListTabela().get(selecionado).getConvenenteTO());
								new VerificaConvenioConvenentesAction().executar(convenenteForm);
								setMostraMsgSemConvenio(!convenenteForm.isExisteConvenioConvenente());
							}
						}
					}
					catch (BBException ex)
					{
						ex.printStackTrace();
					}

				}
			});
		}
		return tblConvenentes;
	}

	/**
	 * Copies the sort column and direction chosen in the table header into the filter TO, then
	 * consults again and refills the current page. The page maximum is not recalculated here.
	 */
	private void ordenarTabela()
	{
		BBJTableImpl<ConvenenteBO> table = getTblConvenentes().getTable();
		BBJTable<ConvenenteBO> bbtModel = table.getBbtModel();
		getManterConvenenteForm().getConvenenteTO().setNomeColunaOrdenada(bbtModel.getNomeColunaOrdenada());
		getManterConvenenteForm().getConvenenteTO().setTipoOrdenacao(bbtModel.getTipoordenacao());
		this.consultarConvenentes();
		this.preencherTabelaConvenente();
	}

	/**
	 * The Voltar button is not touched, so it stays usable with no selection.
	 */
	private void habilitarBotoes(boolean habilitado)
	{
		getBtnConvenios().setEnabled(habilitado);
		getBtnEditar().setEnabled(habilitado);
		getBtnDetalhar().setEnabled(habilitado);
		getBtnExcluir().setEnabled(habilitado);
		getBtnImprimir().setEnabled(habilitado);
	}

	private BBJPaginacao getBotoesPaginacao()
	{
		BBJPaginacao paginacao = getPaginacao();
		paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener()
		{
			// The new page number from the control becomes the form's current page before the
			// consultation runs, so the query fetches that page.
			public void propertyChange(PropertyChangeEvent evt)
			{
				getManterConvenenteForm().setPaginaAtual((Integer)evt.getNewValue());
				consultarConvenentes();
				preencherTabelaConvenente();
			}
		});
		return paginacao;
	}

	private ManterConvenenteForm getManterConvenenteForm()
	{
		return (ManterConvenenteForm)getForm();
	}

	@Override
	protected PluginFormAbstrato novoForm()
	{
		return getDBTFormFactory().novoManterConvenenteForm();
	}

	public BBJPaginacao getPaginacao()
	{
		if (!isReferencia(paginacao))
		{
			paginacao = getPainelFactory().novoBBJPaginacao();
		}
		return paginacao;
	}

	public JPanel getPanelBotoes()
	{
		if (!isReferencia(panelBotoes))
		{
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnConvenios());
			panelBotoes.add(getBtnEditar());
			panelBotoes.add(getBtnDetalhar());
			panelBotoes.add(getBtnExcluir());
			panelBotoes.add(getBtnImprimir());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}

	public BBJButton getBtnConvenios()
	{
		if (!isReferencia(btnConvenios))
		{
			CarregarViewManterConvenioAction action = getDBTActionFactory()
				.novoCarregarViewManterConvenioAction();
			btnConvenios = getBotaoFactory().novoConvenio(action);

			// Added on top of the action given to the factory; it warns when the last selection
			// check found no convenio for the convenente.
			btnConvenios.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ManterConvenenteForm convenenteForm = (ManterConvenenteForm)getForm();

					if (!convenenteForm.isExisteConvenioConvenente())
					{
						BBJPopupMensagem
							.exibirMensagem("Nenhum convênio encontrado para a Convenente selecionado.");
					}
				}
			});

		}
		return btnConvenios;
	}

	public BBJButton getBtnDetalhar()
	{
		if (!isReferencia(btnDetalhar))
		{
			CarregarViewDetalharConvenenteAction action = getDBTActionFactory()
				.novoCarregarViewDetalharConvenenteAction();
			btnDetalhar = getBotaoFactory().novoDetalhar(action);
		}
		return btnDetalhar;
	}

	public BBJButton getBtnEditar()
	{
		if (!isReferencia(btnEditar))
		{
			CarregarViewManterConvenenteAction action = getDBTActionFactory()
				.novoCarregarViewManterConvenenteAction();
			btnEditar = getBotaoFactory().novoEditar(action);
		}
		return btnEditar;
	}

	public BBJButton getBtnExcluir()
	{
		if (!isReferencia(btnExcluir))
		{
			ExcluirConvenenteAction action = getDBTActionFactory()
				.novoExcluirConvenenteAction();
			btnExcluir = getBotaoFactory().novoExcluir(action);
		}
		return btnExcluir;
	}

	/**
	 * Shows message MP003 and reloads list, table and page maximum, so the removed convenente and
	 * any change in the page count show at once.
	 */
	public void posExecucaoExcluirConvenenteAction()
	{
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP003"));
		carregarTela();
	}

	protected BBJButton getBtnImprimir()
	{
		if (!isReferencia(btnImprimir))
		{
			ImprimirListaConvenenteAction acao = getDBTActionFactory()
				.novoImprimirListaConvenenteAction();
			btnImprimir = getBotaoFactory().novoImprimir(acao);
		}
		return btnImprimir;
	}

	public void posExecucaoImprimirListaConvenenteAction()
	{
		// The report is produced only when isReferencia holds for the selected list; otherwise
		// message MP004 is shown and nothing is printed.
		if (isReferencia(getManterConvenenteForm().getListaConvenentesSelecionados()))
		{
			imprimirConvenente();
		}
		else
		{
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP004"));
		}
	}

	private void imprimirConvenente()
	{
		JasperPrint impressao = null;
		try
		{
			// The report is filled with the parameters from getMapaSubRelatorio and one decorator
			// per selected convenente; BBException and JRException are both routed to
			// processarMensagemDeErro.
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CONVENENTES_COM_CONVENIOS,
				getMapaSubRelatorio(), getListaConvenente());
			// The false flag means closing the viewer does not end the application.
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif"))
				.getImage());
			jrviewer.setVisible(true);
		}
		catch (BBException e)
		{
			processarMensagemDeErro(this, e);
		}
		catch (JRException e)
		{
			processarMensagemDeErro(this, e);
		}
	}

	/**
	 * Builds one report row per selected convenente, in the order the selected collection yields
	 * them.
	 */
	private Collection<RelatorioConvenenteDecorator> getListaConvenente()
	{
		Collection<RelatorioConvenenteDecorator> colecaoDecorator = new ArrayList<RelatorioConvenenteDecorator>();
		Collection<ConvenenteTODecorator> lista = getManterConvenenteForm().getListaConvenentesSelecionados();
		for (ConvenenteTODecorator to : lista)
		{
			colecaoDecorator.add(novoRelatorioConvenenteDecorator(to));
		}
		return colecaoDecorator;
	}

	private RelatorioConvenenteDecorator novoRelatorioConvenenteDecorator(ConvenenteTODecorator to)
	{
		// Every text field starts as an empty string, so any data left unfilled below reaches the
		// report as blank text rather than null.
		RelatorioConvenenteDecorator retorno = new RelatorioConvenenteDecorator();
		retorno.setNome("");
		retorno.setInscricao("");
		retorno.setEndereco("");
		retorno.setBairro("");
		retorno.setCep("");
		retorno.setUf("");
		retorno.setCidade("");
		retorno.setTipo("");
		retorno.setTamanho("");
		retorno.setSigla("");
		retorno.setTipoDoc("");

		// The identifier is looked up for this convenente and the current service; when none is
		// found, tipo, tamanho, tipoDoc and sigla stay blank.
		IdentificadorTO identificadorTO = UtilIdentificadorProprio.getInstancia()
			.consultaIdentificadorProprioPor(to.getConvenente(), this.getServicoAtual());
		if ((identificadorTO != null) && (identificadorTO.getIndicadorDominio() != null))
		{
			// Only 'N' and 'A' give a type label; any other indicator leaves tipo blank.
			if (identificadorTO.getIndicadorDominio().equals('N'))
			{
				retorno.setTipo("Numérico");
			}
			else if (identificadorTO.getIndicadorDominio().equals('A'))
			{
				retorno.setTipo("AlfaNumérico");
			}
		}
		if ((identificadorTO != null) && (identificadorTO.getNumeroTamanhoIdentificador() != null))
		{
			retorno.setTamanho(identificadorTO.getNumeroTamanhoIdentificador().toString());
		}
		if ((identificadorTO != null) && (identificadorTO.getTipoDocumentoTO() != null))
		{
			retorno.setTipoDoc(identificadorTO.getTipoDocumentoTO().getCodigoTipoDocumento().toString());
		}
		// Sigla is filled only when the document type code equals 10; tipoDoc above takes whatever
		// code is present.
		if ((identificadorTO != null) && (identificadorTO.getTipoDocumentoTO() != null)
			&& (identificadorTO.getTipoDocumentoTO().getCodigoTipoDocumento() != null)
			&& (identificadorTO.getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == 10))
		{
			retorno.setSigla(identificadorTO.getNomeIdentificador());
		}
		// The name comes from the convenente inside the decorator, while the address below is read
		// from the decorator's own PessoaTO.
		if (to.getConvenente().getPessoaTO() != null)
		{
			retorno.setNome(to.getConvenente().getPessoaTO().getTextoNome());
		}

		if (to.getInscricao() != null)
		{
			retorno.setInscricao(MascaraUtil.mascaraInscricao(to.getInscricao()));
		}

		// Each address overwrites only its non-null fields, so with several addresses each field
		// keeps the last non-null value seen. Example: first address with bairro "X" and cep null,
		// second with bairro null and cep "Y", gives bairro "X" and cep "Y".
		for (LogradouroTO logradouroTO : to.getPessoaTO().getLogradouroTOs())
		{
			if (logradouroTO.getTextoLogradouro() != null)
			{
				retorno.setEndereco(logradouroTO.getTextoLogradouro());
			}

			if (logradouroTO.getTextoBairro() != null)
			{
				retorno.setBairro(logradouroTO.getTextoBairro());
			}
			if (logradouroTO.getTextoCep() != null)
			{
				retorno.setCep(UtilFormatadorDeCEP.formatar(logradouroTO.getTextoCep()));
			}
			if (logradouroTO.getUnidadeFederativaBrasilTO() != null)
			{
				retorno.setUf(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf());
			}
			if (logradouroTO.getTextoCidade() != null)
			{
				retorno.setCidade(logradouroTO.getTextoCidade());
			}
		}

		// One sub-report row per convenio of the convenente; each row adds a debit consultation
		// through buscaConvenioDebitoTOs.
		for (ConvenioTO convenio : to.getConvenente().getConvenioTOs())
		{
			RelatorioSubConvenioDecorator sub = new RelatorioSubConvenioDecorator();
			sub.setConvenio(convenio.getNumeroConvenio().toString());

			sub.setNatureza(convenio.getTextoDescricaoConvenio());
			sub.setBanco(convenio.getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO()
				.getCodigoInstituicaoFinanceira());
			// Agency and account are rendered as code, hyphen, check digit; for example agency
			// 1234 with digit 5 gives "1234-5".
			sub.setAgencia(convenio.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia() + "-"
				+ convenio.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia());
			sub.setContacorrente(convenio.getCodigoContaCorrente() + "-"
				+ convenio.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente());

			// Only the debit entries of this convenio number are kept, from the convenios of this
			// convenente. They are put into a HashSet, so iteration order is not fixed.
			Set<ConvenioDebitoTO> convenioDebitoTOs = buscaConvenioDebitoTOs(convenio);
			if (convenioDebitoTOs != null)
			{
				// Each debit entry overwrites tamanho and tipo, so the row keeps the values of the
				// last entry visited. A non-null identifier other than "A" or "N" leaves tipo as
				// set by the previous entry.
				for (ConvenioDebitoTO convenioDebitoTO : convenioDebitoTOs)
				{
					if (convenioDebitoTO.getNumeroTamanhoIdentificadorDebito() != null)
					{
						sub.setTamanho(convenioDebitoTO.getNumeroTamanhoIdentificadorDebito().toString());
					}
					else
					{
						sub.setTamanho("");
					}

					if (convenioDebitoTO.getTextoIdentificadorRegistroDebito() != null)
					{
						if (convenioDebitoTO.getTextoIdentificadorRegistroDebito().equals("A"))
						{
							sub.setTipo("Alfa-numérico");
						}
						else if (convenioDebitoTO.getTextoIdentificadorRegistroDebito().equals("N"))
						{
							sub.setTipo("Numérico");
						}
					}
					else
					{
						sub.setTipo("");
					}
				}
			}
			else
			{
				sub.setTipo("");
			}

			retorno.getListaConveniosTO().add(sub);
		}
		return retorno;
	}

	/**
	 * Report parameters: the support contact text, the name of the convenente held by
	 * FramePrincipal, and an input stream of the sub-report template for the convenio list.
	 */
	private Map getMapaSubRelatorio()
	{
		Map mapa = getColecaoFactory().novoHashMap();
		mapa
			.put(
				"telefonesOuvidoria",
				"Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");
		mapa.put("nomeDoConvenente", FramePrincipal.getInstance().getConvenente().getPessoaTO()
			.getTextoNome());
		mapa.put("subRelatorio", UtilArquivo.getInputStream(Arquivo.JASPER_LISTA_CONVENIOS_CONVENENTE));
		return mapa;
	}

	public BBJButton getBtnVoltar()
	{

		if (!isReferencia(btnVoltar))
		{
			btnVoltar = new BBJButton("VOLTAR", true);
			btnVoltar.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Closes the frame with a null context.
					ViewGerenciarConvenente.this.doClose(null);
				}
			});
		}
		return btnVoltar;
	}

	@Override
	public void doShow(Map context)
	{
		// Order matters: the frame is shown, the default sort is set before the first consultation
		// uses it, and buttons are disabled after the table is filled, since no row is selected
		// yet.
		setVisible(true);
		super.doShow(context);
		configuraOrdenacao();
		carregarTela();

		this.habilitarBotoes(false);

		getTblConvenentes().getTable().requestFocusInWindow();
		// Selects the first cell of the table, then moves focus to Voltar.
		getTblConvenentes().getTable().changeSelection(0, 0, false, false);

		getBtnVoltar().requestFocus();
	}

	/**
	 * Resets sorting to name ascending, using the same property path as the table's name column;
	 * because doShow calls it, each opening discards the sort chosen before.
	 */
	private void configuraOrdenacao()
	{
		getManterConvenenteForm().getConvenenteTO().setNomeColunaOrdenada("pessoaTO.textoNome");
		getManterConvenenteForm().getConvenenteTO().setTipoOrdenacao("ASC");
	}

	/**
	 * metodo para montar o rodape com a informacao para a inclusao
	 */
	public JPanel getPanelObservacao()
	{
		if (panelObservacao == null)
		{
			panelObservacao = new JPanel();
			panelObservacao.setOpaque(false);
			panelObservacao.setLayout(new BoxLayout(panelObservacao, BoxLayout.Y_AXIS));
			panelObservacao.add(Box.createRigidArea(new Dimension(0, 20)));
			BBJLabel labelObs = new BBJLabel(
				"* A inclusão deve ser efetuada através do recebimento/processamento do arquivo de configuração automática no menu Gerenciar/Configurar Convenente");

			labelObs.setFont(BBJEstilos.LABELOBSERVACOES.getFont());
			labelObs.setForeground(BBJEstilos.LABELOBSERVACOES.getColor());
			panelObservacao.add(labelObs);
		}
		return panelObservacao;
	}

	/**
	 * Full reload: consult, fill the table, then update the page maximum from the page count that
	 * the consultation left in the form.
	 */
	private void carregarTela()
	{
		this.consultarConvenentes();
		this.preencherTabelaConvenente();
		setValorMaximoPaginacao();
	}

	/**
	 * Called only from carregarTela, so page changes and sorts do not alter the maximum.
	 */
	private void setValorMaximoPaginacao()
	{
		getPaginacao().setValorMaximo(getManterConvenenteForm().getNumeroDePaginas());
	}

	/** <p> Preenche a tabela com a listaConvenente consultada</p> */
	private void preencherTabelaConvenente()
	{
		// Each decorator is wrapped in a ConvenenteBO for the table; when isVazio reports the list
		// empty, the table gets an empty list and the old rows disappear.
		Collection<ConvenenteTODecorator> listaConvenenteTO = getManterConvenenteForm().getListaConvenente();
		List<ConvenenteBO> dados = getColecaoFactory().novoArrayList();
		if (!UtilColecao.isVazio(listaConvenenteTO))
		{
			for (ConvenenteTODecorator convenenteTO : listaConvenenteTO)
			{
				dados.add(new ConvenenteBO(convenenteTO));
			}
		}
		getTblConvenentes().setDataListTabela(dados);
	}

	/** <p> Consulta os Convenentes</p> */
	private void consultarConvenentes()
	{
		try
		{
			// The service identifier is set again on every call, so the filter TO always carries
			// service "DBT" alongside its sort and page settings.
			ServicoTO servico = new ServicoTO();
			servico.setTextoIdentificadorServico("DBT");
			getManterConvenenteForm().getConvenenteTO().setServico(servico);

			getConsultarConvenentesAction().executar(getManterConvenenteForm());
		}
		catch (BBException e)
		{
			// Errors are shown in a popup; the callers still refill the table from whatever the
			// form holds.
			BBJPopupMensagem.exibirMensagem(UtilBBException.getErroDeSistema(e).getMessage());
		}
	}

	private ConsultarConvenentesAction getConsultarConvenentesAction()
	{
		// A new action is obtained from the factory on each call.
		return getDBTActionFactory().novoConsultarConvenentesAction();
	}

	@Override
	public void doClose(Map context)
	{
		super.doClose(context);
	}

	/**
	 * @return the mostraMsgSemConvenio
	 */
	public boolean isMostraMsgSemConvenio()
	{
		return mostraMsgSemConvenio;
	}

	/**
	 * @param mostraMsgSemConvenio the mostraMsgSemConvenio to set
	 */
	public void setMostraMsgSemConvenio(boolean mostraMsgSemConvenio)
	{
		this.mostraMsgSemConvenio = mostraMsgSemConvenio;
	}

	/**
	 * Returns the debit entries whose convenio number matches the given convenio, using a new
	 * domain form each time, so no state carries over between calls. The result can be empty but
	 * is never null.
	 */
	private Set<ConvenioDebitoTO> buscaConvenioDebitoTOs(ConvenioTO to)
	{
		DBTDominioForm dbtdominioForm = this.getDBTDominioForm();
		// The debit entries of the convenio's own convenente and service, not of the logged one.
		dbtdominioForm.getConvenioDebitoTO().setConvenioTO(to);
		// Asks the action for all entries, and the loop below narrows them to this convenio.
		dbtdominioForm.setConsultarTodos(true);
		this.getConsultarListaConvenioDebitoPessoaConvenenteAction().executar(dbtdominioForm);
		Set<ConvenioDebitoTO> doConvenio = new HashSet<ConvenioDebitoTO>();
		for (ConvenioDebitoTO debito : dbtdominioForm.getListaConvenioDebito())
		{
			// Numbers are compared as text, so numeric types of different width still match; for
			// example 123 held as a Long equals 123 held as an Integer.
			if (String.valueOf(to.getId().getNumeroConvenio()).equals(String.valueOf(debito.getId().getNumeroConvenio())))
			{
				doConvenio.add(debito);
			}
		}
		return doConvenio;
	}

	private DBTDominioForm getDBTDominioForm()
	{
		return DBTFormFactory.getInstancia().novoDBTDominioForm();
	}

	private ConsultarListaConvenioDebitoPessoaConvenenteAction getConsultarListaConvenioDebitoPessoaConvenenteAction()
	{
		return (DBTActionFactory.getInstancia()
			.novoConsultarListaConvenioDebitoPessoaConvenenteAction());
	}
}
