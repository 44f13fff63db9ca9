/*
 * Shows one RemessaTODecorator as a four-column row: service, agreement number, number of entries
 * and a formatted money value. The decorator is created through TOFactory on first access if the
 * one given is null. Every getter and setter goes through getRemessaTODecorator, so they all read
 * and write the same object.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.math.BigDecimal;

public class GerarRemessaBO extends IObjectTableModel {

	private RemessaTODecorator remessaTODecorator;

	public RemessaTODecorator getRemessaTODecorator() {

		if (remessaTODecorator == null) {

			remessaTODecorator = TOFactory.getInstancia()
					.novoRemessaTODecorator();
		}
		return remessaTODecorator;
	}

	public void setRemessaTODecorator(RemessaTODecorator remessaTODecorator) {

		this.remessaTODecorator = remessaTODecorator;
	}

	public GerarRemessaBO(RemessaTODecorator argumento) {

		// The field is assigned directly, and a null argument is tolerated because
		// getRemessaTODecorator fills it on first use.
		remessaTODecorator = argumento;
	}

	public Object getColumn(int column) {

		switch (column) {

			case 0 :

				return getServico();

			case 1 :

				return getNumeroConvenio();

			case 2 :

				return getNumeroLancamentos();

			case 3 :

				// Only the displayed cell is formatted by UtilFormatadorDeReal; getValor still
				// returns the raw BigDecimal.
				return UtilFormatadorDeReal.formatar(getValor());
		}

		return null;
	}

	public Integer getNumeroConvenio() {

		return getRemessaTODecorator().getNumeroConvenio().intValue();
	}

	public void setNumeroConvenio(double numeroConvenio) {

		// The double overload truncates toward zero before storing, so 12.9 is stored as 12 and
		// -3.7 as -3.
		getRemessaTODecorator().setNumeroConvenio((int) numeroConvenio);
	}

	public BigDecimal getValor() {

		return getRemessaTODecorator().getValor();
	}

	public void setValor(BigDecimal valor) {

		getRemessaTODecorator().setValor(valor);
	}

	public void setNumeroConvenio(int numeroConvenio) {

		getRemessaTODecorator().setNumeroConvenio(numeroConvenio);
	}

	public int getNumeroLancamentos() {

		return getRemessaTODecorator().getNumeroLancamentos();
	}

	public void setNumeroLancamentos(int numeroLancamentos) {

		getRemessaTODecorator().setNumeroLancamentos(numeroLancamentos);
	}

	public String getServico() {

		return getRemessaTODecorator().getServico();
	}

	public void setServico(String servico) {

		getRemessaTODecorator().setServico(servico);
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getRemessaTODecorator();
	}

}
