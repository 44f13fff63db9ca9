package br.com.jalvedor.infra.seguranca;

import br.com.jalvedor.generico.log.LogAbstrato;
import br.com.jalvedor.infra.transacao.Transacao;
import br.com.jalvedor.infra.transacao.TransacaoFactory;
import br.com.jalvedor.infra.util.UtilLog;

/**
 * Holds the signed-in profile (kept by the subclass) and operates on the transaction that
 * profile carries. Without a profile or transaction commit, rollback and finalization do nothing.
 */
public abstract class ControladorDeAcesso {

	protected ControladorDeAcesso() {
	}

	public abstract void setProfile(Profile profile);

	protected abstract Profile getProfile();

	public boolean isExisteProfile() {
		return getProfile() != null;
	}

	/** The transaction of the profile; null when there is no profile or no transaction. */
	public Transacao getTransacao() {
		Profile profile = getProfile();
		return profile == null ? null : profile.getTransacao();
	}

	public void commitTransacao() {
		Transacao transacao = getTransacao();
		if (transacao != null) {
			// The transaction stays in the profile after commit or rollback; only
			// finalizarTransacao removes it.
			transacao.commit();
		}
	}

	public void rollbackTransacao() {
		Transacao transacao = getTransacao();
		if (transacao != null) {
			transacao.rollback();
		}
	}

	/** Releases the transaction and removes it from the profile, so the next use opens a new one. */
	public void finalizarTransacao() {
		Transacao transacao = getTransacao();
		if (transacao != null) {
			// Cleared before finalizar, so the profile drops the transaction even when closing
			// throws.
			getProfile().setTransacao(null);
			transacao.finalizar();
		}
	}

	protected TransacaoFactory getTransacaoFactory() {
		// Overridable; by default this is the single shared factory.
		return TransacaoFactory.getInstancia();
	}

	protected LogAbstrato getLog() {
		return UtilLog.getLog();
	}

	/** The signed-in user's profile, carrying the current transaction. */
	public static class Profile {

		/** The controller that owns this profile. */
		private final ControladorDeAcesso controlador;

		/**
		 * Null until one is set, and null again after finalizarTransacao.
		 */
		private Transacao transacao;

		public Profile(ControladorDeAcesso controlador) {
			this.controlador = controlador;
		}

		public Transacao getTransacao() {
			return transacao;
		}

		public void setTransacao(Transacao transacao) {
			this.transacao = transacao;
		}
	}
}
