package br.com.bb.cdg.assinador.iaikLL;

import br.com.bb.cdg.assinador.BaseSigner;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerKey;
import br.com.bb.cdg.assinador.SignerLoginException;
import br.com.bb.cdg.assinador.SignerTokenListener;

import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.wrapper.CK_ATTRIBUTE;
import iaik.pkcs.pkcs11.wrapper.CK_C_INITIALIZE_ARGS;
import iaik.pkcs.pkcs11.wrapper.CK_MECHANISM;
import iaik.pkcs.pkcs11.wrapper.CK_TOKEN_INFO;
import iaik.pkcs.pkcs11.wrapper.PKCS11;
import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;
import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;
import iaik.pkcs.pkcs11.wrapper.PKCS11Implementation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROutputStream;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;

/**
 *
 * Esta classe implementa uma {@link BaseSigner}, usando a classe
 * {@link iaik.pkcs.pkcs11.wrapper.PKCS11} do pacote IAIK, que implementa o PKCS
 * #11 em java.
 * 
 * @see BaseSigner
 * @see iaik.pkcs.pkcs11.wrapper.PKCS11
 * @see IAIKSignerCertificate
 * @see IAIKSignerKey
 *      <p>
 */

public class IAIKSigner extends BaseSigner {

	private PKCS11 mModule;

	private long mSlot;

	private long mSession;

	private IAIKTokenListenerThread mTokenListenerThread;
	
	/**
	 * Used only as a monitor in loadSession and shared by every IAIKSigner.
	 */
	private static final iaik.pkcs.pkcs11.objects.Object syncLoadSesssion = new iaik.pkcs.pkcs11.objects.Object(); 

	/**
	 * Cria um IAIKSigner baseado no arquivo de configuracao especificado.
	 * 
	 * Este arquivo deve ser um properties, com o campo library indicando a
	 * biblioteca PKCS #11. Um exemplo:
	 * <blockquote><code>
	 * #comment<br>
	 * library=C:\\Windows\\System32\\meu_rsa.dll<br>
	 * </code></blockquote>
	 * 
	 * @param configDir
	 *            arquivo de configuracao, ou o proprio nome da DLL
	 * @see IAIKSignerCertificate
	 */
	public IAIKSigner(String configDir) throws SignerException, IOException {
		super(configDir);

		// loadModule must run first, since loadSession uses mModule. If no token is present the
		// constructor still completes, without a session.
		loadModule();
		loadSession();
	}

	/**
	 * Informa se o modulo e a sessao ainda existem.
	 * 
	 * @return true se o cartao pode estar presente
	 */
	public synchronized boolean isActive() {
		// mSession 0 means no open session; closeSession resets it to 0.
		if (mModule == null || mSession == 0)
			return false;
		return true;
	}

	protected PKCS11 getModule() {
		return mModule;
	}

	protected long getSession() {
		return mSession;
	}

	/**
	 * Obtem o nome da biblioteca para carregar o modulo
	 * 
	 * @return nome da biblioteca, ou NULL se nao foi possível obter
	 */
	protected String getModuleLib() throws java.io.IOException {
		String configName;
		// A configDir containing ".dll" or ".so" anywhere is taken as the library path itself;
		// otherwise the properties file is read, and null is returned when it has no "library"
		// key.
		if (getConfigDir().indexOf(".dll") != -1
				|| getConfigDir().indexOf(".so") != -1) {
			configName = getConfigDir();
		} else {
			configName = getConfigFile();
			Properties prop = new Properties();
			prop.load(new FileInputStream(configName));
			configName = prop.getProperty("library");
		}
		return configName;
	}

	/**
	 * Obtem o unico objeto que atende ao modelo especificado.
	 * 
	 * @param modelo
	 *            atributos para localizar o objeto
	 * @param descricao
	 *            nome amigavel do objeto
	 */
	protected long getObject(CK_ATTRIBUTE[] modelo, String descricao)
			throws SignerException {
		long[] objs;
		try {
			mModule.C_FindObjectsInit(mSession, modelo);
			// Asking for at most 2 handles is enough to tell exactly one match from several
			// without listing every match.
			objs = mModule.C_FindObjects(mSession, 2);
			mModule.C_FindObjectsFinal(mSession);
		} catch (TokenException e) {
			throw new SignerException(
					"Erro ao recuperar o objeto '" + descricao + "': "
							+ e.getMessage(), e);
		}
		if (objs.length == 0)
			throw new SignerException("Não encontrado nenhum objeto '"
					+ descricao + "'.");
		if (objs.length > 1)
			throw new SignerException("Número inválido de objetos '" + descricao
					+ "' encontrados.");
		return objs[0];
	}

