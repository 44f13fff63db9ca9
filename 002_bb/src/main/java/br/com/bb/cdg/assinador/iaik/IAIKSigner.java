package br.com.bb.cdg.assinador.iaik;

import br.com.bb.cdg.assinador.BaseSigner;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerKey;
import br.com.bb.cdg.assinador.SignerLoginException;
import br.com.bb.cdg.assinador.SignerTokenListener;

import iaik.pkcs.pkcs11.DefaultInitializeArgs;
import iaik.pkcs.pkcs11.Mechanism;
import iaik.pkcs.pkcs11.Module;
import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.objects.Attribute;
import iaik.pkcs.pkcs11.objects.ByteArrayAttribute;
import iaik.pkcs.pkcs11.objects.Certificate;
import iaik.pkcs.pkcs11.objects.CharArrayAttribute;
import iaik.pkcs.pkcs11.objects.GenericTemplate;
import iaik.pkcs.pkcs11.objects.PublicKey;
import iaik.pkcs.pkcs11.objects.RSAPrivateKey;
import iaik.pkcs.pkcs11.objects.RSAPublicKey;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;
import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Properties;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROutputStream;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;

/**
 * Assinador utilizando IAIK.
 * 
 * Implementação utilizando a API IAIK, baseada em JNI.
 * 
 */
public final class IAIKSigner extends BaseSigner {

	// ///////////////////////////////////////////////////////////////////////
	// ATRIBUTOS ESTÁTICOS
	// ///////////////////////////////////////////////////////////////////////

	/** Sincronização da carga da sessão. */
	private static final Object syncLoadSesssion = new Object();

	// ///////////////////////////////////////////////////////////////////////
	// ATRIBUTOS
	// ///////////////////////////////////////////////////////////////////////

	/** Modulo de acesso ao token. */
	private Module mModule;

	/** Sessão de acesso ao cartão. */
	private Session mSession;

	/** Thread de escuta do cartão. */
	private IAIKTokenListenerThread mTokenListenerThread;

	// ///////////////////////////////////////////////////////////////////////
	// CONSTRUÇÃO
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Construção do assinador IAIK já iniciado.
	 * 
	 * @param configDir Arquivo de configuração ou biblioteca nativa do módulo PKCS #11. 
	 * @throws SignerException Caso ocorra algum problema ao iniciar a sessão ou o módulo PKCS #11.
	 * @throws IOException Caso ocorra algum problema ao tentar encontrar o arquivo especificado.
	 */
	public IAIKSigner(String configDir) throws SignerException, IOException {
		super(configDir);

		// carregando módulo
		loadModule();

		// carregando sessão
		loadSession();
	}

	// ///////////////////////////////////////////////////////////////////////
	// MÉTODOS
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * (non-Javadoc)
	 * @see br.com.bb.cdg.assinador.Signer#isActive()
	 */
	public synchronized boolean isActive() {
		return (mModule != null && mSession != null);
	}

	/**
	 * Retorna o próprio objeto módulo. Acesso de classes filhas.
	 * 
	 * @return Objeto módulo.
	 */
	protected Module getModule() {
		return mModule;
	}

	/**
	 * Localiza a biblioteca nativa disponibilizada no arquivo de propriedades.
	 * 
	 * @return Endereço nativo do módulo PKCS #11.
	 * @throws IOException
	 */
	protected String getModuleLib() throws IOException {
		// A path containing ".dll" or ".so" is used directly as the native library; any other
		// value is treated as a properties file and its "library" key is read, which is null when
		// absent and then rejected by loadModule.
		if (getConfigDir().indexOf(".dll") != -1 || getConfigDir().indexOf(".so") != -1) {
			return getConfigDir();
		}

		String configName = getConfigFile();
		Properties prop = new Properties();
		prop.load(new FileInputStream(configName));
		return prop.getProperty("library");
	}

