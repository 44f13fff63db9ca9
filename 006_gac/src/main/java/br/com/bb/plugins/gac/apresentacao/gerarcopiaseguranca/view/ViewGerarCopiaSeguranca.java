/*
 * Builds the internal frame where the user picks a destination directory, starts a backup and
 * follows its progress. The frame registers itself as an observer of the form's notifier and turns
 * each Long it receives into a progress-bar value. Before the action runs, the pre hook disables
 * both buttons, reveals the progress panel and registers the observer again. The final post hook
 * re-enables the buttons, hides the panel and resets the bar to zero. Clicking confirm also starts
 * a separate thread that animates the same bar, and every showing of the frame refills the
 * directory field from configuration.
 */
package br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.action.GerarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.form.GerarCopiaSegurancaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ViewGerarCopiaSeguranca extends BasicInternalFrame implements Observer {

	private static final LayoutManager UIManager = null;
	private JPanel panelPrincipal = null;
	private JPanel panelBotoes;
    private JPanel panelDados;
    private BBJFileChooser localizarArquivoLayout;
    private BBJProgressBar bbprogress;
    private JPanel panelProgresso = null;
    private BBJButton bntVoltar;
    private BBJButton bntConfirmar;
    private String backupFile;

    
    public ViewGerarCopiaSeguranca() {
        super("Gerar Cópia de Segurança", false, false);
        initialize();
    }

    
    private void initialize() {
        add(getPanelPrincipal());
        // Clearing all observers before adding this frame leaves the frame as the notifier's only
        // listener.
        getGerarCopiaSegurancaForm().getNotificaCopiaSeguranca().deleteObservers();
        getGerarCopiaSegurancaForm().getNotificaCopiaSeguranca().addObserver(this);
        getGerarCopiaSegurancaForm().setPermitirValidacao(true);
    }
    
    @Override
	protected LayoutFactory getLayoutFactory() {
		return LayoutFactory.getInstancia();
	}

	@Override
	protected PainelFactory getPainelFactory() {
		return PainelFactory.getInstancia();
	}

	/**
	 * The panel is built once: the data panel sits above the progress panel inside a wrapper
	 * placed north, and the button panel takes the centre.
	 */
	protected JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
            panelPrincipal = new JPanel();
            panelPrincipal.setOpaque(false);
            panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
            
            JPanel panel = getPainelFactory().novoJPainel();
            panel.setLayout(getLayoutFactory().novoBorderLayout());
            panel.setOpaque(false);
            panel.add(getPanelDados(), BorderLayout.NORTH);
            panel.add(getPanelProgresso(), BorderLayout.CENTER);

            panelPrincipal.add(panel, BorderLayout.NORTH);
            // The progress panel stays hidden until preExecucaoGerarCopiaSegurancaAction shows it.
            getPanelProgresso().setVisible(false); 

           panelPrincipal.add(getPanelBotoes(),BorderLayout.CENTER);
        }
        return panelPrincipal;
        
    }
    
    public JPanel getPanelDados() {
    	if (panelDados == null) {
    		panelDados = new JPanel();
    		panelDados.setOpaque(false);
    		Border createOvalBorder = BBJBordaOval.createOvalBorder("", 15);
    		//I18N
    		panelDados.setBorder(createOvalBorder);
    		panelDados.setLayout(new GridBagLayout());
    		
    		GridBagConstraints c = new GridBagConstraints();
    		c.anchor = GridBagConstraints.WEST;
    		c.insets = new Insets(4, 4, 4, 4);
    		c.fill = GridBagConstraints.HORIZONTAL;
    		c.weightx = 0.95;
    		// The chooser is the panel's only component, placed at cell 0,0 and stretched
    		// horizontally with 4-pixel insets.
    		c.gridx = 0;
    		c.gridy = 0;
    		panelDados.add(getLocalizarArquivoLayout(), c);
		}
		return panelDados;
	}

    protected BBJFileChooser getLocalizarArquivoLayout() {
		if (localizarArquivoLayout == null) {
			localizarArquivoLayout = new BBJFileChooser("Diretório de destino:", null, 99999, true, 0, 0, 110, true);
			// I18N
			localizarArquivoLayout.setSomenteDiretorio(true);
			// This name matches the property the form validates, textoNomeDiretorioArquivo.
			localizarArquivoLayout.getJtfCampo().setName("textoNomeDiretorioArquivo");
			localizarArquivoLayout.setButtonToolTipText(getMensagem("MH010"));
			localizarArquivoLayout.setToolTipText("Informe a Pasta para Gerar a Cópia de Segurança");
		}

		// This runs on every call, not just the first, so each call to this getter, including the
		// one in doShow, overwrites whatever the user typed with the diretorio.copiaseguranca
		// property.
		String localBackup = getUtilArquivoConfiguracao().getValorPropertie("diretorio.copiaseguranca");
		this.localizarArquivoLayout.getJtfCampo().setText(localBackup);

		return localizarArquivoLayout;
	}

    protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
    
    
    private void atualizaProgressBar(Long porcentagem) {
        getBbprogress().setValoratual(porcentagem);
        getBbprogress().updateUI();
    }
    
    public void update(Observable o, Object arg) {
    	
    	// The argument must be a Long, because any other type fails the cast; a null argument
    	// reaches setValoratual unchanged.
    	Long porcentagem = (Long)arg;
    	atualizaProgressBar(porcentagem);
    }

	protected JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			this.panelBotoes = getPainelFactory().novoJPainelDeBotoes(getColecaoBotoes());
		}
		return panelBotoes;
	}

	private Collection<BBJButton> getColecaoBotoes() {
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBotaoConfirmar());
		lista.add(getBotaoVoltar());
		return lista;
	}

	protected BBJButton getBotaoVoltar() {
		if (bntVoltar == null) {
			bntVoltar = getBotaoFactory().novoVoltar();
		}
		return bntVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}
	
    protected BBJButton getBotaoConfirmar() {
		if (bntConfirmar == null) {
			GerarCopiaSegurancaAction acao = getActionFactory().novoGerarCopiaSegurancaAction();
			BBJButton bbjbConfirmar = getBotaoFactory().novoConfirmar(acao);
			// This listener is added alongside the action passed to novoConfirmar, so each click
			// also starts executaOperacao.
			bbjbConfirmar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					executaOperacao();
				}
			});
			bntConfirmar = bbjbConfirmar;
		}
		return bntConfirmar;
	}
	
	
    protected void executaOperacao() {
    	// The thread steps the bar from 1 to 100 with a 50 ms pause at each step, about five
    	// seconds in all, and never reads the notifier. An interrupt only prints a stack trace,
    	// and the loop goes on.
    	Thread td = new Thread(){ 
    		public void run() { 
    			int progresso = 0;
    			while (progresso < 100) {
    				getBbprogress().setValoratual(progresso+1);
    				getBbprogress().updateUI();
    				progresso++;
    				try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
    			}
    		}
    	};
    	td.start(); 
    }
    
    protected BBJProgressBar getBbprogress() {
    	if (bbprogress == null) {
    		bbprogress = new BBJProgressBar(100);
    	}
    	return bbprogress;
    }
    
	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(getLayoutFactory().novoBorderLayout());
	        panelProgresso.setOpaque(false);
	        panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10)); //I18N

	        JPanel panel = getPainelFactory().novoJPainel();
	        panel.setLayout(getLayoutFactory().novoBorderLayout());
	        panel.setOpaque(false);
	        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	        panel.add(getBbprogress(), BorderLayout.NORTH);
	        panelProgresso.add(panel, BorderLayout.CENTER);
		}
		return panelProgresso;
	}
	

	@Override
	public void doShow(Map context) {
        setVisible(true);
        // The reset runs after setVisible and re-enables both buttons and hides any progress panel
        // left over from a previous run.
        zerarBarraProgresso();
        // Calling the getter here also reloads the configured directory into the field.
        getLocalizarArquivoLayout().requestFocus();
        super.doShow(context);
    }
	
	@Override
    public void doClose(Map context) {
        setVisible(false);
        super.doClose(context);
    }
	
	public void posExecucaoGerarCopiaSegurancaAction() throws BBException {		
        BBJPopupMensagem.exibirMensagem(getMensagem("MP035"));
	}

	public void posExecucaoFinalGerarCopiaSegurancaAction() throws BBException {		
		zerarBarraProgresso();
	}
	
	/**
	 * doShow and the final post hook both call this reset; passing 0L goes through the same path
	 * as a notifier update.
	 */
	private void zerarBarraProgresso() {
		getBotaoVoltar().setEnabled(true);
		getBotaoConfirmar().setEnabled(true);
		getPanelProgresso().setVisible(false);
		atualizaProgressBar(0L);
	}
	
	@SuppressWarnings("unchecked")
	public void preExecucaoGerarCopiaSegurancaAction() {
		// The form removes every observer first, so adding this frame afterwards cannot register
		// it twice.
		getGerarCopiaSegurancaForm().deleteObserver();
		getGerarCopiaSegurancaForm().getNotificaCopiaSeguranca().addObserver(this);
		getBotaoVoltar().setEnabled(false);
		getBotaoConfirmar().setEnabled(false);
		getPanelProgresso().setVisible(true);
	}

	/**
	 * The cast relies on novoForm below building a GerarCopiaSegurancaForm.
	 */
	protected GerarCopiaSegurancaForm getGerarCopiaSegurancaForm() {
		return (GerarCopiaSegurancaForm) getForm();
	}


	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoGerarCopiaSegurancaForm();
	}
	
	

	public String getBackupFile() {
		return backupFile;
	}
	
	public void setBackupFile(String backupFile) {		
		this.backupFile = backupFile;
	}
}
