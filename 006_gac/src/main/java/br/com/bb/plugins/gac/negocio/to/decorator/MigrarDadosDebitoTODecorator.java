/*
 * Carries the chosen file path and migration kind into a migration run and gathers its results.
 * These are the migrated people, the migrated and non-migrated counts, and two lists of agreements
 * from the import base. The two agreement lists are created with the object and only appended to.
 * The progress notifier is created on first use.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Request and result of migrating debit clients from an older database file: the file and kind of
 * migration chosen, the migrated people, the counts and the agreements met on the way.
 */
public class MigrarDadosDebitoTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	private String caminhoArquivo;
	private int tipoMigracao;
	private String mensagemInexistenciaConvenenteAccess;
	/**
	 * A raw Collection, so its elements are not type-checked here.
	 */
	private Collection colecaoMigrarDadosDebito;
	/**
	 * The counts are Integer objects and stay null until set.
	 */
	private Integer registrosMigrados;
	private Integer registrosNaoMigrados;
	/**
	 * Being final, the list stays the same instance for the object's life; adding appends without
	 * checking for repeats, so the same agreement can appear twice.
	 */
	private final List<ConvenioTO> conveniosNaoMigradosBaseImportacao = new ArrayList<ConvenioTO>();
	private final List<ConvenioTO> conveniosJaMigradosBaseImportacao = new ArrayList<ConvenioTO>();
	private UtilNotificador notificaMigrarDadosDebito;

	public String getCaminhoArquivo() {
		return caminhoArquivo;
	}

	public void setCaminhoArquivo(String caminhoArquivo) {
		this.caminhoArquivo = caminhoArquivo;
	}

	public void setTipoMigracao(int tipoMigracao) {
		this.tipoMigracao = tipoMigracao;
	}

	public String getMensagemInexistenciaConvenenteAccess() {
		return mensagemInexistenciaConvenenteAccess;
	}

	public void setMensagemInexistenciaConvenenteAccess(String mensagemInexistenciaConvenenteAccess) {
		this.mensagemInexistenciaConvenenteAccess = mensagemInexistenciaConvenenteAccess;
	}

	/**
	 * The migrated people (PessoaTODecorator), as a list.
	 */
	public Collection getColecaoMigrarDadosDebito() {
		return colecaoMigrarDadosDebito;
	}

	public void setColecaoMigrarDadosDebito(Collection colecaoMigrarDadosDebito) {
		this.colecaoMigrarDadosDebito = colecaoMigrarDadosDebito;
	}

	public Integer getRegistrosMigrados() {
		return registrosMigrados;
	}

	public void setRegistrosMigrados(Integer registrosMigrados) {
		this.registrosMigrados = registrosMigrados;
	}

	public void setRegistrosNaoMigrados(Integer registrosNaoMigrados) {
		this.registrosNaoMigrados = registrosNaoMigrados;
	}

	public void addConveniosNaoMigradosBaseImportacao(ConvenioTO convenioTO) {
		conveniosNaoMigradosBaseImportacao.add(convenioTO);
	}

	public void addConveniosJaMigradosBaseImportacao(ConvenioTO convenioTO) {
		conveniosJaMigradosBaseImportacao.add(convenioTO);
	}

	/**
	 * Observers of the migration progress; created on first use.
	 */
	public UtilNotificador getNotificaMigrarDadosDebito() {
		// Later calls return the same notifier, so observers registered once stay attached for the
		// rest of the run.
		if (notificaMigrarDadosDebito == null) {
			notificaMigrarDadosDebito = new UtilNotificador();
		}
		return notificaMigrarDadosDebito;
	}
}
