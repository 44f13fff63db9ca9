/*
 * Shows one member of a customer group as a six-column table row: name, debit identification,
 * agency, account, receipt date and amount. The constructor places the given member TO inside a
 * factory-made decorator. getColumn then reads the name from that TO and the other five columns
 * from the decorator's formatted getters.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.MembroGrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

/**
 * IObjectTableModel do Cabecalho do Gerenciar Recebimento
 */
public class IObjectGerenciarRecebimentosIncluirGrupo extends IObjectTableModel {

	private MembroGrupoClienteRecebimentoTODecorator membroGrupoTO;

	/**
	 * Contrutor.
	 * @param membroGrupoClienteRecebimentoTO
	 */
	public IObjectGerenciarRecebimentosIncluirGrupo(MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimentoTO) {
		// Going through the getter rather than the field creates the decorator first, so getColumn
		// can later read the field directly.
		this.getMembroGrupoTO().setMembroGrupoClienteRecebimentoTO(membroGrupoClienteRecebimentoTO);
	}

	@Override
	public Object getColumn(int column) {
		MembroGrupoClienteRecebimentoTO to = membroGrupoTO.getMembroGrupoClienteRecebimentoTO();
		Object retorno = null;
		switch (column) {
		case 0:
			retorno = to.getPessoaTO().getTextoNome();
			break;

		case 1:
			retorno = membroGrupoTO.getIdentificacaoParaDebitoCliente();
			break;

		case 2:
			retorno = membroGrupoTO.getAgencia();
			break;

		case 3:
			retorno = membroGrupoTO.getContaCorrente();
			break;

		case 4:
			retorno = membroGrupoTO.getDataRecebimentoFormatada();
			break;

		case 5:
			retorno = membroGrupoTO.getValorRecebimentoFormatado();
			break;

		// Indexes outside 0 to 5 leave retorno null.
		default:
			break;
		}
		return retorno;
	}

	public PluginTOAbstrato getTO() {
		return this.getMembroGrupoTO();
	}

	/**
	 * @return the membroGrupoTO
	 */
	public MembroGrupoClienteRecebimentoTODecorator getMembroGrupoTO() {
		// Factory creation happens here during the constructor's first call, so later calls return
		// the same decorator.
		if(membroGrupoTO == null){
			membroGrupoTO = TOFactory.getInstancia().novoMembroGrupoClienteRecebimentoTODecorator();
		}
		return membroGrupoTO;
	}

}
