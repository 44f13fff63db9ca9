/*
 * Turns one recebimento into a six-column table row: customer name, debit identifier, agency,
 * account with check digit, receipt date and amount. Every getColumn call rebuilds the whole
 * column map from the current recebimento. The values are therefore always current, but all six
 * are computed for each single cell read.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.util.Map;

/**
 * Classe responsável por agregar objetos a serem exibidos na Janela de seleção de validação, liberação de recebimentos em lote apartir de em uma remessa anterior.
 */
public class IObjIncluirRecebimentosApartirRemessaAnterior extends IObjectTableModel{

	/**
	 * Never created lazily; getColumn requires a non-null recebimento whose identifier, person,
	 * agency and account objects are all set.
	 */
	private RecebimentoDebitoTO recebimentoDebitoTO;
	private Map<Integer, String> mapaDasColunas;

    @Override
	public Object getColumn(int column) {
        return getMapaDasColunas().get(column);
    }

    private Map<Integer, String> getMapaDasColunas() {
	    // There is no null check: each call replaces the field with a new map, so edits to the
	    // recebimento show up on the next read.
	    mapaDasColunas = ColecaoFactory.getInstance().novoHashMap();
	    mapaDasColunas.put(0, getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome());
	    // Concatenating with an empty string turns the identifier into text whatever its type.
	    mapaDasColunas.put(1, "" + getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito());
	    mapaDasColunas.put(2, getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().toString());
	    // Joins the account code and check digit with a hyphen; for example, code 12345 and digit
	    // 6 give 12345-6.
	    mapaDasColunas.put(3, getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente() + "-" + getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente());
	    mapaDasColunas.put(4, UtilFormatadorDeData.formatar_ddMMyyyy(getRecebimentoDebitoTO().getDataRecebimento()));
	    // The R$ prefix is added here; the formatter receives 2 as its second argument.
	    mapaDasColunas.put(5, "R$ " + UtilFormatadorDeReal.formatar(getRecebimentoDebitoTO().getValorRecebimento(), 2));

	    return mapaDasColunas;
    }

    /**
     * Contrutor.
     */
    public IObjIncluirRecebimentosApartirRemessaAnterior(RecebimentoDebitoTO debitoTO) {
    	this.setRecebimentoDebitoTO(debitoTO);
    }

	/**
	 * @return the recebimentoDebitoTO
	 */
	public PluginTOAbstrato getTO() {
		return getRecebimentoDebitoTO();
	}


	/**
	 * @return the recebimentoDebitoTO
	 */
	public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		return recebimentoDebitoTO;
	}

	/**
	 * @param recebimentoDebitoTO the recebimentoDebitoTO to set
	 */
	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

}
