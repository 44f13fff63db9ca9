/*
 * Shows the data-export screen, where the user picks a layout (LeiauteTO) and a destination folder
 * before moving on to the data selection step. The layout combo is filled by running
 * CarregarLeiauteAction on the frame's form and then copying the form's layout collection into a
 * new combo model. This happens when the combo is first created and again on every doShow. The
 * Avançar button is bound to a SelecionarDadosExportacaoAction from the DBT action factory.
 * preExecucaoSelecionarDadosExportacaoAction copies the chosen layout and path into the
 * SelecionarDadosExportacaoForm, which is the form that novoForm supplies.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.CarregarLeiauteAction;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.action.SelecionarDadosExportacaoAction;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class ViewExportarDados extends DBTBasicInternalFrame {
	
	private BBJComboBoxLabel<LeiauteTO> tipoExportacao = null;
	private BBJFileChooser destinoArquivoGerado = null;
	private JPanel panelPrincipal = null;
	private JPanel panelDados = null;
	private BBJPanelBotoesManut panelBotoes;
	private Map context = null;
	private BBJButton bntAvancar = null;
	private BBJButton bntVoltar = null;	
	
	public ViewExportarDados(){
		super("Exportação de Dados",false,true);
		initialize();
	}
	
	private void initialize() {
	    this.add(getPanelPrincipal());
	}
   
	public JPanel getPanelPrincipal() {
		if(!isReferencia(panelPrincipal)){
            panelPrincipal = getPainelFactory().novoJPainel();
            panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
            panelPrincipal.setBackground(Color.WHITE);              
            panelPrincipal.add(getPanelDados(), BorderLayout.NORTH);
            panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
         }
         return panelPrincipal;
    }
	
	public JPanel getPanelDados() {
		if(!isReferencia(panelDados)){
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setLayout(getLayoutFactory().novoGridBagLayout());
            // Titled oval border with the value 15 passed along to BBJBordaOval.
            panelDados.setBorder(BBJBordaOval.createOvalBorder("Selecione o Leiaute para Exportação", 15));
            panelDados.setOpaque(false);
            GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
            gbc.fill          = GridBagConstraints.HORIZONTAL;
            gbc.insets        = getLayoutFactory().novoInsets(4,4,4,4);
            gbc.anchor        = GridBagConstraints.WEST;
            gbc.weightx       = 0.99;

            gbc.gridx = 0;
            gbc.gridy = 0;
            // The combo and file chooser take rows 0 and 1 of a one-column GridBag.
            panelDados.add(getTipoImportacao(), gbc);										
            gbc.gridy++;
            panelDados.add(getDestinoArquivoGerado(), gbc);
		}
		return panelDados;
	}
  	       	
		
	public BBJComboBoxLabel<LeiauteTO> getTipoImportacao() {
		if(!isReferencia(tipoExportacao)){
			tipoExportacao = new BBJComboBoxLabel("Tipo de Exportação:", false, 0, null, 160);
			tipoExportacao.setName("tipoExportacao");
			tipoExportacao.getComboBox().setToolTipText(getMensagem("MH068"));
			// The field is already assigned at this point, so the getTipoImportacao call inside
			// carregarComboLeiauteExportacao returns it instead of building it again.
			carregarComboLeiauteExportacao();
		}
		return tipoExportacao;
	}


	public BBJFileChooser getDestinoArquivoGerado() {
		if(!isReferencia(destinoArquivoGerado)){
			destinoArquivoGerado = new BBJFileChooser("Destino do Arquivo Gerado:", "ABRIR", 290, true, 0,10,160,true);
			destinoArquivoGerado.setOpaque(false);
			// The initial destination comes from the configured remittance directory, and doShow
			// resets it to that value each time.
			destinoArquivoGerado.setTexto(ConfiguracaoProperties.getConfiguracaoProperties().getDirRemessa());
			destinoArquivoGerado.setName("destinoArquivoGerado");
			destinoArquivoGerado.setToolTipText(getMensagem("MH073"));
			destinoArquivoGerado.setButtonToolTipText(getMensagem("MH069"));
		}
		return destinoArquivoGerado;
	}


	public BBJPanelBotoesManut getPanelBotoes() {
		 if(!isReferencia(panelBotoes)){
	         panelBotoes = new BBJPanelBotoesManut(-1);
	         // removeAll discards any components the BBJPanelBotoesManut constructor added, so
	         // only Avançar and Voltar remain, in that order.
	         panelBotoes.removeAll();  
	         panelBotoes.add(getBntAvancar());	         
	         panelBotoes.add(getBntVoltar());
	         panelBotoes.setOpaque(false);
	      }
	      return panelBotoes;
	}
	
	private BBJButton getBntVoltar() {
		if(!isReferencia(bntVoltar)){
			bntVoltar = getBotaoFactory().novoVoltar();
		}
		return bntVoltar;
	}

	/**
	 * Order matters here. The context is stored before super.doShow, then the destination text is
	 * reset, the layouts are reloaded and focus goes to the combo. Any path the user typed earlier
	 * is replaced on each show.
	 */
	public void doShow(Map context){
		setVisible(true);
		this.context = context;
		super.doShow(context);
		getDestinoArquivoGerado().setTexto(ConfiguracaoProperties.getConfiguracaoProperties().getDirRemessa());
		carregarComboLeiauteExportacao();
		getTipoImportacao().requestFocus();
	}


	/**
	 * Runs the load action against the shared form and then reads the form's layout collection
	 * into a new model, which replaces the combo's items. If BBException is thrown, the error is
	 * shown through processarMensagemDeErro and the combo keeps its previous model.
	 */
	private void carregarComboLeiauteExportacao() {
		CarregarLeiauteAction action = new CarregarLeiauteAction();
		try{
			action.executar(getForm());
			getTipoImportacao().getComboBox().setModel(
						new DefaultComboBoxModel(getSelecionarDadosExportacaoForm().getColecaoLeiauteTO().toArray()));
	    }catch(BBException e){
	         processarMensagemDeErro(this, e);                     
		}
		
	}
	
	
	/**
	 * Unlike doClose(Map), this does not call setVisible(false) itself; it only delegates with a
	 * null context.
	 */
	public void doClose() {
		super.doClose(null);
	}
	
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}

    private BasicInternalFrame instance(){return this;}
    
	/**
	 * Returns an empty HashMap when no context was stored, for example after doShow(null), so
	 * callers get a map instead of null.
	 */
	public Map getContext() {
		if(!isReferencia(context)){
			context = new HashMap();
		}
		return context;
	}
	
	public BBJButton getBntAvancar() {
		if(!isReferencia(bntAvancar)){
			bntAvancar = new BBJButton("AVANÇAR", true);
			bntAvancar  = getBotaoFactory().novoAvancar(getSelecionarExportacaoDadosAction()); 
		}
		return bntAvancar;
	}
	
	/**
	 * Reads the destinoArquivoGerado field directly, so it requires getDestinoArquivoGerado to
	 * have run already; the constructor does this through getPanelDados.
	 */
	public void preExecucaoSelecionarDadosExportacaoAction(){
		getSelecionarDadosExportacaoForm().setTipoExportacao(getTipoImportacao().getSelectedItem());
		getSelecionarDadosExportacaoForm().setDestinoArquivoGerado(destinoArquivoGerado.getTexto());
	}
	
	public SelecionarDadosExportacaoAction getSelecionarExportacaoDadosAction(){
		return getDBTActionFactory().novoSelecionarDadosExportacaoAction();
	}
	
    protected PluginFormAbstrato novoForm(){
        return getDBTFormFactory().novoSelecionarDadosExportacaoForm();
    }
    
    /**
     * The cast throws ClassCastException if getForm returns any form other than a
     * SelecionarDadosExportacaoForm.
     */
    public SelecionarDadosExportacaoForm getSelecionarDadosExportacaoForm(){
        return  (SelecionarDadosExportacaoForm)getForm();
    }
    
    public void posExecucaoFecharAction(){
        super.posExecucaoFecharAction();
    }	

}
