/*
 * Presents one LogradouroTO as a three-column row: street, city, and state shown as acronym plus
 * description. The address is created through TOFactory on first access if null. The state is read
 * through the address on each call and never created here, so a missing state shows as an empty
 * cell.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosCadastroEndereco extends IObjectTableModel {

	LogradouroTO logradouroTO;

	public LogradouroTO getLogradouroTO() {

		if (logradouroTO == null) {

			logradouroTO = TOFactory.getInstancia().novoLogradouroTO();
		}
		return logradouroTO;
	}

	public void setLogradouroTO(LogradouroTO logradouroTO) {

		this.logradouroTO = logradouroTO;
	}

	public DadosCadastroEndereco(LogradouroTO argumento) {

		setLogradouroTO(argumento);
	}

	public Object getColumn(int column) {

		switch (column) {

			case 0 :

				return getEndereco();

			case 1 :

				return getCidade();

			case 2 :

				return getUF();

		}

		return null;
	}

	public String getCidade() {

		return getLogradouroTO().getTextoCidade();
	}

	public void setCidade(String tipoTitulo) {

		getLogradouroTO().setTextoCidade(tipoTitulo);
	}

	public String getEndereco() {

		return getLogradouroTO().getTextoLogradouro();
	}

	public void setEndereco(String endereco) {

		getLogradouroTO().setTextoLogradouro(endereco);
	}

	public String getUF() {

		// Example: acronym "AB" and description "Alfa" give "AB - Alfa", while a null state gives
		// "".
		return getUnidadeFererativaBrasilTO() == null
				? ""
				: getUnidadeFererativaBrasilTO().getTextoSiglaUf() + " - "
						+ getUnidadeFererativaBrasilTO().getTextoDescricao();
	}

	private UnidadeFederativaBrasilTO getUnidadeFererativaBrasilTO() {

		return getLogradouroTO().getUnidadeFederativaBrasilTO();
	}

	/**
	 * Writes only the state's acronym field, and unlike getUF it has no null check, so the address
	 * must already hold a state.
	 */
	public void setUF(String textoDescricao) {

		getUnidadeFererativaBrasilTO().setTextoSiglaUf(textoDescricao);
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getLogradouroTO();
	}

}
