/*
 * Declares a model that adds nothing to what it inherits from PluginModelAbstrato.
 */
package br.com.bb.plugins.gac.negocio.model;

public class ConsultarListaTipoContatoModel extends PluginModelAbstrato {

}
