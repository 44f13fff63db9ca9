/*
 * Drives the system update screen as a Swing listener. On the first inicialize call it registers
 * itself on the back and execute buttons and on the download popup, fills the
 * installed-applications table, and stores the configuration. On every call it starts a background
 * BBFileDownLoad of "aplicativos.xml" whose completion fills the update and install tables. The
 * execute button queues the selected rows of both tables in the popup. The popup's completion
 * reloads the application context around AtualizarPlugins and refreshes all three tables. The
 * service, popup and view setters must run before inicialize, and the context map given there is
 * later passed to doClose.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.atualizarsistema.view.ViewAtualizarSistema;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.view.ViewBaixarAplicativosPopup;
import br.com.bb.plugins.gac.negocio.service.AtualizarSistemaService;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ViewAtualizarSistemaListener implements ActionListener,
		ControlableListener {

	private ViewAtualizarSistema viewAtualizarSistema;

	private Map context = null;

	private AtualizarSistemaService atualizarSistemaService;

	private ConfiguracaoProperties config = null;

	private ViewBaixarAplicativosPopup viewBaixarAplicativosPopup;

	private boolean b_inicializado = false;

	public void inicialize(Map context) {
		this.context = context;
		// Listeners are attached only once, since a second registration would make each click run
		// actionPerformed twice, while the application list is fetched again on every call.
		if (!b_inicializado) {
			getViewAtualizarSistema().getBBVoltar().addActionListener(this);
			getViewAtualizarSistema().getBBExecutar().addActionListener(this);
			this.carregaAplicativosInstalados();
			// The popup must already have been injected through setViewBaixarAplicativos, because
			// it is used here without a check.
			viewBaixarAplicativosPopup.addActionListener(this);
			// Set only on the first call, and GetXMLConfigs depends on it for the temporary
			// directory.
			config = ConfiguracaoProperties.getConfiguracaoProperties();
		}
		GetXMLConfigs();
		b_inicializado = true;
	}

	private void carregaAplicativosInstalados() {
		getViewAtualizarSistema().getTableAtualizados().getBbtModel()
				.setDataListTabela(
						atualizarSistemaService.BuscaAplicativosInstalados());
		getViewAtualizarSistema().getTableAtualizados().updateUI();
	}

	private void GetXMLConfigs() {
		// Both availability tabs stay hidden until the list download reports completion, so the
		// user cannot pick from stale or empty tables.
		getViewAtualizarSistema().getTabpDispAtualizar().setVisible(false);
		getViewAtualizarSistema().getTabpDispInstalar().setVisible(false);
		// Downloads the application list in the background and shows the tabs when done
		Thread thread = new Thread() {
			@Override
			public void run() {
				// The second argument is passed as 0L.
				BBFileDownLoad bbdown = new BBFileDownLoad("aplicativos.xml",
						0L);
				bbdown.setPath(config.getDirTemp());
				bbdown.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The downloader reports completion with a "CONCLUIDO:" prefix, unlike the
						// popup, whose command is compared whole with "CONCLUIDO".
						if (e.getActionCommand() != null
								&& e.getActionCommand().startsWith("CONCLUIDO:")) {
							atualizarTabelas();

							getViewAtualizarSistema().getTabpDispAtualizar()
									.setVisible(true);
							getViewAtualizarSistema().getTabpDispInstalar()
									.setVisible(true);
						} else {
							if (e.getActionCommand() != null) {
								if (e.getActionCommand().startsWith("ERRO:")) {

								}
							}
						}
						// Runs for every event the downloader fires, not only on completion.
						getViewAtualizarSistema().revalidate();
					}
				});
				bbdown.doDownLoad();
			}
		};
		thread.start();
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj == getViewAtualizarSistema().getBBExecutar()) {
			baixarAplicativos();
		} else if (obj == viewBaixarAplicativosPopup) {
			// The context is unloaded before AtualizarPlugins and loaded again afterwards, and
			// only then are the tables refreshed from the service.
			if ("CONCLUIDO".equalsIgnoreCase(e.getActionCommand())) {
				viewBaixarAplicativosPopup.ClosePopup();
				ApplicationContextFactory.getInstance().unload();
				viewBaixarAplicativosPopup.AtualizarPlugins();
				ApplicationContextFactory.getInstance().load();
				this.atualizarTabelas();
				this.carregaAplicativosInstalados();
				getViewAtualizarSistema().revalidate();
			} else if ("CANCELADO".equalsIgnoreCase(e.getActionCommand())) {
				viewBaixarAplicativosPopup.ClosePopup();
			}

		} else if (obj == getViewAtualizarSistema().getBBVoltar()) {
			getViewAtualizarSistema().doClose(context);
		}
	}

	private void baixarAplicativos() {
		List<AplicativoDisponivelAtualizacaoBO> listAtualizar = this
				.getViewAtualizarSistema().getTableDispAtualizar().getBbtModel()
				.getItensSelecionados();
		List<AplicativoDisponivelInstalacaoBO> listInstalar = this
				.getViewAtualizarSistema().getTableDispInstalar().getBbtModel()
				.getItensSelecionados();

		int iselecionados = (listAtualizar == null ? 0 : listAtualizar.size());
		iselecionados += (listInstalar == null ? 0 : listInstalar.size());

		// Clears the popup's queue so applications chosen in an earlier run are not downloaded
		// again.
		viewBaixarAplicativosPopup.LimpaApplicativos();

		// Updates are queued before new installs, and the final argument of AdicionaAplicativo
		// tells them apart: false for an update, true for an install.
		adicionaNaFilaDeDownloadAtualizacao(listAtualizar);
		adicionaNaFilaDeDownloadInstalacao(listInstalar);

		viewBaixarAplicativosPopup.Show();
	}

	/**
	 * Passes each selected row's code, name, size and jar name to the popup, in the order the
	 * table model returns them.
	 */
	private void adicionaNaFilaDeDownloadInstalacao(
			List<AplicativoDisponivelInstalacaoBO> listInstalar) {
		Iterator<AplicativoDisponivelInstalacaoBO> itrinst = listInstalar.iterator();
		while (itrinst.hasNext()) {
			AplicativoDisponivelInstalacaoBO app = itrinst.next();
			viewBaixarAplicativosPopup.AdicionaAplicativo(app.getCodigo(),
					app.getAplicativo(), app.getTamanho(), app.getNomejar(),
					true);
		}
	}

	private void adicionaNaFilaDeDownloadAtualizacao(
			List<AplicativoDisponivelAtualizacaoBO> listAtualizar) {
		Iterator<AplicativoDisponivelAtualizacaoBO> itrat = listAtualizar
				.iterator();
		while (itrat.hasNext()) {
			AplicativoDisponivelAtualizacaoBO app = itrat.next();
			viewBaixarAplicativosPopup.AdicionaAplicativo(app.getCodigo(), app
					.getAplicativo(), app.getTamanho(), app.getNomejar(), false);
		}
	}

	public void setControlableView(ControlableView view) {
		// Any ControlableView that is not a ViewAtualizarSistema makes this cast throw
		// ClassCastException.
		viewAtualizarSistema = (ViewAtualizarSistema) view;

	}

	public ViewAtualizarSistema getViewAtualizarSistema() {
		return viewAtualizarSistema;
	}

	public AtualizarSistemaService getAtualizarSistemaService() {
		return atualizarSistemaService;
	}

	public void setAtualizarSistemaService(
			AtualizarSistemaService atualizarSistemaService) {
		this.atualizarSistemaService = atualizarSistemaService;
	}

	public ViewBaixarAplicativosPopup getViewBaixarAplicativos() {
		return viewBaixarAplicativosPopup;
	}

	public void setViewBaixarAplicativos(
			ViewBaixarAplicativosPopup viewBaixarAplicativosPopup) {
		this.viewBaixarAplicativosPopup = viewBaixarAplicativosPopup;
	}

	public void setViewAtualizarSistema(
			ViewAtualizarSistema viewAtualizarSistema) {
		this.viewAtualizarSistema = viewAtualizarSistema;
	}

	private void atualizarTabelas() {
		// Called before the two searches, so both tables are built from the same freshly read
		// configuration.
		atualizarSistemaService.LerConfiguracoes();
		Vector<AplicativoDisponivelAtualizacaoBO> appatualizar = atualizarSistemaService
				.BuscaAplicativosDisponiveisAtualizacao();
		Vector<AplicativoDisponivelInstalacaoBO> appnovas = atualizarSistemaService
				.BuscaAplicativosDisponiveisInstalacao();

		// Replaces each model's whole data list instead of merging it, so rows that are no longer
		// offered disappear.
		getViewAtualizarSistema().getTableDispAtualizar().getBbtModel()
				.setDataListTabela(appatualizar);
		getViewAtualizarSistema().getTableDispInstalar().getBbtModel()
				.setDataListTabela(appnovas);
		// updateUI redraws the tables, because swapping the data list does not by itself repaint
		// them.
		getViewAtualizarSistema().getTableDispAtualizar().updateUI();
		getViewAtualizarSistema().getTableDispInstalar().updateUI();
	}
}