	/**
	 * Obtem a chave de um certificado utilizando sua etiqueta e tipo
	 * especificado.
	 * 
	 * @param cert
	 *            certificado alvo
	 * @param privada
	 *            o tipo de procura: true=privada, false=publica
	 * @return identificador da chave
	 */
	protected long getKey(IAIKSignerCertificate cert, boolean privada)
			throws SignerException {
		byte[] id = cert.getID();
		try {
			// Key type, class and label are always matched; CKA_ID is added only when the
			// certificate has one.
			CK_ATTRIBUTE[] modelo = new CK_ATTRIBUTE[id != null ? 4 : 3];
			modelo[0] = new CK_ATTRIBUTE();
			modelo[0].type = PKCS11Constants.CKA_KEY_TYPE;
			modelo[0].pValue = new Long(0);
			modelo[1] = new CK_ATTRIBUTE();
			modelo[1].type = PKCS11Constants.CKA_CLASS;
			modelo[1].pValue = new Long(
					privada ? PKCS11Constants.CKO_PRIVATE_KEY
							: PKCS11Constants.CKO_PUBLIC_KEY);
			modelo[2] = new CK_ATTRIBUTE();
			modelo[2].type = PKCS11Constants.CKA_LABEL;
			modelo[2].pValue = cert.getLabel().toCharArray();
			if (id != null) {
				modelo[3] = new CK_ATTRIBUTE();
				modelo[3].type = PKCS11Constants.CKA_ID;
				modelo[3].pValue = id;
			}
			return getObject(modelo, privada ? "chave privada" : "chave publica");
		} catch (SignerException e) {
			// sem resultado pela etiqueta: tenta novamente apenas pelo ID
			if (id != null
					&& e.getMessage().startsWith("Não encontrado nenhum objeto")) {
				CK_ATTRIBUTE[] modelo = new CK_ATTRIBUTE[3];
				modelo[0] = new CK_ATTRIBUTE();
				modelo[0].type = PKCS11Constants.CKA_KEY_TYPE;
				modelo[0].pValue = new Long(0);
				modelo[1] = new CK_ATTRIBUTE();
				modelo[1].type = PKCS11Constants.CKA_CLASS;
				modelo[1].pValue = new Long(
						privada ? PKCS11Constants.CKO_PRIVATE_KEY
								: PKCS11Constants.CKO_PUBLIC_KEY);
				modelo[2] = new CK_ATTRIBUTE();
				modelo[2].type = PKCS11Constants.CKA_ID;
				modelo[2].pValue = id;
				return getObject(modelo, privada ? "chave privada"
						: "chave publica");
			}
			throw e;
		}
	}

	protected long getPrivateKey(IAIKSignerCertificate cert)
			throws SignerException {
		return getKey(cert, true);
	}

	protected long getPublicKey(IAIKSignerCertificate cert)
			throws SignerException {
		return getKey(cert, false);
	}

	public SignerCertificate[] getPublicCerts() throws SignerException {
		// Returns null, not an exception, when there is no module or session.
		if (!isActive())
			return null;

		long[] objs;
		try {
			CK_ATTRIBUTE[] modelo = new CK_ATTRIBUTE[2];
			modelo[0] = new CK_ATTRIBUTE();
			modelo[0].type = PKCS11Constants.CKA_CERTIFICATE_TYPE;
			modelo[0].pValue = new Long(PKCS11Constants.CKC_X_509);
			modelo[1] = new CK_ATTRIBUTE();
			modelo[1].type = PKCS11Constants.CKA_CLASS;
			modelo[1].pValue = new Long(PKCS11Constants.CKO_CERTIFICATE);
			mModule.C_FindObjectsInit(mSession, modelo);
			// At most 100 certificates are fetched; any beyond that are ignored.
			objs = mModule.C_FindObjects(mSession, 100);
			mModule.C_FindObjectsFinal(mSession);
		} catch (TokenException e) {
			throw new SignerException("Erro ao recuperar certificados: "
					+ e.getMessage(), e);
		}

		// Finding no certificate at all throws, but if none passes isICP an empty array is
		// returned.
		if (objs.length == 0)
			throw new SignerException("Nenhum certificado encontrado.");

		java.util.ArrayList list = new java.util.ArrayList(objs.length);
		for (int i = 0; i < objs.length; i++) {
			IAIKSignerCertificate cert;
			try {
				cert = new IAIKSignerCertificate(this, objs[i]);
			} catch (PKCS11Exception e) {
				throw new SignerException("Erro ao carregar o certificado.", e);
			}
			if (cert.isICP())
				list.add(cert);
		}

		SignerCertificate[] arr = new SignerCertificate[list.size()];
		return (SignerCertificate[]) list.toArray(arr);
	}

