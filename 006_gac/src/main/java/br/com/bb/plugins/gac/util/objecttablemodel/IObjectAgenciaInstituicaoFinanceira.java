/*
 * Presents an agency of a financial institution as a three-column row: padded bank code with name,
 * agency with check digit, and agency description. The three texts are computed once, on the first
 * getColumn, and kept in mapaValores. Later edits to the TO, or a new TO set through the setter,
 * do not change what the row shows. Any column other than 0 to 2 yields null.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.util.HashMap;
import java.util.Map;

public class IObjectAgenciaInstituicaoFinanceira extends IObjectTableModel{
	
	private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;
	private Map<Integer, String> mapaValores;
	
	public IObjectAgenciaInstituicaoFinanceira(AgenciaInstituicaoFinanceiraTO to){
		
		setAgenciaInstituicaoFinanceiraTO(to);
		
	}

	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {

		return agenciaInstituicaoFinanceiraTO;
	}

	public void setAgenciaInstituicaoFinanceiraTO(
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {

		this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
	}

	public Object getColumn(int column) {

		return getMapaValores().get(column);
	}

	public AgenciaInstituicaoFinanceiraTOId getId() {
		
		return getAgenciaInstituicaoFinanceiraTO().getId();
	}

	public String getTextoNomeAgenciaInstituicaoFinanceira() {
		
		return getAgenciaInstituicaoFinanceiraTO().getTextoDescricao();
	}
	
	public void setId(AgenciaInstituicaoFinanceiraTOId id) {
		
		getAgenciaInstituicaoFinanceiraTO().setId(id);
	}

	public void setTextoNomeAgenciaInstituicaoFinanceira(String textoDescricao) {
		
		getAgenciaInstituicaoFinanceiraTO().setTextoDescricao(textoDescricao);
	}
	protected Map<Integer, String> getMapaValores() {

		if (mapaValores == null) {

			String AgenciaDV;
			mapaValores = new HashMap<Integer, String>();

			// The bank code is padded to three digits before the name is appended; e.g. code 7
			// with name "X" gives "007 - X".
			String BancoDV = completarComZero(getAgenciaInstituicaoFinanceiraTO().getId()
					.getCodigoInstituicaoFinanceira()+"") + " - " +
					getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO().getTextoNomeInstituicaoFinanceira();
			mapaValores.put(0, BancoDV);
			
			AgenciaDV = obtenhaAgenciaDV();
			mapaValores.put(1, AgenciaDV);
			
			mapaValores.put(2, getAgenciaInstituicaoFinanceiraTO().getTextoDescricao());			
			
		}

		return mapaValores;
	}

	private String obtenhaAgenciaDV() {

		String AgenciaDV;
		
		// For institution code 1 the check digit is appended as is; every other institution drops
		// it when it is absent.
		if (new Integer(1).equals(getAgenciaInstituicaoFinanceiraTO().getId().getCodigoInstituicaoFinanceira())) {

			AgenciaDV = getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia()+ "" + "-"+
					getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia() ;
		}
		else {

			String dv = "-"+
			getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia();
			
			// Concatenating a null digit gives "-null", so finding "null" means there is no digit
			// and the agency is shown bare, e.g. "1234" rather than "1234-null".
			if (dv.contains("null")) {
				
				dv = "";
			}
			
			AgenciaDV = getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia()+ "" +dv;
		}
		return AgenciaDV;
	}

	private String completarComZero(String valueOf) {

		String resultado = valueOf;
		// Zeros are added in front until the length reaches 3, and inputs of length 3 or more are
		// returned unchanged; e.g. "12" becomes "012".
		for (int i = valueOf.length(); i < 3 ; i++) {
			
			resultado = "0"+resultado;
		}
		return resultado;
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getAgenciaInstituicaoFinanceiraTO();
	}
}
