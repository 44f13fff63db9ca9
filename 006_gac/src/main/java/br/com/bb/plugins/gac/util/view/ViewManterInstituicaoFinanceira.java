/*
 * Shows financial institutions in a paged, sortable checkbox table and opens a shared popup view
 * to include, edit or delete one. Listing runs a ListarInstituicaoFinanceiraAction against the
 * form. The form carries the current page, the sort column and direction, and receives the
 * resulting collection and page count. apresentarTabela copies those results into the pager and
 * the table model. Paging, header sort events and every popup opened from the buttons run the
 * listing again. The popup gets its inputs through the context map under the keys "ACAO" and "to".
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action.ListarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectInstituicaoFinanceira;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Classe que contém o painel de exibição da lista de resultados da busca. 
 */
public class ViewManterInstituicaoFinanceira extends BasicInternalFrame  {
	/**
	 * Column headers, parallel by index with columnSizes, columnAligment and the property names
	 * set in getPainelTabela, so all four must keep the same length and order.
	 */
	private final String[] columnNames = new String[] {
     "Código IF",
     "Nome Instituição Financeira",
     "Tipo"};
	
	private final int[] columnSizes = new int[] { 130, 200, 50 };
	
	private final int[] columnAligment = new int[] { 2, 2, 2 };

	/**
	 * Created in getPainelTabela, which initialize reaches through getPanelPrincipal before
	 * calling apresentarTabela.
	 */
	private BBJTable<IObjectInstituicaoFinanceira> tableModel;
	
	private JTable table;
	
	private JPanel panelBotoes;
	
	private BBJButton botaoNovo;
	
	private BBJButton botaoEditar;
	
	private BBJButton botaoExcluir;
	
	private BBJButton botaoSair;
	
	private JPanel botaoSuperior;
	
	private JPanel panelPrincipal;
	
	private String nomeBnt = null;
	
	private BBJPaginacao paginacao;
	
	/**
	 * Created lazily by getContext and passed to the popup view; if setContext stores null, the
	 * next getContext call replaces it with a new empty map.
	 */
	private Map context = null;

    public ViewManterInstituicaoFinanceira() {
        super("Manutenção de Instituições Financeiras", false, false);
        initialize();
    }

