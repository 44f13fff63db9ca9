package br.com.bb.plugins.gac.apresentacao.exportarcadastro.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.form.ExportarCadastroForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ExportarCadastroFacade;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

import java.util.Collection;
import java.util.List;

/**
 * Prepares the export screen by filling the form with layout types and the layouts available for
 * the form's current export data.
 */
public class CarregarExportarCadastroAction extends PluginActionAbstrato {

	/**
	 * Carrega os tipos de leiaute de exportação e os leiautes disponíveis no
	 * formulário de exportação de cadastro.
	 * 
	 * @param actionForm
	 *            O formulário de exportação de cadastro.
	 * @return O forward da tela de exportação.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public String executar(PluginFormAbstrato actionForm) throws BBException {
		ExportarCadastroForm form = (ExportarCadastroForm) actionForm;

		// The raw collection is stored as is; the form expects TipoLeiauteTO elements, which the
		// compiler does not check here.
		Collection colecaoTipoLeiaute = getExportarCadastroFacade().consultarTipoLeiauteExportacaoGAC();

		// The layout query receives the form's decorator, so any filter already set on it affects
		// which layouts are listed.
		List<LeiauteTO> colecaoLeiaute = (List<LeiauteTO>) getExportarCadastroFacade()
				.consultarLeiaute(form.getExportarDadosExternoTODecorator());

		form.setColecaoTipoLeiauteTO(colecaoTipoLeiaute);
		form.setColecaoLeiauteTO(colecaoLeiaute);
		// The progress bar starts hidden each time the screen is loaded.
		form.setExibeBarraProgresso(false);
		// Forward name of the export screen.
		return "GACEXPORTDADOS";
	}

	/**
	 * Método para obter um objeto ExportarCadastroFacade
	 * 
	 * @return um objeto ExportarCadastroFacade
	 */
	public ExportarCadastroFacade getExportarCadastroFacade() {
		return getFacadeFactory().novoExportarCadastroFacade();
	}

}