	/**
	 * Obtem o certificado publico especificado atraves de seu Label e de seu
	 * Id. Note que o Id não é utilizado na montagem da query caso seja passado
	 * como nulo.
	 * 
	 * @param label
	 *            label do certificado de forma amigavel
	 * @param id
	 *            id do certificado
	 * @return o certificado localizado no cartao
	 * @throws SignerException
	 *             se o certificado nao for encontrado ou nao for valido
	 */
	public SignerCertificate getPublicCert(String label, byte[] id)
			throws SignerException {
		CK_ATTRIBUTE[] modelo = new CK_ATTRIBUTE[id != null ? 4 : 3];
		modelo[0] = new CK_ATTRIBUTE();
		modelo[0].type = PKCS11Constants.CKA_CERTIFICATE_TYPE;
		modelo[0].pValue = new Long(PKCS11Constants.CKC_X_509);
		modelo[1] = new CK_ATTRIBUTE();
		modelo[1].type = PKCS11Constants.CKA_CLASS;
		modelo[1].pValue = new Long(PKCS11Constants.CKO_CERTIFICATE);
		modelo[2] = new CK_ATTRIBUTE();
		modelo[2].type = PKCS11Constants.CKA_LABEL;
		modelo[2].pValue = label.toCharArray();
		if (id != null) {
			modelo[3] = new CK_ATTRIBUTE();
			modelo[3].type = PKCS11Constants.CKA_ID;
			modelo[3].pValue = id;
		}

		long x509 = getObject(modelo, "certificado público");
		IAIKSignerCertificate cert;
		try {
			cert = new IAIKSignerCertificate(this, x509);
		} catch (PKCS11Exception e) {
			throw new SignerException("Erro ao carregar o certificado.", e);
		}

		// Only a certificate that passes both isICP and isA3 is returned; any other match throws.
		if (cert.isICP() && cert.isA3()) {
			return cert;
		}

		throw new SignerException("Certificado público não é válido.");
	}

	/**
	 * Informa se ainda e necessario o login. Retorna true se um login com o PIN
	 * e necessário ou se o cartão não pode ser acessado.
	 * 
	 * @return true quando o login e necessario
	 */
	public boolean isLogginNeeded() {
		try {
			CK_TOKEN_INFO ckTokenInfo = mModule.C_GetTokenInfo(mSlot);
			// Any error reading the token info is treated as needing login.
			if ((ckTokenInfo.flags & PKCS11Constants.CKF_LOGIN_REQUIRED) != 0)
				return true;
		} catch (TokenException e) {
			return true;
		}
		return false;
	}

	/**
	 * Faz o login do usuario, no caso do PIN de usuario do cartao. No caso de
	 * erros, lanca excecoes semanticamente distintas, dependendo da validade do
	 * PIN ou do cartao.
	 * 
	 * @param pin
	 *            pin do usuario
	 * @see SignerLoginException
	 */
	public void login(char[] pin) throws SignerException, SignerLoginException {
		try {
			mModule.C_Login(mSession, PKCS11Constants.CKU_USER, pin);
		} catch (PKCS11Exception e) {
			// A session that is already logged in counts as success.
			if (e.getErrorCode() == PKCS11Constants.CKR_USER_ALREADY_LOGGED_IN)
				return;

			// PIN problems are raised as SignerLoginException so callers can tell them apart from
			// other token errors, which end in SignerException.
			if (e.getErrorCode() == PKCS11Constants.CKR_PIN_LEN_RANGE
					|| e.getErrorCode() == PKCS11Constants.CKR_PIN_INCORRECT
					|| e
							.getErrorCode() == PKCS11Constants.CKR_PIN_INVALID) {
				throw new SignerLoginException(
						"O PIN informado é invalido: " + e.getMessage(), e);
			}

			if (e.getErrorCode() == PKCS11Constants.CKR_PIN_LOCKED
					|| e.getErrorCode() == PKCS11Constants.CKR_PIN_EXPIRED) {
				throw new SignerLoginException(
						"O PIN informado não pode ser utilizado: "
								+ e.getMessage(), e);
			}

			if (e.getErrorCode() == PKCS11Constants.CKR_USER_PIN_NOT_INITIALIZED) {
				throw new SignerLoginException(
						"O cartão não tem um PIN inicializado: "
								+ e.getMessage(), e);
			}

			throw new SignerException("Erro no login: " + e.getMessage(), e);
		}
	}

