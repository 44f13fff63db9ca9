/*
 * Creates receipts in bulk. incluirRecebimentoGrupo builds one new receipt per group member, all
 * with the same agreement, date and amount, and takes the settlement bank, branch and account from
 * the member identifier's current account. incluirApartirRemessaAnterior reuses existing receipt
 * TOs: it detaches each one, points settlement at its identifier's account, clears the debit and
 * remittance fields and inserts it again as a new record. alterar saves each TO in turn. Every
 * receipt inserted here starts with status 'G'.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoRecebimentoDAO;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class RecebimentoDeDebitoModel extends PluginModelAbstrato {
	
	private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	private SituacaoRecebimentoDAO situacaoRecebimentoDAO;
		
	
	
	public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
		return grupoClienteRecebimentoDAO;
	}

	public void setGrupoClienteRecebimentoDAO(
			GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
		this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
	}

	public SituacaoRecebimentoDAO getSituacaoRecebimentoDAO() {
		return situacaoRecebimentoDAO;
	}

	public void setSituacaoRecebimentoDAO(
			SituacaoRecebimentoDAO situacaoRecebimentoDAO) {
		this.situacaoRecebimentoDAO = situacaoRecebimentoDAO;
	}
	
	
	
	/**
	 * The amount is not split: three members and a value of 100.00 give three receipts of 100.00
	 * each.
	 */
	public void incluirRecebimentoGrupo(ConvenioDebitoTO convenioDebito,
								Set<MembroGrupoClienteRecebimentoTO> listaMembros,
								Date dataRecebimento, BigDecimal valorRecebimento) {
		
		RecebimentoDebitoTO recebimentoTO = null;
		IdentificadorClienteDebitoTO identificador = null;
		SituacaoRecebimentoTO situacao = null;
		ContaCorrenteClienteTOId contaId = null;

		for (MembroGrupoClienteRecebimentoTO membro : listaMembros) {
			// A fresh TO on each pass, so every insert gets its own object.
			recebimentoTO = TOFactory.getInstancia().novoRecebimentoDebitoTO();
			
			identificador = membro.getIdentificadorClienteDebitoTO();
			// Each member must have an identifier with a current account; a missing one stops the
			// loop with an exception, after the inserts already made in earlier passes.
			contaId = identificador.getContaCorrenteClienteTO().getId();
			recebimentoTO.setIdentificadorClienteDebitoTO(identificador);
			
			recebimentoTO.setCodigoBancoLiquidacao(contaId.getCodigoInstituicaoFinanceira());
			recebimentoTO.setCodigoAgenciaLiquidacao(contaId.getCodigoAgencia());
			// The account code is stored through intValue, so the receipt keeps it as an int.
			recebimentoTO.setCodigoContaCorrenteLiquidacao(contaId.getCodigoContaCorrente().intValue());
			recebimentoTO.setConvenioDebitoTO(convenioDebito);
			recebimentoTO.setDataRecebimento(dataRecebimento);
			recebimentoTO.setValorRecebimento(valorRecebimento);
			
			// A separate status TO per receipt, so no status object is shared between inserted
			// rows.
			situacao = TOFactory.getInstancia().novoSituacaoRecebimentoTO();
			situacao.setCodigoSituacaoRecebimento('G');
			recebimentoTO.setSituacaoRecebimentoTO(situacao);
			
			getRecebimentoDebitoDAO().incluir(recebimentoTO);			
		}
		
	}
	
	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	public void alterar(Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {

        for (RecebimentoDebitoTO recebimentoDebitoTO : recebimentoDebitoTOs) {
            // Each TO is saved as given, with no status or settlement changes.
            getRecebimentoDebitoDAO().alterar(recebimentoDebitoTO);
        }

    }

	/**
	 * Inclui novos recebimentos a partir de uma remessa anterior: a liquidação passa a ser
	 * a conta do identificador, os dados de débito e remessa são limpos e a situação passa a ser 'G'.
	 * @param recebimentoDebitoTOs
	 */
	public void incluirApartirRemessaAnterior(Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {
		
		ContaCorrenteClienteTOId contaId = null; 
		
		// The TOs passed in are taken out of the session that loaded them, changed in place and then
		// inserted. The caller's objects come back already holding the new state.
		for (RecebimentoDebitoTO recebimentoDebitoTO : recebimentoDebitoTOs) {
			getRecebimentoDebitoDAO().desanexar(recebimentoDebitoTO);
			// Settlement is taken from the identifier's current account, not from the settlement
			// fields the old receipt held.
			contaId = recebimentoDebitoTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId();
			
			recebimentoDebitoTO.setCodigoBancoLiquidacao(contaId.getCodigoInstituicaoFinanceira());
			recebimentoDebitoTO.setCodigoAgenciaLiquidacao(contaId.getCodigoAgencia());
			recebimentoDebitoTO.setCodigoContaCorrenteLiquidacao(contaId.getCodigoContaCorrente().intValue());
			// Debit date and amount, receipt number, remittance, record identifier text and
			// occurrence type are all cleared, so the new row carries none of the earlier
			// remittance's results.
			recebimentoDebitoTO.setDataDebito(null);
			recebimentoDebitoTO.setValorDebito(null);
			recebimentoDebitoTO.setNumeroRecebimento(null);
			recebimentoDebitoTO.setRemessaTO(null);
			recebimentoDebitoTO.setTextoIdentificadorRegistro(null);
			recebimentoDebitoTO.setTipoOcorrenciaRecebimentoDebitoTO(null);		
			
			// Gets the status TO from the model's own factory instead of TOFactory.getInstancia();
			// either way only the code 'G' is set.
			SituacaoRecebimentoTO situacaoTO = this.getFabricaDeTO().novoSituacaoRecebimentoTO();
			situacaoTO.setCodigoSituacaoRecebimento('G');
			recebimentoDebitoTO.setSituacaoRecebimentoTO(situacaoTO);	
			
			// Inserted, not updated, so the earlier receipt's row stays as it was and a new one is
			// added for each TO.
			getRecebimentoDebitoDAO().incluir(recebimentoDebitoTO);
		}

	}	
	

}
