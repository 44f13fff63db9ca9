package br.com.bb.cdg.assinador.applet;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.panels.CertListPanel;
import br.com.bb.cdg.assinador.panels.FilePanel;
import br.com.bb.cdg.assinador.panels.PinPanel;
import br.com.bb.cdg.assinador.util.IcpUtils;
import br.com.bb.cdg.assinador.util.PKCS7;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import org.bouncycastle.util.encoders.Hex;

/**
 * classe de miniaplicacao para assinar arquivo e retorna-lo.
 */
public class SignFileApplet extends BaseSignerApplet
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
	 * selecao do arquivo a ser assinado.
	 */
	private final FilePanel mFilePanel = new FilePanel(this);
	
	/**
	 * assinatura PKCS7 do arquivo.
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
			changePanel(mFilePanel);
		}
		else if (getSigner().isLogginNeeded() && getCurrentPanel() == mFilePanel)
		{
			changePanel(mPinPanel);
		}
		else if (getCurrentPanel() == mFilePanel || getCurrentPanel() == mPinPanel)
		{
			if (mFilePanel.getSelectedFile() == null)
			{
				showMessage("Nenhum arquivo selecionado.");
				return(false);
			}

			try
			{
				try
				{
					// faz o login com o pin informado
					if (getSigner().isLogginNeeded())
					    getSigner().login(mPinPanel.getPin());

					// utiliza o certificado selecionado para assinar o dado.
					SignerCertificate cert = mCertsPanel.getSelectedCert();
					
					// gera a assinatura do arquivo
					FileInputStream in = new FileInputStream(mFilePanel.getSelectedFile());
					try
					{
						// gera assinatura simples
						byte[] sd = getSigner().sign(in, cert);
						//gera assinatura pkcs7
						sd = PKCS7.generatePKCS7Signature(sd, null, cert.getX509Certificate()); 
						
						mSignedData = sd;
					}
					finally
					{
						// The file is closed even when signing or wrapping fails.
						in.close();
					}

					mPinPanel.clearPin();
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
			catch (GeneralSecurityException e)
			{
				System.err.println(e);
				showMessage("Erro ao processar arquivo: " + e.getMessage());
			}
			catch (IOException e)
			{
				System.err.println(e);
				showMessage("Erro ao processar arquivo: " + e.getMessage());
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
		    mCertsPanel.init();
		}
		catch (AppletException e)
		{
			System.err.println("Erro ao validar usu\u00e1rio: " + e);
			showMessage("Erro ao validar usu\u00e1rio: " + e);
			return;
		}

		// se o certificado padrao esta presente, exibe o painel do arquivo.
		boolean certSelected = mCertsPanel.isDefaultCertPresent();

		// se tiver apenas um certificado, ja seleciona o painel do arquivo.
		if (!certSelected && mCertsPanel.getCertCount() == 1) certSelected = true;
		
		// Skipping the list goes on to the file panel, the step after it; ok() on the PIN panel
		// signs the file chosen there.
		if (certSelected)
			setCurrentPanel(mFilePanel);
		else
			setCurrentPanel(mCertsPanel);
	}
	
	/**
	 * retorna o dado assinado em hexarepresentacao.
	 * @return dados assinados em hexa.
	 */
	public String getSignedData()
	{
		// Hex of the PKCS7 structure; it throws if no signature has been made yet.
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
		getCurrentPanel().invalidate();
		getCurrentPanel().repaint();
		
		takeFocus();
	}
}
