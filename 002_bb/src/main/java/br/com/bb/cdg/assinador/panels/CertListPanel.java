/*
 * Lets the user pick one of the signer's public certificates from a combo box and shows its
 * subject, issuer and validity dates below it. init reloads the list from the applet's signer and
 * preselects a default certificate. setDefaultCertID decodes that default from a Base64 string
 * holding a UTF label plus raw ID bytes, the same layout getSelectedCertID produces for the
 * current choice. Any selection in the combo, by the user or through the model, fires the action
 * listener that refreshes the detail labels. Pressing Enter with the popup closed asks the applet
 * to proceed.
 */
package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.applet.AppletException;
import br.com.bb.cdg.assinador.applet.BaseSignerApplet;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.bouncycastle.util.encoders.Base64;

/**
 * Painel para a seleção de um certificado digital a partir de uma lista de 
 * certificados.
 */
public class CertListPanel extends ActivePanel {
    private final JComboBox mCerts = new JComboBox();
    private final JLabel mIssuedTo = new JLabel();
    private final JLabel mIssuedBy = new JLabel();
    private final JLabel mValidFrom = new JLabel();
    private final JLabel mValidTo = new JLabel();
    
    private String mDefaultCertLabel;
    private byte[] mDefaultCertID;
        
    public CertListPanel(BaseSignerApplet applet) {
        super(applet);
        initialize();
        mCerts.addKeyListener(new KeyAdapter(){
            public void keyPressed(KeyEvent e) {
                // While the popup is open, Enter is left to the combo itself; only with the popup
                // closed does it call ok.
                if ((e.getKeyChar() == '\n') && (!mCerts.isPopupVisible())) {
                    getApplet().ok();
                }
            }
        });
    }
    
    private void initialize() {
        setLayout(new BorderLayout());
 
//      Combo de certificados
        mCerts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                // This runs on every selection change, including setSelectedItem calls made from
                // code, which keeps the labels in step with the combo.
                setSelectedCert((SignerCertificate)mCerts.getSelectedItem());
            }
        });
        mCerts.getAccessibleContext().setAccessibleName("Selecione um certificado");
        setSelectedCert(null);
        
        add(mCerts, BorderLayout.NORTH);
        
