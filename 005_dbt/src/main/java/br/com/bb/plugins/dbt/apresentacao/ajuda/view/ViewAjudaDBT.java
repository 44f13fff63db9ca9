package br.com.bb.plugins.dbt.apresentacao.ajuda.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.ajuda.action.AbrirAjudarAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.util.Map;

/**
 * Apresenta a ajuda do DBT
 */
public class ViewAjudaDBT extends DBTBasicInternalFrame {
	
	/**
	 * Construtor padrão.
	 *
	 */
	public ViewAjudaDBT(){
		// The value 2 is passed unchanged to BasicInternalFrame. Its meaning is defined there.
		setTipoView(2);
	}        

	/**
	 * <p>
	 * Abre a ajuda no navegador e fecha a view.
	 * </p>
	 * 
	 * @param environment
	 *            the environment
	 */
	@Override
	public void doShow(Map environment) {
		super.doShow(environment);
		
		try {
			AbrirAjudarAction action = getDBTActionFactory().novoAbrirAjudarAction();
			// The help action ignores its form, so null is passed.
			action.executar(null);
			
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagemErro("Erro ao abrir a Ajuda");
		}
		// The frame is closed whether or not the browser opened. This view exists only to trigger
		// the help and never stays visible.
		doClose(environment);	
	}      

}
