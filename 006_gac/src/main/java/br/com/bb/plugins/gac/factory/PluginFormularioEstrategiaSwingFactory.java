/*
 * Supplies the superclass factory with its table of strategies, which maps each component class
 * name to the strategy object that handles that component. The table starts from the superclass's
 * own map. It then adds entries for this application's combo boxes, text fields, tables, check
 * boxes, radio buttons, dates and permission items. Last, it merges the strategy maps contributed
 * by the registered plugins. The table is built on the first call to novoMapaDeEstrategias and
 * cached in mapa on the single shared instance, so later calls return the same map object.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.swing.BBJComboBoxImplFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJDateFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJItemPermissaoFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJRadioButtonFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJRadioButtonLabelFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJTablePaginaSelecionadoFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJTableScrollPaneSelecionadoFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.BBJTableSelecionadoFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.JComboAutoSugestaoFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.JComboBoxEditavelFormularioEstrategiaSwing;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboAutoSugestao;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJDate;
import br.com.bb.plugins.gac.util.swing.componente.BBJDecimalTextField;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskTextField;
import br.com.bb.plugins.gac.util.swing.componente.BBJNumericMasked;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordField;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.swing.componente.BBJText;
import br.com.bb.cdbb.util.swing.componente.BBJTextArea;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxConvenente;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxConvenio;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxEditavel;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxGrupoUsuario;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxListaInstituicaoFinanceira;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxListaTipoEndereco;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxNacionalidade;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoContato;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoDocumento;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoLeiaute;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxUF;
import br.com.bb.plugins.gac.util.view.BBJItemPermissao;
import br.com.jalvedor.estrategiaswing.FormularioEstrategiaSwingFactory;
import br.com.jalvedor.estrategiaswing.IFormularioEstrategiaSwingFactory;
import br.com.jalvedor.estrategiaswing.estrategias.JCheckBoxFormularioEstrategiaSwing;
import br.com.jalvedor.estrategiaswing.estrategias.JComboBoxFormularioEstrategiaSwing;
import br.com.jalvedor.estrategiaswing.estrategias.JTextAreaFormularioEstrategiaSwing;
import br.com.jalvedor.estrategiaswing.estrategias.JTextFieldFormularioEstrategiaSwing;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

import javax.swing.JCheckBox;

/**
 * Overrides only novoMapaDeEstrategias. Everything else is inherited unchanged from
 * FormularioEstrategiaSwingFactory.
 */
