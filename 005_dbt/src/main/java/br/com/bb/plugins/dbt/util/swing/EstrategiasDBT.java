/*
 * Gives the shared controller a map from the names of this module's three combo box classes to the
 * Swing strategy used for each. The map is built on the first call and the same map is returned
 * after that.
 */
package br.com.bb.plugins.dbt.util.swing;

import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoCliente;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacao;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoIdentificadorDebito;
import br.com.bb.plugins.gac.util.controller.view.MapaEstrategias;
import br.com.jalvedor.estrategiaswing.estrategias.JComboBoxFormularioEstrategiaSwing;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.HashMap;
import java.util.Map;


public class EstrategiasDBT implements MapaEstrategias {
	
	private Map mapa = null;
	
	public Map getMapaDeEstrategias() {
		if (mapa == null){
			mapa = new HashMap();
			// Each key gets its own new JComboBoxFormularioEstrategiaSwing; no instance is shared
			// between the three classes.
			mapa.put(UtilObjeto.getNome(BBJComboBoxGrupoCliente.class),
	                novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxSituacaoIdentificadorDebito.class),
	                novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxSituacao.class),
	                novoJComboBoxFormularioEstrategiaSwing());
    	}
        return mapa;
	}
	
	private Object novoJComboBoxFormularioEstrategiaSwing() {
        return new JComboBoxFormularioEstrategiaSwing();
    }
}