	/**
	 * Faz o logout do usuario na sessao com o cartao.
	 */
	public void logout() throws SignerException {
		if (mSession == 0)
			return;

		try {
			mModule.C_Logout(mSession);
		} catch (PKCS11Exception e) {
			// Logging out when not logged in is treated as success.
			if (e.getErrorCode() == PKCS11Constants.CKR_USER_NOT_LOGGED_IN)
				return;
			throw new SignerException("Erro ao fechar sessão: " + e.getMessage(),
					e);
		}
	}

	/**
	 * Assina um vetor de bytes utilizando a chave privada de um certificado. Os
	 * dados sera assinados utilizando o algoritmo SHA1 + RSA.
	 * 
	 * @param data
	 *            dados para assinatura
	 * @return assinatura
	 * @see SignerCertificate
	 */
	public byte[] sign(byte[] data, SignerCertificate cert)
			throws SignerException {
		try {
			long key = ((IAIKSignerKey) cert.getPrivateKey()).getKey();
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_RSA_PKCS;
			mModule.C_SignInit(mSession, ckMechanism, key);
			// CKM_RSA_PKCS only pads and signs the bytes it is given, so the SHA-1 DigestInfo is
			// built here first; together they give a SHA1withRSA signature. verify uses
			// CKM_SHA1_RSA_PKCS instead, which hashes on the token, so it is fed the raw data.
			return mModule.C_Sign(mSession, generateSignData(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			// Ends the pending sign operation on the session before reporting; any failure of this
			// call is ignored.
			try {
				mModule.C_SignFinal(mSession);
			} catch (PKCS11Exception e2) {
			}
			throw new SignerException("Erro ao gerar assinatura: "
					+ e.getMessage(), e);
		} catch (PKCS11Exception e) {
			try {
				mModule.C_SignFinal(mSession);
			} catch (PKCS11Exception e2) {
			}
			throw new SignerException("Erro ao assinar dados: "
					+ e.getMessage(), e);
		}

	}

	/**
	 * Assina um fluxo de dados utilizando a chave privada de um certificado. Os
	 * dados sera assinados utilizando o algoritmo SHA1 + RSA.
	 * 
	 * @param in
	 *            dados para assinatura
	 * @return assinatura
	 * @see SignerCertificate
	 */
	public byte[] sign(InputStream in, SignerCertificate cert)
			throws SignerException {
		try {
			long key = ((IAIKSignerKey) cert.getPrivateKey()).getKey();
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_RSA_PKCS;
			mModule.C_SignInit(mSession, ckMechanism, key);
			return mModule.C_Sign(mSession, generateSignData(in));
		} catch (IOException e) {
			throw new SignerException("Erro ao gerar assinatura: "
					+ e.getMessage(), e);
		} catch (PKCS11Exception e) {
			throw new SignerException("Erro ao assinar dados: "
					+ e.getMessage(), e);
		}
	}

	/**
	 * Calcula o hash SHA1 dos dados e o devolve codificado como DigestInfo
	 * (DER).
	 */
	protected byte[] generateSignData(InputStream in)
			throws IOException {
		// The stream is read to its end in 8192-byte chunks and is not closed here.
		Digest digest = new SHA1Digest();
		byte[] hash = new byte[digest.getDigestSize()];
		byte[] data = new byte[8192];
		int size;
		while ((size = in.read(data)) != -1)
			digest.update(data, 0, size);
		digest.doFinal(hash, 0);

		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DEROutputStream dOut = new DEROutputStream(bOut);
		// The identifier pairs the SHA-1 hash with its algorithm and a null parameter; this
		// DER-encoded DigestInfo is what CKM_RSA_PKCS pads and signs.
		dOut.writeObject(new DigestInfo(new AlgorithmIdentifier(
				new DERObjectIdentifier("1.3.14.3.2.26"), null), hash));
		return bOut.toByteArray();
	}

	/**
	 * Verifica se a assinatura dos dados esta correta para um certificado.
	 * Utiliza a chave publica do certificado e assume o algoritmo SHA1+RSA.
	 * 
	 * @param data
	 *            dados para conferir a assinatura
	 * @param signature
	 *            assinatura
	 * @return true se a assinatura for valida
	 * @see SignerCertificate
	 */
	public boolean verify(byte[] data, byte[] signature, SignerCertificate cert)
			throws SignerException {
		try {

			long key = ((IAIKSignerKey) cert.getPublicKey()).getKey();
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_SHA1_RSA_PKCS;
			mModule.C_VerifyInit(mSession, ckMechanism, key);
		} catch (TokenException e) {
			throw new SignerException("Erro ao verificar assinatura: "
					+ e.getMessage(), e);
		}

		// A failed C_Verify, whatever its cause, is reported as false rather than an exception;
		// only setup failures throw.
		try {
			mModule.C_Verify(mSession, data, signature);
			return true;
		} catch (TokenException e) {
			return false;
		}
	}

	/**
	 * Verifica se a assinatura dos dados esta correta para um certificado.
	 * Utiliza a chave publica do certificado e assume o algoritmo SHA1+RSA.
	 * 
	 * @param in
	 *            dados para conferir a assinatura
	 * @param signature
	 *            assinatura
	 * @return true se a assinatura for valida
	 * @see SignerCertificate
	 */
	public boolean verify(InputStream in, byte[] signature,
			SignerCertificate cert) throws SignerException {
		try {

			long key = ((IAIKSignerKey) cert.getPublicKey()).getKey();
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_SHA1_RSA_PKCS;
			mModule.C_VerifyInit(mSession, ckMechanism, key);

			byte[] data = new byte[8192];
			int size;
			while ((size = in.read(data)) != -1)
				if (size == data.length) {
					mModule.C_VerifyUpdate(mSession, data);
				} else {
					// C_VerifyUpdate takes the whole array, so a short read is copied into an
					// exact-size array. For example, 20000 bytes may arrive as 8192, 8192, then
					// 3616 copied.
					byte[] bufferBurro = new byte[size];
					System.arraycopy(data, 0, bufferBurro, 0, size);
					mModule.C_VerifyUpdate(mSession, bufferBurro);
				}

		} catch (TokenException e) {
			// Ends the pending verify operation so the session can start another; the result is
			// ignored because the error is rethrown.
			try {
				mModule.C_VerifyFinal(mSession, signature);
			} catch (TokenException e2) {
			}
			throw new SignerException("Erro ao verificar assinatura: "
					+ e.getMessage(), e);
		} catch (IOException e) {
			try {
				mModule.C_VerifyFinal(mSession, signature);
			} catch (TokenException e2) {
			}
			throw new SignerException("Erro ao verificar assinatura: "
					+ e.getMessage(), e);
		}

		// As in the byte-array variant, any failure of the final check means false.
		try {
			mModule.C_VerifyFinal(mSession, signature);
			return true;
		} catch (TokenException e) {
			return false;
		}
	}

	/**
	 * Cifra uma array de bytes utilizando uma chave.
	 * 
	 * @param data
	 *            dados para cifrar
	 * @param key
	 *            chave para cifrar
	 * @return dados cifrados
	 */
	public byte[] encrypt(byte[] data, SignerKey key) throws SignerException {
		try {
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_RSA_PKCS;
			mModule.C_EncryptInit(mSession, ckMechanism, ((IAIKSignerKey) key)
					.getKey());
			return mModule.C_Encrypt(mSession, data);
		} catch (PKCS11Exception e) {
			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(),
					e);
		}
	}

	/**
	 * Cifra um fluxo de dados escrevendo-o para outro fluxo de dados
	 * utilizando uma chave.
	 * 
	 * @param in
	 *            fluxo de dados entrada
	 * @param out
	 *            fluxo de dados saida
	 * @param key
	 *            chave para cifrar
	 */
	public void encrypt(InputStream in, OutputStream out, SignerKey key)
			throws SignerException {
		try {
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_RSA_PKCS;
			mModule.C_EncryptInit(mSession, ckMechanism, ((IAIKSignerKey) key)
					.getKey());

			// C_Encrypt is single-part, so the whole input is buffered in memory. With
			// CKM_RSA_PKCS it must fit in one RSA block, e.g. at most 256 - 11 = 245 bytes for a
			// 2048-bit key.
			ByteArrayOutputStream bIn = new ByteArrayOutputStream();
			byte[] data = new byte[8192];
			int size;
			while ((size = in.read(data)) != -1) {
				bIn.write(data, 0, size);
			}
			out.write(mModule.C_Encrypt(mSession, bIn.toByteArray()));
		} catch (IOException e) {
			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(),
					e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(),
					e);
		}
	}

