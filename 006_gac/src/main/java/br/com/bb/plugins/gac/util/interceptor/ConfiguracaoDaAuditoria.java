package br.com.bb.plugins.gac.util.interceptor;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Date;

/**
 * Classe que centraliza o preenchimento dos dados da auditoria, mantidos por
 * thread, como nome do usuario, servico, menu e transacao.
 * 
 */
public class ConfiguracaoDaAuditoria {

	private static ConfiguracaoDaAuditoria instancia = new ConfiguracaoDaAuditoria();

	private static ThreadLocal<AuditoriaTO> threadAuditoriaTO;

	public static ConfiguracaoDaAuditoria getInstancia() {

		return instancia;
	}

	/**
	 * preenche o codigo da opcao de menu e limpa o codigo da transacao
	 * 
	 * @parametro texto O valor utilizado para o codigo da opcao de menu
	 */
	public void setTextoCodigoOpcaoMenu(final String texto) {

		// Setting the menu makes any earlier transaction code stale, so it is cleared.
		getTransacaoTOId().setTextoCodigoOpcaoMenu(texto);
		getTransacaoTOId().setTextoCodigoTransacao(null);
	}

	/**
	 * retorna o codigo da opcao de menu
	 * 
	 * @return O codigo da opcao de menu
	 */
	public String getTextoCodigoOpcaoMenu() {

		return getTransacaoTOId().getTextoCodigoOpcaoMenu();
	}

	/**
	 * preenche o codigo da transacao
	 * 
	 * @parametro texto O valor utilizado para o codigo da transacao
	 */
	public void setTextoCodigoTransacao(final String texto) {

		getTransacaoTOId().setTextoCodigoTransacao(texto);

	}

	/**
	 * retorna o identificador do servico
	 * 
	 * @return O identificador do servico
	 */
	public String getTextoIdentificadorServico() {

		return getTransacaoTOId().getTextoIdentificadorServico();
	}

	/**
	 * preenche o identificador do servico e limpa o menu e a transacao
	 * 
	 * @parametro texto O valor utilizado para o identificador do servico
	 */
	public void setTextoIdentificadorServico(final String texto) {

		// Setting a service resets the menu and transaction, following the hierarchy service >
		// menu > transaction.
		getTransacaoTOId().setTextoIdentificadorServico(texto);
		getTransacaoTOId().setTextoCodigoOpcaoMenu(null);
		getTransacaoTOId().setTextoCodigoTransacao(null);
	}

	/**
	 * preenche o nome do usuario que disparou a operacao
	 * 
	 * @parametro texto O nome do usuario
	 */
	public void setTextoNomeUsuarioSistema(final String texto) {

		getUsuarioTO().setTextoNomeUsuarioSistema(texto);
	}

	/**
	 * preenche a data e hora da requisicao
	 * 
	 * @parametro data A data e hora da auditoria
	 */
	public void setDataHoraAuditoria(final Date data) {

		getAuditoriaTO().setDataHoraAuditoria(data);
	}

	public UsuarioTO getUsuarioTO() {

		UsuarioTO usuarioTO = getAuditoriaTO().getUsuarioTO();

		if (!isReferencia(usuarioTO)) {

			usuarioTO = getTOFactory().novoUsuarioTO();
			getAuditoriaTO().setUsuarioTO(usuarioTO);
		}

		return usuarioTO;
	}

	public AuditoriaTO getAuditoriaTO() {

		// The first call on a thread creates a new AuditoriaTO; after limpar, a new one is created
		// again.
		AuditoriaTO auditoriaTO = getThreadAuditoriaTO().get();

		if (!isReferencia(auditoriaTO)) {

			auditoriaTO = getTOFactory().novoAuditoriaTO();
			getThreadAuditoriaTO().set(auditoriaTO);
		}

		return auditoriaTO;
	}

	public TransacaoTO getTransacaoTO() {

		TransacaoTO to = getAuditoriaTO().getTransacaoTO();

		if (!isReferencia(to)) {

			to = getTOFactory().novoTransacaoTO();
			getAuditoriaTO().setTransacaoTO(to);
		}

		return to;
	}

	public TransacaoTOId getTransacaoTOId() {

		TransacaoTOId to = getTransacaoTO().getId();

		if (!isReferencia(to)) {

			to = getTOFactory().novoTransacaoTOId();
			getTransacaoTO().setId(to);
		}

		return to;
	}

	/**
	 * Must be called at the end of each request, or pooled threads carry the previous user's audit
	 * data into the next request.
	 */
	public void limpar() {

		getThreadAuditoriaTO().set(null);
	}

	/* Configurações */
	protected TOFactory getTOFactory() {

		return TOFactory.getInstancia();
	}

	/* Utilitários */
	protected static boolean isReferencia(final Object objeto) {

		return UtilObjeto.isReferencia(objeto);
	}

	/* Acessores Complementares */
	private static ThreadLocal<AuditoriaTO> getThreadAuditoriaTO() {

		if (!isReferencia(threadAuditoriaTO)) {

			threadAuditoriaTO = new ThreadLocal<AuditoriaTO>();
		}

		return threadAuditoriaTO;
	}

}