//      Detalhes do certificado
        JPanel pnl = new JPanel();
        // Four rows are reserved although three are filled, leaving the last grid cell empty.
        pnl.setLayout(new GridLayout(4, 1));
        
        JPanel p;
        p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.add(new JLabel("Emitido para:  "));
        p.add(mIssuedTo);
        pnl.add(p);

        p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.add(new JLabel("Emitido por:  "));
        p.add(mIssuedBy);
        pnl.add(p);

        p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.add(new JLabel("Validade do certificado: de "));
        p.add(mValidFrom);
        p.add(new JLabel(" até "));
        p.add(mValidTo);
        pnl.add(p);
         
        // Glue above and below centers the details vertically; in box2, the strut indents them 12
        // pixels and the trailing glue pushes them to the left.
        final Box box = Box.createVerticalBox();
        box.add(Box.createGlue());
        box.add(pnl);
        box.add(Box.createGlue());
        
        final Box box2 = Box.createHorizontalBox();
        box2.add(Box.createHorizontalStrut(12));
        box2.add(box);
        box2.add(Box.createGlue());
        
        add(new JScrollPane(box2), BorderLayout.CENTER);
    }
    
    /**
     * Carrega a lista de certificados disponíveis para seleção.
     */
    public void init() throws AppletException {
        DefaultComboBoxModel mdl = (DefaultComboBoxModel)mCerts.getModel();
        mdl.removeAllElements();
        try {
            SignerCertificate[] val = getApplet().getSigner().getPublicCerts();
            for (int i=0; i < val.length; i++) {
                SignerCertificate cert = val[i];
                mdl.addElement(cert);
                // A certificate matches when each default that is set equals its label or ID. With
                // no defaults every certificate matches, so the selection ends on the last one
                // loaded. With defaults it ends on the last match, or, if none match, on the
                // model's automatic selection of the first element added.
                if (((mDefaultCertLabel == null) || (mDefaultCertLabel.equals(cert.getLabel()))) &&
                    ((mDefaultCertID == null) || (Arrays.equals(cert.getID(), mDefaultCertID)))) {
                    mdl.setSelectedItem(cert);
                }
            }
            
        } catch (SignerException e) {
        	// The partly filled list is dropped so no incomplete set remains after a failure.
        	mdl.removeAllElements();
            System.err.println("Erro ao carregar certificados: " + e);
			throw new AppletException("Erro ao carregar certificados: " + e);
        }
        
        // An empty result from the signer is also treated as a failure.
        if (mdl.getSize() <= 0)
            throw new AppletException("Nenhum certificado aceitável encontrado.");
    }
     
    
    /**
     * Unlike the other panels, this returns an empty list rather than null when a certificate is
     * selected.
     */
    public List validateDataState() {
        final List l = new ArrayList();
        if (mCerts.getSelectedItem() == null)
            l.add("Selecione um certificado.");
        return l;
    }
    
    /**
     * Informa a quantidade de certificados enumerados.
     */
    public int getCertCount() {
        return mCerts.getItemCount();
    }
    
    /**
     * Informa o certificado selecionado.
     */
    public SignerCertificate getSelectedCert() {
        final int i = mCerts.getSelectedIndex();
        if (i == -1)
            return null;
        return (SignerCertificate)mCerts.getModel().getElementAt(i);
    }

    /**
     * Define o certificado selecionado e exibe seus detalhes.
     */
    public void setSelectedCert(SignerCertificate cert) {
        if (cert == null) {
            mCerts.setSelectedItem(null);
            mIssuedTo.setText("");
            mIssuedBy.setText("");
            // Ten spaces keep the validity labels from collapsing to zero width in the
            // left-aligned flow rows.
            mValidFrom.setText("          ");
            mValidTo.setText("          ");
            return;
        }
        // When called from the action listener, the item is already selected, so this check keeps
        // the method from selecting it again and re-entering through the listener.
        if (mCerts.getSelectedItem() != cert) {
            mCerts.setSelectedItem(cert);
        }
        final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        mIssuedTo.setText(cert.getSubjectName());
        mIssuedBy.setText(cert.getIssuerName());
        try {
            mValidFrom.setText(df.format(cert.getX509Certificate().getNotBefore()));
            mValidTo.setText(df.format(cert.getX509Certificate().getNotAfter()));
        } catch (SignerException e) {
            // On failure, the subject and issuer are updated but the validity labels keep their
            // previous text.
            System.err.println("Erro ao carregar validade do certificado: " + e);
        }
    }

    /**
     * Informa a identificação do certificado selecionado. Este identificador é o
     * label do certificado adicionado do ID do certificado, em Base64.
     */
    public String getSelectedCertID() {
        final SignerCertificate c = getSelectedCert();
        if (c == null)
            return null;
        // The layout is writeUTF's two-byte length and modified UTF-8 label, then the raw ID
        // bytes, all Base64-encoded. Label "ab" with ID {1, 2} gives the six bytes 00 02 61 62 01
        // 02, which encode to eight Base64 characters. An empty or null ID writes nothing after
        // the label.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final DataOutputStream dout = new DataOutputStream(out);
        try {
            dout.writeUTF(c.getLabel());
            final byte[] id = c.getID();
            if (id != null && id.length > 0) {
                dout.write(id);
            }
        } catch (IOException e) {
            System.out.println("Erro ao gerar id de certificado: " + e);
            return null;            
        }
        return new String(Base64.encode(out.toByteArray())); 
    }

    /**
     * Resolve o certificado default do assinador.
     */
    public SignerCertificate getDefaultCert() {
        // No default is configured when the label is null or empty and no ID is set.
        if (((mDefaultCertLabel == null) || (mDefaultCertLabel.length() == 0)) &&
            (mDefaultCertID == null)) {
            return null;
        }
        DefaultComboBoxModel mdl = (DefaultComboBoxModel)mCerts.getModel();
        SignerCertificate cert;
        for (int i=0; i < mdl.getSize(); i++) {
            cert = (SignerCertificate)mdl.getElementAt(i);
            // The label must always match; the ID is compared only when one was set.
            // setDefaultCertID sets a non-null label whenever it sets an ID.
            if (mDefaultCertLabel.equals(cert.getLabel()) &&
                ((mDefaultCertID == null) || Arrays.equals(cert.getID(), mDefaultCertID))) {
                return cert;
            }
        }
        
        return null;
    } 

    /**
     * Define o ID do certificado default. Este método recebe o label e o ID
     * de um certificado. Se o valor for vazio, não haverá certificado
     * default. Se o ID não foi incluído, a default é um certificado
     * com este label.
     */
    public void setDefaultCertID(String defaultCert) {
        if ((defaultCert == null) || (defaultCert.length() == 0)) {
            mDefaultCertLabel = null;
            mDefaultCertID = null;
            return;
        }        
        try {
            // This reverses getSelectedCertID: the UTF label is read first and any remaining bytes
            // become the ID. A string encoded without ID bytes therefore yields a null ID, which
            // matches any certificate with that label.
            final DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.decode(defaultCert)));
            mDefaultCertLabel = in.readUTF();
            if (in.available() > 0) {
                mDefaultCertID = new byte[in.available()];
                in.readFully(mDefaultCertID);
            } else {
                mDefaultCertID = null;
            }
            in.close();
        } catch (IOException e) {
            // Malformed input is reported and no selection is made.
            System.out.println("Identificação de certificado è inválida: " + e);
            return;
        }
        // Before init has loaded the list, the model is empty and nothing is selected here; init
        // applies the stored defaults when it runs.
        final SignerCertificate cert = getDefaultCert();
        if (cert != null){
            mCerts.getModel().setSelectedItem(cert);
        }
    }
    
    /**
     * Returns true only when a loaded certificate matches the stored default.
     */
    public boolean isDefaultCertPresent() {
        if (getDefaultCert() != null)
            return true;
        return false;
    }
}
