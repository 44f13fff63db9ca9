/*
 * Presents one RetornoTODecorator as a six-column row: file name, agreement number, return
 * identifier, process number, processing date and return type. Most columns read the decorator
 * directly. The process number and the date pass through helpers that substitute a placeholder or
 * a converted string. The decorator is stored as given, so it must be set before getColumn is
 * called.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.infra.util.UtilLog;

public class IObjRecuperarRetornos extends IObjectTableModel {

	private RetornoTODecorator retornoTODecorator;

	public IObjRecuperarRetornos(RetornoTODecorator argumento) {

		setRetornoTODecorator(argumento);;
	}

	public Object getColumn(int column) {
		
		switch (column) {

			case 0 :

				return getRetornoTODecorator().getNomeArquivo();

			case 1 :

				return getRetornoTODecorator().getNumeroConvenio();

			case 2 :

				return getRetornoTODecorator().getNumeroIdentificadorRetorno();

			case 3 :

				return getNumeroProcesso();

			case 4 :

				return getDataProcessamentoRetorno();

			case 5 :

				return getRetornoTODecorator().getTipoRetorno();
		}

		return null;
	}

	private String getNumeroProcesso() {

		String processo = getRetornoTODecorator().getNumeroProcesso();
		// A blank process number is replaced by "-" inside the decorator itself, so the
		// placeholder persists in that TO for every other reader.
		if (UtilString.isVazio(processo)) {

			getRetornoTODecorator().setNumeroProcesso("-");
		}

		return getRetornoTODecorator().getNumeroProcesso();
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getRetornoTODecorator();
	}

	public String getDataProcessamentoRetorno() {

		ConversorDeUtilDateParaStringNoPadrao padrao = new ConversorDeUtilDateParaStringNoPadrao();
		String converter = "";
		// When the converter throws a ConversorException it is logged at debug level only, and the
		// cell shows the empty string set above.
		try {
			converter = (String) padrao.converter(getRetornoTODecorator()
					.getDataProcessamentoRetorno());
		} catch (ConversorException e) {
			UtilLog.getLog().debug(e);
		}
		return converter;
	}

	public RetornoTODecorator getRetornoTODecorator() {

		return retornoTODecorator;
	}

	public void setRetornoTODecorator(RetornoTODecorator retornoTODecorator) {

		this.retornoTODecorator = retornoTODecorator;
	}

}
