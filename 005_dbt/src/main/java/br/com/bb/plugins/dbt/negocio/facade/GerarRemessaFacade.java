/*
 * Exposes remittance operations by forwarding each call to one of two injected models:
 * GerarRemessaModel queries receipts and processes, summarizes and generates remittances, while
 * RecuperarRemessaModel lists and recovers existing ones. Both models arrive through setters, so
 * they must be set before any business method runs. gerarRemessa is the only method with logic of
 * its own: after the model generates the remittance, it builds a JasperReports print from data on
 * the same decorator and hands a viewer back through that decorator.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.GerarRemessaModel;
import br.com.bb.plugins.dbt.negocio.model.RecuperarRemessaModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLancamentosRemessaFacade;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class GerarRemessaFacade extends PluginFacadeAbstrato implements ManterLancamentosRemessaFacade, GerarRemessaFacadeAbstrato {

	/**
	 * Read through its getter by every business method except consultarRemessaRecuperar and
	 * recuperarRemessas; null until setGerarRemessaModel is called.
	 */
	private GerarRemessaModel gerarRemessaModel;
	/**
	 * Used only by consultarRemessaRecuperar and recuperarRemessas.
	 */
	private RecuperarRemessaModel recuperarRemessaModel;

	public GerarRemessaModel getGerarRemessaModel() {
		return gerarRemessaModel;
	}

	public void setGerarRemessaModel(GerarRemessaModel gerarRemessaModel) {
		this.gerarRemessaModel = gerarRemessaModel;
	}

	public RecuperarRemessaModel getRecuperarRemessaModel() {
		return recuperarRemessaModel;
	}

	public void setRecuperarRemessaModel(RecuperarRemessaModel recuperarRemessaModel) {
		this.recuperarRemessaModel = recuperarRemessaModel;
	}

	public List<RecebimentoDebitoTO> consultarPelaConvenioESituacaoRecebimentoG(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		return getGerarRemessaModel().consultarPelaConvenioESituacaoRecebimentoG(identificadorClienteDebitoTODecorator);
	}

	public List<RelatorioGerarRemessaDecorator> processarGerarRemessa(RemessaTODecorator remessaTODecorator) throws BBException {
		return getGerarRemessaModel().processarGerarRemessa(remessaTODecorator);
	}

	public int calcularResumoRemessa(RemessaTODecorator remessaTODecorator) throws BBException {
		return getGerarRemessaModel().calcularResumoRemessa(remessaTODecorator);
	}

	public List<RemessaTODecorator> consultarLancamentosConsolidados() {
		return getGerarRemessaModel().consultarLancamentosConsolidados();
	}

	/**
	 * The model call comes first and the report is built afterwards from the decorator's
	 * remittance and report list; if generation throws BBException, no report or viewer is
	 * produced.
	 */
	public void gerarRemessa(GerarRemessaNegocioDecorator decorator) throws BBException {
		getGerarRemessaModel().gerarRemessa(decorator);

		try {
			RemessaTODecorator remessa = decorator.getRemessaTODecorator();

			// The report reads these entries by parameter name, so each key must match a parameter
			// of the compiled report; the sub-report goes in as an open stream.
			Map<String, Object> mapaParametros = new HashMap<String, Object>();

			mapaParametros.put("input_sub_gerar_remessa", UtilArquivo.getInputStream("/relatorios/sub_gerar_remessa.jasper"));
			mapaParametros.put("nomeDoConvente", remessa.getConvenioTO().getConvenenteTO().getPessoaTO().getTextoNome());
			// Numbers are turned into text before they go into the map, so the report receives
			// strings rather than numeric values.
			mapaParametros.put("numeroConvenio", UtilConversorDeInteger.converterParaString(remessa.getConvenioTO().getId().getNumeroConvenio()));
			mapaParametros.put("totalRegistros", UtilConversorDeInteger.converterParaString(remessa.getNumeroLancamentos()));
			mapaParametros.put("valorTotalRecebimentos", UtilFormatadorDeReal.formatar(remessa.getSomaValoresDeRemessa()));
			mapaParametros.put("numeroRemessa", UtilFormatadorDeString.formatar(remessa.getNumeroRemessa()));
			mapaParametros.put("nomeArquivo", remessa.getRemessaTO().getTextoNomeArquivo());
			// Fixed contact text printed on the report.
			mapaParametros.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");

			// Fills the main compiled report with the parameter map and the decorator's report
			// list.
			JasperPrint impressao = UtilRelatorioJasper.imprimirRelatorio("/relatorios/relatorio_gerar_remessa.jasper", mapaParametros, decorator.getListaRelatorio());

			// The false argument keeps the application running when the viewer window is closed.
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());

			// The viewer is not shown here; it is handed back on the decorator for the caller to
			// display.
			decorator.setJasperViewer(jrviewer);

		} catch (JRException e) {
			// Only JRException is wrapped here; BBException from the model passes through
			// unchanged, and runtime exceptions are not caught.
			throw UtilBBException.getErroDeSistema(e);
		}
	}

	public List<RemessaTODecorator> consultarRemessaRecuperar(ConvenenteTO convenenteTO) throws BBException {
		return getRecuperarRemessaModel().listar(convenenteTO);
	}

	public void consultarRecebimentosDaRemessa(GerarRemessaNegocioDecorator decorator) throws BBException {
		getGerarRemessaModel().consultarRecebimentosDaRemessa(decorator);
	}

	public void recuperarRemessas(RemessaTODecorator remessa) throws BBException {
		getRecuperarRemessaModel().recuperarRemessas(remessa);
	}
}
