/*
 * Serves the system-update flow through two models. One reads the file descriptors and processes
 * the XML descriptor for a caller-supplied form. The other lists, removes and saves applications
 * in the control database. The control-database model is created on first use when none was
 * injected. The update model has no default and must be set before either descriptor method is
 * called. Both descriptor methods return nothing.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.AtualizarSistemaModel;
import br.com.bb.plugins.gac.negocio.model.ManterBancoDadosControleModel;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;

import java.io.IOException;
import java.util.List;

public class AtualizarSistemaFacade extends PluginFacadeAbstrato {

	/**
	 * Built lazily by its getter when null, so wiring may leave it unset.
	 */
	private ManterBancoDadosControleModel manterBancoDadosControleModel;

	/**
	 * No default; it stays null until the setter runs.
	 */
	private AtualizarSistemaModel atualizarSistemaModel;

	public AtualizarSistemaModel getAtualizarSistemaModel() {
		return atualizarSistemaModel;
	}

	public void setAtualizarSistemaModel(
			AtualizarSistemaModel instalarSistemaModel) {
		this.atualizarSistemaModel = instalarSistemaModel;
	}

	/**
	 * Builds a model with the no-argument constructor the first time it is needed and keeps it for
	 * later calls. Passing null to the setter makes the next call build a fresh one.
	 */
	public ManterBancoDadosControleModel getManterBancoDadosControleModel() {
		if (manterBancoDadosControleModel == null) {
			manterBancoDadosControleModel = new ManterBancoDadosControleModel();
		}
		return manterBancoDadosControleModel;
	}

	public void setManterBancoDadosControleModel(
			ManterBancoDadosControleModel manterBancoDadosControleModel) {
		this.manterBancoDadosControleModel = manterBancoDadosControleModel;
	}

	public List<ServicoControleTO> listaAplicativosInstalados()
			throws BBException {
		return getManterBancoDadosControleModel().listaAplicativosInstalados();
	}

	public void buscarDescritivoArquivos(AtualizarSistemaForm atualizarSistemaForm) throws BBException {
		getAtualizarSistemaModel().buscarDescritivoArquivos(atualizarSistemaForm);
	}

	/**
	 * Unlike the other methods it can also throw IOException, which passes through from the model.
	 */
	public void processaXMLDescritor(AtualizarSistemaForm atualizarSistemaForm) throws BBException, IOException {
		getAtualizarSistemaModel().processaXMLDescritor(atualizarSistemaForm);
	}

	public void excluirModuloServido(String nomeModulo) throws BBException {
		getManterBancoDadosControleModel().excluirModuloServido(nomeModulo);
	}

	/**
	 * Raw-typed lists are forwarded unchanged, and nothing here checks their element types.
	 */
	public void salvarAplicacoes(List arquivosDownloaded,
			List aplicativosinstalados) throws BBException {
		getManterBancoDadosControleModel().salvarAplicacoes(arquivosDownloaded,
				aplicativosinstalados);
	}

	/**
	 * Overload that takes a single typed list. Java picks the overload from the arguments at
	 * compile time: a call with two lists binds to the method above, and a call with one list
	 * binds here.
	 */
	public void salvarAplicacoes(
			List<AplicativoDisponivelInstalacaoBO> listaAplicativosDisponiveisInstalacao)
			throws BBException {
		getManterBancoDadosControleModel().salvarAplicacoes(
				listaAplicativosDisponiveisInstalacao);
	}

}
