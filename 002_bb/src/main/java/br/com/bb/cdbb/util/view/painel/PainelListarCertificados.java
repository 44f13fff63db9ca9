/*
 * Lets the user pick a signing certificate from those the signer holds and shows its subject,
 * issuer and expiry before going on. The constructor fills the combo at once, preselecting the
 * certificate that matches the default label and ID kept on janelaPrincipal. User selections reach
 * setSelectedCert through the combo's listener, which updates the labels and writes label, ID and
 * expiry back to janelaPrincipal as the new defaults. OK reads that stored expiry to choose
 * between the password screen and the expired screen, while CANCELAR goes to the cancelled screen.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.view.JanelaPrincipal;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PainelListarCertificados {

	private BBJButton botaoCancelar = null;

	private BBJButton botaoOK = null;

	private JPanel painelBotoes = null;

	private JPanel painelPrincipal = null;

	private BBJLabel labelEmitidoPara = null;
	
	private BBJLabel valorEmitidoPara = null;
	
	private BBJLabel labelEmitidoPor = null;
	
	private BBJLabel valorEmitidoPor = null;
	
	private BBJLabel labelValidade = null;
	
	private BBJLabel valorValidade = null;
	
	private BBJComboBoxLabel cmbCertificados = null;
	
	private Map<String,String> opcoesCertificados;
	
	private JanelaPrincipal janelaPrincipal = null;

	/**
	 * The signer on janelaPrincipal must be set before construction: getPublicCerts is called on
	 * it here and only SignerException is caught.
	 */
	public PainelListarCertificados(JanelaPrincipal janelaPrincipal) {
		super();
		this.janelaPrincipal = janelaPrincipal;
		this.iniciarlizarCombo();
	}

	public JPanel getPainelPrincipal() {
		if (painelPrincipal == null) {
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder(""));
			painelPrincipal.setLayout(new GridBagLayout());
			// Row 0 holds the combo across three columns. Each later row resets to column 0 and
			// steps to column 1, so column 0 stays empty, the caption sits in column 1 without
			// stretching and the value in column 2 takes the horizontal growth.
			GridBagConstraints gc = new GridBagConstraints();			
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(5,5,5,5);
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 0.9;
			gc.gridx = 0;
			gc.gridy = 0;		
			gc.gridwidth = 3;
			painelPrincipal.add(getCmbCertificado(), gc);
			gc.gridx = 0;
			gc.gridy ++;
			gc.gridwidth = 1;
			gc.fill = GridBagConstraints.NONE;
			gc.weightx = 0.0;
			gc.gridx ++;
			painelPrincipal.add(getLabelEmitidoPara(), gc);
			gc.weightx = 0.1;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx ++;
			painelPrincipal.add(getValorEmitidoPara(), gc);
			gc.gridx = 0;
			gc.gridy ++;
			gc.gridwidth = 1;
			gc.fill = GridBagConstraints.NONE;
			gc.weightx = 0.0;
			gc.gridx ++;
			painelPrincipal.add(getLabelEmitidoPor(), gc);
			gc.weightx = 0.1;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx ++;
			painelPrincipal.add(getValorEmitidoPor(), gc);
			gc.gridx = 0;
			gc.gridy ++;
			gc.gridwidth = 1;
			gc.fill = GridBagConstraints.NONE;
			gc.weightx = 0.0;
			gc.gridx++;
			painelPrincipal.add(getLabelValidade(), gc);
			gc.weightx = 0.1;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx ++;
			painelPrincipal.add(getValorValidade(), gc);			
		}
		return painelPrincipal;
	}
	
	/**
	 * Built on first call, which comes from iniciarlizarCombo during construction. The field is
	 * assigned before setSelectedCert(null) runs, so that call's own getCmbCertificado() returns
	 * this instance instead of building another, and the detail labels start blank.
	 */
	public BBJComboBoxLabel getCmbCertificado(){
		if(cmbCertificados == null){
			cmbCertificados = new BBJComboBoxLabel<>("Nome: ", false, 0, opcoesCertificados, 250, 70);
			cmbCertificados.setVisible(true);
			cmbCertificados.getComboBox().addActionListener(actionListenerSelecionarCertificado());
			setSelectedCert(null);
		}
		
		return cmbCertificados;
	}

	/**
	 * A null default label or ID matches any certificate. With no defaults, every certificate is
	 * selected in turn and the last one stays selected; with defaults, the last certificate
	 * matching both wins. On SignerException the list is emptied, leaving nothing selected.
	 */
	private void iniciarlizarCombo() {
		getCmbCertificado().getComboBox().removeAllItems();
		
		try {
			SignerCertificate[] certs =janelaPrincipal.getMSigner().getPublicCerts();
			
			for (int i=0;i<certs.length;i++){
				SignerCertificate cert = certs[i];
					
					getCmbCertificado().getComboBox().addItem(cert);
					
					if ((janelaPrincipal.getMDefaultCertLabel() == null || janelaPrincipal.getMDefaultCertLabel().equals(cert.getLabel())) && (
						janelaPrincipal.getMDefaultCertID() == null || Arrays.equals(cert.getID(),janelaPrincipal.getMDefaultCertID()))){
						getCmbCertificado().setSelectedItem(cert);
					}
				}
		} 
		catch (SignerException e) {
			getCmbCertificado().getComboBox().removeAllItems();
			System.err.println("Erro ao carregar certificados: "+e);
		}
		
		// With no selection this is only logged; the panel still shows and getSelectedCert then
		// returns null.
		if (getCmbCertificado().getComboBox().getSelectedObjects().length <= 0){
			System.out.println("Nenhum certificado aceitável encontrado.");
		}
	}
	
	private ActionListener actionListenerSelecionarCertificado (){
		ActionListener listener = new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				// A null selected item takes setSelectedCert's clearing branch, blanking the
				// details.
				setSelectedCert((SignerCertificate)cmbCertificados.getSelectedItem());
			}
		};
		return listener;
	}
	
	
	
	public BBJLabel getLabelEmitidoPara() {
		if (labelEmitidoPara == null) {
			labelEmitidoPara = new BBJLabel("Emitido para:");
			labelEmitidoPara.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelEmitidoPara.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return labelEmitidoPara;
	}
	
	public BBJLabel getValorEmitidoPara() {
		if (valorEmitidoPara == null) {
			valorEmitidoPara = new BBJLabel("");
			valorEmitidoPara.setFont(BBJEstilos.LABELTEXTO.getFont());
			valorEmitidoPara.setHorizontalAlignment(SwingConstants.LEFT);
		}
		return valorEmitidoPara;
	}
	
	public BBJLabel getLabelEmitidoPor() {
		if (labelEmitidoPor == null) {
			labelEmitidoPor = new BBJLabel("Emitido por:");
			labelEmitidoPor.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelEmitidoPor.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return labelEmitidoPor;
	}
	
	public BBJLabel getValorEmitidoPor() {
		if (valorEmitidoPor == null) {
			valorEmitidoPor = new BBJLabel("");
			valorEmitidoPor.setFont(BBJEstilos.LABELTEXTO.getFont());
			valorEmitidoPor.setHorizontalAlignment(SwingConstants.LEFT);
		}
		return valorEmitidoPor;
	}
	
	public BBJLabel getLabelValidade() {
		if (labelValidade == null) {
			labelValidade = new BBJLabel("Validade do Certificado:");
			labelValidade.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelValidade.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return labelValidade;
	}
	
	public BBJLabel getValorValidade() {
		if (valorValidade == null) {
			valorValidade = new BBJLabel("");
			valorValidade.setFont(BBJEstilos.LABELTEXTO.getFont());
			valorValidade.setHorizontalAlignment(SwingConstants.LEFT);
		}
		return valorValidade;
	}
	

	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoOK());
			painelBotoes.add(getBotaoCancelar());
		}
		return painelBotoes;
	}

	public BBJButton getBotaoOK() {
		if (botaoOK == null) {
			botaoOK = new BBJButton("OK");
			botaoOK.setSize();
			botaoOK.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// The check reads the expiry stored by the last setSelectedCert. The chosen
					// certificate is handed to janelaPrincipal only when that date has not passed,
					// just before the password screen.
					if(validaValidadeCertificado(janelaPrincipal.getMValidadeCertificado())){
						janelaPrincipal.setMSignerCertificate(getSelectedCert());
						
						PainelSenhaCertificado view = new PainelSenhaCertificado(janelaPrincipal);
						janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.SENHA_CERTIFICADO);
					}else{
						PainelSenhaExpirou painel = new PainelSenhaExpirou(janelaPrincipal);
						janelaPrincipal.doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.SENHA_EXPIROU);
					}
				}
			});			
		}
		return botaoOK;
	}

	public BBJButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new BBJButton("CANCELAR");
			botaoCancelar.setSize();
			botaoCancelar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Building PainelProcessoCancelado ends the signer session in its constructor,
					// before the screen is shown.
					PainelProcessoCancelado view = new PainelProcessoCancelado(janelaPrincipal);
					janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.PROCESSO_INTERRPOMPIDO);			
				}
			});
		}
		return botaoCancelar;
	}
	
	/**
	 * null blanks the three value labels, setting validity to a run of spaces, and clears the
	 * selection without touching the stored defaults. A certificate is reselected only when it is
	 * not already the same object in the combo. Its label, ID and expiry are stored on
	 * janelaPrincipal, and iniciarlizarCombo and the OK check read them later.
	 */
	public void setSelectedCert(SignerCertificate cert) {
		if (cert == null) {
			getCmbCertificado().setSelectedItem(null);
			getValorEmitidoPara().setText("");
			getValorEmitidoPor().setText("");
			getValorValidade().setText("          ");
		} else {
			if (getCmbCertificado().getSelectedItem() != cert) {
				getCmbCertificado().setSelectedItem(cert);
			}
			// Expiry is shown as day/month/four-digit year. If reading the X509 certificate fails,
			// both the shown validity and the stored expiry keep their earlier values, which the
			// OK check then uses.
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			getValorEmitidoPara().setText(cert.getSubjectName());
			janelaPrincipal.setMDefaultCertLabel(cert.getLabel());
			getValorEmitidoPor().setText(cert.getIssuerName());		
			// The stored default ID is the certificate's ID, which iniciarlizarCombo compares
			// against cert.getID().
			janelaPrincipal.setMDefaultCertID(cert.getID());
			try {
				getValorValidade().setText(df.format(cert.getX509Certificate().getNotAfter()));
				janelaPrincipal.setMValidadeCertificado(cert.getX509Certificate().getNotAfter());
			} catch (SignerException e) {
				System.err.println("Erro ao carregar validade do certificado: "+e);
			}
		}
	}
	
	/**
	 * Valid up to and including the expiry instant: false only once the current time is strictly
	 * after the expiry stored on janelaPrincipal.
	 */
	private boolean validaValidadeCertificado(Date dataValidade) {
		Date date = new Date();

		if (date.after(janelaPrincipal.getMValidadeCertificado())) {
			return false;
		}
		return true;
	}

	/**
	 * -1 means no selection. Otherwise the item at that index is cast, so every item added must be
	 * a SignerCertificate, as iniciarlizarCombo ensures.
	 */
	public SignerCertificate getSelectedCert() {	
		int i = getCmbCertificado().getSelectedIndex();
		if (i == -1){
			return null;		
		}else{
			return (SignerCertificate) getCmbCertificado().getItemAt(i);
		}	
	}
}