	/**
	 * Recupera objetos genéricos do dispositivo conectado.
	 * 
	 * @param modelo
	 *            Modelo do objeto a procurar na leitora.
	 * @param descricao
	 *            Descrição do tipo de objeto recuperado.
	 * @return Objeto recuperado da leitora.
	 * @throws SignerException
	 * @see iaik.pkcs.pkcs11.objects.GenericTemplate
	 */
	protected Object getObject(GenericTemplate modelo, String descricao) throws SignerException {
		try {
			// procurando o objeto
			mSession.findObjectsInit(modelo);
			// Asks for at most two objects, which is enough to tell "none", "exactly one" and
			// "ambiguous" apart without listing every match.
			Object[] objs = mSession.findObjects(2);
			mSession.findObjectsFinal();

			// The fallback in getPrivateKey and getPublicKey matches this message by its prefix,
			// so rewording it disables the ID-only retry.
			if (objs.length == 0)
				throw new SignerException("Não encontrado nenhum objeto '" + descricao + "'.");
			if (objs.length > 1)
				throw new SignerException("Número inválido de objetos '" + descricao + "' encontrados.");

			return objs[0];
		} catch (TokenException e) {
			throw new SignerException("Erro ao recuperar o objeto '" + descricao + "': " + e.getMessage(), e);
		}
	}

	/**
	 * Recupera o conteudo de uma entrada privada do token.
	 * 
	 * @param cert
	 *            Certificado associado a chave privada.
	 * @return Chave privada no cartão.
	 * @throws SignerException
	 */
	protected RSAPrivateKey getPrivateKey(IAIKSignerCertificate cert) throws SignerException {
		try {
			GenericTemplate gt = new GenericTemplate();

			// verifica o modulo
			gt.addAllAttributes(new RSAPrivateKey());

			gt.addAttribute(cert.getCertificate().getLabel());
			if (cert.getCertificate().getId().isPresent()) {
				gt.addAttribute(cert.getCertificate().getId());
			}

			return (RSAPrivateKey) getObject(gt, "chave privada");
		} catch (SignerException e) {
			// Retries with the ID alone only when label plus ID matched nothing; an ambiguous
			// match or any other error is rethrown unchanged.
			if (cert.getCertificate().getId().isPresent()
					&& e.getMessage().startsWith("Não encontrado nenhum objeto")) {
				// tentando pegar só com o ID
				GenericTemplate gt = new GenericTemplate();
				gt.addAllAttributes(new RSAPrivateKey());
				gt.addAttribute(cert.getCertificate().getId());
				return (RSAPrivateKey) getObject(gt, "chave privada");
			}
			throw e;
		}
	}

	/**
	 * Método para recuperar uma chave pública qualquer do dispositivo.
	 * 
	 * @param cert
	 *            Certificado associado a chave pública.
	 * @return Chave pública carregada.
	 * @throws SignerException
	 * @see iaik.pkcs.pkcs11.objects.PublicKey
	 */
	protected RSAPublicKey getPublicKey(IAIKSignerCertificate cert) throws SignerException {
		try {
			GenericTemplate gt = new GenericTemplate();

			// verifica o modulo
			gt.addAllAttributes(new PublicKey());

			gt.addAttribute(cert.getCertificate().getLabel());
			if (cert.getCertificate().getId().isPresent()) {
				gt.addAttribute(cert.getCertificate().getId());
			}

			return (RSAPublicKey) getObject(gt, "chave pública");
		} catch (SignerException e) {
			// Same retry rule as getPrivateKey: only a "not found" result with an ID present falls
			// back to searching by ID alone.
			if (cert.getCertificate().getId().isPresent()
					&& e.getMessage().startsWith("Não encontrado nenhum objeto")) {
				// tentando pegar só com o ID
				GenericTemplate gt = new GenericTemplate();
				gt.addAllAttributes(new PublicKey());
				gt.addAttribute(cert.getCertificate().getId());
				return (RSAPublicKey) getObject(gt, "chave pública");
			}
			throw e;
		}
	}

