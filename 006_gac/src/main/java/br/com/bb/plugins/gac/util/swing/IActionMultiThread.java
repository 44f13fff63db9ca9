/*
 * Serializable marker interface with no members; implementers are recognised by type alone.
 */
package br.com.bb.plugins.gac.util.swing;

import java.io.Serializable;

public interface IActionMultiThread extends Serializable {
}
