/*
 * Popup built only through the BBJFormPopup owner-frame constructor, adding nothing.
 */
package br.com.bb.cdbb.util.view;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewAssinarArquivo	extends BBJFormPopup{
	
	public ViewAssinarArquivo(Frame pOwner) throws HeadlessException {
		super(pOwner);
	}
}
