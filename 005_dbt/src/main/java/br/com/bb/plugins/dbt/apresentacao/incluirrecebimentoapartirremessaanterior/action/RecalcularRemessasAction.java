/*
 * Checks the recalculation options on the previous-remittance form and, if they pass, asks the
 * form's view to recalculate. executar tests three rules in order and stops at the first that
 * applies. A fixed zero value asks the user to confirm. More than 180 days or more than 6 months
 * shows a message and blocks the recalculation.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

/**
 * Action para realizar o recálculo.
 *
 */
@SuppressWarnings("serial")
public class RecalcularRemessasAction extends DBTPluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {

		ApartirDaRemessaAnteriorForm formRecalc = (ApartirDaRemessaAnteriorForm) form;
		formRecalc.setPermitirValidacao(true);
		formRecalc.setRecalcular(true);
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ApartirDaRemessaAnteriorForm formRecalc = (ApartirDaRemessaAnteriorForm) form;

		// A value of 0 means go ahead. It becomes 1 when a limit rule fires, or takes the user's
		// answer from the question popup.
		int consulta = 0;

        if(this.validaValorFixo(formRecalc)){

        	String mensagem = "Atenção! Os lançamentos serão gravados com valor zerado e serão gerados na remessa para manutenção das identificações de débito; Confirma?";
			// Only an answer of 0 from the question popup lets the recalculation proceed below.
			consulta = BBJPopupMensagem.exibirMensagemPergunta(mensagem);
        }
        else{

        	if(this.validaDataDia(formRecalc)){

            	consulta = 1;
            	String mensagem = "A quantidade máxima de dias que pode ser adicionada é 180!";
            	BBJPopupMensagem.exibirMensagem(mensagem);
            }
            else{

            	if(this.validaDataMes(formRecalc)){

            		consulta = 1;
                	String mensagem = "A quantidade máxima de meses que pode ser adicionada é 6!";
                	BBJPopupMensagem.exibirMensagem(mensagem);
                }
            }
        }

        // The recalculation runs only when no rule matched, or when the user answered 0 to the
        // zero-value question.
        if(consulta == 0){

        	formRecalc.getView().recalcular(formRecalc);
        }

		return null;
	}

	/**
	 * Método que realiza a validação da regra que se aplica ao valor Fixo.
	 *
	 * @param formRecalc {@link ApartirDaRemessaAnteriorForm}
	 */
	private boolean validaValorFixo(ApartirDaRemessaAnteriorForm formRecalc) {

		boolean resultado = false;

		if(formRecalc.isCalcularValor()){

			// This matches only when the value option is "2" and the fixed value text is exactly
			// "0,00". Text such as "0" or "0,0" does not match.
			if(formRecalc.getFixarValor().equals("2") &&
				formRecalc.getValorFixo().equals("0,00") ){

				resultado = true;
			}
		}

		return resultado;
	}


	/**
	 * Realiza a validação para a opção "Mais" dias.
	 *
	 * @param formRecalc {@link ApartirDaRemessaAnteriorForm}.
	 * @return <code>true</code> se for mais do que 180 dias.
	 */
	private boolean validaDataDia(ApartirDaRemessaAnteriorForm formRecalc) {

		boolean resultado = false;

		if(formRecalc.isCalcularData()){

			// Days rule: date option "1" with unit "1". A null or blank quantity never matches.
			// For example, "181" gives true and "180" gives false. A non-numeric quantity makes
			// new Integer throw NumberFormatException.
			if(formRecalc.getFixarData().equals("1")  &&
				formRecalc.getDiaOuMes().equals("1") &&
				formRecalc.getQuantidadeDiasOuMes() != null &&
				formRecalc.getQuantidadeDiasOuMes().trim().length() > 0 &&
				(new Integer(formRecalc.getQuantidadeDiasOuMes())).intValue() > 180){

				resultado = true;
			}
		}

		return resultado;
	}


	/**
	 * Realiza a validação para a opção "Mais" meses.
	 *
	 * @param formRecalc {@link ApartirDaRemessaAnteriorForm}.
	 * @return <code>true</code> se for mais do que 6 meses.
	 */
	private boolean validaDataMes(ApartirDaRemessaAnteriorForm formRecalc) {

		boolean resultado = false;

		if(formRecalc.isCalcularData()){

			// This is the same test as validaDataDia, but for unit "2" with a limit of 6, so "7"
			// gives true and "6" gives false.
			if(formRecalc.getFixarData().equals("1")  &&
				formRecalc.getDiaOuMes().equals("2") &&
				formRecalc.getQuantidadeDiasOuMes() != null &&
				formRecalc.getQuantidadeDiasOuMes().trim().length() > 0 &&
				(new Integer(formRecalc.getQuantidadeDiasOuMes())).intValue() > 6){

				resultado = true;
			}
		}

		return resultado;
	}
}