public class PluginFormularioEstrategiaSwingFactory extends
		FormularioEstrategiaSwingFactory {

	/**
	 * Created eagerly and exposed through the interface type, so callers depend only on
	 * IFormularioEstrategiaSwingFactory.
	 */
	private static IFormularioEstrategiaSwingFactory instancia = new PluginFormularioEstrategiaSwingFactory();
	
	/**
	 * Raw Map used as a cache. It is null until the first novoMapaDeEstrategias call, and nothing
	 * in this class resets it afterwards.
	 */
	private Map mapa = null;
	
	protected PluginFormularioEstrategiaSwingFactory() {
		super();
	}

	public static IFormularioEstrategiaSwingFactory getInstancia() {
		return instancia;
	}

	@Override
	protected Map novoMapaDeEstrategias() {
		// Only the first call builds the map. Every later call skips straight to the return.
		if(mapa == null) 
		{
			// Starting from the superclass map keeps its default entries. Because Map.put
			// overwrites, each put below replaces any default stored under the same key.
			mapa = super.novoMapaDeEstrategias();
			// Keys are the strings UtilObjeto.getNome produces for each component class, not the
			// Class objects themselves.
			mapa.put(UtilObjeto.getNome(BBJComboBoxImpl.class), novoBBJComboBoxImplFormularioEstrategiaSwing());
			// The combo box subclasses from here to BBJComboBoxConvenio share the generic
			// JComboBox strategy type. Each key still gets its own new instance, because the
			// helper is called once per put.
			mapa.put(UtilObjeto.getNome(BBJComboBoxUF.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxGrupoUsuario.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxListaInstituicaoFinanceira.class), 	novoJComboBoxFormularioEstrategiaSwing());
			// The editable combo is the exception in this group and gets its own strategy instead
			// of the generic JComboBox one.
			mapa.put(UtilObjeto.getNome(BBJComboBoxEditavel.class), novoJComboBoxEditavelFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxTipoContato.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxTipoLeiaute.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxTipoDocumento.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxListaTipoEndereco.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxNacionalidade.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxConvenente.class), 	novoJComboBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboBoxConvenio.class), 	novoJComboBoxFormularioEstrategiaSwing());
			// Numeric masked, plain, mask, password, decimal and mask text fields all use the
			// generic JTextField strategy. The text area instead gets the JTextArea strategy.
			mapa.put(UtilObjeto.getNome(BBJNumericMasked.class), novoJTextFieldFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJText.class), novoJTextFieldFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJMask.class), novoJTextFieldFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJTextArea.class), novoJTextAreaFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJPasswordField.class), novoJTextFieldFormularioEstrategiaSwing());
			// The three table components each map to a separate strategy class.
			mapa.put(UtilObjeto.getNome(BBJTable.class), novoBBJTableSelecionadoFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJTablePagina.class), novoBBJTablePaginaSelecionadoFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJTableScrollPane.class), novoBBJTableScrollPaneSelecionadoFormularioEstrategiaSwing());
			// JCheckBox and BBJCheckBox both map to the JCheckBox strategy, each through its own
			// explicit key.
			mapa.put(UtilObjeto.getNome(JCheckBox.class), novoJCheckBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJItemPermissao.class), novoBBJItemPermissaoFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJRadioButtonLabel.class), novoBBJRadioButtonLabelFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJRadioButton.class), novoBBJRadioButtonFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJDate.class), novoBBJDateFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJDecimalTextField.class), novoJTextFieldFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJDecimalTextField.class), novoJTextFieldFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJMaskTextField.class), novoJTextFieldFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJCheckBox.class), novoJCheckBoxFormularioEstrategiaSwing());
			mapa.put(UtilObjeto.getNome(BBJComboAutoSugestao.class), novoJComboAutoSugestaoFormularioEstrategiaSwing());
			
			// Plugin maps are merged last, so a plugin entry with the same key overrides both the
			// built-in and the superclass entries. Among plugins, the one later in getPlugins
			// order wins. The plugin list is read only during this first build, so plugins
			// registered afterwards add nothing to the cached map.
			for (Plugin plugin: PluginController.getInstance().getPlugins()) 
			{
				// Plugins without a strategy map are skipped rather than causing a
				// NullPointerException in putAll.
				if (plugin.getMapaEstrategia() != null) 
				{
					mapa.putAll(plugin.getMapaEstrategia().getMapaDeEstrategias());
				}
			}
		}
		// Returns the cached map itself, so any change a caller makes to it is seen by every later
		// call.
		return mapa;
	}

	/**
	 * The strategy helpers return Object because the map is raw. Each call creates a new strategy
	 * instance.
	 */
	private Object novoBBJComboBoxImplFormularioEstrategiaSwing() {
		return new BBJComboBoxImplFormularioEstrategiaSwing();
	}
	
	private Object novoJComboBoxEditavelFormularioEstrategiaSwing() {
		return new JComboBoxEditavelFormularioEstrategiaSwing();
	}

	private Object novoBBJDateFormularioEstrategiaSwing() {
		return new BBJDateFormularioEstrategiaSwing();
	}

	private Object novoBBJRadioButtonFormularioEstrategiaSwing() {
		return new BBJRadioButtonFormularioEstrategiaSwing();
	}

	private Object novoBBJRadioButtonLabelFormularioEstrategiaSwing() {
		return new BBJRadioButtonLabelFormularioEstrategiaSwing();	
	}

	private Object novoBBJItemPermissaoFormularioEstrategiaSwing() {
		return new BBJItemPermissaoFormularioEstrategiaSwing();
	}

	
	private Object novoBBJTableScrollPaneSelecionadoFormularioEstrategiaSwing() {
		return new BBJTableScrollPaneSelecionadoFormularioEstrategiaSwing();
	}

	
	/**
	 * Shared by the JCheckBox and BBJCheckBox keys, with a separate instance for each.
	 */
	private Object novoJCheckBoxFormularioEstrategiaSwing() {
		return new JCheckBoxFormularioEstrategiaSwing();
	}

	
	private Object novoBBJTablePaginaSelecionadoFormularioEstrategiaSwing() {
		return new BBJTablePaginaSelecionadoFormularioEstrategiaSwing();
	}

	
	private Object novoBBJTableSelecionadoFormularioEstrategiaSwing() {
		return new BBJTableSelecionadoFormularioEstrategiaSwing();
	}

	/**
	 * Used for six different field keys, so six separate JTextField strategy instances end up in
	 * the map.
	 */
	private Object novoJTextFieldFormularioEstrategiaSwing() {
		return new JTextFieldFormularioEstrategiaSwing();
	}

	private Object novoJTextAreaFormularioEstrategiaSwing() {
		return new JTextAreaFormularioEstrategiaSwing();
	}

	/**
	 * Called once for each of the ten combo box keys that use the generic strategy.
	 */
	private Object novoJComboBoxFormularioEstrategiaSwing() {
		return new JComboBoxFormularioEstrategiaSwing();
	}
	
	private Object novoJComboAutoSugestaoFormularioEstrategiaSwing() {
	    return new JComboAutoSugestaoFormularioEstrategiaSwing();
	}
}
