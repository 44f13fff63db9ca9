package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.util.Map;

/**
 * <p>Título: IObjectMigrarDadosDebito.java</p>
 * <p>Descrição: Classe representa o objeto a ser chamdo pela MigrarDadosDebitoJTable</p>
 *
 */
public class IObjectMigrarDadosDebito extends IObjectTableModel {

	/**
	 * Cached on first use, so a later name change in the pessoa is not shown.
	 */
	private Map<Integer, String> mapaDasColunas;
	private PessoaTODecorator pessoaTODecorator;

	/**
	 * Construtor da classe.
	 *
	 * @param to
	 *            A pessoa exibida na linha.
	 */
	public IObjectMigrarDadosDebito(PessoaTODecorator to) {
		this.setPessoaTODecorator(to);
	}

	/**
	 * Pega o valor de cada uma das colunas.
	 *
	 * @param coluna
	 *            O Número da coluna a ser obtido o valor.
	 * @return O valor da coluna.
	 */

	@Override
	public Object getColumn(int coluna) {
		// Only column 0 holds a value; every other index yields null.
		return getMapaDasColunas().get(coluna);
	}

	/**
	 * Cria um mapa com os valores das colunas.
	 *
	 * @return Um mapa com os valores das colunas.
	 */
	private Map<Integer, String> getMapaDasColunas() {
		// Requires a non-null pessoaTODecorator on first call.
		if (this.mapaDasColunas == null) {
			this.mapaDasColunas = ColecaoFactory.getInstance().novoHashMap();
			this.mapaDasColunas.put(0, this.getPessoaTODecorator().getTextoNome());
		}
		return mapaDasColunas;
	}

	/**
	 * @return the pessoaTODecorator
	 */
	public PluginTOAbstrato getTO() {
		return this.getPessoaTODecorator();
	}

	/**
	 * @return the pessoaTODecorator
	 */
	public PessoaTODecorator getPessoaTODecorator() {
		return pessoaTODecorator;
	}

	/**
	 * @param decorator
	 *            the pessoaTODecorator to set
	 */
	public void setPessoaTODecorator(PessoaTODecorator decorator) {
		this.pessoaTODecorator = decorator;
	}
}
