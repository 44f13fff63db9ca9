/*
 * Shows a bordered form for editing database connection settings. Fields cover the sharing mode,
 * server name or IP, database folder, user, password, port and backup folder. The constructor
 * stacks the lazily created fields in a GridBagLayout, one per row. preencherCampos copies a
 * ConfigurarBancoDadosForm into the fields and keeps a reference to it. Toggling the sharing radio
 * buttons calls configurarCampos, which locks, fills or clears fields for shared (code 0) or
 * non-shared (code 1) use. Some of the values it restores are re-read from the stored form.
 */
package br.com.bb.plugins.gac.apresentacao.configurarbancodados.view;

import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class PanelConfigurarBancoDados extends JPanel {
	private JPanel panelTipoUso=null;
	private BBJTextLabel nomeBanco=null;
	private BBJFileChooser localizacaoBanco = null;
	private BBJTextLabel usuarioBanco = null;
	private BBJTextLabel portaBanco = null;
	private BBJFileChooser pastaBackup = null;
	private BBJPasswordLabel senhaUsuarioBanco = null;
	private BBJRadioButtonLabel opcoesTipoUso = null;
	private ConfigurarBancoDadosForm configurarBancoDadosForm;
	/**
	 * The third constructor argument is the option code that configurarCampos switches on: 0 for
	 * shared, 1 for non-shared.
	 */
	private final BBJRadioButton radioComp = new BBJRadioButton("Compartilhado",true,0);
	private final BBJRadioButton radioNCom = new BBJRadioButton("Não Compartilhado",false,1);
	
	public PanelConfigurarBancoDados(){
		this.setOpaque(false);
		// Every row uses column 0 and the same constraints object, changing only gridy and fill
		// before each add.
		setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.weightx = .9;
		gc.insets = new Insets(2,2,2,2);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridy=0; gc.gridx = 0; add(getPanelTipoUso(), gc);
		gc.gridy++; add(getNomeOuIPBanco(), gc);		
		gc.gridy++; add(getLocalizacaoBanco(), gc);
		// User, password and port keep their own width instead of stretching; fill is restored to
		// HORIZONTAL for the backup folder row.
		gc.fill = GridBagConstraints.NONE;
		gc.gridy++; add(getUsuarioBanco(), gc);
		gc.gridy++; add(getSenhaUsuarioBanco(), gc);
		gc.gridy++; add(getPortaBanco(), gc);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridy++; add(getPastaBackup(), gc);
		setBorder(BBJBordaOval.createOvalBorder("Informação do Banco de Dados"));	
	}	
	
	public JPanel getPanelTipoUso(){
		if(panelTipoUso==null){
			panelTipoUso =new JPanel();
			panelTipoUso.setPreferredSize(new Dimension(0,20));
			panelTipoUso.setOpaque(false);			
			panelTipoUso.setLayout(new BoxLayout(panelTipoUso,BoxLayout.X_AXIS));
			panelTipoUso.add(new BBJLabel("Tipo de Uso:"));
			// Fixed horizontal gap between the label and the radio buttons.
			panelTipoUso.add(Box.createRigidArea(new Dimension(222, 10)));
			panelTipoUso.add(getTipoCompartilhamento());
		}
		return panelTipoUso;
	}
	
	public BBJRadioButtonLabel getTipoCompartilhamento(){
		if(opcoesTipoUso==null){
			// LinkedHashMap keeps insertion order, so "Compartilhado" is placed before "Não
			// Compartilhado".
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String,BBJRadioButton>();
			opcradio.put("opc1", radioComp);
			opcradio.put("opc2", radioNCom);
			radioNCom.setToolTipText(this.getMensagem("MH061"));
			radioComp.setToolTipText(this.getMensagem("MH061"));
			opcoesTipoUso = new BBJRadioButtonLabel("", 0, opcradio);
			opcoesTipoUso.setName("tipoCompartilhamento");			
			// Every change of the sharing option reapplies the field rules through
			// configurarCampos.
			opcoesTipoUso.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(ActionEvent e){
					configurarCampos();
				}
			});
		}
		return opcoesTipoUso;
			
		}
	
	public BBJTextLabel getNomeOuIPBanco(){
		if(nomeBanco==null){
			nomeBanco = new BBJTextLabel("Nome ou IP do Servidor do Banco de Dados:",120,true,0,0,290);
			nomeBanco.setName("nomeIPServidor");
			nomeBanco.setUpperCase(false);
			nomeBanco.setToolTipText(this.getMensagem("MH062"));
		}
		return nomeBanco;
	}
	
	public BBJFileChooser getLocalizacaoBanco(){
		if(localizacaoBanco==null){
			localizacaoBanco = new BBJFileChooser("Localização do Arquivo do Banco de Dados:","ABRIR",290,true,0,0,290);
			localizacaoBanco.setName("pastaBancoDados");			
			localizacaoBanco.setOpaque(false);
			// Only folders can be picked, not database files.
			localizacaoBanco.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			localizacaoBanco.setToolTipText(this.getMensagem("MH063"));
		}
		return localizacaoBanco;
	}
	
	public BBJTextLabel getUsuarioBanco(){
		if(usuarioBanco==null){
			usuarioBanco = new BBJTextLabel("Usuário do Banco de Dados:",120,true,0,130,290);
			usuarioBanco.setName("nomeUsuarioBancoDados");
			usuarioBanco.setToolTipText(this.getMensagem("MH064"));
		}
		return usuarioBanco;
	}
	
	public BBJPasswordLabel getSenhaUsuarioBanco(){
		if(senhaUsuarioBanco==null){
			senhaUsuarioBanco = new BBJPasswordLabel("Senha do usuário do Banco de Dados:",16,true,0,130,290,20);
			senhaUsuarioBanco.setName("senhaBancoDados");
			senhaUsuarioBanco.setToolTipText(this.getMensagem("MH065"));
		}
		return senhaUsuarioBanco;
	}
	
	public BBJTextLabel getPortaBanco(){
		if(portaBanco==null){			
			portaBanco = new BBJTextLabel("Porta TCP usada para acesso do Banco de Dados:",4,true,0,130,290);
			portaBanco.setName("portaTCPBancoDados");
			portaBanco.setToolTipText(this.getMensagem("MH066"));
		}
		return portaBanco;
	}
	
	public BBJFileChooser getPastaBackup(){
		if(pastaBackup==null){
			pastaBackup = new BBJFileChooser("Pasta da Cópia de Segurança do Banco de Dados:","ABRIR",290,true,0,0,290);
			pastaBackup.setName("pastaCopiaSeguranca");			
			pastaBackup.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			pastaBackup.setToolTipText(this.getMensagem("MH067"));	
			pastaBackup.setButtonToolTipText(this.getMensagem("MH069"));
		}
		return pastaBackup;
	}
	
	/**
	 * Stores the form for later use by configurarCampos, then copies each value into its field. A
	 * null or empty sharing type selects option 1 (non-shared); otherwise the string is parsed as
	 * the option code.
	 */
	public void preencherCampos(ConfigurarBancoDadosForm configurarBancoDadosForm){
		this.configurarBancoDadosForm = configurarBancoDadosForm;
		if((configurarBancoDadosForm.getTipoCompartilhamento()!=null)
				&&(!configurarBancoDadosForm.getTipoCompartilhamento().equals(""))){
		getTipoCompartilhamento().setSelected(Util.parseInt(configurarBancoDadosForm.getTipoCompartilhamento()));
		} else {
			getTipoCompartilhamento().setSelected(1);
		}
		getNomeOuIPBanco().setText(configurarBancoDadosForm.getNomeIPServidor());
		getLocalizacaoBanco().setText(configurarBancoDadosForm.getPastaBancoDados());
		getUsuarioBanco().setText(configurarBancoDadosForm.getNomeUsuarioBancoDados());
		getSenhaUsuarioBanco().setText(configurarBancoDadosForm.getSenhaBancoDados());
		getPortaBanco().setText(configurarBancoDadosForm.getPortaTCPBancoDados());
		getPastaBackup().setText(configurarBancoDadosForm.getPastaCopiaSeguranca());
	}
	
	public BBJRadioButton getRadioComp(){
		return this.radioComp;
	}
	
	public BBJRadioButton getRadioNCom(){
		return this.radioNCom;
	}
	
	/**
	 * Precondition: preencherCampos must have stored a form first, because both branches read
	 * port, database folder or backup folder from it. Codes other than 0 and 1 change nothing.
	 */
	protected void configurarCampos() {
		
		switch (this.getTipoCompartilhamento().getSelected().getCodigo()){
		
		// Compartilhado = 0
		case 0:
			// Shared mode clears the database folder and locks it, enables the server, user,
			// password and port fields, and locks the backup folder.
			this.getLocalizacaoBanco().setText("");					//localização
			this.getNomeOuIPBanco().setEditavel(true);
			this.getNomeOuIPBanco().setToolTipText(this.getMensagem("MH062"));
			this.getLocalizacaoBanco().setEditavel(false);
			this.getLocalizacaoBanco().setToolTipText(null);
			this.getUsuarioBanco().setEditavel(true);
			this.getSenhaUsuarioBanco().setEditavel(true);
			this.getPortaBanco().setEditavel(true);
			this.getPortaBanco().setToolTipText(this.getMensagem("MH066"));	
			this.getPortaBanco().setText(configurarBancoDadosForm.getPortaTCPBancoDados());
			// An empty or blank stored port is replaced by "3050", so shared mode always shows a
			// port.
			if(this.getPortaBanco().getText()==null || this.getPortaBanco().getText().trim().length()==0){
				this.getPortaBanco().setText("3050");
			}
			this.getPastaBackup().setEditavel(false);			
			break;
			
		// Não compartilhado = 1
		case 1:
			// Non-shared mode restores the stored database and backup folders. It forces the
			// server name to "embedded" and fixed credentials, locks those fields, and finally
			// clears and locks the port; the earlier port assignment is overwritten.
			this.getLocalizacaoBanco().setText(configurarBancoDadosForm.getPastaBancoDados());
			this.getPortaBanco().setText(configurarBancoDadosForm.getPortaTCPBancoDados());			
			this.getNomeOuIPBanco().setEditavel(false);
			this.getNomeOuIPBanco().setToolTipText(null);
			this.getNomeOuIPBanco().setText("embedded");
			this.getLocalizacaoBanco().setEditavel(true);
			this.getLocalizacaoBanco().setToolTipText(this.getMensagem("MH063"));
			this.getUsuarioBanco().setText("SYSDBA");
			this.getSenhaUsuarioBanco().setText("masterkey");
			this.getUsuarioBanco().setEditavel(false);
			this.getSenhaUsuarioBanco().setEditavel(false);
			this.getPortaBanco().setEditavel(false);
			this.getPortaBanco().setToolTipText(null);
			this.getPortaBanco().setText("");
			this.getPastaBackup().setEditavel(true);
			this.getPastaBackup().setText(configurarBancoDadosForm.getPastaCopiaSeguranca());

			break;
		}

	}
	
	/**
	 * Looks up tooltip text by message key through the UtilMensagem singleton.
	 */
	protected String getMensagem(String mensagem){
    	return UtilMensagem.getInstancia().getMensagem(mensagem);
    }
	
	/**
	 * Opens the panel alone in a frame. No form is loaded, so only the initial field state is
	 * shown.
	 */
	public static  void main(String args[]){
		JFrame frame = new JFrame();
		PanelConfigurarBancoDados p = new PanelConfigurarBancoDados();
		frame.add(p);
		frame.pack();
		frame.setVisible(true);
	}
	
}