	/**
	 * (non-Javadoc)
	 * @see br.com.bb.cdg.assinador.Signer#getPublicCerts()
	 */
	public SignerCertificate[] getPublicCerts() throws SignerException {
		// Returns null when no module or session is loaded, but throws when the token holds no
		// certificate objects at all.
		if (!isActive()) {
			return null;
		}

		Object[] objs;
		try {
			// carregando todos os certificados do PKI
			mSession.findObjectsInit(new Certificate());
			// At most 100 certificate objects are read from the token; any beyond that are not
			// considered.
			objs = mSession.findObjects(100);
			mSession.findObjectsFinal();

			// não achou nenhum objeto certificado
			if (objs.length == 0) {
				throw new SignerException("Certificado não encontrado.");
			}

		} catch (TokenException e) {
			throw new SignerException("Erro ao recuperar certificados: " + e.getMessage(), e);
		}

		ArrayList list = new ArrayList(objs.length);

		// convertendo os certificados
		for (int i = 0; i < objs.length; i++) {
			if (objs[i] instanceof X509PublicKeyCertificate) {
				X509PublicKeyCertificate x509 = (X509PublicKeyCertificate) objs[i];
				IAIKSignerCertificate cert = new IAIKSignerCertificate(this, x509);

				// verificando se é um certificado da ICP válido
				if (cert.isICP() && cert.isA3()) {
					list.add(cert);
				}
			}
		}

		SignerCertificate[] arr = new SignerCertificate[list.size()];
		return (SignerCertificate[]) list.toArray(arr);
	}

