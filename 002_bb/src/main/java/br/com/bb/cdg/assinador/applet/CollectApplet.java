package br.com.bb.cdg.assinador.applet;

import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.panels.CertListPanel;
import br.com.bb.cdg.assinador.util.IcpUtils;

import java.security.cert.CertificateEncodingException;

import org.bouncycastle.util.encoders.Base64;

/**
 * obtem os certificados do cartao e os retorna para a applet.
 */
public class CollectApplet extends BaseSignerApplet
{
	/**
	 * lista de certificados disponiveis.
	 */
	private final CertListPanel mCertsPanel = new CertListPanel(this);
	
	/**
	 * @see br.com.bb.cdg.assinador.applet.BaseSignerApplet#ok()
	 */
	@Override
	public boolean ok()
	{
		// Only the certificate list can complete this applet; pressing OK elsewhere just reports
		// whether the result was already delivered.
		if (getCurrentPanel() == mCertsPanel)
		{
			if (validateCurrentPanel())
				terminateProcess(true);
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
		setCurrentPanel(mCertsPanel);
	}
	
	/**
	 * retorna o certificado digital selecionado, codificado em base64.
	 * @return o certificado selecionado ou null em caso de erro.
	 */
	public String getCert()
	{
		try
		{
			// Returns the DER encoding of the selected certificate as Base64 text.
			return(new String(Base64.encode(mCertsPanel.getSelectedCert().getX509Certificate().getEncoded())));
		}
		catch (CertificateEncodingException e)
		{
			System.err.println("Erro ao codificar certificado.");
		}
		catch (SignerException e)
		{
			System.err.println("Erro ao recuperar certificado.");
		}
		
		return(null);
	}
	
	/**
	 * retorna o ID do emissor do certificado em Hexa.
	 * @return o ID do emissor em hexa.
	 */
	public String getCertIssuer()
	{
		// The issuer id is written in hex without padding; for example 255 becomes "ff".
		return(Integer.toHexString(mCertsPanel.getSelectedCert().getIssuerID()));
	}
	
	/**
	 * retorna o numero de serie do certificado.
	 * @return o numero de serie ou null em caso de erro.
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
	 * retorna o ID do certificado selecionado.
	 * @return identificador do certificado.
	 */
	public String getCertId()
	{
		return(mCertsPanel.getSelectedCertID());
	}
}
