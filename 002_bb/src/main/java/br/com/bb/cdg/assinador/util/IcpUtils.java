package br.com.bb.cdg.assinador.util;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerIcpData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERString;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Classe auxiliar para funções usadas na manipulação de certificados
 * para assinatura.
 */
public class IcpUtils {
	
	/**
	 * Converte um certificado a partir de uma seqüência de bytes
	 * em um X509Certificate. 
	 * 
	 * @param data dados do certificado.
	 * @return objeto representativo do certificado.
	 * @throws SignerException caso ocorra alguma falha na
	 * fabricação do certificado.
	 */
	public static X509Certificate parseCert(byte[] data) throws SignerException {
		try {	
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			InputStream in = new ByteArrayInputStream(data);
            return (X509Certificate) cf.generateCertificate(in);
		} catch (CertificateException e) {
			throw new SignerException("Erro ao carregar dados do certificado.", e);
		}
	}

	/**
	 * Verifica se o certificado é do tipo A3.
	 * 
	 * @param cert Certificado a ser verificado.
	 * @return <b>true</b> se o certificado possuir uma política
	 * A3 da ICP-Brasil; <b>false</b>, caso contrário. 
	 */
	public static boolean isA3(X509Certificate cert) {
		try {
			byte[] ext = cert.getExtensionValue("2.5.29.32");
			if (ext == null)
				return false;
			
			ASN1InputStream ais = new ASN1InputStream(ext);
			DERObject o = ais.readObject();
			if (!(o instanceof DEROctetString))
				return false;
			
			ais = new ASN1InputStream(((DEROctetString) o).getOctets());
			DERSequence s = (DERSequence) ais.readObject();

			for (int i = 0; i < s.size(); i++) {
				DERSequence ds = (DERSequence) s.getObjectAt(i);
				DERObjectIdentifier oid = (DERObjectIdentifier) ds.getObjectAt(0);
				
				// Any policy OID under the 2.16.76.1.2.3 arc counts as A3; the check stops at the
				// first match.
				if (oid.getId().startsWith("2.16.76.1.2.3."))
					return true;
			}
			
			return false;
		} catch (IOException e) {
		}

		return false;
	}
	
    /**
	 * Constrói o identificador do emitentente do certificado a partir de uma
	 * seqüência de bytes, usando CRC32.
	 * 
	 * @param issuerObjectData
	 *            seqüência de bytes da entidade
	 * @return identificador do emitentente do certificado a partir de uma
	 *         seqüência de bytes.
	 */
	public static int buildIssuerID(byte[] issuerObjectData) {
		// Null or empty input yields 0, which callers cannot tell apart from a real CRC that
		// happens to be 0.
		if (issuerObjectData != null && issuerObjectData.length > 0) {
			CRC32 c32 = new CRC32();
			c32.update(issuerObjectData);
			// CRC32 gives an unsigned 32-bit value in a long; the cast keeps the low 32 bits, so
			// values above 0x7FFFFFFF come out negative.
			return (int) c32.getValue();
		}

		return 0;
	}
	
	/**
	 * Constrói o identificador do emitentente do certificado a partir
	 * do certificado, usando CRC32.
	 * 
	 * @param cert
	 *            certificado do qual é obtido a entidade
	 * @return identificador do emitentente do certificado a partir de uma
	 *         seqüência de bytes.
	 */
	public static int buildIssuerID(X509Certificate cert) {
		return buildIssuerID(cert.getIssuerX500Principal().getEncoded());
	}
	
	/**
	 * Returns the data from the first otherName entry with OID 2.16.76.1.3.1, or null when the
	 * certificate has no such entry.
	 */
	public static SignerIcpData loadCertData(X509Certificate cert)
			throws SignerException {
		try {
			Collection c = cert.getSubjectAlternativeNames();
			
			if (c != null) {
				for (Iterator i = c.iterator(); i.hasNext(); ) {
					List ls = (List) i.next();

					// Type 0 is otherName in the getSubjectAlternativeNames list; other name types
					// are skipped.
					if (((Integer) ls.get(0)).intValue() != 0)
						continue;
					
					ASN1InputStream d = new ASN1InputStream(
							new ByteArrayInputStream((byte[]) ls.get(1)));
					
					DERSequence der = (DERSequence) d.readObject();
					DERObjectIdentifier id = (DERObjectIdentifier) der
							.getObjectAt(0);
					
					if ("2.16.76.1.3.1".equals(id.getId())) {
						DERTaggedObject tobj = (DERTaggedObject) der
								.getObjectAt(1);
						// The value sits under two explicit tags, so it is unwrapped twice before
						// reading the string.
						tobj = (DERTaggedObject) tobj.getObject();		
						
						//parse do objeto para obtencao da string
						String str;
						DERObject data = tobj.getObject();
						if (data instanceof DERString) {
							str = ((DERString) tobj.getObject()).getString();
						} else if (data instanceof DEROctetString) {
							// Octet strings are read as ISO-8859-1, so each byte maps to exactly
							// one char.
							str = new String(((DEROctetString) tobj.getObject()).getOctets(), "ISO-8859-1");
						} else {
							throw new SignerException(
									"Dados de pessoa fisica em formato invalido.");
						}
						
						return new SignerIcpData(str);
					}
				}
			}
			
			return null;
		} catch (CertificateParsingException e) {
			throw new SignerException(e);
		} catch (IOException e) {
			throw new SignerException(e);
		}
	}

	/**
	 * Extrai o nome a partir de uma seqüência de bytes.
	 * 
	 * @param data seqüência de bytes com campo de entidade.
	 * @return nome da entidade.
	 */
	public static String extractFieldName(byte[] data) {
        DERSequence seq;
        
        try {
            ASN1InputStream in = new ASN1InputStream(new ByteArrayInputStream(data));
            seq = (DERSequence) in.readObject(); 
        } catch (IOException e) {
            System.err.println("Erro ao ler dados de identificador: " + e + ".");
            return null;
        }
        
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); ) {
            Object o = e.nextElement();
            if (!(o instanceof DERSet))
                continue;

            DERSet set = (DERSet) o;
            if (set.size() < 1)
                continue;
            
            // Only the first attribute of each RDN set is examined.
            DERSequence pair = (DERSequence) set.getObjectAt(0);
            if (pair.size() < 2)
                continue;
        
            DERObjectIdentifier id = (DERObjectIdentifier) pair.getObjectAt(0);
            
            if ("2.5.4.3".equals(id.getId()))				
				return ((DERString) pair.getObjectAt(1)).getString();
        }
        
        return null;
	}
	
	/**
	 * Recupera o número de série do certificado em questão. 
	 * 
	 * @param cert certificado a ser consultado.
	 * @return número de série do certificado.
	 * @throws SignerException caso ocorra algum erro durante
	 * a consulta.
	 */
	public static String getCertSerialNumber(
	        SignerCertificate cert)
			throws SignerException {
		if (null == cert)
			return null;

		String hexadecimal = cert.getX509Certificate().getSerialNumber().toString(16);
		// Pads on the left with zeros up to 32 hex digits. For example, serial 0x1A3 becomes 29
		// zeros followed by "1a3". Longer serials are kept as they are.
		if (hexadecimal.length() < 32) {
			int falta = 32 - hexadecimal.length();

			StringBuffer b = new StringBuffer(32);
			for(int i = 0; i < falta ; i++)
				b.append('0');

			b.append(hexadecimal);

			hexadecimal = b.toString();
		}
		
		return hexadecimal;
	}
}
