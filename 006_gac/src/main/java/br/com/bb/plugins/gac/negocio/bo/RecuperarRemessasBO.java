/*
 * Turns one remittance decorator into a table row by mapping column indexes 0 to 5 onto its data,
 * and any other index gives null. Every column is read on demand from the single stored decorator,
 * so a call to setRemessaTODecorator changes what later lookups return, and getTO hands back that
 * same decorator. Most values come back as fetched. The exceptions are the remittance number,
 * which is turned into text, and the date, which goes through a converter that falls back to an
 * empty string.
 */
package br.com.bb.plugins.gac.negocio.bo;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.infra.util.UtilLog;

public class RecuperarRemessasBO extends IObjectTableModel {

	/**
	 * Every getter reads through this field without a null check, so it must be set before any
	 * column is asked for, or the first chained call throws NullPointerException.
	 */
	private RemessaTODecorator remessaTODecorator;

	public RecuperarRemessasBO(final RemessaTODecorator remessaTODecorator) {
		super();

		this.setRemessaTODecorator(remessaTODecorator);
	}

	/**
	 * @see br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel#getColumn(int)
	 */
	@Override
	public Object getColumn(final int column) {
		final Object objeto;

		// Column order is 0 service description, 1 remittance number, 2 converted date, 3
		// agreement number taken from the agreement's id, 4 remittance value and 5 file name.
		switch (column) {
		case 0:
			objeto = this.getRemessaTODecorator().getServicoTO().getTextoDescricao();
			break;

		case 1:
			objeto = this.getNumeroRemessa();
			break;

		case 2:
			objeto = this.getDataRemessa();
			break;

		case 3:
			objeto = this.getConvenioTO().getId().getNumeroConvenio();
			break;

		case 4:
			// The value object is returned as the decorator gives it, with no currency formatting
			// applied here.
			objeto = this.getRemessaTODecorator().getValorRemessa();
			break;

		case 5:
			objeto = this.getTextoNomeArquivo();
			break;

		default:
			objeto = null;
		}

		return objeto;
	}

	/**
	 * @see br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel#getTO()
	 */
	@Override
	public PluginTOAbstrato getTO() {
		return this.getRemessaTODecorator();
	}

	public RemessaTODecorator getRemessaTODecorator() {
		return this.remessaTODecorator;
	}

	public String getNumeroRemessa() {
		// Calling toString means a null remittance number throws instead of showing a blank cell.
		return this.getRemessaTODecorator().getNumeroRemessa().toString();
	}

	public ConvenioTO getConvenioTO() {
		return this.getRemessaTODecorator().getConvenioTO();
	}

	public String getDataRemessa() {
		final ConversorDeUtilDateParaStringNoPadrao conversor = new ConversorDeUtilDateParaStringNoPadrao();
		// The empty string is the fallback, so a ConversorException leaves the cell blank and the
		// exception is only logged at debug level.
		String dataRemessa = "";

		try {
			dataRemessa = (String) conversor.converter(this.getRemessaTODecorator().getDataRemessa());
		} catch (ConversorException e) {
			UtilLog.getLog().debug(e);
		}

		return dataRemessa;
	}

	public String getTextoNomeArquivo() {
		return this.getRemessaTODecorator().getTextoNomeArquivo();
	}

	/**
	 * @return the tipoRegistro
	 */
	public String getTipoRegistro() {
		return this.getRemessaTODecorator().getTipoRegistro();
	}

	/**
	 * @param remessaTODecorator
	 *            the remessaTODecorator to set
	 */
	public void setRemessaTODecorator(final RemessaTODecorator remessaTODecorator) {
		this.remessaTODecorator = remessaTODecorator;
	}
}