    private void initialize() {
	    // The panel must be built first because building it creates tableModel, which
	    // apresentarTabela uses right after.
	    add(getPanelPrincipal());
		apresentarTabela();    	
    }
    /**
     * Exibe a View.
     * @param context recebe um Map. 
     */
    public void doShow(Map context){
    	this.setVisible(true);
		getBotaoNovo().requestFocusInWindow();
		ManterInstituicaoFinanceiraForm form = (ManterInstituicaoFinanceiraForm) getForm();
		// Resets the view to page 1 and the default ascending order by code; the sort values only
		// reach the form here and take effect on the next listing.
		form.setPaginaAtual(1);
		getPaginacao().setValorPos(1);
		getPaginacao().atualiza();
		form.getInstituicaoFinanceiraTODecorator().setNomeColunaOrdenada("codigoInstituicaoFinanceira");
		form.getInstituicaoFinanceiraTODecorator().setTipoOrdenacao("ASC");
    }
    public void doClose(Map context){
    	super.doClose(context);
    }

	
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.setBackground(Color.WHITE);
			panelPrincipal.add(getPanelSuperior(), BorderLayout.NORTH);
		}
		return panelPrincipal;
	}
	
	/**
	 * Despite its field name, holds the upper panel: table on top, pager in the middle, buttons at
	 * the bottom.
	 */
	public JPanel getPanelSuperior() {
		if (botaoSuperior == null) {
			botaoSuperior = new JPanel();
			botaoSuperior.setLayout(new BorderLayout());
			botaoSuperior.setOpaque(false);
			botaoSuperior.add(getPainelTabela(), BorderLayout.NORTH);
			botaoSuperior.add(getPaginacao(), BorderLayout.CENTER);
	    	botaoSuperior.add(getPainelBotoes(), BorderLayout.SOUTH);
	    	
		}
		return botaoSuperior;
	}
	
	/**
	 * @return objeto da paginação.
	 */
	public BBJPaginacao getPaginacao() {
		if (paginacao == null) {
			paginacao = new BBJPaginacao();
			// On a page change, the new page number from the event goes into the form, the listing
			// runs, and the table is refilled from the form's collection; unlike apresentarTabela,
			// the maximum page and the empty-result message are not touched here.
			paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					ListarInstituicaoFinanceiraAction action = getActionFactory().novoListarInstituicaoFinanceiraAction();
					ManterInstituicaoFinanceiraForm form =  (ManterInstituicaoFinanceiraForm)getForm();
					form.setPaginaAtual((Integer)evt.getNewValue());
					action.executar(form);
		    		atualizarTabela();
				}
			});
		}
		return paginacao;
	}
	
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoManterInstituicaoFinanceiraForm();
	}

	
	/**
	 * Builds a new panel on every call, but the buttons are lazy, so the same instances are
	 * reused.
	 */
	private JPanel getPainelBotoes() {
		panelBotoes = new JPanel();
		panelBotoes.setOpaque(false);
		FlowLayout flw = new FlowLayout();
		flw.setAlignment(FlowLayout.RIGHT);
		panelBotoes.setLayout(flw);
		panelBotoes.add(getBotaoNovo());
		panelBotoes.add(getBotaoEditar());
		panelBotoes.add(getBotaoExcluir());
		panelBotoes.add(getBotaoVoltar());
		return panelBotoes;
	}

	
	
	/**
	 * Not lazy: each call would create a new table model and JTable.
	 */
	private JPanel getPainelTabela() {
		JPanel pTabela = new JPanel();
		Dimension d = new Dimension(530, 222);

		// Define o BORDER para a table. Como o painel tem fundo transparente,
		// o nome da tabela fica sobreposto
		pTabela.setBorder(BBJBordaOval.createOvalBorder(
				"Lista de Instituições Financeiras", 15));
		pTabela.setSize(d);
		pTabela.setPreferredSize(d);
		// Seta o painel como transparente. Se não ele fica branco na tela
		pTabela.setOpaque(false);

		// Instancia o objeto com todas as configuracoes
		tableModel = new BBJTable<IObjectInstituicaoFinanceira>(
				columnNames, columnSizes, columnAligment, 5) {

			// Re-evaluates the Edit and Delete buttons after each click, since clicks can change
			// the checked rows.
			public void metodoInMouseClicked() {
				habilitaBotoes();
			}
		};

		// Injeta o modelo na table

		table = new JTable();
		table.setModel(tableModel);

		// Seta a table como transparente. Se não ele fica branco na tela
		table.setOpaque(false);
		// Aplica as configuracoes
		tableModel.setTableProps(table);

		// desabilita a ordenacao automatica
		tableModel.setOrdenacaoAutomatica(false);
		// Property names in the same order as the headers; the table model reports them as the
		// sorted column, which ordenarTabela hands to the form, so the default
		// "codigoInstituicaoFinanceira" matches the first column.
		tableModel.setNomeColunas(new String[] { "codigoInstituicaoFinanceira",
				"textoNomeInstituicaoFinanceira", "tipoInstituicaoFinanceira" });
		// Automatic sorting is off, so only "EVENTO_ORDENACAO" commands, compared
		// case-insensitively, re-sort, through a new listing run with the chosen order.
		tableModel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
					ordenarTabela();
				}
			}
		});
		
		pTabela.setLayout(new BorderLayout());
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		pnl.setLayout(new BorderLayout());
		pnl.add(table.getTableHeader(), BorderLayout.NORTH);
		pnl.add(table, BorderLayout.CENTER);
		pTabela.add(pnl);
		return pTabela;
	}

	/**
	 * Copies the column and direction picked in the table header into the form's decorator, then
	 * relists, keeping the current page.
	 */
	private void ordenarTabela() {
		ManterInstituicaoFinanceiraForm form = (ManterInstituicaoFinanceiraForm) getForm();
		form.getInstituicaoFinanceiraTODecorator().setNomeColunaOrdenada(tableModel.getNomeColunaOrdenada());
		form.getInstituicaoFinanceiraTODecorator().setTipoOrdenacao(tableModel.getTipoordenacao());
		apresentarTabela();		
	}

	/**
	 * Both buttons depend only on whether any row is checked: with two rows checked both are
	 * enabled, although Edit and Delete act only on the first.
	 */
	private void habilitaBotoes() {
		if (tableModel.getItensChecadosCheckBox().size() > 0) {
			getBotaoEditar().setEnabled(true);
			getBotaoExcluir().setEnabled(true);
		} else {
			getBotaoEditar().setEnabled(false);
			getBotaoExcluir().setEnabled(false);
		}
	}	
	
	protected void apresentarTabela() {
		ListarInstituicaoFinanceiraAction acao = getActionFactory().novoListarInstituicaoFinanceiraAction();
		ManterInstituicaoFinanceiraForm form = (ManterInstituicaoFinanceiraForm) getForm();
		// Falls back to page 1 when isReferencia rejects the form's current page.
		if(!isReferencia(form.getPaginaAtual())){
			form.setPaginaAtual(1);
		}
		acao.executar(form);
		// Atualiza a paginacao e a tabela com o resultado da acao
		getPaginacao().setValorMaximo(form.getNumeroDePaginas());
		tableModel.setDataListTabela(conversorDataList(form.getColecao()));
		isExisteInstituicaoFinanceira(form.getColecao());
		habilitaBotoes();
	}

	/**
	 * Shows message MP004 only when the collection exists and is empty; a null collection shows
	 * nothing.
	 */
	private void isExisteInstituicaoFinanceira(Collection<InstituicaoFinanceiraTO> colecao) {
		if(UtilObjeto.isReferencia(colecao)){
			if(colecao.isEmpty()){
				BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP004"));
			}		
		}
	}
	/**
	 * Atualiza a tabela para quando manipular dados.
	 */
	public void atualizar() {
		atualizarTabela();
	}

	/**
	 * Refills the table from the collection already on the form, without running the listing
	 * action.
	 */
	public void atualizarTabela(){
		ManterInstituicaoFinanceiraForm form = (ManterInstituicaoFinanceiraForm) getForm();
		tableModel.setDataListTabela(conversorDataList(form.getColecao()));
		habilitaBotoes();
	}


	/**
	 * Método que tranforma os TOs recebidos em uma lista de IObject
	 * para a Tabela.
	 * 
	 * @param colecao
	 *            recebe uma lista de TOs
	 * @return uma lista de IObject que é interpretada pela Tabela.
	 */
	protected List<IObjectInstituicaoFinanceira> conversorDataList(
			Collection<InstituicaoFinanceiraTO> colecao) {
		List<IObjectInstituicaoFinanceira> lista = new ArrayList<IObjectInstituicaoFinanceira>();
		// The collection must not be null; each TO becomes one row object, keeping iteration
		// order, and an empty collection gives an empty list.
		for (InstituicaoFinanceiraTO to : colecao) {
			IObjectInstituicaoFinanceira obj = new IObjectInstituicaoFinanceira(to);
			lista.add(obj);
		}
		return lista;
	}

    public static void main(String[] args) {
        // Runs the view alone inside a plain JFrame; closing that window ends the JVM.
        JFrame frame = new JFrame();
        ViewManterInstituicaoFinanceira manterBanco = new ViewManterInstituicaoFinanceira();
        //Apresenta a view
	    manterBanco.show();
	    frame.add(manterBanco);
	    frame.pack();
	    frame.setVisible(true);
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    /** 
     * @return retorna o botão de Editar.
     */
    public BBJButton getBotaoEditar() {
        if (botaoEditar == null) {
        	botaoEditar = new BBJButton("EDITAR", true);
        	botaoEditar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
					// Puts the action and the first checked row into the context without clearing
					// it, so other keys left from earlier calls stay in the map.
					if(tableModel.getItensChecadosCheckBox().size() > 0 ) {
						getContext().put("ACAO", Constants.EDITAR);
						getContext().put("to", getIObjectFromTable());
						// Monta a View
						ControlableView view = ViewController.getInstance().goToView("GACMANTERBANCOPOPUP", null, false);
						// Apresenta a view
						view.doShow(getContext());
						// Relists after the popup is shown so changes appear on the current page.
						apresentarTabela();
					}
				}
        	
        	});
        	// Stays disabled until habilitaBotoes finds a checked row.
        	botaoEditar.setEnabled(false);
        }
        return botaoEditar;
    }

    protected IObjectInstituicaoFinanceira getIObjectFromTable() {
    	List<IObjectInstituicaoFinanceira> lista = tableModel.getItensChecadosCheckBox();
    	// Callers check that at least one row is checked first; with none, get(0) throws
    	// IndexOutOfBoundsException.
    	return lista.get(0);
	}
	public void setJbEditar(BBJButton jbEditar) {
        this.botaoEditar = jbEditar;
    }

    public BBJButton getBotaoExcluir() {
        if (botaoExcluir == null) {
        	botaoExcluir = new BBJButton("EXCLUIR", true);
        	botaoExcluir.addActionListener(new ActionListener(){
        		public void actionPerformed(ActionEvent e) {
        			// Same flow as Edit, but with the EXCLUIR action; the popup is reached with a
        			// null context in goToView and receives the map only through doShow.
        			if(tableModel.getItensChecadosCheckBox().size() > 0 ) {
						getContext().put("ACAO", Constants.EXCLUIR);
						getContext().put("to", getIObjectFromTable());
					// Monta a View
						ControlableView view = ViewController.getInstance().goToView("GACMANTERBANCOPOPUP", null, false);
						view.doShow(getContext());
						apresentarTabela();
					}
        		}
        	});
        	this.botaoExcluir.setEnabled(false);
        }
        return botaoExcluir;
    }

    /**
     * @param jbExcluir the jbExcluir to set
     */
    public void setBotaoExcluir(BBJButton jbExcluir) {
        this.botaoExcluir = jbExcluir;
    }

    public BBJButton getBotaoNovo() {
        if (botaoNovo == null) {
        	botaoNovo = new BBJButton("NOVO", true);
        	botaoNovo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Clears the context so a previous "ACAO" or "to" cannot leak into an insert, then
				// marks INCLUIR with no selected row.
				getContext().clear();
 		     	getContext().put("ACAO", Constants.INCLUIR);
				getContext().put("to", null);
		     	// Monta a View
              	ControlableView view = 
              		ViewController.getInstance().goToView("GACMANTERBANCOPOPUP",getContext(), false);
               	view.doShow(getContext());
               	apresentarTabela();
			}
        	
        	});
        }
        return botaoNovo;
    }

    public BBJButton getBotaoVoltar() {
        if (botaoSair == null) {
        	// Created once by the button factory; its behaviour is defined there.
        	botaoSair = getBotaoFactory().novoVoltar();
        }
        return botaoSair;
    }
    
    public void posExecucaoFecharAction(){
		// Closes the frame with no context map.
		doClose(null);
	}

    /**
     * @param jbSair the jbSair to set
     */
    public void setJbSair(BBJButton jbSair) {
        this.botaoSair = jbSair;
    }

    /**
     * @return the nomeBnt
     */
    public String getNomeBnt() {
        return nomeBnt;
    }

    /**
     * @param nomeBnt the nomeBnt to set
     */
    public void setNomeBnt(String nomeBnt) {
        this.nomeBnt = nomeBnt;
    }
    /**
     * @return objeto da propriedade Context.
     */
	public Map getContext() {
		// Lazily creates the map, so callers never receive null.
		if(context == null){
			context = new HashMap();
		}
		return context;
	}

	/**
	 * Seta o objeto Context.
	 * @param context recebe uma propriedade Map.
	 */
	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * @return o formulario da view.
	 */
	public ManterInstituicaoFinanceiraForm getManterInstituicaoFinanceiraForm() {
		return (ManterInstituicaoFinanceiraForm)getForm();
	}


}