	/**
	 * Decifra uma array de bytes utilizando uma chave
	 * 
	 * @param data
	 *            dados para decifrar
	 * @param key
	 *            chave para decifrar
	 * @return dados decifrados
	 */
	public byte[] decrypt(byte[] data, SignerKey key) throws SignerException {
		try {
			long cardkey = ((IAIKSignerKey) key).getKey();
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_RSA_PKCS;
			mModule.C_DecryptInit(mSession, ckMechanism, cardkey);
			return mModule.C_Decrypt(mSession, data);
		} catch (PKCS11Exception e) {
			// For a public key, these two error codes fall back to the BaseSigner implementation;
			// a private key error always throws.
			if (!((IAIKSignerKey) key).isPrivate()
					&& (e
							.getErrorCode() == PKCS11Constants.CKR_KEY_TYPE_INCONSISTENT || e
							.getErrorCode() == PKCS11Constants.CKR_FUNCTION_FAILED))
				return super.decrypt(data, key);
			throw new SignerException("Erro ao decifrar dados: "
					+ e.getMessage(), e);
		}
	}

	/**
	 * Decifra um fluxo de dados escrevendo-o para outro fluxo de dados
	 * utilizando uma chave
	 * 
	 * @param in
	 *            fluxo de dados entrada
	 * @param out
	 *            fluxo de dados saida
	 * @param key
	 *            chave para decifrar
	 */
	public void decrypt(InputStream in, OutputStream out, SignerKey key)
			throws SignerException {
		try {
			CK_MECHANISM ckMechanism = new CK_MECHANISM();
			ckMechanism.mechanism = PKCS11Constants.CKM_RSA_PKCS;
			mModule.C_DecryptInit(mSession, ckMechanism, ((IAIKSignerKey) key)
					.getKey());

			// The whole input is buffered and decrypted in one C_Decrypt call.
			ByteArrayOutputStream bIn = new ByteArrayOutputStream();
			byte[] data = new byte[8192];
			int size;
			while ((size = in.read(data)) != -1) {
				bIn.write(data, 0, size);
			}
			out.write(mModule.C_Decrypt(mSession, bIn.toByteArray()));
		} catch (IOException e) {
			throw new SignerException("Erro ao decifrar dados: "
					+ e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao decifrar dados: "
					+ e.getMessage(), e);
		}
	}

