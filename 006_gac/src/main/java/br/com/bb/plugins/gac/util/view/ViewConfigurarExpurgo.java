/*
 * Provides an internal frame for configuring data purge per installed application. inicializaTela
 * sets the payment, service, receipt and validation flags on the form, runs the consultation
 * action, then turns each installed service other than CTA and TOC into a row of a
 * PanelConfigurarExpurgo and also records it in cfgExpurgo under its identifier. Before the alter
 * action runs, preExecucaoAlterarExpurgoAction replaces cfgExpurgo with the panel's map, copies
 * retention days and purge frequency from the panel onto the services, and stores the map in the
 * form. After the action, the frame closes. The form and the cfgExpurgo map are the state shared
 * between these steps.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action.AlterarExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action.ConsultarAplicativosExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form.ConfigurarExpurgoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.PropertyList;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.PanelConfigurarExpurgo;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewConfigurarExpurgo extends BasicInternalFrame {
    
    private JPanel jpMain = null;

    private JPanel jpTabela = null;

    private JPanel jpOpcoes = null;

    private JPanel jpDados = null;

    private JPanel panelBotoes = null;
    
    private BBJButton bntConfirmar;
    
    private BBJButton bntVoltar;

    private PanelConfigurarExpurgo<PropertyList> listaAplicativos = null;
    
    /**
     * Maps a service identifier to its ServicoTO; filled while loading the list and replaced
     * wholesale in preparaTabelaExpurgo.
     */
    private HashMap<String, ServicoTO> cfgExpurgo; 
    
    /**
     * Returns a new facade on every call, so no facade state carries over between calls.
     */
    ConfigurarExpurgoFacade getConfigurarExpurgoFacade() {
		return new ConfigurarExpurgoFacade();
	}

    /**
     * This is the default constructor
     */
    public ViewConfigurarExpurgo() {
        super("", false, false);
        initComponents();
    }

	@Override
	public void inicializaTela() {
		
		// These flags are set before the consultation action runs, so the action sees them on the
		// form.
		getConfigurarExpurgoForm().setPagamento(true);
		getConfigurarExpurgoForm().setServico(true);
		getConfigurarExpurgoForm().setRecebimento(true);
    	
		getConfigurarExpurgoForm().setPermitirValidacao(true);
		
		ConsultarAplicativosExpurgoAction carregarExpurgoAction = getActionFactory()
        .novoConsultarAplicativosExpurgoAction();
        try {

        	carregarExpurgoAction.executar(getForm());

        } catch (BBException e) {
        	// The error is handled here and loading still proceeds; carregaListaDeAplicativos
        	// checks the list reference before using it.
        	processarMensagemDeErro(this, e);
        }
		
		carregaListaDeAplicativos();
		
	}
	
	private void carregaListaDeAplicativos() {
				
        // When the form holds no list reference, nothing is loaded and the panel keeps its current
        // rows.
        List<ServicoTO> listaDeAplicativosInstalados = getConfigurarExpurgoForm().getAplicativosInstalados();
        
        if(UtilObjeto.isReferencia(listaDeAplicativosInstalados)){ 
            List<PropertyList> listaDePropertyList = new ArrayList<PropertyList>();
            
            for(ServicoTO servicoTO : listaDeAplicativosInstalados){
            	
            	// Os identificadores "CTA" e "TOC" ficam fora da lista de expurgo
            	if(!servicoTO.getTextoIdentificadorServico().equalsIgnoreCase("CTA") && 
            			!servicoTO.getTextoIdentificadorServico().equalsIgnoreCase("TOC")){
            		
            		// Each row carries the identifier, the description and the ServicoTO itself.
            		listaDePropertyList.add(new PropertyList(servicoTO.getTextoIdentificadorServico(), 
            				servicoTO.getTextoDescricao(), servicoTO));
            		
            		// put overwrites by identifier, so loading the list again replaces entries
            		// rather than duplicating them.
            		getCfgExpurgo().put(servicoTO.getTextoIdentificadorServico(), servicoTO);
            		
            	}
            }
            
            // toArray fills this pre-sized array directly; an empty filtered list yields a
            // zero-length array.
            PropertyList []propertyLists = new PropertyList[listaDePropertyList.size()];

            getListaAplicativos().carregaLista(listaDePropertyList.toArray(propertyLists));
        }
	}
	
    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initComponents() { //GEN-BEGIN:initComponents
        add(getJPMain());
       
        getForm().setPermitirValidacao(true);
    }

    // GEN-END:initComponents

    /**
     * This method initializes jpMain
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJPMain() {
        if (jpMain == null) {
            jpMain = new JPanel();
            jpMain.setLayout(new BorderLayout());
            jpMain.setBackground(Color.WHITE);
            jpMain.add(getJpTabela(), BorderLayout.NORTH);
        }
        return jpMain;
    }

    private int getLargura() {
        // Half the frame width with a fallback: a width of 601 gives 300, and a width of 0 or 1
        // gives 0, which becomes 300.
        int ilargura = getWidth() / 2;
        if (ilargura == 0)
            ilargura = 300;
        return ilargura;
    }

    /**
     * This method initializes jpTabela
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJpTabela() {
        if (jpTabela == null) {
            jpTabela = new JPanel();
            jpTabela.setOpaque(false);
            jpTabela.setLayout(new BorderLayout());
            jpTabela.setSize(new Dimension(440, 450));
            jpTabela.add(getJpOpcoes(), BorderLayout.CENTER);
        }
        return jpTabela;
    }

    /**
     * This method initializes jpOpcoes
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJpOpcoes() {
        if (jpOpcoes == null) {
            jpOpcoes = new JPanel();
            jpOpcoes.setOpaque(false);
            jpOpcoes.setLayout(new BorderLayout());
            JPanel panel = new JPanel();
            panel.setOpaque(false);
            // A 15-pixel-tall spacer.
            panel.setPreferredSize(new Dimension(0, 15));

            jpOpcoes.add(panel, BorderLayout.NORTH);
            // The height is the list panel's current height plus 100, so a 200-pixel list gives
            // 300, and an unlaid-out list of height 0 gives 100.
            jpOpcoes.setSize(new Dimension(440, (int) getListaAplicativos().getSize().getHeight() + 100));
            jpOpcoes.add(getListaAplicativos(), BorderLayout.NORTH);
            jpOpcoes.add(getPainelBotoes(),BorderLayout.CENTER);
        }
        return jpOpcoes;
    }
    public PanelConfigurarExpurgo<PropertyList> getListaAplicativos() {
        if (listaAplicativos == null) {            
            listaAplicativos = new PanelConfigurarExpurgo<PropertyList>();
            listaAplicativos.setAutoscrolls(true);
        }
        return listaAplicativos;
    }

    private void habilitarBotoes(boolean habilitado) {
        getBntConfirmar().setEnabled(habilitado);
    }

    public void setListaAplicativos(PanelConfigurarExpurgo<PropertyList> listaAplicativos) {
        this.listaAplicativos = listaAplicativos;
    }

    /**
     * This method initializes jpDados
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJpDados() {
        if (jpDados == null) {
            jpDados = new JPanel();
            jpDados.setOpaque(false);
            jpDados.setLayout(new BorderLayout());
        }
        return jpDados;
    }

    
    public JPanel getPainelBotoes() {
        if (panelBotoes == null) {
            panelBotoes = new JPanel();
            panelBotoes.setSize(new Dimension(440,  30));
            
            FlowLayout flw = new FlowLayout();
            flw.setAlignment(FlowLayout.CENTER);
            panelBotoes.setLayout(flw);
            panelBotoes.add(getBntConfirmar());
            panelBotoes.add(getBntVoltar());
            panelBotoes.setOpaque(false);
        }
        return panelBotoes;
    }


    /**
     * Este método cria o HashMap que é enviado para ser alterado
     */
    public void preparaTabelaExpurgo(){
    	
    	// The panel's map replaces the current one, so entries recorded during loading remain only
    	// if the panel's map contains them.
    	cfgExpurgo = getListaAplicativos().getConfigExpurgo();
    	
		// Alterando o módulo básico manualmente

    	ServicoTO srvcModuloBasico = cfgExpurgo.get("GAC"); 
    	
    	srvcModuloBasico.setNumeroDiasRetencaoDados(getListaAplicativos().getDiasRetencaoDadosModuloBasico());
    	
    	cfgExpurgo.put("GAC", srvcModuloBasico);
		
    	
		//Alterando outros serviços além do básico.
		
		ServicoTO srvc = null;
		// Iterates the form's full installed list, which, unlike the panel rows, is not filtered
		// by CTA or TOC.
		for(ServicoTO servicoTO: this.getConfigurarExpurgoForm().getAplicativosInstalados()){
			srvc = servicoTO;
			// GAC is skipped here because its days were already set above, but every service, GAC
			// included, receives the same purge frequency.
			if (!srvc.getTextoIdentificadorServico().equals("GAC")) {
				srvc.setNumeroDiasRetencaoDados(getListaAplicativos().getDiasRetencaoDadosPlugin(servicoTO.getTextoIdentificadorServico()));	
			}
			srvc.setNumeroFrequenciaExpurgo(getListaAplicativos().getPeriodicidadeExpurgo());
			// The ServicoTO objects are modified in place, so the form's installed list reflects
			// the new values as well.
			cfgExpurgo.put(srvc.getTextoIdentificadorServico(), srvc);
		}
		
    }   
    
    /**
     * Botão responsável por confirmar as alterações
     */
    public BBJButton getBntConfirmar() {
        if(bntConfirmar == null){
        	// Created once and bound to a fresh alter action from the factory.
        	bntConfirmar = getBotaoFactory().novoBotao("CONFIRMAR", getAlterarExpurgoAction());
        }
        return bntConfirmar;
    }
    
    public void alteraConfiguracaoExpurgo(ArrayList<ServicoTO> listaServicos){
    	for(ServicoTO srvc : listaServicos){
    		// Each service is saved through a new facade; an empty list saves nothing.
    		getConfigurarExpurgoFacade().getConfigurarExpurgoModel().alterar(srvc);
    	}
    }
   
    public BBJButton getBntVoltar() {
        if (bntVoltar == null) {
            bntVoltar = new BBJButton("VOLTAR");
            bntVoltar.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            // Closes without preparing or saving anything.
                            doClose();
                        }
                    });
        }
        return bntVoltar;
    }
    
    public HashMap<String, ServicoTO> getCfgExpurgo() {
    	if(cfgExpurgo==null){
    		cfgExpurgo = new HashMap<String, ServicoTO>();
    	}
		return cfgExpurgo;
	}

    public AlterarExpurgoAction getAlterarExpurgoAction() {
        return getActionFactory().novoAlterarExpurgoAction();
    }
    
  
    public ConfigurarExpurgoForm getConfigurarExpurgoForm() {
    	return (ConfigurarExpurgoForm)getForm();
    }
    
    /**
     * Método responsável pelo comportamento final da tela: fecha a tela
     */
	public void posExecucaoAlterarExpurgoAction(){
    	
    	doClose();
    }
    
    public void preExecucaoAlterarExpurgoAction(){
    	// Order matters: the map must be built and adjusted before it is handed to the form the
    	// action will read.
    	preparaTabelaExpurgo();
    	getConfigurarExpurgoForm().setConfiguracaoExpurgo(getCfgExpurgo());
    }
    
    public void posExecucaoConsultarAplicativosExpurgoAction(){
    	carregaListaDeAplicativos();
    }
    
	@Override
	public void doShow(Map context){
		// Unlike the proxy frame, this frame becomes visible first and loads its data afterwards.
		setVisible(true);
		inicializaTela();
	}
	
	public void doClose() {
        super.doClose(null);
    }
	
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoConfigurarExpurgoForm();
	}
	
	public PluginController getPluginController() {
        return new PluginController();
    }

	public static void main(String[] args) {
		JFrame frm = new JFrame();
		ViewConfigurarExpurgo configexp = new ViewConfigurarExpurgo();
		
		// beforeShow runs ahead of doShow, and then the frame is used as the content pane of an
		// 800x600 window that is disposed on close.
		configexp.beforeShow(null);
		configexp.doShow(null);
        
		frm.setSize(new Dimension(800, 600));
		frm.setContentPane(configexp);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setVisible(true);
    }
        
   
}
