package br.com.bb.plugins.beans;

import java.awt.MenuBar;

/**
 * Barra de menus montada a partir do XML de menus do plugin (MenuBD).
 */
public class BBMenuBar extends MenuBar {
}
