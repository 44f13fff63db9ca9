/*
 * Supplies shared Signer behaviour: Triple-DES encryption and decryption over raw byte keys, RSA
 * with PKCS#1 v1.5 padding over the public key of a SignerKey's X.509 certificate, and lookup of a
 * PKCS#11 configuration file. Both byte-key methods funnel into callCipher, differing only in the
 * direction flag. The SignerKey methods build a fresh RSA engine on every call. Subclasses reach
 * the configuration directory given at construction through getConfigFile and getConfigDir.
 */
package br.com.bb.cdg.assinador;

import java.io.File;
import java.io.IOException;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.RSAKeyParameters;

/**
 * Implementa algumas funcionalidades de {@link Signer}.
 * 
 */
public abstract class BaseSigner implements Signer {
	
	/**
	 * Directory searched by getConfigFile, kept as given; if it is null, java.io.File resolves the
	 * config file name against the working directory.
	 */
	private final String mConfigDir;
	
	public BaseSigner(String configDir) {
		mConfigDir = configDir;
	}
	
	/**
	 * Reverses encrypt(byte[], byte[]) with the same key; the key must be 16 or 24 bytes for the
	 * Triple-DES engine, otherwise the engine's IllegalArgumentException comes back wrapped in
	 * SignerException.
	 */
	public synchronized byte[] decrypt(byte[] dados, byte[] key) throws SignerException {
		return callCipher(dados, key, false);
	}
	
	public synchronized byte[] encrypt(byte[] dados, byte[] key) throws SignerException {
		return callCipher(dados, key, true);
	}
	
	/**
	 * The modulus and exponent come from the certificate's public key; the input may be at most
	 * the modulus length in bytes minus 11, e.g. 245 bytes for a 2048-bit key, and longer input
	 * raises DataLengthException, wrapped here; a non-RSA key fails the cast with
	 * ClassCastException, which is not wrapped.
	 */
	public byte[] encrypt(byte[] data, SignerKey key) throws SignerException {
		try {
    		RSAEngine cipher = new RSAEngine();
    		PKCS1Encoding enc = new PKCS1Encoding(cipher);
    		RSAPublicKey pk = (RSAPublicKey) key.getCertificate().getX509Certificate().getPublicKey();
    		enc.init(true, new RSAKeyParameters(false, pk.getModulus(), pk.getPublicExponent()));
    		return enc.processBlock(data, 0, data.length);
		} catch (DataLengthException e) {
			throw new SignerException("Erro ao cifrar dados.", e);
		} catch (InvalidCipherTextException e) {
			throw new SignerException("Erro ao decifrar dados.", e);
		} catch (IllegalArgumentException e) {
			throw new SignerException("Erro ao cifrar dados.", e);
		} catch (IllegalStateException e) {
			throw new SignerException("Erro ao cifrar dados.", e);
		}
	}
	
	/**
	 * Runs RSA with the certificate's public key and strips the PKCS#1 padding; a block whose
	 * padding does not check out raises InvalidCipherTextException, reported as SignerException.
	 */
	public byte[] decrypt(byte[] encryptedData, SignerKey key) throws SignerException {
		
		try {
			RSAEngine cipher = new RSAEngine();
    		PKCS1Encoding enc = new PKCS1Encoding(cipher);
    		RSAPublicKey pk = (RSAPublicKey) key.getCertificate().getX509Certificate().getPublicKey();
    		enc.init(false, new RSAKeyParameters(false, pk.getModulus(), pk.getPublicExponent()));
    		return enc.processBlock(encryptedData, 0, encryptedData.length);
		} catch (DataLengthException e) {
			throw new SignerException("Erro ao decifrar dados.", e);
		} catch (InvalidCipherTextException e) {
			throw new SignerException("Erro ao decifrar dados.", e);
		} catch (IllegalArgumentException e) {
			throw new SignerException("Erro ao decifrar dados.", e);
		} catch (IllegalStateException e) {
			throw new SignerException("Erro ao decifrar dados.", e);
		}
	}
	
	/**
	 * The file name is fixed; a missing file raises IOException carrying its absolute path, so
	 * callers never receive a path that does not exist at the time of the check.
	 */
	protected String getConfigFile() throws IOException {
		File propFile = new File(mConfigDir, "Pkcs11.config");
		if (!propFile.exists()) { throw new IOException("Arquivo de configuração não encontrado: " + propFile.getAbsolutePath() + "."); }
		return propFile.getAbsolutePath();
	}
	
	protected String getConfigDir(){
		return mConfigDir;
	}
	
	private byte[] callCipher(byte[] source, byte[] rgbKey, boolean encripting) throws SignerException {
		try {
			BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new DESedeEngine()));
			cipher.init(encripting, new KeyParameter(rgbKey));
			int size = cipher.getOutputSize(source.length);
			byte[] result = new byte[size];
			int olen = cipher.processBytes(source, 0, source.length, result, 0);
			olen += cipher.doFinal(result, olen);
			// getOutputSize gives an upper bound, so the array is trimmed to the bytes actually
			// produced; e.g. encrypting 10 bytes gives 16, and decrypting those 16 gives back 10
			// once padding is stripped, so 16 shrinks to 10.
			if (olen < size) {
				byte[] tmp = new byte[olen];
				System.arraycopy(result, 0, tmp, 0, olen);
				result = tmp;
			}
			return result;
		} catch (DataLengthException e) {
			throw new SignerException(e);
		} catch (IllegalArgumentException e) {
			throw new SignerException(e);
		} catch (IllegalStateException e) {
			throw new SignerException(e);
		} catch (InvalidCipherTextException e) {
			throw new SignerException(e);
		}
	}
}