	/**
	 * Carrega o modulo
	 * 
	 * @see #loadSession()
	 */
	protected synchronized void loadModule() throws IOException,
			SignerException {
		if (mModule != null)
			return;

		PKCS11 module = null;
		String library = getModuleLib();

		if (library == null)
			throw new SignerException("Modulo PKCS #11 não especificado.");

		try {
			module = new PKCS11Implementation(library);
			CK_C_INITIALIZE_ARGS wrapperInitArgs = new CK_C_INITIALIZE_ARGS();
			// Lets the library use operating-system locks, so it can be called from more than one
			// thread.
			wrapperInitArgs.flags = PKCS11Constants.CKF_OS_LOCKING_OK;
			module.C_Initialize(wrapperInitArgs);
		} catch (PKCS11Exception e) {
			// The library is already initialized in this process, so it is finalized and
			// initialized again, after which this module is used normally.
			if (module != null
					&& e.getErrorCode() == PKCS11Constants.CKR_CRYPTOKI_ALREADY_INITIALIZED) {
				try {
					module.C_Finalize(null);
					CK_C_INITIALIZE_ARGS wrapperInitArgs = new CK_C_INITIALIZE_ARGS();
					wrapperInitArgs.flags = PKCS11Constants.CKF_OS_LOCKING_OK;
					module.C_Initialize(wrapperInitArgs);
				} catch (TokenException e2) {
					throw new SignerException(
							"Erro ao reinicializar dispositivo: "
									+ e2.getMessage(), e2);
				}
				System.err.println("Dispositivo reinicializado.");
			} else {
				throw new SignerException("Leitora não encontrada: "
						+ e.getMessage(), e);
			}
		}

		mModule = module;
	}

