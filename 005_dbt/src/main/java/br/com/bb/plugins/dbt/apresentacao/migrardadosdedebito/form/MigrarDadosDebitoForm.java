/*
 * Holds the state of the data migration screen. File path, migration type, current page,
 * collection, notifier and the missing-account message all delegate to a
 * MigrarDadosDebitoTODecorator, which is created lazily through the TO factory. The summary
 * returned by the migration replaces that decorator via setResumoMigrarDecorator. Sort column,
 * sort order and the paginator are kept only on the form. The only validator requires the file
 * path.
 */
package br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.form;

import br.com.bb.plugins.dbt.negocio.to.decorator.ResumoMigrarDecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.ValueCombo;

import java.util.Collection;

public class MigrarDadosDebitoForm extends PluginFormAbstrato {

	private ValueCombo tipoMigracao;
	private MigrarDadosDebitoTODecorator migrarDadosDebitoTODecorator;

	private ResumoMigrarDecorator        resumoMigrarDecorator;
	private PaginadorTO paginadorTO;
	private String nomeColunaOrdenada;
	private String tipoOrdenacao;

	/**
	 * Reads the field directly rather than through the lazy getter, so the decorator must already
	 * exist; the same holds for the setter below.
	 */
	public String getMensagemInexistenciaConvenenteAccess() {
		return migrarDadosDebitoTODecorator.getMensagemInexistenciaConvenenteAccess();
	}

	public void setMensagemInexistenciaConvenenteAccess(String mensagem) {
		this.migrarDadosDebitoTODecorator.setMensagemInexistenciaConvenenteAccess(mensagem);
	}

	public UtilNotificador getNotificaMigrarDadosDebito() {

		return getMigrarDadosDebitoTODecorator().getNotificaMigrarDadosDebito();
	}

	/**
	 * Creates the decorator on first access, so every delegating property below works on an empty
	 * form.
	 */
	public MigrarDadosDebitoTODecorator getMigrarDadosDebitoTODecorator() {
		if (!isReferencia(this.migrarDadosDebitoTODecorator)) {
			this.migrarDadosDebitoTODecorator = this.getTOFactory().novoMigrarDadosDebitoTODecorator();
		}
		return this.migrarDadosDebitoTODecorator;
	}

	public void setMigrarDadosDebitoTODecorator(MigrarDadosDebitoTODecorator migrarDadosDebitoTODecorator) {
		this.migrarDadosDebitoTODecorator = migrarDadosDebitoTODecorator;
	}

	public ResumoMigrarDecorator getResumoMigrarDecorator() {
		if (!isReferencia(this.resumoMigrarDecorator)) {
			this.resumoMigrarDecorator = new ResumoMigrarDecorator();
		}
		return resumoMigrarDecorator;
	}

	/**
	 * The argument must be non-null. Its inner decorator becomes the form's decorator, so later
	 * reads of path, page or count come from the migration result.
	 */
	public void setResumoMigrarDecorator(ResumoMigrarDecorator resumoMigrarDecorator) {
		setMigrarDadosDebitoTODecorator(resumoMigrarDecorator.getDecorator());
		this.resumoMigrarDecorator = resumoMigrarDecorator;
	}

	@Override
	protected void doCarregarValidadores() {
		// The property name matches the name given to the view's file chooser, "caminhoArquivo".
		adicionarValidadorDeObrigatoriedadeParaString("caminhoArquivo", "Localização do Arquivo");
	}

	/**
	 * Returns at most ten items for the current page, using 1-based positions. An item is taken
	 * once its position reaches page*10-9. For example, page 2 starts at item 11 and stops after
	 * item 20. A short last page returns what remains, an empty collection gives an empty result,
	 * and the current page must not be null.
	 */
	public Collection<PessoaTODecorator> getListaPessoasMigradasPaginador() {
		Collection<PessoaTODecorator> retorno = getColecaoFactory().novoArrayList();
		int count = 1;
		for (PessoaTODecorator pessoaTODecorator : (Collection<PessoaTODecorator>) this.getMigrarDadosDebitoTODecorator().getColecaoMigrarDadosDebito()) {
			if (count >= getPaginaAtual().intValue() * 10 - 9
					|| getPaginaAtual().intValue() * 10 <= count) {
				retorno.add(pessoaTODecorator);
			}
			if (retorno.size() == 10) {
				break;
			}		
			count++;	
		}
		return retorno;
	}

	public ValueCombo getTipoMigracao() {
		return tipoMigracao;
	}

	/**
	 * The argument must be non-null. Only its id goes to the decorator, and the whole combo value
	 * is kept locally for the getter.
	 */
	public void setTipoMigracao(ValueCombo tipoMigracao) {

		this.getMigrarDadosDebitoTODecorator().setTipoMigracao(tipoMigracao.getId());
		this.tipoMigracao = tipoMigracao;
	}

	public String getCaminhoArquivo() {

		return this.getMigrarDadosDebitoTODecorator().getCaminhoArquivo();
	}

	public void setCaminhoArquivo(String caminhoArquivo) {

		this.getMigrarDadosDebitoTODecorator().setCaminhoArquivo(caminhoArquivo);
	}

	public Collection getColecaoMigrarDadosDebito() {
		return getMigrarDadosDebitoTODecorator().getColecaoMigrarDadosDebito();
	}

	public Integer getPaginaAtual() {
		return getMigrarDadosDebitoTODecorator().getPaginaAtual();
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getMigrarDadosDebitoTODecorator().setPaginaAtual(paginaAtual);
	}

	public void setPaginadorTO(PaginadorTO retorno) {

		this.paginadorTO = retorno;
	}
	public PaginadorTO getPaginadorTO() {

		return this.paginadorTO;
	}
	
	public String getNomeColunaOrdenada() {
		return nomeColunaOrdenada;
	}

	public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
		this.nomeColunaOrdenada = nomeColunaOrdenada;
	}

	public String getTipoOrdenacao() {
		return tipoOrdenacao;
	}

	public void setTipoOrdenacao(String tipoOrdenacao) {
		this.tipoOrdenacao = tipoOrdenacao;
	}
	
	}
