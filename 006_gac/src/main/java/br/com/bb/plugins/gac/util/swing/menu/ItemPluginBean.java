package br.com.bb.plugins.gac.util.swing.menu;

/**
 * Item da lista de plugins (PluginsTable.setPlugins); nenhum membro é lido.
 */
public class ItemPluginBean {
}
