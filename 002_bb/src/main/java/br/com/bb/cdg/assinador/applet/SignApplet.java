package br.com.bb.cdg.assinador.applet;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.panels.CertListPanel;
import br.com.bb.cdg.assinador.panels.PinPanel;
import br.com.bb.cdg.assinador.util.IcpUtils;

import org.bouncycastle.util.encoders.Hex;

/**
 * classe de miniaplicacao para assinar texto plano e retorna-lo.
 */
public class SignApplet extends BaseSignerApplet
{
	/**
	 * solicita o PIN para fazer a assinatura.
	 */
	private final PinPanel mPinPanel = new PinPanel(this);
	
	/**
	 * lista de certificados para escolha das partes.
	 */
	private final CertListPanel mCertsPanel = new CertListPanel(this);
	
	/**
	 * dado a ser assinado.
	 */
	private byte[] mData = null;
	
	/**
	 * dado assinado.
	 */
	private byte[] mSignedData = null;

	/**
	 * @see br.com.bb.cdg.assinador.applet.BaseSignerApplet#init()
	 */
	@Override
	public void init()
	{
		try
		{
		    mCertsPanel.setDefaultCertID(getParameter("c"));

		    String data = getParameter("d");
		    
		    // remove o caracter '#' final, se houver
		    if (data.charAt(data.length() - 1) == '#')
		    	data = data.substring(0, data.length() - 1);

		    // converte o dado para bytes em ISO-8859-1
		    mData = data.getBytes("ISO-8859-1");
		}
        catch (Exception e)
        {
        	System.err.println("Par\u00e2metros inv\u00e1lidos: "+e);
        	
        	showErrorPanel("Par\u00e2metros inv\u00e1lidos para a applet.");
        	return;
        }
        
        super.init();
	}

	/**
	 * @see br.com.bb.cdg.assinador.applet.BaseSignerApplet#ok()
	 */
	@Override
	public boolean ok()
	{
		if (getCurrentPanel() == mCertsPanel)
		{
			// Validation of the certificate list decides whether the flow moves on to the PIN
			// panel.
			changePanel(mPinPanel);
		}
		else if (getCurrentPanel() == mPinPanel)
		{
			try
			{
				try
				{
					// faz o login com o pin informado
					getSigner().login(mPinPanel.getPin());

					// utiliza o certificado selecionado para assinar o dado.
					SignerCertificate cert = mCertsPanel.getSelectedCert();
					
					// gera a assinatura do dado
					mSignedData = getSigner().sign(mData, cert);
					// The PIN is cleared only on success; after a failure it stays so the user can
					// retry.
					mPinPanel.clearPin();
					
					// The result is reported before logout runs in finally.
					terminateProcess(true);
				}
				finally
				{
					// garante o logout do PIN, independente do que acontecer
					getSigner().logout();
				}
			}
			catch (SignerException e)
			{
    			System.err.println(e);
				showMessage(e.getMessage());
			}
		}
		else if (isProcessTerminated())
			return(true);

		return(false);
	}
	
	/**
	 * @see br.com.bb.cdg.assinador.applet.BaseSignerApplet#processTokenInsertion()
	 */
	@Override
	protected void processTokenInsertion()
	{
		try
		{
		    // The certificate list is loaded from the card here, at insertion time, before the
		    // user sees it.
		    mCertsPanel.init();
		}
		catch (AppletException e)
		{
			System.err.println("Erro ao validar usu\u00e1rio: " + e);
			showMessage("Erro ao validar usu\u00e1rio: " + e);
			return;
		}

		// se o certificado padrao esta presente, exibe o painel de PIN.
		boolean certSelected = mCertsPanel.isDefaultCertPresent();

		// se tiver apenas um certificado, ja seleciona o painel de PIN.
		if (!certSelected && mCertsPanel.getCertCount() == 1) certSelected = true;
		
		if (certSelected)
			setCurrentPanel(mPinPanel);
		else
			setCurrentPanel(mCertsPanel);
	}
	
	/**
	 * retorna o dado assinado em hexarepresentacao.
	 * @return dados assinados em hexa.
	 */
	public String getSignedData()
	{
		// Valid only after a successful sign; before that mSignedData is null.
		return(new String(Hex.encode(mSignedData)));
	}
	
	/**
	 * retorna o ID do certificado selecionado.
	 * @return identificador do certificado.
	 */
	public String getCertId()
	{
		return(mCertsPanel.getSelectedCertID());
	}
	
	/**
	 * retorna o ID do emissor do certificado em hexa.<br>
	 * @return o ID do emissor do certificado. null se nao achar o certificado selecionado.
	 */
	public String getCertIssuer()
	{
		SignerCertificate cert = mCertsPanel.getSelectedCert();
		if (cert == null) return(null);
		
		return(Integer.toHexString(cert.getIssuerID()));
	}
	
	/**
	 * retorna o numero serial do certificado.
	 * @return o numero serial ou null em caso de erro.
	 */
	public String getCertSerialNumber()
	{
		try
		{
			return(IcpUtils.getCertSerialNumber(mCertsPanel.getSelectedCert()));
		}
		catch (SignerException e)
		{
			System.err.println("Erro ao recuperar numero de serie do certificado: " + e);
		}
		
		return(null);
	}
	/**
	 * exibe a applet, solicitando o foco para o painel ativo.
	 */
	public void showApplet()
	{
		// Assumes a panel is active; it throws if called before any panel is set.
		getCurrentPanel().invalidate();
		getCurrentPanel().repaint();
		
		takeFocus();
	}
}