	/**
	 * Carrega a sessao em um modulo <code>Module</code>
	 */
	protected synchronized boolean loadSession() throws SignerException {
		try {
			// true lists only slots with a token present. When readers exist but none holds a
			// token, false is returned and the signer stays without a session, so isActive is
			// false. Only when no slot exists at all is an exception thrown.
			long[] slots = mModule.C_GetSlotList(true);
			if (slots.length == 0) {
				slots = mModule.C_GetSlotList(false);
				if (slots.length == 0) {
					throw new SignerException("Leitora não encontrada.");
				} else {
					return false;
				}
			}
			long token = slots[0];

			// cria a sessao no primeiro slot com token
			try {
				// The lock is static, so all signers in the process serialize the
				// close-all-then-open step; otherwise one instance's C_CloseAllSessions could
				// close a session another instance just opened on the same slot.
				synchronized (syncLoadSesssion) {
					try {
						// Failures here are ignored; the open below decides whether the slot is
						// usable.
						mModule.C_CloseAllSessions(token);
					} catch (Exception e) {
					}
					mSession = mModule.C_OpenSession(token,
							PKCS11Constants.CKF_SERIAL_SESSION, null, null);
					// mSlot changes only after a session opened, so isLogginNeeded keeps querying
					// the slot of the current session.
					mSlot = token;
				}
			} catch (PKCS11Exception e) {
				// An unrecognized token means no session rather than an error.
				if (e.getErrorCode() == PKCS11Constants.CKR_TOKEN_NOT_RECOGNIZED)
					return false;
				throw e;
			}

		} catch (TokenException e) {
			throw new SignerException("Erro ao carregar cartão: "
					+ e.getMessage(), e);
		}
		return true;
	}

	public synchronized void detectToken(SignerTokenListener stl) {
		if (mModule == null)
			return;

		// One listener thread per signer; later listeners join the existing thread. Without a
		// module nothing is registered.
		if (mTokenListenerThread == null) {
			mTokenListenerThread = new IAIKTokenListenerThread(this, stl);
			mTokenListenerThread.start();
		} else {
			mTokenListenerThread.addListener(stl);
		}
	}

	public synchronized void close() {
		// The session is closed first, since closing it still needs mModule.
		closeSession();
		closeModule();
	}

	protected void finalize() throws Throwable {
		// Releases the session and module if the signer was never closed explicitly.
		close();
		super.finalize();
	}

	protected void closeSession() {
		if (mSession == 0)
			return;

		// mSession is cleared before the native calls, so a second call is a no-op even when
		// logout or close fails.
		long s = mSession;
		mSession = 0;
		try {

			mModule.C_Logout(s);
		} catch (PKCS11Exception e) {
			// Invalid handle, token removed and not logged in are expected during close and are
			// not logged.
			if (e.getErrorCode() != PKCS11Constants.CKR_SESSION_HANDLE_INVALID
					&& e.getErrorCode() != PKCS11Constants.CKR_TOKEN_NOT_PRESENT
					&& e
							.getErrorCode() != PKCS11Constants.CKR_USER_NOT_LOGGED_IN)
				System.err.println("Erro ao cancelar login: " + e);
		}

		try { // fecha sessao
			mModule.C_CloseSession(s);
		} catch (PKCS11Exception e) {
			if (e.getErrorCode() != PKCS11Constants.CKR_SESSION_HANDLE_INVALID
					&& e
							.getErrorCode() != PKCS11Constants.CKR_TOKEN_NOT_PRESENT)
				System.err.println("Erro ao finalizar sessão: " + e);
		}
	}

	protected void closeModule() {
		if (mModule == null)
			return;
		PKCS11 module = mModule;
		// mModule is cleared first so a repeated call returns at once; the listener thread is
		// stopped before the library is finalized.
		mModule = null;

		if (mTokenListenerThread != null) {
			mTokenListenerThread.terminate();
			mTokenListenerThread = null;
		}

		try {
			module.C_Finalize(null);
		} catch (TokenException e) {
			System.err.println("Erro ao finalizar modulo: " + e);
		}

		try {
			// Any Throwable from this call is only logged.
			module.finalize();
		} catch (Throwable e) {
			System.err.println("Erro ao descarregar modulo: " + e);
		}
	}
}