	/**
	 * (non-Javadoc)
	 * @see br.com.bb.cdg.assinador.Signer#getPublicCert(java.lang.String,
	 *      byte[])
	 */
	public SignerCertificate getPublicCert(String label, byte[] id) throws SignerException {
		GenericTemplate gt = new GenericTemplate();
		gt.addAllAttributes(new X509PublicKeyCertificate());

		// definindo a label
		CharArrayAttribute ca = new CharArrayAttribute(Attribute.LABEL);
		// The label is required; a null label fails here before any token access.
		ca.setCharArrayValue(label.toCharArray());
		gt.addAttribute(ca);

		// definindo a id
		if (id != null && id.length > 0) {
			ByteArrayAttribute ba = new ByteArrayAttribute(Attribute.ID);
			ba.setByteArrayValue(id);
			gt.addAttribute(ba);
		}

		// carregando o certificado com o template
		X509PublicKeyCertificate x509 = (X509PublicKeyCertificate) getObject(gt, "certificado público");
		IAIKSignerCertificate cert = new IAIKSignerCertificate(this, x509);

		// validando o certificado lido
		if (cert.isICP() && cert.isA3()) {
			return cert;
		}

		throw new SignerException("Certificado público não é válido.");
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#isLogginNeeded()
	 */
	public boolean isLogginNeeded() {
		try {
			// Any token error is reported as "login needed", so callers fall back to asking for
			// the PIN.
			return mSession.getToken().getTokenInfo().isLoginRequired();
		} catch (TokenException e) {
			return true;
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#login(char[])
	 */
	public void login(char[] pin) throws SignerException, SignerLoginException {
		try {
			// realizando o login do usuário
			mSession.login(true, pin);
		} catch (PKCS11Exception e) {
			// caso o usuário já esteja logado (CKR_USER_ALREADY_LOGGED_IN)
			if (e.getErrorCode() == 256L) {
				return;
			}

			// algo relacionado com o pin (CKR_PIN_LEN_RANGE, CKR_PIN_INCORRECT, CKR_PIN_INVALID)
			if (e.getErrorCode() == 162L
					|| e.getErrorCode() == 160L
					|| e.getErrorCode() == 161L) {
				// lançando a exceção de senha incorreta
				throw new SignerLoginException("O PIN informado é invalido: " + e.getMessage(), e);
			} else if (e.getErrorCode() == 164L
					|| e.getErrorCode() == 163L) {
				// exceções de pin bloqueado/expirado (CKR_PIN_LOCKED, CKR_PIN_EXPIRED)
				throw new SignerLoginException("O PIN informado não pode ser utilizado: " + e.getMessage(), e);
			} else if (e.getErrorCode() == 258L) {
				// caso o PIN do usuário não tenha sido iniciado (CKR_USER_PIN_NOT_INITIALIZED)
				throw new SignerLoginException("O cartão não tem um PIN inicializado: " + e.getMessage(), e);
			}

			// outros casos
			throw new SignerException("Erro no login: " + e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro no login: " + e.getMessage(), e);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#logout()
	 */
	public void logout() throws SignerException {
		if (mSession != null) {
			try {
				mSession.logout();
			} catch (PKCS11Exception e) {
				// usuário não logado (CKR_USER_NOT_LOGGED_IN)
				if (e.getErrorCode() == 257L) {
					return;
				}

				throw new SignerException("Erro ao fechar sessão: " + e.getMessage(), e);
			} catch (TokenException e) {
				throw new SignerException("Erro ao fechar sessão: " + e.getMessage(), e);
			}
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#sign(byte[],
	 *      br.com.bb.cdg.assinador.SignerCertificate)
	 */
	public byte[] sign(byte[] data, SignerCertificate cert) throws SignerException {
		try {
			// inicializa uma nova operação de assinatura
			mSession.signInit(Mechanism.RSA_PKCS, ((IAIKSignerKey) cert.getPrivateKey()).getKey());

			// assinando dados com o Digest
			return mSession.sign(generateSignData(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			throw new SignerException("Erro ao gerar assinatura: " + e.getMessage(), e);
		} catch (PKCS11Exception e) {
			throw new SignerException("Erro ao assinar dados: " + e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao assinar dados: " + e.getMessage(), e);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#sign(java.io.InputStream,
	 *      br.com.bb.cdg.assinador.SignerCertificate)
	 */
	public byte[] sign(InputStream in, SignerCertificate cert) throws SignerException {
		try {
			// inicializa uma nova operação de assinatura
			mSession.signInit(Mechanism.RSA_PKCS, ((IAIKSignerKey) cert.getPrivateKey()).getKey());

			// assinando dados com o Digest
			return mSession.sign(generateSignData(in));
		} catch (IOException e) {
			throw new SignerException("Erro ao gerar assinatura: " + e.getMessage(), e);
		} catch (PKCS11Exception e) {
			throw new SignerException("Erro ao assinar dados: " + e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao assinar dados: " + e.getMessage(), e);
		}
	}

	/**
	 * Gera o buffer de dados para assinar.
	 * 
	 * @param in
	 *            Conteúdo a ser resumido.
	 * @return Resumo digest.
	 * @throws IOException
	 */
	protected byte[] generateSignData(InputStream in) throws IOException {
		// criando engine de digest
		Digest digest = new SHA1Digest();
		// For SHA-1 getDigestSize() is 20, so the DigestInfo always wraps a 20-byte hash; an empty
		// stream yields the hash of empty input.
		byte[] hash = new byte[digest.getDigestSize()];
		byte[] data = new byte[8192];

		// cálculo do hash de assinatura
		int size;
		while ((size = in.read(data)) != -1) {
			digest.update(data, 0, size);
		}
		digest.doFinal(hash, 0);

		// instanciando o buffer de bytes
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DEROutputStream dOut = new DEROutputStream(bOut);

		// escrevendo o information digest
		dOut.writeObject(new DigestInfo(new AlgorithmIdentifier(new DERObjectIdentifier("1.3.14.3.2.26"), null), hash));

		return bOut.toByteArray();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#verify(byte[], byte[],
	 *      br.com.bb.cdg.assinador.SignerCertificate)
	 */
	public boolean verify(byte[] data, byte[] signature, SignerCertificate cert) throws SignerException {
		try {
			// Failures while setting up verification are thrown, while a failure of the verify
			// call itself is reported as a non-matching signature.
			mSession.verifyInit(Mechanism.SHA1_RSA_PKCS, ((IAIKSignerKey) cert.getPublicKey()).getKey());
		} catch (TokenException e) {
			throw new SignerException("Erro ao verificar assinatura: " + e.getMessage(), e);
		}

		// verificando
		try {
			mSession.verify(data, signature);
			return true;
		} catch (TokenException e) {
			return false;
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#verify(java.io.InputStream, byte[],
	 *      br.com.bb.cdg.assinador.SignerCertificate)
	 */
	public boolean verify(InputStream in, byte[] signature, SignerCertificate cert) throws SignerException {
		try {
			// inicializando a operação de verificação
			mSession.verifyInit(Mechanism.SHA1_RSA_PKCS, ((IAIKSignerKey) cert.getPublicKey()).getKey());

			// realizando diversos updates
			byte[] data = new byte[8192];
			int size;
			while ((size = in.read(data)) != -1) {
				// verifyUpdate receives the whole array, so a short read is copied into
				// bufferBurro to avoid feeding stale bytes from an earlier read.
				if (size == data.length) {
					mSession.verifyUpdate(data);
				} else {
					byte[] bufferBurro = new byte[size];
					System.arraycopy(data, 0, bufferBurro, 0, size);
					mSession.verifyUpdate(bufferBurro);
				}
			}
		} catch (TokenException e) {
			throw new SignerException("Erro ao verificar assinatura: " + e.getMessage(), e);
		} catch (IOException e) {
			throw new SignerException("Erro ao verificar assinatura: " + e.getMessage(), e);
		}

		// finalizando a comparação
		try {
			// Any token error at this point, including a mismatch, yields false instead of an
			// exception.
			mSession.verifyFinal(signature);
			return true;
		} catch (TokenException e) {
			return false;
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.BaseSigner#encrypt(byte[],
	 *      br.com.bb.cdg.assinador.SignerKey)
	 */
	@Override
	public byte[] encrypt(byte[] data, SignerKey key) throws SignerException {
		try {
			// aplicando cifragem por meio do token
			mSession.encryptInit(Mechanism.RSA_PKCS, ((IAIKSignerKey) key).getKey());
			return mSession.encrypt(data);
		} catch (PKCS11Exception e) {
			// caso o token não suporte a cifragem, utilizar a implementação da
			// classe base (CKR_FUNCTION_NOT_SUPPORTED, CKR_KEY_FUNCTION_NOT_PERMITTED,
			// CKR_DEVICE_ERROR)
			if (e.getErrorCode() == 84L
					|| e.getErrorCode() == 104L
					|| e.getErrorCode() == 48L) {

				return super.encrypt(data, key);
			}

			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(), e);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#encrypt(java.io.InputStream,
	 *      java.io.OutputStream, br.com.bb.cdg.assinador.SignerKey)
	 */
	public void encrypt(InputStream in, OutputStream out, SignerKey key) throws SignerException {
		try {
			// inicializando a operação de cifração
			mSession.encryptInit(Mechanism.RSA_PKCS, ((IAIKSignerKey) key).getKey());

			// lendo todo o conteúdo da entrada
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] data = new byte[8192];
			int size;
			// The whole input is buffered in memory and passed to a single RSA_PKCS call, so it
			// must fit in what one operation accepts.
			while ((size = in.read(data)) != -1) {
				buffer.write(data, 0, size);
			}

			// cifrando em uma única operação e escrevendo os dados de saída
			out.write(mSession.encrypt(buffer.toByteArray()));
		} catch (IOException e) {
			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao cifrar dados: " + e.getMessage(), e);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.BaseSigner#decrypt(byte[],
	 *      br.com.bb.cdg.assinador.SignerKey)
	 */
	@Override
	public byte[] decrypt(byte[] data, SignerKey key) throws SignerException {
		try {
			// aplicando decifragem por meio do token
			mSession.decryptInit(Mechanism.RSA_PKCS, ((IAIKSignerKey) key).getKey());
			return mSession.decrypt(data);
		} catch (TokenException e) {
			throw new SignerException("Erro ao decifrar dados: " + e.getMessage(), e);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#decrypt(java.io.InputStream,
	 *      java.io.OutputStream, br.com.bb.cdg.assinador.SignerKey)
	 */
	public void decrypt(InputStream in, OutputStream out, SignerKey key) throws SignerException {
		try {
			// inicializando a operação de decifração
			mSession.decryptInit(Mechanism.RSA_PKCS, ((IAIKSignerKey) key).getKey());

			// lendo todo o conteúdo da entrada
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] data = new byte[8192];
			int size;
			// The whole input is buffered and decrypted in one RSA_PKCS call, for the same reason
			// as the stream encrypt.
			while ((size = in.read(data)) != -1) {
				buffer.write(data, 0, size);
			}

			// decifrando em uma única operação e escrevendo os dados de saída
			out.write(mSession.decrypt(buffer.toByteArray()));
		} catch (IOException e) {
			throw new SignerException("Erro ao decifrar dados: " + e.getMessage(), e);
		} catch (TokenException e) {
			throw new SignerException("Erro ao decifrar dados: " + e.getMessage(), e);
		}
	}

	/**
	 * Inicializa o modulo do cartão de acordo com a configuração do IAIK.
	 * 
	 * @throws IOException
	 * @throws SignerException
	 */
	protected synchronized void loadModule() throws IOException, SignerException {
		// caso o modulo já esteja carregado
		if (mModule != null) {
			// mModule is set only after a successful initialize, so a failed load leaves isActive
			// false and a later call can retry.
			return;
		}

		Module module = null;
		String library = getModuleLib();

		if (library == null) {
			throw new SignerException("Modulo PKCS #11 não especificado.");
		}

		try {
			// carregando a biblioteca nativa
			module = Module.getInstance(library);

			// fazendo a inicialização
			module.initialize(new DefaultInitializeArgs());
		} catch (PKCS11Exception e) {
			// modulo já inicializado (CKR_CRYPTOKI_ALREADY_INITIALIZED)
			if (module != null && e.getErrorCode() == 401L) {
				// reinicializar
				try {
					module.finalize(null);
					module.initialize(new DefaultInitializeArgs());
				} catch (TokenException e1) {
					throw new SignerException("Erro ao reinicializar dispositivo: " + e1.getMessage(), e1);
				}

				System.err.println("Dispositivo reinicializado.");
			} else {
				throw new SignerException("Leitora não encontrada: " + e.getMessage(), e);
			}
		} catch (TokenException e) {
			throw new SignerException("Leitora não encontrada: " + e.getMessage(), e);
		}

		mModule = module;
	}

	/**
	 * Carrega a sessão PKCS11 a partir do módulo inicializado.
	 * 
	 * @return Retorna verdadeiro se o Slot encontrado possui um Token, ou
	 *         falso caso contrário.
	 */
	protected synchronized boolean loadSession() throws SignerException {
		try {
			// Only slots with a token present are listed first; the second listing of all slots
			// tells a disconnected reader (exception) from a reader with no card (false).
			Slot[] s = mModule.getSlotList(true);
			if (s.length == 0) {
				// não possui um token inserido
				s = mModule.getSlotList(false);

				// leitora desconectada
				if (s.length == 0) {
					throw new SignerException("Leitora não encontrada.");
				}

				return false;
			} else {
				// Only the first slot with a token is used, even when several are present.
				Token t = s[0].getToken();

				try {
					// sincronizando a abertura da sessão
					synchronized (syncLoadSesssion) {
						// tentar fechar todas as sessões abertas
						try {
							t.closeAllSessions();
						} catch (Exception e) {
							// ignorando qualquer exceção de fechamento de sessões
						}

						// abre uma sessão somente de leitura para o modulo
						// atual
						mSession = t.openSession(true, false, null, null);
					}
				} catch (PKCS11Exception e) {
					// token não reconhecido (CKR_TOKEN_NOT_RECOGNIZED)
					if (e.getErrorCode() == 225L) {
						// An unrecognized token leaves mSession null and isActive false; the
						// constructor does not check this result.
						return false;
					}

					throw e;
				}

				return true;
			}
		} catch (TokenException e) {
			throw new SignerException("Erro ao carregar cartão: " + e.getMessage(), e);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#detectToken(br.com.bb.cdg.assinador.SignerTokenListener)
	 */
	public synchronized void detectToken(SignerTokenListener stl) {
		// Without a loaded module no listener is registered, and no error is raised.
		if (mModule == null)
			return;

		// criando o gerenciador de eventos
		if (mTokenListenerThread == null) {
			// Only one listener thread exists per signer; later calls add listeners to it.
			mTokenListenerThread = new IAIKTokenListenerThread(this, stl);
			mTokenListenerThread.start();
		}
		// adicionando o objeto stl como listener
		else {
			mTokenListenerThread.addListener(stl);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.cdg.assinador.Signer#close()
	 */
	public synchronized void close() {
		// The session is closed before the module that owns it is finalized.
		closeSession();
		closeModule();
	}

	/**
	 * Libera a sessão e o módulo ao descartar o objeto.
	 */
	@Override
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}

	/**
	 * Fecha a sessão ativa no modulo.
	 */
	protected void closeSession() {
		if (mSession == null) {
			return;
		}

		// desabilitando a sessão antes de encerrá-la
		Session s = mSession;
		// The field is cleared before logout and close, so isActive turns false even if both calls
		// fail; their errors are only logged.
		mSession = null;

		// encerrando qualquer sessão de login
		try {
			s.logout();
		} catch (PKCS11Exception e) {
			// ignorando sessão inválida, token ausente e usuário não logado
			// (CKR_SESSION_HANDLE_INVALID, CKR_TOKEN_NOT_PRESENT, CKR_USER_NOT_LOGGED_IN)
			if (e.getErrorCode() != 179L
					&& e.getErrorCode() != 224L
					&& e.getErrorCode() != 257L) {

				System.err.println("Erro ao cancelar login: " + e);
			}
		} catch (TokenException e) {
			System.err.println("Erro ao cancelar login: " + e);
		}

		// encerrando a sessão
		try {
			s.closeSession();
		} catch (PKCS11Exception e) {
			// ignorando sessão inválida e token ausente
			// (CKR_SESSION_HANDLE_INVALID, CKR_TOKEN_NOT_PRESENT)
			if (e.getErrorCode() != 179L
					&& e.getErrorCode() != 224L) {
				System.err.println("Erro ao finalizar sessão: " + e);
			}
		} catch (TokenException e) {
			System.err.println("Erro ao finalizar sessão: " + e);
		}
	}

	/**
	 * Finaliza o acesso ao dispositivo atual.
	 */
	protected void closeModule() {
		if (mModule == null) {
			return;
		}

		Module m = mModule;
		mModule = null;

		// destruindo a thread que escuta o cartão
		if (mTokenListenerThread != null) {
			// The listener thread is stopped before the module it uses is finalized.
			mTokenListenerThread.terminate();
			mTokenListenerThread = null;
		}

		try {
			// finalize(null) and the no-argument finalize() below are separate calls; failures of
			// either are only logged, so close never throws.
			m.finalize(null);
		} catch (TokenException e) {
			System.err.println("Erro ao finalizar modulo: " + e);
		}

		try {
			m.finalize();
		} catch (Throwable e) {
			System.err.println("Erro ao descarregar modulo: " + e);
		}
	}
}
