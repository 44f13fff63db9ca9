/*
 * Turns one CamposLeiauteTO into a three-column row of field description, start position and field
 * length. The TO is stored as given, with no lazy creation, and getTO returns that same object, so
 * edits made through it show up in the row.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosFormatoArquivo extends IObjectTableModel {

	private CamposLeiauteTO camposLeiauteTO;

	public DadosFormatoArquivo(CamposLeiauteTO argumento) {

		setCamposLeiauteTO(argumento);
	}

	public Object getColumn(int column) {

		switch (column) {

			case 0 :
				return getCamposLeiauteTO().getTextoDescricaoCampo();

			case 1 :
				return getCamposLeiauteTO().getNumeroPosicaoInicio();

			case 2 :
				return getCamposLeiauteTO().getNumeroTamanhoCampo();

		}

		return null;
	}

	public CamposLeiauteTO getCamposLeiauteTO() {

		return camposLeiauteTO;
	}

	public void setCamposLeiauteTO(CamposLeiauteTO camposLeiauteTO) {

		this.camposLeiauteTO = camposLeiauteTO;
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getCamposLeiauteTO();
	}

}
