/*
 * Declares a model with no members of its own beyond what PluginModelAbstrato provides.
 */
package br.com.bb.plugins.gac.negocio.model;

public class InstalarSistemaModel extends PluginModelAbstrato {



}
